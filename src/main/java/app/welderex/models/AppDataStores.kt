/*
 * Declares two DataStore-backed Context extension properties: a preferences store named
 * app_preferences, and a typed store in watch_video_model.pb serialized by WatchVideoSerializer.
 */
package app.welderex.models

import android.content.Context
import androidx.datastore.dataStore
import androidx.datastore.preferences.preferencesDataStore
import com.britefen.welderex.data.WatchVideoSerializer

object AppDataStores {
    val Context.appPreferencesDataStore by preferencesDataStore(name = "app_preferences")

    val Context.watchVideoDataStore by dataStore(
        fileName = "watch_video_model.pb", serializer = WatchVideoSerializer
    )
}
