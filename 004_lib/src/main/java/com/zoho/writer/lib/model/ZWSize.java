package com.zoho.writer.lib.model;

public class ZWSize {
	public static void getWidth() {
	}
	public static void getHeight() {
	}
	public ZWSize(double a0, double a1) {
	}
}
