/*
 * Loads the theme catalogue once, when the class is first initialised, from
 * conf/document_designs.json under the web-inf path. It exposes the file's DESIGNSETS, COLORSETS
 * and FONTSETS objects as shared static fields. THEME holds three string constants.
 */
package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DocumentThemeConstants {

    static final Logger LOGGER = Logger.getLogger(WriterConstants.class.getName());
    public static class THEME {
        public static final String FMTSCHEME = "fmtScheme";
        public static final String COLOR = "color";
        public static final String FONT = "font";
    }
    public static JSONObject designsets = null;
    public static JSONObject colorsets = null;
    public static JSONObject fontsets = null;
    static {
        // The fields are assigned in order, so a failure leaves the later ones null. For example,
        // a file without COLORSETS still sets designsets but leaves colorsets and fontsets null.
        // Errors are logged, not rethrown.
        try {
            String documentDesigns =  FileUtil.readFile(GeneralUtils.webinf_path + File.separator + "conf" + File.separator + "document_designs.json"); 
            JSONObject documentDesignsObj = new JSONObject(documentDesigns);
            JSONObject designsets_initial = documentDesignsObj.getJSONObject("DESIGNSETS");
            designsets_initial.keys();
            designsets = designsets_initial;
            colorsets = documentDesignsObj.getJSONObject("COLORSETS");
            fontsets = documentDesignsObj.getJSONObject("FONTSETS");
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception while geting document Designs from document theme constants :: ", e);
        }
    }
}
