/*
 * Robolectric tests of the transaction fee settings screen, reached from the 补仓 calculator's 更多
 * menu or from the settings button of the 分红送股, 建仓 and 清仓 calculators. Each fee is changed through
 * a dialog on its cell, and saving must make the calculator beneath recompute. Everything runs
 * through the inherited activity field and AppTestCase helpers. After each save the tests press
 * back and idle, so the settings screen is popped before the calculator is read. The third test
 * rebuilds the activity to show that saved fees outlive it.
 */
package cn.valleria.gupiaobucang.fragment.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.MainActivity;
import cn.valleria.gupiaobucang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TransactionFeeSettingTest extends AppTestCase {

    /**
     * assertCells pairs its texts with these ids by index: commission, tax, transfer fee,
     * connection fee. The defaults read 0.25‰, 1‰, 0.2‰ and 0元.
     */
    private static final int[] CELLS = {R.id.setting_service_fee, R.id.setting_tax_fee,
            R.id.setting_account_changed_fee, R.id.setting_connection_fee};

    @Test
    public void savedFeesRecomputeTheBuCangPaneBeneath() {
        Fragment calculator = buJianCang();
        // Hold 100 at 1000, buy 100 at 1000: a 100000 trade, commission 25 and transfer fee 20.
        type(calculator, R.id.share_number_editText, "100");
        type(calculator, R.id.share_buyIn_price_editText, "1000");
        type(calculator, R.id.share_currentprice_editText, "1000");
        type(calculator, R.id.share_increase_number_editText, "100");
        // (100000 + 100000 + 25 + 20) / 200 = 1000.225, shown as 1000.23; the tax rate plays no
        // part in this buy.
        assertEquals("1000.23", text(calculator, R.id.share_new_price_data));

        TransactionFeeSetting settings = openSettingsFromMore(calculator);
        assertCells(settings, "0.25‰", "1‰", "0.2‰", "0元");
        enterAll(settings);
        // The cells change as each dialog is confirmed, before saving, and are reformatted:
        // commission 0.3 reads 0.30‰, while 1.2 and 0.3 keep one decimal and 5 gets 元.
        assertCells(settings, "0.30‰", "1.2‰", "0.3‰", "5元");

        tap(settings, R.id.save_setting_button);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Back pops the settings screen and idle runs the pop, so the calculator beneath is what
        // is read next.
        activity.onBackPressed();
        idle();

        // Commission 30 and transfer fee 30: (100000 + 100000 + 60) / 200.
        assertEquals("1000.30", text(calculator, R.id.share_new_price_data));
        Fragment detail = chooseMore(calculator, 1);
        // 0.3‰ of the 100000 buy gives 30 for both commission and transfer fee. The 5 connection
        // fee shows as 5.0 here but is left out of the 1000.30 above, which would otherwise be
        // 1000.325.
        assertEquals("30.00", text(detail, R.id.transact_svc_fee_data));
        assertEquals("30.00", text(detail, R.id.transact_ac_change_fee_data));
        assertEquals("5.0", text(detail, R.id.transact_connect_fee_data));
    }

    @Test
    public void emptyInputOrALoneDotIsRefusedAndKeepsTheValue() {
        TransactionFeeSetting settings = openSettingsFromMore(buJianCang());
        for (String input : new String[] {"", "."}) {
            for (int cell : CELLS) {
                // Reset so that the toast checked below must come from this entry, not an earlier
                // one.
                ShadowToast.reset();
                AlertDialog dialog = enter(settings, cell, input);
                assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
                // The dialog closes even though the input is refused.
                assertFalse(dialog.isShowing());
            }
        }
        assertCells(settings, "0.25‰", "1‰", "0.2‰", "0元");
    }

    @Test
    public void screensCreatedAfterSavingReadTheSavedFees() {
        TransactionFeeSetting settings = openSettingsFromMore(buJianCang());
        enterAll(settings);
        tap(settings, R.id.save_setting_button);
        activity.onBackPressed();
        idle();

        // A 建仓 opened fresh: 100000 + commission 30 + transfer fee 30. Popping it saves its own
        // rates into the same keys.
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "100");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "1000");
        assertEquals("100060.00", text(jianCang, R.id.exact_expense_data_jc));
        activity.onBackPressed();
        idle();

        // The reopened settings show the saved texts and hold the saved numbers: saving it
        // unchanged keeps the 补仓 pane at the saved rates.
        Fragment calculator = buJianCang();
        settings = openSettingsFromMore(calculator);
        assertCells(settings, "0.30‰", "1.2‰", "0.3‰", "5元");
        tap(settings, R.id.save_setting_button);
        activity.onBackPressed();
        idle();
        // This calculator has had no input in this test, so the trade is typed in before the new
        // price is read.
        buyHundredAtThousand(calculator);
        assertEquals("1000.30", text(calculator, R.id.share_new_price_data));

        // A new activity: its 补仓 calculator and settings start from the saved values.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        calculator = buJianCang();
        buyHundredAtThousand(calculator);
        assertEquals("1000.30", text(calculator, R.id.share_new_price_data));
        assertCells(openSettingsFromMore(calculator), "0.30‰", "1.2‰", "0.3‰", "5元");
    }

    @Test
    public void settingsButtonsOfOtherCalculatorsOpenSettingsAndRecomputeOnSave() {
        // 分红送股: 1000 held at 1000, 2000 cash per 10 shares: (1000000 - 200000 + commission)
        // / 1000, commission 50 at 0.25‰.
        Fragment bonus = open("分红送股");
        type(bonus, R.id.share_number_editText_fen, "1000");
        type(bonus, R.id.share_buyIn_price_editText_fen, "1000");
        type(bonus, R.id.share_fen_cash, "2000");
        type(bonus, R.id.share_fen_share, "0");
        assertEquals("800.05", text(bonus, R.id.share_new_price_data_fen));
        // Uses this calculator's own settings button and changes only the commission; the other
        // rates stay as they are.
        saveCommissionFrom(bonus, R.id.b_transact_setting, "0.3");
        // 0.3‰ raises the commission from 50 to 60, so the price rises by 10 / 1000 to 800.06.
        assertEquals("800.06", text(bonus, R.id.share_new_price_data_fen));
        activity.onBackPressed();
        idle();

        // 建仓 opens with the saved 0.3‰: 100000 + 30 + transfer fee 20.
        Fragment jianCang = open("建仓");
        type(jianCang, R.id.share_number_jc_editText, "100");
        type(jianCang, R.id.share_buyIn_price_jc_editText, "1000");
        assertEquals("100050.00", text(jianCang, R.id.exact_expense_data_jc));
        saveCommissionFrom(jianCang, R.id.jc_transact_setting, "0.4");
        // 0.4‰ makes the commission 40: 100000 + 40 + 20.
        assertEquals("100060.00", text(jianCang, R.id.exact_expense_data_jc));
        activity.onBackPressed();
        idle();

        // 清仓 opens with the saved 0.4‰: selling 1000 at cost 100 gives -(40 + tax 100 + 20).
        Fragment qingCang = open("清仓");
        type(qingCang, R.id.share_number_qc_editText, "1000");
        type(qingCang, R.id.share_buyIn_price_qc_editText, "100");
        type(qingCang, R.id.share_currentprice_qc_editText, "100");
        assertEquals("-160.00", text(qingCang, R.id.exact_profit_data_qc));
        saveCommissionFrom(qingCang, R.id.qc_transact_setting, "0.5");
        // 0.5‰ adds 10 to the commission: -(50 + 100 + 20).
        assertEquals("-170.00", text(qingCang, R.id.exact_profit_data_qc));
    }

    /**
     * The 补仓 calculator is the child fragment in the main fragment's main_container of the current
     * activity.
     */
    private Fragment buJianCang() {
        return mainFragment().getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void buyHundredAtThousand(Fragment calculator) {
        type(calculator, R.id.share_number_editText, "100");
        type(calculator, R.id.share_buyIn_price_editText, "1000");
        type(calculator, R.id.share_currentprice_editText, "1000");
        type(calculator, R.id.share_increase_number_editText, "100");
    }

    /** Taps 更多 and picks the item at this position; returns the screen it opened. */
    private Fragment chooseMore(Fragment calculator, int position) {
        tap(calculator, R.id.bj_more);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the row by position with no view; the position also serves as the row id.
        menu.getListView().performItemClick(null, position, position);
        idle();
        // The picked item starts a screen over the calculator, and that screen becomes the top
        // fragment.
        return topFragment();
    }

    private TransactionFeeSetting openSettingsFromMore(Fragment calculator) {
        // Item 0 of 更多 must be the settings; the check fails the test plainly instead of throwing
        // ClassCastException.
        Fragment settings = chooseMore(calculator, 0);
        assertTrue(settings instanceof TransactionFeeSetting);
        return (TransactionFeeSetting) settings;
    }

    private void saveCommissionFrom(Fragment calculator, int settingsButton, String commission) {
        tap(calculator, settingsButton);
        Fragment settings = topFragment();
        assertTrue(settings instanceof TransactionFeeSetting);
        enter(settings, R.id.setting_service_fee, commission);
        tap(settings, R.id.save_setting_button);
        activity.onBackPressed();
        idle();
        // The calculator must be showing again, so the texts read afterwards belong to the visible
        // screen.
        assertTrue(calculator.isVisible());
    }

    private static void enterAll(Fragment settings) {
        enter(settings, R.id.setting_service_fee, "0.3");
        enter(settings, R.id.setting_tax_fee, "1.2");
        enter(settings, R.id.setting_account_changed_fee, "0.3");
        enter(settings, R.id.setting_connection_fee, "5");
    }

    /** Taps a fee cell, types into its dialog and confirms. */
    private static AlertDialog enter(Fragment settings, int cell, String input) {
        tap(settings, cell);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The input field is found by walking the dialog's views rather than by id.
        findEditText(dialog.getWindow().getDecorView()).setText(input);
        // The positive button confirms; the dialog is returned so a caller can check whether it
        // closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * texts needs at least CELLS.length entries, matched by index; detail gives each cell's shown
     * value.
     */
    private static void assertCells(Fragment settings, String... texts) {
        for (int i = 0; i < CELLS.length; i++) {
            assertEquals(texts[i], detail(settings, CELLS[i]));
        }
    }
}
