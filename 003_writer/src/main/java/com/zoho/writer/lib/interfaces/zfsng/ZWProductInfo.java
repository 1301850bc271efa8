/*
 * Carries one resource's product details and renders the owner and product type as JSON. The only
 * constructor assigns all five fields, so the field initializers never survive.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import com.zoho.writer.lib.constants.WriterConstants;

import org.json.JSONObject;

public class ZWProductInfo {
	private boolean teamResource = false;
	private String currentResourceId = "";
	private String edition = "";
	private int productType = -1;
	private String ownerId = "";

	public ZWProductInfo(boolean teamResource, String currentResourceId, String edition, String ownerId,
			int productType) {
		this.teamResource = teamResource;
		this.currentResourceId = currentResourceId;
		this.edition = edition;
		this.ownerId = ownerId;
		this.productType = productType;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public boolean isTeamResource() {
		return teamResource;
	}

	public void setTeamResource(boolean isTeamResource) {
		this.teamResource = isTeamResource;
	}

	public String getCurrentResourceId() {
		return currentResourceId;
	}

	public void setCurrentResourceId(String currentResourceId) {
		this.currentResourceId = currentResourceId;
	}

	public String getEdition() {
		return edition;
	}

	public void setEdition(String edition) {
		this.edition = edition;
	}
	
	/**
	 * Builds a new object on each call and leaves out teamResource, currentResourceId and edition.
	 * product_name gets one label when productType is 1 and another for any other value, such as
	 * the default -1. A type with no PRODUCT_LOGO_NAME entry gets the fixed fallback logo name. A
	 * null ownerId leaves owner_id out, because org.json put drops a key whose value is null.
	 */
	public JSONObject getJson() {
		JSONObject productInfoObj = new JSONObject();
		productInfoObj.put("owner_id", getOwnerId() );
		productInfoObj.put("product_type", getProductType());
		productInfoObj.put("product_name", (getProductType() == 1) ?  "WorkDrive" : "ZohoDocs");
		productInfoObj.put("logo_name",
				WriterConstants.PRODUCT_LOGO_NAME.getOrDefault(getProductType(), "Writer"));

		return productInfoObj;
	}
	
}
