/*
 * Empty interface with no members, so implementers need no methods.
 */
package com.minovik.common.core.utils.widget.popup;

public interface TopFragmentExcludedListener {

}
