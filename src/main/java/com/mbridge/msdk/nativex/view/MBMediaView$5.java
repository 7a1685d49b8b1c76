/*
 * Runnable that calls a with true and then calls A only if c holds; c is read after a has run.
 */
package com.mbridge.msdk.nativex.view;

final class MBMediaView$5 implements Runnable {
    final /* synthetic */ MBMediaView mediaView;

    public MBMediaView$5(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final void run() {
        MBMediaView.a(this.mediaView, true);
        if(MBMediaView.c(this.mediaView)) {
            MBMediaView.A(this.mediaView);
        }

    }
}
