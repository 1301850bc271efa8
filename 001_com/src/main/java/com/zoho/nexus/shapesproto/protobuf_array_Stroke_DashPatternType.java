/*
 * Wraps a native array of Stroke_DashPatternType enum values that is referenced by a long handle.
 * Elements cross the native boundary as int ordinals. Reads convert ordinals back through
 * Stroke_DashPatternType.getEnumFromOrdinal, and writes and searches send data.ordinal(). Most
 * operations delegate to private native methods keyed by cppHandle. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays, and splice uses the latter to return and free a
 * native sub-array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_DashPatternType
{

	/**
	 * Native array handle. It is 0 after the NXType constructor until setcppHandle is called, and
	 * is cleared when nxCPPObjectToJavaArray frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public protobuf_array_Stroke_DashPatternType(NXDatatype value)
	{
		cppHandle =  value.getcppHandle();
	}

	public protobuf_array_Stroke_DashPatternType(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Stroke_DashPatternType()
	{
		cppHandle = init_protobuf_array_Stroke_DashPatternType();
	}	


	/**
	 * Pushes each enum's ordinal into a temporary native array and initializes from its handle.
	 * Null input passes 0.
	 */
	public protobuf_array_Stroke_DashPatternType(Stroke_DashPatternType[] value)
	{
		long fieldCppHandle = 0; 

		if(value != null)
		{
			protobuf_array_Stroke_DashPatternType cppArr = new protobuf_array_Stroke_DashPatternType(); 
			cppArr.nxJavaArrayToCPPObject(value);
			fieldCppHandle = cppArr.getcppHandle();
		}

		cppHandle =  init_protobuf_array_Stroke_DashPatternType(fieldCppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Stroke_DashPatternType();

	private native long init_protobuf_array_Stroke_DashPatternType(long cppHandle);


	public int length; 
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native  int native_getlength(long cppHandle);

	/**
	 * The native side returns an ordinal, which getEnumFromOrdinal maps back to the enum constant.
	 */
	public Stroke_DashPatternType  at(int i)
	{
		return Stroke_DashPatternType.getEnumFromOrdinal(native_at(cppHandle,i));
	}

	private native int  native_at(long cppHandle,int i);

	public Stroke_DashPatternType  get(int i)
	{
		return Stroke_DashPatternType.getEnumFromOrdinal(native_get(cppHandle,i));
	}

	private native int native_get(long cppHandle,int i);

	/**
	 * Sends data.ordinal(), so a null data throws NullPointerException before reaching native
	 * code. The same holds for every push, pushAsValue, indexOf and replace overload here.
	 */
	public void push(int i, Stroke_DashPatternType data)
	{
		native_push(cppHandle,i, data.ordinal());
	}

	private native void native_push(long cppHandle,int i, int data);

	public void push(Stroke_DashPatternType  data)
	{
		native_push(cppHandle, data.ordinal());
	}

	private native void native_push(long cppHandle, int data);

	public void pushAsValue(Stroke_DashPatternType  data)
	{
		native_pushAsValue(cppHandle, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int data);

	public void pushAsValue(int i, Stroke_DashPatternType  data)
	{
		native_pushAsValue(cppHandle, i, data.ordinal());
	}

	private native void native_pushAsValue(long cppHandle,int i, int data);

	/**
	 * Searches for the enum's ordinal in the native array and returns the native result.
	 */
	public int indexOf(Stroke_DashPatternType data)
	{
		return native_indexOf(cppHandle, data.ordinal());
	}

	private native int  native_indexOf(long cppHandle, int data);

	public void erase(int i, int j)
	{
		native_erase(cppHandle,i,j);
	}

	private native void native_erase(long cppHandle,int i, int j);


	public void CopyFrom(protobuf_array_Stroke_DashPatternType  source)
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


	/**
	 * Overwrites slot i with the ordinal of data.
	 */
	public void replace(int i, Stroke_DashPatternType data)
	{
		native_replace(cppHandle,i,data.ordinal());
	}
	private native void native_replace(long cppHandle,int i,int data);

	/**
	 * The native sub-array handle is wrapped and converted with deletion on, so its storage is
	 * freed after the values are copied out.
	 */
	public Stroke_DashPatternType[]  splice(int start, int end)
	{
		long fieldCppHandle  = native_splice(cppHandle,start,end);

		if(fieldCppHandle == 0)return null;
		NXDatatype fieldValue = new NXDatatype(fieldCppHandle);
        protobuf_array_Stroke_DashPatternType cppArray = new protobuf_array_Stroke_DashPatternType(fieldValue);
        return cppArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int j);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void  native_delete(long cppHandle);

    /**
     * Reads each slot with get, since enum values carry no fields to populate. A native length of
     * 4 fills indices 0 to 3. When deleteCppObject is true, the native array is freed and
     * cppHandle set to 0.
     */
    public Stroke_DashPatternType[] nxCPPObjectToJavaArray(boolean deleteCppObject)
    {
        Stroke_DashPatternType[] javaArray = new Stroke_DashPatternType[this.getlength()];
        for(int i=0;i<this.getlength();i++)
        {
            Stroke_DashPatternType ele = this.get(i); 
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
     * Appends each enum by its ordinal, in order. Both the array and each of its elements must be
     * non-null.
     */
    public void nxJavaArrayToCPPObject(Stroke_DashPatternType[] javaArray)
    {
        for(int i = 0; i < javaArray.length; i++){
            
        	this.pushAsValue(javaArray[i]);
        }
    }
}
