/*
 * Connects mail merge to the Zoho Books REST API. It lists the user's organizations and serves the
 * module list, default fields and related-list metadata from a JSON file loaded once at class
 * load. It also adds each module's custom fields from the settings endpoint and pages through a
 * module's records. A caller picks an organization from getDataGroupList, and its id is stamped as
 * zsoid onto each module returned by getDataList. That module info then drives getFields,
 * importData and getRecords. Every API call sends an OAuth header built from the current user's
 * zuid and is logged through MailMergeAuditUtil.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.MailMergeConstants;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.MailMergeUtil;
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.OAuthUtil;
import com.zoho.writer.lib.util.UserUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZBooksConnector implements MailMergeConnector {

    private static final Logger LOGGER = Logger.getLogger(MailMergeZBooksConnector.class.getName());
    private static final String SERVER_URL = WriterConstants.PROPERTY_FILE.BOOKS_SERVER_URL;
    /**
     * Only invoices are treated as having subforms; getRecords checks this before asking for
     * detailed list pages with a smaller page size.
     */
    private static final List<String> SUBFORMSUPPORTEDMODULES = Arrays.asList("invoices");
    /**
     * Maps a module name to the entity value the custom-fields endpoint expects; modules missing
     * here, such as shipmentorders, get no custom fields from getCustomFields.
     */
    private static final Map<String, String> CUSTOM_FIELDS_KEY = new HashMap<String, String>() {
        {
            put("invoices", "invoice");
            put("estimates", "estimate");
            put("expenses", "expense");
            put("purchaseorders", "purchaseorder");
            put("items", "item");
        }
    };

    /**
     * Names the key holding a record's id in each module, used by preprocessRecords to fill a
     * missing id; any other module falls back to the key id.
     */
    private static final HashMap<String, String> MODULE_RECORDID_KEY_MAP = new HashMap<String, String>() {
        {
            put("invoices","invoice_id");
            put("estimates","estimate_id");
            put("expenses","expense_id");
            put("purchaseorders","purchaseorder_id");
            put("items", "item_id");
            put("shipmentorders","shipmentorder_id");
        };
    };

    public static final String GROUP_URL = "/v3/organizations";
    public static final String CUSTOM_FIELDS_URL = "/v3/settings/fields";
    public static final String RECORDS_URL = "/v3/{module}";
    /**
     * Holds the module list, default fields, related-list names and related-list fields, read once
     * when the class loads.
     */
    private static final JSONObject BOOKS_CONFIGURATION;
    static {
        JSONObject configuration = new JSONObject();
        // A missing file or a read or parse failure only logs a warning and leaves an empty
        // object, so later lookups of modules, default_fields, rl_names and rl_fields find
        // nothing.
        try {
            String books_filepath = WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "conf" + File.separator + "mailmerge" + File.separator + "zohobooks_mailmerge_meta.json";
            File file = new File(books_filepath);
            if(file.exists()) {
                configuration = new JSONObject(FileUtil.readFile(books_filepath));
            } else {
                LOGGER.log(Level.WARNING, "NO FILE FOUND!! {0}", new Object[]{books_filepath});
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception while loading Books-Configuration", ex);
        }
        BOOKS_CONFIGURATION = configuration;
    }

    /**
     * All readers go through this method rather than the static field; getDataList then writes
     * zsoid into the module objects it receives.
     */
    public JSONObject getDataSourceConfiguration() throws Exception {
        return CommonUtils.cloneJsonObject(BOOKS_CONFIGURATION);
    }

    /**
     * Appends a path to the configured Books server URL, so GROUP_URL becomes SERVER_URL followed
     * by /v3/organizations.
     */
    public String getUrl(String url) {
        return SERVER_URL + url;
    }

    public boolean isSubformSupported(String module) {
        return SUBFORMSUPPORTEDMODULES.contains(module);
    }

    public String getCustomFieldKey(String module) {
        return CUSTOM_FIELDS_KEY.get(module);
    }

    /**
     * For example invoices gives invoice_id, while a module not in the map gives id.
     */
    public String getRecordIdKey(String module) {
        return MODULE_RECORDID_KEY_MAP.getOrDefault(module, "id");
    }

    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String serviceName = "booksmailmerge";
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.BOOKS_SERVICENAME;
        String redisKey = RedisKeys.forUserAuthToken(zuid, oauthServiceName);
        String[] scopes = new String[]{
            oauthServiceName + ".settings.READ",
            oauthServiceName + ".invoices.READ",
            oauthServiceName + ".estimates.READ",
            oauthServiceName + ".expenses.READ",
            oauthServiceName + ".purchaseorders.READ",
            oauthServiceName + ".shipmentorders.READ"
        };
        String domainUrl = "books";
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.BOOKS_CLIENT_ID;
        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, serviceName, domainUrl);
    }

    /**
     * Returns a new mutable map on each call because callers add query parameters to it.
     */
    public Map<String, String> getParamObj() throws Exception {
        return new HashMap<>();
    }

    /**
     * Headers carry only the OAuth authorization for the given user; getRecords builds them once
     * and reuses them for every page.
     */
    public Map<String, String> getHeaders(String zuid) throws Exception {
        Map<String, String> headers = new HashMap<>();
        NetworkUtil.addZohoOauth(headers, this.getOAuthToken(zuid));
        return headers;
    }

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_BOOKS;
    }

    @Override
    public JSONObject getConfigurationDetails(MailMergeDataModel jsonModel, DocumentDetailsBean userBean) throws Exception {
        JSONObject configuration = MailMergeConnector.super.getConfigurationDetails(jsonModel, userBean);
        JSONObject info = jsonModel.getInfo();
        configuration.put("fileName", info.optString("filename"));
        return configuration;
    }

    @Override
    public JSONArray getDataGroupList(DocumentDetailsBean userBean) throws Exception {
        String url = this.getUrl(GROUP_URL);
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        Map<String, String> queryParams = this.getParamObj();
        queryParams.put("show_admin_orgs_only", "true");
        requestBean.setQueryParams(queryParams);
        requestBean.setHeaders(this.getHeaders(userBean.getCurrentUserZuidString()));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        MailMergeAuditUtil.logMailMerge(data, this.getSourceNumber(), "getDataGroupList");
        JSONObject response = NetworkUtil.getResponseJson(data);
        return this.getOrgList(response);
    }

    /**
     * Keeps only organizations whose user_status is the string 1; is_default_org counts as false
     * when it is absent.
     */
    private JSONArray getOrgList(JSONObject response) throws Exception {
        JSONArray orgList = new JSONArray();
        JSONArray list = response.optJSONArray("organizations");
        for (int i = 0; i < list.length(); i++) {
            JSONObject orgInfo = new JSONObject();
            JSONObject info = list.optJSONObject(i);
            if (info.optString("user_status").equals("1")) {
                orgInfo.put("default", info.optBoolean("is_default_org", false));
                orgInfo.put("id", info.optString("organization_id"));
                orgInfo.put("name", info.optString("name"));
                orgList.put(orgInfo);
            }
        }
        return orgList;
    }

    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        String zsoid = parentInfo.optString("id");
        LOGGER.log(Level.INFO, "MAILMERGE MODULES FETCH");
        JSONObject CONFIGURATION = this.getDataSourceConfiguration();
        JSONArray modules = CONFIGURATION.optJSONArray("modules");
        this.addOrgId(modules, zsoid);
        return modules;
    }

    private void addOrgId(JSONArray modules, String zsoid) throws Exception {
        for (int i = 0; i < modules.length(); i++) {
            JSONObject module = modules.optJSONObject(i);
            module.put("zsoid", zsoid);
        }
    }

    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws Exception {
        DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpRequest);
        JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");
        MailMergeFieldsResponseBean fieldRes = this.getFields(userBean, info);
        MailMergeDataModel jsonModel = new MailMergeDataModel(fieldRes.getFields(), new JSONArray(), this.getSourceNumber(), info);
        jsonModel.setRLNames(fieldRes.getRLNames());
        jsonModel.setRLFields(fieldRes.getRLFields());
        return jsonModel;

    }

    /**
     * Returns null when the module has no entity in CUSTOM_FIELDS_KEY. Otherwise it returns only
     * fields flagged is_custom_field, with api_name as the id, a type from getFieldType, and the
     * group Custom Fields.
     */
    private JSONArray getCustomFields(DocumentDetailsBean userBean, String orgId, JSONObject info) throws Exception {
        String modulename = info.optString("module");
        LOGGER.log(Level.INFO, "MAILMERGE CUSTOM FIELDS FETCH FOR {0}", new Object[]{modulename});
        String entity = this.getCustomFieldKey(modulename);
        if (entity == null) {
            return null;
        }
        JSONArray customFields = new JSONArray();
        String url = this.getUrl(CUSTOM_FIELDS_URL);
        Map<String, String> queryParams = this.getParamObj();
        queryParams.put("entity", entity);
        queryParams.put("organization_id", orgId);

        ZWHttpRequestBean request = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        request.setQueryParams(queryParams);
        request.setHeaders(this.getHeaders(userBean.getCurrentUserZuidString()));
        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(request);
        MailMergeAuditUtil.logMailMerge(data, this.getSourceNumber(), "getCustomFields");
        JSONObject response = NetworkUtil.getResponseJson(data);
        JSONArray fields = response.optJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (field.optBoolean("is_custom_field")) {
                JSONObject fieldFormatted = new JSONObject();
                fieldFormatted.put("id", field.optString("api_name"));
                fieldFormatted.put("display_name", field.optString("field_name_formatted"));
                fieldFormatted.put("type", this.getFieldType(field));
                fieldFormatted.put("module", modulename);
                fieldFormatted.put("groupname", "Custom Fields");
                customFields.put(fieldFormatted);
            }
        }
        return customFields;
    }

    @Override
    public MailMergeFieldsResponseBean getFields(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        String moduleName = info.optString("module");
        JSONObject CONFIGURATION = this.getDataSourceConfiguration();
        JSONObject defaultFields = CONFIGURATION.optJSONObject("default_fields");
        JSONArray moduleFields = defaultFields.optJSONArray(moduleName);
        String orgId = info.optString("zsoid");
        JSONArray customFields = this.getCustomFields(userBean, orgId, info);
        CommonUtils.mergeJSONArray(moduleFields, customFields);
        return MailMergeUtil.getFields(moduleFields);
    }

    @Override
    public JSONArray getRLNames(DocumentDetailsBean userBean, JSONObject info) throws Exception {
        LOGGER.log(Level.INFO, "RL NAMES FETCH");
        String moduleName = info.optString("module");
        JSONObject CONFIGURATION = this.getDataSourceConfiguration();
        JSONObject rlNames = CONFIGURATION.optJSONObject("rl_names");
        return rlNames.optJSONArray(moduleName);
    }

    @Override
    public JSONArray getRLFields(DocumentDetailsBean userBean, JSONObject info, JSONArray related_list_infos) throws Exception {
        LOGGER.log(Level.INFO, "RL FIELDS FETCH");
        // Only the first related-list info is read, and its module selects the field list.
        JSONObject rlInfo = related_list_infos.getJSONObject(0);
        String moduleName = rlInfo.optString("module");
        JSONObject CONFIGURATION = this.getDataSourceConfiguration();
        JSONObject rlFields = CONFIGURATION.optJSONObject("rl_fields");
        return rlFields.optJSONArray(moduleName);
    }

    @Override
    public JSONArray getRecords(DocumentDetailsBean userBean, MailMergeDataModel jsonModel, JSONArray fields) throws Exception {
        JSONObject info = jsonModel.getInfo();
        String moduleName = info.optString("module");
        String orgId = info.optString("zsoid");
        Map<String, String> headers = this.getHeaders(userBean.getCurrentUserZuidString());
        int range = 200;
        Map<String, String> queryParams = this.getParamObj();
        if (this.isSubformSupported(moduleName)) {
            JSONArray fieldsInDocument = new JSONArray();
            JSONArray rlFieldsInDocument = new JSONArray();
            MailMergeJobUtil.getMergeFieldsInTheDocument(userBean, jsonModel, fieldsInDocument, rlFieldsInDocument);
            if(rlFieldsInDocument.length() > 0) {
                queryParams.put("detailedlist", "true");
                range = 50;
            }
        }
        queryParams.put("organization_id", orgId);
        String url = this.getUrl(RECORDS_URL.replace("{module}", moduleName));
        LOGGER.log(Level.INFO, "MAILMERGE: REQUEST URL: {0}", new Object[]{url});
        JSONArray records = new JSONArray();
        // Without a range, balance is the user's full record limit and reading starts at record 1
        // of page 1.
        int limit = MailMergeRecordUtil.getRecordLimit(userBean);
        int balance = limit;
        int page = 1;
        int startIndex = 1, end = range;
        int totalRecordFetchLimit = MailMergeConstants.PROPERTY_FILE.MAILMERGE_RECORD_API_LIMIT;
        // Caps the number of requests; for example, a total limit of 2000 allows 10 pages of 200
        // or 40 pages of 50.
        int apiRequestLimit = totalRecordFetchLimit / range;
        JSONObject filterData = jsonModel.getFilterData();
        JSONObject conditionInfo = filterData.optJSONObject("condition");
        JSONObject rangeInfo = filterData.optJSONObject("range");
        // Turns the 1-based start and end into a page number and an offset within that page. With
        // range 200, start 250 and end 300, page is 249/200+1 = 2, balance is 51 and startIndex is
        // 249%200+1 = 50, so reading begins at index 49 of page 2, which is record 250. A span
        // longer than the limit is cut to the limit.
        if (rangeInfo != null) {
            startIndex = rangeInfo.optInt("start");
            end = rangeInfo.optInt("end");
            page = ((startIndex - 1) / range) + 1;
            balance = (end - startIndex) + 1;
            if (balance > limit) {
                balance = limit;
                end = startIndex + balance - 1;
            }
            startIndex = ((startIndex - 1) % range) + 1;
        }

        int totalRecordsFetched = 0;
        while(balance > 0) {
            // per_page always stays the full page size so page numbers keep their record offsets.
            queryParams.put("page", String.valueOf(page));
            queryParams.put("per_page", String.valueOf(range));

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setQueryParams(queryParams);
            requestBean.setHeaders(headers);
            ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
            MailMergeAuditUtil.logMailMerge(data, this.getSourceNumber(), "getRecords");
            JSONObject response = NetworkUtil.getResponseJson(data);

            JSONArray currentRecords = response.optJSONArray(moduleName);

            // A response without the module's array stops fetching and keeps the records already
            // collected.
            if (currentRecords == null) {
                break;
            }
            int currentRecordLen = currentRecords.length(), filteredRecordsLen = 0;
            totalRecordsFetched += currentRecordLen;
            if (conditionInfo == null) {
                // Copies records from the start offset until balance records are taken or the page
                // runs out.
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    JSONObject currentRecord = currentRecords.getJSONObject(i);
                    records.put(currentRecord);
                    filteredRecordsLen++;
                    if (filteredRecordsLen >= balance) {
                        break;
                    }
                }
            } else {
                // With a condition, the rest of the page from the offset goes to
                // filterRecordsByCondition along with balance, and only the records it returns
                // count against balance.
                JSONArray pageRecords = new JSONArray();
                for (int i = startIndex - 1; i < currentRecordLen; i++) {
                    pageRecords.put(currentRecords.get(i));
                }
                JSONArray filteredRecords = MailMergeRecordUtil.filterRecordsByCondition(jsonModel, pageRecords, conditionInfo, balance);
                CommonUtils.mergeJSONArray(records, filteredRecords);
                filteredRecordsLen = filteredRecords.length();
            }

            // Later pages are read from their first record.
            page += 1;
            startIndex = 1;
            balance -= filteredRecordsLen;
            // A page shorter than the page size is the last one, so no further request is made.
            if(currentRecordLen < range) {
                break;
            }
            // Stops once the request budget is used up, even if balance remains.
            if(--apiRequestLimit == 0) {
                break;
            }
        }

        LOGGER.log(Level.INFO, "TOTAL RECORDS FECHED: {0}", new Object[]{totalRecordsFetched});
        // The count is of raw records received, before offset trimming and filtering, so it can
        // exceed the number returned.
        if(totalRecordsFetched > 5000) {
            LOGGER.log(Level.INFO, "ALERT: TOTAL RECORDS FECHED {0}", new Object[]{totalRecordsFetched});
        }

        return preprocessRecords(records, moduleName);
    }

    private static boolean isAddressKey(String key) {

        if (!"shipping_address".equals(key) && !"billing_address".equals(key)) {
            return false;
        }
        return true;
    }

    /**
     * Gives each record an id, copied from the module's own id key when absent, which yields an
     * empty string if that key is also missing. Addresses are flattened for invoices only.
     */
    private JSONArray preprocessRecords(JSONArray records, String moduleName) throws Exception {
        JSONArray preprocessedRecords = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if(!record.has("id")) {
                String recordIdKey = this.getRecordIdKey(moduleName);
                record.put("id", record.optString(recordIdKey));
            }
            if ("invoices".equals(moduleName)) {
                preprocessedRecords.put(flattenAddressJSON(record));
            } else {
                preprocessedRecords.put(record);
            }
        }
        return preprocessedRecords;
    }

    /**
     * Copies top-level keys unchanged and replaces the shipping_address and billing_address
     * objects with dotted keys; for example, billing_address {city: X} becomes
     * billing_address.city = X. Address members are read with getString, so they must be strings.
     */
    private static JSONObject flattenAddressJSON(JSONObject jsonObject) {
        JSONObject flatJSONObj = new JSONObject();
        for (String key : jsonObject.keySet()) {
            if (isAddressKey(key)) {
                JSONObject addressJSON = jsonObject.optJSONObject(key);
                for (String addressKey : addressJSON.keySet()) {
                    flatJSONObj.put(key + "." + addressKey, addressJSON.getString(addressKey));
                }
            } else {
                flatJSONObj.put(key, jsonObject.get(key));
            }
        }
        return flatJSONObj;
    }

    /**
     * Maps the Books data_type_formatted label to a merge field type; unlisted labels, including
     * an absent one, become text.
     */
    private String getFieldType(JSONObject field) {
        String type = field.optString("data_type_formatted");
        switch (type) {
            case "Number":
            case "Decimal":
            case "Amount":
            case "Percent":
            case "Auto-Generate Number":
            case "Notes":
            case "phone":
                return "number";
            case "Date":
            case "Date and Time":
                return "date";
            case "Text Box (Single Line)":
            case "Boolean":
                return "text";
            case "Email":
                return "email";
            case "URL":
                return "website";
            case "Text Box (Multi-line)":
                return "multiline";
            case "Multi-select":
                return "list";
            default:
                return "text";
        }
    }
}
