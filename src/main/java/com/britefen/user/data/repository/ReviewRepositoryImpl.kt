/*
 * Reads the install channel from the app's manifest meta-data, asks the review service for the
 * version tied to that channel, and stores the answer in the review preference. The service is
 * injected through Dagger Lazy, so it is only created on the first sync that gets past the channel
 * check.
 */
package com.britefen.user.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.britefen.user.data.api.ReviewService
import com.britefen.user.data.model.getDataIfNotNull
import com.britefen.user.data.prefs.ReviewPreference
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ReviewRepositoryImpl @Inject constructor(
    private val reviewService: Lazy<ReviewService>,
    @ApplicationContext private val context: Context,
    reviewRepo: ReviewPreference
) : ReviewRepository {

    private val reviewPreference = reviewRepo

    override suspend fun syncVersion() {
        var meta : Bundle? = null
        try {
            // A NameNotFoundException is swallowed and leaves meta null, so the sync then stops at
            // the empty-channel check below.
            meta = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData

        } catch (_: PackageManager.NameNotFoundException) {
        }

        // Read from the manifest meta-data and lowercased with locale-independent rules before the
        // lookup.
        val channel = meta?.getString("install_channel")?.lowercase(Locale.ROOT)
        // Without an install channel there is nothing to look up
        if (channel.isNullOrEmpty()){
            Timber.tag("ReviewRepository").i("channel is empty")
            return
        }
        // No exception from the network call is caught here, so it propagates to whoever calls
        // syncVersion.
        val version = reviewService.get().fetchVersion(channel).getDataIfNotNull<String>()
        Timber.tag("ReviewRepository").d("channel is $channel, and get version from net is $version")
        reviewPreference.saveReviewVersion(version)

    }
}
