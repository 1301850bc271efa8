// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A drawing shape, text box or picture: keeps its kind, fill, stroke, image and text. */
public class Shape extends ShapeBase {
	private final FillFormat fill = new FillFormat();
	private final Stroke stroke = new Stroke();
	private final ImageData imageData = new ImageData();
	private final TextBox textBox = new TextBox();
	private final TextPath textPath = new TextPath();
	private final Font font = new Font(this);

	public Shape(DocumentBase doc, int shapeType) {
		super((Document) doc);
		this.shapeType = shapeType;
	}

	@Override
	public int getNodeType() {
		return NodeType.SHAPE;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitShapeStart(this), () -> visitor.visitShapeEnd(this));
	}

	public FillFormat getFill() {
		return fill;
	}

	/** Same as getFill. */
	public FillFormat getFillFormat() {
		return fill;
	}

	/** Same as setStrokeOn. */
	public void setStroked(boolean stroked) {
		setStrokeOn(stroked);
	}

	/** The outline's dash style (kept on the stroke). */
	public void setStrokeDashStyle(int dashStyle) {
		stroke.setDashStyle(dashStyle);
	}

	public Stroke getStroke() {
		return stroke;
	}

	public ImageData getImageData() {
		return imageData;
	}

	public boolean hasImage() {
		return imageData.hasImage();
	}

	public TextBox getTextBox() {
		return textBox;
	}

	/** Same as getTextBox (its internal margins). */
	public TextBox getTextFrame() {
		return textBox;
	}

	/** Same as getTextBox (its internal margins). */
	public TextBox getMarginInfo() {
		return textBox;
	}

	public TextPath getTextPath() {
		return textPath;
	}

	public Font getFont() {
		return font;
	}

	public Paragraph getFirstParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, 0, false);
	}

	public Paragraph getLastParagraph() {
		return (Paragraph) getChild(NodeType.PARAGRAPH, -1, false);
	}

	private int shapeType;
	/**
	 * strokeOn, filled, fillColor, strokeColor and strokeWeight stand apart from getStroke() and
	 * getFill(); in the library these shape properties are shortcuts to the stroke and fill
	 * values.
	 */
	private boolean strokeOn = true;
	private boolean filled = true;
	private java.awt.Color fillColor = java.awt.Color.WHITE;
	private java.awt.Color strokeColor = java.awt.Color.BLACK;
	private double strokeWeight = 0.75;

	public int getShapeType() {
		return shapeType;
	}

	public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}

	public boolean getStrokeOn() {
		return strokeOn;
	}

	public void setStrokeOn(boolean strokeOn) {
		this.strokeOn = strokeOn;
	}

	public boolean getFilled() {
		return filled;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}

	public java.awt.Color getFillColor() {
		return fillColor;
	}

	public void setFillColor(java.awt.Color fillColor) {
		this.fillColor = fillColor;
	}

	public java.awt.Color getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(java.awt.Color strokeColor) {
		this.strokeColor = strokeColor;
	}

	public double getStrokeWeight() {
		return strokeWeight;
	}

	public void setStrokeWeight(double strokeWeight) {
		this.strokeWeight = strokeWeight;
	}

	/** A copy with the same kind, place, size, wrapping, text path, picture and (when asked) content. */
	@Override
	public Node deepClone(boolean isCloneChildren) {
		// Fill, stroke, font, text box, the stroke and fill fields above, wrap side, distances,
		// title and alternative text are not copied and keep their defaults; the library's clone
		// copies them all.
		Shape s = new Shape(getDocument(), getShapeType());
		s.setLeft(getLeft());
		s.setTop(getTop());
		s.setWidth(getWidth());
		s.setHeight(getHeight());
		s.setRotation(getRotation());
		s.setWrapType(getWrapType());
		s.setBehindText(getBehindText());
		s.setName(getName());
		s.setRelativeHorizontalPosition(getRelativeHorizontalPosition());
		s.setRelativeVerticalPosition(getRelativeVerticalPosition());
		s.setHorizontalAlignment(getHorizontalAlignment());
		s.setVerticalAlignment(getVerticalAlignment());
		s.textPath.setText(textPath.getText());
		s.textPath.setOn(textPath.getOn());
		s.textPath.setFontFamily(textPath.getFontFamily());
		s.imageData.setImageBytes(imageData.getImageBytes());
		if (isCloneChildren) {
			for (Node n : children) {
				s.appendChild(n.deepClone(true));
			}
		}
		return s;
	}
}
