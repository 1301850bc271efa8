/*
 * Builds a Word docx with Apache POI from callbacks made by DocumentVisitor as it walks the
 * ZDocBean. Each callback returns the POI node it made (paragraph, run, table, cell, header,
 * note), and the visitor hands that node back as the parent of the next call. Four pieces of state
 * are shared across calls: the set of cells whose prefilled paragraph is still unused, a stack
 * pairing each open table with its container, a map of footnotes and endnotes by id, and a running
 * id counter for tracked changes. start() runs the whole walk once, then writes the font table,
 * serializes the package and optionally encrypts it; the document is closed afterwards, so an
 * instance serves one export.
 */
package com.zoho.writer.lib.conversion.export;

import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTShape;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;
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
import com.zoho.writer.lib.conversion.export.poi.POIAutoFields;
import com.zoho.writer.lib.conversion.export.poi.POIDocumentProperties;
import com.zoho.writer.lib.conversion.export.poi.POIFieldEnds;
import com.zoho.writer.lib.conversion.export.poi.POIFields;
import com.zoho.writer.lib.conversion.export.poi.POIFormFieldsProperties;
import com.zoho.writer.lib.conversion.export.poi.POIGroupShapeProperties;
import com.zoho.writer.lib.conversion.export.poi.POIImageProperties;
import com.zoho.writer.lib.conversion.export.poi.POIInlineParaProperties;
import com.zoho.writer.lib.conversion.export.poi.POIRowProperties;
import com.zoho.writer.lib.conversion.export.poi.POIRunProperties;
import com.zoho.writer.lib.conversion.export.poi.POISectionProperties;
import com.zoho.writer.lib.conversion.export.poi.POIShapeProperties;
import com.zoho.writer.lib.conversion.export.poi.POITableProperties;
import com.zoho.writer.lib.conversion.export.poi.PoiCellProperties;
import com.zoho.writer.lib.conversion.export.poi.PoiDropcapProperties;
import com.zoho.writer.lib.conversion.export.poi.PoiHorizontalRuleProperties;
import com.zoho.writer.lib.conversion.export.poi.PoiPictureWatermarkProperties;
import com.zoho.writer.lib.conversion.export.poi.PoiTextWatermarkProperties;
import com.zoho.writer.lib.conversion.export.poi.XWPFFontTable;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.wp.usermodel.HeaderFooterType;
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFAbstractFootnoteEndnote;
import org.apache.poi.xwpf.usermodel.XWPFComment;
import org.apache.poi.xwpf.usermodel.XWPFComments;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFEndnotes;
import org.apache.poi.xwpf.usermodel.XWPFFootnotes;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.tika.Tika;
import org.apache.xmlbeans.XmlCursor;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFont;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFontRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTParaRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPicture;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

/**
 * The docx export: DocumentVisitor walks the zdoc and calls this visitor, which builds the
 * document with POI; the POI* classes fill the properties of each node. start() gives the docx
 * bytes (encrypted with the export password when one is given).
 */
public class POIExport implements VisitorInterface {

	/**
	 * Failures while writing a comment, an image or a picture watermark are logged at INFO and
	 * swallowed here, so one bad element does not abort the export.
	 */
	private static final Logger LOGGER = Logger.getLogger(POIExport.class.getName());

	/**
	 * Source of the content walked in start() and of the optional export password.
	 */
	private final ZDocBean zdocBean;
	/**
	 * Created in the constructor and closed at the end of start(); every node this class makes
	 * lives in this one document.
	 */
	private final XWPFDocument document;
	/**
	 * Set only in start(); until then the property getters would pass null to the POI* classes,
	 * and getTheme falls back to an empty object.
	 */
	private DocumentVisitor docVisitor;

	/** Bodies created with one empty paragraph that the first addPara takes over. */
	private final Set<Object> freshBodies = new HashSet<Object>();
	/** The table being built and the container it was added to, innermost last. */
	private final Stack<Object[]> openTables = new Stack<Object[]>();
	/** Footnotes and endnotes made so far, by id. */
	private final Map<String, XWPFAbstractFootnoteEndnote> notes = new HashMap<String, XWPFAbstractFootnoteEndnote>();
	/**
	 * One counter for every tracked-change mark (paragraph marks, runs, rows); fillRevision takes
	 * the next value, so ids are unique across the document and start at 1.
	 */
	private int revisionId = 1;

	public POIExport(ZDocBean zdocBean) {
		this.zdocBean = zdocBean;
		this.document = new XWPFDocument();
	}

	/** Walks the zdoc and returns the docx bytes. */
	public byte[] start() throws Exception {
		docVisitor = new DocumentVisitor(zdocBean, this);
		docVisitor.start();
		// Runs after the walk because includeWebFonts adds fonts during it, and before write so
		// the font table is inside the saved package.
		XWPFFontTable.writeAll(document);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		document.write(out);
		// After close the document cannot be written again, which is why start() is single use.
		document.close();
		byte[] docxBytes = out.toByteArray();
		String password = zdocBean.getExportPassword();
		// A null or empty password leaves the plain docx; any other value turns the result into an
		// encrypted OLE2 container instead of a zip.
		if (password != null && !password.isEmpty()) {
			docxBytes = encrypt(docxBytes, password);
		}
		return docxBytes;
	}

