/*
 * Renders every page of the held PDDocument to PNG bytes, one array per page in page order. In
 * retain_graphics mode each page is drawn by GraphicsDrawer instead of the default drawer.
 */
package com.zoho.writer.pdfimport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType3Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.PageDrawer;
import org.apache.pdfbox.rendering.PageDrawerParameters;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

/**
 * Renders each page of a PDF as a PNG. In "retain_graphics" mode only the page's drawing is kept:
 * text and images, which the import places as content of their own, are left out.
 */
public class PDFToImage {

	/**
	 * PDFBox renders at 72 dpi times this factor, so 144 dpi: a 612 by 792 point page becomes 1224
	 * by 1584 pixels.
	 */
	private static final float SCALE = 2f;

	private final PDDocument document;

	public PDFToImage(PDDocument document) {
		this.document = document;
	}

	public ArrayList<byte[]> renderPDFAsImage(String mode) throws IOException {
		// Any other mode, null included, renders pages in full.
		boolean graphicsOnly = "retain_graphics".equals(mode);
		PDFRenderer renderer = new PDFRenderer(document) {
			@Override
			protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
				// PDFRenderer asks for a drawer for each page it renders, so this choice holds for
				// every page.
				return graphicsOnly ? new GraphicsDrawer(parameters) : super.createPageDrawer(parameters);
			}
		};
		ArrayList<byte[]> images = new ArrayList<>();
		// All PNGs stay in memory until the list is returned; a document with no pages gives an
		// empty list.
		for(int i = 0; i < document.getNumberOfPages(); i++) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(renderer.renderImage(i, SCALE), "png", png);
			images.add(png.toByteArray());
		}
		return images;
	}

	/**
	 * Empty overrides turn off text and image drawing, while paths, fills and shadings still go
	 * through PageDrawer.
	 */
	private static class GraphicsDrawer extends PageDrawer {

		GraphicsDrawer(PageDrawerParameters parameters) throws IOException {
			super(parameters);
		}

		@Override
		protected void showFontGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement) {
		}

		/**
		 * Type 3 glyphs are drawn through their own hook, so it must be emptied as well or that
		 * text would still show.
		 */
		@Override
		protected void showType3Glyph(Matrix textRenderingMatrix, PDType3Font font, int code, Vector displacement) {
		}

		@Override
		public void drawImage(PDImage pdImage) {
		}
	}
}
