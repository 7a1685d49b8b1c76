/*
 * Declares value-based equals and hashCode for implementers, a method that takes a MessageDigest,
 * and a shared UTF-8 charset constant.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset a_5 = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void a(@NonNull MessageDigest messageDigest);
}
