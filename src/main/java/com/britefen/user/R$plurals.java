/*
 * Empty final class holding no plurals constants, fields or methods.
 */
package com.britefen.user;

public final class R$plurals {
}
