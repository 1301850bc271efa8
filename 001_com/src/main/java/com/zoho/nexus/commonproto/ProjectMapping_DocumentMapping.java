/*
 * Wraps a native document mapping entry that holds one Relationship for the document plus repeated
 * lists of screen Relationships, database Relationships and placeholder data, all reached through
 * a long handle. Getters turn a non-zero native address into a wrapper and a zero address into
 * null; setters send a wrapper's handle, or 0 for null. WrapJObjectToCpp builds a new native
 * object from the public fields and wraps the single documentRel itself before attaching it.
 * NXPopulateCPPToJObject reads the native values back, populating documentRel through its own
 * method, then optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectMapping_DocumentMapping extends Message{
	/**
	 * Handle of the native object; it is 0 after detaching, or when the object was built from an
	 * NXType.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * A single nested message, unlike the three arrays that follow. It is converted with its own
	 * WrapJObjectToCpp and NXPopulateCPPToJObject rather than through an array wrapper.
	 */
	public Relationship documentRel;
	public Relationship[] screenRels;
	public Relationship[] dbRels;
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData[] placeHolderDatas;

	public ProjectMapping_DocumentMapping(NXDatatype dt){
			  cppHandle = dt.getcppHandle();
			  super.setcppHandle(cppHandle);
	 }
	public ProjectMapping_DocumentMapping(NXType nxt){
		 _nxtype = nxt;
	}
	public ProjectMapping_DocumentMapping(){
		this.cppHandle = this.init_ProjectMapping_DocumentMapping();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ProjectMapping_DocumentMapping();

	/**
	 * A 0 address yields null; otherwise a Relationship is built on that address through
	 * NXDatatype.
	 */
	public Relationship getdocumentRel(){
		long temp = this.native_getdocumentRel(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 Relationship j_obj = new Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getdocumentRel(long cppHandle );


	public protobuf_array_Relationship getscreenRels(){
		long temp = this.native_getscreenRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getscreenRels(long cppHandle );


	public protobuf_array_Relationship getdbRels(){
		long temp = this.native_getdbRels(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_Relationship j_obj = new protobuf_array_Relationship(tmpobj);
		 return j_obj;
	}

	private native long native_getdbRels(long cppHandle );


	public protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData getplaceHolderDatas(){
		long temp = this.native_getplaceHolderDatas(this.cppHandle );
		 if(temp == 0) {
			 return null;
		 	} 
		 NXDatatype tmpobj = new NXDatatype(temp);
		 protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData j_obj = new protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData(tmpobj);
		 return j_obj;
	}

	private native long native_getplaceHolderDatas(long cppHandle );


	/**
	 * Sends the Relationship's current handle, so val must already hold a native object, as
	 * WrapJObjectToCpp arranges before calling this.
	 */
	public void setdocumentRel(Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setdocumentRel(this.cppHandle, temp);
	 }
	 private native void native_setdocumentRel(long cppHandle , long value );
	public void setscreenRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setscreenRels(this.cppHandle, temp);
	 }
	 private native void native_setscreenRels(long cppHandle , long value );
	public void setdbRels(protobuf_array_Relationship val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setdbRels(this.cppHandle, temp);
	 }
	 private native void native_setdbRels(long cppHandle , long value );
	public void setplaceHolderDatas(protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData val){
		  long temp = 0;
		  if(val != null) {
			   temp = val.getcppHandle();
		  }
		  this.native_setplaceHolderDatas(this.cppHandle, temp);
	 }
	 private native void native_setplaceHolderDatas(long cppHandle , long value );
	 public void CopyFrom(ProjectMapping_DocumentMapping from){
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
	/**
	 * Presence check that NXPopulateCPPToJObject uses before reading documentRel.
	 */
	public boolean has_documentrel(){
		 return this.native_has_documentrel(this.cppHandle);
	 }
	private native boolean native_has_documentrel(long cppHandle );
	public void delete(){
		 this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		this.cppHandle = this.init_ProjectMapping_DocumentMapping();
		if(this.documentRel != null) {
			 // documentRel must get its native object first, since setdocumentRel reads its
			 // cppHandle. Without this step a Java-only Relationship would pass handle 0 or an old
			 // handle.
			 this.documentRel.WrapJObjectToCpp();
			 this.setdocumentRel(this.documentRel);
		 }
		if(this.screenRels != null) {
			  // Repeated fields go through a temporary array wrapper, and the setter passes on
			  // that wrapper's handle.
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.screenRels);
			  this.setscreenRels(tmpobj_list);
		 }
		if(this.dbRels != null) {
			  protobuf_array_Relationship tmpobj_list = new  protobuf_array_Relationship() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.dbRels);
			  this.setdbRels(tmpobj_list);
		 }
		if(this.placeHolderDatas != null) {
			  protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData tmpobj_list = new  protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData() ;
			  tmpobj_list.nxJavaArrayToCPPObject(this.placeHolderDatas);
			  this.setplaceHolderDatas(tmpobj_list);
		 }
	}

	public void NXPopulateCPPToJObject(boolean boClearCppObj){
		// documentRel is read only when present, so getdocumentRel's null case is not
		// dereferenced; when absent, the field keeps its previous Java value.
		if(this.has_documentrel()) {
			 this.documentRel = this.getdocumentRel();
			 // Passing false keeps the child's delete from being called; only this object's delete
			 // runs, and only when boClearCppObj is true.
			 this.documentRel.NXPopulateCPPToJObject(false);
		 }
		protobuf_array_Relationship screenRels_list = this.getscreenRels();
		this.screenRels = screenRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_Relationship dbRels_list = this.getdbRels();
		this.dbRels = dbRels_list.nxCPPObjectToJavaArray(false);
		protobuf_array_ProjectMapping_DocumentMapping_DocumentPlaceHolderData placeHolderDatas_list = this.getplaceHolderDatas();
		this.placeHolderDatas = placeHolderDatas_list.nxCPPObjectToJavaArray(false);
		// All native reads, including the nested Relationship, finish before delete; the handle is
		// then zeroed and the type set to VALUE.
		if(boClearCppObj == true) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