	/**
	 * Reopens the plain docx bytes as an OPC package and saves it through an agile-mode encryptor
	 * into a new POIFS file system, then serializes that file system.
	 */
	private static byte[] encrypt(byte[] docxBytes, String password) throws Exception {
		try (POIFSFileSystem fs = new POIFSFileSystem()) {
			EncryptionInfo info = new EncryptionInfo(EncryptionMode.agile);
			Encryptor encryptor = info.getEncryptor();
			// Sets the password the encryptor derives its key from; it must precede getDataStream.
			encryptor.confirmPassword(password);
			// Closing the data stream at the end of this block completes the encrypted payload, so
			// writeFilesystem has to come after it.
			try (OPCPackage opc = OPCPackage.open(new ByteArrayInputStream(docxBytes)); OutputStream os = encryptor.getDataStream(fs)) {
				opc.save(os);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			fs.writeFilesystem(out);
			return out.toByteArray();
		}
	}

	/************************************************ body *******************************************************************/

	@Override
	public Object getDocument() {
		return document;
	}

	@Override
	public boolean isTableThemesToBeMerged() {
		return true;
	}

	@Override
	public boolean isTocContentToBeSkipped() {
		return false;
	}

	@Override
	public Object visitDocumentBody(JSONObject docInfo) {
		// The body root is the document itself, so addPara and visitTableStart fall into their
		// document branches for top-level content.
		return document;
	}

	/**
	 * Returns a new paragraph at the end of the given container, except for the first call on a
	 * fresh cell, which hands back the empty paragraph the cell was created with so no blank line
	 * is left above the content.
	 */
	@Override
	public Object addPara(Object parent) {
		// remove returns true only once per body, e.g. for a new cell the first addPara returns
		// paragraph 0 and the second creates paragraph 1.
		if (freshBodies.remove(parent)) {
			List<XWPFParagraph> paragraphs = bodyParagraphs(parent);
			if (paragraphs != null && !paragraphs.isEmpty()) {
				return paragraphs.get(0);
			}
		}
		if (parent instanceof XWPFDocument) {
			return ((XWPFDocument) parent).createParagraph();
		} else if (parent instanceof XWPFTableCell) {
			return ((XWPFTableCell) parent).addParagraph();
		} else if (parent instanceof XWPFHeaderFooter) {
			return ((XWPFHeaderFooter) parent).createParagraph();
		} else if (parent instanceof XWPFAbstractFootnoteEndnote) {
			return ((XWPFAbstractFootnoteEndnote) parent).createParagraph();
		} else if (parent instanceof XWPFComment) {
			return ((XWPFComment) parent).createParagraph();
		}
		// Any other parent, including null, gets a paragraph in the main body.
		return document.createParagraph();
	}

	/**
	 * Returns the live paragraph list of a container, or null for types without one here
	 * (comments, null), which the callers treat as empty.
	 */
	private static List<XWPFParagraph> bodyParagraphs(Object body) {
		if (body instanceof XWPFTableCell) {
			return ((XWPFTableCell) body).getParagraphs();
		} else if (body instanceof XWPFHeaderFooter) {
			return ((XWPFHeaderFooter) body).getParagraphs();
		} else if (body instanceof XWPFAbstractFootnoteEndnote) {
			return ((XWPFAbstractFootnoteEndnote) body).getParagraphs();
		} else if (body instanceof XWPFDocument) {
			return ((XWPFDocument) body).getParagraphs();
		}
		return null;
	}

	@Override
	public Object addTcInsPara(Object parent, String author, Date date) {
		// The revision is recorded on the paragraph mark, not on its runs; the runs carry their
		// own marks through the addTc*Run methods.
		XWPFParagraph para = (XWPFParagraph) addPara(parent);
		markParagraph(para, author, date, null, null);
		return para;
	}

	@Override
	public Object addTcDelPara(Object parent, String author, Date date) {
		XWPFParagraph para = (XWPFParagraph) addPara(parent);
		markParagraph(para, null, null, author, date);
		return para;
	}

	@Override
	public Object addTcInsDelPara(Object parent, String insAuthor, Date insDate, String delAuthor, Date delDate) {
		XWPFParagraph para = (XWPFParagraph) addPara(parent);
		markParagraph(para, insAuthor, insDate, delAuthor, delDate);
		return para;
	}

	/** Marks a paragraph mark as inserted and/or deleted. */
	private void markParagraph(XWPFParagraph para, String insAuthor, Date insDate, String delAuthor, Date delDate) {
		// An existing run-properties element under the paragraph properties is reused, so a mark
		// that is both inserted and deleted keeps both in one element.
		CTPPr ppr = PoiCTNodesFactory.getParaPpr(para.getCTP());
		CTParaRPr rpr = ppr.isSetRPr() ? ppr.getRPr() : ppr.addNewRPr();
		// A null author means that side of the revision is absent, which is how the insert-only
		// and delete-only callers skip it.
		if (insAuthor != null) {
			fillRevision(rpr.addNewIns(), insAuthor, insDate);
		}
		if (delAuthor != null) {
			fillRevision(rpr.addNewDel(), delAuthor, delDate);
		}
	}

	/**
	 * Consumes one id per call; a null author is written as an empty string so the attribute is
	 * always set, and a null date leaves the date out. The Calendar uses the JVM's default time
	 * zone.
	 */
	private void fillRevision(CTTrackChange change, String author, Date date) {
		change.setId(BigInteger.valueOf(revisionId++));
		change.setAuthor(author == null ? "" : author);
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			change.setDate(calendar);
		}
	}

