package com.brabeza.spv.data.shadowData;

public class Annotation {
}
