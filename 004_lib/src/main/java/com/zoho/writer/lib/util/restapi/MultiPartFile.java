package com.zoho.writer.lib.util.restapi;

public class MultiPartFile {
}
