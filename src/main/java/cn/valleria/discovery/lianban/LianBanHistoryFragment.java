/*
 * Shows the saved LianBanQuery entries as a list and lets the user delete one entry or all of
 * them. A tapped entry is sent back over EventBus. Two lists must stay aligned: the queries in
 * queryHistory, and dataList, which holds one display map per query in the same order, so one list
 * position indexes both. Each change updates queryHistory first, which saves its file, then
 * dataList, then calls notifiyDataChanged to refresh the adapter and the empty message.
 */
package cn.valleria.discovery.lianban;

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
import cn.valleria.kkcore.app.KKBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LianBanHistoryFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Rows that back the SimpleAdapter. Each map is keyed by the ITEM_ constants and mirrors the
     * query at the same index in queryHistory.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

    @BindView(R.id.color_history_listView)
    ListView listView;
    @BindView(R.id.phone_history_info_textView)
    TextView topInfoTextView;

    private LianBanQueryHistory queryHistory;
    private SimpleAdapter simpleAdapter;

    /**
     * Map keys shared by loadHistoryItems and the adapter's from-array. Each key is paired with
     * the view id at the same position in the to-array.
     */
    private final static String ITEM_NUM = "Number";
    private final static String ITEM_PRICE = "Price";
    private final static String ITEM_DAILY_INCREASE = "Daily increase";
    private final static String ITEM_FIRST_DAY_INCREASE = "First day increase";
    private final static String ITEM_TIMES = "Times";


    /**
     * Lets a caller supply an existing history. It must be set before onCreateView runs; otherwise
     * onCreateView loads a new one from the file.
     */
    public void setQueryHistory(LianBanQueryHistory history) {
        queryHistory = history;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_color_history, container, false);
        ButterKnife.bind(this, rootView);
        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("连板收藏列表");
        mToolbar.inflateMenu(R.menu.menu_history);
        mToolbar.setOnMenuItemClickListener(this);

        // With no injected history, one is read from storage, using the host activity as its
        // context.
        if (queryHistory == null) {
            queryHistory = new LianBanQueryHistory(_mActivity);
        }

        // topInfoTextView is the list's empty view. notifiyDataChanged also sets its visibility
        // directly from the size of dataList.
        listView.setEmptyView(topInfoTextView);
        simpleAdapter = new SimpleAdapter(_mActivity, dataList,
                R.layout.lian_ban_list_item,
                new String[]{ITEM_NUM, ITEM_PRICE, ITEM_DAILY_INCREASE, ITEM_FIRST_DAY_INCREASE, ITEM_TIMES},
                new int[]{R.id.lb_history_share_number, R.id.lb_history_share_price, R.id.lb_history_daily_increase,
                        R.id.lb_history_first_day_increase, R.id.lb_history_times});
        listView.setAdapter(simpleAdapter);
        listView.setDividerHeight(1);

        // Must come after setAdapter, because loadHistoryItems ends by notifying simpleAdapter and
        // would fail while the adapter is still null.
        loadHistoryItems();

        return attachToSwipeBack(rootView);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the clear action; other items return false and stay unhandled
        // here. The history is cleared only if the positive button is pressed.
        if (item.getItemId() == R.id.action_clear_history) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle("历史记录");
            builder.setMessage("是否清空历史查询记录？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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

    @OnItemClick(R.id.color_history_listView)
    void didListViewItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Works because dataList and queryHistory share one order, so the tapped position is also
        // the query's index.
        LianBanQuery query = queryHistory.getHistoryQueries().get(position);
        RequestLianBanQueryEvent event = new RequestLianBanQueryEvent(query);
        EventBus.getDefault().post(event);
        pop();
    }

    @OnItemLongClick(R.id.color_history_listView)
    boolean didListViewItemLongClicked(AdapterView<?> parent, View view, final int index, long id) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_mActivity);
        alertDialog.setTitle("删除");
        alertDialog.setMessage("是否删除该条历史记录？");
        alertDialog.setNegativeButton("取消", null);
        alertDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the same index from both lists to keep them aligned. queryHistory also
                // rewrites its file.
                queryHistory.removeHistoryQueryAtIndex(index);
                dataList.remove(index);
                notifiyDataChanged();
            }
        });
        alertDialog.show();
        return true;
    }

    /**
     * Rebuilds dataList from scratch so repeated calls don't duplicate rows. The rates are doubles
     * formatted with String.valueOf, so a rate of 10.0 shows as "10.0".
     */
    public void loadHistoryItems() {
        dataList.clear();
        List<LianBanQuery> list = queryHistory.getHistoryQueries();
        for (int i = 0; i < list.size(); i++) {
            LianBanQuery query = list.get(i);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(ITEM_NUM, query.getHistoryLBshareNumber());
            map.put(ITEM_PRICE, query.getHistoryLBsharePrice());
            map.put(ITEM_DAILY_INCREASE, String.valueOf(query.getHistoryDailyRateValue()));
            map.put(ITEM_FIRST_DAY_INCREASE, String.valueOf(query.getHistoryFirstDayRateValue()));
            map.put(ITEM_TIMES, query.getHistoryLBtimes());

            dataList.add(map);
        }
        notifiyDataChanged();
    }

    private void notifiyDataChanged() {
        // Also updates the empty message. For example, after the last row is deleted, dataList is
        // empty and the message becomes VISIBLE.
        topInfoTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        simpleAdapter.notifyDataSetChanged();
    }
}
