/*
 * Loads a PDF from bytes with an optional password and fills a ZPDFDocument in two passes. First
 * one empty ZPDFPage is created per PDF page, then LineStripper runs pdfbox text extraction over
 * the whole document, appending finished lines to the page given by getCurrentPageNo and recording
 * each letter's fill colour in the document's shared textColors map. Second, page by page,
 * addFonts collects the embedded fonts of the page resources and a fresh ImageCollector replays
 * the page's content stream to record each drawn image. Any exception on the way gives null
 * instead of a partly filled document.
 */
package com.zoho.writer.pdfimport;

import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorN;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorSpace;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceCMYKColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceGrayColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceRGBColor;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;

/** Reads a PDF into pages of text lines (with each letter's colour), embedded fonts and images. */
public class ZPDFParser {

	/**
	 * Every failure in parsePDF is logged here at WARNING together with its exception.
	 */
	private static final Logger LOGGER = Logger.getLogger(ZPDFParser.class.getName());

	private final byte[] pdfBytes;
	private final String password;

	public ZPDFParser(byte[] pdfBytes, String password) {
		this.pdfBytes = pdfBytes;
		this.password = password;
	}

	/** The parsed document, or null when the PDF cannot be read. */
	public ZPDFDocument parsePDF() {
		// try-with-resources closes the loaded PDDocument after every page has been processed, and
		// also when an exception leaves the block.
		try (PDDocument document = Loader.loadPDF(pdfBytes, password)) {
			ZPDFDocument zpdfDocument = new ZPDFDocument();
			// Pages must exist before the stripper runs, because LineStripper.endLine looks them
			// up by number; a missing page would make pages.get throw, which the catch below turns
			// into null.
			for(int i = 0; i < document.getNumberOfPages(); i++) {
				zpdfDocument.pages.add(new ZPDFPage());
			}
			// getText walks every page; the returned string is ignored because the results arrive
			// through the overridden write methods.
			new LineStripper(zpdfDocument).getText(document);
			for(int i = 0; i < document.getNumberOfPages(); i++) {
				PDPage page = document.getPage(i);
				ZPDFPage zpdfPage = zpdfDocument.pages.get(i);
				// A page without a resource dictionary passes null, which addFonts treats as
				// having no fonts.
				addFonts(page.getResources(), zpdfPage.getFonts());
				// PDFGraphicsStreamEngine is bound to the page given to its constructor, so each
				// page gets its own collector, writing into that page's image list.
				new ImageCollector(page, zpdfPage.getImages()).processPage(page);
			}
			return zpdfDocument;
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while parsing the PDF", e);
			return null;
		}
	}

	/**
	 * Adds each embedded font of one resource dictionary once, keyed by PDFont.getName: if
	 * resource entries F1 and F2 both name the same font, only F1's is added. Fonts whose program
	 * is not embedded (ZPDFFont.of gives null) are skipped.
	 */
	private static void addFonts(PDResources resources, List<ZPDFFont> fonts) throws IOException {
		if(resources == null) {
			return;
		}
		Set<String> names = new HashSet<>();
		for(COSName fontName : resources.getFontNames()) {
			PDFont font = resources.getFont(fontName);
			// HashSet.add returns false for a name already seen, so this one call both records the
			// name and skips repeats; the set is local, so the same font on another page is added
			// again there.
			if(font == null || !names.add(font.getName())) {
				continue;
			}
			ZPDFFont zpdfFont = ZPDFFont.of(font);
			if(zpdfFont != null) {
				fonts.add(zpdfFont);
			}
		}
	}

	/** Groups the stripper's words into lines per page and keeps each letter's fill colour. */
	private static class LineStripper extends PDFTextStripper {

		private final ZPDFDocument zpdfDocument;
		/**
		 * Collects the words of the line being read; endLine hands it to the page and starts a new
		 * one, and it carries over from page to page since one stripper reads the whole document.
		 */
		private ZPDFLine line = new ZPDFLine();
		/**
		 * Set by a paragraph separator and used by the next endLine that has words; endPage clears
		 * it so a separator never opens the next page.
		 */
		private boolean paragraphSeparated;

		LineStripper(ZPDFDocument zpdfDocument) {
			this.zpdfDocument = zpdfDocument;
			// Makes the stripper order letters by their place on the page rather than by
			// content-stream order.
			setSortByPosition(true);
			// These fill-colour operators make the graphics state follow the colour the content
			// stream sets, so getNonStrokingColor in processTextPosition matches the letter being
			// drawn.
			addOperator(new SetNonStrokingColorSpace(this));
			addOperator(new SetNonStrokingColor(this));
			addOperator(new SetNonStrokingColorN(this));
			addOperator(new SetNonStrokingDeviceGrayColor(this));
			addOperator(new SetNonStrokingDeviceRGBColor(this));
			addOperator(new SetNonStrokingDeviceCMYKColor(this));
		}

