/*
 * Shows the stored query history as a list, one row per BJCangQuery, with a SimpleAdapter mapping
 * thirteen content strings to thirteen view ids in the item layout. Two lists run in parallel: the
 * BJCangQueryHistory store and dataList, the adapter's backing rows. loadHistoryItems rebuilds
 * dataList from the store, while delete and clear-all change both lists and then refresh. Tapping
 * a row posts a RequestQueryEvent for that query on the default EventBus and pops the fragment; a
 * long press offers to delete one row, and the toolbar clear action offers to wipe everything.
 * When no rows exist, the info TextView is shown instead.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.model.entity.BJCangQuery;
import cn.valleria.gupiaobucang.model.event.RequestQueryEvent;
import cn.valleria.gupiaobucang.model.handler.BJCangQueryHistory;
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看查询历史记录。
 */
public class QueryBJCangHistoryFragment
        extends KKBaseFragment
        implements Toolbar.OnMenuItemClickListener {

    /**
     * Map keys for a row's content strings; the order of these keys in onCreateView's from array
     * decides which view id each one fills.
     */
    private static final String ITEM_TITLE_PART0 = "ItemTitle0";
    private static final String ITEM_TITLE_PART1 = "ItemTitle1";
    private static final String ITEM_TITLE_PART2 = "ItemTitle2";
    private static final String ITEM_TITLE_PART3 = "ItemTitle3";
    private static final String ITEM_TITLE_PART4 = "ItemTitle4";
    private static final String ITEM_TITLE_PART5 = "ItemTitle5";
    private static final String ITEM_TITLE_PART6 = "ItemTitle6";
    private static final String ITEM_TITLE_PART7 = "ItemTitle7";
    private static final String ITEM_TITLE_PART8 = "ItemTitle8";
    private static final String ITEM_TITLE_PART9 = "ItemTitle9";
    private static final String ITEM_TITLE_PART10 = "ItemTitle10";
    private static final String ITEM_TITLE_PART11 = "ItemTitle11";
    private static final String ITEM_TITLE_PART12 = "ItemTitle12";
    private static final String ITEM_TEXT = "ItemText";


    @BindView(R.id.query_history_listView)
    ListView listView;
    @BindView(R.id.query_history_info_textView)
    TextView topInfoTextView;
    private SimpleAdapter simpleAdapter;
    /**
     * Backing rows for simpleAdapter, which holds this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    /**
     * Can be set through setQueryHistory before the view is created; otherwise onCreateView builds
     * one from the activity.
     */
    private BJCangQueryHistory queryHistory;

    // ****************************************** Public Method ******************************************

    public void setQueryHistory(BJCangQueryHistory queryHistory) {
        this.queryHistory = queryHistory;
    }

    // ******************************************* Life Cycle *******************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_history, container, false);
        // listView and topInfoTextView stay null until this binding runs.
        ButterKnife.bind(this, view);

        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle("查询历史");
        mToolbar.inflateMenu(R.menu.menu_history);
        mToolbar.setOnMenuItemClickListener(this);

        // Created here if none was set, so loadHistoryItems below always has a store to read.
        if (queryHistory == null) {
            queryHistory = new BJCangQueryHistory(_mActivity);
        }

        this.listView.setEmptyView(topInfoTextView);
        // Keys and ids pair by position, so key i fills view id i; both arrays must keep the same
        // order and the same length of 13.
        this.simpleAdapter = new SimpleAdapter(_mActivity,
                dataList,
                R.layout.idiom_list_item,
                new String[]{
                        ITEM_TITLE_PART0,
                        ITEM_TITLE_PART1,
                        ITEM_TITLE_PART2,
                        ITEM_TITLE_PART3,
                        ITEM_TITLE_PART4,
                        ITEM_TITLE_PART5,
                        ITEM_TITLE_PART6,
                        ITEM_TITLE_PART7,
                        ITEM_TITLE_PART8,
                        ITEM_TITLE_PART9,
                        ITEM_TITLE_PART10,
                        ITEM_TITLE_PART11,
                        ITEM_TITLE_PART12},
                new int[]{
                        R.id.history_process_type,
                        R.id.history_share_number,
                        R.id.history_share_buy_in_price,
                        R.id.history_current_price,
                        R.id.history_share_type,
                        R.id.history_profit,
                        R.id.history_share_increase_decrease_number,
                        R.id.history_share_new_number,
                        R.id.history_share_new_buyin_price,
                        R.id.history_new_funds,
                        R.id.history_share_increase_decrease_number_textview,
                        R.id.history_share_new_number_textview,
                        R.id.history_new_funds_textview});
        this.listView.setAdapter(simpleAdapter);
        this.listView.setDividerHeight(1);
        // Runs after the adapter is attached because notifiyDataChanged calls simpleAdapter.
        this.loadHistoryItems();
        return attachToSwipeBack(view);
    }


    // ****************************************** Event Handler ******************************************

    @OnItemClick(R.id.query_history_listView)
    void didListViewItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the store directly, which works because loadHistoryItems
        // builds dataList in the store's order and deletions remove the same index from both.
        BJCangQuery query = queryHistory.getHistoryQueries().get(position);
        RequestQueryEvent event = new RequestQueryEvent(query);
        EventBus.getDefault().post(event);
        // The query is posted first, then this fragment is popped.
        pop();
    }

    @OnItemLongClick(R.id.query_history_listView)
    boolean didListViewItemLongClicked(AdapterView<?> parent, View view, final int index, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("删除");
        builder.setMessage("是否删除该条历史记录？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The final index is captured when the dialog opens; removing the same index from
                // the store and the rows keeps the two aligned.
                queryHistory.removeHistoryQueryAtIndex(index);
                dataList.remove(index);
                // Shows the info text again once the last row is removed.
                notifiyDataChanged();
            }
        });
        builder.show();
        // Returning true consumes the long press, so no item click fires as well.
        return true;
    }

    // ****************************************** Private Method ******************************************

    public void loadHistoryItems() {
        // Clearing first makes repeated calls rebuild the rows rather than append duplicates.
        dataList.clear();
        List<BJCangQuery> historyQueries = queryHistory.getHistoryQueries();
        for (int i = 0; i < historyQueries.size(); i++) {
            final BJCangQuery query = historyQueries.get(i);
            // One new map per row; a null content string shows as empty text, because
            // SimpleAdapter binds null as an empty string.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(ITEM_TITLE_PART0, query.getContent0());
            map.put(ITEM_TITLE_PART1, query.getContent1());
            map.put(ITEM_TITLE_PART2, query.getContent2());
            map.put(ITEM_TITLE_PART3, query.getContent3());
            map.put(ITEM_TITLE_PART4, query.getContent4());
            map.put(ITEM_TITLE_PART5, query.getContent5());
            map.put(ITEM_TITLE_PART6, query.getContent6());
            map.put(ITEM_TITLE_PART7, query.getContent7());
            map.put(ITEM_TITLE_PART8, query.getContent8());
            map.put(ITEM_TITLE_PART9, query.getContent9());
            map.put(ITEM_TITLE_PART10, query.getContent10());
            map.put(ITEM_TITLE_PART11, query.getContent11());
            map.put(ITEM_TITLE_PART12, query.getContent12());

            dataList.add(map);
        }
        // Called even for an empty history, so the info text is shown.
        notifiyDataChanged();
    }

    private void notifiyDataChanged() {
        // Shows the info text only when there are no rows and hides it otherwise.
        this.topInfoTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        this.simpleAdapter.notifyDataSetChanged();
    }

    // ***************************************** Override 覆盖方法 ******************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // ***************************************** Implemented Interface ******************************************

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the clear-history action is handled here; any other item returns false and is
        // passed on.
        if (item.getItemId() == R.id.action_clear_history) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle("历史记录");
            builder.setMessage("是否清空历史查询记录？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both the store and the rows are emptied, so they stay aligned without a
                    // reload.
                    queryHistory.clearAll();
                    dataList.clear();
                    notifiyDataChanged();
                }
            });
            builder.show();
            return true;
        }
        return false;
    }

}
