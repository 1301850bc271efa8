package com.adventnet.iam.security;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class SecurityRequestWrapper {
	public static SecurityRequestWrapper getInstance(HttpServletRequest a0) {
		return null;
	}
	public JSONArray getJSONArrayParameter(String a0) {
		return null;
	}
	public JSONArray getAttribute(String a0) {
		return null;
	}
	public JSONObject getJSONObjectParameter(String a0) {
		return null;
	}
	public <T> T getURLActionRule() {
		return null;
	}
	public String getParameter(String a0) {
		return null;
	}
	public <T> T getBooleanParameter(String a0) {
		return null;
	}
	public boolean getIntegerParameter(String a0, int a1) {
		return false;
	}
}