	/**
	 * Nothing to finish per paragraph; paragraphs are complete as soon as their runs are added.
	 */
	@Override
	public void visitParaEnd(Object para, JSONObject blockAttrs) {
	}

	/**
	 * Returns the container's first existing paragraph, or a new one when it has none or is of an
	 * unsupported type.
	 */
	@Override
	public Object getFirstParaInSection(Object section) {
		List<XWPFParagraph> paragraphs = bodyParagraphs(section);
		// Dropping the body from freshBodies stops a later addPara from returning this same
		// paragraph a second time.
		freshBodies.remove(section);
		if (paragraphs != null && !paragraphs.isEmpty()) {
			return paragraphs.get(0);
		}
		return addPara(section);
	}

	/************************************************ runs ********************************************************************/

	@Override
	public Object addRun(String text, Object para) {
		XWPFRun run = ((XWPFParagraph) para).createRun();
		// Null or empty text leaves the run without a text element, so it can still carry a break,
		// tab or image.
		if (text != null && !text.isEmpty()) {
			run.setText(text);
		}
		return run;
	}

	@Override
	public Object addTcInsRun(String text, Object para, String author, Date date) {
		XWPFParagraph paragraph = (XWPFParagraph) para;
		// Each call opens its own w:ins wrapper in the paragraph, so consecutive inserted runs get
		// separate revisions with distinct ids.
		CTRunTrackChange ins = paragraph.getCTP().addNewIns();
		fillRevision(ins, author, date);
		// The run is built over the CTR inside the wrapper so the run property setters act on the
		// tracked run.
		XWPFRun run = new XWPFRun(ins.addNewR(), paragraph);
		if (text != null && !text.isEmpty()) {
			run.setText(text);
		}
		return run;
	}

	/**
	 * Deleted text has to be stored as w:delText rather than w:t, which is why the raw CTR is
	 * filled instead of calling setText.
	 */
	@Override
	public Object addTcDelRun(String text, Object para, String author, Date date) {
		XWPFParagraph paragraph = (XWPFParagraph) para;
		CTRunTrackChange del = paragraph.getCTP().addNewDel();
		fillRevision(del, author, date);
		CTR ctr = del.addNewR();
		if (text != null && !text.isEmpty()) {
			ctr.addNewDelText().setStringValue(text);
		}
		return new XWPFRun(ctr, paragraph);
	}

	/**
	 * Text inserted and then deleted: the w:del sits inside the w:ins, and the two ids are
	 * consecutive, e.g. 7 for the insert and 8 for the delete.
	 */
	@Override
	public Object addTcInsDelRun(String text, Object para, String insAuthor, Date insDate, String delAuthor, Date delDate) {
		XWPFParagraph paragraph = (XWPFParagraph) para;
		CTRunTrackChange ins = paragraph.getCTP().addNewIns();
		fillRevision(ins, insAuthor, insDate);
		CTRunTrackChange del = ins.addNewDel();
		fillRevision(del, delAuthor, delDate);
		CTR ctr = del.addNewR();
		if (text != null && !text.isEmpty()) {
			ctr.addNewDelText().setStringValue(text);
		}
		return new XWPFRun(ctr, paragraph);
	}

	/**
	 * The break is appended after whatever the run already holds, so its place depends on call
	 * order relative to setText.
	 */
	@Override
	public void insertLineBreak(Object run) {
		((XWPFRun) run).addBreak();
	}

	@Override
	public void setTabStop(Object run) {
		((XWPFRun) run).addTab();
	}

	/**
	 * Each tracked run has its own wrapper, so no open revision is left to close.
	 */
	@Override
	public void stopTC() {
	}

	/************************************************ tables ******************************************************************/

