package observers

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

/** The compare state: the compare button shows selected while the hair is hidden. */
class EditStateObserver(private val fragment: ChangeHairStyleFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.compareButton.isSelected = value
    }
}
