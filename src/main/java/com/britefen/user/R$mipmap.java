/*
 * Final class with no mipmap constants, because its body is empty.
 */
package com.britefen.user;

public final class R$mipmap {
}
