/*
 * Wraps a native array of ColumnCase_ElseCase elements that is reached only through the long
 * cppHandle. Each public method forwards that handle, together with element handles or int
 * arguments, to a private native method. Elements cross either by handle alone (at, get, push) or
 * with a conversion step on the element itself (getAsValue, pushAsValue). Whole Java arrays move
 * in and out through those value methods. A null element is always sent as handle 0, and a
 * returned 0 handle always becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ColumnCase_ElseCase
{
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_ColumnCase_ElseCase(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
	}
	/**
	 * Makes no native call, so cppHandle stays 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ColumnCase_ElseCase(NXType nt)
	{
		_nxtype = nt;
	}
	public protobuf_array_ColumnCase_ElseCase()
	{
		cppHandle = init_protobuf_array_ColumnCase_ElseCase();
	}
	/**
	 * A temporary wrapper from the no-arg constructor is filled through pushAsValue, and its
	 * handle goes to the one-argument native init, whose result becomes this object's handle. A
	 * null array skips the temporary and passes 0. For {a, null}, a's handle is pushed and then 0.
	 */
	public protobuf_array_ColumnCase_ElseCase(ColumnCase_ElseCase[] nexus_obj)
	{
		long temp_cpph = 0;
		
		if(nexus_obj != null)
		{
			protobuf_array_ColumnCase_ElseCase protobuf_array_ColumnCase_ElseCase_obj = new protobuf_array_ColumnCase_ElseCase();
			protobuf_array_ColumnCase_ElseCase_obj.nxJavaArrayToCPPObject(nexus_obj);
			temp_cpph = protobuf_array_ColumnCase_ElseCase_obj.getcppHandle();
		}
		
		cppHandle = init_protobuf_array_ColumnCase_ElseCase(temp_cpph);
	}
	 public long getcppHandle()
     {
         return this.cppHandle;
     }
     /**
      * Overwrites the handle without calling delete, so the earlier native array is left to
      * whoever else holds it.
      */
     public void setcppHandle(long cpph)
     {
         this.cppHandle = cpph;
     }
     private native long init_protobuf_array_ColumnCase_ElseCase();
    
    private native long init_protobuf_array_ColumnCase_ElseCase(long cpph);
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    public ColumnCase_ElseCase at(int p1){
    	long temp = native_at(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_ElseCase temp_ccec = new ColumnCase_ElseCase(nxd);
        return temp_ccec;
    }
    private native long native_at(long cppHandle, int p1);
    public ColumnCase_ElseCase get(int p1){
    	long temp = native_get(this.cppHandle, p1);
	    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_ElseCase temp_ccec = new ColumnCase_ElseCase(nxd);
        return temp_ccec;
    }
    
    private native long native_get(long cppHandle, int p1);
    
    /**
     * Unlike at and get, which only wrap the handle, this fills the element from the native side
     * through NXPopulateCPPToJObject(true) before returning it.
     */
    public ColumnCase_ElseCase getAsValue(int p1){
    	long temp = native_getAsValue(this.cppHandle, p1);
    	if(temp == 0)
    		return null;
    	NXDatatype nxd = new NXDatatype(temp);
    	ColumnCase_ElseCase temp_ccec = new ColumnCase_ElseCase(nxd);
    	temp_ccec.NXPopulateCPPToJObject(true);                    
        return temp_ccec;
    }
    private native long native_getAsValue(long cppHandle, int p1);    
    public void push(int p1, ColumnCase_ElseCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, p1, temp);
	}
    private native void native_push(long cppHandle, int p1, long temp);   
    public void push(ColumnCase_ElseCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_push(this.cppHandle, temp);
	}
    private native void native_push(long cppHandle, long temp);
    public void pushAsValue(ColumnCase_ElseCase obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			// WrapJObjectToCpp runs before getcppHandle is read, so any handle it sets on the
			// element is the one that gets pushed.
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, temp);
    }
    private native void native_pushAsValue(long cppHandle, long temp);   
    public void pushAsValue(int p1, ColumnCase_ElseCase obj){
   		long temp = 0;                                 
		if(obj != null)
		{                     
			obj.WrapJObjectToCpp();                 
			temp = obj.getcppHandle(); 
		}                   
        native_pushAsValue(this.cppHandle, p1, temp);
    }
    private native void native_pushAsValue(long cppHandle, int p1, long temp);
    public int indexOf(ColumnCase_ElseCase obj){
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
    public void CopyFrom(protobuf_array_ColumnCase_ElseCase obj){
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
    public void replace(int p1, ColumnCase_ElseCase obj){
    	long temp = 0;
    	if(obj != null)
    	{
    		temp = obj.getcppHandle();
    	}
		native_replace(this.cppHandle, p1, temp);
    }
    private native void native_replace(long cppHandle, int p1, long temp);
    
    /**
     * The returned handle names a separate array, which is wrapped, converted by value and deleted
     * in one step. The caller gets only Java elements, or null when the handle is 0.
     */
    public ColumnCase_ElseCase[] splice(int p1, int p2) {  
    	            
		long temp_cpph = native_splice(this.cppHandle, p1, p2);
		if(temp_cpph == 0)
			return null;
		NXDatatype nxd = new NXDatatype(temp_cpph);
		protobuf_array_ColumnCase_ElseCase protobuf_array_ColumnCase_ElseCase_obj;
		protobuf_array_ColumnCase_ElseCase_obj = new protobuf_array_ColumnCase_ElseCase(nxd);
		ColumnCase_ElseCase[] temp = protobuf_array_ColumnCase_ElseCase_obj.nxCPPObjectToJavaArray(true);
		
		return temp; 
    }   
    private native long native_splice(long cppHandle, int p1, int p2);
    
    public void delete(){
		native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    
	
	/**
	 * Sizes the result from one getlength() call, then fills slot i with getAsValue(i), rereading
	 * the length on each pass. With length 3, slots 0 to 2 are filled, and a slot is null only
	 * where native_getAsValue returned 0.
	 */
	public ColumnCase_ElseCase[] nxCPPObjectToJavaArray(boolean dofree){
		ColumnCase_ElseCase[] nexus_za = new  ColumnCase_ElseCase[this.getlength()];
		int i = 0;
		for(i = 0; i < this.getlength();i++)
			nexus_za[i] = getAsValue(i);
		if(dofree)
		{
			this.delete();
			// Zeroing the handle after delete keeps later calls on this wrapper from passing the
			// deleted handle.
			this.cppHandle = 0;
		}
		return nexus_za;
	}
	
	/**
	 * Entries are appended in array order. A null arr throws NullPointerException at arr.length,
	 * which is why the array constructor checks for null first.
	 */
	public void nxJavaArrayToCPPObject(ColumnCase_ElseCase[] arr){
		int i = 0;
		for(i = 0; i < arr.length; i++)
			this.pushAsValue(arr[i]);
	}
 
	
}
