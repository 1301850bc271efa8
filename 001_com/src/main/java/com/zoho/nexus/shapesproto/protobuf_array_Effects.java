/*
 * Lets Java code treat a native array of Effects as a list reached only through cppHandle. Every
 * method forwards that handle to native code. Single elements are exchanged as handles wrapped in
 * Effects. pushAsValue and getAsValue additionally sync Java fields with native data through
 * WrapJObjectToCpp and NXPopulateCPPToJObject. The array constructor and the two nx converters
 * move whole arrays by looping over those value methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Effects
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Holds 0 after the NXType constructor, or after nxCPPObjectToJavaArray runs with del true.
	 */
	private long cppHandle; 
	public protobuf_array_Effects(NXDatatype nxtype) { cppHandle = nxtype.getcppHandle(); }
	
	public protobuf_array_Effects(NXType nxtype) { _nxtype = nxtype; }
	
	public protobuf_array_Effects() { cppHandle = init_protobuf_array_Effects(); }
	/**
	 * Passes 0 to init when the array is null. Otherwise it first pushes every element by value
	 * into a temporary array and hands that array's handle to init.
	 */
	public protobuf_array_Effects(Effects[] value) 
	{ 
		long p_cppHandle = 0;
		if(value != null)
		{
			protobuf_array_Effects obj = new protobuf_array_Effects();
			obj.nxJavaArrayToCPPObject(value);
			p_cppHandle = obj.getcppHandle();
		}

		cppHandle = init_protobuf_array_Effects(p_cppHandle);
	}
	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long h) { cppHandle = h; }
	private native long init_protobuf_array_Effects();
	private native long init_protobuf_array_Effects(long cpphandle);
	
	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long cppHandle);
	
	/**
	 * A 0 handle from native gives null. Any other handle is wrapped without populating Java
	 * fields.
	 */
	public Effects at(int index)
	{
		long ncppHandle = native_at(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			Effects obj1 = new Effects(obj);
			return obj1;
		}
		return null;
	}
	private native long native_at(long cppHandle,int index);
	
	public Effects get(int index)
	{
		long ncppHandle = native_get(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			Effects obj1 = new Effects(obj);
			return obj1;
		}
		return null;
	}
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Runs NXPopulateCPPToJObject(true) on the wrapper so its Java fields match the native
	 * element.
	 */
	public Effects getAsValue(int index)
	{
		long ncppHandle = native_getAsValue(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			Effects obj1 = new Effects(obj);
			
			obj1.NXPopulateCPPToJObject(true);
				
			return obj1;
		}
		return null;
	}
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index,Effects value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle,index, p_cppHandle);
	}
	private native void native_push(long cppHandle,int index,long p_cppHandle);
	
	public void push(Effects value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle, p_cppHandle);
	}
	private native void native_push(long cppHandle,long p_cppHandle);
	
	/**
	 * Because WrapJObjectToCpp runs first, the handle passed reflects the element's current Java
	 * fields.
	 */
	public void pushAsValue(Effects obj)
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
	
	public void pushAsValue(int index,Effects obj)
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
	
	public int indexOf(Effects i_element)
	{
		long p_cppHandle = 0;
		if(i_element != null)
			p_cppHandle = i_element.getcppHandle();
		
		return native_indexOf(cppHandle,p_cppHandle);
	}
	private native int native_indexOf(long cppHandle,long p_cppHandle);
	
	/**
	 * Index and count go straight to native with no range check on the Java side.
	 */
	public void erase(int index,int length15)
	{
		native_erase(cppHandle,index,length15);
	}
	private native void native_erase(long cppHandle,int index,int length15);
	
	public void CopyFrom(protobuf_array_Effects value16)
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
	
	/**
	 * Sends the element's handle without wrapping its Java fields. A null element is sent as 0.
	 */
	public void replace(int index,Effects obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
			p_cppHandle = obj.getcppHandle();
		
		native_replace(cppHandle, index, p_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long p_cppHandle);
	
	/**
	 * Returns null for a 0 native result. Otherwise the result is converted with del set to true,
	 * which frees it natively once the Java array exists.
	 */
	public Effects[] splice(int start,int end)
	{
		long ncppHandle = native_splice(cppHandle,start,end);
		Effects[] rtnary = null;
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			protobuf_array_Effects obj1 = new protobuf_array_Effects(obj);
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
	 * Builds a getlength-sized array filled by getAsValue. If del is true, the native array is
	 * deleted and cppHandle is zeroed.
	 */
	public Effects[] nxCPPObjectToJavaArray(boolean del)
	{
		Effects[] rtnary = new Effects[getlength()];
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
	 * Appends each element through pushAsValue in order. A null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Effects[] value)
	{
		for(Effects x: value)
			pushAsValue(x);
	}
}
