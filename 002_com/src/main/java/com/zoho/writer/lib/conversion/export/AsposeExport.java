/*
 * Builds an Aspose Words document as the callback target of DocumentVisitor, then saves it in a
 * requested format. The constructor creates an empty document and a builder, and reads the list
 * and theme defaults. start creates the visitor, which walks the bean's content and calls back
 * here to add sections, paragraphs, runs, tables, headers and footers, notes, comments, shapes and
 * watermarks as nodes. The get...Props methods hand out setters that format those nodes. Comments
 * are built by visitComments and kept by sequence number until visitCommentEnd places them. After
 * the walk, start writes the whole document to a byte array.
 */
package com.zoho.writer.lib.conversion.export;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;
import com.zoho.writer.lib.conversion.export.interfaces.IGroupShapeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IHorizontalRule;
import com.zoho.writer.lib.conversion.export.interfaces.IImageProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IPictureWatermarkProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRowProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITextWatermarkProperties;
import com.zoho.writer.lib.conversion.export.interfaces.InlineParaProperties;
import com.zoho.writer.lib.conversion.export.interfaces.VisitorInterface;

import com.zoho.writer.lib.conversion.export.aspose.AsposeAutoFields;
import com.zoho.writer.lib.conversion.export.aspose.AsposeCellProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeConstants;
import com.zoho.writer.lib.conversion.export.aspose.AsposeDocumentProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeDropcapProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeFieldEnds;
import com.zoho.writer.lib.conversion.export.aspose.AsposeFields;
import com.zoho.writer.lib.conversion.export.aspose.AsposeFormFieldsProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeGroupShapeProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeHorizontalRuleProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeImageProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeInlineParaProps;
import com.zoho.writer.lib.conversion.export.aspose.AsposePictureWatermakProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeRowProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeRunProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeSectionProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeShapeProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeTableProperties;
import com.zoho.writer.lib.conversion.export.aspose.AsposeTextWatermarkProperties;
import com.zoho.writer.lib.conversion.export.aspose.PropertyUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Body;
import com.aspose.words.Cell;
import com.aspose.words.Comment;
import com.aspose.words.CommentRangeEnd;
import com.aspose.words.CommentRangeStart;
import com.aspose.words.CompositeNode;
import com.aspose.words.ControlChar;
import com.aspose.words.ConvertUtil;
import com.aspose.words.DocSaveOptions;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.Footnote;
import com.aspose.words.GroupShape;
import com.aspose.words.HeaderFooter;
import com.aspose.words.HeaderFooterType;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.List;
import com.aspose.words.ListLevel;
import com.aspose.words.Node;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.Row;
import com.aspose.words.Run;
import com.aspose.words.SaveFormat;
import com.aspose.words.SaveOptions;
import com.aspose.words.Section;
import com.aspose.words.Shape;
import com.aspose.words.ShapeType;
import com.aspose.words.Table;
import com.aspose.words.VerticalAlignment;
import com.aspose.words.WrapType;

public class AsposeExport implements VisitorInterface{
	/**
	 * Static, yet every constructor assigns it before any logging happens, so each instance method
	 * finds it set.
	 */
	private static Logger LOGGER;
	String downloadFormat;
	/**
	 * Stays null, along with builder, when creating the empty document fails. Every later node
	 * creation uses this document.
	 */
	Document asposeDoc;
	/**
	 * Shared with the field, form field, rule and auto-field setters, which insert content at its
	 * current position.
	 */
	DocumentBuilder builder;
	/**
	 * Theme and list defaults from the content's defaults object. Each is an empty object when
	 * missing, never null.
	 */
	JSONObject documentThemeObj;
	JSONObject listFormat;
	ZDocBean zdocBean;
	/**
	 * Created in start just before the walk, so the setter factories below, which pass it on, only
	 * get a non-null visitor during start.
	 */
	DocumentVisitor visitor;

	/** The formats start takes, by the name ZWConversion passes. */
	static final HashMap<String, Integer> SAVE_FORMATS = new HashMap<String, Integer>() {{
		// Keys are lower case, and start lowercases the name it gets before the lookup.
		put("docx", SaveFormat.DOCX);
		put("doc", SaveFormat.DOC);
		put("rtf", SaveFormat.RTF);
		put("odt", SaveFormat.ODT);
		put("pdf", SaveFormat.PDF);
		put("html", SaveFormat.HTML);
		put("txt", SaveFormat.TEXT);
	}};

