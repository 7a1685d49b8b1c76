/*
 * Holds Option-to-value pairs in a CachedHashCodeArrayMap and implements Key on top of it. Lookups
 * return the stored value or fall back to the option's a field. Merging copies another instance's
 * entries in. Equality, hashing and digest writing all come from the map alone, so two instances
 * with equal pairs act as the same key.
 */
package com.bumptech.glide.load;

import androidx.activity.d_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void a(@NonNull MessageDigest messageDigest) {
        // Passes each stored pair, with the digest, to that key's Option.update, visiting entries
        // in map index order.
        for (int i = 0; i < this.values.size(); i++) {
            ((Option) this.values.keyAt(i)).update(this.values.valueAt(i), messageDigest);
        }
    }

    @Nullable
    public final <T> T c(@NonNull Option<T> option) {
        // containsKey decides, not a null test, so a key stored with a null value gives null
        // rather than option.a.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = d_2.b("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }

    public final void d(@NonNull Options options) {
        // Entries from the other instance overwrite entries here with the same key; keys found
        // only here are kept.
        this.values.putAll((SimpleArrayMap) options.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
