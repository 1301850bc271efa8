/*
 * Exposes the current user's contacts as a mail-merge source under source id 4. getDataList lists
 * every contact as a name and email pair for picking. importData reads the picked keys from the
 * request and passes them to getData, which builds a five-column model. getConfigurationDetails
 * later reads that model's filename back.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWProductInfo;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.UserContactsUtils;
import com.zoho.writer.lib.util.UserUtils;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZContactsConnector implements MailMergeConnector {

	/**
	 * These ids serve as field ids, display names and record keys, so getData's field list and
	 * record keys must stay in step.
	 */
	private static final String NAME = "CONTACT_NAME";
	private static final String FIRSTNAME = "CONTACT_FIRSTNAME";
	private static final String NICKNAME = "CONTACT_NICKNAME";
	private static final String EMAILID = "CONTACT_EMAIL_ID";
	private static final String IMAGE = "CONTACT_IMAGE";

	/**
	 * Starts from the default configuration and the Redis-cached settings stored under field "4"
	 * of the source-configuration map, or an empty object if none. The integration name, support
	 * email and file name are put afterwards, so they override cached values with the same keys.
	 */
	@Override
	public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
		JSONObject configuration = getDefaultConfiguration();
		CacheAPI redisApi = ZWRedisFactory.getInstance().getUtilityPool();
		String config = redisApi.getValueFromMap(RedisKeys.forMailMergeSourceConfiguration(), String.valueOf(4));
		JSONObject sourceConfig = new JSONObject();
		if (config != null) {
			sourceConfig = new JSONObject(config);
		}
		JSONObject info = jsonModel.getInfo();
		sourceConfig.put("integrationName", WriterConstants.PROPERTY_FILE.ZOHO_CONTACTS);
		sourceConfig.put("supportEmail", WriterConstants.PROPERTY_FILE.ZOHO_WRITER_SUPPORT_EMAIL);
		sourceConfig.put("fileName", info.optString("filename"));
		CommonUtils.mergeJSONObjects(configuration, sourceConfig);
		return configuration;
	}

	/**
	 * Lists the contacts returned for the arguments 0 and 5000, with no filtering; productInfo and
	 * parentInfo are not read.
	 */
	@Override
	public JSONArray getDataList(DocumentDetailsBean userBean, ZWProductInfo productInfo, JSONObject parentInfo) throws Exception {
		String currentUserZuid = userBean.getCurrentUserZuidString();
		JSONArray contactsList = new JSONArray();
		String key = null;
		JSONObject tempContactObj = null;
		JSONObject iamContacts = UserContactsUtils.getUserContactsFullList(currentUserZuid, 0, 5000);
		Iterator<String> keys = iamContacts.keys();
		while (keys.hasNext()) {
			key = keys.next();
			tempContactObj = iamContacts.optJSONObject(key);
			JSONObject contactInfo = new JSONObject();
			contactInfo.put("NAME", tempContactObj.optString("fullName"));
			contactInfo.put("EMAIL", tempContactObj.optString("email"));
			contactsList.put(contactInfo);
		}
		return contactsList;
	}

	/**
	 * Selected contacts come from the "emails" array inside the request's datainfo JSON parameter.
	 * The model returned already holds every selected record, so nothing is fetched later.
	 */
	@Override
	public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.contacts.import", 1L);
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
		JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
		JSONArray emails = dataInfo.optJSONArray("emails");
		List<String> selectedContacts = CommonUtils.convertJSONArrayToStringList(emails);
		MailMergeDataModel jsonModel = getData(userBean, selectedContacts);
		return jsonModel;
	}

	/**
	 * Refetches the contact map and keeps only entries whose map key appears in selectedContacts.
	 * A selected value with no matching key is dropped. Duplicates in the list add no records,
	 * because the loop runs over map keys.
	 */
	private MailMergeDataModel getData(DocumentDetailsBean userBean, List<String> selectedContacts) throws Exception {
		String currentZuid = userBean.getCurrentUserZuidString();
		JSONArray fields = new JSONArray();
		String[] fieldsStrArray = { NAME, FIRSTNAME, NICKNAME, EMAILID, IMAGE };
		int j = fieldsStrArray.length;
		for (int i = 0; i < j; i++) {
			String fieldName = fieldsStrArray[i];
			JSONObject fieldInfo = new JSONObject();
			fieldInfo.put("id", fieldName);
			fieldInfo.put("display_name", fieldName);
			// Every field is text except the email id (email) and the image (image); for example,
			// CONTACT_NICKNAME yields text.
			String type = "text";
			if (EMAILID.equals(fieldName)) {
				type = "email";
			} else if (IMAGE.equals(fieldName)) {
				type = "image";
			}
			fieldInfo.put("type", type);
			fields.put(fieldInfo);
		}
		JSONArray records = new JSONArray();
		String key = null;
		JSONObject contactDetails = null;
		JSONObject iamContacts = UserContactsUtils.getUserContactsFullList(currentZuid, 0, 5000);
		Iterator<String> keys = iamContacts.keys();
		while (keys.hasNext()) {
			key = keys.next();
			if (selectedContacts.contains(key)) {
				contactDetails = iamContacts.optJSONObject(key);
				JSONObject recordInfo = new JSONObject();
				recordInfo.put(NAME, contactDetails.optString("fullName"));
				recordInfo.put(FIRSTNAME, contactDetails.optString("firstName"));
				recordInfo.put(NICKNAME, contactDetails.optString("nickName"));
				recordInfo.put(EMAILID, contactDetails.optString("email"));
				// The image column holds a URL built from the contact's zuid, not the image data.
				recordInfo.put(IMAGE, getImageUrl(contactDetails.optString("zuid")));
				records.put(recordInfo);
			}
		}
		JSONObject info = new JSONObject();
		info.put("filename", WriterConstants.PROPERTY_FILE.ZOHO_CONTACTS);
		// Source id 4 matches the Redis field read in getConfigurationDetails, and info supplies
		// the filename that method reads.
		MailMergeDataModel jsonModel = new MailMergeDataModel(fields, records, 4, info);
		return jsonModel;
	}

	private static String getImageUrl(String zuid) {
		return WriterConstants.PROPERTY_FILE.CONTACT_SERVER_URL + "/file?fs=original&t=user&ID=" + zuid;
	}

}
