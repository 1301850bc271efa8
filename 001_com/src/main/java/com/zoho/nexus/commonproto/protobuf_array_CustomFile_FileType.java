/*
 * Wraps a native array of CustomFile_FileType values behind a long handle, and each public
 * operation passes that handle to a private native method. Values go to the native side as
 * ordinal() ints and come back through CustomFile_FileType.getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy the whole contents between the native
 * array and a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomFile_FileType
{
	/**
	 * Handle of the native array. It is 0 after the NXType constructor and after a detaching
	 * nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	/**
	 * Adopts the handle held by the NXDatatype instead of allocating a new native array.
	 */
	public protobuf_array_CustomFile_FileType(NXDatatype arguments)
	{
		this.cppHandle = arguments.getcppHandle();	
	}

	/**
	 * Sets only the type tag, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_CustomFile_FileType(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}
	public protobuf_array_CustomFile_FileType()
	{
		this.cppHandle = init_protobuf_array_CustomFile_FileType();
	}
	/**
	 * Builds a temporary wrapper from the Java values and passes its handle to the one-argument
	 * init. A null array passes 0 instead.
	 */
	public protobuf_array_CustomFile_FileType(CustomFile_FileType[] defaultValue)
	{
		long peerPtr0 = 0;
		if(defaultValue != null)
		{
			protobuf_array_CustomFile_FileType peerObj1  = new protobuf_array_CustomFile_FileType();
			peerObj1.nxJavaArrayToCPPObject(defaultValue);
			peerPtr0 = peerObj1.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_CustomFile_FileType(peerPtr0);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_CustomFile_FileType();
	private native long init_protobuf_array_CustomFile_FileType(long peerPtr0);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long peerPtr0);
	public CustomFile_FileType at(int arg0)
	{
		int peerObj0 = native_at(this.cppHandle, arg0);
		return CustomFile_FileType.getEnumFromOrdinal(peerObj0);
	}

	private native int native_at(long peerPtr0, int arg0);
	public CustomFile_FileType get(int index)
	{
		int peerObj0 = native_get(this.cppHandle, index);
		return CustomFile_FileType.getEnumFromOrdinal(peerObj0);
	}

	private native int native_get(long peerPtr0, int index);
	/**
	 * Elements are sent as ordinal(), so a null element throws NullPointerException before the
	 * native call. The same holds for the other push, pushAsValue, indexOf and replace methods
	 * here.
	 */
	public void push(int index, CustomFile_FileType element)
	{
		native_push(this.cppHandle, index, element.ordinal());
	}

	private native void native_push(long peerPtr0, int index, int element);
	public void push(CustomFile_FileType arg0)
	{
		native_push(this.cppHandle, arg0.ordinal());
	}

	private native void native_push(long peerPtr0, int arg0);
	public void pushAsValue(CustomFile_FileType arg0)
	{
		native_pushAsValue(this.cppHandle, arg0.ordinal());
	}

	private native void native_pushAsValue(long peerPtr0, int arg0);
	public void pushAsValue(int index, CustomFile_FileType element)
	{
		native_pushAsValue(this.cppHandle, index, element.ordinal());
	}

	private native void native_pushAsValue(long peerPtr0, int index, int element);
	public int indexOf(CustomFile_FileType element)
	{
		int peerObj0 = native_indexOf(this.cppHandle, element.ordinal());
		return peerObj0;
	}

	private native int native_indexOf(long peerPtr0, int element);
	public void erase(int pos, int len)
	{
		native_erase(this.cppHandle, pos, len);
	}

	private native void native_erase(long peerPtr0, int pos, int len);
	public void CopyFrom(protobuf_array_CustomFile_FileType arg0)
	{
		long peerPtr1 = 0;
		if(arg0 != null)
		{
		 peerPtr1 = arg0.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, peerPtr1);
	}

	private native void native_CopyFrom(long peerPtr0, long peerPtr1);
	public void clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long peerPtr0);
	public void replace(int index, CustomFile_FileType value)
	{
		native_replace(this.cppHandle, index, value.ordinal());
	}

	private native void native_replace(long peerPtr0, int index, int value);
	/**
	 * A 0 result from native_splice makes this return null. Any other handle is wrapped and
	 * converted with detach set, so that native array is deleted once its values are copied out.
	 */
	public CustomFile_FileType[] splice(int arg0, int arg1)
	{
		CustomFile_FileType[] javaObjectCount0 = null;
		long peerObj0 = native_splice(this.cppHandle, arg0, arg1);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			protobuf_array_CustomFile_FileType cppObjectCount0 = new protobuf_array_CustomFile_FileType(datatypePeerReceive);
			javaObjectCount0 = cppObjectCount0.nxCPPObjectToJavaArray(true); 		
		}
		return javaObjectCount0;
	}

	private native long native_splice(long peerPtr0, int arg0, int arg1);
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long peerPtr0);
	/**
	 * Sizes the result from getlength and reads each slot with get, and getlength is called
	 * natively again on every iteration. With detach set, it then deletes the native array and
	 * zeroes cppHandle so later calls pass 0.
	 */
	public CustomFile_FileType[] nxCPPObjectToJavaArray(boolean detach)
	{
		CustomFile_FileType[] javaObjectCount0 = new CustomFile_FileType[this.getlength()];
		for(int i = 0 ; i < this.getlength(); i++)
			javaObjectCount0[i] = this.get(i);

		if(detach==true)
		{
			this.delete();
			this.cppHandle = 0; 
		}
		return javaObjectCount0; 
	}
	/**
	 * Appends in order through pushAsValue and keeps the existing contents. For example, [a, b]
	 * adds two elements, an empty array makes no native call, and a null array throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(CustomFile_FileType[] javaObjectCount0)
	{
		for(int i = 0 ; i < javaObjectCount0.length; i++)
			this.pushAsValue(javaObjectCount0[i]);
		return ;
	}

}
