package com.brabeza.ui;

/** Told by PrefStore when a setting changes. */
public interface SettingListener {

    void settingChanged(String key, String newValue, String oldValue);
}
