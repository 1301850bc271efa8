package com.zoho.writer.lib.interfaces.thirdparty;

public class QRCodeBean {
}
