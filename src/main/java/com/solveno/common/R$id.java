/*
 * R$id is an empty final class with no declared members.
 */
package com.solveno.common;

public final class R$id {
}
