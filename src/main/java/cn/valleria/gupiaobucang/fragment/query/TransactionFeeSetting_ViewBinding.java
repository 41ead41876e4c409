/*
 * Connects a TransactionFeeSetting to its inflated layout. The constructor finds the four fee
 * cells and the save button by id, stores the cells in the fragment's fields, and routes each
 * view's clicks to the matching fragment handler. unbind reverses this once, clearing the
 * fragment's fields and every listener it set.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.view.KKListViewCell;

public class TransactionFeeSetting_ViewBinding implements Unbinder {
  private TransactionFeeSetting target;

  /**
   * The views are kept here so unbind can detach their listeners after the fragment's fields have
   * been cleared.
   */
  private View viewServiceFee;

  private View viewTaxFee;

  private View viewAcChangeFee;

  private View viewConnectFee;

  private View viewSaveSetting;

  @UiThread
  public TransactionFeeSetting_ViewBinding(final TransactionFeeSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.setting_service_fee, "field 'stServiceFee' and method 'didStServiceFee'");
    target.stServiceFee = Utils.castView(view, R.id.setting_service_fee, "field 'stServiceFee'", KKListViewCell.class);
    viewServiceFee = view;
    // ButterKnife's debouncing listener ignores a click that follows another before its reset
    // runs, so rapid taps do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didStServiceFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tax_fee, "field 'stTaxFee' and method 'didStTaxFee'");
    target.stTaxFee = Utils.castView(view, R.id.setting_tax_fee, "field 'stTaxFee'", KKListViewCell.class);
    viewTaxFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didStTaxFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_changed_fee, "field 'stAcChangeFee' and method 'didStAcChangeFee'");
    target.stAcChangeFee = Utils.castView(view, R.id.setting_account_changed_fee, "field 'stAcChangeFee'", KKListViewCell.class);
    viewAcChangeFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didStAcChangeFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_connection_fee, "field 'stConnectFee' and method 'didStConnectionFee'");
    target.stConnectFee = Utils.castView(view, R.id.setting_connection_fee, "field 'stConnectFee'", KKListViewCell.class);
    viewConnectFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didStConnectionFee();
      }
    });
    // The save button only gets a click listener and is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.save_setting_button, "method 'didSaveSetting'");
    viewSaveSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didSaveSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFeeSetting target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stServiceFee = null;
    target.stTaxFee = null;
    target.stAcChangeFee = null;
    target.stConnectFee = null;

    viewServiceFee.setOnClickListener(null);
    viewServiceFee = null;
    viewTaxFee.setOnClickListener(null);
    viewTaxFee = null;
    viewAcChangeFee.setOnClickListener(null);
    viewAcChangeFee = null;
    viewConnectFee.setOnClickListener(null);
    viewConnectFee = null;
    viewSaveSetting.setOnClickListener(null);
    viewSaveSetting = null;
  }
}
