/*
 * Converts legacy border properties on style objects into one "borders" object keyed by side name;
 * each side holds type, width, color and space. migrateObjForBorders reads either per-side strings
 * (bt, bl, br, bb) or one shared set of values applied to every side listed in bside. Numeric
 * style codes are mapped through lineStyle, and addingSpaceKey copies padding into each side's
 * "space". All legacy keys are then deleted. Objects are changed in place, and
 * migrateParaStyleObjForBorders applies this to every entry under "para".
 */
package com.zoho.writer.lib.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class BordersUtil {
    
    private static final Logger LOGGER = Logger.getLogger(BordersUtil.class.getName());
    
    /**
     * Maps each character of a bside string to a side name; characters absent from the map are
     * skipped.
     */
    private static final JSONObject BDR_KEY_MAP1 = new JSONObject("{'t':'border-top','b':'border-bottom','l':'border-left','r':'border-right'}");

    private static final JSONObject BDR_KEY_MAP2 = new JSONObject("{'bt':'border-top','bb':'border-bottom','bl':'border-left','br':'border-right'}");
    
    /**
     * Maps each padding key to the side whose "space" it sets.
     */
    private static final JSONObject PADDING_KEY_MAP = new JSONObject("{'b_pt':'border-top','b_pb':'border-bottom','b_pl':'border-left','b_pr':'border-right'}");
    
    /**
     * Removed from every migrated object after conversion, including the padding keys, which
     * addingSpaceKey must read first.
     */
    private static final String[] KEYS_TO_DELETE = {"bt", "bl", "br", "bb", "bside", "bs", "bw", "bc", "b_pb", "b_pt", "b_pl", "b_pr"};
    
    private static final String[] BORDER_SIDES = {"bt", "bl", "br", "bb"};
    
    /**
     * Migrates the borders of every para style in docStyles to the new format.
     */
    public static void migrateParaStyleObjForBorders(JSONObject docStyles) throws Exception {
        // getJSONObject throws if "para" is missing or any entry is not an object, which stops the
        // migration with earlier entries already changed.
        JSONObject paraObj = docStyles.getJSONObject("para");
        Iterator<?> keys = paraObj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JSONObject headingObj = paraObj.getJSONObject(key);
            migrateObjForBorders(headingObj);
        }
    }
    
    /**
     * Migrate borders to the new format.
     */
    public static void migrateObjForBorders(JSONObject obj) throws Exception{
    	String UNIT_PIXEL = "px";
        JSONObject bdrObj = new JSONObject();
        // Per-side keys take precedence: if any of bt, bl, br, bb exists, bside and the shared bw,
        // bs, bc values are ignored.
        if(!obj.has("bt") && !obj.has("bl") && !obj.has("br") && !obj.has("bb")) {
            // bside alone, without bw, bs or bc, produces no sides, though the legacy keys are
            // still deleted below.
            if(obj.has("bside") && (obj.has("bw") || obj.has("bs") || obj.has("bc"))) {
                String bSide = obj.optString("bside");
                // Example: bside "tb" with bw "2" and bs 6 gives border-top and border-bottom,
                // each with width "2px", type "dotted" and the default color.
                String[] borderSides = bSide.split("");
                for (int idx = 0; idx < borderSides.length; idx++) {
                    JSONObject bdrSideObj = new JSONObject();
                    String border = borderSides[idx];
                    if (BDR_KEY_MAP1.optString(border).length() != 0) {
                        String borderWidth = obj.optString("bw","0px");
                        if (borderWidth.indexOf("px") == -1) {
                            borderWidth = borderWidth + UNIT_PIXEL;
                            }
                        // A missing bs defaults to -1, which lineStyle maps to "none".
                        int borderStyleValueInt = obj.optInt("bs" , -1);
                        String borderValueString = lineStyle(borderStyleValueInt);
                        bdrSideObj.put("type" ,borderValueString);
                        bdrSideObj.put("width" , borderWidth);
                        String type = obj.optString("type");
                        // The default color depends on the object's type: black for images, white
                        // otherwise.
                        if("image".equals(type))
                        	bdrSideObj.put("color" , obj.optString("bc","rgb(0,0,0)"));
                        else
                        	bdrSideObj.put("color" , obj.optString("bc","rgb(255,255,255)"));
                        bdrSideObj.put("space" , "0px");
                        bdrObj.put(BDR_KEY_MAP1.optString(border), bdrSideObj);
                    }
                }
            }
        }else {
            for (int idx = 0; idx < BORDER_SIDES.length; idx++) {
                String border = obj.optString(BORDER_SIDES[idx]);
                JSONObject bdrSideObj = new JSONObject();
                if (border.length() != 0) {
                    // Splitting on single spaces breaks a color containing spaces into several
                    // tokens, so more than three tokens means the color runs from "rgb" to the
                    // end. For example, "1 1 rgb(0, 0, 0)" gives width "1px", type "solid" and
                    // color "rgb(0, 0, 0)".
                    String[] borderVal = border.split(" ");
                    // A short string is only logged. A single-token value gets type "none" and
                    // color "rgb(0,0,0)".
                    if (borderVal.length != 3) {
                    	LOGGER.info("BORDER STYLE MISSING IN BORDER STRING");
                    }
                    String borderWidth = borderVal[0];
                    if (borderWidth.indexOf("px")== -1) 
                   		borderWidth = borderWidth + UNIT_PIXEL;
                    bdrSideObj.put("width" ,borderWidth);
                    try {
                        String borderStyle = lineStyle(Integer.parseInt(borderVal[1]));
                        bdrSideObj.put("type" , borderStyle);
                        bdrSideObj.put("color" , ((borderVal.length > 3) ? (border.substring(border.indexOf("rgb"),border.length())) : borderVal[2]));
                    }catch (Exception e) {
                        bdrSideObj.put("type","none");
                        String borderColor;
                        if (borderVal.length == 3)
                            borderColor = borderVal[2];
                        else if (borderVal.length > 1)
                            borderColor = borderVal[1];
                        else
                            borderColor = "rgb(0,0,0)";
                        bdrSideObj.put("color",
                                ((borderVal.length > 3) ? (border.substring(border.indexOf("rgb"), border.length()))
                                        : borderColor));
                    }
                    bdrSideObj.put("space", "0px");
                    bdrObj.put(BDR_KEY_MAP2.optString(BORDER_SIDES[idx]), bdrSideObj);
                }
            }
        }
        // Must run before the removal loop, which deletes the padding keys it reads. It can also
        // create sides, so "borders" is set only afterwards.
        addingSpaceKey(obj,bdrObj);
          if(bdrObj.length() != 0)
            obj.putOpt("borders", bdrObj);
        for(int idx =0; idx < KEYS_TO_DELETE.length; idx++) {
            obj.remove(KEYS_TO_DELETE[idx]);
        }
    }
    

    /**
     * Maps a numeric line-style code to a border type name: -1 gives "none", and any code not
     * listed gives "solid". Example: 5 gives "double", 6 gives "dotted".
     */
    public static String lineStyle(int lineStyle) {
        String lineStyleString = "solid";
		try {
			switch (lineStyle) {
			case 7:
            case 8:
            case 9:
            case 22:
            case 23:
			case 34:
			case 38:
			case 69:
                lineStyleString = "dashed";
				break;
			case 5:
			case 21:
            case 82:
            case 83:
            case 3:
                lineStyleString = "double";
				break;
			case 6:
            case 35:
			case 39:
			case 30:
                lineStyleString = "dotted";
				break;
			case 26:
			case 27:
			case 28:
			case 29:
			case 1:
                lineStyleString = "solid";
				break;
			case -1:
                lineStyleString = "none";
				break;
            default:
                lineStyleString = "solid";
		}
		}catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in setting border style",e);
        }
		return lineStyleString;
	}
        
  	/**
  	 * For each non-empty padding key, sets that side's "space" to the padding value, overriding
  	 * the "0px" set during migration. A side with no border yet first gets a solid, 0px, black
  	 * entry. Example: b_pt "4px" with no top border yields border-top with type solid, width 0px,
  	 * color rgb(0,0,0) and space 4px.
  	 */
  	public static void addingSpaceKey(JSONObject obj, JSONObject bdrObj) {
        if(obj.has("b_pb") ||  obj.has("b_pl") || obj.has("b_pr") || obj.has("b_pt")) {
            String[] paddingKeys = {"b_pb","b_pl","b_pr","b_pt"};
            for(int idx=0 ;idx < paddingKeys.length; idx++) {
            	String padding = obj.optString(paddingKeys[idx]);
            	if (padding.length() != 0) {
                   String side = PADDING_KEY_MAP.optString(paddingKeys[idx]);
                   if(!bdrObj.has(side)) {
                   		JSONObject newBdrSide = new JSONObject();
                   		newBdrSide.put("type", "solid");
                   		newBdrSide.put("width", "0px");
                   		newBdrSide.put("color", "rgb(0,0,0)");
                   		bdrObj.put(side, newBdrSide);
                   }
                   JSONObject sideObject = bdrObj.optJSONObject(side);
                   sideObject.put("space", padding);
            	}	
            }
        }
    }
}
