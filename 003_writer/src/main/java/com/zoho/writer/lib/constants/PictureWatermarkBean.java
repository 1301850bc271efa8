/*
 * Holds a picture watermark's image URL and scale. It is built either from JSON that must carry an
 * image_url, or empty through the no-argument constructor.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class PictureWatermarkBean extends WatermarkBean {
	
	private String imgUrl = null;
	private double scale = 0;
	
	/**
	 * Only image_url is read from the JSON, so scale stays 0 until setScale is called.
	 */
	public PictureWatermarkBean(JSONObject pictureWatermarkJson) throws Exception {
		if(pictureWatermarkJson == null || pictureWatermarkJson.length() == 0 ) {
			throw new Exception("PictureWatermark JSON cannot be null or empty");
		}
		if(!pictureWatermarkJson.has("image_url")) {
			throw new Exception("Watermark Image Url needs to be provided");
		}
		setImageUrl(pictureWatermarkJson.getString("image_url"));
	}
	
	public PictureWatermarkBean() {}
	
	public void setImageUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public String getImageUrl() {
		return this.imgUrl;
	}
	
	public void setScale(double scale) {
		this.scale = scale;
	}
	
	public double getScale() {
		return this.scale;
	}
	
}
