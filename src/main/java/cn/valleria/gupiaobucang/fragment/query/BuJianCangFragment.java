/*
 * Calculates the effect of adding to or reducing a stock holding in two switchable input panes,
 * rerunning handleText on every edit to show profit, new share count, average cost and cash moved.
 * Both panes share four fee settings (a commission with a floor of 5, a stamp tax on sales, a
 * transfer fee for one share type and a flat connection fee). onCreateView loads them from
 * activity preferences, fee events from EventBus replace them, and onDestroy writes them back. The
 * last completed trade amount per pane feeds deliverTransactDetail, which packs a detail record
 * into a bundle for a detail screen opened from the More dialog. Favourites are saved to a
 * BJCangQuery history and come back through a RequestQueryEvent that refills the matching pane,
 * and helper methods draw random integer lists into orderArray.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.model.entity.BJCangQuery;
import cn.valleria.gupiaobucang.model.entity.DeliverBJCangTransactDetailEvent;
import cn.valleria.gupiaobucang.model.event.RequestQueryEvent;
import cn.valleria.gupiaobucang.model.handler.BJCangQueryHistory;
import cn.valleria.kkcore.utils.ActivityUtils;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the TextWatcher of all eight input fields, so an edit to any of them reruns
 * handleText.
 */
public class BuJianCangFragment extends SupportFragment implements TextWatcher {
    public static final String EMPTY_TEXT = "--";
    private static final String AREA_NOT_EXIST = "不存在";
    private static final String NOTICE = "请点击'生成'按钮，创建随机数组";
    private Context context;

    /**
     * Add-pane (BC) inputs: shares held, cost per share, current price and shares to add. The JC
     * fields below are the reduce pane's counterparts, whose last field holds shares to sell.
     */
    @BindView(R.id.share_number_editText)
    EditText shareNumberEditText;
    @BindView(R.id.share_buyIn_price_editText)
    EditText shareBuyInPriceEditText;
    @BindView(R.id.share_currentprice_editText)
    EditText shareCurrentPriceEditText;
    @BindView(R.id.share_number_jc_editText)
    EditText shareNumberJCEditText;
    @BindView(R.id.share_buyIn_price_jc_editText)
    EditText shareBuyInPriceJCEditText;
    @BindView(R.id.share_currentprice_jc_editText)
    EditText shareCurrentPriceJCEditText;
    @BindView(R.id.share_decrease_number_jc_editText)
    EditText shareDecreaseNumberJCEditText;

    /**
     * Output views. handleText writes either a computed value or "  --" into each of them.
     */
    @BindView(R.id.share_profit_percentage_bc)
    TextView shareProfitPercentageTextView;
    @BindView(R.id.share_profit_percentage_jc)
    TextView shareProfitPercentageJCTextView;
    @BindView(R.id.new_funds_released_data_jc)
    TextView newFundsReleasedDataJCTextView;
    @BindView(R.id.share_new_number_data_jc)
    TextView shareNewNumberDataJCTextView;
    @BindView(R.id.share_new_price_data_jc)
    TextView shareNewPriceDataJCTextView;
    @BindView(R.id.share_increase_number_editText)
    EditText shareIncreaseNumberEditText;
    @BindView(R.id.new_funds_needed_data_bc)
    TextView newFundsNeededDataTextView;

    @BindView(R.id.share_new_number_data)
    TextView shareNewNumberDataTextView;
    @BindView(R.id.share_new_price_data)
    TextView shareNewPriceDataTextView;
    /**
     * Mode buttons. bjCheckCode1 shows bcView and bjCheckCode2 shows jcView, and the activated
     * state marks the current mode.
     */
    @BindView(R.id.bj_checkcode1)
    Button bjCheckCode1;
    @BindView(R.id.bj_checkcode2)
    Button bjCheckCode2;
    @BindView(R.id.bj_add_to_favourite)
    Button BJAddToFaviourite;
    @BindView(R.id.bj_more)
    Button BJMore;
    @BindView(R.id.bj_clear)
    Button BJClear;
    @BindView(R.id.bc_view)
    LinearLayout bcView;
    @BindView(R.id.jc_view)
    LinearLayout jcView;
    /**
     * Share-type toggles, one pair per pane. bcHuGu and jcHuGu select type "1", which adds the
     * transfer fee; bcShenGu and jcShenGu select type "2", which does not.
     */
    @BindView(R.id.bc_hu_gu)
    Button bcHuGu;
    @BindView(R.id.bc_shen_gu)
    Button bcShenGu;
    @BindView(R.id.jc_hu_gu)
    Button jcHuGu;
    @BindView(R.id.jc_shen_gu)
    Button jcShenGu;

    /**
     * Per-field clear buttons. Each empties one input, and handleText then shows or hides the
     * button by whether that input has text.
     */
    @BindView(R.id.bc_quantity_clear_button)
    ImageButton bcQuantityClearButton;
    @BindView(R.id.bc_cost_clear_button)
    ImageButton bcCostClearButton;
    @BindView(R.id.bc_current_price_clear_button)
    ImageButton bcCurrentPriceClearButton;
    @BindView(R.id.bc_new_quantity_clear_button)
    ImageButton bcNewQuantityClearButton;
    @BindView(R.id.jc_quantity_clear_button)
    ImageButton jcQuantityClearButton;
    @BindView(R.id.jc_cost_clear_button)
    ImageButton jcCostClearButton;
    @BindView(R.id.jc_current_price_clear_button)
    ImageButton jcCurrentPriceClearButton;
    @BindView(R.id.jc_new_quantity_clear_button)
    ImageButton jcNewQuantityClearButton;

    /**
     * History store that favourites are added to and that the favourites screen reads. A new one
     * is built on the host activity each time the view is created.
     */
    private BJCangQueryHistory queryHistory;
    /**
     * Last commission handleText computed for each pane: the rate times the trade amount, but at
     * least 5.
     */
    private float fee;
    private float feejc;
    /**
     * Gross amount (price times shares) of the last fully computed trade in each pane.
     * deliverTransactDetail builds its record from these and didClearClick zeroes them; incomplete
     * input leaves them at their previous value.
     */
    private float transactAmt;
    private float transactAmtJC;
    private int isCheckedValue;
    private int ZSWeiShuDecreaseValue = 6;
    private int ZSWeiShuIncreaseValue = 6;
    /**
     * Values from the latest random-generator call, in draw order. Each generator clears the list
     * before drawing.
     */
    private List<Integer> orderArray = new ArrayList<>();
    int ZSNumberEditTextToNumber = 1;
    private CharSequence temp;
    /**
     * Current mode: 1 for the add pane and 2 for the reduce pane. handleText, clearing,
     * favourites, sharing and the transaction detail all branch on it.
     */
    private Integer BJCheckCode = 1;
    /**
     * Share type per pane, "1" or "2". Only "1" is charged the transfer fee at rate acChngFee.
     */
    private String BCShareType = "1";
    private String JCShareType = "1";
    /**
     * Commission rate, kept as text and parsed with Float.parseFloat at each use. While it is
     * empty, handleText skips the cost and funds outputs.
     */
    private String fees = "";
    /**
     * Stamp tax rate. Only the reduce side charges it.
     */
    private double taxFee;
    /**
     * acChngFee is the transfer fee rate for share type "1". cnntFee is added as a flat amount in
     * deliverTransactDetail, not multiplied as a rate.
     */
    private double acChngFee;
    private double cnntFee;
    /**
     * Last parsed price and share count of each pane's trade. They keep their values after
     * handleText returns.
     */
    private float currentPrice = 0;
    private int increaseNumber = 0;
    private float currentPriceJC = 0;
    private int decreaseNumberJC = 0;

