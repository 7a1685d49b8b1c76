/*
 * Entry point of the fragment component through which Hilt_LoginDialogFragment's onAttach injects
 * a LoginDialogFragment, once per instance.
 */
package com.britefen.user.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginDialogFragment_GeneratedInjector {
  void injectLoginDialogFragment(LoginDialogFragment fragment);
}