	@Override
	public Object visitTableStart(Object parent, JSONObject tableInfo) {
		XWPFTable table;
		if (parent instanceof XWPFTableCell) {
			XWPFTableCell cell = (XWPFTableCell) parent;
			// A nested table is added to the cell's XML and also registered with the cell, at the
			// end of its table list, so POI's view of the cell matches the XML.
			CTTbl ctTbl = cell.getCTTc().addNewTbl();
			table = new XWPFTable(ctTbl, cell, 0, 0);
			cell.insertTable(cell.getTables().size(), table);
		} else if (parent instanceof XWPFHeaderFooter) {
			// createTable makes a table with one row; removing it means rows come only from
			// addRow.
			table = ((XWPFHeaderFooter) parent).createTable(1, 1);
			table.removeRow(0);
		} else if (parent instanceof XWPFAbstractFootnoteEndnote) {
			table = ((XWPFAbstractFootnoteEndnote) parent).createTable(1, 1);
			table.removeRow(0);
		} else if (parent instanceof XWPFComment) {
			table = ((XWPFComment) parent).createTable(1, 1);
			table.removeRow(0);
		} else {
			table = document.createTable();
			table.removeRow(0);
		}
		// Pushing the parent lets visitTableEnd return the container to resume in, which for a
		// nested table is the outer cell.
		openTables.push(new Object[] { table, parent });
		return table;
	}

	/**
	 * Pops until the given table is found, discarding any tables still open above it; e.g. with
	 * [T1,cellA] below [T2,cellB], ending T1 pops both.
	 */
	@Override
	public JSONObject visitTableEnd(Object table) {
		JSONObject parentInfo = new JSONObject();
		// If the table is not on the stack, the stack is emptied and the document is returned as
		// the parent.
		Object parent = document;
		while (!openTables.isEmpty()) {
			Object[] open = openTables.pop();
			if (open[0] == table) {
				parent = open[1];
				break;
			}
		}
		parentInfo.put("parentNode", parent);
		// For a nested table the caller also receives the outer row and table, under "currentRow"
		// and "currentTable", so it can carry on filling them.
		if (parent instanceof XWPFTableCell) {
			XWPFTableRow row = ((XWPFTableCell) parent).getTableRow();
			parentInfo.put("currentRow", row);
			parentInfo.put("currentTable", row.getTable());
		}
		return parentInfo;
	}

	@Override
	public Object addRow(Object table) {
		XWPFTable xwpfTable = (XWPFTable) table;
		// Inserting at the current row count appends the row at the bottom, e.g. a table with 2
		// rows gets the new row at index 2.
		return xwpfTable.insertNewTableRow(xwpfTable.getNumberOfRows());
	}

	@Override
	public Object addTcInsRow(Object table, String author, Date date) {
		XWPFTableRow row = (XWPFTableRow) addRow(table);
		// Row-level revisions go in the row properties, so the whole row shows as inserted or
		// deleted.
		fillRevision(rowPr(row).addNewIns(), author, date);
		return row;
	}

	@Override
	public Object addTcDelRow(Object table, String author, Date date) {
		XWPFTableRow row = (XWPFTableRow) addRow(table);
		fillRevision(rowPr(row).addNewDel(), author, date);
		return row;
	}

	@Override
	public Object addTcInsDelRow(Object table, String insAuthor, Date insDate, String delAuthor, Date delDate) {
		XWPFTableRow row = (XWPFTableRow) addRow(table);
		CTTrPr trPr = rowPr(row);
		fillRevision(trPr.addNewIns(), insAuthor, insDate);
		fillRevision(trPr.addNewDel(), delAuthor, delDate);
		return row;
	}

	/**
	 * Reuses existing row properties so an insert and a delete mark end up in the same element.
	 */
	private static CTTrPr rowPr(XWPFTableRow row) {
		return row.getCtRow().isSetTrPr() ? row.getCtRow().getTrPr() : row.getCtRow().addNewTrPr();
	}

	@Override
	public Object visitCell(Object row) {
		// The new cell comes with one empty paragraph, which is why it is marked fresh for the
		// first addPara.
		XWPFTableCell cell = ((XWPFTableRow) row).addNewTableCell();
		freshBodies.add(cell);
		return cell;
	}

	/************************************************ sections, headers, notes ************************************************/

	@Override
	public Object visitSection(Object sectionInfo) {
		// A paragraph gets a section break in its own paragraph properties, ending a section
		// there; anything else maps to the body-level section. An existing sectPr is reused.
		if (sectionInfo instanceof XWPFParagraph) {
			CTPPr ppr = PoiCTNodesFactory.getParaPpr(((XWPFParagraph) sectionInfo).getCTP());
			return ppr.isSetSectPr() ? ppr.getSectPr() : ppr.addNewSectPr();
		}
		return bodySection();
	}

	private CTSectPr bodySection() {
		return PoiCTNodesFactory.getSection(document);
	}

