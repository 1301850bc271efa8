/*
 * Collects the string keys, integer codes and lookup tables that the mail merge code shares,
 * grouped into nested static classes by area: request and data keys, field types and the keys each
 * may carry, job categories, types and statuses, per-record outcome codes, SKU codes,
 * instrumentation names and error codes. Most members are compile-time constants, while the maps
 * pair related values, for example a job type code with an operation name in JOBS.TYPE_ACTION_MAP
 * and back in JOBS.ACTION_TYPE_MAP, or an old job status with its current code. A nested class is
 * initialized separately, on first use of one of its non-constant members. At that moment JOBS
 * builds GET_TYPE by reflection, ERROR_CODES reads a JSON list of codes from the server's conf
 * folder, and PROPERTY_FILE and WEBHOOK read configuration properties, rather than when
 * MailMergeConstants itself loads. The single method, ERROR_CODES.getErrorCode, passes through
 * codes found in that list and replaces every other value with WR_500.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;

/**
 * Every member is static, so values are reached through nested paths such as
 * MailMergeConstants.JOBS.TYPE.SIGN. The same text often sits under several paths, for example
 * "from" in CONST.RECORDS_FROM, JOBS.RECORDS_FROM and JOBS.FROM, so changing one constant does not
 * change its twins.
 */
public class MailMergeConstants 
{
	/**
	 * Shared by the static blocks in JOBS and ERROR_CODES. They log a failure here and carry on,
	 * so a bad field or an unreadable error code file leaves an empty or partial result instead of
	 * failing class initialization.
	 */
	static final Logger LOGGER = Logger.getLogger(MailMergeConstants.class.getName());
	
	/**
	 * Must stay above FIELD_TYPES because static fields are initialized in textual order. Its 22
	 * entries equal the FIELD_TYPE constants one for one and in the same order, but they are
	 * separate literals, so a new field type has to be added both here and in FIELD_TYPE.
	 */
	private static String[] fieldTypeList = {"text", "multiline", "richtext", "number", "date", "email", "website",
			"image", "imagelist", "list", "checkbox", "barcode", "qrcode", "sequence", "widget", "map", "subform",
			"related_list", "matrix_choice", "payment", "file", "folder"};
	/**
	 * Arrays.asList gives a fixed-size list over fieldTypeList. contains("date") is true, but
	 * contains("Date") is false because String comparison is case-sensitive, and add or remove
	 * throws UnsupportedOperationException.
	 */
	public static final List<String> FIELD_TYPES = Arrays.asList(fieldTypeList);
	
	public static class MM_INTEGRATION_ERROR_CODE {
		public static class CREATOR {
			/**
			 * Held as a String, so it matches an incoming code only through equals with another
			 * String; an int code has to be converted with String.valueOf first.
			 */
			public static final String ERR_RECORD_ID_NOT_FOUND = "9280";
		}
	}
	
	/**
	 * Keys here are case-sensitive strings that differ from their REQUEST twins.
	 * CONST.FIELD_MAPPING is "FIELD_MAPPING" while REQUEST.FIELD_MAPPING is "field_mapping", and
	 * CONST.ACTION_INFO is "ACTION_INFO" while REQUEST.ACTION_INFO is "actioninfo", so picking the
	 * wrong class makes a lookup find nothing.
	 */
	public static class CONST 
	{
		public static final String CONFIGURATION = "configuration";
		public static final String SPACE_ID = "space_id";
		public static final String DATA = "data";
		/**
		 * FIELDS_SMALL ("fields") and FIELDS ("FIELDS") are different keys, as are RL_FIELDS_SMALL
		 * and RL_FIELDS, and INFO_SMALL and INFO.
		 */
		public static final String FIELDS_SMALL = "fields";
		public static final String SOURCE = "source";
		public static final String COLUMNS_SMALL = "columns";
		public static final String RL_FIELDS_SMALL = "rl_fields";
		public static final String INFO_SMALL = "info";
		public static final String FIELD = "field";
		public static final String MMINFO = "mminfo";
		public static final String MMINFOS = "mminfos";
		public static final String SUBTYPE = "subType";
		public static final String MM_FIELD = "mm_fld";
		public static final String MERGEFIELD = "mergeField";
		public static final String MAILMERGE_DFILE_NAME = "mailmerge.json";
		public static final String FOLDER_ID = "folderId";
		public static final String PARENT_ID = "parentId";
		public static final String PARENT_INFO = "parent_info";
		public static final String PATTREN = "pattern";
		public static final String FILENAME = "fileName";
		public static final String FORMAT = "format";
		public static final String ACTION_INFO = "ACTION_INFO";
		public static final String ADDTIONAL_INFO = "ADDTIONAL_INFO";
		public static final String INFO = "INFO";
		public static final String IDS = "ids";
		public static final String SHEET_RID = "sheetrid";
		public static final String TOC_CONTENT = "toc_content";
		public static final String TOC_STYLE = "toc_style";
		public static final String MANAGE = "manage";
		public static final String ZID = "zid";
		public static final String ACTION_TYPE = "actiontype";
		public static final String RESPONSE_TYPE = "response_type";
		public static final String DOCUMENTFEATURE = "DOCUMENTFEATURE";
		public static final String MERGE_INFO = "MERGE_INFO"; 
		public static final String OPERATION_INFO = "OPERATION_INFO"; 
		public static final String MAILMERGE_DETAILS="MM_DETAILS";
		public static final String FIELDS="FIELDS";
		public static final String FIELD_SETTINGS="FIELD_SETTINGS";
		public static final String FIELD_MAPPING="FIELD_MAPPING";
		public static final String FILTER_DATA="FILTER_DATA";
		public static final String TRANSFORM_DATA="TRANSFORM_DATA";
		public static final String GROUPBY_INFO="GROUPBY_INFO";
		public static final String RL_RECORDS="RL_RECORDS";
		public static final String RL_NAMES="RL_NAMES";
		public static final String RL_FIELDS="RL_FIELDS";
		public static final String RECORDS="RECORDS";
		public static final String LIST="LIST";
		public static final String WRITER_JSON_MIGRATED="WRITER_JSON_MIGRATED";
		public static final String MODULE_NAME="MODULE_NAME";
		public static final String RECORD_IDS="RECORD_IDS";
		/**
		 * RECORD_ID is the bare "id", the same text as MMINFO_KEYS.FIELD_ID and MODULE.ID, whereas
		 * RECORD_IDS just above it is the upper-case "RECORD_IDS".
		 */
		public static final String RECORD_ID="id";
		public static final String TYPE="type";
		public static final String DUMMY_FIELD = "dummyField";
		public static final String MAILMERGEINFO = "mailmergeinfo";
		public static final String MM_OPERATION_INFO = "mm_operation_info";
		public static final String MAILMERGE_DATA = "mailmergedata";
		public static final String RECORDS_FROM = "from";
		public static final String RECORDS_TO = "to";
		/**
		 * The literal is split on commas with any surrounding whitespace (\s*,\s*), giving four
		 * entries in order: Leads, Accounts, Contacts, Potentials. The list is a mutable ArrayList
		 * behind a final reference, so add or remove changes it for every user. contains is
		 * case-sensitive, so "leads" is not found.
		 */
		public static final ArrayList<String> CRM_MIGRATION_ALLOWED_MODULES = new ArrayList<>(Arrays.asList("Leads,Accounts,Contacts,Potentials".split("\\s*,\\s*")));
		public static final String WORKBOOK_ID = "workbook_id";
		public static final String WORKBOOK_NAME = "workbook_name";
		public static final String WORKSHEET_ID = "worksheet_id";
		public static final String WORKSHEET_NAME = "worksheet_name";
		public static final String SAVEVALUES = "savevalues";
		public static final String TRACK_EMAIL_EVENTS = "track_email_events";
		public static final String MERGE = "merge";
		public static final String INCLUDE_SIGN_SETTINGS = "include_sign_settings";
		public static final String POSTMERGE_SETTINGS = "postmerge_settings";
		public static final String ISLABEL_TEMPLATE = "isLabelTemplate";
	}
	
	/**
	 * JOBS.ACTION_TYPE_MAP has entries for twelve of these sixteen names and returns null for
	 * preview, merge, print and pdfmerge, while SKU_CONST.OPERATION_SKUJOB_TYPE_MAP covers nine. A
	 * null lookup result throws NullPointerException if it is unboxed to int.
	 */
	public static class OPERATION 
	{
		public static final String PREVIEW="preview";
		public static final String MERGE="merge";
		public static final String STORE="store";
		public static final String EMAIL="email";
		public static final String SIGN="sign";
		public static final String SAVEDATA="savedata";
		public static final String DOWNLOAD ="download";
		public static final String INVOKE ="invoke";
		public static final String FILL="fill";
		public static final String PRINT="print";
		public static final String WEBHOOK="webhook";
		public static final String PDFMERGE="pdfmerge";
		public static final String ENVELOPE="envelope";
		public static final String COMBINE_PDF="combinepdf";
		public static final String CONVERT_API="convertapi";
		public static final String WORKFLOW ="workflow";
	}
	

	public static class FILLABLE_TYPE
	{
		public static final String PERSONALIZED_PREFILLED_URL = "personalized_prefilled_url";
		public static final String PERSONALIZED_TEMPLATE = "personalized_template";	
	}
	
    /**
     * The first four FROMADDRESS values are lower-case snake-case words, while the last five carry
     * capitals and spaces, such as "Secondary Emails", so a comparison against them has to match
     * case and spacing exactly.
     */
    public static class EMAIL_INFO {
		public static final String EMAIL_DETAILS = "EMAIL_DETAILS";
		public static final String EMAIL_TEMPLATES = "EMAIL_TEMPLATES";
    	public static class FROMADDRESS {
    		public static final  String DISPLAY_VALUE = "display_value";
        	public static final  String EMAIL = "email";
        	public static final  String GROUP_EMAIL = "group_email";
        	public static final  String TYPE = "type";
            public static final String SECONDARY_EMAILS = "Secondary Emails";
            public static final String PRIMARY_EMAIL = "Primary Email";
            public static final String EXTERNAL_EMAILS = "External Emails";
            public static final String ALIAS = "Alias";
            public static final String CUSTOM_EMAILS = "Custom Emails";
    	}
    }

	/**
	 * FILENAME here is "fileName", the same text as CONST.FILENAME, while JOBS.FILENAME is
	 * "filename". In a case-sensitive lookup these two spellings address different keys.
	 */
	public static class CONFIGURATION_KEYS
	{
		public static final String INTEGRATION_NAME = "integrationName";
		public static final String FILENAME = "fileName";
		public static final String ISDYNAMICDATA = "isDynamicData";
		public static final String ISFIELDBASESRECORDSUPPORTED = "isFieldBasedRecordSupported";
		public static final String SOURCELINK = "sourceLink";
		public static final String SUPPORTEMAIL = "supportEmail";
		public static final String ISUPDATETEMPLATEALLOWED = "isUpdateTemplateAllowed";
		public static final String ISRLSUPPORTED = "isRlSupported";
		public static final String RLRECORDSCHEDULELEVEL = "rlRecordScheduleLevel";
		public static final String RLRECORDLIMIT = "rlRecordLimit";
		public static final String RLCOLUMNLIMIT = "rlColumnLimit";
		public static final String RLTABLELIMIT = "rlTableLimit";
	}
	
	public static class INTEGRATION_KEYS 
	{
		public static final String INTEGRATION_CLIENTID = "VWRITER_INTEGRATION_CLIENTID";
	}
	
