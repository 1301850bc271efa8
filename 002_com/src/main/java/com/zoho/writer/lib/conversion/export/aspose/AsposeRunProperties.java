/*
 * Applies exported character settings to an Aspose Font. The font is taken either from a run or
 * passed in directly, such as a style's or a list level's font. Each setter writes one attribute
 * of that font, with colors and style ids translated through PropertyUtil. All caps is ignored and
 * no border setter is offered.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Font;
import com.aspose.words.Run;
import com.aspose.words.Underline;

public class AsposeRunProperties implements IRunProperties {

	Run run;
	DocumentVisitor visitor;
	Font runFont;
	
	public AsposeRunProperties(Object run, DocumentVisitor visitor) {
		// The Object must be a Run, or the cast throws ClassCastException; the run is kept only to
		// reach its font.
		this.run = (Run) run;
		this.visitor=visitor;
		this.runFont = this.run.getFont();
	}

	/** Over a font with no run (a style's, a list level's, the document's default). */
	public AsposeRunProperties(Font font, DocumentVisitor visitor) {
		this.visitor = visitor;
		// The run stays null here, and every setter works on the given font alone.
		this.runFont = font;
	}

	@Override
	public IBorder getBorders() throws Exception {
		// Runs offer no border setter; callers get null.
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setBold(boolean bold) throws Exception {
		this.runFont.setBold(bold);
	}
	@Override
	public void setSize(double size) throws Exception {
		this.runFont.setSize(size);
	}
	@Override
	public void setColor(ColorUtil.ColorCollection cc) throws Exception {
		this.runFont.setColor(PropertyUtil.getBkColor(cc));
	}

	@Override
	public void setBackgroundColor(ColorUtil.ColorCollection cc) throws Exception {
		// The color goes to the font's shading background, not to the text color set by setColor.
		this.runFont.getShading().setBackgroundPatternColor(PropertyUtil.getBkColor(cc));

	}
	
	@Override
	public void setUnderline(boolean UL) throws Exception {
		// The boolean maps to a single underline or none, so other underline kinds cannot be set
		// through this method.
		this.runFont.setUnderline(UL ? Underline.SINGLE : Underline.NONE);
	}

	@Override
	public void setUnderlineColor(ColorUtil.ColorCollection cc) throws Exception {
		this.runFont.setUnderlineColor(PropertyUtil.getBkColor(cc));
	}

	@Override
	public void setStrikeThrough(boolean strike) throws Exception {
		this.runFont.setStrikethrough(strike);
	}

	@Override
	public void setItalic(boolean italic) throws Exception {
		this.runFont.setItalic(italic);

	}

	@Override
	public void setFontFamily(String fontFamily) throws Exception {
		this.runFont.setName(fontFamily);
	}

	@Override
	public void setMinorFonts(String minorFonts) throws Exception {
		// The family, minor and major font setters all write the one font name, so whichever is
		// called last decides it.
		this.runFont.setName(minorFonts);
	}

	@Override
	public void setMajorFonts(String majorFonts) throws Exception {
		this.runFont.setName(majorFonts);
	}

	@Override
	public void setSuperScript(boolean SS) throws Exception {
		this.runFont.setSuperscript(SS);
	}
	@Override
	public void setSubScript(boolean SS) throws Exception {
		this.runFont.setSubscript(SS);
	}
	
	@Override
	public void setSpacing(double spacing) throws Exception {
		// Narrowed to float for Aspose's character spacing.
		this.runFont.setSpacing((float) spacing);
	}

	@Override
	public void setSmallCaps(boolean smallCaps) throws Exception {
		this.runFont.setSmallCaps(smallCaps);
	}

	@Override
	public void setAllCaps(boolean allCaps) throws Exception {
		// All caps is not applied to the exported run.
	}

	@Override
	public void setStyleIdentifier(String styleId) throws Exception {
		// Writes the built-in style identifier that PropertyUtil maps from the exported id, as the
		// paragraph setter does.
		this.runFont.setStyleIdentifier(PropertyUtil.getBuiltInStyleIdentifier(styleId));
	}
}
