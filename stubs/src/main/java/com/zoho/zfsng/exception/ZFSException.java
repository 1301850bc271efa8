package com.zoho.zfsng.exception;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZFSException extends Exception {
	public String getErrorCode() {
		return null;
	}
	public ZFSException(String a0) {
	}
}
