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
public class OneTimeJob {
	public void setAdminStatus(boolean a0) {
	}
	public void setAuditFlag(boolean a0) {
	}
	public void setTransactionTimeout(int a0) {
	}
	public void setTimeOfExecution(long a0) {
	}
	public static <T> T getJobID() {
		return null;
	}
	public static <T> T getTimeOfExecution() {
		return null;
	}
	public OneTimeJob(long a0, String a1, long a2) {
	}
	public OneTimeJob(long a0, String a1) {
	}
	public OneTimeJob(long a0) {
	}
}
