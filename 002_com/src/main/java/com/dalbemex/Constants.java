/*
 * Groups the fixed keys, numeric states and URL paths shared by the client: configuration property
 * names looked up in PROP, JSON field names for mail and file requests, HTTP header names, and the
 * paths appended to the configured host URL. Each enum keeps its string or int in a field set by
 * its private constructor, and MailFunction and Url also hold a path that is read through getUrl.
 * The Process codes move an Email or Files object from UNPROCESSED or ASYNC to PROCESSING and then
 * PROCESSED, and DefaultClient uses them to refuse a second send of the same object.
 */
package com.dalbemex;

/**
 * <p> Constants class is an utility class which contains enums for difference cases to provide an easy access to different options.</p>
 * 
 */

class Constants {

    /**
     * Names that every request carries; DefaultClient uses AUTHORIZATION as the header key and
     * puts the decoded auth value under it before each call.
     */
    enum Mandatory {
        MAILAGENT_KEY("mailagent_key"),
        AUTHORIZATION("Authorization");

        public String value;

        private Mandatory(String v) {
            value = v;
        }
    }

    /**
     * The Enumeration which contains the keys of all the configuration properties read by Dalbemex.
     */

    enum ConfigProperties {

        /**
         * Keys into the PROP map, read through .value; for example PROP.get(DALBEMEX_URL.value)
         * gives the base URL that every endpoint path in this file is appended to.
         */
        CONNECTIONTIMEOUT("dalbemex.connect.timeout"),
        READTIMEOUT("dalbemex.read.timeout"),
        POOLSIZE("dalbemex.threadpool.poolsize"),
        MAXPOOLSIZE("dalbemex.threadpool.maxpoolsize"),
        QUEUESIZE("dalbemex.threadpool.queuesize"),
        DALBEMEX_URL("dalbemex.host.url"),
        DALBEMEX_STANDBY_URL("dalbemex.standby.host.url"),
        /**
         * DefaultClient parses this with Boolean.valueOf, so only the text "true" in any letter
         * case enables the standby retry, and a missing key gives false.
         */
        STANDBY_RETRY("dalbemex.failure.retry.standby"),
        PRIVATE_RELAY_EMAILACC_ENABLE("dalbemex.privaterelayemail.enable"),
        PRIVATE_RELAY_EMAILACC_MAILAGENTKEY("dalbemex.privaterelayemail.mailagentkey"),
        PRIVATE_RELAY_EMAILACC_BOUNCEADD("dalbemex.privaterelayemail.bounce"),
        DALBEMEX_IAM_RETRY_WAITTIME("dalbemex.iam.retry.waittime"),
        DALBEMEX_IAM_URL("dalbemex.iam.host.url"),
        DALBEMEX_CLIENT_ID("dalbemex.client.id"),
        DALBEMEX_CLIENT_SECRET("dalbemex.client.secret"),
        DALBEMEX_INTERNAL_REFRESH_TOKEN("dalbemex.internal.refresh.token"),
        DALBEMEX_APPLE_REFRESH_TOKEN("dalbemex.apple.refresh.token"),
        DALBEMEX_DISABLE_JWT_TOKEN("dalbemex.disable.jwt.token");
		
        public String value;

        private ConfigProperties(String v) {
            value = v;
        }
    }
    
    /**
     * Values stored in the processed field of Email and Files; sendMail and fileUpload accept only
     * 0 or 1, set 2 before sending and 3 after a returned response, so an object left at 2 or 3
     * makes the next send throw IllegalStateException.
     */
    enum Process {
    	UNPROCESSED(0),
    	ASYNC(1),
    	PROCESSING(2),
    	PROCESSED(3);
    	
    	public int value;
    	
    	private Process(int v) {
            value = v;
        }
    }

    /**
     * Field names used in a mail request body.
     */
    enum Mail {

        MAILAGENT_KEY("mailagent_key"),
        BOUNCEADD("bounce_address"),
        FROM("from"),
        REPLY_TO("reply_to"),
        TO("to"),
        CC("cc"),
        BCC("bcc"),
        SUBJECT("subject"),
        HTMLBODY("htmlbody"),
        TEXTBODY("textbody"),
        TAG("tag"),
        UID("client_reference"),
        MIME_HEADERS("mime_headers"),
        ATTACHMENTS("attachments"),
        INLINEIMAGES("inline_images"),
        OPEN("track_opens"),
        CLICK("track_clicks"),
        RECIPIENTTO("recipients"),
        MAIL_FUNCTION("mail_function"),
        RELAY_SMTP("relay_smtp"),
        EMAIL_LINKS("email_links"),
        DEFAULT_MERGE("merge_info"),
        MAIL_TEMPLATE_KEY("template_key"),
        MAIL_TEMPLATE_ALIAS("template_alias"),
        INTERNAL_USER_ID("internal_user_id"),
        INTERNAL_ORG_ID("internal_org_id"),
        MESSAGES("messages");

