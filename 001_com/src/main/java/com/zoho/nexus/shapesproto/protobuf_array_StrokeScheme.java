/*
 * Wraps a native array of StrokeScheme objects referenced by a long handle, and delegates most
 * operations to private native methods keyed by that handle. Handle-only accessors (at, get, push,
 * replace) share native objects, while getAsValue and pushAsValue also move field data between
 * each element's Java and native sides. Whole-array conversion runs through nxJavaArrayToCPPObject
 * in one direction and nxCPPObjectToJavaArray in the other, and splice relies on the latter to
 * return and release a native sub-array. cppHandle must be assigned before any native call.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StrokeScheme
{

	/**
	 * Handle of the native array. It stays 0 after the NXType constructor until setcppHandle is
	 * called, and is reset to 0 when nxCPPObjectToJavaArray frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Shares the native array already referenced by value instead of allocating a new one.
	 */
	public protobuf_array_StrokeScheme(NXDatatype value)
	{
		cppHandle =  value.getcppHandle();
	}

	public protobuf_array_StrokeScheme(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_StrokeScheme()
	{
		cppHandle = init_protobuf_array_StrokeScheme();
	}	


	/**
	 * Converts the Java array into a scratch native array through pushAsValue and passes that
	 * handle to the native initializer. Passing null sends 0.
	 */
	public protobuf_array_StrokeScheme(StrokeScheme[] value)
	{
		long fieldCppHandle = 0; 

		if(value != null)
		{
			protobuf_array_StrokeScheme cppArr = new protobuf_array_StrokeScheme(); 
			cppArr.nxJavaArrayToCPPObject(value);
			fieldCppHandle = cppArr.getcppHandle();
		}

		cppHandle =  init_protobuf_array_StrokeScheme(fieldCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_StrokeScheme();

	private native long init_protobuf_array_StrokeScheme(long cppHandle);


	public int length; 
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Wraps the element's native handle directly, so no field data is copied to the Java side. A
	 * handle of 0 yields null.
	 */
	public StrokeScheme  at(int i)
	{
		long fieldCppHandle  = native_at(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		return new StrokeScheme(fieldValue);
	}

	private native long  native_at(long cppHandle,int i);

	public StrokeScheme  get(int i)
	{
		long val = native_get(cppHandle,i);
		if(val == 0)return null;

		NXDatatype value = new NXDatatype(val);
		return new StrokeScheme(value);
	}

	private native long native_get(long cppHandle,int i);

	/**
	 * NXPopulateCPPToJObject(true) fills the new StrokeScheme's Java fields from its native
	 * object, which is what sets this apart from at and get.
	 */
	public StrokeScheme  getAsValue(int i)
	{
		long fieldCppHandle  = native_getAsValue(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		StrokeScheme tmp = new StrokeScheme(fieldValue);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}

	private native long  native_getAsValue(long cppHandle,int i);

	public void push(int i, StrokeScheme data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle,i, fcpp);
	}

	private native void native_push(long cppHandle,int i, long data);

	public void push(StrokeScheme  data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle, fcpp);
	}

	private native void native_push(long cppHandle, long data);

	/**
	 * Pushes the element's Java-side state into its native object before its handle is appended.
	 * Null becomes handle 0.
	 */
	public void pushAsValue(StrokeScheme  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, fcpp);
	}

	private native void native_pushAsValue(long cppHandle, long data);

	public void pushAsValue(int i, StrokeScheme  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, i, fcpp);
	}

	private native void native_pushAsValue(long cppHandle,int i, long data);

	/**
	 * Compares by native handle, so only an element sharing the same native object can match. Null
	 * is looked up as 0.
	 */
	public int indexOf(StrokeScheme data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 

		return native_indexOf(cppHandle, fcpp);
	}

	private native int  native_indexOf(long cppHandle, long data);

	public void erase(int i, int j)
	{
		native_erase(cppHandle,i,j);
	}

	private native void native_erase(long cppHandle,int i, int j);


	public void CopyFrom(protobuf_array_StrokeScheme  source)
	{
		long source_cpp = 0;
		if(source != null) source_cpp = source.getcppHandle(); 
		native_CopyFrom(cppHandle,source_cpp);
	}

	private native void native_CopyFrom(long cppHandle,long arr);

	public void clear() 
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int i, StrokeScheme data)
	{
		long data_Cpp = 0 ;

		if(data != null) data_Cpp = data.getcppHandle();

		native_replace(cppHandle,i,data_Cpp);
	}
	private native void native_replace(long cppHandle,int i,long data);

	/**
	 * Wraps the returned sub-array handle and converts it with deletion on, freeing the native
	 * sub-array after its elements are copied.
	 */
	public StrokeScheme[]  splice(int start, int end)
	{
		long fieldCppHandle  = native_splice(cppHandle,start,end);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
        protobuf_array_StrokeScheme cppArray = new protobuf_array_StrokeScheme(fieldValue);
        return cppArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int j);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void  native_delete(long cppHandle);

    /**
     * The result length comes from native getlength, and each slot is filled by getAsValue, so an
     * array of length 2 produces two populated StrokeScheme objects. With deleteCppObject set,
     * native storage is freed and cppHandle is cleared.
     */
    public StrokeScheme[] nxCPPObjectToJavaArray(boolean deleteCppObject)
    {
        StrokeScheme[] javaArray = new StrokeScheme[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
            StrokeScheme ele = this.getAsValue(i); 
            javaArray[i] = ele;
        }
        if(deleteCppObject)
        {
        	this.delete();
        	cppHandle = 0;
        }
        return javaArray;
    }
    
    /**
     * Appends each element by value in index order. A null array throws on its length.
     */
    public void nxJavaArrayToCPPObject(StrokeScheme[] javaArray)
    {
        for(int i = 0; i < javaArray.length; i++){
            
        	this.pushAsValue(javaArray[i]);
        }
    }
}
