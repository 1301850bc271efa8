/*
 * Wraps a native array of CommentAssociation_AssociatedObj enum values behind a long handle,
 * forwarding each operation to a private native method. Element values cross as int ordinals
 * rather than object handles: writes send value.ordinal() and reads map the returned int through
 * getEnumFromOrdinal. The by-reference and by-value push methods differ only in which native
 * method receives the ordinal. CopyFrom, splice and nxCPPObjectToJavaArray still work with
 * whole-array handles.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentAssociation_AssociatedObj {
        
	/**
	 * Native array handle used by every native call; a deleting conversion sets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over cppptarget's existing handle without creating a native array.
	 */
	public protobuf_array_CommentAssociation_AssociatedObj(NXDatatype cppptarget)
	{
		cppHandle = cppptarget.getcppHandle();
	}
	public protobuf_array_CommentAssociation_AssociatedObj(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public protobuf_array_CommentAssociation_AssociatedObj() {cppHandle = init_protobuf_array_CommentAssociation_AssociatedObj();}

	/**
	 * Pushes v's ordinals into a temporary array whose handle then goes to the one-argument
	 * initializer, or 0 if v is null.
	 */
	public protobuf_array_CommentAssociation_AssociatedObj(CommentAssociation_AssociatedObj[] v) {
		long cppHandle = 0;
		if(v != null) {
			protobuf_array_CommentAssociation_AssociatedObj _var = new protobuf_array_CommentAssociation_AssociatedObj();
			_var.nxJavaArrayToCPPObject(v);
			cppHandle = _var.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedObj(cppHandle);
	}

	public long getcppHandle() {return cppHandle;}
	public void setcppHandle(long cppHandle) {this.cppHandle = cppHandle;}
	private native long init_protobuf_array_CommentAssociation_AssociatedObj();
	private native long init_protobuf_array_CommentAssociation_AssociatedObj(long cppHandle);

	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
        
	  // get(index)
  public CommentAssociation_AssociatedObj at(int index) 
	{
		// native_at returns an ordinal here, not a handle, so there is no 0-to-null check; mapping
		// the int is left to getEnumFromOrdinal.
		return CommentAssociation_AssociatedObj.getEnumFromOrdinal(native_at(cppHandle, index));
	}
        
	private native int native_at(long cppHandle, int index);
	public CommentAssociation_AssociatedObj get(int index) 
	{
		return CommentAssociation_AssociatedObj.getEnumFromOrdinal(native_get(cppHandle, index));
	}
	private native int native_get(long cppHandle, int index);

	public void push(int index, CommentAssociation_AssociatedObj value)
	{
		// ordinal() is evaluated in Java, so a null value throws NullPointerException before
		// native code runs; the same holds for the other pushes, indexOf and replace.
		native_push(cppHandle, index, value.ordinal());
	}
	private native void native_push(long cppHandle, int index, int enumOrdinal);
	public void push(CommentAssociation_AssociatedObj value)
	{
		native_push(cppHandle, value.ordinal());
	}
	private native void native_push(long cppHandle, int enumOrdinal);
	public void pushAsValue(CommentAssociation_AssociatedObj value)
	{
		native_pushAsValue(cppHandle, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int enumOrdinal);

	public void pushAsValue(int index, CommentAssociation_AssociatedObj value)
	{
		native_pushAsValue(cppHandle, index, value.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int index, int enumOrdinal);
  // indexOf
	public int indexOf(CommentAssociation_AssociatedObj value)
	{
		 return native_indexOf(cppHandle, value.ordinal());
	}
	private native int native_indexOf(long cppHandle, int enumOrdinal);
  // erase
	public void erase(int start, int end)
	{
		native_erase(cppHandle, start, end);
	}
	private native void native_erase(long cppHandle, int start, int end);
  // CopyFrom
  public void CopyFrom(protobuf_array_CommentAssociation_AssociatedObj v)
  {
		long cppValueHandle = 0;
		if(v != null)
		{
			cppValueHandle = v.getcppHandle();
		}
    // Works by array handle, passing 0 when v is null.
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
	public void replace(int index, CommentAssociation_AssociatedObj value)
	{
		native_replace(cppHandle, index, value.ordinal());
	}
	private native void native_replace(long cppHandle, int index, int enumOrdinal);
  // splice
  public CommentAssociation_AssociatedObj[] splice(int index, int len) 
	{
		// A 0 handle gives null; otherwise the separate spliced array is copied out and released
		// through the deleting conversion.
		long cppHandle = native_splice(this.cppHandle, index, len);
		if (cppHandle == 0) return null;
		NXDatatype p = new NXDatatype(cppHandle);
                protobuf_array_CommentAssociation_AssociatedObj retArr = new protobuf_array_CommentAssociation_AssociatedObj(p);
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
	public CommentAssociation_AssociatedObj[] nxCPPObjectToJavaArray(boolean bDelete)
	{
		CommentAssociation_AssociatedObj[] retArr = new CommentAssociation_AssociatedObj[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			// Uses get, since enum elements have no by-value read; for length 2, slots 0 and 1 get
			// the mapped ordinals.
			retArr[i] = get(i);
		}
		if(bDelete)
		{
			delete();
			// Keeps later calls from passing the handle that delete just released.
			cppHandle = 0;
		}
		return retArr;
	}
	public void nxJavaArrayToCPPObject(CommentAssociation_AssociatedObj[] javaArray)
	{
		for(int i = 0; i < javaArray.length; i++)
		{
			// A null element throws NullPointerException at ordinal() inside pushAsValue, and a
			// null javaArray throws before the loop starts.
			pushAsValue(javaArray[i]);
		}
	}
}
