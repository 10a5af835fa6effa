package com.brabeza;

public class Amount {
}
