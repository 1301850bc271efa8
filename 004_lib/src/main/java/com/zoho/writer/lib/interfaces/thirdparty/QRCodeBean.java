package com.zoho.writer.lib.interfaces.thirdparty;

/**
 * What to draw as a QR code ("url:..." text) and its width and height in pixels. Written from its
 * callers (the first commit holds no copy).
 */
public class QRCodeBean {
	private final String content;
	private final int width;
	private final int height;

	public QRCodeBean(String content, int width, int height) {
		this.content = content;
		this.width = width;
		this.height = height;
	}

	public String getContent() {
		return content;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
