/*
 * Fills the DrawingML font scheme of a Word theme, and can embed TrueType font files into a
 * document package, using Apache POI. The scheme passed to the constructor is the only target the
 * public methods write to. setOtherMajorFonts and setOtherMinorFonts each fill a font collection
 * with per-script typefaces and remember it in fc. setWebFont then writes a resolved font family
 * into the latin slot of that remembered collection, so it must run after one of them and affects
 * only whichever ran last. addFontTableXmlPart adds a font entry to the document's font table and,
 * when the name matches a known style suffix, stores the file as a package part linked by a
 * relationship.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.filler.RunPropertyFiller;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeFontProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.util.FileUtil;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontCollection;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSupplementalFont;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFont;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFontRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFontsList;

/**
 * Implements the theme font interface by editing the CTFontScheme given at construction; the
 * visitor is used only by setWebFont, to reach the document and resolve the font family.
 */
public class POIDocumentThemeFontProperties  implements IDocumentThemeFontProperties {
	private static final Logger LOGGER = Logger.getLogger(POIDocumentThemeFontProperties.class.getName());
	/**
	 * Shared target of every public method; it is never null-checked, so a null scheme fails on
	 * first use.
	 */
	CTFontScheme fontScheme = null;
	DocumentVisitor  visitor = null;
	/**
	 * Collection last filled by setOtherMajorFonts or setOtherMinorFonts; null until one of them
	 * has run, and setWebFont skips its write while it is null.
	 */
	CTFontCollection fc = null;
	
	public POIDocumentThemeFontProperties(CTFontScheme fScheme,DocumentVisitor docVisitor) {
		this.fontScheme = fScheme;
		this.visitor = docVisitor;
	}
	
	@Override
	public void createMajorFont(String name) {
		// addNewMajorFont creates a new majorFont element on every call instead of reusing one
		// already in the scheme.
		CTTextFont majorLatin = fontScheme.addNewMajorFont().addNewLatin();
		majorLatin.setTypeface(name);
	}

	@Override
	public void createMinorFont(String name) {
		CTTextFont minorLatin = fontScheme.addNewMinorFont().addNewLatin();
		minorLatin.setTypeface(name);
	}

	@Override
	public void setFontSchemeName(String name) {
		this.fontScheme.setName(name);
	}
	
