package com.zoho.writer.lib.model;

/**
 * The corner of a rectangle (ZWRect): left and top. Written from its callers (the first commit
 * holds no copy).
 */
public class ZWPoint {
	private double top;
	private double left;

	public ZWPoint() {
	}

	public ZWPoint(double left, double top) {
		this.left = left;
		this.top = top;
	}

	public double getTop() {
		return top;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getLeft() {
		return left;
	}

	public void setLeft(double left) {
		this.left = left;
	}
}
