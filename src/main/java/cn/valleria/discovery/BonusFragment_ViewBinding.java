/*
 * Connects a BonusFragment to the views of its inflated layout. The constructor finds each
 * required view under the root it is given, stores it in the fragment's fields, and attaches click
 * listeners that forward to the fragment's handler methods, plus a touch listener on the scroll
 * view. Views that receive listeners are also kept here, so unbind can later detach those
 * listeners and drop every reference. Call unbind once before the view hierarchy is discarded; a
 * second call throws.
 */
package cn.valleria.discovery;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class BonusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on the first unbind, which is how a repeated
   * unbind is detected.
   */
  private BonusFragment target;

  /**
   * Views that received a listener, kept so unbind can remove it. Plain EditText and TextView
   * fields get no listener, so they need no copy here.
   */
  private View bClearView;
  private View moreShareClearView;
  private View quantityClearView;
  private View costClearView;
  private View transactSettingView;
  private View bonusClearView;
  private View bonusQueryScrollView;

  /**
   * Each lookup fails with an exception naming the field or method if the id is missing from the
   * layout, or if the view is not of the expected type, so a layout change surfaces at bind time
   * rather than later.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public BonusFragment_ViewBinding(BonusFragment target, View source) {
    this.target = target;

    target.shareNumberFenEditText = Utils.findRequiredViewAsType(source, R.id.share_number_editText_fen, "field 'shareNumberFenEditText'", EditText.class);
    target.shareBuyInPriceFenEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_editText_fen, "field 'shareBuyInPriceFenEditText'", EditText.class);
    target.shareFenCashEditText = Utils.findRequiredViewAsType(source, R.id.share_fen_cash, "field 'shareFenCashEditText'", EditText.class);
    target.shareFenShareEditText = Utils.findRequiredViewAsType(source, R.id.share_fen_share, "field 'shareFenShareEditText'", EditText.class);
    target.shareNewNumberDataFenTextView = Utils.findRequiredViewAsType(source, R.id.share_new_number_data_fen, "field 'shareNewNumberDataFenTextView'", TextView.class);
    target.shareNewPriceDataFenTextView = Utils.findRequiredViewAsType(source, R.id.share_new_price_data_fen, "field 'shareNewPriceDataFenTextView'", TextView.class);
    target.shareFenTotalAmtDataTextView = Utils.findRequiredViewAsType(source, R.id.share_fen_total_amt_data, "field 'shareFenTotalAmtDataTextView'", TextView.class);
    // Reused for each view that needs both a field and a listener: it is found once, cast into the
    // fragment field, saved locally, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.b_clear, "field 'Bclear' and method 'didBClear'");
    target.Bclear = Utils.castView(view, R.id.b_clear, "field 'Bclear'", Button.class);
    bClearView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap runs the fragment's
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_transact_setting, "field 'BtransactSetting' and method 'didTransactSettingB'");
    target.BtransactSetting = Utils.castView(view, R.id.b_transact_setting, "field 'BtransactSetting'", Button.class);
    transactSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTransactSettingB();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_quantity_clear_button, "field 'BQuantityClearButton' and method 'didClearShareNumberB'");
    target.BQuantityClearButton = Utils.castView(view, R.id.b_quantity_clear_button, "field 'BQuantityClearButton'", ImageButton.class);
    quantityClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearShareNumberB();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_cost_clear_button, "field 'BCostClearButton' and method 'didClearShareBuyInPriceB'");
    target.BCostClearButton = Utils.castView(view, R.id.b_cost_clear_button, "field 'BCostClearButton'", ImageButton.class);
    costClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearShareBuyInPriceB();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bonus_clear_button, "field 'BbonusClearButton' and method 'didClearFenCash'");
    target.BbonusClearButton = Utils.castView(view, R.id.share_bonus_clear_button, "field 'BbonusClearButton'", ImageButton.class);
    bonusClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearFenCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_share_clear_button, "field 'BmoreShareClearButton' and method 'didClearFenShare'");
    target.BmoreShareClearButton = Utils.castView(view, R.id.more_share_clear_button, "field 'BmoreShareClearButton'", ImageButton.class);
    moreShareClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearFenShare();
      }
    });
    // The scroll view only gets a touch handler and has no field on the fragment, so it is stored
    // only locally.
    view = Utils.findRequiredView(source, R.id.bonus_query_scrollView, "method 'onScrollViewTouchEvent'");
    bonusQueryScrollView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value decides whether the event counts as consumed; returning
        // false lets the scroll view keep scrolling.
        return target.onScrollViewTouchEvent(p0,p1);
      }
    });
  }

  /**
   * Undoes the constructor: it clears the fragment's view fields, then detaches and drops every
   * listener, so neither side keeps the old view tree reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    BonusFragment target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call hits the check above even if
    // the rest of this method later fails.
    this.target = null;

    target.shareNumberFenEditText = null;
    target.shareBuyInPriceFenEditText = null;
    target.shareFenCashEditText = null;
    target.shareFenShareEditText = null;
    target.shareNewNumberDataFenTextView = null;
    target.shareNewPriceDataFenTextView = null;
    target.shareFenTotalAmtDataTextView = null;
    target.Bclear = null;
    target.BtransactSetting = null;
    target.BQuantityClearButton = null;
    target.BCostClearButton = null;
    target.BbonusClearButton = null;
    target.BmoreShareClearButton = null;

    // The anonymous listeners capture the fragment, so they are removed from each view before the
    // view reference is dropped.
    bClearView.setOnClickListener(null);
    bClearView = null;
    transactSettingView.setOnClickListener(null);
    transactSettingView = null;
    quantityClearView.setOnClickListener(null);
    quantityClearView = null;
    costClearView.setOnClickListener(null);
    costClearView = null;
    bonusClearView.setOnClickListener(null);
    bonusClearView = null;
    moreShareClearView.setOnClickListener(null);
    moreShareClearView = null;
    bonusQueryScrollView.setOnTouchListener(null);
    bonusQueryScrollView = null;
  }
}
