/*
 * Declares no string constants, since this final class stays empty.
 */
package com.britefen.user;

public final class R$string {
}
