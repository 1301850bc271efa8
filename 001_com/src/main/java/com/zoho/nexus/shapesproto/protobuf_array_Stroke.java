/*
 * Wraps a native array of Stroke objects that sits behind a long handle, and passes most
 * operations to a private native method that takes that handle as its first argument. Elements
 * cross the boundary in two ways. at, get, push and replace pass only element handles, while
 * getAsValue and pushAsValue also sync the element's Java-side fields with its native object.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays in each direction, and
 * splice uses the second of these to turn a native sub-array into a Java array and free it. Any
 * method that reads cppHandle needs it set first, either by the no-argument, array or NXDatatype
 * constructor or by setcppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke
{

	/**
	 * Native address of the wrapped array. It is 0 until a constructor or setcppHandle assigns it,
	 * and nxCPPObjectToJavaArray resets it to 0 after freeing.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an already existing native array by taking its handle, so no new native storage is
	 * allocated.
	 */
	public protobuf_array_Stroke(NXDatatype value)
	{
		cppHandle =  value.getcppHandle();
	}

	/**
	 * Records only the type tag and leaves cppHandle at 0, so setcppHandle must be called before
	 * any native operation.
	 */
	public protobuf_array_Stroke(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Stroke()
	{
		cppHandle = init_protobuf_array_Stroke();
	}	


	/**
	 * Builds a temporary native array by pushing each element by value, then hands its handle to
	 * the native initializer. A null argument passes 0 instead.
	 */
	public protobuf_array_Stroke(Stroke[] value)
	{
		long fieldCppHandle = 0; 

		if(value != null)
		{
			protobuf_array_Stroke cppArr = new protobuf_array_Stroke(); 
			cppArr.nxJavaArrayToCPPObject(value);
			fieldCppHandle = cppArr.getcppHandle();
		}

		cppHandle =  init_protobuf_array_Stroke(fieldCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Stroke();

	private native long init_protobuf_array_Stroke(long cppHandle);


	public int length; 
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * Returns a Stroke bound to the native element's handle without copying its fields into Java.
	 * A native result of 0 gives null.
	 */
	public Stroke  at(int i)
	{
		long fieldCppHandle  = native_at(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		return new Stroke(fieldValue);
	}

	private native long  native_at(long cppHandle,int i);

	public Stroke  get(int i)
	{
		long val = native_get(cppHandle,i);
		if(val == 0)return null;

		NXDatatype value = new NXDatatype(val);
		return new Stroke(value);
	}

	private native long native_get(long cppHandle,int i);

	/**
	 * Unlike at and get, this fills the returned Stroke's Java fields from native data before
	 * returning it.
	 */
	public Stroke  getAsValue(int i)
	{
		long fieldCppHandle  = native_getAsValue(cppHandle,i);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
		Stroke tmp = new Stroke(fieldValue);
		tmp.NXPopulateCPPToJObject(true);
		return tmp;
	}

	private native long  native_getAsValue(long cppHandle,int i);

	public void push(int i, Stroke data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle,i, fcpp);
	}

	private native void native_push(long cppHandle,int i, long data);

	public void push(Stroke  data)
	{
		long fcpp = 0 ; 
		if(data != null) { fcpp = data.getcppHandle(); } 
		native_push(cppHandle, fcpp);
	}

	private native void native_push(long cppHandle, long data);

	/**
	 * WrapJObjectToCpp runs first so the native object behind data reflects its Java fields before
	 * its handle is appended. A null element is sent as handle 0.
	 */
	public void pushAsValue(Stroke  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, fcpp);
	}

	private native void native_pushAsValue(long cppHandle, long data);

	public void pushAsValue(int i, Stroke  data)
	{
		long fcpp = 0 ; 
		if(data != null) { data.WrapJObjectToCpp(); fcpp = data.getcppHandle(); } 
		native_pushAsValue(cppHandle, i, fcpp);
	}

	private native void native_pushAsValue(long cppHandle,int i, long data);

	/**
	 * Matches by native handle. A null argument is searched for as 0.
	 */
	public int indexOf(Stroke data)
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


	public void CopyFrom(protobuf_array_Stroke  source)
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


	public void replace(int i, Stroke data)
	{
		long data_Cpp = 0 ;

		if(data != null) data_Cpp = data.getcppHandle();

		native_replace(cppHandle,i,data_Cpp);
	}
	private native void native_replace(long cppHandle,int i,long data);

	/**
	 * The native call yields a new array handle, which is wrapped and converted with deletion
	 * enabled, so the sub-array's native storage is freed once its elements are copied out.
	 */
	public Stroke[]  splice(int start, int end)
	{
		long fieldCppHandle  = native_splice(cppHandle,start,end);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
        protobuf_array_Stroke cppArray = new protobuf_array_Stroke(fieldValue);
        return cppArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int j);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void  native_delete(long cppHandle);

    /**
     * Sizes the result from the native length and fills it with getAsValue copies. For a native
     * length of 3 this reads indices 0, 1 and 2. When deleteCppObject is true, the native array is
     * freed and cppHandle is zeroed, so the wrapper must not be used for native calls afterwards.
     */
    public Stroke[] nxCPPObjectToJavaArray(boolean deleteCppObject)
    {
        Stroke[] javaArray = new Stroke[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
            Stroke ele = this.getAsValue(i); 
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
     * Appends the elements in order after any already present. javaArray must be non-null because
     * its length is read.
     */
    public void nxJavaArrayToCPPObject(Stroke[] javaArray)
    {
        for(int i = 0; i < javaArray.length; i++){
            
        	this.pushAsValue(javaArray[i]);
        }
    }
}
