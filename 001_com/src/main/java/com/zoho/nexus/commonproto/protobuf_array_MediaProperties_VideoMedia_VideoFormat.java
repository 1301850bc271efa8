/*
 * Wraps a native array of video-format enum values held behind a long handle, so Java code can
 * read, add, remove and copy elements through paired native methods. Each public method passes
 * cppHandle and its arguments to a private native counterpart. Enum values cross the boundary as
 * ordinal ints and come back as constants through getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between a Java enum array and the native array, and splice uses
 * the second to return removed elements. A conversion with whetherToDelete set frees the native
 * array and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_VideoMedia_VideoFormat
{
	/**
	 * Handle of the native array, passed as the first argument of every native call; it is 0 until
	 * a constructor or setcppHandle assigns it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle carried by obj without allocating a native array; splice uses this to wrap
	 * the array that native_splice returns.
	 */
	public protobuf_array_MediaProperties_VideoMedia_VideoFormat(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	/**
	 * Records only the type tag, so cppHandle stays 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_MediaProperties_VideoMedia_VideoFormat(NXType nxtype)
	{
		this._nxtype=nxtype;
	}

	/**
	 * Allocates a fresh native array through the no-argument initializer and keeps its handle.
	 */
	public protobuf_array_MediaProperties_VideoMedia_VideoFormat()
	{
		cppHandle = init_protobuf_array_MediaProperties_VideoMedia_VideoFormat();
	}

	/**
	 * Fills a temporary native array from arr by appending each element in order, then passes its
	 * handle to the one-argument initializer; a null arr passes 0 instead.
	 */
	public protobuf_array_MediaProperties_VideoMedia_VideoFormat(MediaProperties_VideoMedia_VideoFormat[] arr)
	{
		long ptr = 0;
		if(arr != null)
		{
			protobuf_array_MediaProperties_VideoMedia_VideoFormat arrObjTmp = new protobuf_array_MediaProperties_VideoMedia_VideoFormat();
			arrObjTmp.nxJavaArrayToCPPObject(arr);
			ptr = arrObjTmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_MediaProperties_VideoMedia_VideoFormat(ptr);
	}

	/***
	* This section holds the method signature that is used to initialize the actual variable with some defualt values.
	*/

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_MediaProperties_VideoMedia_VideoFormat();
	private native long init_protobuf_array_MediaProperties_VideoMedia_VideoFormat(long value);


	/**
	* This section holds the method signature that will contain the list of all the binded actual APIs from cpp.
	*/

	public int getlength()
	{
		return (int) native_getlength(this.cppHandle);
	}
	private native int native_getlength(long ptr);

	/**
	 * Reads the ordinal stored at index and maps it back to a constant with getEnumFromOrdinal;
	 * get does the same through a separate native entry point.
	 */
	public MediaProperties_VideoMedia_VideoFormat at ( int index)
	{
		int value;
		value =  native_at(this.cppHandle, index);
		return MediaProperties_VideoMedia_VideoFormat.getEnumFromOrdinal(value);
	}
	private native int native_at(long ptr, int index);


	public MediaProperties_VideoMedia_VideoFormat get ( int index)
	{
		int value;
		value = native_get(this.cppHandle, index);
		return MediaProperties_VideoMedia_VideoFormat.getEnumFromOrdinal(value);
	}
	private native int native_get(long ptr, int index);


	/**
	 * Items are sent as ordinal(), so a null item throws NullPointerException before any native
	 * call; the same holds for every method below that takes an item.
	 */
	public void push ( int index,  MediaProperties_VideoMedia_VideoFormat item)
	{
		native_push(this.cppHandle, index, item.ordinal());
	}
	private native void native_push(long ptr, int index,  int item);


	public void push (MediaProperties_VideoMedia_VideoFormat item)
	{
		native_push(this.cppHandle, item.ordinal());
	}
	private native void native_push(long ptr,  int item);


	public void pushAsValue (MediaProperties_VideoMedia_VideoFormat item)
	{
		native_pushAsValue(this.cppHandle, item.ordinal());
	}
	private native void native_pushAsValue(long ptr,  int item);


	public void pushAsValue ( int index,  MediaProperties_VideoMedia_VideoFormat item)
	{
		native_pushAsValue(this.cppHandle, index, item.ordinal());
	}
	private native void native_pushAsValue(long ptr, int index,  int item);


	/**
	 * Searches by ordinal and returns the native result unchanged.
	 */
	public int indexOf (MediaProperties_VideoMedia_VideoFormat item)
	{
		int value;
		value = native_indexOf(this.cppHandle, item.ordinal());
		return value;
	}
	private native int native_indexOf(long ptr,  int item);


	public void erase ( int index,  int len)
	{
		native_erase(this.cppHandle, index, len);
	}
	private native void native_erase(long ptr, int index,  int len);


	/**
	 * A null org is sent as a zero source handle.
	 */
	public void CopyFrom ( protobuf_array_MediaProperties_VideoMedia_VideoFormat org)
	{
		long orgptr=0;
		if(org!=null)
			orgptr=org.getcppHandle();
		native_CopyFrom(this.cppHandle, orgptr);
	}
	private native void native_CopyFrom(long ptr,  long org);


	public void clear ()
	{
		native_clear(this.cppHandle);
	}
	private native void native_clear(long ptr);


	public void replace ( int index, MediaProperties_VideoMedia_VideoFormat item)
	{
		native_replace(this.cppHandle, index, item.ordinal());
	}
	private native void native_replace(long ptr, int index, int item);


	/**
	 * native_splice returns a handle to a new array holding the removed range, or 0, which yields
	 * null.
	 */
	public MediaProperties_VideoMedia_VideoFormat[] splice ( int pos,  int len)
	{
		long ptr;
		ptr = native_splice(this.cppHandle, pos, len);
		if(ptr == 0)
			return null;

		// The returned array is wrapped, copied out element by element and then freed by
		// nxCPPObjectToJavaArray(true).
		NXDatatype nxdatatype = new NXDatatype(ptr);
		protobuf_array_MediaProperties_VideoMedia_VideoFormat nxDataArray_temp = new protobuf_array_MediaProperties_VideoMedia_VideoFormat(nxdatatype);
		return nxDataArray_temp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long ptr,  int pos,  int len);


	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long ptr);

	/**
	* This section holds the method signature that will be used for conversion between the nexus array implementation
	* for interface with third party libraries with ease.
	*/


	public MediaProperties_VideoMedia_VideoFormat[] nxCPPObjectToJavaArray (boolean whetherToDelete)
	{
		// Length is read once before the loop; for example, a native length of 3 gives a
		// three-element array filled by get(0), get(1) and get(2).
		int length = getlength();
		MediaProperties_VideoMedia_VideoFormat[] localarray = new MediaProperties_VideoMedia_VideoFormat[length];
		for(int i = 0;i <length;i++)
		{
			localarray[i] = (MediaProperties_VideoMedia_VideoFormat) this.get(i);
		}
		// After native_delete the handle is set to 0, so later calls on this wrapper pass 0 rather
		// than the freed handle.
		if(whetherToDelete)
		{
			this.delete();
			cppHandle = 0;
		}
		return localarray;
	}

	/**
	 * Appends each element in order with pushAsValue; a null arr throws NullPointerException at
	 * arr.length, which the array constructor avoids by checking first.
	 */
	public void nxJavaArrayToCPPObject (MediaProperties_VideoMedia_VideoFormat[] arr)
	{
		for(int i=0; i<arr.length; i++)
		{
			pushAsValue(arr[i]);
		}
	}
}
