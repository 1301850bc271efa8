/*
 * Walks a docx in document order and calls abstract hooks that a subclass implements to build its
 * output. It walks body elements, block content controls, tables cell by cell, and the children of
 * paragraphs and runs. Start and end hooks bracket paragraphs, tables, rows and cells, and the T
 * container a start hook returns is handed to the calls for that element's content. Open fields
 * live on three parallel stacks: the begin run, whether the separate mark was met, and the
 * gathered instruction text. Content in a field's instruction part is skipped. The revision list
 * and the AlternateContent choice are set around a recursive walk and restored after it. start
 * drives the whole walk.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTLine;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import fr.opensagres.poi.xwpf.converter.core.IXWPFMasterPage;
import fr.opensagres.poi.xwpf.converter.core.ListItemContext;
import fr.opensagres.poi.xwpf.converter.core.Options;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.BodyType;
import org.apache.poi.xwpf.usermodel.IBody;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGraphicalObjectData;
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STWrapText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDrawing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHdrFtrRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPTab;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabs;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPictureImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSymImpl;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Walks a docx (body, tables, paragraphs and the content of runs, in document order) and hands
 * each piece to the hooks its subclass (DocxConverter) implements. T is the container the hooks
 * return and receive; the POI import passes none.
 */
public abstract class ZWDocumentVisitor<T> {

	private static final Logger LOGGER = Logger.getLogger(ZWDocumentVisitor.class.getName());

	/**
	 * Namespace URIs that are compared against a node's namespace or declared inside XPath
	 * strings: WordprocessingML, markup compatibility, VML, and the Word 2010 shape and group
	 * namespaces.
	 */
	private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private static final String MC = "http://schemas.openxmlformats.org/markup-compatibility/2006";
	private static final String VML = "urn:schemas-microsoft-com:vml";
	private static final String WPS = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape";
	private static final String WPG = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup";

	/**
	 * Also the last place a picture relation id is looked up, after the header or footer being
	 * walked.
	 */
	protected final XWPFDocument document;
	protected final Options options;

	/** The header or footer being walked, else null (the body). */
	protected XWPFHeader currentHeader;
	/**
	 * Checked only after currentHeader when picture ids are resolved, so a header that is set at
	 * the same time wins.
	 */
	protected XWPFFooter currentFooter;
	/** The kind of header/footer being walked: "PRIMARY", "FIRST", "EVEN"; null for the body. */
	protected String currentSection;

	/** The instruction text of the field being read (between its begin and separate marks). */
	protected String instrText = "";

	/** The revisions (w:ins, w:del) around the content being walked: name, action, time. */
	protected List<JSONObject> tcActionList = new ArrayList<JSONObject>();

	/** The DrawingML choice of an mc:AlternateContent whose VML fallback is being walked. */
	protected XmlObject fallBackObj;

	protected boolean isCoverPagesPresent = false;

	/** Ids of the comment ranges met so far. */
	protected Stack<String> commentVisited = new Stack<String>();

	/** The begin runs of the fields open, with whether their separate mark was met. */
	private final Stack<CTR> fieldBeginRuns = new Stack<CTR>();
	/**
	 * All three stacks are pushed and popped together, so their tops describe the same innermost
	 * field. startField replaces only the top of fieldSeparated, which keeps the three sizes
	 * equal.
	 */
	private final Stack<Boolean> fieldSeparated = new Stack<Boolean>();
	private final Stack<StringBuilder> fieldInstructions = new Stack<StringBuilder>();

	/**
	 * Only stores the document and options; nothing is read until start runs.
	 */
	protected ZWDocumentVisitor(XWPFDocument document, Options options) throws Exception {
		this.document = document;
		this.options = options;
	}

	/** Walks the whole body. */
	public void start() throws Exception {
		// The container returned here is the parent passed to every top-level paragraph, table and
		// content control.
		T container = startVisitDocument();
		// Only the first section's properties become the active master page, before any body
		// element is visited; with an empty section list no master page is set.
		List<CTSectPr> sections = com.zoho.writer.lib.conversion.poi.utils.PoiUtil.getDocSections(document);
		if (!sections.isEmpty()) {
			setActiveMasterPage(createMasterPage(sections.get(0)));
		}
		visitBodyElements(document.getBodyElements(), container);
		endVisitDocument();
	}

	public void visitBodyElements(List<IBodyElement> bodyElements, T container) throws Exception {
		// The index passed to the paragraph and table hooks is the element's position in this
		// list, counting every element type; elements other than paragraphs, tables and content
		// controls are passed over.
		for (int i = 0; i < bodyElements.size(); i++) {
			IBodyElement element = bodyElements.get(i);
			if (element.getElementType() == BodyElementType.PARAGRAPH) {
				visitParagraph((XWPFParagraph) element, i, container);
			} else if (element.getElementType() == BodyElementType.TABLE) {
				visitTable((XWPFTable) element, i, container);
			} else if (element.getElementType() == BodyElementType.CONTENTCONTROL) {
				// After a cover-page control, the next element is handed to appendNormalSection
				// and is still visited normally on the following pass. A cover page that is the
				// last element gets no such call.
				boolean coverPage = visitSdtBlock((XWPFSDT) element, bodyElements, container);
				if (coverPage && i + 1 < bodyElements.size()) {
					appendNormalSection(bodyElements.get(i + 1));
				}
			}
		}
	}

