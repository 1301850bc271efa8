/*
 * Carries one batch of operations for a document together with who sent it and in what context:
 * document id, current user and author ids, session, version, mc, user name and several mode
 * flags. The constructor fills the identity and context fields. The operations, author, additional
 * info and flags start null or false until their setters run. getOperationsAsArray turns the
 * DocOpBuffer into JSON through DocOpBuilder when operations have been set.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.util.Version;

import org.json.JSONArray;

public class DocOpMsg {

	private String docId;
	private String authorZUID;
	private String currentUserZuidString;
	private Version version;
	private DocOpBuffer operations;
	private String mc;
	/**
	 * The constructor always overwrites this default with its userName argument.
	 */
	private String userName = "-1";
	private String sessionId;
	private boolean lockedBy = false;
	private String additionalInfo;
	private boolean offLineOps = false;
	private boolean androidSync = false;
	private boolean contentLock=false;
	/**
	 * Null means no redact value was given, as distinct from false.
	 */
	private Boolean redact = null;
	private boolean preserveCursor = false;
	private String lastOperations;


	/**
	 * Fills only the context fields; authorZUID, operations and additionalInfo stay null, and the
	 * boolean flags stay false.
	 */
	public DocOpMsg(String docId,
			String currentUserZuidString,
			String userName,
			String mc,
			Version version,
			String sessionId,String lastOperations) {
		super();
		this.docId = docId;
		this.version = version;
		this.currentUserZuidString = currentUserZuidString;
		this.mc = mc;
		this.userName = userName;
		this.sessionId = sessionId;
		this.lastOperations = lastOperations;
	}

	public String getCurrentUserZuidString() {
		return currentUserZuidString;
	}

	public void setCurrentUserZuidString(String currentUserZuidString) {
		this.currentUserZuidString = currentUserZuidString;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getAuthorZUID() {
		return authorZUID;
	}

	public void setAuthorZUID(String authorZUID) {
		this.authorZUID = authorZUID;
	}

	public DocOpBuffer getOperations() {
		return operations;
	}
	
	/**
	 * Returns null, not an empty array, when setOperations has not been called or was given null.
	 */
	public JSONArray getOperationsAsArray(){
		return operations != null ? DocOpBuilder.toJSONArray(operations) : null;
	}
	
	public void setOperations(DocOpBuffer operations) {
		this.operations = operations;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getLastOperations() {
		return lastOperations;
	}

	public void setLastOperations(String lastOperations) {
		this.lastOperations = lastOperations;
	}

	public boolean isOffLineOps() {
		return offLineOps;
	}

	public void setOffLineOps(boolean offLineOps) {
		this.offLineOps = offLineOps;
	}
	
	public void setAdditionalInfo(String info){
		this.additionalInfo = info;
	}
	
	public String getAdditionalInfo(){
		return additionalInfo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public boolean isLockedBy() {
		return lockedBy;
	}

	public void setLockedBy(boolean lockedBy) {
		this.lockedBy = lockedBy;
	}

	public boolean isContentLock() {
		return contentLock;
	}

	public void setContentLock(boolean contentLock) {
		this.contentLock = contentLock;
	}
	
	public Boolean getRedact()
	{
		return redact;
	}
	
	public void setRedact(Boolean redact)
	{
		this.redact= redact;
	}
	
	public void setAndroidSync(boolean state){
		androidSync = state;
	}
	
	public boolean isAndroidSync(){
		return androidSync;
	}
	
	/**
	 * Reports the preserveCursor field, which is false from construction.
	 */
	public boolean preserverCursor(){
		return preserveCursor;
	}
}
