package com.brabeza;

public class DateFormatKind {
}
