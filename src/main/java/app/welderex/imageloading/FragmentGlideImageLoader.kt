/*
 * Supplies Glide requests bound to the injected fragment, so loads started through
 * GlideImageLoader follow that fragment's lifecycle.
 */
package app.welderex.imageloading

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import javax.inject.Inject

class FragmentGlideImageLoader @Inject constructor(private val fragment: Fragment) :
    GlideImageLoader() {

    override fun requestManager(): RequestManager {
        return Glide.with(fragment)
    }
}
