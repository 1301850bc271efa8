/*
 * Wraps one integer document-manager setting. It can be built from an int or from the
 * document_manager key of a JSON object, and toString writes it back under the same key.
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class DocumentManagement {
	
	private  Integer documentManager=null;

	public DocumentManagement(int documentManagement) {
		this.documentManager = documentManagement;	}



	public DocumentManagement(JSONObject documentManagement)
	{
		// optInt yields 0 when the key is absent or not numeric.
		this.documentManager=documentManagement.optInt("document_manager");
	}


	public int getDocumentManager() {
		return documentManager;
	}


	public void setDocumentManager(int documentManager) {
		this.documentManager = documentManager;
	}



@Override
	
	public String toString(){
	JSONObject documentManagement = new JSONObject();
	   documentManagement.put("document_manager",this.documentManager);
		return documentManagement.toString();
	}
	
}
