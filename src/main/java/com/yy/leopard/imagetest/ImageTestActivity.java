/*
 * Shows the activity_image_test layout and, once the activity is created, loads one fixed mipmap
 * drawable into its iv_test ImageView through the shared ImageLoaderHelper instance, passing the
 * activity as context.
 */
package com.yy.leopard.imagetest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;

public class ImageTestActivity extends AppCompatActivity {
    private ImageView testImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_test);
        testImageView = findViewById(R.id.iv_test);

        ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.iv_square_list_praise_yes, testImageView);

    }

}