	/**
	 * Holds one constant per entry of fieldTypeList, in the same order;
	 * FIELD_VALIDATION.ALLOWED_KEYS uses eleven of them as map keys. RELATEDLIST drops the
	 * underscore in its name, but its value keeps it: "related_list".
	 */
	public static class FIELD_TYPE 
	{
		public static final String TEXT = "text";
		public static final String MULTILINE = "multiline";
		public static final String RICHTEXT = "richtext";
		public static final String NUMBER = "number";
		public static final String DATE = "date";
		public static final String EMAIL = "email";
		public static final String WEBSITE = "website";
		public static final String IMAGE = "image";
		public static final String IMAGELIST = "imagelist";
		public static final String LIST = "list";
		public static final String CHECKBOX = "checkbox";
		public static final String BARCODE = "barcode";
		public static final String QRCODE = "qrcode";
		public static final String SEQUENCE = "sequence";
		public static final String WIDGET = "widget";
		public static final String MAP = "map";
		public static final String SUBFORM = "subform";
		public static final String RELATEDLIST = "related_list";
		public static final String MATRIX_CHOICE = "matrix_choice";
		public static final String PAYMENT = "payment";
		public static final String FILE = "file";
		public static final String FOLDER = "folder";
	}
	
	public static class CATEGORY 
	{	
		public static final String CREATED = "created";
		public static final String IMPORTED = "imported";
	}
	
	/**
	 * Twelve of these values are repeated as literals in FIELD_VALIDATION.BASIC_KEYS and fourteen
	 * in the ALLOWED_KEYS arrays; formid is the only one in neither. MMINFO_KEY_PATTERN repeats
	 * sixteen of them as well, and renaming a value here updates none of those copies.
	 */
	public static class MMINFO_KEYS
	{
		public static final String FIELD_ID 				= "id";
		public static final String F_ID 					= "fid";
		public static final String TYPE 					= "type";
		public static final String SUB_TYPE 				= "sub_type";
		public static final String API_NAME 				= "api_name";
		public static final String FIELD_DISPLAYNAME 		= "display_name";
		public static final String GROUP_NAME 				= "groupname";
		public static final String FIELD_SHORTENNAME 		= "shorten_name";
		public static final String VALUE 					= "value";
		public static final String MAPPING 					= "mapping";
		public static final String CATEGORY 				= "category";
		public static final String MODULE 					= "module";
		public static final String FORM_ID 					= "formid";
		public static final String VALUE_FORMAT             = "value_format";
        public static final String DISPLAY_VALUE 			= "display_value";
        public static final String LINK_VALUE  				= "link_value";
        public static final String LIST_TYPE 				= "list_type";
        public static final String DATE_INFO 				= "date_info";
        public static final String BARCODE_INFO 			= "barcode_info";
        public static final String QRCODE_INFO 				= "qrcode_info";
        public static final String CONDITION                = "condition";
        public static final String PREFIX                   = "prefix";
        public static final String SUFFIX                   = "suffix";
        public static final String START_WITH               = "start_with";
        public static final String COLUMN_HEADING           = "column_heading";
        public static final String ROW_HEADING              = "row_heading";
        public static final String FIELD_PARENT_ID = "parentid";
	}
	
	/**
	 * Each list has a pipe at both ends, so every key appears as "|key|".
	 * "|id|fid|parentid|".contains("|fid|") is true, whereas a bare contains("id") would also hit
	 * inside "fid" and "parentid". Eleven MMINFO_KEYS values are in none of the five lists: type,
	 * sub_type, value, category, formid, value_format, display_value, link_value, list_type,
	 * prefix and suffix.
	 */
	public static class MMINFO_KEY_PATTERN
	{
		public static final String FIELD_ID_KEYS 			= "|id|fid|parentid|";
		public static final String CLEARTEXT_KEYS 			= "|display_name|groupname|shorten_name|module|api_name|";
		public static final String NUMBER_KEYS 				= "|start_with|";
		public static final String JSONOBJECT_KEYS 			= "|mapping|date_info|barcode_info|qrcode_info|condition|";
		public static final String JSONARRAY_KEYS 			= "|column_heading|row_heading|";
	}
	
	/**
	 * These are uncompiled pattern strings. Inside a character class, \P{InBasicLatin} covers
	 * every character outside U+0000 to U+007F, so negating a class that contains it limits the
	 * matches to ASCII.
	 */
	public static class REGEX_PATTERN
	{
		/**
		 * Matches runs of ASCII characters that are not letters, digits, underscore, hyphen, dot,
		 * parentheses or whitespace. In "Tax @ 5% é" the matches are "@" and "%", while the
		 * spaces, the digit and "é" match nothing. Adjacent disallowed characters form one match,
		 * so "a#&b" yields "#&".
		 */
		public static final String OTHER_THAN_FIELD_ID_TEXT = "[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+";
		public static final String SIGN_DOCUMENT_NAME_REGEX = "[a-zA-Z0-9\\s#+?!,()$'@%.\\-:_*/=\\[\\]|&\\P{InBasicLatin}]+|(.)";
		/**
		 * Same shape as OTHER_THAN_FIELD_ID_TEXT, but it also permits # + $ @ % ? , : / !. So "Tax
		 * @ 5% é" has no match, while "&" in "Q&A" and "*" in "A*B" still match.
		 */
		public static final String OTHER_THAN_FIELD_NAME_TEXT = "[^0-9a-zA-Z_\\-\\.\\#+()$@%\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+";
	}
	
	/**
	 * ALLOWED_KEYS has entries for eleven of the 22 field types. For text, multiline, richtext,
	 * email, widget, map, subform, related_list, payment, file and folder, get returns null, so
	 * code that iterates the result needs a null check. Keys are the lower-case FIELD_TYPE values,
	 * so get("Number") also returns null.
	 */
	public static class FIELD_VALIDATION
	{
		/**
		 * These are literals equal to MMINFO_KEYS values but kept separately, so renaming a key
		 * there leaves this list unchanged. BASIC_KEYS is fixed-size: add and remove throw.
		 */
		private static String[] basicKeys 					= {"id", "fid", "type", "parentid", "display_name", "groupname","shorten_name", "value", "mapping", "category","module", "api_name"};
		public static final List<String> BASIC_KEYS 		= Arrays.asList(basicKeys);
		
		/**
		 * These arrays must stay above ALLOWED_KEYS. Static fields initialize in textual order,
		 * and because the map's initializer reads them from inside an anonymous class, the
		 * compiler does not flag a forward reference. If one were moved below, it would still be
		 * null, and Arrays.asList would throw NullPointerException during class initialization.
		 */
		private static String[] number						= {"value_format"};
		private static String[] date						= {"date_info"};
		private static String[] website						= {"display_value"};
		private static String[] image						= {"link_value"};
		private static String[] imagelist					= {"list_type", "link_value"};
		private static String[] list						= {"list_type"};
		private static String[] checkbox					= {"condition"};
		private static String[] barcode						= {"barcode_info"};
		private static String[] qrcode						= {"qrcode_info"};
		private static String[] sequence					= {"value_format", "prefix", "suffix", "start_with"};
		/**
		 * Matrix is the only type whose extra keys include sub_type. It is stored under
		 * FIELD_TYPE.MATRIX_CHOICE, "matrix_choice", not under "matrix".
		 */
		private static String[] matrix						= {"sub_type", "row_heading", "column_heading"};
		
		/**
		 * Uses double-brace initialization: an anonymous HashMap subclass whose instance block
		 * runs the eleven puts once, when FIELD_VALIDATION is first initialized. The map itself
		 * stays mutable through put and remove, while each value list is a fixed-size
		 * Arrays.asList view.
		 */
		public static final HashMap<String, List<String>> ALLOWED_KEYS = new HashMap<String, List<String>>(){{
			put(FIELD_TYPE.NUMBER, Arrays.asList(number));
			put(FIELD_TYPE.DATE, Arrays.asList(date));
			put(FIELD_TYPE.WEBSITE, Arrays.asList(website));
			put(FIELD_TYPE.IMAGE, Arrays.asList(image));
			put(FIELD_TYPE.IMAGELIST, Arrays.asList(imagelist));
			put(FIELD_TYPE.LIST, Arrays.asList(list));
			put(FIELD_TYPE.CHECKBOX, Arrays.asList(checkbox));
			put(FIELD_TYPE.BARCODE, Arrays.asList(barcode));
			put(FIELD_TYPE.QRCODE, Arrays.asList(qrcode));
			put(FIELD_TYPE.SEQUENCE, Arrays.asList(sequence));
			put(FIELD_TYPE.MATRIX_CHOICE, Arrays.asList(matrix));
		}};
	}    
    
	/**
	 * NEXTRECORD.TYPE is the text "buildInField" as written, and AUTOFIELD.ID "af_mapping" equals
	 * JOBS.AF_MAPPING, so either constant names the same key.
	 */
	public static  class ADVANCED_FIELDS
    {
       	public static class NEXTRECORD
		{ 
			public static final String FTYPE                   = "nextrecord";
			public static final String ID                      = "NEXT";
			public static final String DISPLAYNAME             = "Next Record";
			public static final String TYPE                    = "buildInField";
		}
       	
       	public static class SEQUENCE
       	{	
       		public static final String ID="SEQUENCE";
       	}    	
       	
       	public static class AUTOFIELD
       	{
       		public static final String ID="af_mapping";
       		public static final String TYPE="autofield";
       	}
    }
	
	/**
	 * Holds job categories, type and status codes, lookup tables between them, and string keys for
	 * job and record data. Its non-constant members initialize in textual order on first use: the
	 * type lists and maps, then get_type and the reflection block that fills it, then
	 * OLD_NEW_STATUS_MAP. JOBS.RECORD and the other nested classes initialize separately.
	 */
	public static class JOBS
	{
		/**
		 * Consecutive codes 1 to 9 rather than bits, so 3 (DEFAULT) equals MAILMERGE | AUTOMATION
		 * and the values cannot be combined with OR; equality is the only test that tells them
		 * apart.
		 */
		public static class CATEGORY
		{
			public static final int MAILMERGE 	= 1;
			public static final int AUTOMATION 	= 2;
			public static final int DEFAULT 	= 3;
			public static final int FILLMERGE 	= 4;
			public static final int COMBINEPDF 	= 5;
			public static final int BUFFERMERGE = 6;																	
			public static final int CONVERT_API = 7;
			public static final int DISTRIBUTE = 8;
			public static final int TRANSLATION = 9;
		
		}
		
		/**
		 * Sixteen values are single bits, 1 << n for n from 0 to 15 (1, 2, 4 up to 32768).
		 * CONVERT_API is 1024 + 1 = 1025 and TRANSLATE_DOCUMENT is the plain number 3026, so a
		 * bitwise AND with COMBINE_PDF or EMAIL_AS_ATTACHMENT is non-zero for CONVERT_API too. All
		 * eighteen values differ, which lets them key TYPE_ACTION_MAP, GET_TYPE and the SKU maps.
		 */
		public static class TYPE
		{
			public static final int EMAIL_AS_ATTACHMENT 	= 1;
			public static final int INLINE_EMAIL 			= 1 << 1;
			public static final int SAVE_AS_DOCUMENT 		= 1 << 2;
			public static final int SAVE_AS_ATTACHMENT 		= 1 << 3;
			public static final int CREATE_ATTACHMENT 		= 1 << 4;
			public static final int WEBHOOK 				= 1 << 5;
			public static final int SIGN 					= 1 << 6;
			public static final int SAVE_DATA 				= 1 << 7;
			public static final int EXECUTE_FUNCTION 		= 1 << 8;
			public static final int EMAIL_AS_LINK 			= 1 << 9;
			public static final int COMBINE_PDF 			= 1 << 10;
			public static final int TRANSLATE_DOCUMENT 		= 3026;										
			public static final int CONVERT_API 			= (1 << 10) + 1 ;
			public static final int CREATE_FILLABLE_LINK 	= 1 << 11;		
			public static final int SAVE_AS_FILLABLE_TEMPLATE 	= (1<<12) ;
			public static final int CLIENT_PRINT 				= (1<<13);
			public static final int SET_WORKFLOW 				= (1<<14);
			public static final int SEND_AS_ENVELOPE 			= (1<<15);
		}
		
