/*
 * Holds the mutable state of one conversion in a single object: flags for field and paragraph
 * handling, a text buffer, raw maps and a Stack, JSON arrays and objects for formats and metadata,
 * page geometry as doubles, and counters. Most fields are package-private or public, so the node
 * classes in this package read and write them directly rather than through accessors. Four fields
 * are static, so every instance shares them. Reference fields stay null, numbers 0 and flags false
 * until something assigns them.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.util.ConversionLogger;

import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Cell;
import unnamed.CellCollection;
import unnamed.Document;
import unnamed.FootnoteOptions;
import unnamed.HeaderFooter;
import unnamed.ImageSavingArgs;
import unnamed.ParagraphFormat;
import unnamed.RowCollection;
import unnamed.Shape;
import unnamed.Style;
import unnamed.Table;

/**
 * Holds the writer meta collected while converting a document.
 */
public class ZWDocument {

	/**
	 * Static and not final, so one logger reference is shared by every instance and stays null
	 * until assigned.
	 */
	private static Logger LOGGER;

	/**
	 * Both field flags start false; a field separator node's process() sets isFieldStart back to
	 * false through its document.
	 */
	boolean isFieldStart;
	boolean isFieldSeperate;
	public boolean isEndPara;
	public boolean tocPresent;
	StringBuilder content;
	/**
	 * These three strings are static, so a value written while handling one document is seen by
	 * every other instance in the same class loader.
	 */
	private static String ftypeStr;
	private static String clsStr;
	private static String typeStr;
	String defaultFontName;
	String defaultFontColor;

	/**
	 * Raw HashMaps accept keys and values of any type, so each read needs a cast; a wrong cast
	 * fails only at run time with ClassCastException.
	 */
	HashMap cmnts;
	HashMap dropCap;
	HashMap tableMergeCell;
	HashMap tableWidthMap;
	HashMap notes;
	HashMap bookmark;
	/**
	 * A raw Stack is last-in, first-out; pop() or peek() on an empty stack throws
	 * EmptyStackException, so callers must check empty() first.
	 */
	Stack fieldStack;
	/**
	 * Public, so code outside this package can read or replace the previous paragraph format.
	 */
	public JSONObject prevParaFmt;
	JSONArray specialCharPosition;
	JSONArray fieldArray;
	JSONArray eqnPosArray;
	private JSONArray secArray;
	/**
	 * secArray and bodyFormat are private, so only this class's methods can reach them.
	 */
	private JSONArray bodyFormat;

	JSONArray imagesStreams;

	/**
	 * docArray and docComments are private, unlike the other JSONObject fields, which the
	 * package's node classes can reach.
	 */
	private JSONObject docArray;
	private JSONObject docComments;
	JSONObject paraMapping;
	JSONObject charMapping;
	JSONObject authorLists;

	/**
	 * Public and mutable, so outside code can swap the whole object as well as change its entries.
	 */
	public JSONObject zipHtmlImages;

	JSONObject defaultStyles;
	JSONObject listFormats;
	JSONObject documentInfos;

	/**
	 * Defaults to 0.0 until a default size is assigned.
	 */
	double defaultFontSize;

	/**
	 * Page geometry fields default to 0.0; dividing by one of them before it is set gives Infinity
	 * or NaN, for example 5.0 / 0.0 is Infinity, and no exception is thrown.
	 */
	public double pageWidthInInch;
	public double pageHeight;
	public double pageWidth;
	public double pgMarginTop;
	public double pgMarginLeft;
	/**
	 * Right and bottom margins are package-private, while top and left are public.
	 */
	double pgMarginRight;
	double pgMarginBottom;
	/**
	 * Counters start at 0; past Integer.MAX_VALUE an increment wraps to Integer.MIN_VALUE with no
	 * error.
	 */
	public int shapeCount;
	public int imageCount;
	public int linkCount;
	/**
	 * Private, so only this class can change it, unlike the other int counters.
	 */
	private int secStart;
	public double hTop;
	int tocStarted;
	int sequenceNo;
	public String currentSection;
	public JSONObject htmlBodyProp;

	/**
	 * Boxed Long, so it is null until set; unboxing it in arithmetic while null throws
	 * NullPointerException, and noteId + 1 yields a new Long rather than changing the old one.
	 */
	Long noteId;

