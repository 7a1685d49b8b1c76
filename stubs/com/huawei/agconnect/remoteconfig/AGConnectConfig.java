// Stand-in for com.huawei.agconnect.remoteconfig.AGConnectConfig (Huawei AGConnect Remote Configuration, not
// served by any registry): only the members this app calls. Defaults come from an XML resource of
// <value key="name">text</value> entries (res/xml/remote_config_defaults.xml). There is no config server
// here: fetch fails, so the defaults (or values a caller applies) stay in force.
package com.huawei.agconnect.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.huawei.hmf.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AGConnectConfig {
  /** Where a value came from, as getSource reports it. */
  public static final class SOURCE {
    public static final int STATIC = 0;
    public static final int DEFAULT = 1;
    public static final int REMOTE = 2;

    private SOURCE() {}
  }

  private static AGConnectConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> applied = new HashMap<>();

  private AGConnectConfig() {}

  public static synchronized AGConnectConfig getInstance() {
    if (instance == null) {
      instance = new AGConnectConfig();
    }
    return instance;
  }

  public synchronized void applyDefault(int resId) {
    try (XmlResourceParser parser = application().getResources().getXml(resId)) {
      String key = null;
      StringBuilder text = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
          key = parser.getAttributeValue(null, "key");
          text = new StringBuilder();
        } else if (event == XmlPullParser.TEXT && text != null) {
          text.append(parser.getText());
        } else if (event == XmlPullParser.END_TAG && "value".equals(parser.getName()) && key != null) {
          defaults.put(key, text.toString());
          key = null;
          text = null;
        }
      }
    } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
      throw new IllegalArgumentException("remote config defaults unreadable: " + resId, e);
    }
  }

  public synchronized void applyDefault(Map<String, Object> values) {
    for (Map.Entry<String, Object> e : values.entrySet()) {
      defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }
  }

  /**
   * Empty in this stub, so the flag is dropped; in AGConnect, developer mode lifts the limit on
   * how often the app may fetch.
   */
  public void setDeveloperMode(boolean developerMode) {}

  public Task<ConfigValues> fetch(long intervalSeconds) {
    return Task.forException(new IOException("no remote configuration server"));
  }

  public Task<ConfigValues> fetch() {
    return fetch(43200L);
  }

  public synchronized void apply(ConfigValues values) {
    applied.putAll(values.values);
  }

  public synchronized int getSource(String key) {
    if (applied.containsKey(key)) {
      return SOURCE.REMOTE;
    }
    return defaults.containsKey(key) ? SOURCE.DEFAULT : SOURCE.STATIC;
  }

  public synchronized String getValueAsString(String key) {
    String value = applied.get(key);
    if (value == null) {
      value = defaults.get(key);
    }
    return value == null ? "" : value;
  }

  public Boolean getValueAsBoolean(String key) {
    return Boolean.parseBoolean(getValueAsString(key).trim());
  }

  public Long getValueAsLong(String key) {
    try {
      return Long.parseLong(getValueAsString(key).trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public Double getValueAsDouble(String key) {
    try {
      return Double.parseDouble(getValueAsString(key).trim());
    } catch (NumberFormatException e) {
      return 0.0;
    }
  }

  private static Application application() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no application", e);
    }
  }
}
