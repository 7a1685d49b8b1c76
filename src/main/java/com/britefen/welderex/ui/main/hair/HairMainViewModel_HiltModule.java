/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.main.hair;

public interface HairMainViewModel_HiltModule {}
