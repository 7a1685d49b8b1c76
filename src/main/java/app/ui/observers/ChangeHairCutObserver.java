/*
 * Turns screen events from the main screen into navigation. An image-viewer event opens a viewer
 * dialog over the main fragment, and a hairstyle-edit event navigates to the hairstyle screen with
 * its screen model. Other event types are ignored.
 */
package app.ui.observers;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.nav.HairListToHairStyleDirections;
import com.britefen.welderex.R;
import com.britefen.welderex.ScreenEvent;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.welderex.ui.main.imageViewer.ImageViewerFragment;
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel;

import java.util.Objects;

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
            // The viewer branch sets status bar mode 2 before the viewer is shown; the edit branch
            // uses mode 0 instead.
            com.base.common.StatusBar.initStatusBar(mainFragment, 2);
            ScreenEvent.MainToImageViewer imageViewerEvent = Objects.requireNonNull((ScreenEvent.MainToImageViewer) screenEvent);
            // The viewer opens as the works page opens it, on the event's images and page.
            Uri[] imageUris = new Uri[imageViewerEvent.getUriData().length];
            // The event's entries are copied into a plain Uri array in the same order, so
            // INITIAL_PAGE indexes into the same list the viewer receives.
            for (int i = 0; i < imageUris.length; i++) imageUris[i] = imageViewerEvent.getUriData()[i].getUri();
            Bundle arguments = new Bundle();
            arguments.putInt("INITIAL_PAGE", imageViewerEvent.getPosition());
            arguments.putParcelableArray("IMAGE_URI_LIST_KEY", imageUris);
            ImageViewerFragment imageViewer = new ImageViewerFragment();
            imageViewer.setArguments(arguments);
            // Shown as a dialog on the child fragment manager under a fixed tag, so the main
            // fragment's own navigation state is left unchanged.
            imageViewer.show(mainFragment.getChildFragmentManager(), "ImageViewerFragment");
        } else if (screenEvent instanceof ScreenEvent.MainToHairStyleEdit) {
            com.base.common.StatusBar.initStatusBar(mainFragment, 0);
            ChangeHairCutScreenModel changeHairCutScreenModel = ((ScreenEvent.MainToHairStyleEdit) screenEvent).getScreenModel();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeHairCutScreenModel, "CHANGEHAIRCUTSCREENMODEL");
            // The directions object carries the screen model together with the action from the
            // main fragment to the hairstyle fragment. NavController throws if the current
            // destination has no such action.
            HairListToHairStyleDirections changeHairCutAction = new HairListToHairStyleDirections(changeHairCutScreenModel, R.id.action_mainFragment_to_hairStyleFragment);
            NavController findNavController = FragmentKt.findNavController(mainFragment);
            findNavController.navigate((NavDirections) changeHairCutAction);
        }
    }
}
