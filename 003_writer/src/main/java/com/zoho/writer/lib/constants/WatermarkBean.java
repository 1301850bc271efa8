/*
 * Describes a watermark as either text or picture, with shared placement settings (rotation,
 * opacity, orientation and two alignment integers) and a flag marking it for removal. The JSON
 * constructor picks the kind from the type key and passes the same JSON to a nested bean for the
 * kind-specific fields. The getters instead create a default nested bean on first use.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class WatermarkBean {
   
    private boolean removeWatermark = false;
    private boolean isPictureWatermark = false;
    private boolean isTextWatermark = false;
    private TextWatermarkBean textWatermarkObj = null;
    private PictureWatermarkBean pictWaterMarkObj = null;
    private double rotation = 0.0;
    private double opacity = 0.0;
    private String orientation = "horizontal";
    private int h_align = 0;
    private int v_align = 0;

    public WatermarkBean() {
        super();
    }

    /**
     * Rotation and orientation are stored on this bean, while opacity and the alignments are not
     * read from JSON and keep their defaults. type must be exactly text or image; optString gives
     * an empty string when type is absent, so a missing or other value throws.
     */
    public WatermarkBean(JSONObject watermarkJson) throws Exception {
        super();        
        if(watermarkJson == null || watermarkJson.length() == 0) {
            throw new Exception("Watermark JSON canot be null or empty");
        }
        if(watermarkJson.has("rotation")) {
            setRotationInDegrees(watermarkJson.getDouble("rotation"));
        }
		 if(watermarkJson.has("orientation")) {
            setOrientation(watermarkJson.getString("orientation"));
        }
        if(watermarkJson.optString("type").equals("text")) {
            textWatermarkObj = new TextWatermarkBean(watermarkJson);
            isTextWatermark = true;
        } else if(watermarkJson.optString("type").equals("image")) {
            pictWaterMarkObj = new PictureWatermarkBean(watermarkJson);
            isPictureWatermark = true;
        } else {
            throw new Exception("mandatory param is missing in watermark bean");
        }
    }

    /**
     * Only sets the flag; nested beans and other settings are left as they are.
     */
    public void removeWaterMark() {
        removeWatermark = true;
    }
    
    public boolean isRemoveWatermark() {
        return removeWatermark;
    }

    /**
     * Lazily creates a default text bean and sets the text flag, so calling this getter alone
     * makes the watermark report itself as text. Calling both this and getPictureWatermark leaves
     * both flags true.
     */
    public TextWatermarkBean getTextWatermark() {
        if(textWatermarkObj == null) {
            isTextWatermark = true;
            textWatermarkObj = new TextWatermarkBean();
        }
        return textWatermarkObj;
    }

    public PictureWatermarkBean getPictureWatermark() {
        if(pictWaterMarkObj == null) {
            isPictureWatermark = true;
            pictWaterMarkObj = new PictureWatermarkBean();
        }
        return pictWaterMarkObj;
    }
    
    public boolean isPictureWatermark() {
        return isPictureWatermark;
    }

    public boolean isTextWatermark() {
        return isTextWatermark;
    }

    public void setRotationInDegrees(double value) {
        rotation = value;
    }

	public double getRotation() {
		return rotation;
	}

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public double getOpacity() {
        return opacity;
    }
	public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
	public String getOrientation() {
		return orientation;
	}

	public void setHorizontalalignment(int h_align) {
        this.h_align = h_align;
    }
	public int getHorizontalalignment() {
		return h_align;
	}

    public void setVerticalalignment(int v_align) {
        this.v_align = v_align;
    }
	public int getVerticalalignment() {
		return v_align;
	}
}
