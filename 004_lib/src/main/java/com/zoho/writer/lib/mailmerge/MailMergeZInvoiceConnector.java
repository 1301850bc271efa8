/*
 * Reuses the parent class's mail merge flow and swaps in invoice-specific settings: a
 * configuration file, a server URL, per-module key maps and an OAuth token request. The static
 * block reads the meta JSON from the server's conf/mailmerge folder once, when the class loads. A
 * missing or unreadable file is logged and leaves an empty configuration, so later lookups find
 * nothing instead of failing at load time.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.OAuthUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class MailMergeZInvoiceConnector extends MailMergeZBooksConnector {
	/**
	 * used to access invoice related mailmerge details
	 */
	private static final JSONObject INVOICE_CONFIGURATION;
	/**
	 * refers invoice url
	 */
	private static final String SERVER_URL = WriterConstants.PROPERTY_FILE.INVOICE_SERVERURL;
	/**
	 * Logger instant for loggings
	 */
	private static final Logger LOGGER = Logger.getLogger(MailMergeZInvoiceConnector.class.getName());

	/**
	 * Only "invoices" supports subforms; "estimates", "expenses" and the other modules return
	 * false.
	 */
	private static final List<String> SUBFORMSUPPORTEDMODULES = Arrays.asList(new String[]{"invoices"});

	/**
	 * Modules not listed return null; "salesreceipts", for example, has a record id key but no
	 * custom field key.
	 */
	private static final Map<String, String> CUSTOM_FIELDS_KEY = new HashMap<String, String>()
	{
		{
			put("invoices", "invoice");		 
			put("estimates", "estimate");
			put("expenses", "expense");
			put("items", "item");
		}
	};

	/**
	 * getRecordIdKey falls back to "id" for modules not listed here.
	 */
	private static final HashMap<String, String> MODULE_RECORDID_KEY_MAP = new HashMap<String, String>()
	{
		{
			put("invoices", "invoice_id");
            put("estimates", "estimate_id");
            put("expenses", "expense_id");
			put("items", "item_id");
			put("salesreceipts", "salesreceipt_id");
		}
	};

	/**
	 * file has been read and then initialized the invoice_configuration.
	 */
	static 
	{
		// Starting with an empty object lets the final field be assigned once below, even when
		// reading fails.
		JSONObject configuration = new JSONObject();
		try
		{
			String invoice_filepath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf"
			+ File.separator + "mailmerge" + File.separator + "zohoinvoice_mailmerge_meta.json";
			File file = new File(invoice_filepath);
			if(file.exists())
			{
				configuration = new JSONObject(FileUtil.readFile(invoice_filepath));

			}
			else
			{
				LOGGER.log(Level.WARNING, "NO FILE FOUND!! {0}", new Object[] {invoice_filepath});
			}
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING, "Exception while loading Invoice-Configuration", ex);
		}
		INVOICE_CONFIGURATION = configuration;
	}

	@Override
	public int getSourceNumber() {
		return MailMergeDataModel.SOURCE.ZOHO_INVOICE;
	}

	/**
	 * returns a copy of the invoice configuration.
	 */
	@Override
	public JSONObject getDataSourceConfiguration() throws Exception {
		return CommonUtils.cloneJsonObject(INVOICE_CONFIGURATION);
	}

	/**
	 * all given url append with invoice url which has been used for fetching the data's.
	 */
	@Override
	public String getUrl(String url) {
		// The two strings are joined with no separator, so the given url must already start with
		// whatever separator SERVER_URL needs.
		return SERVER_URL+url;
	}

	@Override
	public boolean isSubformSupported(String module) {
		return SUBFORMSUPPORTEDMODULES.contains(module);
	}

	@Override
	public String getCustomFieldKey(String module) {
		return CUSTOM_FIELDS_KEY.get(module);
	}

	@Override
	public String getRecordIdKey(String module) {
		// For example, "invoices" gives "invoice_id" and an unlisted "contacts" gives "id".
		return MODULE_RECORDID_KEY_MAP.getOrDefault(module,"id");
	}

	@Override
	public String getOAuthToken(String zuid) throws Exception {
		String serviceName = "invoicemailmerge";
		String oauthServiceName= WriterConstants.PROPERTY_FILE.OAUTH.INVOICE_SERVICENAME;
		// The cached token is keyed by user and configured OAuth service name, so each user gets a
		// separate entry.
		String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
		// Each of the four read scopes is prefixed with the configured service name; if it were
		// "svc", the second would be "svc.invoices.READ".
		String []scopes = {oauthServiceName+".settings.READ", oauthServiceName+".invoices.READ" , oauthServiceName+".estimates.READ" ,oauthServiceName+".expenses.READ"};
		String domainUrl = "invoice";
		String clientId =  WriterConstants.PROPERTY_FILE.OAUTH.INVOICE_CLIENT_ID;
		
		// The literal "invoicemailmerge" and the configured OAuth service name are passed as
		// separate arguments.
		return OAuthUtil.getIAMOAuthToken(zuid ,redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
	}
}
