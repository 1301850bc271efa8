package com.zoho.writer.lib.interfaces.thirdparty;

public class QRCodeBean {
	public QRCodeBean(String a0, int a1, int a2) {
	}
}
