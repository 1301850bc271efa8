package com.zoho.fcomponents.util;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class FCSignUtil {
	public static boolean addSignWithInitial(String a0, ByteArrayInputStream a1, ByteArrayInputStream a2) {
		return false;
	}
	public static <T> T getSign(String a0) {
		return null;
	}
	public static boolean deleteSign(String a0, boolean a1, boolean a2) {
		return false;
	}
}
