package com.brabeza.spv.data.shadowData;

public class SPVProjectData {
}
