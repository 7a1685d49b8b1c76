/*
 * Stores a review version string and reports whether the installed version name equals it.
 * needsUpdateFlow recomputes that on each preferences emission and caches a definite answer in
 * needsUpdate. Each saveReviewVersion call makes the flow emit again.
 */
package com.britefen.user.data.prefs

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.getDataStore2
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger
import util.getVersionName

@Singleton
class ReviewPreference @Inject constructor(
    @ApplicationContext private val context: Context
) {
    object ReviewKeys {
        val reviewVersionKey = stringPreferencesKey("appstore_review_version")
    }


    /**
     * Set only while needsUpdateFlow is being collected and both versions exist, so it can hold a
     * stale value.
     */
    var needsUpdate: Boolean = false

    val needsUpdateFlow: Flow<Boolean> = context.getDataStore2().data
        .map { prefs ->
            val reviewVersion = prefs[ReviewKeys.reviewVersionKey]
            // A missing version name becomes empty so that the check below treats it as absent.
            val packageVersion = getVersionName(context) ?: ""
            Logger.forest.info("reviewVersion: $reviewVersion, packageVersion: $packageVersion")
            // 仅当两个版本号都存在时才比较，相同即为审核版本
            var needsUpdate = false
            if (!reviewVersion.isNullOrEmpty() && packageVersion.isNotEmpty()) {
                needsUpdate = packageVersion == reviewVersion
                this.needsUpdate = needsUpdate
            }
            // Emits false if either version is missing. For example, review null with package
            // "1.2" gives false, while the cached field keeps its old value.
            needsUpdate
        }

    // 更新审核版本号
    suspend fun saveReviewVersion(reviewVersion: String) {
        context.getDataStore2().edit { prefs ->
            prefs[ReviewKeys.reviewVersionKey] = reviewVersion
        }
    }
}
