/*
 * Singleton observer that writes each emitted User to the debug log under the activity's tag. The
 * user's string form is inserted by concatenation, and null is logged as "user is null".
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.datastore.User;
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity;

import logging.Logger;

public final class UserLogObserver implements Observer {
    public static final UserLogObserver INSTANCE = new UserLogObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of any other type fails this cast with ClassCastException.
        User user = (User) obj;
        Logger.LogForest logForest = Logger.forest;
        logForest.tag("VIPSubscriptionActivity");
        logForest.debug("user is " + user);
    }
}
