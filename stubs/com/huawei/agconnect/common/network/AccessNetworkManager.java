// Stand-in for com.huawei.agconnect.common.network.AccessNetworkManager (Huawei AGConnect core, not served
// by any registry): only the members this app calls. It records whether the SDK may use the network.
package com.huawei.agconnect.common.network;

public final class AccessNetworkManager {
  private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();

  private volatile boolean accessNetwork;

  public static AccessNetworkManager getInstance() {
    return INSTANCE;
  }

  public void setAccessNetwork(boolean accessNetwork) {
    this.accessNetwork = accessNetwork;
  }

  public boolean isAccessNetwork() {
    return accessNetwork;
  }
}
