package observers

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

/**
 * Observer of the editor view model's loading event. The view model posts nothing on it, and the
 * first commit holds no body for this class, so it does nothing.
 */
class PreviewStateObserver(private val fragment: ChangeHairStyleFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
    }
}
