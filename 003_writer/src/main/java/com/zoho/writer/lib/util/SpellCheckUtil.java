/*
 * Helpers over spell-check result arrays: check whether a language code is supported, strip or
 * test the is_ignored flag on each suggestion, tag suggestions with type spell, and merge ignored
 * words across sentences. Arrays passed in are changed in place.
 */
package com.zoho.writer.lib.util;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpellCheckUtil {

	public static final String IGNOREALLWORDS = "ignoreallwords";
	
	
	
	/**
	 * Only the presence of the code as a key in the locale table counts; the value stored under it
	 * is not read.
	 */
	public static boolean isSupportedSpellCheckLanguage(String lang)
	{
		boolean isSupportedLang = false;
		JSONObject supportedLanguages = LocaleUtil.getSupportedLanguages();
		isSupportedLang = supportedLanguages.has(lang);
		return isSupportedLang;
	}

	public static boolean removeIsIgnored(JSONArray spellSuggestions)
	{
		int len = spellSuggestions.length();
		for(int i=0;i<len;i++){
			if(spellSuggestions.optJSONObject(i).has("is_ignored")){
				spellSuggestions.optJSONObject(i).remove("is_ignored");
			}
		}
		return true;
	}
	
	public static boolean addTypeSpell(JSONArray suggestions)
	{
		int len = suggestions.length();
		for(int i=0;i<len;i++){
			suggestions.optJSONObject(i).put("type", "spell");
		}
		return true;
	}
	
	/**
	 * An empty array yields true, since no element lacks the flag.
	 */
	public static boolean isAllSuggestionsIgnored(JSONArray spellSuggestions)
	{
	 	int len = spellSuggestions.length();
		for(int i=0;i<len;i++){
			if(!spellSuggestions.optJSONObject(i).has("is_ignored")){
				return false;
			}
		}
		return true;
	}
	
	public static String getIgnoredWords(JSONArray sentences)
	{
		 // The set drops repeats, so sentences holding ["a","b"] and ["b"] yield two words, in no
		 // fixed order.
		 HashSet<String> uniqueIgnoredWords = new HashSet<String>();
		 JSONArray sentenceIgnoredWords = null;
		 int no_of_sentences = sentences.length();
		 for(int i=0;i<no_of_sentences;i++)
		 {
			 sentenceIgnoredWords = sentences.optJSONObject(i).optJSONArray("ignored_sp_words");
			 int len =  sentenceIgnoredWords.length();
			 for(int j=0;j<len;j++){
			    uniqueIgnoredWords.add(sentenceIgnoredWords.optString(j));
			 } 
		 }
		 JSONArray ignoredWordsJSON = new JSONArray();
		 for(String word:uniqueIgnoredWords){
			 ignoredWordsJSON.put(word);
		 }
		 return ignoredWordsJSON.toString();
	}
}
