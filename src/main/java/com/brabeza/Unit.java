package com.brabeza;

public class Unit {
}
