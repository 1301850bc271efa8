/*
 * Holds a native array of CommentAssociation objects through a long handle and forwards each
 * operation to a private native method that receives that handle. Single elements are returned as
 * wrappers around native handles, either bare (at, get) or with Java fields filled (getAsValue).
 * Writes send the element's handle, after WrapJObjectToCpp when done by value. Whole arrays move
 * across through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice reuses the second
 * to return a Java array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentAssociation {
        
	/**
	 * Shared by every native call; 0 when built from an NXType, and set to 0 after a deleting
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Reuses cppptarget's existing native handle; no initializer is called.
	 */
	public protobuf_array_CommentAssociation(NXDatatype cppptarget)
	{
		cppHandle = cppptarget.getcppHandle();
	}
	public protobuf_array_CommentAssociation(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_CommentAssociation() {cppHandle = init_protobuf_array_CommentAssociation();}

	/**
	 * v is first pushed element by element into a fresh temporary array, whose handle then seeds
	 * the one-argument initializer; null v seeds it with 0.
	 */
	public protobuf_array_CommentAssociation(CommentAssociation[] v) {
		long cppHandle = 0;
		if(v != null) {
			protobuf_array_CommentAssociation _var = new protobuf_array_CommentAssociation();
			_var.nxJavaArrayToCPPObject(v);
			cppHandle = _var.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_CommentAssociation(cppHandle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long cppHandle) {this.cppHandle = cppHandle;}
	private native long init_protobuf_array_CommentAssociation();
	private native long init_protobuf_array_CommentAssociation(long cppHandle);

	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
        
	  // get(index)
  public CommentAssociation at(int index) 
	{
		// Returns null for a 0 handle, else a wrapper whose Java fields are not filled from native
		// data.
		long cppHandle = native_at(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new CommentAssociation(p);
	}
        
	private native long native_at(long cppHandle, int index);
	public CommentAssociation get(int index) 
	{
		long cppHandle = native_get(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new CommentAssociation(p);
	}
	private native long native_get(long cppHandle, int index);
	public CommentAssociation getAsValue(int index) 
	{
		long cppHandle = native_getAsValue(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		CommentAssociation object = new CommentAssociation(p);
		// Fills the new wrapper from the native element; at and get skip this.
		object.NXPopulateCPPToJObject(true);
		return object;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, CommentAssociation value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		native_push(cppHandle, index, cppValueHandle);
	}
	private native void native_push(long cppHandle, int index, long cppValueHandle);

	public void push(CommentAssociation value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			// The handle is read as is, with no WrapJObjectToCpp step, so Java-side changes not
			// yet wrapped are not part of what is pushed.
			cppValueHandle = value.getcppHandle();
		}
		native_push(cppHandle, cppValueHandle);
	}
	private native void native_push(long cppHandle, long cppValueHandle);
	public void pushAsValue(CommentAssociation value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			// Wrapping first ensures the handle read on the next line is the one the value holds
			// once wrapped.
			value.WrapJObjectToCpp();
			cppValueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, cppValueHandle);
	}
	private native void native_pushAsValue(long cppHandle, long cppValueHandle);

	public void pushAsValue(int index, CommentAssociation value)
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
	public int indexOf(CommentAssociation value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		// A null value is searched for as handle 0.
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
  public void CopyFrom(protobuf_array_CommentAssociation v)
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
	public void replace(int index, CommentAssociation value)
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
  public CommentAssociation[] splice(int index, int len) 
	{
		// Native code hands back a separate array handle, or 0, which yields null; the copy uses
		// bDelete true so that array is released afterwards.
		long cppHandle = native_splice(this.cppHandle, index, len);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
                protobuf_array_CommentAssociation retArr = new protobuf_array_CommentAssociation(p);
		return retArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int len);
  // release the native object
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	//POJO Binding
	public CommentAssociation[] nxCPPObjectToJavaArray(boolean bDelete)
	{
		CommentAssociation[] retArr = new CommentAssociation[getlength()];
		// For length 2, slots 0 and 1 get getAsValue results; getlength() is called again on each
		// loop test.
		for(int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}
		if(bDelete)
		{
			delete();
			// Clears the handle so later calls on this wrapper pass 0 rather than the released
			// one.
			cppHandle = 0;
		}
		return retArr;
	}
	public void nxJavaArrayToCPPObject(CommentAssociation[] javaArray)
	{
		// javaArray must be non-null; each element is appended by value in array order.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