    /**
     * Keys under which the four fee settings are stored as strings in the activity's private
     * preferences.
     */
    public static final String LATEST_QUERY_TEXT_SEV_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_service_fee_to_number";
    public static final String LATEST_QUERY_TEXT_TAX_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_tax_fee_to_number";
    public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_ac_change_fee_to_number";
    public static final String LATEST_QUERY_TEXT_CONNECT_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_connect_fee_to_number";

    /**
     * Carries the detail record to the detail fragment. deliverTransactDetail overwrites the same
     * key each time, so the bundle holds only the latest record.
     */
    Bundle bundle = new Bundle();

    /**
     * Binds the views, sets the initial UI state, attaches the watcher, loads the fees and
     * registers with EventBus. Every other handler assumes this has already run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bu_jian_cang, container, false);
        ButterKnife.bind(this, view);

        this.queryHistory = new BJCangQueryHistory(this._mActivity);

        // A single drawable instance is shared by all eight clear buttons.
        IconicsDrawable clearButtonImage = new IconicsDrawable(getActivity(), GoogleMaterial.Icon.gmd_highlight_off).color(Color.LTGRAY).sizeDp(18);

        bcQuantityClearButton.setImageDrawable(clearButtonImage);
        bcCostClearButton.setImageDrawable(clearButtonImage);
        bcCurrentPriceClearButton.setImageDrawable(clearButtonImage);
        bcNewQuantityClearButton.setImageDrawable(clearButtonImage);

        jcQuantityClearButton.setImageDrawable(clearButtonImage);
        jcCostClearButton.setImageDrawable(clearButtonImage);
        jcCurrentPriceClearButton.setImageDrawable(clearButtonImage);
        jcNewQuantityClearButton.setImageDrawable(clearButtonImage);

        // Starts in the add pane with both panes on share type 1, matching the field defaults
        // BJCheckCode = 1 and "1" share types.
        bjCheckCode1.setActivated(true);
        bjCheckCode2.setActivated(false);
        bcView.setVisibility(View.VISIBLE);
        jcView.setVisibility(View.GONE);

        bcHuGu.setActivated(true);
        bcShenGu.setActivated(false);
        jcHuGu.setActivated(true);
        jcShenGu.setActivated(false);

        // Asks the input method to hide the keyboard for each add-pane field's window.
        hideInputMethod(shareNumberEditText);
        hideInputMethod(shareBuyInPriceEditText);
        hideInputMethod(shareCurrentPriceEditText);
        hideInputMethod(shareIncreaseNumberEditText);

        // Each field's watcher reaches afterTextChanged. Programmatic text changes therefore also
        // run handleText, which reads only the pane that BJCheckCode selects.
        shareNumberEditText.addTextChangedListener(this);
        shareBuyInPriceEditText.addTextChangedListener(this);
        shareCurrentPriceEditText.addTextChangedListener(this);
        shareIncreaseNumberEditText.addTextChangedListener(this);

        shareNumberJCEditText.addTextChangedListener(this);
        shareBuyInPriceJCEditText.addTextChangedListener(this);
        shareCurrentPriceJCEditText.addTextChangedListener(this);
        shareDecreaseNumberJCEditText.addTextChangedListener(this);

        // Clear buttons start GONE. handleText later switches the current pane's buttons between
        // VISIBLE and INVISIBLE, so after the first edit each button keeps its layout space even
        // while hidden.
        bcQuantityClearButton.setVisibility(View.GONE);
        bcCostClearButton.setVisibility(View.GONE);
        bcCurrentPriceClearButton.setVisibility(View.GONE);
        bcNewQuantityClearButton.setVisibility(View.GONE);

        jcQuantityClearButton.setVisibility(View.GONE);
        jcCostClearButton.setVisibility(View.GONE);
        jcCurrentPriceClearButton.setVisibility(View.GONE);
        jcNewQuantityClearButton.setVisibility(View.GONE);

        // Default rates: commission 0.00025 (as text), stamp tax 0.001, transfer fee 0.0002,
        // connection fee 0. Saved values replace all four together.
        this.fees = "0.00025";
        this.taxFee = 0.001;
        this.acChngFee = 0.0002;
        this.cnntFee = 0.0000;

        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        SharedPreferences sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Saved fees are loaded only when all four keys are present. Otherwise all four defaults
        // stay, and saveLatestQueryText writes them in onDestroy.
        if (sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != null && sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != null && sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null) != null && sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null) != null && sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != "" && sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != "" && sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null) != "" && sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null) != "") {
            this.fees = sharedPreferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null);
            // The three rates are parsed as float and widened to double, while the commission
            // stays as the stored string.
            this.taxFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null));
            this.acChngFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null));
            this.cnntFee = Float.parseFloat(sharedPreferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null));
        }


        return view;
    }

    /**
     * Required by TextWatcher. This method and onTextChanged do nothing; all the work waits for
     * afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit to a watched field, including setText calls from the clear buttons,
     * didClearClick and setBJText, so the outputs track the inputs.
     */
    @Override
    public void afterTextChanged(Editable s) {
        handleText();
        System.out.println("afterTextChanged 被执行---->s=" + s);
        temp = s;
    }

