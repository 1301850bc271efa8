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

import java.util.Date;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.Node;
import com.aspose.words.Shape;

/**
 * Implements VisitorInterface, so the document walk reaches it through the visitor's
 * getCallingVisitor() callbacks, as Field does.
 */
public class AsposeExport implements VisitorInterface{
	private static Logger LOGGER;
	String downloadFormat;
	Document asposeDoc;
	DocumentBuilder builder;
	JSONObject documentThemeObj;
	JSONObject listFormat;
	ZDocBean zdocBean;
	DocumentVisitor visitor;
	private ZDocBean getZdocBean()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public AsposeExport(ZDocBean zdocBean){
		throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved\n\tParagraph cannot be resolved to a type\n\tShape cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tCell cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tHeaderFooter cannot be resolved to a type\n\tHeaderFooter cannot be resolved to a type\n\tCommentRangeStart cannot be resolved to a type\n\tCommentRangeEnd cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tComment cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tTable cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tRow cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tRow cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tHeaderFooterType cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n");
	}

	public byte[] start(String downloadFormat)
	{
		throw new Error("Unresolved compilation problems: \n\tDocument cannot be resolved to a type\n\tSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved to a type\n\tDocSaveOptions cannot be resolved\n");
	}
	
	@Override
	public Object visitTOC(JSONObject rngJson, Object currentField, Object para)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	}
	
	
	@Override
	public void visitTOCEnd(JSONObject obj, Object currentField)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public Shape createImage_2(Object para, byte[] imageData, String imageUrl){
		throw new Error("Unresolved compilation problem: \n\tShape cannot be resolved to a type\n");
	}

	public Object visitTableStart(Object parent)
	{
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	@Override
	public JSONObject visitTableEnd(Object table)
	{
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}

	@Override
	public Object visitCell(Object row)
	{
		throw new Error("Unresolved compilation problem: \n\tCell cannot be resolved to a type\n");
	}

	@Override
	public void visitParaEnd(Object curPara, JSONObject parObj)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	}
	
	@Override
	public Object visitDocumentBody(JSONObject curObj)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	@Override
	public Object addRun(String text, Object para)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	}

	@Override
	public Object visitHeader(JSONObject docObj, int type, Object document)
	{
		throw new Error("Unresolved compilation problem: \n\tHeaderFooter cannot be resolved to a type\n");
	}

	@Override
	public Object visitFooter(JSONObject docObj, int type, Object document)
	{
		throw new Error("Unresolved compilation problem: \n\tHeaderFooter cannot be resolved to a type\n");
	}

	/**
	 * When this is the calling visitor, Field.visitCommentStart calls this with the sequence
	 * number it just assigned, then calls visitComments with the same number.
	 */
	@Override
	public void visitCommentStart(int commentSeqId, Object previousField)
	{
		throw new Error("Unresolved compilation problem: \n\tCommentRangeStart cannot be resolved to a type\n");
	}

	/**
	 * Receives a comment sequence number, so it has to match the number the comment was started
	 * with.
	 */
	@Override
	public void visitCommentEnd(int commentSeqId, Object prevField)
	{
		throw new Error("Unresolved compilation problem: \n\tCommentRangeEnd cannot be resolved to a type\n");
	}

	/**
	 * Called right after visitCommentStart for each live comment and each live reply, with that
	 * item's JSON and the same sequence number.
	 */
	@Override
	public void visitComments(JSONObject comment, int commentSeqId, Object prevField)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	void appendChildAfter(Node node, Node node1, DocumentBuilder documentbuilder)
	{
		throw new Error("Unresolved compilation problem: \n\tNode cannot be resolved to a type\n");
	}
	

	private void setCommentDetails(JSONObject curObj, Object obj)
	{
		throw new Error("Unresolved compilation problem: \n\tComment cannot be resolved to a type\n");
	}
	
	@Override
	public Object visitFootNote(int id, Object parFootnote)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public Object visitEndNote(int id, Object para)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public Object getFirstParaInSection(Object currentSection)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	}

	public void visitShapeEnd(Object shape, Object parent)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	}

	private String getUserName(String userId)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public InlineParaProperties getParaProps(Object curParaObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public JSONObject getTheme()
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public IShapeProperties getShapeProps(Object curShapeObj)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	@Override
	public IDocumentProperties getDocumentProps()
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}

	@Override
	public IRowProperties getRowProps(Object curRowObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public ICellProperties getCellProps(Object curCellObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public ITableProperties getTableProps(Object curTableObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public IImageProperties getImageProps(Object curimageObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public IDropcapProperties getDropcapProps(Object curdropObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public IAutoFields getAutoFields(Object currentField)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	/**
	 * Field uses this on the object returned by a hyperlink visit to apply the link's "nextRunFmt"
	 * run format.
	 */
	@Override
	public IRunProperties getRunProps(Object runElemnt)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	}

	@Override
	public IHorizontalRule getHrProps(Object curPara)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	@Override
	public IFields getField(Object currentPara)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	@Override
	public IFieldEnds getFieldEnd()
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	/**
	 * The interface's table entry point, which takes the current paragraph and the table JSON; the
	 * one-argument overload above is separate.
	 */
	@Override
	public Object visitTableStart(Object currentPara, JSONObject curTableObj)
	{
		throw new Error("Unresolved compilation problem: \n\tTable cannot be resolved to a type\n");
	}
	
	 @Override
	 public Object getDocument()
	 {
	   throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	     
	 }
	
	 @Override
	 public void setTabStop(Object run)
	 {
	   throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	 }
	 
	 @Override
	 public Object getDocumentSettings()
	 {
	   throw new Error("Unresolved compilation problem: \n");
	 }
	 
	 @Override
	 public void stopTC()
	 {
	   throw new Error("Unresolved compilation problem: \n");
	 }
	 @Override
	 public Object createGroupShape(Object para)
	 {
		 throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	 }
	 @Override
	 public java.lang.Object createShape(String arg0, Object arg1)
	 {
	   throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	 }
	 
	 @Override
	 public IGroupShapeProperties getGroupShapeProps(Object arg0)
	 {
	   throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	   
	 }
	 
	
	@Override
	public Object addTcInsRun(String text, Object para ,String userId ,Date date)
	{ 
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcDelRun(String text, Object parent ,String username ,Date date)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcInsDelRun(String text, Object parent ,String insUsername ,Date insDate,String delUsername,Date delDate)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	}
	
	@Override
	public Object addPara(Object section)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcInsPara(Object parent , String userId ,Date date)
	{
		
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcDelPara(Object parent, String userId ,Date date)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
		
	}
	
	@Override
	public Object addTcInsDelPara(Object parent , String insUserId ,Date insDate,String delUserId,Date delDate)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");		
		
	}

	
	@Override
	public Object groupShapePostProcessing(Object grpShape, Object parent)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public Object shapePostProcessing(Object shape, Object parent)
	{
		throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");		
	}
	
	@Override
	public Object addRow(Object parent)
	{
		throw new Error("Unresolved compilation problem: \n\tRow cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcInsRow(Object parent ,String userid ,Date date)
	{
		
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n"); 
	}
	
	@Override
	public Object addTcDelRow(Object parent ,String userid ,Date date)
	{
		throw new Error("Unresolved compilation problem: \n\tRow cannot be resolved to a type\n");
	}
	
	@Override
	public Object addTcInsDelRow(Object parent , String insUserId ,Date insDate,String delUserId,Date delDate)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");		
	}
	
	
	@Override
	public Object createTextWatermark(Object object)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	@Override
	public Object createPictureWatermark(Object object, byte[] watermarkImageData)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}
	
	
	@Override
	public ITextWatermarkProperties getTextWatermarkProps(Object watermark)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	@Override
	public IPictureWatermarkProperties getPictureWatermarkProps(Object watermark)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	  
	
	@Override
	public void includeWebFonts(byte[] fontFileContent, String fileType, String fontStyle) throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public IFormFields getFormFields(Object curPara)
	{
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
	}

	@Override
	public boolean isTableThemesToBeMerged()
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public Object getDefaultHeader()
	{
		throw new Error("Unresolved compilation problem: \n\tHeaderFooterType cannot be resolved to a variable\n");
	}

	@Override
	public void insertLineBreak(Object currentParaObj)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
		
	}

	@Override
	public Object getEvenPageHeader()
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public Object getFirstPageHeader()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public IShapeProperties getTextBoxProps(Object dataElement)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}
	
	@Override
	public void textBoxPostProcessing(Object dataElement, Object parent)
	{
		throw new Error("Unresolved compilation problem: \n\tRun cannot be resolved to a type\n");
	}
	 
	
	@Override
	public void setCustomConversionProperty()
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}
	
	@Override
	public boolean isTocContentToBeSkipped()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public ISectionProperties getSectionProps(Object curSectionObj)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public Object visitSection(Object sectionJson)
	{
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
	}
}
