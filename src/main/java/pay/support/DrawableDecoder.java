/*
 * Turns an encoded image string into a BitmapDrawable scaled for the screen density, returning
 * null when decoding throws.
 */
package pay.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;


public final class DrawableDecoder {
    public static Drawable decodeDrawable(String logoWatermark, Context context) {
        ByteArrayInputStream bis = null;
        BitmapDrawable theDrawable = null;
        try
        {
            byte[] decodedByte = com.alipay.sdk.m.n.a.a(logoWatermark);
            bis = new ByteArrayInputStream(decodedByte);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Declaring the source as 480 dpi makes BitmapFactory scale by screenDpi/480, so a
            // 300-pixel-wide image becomes 200 pixels wide on a 320 dpi screen.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            // decodeStream returns null for unreadable image data, and the drawable is then still
            // created but holds no bitmap.
            Bitmap bp = BitmapFactory.decodeStream(bis, null, options);
            theDrawable = new BitmapDrawable(context.getResources(), bp);
            bis.close();
        } catch (Throwable e) {
            // The stream is also closed on the error path, and a failure while closing it is
            // ignored.
            if (bis != null){
                try {
                    bis.close();
                } catch (Throwable th) {}
            }
        }

        return theDrawable;
    }
}
