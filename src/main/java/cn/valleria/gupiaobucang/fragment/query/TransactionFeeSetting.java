/*
 * Lets the user set four trading fees: a commission rate, a stamp tax rate, a transfer fee rate
 * and a flat communication fee. Each fee is shown in its own list cell. Every fee is held twice,
 * as a display string and as a number, and the two must stay in step. onCreateView shows the
 * defaults, then overwrites both forms from the activity's SharedPreferences if all eight keys
 * exist. Tapping a cell opens an input dialog that changes only that fee's pair in memory. The
 * save button writes all eight values and posts the four numbers as a DeliverFeesDataEvent on the
 * default EventBus.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.kkcore.view.KKListViewCell;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransactionFeeSetting extends KKBaseFragment
{
    /**
     * The four cells are assigned by TransactionFeeSetting_ViewBinding when ButterKnife.bind runs.
     * They are null before that and after unbind.
     */
    @BindView(R.id.setting_service_fee)
    KKListViewCell stServiceFee;
    @BindView(R.id.setting_tax_fee)
    KKListViewCell stTaxFee;
    @BindView(R.id.setting_account_changed_fee)
    KKListViewCell stAcChangeFee;
    @BindView(R.id.setting_connection_fee)
    KKListViewCell stConnectFee;

    private Integer isCheckedValueFurther = 0;
    /**
     * Each display string pairs with the numeric field below it. A rate's number is its per-mille
     * value divided by 1000, so 0.25‰ is 0.00025, 1‰ is 0.001 and 0.2‰ is 0.0002. The
     * communication fee is a plain amount in yuan, so "0元" pairs with 0.
     */
    private String SvcFee = "0.25‰";
    private String TaxFee = "1‰";
    private String AcChangeFee = "0.2‰";
    private String ConnectFee = "0元";
    /**
     * Only these numbers are posted to other code, and the strings are only shown and stored. A
     * dialog that changes one form must change the other as well.
     */
    private double SvcFeetoN = 0.00025;
    private double TaxFeetoN = 0.001;
    private double AcChangeFeetoN = 0.0002;
    private double ConnectFeetoN = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_transact_setting, container, false);

        // Binding has to come before the cells below are touched and before their clicks can reach
        // the handlers.
        ButterKnife.bind(this, view);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("交易参数设置");

        // When the helper reports it for this activity, the window is set not to resize or pan
        // when the soft keyboard opens.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity))
        {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // The strings are reset to their defaults before restoring, so a re-created view that
        // finds no complete saved set shows the defaults rather than old in-memory text.
        SvcFee = "0.25‰"; TaxFee = "1‰"; AcChangeFee = "0.2‰"; ConnectFee = "0元";
        stServiceFee.getDetailTextView().setText(SvcFee);
        stTaxFee.getDetailTextView().setText(TaxFee);
        stAcChangeFee.getDetailTextView().setText(AcChangeFee);
        stConnectFee.getDetailTextView().setText(ConnectFee);

        // 仅当全部参数都已保存过时才恢复
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        // All eight keys are required, so the labels and their numbers are restored together or
        // not at all.
        if (preferences.getString(LATEST_QUERY_TEXT_SEV_FEE, null) != null && preferences.getString(LATEST_QUERY_TEXT_TAX_FEE, null) != null &&
            preferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE, null) != null && preferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE, null) != null &&
            preferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null) != null && preferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null) != null &&
            preferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null) != null && preferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null) != null)
        {
            String savedSevFeeText = preferences.getString(LATEST_QUERY_TEXT_SEV_FEE, null);
            stServiceFee.getDetailTextView().setText(savedSevFeeText);
            String savedTaxFeeText = preferences.getString(LATEST_QUERY_TEXT_TAX_FEE, null);
            stTaxFee.getDetailTextView().setText(savedTaxFeeText);
            String savedAcChangeFeeText = preferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE, null);
            stAcChangeFee.getDetailTextView().setText(savedAcChangeFeeText);
            String savedConnectFeeText = preferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE, null);
            stConnectFee.getDetailTextView().setText(savedConnectFeeText);

            SvcFee = savedSevFeeText; TaxFee = savedTaxFeeText; AcChangeFee = savedAcChangeFeeText; ConnectFee = savedConnectFeeText;
            // The numbers were stored with String.valueOf(double), so parseDouble reads back the
            // same value. For example, 0.00025 is stored as "2.5E-4" and 0.001 as "0.001".
            SvcFeetoN = Double.parseDouble(preferences.getString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, null));
            TaxFeetoN = Double.parseDouble(preferences.getString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, null));
            AcChangeFeetoN = Double.parseDouble(preferences.getString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, null));
            ConnectFeetoN = Double.parseDouble(preferences.getString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, null));
        }


        // Returns whatever the base class's attachToSwipeBack yields for the inflated view, not
        // the raw view.
        return attachToSwipeBack(view);
    }

    /**
     * The cell handlers only open dialogs. Fields change only when the user confirms, and nothing
     * is persisted until the save button is pressed.
     */
    @OnClick(R.id.setting_service_fee)
    void didStServiceFee()
    {
        dialogSvcFeeEditText();
    }
    @OnClick(R.id.setting_tax_fee)
    void didStTaxFee()
    {
        dialogTaxFeeEditText();
    }
    @OnClick(R.id.setting_account_changed_fee)
    void didStAcChangeFee()
    {
        dialogAcChangeFeeEditText();
    }
    @OnClick(R.id.setting_connection_fee)
    void didStConnectionFee()
    {
        dialogConnectFeeEditText();
    }
    @OnClick(R.id.save_setting_button)
    void didSaveSetting()
    {
        // The values are persisted first, then the four numbers are broadcast. The success toast
        // is shown regardless, since apply reports no result.
        saveLatestQueryText();
        EventBus.getDefault().post(new DeliverFeesDataEvent(SvcFeetoN, TaxFeetoN, AcChangeFeetoN, ConnectFeetoN));
        Toast.makeText(getActivity(), "保存成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each key gets its own edit and apply. apply updates the in-memory preferences at once and
     * writes to disk in the background. Numbers are stored as strings, so onCreateView reads them
     * with getString and parseDouble.
     */
    private void saveLatestQueryText() {
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_svcfee = preferences.edit();
        editor_svcfee.putString(LATEST_QUERY_TEXT_SEV_FEE, SvcFee);
        editor_svcfee.apply();

        SharedPreferences.Editor editor_taxfee = preferences.edit();
        editor_taxfee.putString(LATEST_QUERY_TEXT_TAX_FEE, TaxFee);
        editor_taxfee.apply();

        SharedPreferences.Editor editor_acchangfee = preferences.edit();
        editor_acchangfee.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE, AcChangeFee);
        editor_acchangfee.apply();

        SharedPreferences.Editor editor_connectfee = preferences.edit();
        editor_connectfee.putString(LATEST_QUERY_TEXT_CONNECT_FEE, ConnectFee);
        editor_connectfee.apply();

        SharedPreferences.Editor editor_svcfeetoN = preferences.edit();
        editor_svcfeetoN.putString(LATEST_QUERY_TEXT_SEV_FEE_TO_N, String.valueOf(SvcFeetoN));
        editor_svcfeetoN.apply();

        SharedPreferences.Editor editor_taxfeetoN = preferences.edit();
        editor_taxfeetoN.putString(LATEST_QUERY_TEXT_TAX_FEE_TO_N, String.valueOf(TaxFeetoN));
        editor_taxfeetoN.apply();

        SharedPreferences.Editor editor_acchangfeetoN = preferences.edit();
        editor_acchangfeetoN.putString(LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N, String.valueOf(AcChangeFeetoN));
        editor_acchangfeetoN.apply();

        SharedPreferences.Editor editor_connectfeetoN = preferences.edit();
        editor_connectfeetoN.putString(LATEST_QUERY_TEXT_CONNECT_FEE_TO_N, String.valueOf(ConnectFeetoN));
        editor_connectfeetoN.apply();
    }

    /**
     * These keys are shared by the save and restore paths. Renaming any of them makes earlier
     * saved settings invisible and sends onCreateView back to the defaults.
     */
    public static final String LATEST_QUERY_TEXT_SEV_FEE = "SP_IdentityQueryController_latestQueryText_service_fee";
    public static final String LATEST_QUERY_TEXT_TAX_FEE = "SP_IdentityQueryController_latestQueryText_tax_fee";
    public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE = "SP_IdentityQueryController_latestQueryText_ac_change_fee";
    public static final String LATEST_QUERY_TEXT_CONNECT_FEE = "SP_IdentityQueryController_latestQueryText_connect_fee";
    public static final String LATEST_QUERY_TEXT_SEV_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_service_fee_to_number";
    public static final String LATEST_QUERY_TEXT_TAX_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_tax_fee_to_number";
    public static final String LATEST_QUERY_TEXT_AC_CHANGE_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_ac_change_fee_to_number";
    public static final String LATEST_QUERY_TEXT_CONNECT_FEE_TO_N = "SP_IdentityQueryController_latestQueryText_connect_fee_to_number";

    /**
     * A new, empty EditText is built on each call, so the dialog does not show the current value.
     * The input type limits the keyboard to digits and a decimal point.
     */
    private void dialogSvcFeeEditText(){
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A ‰ in a DecimalFormat pattern multiplies by 1000 when formatting, so the stored
        // fraction 0.0003 is shown as "0.30‰", with two decimals.
        final DecimalFormat PercentageForm = new DecimalFormat("0.00‰");
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("请输入佣金费率 (单位:‰)").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Empty input or a lone "." only shows a toast. The dialog still closes and
                        // the previous value is kept.
                        if (editText.getText().toString().equals("") || editText.getText().toString().equals(".")) {
                            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            // The user types per-mille. Input 0.3 is parsed as a float, and
                            // dividing by 1000.0 gives a double near 0.0003.
                            SvcFeetoN = Float.parseFloat(editText.getText().toString())/1000.0;
                            SvcFee = PercentageForm.format(SvcFeetoN);
                            stServiceFee.getDetailTextView().setText(SvcFee);
                        }
                    }
                }
        );
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves both the string and the number for this fee unchanged.
                        dialog.cancel();
                    }
                });
        inputDialog.create().show();
    }

    private void dialogTaxFeeEditText(){
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Decimals show only when present: input 1 displays "1‰" and 1.2 displays "1.2‰".
        final DecimalFormat PercentageForm = new DecimalFormat("0.##‰");
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("请输入印花税 (单位:‰)").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (editText.getText().toString().equals("") || editText.getText().toString().equals(".")) {
                            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            // Same scaling as the commission rate. Input 1.2 gives about 0.0012,
                            // shown as "1.2‰".
                            TaxFeetoN = Float.parseFloat(editText.getText().toString())/1000.0;
                            TaxFee = PercentageForm.format(TaxFeetoN);
                            stTaxFee.getDetailTextView().setText(TaxFee);
                        }
                    }
                }
        );
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        inputDialog.create().show();
    }

    private void dialogAcChangeFeeEditText() {
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Pattern "0.0‰" keeps one decimal, so input 2 gives 0.002, shown as "2.0‰". Each dialog
        // uses its own pattern, so the labels differ in how many decimals they show.
        final DecimalFormat PercentageForm = new DecimalFormat("0.0‰");
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("请输入过户费 (单位:‰)").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (editText.getText().toString().equals("") || editText.getText().toString().equals(".")) {
                            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            AcChangeFeetoN = Float.parseFloat(editText.getText().toString())/1000.0;
                            AcChangeFee = PercentageForm.format(AcChangeFeetoN);
                            stAcChangeFee.getDetailTextView().setText(AcChangeFee);
                        }
                    }
                }
        );
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        inputDialog.create().show();
    }

    private void dialogConnectFeeEditText() {
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("请输入通信费 (单位:元)").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (editText.getText().toString().equals("") || editText.getText().toString().equals(".")) {
                            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            // Unlike the rates, this value is not divided by 1000. Input 5 is
                            // stored as 5.0, and the label is the raw text plus 元, giving "5元".
                            ConnectFeetoN = Float.parseFloat(editText.getText().toString());
                            ConnectFee = editText.getText().toString() + "元";
                            stConnectFee.getDetailTextView().setText(ConnectFee);
                        }
                    }
                }
        );
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        inputDialog.create().show();
    }

    /**
     * Builds three rows for MoreListItemAdapter in a fixed order, ascending, descending and share,
     * each with a label and a drawable.
     */
    public List<MoreListItemAdapter.DataHolder> listData()
    {
        List<MoreListItemAdapter.DataHolder> mList = new ArrayList<>();

        MoreListItemAdapter.DataHolder holder_ascend = new MoreListItemAdapter.DataHolder("升序排序本次随机数", R.drawable.arrow_acsending_copy_dark);
        MoreListItemAdapter.DataHolder holder_descend = new MoreListItemAdapter.DataHolder("降序排序本次随机数", R.drawable.arrow_decsending_copy_dark);
        MoreListItemAdapter.DataHolder holder_shareresult = new MoreListItemAdapter.DataHolder("分享本次随机数", R.drawable.share_copy_dark);

        mList.add(holder_ascend);
        mList.add(holder_descend);
        mList.add(holder_shareresult);

        return mList;
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters this fragment from the default EventBus before the base class tears down the
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void checkInitialCheckedValue(Integer value){

    }

    public void ascendingOrder() {

    }

    public void descendingOrder() {

    }

    public void doShare() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes hidden while still attached to an activity.
        // Otherwise getActivity would be null.
        if (!isVisibleToUser && getActivity() != null)
        {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null)
            {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard that belongs to the focused view's window, so it does
                // not stay open over the next page.
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends an analytics event with the given click name under the "ClickName" key, using the
     * activity as context.
     */
    private void logButtonEvent(String clickName) {
        HashMap<String, String> event = new HashMap<>();
        event.put("ClickName", clickName);
        MobclickAgent.onEvent(getActivity(), "EventIdentityPageClick", event);
    }


}
