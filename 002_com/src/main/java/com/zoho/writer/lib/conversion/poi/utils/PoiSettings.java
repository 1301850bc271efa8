/*
 * Holds the shared state for one Word-to-JSON import done with Apache POI. It keeps the parsed
 * document parts (settings, styles, numbering, comments, footnotes, endnotes, theme colour and
 * font schemes, page margins) and the JSON format maps built from them. It also keeps stacks that
 * follow nesting as the body is walked: tables, cell formats, open paragraphs and open comments.
 * Callers push when they enter a structure and pop when they leave it, and the current-item
 * getters read the top of the stack. It also works out the editable page width, the default font
 * family and the document-default formats from this state.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.poi.zimport.ZWNodeFormats;
import com.zoho.writer.lib.conversion.util.ConversionUnsupportedFeatureInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBaseStyles;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDocDefaults;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrGeneral;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CommentsDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.EndnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.FootnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.NumberingDocument;

public class PoiSettings {
	
	private static final Logger LOGGER = Logger.getLogger(PoiSettings.class.getName());

	CTSettings ctsetting;
	CTBaseStyles themeDocument;
	FootnotesDocument footnoteDoc;
	EndnotesDocument endnotDoc;
	CommentsDocument commentDoc;
	CTFontScheme fontCollection;
	XWPFStyles xwpfStyles;
	CTColorScheme colorScheme;
	CTFontScheme fontScheme;
	XWPFDocument document;
	NumberingDocument numberingDocument;
	CTPageMar margin;
	/**
	 * Table properties of the enclosing tables, innermost on top; setCurrentTabel pushes and
	 * clearCurrentTable pops.
	 */
	Stack<CTTblPr> tablePprStack = new Stack<>();
	ZDocBean zdocBean = null;
	boolean isUnsupportedInfoRequired = false;
	ConversionUnsupportedFeatureInfo convFeatureInfo;
	
	/**
	 * Only the size of this stack is read: while it holds any entry, isCommentStarted() reports
	 * that the walk is inside a comment.
	 */
	Stack<Boolean> isCommentStarted = new Stack<>();
	/**
	 * Paragraphs currently being processed, innermost on top, so nested content such as paragraphs
	 * inside cells resolves to the nearest enclosing paragraph.
	 */
	Stack<CTP>  paraCollection = new Stack<>();
	
	/**
	 * Paragraph and run formats of the enclosing table cells; each stack is pushed on its own but
	 * both are popped together by removeFromCurCellPPrandRPrJSON.
	 */
	Stack<JSONObject> cellPPrJSON = new Stack<JSONObject>();
	Stack<JSONObject> cellRPrJSON = new Stack<JSONObject>();
	
	JSONObject curParaStylRpr;
	JSONObject listFormat = new JSONObject();
	/**
	 * Paragraph format per numbering id (string key); a second call for the same id merges into
	 * the stored object instead of replacing it.
	 */
	JSONObject numprParaStyl = new JSONObject();
	/**
	 * Run format per numbering id; a later call for the same id replaces the earlier one.
	 */
	JSONObject numprRunStyl = new JSONObject();
	JSONObject stylesJSON;
	JSONObject runFmt;
	JSONObject importUserNames = new JSONObject() ; 
	JSONObject themeStyles ;
	JSONObject themeParaStyles;
	JSONObject styleNames = new JSONObject() ;
	JSONObject themeCharStyles;
	JSONObject paraCharStyles;
	JSONObject styleUIInfo;
	JSONObject paraHDNameMapping;
	JSONObject charStylNameMapping;
	JSONObject themeColorMapping;
	JSONObject documentBodyFormat;
	JSONObject userInfo = new JSONObject();
	List<CTTblGridCol> tableGridCol;
	
	/**
	 * Numbering ids recorded by storeNumIds; because it is a set, an id stored twice appears once.
	 */
	Set<Integer> set = new HashSet<Integer> ();
	/**
	 * Maps a key to every id recorded for it, in insertion order, with duplicates kept.
	 */
	HashMap<String, List<String>> listAbstractFormat = new HashMap<>();
	
	/**
	 * getPageEditableArea subtracts margins converted to inches from this value, so it is expected
	 * in inches.
	 */
	double pageWidth;
	double currentRowHt = 0;
	
	public double getPageWidth() {
		return pageWidth;
	}

	public void setPageWidth(double pgwd) {
		this.pageWidth = pgwd;
	}

	
	public void setCTSettings( CTSettings settings ){
		
		this.ctsetting = settings ;
	}
	
	
	public CTSettings getCTSettings(){
		
		return ctsetting;
		
	}
	
	
	public JSONObject getListFormat() {
		return listFormat;
	}
	public void setListFormat(JSONObject listFormat) {
		this.listFormat = listFormat;
	}
	/**
	 * Returns the innermost cell's paragraph format without removing it, or null when no cell
	 * format has been pushed.
	 */
	public JSONObject getCurrentCellPPrJSON(){
		if(cellPPrJSON.size()>0)
			return cellPPrJSON.peek();
		return null;
	}
	public void putCurrentCellPPrJSON(JSONObject format){
		cellPPrJSON.push(format);
	}
	public JSONObject getCurrentCellRPrJSON(){
		if(cellRPrJSON.size()>0)
			return cellRPrJSON.peek();
		return null;
	}
	public void putCurrentCellRPrJSON(JSONObject format){
		cellRPrJSON.push(format);
	}
	
	public void setStylesJSON(JSONObject styles) {
		this.stylesJSON = styles;
	}
	
	/**
	 * Pops one entry from each stack that is not empty, so one call undoes one
	 * putCurrentCellPPrJSON plus one putCurrentCellRPrJSON.
	 */
	public void removeFromCurCellPPrandRPrJSON(){
		if(cellPPrJSON.size()>0)
			cellPPrJSON.pop();
		if(cellRPrJSON.size()>0)
			cellRPrJSON.pop();
	}
	
	public JSONObject getStylesJSON() {
		return this.stylesJSON;
	}
	
	public void storeNumIds( int numid ){
		set.add(numid);
	}
	
	public Set<Integer> getNumIds(){
		return set;
	}
	
	/**
	 * On the first call for a numId, paraStyl itself is stored. On later calls the incoming style
	 * is merged into the stored object through ZWNodeFormats.mergeJSONS. Merge and put failures
	 * are logged at INFO and not rethrown, so the map keeps its previous content.
	 */
	public void setNumprParastyle( JSONObject paraStyl, String numId){
		try{
			if(numprParaStyl.has(numId)){
				try {
					ZWNodeFormats.mergeJSONS(numprParaStyl.optJSONObject(numId), paraStyl);
					numprParaStyl.put(numId, numprParaStyl.optJSONObject(numId));
				} catch (Exception e) {
					LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while updating level jsonobject in POI",e);}
			}
			else{
				numprParaStyl.put(numId, paraStyl);}
		}catch (JSONException e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting NumprParastyle in POI",e);
		}
	}
	
	/**
	 * optJSONObject yields null when nothing was stored for numId.
	 */
	public JSONObject getNumPrParaStyl( String numId ){
		return numprParaStyl.optJSONObject(numId);
	}
	
	public void setNumPrRunStyle( JSONObject runStyl, String numId ){
		try {
			numprRunStyl.put(numId, runStyl );
		} catch (JSONException e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting NumprRunstyle in POI",e);}
	}
	
	public JSONObject getNumPrRunStyl( String numId ){
		return numprRunStyl.optJSONObject(numId);
	}
	
	
	public void setXWPFStyles( XWPFStyles xwpfstyl ){
		this.xwpfStyles = xwpfstyl ;
	}
	
	public XWPFStyles getXWPFStyles(){
		return xwpfStyles;
	}
	
	public void setPageMargin( CTPageMar mrgn ){
		margin = mrgn;
	}
	
	public CTPageMar getPageMargin() {
		return margin;
	}

	public void setNumberingDocument( NumberingDocument numbering ){
		numberingDocument = numbering;
	}
	
	public NumberingDocument getNumberingDocument(){
		return numberingDocument;
	}
	
	public void setDocument( XWPFDocument numDoc ){
		document = numDoc;
	}
	
	public XWPFDocument getXWPFDocument() {
		return document;
	}
	
	public void setImportUserName( JSONObject names ){
		importUserNames = names ;
	}
	
	public JSONObject getImportUserName(){
		return importUserNames;
	}
	
	/**
	 * Overwrites any name already stored under the same id; JSONException from put reaches the
	 * caller.
	 */
	public void addImportUserName( String id, String name ) throws JSONException {
		importUserNames.put(id,name);
	}
	
	public void setColorScheme( CTColorScheme color ){
		this.colorScheme = color ;
	}
	
	public CTColorScheme getColorScheme(){
		
		return colorScheme;
	}
	
	public void setFontScheme( CTFontScheme font ){
		
		this.fontScheme = font ;
	}
	
	public CTFontScheme getFontScheme() {
		
		return fontScheme ;
	}
	
	
	public void setCommentDocument( CommentsDocument cmtDoc ){
		commentDoc = cmtDoc;
	}
	
	public CommentsDocument getCommentDocument(){
		return commentDoc;
	}
	
	public void setFootnoteDocument( FootnotesDocument doc ){
		footnoteDoc = doc;
	}
	public FootnotesDocument getFootnoteDocument(){
		return footnoteDoc;
	}
	public void setEndnoteDocument( EndnotesDocument doc ){
		endnotDoc = doc;
	}
	public EndnotesDocument getEndnoteDocument(){
		return endnotDoc;
	}
	
	
	public void setTableGridCol( List<CTTblGridCol> gridCol ){
		tableGridCol = gridCol;
	}
	
	/**
	 * Must be paired with removeCommentStart when the comment ends, so nested comments keep the
	 * count right.
	 */
	public void addCommentStarted(){
		isCommentStarted.push(true);
	}
	
	public void removeCommentStart(){
		// The pop is not guarded: calling this without a matching addCommentStarted makes
		// Stack.pop throw EmptyStackException.
		isCommentStarted.pop();
	}
	
	public boolean isCommentStarted(){
		if(isCommentStarted.size()>0)
			return true;
		return false;
	}
	
	public void setCurrentRowHeight( double val ){
		currentRowHt = val;
	}
	
	public double getCurrentRowHeight(){
		return currentRowHt;
	}
	
	public void putInParaCollection(CTP para){
		paraCollection.push(para);
	}
	
	/**
	 * When no paragraph is open, this returns a new detached CTP rather than null, so callers can
	 * read it without a null check; anything written to it is not kept here.
	 */
	public CTP getCurrentPara(){
		if(paraCollection!=null && paraCollection.size()>=1)
			return paraCollection.peek();
		return CTP.Factory.newInstance();
	}
	
	public void removeFromParaCollection(){
		if(paraCollection!=null && paraCollection.size()>=1)
			paraCollection.pop();
	}
	
	/**
	 * Pushes rather than replaces, so a nested table shadows its parent until clearCurrentTable
	 * pops it.
	 */
	public void setCurrentTabel( CTTblPr tblStyl ){
		tablePprStack.push(tblStyl);
	}
	
	public CTTblPr getCurrentTable(){
		if (!tablePprStack.isEmpty()) {
			return tablePprStack.peek();
		}
		else {
			return null;
		}
	}
	
	public void clearCurrentTable() {
		if( !tablePprStack.isEmpty() )
			tablePprStack.pop();
	}
	
	public CTBaseStyles getThemeCTBaseStyles() {
		return this.themeDocument;
	}
	

	public void setThemeCTBaseStyles( CTBaseStyles themeDoc ) {
		this.themeDocument = themeDoc;
	}
	
	public void setThemeStyles( JSONObject styl ){
		themeStyles  = styl;
	}
	
	public JSONObject getThemeStyles(){
		return themeStyles;
	}
	
	public JSONObject getThemeParaStyles() {
		return this.themeParaStyles;
	}

	/**
	 * Any exception from put is ignored, so a name that JSONObject rejects is simply not recorded.
	 */
	public void setStyleName(String name, String randomNum) {
		try {
			this.styleNames.put(name, randomNum);
		} catch (Exception e) {
			
		}
	}
	
	public JSONObject getStyleNameObj(){
		return this.styleNames;
	}
	
	public JSONObject getThemeCharStyles(){
		return this.themeCharStyles;
	}
	
	/**
	 * Splits the combined styles into their "para" and "char" parts; a missing part leaves the
	 * matching getter returning null. styles must not be null.
	 */
	public void setParaCharStyles( JSONObject styles ){
		this.paraCharStyles = styles;
		this.themeParaStyles = styles.optJSONObject("para");
		this.themeCharStyles = styles.optJSONObject("char");
	}
	
	public JSONObject getParaCharStyles(){
		return this.paraCharStyles;
	}
	
	public JSONObject getParaHDNameMapping() {
		return this.paraHDNameMapping;
	}
	
	/**
	 * Returns the stored object so the caller can use it in the same expression.
	 */
	public JSONObject setParaHDNameMapping( JSONObject style ) {
		paraHDNameMapping = style;
		return paraHDNameMapping;
	}
	
	public JSONObject getCharStylNameMapping() {
		return this.charStylNameMapping;
	}
	
	public JSONObject setCharStylNameMapping( JSONObject style ) {
		charStylNameMapping = style;
		return charStylNameMapping;
	}
	
	public void setThemeColorMapping( JSONObject colors ){
		themeColorMapping = colors ;
	}
	
	public JSONObject getThemeColorMapping(){
		return themeColorMapping;
	}
	
	/**
	 * Page width minus the left and right margins, each read from the raw attribute text of the
	 * margin element and converted from twips to inches. A missing side counts as 0, and a null
	 * margin gives 0. For example, if each margin converts to 1.0 inch, a pageWidth of 8.5 gives
	 * 6.5. Non-numeric margin text makes BigDecimal throw NumberFormatException, which is not
	 * caught here.
	 */
	public double getPageEditableArea(){
		double val = 0;
		if( margin == null )
			return val;
		String left = "0";
		String right = "0";
		if( margin.xgetLeft() != null )
			left = margin.xgetLeft().getDomNode().getNodeValue();
		if( margin.xgetRight() != null )
			right = margin.xgetRight().getDomNode().getNodeValue();
		
		val = pageWidth -( ConvertUtil.twipsToInch(new BigDecimal(left).doubleValue()) 
				          + ConvertUtil.twipsToInch (new BigDecimal(right).doubleValue()));
		
		return val ;
	}
	
	public void setDocumentBodyFormats( JSONObject formats ){
		this.documentBodyFormat = formats;
	}
	
	public JSONObject getDocumentBodyFormat(){
		return this.documentBodyFormat;
	}
	
	/**
	 * Requires setDocumentBodyFormats to have been called first; a missing key gives optString's
	 * default instead of an exception.
	 */
	public String getFromDocumentBodyFormats( String key ){
		return this.documentBodyFormat.optString(key);
		
	}
	
	/**
	 * Reads styles.para.h0.textFormat.ff from the body format and falls back to "Arial" when ff is
	 * absent. Every level down to textFormat must exist, because each optJSONObject result is
	 * dereferenced directly.
	 */
	public String getDefaultFontFamily(){
		String ff = "Arial";
		JSONObject normalStyle = this.documentBodyFormat.optJSONObject("styles").optJSONObject("para").
				optJSONObject("h0");
		JSONObject textFormat = normalStyle.optJSONObject("textFormat");
		if(textFormat.has("ff")){
			ff = textFormat.optString("ff");
			// theme font references start with "zw" and are resolved from the theme's latin font
			if(ff.indexOf("zw")==0){
				// Every "zw" is removed, not only the prefix. For example, "zwminor" becomes
				// "minor", and the font is then read from theme.font.minor.latin.
				String fontType = ff.replace("zw", "");
				ff = this.documentBodyFormat.optJSONObject("theme").optJSONObject("font").
						optJSONObject(fontType).optString("latin");
				}
			}
		
		return ff;
	}
	
	public ZDocBean getZdocBean() {
		return zdocBean;
	}

	public void setZdocBean(ZDocBean zdocBean) {
		this.zdocBean = zdocBean;
	}

	public void setStyleUIInfo( JSONObject stylesUI ){
		this.styleUIInfo = stylesUI;
	}
	
	public JSONObject getStyleUIInfo() {
		return this.styleUIInfo;
	}
	
	/**
	 * Builds the document-default format as JSON. Paragraph defaults, when present, become the
	 * base object through ZWNodeFormats.getParaJSONStyle. Run defaults are then added under
	 * "textFormat", so that key is set after the paragraph result has replaced the starting
	 * object. Any exception, including a null document, is logged at WARNING, and whatever was
	 * built so far is returned, possibly empty.
	 */
	public JSONObject DocPropsToJSONObject(){
		JSONObject docDefaultJSON = new JSONObject();
		try {
			
			CTDocDefaults docDefaults = document.getStyle()!=null ? (document.getStyle().getDocDefaults()) : null;
			if(docDefaults != null){
				 CTPPrDefault docPprDefault = docDefaults.getPPrDefault();
				 CTRPrDefault docRprDefault = docDefaults.getRPrDefault();
				 if(docPprDefault!=null ){
					 CTPPrGeneral pprDefault = docPprDefault.getPPr();
					 if(pprDefault!= null ){
						 pprDefault = docPprDefault.getPPr();
						 docDefaultJSON = ZWNodeFormats.getParaJSONStyle(pprDefault, null, null,this);
					 }
				 }
				 if(docRprDefault != null ){
					 CTRPr rprDefault = docRprDefault.getRPr();
					 if(rprDefault != null ){
						 docDefaultJSON.put("textFormat", ZWNodeFormats.getRunJSONFormat(rprDefault,null,this));
					 }
				 }
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in DocPropsTOJSONObject in PoiSettings ",e);
		}
		return docDefaultJSON;
	}
	
	/**
	 * Creates the list on the first id for a key and appends on later calls. Failures are logged
	 * at WARNING and not rethrown.
	 */
	public void setListAbstractIdMapping(String key,String id){
		try{
			if(listAbstractFormat.containsKey(key)){
				List<String> commonListIdCollection = listAbstractFormat.get(key);
				commonListIdCollection.add(id);
			}else{
				List<String> commonListIdCollection = new ArrayList<String>();
				commonListIdCollection.add(id);
				this.listAbstractFormat.put(key,commonListIdCollection);
			}
		}catch(Exception e ){
			LOGGER.log(Level.WARNING,"Exception in adding Abstract ListId Info in Map.Exception::",e);
		}
	}
	
	public HashMap<String, List<String>> getListAbstractIdMapping(){
		return listAbstractFormat;
	}

	public boolean isUnsupportedInfoRequired() {
		return isUnsupportedInfoRequired;
	}

	public void setUnsupportedInfoRequired(boolean isUnsupportedInfoRequired) {
		this.isUnsupportedInfoRequired = isUnsupportedInfoRequired;
	}

	public void setConversionUnsupportedInfo(ConversionUnsupportedFeatureInfo convFeatureInfo) {
		this.convFeatureInfo = convFeatureInfo;
	}

	public ConversionUnsupportedFeatureInfo getConversionUnsupportedInfo() {
		return convFeatureInfo;
	}
	
}
