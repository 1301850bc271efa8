package com.zoho.writer.lib.constants;

import java.util.Objects;

/**
 * Which app, document type, role, service and edition a request runs as. Used as a key of the
 * role-permission and role-view maps, so two beans with the same five values are equal. Written from
 * its callers (the first commit holds no copy).
 */
public class AppRoleInfoBean {
	private final String appName;
	private final String documentType;
	private final String role;
	private final String service;
	private final String edition;

	public AppRoleInfoBean(String appName, String documentType, String role, String service, String edition) {
		this.appName = appName;
		this.documentType = documentType;
		this.role = role;
		this.service = service;
		this.edition = edition;
	}

	public String getAppName() {
		return appName;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getRole() {
		return role;
	}

	public String getService() {
		return service;
	}

	public String getEdition() {
		return edition;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AppRoleInfoBean)) {
			return false;
		}
		AppRoleInfoBean other = (AppRoleInfoBean) o;
		return Objects.equals(appName, other.appName) && Objects.equals(documentType, other.documentType)
				&& Objects.equals(role, other.role) && Objects.equals(service, other.service)
				&& Objects.equals(edition, other.edition);
	}

	@Override
	public int hashCode() {
		return Objects.hash(appName, documentType, role, service, edition);
	}

	@Override
	public String toString() {
		return appName + "/" + documentType + "/" + role + "/" + service + "/" + edition;
	}
}
