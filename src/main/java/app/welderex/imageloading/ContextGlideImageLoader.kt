/*
 * Supplies Glide requests bound to the injected application context, so loads made through the
 * inherited GlideImageLoader methods follow the application lifetime rather than a screen's.
 */
package app.welderex.imageloading

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ContextGlideImageLoader @Inject constructor(@ApplicationContext private val context: Context) :
    GlideImageLoader() {
    override fun requestManager(): RequestManager {
        return Glide.with(context)
    }
}
