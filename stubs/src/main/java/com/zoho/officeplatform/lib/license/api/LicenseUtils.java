package com.zoho.officeplatform.lib.license.api;

import com.zoho.officeplatform.lib.license.model.License;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class LicenseUtils {
	public static String getServiceName(String a0) {
		return null;
	}
	public static License getLicense(String a0) {
		return null;
	}
	public static License getLicense(String a0, String a1) {
		return null;
	}
	public static boolean addOrUpdateLicense(License a0) {
		return false;
	}
}
