/*
 * Click handler that logs the click, calls a with the clicked view's Context and, when k is
 * non-null, reports an OMID CLICK interaction.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.s_2;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$4 extends a_2 {
    final /* synthetic */ MBMediaView mediaView;

    public MBMediaView$4(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final void a(View view) {
        try {
            s_2.b("MBMediaView", "点击安装 click");
            MBMediaView.a(this.mediaView, view.getContext());
            if(MBMediaView.k(this.mediaView) != null) {
                MBMediaView.k(this.mediaView).a(InteractionType.CLICK);
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error thrown by these calls reaches the caller.
            s_2.d("MBMediaView", e.getMessage());
        }

    }
}
