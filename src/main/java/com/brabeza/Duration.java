package com.brabeza;

public class Duration {
}