	/** The paragraphs and tables of a block content control; true when it is a cover page. */
	private boolean visitSdtBlock(XWPFSDT sdt, List<IBodyElement> siblings, T container) throws Exception {
		boolean coverPage = false;
		// POI gives a block content control no body (its getBody() is null): it is its siblings' body.
		IBody body = sdt.getBody();
		// The loop stops at the first sibling that has a body; if none has one, body stays null,
		// findSdtBlock returns null and the control is skipped.
		for (int i = 0; body == null && i < siblings.size(); i++) {
			body = siblings.get(i).getBody();
		}
		XmlObject sdtXml = findSdtBlock(sdt, body);
		// When no w:sdt can be matched, nothing inside the control is walked and it does not count
		// as a cover page.
		if (!(sdtXml instanceof CTSdtBlock)) {
			return false;
		}
		CTSdtBlock block = (CTSdtBlock) sdtXml;
		// The gallery name must be exactly "Cover Pages". A docPartObj with no gallery makes
		// getDocPartGallery return null; the exception that follows is caught and the control
		// counts as no cover page.
		try {
			coverPage = block.getSdtPr() != null && block.getSdtPr().isSetDocPartObj()
				&& "Cover Pages".equals(block.getSdtPr().getDocPartObj().getDocPartGallery().getVal());
		} catch (Exception e) {
			coverPage = false;
		}
		if (block.getSdtContent() == null) {
			return coverPage;
		}
		// The children are indexed from 0 within the control, not from the control's position in
		// the body.
		visitSdtContent(block, body, 0, container);
		return coverPage;
	}

	/** The paragraphs, tables and nested content controls of a content control; returns the next index. */
	private int visitSdtContent(CTSdtBlock block, IBody body, int index, T container) throws Exception {
		// Walks only direct children. A nested control with content is walked recursively and the
		// index carries on through it: for P, nested(P, P), T the indices are 0, 1, 2 and 3. Any
		// other child takes no index.
		XmlCursor cursor = block.getSdtContent().newCursor();
		try {
			cursor.selectPath("./*");
			while (cursor.toNextSelection()) {
				XmlObject child = cursor.getObject();
				if (child instanceof CTP) {
					// New wrappers are built around the XML and bound to body, so they are
					// distinct objects from any that POI already holds for the same elements.
					visitParagraph(new XWPFParagraph((CTP) child, body), index++, container);
				} else if (child instanceof CTTbl) {
					visitTable(new XWPFTable((CTTbl) child, body), index++, container);
				} else if (child instanceof CTSdtBlock && ((CTSdtBlock) child).getSdtContent() != null) {
					index = visitSdtContent((CTSdtBlock) child, body, index, container);
				}
			}
		} finally {
			// Disposing in finally releases the cursor even when a hook throws.
			cursor.dispose();
		}
		return index;
	}

	/** POI gives no access to a content control's XML: it is found by its position in the body. */
	private XmlObject findSdtBlock(XWPFSDT sdt, IBody body) {
		// The controls that come before sdt in the body's element list are counted, and the w:sdt
		// with that ordinal among the parent's direct children is taken. For body elements P, SDT,
		// T, SDT (target) the count is 1, so the second w:sdt is returned. The match holds only
		// while POI lists block controls in XML order.
		if (body == null) {
			return null;
		}
		int sdtIndex = 0;
		for (IBodyElement element : body.getBodyElements()) {
			if (element == sdt) {
				break;
			}
			if (element.getElementType() == BodyElementType.CONTENTCONTROL) {
				sdtIndex++;
			}
		}
		// Only the document body, a header or footer, and a table cell are recognised as parents;
		// any other body gives null.
		XmlObject parent = body instanceof XWPFDocument ? ((XWPFDocument) body).getDocument().getBody()
			: body instanceof org.apache.poi.xwpf.usermodel.XWPFHeaderFooter ? ((org.apache.poi.xwpf.usermodel.XWPFHeaderFooter) body)._getHdrFtr()
			: body instanceof XWPFTableCell ? ((XWPFTableCell) body).getCTTc()
			: null;
		if (parent == null) {
			return null;
		}
		XmlObject[] blocks = parent.selectPath("declare namespace w='" + W + "' ./w:sdt");
		// If the count runs past the w:sdt elements found, for instance because sdt is not in the
		// list, null is returned.
		return sdtIndex < blocks.length ? blocks[sdtIndex] : null;
	}

	/************************************************ paragraphs *************************************************************/

	public void visitParagraph(XWPFParagraph paragraph, int index, T container) throws Exception {
		// The walker passes no list item context. Every piece of content goes to the container
		// that startVisitParagraph returns, and endVisitParagraph gets both the parent container
		// and the paragraph container.
		T paragraphContainer = startVisitParagraph(paragraph, null, container);
		visitParagraphContent(paragraph.getCTP(), paragraph, paragraphContainer);
		endVisitParagraph(paragraph, container, paragraphContainer);
	}

