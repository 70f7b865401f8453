/*
 * Loads a list of users to rate and shows each as a card in a SwipeStack, with a label counting
 * how many remain. Rating a card sends the score through the view model, hands any returned chats
 * to MessageChatHandler, and after one second swipes the card right for a score above 3 or left
 * otherwise. Each swipe decrements the shared size counter and drops the adapter's first item. If
 * the list loaded, the remaining count is returned as the result when the screen closes.
 */
package com.yy.leopard.business.msg.favor.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.msg.favor.FavorCardAdapter;
import com.yy.leopard.business.msg.favor.FavorCardBean;
import com.yy.leopard.business.msg.favor.FavorGradeModel;
import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.databinding.ActivityFavorBinding;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FavorActivity extends BaseActivity<ActivityFavorBinding> {


    FavorCardAdapter favorCardAdapter;
    /**
     * Stays -1 until a non-empty list arrives; finish attaches a result only after that. With 5
     * users and two swipes, it returns 3.
     */
    private int size = -1;
    private FavorGradeModel model;
    /**
     * Written by grade and read by the delayed swipe, so the direction follows the most recently
     * stored score.
     */
    private int currentScore;

    @Override
    public void initViews() {
        // The flag is cleared before the guide is shown, so it appears only on the first visit.
        if (ShareUtil.getBoolean("FAVOR_FIRST_INTER", true)) {
            ShareUtil.saveBoolean("FAVOR_FIRST_INTER", false);
            FavorFirstGuideDialog dialog = new FavorFirstGuideDialog();
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.swipeStack.setListener(new SwipeStack.SwipeStackListener() {
            @Override
            public void onViewSwipedToLeft(int position) {
                // Both directions count the same, since the score was already sent before the
                // automatic swipe.
                surplus(--size);
            }

            @Override
            public void onViewSwipedToRight(int position) {
                surplus(--size);
            }

            @Override
            public void onStackEmpty() {
                // Fires when the pile's last child leaves, showing the empty view.
                empty(true);
            }
        });
    }

    private void surplus(int size) {
        mBinding.tvSurplus.setText("待评分人数：" + size + "人");
        if (favorCardAdapter != null) {
            // Drops the adapter's first item and resets its score to 0 once the card is swiped
            // away.
            favorCardAdapter.remove(0);
            favorCardAdapter.setScore(0);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_favor;
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, FavorGradeModel.class);
        // The loading dialog is shown before observing and dismissed on every outcome of the list
        // response.
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
        model.getList().observe(this, new Observer<FavorGradeListResponse>() {
            @Override
            public void onChanged(@Nullable FavorGradeListResponse favorGradeListResponse) {
                if (favorGradeListResponse != null) {
                    // A null response, non-zero status or empty user list all show the empty view
                    // and leave size at -1.
                    if (favorGradeListResponse.getStatus() == 0 && !CollectionUtils.isEmpty(favorGradeListResponse.getUserList())) {
                        size = favorGradeListResponse.getUserList().size();
                        surplus(size);
                        setListData(favorGradeListResponse.getUserList());
                        empty(false);
                    } else {
                        empty(true);
                    }
                } else {
                    empty(true);
                }
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    private void setListData(@NonNull List<FavorCardBean> favorCardBeans) {
        favorCardAdapter = new FavorCardAdapter(this, favorCardBeans, new FavorCardAdapter.GradeListener() {
            @Override
            public void onGrade(FavorCardBean bean, int view, int score) {
                grade(bean, view);
            }
        });
        // setAdapter registers the stack's observer, and notifyDataSetChanged then makes the stack
        // rebuild its pile from position 0.
        mBinding.swipeStack.setAdapter(favorCardAdapter);
        favorCardAdapter.notifyDataSetChanged();
    }

    private void grade(FavorCardBean bean, int score) {
        // The value passed here is stored and later compared with 3 to choose the swipe direction.
        currentScore = score;
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
        model.setScore(bean.getUserId(), score, bean.getDynamicId()).observe(this, new Observer<FavorGradeSetScoreResponse>() {
            @Override
            public void onChanged(@Nullable FavorGradeSetScoreResponse favorGradeSetScoreResponse) {
                LoadingDialogUitl.dismissLoading();
                favorCardAdapter.setScore(currentScore);
                // Notifying again rebuilds the stack's pile from position 0 so the card shows the
                // applied score.
                favorCardAdapter.notifyDataSetChanged();
                if (favorGradeSetScoreResponse != null) {
                    List<Chat> chatList = favorGradeSetScoreResponse.getChatList();
                    // Each returned chat is handled as a locally sourced message; a null list
                    // skips the loop.
                    for (int i = 0; chatList != null && i < chatList.size(); i++) {
                        new MessageChatHandler(chatList.get(i)).handle(StatisticsUtil.PushSource.Local);
                    }
                }
                // The one-second delay, observed on the main thread, leaves the rated card visible
                // before it moves. Scores of 4 and up go right, everything else left.
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Checked because the timer can fire after the screen's views are gone.
                        if (mBinding != null && mBinding.swipeStack != null) {
                            if (currentScore > 3) {
                                mBinding.swipeStack.swipeTopViewToRight();
                            } else {
                                mBinding.swipeStack.swipeTopViewToLeft();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        if (size != -1) {
            Intent intent = new Intent();
            intent.putExtra("size", size);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    private void empty(boolean empty) {
        mBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FavorActivity.class));
    }

    /**
     * Only this overload starts for a result, so only a fragment caller receives the remaining
     * size set in finish.
     */
    public static void openActivity(Fragment activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity.getActivity(), FavorActivity.class), requestCode);
    }
}
