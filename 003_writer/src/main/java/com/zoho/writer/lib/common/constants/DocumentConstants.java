package com.zoho.writer.lib.common.constants;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DocumentConstants
{	
	public static final Character HASH = '#';
	public static class HEADER_FOOTER{
		public static final Integer HEADER_EVEN = 0;
		public static final Integer HEADER_PRIMARY = 1;
		public static final Integer FOOTER_EVEN = 2; 
		public static final Integer FOOTER_PRIMARY = 3; 
		public static final Integer HEADER_FIRST = 4;
		public static final Integer FOOTER_FIRST = 5;
		public final static String HFTYPE = "hftype";
	}
	
	public static class BREAK_TYPES
	{
		public final static Integer CONTINUOUS = 1;
		public final static Integer NEXT_PAGE = 2;
		public final static Integer ODD_PAGE = 3;
		public final static Integer EVEN_PAGE = 4;
	}

	public static class COMMON
	{
		public final static String EMPTY_STRING = "";
		public final static String ID = "id";
		

	}
	public static enum UNICODE {
		
		TABLE('\u0010'),ROW('\u0012'),CELL('\u001c'),TABLEEND('\u0011') ,IMAGE('\u0013'), LINEBREAK('\u000b'),PARA('\n'),TAB('\t'),SECTION_START('\u0003'),FIELD_START('\u000e'),FIELD_END('\u000f'),TOCEND('\uEEFF'),TOCSTART('\uEEFE'),EMPTY_CHAR('\u2001'),MERGE_START('\u00AB'),MERGE_END('\u00BB'),IF_ELSE_SEPERATOR('\u0014'),HR('\r'); 
		
		private char code;

		UNICODE(char code) {
			this.code = code;
		}

		public char getCode() {
			return this.code;
		}
		
		public static final Map<String,String> GETKEY_FOR = new HashMap<String,String>() {
			{
				this.put("table", "TABLE");
				this.put("paragraph", "PARA");
				this.put("row", "ROW");
				this.put("cell", "CELL");
				this.put("hr", "HR");
				this.put("section", "SECTION_START");
				this.put("image", "IMAGE");
				this.put("br", "LINEBREAK");
			}
		};
	}
	
	public static class DOC_CONTENT
	{
	  	public final static String WRITER_DEFAULT_CONTENT = "{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},{'type':'paragraph'},{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}]}";
		public final static String REPAIRED = "repair";
		public final static String REPAIR_RELOAD = "reload";
		public final static String CONTENT_STRING = "content";
		public final static String STYLE_FORMAT = "styles";
		public final static String DEFAULTS = "defaults";
		public final static String SECTIONS = "sections";
		public final static String LIST_FORMAT = "listFormat";
		public final static String REVISION = "rev";
		public final static String UPLOADED = "uploaded";
		public final static String VERSION = "ver";
		public final static String OPS = "ops";
		public final static String LOCKS = "locks";
		public final static String RANGES = "ranges";
		public final static String COMMENTS = "comments";
		public final static String REDACTOPS="redactops";     
		public final static String CURSORINDEXES="cursorindexes";
        public final static String LABELINFO_FILENAME = "labelinfo.json";
	}
	
	public static class COMPILED_REGEX_PATTERN
	{
		public final static Pattern UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.UNICODE_KEYS);	
		public final static Pattern INDEX_CONTENT_UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS);
		public final static Pattern INDEX_CONTENT_FIELD_KEYS = Pattern.compile(REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS);
		public final static Pattern NEXT_BLOCKSTART_KEYS = Pattern.compile(REGEX_PATTERN.BLOCKSTART);
		public final static Pattern PREV_BLOCKSTART_KEYS = Pattern.compile("(?s)("+REGEX_PATTERN.BLOCKSTART+")");
		public final static Pattern EMAIL = Pattern.compile(REGEX_PATTERN.EMAIL);
		public final static Pattern URL = Pattern.compile(REGEX_PATTERN.URL);
		public final static Pattern CLEAR_TEXT = Pattern.compile(REGEX_PATTERN.CLEAR_TEXT);
		public final static Pattern ALLOWED_IMAGE_EXTENTION = Pattern.compile(REGEX_PATTERN.ALLOWED_IMAGE_EXTENTION);
		public final static Pattern BORDER_ELEMENT_UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.BORDER_ELEMENT_UNICODE_KEYS);
		public final static Pattern IF_ELSE_SEPARATOR_REGEX = Pattern.compile(Character.toString(UNICODE.IF_ELSE_SEPERATOR.getCode()));
		public final static Pattern FIELD_START_END_REGEX = Pattern.compile(Character.toString(UNICODE.FIELD_START.getCode())+"|"+Character.toString(UNICODE.FIELD_END.getCode()));
	}
	
	public static class REGEX_PATTERN 
	{

		public final static String EMAIL 		= "^[\\w]([\\w\\-\\.\\+']*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})$";
		public final static String CLEAR_TEXT 		= "[0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:'\\/\\!\\P{InBasicLatin}\\s]+";
		public final static String OTHER_THAN_CLEAR_TEXT = "[^0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+";
		public final static String URL = "^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$#_@\\P{InBasicLatin}]*)?$";
		public final static String UNICODE_KEYS 	= UNICODE.TABLE.getCode()+"|"+UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"
				+ UNICODE.LINEBREAK.getCode()+"|"+UNICODE.PARA.getCode()+"|"+UNICODE.TAB.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+UNICODE.FIELD_START.getCode()+"|"+UNICODE.FIELD_END.getCode()+"|"+UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+UNICODE.EMPTY_CHAR.getCode()
				+ "|"+UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode()+"|"+UNICODE.IF_ELSE_SEPERATOR.getCode();
		
		public final static String BLOCKSTART = UNICODE.TABLE.getCode()+"|"+UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+UNICODE.PARA.getCode()+"|"+UNICODE.HR.getCode();				
		public final static String REDACT_EXCLUDE = REGEX_PATTERN.UNICODE_KEYS;
		public final static String ALLOWED_IMAGE_EXTENTION = "jpg|png|gif|jpeg";

		public final static String BORDER_ELEMENT_UNICODE_KEYS 	= UNICODE.TABLE.getCode()+"|"+UNICODE.PARA.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"+UNICODE.CELL.getCode();
		
		public final static String INDEX_CONTENT_UNICODE_KEYS 	= UNICODE.TABLE.getCode()+"|"+UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"
				+ UNICODE.LINEBREAK.getCode()+"|"+UNICODE.PARA.getCode()+"|"+UNICODE.TAB.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+UNICODE.EMPTY_CHAR.getCode()
				+"|"+UNICODE.IF_ELSE_SEPERATOR.getCode();
	
		public final static String INDEX_CONTENT_FIELD_KEYS 	= UNICODE.FIELD_START.getCode()+"|"+UNICODE.FIELD_END.getCode()+"|"+UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode();
		public final static String NON_CONTENT_UNICODE_KEYS 	= UNICODE.TABLE.getCode()+"|"+UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"
				+ UNICODE.LINEBREAK.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+UNICODE.FIELD_START.getCode()+"|"+UNICODE.FIELD_END.getCode()+"|"+UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+UNICODE.EMPTY_CHAR.getCode()
				+"|"+UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode()+"|"+UNICODE.IF_ELSE_SEPERATOR.getCode();
	}
	
	public static class STYLE_FORMAT{
		
		public final static String TEXT = "text";
		public final static String SECTION = "section";
		public final static String PARAGRAPH = "paragraph";
		public final static String AUTOFIELD = "autofield";
		public final static String FILLABLEFIELD = "fillablefield";
		public final static String SIGNERFIELD = "signerfield";
		public final static String MAILMERGEFIELD = "mergeField";
		public final static String ENDNOTE = "endnote";
		public final static String FOOTNOTE = "footnote";
		public final static String BOOKMARK = "bookmark";
		public final static String BODY = "body";
	    public final static String  HR = "hr"; 
		public final static String BR = "br";
		public final static String TABLE = "table";
		public final static String TABLEEND = "tableend";
		public final static String ROW = "row";
		public final static String CELL = "cell";
			public final static String TOC = "toc";
			public final static String TOCEND = "tocend";
		public final static String LINK = "link";		
		public final static String LIST = "list";
		public final static String IMAGE = "image";		
		public final static String COMMENT = "comment";
		public final static String SUB_TYPE = "st";
		public final static String IFRAME = "iframe";
		public final static String TYPE = "type";
		public final static String CLS = "cls";
		public final static String BDR = "bdr";
		
		
		public final static HashMap<Character,JSONObject> DEFAULTS = new HashMap<Character,JSONObject>()
		{
			
			{
				put(UNICODE.CELL.getCode(),new JSONObject("{'type':'cell'}"));
				put(UNICODE.FIELD_END.getCode(),new JSONObject("{}"));
				put(UNICODE.FIELD_START.getCode(),new JSONObject("{}"));
				put(UNICODE.HR.getCode(),new JSONObject("{'type':'hr'}"));
				put(UNICODE.IMAGE.getCode(),new JSONObject("{'type':'image'}"));
				put(UNICODE.LINEBREAK.getCode(),new JSONObject("{'type':'br'}"));
				put(UNICODE.MERGE_END.getCode(),new JSONObject("{'type':'mergeField'}"));
				put(UNICODE.MERGE_START.getCode(),new JSONObject("{'type':'mergeField'}"));
				put(UNICODE.PARA.getCode(),new JSONObject("{'type':'paragraph'}"));
				put(UNICODE.ROW.getCode(),new JSONObject("{'type':'row'}"));
				put(UNICODE.SECTION_START.getCode(),new JSONObject("{'type':'section'}"));
				put(UNICODE.TAB.getCode(),new JSONObject("{'type':'tab'}"));
				put(UNICODE.TABLE.getCode(),new JSONObject("{'type':'table'}"));
				put(UNICODE.TABLEEND.getCode(),new JSONObject("{'type':'tableend'}"));
				put(UNICODE.TOCEND.getCode(),new JSONObject("{'type':'tocend'}"));
				put(UNICODE.TOCSTART.getCode(),new JSONObject("{'type':'toc'}"));
			}
		};
	}
}
