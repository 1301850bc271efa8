/*
 * Looks up named constants from several groups, such as ZFS, sharing, org policy, resources,
 * versions and error codes, with one method for each group.
 */
package com.zoho.writer.lib.interfaces.constants;

public interface ZWConstantsApi {

	/**
	 * Every getter returns Object, so the caller casts to the type it expects, and a wrong cast
	 * fails with ClassCastException at the call site.
	 */
	public Object getZFSConstantValue(String name);

	public Object getZFSNGConstantValue(String name);
	
	public Object getShareConstantValue(String name);
	
	public Object getOrgPolicyConstantValue(String name);
	
	public Object getResourceTypeConstantValue(String name);
	
	public Object getResourceStatusConstantValue(String name);
	
	public Object getResourceScopeConstantValue(String name);
	
	public Object getServiceTypeConstantValue(String name);
	
	public Object getVersionConstantValue(String name);
	
	public Object getSecurityConstantValue(String name);
	
	public Object getHeaderFooterConstantValue(String name);
	
	public Object getZFSErrorCodeConstantValue(String name);

	public Object getZFSNGErrorCodeConstantValue(String name);

	public Object getZFSNGReservedSpaceConstantValue(String name);
	
	public Object getZFSNGNotificationRuleConstantValue(String name);
	
	public Object getIAMContactsConstantValue(String name);
	
	public Object getOfficeApiConstantValue(String name);
}
