package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.britefen.user.data.prefs.UserModelSerializer

object UserStore {
    /**
     * These are two separate files: key-value preferences in user_prefs and the serialized user
     * model in user_model.db.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")
    val Context.userModelDataStore by dataStore(
        fileName = "user_model.db",
        serializer = UserModelSerializer
    )
}
