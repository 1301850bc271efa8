package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.GeneralUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Only static members and static nested classes, so nothing here is instantiated. Loading this
 * class runs every map initializer below and reads values from another constants class. If any of
 * those steps throws, the class fails to initialize and every later use of it fails as well.
 */
public class RemoteAPIConstants {

	/**
	 * Codes are Strings, not ints, so callers must compare them with equals, and they are used
	 * unchanged as keys in the three error maps further down. Declaration order is not numeric
	 * order: 1892 sits between 1883 and 1884, and 1878 and 1881 follow 1882. Scan the whole class
	 * before picking a new value so it doesn't collide. A new code also needs its own put in
	 * errorCodeMapping and officeApiErrorCodeMapping, or lookups for it return null.
	 */
	public static class ERROR_CODES{
		/* 1831 Error occurred. Parameter value is either incorrect or invalid */
		public static final String INVALID_PARAMETER_VALUE 		= "1831";
		
		/* 1832 Error occurred. Parameter name is either incorrect or invalid */
		public static final String INVALID_PARAMETER_NAME  		= "1832";
		
		/* 1833 Invalid sessionId*/
	    public static final String INVALID_SESSIONID 			= "1833";
	    
	    /* 1834 Session expired. Please initiate a new request. */
	    public static final String SESSIONID_EXPIRE 			= "1834";
	    
	    /* 1835 SessionId already open and in use.*/
	    public static final String ALREADY_OPENED   			= "1835";
	    
	    /* 1836 Internal Server Error while processing this request */
	    public static final String INTERNAL_ERROR 				= "1836";
	    
	    /* 1837 Mandatory parameter(s) missing */
	    public static final String MANDATORY_PARAM_MISSING 		= "1837";
	      
	      /* 1838 Invalid method. Please use a valid method and try again.*/
	    public static final String INVALID_METHOD 				= "1838";
	    
	    /* 1839 Unsupported parameter(s) found */
	    public static final String EXTRA_PARAM_FOUND  			= "1839";
	    
	    /* 1840 Unable to import file */
	    public static final String IMPORT_FAILURE 				= "1840";
	    
	    /* 1841 Unable to import content from the specified URL.*/
	    public static final String IMPORT_URL_FAILURE 			= "1841";
	    
	    /* 1842 Import failed. File size limit exceeded.*/
	    public static final String IMPORT_FILE_SIZE_EXCEEDED 	= "1842";
	    
	    /* 1843 Unsupported or invalid file format*/
	    public static final String UNSUPPORTED_IMPORT_FILE 		= "1843";
	    
	    /* 1844 Invalid document id. */
	    public static final String INVALID_FILEID 				= "1844";
	    
	    /* 1845 API call limit exceeded. */
	    public static final String APIKEY_USAGE_EXCEEDED 		= "1845";
	    
	    /* 1846 Invalid API key. */
	    public static final String INVALID_APIKEY 				= "1846";
	    
	    /* 1847 Invalid url.*/
	    public static final String INVALID_URL 					= "1847";
	    
	    /* 1848 ISC signature not found. */
	    public static final String ISC_SIGNATURE_NOT_FOUND 		= "1848";
	    
	    /* 1849 Error occurred. Please provide more than one document for comparison.*/
	    public static final String INSUFFICENT_DOCUMENTS 		= "1849";
	    
	    /* 1850 Error occurred. Please upload a file.*/
	    public static final String DOCUMENT_NOT_UPLOADED   	    = "1850";
	    
	    /* 1851 Unsupported source. Please initiate request from desktop browser.*/
	    public static final String FORBIDDEN = 						  "1851";
	    
	    /* 1853 Document appears to be null.Uploaded file has '0' bytes.*/
	    public static final String NULL_INPUT = 					  "1853";
	    
	    /* 1854 Document appears to be corrupted.*/
	    public static final String CORRUPTED_FILE = 				  "1854";
	    
	    /* 1855 Document you're trying to open is password protected.*/
	    public static final String PASWWORD_PROTECTED = 			  "1855";
	    
	    /* 1856 Incorrect password entered.*/
	    public static final String INCORRECT_PASSWORD = 			  "1856";
	    
	    /* 1857 There seems to be a mismatch in document content.*/
	    public static final String CONTENT_MISMATCH = 				  "1857";
	    
	    /* 1858 Incompatible document version found.*/
	    public static final String PRE_WORD97_FORMAT = 				  "1858";
	    
	    /* 1859 Original format and given file extension differes.*/
	    public static final String MIME_TYPE_MISMATCH = 			  "1859";
	    
	    /* 1861 Server might be down or busy. Please try again later */
	    public static final String SERVER_DOWN_OR_BUSY =			  "1861";
	    
