/*
 * Wraps the proofing service's internal HTTP endpoints and a per-document JSON file that stores
 * ignore choices. Each remote call builds a ZWHttpRequestBean for an INTERNAL domain, signs it
 * with the same IAM service name and sends it through HttpURLConnectionUtil.makeApiCall. The body
 * is parsed with NetworkUtil.getResponseJson only on status 200. The translation language map is
 * fetched once, when the class loads, and every caller then shares it through a final static
 * field. The ignore methods read the whole stored JSON, add an entry under nested keys and write
 * the whole object back, while the remaining static helpers work only on JSON already in memory.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.proofing.ProofingConnectorFactory;
import com.zoho.writer.lib.proofing.ProofingConnectorInterface;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProofingUtil
{
    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.
        getLogger(ProofingUtil.class.getSimpleName());
	/**
	 * Placed between sentence texts by combineSentences, never before the first or after the last.
	 */
	private static final String SENTENCE_SEPARATOR = "	";

	/**
	 * Filled once during class initialisation by a network call. It stays null if that call fails
	 * or returns a non-200 status, and because the field is final it is not fetched again while
	 * this class stays loaded.
	 */
	private static final JSONObject TRANSLATION_SUPPORTED_LANGUAGES = initTranslationSupportedLanguages();
	
	/**
	 * Synchronized, so concurrent callers send this request one at a time. It returns an empty
	 * array on a non-200 status or an exception, but it can return null when a 200 body lacks
	 * "supported_languages", since optJSONArray yields null for a missing key.
	 */
	public static synchronized JSONArray getSpSupportedLanguages() 
	{	
		JSONArray supportedLanguages = new JSONArray();
		LOGGER.log(Level.INFO, "GET SPELLCHECK SUPPORTED LANGUAGES CALLED ");
		try
		{			
			String url = WriterConstants.PROPERTY_FILE.PROOFING.URL_PROOFING_V1_2_INTERNAL_SPELL_SUPPORTEDLANGUAGES;
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, url, 
				HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);
			
			ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);

			if(reqResponse.getStatusCode() == 200)
			{
				JSONObject responseJSON = NetworkUtil.getResponseJson(reqResponse);		
				supportedLanguages = responseJSON.optJSONArray("supported_languages");
			}
			else
			{
				LOGGER.log(Level.INFO, " REQUEST TO GET SUPPORTED LANGUAGES FAILED. RESPONSE CODE: {0}",
					reqResponse.getStatusCode());
			}
		}
		catch(Exception ex)
		{
            LOGGER.log(Level.WARNING, "" +  "ZUID: " + null + " DOCID: " + -1+"EXCEPTION IN GETTING SUPPORTED LANGUAGES Exception: ", ex);			
		}		
		return supportedLanguages;
	}
	
	public static String getTranslationSupportedLanguagesURL()
    {   
        // Only initTranslationSupportedLanguages uses this URL, so it is requested once per class
        // load.
        return WriterConstants.PROPERTY_FILE.PROOFING.URL_BASE_DOMAIN + "/proofing/translate/getsupportedlanguages";
    }
	
	 //----------------------------------------------------
    //---Translation related methods--------------------------
    //----------------------------------------------------
    public static JSONObject getTranslatedContent(JSONArray sentences, String sourceLanguage, String targetLanguage, String from, Boolean alignment, String ticketId, String rid) throws Exception
    {
        BufferedReader rd = null;
        OutputStreamWriter wr = null;
        // Stays an empty object when the service answers with a non-200 status, so that case
        // returns {} instead of throwing. Exceptions are handled differently: they are logged and
        // then rethrown to the caller.
        JSONObject response = new JSONObject();
        
        try
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sentences", sentences.toString());
            params.put("source_language", sourceLanguage);
            params.put("target_language", targetLanguage);
            params.put("from", from);
            // String.valueOf on a null Boolean sends the text "null" instead of throwing.
            params.put("align", String.valueOf(alignment));  
			
			// The rid picks the translate endpoint through getTranslateURL.
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, 
				WriterConstants.PROPERTY_FILE.PROOFING.getTranslateURL(rid), 
				HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);
			requestBean.setBodyParams(params);

			ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			
			if(reqResponse.getStatusCode() == 200)
			{
				response = NetworkUtil.getResponseJson(reqResponse);
			}
			else
			{
                LOGGER.log(Level.INFO, " REQUEST TO GET TRANSLATED CONTENT FAILED. RESPONSE CODE: {0}", reqResponse.getStatusCode());
			}
        }
        catch (Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception in translatedContent request: ", e );
            throw(e);            
        }
        finally 
        {
            if (wr != null)
            {
                try 
                {
                    wr.close();                    
                }
                catch (Exception wrex) 
                {
                    LOGGER.log(Level.WARNING, "wr close excepton", wrex );
                }
            }
            if (rd != null)
            {
                try 
                {
                    rd.close();                    
                }
                catch (Exception rdex) 
                {
                    LOGGER.log(Level.WARNING, "rd close excepton", rdex );
                }
            }
        }        
        
        return response;
    }
    
    public static boolean isTranslationSupportedLanguage(String lang) throws Exception
    {        
        // Reads the cached map. If the class-load fetch failed, this returns false for every
        // language instead of retrying or throwing.
        JSONObject supportedLanguages = getTranslationSupportedLanguages();
        if(supportedLanguages != null)
        {
            return supportedLanguages.has(lang);
        }
        return false;
    }
    
    public static String getTranslationLanguageName(String lang) throws Exception
    {        
        JSONObject supportedLanguages = getTranslationSupportedLanguages();
        // Returns null both when the map is unavailable and when the code is not in it, so callers
        // can't tell the two cases apart.
        if(supportedLanguages != null && supportedLanguages.has(lang))
        {
            return supportedLanguages.optString(lang);
        }
        return null;
    }
    
    public static JSONObject getTranslationSupportedLanguages()
    {
        return TRANSLATION_SUPPORTED_LANGUAGES;
    }
    /**
     * Runs from the static field initialiser, before any other method here can be used, so it must
     * not throw. Every failure path ends in the final return of null.
     */
    public static JSONObject initTranslationSupportedLanguages()
    {
        BufferedReader rd = null;
        OutputStreamWriter wr = null;
        JSONObject response = new JSONObject();

        try 
        {
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, 
				getTranslationSupportedLanguagesURL(), HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);

			ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);
			
			if(reqResponse.getStatusCode() == 200)
			{
				response = NetworkUtil.getResponseJson(reqResponse);
				// getJSONObject throws when "languages" is missing or is not an object. The catch
				// below then logs it and the method returns null.
				return response.getJSONObject("languages");
			}
			else
			{
                LOGGER.log(Level.INFO, " REQUEST TO GET TRANSLATION SUPPORTED LANGUAGES FAILED. RESPONSE CODE: {0}", reqResponse.getStatusCode());

			}
        }
        catch (Exception e) 
        {
            LOGGER.log(Level.WARNING, "Exception in getting translation supported languages request: ", e );
        }
        finally 
        {
            if (wr != null)
            {
                try 
                {
                    wr.close();                    
                }
                catch (Exception wrex) 
                {
                    LOGGER.log(Level.WARNING, "wr close excepton", wrex );
                }
            }
            if (rd != null)
            {
                try 
                {
                    rd.close();                    
                }
                catch (Exception rdex) 
                {
                    LOGGER.log(Level.WARNING, "rd close excepton", rdex );
                }
            }
        }        
        return null;
    }
	
	/**
	 * Joins the "text" field of each sentence object. For example, sentences with texts A, B and C
	 * give A, separator, B, separator, C, and an empty array gives "".
	 */
	public static String combineSentences(JSONArray sentences)
	{
		StringBuffer contentBuffer = new StringBuffer();
        String toAppend = new String();
        int len = sentences.length();
		for (int i = 0; i < len; i++)
		{
			// Each element must be a JSON object: optJSONObject returns null otherwise, and the
			// chained optString call then throws NullPointerException. A missing "text" key
			// appends "".
			contentBuffer.append(toAppend).append(sentences.optJSONObject(i).optString("text"));
            // Assigned after the first append, so the separator only ever goes between two
            // entries.
            toAppend = SENTENCE_SEPARATOR;
		}
		return contentBuffer.toString();
	}
	
	/**
	 * Keeps the suggestions that lie wholly inside [start, end] and rebases their offsets to the
	 * sentence. With start 10 and end 30, a suggestion at 12–15 becomes 2–5, while one at 25–35 is
	 * dropped because it runs past the end.
	 */
	public static JSONArray getSentenceSuggestions(JSONArray allSuggestions, int start, int end)
	{
		JSONArray sentenceSuggestions = new JSONArray();
		JSONObject suggestion = null;
        int len = allSuggestions.length();
		for(int i = 0; i < len; i++)
		{
			suggestion = allSuggestions.optJSONObject(i);
			// optInt defaults to 0, so a suggestion with no offsets counts as lying at 0–0 and is
			// kept only when start is 0.
			int suggStart = suggestion.optInt("start");
			int suggEnd = suggestion.optInt("end");
			
			// Both bounds are inclusive, so a suggestion ending exactly at end is kept.
			if(start <= suggStart && suggEnd <= end)
			{
				// The original objects are changed in place, so the caller's allSuggestions array
				// also sees the rebased offsets.
				suggestion.put("start", (suggStart - start));
				suggestion.put("end", (suggEnd - start));
				sentenceSuggestions.put(suggestion);
			}
		}

		return sentenceSuggestions;
	}
	
    /**
     * Unlike the translation calls, a non-200 status here throws an exception carrying a fixed
     * message key, and exceptions from makeApiCall reach the caller.
     */
    public static JSONObject getContentMetrics(String contentString, String remoteIp) throws Exception
    {
        JSONObject responseJSON = new JSONObject();
                    
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", contentString);
		
		ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, 
			WriterConstants.PROPERTY_FILE.PROOFING.URL_CONTENT_METRICS, 
			HttpURLConnectionUtil.DomainType.INTERNAL);
		requestBean.setIscSign(ZW_IAM_SERVICE_NAME.BLUE_PENCIL);
		requestBean.setBodyParams(params);
		
		ZWHttpResponse reqResponse = HttpURLConnectionUtil.makeApiCall(requestBean);

        if(reqResponse.getStatusCode() == 200)
        {
            responseJSON = NetworkUtil.getResponseJson(reqResponse);
        }
		else
		{
			throw(new Exception("proofing_getMetrics_response_failed"));
		}
		return responseJSON;
    }
	
	 public static boolean addIgnoreAllSuggestions(DocumentDetailsBean documentDetails, String lang, String sentence, JSONObject suggestion)
    {
        // Appends one suggestion to the ignore list for a sentence and language in the resource's
        // temporary file, creating the file when it is absent. Returns the result of addDFile, or
        // false if anything throws.
        String authorId = documentDetails.getOwnerZuidString();
        String docId = documentDetails.getDocumentId();
		String rid = documentDetails.getResourceId();
        try 
        {
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING IGNORE_ALL SUGGESTION CALLED", new Object[] { authorId, docId});
			// The connector only supplies the temporary file name for the resource ID.
			ProofingConnectorInterface connector = ProofingConnectorFactory.getProofConnector(6);
			String filePath = connector.getTempDFileName(rid);
            String serviceName = DocumentUtil.getServiceName(authorId, docId, documentDetails.getDocumentManagement());
			ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());
            
            JSONObject suggestions = new JSONObject();
            
            // When no file exists yet, the empty object above is used, so the first call creates
            // the file with just this entry.
            if(dfileApi.isDFileExist(authorId, docId, serviceName, filePath))
            {
                LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DFILE ALREADY EXISTS", new Object[] { authorId, docId});
                
                suggestions = DocumentUtil.getDFileContent(documentDetails, serviceName, filePath);
            }
            
            JSONObject ignoreAllSuggestionsKey = suggestions.optJSONObject("ignoreallsuggestions");
            
            if(ignoreAllSuggestionsKey == null)
            {
                ignoreAllSuggestionsKey = new JSONObject();
            }
            JSONObject languageIgnores = ignoreAllSuggestionsKey.optJSONObject(lang);
            if(languageIgnores == null)
            {
                languageIgnores = new JSONObject();
            }
            // The stored layout is ignoreallsuggestions, then language code, then sentence text,
            // then an array of suggestion objects; each missing level is created empty.
            JSONArray sentenceIgnores = languageIgnores.optJSONArray(sentence);
            if(sentenceIgnores == null)
            {
                sentenceIgnores = new JSONArray();
            }
            // There is no duplicate check, so ignoring the same suggestion twice stores it twice.
            sentenceIgnores.put(suggestion);
            
            languageIgnores.put(sentence, sentenceIgnores);
            ignoreAllSuggestionsKey.put(lang, languageIgnores);
            suggestions.put("ignoreallsuggestions", ignoreAllSuggestionsKey);
            // Writes the whole object back, so other top-level keys read from the file, such as
            // "ignoreallwords", are kept. The bytes use the platform default charset.
            boolean dFileRes = dfileApi.addDFile(authorId, docId, serviceName, filePath, suggestions.toString().getBytes());
            LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING SUGGESTIONS FOR IGNORE_ALL COMPLETED RESPONSE : {2}", new Object[] {authorId, docId, dFileRes});
			return dFileRes;
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "EXCEPTION IN ADDING IGNORE_ALL SUGGESTIONS IN DFILE Exception: ", e);
        }
        return false;
    }
	 /**
	  * Same read-modify-write as addIgnoreAllSuggestions, but it appends a word under
	  * ignoreallwords for the language. The connector lookup happens outside the try block, so a
	  * failure there propagates instead of returning false.
	  */
	 public static boolean addIgnoreAllWords(String lang, DocumentDetailsBean documentDetails, String words) throws Exception
    {
        String authorId = documentDetails.getOwnerZuidString();
        String docId = documentDetails.getDocumentId();
        String rid = documentDetails.getResourceId();
		ProofingConnectorInterface connector = ProofingConnectorFactory
        										.getProofConnector(6);
		String filePath = connector.getTempDFileName(rid);
		try
		{
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING IGNORE WORD CALLED", new Object[] { authorId, docId });
			String serviceName = DocumentUtil.getServiceName(authorId, docId, documentDetails.getDocumentManagement());
			JSONObject suggestions = null;
	        JSONObject ignoreWordsKey = null;
        	JSONArray wordsArray = null;
			ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi(documentDetails.getDocumentManagement());

			if (dfileApi.isDFileExist(authorId, docId, serviceName, filePath))
			{
				LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} DFILE ALREADY EXISTS", new Object[] { authorId, docId });
				suggestions = DocumentUtil.getDFileContent(documentDetails, serviceName, filePath);
				ignoreWordsKey = suggestions.optJSONObject("ignoreallwords");
				if(ignoreWordsKey == null)
				{
					ignoreWordsKey = new JSONObject();
				}
				ignoreWordsKey = ((ignoreWordsKey == null) ? new JSONObject() : ignoreWordsKey);
				// optJSONArray returns the array stored in the object, so appending to it below
				// also updates ignoreWordsKey. If the value under lang is not an array, it returns
				// null and the put below throws, which the catch turns into false.
				wordsArray = (ignoreWordsKey.has(lang) ? ignoreWordsKey.optJSONArray(lang) : new JSONArray());
			}
			else
			{
				suggestions = new JSONObject();
				ignoreWordsKey = new JSONObject();
				wordsArray = new JSONArray();
			}
			// The whole string is appended as a single entry, without any splitting.
			wordsArray.put(words);
			ignoreWordsKey.put(lang, wordsArray);
			suggestions.put("ignoreallwords", ignoreWordsKey);
			boolean dFileRes = dfileApi.addDFile(authorId, docId, serviceName, filePath, suggestions.toString().getBytes());
			LOGGER.log(Level.INFO, "ZUID: {0} DOCID: {1} ADDING WORD FOR IGNORE COMPLETED RESPONSE : {2}", new Object[] { authorId, docId, dFileRes });
			return dFileRes;
		}
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "ZUID: " + authorId + " DOCID: " + docId + "EXCEPTION IN ADDING IGNORE WORDS IN DFILE Exception: ", e);
        }
         return false;
    }
	
	public static final DateTimeFormatter FREE_GRAMMAR_CHECKER_DOC_PATH_DATE_FORMATTER =DateTimeFormatter.BASIC_ISO_DATE;
	public static final String FREE_GRAMMAR_CHECKER_DOC_PATH_PREFIX ="/free_grammar_checker/documents";

	/**
	 * Returns {"path", "id"} for a free grammar checker document. With a null dataId it makes a
	 * new encrypted ID; otherwise it decrypts the given ID to rebuild the same path.
	 */
	public static JSONObject getFreeGrammarCheckerDocPath(String dataId)
	{
		JSONObject object = new JSONObject();
		try
		{
			String dateString,pathId,path="/free_grammar_checker/documents";
			if(dataId == null)
			{
			LocalDate date = LocalDate.now();
			// BASIC_ISO_DATE gives digits only, with no dashes, which keeps the plain ID
			// splittable on "_".
			dateString = date.format(FREE_GRAMMAR_CHECKER_DOC_PATH_DATE_FORMATTER);
			pathId =CommonUtils.getRandomString();
			dataId = dateString+"_"+pathId;
			// The plain form is date_random. Only the encrypted form is returned to the caller as
			// "id".
			dataId = ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("zwriter_short",dataId);
 			}
			else
			{
			// The decrypted value must have the form date_random: splitting on "_" takes the first
			// part as the date and the second as the file name.
			String plainId = ZWApiFactory.getInstance().getZWEarEncryptionApi().decryptWithKey("zwriter_short",dataId);
			String[] splitString = plainId.split("_");
			dateString = splitString[0];
			pathId = splitString[1];
			}
			if(dataId != null)
			{
			// For a plain ID DATE_R the path is /free_grammar_checker/documents/DATE/R.txt.
			path = path+"/"+dateString+"/"+pathId+".txt";
			}
			object.put("path",path);
			object.put("id",dataId);
		}
		catch(Exception e)
		{
			// On an exception the returned object may be empty, or may hold only "path" if the
			// failure came while storing "id".
			LOGGER.log(Level.WARNING, "SEVERE_ERROR::" + "Exception occurred in generating DFS path and uniqui ID for free grammar checker" );
		}
		return object;
	}

	/**
	 * Drops every sentence key that is listed in deletedSentences. A null list returns the input
	 * object itself instead of a copy.
	 */
	public static JSONObject removeDeletedSentences (JSONObject langSuggestions, List<String> deletedSentences)
	{
		if (deletedSentences == null)
		{
			return langSuggestions;
		}
		JSONObject filteredSuggestions = new JSONObject();
		for (String sentence: langSuggestions.keySet())
		{
			// List.contains is a linear scan, so the cost grows with the number of keys times the
			// list length.
			if (!deletedSentences.contains(sentence))
			{
				// Values are put by reference, so the filtered object shares its nested suggestion
				// objects with langSuggestions.
				filteredSuggestions.put(sentence, langSuggestions.opt(sentence));
			}
		}
		return filteredSuggestions;
	}
}
