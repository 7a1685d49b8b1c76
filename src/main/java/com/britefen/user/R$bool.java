/*
 * Final class holding no boolean constants, because its body is empty.
 */
package com.britefen.user;

public final class R$bool {
}
