/*
 * Wraps a native project mapping object that holds a string project id, a repeated list of
 * document mapping details, and five repeated Relationship lists for pictures, comment pictures,
 * media, comment media and files. Every accessor forwards cppHandle to a native method. Repeated
 * fields move as protobuf_array wrappers whose own handles are passed across. WrapJObjectToCpp
 * allocates a new native object and copies each non-null public field into it, converting Java
 * arrays through temporary array wrappers. NXPopulateCPPToJObject reads everything back into the
 * public fields, maps a missing native array to null, optionally deletes the native object, then
 * zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectMapping extends Message{
	/**
	 * Address of the native object; it is 0 once detached by NXPopulateCPPToJObject, or when the
	 * object was built from an NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are the Java-side copy, filled by NXPopulateCPPToJObject and read by
	 * WrapJObjectToCpp. Changing them does not touch the native object until WrapJObjectToCpp
	 * runs.
	 */
	public String projectId;
	public ProjectMapping_DocumentMappingDetails[] docMapping;
	public Relationship[] pictureRels;
	public Relationship[] commentPictureRels;
	public Relationship[] mediaRels;
	public Relationship[] commentMediaRels;
	public Relationship[] fileRels;

	/**
	 * Shares an existing native object's handle instead of allocating one.
	 */
	public ProjectMapping(NXDatatype dt){
			  cppHandle = dt.getcppHandle();
			  super.setcppHandle(cppHandle);
	 }
	public ProjectMapping(NXType nxt){
		 _nxtype = nxt;
	}
	/**
	 * Allocates a fresh native object and registers its handle with the superclass as well.
	 */
	public ProjectMapping(){
		this.cppHandle = this.init_ProjectMapping();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	/**
	 * Both the superclass and this class hold the handle, so both are updated.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ProjectMapping();

	/**
	 * Reads the string directly from native; has_projectid tells whether it was set.
	 */
	public String getprojectId(){
	   return this.native_getprojectId(this.cppHandle);
	}

	private native String native_getprojectId(long cppHandle );

	/**
	 * Returns null when native reports handle 0; otherwise it wraps the address through
	 * NXDatatype. The five Relationship getters below follow the same pattern, each through its
	 * own native call.
	 */
	public protobuf_array_ProjectMapping_DocumentMappingDetails getdocMapping(){
		long temp = this.native_getdocMapping(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_ProjectMapping_DocumentMappingDetails j_obj = new protobuf_array_ProjectMapping_DocumentMappingDetails(tmpobj);
		 return j_obj;
	}

	private native long native_getdocMapping(long cppHandle );


	public protobuf_array_Relationship getpictureRels(){
		long temp = this.native_getpictureRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getpictureRels(long cppHandle );


	public protobuf_array_Relationship getcommentPictureRels(){
		long temp = this.native_getcommentPictureRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getcommentPictureRels(long cppHandle );


	public protobuf_array_Relationship getmediaRels(){
		long temp = this.native_getmediaRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getmediaRels(long cppHandle );


	public protobuf_array_Relationship getcommentMediaRels(){
		long temp = this.native_getcommentMediaRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getcommentMediaRels(long cppHandle );


	public protobuf_array_Relationship getfileRels(){
		long temp = this.native_getfileRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getfileRels(long cppHandle );


	/**
	 * WrapJObjectToCpp calls this only when projectId is non-null.
	 */
	public void setprojectId(String val){
		  this.native_setprojectId(this.cppHandle, val);
	 }

	private native void  native_setprojectId(long cppHandle , String val);

	/**
	 * A null array wrapper is sent as handle 0; the other repeated setters use the same mapping.
	 */
	public void setdocMapping(protobuf_array_ProjectMapping_DocumentMappingDetails val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setdocMapping(this.cppHandle, temp);
	 }
	 private native void native_setdocMapping(long cppHandle , long value );
	public void setpictureRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setpictureRels(this.cppHandle, temp);
	 }
	 private native void native_setpictureRels(long cppHandle , long value );
	public void setcommentPictureRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setcommentPictureRels(this.cppHandle, temp);
	 }
	 private native void native_setcommentPictureRels(long cppHandle , long value );
	public void setmediaRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setmediaRels(this.cppHandle, temp);
	 }
	 private native void native_setmediaRels(long cppHandle , long value );
	public void setcommentMediaRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setcommentMediaRels(this.cppHandle, temp);
	 }
	 private native void native_setcommentMediaRels(long cppHandle , long value );
	public void setfileRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setfileRels(this.cppHandle, temp);
	 }
	 private native void native_setfileRels(long cppHandle , long value );
	 /**
	  * Hands both native handles to native_CopyFrom, with a null from sent as 0.
	  */
	 public void CopyFrom(ProjectMapping from){
		long temp = 0;
		 if(from != null) {
		   temp = from.getcppHandle();
		 }
		 this.native_CopyFrom(this.cppHandle, temp);
	 }
	 private native void native_CopyFrom(long cppHandle , long from );
	public void Clear(){
		 this.native_Clear(this.cppHandle);
	 }
	private native void native_Clear(long cppHandle );
	public boolean has_projectid(){
		 return this.native_has_projectid(this.cppHandle);
	 }
	private native boolean native_has_projectid(long cppHandle );
	public void delete(){
		 this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Replaces cppHandle with a newly allocated native object, so only the public fields supply
	 * the new native contents.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = this.init_ProjectMapping();
		if(this.projectId != null) {
			 this.setprojectId(this.projectId);
		 }
		if(this.docMapping != null) {
			  // Each Java array is loaded into a new native array wrapper first, because the
			  // setters take that wrapper's handle rather than a Java array.
			  protobuf_array_ProjectMapping_DocumentMappingDetails tmpobj_list = new  protobuf_array_ProjectMapping_DocumentMappingDetails() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.docMapping);
			  this.setdocMapping(tmpobj_list);
		 }
		if(this.pictureRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.pictureRels);
			  this.setpictureRels(tmpobj_list);
		 }
		if(this.commentPictureRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.commentPictureRels);
			  this.setcommentPictureRels(tmpobj_list);
		 }
		if(this.mediaRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.mediaRels);
			  this.setmediaRels(tmpobj_list);
		 }
		if(this.commentMediaRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.commentMediaRels);
			  this.setcommentMediaRels(tmpobj_list);
		 }
		if(this.fileRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.fileRels);
			  this.setfileRels(tmpobj_list);
		 }
	}

	public void NXPopulateCPPToJObject(boolean boClearCppObj){
		// projectId is read without a presence check, unlike the repeated fields, which become
		// null when native returns handle 0.
		this.projectId = this.getprojectId();
		protobuf_array_ProjectMapping_DocumentMappingDetails docMapping_list = this.getdocMapping();
		// For example, if native returns 0 for docMapping, getdocMapping returns null and
		// docMapping is set to null rather than to an empty array.
		this.docMapping = docMapping_list == null ? null : docMapping_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship pictureRels_list = this.getpictureRels();
		this.pictureRels = pictureRels_list == null ? null : pictureRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship commentPictureRels_list = this.getcommentPictureRels();
		this.commentPictureRels = commentPictureRels_list == null ? null : commentPictureRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship mediaRels_list = this.getmediaRels();
		this.mediaRels = mediaRels_list == null ? null : mediaRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship commentMediaRels_list = this.getcommentMediaRels();
		this.commentMediaRels = commentMediaRels_list == null ? null : commentMediaRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship fileRels_list = this.getfileRels();
		this.fileRels = fileRels_list == null ? null : fileRels_list.nxCPPObjectToJavaArray(false);
		// Deletion comes after all reads because the getters need the current handle. When
		// boClearCppObj is false, delete is not called, but this wrapper still drops its handle.
		if(boClearCppObj == true) {
			this.delete();
		}
		// From here on the object holds only Java values, and any accessor would pass handle 0.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
