/*
 * Connects a JianCangFragment to views inside an inflated layout. The constructor looks up each
 * view by id and stores the inputs, buttons and text views in the fragment's fields. It also
 * attaches listeners that forward clicks on six buttons, and touches on the scroll view, to the
 * fragment's handler methods. Each view that gets a listener is also kept in a private field so
 * that unbind can later detach it. unbind may run only once after construction; it nulls the
 * fragment's fields, removes the listeners and drops the reference to the fragment.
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

public class JianCangFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives views and events; it becomes null once unbind has run, which is
     * how a second unbind is detected.
     */
    private JianCangFragment target;

    /**
     * Kept only so unbind can remove this button's click listener; each of the other View fields
     * plays the same role for one view that has a listener.
     */
    private View view7f0800c4;

    private View view7f0800d1;

    private View view7f0800c2;

    private View view7f0800cf;

    private View view7f0800c8;

    private View view7f0800d0;

    private View view7f0800c0;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public JianCangFragment_ViewBinding(final JianCangFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field and a listener: the view is found
        // once, cast for the fragment's field, then kept uncast for unbind.
        View view;
        target.shareNumberJCEditText = Utils.findRequiredViewAsType(source, R.id.share_number_jc_editText, "field 'shareNumberJCEditText'", EditText.class);
        target.shareBuyInPriceJCEditText = Utils.findRequiredViewAsType(source, R.id.share_buyIn_price_jc_editText, "field 'shareBuyInPriceJCEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jc_hu_gu, "field 'JCHuGu' and method 'didClickHuGu'");
        target.JCHuGu = Utils.castView(view, R.id.jc_hu_gu, "field 'JCHuGu'", Button.class);
        view7f0800c4 = view;
        // The debouncing listener ignores clicks that follow too closely on one another, so a
        // quick double tap reaches didClickHuGu only once; the same applies to every button below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickHuGu();
            }
        });
        view = Utils.findRequiredView(source, R.id.jc_shen_gu, "field 'JCShenGu' and method 'didClickShenGu'");
        target.JCShenGu = Utils.castView(view, R.id.jc_shen_gu, "field 'JCShenGu'", Button.class);
        view7f0800d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClickShenGu();
            }
        });
        target.shareNewPriceJCTextView = Utils.findRequiredViewAsType(source, R.id.share_new_price_data_jc, "field 'shareNewPriceJCTextView'", TextView.class);
        target.ActualExpenseJCTextView = Utils.findRequiredViewAsType(source, R.id.exact_expense_data_jc, "field 'ActualExpenseJCTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jc_clear, "field 'JCclear' and method 'didJCClear'");
        target.JCclear = Utils.castView(view, R.id.jc_clear, "field 'JCclear'", Button.class);
        view7f0800c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didJCClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.jc_transact_setting, "field 'JCtransactSetting' and method 'didTransactSettingJC'");
        target.JCtransactSetting = Utils.castView(view, R.id.jc_transact_setting, "field 'JCtransactSetting'", Button.class);
        view7f0800cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTransactSettingJC();
            }
        });
        view = Utils.findRequiredView(source, R.id.jc_quantity_clear_button, "field 'JCQuantityClearButton' and method 'didClearShareNumberJC'");
        target.JCQuantityClearButton = Utils.castView(view, R.id.jc_quantity_clear_button, "field 'JCQuantityClearButton'", ImageButton.class);
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClearShareNumberJC();
            }
        });
        view = Utils.findRequiredView(source, R.id.jc_cost_clear_button, "field 'JCCostClearButton' and method 'didClearShareBuyInPriceJC'");
        target.JCCostClearButton = Utils.castView(view, R.id.jc_cost_clear_button, "field 'JCCostClearButton'", ImageButton.class);
        view7f0800d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didClearShareBuyInPriceJC();
            }
        });
        // The scroll view gets no field on the fragment; only its touch handler is wired.
        view = Utils.findRequiredView(source, R.id.jian_cang_query_scrollView, "method 'onScrollViewTouchEvent'");
        view7f0800c0 = view;
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The fragment's return value is passed back unchanged, so the fragment decides
                // whether the touch is consumed or still reaches the scroll view.
                return target.onScrollViewTouchEvent(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JianCangFragment target = this.target;
        // A second call finds target already null and throws instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.shareNumberJCEditText = null;
        target.shareBuyInPriceJCEditText = null;
        target.JCHuGu = null;
        target.JCShenGu = null;
        target.shareNewPriceJCTextView = null;
        target.ActualExpenseJCTextView = null;
        target.JCclear = null;
        target.JCtransactSetting = null;
        target.JCQuantityClearButton = null;
        target.JCCostClearButton = null;
        // Removing each listener drops the anonymous listeners' hold on the fragment, so the views
        // no longer keep it reachable after unbind.
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f0800d1.setOnClickListener(null);
        view7f0800d1 = null;
        view7f0800c2.setOnClickListener(null);
        view7f0800c2 = null;
        view7f0800cf.setOnClickListener(null);
        view7f0800cf = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
        view7f0800d0.setOnClickListener(null);
        view7f0800d0 = null;
        view7f0800c0.setOnTouchListener(null);
        view7f0800c0 = null;
    }
}
