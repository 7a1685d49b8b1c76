/*
 * Holds one public static array, MarqueeView, of seven int values.
 */
package com.solveno.common;

public final class R$styleable {

    public static final int[] MarqueeView = new int[]{2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915};
}
