/*
 * Maps a bottom-bar tab to its title string through the view model's resource handler, and returns
 * an empty title when no tab is set.
 */
package app.ui.observers;


import com.britefen.welderex.ui.main.MainFragmentViewModel;
import com.britefen.welderex.ui.main.widget.BottomBarTab;

import kotlin.jvm.functions.Function1;

public final class TabTitleFunction implements Function1<BottomBarTab, String> {
    public final MainFragmentViewModel viewModel;

    public TabTitleFunction(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final String invoke(BottomBarTab bottomBarTab) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        // A null tab maps to -1 and so gets an empty title. Cases 1 to 4 are the tabs in
        // declaration order.
        switch (bottomBarTab == null ? -1 : bottomBarTab.ordinal() + 1) {
            case 1:
                return mainFragmentViewModel.getResourceHandler().getString(2131820749);
            case 2:
                return mainFragmentViewModel.getResourceHandler().getString(2131820765);
            case 3:
                return mainFragmentViewModel.getResourceHandler().getString(2131820766);
            case 4:
                return mainFragmentViewModel.getResourceHandler().getString(2131820767);
            default:
                return "";
        }
    }
}
