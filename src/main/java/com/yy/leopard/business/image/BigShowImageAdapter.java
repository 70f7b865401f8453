/*
 * PagerAdapter that creates one zoomable PhotoView per URL, loads the image with Glide and
 * forwards taps to one optional listener. Each page's view is itself the key object, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.yy.leopard.business.image;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yjmandroid.imagepicker.widget.photoview.PhotoView;

import java.util.List;

public class BigShowImageAdapter extends PagerAdapter {

    public static final String TAG = "BigShowImageAdapter";

    private List<String> imageUrls;
    private AppCompatActivity activity;
    private OnImageClickListener mListener;


    public BigShowImageAdapter(List<String> urls, AppCompatActivity activity) {
        imageUrls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
        // changed list is shown rather than stale views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity)
                .load(imageUrls.get(position))
                .into(photoView);


        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, and taps are then ignored; it is read at tap time, so
                // setting it after pages exist still takes effect.
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View)object);
    }


    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }


    public interface OnImageClickListener {
        void onClick();
    }
}
