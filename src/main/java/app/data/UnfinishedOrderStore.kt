/*
 * Exposes the unfinishedOrder.db DataStore as a Context property, and again through a function
 * that returns that same property.
 */
package app.data

import android.content.Context
import androidx.datastore.dataStore
import com.britefen.user.data.prefs.UnFinishedOrderSerializer

val Context.unfinishedOrderDataStore by dataStore(
    fileName = "unfinishedOrder.db",
    serializer = UnFinishedOrderSerializer
)

fun Context.getUnfinishedOrderDataStore2() = unfinishedOrderDataStore
