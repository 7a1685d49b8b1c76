package com.mbridge.msdk.nativex.view;

import android.view.KeyEvent;
import android.view.View;

import com.mbridge.msdk.foundation.tools.s_2;

/**
 * Consumes the back key for an MBMediaView by calling z and returning true; other keys and any
 * caught failure return false.
 */
final class MBMediaView$18 implements View.OnKeyListener {
    final /* synthetic */ MBMediaView mediaView;

    public MBMediaView$18(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        try {
            // Key code 4 is KeyEvent.KEYCODE_BACK; the action is not checked, so the down and the
            // up event of one press each call z.
            if(event.getKeyCode() == 4) {
                MBMediaView.z(this.mediaView);
                return true;
            }
        } catch (Throwable e) {
            s_2.d("MBMediaView", e.getMessage());
        }

        return false;
    }
}
