package com.zoho.writer.lib.conversion.export.poi;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRelation;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFontsList;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.FontsDocument;

/**
 * The font table part (word/fontTable.xml) of a document being exported, for embedding fonts. POI
 * reads this part but gives no model of it, so its XML is kept here, one table a document, and
 * written back into the part by writeAll before the document is saved.
 */
public class XWPFFontTable {

	private static final Map<XWPFDocument, XWPFFontTable> TABLES = new WeakHashMap<XWPFDocument, XWPFFontTable>();

	private final PackagePart packagePart;
	private final FontsDocument fontsDocument;

	private XWPFFontTable(PackagePart packagePart, FontsDocument fontsDocument) {
		this.packagePart = packagePart;
		this.fontsDocument = fontsDocument;
	}

	/** The document's font table, read from its part, or a new part when it has none. */
	public static synchronized XWPFFontTable create(XWPFDocument doc) throws Exception {
		XWPFFontTable table = TABLES.get(doc);
		if (table != null) {
			return table;
		}
		PackagePart part = null;
		for (POIXMLDocumentPart.RelationPart relationPart : doc.getRelationParts()) {
			if (XWPFRelation.FONT_TABLE.getRelation().equals(relationPart.getRelationship().getRelationshipType())) {
				part = relationPart.getDocumentPart().getPackagePart();
				break;
			}
		}
		FontsDocument fonts;
		if (part != null) {
			try (InputStream in = part.getInputStream()) {
				fonts = FontsDocument.Factory.parse(in);
			}
		} else {
			PackagePartName name = PackagingURIHelper.createPartName("/word/fontTable.xml");
			part = doc.getPackage().createPart(name, XWPFRelation.FONT_TABLE.getContentType());
			doc.getPackagePart().addRelationship(name, TargetMode.INTERNAL, XWPFRelation.FONT_TABLE.getRelation());
			fonts = FontsDocument.Factory.newInstance();
			fonts.addNewFonts();
		}
		table = new XWPFFontTable(part, fonts);
		TABLES.put(doc, table);
		return table;
	}

	/** Writes the font table of a document, if one was created, into its part. */
	public static synchronized void writeAll(XWPFDocument doc) throws Exception {
		XWPFFontTable table = TABLES.remove(doc);
		if (table != null) {
			try (OutputStream out = table.packagePart.getOutputStream()) {
				table.fontsDocument.save(out);
			}
		}
	}

	public CTFontsList getFontList() {
		return fontsDocument.getFonts();
	}

	public void setFontList(CTFontsList fontList) {
		fontsDocument.setFonts(fontList);
	}

	public PackagePart getPackagePart() {
		return packagePart;
	}
}
