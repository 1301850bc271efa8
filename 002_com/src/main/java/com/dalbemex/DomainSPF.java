package com.dalbemex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.StringJoiner;

/**
 * This class provides the constructors to add the SPF Details of your Domain and to check the validity of your SPF Record
 * 
 *
 */
public class DomainSPF {
	
	/**
	 *	domain_name - Enter the Domain name to get the SPF details.
	 */
	private String domainName;
	
	/**
	 * Constructs a new SPF with the specified domain name.
	 * Using this method SPFDetails can be requested.
	 * 
	 * @param domainName 	Name of the domain for which SPF details are required
	 */
	public DomainSPF(String domainName){
		this.domainName = domainName;
	}

	/**
	 * Builds the query string for the SPF calls. With a null domain name the result is an empty
	 * string; otherwise the name is appended URL-encoded as UTF-8.
	 */
	String getParams() throws UnsupportedEncodingException {
		StringJoiner joiner =new StringJoiner("&");
		if (domainName != null) {joiner.add("domain_name="+URLEncoder.encode(domainName, "UTF-8"));}
		return joiner.toString();
	}

	/**
	 * 
	 * @return {@link Response} - It provides the details of SPF record.
	 * @throws Exception
	 */
	public Response getRecord() throws Exception{
		// A new DefaultClient is created on every call, so nothing is cached on this object
		// between requests.
		DalbemexClient client = new DefaultClient();
		return client.getSPFRecord(this);
	}

	/**
	 * 
	 * @return {@link Response} - It provides the details about status of the SPF record.
	 * @throws Exception
	 */
	public Response validateRecord() throws Exception{
		DalbemexClient client = new DefaultClient();
		return client.validateSPFRecord(this);
	}

}
