/*
 * Holds the details of one sign request record as plain mutable strings: the initiator, the
 * source, the template type, zid, the bundle type name, the error code and the status. Values
 * arrive through either constructor and can be replaced later through the setters. Nothing is
 * checked, derived or copied.
 */
package com.zoho.writer.lib.sign;

public class SignTrackerBean {

	private String initiatorZuid, from, status, templateType, zid, errorCode, bundleTypeName;

	public SignTrackerBean(String initiatorZuid, String from, String templateType, String zid, String bundleTypeName,
			String errorCode, String status) {
		this.initiatorZuid = initiatorZuid;
		this.from = from;
		this.templateType = templateType;
		this.zid = zid;
		this.bundleTypeName = bundleTypeName;
		this.errorCode = errorCode;
		this.status = status;
	}

	/**
	 * Short form: from, bundleTypeName, errorCode and status stay null until their setters are
	 * called.
	 */
	public SignTrackerBean(String initiatorZuid, String templateType, String zid) {
		this.initiatorZuid = initiatorZuid;
		this.templateType = templateType;
		this.zid = zid;
	}

	/**
	 * Returns initiatorZuid under the name zuid, and setZuid writes the same field, so the getter
	 * and setter names differ from the field name.
	 */
	public String getZuid() {
		return this.initiatorZuid;
	}

	public String getFrom() {
		return this.from;
	}

	public String getTemplateType() {
		return this.templateType;
	}

	public String getZid() {
		return this.zid;
	}

	public String getBundleTypeName() {
		return this.bundleTypeName;
	}

	public String getStatus() {
		return this.status;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	public void setZuid(String zuid) {
		this.initiatorZuid = zuid;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public void setBundleTypeName(String bundleTypeName) {
		this.bundleTypeName = bundleTypeName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
