package com.yjmandroid.imagepicker.data;

/**
 * Stand-in for the imagepicker library's pick mode (com.yjmandroid:imagepicker is not served by any
 * registry): one item, or several up to the picker's max count.
 */
public enum ImagePickType {
    SINGLE, MULTI
}
