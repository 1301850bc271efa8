/*
 * Holds a fixed set of boolean permission flags for one resource, filled from a JSON string and
 * read back through can... getters. Every flag starts false, and the string constructor sets each
 * one from the key with the same name. Only some flags have setters, so the others can be set only
 * by the string constructor. toJSON writes twelve of the flags, while toString prints all of them
 * in a non-JSON form.
 */
package com.zoho.writer.lib.interfaces.zfsng;

import org.json.JSONObject;

public class ZWResourceCapabilities
{

   /**
    * All flags default to false. The no-arg constructor therefore yields an object with no
    * permissions, and any key missing from the parsed JSON leaves its flag false.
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
   private boolean canMarkAsFinal = false;
   
	/**
	 * Leaves every flag false. Callers then grant permissions one at a time through the setters
	 * that exist.
	 */
	public ZWResourceCapabilities(){
		
	}
	
	/*
	 * This will take string format and get the values.
	 */
   public ZWResourceCapabilities(String capabilities)
   {
	   // A null string returns early with all flags false. An empty or malformed string reaches
	   // new JSONObject, which throws JSONException.
	   if(capabilities==null) return;
	   JSONObject capability = new JSONObject(capabilities);
		// optBoolean returns false for missing keys or non-boolean values, and accepts the strings
		// "true" and "false" in any letter case.
		canMove=capability.optBoolean("canMove");
		canEmailattach=capability.optBoolean("canEmailattach");
		canDiscardCheckout=capability.optBoolean("canDiscardCheckout");
		canRead=capability.optBoolean("canRead");
		canReadComment=capability.optBoolean("canReadComment");
		canReadFill=capability.optBoolean("canReadFill");
		canEdit=capability.optBoolean("canEdit");
		canRename=capability.optBoolean("canRename");
		canEditComment=capability.optBoolean("canEditComment");
		canZip=capability.optBoolean("canZip");
		canReplytoComment=capability.optBoolean("canReplytoComment");
		canTrash=capability.optBoolean("canTrash");
		canShareFiles=capability.optBoolean("canShareFiles");
		canCancelCheckout=capability.optBoolean("canCancelCheckout");
		canCheckout=capability.optBoolean("canCheckout");
		canCreateComment=capability.optBoolean("canCreateComment");
		canCopy=capability.optBoolean("canCopy");
		canDownload=capability.optBoolean("canDownload");
		canDelete=capability.optBoolean("canDelete");
		canJoin=capability.optBoolean("canJoin");
		canTrashFiles=capability.optBoolean("canTrashFiles");
		canLeave=capability.optBoolean("canLeave");
		canRestore=capability.optBoolean("canRestore");
		canShare=capability.optBoolean("canShare");
		canDeleteComment=capability.optBoolean("canDeleteComment");
		canRemoveShare=capability.optBoolean("canRemoveShare");
		canCheckin=capability.optBoolean("canCheckin");
		canCreateFiles=capability.optBoolean("canCreateFiles");
		canAddMembers=capability.optBoolean("canAddMembers");
		canUploadFiles=capability.optBoolean("canUploadFiles");
		canPublish=capability.optBoolean("canPublish");
		canOrgPublish=capability.optBoolean("canOrgPublish");
		canFavourite=capability.optBoolean("canFavourite");
		isAdmin=capability.optBoolean("isAdmin");
		canPublishFiles=capability.optBoolean("canPublishFiles");
		canMarkAsFinal=capability.optBoolean("canMarkAsFinal");
  }

   /**
    * Getter names follow the JSON keys, while the setters below use shortened names, e.g. setMove
    * writes canMove and setAdmin writes isAdmin.
    */
   public boolean isAdmin()
   {
      return this.isAdmin;
   }

   public void setAdmin(boolean isAdmin)
   {
      this.isAdmin = isAdmin;
   }
   
   /**
    * Each getter returns its stored flag as is. No flag is derived from another, so canEdit being
    * true does not make canRead true.
    */
   public boolean canMove()
   {
      return this.canMove;
   }
   
   public boolean canEmailattach()
   {
      return this.canEmailattach;
   }
   
   public boolean canDiscardCheckout()
   {
      return this.canDiscardCheckout;
   }
   
   public boolean canRead()
   {
      return this.canRead;
   }
   
   public boolean canReadComment()
   {
      return this.canReadComment;
   }
   
   public boolean canReadFill()
   {
      return this.canReadFill;
   }
   
   public boolean canEdit()
   {
      return this.canEdit;
   }
   
   public boolean canRename()
   {
      return this.canRename;
   }
   
   public boolean canEditComment()
   {
      return this.canEditComment;
   }
   
   public boolean canZip()
   {
      return this.canZip;
   }
   
   public boolean canReplytoComment()
   {
      return this.canReplytoComment;
   }
   
   public boolean canTrash()
   {
      return this.canTrash;
   }
   
   public boolean canShareFiles()
   {
      return this.canShareFiles;
   }
   
   public boolean canCancelCheckout()
   {
      return this.canCancelCheckout;
   }
   
   public boolean canCheckout()
   {
      return this.canCheckout;
   }
   
   public boolean canCreateComment()
   {
      return this.canCreateComment;
   }
   
   public boolean canCopy()
   {
      return this.canCopy;
   }
   
   public boolean canDownload()
   {
      return this.canDownload;
   }
   
   public boolean canDelete()
   {
      return this.canDelete;
   }
   
   public boolean canJoin()
   {
      return this.canJoin;
   }
   
   public boolean canTrashFiles()
   {
      return this.canTrashFiles;
   }
   
   public boolean canLeave()
   {
      return this.canLeave;
   }
   
   public boolean canShare()
   {
      return this.canShare;
   }
   
   public boolean canRestore()
   {
      return this.canRestore;
   }
   
