/*
 * Feeds a ListView one row per DataHolder in the given list, each row showing an icon resource and
 * a title. getView inflates the more_list_item layout only when no recycled view is offered, keeps
 * that row's ImageView and TextView in a ViewHolder stored as the view's tag, and on later calls
 * reads the tag back so findViewById runs once per row view. The list is kept by reference, so
 * later changes to it show after notifyDataSetChanged.
 */
package cn.valleria.gupiaobucang.fragment.query;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valleria.gupiaobucang.R;

import java.util.List;

/**
 * 『其它』页面数据源对象，主要用于列出其它功能。
 */
public class MoreListItemAdapter extends BaseAdapter {
    public List<DataHolder> list;
    LayoutInflater inflater;

    /**
     * 初始化数据。<br>
     * 在我的理解，这个list就像纯粹的一个数据容器，采用list数组的形式存放数据。
     * @param context 上下文对象，此处需要解析xml文件。
     * @param list 数据
     */
    public MoreListItemAdapter(Context context, List<DataHolder> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();     // list数据有几个对象我就显示几条数据
    }

    @Override
    public DataHolder getItem(int position) {
        // Returns null only for a position equal to the count; other out-of-range positions reach
        // list.get and throw IndexOutOfBoundsException.
        if(position == getCount() || list == null) {
            return null;
        }
        return list.get(position);
    }

    /**
     * 获取指定位置的view，即更新某个位置的listView项内容。setTag()和getTag()相对应。
     * @param position 位置信息。
     * @return 返回调整完毕的view对象。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if(convertView == null) {   // 当前没有可以重用的视图，则初始化一个，并将其放入tag中
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params on the XML root are not applied to the
            // row.
            view = inflater.inflate(R.layout.more_list_item, null);     // 初始化一个视图
            holder.icon = view.findViewById(R.id.list_item_imageview);
            holder.title = view.findViewById(R.id.list_item_textview);
            view.setTag(holder);
        } else {
            // Recycled views were created by this method, so their tag is the ViewHolder set
            // below.
            holder = (ViewHolder)convertView.getTag();
            view = convertView;
        }
        holder.icon.setImageResource(getItem(position).imgId);
        holder.title.setText(getItem(position).title);
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * 存放数据。
     */
    public static class DataHolder {
        public String title;
        /**
         * Drawable resource id, passed to setImageResource for the row icon.
         */
        public int imgId;
        public DataHolder(String title, int imgId) {
            this.title = title;
            this.imgId = imgId;
        }
    }

    /**
     * 一个ViewHolder对应listView中一个数据项的视图，保存其图标和标题。
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
