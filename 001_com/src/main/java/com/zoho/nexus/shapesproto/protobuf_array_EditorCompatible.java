/*
 * Wraps a native array of EditorCompatible that is reachable only through cppHandle, and keeps no
 * element data in Java. Each operation hands the handle and its arguments to a native method.
 * Element results come back as handles and are wrapped in EditorCompatible. Only getAsValue fills
 * the wrapper's Java fields. On input, only pushAsValue calls WrapJObjectToCpp before taking an
 * element's handle. Whole Java arrays are converted through these two value methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EditorCompatible
{
	private NXType _nxtype = NXType.PTR;
	
	private long cppHandle; 
	/**
	 * Takes the handle held by the given NXDatatype and allocates nothing natively.
	 */
	public protobuf_array_EditorCompatible(NXDatatype nxtype) { cppHandle = nxtype.getcppHandle(); }
	
	public protobuf_array_EditorCompatible(NXType nxtype) { _nxtype = nxtype; }
	
	public protobuf_array_EditorCompatible() { cppHandle = init_protobuf_array_EditorCompatible(); }
	/**
	 * With a null array, init receives 0. Otherwise a temporary array is filled by value, element
	 * by element, and its handle is given to init.
	 */
	public protobuf_array_EditorCompatible(EditorCompatible[] value) 
	{ 
		long p_cppHandle = 0;
		if(value != null)
		{
			protobuf_array_EditorCompatible obj = new protobuf_array_EditorCompatible();
			obj.nxJavaArrayToCPPObject(value);
			p_cppHandle = obj.getcppHandle();
		}

		cppHandle = init_protobuf_array_EditorCompatible(p_cppHandle);
	}
	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long h) { cppHandle = h; }
	private native long init_protobuf_array_EditorCompatible();
	private native long init_protobuf_array_EditorCompatible(long cpphandle);
	
	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long cppHandle);
	
	/**
	 * Returns a wrapper around the native element without reading its fields into Java. A 0 handle
	 * yields null.
	 */
	public EditorCompatible at(int index)
	{
		long ncppHandle = native_at(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			EditorCompatible obj1 = new EditorCompatible(obj);
			return obj1;
		}
		return null;
	}
	private native long native_at(long cppHandle,int index);
	
	public EditorCompatible get(int index)
	{
		long ncppHandle = native_get(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			EditorCompatible obj1 = new EditorCompatible(obj);
			return obj1;
		}
		return null;
	}
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Fills the wrapper's Java fields from native before returning it. A 0 handle gives null.
	 */
	public EditorCompatible getAsValue(int index)
	{
		long ncppHandle = native_getAsValue(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			EditorCompatible obj1 = new EditorCompatible(obj);
			
			obj1.NXPopulateCPPToJObject(true);
				
			return obj1;
		}
		return null;
	}
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index,EditorCompatible value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle,index, p_cppHandle);
	}
	private native void native_push(long cppHandle,int index,long p_cppHandle);
	
	public void push(EditorCompatible value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle, p_cppHandle);
	}
	private native void native_push(long cppHandle,long p_cppHandle);
	
	public void pushAsValue(EditorCompatible obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			p_cppHandle = obj.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,p_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,long p_cppHandle);
	
	/**
	 * The element's Java fields are written to native by WrapJObjectToCpp before its handle is
	 * sent with the index.
	 */
	public void pushAsValue(int index,EditorCompatible obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
		{
			obj.WrapJObjectToCpp();
			p_cppHandle = obj.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,index, p_cppHandle);
	}
	private native void native_pushAsValue(long cppHandle,int index,long p_cppHandle);
	
	/**
	 * Passes the element's handle as is, without WrapJObjectToCpp. A null element is sent as 0.
	 */
	public int indexOf(EditorCompatible i_element)
	{
		long p_cppHandle = 0;
		if(i_element != null)
			p_cppHandle = i_element.getcppHandle();
		
		return native_indexOf(cppHandle,p_cppHandle);
	}
	private native int native_indexOf(long cppHandle,long p_cppHandle);
	
	public void erase(int index,int length15)
	{
		native_erase(cppHandle,index,length15);
	}
	private native void native_erase(long cppHandle,int index,int length15);
	
	/**
	 * A null source is sent as handle 0, and the source's handle is read without change.
	 */
	public void CopyFrom(protobuf_array_EditorCompatible value16)
	{
		long p_cppHandle = 0;
		if(value16 != null)
			p_cppHandle = value16.getcppHandle();
		
		 native_CopyFrom(cppHandle, p_cppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long p_cppHandle);
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	
	public void replace(int index,EditorCompatible obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
			p_cppHandle = obj.getcppHandle();
		
		native_replace(cppHandle, index, p_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long p_cppHandle);
	
	/**
	 * A native result of 0 yields null. Any other result is converted through a temporary wrapper
	 * with del set to true, so its native side is deleted afterward.
	 */
	public EditorCompatible[] splice(int start,int end)
	{
		long ncppHandle = native_splice(cppHandle,start,end);
		EditorCompatible[] rtnary = null;
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			protobuf_array_EditorCompatible obj1 = new protobuf_array_EditorCompatible(obj);
			rtnary = obj1.nxCPPObjectToJavaArray(true);
		}
		return rtnary;
	}
	private native long native_splice(long cppHandle,int start,int end);
	
	private native void native_delete(long cppHandle);
	
	public void delete() {
		native_delete(cppHandle);
	};
	
	/**
	 * Length comes from getlength, and each slot comes from getAsValue. With del true, delete runs
	 * and cppHandle is zeroed. Example: with length 2, slots 0 and 1 are filled before deletion.
	 */
	public EditorCompatible[] nxCPPObjectToJavaArray(boolean del)
	{
		EditorCompatible[] rtnary = new EditorCompatible[getlength()];
		for(int i = 0; i < getlength(); i++)
			rtnary[i] = getAsValue(i);

		if(del)
		{
			delete();
			cppHandle = 0;
		}

		return rtnary;
	}
	
	/**
	 * Pushes each element by value in its order. A null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(EditorCompatible[] value)
	{
		for(EditorCompatible x: value)
			pushAsValue(x);
	}
}