	/**
	 * Walks a paragraph, or an element that wraps runs, using the same paragraph and container, so
	 * the runs in links, fields, revisions and controls land in the same output paragraph. Type
	 * checks come before name checks, so the fldSimple name branch is reached only by an element
	 * that is not typed as CTSimpleField.
	 */
	private void visitParagraphContent(XmlObject parent, XWPFParagraph paragraph, T paragraphContainer) throws Exception {
		XmlCursor cursor = parent.newCursor();
		try {
			cursor.selectPath("./*");
			while (cursor.toNextSelection()) {
				XmlObject child = cursor.getObject();
				String name = child.getDomNode().getLocalName();
				if (child instanceof CTR) {
					visitRun((CTR) child, paragraph, paragraphContainer);
				} else if (child instanceof CTHyperlink) {
					// The link hooks bracket the link's own runs, which are walked recursively in
					// between.
					visitLinkStart((CTHyperlink) child, paragraph.getPartType());
					visitParagraphContent(child, paragraph, paragraphContainer);
					visitLinkEnd((CTHyperlink) child);
				} else if (child instanceof CTSimpleField) {
					// A simple field keeps its instruction in an attribute, so its entry is pushed
					// already separated. Its runs show as text of type "Field", and its null begin
					// run is never given to visitFieldStart, because startField runs only while
					// the top entry is false.
					visitSimpleFieldRun(((CTSimpleField) child).getInstr());
					fieldBeginRuns.push(null);
					fieldSeparated.push(Boolean.TRUE);
					fieldInstructions.push(new StringBuilder());
					visitParagraphContent(child, paragraph, paragraphContainer);
					fieldBeginRuns.pop();
					fieldSeparated.pop();
					fieldInstructions.pop();
					// Called after the simple field's runs, in the same way as after a complex
					// field's end mark.
					visitFieldEnd(paragraph);
				} else if ("bookmarkStart".equals(name) && child instanceof CTBookmark) {
					visitBookmark((CTBookmark) child, paragraph, paragraphContainer);
				} else if ("bookmarkEnd".equals(name)) {
					visitBookmarkEnd(child);
				} else if ("commentRangeStart".equals(name)) {
					visitCommentStart(child);
				} else if ("commentRangeEnd".equals(name)) {
					visitCommentEnd(child);
				} else if (("ins".equals(name) || "del".equals(name) || "moveFrom".equals(name) || "moveTo".equals(name)) && child instanceof CTRunTrackChange) {
					CTRunTrackChange change = (CTRunTrackChange) child;
					JSONObject tcInfo = new JSONObject();
					tcInfo.put("name", change.getAuthor());
					tcInfo.put("action", name.equals("del") || name.equals("moveFrom") ? "del" : "ins");
					tcInfo.put("time", change.isSetDate() ? getCalendarTime(change.getDate()) : 0L);
					tcActionList.add(tcInfo);
					try {
						visitParagraphContent(child, paragraph, paragraphContainer);
					} finally {
						// Removed in finally even when a hook throws, so the list only ever holds
						// the revisions around the current content.
						tcActionList.remove(tcInfo);
					}
				} else if ("sdt".equals(name) || "smartTag".equals(name) || "customXml".equals(name)) {
					// The content of a paragraph-level control is walked through its w:sdtContent;
					// when there is no such child, the element's own children are walked.
					XmlObject[] contents = child.selectPath("declare namespace w='" + W + "' ./w:sdtContent");
					visitParagraphContent(contents.length > 0 ? contents[0] : child, paragraph, paragraphContainer);
				} else if ("fldSimple".equals(name)) {
					visitParagraphContent(child, paragraph, paragraphContainer);
				}
			}
		} finally {
			cursor.dispose();
		}
	}

