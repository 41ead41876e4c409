/*
 * Calculates the cost of opening a stock position from a share count and a buy-in price. Any edit
 * to either field, a switch between the two market buttons, or an incoming fee event runs
 * handleJCText. It computes the total outlay from the amount, a commission with a 5 minimum, and a
 * transfer fee charged only for market "1", then shows that total and the cost per share. Fee
 * rates start as defaults in onCreateView and are replaced by preference values when all four keys
 * are stored. The EventBus and setFees update them, and they are written back to preferences in
 * onDestroy.
 */
package cn.valleria.discovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.fragment.query.DeliverFeesDataEvent;
import cn.valleria.gupiaobucang.fragment.query.IsNumeric;
import cn.valleria.gupiaobucang.fragment.query.TransactionFeeSetting;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JianCangFragment extends KKBaseFragment implements TextWatcher {

	/**
	 * Placeholder shown, with two leading spaces, whenever a result cannot be computed.
	 */
	public static final String EMPTY_TEXT = "--";
	/*service fee*/
	public static final String LATEST_QUERY_TEXT_SEV_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_service_fee_to_number";
	/**
	 * Preference keys under which the four fee rates are stored as strings, in saveLatestQueryText
	 * and onCreateView.
	 */
	public static final String LATEST_QUERY_TEXT_TAX_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_tax_fee_to_number";
	public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_ac_change_fee_to_number";
	/** 通讯收费*/
	public static final String LATEST_QUERY_TEXT_CONNECT_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_connect_fee_to_number";

	@BindView(R.id.share_number_jc_editText)
	EditText shareNumberJCEditText;
	@BindView(R.id.share_buyIn_price_jc_editText)
	EditText shareBuyInPriceJCEditText;
	@BindView(R.id.share_new_price_data_jc)
	TextView shareNewPriceJCTextView;
	@BindView(R.id.jc_clear)
	Button JCclear;
	@BindView(R.id.jc_transact_setting)
	Button JCtransactSetting;
	@BindView(R.id.jc_hu_gu)
	Button JCHuGu;
	@BindView(R.id.jc_shen_gu)
	Button JCShenGu;
	@BindView(R.id.jc_quantity_clear_button)
	ImageButton JCQuantityClearButton;
	@BindView(R.id.jc_cost_clear_button)
	ImageButton JCCostClearButton;
	@BindView(R.id.exact_expense_data_jc)
	TextView ActualExpenseJCTextView;

	/**
	 * The commission rate is held as text and parsed on every calculation; the other rates are
	 * doubles.
	 */
	private String fees;
	private double taxFee;
	private double acChngFee;
	private double cnntFee;

	/**
	 * "1" selects the market whose trades also pay the transfer fee; "2" is the other button.
	 * initialView resets it to "1".
	 */
	String shareTypeJC = "1";
	private static final String NOTICE="请点击'生成'按钮，创建随机数组";
	private static final String AREA_NOT_EXIST = "不存在";

	/**
	 * String.valueOf may produce exponent form, e.g. 0.00025 becomes "2.5E-4", which
	 * Double.parseDouble in handleJCText still reads.
	 */
	public void setFees(double fees,double taxFee,double acChngFee,double cnntFee) {
		this.fees = String.valueOf(fees);
		this.taxFee = taxFee;
		this.acChngFee = acChngFee;
		this.cnntFee = cnntFee;
	}

	@Nullable
    @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_jian_cang, container, false);

		// Views must be bound before anything below touches them.
		ButterKnife.bind(this, view);
		setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);
		mToolbar.setTitle("建仓");

		if(ChannelHelper.useSoftInputAdjustNothing(_mActivity)){
			_mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		}

		// Runs before the text listeners are added, so clearing the fields here does not trigger a
		// calculation.
		initialView();
		// Defaults, used unless all four preference keys are found below.
		fees = "0.00025";
		taxFee = 0.001;
		acChngFee = 0.0002;
		cnntFee = 0.0;
		// One drawable instance serves both clear buttons.
		IconicsDrawable clearIcon = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_highlight_off).color(Color.LTGRAY).sizeDp(18);
		JCQuantityClearButton.setImageDrawable(clearIcon);
		JCCostClearButton.setImageDrawable(clearIcon);
		// Hidden until their field has text; handleJCText toggles them afterwards.
		JCQuantityClearButton.setVisibility(View.INVISIBLE);
		JCCostClearButton.setVisibility(View.INVISIBLE);

		// Registered here and unregistered in onDestroyView, so fee events are received only while
		// the view exists.
		EventBus.getDefault().register(this);

		hideInputMethod(shareNumberJCEditText);
		hideInputMethod(shareBuyInPriceJCEditText);

		shareNumberJCEditText.addTextChangedListener(this);
		shareBuyInPriceJCEditText.addTextChangedListener(this);

		// Preferences private to the hosting activity.
		SharedPreferences sp_service = getActivity().getPreferences(Context.MODE_PRIVATE);

		// Defaults are replaced only if all four keys hold values; one missing key keeps all four
		// defaults. A stored value that is not a number makes Float.parseFloat throw.
		if (sp_service.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != null
				&& sp_service.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != null
				&& sp_service.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,null) != null
				&& sp_service.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,null) != null
				&& sp_service.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != ""
				&& sp_service.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != ""
				&& sp_service.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,null) != ""
				&& sp_service.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,null) != "") {
			fees = sp_service.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null);
			taxFee = Float.parseFloat(sp_service.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N,null));
			acChngFee = Float.parseFloat(sp_service.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,null));
			cnntFee = Float.parseFloat(sp_service.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,null));
		}


		return attachToSwipeBack(view);
	}

	@OnTouch(R.id.jian_cang_query_scrollView)
	boolean onScrollViewTouchEvent(View v, MotionEvent event){
		ActivityUtils.hideKeyboard(_mActivity);
		return false;
	}

	/**
	 * Clears both inputs, shows placeholders and selects market "1". Once listeners exist, each
	 * setText call below also reruns handleJCText.
	 */
	void initialView() {
		shareNumberJCEditText.setText(null);
		shareBuyInPriceJCEditText.setText(null);
		shareNewPriceJCTextView.setText("  " + EMPTY_TEXT);
		ActualExpenseJCTextView.setText("  " + EMPTY_TEXT);

		JCHuGu.setActivated(true);
		JCShenGu.setActivated(false);
		shareTypeJC = "1";
	}

	/**
	 * Switching market changes whether the transfer fee applies, so the result is recomputed at
	 * once.
	 */
	@OnClick(R.id.jc_hu_gu)
	void didClickHuGu() {

		JCHuGu.setActivated(true);
		JCShenGu.setActivated(false);
		shareTypeJC = "1";
		handleJCText();
	}

	@OnClick(R.id.jc_shen_gu)
	void didClickShenGu() {
		JCHuGu.setActivated(false);
		JCShenGu.setActivated(true);
		shareTypeJC = "2";
		handleJCText();
	}

	@OnClick(R.id.jc_clear)
	void didJCClear() {
		initialView();
	}

	@OnClick(R.id.jc_quantity_clear_button)
	void didClearShareNumberJC() {
		shareNumberJCEditText.setText(null);
	}

	@OnClick(R.id.jc_cost_clear_button)
	void didClearShareBuyInPriceJC() {
		shareBuyInPriceJCEditText.setText(null);
	}

	@OnClick(R.id.jc_transact_setting)
	void didTransactSettingJC() {

		start(new TransactionFeeSetting());

		System.out.println("access transact setting from JC");
	}


	/**
	 * Delivered on the main thread because the handler updates views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeliverFeesEvent(DeliverFeesDataEvent event) {
		if (null != event) {
			setFees(event.getFees(),event.getTaxFee(),event.getAcChngFee(),event.getCnntFee());
			this.handleJCText();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//s  换之前的文字
		//start  之前从哪里开始换 索引计数从0開始的
		//count 数量   之前总数
		//after 将来要换到多少   就是总数
		System.out.println("beforeTextChanged 被执行----> s="+s+"----start="+start+"----after="+after+"----count"+count);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		System.out.println("onTextChanged 被执行---->s="+s+"----start="+start+"----before="+before+"----count"+count);
	}

	@Override
	public void afterTextChanged(Editable s) {

		//已经换完后的事件处理方法   内容:{启动其他业务等}
		this.handleJCText();
		System.out.println("afterTextChanged 被执行---->"+s);
	}

	/**
	 * Example: 1000 shares at 10 give an amount of 10000. Commission is 10000 × 0.00025 = 2.5,
	 * below 5, so 5 is charged. Market "1" adds 10000 × 0.0002 = 2. Total 10007 shows "10007.00",
	 * and the per-share figure is 10.007, shown as "10.01".
	 */
	public void handleJCText() {
		String shareNumberJCText = shareNumberJCEditText.getText().toString();
		String shareBuyInPriceJCText = shareBuyInPriceJCEditText.getText().toString();

		// Each clear button is shown only while its own field has text.
		JCQuantityClearButton.setVisibility(shareNumberJCText.length()>0 ? View.VISIBLE : View.INVISIBLE);
		JCCostClearButton.setVisibility(shareBuyInPriceJCText.length()>0 ? View.VISIBLE : View.INVISIBLE);

		// If either field is empty the results revert to placeholders; the check below then stops
		// the calculation.
		if (shareNumberJCText.length() == 0 || shareBuyInPriceJCText.length() == 0){
			this.shareNewPriceJCTextView.setText("  "+EMPTY_TEXT);
			ActualExpenseJCTextView.setText("  "+EMPTY_TEXT);
		}

		// A lone "." appears while a decimal is being typed and is skipped because it is not yet a
		// number.
		if (shareNumberJCText == null || shareBuyInPriceJCText == null || shareNumberJCText.equals("") || shareBuyInPriceJCText.equals("") || shareNumberJCText.equals(".") || shareBuyInPriceJCText.equals(".")) {
			return ;
		}

		// Input rejected here returns without touching the results, so the previous figures stay
		// on screen.
		if(!IsNumeric.isNumeric(shareNumberJCText) || !IsNumeric.isNumeric(shareBuyInPriceJCText)){return;}

		// The share count must be a whole number within int range; anything else computes nothing.
		int shareNumberInt;
		try {
			// A decimal count such as "10.5" fails here as well as an out-of-range count.
			shareNumberInt = Integer.parseInt(shareNumberJCText);
		} catch (NumberFormatException e) {
			this.shareNewPriceJCTextView.setText("  "+EMPTY_TEXT);
			ActualExpenseJCTextView.setText("  "+EMPTY_TEXT);
			return;
		}
		// Doubles keep the cents of totals in the millions.
		double shareBuyInPrice = Double.parseDouble(shareBuyInPriceJCText);

		// With no commission rate, nothing is computed and the previous results remain.
		if (fees != null && !fees.equals("")) {
			// The int count is widened to double before multiplying, so large totals do not
			// overflow.
			double costAmount = shareNumberInt * shareBuyInPrice;
			double commissionFee = Double.parseDouble(fees);
			double feeResult = costAmount * commissionFee;
			// At 100000 shares of 10, the fee of 1000000 × 0.00025 = 250 exceeds 5, so 250
			// replaces the minimum.
			commissionFee = 5;//收费标准 : 默认为"0.00025",若不足5元,按5元收取
			if (feeResult > 5) {
				commissionFee = Double.parseDouble(fees);
				commissionFee = costAmount * commissionFee;
			}

			double changeFee = 0.00;
			// For market "2" the transfer fee stays 0.
			if(shareTypeJC.equals("1")){
				changeFee = acChngFee * costAmount;
			}

			double exactExpense = costAmount + commissionFee  + changeFee;

			// No shares leave no cost per share.
			this.shareNewPriceJCTextView.setText(shareNumberInt == 0 ? "  "+EMPTY_TEXT : String.format("%.2f", exactExpense / shareNumberInt));
			ActualExpenseJCTextView.setText(String.format("%.2f", exactExpense));
		}
	}

	/**
	 * Writes the four current rates as strings under the keys onCreateView reads. Each value uses
	 * its own editor and apply, so the writes finish asynchronously.
	 */
	private void saveLatestQueryText() {

		SharedPreferences sp_fees = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor_service = sp_fees.edit();
		editor_service.putString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, fees);
		editor_service.apply();

		SharedPreferences.Editor editor_tax_fee = sp_fees.edit();
		editor_tax_fee.putString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, String.valueOf(taxFee));
		editor_tax_fee.apply();

		SharedPreferences.Editor editor_ac_chng_fee = sp_fees.edit();
		editor_ac_chng_fee.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, String.valueOf(acChngFee));
		editor_ac_chng_fee.apply();

		SharedPreferences.Editor editor_cnnt_fee = sp_fees.edit();
		editor_cnnt_fee.putString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, String.valueOf(cnntFee));
		editor_cnnt_fee.apply();

	}

	@Override
	public void onDestroy() {
		saveLatestQueryText();
		super.onDestroy();


	}
	@Override
	public void onDestroyView() {
		// Matches the registration in onCreateView, so no event reaches views that have been
		// released.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * Hides the soft keyboard attached to the window of the given field.
	 */
	public void hideInputMethod(EditText editText) {
		InputMethodManager iMM = (InputMethodManager) this.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		iMM.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
