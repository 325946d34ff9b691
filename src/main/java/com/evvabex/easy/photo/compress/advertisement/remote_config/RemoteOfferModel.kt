/*
 * Carries an offer's title, four point lines and image URL as read-only strings, each falling back
 * to placeholder text when no value is supplied.
 */
package com.evvabex.easy.photo.compress.advertisement.remote_config

import androidx.annotation.Keep

@Keep
data class RemoteOfferModel(
    val offer_name: String = "Happy New Year Offer",
    val offer_point_1: String = "get all offs",
    val offer_point_2: String = "get all offs",
    val offer_point_3: String = "get all offs",
    val offer_point_4: String = "get all offs",
    val offer_image_url: String = "http url",
)
