/*
 * Wraps a native array of PresetProps enum values, reached through the long handle in cppHandle,
 * and forwards each operation to a private native method keyed by that handle. Enum values are
 * sent as their ordinal() and rebuilt with PresetProps.getEnumFromOrdinal, so a round trip relies
 * on those two agreeing. push and pushAsValue send the same ordinal and differ only in which
 * native method receives it. nxCPPObjectToJavaArray reads through get, and splice and the array
 * constructor build on the conversion methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PresetProps
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Holds 0 when the NXType constructor was used and after nxCPPObjectToJavaArray(true) frees
	 * the array.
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

	public protobuf_array_PresetProps(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	public protobuf_array_PresetProps(NXType _nxtype)
	{
		// Only the type tag is stored; cppHandle keeps its default of 0.
		this._nxtype = _nxtype;
	}

	public protobuf_array_PresetProps()
	{
		cppHandle = init_protobuf_array_PresetProps();
	}
	
	public protobuf_array_PresetProps(PresetProps[] nxObjectArray) 
	{
		// A null argument reaches init_protobuf_array_PresetProps(long) as 0; otherwise the
		// ordinals are loaded into a temporary array whose handle is passed instead.
		long tmpObj = 0;
		if (nxObjectArray != null) 
		{
			protobuf_array_PresetProps tempArray = new protobuf_array_PresetProps();
			tempArray.nxJavaArrayToCPPObject(nxObjectArray);
			tmpObj = tempArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_PresetProps(tmpObj);
	}
	
	private native long init_protobuf_array_PresetProps();
	
	private native long init_protobuf_array_PresetProps(long object);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);

	public PresetProps at(int index)
	{
		// Converts the native int back to an enum constant through getEnumFromOrdinal; get does
		// the same with a different native method.
		return PresetProps.getEnumFromOrdinal(native_at(cppHandle, index));
	}
	
	private native int native_at(long cppHandle, int index);
	

	public PresetProps get(int index)
	{
		return PresetProps.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	
	private native int native_get(long cppHandle, int index);
	

	public void push(int index, PresetProps value)
	{
		// value must be non-null, since ordinal() is called on it before the native call.
		native_push(cppHandle, index, value.ordinal());

	}
	
	private native void native_push(long cppHandle, int index, int value);
	

	public void push(PresetProps value)
	{
		native_push(cppHandle, value.ordinal());

	}
	
	private native void native_push(long cppHandle, int value);
	

	public void pushAsValue(PresetProps value)
	{
		native_pushAsValue(cppHandle, value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int value);
	

	public void pushAsValue(int index, PresetProps value)
	{
		native_pushAsValue(cppHandle, index, value.ordinal());
	}
	
	private native void native_pushAsValue(long cppHandle, int index, int value);
	

	public int indexOf(PresetProps value)
	{
		return native_indexOf(cppHandle, value.ordinal());
	}
	
	private native int native_indexOf(long cppHandle, int value);
	

	public void erase(int start, int count)
	{
		native_erase(cppHandle, start, count);
	}
	
	private native void native_erase(long cppHandle, int start, int count);
	

	public void CopyFrom(protobuf_array_PresetProps value)
	{
	    long cValue = 0;
		// CopyFrom takes a wrapper rather than an enum, so a null source is sent as handle 0.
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
	

	public void replace(int index, PresetProps value)
	{
		native_replace(cppHandle, index, value.ordinal());
	}
	
	private native void native_replace(long cppHandle, int index, int value);
	

	public PresetProps[] splice(int index, int length)
	{
		// A 0 handle becomes null; otherwise the spliced array is read into enums and then deleted
		// through isPtr true.
		long cObj = native_splice(cppHandle, index, length);
		if (cObj == 0)
			return null;
		NXDatatype tmpObj = new NXDatatype(cObj);
		protobuf_array_PresetProps tObj = new protobuf_array_PresetProps(tmpObj);
		PresetProps[] array = tObj.nxCPPObjectToJavaArray(true);
		return array;
	}
	
	private native long native_splice(long cppHandle, int index, int lenghth);
	

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	

	public PresetProps[] nxCPPObjectToJavaArray(boolean isPtr)
	{
		// Sized by one getlength() call and bounded by another on each loop test. A native length
		// of 3 yields get(0) through get(2).
		PresetProps[] newArray = new PresetProps[getlength()];
		
		for(int i = 0; i < getlength(); i++ )
		{
			newArray[i] = this.get(i);
		}
		
		if(isPtr)
		{
			// Frees the native array and zeroes cppHandle, so this wrapper is spent after an isPtr
			// conversion.
			delete();
			cppHandle = 0;
		}
		
		return newArray;
	}
	
	public void nxJavaArrayToCPPObject(PresetProps[] inarr)
	{
		// inarr and each of its elements must be non-null, because the length is read directly and
		// pushAsValue calls ordinal() on every element.
		for( int i = 0; i < inarr.length; i++)
		{
			this.pushAsValue(inarr[i]);
		}
	}
}
