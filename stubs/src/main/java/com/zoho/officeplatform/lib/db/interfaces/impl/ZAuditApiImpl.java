package com.zoho.officeplatform.lib.db.interfaces.impl;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZAuditApiImpl {
	public static boolean addAudit(String a0, Object a1, String a2, String a3, String a4, String a5, long a6, String a7, String a8) {
		return false;
	}
}
