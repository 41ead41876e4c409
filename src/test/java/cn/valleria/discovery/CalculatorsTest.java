/*
 * Opens the 分红送股, 建仓 and 清仓 calculators, types into their fields, taps their buttons, and compares
 * the texts of the result views. Default rates implied by the figures are a commission of 0.00025
 * with a minimum of 5, a sell tax of 0.001 and a 沪股 transfer fee of 0.0002. Results show EMPTY
 * whenever an input is missing or cannot be parsed, and no exception is raised. Fees posted over
 * the default EventBus as a DeliverFeesDataEvent change later results, and they still apply after
 * the screen is closed and opened again. The typeBonus and assertBonusResults helpers walk
 * parallel id arrays by index.
 */
package cn.valleria.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.fragment.query.DeliverFeesDataEvent;
import cn.valleria.gupiaobucang.fragment.query.TransactionFeeSetting;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The 分红送股, 建仓 and 清仓 calculators, opened from the main menu and typed into as a user does. */
public class CalculatorsTest extends AppTestCase {
    /**
     * The placeholder every result view shows when nothing can be computed, with two spaces before
     * the dashes.
     */
    private static final String EMPTY = "  --";

    /**
     * Index order matters: the loop in the first test pairs the i-th field with
     * BONUS_CLEAR_BUTTONS[i] and with the i-th typed input.
     */
    private static final int[] BONUS_FIELDS = {R.id.share_number_editText_fen,
            R.id.share_buyIn_price_editText_fen, R.id.share_fen_cash, R.id.share_fen_share};
    private static final int[] BONUS_CLEAR_BUTTONS = {R.id.b_quantity_clear_button,
            R.id.b_cost_clear_button, R.id.share_bonus_clear_button, R.id.more_share_clear_button};
    /**
     * Read in assertBonusResults order: new share count, new price, cash total.
     */
    private static final int[] BONUS_RESULTS = {R.id.share_new_number_data_fen,
            R.id.share_new_price_data_fen, R.id.share_fen_total_amt_data};

    @Test
    public void bonusShowsSharesCostAndCashAndItsButtonsWork() {
        Fragment bonus = open("分红送股");
        typeBonus(bonus, "1000", "10", "2", "3");
        // Worked example: 1000 shares with 2 and 3 per ten shares gives 200.00 cash and 1300
        // shares. The commission is 5 because 200 × 0.00025 is below 5, so (10000 − 200 + 5) /
        // 1300 = 7.542, shown as 7.54.
        assertBonusResults(bonus, "1300", "7.54", "200.00");

        String[] inputs = {"1000", "10", "2", "3"};
        for (int i = 0; i < BONUS_FIELDS.length; i++) {
            // Each clear button is visible only while its field has text. Clearing one field turns
            // every result back to dashes, and retyping the value brings the same results back.
            assertEquals(View.VISIBLE, visibility(bonus, BONUS_CLEAR_BUTTONS[i]));
            tap(bonus, BONUS_CLEAR_BUTTONS[i]);
            assertEquals("", text(bonus, BONUS_FIELDS[i]));
            assertEquals(View.INVISIBLE, visibility(bonus, BONUS_CLEAR_BUTTONS[i]));
            assertBonusResults(bonus, EMPTY, EMPTY, EMPTY);
            type(bonus, BONUS_FIELDS[i], inputs[i]);
            assertBonusResults(bonus, "1300", "7.54", "200.00");
        }

        // Empties all four fields in one tap.
        tap(bonus, R.id.b_clear);
        for (int field : BONUS_FIELDS) assertEquals("", text(bonus, field));
        assertBonusResults(bonus, EMPTY, EMPTY, EMPTY);

        // Opens the fee settings screen on top of the calculator.
        tap(bonus, R.id.b_transact_setting);
        assertTrue(topFragment() instanceof TransactionFeeSetting);
    }

    @Test
    public void jianCangShowsCostByShareTypeAndClearResetsToHuGu() {
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10.00");
        // On a cost of 10000, 10000 × 0.00025 = 2.5 rises to the minimum commission of 5, and the
        // 沪股 transfer fee is 10000 × 0.0002 = 2. That gives 10007.00, and 10007 / 1000 = 10.007 is
        // shown as 10.01.
        assertEquals("10.01", text(jianCang, R.id.share_new_price_data_jc));
        assertEquals("10007.00", text(jianCang, R.id.exact_expense_data_jc));

        tap(jianCang, R.id.jc_shen_gu);
        // 深股 leaves out the transfer fee of 2: 10000 + 5.
        assertEquals("10005.00", text(jianCang, R.id.exact_expense_data_jc));

        // Clearing also resets the share type to 沪股, checked here by the activated state and by
        // the 10007.00 that follows.
        tap(jianCang, R.id.jc_clear);
        assertEquals("", text(jianCang, R.id.share_number_jc_editText));
        assertEquals("", text(jianCang, R.id.share_buyIn_price_jc_editText));
        assertEquals(EMPTY, text(jianCang, R.id.share_new_price_data_jc));
        assertEquals(EMPTY, text(jianCang, R.id.exact_expense_data_jc));
        assertTrue(jianCang.getView().findViewById(R.id.jc_hu_gu).isActivated());
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10.00");
        assertEquals("10007.00", text(jianCang, R.id.exact_expense_data_jc));
    }

