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
public class SecurityUtil {
	public static <T> T sign() {
		return null;
	}
	public static <T> T filterXSS(SecurityRequestWrapper a0, String a1, String a2) {
		return null;
	}
}
