/*
 * Holds a native array of PathObject_PathType values behind a long handle, with each list method
 * delegating to native code. Elements cross the boundary as enum ordinals rather than handles:
 * writes and indexOf send value.ordinal(), and reads map the returned int back through
 * PathObject_PathType.getEnumFromOrdinal. Whole arrays still travel by handle, in the array
 * constructor, CopyFrom and splice. nxCPPObjectToJavaArray reads elements with get, and can delete
 * the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_PathObject_PathType{

	
	public int length;

	/**
	 * Native address used by all calls; 0 after the NXType constructor, and reset to 0 when
	 * nxCPPObjectToJavaArray deletes the array.
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cpphandle)
	{
		this.cppHandle = cpphandle;
	}

	public protobuf_array_PathObject_PathType(NXDatatype nxdatatype)
	{
			this.cppHandle = nxdatatype.getcppHandle();
	}

	public protobuf_array_PathObject_PathType(NXType nxtype)
	{
			this._nxtype = nxtype;
	}

	//Constructor for auto initialization
	public protobuf_array_PathObject_PathType()
	{
		this.cppHandle = init_protobuf_array_PathObject_PathType();
	} 
	private native long init_protobuf_array_PathObject_PathType();

	

	/**
	 * Pushes every value's ordinal into a temporary native array and passes that array's handle to
	 * the native initializer; a null Java array passes 0.
	 */
	public protobuf_array_PathObject_PathType(PathObject_PathType[] nxarray)
	{
		long nxarrayJObjectCppHandle = 0;
		if(nxarray != null)
		{
			protobuf_array_PathObject_PathType nxJavaToCppObject = new protobuf_array_PathObject_PathType();
			nxJavaToCppObject.nxJavaArrayToCPPObject(nxarray);
			nxarrayJObjectCppHandle = nxJavaToCppObject.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_PathObject_PathType(nxarrayJObjectCppHandle);
	}
	private native long init_protobuf_array_PathObject_PathType(long array);

	

	public int getlength()
	{
		int result = native_getlength(cppHandle);
		return result;
	}

	private native int native_getlength(long jcresult);

	/**
	 * Converts the native int back to an enum constant with getEnumFromOrdinal; there is no
	 * 0-means-null check here, because 0 is an ordinal.
	 */
	public PathObject_PathType  at(int index)
	{
		int jcresult = native_at(cppHandle, index);
		PathObject_PathType result = PathObject_PathType.getEnumFromOrdinal(jcresult);
		return result; 
	}
	private native int native_at(long nxthis, int index);

	public PathObject_PathType  get(int index)
	{
		int jcresult = native_get(cppHandle, index);
		PathObject_PathType result = PathObject_PathType.getEnumFromOrdinal(jcresult);
		return result; 
	}
	private native int native_get(long nxthis, int index);

	

	/**
	 * Calls ordinal() on the argument, so a null value throws NullPointerException before native
	 * code is reached; the same holds for each push, pushAsValue, indexOf and replace overload
	 * below.
	 */
	public void push(int index, PathObject_PathType  object)
	{
		int objectValOrdinal=object.ordinal();
		native_push(cppHandle, index, objectValOrdinal);
	}
	private native  void native_push(long nxthis, int index, int object);

	public void push(PathObject_PathType  value)
	{
		int valueValOrdinal=value.ordinal();
		native_push(cppHandle, valueValOrdinal);
	}
	private native  void native_push(long nxthis, int value);

	
	/**
	 * Sends the same ordinal as push does, with no wrapping step, since enum values carry no
	 * native handle.
	 */
	public void pushAsValue(PathObject_PathType   value)
	{
		int jnexval=value.ordinal();
		native_pushAsValue(cppHandle, jnexval);
	}
	private native void native_pushAsValue(long nxthis, int jnexval);

	
	public void pushAsValue(int index, PathObject_PathType   value)
	{
		int jnexval=value.ordinal();
		native_pushAsValue(cppHandle,index, jnexval);
	}
	private native void native_pushAsValue(long nxthis, int index, int jnexval);

	/**
	 * Searches by ordinal and returns the native result unchanged.
	 */
	public int indexOf(PathObject_PathType  value)
	{
		int valueValOrdinal=value.ordinal();
		int jcresult = native_indexOf(cppHandle, valueValOrdinal);
		return jcresult;
	}
	private native  int native_indexOf(long nxthis, int value);

	public void erase(int startIndex, int delCount)
	{
		native_erase(cppHandle, startIndex, delCount);
	}
	private native  void native_erase(long nxthis, int startIndex, int delCount);

	/**
	 * Arrays still pass by handle; a null original is sent as 0.
	 */
	public void CopyFrom(protobuf_array_PathObject_PathType  original)
	{
		long originalJObjectCppHandle = 0;
		if(original != null)
		{
			originalJObjectCppHandle = original.getcppHandle();
		}
		
		native_CopyFrom(cppHandle, originalJObjectCppHandle);
	}
	private native  void native_CopyFrom(long nxthis, long original);

	public void clear()
	{
		native_clear(cppHandle);
	}
	private native  void native_clear(long nxthis);

	public void replace(int index, PathObject_PathType  value)
	{
		int valueValOrdinal=value.ordinal();
		native_replace(cppHandle, index, valueValOrdinal);
	}
	private native  void native_replace(long nxthis, int index, int value);

	/**
	 * A nonzero handle h is wrapped and converted with deletion: the values are read with get,
	 * then h is passed to native_delete and the temporary wrapper's handle is cleared.
	 */
	public PathObject_PathType []  splice(int startIndex, int delCount)
	{
		long jcresult = native_splice(cppHandle, startIndex, delCount);
		if(jcresult == 0)
		{
			return null;
		}
		NXDatatype nxresultCppObject = new NXDatatype(jcresult);
		protobuf_array_PathObject_PathType nxresult = new protobuf_array_PathObject_PathType(nxresultCppObject);
		return  nxresult.nxCPPObjectToJavaArray(true); 
		 
	}
	private native   long native_splice(long nxthis, int startIndex, int delCount);


	public void delete()
	{
			 native_delete(cppHandle);
	}
	private native void native_delete(long nxthis);

	/**
	 * Sizes the result from one getlength call and re-tests getlength on each pass; for length 2
	 * the result is get(0) then get(1).
	 */
	public PathObject_PathType [] nxCPPObjectToJavaArray(boolean toBeDeleted)
	{
		int len = this.getlength();
		PathObject_PathType [] newobjectArray = new  PathObject_PathType[len];
		for(int i1 = 0; i1 < this.getlength(); i1++)
		{
			newobjectArray[i1] = this.get(i1);

		}
		if(toBeDeleted == true)
		{
			this.delete();
			// Zeroing after delete keeps later calls from sending the deleted address.
			this.cppHandle = 0;
		}

		return  newobjectArray;
	}

	/**
	 * Reads length from the array, so a null array throws NullPointerException; a null element
	 * throws when pushAsValue calls ordinal().
	 */
	public void nxJavaArrayToCPPObject(PathObject_PathType []  newPtrArray)
	{
		int len = newPtrArray.length;
		for(int i1 = 0; i1 < len; i1++){
			this.pushAsValue (newPtrArray[i1] ); 
		}
	}


}
