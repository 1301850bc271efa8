/*
 * Translates a stored document into another language and saves the result as a new copy, and
 * separately delivers a document URL to a job's webhook and closes the repeating job that waited
 * on it. In translate, the content is split into sentence tokens, sentences that sit inside
 * unsupported fields are dropped, and the rest are batched under size limits and sent batch by
 * batch to the translation service. Each Token is updated in place with its translation.
 * saveAsNewDocument then copies the source, splices the translated text into the copy's content
 * and formats through getTranslatedDoc, and saves it. On the webhook side, initWebhook sends the
 * document URL read from the job's additional info, and updateJobResponse stores the outcome and
 * removes the repetitive job keyed by translate_repetitive_job_id.
 */
package com.zoho.writer.lib.util;

import com.adventnet.mfw.bean.BeanUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.DocumentHandler;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.CopyDocumentBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.DocumentSaveBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.MailMergeJobBeanInterface;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.translation.ContentTree;
import com.zoho.writer.lib.translation.Token;
import com.zoho.writer.lib.util.restapi.CombinePDFUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateDocumentUtil {
    private String rid;
	
	private static final Logger LOGGER = Logger.getLogger(TranslateDocumentUtil.class.getSimpleName());
    public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

    public static String getTranslateApiRepetitiveThreadPoolName() {
        return GeneralUtils.getProperty("translatedocrepetitivethreadpoolname");
    }

    /**
     * Builds the repetition name used together with the pool name to find the repeating task, e.g.
     * job 42 gives "webhookTranslateAPI_42"; updateJobResponse passes the repetitive job id here,
     * not the outer job id.
     */
    public static String getTranslateApiRepetitionNameforJobId(long jobId) {
        return "webhookTranslateAPI_" + jobId;
    }
    
    /**
     * Stores a webhook result under webhook_response only when jobResponse carries a "result" key,
     * then sets the status of the repetitive job named in additional info and deletes it in the
     * job user's space. Failures are logged and swallowed, so callers never see the declared
     * exception; a missing translate_repetitive_job_id reads as 0.
     */
    public static void updateJobResponse(long jobId, int jobStatus, JSONObject jobResponse) throws Exception {

        try {
            LOGGER.log(Level.INFO, "TRANSLATE API'S UPDATE JOB RESPONSE CALLED FOR JOB_ID:{0}", new Object[]{jobId});
            ZWMailMergeJobApi mailMergeJobApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
            ZWMailMergeJobInfo jobInfo = ZWApiFactory.getInstance().getZWMailMergeJobApi().getJobInfo(jobId);
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            if (jobResponse.has("result")) {
                jobAdditionalInfo.put("webhook_response", jobResponse.optJSONObject("result"));
                ZWApiFactory.getInstance().getZWMailMergeJobApi().updateJobAdditionalInfo(jobInfo, jobAdditionalInfo);
            }

            long repetitiveJobId = jobAdditionalInfo.optLong("translate_repetitive_job_id");
            LOGGER.log(Level.INFO, "TRANSLATE API REPITITIVE JOB ENDED FOR JOBID: {0}, REPT_JOBID:{1}", new Object[]{jobId, repetitiveJobId});
            ZWMailMergeJobInfo repetitiveJobInfo = mailMergeJobApi.getJobInfo(repetitiveJobId);
            mailMergeJobApi.updateJobStatus(repetitiveJobInfo, jobStatus);

            // The handler bean is looked up for the repetitive job's user so that the deletion
            // runs in that user's space.
            MailMergeJobBeanInterface bean = (MailMergeJobBeanInterface) BeanUtil.lookup("MMJobHandler", repetitiveJobInfo.getCurrentUserId());
            bean.switchToUserSpaceAndDeleteRepitetiveJob(repetitiveJobId, getTranslateApiRepetitiveThreadPoolName(), getTranslateApiRepetitionNameforJobId(repetitiveJobId));
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING,"EXCEPTION WHILE UPDATING TRANSLATE JOB OPERATION DETAILS",exp);
        }
    }
    
    public static String getDocumentUrl( ZWMailMergeJobInfo jobInfo , String rid ) {
        return getDocumentLink(jobInfo, rid);
    }

    /**
     * Joins the Writer server URL chosen for the job with "/writer/open/" and the resource id;
     * getDocumentUrl only delegates here.
     */
    public static String getDocumentLink(ZWMailMergeJobInfo jobInfo, String rid) {
        return CombinePDFUtil.getWriterServerUrl(jobInfo) +"/writer/open/"+rid;
    }
    
        
    /**
     * Produces the same {"result": {http_status_code, status, message}} shape that initWebhook
     * returns, so updateJobResponse can store either one under webhook_response.
     */
    public static JSONObject getRetryLimitExceededFailureMessage() {
        JSONObject webhookResponse = new JSONObject();
        webhookResponse.put("http_status_code", 400);
        webhookResponse.put("status", "failed");
        webhookResponse.put("message", "We were unable to deliver the Document URL to your webhook server. Please make sure your server is reachable and try again.");
        JSONObject response = new JSONObject();
        response.put("result", webhookResponse);
        return response;
    }
     
    /**
     * Sends {"document_url": ...} from the job's additional info to
     * operation_info.webhook_info.invoke_url and reports {"status": boolean, "result": {...}}.
     * Only a 2xx-style success from isRequestSuccess sets status true; any other status code is
     * recorded with status "failed".
     */
    public static JSONObject initWebhook(ZWMailMergeJobInfo jobInfo) {
        JSONObject response = new JSONObject();
        boolean status = false;
        int statusCode = 400;
        String webhookStatus = "failed";
        JSONObject webhookResponse = new JSONObject();
        try {
            JSONObject jobAdditionalInfo = jobInfo.getAdditionalInfo();
            JSONObject operationInfo = jobAdditionalInfo.optJSONObject("operation_info");
            // getJSONObject throws when webhook_info is absent, and a missing operation_info leads
            // to a NullPointerException; both end in the catch block below.
            JSONObject webhookInfo = operationInfo.getJSONObject("webhook_info");

            LOGGER.log(Level.INFO,"TRANSLATE WEBHOOK OPERATION CALLED FOR JOBID: {0}",new Object[]{jobInfo.getJobId()});
            String url = webhookInfo.optString("invoke_url");
            long startTime = System.currentTimeMillis();
            HttpURLConnectionUtil.HttpRequestMethod method = HttpURLConnectionUtil.HttpRequestMethod.POST;
            // POST is the default; PUT is used only when http_method_type equals "put" in any
            // letter case.
            if (webhookInfo.has("http_method_type") && "put".equalsIgnoreCase(webhookInfo.optString("http_method_type"))) {
                method = HttpURLConnectionUtil.HttpRequestMethod.PUT;
            }
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(method, url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
            if (webhookInfo.has("headers")) {
                Map<String, String> headers = new HashMap<>();
                JSONObject headerObj = webhookInfo.optJSONObject("headers");
                // Header values are copied with optString, so non-string values are sent as their
                // string form; an empty headers object leaves the request headers untouched.
                if (headerObj != null && headerObj.length() > 0) {
                    headerObj.keySet().forEach((key) -> {
                        headers.put(key, headerObj.optString(key));
                    });
                    requestBean.setHeaders(headers);
                }
            }
            if (webhookInfo.has("timeout")) {
                requestBean.setTimeOut(webhookInfo.optInt("timeout"), 60000);
            }
            JSONObject data = new JSONObject();
            data.put("document_url", jobAdditionalInfo.optString("document_url"));
            requestBean.setBodyContent(data.toString());

            ZWHttpResponse zwResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
            long endTime = System.currentTimeMillis();
            // Integer division, so a 1,999 ms call is logged as 1 second.
            long totalTimeTaken = (endTime - startTime) / 1000;
            LOGGER.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL FROM TRANSLATE API : {0} seconds", new Object[]{totalTimeTaken});

            statusCode = zwResponse.getStatusCode();
            String responseStr = zwResponse.getResponseAsString();
            LOGGER.log(Level.INFO," TRANSLATE: WEBHOOK REQUEST STATUS:{0}, RESPONE :{1} ",new Object[]{statusCode,responseStr});
            
            JSONObject responseJSON = null;
            // Only a body starting with "{" is parsed. Otherwise, or when it is not valid JSON,
            // message stays null, and org.json leaves the key out.
            if(responseStr != null && responseStr.trim().startsWith("{")){
                responseJSON = CommonUtils.stringToJSONObj(responseStr.trim());
            }
            if (zwResponse.isRequestSuccess()) {
                status = true;
                webhookStatus = "success";
                
            } else {
                LOGGER.log(Level.WARNING, "TRANSLATE: WEBHOOK REQUEST FAILED RESPONSE : {0}", new Object[]{responseStr});
            }
            webhookResponse.put("http_status_code", statusCode);
            webhookResponse.put("status", webhookStatus);
            webhookResponse.put("message", responseJSON);
            webhookResponse.put("invoked_time",startTime);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, " EXCEPTION IN TRANSLATE WEBHOOK INVOKE REQUEST: ", e);
            // The finally block still runs before this return and fills status false plus the
            // partly built result into the same response object. On an exception webhookResponse
            // has no keys, because every put into it happens after the call in the try block.
            return response;
        } finally {
            response.put("status", status);
            response.put("result", webhookResponse);
            LOGGER.log(Level.INFO, "TRANSLATE WEBHOOK RESPONSE : {0}", new Object[]{response});
        }
        return response;
    }
    
	/**
	 * Per-batch caps used by groupSentenceTokens: the total filtered characters in a batch and its
	 * token count.
	 */
	private final static int CONTENT_CHAR_LIMIT = 50000;
	private final static int CONTENT_ARR_LIMIT = 1000;
	/**
	 * Format types whose field spans are collected by getFieldsInDocument; sentences lying inside
	 * them are not translated.
	 */
	private static final ArrayList<String> NOT_SUPPORTED_LIST = new ArrayList<>(Arrays.asList("autofield", "mergeField", "footnote", "endnote", "signerfield", "fillablefield"));

	private static boolean isUnsupportedField(String fType) {
		return NOT_SUPPORTED_LIST.contains(fType);
	}
	
	/**
	 * Each marker constant joins the field and merge codes, and FIELD_PATTERN matches any single
	 * one of those marker characters in the content.
	 */
	private static final String FIELD_START = DocumentConstants.UNICODE.FIELD_START.getCode() + "|" + DocumentConstants.UNICODE.MERGE_START.getCode();
	private static final String FIELD_END = DocumentConstants.UNICODE.FIELD_END.getCode() + "|" + DocumentConstants.UNICODE.MERGE_END.getCode();
	private static final Pattern FIELD_PATTERN = Pattern.compile("[" + FIELD_START + "|" + FIELD_END + "]");
	
	/**
	 * Closes every collected field whose id matches, storing end as the marker position plus one
	 * so the span covers the end marker.
	 */
	private static void updateFieldEnd(JSONArray fields, String id, int fieldEnd) {
		JSONObject field = null;
		int len = fields.length();
		for (int i = 0; i < len; i++) {
			field = fields.optJSONObject(i);
			if (field != null && field.optString("id").equals(id)) {
				field.put("end", fieldEnd + 1);
			}
		}
	}
	
	/**
	 * Scans content for marker characters and reads the format at the same index, so formats must
	 * be aligned one-to-one with content characters. A start marker of an unsupported type opens a
	 * record with end 0, and a matching end marker fills end. Records still at 0 have no closing
	 * marker.
	 */
	private static JSONArray getFieldsInDocument(String content, JSONArray formats) {
		JSONArray fields = new JSONArray();
		JSONObject field = null;
		Matcher matcher = FIELD_PATTERN.matcher(content);
		JSONObject fmt = null;
		int matchSt = 0;
		String matchTxt;
		while (matcher.find()) {
			matchSt = matcher.start();
			matchTxt = matcher.group(0);
			fmt = formats.optJSONObject(matchSt);
			 
			if (fmt != null && isUnsupportedField(fmt.optString("type"))) {
				if (FIELD_START.contains(matchTxt)) {
					fields.put(new JSONObject().put("start", matchSt).put("end", 0).put("id", fmt.optString("id")));
				} else if (FIELD_END.contains(matchTxt)) {
					updateFieldEnd(fields, fmt.optString("id"), matchSt);
				}
			}
		}
		// Drop fields whose end marker was never found
		int len = fields.length();
		for (int i = 0; i < len; i++) {
			field = fields.optJSONObject(i);
			if (field != null && field.optInt("end") == 0) {
				fields.remove(i);
				i--;
			}
		}
		return fields;
	}
	
	/**
	 * Keeps a sentence unless some field span fully contains it: with a field start 10 and end 31,
	 * a sentence 12 to 30 is dropped, while one from 5 to 20 only overlaps and is kept. Token
	 * objects are reused, not copied.
	 */
	public static ArrayList<Token> removeFieldContainsSentences(ArrayList<Token> sentences, String content, JSONArray formats) {
		ArrayList<Token> filteredSentences = new ArrayList<Token>();
		JSONArray fields = getFieldsInDocument(content, formats);
		int sentenceSt = 0;
		int sentenceEnd = 0;
		for (Token sentenceToken : sentences) {
			sentenceSt = sentenceToken.getStart();
			sentenceEnd = sentenceToken.getEnd();
			boolean containsField = false;
			int len = fields.length();
			for (int i = 0; i < len; i++) {
				JSONObject field = fields.optJSONObject(i);
				
				int start = field.optInt("start");
				int end = field.optInt("end");
				if (start <=  sentenceSt && sentenceEnd <= end) {
					containsField = true;
					break;
				}
			}
			if (!containsField) {
				filteredSentences.add(sentenceToken);
			}
		}
		return filteredSentences;
	}

	// Batches sentences so each translation request stays within the character and count limits
	private static JSONArray groupSentenceTokens(ArrayList<Token> sentences) {
		JSONArray groupedSentences = new JSONArray();
		JSONArray tempArr = new JSONArray();
		String sentence = "";
		int sentenceLen = 0;
		for (Token token : sentences) {
			sentence = token.getFilteredText();
			sentenceLen += sentence.length();
			if (sentenceLen > CONTENT_CHAR_LIMIT || tempArr.length() > CONTENT_ARR_LIMIT) {
				groupedSentences.put(tempArr);
				tempArr = new JSONArray();
				tempArr.put(token);
				sentenceLen = sentence.length();
			} else {
				tempArr.put(token);
			}
		}
		if (tempArr.length() > 0) {
			groupedSentences.put(tempArr);
		}
		return groupedSentences;
	}

	/**
	 * Batch elements are the Token objects themselves, cast back here, and only their filtered
	 * text is sent to the translator; the tokens keep their positions for splicing.
	 */
	private static JSONArray getSentences(JSONArray sentences) {
		JSONArray sentenceArr = new JSONArray();
		int len = sentences.length();
		for (int i = 0; i < len; i++) {
			Token sentence = (Token) sentences.get(i);
			sentenceArr.put(sentence.getFilteredText());
		}
		return sentenceArr;
	}
	
	/**
	 * Rebuilds content character by character and replaces each token's source range with its
	 * translation. Tokens must be in ascending start order and must not overlap, since only the
	 * current token's start is checked. A start that is skipped over is never matched, and no
	 * later token is applied.
	 */
	private static JSONObject getTranslatedDoc(ArrayList<Token> sentenceTokens, String content, JSONArray formats) {
		JSONObject translated = new JSONObject();
		String translatedContent = "";
		JSONArray translatedFormats = new JSONArray();
		JSONObject defaultFmt = null;
		
		Token sentenceToken = null;
		int sentenceTokenIdx = 0;
		String translatedCnt = null;
		
		int sentencesLen = sentenceTokens.size();
		if (sentencesLen > 0) {
			sentenceToken = sentenceTokens.get(sentenceTokenIdx);
		}
		int len = content.length();
		for(int i=0 ; i < len; i++) {
			if (sentenceToken != null && sentenceToken.getStart() ==  i) {
				translatedCnt = sentenceToken.getTranslatedContent();
				translatedContent += translatedCnt;
				
				// The translated run keeps the format of the sentence's first source character;
				// the remaining characters get defaultFmt, which stays null. For "Hi." (start 0,
				// end 3) translated as "Hola.", formats[0] is followed by 4 padding entries.
				translatedFormats.put(formats.optJSONObject(i));
				int cntLen = translatedCnt.length();
				for (int j = 1; j < cntLen; j++) {
					translatedFormats.put(defaultFmt);
				}

				sentenceTokenIdx += 1;
				// Set to end minus one because the loop's i++ then lands exactly on the token's
				// end, the first character after the sentence.
				i = sentenceToken.getEnd() - 1;
				if (sentencesLen > sentenceTokenIdx) {
					sentenceToken = sentenceTokens.get(sentenceTokenIdx);
				} else {
					sentenceToken = null;
				}
			} else {
				translatedContent += Character.toString(content.charAt(i));
				translatedFormats.put(formats.optJSONObject(i));
			}
		}
		// A mismatch is only logged; the content and formats are still returned and saved.
		if(translatedContent.length() != translatedFormats.length()) {
			LOGGER.log(Level.INFO,"Content and Format not matching");
		}
		translated.put("content", translatedContent);
		translated.put("formats", translatedFormats);
		return translated;
	}

	/**
	 * Copies the source into folderId as "<name> - <language>", with the owner passed as both user
	 * arguments, then rewrites the copy's content and styles with the translation and saves it
	 * with overwrite on. Token offsets come from the source content, so the copy's content must
	 * match the source character for character.
	 */
	private static String saveAsNewDocument(ArrayList<Token> sentenceTokens, DocumentDetailsBean documentBean, String language, String folderId) throws Exception {
		String currentUserZuid = null;
		String newResourceId = null;
	
		currentUserZuid = documentBean.getCurrentUserZuidString();
		String OwnerZuid = documentBean.getOwnerZuidString();

		ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentBean);
		ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(documentBean.getResourceId());
		String translatedDocumentName = resourceInfo.getName()+ " - "+language;
		
		LOGGER.log(Level.INFO, "SaveTranslateDocument: Copy Document Starts - RID: {0}, folder ID: {1}", new Object[]{documentBean.getResourceId(), folderId});
		CopyDocumentBean copyBean = new CopyDocumentBean(OwnerZuid, OwnerZuid, false, WriterConstants.RESOURCE_TYPE.DOCUMENT_NATIVE, WriterConstants.ZFS.FILETYPE_DOCUMENT, folderId, translatedDocumentName, "as_markups", "all");
		DocumentDetailsBean copyDocumentBean = DocumentHandler.copyDocument(documentBean, copyBean);
		newResourceId = copyDocumentBean.getResourceId();
		JSONObject documentContent = DocUtil.getDocumentContent(copyDocumentBean, null, false, false);
		JSONObject translatedContent = getTranslatedDoc(sentenceTokens, documentContent.optString("content"), documentContent.optJSONArray("styles"));
		documentContent.put("content", translatedContent.optString("content"));
		documentContent.put("styles", translatedContent.optJSONArray("formats"));
				
		List<String> versionZuids = new ArrayList<String>();
		versionZuids.add(documentBean.getOwnerZuidString());
		// The save is made against version 1.0 with the owner as the only version user, and
		// overwrite is set so the copied content is replaced rather than merged.
		Version lastSavedVersion = new Version(1L, 0);
		DocumentSaveBean saveBean = new DocumentSaveBean(documentContent, versionZuids, lastSavedVersion, null);
		saveBean.setOverwrite(true);

		JSONObject saveResponse = DocumentUtil.saveDocument(copyDocumentBean, saveBean);
		LOGGER.log(Level.INFO, "SaveTranslateDocument: Copy Document Ends - NEW RID: {0}. SaveResponse: {1}", new Object[]{newResourceId, saveResponse});

		return newResourceId;
	}
	
	/**
	 * Returns {"STATUS": "SUCCESS", "rid": newRid} or {"STATUS": "FAILED"}, with an error_message
	 * for unsupported languages. Any exception, including a short translation array, yields an
	 * empty object with no STATUS key.
	 */
	public static JSONObject translate(String sourceLanguage, String targetLanguage, String rid, String userId, String folderId) {
		JSONObject responJson = new JSONObject();
		try {
			DocumentDetailsBean docBean = UserUtils.getUserBeanForUnauthorizedReq(rid, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()), false);
			// The owner's space id cache is refreshed before content is read, and the requesting
			// user becomes the current user for the copy and save that follow.
			DocsTeamIdHandler.updateZFSSpaceIdCache(docBean.getOwnerZuidString(), docBean.getDocumentId(), docBean.getOwnerZuidString());
			docBean.setCurrentUserZuidString(userId);
			LOGGER.log(Level.INFO, "Translate document begins {0}", new Object[] { rid });
			if(ProofingUtil.isTranslationSupportedLanguage(sourceLanguage) && ProofingUtil.isTranslationSupportedLanguage(targetLanguage)) {
				JSONObject docContent = DocUtil.getDocumentContent(docBean, null, false, false);
				if (docContent == null) {
					LOGGER.log(Level.INFO, "Exception while Translating Document Unable to get the document rid {0}", new Object[] { rid });
					responJson.put("STATUS", "FAILED");
					return responJson;
				}

				String contentString = docContent.optString("content");
				JSONArray formatArray = docContent.optJSONArray("styles");

				ArrayList<Token> sentences = ContentTree.parseContent(contentString);
				// Field filtering has to run before grouping, so that skipped sentences neither
				// count toward batch limits nor get sent for translation.
				sentences = removeFieldContainsSentences(sentences, contentString, formatArray);

				JSONArray groupedSentences = groupSentenceTokens(sentences);
				boolean isTranslationSucess = true;

				int len = groupedSentences.length();
				for (int i = 0; i < len; i++) {
					JSONArray grpSentences = groupedSentences.getJSONArray(i);
					LOGGER.log(Level.INFO, "Translating document processing batch {0} Sentence count: {1}", new Object[] { i, grpSentences.length() });

					// Translations are matched to tokens by index within the batch, so the service
					// must return one entry per sentence in the same order; a missing
					// "translation" key stops at that batch and fails the whole document.
					JSONObject response = ProofingUtil.getTranslatedContent(getSentences(grpSentences), sourceLanguage, targetLanguage, "Api", false, null, docBean.getResourceId());
					if (!response.has("translation")) {
						LOGGER.log(Level.WARNING, "Exception while Translating sentences{0}", new Object[] { response });
						isTranslationSucess = false;
						break;
					}

					// Set Translated Result
					JSONArray translationArr = response.optJSONArray("translation");
					int grplen = grpSentences.length();
					for (int j = 0; j < grplen; j++) {
						Token sentence = (Token) grpSentences.get(j);
						sentence.setTranslatedContent(translationArr.getJSONObject(j).getString("translate"));
					}
				}   

				if (isTranslationSucess) {
					LOGGER.log(Level.INFO, "Translating document Success {0}", new Object[] { isTranslationSucess });
					String langName = ProofingUtil.getTranslationLanguageName(targetLanguage);
					// sentences holds the same Token objects as the batches, so it now carries
					// every translation set in the loop above.
					String newRid = saveAsNewDocument(sentences, docBean, langName, folderId);
					
					responJson.put("STATUS", "SUCCESS");
					LOGGER.log(Level.INFO, "Translating document New RID {0}", new Object[] { newRid });
					responJson.put("rid", newRid);
				} else {
					LOGGER.log(Level.INFO, "Translating document failed {0}", new Object[] { isTranslationSucess });
					responJson.put("STATUS", "FAILED");
				}
			}else {
				responJson.put("error_message", "Unsupported language found in source or target language");
				responJson.put("STATUS", "FAILED");
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while Translating Document", e);
		}
		return responJson;
	}
}
