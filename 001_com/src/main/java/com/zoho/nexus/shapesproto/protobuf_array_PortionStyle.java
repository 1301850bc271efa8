/*
 * Wraps a native array of PortionStyle objects, reached only through the long handle in cppHandle,
 * and sends each list operation to a private native method that takes that handle as its first
 * argument. Elements cross the boundary in two ways. The plain accessors pass or wrap bare element
 * handles. The AsValue forms first sync the Java object with its native side: WrapJObjectToCpp
 * going in, NXPopulateCPPToJObject coming out. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * use the AsValue forms to convert whole Java arrays, and splice and the array constructor use
 * them to hand results across.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PortionStyle
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Holds 0 after the NXType constructor and after nxCPPObjectToJavaArray(true); every native
	 * call receives whatever value is stored here.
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

	public protobuf_array_PortionStyle(NXDatatype obj)
	{
		// Adopts an existing native array handle without allocating, so this wrapper and obj refer
		// to the same native array.
		this.cppHandle = obj.getcppHandle();
	}

	public protobuf_array_PortionStyle(NXType _nxtype)
	{
		// Records the type tag only; no native array is created, so cppHandle stays 0 until
		// setcppHandle is called.
		this._nxtype = _nxtype;
	}

	public protobuf_array_PortionStyle()
	{
		cppHandle = init_protobuf_array_PortionStyle();
	}
	
	public protobuf_array_PortionStyle(PortionStyle[] nxObjectArray) 
	{
		// A null input leaves this at 0, and 0 is what init_protobuf_array_PortionStyle(long)
		// receives; otherwise the elements are first pushed by value into a temporary array whose
		// handle is passed instead.
		long tmpObj = 0;
		if (nxObjectArray != null) 
		{
			protobuf_array_PortionStyle tempArray = new protobuf_array_PortionStyle();
			tempArray.nxJavaArrayToCPPObject(nxObjectArray);
			tmpObj = tempArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_PortionStyle(tmpObj);
	}
	
	private native long init_protobuf_array_PortionStyle();
	
	private native long init_protobuf_array_PortionStyle(long object);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);

	public PortionStyle at(int index)
	{
	    long tmpCPPObj = 0;
		// at and get do the same work on the Java side. A 0 handle becomes null, and any other
		// handle is wrapped without populating the Java fields, so the result reads through to the
		// native element.
		tmpCPPObj = native_at(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		PortionStyle tempObj = new PortionStyle(tmpObj);
		return tempObj;
	}
	
	private native long native_at(long cppHandle, int index);
	

	public PortionStyle get(int index)
	{
	    long tmpCPPObj = 0;
		tmpCPPObj = native_get(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		PortionStyle tempObj = new PortionStyle(tmpObj);
		return tempObj;
	}
	
	private native long native_get(long cppHandle, int index);
	

	public PortionStyle getAsValue(int index)
	{
	    long tmpCPPObj = 0;
		tmpCPPObj = native_getAsValue(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		PortionStyle tempObj = new PortionStyle(tmpObj);
		// Fills the Java fields from the native element before returning; this is the step that at
		// and get skip.
		tempObj.NXPopulateCPPToJObject(true);
		return tempObj;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	

	public void push(int index, PortionStyle value)
	{
	    long cValue = 0;
		// A null value is sent to the native side as handle 0.
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, index, cValue);

	}
	
	private native void native_push(long cppHandle, int index, long value);
	

	public void push(PortionStyle value)
	{
		long cValue = 0;
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, cValue);

	}
	
	private native void native_push(long cppHandle, long value);
	

	public void pushAsValue(PortionStyle value)
	{
		long cValue = 0;
		if (value != null)
		{
			// WrapJObjectToCpp runs before getcppHandle so the handle that is read reflects the
			// current Java-side fields.
			value.WrapJObjectToCpp();
			cValue = value.getcppHandle();
		}		
		native_pushAsValue(cppHandle, cValue);
	}
	
	private native void native_pushAsValue(long cppHandle, long value);
	

	public void pushAsValue(int index, PortionStyle value)
	{
		long cValue = 0;
		if (value != null)
		{
			value.WrapJObjectToCpp();
			cValue = value.getcppHandle();
		}		
		native_pushAsValue(cppHandle, index, cValue);
	}
	
	private native void native_pushAsValue(long cppHandle, int index, long value);
	

	public int indexOf(PortionStyle value)
	{
		long cValue = 0;
		if (value != null)
			cValue = value.getcppHandle();		
		return native_indexOf(cppHandle, cValue);
	}
	
	private native int native_indexOf(long cppHandle, long value);
	

	public void erase(int start, int count)
	{
		native_erase(cppHandle, start, count);
	}
	
	private native void native_erase(long cppHandle, int start, int count);
	

	public void CopyFrom(protobuf_array_PortionStyle value)
	{
	    long cValue = 0;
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
	

	public void replace(int index, PortionStyle value)
	{
	    long cValue = 0;
		if (value != null)
			cValue = value.getcppHandle();		
		native_replace(cppHandle, index, cValue);
	}
	
	private native void native_replace(long cppHandle, int index, long value);
	

	public PortionStyle[] splice(int index, int length)
	{
		// A 0 result becomes null. Otherwise the new native array is wrapped and converted with
		// isPtr true, so it is deleted once its elements have been copied out.
		long cObj = native_splice(cppHandle, index, length);
		if (cObj == 0)
			return null;
		NXDatatype tmpObj = new NXDatatype(cObj);
		protobuf_array_PortionStyle tObj = new protobuf_array_PortionStyle(tmpObj);
		PortionStyle[] array = tObj.nxCPPObjectToJavaArray(true);
		return array;
	}
	
	private native long native_splice(long cppHandle, int index, int lenghth);
	

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	

	public PortionStyle[] nxCPPObjectToJavaArray(boolean isPtr)
	{
		// The array is sized from one getlength() call, while the loop rechecks getlength() on
		// each pass. For a length of 3, it fills slots 0 to 2 through getAsValue.
		PortionStyle[] newArray = new PortionStyle[getlength()];
		
		for(int i = 0; i < getlength(); i++ )
		{
			newArray[i] = this.getAsValue(i);
		}
		
		if(isPtr)
		{
			// With isPtr set, the native array is freed and the handle is zeroed, so later calls
			// on this wrapper pass 0.
			delete();
			cppHandle = 0;
		}
		
		return newArray;
	}
	
	public void nxJavaArrayToCPPObject(PortionStyle[] inarr)
	{
		// inarr must be non-null. Elements are appended by value in order, and a null element is
		// sent as handle 0.
		for( int i = 0; i < inarr.length; i++)
		{
			this.pushAsValue(inarr[i]);
		}
	}
}
