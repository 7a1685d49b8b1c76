/*
 * Holds only the CouponLayout int array of seven constant values.
 */
package com.britefen.user;

public final class R$styleable {
  public static final int[] CouponLayout = new int[] {
    2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245
  };
}
