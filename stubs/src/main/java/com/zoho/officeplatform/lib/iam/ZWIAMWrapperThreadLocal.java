package com.zoho.officeplatform.lib.iam;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZWIAMWrapperThreadLocal {
	public static void setCurrentZAID(long a0) {
	}
}
