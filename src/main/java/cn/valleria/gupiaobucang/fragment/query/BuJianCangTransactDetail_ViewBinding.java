/*
 * Connects the twelve TextViews of the transaction-detail layout to a BuJianCangTransactDetail's
 * fields and clears them again. The constructor finds each view by id inside source, casts it to
 * TextView and stores it on the target. unbind nulls those same fields and then refuses a second
 * call.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class BuJianCangTransactDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the binding as already released.
   */
  private BuJianCangTransactDetail target;

  @UiThread
  public BuJianCangTransactDetail_ViewBinding(BuJianCangTransactDetail target, View source) {
    this.target = target;

    target.trQuantity = Utils.findRequiredViewAsType(source, R.id.transact_quantity_data, "field 'trQuantity'", TextView.class);
    target.trPrice = Utils.findRequiredViewAsType(source, R.id.transact_price_data, "field 'trPrice'", TextView.class);
    target.trType = Utils.findRequiredViewAsType(source, R.id.transact_type_data, "field 'trType'", TextView.class);
    target.trShareType = Utils.findRequiredViewAsType(source, R.id.transact_share_type_data, "field 'trShareType'", TextView.class);
    target.trAmt = Utils.findRequiredViewAsType(source, R.id.transact_amount_data, "field 'trAmt'", TextView.class);
    target.trTtlHandleFee = Utils.findRequiredViewAsType(source, R.id.transact_total_handling_fee_data, "field 'trTtlHandleFee'", TextView.class);
    target.trSvcFee = Utils.findRequiredViewAsType(source, R.id.transact_svc_fee_data, "field 'trSvcFee'", TextView.class);
    target.trTaxFee = Utils.findRequiredViewAsType(source, R.id.transact_tax_fee_data, "field 'trTaxFee'", TextView.class);
    target.trAcChgFee = Utils.findRequiredViewAsType(source, R.id.transact_ac_change_fee_data, "field 'trAcChgFee'", TextView.class);
    target.trContFee = Utils.findRequiredViewAsType(source, R.id.transact_connect_fee_data, "field 'trContFee'", TextView.class);
    // transact_total_amount is bound like the value views, even though the fragment uses it as a
    // label for the total.
    target.trTotalAmt = Utils.findRequiredViewAsType(source, R.id.transact_total_amount, "field 'trTotalAmt'", TextView.class);
    target.trTotalAmtData = Utils.findRequiredViewAsType(source, R.id.transact_total_amount_data, "field 'trTotalAmtData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuJianCangTransactDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trQuantity = null;
    target.trPrice = null;
    target.trType = null;
    target.trShareType = null;
    target.trAmt = null;
    target.trTtlHandleFee = null;
    target.trSvcFee = null;
    target.trTaxFee = null;
    target.trAcChgFee = null;
    target.trContFee = null;
    target.trTotalAmt = null;
    target.trTotalAmtData = null;
  }
}
