/*
 * Exposes a native list of PatternFill_StrokeValue elements that sits outside the Java heap and is
 * reached through the long cppHandle each public method passes to a native counterpart.
 * Handle-based calls (at, get, push, replace, indexOf) have the Java wrapper just hold the handle
 * it received or passes on, whereas getAsValue and pushAsValue sync the element between its Java
 * fields and native side. nxJavaArrayToCPPObject loads a Java array into the native list,
 * nxCPPObjectToJavaArray reads it back, and splice depends on the latter. native_delete is reached
 * only via delete, including from nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PatternFill_StrokeValue{
	/**
	 * Native list address forwarded unchanged to every native call; 0 after the NXType constructor
	 * and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Reuses the handle that datatype carries instead of creating a native list.
	 */
	public protobuf_array_PatternFill_StrokeValue(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	/**
	 * Records only the type tag; cppHandle stays at its default 0 until setcppHandle assigns one.
	 */
	public protobuf_array_PatternFill_StrokeValue(NXType neptype)
	{
		_nxtype = neptype;
	}
	public protobuf_array_PatternFill_StrokeValue()
	{
		// Obtains a new native list and stores its handle.
		this.cppHandle = init_protobuf_array_PatternFill_StrokeValue();
	}
	private native long init_protobuf_array_PatternFill_StrokeValue();
	public  protobuf_array_PatternFill_StrokeValue(PatternFill_StrokeValue[] val)
	{
		// With a null array, list remains 0 and init(long) receives 0 as its source.
		long list = 0;
		if(val != null)
		{
			// Pushes each element by value into a temporary list, then gives its handle to
			// init(long), whose result is the handle this object keeps.
			protobuf_array_PatternFill_StrokeValue nxlist = new protobuf_array_PatternFill_StrokeValue();
			nxlist.nxJavaArrayToCPPObject(val);
			list = nxlist.getcppHandle();
		}
		cppHandle = init_protobuf_array_PatternFill_StrokeValue(list);
	}
	
	private native long init_protobuf_array_PatternFill_StrokeValue(long val);
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Sets a new handle without calling delete on the current one.
	 */
	public void setcppHandle(long val)
	{
		this.cppHandle = val;
	}
	
	/**
	 * Queried from native code on each call; the public length field is not involved.
	 */
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	
	/**
	 * Wraps the element handle without populating the Java fields; a 0 handle is returned as null.
	 */
	public PatternFill_StrokeValue at(int i)
	{
		long value = native_at(cppHandle, i);
		if( value == 0 )
		{
			return null;
		}
		
		NXDatatype datatype = new NXDatatype(value);
		return new PatternFill_StrokeValue(datatype);
	}
	private native long native_at(long handle,  int i );

	
	
	public PatternFill_StrokeValue get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype retval = new NXDatatype(value);
		return new PatternFill_StrokeValue(retval);

	}
	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * Calls NXPopulateCPPToJObject(true) so the returned wrapper's Java fields are filled from its
	 * native element, which at and get skip.
	 */
	public PatternFill_StrokeValue getAsValue(int index)
	{
		long value = native_getAsValue(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(value);
		PatternFill_StrokeValue retval = new PatternFill_StrokeValue(datatype);
		retval.NXPopulateCPPToJObject(true);
		
		return retval;
	}
	private native long native_getAsValue(long cppHandle, int index);
	

	/**
	 * Inserts at index by handle, without syncing val; null becomes 0.
	 */
	public void push(int index, PatternFill_StrokeValue val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, index , dObject);
		
	}
	private native void native_push(long handle, int index , long dObject);
	
	public void push(PatternFill_StrokeValue val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, dObject);
		
	}
	private native void native_push(long handle, long dObject);

	/**
	 * WrapJObjectToCpp is called before the handle is taken so the native element reflects the
	 * Java fields of val; null skips it and is appended as 0.
	 */
	public void pushAsValue(PatternFill_StrokeValue val)
	{
		long dObject = 0;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			dObject = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, dObject);
	}
	private native void native_pushAsValue(long handle, long dObject);

	public void pushAsValue(int index, PatternFill_StrokeValue val)
	{
		long dObject = 0;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			dObject = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, dObject);
	}
	private native void native_pushAsValue(long handle, int index, long dObject);
	/**
	 * Looks up by handle; null searches for 0.
	 */
	public int indexOf(PatternFill_StrokeValue val)
	{
		long dObject = 0;
		if( val != null)
		{
			dObject = val.getcppHandle();
		}
		
		return native_indexOf(cppHandle, dObject);
	}
	private native int native_indexOf(long cppHandle, long dObject);
	
	public void erase(int index, int count)
	{
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);
	
		public void CopyFrom(protobuf_array_PatternFill_StrokeValue val)
	{
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_CopyFrom(cppHandle, dObject);
	}
	private native void native_CopyFrom(long cppHandle, long dObject);
	
	public void clear()
	{
		native_clear(cppHandle);
		
	}
	private native void native_clear(long cppHandle);
	
	/**
	 * Passes the handle of val directly, with no WrapJObjectToCpp step as in pushAsValue.
	 */
	public void replace(int index, PatternFill_StrokeValue val)
	{
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		
		native_replace(cppHandle, index, dObject);
		
	}
	
	private native void native_replace(long cppHandle, int index, long dObject);
	
	/**
	 * Turns the native list from native_splice for startIndex and count into a Java array; a 0
	 * handle gives null rather than an empty array.
	 */
	public PatternFill_StrokeValue[] splice(int startIndex, int count)
	{
		long native_obj = native_splice(cppHandle, startIndex, count);
		if(native_obj == 0)
		{
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj);
		protobuf_array_PatternFill_StrokeValue list = new protobuf_array_PatternFill_StrokeValue(dt);
		// shouldDelete is true, so the spliced native list is deleted once copied, e.g. a
		// 3-element result yields a 3-slot array and a deleted temporary list.
		return list.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startIndex, int count);
	
	/**
	 * Leaves cppHandle as it is; nxCPPObjectToJavaArray clears it afterwards.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PatternFill_StrokeValue[] nxCPPObjectToJavaArray(boolean shouldDelete)
	{
		
		// Array size is taken from this single read; for length 2, slots 0 and 1 are filled via
		// getAsValue, and a slot is null where native returns 0.
		int len = this.getlength();
		PatternFill_StrokeValue[] neparr = new PatternFill_StrokeValue[len];
		for(int index = 0; index < getlength() ; index++)
		{
			neparr[index] = this.getAsValue(index);
		}
		// Zeroing straight after delete keeps later calls from passing the deleted list's address.
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return neparr;
	}
	
	/**
	 * Appends every element by value in array order; a null array throws NullPointerException at
	 * val.length, and null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PatternFill_StrokeValue[] val)
	{
		
		for(int index = 0; index < val.length; index ++)
		{
			this.pushAsValue(val[index]);
		}
	}

}