	/** The engine's header/footer types by the writer's kind: even header 0, header 1, even footer 2, footer 3, first header 4, first footer 5. */
	static final int[] HF_TYPES = { HeaderFooterType.HEADER_EVEN, HeaderFooterType.HEADER_PRIMARY, HeaderFooterType.FOOTER_EVEN,
			HeaderFooterType.FOOTER_PRIMARY, HeaderFooterType.HEADER_FIRST, HeaderFooterType.FOOTER_FIRST };

	/** Comments by sequence number, placed when their range ends. */
	private final HashMap<Integer, Comment> comments = new HashMap<>();

	/** The lists made so far, their kinds, levels and bullet symbols, by list id (filled by the list and paragraph setters). */
	private final HashMap<String, List> asLists = new HashMap<>();
	private final HashMap<String, String> typeMap = new HashMap<>();
	private final HashMap<String, ArrayList<ListLevel>> levelMap = new HashMap<>();
	private final HashMap<String, String> glyphcodeMap = new HashMap<>();
	/**
	 * The same object is returned on every getPpdata call, so what callers put in it persists for
	 * the whole export.
	 */
	private final JSONObject ppdata = new JSONObject();

	/** The document's default page margins and the current section's, in pixels. */
	public double defaultMarginLeft = 96, defaultMarginRight = 96, defaultMarginTop = 96, defaultMarginBottom = 96;
	/**
	 * These start equal to the defaults, and visitDocumentBody resets both sets from the content's
	 * margins.
	 */
	public double currentMarginLeft = 96, currentMarginRight = 96, currentMarginTop = 96, currentMarginBottom = 96;

	/**
	 * Returns the same node as getDocument.
	 */
	public Document getAsposeDocument() {
		return asposeDoc;
	}

	/**
	 * Returns null for an id not yet stored.
	 */
	public List getASList(String listId) {
		return asLists.get(listId);
	}

	/**
	 * A second store under the same id replaces the earlier list.
	 */
	public void storeList(String listId, List list) {
		asLists.put(listId, list);
	}

	/**
	 * Returns the field itself, so changes made by callers are seen by later lookups.
	 */
	public HashMap<String, String> getTypeMap() {
		return typeMap;
	}

	public void storeTypeList(String listId, String type) {
		typeMap.put(listId, type);
	}

	public HashMap<String, ArrayList<ListLevel>> getLevelMap() {
		return levelMap;
	}

	public HashMap<String, String> getGlyphcodeMap() {
		return glyphcodeMap;
	}

	public JSONObject getPpdata() {
		return ppdata;
	}

	/**
	 * Delegates to createImage_2, which places the picture after a run or at the end of a
	 * paragraph.
	 */
	@Override
	public Object createImage(Object parent, byte[] bytes, String fileName) {
		return createImage_2(parent, bytes, fileName);
	}

	private ZDocBean getZdocBean()
	{
		return zdocBean;
	}
	
	/**
	 * The content JSON may be null or lack defaults. List format and theme then fall back to empty
	 * objects, so getTheme never returns null.
	 */
	public AsposeExport(ZDocBean zdocBean){
		LOGGER = Logger.getLogger(AsposeExport.class.getName());
		this.zdocBean = zdocBean;
		try {
			this.asposeDoc = new Document();
			this.builder = new DocumentBuilder(asposeDoc);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in creating the document", e);
		}
		JSONObject content = zdocBean.getContentJSON();
		JSONObject defaults = content == null ? null : content.optJSONObject("defaults");
		this.listFormat = defaults == null ? new JSONObject() : defaults.optJSONObject("listFormat", new JSONObject());
		this.documentThemeObj = defaults == null ? new JSONObject() : defaults.optJSONObject("theme", new JSONObject());
	}