	/** The content of a run in order: field marks, text, tabs, breaks, symbols, drawings, notes. */
	private void visitRun(CTR r, XWPFParagraph paragraph, T paragraphContainer) throws Exception {
		// One run wrapper is made for the whole run and shared by the text, tab, break and symbol
		// hooks.
		XWPFRun run = new XWPFRun(r, paragraph);
		XmlCursor cursor = r.newCursor();
		try {
			cursor.selectPath("./*");
			while (cursor.toNextSelection()) {
				XmlObject child = cursor.getObject();
				String name = child.getDomNode().getLocalName();
				// Field marks and instruction text are handled before the separated check. For
				// runs [begin][instrText " PAGE "][separate][t "3"][end], the begin mark pushes
				// false and the instruction is gathered; the separate mark fires visitFieldStart
				// with " PAGE "; "3" goes to visitText typed "Field"; the end mark pops the field
				// and fires visitFieldEnd.
				if (child instanceof CTFldChar) {
					visitFieldChar((CTFldChar) child, r, paragraph);
				} else if ("instrText".equals(name)) {
					// Instruction text counts only while the innermost field is open and not yet
					// separated; pieces spread over several runs are joined, and any other
					// instrText is dropped.
					if (!fieldInstructions.isEmpty() && !fieldSeparated.peek()) {
						fieldInstructions.peek().append(((CTText) child).getStringValue());
					}
				} else if (("t".equals(name) || "delText".equals(name)) && child instanceof CTText) {
					// Text outside every field, or in the innermost field's result part, is
					// reported; deleted text goes through the same hook.
					if (fieldSeparated.isEmpty() || fieldSeparated.peek()) {
						visitText((CTText) child, run, false, paragraphContainer, getFieldType());
					}
				} else if (!fieldSeparated.isEmpty() && !fieldSeparated.peek()) {
					// the rest of a field's instruction part is not shown
					continue;
				} else if ("tab".equals(name)) {
					visitRunTab(run);
				} else if (child instanceof CTPTab) {
					visitTab((CTPTab) child, paragraphContainer, run);
				} else if (child instanceof CTBr) {
					visitBR((CTBr) child, paragraphContainer, paragraph);
				} else if ("cr".equals(name)) {
					// A w:cr carries no break element, so the hook gets null.
					addNewLine(null, paragraphContainer);
				} else if (child instanceof CTSymImpl) {
					visitSymbolAndAppendUnicode((CTSymImpl) child, run);
				} else if (child instanceof CTDrawing) {
					visitDrawing((CTDrawing) child, paragraphContainer);
				} else if (child instanceof CTPictureImpl || "object".equals(name)) {
					visitVml(child);
				} else if ("AlternateContent".equals(name) && MC.equals(child.getDomNode().getNamespaceURI())) {
					visitAlternateContent(child, paragraphContainer);
				} else if ("footnoteReference".equals(name) || "endnoteReference".equals(name)) {
					visitFootNote(child);
				}
			}
		} finally {
			cursor.dispose();
		}
	}

	/** "Field" and/or "TrackChange" where the text lies in a field result or a revision. */
	private String getFieldType() {
		// Both parts can combine: field result text inside an insertion gives "FieldTrackChange",
		// and plain text gives "". A simple field counts as a field too, since it also pushes onto
		// the stack.
		StringBuilder type = new StringBuilder();
		if (!fieldSeparated.isEmpty()) {
			type.append("Field");
		}
		if (!tcActionList.isEmpty()) {
			type.append("TrackChange");
		}
		return type.toString();
	}

	/**
	 * A begin mark opens a field with an empty instruction. A separate mark ends the instruction
	 * part and fires visitFieldStart; a second separate mark does nothing, because the top is
	 * already true. An end mark with no field open is ignored; otherwise it fires visitFieldStart
	 * first if no separate mark was met (a field with no result), then closes the field.
	 */
	private void visitFieldChar(CTFldChar fldChar, CTR r, XWPFParagraph paragraph) throws Exception {
		STFldCharType.Enum type = fldChar.getFldCharType();
		if (type == STFldCharType.BEGIN) {
			fieldBeginRuns.push(r);
			fieldSeparated.push(Boolean.FALSE);
			fieldInstructions.push(new StringBuilder());
		} else if (type == STFldCharType.SEPARATE) {
			if (!fieldSeparated.isEmpty() && !fieldSeparated.peek()) {
				startField();
			}
		} else if (type == STFldCharType.END) {
			if (fieldSeparated.isEmpty()) {
				return;
			}
			if (!fieldSeparated.peek()) {
				startField();
			}
			fieldBeginRuns.pop();
			fieldSeparated.pop();
			fieldInstructions.pop();
			visitFieldEnd(paragraph);
		}
	}

	/**
	 * Marks the innermost field as separated, then exposes its gathered instruction through
	 * instrText only while visitFieldStart runs; the field is reset to "" afterwards. The run
	 * passed is the one that held the begin mark.
	 */
	private void startField() throws Exception {
		fieldSeparated.pop();
		fieldSeparated.push(Boolean.TRUE);
		instrText = fieldInstructions.peek().toString();
		CTR beginRun = fieldBeginRuns.peek();
		visitFieldStart(beginRun);
		instrText = "";
	}

	/************************************************ drawings ***************************************************************/

