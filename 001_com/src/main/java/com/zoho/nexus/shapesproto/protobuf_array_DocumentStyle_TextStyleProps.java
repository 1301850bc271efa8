/*
 * Exposes a natively held array of DocumentStyle_TextStyleProps through a single long handle,
 * cppHandle. Every method passes that handle, plus any element handles, to a native method, so no
 * element data is kept on the Java side. Elements cross in two forms. push, replace and indexOf
 * send an element's current handle. pushAsValue first calls WrapJObjectToCpp, and getAsValue calls
 * NXPopulateCPPToJObject on the wrapper it returns. The whole-array converters are built on these
 * value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentStyle_TextStyleProps
{
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Passed to every native call below. It stays 0 after the NXType constructor and is reset to 0
	 * by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle; 
	public protobuf_array_DocumentStyle_TextStyleProps(NXDatatype nxtype) { cppHandle = nxtype.getcppHandle(); }
	
	public protobuf_array_DocumentStyle_TextStyleProps(NXType nxtype) { _nxtype = nxtype; }
	
	public protobuf_array_DocumentStyle_TextStyleProps() { cppHandle = init_protobuf_array_DocumentStyle_TextStyleProps(); }
	/**
	 * A null array passes 0 to the init overload. Otherwise each element is first pushed by value
	 * into a temporary array, and that array's handle is passed to init. For example, two elements
	 * cause two pushAsValue calls before init runs.
	 */
	public protobuf_array_DocumentStyle_TextStyleProps(DocumentStyle_TextStyleProps[] value) 
	{ 
		long p_cppHandle = 0;
		if(value != null)
		{
			protobuf_array_DocumentStyle_TextStyleProps obj = new protobuf_array_DocumentStyle_TextStyleProps();
			obj.nxJavaArrayToCPPObject(value);
			p_cppHandle = obj.getcppHandle();
		}

		cppHandle = init_protobuf_array_DocumentStyle_TextStyleProps(p_cppHandle);
	}
	
	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long h) { cppHandle = h; }
	private native long init_protobuf_array_DocumentStyle_TextStyleProps();
	private native long init_protobuf_array_DocumentStyle_TextStyleProps(long cpphandle);
	
	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long cppHandle);
	
	/**
	 * Wraps the returned handle without filling Java fields. A 0 handle yields null instead of a
	 * wrapper.
	 */
	public DocumentStyle_TextStyleProps at(int index)
	{
		long ncppHandle = native_at(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DocumentStyle_TextStyleProps obj1 = new DocumentStyle_TextStyleProps(obj);
			return obj1;
		}
		return null;
	}
	private native long native_at(long cppHandle,int index);
	
	public DocumentStyle_TextStyleProps get(int index)
	{
		long ncppHandle = native_get(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DocumentStyle_TextStyleProps obj1 = new DocumentStyle_TextStyleProps(obj);
			return obj1;
		}
		return null;
	}
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Unlike at and get, this reads the native data into the wrapper's Java fields before
	 * returning it.
	 */
	public DocumentStyle_TextStyleProps getAsValue(int index)
	{
		long ncppHandle = native_getAsValue(cppHandle,index);
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			DocumentStyle_TextStyleProps obj1 = new DocumentStyle_TextStyleProps(obj);
			
			obj1.NXPopulateCPPToJObject(true);
				
			return obj1;
		}
		return null;
	}
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index,DocumentStyle_TextStyleProps value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle,index, p_cppHandle);
	}
	private native void native_push(long cppHandle,int index,long p_cppHandle);
	
	public void push(DocumentStyle_TextStyleProps value10)
	{
		long p_cppHandle = 0;
		if(value10 != null)
			p_cppHandle = value10.getcppHandle();
		
		native_push(cppHandle, p_cppHandle);
	}
	private native void native_push(long cppHandle,long p_cppHandle);
	
	/**
	 * WrapJObjectToCpp must run before getcppHandle so that the handle read afterwards reflects
	 * the element's Java fields.
	 */
	public void pushAsValue(DocumentStyle_TextStyleProps obj)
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
	
	public void pushAsValue(int index,DocumentStyle_TextStyleProps obj)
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
	
	public int indexOf(DocumentStyle_TextStyleProps i_element)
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
	
	public void CopyFrom(protobuf_array_DocumentStyle_TextStyleProps value16)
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
	
	public void replace(int index,DocumentStyle_TextStyleProps obj)
	{
		long p_cppHandle = 0;
		if(obj != null)
			p_cppHandle = obj.getcppHandle();
		
		native_replace(cppHandle, index, p_cppHandle);
	}
	private native void native_replace(long cppHandle,int index,long p_cppHandle);
	
	/**
	 * The native result is wrapped in a temporary instance and converted with del set to true, so
	 * its native side is deleted once the Java array is built. A 0 handle returns null.
	 */
	public DocumentStyle_TextStyleProps[] splice(int start,int end)
	{
		long ncppHandle = native_splice(cppHandle,start,end);
		DocumentStyle_TextStyleProps[] rtnary = null;
		if(ncppHandle != 0)
		{
			NXDatatype obj = new NXDatatype(ncppHandle);
			protobuf_array_DocumentStyle_TextStyleProps obj1 = new protobuf_array_DocumentStyle_TextStyleProps(obj);
			rtnary = obj1.nxCPPObjectToJavaArray(true);
		}
		return rtnary;
	}
	private native long native_splice(long cppHandle,int start,int end);
	
	private native void native_delete(long cppHandle);
	
	/**
	 * cppHandle is left unchanged here; only nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete() {
		native_delete(cppHandle);
	};
	
	/**
	 * The result is sized from getlength and each slot is filled by getAsValue, so a slot is null
	 * wherever native returns 0. Example: length 3 fills slots 0 to 2, and with del true the
	 * native array is then deleted and cppHandle set to 0.
	 */
	public DocumentStyle_TextStyleProps[] nxCPPObjectToJavaArray(boolean del)
	{
		DocumentStyle_TextStyleProps[] rtnary = new DocumentStyle_TextStyleProps[getlength()];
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
	 * Appends elements by value in their order. A null array throws NullPointerException, while a
	 * null element is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(DocumentStyle_TextStyleProps[] value)
	{
		for(DocumentStyle_TextStyleProps x: value)
			pushAsValue(x);
	}
}
