/*
 * Navigation action from the hair list to the hair style screen that carries one
 * ChangeHairCutScreenModel. It builds the arguments bundle and gives value equality over the model
 * and the action id.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.britefen.welderex.R
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import java.io.Serializable

class HairListToHairStyleDirections(
        val screenModel: ChangeHairCutScreenModel,
        override val actionId: Int = R.id.action_hairList_to_hairStyle
) : NavDirections{
    override val arguments: Bundle get() {
        val result = Bundle()
        // The model type is checked at runtime on every read. Parcelable wins, Serializable is the
        // fallback, and anything else throws; both cases use the CHANGE_HAIRCUT_SCREEN_MODEL key.
        if (Parcelable::class.java.isAssignableFrom(
                        ChangeHairCutScreenModel::class.java)) {
            result.putParcelable("CHANGE_HAIRCUT_SCREEN_MODEL", this.screenModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                        ChangeHairCutScreenModel::class.java)) {
            result.putSerializable("CHANGE_HAIRCUT_SCREEN_MODEL", this.screenModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ChangeHairCutScreenModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionHairListFragmentToHairStyleFragment(CHANGEHAIRCUTSCREENMODEL=${this.screenModel})"
    }

    override fun hashCode(): Int {
        // Combines both fields that equals compares, so equal directions hash equally.
        return 31 * this.screenModel.hashCode() + actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the same runtime class before the cast below.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as HairListToHairStyleDirections
        if (this.screenModel != other.screenModel || this.actionId != other.actionId) {
            return false
        }
        return true
    }
}