    /**
     * Recomputes the visible pane from its four inputs. Profit needs the first three; the new
     * count, cost and funds also need the fourth. Missing pieces reset their outputs to "  --".
     * Quantities are parsed as int and prices as float. A lone "." in the first three is rejected
     * before parsing; a quantity that is not a whole number within int range shows "  --".
     */
    public void handleText() {
        // Only the pane selected by BJCheckCode is read and updated. The other pane keeps its last
        // outputs.
        if (BJCheckCode == 1) {
            String BCLine1s = shareNumberEditText.getText().toString();
            String BCLine2s = shareBuyInPriceEditText.getText().toString();
            String BCLine3s = shareCurrentPriceEditText.getText().toString();
            String BCLine4s = shareIncreaseNumberEditText.getText().toString();

            // A clear button is shown while its field has text.
            bcQuantityClearButton.setVisibility(BCLine1s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            bcCostClearButton.setVisibility(BCLine2s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            bcCurrentPriceClearButton.setVisibility(BCLine3s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            bcNewQuantityClearButton.setVisibility(BCLine4s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            // Resets first whenever a needed input is empty, so emptying a field drops the results
            // that depended on it. Profit depends on three inputs; count, cost and funds depend on
            // four.
            if (BCLine1s != null && BCLine2s != null && BCLine3s != null) {
                if (BCLine1s.length() == 0 || BCLine2s.length() == 0 || BCLine3s.length() == 0) {
                    shareProfitPercentageTextView.setText("  --");
                }
            }
            if (BCLine1s != null && BCLine2s != null && BCLine3s != null && BCLine4s != null) {
                if (BCLine1s.length() == 0 || BCLine2s.length() == 0 || BCLine3s.length() == 0 || BCLine4s.length() == 0) {
                    shareNewNumberDataTextView.setText("  --");
                    shareNewPriceDataTextView.setText("  --");
                    newFundsNeededDataTextView.setText("  --");
                }
            }

            if (BCLine1s != null && BCLine2s != null && BCLine3s != null) {
                if (!BCLine1s.equals("") && !BCLine2s.equals("") && !BCLine3s.equals("") && !BCLine1s.equals(".") && !BCLine2s.equals(".") && !BCLine3s.equals(".")) {
                    // Input that IsNumeric.isNumeric rejects leaves the outputs as they were.
                    if (IsNumeric.isNumeric(BCLine1s) && IsNumeric.isNumeric(BCLine2s) && IsNumeric.isNumeric(BCLine3s)) {
                        int BCLine1Int;
                        try {
                            BCLine1Int = Integer.parseInt(BCLine1s);
                        } catch (NumberFormatException e) {
                            // A share count past int range computes nothing.
                            shareProfitPercentageTextView.setText("  --");
                            shareNewNumberDataTextView.setText("  --");
                            shareNewPriceDataTextView.setText("  --");
                            newFundsNeededDataTextView.setText("  --");
                            return;
                        }
                        float BCLine2Float = Float.parseFloat(BCLine2s);
                        currentPrice = Float.parseFloat(BCLine3s);
                        System.out.println("当前价格 currentPrice = Float.parseFloat(BCLine3s)" + BCLine3s);
                        // Gain or loss against cost as a fraction; the percent pattern multiplies
                        // by 100. Cost 12 and price 10 give (10 - 12) / 12 = -0.1667, shown as
                        // -16.67%.
                        float BCLine5Float = (currentPrice - BCLine2Float) / BCLine2Float;
                        String BCLine5s = new DecimalFormat("0.00%").format(BCLine5Float);

                        shareProfitPercentageTextView.setText(BCLine5s);
                        System.out.println( BCLine5s);

                        // Without a usable fourth input, only the profit is updated.
                        if (BCLine4s != null && !BCLine4s.equals("") && IsNumeric.isNumeric(BCLine4s)) {
                            try {
                                increaseNumber = Integer.parseInt(BCLine4s);
                            } catch (NumberFormatException e) {
                                shareNewNumberDataTextView.setText("  --");
                                shareNewPriceDataTextView.setText("  --");
                                newFundsNeededDataTextView.setText("  --");
                                return;
                            }
                            // New holding is the old count plus the added shares: 1000 + 400 =
                            // 1400.
                            int number = BCLine1Int + increaseNumber;
                            shareNewNumberDataTextView.setText(String.valueOf(number));

                            // Cost and funds need a commission rate. An empty fees string skips
                            // both.
                            if (fees != null && fees.length() > 0) {
                                // Commission is the rate times the trade amount, but never below
                                // 5. Buying 400 at 10 gives 4000 × 0.00025 = 1, so fee becomes 5.
                                fee = currentPrice * increaseNumber * Float.parseFloat(fees) >= 5 ? currentPrice * increaseNumber * Float.parseFloat(fees) : 5;
                                double transferFee = 0;
                                // Only share type "1" pays the transfer fee: 4000 × 0.0002 = 0.8.
                                // Stamp tax and cnntFee are not part of the buy cost here.
                                if (BCShareType.equals("1")) {
                                    transferFee = currentPrice * increaseNumber * acChngFee;
                                }

                                // Average cost after buying is old cost plus new purchase plus
                                // charges, over the new count. Holding 1000 at 12 and buying 400
                                // at 10 gives (12000 + 4000 + 5 + 0.8) / 1400 = 11.43.
                                double price = ((BCLine1Int * BCLine2Float) + currentPrice * increaseNumber + fee + transferFee) / number;
                                shareNewPriceDataTextView.setText(String.format("%.2f", price));
                                System.out.println(price);

                                // Funds needed is the bare purchase amount without charges: 400 ×
                                // 10 = 4000.00.
                                double fundsNeeded = (currentPrice * increaseNumber);
                                newFundsNeededDataTextView.setText(String.format("%.2f", fundsNeeded));

                                // Kept for deliverTransactDetail, which recomputes the charges
                                // from this amount.
                                transactAmt = (currentPrice * increaseNumber);
                                System.out.println("补仓手续费：" + String.valueOf(fee));
                            }
                        }
                    }
                }
            }
        } else {
            // The reduce pane mirrors the add pane's steps on its own four fields.
            String JCLine1s = shareNumberJCEditText.getText().toString();
            String JCLine2s = shareBuyInPriceJCEditText.getText().toString();
            String JCLine3s = shareCurrentPriceJCEditText.getText().toString();
            String JCLine4s = shareDecreaseNumberJCEditText.getText().toString();

            jcQuantityClearButton.setVisibility(JCLine1s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            jcCostClearButton.setVisibility(JCLine2s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            jcCurrentPriceClearButton.setVisibility(JCLine3s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            jcNewQuantityClearButton.setVisibility(JCLine4s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            if (JCLine1s != null && JCLine2s != null && JCLine3s != null) {
                if (JCLine1s.length() == 0 || JCLine2s.length() == 0 || JCLine3s.length() == 0) {
                    shareProfitPercentageJCTextView.setText("  --");
                }
            }
            if (JCLine1s != null && JCLine2s != null && JCLine3s != null && JCLine4s != null) {
                if (JCLine1s.length() == 0 || JCLine2s.length() == 0 || JCLine3s.length() == 0 || JCLine4s.length() == 0) {
                    shareNewNumberDataJCTextView.setText("  --");
                    shareNewPriceDataJCTextView.setText("  --");
                    newFundsReleasedDataJCTextView.setText("  --");
                }
            }

            if (JCLine1s != null && JCLine2s != null && JCLine3s != null) {
                if (!JCLine1s.equals("") && !JCLine2s.equals("") && !JCLine3s.equals("") && !JCLine1s.equals(".") && !JCLine2s.equals(".") && !JCLine3s.equals(".")) {
                    if (IsNumeric.isNumeric(JCLine1s) && IsNumeric.isNumeric(JCLine2s) && IsNumeric.isNumeric(JCLine3s)) {
                        int JCLine1Int;
                        try {
                            JCLine1Int = Integer.parseInt(JCLine1s);
                        } catch (NumberFormatException e) {
                            // A share count past int range computes nothing.
                            shareProfitPercentageJCTextView.setText("  --");
                            shareNewNumberDataJCTextView.setText("  --");
                            shareNewPriceDataJCTextView.setText("  --");
                            newFundsReleasedDataJCTextView.setText("  --");
                            return;
                        }
                        float JCLine2Float = Float.parseFloat(JCLine2s);
                        currentPriceJC = Float.parseFloat(JCLine3s);
                        // Same profit formula as the add pane, applied to the reduce pane's cost
                        // and price.
                        float JCLine5Float = (currentPriceJC - JCLine2Float) / JCLine2Float;
                        String JCLine5s = new DecimalFormat("0.00%").format(JCLine5Float);

                        shareProfitPercentageJCTextView.setText(JCLine5s);
                        System.out.println( JCLine5s);

                        // Without a usable count of shares to sell, only the profit is updated.
                        if (JCLine4s != null && !JCLine4s.equals("") && IsNumeric.isNumeric(JCLine4s)) {
                            try {
                                decreaseNumberJC = Integer.parseInt(JCLine4s);
                            } catch (NumberFormatException e) {
                                shareNewNumberDataJCTextView.setText("  --");
                                shareNewPriceDataJCTextView.setText("  --");
                                newFundsReleasedDataJCTextView.setText("  --");
                                return;
                            }
                            // Remaining shares are the held count minus the shares sold: 1000 -
                            // 400 = 600.
                            int numberjc = JCLine1Int - decreaseNumberJC;
                            shareNewNumberDataJCTextView.setText(String.valueOf(numberjc));

                            if (fees != null && fees.length() > 0) {
                                // Same commission with a floor of 5 as for buying, applied to the
                                // sale amount.
                                feejc = currentPriceJC * decreaseNumberJC * Float.parseFloat(fees) >= 5 ? currentPriceJC * decreaseNumberJC * Float.parseFloat(fees) : 5;
                                // Stamp tax applies only on this side, to the sale amount: 4000 ×
                                // 0.001 = 4.
                                double tax = currentPriceJC * decreaseNumberJC * taxFee;
                                double transferFee = 0;
                                if (JCShareType.equals("1")) {
                                    transferFee = currentPriceJC * decreaseNumberJC * acChngFee;
                                }

                                // Cost left per remaining share: old cost minus sale proceeds plus
                                // every selling charge, over the shares left. Holding 1000 at 12
                                // and selling 400 at 10: (12000 - 4000 + 5 + 4 + 0.8) / 600 =
                                // 13.35. When all shares are sold, numberjc is 0 and no cost is
                                // left to show.
                                double pricejc = (JCLine1Int * JCLine2Float - currentPriceJC * decreaseNumberJC + feejc + tax + transferFee) / numberjc;
                                shareNewPriceDataJCTextView.setText(numberjc == 0 ? "  --" : String.format("%.2f", pricejc));
                                System.out.println(pricejc);

                                // Funds released is the gross sale amount with no charges
                                // deducted: 400 × 10 = 4000.00. The net figure appears only in
                                // deliverTransactDetail.
                                double fundsReleased = (currentPriceJC * decreaseNumberJC);
                                newFundsReleasedDataJCTextView.setText(String.format("%.2f", fundsReleased));

                                // Kept for deliverTransactDetail, which recomputes the sale
                                // charges from it.
                                transactAmtJC = (currentPriceJC * decreaseNumberJC);
                                System.out.println("减仓手续费：" + String.valueOf(feejc));

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each share-type handler flips its pair's activated state, stores the type and recomputes, so
     * a change in transfer fee shows at once.
     */
    @OnClick(R.id.bc_hu_gu)
    void didBCShareType() {
        bcHuGu.setActivated(true);
        bcShenGu.setActivated(false);
        BCShareType = "1";
        handleText();
    }

    @OnClick(R.id.bc_shen_gu)
    void didBCShareType2() {
        bcHuGu.setActivated(false);
        bcShenGu.setActivated(true);
        BCShareType = "2";
        handleText();
    }

    @OnClick(R.id.jc_hu_gu)
    void didJCShareType() {
        jcHuGu.setActivated(true);
        jcShenGu.setActivated(false);
        JCShareType = "1";
        handleText();
    }

    @OnClick(R.id.jc_shen_gu)
    void didJCShareType2() {
        jcHuGu.setActivated(false);
        jcShenGu.setActivated(true);
        JCShareType = "2";
        handleText();
    }

    /**
     * Mode switches only swap the visible pane and BJCheckCode. Nothing is recomputed, and each
     * pane keeps its own inputs and outputs.
     */
    @OnClick(R.id.bj_checkcode1)
    void didBJCheckCodeSwitch() {
        bcView.setVisibility(View.VISIBLE);
        jcView.setVisibility(View.GONE);
        bjCheckCode1.setActivated(true);
        bjCheckCode2.setActivated(false);
        BJCheckCode = 1;
    }

    @OnClick(R.id.bj_checkcode2)
    void didBJCheckCodeSwitch2() {
        bcView.setVisibility(View.GONE);
        jcView.setVisibility(View.VISIBLE);
        bjCheckCode1.setActivated(false);
        bjCheckCode2.setActivated(true);
        BJCheckCode = 2;
    }

    /**
     * Emptying each field fires afterTextChanged and handleText. The outputs are then set to "
     * --" directly, and the zeroed amount makes deliverTransactDetail store a record of zeros.
     */
    @OnClick(R.id.bj_clear)
    void didClearClick() {
        if (BJCheckCode == 1) {
            shareNumberEditText.setText("");
            shareBuyInPriceEditText.setText("");
            shareCurrentPriceEditText.setText("");
            shareIncreaseNumberEditText.setText("");
            shareProfitPercentageTextView.setText("  --");
            shareNewNumberDataTextView.setText("  --");
            shareNewPriceDataTextView.setText("  --");
            newFundsNeededDataTextView.setText("  --");
            transactAmt = 0;
            deliverTransactDetail();
        } else {
            shareNumberJCEditText.setText("");
            shareBuyInPriceJCEditText.setText("");
            shareCurrentPriceJCEditText.setText("");
            shareDecreaseNumberJCEditText.setText("");
            shareProfitPercentageJCTextView.setText("  --");
            shareNewNumberDataJCTextView.setText("  --");
            shareNewPriceDataJCTextView.setText("  --");
            newFundsReleasedDataJCTextView.setText("  --");
            transactAmtJC = 0;
            deliverTransactDetail();
        }
    }

    /**
     * Saves a snapshot of the current pane, inputs and displayed outputs alike, as a BJCangQuery
     * in the history. setBJText later compares the first argument, the category text, to pick the
     * pane.
     */
    @OnClick(R.id.bj_add_to_favourite)
    void didAddToFavouriteClick() {
        String categoryText4S = "";
        String textLineS0 = "";
        String textLineS1 = "";
        String textLineS2 = "";
        String textLineS3 = "";
        String textLineS4 = "";
        String textLineS5 = "";
        String textLineS6 = "";
        String textLineS7 = "";
        String textLineS8 = "";
        String textLineS9 = "";
        String textLineS10 = "";
        String textLineS11 = "";

        if (BJCheckCode == 1) {
            categoryText4S = "补仓";
            textLineS0 = shareNumberEditText.getText().toString();
            textLineS1 = shareBuyInPriceEditText.getText().toString();
            textLineS2 = shareCurrentPriceEditText.getText().toString();
            // The share type is saved as a label, and setBJText turns it back into "1" or "2".
            textLineS3 = BCShareType.equals("1") ? "沪股" : "深股";
            textLineS4 = shareProfitPercentageTextView.getText().toString();
            textLineS5 = shareIncreaseNumberEditText.getText().toString();
            textLineS6 = shareNewNumberDataTextView.getText().toString();
            textLineS7 = shareNewPriceDataTextView.getText().toString();
            textLineS8 = newFundsNeededDataTextView.getText().toString();
            // Fixed labels stored with the record to caption the three result values.
            textLineS9 = "补仓股数";
            textLineS10 = "股数增至";
            textLineS11 = "所需资金";
        } else {
            categoryText4S = "减仓";
            textLineS0 = shareNumberJCEditText.getText().toString();
            textLineS1 = shareBuyInPriceJCEditText.getText().toString();
            textLineS2 = shareCurrentPriceJCEditText.getText().toString();
            textLineS3 = JCShareType.equals("1") ? "沪股" : "深股";
            textLineS4 = shareProfitPercentageJCTextView.getText().toString();
            textLineS5 = shareDecreaseNumberJCEditText.getText().toString();
            textLineS6 = shareNewNumberDataJCTextView.getText().toString();
            textLineS7 = shareNewPriceDataJCTextView.getText().toString();
            textLineS8 = newFundsReleasedDataJCTextView.getText().toString();
            textLineS9 = "减仓股数";
            textLineS10 = "股数减至";
            textLineS11 = "释放资金";
        }

        // The category, share type and three labels are always set, so the check comes down to the
        // four inputs and four displayed outputs being non-empty.
        if (textLineS0 != null && textLineS0.length() > 0 && textLineS1 != null && textLineS1.length() > 0 && textLineS2 != null && textLineS2.length() > 0 && textLineS3.length() > 0 && textLineS4 != null && textLineS4.length() > 0 && textLineS5 != null && textLineS5.length() > 0 && textLineS6 != null && textLineS6.length() > 0 && textLineS7 != null && textLineS7.length() > 0 && textLineS8 != null && textLineS8.length() > 0 && textLineS9.length() > 0 && textLineS10.length() > 0 && textLineS11.length() > 0) {
            queryHistory.addHistoryQuery(
                    new BJCangQuery(
                            categoryText4S, textLineS0, textLineS1, textLineS2, textLineS3, textLineS4,
                            textLineS5, textLineS6, textLineS7, textLineS8, textLineS9, textLineS10,
                            textLineS11));

        }
        Toast.makeText(getActivity(), "加入收藏夹成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * setText(null) leaves the field empty and fires the watcher, so results that need this input
     * reset and the button turns INVISIBLE. The click is also logged for analytics.
     */
    @OnClick(R.id.bc_quantity_clear_button)
    void didClearButtonClickedBCQuantity() {
        shareNumberEditText.setText(null);
        logButtonEvent("BC share number Clear");
    }

    @OnClick(R.id.bc_cost_clear_button)
    void didClearButtonClickedBCCost() {
        shareBuyInPriceEditText.setText(null);
        logButtonEvent("BC share buy in price Clear");
    }

    @OnClick(R.id.bc_current_price_clear_button)
    void didClearButtonClickedBCCurrentPrice() {
        shareCurrentPriceEditText.setText(null);
        logButtonEvent("BC share current price Clear");
    }

    @OnClick(R.id.bc_new_quantity_clear_button)
    void didClearButtonClickedBCNewQuantity() {
        shareIncreaseNumberEditText.setText(null);
        logButtonEvent("BC share increase number Clear");
    }

    @OnClick(R.id.jc_quantity_clear_button)
    void didClearButtonClickedJCQuantity() {
        shareNumberJCEditText.setText(null);
        logButtonEvent("JC share number Clear");
    }

    @OnClick(R.id.jc_cost_clear_button)
    void didClearButtonClickedJCCost() {
        shareBuyInPriceJCEditText.setText(null);
        logButtonEvent("JC share buy in price Clear");
    }

    @OnClick(R.id.jc_current_price_clear_button)
    void didClearButtonClickedJCCurrentPrice() {
        shareCurrentPriceJCEditText.setText(null);
        logButtonEvent("JC share current price Clear");
    }

    @OnClick(R.id.jc_new_quantity_clear_button)
    void didClearButtonClickedJCNewQuantity() {
        shareDecreaseNumberJCEditText.setText(null);
        logButtonEvent("JC share decrease number Clear");
    }

    /**
     * Opens a list dialog of the four entries from listData. The which index in the switch follows
     * that list's order, so the two must change together.
     */
    @OnClick(R.id.bj_more)
    void didMoreClick() {
        MoreListItemAdapter moreAdapter = new MoreListItemAdapter(getActivity(), listData());
        AlertDialog.Builder selectCategories = new AlertDialog.Builder(getActivity());

        selectCategories.setAdapter(
                moreAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Screens are started through the parent fragment, which must be a
                                // SupportFragment.
                                TransactionFeeSetting transactionFeeFragment = new TransactionFeeSetting();
                                ((SupportFragment) getParentFragment()).start(transactionFeeFragment);
                                break;
                            case 1:
                                // Refreshes the bundle before attaching it, so the detail screen
                                // gets the current pane's latest trade.
                                deliverTransactDetail();
                                BuJianCangTransactDetail transactDetailFragment = new BuJianCangTransactDetail();
                                transactDetailFragment.setArguments(bundle);
                                ((SupportFragment) getParentFragment()).start(transactDetailFragment);
                                System.out.println("deliver transaction detail success");
                                break;
                            case 2:
                                doShare();
                                break;
                            case 3:
                                QueryBJCangHistoryFragment queryIDHistoryFragment = new QueryBJCangHistoryFragment();
                                // The favourites screen receives the same history object that this
                                // fragment adds to.
                                queryIDHistoryFragment.setQueryHistory(queryHistory);
                                ((SupportFragment) getParentFragment()).start(queryIDHistoryFragment);
                                logButtonEvent("History");
                                break;
                        }
                    }
                });
        selectCategories.create();
        selectCategories.show();
    }

    /**
     * Menu entries in dialog order: fee settings, transaction detail, share and favourites.
     */
    public List<MoreListItemAdapter.DataHolder> listData() {
        List<MoreListItemAdapter.DataHolder> dataList = new ArrayList<>();
        MoreListItemAdapter.DataHolder transactionFeeSetting = new MoreListItemAdapter.DataHolder("参数设置", R.drawable.setting1);
        MoreListItemAdapter.DataHolder transactionFeeDetail = new MoreListItemAdapter.DataHolder("交易详情", R.drawable.detail1);
        MoreListItemAdapter.DataHolder shareThisQuery = new MoreListItemAdapter.DataHolder("分享本次随机数", R.drawable.share_black1);
        MoreListItemAdapter.DataHolder history = new MoreListItemAdapter.DataHolder("我的收藏", R.drawable.faviourite1);

        dataList.add(transactionFeeSetting);
        dataList.add(transactionFeeDetail);
        dataList.add(shareThisQuery);
        dataList.add(history);
        return dataList;
    }

    public void ascendingOrder() {
    }

    public void descendingOrder() {
    }

    /**
     * Draws createNumber distinct values from rand into orderArray and appends them to the buffer
     * as "a, b, c". The limit matches rand's pool: 10 values when maxLength is 10, otherwise
     * (maxLength / 10) × 9, so 100 allows 90; asking for more only shows a toast. A duplicate draw
     * undoes the step with i-- and tries again, so asking for the whole pool keeps drawing until
     * every value has appeared.
     */
    public void repeatedStringNotAllowed(StringBuffer randomStringBuffer, int createNumber, int maxLength, Random random) {
        int randomNumber;
        int checkRepeat = 0;
        Set<Integer> set = new HashSet<>();
        orderArray.clear();
        if (createNumber > (maxLength != 10 ? (maxLength / 10) * 9 : 10)) {
            Toast.makeText(getActivity(), "数量超出实际总数量", Toast.LENGTH_SHORT).show();
        } else {
            randomNumber = rand(maxLength, random, checkRepeat);

            set.add(randomNumber);
            orderArray.add(randomNumber);
            randomStringBuffer.append("" + randomNumber);

            for (int i = 1; i < createNumber; i++) {
                randomNumber = rand(maxLength, random, randomNumber);
                if (!set.contains(randomNumber)) {
                    set.add(randomNumber);
                    orderArray.add(randomNumber);
                    randomStringBuffer.append(", " + randomNumber);
                } else {
                    i--;
                }
            }
        }
    }

    /**
     * Works like repeatedStringNotAllowed over minLength..maxLength inclusive, a pool of maxLength
     * - minLength + 1 values. Min 5 and max 9 allow up to 5 distinct numbers; duplicates are
     * redrawn the same way.
     */
    public void repeatedStringNotAllowedForRange(StringBuffer randomStringBuffer, int createNumber, int maxLength, int minLength, Random random) {
        int randomNumber;
        int checkRepeat = 0;
        Set<Integer> set = new HashSet<>();
        orderArray.clear();

        if (createNumber > (maxLength - minLength + 1) && minLength <= maxLength) {
            Toast.makeText(getActivity(), "数量超出实际总数量", Toast.LENGTH_SHORT).show();
        } else {
            randomNumber = randForRange(maxLength, minLength, random, checkRepeat);

            set.add(randomNumber);
            orderArray.add(randomNumber);
            randomStringBuffer.append("" + randomNumber);

            for (int i = 1; i < createNumber; i++) {
                randomNumber = randForRange(maxLength, minLength, random, randomNumber);
                if (!set.contains(randomNumber)) {
                    set.add(randomNumber);
                    orderArray.add(randomNumber);
                    randomStringBuffer.append(", " + randomNumber);
                } else {
                    i--;
                }
            }
        }
    }

    /**
     * Draws createNumber values from rand with repeats allowed. The first value is appended bare
     * and later ones after ", ", and orderArray receives each in draw order. A createNumber of
     * zero or less adds nothing.
     */
    public void repeatedStringAllowed(StringBuffer randomStringBuffer, int createNumber, int maxLength, Random random) {
        int randomNumber = 0;

        orderArray.clear();
        for (int i = 0; i < createNumber; i++) {
            if (i == 0) {
                randomNumber = rand(maxLength, random, randomNumber);
                orderArray.add(randomNumber);
                randomStringBuffer.append("" + randomNumber);
                System.out.println(i + ":random.nextInt()=" + randomNumber);
            }
            if (i >= 1) {
                randomNumber = rand(maxLength, random, randomNumber);
                orderArray.add(randomNumber);
                randomStringBuffer.append(", " + randomNumber);
                System.out.println(i + ":random.nextInt()=" + randomNumber);
            }
        }
    }

    /**
     * Works like repeatedStringAllowed, drawing each value from randForRange over
     * minLength..maxLength.
     */
    public void repeatedStringAllowedForRange(StringBuffer randomStringBuffer, int createNumber, int maxLength, int minLength, Random random) {
        int randomNumber = 0;

        orderArray.clear();
        for (int i = 0; i < createNumber; i++) {
            if (i == 0) {
                randomNumber = randForRange(maxLength, minLength, random, randomNumber);
                orderArray.add(randomNumber);
                randomStringBuffer.append("" + randomNumber);
                System.out.println(i + ":random.nextInt()=" + randomNumber);
            }
            if (i >= 1) {
                randomNumber = randForRange(maxLength, minLength, random, randomNumber);
                orderArray.add(randomNumber);
                randomStringBuffer.append(", " + randomNumber);
                System.out.println(i + ":random.nextInt()=" + randomNumber);
            }
        }
    }

    /**
     * Draws from a pool set by maxLength. A maxLength of exactly 10 gives 0..9; otherwise interval
     * = maxLength / 10 and the result is interval + nextInt(interval × 9), so 100 gives 10..99 and
     * 1000 gives 100..999. A maxLength below 10 makes interval 0, and Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    public int rand(int maxLength, Random random, int randomNumber) {
        int interval;

        if (maxLength == 10) {
            interval = maxLength;
            return random.nextInt(interval);
        } else {
            interval = maxLength / 10;
            return interval + random.nextInt(interval * 9);
        }
    }

    /**
     * Uniform over minLength..maxLength inclusive: min 5 and max 9 give 5 + nextInt(5), which is 5
     * to 9. When minLength exceeds maxLength the range is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public int randForRange(int maxLength, int minLength, Random random, int randomNumber) {
        int range = maxLength - minLength + 1;

        return minLength + random.nextInt(range);
    }

    /**
     * Delivered on the main thread, where setBJText's view updates must run. The thirteen contents
     * are passed in order as content0 to content12, following the argument order of the
     * BJCangQuery built in didAddToFavouriteClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestQueryEvent(RequestQueryEvent requestQueryEvent) {

        BJCangQuery query = requestQueryEvent.getQuery();
        if (query != null) {
            setBJText(query.getContent0(), query.getContent1(),
                    query.getContent2(), query.getContent3(), query.getContent4(),
                    query.getContent5(), query.getContent6(),
                    query.getContent7(), query.getContent8(), query.getContent9(),
                    query.getContent10(), query.getContent11(), query.getContent12());
        }
    }

    /**
     * Takes new fee settings, stores them through setFees and recomputes the current pane. The
     * values reach preferences only in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeliverFeesEvent(DeliverFeesDataEvent deliverFeesDataEvent) {

        if (deliverFeesDataEvent != null) {
            double fees = deliverFeesDataEvent.getFees();
            double taxFee = deliverFeesDataEvent.getTaxFee();
            double acChngFee = deliverFeesDataEvent.getAcChngFee();
            double cnntFee = deliverFeesDataEvent.getCnntFee();
            setFees(fees, taxFee, acChngFee, cnntFee);
            handleText();
        }
    }

    /**
     * Commission is kept as text, which handleText and deliverTransactDetail parse again.
     * String.valueOf(0.00025) gives "2.5E-4", which Float.parseFloat still reads.
     */
    public void setFees(double fees, double taxFee, double acChngFee, double cnntFee) {
        this.fees = String.valueOf(fees);
        this.taxFee = taxFee;
        this.acChngFee = acChngFee;
        this.cnntFee = cnntFee;
    }

    /**
     * Builds the transaction record for the current pane from transactAmt or transactAmtJC and the
     * fee rates, then stores it in bundle. All charges are recomputed here rather than taken from
     * handleText, and each amount reads "0" when the trade amount is 0, so a cleared pane shows no
     * minimum commission.
     */
    public void deliverTransactDetail() {

        String TransactQuantityS = "";
        String TransactPriceS = "";
        String TransactTypeS = "";
        String BCShareTypeS = "";
        String TransactAmtS = "";
        String BCFeeS = "";
        String TaxFeeS = "";
        String ACChangeTaxS = "";
        String ConnectFeeS = "";
        String CostS = "";
        String NewCostS = "";

        if (BJCheckCode == 1) {
            TransactTypeS = "买入股票";
        } else {
            TransactTypeS = "卖出股票";
        }
        if (TransactTypeS.equals("买入股票")) {
            TransactQuantityS = shareIncreaseNumberEditText.getText().toString();
            TransactPriceS = shareCurrentPriceEditText.getText().toString();
            BCShareTypeS = BCShareType.equals("1") ? "上海股" : "深圳股";
            TransactAmtS = String.valueOf(transactAmt);
            // Commission with the floor of 5, to two decimals: 4000 gives 5.00.
            BCFeeS = String.format("%.2f", (transactAmt) * Float.parseFloat(fees) >= 5 ? (transactAmt) * Float.parseFloat(fees) : 5);
            if (transactAmt == 0) {
                BCFeeS = "0";
            }
            if (BCShareType.equals("1")) {
                // 4000 × 0.0002 gives 0.80; share type 2 pays no transfer fee.
                ACChangeTaxS = String.format("%.2f", (transactAmt) * acChngFee);
            } else {
                ACChangeTaxS = "0";
            }
            if (transactAmt == 0) {
                CostS = "0";
            } else {
                // Total buy charges are commission + transfer + cnntFee as a flat amount: 5.00 +
                // 0.80 + 0 = 5.80. Parsing the formatted strings means the total adds the rounded
                // parts.
                CostS = String.format("%.2f", Float.parseFloat(BCFeeS) + Float.parseFloat(ACChangeTaxS) + cnntFee);
            }
            // No stamp tax is charged on buys.
            TaxFeeS = "0";

            if (transactAmt == 0) {
                ConnectFeeS = "0";
            } else {
                ConnectFeeS = String.valueOf(cnntFee);
            }

            if (transactAmt == 0) {
                NewCostS = "0";
            } else {
                // Total outlay is the trade amount plus charges: 4000 + 5.00 + 0.80 = 4005.80.
                NewCostS = String.format("%.2f", (transactAmt + Float.parseFloat(BCFeeS) + Float.parseFloat(ACChangeTaxS)) + cnntFee);
            }
        } else {
            TransactQuantityS = shareDecreaseNumberJCEditText.getText().toString();
            TransactPriceS = shareCurrentPriceJCEditText.getText().toString();
            BCShareTypeS = JCShareType.equals("1") ? "上海股" : "深圳股";
            TransactAmtS = String.valueOf(transactAmtJC);
            // Sale commission uses the same floor of 5 and zero rule as the buy side.
            BCFeeS = String.format("%.2f", (transactAmtJC) * Float.parseFloat(fees) >= 5 ? (transactAmtJC) * Float.parseFloat(fees) : 5);
            if (transactAmtJC == 0) {
                BCFeeS = "0";
            }
            if (JCShareType.equals("1")) {
                ACChangeTaxS = String.format("%.2f", (transactAmtJC) * acChngFee);
            } else {
                ACChangeTaxS = "0";
            }
            if (transactAmtJC == 0) {
                CostS = "0";
            } else {
                // Sale charges add stamp tax: 5.00 + 4000 × 0.001 + 0.80 = 9.80.
                CostS = String.format("%.2f", Float.parseFloat(BCFeeS) + (transactAmtJC) * taxFee + Float.parseFloat(ACChangeTaxS) + cnntFee);
            }
            TaxFeeS = String.format("%.2f", (transactAmtJC) * taxFee);

            if (transactAmtJC == 0) {
                ConnectFeeS = "0";
            } else {
                ConnectFeeS = String.valueOf(cnntFee);
            }
            if (transactAmtJC == 0) {
                NewCostS = "0";
            } else {
                // Net proceeds are the sale amount minus all charges: 4000 - 9.80 = 3990.20.
                NewCostS = String.format("%.2f", (transactAmtJC) - (Float.parseFloat(BCFeeS) + (transactAmtJC) * taxFee + Float.parseFloat(ACChangeTaxS) + cnntFee));
            }
        }

        // The second-to-last argument labels the total as spending in the add pane and as income
        // in the reduce pane.
        DeliverBJCangTransactDetailEvent deliverBJCangTransactDetailEvent = new DeliverBJCangTransactDetailEvent(
                TransactQuantityS, TransactPriceS, TransactTypeS, BCShareTypeS, TransactAmtS, CostS, BCFeeS,
                TaxFeeS, ACChangeTaxS, ConnectFeeS,
                BJCheckCode == 1 ? "总计支出" : "总计收入", NewCostS);

        // Overwrites any earlier record under the same key, so the next detail screen sees only
        // this one.
        bundle.putSerializable("deliver_transact_data", deliverBJCangTransactDetailEvent);
    }

    /**
     * Pairs with the register call in onCreateView, so a recreated view registers afresh.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Touching the scroll view hides the keyboard. Returning false leaves the touch for the scroll
     * view to handle.
     */
    @OnTouch(R.id.bj_cang_query_scrollView)
    boolean onScrollViewTouchEvent(View v, MotionEvent event) {
        ActivityUtils.hideKeyboard(_mActivity);
        return false;
    }

    /**
     * Asks the input method manager to hide the keyboard for the window this field belongs to.
     */
    public void hideInputMethod(EditText et) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Refills a pane from a saved record. The add-pane category text selects mode 1 and anything
     * else selects mode 2. The first three inputs are set before BJCheckCode changes, so their
     * watcher calls act on whichever pane was current. Setting the fourth input after the switch
     * recomputes with current fees, which replaces the saved profit written just before it. The
     * saved count, cost and funds written afterwards are what stay on screen.
     */
    public void setBJText(String categoryText4S, String textLineS0, String textLineS1,
                          String textLineS2, String textLineS3, String textLineS4,
                          String textLineS5, String textLineS6, String textLineS7,
                          String textLineS8, String textLineS9, String textLineS10,
                          String textLineS11) {
        if (categoryText4S.equals("补仓")) {
            shareNumberEditText.setText(textLineS0);
            shareBuyInPriceEditText.setText(textLineS1);
            shareCurrentPriceEditText.setText(textLineS2);
            bjCheckCode1.setActivated(true);
            bjCheckCode2.setActivated(false);
            bcView.setVisibility(View.VISIBLE);
            jcView.setVisibility(View.GONE);
            BJCheckCode = 1;
            // Any share-type text other than this label counts as type 2.
            if (textLineS3.equals("沪股")) {
                bcHuGu.setActivated(true);
                bcShenGu.setActivated(false);
                BCShareType = "1";
            } else {
                bcHuGu.setActivated(false);
                bcShenGu.setActivated(true);
                BCShareType = "2";
            }
            shareProfitPercentageTextView.setText(textLineS4);
            shareIncreaseNumberEditText.setText(textLineS5);
            shareNewNumberDataTextView.setText(textLineS6);
            shareNewPriceDataTextView.setText(textLineS7);
            newFundsNeededDataTextView.setText(textLineS8);
        } else {
            shareNumberJCEditText.setText(textLineS0);
            shareBuyInPriceJCEditText.setText(textLineS1);
            shareCurrentPriceJCEditText.setText(textLineS2);
            bjCheckCode1.setActivated(false);
            bjCheckCode2.setActivated(true);
            bcView.setVisibility(View.GONE);
            jcView.setVisibility(View.VISIBLE);
            BJCheckCode = 2;
            if (textLineS3.equals("沪股")) {
                jcHuGu.setActivated(true);
                jcShenGu.setActivated(false);
                JCShareType = "1";
            } else {
                jcHuGu.setActivated(false);
                jcShenGu.setActivated(true);
                JCShareType = "2";
            }
            shareProfitPercentageJCTextView.setText(textLineS4);
            shareDecreaseNumberJCEditText.setText(textLineS5);
            shareNewNumberDataJCTextView.setText(textLineS6);
            shareNewPriceDataJCTextView.setText(textLineS7);
            newFundsReleasedDataJCTextView.setText(textLineS8);
        }
        // Logs the restore as an analytics click.
        logButtonEvent("setBJText");
    }

    /**
     * When the fragment stops being visible, hides the keyboard for whichever view has focus.
     * Nothing happens if there is no activity or focused view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (getActivity() != null) {
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm =
                            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                }
            }
        }
    }

    /**
     * Builds a nine-line plain-text summary of the current pane: a heading, the four inputs, a
     * second heading and the three outputs, each line a label followed by the field's text. It
     * sends this through the system share chooser, using the app name as both subject and chooser
     * title.
     */
    public void doShare() {
        String textLineAll0 = "";
        String textLineAll1 = "";
        String textLineAll2 = "";
        String textLineAll3 = "";
        String textLineAll4 = "";
        String textLineAll5 = "";
        String textLineAll6 = "";
        String textLineAll7 = "";
        String textLineAll8 = "";

        StringBuilder shareBuilder = new StringBuilder();
        if (BJCheckCode == 1) {
            textLineAll0 = "当前仓位";
            textLineAll1 = "持仓股数: ";
            textLineAll2 = "持仓成本：";
            textLineAll3 = "补仓价格：";
            textLineAll4 = "补仓股数：";

            textLineAll5 = "补仓后持仓状况";
            textLineAll6 = "股数增至：";
            textLineAll7 = "最终成本：";
            textLineAll8 = "所需资金：";

            shareBuilder.append(textLineAll0).append("\n");
            shareBuilder.append(textLineAll1).append(shareNumberEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll2).append(shareBuyInPriceEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll3).append(shareCurrentPriceEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll4).append(shareIncreaseNumberEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll5).append("\n");
            shareBuilder.append(textLineAll6).append(shareNewNumberDataTextView.getText().toString()).append("\n");
            shareBuilder.append(textLineAll7).append(shareNewPriceDataTextView.getText().toString()).append("\n");
            shareBuilder.append(textLineAll8).append(newFundsNeededDataTextView.getText().toString()).append("\n");
        } else {
            textLineAll0 = "当前仓位";
            textLineAll1 = "持仓股数: ";
            textLineAll2 = "持仓成本：";
            textLineAll3 = "减仓价格：";
            textLineAll4 = "减仓股数：";

            textLineAll5 = "减仓后持仓状况";
            textLineAll6 = "股数减至：";
            textLineAll7 = "最终成本：";
            textLineAll8 = "释放资金：";

            shareBuilder.append(textLineAll0).append("\n");
            shareBuilder.append(textLineAll1).append(shareNumberJCEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll2).append(shareBuyInPriceJCEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll3).append(shareCurrentPriceJCEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll4).append(shareDecreaseNumberJCEditText.getText().toString()).append("\n");
            shareBuilder.append(textLineAll5).append("\n");
            shareBuilder.append(textLineAll6).append(shareNewNumberDataJCTextView.getText().toString()).append("\n");

            shareBuilder.append(textLineAll7).append(shareNewPriceDataJCTextView.getText().toString()).append("\n");
            shareBuilder.append(textLineAll8).append(newFundsReleasedDataJCTextView.getText().toString()).append("\n");
        }
        String shareBody = getResources().getString(R.string.app_name);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBuilder.toString());
        startActivity(Intent.createChooser(shareIntent, shareBody));
        logButtonEvent("Share");
    }

    /**
     * Writes the four fee settings as strings under the keys onCreateView reads. Each goes through
     * its own editor, and apply() saves without blocking the caller.
     */
    private void saveLatestQueryText() {
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);

        SharedPreferences.Editor editor_service_fee_to_number = prefs.edit();
        editor_service_fee_to_number.putString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, fees);
        editor_service_fee_to_number.apply();

        SharedPreferences.Editor editor_tax_fee_to_number = prefs.edit();
        editor_tax_fee_to_number.putString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, String.valueOf(taxFee));
        editor_tax_fee_to_number.apply();

        SharedPreferences.Editor editor_ac_change_fee_to_number = prefs.edit();
        editor_ac_change_fee_to_number.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, String.valueOf(acChngFee));
        editor_ac_change_fee_to_number.apply();

        SharedPreferences.Editor editor_connect_fee_to_number = prefs.edit();
        editor_connect_fee_to_number.putString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, String.valueOf(cnntFee));
        editor_connect_fee_to_number.apply();
    }

    /**
     * Fee changes made while the fragment lived persist only through this call.
     */
    @Override
    public void onDestroy() {
        saveLatestQueryText();
        super.onDestroy();
    }

    /**
     * Reports a click to Umeng analytics under one event ID, with the given name as the ClickName
     * value.
     */
    private void logButtonEvent(String event) {
        Map<String, String> map = new HashMap<>();
        map.put("ClickName", event);
        MobclickAgent.onEvent(getActivity(), "EventIdentityPageClick", map);
    }
}