	@Override
	public void setOtherMajorFonts(){
		try{
			// fc is assigned before any entry is added, so if a later step throws, the exception
			// is only logged at INFO and fc still points to the partly filled major collection.
			fc=PoiCTNodesFactory.getMajorFont(this.fontScheme);
			(fc.addNewEa()).setTypeface("");
			(fc.addNewCs()).setTypeface("");
			// Each addNewFont appends one supplemental entry that pairs a four-letter script code
			// with a typeface, and sf is reused for each new entry; entries are written in this
			// order.
			CTSupplementalFont sf=fc.addNewFont();
			sf.setScript("Jpan");
			sf.setTypeface("ＭＳ ゴシック");  
			
			sf=fc.addNewFont();
			sf.setScript("Hang");
			sf.setTypeface("맑은 고딕");
			
			sf=fc.addNewFont();
			sf.setScript("Hans");
			sf.setTypeface("宋体");
			
			sf=fc.addNewFont();
			sf.setScript("Hant");
			sf.setTypeface("新細明體");
			
			sf=fc.addNewFont();
			sf.setScript("Arab");
			sf.setTypeface("Times New Roman");
			
			sf=fc.addNewFont();
			sf.setScript("Hebr");
			sf.setTypeface("Times New Roman");
			
			sf=fc.addNewFont();
			sf.setScript("Thai");
			sf.setTypeface("Angsana New");
			
			sf=fc.addNewFont();
			sf.setScript("Ethi");
			sf.setTypeface("Nyala");
			
			sf=fc.addNewFont();
			sf.setScript("Beng");
			sf.setTypeface("Vrinda");
			
			sf=fc.addNewFont();
			sf.setScript("Gujr");
			sf.setTypeface("Shruti");
			
			sf=fc.addNewFont();
			sf.setScript("Khmr");
			sf.setTypeface("MoolBoran");
			
			sf=fc.addNewFont();
			sf.setScript("Knda");
			sf.setTypeface("Tunga");
			
			sf=fc.addNewFont();
			sf.setScript("Guru");
			sf.setTypeface("Raavi");
			
			sf=fc.addNewFont();
			sf.setScript("Cans");
			sf.setTypeface("Euphemia");
			
			sf=fc.addNewFont();
			sf.setScript("Cher");
			sf.setTypeface("Plantagenet Cherokee");
			
			sf=fc.addNewFont();
			sf.setScript("Yiii");
			sf.setTypeface("Microsoft Yi Baiti");
			
			sf=fc.addNewFont();
			sf.setScript("Tibt");
			sf.setTypeface("Microsoft Himalaya");
			
			sf=fc.addNewFont();
			sf.setScript("Thaa");
			sf.setTypeface("MV Boli");
			
			sf=fc.addNewFont();
			sf.setScript("Deva");
			sf.setTypeface("Mangal");
			
			sf=fc.addNewFont();
			sf.setScript("Telu");
			sf.setTypeface("Gautami");
			
			sf=fc.addNewFont();
			sf.setScript("Taml");
			sf.setTypeface("Latha");
			
			sf=fc.addNewFont();
			sf.setScript("Syrc");
			sf.setTypeface("Estrangelo Edessa");
			
			sf=fc.addNewFont();
			sf.setScript("Orya");
			sf.setTypeface("Kalinga");
			
			sf=fc.addNewFont();
			sf.setScript("Mlym");
			sf.setTypeface("Kartika");
			
			sf=fc.addNewFont();
			sf.setScript("Laoo");
			sf.setTypeface("DokChampa");
			
			sf=fc.addNewFont();
			sf.setScript("Sinh");
			sf.setTypeface("Iskoola Pota");
			
			sf=fc.addNewFont();
			sf.setScript("Mong");
			sf.setTypeface("Mongolian Baiti");
			
			// Like Arab and Hebr, Viet reuses the same typeface here, while the minor list gives
			// all three a different one.
			sf=fc.addNewFont();
			sf.setScript("Viet");
			sf.setTypeface("Times New Roman");
			
			sf=fc.addNewFont();
			sf.setScript("Uigh");
			sf.setTypeface("Microsoft Uighur");
			
			sf=fc.addNewFont();
			sf.setScript("Geor");
			sf.setTypeface("Sylfaen");
		}catch(Exception e){
			LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION::: Exception in setOtherMajorFonts of POIDocumentThemeFontProperties "+e);
		}
	}
	
