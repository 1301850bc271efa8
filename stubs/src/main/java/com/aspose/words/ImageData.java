// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The picture of a shape: its bytes and its crops, borders, title. */
public class ImageData {
	private final BorderCollection borders = new BorderCollection();

	public BorderCollection getBorders() {
		return borders;
	}

	/**
	 * This stub checks only for stored bytes and never looks at sourceFullName, whereas the
	 * library's hasImage also returns true when the shape only links to an image.
	 */
	public boolean hasImage() {
		return imageBytes != null && imageBytes.length > 0;
	}

	public void setImage(byte[] bytes) {
		imageBytes = bytes;
	}

	public void setImage(java.io.InputStream stream) throws java.io.IOException {
		imageBytes = stream.readAllBytes();
	}

	public void save(java.io.OutputStream out) throws java.io.IOException {
		if (imageBytes != null) {
			out.write(imageBytes);
		}
	}

	/** The image's width and height in pixels, read from its bytes (0, 0 when unreadable). */
	public int[] getImageSize() {
		try {
			java.awt.image.BufferedImage i = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(imageBytes));
			return i == null ? new int[2] : new int[] { i.getWidth(), i.getHeight() };
		} catch (Exception e) {
			return new int[2];
		}
	}

	private byte[] imageBytes;
	private String title = "";
	private double cropLeft;
	private double cropRight;
	private double cropTop;
	private double cropBottom;
	private double brightness = 0.5;
	private double contrast = 0.5;
	private boolean grayScale;
	private String sourceFullName = "";

	public byte[] getImageBytes() {
		return imageBytes;
	}

	public void setImageBytes(byte[] imageBytes) {
		this.imageBytes = imageBytes;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getCropLeft() {
		return cropLeft;
	}

	public void setCropLeft(double cropLeft) {
		this.cropLeft = cropLeft;
	}

	public double getCropRight() {
		return cropRight;
	}

	public void setCropRight(double cropRight) {
		this.cropRight = cropRight;
	}

	public double getCropTop() {
		return cropTop;
	}

	public void setCropTop(double cropTop) {
		this.cropTop = cropTop;
	}

	public double getCropBottom() {
		return cropBottom;
	}

	public void setCropBottom(double cropBottom) {
		this.cropBottom = cropBottom;
	}

	public double getBrightness() {
		return brightness;
	}

	public void setBrightness(double brightness) {
		this.brightness = brightness;
	}

	public double getContrast() {
		return contrast;
	}

	public void setContrast(double contrast) {
		this.contrast = contrast;
	}

	public boolean getGrayScale() {
		return grayScale;
	}

	public void setGrayScale(boolean grayScale) {
		this.grayScale = grayScale;
	}

	public String getSourceFullName() {
		return sourceFullName;
	}

	public void setSourceFullName(String sourceFullName) {
		this.sourceFullName = sourceFullName;
	}
}
