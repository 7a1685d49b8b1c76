/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.setting.feedback;

public interface FeedbackViewModel_HiltModule {}
