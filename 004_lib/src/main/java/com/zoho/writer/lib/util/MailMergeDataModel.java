package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.mailmerge.MailMergeConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data model class to store field and record information of data sources used in mail merge as JSON.
 * Data model class always use field id as a unique key for its field operations.
 * @see MailMergeFieldUtil#getFieldId(JSONObject)
 */
public class MailMergeDataModel {
	private static final Logger LOGGER = Logger.getLogger(MailMergeDataModel.class.getName());
	
	/**
	 * Static class to store Keys used in the JSON or configuration parameters of data source information.
	 * 
	 *
	 */
	public static class KEY {
		/**
		 * These key strings are written by toStorableJSON and read by the JSON constructor.
		 * Renaming one leaves stored models unreadable under the new name.
		 */
		public static final String SOURCE = "source"; // to store data source id.
		public static final String FIELDS = "fields"; // to store all field information.
		public static final String DATA = "data"; // to store all records.
		public static final String INFO = "info"; 	// To store all other parameters of respective data sources.
		public static final String RELATEDLIST_NAMES = "rl_names"; // to store related list names
		public static final String RELATEDLIST_FIELDS = "rl_fields"; // to store related lists field information.
		public static final String RELATEDLIST_DATA = "rl_data"; // to store related lists data.
		public static final String FIELD_SETTINGS = "field_settings"; // to store field settings.
		public static final String FIELD_MAPPING = "field_mapping"; // to store field mapping.
		public static final String FILTER_DATA = "filter_data"; // to store filter information.
		public static final String TRANSFORM_DATA = "transform_data"; // to store transformed data
		public static final String GROUPBY_INFO = "groupby_info"; // to store groupby information
		public static final String ACTIONINFO = "actioninfo"; 	// to store job details.
		public static final String JOB_ID = "job_id"; 		// to store job id.
	}
	
	/**
	 * Static class to store datasource ids.
	 * Also configuration details for each dataSource is present in DATASOURCE_DETAILS map. 
	 *
	 */
	public static class SOURCE {
		/**
		 * These ids are persisted under "source" by toStorableJSON and read back with optInt.
		 * Changing a value breaks models that are already stored.
		 */
		public static final int CSV = 1;
		public static final int REMOTE = 2;
		public static final int ZOHO_SHEET = 3;
		public static final int ZOHO_CONTACTS = 4;
		public static final int ZOHO_CRM = 5;
		public static final int ZOHO_FORMS = 6;
		public static final int ZOHO_PEOPLE = 7;
		public static final int ZOHO_RECRUIT = 8;
		public static final int ZOHO_FORMS_AUTOMATION = 10;
		public static final int ZOHO_CREATOR = 11;
		public static final int ZOHO_CRM_INWRITER = 12;
		public static final int ZOHO_ORCHESTLY = 13;
		public static final int ZOHO_BOOKS = 14;
		public static final int ZOHO_DELUGE = 15;
		public static final int ZOHO_BIGIN_AS_DATASOURCE = 16;
		public static final int ZOHO_BIGIN = 17;
		public static final int ZOHO_PROJECTS = 18;
		public static final int ZOHO_INVOICE = 19;
		public static final int ZOHO_SOLUTION = 20;
		public static final int INCOMING_WEBHOOK = 21;
	}
	
