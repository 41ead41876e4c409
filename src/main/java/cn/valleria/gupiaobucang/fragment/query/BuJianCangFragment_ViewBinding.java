/*
 * Connects the views of a BuJianCangFragment layout to that fragment's fields, and sends clicks
 * and scroll-view touches back to the fragment's handler methods. The constructor looks up each
 * view by resource id inside the given source view and casts it to its widget type. It stores each
 * view on the target. Buttons and image buttons also get a DebouncingOnClickListener that calls
 * one no-argument handler on the target. The binding keeps its own reference to every view that
 * has a listener, so unbind can detach those listeners later. Call the constructor once and unbind
 * once; a second unbind throws IllegalStateException.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class BuJianCangFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BuJianCangFragment target;

  /**
   * This and the View fields below hold each view that received a listener. unbind uses them to
   * remove the listeners after the target's fields have already been nulled.
   */
  private View bjClearView;

  private View bjAddToFavouriteView;

  private View bjMoreView;

  private View bjCheckCode1View;

  private View bjCheckCode2View;

  private View bcHuGuView;

  private View bcShenGuView;

  private View jcHuGuView;

  private View jcShenGuView;

  private View bcQuantityClearButtonView;

  private View bcCostClearButtonView;

  private View bcCurrentPriceClearButtonView;

  private View bcNewQuantityClearButtonView;

  private View jcQuantityClearButtonView;

  private View jcCostClearButtonView;

  private View jcCurrentPriceClearButtonView;

  private View jcNewQuantityClearButtonView;

  /**
   * The only view here that is kept solely for its touch listener. The target has no field for it.
   */
  private View bjCangQueryScrollView;

  /**
   * Must run on the UI thread. Every listed id must exist under source, or Butter Knife's lookup
   * fails with an exception that quotes the description string. The lint suppression is needed
   * because the scroll view gets a raw touch listener.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public BuJianCangFragment_ViewBinding(final BuJianCangFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener. The lookup and
    // the cast are split so that the same View object can get the listener and be saved in a
    // binding field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no listener, such as the edit texts and result text views of the bc
    // group.
    target.shareNumberEditText = Utils.findRequiredViewAsType(source, R.id.share_number_editText, "field 'shareNumberEditText'", EditText.class);
    target.shareBuyInPriceEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_editText, "field 'shareBuyInPriceEditText'", EditText.class);
    target.shareCurrentPriceEditText = Utils.findRequiredViewAsType(source, R.id.share_currentprice_editText, "field 'shareCurrentPriceEditText'", EditText.class);
    target.shareProfitPercentageTextView = Utils.findRequiredViewAsType(source, R.id.share_profit_percentage_bc, "field 'shareProfitPercentageTextView'", TextView.class);
    target.shareIncreaseNumberEditText = Utils.findRequiredViewAsType(source, R.id.share_increase_number_editText, "field 'shareIncreaseNumberEditText'", EditText.class);
    target.shareNewNumberDataTextView = Utils.findRequiredViewAsType(source, R.id.share_new_number_data, "field 'shareNewNumberDataTextView'", TextView.class);
    target.shareNewPriceDataTextView = Utils.findRequiredViewAsType(source, R.id.share_new_price_data, "field 'shareNewPriceDataTextView'", TextView.class);
    target.newFundsNeededDataTextView = Utils.findRequiredViewAsType(source, R.id.new_funds_needed_data_bc, "field 'newFundsNeededDataTextView'", TextView.class);
    // bcView and jcView are the two LinearLayout containers for the bc and jc groups of inputs and
    // results.
    target.bcView = Utils.findRequiredViewAsType(source, R.id.bc_view, "field 'bcView'", LinearLayout.class);
    // The description string names both the field and the handler, so a missing view is reported
    // with both. castView fails if the view found is not a Button.
    view = Utils.findRequiredView(source, R.id.bj_clear, "field 'BJClear' and method 'didClearClick'");
    target.BJClear = Utils.castView(view, R.id.bj_clear, "field 'BJClear'", Button.class);
    bjClearView = view;
    // The debouncing listener suppresses rapid repeat clicks. The clicked view p0 is ignored
    // because every handler on the fragment takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_add_to_favourite, "field 'BJAddToFaviourite' and method 'didAddToFavouriteClick'");
    target.BJAddToFaviourite = Utils.castView(view, R.id.bj_add_to_favourite, "field 'BJAddToFaviourite'", Button.class);
    bjAddToFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didAddToFavouriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_more, "field 'BJMore' and method 'didMoreClick'");
    target.BJMore = Utils.castView(view, R.id.bj_more, "field 'BJMore'", Button.class);
    bjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didMoreClick();
      }
    });
    // The two check-code buttons are separate views with separate handlers, didBJCheckCodeSwitch
    // and didBJCheckCodeSwitch2. Keep each id paired with its own method.
    view = Utils.findRequiredView(source, R.id.bj_checkcode1, "field 'bjCheckCode1' and method 'didBJCheckCodeSwitch'");
    target.bjCheckCode1 = Utils.castView(view, R.id.bj_checkcode1, "field 'bjCheckCode1'", Button.class);
    bjCheckCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBJCheckCodeSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_checkcode2, "field 'bjCheckCode2' and method 'didBJCheckCodeSwitch2'");
    target.bjCheckCode2 = Utils.castView(view, R.id.bj_checkcode2, "field 'bjCheckCode2'", Button.class);
    bjCheckCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBJCheckCodeSwitch2();
      }
    });
    // The hu gu and shen gu buttons come in one pair for bc and one pair for jc. Each of the four
    // buttons calls its own handler, so the fragment tells the choices apart by method rather than
    // by view.
    view = Utils.findRequiredView(source, R.id.bc_hu_gu, "field 'bcHuGu' and method 'didBCShareType'");
    target.bcHuGu = Utils.castView(view, R.id.bc_hu_gu, "field 'bcHuGu'", Button.class);
    bcHuGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBCShareType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_shen_gu, "field 'bcShenGu' and method 'didBCShareType2'");
    target.bcShenGu = Utils.castView(view, R.id.bc_shen_gu, "field 'bcShenGu'", Button.class);
    bcShenGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didBCShareType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_hu_gu, "field 'jcHuGu' and method 'didJCShareType'");
    target.jcHuGu = Utils.castView(view, R.id.jc_hu_gu, "field 'jcHuGu'", Button.class);
    jcHuGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didJCShareType();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_shen_gu, "field 'jcShenGu' and method 'didJCShareType2'");
    target.jcShenGu = Utils.castView(view, R.id.jc_shen_gu, "field 'jcShenGu'", Button.class);
    jcShenGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didJCShareType2();
      }
    });
    // The jc fields mirror the bc fields bound earlier. Here there is a decrease-number edit text
    // in place of the increase-number one, and a funds-released text view in place of
    // funds-needed.
    target.shareNumberJCEditText = Utils.findRequiredViewAsType(source, R.id.share_number_jc_editText, "field 'shareNumberJCEditText'", EditText.class);
    target.shareBuyInPriceJCEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_jc_editText, "field 'shareBuyInPriceJCEditText'", EditText.class);
    target.shareCurrentPriceJCEditText = Utils.findRequiredViewAsType(source, R.id.share_currentprice_jc_editText, "field 'shareCurrentPriceJCEditText'", EditText.class);
    target.shareProfitPercentageJCTextView = Utils.findRequiredViewAsType(source, R.id.share_profit_percentage_jc, "field 'shareProfitPercentageJCTextView'", TextView.class);
    target.shareDecreaseNumberJCEditText = Utils.findRequiredViewAsType(source, R.id.share_decrease_number_jc_editText, "field 'shareDecreaseNumberJCEditText'", EditText.class);
    target.shareNewNumberDataJCTextView = Utils.findRequiredViewAsType(source, R.id.share_new_number_data_jc, "field 'shareNewNumberDataJCTextView'", TextView.class);
    target.shareNewPriceDataJCTextView = Utils.findRequiredViewAsType(source, R.id.share_new_price_data_jc, "field 'shareNewPriceDataJCTextView'", TextView.class);
    target.newFundsReleasedDataJCTextView = Utils.findRequiredViewAsType(source, R.id.new_funds_released_data_jc, "field 'newFundsReleasedDataJCTextView'", TextView.class);
    target.jcView = Utils.findRequiredViewAsType(source, R.id.jc_view, "field 'jcView'", LinearLayout.class);
    // The eight clear buttons are ImageButtons, not Buttons. Each one maps to its own handler,
    // named for its group (bc or jc) and its input (quantity, cost, current price or new
    // quantity).
    view = Utils.findRequiredView(source, R.id.bc_quantity_clear_button, "field 'bcQuantityClearButton' and method 'didClearButtonClickedBCQuantity'");
    target.bcQuantityClearButton = Utils.castView(view, R.id.bc_quantity_clear_button, "field 'bcQuantityClearButton'", ImageButton.class);
    bcQuantityClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedBCQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_cost_clear_button, "field 'bcCostClearButton' and method 'didClearButtonClickedBCCost'");
    target.bcCostClearButton = Utils.castView(view, R.id.bc_cost_clear_button, "field 'bcCostClearButton'", ImageButton.class);
    bcCostClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedBCCost();
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_current_price_clear_button, "field 'bcCurrentPriceClearButton' and method 'didClearButtonClickedBCCurrentPrice'");
    target.bcCurrentPriceClearButton = Utils.castView(view, R.id.bc_current_price_clear_button, "field 'bcCurrentPriceClearButton'", ImageButton.class);
    bcCurrentPriceClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedBCCurrentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.bc_new_quantity_clear_button, "field 'bcNewQuantityClearButton' and method 'didClearButtonClickedBCNewQuantity'");
    target.bcNewQuantityClearButton = Utils.castView(view, R.id.bc_new_quantity_clear_button, "field 'bcNewQuantityClearButton'", ImageButton.class);
    bcNewQuantityClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedBCNewQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_quantity_clear_button, "field 'jcQuantityClearButton' and method 'didClearButtonClickedJCQuantity'");
    target.jcQuantityClearButton = Utils.castView(view, R.id.jc_quantity_clear_button, "field 'jcQuantityClearButton'", ImageButton.class);
    jcQuantityClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedJCQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_cost_clear_button, "field 'jcCostClearButton' and method 'didClearButtonClickedJCCost'");
    target.jcCostClearButton = Utils.castView(view, R.id.jc_cost_clear_button, "field 'jcCostClearButton'", ImageButton.class);
    jcCostClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedJCCost();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_current_price_clear_button, "field 'jcCurrentPriceClearButton' and method 'didClearButtonClickedJCCurrentPrice'");
    target.jcCurrentPriceClearButton = Utils.castView(view, R.id.jc_current_price_clear_button, "field 'jcCurrentPriceClearButton'", ImageButton.class);
    jcCurrentPriceClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedJCCurrentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_new_quantity_clear_button, "field 'jcNewQuantityClearButton' and method 'didClearButtonClickedJCNewQuantity'");
    target.jcNewQuantityClearButton = Utils.castView(view, R.id.jc_new_quantity_clear_button, "field 'jcNewQuantityClearButton'", ImageButton.class);
    jcNewQuantityClearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClickedJCNewQuantity();
      }
    });
    // Bound for the method only, so no field is set on the target.
    view = Utils.findRequiredView(source, R.id.bj_cang_query_scrollView, "method 'onScrollViewTouchEvent'");
    bjCangQueryScrollView = view;
    // The fragment's boolean result is returned as is. When it returns true, the scroll view's own
    // onTouchEvent is not called for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollViewTouchEvent(p0, p1);
      }
    });
  }

  /**
   * Order matters here. this.target is read and then cleared first, so a second call fails fast.
   * Next, all 35 target view fields are nulled. Last, the listeners are removed from the saved
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuJianCangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareNumberEditText = null;
    target.shareBuyInPriceEditText = null;
    target.shareCurrentPriceEditText = null;
    target.shareProfitPercentageTextView = null;
    target.shareIncreaseNumberEditText = null;
    target.shareNewNumberDataTextView = null;
    target.shareNewPriceDataTextView = null;
    target.newFundsNeededDataTextView = null;
    target.bcView = null;
    target.BJClear = null;
    target.BJAddToFaviourite = null;
    target.BJMore = null;
    target.bjCheckCode1 = null;
    target.bjCheckCode2 = null;
    target.bcHuGu = null;
    target.bcShenGu = null;
    target.jcHuGu = null;
    target.jcShenGu = null;
    target.shareNumberJCEditText = null;
    target.shareBuyInPriceJCEditText = null;
    target.shareCurrentPriceJCEditText = null;
    target.shareProfitPercentageJCTextView = null;
    target.shareDecreaseNumberJCEditText = null;
    target.shareNewNumberDataJCTextView = null;
    target.shareNewPriceDataJCTextView = null;
    target.newFundsReleasedDataJCTextView = null;
    target.jcView = null;
    target.bcQuantityClearButton = null;
    target.bcCostClearButton = null;
    target.bcCurrentPriceClearButton = null;
    target.bcNewQuantityClearButton = null;
    target.jcQuantityClearButton = null;
    target.jcCostClearButton = null;
    target.jcCurrentPriceClearButton = null;
    target.jcNewQuantityClearButton = null;

    // Each anonymous listener captured target. Clearing the listeners drops the references from
    // the views back to the fragment, and nulling the binding field drops the binding's reference
    // to the view.
    bjClearView.setOnClickListener(null);
    bjClearView = null;
    bjAddToFavouriteView.setOnClickListener(null);
    bjAddToFavouriteView = null;
    bjMoreView.setOnClickListener(null);
    bjMoreView = null;
    bjCheckCode1View.setOnClickListener(null);
    bjCheckCode1View = null;
    bjCheckCode2View.setOnClickListener(null);
    bjCheckCode2View = null;
    bcHuGuView.setOnClickListener(null);
    bcHuGuView = null;
    bcShenGuView.setOnClickListener(null);
    bcShenGuView = null;
    jcHuGuView.setOnClickListener(null);
    jcHuGuView = null;
    jcShenGuView.setOnClickListener(null);
    jcShenGuView = null;
    bcQuantityClearButtonView.setOnClickListener(null);
    bcQuantityClearButtonView = null;
    bcCostClearButtonView.setOnClickListener(null);
    bcCostClearButtonView = null;
    bcCurrentPriceClearButtonView.setOnClickListener(null);
    bcCurrentPriceClearButtonView = null;
    bcNewQuantityClearButtonView.setOnClickListener(null);
    bcNewQuantityClearButtonView = null;
    jcQuantityClearButtonView.setOnClickListener(null);
    jcQuantityClearButtonView = null;
    jcCostClearButtonView.setOnClickListener(null);
    jcCostClearButtonView = null;
    jcCurrentPriceClearButtonView.setOnClickListener(null);
    jcCurrentPriceClearButtonView = null;
    jcNewQuantityClearButtonView.setOnClickListener(null);
    jcNewQuantityClearButtonView = null;
    // The scroll view had a touch listener, not a click listener, so it is cleared with
    // setOnTouchListener.
    bjCangQueryScrollView.setOnTouchListener(null);
    bjCangQueryScrollView = null;
  }
}
