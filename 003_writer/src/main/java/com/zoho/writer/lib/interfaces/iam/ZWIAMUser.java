/*
 * Holds one user's profile as plain mutable fields, filled through setters and turned into JSON by
 * toJSON. Ids are kept as Strings except zoid, and numeric fields start at -1 or 0 until set.
 * Several pairs of accessors share one field, such as getZAID and getZaid or setZOID and setZoid,
 * so either name reads or writes the same value. The company name is worked out on read from the
 * address objects whenever they carry one.
 */
package com.zoho.writer.lib.interfaces.iam;

import com.adventnet.iam.UserPreference;

import org.json.JSONObject;

public class ZWIAMUser {
	
	/**
	 * Kept as a String: setZuid(long) converts, so setZuid(42) stores "42", while setZuid(String)
	 * stores the text as given.
	 */
	private String zuid = null;
	
	private String fullName = null;
	
	private String displayName = null;
	
	private String country = null;
	
	private String language = null;
	
	private String primaryEmail = null;
	
	private String zaid = null;
	
	private boolean clientPortalUser = false;
	
	private String zohoId = null;
	
	/**
	 * Starts at -1 until setZOID or setZoid runs; toJSON writes it even while it is still unset.
	 */
	private long zoid = -1;
	
	private String emailIds = null;
	
	private UserPreference userPreference = null;

	private ZWIAMUserAddress addressInfo = null;

	private ZWIAMUserAddress workAddressInfo = null;

	/**
	 * Starts at -1 and is not written by toJSON.
	 */
	private long lastModifiedTime = -1;

	private String phone = null;

	private String timeZone = null;

	/**
	 * Starts at 0, and toJSON always writes it.
	 */
	private int gender = 0;

	/**
	 * Starts at -1 and, being a long, always appears in toJSON.
	 */
	private long registerTime = -1;

	private String referrer = null;

	private String firstName = null;

	private String lastName = null;

	private String companyName = null;

	/**
	 * Read back through getUserConfirmationStatus, which boxes it into a Boolean that is never
	 * null; toJSON leaves it out.
	 */
	private boolean isConfirmed = false;

	private String languageVariant = null;

	public void setZuid(long zuid) {
		
		this.zuid = String.valueOf(zuid);
	}
	
	public String getZuid() {
		
		return this.zuid;
	}
	
	public void setFullName(String fullName) {
		
		this.fullName = fullName;
	}
	
	public String getFullName() {
		
		return this.fullName;
	}

	public void setDisplayName(String displayName) {

		this.displayName = displayName;
	}

