package com.hym.hymvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Stand-in for com.hym:hymvideoview's CustomVideoView (not served by any registry): a VideoView
 * with a cover image shown until the first frame renders, volume control, replay on completion
 * and the playback callbacks of OnExtendVideoViewCallBack.
 */
public class CustomVideoView extends VideoView {

    public interface OnExtendVideoViewCallBack {
        void onStart(MediaPlayer mp);

        void onPause(MediaPlayer mp);

        /**
         * Called when the view enters or leaves full screen.
         */
        void onScaleChange(boolean isFullscreen);

        void onRenderingStart(MediaPlayer mp);

        void onBufferingStart(MediaPlayer mp);

        void onBufferingEnd(MediaPlayer mp);
    }

    private OnExtendVideoViewCallBack callBack;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer player;
    private float volume = 1f;
    private boolean replay = true;
    private int pausedPosition;
    private boolean rendered;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                mp.setVolume(volume, volume);
                if (callBack != null) {
                    callBack.onStart(mp);
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                if (replay) {
                    seekTo(0);
                    start();
                }
            }
        });
        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    rendered = true;
                    setBackground(null);
                }
                if (callBack != null) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        callBack.onRenderingStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        callBack.onBufferingStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        callBack.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
        setNoBottomController(true);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnExtendVideoViewCallBack(OnExtendVideoViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the image at url (placeholderRes while it loads) over the video until its first frame.
     */
    public void setThumbnail(Context context, String url, int placeholderRes) {
        rendered = false;
        setBackgroundResource(placeholderRes);
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                if (!rendered) {
                    setBackground(resource);
                }
            }
        });
    }

    /**
     * true hides the media controller, false shows one under the video on touch.
     */
    public void setNoBottomController(boolean noController) {
        setMediaController(noController ? null : new MediaController(getContext()));
    }

    /**
     * Whether playback starts again from the beginning when it reaches the end.
     */
    public void setReplayEnabled(boolean replay) {
        this.replay = replay;
    }

    public void setOpenAudio(boolean open) {
        setVolume(open ? 1f : 0f);
    }

    /**
     * 0 is silent, 1 full volume; applied now and to every later player.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            try {
                player.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // the player was released with the surface; the next one gets the volume on prepare
                player = null;
            }
        }
    }

    public void startPlayback() {
        start();
    }

    /**
     * Starts playback; replay says whether it loops at the end.
     */
    public void startPlayback(boolean replay) {
        setReplayEnabled(replay);
        start();
    }

    public void pausePlayback() {
        pausedPosition = getCurrentPosition();
        pause();
        if (callBack != null && player != null) {
            callBack.onPause(player);
        }
    }

    /**
     * Continues where pausePlayback left off, also after the surface was destroyed meanwhile.
     */
    public void resumePlayback() {
        seekTo(pausedPosition);
        start();
    }

    public int getCurrentPostion() {
        return getCurrentPosition();
    }

    public void stopPlay() {
        stopPlayback();
        player = null;
    }
}
