package com.brabeza;

public class TimeUnit {
}
