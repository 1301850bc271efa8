/*
 * Wraps a native array of Portion_PortionType enum values behind the long handle in cppHandle.
 * Values cross the boundary as ints: ordinal() on the way in and
 * Portion_PortionType.getEnumFromOrdinal on the way out, so a round trip relies on those two
 * agreeing. Unlike the object arrays, push and pushAsValue both send a plain ordinal. Conversion
 * to a Java array reads through get, since an enum value has no native object to populate.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Portion_PortionType
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Handle of the native array; it stays 0 after the NXType constructor and is reset to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	
	public int length;
	
	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	public protobuf_array_Portion_PortionType(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	public protobuf_array_Portion_PortionType(NXType _nxtype)
	{
		// Sets only the type tag; no native array is allocated, so cppHandle is 0 here.
		this._nxtype = _nxtype;
	}

	public protobuf_array_Portion_PortionType()
	{
		cppHandle = init_protobuf_array_Portion_PortionType();
	}
	
	public protobuf_array_Portion_PortionType(Portion_PortionType[] nxObjectArray) 
	{
		// A null enum array gives 0 to init_protobuf_array_Portion_PortionType(long); otherwise
		// the ordinals are pushed into a temporary array and its handle is passed.
		long tmpObj = 0;
		if (nxObjectArray != null) 
		{
			protobuf_array_Portion_PortionType tempArray = new protobuf_array_Portion_PortionType();
			tempArray.nxJavaArrayToCPPObject(nxObjectArray);
			tmpObj = tempArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_Portion_PortionType(tmpObj);
	}
	
	private native long init_protobuf_array_Portion_PortionType();
	
	private native long init_protobuf_array_Portion_PortionType(long object);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);

	public Portion_PortionType at(int index)
	{
		// The native int is turned back into an enum constant through getEnumFromOrdinal; get
		// differs only in which native method supplies the int.
		return Portion_PortionType.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	
	private native int native_at(long cppHandle, int index);
	

	public Portion_PortionType get(int index)
	{
		return Portion_PortionType.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	
	private native int native_get(long cppHandle, int index);
	

	public void push(int index, Portion_PortionType value)
	{
		// value must be non-null, because ordinal() is called on it and a null throws
		// NullPointerException before the native call.
		native_push(cppHandle, index, value.ordinal());

	}
	
	private native void native_push(long cppHandle, int index, int value);
	

	public void push(Portion_PortionType value)
	{
		native_push(cppHandle, value.ordinal());

	}
	
	private native void native_push(long cppHandle, int value);
	

	public void pushAsValue(Portion_PortionType value)
	{
		native_pushAsValue(cppHandle, value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int value);
	

	public void pushAsValue(int index, Portion_PortionType value)
	{
		native_pushAsValue(cppHandle, index, value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int index, int value);
	

	public int indexOf(Portion_PortionType value)
	{
		// Searches by ordinal; a null value throws NullPointerException here.
		return native_indexOf(cppHandle, value.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int value);
	

	public void erase(int start, int count)
	{
		native_erase(cppHandle, start, count);
	}
	
	private native void native_erase(long cppHandle, int start, int count);
	

	public void CopyFrom(protobuf_array_Portion_PortionType value)
	{
	    long cValue = 0;
		// CopyFrom passes a wrapper handle rather than an ordinal, so a null source is sent as 0.
		if (value != null)
			cValue = value.getcppHandle();		
		native_CopyFrom(cppHandle, cValue);
	}
	
	private native void native_CopyFrom(long cppHandle, long value);
	

	public void clear()
	{
		native_clear(cppHandle);
	}
	
	private native void native_clear(long cppHandle);
	

	public void replace(int index, Portion_PortionType value)
	{
		native_replace(cppHandle, index, value.ordinal());
	}
	
	private native void native_replace(long cppHandle, int index, int value);
	

	public Portion_PortionType[] splice(int index, int length)
	{
		// A 0 result becomes null. Otherwise the spliced native array is wrapped, read into enums,
		// and deleted because isPtr is true.
		long cObj = native_splice(cppHandle, index, length);
		if (cObj == 0)
			return null;
		NXDatatype tmpObj = new NXDatatype(cObj);
		protobuf_array_Portion_PortionType tObj = new protobuf_array_Portion_PortionType(tmpObj);
		Portion_PortionType[] array = tObj.nxCPPObjectToJavaArray(true);
		return array;
	}
	
	private native long native_splice(long cppHandle, int index, int lenghth);
	

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	

	public Portion_PortionType[] nxCPPObjectToJavaArray(boolean isPtr)
	{
		// Sized from one getlength() call, with the loop rechecking it on each pass. A native
		// length of 2 gives get(0) and get(1).
		Portion_PortionType[] newArray = new Portion_PortionType[getlength()];
		
		for(int i = 0; i < getlength(); i++ )
		{
			newArray[i] = this.get(i);
		}
		
		if(isPtr)
		{
			// Frees the native array and zeroes the handle, so this wrapper must not be used again
			// after an isPtr conversion.
			delete();
			cppHandle = 0;
		}
		
		return newArray;
	}
	
	public void nxJavaArrayToCPPObject(Portion_PortionType[] inarr)
	{
		// inarr must be non-null, and so must each element, since pushAsValue calls ordinal() on
		// it.
		for( int i = 0; i < inarr.length; i++)
		{
			this.pushAsValue(inarr[i]);
		}
	}
}
