/*
 * Empty final class that holds no style constants or other members.
 */
package com.britefen.user;

public final class R$style {
}
