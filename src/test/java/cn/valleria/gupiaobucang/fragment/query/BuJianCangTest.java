/*
 * Drives the calculator that opens as the first screen, whose two panes, 补仓 and 减仓, are switched
 * by bj_checkcode1 and bj_checkcode2. Tests type into a pane's four fields and read its four
 * results. They also use the 更多 dialog for fee settings, the transaction breakdown, sharing and
 * the favourites list. The expected figures agree with these rules: commission at 0.00025 of the
 * amount with a floor of 5; a transfer fee of 0.0002 of the amount, which 深股 drops; and, on sales,
 * a tax of 0.001.
 */
package cn.valleria.gupiaobucang.fragment.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.MainActivity;
import cn.valleria.gupiaobucang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BuJianCangTest extends AppTestCase {
    /**
     * Input ids of the buy pane, in this order: shares held, buy-in price, current price, shares
     * added. SELL keeps the same order, with shares removed last.
     */
    private static final int[] BUY = {R.id.share_number_editText, R.id.share_buyIn_price_editText,
            R.id.share_currentprice_editText, R.id.share_increase_number_editText};
    private static final int[] SELL = {R.id.share_number_jc_editText, R.id.share_buyIn_price_jc_editText,
            R.id.share_currentprice_jc_editText, R.id.share_decrease_number_jc_editText};
    /**
     * Result ids, in this order: profit, new share count, new cost, then funds needed or released.
     * Every assertResults call relies on this order.
     */
    private static final int[] BUY_RESULTS = {R.id.share_profit_percentage_bc, R.id.share_new_number_data,
            R.id.share_new_price_data, R.id.new_funds_needed_data_bc};
    private static final int[] SELL_RESULTS = {R.id.share_profit_percentage_jc, R.id.share_new_number_data_jc,
            R.id.share_new_price_data_jc, R.id.new_funds_released_data_jc};
    /**
     * The text a result shows when its inputs can't be computed.
     */
    private static final String DASH = "  --";

    /**
     * Looked up again on every call through mainFragment(), so after a test replaces activity with
     * a new one, calc() reaches the new activity's calculator.
     */
    private Fragment calc() {
        return mainFragment().getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    private void fill(int[] fields, String... values) {
        // type idles after each field, so the pane recomputes once per value. Passing fewer values
        // than fields leaves the remaining fields untouched.
        for (int i = 0; i < values.length; i++) type(calc(), fields[i], values[i]);
    }

    private String[] results(int[] ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = text(calc(), ids[i]);
        return out;
    }

    private void assertResults(int[] ids, String... expected) {
        // Joining with | compares all four results in one assertion and shows them all on failure.
        assertEquals(String.join("|", expected), String.join("|", results(ids)));
    }

    private boolean activated(int id) {
        return calc().getView().findViewById(id).isActivated();
    }

    /** Taps 更多 and the item at this position of its list; returns the screen on top. */
    private <T extends Fragment> T more(int item) {
        tap(calc(), R.id.bj_more);
        // The 更多 menu is a support-library AlertDialog with the entries in its list. The dialogs
        // pressed in confirm() are framework AlertDialogs.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        idle();
        return topFragment();
    }

    private static ListView rows(Fragment history) {
        return (ListView) history.getView().findViewById(R.id.query_history_listView);
    }

    /**
     * Builds the row view straight from the adapter, so rows that are off screen can be read too.
     */
    private static String row(Fragment history, int index, int id) {
        ListView list = rows(history);
        View row = list.getAdapter().getView(index, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the latest dialog, which is the confirmation opened by a long
     * press or by the clear action.
     */
    private static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---------------------------------------------------------------- the two panes

    @Test
    public void buyPaneShowsProfitSharesCostAndFundsNeeded() {
        assertEquals(View.VISIBLE, visibility(calc(), R.id.bc_view));
        // Holding 1000 at 12, price now 10, adding 1000: profit = (10 - 12) / 12 = -16.67%; 2000
        // shares; cost = (12000 + 10000 + 5 + 2) / 2000 = 11.0035, shown as 11.00; funds needed =
        // 1000 × 10 = 10000.00.
        fill(BUY, "1000", "12", "10", "1000");
        assertResults(BUY_RESULTS, "-16.67%", "2000", "11.00", "10000.00");
    }

    @Test
    public void sellPaneShowsSharesLeftCostLeftAndFundsReleasedAndPanesKeepTheirInputs() {
        fill(BUY, "1000", "12", "10", "1000");
        tap(calc(), R.id.bj_checkcode2);
        assertEquals(View.GONE, visibility(calc(), R.id.bc_view));
        assertEquals(View.VISIBLE, visibility(calc(), R.id.jc_view));
        // Selling 400 of 1000 at 10 leaves 600 shares. Cost = (12000 - 4000 + 5 + 4 + 0.8) / 600 =
        // 13.3497, shown as 13.35, and released funds = 400 × 10 = 4000.00.
        fill(SELL, "1000", "12", "10", "400");
        assertResults(SELL_RESULTS, "-16.67%", "600", "13.35", "4000.00");

        // Switching back shows the buy pane's inputs and results as they were, with no retyping.
        tap(calc(), R.id.bj_checkcode1);
        assertEquals(View.VISIBLE, visibility(calc(), R.id.bc_view));
        assertEquals("1000", text(calc(), R.id.share_increase_number_editText));
        assertResults(BUY_RESULTS, "-16.67%", "2000", "11.00", "10000.00");
        tap(calc(), R.id.bj_checkcode2);
        assertEquals("400", text(calc(), R.id.share_decrease_number_jc_editText));
        assertResults(SELL_RESULTS, "-16.67%", "600", "13.35", "4000.00");
    }

    @Test
    public void shenGuDropsTransferFeeAndPaneRecomputesAtOnce() {
        // Buy 300 at 50 onto 100 at 50: (5000 + 15000 + 5 + 3) / 400 = 50.02; without the 3 of
        // transfer fee, 50.0125.
        fill(BUY, "100", "50", "50", "300");
        assertEquals("50.02", text(calc(), R.id.share_new_price_data));
        tap(calc(), R.id.bc_shen_gu);
        // The share type is a pair of buttons, with the chosen one marked by its activated state.
        assertTrue(activated(R.id.bc_shen_gu));
        assertFalse(activated(R.id.bc_hu_gu));
        assertEquals("50.01", text(calc(), R.id.share_new_price_data));
        tap(calc(), R.id.bc_hu_gu);
        assertEquals("50.02", text(calc(), R.id.share_new_price_data));

        // Sell 400 at 20 of 500 at 20: (10000 - 8000 + 5 + 8 + 1.6) / 100 = 20.146; without the
        // 1.6 of transfer fee, 20.13.
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "500", "20", "20", "400");
        assertEquals("20.15", text(calc(), R.id.share_new_price_data_jc));
        tap(calc(), R.id.jc_shen_gu);
        assertTrue(activated(R.id.jc_shen_gu));
        assertEquals("20.13", text(calc(), R.id.share_new_price_data_jc));
        // Each pane has its own 沪股/深股 pair, so changing the sell pane's choice leaves the buy pane
        // on bc_hu_gu.
        assertTrue("the buy pane keeps its own choice", activated(R.id.bc_hu_gu));

        // The breakdown follows the pane in view, here the sell pane on 深圳股, with a transfer fee
        // of 0.
        BuJianCangTransactDetail detail = more(1);
        assertEquals("深圳股", text(detail, R.id.transact_share_type_data));
        assertEquals("0", text(detail, R.id.transact_ac_change_fee_data));
    }

    @Test
    public void commissionAboveFloorIsChargedInFull() {
        // 100000 at 0.00025 is 25, above the floor of 5: (12000 + 100000 + 25 + 20) / 11000 = 10.186.
        fill(BUY, "1000", "12", "10", "10000");
        // Funds needed = 10000 × 10 = 100000.00. The breakdown then adds commission 25 and
        // transfer fee 20, 45 in all, giving 100045.00.
        assertResults(BUY_RESULTS, "-16.67%", "11000", "10.19", "100000.00");
        BuJianCangTransactDetail detail = more(1);
        assertEquals("25.00", text(detail, R.id.transact_svc_fee_data));
        assertEquals("20.00", text(detail, R.id.transact_ac_change_fee_data));
        assertEquals("45.00", text(detail, R.id.transact_total_handling_fee_data));
        assertEquals("100045.00", text(detail, R.id.transact_total_amount_data));
    }

    @Test
    public void emptyFieldShowsDashesInTheResultsThatNeedIt() {
        fill(BUY, "1000", "12", "10", "1000");
        // With the added count gone, only the profit remains, because it uses just the first three
        // fields.
        type(calc(), R.id.share_increase_number_editText, "");
        assertResults(BUY_RESULTS, "-16.67%", DASH, DASH, DASH);
        // Emptying the buy-in price as well leaves nothing computable, not even the profit.
        type(calc(), R.id.share_buyIn_price_editText, "");
        assertResults(BUY_RESULTS, DASH, DASH, DASH, DASH);

        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        type(calc(), R.id.share_decrease_number_jc_editText, "");
        assertResults(SELL_RESULTS, "-16.67%", DASH, DASH, DASH);
        // In the sell pane, an empty held count blanks the profit too.
        type(calc(), R.id.share_number_jc_editText, "");
        assertResults(SELL_RESULTS, DASH, DASH, DASH, DASH);
    }

    @Test
    public void loneDotInAnyFieldComputesNothingAndRaisesNothing() {
        String[] example = {"1000", "12", "10", "1000"};
        // Runs the same checks on each pane in turn. Reaching SELL switches panes once, and the
        // bj_clear before each round empties only the pane in view.
        for (int[][] pane : new int[][][]{{BUY, BUY_RESULTS}, {SELL, SELL_RESULTS}}) {
            if (pane[0] == SELL) tap(calc(), R.id.bj_checkcode2);
            for (int dot = 0; dot < 4; dot++) {
                tap(calc(), R.id.bj_clear);
                for (int i = 0; i < 4; i++) type(calc(), pane[0][i], i == dot ? "." : example[i]);
                String[] shown = results(pane[1]);
                // A lone . must be handled without an exception. The profit depends only on fields
                // 0 to 2, so it still shows when the dot is in field 3.
                assertEquals("profit with '.' in field " + dot, dot == 3 ? "-16.67%" : DASH, shown[0]);
                for (int r = 1; r < 4; r++) assertEquals("result " + r + " with '.' in field " + dot, DASH, shown[r]);
            }
        }
    }

    @Test
    public void shareCountPastIntRangeComputesNothingAndRaisesNothing() {
        String[] example = {"1000", "12", "10", "1000"};
        for (int[][] pane : new int[][][]{{BUY, BUY_RESULTS}, {SELL, SELL_RESULTS}}) {
            if (pane[0] == SELL) tap(calc(), R.id.bj_checkcode2);
            // 12345678901 is above the int maximum of 2147483647. It is tried both as the held
            // count (field 0) and as the changed count (field 3).
            for (int count : new int[]{0, 3}) {
                // Refilling all four fields each round removes the oversized value left by the
                // previous round.
                fill(pane[0], example);
                type(calc(), pane[0][count], "12345678901");
                String[] shown = results(pane[1]);
                assertEquals(count == 3 ? "-16.67%" : DASH, shown[0]);
                for (int r = 1; r < 4; r++) assertEquals("result " + r + " with field " + count, DASH, shown[r]);
            }
        }
    }

    // ---------------------------------------------------------------- clearing

    @Test
    public void clearEmptiesOnlyTheVisiblePane() {
        fill(BUY, "1000", "12", "10", "1000");
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        tap(calc(), R.id.bj_checkcode1);

        // With the buy pane in view, clear empties its four fields and leaves the hidden sell
        // pane's inputs and results as they were.
        tap(calc(), R.id.bj_clear);
        for (int id : BUY) assertEquals("", text(calc(), id));
        assertResults(BUY_RESULTS, DASH, DASH, DASH, DASH);
        tap(calc(), R.id.bj_checkcode2);
        assertEquals("1000", text(calc(), R.id.share_number_jc_editText));
        assertResults(SELL_RESULTS, "-16.67%", "600", "13.35", "4000.00");

        tap(calc(), R.id.bj_clear);
        for (int id : SELL) assertEquals("", text(calc(), id));
        assertResults(SELL_RESULTS, DASH, DASH, DASH, DASH);
    }

    @Test
    public void eachFieldClearButtonEmptiesItsFieldAndHidesItself() {
        int[][] buttons = {{R.id.bc_quantity_clear_button, R.id.bc_cost_clear_button,
                R.id.bc_current_price_clear_button, R.id.bc_new_quantity_clear_button},
                {R.id.jc_quantity_clear_button, R.id.jc_cost_clear_button,
                        R.id.jc_current_price_clear_button, R.id.jc_new_quantity_clear_button}};
        int[][] fields = {BUY, SELL};
        for (int p = 0; p < 2; p++) {
            if (p == 1) tap(calc(), R.id.bj_checkcode2);
            // A field's clear button is not visible while the field is empty, and shows once it
            // has text.
            assertTrue(visibility(calc(), buttons[p][0]) != View.VISIBLE);
            fill(fields[p], "1000", "12", "10", "400");
            for (int i = 0; i < 4; i++) {
                assertEquals(View.VISIBLE, visibility(calc(), buttons[p][i]));
                tap(calc(), buttons[p][i]);
                assertEquals("", text(calc(), fields[p][i]));
                assertTrue(visibility(calc(), buttons[p][i]) != View.VISIBLE);
            }
        }
        // After every sell-pane button has emptied its field, all the sell results are dashes.
        assertResults(SELL_RESULTS, DASH, DASH, DASH, DASH);
    }

    // ---------------------------------------------------------------- 更多

    @Test
    public void moreListsItsFourItemsAndFirstOpensFeeSetting() {
        tap(calc(), R.id.bj_more);
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, list.getAdapter().getCount());
        String[] titles = {"参数设置", "交易详情", "分享", "我的收藏"};
        for (int i = 0; i < 4; i++) {
            View item = list.getAdapter().getView(i, null, list);
            String title = ((TextView) item.findViewById(R.id.list_item_textview)).getText().toString();
            // Titles are matched by prefix only.
            assertTrue(title, title.startsWith(titles[i]));
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        // The first entry opens TransactionFeeSetting on top and hides the main fragment.
        assertTrue(topFragment() instanceof TransactionFeeSetting);
        assertTrue(topFragment().isVisible());
        assertTrue(mainFragment().isHidden());
    }

    @Test
    public void transactDetailShowsTheVisiblePaneBreakdown() {
        fill(BUY, "1000", "12", "10", "1000");
        BuJianCangTransactDetail buy = more(1);
        assertEquals("买入股票", text(buy, R.id.transact_type_data));
        assertEquals("上海股", text(buy, R.id.transact_share_type_data));
        // The buy breakdown for 1000 at 10: commission at its floor of 5.00 plus transfer fee 2.00
        // makes 7.00, paid on top of 10000 for 10007.00.
        assertEquals("5.00", text(buy, R.id.transact_svc_fee_data));
        assertEquals("2.00", text(buy, R.id.transact_ac_change_fee_data));
        assertEquals("7.00", text(buy, R.id.transact_total_handling_fee_data));
        assertEquals("总计支出", text(buy, R.id.transact_total_amount));
        assertEquals("10007.00", text(buy, R.id.transact_total_amount_data));
        // Back returns to the calculator so the sell pane can be filled.
        activity.onBackPressed();
        idle();

        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        BuJianCangTransactDetail sell = more(1);
        assertEquals("卖出股票", text(sell, R.id.transact_type_data));
        // The sell breakdown for 400 at 10 = 4000: commission floor 5.00, tax 4.00 and transfer
        // fee 0.80 make 9.80, deducted to leave 3990.20.
        assertEquals("5.00", text(sell, R.id.transact_svc_fee_data));
        assertEquals("4.00", text(sell, R.id.transact_tax_fee_data));
        assertEquals("0.80", text(sell, R.id.transact_ac_change_fee_data));
        assertEquals("9.80", text(sell, R.id.transact_total_handling_fee_data));
        assertEquals("总计收入", text(sell, R.id.transact_total_amount));
        assertEquals("3990.20", text(sell, R.id.transact_total_amount_data));
    }

    @Test
    public void shareSendsThePaneTextThroughAChooserTitledAppName() {
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        // The returned screen is ignored; the test reads the chooser that the activity started
        // instead.
        more(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String appName = activity.getString(R.string.app_name);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(appName, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each body line ends in a newline, with a full-width colon between label and value.
        assertTrue(body, body.contains("减仓股数：400\n"));
        assertTrue(body, body.contains("股数减至：600\n"));
        assertTrue(body, body.contains("最终成本：13.35\n"));
        assertTrue(body, body.contains("释放资金：4000.00\n"));
    }

    // ---------------------------------------------------------------- favourites

    @Test
    public void favouritesListStoredPanesNewestFirstAndARepeatMovesToTheFront() {
        fill(BUY, "1000", "12", "10", "1000");
        // Each add stores the visible pane as it is at that moment.
        tap(calc(), R.id.bj_add_to_favourite);
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        tap(calc(), R.id.bj_add_to_favourite);

        Fragment history = more(3);
        assertTrue(history instanceof QueryBJCangHistoryFragment);
        assertEquals(2, rows(history).getAdapter().getCount());
        // Row 0 is the sell pane, stored last; row 1 is the buy pane with its 沪股 share type.
        assertEquals("减仓", row(history, 0, R.id.history_process_type));
        assertEquals("400", row(history, 0, R.id.history_share_increase_decrease_number));
        assertEquals("13.35", row(history, 0, R.id.history_share_new_buyin_price));
        assertEquals("释放资金", row(history, 0, R.id.history_new_funds_textview));
        assertEquals("补仓", row(history, 1, R.id.history_process_type));
        assertEquals("沪股", row(history, 1, R.id.history_share_type));
        assertEquals("-16.67%", row(history, 1, R.id.history_profit));
        assertEquals("10000.00", row(history, 1, R.id.history_new_funds));
        activity.onBackPressed();
        idle();

        tap(calc(), R.id.bj_checkcode1);
        // Storing the unchanged buy pane again moves its row to the front and does not add a third
        // row.
        tap(calc(), R.id.bj_add_to_favourite);
        history = more(3);
        assertEquals(2, rows(history).getAdapter().getCount());
        assertEquals("补仓", row(history, 0, R.id.history_process_type));
        assertEquals("减仓", row(history, 1, R.id.history_process_type));
    }

    @Test
    public void tappingAFavouriteRefillsTheCalculatorWithItsShareType() {
        fill(BUY, "100", "50", "50", "300");
        // The buy favourite is stored with 深股. Adding 300 at 50 to 100 at 50 gives profit 0.00%
        // and cost (5000 + 15000 + 5) / 400 = 50.0125, shown as 50.01.
        tap(calc(), R.id.bc_shen_gu);
        tap(calc(), R.id.bj_add_to_favourite);
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        tap(calc(), R.id.bj_add_to_favourite);

        // Leave each pane empty and on the other share type, then bring both back.
        tap(calc(), R.id.bj_clear);
        tap(calc(), R.id.jc_shen_gu);
        tap(calc(), R.id.bj_checkcode1);
        tap(calc(), R.id.bj_clear);
        tap(calc(), R.id.bc_hu_gu);

        Fragment history = more(3);
        ListView list = rows(history);
        // Row 1 is the older buy favourite. Tapping it returns to the calculator with the buy
        // pane, its fields and its 深股 choice restored.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertTrue(calc().isVisible());
        assertEquals(View.VISIBLE, visibility(calc(), R.id.bc_view));
        assertEquals("300", text(calc(), R.id.share_increase_number_editText));
        assertResults(BUY_RESULTS, "0.00%", "400", "50.01", "15000.00");
        assertTrue("深股 favourite comes back as 深股", activated(R.id.bc_shen_gu));
        assertFalse(activated(R.id.bc_hu_gu));

        history = more(3);
        list = rows(history);
        // Row 0 brings back the sell favourite, switching to the sell pane and restoring 沪股 there.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        assertEquals(View.VISIBLE, visibility(calc(), R.id.jc_view));
        assertEquals(View.GONE, visibility(calc(), R.id.bc_view));
        assertResults(SELL_RESULTS, "-16.67%", "600", "13.35", "4000.00");
        assertTrue("沪股 favourite comes back as 沪股", activated(R.id.jc_hu_gu));
        assertFalse(activated(R.id.jc_shen_gu));
    }

    @Test
    public void longPressAsksThenDeletesThatRow() {
        fill(BUY, "1000", "12", "10", "1000");
        tap(calc(), R.id.bj_add_to_favourite);
        // Changing the added count to 500 before the second add makes it a separate row instead of
        // a repeat.
        type(calc(), R.id.share_increase_number_editText, "500");
        tap(calc(), R.id.bj_add_to_favourite);

        Fragment history = more(3);
        ListView list = rows(history);
        assertEquals("500", row(history, 0, R.id.history_share_increase_decrease_number));
        // The long-click listener is called directly for row 0, and the row stays until the dialog
        // is confirmed.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getCount());
        confirm();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1000", row(history, 0, R.id.history_share_increase_decrease_number));
    }

    @Test
    public void clearActionAsksThenEmptiesTheList() {
        fill(BUY, "1000", "12", "10", "1000");
        tap(calc(), R.id.bj_add_to_favourite);
        Fragment history = more(3);
        assertEquals(View.GONE, visibility(history, R.id.query_history_info_textView));

        Toolbar toolbar = (Toolbar) history.getView().findViewById(R.id.toolbar);
        // The toolbar's clear action opens a confirmation first, and the list keeps its row until
        // that is confirmed.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_history, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, rows(history).getAdapter().getCount());
        confirm();
        assertEquals(0, rows(history).getAdapter().getCount());
        assertEquals(View.VISIBLE, visibility(history, R.id.query_history_info_textView));

        // A newly built activity also shows the emptied list, so the clear reached the stored
        // favourites, not just the adapter.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, rows(more(3)).getAdapter().getCount());
    }

    @Test
    public void favouritesSurviveANewActivity() {
        tap(calc(), R.id.bj_checkcode2);
        fill(SELL, "1000", "12", "10", "400");
        tap(calc(), R.id.bj_add_to_favourite);

        // The favourite is read back in a newly built activity, so it was stored beyond the first
        // activity's screens.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Fragment history = more(3);
        assertEquals(1, rows(history).getAdapter().getCount());
        assertEquals("减仓", row(history, 0, R.id.history_process_type));
        assertEquals("600", row(history, 0, R.id.history_share_new_number));
    }
}
