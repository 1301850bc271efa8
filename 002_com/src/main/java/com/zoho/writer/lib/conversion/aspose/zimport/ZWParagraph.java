/*
 * Turns an Aspose paragraph into its node character and its paragraph-format JSON, and builds list
 * or default styles from the ParagraphFormat. process() calls getNodeFormat and getNodeChar. A
 * paragraph that owns its break font, or that ends a cell, gets a list_format entry: a list style
 * when it is a list item, a default paragraph style otherwise. Other paragraphs get only drop-cap
 * data, or no format at all when they have no children. setJSONParaStyle fills list and character
 * styles, and mergeListStyles then lays the style's paragraph settings over them.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.ControlChar;
import com.aspose.words.ConvertUtil;
import com.aspose.words.DropCapPosition;
import com.aspose.words.LineSpacingRule;
import com.aspose.words.RevisionType;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.aspose.words.Paragraph;
import com.aspose.words.ParagraphFormat;

public class ZWParagraph extends ZWNode {
//@formatter:off
	private static final Logger LOGGER = Logger.getLogger(ZWParagraph.class.getName());
	public ZWParagraph(Paragraph p, int start) {
		node = p;
		this.start=start;
	}

	@Override
	public String getNodeChar() {
		// A list item always gets the paragraph mark. Otherwise the paragraph gets CR only when
		// its break font belongs to this paragraph itself, and an empty string in every other
		// case.
		return ((Paragraph) node).isListItem() ? ControlChar.PARAGRAPH_MARK : ((Paragraph) node).getParagraphBreakFont().getNode() == node ? ControlChar.CR : "";
	}

	@Override
	public JSONObject getNodeFormat(){
		JSONObject pf = new JSONObject();
		try{
			JSONObject format = new JSONObject(ZImportConstants.PFORMAT_TEMPLATE);
			ParagraphFormat paraFormat = ((Paragraph) node).getParagraphFormat();
			
		if (((Paragraph) node).getParagraphBreakFont().getNode() == node||((Paragraph) node).isEndOfCell()) {
			// The number style comes from the paragraph style's list level when the document has
			// any lists. Otherwise it comes from the paragraph's revisions list level.
			int numberingStyle=0;
			if(node.getDocument().getLists().size()>0)
				numberingStyle=node.getDocument().getStyles().getByStyleIdentifier(paraFormat.getStyleIdentifier()).getListFormat().getListLevel().getNumberStyle();
			else
				numberingStyle=paraFormat.getRevisionsListLevelNumberStyle();
			// Text of length one or less counts as empty: at most the paragraph mark. An empty
			// paragraph gives setJSONParaStyle a character count of 1, any other paragraph a count
			// of 2.
			boolean empty = ((Paragraph) node).getText().length() > 1 ? false : true;
			JSONObject stylesfmt = format.getJSONObject("user_format").getJSONObject("styles");
			JSONArray astyles=null;
			stylesfmt.put("list_format", astyles=new JSONArray());
//@formatter:on
			if (paraFormat.getRemoveParaMarkRevision().getRevisionType() != RevisionType.DELETION) {
				if (paraFormat.isListItem()) {
					astyles.put(this.setJSONParaStyle(paraFormat, numberingStyle, empty ? 1 : 2));
				} else {
					astyles.put(this.setJSONDefaultParaStyle(paraFormat));
				}
			}
			format.getJSONObject("user_format").put("styles", stylesfmt);
			pf.put(JSONConstants.T, JSONConstants.PF.KEY).put(JSONConstants.F, format);
		}else if(((Paragraph) node).getFirstChild()==null)// This paragraph is inserted after shape or some other node
			return null;
		else{
			 DropCapPosition dropStyle=((Paragraph) node).getParagraphFormat().getDropCapPosition();
			// With DROP_NORMAL the template's drop_cap is kept. LARGE and MARGIN replace it with a
			// fixed three-line setting that differs only in position and anchor. Any other value
			// re-parses the template's own drop_cap string.
			if(dropStyle!=DropCapPosition.DROP_NORMAL){
				String dropCap=format.getJSONObject("user_format").getString("drop_cap");
				if(dropStyle ==DropCapPosition.DROP_LARGE)
					dropCap="{\"position\":\"large\",\"startindex\":0,\"endindex\":1,\"length\":0,\"lines\":3,\"anchor\":2}";
				else if(dropStyle ==DropCapPosition.DROP_MARGIN)
					dropCap="{\"position\":\"margin\",\"startindex\":0,\"endindex\":1,\"length\":0,\"lines\":3,\"anchor\":1}";
				 format.getJSONObject("user_format").put("drop_cap", new JSONObject(dropCap));
			}
			pf.put(JSONConstants.T, JSONConstants.PF.KEY).put(JSONConstants.F, format);
		}
		return pf;
		}catch(Exception e){
			LOGGER.log(Level.SEVERE,"Something wrong in paragraph getNodeFormat()",e);
			// On failure the object is returned as built so far, possibly still empty, instead of
			// null.
			return pf;
		}
    }
	
	public JSONObject setJSONParaStyle(ParagraphFormat paraFormat, int styleType, int noofchars) {
		JSONObject astyles_obj = new JSONObject();
		// Style 23 is resolved to a level-specific style before it goes into the list level code.
		styleType = this.getListType(styleType, paraFormat.getListLevelNumber());
		
//@formatter:off		
		try{
			//list styles
			JSONObject ls_obj = new JSONObject();
			ls_obj.put("numberpos", paraFormat.getListLevel().getNumberPosition());
			ls_obj.put("listid", paraFormat.getListLevel().getList().getListId());
			// The checks run in order of priority: an override list gives 5, the "Outline List"
			// style gives 3, a style link gives 2, a non-legal level gives 1, and a legal level
			// gives 0.
			int refflag=5;
			if (((paraFormat.getListLevel().getList().isListIdOverride())))
				refflag = 5;
			else if (paraFormat.getListLevel().getList().getStyle().getName().toString().equals("Outline List"))
				refflag = 3;
			else if (paraFormat.getListLevel().getList().isListStyleLink())
				refflag = 2;
			else if (!paraFormat.getListLevel().isLegal())
				refflag = 1;
			else
				refflag = 0;

			ls_obj.put("reference_flag", refflag);
			ls_obj.put("list_type", paraFormat.getListLevel().getNumberStyle());
			
			// The code is "1008", then the level number and "0" for levels below 9, then the style
			// type. For example, level 2 with style 6 gives "100820" + "6", which is "1008206". A
			// level of 9 or more skips the middle part.
			String listLevelCode = "1008";
			if(paraFormat.getListLevelNumber()<9){
				listLevelCode += paraFormat.getListLevelNumber() + "0";
			}
			listLevelCode += styleType;
			ls_obj.put("list_level", listLevelCode);
						
			ls_obj.put("nooflevels", paraFormat.getListLevel().getStartAt());
			ls_obj.put("noofchars", noofchars);
			ls_obj.put("section_named_rule", 0);
			ls_obj.put("autonumber", paraFormat.getListLevel().getRestartAfterLevel());
			ls_obj.put("style_level", 0);
			
			astyles_obj.put("ls", ls_obj);
			
			
			//char styles
			JSONObject cs_obj = new JSONObject();
			// cs stays an empty object when the list level has no font.
			if (paraFormat.getListLevel().getFont() != null) {
				cs_obj = ZImportUtil.setJSONCharStyle(paraFormat.getListLevel().getFont().getName(),
						(int) paraFormat.getListLevel().getFont().getSize(),
						paraFormat.getListLevel().getFont().getColor(),
						paraFormat.getListLevel().getFont().getHighlightColor(),
						paraFormat.getListLevel().getFont().getBold(),
						paraFormat.getListLevel().getFont().getItalic(), paraFormat.getListLevel().getFont().getDeleted());
			}
			astyles_obj.put("cs", cs_obj);
			
			
			//para styles
			JSONObject paras_obj = mergeListStyles(ZImportUtil.setJSONParaStyle(paraFormat, node.getDocument().getStyles().getByStyleIdentifier(paraFormat.getStyleIdentifier())),astyles_obj);
						
			return paras_obj;
			}catch(Exception e){
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in setJSONParaStyle",e);
			}
		return null;
		}//@formatter:on

	private JSONObject mergeListStyles(JSONObject paragraph_styles_obj, JSONObject list_styles_obj) {
		try {
			// Copies every key of the paragraph styles into the list styles object in place. The
			// list object is returned even when a copy fails part way.
			for (Iterator<String> it = paragraph_styles_obj.keys(); it.hasNext();) {
				String key = it.next();
				(list_styles_obj).put(key, paragraph_styles_obj.get(key));
			}
			return list_styles_obj;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list_styles_obj;
	}

	public JSONObject setJSONDefaultParaStyle(ParagraphFormat paraFormat) {
//@formatter:off
		try{
			JSONObject default_paras_obj = new JSONObject();
			// ltr and keep_together are the reverse of the Aspose flags bidi and
			// keep-lines-together.
			default_paras_obj.put("ltr", (paraFormat.getBidi() == true) ? false : true);
			default_paras_obj.put("alignment", ConvertUtil.toAlignment(paraFormat.getAlignment()));
			ParagraphFormat formatFromStyle = node.getDocument().getStyles().getByStyleIdentifier(paraFormat.getStyleIdentifier()).getParagraphFormat();
			double lineSpacing = paraFormat.getLineSpacing();
			int line_spacing=0;
			int lineSpacingRule=paraFormat.getLineSpacingRule();
			// Exact, at-least and multiple spacing scale by 250000: for example, 12 gives
			// 3,000,000. Single spacing gives 0. For any other rule the value is Integer.MAX_VALUE
			// when both value and rule match the paragraph's style, and lineSpacing × 12500
			// otherwise.
			if(lineSpacingRule==LineSpacingRule.EXACTLY||lineSpacingRule==LineSpacingRule.AT_LEAST||lineSpacingRule==LineSpacingRule.MULTIPLE){
				line_spacing=(int) (lineSpacing*250000f);
			}else if (lineSpacingRule == LineSpacingRule.SINGLE || lineSpacingRule==LineSpacingRule.MULTIPLE) {
				line_spacing = 0;
			} else {
				line_spacing =(lineSpacing== formatFromStyle.getLineSpacing() && lineSpacingRule  == formatFromStyle.getLineSpacingRule())?Integer.MAX_VALUE:(int) (250*lineSpacing*50);
			}
			default_paras_obj.put("line_spacing", line_spacing);
			// Space is in points scaled by 1000, so 6 pt gives 6000. It is written as
			// Integer.MAX_VALUE when it equals the style's own value.
			float space_before = (float) (paraFormat.getSpaceBefore()*20*50f);
			float space_after=(float) (paraFormat.getSpaceAfter()*20*50f);
			default_paras_obj.put("space_before",(space_before==(float) (formatFromStyle.getSpaceBefore()*20*50f))? Integer.MAX_VALUE :(int)space_before);
			default_paras_obj.put("space_after",(space_after==(float) (formatFromStyle.getSpaceAfter()*20*50f))? Integer.MAX_VALUE :(int)space_after);
			JSONObject indent_obj = new JSONObject();
			indent_obj.put("firstline_indent",ConvertUtil.getTwips(paraFormat.getFirstLineIndent()));
			indent_obj.put("start_indent", ConvertUtil.getTwips(paraFormat.getLeftIndent()));
			indent_obj.put("end_indent", ConvertUtil.getTwips(paraFormat.getRightIndent()));
			default_paras_obj.put("indent", indent_obj);
			default_paras_obj.put("defaultpara",true);
			default_paras_obj.put("default_character_styles_flag",true);
			
			
			if(paraFormat.getIsHeading()){
				default_paras_obj.put("keep_with_paragraph", paraFormat.getKeepWithNext());
				default_paras_obj.put("keep_together", (paraFormat.getKeepLinesTogether() == true) ? false: true);
			}else{
				 // Inside a table, keep_with_paragraph is forced true when the sibling just before
				 // the parent's last child is the node that owns the paragraph break font.
				 if ((paraFormat.isInTable() == true && paraFormat.getParentNode().getLastChild().getPreviousSibling() == paraFormat.getParagraphBreakFont().getNode())) {
						default_paras_obj.put("keep_with_paragraph", true);
					} 
					else {
						default_paras_obj.put("keep_with_paragraph", paraFormat.getKeepWithNext());
					}
					default_paras_obj.put("keep_together", (paraFormat.getKeepLinesTogether() == true) ? false: true);
					
		 }
			
			return default_paras_obj;
		}catch(Exception e){
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in setJSONDefaultParaStyle",e);
		}
		return null;
	}//@formatter:on

	public int getListType(int listType, int listlevel) {
		try {
//@formatter:off
			// style 23 cycles through styles 6, 7 and 8 by list level
			if(listType!=23){
				return  listType;
			}else{
				// For example, level 4 gives 7. A level outside 0–8 leaves 23 unchanged.
				if(listlevel==0||listlevel==3||listlevel==6){
					listType = 6;
				}else if(listlevel==1||listlevel==4||listlevel==7){
					listType=7;
				}else if(listlevel==2||listlevel==5||listlevel==8){
					listType=8;
				}
			}//@formatter:on
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getListType", e);
		}
		return listType;
	}
    
	@Override
	public JSONObject getSectionFormat() {
        return null;
	}

}