		/**
		 * SCHEDULED is 4, FETCHING_DATA is 2 + 4 = 6 and INTERRUPTED is 2 + 4 + 16 = 22; the rest
		 * are written plainly as 0, 1, 11, 21, 23, 24 and 25. These differ from
		 * JOBS.RECORD.STATUS, where SCHEDULED is 5.
		 */
		public static class STATUS
		{
			public static final int YET_TO_START 					= 0;
			public static final int INPROGRESS 						= 1;
			public static final int SCHEDULED 						= 1 << 2;
			public static final int FETCHING_DATA 					= (1 << 1) + (1 << 2);
			public static final int COMPLETED 						= 11;
			public static final int INCOMPLETE 						= 21;
			public static final int INTERRUPTED 					= (1 << 1) + (1 << 2) + (1 << 4);
			public static final int DATA_FETCH_FAILED 				= 23;
			public static final int ABORTED						 	= 24;
			public static final int CANCELLED 						= 25;
			
			/**
			 * Worked out, the older codes are OLD_COMPLETED 2, OLD_INCOMPLETE 3, OLD_INTERRUPTED
			 * 5, OLD_DATA_FETCH_FAILED 7, OLD_ABORTED 9 and OLD_CANCELLED 10. None equals a
			 * current code, so OLD_NEW_STATUS_MAP.get returns null for every current status and
			 * cannot mistake one for an old value.
			 */
			public static final int OLD_COMPLETED 					= 1 << 1;
			public static final int OLD_INCOMPLETE 					= (1 << 1) + (1 << 0);
			public static final int OLD_INTERRUPTED 				= (1 << 2) + (1 << 0);
			public static final int OLD_DATA_FETCH_FAILED 			= (1 << 2) + (1 << 1) + (1 << 0);
			public static final int OLD_ABORTED 					= (1 << 3) + (1 << 0);
			public static final int OLD_CANCELLED 					= (1 << 3) + (1 << 1);
		}
		
        /**
         * EMAIL_TYPES holds 1, 2 and 512: the same three types that TYPE_ACTION_MAP sends to
         * "email" and that SKU_CONST maps to 2000. The list is fixed-size and holds Integer
         * elements, so contains(1) matches through autoboxing but contains(1L) does not.
         */
        private static Integer[] emailTypeList            = {
                                                            TYPE.EMAIL_AS_ATTACHMENT,
                                                            TYPE.INLINE_EMAIL,
                                                            TYPE.EMAIL_AS_LINK,
                                                            };
        public static final List<Integer> EMAIL_TYPES = Arrays.asList(emailTypeList);
        
        /**
         * ATTACHMENT_JOB_TYPES holds 1, 8, 16, 32, 64 and 256. Unlike EMAIL_TYPES, it leaves out
         * INLINE_EMAIL (2) and EMAIL_AS_LINK (512).
         */
        private static Integer[] attachmentTypeList            = {
        										                    TYPE.EMAIL_AS_ATTACHMENT,
        										                    TYPE.SAVE_AS_ATTACHMENT,
        										                    TYPE.CREATE_ATTACHMENT,
        										                    TYPE.WEBHOOK,
        										                    TYPE.SIGN,
        										                    TYPE.EXECUTE_FUNCTION,
        														};
        public static final List<Integer> ATTACHMENT_JOB_TYPES = Arrays.asList(attachmentTypeList);
        /**
         * Holds the values 4, 8 and 256. It is declared final, but only the reference is fixed:
         * elements can still be assigned. An array has no contains, so a membership test needs a
         * loop or Arrays.asList.
         */
        public static final Integer[] POST_MERGE_ALLOWED_JOB_TYPES = {TYPE.SAVE_AS_DOCUMENT, TYPE.SAVE_AS_ATTACHMENT, TYPE.EXECUTE_FUNCTION};
        /**
         * MERGE_EXCLUDE_JOBS (128, 2048, 32768) is a view over this public, non-final array.
         * Assigning an element here changes the list, but assigning a new array to
         * mergeExcludeJobs leaves the list on the old one.
         */
        public static Integer[] mergeExcludeJobs                   = {TYPE.SAVE_DATA, TYPE.CREATE_FILLABLE_LINK, TYPE.SEND_AS_ENVELOPE};
        public static final List<Integer> MERGE_EXCLUDE_JOBS = Arrays.asList(mergeExcludeJobs);
        /**
         * CREDIT_EXCLUDE_JOBS holds 128 and 32768, which are SAVE_DATA and SEND_AS_ENVELOPE;
         * neither has an entry in the SKU_CONST maps. It writes through to this array in the same
         * way as MERGE_EXCLUDE_JOBS.
         */
        public static Integer[] creditExcludeJobs                  = {TYPE.SAVE_DATA, TYPE.SEND_AS_ENVELOPE};
        public static final List<Integer> CREDIT_EXCLUDE_JOBS = Arrays.asList(creditExcludeJobs);
        
        /**
         * Holds 1, 2, 512 and 64: the three email types plus SIGN. Like
         * POST_MERGE_ALLOWED_JOB_TYPES, it is a bare array with a final reference and assignable
         * elements.
         */
        public static final Integer[] COMMONATTACHMENT_SUPPORTED_JOB_TYPES = {
                                                    TYPE.EMAIL_AS_ATTACHMENT, 
                                                    TYPE.INLINE_EMAIL, 
                                                    TYPE.EMAIL_AS_LINK,
										            TYPE.SIGN
										            };
        
        
		/**
		 * Maps many types to one operation: the three email types give "email", SAVE_AS_DOCUMENT
		 * and SAVE_AS_ATTACHMENT give "store", and both fillable types give "fill". Sixteen of the
		 * eighteen types are covered; CLIENT_PRINT and TRANSLATE_DOCUMENT have no entry, so get
		 * returns null for them.
		 */
		public static final HashMap<Integer, String> TYPE_ACTION_MAP = new HashMap<Integer, String>()
		{
			{
				put(TYPE.EMAIL_AS_ATTACHMENT	, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.INLINE_EMAIL			, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.EMAIL_AS_LINK			, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.SAVE_AS_DOCUMENT 		, MailMergeConstants.OPERATION.STORE);
				put(TYPE.SAVE_AS_ATTACHMENT 	, MailMergeConstants.OPERATION.STORE);
				put(TYPE.CREATE_ATTACHMENT	 	, MailMergeConstants.OPERATION.DOWNLOAD);
				put(TYPE.WEBHOOK 				, MailMergeConstants.OPERATION.WEBHOOK);
				put(TYPE.SIGN 					, MailMergeConstants.OPERATION.SIGN);
				put(TYPE.SAVE_DATA 				, MailMergeConstants.OPERATION.SAVEDATA);
				put(TYPE.EXECUTE_FUNCTION 		, MailMergeConstants.OPERATION.INVOKE);
				put(TYPE.COMBINE_PDF 			, MailMergeConstants.OPERATION.COMBINE_PDF);
				put(TYPE.CONVERT_API 			, MailMergeConstants.OPERATION.CONVERT_API);
				put(TYPE.CREATE_FILLABLE_LINK 	, MailMergeConstants.OPERATION.FILL);
				put(TYPE.SAVE_AS_FILLABLE_TEMPLATE, MailMergeConstants.OPERATION.FILL);
				put(TYPE.SET_WORKFLOW	        , MailMergeConstants.OPERATION.WORKFLOW);
				put(TYPE.SEND_AS_ENVELOPE		, MailMergeConstants.OPERATION.ENVELOPE);
			}
		};
		/**
		 * Not an exact inverse of TYPE_ACTION_MAP, because each operation picks one type. Tracing
		 * EMAIL_AS_ATTACHMENT (1): TYPE_ACTION_MAP gives "email", and this map then gives
		 * INLINE_EMAIL, 2, not 1. Likewise "store" returns SAVE_AS_DOCUMENT (4) and "fill" returns
		 * SAVE_AS_FILLABLE_TEMPLATE (4096), so a round trip can change the type.
		 */
		public static final HashMap<String, Integer> ACTION_TYPE_MAP = new HashMap<String, Integer>()
		{
			{
				put(MailMergeConstants.OPERATION.EMAIL, TYPE.INLINE_EMAIL);
				put(MailMergeConstants.OPERATION.STORE, TYPE.SAVE_AS_DOCUMENT);
				put(MailMergeConstants.OPERATION.DOWNLOAD, TYPE.CREATE_ATTACHMENT);
				put(MailMergeConstants.OPERATION.WEBHOOK, TYPE.WEBHOOK);
				put(MailMergeConstants.OPERATION.SIGN, TYPE.SIGN);
				put(MailMergeConstants.OPERATION.SAVEDATA, TYPE.SAVE_DATA);
				put(MailMergeConstants.OPERATION.INVOKE, TYPE.EXECUTE_FUNCTION);
				put(MailMergeConstants.OPERATION.COMBINE_PDF, TYPE.COMBINE_PDF);
				put(MailMergeConstants.OPERATION.CONVERT_API, TYPE.CONVERT_API);
				put(MailMergeConstants.OPERATION.FILL, TYPE.SAVE_AS_FILLABLE_TEMPLATE);
				put(MailMergeConstants.OPERATION.ENVELOPE	, TYPE.SEND_AS_ENVELOPE );
				put(MailMergeConstants.OPERATION.WORKFLOW	, TYPE.SET_WORKFLOW );
			}
		};
		
        	
        /**
         * Declared before the static block, so it already holds an empty HashMap when the block
         * fills it. GET_TYPE is then assigned this very object, so both names refer to one mutable
         * map.
         */
        private static Map<Integer,Integer> get_type = new HashMap<Integer,Integer>();
		/**
		 * After the block it maps each declared TYPE value to itself, for example 64 → 64, with
		 * one entry per field read. containsKey(3) is false because no TYPE equals 3, and get(3)
		 * returns null.
		 */
		public static final Map<Integer,Integer> GET_TYPE;
		
		// Collects every job type value declared in TYPE
		static {
                try
                {
                    // getFields returns public fields only, which covers every field TYPE has now;
                    // a non-public field added to TYPE would not be read.
                    Field[] fieldArray = TYPE.class.getFields();
                    for(Field field : fieldArray)
                    {
                        String fieldName = null;
                        try 
                        {
                            fieldName = field.getName();
                            // For a static field the argument to Field.get is ignored, so passing
                            // the name string works. The call returns a boxed Integer that the
                            // cast unboxes; a field of another type would throw here and be
                            // handled by the inner catch.
                            int type = (int)(field.get(fieldName));
                            // Key and value are the same number, so a repeated value would only
                            // overwrite an equal entry; with all eighteen values distinct, the map
                            // ends with eighteen entries.
                            get_type.put(type, type);
                        } 
                        catch (Exception e)
                        {
                            // The catch is per field, so one unreadable field is logged under its
                            // name and the loop goes on with the remaining fields.
                            LOGGER.log(Level.WARNING, "MAILMERGE: CONSTANTS EXCEPTION "+fieldName,e);
                        }
                    }
                } catch (Exception ex) 
                {
                    // Reached when getFields itself throws, since each field's errors are caught
                    // inside the loop. The assignment below still runs, so GET_TYPE is set,
                    // possibly to an empty map.
                    LOGGER.log(Level.WARNING, "Exception when creating extention object for content type", ex);
                }
                // Placed after both try blocks so that the blank final is definitely assigned on
                // every path, as the compiler requires.
                GET_TYPE = get_type;
            }
	
