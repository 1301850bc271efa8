package com.zoho.zcomponents.api;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class FontLibrary {
	public static <T> T getFonts(String a0, HttpServletRequest a1) {
		return null;
	}
}