        public String value;

        private Mail(String v) {
            value = v;
        }
    }

    /**
     * Field names used for file upload requests and their parts.
     */
    enum Files {

        CID("cid"),
        NAME("name"),
        CONTENT("content"),
        MIME_TYPE("mime_type"),
        FILEREFERENCEKEY("file_cache_key"),
        FILE("file"),
        FILE_NAME("filename"),
        MAILAGENT_KEY("mailagent_key");
        
        public String value;

        private Files(String key) {
            this.value = key;
        }
    }
    
    /**
     * @see com.dalbemex.Constants.ConfigProperties
     */

    enum PrivateRelayEmailID {
    	
    	PATTERN("@privaterelay.appleid.com");
    	
    	 public String value;

         private PrivateRelayEmailID(String key) {
             this.value = key;
         }
    }
    
    enum MailFunction 
    {
        /**
         * Each constant pairs a function name with the path appended to the host URL; sendMail
         * replaces "v1.0" with "v1.1" in this path when the auth value holds the sendmail token,
         * so "/v1.0/email/batch" becomes "/v1.1/email/batch".
         */
        ANONYMIZE("anonymize", "/v1.0/email/anonymize-recipients"),
        PERSONALIZE ("personalize", "/v1.0/email/personalize"),
        SENDMAIL("mail", "/v1.0/email"),
        RELAYMAIL("relaymail", "/v1.0/email/relay"),
        RELAYMAIL_CONNECT("relaymailConnect", "/v1.0/email/relay/connect"),
        TRACKMAIL("trackmail", "/v1.0/email/track"),
        TEMPLATE_MAIL("templateMail", "/v1.0/email/template"),
        TEMPLATE_BATCH_MAIL("templateBatchMail", "/v1.0/email/template/batch"),
        BATCH_MAIL("batchmail", "/v1.0/email/batch");
        
        public String value;
        private String url;
        private MailFunction ( String v, String u)
        {
            value = v;
            url= u;
        }
        String getUrl () {
          return url;  
        } 
    }
    
    /**
     * Plain constants with no stored value; several share their names with Url constants.
     */
    enum SearchApi 
    {
        SEARCH, SEARCH_EMAILREF, SEARCH_REQUESTID, SEARCH_STATUS, SEARCH_QUEUE, TRACKLINK_INFO,
    }
    
    enum Url 
    {
        /**
         * Paths appended to the configured base URL; DefaultClient adds "?" and a query string to
         * the DOMAIN_ paths, and fileUpload sends a JSON body string only for UPLOAD.
         */
        SEARCH("/v1.0/email"),
        UPLOAD("/v1.0/files/base64"),
        UPLOAD_BINARY ("/v1.0/files/binary"),
        SEARCH_EMAILREF ("/v1.0/email/email-reference/") ,
        SEARCH_REQUESTID ("/v1.0/email/request/") ,
        SEARCH_STATUS ("/status"),
        SEARCH_QUEUE ("/v1.0/email/queue"),
        TRACKLINK_INFO ("/v1.0/email/track/link-info"),
        DOMAIN_DKIM ("/internal/v1.0/internal-service/dkim"),
        DOMAIN_DKIM_VALIDATION ("/internal/v1.0/internal-service/dkim/verify"),
        DOMAIN_SPF ("/internal/v1.0/internal-service/domain-spf"),
        DOMAIN_SPF_VALIDATION ("/internal/v1.0/internal-service/domain-spf/validation"),
        DOMAIN_DMARC ("/internal/v1.0/internal-service/domain-dmarc")
        ;
        private String url;
        private Url (String u)
        {
            this.url= u;
        }
        String getUrl () {
          return url;  
        } 
    }
    
    enum HttpHeaders {
    	
    	/**
    	 * Header names held in value; getUrl returns that same name.
    	 */
    	CONTENT_TYPE("Content-Type"), 
    	CONTENT_DISPOSITION("Content-Disposition"),
    	CONTENT_TRANSFER_ENCODING("Content-Transfer-Encoding"),
    	APP_SERVER_GROUP_COOKIE("tmappgrp");
    	
    	public String value;
    	private HttpHeaders(String u)
    	{
    		this.value = u;
    	}
    	String getUrl () {
            return value;  
          } 
    }
}