   public boolean canDeleteComment()
   {
      return this.canDeleteComment;
   }
   
   public boolean canRemoveShare()
   {
      return this.canRemoveShare;
   }
   
   public boolean canCheckin()
   {
      return this.canCheckin;
   }
   
   public boolean canCreateFiles()
   {
      return this.canCreateFiles;
   }
   
   public boolean canAddMembers()
   {
      return this.canAddMembers;
   }
   
   public boolean canUploadFiles()
   {
      return this.canUploadFiles;
   }
   
   public boolean canPublish()
   {
      return this.canPublish;
   }
   /**
    * canPublishFiles is separate from canPublish. Each is read from its own key and can differ.
    */
   public boolean canPublishFiles()
   {
      return this.canPublishFiles;
   }
   
   
   public boolean canOrgPublish()
   {
      return this.canOrgPublish;
   }
   
   public boolean canFavourite()
   {
      return this.canFavourite;
   }
   
   public boolean canMarkAsFinal()
   {
      return this.canMarkAsFinal;
   }
   
   
   /**
    * Setters exist only for a subset of flags. Flags such as canEmailattach, canZip or canLeave
    * have no setter and change only through the string constructor.
    */
   public void setMove(boolean canMove)
   {
      this.canMove = canMove;
   }
   
   public void setDelete(boolean canDelete)
   {
      this.canDelete = canDelete;
   }
   
   public void setCopy(boolean canCopy)
   {
      this.canCopy = canCopy;
   }
   
   public void setEdit(boolean canEdit)
   {
      this.canEdit = canEdit;
   }
   
   public void setRename(boolean canRename)
   {
      this.canRename = canRename;
   }
   
   public void setUploadFiles(boolean canUploadFiles)
   {
      this.canUploadFiles = canUploadFiles;
   }
   
   public void setCreateFiles(boolean canCreateFiles)
   {
      this.canCreateFiles = canCreateFiles;
   }
   
   public void setShare(boolean canShare)
   {
      this.canShare = canShare;
   }
   
   public void setDownload(boolean canDownload)
   {
      this.canDownload = canDownload;
   }
   
   public void setPublish(boolean canPublish)
   {
      this.canPublish = canPublish;
   }
   
   /**
    * Writes canCheckout despite the capital O in the method name. canCheckin and canCancelCheckout
    * have no setters.
    */
   public void setCheckOut(boolean canCheckout)
   {
     this.canCheckout = canCheckout;
   }

   /**
    * The lowercase-prefixed setcreateComment and setdeleteComment write canCreateComment and
    * canDeleteComment. Callers must use these exact names.
    */
   public void setcreateComment(boolean canCreateComment)
   {
      this.canCreateComment = canCreateComment;
   }

   public void setdeleteComment(boolean canDeleteComment)
   {
      this.canDeleteComment = canDeleteComment;
   }

   public void setFavourite(boolean canFavourite)
   {
      this.canFavourite = canFavourite;
   }

   /**
    * canMarkAsFinal is one of the twelve flags toJSON emits, so a value set here survives
    * serialization.
    */
   public void setMarkAsFinal(boolean canMarkAsFinal)
   {
	   this.canMarkAsFinal = canMarkAsFinal;
   }

   /**
    * Writes only twelve of the flags. A flag left out here, such as canEdit, canDelete or
    * canDownload, reads as false if this output is passed back to the string constructor.
    */
   public JSONObject toJSON()
   {
      JSONObject capability=new JSONObject();
      capability.put("canMove",canMove);
      capability.put("canRead",canRead);
      capability.put("canReadComment",canReadComment);
      capability.put("canReadFill",canReadFill);
      capability.put("canTrash",canTrash);
      capability.put("canShareFiles",canShareFiles);
      capability.put("canShare",canShare);
      capability.put("canCreateFiles",canCreateFiles);
      capability.put("canPublish",canPublish);
      capability.put("isAdmin",isAdmin);
      capability.put("canPublishFiles",canPublishFiles);
      capability.put("canMarkAsFinal",canMarkAsFinal);
      return capability;
   }

   @Override
   public String toString()
   {
      // Lists every flag as name=value pairs inside brackets. This text is not JSON and cannot be
      // fed to the string constructor.
      return "ZWResourceCapabilities [canMove=" + canMove + ", canEmailattach=" + canEmailattach + ", canDiscardCheckout=" + canDiscardCheckout + ", canRead=" + canRead
            + ", canReadComment=" + canReadComment + ", canReadFill=" + canReadFill + ", canEdit=" + canEdit + ", canRename=" + canRename + ", canEditComment=" + canEditComment
            + ", canZip=" + canZip + ", canReplytoComment=" + canReplytoComment + ", canTrash=" + canTrash + ", canShareFiles=" + canShareFiles + ", canCancelCheckout="
            + canCancelCheckout + ", canCheckout=" + canCheckout + ", canCreateComment=" + canCreateComment + ", canCopy=" + canCopy + ", canDownload=" + canDownload
            + ", canDelete=" + canDelete + ", canJoin=" + canJoin + ", canTrashFiles=" + canTrashFiles + ", canLeave=" + canLeave + ", canShare=" + canShare + ", canRestore="
            + canRestore + ", canDeleteComment=" + canDeleteComment + ", canRemoveShare=" + canRemoveShare + ", canCheckin=" + canCheckin + ", canCreateFiles=" + canCreateFiles
            + ", canAddMembers=" + canAddMembers + ", canUploadFiles=" + canUploadFiles + ", canPublish=" + canPublish + ", canOrgPublish=" + canOrgPublish + ", isAdmin=" + isAdmin
            + ",canFavourite=" + canFavourite + ",canMarkAsFinal=" + canMarkAsFinal + "]";
   }

}
