/*
 * Holds fixed key lists and default style data for a document design JSON. STYLE_ALLOWED_KEYS and
 * MANDATORY_KEYS drive DesignValidator's cleanup of a styles object, and DOC_DEFAULT_HEADING_LIST
 * is handed to paragraph style validation. DEF_CHAR_STYLES and DEF_PARA_STYLES are prebuilt char
 * and para style maps that use the same info.basedOn shape CircularDependencyChecker reads.
 */
package com.zoho.writer.lib.model;

import java.util.List;

import org.json.JSONObject;

public class DesignConstants {

	/**
	 * These are the top-level keys kept in a styles object, and any other key is removed; "name"
	 * is allowed but, unlike the other four, is not added when absent.
	 */
	public static final List<String> STYLE_ALLOWED_KEYS = List.of("name", "char", "para", "shape", "table");
	public static final List<String> DESIGN_ALLOWED_KEYS = List.of("styles", "theme",
			"styleUIInfo");
	public static final List<String> THEME_ALLOWED_KEYS = List.of("name",
			"color", "fmtScheme", "font");
	/**
	 * Each of these is added as an empty object when missing, so a cleaned styles object always
	 * holds all four.
	 */
	public static final List<String> MANDATORY_KEYS = List.of("char", "para", "shape",
			"table");

	public static final String DEFAULT_PARA_STYLE_NAME = "h0";
	public static final String DEFAULT_CHAR_STYLE_NAME = "DefaultParagraphFont";

	/**
	 * These JSON values are mutable shared instances: final fixes only the reference, so a caller
	 * that edits one changes it for every later reader. Styles 1 to 7 each name
	 * DefaultParagraphFont as basedOn, and it has none, so every chain here is one step long and
	 * acyclic.
	 */
	public static final JSONObject DEF_CHAR_STYLES = new JSONObject().put(DEFAULT_CHAR_STYLE_NAME,
			new JSONObject().put("size", "12").put("ff", "zwminor")
					.put("info", new JSONObject()))
			.put("1",
					new JSONObject().put("fgc", "zwdark1/25")
							.put("fs", "italic").put("info", new JSONObject()
									.put("basedOn", DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("2",
					new JSONObject().put("fs", "italic")
							.put("info", new JSONObject().put("basedOn",
									DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("3",
					new JSONObject().put("fw", "bold")
							.put("fs", "italic")
							.put("info", new JSONObject().put("basedOn",
									DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("4", new JSONObject().put("fw", "bold").put("info",
					new JSONObject().put("basedOn", DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("5",
					new JSONObject().put("fv", "small-caps")
							.put("td", "underline")
							.put("fgc", "zwdark1/25")
							.put("info", new JSONObject().put("basedOn",
									DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("6",
					new JSONObject().put("fv", "small-caps")
							.put("td", "underline")
							.put("cs", "0.25pt").put("fw", "bold")
							.put("info", new JSONObject().put("basedOn",
									DesignConstants.DEFAULT_CHAR_STYLE_NAME)))
			.put("7",
					new JSONObject().put("fv", "small-caps")
							.put("fw", "bold")
							.put("info", new JSONObject().put("basedOn",
									DesignConstants.DEFAULT_CHAR_STYLE_NAME)));

	/**
	 * h0 is the root paragraph style, with no basedOn and a next that points to itself. h1 and h2
	 * are based on h0, use h0 as next, and link to a char style by id and type.
	 */
	public static final JSONObject DEF_PARA_STYLES = new JSONObject()
			.put(DesignConstants.DEFAULT_PARA_STYLE_NAME,
					new JSONObject().put("ls", 1.2).put("al", 0)
					.put("sa", "0pt").put("textFormat",
							new JSONObject().put("ff", "zwminor")
									.put("fgc", "zwdark1").put("size", "12"))
							.put("info", new JSONObject().put("next",
									DesignConstants.DEFAULT_PARA_STYLE_NAME)))
			.put("h1",
					new JSONObject().put("ls", 1).put("al", 0)
							.put("sa", "10pt")
							.put("textFormat",
									new JSONObject().put("ff", "zwmajor")
											.put("fw", "bold")
											.put("fgc", "zwdark1/95").put("size", "24"))
							.put("info", new JSONObject()
									.put("next", DesignConstants.DEFAULT_PARA_STYLE_NAME).put(
											"link", new JSONObject().put("id", "Heading1Char")
													.put("type", "char"))
									.put("basedOn", DesignConstants.DEFAULT_PARA_STYLE_NAME)))
			.put("h2",
					new JSONObject().put("ls", 1.2).put("al", 0)
							.put("sa", "8pt")
							.put("textFormat",
									new JSONObject().put("ff", "zwmajor")
											.put("fw", "bold")
											.put("fgc", "zwdark1").put("size", "18"))
							.put("info", new JSONObject()
									.put("next", DesignConstants.DEFAULT_PARA_STYLE_NAME).put(
											"link", new JSONObject().put("id", "Heading2Char")
													.put("type", "char"))
									.put("basedOn", DesignConstants.DEFAULT_PARA_STYLE_NAME)));
	/**
	 * There are 16 ids: h0 to h9, then h101 to h106.
	 */
	public static final List<String> DOC_DEFAULT_HEADING_LIST = List.of("h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7",
			"h8", "h9", "h101", "h102", "h103", "h104", "h105", "h106"); // doc default headings

	/**
	 * There are 19 ids: the default char style, styles 1 to 7, Heading1Char to Heading9Char,
	 * TitleChar and SubtitleChar.
	 */
	public static final List<String> DOC_DEFAULT_CHAR_STYLES_LIST = List.of(DesignConstants.DEFAULT_CHAR_STYLE_NAME, "1",
			"2", "3", "4", "5", "6", "7", "Heading1Char", "Heading2Char", "Heading3Char", "Heading4Char",
			"Heading5Char", "Heading6Char", "Heading7Char", "Heading8Char", "Heading9Char", "TitleChar",
			"SubtitleChar");

	public static final List<String> SUPPORTED_STYLE_TYPES_TO_BE_SAVED = List.of("para", "char");
}
