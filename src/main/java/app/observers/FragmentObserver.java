/*
 * Chooses its behaviour from the integer given at construction, so one class can serve as an
 * observer on two different fragments. The fragment passed in must match that integer, because
 * each branch casts it to a specific fragment type and fails with ClassCastException otherwise.
 * For the collection branch, the list adapter must be assigned before the first emission, or
 * UninitializedPropertyAccessException naming "listAdapter" is thrown.
 */
package app.observers;

import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.britefen.welderex.ui.main.collection.CollectionFragment;
import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import java.util.List;

import app.buyproduct.observers.NewVipSubscriptionDescriptionObserver;

import kotlin.jvm.internal.Intrinsics;

// type 0 fills the collection list, any other type sets the subscription description text
public final class FragmentObserver implements Observer {
    /**
     * This value is fixed for each instance, and every value other than 0 takes the default
     * branch.
     */
    public final int type;
    public final Fragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                CollectionFragment collectionFragment = (CollectionFragment) this.fragment;
                List list = (List) obj;
                int i = CollectionFragment.stable;
                Intrinsics.checkNotNullParameter(collectionFragment, "this$0");
                BaseQuickAdapter collectionListAdapter = collectionFragment.listAdapter;
                if (collectionListAdapter != null) {
                    // The emitted list is passed straight to the adapter on each change.
                    collectionListAdapter.setList(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
            default:
                // A new delegate observer is created for every emission and called directly, so
                // nothing carries over between updates; a value that is not a SpannableString
                // fails the cast.
                new NewVipSubscriptionDescriptionObserver((NewVIPSubscriptionFragment) this.fragment).onChanged((SpannableString) obj);
                return;
        }
    }

    /**
     * The fragment comes first and the type selector second, which is the reverse of the field
     * order.
     */
    public FragmentObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
