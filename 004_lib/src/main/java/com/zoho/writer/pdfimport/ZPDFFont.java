package com.zoho.writer.pdfimport;

import java.io.IOException;
import java.util.TreeMap;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

/** A font embedded in a PDF page: its name, its font program and its ToUnicode map. */
public class ZPDFFont {

	private final PDFont font;
	private final String fontFormat;
	private final byte[] fontBytes;

	private ZPDFFont(PDFont font, String fontFormat, byte[] fontBytes) {
		this.font = font;
		this.fontFormat = fontFormat;
		this.fontBytes = fontBytes;
	}

	/** The embedded font of a page font, or null when the PDF does not embed its program. */
	static ZPDFFont of(PDFont font) throws IOException {
		PDFontDescriptor descriptor = font instanceof PDType0Font ? ((PDType0Font) font).getDescendantFont().getFontDescriptor() : font.getFontDescriptor();
		if(descriptor == null) {
			return null;
		}
		PDStream program = descriptor.getFontFile2();
		String format = "ttf";
		if(program == null && descriptor.getFontFile3() != null) {
			program = descriptor.getFontFile3();
			format = COSName.OPEN_TYPE.equals(program.getCOSObject().getCOSName(COSName.SUBTYPE)) ? "otf" : "cff";
		}
		if(program == null && descriptor.getFontFile() != null) {
			program = descriptor.getFontFile();
			format = "pfb";
		}
		if(program == null) {
			return null;
		}
		return new ZPDFFont(font, format, program.toByteArray());
	}

	public String getFontName() {
		return font.getName();
	}

	public String getFontFormat() {
		return fontFormat;
	}

	public byte[] getFontBytes() {
		return fontBytes;
	}

	public boolean hasUnicodeCMap() {
		return font.getCOSObject().containsKey(COSName.TO_UNICODE);
	}

	/** Character code to the text the PDF's ToUnicode map gives it. */
	public TreeMap<Integer, String> getUnicodeMap() {
		TreeMap<Integer, String> unicodeMap = new TreeMap<>();
		int lastCode = font instanceof PDType0Font ? 0xFFFF : 0xFF;
		for(int code = 0; code <= lastCode; code++) {
			String unicode = font.toUnicode(code);
			if(unicode != null && !unicode.isEmpty()) {
				unicodeMap.put(code, unicode);
			}
		}
		return unicodeMap;
	}
}