		/**
		 * Translates an old job status to its current code, for example OLD_DATA_FETCH_FAILED 7 →
		 * DATA_FETCH_FAILED 23 and OLD_COMPLETED 2 → COMPLETED 11. Only the six OLD_ constants are
		 * keys; any other int gives null.
		 */
		public static final HashMap<Integer, Integer> OLD_NEW_STATUS_MAP = new HashMap< Integer, Integer>(){{
			put(JOBS.STATUS.OLD_COMPLETED,		JOBS.STATUS.COMPLETED);
			put(JOBS.STATUS.OLD_INCOMPLETE, 	JOBS.STATUS.INCOMPLETE);
			put(JOBS.STATUS.OLD_INTERRUPTED, 	JOBS.STATUS.INTERRUPTED);
			put(JOBS.STATUS.OLD_DATA_FETCH_FAILED, JOBS.STATUS.DATA_FETCH_FAILED);
			put(JOBS.STATUS.OLD_ABORTED, 		JOBS.STATUS.ABORTED);
			put(JOBS.STATUS.OLD_CANCELLED,		JOBS.STATUS.CANCELLED);
		}};


		public static final String JOB_ID 					= "JOB_ID";
		public static final String RECORD_ID 				= "RECORD_ID";
		/**
		 * RECORDIDS is the lower-case "record_ids", distinct from CONST.RECORD_IDS ("RECORD_IDS")
		 * and from RECORD_ID ("RECORD_ID") above it.
		 */
		public static final String RECORDIDS 				= "record_ids";
		public static final String JOB_INFO 				= "jobInfo";
		public static final String JOB_LIST 				= "jobList";
		public static final String RECORD_INFO 				= "recordInfo";
		public static final String RECORD_INDEX 			= "index";
		public static final String ZMAINRECORD_ID 			= "zoho_mainrecord_id";
		public static final String ZRECORD_ID 				= "zoho_record_id";
		public static final String ZRECORD_FILEPATH 		= "zoho_record_filepath";
		/**
		 * RECORDS_FROM and FROM further down both hold "from", and RECORDS_TO and TO both hold
		 * "to", so each pair names one key when used on the same object.
		 */
		public static final String RECORDS_FROM 			= "from";
		public static final String RECORDS_TO 				= "to";
		public static final String SOURCE 					= "source";
		public static final String EMAILTYPE 				= "emailtype";
		public static final String SCHEDULE_TIME 			= "scheduled_time";
		public static final String TCMODE 					= "tcmode";
		public static final String ISLABEL 					= "islabel";
		public static final String TEST_MODE				= "test_mode";
		public static final String ISPRIORITYJOB 			= "ispriorityjob";
		public static final String DOREDIRECTTOOLDFLOW 		= "DoRedirectToOldFlow";
		public static final String ISSINGLEOUTPUTJOB 		= "issingleoutputjob";
		public static final String ISCONCISEDJOB 			= "isconcisedjob";
		public static final String ON_DEMAND 				= "on_demand";
		/**
		 * This SCHEDULED is a String. JOBS.STATUS.SCHEDULED is the int 4 and
		 * JOBS.RECORD.STATUS.SCHEDULED is the int 5, so the qualifying class decides which one a
		 * reference reaches.
		 */
		public static final String  SCHEDULED				= "scheduled";
		public static final String  ASYNCHRONOUS			= "asynchronous";
		public static final String IMAGEPRESENTINDOCUMENT 	= "imagepresentindocument";
		public static final String IMAGECOUNTINDOCUMENT 	= "imagecountindocument";
		public static final String ISCOMPLEXDOCUMENT 		= "isComplexDocument";
		public static final String OPTIONS           		= "options";
		public static final String LANGUAGE         		= "language";
		public static final String VERSION 					= "version";
		public static final String DOCUMENT_NAME 			= "document_name";
		public static final String DOCUMENT_LINK 			= "document_link";
		public static final String DOCUMENT_PUBLIC_LINK 	= "document_public_link";
		public static final String FILLABLE_LINK  			= "fillable_link";
		public static final String EXTERNAL_LINK 			= "external_link";
		public static final String RID 						= "rid";
		public static final String FOLDER_NAME 				= "folder_name";
		public static final String COMMON_ATTACHMENTS 		= "common_attachments";
		public static final String CONFIGURATIONS     		= "configurations";
		public static final String OUTPUTTYPE         		= "outputtype";
		/**
		 * MF_MAPPING and AF_MAPPING differ only in their first letter; AF_MAPPING is the same text
		 * as ADVANCED_FIELDS.AUTOFIELD.ID.
		 */
		public static final String MF_MAPPING               = "mf_mapping"; 
		public static final String AF_MAPPING               = "af_mapping"; 
		public static final String STOREINFO           		= "storeinfo";
		public static final String JOB_ENCRYPTION_ID  		= "encryption_id";
		public static final String WORKBOOK_ID 				= "workbook_id";
		public static final String WORKBOOK_NAME 			= "workbook_name";
		public static final String WORKSHEET_ID 			= "worksheet_id";
		public static final String WORKSHEET_NAME 			= "worksheet_name";
		
		public static final String MESSAGE 					= "message";
		public static final String MESSAGEJSON 				= "messageJSON";
		public static final String MESSAGEHTML 				= "messageHTML";
		public static final String ATTACHMENT_NAME			= "attachment_name";
		public static final String SUBJECT 					= "subject";
		/**
		 * REPLY_TO is "reply_to", while REPLYTO_ADDRESS below is "replyto_address" and REPLYTO
		 * further down is "replyto": three different keys.
		 */
		public static final String REPLY_TO                 = "reply_to";

		public static final String REPLYTO_ADDRESS 			= "replyto_address";
		public static final String CC_ADDRESS 				= "cc_address";
		public static final String BCC_ADDRESS 				= "bcc_address";
		
		public static final String DESCRIPTION 				= "description";
		public static final String FILE_ID 					= "file_id";
		
		public static final String CC 						= "cc";
		public static final String BCC 						= "bcc";
		public static final String FROM_ADDRESS 			= "from_address";
		public static final String FROM_NAME 				= "from_name";
		public static final String TO_ADDRESS 				= "to_address";
		public static final String RECIPIENTS 				= "recipients";
		public static final String SIGNERS 					= "signers";
		
		public static final String OPERATION 				= "operation";
		public static final String STATUS_SMALL 			= "status";
		public static final String CALLBACK_OPERATION 		= "callback_operation";
		public static final String FROM 					= "from";
		public static final String MERGE_FOR 				= "merge_for";
		public static final String API 						= "api";
		public static final String POSTMERGE_ACTION 		= "postmerge_action";
		public static final String POSTMERGE_ACTION_RESULT 	= "postmerge_action_result";
		public static final String FROM_BULK_API            = "from_bulk_api";
		public static final String ZOHO_PEOPLE_FILEID       = "zohopeoplefileid";
		/**
		 * The class and its first field share the name MAILMERGE_INFO, so the key is reached as
		 * JOBS.MAILMERGE_INFO.MAILMERGE_INFO. FILEPATH and FILENAME hold the same text as their
		 * namesakes in RECORD.ATTACHMENT_INFO.
		 */
		public static final class MAILMERGE_INFO { 
			public static final String MAILMERGE_INFO = "mailmerge_info";
			public static final String FILEPATH = "filepath";
			public static final String FILENAME = "filename";
		}
		/**
		 * Apart from FILE_EXTENSION_AND_FORMAT_MAPPING, every member here and in the nested
		 * classes is a compile-time constant. The compiler copies such constants into the code
		 * that uses them, so a changed value reaches those users only after they are recompiled.
		 */
		public static class RECORD
		{
			public static final String DATA_FILEPATH = "data_filepath";
			/**
			 * Maps a lower-case extension to a format name: "zdoc" gives "zwriter", "pdfform"
			 * gives "pdf", and the other four map to themselves. Lookup is case-sensitive and
			 * unknown extensions give null, so "PDF" and "txt" both return null.
			 */
			public static final HashMap<String, String> FILE_EXTENSION_AND_FORMAT_MAPPING = new HashMap<String, String>(){{
				put("zdoc", "zwriter");
				put("zfdoc", "zfdoc");
				put("zsdoc", "zsdoc");
				put("pdf", "pdf");
				put("pdfform", "pdf");
				put("docx", "docx");
			}};
			
			/**
			 * Every value across RECORD.STATUS and its nested classes is distinct, so one stored
			 * int leads back to exactly one constant. The worked values (2, 5, 11, 13, 14, 15, 17,
			 * 18, 21, 30, 61, 68, 69, 81, 96, 201, 202) never clash with the plainly written ones
			 * or with the error ranges from 1001 to 2001.
			 */
			public static class STATUS
			{
				public static final int YET_TO_START 					= 0;
				public static final int INPROGRESS 						= 1;
				/**
				 * IMAGE_COMPRESSION_INPROGRESS is 2, and SCHEDULED is 4 + 1 = 5, one higher than
				 * the job-level JOBS.STATUS.SCHEDULED.
				 */
				public static final int IMAGE_COMPRESSION_INPROGRESS 	= (1 << 1); 
				public static final int SCHEDULED 						= (1 << 2) + (1 << 0);
				public static final int SUCCESS 						= 100;
				public static final int FAILED 							= 101;
				public static final int UNKNOWN 						= 104;
				
				
				/**
				 * These codes run consecutively from 1001 to 1019. The nested classes use their
				 * own blocks (1103–1105, 1201–1204, 1301–1323, 1401–1404, 1521–1522, 1601,
				 * 1651–1652, 1701–1722, 1801, 1901–1910, 2001), so the next code here, 1020, stays
				 * clear of them.
				 */
				public static final int PERMISSION_DENIED_TO_MERGE 		= 1001; 
				public static final int PERMISSION_DENIED_FOR_RECORD  	= 1002;
				public static final int INVALID_RECORD 					= 1003;
				public static final int INVALID_LOOKUP_FIELD 			= 1004;
				public static final int RECORD_NOT_RELATED_TO_LOOKUP_FIELD= 1005;
				public static final int INVALID_REQUEST_DATA 			= 1006;
				public static final int INVALID_REQUEST 				= 1007;
				public static final int INTERNAL_SERVER_ERROR 			= 1008;
				public static final int INTERNAL_REQUEST_FAILED 		= 1009;
				public static final int INVALID_TICKET 					= 1010;
				public static final int DATA_FETCH_FAILED 				= 1011;
				public static final int MAIL_LIMIT_REACHED 				= 1012;
				public static final int ABORTED 						= 1013;
				public static final int CANCELLED 						= 1014;
				public static final int ON_HOLD 						= 1015;
				public static final int COUNT_EXCEEDS 					= 1016;
				public static final int MERGE_LIMIT_REACHED 			= 1017;
				public static final int DOCUMENT_CHAR_COUNT_EXCEEDED 	= 1018;
				public static final int RECORD_LOCKED 					= 1019;
				
