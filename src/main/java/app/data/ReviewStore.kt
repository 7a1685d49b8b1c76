package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The store of the app-store review version (ReviewPreference), a file of its own.
 */
private val Context.reviewDataStore: DataStore<Preferences> by preferencesDataStore(name = "review_prefs")

fun Context.getDataStore2(): DataStore<Preferences> = reviewDataStore
