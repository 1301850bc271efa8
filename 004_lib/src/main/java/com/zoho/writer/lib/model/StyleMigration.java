/*
 * Replaces the h105 paragraph style in a styles object with the h105 definition from the "The
 * Writer" design set in document_designs.json. The file is read on each call, and only when h105
 * is present; a null styles object is ignored.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.File;
import java.util.logging.Logger;

import org.json.JSONObject;

public class StyleMigration {
	static final Logger LOGGER = Logger.getLogger(WriterConstants.class.getName());

	final static String LIST_PARA_STYLE_ID = "h105";

	public static void fixListStyle(JSONObject styles) throws Exception {
		if (styles == null) {
			return;
		}
		JSONObject paraStyles = styles.optJSONObject("para");
		// A non-null styles object must contain a "para" object.
		if (paraStyles.has(LIST_PARA_STYLE_ID)) {
			// Update h105 style definition
			String defaultDocumentDesigns = FileUtil.readFile(
					GeneralUtils.webinf_path + File.separator + "conf" + File.separator + "document_designs.json");
			JSONObject defaultDocumentDesignsJSON = new JSONObject(defaultDocumentDesigns);

			JSONObject listParaStyleDef = defaultDocumentDesignsJSON.optJSONObject("DESIGNSETS")
					.optJSONObject("The Writer").optJSONObject("styles").optJSONObject("para")
					.optJSONObject(LIST_PARA_STYLE_ID);
			styles.optJSONObject("para").put(LIST_PARA_STYLE_ID, listParaStyleDef);
		}
	}
}