    @Test
    public void qingCangShowsProfitAndNetByShareType() {
        Fragment qingCang = open("清仓");
        typeQingCang(qingCang, "1000", "10", "12");
        // The profit rate is (12 − 10) / 10. The net is the gross 2000 minus commission 5 (3 rises
        // to the minimum), tax 12 and transfer fee 2.4 on proceeds of 12000.
        assertEquals("20.00%", text(qingCang, R.id.share_profit_percentage_qc));
        assertEquals("1980.60", text(qingCang, R.id.exact_profit_data_qc));

        tap(qingCang, R.id.qc_shen_gu);
        // 深股 drops the 2.4 transfer fee: 2000 − 5 − 12.
        assertEquals("1983.00", text(qingCang, R.id.exact_profit_data_qc));
        tap(qingCang, R.id.qc_hu_gu);
        assertEquals("1980.60", text(qingCang, R.id.exact_profit_data_qc));
    }

    @Test
    public void commissionIsFiveUnlessRateTimesAmountIsMore() {
        // Dividend 20: 20 × 0.00025 is below 5, so 5 is charged: (1000 − 20 + 5) / 130.
        Fragment bonus = open("分红送股");
        typeBonus(bonus, "100", "10", "2", "3");
        assertBonusResults(bonus, "130", "7.58", "20.00");
        // Backing out pops the screen so the next open starts again from the menu.
        close();

        // Cost 100000: commission 25 and transfer fee 20.
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "100");
        assertEquals("100045.00", text(jianCang, R.id.exact_expense_data_jc));
        close();

