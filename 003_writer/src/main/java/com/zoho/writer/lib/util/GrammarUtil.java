/*
 * Answers whether a language tag is in a fixed list of six English locale tags used for grammar
 * support. getGrammarSupportedLanguages builds a new list on each call.
 * loadGrammarSupportedLanguages stores one such list in a static cache. isGrammarSupportedLanguage
 * fills that cache on first use and then looks the tag up; any exception during the check gives
 * false.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GrammarUtil {
	
	private static String tagName = GrammarUtil.class.getName();
	private static final Logger LOGGER = Logger.getLogger(tagName);

	/**
	 * Stays null until the first load, after which every lookup reuses the same list.
	 */
	private static ArrayList<String> supportedLangs = null;

	public static ArrayList<String> getGrammarSupportedLanguages() {
		ArrayList<String> languages = new ArrayList<String>();
		try {
			languages.add("en-US");
			languages.add("en-GB");
			languages.add("en-AU");
			languages.add("en-CA");
			languages.add("en-NZ");
			languages.add("en-ZA");
		} 
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting grammar supported language", e);	
		}
		return languages;
	}
	
	public static void loadGrammarSupportedLanguages() {
		try {
			if(supportedLangs == null) {
				supportedLangs = getGrammarSupportedLanguages();
			}
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while loading grammar supported languanges", e);	
		}
	}
	
	public static boolean isGrammarSupportedLanguage(String lang) {
		try {
			if(supportedLangs == null) {
				loadGrammarSupportedLanguages();
			}
			// contains compares with equals, so the match is exact and case-sensitive: "en-us" or
			// plain "en" give false, and a null tag also gives false.
			return supportedLangs.contains(lang);
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while checking grammar supported language", e);
			return false;
		}
	}
}