	/** The pictures, text boxes and groups of a w:drawing. */
	public void visitDrawing(CTDrawing drawing, T parentContainer) throws Exception {
		// Every inline drawing is walked before any anchored one in the same w:drawing, and inline
		// drawings get no offsets, relative positions or wrap.
		for (CTInline inline : drawing.getInlineList()) {
			visitGraphicData(inline.getGraphic() != null ? inline.getGraphic().getGraphicData() : null, null, null, null, null, null, parentContainer, inline);
		}
		for (CTAnchor anchor : drawing.getAnchorList()) {
			Float offsetX = null;
			STRelFromH.Enum relativeFromH = null;
			Float offsetY = null;
			STRelFromV.Enum relativeFromV = null;
			STWrapText.Enum wrapText = null;
			// An offset is set only when posOffset is present; a position given by alignment
			// leaves the offset null but still passes relativeFrom.
			if (anchor.getPositionH() != null) {
				relativeFromH = anchor.getPositionH().getRelativeFrom();
				if (anchor.getPositionH().isSetPosOffset()) {
					offsetX = (float) emuToPoints(anchor.getPositionH().getPosOffset());
				}
			}
			if (anchor.getPositionV() != null) {
				relativeFromV = anchor.getPositionV().getRelativeFrom();
				if (anchor.getPositionV().isSetPosOffset()) {
					offsetY = (float) emuToPoints(anchor.getPositionV().getPosOffset());
				}
			}
			// Only square wrapping yields a wrapText value; every other wrap kind passes null.
			if (anchor.isSetWrapSquare()) {
				wrapText = anchor.getWrapSquare().getWrapText();
			}
			visitGraphicData(anchor.getGraphic() != null ? anchor.getGraphic().getGraphicData() : null, offsetX, relativeFromH, offsetY, relativeFromV, wrapText, parentContainer, anchor);
		}
	}

	/**
	 * 12700 EMU make a point, so 914400 EMU gives 72 points.
	 */
	private static double emuToPoints(int emu) {
		return emu / 12700.0;
	}

	/**
	 * Each direct child of graphicData is checked. A typed CTPicture, or an element named pic
	 * (which is re-parsed from its DOM node), goes to visitPicture with the position data. A child
	 * in the wps or wpg namespace goes to visitShapes, and anything else is skipped. The inline or
	 * anchor object is passed on unchanged.
	 */
	private void visitGraphicData(CTGraphicalObjectData graphicData, Float offsetX, STRelFromH.Enum relativeFromH, Float offsetY,
		STRelFromV.Enum relativeFromV, STWrapText.Enum wrapText, T parentContainer, Object inlineOrAnchor) throws Exception {
		if (graphicData == null) {
			return;
		}
		XmlCursor cursor = graphicData.newCursor();
		try {
			cursor.selectPath("./*");
			while (cursor.toNextSelection()) {
				XmlObject child = cursor.getObject();
				if (child instanceof CTPicture) {
					visitPicture((CTPicture) child, offsetX, relativeFromH, offsetY, relativeFromV, wrapText, parentContainer, inlineOrAnchor);
				} else {
					String ns = child.getDomNode().getNamespaceURI();
					if ("pic".equals(child.getDomNode().getLocalName())) {
						visitPicture(CTPicture.Factory.parse(child.getDomNode()), offsetX, relativeFromH, offsetY, relativeFromV, wrapText, parentContainer, inlineOrAnchor);
					} else if (WPS.equals(ns) || WPG.equals(ns)) {
						visitShapes(child);
					}
				}
			}
		} finally {
			cursor.dispose();
		}
	}

	/** mc:AlternateContent: the VML fallback is walked, with the DrawingML choice kept as fallBackObj. */
	private void visitAlternateContent(XmlObject alternate, T parentContainer) throws Exception {
		// When a Fallback exists, only the w:pict elements of the first one are walked, and
		// fallBackObj holds the first Choice so the VML hooks can consult its DrawingML. With no
		// Fallback, the first Choice's w:drawing elements are walked as ordinary drawings.
		XmlObject[] choices = alternate.selectPath("declare namespace mc='" + MC + "' ./mc:Choice");
		XmlObject[] fallbacks = alternate.selectPath("declare namespace mc='" + MC + "' ./mc:Fallback");
		XmlObject previous = fallBackObj;
		try {
			if (fallbacks.length > 0) {
				fallBackObj = choices.length > 0 ? choices[0] : null;
				XmlObject[] picts = fallbacks[0].selectPath("declare namespace w='" + W + "' ./w:pict");
				for (XmlObject pict : picts) {
					visitVml(pict);
				}
			} else if (choices.length > 0) {
				XmlObject[] drawings = choices[0].selectPath("declare namespace w='" + W + "' ./w:drawing");
				for (XmlObject drawing : drawings) {
					visitDrawing(CTDrawing.Factory.parse(drawing.getDomNode()), parentContainer);
				}
			}
		} finally {
			// The earlier value is restored even when a hook throws, so nested AlternateContent
			// unwinds back to the outer choice.
			fallBackObj = previous;
		}
	}

