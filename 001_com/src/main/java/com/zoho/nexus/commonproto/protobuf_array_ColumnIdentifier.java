/*
 * Exposes a native array of ColumnIdentifier elements to Java through the long cppHandle. Each
 * public method is a thin shell that passes the handle and its arguments to a same-named private
 * native method and turns handles that come back into Java objects. Element handles are taken from
 * or wrapped into ColumnIdentifier objects, with the value variants adding NXPopulateCPPToJObject
 * or WrapJObjectToCpp. Whole-array conversion in either direction goes through those value
 * variants. Throughout, null maps to handle 0 and handle 0 to null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnIdentifier
{
	/**
	 * Sent first to every native method. It reads 0 after the NXType constructor and once
	 * nxCPPObjectToJavaArray(true) has deleted the array.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_ColumnIdentifier(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
	}
	/**
	 * No native init is called here, so the handle keeps its default of 0.
	 */
	public protobuf_array_ColumnIdentifier(NXType nt)
	{
		_nxtype = nt;
	}
	public protobuf_array_ColumnIdentifier()
	{
		cppHandle = init_protobuf_array_ColumnIdentifier();
	}
	/**
	 * Builds the native contents in a temporary wrapper via nxJavaArrayToCPPObject, then passes
	 * that wrapper's handle, or 0 for a null array, to the one-argument init.
	 */
	public protobuf_array_ColumnIdentifier(ColumnIdentifier[] nexus_obj)
	{
		long temp_cpph = 0;
		
		if(nexus_obj != null)
		{
			protobuf_array_ColumnIdentifier protobuf_array_ColumnIdentifier_obj = new protobuf_array_ColumnIdentifier();
			protobuf_array_ColumnIdentifier_obj.nxJavaArrayToCPPObject(nexus_obj);
			temp_cpph = protobuf_array_ColumnIdentifier_obj.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_ColumnIdentifier(temp_cpph);
	}
	 public long getcppHandle()
     {
         return this.cppHandle;
     }
     /**
      * Replacing the handle does not delete the previous one; ownership of the old array stays
      * outside this object.
      */
     public void setcppHandle(long cpph)
     {
         this.cppHandle = cpph;
     }
     private native long init_protobuf_array_ColumnIdentifier();
    
    private native long init_protobuf_array_ColumnIdentifier(long cpph);
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Wraps the returned handle in a ColumnIdentifier without loading its fields, exactly as get
     * does with native_get.
     */
    public ColumnIdentifier at(int p1){
    	long temp = native_at(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier temp_ci = new ColumnIdentifier(nxd);
        return temp_ci;
    }
    private native long native_at(long cppHandle, int p1);
    public ColumnIdentifier get(int p1){
    	long temp = native_get(this.cppHandle, p1);
	    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier temp_ci = new ColumnIdentifier(nxd);
        return temp_ci;
    }
    
    private native long native_get(long cppHandle, int p1);
    
    /**
     * Adds NXPopulateCPPToJObject(true) on top of the plain wrap, so the returned element is
     * already filled from native data.
     */
    public ColumnIdentifier getAsValue(int p1){
    	long temp = native_getAsValue(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier temp_ci = new ColumnIdentifier(nxd);
    	temp_ci.NXPopulateCPPToJObject(true);                    
        return temp_ci;
    }
    private native long native_getAsValue(long cppHandle, int p1);    
    public void push(int p1, ColumnIdentifier obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, p1, temp);
	}
    private native void native_push(long cppHandle, int p1, long temp);   
    public void push(ColumnIdentifier obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, temp);
	}
    private native void native_push(long cppHandle, long temp);
    public void pushAsValue(ColumnIdentifier obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, temp);
    }
    private native void native_pushAsValue(long cppHandle, long temp);   
    public void pushAsValue(int p1, ColumnIdentifier obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			// WrapJObjectToCpp must run before getcppHandle, since the handle read afterwards is
			// the one pushed.
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, p1, temp);
    }
    private native void native_pushAsValue(long cppHandle, int p1, long temp);
    /**
     * The search key is the element's native handle, not the Java object's contents.
     */
    public int indexOf(ColumnIdentifier obj){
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
    /**
     * The source array is given by its handle, or 0 when null.
     */
    public void CopyFrom(protobuf_array_ColumnIdentifier obj){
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
    public void replace(int p1, ColumnIdentifier obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_replace(this.cppHandle, p1, temp);
    }
    private native void native_replace(long cppHandle, int p1, long temp);
    
    /**
     * Wraps the spliced-out array, copies its elements out by value and deletes it. The result is
     * a plain Java array, or null if native_splice returned 0.
     */
    public ColumnIdentifier[] splice(int p1, int p2) {  
    	            
		long temp_cpph = native_splice(this.cppHandle, p1, p2);
		if(temp_cpph == 0)
			return null;
		NXDatatype nxd = new NXDatatype(temp_cpph);
		protobuf_array_ColumnIdentifier protobuf_array_ColumnIdentifier_obj;
		protobuf_array_ColumnIdentifier_obj = new protobuf_array_ColumnIdentifier(nxd);
		ColumnIdentifier[] temp = protobuf_array_ColumnIdentifier_obj.nxCPPObjectToJavaArray(true);
		
		return temp; 
    }   
    private native long native_splice(long cppHandle, int p1, int p2);
    
    public void delete(){
		native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    
	
	/**
	 * Allocates from one getlength() call, then reads slot i with getAsValue(i) while rechecking
	 * the length natively each pass. For length 4, indices 0 to 3 are read.
	 */
	public ColumnIdentifier[] nxCPPObjectToJavaArray(boolean dofree){
		ColumnIdentifier[] nexus_za = new  ColumnIdentifier[this.getlength()];
		int i = 0;
		for(i = 0; i < this.getlength();i++)
			nexus_za[i] = getAsValue(i);
		if(dofree)
		{
			this.delete();
			// After native_delete the field is zeroed so that no later call passes the deleted
			// handle.
			this.cppHandle = 0;
		}
		return nexus_za;
	}
	
	/**
	 * Each entry, including null ones, is appended in order. A null arr fails with
	 * NullPointerException on arr.length.
	 */
	public void nxJavaArrayToCPPObject(ColumnIdentifier[] arr){
		int i = 0;
		for(i = 0; i < arr.length; i++)
			this.pushAsValue(arr[i]);
	}
 
	
}
