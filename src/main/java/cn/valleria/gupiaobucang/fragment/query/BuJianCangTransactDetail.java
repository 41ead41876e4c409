/*
 * Shows one transaction's details in a screen of text views. onCreateView inflates the layout,
 * binds the views with Butter Knife, sets a toolbar title and, for some channels, the window's
 * soft-input mode. It then puts placeholder text in every view. Finally it reads a
 * DeliverBJCangTransactDetailEvent from the fragment arguments and overwrites the placeholders
 * through setDetails. The Unbinder returned by bind is kept until onDestroyView.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.model.entity.DeliverBJCangTransactDetailEvent;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ChannelHelper;

public class BuJianCangTransactDetail extends KKBaseFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView. They
     * are only usable between those two calls.
     */
    @BindView(R.id.transact_quantity_data) TextView trQuantity;
    @BindView(R.id.transact_price_data) TextView trPrice;
    @BindView(R.id.transact_type_data) TextView trType;
    @BindView(R.id.transact_share_type_data) TextView trShareType;
    @BindView(R.id.transact_amount_data) TextView trAmt;
    @BindView(R.id.transact_total_handling_fee_data) TextView trTtlHandleFee;
    @BindView(R.id.transact_svc_fee_data) TextView trSvcFee;
    @BindView(R.id.transact_tax_fee_data) TextView trTaxFee;
    @BindView(R.id.transact_ac_change_fee_data) TextView trAcChgFee;
    @BindView(R.id.transact_connect_fee_data) TextView trContFee;
    @BindView(R.id.transact_total_amount) TextView trTotalAmt;
    @BindView(R.id.transact_total_amount_data) TextView trTotalAmtData;
    /**
     * Kept so that onDestroyView can release exactly the binding created in onCreateView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and does not attach it to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bj_transaction_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setupToolbar is called before mToolbar is used to set the fixed title.
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("交易详情");

        // This changes the soft-input mode of the whole activity window, not just this fragment's
        // view.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            );
        }
        // Placeholders stay visible when the arguments hold no event. trTotalAmt is a label, so it
        // gets fixed text instead of the "  --" used for value fields.
        trQuantity.setText("  --");
        trPrice.setText("  --");
        trType.setText("  --");
        trShareType.setText("  --");
        trAmt.setText("  --");
        trTtlHandleFee.setText("  --");
        trSvcFee.setText("  --");
        trTaxFee.setText("  --");
        trAcChgFee.setText("  --");
        trContFee.setText("  --");
        trTotalAmt.setText("总计收支");
        trTotalAmtData.setText("  --");

        // Runs after the placeholders, so that any delivered values replace them.
        receiveTransactDetailEvent();
        return attachToSwipeBack(view);
    }

    // receive DeliverBJCangTransactDetailEvent
    public void receiveTransactDetailEvent() {
        // Get DeliverBJCangTransactDetailEvent
        Bundle args = getArguments();
        // Reads the Serializable stored under "deliver_transact_data" and casts it to the event
        // type. If nothing is stored there, data is null and the placeholders remain.
        DeliverBJCangTransactDetailEvent data = (DeliverBJCangTransactDetailEvent) args.getSerializable("deliver_transact_data");
        if(data != null)
            setDetails( data.getContent0(), // quantity
                data.getContent1(), // price
                data.getContent2(), // trType
                data.getContent3(), // trShareType
                data.getContent4(), // trAmount
                data.getContent5(), // trTotalHandlingFee
                data.getContent6(), // trSvcFee
                data.getContent7(), // trTaxFee
                data.getContent8(), // trAcChangeFee
                data.getContent9(), // trConnectFee
                data.getContent10(), // trTotalAmt words
                data.getContent11()); // trTotalAmt data
    }

    /**
     * Arguments are applied by position: content0 through content11 from the event map in order to
     * these twelve views. The this. prefix is needed where a parameter shares a field's name
     * (trType, trShareType, trSvcFee, trTaxFee, trTotalAmt), because there the bare name refers to
     * the String parameter.
     */
    public void setDetails(
            String quantity, String price, String trType,
            String trShareType, String trAmount, String trTotalHandlingFee,
            String trSvcFee, String trTaxFee, String trAcChangeFee,
            String trConnectFee, String trTotalAmt, String trTotalAmt1
    ) {
        trQuantity.setText(quantity);
        trPrice.setText(price);
        this.trType.setText(trType);
        this.trShareType.setText(trShareType);
        trAmt.setText(trAmount);
        trTtlHandleFee.setText(trTotalHandlingFee);
        this.trSvcFee.setText(trSvcFee);
        this.trTaxFee.setText(trTaxFee);
        trAcChgFee.setText(trAcChangeFee);
        trContFee.setText(trConnectFee);
        this.trTotalAmt.setText(trTotalAmt);
        trTotalAmtData.setText(trTotalAmt1);
        System.out.println("set transact details success");
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound fields and can only run once, so onDestroyView must not call it
        // again for the same binding.
        unbinder.unbind();
        super.onDestroyView();
    }
}
