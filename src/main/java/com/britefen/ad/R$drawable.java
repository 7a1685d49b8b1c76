/*
 * Defines an empty final class with no fields or methods.
 */
package com.britefen.ad;

public final class R$drawable {}