	    /* 1862 An error occurred while saving the document in given format. Please try again.*/
	    public static final String EXPORT_FAILURE =					  "1862";
	    
	    /* 1863 An error occurred while saving the document due to insufficient document information. Please try again.*/
	    public static final String DOCUMENT_INFO_NOT_PRESENT = 		  "1863";
	    
	    /* 1864 Please check access permissions and try again.*/
	    public static final String ACCESS_DENIED = 					  "1864";
	    
	    /* 1865 Unable to save: Please provided proper saveurl value and try again.*/
	    public static final String NO_SAVE_URL =					  "1865";
	    
	    /* 1866 Unable to save the document from remote client end. Please try again.*/
	    public static final String REMOTE_CLIENT_PROBLEM =			  "1866";
	    
	    /* 1867 Unable to save: An error occurred while posting the content to your storage server. Please try again.*/
	    public static final String POST_EXCEPTION =					  "1867";
	    
	    /* 1868 Invalid parameter name for uploaded content.*/
	    public static final String INVALID_UPLOAD_PARAMETER =		  "1868";
	    
	    /* 1869 Invalid JSON configuration for the parameter.*/
	    public static final String INVALID_JSON_CONFIGURATION =		  "1869";
	    
	    /* 1870 Margin values have exceeded the page size limit.*/
	    public static final String INVALID_CUSTOM_MARGIN = 			  "1870";
	    
	    /* 1871 Operation Failure*/
	    public static final String OPERATION_FAILURE = 		  		  "1871";
	    
	    /* 1872 Internal error occurred.*/
	    public static final String INTERNAL_CONVERSION_ERRROR = 	  "1872";
	    
	    /* 1873 Mail Merge field value is missing or not provided.*/
	    public static final String MERGE_DATA_NOT_UPLOADED 	=		  "1873";
	    
	    /* 1874 The value mentioned exceeds the allowed range.*/
	    public static final String OUT_OF_RANGE = 					  "1874";
	    
	    /* 1875 The configured parameter length has exceeded.*/
	    public static final String MORE_THAN_MAX_LENGTH =			  "1875";
	    
	    /* 1876 More than the maximum allowed count.*/
	    public static final String MORE_THAN_MAX_OCCURANCE = 		  "1876";
	    
	    /* 1877 API key has been deleted. Please check the dashboard for latest apikey.*/
	    public static final String APIKEY_DELETED =					  "1877";
	    
	    /* 1879 Deprecated api is used. Please migrate to latest api or contact zoho office integrator support.*/
	    public static final String DEPRECATED_API_USAGE =			  "1879";
	    
	    /* 1880 APIKey usage is disabled. Please zoho office integrator support to enable APIKey usage.*/
	    public static final String APIKEY_DISABLED =				  "1880";
	    
	    /* 1882 Invalid API key. Session ID associated with another API Key*/
	    public static final String APIKEY_MISMATCH =				  "1882";
	    
	    /* 1878 Document is too large: Exceeds the limit of 1 million characters*/
	    public static final String IMPORT_CONTENT_LENGTH_EXCEEDED = "1878";
	    
	    /* 1881 Insufficient documents for combining the pdfs*/
	    public static final String INSUFFICENT_DOCUMENTS_FOR_COMBINE = "1881";
	    
	    /* 1883 Error occurred. You can combine only upto 5 PDFs at a time. Please try again with 5 or less PDFs.*/
	    public static final String MORE_INPUT_DOCUMENTS_FOR_COMBINE = "1883";

	    /* 1892 APIKey not found in request header or in query parameter.*/
	    public static final String APIKEY_NOT_AVAILABLE = "1892";
	    
	    /* 1884 Document exceeds the allowed image count of 200.*/
	    public static final String IMAGE_COUNT_EXCEEDS = "1884";
	    
	    /* 1885 Document size is too large. Exceeds the limit of 200 MB.*/
	    public static final String ZDOC_SIZE_EXCEEDS = "1885";
	    
	}
	
	
	
