/*
 * Records mail merge usage in two sinks: named counters incremented through the writer instrument
 * stats API (MI), and activity events sent through ActivityReportsUtil. addStats is the entry
 * point: it picks the count, builds event names from a camel-cased operation name and MI keys from
 * the upper-cased one, and hands the flags of a MailMergeStatsBean to addSubOperation for finer
 * events. Both sinks translate source ids through the static SOURCE_NAME table, which is filled
 * once at class load and only read afterwards. Exceptions thrown while recording are logged and
 * not rethrown.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.ActivityReportsUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeStats {


  private static Logger LOGGER = Logger.getLogger(MailMergeStats.class.getName());

  // source id to source name
  private static final HashMap<Integer, String> SOURCE_NAME = new HashMap<Integer, String>()
  {
    {
      // ZOHO_BIGIN_AS_DATASOURCE and ZOHO_BIGIN both map to Bigin, so their counts merge under one
      // name. Id 9, ZOHO_INVOICE and ZOHO_SOLUTION have no entry.
      put(MailMergeDataModel.SOURCE.CSV, "Csv");
      put(MailMergeDataModel.SOURCE.REMOTE, "Remote");
      put(MailMergeDataModel.SOURCE.ZOHO_SHEET, "Sheet");
      put(MailMergeDataModel.SOURCE.ZOHO_CONTACTS, "Contacts");
      put(MailMergeDataModel.SOURCE.ZOHO_CRM, "Crm");
      put(MailMergeDataModel.SOURCE.ZOHO_FORMS, "Forms");
      put(MailMergeDataModel.SOURCE.ZOHO_PEOPLE, "People");
      // The lowercase value reaches analytics unchanged as the source name, while MI keys
      // upper-case it to RECRUIT.
      put(MailMergeDataModel.SOURCE.ZOHO_RECRUIT, "recruit");
      put(MailMergeDataModel.SOURCE.ZOHO_FORMS_AUTOMATION, "Forms_automation");
      put(MailMergeDataModel.SOURCE.ZOHO_CREATOR, "Creator");
      put(MailMergeDataModel.SOURCE.ZOHO_CRM_INWRITER, "Crm_inwriter");
      put(MailMergeDataModel.SOURCE.ZOHO_ORCHESTLY, "Orchestly");
      put(MailMergeDataModel.SOURCE.ZOHO_BOOKS, "Books");
      put(MailMergeDataModel.SOURCE.ZOHO_DELUGE, "Deluge");
      put(MailMergeDataModel.SOURCE.ZOHO_BIGIN_AS_DATASOURCE, "Bigin");
      put(MailMergeDataModel.SOURCE.ZOHO_BIGIN, "Bigin");
      put(MailMergeDataModel.SOURCE.ZOHO_PROJECTS, "Projects");
      put(MailMergeDataModel.SOURCE.INCOMING_WEBHOOK, "Incoming_Webhook");
    }

  };

  /**
   * Returns null for any id absent from SOURCE_NAME, -1 included; addStatsInMi then throws on
   * toUpperCase and its catch logs without counting, while the analytics paths pass the null on as
   * the source name.
   */
  private static String getSourceName(int source) {
    return SOURCE_NAME.get(source);
  }


  /**
   * Builds a dotted counter key and increments it by no, e.g. key "STORE.RECORD" with the CSV
   * source and no 5 adds 5 to "MM.CSV.STORE.RECORD".
   */
  private static void addStatsInMi(String key, int source, int no) {
    try {
      String miKey = "MM";

      // Source -1 means no source segment, so key "STORE" becomes "MM.STORE".
      if(source!=-1) {
        miKey = miKey + "." + getSourceName(source).toUpperCase();
      }

      miKey = miKey + "." + key;

      ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment(miKey,no);
    } catch (Exception e) {
      LOGGER.log(Level.WARNING,"" + "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
    }

  }

  private static void addStatsInZohoAnalytics(DocumentDetailsBean userBean, String module, String action, String from, int count) {
    ActivityReportsUtil.track(userBean, module, action, from, count);
  }

  /**
   * Drops every dot and upper-cases the first letter of each dot-separated piece while
   * lower-casing the rest, e.g. "SignPlugin.Installed" becomes "SignpluginInstalled" and
   * "ExecuteFunction" becomes "Executefunction"; an empty input gives an empty result.
   */
  private static String toCamelCase(String inputString) {

    StringBuilder camelCaseString = new StringBuilder();

    boolean capitalizeNext = true;
    for (char c : inputString.toCharArray())
    {

      if (c == '.') {
        capitalizeNext = true;
      }
      else
      {

        if (capitalizeNext)
        {
          camelCaseString.append(Character.toUpperCase(c));
          capitalizeNext = false;
        }
        else
        {
          camelCaseString.append(Character.toLowerCase(c));
        }

      }

    }
    return camelCaseString.toString();
  }

  /**
   * Sends analytics events only when source is not -1 but always tries the MI counters; e.g.
   * operation "Store", format "pdf", CSV source, 5 records and empty from gives events
   * "StoreRecord" and "StorePdfRecord" for "Csv" with count 5, plus counters "MM.CSV.STORE.RECORD"
   * and "MM.CSV.STORE.PDF" each raised by 5.
   */
  public static void addStats(DocumentDetailsBean userBean, String operationName, String format, int source, int recordCount, MailMergeStatsBean mailMergeStatsBean, String from){

    try {

      LOGGER.log(Level.INFO,"called for stats ::{0}",new Object[]{operationName});
      // A positive record count becomes the increment and adds the Record suffix; zero or negative
      // counts one operation with no suffix.
      int countToIncrease = 1;
      String recordInfo = "";

      if(recordCount > 0) {
        countToIncrease = recordCount;
        recordInfo = "Record";
      }

      // Analytics integration
      String operation = toCamelCase(operationName);
      // A non-empty from is prefixed with a hyphen, e.g. from "Api" turns "Store" into
      // "Api-Store".
      if(!"".equals(from)) {
        operation = from + "-" + operation;
      }
      if(source!=-1) {
        String sourceName = getSourceName(source);
        addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + recordInfo, sourceName, countToIncrease);

        if (format != null) {
          // Only the first letter is raised and the rest is kept as given; an empty format throws
          // here, and the catch then skips every stat still to be sent, MI counters included.
          format = Character.toUpperCase(format.charAt(0)) + format.substring(1);
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + format + recordInfo, sourceName, countToIncrease);
        }

        // Sub-operation events use the same count and only run when a real source is given.
        if(mailMergeStatsBean != null) {
          addSubOperation(userBean, operationName, source, countToIncrease, mailMergeStatsBean, from);
        }
      }



      // MI Stats
      String key = operationName.toUpperCase();
      if(!"".equals(from)) {
        key = from + "." + key;
      }

      // The reference comparison holds because recordInfo is only ever one of the two literals
      // above.
      if(recordInfo != "") {
        addStatsInMi(key + "." +  recordInfo.toUpperCase(), source, countToIncrease);
      }
      else {
        addStatsInMi(key, source, countToIncrease);
      }


      // The format counter carries no RECORD segment even when records were counted.
      if(format!=null) {
        addStatsInMi(key+"."+format.toUpperCase(), source, countToIncrease);
      }

    }
    catch (Exception e) {
      LOGGER.log(Level.WARNING,"" + "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
    }

  }

  /**
   * Emits one extra event for each flag set in mailMergeStatsBean that applies to the operation,
   * each with the same count; the operation name is matched as given, case-sensitive, before
   * camel-casing.
   */
  public static void addSubOperation(DocumentDetailsBean userBean, String operationName, int source, int countToIncrease, MailMergeStatsBean mailMergeStatsBean, String from) {
    try {
      String sourceName = getSourceName(source);
      String operation = toCamelCase(operationName);
      // Here from joins with no hyphen, so from "Api" gives names such as "ApiStoreLabel", not
      // "Api-Store...".
      if(!"".equals(from)) {
        operation = from + operation;
      }
      if("Store".equals(operationName)){

        if(mailMergeStatsBean.isMergeTypeSeparate()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SeparateMergeType", sourceName, countToIncrease);
        }
        if(mailMergeStatsBean.isMergeTypeSingle()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SingleMergeType", sourceName, countToIncrease);
        }
        if(mailMergeStatsBean.isOverwriteExistingFile()){
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "OverwriterExistingFile", sourceName, countToIncrease);
        }
        if(mailMergeStatsBean.isPostCustomFunction()){
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "PostCustomFunction", sourceName, countToIncrease);
        }
        if(mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
      }
      if ("Sign".equals(operationName)) {
        if (mailMergeStatsBean.isUniqueAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "UniqueAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isCommonAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "CommonAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isPostCustomFunction()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "PostCustomFunction", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isPostStore()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "PostStore", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isPostEmail()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "PostEmail", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isPluginInstalled()) {
          // The camel-cased suffix is "SignpluginInstalled", so the event name becomes
          // "SignSignpluginInstalled".
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + toCamelCase("SignPlugin.Installed"), sourceName, countToIncrease);
        }
      }
      if ("Email".equals(operationName)) {
        if (mailMergeStatsBean.isUniqueAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "UniqueAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isCommonAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "CommonAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
      }
      if ("ExecuteFunction".equals(operationName)) {
        if (mailMergeStatsBean.isMergeTypeSeparate()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SeparateMergeType", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isMergeTypeSingle()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SingleMergeType", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
      }
      if ("FillableLink".equals(operationName)) {
        if (mailMergeStatsBean.isFillableViaCustomFunction()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "FillableViaCustomFunction", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isFillableViaEmail()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "FillableViaEmail", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
      }
      // Substring checks, unlike the exact matches above, so a name holding both "Automation" and
      // "Bulk" fires both blocks.
      if (operationName.contains("Automation")) {
        if (mailMergeStatsBean.isMergeTypeSeparate()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SeparateMergeType", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isMergeTypeSingle()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "SingleMergeType", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isUniqueAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "UniqueAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isCommonAttachment()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "CommonAttachment", sourceName, countToIncrease);
        }
        if (mailMergeStatsBean.isLabel()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "Label", sourceName, countToIncrease);
        }
      }

      if(operationName.contains("Bulk")) {
        if(mailMergeStatsBean.isBulkJob()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "JobCount", sourceName, countToIncrease);
        }
        if(mailMergeStatsBean.isBulkRecordCount()) {
          addStatsInZohoAnalytics(userBean, "MailmergeOperations", operation + "RecordCount", sourceName, countToIncrease);
        }

      }
    }
    catch (Exception e) {
      LOGGER.log(Level.WARNING,"" + "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
    }

  }

}
