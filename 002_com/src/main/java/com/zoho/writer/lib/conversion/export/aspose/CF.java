package com.zoho.writer.lib.conversion.export.aspose;

/**
 * Conversion factors of the shape and image setters: the editor measures in pixels (96 an inch), the
 * engine in points (72 an inch).
 */
public final class CF {
	private CF() {
	}

	public static double pointFromPixel(double pixels) {
		return pixels * 72.0 / 96.0;
	}
}
