/*
 * Turns a one-page label-sheet PDF into a description of its label grid, in inches. validate
 * rejects multi-page PDFs and PDFs with extractable text, and getLabelInfo does not call it, so
 * callers run it first. getLabelInfo reads the page size, passes it with the raw bytes to
 * PDFFieldPositionsUtil to detect label rectangles, then sorts them, groups them into rows and
 * derives size, margins and gaps. The result is cached in labelInfo for the life of the instance.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.util.PDFFieldPositionsUtil;
import com.zoho.writer.lib.util.PDFToZDocUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.json.JSONArray;
import org.json.JSONObject;

public class LabelPdfImportUtil {

	private static final Logger LOGGER = Logger.getLogger( LabelPdfImportUtil.class.getSimpleName() );
	byte[] pdfBytes = null;
	PDDocument pdDoc = null;
	/**
	 * Holds the computed layout once getLabelInfo succeeds; null until then.
	 */
	JSONObject labelInfo = null;


	/**
	 * Parses the bytes itself and keeps them, because field detection later needs the raw bytes as
	 * well as the parsed document.
	 */
	public LabelPdfImportUtil(byte[] pdfBytes) throws IOException {
		this.pdDoc = Loader.loadPDF(pdfBytes);
		this.pdfBytes = pdfBytes;
	}

	/**
	 * Takes an already loaded document, which should match pdfBytes, since page size comes from
	 * pdDoc and field detection from pdfBytes.
	 */
	public LabelPdfImportUtil(byte[] pdfBytes, PDDocument pdDoc) throws IOException{
		this.pdDoc = pdDoc;
		this.pdfBytes = pdfBytes;
	}


	public JSONObject getPageDimension(){
		ArrayList<JSONObject> pageDimensions = PDFToZDocUtil.getPageInformation(this.pdDoc);
		// Only the first page is used, consistent with validate's one-page limit.
		JSONObject pageInfo = pageDimensions.get(0);  //As we considered only one page here for label pdf documents
		return pageInfo;
	}

	
	/**
	 * Throws I1052 for more than one page and I1051 if the page yields any non-whitespace text, so
	 * only image-only single pages pass.
	 */
	public void validate() throws Exception{
		if(this.pdDoc.getNumberOfPages()>1){
			throw new WriterConversionException("I1052");
		}
		PDFTextStripper stripper = new PDFTextStripper();
		stripper.setStartPage(1);
		stripper.setEndPage(1);
		String text = stripper.getText(this.pdDoc);
		if (text !=null && !text.trim().isEmpty()) {
	       throw new WriterConversionException("I1051");
	    }

	}
	/**
	 * Computes the layout on the first call only; later calls return the cached object and ignore
	 * their argument.
	 */
	public JSONObject getLabelInfo(DocumentDetailsBean docDetailsBean) throws Exception {
		if(labelInfo==null) storeLabelInfo(docDetailsBean);
		return labelInfo;
	}
	
	/**
	 * Any failure, including an empty detection result from calculateLayoutInfo, surfaces as a
	 * WriterConversionException with code I1053.
	 */
	private void storeLabelInfo(DocumentDetailsBean docDetailsBean) throws ConversionException{
		try{
			JSONObject pageInfo = getPageDimension();
			float widthPt = pageInfo.optFloat("width");
			float heightPt = pageInfo.optFloat("height");

			// Each dimension is divided by 0.75, scaling it by 4/3; for example, a 612 by 792 page
			// is sent as 816 by 1056.
			JSONArray imgAttr = new JSONArray( "[{\"img_wid\":" + widthPt/0.75F + ",\"img_ht\":" + heightPt/0.75F+"}]" );
			JSONArray fieldPositions = PDFFieldPositionsUtil.getFieldPositionsUsingZlabsPDFApi(docDetailsBean, this.pdfBytes, imgAttr);
			// Only the first page's array of rectangles is read; each entry is expected to carry
			// top, left, width and height.
			JSONArray fieldPosition = fieldPositions.getJSONArray(0);	// As we have only one page for label pdf's
			LOGGER.log( Level.INFO, "Field positions detected for label PDF: {0} ", new Object[]{fieldPosition} );

			labelInfo = sortLabelsByPosition(fieldPosition);
			if(labelInfo==null) throw new WriterConversionException("I1053");
			LOGGER.log( Level.INFO, "Label info after calculation: {0} ", new Object[]{labelInfo} );
			return;
		}
		catch (Exception e){
			throw new WriterConversionException("I1053");
		}
		
	}

	/**
	 * Orders rectangles top to bottom, then left to right, so that row grouping in
	 * calculateLayoutInfo can walk them in reading order.
	 */
	private static JSONObject sortLabelsByPosition(JSONArray labelArray) throws Exception {
        LOGGER.log( Level.INFO, "label rect array::::{0} ", new Object[]{labelArray} );
		// Convert JSONArray to List for easier manipulation
		List<JSONObject> labelList = new ArrayList<>();
		for (int i = 0; i < labelArray.length(); i++) {
			labelList.add(labelArray.getJSONObject(i));
		}

		// Sort by top first, then by left
		labelList.sort((label1, label2) -> {
			double top1 = label1.getDouble("top");
			double top2 = label2.getDouble("top");
			double left1 = label1.getDouble("left");
			double left2 = label2.getDouble("left");

			// First sort by top
			int topComparison = Double.compare(top1, top2);
			if (topComparison != 0) {
				return topComparison;
			}

			// If top is same, sort by left
			return Double.compare(left1, left2);
		});

		// Calculate layout parameters
		return calculateLayoutInfo(labelList);
	}

	/**
	 * Returns null for an empty list, which storeLabelInfo turns into error I1053.
	 */
	private static JSONObject calculateLayoutInfo(List<JSONObject> labelList) {
		if (labelList.isEmpty()) {
        	return null;
		}

		// Calculate average dimensions
		double POINTS_PER_INCH = 96;
		double totalWidth = 0, totalHeight = 0;
		for (JSONObject label : labelList) {
			totalWidth += label.getDouble("width");
			totalHeight += label.getDouble("height");
		}
		double avgWidth = totalWidth / labelList.size();
		double avgHeight = totalHeight / labelList.size();

		// Group labels by rows (based on top position)
		List<List<JSONObject>> rows = new ArrayList<>();
		// Tracks the top of the label that opened the current row; every later label is compared
		// with it, not with the previous label.
		double currentRowTop = -1;
		List<JSONObject> currentRow = null;

		for (JSONObject label : labelList) {
			double top = label.getDouble("top");

			// Check if this label belongs to a new row (top difference > 10 pixels)
			if (currentRow == null || Math.abs(top - currentRowTop) > 10) {
				currentRowTop = top;
				currentRow = new ArrayList<>();
				rows.add(currentRow);
			}

			if (currentRow != null) {
				currentRow.add(label);
			}
		}

		// Calculate totals and layout parameters
		int totalRows = rows.size();
		// Columns come from the widest row, so a short last row does not reduce the count.
		int maxColumns = rows.stream().mapToInt(List::size).max().orElse(0);

		// Calculate margins
		double topMarginPx = labelList.get(0).getDouble("top");  // First label's top
		double leftMarginPx = labelList.stream().mapToDouble(l -> l.getDouble("left")).min().orElse(0);

		// Calculate inside horizontal spacing (between columns)
		double insideHPx = 0;
		if (maxColumns > 1) {
			double totalHorizontalSpacing = 0;
			int spacingCount = 0;

			for (List<JSONObject> row : rows) {
				if (row.size() > 1) {
					// Sort row by left position
					row.sort((a, b) -> Double.compare(a.getDouble("left"), b.getDouble("left")));

					// Each gap is the next label's left minus the current label's right;
					// overlapping or touching neighbours are skipped.
					for (int i = 0; i < row.size() - 1; i++) {
						JSONObject current = row.get(i);
						JSONObject next = row.get(i + 1);
						double currentRight = current.getDouble("left") + current.getDouble("width");
						double nextLeft = next.getDouble("left");
						double spacing = nextLeft - currentRight;

						if (spacing > 0) {  // Only count positive spacing
							totalHorizontalSpacing += spacing;
							spacingCount++;
						}
					}
				}
			}

			if (spacingCount > 0) {
				insideHPx = totalHorizontalSpacing / spacingCount;
			}
		}

		// Calculate inside vertical spacing (between rows)
		double insideVPx = 0;
		if (totalRows > 1) {
			double totalVerticalSpacing = 0;
			int spacingCount = 0;

			for (int i = 0; i < rows.size() - 1; i++) {
				List<JSONObject> rowCurrent = rows.get(i);
				List<JSONObject> rowNext = rows.get(i + 1);

				if (!rowCurrent.isEmpty() && !rowNext.isEmpty()) {
					// Find the bottom of current row (max bottom = top + height)
					double currentRowBottom = rowCurrent.stream()
							.mapToDouble(l -> l.getDouble("top") + l.getDouble("height"))
							.max().orElse(0);

					// Find the top of next row (min top)
					double nextRowTop = rowNext.stream()
							.mapToDouble(l -> l.getDouble("top"))
							.min().orElse(0);

					// Unlike the horizontal case, negative gaps are kept here, so overlapping rows
					// lower the average.
					totalVerticalSpacing += (nextRowTop - currentRowBottom);
					spacingCount++;
				}
			}

			if (spacingCount > 0) {
				insideVPx = totalVerticalSpacing / spacingCount;
			}
		}

		// Convert to inches (96 dpi)
		double topMarginInches = topMarginPx / POINTS_PER_INCH;
		double leftMarginInches = leftMarginPx / POINTS_PER_INCH;
		double insideHInches = insideHPx / POINTS_PER_INCH;
		double insideVInches = insideVPx / POINTS_PER_INCH;
		double widthInches = avgWidth / POINTS_PER_INCH;
		double heightInches = avgHeight / POINTS_PER_INCH;

		// Build result JSON
		JSONObject result = new JSONObject();

		// Margins object
		JSONObject margins = new JSONObject();
		margins.put("insideV", String.format("%.10f", insideVInches));
		margins.put("top", String.format("%.10f", topMarginInches));
		// Bottom and right mirror top and left rather than being measured, assuming a symmetric
		// sheet.
		margins.put("bottom", String.format("%.10f", topMarginInches));
		margins.put("left", String.format("%.10f", leftMarginInches));
		margins.put("right", String.format("%.10f", leftMarginInches));
		margins.put("insideH", String.format("%.10f", insideHInches));
		result.put("margins", margins);

		// Layout parameters
		result.put("columns", maxColumns);
		result.put("count", labelList.size());
		// Width and height are averages over all labels, stored as ten-decimal strings like the
		// margins.
		result.put("width", String.format("%.10f", widthInches));
		result.put("row", totalRows);
		result.put("height", String.format("%.10f", heightInches));

		return result;
	}
}
