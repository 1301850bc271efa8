package com.zoho.officeplatform.lib.license.interfaces;

import com.zoho.officeplatform.lib.license.model.Addon;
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
public class LicenseHandler {
	public Map<Long,Addon> getDefaultFreeAddons(String a0, String a1, License a2) {
		return null;
	}
	public Map<Long,Addon> getPaidFreeAddonsList(String a0, String a1, License a2) {
		return null;
	}
}