				public static class ATTACHMENT
				{
					/**
					 * CREATED is 8 + 2 + 1 = 11, GENERATED is 16 + 1 = 17 and DOWNLOADED is 16 + 2
					 * = 18, none of which fall in the 1103–1105 block used by the failures below.
					 */
					public static final int CREATED 						= (1 << 3) + (1 << 1) + (1 << 0);
					public static final int GENERATED 						= (1 << 4) + (1 << 0);
					public static final int DOWNLOADED 						= (1 << 4) + (1 << 1);
					public static final int FAILED 							= 111;
					public static final int DOWNLOAD_FAILED 				= 1103;
					public static final int UNIQUE_ATTACHMENT_FAILED 		= 1104;
					public static final int EXPIRED 						= 1105;
				}

				public static class STORE
				{
					/**
					 * 16 + 8 + 4 + 2 = 30.
					 */
					public static final int SAVED 							= (1 << 4) + (1 << 3) + (1 << 2) + (1 << 1);
					public static final int FAILED							= 1201;
					public static final int PERMISSION_DENIED				= 1202;
					public static final int FOLDER_DOES_NOT_EXIST			= 1203;
					public static final int DOCS_FOLDER_RESTRICTED 			= 1204;
				}
				
				public static class EMAIL
				{
					/**
					 * IN_QUEUE is 8 + 4 + 1 = 13. Below, SENT to CLICKED are 91–94,
					 * HTML_PROCESS_FAILED is 128 + 64 + 8 + 1 = 201 and FAILED is 128 + 64 + 8 + 2
					 * = 202, so email failure codes are not all in the 1301–1323 block.
					 */
					public static final int IN_QUEUE 					= (1 << 3) + (1 << 2) + (1 << 0);
					public static final int SENT 						= 91;
					public static final int DELIVERED 					= 92;
					public static final int OPENED 						= 93;
					public static final int CLICKED 					= 94;
					public static final int HTML_PROCESS_FAILED 		= (1 << 7) + (1 << 6) + (1 << 3) + (1 << 0);
					public static final int FAILED 						= (1 << 7) + (1 << 6) + (1 << 3) + (1 << 1);
					public static final int IMAGE_UPLOAD_FAILED 		= 1301;
					public static final int ATTACHMENT_UPLOAD_FAILED 	= 1302;
					public static final int PERMISSION_DENIED_TO_SENDMAIL = 1303;
					public static final int EMAIL_OPTED_OUT 			= 1304;
					public static final int SPAM_EMAIL 					= 1305;
					public static final int TOADDRESS_BLOCKED 			= 1306;
					public static final int SEND_MAIL_BLOCKED_FOR_ORG 	= 1307;
					public static final int BULK_MAIL_LIMIT_EXCEEDED 	= 1308;
					public static final int PERMISSION_DENIED_FOR_FROMADDRESS = 1309;
					public static final int SEND_MAIL_DISABLED_FOR_USER = 1310;
					public static final int INVALID_FILEID_PRESENT = 1311;
					public static final int ACCESS_DENIED = 1312;
					public static final int UNPROCESSABLE_ENTITY = 1313;
					public static final int MANDATORY_FIELD_IS_EMPTY = 1314;
					public static final int FILE_SIZE_EXCEEDED = 1315;
					public static final int FILE_COUNT_EXCEEDED = 1316;
					public static final int INVALID_TOADDRESS = 1317;
					public static final int EMAIL_TEMPLATE_FEATURE_NOT_SUPPORTED = 1318;
					public static final int NO_PERMISSION_FOR_EMAIL_TEMPLATE = 1319;
					public static final int EMAIL_TEMPLATE_MERGE_FAILED = 1320;
					public static final int HARDBOUNCE = 1321;
					public static final int SOFTBOUNCE = 1322;
					public static final int EMAIL_SIZE_EXCEED = 1323;
				}
				
				public static class SIGN
				{
					/**
					 * SENT is 8 + 4 + 2 = 14 and INPROGRESS is 14 + 1 = 15, while COMPLETED 36 and
					 * the codes 501, 502, 1521 and 1522 are written plainly.
					 */
					public static final int SENT 						= (1 << 3) + (1 << 2) + (1 << 1);
					public static final int INPROGRESS 					= (1 << 3) + (1 << 2) + (1 << 1) + (1 << 0);
					public static final int COMPLETED 					= 36;
					public static final int FAILED 						= 501;
					public static final int EXPIRED 					= 502;
					public static final int RECALLED 					= 1521;
					public static final int DECLINED 					= 1522;
				}
				
				public static class DATA
				{
					/**
					 * 32 + 16 + 8 + 4 + 1 = 61.
					 */
					public static final int SAVED 							= (1 << 5) + (1 << 4) + (1 << 3) + (1 << 2) + (1 << 0);
					public static final int FAILED 							= 1601;
				}
				
				public static class FILLABLE 
				{
					/**
					 * With FORM_SENT at 64 + 4 = 68 and FORM_SUBMITTED at 68 + 1 = 69 below, the
					 * first four codes run 66 to 69.
					 */
					public static final int LINK_CREATED 					= 66;
					public static final int TEMPLATE_CREATED 				= 67;
					public static final int FORM_SENT 						= (1 << 6) + (1 << 2);
					public static final int FORM_SUBMITTED 					= (1 << 6) + (1 << 2) + (1 << 0);
					public static final int LINK_CREATION_FAILED 			= 1651;
					public static final int TEMPLATE_CREATION_FAILED 		= 1652;
				}
				
				public static class WEBHOOK
				{
					/**
					 * 64 + 16 + 1 = 81.
					 */
					public static final int SENT 						= (1 << 6) + (1 << 4) + (1 << 0);
					public static final int FAILED 						= 1801;
				}

				public static class EXECUTE_FUNCTION
				{
					/**
					 * SUCCESS is 64 + 32 = 96. INTERNAL_SERVER_ERROR here is 1404, not the 1008 of
					 * RECORD.STATUS.INTERNAL_SERVER_ERROR, so the qualifying class matters.
					 */
					public static final int SUCCESS 					= (1 << 6) + (1 << 5);
					public static final int FAILED 						= 1401;
					public static final int RUNTIME_ERROR 				= 1402;
					public static final int LIMIT_REACHED 				= 1403;
					public static final int INTERNAL_SERVER_ERROR 		= 1404;
				}
				
				public static class DALBEMEX 
				{
					public static final int COMMON_FAILURE				= 1701;
					public static final int NO_OF_IMAGES_EXCEED			= 1702;
					public static final int ATTACHMENT_UPLOAD_FAILURE	= 1703;
					public static final int ATTACHMENT_SIZE_EXCEED		= 1704;
					public static final int DALBEMEX_FAILURE			= 1705;
					public static final int ANTIFRAUD_FAILURE			= 1706;
					public static final int CONTENT_SPAM_FAILURE		= 1707;
					public static final int BLOCKED_DOMAIN_FAILURE		= 1708;
					public static final int EXPORT_POLICY_DISABLED		= 1709;
					public static final int HARDBOUNCE_FAILURE			= 1710;
					public static final int EMAIL_UNCONFIRMED			= 1711;
					public static final int MAIL_AGENT_KEY_INVALID		= 1712;
					public static final int AUTHORIZATION_TOKEN_INVALID	= 1713;
					public static final int MANDATORY_PARAMS_MISSING	= 1714;
					public static final int SENDER_DOMAIN_UNVERIFIED	= 1715;
					public static final int MAIL_ACCOUNT_INACTIVE		= 1716;
					public static final int CHARACTER_LIMIT_EXCEED		= 1717;
					public static final int NUMBER_OF_ATTACHMENTS_EXCEED= 1718;
					public static final int NUMBER_OF_EMAIL_ADDRESS_EXCEED = 1719;
					public static final int FILE_CACHE_KEY_INVALID		= 1720;
					public static final int MANDATORY_PARAM_VALUES_INVALID = 1721;
					public static final int SENDER_INVALID				= 1722;
				}
				public static class PEOPLE
				{
					public static final int INVALID_FILENAME			= 1901;
					public static final int EMPTY_EMAIL_BODY_SECTION	= 1902;	
					public static final int NO_VALID_RECIPIENT_EMAIL	= 1903;
					public static final int TOTAL_RECIPIENT_COUNT_EXCEED= 1904;
					public static final int VERIFIED_PEOPLE_ACCOUNT_REQUIRED= 1905;
					public static final int EMAIL_NOTIFICATION_DISABLED	= 1906;
					public static final int INVALID_FROM_EMAIL			= 1907;
					public static final int UNABLE_TO_REACH_MAIL_SERVER	= 1908;
					public static final int INVALID_FILE_FORMAT 		= 1909;
					public static final int RECORD_NOT_AVAILABLE 		= 1910;
				}
				
				public static class WORKFLOW
				{
					/**
					 * 16 + 4 + 1 = 21, the same int as JOBS.STATUS.INCOMPLETE, so a bare 21 does
					 * not say by itself whether it is a job or a record status.
					 */
					public static final int ASSIGNED			        = (1 << 4) + (1 << 2) + (1 << 0);
					public static final int FAILED                      = 2001;
				}

			}
			
			public static final class ATTACHMENT_INFO
			{
				public static final String ATTACHMENT_INFO = "attachment_info";
				public static final String FILEPATH = "filepath";
				public static final String FILENAME = "filename";
				public static final String FORMAT = "format";
				public static final String FILES = "files";
				public static final String CREATED_TIME = "created_time";
				public static final String EXPIRED_IN = "expired_in";
				public static final String PASSWORD = "password";
				public static final int ATTACHMENT_EXPIRE_MIN = 30;
				/**
				 * 30 × 60000 = 1,800,000 milliseconds, which is 30 minutes; the product is
				 * computed at compile time.
				 */
				public static final int ATTACHMENT_EXPIRE_TIME = ATTACHMENT_EXPIRE_MIN * 60000;
			}
			
			/**
			 * Key spellings vary here: "MessageID" and "failureCode" are not snake case like the
			 * rest, and lookups must match them exactly.
			 */
			public static final class ADDITIONAL_INFO
			{
			   	public static final String MAIL_DETAILS = "record_maildetails";
			   	public static final String MAIL_RESULT_INFO = "mail_result_info";
			   	public static final String SIGN_RESULT_INFO = "sign_result_info";
        		public static final String MESSAGE_ID   = "MessageID"; 
        		public static final String FAILURE_CODE = "failureCode";
        	    public static final String ERROR_INFO   = "error_info";
        	    public static final String ERROR_CODE   = "error_code";
        	    public static final String ERROR_MESSAGE= "error_message";
        	    public static final String ERROR_LOGS	= "error_logs";
			}
			
			public static final class EMAIL_ERROR_INFO {
				public static final String CODE = "code";
				public static final String MAIL_SERVICE_ERROR_CODE = "merge_service_error_code";
				public static final String MESSAGE = "message";
				public static final String PARAM_NAME = "param_name";
			}
		}
		
		/**
		 * Inside this class the simple name TYPE means UNIQUE_ATTACHMENT.TYPE (COLUMN 1, ZOHODOCS
		 * 2), which hides JOBS.TYPE, so job type codes must be written as JOBS.TYPE here.
		 * OPERATORS are consecutive, 1 to 5, and cannot be combined as bits.
		 */
		public static final class UNIQUE_ATTACHMENT
        {
			public static final String UNIQUE_ATTACHMENTS		= "unique_attachments";
			public static final String UNIQUE_ATTACHMENT		= "unique_attachment";
			public static final String INFO						= "unique_attachment_info";
			
			public static final String ID						= "id";
			public static final String ID_PREFIX				= "uniqueattachment_";
			public static final String NAME						= "name";
			public static final String OPERATOR					= "operator";
			public static final String FIELD_ID					= "field_id";
			public static final String FOLDER_ID				= "folder_id";
			
			public static final int FILE_COUNT_LIMITATION		= 3;
			
