// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Page geometry and header/footer options of a section. */
public class PageSetup {
	private boolean mirrorMargins;
	private final TextColumnCollection textColumns = new TextColumnCollection();
	private final BorderCollection borders = new BorderCollection();

	public TextColumnCollection getTextColumns() {
		return textColumns;
	}

	public BorderCollection getBorders() {
		return borders;
	}

	void copyFrom(PageSetup p) {
		pageWidth = p.pageWidth;
		pageHeight = p.pageHeight;
		orientation = p.orientation;
		paperSize = p.paperSize;
		topMargin = p.topMargin;
		bottomMargin = p.bottomMargin;
		leftMargin = p.leftMargin;
		rightMargin = p.rightMargin;
		headerDistance = p.headerDistance;
		footerDistance = p.footerDistance;
		leftGutter = p.leftGutter;
		rightGutter = p.rightGutter;
		gutter = p.gutter;
		sectionStart = p.sectionStart;
		differentFirstPageHeaderFooter = p.differentFirstPageHeaderFooter;
		oddAndEvenPagesHeaderFooter = p.oddAndEvenPagesHeaderFooter;
		pageStartingNumber = p.pageStartingNumber;
		restartPageNumbering = p.restartPageNumbering;
		pageNumberStyle = p.pageNumberStyle;
		pageBorderAppliesTo = p.pageBorderAppliesTo;
		borderAlwaysInFront = p.borderAlwaysInFront;
		bidi = p.bidi;
		verticalAlignment = p.verticalAlignment;
	}

	private double pageWidth = 612;
	private double pageHeight = 792;
	private int orientation;
	private int paperSize = PaperSize.LETTER;
	private double topMargin = 72;
	private double bottomMargin = 72;
	private double leftMargin = 90;
	private double rightMargin = 90;
	private double headerDistance = 36;
	private double footerDistance = 36;
	private double leftGutter;
	private double rightGutter;
	private double gutter;
	private int sectionStart = SectionStart.NEW_PAGE;
	private boolean differentFirstPageHeaderFooter;
	private boolean oddAndEvenPagesHeaderFooter;
	private int pageStartingNumber = 1;
	private boolean restartPageNumbering;
	private int pageNumberStyle;
	private int pageBorderAppliesTo;
	private boolean borderAlwaysInFront;
	private boolean bidi;
	private int verticalAlignment;

	public double getPageWidth() {
		return pageWidth;
	}

	public void setPageWidth(double pageWidth) {
		this.pageWidth = pageWidth;
	}

	public double getPageHeight() {
		return pageHeight;
	}

	public void setPageHeight(double pageHeight) {
		this.pageHeight = pageHeight;
	}

	public int getOrientation() {
		return orientation;
	}

	/**
	 * Only stores the value in this stub, while Aspose.Words swaps the page width and height when
	 * the orientation changes.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getPaperSize() {
		return paperSize;
	}

	/**
	 * Only stores the number in this stub; in Aspose.Words, setting any size other than custom
	 * also sets the page width and height to that paper's dimensions.
	 */
	public void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}

	public double getTopMargin() {
		return topMargin;
	}

	public void setTopMargin(double topMargin) {
		this.topMargin = topMargin;
	}

	public double getBottomMargin() {
		return bottomMargin;
	}

	public void setBottomMargin(double bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public double getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(double leftMargin) {
		this.leftMargin = leftMargin;
	}

	public double getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(double rightMargin) {
		this.rightMargin = rightMargin;
	}

	public double getHeaderDistance() {
		return headerDistance;
	}

	public void setHeaderDistance(double headerDistance) {
		this.headerDistance = headerDistance;
	}

	public double getFooterDistance() {
		return footerDistance;
	}

	public void setFooterDistance(double footerDistance) {
		this.footerDistance = footerDistance;
	}

	public double getLeftGutter() {
		return leftGutter;
	}

	public void setLeftGutter(double leftGutter) {
		this.leftGutter = leftGutter;
	}

	public double getRightGutter() {
		return rightGutter;
	}

	public void setRightGutter(double rightGutter) {
		this.rightGutter = rightGutter;
	}

	public double getGutter() {
		return gutter;
	}

	public void setGutter(double gutter) {
		this.gutter = gutter;
	}

	public int getSectionStart() {
		return sectionStart;
	}

	public void setSectionStart(int sectionStart) {
		this.sectionStart = sectionStart;
	}

	public boolean getDifferentFirstPageHeaderFooter() {
		return differentFirstPageHeaderFooter;
	}

	public void setDifferentFirstPageHeaderFooter(boolean differentFirstPageHeaderFooter) {
		this.differentFirstPageHeaderFooter = differentFirstPageHeaderFooter;
	}

	public boolean getOddAndEvenPagesHeaderFooter() {
		return oddAndEvenPagesHeaderFooter;
	}

	public void setOddAndEvenPagesHeaderFooter(boolean oddAndEvenPagesHeaderFooter) {
		this.oddAndEvenPagesHeaderFooter = oddAndEvenPagesHeaderFooter;
	}

	public int getPageStartingNumber() {
		return pageStartingNumber;
	}

	public void setPageStartingNumber(int pageStartingNumber) {
		this.pageStartingNumber = pageStartingNumber;
	}

	public boolean getRestartPageNumbering() {
		return restartPageNumbering;
	}

	public void setRestartPageNumbering(boolean restartPageNumbering) {
		this.restartPageNumbering = restartPageNumbering;
	}

	public int getPageNumberStyle() {
		return pageNumberStyle;
	}

	public void setPageNumberStyle(int pageNumberStyle) {
		this.pageNumberStyle = pageNumberStyle;
	}

	public int getPageBorderAppliesTo() {
		return pageBorderAppliesTo;
	}

	public void setPageBorderAppliesTo(int pageBorderAppliesTo) {
		this.pageBorderAppliesTo = pageBorderAppliesTo;
	}

	public boolean getBorderAlwaysInFront() {
		return borderAlwaysInFront;
	}

	public void setBorderAlwaysInFront(boolean borderAlwaysInFront) {
		this.borderAlwaysInFront = borderAlwaysInFront;
	}

	public boolean getBidi() {
		return bidi;
	}

	public void setBidi(boolean bidi) {
		this.bidi = bidi;
	}

	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public boolean getMirrorMargins() {
		return mirrorMargins;
	}

	public void setMirrorMargins(boolean mirrorMargins) {
		this.mirrorMargins = mirrorMargins;
	}
}