	/** A w:pict (or w:object): horizontal rules, pictures, shapes, text boxes and groups in VML. */
	private void visitVml(XmlObject pict) throws Exception {
		// Children outside the VML namespace are skipped, as is any VML element other than an hr
		// rect, group, shape or line.
		XmlCursor cursor = pict.newCursor();
		try {
			cursor.selectPath("./*");
			while (cursor.toNextSelection()) {
				XmlObject child = cursor.getObject();
				Node node = child.getDomNode();
				if (!VML.equals(node.getNamespaceURI())) {
					continue;
				}
				String name = node.getLocalName();
				// getNamedItem matches by qualified name, so only an attribute written exactly as
				// o:hr is found. The rule is reported only for a w:pict, and it receives the whole
				// w:pict.
				if ("rect".equals(name) && node.getAttributes() != null && node.getAttributes().getNamedItem("o:hr") != null && pict instanceof CTPictureImpl) {
					visitHR((CTPictureImpl) pict);
				} else if ("group".equals(name)) {
					visitGroupShapes(child);
				} else if ("shape".equals(name)) {
					// A shape with resolvable image data and no text box is reported as an image
					// with the extension POI suggests; a shape with a text box, or with no image
					// found, goes to visitShapes.
					CTShape shape = child instanceof CTShape ? (CTShape) child : CTShape.Factory.parse(node);
					XWPFPictureData pictureData = getShapePictureData(shape);
					if (pictureData != null && shape.getTextboxList().isEmpty()) {
						visitShapeImage(pictureData, (CTShapeImpl) shape, pictureData.suggestFileExtension());
					} else {
						visitShapes(shape);
					}
				} else if ("line".equals(name)) {
					visitShapes(child instanceof CTLine ? child : CTLine.Factory.parse(node));
				}
			}
		} finally {
			cursor.dispose();
		}
	}

	/**
	 * Only the first v:imagedata and its relation id are used; with none of either the result is
	 * null.
	 */
	private XWPFPictureData getShapePictureData(CTShape shape) {
		List<CTImageData> images = shape.getImagedataList();
		if (images.isEmpty() || images.get(0).getId2() == null) {
			return null;
		}
		return getPictureDataByID(images.get(0).getId2());
	}

	/** The picture under a relation id of the part being walked (header, footer or body). */
	protected XWPFPictureData getPictureDataByID(String id) {
		// The id is resolved in the part being walked, header first, then footer, then the body,
		// because a header's pictures are related from the header part. If that relation is not
		// picture data, the document's own picture lookup is tried.
		POIXMLDocumentPart part = currentHeader != null ? currentHeader : currentFooter != null ? currentFooter : document;
		POIXMLDocumentPart related = part.getRelationById(id);
		if (related instanceof XWPFPictureData) {
			return (XWPFPictureData) related;
		}
		return document.getPictureDataByID(id);
	}

	/** The picture data a DrawingML picture embeds. */
	protected XWPFPictureData getPictureData(CTPicture picture) {
		// A picture with no blip fill or blip makes a chained getter return null and the call
		// after it throw; the exception is logged and null returned, the same result as a blip
		// with no embed id.
		try {
			String blipId = picture.getBlipFill().getBlip().getEmbed();
			return blipId != null ? getPictureDataByID(blipId) : null;
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Picture data not found", e);
		}
		return null;
	}

	/** A VML group nested in a group is handled as a group of its own. */
	protected void processGroupShape(XmlObject groupShape) {
		// Nested groups go to the same hook as top-level ones.
		visitGroupShapes(groupShape);
	}

	/** A VML child of a group as the shape object the shape reader takes (v:shape, v:line), else null. */
	protected Object convertToShapeObj(Node node, XmlObject child) {
		try {
			// A DOM node built without namespaces has no local name, so its node name with a
			// leading "v:" removed is used. An already typed object is returned as it is, other
			// shapes and lines are parsed, and any other name, or a parse failure, gives null.
			String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName().replaceFirst("^v:", "");
			if ("shape".equals(name)) {
				return child instanceof CTShape ? child : CTShape.Factory.parse(node);
			} else if ("line".equals(name)) {
				return child instanceof CTLine ? child : CTLine.Factory.parse(node);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Group child could not be read", e);
		}
		return null;
	}

	/************************************************ tables *****************************************************************/

	public void visitTable(XWPFTable table, int index, T container) throws Exception {
		// Grid widths are read in twips and divided by 20 to give points: w="2880" gives 144. A
		// table with no grid gives an empty array.
		List<CTTblGridCol> gridCols = table.getCTTbl().getTblGrid() != null ? table.getCTTbl().getTblGrid().getGridColList() : new ArrayList<CTTblGridCol>();
		float[] colWidths = new float[gridCols.size()];
		for (int i = 0; i < colWidths.length; i++) {
			Object w = gridCols.get(i).getW();
			colWidths[i] = w == null ? 0f : Float.parseFloat(w.toString()) / 20f;
		}
		T tableContainer = startVisitTable(table, colWidths, container);
		List<XWPFTableRow> rows = table.getRows();
		for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
			XWPFTableRow row = rows.get(rowIndex);
			boolean firstRow = rowIndex == 0;
			boolean lastRow = rowIndex == rows.size() - 1;
			// A row counts as a header row when it repeats as a header; firstRow and lastRow
			// follow the row's position only.
			boolean headerRow = row.isRepeatHeader();
			startVisitTableRow(row, tableContainer, rowIndex, headerRow);
			List<XWPFTableCell> cells = row.getTableCells();
			// gridIndex is the grid column where each cell starts and grows by the cell's span (at
			// least 1), while colIndex counts cells. With spans 2 and 1, the cells start at grid
			// columns 0 and 2 but are cells 0 and 1. Vertical merges are matched by grid column;
			// the first and last flags use cell position.
			int gridIndex = 0;
			for (int colIndex = 0; colIndex < cells.size(); colIndex++) {
				XWPFTableCell cell = cells.get(colIndex);
				boolean firstCol = colIndex == 0;
				boolean lastCol = colIndex == cells.size() - 1;
				CTTcPr tcPr = cell.getCTTc().getTcPr();
				int span = tcPr != null && tcPr.getGridSpan() != null ? tcPr.getGridSpan().getVal().intValue() : 1;
				// A vMerge with no value, or with "continue", marks a continuation cell: it goes
				// to appendDummyCell and its content is not walked.
				if (tcPr != null && tcPr.isSetVMerge() && (tcPr.getVMerge().getVal() == null || tcPr.getVMerge().getVal() == STMerge.CONTINUE)) {
					appendDummyCell(cell, tableContainer, firstRow, lastRow, firstCol, lastCol);
				} else {
					List<XWPFTableCell> vMergeCells = null;
					// Only the cell that restarts a merge gets the list of merged cells; every
					// other cell gets null.
					if (tcPr != null && tcPr.isSetVMerge() && tcPr.getVMerge().getVal() == STMerge.RESTART) {
						vMergeCells = getVMergedCells(rows, rowIndex, gridIndex, cell);
					}
					T cellContainer = startVisitTableCell(cell, tableContainer, firstRow, lastRow, firstCol, lastCol, vMergeCells, rowIndex, colIndex);
					// Cell content goes through visitBodyElements, so nested tables and content
					// controls inside cells are walked recursively.
					visitBodyElements(cell.getBodyElements(), cellContainer);
					endVisitTableCell(cell, tableContainer, cellContainer);
				}
				gridIndex += Math.max(1, span);
			}
			endVisitTableRow(row, tableContainer, firstRow, lastRow, headerRow);
		}
		endVisitTable(table, container, tableContainer);
	}