			public static class TYPE
			{
				public static final int COLUMN		= 1;
				public static final int ZOHODOCS	= 1 << 1;
			}
			
			public static class OPERATORS
			{
				public static final int START_WITH	     	= 1;
				public static final int CONTAINS		 	= 2;
				public static final int END_WITH		 	= 3;
				public static final int EQUALS			 	= 4;
				public static final int EQUALS_IGNORECASE	= 5;
			}
        }

			/**
			 * COMMON_ATTACHMENTS holds the same text as JOBS.COMMON_ATTACHMENTS.
			 */
			public static final class COMMON_ATTACHMENT
        {
				public static final String COMMON_ATTACHMENTS		= "common_attachments";
				public static final String ID_PREFIX				= "commonattachment_";
        }
		
		public static final class PRODUCTS
		{
			public static final String ZOHODOCS				= "zohodocs";
			public static final String WORKDRIVE			= "workdrive";
		}
		
        public static final String CONTENT                     = "content";
        public static final String ATTACHMENTLIST              = "attachmentlist";
        public static final String FROMADDRESS                 = "fromAddress";
        public static final String TO                          = "to";
        public static final String REPLYTO                     = "replyto";
        /**
         * RECORDID ("recordId"), RECORDIDPARAM ("record_id") and RECORDIDS ("record_ids") are
         * three distinct keys.
         */
        public static final String RECORDID                    = "recordId";
        public static final String RECORDIDPARAM               = "record_id";
        public static final String ID                          = "id";
        public static final String ATTACHMENT_IDS              = "attachmentIds";
        public static final String RESPONSE                    = "response";
        public static final String ERRORS                      = "errors";
        public static final String CODE                        = "code";
        public static final String RESULT                      = "result";
        /**
         * FORMID is "formId", while MMINFO_KEYS.FORM_ID is "formid" and FORMS.FORM_ID is
         * "form_id": three different keys.
         */
        public static final String FORMID                      = "formId";
        public static final String MAILDATA                    = "mailData";
        public static final String ISC_SIGNATURE               = "iscsignature";
        public static final String FILE						   = "file";
        public static final String ISINLINE					   = "isInline";
        public static final String ATTACHID					   = "attachId";
        public static final String PERSONALEMAIL               = "PERSONALEMAIL";
        public static final String EMAIL_IS_INVALID            = "email_is_invalid";
        public static final String SIGNER_FIELDS_JSON          = "signer_fields_json";
        public static final String FAILURE                     = "failure";
        public static final String TIMETAKEN                   = "timetaken";
        public static final String DEBUGGINGLINK			   = "DebuggingLink";
        public static final String BATCH					   = "batch";
        public static final String PPTR                        = "pptr";
        public static final String EMAIL_TEMPLATE_INFO		   = "email_template_info";
        public static final String FAILUREPDF                  = "failurepdf";
        public static final String FAILUREHTML                 = "failurehtml";
        public static final String TIMETAKENPDF                = "timetakenpdf";
        public static final String TIMETAKENHTML               = "timetakenhtml";
        public static final String PDF                         = "PDF";
        public static final String HTML                        = "HTML";
        public static final String MERGE_PDF                   = "MERGE_PDF";
        public static final String MERGE_HTML                  = "MERGE_HTML";
        public static final String LABEL_COUNT_PER_PAGE        = "label_count_per_page";
        public static final String OPERATION_VALUES            = "operation_values";
        public static final String SEND_JOB_COMPLETED_NOTIFICATION = "send_job_completed_notification";
        public static final String FILENAME                    = "filename";
        public static final String FIELDID                     = "fieldid";
        public static final String FOLDERID                    = "folderid";
        public static final String SERVICE                     = "service";
        public static final String FOLDER_URL                  = "folder_url";
        public static final String FORMAT                      = "format";

		public static final String OVERWITER_EXISTING_FILE	   = "overwrite_existing_file";
		public static final String OUTPUT_SETTINGS			   = "output_settings";
        public static final String OUTPUT_FORMAT              	= "output_format";
    	public static final String MERGE_TO					   	= "merge_to";
    	public static final String SINGLE_DOC 					= "singledoc";
    	public static final String SIGN_SERVICE_NAME		   	= "sign_service_name";
    	public static final String MERGE_TYPE                  	= "merge_type";
    	public static final String FILL_TYPE                  	= "fill_type";
        public static final String NO_JOBS = "NO_JOBS"; 
        public static final String EMAILTYPE_ATTACHMENT 	   = "attachment";
        public static final String EMAILTYPE_INLINE     	   = "inline";
        public static final String EMAILTYPE_LINK			   = "link";
        		
        /**
         * Fully qualified class names kept as plain strings, so the compiler does not catch a move
         * or rename of one of those classes, and the name here goes stale; nothing in this class
         * loads them.
         */
        public static final String RECORDID_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.MailMergeRecordProcessJobHandler";
        public static final String JOBID_REPETITIVEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.MailMergeRecordBatchProcessHandler";
        public static final String BULKRECORD_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.MailMergeBulkRecordProcessJobHandler";
        public static final String ONSCHEDULETYPEJOB_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob";
        public static final String THROTTLE_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.MailMergeThrottleProcessJobHandler";
        public static final String MAILMERGE_OPERATION_ONETIMEJOB_HANDLERCLASS 	= "com.zoho.writer.scheduler.MailMergeOperationProcessJobHandler";
        public static final String RECORDDISTRIBUTE_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.MailMergeRecordDistributeHandler";
        public static final String COMBINEPDF_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.CombinePdfProcessJobHandler";
        public static final String TRANSLATE_DOC_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.TranslateDocumentJobHandler";
        public static final String TRANSLATE_DOC_REPETITIVEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.TranslateApiRepetitionJobHandler";
        public static final String CONVERT_API_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.ConvertAnyToAnyJobHandler";
        public static final String COMBINEPDF_REPETITIVEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.CombinePdfRepetitionJobHandler";
        public static final String RECORDID_FILLMERGEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.FillMergeRecordProcessJobHandler";
        public static final String PDF_MANIPULATION_ONETIMEJOB_HANDLERCLASS ="com.zoho.writer.scheduler.PDFManipulationJobHandler";
        public static final String SPACE = "writer_mailmerge";
        public static final String UNAUTHORIZED_ACCESS = "You don't have sufficient persmission to access this url";
        public static final String REPITATIVE_JOB_COUNT = "repitative_job_count";
        public static final String FORMS_REDIRECTION_INFO = "forms_redirection_info";
        
        /**
         * Only "store", "sign" and "invoke" have categories; get for any other operation, such as
         * "email", returns null.
         */
        public static final HashMap<String, String> JOB_TYPE_DRE_CATEGORY = new HashMap<String, String>(){{
			put(MailMergeConstants.OPERATION.STORE, "document_merge");
		    put(MailMergeConstants.OPERATION.SIGN, "document_merge_sign");
		    put(MailMergeConstants.OPERATION.INVOKE, "document_merge_invoke");
		}};
	}
	
	/**
	 * Related job types share a code, for example all three email types get 2000 in
	 * JOB_TYPE_SKUJOB_TYPE_MAP and 3000 in JOB_TYPE_SKU_DELEVERY_TYPE_MAP.
	 */
	public static class SKU_CONST 
	{
		/**
		 * Covers thirteen of the eighteen job types. SAVE_DATA, COMBINE_PDF, CONVERT_API,
		 * TRANSLATE_DOCUMENT and SEND_AS_ENVELOPE have no entry, so get returns null for them.
		 */
		public static final HashMap<Integer, Integer> JOB_TYPE_SKUJOB_TYPE_MAP = new HashMap<Integer, Integer>()
        {{
            put(JOBS.TYPE.EMAIL_AS_ATTACHMENT   ,2000);
            put(JOBS.TYPE.INLINE_EMAIL        	,2000);
            put(JOBS.TYPE.SAVE_AS_DOCUMENT    	,2002);
            put(JOBS.TYPE.SAVE_AS_ATTACHMENT  	,2002);
            put(JOBS.TYPE.CREATE_ATTACHMENT   	,2003);
            put(JOBS.TYPE.WEBHOOK             	,2004);
            put(JOBS.TYPE.SIGN                	,2001);
            put(JOBS.TYPE.EXECUTE_FUNCTION    	,2007);
            put(JOBS.TYPE.EMAIL_AS_LINK			,2000);
            put(JOBS.TYPE.CREATE_FILLABLE_LINK   ,2010);
            put(JOBS.TYPE.SAVE_AS_FILLABLE_TEMPLATE, 2010);
            put(JOBS.TYPE.CLIENT_PRINT			, 2016);
            put(JOBS.TYPE.SET_WORKFLOW         	,2017);
		}};

		/**
		 * Keyed by operation name. Each entry's code equals that of the corresponding job type in
		 * JOB_TYPE_SKUJOB_TYPE_MAP: "store" and SAVE_AS_DOCUMENT both give 2002, and "print" gives
		 * CLIENT_PRINT's 2016, even though TYPE_ACTION_MAP has no print entry.
		 */
		public static final HashMap<String, Integer> OPERATION_SKUJOB_TYPE_MAP = new HashMap<String, Integer>()
        {{
             put(OPERATION.STORE       ,2002);
             put(OPERATION.EMAIL       ,2000);
             put(OPERATION.WEBHOOK     ,2004);
             put(OPERATION.DOWNLOAD    ,2003);
             put(OPERATION.FILL        ,2010);
			 put(OPERATION.SIGN        ,2001);
             put(OPERATION.PRINT       ,2016);
			 put(OPERATION.WORKFLOW    ,2017);
             put(OPERATION.INVOKE      ,2007);
		}};
		
		/**
		 * Uses the same thirteen job types as JOB_TYPE_SKUJOB_TYPE_MAP, but a second set of codes
		 * with different groupings. CREATE_FILLABLE_LINK shares 3002 with the store types, and
		 * CLIENT_PRINT shares 3003 with CREATE_ATTACHMENT, whereas in the other map they have 2010
		 * and 2016.
		 */
		public static final HashMap<Integer, Integer> JOB_TYPE_SKU_DELEVERY_TYPE_MAP = new HashMap<Integer, Integer>()
        {{
			put(JOBS.TYPE.EMAIL_AS_ATTACHMENT   ,3000);
			put(JOBS.TYPE.INLINE_EMAIL        	,3000);
			put(JOBS.TYPE.SAVE_AS_DOCUMENT    	,3002);
			put(JOBS.TYPE.SAVE_AS_ATTACHMENT  	,3002);
			put(JOBS.TYPE.CREATE_ATTACHMENT   	,3003);
			put(JOBS.TYPE.WEBHOOK             	,3004);
			put(JOBS.TYPE.SIGN                	,3001);
			put(JOBS.TYPE.EXECUTE_FUNCTION    	,3005);
			put(JOBS.TYPE.EMAIL_AS_LINK			,3000);
			put(JOBS.TYPE.CREATE_FILLABLE_LINK   ,3002);
			put(JOBS.TYPE.SAVE_AS_FILLABLE_TEMPLATE, 3002);
			put(JOBS.TYPE.CLIENT_PRINT			, 3003);
			put(JOBS.TYPE.SET_WORKFLOW         	,3007);

		}};
	}

	/**
	 * The constant is SEPERATE but its value is "separate". WEBHOOK.SEPERATE and WEBHOOK.SINGLE
	 * repeat the same two strings as separate literals.
	 */
	public static class MERGE_TYPE 
	{
		public static final String SINGLE                  = "single";
		public static final String SEPERATE                = "separate";
	}
	
