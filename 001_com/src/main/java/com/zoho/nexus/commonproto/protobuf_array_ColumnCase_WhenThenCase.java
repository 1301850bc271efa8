/*
 * Holds a native array of ColumnCase_WhenThenCase elements behind the long cppHandle and forwards
 * every operation to a private native method, passing that handle first. Single elements are
 * either wrapped around a raw handle (at, get) or also filled from native state (getAsValue).
 * Going the other way, elements are either passed by their current handle (push, replace, indexOf)
 * or first run through WrapJObjectToCpp (pushAsValue). Conversion of whole arrays builds on the
 * value forms. Null elements travel as 0, and a 0 result comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase_WhenThenCase
{
	/**
	 * Every native call receives this value as its first argument. It is 0 after the NXType
	 * constructor and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_ColumnCase_WhenThenCase(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
	}
	/**
	 * Only records the type; no native array is created, so the handle remains 0.
	 */
	public protobuf_array_ColumnCase_WhenThenCase(NXType nt)
	{
		_nxtype = nt;
	}
	public protobuf_array_ColumnCase_WhenThenCase()
	{
		cppHandle = init_protobuf_array_ColumnCase_WhenThenCase();
	}
	/**
	 * The elements go first into a throwaway wrapper and are then passed to the native init by
	 * that wrapper's handle. For a null argument, init receives 0 instead.
	 */
	public protobuf_array_ColumnCase_WhenThenCase(ColumnCase_WhenThenCase[] nexus_obj)
	{
		long temp_cpph = 0;
		
		if(nexus_obj != null)
		{
			protobuf_array_ColumnCase_WhenThenCase protobuf_array_ColumnCase_WhenThenCase_obj = new protobuf_array_ColumnCase_WhenThenCase();
			protobuf_array_ColumnCase_WhenThenCase_obj.nxJavaArrayToCPPObject(nexus_obj);
			temp_cpph = protobuf_array_ColumnCase_WhenThenCase_obj.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_ColumnCase_WhenThenCase(temp_cpph);
	}
	 public long getcppHandle()
     {
         return this.cppHandle;
     }
     /**
      * The old handle is replaced, not deleted, so the caller keeps charge of it.
      */
     public void setcppHandle(long cpph)
     {
         this.cppHandle = cpph;
     }
     private native long init_protobuf_array_ColumnCase_WhenThenCase();
    
    private native long init_protobuf_array_ColumnCase_WhenThenCase(long cpph);
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Builds the element directly on the returned handle; no fields are copied into Java. get
     * differs only in calling native_get.
     */
    public ColumnCase_WhenThenCase at(int p1){
    	long temp = native_at(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_WhenThenCase temp_ccwtc = new ColumnCase_WhenThenCase(nxd);
        return temp_ccwtc;
    }
    private native long native_at(long cppHandle, int p1);
    public ColumnCase_WhenThenCase get(int p1){
    	long temp = native_get(this.cppHandle, p1);
	    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_WhenThenCase temp_ccwtc = new ColumnCase_WhenThenCase(nxd);
        return temp_ccwtc;
    }
    
    private native long native_get(long cppHandle, int p1);
    
    public ColumnCase_WhenThenCase getAsValue(int p1){
    	long temp = native_getAsValue(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_WhenThenCase temp_ccwtc = new ColumnCase_WhenThenCase(nxd);
    	// This populate step is the only thing that separates getAsValue from get, and
    	// nxCPPObjectToJavaArray relies on it for each slot.
    	temp_ccwtc.NXPopulateCPPToJObject(true);                    
        return temp_ccwtc;
    }
    private native long native_getAsValue(long cppHandle, int p1);    
    public void push(int p1, ColumnCase_WhenThenCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, p1, temp);
	}
    private native void native_push(long cppHandle, int p1, long temp);   
    /**
     * Hands over the element's current handle as it stands, with no WrapJObjectToCpp step first.
     */
    public void push(ColumnCase_WhenThenCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, temp);
	}
    private native void native_push(long cppHandle, long temp);
    public void pushAsValue(ColumnCase_WhenThenCase obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			// The handle is read only after WrapJObjectToCpp returns, so any handle that call
			// assigns is the one sent.
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, temp);
    }
    private native void native_pushAsValue(long cppHandle, long temp);   
    public void pushAsValue(int p1, ColumnCase_WhenThenCase obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, p1, temp);
    }
    private native void native_pushAsValue(long cppHandle, int p1, long temp);
    /**
     * Matching is done on the element's native handle, so a Java object is found only through the
     * handle it carries.
     */
    public int indexOf(ColumnCase_WhenThenCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		return native_indexOf(this.cppHandle, temp);
    }
    private native int native_indexOf(long cppHandle, long temp);
    public void erase(int p1, int p2){
		native_erase(this.cppHandle, p1, p2);
    }
    private native void native_erase(long cppHandle, int p1, int p2);
    public void CopyFrom(protobuf_array_ColumnCase_WhenThenCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_CopyFrom(this.cppHandle, temp);
    }
    private native void native_CopyFrom(long cppHandle, long temp);
    public void clear(){
		native_clear(this.cppHandle);
    }
    private native void native_clear(long cppHandle);
    public void replace(int p1, ColumnCase_WhenThenCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_replace(this.cppHandle, p1, temp);
    }
    private native void native_replace(long cppHandle, int p1, long temp);
    
    /**
     * The native side returns a new array handle. Converting it with nxCPPObjectToJavaArray(true)
     * deletes that array once its elements are copied out, leaving only Java objects for the
     * caller.
     */
    public ColumnCase_WhenThenCase[] splice(int p1, int p2) {  
    	            
		long temp_cpph = native_splice(this.cppHandle, p1, p2);
		if(temp_cpph == 0)
			return null;
		NXDatatype nxd = new NXDatatype(temp_cpph);
		protobuf_array_ColumnCase_WhenThenCase protobuf_array_ColumnCase_WhenThenCase_obj;
		protobuf_array_ColumnCase_WhenThenCase_obj = new protobuf_array_ColumnCase_WhenThenCase(nxd);
		ColumnCase_WhenThenCase[] temp = protobuf_array_ColumnCase_WhenThenCase_obj.nxCPPObjectToJavaArray(true);
		
		return temp; 
    }   
    private native long native_splice(long cppHandle, int p1, int p2);
    
    public void delete(){
		native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    
	
	/**
	 * The result array takes its size from the first getlength() call, while the loop condition
	 * asks the native side again on every pass. For length 2, getAsValue(0) and getAsValue(1) fill
	 * the slots.
	 */
	public ColumnCase_WhenThenCase[] nxCPPObjectToJavaArray(boolean dofree){
		ColumnCase_WhenThenCase[] nexus_za = new  ColumnCase_WhenThenCase[this.getlength()];
		int i = 0;
		for(i = 0; i < this.getlength();i++)
			nexus_za[i] = getAsValue(i);
		if(dofree)
		{
			this.delete();
			// Clearing the field after delete stops this wrapper from reusing the deleted handle.
			this.cppHandle = 0;
		}
		return nexus_za;
	}
	
	/**
	 * Appends in order through pushAsValue, so each entry is wrapped first. The array itself must
	 * not be null, because arr.length is read directly.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase_WhenThenCase[] arr){
		int i = 0;
		for(i = 0; i < arr.length; i++)
			this.pushAsValue(arr[i]);
	}
 
	
}
