/*
 * Records mail merge usage in two places: analytics events sent through ActivityReportsUtil.track
 * under the module "MailmergeOperations", and counters incremented through the instrument stats
 * API from ZWApiFactory. addStats is the entry point. It builds event names from the operation,
 * format, record suffix and caller prefix, and sends analytics events only when a source code is
 * given. It then hands the MailMergeStatsBean to addSubOperation for per-feature events, and
 * builds the dot-separated MI counters. Each method with a try block catches and logs Exception
 * instead of throwing it to the merge caller.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.ActivityReportsUtil;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeStats {
	private static Logger logger = Logger.getLogger(MailMergeStats.class.getName());


	/**
	 * Maps the integer source code to the name used as the analytics "from" value and,
	 * upper-cased, as a segment of the MI key. Codes 16 and 17 share one name, so their counts
	 * merge. Code 9 has no entry and, like any unmapped code, yields null.
	 */
	private static final HashMap<Integer, String> SOURCE_NAME = new HashMap<Integer, String>(){{
		put(1, "Csv");
		put(2, "Remote");
		put(3, "Sheet");
		put(4, "Contacts");
		put(5, "Crm");
		put(6, "Forms");
		put(7, "People");
		put(8, "recruit");
		put(10, "Forms_automation");
		put(11, "Creator");
		put(12, "Crm_inwriter");
		put(13, "Orchestly");
		put(14, "Books");
		put(15, "Deluge");
		put(16, "Bigin");
		put(17, "Bigin");
	}};
	
	private static String getSourceName(int source) {
		return  SOURCE_NAME.get(source);
	}
	/**
	 * Builds the key as MM[.SOURCE].key and increments it by no; for example, source 3 and key
	 * "EMAIL.RECORD" give "MM.SHEET.EMAIL.RECORD". A source of -1 leaves the source segment out.
	 * For an unmapped source, getSourceName returns null, toUpperCase throws, and the catch logs
	 * it with nothing incremented.
	 */
	private static void addStatsInMi(String key,int source,int no) {
		try {
			String miKey = "MM";
			if (source != -1) {
				miKey += "." + getSourceName(source).toUpperCase();
			}
			miKey += "." + key;
			ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment(miKey, no);
		} catch (Exception e) {
			logger.log(Level.WARNING, "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
		}
	}


	private static void addStatsInZohoAnalytics(DocumentDetailsBean userBean,String module,String action,String from,int count){
		ActivityReportsUtil.track(userBean, module, action, from,count);
	}
	/**
	 * Splits on dots, capitalises the first character of each segment, lower-cases the rest and
	 * drops the dots. For example, "SignPlugin.Installed" becomes "SignpluginInstalled" because
	 * the inner capital P is lowered.
	 */
	private static String toCamelCase(String inputString) {
		StringBuilder camelCaseString = new StringBuilder();
		boolean capitalizeNext = true;

		for (char c : inputString.toCharArray()) {
			if (c == '.') {
				capitalizeNext = true;
			} else if (capitalizeNext) {
				camelCaseString.append(Character.toUpperCase(c));
				capitalizeNext = false;
			} else {
				camelCaseString.append(Character.toLowerCase(c));
			}
		}

		return camelCaseString.toString();
	}
	/**
	 * A positive recordCount becomes the increment and adds a Record suffix; zero or a negative
	 * value counts once with no suffix. Example: operationName "Email", format "pdf", source 1,
	 * recordCount 5 and from "" send analytics events "EmailRecord" and "EmailPdfRecord" with
	 * source name "Csv" and count 5. They then increment MI counters MM.CSV.EMAIL.RECORD and
	 * MM.CSV.EMAIL.PDF by 5 each.
	 */
	public static void addStats(DocumentDetailsBean userBean,String operationName,String format,int source,int recordCount,MailMergeStatsBean mailMergeStatsBean,String from) {
		try {
			logger.log(Level.INFO, "called for stats ::{0}",new Object[]{operationName});
			
			int countToIncrease = 1;
			String recordInfo = "";
			if (recordCount > 0) {
				countToIncrease = recordCount;
				recordInfo = "Record";
			}
			//user action reports
			String operation = toCamelCase(operationName);
				// A non-empty from is joined with a hyphen here, with a dot in the MI key below
				// and with nothing in addSubOperation, so each sink spells the prefix differently.
				if(!"".equals(from)) {
					operation = from + "-"+operation;
				}
			// Analytics events, including the bean-driven sub-operation events, are sent only when
			// a source code is given; the MI counters below are incremented either way.
			if(source != -1) {
				
				String sourceName = getSourceName(source);
				
				addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+recordInfo, sourceName, countToIncrease);
				if(format != null) {
					// Capitalises only the first letter, so "pdf" yields "EmailPdf"; this does not
					// change the MI key below, which upper-cases the whole format.
					format = Character.toUpperCase(format.charAt(0)) + format.substring(1);
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+format+recordInfo, sourceName, countToIncrease);
				}

				if (mailMergeStatsBean != null) {
					addSubOperation(userBean,operationName, source, countToIncrease, mailMergeStatsBean,from);
				}
			}

			//mi stats
			String key = operationName.toUpperCase();
			if(!"".equals(from)) {
				key = from+"."+key;
			}
			// The record-suffixed and plain MI keys are exclusive, and the format key is built
			// without the Record suffix.
			if(recordInfo != "") {
				addStatsInMi(key+"."+recordInfo.toUpperCase(),source,countToIncrease);
			}
			else {
				addStatsInMi(key,source,countToIncrease);

			}
			if(format != null) {
				addStatsInMi(key+"."+format.toUpperCase(),source,countToIncrease);
			}
			
			
		}catch (Exception e) {
			logger.log(Level.WARNING, "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
		}
	}
	
	/**
	 * Emits one extra analytics event per true bean flag that applies to operationName, named
	 * operation plus a feature suffix and counted by countToIncrease. Store, Sign, Email,
	 * ExecuteFunction and FillableLink are matched exactly against the raw name, before
	 * camel-casing. Automation and Bulk are matched as substrings, so one name can hit more than
	 * one group. A null bean causes an exception that the catch logs once a matched group reads
	 * it.
	 */
	public static void addSubOperation(DocumentDetailsBean userBean,String operationName,int source,int countToIncrease, MailMergeStatsBean mailMergeStatsBean,String from) {
		try {
			String sourceName = getSourceName(source);
			String operation = toCamelCase(operationName);
			if(!"".equals(from)) {
				operation = from+ operation;
			}
			if ("Store".equals(operationName)) {
				if(mailMergeStatsBean.isMergeTypeSeparate()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SeparateMergeType",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isMergeTypeSingle()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SingleMergeType",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isOverwriteExistingFile()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"OverwriterExistingFile",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isPostCustomFunction()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"PostCustomFunction",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}
			}
			if ("Sign".equals(operationName)) {
				if(mailMergeStatsBean.isUniqueAttachment()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"UniqueAttachment",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isCommonAttachment()  ) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"CommonAttachment",sourceName,countToIncrease);
				}
				if ( mailMergeStatsBean.isPostCustomFunction()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"PostCustomFunction",sourceName,countToIncrease);
				}
				if ( mailMergeStatsBean.isPostStore()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"PostStore",sourceName,countToIncrease);
				}
				if ( mailMergeStatsBean.isPostEmail()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"PostEmail",sourceName,countToIncrease);
				}
				if ( mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}

				if ( mailMergeStatsBean.isPluginInstalled()) {
					// With from empty the event name is "SignSignpluginInstalled", because
					// toCamelCase lowers the inner capital.
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+ toCamelCase("SignPlugin.Installed"),sourceName,countToIncrease);
				}
				
			}
			if ("Email".equals(operationName)) {
				if(mailMergeStatsBean.isUniqueAttachment()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"UniqueAttachment",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isCommonAttachment()  ) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"CommonAttachment",sourceName,countToIncrease);
				}
				if ( mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}
				
			}
			if ("ExecuteFunction".equals(operationName)) {
				if(mailMergeStatsBean.isMergeTypeSeparate()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SeparateMergeType",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isMergeTypeSingle()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SingleMergeType",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}
			}
			if ("FillableLink".equals(operationName)) {
				if(mailMergeStatsBean.isFillableViaCustomFunction()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"FillableViaCustomFunction",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isFillableViaEmail()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"FillableViaEmail",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}
			}
			if(operationName.contains("Automation")) {
				
				if(mailMergeStatsBean.isMergeTypeSeparate()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SeparateMergeType",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isMergeTypeSingle()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"SingleMergeType",sourceName,countToIncrease);
				}

				if(mailMergeStatsBean.isUniqueAttachment()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"UniqueAttachment",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isCommonAttachment()  ) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"CommonAttachment",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isLabel()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"Label",sourceName,countToIncrease);
				}
			}

			// Both events add countToIncrease, which from addStats is the record count when
			// positive and 1 otherwise.
			if(operationName.contains("Bulk")) {
				if(mailMergeStatsBean.isBulkJob()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"JobCount",sourceName,countToIncrease);
				}
				if(mailMergeStatsBean.isBulkRecordCount()) {
					addStatsInZohoAnalytics(userBean,"MailmergeOperations",operation+"RecordCount",sourceName,countToIncrease);
				}
			}


			
		
		}catch(Exception e) {
			logger.log(Level.WARNING, "ZUID: null DOCID: -1 MAILMERGE:EXCEPTION WHILE ADDING STATS Exception: ",e);
		}

	}

	

	
}
