/*
 * Injects custom views hosted inside a fragment. The haircut edit view gets three values from the
 * activity component's providers, and the haircut view gets its fragment and the remote config
 * from the fragment and application components.
 */
package com.britefen.welderex;

import com.britefen.welderex.ui.style.widget.HairCutEditView;
import com.britefen.welderex.ui.style.widget.HairCutView;

public final class ViewWithFragmentCImpl
    extends WeldeRexApplication_HiltComponents.ViewWithFragmentC {
  public final ApplicationComponentImpl singletonCImpl;

  public final ActivityComponentImpl activityCImpl;

  public final FragmentCImpl fragmentCImpl;

  public ViewWithFragmentCImpl(
      ApplicationComponentImpl singletonCImpl,
      ActivityComponentImpl activityCImpl,
      FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public final void inject(HairCutEditView hairCutEditView) {
    // Each value is fetched through its provider's get() at injection time, so the view holds
    // whatever those providers return at that moment.
    hairCutEditView.lightBitmap = activityCImpl.lightImageProvider.get();
    hairCutEditView.startBitmap = activityCImpl.starsProvider.get();
    hairCutEditView.haircutMask = activityCImpl.hairstyleMaskProvider.get();
  }

  @Override
  public final void inject(HairCutView hairCutView) {
    // The fragment is read directly from the fragment component's field, not through a provider.
    hairCutView.fragment = fragmentCImpl.fragment;
    hairCutView.remoteConfig = singletonCImpl.remoteConfigProvider.get();
  }
}
