/*
 * Collects the shared key strings, numeric codes and lookup tables of the mail merge code in
 * nested static classes that act only as namespaces. The groups cover request and JSON keys, field
 * types with their allowed settings, job types, job and record statuses, and metering, audit and
 * error codes. Most members are compile-time constants; the lists and maps are built once, in
 * source order, when their own nested class is first initialised. JOBS also fills GET_TYPE by
 * reflection over JOBS.TYPE, ERROR_CODES loads a code set from a JSON file, and PROPERTY_FILE
 * parses three limits from properties. Several tables repeat JOBS.TYPE numbers or other keys, so a
 * changed value must be changed wherever it is repeated.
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
 * Each nested class is initialised on its own, at first active use. Reading a compile-time
 * constant such as JOBS.TYPE.SIGN is inlined and runs nothing. Reading JOBS.GET_TYPE runs the JOBS
 * static block, and calling ERROR_CODES.getErrorCode triggers the error-code file read.
 */
public class MailMergeConstants
{
    /**
     * Package-private so that the static blocks in JOBS and ERROR_CODES can log their
     * initialisation failures here. Both blocks catch and log instead of rethrowing, so a failure
     * leaves their tables partly filled or empty while the class itself still loads.
     */
    static final Logger					LOGGER			= Logger.getLogger(MailMergeConstants.class.getName());
	/**
	 * Twenty field type names in the same order and spelling as the FIELD_TYPE constants. These
	 * literals are separate from FIELD_TYPE, so a type added there is absent from FIELD_TYPES
	 * until it is added here too.
	 */
	private static String				fieldTypeList[]	= { "text", "multiline", "richtext", "number", "date", "email", "website", "image", "imagelist", "list", "checkbox", "barcode", "qrcode", "sequence", "widget", "map", "subform", "related_list", "matrix_choice", "payment" };
	/**
	 * A fixed-size list view over fieldTypeList made by Arrays.asList. contains("related_list") is
	 * true and contains("Text") is false, because matching is case-sensitive. add or remove throws
	 * UnsupportedOperationException.
	 */
	public static final List<String>	FIELD_TYPES		= Arrays.asList(fieldTypeList);

	/**
	 * Key names for mail merge JSON and request objects. Constants ending in _SMALL hold lowercase
	 * keys, and where a plain counterpart exists it is uppercase: FIELDS_SMALL is "fields" while
	 * FIELDS is "FIELDS". Keys compare case-sensitively, so the two forms never match each other.
	 */
	public static class CONST
	{

		public static final String				CONFIGURATION					= "configuration";
		public static final String				SPACE_ID						= "space_id";
		public static final String				DATA							= "data";
		public static final String				FIELDS_SMALL					= "fields";
		public static final String				SOURCE							= "source";
		public static final String				COLUMNS_SMALL					= "columns";
		public static final String				RL_FIELDS_SMALL					= "rl_fields";
		public static final String				INFO_SMALL						= "info";
		public static final String				FIELD							= "field";
		public static final String				MMINFO							= "mminfo";
		public static final String				MMINFOS							= "mminfos";
		public static final String				SUBTYPE							= "subType";
		public static final String				MM_FIELD						= "mm_fld";
		public static final String				MERGEFIELD						= "mergeField";
		public static final String				MAILMERGE_DFILE_NAME			= "mailmerge.json";
		public static final String				FOLDER_ID						= "folderId";
		public static final String				PARENT_ID						= "parentId";
		public static final String				PARENT_INFO						= "parent_info";
		public static final String				PATTREN							= "pattern";
		public static final String				FILENAME						= "fileName";
		public static final String				FORMAT							= "format";
		/**
		 * ACTION_INFO, ADDTIONAL_INFO and INFO here are uppercase and differ from
		 * REQUEST.ACTION_INFO "actioninfo", REQUEST.ADDTIONAL_INFO "addtionalinfo" and
		 * REQUEST.INFO "info". A lookup with one set never finds a key written with the other.
		 */
		public static final String				ACTION_INFO						= "ACTION_INFO";
		public static final String				ADDTIONAL_INFO					= "ADDTIONAL_INFO";
		public static final String				INFO							= "INFO";
		public static final String				IDS								= "ids";
		public static final String				SHEET_RID						= "sheetrid";
		public static final String				TOC_CONTENT						= "toc_content";
		public static final String				TOC_STYLE						= "toc_style";
		public static final String				MANAGE							= "manage";
		public static final String				ZID								= "zid";
		public static final String				ACTION_TYPE						= "actiontype";
		public static final String				RESPONSE_TYPE					= "response_type";
		/**
		 * MERGE_INFO through LIST are uppercase keys, and several have lowercase twins in REQUEST.
		 * For example, FIELD_SETTINGS here is "FIELD_SETTINGS" while REQUEST.FIELD_SETTINGS is
		 * "field_settings".
		 */
		public static final String				MERGE_INFO						= "MERGE_INFO";
		public static final String				OPERATION_INFO					= "OPERATION_INFO";
		public static final String				MAILMERGE_DETAILS				= "MM_DETAILS";
		public static final String				FIELDS							= "FIELDS";
		public static final String				FIELD_SETTINGS					= "FIELD_SETTINGS";
		public static final String				FIELD_MAPPING					= "FIELD_MAPPING";
		public static final String				FILTER_DATA						= "FILTER_DATA";
		public static final String				TRANSFORM_DATA					= "TRANSFORM_DATA";
		public static final String				GROUPBY_INFO					= "GROUPBY_INFO";
		public static final String				RL_RECORDS						= "RL_RECORDS";
		public static final String				RL_NAMES						= "RL_NAMES";
		public static final String				RL_FIELDS						= "RL_FIELDS";
		public static final String				RECORDS							= "RECORDS";
		public static final String				LIST							= "LIST";
		public static final String				WRITER_JSON_MIGRATED			= "WRITER_JSON_MIGRATED";
		public static final String				MODULE_NAME						= "MODULE_NAME";
		public static final String				RECORD_IDS						= "RECORD_IDS";
		/**
		 * RECORD_ID is "id", the same string as MMINFO_KEYS.FIELD_ID, MODULE.ID, JOBS.ID and
		 * JOBS.UNIQUE_ATTACHMENT.ID. It differs from JOBS.RECORD_ID, which is "RECORD_ID".
		 */
		public static final String				RECORD_ID						= "id";
		public static final String				TYPE							= "type";
		public static final String				DUMMY_FIELD						= "dummyField";
		public static final String				MAILMERGEINFO					= "mailmergeinfo";
		public static final String				MM_OPERATION_INFO				= "mm_operation_info";
		public static final String				MAILMERGE_DATA					= "mailmergedata";
		/**
		 * RECORDS_FROM and RECORDS_TO equal JOBS.RECORDS_FROM, JOBS.RECORDS_TO, JOBS.FROM and
		 * JOBS.TO. Inside one JSON object they therefore all address the same two keys.
		 */
		public static final String				RECORDS_FROM					= "from";
		public static final String				RECORDS_TO						= "to";
		/**
		 * Splitting on a comma with any surrounding whitespace yields exactly four module names.
		 * They are copied into a new ArrayList, so unlike the Arrays.asList lists elsewhere this
		 * one can grow or shrink, and a run-time change is seen by every reader of this static
		 * field. Matching is case-sensitive: "Leads" is found, "leads" is not.
		 */
		public static final ArrayList<String>	CRM_MIGRATION_ALLOWED_MODULES	= new ArrayList<String>(Arrays.asList("Leads,Accounts,Contacts,Potentials".split("\\s*,\\s*")));
		/**
		 * Same four workbook and worksheet key strings as the like-named constants in JOBS.
		 */
		public static final String				WORKBOOK_ID						= "workbook_id";
		public static final String				WORKBOOK_NAME					= "workbook_name";
		public static final String				WORKSHEET_ID					= "worksheet_id";
		public static final String				WORKSHEET_NAME					= "worksheet_name";
		public static final String				SAVEVALUES						= "savevalues";
		public static final String				TRACK_EMAIL_EVENTS				= "track_email_events";
		public static final String				MERGE							= "merge";
		public static final String				WITH_POSTMERGE_SETTINGS			= "with_postmerge_settings";
		public static final String				POSTMERGE_SETTINGS				= "postmerge_settings";
		public static final String				ISLABEL_TEMPLATE				= "isLabelTemplate";
	};

	/**
	 * Operation names. JOBS.TYPE_ACTION_MAP turns numeric job types into these, and
	 * JOBS.ACTION_TYPE_MAP turns them back. PREVIEW, MERGE and PRINT appear in neither map, so
	 * ACTION_TYPE_MAP.get returns null for them. MERGE has the same value as CONST.MERGE.
	 */
	public static class OPERATION
	{
		public static final String	PREVIEW		= "preview";
		public static final String	MERGE		= "merge";
		public static final String	STORE		= "store";
		public static final String	EMAIL		= "email";
		public static final String	SIGN		= "sign";
		public static final String	SAVEDATA	= "savedata";
		public static final String	DOWNLOAD	= "download";
		public static final String	INVOKE		= "invoke";
		public static final String	FILL		= "fill";
		public static final String	PRINT		= "print";
		public static final String	WEBHOOK		= "webhook";
		public static final String	PDFMERGE	= "pdfmerge";
	}

	public static class FILLABLE_TYPE
	{
		public static final String	PERSONALIZED_PREFILLED_URL	= "personalized_prefilled_url";
		public static final String	PERSONALIZED_TEMPLATE		= "personalized_template";
	}

	public static class EMAIL_INFO
	{
		public static final String EMAIL_DETAILS   = "EMAIL_DETAILS";
		public static final String CC_SUPPORTED   = "CC_SUPPORTED";
		public static final String EMAIL_TEMPLATES = "EMAIL_TEMPLATES";

