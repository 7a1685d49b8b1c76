package observers

import androidx.lifecycle.Observer
import com.britefen.welderex.ScreenEvent
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

/**
 * Observer of the main screen's navigation events while the editor is shown. Those events come
 * from the main pages only, and the first commit holds no body for this class, so it does nothing.
 */
class NavigationEventObserver(private val fragment: ChangeHairStyleFragment) : Observer<ScreenEvent> {
    override fun onChanged(value: ScreenEvent) {
    }
}
