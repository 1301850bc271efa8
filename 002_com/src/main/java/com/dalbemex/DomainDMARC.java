/*
 * Holds a domain name and reads its DMARC record through a new DefaultClient, passing the name as
 * an encoded query parameter.
 */
package com.dalbemex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.StringJoiner;

public class DomainDMARC {

	private String domainName;
	
	public DomainDMARC(String domainName)
	{
		this.domainName = domainName;
	}
	
	/**
	 * Gives "domain_name=example.com" for that domain, or an empty string when the name is null.
	 */
	String getParams() throws UnsupportedEncodingException {
		
		StringJoiner joiner = new StringJoiner("&");
		
		if(domainName != null) {
			joiner.add("domain_name=" + URLEncoder.encode(domainName, "UTF-8"));
		}		
		return joiner.toString();		
	}
	
	public Response getRecord()throws Exception{
		
		DalbemexClient client = new DefaultClient();
		return client.getDMARCRecord(this);
	}
}
