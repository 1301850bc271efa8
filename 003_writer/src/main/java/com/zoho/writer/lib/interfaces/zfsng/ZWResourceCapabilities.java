/*
 * Holds a user's permissions on one resource as boolean flags, read from a JSON object text and
 * exposed through getters named like the flags. A flag is true only when the text or a later
 * setter makes it so; a null text or a missing key reads as false. Only some flags have setters.
 * toJSON writes back a smaller subset with the same keys, so parsing and writing do not carry
 * every flag through.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import org.json.JSONObject;

public class ZWResourceCapabilities {
	 /**
	  * Every flag defaults to false, so anything not set explicitly reads as false.
	  */
	 private boolean canMove = false;
     private boolean canEmailattach = false;
     private boolean canDiscardCheckout = false;
     private boolean canRead = false;
     private boolean canReadComment = false;
     private boolean canReadFill = false;
     private boolean canEdit = false;
     private boolean canRename = false;
     private boolean canEditComment = false;
     private boolean canZip = false;
     private boolean canReplytoComment = false;
     private boolean canTrash = false;
     private boolean canShareFiles = false;
     private boolean canCancelCheckout = false;
     private boolean canCheckout = false;
     private boolean canCreateComment = false;
     private boolean canCopy = false;
     private boolean canDownload = false;
     private boolean canDelete = false;
     private boolean canJoin = false;
     private boolean canTrashFiles = false;
     private boolean canLeave = false;
     private boolean canShare = false;
     private boolean canRestore = false;
     private boolean canDeleteComment = false;
     private boolean canRemoveShare = false;
     private boolean canCheckin = false;
     private boolean canCreateFiles = false;
     private boolean canAddMembers = false;
     private boolean canUploadFiles = false;
     private boolean canPublish = false;
     private boolean canOrgPublish = false;
     private boolean canFavourite = false;
     private boolean isAdmin = false;
     private boolean canPublishFiles = false;
     
     /**
      * Leaves every flag false; only the flags that have setters can be turned on afterwards.
      */
     public ZWResourceCapabilities(){
     }
     
     /**
      * Parses a JSON object text whose keys must match the field names exactly.
      */
     public ZWResourceCapabilities(String capabilities){
    	 // A null text keeps every flag false instead of failing.
    	 if(capabilities == null) {
    		 return;
    	 }
    	 // Text that is not a JSON object, including an empty string, throws JSONException here,
    	 // before any flag is set.
    	 JSONObject capability = new JSONObject(capabilities);
    	 
    	 // optBoolean gives true for JSON true or the string "true" in any case. It gives false
    	 // for an absent key, null or anything else, such as 1. Keys are case-sensitive, so
    	 // canEmailAttach in the text would leave canEmailattach false.
    	 this.canMove = capability.optBoolean("canMove");
         this.canEmailattach = capability.optBoolean("canEmailattach");
         this.canDiscardCheckout = capability.optBoolean("canDiscardCheckout");
         this.canRead = capability.optBoolean("canRead");
         this.canReadComment = capability.optBoolean("canReadComment");
         this.canReadFill = capability.optBoolean("canReadFill");
         this.canEdit = capability.optBoolean("canEdit");
         this.canRename = capability.optBoolean("canRename");
         this.canEditComment = capability.optBoolean("canEditComment");
         this.canZip = capability.optBoolean("canZip");
         this.canReplytoComment = capability.optBoolean("canReplytoComment");
         this.canTrash = capability.optBoolean("canTrash");
         this.canShareFiles = capability.optBoolean("canShareFiles");
         this.canCancelCheckout = capability.optBoolean("canCancelCheckout");
         this.canCheckout = capability.optBoolean("canCheckout");
         this.canCreateComment = capability.optBoolean("canCreateComment");
         this.canCopy = capability.optBoolean("canCopy");
         this.canDownload = capability.optBoolean("canDownload");
         this.canDelete = capability.optBoolean("canDelete");
         this.canJoin = capability.optBoolean("canJoin");
         this.canTrashFiles = capability.optBoolean("canTrashFiles");
         this.canLeave = capability.optBoolean("canLeave");
         this.canRestore = capability.optBoolean("canRestore");
         this.canShare = capability.optBoolean("canShare");
         this.canDeleteComment = capability.optBoolean("canDeleteComment");
         this.canRemoveShare = capability.optBoolean("canRemoveShare");
         this.canCheckin = capability.optBoolean("canCheckin");
         this.canCreateFiles = capability.optBoolean("canCreateFiles");
         this.canAddMembers = capability.optBoolean("canAddMembers");
         this.canUploadFiles = capability.optBoolean("canUploadFiles");
         this.canPublish = capability.optBoolean("canPublish");
         this.canOrgPublish = capability.optBoolean("canOrgPublish");
         this.canFavourite = capability.optBoolean("canFavourite");
         // The admin flag is read from isAdmin, the only key here without the can prefix.
         this.isAdmin = capability.optBoolean("isAdmin");
         this.canPublishFiles = capability.optBoolean("canPublishFiles");
     }

	/**
	 * isAdmin and setAdmin follow bean naming; the remaining getters are named exactly like their
	 * flags.
	 */
	public boolean isAdmin() {
		return isAdmin;
	}

	public void setAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	/**
	 * Getters have no side effects and just report the flag as parsed or as last set.
	 */
	public boolean canMove() {
		return canMove;
	}

	public boolean canEmailattach() {
		return canEmailattach;
	}

	public boolean canDiscardCheckout() {
		return canDiscardCheckout;
	}

	public boolean canRead() {
		return canRead;
	}

	public boolean canReadComment() {
		return canReadComment;
	}

	public boolean canReadFill() {
		return canReadFill;
	}

	public boolean canEdit() {
		return canEdit;
	}

	public boolean canRename() {
		return canRename;
	}

	public boolean canEditComment() {
		return canEditComment;
	}

	public boolean canZip() {
		return canZip;
	}

	public boolean canReplytoComment() {
		return canReplytoComment;
	}

	public boolean canTrash() {
		return canTrash;
	}

	public boolean canShareFiles() {
		return canShareFiles;
	}

	public boolean canCancelCheckout() {
		return canCancelCheckout;
	}

	public boolean canCheckout() {
		return canCheckout;
	}

	public boolean canCreateComment() {
		return canCreateComment;
	}

	public boolean canCopy() {
		return canCopy;
	}

	public boolean canDownload() {
		return canDownload;
	}

	public boolean canDelete() {
		return canDelete;
	}

	public boolean canJoin() {
		return canJoin;
	}

	public boolean canTrashFiles() {
		return canTrashFiles;
	}

	public boolean canLeave() {
		return canLeave;
	}

	public boolean canShare() {
		return canShare;
	}

	public boolean canRestore() {
		return canRestore;
	}

	public boolean canDeleteComment() {
		return canDeleteComment;
	}

	public boolean canRemoveShare() {
		return canRemoveShare;
	}

	public boolean canCheckin() {
		return canCheckin;
	}

	public boolean canCreateFiles() {
		return canCreateFiles;
	}

	public boolean canAddMembers() {
		return canAddMembers;
	}

	public boolean canUploadFiles() {
		return canUploadFiles;
	}

	public boolean canPublish() {
		return canPublish;
	}
	
	/**
	 * canPublishFiles is read by the constructor and written by toJSON, but it has no setter.
	 */
	public boolean canPublishFiles() {
		return canPublishFiles;
	}

	public boolean canOrgPublish() {
		return canOrgPublish;
	}

	public boolean canFavourite() {
		return canFavourite;
	}
	
	/**
	 * Only some flags have setters, each named for its flag without the can prefix; the rest can
	 * only come from the JSON text.
	 */
	public void setMove(boolean canMove) {
		this.canMove = canMove;
	}

	/**
	 * Setters overwrite one flag and check no other; for example, setDelete(true) leaves canTrash
	 * as it was.
	 */
	public void setDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public void setCopy(boolean canCopy) {
		this.canCopy = canCopy;
	}

	public void setEdit(boolean canEdit) {
		this.canEdit = canEdit;		
	}

	public void setRename(boolean canRename) {
		this.canRename = canRename;
	}

	public void setUploadFiles(boolean canUploadFiles) {
		this.canUploadFiles = canUploadFiles;
	}

	public void setCreateFiles(boolean canCreateFiles) {
		this.canCreateFiles = canCreateFiles;
	}

	/**
	 * Changes canShare only; canShareFiles is a separate flag with no setter.
	 */
	public void setShare(boolean canShare) {
		this.canShare = canShare;
	}

	public void setDownload(boolean canDownload) {
		this.canDownload = canDownload;		
	}

	/**
	 * Changes canPublish only; canOrgPublish and canPublishFiles keep their values.
	 */
	public void setPublish(boolean canPublish) {
		this.canPublish = canPublish;		
	}
	
	/**
	 * Callers must use this exact spelling with a capital O, and the lowercase setcreateComment
	 * and setdeleteComment below.
	 */
	public void setCheckOut(boolean canCheckout) {
		this.canCheckout = canCheckout;
	}
	
	public void setcreateComment(boolean canCreateComment) {
		this.canCreateComment = canCreateComment;
	}
	
	public void setdeleteComment(boolean canDeleteComment) {
		this.canDeleteComment = canDeleteComment;
	}
	
	public void setFavourite(boolean canFavourite) {
		this.canFavourite = canFavourite;
	}
	
	/**
	 * Writes a new object holding eleven flags: canMove, canRead, canReadComment, canReadFill,
	 * canTrash, canShareFiles, canShare, canCreateFiles, canPublish, isAdmin and canPublishFiles.
	 * Their keys match the ones the constructor reads. So new
	 * ZWResourceCapabilities(c.toJSON().toString()) keeps those eleven and resets the rest, such
	 * as canEdit, to false.
	 */
	public JSONObject toJSON() {
		JSONObject capability = new JSONObject();
		
		capability.put("canMove", this.canMove);
		capability.put("canRead", this.canRead);
          capability.put("canReadComment", this.canReadComment);
          capability.put("canReadFill", this.canReadFill);
          capability.put("canTrash", this.canTrash);
          capability.put("canShareFiles", this.canShareFiles);
          capability.put("canShare", this.canShare);
          capability.put("canCreateFiles", this.canCreateFiles);
          capability.put("canPublish", this.canPublish);
          capability.put("isAdmin" , this.isAdmin);
          capability.put("canPublishFiles", this.canPublishFiles);
		
		return capability;
	}
	
	/**
	 * Debug text naming every flag except canPublishFiles, which must be read through its getter.
	 */
	@Override
	public String toString() {
		return "ZWResourceCapabilities [canMove=" + canMove + ", canEmailattach=" + canEmailattach
				+ ", canDiscardCheckout=" + canDiscardCheckout + ", canRead=" + canRead + ", canReadComment="
				+ canReadComment + ", canReadFill=" + canReadFill + ", canEdit=" + canEdit + ", canRename="
				+ canRename + ", canEditComment=" + canEditComment + ", canZip=" + canZip + ", canReplytoComment="
				+ canReplytoComment + ", canTrash=" + canTrash + ", canShareFiles=" + canShareFiles
				+ ", canCancelCheckout=" + canCancelCheckout + ", canCheckout=" + canCheckout + ", canCreateComment="
				+ canCreateComment + ", canCopy=" + canCopy + ", canDownload=" + canDownload + ", canDelete="
				+ canDelete + ", canJoin=" + canJoin + ", canTrashFiles=" + canTrashFiles + ", canLeave=" + canLeave
				+ ", canShare=" + canShare + ", canRestore=" + canRestore + ", canDeleteComment=" + canDeleteComment
				+ ", canRemoveShare=" + canRemoveShare + ", canCheckin=" + canCheckin + ", canCreateFiles="
				+ canCreateFiles + ", canAddMembers=" + canAddMembers + ", canUploadFiles=" + canUploadFiles
				+ ", canPublish=" + canPublish + ", canOrgPublish=" + canOrgPublish + ", isAdmin=" + isAdmin + ", canFavourite=" + canFavourite + "]";
	}

}
