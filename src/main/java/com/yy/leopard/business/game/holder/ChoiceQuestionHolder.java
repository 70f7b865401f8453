/*
 * Shows the holder's list of strings as numbered rows in a vertical RecyclerView. It reports the
 * index of the first row tapped to the OnChooseListener and highlights that row. isChoosed is
 * shared by all rows, so after one tap the others are ignored. refreshView handles new data: with
 * no items it binds and fades in at once, and otherwise it fades out first, then rebinds and fades
 * in when the fade ends. The adapter reads getData() on every call, so the item count and row text
 * follow the holder's current data.
 */
package com.yy.leopard.business.game.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderChoiceQuestionBinding;

import java.util.List;

public class ChoiceQuestionHolder extends BaseHolder<List<String>> {

    private HolderChoiceQuestionBinding binding;

    private MyAdapter adapter;

    private OnChooseListener chooseListener;

    /**
     * Set on the first tap so later taps on any row are ignored; it is cleared once the next
     * question's rows are bound.
     */
    private boolean isChoosed = false;


    public interface OnChooseListener {
        void onChoose(int position);
    }


    /**
     * The listener may be null; taps still highlight rows in that case.
     */
    public ChoiceQuestionHolder(OnChooseListener choosedListener) {
        this.chooseListener = choosedListener;
    }


    @Override
    protected View initView() {
        binding = (HolderChoiceQuestionBinding) inflate(R.layout.holder_choice_question);

        LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(manager);

        adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        isChoosed = false;
        // getItemCount reads the current data, so this branch is taken when the new data is null
        // or empty.
        if (adapter.getItemCount() == 0) {
            adapter.notifyDataSetChanged();
            showAnim();
        } else {
            // Old rows stay untappable until the new ones are bound.
            isChoosed = true;
            hideAnim();
        }
    }

    public void hideAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 1f, 0.0f).setDuration(300);
        // When the fade-out ends, the guard is cleared, the rows are rebound to the new data, and
        // the view fades back in.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isChoosed = false;
                adapter.notifyDataSetChanged();
                showAnim();
            }
        });
        animator.start();

    }

    /**
     * Fades the root in over 300 ms.
     */
    public void showAnim() {
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0.0f, 1.0f).setDuration(300).start();

    }


    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(UIUtils.inflate(R.layout.item_choice_question, parent));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Labels are 1-based, so the row at position 0 shows "1".
            holder.tvPosition.setText(String.valueOf(position + 1));
            holder.tvContent.setText(getData().get(position));
            holder.setPosition(position);
            // A recycled row view can still carry the highlight from an earlier question, so every
            // bind resets it.
            holder.setChoose(false);
        }

        @Override
        public int getItemCount() {
            return getData() == null ? 0 : getData().size();
        }
    }


    private class MyHolder extends RecyclerView.ViewHolder {

        public TextView tvPosition;
        public TextView tvContent;
        public FrameLayout root;
        /**
         * The bound index that a tap reports; it is updated on every bind.
         */
        private int position;

        public MyHolder(View itemView) {
            super(itemView);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            root = (FrameLayout) itemView.findViewById(R.id.foot_view);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked before the listener is called, so a second tap on any row reports
                    // nothing.
                    if (isChoosed) {
                        return;
                    }
                    isChoosed = true;
                    if (chooseListener != null) {
                        chooseListener.onChoose(position);
                    }
                    // The row is highlighted only after the listener has been called.
                    setChoose(true);
                }
            });
        }

        /**
         * True applies the selected colours and backgrounds, and false the unselected ones. Every
         * view in the row is set in both cases, so no style carries over from a previous bind.
         */
        public void setChoose(boolean choose) {
            if (choose) {
                tvPosition.setTextColor(0xFFFF8383);
                tvPosition.setBackgroundResource(R.drawable.shape_circle_white);
                root.setBackgroundResource(R.drawable.shape_bg_ff8383_corner);
                tvContent.setTextColor(0xffffffff);
            } else {
                tvPosition.setTextColor(0xffffffff);
                tvPosition.setBackgroundResource(R.drawable.shape_circle_b5b5b5);
                root.setBackgroundResource(R.drawable.shape_bg_ededed_corner);
                tvContent.setTextColor(0xff666666);
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


}
