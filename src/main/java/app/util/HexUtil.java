/*
 * Converts between byte arrays and hex strings, and also acts as a Gson ObjectConstructor that
 * supplies a new LinkedHashSet for each construct call. bytesToHex writes two lowercase digits per
 * byte, while hexToBytes upper-cases its input first, so it accepts that lowercase output as well.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashSet;
import java.util.Locale;

import app.security.SecurityLogger;

public final class HexUtil implements ObjectConstructor {

    /**
     * bytes转hex
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder hexStringBuffer = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending: -1 becomes "ff", and 10
            // becomes "a", which the next step pads to "0a".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hexStringBuffer.append(0);
            }
            hexStringBuffer.append(hex);
        }
        return hexStringBuffer.toString();
    }

    /**
     * hex转bytes
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        try {
            hexString = hexString.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e) {
            SecurityLogger.logError("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
            return new byte[0];
        }
        // An odd-length string loses its last character, because only whole pairs are decoded.
        int length = hexString.length() / 2;
        byte[] byteArr = new byte[length];
        try {
            byte[] bytes = hexString.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                Byte high = 0;
                Byte low = 0;
                byte hiBit = bytes[i * 2];
                byte[] hiByteArr = new byte[1];
                hiByteArr[0] = hiBit;

                // Byte.decode reads each single digit as hex, so "0xA" gives 10; a character that
                // is not a hex digit throws NumberFormatException, and the whole call then returns
                // an empty array.
                high = Byte.decode("0x" + (new String(hiByteArr, "UTF-8")));
                byte loBit = bytes[i * 2 + 1];
                byte[] loByteArr = new byte[1];
                loByteArr[0] = loBit;
                low = Byte.decode("0x" + (new String(loByteArr, "UTF-8")));
                // Each pair is combined as high nibble shifted left by four, XORed with the low
                // nibble: "1A" gives 16 ^ 10 = 26.
                byteArr[i] = (byte) ((high << 4) ^ low);
            }
            return byteArr;
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            SecurityLogger.logError("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }
        return new byte[0];
    }

    @Override
    public Object construct() {
        return new LinkedHashSet();
    }
}
