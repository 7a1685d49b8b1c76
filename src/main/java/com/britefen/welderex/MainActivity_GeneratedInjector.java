package com.britefen.welderex;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  void inject(MainActivity mainActivity);
}
