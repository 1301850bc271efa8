/*
 * Maintains a native array of Preset objects addressed through the long handle in cppHandle, with
 * each public method handing that handle and its arguments to a matching private native method. at
 * and get return wrappers around bare element handles. getAsValue also pulls the native fields
 * into the Java object via NXPopulateCPPToJObject. pushAsValue calls WrapJObjectToCpp first so
 * Java-side fields reach the native side, whereas push sends the handle as it stands. The array
 * constructor, splice and the two nx conversion methods are built on these AsValue forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Preset
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Native array handle; it is 0 for a wrapper built from an NXType and after an isPtr
	 * conversion has deleted the array.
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

	public protobuf_array_Preset(NXDatatype obj)
	{
		// Takes over the handle held by obj; nothing is allocated and both refer to one native
		// array.
		this.cppHandle = obj.getcppHandle();
	}

	public protobuf_array_Preset(NXType _nxtype)
	{
		// No native array is created here, so every native call receives handle 0 until
		// setcppHandle is used.
		this._nxtype = _nxtype;
	}

	public protobuf_array_Preset()
	{
		cppHandle = init_protobuf_array_Preset();
	}
	
	public protobuf_array_Preset(Preset[] nxObjectArray) 
	{
		// Stays 0 for a null argument, which init_protobuf_array_Preset(long) then receives. For
		// three presets, a temporary array of length 3 is built by value and its handle is passed
		// instead.
		long tmpObj = 0;
		if (nxObjectArray != null) 
		{
			protobuf_array_Preset tempArray = new protobuf_array_Preset();
			tempArray.nxJavaArrayToCPPObject(nxObjectArray);
			tmpObj = tempArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_Preset(tmpObj);
	}
	
	private native long init_protobuf_array_Preset();
	
	private native long init_protobuf_array_Preset(long object);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);

	public Preset at(int index)
	{
	    long tmpCPPObj = 0;
		// A 0 handle means no element and is returned as null; otherwise the handle is wrapped
		// without copying fields into Java.
		tmpCPPObj = native_at(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Preset tempObj = new Preset(tmpObj);
		return tempObj;
	}
	
	private native long native_at(long cppHandle, int index);
	

	public Preset get(int index)
	{
	    long tmpCPPObj = 0;
		// Identical Java-side handling to at; only the native call differs.
		tmpCPPObj = native_get(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Preset tempObj = new Preset(tmpObj);
		return tempObj;
	}
	
	private native long native_get(long cppHandle, int index);
	

	public Preset getAsValue(int index)
	{
	    long tmpCPPObj = 0;
		tmpCPPObj = native_getAsValue(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Preset tempObj = new Preset(tmpObj);
		// Populates the Java object from the native element so the caller gets its field values,
		// not just a handle.
		tempObj.NXPopulateCPPToJObject(true);
		return tempObj;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	

	public void push(int index, Preset value)
	{
	    long cValue = 0;
		// A null value goes to the native side as handle 0.
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, index, cValue);

	}
	
	private native void native_push(long cppHandle, int index, long value);
	

	public void push(Preset value)
	{
		long cValue = 0;
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, cValue);

	}
	
	private native void native_push(long cppHandle, long value);
	

	public void pushAsValue(Preset value)
	{
		long cValue = 0;
		if (value != null)
		{
			// Syncs the Java fields into the native object before its handle is taken, so the
			// pushed value matches the Java state.
			value.WrapJObjectToCpp();
			cValue = value.getcppHandle();
		}		
		native_pushAsValue(cppHandle, cValue);
	}
	
	private native void native_pushAsValue(long cppHandle, long value);
	

	public void pushAsValue(int index, Preset value)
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
	

	public int indexOf(Preset value)
	{
		long cValue = 0;
		// Null is looked up as handle 0.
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
	

	public void CopyFrom(protobuf_array_Preset value)
	{
	    long cValue = 0;
		// A null source is forwarded to the native copy as handle 0.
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
	

	public void replace(int index, Preset value)
	{
	    long cValue = 0;
		if (value != null)
			cValue = value.getcppHandle();		
		native_replace(cppHandle, index, cValue);
	}
	
	private native void native_replace(long cppHandle, int index, long value);
	

	public Preset[] splice(int index, int length)
	{
		// Null on a 0 handle. Otherwise the spliced native array is copied into Java objects with
		// isPtr true, which deletes it afterwards.
		long cObj = native_splice(cppHandle, index, length);
		if (cObj == 0)
			return null;
		NXDatatype tmpObj = new NXDatatype(cObj);
		protobuf_array_Preset tObj = new protobuf_array_Preset(tmpObj);
		Preset[] array = tObj.nxCPPObjectToJavaArray(true);
		return array;
	}
	
	private native long native_splice(long cppHandle, int index, int lenghth);
	

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	

	public Preset[] nxCPPObjectToJavaArray(boolean isPtr)
	{
		// Allocated from one getlength() result, while the loop calls getlength() again on each
		// pass. For a length of 2, slots 0 and 1 come from getAsValue.
		Preset[] newArray = new Preset[getlength()];
		
		for(int i = 0; i < getlength(); i++ )
		{
			newArray[i] = this.getAsValue(i);
		}
		
		if(isPtr)
		{
			// Deleting with isPtr set leaves cppHandle at 0, so further calls on this wrapper
			// operate on handle 0.
			delete();
			cppHandle = 0;
		}
		
		return newArray;
	}
	
	public void nxJavaArrayToCPPObject(Preset[] inarr)
	{
		// inarr must not be null. Elements are appended in order through pushAsValue, and a null
		// element is sent as 0.
		for( int i = 0; i < inarr.length; i++)
		{
			this.pushAsValue(inarr[i]);
		}
	}
}
