/*
 * Parcelable upgrade record carrying description text, an r value and the download URL between
 * activities.
 */
package com.renmevo.upgrade

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class UpgradeBean(
    val desc: String? = "",
    val r: Int? = 0,
    val url: String? = ""
) : Parcelable
