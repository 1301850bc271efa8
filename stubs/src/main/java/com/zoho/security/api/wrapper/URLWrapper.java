package com.zoho.security.api.wrapper;

import com.zoho.security.agent.MultipartFile;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class URLWrapper {
	public void setRequestMethod(String a0) {
	}
	public void setConnectTimeout(int a0) {
	}
	public void setReadTimeout(int a0) {
	}
	public void setDoOutput(boolean a0) {
	}
	public <T> T openURLConnection() {
		return null;
	}
	public void setPostData(String a0) {
	}
	public void setMultipartParams(Map<String,String> a0) {
	}
	public void setMultipartFiles(List<MultipartFile> a0) {
	}
	public boolean addRequestProperty(String a0, String a1) {
		return false;
	}
	public URLWrapper(String a0, boolean a1) {
	}
}
