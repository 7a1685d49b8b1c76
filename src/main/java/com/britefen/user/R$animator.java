/*
 * Final class with an empty body that declares no members at all.
 */
package com.britefen.user;

public final class R$animator {
}
