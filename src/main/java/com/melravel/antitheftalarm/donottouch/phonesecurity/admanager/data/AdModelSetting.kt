/*
 * Holds one ad setting per screen or event, read by Gson from keys such as home_native and
 * open_App; each slot pairs a show flag with an ad id.
 */
package com.melravel.antitheftalarm.donottouch.phonesecurity.admanager.data

import com.google.gson.annotations.SerializedName

/**
 * Constructing it without arguments gives every slot isShow false.
 */
data class AdModelSetting(
    @SerializedName("home_native")
    val homeNativeAd: AdModels = AdModels(false, ""),

    @SerializedName("home_interstitial")
    val homeAdModel: AdModels = AdModels(false, ""),

    @SerializedName("pocket_back_inter")
    val pocketAdModel: AdModels = AdModels(false, ""),

    @SerializedName("motion_back_inter")
    val motionAdModel: AdModels = AdModels(false, ""),

    @SerializedName("password_back_inter")
    val passwordAdModel: AdModels = AdModels(false, ""),

    @SerializedName("clap_back_inter")
    val clapAdModel: AdModels = AdModels(false, ""),

    @SerializedName("whistle_back_inter")
    val whistleAdModel: AdModels = AdModels(false, ""),

    @SerializedName("open_App")
    val openAppModel: AdModels = AdModels(false, "")
)
