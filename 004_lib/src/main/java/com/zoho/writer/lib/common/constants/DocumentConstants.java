package com.zoho.writer.lib.common.constants;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DocumentConstants {
    public static final Character HASH = '#';

    public static class HEADER_FOOTER {
        public static final Integer HEADER_EVEN = 0;
        public static final Integer HEADER_PRIMARY = 1;
        public static final Integer FOOTER_EVEN = 2;
        public static final Integer FOOTER_PRIMARY = 3;
        public static final Integer HEADER_FIRST = 4;
        public static final Integer FOOTER_FIRST = 5;
        public static final String HFTYPE = "hftype";
    }

    public static class BREAK_TYPES {
        public static final Integer CONTINUOUS = 1;
        public static final Integer NEXT_PAGE = 2;
        public static final Integer ODD_PAGE = 3;
        public static final Integer EVEN_PAGE = 4;
    }

    public static class COMMON{
        public static final String EMPTY_STRING = "";
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String URL = "url";
    }

    public enum UNICODE {
        TABLE('\u0010'), ROW('\u0012'), CELL('\u001C'), TABLEEND('\u0011'),
        IMAGE('\u0013'), LINEBREAK('\u000B'), PARA('\n'),  TAB('\t'),
        SECTION_START('\u0003'), FIELD_START('\u000E'), FIELD_END('\u000F'),
        TOCEND ('\uEEFF'), TOCSTART ('\uEEFE'),EMPTY_CHAR('\u2001'),
        MERGE_START('\u00AB'),MERGE_END('\u00BB'),IF_ELSE_SEPERATOR('\u0014'),
        HR('\r');

        private char code;

        UNICODE(char c) {
            code = c;
        }

        public char getCode() {
            return code;
        }

        public static final Map<String,String> GETKEY_FOR = new HashMap<String,String>() {{
            put("table","TABLE");
            put("paragraph","PARA");
            put("row","ROW");
            put("cell","CELL");
            put("hr","HR");
            put("section","SECTION_START");
            put("image","IMAGE");
            put("br","LINEBREAK");
        }};
    }

    public static class DOC_CONTENT {
        //Writer Content
        public static final String WRITER_DEFAULT_CONTENT = "{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{'type':'section','sid':'content_1','st':'content','breakType':2,'headerIds':['default_header'],'footerIds':['default_footer']},{'type':'paragraph'},{'type':'section','sid':'default_header','st':'header','hftype':1},{'type':'paragraph'},{'type':'section','sid':'default_footer','st':'footer','hftype':3},{'type':'paragraph'}]}";
        public static final String BUILDER_LINK_IN_SHAPE_DATA = "{\"nvOProps\":{\"nvDProps\":{\"id\":\"D8C7539A-C086-4FD7-87F5-84154F9AFDA9\",\"hidden\":false}},\"props\":{\"transform\":{\"rotate\":0,\"fliph\":false,\"flipv\":false,\"dim\":{\"width\":120,\"height\":120},\"pos\":{\"left\":300,\"top\":173},\"rotAngle\":0},\"fill\":{\"type\":\"NONE\"},\"stroke\":{\"type\":\"SOLID\",\"width\":1,\"jointype\":\"MITER\",\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"BG1\",\"rgb\":[255,255,225],\"tweaks\":{\"shade\":0.95,\"hsl\":{\"saturation\":[{\"mode\":\"MODIFY\",\"value\":1.05}]}}}}},\"captype\":\"FLAT\"},\"geom\":{\"type\":\"PRESET\",\"preset\":{\"type\":\"RECT\"}}},\"type\":\"SHAPE\",\"userGroup\":false}";
        public static final String REPAIRED = "repair";
        public static final String REPAIR_RELOAD = "reload";
        public static final String CONTENT_STRING = "content";
        public static final String STYLE_FORMAT = "styles";
        public static final String DEFAULTS = "defaults";
        public static final String SECTIONS = "sections";
        public static final String LIST_FORMAT = "listFormat";
        public static final String REVISION = "rev";
        public static final String UPLOADED = "uploaded";
        public static final String VERSION = "ver";
        public static final String OPS = "ops";
        public static final String LOCKS = "locks";
        public static final String RANGES = "ranges";
        public static final String COMMENTS = "comments";
        public static final String REDACTOPS = "redactops";
        public static final String CURSORINDEXES = "cursorindexes";
        public static final String LABELINFO_FILENAME = "labelinfo.json";
    }

    public static class COMPILED_REGEX_PATTERN {
        public static final Pattern UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.UNICODE_KEYS);
        public static final Pattern INDEX_CONTENT_UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.INDEX_CONTENT_UNICODE_KEYS);
        public static final Pattern INDEX_CONTENT_FIELD_KEYS = Pattern.compile(REGEX_PATTERN.INDEX_CONTENT_FIELD_KEYS);
        public static final Pattern NEXT_BLOCKSTART_KEYS = Pattern.compile(REGEX_PATTERN.BLOCKSTART);

        public static final Pattern PREV_BLOCKSTART_KEYS = Pattern.compile("(?s)("+REGEX_PATTERN.BLOCKSTART+")");
        public static final Pattern EMAIL = Pattern.compile("^[\\w]([\\w\\-\\.\\+']*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})$");
        public static final Pattern URL = Pattern.compile("^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$#_@\\P{InBasicLatin}]*)?$");
        public static final Pattern CLEAR_TEXT = Pattern.compile("[0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:'\\/\\!\\P{InBasicLatin}\\s]+");
        public static final Pattern ALLOWED_IMAGE_EXTENTION = Pattern.compile("jpg|png|gif|jpeg");
        public static final Pattern BORDER_ELEMENT_UNICODE_KEYS = Pattern.compile(REGEX_PATTERN.BORDER_ELEMENT_UNICODE_KEYS);
        public static final Pattern IF_ELSE_SEPARATOR_REGEX = Pattern.compile(Character.toString(DocumentConstants.UNICODE.IF_ELSE_SEPERATOR.getCode()));
        public static final Pattern FIELD_START_END_REGEX = Pattern.compile(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()) + "|" + Character.toString(DocumentConstants.UNICODE.FIELD_END.getCode()));
    }

    public static class REGEX_PATTERN {
        public static final String EMAIL = "^[\\w]([\\w\\-\\.\\+']*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})$";
        public static final String CLEAR_TEXT = "[0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:'\\/\\!\\P{InBasicLatin}\\s]+";
        public static final String OTHER_THAN_CLEAR_TEXT =  "[^0-9a-zA-Z_\\-\\.\\$@\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+";
        public static final String URL = "^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\\\+=&amp;%\\$#_@\\P{InBasicLatin}]*)?$";
        public static final String DECODED_VERSION = "\\d{10,20}";
        public static final String UNICODE_KEYS = UNICODE.TABLE.getCode()+"|"+
                                                UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+
                                                UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"+
                                                UNICODE.LINEBREAK.getCode()+"|"+UNICODE.PARA.getCode()+"|"+
                                                UNICODE.TAB.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+
                                                UNICODE.FIELD_START.getCode()+"|"+UNICODE.FIELD_END.getCode()+"|"+
                                                UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+
                                                UNICODE.EMPTY_CHAR.getCode()+"|"+
                                                UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode()+"|"+
                                                UNICODE.IF_ELSE_SEPERATOR.getCode();

        public static final String BLOCKSTART = UNICODE.TABLE.getCode()+"|"+UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+UNICODE.PARA.getCode()+"|"+UNICODE.HR.getCode();
        public static final String REDACT_EXCLUDE = REGEX_PATTERN.UNICODE_KEYS;
        public static final String ALLOWED_IMAGE_EXTENTION = "jpg|png|gif|jpeg";
        public static final String BORDER_ELEMENT_UNICODE_KEYS = UNICODE.TABLE.getCode()+"|"+
                                                UNICODE.PARA.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"+
                                                UNICODE.CELL.getCode();
       public static final String INDEX_CONTENT_UNICODE_KEYS = UNICODE.TABLE.getCode()+"|"+
                                                UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+
                                                UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"+
                                                UNICODE.LINEBREAK.getCode()+"|"+UNICODE.PARA.getCode()+"|"+
                                                UNICODE.TAB.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+
                                                UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+
                                                UNICODE.EMPTY_CHAR.getCode()+"|"+UNICODE.IF_ELSE_SEPERATOR.getCode();

        public static final String INDEX_CONTENT_FIELD_KEYS = UNICODE.FIELD_START.getCode()+"|"+
                                                            UNICODE.FIELD_END.getCode()+"|"+
                                                            UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode();

        public static final String NON_CONTENT_UNICODE_KEYS = UNICODE.TABLE.getCode()+"|"+
                                                UNICODE.ROW.getCode()+"|"+UNICODE.CELL.getCode()+"|"+
                                                UNICODE.TABLEEND.getCode()+"|"+UNICODE.IMAGE.getCode()+"|"+
                                                UNICODE.LINEBREAK.getCode()+"|"+UNICODE.SECTION_START.getCode()+"|"+
                                                UNICODE.FIELD_START.getCode()+"|"+UNICODE.FIELD_END.getCode()+"|"+
                                                UNICODE.TOCEND.getCode()+"|"+UNICODE.TOCSTART.getCode()+"|"+
                                                UNICODE.EMPTY_CHAR.getCode()+"|"+
                                                UNICODE.MERGE_START.getCode()+"|"+UNICODE.MERGE_END.getCode()+"|"+
                                                UNICODE.IF_ELSE_SEPERATOR.getCode();
    }

    public static class STYLE_FORMAT {
        public static final String TEXT = "text";
        public static final String SECTION = "section";
        public static final String PARAGRAPH = "paragraph";
        public static final String AUTOFIELD = "autofield";
        public static final String FILLABLEFIELD = "fillablefield";
        public static final String SIGNERFIELD = "signerfield";
        public static final String MAILMERGEFIELD = "mergeField";
        public static final String ENDNOTE = "endnote";
        public static final String FOOTNOTE = "footnote";
        public static final String BOOKMARK = "bookmark";
        public static final String BODY = "body";
        public static final String HR = "hr";
        public static final String BR = "br";
        public static final String TABLE = "table";
        public static final String TABLEEND = "tableend";
        public static final String ROW = "row";
        public static final String CELL = "cell";
        public static final String TOC = "toc";
        public static final String TOCEND = "tocend";
        public static final String TOFEND = "tofend";
        public static final String LINK = "link";
        public static final String LIST = "list";
        public static final String IMAGE="image";
        public static final String COMMENT = "comment";
        public static final String SUB_TYPE = "st";
        public static final String IFRAME="iframe";
        public static final String TYPE = "type";
        public static final String CLS = "cls";
        public static final String BDR = "bdr";

        public static final HashMap<Character, JSONObject> DEFAULTS = new HashMap<Character, JSONObject>() {{
            put(UNICODE.CELL.getCode(), new JSONObject("{'type':'cell'}"));
            put(UNICODE.FIELD_END.getCode(), new JSONObject("{}"));
            put(UNICODE.FIELD_START.getCode(), new JSONObject("{}"));
            put(UNICODE.HR.getCode(), new JSONObject("{'type':'hr'}"));
            put(UNICODE.IMAGE.getCode(), new JSONObject("{'type':'image'}"));
            put(UNICODE.LINEBREAK.getCode(), new JSONObject("{'type':'br'}"));
            put(UNICODE.MERGE_END.getCode(), new JSONObject("{'type':'mergeField'}"));
            put(UNICODE.MERGE_START.getCode(), new JSONObject("{'type':'mergeField'}"));
            put(UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
            put(UNICODE.ROW.getCode(), new JSONObject("{'type':'row'}"));
            put(UNICODE.SECTION_START.getCode(), new JSONObject("{'type':'section'}"));
            put(UNICODE.TAB.getCode(), new JSONObject("{'type':'tab'}"));
            put(UNICODE.TABLE.getCode(), new JSONObject("{'type':'table'}"));
            put(UNICODE.TABLEEND.getCode(), new JSONObject("{'type':'tableend'}"));
            put(UNICODE.TOCEND.getCode(), new JSONObject("{'type':'tocend'}"));
            put(UNICODE.TOCSTART.getCode(), new JSONObject("{'type':'toc'}"));
        }};
    }

}