        // Proceeds 100000: commission 25, tax 100, transfer fee 20 from a gross profit of 90000.
        Fragment qingCang = open("清仓");
        typeQingCang(qingCang, "1000", "10", "100");
        // 90000 − 25 − 100 − 20.
        assertEquals("89855.00", text(qingCang, R.id.exact_profit_data_qc));
    }

    @Test
    public void bonusUnreadableInputComputesNothingAndRaisesNothing() {
        Fragment bonus = open("分红送股");
        // A lone "." as the price cannot be parsed, so nothing is computed.
        typeBonus(bonus, "1000", ".", "2", "3");
        assertBonusResults(bonus, EMPTY, EMPTY, EMPTY);

        // A lone sign, or a share count past int range or with decimals, after a computed result.
        String[][] unreadable = {{"1000", "10", "-", "3"}, {"12345678901", "10", "2", "3"},
                {"1.5", "10", "2", "3"}};
        for (String[] inputs : unreadable) {
            // Each pass first produces full results, so a bad input has to replace stale results
            // with dashes, not just leave them in place.
            typeBonus(bonus, "1000", "10", "2", "3");
            assertBonusResults(bonus, "1300", "7.54", "200.00");
            typeBonus(bonus, inputs);
            assertBonusResults(bonus, EMPTY, EMPTY, EMPTY);
        }
    }

    @Test
    public void shareCountOutsideIntComputesNothingAndRaisesNothing() {
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10.00");
        // 12345678901 is past int's maximum of 2147483647, and 1.5 is not a whole count; both must
        // turn the 10007.00 typed before into dashes.
        for (String count : new String[] {"12345678901", "1.5"}) {
            type(jianCang, R.id.share_number_jc_editText, "1000");
            assertEquals("10007.00", text(jianCang, R.id.exact_expense_data_jc));
            type(jianCang, R.id.share_number_jc_editText, count);
            assertEquals(EMPTY, text(jianCang, R.id.share_new_price_data_jc));
            assertEquals(EMPTY, text(jianCang, R.id.exact_expense_data_jc));
        }
        close();

        Fragment qingCang = open("清仓");
        typeQingCang(qingCang, "1000", "10", "12");
        assertEquals("1980.60", text(qingCang, R.id.exact_profit_data_qc));
        type(qingCang, R.id.share_number_qc_editText, "12345678901");
        assertEquals(EMPTY, text(qingCang, R.id.share_profit_percentage_qc));
        assertEquals(EMPTY, text(qingCang, R.id.exact_profit_data_qc));
    }

    @Test
    public void emptyingAFieldTurnsTheResultsBackToDashes() {
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10");
        // The price stays, but with the count emptied both results return to dashes and the button
        // hides itself.
        tap(jianCang, R.id.jc_quantity_clear_button);
        assertEquals("", text(jianCang, R.id.share_number_jc_editText));
        assertEquals(View.INVISIBLE, visibility(jianCang, R.id.jc_quantity_clear_button));
        assertEquals(EMPTY, text(jianCang, R.id.share_new_price_data_jc));
        assertEquals(EMPTY, text(jianCang, R.id.exact_expense_data_jc));
        close();

        Fragment qingCang = open("清仓");
        typeQingCang(qingCang, "1000", "10", "12");
        tap(qingCang, R.id.qc_cost_clear_button);
        assertEquals("", text(qingCang, R.id.share_buyIn_price_qc_editText));
        assertEquals(EMPTY, text(qingCang, R.id.share_profit_percentage_qc));
        assertEquals(EMPTY, text(qingCang, R.id.exact_profit_data_qc));
    }

    @Test
    public void bonusUsesDeliveredFeesAndKeepsThemWhenReopened() {
        Fragment bonus = open("分红送股");
        typeBonus(bonus, "1000", "10", "20", "3");
        // Cash is 2000 and the commission is the minimum 5: (10000 − 2000 + 5) / 1300 = 6.158,
        // shown as 6.16. With a commission of 20 it becomes 8020 / 1300 = 6.169, shown as 6.17.
        assertEquals("6.16", text(bonus, R.id.share_new_price_data_fen));
        // Commission 1%: 2000 × 0.01 = 20 replaces the minimum of 5.
        deliverFees(0.01, 0.001, 0.0002, 0);
        assertEquals("6.17", text(bonus, R.id.share_new_price_data_fen));

        // The screen is closed and opened again, and the delivered rates still give 6.17, so they
        // outlive the screen.
        bonus = reopen("分红送股");
        typeBonus(bonus, "1000", "10", "20", "3");
        assertEquals("6.17", text(bonus, R.id.share_new_price_data_fen));
    }

    @Test
    public void jianCangUsesDeliveredFeesAndKeepsThemWhenReopened() {
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10");
        // Commission 10 and transfer fee 1 on a cost of 10000.
        deliverFees(0.001, 0.002, 0.0001, 1);
        assertEquals("10011.00", text(jianCang, R.id.exact_expense_data_jc));

        jianCang = reopen("建仓");
        type(jianCang, R.id.share_number_jc_editText, "1000");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "10");
        assertEquals("10011.00", text(jianCang, R.id.exact_expense_data_jc));
    }

    @Test
    public void qingCangUsesDeliveredFeesAndKeepsThemWhenReopened() {
        Fragment qingCang = open("清仓");
        typeQingCang(qingCang, "1000", "10", "12");
        // On proceeds of 12000: commission 12, tax 6, transfer fee 0.24, and 1 flat.
        deliverFees(0.001, 0.0005, 0.00002, 1);
        // 2000 − 12 − 6 − 0.24 − 1 = 1980.76.
        assertEquals("1980.76", text(qingCang, R.id.exact_profit_data_qc));

        qingCang = reopen("清仓");
        typeQingCang(qingCang, "1000", "10", "12");
        assertEquals("1980.76", text(qingCang, R.id.exact_profit_data_qc));
    }

    /**
     * Arguments follow the event's constructor order: commission rate, tax rate, transfer fee
     * rate, flat fee. idle lets the delivery and the recomputation finish before the assertions.
     */
    private static void deliverFees(double fees, double taxFee, double acChngFee, double cnntFee) {
        EventBus.getDefault().post(new DeliverFeesDataEvent(fees, taxFee, acChngFee, cnntFee));
        idle();
    }

    /**
     * The back press pops the top screen.
     */
    private void close() {
        activity.onBackPressed();
        idle();
    }

    private Fragment reopen(String title) {
        close();
        return open(title);
    }

    /**
     * Types as many inputs as are given, in BONUS_FIELDS order; any fields beyond them are left as
     * they are.
     */
    private static void typeBonus(Fragment bonus, String... inputs) {
        for (int i = 0; i < inputs.length; i++) type(bonus, BONUS_FIELDS[i], inputs[i]);
    }

    private static void assertBonusResults(Fragment bonus, String... expected) {
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], text(bonus, BONUS_RESULTS[i]));
    }

    private static void typeQingCang(Fragment qingCang, String number, String buyIn, String current) {
        type(qingCang, R.id.share_number_qc_editText, number);
        type(qingCang, R.id.share_buyIn_price_qc_editText, buyIn);
        type(qingCang, R.id.share_currentprice_qc_editText, current);
    }
}