		@Override
		protected void processTextPosition(TextPosition text) {
			// The superclass call comes first so the letter still reaches word building; its
			// colour is then read from the graphics state as it stands at this letter.
			super.processTextPosition(text);
			zpdfDocument.textColors.put(text, getGraphicsState().getNonStrokingColor());
		}

		@Override
		protected void writeString(String text, List<TextPosition> textPositions) throws IOException {
			// Each call carries one word; the letters are copied into a new list so the word keeps
			// its own, whatever the stripper later does with the list it passed in.
			line.addWord(text, new ArrayList<>(textPositions));
		}

		@Override
		protected void writeLineSeparator() throws IOException {
			endLine();
		}

		@Override
		protected void writeParagraphSeparator() throws IOException {
			// The current line is closed before the flag is set, so the paragraph separator
			// attaches to the next line with words, not to the one just closed.
			endLine();
			paragraphSeparated = true;
		}

		@Override
		protected void writeParagraphEnd() throws IOException {
			endLine();
		}

		@Override
		protected void endPage(PDPage page) throws IOException {
			// Flushes the page's last line while getCurrentPageNo still names this page.
			endLine();
			paragraphSeparated = false;
		}

		/**
		 * An empty line is dropped, so back-to-back separators add nothing and a pending paragraph
		 * flag waits for real words. Example: "Hello", paragraph separator (Hello stored, flag
		 * set), "World", line separator: a separator copy of World's bounds is stored, then World.
		 */
		private void endLine() {
			if(line.wordWithTextPositions.isEmpty()) {
				return;
			}
			// getCurrentPageNo counts from 1, the same numbering ZPDFDocument.getPage expects.
			List<ZPDFLine> lines = zpdfDocument.getPage(getCurrentPageNo()).getLines();
			if(paragraphSeparated) {
				// The separator copies this line's bounds, and ZPDFLine.compareTo puts a separator
				// first on equal top and left, so sortLines keeps it directly before its line.
				lines.add(ZPDFLine.separatorBefore(line));
				paragraphSeparated = false;
			}
			lines.add(line);
			// The stored object now belongs to the page's list, so later words need a fresh line.
			line = new ZPDFLine();
		}
	}

	/** Collects the images a page draws, with the place the current transformation gives them. */
	private static class ImageCollector extends PDFGraphicsStreamEngine {

		private final List<ZPDFImage> images;

		ImageCollector(PDPage page, List<ZPDFImage> images) {
			super(page);
			this.images = images;
		}

		@Override
		public void drawImage(PDImage pdImage) throws IOException {
			// The current transformation maps the image's unit square onto the page: for a matrix
			// 200 0 0 100 50 600, left is 50, the lower edge 600, width 200 and height 100, all in
			// points from the bottom left.
			Matrix ctm = getGraphicsState().getCurrentTransformationMatrix();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// The decoded image is written out again as PNG, whatever encoding the PDF stored it
			// in.
			ImageIO.write(pdImage.getImage(), "png", png);
			// Opacity is the graphics state's fill alpha constant at the moment the image is
			// drawn.
			images.add(new ZPDFImage(png.toByteArray(), (float) getGraphicsState().getNonStrokeAlphaConstant(),
					ctm.getTranslateX(), ctm.getTranslateY(), ctm.getScalingFactorX(), ctm.getScalingFactorY()));
		}

		/**
		 * PDFGraphicsStreamEngine declares these path and painting callbacks abstract; they do
		 * nothing here because only images are collected.
		 */
		@Override
		public void appendRectangle(Point2D p0, Point2D p1, Point2D p2, Point2D p3) {
		}

		@Override
		public void clip(int windingRule) {
		}

		@Override
		public void moveTo(float x, float y) {
		}

		@Override
		public void lineTo(float x, float y) {
		}

		@Override
		public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
		}

		@Override
		public Point2D getCurrentPoint() {
			// No path is followed, so a fresh origin point is returned each time.
			return new Point2D.Float();
		}

		@Override
		public void closePath() {
		}

		@Override
		public void endPath() {
		}

		@Override
		public void strokePath() {
		}

		@Override
		public void fillPath(int windingRule) {
		}

		@Override
		public void fillAndStrokePath(int windingRule) {
		}

		@Override
		public void shadingFill(COSName shadingName) {
		}
	}
}
