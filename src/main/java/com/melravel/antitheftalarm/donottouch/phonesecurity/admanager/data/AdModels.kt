/*
 * Pairs an ad's show flag with its ad id, mapped from the isShow and adId JSON keys.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data

import com.google.gson.annotations.SerializedName

data class AdModels(
    @SerializedName("isShow")
    val isShow: Boolean,

    @SerializedName("adId")
    val adId: String
)
