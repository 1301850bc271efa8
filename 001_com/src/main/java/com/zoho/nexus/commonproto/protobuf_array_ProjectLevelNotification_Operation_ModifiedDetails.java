/*
 * Gives Java code access to a native array of ProjectLevelNotification_Operation_ModifiedDetails
 * elements, identified by a long handle. Each list method hands this handle to a private native
 * counterpart. Plain calls move element handles directly. getAsValue and pushAsValue also copy
 * field data between the Java wrapper and its native element. The array constructor and splice
 * convert whole arrays through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 * nxCPPObjectToJavaArray can free the native array and zero the handle afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails {
	/**
	 * Native array address used by all forwarding methods; it is 0 when no array is attached.
	 */
	private long 	cppHandle;
	private NXType _nxtype =NXType.PTR ;
	
	public int length;

	public protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails(NXDatatype nxh) {
		super();
		this.cppHandle = nxh.getcppHandle();
	}

	/**
	 * Stores only the type tag and leaves cppHandle at 0.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails(NXType nxt) {
		super();
		this._nxtype = nxt;
	}

	public protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails() {
		super();
		this.cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails();
	}

	
	/**
	 * Pushes each element into a temporary native array, then initializes this object from that
	 * array's handle. A null sts initializes from 0.
	 */
	public protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails (ProjectLevelNotification_Operation_ModifiedDetails [ ] sts) {
		super();
		long __cpp = 0;
		if(sts != null ) {
			protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails str = new protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails();
			str.nxJavaArrayToCPPObject(sts);
			__cpp = str.getcppHandle();
		}
		this.cppHandle= init_protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails(__cpp);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails();


	private native long init_protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails(long __cpp);

	public int getlength ( ) {		
		return native_getlength(cppHandle);    
	}
	private native int native_getlength(long cppHandle);
	/**
	 * Returns a wrapper around the element's handle with no data copied into Java fields, or null
	 * when native code returns 0.
	 */
	public ProjectLevelNotification_Operation_ModifiedDetails at ( int index) {		
		long __cpp = native_at(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_ModifiedDetails(__dt);   
	}
	private native long native_at(long cppHandle, int index);
	public ProjectLevelNotification_Operation_ModifiedDetails get ( int index) {	
		long __cpp = native_get(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		return new ProjectLevelNotification_Operation_ModifiedDetails(__dt);    
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * The returned wrapper has been populated from native data by NXPopulateCPPToJObject(true),
	 * unlike the one from at or get.
	 */
	public ProjectLevelNotification_Operation_ModifiedDetails getAsValue ( int index) {	
		long __cpp = native_getAsValue(cppHandle,index);
		if(__cpp == 0 ){
			return null;
		}
		NXDatatype __dt = new NXDatatype(__cpp);
		ProjectLevelNotification_Operation_ModifiedDetails _st = new ProjectLevelNotification_Operation_ModifiedDetails(__dt); 
		_st.NXPopulateCPPToJObject(true);	
		return _st;
	}
	private native long native_getAsValue(long cppHandle, int index);
	public void push( int index, ProjectLevelNotification_Operation_ModifiedDetails item) {	
		long val1 =0;
		// null maps to handle 0 before the native call.
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,index,val1);  
	}
	private native void native_push(long cppHandle,  int index, long val); 
	public void push( ProjectLevelNotification_Operation_ModifiedDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_push(cppHandle,val1);  
	}
	private native void native_push(long cppHandle,  long val); 
	
	public void pushAsValue( ProjectLevelNotification_Operation_ModifiedDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			// WrapJObjectToCpp pushes the item's Java fields into its native object first, so the
			// stored element carries those values.
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,val1);   
	}
	private native void native_pushAsValue(long cppHandle, long val); 	

	public void pushAsValue( int index ,ProjectLevelNotification_Operation_ModifiedDetails item) {	
		
		long val1 =0;
		if(item!=null) {
			item.WrapJObjectToCpp();	  val1 = item.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index,val1);   
	}
	private native void native_pushAsValue(long cppHandle, int index,long val); 	

	/**
	 * The lookup happens in native code using the item's handle, with 0 standing for null.
	 */
	public int indexOf( ProjectLevelNotification_Operation_ModifiedDetails item) {	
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
	 * Passes the source array's handle, or 0 if item is null; native code performs the copy.
	 */
	public void CopyFrom( protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails  item) {	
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
	
	public void replace( int index, ProjectLevelNotification_Operation_ModifiedDetails item) {	
		long val1 =0;
		if(item !=null) {
			val1 = item.getcppHandle();
		}  
		native_replace(cppHandle,index,val1);    
	}
	private native void native_replace(long cppHandle,  int  index, long item); 
	/**
	 * The range comes back as a separate native array. It is converted to Java values and then
	 * deleted because the flag is true, and a 0 handle returns null.
	 */
	public ProjectLevelNotification_Operation_ModifiedDetails [] splice( int start, int end  ) {
		long __cpp = native_splice(cppHandle ,start,end);
		if(__cpp == 0 ){
			return null;
		}		
		return new protobuf_array_ProjectLevelNotification_Operation_ModifiedDetails(new NXDatatype(__cpp)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle ,int start, int end);
	/**
	 * Releases the native array while leaving cppHandle set; callers must stop using it or reset
	 * it.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Allocates getlength slots and fills each one with getAsValue(i). For example, 4 elements
	 * produce copies for indexes 0 through 3. getlength is queried natively on every loop test.
	 */
	public ProjectLevelNotification_Operation_ModifiedDetails[ ] nxCPPObjectToJavaArray( boolean NeedToDeleteCPPObject) {

		ProjectLevelNotification_Operation_ModifiedDetails[] _dd =   new ProjectLevelNotification_Operation_ModifiedDetails[(int)getlength()];
		for (int i = 0; i <getlength(); i++) {
			
			_dd[i] = getAsValue(i);
		}
		if(NeedToDeleteCPPObject){
			// release the native array once it has been copied
			delete();
			// Clearing the handle stops later calls from passing the freed address to native code.
			cppHandle=0;
		}
		return _dd;
	}
	public void nxJavaArrayToCPPObject(  ProjectLevelNotification_Operation_ModifiedDetails[ ] _dd) {

		
		// Appends elements in their array order using value-mode pushes.
		for (int i = 0; i < _dd.length; i++) {
			
			pushAsValue( _dd[i]);
		}
		
	}

}
