/*
 * Sends mail by two routes, an HTTP mail service configured through DalbemexConstants and direct
 * SMTP with Jakarta Mail, and builds the HTML bodies those mails carry. sendMail picks the route
 * from configuration flags. On the service route, sendDalbeMex runs sender, recipient, size,
 * count, anti-fraud and spam prechecks, then hands off to the service API or to sendRelayMail;
 * some failures fall back to sendMailViaSMTP. Template methods fill ##NAME## placeholders in HTML
 * files read once at class load and wrap the result in a shared outer template with logo, quick
 * action and footer. Further helpers fetch and verify DKIM records over HTTP, keep DKIM data,
 * bounced addresses and an OAuth token in the cache, and build a credit-aggregation report mail
 * that goes out through sendMail.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.User;
import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.cache.CacheAPIFactory;
import com.zoho.officeplatform.lib.calendar.CalendarUtil;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.license.model.License;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.constants.AntiFraudOptionsBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.constants.OauthClientCredentialsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.DalbemexConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.SaveOptions;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.deployment.DeploymentConnectorFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.ZWMailResponse;

import jakarta.activation.DataHandler;
import jakarta.activation.DataSource;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.internet.MimeUtility;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Holds only static members. Its static fields are initialized in declaration order at class load,
 * so the SMTP settings, URL constants and every mail template file are read once then and shared
 * by all callers afterwards.
 */
public class MailUtil 
{

	private static final Logger LOGGER = Logger.getLogger(MailUtil.class.getName());
    /**
     * Charset names used when the caller's encoding is "ja" (ISO-2022-JP) or "zh" (GB2312). They
     * drive the RFC 2047 B-encoding of subjects and attachment file names and the charset of the
     * HTML body part.
     */
    private static final String ISOJPSTR = "ISO-2022-JP";
    private static final String GB2312STR = "GB2312";
    private static final String CONTENT_TYPESTR = "Content-Type"; //No I18N
    /**
     * Used only with the ISO-2022-JP body, which is a 7-bit charset, so that body part is declared
     * with 7bit transfer encoding.
     */
    private static final String BIT7STR = "7bit"; //No I18N
    private static final String CONT_TRANSFER_ENCODINGSTR = "Content-Transfer-Encoding"; //No I18N
    private static final String UTF8STR = "UTF-8"; //No I18N
    
    /**
     * JSON field names of the relay-mail request body assembled in sendRelayMail. They form the
     * wire format the relay endpoint reads, so changing a value changes what is sent, not just the
     * code.
     */
    private static class RELAYMAIL {
    	
    	private static final String MAILAGENT_KEY = "mailagent_key";
    	private static final String RELAY_SMTP = "relay_smtp";
    	private static final String FROM = "from";
    	private static final String BOUNCE_ADDRESS = "bounce_address"; 
    	private static final String SUBJECT = "subject";
    	private static final String TO = "to"; 
    	private static final String CC = "cc"; 
    	private static final String BCC = "bcc";
    	private static final String REPLY_TO = "reply_to";
    	private static final String HTML_BODY = "htmlbody"; 
    	private static final String MIME_HEADERS = "mime_headers"; 
    	private static final String ATTACHMENTS = "attachments"; 
    	private static final String CLIENT_REFERENCE = "client_reference";
    	private static final String EMAIL_ADDRESS = "email_address"; 
    	private static final String ADDRESS = "address"; 
    	private static final String NAME = "name";
    	private static final String CID = "cid";
    	private static final String MIME_TYPE= "mime_type"; 
    	private static final String CONTENT = "content"; 
    }

    
    /**
     * Built once from DalbemexConstants.PROPERTY.SERVER_URL at class load. The validation URL is
     * the details URL plus "/validation", so both DKIM calls share one base path. A server URL
     * changed later is not picked up by these constants.
     */
    private static final String DALBEMEX_DKIM_DETAILS_URL = DalbemexConstants.PROPERTY.SERVER_URL+"/internal/v1.0/internal-service/domain-dkim";
    private static final String DALBEMEX_DKIM_VALIDATION_URL = DALBEMEX_DKIM_DETAILS_URL+"/validation";
    private static final String DALBEMEX_RELAY_MAIL_URL = DalbemexConstants.PROPERTY.SERVER_URL+"/v1.0/email/relay";
    /**
     * Keys that getDKIMResponse walks in a DKIM response: the record is taken from the first
     * element of the "data" array, under "dkim-record".
     */
    private static final String DATA = "data"; //No I18N
    private static final String DKIM_RECORD = "dkim-record";
    
   
    
    /**
     * Only this exact verification_status value makes getDKIMResponse report is_verified true; any
     * other value, or a missing field, gives false.
     */
    public static final String VERIFIED = "verified"; //No I18N
    public static final String VERIFICATION_STATUS = "verification_status"; //No I18N
    private static final String REQUIRED_VALUE = "required_value"; //No I18N
    private static final String ERROR_DESCRIPTION = "error_description"; //No I18N


    
    
    
    /**
     * Settings for the direct SMTP route, fixed at class load: port 25, the host from the
     * "mail.server" application resource, and SERVER_MAIL from the "senderMail" property, which
     * getMailProps uses as the SMTP envelope sender.
     */
    public static final int SMTP_MAIL_PORT = 25;
    public static final String SMTP_MAIL_SERVER = AppResources.getProperty("mail.server");
    public static final String SERVER_MAIL = GeneralUtils.getProperty("senderMail");



      
    
    /**
     * Returns a fresh Properties object on each call, so a session built from it cannot change
     * another session's settings. No SMTP authentication is used, and connect and read timeouts
     * are 10000 ms each. mail.smtp.from sets the envelope sender separately from the visible From
     * header that sendMailViaSMTP sets.
     */
    public static Properties getMailProps()
    {
		Properties props = new Properties();
		props.put("mail.smtp.port", SMTP_MAIL_PORT);
		props.put("mail.smtp.host", SMTP_MAIL_SERVER);
		props.put("mail.smtp.connectiontimeout",  "10000");
		props.put("mail.smtp.timeout",  "10000");
		props.put("mail.smtp.auth", "false");
		props.put("mail.smtp.from", SERVER_MAIL);	
		
		return props;
	}
	
	/**
	 * Static, untyped list shared by every call and thread. setReplyToAddress casts each element
	 * to InternetAddress, so only InternetAddress objects may be placed here; any other type makes
	 * that call log and skip the Reply-To.
	 */
	private static ArrayList vec = new ArrayList();

	
	/**
	 * Copies the shared list into an array and sets it as the Reply-To header. An empty list
	 * leaves the message untouched, and any failure is logged and swallowed so the send continues.
	 * sendMailViaSMTP calls this before applying the per-mail reply-to, and since setReplyTo
	 * replaces the header, a per-mail value wins.
	 */
	private static void setReplyToAddress(Message msg)
	{

		if(vec.size() <= 0)
		{
			return;
		}
		try
		{
			int siz = vec.size();
			InternetAddress arr[] = new InternetAddress[siz];
			for(int x = 0; x < siz; x++)
			{
				arr[x] = (InternetAddress)vec.get(x);
			}
			msg.setReplyTo(arr);
		}
		catch(Exception exp)
		{
			LOGGER.info("setReplyToAddress Exception"+exp);
		}
	}	
	
	private static InternetAddress[] getAddressArray(String mailString) throws Exception
	{
		if(mailString == null)
		{
			return null;
		}
		InternetAddress iaddress[] = null;
		try
		{
        	StringTokenizer st = new StringTokenizer(mailString, ",");
        	int size = st.countTokens();
        	iaddress = new InternetAddress[size];
        	for(int j =0;j<size;j++)
        	{
        		String address = st.nextToken();
        		iaddress[j] = new InternetAddress(address);
        	}
    		return  iaddress;
		}
		catch(Exception exp)
		{
			throw exp;
		}

	}
	
    
    /**
     * Entry point for sending one mail; two configuration flags choose the route. With
     * ENABLE_DALBEMEX off, SMTP_ENABLED selects the SMTP route, and with both off the result is
     * status 400 with code M1000 and nothing is sent. With it on, sendDalbeMex runs first and SMTP
     * is only a fallback. Any exception becomes a 400/M1000 response, so callers always receive a
     * ZWMailResponse rather than an exception.
     */
    public static ZWMailResponse sendMail(MailDetailsBean mailDetailsBean)
    {
    	ZWMailResponse zwMailResponse = new ZWMailResponse();
    	JSONObject mailSendResponse = new JSONObject();
    	boolean transStatus = false;
    	try
    	{
        	if(!DalbemexConstants.PROPERTY.ENABLE_DALBEMEX)
        	{
            	if(DalbemexConstants.PROPERTY.SMTP_ENABLED) {
            		
                	zwMailResponse = MailUtil.sendMailViaSMTP(mailDetailsBean);
                	return zwMailResponse;
            	}
            	
            	zwMailResponse = DalbemexConstants.getZWMailResponse(400,mailSendResponse,"M1000");//No I18n
            	LOGGER.log(Level.WARNING,"BOTH SMTP AND DALBEMEX NOT ENABLED:");
            	return zwMailResponse;
        	}
        	LOGGER.log(Level.INFO,"SEND MAIL VIA DALBEMEX STARTED.");
        	zwMailResponse = sendDalbeMex(mailDetailsBean);
			transStatus =  zwMailResponse.isRequestSuccess();
			LOGGER.log(Level.INFO,"SEND MAIL VIA DALBEMEX FINAL STATUS:"+transStatus);
        	
        	// The fallback applies only when the first route failed and SMTP is enabled; a
        	// successful send, or a failure with SMTP disabled, returns the service response as
        	// is.
        	if(!transStatus && DalbemexConstants.PROPERTY.SMTP_ENABLED) {
        		
	            String errorType = zwMailResponse.getErrorType();
	            // For these five error types the service response is returned unchanged. Any other
	            // type, including null, is retried through sendMailViaSMTP, and the caller then
	            // sees only the SMTP result, not the first failure.
	            if("anti_fraud".equals(errorType) || "content_spam".equals(errorType) || "hardbounced_domains".equals(errorType)  //No I18N
	               || "sender_email_unconfirmed".equals(errorType) || "sender_invalid".equals(errorType)) {   //No I18N
	            	
	            	LOGGER.log(Level.INFO,"MAIL NOT SENT THROUGH SMTP ALSO, AS ANTIFRAUD,"
	            			+ "CONTENT SPAM, HARDBOUNCED DOMAIN,UNCONFIRMED SENDER CASES.");
	            	return zwMailResponse;
	            }
	            else {
	            	
	            	zwMailResponse = sendMailViaSMTP(mailDetailsBean);
            		return zwMailResponse;
	            }
	        }
        	
        	LOGGER.log(Level.INFO,"Dalbemex transaction completed");
    	}
    	catch (Exception exp) 
    	{

    		zwMailResponse = DalbemexConstants.getZWMailResponse(400,mailSendResponse,"M1000");//No I18N
    		LOGGER.log(Level.WARNING,"EXCEPTION IN SEND MAIL THROUGH DALBEMEX:",exp);
    	}
    	
    	return zwMailResponse;
    	
    }
    
    
    /**
     * Sends one mail directly over SMTP. It resolves the From address, builds a MimeMessage with
     * subject, reply-to, List-Unsubscribe and recipients, adds an HTML body part and at most one
     * attachment, and sends through the host from getMailProps. The total counter is bumped before
     * building and the success counter only after Transport.send returns, so the gap between them
     * counts attempts that threw after that point. Any exception, including an unparsable address,
     * yields 400 with code M1000.
     */
    public static ZWMailResponse sendMailViaSMTP(MailDetailsBean mailDetails)
    {
    	ZWMailResponse zwMailResponse = new ZWMailResponse();
    	JSONObject response = new JSONObject();
    	try
    	{
    		String encoding =  mailDetails.getEncoding();
    		// Localized display name for the no-reply sender, looked up in the property bundle for
    		// the caller's encoding, with a fixed default when the key is missing.
    		String emailSender = GeneralUtils.getPropertyFileInJSON(encoding).optString("ZohoWriterAdministrator","ZohoWriterAdministrator");
    		LOGGER.log(Level.INFO,"SEND MAIL VIA STMP STARTED...");
    		InternetAddress fromAddr = null;
    		String emailId = null;
            
    		// The From header is resolved through IAM. When fromAddress matches a user, that
    		// user's primary email and full name are used, which can differ from the value passed
    		// in, for example when a user name was given. Otherwise the configured noreplyMail
    		// address is paired with the localized sender name.
    		ZWIAMUser currentUser = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(mailDetails.getFromAddress());
            if(currentUser != null) {
            	
    			String senderName = currentUser.getFullName();
    			emailId = currentUser.getPrimaryEmail();
    		    fromAddr = new InternetAddress(emailId,senderName);
            }
    		else {
    			    
    			emailId = GeneralUtils.getProperty("noreplyMail");
    			fromAddr = new InternetAddress(emailId,emailSender);
    		}
        	
    		LOGGER.log(Level.INFO,"SEND MAIl INPUT PARAMS :: ENCODING : {0}",new Object[]{encoding});
    			
        	
        	ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.smtp.total",1);
			Properties prop = MailUtil.getMailProps();
			Session session =  Session.getInstance(prop, null);
			Message mess = new MimeMessage(session);
			String mailSubject = mailDetails.getSubject();
			// For "ja" and "zh" the subject is B-encoded explicitly in ISO-2022-JP or GB2312. For
			// any other encoding, including null, setSubject leaves non-ASCII text to Jakarta
			// Mail's default charset handling.
			if("ja".equals(encoding))
				{
					mess.setSubject(MimeUtility.encodeText(mailSubject,ISOJPSTR,"B"));
					emailSender =  MimeUtility.encodeText(emailSender,ISOJPSTR,"B");
				}
			else if("zh".equals(encoding))
				{
					mess.setSubject(MimeUtility.encodeText(mailSubject,GB2312STR,"B"));
					emailSender =  MimeUtility.encodeText(emailSender,GB2312STR,"B");
				}
			else
				{
					mess.setSubject(mailSubject);
				}
			mess.setFrom(fromAddr);
			mess.setSentDate(new Date());
	    	// Reply-To is applied in two steps: the shared list is applied first, then a non-empty
	    	// per-mail reply-to, which may be a comma list, replaces it.
	    	setReplyToAddress(mess);
	    	String replyToAddress = mailDetails.getReplyToAddress();
	    	if(replyToAddress != null && !replyToAddress.isEmpty())
	    	{
	    		mess.setReplyTo(getAddressArray(replyToAddress));
	    	}
			mess.addHeader("MIME-Version", "1.0");
            
			
			// List-Unsubscribe values are written in angle brackets, as RFC 2369 requires; a null
			// or empty URL adds no header.
			String unsubscribeUrl = mailDetails.getUnsubscribeUrl();
			if(unsubscribeUrl != null && unsubscribeUrl.length() > 0)
			{
				mess.addHeader("List-Unsubscribe", "<"+unsubscribeUrl+">");
			}
			
			// Each recipient array is joined with commas and reparsed by getAddressArray. A
			// recipient kind whose joined string is null is skipped, and an address that fails to
			// parse aborts the whole send.
			String toAddress = CommonUtils.JSONArrayToString(mailDetails.getToAddresses(), ",", null);
			InternetAddress[] toAddresses = getAddressArray(toAddress);
			if(toAddresses != null) {
			mess.addRecipients(Message.RecipientType.TO, toAddresses);	
			}
			String ccAddress = CommonUtils.JSONArrayToString(mailDetails.getCcAddresses(), ",", null);
			InternetAddress[] ccAddresses = getAddressArray(ccAddress);
	    	if(ccAddresses != null)
	    	{
				mess.addRecipients(Message.RecipientType.CC, ccAddresses);
	    	}
	    	String bccAddress = CommonUtils.JSONArrayToString(mailDetails.getBccAddresses(), ",", null);
	    	InternetAddress[] bccAddresses = getAddressArray(bccAddress);
	    	if(bccAddresses != null)
	    	{
				mess.addRecipients(Message.RecipientType.BCC, bccAddresses);
	    	}
			
	    	// The array has one slot because MailDetailsBean carries at most one ZWAttachment.
	    	// With no attachment the slot stays null, and the part loop below skips it.
	    	MimeBodyPart mbpCont = new MimeBodyPart();
	    	DataSource adsAttachment[] = new DataSource[1];
	    	String mailContent = mailDetails.getHtmlBody();
	    	LOGGER.log(Level.INFO,"SEND MAIL ALL OTHER FORMATS STARTED");
	    	// setText alone would label the part text/plain, so each branch overwrites
	    	// Content-Type with text/html and the same charset used to encode the text.
	    	// ISO-2022-JP also gets an explicit 7bit transfer encoding, and anything other than
	    	// "ja" or "zh" is sent as UTF-8.
	    	if("ja".equals(encoding))
	    	{ 	
		        mbpCont.setText(mailContent,ISOJPSTR);
		        mbpCont.setHeader(CONTENT_TYPESTR, "text/html; charset=iso-2022-jp");//No I18N
		        mbpCont.setHeader(CONT_TRANSFER_ENCODINGSTR,BIT7STR);
		        
	    	}
	    	else if("zh".equals(encoding))
	    	{
	    		mbpCont.setText(mailContent,GB2312STR);
	        	mbpCont.setHeader(CONTENT_TYPESTR, "text/html"+"; charset="+GB2312STR+""); 	  //No I18N
	    	}	
	    	else
	    	{ 	
	    		 
	    		 mbpCont.setText(mailContent,UTF8STR);
	    		 mbpCont.setHeader(CONTENT_TYPESTR, "text/html"+"; charset="+UTF8STR+""); 	  //No I18N
	    	} 


	    	if(mailDetails.getAttachment() != null)
	    	{
				ZWAttachment zwAttachment = mailDetails.getAttachment();
				// The MIME type is looked up by the attachment's extension in
				// WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION. The attachment's name becomes the
				// data source name, which later supplies the part's file name.
				String contentType = WriterConstants.GET_CONTENTTYPE_FOR_EXTENSION.get(zwAttachment.getExtension());
				LOGGER.log(Level.INFO,"SEND MAIL WITH ATTACHMENT FORMAT : {0} , CONTENT_TYPE: {1}",new Object[]{zwAttachment.getExtension(),contentType});
				
				ByteArrayDataSource dataSource = new ByteArrayDataSource(zwAttachment.getAttachment(), contentType);
				dataSource.setName(zwAttachment.getName());
				adsAttachment[0] = dataSource;
	    	}


	    	ArrayList vBodyParts = new ArrayList();
	    	// X-Mailer is set on the body part, not among the message headers.
	    	mbpCont.setHeader("X-Mailer", "controlweb");//No I18N
	    	vBodyParts.add(mbpCont);
	    	MimeBodyPart bodyPart  = null;
	    	if(adsAttachment != null)
	    	{
	    		// Each attachment becomes its own part with disposition attachment. For "ja" and
	    		// "zh" the file name is B-encoded in the matching charset and that charset is
	    		// appended to Content-Type. Otherwise encodeWord uses the default charset, and a
	    		// pure ASCII name passes through unchanged.
	    		for (DataSource element : adsAttachment) 
	    		{
	    			if(element != null)
		            {
		    			bodyPart = new MimeBodyPart();
		                bodyPart.setDataHandler(new DataHandler(element));
		                bodyPart.setDisposition("attachment");
		                String fileName=element.getName();
		                String contentType = "application/octet-stream";
		                contentType = element.getContentType();
		                LOGGER.log(Level.INFO,"SETTING ENCODING FOR ATTACHMENT::: ENCODING :"+encoding);
		                if("ja".equals(encoding))
		                {
		                	
		                	bodyPart.setFileName(MimeUtility.encodeWord(fileName, ISOJPSTR,"B"));
		                	bodyPart.setHeader(CONTENT_TYPESTR, contentType+";charset=iso-2022-jp");	//No I18N
		                	
		                }
		                else if("zh".equals(encoding))
		                {
		                	bodyPart.setFileName(MimeUtility.encodeWord(fileName, GB2312STR,"B"));
		                	bodyPart.setHeader(CONTENT_TYPESTR, contentType+";charset="+GB2312STR+"");//No I18N
		                }
		                else
		                {
		                	bodyPart.setFileName(MimeUtility.encodeWord(fileName));
		                }
		                vBodyParts.add(bodyPart);
		            }
	    		}
	    	}
	    	
	    	// The parts go into a multipart/related container with the HTML body first, which RFC
	    	// 2387 treats as the root part by default; attachments follow in array order.
	    	MimeMultipart multipart = new MimeMultipart("related");
		    for (int i = 0; i < vBodyParts.size(); i++) 
		    {
		    	multipart.addBodyPart((MimeBodyPart)vBodyParts.get(i));
		    }
		    mess.setContent(multipart);
		    session.getTransport("smtp");
		    // Transport.send uses the session's properties (host, port, timeouts, envelope sender)
		    // and delivers to every TO, CC and BCC address returned by getAllRecipients.
		    Transport.send(mess,mess.getAllRecipients());
		    response.put("message","Mail has been sent successfully.");//No I18N
		    response.put("send_via","smtp");//No I18N
		    // Success is reported as status 200 with send_via "smtp"; sendMail returns this object
		    // as its own result.
		    zwMailResponse = DalbemexConstants.getZWMailResponse(200,response,null);
  		    LOGGER.info("MAIL SEND THROUGH SMTP COMPLETED SUCCESSFULLY...");
  		    ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.smtp.success",1);
    	}
    	catch (Exception exp) 
    	{

    		LOGGER.log(Level.WARNING," EXCEPTION WHILE SEND MAIL VIA SMTP :",exp);
    		zwMailResponse = DalbemexConstants.getZWMailResponse(400,response,"M1000");//No I18N
    	}
    	
    	return zwMailResponse;
	}

    
    
