package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

/**
 * Holds a theme's font, color and fmtScheme. Absent parts are stored as JSONObject.NULL.
 */
public class ThemeObject {
	private JSONObject data = new JSONObject();

	public ThemeObject(JSONObject args) {
		this.setFont(args.optJSONObject("font"));
		this.setColor(args.optJSONObject("color"));
		this.setFmtScheme(args.optJSONObject("fmtScheme"));
	}

	//Get the theme object
	public JSONObject getObj() {
		// A part that is null is left out of the result, because org.json's put with a null value
		// removes the key.
		return new JSONObject()
				.put("font", this.getFont())
				.put("color", this.getColor())
				.put("fmtScheme", this.getFmtScheme());
	}

	//Get the font from the object
	public JSONObject getFont() {
		return data.optJSONObject("font");
	}

	//Set font in the object
	public void setFont(JSONObject font) {
		// Storing NULL keeps the key present, while getFont still returns null for it.
		data.put("font", font != null ? font : JSONObject.NULL);
	}

	//Get the color from the object
	public JSONObject getColor() {
		return data.optJSONObject("color");
	}

	//Set colour in the object
	public void setColor(JSONObject color) {
		data.put("color", color != null ? color : JSONObject.NULL);
	}

	//Get the fmtScheme from the object
	public JSONObject getFmtScheme() {
		return data.optJSONObject("fmtScheme");
	}

	//Set FmtScheme in the object
	public void setFmtScheme(JSONObject fmtScheme) {
		data.put("fmtScheme", fmtScheme != null ? fmtScheme : JSONObject.NULL);
	}
}