	/**
	 * Each value is the lowercase key callers pass as a service id. The same constants key both
	 * serviceCodeMapping and serviceIdAppSettingsMapping, so a new id only resolves in a table
	 * that gets its own put. Some values are not just the constant name in lower case, so always
	 * refer to the constant instead of building the string by hand.
	 */
	public static class INTERNAL_SERVICE_IDS {
		public static final String ZOHOWIKI		 				= 	"zohowiki";
		public static final String ZOHOFINANCE 					= 	"zohofinance";
		public static final String ZOHORECRUIT					=	"zohorecruit";
		public static final String ZOHOWORKERLY 				=	"zohoworkerly";
		public static final String ZOHOCONTRACTS 				=	"zohocontracts";
		public static final String ZOHOCRM 						=	"zohocrm";
		public static final String ZOHOPEOPLE					=	"zohopeople";
		public static final String ZOHOCONNECT 					=	"zohoconnect";
		public static final String ZOHOMAIL 					=	"zohomail";
		public static final String ZOHOCAMPAIGNS 				=	"zohocampaigns";
		public static final String ZOHOMARKETINGAUTOMATION 		=	"zohomarketingautomation";
		public static final String ZOHOCLIQ 					=	"zohocliq";
		public static final String ZOHOBIGIN 					=	"zohobigin";
		public static final String ZOHOCALENDAR 				=	"zohocalendar";
		public static final String ZOHOWRITER 					=	"zohowriter";
		/**
		 * This id has an entry in serviceIdAppSettingsMapping but none in serviceCodeMapping, so
		 * serviceCodeMapping.get with it returns null.
		 */
		public static final String RESEARCHSTUDIO				=	"researchstudio";
		public static final String ZOHOSIGN 					=	"zohosign";
		public static final String ZOHOCHARM 					=	"charmhealth";
		public static final String ZOHOSPRINTS 					=	"zohosprints";
		public static final String ZOHONOTEBOOK 				=	"notebook";
	}
	
	/**
	 * These two product keys are static but not final. Any assignment elsewhere replaces the value
	 * for every reader in the JVM, and unlike the final constants they are not inlined at compile
	 * time.
	 */
	public static class TRY_EDITOR {
		public static String product_writer = "writer";
		public static String product_officeapi = "officeapi";
	}
	
	/**
	 * The three mode names serve as keys of tcModeMapping, which turns each into the parameter
	 * value the REST API expects. A mode not listed here has no mapping and tcModeMapping.get
	 * returns null.
	 */
	public static class TC_MODE {
		public static final String ALL_MARK_UP = "all_markup";
		public static final String NO_MARK_UP = "no_markup";
		public static final String ORIGINAL = "original";
	}
	
	/**
	 * String keys for request and response fields. Most values are lowercase snake case, and the
	 * exceptions below must be matched exactly, because JSON keys and map lookups are
	 * case-sensitive.
	 */
	public static class CONST{
		
		/**
		 * "code" and "message" are the generic field names. Keeping them lowercase matters to
		 * anything reading the output by key.
		 */
		public static final String CODE 			= 		"code";
		public static final String MESSAGE 			=		"message";
		
		/**
		 * PARAMETER_NAME and KEY_NAME are distinct keys with different values, so one can't stand
		 * in for the other when reading a field.
		 */
		public static final String PARAMETER_NAME 	= 		"parameter_name";
		public static final String KEY_NAME 		= 		"key_name";
		public static final String DOCUMENT_ID 	=	"document_id";
		public static final String SESSION_ID 	=	"session_id";
		public static final String DELETE_URL 	=	"delete_url";
		public static final String PREVIEW_URL 	=	"preview_url";
		public static final String SAVE_URL 	=	"save_url";
		public static final String EDITOR_URL 	=	"editor_url";
		public static final String DOCUMENT_URL 	=	"document_url";
		public static final String COMPARE_URL 	=	"compare_url";
		public static final String DOCUMENT_DELETE_URL = "document_delete_url";
		public static final String SESSION_DELETE_URL = "session_delete_url";
		public static final String SERVICE_ID 	 = "service_id";
		/**
		 * The value ends in "_deleted" even though the constant name doesn't, so a key built from
		 * the constant name would not match. The same holds for DOCUMENT_DELETE below.
		 */
		public static final String SESSION_DELETE = "session_deleted";
		public static final String DOCUMENT_DELETE = "document_deleted";
		public static final String SAVE = "save";
		public static final String TEMPLATE = "template";
		public static final String FILLABLE_TEMPLATE = "fillable_template";
		public static final String MERGE_TEMPLATE = "merge_template";
		public static final String PDF_TEMPLATE = "pdf_template";
		public static final String PDFEDITOR = "pdfeditor";
		/**
		 * Capitalized value, unlike its neighbours; an equals comparison against "guest" would be
		 * false.
		 */
		public static final String GUEST = "Guest";
		public static final String FILLABLE_FORM_URL = "fillable_form_url";
		/**
		 * This value is all upper case, the same as the constant name, unlike every other key in
		 * this class.
		 */
		public static final String IS_PASSWORD_PROTECTED = "IS_PASSWORD_PROTECTED";
		public static final String PASSWORD = "password";
		public static final String INPUT_SETTINGS = "input_settings";
	}
	
