/*
 * Final class with no dimension constants, because its body is empty.
 */
package com.britefen.user;

public final class R$dimen {
}
