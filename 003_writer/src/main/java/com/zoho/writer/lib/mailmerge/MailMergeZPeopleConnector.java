/*
 * Connects mail merge to a remote forms and email service whose base URL is PEOPLE_SERVERURL,
 * covering form fields, record values, related lists, sender addresses and bulk email.
 * Data-reading calls build POST requests from the getParamObject query params and the
 * getHeaderObject headers. Record reads fetch ids in chunks of 200, capped by
 * MailMergeRecordUtil.getRecordLimit, and merge each chunk's result into one array or object. Mail
 * calls instead sign the query with iscsignature and add an OAuth token from getOAuthToken.
 * Per-record sendMail only stores the prepared mail as a JSON file for the job, while
 * sendEmailsAsBatch posts prepared email objects in groups of 25 and maps each reply back to
 * writer record ids.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.exception.ZWHttpResponseException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.MailInfoBean;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.ZWAttachment;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Holds only static constants, so each call builds fresh maps and request beans and no call
 * depends on an earlier call on the same instance.
 */
public class MailMergeZPeopleConnector implements MailMergeConnector {

    private static final Logger LOGGER                      = Logger.getLogger( MailMergeZPeopleConnector.class.getName() );   
    /**
     * Endpoint shared by getFields, getRLNames and getRLFields; the three differ in the posted
     * mode value (none, related_lists or related_lists_fields) and in the response key they read.
     */
    private static final String FIELD_URL                   = "/api/forms/getFormFields";
    private static final String RECORD_URL                  = "/api/forms/getRecordValues";
       
    /**
     * Endpoint for related-list records, called once per chunk of ids by scheduleBulkRLRecords.
     */
    private static final String RL_RECORD_URL               = "/api/forms/getRL";
    /**
     * Reason code given to every mail of a group when the send call throws or its reply has no
     * result array; MailMergeErrorHandler maps it to the stored error code.
     */
    private static final String EMAIL_INTERNAL_REQUEST_FAILED           = "1912";
    /**
     * Per-mail code that processPeopleBulkSendMailResponse compares against; any other code,
     * including an empty one, marks the mail failed.
     */
    private static final String EMAIL_SUCCESS                           = "7000";

    @Override
    public JSONObject getConfigurationDetails( MailMergeDataModel jsonModel, DocumentDetailsBean userBean ) throws Exception {
        // Starts from the default configuration and overlays a per-source entry read from a Redis
        // hash under field 7; when nothing is stored, only the three fixed keys set below are
        // merged in.
        JSONObject configuration 	= getDefaultConfiguration();
        
        CacheAPI redisApi			    = ZWRedisFactory.getInstance().getUtilityPool();              
        String config                   = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(7) );
        JSONObject sourceConfig         = new JSONObject();
        
        if( config != null ) {
            // A stored value must be JSON object text; text that does not parse throws a
            // JSONException out of this method.
            sourceConfig = new JSONObject( config );
        }
        
