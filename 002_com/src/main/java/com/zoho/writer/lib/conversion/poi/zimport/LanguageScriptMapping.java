package com.zoho.writer.lib.conversion.poi.zimport;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps a language tag of w:themeFontLang ("ja-JP", "ar-SA") to the script name the theme's font
 * scheme lists its supplemental fonts under ("Jpan", "Arab").
 */
public class LanguageScriptMapping {

	private static final Map<String, String> SCRIPTS = new HashMap<String, String>();

	static {
		SCRIPTS.put("ja", "Jpan");
		SCRIPTS.put("ko", "Hang");
		SCRIPTS.put("zh-cn", "Hans");
		SCRIPTS.put("zh-sg", "Hans");
		SCRIPTS.put("zh-tw", "Hant");
		SCRIPTS.put("zh-hk", "Hant");
		SCRIPTS.put("zh-mo", "Hant");
		SCRIPTS.put("zh", "Hans");
		SCRIPTS.put("ar", "Arab");
		SCRIPTS.put("fa", "Arab");
		SCRIPTS.put("ur", "Arab");
		SCRIPTS.put("ps", "Arab");
		SCRIPTS.put("he", "Hebr");
		SCRIPTS.put("yi", "Hebr");
		SCRIPTS.put("th", "Thai");
		SCRIPTS.put("am", "Ethi");
		SCRIPTS.put("ti", "Ethi");
		SCRIPTS.put("bn", "Beng");
		SCRIPTS.put("as", "Beng");
		SCRIPTS.put("gu", "Gujr");
		SCRIPTS.put("km", "Khmr");
		SCRIPTS.put("kn", "Knda");
		SCRIPTS.put("pa", "Guru");
		SCRIPTS.put("iu", "Cans");
		SCRIPTS.put("chr", "Cher");
		SCRIPTS.put("ii", "Yiii");
		SCRIPTS.put("bo", "Tibt");
		SCRIPTS.put("dv", "Thaa");
		SCRIPTS.put("hi", "Deva");
		SCRIPTS.put("mr", "Deva");
		SCRIPTS.put("ne", "Deva");
		SCRIPTS.put("sa", "Deva");
		SCRIPTS.put("kok", "Deva");
		SCRIPTS.put("te", "Telu");
		SCRIPTS.put("ta", "Taml");
		SCRIPTS.put("syr", "Syrc");
		SCRIPTS.put("or", "Orya");
		SCRIPTS.put("ml", "Mlym");
		SCRIPTS.put("lo", "Laoo");
		SCRIPTS.put("si", "Sinh");
		SCRIPTS.put("mn", "Mong");
		SCRIPTS.put("vi", "Viet");
		SCRIPTS.put("ug", "Uigh");
		SCRIPTS.put("ka", "Geor");
	}

	/** The script of a language tag, looked up by the whole tag and then by its language; null if unknown. */
	public String getScriptForLanguageTag(String languageTag) {
		if (languageTag == null || languageTag.isEmpty()) {
			return null;
		}
		String tag = languageTag.toLowerCase(Locale.ROOT).replace('_', '-');
		String script = SCRIPTS.get(tag);
		if (script == null) {
			int dash = tag.indexOf('-');
			script = SCRIPTS.get(dash == -1 ? tag : tag.substring(0, dash));
		}
		return script;
	}
}
