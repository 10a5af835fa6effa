package com.brabeza;

public class DateRange {
}
