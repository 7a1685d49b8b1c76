/*
 * Hilt entry point installed in the fragment component; the template dialog's base class casts its
 * component to this type and calls injectTemplateDialog once.
 */
package com.britefen.welderex.ui.sudoku.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TemplateDialog.class)
@GeneratedEntryPoint
public interface TemplateDialog_GeneratedInjector {
    void injectTemplateDialog();
}
