/*
 * Holds on/off flags for ad formats, three per format with suffixes h, m and l, covering app open,
 * native, banner, splash interstitial, splash app open and all-interstitial ads.
 */
package com.evvabex.easy.photo.compress.advertisement.remote_config

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties. Every flag
 * defaults to false except splash_interstitial_l, so FlooringAdModel() with no arguments turns on
 * only that one.
 */
@Keep
data class FlooringAdModel(
    val app_open_h: Boolean=false,
    val app_open_m: Boolean=false,
    val app_open_l: Boolean=false,
    val native_h: Boolean=false,
    val native_m: Boolean=false,
    val native_l: Boolean=false,
    val banner_h: Boolean=false,
    val banner_m: Boolean=false,
    val banner_l: Boolean=false,
    val splash_interstitial_h : Boolean=false,
    val splash_interstitial_m : Boolean=false,
    val splash_interstitial_l : Boolean=true,
    val splash_app_open_h: Boolean=false,
    val splash_app_open_m: Boolean=false,
    val splash_app_open_l: Boolean=false,
    val all_interstitial_h: Boolean=false,
    val all_interstitial_m: Boolean=false,
    val all_interstitial_l: Boolean=false
)
