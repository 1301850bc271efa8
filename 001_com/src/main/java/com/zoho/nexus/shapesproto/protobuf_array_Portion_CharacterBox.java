/*
 * Exposes a native array of Portion_CharacterBox objects through the long handle in cppHandle, and
 * forwards every list operation to a private native method keyed by that handle. Reads come in two
 * kinds. at and get wrap the element handle as is, while getAsValue also copies the native fields
 * into the Java object. Writes also come in two kinds. push sends the element's current handle,
 * while pushAsValue first calls WrapJObjectToCpp so the Java fields reach the native side.
 * Whole-array conversion, splice and the array constructor all go through the AsValue forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Portion_CharacterBox
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Native array handle; it is 0 when the NXType constructor was used or after
	 * nxCPPObjectToJavaArray(true) freed the array.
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

	public protobuf_array_Portion_CharacterBox(NXDatatype obj)
	{
		// Shares the native array already behind obj rather than creating a new one.
		this.cppHandle = obj.getcppHandle();
	}

	public protobuf_array_Portion_CharacterBox(NXType _nxtype)
	{
		// Creates no native array; cppHandle keeps its default of 0 until setcppHandle supplies
		// one.
		this._nxtype = _nxtype;
	}

	public protobuf_array_Portion_CharacterBox()
	{
		cppHandle = init_protobuf_array_Portion_CharacterBox();
	}
	
	public protobuf_array_Portion_CharacterBox(Portion_CharacterBox[] nxObjectArray) 
	{
		// Starts at 0 so that a null argument reaches
		// init_protobuf_array_Portion_CharacterBox(long) as 0. For a non-null array of n boxes, a
		// temporary wrapper is filled with n by-value pushes and its handle is passed instead.
		long tmpObj = 0;
		if (nxObjectArray != null) 
		{
			protobuf_array_Portion_CharacterBox tempArray = new protobuf_array_Portion_CharacterBox();
			tempArray.nxJavaArrayToCPPObject(nxObjectArray);
			tmpObj = tempArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_Portion_CharacterBox(tmpObj);
	}
	
	private native long init_protobuf_array_Portion_CharacterBox();
	
	private native long init_protobuf_array_Portion_CharacterBox(long object);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);

	public Portion_CharacterBox at(int index)
	{
	    long tmpCPPObj = 0;
		// A 0 handle from the native side is reported as null; anything else is wrapped as is,
		// with no field population.
		tmpCPPObj = native_at(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Portion_CharacterBox tempObj = new Portion_CharacterBox(tmpObj);
		return tempObj;
	}
	
	private native long native_at(long cppHandle, int index);
	

	public Portion_CharacterBox get(int index)
	{
	    long tmpCPPObj = 0;
		// Same Java-side steps as at; only the native method called differs.
		tmpCPPObj = native_get(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Portion_CharacterBox tempObj = new Portion_CharacterBox(tmpObj);
		return tempObj;
	}
	
	private native long native_get(long cppHandle, int index);
	

	public Portion_CharacterBox getAsValue(int index)
	{
	    long tmpCPPObj = 0;
		tmpCPPObj = native_getAsValue(cppHandle, index);
		if (tmpCPPObj == 0) 
		{
			return null;
		}
		NXDatatype tmpObj = new NXDatatype(tmpCPPObj);
		Portion_CharacterBox tempObj = new Portion_CharacterBox(tmpObj);
		// Copies the native element's fields into the new Java object, so the caller gets a
		// populated value rather than a bare handle wrapper.
		tempObj.NXPopulateCPPToJObject(true);
		return tempObj;
	}
	
	private native long native_getAsValue(long cppHandle, int index);
	

	public void push(int index, Portion_CharacterBox value)
	{
	    long cValue = 0;
		// Null values are passed as handle 0; push does not sync Java fields to the native side
		// first.
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, index, cValue);

	}
	
	private native void native_push(long cppHandle, int index, long value);
	

	public void push(Portion_CharacterBox value)
	{
		long cValue = 0;
		if (value != null)
		{
			cValue = value.getcppHandle();
		}		
		native_push(cppHandle, cValue);

	}
	
	private native void native_push(long cppHandle, long value);
	

	public void pushAsValue(Portion_CharacterBox value)
	{
		long cValue = 0;
		if (value != null)
		{
			// The Java fields are pushed into the native object before its handle is read; without
			// this step the native side could hold stale data.
			value.WrapJObjectToCpp();
			cValue = value.getcppHandle();
		}		
		native_pushAsValue(cppHandle, cValue);
	}
	
	private native void native_pushAsValue(long cppHandle, long value);
	

	public void pushAsValue(int index, Portion_CharacterBox value)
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
	

	public int indexOf(Portion_CharacterBox value)
	{
		long cValue = 0;
		// A null argument is searched for as handle 0.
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
	

	public void CopyFrom(protobuf_array_Portion_CharacterBox value)
	{
	    long cValue = 0;
		// A null source is passed to the native copy as handle 0.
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
	

	public void replace(int index, Portion_CharacterBox value)
	{
	    long cValue = 0;
		if (value != null)
			cValue = value.getcppHandle();		
		native_replace(cppHandle, index, cValue);
	}
	
	private native void native_replace(long cppHandle, int index, long value);
	

	public Portion_CharacterBox[] splice(int index, int length)
	{
		// Returns null on a 0 handle. Otherwise the spliced-out native array is read element by
		// element through getAsValue, then deleted via isPtr true.
		long cObj = native_splice(cppHandle, index, length);
		if (cObj == 0)
			return null;
		NXDatatype tmpObj = new NXDatatype(cObj);
		protobuf_array_Portion_CharacterBox tObj = new protobuf_array_Portion_CharacterBox(tmpObj);
		Portion_CharacterBox[] array = tObj.nxCPPObjectToJavaArray(true);
		return array;
	}
	
	private native long native_splice(long cppHandle, int index, int lenghth);
	

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	

	public Portion_CharacterBox[] nxCPPObjectToJavaArray(boolean isPtr)
	{
		// Length is read once for the allocation and again on each loop test. A native array of 4
		// boxes yields a Java array of 4, with indices 0 to 3 filled by getAsValue.
		Portion_CharacterBox[] newArray = new Portion_CharacterBox[getlength()];
		
		for(int i = 0; i < getlength(); i++ )
		{
			newArray[i] = this.getAsValue(i);
		}
		
		// When isPtr is true, the native array is deleted and cppHandle is reset to 0, so this
		// wrapper must not be used afterwards.
		if(isPtr)
		{
			delete();
			cppHandle = 0;
		}
		
		return newArray;
	}
	
	public void nxJavaArrayToCPPObject(Portion_CharacterBox[] inarr)
	{
		// inarr must not be null, since its length is read directly. Each element is appended in
		// order through pushAsValue.
		for( int i = 0; i < inarr.length; i++)
		{
			this.pushAsValue(inarr[i]);
		}
	}
}
