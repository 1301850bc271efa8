package com.zoho.officeplatform.lib.license.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.zoho.officeplatform.lib.license.constants.StoreConstants.BundleType;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. An org's licence: plan, bundle, service, payment interval,
 * subscription times and add-ons. A new licence is a free plan with no add-ons.
 */
public class License {
	private long planId;
	private String planName;
	private String serviceName;
	private String spaceId;
	private BundleType bundleType = BundleType.FREE;
	private long planOpenTime;
	private Object paymentInterval;
	private Object subscriptionStartTime;
	private Object subscriptionEndTime;
	private final Map<Long, Addon> addons = new LinkedHashMap<>();

	public BundleType getBundleType() {
		return bundleType;
	}

	public void setBundleType(BundleType bundleType) {
		this.bundleType = bundleType;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPlanId(long planId) {
		this.planId = planId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getSpaceId() {
		return spaceId;
	}

	public void setPlanOpenTime(long planOpenTime) {
		this.planOpenTime = planOpenTime;
	}

	public Object getPaymentInterval() {
		return paymentInterval;
	}

	public void setPaymentInterval(Object paymentInterval) {
		this.paymentInterval = paymentInterval;
	}

	public Object getSubscriptionStartTime() {
		return subscriptionStartTime;
	}

	public void setSubscriptionStartTime(Object subscriptionStartTime) {
		this.subscriptionStartTime = subscriptionStartTime;
	}

	public Object getSubscriptionEndTime() {
		return subscriptionEndTime;
	}

	public void setSubscriptionEndTime(Object subscriptionEndTime) {
		this.subscriptionEndTime = subscriptionEndTime;
	}

	/** A plan with id 0 (none bought) is the free plan. */
	public boolean isFreePlan() {
		return planId == 0;
	}

	public Map<Long, Addon> getPaidAddons() {
		return new LinkedHashMap<>(addons);
	}

	public boolean hasAddon(Long addonId) {
		return addons.containsKey(addonId);
	}

	public boolean hasAddonType(int type) {
		for (Addon addon : addons.values()) {
			if (addon.getType() == type) {
				return true;
			}
		}
		return false;
	}

	public boolean updateAddon(Addon addon) {
		addons.put(addon.getAddonId(), addon);
		return true;
	}

	public boolean updateAddon(Map<Long, Addon> newAddons) {
		addons.putAll(newAddons);
		return true;
	}

	public void removeAddon(Long addonId) {
		addons.remove(addonId);
	}

	public void removeAddon(long addonId) {
		addons.remove(addonId);
	}

	public JSONObject toJSON() {
		return new JSONObject().put("plan_id", planId).put("plan_name", planName).put("service_name", serviceName)
				.put("bundle_type", bundleType.getName()).put("plan_open_time", planOpenTime)
				.put("addons", addons.keySet());
	}
}
