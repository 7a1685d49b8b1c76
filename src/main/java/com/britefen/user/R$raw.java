/*
 * Final class with no raw constants, because its body is empty.
 */
package com.britefen.user;

public final class R$raw {
}
