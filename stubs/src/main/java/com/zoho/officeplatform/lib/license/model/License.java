package com.zoho.officeplatform.lib.license.model;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class License {
	public <T> T getBundleType() {
		return null;
	}
	public <T> T getPlanName() {
		return null;
	}
	public <T> T getServiceName() {
		return null;
	}
	public <T> T getSpaceId() {
		return null;
	}
	public <T> T toJSON() {
		return null;
	}
	public Map<Long,Addon> getPaidAddons() {
		return null;
	}
	public void removeAddon(long a0) {
	}
	public boolean updateAddon(Addon a0) {
		return false;
	}
	public <T> T getPaymentInterval() {
		return null;
	}
	public <T> T getSubscriptionEndTime() {
		return null;
	}
	public <T> T getSubscriptionStartTime() {
		return null;
	}
	public void setPlanId(long a0) {
	}
	public void setPlanName(String a0) {
	}
	public void setServiceName(String a0) {
	}
	public void setPlanOpenTime(long a0) {
	}
	public boolean isFreePlan() {
		return false;
	}
	public void removeAddon(Long a0) {
	}
	public boolean updateAddon(Map<Long,Addon> a0) {
		return false;
	}
	public boolean hasAddonType(int a0) {
		return false;
	}
	public boolean hasAddon(Long a0) {
		return false;
	}
	public void setPaymentInterval(Object a0) {
	}
	public void setSubscriptionEndTime(Object a0) {
	}
	public void setSubscriptionStartTime(Object a0) {
	}
}
