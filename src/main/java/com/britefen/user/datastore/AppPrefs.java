/*
 * Non-instantiable holder whose registerAllExtensions leaves the given registry unchanged.
 */
package com.britefen.user.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class AppPrefs {
  private AppPrefs() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