		/**
		 * The first four values are lowercase keys. The last four contain capitals and spaces,
		 * such as "Primary Email", and match only text written exactly that way. TYPE here is
		 * "type", the same string as CONST.TYPE and MMINFO_KEYS.TYPE.
		 */
		public static class FROMADDRESS
		{
			public static final String	DISPLAY_VALUE		=	"display_value";
			public static final String	EMAIL				= 	"email";
			public static final String GROUP_EMAIL				= "group_email";
			public static final String TYPE						= "type";
			public static final String SECONDARY_EMAILS			= "Secondary Emails";
			public static final String PRIMARY_EMAIL			= "Primary Email";
			public static final String EXTERNAL_EMAILS			= "External Emails";
			public static final String ALIAS					= "Alias";
		}
	}

	/**
	 * camelCase configuration keys. Lookups are case-sensitive, so "isRlSupported" and
	 * "isRLSupported" would be different keys. A constant name does not always spell its value
	 * exactly: ISFIELDBASESRECORDSUPPORTED holds "isFieldBasedRecordSupported".
	 */
	public static class CONFIGURATION_KEYS
	{
		public static final String	INTEGRATION_NAME			= "integrationName";
		public static final String	ISINTERNALINTEGRATION		= "isInternalIntegration";
		public static final String	FILENAME					= "fileName";
		public static final String	ISDYNAMICDATA				= "isDynamicData";
		public static final String	ISFIELDBASESRECORDSUPPORTED	= "isFieldBasedRecordSupported";
		public static final String	SOURCELINK					= "sourceLink";
		public static final String	SUPPORTEMAIL				= "supportEmail";
		public static final String	ISUPDATETEMPLATEALLOWED		= "isUpdateTemplateAllowed";
		public static final String	ISRLSUPPORTED				= "isRlSupported";
		public static final String	RLRECORDSCHEDULELEVEL		= "rlRecordScheduleLevel";
		public static final String	RLRECORDLIMIT				= "rlRecordLimit";
		public static final String	RLCOLUMNLIMIT				= "rlColumnLimit";
		public static final String	RLTABLELIMIT				= "rlTableLimit";
	}

	public static class INTEGRATION_KEYS
	{
		public static final String	INTEGRATION_CLIENTID		= "VWRITER_INTEGRATION_CLIENTID";
	}

	/**
	 * The same twenty names as fieldTypeList. FIELD_VALIDATION.ALLOWED_KEYS has entries for eleven
	 * of them, and its get returns null for the other nine, such as TEXT or SUBFORM.
	 */
	public static class FIELD_TYPE
	{
		public static final String	TEXT				= "text";
		public static final String	MULTILINE			= "multiline";
		public static final String	RICHTEXT			= "richtext";
		public static final String	NUMBER				= "number";
		public static final String	DATE				= "date";
		public static final String	EMAIL				= "email";
		public static final String	WEBSITE				= "website";
		public static final String	IMAGE				= "image";
		public static final String	IMAGELIST			= "imagelist";
		public static final String	LIST				= "list";
		public static final String	CHECKBOX			= "checkbox";
		public static final String	BARCODE				= "barcode";
		public static final String	QRCODE				= "qrcode";
		public static final String	SEQUENCE			= "sequence";
		public static final String	WIDGET				= "widget";
		public static final String	MAP					= "map";
		public static final String	SUBFORM				= "subform";
		public static final String	RELATEDLIST			= "related_list";
		public static final String	MATRIX_CHOICE		= "matrix_choice";
		public static final String	PAYMENT				= "payment";
	}

	public static class CATEGORY
	{
		public static final String	CREATED		= "created";
		public static final String	IMPORTED	= "imported";
	}

	/**
	 * Keys of one field's info object. FIELD_ID "id", F_ID "fid" and FIELD_PARENT_ID "parentid"
	 * are three separate keys. DISPLAY_VALUE here equals EMAIL_INFO.FROMADDRESS.DISPLAY_VALUE.
	 */
	public static class MMINFO_KEYS
	{
		public static final String	FIELD_ID			= "id";
		public static final String	F_ID				= "fid";
		public static final String	TYPE				= "type";
		public static final String	SUB_TYPE			= "sub_type";
		public static final String	FIELD_DISPLAYNAME	= "display_name";
		public static final String	GROUP_NAME			= "groupname";
		public static final String	FIELD_SHORTENNAME	= "shorten_name";
		public static final String	VALUE				= "value";
		public static final String	MAPPING				= "mapping";
		public static final String	CATEGORY			= "category";
		public static final String	MODULE				= "module";
		public static final String	FORM_ID				= "formid";
	
		/**
		 * Every key from VALUE_FORMAT to ROW_HEADING appears in at least one
		 * FIELD_VALIDATION.ALLOWED_KEYS entry, and FIELD_PARENT_ID is in BASIC_KEYS. Of the keys
		 * above, SUB_TYPE appears only in the matrix_choice entry, and FORM_ID is in neither list.
		 */
		public static final String	VALUE_FORMAT			= "value_format";
		public static final String	DISPLAY_VALUE			= "display_value";
		public static final String	LINK_VALUE				= "link_value";
		public static final String	LIST_TYPE				= "list_type";
		public static final String	DATE_INFO				= "date_info";
		public static final String	BARCODE_INFO			= "barcode_info";
		public static final String	QRCODE_INFO				= "qrcode_info";
		public static final String	CONDITION				= "condition";
		public static final String	PREFIX					= "prefix";
		public static final String	SUFFIX					= "suffix";
		public static final String	START_WITH				= "start_with";
		public static final String	COLUMN_HEADING			= "column_heading";
		public static final String	ROW_HEADING				= "row_heading";
		public static final String	FIELD_PARENT_ID			= "parentid";
	}

	/**
	 * Pipe-delimited groups of MMINFO_KEYS values, each with a leading and trailing pipe.
	 * Searching for a key wrapped in pipes therefore matches whole keys only: "|id|" occurs in
	 * FIELD_ID_KEYS, while "|d|" is found nowhere even though "id" contains "d". The names are
	 * plain-text duplicates, so renaming an MMINFO_KEYS value needs the same change here.
	 */
	public static class MMINFO_KEY_PATTERN
	{
		/**
		 * The keys outside all five groups are type, sub_type, value, category, formid,
		 * value_format, display_value, link_value, list_type, prefix and suffix.
		 */
		public static final String FIELD_ID_KEYS = "|id|fid|parentid|";
		public static final String CLEARTEXT_KEYS = "|display_name|groupname|shorten_name|module|";
		public static final String NUMBER_KEYS = "|start_with|";
		public static final String JSONOBJECT_KEYS = "|mapping|date_info|barcode_info|qrcode_info|condition|";
		public static final String JSONARRAY_KEYS = "|column_heading|row_heading|";

	}

	/**
	 * Regular expressions in java.util.regex syntax. In all three, \P{InBasicLatin} inside a
	 * character class stands for any character outside U+0000 to U+007F. Characters such as "é" or
	 * letters from other scripts therefore count as permitted.
	 */
	public static class REGEX_PATTERN
	{
		/**
		 * This negated class matches each run of one or more characters that are not ASCII letters
		 * or digits, underscore, hyphen, dot, parentheses, whitespace or non-ASCII. For "a@b!!c"
		 * it matches "@" and "!!"; for "field_1 (x)" it matches nothing.
		 */
		public static final String OTHER_THAN_FIELD_ID_TEXT = "[^0-9a-zA-Z_\\-\\.\\(\\)\\P{InBasicLatin}\\s]+";
		/**
		 * There are two alternatives: a run of permitted characters, or else any single character
		 * captured as group 1. Each character other than a line terminator is consumed by one
		 * branch, so scanning with find() walks the whole name. group(1) is non-null only on a
		 * character outside the permitted set: "a;b" yields "a", then ";" with group 1 set, then
		 * "b".
		 */
		public static final String SIGN_DOCUMENT_NAME_REGEX = "[a-zA-Z0-9\\s#+?!,()$'@%.\\-:_*/=\\[\\]|&\\P{InBasicLatin}]+|(.)";
		/**
		 * Works like OTHER_THAN_FIELD_ID_TEXT but also permits # + $ ' @ % ? , : / and !. So "a@b"
		 * gives no match, while "a;b" still matches ";". Unlike SIGN_DOCUMENT_NAME_REGEX, it does
		 * not permit * = [ ] | or &.
		 */
		public static final String OTHER_THAN_FIELD_NAME_TEXT = "[^0-9a-zA-Z_\\-\\.\\#+()$'@%\\?\\,\\:\\/\\!\\P{InBasicLatin}\\s]+";

	}
	/**
	 * Two lists of MMINFO_KEYS values: BASIC_KEYS is one shared list, and ALLOWED_KEYS adds a list
	 * per field type.
	 */
	public static class FIELD_VALIDATION
	{
		/**
		 * Eleven keys; SUB_TYPE and FORM_ID are not among them.
		 */
		private static String []			basicKeys			= { MMINFO_KEYS.FIELD_ID, MMINFO_KEYS.F_ID,
				MMINFO_KEYS.TYPE, MMINFO_KEYS.FIELD_PARENT_ID, MMINFO_KEYS.FIELD_DISPLAYNAME, MMINFO_KEYS.GROUP_NAME,
				MMINFO_KEYS.FIELD_SHORTENNAME, MMINFO_KEYS.VALUE, MMINFO_KEYS.MAPPING, MMINFO_KEYS.CATEGORY,
				MMINFO_KEYS.MODULE };

		public static final List<String>	BASIC_KEYS			= Arrays.asList(basicKeys);

