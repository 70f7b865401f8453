/*
 * Supplies the cells of one emoticon page to a grid: one image cell for each emoticon map plus a
 * trailing delete cell. getView binds either the map's drawable id or the delete drawable. It
 * attaches a click handler that calls the listener given to setEmoticonItemListener, either
 * onClickEmoticonItem with that map or onDeleteEmoticon.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.leopard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonGridViewAdapter extends BaseAdapter {

    private ArrayList<HashMap<String, Object>> emos;
    private EmoticonItemListener mlistener;
    private Context context;

    public EmoticonGridViewAdapter(Context context, ArrayList<HashMap<String, Object>> emos) {
        this.emos = emos;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (emos != null) {
            // The extra slot is the delete cell, so a page of 8 emoticons yields 9 cells, with
            // position 8 being delete.
            return emos.size() + 1; // 设置最后一个为删除按钮
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads items straight from emos, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private static class ViewHolder {
        private ImageView iamge;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call, but a recycled view swaps in its stored holder.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.emoticon_item, null);
            holder.iamge = (ImageView) convertView.findViewById(R.id.emoticon_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position equal to emos.size() is the trailing delete cell counted by getCount.
        if (position == emos.size()) {
            holder.iamge.setBackgroundResource(R.mipmap.delete_emoticon);
        } else {
            holder.iamge.setBackgroundResource((Integer) emos.get(position).get(Emoticon.EMO_ID));
        }
        // The handler is rebuilt on each bind because it captures position, so a recycled view
        // does not keep an old position.
        holder.iamge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clicks before setEmoticonItemListener is called are ignored.
                if (mlistener != null) {
                    if (position == emos.size()) {
                        mlistener.onDeleteEmoticon();
                    } else {
                        mlistener.onClickEmoticonItem(emos.get(position));
                    }
                }
            }
        });
        return convertView;
    }

    /********************* 对外接口 **********************/

    public interface EmoticonItemListener {

        /**
         * 点击表情事件返回
         *
         * @param map 数据对象
         */
        void onClickEmoticonItem(HashMap<String, Object> map);

        /**
         * 删除表情
         */
        void onDeleteEmoticon();
    }

    public void setEmoticonItemListener(EmoticonItemListener listener) {
        mlistener = listener;
    }
}