	/** The cell that starts a vertical merge and the cells below it at the same grid column that continue it. */
	private List<XWPFTableCell> getVMergedCells(List<XWPFTableRow> rows, int rowIndex, int gridIndex, XWPFTableCell startCell) {
		// Starting with the restart cell, the rows below are scanned at the same grid column. The
		// scan stops at the first row with no cell starting there, or whose cell does not continue
		// the merge. A restart in row 1 with continues in rows 2 and 3 and a plain cell in row 4
		// gives three cells.
		List<XWPFTableCell> merged = new ArrayList<XWPFTableCell>();
		merged.add(startCell);
		for (int r = rowIndex + 1; r < rows.size(); r++) {
			XWPFTableCell below = getCellAtGrid(rows.get(r), gridIndex);
			if (below == null) {
				break;
			}
			CTTcPr tcPr = below.getCTTc().getTcPr();
			if (tcPr != null && tcPr.isSetVMerge() && (tcPr.getVMerge().getVal() == null || tcPr.getVMerge().getVal() == STMerge.CONTINUE)) {
				merged.add(below);
			} else {
				break;
			}
		}
		return merged;
	}

	/**
	 * Returns only a cell that starts exactly at gridIndex. With spans [2, 1] and gridIndex 1, the
	 * first cell starts at 0, then index becomes 2, which is past 1, so null is returned. A row
	 * that ends before gridIndex also gives null.
	 */
	private XWPFTableCell getCellAtGrid(XWPFTableRow row, int gridIndex) {
		int index = 0;
		for (XWPFTableCell cell : row.getTableCells()) {
			if (index == gridIndex) {
				return cell;
			}
			CTTcPr tcPr = cell.getCTTc().getTcPr();
			index += tcPr != null && tcPr.getGridSpan() != null ? tcPr.getGridSpan().getVal().intValue() : 1;
			if (index > gridIndex) {
				return null;
			}
		}
		return null;
	}

	/************************************************ hooks *******************************************************************/

	public abstract IXWPFMasterPage createMasterPage(CTSectPr sectPr);

	/**
	 * Called by start with the first section's master page, before any body element is visited.
	 */
	public abstract void setActiveMasterPage(IXWPFMasterPage masterPage);

	/**
	 * The container it returns is the parent of every top-level body element.
	 */
	protected abstract T startVisitDocument() throws Exception;

	protected abstract void endVisitDocument() throws Exception;

	/**
	 * This walker always passes a null itemContext; the container returned receives the
	 * paragraph's text, tabs, breaks and drawings.
	 */
	protected abstract T startVisitParagraph(XWPFParagraph paragraph, ListItemContext itemContext, T parentContainer) throws Exception;

	protected abstract void endVisitParagraph(XWPFParagraph paragraph, T parentContainer, T paragraphContainer) throws Exception;

	/**
	 * pageNumber is always false from this walker; fType is "", "Field", "TrackChange" or
	 * "FieldTrackChange".
	 */
	protected abstract void visitText(CTText cTxt, XWPFRun run, boolean pageNumber, T paragraphContainer, String fType) throws Exception;

	/**
	 * Receives absolute position tabs (w:ptab); a plain w:tab goes to visitRunTab.
	 */
	protected abstract void visitTab(CTPTab o, T paragraphContainer, XWPFRun currentRun) throws Exception;

