/*
 * Converts an uploaded document to another word-processing format using the Aspose.Words library,
 * after replacing marker placeholders that the source carries inside hyperlink fields. export
 * loads the bytes, runs a TextHighlighter visitor, and calls processHyperlinkWithPattern, which
 * looks at each hyperlink field whose code starts with a "ZW_" or "ZW-" marker and sends it to a
 * handler. Each handler parses the marker's arguments with MessageFormat, edits the document at
 * the field's position, and then deletes the placeholder field. The handlers share instance state:
 * account and document ids, page layout values, the shape map and the optional template document.
 * export then saves in a format chosen by substring matching and, on any exception, returns a text
 * report as bytes instead of throwing.
 */
package com.zoho.writer.lib.conversion;

import com.aspose.words.Comment;
import com.aspose.words.CommentRangeStart;
import com.aspose.words.ControlChar;
import com.aspose.words.ConvertUtil;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.FieldStart;
import com.aspose.words.FieldType;
import com.aspose.words.FontSettings;
import com.aspose.words.FootnoteOptions;
import com.aspose.words.HeaderFooter;
import com.aspose.words.License;
import com.aspose.words.LoadOptions;
import com.aspose.words.Node;
import com.aspose.words.NodeCollection;
import com.aspose.words.NodeList;
import com.aspose.words.NodeType;
import com.aspose.words.PageSetup;
import com.aspose.words.Paragraph;
import com.aspose.words.Run;
import com.aspose.words.SaveFormat;
import com.aspose.words.Section;
import com.aspose.words.Shape;
import com.aspose.words.ShapeBase;
import com.aspose.words.TabStop;
import com.aspose.words.TextColumnCollection;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.util.GeneralUtils;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.DocumentUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

public class AsposeConversion {
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards. The static
	 * block calls this during class loading, so the instance already exists before any outside
	 * caller asks for it.
	 */
	public static AsposeConversion getInstance(){
		if(conversion ==null )
		{
			conversion = new AsposeConversion();
		}
		return conversion;
	}
	
	protected Properties getLangProp(){
		return langProp;
	}
			
	/**
	 * Maps language keys to locale ids for DATE fields. It is filled only on the instance created
	 * by getInstance, because getUserLanguageDetails loads it through getInstance().
	 */
	private Properties langProp = new Properties();
	
	/**
	 * Assigned during class initialization. This initializer runs before the static block because
	 * it appears earlier in the class text.
	 */
	public static AsposeConversion conversion =null;	
	private static final Logger LOGGER = Logger.getLogger(AsposeConversion.class.getName());	
	long startTime = 0;
	/**
	 * Each resource has two paths. The server-home path is used when that file exists; otherwise
	 * the relative fallback is used.
	 */
	public static String asposeLicPath_asposeServer = "ZConvert/license/Aspose.Total.Java.lic";
	public static String asposeLicPath_writer = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator+ "licenses" + File.separator + "Aspose.Total.Java.lic";
	public static String asposePropPath_asposeServer = "ZConvert/conf/LanguageCodeMap.properties";
	public static String asposePropPath_writer = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator+ "conf" + File.separator + "LanguageCodeMap.properties";
	String documentId = null;
	String accId = null;
	String clientTime =null;
	private static License licenseAsp = null;
	/**
	 * Template document. When tempDocPresent is true, export clears it and appends the processed
	 * document into it, so the saved output keeps the template's settings.
	 */
	Document tmpDoc = null;
	double mpageHeight = 11;
	double mpageWidth = 8.5;
	boolean tempDocPresent = false;
	String mpageOrientation="portrait";
	int mcolumnCount = 1;
	double mcolumnGap = 0.5;
	int commentId = 0;
	String mpageSize = "Letter";
	/**
	 * Maps shape names to ShapeBase nodes taken from the template. processShapes imports the
	 * matching node into the document, so setTempShapeDoc must run on an earlier field than any
	 * ZW_SHAPE marker that uses it.
	 */
	HashMap documentShapes = new HashMap();
	private static String excep = "AsposeConversion Excep";
	/**
	 * MessageFormat pattern that splits a field code of the form "X" \l "Y" into two arguments.
	 * For example "ZW-PNO" \l "x" parses to {"ZW-PNO", "x"}. Double quotes are plain literals in
	 * MessageFormat; only single quotes are special.
	 */
	private static String mgFmt = "\"{0}\" \\l \"{1}\"";
	/**
	 * This field is static, so sequenceChangeFormat's overwrite is shared by every instance. It
	 * holds the display text of the most recent SEQ field.
	 */
	private static String seqFmt = "(SEQ)";
	String migResult = "";
	
	static{
		// This runs after all the static fields above have been initialized, so LOGGER and the
		// property paths are already set when it executes.
		getUserLanguageDetails();
	}

	public static void main(String args[]) throws Exception {
	}

