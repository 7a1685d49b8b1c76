/*
 * Final class with no integer constants, because its body is empty.
 */
package com.britefen.user;

public final class R$integer {
}