    /**
     * Posts one mail to the relay endpoint, which sends it through the SMTP server configured in
     * the bean. The method assembles a JSON body from RELAYMAIL keys, authenticates with
     * getOAuthToken and maps the HTTP status into a ZWMailResponse. statusCode starts at 400 and
     * errorCode at M1022, and the finally block rebuilds the response from their current values,
     * so an exception before the HTTP call yields 400/M1022.
     */
    @SuppressWarnings("unchecked")
	public static ZWMailResponse sendRelayMail(MailDetailsBean mailDetailsBean)
    { 
    	JSONObject response = new JSONObject();
    	int statusCode = 400;
    	JSONObject relayMailResponseObj = null;
    	String errorCode = "M1022";
    	ZWMailResponse zwMailResponse = new ZWMailResponse();
    	try {
    		
    		LOGGER.log(Level.INFO,"SEND RELAY MAIL STARTED FOR ZID:{0}",new Object[]{mailDetailsBean.getOrgZid()});
    		JSONObject relayMailObj = new JSONObject();
    		relayMailObj.put(RELAYMAIL.MAILAGENT_KEY, DalbemexConstants.PROPERTY.MAILAGENT_KEY_VALUE);
    		relayMailObj.put(RELAYMAIL.BOUNCE_ADDRESS, DalbemexConstants.PROPERTY.DEFAULT_MAIL_FROM_VALUE);

    		JSONObject fromJSON = MailUtil.getRelayMailFromAddress(mailDetailsBean);
    		relayMailObj.put(RELAYMAIL.FROM, fromJSON);
    		// Without a relay SMTP configuration nothing is sent: a failure counter is bumped and
    		// 400/M1023 is returned. The finally block still runs after this return, but it only
    		// rebinds the local variable after the return value was already taken, so the caller
    		// receives this M1023 response.
    		if(mailDetailsBean.getSmtpConfiguration() == null || mailDetailsBean.getSmtpConfiguration().length() <= 0)
    		{
    			errorCode = "M1023";
    			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.relaymail.failure.smtp_missing",1);
    			LOGGER.log(Level.WARNING,"SEND MAIL FAILED AS SMTP_CONFIGURATION NOT FOUND FOR ZID:{0}",new Object[]{mailDetailsBean.getOrgZid()});
    			zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode, response, errorCode);
    			return zwMailResponse;
    		}
    		
    		JSONObject smtpConfiguration = MailUtil.getRelayMailSMTPConfiguration(mailDetailsBean);
    		relayMailObj.put(RELAYMAIL.RELAY_SMTP, smtpConfiguration);

    		// Each non-empty recipient list is reshaped by getFormattedEmailAddressList; a null or
    		// empty list leaves its key out of the payload.
    		if(mailDetailsBean.getToAddresses() != null && mailDetailsBean.getToAddresses().length() > 0) {
    			
    			JSONArray toEmailsJSON = MailUtil.getFormattedEmailAddressList(mailDetailsBean.getToAddresses());
    			relayMailObj.put(RELAYMAIL.TO, toEmailsJSON);
    			LOGGER.log(Level.INFO,"TO ADDRESS ADDED FOR SEND RELAY MAIL COUNT:{0}",new Object[]{mailDetailsBean.getToAddresses().length()});
    		}
    		
    		if(mailDetailsBean.getCcAddresses() != null && mailDetailsBean.getCcAddresses().length() > 0) {
    			
    			JSONArray ccEmailsJSON = MailUtil.getFormattedEmailAddressList(mailDetailsBean.getCcAddresses());
    			relayMailObj.put(RELAYMAIL.CC, ccEmailsJSON);
    			LOGGER.log(Level.INFO,"CC ADDRESS ADDED FOR SEND RELAY MAIL COUNT:{0}",new Object[]{mailDetailsBean.getCcAddresses().length()});
    		}
    		
    		if(mailDetailsBean.getBccAddresses() != null && mailDetailsBean.getBccAddresses().length() > 0) {
    			
    			JSONArray bccEmailsJSON = MailUtil.getFormattedEmailAddressList(mailDetailsBean.getBccAddresses());
    			relayMailObj.put(RELAYMAIL.BCC, bccEmailsJSON);
    			LOGGER.log(Level.INFO,"BCC ADDRESS ADDED FOR SEND RELAY MAIL COUNT:{0}",new Object[]{mailDetailsBean.getBccAddresses().length()});
    		}
    		
    		if(mailDetailsBean.getReplyToAddress() != null && !mailDetailsBean.getReplyToAddress().isEmpty()) {
    			
    			String replyTo = mailDetailsBean.getReplyToAddress();
    			JSONObject emailObject = new JSONObject();
    			emailObject.put(RELAYMAIL.ADDRESS, replyTo);
    			relayMailObj.put(RELAYMAIL.REPLY_TO, emailObject);
    		} else {
    			 
    			String fromAddress = mailDetailsBean.getFromAddress();
    			String userDomainName = fromAddress.substring(fromAddress.indexOf("@")+1); //NO I18N
    			
    			if(WriterConstants.PROPERTY_FILE.DOMAIN_NAME.equals(userDomainName) && mailDetailsBean.getReplyToAddress() == null) {
    				
    				LOGGER.log(Level.INFO,"SENDER ADDRESS RECEIVED AS ZOHO.COM. SO SETTING DEFAULT SENDER ADDRESS");
    				JSONObject emailObject = new JSONObject();
    				emailObject.put(RELAYMAIL.ADDRESS, fromAddress);
    				relayMailObj.put(RELAYMAIL.REPLY_TO, emailObject);
    			}
    		}
    		
    		if(mailDetailsBean.getHtmlBody() != null && !mailDetailsBean.getHtmlBody().isEmpty()) {
    			
    			relayMailObj.put(RELAYMAIL.HTML_BODY, mailDetailsBean.getHtmlBody());
    		}
    		
			// Inline image ids are parsed by getFileInfoFromUploadId, with the cache key before
			// the first underscore and the file name after it. Each one becomes a cid plus
			// file_cache_key entry.
			if(mailDetailsBean.getInlineImagesIds() != null && mailDetailsBean.getInlineImagesIds().length() > 0) {
				JSONArray inlineImages = getRelayMailInlineImages(mailDetailsBean.getInlineImagesIds());
				relayMailObj.put("inline_images", inlineImages);
			}
			
			// The byte attachment is uploaded first and referenced by the returned file_cache_key,
			// which is parsed like the other upload ids. When the upload reports failure, the
			// bytes are embedded as a Base64 string with name and MIME type instead. An uploaded
			// key without an underscore parses to null and is dropped without error.
			JSONArray attachments = new JSONArray();
    		if(mailDetailsBean.getAttachment() != null) {
    			
    				ZWAttachment attachment = mailDetailsBean.getAttachment();
    				String attachmentName = attachment.getName();
    				String contentType = attachment.getContentType();
    				byte[] content = attachment.getAttachment();
    				
    				JSONObject uploadResponse = ZWApiFactory.getInstance().getZWDalbemexApi().uploadFile(new ByteArrayInputStream(attachment.getAttachment()), attachment.getName(), attachment.getContentType());
    				if(uploadResponse.optBoolean("status")) {
    					
    					String encodedAttachmentId = uploadResponse.optString("file_cache_key");
    					JSONObject fileInfo = getFileInfoFromUploadId(encodedAttachmentId);
    					if(fileInfo != null) {
    						attachments.put(fileInfo);
    					}
    				} else {
    					
        				LOGGER.log(Level.WARNING,"UPLOAD ATTACHMENT FAILED IN SEND RELAY MAIL, SEND AS ENCODED STRING");
        				String encodedString = Base64.encodeBase64String(content);
    					
        				JSONObject attachData = new JSONObject();
        				attachData.put(RELAYMAIL.NAME, attachmentName);
        				attachData.put(RELAYMAIL.MIME_TYPE, contentType);
        				attachData.put(RELAYMAIL.CONTENT, encodedString);
        				attachments.put(attachData);
    				}
    		}
    		
    		// Attachment ids that were already uploaded are appended after the byte attachment.
    		// The attachments key is sent only when at least one entry remains.
    		if( mailDetailsBean.getAttachmentIds() != null && mailDetailsBean.getAttachmentIds().length() > 0) {
    			
    			JSONArray attachmentArray = MailUtil.getRelayMailAttachments(mailDetailsBean.getAttachmentIds());
    			if(attachmentArray != null && attachmentArray.length() > 0) {
    				CommonUtils.mergeJSONArray(attachments, attachmentArray);
    			}
    		}
    		
    		if(attachments.length() > 0) {
    			relayMailObj.put(RELAYMAIL.ATTACHMENTS, attachments);
    		} 
    		
    					
    		// The subject is always passed through MimeUtility.encodeText: ISO-2022-JP for "jp",
    		// GB2312 for "zh", UTF-8 otherwise. encodeText returns a pure ASCII subject unchanged,
    		// so only non-ASCII subjects are actually transformed.
    		String subject = mailDetailsBean.getSubject();
    		String encoding =  mailDetailsBean.getEncoding();
    		if("jp".equals(encoding)) {
    			subject = MimeUtility.encodeText(subject, MailUtil.ISOJPSTR, "B");
        	} else if("zh".equals(encoding)) {
        			subject = MimeUtility.encodeText(subject, MailUtil.GB2312STR, "B");  
        	} else {
        			subject =MimeUtility.encodeText(subject, MailUtil.UTF8STR, "B");
        	}
    		relayMailObj.put(RELAYMAIL.SUBJECT, subject);
    		
    		// client_reference carries the caller's unique id into the relay request; it is
    		// omitted when the id is null or empty.
    		if(mailDetailsBean.getUniqueId() != null && !mailDetailsBean.getUniqueId().isEmpty()) {
    			relayMailObj.put(RELAYMAIL.CLIENT_REFERENCE, mailDetailsBean.getUniqueId());
    		}
    		
    		//-- make request
    		Map<String,String> requestHeaders = new HashMap<>();
    		// The token comes from getOAuthToken, which serves it from the cache or refreshes it,
    		// and can be null when no refresh token is stored.
    		String oauthToken = getOAuthToken();
    		requestHeaders.put("Authorization", "Zoho-oauthtoken "+oauthToken); //NO I18N
    		requestHeaders.put("Accept", "application/json"); //NO I18N
    		
        	ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,DALBEMEX_RELAY_MAIL_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
        	requestBean.setHeaders(requestHeaders);
        	requestBean.setRequestBodyEntity(relayMailObj);
        	
        	ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
        	statusCode = httpResponse.getStatusCode();
        	relayMailResponseObj = httpResponse.getResponseAsJSON(); 
        	LOGGER.log(Level.INFO,"SEND RELAY MAIL STATUS CODE : {0}, RESPONSE : {1}",new Object[]{statusCode,relayMailResponseObj});
    		// Any 2xx status is success, and the relay's request_id becomes transaction_id.
    		// Otherwise the request_id is taken from the error object when one is present, and the
    		// failure counter is bumped. errorCode is M1022 in both branches, and
    		// getZWMailResponse receives it together with the status.
    		if(statusCode >= 200 && statusCode < 300) {
    			String transactionId = relayMailResponseObj.optString("request_id");
    			
    			response.put("message","Mail has been sent successfully.");//No I18N
        	    response.put("transaction_id",transactionId);
        	    response.put("send_via","relaymail");//No I18N
        	    LOGGER.log(Level.FINE,"SEND RELAY MAIL SUCCESS ::: TRANSACTION_ID : {0},",new Object[]{transactionId});
    		} else {
    			
    			if(relayMailResponseObj != null && relayMailResponseObj.has("error")) {
    				JSONObject errorObj = relayMailResponseObj.optJSONObject("error");
    				
    				String transactionId = errorObj.optString("request_id"); //NO I18N
            	    response.put("transaction_id",transactionId);
            	    LOGGER.log(Level.INFO,"SEND RELAY MAIL FAILED ::: TRANSACTION_ID : {0}, RESPONSE : {1}",new Object[]{transactionId,errorObj.toString()});
    			}
    			errorCode = "M1022"; //NO I18N
    			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.relaymail.failure",1);
    		}
    	}
    	catch(Exception e) {
    		
    		LOGGER.log(Level.INFO,"EXCEPTION WHILE SEND RELAY MAIL",e);
    	}
    	finally{
    		
    		// Runs on every path: the raw relay response is attached, null when the call never
    		// completed, and the final ZWMailResponse is built from the current status and error
    		// code.
    		response.put("dalbemex_response",relayMailResponseObj);
			zwMailResponse =DalbemexConstants.getZWMailResponse(statusCode, response, errorCode);
			LOGGER.log(Level.INFO,"SEND RELAY MAIL FINAL RESPONSE : {0} ",new Object[]{zwMailResponse.toString()});
    	}
    	return zwMailResponse;
    	
    }
    
    
    private static JSONArray getFormattedEmailAddressList(JSONArray emailListArray) throws Exception {
    	
    	JSONArray formattedEmailsArray = null;
    	try {
    		
    		if(emailListArray == null || emailListArray.length() == 0) {
    			return formattedEmailsArray;
    		}
    		
    		formattedEmailsArray = new JSONArray();
    		int inlineImagesIdsLen = emailListArray.length();
    		for(int i=0;i<inlineImagesIdsLen;i++) {
    			
    			JSONObject emailObject = new JSONObject();
    			emailObject.put(RELAYMAIL.ADDRESS, emailListArray.getString(i));
    			
    			JSONObject finalObj = new JSONObject();
    			finalObj.put(RELAYMAIL.EMAIL_ADDRESS, emailObject);
    			
    			formattedEmailsArray.put(finalObj);
    		}
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING FORMATTED EMAILS ARRAY :::",exp);
    	}
    	return formattedEmailsArray;
	}
    
    /**
     * Translates the bean's SMTP settings into the relay_smtp object. encryption_type "ssl" or
     * "tls" becomes a true flag of that name, and any other value adds neither. host, port,
     * username and password are copied as strings, with missing keys becoming empty strings
     * through optString.
     */
    @SuppressWarnings("unchecked")
	private static JSONObject getRelayMailSMTPConfiguration(MailDetailsBean mailDetails) throws Exception {
    	 
    	JSONObject smtpConfigurations = new JSONObject();
    	try {
    		
    		if(mailDetails.getSmtpConfiguration() == null || mailDetails.getSmtpConfiguration().length() == 0) {
    			return smtpConfigurations;
    		}
    			
    		JSONObject smtpConfigObj = mailDetails.getSmtpConfiguration();
    		
    		if(smtpConfigObj.has("encryption_type")) {
    			
    			String encryptionType = smtpConfigObj.optString("encryption_type");
    			
    			if("ssl".equals(encryptionType)){   
    				
    				smtpConfigurations.put("ssl", true);   
    			} else if("tls".equals(encryptionType)){
    						
    				smtpConfigurations.put("tls",true);
    			}
    		}
    		
    		smtpConfigurations.put("host",smtpConfigObj.optString("host"));  
    		smtpConfigurations.put("port",smtpConfigObj.optString("port"));  
    		smtpConfigurations.put("username",smtpConfigObj.optString("username"));  
    		smtpConfigurations.put("password",smtpConfigObj.optString("password")); 
    		
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING RELAY MAIL FROM ADDRESS",exp);
    	}
    	
    	return smtpConfigurations;
	}

	/**
	 * The name is chosen in this order: the bean's non-empty display name, then a fixed label when
	 * the sender is the default sender address, then the IAM user's display name. If none applies
	 * the name is null, and org.json's put drops a key given a null value, so the name field is
	 * then omitted. Exceptions are logged and null is returned.
	 */
	@SuppressWarnings("unchecked")
	private static JSONObject getRelayMailFromAddress(MailDetailsBean mailDetails) throws Exception {
    	 
    	JSONObject fromAddressObj = null;
    	try {
    		
    		String fromAddress  = mailDetails.getFromAddress();
    		String name = null;
    		if(mailDetails.getFromAddressDisplayName() != null && !mailDetails.getFromAddressDisplayName().isEmpty()) {
				name = mailDetails.getFromAddressDisplayName();
			} else {
				
    				if(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE.equals(fromAddress)) {
    					name = "Writer";
    				} else {
    					
    					ZWIAMUser currentUser = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(fromAddress);
    		            if(currentUser != null) {
    		            	name = currentUser.getDisplayName();
    		            }
    				}
			}
    		
    		fromAddressObj  = new JSONObject();
    		fromAddressObj.put(RELAYMAIL.ADDRESS, fromAddress);
    		fromAddressObj.put(RELAYMAIL.NAME, name);
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING RELAY MAIL FROM ADDRESS",exp);
    	}
    	
    	return fromAddressObj;
	}

	/**
	 * Resolves each inline image id through getFileInfoFromUploadId. Ids without an underscore
	 * return null and are skipped, so the result can be shorter than the input. The cid sent is
	 * the decoded file name, paired with its cache key.
	 */
	@SuppressWarnings("unchecked")
	private static JSONArray getRelayMailInlineImages(JSONArray inlineImageIds) throws Exception {
		
    	JSONArray inlineImagesArray = null;
    	try {
    		JSONObject imageInfo = null;
    		int inlineImagesIdsLen = inlineImageIds.length();
    		LOGGER.log(Level.FINE,"RELAY MAIL INLINE IMAGES COUNT IN SEND MAIL:{0}",new Object[]{inlineImagesIdsLen});
    		
    		inlineImagesArray = new JSONArray();
    		for(int i=0;i<inlineImagesIdsLen;i++) {
    			
    			String encodedInlineImageId = inlineImageIds.optString(i);
				 imageInfo = getFileInfoFromUploadId(encodedInlineImageId);
				if(imageInfo != null) {
					
					JSONObject inlineImageInfo = new JSONObject();
					inlineImageInfo.put(RELAYMAIL.CID, imageInfo.optString("name"));
					inlineImageInfo.put("file_cache_key", imageInfo.optString("file_cache_key"));
					inlineImagesArray.put(inlineImageInfo);
				}
    		}
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING RELAY MAIL INLINE IMAGES",exp);
    	}
    	return inlineImagesArray;
	}                 
	
	/**
	 * Parses ids the same way as inline images, but each parsed object (name plus file_cache_key)
	 * is sent as is. A failure partway is logged and the entries gathered so far are returned.
	 */
	@SuppressWarnings("unchecked")
	private static JSONArray getRelayMailAttachments(JSONArray attachmentIds) throws Exception {
		
    	JSONArray attachmentsArray = null;
    	try {
    		int attachmentIdsLen = attachmentIds.length();
    		LOGGER.log(Level.FINE,"RELAY MAIL ATTAcHMENTS COUNT IN SEND MAIL:{0}",new Object[]{attachmentIdsLen});
    		
    		attachmentsArray = new JSONArray();
    		for(int i=0;i<attachmentIdsLen;i++) {
    			
    			String encodedAttachmentId = attachmentIds.optString(i);
				JSONObject fileInfo = getFileInfoFromUploadId(encodedAttachmentId);
				if(fileInfo != null) {
					
					attachmentsArray.put(fileInfo);
				}
    		}
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING RELAY MAIL INLINE IMAGES",exp);
    	}
    	return attachmentsArray;
	}
    
    
    /**
     * Splits an upload id at its first underscore: the part before is the URL-decoded cache key,
     * the part after is the URL-decoded file name with every CR and LF removed.
     * "k%5F1_my+file%0A.pdf" gives key "k_1" and name "my file.pdf", since URLDecoder turns + into
     * a space. Keys must therefore encode their own underscores, while names may contain them.
     * Null, or an id without an underscore, returns null.
     */
    @SuppressWarnings("unchecked")
	public static JSONObject getFileInfoFromUploadId(String fileCacheUploadId) throws Exception {
    	
    	JSONObject uploadFileInfo = null;
    	try {
    		
			if(fileCacheUploadId != null && fileCacheUploadId.indexOf("_") != -1) {
				
				int index = fileCacheUploadId.indexOf("_");
				String fileCacheKey = fileCacheUploadId.substring(0, index);
				fileCacheKey = URLDecoder.decode(fileCacheKey, "UTF-8"); //NO I18N
	    				
		    	String fileName = fileCacheUploadId.substring(index+1);
		    	fileName = URLDecoder.decode(fileName, "UTF-8"); //NO I18N
		    	fileName = fileName.replaceAll("\\r\\n|\\r|\\n|\\n\\r", ""); //NO I18N
				
		    	uploadFileInfo = new JSONObject();
		    	uploadFileInfo.put("name", fileName);
		    	uploadFileInfo.put("file_cache_key", fileCacheKey);
			}
    	}
    	catch(Exception exp) {
    		
    		LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING UPLOAD FILE INFO",exp);
    	}
    	
    	return uploadFileInfo;
	}
    
	    
	    
	    /**
		 * get image src from html string, including css url(...) references
		 */
		public static ArrayList<String> getImageSrcArray(String htmlContent) throws Exception {

			// Tag case is changed before parsing, and the url( scan below runs on that same
			// changed string, so both passes see identical text.
			IEHTMLParser domParser = new IEHTMLParser();
			String contentStr = domParser.changeTagCase(htmlContent);
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);

			ArrayList<String> imgArrayList = new ArrayList<>();
			// Collects the src attribute of every img element in document order, adding whatever
			// getNodeAttribute returns for each.
			ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//img");//No I18N
			for(Node imageNode : imageNodes) {

				String imgSrc = domParser.getNodeAttribute(imageNode,"src");
				imgArrayList.add(imgSrc);
			}

			String urlStartStr = "url(";//No I18N
			String urlEndStr = ")";//No I18N
			String urlStr = "";//No I18N

			// Scans for CSS url(...) references left to right, cutting the string after each
			// closing parenthesis. "a url(x.png) b url('y.png') c" yields x.png and 'y.png' with
			// the quotes included, because the substring starts right after "url(". The loop ends
			// when either marker is missing.
			int urlStartIdx = contentStr.indexOf(urlStartStr);
			int urlEndIdx = contentStr.indexOf(urlEndStr, urlStartIdx);
			int urlStartStrLength = urlStartStr.length();
			int urlEndStrLength = urlEndStr.length();
			
			while(urlStartIdx >= 0 && urlEndIdx >= 0){

				//Adding length of startStr so that url begin direectly and avoiding the substring of url( url(" || url(https || url( and others : For eg : url(\"/writer//images/common/telco_logo2x.png?20180811284\") no-repeat right center;
				urlStr = contentStr.substring(urlStartIdx+urlStartStrLength,urlEndIdx);
				LOGGER.info("TAlex @MailUtil, URL Str: "+urlStr);
				imgArrayList.add(urlStr);
				contentStr = contentStr.substring(urlEndIdx+urlEndStrLength);
				urlStartIdx = contentStr.indexOf(urlStartStr);
				urlEndIdx = contentStr.indexOf(urlEndStr, urlStartIdx);
			}
			return imgArrayList;
		}
		
		/**
		 * Replaces literally, not by regex. With all true every occurrence is replaced, with false
		 * only the first: "a-b-c" with "-" replaced by "+" gives "a+b+c" or "a+b-c". When the
		 * target never occurs, startPos stays 0 and the original input object is returned. Null
		 * arguments or an empty target throw.
		 */
		public static String replaceString(String input, String target, String replacement, boolean all) throws Exception
		{
			if(input == null || target == null || target.length() == 0 || replacement == null) {
				throw new Exception("null or empty String");
			}

			StringBuilder result = null;
			int startPos = 0;
			while(true)
			{
				int targetPos = input.indexOf(target, startPos);  
				if (targetPos < 0)
					break;
				if (result == null) {
					result = new StringBuilder();
				}

				result.append(input.substring(startPos, targetPos));
				result.append(replacement);
				// The search resumes after the replaced text, so a replacement that contains the
				// target is not scanned again.
				targetPos += target.length();
				startPos = targetPos;                
				if(all == false)
					break;
			}
			
			if(startPos == 0)  
				return input;

			
			result.append(input.substring(startPos));
			return (result.toString());
		}
		
		
		// Email Templates //No I18N
		
		private static final String PRIVACY_POLICY_URL = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("privacyPolicyURL");//No I18N
		/**
		 * URL pieces come from the URL_DETAILS property map at class load; CONTACT_US_URL joins
		 * the base URL and the contact path with "/".
		 */
		private static final String ZOHO_URL =  WriterConstants.PROPERTY_FILE.URL_DETAILS.get("zohoURL");//No I18N
		private static final String  CONTACT_PATH = WriterConstants.PROPERTY_FILE.URL_DETAILS.get("contactUsURL");//No I18N
		private static final String CONTACT_US_URL = ZOHO_URL+"/"+CONTACT_PATH ; //No I18N
		
	    /**
	     * Fills ##REPORT_ABUSE_URL## in the common template.
	     */
	    private static final String REPORT_ABUSE_URL = ZOHO_URL + "/report-abuse/?ref=writer";//No I18N
		
	    /**
	     * Base URL for the default logo used by getCommonEmailTemplate.
	     */
	    private static final String IMAGE_SERVER_URL = GeneralUtils.getImageServeUrl();
	    
	    /**
	     * Must stay below the URL constants above. Static fields initialize in declaration order,
	     * and initEmailTemplateHtml reads CONTACT_US_URL, REPORT_ABUSE_URL and PRIVACY_POLICY_URL.
	     * Placed higher, it would see null values, String.replace would throw, and the catch would
	     * leave a partly filled template.
	     */
	    private static final String EMAIL_TEMPLATE_HTML = initEmailTemplateHtml();
	    /**
	     * Every template file is read once at class load. A missing or unreadable file becomes an
	     * empty string, so mails built from it come out empty instead of failing.
	     */
	    private static final String COMMENT_TEMPLATE_HTML = readTemplateFile("commenttemplate.html");
	    private static final String QUICK_ACTION_TEMPLATE_HTML = readTemplateFile("mailquickactionscript.html");
	    private static final String COMMENT_REPLY_TEMPLATE_HTML = readTemplateFile("commentreplytemplate.html");
		private static final String EMAIL_AS_ATTACHMENT_TEMPLATE_HTML = readTemplateFile("emailasattachment.html");
		private static final String EMAIL_PUBLISH_LINK_BODY_TEMPLATE_HTML = readTemplateFile("emailpublishlink.html");
		private static final String COMMENT_NOTIFICATION_MAIL_HTML =  readTemplateFile("commentnotificationmail.html");
		private static final String CREDIT_POINTS_USAGE_ALERT_USER_MAIL_HTML = readTemplateFile("credit_points_usage_alert_user_mail.html"); //NO I18N
		private static final String CREDIT_POINTS_ZOHOONE_USAGE_ALERT_MAIL_HTML = readTemplateFile("credit_points_zohoone_usage_alert_mail.html"); //NO I18N
		private static final String CREDIT_POINTS_USAGE_ALERT_SUPPORT_MAIL_HTML = readTemplateFile("credit_points_usage_alert_support_mail.html"); //NO I18N
		private static final String CREDIT_POINTS_USAGE_ALERT_PARTNER_SUPPORT_MAIL_HTML = readTemplateFile("credit_points_usage_alert_partner_support_mail.html"); //NO I18N
		private static final String CREDIT_POINTS_POST_PAID_LIMIT_CHANGE_ALERT_TO_SUPPORT_HTML = readTemplateFile("credit_points_post_paid_limit_change_alert_to_support.html"); //NO I18N
	    private static final String AT_MENTION_COMMENT_NOTIFICATION_HTML = readTemplateFile("atmentioncommentnotificationmail.html");
	    private static final String DOCUMENT_MODIFICATION_DIFF_MAIL_HTML = readTemplateFile("documentmodificationnotificationmail.html");
	    private static final String EMAIL_AS_ATTACHMENT_CUSTOME_MESSAGE_TEMPLATE_HTML = readTemplateFile("mail_attachment_custom_msg_template.html");
	    private static final String POST_TO_BLOG_SCHEDULED_NOTIFICATION_TEMPLATE_HTML = readTemplateFile("posttoblogschedulednotificationmail.html");
	    private static final String EMAIL_SCHEDULED_NOTIFICATION_TEMPLATE_HTML = readTemplateFile("emailschedulednotificationmail.html");
	    private static final String DALBEMEX_OAUTH_FAILURE_TEMPLATE_HTML = readTemplateFile("dalbemex_oauth_failure_template.html"); // NO I18N
	    private static final String GENERATE_CREDIT_USAGE_REPORT_NOTIFICATION_MAIL = readTemplateFile("generate_credit_usage_report_notification_mail.html"); // NO I18N
	    private static final String DATA_CLEANUP_REPORT_MAIL_HTML = readTemplateFile("data_cleanup_report_mail.html"); //NO I18N
	    private static final String AGGREGATE_CREDIT_SUMMARY_MAIL_REPORT = readTemplateFile("aggregate-credit-summary-mail-report.html"); //NO I18N
	    private static final String AGGREGATE_CREDIT_REPORT_TABLE_TEMPLATE = readTemplateFile("aggregate-credit-report-table-template.html"); //NO I18N
	    private static final String AGGREGATE_CREDIT_REPORT_TABLE_ROW = readTemplateFile("aggregate-credit-report-table-row.html"); //NO I18N

	    
	    /**
	     * Prepares the shared outer template once. The deployment connector first rewrites the
	     * footer, then the contact, report-abuse, privacy and landing-page placeholders are
	     * filled. Any exception is logged, and the template is returned with the replacements made
	     * up to that point.
	     */
	    private static String initEmailTemplateHtml() {
			String htmlFromFile = readTemplateFile("commontemplate.html");
			try {
				
				htmlFromFile = DeploymentConnectorFactory.getConnector().processCommonMailFooter(htmlFromFile);
				htmlFromFile = htmlFromFile.replace("##CONTACT_US_URL##", CONTACT_US_URL); //NO I18N
				
				// For one configured customer name the "Report Abuse" text is blanked and the
				// report-abuse placeholder is left unfilled; every other deployment gets the URL.
				if("fuji".equals(WriterConstants.PROPERTY_FILE.CUSTOMER_NAME)) { //NO I18N
					htmlFromFile = htmlFromFile.replace("Report Abuse", "");
				}else {
					htmlFromFile = htmlFromFile.replace("##REPORT_ABUSE_URL##", REPORT_ABUSE_URL); //NO I18N
				}
				htmlFromFile = htmlFromFile.replace("##PRIVACY_POLICY_URL##", PRIVACY_POLICY_URL); //NO I18N
				// replaceAll treats \ and $ in the replacement string specially, so the landing
				// page URL is expected to contain neither.
				htmlFromFile = htmlFromFile.replaceAll("##WRITER_LANDING_PAGE_URL##", WriterConstants.PROPERTY_FILE.WRITER_HOME_PAGE_URL); //NO I18N
				htmlFromFile = htmlFromFile.replace("##WRITER_LANDING_PAGE_URL_TEXT##", WriterConstants.PROPERTY_FILE.WRITER_HOME_PAGE_URL.replace("https://www.", "")); //NO I18N
			}
			catch(Exception e) {
				LOGGER.log(Level.WARNING,"Exception Message :: "+e.getMessage());
			}
			return htmlFromFile;
		}
	    
	    /**
	     * Reads APP_CONTEXT_PATH/writer/html/emailtemplates/<fileName> as UTF-8. On any error it
	     * logs the file name and returns "".
	     */
	    private static String readTemplateFile(String fileName){
	    	
	    	String htmlString = "";
	    	try
	    	{
	    		String fileLocation = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH+File.separator+"writer"+File.separator+"html"+File.separator+"emailtemplates"+File.separator+ fileName;
	        	htmlString = new String(Files.readAllBytes(Paths.get(fileLocation)),"UTF-8");
	    	}
	    	catch(Exception e)
	    	{
	    		LOGGER.log(Level.WARNING,"Exception while reading file name :: {0}.  Message :: {1}",new Object[]{fileName,e.getMessage()});
	    	}
	    	return htmlString;
	    }
	    
		/**
		 * Returns the outer template with its logo placeholder filled: the fingerprinted default
		 * logo, or the organization's logo when the document's org details report
		 * IS_ORGLOGO_EXIST. A null userBean skips the org lookup. If anything throws before the
		 * replace, the placeholder stays in the returned HTML.
		 */
		public static String getCommonEmailTemplate(DocumentDetailsBean userBean){
			
			String htmlString = EMAIL_TEMPLATE_HTML;
			try {
				String orgLogoUrl = (IMAGE_SERVER_URL+"/"+StaticResourceUtil.getFingerPrintFilePath("images/common/writerlogo-email.png"));//No i18n
				
				if(userBean != null) {
					ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
					String orgDetailsStr = documentMgmtApi.getOrgDetails(userBean.getResourceId());
					
					JSONObject orgDetails = new JSONObject(orgDetailsStr);
					boolean isOrgLogoExist = orgDetails.optBoolean("IS_ORGLOGO_EXIST");
					if(isOrgLogoExist) {
						orgLogoUrl = orgDetails.optString("ORGLOGO_URL");
					}
				}
				
				htmlString=htmlString.replace("##IMAGE_LOGO_URL##",orgLogoUrl);

			}catch(Exception exp) {

				LOGGER.log(Level.INFO,"Exception while getting exception   ::::   "+exp);
			}
			return htmlString;
		}
		
		/**
		 * Convenience overload that passes a fixed product label.
		 */
		public static String getEmailContentWithFooters(String bodyMessage,JSONObject quickActionDetails,DocumentDetailsBean userBean) {
			return getEmailContentWithFooters(bodyMessage, quickActionDetails, userBean,"Writer"); //No I18N
		}
		
		/**
		 * The order matters. The quick-action block is appended after the template, outside the
		 * body placeholder; then ##PRODUCT_NAME## is filled; then the body is inserted last, so a
		 * literal ##PRODUCT_NAME## inside bodyMessage is left untouched. String.replace fills
		 * every occurrence.
		 */
		public static String getEmailContentWithFooters(String bodyMessage,JSONObject quickActionDetails,DocumentDetailsBean userBean,String productName) {
			
			String htmlString = getCommonEmailTemplate(userBean);
			if(quickActionDetails != null) {
				htmlString += getQuickActionTemplateHtml(quickActionDetails);
			}
			htmlString=htmlString.replace("##PRODUCT_NAME##",productName); //No I18N
			return htmlString.replace("##customEmailBody##", bodyMessage); //No I18N
		}
		
		/**
		 * Fills the quick-action block; missing keys become empty strings through optString.
		 */
		public static String getQuickActionTemplateHtml(JSONObject quickActionDetails) {
			String htmlString = QUICK_ACTION_TEMPLATE_HTML;
			htmlString = htmlString.replace("##QUICK_ACTION_URL##", quickActionDetails.optString("quickActionUrl")); //No I18N
			htmlString = htmlString.replace("##QUICK_ACTION_NAME##", quickActionDetails.optString("quickActionName")); //No I18N
			htmlString = htmlString.replace("##QUICK_ACTION_DESCRIPTION##", quickActionDetails.optString("quickActionDescription")); //No I18N
			return htmlString;
		}
		
		/**
		 * These keys must match the ones getQuickActionTemplateHtml reads.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject getQuickActionObject(String quickActionUrl,String quickActionName,String quickActionDescription) {
			JSONObject quickActionObject = new JSONObject();
			quickActionObject.put("quickActionUrl", quickActionUrl); //No I18N
			quickActionObject.put("quickActionName", quickActionName); //No I18N
			quickActionObject.put("quickActionDescription", quickActionDescription); //No I18N
			return quickActionObject;
		}
		
		/**
		 * Fills the data-cleanup report. A missing start_time or end_time becomes 0 through
		 * optLong before formatting. The result is not wrapped in the common template.
		 */
		public static String getCleanupNotificaionMailHtml(JSONObject details) throws Exception{
			
			String mailContent = DATA_CLEANUP_REPORT_MAIL_HTML;
			try {
				mailContent = mailContent.replace("##DATA_CENTER##", WriterConstants.PROPERTY_FILE.ZW_DATA_CENTER); //No I18N
				mailContent = mailContent.replace("##ZSOID##", details.optString("zsoid")); //No I18N
				mailContent = mailContent.replace("##ZUID##", details.optString("zuid")); //No I18N
				mailContent = mailContent.replace("##DELETE_INITIATED_TIME##", CalendarUtil.dateString(details.optLong("start_time"))); //No I18N
				mailContent = mailContent.replace("##DELETE_COMPLETED_TIME##", CalendarUtil.dateString(details.optLong("end_time"))); //No I18N
				mailContent = mailContent.replace("##BUNDLE_NAME##",details.optString("bundle_name")); //No I18N
				
			}catch(Exception e) {
				LOGGER.log(Level.WARNING,"Exception :: ",e);
			}
			return mailContent;
		}
		
		/**
		 * ##DISPLAY_STATUS## is a CSS display value. "block" shows the custom message and fills it
		 * in; "none" hides the block and leaves ##CUSTOM_MESSAGE_HTML## unfilled. A null argument
		 * makes replace throw, which is logged, and the partly filled body is still wrapped.
		 */
		public static String getEmailPublishLinkBodyHtml(String recepientName ,String documentName, String documentUrl, String senderName,DocumentDetailsBean userBean,String additionalInfo) {
			String htmlString = EMAIL_PUBLISH_LINK_BODY_TEMPLATE_HTML;
			try {
				htmlString = htmlString.replace("##RECEIVER_NAME##", recepientName); //No I18N
				// ##DOCUMENT_URL## is filled with replaceAll, so the URL is read as a regex
				// replacement string in which \ and $ are special.
				htmlString = htmlString.replaceAll("##DOCUMENT_URL##", documentUrl); //No I18N
				htmlString = htmlString.replace("##DOCUMENT_NAME##", documentName); //No I18N
				htmlString = htmlString.replace("##SENDER_NAME##", senderName); //No I18N
				if(additionalInfo != null && additionalInfo.length() > 0) {
					
					htmlString = htmlString.replace("##DISPLAY_STATUS##", "block"); //No I18N
					htmlString = htmlString.replace("##CUSTOM_MESSAGE_HTML##", additionalInfo); //No I18N
				} else {
					
					htmlString = htmlString.replace("##DISPLAY_STATUS##", "none"); //No I18N
				}
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING,"Exception Message :: "+e.getMessage());
			}
			// Wraps the body with the common template and a quick action that opens the document
			// URL.
			return getEmailContentWithFooters(htmlString, getQuickActionObject(documentUrl,"View Document","Open the document in new tab"),userBean); //No I18N
		}
		
		/**
		 * Builds the resume-filling mail in the current user's IAM language, or in DocumentUtil's
		 * language when the lookup returns null. A lookup that throws makes this method return
		 * null, so callers must handle a null body.
		 */
		public static String getEmailResumeFillingLinkBodyHtml(String recepientName ,String documentName, String resumeUrl, DocumentDetailsBean userBean) {
			documentName = "<b>"+documentName+"</b>"; //No I18N
			ZWIAMUser user = null;
			try {
				user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING,"FILLMERGE: EXCEPTION WHILE FETCHING USER DETAILS. EXCEPTION: ",e1); //No I18N
				return null;
			}
			String userLanguage =  user!=null?user.getLanguage():DocumentUtil.getUserLanguage(userBean);
			// The message text comes from I18N with HTML fragments as arguments, so the localized
			// pattern decides where the link and button markup go.
			String htmlString=I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_EMAIL_MESSAGE",
					new String [] {
							"<div>",
							recepientName,
							"</div><div style='margin-top: 10px; margin-bottom: 15px;'><span style='line-height: 24px;'>",
							"<a href='"+resumeUrl+"' target='_blank' ><b>"+documentName+"</b></a>",
							"</span></div><center><button style='padding: 7px 12px;border-radius: 16px;background: #4190f2;border: 1px solid #4190f2;box-shadow: 0 0 0 0 transparent;'><a href='"+resumeUrl+"' target='_blank' style='color:white;'>",
							"</a></button></center>"
						}, userLanguage);
			String quickAction = I18N.getDynamicMsg("writer.fillable.CONTINUE_FILLING",null,userLanguage);
			String quickActionDescription = I18N.getDynamicMsg("writer.fillable.RESUME_FILLING_DESCRIPTION",null,userLanguage);
			return getEmailContentWithFooters(htmlString, getQuickActionObject(resumeUrl, quickAction, quickActionDescription),userBean);
		}
		
		/**
		 * Custom message HTML is included only when the message is non-empty; otherwise the
		 * placeholder is replaced with "". There is no exception handling here, so a null name or
		 * document name throws to the caller.
		 */
		public static String getEmailAsAttachmentBodyHtml(String senderName ,String receiverName, String documentName, String customMessage,DocumentDetailsBean userBean){
			String mailContentHtml = EMAIL_AS_ATTACHMENT_TEMPLATE_HTML;
			String customMessageHtml = "";//No I18n
			if(customMessage != null && customMessage.length() > 0) {
				
				customMessageHtml = EMAIL_AS_ATTACHMENT_CUSTOME_MESSAGE_TEMPLATE_HTML.replace("##CUSTOM_MESSAGE##", customMessage); //No I18N
			}
			mailContentHtml = mailContentHtml.replace("##SENDER_NAME##", senderName); //No I18N
			mailContentHtml = mailContentHtml.replace("##PRODUCT_NAME##", "Writer"); //No I18N
			mailContentHtml = mailContentHtml.replace("##DOCUMENT_NAME##", documentName); //No I18N
			mailContentHtml = mailContentHtml.replace("##RECEPIENT_NAME##", receiverName); //No I18N
			mailContentHtml = mailContentHtml.replace("##CUSTOM_MESSAGE_HTML##", customMessageHtml); //No I18N
			return getEmailContentWithFooters(mailContentHtml, null,userBean);
		}
		
		/**
		 * Fills the usage-alert mail for a user. The payment link is the subscription page when
		 * license.hasAddonType(3) holds, otherwise the plan upgrade page. The loop stops at the
		 * first credit add-on the license has, which decides whether the add-on section shows
		 * ("inline") or hides ("none"). The mail is wrapped with no quick action and no userBean,
		 * so the default logo is used.
		 */
		public static String getCreditPointsUsageAlertHtmlForUser(String serviceName, String zId, int usagePercentage, User userObject){
			String htmlString = CREDIT_POINTS_USAGE_ALERT_USER_MAIL_HTML;
			try {
				License license = LicenseUtils.getLicense(zId);
				boolean isCreditsAddonPurchased = false;
				boolean isPostPaidAddon = license.hasAddonType(3);	
				String subscriptionPageUrl = WriterConstants.getWriterSubscriptionPageUrl(Long.valueOf(zId));
				String planUpgradeUrl = WriterConstants.getWriterPlanUpgradeUrl(Long.valueOf(zId));
				String upgradeUrl = isPostPaidAddon ? subscriptionPageUrl : planUpgradeUrl;
				
				for (Long addonId : SkuAgentConstants.CREDIT_POINTS_ADDON_ID_LIST) {
			
					isCreditsAddonPurchased = license.hasAddon(addonId);
					if(isCreditsAddonPurchased) {
						break;
					}
				}
				htmlString = htmlString.replace("##PAYMENTS_URL##", upgradeUrl ); //NO I18N
				htmlString = htmlString.replaceAll("##WRITER_SUBSCRIPTION_PAGE_URL##", subscriptionPageUrl ); //NO I18N
				htmlString = htmlString.replace("##PERCENTAGE##", String.valueOf(usagePercentage) ); //NO I18N
				htmlString = htmlString.replace("##RECEPIENT_NAME##", userObject.getDisplayName()); //NO I18N				
				htmlString = htmlString.replace("##PROPACK_HELP_LINK##", WriterConstants.HELP_ARTICLES.KB.PROPACK_LIMITS); //NO I18N
				htmlString = htmlString.replace("##DISPLAY_STATUS##", isCreditsAddonPurchased ? "inline" : "none"); //NO I18N
			}
			catch(Exception e) {
				LOGGER.log(Level.WARNING,"Exception :: ",e);
			}
			return getEmailContentWithFooters(htmlString, null,null); 
		}

		/**
		 * The automation org id is zId itself when serviceName is "WriterAutomation"; otherwise it
		 * is looked up through ZWServiceOrgUtils. The bundle id from that org gives the
		 * subscription page URL. Exceptions leave placeholders unfilled, but the mail is still
		 * wrapped with a fixed product label.
		 */
		public static String getCreditPointsUsageAlertHtmlForZohoOne(String serviceName, String zId, int usagePercentage, User userObject){
			String htmlString = CREDIT_POINTS_ZOHOONE_USAGE_ALERT_MAIL_HTML;
			try {
				String automationZsoid = null;
				if("WriterAutomation".equals(serviceName)) {
					automationZsoid = zId;
				}
				else {
					automationZsoid =ZWServiceOrgUtils.getWriterAddonZid(serviceName, zId);
				}
				long bundleId = ZWZohoOneUtils.getBundleId(Long.valueOf(automationZsoid));
				String subscriptionPageUrl = ZWZohoOneUtils.getWAPageUrl(Long.valueOf(bundleId));
				htmlString = htmlString.replaceAll("##WRITER_SUBSCRIPTION_PAGE_URL##", subscriptionPageUrl ); //NO I18N
				htmlString = htmlString.replace("##PERCENTAGE##", String.valueOf(usagePercentage) ); //NO I18N
				htmlString = htmlString.replace("##RECEPIENT_NAME##", userObject.getDisplayName()); //NO I18N
				htmlString = htmlString.replace("##ZOHOONE_SUPPORT_EMAIL##", WriterConstants.PROPERTY_FILE.ZOHO_ONE_SUPPORT_EMAIL); //NO I18N
			}
			catch(Exception e) {
				LOGGER.log(Level.WARNING,"Exception :: ",e);
			}
			return getEmailContentWithFooters(htmlString, null,null,"Zoho One - Writer");  //No I18N
		}

		
		/**
		 * Returns the raw template; any placeholders in it are filled by the caller.
		 */
		public static String getCreditPointsUsageAlertHtmlForSupport(){
			return CREDIT_POINTS_USAGE_ALERT_SUPPORT_MAIL_HTML;
		}
		
		public static String getCreditPointsUsageAlertHtmlForPartnerSupport(){
			return CREDIT_POINTS_USAGE_ALERT_PARTNER_SUPPORT_MAIL_HTML;
		}
		
		public static String getCreditPostPaidLimitChangeAlertToSupportHtml(){
			return CREDIT_POINTS_POST_PAID_LIMIT_CHANGE_ALERT_TO_SUPPORT_HTML;
		}
		
		/**
		 * Fills ##CONTACT_SERVER_URL## on each call from IAM, so a failing lookup throws to the
		 * caller.
		 */
		public static String getCommenTemplateHtml() throws Exception{
			String contactServerURL = ZWApiFactory.getInstance().getZWIamApi().getContactsServerURL(true);
			return COMMENT_TEMPLATE_HTML.replaceAll("##CONTACT_SERVER_URL##",contactServerURL); //No I18N
		}
		
		public static String getCommentReplyTemplateHtml() throws Exception{
			String contactServerURL = ZWApiFactory.getInstance().getZWIamApi().getContactsServerURL(true);
			return COMMENT_REPLY_TEMPLATE_HTML.replaceAll("##CONTACT_SERVER_URL##",contactServerURL); //No I18N
		}
		
		/**
		 * commentHtml decides which of two placeholders is handled. A present value fills
		 * ##COMMENT_HTML##; null hides the comment block through
		 * ##COMMENT_CONTENT_DISPLAY_STYLE##. The other placeholder stays in the HTML as it is.
		 */
		public static String getCommentAtMentionMailHtml(String userName, String authorName, String documentName, String documentURL,String commentHtml,String commentURL,DocumentDetailsBean userBean) {
			String mailContentHtml=AT_MENTION_COMMENT_NOTIFICATION_HTML;
			mailContentHtml=mailContentHtml.replace("##USER_NAME##", userName);
			mailContentHtml=mailContentHtml.replace("##AUTHOR_NAME##", authorName);
			mailContentHtml=mailContentHtml.replace("##DOCUMENT_NAME##", documentName);
			mailContentHtml=mailContentHtml.replace("##DOCUMENT_URL##", documentURL);
			mailContentHtml=mailContentHtml.replace("##COMMENT_URL##", commentURL);
			if(commentHtml!=null) {
				mailContentHtml=mailContentHtml.replace("##COMMENT_HTML##", commentHtml);
			}
			else {
				mailContentHtml=mailContentHtml.replace("##COMMENT_CONTENT_DISPLAY_STYLE##", "display:none;");//No I18N
			}
			return getCommentEmailContentWithFooters(mailContentHtml, getQuickActionObject(commentURL, "View Comment", "View comment in the document"),userBean);
		}
		
		/**
		 * Every value goes through Matcher.quoteReplacement, so \ and $ in names or comment HTML
		 * are inserted literally by replaceAll. A null value throws to the caller.
		 */
		public static String getEmailContentForCommentNotification(String receiverUserName,String actorName,String actionString,String documentURL,String documentName,String commentURL,String commentHtml,DocumentDetailsBean userBean) throws Exception{
			String content = COMMENT_NOTIFICATION_MAIL_HTML;
			content = content.replaceAll("##ACTOR_NAME##",Matcher.quoteReplacement(actorName)); //No I18N
			content = content.replaceAll("##DOCUMENT_URL##",Matcher.quoteReplacement(documentURL)); //No I18N
			content = content.replaceAll("##ACTION_STRING##",Matcher.quoteReplacement(actionString)); //No I18N
			content = content.replaceAll("##DOCUMENT_NAME##",Matcher.quoteReplacement(documentName)); //No I18N
			content = content.replaceAll("##COMMENT_URL##",Matcher.quoteReplacement(commentURL)); //No I18N
			content = content.replaceAll("##COMMENT_HTML##",Matcher.quoteReplacement(commentHtml)); //No I18N
			content = content.replaceAll("##RECEIVER_NAME##",Matcher.quoteReplacement(receiverUserName)); //No I18N
			return getCommentEmailContentWithFooters(content, getQuickActionObject(commentURL,"View Comment","View comment in the document"),userBean);
		}
		
		/**
		 * With a diff URL, both the quick action and the "Click here" link point at the diff.
		 * Without one, the quick action opens the document and the diff placeholder is emptied.
		 */
		public static String getDocumentModificationNotification(String receiverUserName,String actionBy,String actionString,String documentURL,String documentName,String documentDiffUrl,DocumentDetailsBean userBean) throws Exception{
			String content = DOCUMENT_MODIFICATION_DIFF_MAIL_HTML;
			String diffMsgString="";//No I18N
			String quickActionUrl = "";
			String quickActionMessage = "";
			String quickActionDescription = "";
			
			if(documentDiffUrl != null) {
				
				quickActionUrl = documentDiffUrl;
				quickActionMessage = "View Document Changes";
				quickActionDescription = "View recent changes in document";
				diffMsgString="<a href=\""+documentDiffUrl+"\" style='text-decoration: underline;color: #4190f2;' target='_blank'>Click here</a> to view the changes."; //No I18N
				
			}
			else {
				
				quickActionUrl = documentURL;
				quickActionMessage = "View Document";
				quickActionDescription = "Open document in new tab";
			}
			
			JSONObject quickActionObj = MailUtil.getQuickActionObject(quickActionUrl, quickActionMessage, quickActionDescription);
			content = content.replace("##ACTION_BY##",actionBy);
			content = content.replace("##DOCUMENT_URL##",documentURL);
			content = content.replace("##ACTION_STRING##",actionString);
			content = content.replace("##DOCUMENT_NAME##",documentName);
			content = content.replace("##RECEIVER_NAME##",receiverUserName);
			content = content.replace("##DOCUMENT_DIFF_CONTENT##",diffMsgString);
			return MailUtil.getEmailContentWithFooters(content, quickActionObj,userBean);
		}
		
		/**
		 * Prepends a reply-by-email banner only when the comment-mail feature is on and the
		 * "dalbemex" property is the string "true".
		 */
		private static String getCommentEmailContentWithFooters(String bodyMessage,JSONObject quickActionDetails,DocumentDetailsBean userBean) {
			String bodyHtmlString = getEmailContentWithFooters(bodyMessage, quickActionDetails,userBean);
			if(CommentUtil.isCommentMailFeatureEnable() && "true".equals(GeneralUtils.getProperty("dalbemex"))) {
				String commentReplyWrapperDiv = "<div style='padding-bottom: 15px;'>--- Reply to this email to post a reply in this conversation ---</div>"; //No I18N
				bodyHtmlString = commentReplyWrapperDiv+bodyHtmlString;
			}
			return bodyHtmlString;
		}
		
		/**
		 * ##STATUS## is a CSS display value that status switches between block and none.
		 */
		public static String getScheduledPosttoBlogEmailNotification(String userName, String msg, DocumentDetailsBean userBean, boolean status) {
			String content=POST_TO_BLOG_SCHEDULED_NOTIFICATION_TEMPLATE_HTML;
			content=content.replace("##USER_NAME##", userName);//No I18N
			content=content.replace("##CONTENT##", msg);//No I18N
			if(status) {
				content=content.replace("##STATUS##", "block");//No I18N
			}
			else {
				content=content.replace("##STATUS##", "none");//No I18N
			}
			return getEmailContentWithFooters(content, null,userBean);
		}
		
		/**
		 * Collects identity data for the anti-fraud check from the current IAM user and the
		 * request; a null request gives an empty object. getSession() creates a session when none
		 * exists, so this call can start one.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject getUserDataForAntiFraud(HttpServletRequest httpRequest) {
			
			JSONObject eventParams = new JSONObject();
			try {
				
				if(httpRequest != null) {
					
					 ZWIAMUser zwIAMUser = ZWApiFactory.getInstance().getZWIamApi().getUser();
					 eventParams.put("USER_ID", zwIAMUser.getZuid()); //No I18N
	                 eventParams.put("IP", httpRequest.getRemoteAddr()); //No I18N
	                 eventParams.put("USER_EMAIL", zwIAMUser.getPrimaryEmail()); //No I18N
	                 eventParams.put("USERAGENT", httpRequest.getHeader("User-Agent"));   //No I18N
	                 eventParams.put("SESSION_ID", httpRequest.getSession().getId());   //No I18N
				}
			}
			catch(Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING USER DATA FOR ANTIFRUAD CHECK:: ",exp);
			}
			return eventParams;
		}
		
		/**
		 * Fills the same placeholders as the post-to-blog notification, using its own template.
		 */
		public static String getScheduledEmailMailNotification(String userName, String msg, DocumentDetailsBean userbean, boolean status) {
			String content=EMAIL_SCHEDULED_NOTIFICATION_TEMPLATE_HTML;
			content=content.replace("##USER_NAME##", userName);//No I18N
			content=content.replace("##CONTENT##", msg);//No I18N
			if(status) {
				content=content.replace("##STATUS##", "block");//No I18N
			}
			else {
				content=content.replace("##STATUS##", "none");//No I18N
			}
			return getEmailContentWithFooters(content, null,userbean);
		}
		
		/**
		 * Fills the report link for the credit usage report and wraps it with the default logo and
		 * no quick action.
		 */
		public static String getGenerateCreditUsageNotification(String userName, String permalink) {
			
			String content=GENERATE_CREDIT_USAGE_REPORT_NOTIFICATION_MAIL;
			content=content.replace("##USER_NAME##", userName); //No I18N
			content=content.replace("##LINK##", permalink); //No I18N
			return getEmailContentWithFooters(content, null,null);
		}
		
		
	/**
	 * Converts an HTML zip into inline HTML. SaveOptions carries an image-saving callback and an
	 * "inline_images" array seeded empty, and after conversion that array is read back from the
	 * same SaveOptions. The result holds the UTF-8 decoded HTML under content and the array under
	 * inline_images, which emailDocument sets as the bean's inline image ids.
	 */
	public static JSONObject getHtmlContentFromZip(byte[] htmlZipBytes) throws Exception
	{
		JSONObject response = new JSONObject();
		LOGGER.log(Level.INFO," GET HTML CONTENT FROM HTMLZIP STARTED.");
		SaveOptions saveOptions = new SaveOptions();
		saveOptions.setImageSavingCallback(new SaveImageForDalbemex());
		JSONObject imageIdsobj = new JSONObject();
		JSONArray imageIdsArray = new JSONArray();
		imageIdsobj.put("inline_images", imageIdsArray);
		saveOptions.setAdditionalProperties(imageIdsobj);

		byte[] data = ZWConversion.convertZipToHtml(htmlZipBytes, saveOptions);

		JSONObject additionalProperties = saveOptions.getAdditionalProperties();
		JSONArray uploadInlineImageIds = additionalProperties.optJSONArray("inline_images");

		LOGGER.log(Level.INFO," TOTAL INLINE IMAGES IN HTML ZIP :{0}",new Object[]{uploadInlineImageIds.length()});
		String emailContent = new String(data,"UTF-8");
		response.put("content",emailContent);//No I18N
		response.put("inline_images",uploadInlineImageIds);//No I18N

		return response;
	}
	

		/**
		 * Runs prechecks in this order before handing the mail on: unconfirmed sender M1011,
		 * blocked recipient M1008, attachment too large M1004, too many inline images M1002, too
		 * many attachment ids M1018, fraud M1006, content spam M1007. The first failing check
		 * returns status 400 with its code and nothing is sent. Any exception gives M1000.
		 */
		private static ZWMailResponse sendDalbeMex(MailDetailsBean mailDetails) 
		{
	    	ZWMailResponse zwMailResponse = new ZWMailResponse();
	    	long attachmentSize = 0;
	    	int statusCode = 400;
	    	JSONObject mailSentResponse = new JSONObject();
	    	try
	    	{
	    		
	    		String sender =  mailDetails.getFromAddress();
	    		// Sender confirmation is skipped for the default sender address and for group
	    		// senders.
	    		if(!DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE.equals(sender) && !mailDetails.getIsSenderGroupEmail()) {
	    			
	    			boolean isConfirmedEmail  = ZWApiFactory.getInstance().getZWIamApi().isUserEmailConfirmed(sender);
		    		LOGGER.log(Level.INFO,"SENDER EMAIL : IS_EMAIL_CONFIRMED STATUS :: {0} ",new Object[]{isConfirmedEmail});
					if(!isConfirmedEmail) {
						
						zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1011"); //No I18N
						LOGGER.log(Level.WARNING,"DALBEMEX FINAL RESPONSE : {0}",new Object[]{zwMailResponse.toString()});
						return zwMailResponse;
					}
	    		}
	    		
	    		JSONObject additionalInfoForSettings = mailDetails.getAdditionalInfoForSettings();
	    		
	    		// The blocked-domain check runs only when the bean carries admin-settings info,
	    		// and it uses the zid from that info.
	    		if(additionalInfoForSettings != null) {
	    			
	    			String zid = additionalInfoForSettings.optString("zid");
	    			LOGGER.log(Level.INFO,"USER SPECIFIC HARDBOUNCE CHECK STARTED ZID :{0}",new Object[]{zid});
	    			
	    			if(zid != null) {
	    				
	    				// To, CC and BCC are merged into one list, so a blocked address in any
	    				// field stops the whole mail; the blocked entries are returned under
	    				// blocked_emails.
	    				JSONArray bounceInputEmails = new JSONArray();
	    				
	    				JSONArray toAddresses = mailDetails.getToAddresses();
	    				if(toAddresses != null && toAddresses.length() > 0) {
	    					CommonUtils.mergeJSONArray(bounceInputEmails, toAddresses);
	    				}
	    				
	    				JSONArray ccAddresses = mailDetails.getCcAddresses();
	    				if(ccAddresses != null && ccAddresses.length() > 0) {
	    					CommonUtils.mergeJSONArray(bounceInputEmails, ccAddresses);
	    				}
	    				
	    				JSONArray bccAddresses = mailDetails.getBccAddresses();
	    				if(bccAddresses != null && bccAddresses.length() > 0) {
	    					CommonUtils.mergeJSONArray(bounceInputEmails, bccAddresses);
	    				}
	    				
	    				JSONObject blockedDomainResponse = checkIsDomainsBlocked(zid, bounceInputEmails);
	    				boolean isBlockedEmail = blockedDomainResponse.optBoolean("status");
	    				if(isBlockedEmail) {
	    					
	    					LOGGER.log(Level.WARNING,"SEND MAIL FAILED : EMAIL ID IN BLOCKED LIST...");
	    					mailSentResponse.put("blocked_emails", blockedDomainResponse.optJSONArray("blocked_emails")); //No I18N
		    				zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1008"); //No I18N
		    				LOGGER.log(Level.WARNING,"DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse}); 
		    					return zwMailResponse;
	    				}
	    			}
	    		}
	    		
	    		if(mailDetails.getAttachment() != null)
		    	{
					ZWAttachment zAttachment = mailDetails.getAttachment();
					byte[] attachmentBytes = zAttachment.getAttachment();
					String attachmentName = zAttachment.getName();
					String contentType = zAttachment.getContentType();
					
					attachmentSize = attachmentBytes.length;
					
					LOGGER.log(Level.INFO,"ATTACHMENT DETAIS IN SEND MAIL ::: NAME : {0}, CONTENT_TYPE : {1}, SIZE : {2},",new Object[]{attachmentName,contentType,attachmentSize});
					// The comparison is strictly greater: 14,500,000 bytes passes and 14,500,001
					// fails with M1004.
					if(attachmentSize > 14500000L) {
						
						zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1004"); //No I18N
						LOGGER.log(Level.WARNING,"DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse});
						return zwMailResponse;
					}
		    	}
	    		
	    		if(mailDetails.getInlineImagesIds() != null && mailDetails.getInlineImagesIds().length() > 0) {

	    			JSONArray inlineImagesIds = mailDetails.getInlineImagesIds();
	    			// Exactly 70 inline image ids pass; 71 or more fail with M1002.
	    			if(inlineImagesIds.length() > 70) {
	    				
	    				zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1002"); //No I18N
						LOGGER.log(Level.WARNING,"INLINE IMAGES COUNT EXCEED, DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse});
						return zwMailResponse;
	    			}
	    		}
	    		
	    		if(mailDetails.getAttachmentIds() != null && mailDetails.getAttachmentIds().length() > 0) {
	    			
	    			JSONArray attachmentIds = mailDetails.getAttachmentIds();
	    			// Exactly 60 attachment ids pass; 61 or more fail with M1018.
	    			if(attachmentIds.length() > 60) {
	    				
	    				zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1018"); //No I18N
						LOGGER.log(Level.WARNING,"ATTACHEMNTS COUNT EXCEED, DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse});
						return zwMailResponse;
	    			}
	    		}
	    		
	    		
	    		if(mailDetails.getAntiFraudOptionsBean() != null) {

					// Check for Anti-Fraud and spam checks
					AntiFraudOptionsBean antiFraudOptionsBean = mailDetails.getAntiFraudOptionsBean();
					JSONObject antiFraudCheckResponse = new JSONObject();
					JSONObject contentSpamCheckResponse = new JSONObject();
					
					boolean antiFraudCheck = antiFraudOptionsBean.getantiFraud();
					boolean contentSpamCheck = antiFraudOptionsBean.getContentSpam();
					JSONObject antiFraudUserData = antiFraudOptionsBean.getUserDetailsForAntiFraud();
					
					LOGGER.log(Level.INFO,"MAIL PRECHECKS NEEDED "
							+ "::: antiFraudCheck : {0},  contentSpamCheck : {1}",new Object[]{antiFraudCheck,contentSpamCheck});
					
					// The anti-fraud check needs the global switch, the per-mail flag and
					// non-empty user data. Only a successful check whose user_status is "fraud"
					// blocks the mail; a failed or unanswered check lets it continue.
					if(DalbemexConstants.ANTISPAM.PROPERTY.ENABLE_ANTIFRAUD) {

						if(antiFraudCheck) { // Do anti-fraud check
							if(antiFraudUserData != null && antiFraudUserData.length() > 0){

								antiFraudCheckResponse = new AntiSpamUtil().checkAntiFraudUserActivity(antiFraudUserData, mailDetails.getTag());
								if(antiFraudCheckResponse.has("response")) { //No I18N
									String result = antiFraudCheckResponse.optString("response"); //No I18N
									if("success".equals(result)) { //No I18N

										String userFraudStatus = antiFraudCheckResponse.optString("user_status"); //No I18N 
										LOGGER.log(Level.INFO,"ANTI_FRAUD CHECK USER STATUS :{0} ",new Object[]{userFraudStatus});
										if("fraud".equals(userFraudStatus)) { //No I18N

											mailSentResponse.put("anti_fraud", antiFraudCheckResponse); //No I18N
											zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1006"); //No I18N
											LOGGER.log(Level.WARNING,"DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse});
											return zwMailResponse;
										}
									}
								}
							}
							else {
								LOGGER.log(Level.INFO,"ANTI FRAUD USER DATA NOT AVAILABLE:");
							}
						}
					}
					else {
						LOGGER.log(Level.INFO,"ANTI FRAUD CHECK NOT ENABLED FOR THIS SETUP:");
						antiFraudCheckResponse.put("message","Anti-fraud validation has not been enabled for this setup."); //No I18N
					}
					

					// The spam check runs on the subject and HTML body, with the sender passed in
					// both sender positions. Only a successful response with spam_status true
					// blocks the mail. A counter is then bumped, logSpamDetails is called, and the
					// spam response is returned under content_spam with M1007.
					if(DalbemexConstants.ANTISPAM.PROPERTY.ENABLE_CONTENT_SPAM) {
						
						if(contentSpamCheck) { // Do Content spam Check
							
							 contentSpamCheckResponse = new AntiSpamUtil().checkContentSpam(null, sender,sender, mailDetails.getSubject(), mailDetails.getHtmlBody());
		    			    if(contentSpamCheckResponse.has("response")) { //No I18N
		    			    	
		    			    	String result = contentSpamCheckResponse.optString("response"); //No I18N
		    			    	if("success".equals(result)) { //No I18N

		    				       boolean contentSpamStatus = contentSpamCheckResponse.optBoolean("spam_status"); //No I18N
		    					   if(contentSpamStatus) {
		    							
		    							LOGGER.log(Level.WARNING," SEND MAIL FAILED AS CONTENT SPAM DETECTED. RESPONSE:{0}",new Object[]{contentSpamCheckResponse.toString()});
		    							ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Sendmail.dalbemex.failure.content_spam",1);
		    							logSpamDetails(contentSpamCheckResponse);
		    							mailSentResponse.put("content_spam", contentSpamCheckResponse); //No I18N
		    							zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1007"); //No I18N
		    							LOGGER.log(Level.WARNING,"DALBEMEX FINAL RESPONSE : {0}",new Object[]{mailSentResponse});
		    							return zwMailResponse;
		    						}
		    			    	}
								}
							
						}
					}
					else {
						
						LOGGER.log(Level.INFO,"CONTENT SPAM CHECK NOT ENABLED FOR THIS SETUP:");
						contentSpamCheckResponse.put("message","Content spam validation has not been enabled for this setup."); //No I18N
					}
					
					LOGGER.log(Level.INFO,"MAIL PRE CHECKS BEFORE SEND MAIL COMPLETED :::");
	    		}
	    		
	    		// sendMailOption 1 goes to sendRelayMail only when DALBEMEX_DISABLE_ORG_OAUTH is
	    		// set; every other case uses the service API's sendMail.
	    		if(mailDetails.getSendMailOption() == 1 && DalbemexConstants.PROPERTY.DALBEMEX_DISABLE_ORG_OAUTH) {
	    			zwMailResponse = MailUtil.sendRelayMail(mailDetails); 
	    		} else {
	    			zwMailResponse = ZWApiFactory.getInstance().getZWDalbemexApi().sendMail(mailDetails);
	    		}
    		
	    	}
	    	catch (Exception exp) {

	    		zwMailResponse = DalbemexConstants.getZWMailResponse(statusCode,mailSentResponse,"M1000");//No i18n
	    		LOGGER.log(Level.WARNING,"EXCEPTION IN SEND MAIL THROUGH DALBEMEX:",exp);
	    	}
	    	LOGGER.log(Level.FINE,"DALBEMEX FINAL RESPONSE : {0} ",new Object[]{zwMailResponse.toString()});
	    	return zwMailResponse;
		}
		
		
		/**
		 * Checks each address against the cache hash "hardbounced_domains", where a present field
		 * marks a bounced address. [a, b] with only a present gives bounced_emails [a],
		 * success_emails [b] and status true. Null or empty input, or an exception, returns only
		 * status false, which the finally block always sets.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject checkEmailsHardBounced(JSONArray emailIds) {
			
			JSONObject responseEmailObj = new JSONObject();
			boolean status =false;
			try {
				String hardBounceMapKey = "hardbounced_domains";
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				
				LOGGER.log(Level.INFO,"CHECKING TO,CC,BCC EMAILS HARDBOUNCED:");
				if(emailIds != null && emailIds.length() > 0){
					
					int length = emailIds.length();
					JSONArray bouncedEmails = new JSONArray();
					JSONArray successEmails = new JSONArray();
					
					for(int i =0; i< length  ; i++) {
						
						String emailIdValue = redisApi.getValueFromMap(hardBounceMapKey, emailIds.getString(i));
						if(emailIdValue != null) {
							
							bouncedEmails.put(emailIds.getString(i));
						}
						else {
							successEmails.put(emailIds.getString(i));
						}
					}
					responseEmailObj.put("bounced_emails",bouncedEmails);
					responseEmailObj.put("success_emails",successEmails);
					
					if(length != successEmails.length()) {
						status = true;
					}
				}
				
				LOGGER.log(Level.INFO,"IS EMAILS HARDBOUNCED  :{0} ",new Object[]{status});
			}catch (Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECK IS EMAIL HARDBOUNCED :{0} ",new Object[]{exp.getMessage()});
			}
			finally {
				
				responseEmailObj.put("status",status);
			}
			return responseEmailObj; 
		}
		
		/**
		 * Per-organization variant: an address counts as bounced when the admin configuration has
		 * a key equal to the full address. Both the configuration and the input must be non-empty;
		 * otherwise only status false is returned.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject checkEmailsHardBouncedForUser(String zid, JSONArray emailIds) {
			
			JSONObject responseEmailObj = new JSONObject();
			boolean status =false;
			try {
				
				JSONObject hardBouncedDomains = AdminSettingsUtil.getHardBouncedDomainConfigurations(zid);
				LOGGER.log(Level.INFO,"CHECKING TO,CC,BCC EMAILS HARDBOUNCED FOR ZID :{0}",new Object[]{zid});
				if(hardBouncedDomains != null && hardBouncedDomains.length() > 0 && emailIds != null && emailIds.length() > 0){
					
					int length = emailIds.length();
					JSONArray bouncedEmails = new JSONArray();
					JSONArray successEmails = new JSONArray();
					
					for(int i =0; i< length  ; i++) {
						
						if(hardBouncedDomains.has(emailIds.getString(i))) {
							
							bouncedEmails.put(emailIds.getString(i));
						}
						else {
							successEmails.put(emailIds.getString(i));
						}
					}
					responseEmailObj.put("bounced_emails",bouncedEmails);
					responseEmailObj.put("success_emails",successEmails);
					
					if(length != successEmails.length()) {
						status = true;
					}
				}
				
				LOGGER.log(Level.INFO,"IS EMAILS HARDBOUNCED FOR ZID :{0}, STATUS:{1} ",new Object[]{zid,status});
			}catch (Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECK IS EMAIL HARDBOUNCED  ",exp);
			}
			finally {
				
				responseEmailObj.put("status",status);
			}
			return responseEmailObj; 
		}
		
		@SuppressWarnings("unchecked")
		public static JSONObject checkIsDomainsBlocked(String zid, JSONArray emailIdsOrDomains) {
			
			JSONObject responseEmailObj = new JSONObject();
			boolean status =false;
			try {
				
				JSONObject blockedDomains = AdminSettingsUtil.getRestrictedDomainConfigurations(zid);
				LOGGER.log(Level.INFO,"CHECKING TO,CC,BCC EMAILS BLOCKED BY ZID :{0}",new Object[]{zid});
				if(blockedDomains != null && blockedDomains.length() > 0 && emailIdsOrDomains != null && emailIdsOrDomains.length() > 0){
					
					int length = emailIdsOrDomains.length();
					JSONArray blockedEmails = new JSONArray();
					JSONArray successEmails = new JSONArray();
					
					for(int i =0; i< length  ; i++) { 
						
						String inputEmailAddress = emailIdsOrDomains.getString(i);
						String inputEmailDomainName = inputEmailAddress;
						if(inputEmailAddress.indexOf("@") != -1) {//No i18n
							
							inputEmailDomainName = inputEmailAddress.substring(inputEmailAddress.indexOf("@")+1);//No i18n
						}
						
						if(blockedDomains.has(inputEmailAddress) || blockedDomains.has(inputEmailDomainName)) {
							
							blockedEmails.put(inputEmailAddress);
						}
						else {
							successEmails.put(inputEmailAddress);
						}
					}
					responseEmailObj.put("blocked_emails",blockedEmails);
					responseEmailObj.put("success_emails",successEmails);
					
					if(length != successEmails.length()) {
						status = true;
					}
				}
				
				LOGGER.log(Level.INFO,"VERIFY IS EMAILS OR DOMAINS BLOCKED FOR ZID :{0}, STATUS:{1} ",new Object[]{zid,status});
			}catch (Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE CHECK EMAILS OR DOMAINS BLOCKED ",exp);
			}
			finally {
				
				responseEmailObj.put("status",status);
			}
			return responseEmailObj; 
		}
		
		
		/**
		 * Reads the cached DKIM object for a domain from the cache hash DALBEMEX_DKIM_DETAILS,
		 * keyed by the trimmed domain. Returns null when the entry is absent, when the domain is
		 * null, or on any parse or cache failure.
		 */
		public static JSONObject getDKIMDetails(String domainName) {
			
			JSONObject domainSelectorObj = null;
			try {
				String domainSelectorMapKey = "DALBEMEX_DKIM_DETAILS";
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				LOGGER.log(Level.INFO,"CHECK AND GET DKIM DETAILS FOR DOMAIN :{0} ",new Object[]{domainName});
				String domainSelectorStr = redisApi.getValueFromMap(domainSelectorMapKey,domainName.trim());
				if(domainSelectorStr != null) {
					
					domainSelectorObj = new JSONObject(domainSelectorStr);
				}
				
				LOGGER.log(Level.INFO,"GET DKIM DETAILS FOR DOMAIN : {0}, SELECTOR: {1} ",new Object[]{domainName,domainSelectorStr});
				
			}
			catch(Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING DKIM DETAILS : ",exp);
			}
			return domainSelectorObj;
		}
		
		/**
		 * Stamps created_time and modified_time with the same current time, then stores the object
		 * under the trimmed domain; the passed object itself is modified. Both stamps are set on
		 * every call, so created_time is reset on each update. Returns the cache's result, or
		 * false on exception.
		 */
		@SuppressWarnings("unchecked")
		public static boolean setDKIMDetails(String domainName, JSONObject domainSelectorObj) {

			boolean updateStatus = false;
			try {
				String domainSelectorMapKey = "DALBEMEX_DKIM_DETAILS"; 
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				LOGGER.log(Level.INFO,"SET DKIM DETAILS FOR DOMAIN :{0} ",new Object[]{domainName});
				
				long currentTime = System.currentTimeMillis();
				domainSelectorObj.put("created_time", currentTime);
				domainSelectorObj.put("modified_time", currentTime);
				
				updateStatus = redisApi.setMapValue(domainSelectorMapKey,domainName.trim(),domainSelectorObj.toString());
				LOGGER.log(Level.INFO,"SET DKIM DETAILS RESPONSE FOR DOMAIN : {0}, STATUS: {1} ",new Object[]{domainName,updateStatus});
			}
			catch(Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE SETTING DKIM DETAILS : ",exp);
			}
			
			return updateStatus;
		}

		
		
		/**
		 * Fetches a domain's DKIM record. When DALBEMEX_DISABLE_ORG_OAUTH is set, the request
		 * authenticates with an authtoken query parameter and no headers; otherwise it sends an
		 * org OAuth header. The request is also ISC-signed. status becomes true only when the
		 * success body parses into a DKIM object, which is returned under dkim_details.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject getDKIMRecordDetailsFromDalbemex(String domainName){
			
			JSONObject responseObj = new JSONObject();
			boolean status = false;
			
			try {

                LOGGER.log(Level.INFO,"GET DKIM DETAILS FROM DALBEMEX STARTED FOR DOMAIN_NAME :{0} ",new Object[]{domainName});
                Map<String,String> requestHeaders = null;
                Map<String,String> queryParams = new HashMap<>();
                queryParams.put("domain_name",URLEncoder.encode(domainName, "UTF-8")); //No I18N
                
                if(DalbemexConstants.PROPERTY.DALBEMEX_DISABLE_ORG_OAUTH) {
                	
                	queryParams.put("authtoken", DalbemexConstants.PROPERTY.AUTHTOKEN_VALUE); //No I18N
                } else {
                	
                	requestHeaders = new HashMap<>();
                	String orgOauthToken = ZWApiFactory.getInstance().getZWDalbemexApi().getOrgOauthToken();
                	requestHeaders.put("Authorization", "Zoho-oauthtoken "+orgOauthToken); //NO I18N
                }
                
                	ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,MailUtil.DALBEMEX_DKIM_DETAILS_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
                	requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
                	requestBean.setHeaders(requestHeaders);
                	requestBean.setQueryParams(queryParams);
                	ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
                	int statusCode = httpResponse.getStatusCode();
                	
                	LOGGER.log(Level.INFO," DALBEMEX GET DKIM DETAILS REQUEST STATUS :{0}",new Object[]{statusCode});
                	
                	if(httpResponse.isRequestSuccess()) {
                		
                		byte[] responseBytes = httpResponse.getResponseBytes();
                    	if(responseBytes != null) {
                    		
        					JSONObject dalbemexResponseObj = new JSONObject(new String(responseBytes, "UTF-8"));
        					LOGGER.log(Level.INFO," DKIM DETAILS FOR DOMAIN :{0} , RESPONSE : {1}",new Object[]{domainName,dalbemexResponseObj});
        					
        					JSONObject dkimResponse = getDKIMResponse(dalbemexResponseObj);
        					
        					if(dkimResponse != null) { 
        						
        						LOGGER.log(Level.INFO,"GET DKIM DETAILS REQUEST SUCCESS:{0} ",new Object[]{dkimResponse.toString()});
        						status = true;
        						responseObj.put("dkim_details", dkimResponse);
        					}
                    	}
                    	else {
                    		LOGGER.log(Level.WARNING,"GET DKIM DETAILS : RESPONSE BYTES NULL");
                    	}
                	}
                	else {
                		// A failed request's body is only logged, and the result keeps status
                		// false.
                		String dkimResponse = new String(httpResponse.getResponseBytes(), "UTF-8");
    					LOGGER.log(Level.WARNING,"GET DKIM DETAILS REQUEST FAILED :::{0}",new Object[]{dkimResponse});
                	}
			}
			catch(Exception exp) {
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING DKIM RECORD DETAILS : ",exp);
			}
			finally{
				responseObj.put("status", status);
			}
			return responseObj;
		}
		
		

		/**
		 * Validates a DKIM record for a domain and selector, choosing authentication the same way
		 * as the fetch. The raw response is kept under dalbemex_response on both success and
		 * failure, and status is true only when a DKIM object was parsed.
		 */
		@SuppressWarnings("unchecked")
		private static JSONObject verifyDKIMRecordDetailsFromDalbemex(String domainName,long selectorId){
			
			JSONObject responseObj = new JSONObject();
			boolean status = false;
			
			try {
                LOGGER.log(Level.INFO,"VERIFY DKIM DETAILS FOR DOMAIN_NAME : {0} , SELECTOR : {1}",new Object[]{domainName,selectorId});
                Map<String,String> queryParams = new HashMap<>();
            	queryParams.put("selector",String.valueOf(selectorId));  //No I18N
            	queryParams.put("domain_name",URLEncoder.encode(domainName, "UTF-8")); //No I18N
                
                Map<String,String> requestHeaders = null; 
                if(DalbemexConstants.PROPERTY.DALBEMEX_DISABLE_ORG_OAUTH) {
                	  
                	queryParams.put("authtoken", DalbemexConstants.PROPERTY.AUTHTOKEN_VALUE); //No I18N
                } else {
                	
                	requestHeaders = new HashMap<>();
                	String orgOauthToken = ZWApiFactory.getInstance().getZWDalbemexApi().getOrgOauthToken();
                	requestHeaders.put("Authorization", "Zoho-oauthtoken "+orgOauthToken); //NO I18N
                }
                
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET,MailUtil.DALBEMEX_DKIM_VALIDATION_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
            	requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
            	requestBean.setHeaders(requestHeaders);
            	requestBean.setQueryParams(queryParams);
	        	ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
	        	int statusCode = httpResponse.getStatusCode();
	        	
	        	LOGGER.log(Level.INFO,"VERIFY DKIM DETAILS REQUEST STATUS :{0} ",new Object[]{statusCode});
	        	
	        	if(httpResponse.isRequestSuccess()) {
	        		
	        		byte[] responseBytes = httpResponse.getResponseBytes();
	            	if(responseBytes != null) {
	            		
	        			JSONObject dalbemexResponseObj = httpResponse.getResponseAsJSON();
	        			LOGGER.log(Level.INFO," VERIFY DKIM DETAILS STATUS FOR DOMAIN :{0} , RESPONSE : {1}",new Object[]{domainName,dalbemexResponseObj});
	        			responseObj.put("dalbemex_response", dalbemexResponseObj);
	        			JSONObject dkimResponse = getDKIMResponse(dalbemexResponseObj);
	        			if(dkimResponse != null) {
	        				
	        				LOGGER.log(Level.INFO,"VERIFY DKIM DETAILS REQUEST SUCCESS:{0} ",new Object[]{dkimResponse.toString()});
	        				status = true;
	        				responseObj.put("dkim_details", dkimResponse);
	        			}
	            	}
	            	else {
	            		LOGGER.log(Level.WARNING,"VERIFY DKIM DETAILS, RESPONSE BYTES NULL.");
	            	}
	        	}
	        	else {
	        		
	        		JSONObject dalbemexFailureResponse = httpResponse.getResponseAsJSON();
	        		responseObj.put("dalbemex_response", dalbemexFailureResponse);
					LOGGER.log(Level.WARNING,"VERIFY DKIM DETAILS : REQUEST FAILED.:{0}",new Object[]{dalbemexFailureResponse});
	        	}
			}
			catch(Exception exp) {
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE VERIFYING DKIM RECORD DETAILS : ",exp);
			}
			finally{
				responseObj.put("status", status);
			}
			return responseObj;
		}
        
		public static JSONObject getDKIMRecordDetails(String domainName) {
			
			JSONObject responseObj = null;
			try {
				LOGGER.log(Level.INFO,"GET DKIM DETAILS STARTED.");
				if(domainName == null || domainName.isEmpty()) {
					return responseObj;
				}
				
				if(domainName.indexOf("@") != -1) { //NO I18N
					int index = domainName.indexOf("@"); //NO I18N
					domainName = domainName.substring(index+1); //NO I18N
				}
				
				JSONObject getDkimResponse = getDKIMRecordDetailsFromDalbemex(domainName);
				
				 
				if(getDkimResponse.optBoolean("status")) {
					
					JSONObject dkimDetailsObj = getDkimResponse.optJSONObject("dkim_details");
					if(dkimDetailsObj.has("selector")) {
						
						// optLong would read a missing selector as 0, which is why verification
						// runs only behind the has check.
						JSONObject dkimVerifiedResponse = verifyDKIMRecordDetailsFromDalbemex(domainName,dkimDetailsObj.optLong("selector"));
						if(dkimVerifiedResponse.optBoolean("status")) {
							
							responseObj = dkimVerifiedResponse.optJSONObject("dkim_details");
							if(!responseObj.has("host_value")) {
								String hostValue =  dkimDetailsObj.optString("host_value");
								responseObj.put("host_value",hostValue);
								LOGGER.log(Level.INFO,"HOST VALUE NOT FOUND in VERIFY RESQUEST: TAKEN FROM GET DKIM DETAILS :::{0}",new Object[]{hostValue});
							}
						}
						else {
							
							LOGGER.log(Level.WARNING,"VERIFY DKIM DETAILS FROM DALBEMEX FAILED FOR DOMAIN_NAME :{0} ",new Object[]{domainName});
						}
					}
				}
				else {
					LOGGER.log(Level.WARNING,"GET DKIM DETAILS FROM DALBEMEX FAILED FOR DOMAIN_NAME :{0} ",new Object[]{domainName});
				}
				
			}catch(Exception exp) {
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE GETTING DKIM RECORD DETAILS : ",exp);
			}
			return responseObj;
		}
	
		/**
		 * Reads data[0]["dkim-record"] and flattens it. is_verified is true only for VERIFIED. A
		 * host name without "domainkey" is prefixed with the selector, so selector 123 and host
		 * "ex.com" give "123._domainkey.ex.com". host_value comes from host_value, otherwise from
		 * required_value. There is no exception handling here, so an empty data array or a missing
		 * record throws to the caller's catch.
		 */
		@SuppressWarnings("unchecked")
		private static JSONObject getDKIMResponse(JSONObject responseObj) {
			
			JSONObject dalbemexResponseObj = null;
			if(responseObj != null && responseObj.length() > 0) {
    			
    			if(responseObj.has(DATA)) {
    				
				JSONArray data = responseObj.getJSONArray(DATA);

				JSONObject dkimResponseObj = data.getJSONObject(0);
				JSONObject dkimRecordObj = dkimResponseObj.optJSONObject(DKIM_RECORD);
				dalbemexResponseObj = new JSONObject();
    				
    				long selector = dkimRecordObj.optLong("selector"); //No I18N
    				dalbemexResponseObj.put("selector",selector ); //No I18N
    				
    				if(dkimRecordObj.has(VERIFICATION_STATUS)) {

    					String verificationStatus = dkimRecordObj.optString(VERIFICATION_STATUS);
    					if(VERIFIED.equals(verificationStatus)) {
    						
    						dalbemexResponseObj.put("is_verified",true);
    					}
    					else {
    						dalbemexResponseObj.put("is_verified",false);
    					}
    				}
    				else {
    					dalbemexResponseObj.put("is_verified",false);
    				}
	    				
	    				String hostName = dkimRecordObj.optString("host_name");
	    				if(hostName.indexOf("domainkey") == -1) {//NO I18n
	    					hostName = selector+"._domainkey."+hostName;
	    				}
	    				dalbemexResponseObj.put("host_name",hostName);
	    				
	    				if(dkimRecordObj.has("host_value")) {
	    					
	    					dalbemexResponseObj.put("host_value",dkimRecordObj.optString("host_value"));
	    				}
	    				else if(dkimRecordObj.has("required_value")) {
	    					
	    					dalbemexResponseObj.put("host_value",dkimRecordObj.optString(REQUIRED_VALUE));
	    				}
	    				
	    				if(dkimRecordObj.has(ERROR_DESCRIPTION)) {
	    					
	    					dalbemexResponseObj.put("error_description",dkimRecordObj.optJSONArray(ERROR_DESCRIPTION));
	    				}
	    				
	    				LOGGER.log(Level.INFO,"DKIM DETAILS OBJECT:::{0}",new Object[]{dalbemexResponseObj});
    			}
    			else {
    				LOGGER.log(Level.INFO,"DKIM DATA ARRAY NOT FOUND:::");
    			}
    		}
    		else {
    			LOGGER.log(Level.INFO,"DKIM RESPONSE OBJ NULL OR EMPTY :::");
    		}
			return dalbemexResponseObj;
		}
		
		/**
		 * Sends one mail-merge mail through sendMail. A from address or reply-to that is null or
		 * fails CommonUtils.isValidEmailAddress is replaced by the current user's primary email.
		 * The admin-settings info is attached so sendDalbeMex runs the blocked-domain check. IAM
		 * or settings failures throw to the caller.
		 */
		public static ZWMailResponse sendMailForMailMerge(DocumentDetailsBean userBean,String fromAddress,String toAddress,String cc,String bcc,String replyTo,String subject,String htmlBody,String uniqueId,JSONArray inlineImagesId,JSONArray attachmentsId,boolean isFromAddressGroupEmail,boolean trackEvents,String fromAddressDisplayName) throws Exception{
			
				ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(userBean.getCurrentUserZuidString());
				if(fromAddress == null || !CommonUtils.isValidEmailAddress(fromAddress)) {
					fromAddress = user.getPrimaryEmail();
				}
				if(replyTo == null || !CommonUtils.isValidEmailAddress(replyTo)) {
					replyTo = user.getPrimaryEmail();
				}
				
				JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(userBean.getCurrentUserZuidString(), userBean.getResourceId(), userBean.getDocumentManagement());
				MailDetailsBean mailDetailsBean = new MailDetailsBean(fromAddress, toAddress, subject, htmlBody, userBean.getOwnerZuidString(), userBean.getCurrentUserZuidString());
				mailDetailsBean.setTag("mailmerge");
				mailDetailsBean.setTrackEvents(trackEvents);
				mailDetailsBean.setUniqueId(uniqueId);
				mailDetailsBean.setCcAddresses(cc);
				mailDetailsBean.setBccAddresses(bcc);
				mailDetailsBean.setReplyToAddress(replyTo);
				mailDetailsBean.setInlineImagesIds(inlineImagesId);
				mailDetailsBean.setAttachmentIds(attachmentsId);
				mailDetailsBean.setIsSenderGroupEmail(isFromAddressGroupEmail);
				mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
				mailDetailsBean.setFromAddressDisplayName(fromAddressDisplayName);
				
				return MailUtil.sendMail(mailDetailsBean);
			
		}
	
		/**
		 * Returns transaction_id only for a status_code from 200 to 299, otherwise null. In that
		 * range dalbemex_response is parsed into a JSONObject for logging, so it must hold JSON
		 * text; a missing value makes the parse throw.
		 */
		public static String getMessageId(JSONObject response) {
			String messageId = null;
				int requestStatus = response.optInt("status_code");
				LOGGER.info("REQUEST STATUS : "+requestStatus);
				
				if(requestStatus >= 200 && requestStatus < 300) {
					JSONObject transMessage = new JSONObject(response.optString("dalbemex_response"));
					LOGGER.info("DALBEMEX RESPONSE : "+transMessage);
					
					messageId = response.optString("transaction_id");
					LOGGER.info("DALBEMEX EMAIL RESPONSE MESSAGE ID : "+messageId);
				}
			return messageId;
		}
		

		/**
		 * Emails a document to each address in the comma-separated to_emails, one sendMail call
		 * per recipient, and summarizes the results. status is true when at least one send
		 * succeeded, alongside success_count and input_mail_count; a false status also adds
		 * errorcode. Exceptions are logged, and the finally block still writes the summary fields.
		 */
		@SuppressWarnings("unchecked")
		public static JSONObject emailDocument(DocumentDetailsBean userBean, JSONObject emailInfo, byte[] documentContent,
				String from, AntiFraudOptionsBean mailCheckOptions) {
			boolean status = false;
			String errorCode = "M1000";
			int sendMailSuccessCount = 0;
			int emailArrLen = 0;
			int initiatedMailCount = 1;
			JSONObject emailResponse = new JSONObject();
			JSONArray mailDetailsArray = new JSONArray();
			
			try {
				
				String senderMailId = emailInfo.optString("sender_email");
				String emailFormat = emailInfo.optString("format");
				String docName = emailInfo.optString("doc_name");
				boolean asInline = emailInfo.optBoolean("as_inline");
				String currentUserZuid = emailInfo.optString("current_zuid");
				String resourceId = emailInfo.optString("resource_id");
				String mailContent = emailInfo.optString("mail_content");
				String subject = emailInfo.optString("subject");
				String uniqueReferenceId =  emailInfo.optString("unique_id");
				
				LOGGER.log(Level.INFO,"EMAIL DOCUMENT STARTED: USER ZUID : {0}, RID : {1}, FORMAT : {2}, AS_INLINE : {3}, DOC_NAME: {4}",
				new Object[]{currentUserZuid,resourceId,emailFormat,asInline,docName});
				
				/* The to_emails parameter will contain a single or comma separated list of email. We need to email document separately to each email if multiple emails are given. */
				String toEmailIds = emailInfo.optString("to_emails");
				// split keeps entries exactly as written, so an empty to_emails yields one entry,
				// the empty string, and the loop runs once.
				List<String> emailArray = new ArrayList<String>(Arrays.asList(toEmailIds.split(",")));
				
				emailArrLen = emailArray.size();
				JSONObject additionalInfoForSettings = AdminSettingsUtil.getAdditionalInfoForAdminSettings(currentUserZuid, resourceId, userBean.getDocumentManagement());
				LOGGER.log(Level.INFO,"EMAIL DOCUMENT STARTED: USER {0}, RID:{1}, COUNT:{2}",
						new Object[]{currentUserZuid,resourceId,emailArrLen});
				for(String toEmailId : emailArray) {

					// Progress messages go out only from the editor and only for more than one
					// recipient. They count from 1 and carry the total, so the second of three
					// recipients sends progress_count 2 and total_count 3.
					if(from != null && "editor".equals(from) && emailArrLen > 1) {

						JSONObject infoObject = new JSONObject();
						infoObject.put("progress_count", initiatedMailCount);
						infoObject.put("total_count", emailArrLen);

						JSONObject wmsMsg = new JSONObject();
						wmsMsg.put("ACTION", "email_document");
						wmsMsg.put("data", infoObject);

						ZWApiFactory.getInstance().getZWWmsApi().sendWriterProductMessage(currentUserZuid,wmsMsg);
					}
					LOGGER.log(Level.INFO,"EMAIL DOCUMENT WITH PARAMS: USER {0}, RID:{1}, FORMAT:{2}, INLINE: {3},DOC_NAME : {4}",
								new Object[]{currentUserZuid,resourceId,emailFormat,asInline,docName});			
					String emailContent = null;
					// The attachment-style body is built only for entries containing "@". For the
					// default sender address, primary_email names the sender instead. Names, the
					// document name and the custom message are HTML-encoded before insertion.
					if(toEmailId.indexOf('@') >= 0) {
						
						String userEmail =  senderMailId;
						if(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE.equals(senderMailId)) {
							userEmail =  emailInfo.optString("primary_email");
						}
						
						String encodedMailContent = (mailContent != null && !mailContent.isEmpty()) ? ZWApiFactory.getInstance().getZWIamApi().encodeHTML(mailContent) : mailContent;
						emailContent = MailUtil.getEmailAsAttachmentBodyHtml(MailUtil.getHTMLEncodedUserNameFromEmailId(userEmail), MailUtil.getHTMLEncodedUserNameFromEmailId(toEmailId),ZWApiFactory.getInstance().getZWIamApi().encodeHTML(docName),encodedMailContent,userBean);
					}
					ZWAttachment zAttachment = null;
					JSONArray uploadInlineImageIds = null;
					
					// HTML format sent inline replaces the body with the converted document and
					// its inline images. Every other combination attaches the bytes as
					// "<doc_name>.<format>", with the format as the extension.
					if("html".equals(emailFormat) && asInline){
						
						LOGGER.log(Level.INFO,"  SETTING ATTACHMENT AS INLINE FROM HTMLZIP STARTED."); 
						
						JSONObject response = MailUtil.getHtmlContentFromZip(documentContent);
						emailContent = response.optString("content");
						uploadInlineImageIds = response.optJSONArray("inline_images");
					}
					else {
						
						zAttachment = new ZWAttachment(null, docName+"."+emailFormat, emailFormat, documentContent); 
					}
					
					// A new bean is built for each recipient; all of them share the same unique
					// id, anti-fraud options and settings info.
					MailDetailsBean mailDetailsBean = new MailDetailsBean(senderMailId, toEmailId, subject, emailContent, userBean.getOwnerZuidString(), userBean.getCreatorZuid());
					if(zAttachment != null) {
						mailDetailsBean.setAttachment(zAttachment);
					}
					if(uploadInlineImageIds != null) {
						mailDetailsBean.setInlineImagesIds(uploadInlineImageIds);
					}
					mailDetailsBean.setTag("email_as_attachment"); //NO I18N
					mailDetailsBean.setUniqueId(uniqueReferenceId);
					mailDetailsBean.setAntiFraudOptionsBean(mailCheckOptions);
					mailDetailsBean.setAdditionalInfoForSettings(additionalInfoForSettings);
					mailDetailsBean.setIsSenderGroupEmail(emailInfo.optBoolean("is_group_email"));
					
					// from_display_name is set only when the key is present; otherwise the relay
					// path picks the name as getRelayMailFromAddress does.
					if(emailInfo.has("from_display_name")) {
						mailDetailsBean.setFromAddressDisplayName(emailInfo.optString("from_display_name"));	
					}
					
					
					ZWMailResponse zwMailResponse = sendMail(mailDetailsBean);
					
					boolean mailStatus = zwMailResponse.isRequestSuccess();
					JSONObject mailResponse = zwMailResponse.getResponse();
					
					// Each recipient's response object is annotated with its address, send time
					// and status and collected into mail_details.
					mailResponse.put("email_id", toEmailId);
					
					long timeMs = System.currentTimeMillis();
							
					mailResponse.put("time_ms", timeMs);
					mailResponse.put("status", mailStatus);
					
					mailDetailsArray.put(mailResponse);
					
					if(mailStatus) {
						sendMailSuccessCount += 1;
					}
					else {
						// With one recipient, that recipient's error code becomes the result's.
						// M1006, M1007 and M1011 end the loop at once, leaving later recipients
						// unsent. The returned object then has no mail_details, because that key
						// is added only after the loop, while the finally block still adds status,
						// counts and errorcode to the same object.
						if(mailResponse.has("errorcode")) {
							
							String mailErrorCode = mailResponse.getString("errorcode"); //No I18N
							if(emailArrLen == 1) {
								errorCode = mailErrorCode;
							}
							if("M1006".equals(mailErrorCode) || "M1007".equals(mailErrorCode) || "M1011".equals(mailErrorCode)) { //No I18N
								
								errorCode = mailErrorCode;
								if("M1006".equals(mailErrorCode) && mailResponse.has("anti_fraud")) { //No I18N
									emailResponse.put("anti_fraud",mailResponse.optJSONObject("anti_fraud")); //No I18N
								}
								
								else if("M1007".equals(mailErrorCode) && mailResponse.has("content_spam")) { //No I18N
									emailResponse.put("content_spam",mailResponse.optJSONObject("content_spam")); //No I18N
								}
								LOGGER.log(Level.INFO,"EMAIL DOCUMENT FOR MULTIPLE USERS FAILED: ERRORCODE: {0}, RESPONSE: {1}",
								new Object[]{errorCode, mailResponse.toString()});
								return emailResponse;
							}
						}
					}
					initiatedMailCount++;
				}
				
				// Three recipients with two successes give status true, success_count 2 and
				// input_mail_count 3. With no success, status stays false and errorcode is M1000
				// unless a single recipient supplied its own code.
				if(sendMailSuccessCount == emailArrLen) {
					
					LOGGER.log(Level.INFO,"EMAIL DOCUMENT SUCCESS FOR::: USER :{0}, RID :{1}",
							new Object[]{currentUserZuid,resourceId});
					status = true;
				}
				else if(sendMailSuccessCount > 0 && sendMailSuccessCount < emailArrLen) { 
					
					LOGGER.log(Level.INFO,"EMAIL DOCUMENT PARTIAL SUCCESS::: USER :{0}, RID :{1}, TOTAL {2}, SUCCESS: {3}",
							new Object[]{currentUserZuid,resourceId,emailArrLen,sendMailSuccessCount});
					status = true;
				}
				else {
					
					LOGGER.log(Level.WARNING,"EMAIL DOCUMENT FAILED COMPLETELY:::USER :{0}, RID :{1}, TOTAL {2},",
							new Object[]{currentUserZuid,resourceId,emailArrLen});
				}
				
				
				emailResponse.put("mail_details", mailDetailsArray);
				
			} catch (Exception ex) {
				
				LOGGER.log(Level.WARNING, "EXCEPTION IN EMAIL DOCUMENT:", ex);
			}
			finally {
				
				emailResponse.put("status", status);
				emailResponse.put("success_count", sendMailSuccessCount);
				emailResponse.put("input_mail_count", emailArrLen);
				if(!status) {
					
					emailResponse.put("errorcode", errorCode);
				}
			}
			
			return emailResponse;
		}
		
		
		public static String getUserNameFromEmailId(String emailId) {
			String username = "";
			try {
				
				ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUserByNameOrEmailId(emailId);
				if(userObj != null) {
					username = userObj.getDisplayName();
				}
				
				if(username == null || "".equals(username)) {
					
					username = emailId.substring(0, emailId.indexOf('@'));
				}
				
			} catch (Exception e) {

				LOGGER.log(Level.WARNING,"EXCEPTION IN GET USER_NAME FROM EMAIL:",e);
			}

			return username;
		}
		
		/**
		 * HTML-encodes the derived name because it is inserted into mail bodies; on failure it
		 * returns "".
		 */
		public static String getHTMLEncodedUserNameFromEmailId(String emailId) {
			String encodedUserName = "";
			try {
				
				encodedUserName = ZWApiFactory.getInstance().getZWIamApi().encodeHTML(getUserNameFromEmailId(emailId));
			} catch (Exception e) {

				LOGGER.log(Level.WARNING,"EXCEPTION IN ENCODING USER NAME FROM EMAIL:",e);
			}

			return encodedUserName;
		}

		/**
		 * Posts a spam log entry to this server's /writer/log/antispam endpoint with ISC signing,
		 * passing category and keyword as query parameters. Returns whether the request succeeded;
		 * failures are only logged, so the caller's flow is unaffected.
		 */
		private static boolean logSpamDetails(JSONObject spamResponseObj) {
			
			String matchCategory = "unknown";
			String matchText = "unknown";
			boolean status = false;
			
			try { 
				
				Map<String,String> queryParams = new HashMap<>();
                queryParams.put("category",matchCategory); //No I18N
                queryParams.put("keyword",matchText); //No I18N
                
                String spamLogUrl = "https://"+WriterConstants.PROPERTY_FILE.SERVERNAME+"/writer/log/antispam";
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,spamLogUrl,HttpURLConnectionUtil.DomainType.INTERNAL);
	        	requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
	        	requestBean.setQueryParams(queryParams);
	        	ZWHttpResponse httpResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
	        	
	        	if(httpResponse.isRequestSuccess()) {
	        		status = true;
	        	}
	        	LOGGER.log(Level.INFO,"LOG SPAM REQUEST STATUS :::{0}",new Object[]{status});
			}
			catch(Exception exp) {
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE LOGGING SPAM DETAILS:::",exp);
			}
			return status;
		}
		
		/**
		 * Increments the sender's contact usage for each recipient that IAM resolves to a valid
		 * user. A comma in the input switches to list handling; otherwise the whole string is one
		 * address. zid and contact ZUIDs are parsed as longs, so a non-numeric value throws, which
		 * is logged and stops further increments.
		 */
		public static void incrementContactsUsageCount(String zid,String recipientEmail) {
			
			try {
				LOGGER.log(Level.FINE,"INCREMENT CONTACTS USAGE COUNT STARTED FOR USER :::{0}",new Object[]{zid});
				
				if(recipientEmail != null && !recipientEmail.isEmpty()) {
					
					ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
					if(recipientEmail.indexOf(",") != -1) {
						
						JSONArray recipientArray = CommonUtils.StringToJSONArray(recipientEmail, ",");
						
						int len = recipientArray.length();
						for(int i =0;i<len;i++) {
							
							String contactZuid = iamApi.getZUID(recipientArray.getString(i));
				        	if(UserUtils.isValidUser(contactZuid)) {
				        		
				        		iamApi.incrementUsageCountByZUID(Long.parseLong(zid), Long.parseLong(contactZuid));
				        	}
						}
					}
					else {
						
						String contactZuid = iamApi.getZUID(recipientEmail);
			        	if(UserUtils.isValidUser(contactZuid)) {
			        		
			        		iamApi.incrementUsageCountByZUID(Long.parseLong(zid), Long.parseLong(contactZuid));
			        	}
					}
				}
			}
			catch(Exception exp) {
				
				LOGGER.log(Level.WARNING,"EXCEPTION WHILE INCREMENT CONTACTS USAGE COUNT:::",exp);
			}
		}
	
		/**
		 * Returns the relay OAuth token for DALBEMEX_ADMIN_ZUID, serving a non-empty cached token
		 * first. Otherwise the stored refresh token generates a new access token, which is saved
		 * with the current time and 3600L, then cached with a 3600-second expiry. Without a
		 * refresh token a failure mail is sent and the cached value, null or empty, is returned.
		 * IAM or storage exceptions throw to the caller.
		 */
		public static String getOAuthToken() throws Exception {
				
				CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
				ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
				String zid = DalbemexConstants.PROPERTY.DALBEMEX_ADMIN_ZUID;
				String redisKey = RedisKeys.forDalbemexOAuthToken(zid);
				String clientId = DalbemexConstants.PROPERTY.DALBEMEX_CLIENT_ID;
				String oauthServiceName =  DalbemexConstants.PROPERTY.DALBEMEX_SERVICE_NAME;
				
				String oAuthToken = redisApi.getStringValue(redisKey);
				if(oAuthToken != null && !oAuthToken.isEmpty()) {
					LOGGER.log(Level.INFO,"ZID: {0} OAUTH PRESENT IN REDIS.",new Object[]{zid});
					return oAuthToken;
				}
				
				OauthClientCredentialsBean userCredentials = ZWApiFactory.getInstance().getZWZFSUtilApi().getOAuthClientCredentials(zid,oauthServiceName,oauthServiceName,zid);
				String refreshToken = null;
				if(userCredentials != null) {
					refreshToken =  userCredentials.getRefreshToken();
					LOGGER.log(Level.INFO,"ZID: {0} OAUTH DETAILS PRESENT IN DB",new Object[]{zid});
				}
				
				if(refreshToken != null && !refreshToken.isEmpty()) {
			    	
			    	LOGGER.log(Level.INFO,"OAUTH DETAILS PRESENT IN DB UPDATE TOKEN USING REFRESH TOKEN FOR ZID:{0}",new Object[]{zid});
			    	String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.10; rv:34.0) Gecko/20100101 Firefox/34.0";
		        	String hostAddress = InetAddress.getLocalHost().getHostAddress();
		        	
		        	// The access token is generated from the refresh token, this host's address
		        	// and a fixed user-agent string. A null or empty result is returned as it is,
		        	// without being cached.
		        	oAuthToken = iamApi.generateInternalOAuthAccessToken(null,clientId,-1L,refreshToken,oauthServiceName,hostAddress,userAgent);
		        	if(oAuthToken != null && !oAuthToken.isEmpty()) {
		        		
		        		boolean updateStatus = ZWApiFactory.getInstance().getZWZFSUtilApi().updateOAuthClientCredentialWithRefreshToken(zid, oauthServiceName, oauthServiceName, zid, oAuthToken,refreshToken,System.currentTimeMillis(),3600L);
		        		LOGGER.log(Level.INFO,"UPDATE OAUTH TOKEN FOR ZID:{0}in DB STATUS:{1}",new Object[]{zid,updateStatus});
		        		
		        		redisApi.setStringValue(redisKey, oAuthToken);
		        		redisApi.expire(redisKey, 3600);
		        		LOGGER.log(Level.INFO,"OAUTH ADDED IN REDIS AND EXPIRE SET FOR ZID:{0}",new Object[]{zid});
		        		return oAuthToken;
		        	}
		        	else {
		        		LOGGER.log(Level.WARNING,"GENERATE INTERNAL OAUTHTOKEN FAILED FOR ZID:{0}",new Object[]{zid});
		        		return oAuthToken;
		        	}
				}
				
				LOGGER.log(Level.WARNING,"REFRESH_TOKEN NOT FOUND FOR ZID:{0}",new Object[]{zid}); 
				sendOAuthFailureMail();
				return oAuthToken;
			} 
		
		/**
		 * Sends an alert whose subject starts with "HIGH" to GeneralUtils.errorReportMail from the
		 * default sender, with the server name, admin ZUID and a configuration snapshot filled
		 * into the template. It is flagged as an error notification with authtoken authentication
		 * and goes through sendMail like any other mail; only success is reported back.
		 */
		private static boolean sendOAuthFailureMail() {
    		
    		boolean status = false;
    		try {
    			 
    			String mailContentHtml = DALBEMEX_OAUTH_FAILURE_TEMPLATE_HTML;
    			mailContentHtml = mailContentHtml.replace("##DOMAIN##", WriterConstants.PROPERTY_FILE.SERVERNAME);
    			mailContentHtml = mailContentHtml.replace("##ZUID##",DalbemexConstants.PROPERTY.DALBEMEX_ADMIN_ZUID);
    			mailContentHtml = mailContentHtml.replace("##DETAILS##",getDalbemexConfigDetails().toString());
    			
    			String mailSubject = "HIGH: DALBEMEX OAUTH GENERATION FAILED" +"-"+WriterConstants.PROPERTY_FILE.SERVERNAME;
    			MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE,GeneralUtils.errorReportMail, mailSubject, mailContentHtml);
    			mailDetailsBean.setAuthenticationType("authtoken");
    			mailDetailsBean.setIsErrorNotification(true);
    			
    			ZWMailResponse zwMailResponse =sendMail(mailDetailsBean);
    			status =  zwMailResponse.isRequestSuccess();
    		}
    		catch(Exception exp) {
    			LOGGER.log(Level.WARNING,"EXCEPTION WHILE SENDING DALBEMEX OAUTH GENERATION FAILURE MAIL",exp);
    		}
    		return status;
    	}

		/**
		 * Snapshot of the mail configuration values that is inserted into the failure alert.
		 */
		@SuppressWarnings("unchecked")
		private static JSONObject getDalbemexConfigDetails() {
				
			JSONObject response = new JSONObject();
			
			response.put("dalbemex_enabled", DalbemexConstants.PROPERTY.ENABLE_DALBEMEX);
			response.put("mail_agent_key", DalbemexConstants.PROPERTY.MAILAGENT_KEY_VALUE);
			response.put("mail_from", DalbemexConstants.PROPERTY.DEFAULT_MAIL_FROM_VALUE);
			response.put("sender_from", DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE);
			response.put("server_url", DalbemexConstants.PROPERTY.SERVER_URL);
			response.put("authentication_type", DalbemexConstants.PROPERTY.AUTHENTICATION_TYPE);
			
			return response;
		}

		/**
		 * Renders one table row per map entry, numbered from 1 in map iteration order. Each value
		 * is "start-end-status" split on "-": "1000-2000-done" gives start 1000, end 2000 and
		 * status "done", with both times formatted by CalendarUtil. A value with fewer than three
		 * parts, or a non-numeric time, throws to the caller; a null map gives "".
		 */
		private static String getCreditAggregateTableHtml(Map<String, String> detailMap) {
			String completeTableRowHtml = "";
			int serialNo = 1; 
			if(detailMap != null) {
				for(Map.Entry<String, String> entry : detailMap.entrySet()){
					
					String tableRowHtml = AGGREGATE_CREDIT_REPORT_TABLE_ROW;
					String zsoid = entry.getKey();
					String[] values = entry.getValue().split("-");  //NO I18N
					String startTime = CalendarUtil.dateString(Long.parseLong(values[0]));
					String endTime = CalendarUtil.dateString(Long.parseLong(values[1]));
					String status = values[2];
					
					tableRowHtml = tableRowHtml.replace("##SERIAL_NO##", String.valueOf(serialNo++)); //NO I18N
					tableRowHtml = tableRowHtml.replace("##ZSOID##", zsoid); //NO I18N
					tableRowHtml = tableRowHtml.replace("##START_TIME##", startTime); //NO I18N
					tableRowHtml = tableRowHtml.replace("##END_TIME##", endTime); //NO I18N
					tableRowHtml = tableRowHtml.replace("##STATUS##", status); //NO I18N
					
					
					completeTableRowHtml += tableRowHtml;
				}
				
			}
			return completeTableRowHtml;
		}
		
		/**
		 * Renders each id as an <li> item. A null or empty list gives "", which the caller
		 * replaces with a dash.
		 */
		private static String getCreditReportFailedZidListHtml(List<String> failedZidList) {
			String failedZidHtml = "";
			
			if(failedZidList != null) {
				
				for (int i = 0; i < failedZidList.size(); i++) {
					
					String listItem = "<li>" + failedZidList.get(i) + "</li>";
					failedZidHtml = failedZidHtml + listItem;
				}
			}
			return failedZidHtml;
		}
		
	    /**
	     * Builds and sends the credit-aggregation status report from cached data; when the cache
	     * is disabled nothing is sent and false is returned. The day, month and year maps become
	     * tables, the failed, paused and log-push lists become ordered lists, and an empty section
	     * shows a dash. Returns whether sendMail succeeded, or false on any exception.
	     */
	    public static boolean emailCreditReportAggregationStatus(long aggregationStartTime, long aggregationEndTime) {
	        
	    	try {
	    	
    		Map<String, String> dayWiseAggregatedZidMap = null;
    		Map<String, String> monthWiseAggregatedZidMap = null;
    		Map<String, String> yearWiseAggregatedZidMap = null;
    		
    		List<String> unhandledFailedZidList = null;
    		List<String> deleteJobFailedZidList = null;
    		List<String> aggregationPausedZidList = null;
    		List<String> logsPushCompleteFailureZidList = null;
    		List<String> logsPartialFailureDfsFailureZidList = null;
    		List<String> logsPartialFailureDfsSuccessZidList = null;
    		
    		int succeededZidCount = -1;
    		int failedZidCount = -1;
	    	
        	if(!SkuAgentConstants.IS_CACHE_ENABLED) {
    			LOGGER.log(Level.INFO,"No credit report aggregation status report email has been sent because the cache is disabled");
    			return false;
    		}
    		
        	CacheAPI cacheApi = CacheAPIFactory.getInstance().getCacheAPI(SkuAgentConstants.REDIS_POOL_NAME);
            dayWiseAggregatedZidMap = cacheApi.getMap("DAY_WISE_AGGREGATED_ZIDS");
            monthWiseAggregatedZidMap = cacheApi.getMap("MONTH_WISE_AGGREGATED_ZIDS");
            yearWiseAggregatedZidMap = cacheApi.getMap("YEAR_WISE_AGGREGATED_ZIDS");
            
            unhandledFailedZidList = cacheApi.getListValues("UNHANDLED_AGGREGATION_FAILED_ZIDS");
            deleteJobFailedZidList = cacheApi.getListValues("DELETE_JOB_DETAILS_FAILED_ZIDS");
            Map<String, String> aggregationPausedZidMap = cacheApi.getMap("AGGREGATION_PAUSED_ZID_MAP");
            if(aggregationPausedZidMap != null && !aggregationPausedZidMap.isEmpty()) {
            	
            	// Only the keys of the paused map are reported; its values are not read.
            	aggregationPausedZidList = new ArrayList();
            	for(String zid : aggregationPausedZidMap.keySet()) {
            		aggregationPausedZidList.add(zid);
            	}
            }
            
            logsPushCompleteFailureZidList = cacheApi.getListValues(SkuAgentConstants.REDIS_KEYS.ZOHO_LOGS_PUSH_FAILED_ARRAY[1]);
            logsPartialFailureDfsFailureZidList = cacheApi.getListValues(SkuAgentConstants.REDIS_KEYS.ZOHO_LOGS_PUSH_FAILED_ARRAY[2]);
            logsPartialFailureDfsSuccessZidList = cacheApi.getListValues(SkuAgentConstants.REDIS_KEYS.ZOHO_LOGS_PUSH_FAILED_ARRAY[3]);
            
            try {
            	
            	// Both counts start at -1 and keep that value when a length lookup fails or
            	// toIntExact overflows, so the subject then shows -1.
            	succeededZidCount = Math.toIntExact(cacheApi.getMapLength("AGGREGATION_SUCCEEDED_ZID_MAP"));
            	failedZidCount = Math.toIntExact(cacheApi.getMapLength("AGGREGATION_FAILED_ZID_MAP"));
            } catch(Exception e) {
            	
            	LOGGER.log(Level.WARNING, "Exception :::: ", e);
            }
            
            String dataCenterText = WriterConstants.PROPERTY_FILE.DATA_CENTER;
            
            // "local" in any letter case becomes "Local", any other value is upper-cased ("us"
            // becomes "US"), and a null or empty value becomes "Unknown".
            if(dataCenterText != null && !dataCenterText.isEmpty()) {
            	if("local".equals(dataCenterText.toLowerCase())) {
            		dataCenterText = "Local";
            	}
            	else {
            		dataCenterText = dataCenterText.toUpperCase();
            	}
            }
            else {
            	dataCenterText = "Unknown";
            }
            // With label "US", 12 successes and 3 failures, the subject ends with "| Success - 12,
            // Failure - 3".
            String subject = String.format(dataCenterText + " - Writer Automation Credit Report Aggregation Status Report | Success - %d, Failure - %d", succeededZidCount,
            		failedZidCount);
            
            String mailContent = AGGREGATE_CREDIT_SUMMARY_MAIL_REPORT;
            
            // DAY WISE AGGREGATION REPORT HTML //NO I18N
            String dayWiseReportHtml = getCreditAggregateTableHtml(dayWiseAggregatedZidMap);
            // An empty row set shows a dash; otherwise the rows are placed inside the table
            // template.
            dayWiseReportHtml = dayWiseReportHtml.isEmpty() ? "<div>-</div>" : AGGREGATE_CREDIT_REPORT_TABLE_TEMPLATE.replace("##REPORT_HTML##", dayWiseReportHtml);
            
            // MONTH WISE AGGREGATION REPORT HTML //NO I18N
            String monthWiseReportHtml = getCreditAggregateTableHtml(monthWiseAggregatedZidMap);
            monthWiseReportHtml = monthWiseReportHtml.isEmpty() ? "<div>-</div>" : AGGREGATE_CREDIT_REPORT_TABLE_TEMPLATE.replace("##REPORT_HTML##", monthWiseReportHtml);
            
            // YEAR WISE AGGREGATION REPORT HTML //NO I18N
            String yearWiseReportHtml = getCreditAggregateTableHtml(yearWiseAggregatedZidMap);
            yearWiseReportHtml = yearWiseReportHtml.isEmpty() ? "<div>-</div>" : AGGREGATE_CREDIT_REPORT_TABLE_TEMPLATE.replace("##REPORT_HTML##", yearWiseReportHtml);
            
            // DELETE JOB FAILED ZID HTML // NO I18N
            String deleteJobFailedZidHtml = getCreditReportFailedZidListHtml(deleteJobFailedZidList);
            deleteJobFailedZidHtml = deleteJobFailedZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + deleteJobFailedZidHtml + "</ol>";
            
            // UNHANDLED FAILED ZID HTML // NO I18N
            String unhandledFailedZidHtml = getCreditReportFailedZidListHtml(unhandledFailedZidList);
            unhandledFailedZidHtml = unhandledFailedZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + unhandledFailedZidHtml + "</ol>";
            
            // AGGREGATION PAUSED ZID HTML // NO I18N
            String aggregationPausedZidHtml = getCreditReportFailedZidListHtml(aggregationPausedZidList);
            aggregationPausedZidHtml = aggregationPausedZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + aggregationPausedZidHtml + "</ol>";
            
            // ZOHO LOGS PUSH COMPLETE FAILURE ZID HTML // NO I18N
            String logsPushCompleteFailureZidHtml = getCreditReportFailedZidListHtml(logsPushCompleteFailureZidList);
            logsPushCompleteFailureZidHtml = logsPushCompleteFailureZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + logsPushCompleteFailureZidHtml + "</ol>"; 
            
            // ZOHO LOGS PUSH PARTIAL FAILURE - DFS FAILURE ZID HTML // NO I18N
            String logsPartialFailureDfsFailureZidHtml = getCreditReportFailedZidListHtml(logsPartialFailureDfsFailureZidList);
            logsPartialFailureDfsFailureZidHtml = logsPartialFailureDfsFailureZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + logsPartialFailureDfsFailureZidHtml + "</ol>";
            
            // ZOHO LOGS PUSH PARTIAL FAILURE - DFS SUCCESS ZID HTML // NO I18N
            String logsPartialFailureDfsSuccessZidHtml = getCreditReportFailedZidListHtml(logsPartialFailureDfsSuccessZidList);
            logsPartialFailureDfsSuccessZidHtml = logsPartialFailureDfsSuccessZidHtml.isEmpty() ? "<div>-</div>" : "<ol>" + logsPartialFailureDfsSuccessZidHtml + "</ol>";
            
            mailContent = mailContent.replace("##AGGREGATION_START_TIME##", CalendarUtil.dateString(aggregationStartTime)); // NO I18N 
            mailContent = mailContent.replace("##AGGREGATION_END_TIME##", CalendarUtil.dateString(aggregationEndTime)); // NO I18N
            
            mailContent = mailContent.replace("##DAY_WISE_AGGREGATION_REPORT##", dayWiseReportHtml); // NO I18N
            mailContent = mailContent.replace("##MONTH_WISE_AGGREGATION_REPORT##", monthWiseReportHtml); // NO I18N
            mailContent = mailContent.replace("##YEAR_WISE_AGGREGATION_REPORT##", yearWiseReportHtml); // NO I18N
            
            mailContent = mailContent.replace("##DELETE_JOB_FAILED_ZID##", deleteJobFailedZidHtml); // NO I18N 
            mailContent = mailContent.replace("##UNHANDLED_FAILED_ZID##", unhandledFailedZidHtml); // NO I18N
            mailContent = mailContent.replace("##AGGREGATION_PAUSED_ZID##", aggregationPausedZidHtml); // NO I18N
            
            mailContent = mailContent.replace("##LOGS_PUSH_COMPLETE_FAILURE_ZID##", logsPushCompleteFailureZidHtml); // NO I18N
            mailContent = mailContent.replace("##LOGS_PARTIAL_FAILURE_DFS_FAILURE##", logsPartialFailureDfsFailureZidHtml); // NO I18N
            mailContent = mailContent.replace("##LOGS_PARTIAL_FAILURE_DFS_SUCCESS##", logsPartialFailureDfsSuccessZidHtml); // NO I18N
            
            // Sent from the default sender to the configured PROPACK_USAGE_ALERT_MAILID address
            // through the normal sendMail routing.
            MailDetailsBean mailDetailsBean = new MailDetailsBean(DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE,
    				WriterConstants.PROPERTY_FILE.PROPACK_USAGE_ALERT_MAILID, subject,
    				mailContent.toString());
    		
            ZWMailResponse zwMailResponse = MailUtil.sendMail(mailDetailsBean);
    		LOGGER.log(Level.INFO, "Credit report aggregation status mail response :::: {0}", new Object[] { zwMailResponse });
    		
    		return zwMailResponse.isRequestSuccess();
    		} catch(Exception ex) {
    			
    			LOGGER.log(Level.WARNING, "EXCEPTION OCCURED WHILE SENDING AN EMAIL WITH AUTOMATION CREDIT REPORT AGGREGATION STATUS REPORT :::: ",ex);
    		}
	    	return false;
	    }
}
