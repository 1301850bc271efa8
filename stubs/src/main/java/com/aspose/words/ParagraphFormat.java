// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Paragraph formatting; a paragraph's format also answers for its paragraph (list, table, break font). */
public class ParagraphFormat {
	private final Paragraph paragraph;
	private final Shading shading = new Shading();
	private final BorderCollection borders = new BorderCollection();
	private final TabStopCollection tabs = new TabStopCollection();

	ParagraphFormat(Paragraph paragraph) {
		this.paragraph = paragraph;
	}

	public ParagraphFormat() {
		this(null);
	}

	/** The first-line indent (negative: hanging). */
	public void setIndent(double indent) {
		firstLineIndent = indent;
	}

	public Shading getShading() {
		return shading;
	}

	public BorderCollection getBorders() {
		return borders;
	}

	/** Same as getTabs. */
	public TabStopCollection getTabStops() {
		return tabs;
	}

	public TabStopCollection getTabs() {
		return tabs;
	}

	public boolean getKeepLinesTogether() {
		return keepTogether;
	}

	/** Heading 1 to 9 (by style identifier or style name). */
	public boolean getIsHeading() {
		// Besides Heading 1 to 9 by style identifier, this stub also counts any style whose name
		// starts with Heading, while Aspose.Words judges only the built-in heading styles.
		return (styleIdentifier >= StyleIdentifier.HEADING_1 && styleIdentifier <= StyleIdentifier.HEADING_9)
				|| (styleName != null && styleName.startsWith("Heading"));
	}

	public Style getStyle() {
		Document d = paragraph == null ? null : paragraph.getDocument();
		return d == null ? null : d.getStyles().get(styleName);
	}

	public void setStyle(Style style) {
		styleName = style.getName();
		styleIdentifier = style.getStyleIdentifier();
	}

	/**
	 * Resets only alignment, line spacing and its rule, space before and after, and the three
	 * indents in this stub, leaving style, keep, page break, widow control, bidi, drop cap,
	 * outline level, borders, shading and tabs as they were; Aspose.Words returns all paragraph
	 * formatting to its defaults.
	 */
	public void clearFormatting() {
		alignment = 0;
		lineSpacing = 12;
		lineSpacingRule = LineSpacingRule.MULTIPLE;
		spaceBefore = spaceAfter = firstLineIndent = leftIndent = rightIndent = 0;
	}

	// the paragraph this format belongs to
	public ListFormat getListFormat() {
		return paragraph.getListFormat();
	}

	public boolean isListItem() {
		return paragraph != null && paragraph.isListItem();
	}

	public ListLevel getListLevel() {
		return paragraph.getListFormat().getListLevel();
	}

	public int getListLevelNumber() {
		return paragraph.getListFormat().getListLevelNumber();
	}

	public int getRevisionsListLevelNumberStyle() {
		ListLevel l = paragraph.isListItem() ? getListLevel() : null;
		return l == null ? NumberStyle.NONE : l.getNumberStyle();
	}

	/** The revision that removes this paragraph's mark (a plain one: no revisions are tracked). */
	public Revision getRemoveParaMarkRevision() {
		return new Revision(RevisionType.NONE);
	}

	public boolean isInTable() {
		return paragraph != null && paragraph.isInCell();
	}

	public CompositeNode getParentNode() {
		return paragraph.getParentNode();
	}

	public Font getParagraphBreakFont() {
		return paragraph.getParagraphBreakFont();
	}

	private int alignment;
	private int styleIdentifier;
	private String styleName = "Normal";
	private double lineSpacing = 12;
	private int lineSpacingRule = LineSpacingRule.MULTIPLE;
	private double spaceBefore;
	private double spaceAfter;
	private double firstLineIndent;
	private double leftIndent;
	private double rightIndent;
	private boolean keepWithNext;
	private boolean keepTogether;
	private boolean bidi;
	private DropCapPosition dropCapPosition = DropCapPosition.NONE;
	private int linesToDrop;
	private boolean pageBreakBefore;
	private boolean widowControl = true;
	private int outlineLevel;

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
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

	public double getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(double lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public int getLineSpacingRule() {
		return lineSpacingRule;
	}

	public void setLineSpacingRule(int lineSpacingRule) {
		this.lineSpacingRule = lineSpacingRule;
	}

	public double getSpaceBefore() {
		return spaceBefore;
	}

	public void setSpaceBefore(double spaceBefore) {
		this.spaceBefore = spaceBefore;
	}

	public double getSpaceAfter() {
		return spaceAfter;
	}

	public void setSpaceAfter(double spaceAfter) {
		this.spaceAfter = spaceAfter;
	}

	public double getFirstLineIndent() {
		return firstLineIndent;
	}

	public void setFirstLineIndent(double firstLineIndent) {
		this.firstLineIndent = firstLineIndent;
	}

	public double getLeftIndent() {
		return leftIndent;
	}

	public void setLeftIndent(double leftIndent) {
		this.leftIndent = leftIndent;
	}

	public double getRightIndent() {
		return rightIndent;
	}

	public void setRightIndent(double rightIndent) {
		this.rightIndent = rightIndent;
	}

	public boolean getKeepWithNext() {
		return keepWithNext;
	}

	public void setKeepWithNext(boolean keepWithNext) {
		this.keepWithNext = keepWithNext;
	}

	public boolean getKeepTogether() {
		return keepTogether;
	}

	public void setKeepTogether(boolean keepTogether) {
		this.keepTogether = keepTogether;
	}

	public boolean getBidi() {
		return bidi;
	}

	public void setBidi(boolean bidi) {
		this.bidi = bidi;
	}

	public DropCapPosition getDropCapPosition() {
		return dropCapPosition;
	}

	public void setDropCapPosition(DropCapPosition dropCapPosition) {
		this.dropCapPosition = dropCapPosition;
	}

	public int getLinesToDrop() {
		return linesToDrop;
	}

	public void setLinesToDrop(int linesToDrop) {
		this.linesToDrop = linesToDrop;
	}

	public boolean getPageBreakBefore() {
		return pageBreakBefore;
	}

	public void setPageBreakBefore(boolean pageBreakBefore) {
		this.pageBreakBefore = pageBreakBefore;
	}

	public boolean getWidowControl() {
		return widowControl;
	}

	public void setWidowControl(boolean widowControl) {
		this.widowControl = widowControl;
	}

	public int getOutlineLevel() {
		return outlineLevel;
	}

	public void setOutlineLevel(int outlineLevel) {
		this.outlineLevel = outlineLevel;
	}
}
