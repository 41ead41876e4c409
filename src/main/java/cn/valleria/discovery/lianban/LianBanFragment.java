/*
 * Calculates, for a share count and a buy-in price, the limit price after each consecutive board
 * and the position's value at that price, one list row per board. Every input path ends in
 * handleLBText: text edits through the TextWatcher callbacks, the rate and board-count buttons,
 * and saved queries delivered over EventBus. handleLBText rereads both fields and rebuilds
 * dataList in place before notifying the adapter. The rate and board-count fields are only changed
 * through setters that also update the buttons' activated state and the count label. Queries are
 * saved to a LianBanQueryHistory, and the same object is handed to LianBanHistoryFragment for
 * reopening them.
 */
package cn.valleria.discovery.lianban;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.fragment.query.IsNumeric;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Consecutive limit-up calculator: for a bought position, lists each board's limit price and the
 * position's value at that price. Both inputs report here through TextWatcher.
 */
public class LianBanFragment extends KKBaseFragment implements TextWatcher {

	/**
	 * Keys shared by every row map and the adapter's from-array; a row value stored under any
	 * other key would not be shown.
	 */
	private static final String ITEM_TIMES = "times";
	private static final String ITEM_PRICE = "price";
	private static final String ITEM_VALUE = "value";

	/**
	 * Filled by ButterKnife.bind in onCreateView; every bound view is null before that call.
	 */
	@BindView(R.id.share_number_lb_editText)
	EditText shareNumberLBEditText;
	@BindView(R.id.share_buyIn_price_lb_editText)
	EditText shareBuyInPriceLBEditText;
	@BindView(R.id.daily_increase_rate10)
	Button dailyIncreaseRate10;
	@BindView(R.id.daily_increase_rate5)
	Button dailyIncreaseRate5;
	@BindView(R.id.first_day_increase_rate44)
	Button firstDayIncreaseRate44;
	@BindView(R.id.first_day_increase_rate10)
	Button firstDayIncreaseRate10;
	@BindView(R.id.lb_times_decrease_by)
	Button lbTimesDecreaseBy;
	@BindView(R.id.lb_times)
	Button lbTimes;
	@BindView(R.id.lb_times_increase_by)
	Button lbTimesIncreaseBy;
	@BindView(R.id.lv)
	ListView listView;
	@BindView(R.id.lb_quantity_clear_button)
	ImageButton lbQuantityClearButton;
	@BindView(R.id.lb_cost_clear_button)
	ImageButton lbCostClearButton;
	@BindView(R.id.initial_info_textView)
	TextView intialInfoTestView;

	/** Limits in percent. */
	private int dailyRate = 10;
	/**
	 * Used only for board 1; dailyRate applies to every later board.
	 */
	private int firstDayRate = 44;
	/** Number of boards listed, never below 1. */
	private int times = 1;

