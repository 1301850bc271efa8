/*
 * Keeps a native array of CommentAssociation_AssociatedFollowerParaObject elements behind a long
 * handle, with every list operation delegated to a private native method that takes the handle
 * first. Reads wrap a returned element handle, returning null for 0, and getAsValue additionally
 * copies the native fields into the wrapper. Writes pass the element's handle or 0 for null; the
 * by-value variants call WrapJObjectToCpp on the element before reading it. Conversion to and from
 * plain Java arrays goes through the two POJO binding methods at the end, and splice relies on the
 * first of them with deletion enabled.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentAssociation_AssociatedFollowerParaObject {
        
	/**
	 * Identifies the native array for every native call; the NXType constructor leaves it 0, and a
	 * deleting conversion resets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Wraps an existing native array by taking cppptarget's handle; no native array is created.
	 */
	public protobuf_array_CommentAssociation_AssociatedFollowerParaObject(NXDatatype cppptarget)
	{
		cppHandle = cppptarget.getcppHandle();
	}
	public protobuf_array_CommentAssociation_AssociatedFollowerParaObject(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native array through the no-argument initializer.
	 */
	public protobuf_array_CommentAssociation_AssociatedFollowerParaObject() {cppHandle = init_protobuf_array_CommentAssociation_AssociatedFollowerParaObject();}

	/**
	 * The array is filled by value into a temporary wrapper first, and that wrapper's handle is
	 * what the one-argument initializer receives; for a null v it receives 0.
	 */
	public protobuf_array_CommentAssociation_AssociatedFollowerParaObject(CommentAssociation_AssociatedFollowerParaObject[] v) {
		long cppHandle = 0;
		if(v != null) {
			protobuf_array_CommentAssociation_AssociatedFollowerParaObject _var = new protobuf_array_CommentAssociation_AssociatedFollowerParaObject();
			_var.nxJavaArrayToCPPObject(v);
			cppHandle = _var.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedFollowerParaObject(cppHandle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long cppHandle) {this.cppHandle = cppHandle;}
	private native long init_protobuf_array_CommentAssociation_AssociatedFollowerParaObject();
	private native long init_protobuf_array_CommentAssociation_AssociatedFollowerParaObject(long cppHandle);

	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
        
	  // get(index)
  public CommentAssociation_AssociatedFollowerParaObject at(int index) 
	{
		// Native code returns an element handle; 0 means null, anything else is wrapped without
		// filling its Java fields.
		long cppHandle = native_at(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new CommentAssociation_AssociatedFollowerParaObject(p);
	}
        
	private native long native_at(long cppHandle, int index);
	public CommentAssociation_AssociatedFollowerParaObject get(int index) 
	{
		long cppHandle = native_get(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		return new CommentAssociation_AssociatedFollowerParaObject(p);
	}
	private native long native_get(long cppHandle, int index);
	public CommentAssociation_AssociatedFollowerParaObject getAsValue(int index) 
	{
		long cppHandle = native_getAsValue(this.cppHandle, index);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
		CommentAssociation_AssociatedFollowerParaObject object = new CommentAssociation_AssociatedFollowerParaObject(p);
		// Copies native state into the wrapper, which at and get do not do.
		object.NXPopulateCPPToJObject(true);
		return object;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, CommentAssociation_AssociatedFollowerParaObject value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		// Inserts using the handle exactly as the value holds it now; a null value sends 0.
		native_push(cppHandle, index, cppValueHandle);
	}
	private native void native_push(long cppHandle, int index, long cppValueHandle);

	public void push(CommentAssociation_AssociatedFollowerParaObject value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		native_push(cppHandle, cppValueHandle);
	}
	private native void native_push(long cppHandle, long cppValueHandle);
	public void pushAsValue(CommentAssociation_AssociatedFollowerParaObject value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			// Called before reading the handle so that the handle pushed is the one the value
			// holds once wrapped.
			value.WrapJObjectToCpp();
			cppValueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, cppValueHandle);
	}
	private native void native_pushAsValue(long cppHandle, long cppValueHandle);

	public void pushAsValue(int index, CommentAssociation_AssociatedFollowerParaObject value)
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
	public int indexOf(CommentAssociation_AssociatedFollowerParaObject value)
	{
		long cppValueHandle = 0;
		if(value != null)
		{
			cppValueHandle = value.getcppHandle();
		}
		// A null value is passed as handle 0 for the search.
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
  public void CopyFrom(protobuf_array_CommentAssociation_AssociatedFollowerParaObject v)
  {
		long cppValueHandle = 0;
		if(v != null)
		{
			cppValueHandle = v.getcppHandle();
		}
    // A null v is passed as handle 0.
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
	public void replace(int index, CommentAssociation_AssociatedFollowerParaObject value)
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
  public CommentAssociation_AssociatedFollowerParaObject[] splice(int index, int len) 
	{
		// 0 from native gives null; otherwise the new native array is copied out with bDelete true
		// and released.
		long cppHandle = native_splice(this.cppHandle, index, len);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
                protobuf_array_CommentAssociation_AssociatedFollowerParaObject retArr = new protobuf_array_CommentAssociation_AssociatedFollowerParaObject(p);
		return retArr.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int index, int len);
  // release the native object
	public void delete()
	{
		// The Java handle is not cleared here; only nxCPPObjectToJavaArray resets it after delete.
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	//POJO Binding
	public CommentAssociation_AssociatedFollowerParaObject[] nxCPPObjectToJavaArray(boolean bDelete)
	{
		// Length is read once for the allocation and again on each loop test; with length 3,
		// indexes 0, 1 and 2 are fetched by value and any 0 handle leaves a null slot.
		CommentAssociation_AssociatedFollowerParaObject[] retArr = new CommentAssociation_AssociatedFollowerParaObject[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			retArr[i] = getAsValue(i);
		}
		if(bDelete)
		{
			delete();
			// Prevents later calls from passing the handle that delete just released.
			cppHandle = 0;
		}
		return retArr;
	}
	public void nxJavaArrayToCPPObject(CommentAssociation_AssociatedFollowerParaObject[] javaArray)
	{
		// Appends in order through pushAsValue; javaArray must not be null, though its elements
		// may be, each null going in as handle 0.
		for(int i = 0; i < javaArray.length; i++)
		{
			pushAsValue(javaArray[i]);
		}
	}
}
