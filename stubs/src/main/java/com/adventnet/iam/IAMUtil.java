package com.adventnet.iam;

import javax.servlet.http.HttpServletResponse;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class IAMUtil {
	public static boolean addCookie(HttpServletResponse a0, IAMCookie a1) {
		return false;
	}
	public static <T> T getUserAgent(HttpServletRequest a0) {
		return null;
	}
}
