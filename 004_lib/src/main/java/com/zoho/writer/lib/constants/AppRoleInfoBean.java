package com.zoho.writer.lib.constants;

public class AppRoleInfoBean {
	public static <T> T getAppName() {
		return null;
	}
	public static String getRole() {
		return null;
	}
	public String getEdition() {
		return null;
	}
	public JSONArray getDocumentType() {
		return null;
	}
	public <T> T getService() {
		return null;
	}
	public AppRoleInfoBean(String a0, Object a1, String a2, Object a3, Object a4) {
	}
	public AppRoleInfoBean(String a0, String a1, String a2, Object a3, String a4) {
	}
	public AppRoleInfoBean(String a0, String a1, String a2, Object a3, Object a4) {
	}
	public AppRoleInfoBean(String a0, String a1, Object a2, Object a3, String a4) {
	}
	public AppRoleInfoBean(String a0, Object a1, Object a2, Object a3, Object a4) {
	}
	public AppRoleInfoBean(String a0, String a1, String a2, String a3, Object a4) {
	}
}