	protected abstract void visitTabs(CTTabs tabs, T paragraphContainer, XWPFRun currentRun) throws Exception;

	protected abstract void visitBookmark(CTBookmark bookmark, XWPFParagraph paragraph, T paragraphContainer) throws Exception;

	protected abstract void visitBookmarkEnd(XmlObject obj) throws Exception;

	/**
	 * br is null when the line break came from a w:cr.
	 */
	protected abstract void addNewLine(CTBr br, T paragraphContainer) throws Exception;

	protected abstract void pageBreak() throws Exception;

	/**
	 * colWidths holds one width in points for each grid column.
	 */
	protected abstract T startVisitTable(XWPFTable table, float[] colWidths, T tableContainer) throws Exception;

	protected abstract void endVisitTable(XWPFTable table, T parentContainer, T tableContainer) throws Exception;

	/**
	 * vMergeCells is non-null only for the cell that starts a vertical merge; rowIndex and
	 * colIndex are positions in the row and cell lists, not grid columns.
	 */
	protected abstract T startVisitTableCell(XWPFTableCell cell, T tableContainer, boolean firstRow, boolean lastRow, boolean firstCol,
		boolean lastCol, List<XWPFTableCell> vMergeCells, int rowIndex, int colIndex) throws Exception;

	protected abstract void endVisitTableCell(XWPFTableCell cell, T tableContainer, T tableCellContainer) throws Exception;

	protected abstract void startVisitTableRow(XWPFTableRow row, T tableContainer, int rowIndex, boolean headerRow) throws Exception;

	protected abstract void endVisitTableRow(XWPFTableRow row, T tableContainer, boolean firstRow, boolean lastRow, boolean headerRow) throws Exception;

	protected abstract void visitHeader(XWPFHeader header, CTHdrFtrRef ctHdrFtrRef, CTSectPr sectPr, IXWPFMasterPage master) throws Exception;

	protected abstract void visitFooter(XWPFFooter footer, CTHdrFtrRef ctHdrFtrRef, CTSectPr sectPr, IXWPFMasterPage master) throws Exception;

	/**
	 * r is the run holding the field's begin mark, and instrText holds the gathered instruction
	 * only during this call.
	 */
	protected abstract void visitFieldStart(CTR r) throws Exception;

	/**
	 * Fired after a complex field's end mark and after a simple field's content.
	 */
	protected abstract void visitFieldEnd(XWPFParagraph xpara) throws Exception;

	protected abstract void visitFieldRuns(CTR r) throws Exception;

	protected abstract void visitBR(CTBr br, T paragraphContainer, XWPFParagraph parent) throws Exception;

	/**
	 * bodyType is the part type of the paragraph that holds the link.
	 */
	protected abstract void visitLinkStart(CTHyperlink link, BodyType bodyType) throws Exception;

	protected abstract void visitLinkEnd(CTHyperlink link) throws Exception;

	protected abstract void visitCommentStart(XmlObject o) throws Exception;

	protected abstract void visitCommentEnd(XmlObject o) throws Exception;

	protected abstract void visitFootNote(XmlObject o) throws Exception;

	protected abstract void visitRunTab(XWPFRun run) throws Exception;

	/**
	 * Offsets are in points and null when there is no posOffset, and always null for inline
	 * pictures; obj is the CTInline or CTAnchor the picture came from.
	 */
	protected abstract void visitPicture(CTPicture picture, Float offsetX, STRelFromH.Enum relativeFromH, Float offsetY, STRelFromV.Enum relativeFromV,
		STWrapText.Enum wrapText, T parentContainer, Object obj) throws Exception;

	/**
	 * Receives the simple field's instr attribute before its runs are walked.
	 */
	protected abstract void visitSimpleFieldRun(String simpleFldRun) throws Exception;

	/**
	 * Called for a cell that continues a vertical merge; the cell's own content is never walked.
	 */
	protected abstract void appendDummyCell(XWPFTableCell cell, T tableContainer, boolean firstRow, boolean lastRow, boolean firstCol, boolean lastCol);

	public abstract void appendDummyPara();

	protected abstract void visitSymbolAndAppendUnicode(CTSymImpl sym, XWPFRun run) throws Exception;

	/**
	 * extImage is the file extension POI suggests for the picture data.
	 */
	protected abstract void visitShapeImage(XWPFPictureData picture, CTShapeImpl shape, String extImage) throws Exception;

	/**
	 * Receives the whole w:pict that holds the horizontal-rule rect.
	 */
	protected abstract void visitHR(CTPictureImpl shape) throws Exception;

	/**
	 * Receives a VML shape or line, or a DrawingML child in the wps or wpg namespace.
	 */
	protected abstract void visitShapes(Object object) throws Exception;

	protected abstract void visitGroupShapes(XmlObject groupShape);

	/**
	 * Converts a revision's date; revisions with no date are given 0 without calling it.
	 */
	protected abstract long getCalendarTime(Calendar calendar);

	/**
	 * Receives the body element that directly follows a cover-page content control.
	 */
	protected abstract void appendNormalSection(IBodyElement bodyElement);
}
