/*
 * Shows a question together with an embedded audio recorder. The constructor only stores the
 * activity and three listeners. The first refreshView creates an AudioInfoHolder, adds its view to
 * the content layout and hands it those listeners; later calls only update the question text.
 * recycle, getAudioResult and setAudioResult forward to the inner holder, and before the first
 * refresh they do nothing or return null.
 */
package com.yy.leopard.business.game.holder;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.yy.leopard.R;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderGirlEditAudioBinding;

public class GirlEditAudioHolder extends BaseHolder<QaInfo> {
    private HolderGirlEditAudioBinding binding;
    /**
     * Stays null until the first refreshView, then is kept for the life of this holder.
     */
    private AudioInfoHolder audioInfoHolder;
    private FragmentActivity activity;
 //录音监听
    private AudioInfoHolder.RecorderTimeListener recorderTimeListener;
    //确定录音
    private AudioInfoHolder.OnCommitListener commitListener;
    //录制失败
    private AudioInfoHolder.RecorderErrorListener recorderErrorListener;

    public GirlEditAudioHolder(FragmentActivity activity, AudioInfoHolder.RecorderTimeListener recorderTimeListener, AudioInfoHolder.OnCommitListener commitListener, AudioInfoHolder.RecorderErrorListener recorderErrorListener) {
        this.activity = activity;
        this.recorderTimeListener = recorderTimeListener;
        this.commitListener = commitListener;
        this.recorderErrorListener = recorderErrorListener;
    }

    @Override
    protected View initView() {
        binding = (HolderGirlEditAudioBinding) inflate(R.layout.holder_girl_edit_audio);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        // This guard stops the recorder view from being added to the layout a second time on later
        // refreshes.
        if (null == audioInfoHolder) {
            audioInfoHolder = new AudioInfoHolder(activity);
            binding.contentLayout.addView(audioInfoHolder.getRootView());
            audioInfoHolder.setRecorderTimeListener(recorderTimeListener);
            audioInfoHolder.setCommitListener(commitListener);
            audioInfoHolder.setRecorderErrorListener(recorderErrorListener);
        }
        binding.questionText.setText(getData().getQueInfo());
    }

    @Override
    public void recycle() {
        if (audioInfoHolder != null) {
            // Only forwards the call; the reference stays set, so a later refreshView reuses the
            // same inner holder.
            audioInfoHolder.recycle();
        }
    }

    public AudioBean getAudioResult() {
        if (audioInfoHolder != null) {
            return audioInfoHolder.getAudioResult();
        }
        return null;
    }

    public void setAudioResult(AudioBean result) {
        if (null != audioInfoHolder) {
            // The mode argument is fixed at 0 here, whereas PokerInfoHolder passes 1 when it shows
            // an answer.
            audioInfoHolder.setAudioResult(0, result);
        }
    }

    public void showCover(boolean willShow) {
        // GONE is used rather than INVISIBLE, so a hidden cover takes up no layout space.
        binding.coverView.setVisibility(willShow ? View.VISIBLE : View.GONE);
    }
}
