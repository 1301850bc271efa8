/*
 * Wraps a native array of Color_WideRGB elements behind a long handle. Each list operation is
 * forwarded to a private native method that takes that handle first. Elements pass by reference,
 * using their own handle as is, or by value: pushAsValue calls WrapJObjectToCpp before pushing,
 * and getAsValue calls NXPopulateCPPToJObject after reading. nxJavaArrayToCPPObject fills the
 * native array from a Java array. nxCPPObjectToJavaArray copies it back and can release it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Color_WideRGB {
        
	/**
	 * Native array handle passed to every native call; it stays 0 after the NXType constructor and
	 * is reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle already held by cppptarget instead of creating a native array.
	 */
	public protobuf_array_Color_WideRGB(NXDatatype cppptarget)
	{
		cppHandle = cppptarget.getcppHandle();
	}
	public protobuf_array_Color_WideRGB(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_Color_WideRGB() {cppHandle = init_protobuf_array_Color_WideRGB();}

	/**
	 * Builds a temporary wrapper filled by value from v, then passes its handle to the
	 * one-argument initializer; a null v passes 0 instead.
	 */
	public protobuf_array_Color_WideRGB(Color_WideRGB[] v) {
		long cppHandle = 0;
		if(v != null) {
			protobuf_array_Color_WideRGB _var = new protobuf_array_Color_WideRGB();
			_var.nxJavaArrayToCPPObject(v);
			cppHandle = _var.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Color_WideRGB(cppHandle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long cppHandle) {this.cppHandle = cppHandle;}
	private native long init_protobuf_array_Color_WideRGB();
	private native long init_protobuf_array_Color_WideRGB(long cppHandle);

	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
        
	  // get(index)
  public Color_WideRGB at(int index) 
	{
		// A 0 handle from native code becomes null; otherwise the element is wrapped without
		// populating its Java fields.
		long cppHandle = native_at(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new Color_WideRGB(p);
	}
        
	private native long native_at(long cppHandle, int index);
	public Color_WideRGB get(int index) 
	{
		long cppHandle = native_get(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new Color_WideRGB(p);
	}
	private native long native_get(long cppHandle, int index);
	public Color_WideRGB getAsValue(int index) 
	{
		long cppHandle = native_getAsValue(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		Color_WideRGB object = new Color_WideRGB(p);
		// This populate step is the only difference from get.
		object.NXPopulateCPPToJObject(true);
		return object;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		// A null value reaches native code as handle 0.
		native_push(cppHandle, index, cppValueHandle);
	}
	private native void native_push(long cppHandle, int index, long cppValueHandle);

	public void push(Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		native_push(cppHandle, cppValueHandle);
	}
	private native void native_push(long cppHandle, long cppValueHandle);
	public void pushAsValue(Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			// WrapJObjectToCpp runs before getcppHandle so the handle read afterwards is the one
			// the value holds once wrapped.
			value.WrapJObjectToCpp();
			cppValueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, cppValueHandle);
	}
	private native void native_pushAsValue(long cppHandle, long cppValueHandle);

	public void pushAsValue(int index, Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			cppValueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, cppValueHandle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long cppValueHandle);
  // indexOf
	public int indexOf(Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		return native_indexOf(cppHandle, cppValueHandle);
	}
	private native int native_indexOf(long cppHandle, long cppValueHandle);
  // erase
	public void erase(int start, int end)
	{
		native_erase(cppHandle, start, end);
	}
	private native void native_erase(long cppHandle, int start, int end);
  // CopyFrom
  public void CopyFrom(protobuf_array_Color_WideRGB v)
  {
		long cppValueHandle = 0;
		if(v != null)
		{
			cppValueHandle = v.getcppHandle();
		}
    native_CopyFrom(cppHandle, cppValueHandle);
  }
	private native void native_CopyFrom(long cppHandle, long cppValueHandle);
  // clear
	public void clear()
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
  // replace
	public void replace(int index, Color_WideRGB value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, cppValueHandle);
	}
	private native void native_replace(long cppHandle, int index, long cppValueHandle);
  // splice
  public Color_WideRGB[] splice(int index, int len) 
	{
		// On a nonzero handle the spliced native array is copied with bDelete true, so it is
		// released once its elements are in the Java array.
		long cppHandle = native_splice(this.cppHandle, index, len);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
                protobuf_array_Color_WideRGB retArr = new protobuf_array_Color_WideRGB(p);
		return retArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int len);
  // release the native object
	public void delete()
	{
		// cppHandle keeps its value here; nxCPPObjectToJavaArray zeroes it itself after calling
		// this.
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	//POJO Binding
	public Color_WideRGB[] nxCPPObjectToJavaArray(boolean bDelete)
	{
		// The result is sized by one getlength() call while the loop re-asks native code each
		// pass; for length 3, getAsValue fills slots 0 to 2, and a 0 handle leaves null.
		Color_WideRGB[] retArr = new Color_WideRGB[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}
		if(bDelete)
		{
			delete();
			cppHandle = 0;
		}
		return retArr;
	}
	public void nxJavaArrayToCPPObject(Color_WideRGB[] javaArray)
	{
		// Appends elements in order by value; a null javaArray throws NullPointerException, while
		// a null element is pushed as handle 0.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
