package com.yy.leopard.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hym.hymvideoview.CustomVideoView;
import com.yy.leopard.R;

/**
 * Plays a posted video over the whole screen, its first frame shown until playback starts. Back
 * (the arrow or the key) closes it; the delete button of the shared layout stays hidden here, see
 * PublishFullScreenVideoAct for the editing case.
 */
public class FullScreenVideoAct extends Activity {
    private static final String EXTRA_VIDEO_URL = "videoUrl";
    private static final String EXTRA_FIRST_FRAME_URL = "firstFrameUrl";

    private CustomVideoView mCustomVideoView;
    private boolean mPlaybackPaused;

    public static void openActivity(Context context, String videoUrl, String firstFrameUrl) {
        Intent intent = new Intent(context, FullScreenVideoAct.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        intent.putExtra(EXTRA_FIRST_FRAME_URL, firstFrameUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_full_screen_video);
        mCustomVideoView = findViewById(R.id.video);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String firstFrameUrl = getIntent().getStringExtra(EXTRA_FIRST_FRAME_URL);
        if (!TextUtils.isEmpty(firstFrameUrl)) {
            mCustomVideoView.setThumbnail(this, firstFrameUrl, android.R.color.black);
        }
        String videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // Without a video address nothing is loaded; the screen only offers the way back.
        if (!TextUtils.isEmpty(videoUrl)) {
            mCustomVideoView.setVideoPath(videoUrl);
            mCustomVideoView.startPlayback(false);
        }
    }

    @Override
    protected void onPause() {
        mCustomVideoView.pausePlayback();
        mPlaybackPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlaybackPaused) {
            mPlaybackPaused = false;
            mCustomVideoView.resumePlayback();
        }
    }
}
