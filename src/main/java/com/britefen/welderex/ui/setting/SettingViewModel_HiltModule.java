/*
 * Declares an empty public interface with no methods, fields or constants.
 */
package com.britefen.welderex.ui.setting;

public interface SettingViewModel_HiltModule {}
