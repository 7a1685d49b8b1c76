/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.main;

public interface MainFragmentViewModel_HiltModule {}
