package com.zoho.writer.pdfimport;

import java.util.HashMap;
import java.util.Map;

/**
 * An image drawn on a PDF page: PNG bytes, its opacity (0 to 1) and where it stands, in points
 * from the page's bottom left ("left", "top" (the lower edge), "width", "height").
 */
public class ZPDFImage {

	private final byte[] image;
	private final float imageOpacity;
	private final Map<String, Float> imageCoordinates = new HashMap<>();

	ZPDFImage(byte[] image, float imageOpacity, float left, float bottom, float width, float height) {
		this.image = image;
		this.imageOpacity = imageOpacity;
		imageCoordinates.put("left", left);
		imageCoordinates.put("top", bottom);
		imageCoordinates.put("width", width);
		imageCoordinates.put("height", height);
	}

	public byte[] getImage() {
		return image;
	}

	public float getImageOpacity() {
		return imageOpacity;
	}

	public Map<String, Float> getImageCoordinates() {
		return imageCoordinates;
	}
}
