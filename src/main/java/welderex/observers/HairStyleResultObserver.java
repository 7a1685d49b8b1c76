/*
 * Handles a Boolean activity result for the hair style screen: true writes the fragment's bitmap
 * to external storage, and false shows the storage_permission_denied toast.
 */
package welderex.observers;

import androidx.activity.result.ActivityResultCallback;

import com.britefen.welderex.R;
import com.britefen.welderex.ui.style.ChangeHairStyleFragment;

import ui.ToastKt;

public final class HairStyleResultObserver implements ActivityResultCallback<Boolean> {

    public final ChangeHairStyleFragment fragment;


    public HairStyleResultObserver(ChangeHairStyleFragment changeHairStyleFragment) {
        super();
        fragment = changeHairStyleFragment;
    }

    @Override
    public final void onActivityResult(Boolean fromActivity) {
        // The Boolean is unboxed here, so a null result throws NullPointerException.
        if (fromActivity) {
            fragment.writeBitmapToExternalStorage();
        } else {
            ToastKt.showFragmentToast(fragment, R.string.storage_permission_denied);
        }
    }
}