	/**
	 * Returns the converted bytes on success. On any Exception it returns a UTF report that starts
	 * with "##", so callers must check the content rather than rely on an exception. The request
	 * is passed down to the image handlers, and auth becomes the account id used when resolving
	 * images and naming watermarks.
	 */
	public byte[] export(byte b[], String dstFormat, String migResult,HttpServletRequest request,String auth,String documentId) throws Exception {
		ByteArrayOutputStream baos = null;
		InputStream in = null;
		try {
			// These are stored on the instance because processImages and watermarkChangeFormat
			// read them from fields, not from parameters.
			this.accId = auth;
			this.documentId = documentId;
			// This appends to the migResult parameter, which hides the field of the same name. The
			// handler steps append to the field instead.
			migResult=migResult+"\n Step 5 : Document conversion starts";
			Document doc = null;
			// This is a global font-source setting for the library. The true argument makes it
			// scan subfolders as well.
			FontSettings.setFontsFolder("/usr/share/fonts",true);
			in = new ByteArrayInputStream(b);
			LoadOptions options = new LoadOptions();
			options.setEncoding(Charset.forName("UTF-8"));
			doc = new Document(in,options);
			TextHighlighter highlighter = new TextHighlighter();
			doc.accept(highlighter);
			// Placeholder fields must be replaced before saving. Each handler deletes its field,
			// so the saved file keeps no marker text.
			processHyperlinkWithPattern(doc,request);
			baos = new ByteArrayOutputStream();
			// The builder is bound to the original doc before the template swap below. Because of
			// this, the updateFields call further down refreshes that original doc and not tmpDoc.
			DocumentBuilder builder = new DocumentBuilder(doc);
			// The template is cleared and then receives the processed content. Doing it in this
			// order keeps only the template's own settings and not its old body.
			if (tempDocPresent) {
				tmpDoc.removeAllChildren();
				tmpDoc.appendDocument(doc, 0);
				doc = tmpDoc;
			}
			try{
				// A failure while updating fields is logged and ignored, so a bad field does not
				// stop the save.
				builder.getDocument().updateFields();
			}catch(Exception e){
				LOGGER.log(Level.WARNING,null, e);
			}
			// "ms word docx" must be tested before "ms word". Otherwise a target such as "MS Word
			// DOCX" would also match the shorter check and be saved in the older format.
			if (dstFormat.toLowerCase().indexOf("ms word docx")>-1) {
				doc.save(baos, SaveFormat.DOCX);
			} else if (dstFormat.toLowerCase().indexOf("ms word")>-1) {
				doc.save(baos, SaveFormat.DOC);
			} else if (dstFormat.toLowerCase().indexOf("rich")>-1) {
				doc.save(baos, SaveFormat.RTF);
			} else if (dstFormat.toLowerCase().indexOf("text")>-1) {
				doc.save(baos, SaveFormat.TEXT);
			} 
			else if( dstFormat.toLowerCase().indexOf("writer") > -1){
				doc.save(baos,60);
			}
			else{
				// This throw is caught by the catch block of this same method, so an unsupported
				// format ends up as a returned error report and is not thrown to the caller.
				migResult = migResult+"\n Step 7 : Document not converted : Format Not Supported - "+dstFormat;
				throw new Exception("Zoho Framework Converter ASP : Format Not Supported - "+dstFormat,
					new Throwable("Zoho Framework Converter ASP : .DOC & .TXT formats only supported in ASP converter"));
			}
			migResult = migResult+"\n Step 7 : Document successfully converted";
			return getArrayFromStream(baos);

		} catch (Exception e) {
			// The report joins the step log, the exception text and every stack frame, one per
			// line. It is returned as bytes in the platform default charset.
			LOGGER.info(" ------------------------ ");
			LOGGER.info("| Aspose Conversion Error |");
			LOGGER.info(" ------------------------ ");
			migResult = migResult+"\n Step 7 : Document not converted :\n ";
			migResult = migResult+"\n Step 8 : Hence Writer2 html is directly converted to Writer3 format \n";
			String problem = "##" + migResult+" \n\n Exception:\n";
			problem = problem+ e.toString();
			problem =problem+"\n\n";
			StackTraceElement[] st=e.getStackTrace();
			if(st!=null){
				for(StackTraceElement element:st){
					problem+="\n"+element.toString();
				}
			}
			return problem.getBytes();

		} finally {
			// Closing here runs on both the success and the error path. A close failure is only
			// logged and does not change the returned value.
			try {
				if (baos!= null) {
					baos.close();
				}
				if (in!= null) {
					in.close();
				}

			} catch (Exception e) {
				LOGGER.info("export excepton"+e);
			}
		}
	}

