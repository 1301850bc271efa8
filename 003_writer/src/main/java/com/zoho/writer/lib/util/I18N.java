/*
 * Keeps one Properties bundle per language code in a map on a shared singleton and looks up
 * localized messages with English as fallback. The static block loads "en" when the class loads,
 * and getMsg loads any other language the first time it is asked for. readResourceBundle copies
 * the map, adds the new bundle, and swaps the reference, so readers of the volatile field see the
 * old map or the new one whole. init sets the current language used by the one-argument getMsg,
 * and getDynamicMsg fills numbered placeholders through replaceParams.
 */
package com.zoho.writer.lib.util;

import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Matcher;

public class I18N {

	public volatile HashMap hm = new HashMap();
	public String currentLang = "en";
	public static I18N i18nInstance = null;

	static {
		if (getInstance().getHM().get("en") == null) {
			I18N.readResourceBundle("en");
		}
	}

	public static I18N getInstance() {
		if (i18nInstance == null) {
			i18nInstance = new I18N();
		}
		return (i18nInstance);
	} // End of getInstance()

	protected HashMap getHM() {
		return hm;
	}

	public String getMsg(String key)// IRef.NO_I18N
	{
		return getMsg(key, currentLang);
	} // getMsg()

	public void init(String newLang) {
		if (getInstance().getHM().get(newLang) == null) {
			I18N.readResourceBundle(newLang);
		}
		currentLang = newLang;
	}

	/**
	 * Spaces are stripped from the key first, so "Save File" looks up "SaveFile". If the language
	 * has no bundle, the English bundle is used. A key missing from the chosen bundle falls back
	 * to the English value, then to the original key as given.
	 */
	public static String getMsg(String key, String lang)// IRef.NO_I18N
	{
		if (getInstance().getHM().get(lang) == null) {
			I18N.readResourceBundle(lang);
		}
		Properties props = (Properties) getInstance().getHM().get(lang);
		if (props == null) {
			props = (Properties) getInstance().getHM().get("en");
		}
		return (props.getProperty(key
				.replaceAll(" ", ""), ((Properties) getInstance().getHM().get(
				"en")).getProperty(key.replaceAll(" ", ""), key)));
	} // getMsg()

	public static String getDynamicMsg(String msgKey, String[] args,
			String lang) // IRef.NO_I18N
	{
		String msg = getMsg(msgKey, lang);
		if (msg != null && args != null) {
			msg = replaceParams(msg, args);
		}
		return (msg == null) ? msgKey : msg;
	}

	/**
	 * For "Hello {0}, you have {1}" with args {"x","3"}, the result is "Hello x, you have 3". A
	 * null arg becomes "null", and placeholders with no matching arg stay as they are.
	 */
	public static String replaceParams(String value, String[] args) {
		if (args != null && value != null) {
			for (int i = 0; i < args.length; i++) {
				// arguments are inserted literally, so '$' and '\' in them are kept
				value = value.replaceAll("\\{" + i + "\\}",
						args[i] == null ? "null" : Matcher.quoteReplacement(args[i]));
			}
		}
		return value;
	}

	/**
	 * Synchronized so that two loads cannot each copy the same old map and lose the other's
	 * bundle. A failed read leaves the map unchanged, so later getMsg calls for that language try
	 * to load it again.
	 */
	public static synchronized void readResourceBundle(String s) {
		try {

			ResourceDir rs = ResourceDir.getInstance(s);

			HashMap copy = new HashMap(getInstance().getHM());
			copy.put(s, rs.getproperties());
			getInstance().hm = copy;
		} // try
		catch (Exception e) {
			// a bundle that cannot be read is left out
		} // catch()
	} // readResourceBundle

}
