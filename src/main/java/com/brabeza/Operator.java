package com.brabeza;

public class Operator {
}
