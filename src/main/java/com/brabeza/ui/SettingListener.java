package com.brabeza.ui;

public interface SettingListener {
}
