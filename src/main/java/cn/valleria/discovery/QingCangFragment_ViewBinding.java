/*
 * Connects a QingCangFragment to its inflated layout. The constructor looks up three edit texts,
 * two text views and seven buttons, writes them into the fragment's fields, and routes button
 * clicks and scroll-view touches to fragment methods. Each view that gets a listener is also kept
 * in a field of this binding, so unbind can detach it later. Construction must happen after the
 * layout is inflated and before the fragment reads those fields. unbind reverses it and may run
 * only once.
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

/**
 * One instance serves one fragment and one view tree; the fragment keeps no link to it beyond what
 * the caller of the constructor holds.
 */
public class QingCangFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private QingCangFragment target;

  /**
   * Keeps the view that received a listener so unbind can remove it; each following view field
   * pairs with exactly one listener in the same way.
   */
  private View view2131231072;

  private View view2131231080;

  private View view2131231067;

  private View view2131231081;

  private View view2131231075;

  private View view2131231068;

  private View view2131231070;

  private View view2131231083;

  /**
   * The annotation silences the lint warning that the touch listener below is set without any
   * performClick handling.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public QingCangFragment_ViewBinding(final QingCangFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description only feeds that exception message.
    target.shareNumberQCEditText = Utils.findRequiredViewAsType(source, R.id.share_number_qc_editText, "field 'shareNumberQCEditText'", EditText.class);
    target.shareBuyInPriceQCEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_qc_editText, "field 'shareBuyInPriceQCEditText'", EditText.class);
    target.shareCurrentPriceQCEditText = Utils.findRequiredViewAsType(source, R.id.share_currentprice_qc_editText, "field 'shareCurrentPriceQCEditText'", EditText.class);
    // One lookup serves both the field and the listener, so they always refer to the same view.
    view = Utils.findRequiredView(source, R.id.qc_hu_gu, "field 'QCHuGu' and method 'didClickHuGu'");
    target.QCHuGu = Utils.castView(view, R.id.qc_hu_gu, "field 'QCHuGu'", Button.class);
    view2131231072 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls didClickHuGu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didClickHuGu();
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_shen_gu, "field 'QCShenGu' and method 'didClickShenGu'");
    target.QCShenGu = Utils.castView(view, R.id.qc_shen_gu, "field 'QCShenGu'", Button.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didClickShenGu();
      }
    });
    target.shareProfitPercentageQCTextView = Utils.findRequiredViewAsType(source, R.id.share_profit_percentage_qc, "field 'shareProfitPercentageQCTextView'", TextView.class);
    target.ActualProfitQCTextView = Utils.findRequiredViewAsType(source, R.id.exact_profit_data_qc, "field 'ActualProfitQCTextView'", TextView.class);
    // The same pattern repeats for every remaining button: look up, cast to the field type,
    // remember the view, attach a debounced click that calls one fragment method.
    view = Utils.findRequiredView(source, R.id.qc_clear, "field 'QCclear' and method 'didQCClear'");
    target.QCclear = Utils.castView(view, R.id.qc_clear, "field 'QCclear'", Button.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didQCClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_transact_setting, "field 'QCtransactSetting' and method 'didTransactSettingQC'");
    target.QCtransactSetting = Utils.castView(view, R.id.qc_transact_setting, "field 'QCtransactSetting'", Button.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didTransactSettingQC();
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_quantity_clear_button, "field 'QCQuantityClearButton' and method 'didClearShareNumberQC'");
    target.QCQuantityClearButton = Utils.castView(view, R.id.qc_quantity_clear_button, "field 'QCQuantityClearButton'", ImageButton.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didClearShareNumberQC();
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_cost_clear_button, "field 'QCCostClearButton' and method 'didClearShareBuyInPriceQC'");
    target.QCCostClearButton = Utils.castView(view, R.id.qc_cost_clear_button, "field 'QCCostClearButton'", ImageButton.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didClearShareBuyInPriceQC();
      }
    });
    view = Utils.findRequiredView(source, R.id.qc_current_price_clear_button, "field 'QCCurrentPriceClearButton' and method 'didClearCurrentPriceQC'");
    target.QCCurrentPriceClearButton = Utils.castView(view, R.id.qc_current_price_clear_button, "field 'QCCurrentPriceClearButton'", ImageButton.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.didClearCurrentPriceQC();
      }
    });
    // The scroll view has no fragment field, only a handler, so it is looked up without a cast and
    // is stored only here.
    view = Utils.findRequiredView(source, R.id.qing_cang_query_scrollView, "method 'onScrollViewTouchEvent'");
    view2131231083 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        // The handler's boolean is passed straight back; true marks the event consumed, and
        // Android then skips the scroll view's own onTouchEvent.
        return target.onScrollViewTouchEvent(touched, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QingCangFragment target = this.target;
    // A second unbind fails here instead of hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are nulled, so the guard holds even if a later step
    // throws.
    this.target = null;

    target.shareNumberQCEditText = null;
    target.shareBuyInPriceQCEditText = null;
    target.shareCurrentPriceQCEditText = null;
    target.QCHuGu = null;
    target.QCShenGu = null;
    target.shareProfitPercentageQCTextView = null;
    target.ActualProfitQCTextView = null;
    target.QCclear = null;
    target.QCtransactSetting = null;
    target.QCQuantityClearButton = null;
    target.QCCostClearButton = null;
    target.QCCurrentPriceClearButton = null;

    // The anonymous listeners capture the fragment, so removing them drops the path from the views
    // back to it.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    // The scroll view had a touch listener rather than a click listener, so it is cleared with the
    // matching setter.
    view2131231083.setOnTouchListener(null);
    view2131231083 = null;
  }
}
