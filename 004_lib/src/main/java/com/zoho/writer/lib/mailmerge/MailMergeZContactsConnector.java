/*
 * Offers the current user's contacts as a mail merge source with a fixed set of five fields.
 * getDataList lists each contact's name and email for selection. importData reads the emails the
 * user picked, and getData builds a data model with one record per matching contact. Both paths
 * read the same contacts list, requested with 0 and 5000.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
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
     * These constants serve as field ids, display names and record keys at once, so records line
     * up with the field definitions built in getData.
     */
    private static final String NAME = "CONTACT_NAME";
    private static final String FIRSTNAME = "CONTACT_FIRSTNAME";
    private static final String NICKNAME = "CONTACT_NICKNAME";
    private static final String EMAILID = "CONTACT_EMAIL_ID";
    private static final String IMAGE = "CONTACT_IMAGE";

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_CONTACTS;
    }

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("filename"));
        return configuration;
    }

    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        String currentUserZuid = userBean.getCurrentUserZuidString();
        JSONArray contactsList = new JSONArray();
        String key = null;
        JSONObject tempContactObj = null;
        JSONObject iamContacts = UserContactsUtils.getUserContactsFullList(currentUserZuid, 0, 5000);
        Iterator<String> keys = iamContacts.keys();
        while(keys.hasNext()) {
            key = keys.next();
            tempContactObj = iamContacts.optJSONObject(key);
            JSONObject contactInfo = new JSONObject();
            contactInfo.put("NAME", tempContactObj.optString("fullName"));
            contactInfo.put("EMAIL", tempContactObj.optString("email"));
            contactsList.put(contactInfo);
        }
        return contactsList;
    }

    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Mail_Merge.contacts.import",1L);
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        JSONObject dataInfo = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        JSONArray emails = dataInfo.optJSONArray("emails");
        List<String> selectedContacts = CommonUtils.convertJSONArrayToStringList(emails);
        return getData(userBean, selectedContacts);
    }
    
    /**
     * All fields are typed text except the email field and the image field.
     */
    private MailMergeDataModel getData(DocumentDetailsBean userBean, List<String> selectedContacts) throws Exception {
        String currentZuid = userBean.getCurrentUserZuidString();
        JSONArray fields = new JSONArray();
        String[] fieldsStrArray = new String[] {
            NAME, FIRSTNAME, NICKNAME, EMAILID, IMAGE
        };
        for(String fieldName:fieldsStrArray) {
            JSONObject fieldInfo = new JSONObject();
            fieldInfo.put("id", fieldName);
            fieldInfo.put("display_name", fieldName);
            String type = "text";
            if(EMAILID.equals(fieldName)) {
                type = "email";
            } else if(IMAGE.equals(fieldName)) {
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
        // Matches each contact's key in the list against the selected values. Records follow the
        // list's order, a value selected twice still yields one record, and a value with no
        // matching contact adds nothing.
        while(keys.hasNext()) {
            key = keys.next();
            if(selectedContacts.contains(key)) {
                contactDetails = iamContacts.optJSONObject(key);
                JSONObject recordInfo = new JSONObject();
                recordInfo.put(NAME, contactDetails.optString("fullName"));
                recordInfo.put(FIRSTNAME, contactDetails.optString("firstName"));
                recordInfo.put(NICKNAME, contactDetails.optString("nickName"));
                recordInfo.put(EMAILID, contactDetails.optString("email"));
                recordInfo.put(IMAGE, getImageUrl(contactDetails.optString("zuid")));
                records.put(recordInfo);
            }
        }
        JSONObject info = new JSONObject();
        // Sets the filename from the configured contacts name, which getConfigurationDetails later
        // reads back.
        info.put("filename", WriterConstants.PROPERTY_FILE.ZOHO_CONTACTS);
        return new MailMergeDataModel(fields, records, getSourceNumber(), info);
    }

    /**
     * Builds a link to the contact's original-size user photo on the contacts server from its
     * zuid.
     */
    private static String getImageUrl(String zuid) {
        return WriterConstants.PROPERTY_FILE.CONTACT_SERVER_URL + "/file?fs=original&t=user&ID=" + zuid;
    }
    
}
