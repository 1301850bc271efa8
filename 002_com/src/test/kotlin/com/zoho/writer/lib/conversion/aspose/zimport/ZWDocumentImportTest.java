package com.zoho.writer.lib.conversion.aspose.zimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.util.ConversionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** The Aspose import: what ZWConversion runs (convertViaAspose) when the POI import of a docx fails. */
class ZWDocumentImportTest {

	/** A docx with a heading, two paragraphs, a table and a header. */
	static byte[] docx() throws Exception {
		try (XWPFDocument d = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			XWPFParagraph heading = d.createParagraph();
			heading.setStyle("Heading1");
			heading.createRun().setText("Quarterly report");
			d.createParagraph().createRun().setText("Sales grew in every region.");
			XWPFTable table = d.createTable(1, 2);
			table.getRow(0).getCell(0).setText("North");
			table.getRow(0).getCell(1).setText("12%");
			d.createParagraph().createRun().setText("Closing remarks.");
			d.createHeaderFooterPolicy().createHeader(XWPFHeaderFooterPolicy.DEFAULT).createParagraph().createRun().setText("Company confidential");
			d.write(out);
			return out.toByteArray();
		}
	}

	private static JSONObject documentJson(byte[] zdoc) throws Exception {
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zdoc))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				if (e.getName().equals("document.json")) {
					return new JSONObject(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
				}
			}
		}
		throw new AssertionError("no document.json in the zdoc");
	}

	@Test
	void importsTheDocxText() throws Exception {
		ZDocBean bean = new ZDocBean(docx(), new ConversionOptionsBean("zdoc", "UTC"), "aspose-import", null);
		JSONObject document = documentJson(new ZWDocument(bean, new ConversionLogger()).getDocumentContent());
		String content = document.getString("content");
		// each paragraph ends with its own mark
		assertTrue(content.contains("Quarterly report\nSales grew in every region.\n"), content);
		assertTrue(content.contains("North\n12%\n"), content);
		assertTrue(content.contains("Closing remarks.\n"), content);
		assertTrue(content.contains("\u0003Company confidential\n"), content);
		assertEquals(content.length(), document.getJSONArray("styles").length());
	}

	@Test
	void aWrongPasswordIsReportedAsSuch() throws Exception {
		POIFSFileSystem fs = new POIFSFileSystem();
		Encryptor encryptor = new EncryptionInfo(EncryptionMode.agile).getEncryptor();
		encryptor.confirmPassword("secret");
		try (OutputStream os = encryptor.getDataStream(fs)) {
			os.write(docx());
		}
		ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
		fs.writeFilesystem(encrypted);
		ConversionOptionsBean options = new ConversionOptionsBean("zdoc", "UTC");
		options.setImportPassword("wrong");
		ZDocBean bean = new ZDocBean(encrypted.toByteArray(), options, "aspose-password", null);
		ConversionException e = assertThrows(ConversionException.class, () -> new ZWDocument(bean, new ConversionLogger()).getDocumentContent());
		assertEquals(ConversionException.INCORRECT_PASSWORD, e.getErrorcode());
	}
}
