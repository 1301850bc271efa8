/*
 * Provides static helpers for the proofing features, keeping no mutable state beyond the logger
 * and constants. Some methods call proofing endpoints over HTTP: the supported spellcheck
 * languages, language detection and content metrics. combineSentences joins sentence texts with a
 * tab, and getSentenceSuggestions maps suggestion offsets in such joined text back to one
 * sentence's range. The two addIgnore methods read, change and rewrite the same per-resource JSON
 * dfile under separate keys. The remaining helpers build storage paths for free grammar checker
 * documents and drop suggestion entries for deleted sentences.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.proofing.ProofingConnectorFactory;
import com.zoho.writer.lib.proofing.ProofingConnectorInterface;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProofingUtil {
	private static final Logger LOGGER = Logger.getLogger(ProofingUtil.class.getSimpleName());
	
	/**
	 * A single tab character placed only between sentences, so each later sentence begins one past
	 * the end of the previous one: joining "ab" and "cde" gives a five-character string with "cde"
	 * starting at offset 3.
	 */
	private static final String SENTENCE_SEPARATOR = "	";
	public static final String FREE_GRAMMAR_CHECKER_DOC_PATH_PREFIX = "/free_grammar_checker/documents";
	
	
	/**
	 * Synchronized on the class, so concurrent callers wait for each other's request. Any failure
	 * leaves the empty array in place. A 200 reply without a supported_languages key makes
	 * optJSONArray return null, so callers can get null.
	 */
	public static synchronized JSONArray getSpSupportedLanguages(){
		JSONArray supportedLanguages=new JSONArray();
		LOGGER.log(Level.INFO,"GET SPELLCHECK SUPPORTED LANGUAGES CALLED ");
		try {
			String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_PROOFING_V1_2_INTERNAL_SPELL_SUPPORTEDLANGUAGES;
			
			Map<String, String> params = new HashMap<String, String>();
			// The signature from the IAM API travels as the iscsignature query parameter, the same
			// name used by the other requests here.
			params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setQueryParams(params);
			
			ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			
			if(reqResponse.getStatusCode() == 200){
				JSONObject responseJSON = NetworkUtil.getResponseJson(reqResponse);
				supportedLanguages = responseJSON.optJSONArray("supported_languages");
			}else{
				LOGGER.log(Level.INFO," REQUEST TO GET SUPPORTED LANGUAGES FAILED. RESPONSE CODE: {0}",reqResponse.getStatusCode());
			}
		}catch(Exception ex) {
			LOGGER.log(Level.WARNING,"ZUID: "+null+" DOCID: "+"-1"+""+"EXCEPTION IN GETTING SUPPORTED LANGUAGES Exception: ", ex);
		}
		return supportedLanguages;
	}
	
	/**
	 * Posts a form-encoded body and reads the whole reply into one JSON object. Any exception is
	 * logged and rethrown to the caller. Both streams are closed in finally, each in its own try,
	 * so a failing close on one still lets the other close.
	 */
	public static JSONObject getContentLanguage (String text, String ticketId, String remoteIp) throws Exception {
		BufferedReader rd = null;
		OutputStreamWriter wr = null;
		try {
			String line;
			StringBuffer remoteResponseLine= new StringBuffer();
			StringBuilder data = new StringBuilder();
			// Each name and value is URL-encoded as UTF-8 and pairs are joined with '&', in the
			// order text, remoteip, ticket, iscsignature.
			data.append(URLEncoder.encode("text", "UTF-8"));
			data.append('=');
			data.append(URLEncoder.encode(text, "UTF-8"));
			
			data.append('&');
	
			data.append(URLEncoder.encode("remoteip", "UTF-8"));
			data.append('=');
			data.append(URLEncoder.encode(remoteIp, "UTF-8"));
	
			data.append('&');
	
			data.append(URLEncoder.encode("ticket", "UTF-8"));
			data.append('=');
			data.append(URLEncoder.encode(ticketId, "UTF-8"));
			
			data.append('&');
			
			data.append(URLEncoder.encode("iscsignature", "UTF-8"));
			data.append('=');
			data.append(URLEncoder.encode(ZWApiFactory.getInstance().getZWIamApi().sign(), "UTF-8"));
	
			URL url = new URL(WriterConstants.PROPERTY_FILE.PROOFING.URL_DETECT_LANG);
			HttpURLConnection con = (HttpURLConnection)url.openConnection();
	
			con.setDoOutput(true);
			con.setUseCaches (false);
	
			con.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
			// The remote IP goes both in the body and in this header.
			con.setRequestProperty("REMOTE_USER_IP", remoteIp);
			con.setRequestMethod("POST");
	
			// The writer uses the platform default charset, which is harmless here because the
			// URL-encoded body holds only ASCII characters.
			wr = new OutputStreamWriter(con.getOutputStream());
			wr.write(String.valueOf(data));
			wr.flush();
	
			rd = new BufferedReader
			(new InputStreamReader(con.getInputStream(), "UTF-8"));
			// readLine strips line breaks, so the lines are concatenated directly, which still
			// parses as JSON.
			while ((line = rd.readLine()) != null) {
				remoteResponseLine.append(line);
			}
	
			String res=remoteResponseLine.toString();
			JSONObject response = new JSONObject(res);
			
			return response;
				    
		} catch(Exception e) {
			LOGGER.log(Level.INFO,"Exception in detect_language request: "+e);
			throw e;
		}
		finally {
			if(wr != null) {
				try {
					wr.close();
				}catch(Exception wrex) {LOGGER.log(Level.INFO,"wr close excepton"+wrex);}
			}
			if(rd != null) {
				try {
					rd.close();
				}catch(Exception rdex) {LOGGER.log(Level.INFO,"rd close excepton"+rdex);}
			}
		}
	} 
	
	/**
	 * Joins the text field of each sentence object. An empty array yields an empty string.
	 */
	public static String combineSentences(JSONArray sentences) {
		StringBuffer contentBuffer = new StringBuffer();
		String toAppend = new String();
		int len = sentences.length();
		for(int i = 0; i < len; i++){
			contentBuffer.append(toAppend).append(sentences.optJSONObject(i).optString("text"));
			// Set after the first append, so the separator never leads the result and appears once
			// between each pair.
			toAppend = SENTENCE_SEPARATOR;
		}
		return contentBuffer.toString();
	}
	
	/**
	 * Keeps only suggestions lying fully inside [start, end] and rewrites their offsets relative
	 * to start. With start 3 and end 6, a suggestion at 4..6 becomes 1..3, while one at 2..5 is
	 * dropped. The kept objects are the input's own objects, changed in place. Missing offsets
	 * read as 0.
	 */
	public static JSONArray getSentenceSuggestions(JSONArray allSuggestions, int start, int end) {
		JSONArray sentenceSuggestions = new JSONArray();
		JSONObject suggestion = null;
		int len = allSuggestions.length();
		for(int i = 0; i < len; i++) {
			suggestion = allSuggestions.optJSONObject(i);
			int suggStart = suggestion.optInt("start");
			int suggEnd = suggestion.optInt("end");
			
			if((start <= suggStart) && (suggEnd <= end)) {
				suggestion.put("start", suggStart - start);
				suggestion.put("end", suggEnd - start);
				sentenceSuggestions.put(suggestion);
			}
		}
		return sentenceSuggestions;
	}
	/**
	 * Sends the content with the signature as body parameters and the remote IP as a header. A
	 * non-200 status throws an exception whose message is proofing_getMetrics_response_failed.
	 * Transport errors from makeApiCall propagate uncaught.
	 */
	public static JSONObject getContentMetrics(String contentString, String remoteIp) throws Exception {
		JSONObject responseJSON = new JSONObject();
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", contentString);
		params.put("iscsignature", ZWApiFactory.getInstance().getZWIamApi().sign());
		
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("REMOTE_USER_IP", remoteIp);
		
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, WriterConstants.PROPERTY_FILE.PROOFING.URL_CONTENT_METRICS, HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setHeaders(headers);
		requestBean.setBodyParams(params);
		
		ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
		
		if (reqResponse.getStatusCode() == 200) {
			responseJSON = NetworkUtil.getResponseJson(reqResponse);
		}else {
			throw new Exception("proofing_getMetrics_response_failed");
		}
		
		return responseJSON;
	}
	
	/**
	 * Appends one suggestion under ignoreallsuggestions, then lang, then sentence in the
	 * resource's dfile, starting from an empty object when the file is absent. The whole JSON is
	 * then written back. Returns addDFile's result, or false on any exception. Repeat calls with
	 * the same suggestion store it again.
	 */
	public static boolean addIgnoreAllSuggestions(DocumentDetailsBean documentDetails, String lang, String sentence, JSONObject suggestion){
		String authorId = documentDetails.getOwnerZuidString();
		String docId = documentDetails.getDocumentId();
		String rid = documentDetails.getResourceId();
		
		try{
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} ADDING IGNORE_ALL SUGGESTION CALLED",new Object[]{authorId,docId});
			ProofingConnectorInterface connector = ProofingConnectorFactory.getProofConnector(6);
			// The connector only supplies the dfile name derived from the resource id. Both
			// addIgnore methods get it the same way and so share one file.
			String filePath = connector.getTempDFileName(rid);
			
			String serviceName = DocumentUtil.getServiceName(authorId, docId,documentDetails.getDocumentManagement());
			
			ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
			
			JSONObject suggestions = new JSONObject();
			if(dfileApi.isDFileExist(authorId, docId, serviceName, filePath))
			{
				LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} DFILE ALREADY EXISTS",new Object[]{authorId,docId});
				suggestions = DocumentUtil.getDFileContent(documentDetails, serviceName, filePath);
			}
			
			// Each nesting level is created when missing, so a first call on a new file builds the
			// full path of keys.
			JSONObject ignoreAllSuggestionsKey = suggestions.optJSONObject("ignoreallsuggestions");
			if(ignoreAllSuggestionsKey == null)
				ignoreAllSuggestionsKey = new JSONObject();
			
			JSONObject languageIgnores = ignoreAllSuggestionsKey.optJSONObject(lang);
			if(languageIgnores == null){
				languageIgnores = new JSONObject();
			}
			
			JSONArray sentenceIgnores = languageIgnores.optJSONArray(sentence);
			if(sentenceIgnores == null){
				sentenceIgnores = new JSONArray();
			}
			
			sentenceIgnores.put(suggestion);
			
			languageIgnores.put(sentence, sentenceIgnores);
			ignoreAllSuggestionsKey.put(lang, languageIgnores);
			suggestions.put("ignoreallsuggestions", ignoreAllSuggestionsKey);
			
			// The full object is serialized and written, so the other keys, such as
			// ignoreallwords, survive because they were read in above.
			boolean dFileRes =  dfileApi.addDFile(authorId, docId, serviceName, filePath, suggestions.toString().getBytes(), true);
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} ADDING SUGGESTIONS FOR IGNORE_ALL COMPLETED RESPONSE : {2}",new Object[]{authorId,docId,dFileRes});
			return dFileRes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"ZUID: "+authorId+" DOCID: "+docId+"EXCEPTION IN ADDING IGNORE_ALL SUGGESTIONS IN DFILE Exception: ", e);
			return false;
		}
	}
	/**
	 * Adds words to the ignoreallwords array for lang in the same dfile used by
	 * addIgnoreAllSuggestions. Connector and file-name lookup sit outside the try, so failures
	 * there propagate. Later failures are logged and return false.
	 */
	public static boolean addIgnoreAllWords(String lang, DocumentDetailsBean documentDetails, String words) throws Exception{
		String authorId = documentDetails.getOwnerZuidString();
		String docId = documentDetails.getDocumentId();
		String rid = documentDetails.getResourceId();
		ProofingConnectorInterface connector = ProofingConnectorFactory.getProofConnector(6);
		String filePath = connector.getTempDFileName(rid);
		try{
			
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} ADDING IGNORE WORD CALLED",new Object[]{authorId,docId});
			String serviceName = DocumentUtil.getServiceName(authorId, docId,documentDetails.getDocumentManagement());
			
			JSONObject suggestions =null;
			JSONObject ignoreWordsKey = null;
			JSONArray wordsArray =null;
			ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
			
			if(dfileApi.isDFileExist(authorId, docId, serviceName, filePath))
			{
				LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} DFILE ALREADY EXISTS",new Object[]{authorId,docId});
				suggestions = DocumentUtil.getDFileContent(documentDetails, serviceName, filePath);
				ignoreWordsKey = suggestions.optJSONObject("ignoreallwords");
				if(ignoreWordsKey == null)
					ignoreWordsKey = new JSONObject();

				ignoreWordsKey = (ignoreWordsKey == null)?new JSONObject():ignoreWordsKey;
				// Reuses the stored array for this language when the key exists, otherwise starts
				// a new one.
				wordsArray = (ignoreWordsKey.has(lang))?ignoreWordsKey.optJSONArray(lang):new JSONArray();
			}
			else {
				suggestions = new JSONObject();
				ignoreWordsKey = new JSONObject();
				wordsArray= new JSONArray();
			}
			
			// The whole words string is appended as one entry and duplicates are kept.
			wordsArray.put(words);
			ignoreWordsKey.put(lang, wordsArray);
			suggestions.put("ignoreallwords", ignoreWordsKey);
			boolean dFileRes = dfileApi.addDFile(authorId, docId, serviceName, filePath, suggestions.toString().getBytes(), true);
			LOGGER.log(Level.INFO,"ZUID: {0} DOCID: {1} ADDING WORD FOR IGNORE COMPLETED RESPONSE : {2}",new Object[]{authorId,docId,dFileRes});
			return dFileRes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,"ZUID: "+authorId+" DOCID: "+docId+"EXCEPTION IN ADDING IGNORE WORDS IN DFILE Exception: ", e);
			return false;
		}
	}
	
	/**
	 * Renders a date as eight digits, year then month then day, with no separators, forming one
	 * directory level of the path.
	 */
	public static final DateTimeFormatter FREE_GRAMMAR_CHECKER_DOC_PATH_DATE_FORMATTER = DateTimeFormatter.BASIC_ISO_DATE;
	
	/**
	 * Returns an object holding path and id. With a null id, a fresh id is made from today's date
	 * and a random string joined by '_' and encrypted. Otherwise the given id is decrypted and
	 * split back into those two parts. Both ways give prefix/date/random.txt. On an exception, the
	 * object returned lacks any keys not yet put.
	 */
	public static JSONObject getFreeGrammarCheckerDocPath(String dataId) {
		JSONObject object = new JSONObject();
		try {
			String dateString;
			String pathId;
			// The id is the encrypted "<date>_<random>" pair that locates the document
			if(dataId == null) {
				LocalDate date = LocalDate.now();
				dateString = date.format(FREE_GRAMMAR_CHECKER_DOC_PATH_DATE_FORMATTER);
				pathId = CommonUtils.getRandomString();
				dataId = dateString +"_"+pathId;
				dataId = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zwriter_short", dataId);
			}
			else {
				String plainId = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zwriter_short", dataId);
				// The first segment is taken as the date and the second as the random part,
				// mirroring how the id is built above.
				String[] splitString = plainId.split("_");
				dateString = splitString[0];
				pathId = splitString[1];
			}
			
			String path = FREE_GRAMMAR_CHECKER_DOC_PATH_PREFIX;
			if(dataId != null) {
				path = path + "/" + dateString +"/" + pathId +".txt" ;
			}
			object.put("path", path);
			object.put("id", dataId);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::Exception occurred in generating DFS path and uniqui ID for free grammar checker");
		}
		return object;
	}
	
	/**
	 * A null list returns the input object itself. Otherwise it returns a new object holding every
	 * sentence key not in the list, with the values carried over as they are. Each lookup scans
	 * the list.
	 */
	public static JSONObject removeDeletedSentences(JSONObject langSuggestions, List<String> deletedSentences) {
		if(deletedSentences == null) {
			return langSuggestions;
		}
		JSONObject filteredSuggestions = new JSONObject();
		for(String sentence : langSuggestions.keySet()) {
			if(!deletedSentences.contains(sentence)) {
				filteredSuggestions.put(sentence, langSuggestions.opt(sentence));
			}
		}
		return filteredSuggestions;
	}
}