	/** The adapter holds this list, so it is only changed in place. */
	private final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	private SimpleAdapter simpleAdapter;
	/**
	 * Created once per view and passed to LianBanHistoryFragment, so saving here and browsing
	 * there work on the same history.
	 */
	private LianBanQueryHistory queryHistory;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lian_ban, container, false);

		ButterKnife.bind(this, view);
		setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);
		mToolbar.setTitle("连板");

		queryHistory = new LianBanQueryHistory(_mActivity);

		// A single drawable instance is set on both clear buttons.
		IconicsDrawable clearIcon = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_highlight_off).color(Color.LTGRAY).sizeDp(18);
		lbQuantityClearButton.setImageDrawable(clearIcon);
		lbCostClearButton.setImageDrawable(clearIcon);
		// Both start hidden; handleLBText shows each one only while its own field has text.
		lbQuantityClearButton.setVisibility(View.INVISIBLE);
		lbCostClearButton.setVisibility(View.INVISIBLE);

		// Calls the setters with the field defaults so that the rate buttons' activated state
		// matches the fields before the first calculation.
		setDailyRate(dailyRate);
		setFirstDayRate(firstDayRate);
		lbTimes.setText(String.valueOf(times));

		// The adapter keeps a reference to dataList, which is why handleLBText clears and refills
		// it rather than assigning a new list. Keys map to the three TextViews in the same order.
		simpleAdapter = new SimpleAdapter(_mActivity, dataList,
				R.layout.lian_ban_result_item,
				new String[]{ITEM_TIMES, ITEM_PRICE, ITEM_VALUE},
				new int[]{R.id.lb_result_times, R.id.lb_result_price, R.id.lb_result_value});
		listView.setAdapter(simpleAdapter);

		// Unregistered in onDestroyView; EventBus throws if this object registers twice.
		EventBus.getDefault().register(this);

		// Listeners are added only after the adapter exists, because every text change calls
		// handleLBText, which notifies simpleAdapter.
		shareNumberLBEditText.addTextChangedListener(this);
		shareBuyInPriceLBEditText.addTextChangedListener(this);

		// Draws the starting state: with empty fields the list is empty and the info text shows.
		handleLBText();

		return attachToSwipeBack(view);
	}

	/**
	 * Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
	 * keyboard hides.
	 */
	@OnTouch(R.id.lian_ban_scrollView)
	boolean onScrollViewTouchEvent(View v, MotionEvent event) {
		ActivityUtils.hideKeyboard(_mActivity);
		return false;
	}

	@OnClick(R.id.daily_increase_rate10)
	void didDaily10PercentIncrease() {
		setDailyRate(10);
		handleLBText();
	}

	@OnClick(R.id.daily_increase_rate5)
	void didDaily5PercentIncrease() {
		setDailyRate(5);
		handleLBText();
	}

	@OnClick(R.id.first_day_increase_rate44)
	void didFirstDay44PercentIncrease() {
		setFirstDayRate(44);
		handleLBText();
	}

	@OnClick(R.id.first_day_increase_rate10)
	void didFirstDay10PercentIncrease() {
		setFirstDayRate(10);
		handleLBText();
	}

	@OnClick(R.id.lb_times_decrease_by)
	void didTimesDecrease() {
		// setTimes raises anything below 1 back to 1, so pressing decrease at 1 leaves the count
		// at 1.
		setTimes(times - 1);
		handleLBText();
	}

	@OnClick(R.id.lb_times_increase_by)
	void didTimesIncrease() {
		setTimes(times + 1);
		handleLBText();
	}

	/**
	 * Clearing fires afterTextChanged, which hides this button and empties the list.
	 */
	@OnClick(R.id.lb_quantity_clear_button)
	void didClearButtonClickedLBQuantity() {
		shareNumberLBEditText.setText(null);
	}

	@OnClick(R.id.lb_cost_clear_button)
	void didClearButtonClickedBCLBQuantity() {
		shareBuyInPriceLBEditText.setText(null);
	}

	@OnClick(R.id.lb_clear)
	void didClearButtonClicked() {
		shareNumberLBEditText.setText(null);
		shareBuyInPriceLBEditText.setText(null);
	}

	@OnClick(R.id.lb_add_to_favourite)
	void didLBAddToFavourite() {
		// Nothing is saved unless both fields have text. The board count is taken from the label,
		// which setTimes keeps equal to times.
		String shareText = shareNumberLBEditText.getText().toString();
		String priceText = shareBuyInPriceLBEditText.getText().toString();
		if (shareText.length() == 0 || priceText.length() == 0) {
			return;
		}
		LianBanQuery query = new LianBanQuery();
		query.setHistoryLBshareNumber(shareText);
		query.setHistoryLBsharePrice(priceText);
		query.setHistoryLBtimes(lbTimes.getText().toString());
		query.setHistoryDailyRateValue(dailyRate);
		query.setHistoryFirstDayRateValue(firstDayRate);
		queryHistory.addHistoryQuery(query);
		Toast.makeText(_mActivity, "加入收藏夹成功！", Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.lian_ban_favourite)
	void didHistoryCellClicked() {
		LianBanHistoryFragment fragment = new LianBanHistoryFragment();
		fragment.setQueryHistory(queryHistory);
		start(fragment);
	}

	/**
	 * Posted by LianBanHistoryFragment when a saved query is tapped. Runs on the main thread
	 * because it writes to views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRequestLianBanQueryEvent(RequestLianBanQueryEvent event) {
		if (event == null || event.getQuery() == null) {
			return;
		}
		LianBanQuery query = event.getQuery();
		// Only the two button values can be restored: a saved daily rate of 7 comes back as 10,
		// and any first-day rate other than 10 comes back as 44.
		setDailyRate(query.getHistoryDailyRateValue() == 5 ? 5 : 10);
		setFirstDayRate(query.getHistoryFirstDayRateValue() == 10 ? 10 : 44);
		// A non-numeric, null or overflowing text gives 1, and setTimes lifts 0 or negatives to 1;
		// for example "-3" becomes 1.
		setTimes(parseTimes(query.getHistoryLBtimes()));
		// The fields are set after the rates and count because each setText fires
		// afterTextChanged. The recalculation then already sees the restored settings, and the
		// second setText recalculates again with both texts in place.
		shareNumberLBEditText.setText(query.getHistoryLBshareNumber());
		shareBuyInPriceLBEditText.setText(query.getHistoryLBsharePrice());
	}

	private void setDailyRate(int rate) {
		dailyRate = rate;
		// Rate 10 or 5 activates exactly one button of the pair; any other rate would leave both
		// off.
		dailyIncreaseRate10.setActivated(rate == 10);
		dailyIncreaseRate5.setActivated(rate == 5);
	}

	private void setFirstDayRate(int rate) {
		firstDayRate = rate;
		firstDayIncreaseRate44.setActivated(rate == 44);
		firstDayIncreaseRate10.setActivated(rate == 10);
	}

	private void setTimes(int value) {
		times = Math.max(1, value);
		lbTimes.setText(String.valueOf(times));
	}

	/**
	 * Integer.parseInt throws NumberFormatException on null as well as on malformed text, so every
	 * failure falls back to 1.
	 */
	private static int parseTimes(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/**
	 * TextWatcher requires these two callbacks; only afterTextChanged does any work.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Fires for either field. handleLBText rereads both, so it doesn't matter which one changed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		handleLBText();
	}

	void handleLBText() {
		String shareText = shareNumberLBEditText.getText().toString();
		String priceText = shareBuyInPriceLBEditText.getText().toString();

		lbQuantityClearButton.setVisibility(shareText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		lbCostClearButton.setVisibility(priceText.length() > 0 ? View.VISIBLE : View.INVISIBLE);

		// Cleared before the input check, so invalid or partial input leaves no rows and the info
		// text becomes visible.
		dataList.clear();
		if (isNumber(shareText) && isNumber(priceText)) {
			// isNumber also admits forms such as "12." and ".5", which BigDecimal reads as 12 and
			// 0.5.
			BigDecimal shares = new BigDecimal(shareText);
			BigDecimal price = new BigDecimal(priceText);
			// times is at least 1, so valid input always yields at least one row.
			for (int i = 1; i <= times; i++) {
				int rate = i == 1 ? firstDayRate : dailyRate;
				// Limit prices are rounded to the cent half-up, and each board builds on the
				// previous rounded price: 10.00 -> 14.40 -> 15.84 -> 17.42 (17.424).
				price = price.multiply(BigDecimal.ONE.add(BigDecimal.valueOf(rate, 2)))
						.setScale(2, RoundingMode.HALF_UP);
				HashMap<String, String> row = new HashMap<String, String>();
				row.put(ITEM_TIMES, "第" + i + "板");
				row.put(ITEM_PRICE, price.toPlainString());
				// Value is the share count times the already rounded price, rounded to the cent:
				// 100 shares at 14.40 give 1440.00.
				row.put(ITEM_VALUE, shares.multiply(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
				dataList.add(row);
			}
		}
		intialInfoTestView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
		simpleAdapter.notifyDataSetChanged();
	}

	/**
	 * Empty text and a lone "." count as missing input.
	 */
	private static boolean isNumber(String text) {
		// For example, "12.5" passes, "1.2.3" fails the pattern, and "" and "." are rejected
		// before the pattern is tried.
		return text.length() > 0 && !text.equals(".") && IsNumeric.isNumeric(text);
	}

	@Override
	public void onDestroyView() {
		// Matches the register call in onCreateView.
		EventBus.getDefault().unregister(this);
		// Unregistering before super keeps events from reaching views that are being torn down.
		super.onDestroyView();
	}
}
