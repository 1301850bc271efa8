/*
 * Wraps a native array of Stroke_DashGapPattern objects through a long handle. Most operations are
 * delegated to a matching private native method that receives the handle first. Reads come in a
 * handle-sharing form (at, get) and a field-populating form (getAsValue). Writes come in a
 * handle-only form (push, replace) and a form that first syncs Java fields to native
 * (pushAsValue). Whole Java arrays go in through nxJavaArrayToCPPObject and come out through
 * nxCPPObjectToJavaArray, which splice also uses to return and free a native sub-array. Before any
 * native call, cppHandle must hold a valid handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_DashGapPattern
{

	/**
	 * Handle of the native array this wrapper operates on. Zero means no array is attached, as
	 * after the NXType constructor or after nxCPPObjectToJavaArray frees it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_Stroke_DashGapPattern(NXDatatype value)
	{
		cppHandle =  value.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0. A handle must be supplied through setcppHandle before the array can
	 * be used.
	 */
	public protobuf_array_Stroke_DashGapPattern(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Stroke_DashGapPattern()
	{
		cppHandle = init_protobuf_array_Stroke_DashGapPattern();
	}	


	/**
	 * For non-null input, fills a temporary native array element by element with pushAsValue and
	 * initializes this wrapper from its handle. Null input initializes from handle 0.
	 */
	public protobuf_array_Stroke_DashGapPattern(Stroke_DashGapPattern[] value)
	{
		long fieldCppHandle = 0; 

		if(value != null)
		{
			protobuf_array_Stroke_DashGapPattern cppArr = new protobuf_array_Stroke_DashGapPattern(); 
			cppArr.nxJavaArrayToCPPObject(value);
			fieldCppHandle = cppArr.getcppHandle();
		}

		cppHandle =  init_protobuf_array_Stroke_DashGapPattern(fieldCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Stroke_DashGapPattern();

	private native long init_protobuf_array_Stroke_DashGapPattern(long cppHandle);


	public int length; 
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper over the element's native handle with no field population. A zero handle
	 * yields null.
	 */
	public Stroke_DashGapPattern  at(int i)
	{
		long fieldCppHandle  = native_at(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		return new Stroke_DashGapPattern(fieldValue);
	}

	private native long  native_at(long cppHandle,int i);

	public Stroke_DashGapPattern  get(int i)
	{
		long val = native_get(cppHandle,i);
		if(val == 0)return null;

		NXDatatype value = new NXDatatype(val);
		return new Stroke_DashGapPattern(value);
	}

	private native long native_get(long cppHandle,int i);

	/**
	 * The wrapper is populated from native data before it is returned, so its Java fields reflect
	 * the element's current values.
	 */
	public Stroke_DashGapPattern  getAsValue(int i)
	{
		long fieldCppHandle  = native_getAsValue(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		Stroke_DashGapPattern tmp = new Stroke_DashGapPattern(fieldValue);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}

	private native long  native_getAsValue(long cppHandle,int i);

	public void push(int i, Stroke_DashGapPattern data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle,i, fcpp);
	}

	private native void native_push(long cppHandle,int i, long data);

	public void push(Stroke_DashGapPattern  data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle, fcpp);
	}

	private native void native_push(long cppHandle, long data);

	/**
	 * Calling WrapJObjectToCpp before reading the handle ensures the native object carries the
	 * Java-side field values that are being appended.
	 */
	public void pushAsValue(Stroke_DashGapPattern  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, fcpp);
	}

	private native void native_pushAsValue(long cppHandle, long data);

	public void pushAsValue(int i, Stroke_DashGapPattern  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, i, fcpp);
	}

	private native void native_pushAsValue(long cppHandle,int i, long data);

	/**
	 * Searches by native handle. A null argument is sent as 0.
	 */
	public int indexOf(Stroke_DashGapPattern data)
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


	/**
	 * Copies from the native array behind source. A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_Stroke_DashGapPattern  source)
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


	public void replace(int i, Stroke_DashGapPattern data)
	{
		long data_Cpp = 0 ;

		if(data != null) data_Cpp = data.getcppHandle();

		native_replace(cppHandle,i,data_Cpp);
	}
	private native void native_replace(long cppHandle,int i,long data);

	/**
	 * The native sub-array handle is wrapped, then converted with deleteCppObject true, so its
	 * native storage is released once copied into the returned Java array.
	 */
	public Stroke_DashGapPattern[]  splice(int start, int end)
	{
		long fieldCppHandle  = native_splice(cppHandle,start,end);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
        protobuf_array_Stroke_DashGapPattern cppArray = new protobuf_array_Stroke_DashGapPattern(fieldValue);
        return cppArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int j);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void  native_delete(long cppHandle);

    /**
     * Builds a Java array sized to the native length, with each slot a populated copy from
     * getAsValue. A length of 0 gives an empty array. Passing true frees the native array and sets
     * cppHandle to 0.
     */
    public Stroke_DashGapPattern[] nxCPPObjectToJavaArray(boolean deleteCppObject)
    {
        Stroke_DashGapPattern[] javaArray = new Stroke_DashGapPattern[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
            Stroke_DashGapPattern ele = this.getAsValue(i); 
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
     * Appends every element by value in order. javaArray itself must not be null, because its
     * length is read.
     */
    public void nxJavaArrayToCPPObject(Stroke_DashGapPattern[] javaArray)
    {
        for(int i = 0; i < javaArray.length; i++){
            
        	this.pushAsValue(javaArray[i]);
        }
    }
}
