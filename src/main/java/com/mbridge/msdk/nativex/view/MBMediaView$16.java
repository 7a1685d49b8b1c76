/*
 * Replaces the player view's default action (super.a) with a web view flow. This happens only when
 * c holds, the campaign's nvT2 is 3 or 4, and both s and t return non-null; every other case
 * defers to super.a. For 3, which also needs u, it hands t's view and v to the mbfullview a_2
 * instance and fires each native video tracking URL. For 4, it makes the same a_2 call, sends a
 * notice through b_2.a and loads the click URL into x. Both paths then call webViewShow and
 * orientation on the web view from s.
 */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.click.b_2;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.nativex.view.mbfullview.a_2;

final class MBMediaView$16 extends MediaViewPlayerView.a_2 {
    final /* synthetic */ MBMediaView mediaView;

    public MBMediaView$16(MBMediaView mediaView, MediaViewPlayerView playerView) {
        super(playerView);
        this.mediaView = mediaView;
    }

    public final void a() {
        int nvT2 = MBMediaView.r(this.mediaView).getNvT2();
        if(MBMediaView.c(this.mediaView) && (nvT2 == 3 || nvT2 == 4)) {
            WindVaneWebViewForNV webView = MBMediaView.s(this.mediaView);
            if(webView != null) {
                View view = MBMediaView.t(this.mediaView);
                if(view == null) {
                    super.a();
                    return;
                }

                // When nvT2 is 3 but u is false, control falls to the else branch, and its nvT2 !=
                // 4 check sends it to super.a.
                if(nvT2 == 3 && MBMediaView.u(this.mediaView)) {
                    a_2.a(this.mediaView.getContext()).a(view, MBMediaView.v(this.mediaView));
                    Context context = this.mediaView.getContext();
                    CampaignEx campaign = MBMediaView.r(this.mediaView);
                    String unitId = MBMediaView.r(this.mediaView).getCampaignUnitId();
                    if(campaign != null) {
                        try {
                            if(campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().m() != null) {
                                // Empty URLs are skipped; because the try wraps the whole loop,
                                // one exception stops every URL after it.
                                for(String url : campaign.getNativeVideoTracking().m()) {
                                    if(!TextUtils.isEmpty(url)) {
                                        b_2.a(context, campaign, unitId, url, false, true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if(nvT2 != 4) {
                        super.a();
                        return;
                    }

                    a_2.a(this.mediaView.getContext()).a(view, MBMediaView.v(this.mediaView));
                    String clickUrl = MBMediaView.r(this.mediaView).getClickURL();
                    // With an empty click URL, neither the notice nor loadUrl runs, but
                    // webViewShow below still does.
                    if(!TextUtils.isEmpty(clickUrl)) {
                        b_2.a(this.mediaView.getContext(), MBMediaView.r(this.mediaView), MBMediaView.w(this.mediaView), this.mediaView.getAddNVT2ToNoticeURL(), true, false, com.mbridge.msdk.click.a.a_2.i);
                        MBMediaView.x(this.mediaView).loadUrl(clickUrl);
                    }
                }

                // Reached only from the two handled branches, each of which has already passed the
                // view to a_2.
                webView.webViewShow(MBMediaView.r(this.mediaView), MBMediaView.w(this.mediaView));
                webView.orientation(MBMediaView.y(this.mediaView));
            } else {
                super.a();
            }
        } else {
            super.a();
        }
    }
}