	/**
	 * Write failures are logged and never thrown, so callers cannot tell whether the file was
	 * written.
	 */
	public void writeFile(String file, byte[] b) {
		FileOutputStream fos=null;
		try {
			File f = new File(file);
			fos = new FileOutputStream(f);
			fos.write(b);
			fos.flush();
		} catch (Exception e) {
			LOGGER.info("writeFile excepton"+e);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				LOGGER.info("writeFile1 excepton"+e);
			}
		}
	}

	/**
	 * Returns null only when no stream is given.
	 */
	private byte[] getArrayFromStream(ByteArrayOutputStream outStream) throws Exception {
		byte[] byteArr = null;
		if (outStream!= null) {
			byteArr = outStream.toByteArray();
			return byteArr;
		}
		return null;
	}


	/**
	 * Reads the file in 1024-byte chunks. It returns null when the file does not exist, and I/O
	 * errors are rethrown after the streams are closed.
	 */
	public static byte[] getArrayFromFile(String srcFilePath) throws Exception {
		InputStream fis = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = null;
		byte[] byteArr = null;
		try {
			int BUF_LEN = 1024;
			File file = new File(srcFilePath);
			if (file.exists()) {
				fis = new FileInputStream(file);
			}
			if (fis != null) {
				bis = new BufferedInputStream(fis);
				bos = new ByteArrayOutputStream();
				byte[] bufr = new byte[BUF_LEN];
				int c = 0;
				while ((c = bis.read(bufr, 0, BUF_LEN)) != -1) {
					bos.write(bufr, 0, c);
				}
				byteArr = bos.toByteArray();
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (fis!= null) {
				fis.close();
			}
			if (bis!= null) {
				bis.close();
			}
			if (bos!= null) {
				bos.close();
			}
		}
		return byteArr;
	}

	/**
	 * Creates the License object only once per class load. The server-home license file is
	 * preferred when it exists, and the relative fallback path is used otherwise.
	 */
	private static void loadLicence() throws Exception {

		File licenseFile = new File(asposeLicPath_writer);
			if (licenseAsp== null) {
				licenseAsp = new License();
				if(licenseFile.exists()){
					licenseAsp.setLicense(asposeLicPath_writer);
				}
				else{
					licenseAsp.setLicense(asposeLicPath_asposeServer);
				}
			}
				
	}

	/**
	 * The style string has the form "kind-start". For example "3-2" sets number style 3 and start
	 * number 2. A kind outside "1" to "5" falls back to number style 0.
	 */
	public static void setFootNoteStyle(FootnoteOptions fOptions,String style){
		try{
			String[] footNoteStyle=style.split("-");
			if(footNoteStyle[0].equals("1")){
				fOptions.setNumberStyle(0);
			}else if(footNoteStyle[0].equals("2")){
				fOptions.setNumberStyle(4);
			}else if(footNoteStyle[0].equals("3")){
				fOptions.setNumberStyle(3);
			}else if(footNoteStyle[0].equals("4")){
				fOptions.setNumberStyle(2);
			}else if(footNoteStyle[0].equals("5")){
				fOptions.setNumberStyle(1);
			}else{
				fOptions.setNumberStyle(0);
			}
			
			// If the part after the dash is missing or not a number, the exception is logged. The
			// number style set above still stays in effect.
			fOptions.setStartNumber(Integer.parseInt(footNoteStyle[1].trim())); //start number from
		}catch(Exception e){
	 		LOGGER.log(Level.WARNING, excep, e);
		}
	}
	
	/**
	 * Replaces a ZW_IMAGE placeholder with an image. The second argument has the form
	 * "src:...;width:...;height:...;align:...". Any exception still removes the placeholder field.
	 */
	private void processImages(Document doc,Node fieldStartNode,String aPattern,HttpServletRequest request){
		MessageFormat mf = null;
		MessageFormat seq =null;
		DocumentManagement documentManagement = null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("src:{0};width:{1};height:{2};align:{3}");
			DocumentBuilder builder = new DocumentBuilder(doc);
			documentManagement = (DocumentManagement)request.getAttribute("DOCUMENTMANAGEMENT");
			builder.moveTo(fieldStartNode);
			Shape image = null;
			byte[] imgBytes = null;
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			String align = parObj[3].toString().trim();
			String imgSrc = parObj[0].toString().trim();
			// This return skips removeFields, so for these sources the placeholder field stays in
			// the document.
			if(imgSrc.startsWith("/images/") || imgSrc.startsWith("../images/") || imgSrc.startsWith("ImageDisplay") || imgSrc.startsWith("/ImageDisplay")){
				//Do Nothing
				return;
			}
			else if(imgSrc.startsWith("image.do?imgurl=") || imgSrc.startsWith("/"+"image.do?imgurl=") || imgSrc.startsWith("remoteImage.do?imgurl=")|| imgSrc.startsWith("/"+"remoteImage.do?imgurl=")) {
				// All slashes are stripped before the path is passed to
				// DocumentUtil.getImageAsBytes, together with a DocumentDetailsBean built from the
				// account id, document id and resource id.
				imgSrc=imgSrc.replace("/", "");
				String rid = ZWApiFactory.getInstance().getZWFileApi(documentManagement).getResourceId(accId, documentId);
				DocumentDetailsBean userBean = new DocumentDetailsBean(accId,accId,documentId,rid,1,documentManagement);
				imgBytes =  DocumentUtil.getImageAsBytes(userBean, imgSrc, true);
				if(imgBytes!=null){
					image = builder.insertImage(imgBytes);
				}
			}
			else if(imgSrc.contains("image.do?imgurl=")){
				LOGGER.info("TO DO : Image.do");
			}
			else if(imgSrc.startsWith("http")) {
				// The bytes read here only decide which branch runs; insertImage is given the URL
				// itself. If no bytes can be read, a "<< External Image >>" hyperlink to the URL
				// is inserted instead, and the size and alignment steps below are skipped because
				// image stays null.
				imgBytes = ZImportExportUtil.readImageFromUrl(imgSrc);
				if(imgBytes!=null&&imgSrc!=null){
					image = builder.insertImage(imgSrc);
				}
				else {
					builder.insertHyperlink("<< External Image >>", imgSrc, false);
				}
			}
			// A "pt" value is used as points. An "in" value is converted to points, so "2in" gives
			// 144. A value with neither unit leaves the inserted size unchanged.
			String height = parObj[2].toString();
			String width = parObj[1].toString();
			if(image!=null){
				if(height.contains("pt")){
					image.setHeight(Double.valueOf(height.replace("pt", "").trim()));
				}
				else if(height.contains("in")){
					image.setHeight(ConvertUtil.inchToPoint(Double.valueOf(height.replace("in", "").trim())));
				}
				if(width.contains("pt")){
					image.setWidth(Double.valueOf(width.replace("pt", "").trim()));
				}
				else if(width.contains("in")){
					image.setWidth(ConvertUtil.inchToPoint(Double.valueOf(width.replace("in", "").trim())));
				}
				// Right, center/middle and left each get their own horizontal alignment with wrap
				// type 2. Any other align value switches the wrap type to 0 and leaves alignment
				// untouched.
				image.setWrapType(2);
				if(align.equalsIgnoreCase("right")){
					image.setHorizontalAlignment(3);
				}
				else if(align.equalsIgnoreCase("center") || align.equalsIgnoreCase("middle")){
					image.setHorizontalAlignment(2);
				}
				else if(align.equalsIgnoreCase("left")){
					image.setHorizontalAlignment(1);
				}
				else{
					image.setWrapType(0);
				}
			}
			removeFields(fieldStartNode);
		}
		catch(Exception e){
			removeFields(fieldStartNode);
			LOGGER.log(Level.WARNING, excep, e);	
		}
	}

	/**
	 * First pass of the conversion: dispatches every hyperlink field whose code starts with a
	 * marker. It then runs processHeaderFooterFields, and any exception ends the whole pass with a
	 * log entry.
	 */
	private void processHyperlinkWithPattern(Document doc,HttpServletRequest request) {
		Node[] fieldStartNodes = null;
		String fieldCode = "";
		try {
			// toArray takes a fixed snapshot. This lets handlers remove field nodes without
			// disturbing the iteration.
			fieldStartNodes = doc.getChildNodes(NodeType.FIELD_START, true).toArray();
			migResult = migResult+"\n Step 6 : Document feature process starts";
			for (Node fieldStartNode : fieldStartNodes) {
				FieldStart fieldStart = (FieldStart) fieldStartNode;
				if (fieldStart.getFieldType() == FieldType.FIELD_HYPERLINK) {
					Node curNode = fieldStart.getNextSibling();
					if (curNode != null) {
						// Each run between the field start and the first non-run node is checked
						// on its own. A marker is only found if it starts at the beginning of a
						// run once "HYPERLINK" has been removed.
						while (curNode.getNodeType() == NodeType.RUN) {
							Run text = ((Run) curNode);
							fieldCode = text.getText().trim();
							fieldCode = fieldCode.replaceAll("HYPERLINK", "").trim();
							// The next sibling is read before any handler runs, because handlers
							// remove the nodes that follow the field start.
							curNode = curNode.getNextSibling();
							if (fieldCode.startsWith("\"ZW_SHAPE")) {
								processShapes(doc, fieldStartNode, fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_TAB")) {
								tabChangeFormat(doc, fieldStartNode,fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_TEMP")) {
								setTempShapeDoc(fieldStartNode, fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_PAGE")) {
								setPageLayout(doc, fieldStartNode, fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_STYLE")) {
								setBodyMargin(doc, fieldStartNode, fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_SEQ")) {
								sequenceChangeFormat(doc, fieldStartNode,fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_WAT")) {
								watermarkChangeFormat(doc, fieldStartNode,fieldCode);
							}
							if (fieldCode.startsWith("\"ZW_CMNT")) {
								processCommentNode(doc, fieldStartNode, fieldCode);
							}
							if(fieldCode.startsWith("\"ZW_TOC_PRESENT")){
								processTocNode(doc,fieldStartNode);
							}
							if(fieldCode.startsWith("\"ZW_IMAGE")){
								processImages(doc,fieldStartNode,fieldCode,request);
							}
							if (fieldCode.startsWith("\"ZW-")) {
								changeHyperlinkToField(doc, fieldStartNode,fieldCode);
							}
						}
					}
				}

			}
			// Runs after the body pass, so fields already replaced there have had their nodes
			// removed and are not found again.
			processHeaderFooterFields(doc,request);
		} catch (Exception e) {
			
			LOGGER.info("## ASPOSE_EXPORT_ERROR : Error while Processing Hyperlink Pattern ! #####"+e);
		}
	}
	
	/**
	 * Inserts a table of contents at the placeholder and then deletes the placeholder up to its
	 * field end.
	 */
	private static void processTocNode(Document doc,Node fieldStartNode){
		try {
			LOGGER.info("-- Inside Toc Fields ---");
			DocumentBuilder builder = new DocumentBuilder(doc);
			builder.moveTo(fieldStartNode);
			// The \o "1-6" switch collects outline levels 1 to 6, and \h makes the entries
			// hyperlinks.
			builder.insertTableOfContents("\\o \"1-6\" \\h \\z \\u");
			
			 //remove the placeholder field up to its field end
			while (fieldStartNode != null ) {
				Node removeNode = fieldStartNode;
				if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
		            removeNode.remove();
		            break;
		        }
				// The next sibling must be read before remove(), because a detached node no longer
				// links to its old neighbours. If the field has no FieldEnd sibling, removal
				// continues to the end of the parent.
				fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove();
		        LOGGER.info("Toc field removing . . .");
			}
	         
		} catch (Exception e) {
			LOGGER.info("Problem while processing TOC !!!!");
			LOGGER.log(Level.WARNING, excep, e);
		}
		
	}

	/**
	 * Turns a ZW_SEQ placeholder into a Word SEQ field. The argument list holds NAME, FORMAT,
	 * RESET, REPEAT, HIDE, PREFIX, SUFFIX and VALUE, separated by ";" and in that order.
	 */
	private void sequenceChangeFormat(Document doc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat seq =null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("NAME:{0};FORMAT:{1};RESET:{2};REPEAT:{3};HIDE:{4};PREFIX:{5};SUFFIX:{6};VALUE:{7}");
			DocumentBuilder builder = new DocumentBuilder(doc);
			builder.moveTo(fieldStartNode);
			boolean toBeRemoved = false;
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			String pat = obj[0].toString();
			String name = parObj[0].toString();
			String format = parObj[1].toString();
			String reset = parObj[2].toString();
			String repeat = parObj[3].toString();
			String hide = parObj[4].toString();
			String value = parObj[7].toString();
			if(pat.equals("ZW_SEQ")) {
				toBeRemoved = true;
				// Codes 1 to 5 select a number format. Any other code produces MERGEFORMAT, which
				// keeps the field's existing formatting.
				if(format.equals("1")){
					format = "arabic";
				}
				else if(format.equals("2")){
					format = "alphabetic";
				}
				else if(format.equals("3")){
					format = "ALPHABETIC";
				}
				else if(format.equals("4")){
					format = "roman";
				}
				else if(format.equals("5")){
					format = "ROMAN";
				}
				else{
					format = "MERGEFORMAT";
				}
				// For example NAME Figure with FORMAT 4 gives "SEQ Figure \* roman ". The trailing
				// space keeps the switches added below separate.
				String Start_format = "SEQ " +name+" \\* "+format+" ";
				seqFmt = value;
				// A non-empty HIDE adds \h. When both are given, RESET (\r with its value) takes
				// priority over REPEAT (\c), so at most one of the two switches is written.
				if(hide.length() > 0) {
					if(reset.length() > 0){
						builder.insertField(Start_format + "\\h " + "\\r "+reset,seqFmt);
					}
					else if(repeat.length() >0){
						builder.insertField(Start_format + "\\h " + "\\c ",seqFmt);
					}
					else{
						builder.insertField(Start_format + "\\h " ,seqFmt);
					}
	
				}
				else{
					if(reset.length() > 0){
						builder.insertField(Start_format + "\\r "+ reset ,seqFmt);
					}
					else if(repeat.length() >0){
						builder.insertField(Start_format + "\\c ",seqFmt);
					}
					else{
						builder.insertField(Start_format,seqFmt);
					}
				}
				builder.write(" ");
			}
			// When the marker is not exactly ZW_SEQ, nothing is inserted and the placeholder is
			// left in place.
			while (toBeRemoved && fieldStartNode!= null ){
				Node removeNode = fieldStartNode;
				if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
		    		removeNode.remove();
		            break;
		       	}
				fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove(); 	   
			}
	       } catch(Exception e){
			// If parsing fails, the placeholder is still removed, so no marker text remains in the
			// output.
			removeFields(fieldStartNode);
			LOGGER.info("## ASPOSE_EXPORT_ERROR : Error while Processing SequenceNumber ! #####"+e);
		}
	}

	/**
	 * Adds a watermark that sits behind the text and is centered, placed in a header of each
	 * section. It is built either from an image URL or from styled text, depending on whether
	 * IMAGE is empty.
	 */
	public void watermarkChangeFormat(Document doc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat seq =null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("NAME:{0};FONTSIZE:{1};FONTFAMILY:{2};ANGLE:{3};IMAGE:{4};FONTCOLOR:{5};");
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			String name = "";
			String fontfamily ="";
			String color = "";
			String txtAngle ="";
			double fontSize = 0;
			double angle =0;
			String imgwater= parObj[4].toString();
			Shape watermark = null;
			if(imgwater.length() > 0){
				watermark = new Shape(doc, 75); 
				URL url = new URL (imgwater);
				// Only URLs accepted by GeneralUtils.isPublicHttpUrl are fetched. A rejected URL
				// throws, which is logged by the outer catch and leaves the placeholder in place.
				if(!GeneralUtils.isPublicHttpUrl(url)) {
					throw new Exception("Unsupported watermark image location");
				}
				if(url!=null) {
					BufferedImage bufferedImage = ImageIO.read(url); 
					byte[] imgBytes = null;
					if (bufferedImage!= null) {
						try {
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							// The image is re-encoded as JPEG bytes before it is handed to the
							// shape.
							ImageIO.write(bufferedImage, "jpg", os);
							imgBytes = os.toByteArray();
						} catch (Exception e) {
							LOGGER.info("Problem while processing External Image"+e);
						}
					}
					BufferedInputStream bs =null;
					try {
						bs = new BufferedInputStream(new ByteArrayInputStream(imgBytes));
						if(bs!=null)
							watermark.getImageData().setImage(bs);
					}
					catch(Exception e) {
						throw e;
					}
					finally {
						if(bs!=null)
							bs.close();
					}
					// Image watermarks always get a fixed size of 500 by 500 points.
					watermark.setHeight(500);
					watermark.setWidth(500);
				}
			}
			else {
				 // The text is URL-decoded, and "&#39;" is turned back into an apostrophe.
				 name = URLDecoder.decode((parObj[0].toString()));
				if(name.contains("&#39;")) { // To Show Apostrophe in Watermarks
					name = name.replaceAll("&#39;", "'");
				}
				fontSize = Double.parseDouble(parObj[1].toString());
				fontfamily = parObj[2].toString();
				color = parObj[5].toString();
				txtAngle = parObj[3].toString();
				// Only "diagonal" rotates the text, to 315 degrees. Every other value leaves the
				// rotation at 0.
				if(txtAngle.equals("diagonal")){
					angle = 315;
				}
				int r=0,g=0,b=0;
				// Two color forms are accepted. "rgb(192, 0, 0)" gives 192,0,0, and "#c0c0c0"
				// gives 192,192,192. Any other form throws, the watermark is skipped and the
				// placeholder stays.
				if(color.indexOf("rgb")!=-1){
					String[] rgb =  color.substring(color.indexOf('(')+1,color.lastIndexOf(')')).split(",");  
					r=Integer.parseInt(rgb[0].trim());
					g=Integer.parseInt(rgb[1].trim());
					b=Integer.parseInt(rgb[2].trim());
				}
				else{
					String str = color.replace("#","");
					r = Integer.parseInt(str.substring(0, 2),16);
					g = Integer.parseInt(str.substring(2, 4),16);
					b = Integer.parseInt(str.substring(4, 6),16);
				}
				
				Color fontColor = new Color(r,g,b);
				watermark = new Shape(doc, 136);
				watermark.getTextPath().setText(name);
				watermark.getTextPath().setFontFamily(fontfamily);
				watermark.getTextPath().setSize(fontSize);
				watermark.getFill().setColor(fontColor);
				watermark.setRotation(angle);
				watermark.setHeight(100);
				// The width grows with the length of the text: "DRAFT", with 5 characters, gets
				// 200 points.
				watermark.setWidth(name.length()*40);
			}
		    // These settings apply to both kinds of watermark. They place the shape behind the
		    // text and center it on both axes.
		    watermark.setWrapType(3);
		    watermark.setBehindText(true);
		    watermark.setName("PowerPlusWaterMarkObject"+accId);
		    watermark.setRelativeHorizontalPosition(1);
		    watermark.setHorizontalAlignment(2);
		    watermark.setRelativeVerticalPosition(1); 
		    watermark.setVerticalAlignment(2);
		    
		    // Create a new paragraph and append the watermark to this paragraph.
		    Paragraph watermarkPara = new Paragraph(doc);
		    watermarkPara.appendChild(watermark);
			int headerType = 1;
			// Insert watermark into the primary header of each section within the document.
			for (Section sect : (Iterable<Section>) doc.getSections()) {
				HeaderFooter header = sect.getHeadersFooters().getByHeaderFooterType(headerType);
				if(header==null){
					header = new HeaderFooter(sect.getDocument(), headerType);
					sect.getHeadersFooters().add(header);
				}
				// Each section gets its own deep copy, because a single node can belong to only
				// one parent. A header of the requested type is created when a section does not
				// have one yet.
				header.appendChild(watermarkPara.deepClone(true));
			}
			// The placeholder is removed only on success. When an exception occurs, the field
			// stays in the document.
			while (fieldStartNode != null) {
				Node removeNode = fieldStartNode;
		        if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
		             removeNode.remove();
		             break;
		        }
		        fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove();
		     }
		}
		catch(Exception e){
			LOGGER.info("## ASPOSE_EXPORT_ERROR : Error while Processing Watermark #####");
	 		LOGGER.log(Level.WARNING, excep, e);
		}
	}
	
	/**
	 * Loads the template document and moves every shape whose name contains "ShapeWriter" out of
	 * it into documentShapes. A failure clears tempDocPresent.
	 */
	public void setTempShapeDoc(Node fieldStartNode,String aPattern){
		ByteArrayInputStream docInput = null;
		try {
			String url = aPattern.replaceAll("ZW_TEMP:", "");
			url = url.replaceAll("\"","");
			url = url.trim();
			byte[] docBytes = null;
			new URL(url);
			docInput = new ByteArrayInputStream(docBytes);
			tmpDoc = new Document(docInput);
			// Shapes are collected first and deleted in a second loop, so the selected node list
			// is not changed while it is being iterated.
			ArrayList<ShapeBase> shapesToDelete = new ArrayList<ShapeBase>();
			NodeList shapes = tmpDoc.selectNodes("//Shape | //GroupShape");
			for (Node shapeNode : shapes) {
				ShapeBase node = (ShapeBase) shapeNode;
				if (node.getName().contains("ShapeWriter")) {
					documentShapes.put(node.getName(), node);
					shapesToDelete.add(node);
				}
			}
			for (ShapeBase shape : shapesToDelete) {
				shape.remove();
			}
			tempDocPresent = true;
		} catch (Exception e) {
			tempDocPresent = false;
			LOGGER.info("*************************");
			LOGGER.info("Problem while processing SetTempShapeDoc method !!!!"+e);
			LOGGER.info("*************************");
		}
		try {	
			if(docInput!=null){
				docInput.close();			
			}
		} catch (Exception ex) {
			LOGGER.info("setTempShapeDoc excepton"+ex);
		}
		// Runs outside the try, so the placeholder is removed whether or not loading succeeded.
		removeFields(fieldStartNode);
	}

	/**
	 * Applies a ZW_PAGE marker. Its arguments hold orientation, paper name, height, width, column
	 * count, column gap and background color, in that order.
	 */
	public void setPageLayout(Document adoc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat seq =null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("ORIRN:{0};PAPER:{1};HEIGHT:{2};WIDTH:{3};COUNT:{4};GAP:{5};BGCOLOR:{6}");
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			// The parsed values stay on the instance's layout fields after the call ends.
			mpageOrientation = parObj[0].toString().trim();
			mpageSize = parObj[1].toString().trim();
			try{
				// A column count that cannot be parsed is logged, and the previous value is kept
				// (1 unless an earlier marker changed it).
				mcolumnCount = Integer.parseInt(parObj[4].toString().trim());
			}catch(Exception e){
				LOGGER.log(Level.WARNING, excep, e+" value = "+parObj[4] );
			}
			mcolumnGap = Double.parseDouble(parObj[5].toString().trim());
			mpageHeight = Double.parseDouble(parObj[2].toString().trim());
	        mpageWidth = Double.parseDouble(parObj[3].toString().trim());
			DocumentBuilder builder = new DocumentBuilder(adoc);
			// A new builder starts at the beginning of the document, so these settings apply to
			// the section that holds that position.
			PageSetup  ps = builder.getPageSetup();
			ps.setPageHeight(mpageHeight);
			ps.setPageWidth(mpageWidth);
			if(mpageOrientation.contains("portrait")) {
				ps.setOrientation(1);
			}
			else if(mpageOrientation.contains("landscape")) {
				ps.setOrientation(2);
			}
			// Only the five listed paper names change the paper size. Any other name leaves it as
			// it was.
			if(mpageSize.equals("Letter")){
				ps.setPaperSize(9);
			}
			else if(mpageSize.equals("A4")){
				ps.setPaperSize(1);
			}
			else if(mpageSize.equals("Legal")){
				ps.setPaperSize(8);
			}	
			else if(mpageSize.equals("Executive")){
				ps.setPaperSize(5);
			}
			else if(mpageSize.equals("Custom")){
				ps.setPaperSize(16);
			}
			// A value containing "None" leaves the page color unchanged. Other values go through
			// the same rgb/hex parsing as the watermark color, and a parse failure is only logged.
			if(parObj[6]!=null && !parObj[6].toString().contains("None")){
				try{
					String color = parObj[6].toString();
					int r=0,g=0,b=0;
					if(color.indexOf("rgb")!=-1){
						String[] rgb =  color.substring(color.indexOf('(')+1,color.lastIndexOf(')')).split(",");  
						r=Integer.parseInt(rgb[0].trim());
						g=Integer.parseInt(rgb[1].trim());
						b=Integer.parseInt(rgb[2].trim());
					}
					else{
						String str = parObj[6].toString().replace("#","");
						r = Integer.parseInt(str.substring(0, 2),16);
						g = Integer.parseInt(str.substring(2, 4),16);
						b = Integer.parseInt(str.substring(4, 6),16);
					}
					Color bgColor= new Color(r,g,b);
					adoc.setPageColor(bgColor);
				}catch(Exception e){
					LOGGER.info("!!!!!!!!!!!! Exception in settint document PAGECOLOR !!!!!!!!!!!!!!!!!!"+e);
				}
			}	
			// The column count and the gap are applied after the page color. This step is reached
			// even if setting the color failed, because that failure is caught on its own.
			TextColumnCollection columns = builder.getPageSetup().getTextColumns();
			columns.setCount(mcolumnCount);
			columns.setSpacing(mcolumnGap);
			removeFields(fieldStartNode);
		}
		catch(Exception e){
	 		LOGGER.log(Level.WARNING, excep, e);
		}
	}

	/**
	 * Sets the four page margins from a ZW_STYLE marker. A parse failure leaves the margins as
	 * they were and keeps the placeholder.
	 */
	public void setBodyMargin(Document doc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat bodyStyle =null;
		double paddingtop,paddingbot,paddinglft,paddingrgt;
		try{
			mf = new MessageFormat(mgFmt);
			bodyStyle = new MessageFormat("TOP:{0};LEFT:{1};RIGHT:{2};BOTTOM:{3};");
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = bodyStyle.parse(obj[1].toString());
			// The "px" suffix is removed and the number is multiplied by 72. So "TOP:1px" gives a
			// 72-point top margin, which means the number works as inches.
			paddingtop =  72*Double.parseDouble(parObj[0].toString().replace("px","").trim());
			paddingbot =  72*Double.parseDouble(parObj[3].toString().replace("px","").trim());
			paddinglft =  72*Double.parseDouble(parObj[1].toString().replace("px","").trim());
			paddingrgt =  72*Double.parseDouble(parObj[2].toString().replace("px","").trim());
			DocumentBuilder builder = new DocumentBuilder(doc);
			PageSetup  ps = builder.getPageSetup();
			ps.setTopMargin(paddingtop);
			ps.setLeftMargin(paddinglft);
			ps.setBottomMargin(paddingbot);
			ps.setRightMargin(paddingrgt);
			removeFields(fieldStartNode);
		}
		catch(Exception e){
	 		LOGGER.log(Level.WARNING, excep, e);
		}
	}

	/**
	 * Deletes a placeholder field starting at its FieldStart and going up to and including the
	 * first FieldEnd sibling. An exception part way through leaves the field partly removed.
	 */
	private void removeFields(Node fieldStartNode) {
		try{
			while (fieldStartNode != null) {
				Node removeNode = fieldStartNode;
				if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
		            removeNode.remove();
		            break;
		        }
				// The next sibling must be read before remove(), because a removed node loses its
				// sibling links.
				fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove();
			}
		}catch(Exception e){
	 		LOGGER.log(Level.WARNING,excep, e);
		}
	}

	/**
	 * Replaces a ZW_SHAPE marker with a copy of the template shape that has the same name. If no
	 * shape matches, the placeholder is simply removed.
	 */
	public void processShapes(Document doc,Node fieldStartNode,String aPattern){
		try{
			DocumentBuilder builder = new DocumentBuilder(doc);
            String name = aPattern.replaceAll("ZW_SHAPE:", "");
            name = name.replaceAll("\"","");
            builder.moveTo(fieldStartNode);
            
            // importNode copies the shape into this document, which is needed because the stored
            // node belongs to tmpDoc.
            if (documentShapes.containsKey(name)) {
                ShapeBase node = (ShapeBase) documentShapes.get(name);
                Node dstNode = doc.importNode(node,true);
                builder.insertNode(dstNode);
            }
            removeFields(fieldStartNode);
		}catch(Exception e){
			LOGGER.info("Exception While Processing Shape"+e);
		}
	}

	/**
	 * Handles ZW_TAB markers. A TABIMAGE marker writes a tab character. Otherwise the marker's
	 * POINT list is turned into tab stops on the current paragraph, or into the document's default
	 * tab stop.
	 */
	public static void tabChangeFormat(Document doc,Node fieldStartNode,String aPattern) {
		MessageFormat mf = null;
		MessageFormat seq =null;
		try {
			DocumentBuilder builder = new DocumentBuilder(doc);
			if(aPattern.contains("ZW_TABIMAGE")){
				builder.moveTo(fieldStartNode);
				builder.write(ControlChar.TAB);
			}
			else {
				mf = new MessageFormat(mgFmt);
				seq = new MessageFormat("POINT:{0};");
				Object[] obj = mf.parse(aPattern);
				Object[] parObj = seq.parse(obj[1].toString());
				String tabPoint = parObj[0].toString().trim();
				String tabAlign = "";
				String tabStyle = "";
				builder.moveTo(fieldStartNode);
				Paragraph par = builder.getCurrentParagraph();
				// Only a list that contains a comma is processed. A single entry without a comma
				// adds no tab stops, and only the placeholder is removed.
				if (tabPoint.indexOf(',') != -1) {
					String[] tabDetailsList = tabPoint.split(",");
					for (int i = 0; i < tabDetailsList.length; i++) {
						String tabDetails = tabDetailsList[i];
						// The last character of an entry is the leader style and the
						// second-to-last is the alignment; the point value is everything before
						// the last four characters. For example "1.5inld" gives point 1.5,
						// alignment 'l' (code "0") and style 'd' (code "1").
						int tabSty = tabDetails.charAt(tabDetails.length() - 1);
						int tabAlgn = tabDetails.charAt(tabDetails.length() - 2);
						tabPoint = tabDetails.substring(0,tabDetails.length() - 4);
						
						switch (tabSty) {
							case 'd':
								tabStyle = "1";
								break;
							case 'n':
								tabStyle = "0";
								break;
							case 'a':
								tabStyle = "2";
								break;
							case 'u':
								tabStyle = "3";
								break;
							default:
								tabStyle = "0";
						}
						switch (tabAlgn) {
							case 'c':
								tabAlign = "1";
								break;
							case 'l':
								tabAlign = "0";
								break;
							case 'r':
								tabAlign = "2";
								break;
							default:
								tabAlign = "0";
						}

						// tabStyle is always set by the switch above, so for TABDEFAULT markers
						// each entry with a point value overwrites the document default tab stop.
						// The last such entry wins.
						if (aPattern.contains("TABDEFAULT") && tabPoint.length() > 0 && tabStyle.length() > 0) {
							builder.getDocument().setDefaultTabStop(Double.parseDouble(tabPoint) * 72);
						}
						else if (tabPoint.length()> 0) {
							// Positions are multiplied by 72, so a point value of 1.5 puts the
							// stop at 108 points.
							TabStop tab = new TabStop(Double.parseDouble(tabPoint) * 72);
							if (tabAlign.length()> 0) 
								tab.setAlignment(Integer.parseInt(tabAlign));
							if (tabStyle.length() > 0) 
								tab.setLeader(Integer.parseInt(tabStyle));
							par.getParagraphFormat().getTabStops().add(tab);
						}
					}
				}
			}
			while (fieldStartNode != null) {
				Node removeNode = fieldStartNode;
				if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
					removeNode.remove();
					break;
				}
				fieldStartNode = fieldStartNode.getNextSibling();
				removeNode.remove();
			}
		} catch(Exception e){
	 		LOGGER.log(Level.WARNING, excep, e);
		}

	}
	
	/**
	 * Second pass. It runs only when the document has at least one header or footer, and it then
	 * handles tab, "ZW-" and image markers in every remaining FieldStart.
	 */
	private void processHeaderFooterFields(Document doc,HttpServletRequest request) {
		try{
			NodeCollection headerNodes = doc.getChildNodes(NodeType.HEADER_FOOTER, true);
			// This checks only whether a first header/footer exists. It does not limit which
			// fields the selection below returns.
			if(headerNodes.get(0)!=null)
			{
				// The XPath selects field starts from the whole document, not only from the
				// headers and footers.
				NodeList headerFldNodes =  doc.selectNodes("//FieldStart");
				for(int i=0;i<headerFldNodes.getCount();i++)
				{
					Node headerFldNode = headerFldNodes.get(i);
					FieldStart fieldStart = (FieldStart)headerFldNode;
					if(fieldStart.getFieldType()==FieldType.FIELD_HYPERLINK){
						Node curNode = fieldStart.getNextSibling();
						if(curNode!=null){
							while(curNode.getNodeType()==NodeType.RUN){
								Run text = ((Run)curNode);
								String fieldCode = text.getText().trim();	
								fieldCode = fieldCode.replaceAll("HYPERLINK", "").trim();
								curNode=curNode.getNextSibling();
								if(fieldCode.startsWith("\"ZW_TAB"))tabChangeFormat(doc,headerFldNode, fieldCode);
								if(fieldCode.startsWith("\"ZW-"))changeHyperlinkToField(doc,headerFldNode, fieldCode);
								if(fieldCode.startsWith("\"ZW_IMAGE"))processImages(doc,headerFldNode, fieldCode,request);
							}
						}
					}
				}
			}
			migResult = migResult+"\n Step 7 : Document feature process ends";
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, excep, e);
		}
	}
	
	/**
	 * Replaces "ZW-" markers with footnotes, header or footer HTML, or Word fields (PAGE,
	 * NUMPAGES, AUTHOR, FILENAME, DATE, MERGEFIELD). Unknown markers are left in place because
	 * toBeRemoved stays false.
	 */
	private void changeHyperlinkToField(Document doc, Node fieldStartNode, String aPattern) {
		MessageFormat mf = null;
		try {
			mf = new MessageFormat(mgFmt);
			DocumentBuilder builder = new DocumentBuilder(doc);
			boolean toBeRemoved = false;
			Object[] obj = mf.parse(aPattern);
			String pat = obj[0].toString();
			// ZW-HEADER does not move to the field, since the builder jumps to a header further
			// down anyway.
			if(!pat.equals("ZW-HEADER")){
				builder.moveTo(fieldStartNode);
			}
			// The argument has the form "footnote:style:text" or "<other>:style:text". Only a
			// three-part value inserts the note, and the style part goes to setFootNoteStyle, for
			// example "2-5".
			if(pat.equals("ZW-ENDFOOT") && obj.length > 1){
				toBeRemoved = true;
				String classType[] = obj[1].toString().split(":");
				FootnoteOptions eOptions = null;
				if(classType[0].contains("footnote")){
					eOptions = doc.getFootnoteOptions();
					if(classType.length == 3){
						builder.insertFootnote(0, classType[2]);
						setFootNoteStyle(eOptions,classType[1]);
					}
				}
				else{
					eOptions = doc.getEndnoteOptions();
					if(classType.length == 3){
						builder.insertFootnote(1, classType[2]);
						setFootNoteStyle(eOptions,classType[1]);
					}
				}
			}
			else if(pat.equals("ZW-HEADER") || (pat.equals("ZW-FOOTER") && obj.length>1)){
				toBeRemoved = true;
				String header = obj[1].toString();
				// The marker ":zwqot:" stands for a double quote. It is restored before the HTML
				// is inserted.
				header = header.replaceAll(":zwqot:","\"");
				if(pat.contains("HEADER")){
					builder.moveToHeaderFooter(1);
				}
				else{
					builder.moveToHeaderFooter(3);
				}
				builder.insertHtml(header);
				
			}
			else if (pat.equals("ZW-PNO")){
				toBeRemoved = true;
				builder.insertField("PAGE \\* MERGEFORMAT", "");
			}
			else if(pat.equals("ZW-PCNT")){
				toBeRemoved = true;
				builder.insertField("NUMPAGES \\* MERGEFORMAT", "");
			}
			else if(pat.equals("ZW-ATHR")){
				toBeRemoved = true;
				builder.insertField("AUTHOR \\* MERGEFORMAT", obj[1].toString());
			}
			else if(pat.equals("ZW-DOCNAME")){
				toBeRemoved = true;
				builder.insertField("FILENAME \\* MERGEFORMAT", obj[1].toString());
			}
			else if(pat.equals("ZW-DATE")){
				toBeRemoved = true;
				String language="";
				// The locale id is looked up in langProp under the key held in language. If there
				// is no entry, 1033 is used.
				String langId="1033"; //default
				if(langProp.getProperty(language)!=null){
					langId=langProp.getProperty(language);
				}
				builder.getFont().setLocaleId(Integer.parseInt(langId));
				// For example the argument dd/MM/yyyy produces DATE \@ "dd/MM/yyyy"\* MERGEFORMAT.
				builder.insertField("DATE \\@ \"" + obj[1].toString() + "\"\\* MERGEFORMAT", "");
			}
			else if(pat.equals("ZW-MM")){
				toBeRemoved = true;
				String mergeContent= obj[1].toString();
				// Only the text before the first ";" is used. "FirstName;x" gives MERGEFIELD
				// FirstName shown as «FirstName». Without a ";" the substring throws, and the
				// placeholder stays.
				mergeContent = mergeContent.substring(0,mergeContent.indexOf(';'));
				builder.insertField("MERGEFIELD "+ mergeContent, "«"+mergeContent+"»");
			}
			while (toBeRemoved && fieldStartNode !=null ) {
				Node removeNode = fieldStartNode;
				if (fieldStartNode.getNodeType() == NodeType.FIELD_END) {
		    		removeNode.remove();
		            break;
		       	}
				fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove();		   
			}
		} 
		catch (Exception e) {
			LOGGER.log(Level.WARNING, excep, e);
		} 
	}
	
	/**
	 * Starts a comment range at the placeholder using the current commentId. It then inserts the
	 * content as HTML in a span that carries the given style, and the placeholder is not removed.
	 */
	public void processCommentSelectNode(Document doc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat seq =null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("STYLE:{0};CONTENT:{1}");
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			String cmntStyle = parObj[0].toString();
			String content = parObj[1].toString();
			DocumentBuilder builder = new DocumentBuilder(doc);
			CommentRangeStart start = new CommentRangeStart(doc,commentId);
			builder.moveTo(fieldStartNode);
			builder.insertNode(start);
			builder.insertHtml("<span style=\""+cmntStyle+"\">"+content+"</span>");
		}
		catch(Exception e){
	 		LOGGER.log(Level.WARNING, excep, e);
		}
	}
	
	/**
	 * Turns a ZW_CMNT marker into one comment per entry, all with the same author, inserted at the
	 * placeholder. The placeholder is then removed.
	 */
	public void processCommentNode(Document doc,Node fieldStartNode,String aPattern){
		MessageFormat mf = null;
		MessageFormat seq =null;
		try{
			mf = new MessageFormat(mgFmt);
			seq = new MessageFormat("AUTHOR:{0};VALUE:{1}");
			Object[] obj = mf.parse(aPattern);
			Object[] parObj = seq.parse(obj[1].toString());
			String noteAuthor = parObj[0].toString();
			String content = parObj[1].toString();
			DocumentBuilder builder = new DocumentBuilder(doc);
			builder.moveTo(fieldStartNode);
			// Several comment bodies are joined with the separator "__@@__##__". Each part becomes
			// its own Comment node.
			String comment[] = content.split("__@@__##__");
			for(String noteContent:comment){
				Comment cmntNode = new Comment(doc);
				cmntNode.setAuthor(noteAuthor);
				Paragraph para =new Paragraph(doc);
				// URL decoding runs first, and it also turns "+" into a space. The entity
				// replacements that follow run in order, so "&amp;lt;" becomes "&lt;" and then
				// "<".
				noteContent = URLDecoder.decode(noteContent);
				noteContent = noteContent.replaceAll("&amp;", "&");
				noteContent = noteContent.replaceAll("&nbsp;", " ");
				noteContent = noteContent.replaceAll("&ldquo;", "\"");
				noteContent = noteContent.replaceAll("&rdquo;", "\"");
				noteContent = noteContent.replaceAll("&lsquo;", "`");
				noteContent = noteContent.replaceAll("&rsquo;", "`");
				noteContent = noteContent.replaceAll("&#39;", "'");
				noteContent = noteContent.replaceAll("&quot;", "\"");
				noteContent = noteContent.replaceAll("&lt;", "<");
				noteContent = noteContent.replaceAll("&gt;", ">");
				noteContent = noteContent.replaceAll("%20", " ");
				noteContent = noteContent.replaceAll("%25", "%");
				noteContent = noteContent.replaceAll("%26", "&");
				noteContent = noteContent.replaceAll("%3B", ";");
				// The second "&amp;" pass catches entities that appear only after "%26" has been
				// decoded, such as "%26amp;".
				noteContent = noteContent.replaceAll("&amp;", "&");

				Run run = new Run(doc, noteContent);
				para.appendChild(run);
				cmntNode.appendChild(para);
				// Every comment is inserted at the same builder position, in the order of the
				// split parts.
				builder.insertNode(cmntNode);
			}
			while (fieldStartNode != null) 
			{
				Node removeNode = fieldStartNode;
		        if (fieldStartNode.getNodeType() == NodeType.FIELD_END) 
				{
		             fieldStartNode.remove();
		             break;
				}
		        fieldStartNode = fieldStartNode.getNextSibling();
		        removeNode.remove();    
			}
		}
		catch(Exception e){
	 		LOGGER.log(Level.WARNING, null, e);
		}
	}
	
	/**
	 * Loads the language-to-locale map into the singleton's langProp. The server-home file is used
	 * when it exists, and the relative path is used otherwise.
	 */
	public static void getUserLanguageDetails() {
		try {
			File propPath = new File(asposePropPath_writer);
			if (propPath.exists()) {
				try (InputStream propIn = new FileInputStream(asposePropPath_writer)) {
					AsposeConversion.getInstance().getLangProp().load(propIn);
				}
			} else {
				try (InputStream propIn = new FileInputStream(asposePropPath_asposeServer)) {
					AsposeConversion.getInstance().getLangProp().load(propIn);
				}
			}
		} catch (Exception e) {
			// If loading fails, the failure is only logged. langProp then stays empty and every
			// DATE field gets the default locale id.
			LOGGER.log(Level.WARNING, excep, e);
		}
	}
}
