/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex;

public interface MainViewModel_HiltModule {}
