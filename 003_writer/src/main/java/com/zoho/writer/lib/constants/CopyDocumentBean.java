/*
 * Carries the settings for copying one document: target space ids, resource and file type,
 * destination folder or library, new name, and how tracked changes and comments are copied. The
 * constructor sets these. Mask content, skip permission, version id, document type, content and
 * the copyMMData flag are optional and are set afterwards through setters. Several getters are
 * named after the flag itself, such as copyTC() and maskContent().
 */
package com.zoho.writer.lib.constants;

import org.json.JSONObject;

public class CopyDocumentBean
{	
	private String zfsSpaceId = null;
	private String zfsngSpaceId = null;
	private boolean deepCopy = false; 
	private int resourceType = -1; 
	private String zfsFileType = null;
	/**
	 * copyTC and copyComments default to "none", but the constructor always overwrites both, so
	 * passing null leaves them null.
	 */
	private String documentName = null, copyTC = "none", copyComments = "none"; 
	private boolean maskContent = false;
	private String libraryId_or_folderId = null;
	private String version = null;
	private JSONObject content = null;
	private boolean skipPermission = false;
	private String versionId = null;
	private String documentType = null;
	private boolean copyMMData = false;
	
	
	/**
	 * The last seven parameters come in a different order from the fields they fill: the folder or
	 * library id comes before the document name.
	 */
	public CopyDocumentBean(String newZfsSpaceId, String newZfsngSpaceId, boolean deepCopy, int newResourceType, String zfsFileType, String libraryId_or_folderId, String newDocumentName, String copyTC, String copyComments)
	{
		this.zfsSpaceId = newZfsSpaceId;
		this.zfsngSpaceId = newZfsngSpaceId;
		this.deepCopy = deepCopy;
		this.resourceType = newResourceType;
		this.zfsFileType = zfsFileType;
		this.documentName = newDocumentName;
		this.copyTC = copyTC;
		this.copyComments = copyComments;
		this.libraryId_or_folderId = libraryId_or_folderId;
	}
	
	public String getZFSSpaceId() 
	{
		return zfsSpaceId;
	}
	
	public String getZFSNGSpaceId() 
	{
		return zfsngSpaceId;
	}
	
	public boolean isDeepCopy()
	{
		return deepCopy;
	}
	
	public int getResourceType() 
	{
		return resourceType;
	}
	
	public String getDocumentName() 
	{
		return documentName;
	}
	
	public String copyTC()
	{
		return copyTC;
	}
	
	public String copyComments()
	{
		return copyComments;
	}
	
	public boolean maskContent()
	{
		return maskContent;
	}
	
	public void setContent(JSONObject content)
	{
		this.content = content;
	}
	
	public JSONObject getContent()
	{
		return content;
	}
	
	public void setMaskContent(boolean maskContent)
	{
		this.maskContent = maskContent;
	}
	
	public String getFolderOrLibraryId()
	{
		return libraryId_or_folderId;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public String getZFSFileType()
	{
		return zfsFileType;
	}
	
	public boolean skipPermission()
	{
		return skipPermission;
	}
	
	public void setSkipPermission(boolean skipPermission)
	{
		this.skipPermission = skipPermission; 
	}
	
	public String getVersionId()
	{
		return versionId;
	}
	
	public void setVersionId(String versionId)
	{
		this.versionId = versionId;
	}
	
	public String getDocumentType()
	{
		return documentType;
	}
	
	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	public boolean copyMMData() {
		return copyMMData;
	}

	/**
	 * Overloaded by argument: copyMMData() with no argument reads the flag, and this form sets it.
	 */
	public void copyMMData(boolean copyMMData) {
		this.copyMMData = copyMMData;
	}
	
	
	
}
