package com.zoho.writer.lib.interfaces.iam;

import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.UserUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Contact details for one user. Whenever a full name cannot be found, the local part of the email
 * stands in for it.
 */
public class UserContactsModel {

	private static final Logger LOGGER = Logger.getLogger(UserContactsModel.class.getName());

	private long zuid;
	private String email;
	private String fullName;
	private String lastName=null;
	private String firstName=null;
	private String nickName=null;


	/**
	 * 
	 * @param zuid
	 */
	public UserContactsModel(long zuid) {

		// A failed lookup leaves a partly filled model; only zuid is certain to be set.
		try {
			setZuid(zuid);
			setEmail(ZWApiFactory.getInstance().getZWIamApi().getPrimaryEmail(String.valueOf(zuid)));
			// This must come after setEmail, because the full-name fallback reads this.email.
			setFullName(zuid);
		} catch (Exception e) {

			// The exception is logged together with the zuid.
			LOGGER.log(Level.WARNING, "Exception in constructing user model using user zuid :: " + zuid, e);
		}

	}

	/**
	 * 
	 * @param email
	 */
	public UserContactsModel(String email) {

		// A non-numeric result makes this throw NumberFormatException. Unlike the zuid
		// constructor, this one catches nothing.
		long zuid = Long.valueOf(UserUtils.getZUID(email));

		setZuid(zuid);
		// This is set before setFullName so the email fallback can apply.
		setEmail(email);
		setFullName(zuid);

	}

	/**
	 * 
	 * @param zuid
	 * @param email
	 */
	public UserContactsModel(long zuid, String email) {
		// Email first, so an unknown full name falls back to the email's local part.
		setZuid(zuid);
		setEmail(email);
		setFullName(zuid);
	}

	/**
	 * 
	 * @param zuid
	 * @param email
	 * @param fullName
	 */
	public UserContactsModel(long zuid, String email, String fullName) {
		// An empty fullName here still falls back to the email, which is why email is set first.
		setZuid(zuid);
		setEmail(email);
		setFullName(fullName);
	}

	/**
	 * firstName, lastName and nickName are stored as given; fullName still gets the email
	 * fallback.
	 */
	public UserContactsModel(long zuid, String email, String fullName, String firstName, String lastName, String nickName) {
		setZuid(zuid);
		setEmail(email);
		setFullName(fullName);
		setLastName(lastName);
		setFirstName(firstName);
		setNickName(nickName);
	}

	/**
	 * 
	 * @return String - Email account address
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Set the email
	 * 
	 * @param email - Email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 
	 * @return long - Zuid
	 */
	public long getZuid() {
		return zuid;
	}

	/**
	 * 
	 * @param zuid - Zuid
	 */
	public void setZuid(long zuid) {
		this.zuid = zuid;
	}

	/**
	 * Get the full name of the user
	 * @return String - FullName
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * Set the full name for the user
	 * @param fullName - FullName
	 */
	public void setFullName(String fullName) {

		if (fullName == null || "".equals(fullName)) {

			// With no email the name stays null or empty. An email without "@" makes indexOf
			// return -1, and substring then throws StringIndexOutOfBoundsException.
			if (this.email != null)
				fullName = this.email.substring(0, this.email.indexOf("@"));
		}
		this.fullName = fullName;
	}

	/**
	 * Set the full name of the user.
	 * @param zuid
	 */
	public void setFullName(long zuid) {

		String fullName = null;

		// -1 means there is no user to look up, so only the email fallback applies.
		if (zuid != -1)
			fullName = UserUtils.getFullName(String.valueOf(zuid));

		this.setFullName(fullName);
	}

	/**
	 * UserContactsModel to JSONObject
	 * @return
	 * @throws Exception
	 */
	public JSONObject toJSON() throws Exception {

		// org.json drops keys whose value is null, so an unset firstName or lastName is left out.
		// nickName is never written.
		JSONObject json = new JSONObject();

		json.put("zuid", this.getZuid());
		json.put("email", this.getEmail());
		json.put("lastName", this.getLastName());
		json.put("firstName", this.getFirstName());
		json.put("fullName", this.getFullName());
		return json;
	}
	
	public String getLastName() {
		return lastName;
	}
	/**
	 * 
	 * @param lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}
	/**
	 *
	 * @param firstName
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getNickName() {
		return nickName;
	}
	/**
	 *
	 * @param nickName
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
}
