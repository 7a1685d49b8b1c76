/*
 * Empty generic interface with one type parameter and no members.
 */
package com.minovik.common.core.utils.io;

public interface Reference<T> {

}
