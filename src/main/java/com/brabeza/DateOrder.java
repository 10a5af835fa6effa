package com.brabeza;

public class DateOrder {
}
