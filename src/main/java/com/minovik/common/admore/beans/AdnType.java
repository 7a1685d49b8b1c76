/*
 * Source-only int constants that name ad networks; UNKNOWN is -1 and the named networks run from 0
 * to 3.
 */
package com.minovik.common.admore.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对应不同的 Adn
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdnType {
    int UNKNOWN = -1;
    int CSJ = 0;
    int GDT = 1;
    int KS = 2;
    int MINT = 3;
}
