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
public class JobScheduler {
	public static JobScheduler getInstance(String a0) {
		return null;
	}
	public boolean delete(List<Long> a0) {
		return false;
	}
	public static void submitOneTimeJob(OneTimeJob a0) {
	}
	public static <T> T fetchJob(String a0) {
		return null;
	}
	public static boolean updateRepetitiveJob(RepetitiveJob a0) {
		return false;
	}
	public static void submitRepetitiveJob(RepetitiveJob a0) {
	}
	public static void submitOneTimeJob(List<OneTimeJob> a0) {
	}
	public static OneTimeJob fetchOneTimeJob(long a0) {
		return null;
	}
	public static RepetitiveJob fetchRepetitiveJob(long a0) {
		return null;
	}
}
