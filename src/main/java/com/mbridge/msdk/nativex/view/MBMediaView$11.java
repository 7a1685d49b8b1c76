/*
 * Handles a click on an MBMediaView. Unless c holds, it first calls d, then turns on the sound
 * indicator and progress view of the object that e returns. It then takes one of three paths: h
 * when f holds, c does not, and g is null or detached; i when c holds; otherwise a, followed by an
 * OMID CLICK report through k.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.s_2;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$11 extends a_2 {
    final /* synthetic */ MBMediaView mediaView;

    public MBMediaView$11(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final void a(View view) {
        try {
            if(!MBMediaView.c(this.mediaView)) {
                MBMediaView.d(this.mediaView);
            }

            MBMediaView.e(this.mediaView).showSoundIndicator(true);
            MBMediaView.e(this.mediaView).showProgressView(true);
            if(MBMediaView.f(this.mediaView) && !MBMediaView.c(this.mediaView) && (MBMediaView.g(this.mediaView) == null || MBMediaView.g(this.mediaView).getParent() == null)) {
                // h runs only while halfLoadingViewisVisible is false and isPlaying is true; in
                // every other state the click is only logged and then dropped.
                if(!MBMediaView.e(this.mediaView).halfLoadingViewisVisible() && MBMediaView.e(this.mediaView).isPlaying()) {
                    MBMediaView.h(this.mediaView);
                } else {
                    s_2.b("MBMediaView", "is loading or no playing return;");
                }
            } else if(MBMediaView.c(this.mediaView)) {
                s_2.b("MBMediaView", "fullScreenShowUI");
                MBMediaView.i(this.mediaView);
            } else {
                // j takes priority over the clicked view's Context whenever it is non-null.
                if(MBMediaView.j(this.mediaView) != null) {
                    MBMediaView.a(this.mediaView, MBMediaView.j(this.mediaView));
                } else {
                    MBMediaView.a(this.mediaView, view.getContext());
                }

                s_2.d("MBMediaView", "不允许全屏 跳gp");
                if(MBMediaView.k(this.mediaView) != null) {
                    MBMediaView.k(this.mediaView).a(InteractionType.CLICK);
                }
            }

        } catch (Throwable e) {
            // Any Throwable is logged and swallowed, so steps that ran before it, such as showing
            // the indicators, stay in effect.
            s_2.b("MBMediaView", e.getMessage(), e);
        }
    }
}
