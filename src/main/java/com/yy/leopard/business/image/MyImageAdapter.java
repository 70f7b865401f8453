/*
 * Builds one zoomable PhotoView per ImageBean, loading the bean's image path with Glide, and
 * reports any tap through one optional listener. Views serve as their own page keys, matched by
 * identity and removed from the container in destroyItem.
 */
package com.yy.leopard.business.image;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yjmandroid.imagepicker.widget.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = "MyImageAdapter";

    private List<ImageBean> imageUrls;
    private AppCompatActivity activity;
    private OnImageClickListener mListener;


    public MyImageAdapter(List<ImageBean> urls, AppCompatActivity activity) {
        imageUrls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty instead of failing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page forces a full rebuild on notifyDataSetChanged,
        // which PublishPhotoShowActivity calls after a delete so the removed image disappears.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be within imageUrls; the list is the caller's own object, so removals
        // there change what later pages read.
        ImageBean image = imageUrls.get(position);
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity)
                .load(image.getImagePath())
                .into(photoView);


        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; it is read at tap time, not when the
                // page is built.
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
