/*
 * Holds the data for one mail merge as JSON: the field list, the records, the source code, the
 * info object, related-list names, fields and records, a job id, and the settings, mapping,
 * filter, transform and group-by objects. A model is built from parts or from a JSON object, and
 * written back by toStorableJSON and toJSON under the same KEY names, so the constructor and those
 * writers must stay in step. Every record read goes through getRecords, which may return records
 * filtered for the source's connector instead of the stored array. Field edits change the fields
 * array in place and match entries by id and also by parentid.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.mailmerge.MailMergeConnectorFactory;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.mailmerge.MailMergeRecordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeDataModel {
	
	private static final Logger LOGGER=Logger.getLogger(MailMergeDataModel.class.getName());
	/**
	 * Key names shared by the JSON constructor and toStorableJSON; renaming one changes both what
	 * is read and what is written.
	 */
	public static class KEY {
		
		public static final String SOURCE      		  =  "source";
		public static final String FIELDS      		  =  "fields";
		public static final String DATA  	   		  =  "data";
		public static final String INFO        		  =  "info";
		public static final String RELATEDLIST_NAMES  =  "rl_names"; 
		public static final String RELATEDLIST_FIELDS =  "rl_fields"; 
		public static final String RELATEDLIST_DATA   =  "rl_data"; 
		public static final String FIELD_SETTINGS     =  "field_settings"; 
		public static final String FIELD_MAPPING      =  "field_mapping"; 
		public static final String FILTER_DATA        =  "filter_data"; 
		public static final String TRANSFORM_DATA        =  "transform_data"; 
		public static final String GROUPBY_INFO        =  "groupby_info"; 
		public static final String ACTIONINFO		  = "actioninfo";
		public static final String JOB_ID		  =  "job_id";

	}
	/**
	 * Integer codes kept in source; getIntegrationName, isZCRM and clone compare against them, and
	 * -1 marks a model read from JSON without a source.
	 */
	public static class SOURCE {
		
		public static final int CSV 				    =  1;
		public static final int REMOTE 					=  2;
		public static final int ZOHO_SHEET 				=  3;
		public static final int ZOHO_CONTACTS 			=  4;
		public static final int ZOHO_CRM 				=  5;
		public static final int ZOHO_FORMS 				=  6;
		public static final int ZOHO_PEOPLE 			=  7;
		public static final int ZOHO_RECRUIT 			=  8;
		public static final int ZOHO_FORMS_AUTOMATION 	=  10;
		public static final int ZOHO_CREATOR 			=  11;
		public static final int ZOHO_CRM_INWRITER 		=  12;
		public static final int ZOHO_ORCHESTLY 			=  13;
		public static final int ZOHO_BOOKS 				=  14;
		public static final int ZOHO_DELUGE 			=  15;
		public static final int ZOHO_BIGIN_AS_DATASOURCE=  16;
		public static final int ZOHO_BIGIN 				=  17;

	}
	
	/**
	 * Key names for entries of the info object; deepClone keeps only FILENAME.
	 */
	public static class INFO {
		
		public final static String URL      			= "url";
		public final static String SHAREURL      		= "shareurl";
		public final static String EDITURL      		= "editurl";
		public final static String FORMNAME	 			= "formname";
		public final static String FORMLINKNAME      	= "formlinkname";
		public final static String FORM_ID         		= "form_id";
		public final static String VIEW_NAME 			= "view_name";  
		public final static String VIEW_LINKNAME        = "view_linkname";
		public final static String VIEW_ID 	   			= "view_id";
		public final static String APP_NAME  	   		= "app_name";
		public final static String APP_LINKNAME  	   	= "app_linkname";
		public final static String APP_ID        		= "app_id";
		public final static String APP_OWNER_NAME   	= "app_ownername";
		public final static String LAYOUT_ID 			= "layout_id";
		public final static String RID    				= "rid";
		public final static String ZUID         		= "zuid";
		public final static String FILENAME         	= "filename";
		public final static String PERMISSIONS			= "permissions";
		public final static String WORKSHEET_ID			= "worksheet_id";
		public final static String WORKSHEET_NAME		= "worksheet_name";

	}
	public static class FILTER {
		
		public static final String RANGE     = "range";
		public static final String CONDITION = "condition";
		
		public static final String START = "start";
		public static final String END = "end";

	}
	private JSONArray fields        = null;
	private JSONArray   records     = null;
	
	
	/**
	 * Passed to MailMergeConnectorFactory by getRecords when filter data is set.
	 */
	private int 	source          = -1;
	private JSONObject    info      = null;
	/**
	 * -1 means no job; toJSON looks up job info only when this differs from -1, and clone resets
	 * it to -1.
	 */
	private long jobId            = -1;
	
	private JSONArray    rlnames    = null;
	private JSONObject   rlfields   = null;
	
	private JSONObject    rl_records = null;

	private JSONObject    field_settings = null;
	private JSONObject    field_mapping  = null;
	private JSONObject    filter_data    = null;
	private JSONObject    transform_data    = null;
	private JSONObject    groupby_info    = null;
	
	
	/**
	 * Keeps the given references and leaves related-list data, job id and the settings, mapping,
	 * filter, transform and group-by objects at their defaults.
	 */
	public MailMergeDataModel( JSONArray fields, JSONArray   records, int source, JSONObject    info ) {
		this.fields = fields;
		this.records = records;
		this.info = info;
		this.source = source;
	}
	
	public MailMergeDataModel( JSONObject json ) {
		// Every value is read with opt methods, so an absent key leaves the field null, or -1 for
		// source, instead of throwing.
		this.fields     =   json.optJSONArray( KEY.FIELDS );
		this.records   =   json.optJSONArray( KEY.DATA );
		this.info       =   json.optJSONObject( KEY.INFO );
		this.source     =   json.optInt( KEY.SOURCE , -1 );
		this.rlnames	=   json.optJSONArray( KEY.RELATEDLIST_NAMES );
		this.rlfields	=   json.optJSONObject( KEY.RELATEDLIST_FIELDS );
		this.rl_records	=   json.optJSONObject( KEY.RELATEDLIST_DATA );
		// job_id wins; toStorableJSON writes it as a string, which optLong converts back.
		// Otherwise the jobid inside actioninfo, as written by toJSON, is used; with neither key
		// jobId stays -1.
		if( json.has(KEY.JOB_ID) ) {
			this.jobId 		=   json.optLong( KEY.JOB_ID );
		}
		else if( json.has(KEY.ACTIONINFO) ) {
			JSONObject jobInfo 	= json.optJSONObject(KEY.ACTIONINFO);
			this.jobId 			= jobInfo.optLong("jobid");
		}
		this.field_settings = json.optJSONObject( KEY.FIELD_SETTINGS );
		this.field_mapping = json.optJSONObject( KEY.FIELD_MAPPING );
		this.filter_data = json.optJSONObject( KEY.FILTER_DATA );
		this.transform_data = json.optJSONObject( KEY.TRANSFORM_DATA );
		this.groupby_info = json.optJSONObject( KEY.GROUPBY_INFO );
		
		
		
	}
	public JSONArray getFields() {
		return this.fields;
	}
	public void setFields( JSONArray fields ) {
		this.fields = fields; 
	}
	/**
	 * Replaces fields, related-list names and related-list fields with the bean's values, null
	 * included.
	 */
	public void setFields( MailMergeFieldsResponseBean fieldsResponse  ) {
		this.setFields(fieldsResponse.getFields()); 
		this.setRLNames(fieldsResponse.getRLNames());
		this.setRLFields(fieldsResponse.getRLFields());
	}

	public MailMergeFieldsResponseBean getFieldsInfo() {
		return new MailMergeFieldsResponseBean( getFields(), getRLNames(), getRLFields() ); 
	}
	
	/**
	 * Creates and stores an empty array on first read so callers never get null. With filter data
	 * set, the source's connector is asked for its configuration; when isDynamicData is false the
	 * records are filtered here and that result is returned, while the stored array is not
	 * replaced.
	 */
	public JSONArray getRecords() throws Exception {
		if( this.records == null ) {
			this.records = new JSONArray();
		}

		if( this.filter_data != null ) {
			
			/*
			 * If filter_data is not null, it means filter payload has been passed for the integration. Hence getting 
			 * connector details to know whether the integration is dynamic or static
			 */
			JSONObject config = MailMergeConnectorFactory.getConnector(source).getConfigurationDetails(this, null); 
			boolean isDymnamicData = config.optBoolean("isDynamicData");
			if( !isDymnamicData ) {
				/*
				 * incase of static data, filter needs to be applied manually
				 */
				return MailMergeRecordUtil.getFilteredRecords(this.records, this);
			}
		
		}
		return this.records;
	}
	
	public String[] getRecordIds() throws Exception {
		
		// Ids come from getRecords, so a filter applies; a record without id gives an empty
		// string.
		JSONArray records = getRecords();
		
		int recordsLen = records.length();
		
		String[] recordIds = new String[recordsLen];
		
		for( int i=0;i<recordsLen;i++) {
			JSONObject currentRecord = records.getJSONObject(i);
			String recordId = currentRecord.optString("id");
			recordIds[i] = recordId;
		}
		return recordIds;
	}
	
	public int getRecordLength() throws Exception {
		JSONArray records = getRecords();
		return( records != null ? records.length() : 0 );
	}
	
	/**
	 * to is inclusive and -1 means the last record: with 10 records, (2, 4) returns indexes 2, 3
	 * and 4, and (0, -1) returns all 10; a to past the end stops at the record count.
	 */
	public JSONArray getRecords( int from, int to ) throws Exception {
		
		
		JSONArray records =  getRecords();
		
		int recordLen = records.length();
		to = to  != -1   ? to : recordLen;
		
		JSONArray subRecords = new JSONArray();
		
		for( int i=from;i<=to && i<recordLen; i++ ) {
			subRecords.put( records.get(i) );
		}
		
		return subRecords;
		
	}
	
	public JSONObject getRecordAt(int index) throws Exception {
		JSONArray records =  getRecords();
		// An index out of range or a non-object entry yields a new empty object rather than null.
		JSONObject record = records.optJSONObject(index);
		return ( record != null ? record : new JSONObject() )   ;
	}
		
	/**
	 * Numbers start at start + 1: with start 10 the records get SEQUENCE 11, 12, 13 and so on, in
	 * the order getRecords returns.
	 */
	public void addSequenceNumber(int start) throws Exception {
		
		JSONArray records = getRecords();
		
		for( int i=0,to = records.length();i<to;i++ ) {
			JSONObject record = records.getJSONObject(i);
			record.put("SEQUENCE",start+i+1);
		}
		
	}

	
	public void setRecords( JSONArray records ) {
		
		this.records = records;
	}
	
	/**
	 * Adds to the stored array directly, with no filtering involved.
	 */
	public void addRecord( JSONObject record ) {
		if( records == null ) {
			records = new JSONArray();
		}
		records.put(record);
	}
	
	public void addFields( JSONArray fields ) {
		for( int i=0,to = fields.length();i<to;i++ ) {
			JSONObject field = fields.getJSONObject(i);
			addField(field);
		}
	}
	
	/**
	 * Expects fields to be non-null; unlike addRecord, no empty array is created here.
	 */
	public void addField( JSONObject field ) {
		this.fields.put(field);
 	}
	
	/**
	 * Collects the ids of the given field objects and removes by id, so children of each given
	 * field go as well.
	 */
	public JSONArray removeFields(JSONArray fields) {
		
		List<String> fieldIdList = new ArrayList<String>();
		for( int i=0,to=fields.length();i<to;i++ ) {
			JSONObject fieldInfo = fields.getJSONObject(i);
			String fieldId       = MailMergeFieldUtil.getFieldId(fieldInfo);
			fieldIdList.add(fieldId);
		}
		
		return removeFields(fieldIdList);
	}
	
	public JSONArray removeFields(List<String> fieldIdList) {
		
		JSONArray removedFields = new JSONArray();
		
		// Length is read on every pass because the array shrinks, and i-- after a removal
		// re-examines the element that moved into slot i. Example: removing id a from [a, x with
		// parentid a, b] removes a and x and returns them in that order.
		for( int i=0;i<this.fields.length();i++ ) {
			
			JSONObject currentFieldInfo = this.fields.getJSONObject(i);
			String curentFieldId        = MailMergeFieldUtil.getFieldId(currentFieldInfo); 
			String parentId             = currentFieldInfo.optString("parentid", null);
			
			if( fieldIdList.indexOf(curentFieldId)>-1 ||  ( parentId != null && fieldIdList.indexOf(parentId) > -1  ) ) {
				/*
				 * The field has to be removed  or its parent field needs to be removed
				 */
				removedFields.put(this.fields.get(i));
				this.fields.remove(i);
				i--;
			}
			
		}
		
		return removedFields;

	}
	
	/**
	 * Stops at the first field whose id or parentid equals id and returns its former index, or -1
	 * if none matched; later matches stay.
	 */
	public int removeField( String id ) {
		
		for( int i=0;i<this.fields.length();i++ ) {
			
			JSONObject currentFieldInfo = this.fields.getJSONObject(i);
			String curentFieldId = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			String parentId = currentFieldInfo.optString("parentid", null);
			if( id.equals(curentFieldId) || ( parentId != null && id.equals(parentId)  ) ) {
				this.fields.remove(i);
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Each given field replaces, at the same position, the stored field with its id; ids not
	 * stored are ignored.
	 */
	public void updateFields(JSONArray fields, JSONArray updatedFields) {
		
		for( int i=0,to=fields.length();i<to;i++ ) {
			
			JSONObject currentFieldInfo = fields.getJSONObject(i);
			String curentFieldId        = MailMergeFieldUtil.getFieldId(currentFieldInfo);
			updateField(curentFieldId, currentFieldInfo);
		}
		
	}
	
	public void updateField(String id, JSONObject field) {
		for( int i=0,to=this.fields.length();i<to;i++ ) {
			JSONObject currentFieldInfo = this.fields.getJSONObject(i);
			String curentFieldId        = MailMergeFieldUtil.getFieldId(currentFieldInfo); 
			if( curentFieldId.equals(id) ) {
				this.fields.put(i, field);	
				break;
			}
		}
	}
	
	/**
	 * Child display names must hold " - "; the part after the first separator is kept behind the
	 * new parent name. Example: "Deal - Amount" under parent name "Opportunity" becomes
	 * "Opportunity - Amount", and "A - B - C" becomes "Opportunity - B". A name without the
	 * separator makes the [1] index throw. parentid is matched ignoring case, and the changed
	 * objects are returned.
	 */
	public JSONArray updateChildFields( String parentId, String parentDisplayName ) {
		
		JSONArray childFields = new JSONArray();
		
		for( int i=0;i<this.fields.length();i++ ) {
			
			JSONObject currentFieldInfo = this.fields.getJSONObject(i);
			String curentParentId = currentFieldInfo.optString("parentid", null);
		
			if( parentId.equalsIgnoreCase( curentParentId ) ) {
			
				String displayName = ( currentFieldInfo.getString("display_name")  );
				
				String mnode = displayName.split( " - " )[1];
				displayName = parentDisplayName+" - "+mnode;
				
				currentFieldInfo.put("display_name", displayName);
				childFields.put(currentFieldInfo);
				
			}
		}
		
		return childFields;
		
	}

	
	
	/**
	 * Counts through getRecords, so it reflects any filter and also creates the empty array when
	 * none was stored.
	 */
	public boolean isRecordsAvailable() throws Exception {
			
		int recordsLen = getRecordLength();
		return ( recordsLen > 0 );
		
		
	}
	
	public void	emptyRecords() {
		this.records    = new JSONArray();
	}
	
	/**
	 * Unlike emptyRecords, this sets null, so getRLRecords may return null afterwards.
	 */
	public void	emptyRLRecords() {
		this.rl_records    = null;
	}
	
	public void clearAllRecords() {
		emptyRecords();
		emptyRLRecords();
	}
	
	
	public void setInfo( JSONObject json ) {
		this.info = json;
	}
	
	public JSONObject getInfo() {
		return this.info;
	}
	
	public void setJobId(long jobId) {
		this.jobId = jobId;
	}
	
	public void removeJobId() {
		this.jobId = -1;
	}
	
	public long getJobId() {
		return this.jobId;
	}
	
	public int getSource() {
		return this.source;
	}
	public void setSource( int source ) {
		this.source = source;
	}
	
	/**
	 * True only for code 5; ZOHO_CRM_INWRITER and the Bigin codes do not count.
	 */
	public boolean isZCRM() {
		return( SOURCE.ZOHO_CRM == source );
	}
	
	
	
	/**
	 * Creates the map on first use, then sets or replaces the array under rlId.
	 */
	public void setRLFields( String rlId, JSONArray rlFields ) {
		
		if( rlfields == null ) {
			rlfields = new JSONObject();
		}
		rlfields.put(rlId, rlFields);
		
	}
	
	public void setRLFields( JSONObject rlFields ) {
		this.rlfields = rlFields;
	}
	public JSONObject getRLFields() {
		return this.rlfields;
	}
	/**
	 * Null when no related-list fields exist or rlId has no array.
	 */
	public JSONArray getRLFields( String rlId ) {
		
		if( rlfields != null ) {
			return rlfields.optJSONArray(rlId);
		}
		
		return null;
	}
	
	public void setRLNames(JSONArray rlNames) {
		this.rlnames = rlNames;
	}
	
	public JSONArray getRLNames() {
		return this.rlnames;
	}
	
	public void setRLRecords( JSONObject rlRecords ) {
		this.rl_records = rlRecords;
	}
	
	
	
	public JSONObject getRLRecords(){
		
		return rl_records;
		
	}
	
	
	/**
	 * org.json drops a key put with a null value, so unset parts are left out and read back as
	 * null by the JSON constructor; jobId is written as a string, -1 included.
	 */
	public JSONObject toStorableJSON() {
		
		JSONObject json = new JSONObject();
		
		json.put( KEY.FIELDS       , fields );
		json.put( KEY.DATA         , records );
		json.put( KEY.INFO         , info);
		
		json.put( KEY.SOURCE       , source );
		json.put( KEY.RELATEDLIST_NAMES  , rlnames );
		json.put( KEY.RELATEDLIST_FIELDS , rlfields );
		json.put( KEY.RELATEDLIST_DATA   , rl_records );
		json.put( KEY.JOB_ID     , String.valueOf(jobId) );
		json.put( KEY.FIELD_SETTINGS, field_settings );
		json.put( KEY.FIELD_MAPPING, field_mapping );
		json.put( KEY.FILTER_DATA, filter_data );
		json.put( KEY.TRANSFORM_DATA, transform_data );
		json.put( KEY.GROUPBY_INFO, groupby_info );
		
		return json;
		
	}
	
	/**
	 * Adds actioninfo with job details from the job API when a job id is set; if the lookup fails
	 * or no job is set, jobInfo stays null and the key is left out.
	 */
	public JSONObject toJSON() {
		
		JSONObject json = toStorableJSON();
		
		JSONObject jobInfo = null;
		
		if( jobId != -1 ) {
			
			try {
				jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(jobId).toJSON();
			}catch( Exception e ) {
				LOGGER.log( Level.WARNING,"MAILMERGE: EXCEPTION WHILE GET JOB INFO IN MAILMERGEDATAMODEL",e);
			}
			
		}
		
		json.put( KEY.ACTIONINFO     , jobInfo );
		
		
		return json;
	}
	
	
	/**
	 * Returns null for every code without a case here, including ZOHO_FORMS_AUTOMATION and codes
	 * 12 to 17.
	 */
	public static String getIntegrationName( int source ) {
		
		switch( source ) {
			case SOURCE.CSV :
				return "csv";
			case SOURCE.REMOTE :
				return "remote";
			case SOURCE.ZOHO_SHEET :
				return "sheet";
			case SOURCE.ZOHO_CONTACTS :
				return "contact";
			case SOURCE.ZOHO_CRM :
				return "crm";
			case SOURCE.ZOHO_FORMS :
				return "forms";
			case SOURCE.ZOHO_PEOPLE :
				return "people";
			case SOURCE.ZOHO_RECRUIT :
				return "recruit";
			case SOURCE.ZOHO_CREATOR :
				return "creator";
			default :
				return null;
		}

	}

	public void setFieldSettings( JSONObject fieldSettings ) {
		this.field_settings = fieldSettings;
	}
	
	public JSONObject getFieldSettings() {
		return this.field_settings;
	}

	public void setFieldMapping( JSONObject fieldMapping ) {
		this.field_mapping = fieldMapping;
	}
	
	public JSONObject getFieldMapping() {
		return this.field_mapping;
	}
	
	public void setFilterData( JSONObject filterData ) {
		this.filter_data = filterData;
	}
	
	/**
	 * Never returns null; without a filter it returns a new empty object, so changes to it are not
	 * kept in the model.
	 */
	public JSONObject getFilterData() {
		if( this.filter_data == null ) {
			return new JSONObject();
		}
		return this.filter_data;
	}

	/**
	 * With filter_data null, getRecords no longer consults the connector; transform data is
	 * dropped with it.
	 */
	public void removeFilter() {
		this.filter_data = null;
		this.transform_data = null;
	}
	
	@Override
	public  MailMergeDataModel clone() {
		
		MailMergeDataModel newJsonModel = null;
		try {
			// Round-trips through toJSON, which may call the job API, and a JSON copy. If that
			// throws, the fallback shares this model's fields, records and info and leaves out
			// related-list, settings, mapping, filter, transform and group-by data.
			newJsonModel =  new MailMergeDataModel( CommonUtils.cloneJsonObject(toJSON()) );
		}
		catch( Exception e ) {
			newJsonModel =  new MailMergeDataModel( fields, records, source, info );
		}
		
		// Forms automation becomes a plain forms source, and the job id read back from job_id is
		// reset to -1.
		if( newJsonModel.getSource() == SOURCE.ZOHO_FORMS_AUTOMATION ) {
			newJsonModel.setSource(SOURCE.ZOHO_FORMS);
		}
		
		newJsonModel.removeJobId();
		return newJsonModel;
			
	}
	
	
	// Clones as a CSV source, keeping only the file name in info
	public  MailMergeDataModel deepClone() {
		
		// Requires info to be non-null; a missing filename becomes an empty string.
		MailMergeDataModel newJsonModel = clone();
		newJsonModel.setSource(SOURCE.CSV);
		JSONObject dataInfo = new JSONObject();
		dataInfo.put(INFO.FILENAME, getInfo().optString(INFO.FILENAME));
		newJsonModel.setInfo( dataInfo );
		
		return newJsonModel;
	}
	
	public void setTransformData( JSONObject transformData ) {
		this.transform_data = transformData;
	}
	
	public JSONObject getTransformData() {
		return this.transform_data;
	}
	

	public void setGroupByInfo( JSONObject groupByInfo ) {
		this.groupby_info = groupByInfo;
	}
	
	public JSONObject getGroupByInfo() {
		return this.groupby_info;
	}
	
}
