/*
 * Sets up two per-Context stores for user data. One is a Preferences DataStore named user_prefs,
 * reachable from outside only through getDataStore. The other is a typed user_model.db DataStore
 * using UserModelSerializer.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.britefen.user.data.prefs.UserModelSerializer

private val Context.userPrefsDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")

fun Context.getDataStore(): DataStore<Preferences> = userPrefsDataStore

val Context.userDataStore by dataStore(
    fileName = "user_model.db",
    serializer = UserModelSerializer
)