		/**
		 * These arrays must stay declared above ALLOWED_KEYS. The map's initializer runs inside an
		 * anonymous subclass, where Java allows a forward reference. An array declared below would
		 * therefore still be null when read, and Arrays.asList would throw NullPointerException
		 * during class initialisation.
		 */
		private static String []			number				= { MMINFO_KEYS.VALUE_FORMAT };
		private static String []			date				= { MMINFO_KEYS.DATE_INFO };
		private static String []			website				= { MMINFO_KEYS.DISPLAY_VALUE };
		private static String []			image				= { MMINFO_KEYS.LINK_VALUE };
		private static String []			imagelist			= { MMINFO_KEYS.LIST_TYPE, MMINFO_KEYS.LINK_VALUE };
		private static String []			list				= { MMINFO_KEYS.LIST_TYPE };
		private static String []			checkbox			= { MMINFO_KEYS.CONDITION };
		private static String []			barcode				= { MMINFO_KEYS.BARCODE_INFO };
		private static String []			qrcode				= { MMINFO_KEYS.QRCODE_INFO };
		private static String []			sequence			= { MMINFO_KEYS.VALUE_FORMAT, MMINFO_KEYS.PREFIX, MMINFO_KEYS.SUFFIX, MMINFO_KEYS.START_WITH };
		private static String []			matrix				= { MMINFO_KEYS.SUB_TYPE, MMINFO_KEYS.ROW_HEADING, MMINFO_KEYS.COLUMN_HEADING };

		/**
		 * Built by an instance initializer of an anonymous HashMap subclass and filled once when
		 * FIELD_VALIDATION initialises. Eleven types have entries, and get returns null for the
		 * other nine. For example, get("sequence") gives [value_format, prefix, suffix,
		 * start_with] and get("imagelist") gives [list_type, link_value]. The map itself is
		 * mutable; its lists are fixed-size views over the private arrays.
		 */
		public static final HashMap<String, List<String>>		ALLOWED_KEYS		= new HashMap<String, List<String>>() {
																{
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
																}
															};
	}

	/**
	 * Fixed ids of special fields: NEXTRECORD uses "NEXT" and SEQUENCE uses "SEQUENCE".
	 * AUTOFIELD.ID is "af_mapping", the same string as JOBS.AF_MAPPING.
	 */
	public static class ADVANCED_FIELDS
	{
		public static class NEXTRECORD
		{
			public static final String	FTYPE		= "nextrecord";
			public static final String	ID			= "NEXT";
			public static final String	DISPLAYNAME	= "Next Record";
			public static final String	TYPE		= "buildInField";
		}

		public static class SEQUENCE
		{
			public static final String	ID			= "SEQUENCE";
		}

		public static class AUTOFIELD
		{
			public static final String	ID			= "af_mapping";
			public static final String	TYPE		= "autofield";
		}
	}
	
	/**
	 * Job constants: numeric job types and categories, job and record status codes, tables between
	 * types and operation names, and JSON keys of job and record info. The static block and map
	 * initialisers here run when JOBS is first initialised; reading its int and String constants
	 * does not trigger that.
	 */
	public static class JOBS
	{
		/**
		 * These literal numbers must match JOBS.TYPE. 1, 2 and 512 are EMAIL_AS_ATTACHMENT,
		 * INLINE_EMAIL and EMAIL_AS_LINK, the three types that TYPE_ACTION_MAP sends to "email".
		 */
		private static Integer []		emailTypeList			= { 1, 2, 512 };
		public static final List<Integer>	EMAIL_TYPES				= Arrays.asList(emailTypeList);
		/**
		 * 1, 8, 16, 32, 64 and 256 are EMAIL_AS_ATTACHMENT, SAVE_AS_ATTACHMENT, CREATE_ATTACHMENT,
		 * WEBHOOK, SIGN and EXECUTE_FUNCTION in JOBS.TYPE.
		 */
		private static Integer []		attachmentTypeList		= { 1, 8, 16, 32, 64, 256 };
		public static final List<Integer>	ATTACHMENT_JOB_TYPES	= Arrays.asList(attachmentTypeList);
		/**
		 * 4, 8 and 256 are SAVE_AS_DOCUMENT, SAVE_AS_ATTACHMENT and EXECUTE_FUNCTION.
		 * Arrays.asList returns a list backed by this public array, so a value written into the
		 * array shows up through POST_MERGE_ALLOWED_JOB_TYPES. The same holds for the two public
		 * arrays below.
		 */
		public static Integer []		postMergeActionsAllowedOperations	= { 4, 8, 256 };
		public static final List<Integer>	POST_MERGE_ALLOWED_JOB_TYPES	= Arrays.asList(postMergeActionsAllowedOperations);
		/**
		 * 128 is SAVE_DATA and 2048 is CREATE_FILLABLE_LINK; CREDIT_EXCLUDE_JOBS below holds
		 * SAVE_DATA alone. The lists hold Integer objects, so contains(128) autoboxes its argument
		 * and compares with equals.
		 */
		public static Integer []		mergeExcludeJobs					= { 128, 2048 };
		public static final List<Integer>	MERGE_EXCLUDE_JOBS				= Arrays.asList(mergeExcludeJobs);
		public static Integer []		creditExcludeJobs				= { 128 };
		public static final List<Integer>	CREDIT_EXCLUDE_JOBS			= Arrays.asList(creditExcludeJobs);
		/**
		 * A many-to-one map from job type to operation name. Types 1, 2 and 512 all give "email",
		 * 4 and 8 give "store", and 2048 and 4096 give "fill". All thirteen TYPE values have an
		 * entry.
		 */
		public static final HashMap<Integer, String>	TYPE_ACTION_MAP			= new HashMap<Integer, String>() {
			{
				put(TYPE.EMAIL_AS_ATTACHMENT, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.INLINE_EMAIL, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.EMAIL_AS_LINK, MailMergeConstants.OPERATION.EMAIL);
				put(TYPE.SAVE_AS_DOCUMENT, MailMergeConstants.OPERATION.STORE);
				put(TYPE.SAVE_AS_ATTACHMENT, MailMergeConstants.OPERATION.STORE);
				put(TYPE.CREATE_ATTACHMENT, MailMergeConstants.OPERATION.DOWNLOAD);
				put(TYPE.WEBHOOK, MailMergeConstants.OPERATION.WEBHOOK);
				put(TYPE.SIGN, MailMergeConstants.OPERATION.SIGN);
				put(TYPE.SAVE_DATA, MailMergeConstants.OPERATION.SAVEDATA);
				put(TYPE.EXECUTE_FUNCTION, MailMergeConstants.OPERATION.INVOKE);
				put(TYPE.PDF_MERGE, MailMergeConstants.OPERATION.PDFMERGE);
				put(TYPE.CREATE_FILLABLE_LINK, MailMergeConstants.OPERATION.FILL);
				put(TYPE.SAVE_AS_FILLABLE_TEMPLATE, MailMergeConstants.OPERATION.FILL);
			}
		};

		/**
		 * Maps the other way, but keeps only one type per operation, so a round trip can change
		 * the type. 1 maps to "email", which maps back to 2; 8 maps to "store", which maps back to
		 * 4; 2048 maps to "fill", which maps back to 4096. Types 2, 4, 16, 32, 64, 128, 256, 1024
		 * and 4096 come back unchanged.
		 */
		public static final HashMap<String, Integer>	ACTION_TYPE_MAP			= new HashMap<String, Integer>() {
			{
				put(MailMergeConstants.OPERATION.EMAIL, TYPE.INLINE_EMAIL);
				put(MailMergeConstants.OPERATION.STORE, TYPE.SAVE_AS_DOCUMENT);
				put(MailMergeConstants.OPERATION.DOWNLOAD, TYPE.CREATE_ATTACHMENT);
				put(MailMergeConstants.OPERATION.WEBHOOK, TYPE.WEBHOOK);
				put(MailMergeConstants.OPERATION.SIGN, TYPE.SIGN);
				put(MailMergeConstants.OPERATION.SAVEDATA, TYPE.SAVE_DATA);
				put(MailMergeConstants.OPERATION.INVOKE, TYPE.EXECUTE_FUNCTION);
				put(MailMergeConstants.OPERATION.PDFMERGE, TYPE.PDF_MERGE);
				put(MailMergeConstants.OPERATION.FILL, TYPE.SAVE_AS_FILLABLE_TEMPLATE);
			}
		};

		/**
		 * Filled by the static block below and then exposed as GET_TYPE; both names refer to the
		 * same HashMap object.
		 */
		private static Map<Integer, Integer>	get_type = new HashMap<Integer, Integer>();

		/**
		 * Category numbers 1 to 6 overlap TYPE and STATUS numbers. For example, 4 is
		 * CATEGORY.FILLMERGE, TYPE.SAVE_AS_DOCUMENT and STATUS.SCHEDULED, so a bare 4 reads only
		 * with the set it came from.
		 */
		public static class CATEGORY
		{
			public static final int	MAILMERGE	= 1;
			public static final int	AUTOMATION	= 2;
			public static final int	DEFAULT		= 3;
			public static final int FILLMERGE	= 4;
			public static final int PDFMERGE	= 5;
			public static final int BUFFERMERGE	= 6;
		}

		/**
		 * Each type is a distinct power of two, from 1 (2^0) to 4096 (2^12), thirteen in all. The
		 * static block reads these fields by reflection. A public field added here that cannot be
		 * read as an int is logged and skipped rather than added to GET_TYPE.
		 */
		public static class TYPE
		{
			public static final int	EMAIL_AS_ATTACHMENT				= 1;
			public static final int	INLINE_EMAIL					= 2;
			public static final int	SAVE_AS_DOCUMENT				= 4;
			public static final int	SAVE_AS_ATTACHMENT				= 8;
			public static final int	CREATE_ATTACHMENT				= 16;
			public static final int	WEBHOOK							= 32;
			public static final int	SIGN							= 64;
			public static final int	SAVE_DATA						= 128;
			public static final int	EXECUTE_FUNCTION				= 256;
			public static final int	EMAIL_AS_LINK					= 512;
			public static final int	PDF_MERGE						= 1024;
			public static final int	CREATE_FILLABLE_LINK			= 2048;
			public static final int SAVE_AS_FILLABLE_TEMPLATE		= 4096;
		}

		public static class STATUS
		{
			/**
			 * Current job statuses. Their numbers do not overlap the old-flow codes below (2, 3,
			 * 5, 7, 9, 10), so the two sets can be told apart by value alone.
			 */
			public static final int	YET_TO_START									= 0;
			public static final int	INPROGRESS										= 1;
			public static final int	SCHEDULED										= 4;
			public static final int	FETCHING_DATA									= 6;
			public static final int	COMPLETED										= 11;
			public static final int	INCOMPLETE										= 21;
			public static final int	INTERRUPTED										= 22;
			public static final int	DATA_FETCH_FAILED								= 23;
			public static final int	ABORTED											= 24;
			public static final int	CANCELLED										= 25;