	/**
	 * A nested static class is initialized on its first use, not when the outer class loads. So
	 * the property below is read the first time SPACE is touched.
	 */
	public static class SPACE {
		/**
		 * Read once through GeneralUtils.getProperty under the key "remote_reserve_database". The
		 * field isn't final, so code that reassigns it changes the value for every later reader,
		 * and a property change after first use is not picked up.
		 */
		public static String defaultRemoteSpace = GeneralUtils.getProperty("remote_reserve_database");
		/**
		 * Fixed literal, independent of the property-driven defaultRemoteSpace above.
		 */
		public static final String REMOTE_SPACE_STR = "remote";
	}

	
	/**
	 * Double-brace initialization: an anonymous HashMap subclass whose instance initializer runs
	 * the puts once, when this class is initialized. The field is public, static and not final, so
	 * both the reference and the contents can be changed from anywhere. A service id with no put
	 * here gives null from get, and unboxing that null into a long throws NullPointerException.
	 */
	public static HashMap<String, Long> serviceCodeMapping = new HashMap<String, Long>() 
	{{
		
		// Codes run upward one at a time from 1001L in the order of the puts, so the 19 entries
		// end at 1019L. Example: the first id yields 1001L and the fifteenth put yields 1015L.
		put(INTERNAL_SERVICE_IDS.ZOHOWIKI, 	1001L);
		put(INTERNAL_SERVICE_IDS.ZOHOFINANCE, 1002L);
		put(INTERNAL_SERVICE_IDS.ZOHORECRUIT, 1003L);
		put(INTERNAL_SERVICE_IDS.ZOHOWORKERLY, 1004L);
		put(INTERNAL_SERVICE_IDS.ZOHOCONTRACTS, 1005L);
		put(INTERNAL_SERVICE_IDS.ZOHOCRM, 1006L);
		put(INTERNAL_SERVICE_IDS.ZOHOPEOPLE, 1007L);
		put(INTERNAL_SERVICE_IDS.ZOHOCONNECT, 1008L);
		put(INTERNAL_SERVICE_IDS.ZOHOMAIL, 1009L);
		put(INTERNAL_SERVICE_IDS.ZOHOCAMPAIGNS, 1010L);
		put(INTERNAL_SERVICE_IDS.ZOHOMARKETINGAUTOMATION, 1011L);
		put(INTERNAL_SERVICE_IDS.ZOHOCLIQ, 1012L);
		put(INTERNAL_SERVICE_IDS.ZOHOBIGIN, 1013L);
		put(INTERNAL_SERVICE_IDS.ZOHOCALENDAR, 1014L);
		put(INTERNAL_SERVICE_IDS.ZOHOWRITER, 1015L);
		// Numbering continues straight after 1015L even though one id declared in
		// INTERNAL_SERVICE_IDS has no put here. A new service should take the next free value,
		// 1020L, so no code is shared.
		put(INTERNAL_SERVICE_IDS.ZOHOSIGN, 1016L);
		put(INTERNAL_SERVICE_IDS.ZOHOCHARM, 1017L);
		put(INTERNAL_SERVICE_IDS.ZOHOSPRINTS, 1018L);
		put(INTERNAL_SERVICE_IDS.ZOHONOTEBOOK, 1019L);
		
	}};
	/**
	 * Concatenated once, during class initialization, from the base URL held in the URL_DETAILS
	 * map of another constants class plus a fixed path. If that map has no entry for the key, Java
	 * string concatenation gives a value that starts with "null" instead of throwing.
	 */
	public static final String OI_DOCUMENTATION_URL = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("zohoURL") + "/officeintegrator/api/v1/zoho-writer-remote.html";
	/**
	 * Maps each public code to the message text shown to API users. Most texts match the comment
	 * above the matching constant in ERROR_CODES. get returns null for any code without a put, so
	 * a caller needs its own fallback text.
	 */
	public static HashMap<String, String> errorCodeMapping = new HashMap<String, String>() {{

		//Error Codes assigned to OfficeAPI

        put(ERROR_CODES.INVALID_PARAMETER_VALUE, "Error occurred. Parameter value is either incorrect or invalid");

        // The texts are plain literals, looked up by exact code. Changing the wording here changes
        // what clients see, but not the code they receive.
        put(ERROR_CODES.INVALID_PARAMETER_NAME, "Error occurred. Parameter name is either incorrect or invalid");

        put(ERROR_CODES.INVALID_SESSIONID, "Invalid sessionId");

        put(ERROR_CODES.SESSIONID_EXPIRE, "Session expired. Please initiate a new request.");

        put(ERROR_CODES.ALREADY_OPENED, "SessionId already open and in use");

        put(ERROR_CODES.INTERNAL_ERROR, "Internal Server Error while processing this request");
        
        // Shares its text with INTERNAL_ERROR, so a client can't tell the two apart by message
        // alone, only by code.
        put(ERROR_CODES.INTERNAL_CONVERSION_ERRROR, "Internal Server Error while processing this request");
        
        put(ERROR_CODES.MANDATORY_PARAM_MISSING, "Mandatory parameter(s) missing");

        put(ERROR_CODES.INVALID_METHOD, "Invalid method. Please use a valid method and try again.");

        put(ERROR_CODES.EXTRA_PARAM_FOUND, "Unsupported parameter(s) found");

        put(ERROR_CODES.IMPORT_FAILURE, "Unable to import file");

        put(ERROR_CODES.IMPORT_URL_FAILURE, "Unable to import content from the specified URL");

        put(ERROR_CODES.IMPORT_FILE_SIZE_EXCEEDED, "Import failed. File size limit exceeded");

        put(ERROR_CODES.UNSUPPORTED_IMPORT_FILE, "Unsupported or invalid file format");

        put(ERROR_CODES.INVALID_FILEID, "Invalid document id");

        put(ERROR_CODES.APIKEY_USAGE_EXCEEDED, "API call limit exceeded");
        
        put(ERROR_CODES.DEPRECATED_API_USAGE, "Deprecated api is used. Please migrate to latest api or contact zoho office integrator support.");
        
        // The text is kept exactly as written, since clients may compare or display it.
        put(ERROR_CODES.APIKEY_DISABLED, "APIKey usage is disabled. Please zoho office integrator support to enable APIKey usage");
        
        put(ERROR_CODES.INVALID_APIKEY, "Invalid API key");
        
        put(ERROR_CODES.APIKEY_NOT_AVAILABLE, "APIKey not found in request header or in query parameter.");

        put(ERROR_CODES.INVALID_URL, "Invalid url");

        put(ERROR_CODES.ISC_SIGNATURE_NOT_FOUND, "ISC signature not found");

        put(ERROR_CODES.INSUFFICENT_DOCUMENTS, "Error occurred. Please provide more than one document for comparison.");

        put(ERROR_CODES.DOCUMENT_NOT_UPLOADED, "Error occurred. Please upload a file.");

        put(ERROR_CODES.FORBIDDEN, "Unsupported source. Please initiate request from desktop browser.");

        put(ERROR_CODES.NULL_INPUT, "Document appears to be null.Uploaded file has '0' bytes.");

        put(ERROR_CODES.CORRUPTED_FILE, "Document appears to be corrupted.");

        put(ERROR_CODES.PASWWORD_PROTECTED, "Document you're trying to open is password protected.");

        put(ERROR_CODES.INCORRECT_PASSWORD, "Incorrect password entered.");

        put(ERROR_CODES.CONTENT_MISMATCH, "There seems to be a mismatch in document content.");

        put(ERROR_CODES.PRE_WORD97_FORMAT, "Incompatible document version found.");

        put(ERROR_CODES.MIME_TYPE_MISMATCH, "Original format and given file extension differes.");
        
        put(ERROR_CODES.SERVER_DOWN_OR_BUSY, "Server might be down or busy. Please try again later");
        
        put(ERROR_CODES.EXPORT_FAILURE, "An error occurred while saving the document in given format. Please try again.");
        
        put(ERROR_CODES.DOCUMENT_INFO_NOT_PRESENT, "An error occurred while saving the document due to insufficient document information. Please\u00a0try again.");
        
        put(ERROR_CODES.ACCESS_DENIED, "Please check access permissions and try again.");
        
        put(ERROR_CODES.NO_SAVE_URL, "Unable to save: Please provided proper saveurl value and try again.");
        
        put(ERROR_CODES.REMOTE_CLIENT_PROBLEM, "Unable to save the document from remote client end. Please try again.");
        
        put(ERROR_CODES.POST_EXCEPTION, "Unable to save: An error occurred while posting the content to your storage server. Please try again.");
        
        put(ERROR_CODES.INVALID_UPLOAD_PARAMETER, "Invalid parameter name for uploaded content");
        
        put(ERROR_CODES.INVALID_JSON_CONFIGURATION, "Invalid JSON configuration for the parameter.");
        
        put(ERROR_CODES.INVALID_CUSTOM_MARGIN, "Margin values have exceeded the page size limit.");
        
        put(ERROR_CODES.OUT_OF_RANGE, "The value mentioned exceeds the allowed range.");
        
        put(ERROR_CODES.MORE_THAN_MAX_LENGTH, "The configured parameter length has exceeded.");
        
        put(ERROR_CODES.MERGE_DATA_NOT_UPLOADED, "Mail Merge field value is missing or not provided.");
        
        put(ERROR_CODES.MORE_THAN_MAX_OCCURANCE, "More than the maximum allowed count.");
        
        // The only entry built by concatenation. The dashboard name is read from a property
        // constant in another class while this map initializes, so the message depends on that
        // value already being set.
        put(ERROR_CODES.APIKEY_DELETED, "API key has been deleted. Please check " + WriterConstants.PROPERTY_FILE.ZOHO_OFFICE_INTEGRATOR + " dashboard for latest apikey.");
        
        // Gives the 1 million character limit only as text. The check itself is done elsewhere,
        // and this text has to be kept in step with it.
        put(ERROR_CODES.IMPORT_CONTENT_LENGTH_EXCEEDED, "Document is too large: Exceeds the limit of 1 million characters");
        
        put(ERROR_CODES.INSUFFICENT_DOCUMENTS_FOR_COMBINE, "Error occurred. Please provide more than one document for combining the pdfs.");
        
        put(ERROR_CODES.APIKEY_MISMATCH, "Invalid API key. Session ID associated with another API Key");
        
        // The limit of 5 PDFs appears only in this text. It must match the limit enforced by
        // whatever raises MORE_INPUT_DOCUMENTS_FOR_COMBINE.
        put(ERROR_CODES.MORE_INPUT_DOCUMENTS_FOR_COMBINE, "Error occurred. You can combine only upto 5 PDFs at a time. Please try again with 5 or less PDFs.");
        
        put(ERROR_CODES.ZDOC_SIZE_EXCEEDS, "Document size is too large. Exceeds the limit of 200 MB.");
        
        // As with the size limits above, the image count of 200 here is only text; it does not set
        // the limit.
        put(ERROR_CODES.IMAGE_COUNT_EXCEEDS, "Document exceeds the allowed image count of 200.");


	}};


