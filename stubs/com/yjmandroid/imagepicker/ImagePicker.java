package com.yjmandroid.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yjmandroid.imagepicker.data.ImagePickType;

import java.io.Serializable;

/**
 * Stand-in for com.yjmandroid:imagepicker's picker builder (the library is not served by any
 * registry). Collects the options and starts ImagePickerActivity, which picks through the system's
 * document picker (and camera) and returns an ArrayList of ImageBean under the extra "ImageBeans".
 * The callers name the options in several ways; each name sets the same option.
 */
public class ImagePicker implements Serializable {

    /**
     * media values: what can be picked.
     */
    static final int MEDIA_IMAGE = 0;
    static final int MEDIA_VIDEO = 1;
    static final int MEDIA_ALL = 2;

    int media = MEDIA_IMAGE;
    ImagePickType pickType = ImagePickType.SINGLE;
    int maxCount = 1;
    boolean camera;
    boolean saveImage;
    boolean crop;
    int aspectX;
    int aspectY;
    int outputX;
    int outputY;

    /**
     * Crop frame aspect aspectX:aspectY, scaled to outputX x outputY (0 keeps the cropped size).
     * Applied to images when cropping is on.
     */
    public ImagePicker setCrop(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        return this;
    }

    public ImagePicker setCropSize(int aspectX, int aspectY, int outputX, int outputY) {
        return setCrop(aspectX, aspectY, outputX, outputY);
    }

    public ImagePicker setCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        return setCrop(aspectX, aspectY, outputX, outputY);
    }

    public ImagePicker configure(int aspectX, int aspectY, int outputX, int outputY) {
        return setCrop(aspectX, aspectY, outputX, outputY);
    }

    public ImagePicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public ImagePicker setCropEnabled(boolean crop) {
        return setCrop(crop);
    }

    /**
     * Most items returned in MULTI mode.
     */
    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker maxCount(int maxCount) {
        return setMaxCount(maxCount);
    }

    public ImagePicker limit(int maxCount) {
        return setMaxCount(maxCount);
    }

    public ImagePicker setPickType(ImagePickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePicker pickType(ImagePickType pickType) {
        return setPickType(pickType);
    }

    /**
     * Offers taking a photo with the camera beside picking one.
     */
    public ImagePicker showCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public ImagePicker needCamera(boolean camera) {
        return showCamera(camera);
    }

    /**
     * Also adds a photo taken with the camera to the system gallery.
     */
    public ImagePicker saveImage(boolean saveImage) {
        this.saveImage = saveImage;
        return this;
    }

    /**
     * The system picker always returns as soon as the user has picked, so the picker always closes
     * after the pick.
     */
    public ImagePicker setFinishAfterPick(boolean finish) {
        return this;
    }

    /**
     * MEDIA_IMAGE (0), MEDIA_VIDEO (1) or MEDIA_ALL (2).
     */
    public ImagePicker setMediaType(int media) {
        this.media = media;
        return this;
    }

    public ImagePicker setShowVideo(boolean showVideo) {
        return setMediaType(showVideo ? MEDIA_ALL : MEDIA_IMAGE);
    }

    public ImagePicker setVideoOnly(boolean videoOnly) {
        return setMediaType(videoOnly ? MEDIA_VIDEO : MEDIA_IMAGE);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void startForResult(Activity activity, int requestCode) {
        start(activity, requestCode);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getContext()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_PICKER, this);
    }
}
