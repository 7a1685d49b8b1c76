/*
 * Singleton observer that records under the fragment's tag whether a token is present. A non-null
 * token produces "token is <hidden>", and null produces "token is null".
 */
package app.buyproduct.observers;

import androidx.lifecycle.Observer;

import com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment;

import logging.Logger;

public final class TokenLogObserver implements Observer {
    public static final TokenLogObserver INSTANCE = new TokenLogObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A non-String value fails this cast with ClassCastException before anything is logged.
        String str = (String) obj;
        Logger.LogForest logForest = Logger.forest;
        logForest.tag("NewVIPSubscriptionFragment");
        // the token itself is kept out of the log
        logForest.debug("token is " + (str == null ? null : "<hidden>"));
    }
}
