package com.zoho.scheduler;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class CalendarRepetition {
	public static final String RepetitionType = "RepetitionType";
	public void setExecutionTime(int a0, int a1, int a2) {
	}
	public CalendarRepetition(String a0) {
	}
}
