// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Character formatting of a run (or of a list level, a style, a field mark). */
public class Font {
	private final Node node;
	private final Shading shading = new Shading();
	private final Border border = new Border();

	Font(Node node) {
		this.node = node;
	}

	public Font() {
		this(null);
	}

	/** The node this font formats (null for a style's or a list level's font). */
	public Node getNode() {
		return node;
	}

	public Shading getShading() {
		return shading;
	}

	public Border getBorder() {
		return border;
	}

	void copyFrom(Font f) {
		name = f.name;
		size = f.size;
		bold = f.bold;
		italic = f.italic;
		color = f.color;
		highlightColor = f.highlightColor;
		underline = f.underline;
		underlineColor = f.underlineColor;
		strikethrough = f.strikethrough;
		superscript = f.superscript;
		subscript = f.subscript;
		smallCaps = f.smallCaps;
		allCaps = f.allCaps;
		spacing = f.spacing;
	}

	/**
	 * Only the fields that copyFrom copies go back to their defaults; double strikethrough,
	 * hidden, the style, the per-script names, the locale and the effect flags keep their values,
	 * while Aspose.Words's clearFormatting resets all character formatting.
	 */
	public void clearFormatting() {
		copyFrom(new Font());
	}

	/**
	 * These values are held on the font itself and never inherited from a style or the document
	 * defaults; in Aspose.Words an attribute that is not set resolves through the style chain.
	 */
	private String name = "Times New Roman";
	private double size = 12;
	private boolean bold;
	private boolean italic;
	private java.awt.Color color = java.awt.Color.BLACK;
	private java.awt.Color highlightColor;
	private int underline;
	private java.awt.Color underlineColor;
	private boolean strikethrough;
	private boolean doubleStrikethrough;
	private boolean superscript;
	private boolean subscript;
	private boolean smallCaps;
	private boolean allCaps;
	private double spacing;
	private int styleIdentifier;
	private String styleName;
	private boolean hidden;
	private String nameAscii;
	private String nameBi;
	private String nameFarEast;
	private String nameOther;
	private int localeId;
	private boolean deleted;
	private boolean engrave;
	private boolean emboss;
	private boolean shadow;
	private boolean outline;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public boolean getBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean getItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public java.awt.Color getColor() {
		return color;
	}

	public void setColor(java.awt.Color color) {
		this.color = color;
	}

	public java.awt.Color getHighlightColor() {
		return highlightColor;
	}

	public void setHighlightColor(java.awt.Color highlightColor) {
		this.highlightColor = highlightColor;
	}

	public int getUnderline() {
		return underline;
	}

	public void setUnderline(int underline) {
		this.underline = underline;
	}

	public java.awt.Color getUnderlineColor() {
		return underlineColor;
	}

	public void setUnderlineColor(java.awt.Color underlineColor) {
		this.underlineColor = underlineColor;
	}

	public boolean getStrikethrough() {
		return strikethrough;
	}

	public void setStrikethrough(boolean strikethrough) {
		this.strikethrough = strikethrough;
	}

	public boolean getDoubleStrikethrough() {
		return doubleStrikethrough;
	}

	public void setDoubleStrikethrough(boolean doubleStrikethrough) {
		this.doubleStrikethrough = doubleStrikethrough;
	}

	public boolean getSuperscript() {
		return superscript;
	}

	public void setSuperscript(boolean superscript) {
		this.superscript = superscript;
	}

	public boolean getSubscript() {
		return subscript;
	}

	public void setSubscript(boolean subscript) {
		this.subscript = subscript;
	}

	public boolean getSmallCaps() {
		return smallCaps;
	}

	public void setSmallCaps(boolean smallCaps) {
		this.smallCaps = smallCaps;
	}

	public boolean getAllCaps() {
		return allCaps;
	}

	public void setAllCaps(boolean allCaps) {
		this.allCaps = allCaps;
	}

	public double getSpacing() {
		return spacing;
	}

	public void setSpacing(double spacing) {
		this.spacing = spacing;
	}

	public int getStyleIdentifier() {
		return styleIdentifier;
	}

	public void setStyleIdentifier(int styleIdentifier) {
		this.styleIdentifier = styleIdentifier;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getNameAscii() {
		return nameAscii;
	}

	public void setNameAscii(String nameAscii) {
		this.nameAscii = nameAscii;
	}

	public String getNameBi() {
		return nameBi;
	}

	public void setNameBi(String nameBi) {
		this.nameBi = nameBi;
	}

	public String getNameFarEast() {
		return nameFarEast;
	}

	public void setNameFarEast(String nameFarEast) {
		this.nameFarEast = nameFarEast;
	}

	public String getNameOther() {
		return nameOther;
	}

	public void setNameOther(String nameOther) {
		this.nameOther = nameOther;
	}

	public int getLocaleId() {
		return localeId;
	}

	public void setLocaleId(int localeId) {
		this.localeId = localeId;
	}

	public boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean getOutline() {
		return outline;
	}

	public void setOutline(boolean outline) {
		this.outline = outline;
	}

	public boolean getShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public boolean getEmboss() {
		return emboss;
	}

	public void setEmboss(boolean emboss) {
		this.emboss = emboss;
	}

	public boolean getEngrave() {
		return engrave;
	}

	public void setEngrave(boolean engrave) {
		this.engrave = engrave;
	}
}
