/*
 * Plays one video full screen from a path or URL passed in by openActivity, with a delete button
 * and a back button. Delete returns RESULT_OK with an empty list stored under NEW_DATA_KEY to the
 * caller that started this activity for a result. Back finishes without setting a result, so that
 * caller gets RESULT_CANCELED. onPause pauses playback, and onResume resumes it only when the
 * mPlaybackPaused flag shows that onPause ran.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hym.hymvideoview.CustomVideoView;
import com.yy.leopard.R;

import java.util.ArrayList;

/**
 * 播放全屏的 用于编辑状态
 */
public class PublishFullScreenVideoAct extends Activity {

    CustomVideoView mCustomVideoView;
    String firstFrameUrl;
    String videoUrl;
    boolean isOnCompliteFinish = false;
    /**
     * Set in onPause and cleared in onResume, so resumePlayback runs only after a pause.
     */
    private boolean mPlaybackPaused;

    /**
     * Key of the empty list returned on delete; the caller reads it from the result data.
     */
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";

    /**
     * The request code goes to startActivityForResult, and the caller gets it back in
     * onActivityResult together with the result.
     */
    public static void openActivity(Activity mContext, String videoUrl, String firstFrameUrl, int requsetCode) {
        Intent intent = new Intent(mContext, PublishFullScreenVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        mContext.startActivityForResult(intent, requsetCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_full_screen_video);
        mCustomVideoView = findViewById(R.id.video);

        findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
        //删除按钮
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the launching intent as the result data, so the caller also gets back the
                // videoUrl and firstFrameUrl extras beside the empty list.
                Intent data = getIntent();
                PublishFullScreenVideoAct.this.setResult(RESULT_OK, data.putParcelableArrayListExtra(NEW_DATA_KEY, new ArrayList<>()));
                PublishFullScreenVideoAct.this.finish();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        init();
    }

    public void init() {

        firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        TextUtils.isEmpty(firstFrameUrl);
        // A null or empty videoUrl skips playback, and the screen shows no video.
        if (!TextUtils.isEmpty(videoUrl)) {

            mCustomVideoView.setVideoPath(videoUrl);
            if (isOnCompliteFinish) {
                mCustomVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        finish();
                    }
                });
            }
            mCustomVideoView.startPlayback(false);

        }
    }

    @Override
    protected void onPause() {
        mCustomVideoView.pausePlayback();
        // The flag is set after pausing so that onResume knows there is playback to resume.
        mPlaybackPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes what onPause paused, also after a pause without a stop.
        if (mPlaybackPaused) {
            mPlaybackPaused = false;
            mCustomVideoView.resumePlayback();
        }
    }


}
