/*
 * Shows facts about one calendar day, each in a list cell's detail text: the Gregorian date, the
 * lunar date, the star sign, the Chinese zodiac animal, an age text and the years, months and days
 * between that day and today. onCreateView binds the cells, builds a toolbar with a share item and
 * renders the day held in the calendar field, or today if setCalendar was not called first.
 * Picking a date in the dialog re-renders through onDateSet and update. The share action joins the
 * cells' labels and details into plain text and offers it through a system chooser.
 */
package cn.valleria.discovery;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.model.base.DateUtils;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.view.KKListViewCell;

import com.blankj.utilcode.util.TimeUtils;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.xhinliang.lunarcalendar.LunarCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ZodiacFragment extends KKBaseFragment implements DatePickerDialog.OnDateSetListener, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.zodiac_cell_select_date)
    KKListViewCell selectDateCell;
    @BindView(R.id.zodiac_cell_date)
    KKListViewCell dateCell;
    @BindView(R.id.zodiac_cell_lunar)
    KKListViewCell lunarCell;
    @BindView(R.id.zodiac_cell_constellation)
    KKListViewCell constellationCell;
    @BindView(R.id.zodiac_cell_zodiac)
    KKListViewCell zodiacCell;
    @BindView(R.id.zodiac_cell_age)
    KKListViewCell ageCell;
    @BindView(R.id.zodiac_cell_time_distance)
    KKListViewCell distanceCell;

    /**
     * Order matters: index 0 is the date selector, which buildShareContent skips, and the rest
     * give the order of the shared lines.
     */
    private KKListViewCell[] cells;

    /**
     * Formats as year, month and day, each followed by its Chinese unit character; it is used both
     * for the selected date and for today's date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Start date for the first render and for the date picker's initial value; onDateSet does not
     * write it, so the dialog reopens on this date.
     */
    private Calendar calendar;

    /**
     * Must be called before onCreateView to affect the first render; otherwise onCreateView
     * replaces the null with the current date.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zodiac, container, false);
        // Binding must come before the cells array is built, or the array would hold nulls.
        ButterKnife.bind(this, view);
        cells = new KKListViewCell[]{
                selectDateCell, dateCell, lunarCell, constellationCell, zodiacCell, ageCell, distanceCell
        };
        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("星座生肖查询");
        mToolbar.inflateMenu(cn.valleria.kkcore.R.menu.kk_menu_share);
        // Called after inflateMenu so that findItem in setupMenu finds the share item.
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        for (KKListViewCell cell : cells) {
            TextView textView = cell.getDetailTextView();
            textView.setTextColor(Color.BLACK);
        }
        // Calendar.MONTH is zero-based, and update expects it that way, just as DatePickerDialog
        // supplies it.
        update(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return attachToSwipeBack(view);
    }

    @OnClick(R.id.zodiac_cell_select_date)
    void didSelectDateCellClicked() {
        // 选择日期
        DatePickerDialog dialog = new DatePickerDialog(_mActivity,
                this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 更新布局内容
     */
    private void update(int year, int month, int dayOfMonth) {
        // Only the date fields are replaced, so selectCalendar keeps the current time of day;
        // month is zero-based here.
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.set(year, month, dayOfMonth);
        Date date = selectCalendar.getTime();

        // 阳历时间
        String dateString = dateFormat.format(date);
        dateCell.getDetailTextView().setText(dateString);
        selectDateCell.getDetailTextView().setText(dateString);
        // 农历时间
        LunarCalendar lunarCalendar = LunarCalendar.obtainCalendar(year, month + 1, dayOfMonth);
        lunarCell.getDetailTextView().setText(lunarCalendar.getFullLunarStr());
        // 星座
        String zodiac = TimeUtils.getZodiac(date);
        constellationCell.getDetailTextView().setText(zodiac);
        // 生肖
        String chineseZodiac = TimeUtils.getChineseZodiac(date);
        zodiacCell.getDetailTextView().setText(chineseZodiac);
        // 年龄
        String ageText = DateUtils.getAgeText(date);
        ageCell.getDetailTextView().setText(ageText);

        // 时间距离
        Calendar currentCalendar = Calendar.getInstance();
        // The label shows today's date, so the detail text reads as the distance up to it.
        distanceCell.getTextView().setText("距今" + dateFormat.format(currentCalendar.getTime()));
        String timeDiffString = buildDistanceString(selectCalendar, currentCalendar);
        distanceCell.getDetailTextView().setText(timeDiffString);
    }

    /**
     * Splits the gap into whole months and leftover days, then months into years. Example: the
     * selected day is the 20th of month index 2 and today is the 5th of month index 5 in the same
     * year. That gives 3 − 1 = 2 whole months, so the result is "0年2个月" followed by whatever day
     * count DateUtils.daysBetween returns from the 20th of month index 4 to today.
     */
    private String buildDistanceString(Calendar selectCalendar, Calendar currentCalendar) {
        int y1 = selectCalendar.get(Calendar.YEAR);
        int m1 = selectCalendar.get(Calendar.MONTH);
        int d1 = selectCalendar.get(Calendar.DAY_OF_MONTH);
        int y2 = currentCalendar.get(Calendar.YEAR);
        int m2 = currentCalendar.get(Calendar.MONTH);
        int d2 = currentCalendar.get(Calendar.DAY_OF_MONTH);
        // One is subtracted when today's day of month is earlier than the selected one, so a month
        // not yet completed is not counted.
        int month = (y2 - y1) * 12 + (m2 - m1) + (d2 - d1 < 0 ? -1 : 0);
        // Cloned so that adding months does not change selectCalendar; the leftover days are
        // counted from this shifted date.
        Calendar tempCal = (Calendar) selectCalendar.clone();
        tempCal.add(Calendar.MONTH, month);
        long day = DateUtils.daysBetween(tempCal, currentCalendar);
        // A zero or negative day count leaves the day part out entirely.
        String daysString = day > 0 ? String.format("%d天", day) : "";

        // Integer division: for example, 14 months becomes year 1 and month 2. The year part is
        // always printed, even when it is 0.
        long year = month / 12;
        month = month % 12;
        String monthString = month > 0 ? String.format("%d个月", month) : "";
        String timeDiffString = String.format("%d年%s%s", year, monthString, daysString);
        return timeDiffString;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        update(year, monthOfYear, dayOfMonth);
    }

    /**
     * resIds and iIcons are parallel arrays: entry i of one pairs with entry i of the other, so
     * both must keep the same length.
     */
    public void setupMenu(Menu menu) {
        int[] resIds = new int[]{
                cn.valleria.kkcore.R.id.menu_action_share
        };
        IIcon[] iIcons = new IIcon[]{
                GoogleMaterial.Icon.gmd_share,
        };
        for (int i = 0; i < resIds.length; i++) {
            MenuItem menuItem = menu.findItem(resIds[i]);
            IconicsDrawable iconicsDrawable = new IconicsDrawable(_mActivity, iIcons[i])
                    .actionBar()
                    .color(ContextCompat.getColor(_mActivity, cn.valleria.kkcore.R.color.toolbar_text));
            menuItem.setIcon(iconicsDrawable);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the share item is handled here; the subject and chooser title both reuse the
        // toolbar title.
        if (item.getItemId() == cn.valleria.kkcore.R.id.menu_action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mToolbar.getTitle());
            shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());
            startActivity(Intent.createChooser(shareIntent, mToolbar.getTitle()));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each included cell becomes a line of the form "label: detail" ending in a newline, so the
     * text ends with a trailing newline.
     */
    private String buildShareContent() {
        StringBuilder stringBuilder = new StringBuilder();
        // the first cell (date selector) is left out of the shared text
        for (int i = 1; i < cells.length; i++) {
            KKListViewCell cell = cells[i];
            stringBuilder.append(cell.getTextView().getText());
            stringBuilder.append(": ");
            stringBuilder.append(cell.getDetailTextView().getText());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