			// Status from old flow
			public static final int	OLD_COMPLETED									= 2;
			public static final int	OLD_INCOMPLETE									= 3;
			public static final int	OLD_INTERRUPTED									= 5;
			public static final int	OLD_DATA_FETCH_FAILED							= 7;
			public static final int	OLD_ABORTED										= 9;
			public static final int	OLD_CANCELLED									= 10;

		}

		public static final class MAILMERGE_INFO
		{
			public static final String MAILMERGE_INFO	= "mailmerge_info";
			public static final String FILEPATH			= "filepath";
			public static final String FILENAME			= "filename";
		}

		/**
		 * Per-record constants: keys, output format mapping and the status codes each record can
		 * reach.
		 */
		public static class RECORD
		{
			public static final String	DATA_FILEPATH	= "data_filepath";

			/**
			 * Maps a file extension to an output format name. Both "pdf" and "pdfform" give "pdf",
			 * and "zdoc" gives "zwriter". An extension not listed, such as "txt", gives null, and
			 * so does "PDF", because keys are lowercase and matched case-sensitively.
			 */
			public static final HashMap<String, String>	FILE_EXTENSION_AND_FORMAT_MAPPING	= new HashMap<String, String>() {
				{
					put("zdoc", "zwriter");
					put("zfdoc", "zfdoc");
					put("pdf", "pdf");
					put("pdfform", "pdf");
					put("docx", "docx");
				}
			};

			/**
			 * Record statuses, separate from JOBS.STATUS. SCHEDULED is 5 here but 4 there, and
			 * FETCHING_DATA is 7 here but 6 there, so the two sets are not interchangeable.
			 * Generic results use 100 to 104 and 1001 to 1019.
			 */
			public static class STATUS
			{
				public static final int	YET_TO_START							= 0;
				public static final int	INPROGRESS								= 1;
				public static final int	SCHEDULED								= 5;
				public static final int	FETCHING_DATA							= 7;
				public static final int	SUCCESS									= 100;
				public static final int	FAILED									= 101;
				public static final int	UNKNOWN									= 104;
				public static final int	PERMISSION_DENIED_TO_MERGE				= 1001;
				public static final int	PERMISSION_DENIED_FOR_RECORD			= 1002;
				public static final int	INVALID_RECORD							= 1003;
				public static final int	INVALID_LOOKUP_FIELD					= 1004;
				public static final int	RECORD_NOT_RELATED_TO_LOOKUP_FIELD		= 1005;
				public static final int	INVALID_REQUEST_DATA					= 1006;
				public static final int	INVALID_REQUEST							= 1007;
				public static final int	INTERNAL_SERVER_ERROR					= 1008;
				public static final int	INTERNAL_REQUEST_FAILED					= 1009;
				public static final int	INVALID_TICKET							= 1010;
				public static final int	DATA_FETCH_FAILED						= 1011;
				public static final int	MAIL_LIMIT_REACHED						= 1012;
				public static final int	ABORTED									= 1013;
				public static final int	CANCELLED								= 1014;
				public static final int	ON_HOLD									= 1015;
				public static final int	COUNT_EXCEEDS							= 1016;
				public static final int	MERGE_LIMIT_REACHED						= 1017;
				public static final int	DOCUMENT_CHAR_COUNT_EXCEEDED			= 1018;
				public static final int	RECORD_LOCKED							= 1019;

				/**
				 * Per-operation result codes. In each group below, codes under 100 mark a reached
				 * step such as CREATED, SENT or SAVED, and codes of 100 or more mark failures or
				 * other end states such as EXPIRED, RECALLED or DECLINED. Four-digit codes fall in
				 * a block per group: 11xx attachment, 12xx store, 13xx email, 14xx execute
				 * function, 15xx sign, 16xx data (with 1651 and 1652 for fillable), 17xx DALBEMEX,
				 * 18xx webhook and 19xx PEOPLE.
				 */
				public static class ATTACHMENT
				{
					public static final int	CREATED						= 11;
					public static final int	GENERATED					= 17;
					public static final int	DOWNLOADED					= 18;
					public static final int	FAILED						= 111;
					public static final int	DOWNLOAD_FAILED				= 1103;
					public static final int	UNIQUE_ATTACHMENT_FAILED	= 1104;
					public static final int	EXPIRED						= 1105;
				}

				public static class STORE
				{
					public static final int	SAVED					= 30;
					public static final int	FAILED					= 1201;
					public static final int	PERMISSION_DENIED		= 1202;
					public static final int	FOLDER_DOES_NOT_EXIST	= 1203;
				}

				public static class EMAIL
				{
					public static final int	IN_QUEUE								= 13;
					public static final int	SENT									= 91;
					public static final int	DELIVERED								= 92;
					public static final int	OPENED									= 93;
					public static final int	CLICKED									= 94;
					public static final int	HTML_PROCESS_FAILED						= 201;
					public static final int	FAILED									= 202;
					public static final int	IMAGE_UPLOAD_FAILED						= 1301;
					public static final int	ATTACHMENT_UPLOAD_FAILED				= 1302;
					public static final int	PERMISSION_DENIED_TO_SENDMAIL			= 1303;
					public static final int	EMAIL_OPTED_OUT							= 1304;
					public static final int	SPAM_EMAIL								= 1305;
					public static final int	TOADDRESS_BLOCKED						= 1306;
					public static final int	SEND_MAIL_BLOCKED_FOR_ORG				= 1307;
					public static final int	BULK_MAIL_LIMIT_EXCEEDED				= 1308;
					public static final int	PERMISSION_DENIED_FOR_FROMADDRESS		= 1309;
					public static final int	SEND_MAIL_DISABLED_FOR_USER				= 1310;
					public static final int	INVALID_FILEID_PRESENT					= 1311;
					public static final int	ACCESS_DENIED							= 1312;
					public static final int	UNPROCESSABLE_ENTITY					= 1313;
					public static final int	MANDATORY_FIELD_IS_EMPTY				= 1314;
					public static final int	FILE_SIZE_EXCEEDED						= 1315;
					public static final int	FILE_COUNT_EXCEEDED						= 1316;
					public static final int	INVALID_TOADDRESS						= 1317;
					public static final int	EMAIL_TEMPLATE_FEATURE_NOT_SUPPORTED	= 1318;
					public static final int	NO_PERMISSION_FOR_EMAIL_TEMPLATE		= 1319;
					public static final int	EMAIL_TEMPLATE_MERGE_FAILED				= 1320;
					public static final int	HARDBOUNCE								= 1321;
					public static final int	SOFTBOUNCE								= 1322;
				}

				public static class SIGN
				{
					public static final int	SENT		= 14;
					public static final int	INPROGRESS	= 15;
					public static final int	COMPLETED	= 36;
					public static final int	FAILED		= 501;
					public static final int	EXPIRED		= 502;
					public static final int	RECALLED	= 1521;
					public static final int	DECLINED	= 1522;
				}

				public static class DATA
				{
					public static final int	SAVED	= 61;
					public static final int	FAILED	= 1601;
				}

				public static class FILLABLE
				{
					public static final int	LINK_CREATED				= 66;
					public static final int	TEMPLATE_CREATED			= 67;
					public static final int	FORM_SENT					= 68;
					public static final int	FORM_SUBMITTED				= 69;
					public static final int	LINK_CREATION_FAILED		= 1651;
					public static final int	TEMPLATE_CREATION_FAILED	= 1652;
				}

				public static class WEBHOOK
				{
					public static final int	SENT	= 81;
					public static final int	FAILED	= 1801;
				}

				public static class EXECUTE_FUNCTION
				{
					public static final int	SUCCESS					= 96;
					public static final int	FAILED					= 1401;
					public static final int	RUNTIME_ERROR			= 1402;
					public static final int	LIMIT_REACHED			= 1403;
					public static final int	INTERNAL_SERVER_ERROR	= 1404;
				}

				public static class DALBEMEX
				{
					public static final int	COMMON_FAILURE					= 1701;
					public static final int	NO_OF_IMAGES_EXCEED				= 1702;
					public static final int	ATTACHMENT_UPLOAD_FAILURE		= 1703;
					public static final int	ATTACHMENT_SIZE_EXCEED			= 1704;
					public static final int	DALBEMEX_FAILURE				= 1705;
					public static final int	ANTIFRAUD_FAILURE				= 1706;
					public static final int	CONTENT_SPAM_FAILURE			= 1707;
					public static final int	BLOCKED_DOMAIN_FAILURE			= 1708;
					public static final int	EXPORT_POLICY_DISABLED			= 1709;
					public static final int	HARDBOUNCE_FAILURE				= 1710;
					public static final int	EMAIL_UNCONFIRMED				= 1711;
					public static final int	MAIL_AGENT_KEY_INVALID			= 1712;
					public static final int	AUTHORIZATION_TOKEN_INVALID		= 1713;
					public static final int	MANDATORY_PARAMS_MISSING		= 1714;
					public static final int	SENDER_DOMAIN_UNVERIFIED		= 1715;
					public static final int	MAIL_ACCOUNT_INACTIVE			= 1716;
					public static final int	CHARACTER_LIMIT_EXCEED			= 1717;
					public static final int	NUMBER_OF_ATTACHMENTS_EXCEED	= 1718;
					public static final int	NUMBER_OF_EMAIL_ADDRESS_EXCEED	= 1719;
					public static final int	FILE_CACHE_KEY_INVALID			= 1720;
					public static final int	MANDATORY_PARAM_VALUES_INVALID	= 1721;
					public static final int	SENDER_INVALID					= 1722;
				}

