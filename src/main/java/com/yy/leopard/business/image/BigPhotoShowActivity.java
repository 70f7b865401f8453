/*
 * Full-screen pager of images given as URL strings, with an "n/total" counter and the shared
 * layout's delete button hidden. openActivity packs the list and start index into the Intent.
 * onCreate inflates the layout, finds the views, then reads the extras, builds a
 * BigShowImageAdapter and keeps the counter in step with page changes. Tapping an image closes the
 * screen.
 */
package com.yy.leopard.business.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

import java.util.ArrayList;

public class BigPhotoShowActivity extends AppCompatActivity {
    public static final String TAG = "BigPhotoShowActivity";

    public static  final String DATA_KEY = "DATA_KEY";
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";
    public static final String CURRENT_POSITION = "CURRENT_DATA_KEY";
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private int currentPosition;

    private ArrayList<String> urls;
    private BigShowImageAdapter adapter;

    public static void openActivity(Context context, ArrayList<String> urls, int current) {
        // A null or empty list is dropped without starting anything, so the screen never opens
        // with nothing to show; current is passed on unchecked as the start page.
        if (context == null || urls == null || urls.size() <= 0) return;
        Intent intent = new Intent(context, BigPhotoShowActivity.class);
        intent.putStringArrayListExtra(DATA_KEY, urls);
        intent.putExtra(CURRENT_POSITION, current);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_view);
        // initView must run first because initData writes to mViewPager and mTvImageCount.
        initView();
        initData();
    }


    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);

        // This viewer only shows images, so the delete control from the shared layout is removed.
        findViewById(R.id.tv_image_del).setVisibility(View.GONE);
    }


    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        urls = intent.getStringArrayListExtra(DATA_KEY);


        adapter = new BigShowImageAdapter(urls, this);

        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);

        // The counter is 1-based: a start index of 2 in a list of 5 shows "3/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + urls.size() );

        // With a single image the counter is hidden, though its text was still set above.
        if (urls.size() == 1) {
            mTvImageCount.setVisibility(View.GONE);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size() );
            }
        });

        adapter.setOnImageClickListener(new BigShowImageAdapter.OnImageClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }


}
