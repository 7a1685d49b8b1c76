/*
 * Reads an image's orientation from a rewindable file descriptor. A fresh FileInputStream over the
 * rewound descriptor is wrapped in a RecyclableBufferedInputStream that uses the array pool, and
 * the given parser reads the orientation from it. The stream is then closed and the descriptor
 * rewound again, whether parsing returned or threw.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements ImageHeaderParserUtils.OrientationReader {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        int orientation;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, this.b);
        } catch (Throwable th) {
            // The stream is still null when opening or wrapping the descriptor threw, so there is
            // nothing to close.
            if (recyclableBufferedInputStream != null) {
                try {
                    recyclableBufferedInputStream.close();
                } catch (IOException e2) {
                }
            }
            // Rewind so the descriptor can be read again.
            this.a.rewindAndGet();
            throw th;
        }
        // Close failures are ignored here because the orientation has already been read.
        try {
            recyclableBufferedInputStream.close();
        } catch (IOException e) {
        }
        this.a.rewindAndGet();
        return orientation;
    }

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }
}
