/*
 * Derives a root key through RootKeyGenerator and stores it in a public field. The generator's
 * boolean hash flag is chosen from the device's SDK level, and the key can be read only after
 * initRootKey has run.
 */
package app.security;

import android.annotation.SuppressLint;
import android.os.Build;

public final class RootKeyHolder {

    /**
     * Null until initRootKey runs; each later call overwrites it.
     */
    public byte[] rootKey = null;

    @SuppressLint("NewApi")
    public final void initRootKey(String time, String length, String flag, byte[] data) {
        // Older releases derive the key with SHA-1, newer ones with SHA-256
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SecurityLogger.logInfo("RootKeyUtil", "initRootKey: sha1");
            rootKey = RootKeyGenerator.generateRootKey(time, length, flag, data, false);
        } else {
            SecurityLogger.logInfo("RootKeyUtil", "initRootKey: sha256");
            rootKey = RootKeyGenerator.generateRootKey(time, length, flag, data, true);
        }
    }
}
