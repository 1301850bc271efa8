package com.adventnet.iam;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class IAMCookie {
	public void setHttpOnly(boolean a0) {
	}
	public void setSecure(boolean a0) {
	}
	public void setMaxAge(int a0) {
	}
	public void setDomain(String a0) {
	}
	public void setPath(String a0) {
	}
	public IAMCookie(String a0, String a1) {
	}
}
