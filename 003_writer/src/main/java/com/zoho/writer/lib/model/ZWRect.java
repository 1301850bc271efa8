/*
 * A rectangle built from a ZWPoint position and ZWSize dimensions; the getters hand back the held
 * objects themselves, so changing them changes this rect.
 */
package com.zoho.writer.lib.model;

public class ZWRect {
	private ZWPoint points = new ZWPoint();
	private ZWSize dimensions = new ZWSize();

	public ZWRect() {
		super();
		this.points = new ZWPoint();
		this.dimensions = new ZWSize();
	}

	public ZWRect(ZWPoint points,ZWSize dimensions) {
		super();
		this.points = points;
		this.dimensions = dimensions;
	}

	public ZWSize getDimensions() {
		return dimensions;
	}

	public ZWPoint getPoints() {
		return points;
	}

	public void setPoints(ZWPoint points) {
		this.points = points;
	}

	public void setDimensions(ZWSize dimensions) {
		this.dimensions = dimensions;
	}

}
