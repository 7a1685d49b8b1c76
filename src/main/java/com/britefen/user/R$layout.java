/*
 * Empty final class that holds no layout constants or other members.
 */
package com.britefen.user;

public final class R$layout {
}