	/**
	 *  Datasource id mapped to its respective config details 
	 */
	public static final HashMap<Integer,HashMap<String,String>> DATASOURCE_DETAILS = new HashMap< Integer, HashMap<String,String> >(){{
		// Keys are SOURCE ids, and each value maps "integrationName", "supportEmail" and
		// "connector". "connector" holds a fully qualified class name as a string. Id 9 has no
		// entry.
		put(SOURCE.CSV, new HashMap<String,String>(){{
			put("integrationName", WriterConstants.PROPERTY_FILE.WRITER);
			put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeCSVConnector");
		}});
		
		put(SOURCE.REMOTE, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.WRITER);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeRemoteConnector");
		}});

		put(SOURCE.ZOHO_SHEET, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_SHEET);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZSheetConnector");
		}});

		put(SOURCE.ZOHO_CONTACTS, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_CONTACTS);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZContactsConnector");
		}});

		put(SOURCE.ZOHO_CRM, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_CRM);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZCRMConnector");
		}});

		put(SOURCE.ZOHO_FORMS, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_FORMS);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZFormsConnector");
		}});

		put(SOURCE.ZOHO_PEOPLE, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZPeopleConnector");
		}});

		put(SOURCE.ZOHO_RECRUIT, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_RECRUIT_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZRecruitConnector");
		}});

		put(SOURCE.ZOHO_FORMS_AUTOMATION, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_FORMS);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.DocumentAutomationZFormsConnector");
		}});

		put(SOURCE.ZOHO_CREATOR, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_CREATOR);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZCreatorConnector");
		}});
		
		put(SOURCE.ZOHO_CRM_INWRITER, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_CRM);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_CRM_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZCRMInWriterConnector");
		}});
		
		put(SOURCE.ZOHO_ORCHESTLY, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_ORCHESTLY);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_ORCHESTLY_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZOrchestlyConnector");
		}});

		put(SOURCE.ZOHO_BOOKS, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_BOOKS);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_BOOKS_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZBooksConnector");
		}});
		
		put(SOURCE.ZOHO_DELUGE, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_WRITER);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZDelugeConnector");
		}});
		
		put(SOURCE.ZOHO_BIGIN_AS_DATASOURCE, new HashMap<String,String>(){{
				put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_BIGIN);
				put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL);
				put("connector","com.zoho.writer.lib.mailmerge.MailMergeZBiginAsDataSourceConnector");
		}});
		
		put(SOURCE.ZOHO_BIGIN, new HashMap<String,String>(){{
			put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_BIGIN);
			put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_BIGIN_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeZBiginConnector");
		}});

		put(SOURCE.ZOHO_PROJECTS, new HashMap<String,String>(){{
			put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_PROJECTS);
			put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_PROJECTS_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeZProjectsConnector");
		}});
		
		put(SOURCE.ZOHO_SOLUTION, new HashMap<String,String>(){{
			put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_SOLUTION);
			put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_SOLUTION_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeZSolutionConnector");
		}});
		
		put(SOURCE.ZOHO_INVOICE, new HashMap<String,String>(){{
			put("integrationName",WriterConstants.PROPERTY_FILE.ZOHO_INVOICE);
			put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_INVOICE_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeZInvoiceConnector");
		}});

		// Unlike the other entries, this integration name is a literal, not a WriterConstants
		// value.
		put(SOURCE.INCOMING_WEBHOOK, new HashMap<String,String>(){{
			put("integrationName","Incoming Webhook");
			put("supportEmail",WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
			put("connector","com.zoho.writer.lib.mailmerge.MailMergeZIncomingWebhookConnector");
		}});

	}};
	

	/**
	 * Static class stores all remote connector config keys except field and record information
	 */
	public static class INFO {
		// Keys Should added here.
		
		public static final String URL = "url";
		public static final String SHAREURL = "shareurl";
		public static final String EDITURL = "editurl";
		
		// Zoho Forms Params
		
		public static final String FORMNAME = "formname";
		public static final String FORMLINKNAME = "formlinkname";
		public static final String FORM_ID = "form_id";
		public static final String VIEW_NAME = "view_name";
		public static final String VIEW_LINKNAME = "view_linkname";
		public static final String VIEW_ID = "view_id";
		
		// Zoho Creator Params
		public static final String APP_NAME = "app_name";
		public static final String APP_LINKNAME = "app_linkname";
		public static final String APP_ID = "app_id";
		public static final String APP_OWNER_NAME = "app_ownername";
		public static final String LAYOUT_ID = "layout_id";
		
		// Contacts Params
		public static final String RID = "rid";
		public static final String ZUID = "zuid";
		public static final String FILENAME = "filename";
		public static final String PERMISSIONS = "permissions";
		
		// Zoho sheet params
		public static final String WORKSHEET_ID = "worksheet_id";
		public static final String WORKSHEET_NAME = "worksheet_name";
	}
	
	public static class FILTER {
		public static final String RANGE = "range";
		public static final String CONDITION = "condition";
		public static final String START = "start";
		public static final String END = "end";
	}
	
	private JSONArray fields,records;
	/**
	 * -1 marks an unset source. It matches no SOURCE id.
	 */
	private int source = -1;
	private JSONObject info;
	/**
	 * -1 means no job. toJSON skips the job lookup for it.
	 */
	private long jobId = -1;
	private JSONArray rlNames = null;
	private JSONObject rlFields = null,rlRecords = null;
	private JSONObject fieldSettings = null, fieldMapping = null;
	private JSONObject filterData = null, transformData = null, groupbyInfo = null;
	
	/**
	 * Creates a MailMergeDatamodel with given parameters 
	 * 
	 * @param fields
	 * 		JSONArray of fields
	 * @param records
	 * 		JSONArray of records
	 * @param source
	 * 		Integer equivalent of datasource
	 * @param info
	 * 		JSONObject of Config parameters
	 */
	public MailMergeDataModel ( JSONArray fields, JSONArray records, int source, JSONObject info) {
		this.fields = fields;
		this.records = records;
		this.info = info;
		this.source = source;
	}
	/**
	 * Creates a MailMergeDatamodel with given JSONObject
	 * 
	 * @param json
	 * 		JSONObject of datasource with the format of {@code {"fields":[],"data":[],"source":<source id>,"info":{"key/Value":"value"},"job_id":"<job_id>"}}.<br>
	 * 		Provide {@code "job_id"} only if there is a ZOHO mail merge job.
	 */
	public MailMergeDataModel (JSONObject json) {
		fields = json.optJSONArray(KEY.FIELDS);
		records = json.optJSONArray(KEY.DATA);
		info = json.optJSONObject(KEY.INFO);
		// A missing "source" leaves -1, which matches no SOURCE id.
		source = json.optInt(KEY.SOURCE,-1);
		rlNames = json.optJSONArray(KEY.RELATEDLIST_NAMES);
		rlFields = json.optJSONObject(KEY.RELATEDLIST_FIELDS);
		rlRecords = json.optJSONObject(KEY.RELATEDLIST_DATA);
		// "job_id" wins over "actioninfo" when both are present. toJSON writes both, so a model
		// rebuilt from its output takes "job_id".
		if(json.has(KEY.JOB_ID)) {
			// toStorableJSON writes the id as a string. optLong parses that numeric string back,
			// so -1 survives the round trip.
			jobId = json.optLong(KEY.JOB_ID);
		}else if(json.has(KEY.ACTIONINFO)) {
			JSONObject jobInfo = json.optJSONObject(KEY.ACTIONINFO);
			// optLong gives 0 when "jobid" is missing. A job id of 0 is then set instead of the -1
			// "no job" value.
			jobId = jobInfo.optLong("jobid");
		}
		fieldSettings = json.optJSONObject(KEY.FIELD_SETTINGS);
		fieldMapping = json.optJSONObject(KEY.FIELD_MAPPING);
		filterData = json.optJSONObject(KEY.FILTER_DATA);
		transformData = json.optJSONObject(KEY.TRANSFORM_DATA);
		groupbyInfo = json.optJSONObject(KEY.GROUPBY_INFO);
	}

	/**
	 * Returns JSONArray of fields
	 * 
	 * @return
	 * 		All fields and its information as a JSONArray
	 */
	public JSONArray getFields() {
		return fields;
	}
	
	/**
	 * Sets field only
	 * 
	 * @param fields 
	 * 		JSONArray of Fields and its info
	 */
	public void setFields(JSONArray fields) {
		this.fields = fields;
	}

	/**
	 * The related list names and fields are overwritten too, even when the bean holds null for
	 * them.
	 */
	public void setFields(MailMergeFieldsResponseBean fieldsResponse) {
		setFields(fieldsResponse.getFields());
		setRLNames(fieldsResponse.getRLNames());
		setRLFields(fieldsResponse.getRLFields());
	}

	public MailMergeFieldsResponseBean getFieldsInfo() {
		return new MailMergeFieldsResponseBean(getFields(),getRLNames(),getRLFields());
	}

	/**
	 * Returns JSONArray of records. Also applies the given filter on record unless the data source has dynamic data. 
	 * 
	 * @return
	 * 		JSONArray of records
	 * @throws Exception
	 * 		If any Exception raised.
	 */
	public JSONArray getRecords() throws Exception {
		// A missing record array is replaced here and kept. Every later call then gets a non-null
		// array.
		if(records == null){
			records = new JSONArray();
		}
		// The filter is applied only when filter data is set and the connector does not report
		// dynamic data.
		if(filterData != null) {
			// The connector is looked up on every call. Callers that loop over records should
			// fetch them once.
			JSONObject config  = MailMergeConnectorFactory.getConnector(source).getConfigurationDetails(this, null);
			// A config with no "isDynamicData" key reads as false, so the filter is applied.
			boolean isDymnamicData = config.optBoolean("isDynamicData");
			if(!isDymnamicData) {
				return MailMergeRecordUtil.getFilteredRecords(records, this);
			}
		}
		return records;
	}
	
	public String[] getRecordIds() throws Exception {
		JSONArray records = this.getRecords();
		int recordsLen = records.length();
		String[] recordIds = new String[recordsLen];
		for(int i=0;i<recordsLen;i++) {
			JSONObject currentRecord = records.getJSONObject(i);
			// A record without "id" yields optString's default instead of null. The array always
			// has one entry per record.
			String recordId = currentRecord.optString("id");
			recordIds[i] = recordId;
		}
		return recordIds;
	}

	/**
	 * Returns length of the records
	 * 
	 * @return
	 * 		Length of the records as Integer
	 * @throws Exception
	 * 		If any Exception raised.
	 */
	public int getRecordLength() throws Exception {
		JSONArray records = getRecords();
		return records != null ? records.length() : 0;
	}
	
	/**
	 * Returns a subset of records
	 * 
	 * @param from
	 * 		start point of the records
	 * @param to
	 * 		end point of the records (inclusive), -1 for all remaining records
	 * @return
	 * 		JSONArray of subset of records
	 * @throws Exception
	 * 		If any Exception raised.
	 */
	public JSONArray getRecords(int from, int to) throws Exception {
		JSONArray records = getRecords();
		int recordLen = records.length();
		// 'to' is inclusive, and -1 means "to the end". Example: with 10 records, (2,4) returns
		// indices 2, 3 and 4, and (2,-1) returns indices 2 to 9. 'from' must be zero or more,
		// because records.get throws on a negative index.
		to = to != -1 ? to : recordLen;
		JSONArray subRecords = new JSONArray();
		int last = to;
		// The i<recordLen bound stops a 'to' beyond the last record from failing. It just ends the
		// copy at the final record.
		for(int i=from;i <= last && i<recordLen;i++){
			subRecords.put(records.get(i));
		}
		return subRecords;
	}
	
	/**
	 * 
	 * @param index
	 * 		Index of the record
	 * @return
	 * 		JSONObject of record
	 * @throws Exception 
	 * 		If any Exception raised.
	 * 
	 */
	public JSONObject getRecordAt(int index) throws Exception {
		JSONArray records = getRecords();
		// An index out of range, or an entry that is not an object, gives a new empty object. That
		// object is not added to the records.
		JSONObject record = records.optJSONObject(index);
		return record != null ? record : new JSONObject();
	}
	
	/**
	 * Add sequence number for records. Field name is SEQUENCE.
	 * 
	 * @param start
	 * 		start point for counter
	 * @throws Exception
	 * 		If any Exception raised.
	 */
	public void addSequenceNumber(int start) throws Exception{
		JSONArray records = getRecords();
		int length = records.length();
		// getRecords returns filtered records when a filter applies, so numbering follows that
		// order.
		for(int i=0;i<length;i++) {
			JSONObject record = records.getJSONObject(i);
			// Numbers start at start+1. Example: start 0 gives 1, 2, 3, and start 10 gives 11, 12,
			// 13. Every entry must be a JSON object, or getJSONObject throws.
			record.put("SEQUENCE", start+i+1);
		}
	}
	
	/**
	 * Sets records only
	 * 
	 * @param records
	 * 		JSONArray of all records
	 */
	public void setRecords(JSONArray records) {
		this.records = records;
	}
	
	/**
	 * Adds single record at last of the record array.
	 * 
	 * @param record
	 * 		JSONObject of a record
	 */
	public void addRecord(JSONObject record) {
		// Creates the array on first use, so records can be added to a model built without any.
		if(records == null){
			records = new JSONArray();
		}
		records.put(record);
	}
	
	/**
	 * Adds multiple fields at last of field array.
	 * 
	 * @param fields
	 * 		JSONArray of fields
	 */
	public void addFields(JSONArray fields) {
		int length = fields.length();
		for(int i=0;i<length;i++) {
			JSONObject field = fields.getJSONObject(i);
			addField(field);
		}
	}
	/**
	 * Add single field at last of the field array
	 * 
	 * @param field
	 * 		JSONObject of field
	 */
	public void addField(JSONObject field) {
		// The fields array must already exist, since it is not created here. No duplicate check is
		// made, and updateField and removeField act only on the first matching id.
		fields.put(field);
	}
	
	/**
	 * Removes given fields from field array, along with the fields whose {@code parentid} matches one of them.
	 * 
	 * @param fields
	 * 		fields JSONObject to remove
	 * @return
	 * 		JSONArry of removed fields
	 */
	public JSONArray removeFields(JSONArray fields) {
		List<String> fieldIdList = new ArrayList<String>();
		int length = fields.length();
		for(int i=0;i<length;i++) {
			JSONObject fieldInfo = fields.getJSONObject(i);
			String fieldId = MailMergeFieldUtil.getFieldId(fieldInfo);
			fieldIdList.add(fieldId);
		}
		return removeFields(fieldIdList);
	}

	/**
	 * Remove fields from field array. A field is removed if its id or its parentid matches one of the given ids.
	 * 
	 * @param fieldIdList
	 * 		list of field ids
	 * @return
	 * 		JSONArry of removed fields
	 */
	public JSONArray removeFields(List<String> fieldIdList) {
		JSONArray removedFields = new JSONArray();
		// fields.length() is read again on every pass, because entries are removed inside the
		// loop.
		for(int i=0;i<fields.length();i++) {
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentFieldId = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			String parentId = currentFieldInfo.optString("parentid",null);
			// A field goes if its own id is listed or its "parentid" is listed. Only direct
			// children of a listed id are matched.
			if((fieldIdList.indexOf(curentFieldId)>-1) || ((parentId != null) && (fieldIdList.indexOf(parentId)>-1))) {
				removedFields.put(fields.get(i));
				fields.remove(i);
				// Removing shifts the next entry down to index i. Stepping back keeps it from
				// being skipped. Example: if ids at 3 and 4 both match, 4 moves to 3 after the
				// first removal and is checked next.
				i--;
			}
		}
		return removedFields;
	}
	/**
	 * Removes the first field matching with given id.
	 * 
	 * @param id
	 * 		field id/parent id
	 * @return
	 * 		Index of the removed field, or -1 if no field matched
	 */
	public int removeField(String id) {
		for(int i=0;i<fields.length();i++) {
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentFieldId = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			String parentId = currentFieldInfo.optString("parentid",null);
			// Only the first field whose id or parentid equals the given id is removed. The loop
			// returns before any later match.
			if(id.equals(curentFieldId) || ( (parentId != null) && id.equals(parentId) )) {
				fields.remove(i);
				// The returned index is the position the field held before removal.
				return i;
			}
		}
		return -1;
	}

	/**
	 * Replaces the fields in data model with the given fields having the same field id.
	 * 
	 * @param fields
	 * 		Updated fields JSONArray
	 * @param updatedFields
	 * 		Update reference fields JSONArray
	 */
	public void updateFields(JSONArray fields,JSONArray updatedFields) {
		int length = fields.length();
		// Each given field replaces the stored field with the same id. Ids not already stored are
		// ignored, not appended.
		for(int i=0;i<length;i++) {
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentFieldId = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			updateField(curentFieldId,currentFieldInfo);
		}
	}
	
	/**
	 * Update single field if matches.
	 * 
	 * @param id
	 * 		field id to replace with.
	 * @param field
	 * 		JSONObject field information.
	 */
	public void updateField(String id, JSONObject field) {
		int length = fields.length();
		for(int i=0;i<length;i++) {
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentFieldId = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			if(curentFieldId.equals(id)) {
				// Only the first stored field with this id is replaced. If addField ever stored
				// duplicate ids, the later ones stay as they were.
				fields.put(i, field);
				break;
			}
		}
	}
	
	/**
	 * Updates the display name of the child fields of given parent id and returns them.
	 * 
	 * @param parentId
	 * 		parent id to match
	 * @param parentDisplayName
	 * 		new display name of the parent for updating
	 * @return
	 * 		returns JSONArray of child fields 
	 */
	public JSONArray updateChildFields(String parentId, String parentDisplayName) {
		JSONArray childFields = new JSONArray();
		for(int i=0;i<fields.length();i++) {
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentParentId = currentFieldInfo.optString("parentid",null);
			// Fields without "parentid" give null, which never equals the given id. The comparison
			// ignores case, while removeFields and removeField match exactly.
			if(parentId.equalsIgnoreCase(curentParentId)) {
				String displayName = currentFieldInfo.getString("display_name");
				// Child display names are expected as "<parent> - <name>". Only the text after the
				// first " - " is kept. Example: parent "Client" and child "Account - Name" give
				// "Client - Name". A name with no " - " makes index 1 throw.
				displayName = parentDisplayName + " - " + displayName.split(" - ")[1];
				// The stored field object itself is changed. The returned array holds the same
				// objects, not copies.
				currentFieldInfo.put("display_name", displayName);
				childFields.put(currentFieldInfo);
			}
		}
		return childFields;
	}

	/**
	 * To check whether the records are available or empty
	 * 
	 * @return
	 * 		Returns true if there are records available or false if there are none
	 * @throws Exception
	 * 		If any Exception raised.
	 */
	public boolean isRecordsAvailable() throws Exception {
		int recordsLen = getRecordLength();
		return recordsLen>0;
	}
	
	/**
	 * Removes all the records from data model. 
	 */
	public void emptyRecords() {
		// Leaves an empty array rather than null, so getRecords does not need to recreate it.
		records = new JSONArray();
	}
	
	/**
	 * Removes related list data from data model
	 */
	public void emptyRLRecords() {
		rlRecords = null;
	}
	/**
	 * Removes related list data and main records from data model
	 */
	public void clearAllRecords() {
		// Records become an empty array, while related list data becomes null.
		emptyRecords();
		emptyRLRecords();
	}
	
	/**
	 * Sets additional information details about the data source
	 * 
	 * @param json
	 * 		JSONObject of additional information
	 */
	public void setInfo(JSONObject json) {
		this.info = json;
	}
	
	/**
	 * Gets JSONObject of additional information 
	 * 
	 * @return
	 * 		JSONObject of additional information about the data source
	 */
	public JSONObject getInfo() {
		return info;
	}
	
	/**
	 * Sets ZOHO mail merge job id for the data 
	 * 
	 * @param jobId
	 * 		Job id as long
	 */
	public void setJobId(long jobId) {
		this.jobId = jobId;
	}
	
	public void removeJobId() {
		this.jobId = -1;
	}
	
	/**
	 * Returns ZOHO mail merge job id for the data 
	 * @return 
	 * 		Job id as long
	 */
	public long getJobId() {
		return jobId;
	}
	
	/**
	 * Returns source/datasource id for the data
	 * 
	 * @return
	 * 		Data source as integer
	 */
	public int getSource() {
		return source;
	}
	
	/**
	 * Sets source for the data
	 * 
	 * @param source
	 * 		Integer as data source id
	 */
	public void setSource(int source) {
		this.source = source;
	}
	
	/**
	 * Check for given data source is crm
	 * 
	 * @return
	 * 		true if is crm or else false
	 */
	public boolean isZCRM() {
		return SOURCE.ZOHO_CRM == source;
	}
	
	/**
	 * Add related list fields in data model.
	 * 
	 * @param rlId
	 * 		Related list id
	 * @param rlFields
	 * 		fields of the respective related list
	 */
	public void setRLFields(String rlId,JSONArray rlFields) {
		// Creates the map on first use. An existing entry with the same related list id is
		// overwritten.
		if(this.rlFields == null) {
			this.rlFields = new JSONObject();
		}
		this.rlFields.put(rlId, rlFields);
	}
	
	/**
	 * Set all related list fields
	 * 
	 * @param rlFields
	 * 		json containing related list id as key and value is field arrays
	 */
	public void setRLFields(JSONObject rlFields) {
		this.rlFields = rlFields;
	}
	
	/**
	 * Get all related list fields
	 * 
	 * @return
	 * 		JSONObject of fields for related list
	 */
	public JSONObject getRLFields() {
		return rlFields;
	}
	
	/**
	 * Gets related list fields for given related list id
	 * 
	 * @param rlId
	 * 		related list id
	 * @return
	 * 		field array of given related list id
	 */
	public JSONArray getRLFields(String rlId) {
		// Returns null both when no related list fields are set and when this id has none.
		if(rlFields != null) {
			return rlFields.optJSONArray(rlId);
		}
		return null;
	}
	
	/**
	 * Set all related list names
	 * 
	 * @param rlNames
	 * 		JSONArray of related list names
	 */
	public void setRLNames(JSONArray rlNames) {
		this.rlNames = rlNames;
	}
	
	/**
	 * Get all related list names
	 * 
	 * @return
	 * 		JSONArray of related list names
	 */
	public JSONArray getRLNames() {
		return this.rlNames;
	}
	
	/**
	 * Gets related list name of specified related list id
	 * 
	 * @param rlId
	 * 		related list id
	 * @return
	 * 		JSONObject of related list name
	 */
	public JSONObject getRLName(String rlId) {
		// rlNames must be set before this call. Each entry must be a JSONObject, or the cast
		// throws.
		for( Object object : rlNames ) {
			JSONObject rlName = (JSONObject) object;
			if(rlName.optString("id").equals(rlId)) {
				return rlName;
			}
		}
		return null;
	}
	
	/**
	 * Sets related list json to data model 
	 * 
	 * @param rlRecords
	 * 		it contains key as ids of main records and values as json containing related list id as key
	 */
	public void setRLRecords(JSONObject rlRecords) {
		this.rlRecords = rlRecords;
	}

	/**
	 * Gets related list records as json
	 * 
	 * @return
	 * 		related list records i.e json containing key as ids of main records and values as json containing related list id as key
	 */
	public JSONObject getRLRecords() {
		return rlRecords;
	}

	
	/**
	 * Get related list record of corresponding record id
	 * 
	 * @param recordId
	 * 		main record id
	 * @return
	 * 		records of related list in the respective json
	 */
	public JSONObject getRLRecords(String recordId) {
		// Returns null both when no related list data is set and when the record id has no entry.
		if(rlRecords == null) {
			return null;
		}
		return rlRecords.optJSONObject(recordId);
	}
	
	/**
	 * Convert JSON with keys {@code "fields"},{@code "data"},{@code "source"},{@code "info"} and other relatedlist key to stored in databases as JSON String.
	 * 
	 * @return
	 * 		Returns JSONObject of MailMergeDataModel
	 */
	public JSONObject toStorableJSON() {
		JSONObject json = new JSONObject();
		// org.json's put with a null value removes the key. Null members are therefore absent from
		// the result, and the JSON constructor reads them back as null.
		json.put(KEY.FIELDS, fields);
		json.put(KEY.DATA, records);
		json.put(KEY.INFO, info);
		json.put(KEY.SOURCE, source);
		json.put(KEY.RELATEDLIST_NAMES, rlNames);
		json.put(KEY.RELATEDLIST_FIELDS, rlFields);
		json.put(KEY.RELATEDLIST_DATA, rlRecords);
		// Stored as a string. The JSON constructor's optLong reads it back as a number.
		json.put(KEY.JOB_ID, String.valueOf(jobId));
		json.put(KEY.FIELD_SETTINGS, fieldSettings);
		json.put(KEY.FIELD_MAPPING, fieldMapping);
		json.put(KEY.FILTER_DATA, filterData);
		json.put(KEY.TRANSFORM_DATA, transformData);
		json.put(KEY.GROUPBY_INFO, groupbyInfo);
		return json;
	}
	
	/**
	 * Convert to JSON with keys {@code "fields"}, {@code "data"}, {@code "source"}, {@code "info"} and other relatedlist key,
	 * along with the job details under {@code "actioninfo"}.
	 * 
	 * @return
	 * 		Returns JSONObject of MailMergeDataModel
	 */
	public JSONObject toJSON() {
		JSONObject json  = toStorableJSON();
		JSONObject jobInfo = null;
		// -1 means no job, so the job API is not called. A failed lookup is logged, and the model
		// is still returned without job details.
		if(jobId != -1) {
			try {
				jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(jobId).toJSON();
			}catch(Exception e) {
				LOGGER.log(Level.WARNING, "MAILMERGE: EXCEPTION WHILE GET JOB INFO IN MAILMERGEDATAMODEL", e);
			}
		}
		// When no job info was found, the null value leaves "actioninfo" out of the JSON.
		json.put(KEY.ACTIONINFO,jobInfo);
		return json;
	}

	/**
	 * Gets Integration name based on source/datasource id
	 * 
	 * @param source
	 * 		Datasource id
	 * @return
	 * 		IntegrationName as string mapped to its id
	 */
	public static String getIntegrationName(int source) {
		// Only the sources listed in the cases have a name here. Every other id, including 10 and
		// 12 to 21, returns null.
		switch(source) {
		case SOURCE.CSV : return "csv";
		case SOURCE.REMOTE : return "remote";
		case SOURCE.ZOHO_SHEET : return "sheet";
		case SOURCE.ZOHO_CONTACTS : return "contact";
		case SOURCE.ZOHO_CRM : return "crm" ;
		case SOURCE.ZOHO_FORMS : return "forms";
		case SOURCE.ZOHO_PEOPLE : return "people";
		case SOURCE.ZOHO_RECRUIT : return "recruit";
		case SOURCE.ZOHO_CREATOR : return "creator";
		}
		return null;
	}
	
	/**
	 * Sets field settings
	 * 
	 * @param fieldSettings
	 * 		field settings as json
	 */
	public void setFieldSettings(JSONObject fieldSettings) {
		this.fieldSettings = fieldSettings;
	}
	
	/**
	 * Get field settings json
	 * 
	 * @return
	 * 		Field settings as json
	 */
	public JSONObject getFieldSettings() {
		return this.fieldSettings;
	}
	
	/**
	 * Sets field mapping
	 * 
	 * @param fieldMapping
	 * 		fieldmapping as json
	 */
	public void setFieldMapping(JSONObject fieldMapping) {
		this.fieldMapping = fieldMapping;
	}
	
	/**
	 * get field mapping
	 * 
	 * @return
	 * 		FieldMapping as json
	 */
	public JSONObject getFieldMapping() {
		return this.fieldMapping;
	}
	
	/**
	 * Sets filterData
	 * 
	 * @param filterData
	 * 		filterData as json
	 */
	public void setFilterData(JSONObject filterData) {
		this.filterData = filterData;
	}
	
	/**
	 * Get filterData as json
	 * @return
	 * 		filter data as json
	 */
	public JSONObject getFilterData() {
		// This returns a new empty object when nothing is set, so callers never get null.
		// getRecords checks the field itself, so an unset filter still skips filtering.
		if(filterData == null) {
			return new JSONObject();
		}
		return filterData;
	}
	/**
	 * Removes filter data and transform data as well.
	 */
	public void removeFilter() {
		// Transform data is cleared together with the filter.
		this.filterData = null;
		this.transformData = null;
	}
	
	/**
	 * Creates a clone of data model such that there will be no memory share.
	 * Also value is copied but not the address.
	 * Job id will be removed from the clone obj.
	 * Also, source Forms automation will be copied as Forms.
	 * 
	 * @return
	 * 		Returns cloned MailMergeDataModel
	 */
	@Override
	public MailMergeDataModel clone() {
		MailMergeDataModel newJsonModel = null;
		try {
			// Going through toJSON calls the job API whenever a job id is set. That id is then
			// dropped by removeJobId below.
			newJsonModel = new MailMergeDataModel(CommonUtils.cloneJsonObject(toJSON()));
		}catch(Exception e) {
			// This fallback shares the same fields, records and info objects with this model. It
			// carries no related lists, settings, mapping, filter, transform or group-by data.
			newJsonModel = new MailMergeDataModel(this.fields,this.records,this.source,this.info);
		}
		// Forms automation clones are switched to the plain Forms source.
		if(newJsonModel.getSource() == SOURCE.ZOHO_FORMS_AUTOMATION) {
			newJsonModel.setSource(SOURCE.ZOHO_FORMS);
		}
		newJsonModel.removeJobId();
		return newJsonModel;
	}
	/**
	 * In addition to the clone, it sets the source as CSV and keeps only the file name in info.
	 * 
	 * @return
	 * 		Returns cloned MailMergeDataModel
	 */
	public MailMergeDataModel deepClone( ) {
		 MailMergeDataModel newJsonModel = clone();
		 newJsonModel.setSource(SOURCE.CSV);
		 JSONObject dataInfo = new JSONObject();
		 // getInfo() must not be null here, or this line throws. All other info keys are dropped
		 // from the copy.
		 dataInfo.put(INFO.FILENAME, this.getInfo().optString(INFO.FILENAME));
		 newJsonModel.setInfo(dataInfo);
		 return newJsonModel;
	}
	
	/**
	 * Sets Transform Data 
	 * 
	 * @param transformData
	 * 		transform data as JSON
	 */
	public void setTransformData(JSONObject transformData) {
		this.transformData = transformData;
	}
	
	/**
	 * Gets Transform Data
	 * 
	 * @return
	 * 		transform data as JSON
	 */
	public JSONObject getTransformData() {
		return this.transformData;
	}
	/**
	 * Sets groupby info
	 * 
	 * @param groupByInfo
	 * 		groupby info as JSON
	 */
	public void setGroupByInfo(JSONObject groupByInfo) {
		this.groupbyInfo = groupByInfo;
	}
	/**
	 * get groupby info
	 * 
	 * @return
	 * 		groupby info as JSON
	 */
	public JSONObject getGroupByInfo() {
		return this.groupbyInfo;
	}
}