	/**
	 * Returns the body section's header of the given kind, creating it only when missing; the
	 * policy is rebuilt from the current sectPr on every call.
	 */
	private XWPFHeader bodyHeader(HeaderFooterType type) {
		XWPFHeaderFooterPolicy policy = new XWPFHeaderFooterPolicy(document, bodySection());
		XWPFHeader header = policy.getHeader(type == HeaderFooterType.FIRST ? XWPFHeaderFooterPolicy.FIRST
			: type == HeaderFooterType.EVEN ? XWPFHeaderFooterPolicy.EVEN : XWPFHeaderFooterPolicy.DEFAULT);
		return header != null ? header : policy.createHeader(type == HeaderFooterType.FIRST ? XWPFHeaderFooterPolicy.FIRST
			: type == HeaderFooterType.EVEN ? XWPFHeaderFooterPolicy.EVEN : XWPFHeaderFooterPolicy.DEFAULT);
	}

	@Override
	public Object getDefaultHeader() {
		return bodyHeader(HeaderFooterType.DEFAULT);
	}

	@Override
	public Object getFirstPageHeader() {
		return bodyHeader(HeaderFooterType.FIRST);
	}

	@Override
	public Object getEvenPageHeader() {
		return bodyHeader(HeaderFooterType.EVEN);
	}

	/**
	 * Writer's header/footer types as the docx import gives them: 1 and 3 the default header and
	 * footer, 4 and 5 the first page's, 0 and 2 the even pages'.
	 */
	private static org.apache.poi.wp.usermodel.HeaderFooterType hfType(int writerType, JSONObject info) {
		// optString yields "" for a missing key, so both a null info and a missing "st" leave the
		// number to decide.
		String subType = info != null ? info.optString("st") : "";
		if (subType.endsWith("_primary")) {
			return HeaderFooterType.DEFAULT;
		}
		switch (writerType) {
		case 4: case 5: return HeaderFooterType.FIRST;
		case 0: case 2: return HeaderFooterType.EVEN;
		default: return HeaderFooterType.DEFAULT;
		}
	}

	@Override
	public Object visitHeader(JSONObject headerInfo, int headerType, Object section) {
		// The header goes to the section returned by visitSection when one is passed, otherwise to
		// the body section.
		CTSectPr sectPr = section instanceof CTSectPr ? (CTSectPr) section : bodySection();
		XWPFHeaderFooterPolicy policy = new XWPFHeaderFooterPolicy(document, sectPr);
		HeaderFooterType type = hfType(headerType, headerInfo);
		// Always creates a header rather than looking one up.
		XWPFHeader header = policy.createHeader(type == HeaderFooterType.FIRST ? XWPFHeaderFooterPolicy.FIRST
			: type == HeaderFooterType.EVEN ? XWPFHeaderFooterPolicy.EVEN : XWPFHeaderFooterPolicy.DEFAULT);
		// A first-page header is only shown when the section has titlePg, so it is added once if
		// absent.
		if (type == HeaderFooterType.FIRST && !sectPr.isSetTitlePg()) {
			sectPr.addNewTitlePg();
		}
		return header;
	}

	@Override
	public Object visitFooter(JSONObject footerInfo, int footerType, Object section) {
		CTSectPr sectPr = section instanceof CTSectPr ? (CTSectPr) section : bodySection();
		XWPFHeaderFooterPolicy policy = new XWPFHeaderFooterPolicy(document, sectPr);
		HeaderFooterType type = hfType(footerType, footerInfo);
		// Unlike visitHeader this does not add titlePg for a first-page footer.
		return policy.createFooter(type == HeaderFooterType.FIRST ? XWPFHeaderFooterPolicy.FIRST
			: type == HeaderFooterType.EVEN ? XWPFHeaderFooterPolicy.EVEN : XWPFHeaderFooterPolicy.DEFAULT);
	}

	/**
	 * Returns the footnote for this id, creating it on first use, so repeated calls with one id
	 * add content to the same note.
	 */
	@Override
	public Object visitFootNote(int id, Object blocObj) {
		// The "f" and "e" prefixes keep footnote 3 and endnote 3 apart in the shared map.
		String key = "f" + id;
		XWPFAbstractFootnoteEndnote note = notes.get(key);
		if (note == null) {
			// createFootnotes hands back the existing footnotes part when there is one, so every
			// footnote ends up in one part.
			XWPFFootnotes footnotes = document.createFootnotes();
			CTFtnEdn ctNote = CTFtnEdn.Factory.newInstance();
			// The note keeps the id from the source document, so references elsewhere must use the
			// same number.
			ctNote.setId(BigInteger.valueOf(id));
			note = footnotes.addFootnote(ctNote);
			notes.put(key, note);
		}
		return note;
	}

	@Override
	public Object visitEndNote(int id, Object blocObj) {
		String key = "e" + id;
		XWPFAbstractFootnoteEndnote note = notes.get(key);
		if (note == null) {
			XWPFEndnotes endnotes = document.createEndnotes();
			CTFtnEdn ctNote = CTFtnEdn.Factory.newInstance();
			ctNote.setId(BigInteger.valueOf(id));
			note = endnotes.addEndnote(ctNote);
			notes.put(key, note);
		}
		return note;
	}

