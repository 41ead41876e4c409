/*
 * Connects the history list view and its info text to a LianBanHistoryFragment. Item clicks and
 * item long clicks from the one list view are forwarded to the fragment's two handlers, and unbind
 * detaches both listeners.
 */
package cn.valleria.discovery.lianban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class LianBanHistoryFragment_ViewBinding implements Unbinder {
  private LianBanHistoryFragment target;

  /**
   * Kept only so unbind can remove both item listeners from the list view.
   */
  private View view7f090069;

  @UiThread
  public LianBanHistoryFragment_ViewBinding(final LianBanHistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.color_history_listView, "field 'listView', method 'didListViewItemClicked', and method 'didListViewItemLongClicked'");
    target.listView = Utils.castView(view, R.id.color_history_listView, "field 'listView'", ListView.class);
    view7f090069 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.didListViewItemClicked(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        return target.didListViewItemLongClicked(p0, p1, p2, p3);
      }
    });
    target.topInfoTextView = Utils.findRequiredViewAsType(source, R.id.phone_history_info_textView, "field 'topInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianBanHistoryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topInfoTextView = null;

    ((AdapterView<?>) view7f090069).setOnItemClickListener(null);
    ((AdapterView<?>) view7f090069).setOnItemLongClickListener(null);
    view7f090069 = null;
  }
}
