// Stand-in for com.huawei.agconnect.remoteconfig.ConfigValues (Huawei AGConnect Remote Configuration, not
// served by any registry): the values of one fetch.
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.Map;

public final class ConfigValues {
  final Map<String, String> values;

  ConfigValues(Map<String, String> values) {
    this.values = Collections.unmodifiableMap(values);
  }
}
