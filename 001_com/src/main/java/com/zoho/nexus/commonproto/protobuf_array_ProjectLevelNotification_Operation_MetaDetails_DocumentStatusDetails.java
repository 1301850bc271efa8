/*
 * Holds a native array of ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails
 * elements through a long handle. Every list method passes that handle to a matching private
 * native method, which does the actual work. Reference-mode calls (at, get, push, replace,
 * indexOf) hand over element handles unchanged. Value-mode calls (getAsValue, pushAsValue) first
 * sync Java fields with native data. Whole Java arrays cross the boundary through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. The array constructor and splice depend on
 * these converters. After delete the handle is stale, and only nxCPPObjectToJavaArray resets it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails {
	/**
	 * Address of the native array, shared by every forwarding call; 0 stands for no array.
	 */
	private long 	cppHandle;
	private NXType _nxtype =NXType.PTR ;
	
	public int length;

	/**
	 * Adopts the handle already inside nxh, so both objects refer to the same native array and
	 * nothing new is allocated.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(NXDatatype nxh) {
		super();
		this.cppHandle = nxh.getcppHandle();
	}

	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(NXType nxt) {
		super();
		this._nxtype = nxt;
	}

	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails() {
		super();
		this.cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();
	}

	
	/**
	 * The elements are pushed into a throwaway wrapper, and only that wrapper's handle is passed
	 * to the one-argument native init. A null sts skips the fill and passes 0.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails (ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails [ ] sts) {
		super();
		long __cpp = 0;
		if(sts != null ) {
			protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails str = new protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();
			str.nxJavaArrayToCPPObject(sts);
			__cpp = str.getcppHandle();
		}
		this.cppHandle= init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(__cpp);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Overwrites the handle without releasing the array the old value pointed to.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails();


	private native long init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(long __cpp);

	public int getlength ( ) {		
		return native_getlength(cppHandle);    
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Wraps the returned element handle without reading its data into Java fields; a 0 result
	 * becomes null.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails at ( int index) {		
		long __cpp = native_at(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(__dt);   
	}
	private native long native_at(long cppHandle, int index);
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails get ( int index) {	
		long __cpp = native_get(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(__dt);    
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * NXPopulateCPPToJObject(true) loads the native element's data into the fresh wrapper, so
	 * callers get a populated object rather than a bare handle.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails getAsValue ( int index) {	
		long __cpp = native_getAsValue(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails _st = new ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(__dt); 
		_st.NXPopulateCPPToJObject(true);	
		return _st;
	}
	private native long native_getAsValue(long cppHandle, int index);
	public void push( int index, ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,index,val1);  
	}
	private native void native_push(long cppHandle,  int index, long val); 
	public void push( ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,val1);  
	}
	private native void native_push(long cppHandle,  long val); 
	
	public void pushAsValue( ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			// The item's Java-side values are written to its native object before the handle is
			// sent, so the pushed element reflects them.
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,val1);   
	}
	private native void native_pushAsValue(long cppHandle, long val); 	

	public void pushAsValue( int index ,ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index,val1);   
	}
	private native void native_pushAsValue(long cppHandle, int index,long val); 	

	public int indexOf( ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		return native_indexOf(cppHandle,val1);   	    
	}
	private native int native_indexOf(long cppHandle,  long val);  
	
	public void erase( int start, int end) {	
		native_erase(cppHandle,start,end);   
	}
	private native void native_erase(long cppHandle,  int start, int end); 	
	/**
	 * Sends the other array's handle, or 0 for null; copying is done entirely in native code.
	 */
	public void CopyFrom( protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails  item) {	
		long _item =0;		
		if(item !=null) {
		_item = item.getcppHandle();
		}	    
		native_CopyFrom(cppHandle,_item);   
	}
	private native void native_CopyFrom(long cppHandle,   long item); 
	
	public void clear() {	
		native_clear(cppHandle);    
	}
	private native void native_clear(long cppHandle); 
	
	public void replace( int index, ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_replace(cppHandle,index,val1);    
	}
	private native void native_replace(long cppHandle,  int  index, long item); 
	/**
	 * The native splice yields a new array handle; wrapping it and converting with true copies the
	 * elements and frees that array. When native code returns 0, the result is null.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails [] splice( int start, int end  ) {
		long __cpp = native_splice(cppHandle ,start,end);
		if(__cpp == 0 ){
			return null;
		}		
		return new protobuf_array_ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails(new NXDatatype(__cpp)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle ,int start, int end);
	/**
	 * Frees the native array but does not clear cppHandle; nxCPPObjectToJavaArray clears it itself
	 * right after calling this.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Builds a Java array of getlength slots and fills each one with getAsValue(i); with 2
	 * elements this makes two populated copies, for indexes 0 and 1. A true flag then frees the
	 * native array.
	 */
	public ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails[ ] nxCPPObjectToJavaArray( boolean NeedToDeleteCPPObject) {

		ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails[] _dd =   new ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails[(int)getlength()];
		for (int i = 0; i <getlength(); i++) {
			
			_dd[i] = getAsValue(i);
		}
		if(NeedToDeleteCPPObject){
			// release the native array once it has been copied
			delete();
			cppHandle=0;
		}
		return _dd;
	}
	public void nxJavaArrayToCPPObject(  ProjectLevelNotification_Operation_MetaDetails_DocumentStatusDetails[ ] _dd) {

		
		// Each entry is appended through pushAsValue in array order, with null entries sent as 0.
		for (int i = 0; i < _dd.length; i++) {
			
			pushAsValue( _dd[i]);
		}
		
	}

}
