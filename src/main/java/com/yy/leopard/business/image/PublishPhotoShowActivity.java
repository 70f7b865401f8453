/*
 * Full-screen viewer for picked images that lets the user delete them and hands the remaining list
 * back to the caller. openActivity starts it for a result with the ImageBean list and start index.
 * initData builds a MyImageAdapter over that same list object, so a removal in onClick shows up in
 * the pager after notifyDataSetChanged. finish is overridden to return the current list under
 * NEW_DATA_KEY with RESULT_OK.
 */
package com.yy.leopard.business.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.leopard.R;

import java.util.ArrayList;

public class PublishPhotoShowActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = "PublishPhotoShowActivity";

    public static  final String DATA_KEY = "DATA_KEY";
    public static final String NEW_DATA_KEY = "NEW_DATA_KEY";
    public static final String CURRENT_POSITION = "CURRENT_DATA_KEY";
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;
    private int currentPosition;



    private ArrayList<ImageBean> urls;
    private MyImageAdapter adapter;

    public static void openActivity(Activity activity, ArrayList<ImageBean> urls, int current, int requestCode) {
        if (activity == null || urls == null || urls.size() <= 0) return;
        Intent intent = new Intent(activity, PublishPhotoShowActivity.class);
        intent.putParcelableArrayListExtra(DATA_KEY, urls);
        intent.putExtra(CURRENT_POSITION, current);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_view);
        initView();
        initData();
    }


    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);

        findViewById(R.id.tv_image_del).setOnClickListener(this);
    }


    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        urls = intent.getParcelableArrayListExtra(DATA_KEY);

        // A missing or empty list closes the screen at once, and finish then returns that null or
        // empty list as the result.
        if (urls == null || urls.size() <= 0) {
            finish();
            return;
        }


        adapter = new MyImageAdapter(urls, this);

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false);

        if (urls.size() <= 1) {
            mTvImageCount.setVisibility(View.GONE);
        }
        // The text is set even when the counter is hidden; a start index of 0 in 3 images shows
        // "1/3".
        mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size() );
            }
        });

        adapter.setOnImageClickListener(new MyImageAdapter.OnImageClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }


    @Override
    public void finish() {
        // The launch Intent is reused as the result, so the caller also gets DATA_KEY and
        // CURRENT_POSITION back; NEW_DATA_KEY holds the list as it stands after deletions.
        setResult(RESULT_OK, getIntent().putParcelableArrayListExtra(NEW_DATA_KEY, urls));

        super.finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_image_del) {
            // Removes the image currently on screen from the shared list; deleting index 0 of 3
            // leaves 2, the counter reads "1/2" and the next image takes slot 0.
            urls.remove(currentPosition);
            if (urls.size() == 0) {
                // Deleting the last image closes the viewer and returns the empty list.
                finish();
            } else {
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
                // Together with POSITION_NONE in the adapter, this rebuilds the pages so the
                // deleted image is no longer shown.
                adapter.notifyDataSetChanged();
            }

        }
    }
}
