/*
 * Wraps a native array of ProjectLevelNotification_Operation_MetaDetails elements behind a long
 * handle and forwards each list operation, with that handle, to a private native method. Elements
 * move in two modes. at, get, push, replace and indexOf pass element handles as they are.
 * getAsValue and pushAsValue also sync the element's Java fields with its native data:
 * NXPopulateCPPToJObject runs after a read and WrapJObjectToCpp before a write.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays with the value-mode
 * calls, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_MetaDetails {
	/**
	 * Native address of the backing array; 0 means no array, which is what the NXType constructor
	 * leaves and what nxCPPObjectToJavaArray sets after deleting.
	 */
	private long 	cppHandle;
	private NXType _nxtype =NXType.PTR ;
	
	public int length;

	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails(NXDatatype nxh) {
		super();
		this.cppHandle = nxh.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle keeps its default of 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails(NXType nxt) {
		super();
		this._nxtype = nxt;
	}

	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails() {
		super();
		this.cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails();
	}

	
	/**
	 * Fills a temporary native array from sts with value-mode pushes, then passes that array's
	 * handle to the one-argument native init; a null sts passes 0 instead.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_MetaDetails (ProjectLevelNotification_Operation_MetaDetails [ ] sts) {
		super();
		long __cpp = 0;
		if(sts != null ) {
			protobuf_array_ProjectLevelNotification_Operation_MetaDetails str = new protobuf_array_ProjectLevelNotification_Operation_MetaDetails();
			str.nxJavaArrayToCPPObject(sts);
			__cpp = str.getcppHandle();
		}
		this.cppHandle= init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails(__cpp);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails();


	private native long init_protobuf_array_ProjectLevelNotification_Operation_MetaDetails(long __cpp);

	public int getlength ( ) {		
		return native_getlength(cppHandle);    
	}
	private native int native_getlength(long cppHandle);
	public ProjectLevelNotification_Operation_MetaDetails at ( int index) {		
		long __cpp = native_at(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_MetaDetails(__dt);   
	}
	private native long native_at(long cppHandle, int index);
	public ProjectLevelNotification_Operation_MetaDetails get ( int index) {	
		long __cpp = native_get(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_MetaDetails(__dt);    
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * Unlike get, copies the native data into the new wrapper's Java fields through
	 * NXPopulateCPPToJObject(true) before returning it.
	 */
	public ProjectLevelNotification_Operation_MetaDetails getAsValue ( int index) {	
		long __cpp = native_getAsValue(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		ProjectLevelNotification_Operation_MetaDetails _st = new ProjectLevelNotification_Operation_MetaDetails(__dt); 
		_st.NXPopulateCPPToJObject(true);	
		return _st;
	}
	private native long native_getAsValue(long cppHandle, int index);
	public void push( int index, ProjectLevelNotification_Operation_MetaDetails item) {	
		long val1 =0;
		// A null item is sent as handle 0; push, replace, indexOf and CopyFrom all follow this
		// convention.
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,index,val1);  
	}
	private native void native_push(long cppHandle,  int index, long val); 
	public void push( ProjectLevelNotification_Operation_MetaDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,val1);  
	}
	private native void native_push(long cppHandle,  long val); 
	
	public void pushAsValue( ProjectLevelNotification_Operation_MetaDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			// WrapJObjectToCpp runs first so values set on the Java side reach the native element
			// before its handle is pushed.
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,val1);   
	}
	private native void native_pushAsValue(long cppHandle, long val); 	

	public void pushAsValue( int index ,ProjectLevelNotification_Operation_MetaDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index,val1);   
	}
	private native void native_pushAsValue(long cppHandle, int index,long val); 	

	public int indexOf( ProjectLevelNotification_Operation_MetaDetails item) {	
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
	public void CopyFrom( protobuf_array_ProjectLevelNotification_Operation_MetaDetails  item) {	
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
	
	public void replace( int index, ProjectLevelNotification_Operation_MetaDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_replace(cppHandle,index,val1);    
	}
	private native void native_replace(long cppHandle,  int  index, long item); 
	/**
	 * Native code returns a separate array for the range; converting it with true copies the
	 * elements out and then deletes that array. A 0 handle gives null, not an empty array.
	 */
	public ProjectLevelNotification_Operation_MetaDetails [] splice( int start, int end  ) {
		long __cpp = native_splice(cppHandle ,start,end);
		if(__cpp == 0 ){
			return null;
		}		
		return new protobuf_array_ProjectLevelNotification_Operation_MetaDetails(new NXDatatype(__cpp)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle ,int start, int end);
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * The result is sized by getlength, and each slot is filled by getAsValue, so a length of 3
	 * yields value copies of indexes 0, 1 and 2. The loop test calls getlength again on each pass.
	 */
	public ProjectLevelNotification_Operation_MetaDetails[ ] nxCPPObjectToJavaArray( boolean NeedToDeleteCPPObject) {

		ProjectLevelNotification_Operation_MetaDetails[] _dd =   new ProjectLevelNotification_Operation_MetaDetails[(int)getlength()];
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
	public void nxJavaArrayToCPPObject(  ProjectLevelNotification_Operation_MetaDetails[ ] _dd) {

		
		// Appends the elements in order; a null entry goes in as handle 0, and a null _dd throws
		// NullPointerException at _dd.length.
		for (int i = 0; i < _dd.length; i++) {
			
			pushAsValue( _dd[i]);
		}
		
	}

}
