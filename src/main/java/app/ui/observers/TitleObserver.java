/*
 * Copies each new title string into the main fragment's title view.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.britefen.welderex.databinding.MainFragmentBinding;
import com.britefen.welderex.ui.main.MainFragment;

public final class TitleObserver implements Observer {
    public final MainFragment fragment;

    public TitleObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The binding must be set before any title arrives; a null binding throws
        // UninitializedPropertyAccessException rather than dropping the update.
        MainFragmentBinding mainFragmentBinding = mainFragment.binding;
        if (mainFragmentBinding != null) {
            // A null title clears the text, since TextView shows null as empty.
            mainFragmentBinding.title.setText(str);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
