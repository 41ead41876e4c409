/*
 * Drives the blood type and zodiac screens through their widgets as a user would. It then checks
 * the cells' detail texts and the text sent by the toolbar's share item. The open, tap, detail,
 * idle and activity members come from AppTestCase. Each helper here calls idle after acting, so
 * posted work finishes before the assertions. Every test runs with the default zone set to
 * Asia/Shanghai, and the previous zone is restored afterwards.
 */
package cn.valleria.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioGroup;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.R;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BloodTypeZodiacTest extends AppTestCase {
    /**
     * Builds the expected date texts from LocalDate values, e.g. 2016-02-08 becomes "2016年02月08日".
     */
    private static final DateTimeFormatter CN_DATE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private TimeZone savedZone;

    /** The app's users are in China; a zone without daylight saving keeps day counts exact. */
    @Before
    public void useChinaTime() {
        // TimeZone.setDefault changes the whole JVM, so the old zone is kept for restoreZone to
        // put back for later tests.
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void bloodTypeShowsAndSharesChildTypesForBothParents() {
        Fragment screen = open("血型");
        choose(screen, R.id.blood_father_segmented, 2); // AB
        choose(screen, R.id.blood_mother_segmented, 3); // O
        assertEquals("A、B", detail(screen, R.id.blood_cell_possible));
        assertEquals("AB、O", detail(screen, R.id.blood_cell_impossible));

        // Every line of the share text, the last one included, ends in a newline.
        assertEquals("爸爸的血型：AB\n妈妈的血型：O\n宝宝可能的血型：A、B\n宝宝不可能的血型：AB、O\n", share(screen));

        choose(screen, R.id.blood_father_segmented, 0); // A
        choose(screen, R.id.blood_mother_segmented, 0); // A
        assertEquals("A、O", detail(screen, R.id.blood_cell_possible));
        assertEquals("B、AB", detail(screen, R.id.blood_cell_impossible));
    }

    @Test
    public void bloodTypeWithOneParentNotChosenKeepsCellsAndSharesEmptyType() {
        Fragment screen = open("血型");
        choose(screen, R.id.blood_father_segmented, 1); // B
        // With only the father chosen, the result cells stay empty instead of showing a partial
        // answer.
        assertEquals("", detail(screen, R.id.blood_cell_possible));
        assertEquals("", detail(screen, R.id.blood_cell_impossible));
        // The share text still carries all four lines; the missing values are empty strings.
        assertEquals("爸爸的血型：B\n妈妈的血型：\n宝宝可能的血型：\n宝宝不可能的血型：\n", share(screen));
    }

    @Test
    public void zodiacStartsTodayAndShowsAndSharesPickedDate() {
        // Read under the Shanghai default set in useChinaTime.
        LocalDate today = LocalDate.now();
        Fragment screen = open("星座生肖");
        assertEquals(today.format(CN_DATE), detail(screen, R.id.zodiac_cell_date));

        pickDate(screen, 2016, 2, 8);
        // Years always appear; months and days appear only when above zero. For example, a period
        // of 8 years, 0 months and 2 days gives "8年2天".
        Period since = Period.between(LocalDate.of(2016, 2, 8), today);
        String distance = since.getYears() + "年"
                + (since.getMonths() > 0 ? since.getMonths() + "个月" : "")
                + (since.getDays() > 0 ? since.getDays() + "天" : "");
        assertEquals("2016年02月08日", detail(screen, R.id.zodiac_cell_select_date));
        // The age line is the Period's whole years, the same number that starts the distance text.
        assertEquals("公历: 2016年02月08日\n"
                + "农历: 二零一六年正月初一\n"
                + "星座: 水瓶座\n"
                + "生肖: 猴\n"
                + "年龄: " + since.getYears() + "\n"
                + "距今" + today.format(CN_DATE) + ": " + distance + "\n", share(screen));
        // what the cells show is what was shared
        assertEquals("2016年02月08日", detail(screen, R.id.zodiac_cell_date));
        assertEquals("二零一六年正月初一", detail(screen, R.id.zodiac_cell_lunar));
        assertEquals("水瓶座", detail(screen, R.id.zodiac_cell_constellation));
        assertEquals("猴", detail(screen, R.id.zodiac_cell_zodiac));
        assertEquals(distance, detail(screen, R.id.zodiac_cell_time_distance));
    }

    /** ZodiacFragment.buildDistanceString: a later date gives a zero or negative year, no months. */
    @Test
    public void zodiacDistanceToDateOneYearAheadShowsMinusOneYear() {
        LocalDate today = LocalDate.now();
        LocalDate next = today.plusYears(1);
        Fragment screen = open("星座生肖");
        // The month is passed as 1-12; pickDate converts it for the picker.
        pickDate(screen, next.getYear(), next.getMonthValue(), next.getDayOfMonth());
        assertEquals(next.format(CN_DATE), detail(screen, R.id.zodiac_cell_date));
        // only when today is 29 February is the picked day (28 February) a day off, adding "1天"
        String expected = next.getDayOfMonth() == today.getDayOfMonth() ? "-1年" : "-1年1天";
        assertEquals(expected, detail(screen, R.id.zodiac_cell_time_distance));
    }

    /**
     * Clicks the radio button at the given child index of the group. The trailing comments at the
     * call sites name the type each index selects.
     */
    private static void choose(Fragment screen, int groupId, int index) {
        RadioGroup group = screen.getView().findViewById(groupId);
        group.getChildAt(index).performClick();
        idle();
    }

    /** Taps the date cell and sets the date (month 1-12) in the dialog that opens. */
    private static void pickDate(Fragment screen, int year, int month, int day) {
        tap(screen, R.id.zodiac_cell_select_date);
        // The latest dialog Robolectric recorded, which is the one the tap on the date cell
        // opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DatePicker months run 0-11, hence month - 1.
        dialog.getDatePicker().updateDate(year, month - 1, day);
        // The positive button commits the date to the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the toolbar's share item and returns the text sent through the chooser. */
    private String share(Fragment screen) {
        Toolbar toolbar = screen.getView().findViewById(R.id.toolbar);
        // The share item's id lives in the kkcore library's R class, not in the app's.
        MenuItem item = toolbar.getMenu().findItem(cn.valleria.kkcore.R.id.menu_action_share);
        // A null icon fails the test, so the item must carry an icon.
        assertNotNull(item.getIcon());
        toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
        idle();
        // The next activity the shadow recorded as started must be a chooser wrapping an
        // ACTION_SEND intent; the shared text is that inner intent's EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
