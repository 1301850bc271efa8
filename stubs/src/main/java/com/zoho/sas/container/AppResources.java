package com.zoho.sas.container;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (written for 004_lib's calls only; helper e002 owns the fuller one): application settings
 * read from system properties.
 */
public class AppResources {
	public static <T> T getProperty(String a0) {
		return null;
	}
}
