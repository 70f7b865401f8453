package com.yjmandroid.imagepicker;

import android.support.v4.content.FileProvider;

/**
 * Part of the com.yjmandroid:imagepicker stand-in: hands the camera app a content:// URI for the
 * photo file (authority "<package>.imagepicker", paths in res/xml/imagepicker_paths.xml). Its own
 * class so it can be declared beside any other FileProvider of the app.
 */
public class ImagePickerFileProvider extends FileProvider {
}
