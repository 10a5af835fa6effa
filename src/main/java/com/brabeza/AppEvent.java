package com.brabeza;

public class AppEvent {
}