	@Override
	public void setOtherMinorFonts(){
		try{
			// Same steps as the major list, but on the minor collection; after this runs, fc
			// points here and setWebFont writes into the minor latin slot.
			fc=PoiCTNodesFactory.getMinorFont(this.fontScheme);
			(fc.addNewEa()).setTypeface("");
			(fc.addNewCs()).setTypeface("");
			CTSupplementalFont sf=fc.addNewFont();
			sf.setScript("Jpan");
			sf.setTypeface("ＭＳ 明朝");  
			
			sf=fc.addNewFont();
			sf.setScript("Hang");
			sf.setTypeface("맑은 고딕");
			
			sf=fc.addNewFont();
			sf.setScript("Hans");
			sf.setTypeface("宋体");
			
			sf=fc.addNewFont();
			sf.setScript("Hant");
			sf.setTypeface("新細明體");
			
			sf=fc.addNewFont();
			sf.setScript("Arab");
			sf.setTypeface("Arial");
			
			sf=fc.addNewFont();
			sf.setScript("Hebr");
			sf.setTypeface("Arial");
			
			sf=fc.addNewFont();
			sf.setScript("Thai");
			// Some scripts differ from the major list (Jpan, Arab, Hebr, Thai, Khmr, Viet), so the
			// two lists cannot be merged without changing output.
			sf.setTypeface("Cordia New");
			
			sf=fc.addNewFont();
			sf.setScript("Ethi");
			sf.setTypeface("Nyala");
			
			sf=fc.addNewFont();
			sf.setScript("Beng");
			sf.setTypeface("Vrinda");
			
			sf=fc.addNewFont();
			sf.setScript("Gujr");
			sf.setTypeface("Shruti");
			
			sf=fc.addNewFont();
			sf.setScript("Khmr");
			sf.setTypeface("DaunPenh");
			
			sf=fc.addNewFont();
			sf.setScript("Knda");
			sf.setTypeface("Tunga");
			
			sf=fc.addNewFont();
			sf.setScript("Guru");
			sf.setTypeface("Raavi"); 
			
			sf=fc.addNewFont();
			sf.setScript("Cans");
			sf.setTypeface("Euphemia");
			
			sf=fc.addNewFont();
			sf.setScript("Cher");
			sf.setTypeface("Plantagenet Cherokee");
			
			sf=fc.addNewFont();
			sf.setScript("Yiii");
			sf.setTypeface("Microsoft Yi Baiti");
			
			sf=fc.addNewFont();
			sf.setScript("Tibt");
			sf.setTypeface("Microsoft Himalaya");
			
			sf=fc.addNewFont();
			sf.setScript("Thaa");
			sf.setTypeface("MV Boli");
			
			sf=fc.addNewFont();
			sf.setScript("Deva");
			sf.setTypeface("Mangal");
			
			sf=fc.addNewFont();
			sf.setScript("Telu");
			sf.setTypeface("Gautami");
			
			sf=fc.addNewFont();
			sf.setScript("Taml");
			sf.setTypeface("Latha");
			
			sf=fc.addNewFont();
			sf.setScript("Syrc");
			sf.setTypeface("Estrangelo Edessa");
			
			sf=fc.addNewFont();
			sf.setScript("Orya");
			sf.setTypeface("Kalinga");
			
			sf=fc.addNewFont();
			sf.setScript("Mlym");
			sf.setTypeface("Kartika");
			
			sf=fc.addNewFont();
			sf.setScript("Laoo");
			sf.setTypeface("DokChampa");
			
			sf=fc.addNewFont();
			sf.setScript("Sinh");
			sf.setTypeface("Iskoola Pota");
			
			sf=fc.addNewFont();
			sf.setScript("Mong");
			sf.setTypeface("Mongolian Baiti");
			
			sf=fc.addNewFont();
			sf.setScript("Viet");
			sf.setTypeface("Arial");
			
			sf=fc.addNewFont();
			sf.setScript("Uigh");
			sf.setTypeface("Microsoft Uighur");
			
			// Last entry; a failure anywhere above stops the list at that point and is only
			// logged.
			sf=fc.addNewFont();
			sf.setScript("Geor");
			sf.setTypeface("Sylfaen");
		}catch(Exception e){
			LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION::: Exception in setOtherMinorFonts of POIDocumentThemeFontProperties "+e);
		}
	}
	
	@Override
	public void setWebFont(String curFF,int fontWeight) throws Exception {
		
		// The cast sits outside the try, so a calling visitor whose document is not an
		// XWPFDocument makes this method throw.
		XWPFDocument document = (XWPFDocument)this.visitor.getCallingVisitor().getDocument();
		String fontFamily = "";
		String MSFont = "";
		try{
			// If resolving the family throws, fontFamily keeps its initial value and is still
			// written to the latin slot below.
			fontFamily = RunPropertyFiller.processFontfamily(false,false,fontWeight, curFF,this.visitor);
		}catch(Exception e){
			LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION:::Exception in setWebFont",e);
		}
		// Applies the font to the latin node of the last created font collection
		if(fc!=null){
			// Example: setOtherMajorFonts followed by setOtherMinorFonts leaves fc on the minor
			// collection, so only the minor latin typeface changes.
			CTTextFont latin =PoiCTNodesFactory .getFontLatin(fc);
			latin.setTypeface(fontFamily);
		}
	}
	
