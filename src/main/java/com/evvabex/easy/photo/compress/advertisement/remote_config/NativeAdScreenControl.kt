package com.evvabex.easy.photo.compress.advertisement.remote_config

import androidx.annotation.Keep

/** Per screen: whether its native-or-banner slot is requested (read through AdManager.nativeScreens). */
@Keep
data class NativeAdScreenControl(
    var native_b_ad_home_screen: Boolean = true,
    var native_b_ad_gallery_screen: Boolean = true,
    var native_b_ad_compress_screen: Boolean = true,
    var native_b_ad_resize_screen: Boolean = true,
    var native_b_ad_convert_screen: Boolean = true,
    var native_b_ad_result_screen: Boolean = true,
)
