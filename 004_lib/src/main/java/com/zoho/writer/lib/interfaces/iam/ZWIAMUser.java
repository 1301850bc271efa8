package com.zoho.writer.lib.interfaces.iam;

import com.adventnet.iam.UserPreference;

import org.json.JSONObject;

/**
 * IAM User information.
 *
 */

public class ZWIAMUser
{
	/**
	 * Plain mutable holder with no synchronization. String fields start as null, and zoid,
	 * lastModifiedTime and registerTime start at -1, so toJSON writes -1 for a zoid or
	 * registerTime that was never set.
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
	private long zoid = -1;
	private String emailIds = null;
    private UserPreference userPreference = null;
    private ZWIAMUserAddress addressInfo = null;
    private ZWIAMUserAddress workAddressInfo = null;
	private long lastModifiedTime = -1;
	private String phone = null;
	private String timeZone = null;
	private int gender = 0;
	private long registerTime = -1;
	private String referrer = null;
    private String firstName = null;
    private String lastName = null;
    private String companyName = null;
    private boolean isConfirmed = false;
    private String languageVariant = null;

	

	/**
	 * zuid of the user.
	 * 
	 * @return zuid
	 */
	public String getZuid()
	{
		return zuid;
	}

	/**
	 * Sets user's full name
	 * 
	 * @param fullName
	 */
	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}

	/**
	 * Gets full name
	 * 
	 * @return fullName
	 */
	public String getFullName()
	{
		return fullName;
	}
	
	/**
	 * Sets displayName
	 *
	 * @param displayName
	 */
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	/**
	 * Gets displayName
	 *
	 * @return displayName
	 */
	public String getDisplayName()
	{
		return displayName;
	}
	
	/**
	 * Sets user country
	 * 
	 * @param country
	 */
	public void setCountry(String country)
	{
		this.country = country;
	}

	/**
	 * Gets country
	 * 
	 * @return country
	 */
	public String getCountry()
	{
		return country;
	}

	/**
	 * Sets user language
	 * 
	 * @param language
	 */
	public void setLanguage(String language)
	{
		this.language = language;
	}

	/**
	 * Gets user language
	 * 
	 * @return language
	 */
	public String getLanguage()
	{
		return language;
	}

	/**
	 * Sets user primary email id
	 * 
	 * @param email
	 */
	public void setPrimaryEmail(String email)
	{
		this.primaryEmail = email;
	}

	/**
	 * Gets user primary email id
	 * 
	 * @return email
	 */
	public String getPrimaryEmail()
	{
		return primaryEmail;
	}
	
	/**
	 * Sets user emailids
	 * 
	 * @param emailIds
	 */
	public void setEmailIds(String emailIds)
	{
		this.emailIds = emailIds;
	}

	/**
	 * Gets user emailids
	 * 
	 * @return emailIds
	 */
	public String getEmailIds(String emailIds)
	{
		return this.emailIds;
	}
	/**
	 * Sets ZOID
	 * 
	 * @param zoid
	 */
	public void setZOID(long zoid)
	{
		this.zoid = zoid;
	}
	
	/**
	 * Gets ZOID
	 * 
	 * @return zoid
	 */
	public long getZOID() 
	{
		return this.zoid;
	}
	
	/**
	 * Sets ZAID
	 * 
	 * @param zaid
	 */
	public void setZAID(String zaid)
	{
		this.zaid = zaid;
	}

	/**
	 * Gets zaid
	 * 
	 * @return zaId
	 */
	public String getZAID()
	{
		return zaid;
	}

	/**
	 * Mark this user as Client portal user
	 * 
	 * @param isClientPortalUser the flag
	 */
	public void setClientPortalUser(boolean isClientPortalUser)
	{
		this.clientPortalUser = isClientPortalUser;
	}

	/**
	 * Returns true if this is Client Portal user. False otherwise
	 * 
	 * @return true if cp user, else false otherwise
	 */
	public boolean isClientPortalUser()
	{
		return clientPortalUser;
	} 
	
	/**
	 * Sets zoho id
	 * 
	 * @param zohoId
	 */
	public void setZohoId(String zohoId)
	{
		this.zohoId = zohoId;
	} 
	
	/**
	 * Gets zohoid
	 * 
	 * @return zohoid
	 */
	public String getZohoId()
	{
		return this.zohoId;
	}
	
	/**
	 * Sets userPreference
	 * 
	 * @param userPre
	 */
	public void setUserPreference(UserPreference userPre)
	{
		this.userPreference=userPre;
	}
	
	/**
	 * Gets userPreference
	 * 
	 * @return userPreference
	 */
	public UserPreference getUserPreference()
	{
		return this.userPreference;
	} 
	
	/**
	 * Sets phone
	 * 
	 * @param phone
	 */
	public void setPhone(String phone)
	{
		// A null phone is stored as null, so it is left out of toJSON.
		this.phone=phone;
	}
	
	/**
	 * Gets phone
	 * 
	 * @return phone
	 */
	public String getPhone()
	{
		return this.phone;
	} 
	
	/**
	 * Sets client timeZone
	 * 
	 * @param timeZone
	 */
	public void setTimeZone(String timeZone)
	{
		this.timeZone=timeZone;
	}
	
	/**
	 * Gets timeZone
	 * 
	 * @return client timeZone
	 */
	public String getTimeZone()
	{
		return this.timeZone;
	}

	public long getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(long lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	/**
	 * This reads and writes the same zaid field as getZAID and setZAID.
	 */
	public String getZaid() {
		return zaid;
	}

	public void setZaid(String zaid) {
		this.zaid = zaid;
	}

	/**
	 * This reads and writes the same zoid field as getZOID and setZOID.
	 */
	public long getZoid() {
		return zoid;
	}

	public void setZoid(long zoid) {
		this.zoid = zoid;
	}
	
	public int getGender()
	{
		return gender;
	}
	
	public void setGender(int gender)
	{
		this.gender=gender;
	}
	
	public long getRegisterTime()
	{
		return registerTime;
	}
	
	public void setRegisterTime(long registerTime)
	{
		this.registerTime=registerTime;
	}
	
	public String getReferrer()
	{
		return referrer;
	}
	
	public void setReferrer(String referrer)
	{
		this.referrer=referrer;
	}
	
	public String getEmailIds() {
		return emailIds;
	}

	public void setZuid(String zuid) {
		this.zuid = zuid;
	}
	
	public void setFirstName(String firstName)
	{
		this.firstName=firstName;
	}
	
	public String getFirstName()
	{
		return this.firstName;
	}
	
	public void setLastName(String lastName)
	{
		this.lastName=lastName;
	}
	
	public String getLastName()
	{
		return this.lastName;
	}
	
	public ZWIAMUserAddress getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(ZWIAMUserAddress addressInfo) {
		this.addressInfo =  addressInfo;
	}
	
	public ZWIAMUserAddress getWorkAddressInfo() {
		return workAddressInfo;
	}

	public void setWorkAddressInfo(ZWIAMUserAddress workAddressInfo) {
		this.workAddressInfo = workAddressInfo;
	}

    /**
     * Boxed from a primitive field, so this never returns null.
     */
    public Boolean getUserConfirmationStatus() {
        return isConfirmed;
    }


    public void setUserConfirmationStatus(boolean isconfirmed) {
        this.isConfirmed = isconfirmed;
    }

    public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	/**
	 * This is not a plain getter. A non-empty company name on the home address wins, then one on
	 * the work address, and only otherwise the value from setCompanyName. The chosen name is
	 * written back into the field, replacing what setCompanyName stored.
	 */
	public String getCompanyName() {
		if(addressInfo != null && addressInfo.getCompanyName() != null && !addressInfo.getCompanyName().isEmpty()) {
			companyName = addressInfo.getCompanyName();
		} else if(workAddressInfo!= null && workAddressInfo.getCompanyName() != null && !workAddressInfo.getCompanyName().isEmpty()) {
			companyName = workAddressInfo.getCompanyName();
		}
		return companyName;
	}

	public String getLanguageVariant(String languageVariant) {
		return this.languageVariant;
	}

	public void setLanguageVariant(String languageVariant) {
		this.languageVariant = languageVariant;
	}

	/**
	 * With org.json, put with a null value removes the key. Unset String fields and absent
	 * addresses are therefore left out rather than written as null. isConfirmed, clientPortalUser,
	 * userPreference and lastModifiedTime are never included.
	 */
	public JSONObject toJSON(){

		JSONObject userJson=new JSONObject();
		userJson.put("zuid",zuid);
		userJson.put("zaid",zaid);
		userJson.put("zoid",zoid);
		userJson.put("zohoid",zohoId);
		userJson.put("fullName",fullName);
		userJson.put("language",language);
		userJson.put("email",this.primaryEmail);
		userJson.put("gender",gender);
		userJson.put("registerTime",registerTime);
		userJson.put("addressInfo",addressInfo != null ? addressInfo.toJson() : null);
		userJson.put("workAddressInfo",workAddressInfo != null ? workAddressInfo.toJson() : null);
		userJson.put("country",this.country);
		userJson.put("displayName",this.displayName);
		userJson.put("emailIds",this.emailIds);
		userJson.put("firstName",this.firstName);
		userJson.put("language",this.language);
		userJson.put("phone",this.phone);
		userJson.put("referrer",this.referrer);
		userJson.put("timeZone",this.timeZone);
		// Writes the field as it stands, so a company name taken from an address appears here only
		// after getCompanyName() has run.
		userJson.put("companyName",this.companyName);
		userJson.put("lastName",this.lastName);
		userJson.put("languageVariant",this.languageVariant);

		return userJson;

	}
}
