package com.zoho.writer.lib.model;

public class ZWPoint {
	public static void getTop() {
	}
	public static void getLeft() {
	}
	public ZWPoint(double a0, double a1) {
	}
}
