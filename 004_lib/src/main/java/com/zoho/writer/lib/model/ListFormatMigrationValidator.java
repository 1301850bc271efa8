/*
 * Checks whether list-format and heading-style data produced by a migration agree with the
 * document's earlier data. Each public method returns false at the first mismatch it finds and
 * true when none is found. Any exception is logged and rethrown. The first method cross-checks the
 * new list format's nums, abstractNums, defaultAbstractNums and numPicBullets against the old list
 * format. The second inspects the old content's paragraph marks and heading styles together with
 * the new defaults.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.CommonUtils;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListFormatMigrationValidator {
	
	private static final Logger LOGGER = Logger.getLogger(ListFormatMigrationValidator.class.getName());
	
	private final String allowedListFormatKeys[] = { "nums", "defaultAbstractNums", "abstractNums", "numPicBullets" };
	
	public boolean isListFormatMigrationValid (JSONObject newListFormat, JSONObject oldListFormat) throws Exception {
		try {
			JSONObject absId2ListIdMapping = new JSONObject();  //key is abstract num id and value is a num id list
	    	
	    	//Checking the consistency in nums key
	    	JSONObject nums = newListFormat.optJSONObject("nums");
	    	// The new format must hold nums, abstractNums and defaultAbstractNums objects;
	    	// optJSONObject yields null for a missing one, and the resulting exception is logged
	    	// and rethrown.
	    	Iterator<String> numsKeys = nums.keys();
	    	while(numsKeys.hasNext()) {
	    		String listId = numsKeys.next();
	    		JSONObject numObj = nums.optJSONObject(listId);
	    		String absId = numObj.optString("abstractNumId");
	    		if(!newListFormat.optJSONObject("abstractNums").has(absId) && !newListFormat.optJSONObject("defaultAbstractNums").has(absId)) { //the absId can be either an abstract num or a default abstract num
	    			return false;
	    		}
	    		
	    		// Only regular abstract nums are grouped, so default ones skip the old-format
	    		// check below. For example, nums
	    		// {"3":{"abstractNumId":"a1"},"4":{"abstractNumId":"a1"}} gives the mapping
	    		// {"a1":["3","4"]}.
	    		if(absId.charAt(0) != '#') { //ids starting with # are default abstract nums
	    			if(!absId2ListIdMapping.has(absId)) {
	    				absId2ListIdMapping.put(absId, new JSONArray());
	    			}
	    			absId2ListIdMapping.optJSONArray(absId).put(listId);
	    		}
	    	}
	    	
	    	//Checking the consistency in abstract num key
	    	JSONObject abstractNums = newListFormat.optJSONObject("abstractNums");
	    	Iterator<String> abstractNumsKeys = abstractNums.keys();
	    	while(abstractNumsKeys.hasNext()) {
	    		String absId = abstractNumsKeys.next();
	    		// An abstract num that no num references has no entry, so the null guard skips it.
	    		JSONArray listIdsArr = absId2ListIdMapping.optJSONArray(absId);	    		
	    		for(int listIdIdx = 0;listIdsArr != null && listIdIdx<listIdsArr.length();listIdIdx++) {
	    			String listId = listIdsArr.optString(listIdIdx);
	    			// Each list id tied to a regular abstract num must already be a top-level key
	    			// of the old list format.
	    			if(!oldListFormat.has(listId)) {
	    				return false;
	    			}
	    		}
	    	}
	    	
	    	//Checking the consistency in the default abstract num key
	    	JSONObject defAbstractNums = newListFormat.optJSONObject("defaultAbstractNums");
	    	JSONObject defaultListDefinitions = WriterConstants.LIST.getAllDefaultListDefintions();
	    	Iterator<String> defAbstractNumsKeys = defAbstractNums.keys();
	    	
	    	while(defAbstractNumsKeys.hasNext()) {
	    		String absId = defAbstractNumsKeys.next();
	    		// Default ids carry a one-character prefix, so "#bullet" is looked up as "bullet"
	    		// in the built-in definitions.
	    		if(!defaultListDefinitions.has(absId.substring(1))) { // removing # of abstract num id
	    			return false;
	    		}
	    	}
	    	
	    	//Checking the consistency in the num pic bullets
	    	if(newListFormat.has("numPicBullets")) {
	    		JSONObject numPicBullets = newListFormat.optJSONObject("numPicBullets");
	    		Iterator<String> numPicBulletsKeys = numPicBullets.keys();
	    		while(numPicBulletsKeys.hasNext()) {
	    			String bulletId = numPicBulletsKeys.next();
	    			if(!oldListFormat.optJSONObject("bulletStyles").has(bulletId)) {
	    				return false;
	    			}
	    		}
	    	}
			return true;
		} catch(Exception e) {
			LOGGER.log(Level.SEVERE,"Exception in List Format Migration Validator :::::: ", e);
			throw e;
		}
	}
		
	public boolean isParaStylesLinkedListMigrationValid(JSONObject oldFileContent , JSONArray newStylesArr, JSONObject newDefaults) throws Exception {
		try {
			String contentString = CommonUtils.getKeyValueAsString(oldFileContent, "content");
			JSONArray stylesArr = CommonUtils.getKeyValueAsArray(oldFileContent, "styles");
			JSONObject defaults = oldFileContent.getJSONObject("defaults");
			JSONObject docListFormat = defaults.optJSONObject("listFormat");
			JSONObject docStyles = defaults.getJSONObject("styles");
			JSONObject newDocStyles = newDefaults.getJSONObject("styles");
			JSONObject newParaStyles = newDocStyles.optJSONObject("para");
			JSONObject newListFormat = newDefaults.optJSONObject("listFormat");
			JSONObject paraStyles = docStyles.optJSONObject("para");
			// If the old list format already has list "0", the new nums must contain neither that
			// id nor any list id linked from the new h1 to h6 paragraph styles.
			if (docListFormat != null && docListFormat.has("0")) {
			    JSONObject newNums = newListFormat.optJSONObject("nums");
			    for (int i = 1; i <= 6; i++) {
			        JSONObject headingStyleObj=newParaStyles.optJSONObject("h" + i);
			        if (headingStyleObj != null && headingStyleObj.has("ls_data")) {
			            // A style without an id in ls_data yields -1, which is never treated as a
			            // match.
			            int listId = headingStyleObj.optJSONObject("ls_data").optInt("id", -1);
			            if (listId != -1 && newNums != null && newNums.has(Integer.toString(listId))) {
			                return false; 
			            }
			        }
			    }

			    if (newNums != null && newNums.has("0")) {
			        return false;
			    }
			}

			// The code point is prefixed with a backslash so the paragraph mark is matched
			// literally. Each match index is then used to read stylesArr, so that array is read as
			// parallel to the content by character position.
			Pattern PARA_CHARACTER_PATTERN = Pattern.compile("\\"+DocumentConstants.UNICODE.PARA.getCode());
			Matcher paraCharMatcher = PARA_CHARACTER_PATTERN.matcher(contentString);
			while(paraCharMatcher.find()) { // For finding all the para positions	    
				int i = paraCharMatcher.start();
				char character = contentString.charAt(i);
				if(character == DocumentConstants.UNICODE.PARA.getCode()) {
					JSONObject paraFmt = stylesArr.optJSONObject(i);
					if(paraFmt==null || !paraFmt.has("ls_data") || !paraFmt.has("hd")) {
						continue;
					}
					// The heading number maps to a style key; for example, hd 2 becomes "h2".
					String hd= "h"+ Integer.toString(paraFmt.getInt("hd"));
					JSONObject paraStyle = paraStyles.optJSONObject(hd);
					if(paraStyle==null || !paraStyle.has("ls_data")) {
						continue;
					}
					else {
						JSONObject lsDataInParaStyle = paraStyle.optJSONObject("ls_data");
						JSONObject paraFmtLsData = paraFmt.optJSONObject("ls_data");
						if(lsDataInParaStyle != null && !lsDataInParaStyle.isEmpty() && lsDataInParaStyle.has("id") && lsDataInParaStyle.has("l")) {
							if(paraFmtLsData != null && !paraFmtLsData.isEmpty() && paraFmtLsData.has("id") && paraFmtLsData.has("l")) {
								int paraStyleId = lsDataInParaStyle.optInt("id",-1);
								int paraFmtId = paraFmtLsData.optInt("id",-1);
								int paraStyleLevel = lsDataInParaStyle.optInt("l",-1);
								int paraFmtLevel = paraFmtLsData.optInt("l",-1);
								// A paragraph whose own list id and level both equal those of its
								// heading style fails the check. With style h2 {"id":5,"l":1},
								// paragraph {"id":5,"l":1} returns false, while paragraph
								// {"id":5,"l":0} moves on.
								if(paraStyleId == paraFmtId && paraStyleLevel == paraFmtLevel) {
									 return false;
								}
							}
							else {
								continue;
							}
						}
						else {
							continue;
						}
					}    	
				}
			}
			
			
			// Finally, any old h1 to h6 style linked to list id 0 fails the check.
			String[] headingListAllowedStyles = {"h1", "h2", "h3", "h4", "h5", "h6"};
			for (String style : headingListAllowedStyles) {
			    if (paraStyles.has(style)) {
			        JSONObject styleObj = paraStyles.getJSONObject(style);

			        if (styleObj.has("ls_data")) {
			            JSONObject ls_data = styleObj.getJSONObject("ls_data");
			            if (ls_data != null && !ls_data.isEmpty() && ls_data.has("id")) {
			                int idValue = ls_data.optInt("id", -1);
			                if (idValue == 0) {
			                    return false;
			                }
			            }
			        }
			    }
			}
			// Reached only when no paragraph or heading style triggered a failure.
			return true;
		}
		catch (Exception e) {
			LOGGER.log(Level.SEVERE,"Exception in Para Style Linked List Migration Validator ::::: ", e);
			throw e;
		}
    }
}
