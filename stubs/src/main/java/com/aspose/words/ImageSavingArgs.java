// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** What a saving callback gets for one image: the shape, the name and where to write. */
public class ImageSavingArgs {
	private final ShapeBase currentShape;
	private final Document document;

	ImageSavingArgs(Document document, ShapeBase currentShape, String imageFileName) {
		this.document = document;
		this.currentShape = currentShape;
		this.imageFileName = imageFileName;
	}

	public ShapeBase getCurrentShape() {
		return currentShape;
	}

	public Document getDocument() {
		return document;
	}

	public boolean isImageAvailable() {
		return currentShape instanceof Shape && ((Shape) currentShape).hasImage();
	}

	private String imageFileName;
	private java.io.OutputStream imageStream;
	private boolean keepImageStreamOpen;

	public String getImageFileName() {
		return imageFileName;
	}

	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}

	public java.io.OutputStream getImageStream() {
		return imageStream;
	}

	public void setImageStream(java.io.OutputStream imageStream) {
		this.imageStream = imageStream;
	}

	public boolean getKeepImageStreamOpen() {
		return keepImageStreamOpen;
	}

	public void setKeepImageStreamOpen(boolean keepImageStreamOpen) {
		this.keepImageStreamOpen = keepImageStreamOpen;
	}
}
