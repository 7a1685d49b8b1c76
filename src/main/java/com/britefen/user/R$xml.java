/*
 * Final class with no xml constants, because its body is empty.
 */
package com.britefen.user;

public final class R$xml {
}