				public static class PEOPLE
				{
					public static final int	INVALID_FILENAME					= 1901;
					public static final int	EMPTY_EMAIL_BODY_SECTION			= 1902;
					public static final int	NO_VALID_RECIPIENT_EMAIL			= 1903;
					public static final int	TOTAL_RECIPIENT_COUNT_EXCEED		= 1904;
					public static final int	VERIFIED_PEOPLE_ACCOUNT_REQUIRED	= 1905;
					public static final int	EMAIL_NOTIFICATION_DISABLED			= 1906;
					public static final int	INVALID_FROM_EMAIL					= 1907;
					public static final int	UNABLE_TO_REACH_MAIL_SERVER			= 1908;
					public static final int	INVALID_FILE_FORMAT					= 1909;
					public static final int	RECORD_NOT_AVAILABLE				= 1910;
				}
			}

			public static final class ATTACHMENT_INFO
			{
				public static final String	ATTACHMENT_INFO			= "attachment_info";
				public static final String	FILEPATH				= "filepath";
				public static final String	FILENAME				= "filename";
				public static final String	FORMAT					= "format";
				public static final String	FILES					= "files";
				public static final String	CREATED_TIME			= "created_time";
				public static final String	EXPIRED_IN				= "expired_in";
				public static final String	PASSWORD				= "password";
				/**
				 * ATTACHMENT_EXPIRE_MIN (30) and ATTACHMENT_EXPIRE_TIME (1800000) describe the
				 * same period, since 30 × 60 × 1000 = 1800000 milliseconds. A change to one needs
				 * the matching change to the other.
				 */
				public static final int		ATTACHMENT_EXPIRE_MIN	= 30;
				public static final int		ATTACHMENT_EXPIRE_TIME	= 1800000;
			}

			/**
			 * The key styles are mixed: "MessageID" and "failureCode" use capitals, the rest are
			 * snake_case. Each must be used exactly as written.
			 */
			public static final class ADDITIONAL_INFO
			{
				public static final String	MAIL_DETAILS		= "record_maildetails";
				public static final String	MAIL_RESULT_INFO	= "mail_result_info";
				public static final String	SIGN_RESULT_INFO	= "sign_result_info";
				public static final String	MESSAGE_ID			= "MessageID";
				public static final String	FAILURE_CODE		= "failureCode";
				public static final String	ERROR_INFO			= "error_info";
				public static final String	ERROR_CODE			= "error_code";
				public static final String	ERROR_MESSAGE		= "error_message";
				public static final String	ERROR_LOGS			= "error_logs";
			}

			public static final class EMAIL_ERROR_INFO
			{
				public static final String	CODE						= "code";
				public static final String	MAIL_SERVICE_ERROR_CODE		= "merge_service_error_code";
				public static final String	MESSAGE						= "message";
				public static final String	PARAM_NAME					= "param_name";
			}
		}

		/**
		 * Unique-attachment keys and codes. TYPE numbers 1 and 2 overlap OPERATORS numbers 1 to 4,
		 * so each int is read only within its own class.
		 */
		public static final class UNIQUE_ATTACHMENT
		{
			public static final String	UNIQUE_ATTACHMENTS		= "unique_attachments";
			public static final String	UNIQUE_ATTACHMENT		= "unique_attachment";
			public static final String	INFO					= "unique_attachment_info";
			public static final String	ID						= "id";
			public static final String	ID_PREFIX				= "uniqueattachment_";
			public static final String	NAME					= "name";
			public static final String	OPERATOR				= "operator";
			public static final String	FIELD_ID				= "field_id";
			public static final String	FOLDER_ID				= "folder_id";
			public static final int		FILE_COUNT_LIMITATION	= 3;

			public static class TYPE
			{
				public static final int	COLUMN		= 1;
				public static final int	ZOHODOCS	= 2;
			}

			public static class OPERATORS
			{
				public static final int	START_WITH	= 1;
				public static final int	CONTAINS	= 2;
				public static final int	END_WITH	= 3;
				public static final int	EQUALS		= 4;
			}
		}

		/**
		 * COMMON_ATTACHMENTS equals JOBS.COMMON_ATTACHMENTS, "common_attachments".
		 */
		public static final class COMMON_ATTACHMENT
		{
			public static final String	COMMON_ATTACHMENTS	= "common_attachments";
			public static final String	ID_PREFIX			= "commonattachment_";
		}

		public static final class PRODUCTS
		{
			public static final String	ZOHODOCS	= "zohodocs";
			public static final String	WORKDRIVE	= "workdrive";
		}