	public static class MODULE 
	{
		public static final String ID	 			= "id";
		/**
		 * NAME is "display_name", the same text as FORMS.NAME and MMINFO_KEYS.FIELD_DISPLAYNAME.
		 */
		public static final String NAME 			= "display_name";
		public static final String ZSOID = "zsoid";
	}
	
	public static class FORMS
	{
		public static final String PUBLIC_URL       			= "public_url";
		public static final String NAME                         = "display_name";
		public static final String FORMLINKNAME                 = "formlinkname";
		public static final String RID                          = "formrid";
		public static final String FORM                         = "form";
		public static final String FORM_DATA                    = "form_data";
		public static final String LINK_NAME					= "link_name";
		
		public static final String FORM_ID                   	= "form_id";
		public static final String INPUTS                   	= "inputs";
		public static final String INPUT                   		= "input";
		public static final String SUBMITTED_TIME               = "submitted_time";
	}
	
	/**
	 * These fields are not compile-time constants, so PROPERTY_FILE initializes on the first read
	 * of any of them and reads the properties at that point. Integer.parseInt throws
	 * NumberFormatException when a property is null or not a decimal int. That fails
	 * initialization with ExceptionInInitializerError, and later uses of the class then get
	 * NoClassDefFoundError.
	 */
	public static class PROPERTY_FILE
	{
		public static final int MAILMERGE_RECORD_LIMIT_LOGIN 	= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_limit_login"));
		public static final int MAILMERGE_RECORD_LIMIT_REMOTE 	= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_limit_remote"));
		public static final int MAILMERGE_RECORD_API_LIMIT 		= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_api_limit"));
		/**
		 * String.valueOf turns a null property into the text "null" rather than leaving the field
		 * null, so a null check on this field never fires.
		 */
		public static final String BULK_FLOW_TRANSACTION_KEY    = String.valueOf(GeneralUtils.getProperty("bulkflowtransactionkey"));
		
	}
	
    /**
     * Several of these lower-case keys are counterparts of upper-case CONST keys with the same
     * name, such as FIELD_SETTINGS, FILTER_DATA and GROUPBY_INFO. ADDITIONAL_INFO ("addinfo") and
     * ADDTIONAL_INFO ("addtionalinfo") are two separate keys.
     */
    public static class REQUEST 
    {
    	public static final String IS_NEWTEMPLATE = "isNewTemplate";
    	public static final String VERSIONID = "versionId";
    	public static final String ADDITIONAL_INFO = "addinfo";
    	public static final String MODE = "mode";
    	public static final String DATA = "data";
    	public static final String RL_DATA = "rl_data";
    	public static final String INFO = "info";
    	public static final String ACTION_INFO = "actioninfo";
    	public static final String FIELDS = "fields";
    	public static final String ADDTIONAL_INFO="addtionalinfo";
    	public static final String DATA_INFO="datainfo";
    	public static final String FIELD_SETTINGS="field_settings";
    	public static final String FIELD_MAPPING="field_mapping";
    	public static final String FILTER_DATA="filter_data";
    	public static final String TRANSFORM_DATA="transform_data";
    	public static final String GROUPBY_INFO="groupby_info";
    	public static final String NEW_FIELDS="new_fields";
    	public static final String COPY_MERGE_SETTINGS = "copy_merge_settings";
    }
    
    public static class FILLABLE
	{
		public static final String FIELDMERGEINFO = "fillableFieldMergeInfo";
		public static final String FIELDDATA = "fillableFieldData";
	}
    	
    public static class DIGISIGN
    {
    	public static final String SIGNERINFO = "signerInfo";
    }
    
	/**
	 * Apart from MAILMERGE_ZAPIKEY_CLIENT_ID and INCOMINGWEBHOOK_SCOPES, every member is a String
	 * literal that the compiler copies into its users, so reading those does not initialize
	 * WEBHOOK. The property read below runs only when one of those two fields is first used.
	 */
	public static class WEBHOOK
	{
		public static final String WEBHOOK_URL="webhook_url";
		public static final String INVOKE_PERIOD ="invoke_period";
		public static final String ONCOMPLETE ="oncomplete";
		public static final String ONEVERYRECORD ="oneveryrecord";
		public static final String MERGE_TYPE="merge_type";
		public static final String SEPERATE       =  			"separate";
		public static final String SINGLE         =  			"single";
		/**
		 * Holds whatever GeneralUtils.getProperty returns, including null, with no conversion.
		 */
		public static final String MAILMERGE_ZAPIKEY_CLIENT_ID = GeneralUtils.getProperty("mailmerge_zapikey_client_id");
		/**
		 * A one-element array whose only string contains both scope names joined by a comma, so
		 * its length is 1, not 2.
		 */
		public static final String[] INCOMINGWEBHOOK_SCOPES = {"zohowriter.incomingwebhook.read,zohowriter.incomingwebhook.create"};
		public static final String INCOMING_WEBHOOK_REDIS_KEY = "incoming_webhook";
		public static final String WEBHOOKID = "webhookid";
		public static final String ENCRYPTEDKEY = "encryptedkey";
		public static final String INVOCATIONS = "invocations";
		public static final String INCOMING_WEBHOOK_INFO = "incoming_webhook_info";
		public static final String URLINFO = "urlinfo";
		public static final String ENCRYPTEDTOKEN = "encryptedtoken";
		public static final String DESCRIPTION = "description";
		public static final String ZAPIKEYTOKENID = "zapikeytokenid";
		public static final String CREATEDON = "createdon";
		public static final String CREATEDBY = "createdby";
		public static final String ACTIVE = "active";
		public static final String INACTIVE = "inactive";
		public static final String TOKEN_ID = "token_id";
		public static final String ZAPI_TOKENS = "zapi_tokens";
		public static final String DELETED_ZAPI_TOKEN = "deleted_zapi_tokens";
		public static final String DELETED_TIME = "deleted_time";
		public static final String RESOURCE_LIST = "resource_list";
		public static final String TOKEN = "token";
		public static final String MERGE_DATA = "merge_data";
		public static final String DATA = "data";
		public static final String ENABLED = "enabled";
		public static final String PANEL_STATUS = "panelstatus";
	}
	

	/**
	 * Three shapes of name appear here: "Mail_Merge.<source>.<action>", "MM.<source>.<action>",
	 * and upper-case dotted counters such as "JOBS.BULK.COUNT". Alongside them are single words
	 * such as "Email" or "Record" with no dots.
	 */
	public static class MI_INSTRUMENTATION
	{
	    public static final String MM_CREATE_ZSHEET                	= "Mail_Merge.sheet.create";
	    public static final String MM_IMPORT_CSV                 	= "Mail_Merge.csv.import";
	    public static final String MM_IMPORT_ZSHEET                	= "Mail_Merge.sheet.import";
	    public static final String MM_IMPORT_ZCONTACTS             	= "Mail_Merge.contacts.import";
	    public static final String MM_IMPORT_ZFORMS                	= "Mail_Merge.forms.import";
	    public static final String MM_IMPORT_ZCREATORFORMS         	= "Mail_Merge.creatorform.import";
	    public static final String MM_SEND_BULKMAILS_CRM           	= "Mail_Merge.crm.sendBulkMails"; 
	    public static final String MM_SENDMAIL_CRM                 = "MM.crm.sendMail";
	    
	    public static final String MM_SEND_BULKMAILS_PEOPLE        = "Mail_Merge.people.sendBulkMails";
	    public static final String MM_SENDMAIL_PEOPLE              = "MM.people.sendMail";
	    public static final String MM_SEND_BULKMAILS_RECRUIT       = "Mail_Merge.recruit.sendBulkMails";
	    
	    public static final String MM_PREFIX                       = "MM";
	    public static final String RECORDCOUNT                     = "Record";
	    public static final String API                             = "API";
	    public static final String UI                              = "UI";
	    public static final String MM_LABEL                        = "Label";
	    public static final String MM_MERGE_AS_NEW_DOC             = "MergeAsNewDocument";
	    public static final String MM_EXECUTE_FUNCTION             = "ExecuteFunction";
	    public static final String MM_MERGE_AND_SEND_EMAIL         = "Email";
	    public static final String MM_MERGE_AND_SEND_SIGN          = "Sign";
	    public static final String MM_DOWNLOAD                     = "Download";
	    public static final String MM_WEBHOOK  					   = "Webhook";
	    public static final String MM_INTERNAL_DOWNLOAD            = "InternalDownload";
	    public static final String MM_MERGE_AND_STORE              = "Store";
	    public static final String MM_MERGE_AND_SHARE_FILLABLE_LINK= "FillableLink";
	    public static final String MM_UNIQUE_ATTACHMENTS           = "UniqueAttachment";
	    public static final String MM_COMMON_ATTACHMENTS           = "CommonAttachment";

	    public static final String MM_EMAIL_COUNT                  = "EMAIL";
	    public static final String MM_SIGN_COUNT                   = "SIGN";
	    public static final String MM_BULKSIGN_COUNT               = "BULKSIGN";
	    public static final String MM_STORE_V1_COUNT               = "STORE.V1";
	    public static final String MM_STORE_V2_COUNT               = "STORE.V2";
	    public static final String MM_EXECUTE_COUNT               = "EXECUTE";
	    public static final String MM_WEBHOOK_COUNT               = "WEBHOOK";
	    public static final String MM_DOWNLOAD_COUNT               = "DOWNLOAD";
	    public static final String MM_BULKDOWNLOAD_COUNT           = "BULKDOWNLOAD";
	    public static final String MM_BUFFERMERGE_COUNT            = "BUFFERMERGE";
        public static final String MM_FILLABLE_COUNT               = "FILLABLE";
        public static final String MM_ENVELOPE_COUNT               = "ENVELOPE";
        public static final String MM_SIGNPLUGIN_INSTALLED         = "Installed";
        public static final String MM_SIGNPLUGIN_UNINSTALLED       = "Uninstalled";
        public static final String MM_SIGNPLUGIN                   = "SignPlugin";
        
        public static final String MM_BULK_JOBCOUNT                = "JobCount";
        public static final String MM_BULK_RECORDCOUNT             = "RecordCount";
        public static final String MM_BULK                	   	   = "Bulk";
        public static final String MM_BATCH_COUNT                  = "BatchCount";
	    public static final String MM_TINY_GROUP_BATCHES           = "TinyGroupBatches";
	    public static final String MM_BULK_GROUP_BATCHES           = "BulkGroupBatches";
	    public static final String MM_HTML_GROUP_BATCHES           = "HtmlGroupBatches";
	    
	    public static final String MM_AUTOMATION                   = "Automation";
	    public static final String MM_PREVIEW_DOWNLOAD_COUNT       = "PREVIEW.DOWNLOAD";
	    public static final String MM_PREVIEW_SIGNUPLOAD           = "PREVIEW.SIGNUPLOAD";
	    public static final String MM_INTERNALAPI           	   = "INTERNALAPI";
	    
	    public static final String MM_ONCREATINGTEMPLATE         = "OnCreatingTemplate";
	    public static final String MM_ONOPENINGTEMPLATE         = "OnOpeningTemplate";
	    
	    public static final String MM_SCHEDULE_FAILED 			   = "RecordFailed";
	    
	    public static final String MM_ZCRM_NEWTEMPLATE 		   		= "crm.newtemplate";
	    public static final String MM_ZCRM_UPLOAD_TEMPLATE			= "crm.uploadtemplate";
	    
	    public static final String MM_UPLOAD_TEMPLATE   			= "uploadtemplate";
		public static final String MM_COPY_TEMPLATE  				= "copyfromtemplate";
		public static final String MM_NEW_TEMPLATE 			        = "newtemplate";
		public static final String MM_MERGE_TEMPLATE	    	    = "mergetemplate";
		public static final String MM_TEMPLATE_OPEN 	   			= "template_open";
		public static final String MM_DOCUMENT_OPEN 	   			= "document_open";
	    
