/*
 * Declares no attribute constants, since the final class body is empty.
 */
package com.britefen.user;

public final class R$attr {
}
