package com.zoho.officeplatform.lib.iam;

import java.util.ArrayList;
import java.util.List;

import com.adventnet.iam.ServiceOrg;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in
 * the server library (003_writer, 004_lib): only the members called. A plain stand-in: there is no account
 * server here, so no service org is known, lookups find nothing, role checks answer no and changes
 * are refused.
 */
public class ZIamApi {
	public int getServiceOrgType(String serviceName) {
		return -1;
	}

	public int getServiceOrgType(long zsoid) {
		return -1;
	}

	public String getServiceNameForZid(Long zid) {
		return null;
	}

	public String getServiceNameForZsoid(long zsoid) {
		return null;
	}

	public ServiceOrg getServiceOrg(Long zsoid) {
		return null;
	}

	public List<ServiceOrg> getServiceOrgsList(int orgType, Long zuid) {
		return new ArrayList<>();
	}

	public List<ServiceOrg> getServiceOrgsByAccountName(int orgType, String accountType, String accountName) {
		return new ArrayList<>();
	}

	public List<String> getServiceOrgAccountNames(int orgType, long zsoid, String accountType) {
		return new ArrayList<>();
	}

	public List<String> getServiceOrgMembers(int orgType, long zsoid, int role, int from, int limit) {
		return new ArrayList<>();
	}

	public boolean addServiceOrgAccountName(int orgType, long zsoid, String accountType, String accountName) {
		return false;
	}

	public boolean deleteServiceOrgAccountName(int orgType, Long zsoid, String accountType, String accountName) {
		return false;
	}

	public boolean isServiceOrgAdmin(String serviceName, long zsoid, long zuid) {
		return false;
	}

	public boolean isServiceOrgMemberInRole(String serviceName, long zsoid, long zuid, int[] roles) {
		return false;
	}
}
