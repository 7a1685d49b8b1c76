/*
 * Empty final class declaring no id constants, fields or methods here.
 */
package com.britefen.user;

public final class R$id {
}
