/*
 * Empty final class in this package, declaring no fields or methods.
 */
package com.britefen.user;

public final class R$anim {
}
