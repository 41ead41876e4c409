/*
 * Connects a LianBanFragment to its inflated layout. The constructor looks up each required view
 * under source and stores most of them in the fragment's fields. It also attaches listeners that
 * forward clicks, and the touch events of one scroll view, to the fragment's handler methods.
 * Every view that gets a listener is also kept in this object's own fields, because unbind needs
 * them to detach those listeners after it has nulled the fragment's fields. The expected order is
 * one construction while the views exist, then at most one unbind; a second unbind throws.
 */
package cn.valleria.discovery.lianban;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class LianBanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private LianBanFragment target;

  /**
   * This and the following view fields hold every view that gets a listener, so unbind can remove
   * those listeners later. Four of them have no matching field on the fragment.
   */
  private View view7f0901f3;

  private View view7f0901f5;

  private View view7f0901f8;

  private View view7f0901f9;

  private View view7f090203;

  private View view7f090200;

  private View view7f090202;

  private View view7f090201;

  private View view7f0901f6;

  private View view7f0901f7;

  private View view7f090206;

  private View view7f090204;

  /**
   * Must run on the UI thread. If the layout lacks a view, findRequiredView throws an exception
   * that names the field or method from its description string. So a layout change that drops or
   * renames a view fails here at bind time, not later as a null field.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public LianBanFragment_ViewBinding(final LianBanFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each listener view is assigned here, cast and stored in the target,
    // and copied into its own field before its listener is attached.
    View view;
    target.shareNumberLBEditText = Utils.findRequiredViewAsType(source, R.id.share_number_lb_editText, "field 'shareNumberLBEditText'", EditText.class);
    target.shareBuyInPriceLBEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_lb_editText, "field 'shareBuyInPriceLBEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.daily_increase_rate10, "field 'dailyIncreaseRate10' and method 'didDaily10PercentIncrease'");
    target.dailyIncreaseRate10 = Utils.castView(view, R.id.daily_increase_rate10, "field 'dailyIncreaseRate10'", Button.class);
    view7f0901f3 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didDaily10PercentIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_increase_rate5, "field 'dailyIncreaseRate5' and method 'didDaily5PercentIncrease'");
    target.dailyIncreaseRate5 = Utils.castView(view, R.id.daily_increase_rate5, "field 'dailyIncreaseRate5'", Button.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didDaily5PercentIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_day_increase_rate44, "field 'firstDayIncreaseRate44' and method 'didFirstDay44PercentIncrease'");
    target.firstDayIncreaseRate44 = Utils.castView(view, R.id.first_day_increase_rate44, "field 'firstDayIncreaseRate44'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didFirstDay44PercentIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_day_increase_rate10, "field 'firstDayIncreaseRate10' and method 'didFirstDay10PercentIncrease'");
    target.firstDayIncreaseRate10 = Utils.castView(view, R.id.first_day_increase_rate10, "field 'firstDayIncreaseRate10'", Button.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didFirstDay10PercentIncrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_times_decrease_by, "field 'lbTimesDecreaseBy' and method 'didTimesDecrease'");
    target.lbTimesDecreaseBy = Utils.castView(view, R.id.lb_times_decrease_by, "field 'lbTimesDecreaseBy'", Button.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTimesDecrease();
      }
    });
    // lbTimes only gets a field and no listener, so it has no view field here and unbind only
    // nulls it on the fragment.
    target.lbTimes = Utils.findRequiredViewAsType(source, R.id.lb_times, "field 'lbTimes'", Button.class);
    view = Utils.findRequiredView(source, R.id.lb_times_increase_by, "field 'lbTimesIncreaseBy' and method 'didTimesIncrease'");
    target.lbTimesIncreaseBy = Utils.castView(view, R.id.lb_times_increase_by, "field 'lbTimesIncreaseBy'", Button.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTimesIncrease();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lb_quantity_clear_button, "field 'lbQuantityClearButton' and method 'didClearButtonClickedLBQuantity'");
    target.lbQuantityClearButton = Utils.castView(view, R.id.lb_quantity_clear_button, "field 'lbQuantityClearButton'", ImageButton.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedLBQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_cost_clear_button, "field 'lbCostClearButton' and method 'didClearButtonClickedBCLBQuantity'");
    target.lbCostClearButton = Utils.castView(view, R.id.lb_cost_clear_button, "field 'lbCostClearButton'", ImageButton.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedBCLBQuantity();
      }
    });
    target.intialInfoTestView = Utils.findRequiredViewAsType(source, R.id.initial_info_textView, "field 'intialInfoTestView'", TextView.class);
    // From here on, views are bound only for their handlers. The fragment has no field for them,
    // so the fields of this object are the only references kept to them here.
    view = Utils.findRequiredView(source, R.id.lb_clear, "method 'didClearButtonClicked'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_add_to_favourite, "method 'didLBAddToFavourite'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didLBAddToFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lian_ban_favourite, "method 'didHistoryCellClicked'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didHistoryCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lian_ban_scrollView, "method 'onScrollViewTouchEvent'");
    view7f090204 = view;
    // The scroll view forwards raw touch events, and the boolean from onScrollViewTouchEvent is
    // returned unchanged. Returning true marks the event as consumed, so the scroll view's own
    // onTouchEvent is not called for it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollViewTouchEvent(p0, p1);
      }
    });
  }

  /**
   * Subclasses that override this must call super. target is cleared first, so a second call hits
   * the IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LianBanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment holds no views once its layout is gone.
    target.shareNumberLBEditText = null;
    target.shareBuyInPriceLBEditText = null;
    target.dailyIncreaseRate10 = null;
    target.dailyIncreaseRate5 = null;
    target.firstDayIncreaseRate44 = null;
    target.firstDayIncreaseRate10 = null;
    target.lbTimesDecreaseBy = null;
    target.lbTimes = null;
    target.lbTimesIncreaseBy = null;
    target.listView = null;
    target.lbQuantityClearButton = null;
    target.lbCostClearButton = null;
    target.intialInfoTestView = null;

    // Every anonymous listener captures target, so a listener left on a view would keep the
    // fragment reachable through that view.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    // The scroll view had a touch listener rather than a click listener, so it is cleared with
    // setOnTouchListener.
    view7f090204.setOnTouchListener(null);
    view7f090204 = null;
  }
}