	/**
	 * Returns the saved bytes, or null when the format is unknown or anything in the walk or save
	 * throws; the exception is logged. Example: "Docx" is lowercased to "docx" and saved as DOCX.
	 * A null name becomes the empty key, finds nothing, and returns null before any walk starts.
	 */
	public byte[] start(String downloadFormat)
	{
		this.downloadFormat = downloadFormat;
		try {
			Integer saveFormat = SAVE_FORMATS.get(downloadFormat == null ? "" : downloadFormat.toLowerCase());
			if (saveFormat == null) {
				LOGGER.log(Level.INFO, "Format not supported for export::{0}", downloadFormat);
				return null;
			}
			// The visitor is handed this instance, so its callbacks build asposeDoc.
			visitor = new DocumentVisitor(zdocBean, this);
			visitor.start();
			// DOC and DOCX get DocSaveOptions for that format, and every other format gets the
			// options the library creates for it. The Integer cannot be null here, because a null
			// lookup has already returned.
			SaveOptions saveOptions = saveFormat == SaveFormat.DOC || saveFormat == SaveFormat.DOCX ? new DocSaveOptions(saveFormat) : SaveOptions.createSaveOptions(saveFormat);
			// A null or empty password leaves the output without one.
			if (zdocBean.getExportPassword() != null && !zdocBean.getExportPassword().isEmpty()) {
				saveOptions.setPassword(zdocBean.getExportPassword());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			asposeDoc.save(out, saveOptions);
			return out.toByteArray();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in aspose export", e);
		}
		return null;
	}
	
	@Override
	public Object visitTOC(JSONObject rngJson, Object currentField, Object para)
	{
		// a table of contents field in its own paragraph; the entries follow as content
		Paragraph paragraph = (Paragraph) currentField;
		// The builder is moved to the field's paragraph, so the table of contents is inserted
		// there.
		builder.moveTo(paragraph);
		builder.insertTableOfContents("\\o \"1-" + rngJson.optInt("levels", 3) + "\" \\h \\z \\u");
		return paragraph;
	}
	
	
	@Override
	public void visitTOCEnd(JSONObject obj, Object currentField)
	{
		// the field was written whole at its start
	}
	
	/**
	 * Takes a Run or a Paragraph; any other parent fails the cast. The size comes from the image's
	 * own pixel size converted to points, so 96 pixels wide becomes 72 points. The file name or
	 * URL becomes the alternative text, or empty text when null.
	 */
	public Shape createImage_2(Object para, byte[] imageData, String imageUrl){
		// the image goes right after the run made for it
		Run run = para instanceof Run ? (Run) para : null;
		Paragraph paragraph = run != null ? run.getParentParagraph() : (Paragraph) para;
		Shape shape = new Shape(asposeDoc, ShapeType.IMAGE);
		shape.getImageData().setImage(imageData);
		int[] size = shape.getImageData().getImageSize();
		shape.setWidth(ConvertUtil.pixelToPoint(size[0]));
		shape.setHeight(ConvertUtil.pixelToPoint(size[1]));
		shape.setAlternativeText(imageUrl == null ? "" : imageUrl);
		// Inserting after the run keeps the picture's place among runs added earlier. Without a
		// run it goes to the paragraph's end.
		if (run != null) {
			paragraph.insertAfter(shape, run);
		} else {
			paragraph.appendChild(shape);
		}
		return shape;
	}

	/**
	 * With a paragraph parent, the table goes into that paragraph's container: a body, a cell for
	 * a nested table, or a header or footer. A section resolves to its body and the document to
	 * the last section's body, so tables follow sections added by visitSection.
	 */
	public Object visitTableStart(Object parent)
	{
		CompositeNode container = parent instanceof Paragraph ? ((Paragraph) parent).getParentNode() : (CompositeNode) parent;
		if (container instanceof Section) {
			container = ((Section) container).getBody();
		} else if (container instanceof Document) {
			container = asposeDoc.getLastSection().getBody();
		}
		// the empty paragraph opened for what follows gives its place to the table
		Node last = container.getLastChild();
		// Only a last paragraph with no children is dropped. A paragraph with content stays, and
		// the table is appended after it.
		if (last instanceof Paragraph && !((Paragraph) last).hasChildNodes()) {
			last.remove();
		}
		Table table = new Table(asposeDoc);
		container.appendChild(table);
		return table;
	}

	/**
	 * Reports where the table sits so the visitor can resume. For a table in a cell, the cell's
	 * row and that row's table are added as currentRow and currentTable; a top-level table gives
	 * parentNode only.
	 */
	@Override
	public JSONObject visitTableEnd(Object table)
	{
		JSONObject parentObj = new JSONObject();
		Table t = (Table) table;
		CompositeNode parent = t.getParentNode();
		parentObj.put("parentNode", parent);
		// a table inside a cell hands back the outer table and row
		if (parent instanceof Cell) {
			parentObj.put("currentRow", parent.getParentNode());
			parentObj.put("currentTable", parent.getParentNode().getParentNode());
		}
		return parentObj;
	}

	/**
	 * Cells are appended in call order, so the visitor's order fixes the column order.
	 */
	@Override
	public Object visitCell(Object row)
	{
		Cell cell = new Cell(asposeDoc);
		((Row) row).appendChild(cell);
		return cell;
	}

	/**
	 * "hd" holds the heading level: "2" gives "Heading2", which PropertyUtil maps to a built-in
	 * style. A null object, or one without "hd", leaves the style as set.
	 */
	@Override
	public void visitParaEnd(Object curPara, JSONObject parObj)
	{
		// an empty paragraph still needs its mark: nothing to add, its format is already set
		Paragraph paragraph = (Paragraph) curPara;
		if (parObj != null && parObj.has("hd")) {
			paragraph.getParagraphFormat().setStyleIdentifier(PropertyUtil.getBuiltInStyleIdentifier("Heading" + parObj.optString("hd")));
		}
	}
	
	/**
	 * Must run before paragraphs are added, since it empties the first section's body. Each margin
	 * missing from the content's margin object becomes 96, so {left: 72} gives left 72 and the
	 * others 96. Without a margin object the fields keep their values.
	 */
	@Override
	public Object visitDocumentBody(JSONObject curObj)
	{
		Section section = asposeDoc.getFirstSection();
		// the blank document's paragraph gives way to the ones the content brings
		section.getBody().removeAllChildren();
		JSONObject defaults = zdocBean.getContentJSON().optJSONObject("defaults");
		JSONObject margins = defaults == null ? null : defaults.optJSONObject("margin");
		if (margins != null) {
			defaultMarginLeft = currentMarginLeft = margins.optDouble("left", 96);
			defaultMarginRight = currentMarginRight = margins.optDouble("right", 96);
			defaultMarginTop = currentMarginTop = margins.optDouble("top", 96);
			defaultMarginBottom = currentMarginBottom = margins.optDouble("bottom", 96);
		}
		return section.getBody();
	}

	/**
	 * Appended at the paragraph's end, so runs appear in call order.
	 */
	@Override
	public Object addRun(String text, Object para)
	{
		Run run = new Run(asposeDoc, text);
		((Paragraph) para).appendChild(run);
		return run;
	}

	/**
	 * type indexes HF_TYPES and must be 0 to 5. An existing header or footer of that kind is
	 * reused, so repeated calls return the same node. Kinds 4 and 5 switch on a distinct first
	 * page, and kinds 0 and 2 switch on odd and even pages for the section; kinds 1 and 3 change
	 * no page setup.
	 */
	@Override
	public Object visitHeader(JSONObject docObj, int type, Object document)
	{
		// the header or footer of that kind in the given section (the last one when none is given)
		Section section = document instanceof Section ? (Section) document : asposeDoc.getLastSection();
		int headerFooterType = HF_TYPES[type];
		HeaderFooter hf = section.getHeadersFooters().getByHeaderFooterType(headerFooterType);
		if (hf == null) {
			hf = new HeaderFooter(asposeDoc, headerFooterType);
			section.appendChild(hf);
		}
		if (type == 4 || type == 5) {
			section.getPageSetup().setDifferentFirstPageHeaderFooter(true);
		} else if (type == 0 || type == 2) {
			section.getPageSetup().setOddAndEvenPagesHeaderFooter(true);
		}
		return hf;
	}

	/**
	 * Same steps as visitHeader: the index alone picks header or footer, so footers take 2, 3 or 5
	 * and headers take 0, 1 or 4.
	 */
	@Override
	public Object visitFooter(JSONObject docObj, int type, Object document)
	{
		// the header or footer of that kind in the given section (the last one when none is given)
		Section section = document instanceof Section ? (Section) document : asposeDoc.getLastSection();
		int headerFooterType = HF_TYPES[type];
		HeaderFooter hf = section.getHeadersFooters().getByHeaderFooterType(headerFooterType);
		if (hf == null) {
			hf = new HeaderFooter(asposeDoc, headerFooterType);
			section.appendChild(hf);
		}
		if (type == 4 || type == 5) {
			section.getPageSetup().setDifferentFirstPageHeaderFooter(true);
		} else if (type == 0 || type == 2) {
			section.getPageSetup().setOddAndEvenPagesHeaderFooter(true);
		}
		return hf;
	}

	/**
	 * Marks the start of range commentSeqId at the paragraph's end. The same number ties it to its
	 * end marker and to the comment from visitComments.
	 */
	@Override
	public void visitCommentStart(int commentSeqId, Object previousField)
	{
		((Paragraph) previousField).appendChild(new CommentRangeStart(asposeDoc, commentSeqId));
	}

	@Override
	public void visitCommentEnd(int commentSeqId, Object prevField)
	{
		Paragraph paragraph = (Paragraph) prevField;
		CommentRangeEnd end = new CommentRangeEnd(asposeDoc, commentSeqId);
		paragraph.appendChild(end);
		// the comment itself follows its range's end
		Comment comment = comments.get(commentSeqId);
		if (comment != null) {
			appendChildAfter(comment, end, builder);
		}
	}

	/**
	 * Only builds and stores the comment; it reaches the document in visitCommentEnd. A repeated
	 * number replaces the earlier comment.
	 */
	@Override
	public void visitComments(JSONObject comment, int commentSeqId, Object prevField)
	{
		Comment c = new Comment(asposeDoc);
		setCommentDetails(comment, c);
		comments.put(commentSeqId, c);
	}

	/**
	 * Inserts node as the next sibling of node1, inside node1's parent.
	 */
	void appendChildAfter(Node node, Node node1, DocumentBuilder documentbuilder)
	{
		node1.getParentNode().insertAfter(node, node1);
	}
	

	/**
	 * The author is the user name looked up from "author", or from "userId" when author is absent.
	 * Its first character is the initial ("Reviewer" gives "R"), and the initial is empty for an
	 * empty name. "time" is read as milliseconds since the epoch and set only when present. The
	 * content becomes one run in one paragraph.
	 */
	private void setCommentDetails(JSONObject curObj, Object obj)
	{
		Comment comment = (Comment) obj;
		String author = getUserName(curObj.optString("author", curObj.optString("userId")));
		comment.setAuthor(author);
		comment.setInitial(author.isEmpty() ? "" : author.substring(0, 1));
		if (curObj.has("time")) {
			comment.setDateTime(new Date(curObj.optLong("time")));
		}
		Paragraph paragraph = new Paragraph(asposeDoc);
		comment.appendChild(paragraph);
		paragraph.appendChild(new Run(asposeDoc, curObj.optString("content")));
	}
	
	/**
	 * Receives the note node created for the reference, not a paragraph, and empties it so the
	 * walked content alone fills it.
	 */
	@Override
	public Object visitFootNote(int id, Object parFootnote)
	{
		// the note made by its reference field receives the content that follows
		Footnote footnote = (Footnote) parFootnote;
		footnote.removeAllChildren();
		return footnote;
	}
	
	/**
	 * Endnotes are Footnote nodes too, and each is emptied the same way before its content is
	 * walked.
	 */
	@Override
	public Object visitEndNote(int id, Object para)
	{
		Footnote endnote = (Footnote) para;
		endnote.removeAllChildren();
		return endnote;
	}

	/**
	 * Looks only at direct children. When there is no paragraph, an empty one is appended and
	 * returned, so callers always get a paragraph.
	 */
	@Override
	public Object getFirstParaInSection(Object currentSection)
	{
		CompositeNode block = (CompositeNode) currentSection;
		Paragraph first = (Paragraph) block.getChild(NodeType.PARAGRAPH, 0, false);
		if (first == null) {
			first = new Paragraph(asposeDoc);
			block.appendChild(first);
		}
		return first;
	}

	/**
	 * Appends only a shape that has no parent yet. A shape already placed, for example by
	 * createShape with a paragraph, keeps its position.
	 */
	public void visitShapeEnd(Object shape, Object parent)
	{
		Paragraph paragraph = (Paragraph) parent;
		if (((Node) shape).getParentNode() == null) {
			paragraph.appendChild((Node) shape);
		}
	}

	private String getUserName(String userId)
	{
		return zdocBean.getUsername(userId);
	}

	/**
	 * Each props getter builds a new setter around the given node and visitor, so it must be used
	 * during start, after visitor exists.
	 */
	@Override
	public InlineParaProperties getParaProps(Object curParaObj)
	{
		return new AsposeInlineParaProps(curParaObj, visitor);
	}

	@Override
	public JSONObject getTheme()
	{
		return documentThemeObj;
	}

	@Override
	public IShapeProperties getShapeProps(Object curShapeObj)
	{
		return new AsposeShapeProperties(curShapeObj, visitor, asposeDoc);
	}

	@Override
	public IDocumentProperties getDocumentProps()
	{
		return new AsposeDocumentProperties(asposeDoc, visitor);
	}

	@Override
	public IRowProperties getRowProps(Object curRowObj)
	{
		return new AsposeRowProperties(curRowObj, visitor);
	}

	@Override
	public ICellProperties getCellProps(Object curCellObj)
	{
		return new AsposeCellProperties(curCellObj, visitor);
	}

	@Override
	public ITableProperties getTableProps(Object curTableObj)
	{
		return new AsposeTableProperties(curTableObj, visitor);
	}

	@Override
	public IImageProperties getImageProps(Object curimageObj)
	{
		return new AsposeImageProperties(curimageObj, visitor);
	}

	@Override
	public IDropcapProperties getDropcapProps(Object curdropObj)
	{
		return new AsposeDropcapProperties(curdropObj, visitor);
	}

	@Override
	public IAutoFields getAutoFields(Object currentField)
	{
		return new AsposeAutoFields(currentField, visitor, builder);
	}

	@Override
	public IRunProperties getRunProps(Object runElemnt)
	{
		// a hyperlink visit hands back its field: its result run takes the format
		if (runElemnt instanceof com.aspose.words.Field) {
			// The first node after the field's separator is the first run of the displayed result,
			// so the link text takes the run format rather than the field code.
			Node next = ((com.aspose.words.Field) runElemnt).getSeparator().getNextSibling();
			return new AsposeRunProperties(next, visitor);
		}
		return new AsposeRunProperties(runElemnt, visitor);
	}

	@Override
	public IHorizontalRule getHrProps(Object curPara)
	{
		return new AsposeHorizontalRuleProperties(curPara, visitor, builder);
	}

	@Override
	public IFields getField(Object currentPara)
	{
		return new AsposeFields(currentPara, visitor, builder);
	}

	@Override
	public IFieldEnds getFieldEnd()
	{
		return new AsposeFieldEnds(visitor, builder);
	}

	@Override
	public Object visitTableStart(Object currentPara, JSONObject curTableObj)
	{
		// Places the table the same way as the one-argument form.
		return visitTableStart(currentPara);
	}
	
	 @Override
	 public Object getDocument()
	 {
	 	return asposeDoc;
	 }
	
	 /**
	  * Replaces the run's whole text with one tab character; any text already in the run is lost.
	  */
	 @Override
	 public void setTabStop(Object run)
	 {
	 	((Run) run).setText(ControlChar.TAB);
	 }
	 
	 @Override
	 public Object getDocumentSettings()
	 {
	 	// Returns the first section's page setup. Sections added later by visitSection start from
	 	// a clone of the section before them.
	 	return asposeDoc.getFirstSection().getPageSetup();
	 }
	 
	 @Override
	 public void stopTC()
	 {
	 	// Ends the revision tracking that the addTcIns methods start.
	 	asposeDoc.stopTrackRevisions();
	 }
	 @Override
	 public Object createGroupShape(Object para)
	 {
	 	// para must be a Paragraph; the group goes at its end.
	 	GroupShape group = new GroupShape(asposeDoc);
	 	((Paragraph) para).appendChild(group);
	 	return group;
	 }
	 @Override
	 public java.lang.Object createShape(String arg0, Object arg1)
	 {
	 	// "textbox" maps to a text box, and any other name goes through AsposeConstants. A shape
	 	// given no paragraph has no parent until visitShapeEnd or textBoxPostProcessing places it.
	 	Shape shape = new Shape(asposeDoc, "textbox".equals(arg0) ? ShapeType.TEXT_BOX : AsposeConstants.getExportShapeTypeConstant(arg0));
	 	if (arg1 instanceof Paragraph) {
	 		((Paragraph) arg1).appendChild(shape);
	 	}
	 	return shape;
	 }
	 
	 @Override
	 public IGroupShapeProperties getGroupShapeProps(Object arg0)
	 {
	 	return new AsposeGroupShapeProperties(arg0, visitor, asposeDoc);
	 }
	 
	
	@Override
	public Object addTcInsRun(String text, Object para ,String userId ,Date date)
	{
		// Starts tracking under the resolved user name and date, then adds the run. Tracking stays
		// on for later changes until stopTC or another start call.
		asposeDoc.startTrackRevisions(getUserName(userId), date);
		return addRun(text, para);
	}
	
	@Override
	public Object addTcDelRun(String text, Object parent ,String username ,Date date)
	{
		// a deleted run is kept as a run: revisions are not tracked by character here
		return addRun(text, parent);
	}
	
	/**
	 * Text that was inserted and then deleted is added as a plain run, and no revision tracking is
	 * started.
	 */
	@Override
	public Object addTcInsDelRun(String text, Object parent ,String insUsername ,Date insDate,String delUsername,Date delDate)
	{
		return addRun(text, parent);
	}
	
	/**
	 * A container other than Body or Document, such as a cell, header, comment or note, receives
	 * the paragraph directly and must be a composite node.
	 */
	@Override
	public Object addPara(Object section)
	{
		// paragraphs of the body go to the last section (sections are added as the content goes on)
		CompositeNode parent = section instanceof Body || section instanceof Document ? asposeDoc.getLastSection().getBody() : (CompositeNode) section;
		Paragraph paragraph = new Paragraph(asposeDoc);
		parent.appendChild(paragraph);
		return paragraph;
	}
	
	/**
	 * Starts tracked insertion under that user before adding the paragraph, as addTcInsRun does
	 * for runs.
	 */
	@Override
	public Object addTcInsPara(Object parent , String userId ,Date date)
	{
		asposeDoc.startTrackRevisions(getUserName(userId), date);
		return addPara(parent);
	}
	
	@Override
	public Object addTcDelPara(Object parent, String userId ,Date date)
	{
		// A deleted paragraph is added like any other, with no tracking started.
		return addPara(parent);
	}
	
	@Override
	public Object addTcInsDelPara(Object parent , String insUserId ,Date insDate,String delUserId,Date delDate)
	{
		return addPara(parent);
	}

	
	@Override
	public Object groupShapePostProcessing(Object grpShape, Object parent)
	{
		// Places the group in parent when it has no parent yet.
		visitShapeEnd(grpShape, parent);
		return grpShape;
	}
	
	@Override
	public Object shapePostProcessing(Object shape, Object parent)
	{
		visitShapeEnd(shape, parent);
		return shape;
	}
	
	@Override
	public Object addRow(Object parent)
	{
		// parent must be a Table; rows are appended in call order.
		Row row = new Row(asposeDoc);
		((Table) parent).appendChild(row);
		return row;
	}
	
	@Override
	public Object addTcInsRow(Object parent ,String userid ,Date date)
	{
		// Tracks the new row as an insertion by that user.
		asposeDoc.startTrackRevisions(getUserName(userid), date);
		return addRow(parent);
	}
	
	@Override
	public Object addTcDelRow(Object parent ,String userid ,Date date)
	{
		// A deleted row is added as a plain row.
		return addRow(parent);
	}
	
	@Override
	public Object addTcInsDelRow(Object parent , String insUserId ,Date insDate,String delUserId,Date delDate)
	{
		return addRow(parent);
	}
	
	
	@Override
	public Object createTextWatermark(Object object)
	{
		// word art in the header paragraph given, behind the text
		Shape watermark = new Shape(asposeDoc, ShapeType.TEXT_PLAIN_TEXT);
		// The text path turns the shape into word art; its words are not set here.
		watermark.getTextPath().setOn(true);
		watermark.setWrapType(WrapType.NONE);
		watermark.setBehindText(true);
		// Positioned against the page rather than the paragraph, so the centring below is measured
		// on the page.
		watermark.setRelativeHorizontalPosition(RelativeHorizontalPosition.PAGE);
		watermark.setRelativeVerticalPosition(RelativeVerticalPosition.PAGE);
		watermark.setHorizontalAlignment(HorizontalAlignment.CENTER);
		watermark.setVerticalAlignment(VerticalAlignment.CENTER);
		((Paragraph) object).appendChild(watermark);
		return watermark;
	}

	@Override
	public Object createPictureWatermark(Object object, byte[] watermarkImageData)
	{
		// Same wrap, layering and centring as the text watermark, except that no page-relative
		// position is set here.
		Shape watermark = new Shape(asposeDoc, ShapeType.IMAGE);
		watermark.getImageData().setImage(watermarkImageData);
		watermark.setWrapType(WrapType.NONE);
		watermark.setBehindText(true);
		watermark.setHorizontalAlignment(HorizontalAlignment.CENTER);
		watermark.setVerticalAlignment(VerticalAlignment.CENTER);
		((Paragraph) object).appendChild(watermark);
		return watermark;
	}
	
	
	@Override
	public ITextWatermarkProperties getTextWatermarkProps(Object watermark)
	{
		return new AsposeTextWatermarkProperties(watermark, visitor);
	}
	
	
	@Override
	public IPictureWatermarkProperties getPictureWatermarkProps(Object watermark)
	{
		return new AsposePictureWatermakProperties(watermark, visitor);
	}
	  
	
	@Override
	public void includeWebFonts(byte[] fontFileContent, String fileType, String fontStyle) throws Exception
	{
		// fonts are not embedded in these formats
	}

	@Override
	public IFormFields getFormFields(Object curPara)
	{
		return new AsposeFormFieldsProperties(curPara, visitor, builder);
	}

	@Override
	public boolean isTableThemesToBeMerged()
	{
		// table themes are written inline on the cells
		return true;
	}

	@Override
	public Object getDefaultHeader()
	{
		// Index 1 is the primary header of the first section, created when missing; no page setup
		// flag changes.
		return visitHeader(null, 1, asposeDoc.getFirstSection());
	}

	/**
	 * Replaces the run's whole text with a single line break.
	 */
	@Override
	public void insertLineBreak(Object currentParaObj)
	{
		((Run) currentParaObj).setText(ControlChar.LINE_BREAK);
	}

	@Override
	public Object getEvenPageHeader()
	{
		// Index 0 also switches on odd and even pages for the first section.
		return visitHeader(null, 0, asposeDoc.getFirstSection());
	}

	@Override
	public Object getFirstPageHeader()
	{
		// Index 4 also switches on a distinct first page for the first section.
		return visitHeader(null, 4, asposeDoc.getFirstSection());
	}
	
	@Override
	public IShapeProperties getTextBoxProps(Object dataElement)
	{
		// Text boxes use the same shape setter as other shapes.
		return new AsposeShapeProperties(dataElement, visitor, asposeDoc);
	}
	
	/**
	 * dataElement is the run made for the box, and parent is the box node. When the box has no
	 * parent yet it goes directly after the run; otherwise nothing moves.
	 */
	@Override
	public void textBoxPostProcessing(Object dataElement, Object parent)
	{
		// the text box sits in the paragraph of the run made for it
		if (dataElement instanceof Run && parent instanceof Node && ((Node) parent).getParentNode() == null) {
			Run run = (Run) dataElement;
			run.getParentNode().insertAfter((Node) parent, run);
		}
	}
	 
	
	@Override
	public void setCustomConversionProperty()
	{
		// Writes the bean's document name and author name into the built-in title and author
		// properties.
		asposeDoc.getBuiltInDocumentProperties().setTitle(zdocBean.getDocumentName());
		asposeDoc.getBuiltInDocumentProperties().setAuthor(zdocBean.getAuthorName());
	}
	
	@Override
	public boolean isTocContentToBeSkipped()
	{
		// the entries already written stand as the field's result
		return false;
	}
	
	@Override
	public ISectionProperties getSectionProps(Object curSectionObj)
	{
		return new AsposeSectionProperties(curSectionObj, visitor);
	}

	/**
	 * Takes the paragraph where a section ends and returns that paragraph's section, dropping the
	 * paragraph if it is empty. Any other argument returns the last section and adds nothing.
	 */
	@Override
	public Object visitSection(Object sectionJson)
	{
		// the section so far ends here: a new one (with the same page setup) takes what follows
		Section ended = sectionJson instanceof Paragraph ? ((Paragraph) sectionJson).getParentSection() : asposeDoc.getLastSection();
		if (sectionJson instanceof Paragraph && !((Paragraph) sectionJson).hasChildNodes()) {
			((Paragraph) sectionJson).remove();
		}
		if (sectionJson instanceof Paragraph) {
			// deepClone(false) copies the section's settings but no children, so the new section
			// starts without a body; one is added so addPara has somewhere to put paragraphs.
			Section next = (Section) ended.deepClone(false);
			asposeDoc.appendChild(next);
			next.appendChild(new Body(asposeDoc));
		}
		return ended;
	}
}
