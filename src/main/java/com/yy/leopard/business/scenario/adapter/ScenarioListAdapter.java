/*
 * Shows scene choices as a RecyclerView list of images, one row per LoveChoiceSceneBean, and
 * reports taps by position. onBindViewHolder stores each row's position as its view tag, and the
 * one shared onClick reads that tag back for the registered OnItemClickListener. Callers turn a
 * clicked position back into a scene id or picture URL with the getSelected methods, or map an id
 * to a position with getPositionBySceneId. The inviter flag decides whether bound rows also show a
 * cover view.
 */
package com.yy.leopard.business.scenario.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.scenario.bean.LoveChoiceSceneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description: 场景选择列表适配器
 */
public class ScenarioListAdapter extends RecyclerView.Adapter<ScenarioListAdapter.ViewHolder> implements View.OnClickListener {
    private static final String TAG = "ScenarioListAdapter";
    private static final Random RANDOM = new Random();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so getItemCount and the lookups work when the constructor got no
     * scenes.
     */
    private List<LoveChoiceSceneBean> mItems = new ArrayList<LoveChoiceSceneBean>();
    //是否是发起人
    private boolean isInviter;

    // 构造器
    public ScenarioListAdapter(List<LoveChoiceSceneBean> items) {
        // A null or empty argument keeps the initial empty list.
        if (items == null || items.isEmpty())
            return;

        // Copying the elements keeps later adds or removes on the caller's list from changing the
        // adapter's rows.
        mItems = new ArrayList<LoveChoiceSceneBean>();
        mItems.addAll(items);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the position set at the row's last bind.
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_list, parent, false);
        // One listener, the adapter itself, serves every row; rows are told apart by their tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LoveChoiceSceneBean sceneInfo = mItems.get(position);
        //如果是发起人
        if (isInviter) {
            ImageLoaderHelper.getInstance().loadFileWithPlaceholder(holder.itemView.getContext(), "", holder.sceneCover,R.drawable.drawable_scene_list_cover, R.drawable.drawable_scene_list_cover);
            holder.sceneCover.setVisibility(View.VISIBLE);
        } else {
            holder.sceneCover.setVisibility(View.GONE);
        }
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(holder.itemView.getContext(), sceneInfo.getScenarioPicUrl(), holder.sceneImg, R.mipmap.default_scenario_bg, R.mipmap.default_scenario_bg);
        // Rebinding a recycled view overwrites the old tag, so a click reports the row's current
        // index.
        holder.itemView.setTag(position);
    }

    /**
     * 获取选择场景id
     */
    public String getSelectedSceneId(int selectPosition) {
        // Negative positions or positions at or past the size return an empty string; with 3
        // scenes, position 3 gives "".
        if (selectPosition < mItems.size() && selectPosition >= 0) {
            return mItems.get(selectPosition).getScenarioId();
        }
        return "";
    }

    /**
     * 获取选择场景的封面
     */
    public String getSelectedSceneImg(int selectPosition) {
        if (selectPosition < mItems.size() && selectPosition >= 0) {
            return mItems.get(selectPosition).getScenarioPicUrl();
        }
        return "";
    }

    /**
     * 根据sceneId获取position
     */
    public int getPositionBySceneId(String sceneId) {
        // Linear scan returning the first index whose scenario id equals sceneId.
        for (int i = 0; i < mItems.size(); i++){
            if (mItems.get(i).getScenarioId().equals(sceneId)){
                return i;
            }
        }
        // No match returns 0, the same value as a match on the first scene.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public boolean isInviter() {
        return isInviter;
    }

    public void setInviter(boolean inviter) {
        isInviter = inviter;
    }

    // 设置选择事件监听
    public ScenarioListAdapter setOnItemClickListener(OnItemClickListener listener) {
        // Returns this so the call can be chained after construction.
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * 视图持有者
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView sceneImg;
        public ImageView sceneCover;

        public ViewHolder(View itemView) {
            super(itemView);

            sceneImg = (ImageView) itemView.findViewById(R.id.item_iv_scene_img);
            sceneCover = (ImageView) itemView.findViewById(R.id.item_view_scene_cover);
        }
    }

    // 项选中事件监听器
    public interface OnItemClickListener {
        /**
         * 选中了某项数据
         *
         * @param position 数据索引
         */
        void onItemClick(View view, int position);
    }
}
