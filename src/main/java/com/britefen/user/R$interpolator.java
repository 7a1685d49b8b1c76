/*
 * Declares no interpolator constants, since this final class stays empty.
 */
package com.britefen.user;

public final class R$interpolator {
}
