/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.main.imageViewer;

public interface ImageViewerViewModel_HiltModule {}
