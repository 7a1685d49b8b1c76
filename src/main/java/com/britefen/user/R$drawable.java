/*
 * Declares no drawable constants, since this final class is left empty.
 */
package com.britefen.user;

public final class R$drawable {
}
