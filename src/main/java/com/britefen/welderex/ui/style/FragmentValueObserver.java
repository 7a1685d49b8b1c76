/*
 * One LiveData observer class serves two fragments and picks its behaviour by type. Type 0
 * refreshes ChangeHairStyleFragment's haircut list for an emitted Gender. Any other value writes
 * an emitted String into BargainDialog's primary text.
 */
package com.britefen.welderex.ui.style;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.britefen.welderex.ui.main.widget.Gender;
import com.britefen.user.databinding.DialogFragmentBargainBinding;
import com.britefen.user.ui.buyProduct.bargin.BargainDialog;

import kotlin.jvm.internal.Intrinsics;

import n5.e0_2;
import n5.f_2;

public final class FragmentValueObserver implements Observer {
    public final Fragment fragment;
    public final int type;

    /**
     * The fragment must match the type: 0 needs a ChangeHairStyleFragment and Gender values, any
     * other type a BargainDialog and String values, or the casts in onChanged throw
     * ClassCastException.
     */
    public FragmentValueObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                final ChangeHairStyleFragment changeHairStyleFragment = (ChangeHairStyleFragment) this.fragment;
                final Gender gender = (Gender) obj;
                int i = ChangeHairStyleFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(changeHairStyleFragment, "this$0");
                final ChangeHairStyleViewModel hairStyleViewModel = changeHairStyleFragment.getHairStyleViewModel();
                Intrinsics.checkNotNullExpressionValue(gender, "it");
                hairStyleViewModel.getClass();
                // The refresh is the view model's updateHairCutListData block, built with the new
                // gender and handed to f_2.b together with the view model's scope.
                f_2.b(ViewModelKt.getViewModelScope(hairStyleViewModel), e0_2.b, null, new ChangeHairStyleViewModel$updateHairCutListData$1(hairStyleViewModel, gender, null), 2);
                return;
            default:
                BargainDialog bargainDialog = (BargainDialog) this.fragment;
                String str = (String) obj;
                BargainDialog.Companion companion = BargainDialog.Companion;
                Intrinsics.checkNotNullParameter(bargainDialog, "this$0");
                DialogFragmentBargainBinding dialogFragmentBargainBinding = bargainDialog.binding;
                // A null binding throws UninitializedPropertyAccessException, so values must only
                // arrive while the binding is set.
                if (dialogFragmentBargainBinding != null) {
                    dialogFragmentBargainBinding.primaryText.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
