package com.zoho.officeplatform.lib.iam;

import com.adventnet.iam.ServiceOrg;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZIamApi {
	public void getServiceOrgType(String a0) {
	}
	public <T> T getServiceNameForZid(Long a0) {
		return null;
	}
	public String getServiceNameForZsoid(long a0) {
		return null;
	}
	public boolean isServiceOrgMemberInRole(String a0, long a1, long a2, int[] a3) {
		return false;
	}
	public boolean isServiceOrgAdmin(String a0, Long a1, long a2) {
		return false;
	}
	public boolean isServiceOrgAdmin(String a0, long a1, long a2) {
		return false;
	}
	public ServiceOrg getServiceOrg(Long a0) {
		return null;
	}
	public List<String> getServiceOrgType(long a0) {
		return null;
	}
}
