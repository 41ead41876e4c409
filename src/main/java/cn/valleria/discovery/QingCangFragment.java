/*
 * Runs a profit calculator screen: three inputs for share count, buy price and current price feed
 * handleQCText, which writes a profit percentage and a net cash result after commission, tax,
 * transfer and connect fees. Every text change in the inputs, a switch between the two market
 * buttons, and each DeliverFeesDataEvent from the event bus rerun that calculation. Fee rates
 * start from built-in defaults and are replaced in onCreateView by the four rates saved in the
 * activity's preferences when all four are present. They are written back there in onDestroy. The
 * event bus subscription lasts from onCreateView to onDestroyView.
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

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QingCangFragment extends KKBaseFragment implements  TextWatcher{

    @BindView(R.id.share_number_qc_editText)
    EditText shareNumberQCEditText;
    @BindView(R.id.share_buyIn_price_qc_editText)
    EditText shareBuyInPriceQCEditText;
    @BindView(R.id.share_currentprice_qc_editText)
    EditText shareCurrentPriceQCEditText;
    @BindView(R.id.qc_hu_gu)
    Button QCHuGu;
    @BindView(R.id.qc_shen_gu)
    Button QCShenGu;
    @BindView(R.id.share_profit_percentage_qc)
    TextView shareProfitPercentageQCTextView;
    @BindView(R.id.exact_profit_data_qc)
    TextView ActualProfitQCTextView;
    @BindView(R.id.qc_clear)
    Button QCclear;
    @BindView(R.id.qc_transact_setting)
    Button QCtransactSetting;
    @BindView(R.id.qc_quantity_clear_button)
    ImageButton QCQuantityClearButton;
    @BindView(R.id.qc_cost_clear_button)
    ImageButton QCCostClearButton;
    @BindView(R.id.qc_current_price_clear_button)
    ImageButton QCCurrentPriceClearButton;

    private static final String NOTICE = "请点击'生成'按钮，创建随机数组";
    private static final String AREA_NOT_EXIST = "不存在";
    public static final String EMPTY_TEXT = "--";
    /**
     * Service fee rate kept as text; handleQCText skips the net result when it is null or empty,
     * and it is saved and restored as this exact string.
     */
    private String fees;
    /**
     * Selects the market: "1" after QCHuGu is chosen, "2" after QCShenGu; only "1" adds the
     * acChngFee charge to the net result.
     */
    String shareTypeQC = "1";

    /**
     * taxFee and acChngFee are rates multiplied by the sale amount, while cnntFee is subtracted
     * once as a flat amount.
     */
    private double taxFee;
    private double acChngFee;
    private double cnntFee;


    /**
     * Preference keys for the four fee values; onCreateView uses none of them unless all four hold
     * non-empty text.
     */
    public static final String LATEST_QUERY_TEXT_SEV_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_service_fee_to_number";
    public static final String LATEST_QUERY_TEXT_TAX_FEE_TO_N ="SP_IdentityQueryController_latestQueryText_tax_fee_to_number";
    public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N ="SP_IdentityQueryController_latestQueryText_ac_change_fee_to_number";
    public static final String LATEST_QUERY_TEXT_CONNECT_FEE_TO_N ="SP_IdentityQueryController_latestQueryText_connect_fee_to_number";

    /**
     * String.valueOf on a double can give scientific notation, e.g. 0.00025 becomes "2.5E-4";
     * Float.valueOf in handleQCText still parses that form.
     */
    public void setFees(double fees, double taxFee, double acChngFee,double cnntFee) {
        this.fees = String.valueOf(fees);
        this.taxFee = taxFee;
        this.acChngFee = acChngFee;
        this.cnntFee = cnntFee;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_qing_cang, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("清仓");

        // When ChannelHelper says so for this activity, the window neither resizes nor pans when
        // the keyboard opens.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Order matters: initialView clears the inputs before the text watchers are added further
        // down, so the clearing does not start a calculation while the fee fields are still unset.
        initialView();

        // These defaults overwrite any values setFees stored before the view was created, and they
        // stay in effect unless all four saved preferences exist.
        fees = "0.00025";
        taxFee = 0.001;
        acChngFee = 0.0002;
        cnntFee = 0;

        IconicsDrawable clearIcon = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_highlight_off).color(Color.LTGRAY).sizeDp(18);
        QCQuantityClearButton.setImageDrawable(clearIcon);
        QCCostClearButton.setImageDrawable(clearIcon);
        QCCurrentPriceClearButton.setImageDrawable(clearIcon);

        QCQuantityClearButton.setVisibility(View.INVISIBLE);
        QCCostClearButton.setVisibility(View.INVISIBLE);
        QCCurrentPriceClearButton.setVisibility(View.INVISIBLE);

        // Registered here and unregistered in onDestroyView, so fee events only arrive while the
        // views exist for handleQCText to write to.
        EventBus.getDefault().register(this);

        //隐藏键盘
        hideInputMethod(shareNumberQCEditText);
        hideInputMethod(shareBuyInPriceQCEditText);
        hideInputMethod(shareCurrentPriceQCEditText);

        shareNumberQCEditText.addTextChangedListener(this);
        shareBuyInPriceQCEditText.addTextChangedListener(this);
        shareCurrentPriceQCEditText.addTextChangedListener(this);

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);

        //已保存的费用全部存在时替换默认值
        if (sharedPref.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != null && sharedPref.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != null && sharedPref.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null) != null && sharedPref.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null) != null && !sharedPref.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null).isEmpty() && !sharedPref.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null).isEmpty() && !sharedPref.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null).isEmpty() && !sharedPref.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null).isEmpty() ) {

            fees = sharedPref.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null);
            // The saved text goes through Float before widening to double, so a restored rate
            // keeps only float precision.
            taxFee = Float.valueOf(sharedPref.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null));
            //转账费
            acChngFee = Float.valueOf(sharedPref.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null));
            //接口费
            cnntFee = Float.valueOf(sharedPref.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null));
        }

        return attachToSwipeBack(view);
    }

    /**
     * Resets the inputs, shows "  --" in both results and selects QCHuGu with shareTypeQC "1";
     * once the watchers are attached, each setText(null) fires afterTextChanged, which recomputes
     * and hides the clear buttons.
     */
    void initialView() {
        shareNumberQCEditText.setText(null);
        shareBuyInPriceQCEditText.setText(null);
        shareCurrentPriceQCEditText.setText(null);
        shareProfitPercentageQCTextView.setText("  --");
        ActualProfitQCTextView.setText("  --");
        QCHuGu.setActivated(true);
        QCShenGu.setActivated(false);
        shareTypeQC = "1";
    }

    @OnClick(R.id.qc_hu_gu)
    void didClickHuGu() {
        QCHuGu.setActivated(true);
        QCShenGu.setActivated(false);
        shareTypeQC = "1";
        handleQCText();
    }

    @OnClick(R.id.qc_shen_gu)
    void didClickShenGu() {
        QCHuGu.setActivated(false);
        QCShenGu.setActivated(true);
        shareTypeQC = "2";
        handleQCText();
    }

    @OnClick(R.id.qc_clear)
    void didQCClear() {
        initialView();
    }

    @OnClick(R.id.qc_quantity_clear_button)
    void didClearShareNumberQC() {
        // Clearing goes through the text watcher, so handleQCText reruns, hides this button again
        // and shows "  --" for both results.
        shareNumberQCEditText.setText(null);
    }

    @OnClick(R.id.qc_cost_clear_button)
    void didClearShareBuyInPriceQC() {
        shareBuyInPriceQCEditText.setText(null);
    }

    @OnClick(R.id.qc_current_price_clear_button)
    void didClearCurrentPriceQC() {
        shareCurrentPriceQCEditText.setText(null);
    }

    @OnClick(R.id.qc_transact_setting)
    void didTransactSettingQC() {

        // Opens the fee settings screen; this fragment keeps its current rates until a
        // DeliverFeesDataEvent arrives.
        start(new TransactionFeeSetting());
        System.out.println("access transact setting from QC");

    }


    /**
     * Delivered on the main thread, so it can write to the views directly; it replaces all four
     * rates and recomputes with whatever the inputs hold now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeliverFeesEvent(DeliverFeesDataEvent feesEvent) {
        if (feesEvent != null) {
            setFees(feesEvent.getFees(), feesEvent.getTaxFee(),feesEvent.getAcChngFee(),feesEvent.getCnntFee());
            handleQCText();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.println("onTextChanged 被执行---->s=" + s + "----start=" + start + "----before=" + before + "----count" + count);
    }

    /**
     * Only afterTextChanged recomputes; the other two watcher callbacks just log.
     */
    @Override
    public void afterTextChanged(Editable s) {
        handleQCText();
        System.out.println("afterTextChanged 被执行---->" + s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        System.out.println("beforeTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" + count);
    }

    /**
     * Reads the three inputs and shows each clear button only while its field has text. Any empty
     * input resets both results to "  --". The numbers are computed only when all three inputs
     * pass the checks below.
     */
    public void handleQCText() {
        String shareNumberStrQC = shareNumberQCEditText.getText().toString();
        String shareBuyInPriceStrQC = shareBuyInPriceQCEditText.getText().toString();
        String shareCurrentPriceStrQC = shareCurrentPriceQCEditText.getText().toString();

        QCQuantityClearButton.setVisibility(shareNumberStrQC.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        QCCostClearButton.setVisibility(shareBuyInPriceStrQC.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        QCCurrentPriceClearButton.setVisibility(shareCurrentPriceStrQC.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        //如果有任意一个输入框为空值，下面两个结果值应为“--”
        if (shareNumberStrQC.length() == 0 || shareBuyInPriceStrQC.length() == 0 || shareCurrentPriceStrQC.length() == 0) {
            shareProfitPercentageQCTextView.setText("  --");
            ActualProfitQCTextView.setText("  --");
        }

        //三个输入均为有效数字时才计算
        if (shareNumberStrQC != null && shareBuyInPriceStrQC != null && shareCurrentPriceStrQC != null && !shareNumberStrQC.equals("") && !shareBuyInPriceStrQC.equals("")&& !shareCurrentPriceStrQC.equals("") && !shareNumberStrQC.equals(".") && !shareBuyInPriceStrQC.equals(".")&& !shareCurrentPriceStrQC.equals(".") && IsNumeric.isNumeric(shareNumberStrQC)  && IsNumeric.isNumeric(shareBuyInPriceStrQC)&& IsNumeric.isNumeric(shareCurrentPriceStrQC)) {
            int shareNumberQC;
            try {
                // Integer.parseInt also throws for a count with a decimal point such as "10.5", so
                // that input shows "  --" as well.
                shareNumberQC = Integer.parseInt(shareNumberStrQC);
            } catch (NumberFormatException e) {
                // A share count past int range computes nothing.
                shareProfitPercentageQCTextView.setText("  --");
                ActualProfitQCTextView.setText("  --");
                return;
            }
            float shareBuyInPriceQC = Float.parseFloat(shareBuyInPriceStrQC);
            float shareCurrentPriceQC = Float.parseFloat(shareCurrentPriceStrQC);

            //计算收益率
            float gapBetweenCurrentPriceAndBuyInPriceQC = shareCurrentPriceQC - shareBuyInPriceQC;
            // Worked example: 1000 shares bought at 10 and now priced at 12 give a gap of 2, and 2
            // / 10 = 0.2, which the percent pattern shows as "20.00%".
            float profitPercentageQC = gapBetweenCurrentPriceAndBuyInPriceQC / shareBuyInPriceQC;
            DecimalFormat percentFormat = new DecimalFormat("0.00%");
            final String ProfitPercentageQCStr = percentFormat.format(profitPercentageQC);
            shareProfitPercentageQCTextView.setText(ProfitPercentageQCStr);

            //计算收益
            float actualProfitQC = gapBetweenCurrentPriceAndBuyInPriceQC * shareNumberQC;
            System.out.println("清仓盈亏为"+ ProfitPercentageQCStr);

            // The net result is written only when a service fee rate is present; otherwise that
            // view keeps its previous text.
            if (fees != null && !fees.equals("")) {
                float earnByCurrentQC = shareCurrentPriceQC * shareNumberQC;
                float expenseQC = earnByCurrentQC  * Float.valueOf(fees);
                float commissionQC;
                //5元佣金
                if (expenseQC > 5) {
                   commissionQC = earnByCurrentQC  * Float.valueOf(fees);
                } else {
                   commissionQC = 5;
                }

                //sub tax fee
                double taxFeeQDouble = earnByCurrentQC * taxFee;
                double acChangeQDouble = 0;
                if(shareTypeQC.equals("1"))
                    acChangeQDouble = earnByCurrentQC *acChngFee;

                // Net result in the example: 2000 - 5 - 12 - 2.4 - 0 gives about 1980.6, shown as
                // "1980.60".
                double actualCashIncomeQ = actualProfitQC - commissionQC;
                actualCashIncomeQ =  actualCashIncomeQ - taxFeeQDouble - acChangeQDouble - cnntFee;

                //以下是保留两位小数
                ActualProfitQCTextView.setText(String.format("%.2f",actualCashIncomeQ));
            }
        }
    }

    /**
     * Stores the four current rates as text under the keys onCreateView reads, so a later screen
     * starts with them; fees is stored as is, the other three via String.valueOf on the double.
     */
    private void saveLatestQueryText() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(LATEST_QUERY_TEXT_SEV_FEE_TO_N,fees);
        editor.apply();

         editor = sharedPref.edit();
        editor.putString(LATEST_QUERY_TEXT_TAX_FEE_TO_N,String.valueOf(taxFee));
        editor.apply();

         editor = sharedPref.edit();
        editor.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,String.valueOf(acChngFee));
        editor.apply();

        editor = sharedPref.edit();
        editor.putString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,String.valueOf(cnntFee));
        editor.apply();
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, so the rates in effect at that point become the starting rates
        // next time.
        saveLatestQueryText();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void hideInputMethod(EditText editText) {
        // Hides the soft keyboard for the window that the given field belongs to.
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @OnTouch(R.id.qing_cang_query_scrollView)
    boolean onScrollViewTouchEvent(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls while the
        // keyboard is hidden.
        ActivityUtils.hideKeyboard(_mActivity);
        return false;
    }
}
