/*
 * Keeps a native array of ColumnIdentifier_JSONColumn elements reachable only through the long
 * cppHandle, with each public method delegating to a private native method of the same role. Reads
 * return either a bare wrapper over the element handle (at, get) or one already filled from native
 * data (getAsValue). Writes pass either the element's current handle (push, replace, indexOf) or
 * the handle taken after WrapJObjectToCpp (pushAsValue). Whole Java arrays are converted through
 * the value variants, in both directions. A null element always becomes handle 0, and a 0 handle
 * always becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnIdentifier_JSONColumn
{
	/**
	 * First argument to every native call. It is 0 after the NXType constructor and after a
	 * freeing conversion.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_ColumnIdentifier_JSONColumn(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
	}
	/**
	 * Sets only the type. cppHandle stays 0 because no native init runs.
	 */
	public protobuf_array_ColumnIdentifier_JSONColumn(NXType nt)
	{
		_nxtype = nt;
	}
	public protobuf_array_ColumnIdentifier_JSONColumn()
	{
		cppHandle = init_protobuf_array_ColumnIdentifier_JSONColumn();
	}
	/**
	 * A second wrapper is created and filled by value through nxJavaArrayToCPPObject, and its
	 * handle seeds this object's native init. With a null argument the init receives 0 and no
	 * temporary exists.
	 */
	public protobuf_array_ColumnIdentifier_JSONColumn(ColumnIdentifier_JSONColumn[] nexus_obj)
	{
		long temp_cpph = 0;
		
		if(nexus_obj != null)
		{
			protobuf_array_ColumnIdentifier_JSONColumn protobuf_array_ColumnIdentifier_JSONColumn_obj = new protobuf_array_ColumnIdentifier_JSONColumn();
			protobuf_array_ColumnIdentifier_JSONColumn_obj.nxJavaArrayToCPPObject(nexus_obj);
			temp_cpph = protobuf_array_ColumnIdentifier_JSONColumn_obj.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_ColumnIdentifier_JSONColumn(temp_cpph);
	}
	 public long getcppHandle()
     {
         return this.cppHandle;
     }
     /**
      * Assigns a new handle without deleting the current one, so the previous array must be
      * managed elsewhere.
      */
     public void setcppHandle(long cpph)
     {
         this.cppHandle = cpph;
     }
     private native long init_protobuf_array_ColumnIdentifier_JSONColumn();
    
    private native long init_protobuf_array_ColumnIdentifier_JSONColumn(long cpph);
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Gives a wrapper around the element's handle with no fields loaded. get behaves the same
     * apart from calling native_get.
     */
    public ColumnIdentifier_JSONColumn at(int p1){
    	long temp = native_at(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier_JSONColumn temp_ciJC = new ColumnIdentifier_JSONColumn(nxd);
        return temp_ciJC;
    }
    private native long native_at(long cppHandle, int p1);
    public ColumnIdentifier_JSONColumn get(int p1){
    	long temp = native_get(this.cppHandle, p1);
	    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier_JSONColumn temp_ciJC = new ColumnIdentifier_JSONColumn(nxd);
        return temp_ciJC;
    }
    
    private native long native_get(long cppHandle, int p1);
    
    public ColumnIdentifier_JSONColumn getAsValue(int p1){
    	long temp = native_getAsValue(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnIdentifier_JSONColumn temp_ciJC = new ColumnIdentifier_JSONColumn(nxd);
    	// The populate step runs on the new wrapper before it is returned, which is what makes
    	// this the by-value read used by nxCPPObjectToJavaArray.
    	temp_ciJC.NXPopulateCPPToJObject(true);                    
        return temp_ciJC;
    }
    private native long native_getAsValue(long cppHandle, int p1);    
    public void push(int p1, ColumnIdentifier_JSONColumn obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, p1, temp);
	}
    private native void native_push(long cppHandle, int p1, long temp);   
    /**
     * Sends the element's handle as it stands, skipping the WrapJObjectToCpp call made by
     * pushAsValue.
     */
    public void push(ColumnIdentifier_JSONColumn obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, temp);
	}
    private native void native_push(long cppHandle, long temp);
    public void pushAsValue(ColumnIdentifier_JSONColumn obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			// Running this before getcppHandle means a handle set during wrapping is the one
			// appended.
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, temp);
    }
    private native void native_pushAsValue(long cppHandle, long temp);   
    public void pushAsValue(int p1, ColumnIdentifier_JSONColumn obj){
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
     * Looks the element up by its native handle, so two Java wrappers match only if they share a
     * handle.
     */
    public int indexOf(ColumnIdentifier_JSONColumn obj){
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
    public void CopyFrom(protobuf_array_ColumnIdentifier_JSONColumn obj){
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
    /**
     * The element's handle is passed unchanged, with no wrapping step beforehand.
     */
    public void replace(int p1, ColumnIdentifier_JSONColumn obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_replace(this.cppHandle, p1, temp);
    }
    private native void native_replace(long cppHandle, int p1, long temp);
    
    /**
     * native_splice returns a handle to a distinct array. That array is wrapped, emptied into Java
     * objects and deleted at once, so nothing native survives for the caller.
     */
    public ColumnIdentifier_JSONColumn[] splice(int p1, int p2) {  
    	            
		long temp_cpph = native_splice(this.cppHandle, p1, p2);
		if(temp_cpph == 0)
			return null;
		NXDatatype nxd = new NXDatatype(temp_cpph);
		protobuf_array_ColumnIdentifier_JSONColumn protobuf_array_ColumnIdentifier_JSONColumn_obj;
		protobuf_array_ColumnIdentifier_JSONColumn_obj = new protobuf_array_ColumnIdentifier_JSONColumn(nxd);
		ColumnIdentifier_JSONColumn[] temp = protobuf_array_ColumnIdentifier_JSONColumn_obj.nxCPPObjectToJavaArray(true);
		
		return temp; 
    }   
    private native long native_splice(long cppHandle, int p1, int p2);
    
    public void delete(){
		native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    
	
	/**
	 * The array length comes from the first getlength() call, and the loop calls getlength() again
	 * for each index. With length 2, getAsValue(0) and getAsValue(1) fill the array, and a slot is
	 * null only if its handle was 0.
	 */
	public ColumnIdentifier_JSONColumn[] nxCPPObjectToJavaArray(boolean dofree){
		ColumnIdentifier_JSONColumn[] nexus_za = new  ColumnIdentifier_JSONColumn[this.getlength()];
		int i = 0;
		for(i = 0; i < this.getlength();i++)
			nexus_za[i] = getAsValue(i);
		if(dofree)
		{
			this.delete();
			// Resetting the field after delete keeps this wrapper from reusing the deleted handle.
			this.cppHandle = 0;
		}
		return nexus_za;
	}
	
	/**
	 * Pushes every entry by value in index order. arr must be non-null, or reading arr.length
	 * throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ColumnIdentifier_JSONColumn[] arr){
		int i = 0;
		for(i = 0; i < arr.length; i++)
			this.pushAsValue(arr[i]);
	}
 
	
}
