/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.style;

public interface ChangeHairStyleViewModel_HiltModule {}
