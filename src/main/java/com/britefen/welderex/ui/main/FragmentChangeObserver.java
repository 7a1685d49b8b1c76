/*
 * Lifecycle observer whose behavior is chosen by kind. Kind 0 reads an unfinished order and, for
 * each payment channel whose out trade number is non-empty, asks the MainFragment to show a
 * confirm dialog wired to check or clear actions. Any other kind hands the value to a
 * NewVipSubscriptionUserInfoObserver built for the subscription fragment.
 */
package com.britefen.welderex.ui.main;

public final class FragmentChangeObserver implements androidx.lifecycle.Observer {

    /**
     * 0 selects the order branch; every other value selects the subscription branch.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentChangeObserver(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object x) {
        switch (kind) {
            case 0: {
                final MainFragment argFragment = (MainFragment) fragment;
                final com.britefen.user.datastore.UnFinishedOrder arg = (com.britefen.user.datastore.UnFinishedOrder) x;
                // Throws if the fragment is null, since the cast above lets null through.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argFragment, "this$0");
                String wechatOutTradeNo = arg.getWechatOutTradeNo();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wechatOutTradeNo, "it.wechatOutTradeNo");
                int length = wechatOutTradeNo.length();
                boolean hasWechatOrder = false;
                // Example: an empty WeChat trade number has length 0, so no dialog is shown for
                // it.
                if (length > 0) {
                    hasWechatOrder = true;
                }
                if (hasWechatOrder) {
                    CheckWechatPayAction argOnSuccess = new CheckWechatPayAction(argFragment, arg);
                    ClearWechatCacheAction argOnFail = new ClearWechatCacheAction(argFragment, arg);
                    // Confirm checks the order, cancel clears its cache.
                    argFragment.showConfirmPayResultDialog(argOnFail, argOnSuccess);
                }
                String alipayOutTradeNo = arg.getAlipayOutTradeNo();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alipayOutTradeNo, "it.alipayOutTradeNo");
                // Checked independently of WeChat, so an order with both numbers set shows two
                // dialogs.
                boolean hasAlipayOrder = alipayOutTradeNo.length() > 0;
                if (hasAlipayOrder) {
                    CheckAlipayPayAction argOnSuccess2 = new CheckAlipayPayAction(argFragment, arg);
                    ClearAlipayCacheAction argOnFail2 = new ClearAlipayCacheAction(argFragment, arg);
                    argFragment.showConfirmPayResultDialog(argOnFail2, argOnSuccess2);
                }
                break;
            }

            default: {
                // The fragment and the value are cast without checks; other types throw
                // ClassCastException.
                new app.buyproduct.observers.NewVipSubscriptionUserInfoObserver((com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment) fragment)
                        .onChanged((android.text.SpannableString) x);
                break;
            }

        }
    }

}
