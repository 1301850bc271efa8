/*
 * Wraps a native array of DataField_DataFieldType values behind a long handle, with every method
 * handing that handle to a matching private native call. Enum values go down as ordinal() and come
 * back through DataField_DataFieldType.getEnumFromOrdinal. The two whole-array helpers move
 * contents between this native array and a Java array, optionally deleting the native side
 * afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataField_DataFieldType
{
	/**
	 * Native array handle. The NXType constructor leaves it at 0, and a detaching
	 * nxCPPObjectToJavaArray resets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	/**
	 * Reuses the handle from the NXDatatype, so no native array is allocated here.
	 */
	public protobuf_array_DataField_DataFieldType(NXDatatype arguments)
	{
		this.cppHandle = arguments.getcppHandle();	
	}

	public protobuf_array_DataField_DataFieldType(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}
	/**
	 * Allocates an empty native array through the no-argument init.
	 */
	public protobuf_array_DataField_DataFieldType()
	{
		this.cppHandle = init_protobuf_array_DataField_DataFieldType();
	}
	/**
	 * Values are pushed into a temporary native array first, and its handle seeds the new one
	 * through the one-argument init. A null array sends 0.
	 */
	public protobuf_array_DataField_DataFieldType(DataField_DataFieldType[] defaultValue)
	{
		long peerPtr0 = 0;
		if(defaultValue != null)
		{
			protobuf_array_DataField_DataFieldType peerObj1  = new protobuf_array_DataField_DataFieldType();
			peerObj1.nxJavaArrayToCPPObject(defaultValue);
			peerPtr0 = peerObj1.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DataField_DataFieldType(peerPtr0);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_DataField_DataFieldType();
	private native long init_protobuf_array_DataField_DataFieldType(long peerPtr0);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long peerPtr0);
	/**
	 * at and get both map the native int back through getEnumFromOrdinal and differ only in the
	 * native method that reads the element.
	 */
	public DataField_DataFieldType at(int arg0)
	{
		int peerObj0 = native_at(this.cppHandle, arg0);
		return DataField_DataFieldType.getEnumFromOrdinal(peerObj0);
	}

	private native int native_at(long peerPtr0, int arg0);
	public DataField_DataFieldType get(int index)
	{
		int peerObj0 = native_get(this.cppHandle, index);
		return DataField_DataFieldType.getEnumFromOrdinal(peerObj0);
	}

	private native int native_get(long peerPtr0, int index);
	/**
	 * element.ordinal() is evaluated before the native call, so a null element throws
	 * NullPointerException. pushAsValue, indexOf and replace behave the same way.
	 */
	public void push(int index, DataField_DataFieldType element)
	{
		native_push(this.cppHandle, index, element.ordinal());
	}

	private native void native_push(long peerPtr0, int index, int element);
	public void push(DataField_DataFieldType arg0)
	{
		native_push(this.cppHandle, arg0.ordinal());
	}

	private native void native_push(long peerPtr0, int arg0);
	public void pushAsValue(DataField_DataFieldType arg0)
	{
		native_pushAsValue(this.cppHandle, arg0.ordinal());
	}

	private native void native_pushAsValue(long peerPtr0, int arg0);
	public void pushAsValue(int index, DataField_DataFieldType element)
	{
		native_pushAsValue(this.cppHandle, index, element.ordinal());
	}

	private native void native_pushAsValue(long peerPtr0, int index, int element);
	public int indexOf(DataField_DataFieldType element)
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
	/**
	 * A null source goes to native_CopyFrom as handle 0.
	 */
	public void CopyFrom(protobuf_array_DataField_DataFieldType arg0)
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
	public void replace(int index, DataField_DataFieldType value)
	{
		native_replace(this.cppHandle, index, value.ordinal());
	}

	private native void native_replace(long peerPtr0, int index, int value);
	/**
	 * A 0 handle from native_splice gives a null result. Otherwise the returned array is copied
	 * into Java and deleted, because nxCPPObjectToJavaArray runs with detach set.
	 */
	public DataField_DataFieldType[] splice(int arg0, int arg1)
	{
		DataField_DataFieldType[] javaObjectCount0 = null;
		long peerObj0 = native_splice(this.cppHandle, arg0, arg1);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			protobuf_array_DataField_DataFieldType cppObjectCount0 = new protobuf_array_DataField_DataFieldType(datatypePeerReceive);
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
	 * Reads each slot with get into an array sized by getlength, which is called natively again on
	 * every loop pass. With detach set, it deletes the native array and sets cppHandle to 0.
	 */
	public DataField_DataFieldType[] nxCPPObjectToJavaArray(boolean detach)
	{
		DataField_DataFieldType[] javaObjectCount0 = new DataField_DataFieldType[this.getlength()];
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
	 * Appends every value with pushAsValue after whatever is already stored. An empty array makes
	 * no native call, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DataField_DataFieldType[] javaObjectCount0)
	{
		for(int i = 0 ; i < javaObjectCount0.length; i++)
			this.pushAsValue(javaObjectCount0[i]);
		return ;
	}

}
