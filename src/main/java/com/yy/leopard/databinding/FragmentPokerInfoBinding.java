/*
 * Gives typed handles to the views of an info card: a portrait and name, a close icon, description
 * and content texts, a picture, a video area with its player, time text and voice icon, an audio
 * area and a countdown text, all under a root FrameLayout. The constructor maps the view tree once
 * into a thirteen-slot array, keyed by the static id table, and copies each slot into a final
 * field. No variables are bound, so the rebind path only resets the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hym.hymvideoview.CustomVideoView;
import com.yy.leopard.R;

/**
 * Binding for fragment_poker_info.
 */
public class FragmentPokerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve ids take slots 1 to 12; the array below must therefore hold 13 entries, with slot
        // 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_portrait_image, 1);
        sViewsWithIds.put(R.id.username_text, 2);
        sViewsWithIds.put(R.id.iv_close_pokerinfo, 3);
        sViewsWithIds.put(R.id.poker_des_text, 4);
        sViewsWithIds.put(R.id.poker_content_text, 5);
        sViewsWithIds.put(R.id.poker_pic_image, 6);
        sViewsWithIds.put(R.id.poker_video_layout, 7);
        sViewsWithIds.put(R.id.poker_video_view, 8);
        sViewsWithIds.put(R.id.video_time_text, 9);
        sViewsWithIds.put(R.id.iv_video_voice, 10);
        sViewsWithIds.put(R.id.audio_layout, 11);
        sViewsWithIds.put(R.id.countdown_text, 12);
    }

    @NonNull
    public final FrameLayout audioLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView pokerContentText;
    @NonNull
    public final TextView pokerDesText;
    @NonNull
    public final ImageView pokerPicImage;
    @NonNull
    public final FrameLayout pokerVideoLayout;
    @NonNull
    public final CustomVideoView pokerVideoView;
    @NonNull
    public final ImageView userPortraitImage;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView videoTimeText;
    @NonNull
    public final ImageView videoVoiceImage;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentPokerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any id present in the table but missing from the layout leaves its slot null, which the
        // NonNull fields do not guard against.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.userPortraitImage = (ImageView) bindings[1];
        this.usernameText = (TextView) bindings[2];
        // The field name here does not follow the id: slot 3 comes from R.id.iv_close_pokerinfo,
        // and slot 10 likewise comes from R.id.iv_video_voice for videoVoiceImage.
        this.closeImage = (ImageView) bindings[3];
        this.pokerDesText = (TextView) bindings[4];
        this.pokerContentText = (TextView) bindings[5];
        this.pokerPicImage = (ImageView) bindings[6];
        this.pokerVideoLayout = (FrameLayout) bindings[7];
        // The player view is cast to CustomVideoView from the com.hym.hymvideoview package, so the
        // layout must use that class for this id.
        this.pokerVideoView = (CustomVideoView) bindings[8];
        this.videoTimeText = (TextView) bindings[9];
        this.videoVoiceImage = (ImageView) bindings[10];
        this.audioLayout = (FrameLayout) bindings[11];
        this.countdownText = (TextView) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
