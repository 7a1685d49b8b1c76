package com.britefen.welderex.ui.main;

/**
 * One observer class for two fragments. kind selects the branch, and fragment and the observed
 * value must match that branch's casts, or onChanged throws ClassCastException.
 */
public final class FragmentChangeObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentChangeObserver(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object x) {
        // Kind 0 expects a MainFragment and an UnFinishedOrder. Any other kind expects a
        // NewVIPSubscriptionFragment and a SpannableString.
        switch (kind) {
            case 0: {
                final MainFragment argFragment = (MainFragment) fragment;
                final com.britefen.user.datastore.UnFinishedOrder arg = (com.britefen.user.datastore.UnFinishedOrder) x;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argFragment, "this$0");
                String wechatOutTradeNo = arg.getWechatOutTradeNo();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wechatOutTradeNo, "it.wechatOutTradeNo");
                // An empty trade number means no pending WeChat order. Only a non-empty one starts
                // a query.
                int length = wechatOutTradeNo.length();
                boolean hasWechatOrder = false;
                if (length > 0) {
                    hasWechatOrder = true;
                }
                if (hasWechatOrder) {
                    com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$1 argOnSuccess = new com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$1(argFragment, arg);
                    com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$2 argOnFail = new com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$2(argFragment, arg);
                    argFragment.queryOrder(argOnSuccess, argOnFail);
                }
                // Checked independently of the WeChat number, so an order holding both numbers
                // starts two queries, each with its own callbacks.
                String alipayOutTradeNo = arg.getAlipayOutTradeNo();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alipayOutTradeNo, "it.alipayOutTradeNo");
                boolean hasAlipayOrder = alipayOutTradeNo.length() > 0;
                if (hasAlipayOrder) {
                    com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$3 argOnSuccess2 = new com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$3(argFragment, arg);
                    com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$4 argOnFail2 = new com.britefen.welderex.ui.main.MainFragment$onViewCreated$7$4$4(argFragment, arg);
                    argFragment.queryOrder(argOnSuccess2, argOnFail2);
                }
                break;
            }

            default: {
                new app.buyproduct.observers.NewVipSubscriptionUserInfoObserver((com.britefen.user.ui.buyProduct.NewVIPSubscriptionFragment) fragment)
                        .onChanged((android.text.SpannableString) x);
                break;
            }

        }
    }

}
