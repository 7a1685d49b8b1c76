/*
 * Empty final class that declares no colour constants or other members.
 */
package com.britefen.user;

public final class R$color {
}
