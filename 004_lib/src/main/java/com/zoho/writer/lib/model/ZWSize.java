package com.zoho.writer.lib.model;

/**
 * The size of a rectangle (ZWRect): width and height. Written from its callers (the first commit
 * holds no copy).
 */
public class ZWSize {
	private double width;
	private double height;

	public ZWSize() {
	}

	public ZWSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}
}
