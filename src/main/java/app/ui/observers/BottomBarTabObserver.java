/*
 * Reacts to a bottom-bar tab change on the main screen by highlighting the chosen tab, swapping
 * the matching child fragment into the container and recording the tab in MainViewModel. Fragments
 * come from a per-tab cache held by MainFragment, so a tab's fragment is built on its first
 * selection and reused after that. The main fragment's view binding must exist when a change
 * arrives, or the observer throws.
 */
package app.ui.observers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.britefen.welderex.MainViewModel;
import com.britefen.welderex.R;
import com.britefen.welderex.data.model.MainPageDataParams;
import com.britefen.welderex.databinding.MainFragmentBinding;
import com.britefen.welderex.databinding.WidgetBottomBarLayoutBinding;
import com.britefen.welderex.ui.main.MainFragment;
import com.britefen.welderex.ui.main.collection.CollectionFragment;
import com.britefen.welderex.ui.main.hair.HairMainFragment;
import com.britefen.welderex.ui.main.widget.BottomBar;
import com.britefen.welderex.ui.main.widget.BottomBarTab;
import com.britefen.welderex.ui.main.work.WorkFragment;
import com.britefen.welderex.ui.setting.SettingFragment;

import java.util.HashMap;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class BottomBarTabObserver implements Observer {
    public final MainFragment fragment;

    public BottomBarTabObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        BottomBarTab bottomBarTab = (BottomBarTab) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // Every tab except Work gets the status bar reset with mode 0; this observer leaves the
        // status bar untouched for Work.
        if (bottomBarTab != BottomBarTab.Work) {
            com.base.common.StatusBar.initStatusBar(mainFragment, 0);
        }
        MainFragmentBinding mainFragmentBinding = mainFragment.binding;
        if (mainFragmentBinding != null) {
            BottomBar bottomBar = mainFragmentBinding.bottomBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomBarTab, "it");
            Objects.requireNonNull(bottomBar);
            WidgetBottomBarLayoutBinding widgetBottomBarLayoutBinding = bottomBar.getBinding();
            // Exactly one of the four tab views is selected for any known tab, since each one
            // compares against a different constant.
            widgetBottomBarLayoutBinding.tvMeauty.setSelected(bottomBarTab == BottomBarTab.Hair);
            widgetBottomBarLayoutBinding.tvCollect.setSelected(bottomBarTab == BottomBarTab.Collected);
            widgetBottomBarLayoutBinding.tvWork.setSelected(bottomBarTab == BottomBarTab.Work);
            widgetBottomBarLayoutBinding.tvMine.setSelected(bottomBarTab == BottomBarTab.Mine);
            // Each tab's fragment is created once and reused afterwards
            HashMap fragmentCache = mainFragment.getTabFragments();
            Object obj2 = fragmentCache.get(bottomBarTab);
            if (obj2 == null) {
                // Ordinal 0 builds the hair list with the collected filter off, 1 builds the
                // collection list with the third params value set true, 2 builds the work page and
                // 3 builds settings. Any other ordinal throws NoWhenBranchMatchedException.
                switch (bottomBarTab.ordinal()) {
                    case 0:
                        HairMainFragment hairMainFragment = new HairMainFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_COLLECTED_FILTER_ENABLED_KEY", false);
                        hairMainFragment.setArguments(bundle);
                        obj2 = (Fragment) hairMainFragment;
                        break;
                    case 1:
                        CollectionFragment collectionFragment = new CollectionFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("MAIN_PAGE_DATA_PARAMS_KEY", new MainPageDataParams(null, null, true));
                        collectionFragment.setArguments(bundle2);
                        obj2 = (Fragment) collectionFragment;
                        break;
                    case 2:
                        obj2 = (Fragment) new WorkFragment();
                        break;
                    case 3:
                        obj2 = (Fragment) new SettingFragment();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The fragment is cached only after it is created, so a second selection of the
                // same tab skips construction and its arguments bundle.
                fragmentCache.put(bottomBarTab, obj2);
            }
            Fragment fragment2 = (Fragment) obj2;
            // Each switch replaces the container content and pushes a back stack entry, even when
            // the cached fragment is the one already shown. commitAllowingStateLoss lets the
            // switch go through after state has been saved, where a plain commit would throw.
            FragmentTransaction addToBackStack = mainFragment.getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment2).addToBackStack((String) null);
            addToBackStack.commitAllowingStateLoss();
            MainViewModel mainViewModel = mainFragment.getMainViewModel();
            Objects.requireNonNull(mainViewModel);
            // Runs after the transaction, so the view model holds the tab that is now displayed.
            mainViewModel.setBottomBarTab(bottomBarTab);
            return;
        }
        // Reached only when binding is null; the helper throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