		/**
		 * Fills get_type with each JOBS.TYPE value mapped to itself, such as 512 to 512.
		 * GET_TYPE.get(x) then returns x for a known job type and null for any other number, such
		 * as 3. Static initialisers run in source order, so get_type already exists here, and
		 * GET_TYPE, assigned below, sees the filled map.
		 */
		static
		{
			try
			{
				// getFields returns the public fields of TYPE, which are the thirteen int
				// constants.
				Field jobTypeFields[] = TYPE.class.getFields();
				for (Field field : jobTypeFields)
				{
					String type = null;
					try
					{
						type = field.getName();
						// The fields are static, so Field.getInt ignores its object argument, here
						// the field name.
						int value = field.getInt(type);
						get_type.put(value, value);
					}
					catch (Exception e)
					{
						// A field that cannot be read as an int is logged with its name, held in
						// type, and skipped; the loop goes on with the remaining fields.
						LOGGER.log(Level.WARNING, "MAILMERGE: CONSTANTS EXCEPTION " + type, e);
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				// Covers a failure of the reflection lookup itself. get_type then stays empty, and
				// GET_TYPE.get returns null for every type.
				LOGGER.log(Level.WARNING, "Exception when creating extention object for content type", e);
			}
		}

		/**
		 * Exposes the map filled above. It is the same mutable object as get_type, not a snapshot.
		 */
		public static final Map<Integer, Integer>	GET_TYPE			= get_type;

		/**
		 * Translates old-flow job statuses to current ones: 2→11, 3→21, 5→22, 7→23, 9→24 and
		 * 10→25. The values 0, 1, 4 and 6 have no entry, nor does any current code such as 11, so
		 * get returns null for them.
		 */
		public static final HashMap<Integer, Integer>	OLD_NEW_STATUS_MAP					= new HashMap<Integer, Integer>() {
			{
				put(STATUS.OLD_COMPLETED, STATUS.COMPLETED);
				put(STATUS.OLD_INCOMPLETE, STATUS.INCOMPLETE);
				put(STATUS.OLD_CANCELLED, STATUS.CANCELLED);
				put(STATUS.OLD_ABORTED, STATUS.ABORTED);
				put(STATUS.OLD_DATA_FETCH_FAILED, STATUS.DATA_FETCH_FAILED);
				put(STATUS.OLD_INTERRUPTED, STATUS.INTERRUPTED);
			}
		};

		// JobInfo Listing
		public static final String JOB_ID							= "JOB_ID";
		/**
		 * JOB_ID and RECORD_ID are uppercase keys. They differ from camelCase keys like JOB_INFO
		 * "jobInfo" and from the response key RECORDID "recordId" further down.
		 */
		public static final String RECORD_ID						= "RECORD_ID";
		public static final String JOB_INFO							= "jobInfo";
		public static final String JOB_LIST							= "jobList";
		public static final String RECORD_INFO						= "recordInfo";

		//record info and meta info
		public static final String RECORD_INDEX						= "index";
		public static final String ZRECORD_ID						= "zoho_record_id";
		public static final String ZRECORD_FILEPATH					= "zoho_record_filepath";
		public static final String RECORDS_FROM						= "from";
		public static final String RECORDS_TO						= "to";

		//Generic Information & its Settings
		public static final String SOURCE							= "source";
		public static final String EMAILTYPE						= "emailtype";
		public static final String SCHEDULE_TIME					= "scheduled_time";
		public static final String TCMODE							= "tcmode";
		public static final String ISLABEL							= "islabel";
		public static final String TEST_MODE						= "test_mode";
		public static final String ISPRIORITYJOB					= "ispriorityjob";
		public static final String DOREDIRECTTOOLDFLOW				= "DoRedirectToOldFlow";
		public static final String ISSINGLEOUTPUTJOB				= "issingleoutputjob";
		public static final String ISCONCISEDJOB					= "isconcisedjob";
		public static final String ON_DEMAND						= "on_demand";
		public static final String SCHEDULED						= "scheduled";
		public static final String ASYNCHRONOUS						= "asynchronous";
		public static final String	IMAGEPRESENTINDOCUMENT			= "imagepresentindocument";
		public static final String	IMAGECOUNTINDOCUMENT			= "imagecountindocument";

		public static final String	OPTIONS							= "options";
		public static final String	LANGUAGE						= "language";
		public static final String	VERSION							= "version";

		//Document info and its settings
		public static final String DOCUMENT_NAME					= "document_name";
		public static final String DOCUMENT_LINK					= "document_link";
		public static final String DOCUMENT_PUBLIC_LINK				= "document_public_link";
		public static final String FILLABLE_LINK					= "fillable_link";
		public static final String RID								= "rid";
		public static final String FOLDER_NAME						= "folder_name";

		public static final String	COMMON_ATTACHMENTS				= "common_attachments";

		//Job Configuration and its Mapping Settings
		public static final String CONFIGURATIONS					= "configurations";
		public static final String MF_MAPPING						= "mf_mapping";
		public static final String AF_MAPPING						= "af_mapping";

		//export or storage info
		public static final String STOREINFO						= "storeinfo";
		public static final String JOB_ENCRYPTION_ID				= "encryption_id";
		public static final String WORKBOOK_ID						= "workbook_id";
		public static final String WORKBOOK_NAME					= "workbook_name";
		public static final String WORKSHEET_ID						= "worksheet_id";
		public static final String WORKSHEET_NAME					= "worksheet_name";

		//email information with its settings
		public static final String MESSAGE							= "message";
		public static final String MESSAGEJSON						= "messageJSON";
		public static final String MESSAGEHTML						= "messageHTML";
		public static final String ATTACHMENT_NAME					= "attachment_name";
		public static final String SUBJECT							= "subject";
		public static final String REPLY_TO							= "reply_to";
		public static final String CC								= "cc";
		public static final String BCC								= "bcc";
		public static final String FROM_ADDRESS						= "from_address";
		public static final String FROM_NAME						= "from_name";
		public static final String TO_ADDRESS						= "to_address";
		public static final String RECIPIENTS						= "recipients";


		//digisign signers information with its settings
		public static final String	SIGNERS							= "signers";
		/**
		 * STATUS_SMALL is the lowercase JSON key "status"; it is unrelated to the nested STATUS
		 * class of int codes.
		 */
		public static final String	OPERATION						= "operation";
		public static final String	STATUS_SMALL					= "status";

		//web hook
		public static final String CALLBACK_OPERATION				= "callback_operation";
		public static final String	FROM							= "from";
		public static final String	MERGE_FOR						= "merge_for";
		public static final String	API								= "api";

		//postmerge actions
		public static final String POSTMERGE_ACTION					= "postmerge_action";
		public static final String POSTMERGE_ACTION_RESULT			= "postmerge_action_result";

		public static final String FROM_BULK_API					= "from_bulk_api";

		public static final String	ZOHO_PEOPLE_FILEID				= "zohopeoplefileid";

		// Response Key
		public static final String	CONTENT							= "content";
		public static final String	ATTACHMENTLIST					= "attachmentlist";
		public static final String	FROMADDRESS						= "fromAddress";
		public static final String	TO								= "to";
		public static final String	REPLYTO							= "replyto";
		public static final String	RECORDID						= "recordId";
		public static final String	ID								= "id";
		public static final String	ATTACHMENT_IDS					= "attachmentIds";
		public static final String	RESPONSE						= "response";
		public static final String	ERRORS							= "errors";
		public static final String	CODE							= "code";
		public static final String	RESULT							= "result";
		public static final String  FORMID							= "formId";
		public static final String	MAILDATA						= "mailData";
		public static final String	ISC_SIGNATURE					= "iscsignature";
		public static final String	FILE							= "file";
		public static final String	ISINLINE						= "isInline";
		public static final String	ATTACHID						= "attachId";
		public static final String	PERSONALEMAIL					= "PERSONALEMAIL";
		public static final String	EMAIL_IS_INVALID				= "email_is_invalid";
		public static final String	SIGNER_FIELDS_JSON				= "signer_fields_json";
		public static final String	FAILURE							= "failure";
		public static final String	TIMETAKEN						= "timetaken";
		public static final String	DEBUGGINGLINK					= "DebuggingLink";
		public static final String	BATCH							= "batch";
		public static final String	PPTR							= "pptr";
		public static final String	EMAIL_TEMPLATE_INFO				= "email_template_info";

		//PDF Merge Job
		public static final String FAILUREPDF					= "failurepdf";
		public static final String FAILUREHTML					= "failurehtml";
		public static final String TIMETAKENPDF					= "timetakenpdf";
		public static final String TIMETAKENHTML				= "timetakenhtml";
		public static final String PDF							= "PDF";
		public static final String HTML							= "HTML";
		public static final String MERGE_PDF					= "MERGE_PDF";
		public static final String MERGE_HTML					= "MERGE_HTML";

		// Labels
		public static final String LABEL_COUNT_PER_PAGE			= "label_count_per_page";

		// Store
		public static final String								OPERATION_VALUES					= "operation_values";

		public static final String SEND_JOB_COMPLETED_NOTIFICATION              = "send_job_completed_notification";

		// Store - OPERATION.STORE
		public static final String								FILENAME							= "filename";
		/**
		 * These store keys are lowercase. FILENAME here is "filename" while CONST.FILENAME is
		 * "fileName", so the two never address the same key.
		 */
		public static final String								FIELDID								= "fieldid";
		public static final String								FOLDERID							= "folderid";
		public static final String								SERVICE								= "service";
		public static final String								FOLDER_URL							= "folder_url";
		public static final String								FORMAT								= "format";
		public static final String								OVERWITER_EXISTING_FILE				= "overwrite_existing_file";
		public static final String								OUTPUT_SETTINGS						= "output_settings";
		public static final String								OUTPUT_FORMAT						= "output_format";
		public static final String								MERGE_TO							= "merge_to";
		public static final String								SINGLE_DOC							= "singledoc";
		

		// Sign
		public static final String								SIGN_SERVICE_NAME					= "sign_service_name";

		// MergeType
		public static final String								MERGE_TYPE							= "merge_type";

		public static final String								FILL_TYPE							= "fill_type";
	
		//OTHERS
		public static final String	NO_JOBS							= "NO_JOBS";
		public static final String	EMAILTYPE_ATTACHMENT			= "attachment";
		public static final String	EMAILTYPE_INLINE				= "inline";
		public static final String	EMAILTYPE_LINK					= "link";
		

		//Job Related HandlerClass Info
		public static final String	RECORDID_ONETIMEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.MailMergeRecordProcessJobHandler";
		/**
		 * Fully qualified handler class names held as plain strings. The compiler does not check
		 * them against real classes, so moving or renaming a handler class needs its string
		 * changed by hand.
		 */
		public static final String	JOBID_REPETITIVEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.MailMergeRecordBatchProcessHandler";
		public static final String	RECORDID_FILLMERGEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.FillMergeRecordProcessJobHandler";
		public static final String	BULKRECORD_ONETIMEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.MailMergeBulkRecordProcessJobHandler";
		public static final String	ONSCHEDULETYPEJOB_ONETIMEJOB_HANDLERCLASS	= "com.zoho.writer.scheduler.AddOnScheduleRecordsToPriorityJob";
		public static final String	THROTTLE_ONETIMEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.MailMergeThrottleProcessJobHandler";
		public static final String	MAILMERGE_OPERATION_ONETIMEJOB_HANDLERCLASS	= "com.zoho.writer.scheduler.MailMergeOperationProcessJobHandler";
		public static final String	MERGEPDF_ONETIMEJOB_HANDLERCLASS			= "com.zoho.writer.scheduler.MergePdfProcessJobHandler";

		public static final String	PDF_MANIPULATION_ONETIMEJOB_HANDLERCLASS	= "com.zoho.writer.scheduler.PDFManipulationJobHandler";

		public static final String SPACE = "writer_mailmerge";

		public static final String UNAUTHORIZED_ACCESS = "You don't have sufficient persmission to access this url";

		public static final String REPITATIVE_JOB_COUNT		= "repitative_job_count";
		public static final String FORMS_REDIRECTION_INFO	= "forms_redirection_info";

		/**
		 * Only STORE, SIGN and INVOKE have an entry; get returns null for any other operation
		 * name, such as "email".
		 */
		public static final HashMap<String, String>	JOB_TYPE_DRE_CATEGORY = new HashMap<String, String>() {
			{
				put(MailMergeConstants.OPERATION.STORE, "document_merge");
				put(MailMergeConstants.OPERATION.SIGN, "document_merge_sign");
				put(MailMergeConstants.OPERATION.INVOKE, "document_merge_invoke");
			}
		};
	}

	/**
	 * Two tables keyed by JOBS.TYPE values. Email types 1, 2 and 512 share one value in each
	 * table, and so do store types 4 and 8. SAVE_DATA (128) and PDF_MERGE (1024) have no entry in
	 * either, so get returns null for them.
	 */
	public static class SKU_CONST
	{
		public static final HashMap<Integer, Integer> JOB_TYPE_SKUJOB_TYPE_MAP     = new HashMap<Integer, Integer>()
		{
			{
				put(JOBS.TYPE.EMAIL_AS_ATTACHMENT, 2000);
				put(JOBS.TYPE.INLINE_EMAIL, 2000);
				put(JOBS.TYPE.EMAIL_AS_LINK, 2000);
				put(JOBS.TYPE.SAVE_AS_DOCUMENT, 2002);
				put(JOBS.TYPE.SAVE_AS_ATTACHMENT, 2002);
				put(JOBS.TYPE.CREATE_ATTACHMENT, 2003);
				put(JOBS.TYPE.WEBHOOK, 2004);
				put(JOBS.TYPE.SIGN, 2001);
				put(JOBS.TYPE.EXECUTE_FUNCTION, 2007);
				put(JOBS.TYPE.CREATE_FILLABLE_LINK, 2010);
				put(JOBS.TYPE.SAVE_AS_FILLABLE_TEMPLATE, 2010);
			}
		};

		public static final HashMap<Integer, Integer> JOB_TYPE_SKU_DELEVERY_TYPE_MAP     = new HashMap<Integer, Integer>()
		{
			{
				put(JOBS.TYPE.EMAIL_AS_ATTACHMENT, 3000);
				put(JOBS.TYPE.INLINE_EMAIL, 3000);
				put(JOBS.TYPE.EMAIL_AS_LINK, 3000);
				put(JOBS.TYPE.SAVE_AS_DOCUMENT, 3002);
				put(JOBS.TYPE.SAVE_AS_ATTACHMENT, 3002);
				put(JOBS.TYPE.CREATE_ATTACHMENT, 3003);
				put(JOBS.TYPE.WEBHOOK, 3004);
				put(JOBS.TYPE.SIGN, 3001);
				put(JOBS.TYPE.EXECUTE_FUNCTION, 3005);
				// Key 2014 is a literal, not a JOBS.TYPE constant, and no TYPE value equals it,
				// because those are all powers of two. It is the one key that
				// JOB_TYPE_SKUJOB_TYPE_MAP lacks.
				put(2014, 3003);
				put(JOBS.TYPE.CREATE_FILLABLE_LINK, 3002);
				put(JOBS.TYPE.SAVE_AS_FILLABLE_TEMPLATE, 3002);
			}
		};
	}

	/**
	 * These have the same values as WEBHOOK.SINGLE and WEBHOOK.SEPERATE. The constant is spelled
	 * SEPERATE, but its value is "separate".
	 */
	public static class MERGE_TYPE
	{
		public static final String	SINGLE		= "single";
		public static final String	SEPERATE	= "separate";
	}

	/**
	 * NAME is "display_name", the same key as MMINFO_KEYS.FIELD_DISPLAYNAME and FORMS.NAME.
	 */
	public static class MODULE
	{
		public static final String ID = "id";
		public static final String NAME = "display_name";
		public static final String ZSOID = "zsoid";
	}

	/**
	 * FORM_ID "form_id" differs from MMINFO_KEYS.FORM_ID "formid" and JOBS.FORMID "formId". These
	 * are three spellings and three distinct keys.
	 */
	public static class FORMS
	{
		public static final String	PUBLIC_URL			= "public_url";
		public static final String	NAME				= "display_name";
		public static final String	FORMLINKNAME		= "formlinkname";
		public static final String	RID					= "formrid";
		public static final String	FORM				= "form";
		public static final String	FORM_DATA			= "form_data";
		public static final String	LINK_NAME			= "link_name";
		public static final String	FORM_ID				= "form_id";
		public static final String	INPUTS				= "inputs";
		public static final String	INPUT				= "input";
		public static final String	SUBMITTED_TIME		= "submitted_time";
	}

	/**
	 * Event and counter names in dotted families: "Mail_Merge." for imports and bulk sends, "MM."
	 * for single sends, "crm." for some template actions and "JOBS." for job counters. Bare words
	 * such as "Email", "Sign" and "Bulk" stand alone.
	 */
	public static class	MI_INSTRUMENTATION
	{
		public static final String MM_CREATE_ZSHEET					= "Mail_Merge.sheet.create";
		public static final String MM_IMPORT_CSV					= "Mail_Merge.csv.import";
		public static final String MM_IMPORT_ZSHEET					= "Mail_Merge.sheet.import";
		public static final String MM_IMPORT_ZCONTACTS				= "Mail_Merge.contacts.import";
		public static final String MM_IMPORT_ZFORMS					= "Mail_Merge.forms.import";
		public static final String MM_IMPORT_ZCREATORFORMS			= "Mail_Merge.creatorform.import";
		public static final String MM_SEND_BULKMAILS_CRM			= "Mail_Merge.crm.sendBulkMails";
		public static final String MM_SENDMAIL_CRM					= "MM.crm.sendMail";
		public static final String MM_SEND_BULKMAILS_PEOPLE			= "Mail_Merge.people.sendBulkMails";
		public static final String MM_SENDMAIL_PEOPLE				= "MM.people.sendMail";
		public static final String MM_PREFIX						= "MM";
		public static final String RECORDCOUNT						= "Record";
		public static final String API								= "API";
		public static final String UI								= "UI";
		public static final String MM_LABEL							= "Label";
		public static final String MM_MERGE_AS_NEW_DOC				= "MergeAsNewDocument";
		public static final String MM_EXECUTE_FUNCTION				= "ExecuteFunction";
		public static final String MM_MERGE_AND_SEND_EMAIL			= "Email";
		public static final String MM_MERGE_AND_SEND_SIGN			= "Sign";
		public static final String MM_DOWNLOAD						= "Download";
		public static final String MM_WEBHOOK						= "Webhook";
		public static final String MM_INTERNAL_DOWNLOAD				= "InternalDownload";
		public static final String MM_MERGE_AND_STORE				= "Store";
		public static final String MM_MERGE_AND_SHARE_FILLABLE_LINK	= "FillableLink";
		public static final String MM_UNIQUE_ATTACHMENTS			= "UniqueAttachment";
		public static final String MM_COMMON_ATTACHMENTS			= "CommonAttachment";
		public static final String MM_EMAIL_COUNT					= "EMAIL";
		public static final String MM_SIGN_COUNT					= "SIGN";
		public static final String MM_BULKSIGN_COUNT				= "BULKSIGN";
		public static final String MM_STORE_V1_COUNT				= "STORE.V1";
		public static final String MM_STORE_V2_COUNT				= "STORE.V2";
		public static final String MM_EXECUTE_COUNT					= "EXECUTE";
		public static final String MM_WEBHOOK_COUNT					= "WEBHOOK";
		public static final String MM_DOWNLOAD_COUNT				= "DOWNLOAD";
		public static final String MM_BULKDOWNLOAD_COUNT			= "BULKDOWNLOAD";
		public static final String MM_BUFFERMERGE_COUNT			= "BUFFERMERGE";
		public static final String  MM_FILLABLE_COUNT				= "FILLABLE";
		public static final String MM_SIGNPLUGIN_INSTALLED			= "Installed";
		public static final String MM_SIGNPLUGIN_UNINSTALLED		= "Uninstalled";
		public static final String MM_SIGNPLUGIN					= "SignPlugin";
		public static final String MM_BULK_JOBCOUNT					= "JobCount";
		public static final String MM_BULK_RECORDCOUNT				= "RecordCount";
		public static final String MM_BULK							= "Bulk";
		public static final String MM_BATCH_COUNT					= "BatchCount";
		public static final String MM_TINY_GROUP_BATCHES			= "TinyGroupBatches";
		public static final String MM_BULK_GROUP_BATCHES			= "BulkGroupBatches";
		public static final String MM_HTML_GROUP_BATCHES			= "HtmlGroupBatches";
		public static final String MM_AUTOMATION					= "Automation";
		public static final String MM_PREVIEW_DOWNLOAD_COUNT		= "PREVIEW.DOWNLOAD";
		public static final String MM_PREVIEW_SIGNUPLOAD			= "PREVIEW.SIGNUPLOAD";
		public static final String MM_INTERNALAPI					= "INTERNALAPI";
		public static final String MM_ONCREATINGTEMPLATE			= "OnCreatingTemplate";
		public static final String MM_ONOPENINGTEMPLATE				= "OnOpeningTemplate";
		public static final String MM_SCHEDULE_FAILED				= "RecordFailed";
		public static final String	MM_ZCRM_NEWTEMPLATE				= "crm.newtemplate";
		public static final String	MM_ZCRM_UPLOAD_TEMPLATE			= "crm.uploadtemplate";
		public static final String	MM_UPLOAD_TEMPLATE				= "uploadtemplate";
		public static final String	MM_COPY_TEMPLATE				= "copyfromtemplate";
		public static final String	MM_NEW_TEMPLATE					= "newtemplate";
		public static final String	MM_MERGE_TEMPLATE				= "mergetemplate";
		public static final String	MM_TEMPLATE_OPEN				= "template_open";
		public static final String	MM_DOCUMENT_OPEN				= "document_open";
		public static final String	MM_ZCRM_DOWNLOAD_TEMPLATE		= "crm.downloadtemplate";
		public static final String	MM_TEMPLATE_MIGRATION			= "templatemigration";
		public static final String	MM_DOWNLOAD_TEMPLATE			= "downloadtemplate";
		public static final String  MM_UPDATE_TEMPLATE              = "updatetemplate";
		public static final String	MM_ZFORM_SUBMIT					= "MM.zforms.submit";

		public static final String	MM_JOBS										= "JOBS";
		public static final String	MM_JOBS_BULK_COUNT							= "JOBS.BULK.COUNT";
		public static final String	MM_JOBS_BULK_RECORD_COUNT					= "JOBS.BULK.RECORD_COUNT";
		public static final String	MM_JOBS_BULK_BATCHES_COUNT					= "JOBS.BULK.BATCHES.COUNT";
		public static final String	MM_JOBS_BULK_BATCHES_RECORD_COUNT			= "JOBS.BULK.BATCHES.RECORD_COUNT";
		public static final String	MM_JOBS_BULK_BATCHES_PDF_TINY				= "JOBS.BULK.BATCHES.PDF.TINY";
		public static final String	MM_JOBS_BULK_BATCHES_PDF_BULK				= "JOBS.BULK.BATCHES.PDF.BULK";
		public static final String	MM_JOBS_BULK_BATCHES_HTML					= "JOBS.BULK.BATCHES.HTML";
		public static final String	MM_JOBS_BULK_PDF_COUNT						= "JOBS.BULK.PDF_COUNT";
		public static final String	MM_JOBS_BULK_HTML_COUNT						= "JOBS.BULK.HTML_COUNT";
		public static final String	MM_IMAGE_COMPRESSION_OPTION					= "IMAGE_COMPRESSION_OPTION";
		public static final String	MM_JOBS_SIGN_UNIQUE_ATTACHMENT_COUNT		= "JOBS.SIGN.UNIQUE_ATTACHMENT_COUNT";
		public static final String	MM_JOBS_EMAIL_UNIQUE_ATTACHMENT_COUNT		= "JOBS.EMAIL.UNIQUE_ATTACHMENT_COUNT";
		public static final String	MM_JOBS_EMAIL_COMMON_ATTACHMENT_COUNT		= "JOBS.EMAIL.COMMON_ATTACHMENT_COUNT";
		public static final String	MM_JOBS_SIGN_COMMON_ATTACHMENT_COUNT		= "JOBS.SIGN.COMMON_ATTACHMENT_COUNT";

		public static final String	MM_JOBS_LABEL								= "JOBS.LABEL";

		/**
		 * Each API operation in this block has a COUNT key and a matching RECORD_COUNT key, for
		 * example JOBS.API.EMAIL.COUNT with JOBS.API.EMAIL.RECORD_COUNT.
		 */
		public static final String	MM_JOBS_API_EMAIL_COUNT						= "JOBS.API.EMAIL.COUNT";
		public static final String	MM_JOBS_API_EMAIL_RECORD_COUNT				= "JOBS.API.EMAIL.RECORD_COUNT";
		public static final String	MM_JOBS_API_SIGN_COUNT						= "JOBS.API.SIGN.COUNT";
		public static final String	MM_JOBS_API_SIGN_RECORD_COUNT				= "JOBS.API.SIGN.RECORD_COUNT";
		public static final String	MM_JOBS_API_BULKSIGN_COUNT					= "JOBS.API.BULKSIGN.COUNT";
		public static final String	MM_JOBS_API_BULKSIGN_RECORD_COUNT			= "JOBS.API.BULKSIGN.RECORD_COUNT";
		public static final String	MM_JOBS_API_STORE_V1_COUNT					= "JOBS.API.STORE.V1.COUNT";
		public static final String	MM_JOBS_API_STORE_V1_RECORD_COUNT			= "JOBS.API.STORE.V1.RECORD_COUNT";
		public static final String	MM_JOBS_API_STORE_V2_COUNT					= "JOBS.API.STORE.V2.COUNT";
		public static final String	MM_JOBS_API_STORE_V2_RECORD_COUNT			= "JOBS.API.STORE.V2.RECORD_COUNT";
		public static final String	MM_JOBS_API_EXECUTE_COUNT					= "JOBS.API.EXECUTE.COUNT";
		public static final String	MM_JOBS_API_EXECUTE_RECORD_COUNT			= "JOBS.API.EXECUTE.RECORD_COUNT";
		public static final String	MM_JOBS_API_WEBHOOK_COUNT					= "JOBS.API.WEBHOOK.COUNT";
		public static final String	MM_JOBS_API_WEBHOOK_RECORD_COUNT			= "JOBS.API.WEBHOOK.RECORD_COUNT";
		public static final String	MM_JOBS_API_DOWNLOAD_COUNT					= "JOBS.API.DOWNLOAD.COUNT";
		public static final String	MM_JOBS_API_DOWNLOAD_RECORD_COUNT			= "JOBS.API.DOWNLOAD.RECORD_COUNT";
		public static final String	MM_JOBS_API_BULKDOWNLOAD_COUNT				= "JOBS.API.BULKDOWNLOAD.COUNT";
		public static final String	MM_JOBS_API_BULKDOWNLOAD_RECORD_COUNT		= "JOBS.API.BULKDOWNLOAD.RECORD_COUNT";

		public static final String	MM_JOBS_AUTOMATION							= "JOBS.AUTOMATION";
		public static final String	MM_JOBS_PREVIEW_DOWNLOAD_COUNT				= "JOBS.PREVIEW.DOWNLOAD.COUNT";
		public static final String	MM_JOBS_PREVIEW_DONWLOAD_RECORD_COUNT		= "JOBS.PREVIEW.DONWLOAD.RECORD_COUNT";
		public static final String	MM_JOBS_PREVIEW_SIGNUPLOAD_COUNT			= "JOBS.PREVIEW.SIGNUPLOAD.COUNT";
		public static final String	MM_JOBS_PREVIEW_SIGNUPLOAD_RECORD_COUNT		= "JOBS.PREVIEW.SIGNUPLOAD.RECORD.COUNT";
		public static final String	MM_JOBS_INTERNALAPI							= "JOBS.INTERNALAPI";

	}

	/**
	 * Service identifiers compared as exact strings. CRM_PLUGIN_MAILMERGE is capitalised unlike
	 * the rest, so it never equals the lowercase "crmmailmerge".
	 */
	public static class	SERVICE
	{
		public static final String CRM_MAILMERGE = "crmmailmerge";
		public static final String CREATOR_MAILMERGE = "creatormailmerge";
		public static final String SIGN_MAILMERGE = "signmailmerge";
		public static final String SHEET_MAILMERGE = "sheetmailmerge";
		public static final String CRM_PLUGIN_MAILMERGE = "ZohoCRM";
		public static final String BIGIN_MAILMERGE = "biginmailmerge";
	}

	/**
	 * These fields are not compile-time constants, so they are read when PROPERTY_FILE
	 * initialises, the first time any of them is accessed.
	 */
	public static class PROPERTY_FILE
	{
		/**
		 * Integer.parseInt accepts only an optionally signed decimal int, such as "500". A value
		 * like "500 " with a trailing space, or null, throws NumberFormatException. That fails
		 * initialisation of PROPERTY_FILE with ExceptionInInitializerError, and later accesses
		 * then get NoClassDefFoundError.
		 */
		public static final int	MAILMERGE_RECORD_LIMIT_LOGIN	= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_limit_login"));
		public static final int	MAILMERGE_RECORD_LIMIT_REMOTE	= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_limit_remote"));
		public static final int MAILMERGE_RECORD_API_LIMIT	= Integer.parseInt(GeneralUtils.getProperty("mailmerge_record_api_limit"));

	}

	/**
	 * Lowercase request parameter keys. ADDITIONAL_INFO "addinfo" and ADDTIONAL_INFO
	 * "addtionalinfo" are two different keys despite their similar names.
	 */
	public static class REQUEST
	{
		public static final String	IS_NEWTEMPLATE					= "isNewTemplate";
		public static final String	VERSIONID						= "versionId";
		public static final String	ADDITIONAL_INFO					= "addinfo";
		public static final String	MODE							= "mode";
		public static final String	DATA							= "data";
		public static final String	RL_DATA							= "rl_data";
		public static final String	INFO							= "info";
		public static final String	ACTION_INFO						= "actioninfo";
		public static final String	FIELDS							= "fields";
		public static final String	ADDTIONAL_INFO					= "addtionalinfo";
		public static final String	DATA_INFO						= "datainfo";
		public static final String	FIELD_SETTINGS					= "field_settings";
		public static final String	FIELD_MAPPING					= "field_mapping";
		public static final String	FILTER_DATA						= "filter_data";
		public static final String	TRANSFORM_DATA					= "transform_data";
		public static final String	GROUPBY_INFO					= "groupby_info";
		public static final String	NEW_FIELDS						= "new_fields";
		public static final String	COPY_MERGE_SETTINGS				= "copy_merge_settings";
	}

	public static class FILLABLE
	{
		public static final String	FIELDMERGEINFO					= "fillableFieldMergeInfo";
		public static final String	FIELDDATA						= "fillableFieldData";
	}

	public static class DIGISIGN
	{
		public static final String	SIGNERINFO						= "signerInfo";
	}

	public static class WEBHOOK
	{
		public static final String	WEBHOOK_URL						= "webhook_url";
		public static final String	INVOKE_PERIOD					= "invoke_period";
		public static final String	ONCOMPLETE						= "oncomplete";

		public static final String	ONEVERYRECORD					= "oneveryrecord";
		/**
		 * MERGE_TYPE equals JOBS.MERGE_TYPE, and SEPERATE and SINGLE have the same values as the
		 * MERGE_TYPE class constants.
		 */
		public static final String	MERGE_TYPE						= "merge_type";
		public static final String 	SEPERATE            = "separate";
		public static final String 	SINGLE      				= "single";

	}

	public static class AUDIT
	{
		/**
		 * Maps integer source codes to service names. Codes 1, 3, 4, 11, 12 and 15 share one name,
		 * and 6 and 10 share another. Codes 2 and 9, and any number outside 1 to 15, have no
		 * entry, so get returns null.
		 */
		public static final HashMap<Integer, String> SOURCE_SERVICE_MAP = new HashMap<Integer, String>() {
			{
				put(1, "ZohoPC");
				put(3, "ZohoPC");
				put(4, "ZohoPC");
				put(6, "ZohoForms");
				put(10, "ZohoForms");
				put(7, "zohopeople");
				put(11, "ZohoPC");
				put(5, "ZohoCRM");
				put(12, "ZohoPC");
				put(8, "ZohoRecruit");
				put(13, "Orchestly");
				put(14, "ZohoBooks");
				put(15, "ZohoPC");
			}
		};

		public static class FLOW
		{
			public static final String	BULK	= "bulk";
			public static final String	NORMAL	= "normal";
		}

		public static class REQUEST_TYPE
		{
			public static final String	ASYNC	= "async";
			public static final String	SYNC	= "sync";
		}

		public static class FROM
		{
			public static final String	INTERNAL	= "internal";
			public static final String WRITER_UI = "writer_ui";
			public static final String WRITER_API = "writer_api";
		}
	}

	/**
	 * getErrorCode passes a code through only if INTEGRATION_ERROR_CODES, loaded from a JSON file,
	 * contains it, and otherwise returns WR_500.
	 */
	public static class ERROR_CODES
	{
		public static final String	WR_500							= "WR_500";
		public static final String	ERROR_CODE						= "errorCode";
		public static final String	RESPONSE_MSG					= "responseMsg";
		
		/**
		 * Filled only by the static block below with the strings the file lists. It stays empty if
		 * the read fails before any are added.
		 */
		public static final Set<String>					INTEGRATION_ERROR_CODES						= new HashSet<String>();
		/**
		 * Pairs codes one by one, and getErrorCode does not consult this map. The same status
		 * number does not always map to the same suffix: 404 gives 104 for MF but 105 for MR, and
		 * 409 gives 105 for MF but 104 for MR.
		 */
		public static final Map<String, String>	INTEGRATION_ERROR_CODES_MAP = new HashMap<String, String>() {
			{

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
			}
		};

		static
		{
			try
			{
				// The path is SERVER_HOME, then conf, then mailmerge_errorcodes.json, joined with
				// the platform file separator. The content must be a JSON array of strings.
				String errorCodeFileContent = FileUtil.readFile(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "mailmerge_errorcodes.json");
				JSONArray codes = new JSONArray(errorCodeFileContent);
				// Each element is cast to String. A non-string element, such as a number, throws
				// ClassCastException and stops the loop; codes listed before it stay in the set
				// and those after it are lost.
				codes.forEach(code -> INTEGRATION_ERROR_CODES.add((String) code));
			}
			catch(Exception e)
			{
				// Logs and carries on instead of rethrowing, so ERROR_CODES still initialises.
				// With an empty set, getErrorCode returns WR_500 for every input.
				MailMergeConstants.LOGGER.log(Level.WARNING, "Exception in adding error code constants. ", e);
			}
		}

		/**
		 * If the file lists "MF101", getErrorCode("MF101") returns "MF101", while "MF999" or any
		 * other unlisted code returns "WR_500". The match is exact and case-sensitive. The first
		 * call initialises ERROR_CODES and so runs the one-time file read.
		 */
		public static String getErrorCode(String errorCode)
		{
			if (INTEGRATION_ERROR_CODES.contains(errorCode)) 
			{
				return errorCode;
			}
			return WR_500;
		}
	}
}
