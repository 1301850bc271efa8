/*
 * Converts a word-processing Shape that holds a text box into one flat JSONObject of position,
 * alignment, wrap, size, opacity, border, padding, fill and margin values, with lengths turned
 * from points into millimetres rounded to two places. The two-argument constructor runs every
 * extractor at once through getRotation. Each extractor writes into the shared textBoxObject,
 * which getTextBoxProperties then returns. Every extractor puts "sub_type" and two of them put
 * "type", so later writes replace earlier ones: the finished object holds sub_type "TB_MARGIN" and
 * type "inLine". The non-inline position values read page size and margins from the ZDocBean's
 * pageBean.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.zoho.writer.lib.conversion.ZDocBean;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.FillFormat;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.NodeType;
import com.aspose.words.Shape;
import com.aspose.words.ShapeBase;
import com.aspose.words.SolidFill;
import com.aspose.words.Stroke;
import com.aspose.words.TextBox;
import com.aspose.words.VerticalAlignment;
import com.aspose.words.WrapType;

public class ZWTextBox {
	
	Shape shape;
	
	ZDocBean zdocBean;
	
	/**
	 * Shared result object. The constructor chain fills it, and getTextBoxProperties returns this
	 * same instance rather than a new one.
	 */
	JSONObject textBoxObject = new JSONObject();
	
	boolean isSquareWrap=false;
	
	private static Logger LOGGER = Logger.getLogger(ZWTextBox.class.getName());
	
	public ZWTextBox(Shape shape,ZDocBean zdocBean) {
		
		this.shape = shape;
		this.zdocBean = zdocBean;
		
		// getRotation calls every extractor in a fixed order, so shape and zdocBean must be
		// assigned before it runs because the extractors read them.
		getRotation();
		
	}

	/**
	 * Leaves shape and zdocBean unset and textBoxObject empty, so getTextBoxProperties returns an
	 * empty object. Only the position methods with isInLine true avoid reading the bean.
	 */
	public ZWTextBox() {
	}

	public JSONObject getTextBoxProperties() {
		
		return textBoxObject;
		
	}
	
	private void getVerticalAlign() {
		// The text frame's vertical alignment is cast to int and mapped by getVerticalAlignment,
		// so anything other than top or bottom becomes "middle".
		String verticalAlignment = getVerticalAlignment((int)shape.getTextFrame().getTextFrameFormat().getVerticalAlignment());
		textBoxObject.put("sub_type", "TB_VERTICAL_ALIGN");
		// This "type" value does not survive, because getWrapType runs later and always writes
		// "inLine".
		textBoxObject.put("type", verticalAlignment);
		
	}

	private void getRotation() {
		getPosition();
		getVerticalAlign();
		getEffects();
		getWrapType();
		getDimension();
		getOpacity();
		getBorderProperties();
		getPaddingProperties();
		getFillProperties();
		getMarginProperties();
		
	}
	
	private void getPosition() {
		// An inline shape gets fixed offsets instead of computed ones.
		boolean isRelativePosV = shape.isInline();
		textBoxObject.put("sub_type", "TB_POSITION");
		textBoxObject.put("hAlignmented", getHorizontalPosition(shape, isRelativePosV));
		textBoxObject.put("vAlignmented", getVerticalPosition(shape, isRelativePosV));
	}
	
	/**
	 * Builds hrefer, hdistance and halignment, plus hpercentage for the centre and fallback cases.
	 * Inline shapes only map the library alignment to a name and use a fixed 10 pt distance, which
	 * is 3.53 mm after conversion and rounding.
	 */
	public JSONObject getHorizontalPosition(ShapeBase imageObj, boolean isInLine) {
		JSONObject horizontalPosition = new JSONObject();
		if (isInLine) {
			String horizontalPositionFrom;
			int alignment = imageObj.getHorizontalAlignment();
			if (alignment == HorizontalAlignment.OUTSIDE) {
				horizontalPositionFrom = "flush_right";
			} else if (alignment == HorizontalAlignment.INSIDE) {
				horizontalPositionFrom = "flush_left";
			} else if (alignment == HorizontalAlignment.LEFT) {
				horizontalPositionFrom = "left";
			} else if (alignment == HorizontalAlignment.RIGHT) {
				horizontalPositionFrom = "right";
			} else if (alignment == HorizontalAlignment.CENTER) {
				horizontalPositionFrom = "center";
			} else {
				horizontalPositionFrom = "by";
			}
			horizontalPosition.put("hrefer", "column_reference");
			horizontalPosition.put("hdistance", roundOff(points2mm(10)));
			horizontalPosition.put("halignment", horizontalPositionFrom);
		} else {
			// Offsets are measured from the left margin: with X = 144 pt and a 72 pt left margin,
			// imageXPos is 72 pt, which is 25.4 mm.
			double xPos = imageObj.getX();
			double width = imageObj.getWidth();
			double imageXPos = points2mm(xPos - this.zdocBean.pageBean.getLeftMargin());
			double imageWidthWithPos = points2mm(imageObj.getWidth()) + imageXPos;
			// Usable width between the margins; for example, a 612 pt page with 72 pt margins on
			// each side gives 468 pt, or 165.1 mm.
			double contentWidth = this.zdocBean.pageBean.defaultPage.getWidth()
					- this.zdocBean.pageBean.getLeftMargin() - this.zdocBean.pageBean.getRightMargin();
			contentWidth = points2mm(contentWidth);
			if (imageObj.getHorizontalAlignment() == HorizontalAlignment.OUTSIDE) {
				horizontalPosition.put("hrefer", "page_reference");
				if (this.zdocBean.pageBean.defaultPage.isHasMirrorMargins()
						&& !this.zdocBean.pageBean.defaultPage.isLeftParity()) {
					horizontalPosition
							.put("hdistance",
									roundOff(points2mm((this.zdocBean.pageBean.getRightMargin() - width) - this.zdocBean.pageBean.getLeftMargin())));
				} else {
					horizontalPosition.put("hdistance", roundOff((points2mm(width) + contentWidth) - imageXPos));
				}
				horizontalPosition.put("halignment", "flush_right");
			} else if (imageObj.getHorizontalAlignment() == HorizontalAlignment.INSIDE) {
				horizontalPosition.put("hrefer", "page_reference");
				if (this.zdocBean.pageBean.defaultPage.isHasMirrorMargins()
						&& !this.zdocBean.pageBean.defaultPage.isLeftParity()) {
					horizontalPosition.put("hdistance", roundOff(this.zdocBean.pageBean.getLeftMargin()));
				} else {
					horizontalPosition.put("hdistance", roundOff(imageXPos));
				}
				horizontalPosition.put("halignment", "flush_left");
			} else if (imageObj.getHorizontalAlignment() == HorizontalAlignment.LEFT) {
				horizontalPosition.put("hrefer", "column_reference");
				horizontalPosition.put("hdistance", roundOff(imageXPos));
				horizontalPosition.put("halignment", "left");
			} else if (imageObj.getHorizontalAlignment() == HorizontalAlignment.RIGHT) {
				horizontalPosition.put("hrefer", "page_reference");
				horizontalPosition.put("hdistance", roundOff(imageXPos - points2mm(width)));
				horizontalPosition.put("halignment", "right");
			} else if (imageObj.getHorizontalAlignment() == HorizontalAlignment.CENTER) {
				horizontalPosition.put("hrefer", "page_reference");
				// With a 144 pt (50.8 mm) box on 165.1 mm of content, hdistance is (50.8 + 165.1)
				// / 2 = 107.95.
				horizontalPosition.put("hdistance", roundOff((points2mm(width) + contentWidth) / 2.0d));
				horizontalPosition.put("halignment", "by");
				horizontalPosition.put("hpercentage", roundOff(imageWidthWithPos / (contentWidth / 2.0d)));
			} else {
				horizontalPosition.put("hrefer", "page_reference");
				horizontalPosition.put("hdistance", roundOff(imageXPos));
				horizontalPosition.put("halignment", "by");
				// hpercentage is a fraction, not scaled by 100: 25.4 / 165.1 rounds to 0.15.
				horizontalPosition.put("hpercentage", roundOff(imageXPos / contentWidth));
			}
			// Any rounded negative distance, such as a box placed left of the margin, is clamped
			// to 0. Only the horizontal result gets this clamp.
			if (roundOff((double) horizontalPosition.getDouble("hdistance")) < 0.0d) {
				horizontalPosition.put("hdistance", 0);
			}
		}
		return horizontalPosition;
	}
	
	/**
	 * Works like getHorizontalPosition on the vertical axis. Inline shapes get a named alignment,
	 * a line_height reference and the same fixed 3.53 mm distance.
	 */
	public JSONObject getVerticalPosition(ShapeBase imageObj, boolean isInLine) {
		JSONObject verticalPosition = new JSONObject();
		if (isInLine) {
			String verticalPositionFrom;
			int alignment = imageObj.getVerticalAlignment();
			if (alignment == VerticalAlignment.OUTSIDE) {
				verticalPositionFrom = "flush_bottom";
			} else if (alignment == VerticalAlignment.INSIDE) {
				verticalPositionFrom = "flush_top";
			} else if (alignment == VerticalAlignment.BOTTOM) {
				verticalPositionFrom = "bottom";
			} else if (alignment == VerticalAlignment.TOP) {
				verticalPositionFrom = "top";
			} else if (alignment == VerticalAlignment.CENTER) {
				verticalPositionFrom = "middle";
			} else {
				verticalPositionFrom = "by";
			}
			verticalPosition.put("vrefer", "line_height");
			verticalPosition.put("vdistance", roundOff(points2mm(10)));
			verticalPosition.put("valignment", verticalPositionFrom);
		} else {
			double yPos = imageObj.getY();
			double yDiff = yPos;
			// xPos holds the vertical offset below the top margin plus 10 pt, in mm: Y = 100 pt
			// with a 72 pt top margin gives 38 pt, which rounds to 13.41.
			double xPos = points2mm(yPos - this.zdocBean.pageBean.getTopMargin() + 10.0d);
			// imageWidthWithPos is the bottom edge (Y plus height) plus 10 pt, in mm. OUTSIDE
			// subtracts the height from it again, and CENTER halves it.
			double imageWidthWithPos = points2mm((imageObj.getHeight() + yDiff) + 10.0d);
			// Usable height excludes the top, bottom and header margins: 792 − 72 − 72 − 36 = 612
			// pt, or 215.9 mm, so the 13.41 mm offset above gives a vpercentage of 0.06.
			double page_height = ((this.zdocBean.pageBean.defaultPage.getHeight()
					- this.zdocBean.pageBean.getTopMargin()) - this.zdocBean.pageBean.getBottomMargin())
					- this.zdocBean.pageBean.getHeaderMargin();
			page_height = points2mm(page_height);
			if (imageObj.getVerticalAlignment() == VerticalAlignment.OUTSIDE) {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff((imageWidthWithPos - points2mm(imageObj.getHeight()))));
				verticalPosition.put("valignment", "flush_bottom");
			} else if (imageObj.getVerticalAlignment() == VerticalAlignment.INSIDE) {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff(xPos));
				verticalPosition.put("valignment", "flush_top");
			} else if (imageObj.getVerticalAlignment() == VerticalAlignment.BOTTOM) {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff(points2mm(yPos - imageObj.getHeight())));
				verticalPosition.put("valignment", "bottom");
			} else if (imageObj.getVerticalAlignment() == VerticalAlignment.TOP) {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff(xPos));
				verticalPosition.put("valignment", "top");
			} else if (imageObj.getVerticalAlignment() == VerticalAlignment.CENTER) {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff(imageWidthWithPos / 2.0d));
				verticalPosition.put("valignment", "middle");
			} else {
				verticalPosition.put("vrefer", "page_reference");
				verticalPosition.put("vdistance", roundOff(xPos));
				verticalPosition.put("valignment", "by");
				verticalPosition.put("vpercentage", roundOff(xPos / page_height));
			}
		}
		return verticalPosition;
	}
	
	/**
	 * Maps a relative-from code to a name; any code not listed falls back to "character".
	 */
	private String getHorizontalPositionFrom(int hRelativeFrom) {
		if (hRelativeFrom == HorizontalPositionFromValues.MARGINS) {
			return "margins";
		}
		if (hRelativeFrom == HorizontalPositionFromValues.COLUMN) {
			return "column";
		}
		if (hRelativeFrom == HorizontalPositionFromValues.PAGE) {
			return "page";
		}
		if (hRelativeFrom == HorizontalPositionFromValues.INNERMARGIN) {
			return "innerMargin";
		}
		if (hRelativeFrom == HorizontalPositionFromValues.OUTERMARGIN) {
			return "outerMargin";
		}
		return "character";
	}
	
	/**
	 * Maps a vertical relative-from code to a name; there is no column case, and unlisted codes
	 * fall back to "paragraph".
	 */
	private String getVerticalPositionFrom(int vRelativeFrom) {
		if (vRelativeFrom == VerticalPositionFromValues.MARGINS) {
			return "margins";
		}
		if (vRelativeFrom == VerticalPositionFromValues.PAGE) {
			return "page";
		}
		if (vRelativeFrom == VerticalPositionFromValues.INNERMARGIN) {
			return "innerMargin";
		}
		if (vRelativeFrom == VerticalPositionFromValues.OUTERMARGIN) {
			return "outerMargin";
		}
		return "paragraph";
	}
	
	/**
	 * Maps a position alignment code to the same names the inline branch uses; unmatched codes
	 * give "by".
	 */
	private String getHorizontalAlignment(int xPosition) {
		if (xPosition == HorizontalPositionAlignmentValues.INSIDE) {
			return "flush_left";
		}
		if (xPosition == HorizontalPositionAlignmentValues.OUTSIDE) {
			return "flush_right";
		}
		if (xPosition == HorizontalPositionAlignmentValues.LEFT) {
			return "left";
		}
		if (xPosition == HorizontalPositionAlignmentValues.RIGHT) {
			return "right";
		}
		if (xPosition == HorizontalPositionAlignmentValues.CENTER) {
			return "center";
		}
		return "by";
	}

	/**
	 * Top and BOTTOM are the only codes matched; every other value, including centre, yields
	 * "middle".
	 */
	private String getVerticalAlignment(int yPosition) {
		if (yPosition == VerticalAlignmentValues.Top) {
			return "top";
		}
		if (yPosition == VerticalAlignmentValues.BOTTOM) {
			return "bottom";
		}
		return "middle";
	}
	
	private void getWrapType() {
		String textWrap;
		int textWrapValue = shape.getWrapType();
		if (textWrapValue == WrapType.BEHIND_TEXT) {
			textWrap = "behindText";
		} else if (textWrapValue == WrapType.IN_FRONT_OF_TEXT) {
			textWrap = "inFrontofText";
		} else if (textWrapValue == WrapType.NONE) {
			textWrap = "none";
		} else if (textWrapValue == WrapType.SQUARE) {
			textWrap = "square";
		} else if (textWrapValue == WrapType.TIGHT) {
			textWrap = "tight";
		} else if (textWrapValue == WrapType.INLINE) {
			textWrap = "inLine";
		} else {
			// Any wrap code not matched above is recorded as "through".
			textWrap = "through";
		}
		textBoxObject.put("sub_type", "TB_WRAPTYPE");
		// "type" is set to "inLine" for every wrap, overwriting the value written by
		// getVerticalAlign.
		textBoxObject.put("type", "inLine");
		// Inline wrap adds a fixed set of layout flags and returns early, while other wraps record
		// only textWrap.
		if (textWrap.equals("inLine")) {
			textBoxObject.put("textWrap", "inLine");
			textBoxObject.put("wrapText", "bothSides");
			textBoxObject.put("wrapType", "margin");
			textBoxObject.put("canOverlay", true);
			textBoxObject.put("isImmortal", false);
			textBoxObject.put("isInline", true);
			textBoxObject.put("lockAnchor", true);
			textBoxObject.put("allowOverlap", true);
			return;
		}
		textBoxObject.put("textWrap", textWrap);
	}

	private void getEffects() {
		textBoxObject.put("sub_type", "TB_EFFECTS");
		// Effects are always emitted as empty objects; no shadow, glow or reflection values are
		// read from the shape.
		textBoxObject.put("shadow", new JSONObject());
		textBoxObject.put("glow", new JSONObject());
		textBoxObject.put("reflection", new JSONObject());
	}

	private void getDimension() {
		textBoxObject.put("sub_type", "TB_DIMENSION");
		// Converts the shape's size from points, so a 144 pt width becomes 50.8 mm.
		textBoxObject.put("width", roundOff(points2mm(shape.getWidth())));
		textBoxObject.put("height", roundOff(points2mm(shape.getHeight())));
	}
	
	private void getOpacity() {
		textBoxObject.put("sub_type", "TB_OPACITY");
		// The opacity is the complement of the library's transparency value, with no scaling.
		textBoxObject.put("opacity", 1.0d - shape.getFillFormat().getTransparency());
	}

	private void getBorderProperties() {
		textBoxObject.put("sub_type", "TB_BORDER");
		Stroke stroke = shape.getStroke();
		// The dash style is written as String.valueOf of the library's value, not as a readable
		// name.
		String dashStyle = String.valueOf(stroke.getDashStyle());
		JSONObject borderPropertie = new JSONObject();
		borderPropertie.put("sub_type", "IMG_BORDER_PROPERTIES");
		borderPropertie.put("width", roundOff(points2mm(stroke.getWeight())));
		// The border colour is the library's raw colour value, not a hex string as in the fill.
		borderPropertie.put("color", stroke.getForeColor().getColorValue());
		borderPropertie.put("type", dashStyle);
		textBoxObject.put("border", borderPropertie);
	}

	private void getPaddingProperties() {
		// Reads the internal margins of the shape's TextBox; the outer margins are read separately
		// from getMarginInfo in getMarginProperties.
		TextBox textBox = shape.getTextBox();

		textBoxObject.put("sub_type", "TB_PADDING");

		JSONObject padding = new JSONObject();
		// Internal margins are converted to mm and rounded.
		padding.put("top", roundOff(points2mm(textBox.getInternalMargin().getTop())));
		padding.put("left", roundOff(points2mm(textBox.getInternalMargin().getLeft())));
		padding.put("bottom", roundOff(points2mm(textBox.getInternalMargin().getBottom())));
		padding.put("right", roundOff(points2mm(textBox.getInternalMargin().getRight())));
		textBoxObject.put("padding", padding);
	}

	private void getFillProperties() {
		textBoxObject.put("sub_type", "TB_FILL");

		JSONObject TextBoxFill = new JSONObject();
		TextBoxFill.put("sub_type", "TB_FILL_PROPERTIES");
		TextBoxFill.put("scaled", true);
		TextBoxFill.put("tile", true);

		FillFormat fillFormat = shape.getFillFormat();
		SolidFill solidFill = fillFormat.getSolidFill();

		// A colour value of -1 makes the fill type JSON null, and any other value gives "solid".
		// The colour string is written in both cases.
		TextBoxFill.put("type",
				solidFill.getColor().getColorValue().equals(-1) ? JSONObject.NULL : "solid");
		// The hex is zero padded to six digits and shows the signed int's bits, e.g. -1 gives
		// "#FFFFFFFF" and 0x00FF00 gives "#00FF00".
		TextBoxFill.put("color", String.format("#%06X", solidFill.getColor().getColorValue()));
		textBoxObject.put("fill", TextBoxFill);
	}

	private void getMarginProperties() {
		textBoxObject.put("sub_type", "TB_MARGIN");
		JSONObject margin = new JSONObject();
		// The margins, like the padding, are converted to mm and rounded.
		margin.put("top", roundOff(points2mm(shape.getMarginInfo().getTop())));
		margin.put("bottom", roundOff(points2mm(shape.getMarginInfo().getBottom())));
		margin.put("left", roundOff(points2mm(shape.getMarginInfo().getLeft())));
		margin.put("right", roundOff(points2mm(shape.getMarginInfo().getRight())));
		textBoxObject.put("margin", margin);
	}

	// 1 point = 25.4 / 72 millimetres
	private static double points2mm(double points) {
		return points * 25.4d / 72.0d;
	}

	// Rounds to two decimal places
	private static double roundOff(double value) {
		// Example: 3.52777 × 100 = 352.777, which Math.round turns into 353, giving 3.53.
		return Math.round(value * 100.0d) / 100.0d;
	}
	
}