	public String getDisplayName() {
		return this.displayName;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public String getCountry() {
		
		return this.country;
	}
	
	public void setLanguage(String language) {
		
		this.language = language;
	}
	
	public String getLanguage() {
		
		return this.language;
	}
	
	public void setPrimaryEmail(String email) {
		
		this.primaryEmail = email;
	}
	
	public String getPrimaryEmail() {
		
		return this.primaryEmail;
	}
	
	public void setEmailIds(String emailIds) {
		
		this.emailIds = emailIds;
	}
	
	/**
	 * Returns the same field as getEmailIds(); the argument is not read.
	 */
	public String getEmailIds(String emailIds) {
		
		return this.emailIds;
	}
	
	public void setZOID(long zoid) {
		
		this.zoid = zoid;
	}
	
	public long getZOID() {
		
		return this.zoid;
	}
	
	public void setZAID(String zaid) {
		
		this.zaid = zaid;
	}
	
	public String getZAID() {
		
		return this.zaid;
	}
	
	public void setClientPortalUser(boolean flag) {
		
		this.clientPortalUser = flag;
	}
	
	public boolean isClientPortalUser() {
		
		return this.clientPortalUser;
	}
	
	public void setZohoId(String zohoId) {
		
		this.zohoId = zohoId;
	}
	
	public String getZohoId() {
		
		return this.zohoId;
	}
	
	public void setUserPreference(UserPreference userPre) {
		
		this.userPreference = userPre;
	}
	
	public UserPreference getUserPreference() {
		
		return this.userPreference;
	}
	
	public void setPhone(String phone) {
		
		// A null phone is stored as null, so it is left out of toJSON.
		this.phone = phone;
	}
	
	public String getPhone() {
		
		return this.phone;
	}
	
	public void setTimeZone(String timeZone) {
		
		this.timeZone = timeZone;
	}
	
	public String getTimeZone() {
		
		return this.timeZone;
	}

	public long getLastModifiedTime() {
		
		return lastModifiedTime;
	}

	public void setLastModifiedTime(long lastModifiedTime) {
		
		this.lastModifiedTime = lastModifiedTime;
	}

	public String getZaid() {
		return zaid;
	}

	public void setZaid(String zaid) {
		this.zaid = zaid;
	}

	public long getZoid() {
		return zoid;
	}

	public void setZoid(long zoid) {
		this.zoid = zoid;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}

	public String getReferrer() {
		return referrer;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getEmailIds() {
		return emailIds;
	}

	public void setZuid(String zuid) {
		this.zuid = zuid;
	}

	public void setFirstName(String firstName) {

		this.firstName = firstName;
	}

	public String getFirstName() {

		return this.firstName;
	}

	public void setLastName(String lastName) {

		this.lastName = lastName;
	}

	public String getLastName() {

		return this.lastName;
	}
	public ZWIAMUserAddress getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(ZWIAMUserAddress addressInfo) {
		this.addressInfo = addressInfo;
	}

	public ZWIAMUserAddress getWorkAddressInfo() {
		return workAddressInfo;
	}

	public void setWorkAddressInfo(ZWIAMUserAddress workAddressInfo) {
		this.workAddressInfo = workAddressInfo;
	}

	public Boolean getUserConfirmationStatus() {
		return isConfirmed;
	}

	public void setUserConfirmationStatus(boolean isconfirmed) {

		this.isConfirmed = isconfirmed;
	}

	public void setCompanyName(String companyName) {

		this.companyName = companyName;
	}

	/**
	 * Get the company name from address if exists. Otherwise get from work address
	 *
	 * @return - Company Name
	 */
	public String getCompanyName() {

		// The personal address wins over the work address, and a null or empty company name in one
		// falls through to the next. Example: an empty name in addressInfo and "Alpha" in
		// workAddressInfo gives "Alpha". If neither has one, the value from setCompanyName is
		// returned. A name that is found is also written back into the field, replacing any value
		// set earlier.
		ZWIAMUserAddress addressObj = this.addressInfo;

		if(addressObj != null && addressObj.getCompanyName() != null && !addressObj.getCompanyName().isEmpty()) {

			this.companyName = addressObj.getCompanyName();
		} else {

			ZWIAMUserAddress orgLocation = this.workAddressInfo;

			if(orgLocation != null && orgLocation.getCompanyName() != null && !orgLocation.getCompanyName().isEmpty()) {
				this.companyName = orgLocation.getCompanyName();
			}
		}
		return this.companyName;
	}


	/**
	 * The language argument is not read; the stored variant is returned.
	 */
	public String getLanguageVariant(String language) {

		return this.languageVariant;
	}


	/**
	 * The value passed is stored as the variant.
	 */
	public void setLanguageVariant(String language) {

		this.languageVariant = language;
	}

	/**
	 * Get JSON representation of the current user object.
	 *
	 * @return JSONObject
	 */
	public JSONObject toJSON() {

		// org.json drops any key whose value is null, so unset String fields and missing address
		// objects are left out, while zoid, gender and registerTime always appear. The address
		// objects are converted with their own toJson.
		JSONObject userJson = new JSONObject();

		userJson.put("zuid", this.zuid);
		userJson.put("zaid", this.zaid);
		userJson.put("zoid", this.zoid);
		userJson.put("zohoid", this.zohoId);
		userJson.put("fullName", this.fullName);
		userJson.put("language", this.language);
		userJson.put("email", this.primaryEmail);
		userJson.put("gender", this.gender);
		userJson.put("registerTime", this.registerTime);
		userJson.put("addressInfo", this.addressInfo != null ? this.addressInfo.toJson() : null);
		userJson.put("workAddressInfo", this.workAddressInfo != null ? this.workAddressInfo.toJson() : null);
		userJson.put("country", this.country);
		userJson.put("displayName", this.displayName);
		userJson.put("emailIds", this.emailIds);
		userJson.put("firstName", this.firstName);
		userJson.put("language", this.language);
		userJson.put("phone", this.phone);
		userJson.put("referrer", this.referrer);
		userJson.put("timeZone", this.timeZone);
		// Reads the field directly, so a name taken from the address objects appears only after
		// getCompanyName has run.
		userJson.put("companyName", this.companyName);
		userJson.put("lastName", this.lastName);
		userJson.put("languageVariant", this.languageVariant);

		return userJson;
	}
}