	public Document eqnDoc;
	/**
	 * Document and ParagraphFormat come from the imported unnamed package; doc is private while
	 * eqnDoc is public.
	 */
	ParagraphFormat para_format;
	private Document doc;

	boolean isWriter2Migration;

	boolean isThumbNailNeeded;

	/**
	 * HashMap allows one null key and null values, so get() returning null cannot tell a missing
	 * key from a stored null.
	 */
	public HashMap<String, JSONObject> txtBoxMap;

	ZDocBean zdocBean;

	ConversionLogger convLoggerObj;

	/**
	 * ConcurrentHashMap rejects null keys and values: put(null, v) or put(k, null) throws
	 * NullPointerException.
	 */
	ConcurrentHashMap<String, String> headerFooterMap;
	int rowRest;

	/**
	 * Declares no checked exceptions, so callers need no try block for it; any Error it raises is
	 * unchecked and propagates.
	 */
	public ZWDocument(ZDocBean bean, ConversionLogger logger) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tThe import com.aspose cannot be resolved\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tParagraphFormat cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tSectionCollection cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tSection cannot be resolved to a type\n"
				+ "\tPageSetup cannot be resolved to a type\n"
				+ "\tShape cannot be resolved to a type\n"
				+ "\tShape cannot be resolved to a type\n"
				+ "\tNodeCollection cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tNodeType cannot be resolved to a variable\n"
				+ "\tNodeType cannot be resolved to a variable\n"
				+ "\tShape cannot be resolved to a type\n"
				+ "\tIImageSavingCallback cannot be resolved to a type\n"
				+ "\tImageSavingArgs cannot be resolved to a type\n"
				+ "\tHtmlSaveOptions cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tStyle cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tCell cannot be resolved to a type\n"
				+ "\tTable cannot be resolved to a type\n"
				+ "\tRowCollection cannot be resolved to a type\n"
				+ "\tRowCollection cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tNodeCollection cannot be resolved to a type\n"
				+ "\tComment cannot be resolved to a type\n"
				+ "\tFootnote cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocumentProperty cannot be resolved to a type\n"
				+ "\tFootnoteOptions cannot be resolved to a type\n"
				+ "\tFootnoteOptions cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tNodeList cannot be resolved to a type\n"
				+ "\tHeaderFooterType cannot be resolved to a variable\n"
				+ "\tSection cannot be resolved to a type\n"
				+ "\tNodeCollection cannot be resolved to a type\n"
				+ "\tHeaderFooter cannot be resolved to a type\n"
				+ "\tHeaderFooter cannot be resolved to a type\n"
				+ "\tHeaderFooterType cannot be resolved to a variable\n");
	}

	/**
	 * Callback used while saving images.
	 */
	private class ImageSavingCallback {

		/**
		 * Private, so only ZWDocument can create it; as a non-static inner class each instance is
		 * bound to an enclosing ZWDocument and can reach that instance's fields.
		 */
		private ImageSavingCallback() {
			throw new Error("Unresolved compilation problems: \n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tThe import com.aspose cannot be resolved\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tParagraphFormat cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tSectionCollection cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tSection cannot be resolved to a type\n"
					+ "\tPageSetup cannot be resolved to a type\n"
					+ "\tShape cannot be resolved to a type\n"
					+ "\tShape cannot be resolved to a type\n"
					+ "\tNodeCollection cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tNodeType cannot be resolved to a variable\n"
					+ "\tNodeType cannot be resolved to a variable\n"
					+ "\tShape cannot be resolved to a type\n"
					+ "\tIImageSavingCallback cannot be resolved to a type\n"
					+ "\tImageSavingArgs cannot be resolved to a type\n"
					+ "\tHtmlSaveOptions cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tStyle cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tCell cannot be resolved to a type\n"
					+ "\tTable cannot be resolved to a type\n"
					+ "\tRowCollection cannot be resolved to a type\n"
					+ "\tRowCollection cannot be resolved to a type\n"
					+ "\tNode cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tNodeCollection cannot be resolved to a type\n"
					+ "\tComment cannot be resolved to a type\n"
					+ "\tFootnote cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tDocumentProperty cannot be resolved to a type\n"
					+ "\tFootnoteOptions cannot be resolved to a type\n"
					+ "\tFootnoteOptions cannot be resolved to a type\n"
					+ "\tDocument cannot be resolved to a type\n"
					+ "\tNodeList cannot be resolved to a type\n"
					+ "\tHeaderFooterType cannot be resolved to a variable\n"
					+ "\tSection cannot be resolved to a type\n"
					+ "\tNodeCollection cannot be resolved to a type\n"
					+ "\tHeaderFooter cannot be resolved to a type\n"
					+ "\tHeaderFooter cannot be resolved to a type\n"
					+ "\tHeaderFooterType cannot be resolved to a variable\n");
		}

		/**
		 * The argument is final, so the body cannot reassign it, though the object it points to
		 * can still change.
		 */
		public void imageSaving(final ImageSavingArgs args) {
			throw new Error("Unresolved compilation problem: \n\tImageSavingArgs cannot be resolved to a type\n");
		}
	}

	/**
	 * Shares its name with the boolean field isThumbNailNeeded; Java keeps method and field names
	 * apart, so both exist and a call always needs the parentheses.
	 */
	public void isThumbNailNeeded(boolean isThumbnail) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setImagesByte(JSONObject imageStream) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public ConversionLogger getConversionLogger() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Because Exception is declared, every caller must catch or declare Exception;
	 * InterruptedException is a subtype of Exception, so naming it adds no further obligation.
	 */
	public byte[] getDocumentContent() throws Exception, ConversionException, InterruptedException {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tSectionCollection cannot be resolved to a type\n"
				+ "\tDocument cannot be resolved to a type\n"
				+ "\tSection cannot be resolved to a type\n"
				+ "\tPageSetup cannot be resolved to a type\n");
	}

	private void processTextBox(JSONArray txtBoxes) {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tShape cannot be resolved to a type\n"
				+ "\tShape cannot be resolved to a type\n"
				+ "\tNodeCollection cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tNode cannot be resolved to a type\n"
				+ "\tNodeType cannot be resolved to a variable\n"
				+ "\tNodeType cannot be resolved to a variable\n");
	}

	/**
	 * The parameter content hides the StringBuilder field of the same name inside this method; the
	 * field is reached there only as this.content.
	 */
	JSONObject convertTextPathToWriterFormat(JSONObject format, Shape shape, String content) {
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	private JSONObject processSectionProps() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void changeLatexEqnImgPath() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void processLatexEquation() {
		throw new Error("Unresolved compilation problem: \n\tHtmlSaveOptions cannot be resolved to a type\n");
	}

	/**
	 * The parameter is defaultStyles2, so inside this method the name defaultStyles still means
	 * the field.
	 */
	private void removeParastyles(JSONObject defaultStyles2) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * dOcArray differs from the field docArray only by letter case; Java names are case-sensitive,
	 * so the two are separate variables.
	 */
	void processTheme(Document doc, JSONObject dOcArray) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	/**
	 * The parameter defaultStyles hides the field of the same name; inside this method the field
	 * is reached only as this.defaultStyles.
	 */
	void processDocumentStyles(Document doc, JSONObject defaultStyles) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	JSONObject processStyleInfo(Style style) {
		throw new Error("Unresolved compilation problem: \n\tStyle cannot be resolved to a type\n");
	}

	/**
	 * The defaultStyles parameter hides the field here as well, so this.defaultStyles is needed to
	 * reach the field.
	 */
	void processHeadingStyles(Document doc, JSONObject defaultStyles) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	void processTableMerge(Document doc) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	/**
	 * Protected, so subclasses and classes in this package can call it; columnSpans holds boxed
	 * Integers, so any element may be null and unboxing a null one throws NullPointerException.
	 */
	protected int getNumberColumnsSpanned(final Integer[] columnSpans, int r, Cell cell, CellCollection cells,
			int cIndex) {
		throw new Error("Unresolved compilation problem: \n\tCell cannot be resolved to a type\n");
	}

	void addDummyParaInsideCell(Table table) {
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	void rowSpanColSpanCalc(RowCollection arg1) {
		throw new Error("Unresolved compilation problem: \n\tRowCollection cannot be resolved to a type\n");
	}

	void appendDummyCell(RowCollection row, JSONArray rowArray) {
		throw new Error("Unresolved compilation problem: \n\tRowCollection cannot be resolved to a type\n");
	}

	private void insertDummyParagraph() {
		throw new Error("Unresolved compilation problem: \n\tNode cannot be resolved to a type\n");
	}

	void preProcessComment(Document doc) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	private void processSpecialChar() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void processAutoFields() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void addDummyParaToHeaderFooter() {
		throw new Error("Unresolved compilation problem: \n\tNodeCollection cannot be resolved to a type\n");
	}

	private void processComment() {
		throw new Error("Unresolved compilation problem: \n\tComment cannot be resolved to a type\n");
	}

	private void processEndFootNote() {
		throw new Error("Unresolved compilation problem: \n\tFootnote cannot be resolved to a type\n");
	}

	/**
	 * The defaultStyles parameter again hides the field of the same name.
	 */
	void setJSONDefaultStyle(Document doc, JSONObject defaultStyles) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	/**
	 * docHeaderFooterMap is a parameter, separate from the headerFooterMap field, though a caller
	 * may pass that same field in.
	 */
	private void processMissingHeaderFooters(JSONArray headersJSON, JSONArray footersJSON, ConcurrentHashMap<String, String> docHeaderFooterMap) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The docArray parameter hides the private field of the same name; this.docArray reaches the
	 * field.
	 */
	private void setConversionProperty(JSONObject docArray) {
		throw new Error("Unresolved compilation problem: \n\tDocumentProperty cannot be resolved to a type\n");
	}

	/**
	 * The docArray parameter hides the field here too, so the bare name means the argument.
	 */
	private JSONObject setDefaultEndFootStyles(JSONObject docArray) {
		throw new Error("Unresolved compilation problem: \n\tFootnoteOptions cannot be resolved to a type\n");
	}

	void setNoteNumberFormat(FootnoteOptions options, JSONObject zimport) {
		throw new Error("Unresolved compilation problem: \n\tFootnoteOptions cannot be resolved to a type\n");
	}

	/**
	 * Public, unlike most methods here, so callers outside the package can invoke it with their
	 * own Document.
	 */
	public void removeToc(Document doc) {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	private void processLastSectionHeaderFooter(JSONObject pageSetup) {
		throw new Error("Unresolved compilation problem: \n\tSection cannot be resolved to a type\n");
	}

	private void insertCommentStartEnd() {
		throw new Error("Unresolved compilation problem: \n\tNodeList cannot be resolved to a type\n");
	}

	private void flushEOP() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private int getZWNodeTypeForAsposeNode(int headerfooterType) {
		throw new Error("Unresolved compilation problem: \n\tHeaderFooterType cannot be resolved to a variable\n");
	}

	private void processHeaderFooter(JSONObject pageSetup) {
		throw new Error("Unresolved compilation problem: \n\tNodeCollection cannot be resolved to a type\n");
	}

	/**
	 * The org.json JSONException is a RuntimeException, so this throws clause informs callers but
	 * does not force them to catch it.
	 */
	void processNewHFNode(HeaderFooter newHF, String hfId) throws JSONException {
		throw new Error("Unresolved compilation problem: \n\tHeaderFooter cannot be resolved to a type\n");
	}

	private void updateHeaderFooterId(JSONObject zimport, String hfId) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The parameter is named HF as it stands; JSONException in the clause is unchecked, as above.
	 */
	void processHFNode(HeaderFooter HF) throws JSONException {
		throw new Error("Unresolved compilation problem: \n\tHeaderFooter cannot be resolved to a type\n");
	}

	/**
	 * Private and declares the unchecked JSONException, so only this class calls it and callers
	 * need no try block.
	 */
	private void populateFormatArray(JSONArray arr) throws JSONException {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * aspose_sectionNodeType is an int, so any int value is accepted here without a type check.
	 */
	private void appendNewDummyHeaderFooter(int aspose_sectionNodeType, String hfId) throws JSONException {
		throw new Error("Unresolved compilation problem: \n\tHeaderFooterType cannot be resolved to a variable\n");
	}

	/**
	 * Takes only the int node type, with no hfId argument.
	 */
	private void appendDummyHeaderFooter(int aspose_sectionNodeType) throws JSONException {
		throw new Error("Unresolved compilation problem: \n");
	}

}