	/**
	 * Adds one style variant of a web font to the font table; fontRelName names the variant and
	 * webFntObj gives the base name it is matched against.
	 */
	private void addFontTableXmlPart(XWPFDocument doc,WebFont webFntObj,String fontPath, String fontRelName){
		try{
			XWPFFontTable fontTable = XWPFFontTable.create(doc);
			CTFontsList fontList = fontTable.getFontList();
			String fontName = webFntObj.getFontName().toLowerCase();
			
			// The duplicate check compares the raw fontRelName, before spaces are stripped and
			// case is lowered, with an exact equals.
			if(isFontAlreadyInstalled(fontList,fontRelName)){
				return;
			}
			CTFont font = fontList.addNewFont();
			font.setName(fontRelName);
			font.getName();
			CTFontRel fontRel = null;
			// Example: font name "Lato" and fontRelName "Lato Bold" give "lato" and "latobold",
			// which matches the bold check and selects an embedBold element.
			fontRelName = fontRelName.replaceAll(" ", "").toLowerCase();
			
			// The checks are independent ifs; when none matches, fontRel stays null, no file is
			// stored, but the font entry added above remains in the list.
			if(fontRelName.equals(fontName) ||  fontRelName.equals(fontName + "regular")){
				fontRel = font.addNewEmbedRegular();
			}
			if(fontRelName.equals(fontName + "bold")){
				fontRel = font.addNewEmbedBold();
			}
			if(fontRelName.equals(fontName + "bolditalic")){
				fontRel = font.addNewEmbedBoldItalic();
			}
			if(fontRelName.equals(fontName + "italic")){
				fontRel = font.addNewEmbedItalic();
			}
			
			if(fontRel != null){
				// The part name is built from the normalized name, such as
				// /word/fonts/latobold.ttf; if creating the part fails, the outer catch logs the
				// exception.
				PackagePartName ppName = PackagingURIHelper.createPartName("/word/fonts/"+ fontRelName + ".ttf"  );
				PackagePart part = doc.getPackage().createPart(ppName, "application/x-font-ttf");  
				OutputStream outputStream = part.getOutputStream();
				// The finally block closes the part stream even when reading the file throws.
				try{
				
				
				byte[] fontBytes  = FileUtil.readFile(new File(fontPath));
				if(fontBytes != null)
				{
					outputStream.write(fontBytes);
					
				
					// One random id is used both for the embed element and for the relationship
					// from the font table part, which is what links the entry to the stored file.
					String rId = UUID.randomUUID().toString();
					fontRel.setId("rId" + rId);
					fontRel.setFontKey("{00000000-0000-0000-0000-000000000000}");
					// The whole file is written, and the entry is marked as not subsetted.
					fontRel.setSubsetted("0");
					fontTable.getPackagePart().addRelationship(ppName, TargetMode.INTERNAL, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", "rId" + rId);
					
				}
				else
				{
					// When the file cannot be read, the part stays empty and no relationship or id
					// is set on the embed element.
					LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION::: Web Font not found in the mentioned directory ::: "+fontPath);
				}
				}finally{
					outputStream.close();
				}
				
			}
			// Writes the list, with the new entry, back into the font table.
			fontTable.setFontList(fontList);
		}
		catch (Exception e) {
			LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION:::Exception in addFontTableXmlPart",e);
		}
	}
	
	/**
	 * Linear scan with a case-sensitive exact match on the name; an exception during the scan is
	 * logged and the font is reported as not installed.
	 */
	private boolean isFontAlreadyInstalled(CTFontsList ctFont, String fontName){
		try{
			List<CTFont> fontList = ctFont.getFontList();
			for(int i=0; i < fontList.size();i++){
				CTFont font = fontList.get(i);
				if(font != null && font.getName().equals(fontName)){
					return true;
				}
			}
		}catch (Exception e) {
			LOGGER.log(java.util.logging.Level.INFO,"CONVERSION_EXCEPTION:::Exception in isWebFontAlredayInstall",e);
		}
		return false;
	}
}
