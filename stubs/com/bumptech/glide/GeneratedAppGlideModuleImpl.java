// Stands in for the class that Glide's annotation processor (com.github.bumptech.glide:compiler) generates from the
// app's @GlideModule (com.britefen.welderex.util.glide.NyAppGlideModule); no annotation processor runs over the Kotlin
// sources in this build. Glide finds it by this name when it initialises.
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.britefen.welderex.util.glide.NyAppGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final NyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new NyAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
