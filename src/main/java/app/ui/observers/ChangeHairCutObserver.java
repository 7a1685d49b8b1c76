package app.ui.observers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.nav.HairListToHairStyleDirections;
import com.britefen.welderex.R;
import com.britefen.welderex.ScreenEvent;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel;

import java.util.Objects;

/**
 * Routes screen events from the main fragment. Event types other than the two checked here are
 * ignored.
 */
public final class ChangeHairCutObserver implements Observer {
    public final MainFragment fragment;

    public ChangeHairCutObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        ScreenEvent screenEvent = (ScreenEvent) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        if (screenEvent instanceof ScreenEvent.MainToImageViewer) {
            com.base.common.StatusBar.initStatusBar(mainFragment, 2);
            Objects.requireNonNull((ScreenEvent.MainToImageViewer) screenEvent);
            // Always fails: the image URI list argument is null here
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "IMAGEURILISTKEY");
            throw null;
        } else if (screenEvent instanceof ScreenEvent.MainToHairStyleEdit) {
            com.base.common.StatusBar.initStatusBar(mainFragment, 0);
            // The event's screen model is carried into the navigation action.
            ChangeHairCutScreenModel changeHairCutScreenModel = ((ScreenEvent.MainToHairStyleEdit) screenEvent).getScreenModel();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeHairCutScreenModel, "CHANGEHAIRCUTSCREENMODEL");
            HairListToHairStyleDirections changeHairCutAction = new HairListToHairStyleDirections(changeHairCutScreenModel, R.id.action_mainFragment_to_hairStyleFragment);
            // findNavController needs the fragment to be inside a navigation host, so events must
            // arrive while it is attached.
            NavController findNavController = FragmentKt.findNavController(mainFragment);
            findNavController.navigate((NavDirections) changeHairCutAction);
        }
    }
}