	/************************************************ comments ****************************************************************/

	@Override
	public void visitCommentStart(int commentId, Object para) {
		// The range id must equal the threadId later passed to visitComments, or the range would
		// point at no comment.
		CTMarkupRange start = ((XWPFParagraph) para).getCTP().addNewCommentRangeStart();
		start.setId(BigInteger.valueOf(commentId));
	}

	@Override
	public void visitCommentEnd(int id, Object object) {
		// Range ends that do not land in a paragraph are dropped.
		if (!(object instanceof XWPFParagraph)) {
			return;
		}
		XWPFParagraph para = (XWPFParagraph) object;
		para.getCTP().addNewCommentRangeEnd().setId(BigInteger.valueOf(id));
		// The comment reference goes in a new run after the range end; this is the run that links
		// the anchored text to the comment.
		para.createRun().getCTR().addNewCommentReference().setId(BigInteger.valueOf(id));
	}

	/** The comment's text, author ("fname") and time ("createdAt") into the comments part. */
	@Override
	public void visitComments(JSONObject obj, int threadId, Object blockElement) {
		try {
			XWPFComments comments = document.getDocComments() != null ? document.getDocComments() : document.createComments();
			XWPFComment comment = comments.createComment(BigInteger.valueOf(threadId));
			comment.setAuthor(obj.optString("fname"));
			if (obj.has("createdAt")) {
				Calendar calendar = Calendar.getInstance();
				// "createdAt" is read as epoch milliseconds.
				calendar.setTimeInMillis(obj.optLong("createdAt"));
				comment.setDate(calendar);
			}
			comment.createParagraph().createRun().setText(obj.optString("text"));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in writing a comment", e);
		}
	}

	/************************************************ table of contents *******************************************************/

	/** A TOC field opens in the current paragraph; its content stays as the field's result. */
	@Override
	public Object visitTOC(JSONObject tocObj, Object sectionObj, Object para) {
		XWPFParagraph paragraph = (XWPFParagraph) sectionObj;
		CTR begin = paragraph.createRun().getCTR();
		CTFldChar beginChar = begin.addNewFldChar();
		beginChar.setFldCharType(STFldCharType.BEGIN);
		// Marking the field dirty asks Word to recalculate it when the file is opened.
		beginChar.setDirty(true);
		// Switches: heading levels 1 to 3, entries as hyperlinks, tab leaders and page numbers
		// hidden in web view, and paragraphs with outline levels included.
		paragraph.createRun().getCTR().addNewInstrText().setStringValue(" TOC \\o \"1-3\" \\h \\z \\u ");
		paragraph.createRun().getCTR().addNewFldChar().setFldCharType(STFldCharType.SEPARATE);
		return paragraph;
	}

	@Override
	public void visitTOCEnd(JSONObject tocObj, Object blockElement) {
		// The end mark goes in a new run at the end of the given paragraph, which may be a later
		// paragraph than the one holding the begin mark.
		if (blockElement instanceof XWPFParagraph) {
			((XWPFParagraph) blockElement).createRun().getCTR().addNewFldChar().setFldCharType(STFldCharType.END);
		}
	}

	/************************************************ images, shapes, watermarks **********************************************/

	@Override
	public Object createImage(Object parent, byte[] bytes, String fileName) {
		// Places the picture in the given run and returns the inline element of the drawing just
		// added, so image properties can adjust it; returns null after logging on any failure.
		try {
			XWPFRun run = (XWPFRun) parent;
			int format = pictureType(bytes);
			// 914400 EMU is one inch, used when ImageIO cannot decode the bytes, e.g. for SVG or
			// EMF.
			int widthEmu = 914400;
			int heightEmu = 914400;
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
			if (image != null) {
				// 9525 EMU per pixel is 96 pixels per inch; a 200×100 px image gives
				// 1905000×952500 EMU.
				widthEmu = image.getWidth() * 9525;
				heightEmu = image.getHeight() * 9525;
			}
			run.addPicture(new ByteArrayInputStream(bytes), format, "image", widthEmu, heightEmu);
			CTR ctr = run.getCTR();
			// The last drawing of the run is the one addPicture just appended.
			return ctr.getDrawingArray(ctr.sizeOfDrawingArray() - 1).getInlineArray(0);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in adding an image", e);
		}
		return null;
	}

	private static int pictureType(byte[] bytes) {
		// The type is detected from the content, not the file name, and anything unrecognized,
		// including non-images, is registered as PNG.
		String mime = new Tika().detect(bytes);
		switch (mime) {
		case "image/jpeg": return Document.PICTURE_TYPE_JPEG;
		case "image/gif": return Document.PICTURE_TYPE_GIF;
		case "image/bmp": case "image/x-ms-bmp": return Document.PICTURE_TYPE_BMP;
		case "image/tiff": return Document.PICTURE_TYPE_TIFF;
		case "image/svg+xml": return Document.PICTURE_TYPE_SVG;
		case "image/emf": case "image/x-emf": return Document.PICTURE_TYPE_EMF;
		case "image/wmf": case "image/x-wmf": return Document.PICTURE_TYPE_WMF;
		default: return Document.PICTURE_TYPE_PNG;
		}
	}