        // These three keys are set after the Redis value is loaded, so they replace any stored
        // values of the same names before the merge into the defaults.
        sourceConfig.put( "integrationName", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE );        
        sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE_SUPPORT_EMAIL);
        sourceConfig.put( "fileName", WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE );
        CommonUtils.mergeJSONObjects(configuration, sourceConfig);     
        
        return configuration;
    }
        
    @Override
    public MailMergeFieldsResponseBean getFields( DocumentDetailsBean userBean, JSONObject info ) throws Exception {
        // A missing formid becomes an empty string through optString and is still posted.
        String formId 	                = info.optString("formid");        
		String url		                = getUrl( userBean, FIELD_URL );       
    	LOGGER.log( Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url } );
    	
        Map<String, String> params      = getParamObject(userBean);
        Map<String, String> headers      = getHeaderObject(userBean);
        Map<String, String> postParams   = new HashMap<>();
        // No mode value is posted here, which is what separates this call from the related-list
        // calls to the same URL; the id goes as body params.
        postParams.put( "formId", formId );
        
        // Every request in this class is built with the INTERNAL domain type, and all but
        // getFromAddress use POST.
        ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL );
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        
        ZWHttpResponse data		        = HttpURLConnectionUtil.makeApiCall( requestBean ); 
        // Each remote reply is passed to MailMergeAuditUtil.logMailMerge with the service name and
        // operation before it is parsed.
        MailMergeAuditUtil.logMailMerge( data, "zohopeople", "getFields" );
        // parseHttpResponseData turns the raw reply into a JSONObject; the result must contain a
        // FIELDS array or getJSONArray throws JSONException.
        JSONObject response             = (JSONObject) parseHttpResponseData( data, "MF", 7 );
        JSONArray fields                = response.getJSONArray("FIELDS");
        // Only the field list is filled; the other two constructor arguments stay null.
        MailMergeFieldsResponseBean fieldsResponse  = new MailMergeFieldsResponseBean( fields, null, null );
        
        return fieldsResponse;                
    }

    @Override
    public JSONArray getRLNames( DocumentDetailsBean userBean, JSONObject info ) throws Exception {
        String formId	 	            = info.optString("formid");
        String url		                = getUrl(userBean, FIELD_URL );
        LOGGER.log( Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url } );
        
        Map<String, String> params      = getParamObject(userBean);
        Map<String, String> formData    = new HashMap<>();
        formData.put( "formId", formId.toString() );
        // mode related_lists makes this a related-list request; the answer is read back from the
        // related_lists key and sent as form data rather than body params.
        formData.put( "mode", "related_lists" );
        Map<String, String> headers = getHeaderObject(userBean);
        
        ZWHttpRequestBean requestBean  = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL );
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        requestBean.setFormData(formData);
        
        ZWHttpResponse data		        = HttpURLConnectionUtil.makeApiCall( requestBean );
        MailMergeAuditUtil.logMailMerge( data, "zohopeople", "getRLNames" );
        // Parsed with NetworkUtil.getResponseJson rather than parseHttpResponseData, so a reply
        // without related_lists throws JSONException here.
        JSONObject response             = NetworkUtil.getResponseJson( data );
        JSONArray rlNames               = response.getJSONArray( "related_lists" );
        
        return rlNames;
    }

    @Override
    public JSONArray getRLFields( DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos ) throws Exception {
        String url		                = getUrl(userBean, FIELD_URL );
        LOGGER.log( Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url } );
        
        // Only the first related-list descriptor is used: its id is posted as formId, and an empty
        // array throws JSONException.
        JSONObject rlInfo	            = related_list_infos.getJSONObject(0);
        String formId 	                = rlInfo.getString("id");
        Map<String, String> params      = getParamObject(userBean);
        Map<String, String> postParams   = new HashMap<>();
        postParams.put( "formId", formId );
        postParams.put( "mode", "related_lists_fields" );
        Map<String, String> headers = getHeaderObject(userBean);
        
        ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL );
        requestBean.setQueryParams(params);
        requestBean.setHeaders(headers);
        requestBean.setBodyParams(postParams);
        
        ZWHttpResponse data		        = HttpURLConnectionUtil.makeApiCall( requestBean ); 
        MailMergeAuditUtil.logMailMerge( data, "zohopeople", "getRLFields" );
        JSONObject response             = NetworkUtil.getResponseJson(data);
        // The reply must hold a fields array, otherwise getJSONArray throws.
        JSONArray rlFields              = response.getJSONArray( "fields" );

        return rlFields;
    }

    @Override
    public JSONArray getRecords( DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields ) throws Exception {         
        String url				        = getUrl(userBean, RECORD_URL );
        LOGGER.log( Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url } );
        
        // Both the form id and the comma-separated RECORD_IDS come from the model's info object.
        JSONObject info		            = jsonModel.getInfo();
        String formId                   = info.optString("formid");
       
        Map<String, String> params      = getParamObject(userBean);       
        // action is added to the query-param map that is reused unchanged for every chunk request
        // below.
        params.put( "action", "getRecordValues") ;
        Map<String, String> headers = getHeaderObject(userBean);
        Map<String, String> formData = new HashMap<>();        
        // With no fields, no fieldId is posted; otherwise the field array is flattened to one
        // string by MailMergeUtil.JSONArrayToString.
        if( fields != null && fields.length() > 0 ) {
            formData.put( "fieldId", MailMergeUtil.JSONArrayToString( fields ) );
            LOGGER.log( Level.INFO, "NO OF FIELDS: {0}", new Object[] { fields.length() } );
        }        
        
        formData.put( "formId", formId.toString() );        
        String recordIds               	= info.optString("RECORD_IDS");
        // Splitting on commas with surrounding whitespace trims ids, e.g. "11, 12 ,13" gives [11,
        // 12, 13]; an absent RECORD_IDS gives one empty id, so one request is still made.
        ArrayList<String> recordIdsList = new ArrayList<>( Arrays.asList( recordIds.split("\\s*,\\s*")));
        JSONArray records               = new JSONArray();
        int recordsSize 		        = recordIdsList.size();
        LOGGER.log( Level.INFO, "MAILMERGE: RECORDIDS: {0}", new Object[] { recordIds } );
        
        // Ids beyond the per-user limit are never requested; the list keeps them, but only the
        // first recordLimit positions are sliced.
        final int recordLimit            = MailMergeRecordUtil.getRecordLimit( userBean );
        if( recordsSize > recordLimit ) {
            recordsSize     = recordLimit;
        }
        
        // Ids are sent 200 per request. For 450 ids the loop slices [0,200), [200,400) and
        // [400,450), while balanceRecords goes 450, 250, 50, 0.
        int iteration		        = 200; 
    	int fromIndex 				= 0;
    	int toIndex					= 0;
    	int balanceRecords 			= recordsSize;
    			
    	while( balanceRecords > 0 ) {    		
    		if( balanceRecords >= iteration ) {
    			toIndex 		+= iteration;
    		}
    		else {
    			toIndex 		+= balanceRecords;
    		}
    		
    		// subList is a view of the id list; its toString gives "[11, 12]" and the regex strips
    		// brackets and spaces to "11,12".
    		List<String> subRecordIds = recordIdsList.subList( fromIndex, toIndex );
    		String recordId         = subRecordIds.toString().replaceAll("[\\[\\]\\s]", "");        
            // Overwrites the previous chunk's recordId in the same formData map; formId and
            // fieldId stay as set before the loop.
            formData.put("recordId", recordId);
            
            ZWHttpRequestBean requestBean  = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL );
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            requestBean.setFormData(formData);
            
            ZWHttpResponse data		        = HttpURLConnectionUtil.makeApiCall( requestBean ); 
            MailMergeAuditUtil.logMailMerge( data, "zohopeople", "getRecords" );
            JSONObject response             = (JSONObject) parseHttpResponseData( data, "MR", 7 );
            CommonUtils.mergeJSONArray( records, response.optJSONArray("data") );    		
    		// fromIndex moves to toIndex so the next slice starts where this one ended, and the
    		// loop stops once toIndex reaches the capped size.
    		fromIndex 			= toIndex;
    		balanceRecords 		= recordsSize - toIndex;
    	}
                
        // Final pass through MailMergeRecordUtil.getFilteredRecords with the model and the same
        // limit used for chunking.
        records                         = MailMergeRecordUtil.getFilteredRecords(records, jsonModel, recordLimit );
        return records;
    } 

    @Override
    public JSONObject getRLRecords( DocumentDetailsBean userBean , JSONObject info, JSONArray fields, JSONArray rlfields, String[] recordList ) throws Exception {
        // Reuses the bulk path with jobId -1 and returns only its related_list_data object; the
        // fields argument is not forwarded, only rlfields.
        JSONObject response = scheduleBulkRLRecords(userBean, info, -1L, rlfields, recordList );
        JSONObject rlRecords = response.optJSONObject( "related_list_data" );
        
        return rlRecords;
    }
    
    @Override
    public JSONObject scheduleBulkRLRecords( DocumentDetailsBean userBean, JSONObject info, long jobId, JSONArray rlFields, String[] recordArray ) throws Exception {        
    	String url		                = getUrl(userBean, RL_RECORD_URL );
        LOGGER.log( Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[] { url } );
        
        String formId                   = info.optString("formid");
        Map<String, String> params      = getParamObject(userBean); 
        // Adds action getRLData to the query params shared by every chunk request.
        params.put( "action", "getRLData") ;
        Map<String, String> headers      = getHeaderObject(userBean);
        Map<String, String> postParams   = new HashMap<>();
        
        // Body params carry mode RL, the field ids from addRlFields, the form id and the creator
        // and owner ids; only recordId changes per chunk.
        postParams.put( "mode", "RL" );
        addRlFields( rlFields, postParams );
        postParams.put( "formId", formId );
        postParams.put( "zuid", userBean.getCreatorZuid() );
        postParams.put( "zsoid", userBean.getOwnerZuidString() );
        String recordIds 				= "";
        
        // Explicit record ids take precedence: Arrays.toString gives "[5, 6]" and the regex
        // reduces it to "5,6". Otherwise RECORD_IDS from info is split with whitespace trimming.
        if( recordArray != null && recordArray.length > 0 ) {
        	recordIds            		= Arrays.toString( recordArray ).replaceAll("[\\[\\]\\s]", "");
        }
        else {        	
        	recordIds           	 	= info.optString("RECORD_IDS");
        	recordArray 				= recordIds.split("\\s*,\\s*");        	
        }
        	
        // Split again on plain commas for slicing; the per-chunk regex below strips any spaces
        // left around ids.
        List<String> recordList         = new ArrayList<>( Arrays.asList( recordIds.split( "," ) ));
        JSONObject rlRecords            = new JSONObject();
        // The count comes from recordArray and is capped at the per-user record limit, as in
        // getRecords.
        int recordsSize 		        = recordArray.length;
        LOGGER.log( Level.INFO, "MAILMERGE: RECORDIDS: {0}", new Object[] { recordList } );
        
        final int recordLimit = MailMergeRecordUtil.getRecordLimit( userBean );
        if( recordsSize > recordLimit ) {
            recordsSize     = recordLimit;
        }
               
        // Same 200-id chunking as getRecords: 250 ids give requests for [0,200) and [200,250).
        int iteration                   = 200; 
    	int fromIndex 		            = 0;
    	int toIndex			            = 0;
    	int balanceRecords 		        = recordsSize;
    			
    	while( balanceRecords > 0 ) {    		
    		if( balanceRecords >= iteration ) {
    			toIndex 		+= iteration;
    		}
    		else {
    			toIndex 		+= balanceRecords;
    		}
    		
    		List<String> subRecordIds = recordList.subList( fromIndex, toIndex );
    		String recordId         = subRecordIds.toString().replaceAll("[\\[\\]\\s]", "");        
            postParams.put("recordId", recordId);
            
            ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL );
            requestBean.setQueryParams(params);
            requestBean.setHeaders(headers);
            requestBean.setBodyParams(postParams);
            
            ZWHttpResponse data		        = HttpURLConnectionUtil.makeApiCall( requestBean );
            MailMergeAuditUtil.logMailMerge( data, "zohopeople", "scheduleBulkRLRecords" );
            JSONObject response             = NetworkUtil.getResponseJson( data );
            // Each chunk reply is parsed with NetworkUtil.getResponseJson and its
            // related_list_data object is merged into rlRecords by CommonUtils.mergeJSONObjects.
            CommonUtils.mergeJSONObjects( rlRecords, response.optJSONObject("related_list_data") );    		
    		fromIndex 			= toIndex;
    		balanceRecords 		= recordsSize - toIndex;
    	}

    	// The merged result is wrapped back under related_list_data, so callers read the same key
    	// as in a single reply.
    	JSONObject response = new JSONObject();
    	response.put( "related_list_data", rlRecords );
        return response;
    }
    
    @Override
    public int getRecordLength( DocumentDetailsBean userBean, MailMergeDataModel jsonModel ) throws Exception {
    	// Counts records from the model's info only, with no remote call.
    	final int recordLen 		= MailMergeRecordUtil.getRecordLength( jsonModel.getInfo() );    	
    	return recordLen;
    }
    
    @Override
    public String getSupportEmailId() {
        return WriterConstants.PROPERTY_FILE.ZOHO_PEOPLE_SUPPORT_EMAIL;
    }
    
    /**
     * The result depends only on the configured PEOPLE_SERVERURL and the suffix, e.g.
     * PEOPLE_SERVERURL plus "/api/forms/getRecordValues".
     */
    private static String getUrl( DocumentDetailsBean userBean, String suffix ) {
    	String peopleUrl		    = WriterConstants.PROPERTY_FILE.PEOPLE_SERVERURL;        
    	return peopleUrl + suffix;
    }
    
    /**
     * Query params for the form endpoints: a ticket only when the IAM API has a current ticket,
     * always a service signature, and portalId set to the owner's zuid. A new map is built per
     * call, so callers may add entries such as action.
     */
    private static Map<String, String> getParamObject( DocumentDetailsBean userBean ) throws Exception {
    	Map<String, String> params  = new HashMap<>( );
        if( ZWApiFactory.getInstance().getZWIamApi().getCurrentTicket() != null ) {
            NetworkUtil.addZohoTicket(params);
        }
        NetworkUtil.addZohoServiceSign(params);
        params.put( "portalId", userBean.getOwnerZuidString() );
        return params;    
    }
    
    /**
     * Accepts two shapes: plain field ids, posted as they are, or objects each holding a fields
     * array, flattened into one array first. The first element's type alone decides the shape, and
     * null or empty input posts no fieldId. E.g. [{fields:[a,b]},{fields:[c]}] posts the string
     * for [a,b,c].
     */
    private void addRlFields( JSONArray rlfields, Map<String, String> postParams  ) throws Exception {
        if( rlfields != null && rlfields.length() > 0 ) {    
            Object firstrlfieldInfo = rlfields.get( 0 );
            if( firstrlfieldInfo instanceof JSONObject ) {
                JSONArray rlfieldIds = new JSONArray();
                
                int j                   = rlfields.length();
                for( int i = 0; i < j; i++ ) {
                    JSONObject rlobj      = rlfields.getJSONObject( i );                    
                    JSONArray currentRlFields           = rlobj.getJSONArray( "fields" );
                    CommonUtils.mergeJSONArray( rlfieldIds, currentRlFields );
                }
                
                // Reassigns the local parameter only; the caller's array reference is unchanged.
                rlfields    = rlfieldIds;
            }
        
            postParams.put( "fieldId", MailMergeUtil.JSONArrayToString( rlfields ) );
            LOGGER.log( Level.INFO, "NO OF RL FIELDS: {0}", new Object[] { rlfields.length() } );
        }
    }
    
    @Override
    public ZWMailMergeEmailResponseInfo sendMail( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            ZWMailMergeRecordInfo recordInfo, int operation, MailMergeDataModel jsonModel, MailInfoBean mailInfo,
            MailMergeConnector connector, boolean isInline ) throws Exception {
        // Counts the call in instrument stats under a key that separates inline from attachment
        // mails.
        String mailType = isInline ? "inline" : "Attachment";
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("MM.people.sendMail."+mailType, 1L);
        String from                  = mailInfo.getFromAddress();
        String to                    = mailInfo.getToAddress();
        String subject               = mailInfo.getSubject();
        String mailContent           = mailInfo.getMessage();
        List<ZWAttachment> attachments = mailInfo.getAttachments();
        String replyTo               = mailInfo.getReplyToAddress();
        String cc                    = mailInfo.getCC();
        String bcc                   = mailInfo.getBCC();
        long jobId                   = jobInfo.getJobId();
        long recordId                = recordInfo.getRecordId();
        LOGGER.log(Level.INFO,"MAILMERGE: SEND MAIL CALLED FOR JOBID: {0} RECORD ID: {1}", new Object[] { jobId, recordId });
        // preProcessMailContent returns the merged body under content, and an absent key gives an
        // empty body; preProcessAttachments uploads the attachments and returns their ids.
        JSONObject mailDetails = preProcessMailContent( userBean, jobInfo, recordInfo, operation, jsonModel, mailContent, 
                connector, isInline );
        String mailBody = mailDetails.optString("content");
        JSONArray attachmentIds = preProcessAttachments( userBean, jobInfo, recordInfo, attachments, connector );        

        // recordDetail is the per-record email object stored for later sending; to, cc and bcc
        // become arrays, and a null address gives an empty one.
        JSONObject recordDetail = new JSONObject();
        recordDetail.put( "fromAddress", from );
        recordDetail.put( "to", getEmailAsJsonArray( to ) );
        recordDetail.put( "replyto", replyTo );
        recordDetail.put( "cc", getEmailAsJsonArray( cc ) );
        recordDetail.put( "bcc", getEmailAsJsonArray( bcc ) );

        JSONObject record = recordInfo.getRecord(); 
        // recordId here is the source record's id string from the record JSON, not the writer
        // record id logged above.
        recordDetail.put( "recordId", record.optString( "id" ) );
        LOGGER.log( Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[] { jobId, recordInfo.getRecordId() } );
        
        recordDetail.put( "subject", subject );
        recordDetail.put( "content", mailBody );
        LOGGER.log(Level.INFO, "MAILMERGE: JOB ID: {0} RECORD ID: {1}", new Object[] { jobId, recordInfo.getRecordId() });

        recordDetail.put("attachmentIds", attachmentIds);        
        String filePath = getRecordFilePath( userBean, jobInfo, recordInfo );

        // Stores the serialized details as a job file; no mail is sent from this method.
        MailMergeJobAttachmentUtil.addDFile(jobInfo, filePath, recordDetail.toString().getBytes() );
        LOGGER.log(Level.INFO, "MAILMERGE: MAIL DETAILS FOR RECORD: {0} IS STORED IN DFILE NAME: {1}", new Object[] { recordId, filePath });

        // The fixed status 13 is returned together with the stored file path under
        // record_maildetails.
        int status = 13;
        ZWMailMergeEmailResponseInfo emailResponse = new ZWMailMergeEmailResponseInfo( jobId, recordId, status, null );
        emailResponse.addInfo( "record_maildetails", filePath );        
        return emailResponse;
    }

    /**
     * Splits on commas without trimming, so "p, q" gives ["p", " q"]; null gives an empty array.
     */
    private JSONArray getEmailAsJsonArray( String mailId ) {
        JSONArray mailAddressArray = new JSONArray();
        if( mailId == null ) {
            return mailAddressArray;
        }
        String[] emailsArray =  mailId.split( ",") ;
        for( int i = 0; i < emailsArray.length; i++ ) {
            mailAddressArray.put( emailsArray[i] );
        }
        return mailAddressArray;
    }

    /**
     * Path layout is resourceId/job/jobId/recordId/email_details.json, e.g. resource r, job 4 and
     * record 9 give r/job/4/9/email_details.json.
     */
    private String getRecordFilePath( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo ) {
        return userBean.getResourceId() + "/job/" + jobInfo.getJobId() + "/" + recordInfo.getRecordId() + "/email_details.json"; 
    }
    
    @Override
    public List<ZWMailMergeEmailResponseInfo> sendEmailsAsBatch( DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo,
            Map<Long, Long> writerRecordIdMapping ) throws Exception {
        // Mails are posted in groups of up to 25, flushing when a group reaches 25 or the last
        // index is reached; 60 mails give groups of 25, 25 and 10, and zero mails return an empty
        // list.
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.people.sendBulkMails", 1L);
        int mailsLen                = emailInfos.length();
        
        List<ZWMailMergeEmailResponseInfo> result = new ArrayList<>();
        JSONArray emailsForApi        = new JSONArray();
        for( int i=0; i < mailsLen; i++ ) {
            emailsForApi.put( emailInfos.optJSONObject(i) );
            if( emailsForApi.length() == 25 || mailsLen - 1 == i ) {
                try {
                    if( emailsForApi.length() == 0 ) {
                        return result;
                    }
                    // Results from every group build up in one list, which
                    // processPeopleBulkSendMailResponse appends to and returns.
                    JSONObject response = sendEmails(userBean, emailsForApi, jobInfo);
                    LOGGER.log(Level.INFO,"RESPONSE FROM PEOPLE SEND MAIL API : {0}", new Object[] { response.toString() });
                    result = processPeopleBulkSendMailResponse(userBean,jobInfo,response,result,emailsForApi,writerRecordIdMapping);
                } catch (Exception e) {
                    // If sending or reading the reply throws, every mail of this group gets a
                    // failure entry with EMAIL_INTERNAL_REQUEST_FAILED, mapped back through
                    // writerRecordIdMapping.
                    LOGGER.log(Level.WARNING,"ZUID: " + userBean.getCurrentUserZuidString() +" MAILMERGE: PEOPLE SEND BULK MAIL FAILED Exception: ", e );
                    for( int j = 0; j < emailsForApi.length(); j++ ) {
                        JSONObject curEmailInfo = emailsForApi.optJSONObject(j);
                        result.add( getFailedMailInfo(jobInfo,curEmailInfo,EMAIL_INTERNAL_REQUEST_FAILED,writerRecordIdMapping));
                    }
                }
                // A new array starts the next group, so mails already handled are not posted
                // again.
                emailsForApi = new JSONArray();
            }
        }
        return result;
    }
    
    private List<ZWMailMergeEmailResponseInfo> processPeopleBulkSendMailResponse(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo,JSONObject peopleResp, List<ZWMailMergeEmailResponseInfo> returnObject, JSONArray emailsForApi, Map<Long,Long> writerRecordIdMapping ) {
        // This read sits outside the try, so a reply without response throws to sendEmailsAsBatch,
        // which then marks the whole group failed.
        JSONObject response = peopleResp.getJSONObject("response");
        try {
            // With an errors object present, the sent mails are iterated and each gets that one
            // shared error code; otherwise the result array is iterated, one entry per mail with
            // its own code.
            JSONArray iterateArray = emailsForApi;
            if( !response.has("errors") ) {
                // If "result" is absent, every mail of the batch is recorded as failed.
                JSONArray respData = response.optJSONArray("result");
                if( respData == null ) {
                    for( int j = 0; j < emailsForApi.length(); j++ ) {
                        returnObject.add( getFailedMailInfo(jobInfo, emailsForApi.optJSONObject(j), EMAIL_INTERNAL_REQUEST_FAILED, writerRecordIdMapping));
                    }
                    return returnObject;
                }
                iterateArray = respData;
            } 
            for( int i = 0; i < iterateArray.length(); i++ ) {             
                try {
                    ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();  
                    // Each entry's recordId is the service-side id; writerRecordIdMapping turns it
                    // into the writer record id used to load recordInfo. A non-numeric id or one
                    // absent from the mapping throws into the inner catch, so that entry is logged
                    // and left out of the result.
                    String recordIdString = iterateArray.optJSONObject(i).optString("recordId");
                    long peopleRecordId = Long.parseLong(recordIdString);
                    long recordId = writerRecordIdMapping.get(peopleRecordId);
                    ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
                    ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo( jobInfo, recordId );    
                    
                    long jobId = recordInfo.getJobId();
                    record.setJobId( jobId );
                    record.setRecordId( recordId );
                    
                    String emailStatusCode = ""; 
                    JSONObject recordResponse = new JSONObject();
                    if( response.has("errors") ) {
                        //Failure case
                        recordResponse = response.getJSONObject("errors"); 
                        emailStatusCode = recordResponse.optString("code");                        
                    } else {
                        //global Success case, will check for individual failures
                        recordResponse = iterateArray.getJSONObject(i);
                        emailStatusCode = recordResponse.optString("code");
                    }                    
                    // Status stays 91 only when the code equals EMAIL_SUCCESS; otherwise it
                    // becomes 202, the value getFailedMailInfo also uses, with errorInfo attached.
                    int status = 91;    
                    if( !emailStatusCode.equals(EMAIL_SUCCESS) ) {
                        JSONObject errorInfo = new JSONObject();
                        // errorInfo keeps both the code mapped by MailMergeErrorHandler and the
                        // raw service code; the message falls back to the raw code when the reply
                        // has none.
                        errorInfo.put( "code", MailMergeErrorHandler.getPeopleFailureEmailStatus(emailStatusCode) );   
                        errorInfo.put( "merge_service_error_code" , emailStatusCode );
                        if (recordResponse.has("message")) {
                            errorInfo.put( "message", recordResponse.optString("message") );
                        } else {
                            errorInfo.put( "message", emailStatusCode ); 
                        }
                        record.setErrorInfo(errorInfo);
                        LOGGER.log(Level.INFO, "ZUID: {0} DOCID:{1} MAILMERGE: EMAIL FAILED CODE {2}", new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), emailStatusCode });
                        status = 202;
                    }        
                    record.setStatus(status);                        
                    returnObject.add( record );                    
                    LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE EMAIL STATUS FOR JOBID:{2} , RECORDID: {3}, IS:{4}",new Object[] { userBean.getCurrentUserZuidString(), userBean.getDocumentId(), jobId, recordId, status });                    
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING,"ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION IN ITERATING PEOPLE RESPONSE: Exception: ", e);
                }
                
            }
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING,"ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + userBean.getDocumentId() + "EXCEPTION IN PARSING PEOPLE RESPONSE: Exception: ", e);
        }
        
        return returnObject;
    }
    
    /**
     * Builds a failure entry without any remote call: status 202, empty message id, and the given
     * reason as both raw code and message. Throws if recordId is not numeric or is absent from the
     * mapping.
     */
    private ZWMailMergeEmailResponseInfo getFailedMailInfo( ZWMailMergeJobInfo jobInfo, JSONObject emailInfo, String reason, Map<Long,Long> writerRecordIdMapping ) throws Exception {
        String recordIdString = emailInfo.optString("recordId");
        long peopleRecordId = Long.parseLong(recordIdString);
        long recordId = writerRecordIdMapping.get(peopleRecordId);
        long jobId = jobInfo.getJobId();
        ZWMailMergeEmailResponseInfo record = new ZWMailMergeEmailResponseInfo();
        record.setJobId( jobId );
        record.setRecordId( recordId );
        record.setMessageId( "" );
        record.setStatus( 202 );            
        JSONObject errorInfo = new JSONObject();
        errorInfo.put( "code", MailMergeErrorHandler.getPeopleFailureEmailStatus(reason) );   
        errorInfo.put( "merge_service_error_code" , reason );
        errorInfo.put( "message", reason );
        record.setErrorInfo(errorInfo);
        return record;
    }    
    
    /**
     * Posts one group as form data, with formId from the job's additional info and mailData as the
     * JSON text of the email array. Auth uses an iscsignature query param plus an OAuth header,
     * not the ticket params of the form endpoints.
     */
    private JSONObject sendEmails( DocumentDetailsBean userBean, JSONArray emailInfos, ZWMailMergeJobInfo jobInfo ) throws Exception {        
        String peopleSendMailUrl	= getUrl(userBean, "/api/email/bulkMail" );
        String currentUserZuid      = userBean.getCurrentUserZuidString();
        String docId		        = userBean.getDocumentId();
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: CALL PEOPLE SEND EMAILS API", new Object[] { currentUserZuid, docId });
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put( "iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign() );
        JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
        String formId = jobAdditionalInfo.optString("formid");        
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1}  MAILMERGE: PEOPLE EMAIL API formId  : {2} FROM JOBADDITION INFO : {3} ", new Object[] { currentUserZuid, docId, formId, jobAdditionalInfo });
        
        Map<String, String> formData = new HashMap<>();
        formData.put( "formId", formId );
        formData.put( "mailData", emailInfos.toString() ); 
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: PEOPLE EMAIL API URL  : {2} maildata  : {3} ", new Object[] { currentUserZuid, docId, peopleSendMailUrl, emailInfos });
        
        Map<String, String> headers = getHeaderObject(userBean);
        NetworkUtil.addZohoOauth( headers, getOAuthToken( userBean.getCurrentUserZuidString() ) );
       
        ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, peopleSendMailUrl, HttpURLConnectionUtil.DomainType.INTERNAL );
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(headers);
        requestBean.setFormData(formData);
        
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall( requestBean );
        MailMergeAuditUtil.logMailMerge( data, "zohopeople", "sendEmails" );
        // getResponseJson throws when the body is empty and yields an empty object for a body that
        // is not a JSON object.
        JSONObject response = getResponseJson(currentUserZuid, docId, peopleSendMailUrl, data);

        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE EMAIL RESPONSE  : {2}", new Object[] { currentUserZuid, docId, response });

        return response;
    }
    
    @Override
    public String saveAttachment( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            ZWMailMergeRecordInfo recordInfo, ZWAttachment attachment ) throws Exception {
        // Uploads one attachment as a multipart file with isInline false and returns the attachId
        // from response.result. Every failure, including a missing result, is rethrown as a new
        // Exception with message 1302, and the original exception is not attached.
        try {
        	String peopleAttachmentUploadurl	= getUrl(userBean, "/api/email/attachments/upload" );
            String currentUserZuid = userBean.getCurrentUserZuidString();
            String docId = userBean.getDocumentId();
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE ATTACHMENT CALLED FOR ATTACHMENT :{2}", new Object[] { currentUserZuid, docId, attachment.getName() });
    		Map<String, String> queryParams = new HashMap<>();
            queryParams.put( "iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign() );          
            // The content type is derived from the attachment's extension, and the bytes are sent
            // as the part named file.
            MultiPartFile file = new MultiPartFile( attachment.getName(), HttpURLConnectionUtil.getContentType( attachment.getExtension() ), attachment.getAttachment(), "file" );            
            List<MultiPartFile> fileObjects = new ArrayList<>();
            fileObjects.add(file);
    		Map<String, String> formData = new HashMap<>();
    		formData.put("isInline", String.valueOf(false));
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE PEOPLE SAVE ATTACHMENT URL : {2} Attachment name : {3}", new Object[] { currentUserZuid, docId, peopleAttachmentUploadurl, attachment.getName() });
            
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth( headers, getOAuthToken( userBean.getCurrentUserZuidString() ) );
            
            ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, peopleAttachmentUploadurl, HttpURLConnectionUtil.DomainType.INTERNAL );
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            requestBean.setFormData(formData);
            requestBean.setFileObjects(fileObjects);
            
    		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall( requestBean );
    		MailMergeAuditUtil.logMailMerge( httpResponse, "zohopeople", "saveAttachment" );
    		JSONObject response = getResponseJson(currentUserZuid, docId, peopleAttachmentUploadurl, httpResponse);
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE ATTACHMENT RESPONSE  : {2}", new Object[] { currentUserZuid, docId, response });
    		JSONObject resp = response.getJSONObject("response");
    		if(!resp.has("result")) {
    		    throw new Exception(String.valueOf(1302));
    		}    		
    		return resp.getJSONObject("result").getString("attachId");
    	}
        catch(Exception e) {
            throw new Exception(String.valueOf(1302));
        }
    }

    @Override
    public String saveImage( DocumentDetailsBean userBean, ZWMailMergeJobInfo jobInfo,
            ZWMailMergeRecordInfo recordInfo, String imageName, String extension, InputStream imageStream, String contentType ) throws Exception {
        // Same upload endpoint as saveAttachment but with isInline true; the stream is read fully
        // into memory by FileUtil.readStream, and any failure surfaces as an Exception with
        // message 1301.
        try {
        	String peopleImageUploadurl	= getUrl(userBean, "/api/email/attachments/upload" );
        	String currentUserZuid = userBean.getCurrentUserZuidString();
            String docId = userBean.getDocumentId();
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} SAVE IMAGE CALLED FOR :{2}", new Object[] { currentUserZuid, docId, imageName });
        	Map<String, String> queryParams = new HashMap<>();
            queryParams.put( "iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign() );          
            
            MultiPartFile file = new MultiPartFile( imageName, HttpURLConnectionUtil.getContentType( extension ), FileUtil.readStream( imageStream ), "file"  );
            List<MultiPartFile> fileObjects = new ArrayList<>();
            fileObjects.add(file);
            Map<String, String> formData = new HashMap<>();
            formData.put("isInline", String.valueOf(true));
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: PEOPLE SAVE IMAGE URL IS : {2}", new Object[] { currentUserZuid, docId, peopleImageUploadurl });
            
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth( headers, getOAuthToken( userBean.getCurrentUserZuidString() ) );
            
            ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.POST, peopleImageUploadurl, HttpURLConnectionUtil.DomainType.INTERNAL );
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            requestBean.setFormData(formData);
            requestBean.setFileObjects(fileObjects);
            
    		ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall( requestBean );
    		MailMergeAuditUtil.logMailMerge( httpResponse, "zohopeople", "saveImage" );
    		JSONObject response = getResponseJson(currentUserZuid, docId, peopleImageUploadurl, httpResponse);
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: SAVE IMAGE RESPONSE  : {2}", new Object[] { currentUserZuid, docId, response });
    		JSONObject resp = response.getJSONObject("response");
    		if( !resp.has("result") ) {
                throw new Exception(String.valueOf(1301));
            }          
    		return resp.getJSONObject("result").getString("attachId");
    	}
        catch(Exception e) {
            throw new Exception(String.valueOf(1301));
        }        
    }
    
    private static Map<String, String> getHeaderObject( DocumentDetailsBean userBean ) throws Exception {
        // Only the remote user IP header is added here; the mail endpoints add the OAuth header
        // after this call.
        Map<String, String> headers  = new HashMap<>();
        NetworkUtil.addRemoteUserIp(headers);
        return headers;
    }
    
    @Override
    public JSONObject validateFromAddress( DocumentDetailsBean userBean, String fromEmailAddress, int recordLen, JSONObject options ) throws Exception {

        JSONObject response = new JSONObject();
        boolean isvalid = false;
        boolean isGroupEmail = false;
        
        // Allowed senders come from getFromAddress, which falls back to the current user's details
        // when the remote call fails.
        JSONArray fromAddressList = getFromAddress(userBean, recordLen, options);
        LOGGER.log( Level.INFO, "FROM EMAIL VALIDATION FOR TESTING{0} . ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}", new Object[] { fromAddressList, fromEmailAddress });
        for( int i = 0; i < fromAddressList.length(); i++ ) {
            JSONObject fromAddressInfo = fromAddressList.optJSONObject(i);
            String currentEmail = fromAddressInfo.optString("email");
            // A value without @ is treated as a domain: each allowed address is cut to its part
            // after @, so "d" matches an allowed "u@d".
            if( fromEmailAddress.indexOf("@") == -1 ) {
                //filter out rhs to get domains
                currentEmail = currentEmail.substring(currentEmail.indexOf("@")+1);
            }
            // The first exact, case-sensitive match ends the search; any type other than
            // PERSONALEMAIL counts as a group address.
            if( fromEmailAddress.equals(currentEmail) ) {
                isvalid = true;
                if( !"PERSONALEMAIL".equals(fromAddressInfo.optString("type")) ) {
                    isGroupEmail = true;
                }
                break;
            }
        }        
        //handle failure
        if( !isvalid ) {
            LOGGER.log( Level.INFO, "FROM ADDRESS VALIDATION FAILED. ALLOWED FROM ADDRESS {0} USER TRIED WITH {1}", new Object[]{fromAddressList,fromEmailAddress} );
        }
        //set is valid email
        response.put( "is_valid_email", isvalid );
        //set is group email
        response.put( "is_group_email", isGroupEmail );
        return response;
    }
    
    @Override
    public JSONArray getFromAddress( DocumentDetailsBean userBean, int recordsLen, JSONObject options ) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();  
        JSONArray emailFields = new JSONArray();
        try {
            // A GET request signed with iscsignature and an OAuth header; the list is read from
            // response.result. Any failure, including a missing key or an empty body, is logged
            // and replaced by getCurrentUserEmailDetails with the given options.
            String peopleFromAddressUrl = getUrl(userBean, "/api/email/getFromAddress" );
            Map<String, String> queryParams = new HashMap<>();
            String isc = ZWApiFactory.getInstance().getZWIamApi().sign();
            queryParams.put( "iscsignature", isc );
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} MAILMERGE: PEOPLE URL IS : {2}", new Object[] { currentUserZuid, docId, peopleFromAddressUrl });
            
            Map<String, String> headers = getHeaderObject(userBean);
            NetworkUtil.addZohoOauth( headers, getOAuthToken( userBean.getCurrentUserZuidString() ) );
            
            ZWHttpRequestBean requestBean   = new ZWHttpRequestBean( HttpURLConnectionUtil.HttpRequestMethod.GET, peopleFromAddressUrl, HttpURLConnectionUtil.DomainType.INTERNAL );
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            
            ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall( requestBean );
            MailMergeAuditUtil.logMailMerge( httpResponse, "zohopeople", "getFromAddress" );
            JSONObject response = getResponseJson(currentUserZuid, docId, peopleFromAddressUrl, httpResponse);
            LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} MAILMERGE: FROM ADDRESS RESPONSE  : {2}", new Object[] { currentUserZuid, docId, response });
            emailFields = response.getJSONObject("response").getJSONArray("result");
        } catch( Exception e ) {
            LOGGER.log(Level.WARNING,"ZUID: " + currentUserZuid + " DOCID: " + docId + "MAILMERGE:EXCEPTION IN GETTING FROM ADDRESS Exception: ", e );
            emailFields = getCurrentUserEmailDetails(userBean, options);
        }
        return emailFields;     
        
    }
    
    @Override
    public String getOAuthToken( String zuid ) throws Exception {  
        String serviceName = "zohopeople";
        String oauthServiceName = "zohopeople";
        // The token is requested with a per-user Redis key for this service, a single
        // automation.ALL scope on the configured service name, and no zaid.
        String redisKey = RedisKeys.forMailMergeAuthToken( zuid, oauthServiceName );
        String[] scopes = { WriterConstants.PROPERTY_FILE.OAUTH.PEOPLE_SERVICENAME + ".automation.ALL" };
        String domainUrl = "people";
        String zaid = null;
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.PEOPLE_CLIENT_ID;
        return OAuthUtil.getIAMOAuthToken(zaid, zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }
    
    @Override
    public boolean isBatchEmailSupported() {
        return true;
    }

	@Override
	public String getImageSrc(DocumentDetailsBean userBean, String imageName, String imageId) throws Exception {		
		// Returns the uploaded image id unchanged as the source value.
		return imageId;
	}

	@Override
	public void setImageSrc(IEHTMLParser domParser, Node imageNode, String imgSrrr) throws Exception {
		// The id moves into the zohopeoplefileid attribute and src is removed, so the image node
		// keeps only that id as its reference.
		domParser.setNodeAttribute(imageNode, "zohopeoplefileid", imgSrrr);
		domParser.removeNodeAttribute(imageNode, "src");		
	}
	
    /**
     * Returns the body decoded with the platform default charset; an empty body throws
     * ZWHttpResponseException carrying the status code, whatever that status was.
     */
    private static String getResponse( String currentUserZuid, String docId, String peopleUrl, ZWHttpResponse data ) throws Exception {
        int status		        = data.getStatusCode();
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE CODE : {3}", new Object[] { currentUserZuid, docId, peopleUrl, status });
        
        if( data.getResponseBytesLength() > 0 ) {
		    byte[] responseBytes	= data.getResponseBytes();
		    String responseString	= new String( responseBytes );
		    LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE STRING : {3}", new Object[] { currentUserZuid, docId, peopleUrl, responseString });
		    return responseString;
        }
        else {
            throw new ZWHttpResponseException( status );
        }
    }

    private static JSONObject getResponseJson( String currentUserZuid, String docId, String peopleUrl, ZWHttpResponse data ) throws Exception {
        JSONObject response     = new JSONObject();
        String responseString	= getResponse( currentUserZuid, docId, peopleUrl, data );
        // Only bodies starting with { are parsed; anything else, such as an array or plain text,
        // yields an empty object, so the callers' getJSONObject("response") then throws.
        if( responseString.startsWith( "{" ) ) {
                response		= new JSONObject( responseString ); 
        }    
        LOGGER.log(Level.INFO, "ZUID:  {0} DOCID: {1} URL : {2} MAILMERGE: RESPONSE CODE : {3}", new Object[] { currentUserZuid, docId, peopleUrl, response });
        return response;
    }

}