	    public static final String MM_ZCRM_DOWNLOAD_TEMPLATE      = "crm.downloadtemplate";
	    public static final String MM_TEMPLATE_MIGRATION          = "templatemigration";
	    public static final String MM_DOWNLOAD_TEMPLATE     	  = "downloadtemplate"; 
	    public static final String MM_UPDATE_TEMPLATE				= "updatetemplate";
	    					  
	    public static final String MM_ZFORM_SUBMIT                = "MM.zforms.submit";
	    public static final String MM_JOBS    					  = "JOBS";
	    public static final String MM_JOBS_BULK_COUNT             = "JOBS.BULK.COUNT";
	    public static final String MM_JOBS_BULK_RECORD_COUNT      = "JOBS.BULK.RECORD_COUNT";
	    public static final String MM_JOBS_BULK_BATCHES_COUNT 	  = "JOBS.BULK.BATCHES.COUNT"; 
	    public static final String MM_JOBS_BULK_BATCHES_RECORD_COUNT = "JOBS.BULK.BATCHES.RECORD_COUNT";
	    public static final String MM_JOBS_BULK_BATCHES_PDF_TINY  = "JOBS.BULK.BATCHES.PDF.TINY";  
	    public static final String MM_JOBS_BULK_BATCHES_PDF_BULK  = "JOBS.BULK.BATCHES.PDF.BULK";
	    public static final String MM_JOBS_BULK_BATCHES_HTML      = "JOBS.BULK.BATCHES.HTML";
	    public static final String MM_JOBS_BULK_PDF_COUNT         = "JOBS.BULK.PDF_COUNT";
	    public static final String MM_JOBS_BULK_HTML_COUNT        = "JOBS.BULK.HTML_COUNT";
	    public static final String MM_IMAGE_COMPRESSION_OPTION    = "IMAGE_COMPRESSION_OPTION";
	    public static final String MM_JOBS_SIGN_UNIQUE_ATTACHMENT_COUNT        = "JOBS.SIGN.UNIQUE_ATTACHMENT_COUNT";
	    public static final String MM_JOBS_EMAIL_UNIQUE_ATTACHMENT_COUNT       = "JOBS.EMAIL.UNIQUE_ATTACHMENT_COUNT";
	    
	    public static final String MM_JOBS_EMAIL_COMMON_ATTACHMENT_COUNT       = "JOBS.EMAIL.COMMON_ATTACHMENT_COUNT";
	    public static final String MM_JOBS_SIGN_COMMON_ATTACHMENT_COUNT        = "JOBS.SIGN.COMMON_ATTACHMENT_COUNT";
	    
	    public static final String MM_JOBS_LABEL                  = "JOBS.LABEL";
	    public static final String MM_JOBS_API_EMAIL_COUNT        = "JOBS.API.EMAIL.COUNT";
	    public static final String MM_JOBS_API_EMAIL_RECORD_COUNT = "JOBS.API.EMAIL.RECORD_COUNT";
	    public static final String MM_JOBS_API_SIGN_COUNT         = "JOBS.API.SIGN.COUNT";
	    public static final String MM_JOBS_API_SIGN_RECORD_COUNT  = "JOBS.API.SIGN.RECORD_COUNT";
	    public static final String MM_JOBS_API_BULKSIGN_COUNT     = "JOBS.API.BULKSIGN.COUNT";
	    public static final String MM_JOBS_API_BULKSIGN_RECORD_COUNT = "JOBS.API.BULKSIGN.RECORD_COUNT";
	    public static final String MM_JOBS_API_STORE_V1_COUNT     = "JOBS.API.STORE.V1.COUNT";
	    public static final String MM_JOBS_API_STORE_V1_RECORD_COUNT  = "JOBS.API.STORE.V1.RECORD_COUNT";
	    public static final String MM_JOBS_API_STORE_V2_COUNT     = "JOBS.API.STORE.V2.COUNT";
	    public static final String MM_JOBS_API_STORE_V2_RECORD_COUNT  = "JOBS.API.STORE.V2.RECORD_COUNT";
	    public static final String MM_JOBS_API_EXECUTE_COUNT     = "JOBS.API.EXECUTE.COUNT";
	    public static final String MM_JOBS_API_EXECUTE_RECORD_COUNT  = "JOBS.API.EXECUTE.RECORD_COUNT";
	     public static final String MM_JOBS_API_WEBHOOK_COUNT     = "JOBS.API.WEBHOOK.COUNT";
	    public static final String MM_JOBS_API_WEBHOOK_RECORD_COUNT  = "JOBS.API.WEBHOOK.RECORD_COUNT";
	    public static final String MM_JOBS_API_DOWNLOAD_COUNT     = "JOBS.API.DOWNLOAD.COUNT";
	    public static final String MM_JOBS_API_DOWNLOAD_RECORD_COUNT  = "JOBS.API.DOWNLOAD.RECORD_COUNT";
	    public static final String MM_JOBS_API_BULKDOWNLOAD_COUNT     = "JOBS.API.BULKDOWNLOAD.COUNT";
	    public static final String MM_JOBS_API_BULKDOWNLOAD_RECORD_COUNT  = "JOBS.API.BULKDOWNLOAD.RECORD_COUNT";
	    
	    public static final String MM_JOBS_AUTOMATION             = "JOBS.AUTOMATION";
	    public static final String MM_JOBS_PREVIEW_DOWNLOAD_COUNT = "JOBS.PREVIEW.DOWNLOAD.COUNT";
	    public static final String MM_JOBS_PREVIEW_DONWLOAD_RECORD_COUNT = "JOBS.PREVIEW.DONWLOAD.RECORD_COUNT";
	    public static final String MM_JOBS_PREVIEW_SIGNUPLOAD_COUNT      = "JOBS.PREVIEW.SIGNUPLOAD.COUNT";
	    public static final String MM_JOBS_PREVIEW_SIGNUPLOAD_RECORD_COUNT  = "JOBS.PREVIEW.SIGNUPLOAD.RECORD.COUNT";
	    public static final String MM_JOBS_INTERNALAPI			  = "JOBS.INTERNALAPI";
	    
	}	

	/**
	 * CRM_PLUGIN_MAILMERGE is the only mixed-case value and the only one not ending in
	 * "mailmerge". SOURCE_AND_SERVICENAME_FOR_OAUTH at the end repeats three of these values as
	 * separate literals.
	 */
	public static class SERVICE
	{
		public static final String CRM_MAILMERGE = "crmmailmerge";
		public static final String CREATOR_MAILMERGE = "creatormailmerge";
		public static final String SIGN_MAILMERGE = "signmailmerge";
		public static final String SHEET_MAILMERGE = "sheetmailmerge";
		public static final String CRM_PLUGIN_MAILMERGE = "ZohoCRM";  
		public static final String BIGIN_MAILMERGE = "biginmailmerge";  
		public static final String PROJECTS_MAILMERGE = "projectsmailmerge";
		public static final String RECRUIT_MAILMERGE = "recruitmailmerge";
		public static final String BOOKS_MAILMERGE = "booksmailmerge";
		public static final String INVOICE_MAILMERGE = "invoicemailmerge";    
	}

	public static class AUDIT
	{
		public static class FLOW
		{
			public static final String BULK = "bulk";
			public static final String NORMAL = "normal";
		}
		
		public static class REQUEST_TYPE
		{
			public static final String ASYNC = "async";
			public static final String SYNC = "sync";
		}
		
		public static class FROM
		{
			public static final String INTERNAL = "internal";
			public static final String WRITER_UI = "writer_ui";
			public static final String WRITER_API = "writer_api";
		}
	}

	/**
	 * getErrorCode checks INTEGRATION_ERROR_CODES, which the static block below fills from a file
	 * when ERROR_CODES first initializes. Reading only WR_500, ERROR_CODE or RESPONSE_MSG does not
	 * trigger that, since they are compile-time constants.
	 */
	public static class ERROR_CODES
	{
		public static final String WR_500 = "WR_500";
		public static final String ERROR_CODE = "errorCode";
		public static final String RESPONSE_MSG = "responseMsg";
		/**
		 * Starts empty and stays empty if the file cannot be read or parsed. It is a mutable
		 * HashSet behind a final reference.
		 */
		public static final Set<String> INTEGRATION_ERROR_CODES = new HashSet<>();
		/**
		 * Pairs one code with another, for example "MF400" → "MF101" and "MR400" → "MR101". The
		 * MR404 and MR409 targets (MR105, MR104) are not in the same order as the MF ones (MF104,
		 * MF105), so the entries cannot be generated from a pattern. A code with no entry gives
		 * null.
		 */
		public static final Map<String, String> INTEGRATION_ERROR_CODES_MAP = new HashMap<String, String>(){{
			put("MF400", "MF101");
			put("MF401", "MF102");
			put("MF403", "MF103");
			put("MF404", "MF104");
			put("MF409", "MF105");
			put("MF500", "MF200");
			put("MR400", "MR101");
			put("MR401", "MR102");
			put("MR403", "MR103");
			put("MR404", "MR105");
			put("MR409", "MR104");
			put("MR500", "MR200");
		}};
		
		// Loads the known integration error codes from the server configuration
		static {
			try
			{
				// The path is SERVER_HOME/conf/mailmerge/mailmerge_errorcodes.json, joined with
				// the platform's File.separator.
				String errorCodeFileContent = FileUtil.readFile(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator
						+ "conf" + File.separator + "mailmerge" + File.separator + "mailmerge_errorcodes.json");
				// The file must hold a JSON array at top level; an object or malformed text throws
				// here, and the catch below leaves the set empty.
				JSONArray codes = new JSONArray(errorCodeFileContent);
				// Each element is cast to String, so a number or a JSON null in the array throws
				// ClassCastException and stops the loop; codes added before that element stay in
				// the set.
				codes.forEach(code -> INTEGRATION_ERROR_CODES.add((String) code));
			}
			catch (Exception e)
			{
				// The failure is only logged, so the class still initializes, and getErrorCode
				// then returns WR_500 for any code that did not load.
				LOGGER.log(Level.WARNING, "Exception in adding error code constants. ", e);
			}
		}
		
		/**
		 * Returns the argument unchanged when it is one of the loaded codes, and WR_500 otherwise.
		 * If "MF400" was loaded from the file, getErrorCode("MF400") is "MF400", while
		 * getErrorCode("XYZ") and getErrorCode(null) are "WR_500", since HashSet.contains accepts
		 * null. Matching is case-sensitive, so "mf400" also gives WR_500.
		 */
		public static String getErrorCode(String errorCode)
		{
			return INTEGRATION_ERROR_CODES.contains(errorCode) ? errorCode : WR_500;
		}
	}

    /**
     * Keys are plain ints with no named constants: 5 and 12 both give "crmmailmerge", and any
     * other key, such as 1, gives null. The values are literals equal to SERVICE.CRM_MAILMERGE,
     * BIGIN_MAILMERGE and CREATOR_MAILMERGE, so a change there does not reach this map. The map
     * belongs to the outer class and is built when MailMergeConstants itself initializes.
     */
    public static final HashMap<Integer, String> SOURCE_AND_SERVICENAME_FOR_OAUTH = new HashMap<Integer, String>()
    {{
       	put(5,        "crmmailmerge");
  		put(12,       "crmmailmerge");
  		put(16,       "biginmailmerge");
  		put(11,       "creatormailmerge");

	}};
}