	/** A VML group held until the shape is placed (shapePostProcessing) in its paragraph. */
	@Override
	public Object createGroupShape(Object parent) {
		// A detached VML group used as a holder; the property classes fill it and
		// groupShapePostProcessing or shapePostProcessing copies its contents into a paragraph.
		return CTGroup.Factory.newInstance();
	}

	@Override
	public Object createShape(String name, Object parent) {
		return CTGroup.Factory.newInstance();
	}

	@Override
	public Object createTextWatermark(Object parent) {
		// The holder starts with one empty v:shape for the text watermark properties to fill.
		CTGroup holder = CTGroup.Factory.newInstance();
		holder.addNewShape();
		return holder;
	}

	@Override
	public Object createPictureWatermark(Object parent, byte[] bytes) {
		CTGroup holder = CTGroup.Factory.newInstance();
		CTShape shape = holder.addNewShape();
		try {
			XWPFParagraph para = (XWPFParagraph) parent;
			int format = pictureType(bytes);
			// The picture is registered with the part that holds the paragraph, the header when it
			// is in one, because relationship ids resolve only within their own part.
			String relationId = para.getPart() instanceof XWPFHeaderFooter
				? ((XWPFHeaderFooter) para.getPart()).addPictureData(bytes, format)
				: document.addPictureData(bytes, format);
			// id2 sets the relationship id on v:imagedata; after a failure the holder is returned
			// without it.
			shape.addNewImagedata().setId2(relationId);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in adding a picture watermark", e);
		}
		return holder;
	}

	/** The shapes held for a group are placed as one v:group in a w:pict of a new run. */
	@Override
	public Object groupShapePostProcessing(Object groupShape, Object parent) {
		// Copies only the v:group child of the holder into the new run.
		return placeVml((CTGroup) groupShape, parent, true);
	}

	@Override
	public Object shapePostProcessing(Object shape, Object parent) {
		// Copies every child of the holder, in order, into the new run.
		return placeVml((CTGroup) shape, parent, false);
	}

	@Override
	public void textBoxPostProcessing(Object textBox, Object parent) {
		// Only a run inside a holder is handled; the holder's shapes are copied into a new w:pict
		// in that run.
		if (parent instanceof CTGroup && textBox instanceof XWPFRun) {
			copyVml((CTGroup) parent, ((XWPFRun) textBox).getCTR().addNewPict(), false);
		}
	}

	/**
	 * Only paragraphs can take the shape; any other parent gets null and nothing is placed. Each
	 * call creates a new run.
	 */
	private Object placeVml(CTGroup holder, Object parent, boolean asGroup) {
		if (!(parent instanceof XWPFParagraph)) {
			return null;
		}
		CTPicture pict = ((XWPFParagraph) parent).createRun().getCTR().addNewPict();
		copyVml(holder, pict, asGroup);
		return pict;
	}

	/** Copies the held shapes (or the whole group) into a w:pict. */
	private static void copyVml(CTGroup holder, CTPicture pict, boolean asGroup) {
		// Moving to the end token makes every copy go after whatever the w:pict already holds,
		// preserving order.
		XmlCursor target = pict.newCursor();
		target.toEndToken();
		if (asGroup) {
			XmlCursor source = holder.newCursor();
			XmlCursor groupCursor = null;
			source.toFirstChild();
			do {
				// Only the first child with local name "group" is copied; other children of the
				// holder are left out.
				if ("group".equals(source.getName() == null ? "" : source.getName().getLocalPart())) {
					groupCursor = source;
					break;
				}
			} while (source.toNextSibling());
			if (groupCursor != null) {
				groupCursor.copyXml(target);
			}
			source.dispose();
		} else {
			// Each child of the holder is copied in document order; an empty holder copies
			// nothing.
			XmlCursor source = holder.newCursor();
			if (source.toFirstChild()) {
				do {
					source.copyXml(target);
				} while (source.toNextSibling());
			}
			source.dispose();
		}
		target.dispose();
	}

	/************************************************ property setters ********************************************************/

	@Override
	public ISectionProperties getSectionProps(Object pObj) {
		return new POISectionProperties(pObj, docVisitor);
	}

	@Override
	public InlineParaProperties getParaProps(Object pObj) {
		// Paragraph, run and cell getters pass the properties element taken from
		// PoiCTNodesFactory, while the others pass the node as given.
		return new POIInlineParaProperties(PoiCTNodesFactory.getParaPpr(((XWPFParagraph) pObj).getCTP()), docVisitor);
	}

