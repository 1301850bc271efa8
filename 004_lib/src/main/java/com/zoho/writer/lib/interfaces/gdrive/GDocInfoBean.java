package com.zoho.writer.lib.interfaces.gdrive;

public class GDocInfoBean {
}
