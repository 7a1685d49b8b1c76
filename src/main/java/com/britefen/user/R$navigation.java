/*
 * Declares no navigation constants, since this final class is empty.
 */
package com.britefen.user;

public final class R$navigation {
}