	@Override
	public IRunProperties getRunProps(Object pObj) {
		return new POIRunProperties(PoiCTNodesFactory.getRunRpr(((XWPFRun) pObj).getCTR()), docVisitor);
	}

	@Override
	public IShapeProperties getShapeProps(Object pObj) {
		return new POIShapeProperties(pObj, docVisitor);
	}

	@Override
	public IShapeProperties getTextBoxProps(Object pObj) {
		return new POIShapeProperties(pObj, docVisitor);
	}

	@Override
	public IGroupShapeProperties getGroupShapeProps(Object pObj) {
		return new POIGroupShapeProperties(pObj, docVisitor);
	}

	@Override
	public ITableProperties getTableProps(Object pObj) {
		return new POITableProperties(pObj, docVisitor);
	}

	@Override
	public IRowProperties getRowProps(Object pObj) {
		return new POIRowProperties(pObj, docVisitor);
	}

	@Override
	public IImageProperties getImageProps(Object pObj) {
		return new POIImageProperties(pObj, docVisitor);
	}

	@Override
	public IDropcapProperties getDropcapProps(Object pObj) {
		return new PoiDropcapProperties(pObj, docVisitor);
	}

	@Override
	public ICellProperties getCellProps(Object pObj) {
		return new PoiCellProperties(PoiCTNodesFactory.getCellProperty(((XWPFTableCell) pObj).getCTTc()), docVisitor);
	}

	@Override
	public IDocumentProperties getDocumentProps() {
		return new POIDocumentProperties(document, docVisitor);
	}

	@Override
	public IHorizontalRule getHrProps(Object pObj) {
		return new PoiHorizontalRuleProperties(pObj, docVisitor, document);
	}

	@Override
	public ITextWatermarkProperties getTextWatermarkProps(Object pObj) {
		return new PoiTextWatermarkProperties(pObj, docVisitor);
	}

	@Override
	public IPictureWatermarkProperties getPictureWatermarkProps(Object pObj) {
		return new PoiPictureWatermarkProperties(pObj, docVisitor);
	}

	@Override
	public IAutoFields getAutoFields(Object paraObj) {
		return new POIAutoFields(paraObj, docVisitor);
	}

	@Override
	public IFields getField(Object paraObj) {
		return new POIFields(paraObj, docVisitor);
	}

	@Override
	public IFormFields getFormFields(Object paraObj) {
		return new POIFormFieldsProperties(paraObj, docVisitor);
	}

	@Override
	public IFieldEnds getFieldEnd() {
		return new POIFieldEnds(docVisitor);
	}

	@Override
	public JSONObject getTheme() {
		// Guards the time before start(), when no visitor exists yet.
		return docVisitor != null ? docVisitor.getTheme() : new JSONObject();
	}

	@Override
	public Object getDocumentSettings() {
		return document.getSettings();
	}

	/** Embeds a font's bytes in the font table under its family name (regular face). */
	@Override
	public void includeWebFonts(byte[] fontChars, String familyName, String fontStyle) throws Exception {
		if (fontChars == null || familyName == null) {
			return;
		}
		XWPFFontTable fontTable = XWPFFontTable.create(document);
		// The entry is named after the style when one is given, otherwise after the family.
		String name = fontStyle != null && !fontStyle.isEmpty() ? fontStyle : familyName;
		// A name already in the table is not embedded again; the first bytes given for it are
		// kept.
		for (CTFont font : fontTable.getFontList().getFontList()) {
			if (name.equals(font.getName())) {
				return;
			}
		}
		CTFont font = fontTable.getFontList().addNewFont();
		font.setName(name);
		CTFontRel fontRel = font.addNewEmbedRegular();
		// Strips non-alphanumerics, lowercases and appends the font count after adding, e.g. "Open
		// Sans" with 3 fonts already listed becomes "opensans_4"; the suffix keeps "A-B" and "AB"
		// in separate parts.
		String partName = name.replaceAll("[^A-Za-z0-9]", "").toLowerCase() + "_" + fontTable.getFontList().sizeOfFontArray();
		// Gives the part /word/fonts/opensans_4.ttf in that example, with relationship id
		// "rIdFontopensans_4".
		PackagePartName ppName = PackagingURIHelper.createPartName("/word/fonts/" + partName + ".ttf");
		PackagePart part = document.getPackage().createPart(ppName, "application/x-font-ttf");
		try (OutputStream out = part.getOutputStream()) {
			out.write(fontChars);
		}
		String relationId = "rIdFont" + partName;
		fontRel.setId(relationId);
		fontRel.setFontKey("{00000000-0000-0000-0000-000000000000}");
		// The relationship is added from the font table part, since that is where the entry's id
		// is resolved.
		fontTable.getPackagePart().addRelationship(ppName, TargetMode.INTERNAL, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", relationId);
	}

	@Override
	public void setCustomConversionProperty() {
	}
}
