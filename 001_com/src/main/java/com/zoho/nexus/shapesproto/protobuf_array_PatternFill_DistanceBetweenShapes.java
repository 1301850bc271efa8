/*
 * Mirrors a native list of PatternFill_DistanceBetweenShapes elements that lives outside the Java
 * heap and is reached only through the long cppHandle, which each public method forwards to a
 * matching native method. Elements cross the boundary either by handle (at, get, push, replace,
 * indexOf), where the Java wrapper just holds the handle it was given or passes on, or by value
 * (getAsValue, pushAsValue), where the element is first synced between its Java fields and native
 * side. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in each
 * direction, and splice relies on the latter. No method calls delete implicitly except
 * nxCPPObjectToJavaArray(true).
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PatternFill_DistanceBetweenShapes{
	/**
	 * Native list address passed as is to every native call; it is 0 after the NXType constructor
	 * and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle already carried by datatype instead of asking native code for a new list.
	 */
	public protobuf_array_PatternFill_DistanceBetweenShapes(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	/**
	 * Sets only the type tag; cppHandle keeps the Java default 0 until setcppHandle supplies a
	 * handle.
	 */
	public protobuf_array_PatternFill_DistanceBetweenShapes(NXType neptype)
	{
		_nxtype = neptype;
	}
	public protobuf_array_PatternFill_DistanceBetweenShapes()
	{
		// Asks native code for a new list and keeps the handle it returns.
		this.cppHandle = init_protobuf_array_PatternFill_DistanceBetweenShapes();
	}
	private native long init_protobuf_array_PatternFill_DistanceBetweenShapes();
	public  protobuf_array_PatternFill_DistanceBetweenShapes(PatternFill_DistanceBetweenShapes[] val)
	{
		// A null array leaves list at 0, so init(long) receives 0 instead of a source list handle.
		long list = 0;
		if(val != null)
		{
			// Fills a temporary list element by element through pushAsValue, then hands its handle
			// to init(long), whose result is the handle this object keeps.
			protobuf_array_PatternFill_DistanceBetweenShapes nxlist = new protobuf_array_PatternFill_DistanceBetweenShapes();
			nxlist.nxJavaArrayToCPPObject(val);
			list = nxlist.getcppHandle();
		}
		cppHandle = init_protobuf_array_PatternFill_DistanceBetweenShapes(list);
	}
	
	private native long init_protobuf_array_PatternFill_DistanceBetweenShapes(long val);
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Overwrites the handle without calling delete on the one it replaces.
	 */
	public void setcppHandle(long val)
	{
		this.cppHandle = val;
	}
	
	/**
	 * Read from native code on every call; the public length field is not consulted or updated.
	 */
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	
	/**
	 * Wraps the element handle without NXPopulateCPPToJObject, so Java-side fields are not filled;
	 * a 0 handle from native code becomes null.
	 */
	public PatternFill_DistanceBetweenShapes at(int i)
	{
		long value = native_at(cppHandle, i);
		if( value == 0 )
		{
			return null;
		}
		
		NXDatatype datatype = new NXDatatype(value);
		return new PatternFill_DistanceBetweenShapes(datatype);
	}
	private native long native_at(long handle,  int i );

	
	
	public PatternFill_DistanceBetweenShapes get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype retval = new NXDatatype(value);
		return new PatternFill_DistanceBetweenShapes(retval);

	}
	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper so its Java fields are
	 * filled from the native element before it is returned.
	 */
	public PatternFill_DistanceBetweenShapes getAsValue(int index)
	{
		long value = native_getAsValue(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(value);
		PatternFill_DistanceBetweenShapes retval = new PatternFill_DistanceBetweenShapes(datatype);
		retval.NXPopulateCPPToJObject(true);
		
		return retval;
	}
	private native long native_getAsValue(long cppHandle, int index);
	

	/**
	 * Inserts by handle at index without syncing val first; a null val is sent as handle 0.
	 */
	public void push(int index, PatternFill_DistanceBetweenShapes val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, index , dObject);
		
	}
	private native void native_push(long handle, int index , long dObject);
	
	public void push(PatternFill_DistanceBetweenShapes val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, dObject);
		
	}
	private native void native_push(long handle, long dObject);

	/**
	 * WrapJObjectToCpp runs before the handle is read so the native side of val reflects its Java
	 * fields; a null val skips that step and is appended as 0.
	 */
	public void pushAsValue(PatternFill_DistanceBetweenShapes val)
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

	public void pushAsValue(int index, PatternFill_DistanceBetweenShapes val)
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
	 * Searches by handle; a null val searches for 0.
	 */
	public int indexOf(PatternFill_DistanceBetweenShapes val)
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
	
		public void CopyFrom(protobuf_array_PatternFill_DistanceBetweenShapes val)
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
	 * Unlike pushAsValue, passes the handle of val without calling WrapJObjectToCpp first.
	 */
	public void replace(int index, PatternFill_DistanceBetweenShapes val)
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
	 * Converts the list native_splice returns for startIndex and count into a Java array; a 0
	 * handle yields null rather than an empty array.
	 */
	public PatternFill_DistanceBetweenShapes[] splice(int startIndex, int count)
	{
		long native_obj = native_splice(cppHandle, startIndex, count);
		if(native_obj == 0)
		{
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj);
		protobuf_array_PatternFill_DistanceBetweenShapes list = new protobuf_array_PatternFill_DistanceBetweenShapes(dt);
		// shouldDelete is true, so the spliced native list is deleted after its elements are
		// copied out, e.g. a 2-element result gives a 2-slot array and a deleted temporary list.
		return list.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startIndex, int count);
	
	/**
	 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PatternFill_DistanceBetweenShapes[] nxCPPObjectToJavaArray(boolean shouldDelete)
	{
		
		// The array is sized from the length read here; for length 3, slots 0 to 2 are each filled
		// by getAsValue, and a slot stays null where native returns 0.
		int len = this.getlength();
		PatternFill_DistanceBetweenShapes[] neparr = new PatternFill_DistanceBetweenShapes[len];
		for(int index = 0; index < getlength() ; index++)
		{
			neparr[index] = this.getAsValue(index);
		}
		// Deleting and zeroing the handle together means later calls on this object pass 0 instead
		// of the deleted list's address.
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return neparr;
	}
	
	/**
	 * Appends each element by value in array order; a null array throws NullPointerException at
	 * val.length, and a null element is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PatternFill_DistanceBetweenShapes[] val)
	{
		
		for(int index = 0; index < val.length; index ++)
		{
			this.pushAsValue(val[index]);
		}
	}

}
