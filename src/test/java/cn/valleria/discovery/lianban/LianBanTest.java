/*
 * Exercises the 连板 calculator and its favourites screen, LianBanHistoryFragment. The defaults are
 * a 10% daily limit and a 44% first-day limit, and the board count can be raised and lowered. The
 * first board is the buy price times the first-day rate, and each later board is the previous
 * rounded price times the daily rate, rounded half up to two places. Each value is that price
 * times the share count. Favourites are saved from the calculator, listed newest first, and refill
 * the calculator when tapped; they can be deleted one by one or all at once. Rows are read by
 * asking each list's adapter for the row views and joining their texts.
 */
package cn.valleria.discovery.lianban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LianBanTest extends AppTestCase {

    @Test
    public void listsIssueExampleBoardByBoard() {
        LianBanFragment calc = open("连板");
        assertTrue(calc.getView().findViewById(R.id.daily_increase_rate10).isActivated());
        assertFalse(calc.getView().findViewById(R.id.daily_increase_rate5).isActivated());
        assertTrue(calc.getView().findViewById(R.id.first_day_increase_rate44).isActivated());
        assertFalse(calc.getView().findViewById(R.id.first_day_increase_rate10).isActivated());
        // The count starts at 1, and decreasing does not go below it.
        tap(calc, R.id.lb_times_decrease_by);
        assertEquals("1", text(calc, R.id.lb_times));

        type(calc, R.id.share_number_lb_editText, "1000");
        type(calc, R.id.share_buyIn_price_lb_editText, "10.00");
        tap(calc, R.id.lb_times_increase_by);
        // Two taps take the count from 1 to 3.
        tap(calc, R.id.lb_times_increase_by);

        assertEquals("3", text(calc, R.id.lb_times));
        // 10.00 × 1.44 = 14.40, then 14.40 × 1.1 = 15.84, then 15.84 × 1.1 = 17.424, shown as
        // 17.42; each value is the price × 1000.
        assertEquals(Arrays.asList("第1板 14.40 14400.00", "第2板 15.84 15840.00", "第3板 17.42 17420.00"),
                rows(calc));
        // The hint hides once rows exist.
        assertEquals(View.GONE, visibility(calc, R.id.initial_info_textView));

        tap(calc, R.id.lb_times_decrease_by);
        // Lowering the count drops only the last row.
        assertEquals(Arrays.asList("第1板 14.40 14400.00", "第2板 15.84 15840.00"), rows(calc));
    }

    @Test
    public void roundsEachBoardHalfUpFromThePreviousRoundedPrice() {
        LianBanFragment calc = open("连板");
        type(calc, R.id.share_number_lb_editText, "100");
        type(calc, R.id.share_buyIn_price_lb_editText, "11.91");
        tap(calc, R.id.lb_times_increase_by);
        tap(calc, R.id.lb_times_increase_by);

        // 17.1504; 17.15 * 1.1 = 18.865 rounds up; 18.87 * 1.1 = 20.757 (11.91 * 1.44 * 1.21 unrounded is 20.75).
        assertEquals(Arrays.asList("第1板 17.15 1715.00", "第2板 18.87 1887.00", "第3板 20.76 2076.00"),
                rows(calc));
    }

    @Test
    public void rateButtonsSwitchLimitsAndActivatedState() {
        LianBanFragment calc = open("连板");
        type(calc, R.id.share_number_lb_editText, "1000");
        type(calc, R.id.share_buyIn_price_lb_editText, "10.00");
        tap(calc, R.id.lb_times_increase_by);
        tap(calc, R.id.lb_times_increase_by);

        // Each pair of rate buttons acts as one choice: activating one deactivates the other.
        tap(calc, R.id.daily_increase_rate5);
        tap(calc, R.id.first_day_increase_rate10);
        // 10 × 1.1 = 11.00, then 11 × 1.05 = 11.55, then 11.55 × 1.05 = 12.1275, shown as 12.13.
        assertEquals(Arrays.asList("第1板 11.00 11000.00", "第2板 11.55 11550.00", "第3板 12.13 12130.00"),
                rows(calc));
        assertFalse(calc.getView().findViewById(R.id.daily_increase_rate10).isActivated());
        assertTrue(calc.getView().findViewById(R.id.daily_increase_rate5).isActivated());
        assertFalse(calc.getView().findViewById(R.id.first_day_increase_rate44).isActivated());
        assertTrue(calc.getView().findViewById(R.id.first_day_increase_rate10).isActivated());

        tap(calc, R.id.daily_increase_rate10);
        tap(calc, R.id.first_day_increase_rate44);
        // Switching back restores the default third board.
        assertEquals("第3板 17.42 17420.00", rows(calc).get(2));
        assertTrue(calc.getView().findViewById(R.id.daily_increase_rate10).isActivated());
        assertFalse(calc.getView().findViewById(R.id.daily_increase_rate5).isActivated());
    }

    @Test
    public void incompleteInputShowsNoRowsButTheHint() {
        LianBanFragment calc = open("连板");
        // No rows appear, and the hint stays, until a share count and a readable price are both
        // present; a lone "." does not count as a price.
        assertEquals(0, rows(calc).size());
        assertEquals(View.VISIBLE, visibility(calc, R.id.initial_info_textView));

        type(calc, R.id.share_buyIn_price_lb_editText, "10");
        assertEquals(0, rows(calc).size());
        assertEquals(View.VISIBLE, visibility(calc, R.id.initial_info_textView));

        type(calc, R.id.share_number_lb_editText, "1000");
        type(calc, R.id.share_buyIn_price_lb_editText, ".");
        assertEquals(0, rows(calc).size());
        assertEquals(View.VISIBLE, visibility(calc, R.id.initial_info_textView));
    }

    @Test
    public void clearButtonsEmptyTheirFieldsAndTheList() {
        LianBanFragment calc = open("连板");
        // Each clear button starts hidden and shows once its own field has text, independently of
        // the other.
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_quantity_clear_button));
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_cost_clear_button));
        type(calc, R.id.share_number_lb_editText, "1000");
        assertEquals(View.VISIBLE, visibility(calc, R.id.lb_quantity_clear_button));
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_cost_clear_button));
        type(calc, R.id.share_buyIn_price_lb_editText, "10.00");
        assertEquals(View.VISIBLE, visibility(calc, R.id.lb_cost_clear_button));

        // Clearing one field keeps the other but empties the list.
        tap(calc, R.id.lb_quantity_clear_button);
        assertEquals("", text(calc, R.id.share_number_lb_editText));
        assertEquals("10.00", text(calc, R.id.share_buyIn_price_lb_editText));
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_quantity_clear_button));
        assertEquals(0, rows(calc).size());

        type(calc, R.id.share_number_lb_editText, "1000");
        tap(calc, R.id.lb_cost_clear_button);
        assertEquals("1000", text(calc, R.id.share_number_lb_editText));
        assertEquals("", text(calc, R.id.share_buyIn_price_lb_editText));
        assertEquals(0, rows(calc).size());

        type(calc, R.id.share_buyIn_price_lb_editText, "10.00");
        // One row, because the count is still at its default of 1.
        assertEquals(1, rows(calc).size());
        tap(calc, R.id.lb_clear);
        assertEquals("", text(calc, R.id.share_number_lb_editText));
        assertEquals("", text(calc, R.id.share_buyIn_price_lb_editText));
        assertEquals(0, rows(calc).size());
        assertEquals(View.VISIBLE, visibility(calc, R.id.initial_info_textView));
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_quantity_clear_button));
        assertEquals(View.INVISIBLE, visibility(calc, R.id.lb_cost_clear_button));
    }

    @Test
    public void savedFavouriteRefillsTheCalculator() {
        LianBanFragment calc = open("连板");
        type(calc, R.id.share_number_lb_editText, "1000");
        type(calc, R.id.share_buyIn_price_lb_editText, "10.00");
        tap(calc, R.id.daily_increase_rate5);
        tap(calc, R.id.first_day_increase_rate10);
        tap(calc, R.id.lb_times_increase_by);
        tap(calc, R.id.lb_add_to_favourite);
        // The toast confirms the save.
        assertEquals("加入收藏夹成功！", ShadowToast.getTextOfLatestToast());

        // Every input is changed away from the saved values so that the refill shows.
        tap(calc, R.id.lb_clear);
        tap(calc, R.id.daily_increase_rate10);
        tap(calc, R.id.first_day_increase_rate44);
        tap(calc, R.id.lb_times_decrease_by);

        LianBanHistoryFragment history = openFavourites(calc);
        // The stored rates are shown as decimals with one place, followed by the board count.
        assertEquals(Arrays.asList("1000 10.00 5.0 10.0 2"), historyRows(history));
        ListView list = history.getView().findViewById(R.id.color_history_listView);
        // Tapping a favourite must return to the calculator and refill it.
        list.performItemClick(historyRow(history, 0), 0, 0);
        idle();

        // The calculator is on top and visible again, so the favourites screen was closed.
        assertTrue(topFragment() == calc && calc.isVisible());
        assertEquals("1000", text(calc, R.id.share_number_lb_editText));
        assertEquals("10.00", text(calc, R.id.share_buyIn_price_lb_editText));
        assertEquals("2", text(calc, R.id.lb_times));
        assertTrue(calc.getView().findViewById(R.id.daily_increase_rate5).isActivated());
        assertTrue(calc.getView().findViewById(R.id.first_day_increase_rate10).isActivated());
        // The refilled inputs are recomputed into rows: 10 × 1.1, then 11 × 1.05.
        assertEquals(Arrays.asList("第1板 11.00 11000.00", "第2板 11.55 11550.00"), rows(calc));

        activity.onBackPressed();
        idle();
        // After the back press the calculator must no longer be registered on the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(calc));
    }

    @Test
    public void longPressDeletesTheConfirmedFavouriteOnly() {
        LianBanFragment calc = open("连板");
        saveFavourite(calc, "1000", "10.00");
        saveFavourite(calc, "2000", "20.00");
        tap(calc, R.id.lb_clear);
        LianBanHistoryFragment history = openFavourites(calc);
        // Newest first, each saved with the default rates and a count of 1.
        assertEquals(Arrays.asList("2000 20.00 10.0 44.0 1", "1000 10.00 10.0 44.0 1"), historyRows(history));

        ListView list = history.getView().findViewById(R.id.color_history_listView);
        // The listener is called directly with position 1, the older entry; confirming the dialog
        // deletes only that entry.
        list.getOnItemLongClickListener().onItemLongClick(list, historyRow(history, 1), 1, 1);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("2000 20.00 10.0 44.0 1"), historyRows(history));

        // The remaining entry still refills the calculator.
        list.performItemClick(historyRow(history, 0), 0, 0);
        idle();
        assertEquals("2000", text(calc, R.id.share_number_lb_editText));
        assertEquals("20.00", text(calc, R.id.share_buyIn_price_lb_editText));
    }

    @Test
    public void toolbarClearEmptiesTheFavourites() {
        LianBanFragment calc = open("连板");
        saveFavourite(calc, "1000", "10.00");
        LianBanHistoryFragment history = openFavourites(calc);
        assertEquals(1, historyRows(history).size());
        assertEquals(View.GONE, visibility(history, R.id.phone_history_info_textView));

        ((Toolbar) history.getView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_clear_history, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, historyRows(history).size());
        assertEquals(View.VISIBLE, visibility(history, R.id.phone_history_info_textView));

        activity.onBackPressed();
        idle();
        // Reopening the favourites shows that the clearing was kept.
        assertEquals(0, historyRows(openFavourites(calc)).size());
    }

    /**
     * Saves with whatever rates and count the calculator holds at that moment.
     */
    private static void saveFavourite(LianBanFragment calc, String shares, String price) {
        type(calc, R.id.share_number_lb_editText, shares);
        type(calc, R.id.share_buyIn_price_lb_editText, price);
        tap(calc, R.id.lb_add_to_favourite);
    }

    private LianBanHistoryFragment openFavourites(LianBanFragment calc) {
        tap(calc, R.id.lian_ban_favourite);
        // The favourites button puts the history screen on top; topFragment's result is taken as
        // that type.
        LianBanHistoryFragment history = topFragment();
        assertTrue(history.isVisible());
        return history;
    }

    /** Each result row as "board price value", read from the row views the list shows. */
    private static List<String> rows(Fragment calc) {
        ListView list = calc.getView().findViewById(R.id.lv);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position,
            // whether or not the list has laid that row out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(rowText(row, R.id.lb_result_times, R.id.lb_result_price, R.id.lb_result_value));
        }
        return rows;
    }

    private static View historyRow(Fragment history, int position) {
        ListView list = history.getView().findViewById(R.id.color_history_listView);
        return list.getAdapter().getView(position, null, list);
    }

    /** Each favourite as "shares price daily firstDay boards". */
    private static List<String> historyRows(Fragment history) {
        ListView list = history.getView().findViewById(R.id.color_history_listView);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(rowText(historyRow(history, i), R.id.lb_history_share_number, R.id.lb_history_share_price,
                    R.id.lb_history_daily_increase, R.id.lb_history_first_day_increase, R.id.lb_history_times));
        }
        return rows;
    }

    /**
     * Joins the texts of the given views in id order with single spaces; every id must name a
     * TextView inside the row.
     */
    private static String rowText(View row, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            if (text.length() > 0) text.append(' ');
            text.append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }
}