	/**
	 * Maps a public code to a JSON object with "type" (the editor or conversion operation) and
	 * "errorCode" (an internal error constant). Each value is parsed from text that uses single
	 * quotes, which the org.json parser accepts. The errorCode is inserted without quotes, so the
	 * org.json parser reads its text as a bare value. If any string fails to parse, the
	 * JSONException escapes the static initializer and the class can't load. get returns the
	 * stored mutable JSONObject, so a caller that changes it changes the shared entry.
	 */
	public static HashMap<String, JSONObject> officeApiErrorCodeMapping = new HashMap<String, JSONObject>() {{
		
		//Error Codes of OfficeAPI, including those assigned to the Conversion Service
		put(ERROR_CODES.INVALID_PARAMETER_VALUE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));

        put(ERROR_CODES.INVALID_PARAMETER_NAME, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));

        // Three session codes, for an invalid id, an expired session and an already-open session,
        // all collapse to SESSION_EXPIRED. Those three codes can still be told apart by key, but
        // not by the resulting errorCode.
        put(ERROR_CODES.INVALID_SESSIONID, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.SESSION_EXPIRED+"}"));

        put(ERROR_CODES.SESSIONID_EXPIRE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.SESSION_EXPIRED+"}"));

        put(ERROR_CODES.ALREADY_OPENED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.SESSION_EXPIRED+"}"));

        // The only code here that maps to INTERNAL_SERVER_ERROR. INTERNAL_CONVERSION_ERRROR,
        // further down, maps to CONFIGURATION_FAILURE under the conversion type instead.
        put(ERROR_CODES.INTERNAL_ERROR, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.INTERNAL_SERVER_ERROR+"}"));
        
        // OPERATION_FAILURE has an entry here but none in errorCodeMapping, so its message lookup
        // returns null while this lookup succeeds.
        put(ERROR_CODES.OPERATION_FAILURE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.OPERATION_FAILURE+"}"));
        
        put(ERROR_CODES.MANDATORY_PARAM_MISSING, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INVALID_METHOD, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.EXTRA_PARAM_FOUND, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INVALID_FILEID, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        // The only code mapped to APIKEY_USAGE_LIMIT_EXCEEDED; every other editor entry nearby
        // uses CONFIGURATION_FAILURE or a session constant.
        put(ERROR_CODES.APIKEY_USAGE_EXCEEDED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.APIKEY_USAGE_LIMIT_EXCEEDED+"}"));
        
        put(ERROR_CODES.INVALID_APIKEY, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INVALID_URL, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.ISC_SIGNATURE_NOT_FOUND, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INSUFFICENT_DOCUMENTS, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.FORBIDDEN, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.NULL_INPUT, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.CONTENT_MISMATCH, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.SERVER_DOWN_OR_BUSY, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.DOCUMENT_INFO_NOT_PRESENT, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.ACCESS_DENIED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.NO_SAVE_URL, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.REMOTE_CLIENT_PROBLEM, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.POST_EXCEPTION, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INVALID_JSON_CONFIGURATION, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.DOCUMENT_NOT_UPLOADED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.OUT_OF_RANGE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.MORE_THAN_MAX_LENGTH, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.MORE_THAN_MAX_OCCURANCE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.MERGE_DATA_NOT_UPLOADED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        // From here on, most entries use the CONVERSION operation type instead of EDITOR. These
        // are the import, export and file-format codes that conversionOfficeApiErrorMapping can
        // produce.
        put(ERROR_CODES.INTERNAL_CONVERSION_ERRROR, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.IMPORT_FAILURE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.IMPORT_URL_FAILURE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.IMPORT_FILE_SIZE_EXCEEDED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.UNSUPPORTED_IMPORT_FILE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.CORRUPTED_FILE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.PASWWORD_PROTECTED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.PRE_WORD97_FORMAT, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.MIME_TYPE_MISMATCH, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INCORRECT_PASSWORD, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.EXPORT_FAILURE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INVALID_UPLOAD_PARAMETER, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.APIKEY_DELETED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.IMPORT_CONTENT_LENGTH_EXCEEDED, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.INSUFFICENT_DOCUMENTS_FOR_COMBINE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        put(ERROR_CODES.MORE_INPUT_DOCUMENTS_FOR_COMBINE, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.CONVERSION + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.CONFIGURATION_FAILURE+"}"));
        
        // These two entries, like OPERATION_FAILURE, map to the internal OPERATION_FAILURE
        // constant, not CONFIGURATION_FAILURE.
        put(ERROR_CODES.ZDOC_SIZE_EXCEEDS, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.OPERATION_FAILURE+"}"));
        
        put(ERROR_CODES.IMAGE_COUNT_EXCEEDS, new JSONObject("{'type':'" + WriterConstants.OFFICEAPI.APIKEY_OPERATIONS.EDITOR + "','errorCode':"+WriterConstants.OFFICEAPI.ERROR_CONSTANTS.OPERATION_FAILURE+"}"));

	}};
	
	
	
	//Map of track change name and its REST API equivalent in terms of parameter value
	public static HashMap<String, String> tcModeMapping = new HashMap<String, String>() {{
		// The value is the string parameter sent to the REST API for each mode. The numbers come
		// in as plain strings and are not derived here: all_markup gives "1", no_markup "2",
		// original "4". A mode outside TC_MODE gives null.
		put(TC_MODE.ALL_MARK_UP, 	"1");
		put(TC_MODE.NO_MARK_UP, 	"2");
		put(TC_MODE.ORIGINAL,		"4");
		
	}};
	/*The map below provide the name of the application setting configured for each of the service.
	 * */
	public static HashMap<String, String> serviceIdAppSettingsMapping = new HashMap<String, String>() {{
		// Each of the 20 service ids declared in INTERNAL_SERVICE_IDS has a setting name here.
		// Each name is "remote_" plus a short service word, and it is looked up by exact service
		// id.
		put(INTERNAL_SERVICE_IDS.ZOHOWIKI, 	"remote_wiki");
		put(INTERNAL_SERVICE_IDS.ZOHOFINANCE, 	"remote_finance");
		put(INTERNAL_SERVICE_IDS.ZOHORECRUIT, 	"remote_recruit");
		put(INTERNAL_SERVICE_IDS.ZOHOWORKERLY, "remote_workerly");
		put(INTERNAL_SERVICE_IDS.ZOHOCONTRACTS, "remote_contracts");
		put(INTERNAL_SERVICE_IDS.ZOHOCRM, "remote_crm");
		put(INTERNAL_SERVICE_IDS.ZOHOPEOPLE, "remote_people");
		put(INTERNAL_SERVICE_IDS.ZOHOCONNECT, "remote_connect");
		put(INTERNAL_SERVICE_IDS.ZOHOMAIL, "remote_mail");
		put(INTERNAL_SERVICE_IDS.ZOHOCAMPAIGNS, "remote_campaigns");
		put(INTERNAL_SERVICE_IDS.ZOHOMARKETINGAUTOMATION, "remote_marketingautomation");
		put(INTERNAL_SERVICE_IDS.ZOHOCLIQ, "remote_cliq");
		put(INTERNAL_SERVICE_IDS.ZOHOBIGIN, "remote_bigin");
		put(INTERNAL_SERVICE_IDS.ZOHOCALENDAR, "remote_calendar");
		put(INTERNAL_SERVICE_IDS.ZOHOWRITER, "remote_writer");
		// This id has a setting name here but no numeric code in serviceCodeMapping. Code that
		// needs both values for a service must handle a null from the second lookup.
		put(INTERNAL_SERVICE_IDS.RESEARCHSTUDIO, "remote_researchstudio");
		put(INTERNAL_SERVICE_IDS.ZOHOSIGN, "remote_sign");
		put(INTERNAL_SERVICE_IDS.ZOHOCHARM, "remote_charm");
		put(INTERNAL_SERVICE_IDS.ZOHOSPRINTS, "remote_sprints");
		put(INTERNAL_SERVICE_IDS.ZOHONOTEBOOK, "remote_notebook");
	}};
	
	public static class REGEX {
		/**
		 * Anchored only at the start, with two alternatives. The first is one or more '#' followed
		 * by letters or digits, so "#abc" or "##1" match, but "#" alone does not. The second is a
		 * run of letters, digits, whitespace, _ - , ! . ( ) and both quote marks, plus any
		 * character outside the Basic Latin block through \P{InBasicLatin}, so accented and
		 * non-Latin names pass. With matches(), "Times New Roman" passes and "Arial;" fails. With
		 * lookingAt() or find(), "Arial;" still matches its "Arial" prefix.
		 */
		public static final Pattern FONT_NAME  = Pattern.compile("^(#+[A-Za-z0-9]+)|^(([\\!\\.()a-zA-Z0-9\\P{InBasicLatin}_\\-,\\s\\'\"])+)");
		
	}
	
	/**
	 * Translates a conversion-service code into a public code from ERROR_CODES. Example: "I1003"
	 * gives "1854". That code gives "Document appears to be corrupted." in errorCodeMapping and
	 * the CONVERSION type with CONFIGURATION_FAILURE in officeApiErrorCodeMapping. An unlisted
	 * I-code returns null, so the caller must choose a default.
	 */
	public static HashMap<String, String> conversionOfficeApiErrorMapping = new HashMap<String, String>() {{
		put("I1001", ERROR_CODES.UNSUPPORTED_IMPORT_FILE);
		put("I1002", ERROR_CODES.NULL_INPUT);
		put("I1003", ERROR_CODES.CORRUPTED_FILE);
		put("I1004", ERROR_CODES.PASWWORD_PROTECTED);
		put("I1005", ERROR_CODES.INCORRECT_PASSWORD);
		// I1006 maps to INTERNAL_CONVERSION_ERRROR, not INTERNAL_ERROR. So it reports under the
		// conversion type, while its message is the same generic internal-error text.
		put("I1006", ERROR_CODES.INTERNAL_CONVERSION_ERRROR);
		put("I1007", ERROR_CODES.CONTENT_MISMATCH);
		put("I1008", ERROR_CODES.PRE_WORD97_FORMAT);
		put("I1009", ERROR_CODES.MIME_TYPE_MISMATCH);
		// Put order is irrelevant in a HashMap, so I1011 coming before I1010 has no effect on
		// lookups.
		put("I1011", ERROR_CODES.SERVER_DOWN_OR_BUSY);
		put("I1010", ERROR_CODES.IMPORT_FILE_SIZE_EXCEEDED);
		put("I1014", ERROR_CODES.IMPORT_CONTENT_LENGTH_EXCEEDED);
		// I1015 maps to the image-count code, whose officeApiErrorCodeMapping entry uses the
		// editor type with OPERATION_FAILURE, even though it arrives here from the conversion
		// service.
		put("I1015", ERROR_CODES.IMAGE_COUNT_EXCEEDS);
		// I1010 and I1016 both map to IMPORT_FILE_SIZE_EXCEEDED, so the mapping is many-to-one. It
		// can't be inverted to recover which conversion code was raised.
		put("I1016", ERROR_CODES.IMPORT_FILE_SIZE_EXCEEDED);
	}};
	
	/**
	 * Groups parameter-name constants for request bodies. FILLABLE holds the keys read from
	 * fillable-form request settings.
	 */
	public static class REQUEST {
		public static class FILLABLE {
			/**
			 * Values are the exact JSON keys expected in the request. Most match their constant
			 * names in lower case, but the exceptions below do not.
			 */
			public static final String FORM_OPTIONS = "form_options";
			/**
			 * The constant is written without the underscores that the value "save_and_resume"
			 * contains.
			 */
			public static final String SAVEANDRESUME = "save_and_resume";
			public static final String SUBMIT = "submit";
			public static final String SUBMIT_SETTINGS = "submit_settings";
			public static final String CALLBACK_OPTIONS = "callback_options";
			/**
			 * A bare "url" key. The same string can appear under different parent objects, so
			 * which object it is read from matters.
			 */
			public static final String URL = "url";
			public static final String HTTP_METHOD_TYPE = "http_method_type";
			public static final String RETRIES = "retries";
			public static final String TIMEOUT = "timeout";
			/**
			 * Both REDIRECT_URL and URL end in "url", but they are separate keys with different
			 * values.
			 */
			public static final String REDIRECT_URL = "redirect_url";
			public static final String ONSUBMIT_MESSAGE = "onsubmit_message";
			/**
			 * The value keeps the "form_" prefix, so "language" alone would not match.
			 */
			public static final String FORM_LANGUAGE = "form_language";
			public static final String PREFILL_DATA = "prefill_data";
			/**
			 * The value is "output", not "output_settings", so a key derived from the constant
			 * name would miss this field.
			 */
			public static final String OUTPUT_SETTINGS = "output";
		}
	}

}
