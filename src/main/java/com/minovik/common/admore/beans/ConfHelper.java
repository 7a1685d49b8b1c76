/*
 * Builds an AdSourceConf from a string through k.a_2.a, or returns null when its b check rejects
 * the string.
 */
package com.minovik.common.admore.beans;

import t5.k;

public class ConfHelper {

    public static AdSourceConf getAdSourceConfig(String confString) {
        return k.a_2.a.b(confString)
                ? k.a_2.a.a(confString, AdSourceConf.class)
                : null;
    }

}
