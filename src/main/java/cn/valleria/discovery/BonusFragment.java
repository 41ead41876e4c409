/*
 * Works out the share count, cost price per share and cash received after a payout of cash and
 * bonus shares, both given per 10 shares. The four inputs share one TextWatcher, so every edit
 * calls handleBText. handleBText toggles the clear buttons and either resets the three results to
 * "--" or recomputes them. Fee rates start from built-in defaults and are overridden by values
 * saved in the host activity's preferences. They can be replaced at any time by a
 * DeliverFeesDataEvent on EventBus, and are written back when the fragment is destroyed.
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
import cn.valleria.gupiaobucang.fragment.query.TransactionFeeSetting;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ActivityUtils;
import cn.valleria.kkcore.utils.ChannelHelper;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BonusFragment  extends KKBaseFragment implements TextWatcher{
    private static final String AREA_NOT_EXIST = "不存在";
    private static final String NOTICE = "请点击'生成'按钮，创建随机数组";
    /**
     * textView-- 初始数据
     */
    public static final String EMPTY_TEXT = "--";

    /**
     * Each ImageButton empties one EditText: BQuantity the share count, BCost the buy-in price,
     * Bbonus the cash input, BmoreShare the bonus-share input. Emptying a field fires the watcher,
     * which hides that button again.
     */
    @BindView(R.id.share_bonus_clear_button) ImageButton BbonusClearButton;
    @BindView(R.id.share_fen_cash) EditText shareFenCashEditText;
    @BindView(R.id.b_cost_clear_button) ImageButton BCostClearButton;
    @BindView(R.id.share_buyIn_price_editText_fen) EditText shareBuyInPriceFenEditText;
    @BindView(R.id.share_fen_share) EditText shareFenShareEditText;
    @BindView(R.id.more_share_clear_button) ImageButton BmoreShareClearButton;
    @BindView(R.id.share_number_editText_fen) EditText shareNumberFenEditText;
    @BindView(R.id.b_quantity_clear_button) ImageButton BQuantityClearButton;
    @BindView(R.id.b_clear) Button Bclear;
    @BindView(R.id.share_new_number_data_fen) TextView shareNewNumberDataFenTextView;
    @BindView(R.id.share_new_price_data_fen) TextView shareNewPriceDataFenTextView;
    @BindView(R.id.share_fen_total_amt_data)  TextView shareFenTotalAmtDataTextView;
    @BindView(R.id.b_transact_setting) Button BtransactSetting;



    //手续费
    private String fees;
    private double taxFee;
    private double acChngFee;
    private double cnntFee;

    /**
     * 设置各项费率
     *
     * @param fee    手续费率
     */
    public void setFees(double fee, double tfee, double acfee, double conn) {
        // fee is kept as text because handleBText parses fees afresh on every calculation and
        // skips the calculation when it is empty.
        this.fees = String.valueOf(fee);
        this.taxFee = tfee;
        this.acChngFee =  acfee;
        this.cnntFee = conn;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_bonus, container, false);
        ButterKnife.bind(this, fragmentView);

        setupToolbar(fragmentView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("分红送股");

        /**
         * 软键盘弹出时不调整布局
         */
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        /**
         * 初始化界面
         *
         */
        initialView();

        /**
         * 初始化各类费用
         */
        fees = "0.00025";
        // These defaults are in effect until the saved rates below or a DeliverFeesDataEvent
        // replace them.
        taxFee = 0.001;
        acChngFee = 0.0002;
        cnntFee = 0;

        /**
         * 图标控制， 清除按钮图标
         */
        IconicsDrawable shareClearIcon = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_highlight_off).color(Color.LTGRAY).sizeDp(18);
        BQuantityClearButton.setImageDrawable(shareClearIcon);
        BCostClearButton.setImageDrawable(shareClearIcon);
        BbonusClearButton.setImageDrawable(shareClearIcon);
        BmoreShareClearButton.setImageDrawable(shareClearIcon);

        /**
         * 清除按钮初始隐藏，输入框有文字时才显示
         */
        BQuantityClearButton.setVisibility(View.INVISIBLE);
        BCostClearButton.setVisibility(View.INVISIBLE);
        BbonusClearButton.setVisibility(View.INVISIBLE);
        BmoreShareClearButton.setVisibility(View.INVISIBLE);

        // From here on a DeliverFeesDataEvent can call handleBText, which is why the views are
        // bound before registering.
        EventBus.getDefault().register(this);

        /**
         * 隐藏软键盘
         */
        hideInputMethod(shareNumberFenEditText);
        hideInputMethod(shareBuyInPriceFenEditText);
        hideInputMethod(shareFenShareEditText);
        hideInputMethod(shareFenCashEditText);
        /**
         * 监听中=》输入框文字改变，调用afterTextChanged
         */
        shareNumberFenEditText.addTextChangedListener(this);
        // The watchers are attached only after initialView has emptied the fields, so that
        // emptying did not run handleBText. From now on every change runs it, including
        // setText(null) from the clear buttons.
        shareBuyInPriceFenEditText.addTextChangedListener(this);
        shareFenShareEditText.addTextChangedListener(this);
        shareFenCashEditText.addTextChangedListener(this);

        /**
         * 读取 SharedPreferences 中上次保存的费用设置
         */
        SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);

        // Reads the host activity's preference file, where saveLatestQueryText writes the same
        // four keys. The saved rates replace the defaults only if all four keys return non-null.
        // fees keeps the stored text, while the other three are parsed with Float.parseFloat and
        // widened to double.
        if(sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N,null) != null
                && sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N,null) != null
                && sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,null) != null
                && sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,null) != null

                && sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N,null) != ""
                && sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N,null) !=""
                && sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N,null) != ""
                && sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N,null) !="" ){
            fees = sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null);
            taxFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null));
            acChngFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null));
            cnntFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null));
        }

        return attachToSwipeBack(fragmentView);
    }

    /**
     * 初始化各控件的文本状态
     *
     */
    void initialView(){
        // Also run by the clear-all button. There, each setText(null) reruns handleBText, which
        // resets the results to "--" too.
        shareNumberFenEditText.setText(null);
        shareBuyInPriceFenEditText.setText(null);
        shareFenShareEditText.setText(null);
        shareFenCashEditText.setText(null);

        /**
         * 测算结果, 初始清零
         */
        shareNewNumberDataFenTextView.setText("  "+EMPTY_TEXT);
        shareNewPriceDataFenTextView.setText("  "+EMPTY_TEXT);
        shareFenTotalAmtDataTextView.setText("  "+EMPTY_TEXT);
    }

    @OnClick(R.id.b_clear)
    void didBClear() {
        initialView();
    }

    @OnClick(R.id.b_quantity_clear_button)
    void didClearShareNumberB() {
        shareNumberFenEditText.setText(null);
    }

    @OnClick(R.id.b_cost_clear_button)
    void didClearShareBuyInPriceB() {
        shareBuyInPriceFenEditText.setText(null);
    }

    @OnClick(R.id.share_bonus_clear_button)
    void didClearFenCash() {
        shareFenCashEditText.setText(null);
    }

    @OnClick(R.id.more_share_clear_button)
    void didClearFenShare() {
        shareFenShareEditText.setText(null);
    }

    @OnClick(R.id.b_transact_setting)
    void didTransactSettingB() {
        start(new TransactionFeeSetting());
        System.out.println("access transact setting from B");
    }

    /**
     * 接收EventBus通知，获取手续费，并用它来计算
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeliverFeesEvent(DeliverFeesDataEvent dataEvent){
        // ThreadMode.MAIN delivers the event on the main thread, so it can update views directly.
        // The new rates are applied, then the results are recomputed from the current inputs,
        // showing "--" if any input is empty.
        if(dataEvent != null){
            setFees(dataEvent.getFees(),dataEvent.getTaxFee(),dataEvent.getAcChngFee(),dataEvent.getCnntFee());
            handleBText();
        }
    }


    /**
     * 监听事件：
     */

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // onTextChanged and beforeTextChanged only log; all work happens in afterTextChanged.
        System.out.println("onTextChanged 被执行---->s="+s+"----start="+start+"----before="+before+"----count"+count);


    }

    @Override
    public void afterTextChanged(Editable s) {

        // Runs for whichever of the four fields changed; handleBText rereads all four, so the
        // Editable argument is not needed.
        handleBText();

        System.out.println("afterTextChanged 被执行---->"+s);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        System.out.println("beforeTextChanged 被执行----> s="+s+"----start="+start+"----after="+after+"----count"+count);
    }

    /**
     * 根据输入计算分红送股后的股数、成本价和分红金额
     *
     * shareNewNumberDataFenTextView  送股后股数
     * shareNewPriceDataFenTextView   送股后成本价
     * shareFenTotalAmtDataTextView   分红金额
     *
     */
    public void handleBText() {
        // 输入框的内容部分（基础数据）：
        //      编辑表格所获得的文本数据
        String numberText = shareNumberFenEditText.getText().toString();
        String priceText = shareBuyInPriceFenEditText.getText().toString();
        String cashText = shareFenCashEditText.getText().toString();
        String shareText = shareFenShareEditText.getText().toString();

        // Clear Button 按钮的状态
        BQuantityClearButton.setVisibility(numberText.length()>0 ? View.VISIBLE : View.INVISIBLE);
        BCostClearButton.setVisibility(priceText.length()>0 ? View.VISIBLE : View.INVISIBLE);
        BbonusClearButton.setVisibility(cashText.length()>0 ? View.VISIBLE : View.INVISIBLE);
        BmoreShareClearButton.setVisibility(shareText.length()>0 ? View.VISIBLE : View.INVISIBLE);

        // 提示内容部分：
        //       设置空表格测量的 提示文本
        if( numberText.length()==0 || priceText.length()==0 ||
                cashText.length()==0  ||  shareText.length()==0){
            // Any empty input resets all three results. The calculation below is then skipped
            // because it requires all four inputs and fees to be non-empty.
            shareNewNumberDataFenTextView.setText("  "+EMPTY_TEXT);
            shareNewPriceDataFenTextView.setText("  "+EMPTY_TEXT);
            shareFenTotalAmtDataTextView.setText("  "+EMPTY_TEXT);
        }
        // 运算内容部分：
        //       获得收费比例，
        //       计算分红后的股数，成本价
        //       计算分红金额
        if(numberText!= null && priceText!=null && cashText!=null
                && fees!=null && shareText != null
                && !numberText.equals("") && !priceText.equals("")
                && !shareText.equals("") && !fees.equals("")
                && !cashText.equals("")
                ){

            int number;
            float price, fen, share;
            try {
                number = Integer.parseInt(numberText);
                price = Float.parseFloat(priceText);
                fen = Float.parseFloat(cashText);
                share = Float.parseFloat(shareText);
            } catch (NumberFormatException e) {
                // A lone "." or sign, or a share count that is not a whole number within int
                // range, computes nothing.
                shareNewNumberDataFenTextView.setText("  "+EMPTY_TEXT);
                shareNewPriceDataFenTextView.setText("  "+EMPTY_TEXT);
                shareFenTotalAmtDataTextView.setText("  "+EMPTY_TEXT);
                return;
            }

            // Example: 1000 shares at 10, cash 2 and bonus 3 per 10, fees 0.00025. cash =
            // 1000*2/10 = 200, and 200*0.00025 = 0.05 is below 5, so fare = 5. fening = 300 and
            // sNumber = 1300. sPrice = (10000 - 200 + 5)/1300 ≈ 7.54, and the cash shows as
            // 200.00.
            float cash = number * fen/10;
            // The fee is cash times the parsed rate, with 5 as the floor.
            double fare = cash * Float.parseFloat(fees) > 5 ? cash * Float.parseFloat(fees): 5 ;
            float fening = share * number/10;
            // The cast drops any fraction of the new count: 15 shares with 3 per 10 gives 19.5,
            // shown as 19. sPrice still divides by the unrounded 19.5.
            int sNumber = (int) (number + fening);
            // The buy-in cost (count × price), less the cash received plus the fee, spread over
            // the shares held afterwards.
            double sPrice = (number * price - cash + fare) / (number + fening);
            //填入测算结果
            shareNewNumberDataFenTextView.setText(String.valueOf(sNumber));
            shareNewPriceDataFenTextView.setText(String.format("%.2f", sPrice));
            shareFenTotalAmtDataTextView.setText(String.format("%.2f", cash));
        }

    }

    /**
     *  保存费用设置所用的键
     */
    public static final String LATEST_QUERY_TEXT_SEV_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_service_fee_to_number";
    public static final String LATEST_QUERY_TEXT_TAX_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_tax_fee_to_number";
    public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_ac_change_fee_to_number";
    public static final String LATEST_QUERY_TEXT_CONNECT_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_connect_fee_to_number";

    /**
     * 将当前费用设置保存到 SharedPreferences，
     * 下次进来可以直接读取
     */
    private void saveLatestQueryText(){
        // sharedPreferences
        SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Each value gets its own edit() and apply(), which queues the write. All four keys are
        // written every time, so the next onCreateView finds the full set it requires. Doubles are
        // stored via String.valueOf.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, fees);
        editor.apply();
        editor = sharedPreferences.edit();
        editor.putString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, String.valueOf(taxFee));
        editor.apply();
        editor = sharedPreferences.edit();
        editor.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, String.valueOf(acChngFee));
        editor.apply();
        editor = sharedPreferences.edit();
        editor.putString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, String.valueOf(cnntFee));
        editor.apply();
    }

    @Override
    public void onDestroy() {
        // Rates are saved once, when the fragment itself is destroyed, so the next instance's
        // onCreateView reads them back.
        saveLatestQueryText();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView. No event reaches handleBText after the
        // view is gone, and a recreated view registers again without registering twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnTouch(R.id.bonus_query_scrollView)
    boolean onScrollViewTouchEvent(View v, MotionEvent event) {
        ActivityUtils.hideKeyboard(_mActivity);
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls while the
        // keyboard is hidden.
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod(EditText et){
        // Hides the soft keyboard tied to et's window token; onCreateView calls this for all four
        // inputs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
