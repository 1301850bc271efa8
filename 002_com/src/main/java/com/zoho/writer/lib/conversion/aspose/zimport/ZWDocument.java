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
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.util.ConversionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.aspose.words.Cell;
import com.aspose.words.CellCollection;
import com.aspose.words.CellMerge;
import com.aspose.words.Comment;
import com.aspose.words.CommentRangeEnd;
import com.aspose.words.CommentRangeStart;
import com.aspose.words.ControlChar;
import com.aspose.words.ConvertUtil;
import com.aspose.words.Document;
import com.aspose.words.DocumentProperty;
import com.aspose.words.FieldStart;
import com.aspose.words.FileCorruptedException;
import com.aspose.words.Footnote;
import com.aspose.words.FootnoteOptions;
import com.aspose.words.FootnoteType;
import com.aspose.words.HeaderFooter;
import com.aspose.words.HeaderFooterCollection;
import com.aspose.words.HeaderFooterType;
import com.aspose.words.HtmlSaveOptions;
import com.aspose.words.IImageSavingCallback;
import com.aspose.words.ImageSavingArgs;
import com.aspose.words.IncorrectPasswordException;
import com.aspose.words.LoadOptions;
import com.aspose.words.Node;
import com.aspose.words.NodeCollection;
import com.aspose.words.NodeType;
import com.aspose.words.PageSetup;
import com.aspose.words.Paragraph;
import com.aspose.words.ParagraphFormat;
import com.aspose.words.RowCollection;
import com.aspose.words.Section;
import com.aspose.words.SectionCollection;
import com.aspose.words.Shape;
import com.aspose.words.Style;
import com.aspose.words.StyleIdentifier;
import com.aspose.words.StyleType;
import com.aspose.words.Table;
import com.aspose.words.TextPath;
import com.aspose.words.UnsupportedFileFormatException;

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
	 * Document and ParagraphFormat are the engine's; doc is private while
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

	/** Set by the post-processing pass; the field and note nodes do their extra work only then. */
	boolean postProcess;
	/** Field formats by the offset of their field, text form field sub types and check box fields found. */
	JSONArray fieldFormats = new JSONArray();
	JSONArray textFormFieldSubType = new JSONArray();
	JSONArray checkBoxFormField = new JSONArray();
	/** Counters of comments (for their ids) and of footnote contents. */
	int trackObjCount;
	int footNoteContent;

	/** The conversion running on this thread: nodes made while it runs belong to it. */
	private static final ThreadLocal<ZWDocument> CURRENT = new ThreadLocal<>();

	static ZWDocument current() {
		return CURRENT.get();
	}

	/**
	 * Declares no checked exceptions, so callers need no try block for it; any Error it raises is
	 * unchecked and propagates.
	 */
	public ZWDocument(ZDocBean bean, ConversionLogger logger) {
		LOGGER = Logger.getLogger(ZWDocument.class.getName());
		this.zdocBean = bean;
		this.convLoggerObj = logger;
		content = new StringBuilder();
		cmnts = new HashMap();
		dropCap = new HashMap();
		tableMergeCell = new HashMap();
		tableWidthMap = new HashMap();
		notes = new HashMap();
		bookmark = new HashMap();
		fieldStack = new Stack();
		prevParaFmt = new JSONObject();
		specialCharPosition = new JSONArray();
		fieldArray = new JSONArray();
		eqnPosArray = new JSONArray();
		secArray = new JSONArray();
		bodyFormat = new JSONArray();
		imagesStreams = new JSONArray();
		docArray = new JSONObject();
		docComments = new JSONObject();
		paraMapping = new JSONObject();
		charMapping = new JSONObject();
		authorLists = new JSONObject();
		zipHtmlImages = new JSONObject();
		defaultStyles = new JSONObject();
		listFormats = new JSONObject();
		documentInfos = new JSONObject();
		txtBoxMap = new HashMap<String, JSONObject>();
		headerFooterMap = new ConcurrentHashMap<String, String>();
		noteId = Long.valueOf(0);
		defaultFontName = "Times New Roman";
		defaultFontColor = "#000000";
		defaultFontSize = 12;
	}

	/**
	 * Callback used while saving images.
	 */
	private class ImageSavingCallback implements IImageSavingCallback {

		/**
		 * Private, so only ZWDocument can create it; as a non-static inner class each instance is
		 * bound to an enclosing ZWDocument and can reach that instance's fields.
		 */
		private ImageSavingCallback() {
			// images are written into the bean as they are saved
		}

		/**
		 * The argument is final, so the body cannot reassign it, though the object it points to
		 * can still change.
		 */
		public void imageSaving(final ImageSavingArgs args) {
			try {
				if (args.getCurrentShape() instanceof Shape && ((Shape) args.getCurrentShape()).hasImage()) {
					String name = zdocBean.writeImage(((Shape) args.getCurrentShape()).getImageData().getImageBytes());
					imagesStreams.put(new JSONObject().put("name", args.getImageFileName()).put("src", name));
					imageCount++;
				}
				// the bytes are in the bean: nothing more is written to the html output
				args.setImageStream(null);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while saving image", e);
			}
		}
	}

	/**
	 * Shares its name with the boolean field isThumbNailNeeded; Java keeps method and field names
	 * apart, so both exist and a call always needs the parentheses.
	 */
	public void isThumbNailNeeded(boolean isThumbnail) {
		this.isThumbNailNeeded = isThumbnail;
	}

	public void setImagesByte(JSONObject imageStream) {
		this.zipHtmlImages = imageStream;
	}

	public ConversionLogger getConversionLogger() {
		return convLoggerObj;
	}

	/**
	 * Because Exception is declared, every caller must catch or declare Exception;
	 * InterruptedException is a subtype of Exception, so naming it adds no further obligation.
	 */
	public byte[] getDocumentContent() throws Exception, ConversionException, InterruptedException {
		String uuId = zdocBean.getUuId();
		convLoggerObj.startLog(uuId, ConversionLogger.ASPOSE_DOCUMENT_LOADING_TIME);
		try {
			LoadOptions loadOptions = new LoadOptions();
			loadOptions.setPassword(zdocBean.getImportPassword());
			doc = new Document(new ByteArrayInputStream(zdocBean.getDocBytes()), loadOptions);
		} catch (IncorrectPasswordException e) {
			throw new ConversionException(ConversionException.INCORRECT_PASSWORD);
		} catch (UnsupportedFileFormatException | FileCorruptedException e) {
			throw new ConversionException(ConversionException.CORRUPTED_FILE);
		}
		convLoggerObj.endLog(uuId, ConversionLogger.ASPOSE_DOCUMENT_LOADING_TIME);
		CURRENT.set(this);
		try {
			JSONObject zimport = new JSONObject();
			processTheme(doc, zimport);
			setJSONDefaultStyle(doc, defaultStyles);
			processDocumentStyles(doc, defaultStyles);
			processHeadingStyles(doc, defaultStyles);
			removeParastyles(defaultStyles);
			removeToc(doc);
			preProcessComment(doc);
			insertCommentStartEnd();
			processTableMerge(doc);
			addDummyParaToHeaderFooter();
			insertDummyParagraph();
			JSONObject pageSetup = processSectionProps();

			// the document opens with its section mark
			content.append('\u0003');
			bodyFormat.put(pageSetup);
			SectionCollection sections = doc.getSections();
			for (int i = 0; i < sections.getCount(); i++) {
				Section section = sections.get(i);
				currentSection = String.valueOf(i);
				ZWNode body = ZWNodeFactory.createNode(section.getBody(), content.length(), this, ZWNode.SUBTYPE_NONE, zdocBean);
				body.process();
				content.append(body.getContentString().replace(ControlChar.CR_CHAR, '\n'));
				populateFormatArray(body.getFormat());
			}
			flushEOP();
			processHeaderFooter(pageSetup);
			processEndFootNote();
			processComment();
			JSONArray txtBoxes = new JSONArray();
			processTextBox(txtBoxes);
			processSpecialChar();
			processAutoFields();
			processLatexEquation();

			setConversionProperty(docArray);
			setDefaultEndFootStyles(docArray);
			defaultStyles.put("listFormat", listFormats);
			defaultStyles.put("theme", zimport.opt("theme"));
			if (txtBoxes.length() > 0) {
				defaultStyles.put("textboxes", txtBoxes);
			}

			JSONObject finalDocument = new JSONObject("{\"defaults\":[],\"rev\":\"0\",\"ver\":\"1\",\"content\":[],\"styles\":[],\"sections\":[]}");
			finalDocument.put("content", content.toString());
			finalDocument.put("defaults", defaultStyles);
			finalDocument.put("sections", secArray);
			finalDocument.put("styles", bodyFormat);
			ZWConversion.addContentMigVersion(finalDocument, zdocBean);
			zdocBean.writeCommentJSON(docComments);
			zdocBean.writeContentJSON(finalDocument);
			JSONObject docInfos = new JSONObject();
			docInfos.put("docInfo", documentInfos);
			docInfos.put("userInfos", zdocBean.constructUserInfos());
			zdocBean.writerInDocProps(docInfos);
			convLoggerObj.addFeatureInfo(ConversionLogger.TOTAL_CONTENT_LENGTH, String.valueOf(content.length()));
			return zdocBean.getZippedFile();
		} finally {
			CURRENT.remove();
		}
	}

	private void processTextBox(JSONArray txtBoxes) {
		NodeCollection shapes = doc.getChildNodes(NodeType.SHAPE, true);
		for (int i = 0; i < shapes.getCount(); i++) {
			Shape shape = (Shape) shapes.get(i);
			// a text box is a shape holding paragraphs
			Node child = shape.getFirstChild();
			if (child == null || child.getNodeType() != NodeType.PARAGRAPH) {
				continue;
			}
			try {
				String id = "txtbox" + (++shapeCount);
				StringBuilder text = new StringBuilder();
				for (Node n = child; n != null; n = n.getNextSibling()) {
					if (n.getNodeType() == NodeType.PARAGRAPH) {
						text.append(n.getText().replace(ControlChar.CR_CHAR, '\n'));
					}
				}
				JSONObject format = new JSONObject();
				format.put("id", id);
				format.put("width", shape.getWidth());
				format.put("height", shape.getHeight());
				if (shape.getTextPath().getOn()) {
					convertTextPathToWriterFormat(format, shape, text.toString());
				} else {
					format.put("content", text.toString());
				}
				txtBoxMap.put(id, format);
				txtBoxes.put(format);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processTextBox", e);
			}
		}
	}

	/**
	 * The parameter content hides the StringBuilder field of the same name inside this method; the
	 * field is reached there only as this.content.
	 */
	JSONObject convertTextPathToWriterFormat(JSONObject format, Shape shape, String content) {
		TextPath textPath = shape.getTextPath();
		format.put("type", "wordart");
		format.put("content", content.isEmpty() ? textPath.getText() : content);
		format.put("font_name", textPath.getFontFamily());
		format.put("font_size", textPath.getSize());
		format.put("bold", textPath.getBold());
		format.put("italic", textPath.getItalic());
		return format;
	}

	private JSONObject processSectionProps() {
		JSONObject section = new JSONObject();
		PageSetup pageSetup = doc.getFirstSection().getPageSetup();
		pageWidth = pageSetup.getPageWidth();
		pageHeight = pageSetup.getPageHeight();
		pageWidthInInch = ConvertUtil.pointToInch(pageWidth);
		pgMarginTop = pageSetup.getTopMargin();
		pgMarginLeft = pageSetup.getLeftMargin();
		pgMarginRight = pageSetup.getRightMargin();
		pgMarginBottom = pageSetup.getBottomMargin();
		hTop = pageSetup.getHeaderDistance();
		section.put("type", "section");
		section.put("width", ConvertUtil.getTwips(pageWidth));
		section.put("height", ConvertUtil.getTwips(pageHeight));
		section.put("orientation", pageSetup.getOrientation());
		section.put("margin_top", ConvertUtil.getTwips(pgMarginTop));
		section.put("margin_left", ConvertUtil.getTwips(pgMarginLeft));
		section.put("margin_right", ConvertUtil.getTwips(pgMarginRight));
		section.put("margin_bottom", ConvertUtil.getTwips(pgMarginBottom));
		section.put("header_distance", ConvertUtil.getTwips(hTop));
		section.put("footer_distance", ConvertUtil.getTwips(pageSetup.getFooterDistance()));
		section.put("columns", pageSetup.getTextColumns().getCount());
		section.put("headerIds", new JSONArray());
		section.put("footerIds", new JSONArray());
		if (htmlBodyProp != null) {
			for (String key : htmlBodyProp.keySet()) {
				section.put(key, htmlBodyProp.get(key));
			}
		}
		secArray.put(section);
		return section;
	}

	private void changeLatexEqnImgPath() {
		// each equation image saved into the bean gets its zdoc name in the position array
		for (int i = 0; i < eqnPosArray.length() && i < imagesStreams.length(); i++) {
			JSONObject eqn = eqnPosArray.optJSONObject(i);
			if (eqn != null) {
				eqn.put("src", imagesStreams.getJSONObject(i).optString("src"));
			}
		}
	}

	private void processLatexEquation() {
		if (eqnDoc == null) {
			return;
		}
		try {
			HtmlSaveOptions options = new HtmlSaveOptions();
			options.setImageSavingCallback(new ImageSavingCallback());
			eqnDoc.save(new ByteArrayOutputStream(), options);
			changeLatexEqnImgPath();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processLatexEquation", e);
		}
	}

	/**
	 * The parameter is defaultStyles2, so inside this method the name defaultStyles still means
	 * the field.
	 */
	private void removeParastyles(JSONObject defaultStyles2) {
		// paragraph styles no paragraph uses are dropped
		JSONObject styles = defaultStyles2.optJSONObject("styles");
		if (styles == null) {
			return;
		}
		java.util.Set<String> used = new java.util.HashSet<>();
		for (Node n : doc.getChildNodes(NodeType.PARAGRAPH, true)) {
			used.add(((Paragraph) n).getParagraphFormat().getStyleName());
		}
		for (String name : new java.util.ArrayList<>(styles.keySet())) {
			JSONObject st = styles.optJSONObject(name);
			if (st != null && "paragraph".equals(st.optString("type")) && !used.contains(name) && !"Normal".equals(name)
					&& !st.optBoolean("heading")) {
				styles.remove(name);
			}
		}
	}

	/**
	 * dOcArray differs from the field docArray only by letter case; Java names are case-sensitive,
	 * so the two are separate variables.
	 */
	void processTheme(Document doc, JSONObject dOcArray) {
		JSONObject theme = new JSONObject();
		theme.put("major_font", doc.getStyles().getByStyleIdentifier(StyleIdentifier.HEADING_1).getFont().getName());
		theme.put("minor_font", doc.getStyles().getDefaultFont().getName());
		theme.put("font_color", defaultFontColor);
		dOcArray.put("theme", theme);
	}

	/**
	 * The parameter defaultStyles hides the field of the same name; inside this method the field
	 * is reached only as this.defaultStyles.
	 */
	void processDocumentStyles(Document doc, JSONObject defaultStyles) {
		JSONObject styles = defaultStyles.optJSONObject("styles");
		if (styles == null) {
			styles = new JSONObject();
			defaultStyles.put("styles", styles);
		}
		for (Style style : doc.getStyles()) {
			styles.put(style.getName(), processStyleInfo(style));
		}
	}

	JSONObject processStyleInfo(Style style) {
		JSONObject info = new JSONObject();
		com.aspose.words.Font font = style.getFont();
		ParagraphFormat pf = style.getParagraphFormat();
		info.put("name", style.getName());
		info.put("type", style.getType() == StyleType.CHARACTER ? "character" : style.getType() == StyleType.TABLE ? "table" : "paragraph");
		info.put("heading", style.isHeading());
		info.put("font_name", font.getName());
		info.put("font_size", font.getSize());
		info.put("bold", font.getBold());
		info.put("italic", font.getItalic());
		info.put("font_color", ZWCell.getHexColor(font.getColor()));
		info.put("alignment", ConvertUtil.toAlignment(pf.getAlignment()));
		info.put("space_before", ConvertUtil.getTwips(pf.getSpaceBefore()));
		info.put("space_after", ConvertUtil.getTwips(pf.getSpaceAfter()));
		info.put("keep_with_paragraph", pf.getKeepWithNext());
		return info;
	}

	/**
	 * The defaultStyles parameter hides the field here as well, so this.defaultStyles is needed to
	 * reach the field.
	 */
	void processHeadingStyles(Document doc, JSONObject defaultStyles) {
		JSONArray headings = new JSONArray();
		for (int level = 1; level <= 9; level++) {
			Style style = doc.getStyles().getByStyleIdentifier(StyleIdentifier.HEADING_1 + level - 1);
			headings.put(processStyleInfo(style).put("level", level));
		}
		defaultStyles.put("headings", headings);
	}

	void processTableMerge(Document doc) {
		for (Node n : doc.getChildNodes(NodeType.TABLE, true)) {
			Table table = (Table) n;
			addDummyParaInsideCell(table);
			rowSpanColSpanCalc(table.getRows());
		}
	}

	/**
	 * Protected, so subclasses and classes in this package can call it; columnSpans holds boxed
	 * Integers, so any element may be null and unboxing a null one throws NullPointerException.
	 */
	protected int getNumberColumnsSpanned(final Integer[] columnSpans, int r, Cell cell, CellCollection cells,
			int cIndex) {
		// the cell spans itself and every following cell merged into it
		int span = 1;
		for (int c = cIndex + 1; c < cells.getCount() && cells.get(c).getCellFormat().getHorizontalMerge() == CellMerge.PREVIOUS; c++) {
			span++;
		}
		if (columnSpans != null && r < columnSpans.length) {
			columnSpans[r] = span;
		}
		return span;
	}

	void addDummyParaInsideCell(Table table) {
		for (Node n : table.getChildNodes(NodeType.CELL, true)) {
			((Cell) n).ensureMinimum();
		}
	}

	void rowSpanColSpanCalc(RowCollection arg1) {
		// colspan from horizontal merges, rowspan from vertical merges, kept by cell
		int rows = arg1.getCount();
		JSONArray rowArray = new JSONArray();
		for (int r = 0; r < rows; r++) {
			CellCollection cells = arg1.get(r).getCells();
			Integer[] spans = new Integer[rows];
			int width = 0;
			for (int c = 0; c < cells.getCount(); c++) {
				Cell cell = cells.get(c);
				if (cell.getCellFormat().getHorizontalMerge() == CellMerge.PREVIOUS) {
					continue;
				}
				JSONObject merge = new JSONObject();
				int colSpan = getNumberColumnsSpanned(spans, r, cell, cells, c);
				merge.put("cspan", colSpan);
				if (cell.getCellFormat().getVerticalMerge() == CellMerge.FIRST) {
					int rowSpan = 1;
					for (int below = r + 1; below < rows && c < arg1.get(below).getCells().getCount()
							&& arg1.get(below).getCells().get(c).getCellFormat().getVerticalMerge() == CellMerge.PREVIOUS; below++) {
						rowSpan++;
					}
					merge.put("rspan", rowSpan);
				}
				tableMergeCell.put(cell, merge);
				width += colSpan;
			}
			rowArray.put(width);
		}
		appendDummyCell(arg1, rowArray);
	}

	void appendDummyCell(RowCollection row, JSONArray rowArray) {
		// rows narrower than the widest get empty cells so every row spans the table
		int max = 0;
		for (int i = 0; i < rowArray.length(); i++) {
			max = Math.max(max, rowArray.getInt(i));
		}
		for (int i = 0; i < rowArray.length(); i++) {
			for (int missing = max - rowArray.getInt(i); missing > 0; missing--) {
				Cell cell = new Cell(doc);
				row.get(i).appendChild(cell);
				cell.ensureMinimum();
			}
		}
	}

	private void insertDummyParagraph() {
		// a body ending in a table gets an empty paragraph after it
		for (Node n : doc.getSections()) {
			Section section = (Section) n;
			Node last = section.getBody() == null ? null : section.getBody().getLastChild();
			if (last != null && last.getNodeType() == NodeType.TABLE) {
				section.getBody().appendChild(new Paragraph(doc));
			}
		}
	}

	void preProcessComment(Document doc) {
		for (Node n : doc.getChildNodes(NodeType.COMMENT, true)) {
			cmnts.put(((Comment) n).getId(), n);
		}
	}

	private void processSpecialChar() {
		for (int i = 0; i < content.length(); i++) {
			if (content.charAt(i) == ControlChar.TAB_CHAR) {
				specialCharPosition.put(i);
			}
		}
	}

	private void processAutoFields() {
		// field formats found while processing, by the offset of their field
		for (int i = 0; i < fieldFormats.length(); i++) {
			JSONObject fieldFormat = fieldFormats.optJSONObject(i);
			if (fieldFormat != null) {
				fieldArray.put(new JSONObject().put("pos", i).put("format", fieldFormat));
			}
		}
		if (fieldArray.length() > 0) {
			defaultStyles.put("fields", fieldArray);
		}
	}

	private void addDummyParaToHeaderFooter() {
		NodeCollection headerFooters = doc.getChildNodes(NodeType.HEADER_FOOTER, true);
		for (int i = 0; i < headerFooters.getCount(); i++) {
			((HeaderFooter) headerFooters.get(i)).ensureMinimum();
		}
	}

	private void processComment() {
		// comments.json keeps the comments by id, each with its replies under "children"
		JSONObject comments = new JSONObject();
		for (Object value : cmnts.values()) {
			Comment comment = (Comment) value;
			if (comment.getAncestor() != null) {
				continue;
			}
			JSONObject c = commentJSON(comment);
			JSONObject children = new JSONObject();
			for (int i = 0; i < comment.getReplies().getCount(); i++) {
				Comment reply = comment.getReplies().get(i);
				children.put(String.valueOf(reply.getId()), commentJSON(reply));
			}
			c.put("children", children);
			comments.put(String.valueOf(comment.getId()), c);
		}
		if (comments.length() > 0) {
			docComments.put("comments", comments);
		}
	}

	private JSONObject commentJSON(Comment comment) {
		JSONObject c = new JSONObject();
		c.put("id", String.valueOf(comment.getId()));
		c.put("author", comment.getAuthor());
		c.put("initial", comment.getInitial());
		c.put("content", comment.getText().replace(ControlChar.CR_CHAR, '\n').trim());
		c.put("time", comment.getDateTime().getTime());
		return c;
	}

	private void processEndFootNote() {
		// each note's text follows the document as its own section
		NodeCollection notesList = doc.getChildNodes(NodeType.FOOTNOTE, true);
		for (int i = 0; i < notesList.getCount(); i++) {
			Footnote footnote = (Footnote) notesList.get(i);
			String type = footnote.getFootnoteType() == FootnoteType.ENDNOTE ? "endnote" : "footnote";
			noteId = noteId + 1;
			content.append('\u0003');
			bodyFormat.put(new JSONObject().put("type", "section").put("st", type).put("sid", "zw-" + type + "-" + noteId));
			notes.put(noteId, footnote);
			for (Node n = footnote.getFirstChild(); n != null; n = n.getNextSibling()) {
				ZWNode child = ZWNodeFactory.createNode(n, content.length(), this, ZWNode.SUBTYPE_NONE, zdocBean);
				if (child != null) {
					child.process();
					content.append(child.getContentString().replace(ControlChar.CR_CHAR, '\n'));
					if (n.getNodeType() == NodeType.PARAGRAPH) {
						content.append('\n');
					}
					populateFormatArray(child.getFormat());
				}
			}
		}
	}

	/**
	 * The defaultStyles parameter again hides the field of the same name.
	 */
	void setJSONDefaultStyle(Document doc, JSONObject defaultStyles) {
		com.aspose.words.Font font = doc.getStyles().getByStyleIdentifier(StyleIdentifier.NORMAL).getFont();
		defaultFontName = font.getName();
		defaultFontSize = font.getSize();
		defaultFontColor = ZWCell.getHexColor(font.getColor());
		defaultStyles.put("font_name", defaultFontName);
		defaultStyles.put("font_size", defaultFontSize);
		defaultStyles.put("font_color", defaultFontColor);
		defaultStyles.put("tab_stop", ConvertUtil.getTwips(doc.getDefaultTabStop()));
	}

	/**
	 * docHeaderFooterMap is a parameter, separate from the headerFooterMap field, though a caller
	 * may pass that same field in.
	 */
	private void processMissingHeaderFooters(JSONArray headersJSON, JSONArray footersJSON, ConcurrentHashMap<String, String> docHeaderFooterMap) {
		int[] types = { HeaderFooterType.HEADER_EVEN, HeaderFooterType.HEADER_PRIMARY, HeaderFooterType.FOOTER_EVEN,
				HeaderFooterType.FOOTER_PRIMARY, HeaderFooterType.HEADER_FIRST, HeaderFooterType.FOOTER_FIRST };
		for (int type : types) {
			String key = String.valueOf(type);
			try {
				if (!docHeaderFooterMap.containsKey(key)) {
					String hfId = "hf" + getZWNodeTypeForAsposeNode(type);
					appendNewDummyHeaderFooter(type, hfId);
					docHeaderFooterMap.put(key, hfId);
				}
				boolean header = type == HeaderFooterType.HEADER_EVEN || type == HeaderFooterType.HEADER_PRIMARY || type == HeaderFooterType.HEADER_FIRST;
				(header ? headersJSON : footersJSON).put(docHeaderFooterMap.get(key));
			} catch (JSONException e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processMissingHeaderFooters", e);
			}
		}
	}

	/**
	 * The docArray parameter hides the private field of the same name; this.docArray reaches the
	 * field.
	 */
	private void setConversionProperty(JSONObject docArray) {
		for (DocumentProperty property : doc.getBuiltInDocumentProperties()) {
			if (property.getValue() != null) {
				documentInfos.put(property.getName(), property.getValue().toString());
			}
		}
		for (DocumentProperty property : doc.getCustomDocumentProperties()) {
			if (property.getValue() != null) {
				docArray.put(property.getName(), property.getValue().toString());
			}
		}
	}

	/**
	 * The docArray parameter hides the field here too, so the bare name means the argument.
	 */
	private JSONObject setDefaultEndFootStyles(JSONObject docArray) {
		JSONObject footnote = new JSONObject();
		JSONObject endnote = new JSONObject();
		setNoteNumberFormat(doc.getFootnoteOptions(), footnote);
		setNoteNumberFormat(doc.getEndnoteOptions(), endnote);
		docArray.put("footnote", footnote);
		docArray.put("endnote", endnote);
		defaultStyles.put("footnote", footnote);
		defaultStyles.put("endnote", endnote);
		return docArray;
	}

	void setNoteNumberFormat(FootnoteOptions options, JSONObject zimport) {
		zimport.put("number_format", options.getNumberStyle());
		zimport.put("start_number", options.getStartNumber());
		zimport.put("restart", options.getRestartRule());
	}

	/**
	 * Public, unlike most methods here, so callers outside the package can invoke it with their
	 * own Document.
	 */
	public void removeToc(Document doc) {
		for (Node n : doc.getChildNodes(NodeType.FIELD_START, true).toArray()) {
			com.aspose.words.Field field = ((FieldStart) n).getField();
			if (field != null && field.getFieldCode().trim().startsWith("TOC")) {
				tocPresent = true;
				field.remove();
			}
		}
	}

	private void processLastSectionHeaderFooter(JSONObject pageSetup) {
		Section last = doc.getLastSection();
		HeaderFooterCollection headerFooters = last.getHeadersFooters();
		for (int i = 0; i < headerFooters.getCount(); i++) {
			HeaderFooter hf = headerFooters.get(i);
			String key = String.valueOf(hf.getHeaderFooterType());
			if (!headerFooterMap.containsKey(key)) {
				String hfId = "hf" + getZWNodeTypeForAsposeNode(hf.getHeaderFooterType());
				processNewHFNode(hf, hfId);
				headerFooterMap.put(key, hfId);
			}
		}
	}

	private void insertCommentStartEnd() {
		// a comment with no range gets one around itself
		NodeCollection<Node> starts = doc.getChildNodes(NodeType.COMMENT_RANGE_START, true);
		java.util.Set<Integer> ranged = new java.util.HashSet<>();
		for (Node n : starts) {
			ranged.add(((CommentRangeStart) n).getId());
		}
		for (Object value : cmnts.values()) {
			Comment comment = (Comment) value;
			if (!ranged.contains(comment.getId()) && comment.getParentNode() != null) {
				comment.getParentNode().insertBefore(new CommentRangeStart(doc, comment.getId()), comment);
				comment.getParentNode().insertAfter(new CommentRangeEnd(doc, comment.getId()), comment);
			}
		}
	}

	private void flushEOP() {
		if (content.length() == 0 || content.charAt(content.length() - 1) != '\n') {
			content.append('\n');
		}
		while (bodyFormat.length() < content.length()) {
			bodyFormat.put(new JSONObject().put("type", "paragraph"));
		}
	}

	private int getZWNodeTypeForAsposeNode(int headerfooterType) {
		// writer's header and footer kinds: even header 0, header 1, even footer 2, footer 3, first header 4, first footer 5
		switch (headerfooterType) {
		case HeaderFooterType.HEADER_EVEN:
			return 0;
		case HeaderFooterType.HEADER_PRIMARY:
			return 1;
		case HeaderFooterType.FOOTER_EVEN:
			return 2;
		case HeaderFooterType.FOOTER_PRIMARY:
			return 3;
		case HeaderFooterType.HEADER_FIRST:
			return 4;
		default:
			return 5;
		}
	}

	private void processHeaderFooter(JSONObject pageSetup) {
		NodeCollection headerFooters = doc.getFirstSection().getChildNodes(NodeType.HEADER_FOOTER, false);
		for (int i = 0; i < headerFooters.getCount(); i++) {
			HeaderFooter hf = (HeaderFooter) headerFooters.get(i);
			try {
				String hfId = "hf" + getZWNodeTypeForAsposeNode(hf.getHeaderFooterType());
				processNewHFNode(hf, hfId);
				headerFooterMap.put(String.valueOf(hf.getHeaderFooterType()), hfId);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processHeaderFooter", e);
			}
		}
		processLastSectionHeaderFooter(pageSetup);
		processMissingHeaderFooters(pageSetup.getJSONArray("headerIds"), pageSetup.getJSONArray("footerIds"), headerFooterMap);
	}

	/**
	 * The org.json JSONException is a RuntimeException, so this throws clause informs callers but
	 * does not force them to catch it.
	 */
	void processNewHFNode(HeaderFooter newHF, String hfId) throws JSONException {
		int at = bodyFormat.length();
		processHFNode(newHF);
		updateHeaderFooterId(bodyFormat.getJSONObject(at), hfId);
	}

	private void updateHeaderFooterId(JSONObject zimport, String hfId) {
		zimport.put("id", hfId);
	}

	/**
	 * The parameter is named HF as it stands; JSONException in the clause is unchecked, as above.
	 */
	void processHFNode(HeaderFooter HF) throws JSONException {
		int type = getZWNodeTypeForAsposeNode(HF.getHeaderFooterType());
		content.append('\u0003');
		bodyFormat.put(new JSONObject().put("type", "section").put("hftype", type).put("st", HF.isHeader() ? "header" : "footer"));
		for (Node n = HF.getFirstChild(); n != null; n = n.getNextSibling()) {
			ZWNode child = ZWNodeFactory.createNode(n, content.length(), this, ZWNode.SUBTYPE_NONE, zdocBean);
			if (child != null) {
				child.process();
				content.append(child.getContentString().replace(ControlChar.CR_CHAR, '\n'));
				if (n.getNodeType() == NodeType.PARAGRAPH) {
					content.append('\n');
				}
				populateFormatArray(child.getFormat());
			}
		}
	}

	/**
	 * Private and declares the unchecked JSONException, so only this class calls it and callers
	 * need no try block.
	 */
	private void populateFormatArray(JSONArray arr) throws JSONException {
		// arr holds (format, offset) pairs from the content appended since the last call; every new char gets
		// a format: the pair's at its offset, else one by the kind of char
		int base = bodyFormat.length();
		JSONObject[] at = new JSONObject[Math.max(0, content.length() - base)];
		for (int i = 0; arr != null && i + 1 < arr.length(); i += 2) {
			int offset = arr.optInt(i + 1, -1);
			if (offset >= 0 && offset < at.length && arr.optJSONObject(i) != null) {
				at[offset] = arr.getJSONObject(i);
			}
		}
		for (int i = base; i < content.length(); i++) {
			char c = content.charAt(i);
			JSONObject format = at[i - base] != null ? new JSONObject(at[i - base].toString()) : new JSONObject();
			if (c == '\n') {
				format.put("type", "paragraph");
			} else if (c == '\u0003') {
				format.put("type", "section");
			} else if (!format.has("type")) {
				format.put("type", "text");
			}
			bodyFormat.put(format);
		}
	}

	/**
	 * aspose_sectionNodeType is an int, so any int value is accepted here without a type check.
	 */
	private void appendNewDummyHeaderFooter(int aspose_sectionNodeType, String hfId) throws JSONException {
		int at = bodyFormat.length();
		appendDummyHeaderFooter(aspose_sectionNodeType);
		updateHeaderFooterId(bodyFormat.getJSONObject(at), hfId);
	}

	/**
	 * Takes only the int node type, with no hfId argument.
	 */
	private void appendDummyHeaderFooter(int aspose_sectionNodeType) throws JSONException {
		int type = getZWNodeTypeForAsposeNode(aspose_sectionNodeType);
		content.append('\u0003');
		bodyFormat.put(new JSONObject().put("type", "section").put("hftype", type).put("st", type == 0 || type == 1 || type == 4 ? "header" : "footer"));
		content.append('\n');
		bodyFormat.put(new JSONObject().put("type", "paragraph"));
	}

}
