package cn.valleria.gupiaobucang.fragment.query;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SectionIndexer;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.valleria.gupiaobucang.MainApplication;
import cn.valleria.gupiaobucang.R;
import cn.valleria.gupiaobucang.model.entity.Area;
import cn.valleria.gupiaobucang.model.handler.AreaTableLoader;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.app.KKWebFragment;

import com.woozzu.android.widget.IndexableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the areas from the application-wide AreaTableLoader and repaints when the loader reports
 * completion.
 */
public class AreaCodeListFragment extends KKBaseFragment implements AreaTableLoader.AreaTableLoaderClient {
    @BindView(R.id.idiom_list) com.woozzu.android.widget.IndexableListView indexableListView;

    private ArrayList<HashMap<String,String>> dataList =  new ArrayList<HashMap<String,String>>();
    private ContentAdapter contentAdapter;
    private AreaTableLoader areaTableLoader;
    private List<Area> areas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.area_code_list, container, false);
        ButterKnife.bind(this, rootView);
        setupToolbar(rootView, R.id.toolbar);
        mToolbar.setTitle("发证地列表");

        // get area table loader
        MainApplication app = (MainApplication)getActivity().getApplicationContext();
        areaTableLoader = app.getAreaTableLoader();
        // The loader is shared, so each new view re-registers this fragment as the client that
        // receives didAsyncTaskFinished.
        areaTableLoader.setClient(this);

        // create and setup contentAdapter
        if (contentAdapter == null)
        {
            // The adapter survives view recreation and wraps dataList. That list must therefore be
            // mutated in place, never replaced.
            contentAdapter = new ContentAdapter(
                    getActivity(),
                    dataList,
                    R.layout.idiom_list_item,
                    new String[] {"ItemTitle", "ItemText"},
                    new int[] { R.id.history_new_funds, R.id.history_share_new_number });
        }

        //Initial indexableListView
        indexableListView.setAdapter(contentAdapter);
        indexableListView.setFastScrollEnabled(true);
        // The index bar is drawn from getSections and getPositionForSection below.
        indexableListView.getIndexScroller().show();
        indexableListView.getIndexScroller().setIndexbarWidth(38);
        indexableListView.setDividerHeight(1);

        // Refresh list view now
        List<Area> areaList = areaTableLoader.getAreaTableLoadResult().loadedAreas;
        // Show the loader's current result at once; didAsyncTaskFinished repaints it again later.
        updateListViewWithAreas(areaList);
        return attachToSwipeBack(rootView);
    }

    @OnItemClick(R.id.idiom_list)
    void didIndexableListViewItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Positions index areas, which follows the same order as dataList because both come from
        // one list in updateListViewWithAreas.
        String areaName = areas.get(position).getAreaName();
        String url = "http://www.baidu.com/s?wd=" + areaName;
        Bundle bundle = new Bundle();
        bundle.putString("url_key", url);
        // The area name is passed as a web search URL under the "url_key" argument.
        start(KKWebFragment.getInstance(bundle));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without this, onPrepareOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When the fragment becomes visible, the menu is rebuilt so the share item gets hidden
            // again.
            getActivity().invalidateOptionsMenu();
        }
    }

    //---------------- Data Table Loader Methods --------------------
    // 更新地区列表
    public void updateListViewWithAreas(List<Area> areaList) {
        // Rows are rebuilt in input order. ItemTitle holds the id as text (id 12 becomes "12") and
        // ItemText holds the name. An empty list yields an empty view.
        dataList.clear();
        for ( int i = 0; i < areaList.size(); i++ ) {
            Area area = areaList.get(i);
            HashMap<String,String> map=new HashMap<String,String>();
            map.put("ItemTitle", area.getAreaId() + "");
            map.put("ItemText", area.getAreaName() );
            dataList.add(map);
        }
        // Keep this list in step with dataList so clicked positions map to the right area.
        areas = areaList;
        contentAdapter.notifyDataSetChanged();
    }

    // 更新地区列表
    @Override
    public void didAsyncTaskFinished() {
        List<Area> areaList = areaTableLoader.getAreaTableLoadResult().loadedAreas;
        updateListViewWithAreas(areaList);
    }

    @Override
    public void onDestroyView() {
        // The loader is application-wide: let it drop this fragment and its views.
        areaTableLoader.setClient(null);
        super.onDestroyView();
    }

    /////////////////////////////OptionsMenu/////////////////////////////////////////////
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.menu_action_share);
        // The menu must contain menu_action_share; otherwise findItem gives null and this line
        // throws.
        menuItem.setVisible(false);
    }

    /**
     * This binds ItemTitle and ItemText to the two row TextViews. SectionIndexer feeds the
     * fast-scroll index.
     */
    private class ContentAdapter extends SimpleAdapter implements SectionIndexer {
        /**
         * Constructor
         *
         * @param context  The context where the View associated with this
         *                 SimpleAdapter is running
         * @param data     A List of Maps. Each entry in the List corresponds
         *                 to one row in the list. The Maps contain the data
         *                 for each row, and should include all the entries
         *                 specified in "from"
         * @param resource Resource identifier of a view layout that defines
         *                 the views for this list item. The layout file
         *                 should include at least those named views defined
         *                 in "to"
         * @param from     A list of column names that will be added to the Map
         *                 associated with each item.
         * @param to       The views that should display column in the "from"
         *                 parameter. These should all be TextViews.
         */
        public ContentAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                           int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public Object[] getSections() {
            // Titles are read from the loader on every call, so they always match its latest
            // result.
            return areaTableLoader.getAreaTableLoadResult().loadedSectionTitles;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            List<Integer> loadedSectionFirstRowPositions = areaTableLoader.getAreaTableLoadResult().loadedSectionFirstRowPositions;
            // sectionIndex must lie inside the loader's list, or get throws; a null entry would
            // throw on unboxing.
            return loadedSectionFirstRowPositions.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            return 0;
        }
    }
}
