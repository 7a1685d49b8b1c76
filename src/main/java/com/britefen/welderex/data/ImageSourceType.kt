package com.britefen.welderex.data

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
enum class ImageSourceType(private val host: String) : Parcelable {
    Local("file:///android_asset/"),
    Remote1("http://img.hb.aicdn.com/"),
    Remote2("https://hbimg.b0.upaiyun.com/"),
    Remote3("https://hbimg.huabanimg.com/"),
    Remote4("http://img.hb.aicdn.com/"),
    Remote5("https://hbimg.b0.upaiyun.com/");

    /**
     * Remote images come from the base URL setting (remote config requestBaseUrl) once it is set.
     */
    val url: String
        get() = if (this == Local) host else baseUrl ?: host

    companion object {
        @JvmStatic
        var baseUrl: String? = null
    }
}
