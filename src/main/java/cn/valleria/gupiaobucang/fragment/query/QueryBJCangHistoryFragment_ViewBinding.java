/*
 * Binds QueryBJCangHistoryFragment's annotated fields and handlers to its views. The constructor
 * finds the list and the info text in the given source view, assigns them to the fragment, and
 * adds item click and long-click listeners that forward to the fragment's handler methods. unbind
 * undoes this once: it nulls the fragment's fields, removes both listeners, and throws if the
 * bindings were already cleared.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.gupiaobucang.R;

public class QueryBJCangHistoryFragment_ViewBinding implements Unbinder {
  private QueryBJCangHistoryFragment target;

  /**
   * Kept so unbind can still remove the listeners after the fragment's own field is nulled.
   */
  private View listView;

  @UiThread
  public QueryBJCangHistoryFragment_ViewBinding(final QueryBJCangHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming the field and both methods that need this
    // view.
    view = Utils.findRequiredView(source, R.id.query_history_listView, "field 'listView', method 'didListViewItemClicked', and method 'didListViewItemLongClicked'");
    target.listView = Utils.castView(view, R.id.query_history_listView, "field 'listView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.didListViewItemClicked(parent, itemView, position, id);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Returns the fragment's result, so its true return consumes the long press.
        return target.didListViewItemLongClicked(parent, itemView, position, id);
      }
    });
    target.topInfoTextView = Utils.findRequiredViewAsType(source, R.id.query_history_info_textView, "field 'topInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBJCangHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second call fails the check above.
    this.target = null;

    target.listView = null;
    target.topInfoTextView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    ((AdapterView<?>) listView).setOnItemLongClickListener(null);
    listView = null;
  }
}
