/*
 * Sets the properties of a picture watermark shape in an Aspose document. Rotation, opacity and a
 * default centred, unwrapped placement are written to the shape directly. Anchor, alignment and
 * offset calls are forwarded to an AsposeShapeProperties built over the same shape and the
 * export's document. The size, margin and flip setters accept values but change nothing.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import com.zoho.writer.lib.conversion.export.interfaces.IPictureWatermarkProperties;

import com.aspose.words.HorizontalAlignment;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.Shape;
import com.aspose.words.VerticalAlignment;
import com.aspose.words.WrapType;

public class AsposePictureWatermakProperties implements IPictureWatermarkProperties {

	Shape watermark;
	DocumentVisitor visitor;
	/**
	 * A helper over the same shape, so the positions it sets and the styles set here land on one
	 * object.
	 */
	AsposeShapeProperties shapeProp;

	public AsposePictureWatermakProperties(Object watermark, DocumentVisitor visitor) {
		this.watermark = (Shape) watermark;
		// The visitor must be assigned before the helper is built, because export() reads it to
		// reach the document.
		this.visitor = visitor;
		this.shapeProp = new AsposeShapeProperties(this.watermark, this.visitor, export().getAsposeDocument());
	}

	/** The export this setter works for: it keeps the document and the lists made so far. */
	private AsposeExport export() {
		return (AsposeExport) visitor.getCallingVisitor();
	}

	/**
	 * Geometry, margin and flip calls are ignored, so the shape keeps its own size and only the
	 * placement set by the other setters applies.
	 */
	@Override
	public void setLeft(double left) throws Exception {}
	@Override
	public void setTop(double top) throws Exception {}
	@Override
	public void setWidth(double width) throws Exception {}
	@Override
	public void setHeight(double height) throws Exception {}
	@Override
	public void setMarginTop(double marginTop) throws Exception {}
	@Override
	public void setMarginRight(double marginRight) throws Exception {}
	@Override
	public void setMarginBottom(double marginBottom) throws Exception {}

	@Override
	public void setMarginLeft(double marginLeft) throws Exception {}

	@Override
	public void setRotation(double rotate) throws Exception {
		// Narrowed to float for the shape's rotation.
		this.watermark.setRotation((float) rotate);
	}

	@Override
	public void setVerticalFlip() {}

	@Override
	public void setHorizontalFlip() {}

	@Override
	public void setOpacity(double opacity) throws Exception {
		// Opacity is inverted into transparency, so opacity 0.3 gives transparency 0.7; opacity 1
		// is fully opaque and opacity 0 fully transparent.
		this.watermark.getFill().setTransparency(1-opacity);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setDefaultStyles() throws Exception {
		// With no wrapping and centre alignment against the margin on both axes, the shape sits in
		// the middle of the page's margin area.
		this.watermark.setWrapType(WrapType.NONE);
		this.watermark.setHorizontalRelativePosition(RelativeHorizontalPosition.MARGIN);
		this.watermark.setHorizontalAlignment(HorizontalAlignment.CENTER);
		this.watermark.setVerticalRelativePosition(RelativeVerticalPosition.MARGIN);
		this.watermark.setVerticalAlignment(VerticalAlignment.CENTER);
	}

	@Override
	public void setHorizontalRelativeFrom(String relativeFrom) throws Exception {
		this.shapeProp.setHorizontalRelativeFrom(relativeFrom);
	}

	@Override
	public void setHorizontalAlign(String align) throws Exception {
		this.shapeProp.setHorizontalAlign(align);
	}

	@Override
	public void setVerticalRelativeFrom(String relativeFrom) throws Exception {
		this.shapeProp.setVerticalRelativeFrom(relativeFrom);
	}

	@Override
	public void setVerticalAlign(String align) throws Exception {
		this.shapeProp.setVerticalAlign(align);
	}

	@Override
	public void setHorizontalPositionOffset(double left) throws Exception {
		this.shapeProp.setHorizontalPositionOffset(left);

	}

	@Override
	public void setHorizontalRelativePositionOffset(double left) throws Exception {
		this.shapeProp.setHorizontalRelativePositionOffset(left);

	}

	@Override
	public void setVerticalPositionOffset(double top) throws Exception {
		this.shapeProp.setVerticalPositionOffset(top);

	}

	@Override
	public void setVerticalRelativePositionOffset(double top) throws Exception {
		this.shapeProp.setVerticalRelativePositionOffset(top);

	}

}
