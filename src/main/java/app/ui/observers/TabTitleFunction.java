package app.ui.observers;

import androidx.arch.core.util.Function;

import com.britefen.welderex.ui.main.MainFragmentViewModel;
import com.britefen.welderex.ui.main.widget.BottomBarTab;

/**
 * Maps a bottom bar tab to the title text shown for it.
 */
public final class TabTitleFunction implements Function {
    public final MainFragmentViewModel viewModel;

    public TabTitleFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        BottomBarTab bottomBarTab = (BottomBarTab) obj;
        h5.h_2.f(mainFragmentViewModel, "this$0");
        // A null tab maps to -1 and so gets an empty title. The switch map turns ordinals into
        // cases 1 to 4, so the cases follow that map, not ordinal order.
        switch (bottomBarTab == null ? -1 : MainFragmentViewModel.WhenMappings.$SwitchMap$com$dugu$welderex$ui$main$widget$BottomBarTab[bottomBarTab.ordinal()]) {
            case 1:
                return mainFragmentViewModel.resourceHandler.getString(2131820749);
            case 2:
                return mainFragmentViewModel.resourceHandler.getString(2131820765);
            case 3:
                return mainFragmentViewModel.resourceHandler.getString(2131820766);
            case 4:
                return mainFragmentViewModel.resourceHandler.getString(2131820767);
            default:
                return "";
        }
    }
}
