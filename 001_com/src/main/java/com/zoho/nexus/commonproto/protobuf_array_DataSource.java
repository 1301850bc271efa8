/*
 * Wraps a native array of DataSource messages behind a long handle, with each operation forwarded
 * to a private native method together with that handle. Elements move as DataSource native
 * handles, where a null element is sent as 0 and a returned 0 is read as null. The AsValue methods
 * also sync each element, through WrapJObjectToCpp before a write and NXPopulateCPPToJObject(true)
 * after a read. The whole-array conversions go through those methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSource
{
	/**
	 * Native array handle. The NXType constructor leaves it 0, and a detaching
	 * nxCPPObjectToJavaArray zeroes it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	/**
	 * Takes over the NXDatatype's handle without allocating.
	 */
	public protobuf_array_DataSource(NXDatatype arguments)
	{
		this.cppHandle = arguments.getcppHandle();	
	}

	public protobuf_array_DataSource(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}
	public protobuf_array_DataSource()
	{
		this.cppHandle = init_protobuf_array_DataSource();
	}
	/**
	 * A temporary native array is filled from the Java elements through pushAsValue, and its
	 * handle seeds the one-argument init. A null array seeds it with 0.
	 */
	public protobuf_array_DataSource(DataSource[] defaultValue)
	{
		long peerPtr0 = 0;
		if(defaultValue != null)
		{
			protobuf_array_DataSource peerObj1  = new protobuf_array_DataSource();
			peerObj1.nxJavaArrayToCPPObject(defaultValue);
			peerPtr0 = peerObj1.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DataSource(peerPtr0);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_DataSource();
	private native long init_protobuf_array_DataSource(long peerPtr0);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long peerPtr0);
	/**
	 * A zero handle from native_at gives null. Any other handle becomes a new DataSource without
	 * NXPopulateCPPToJObject.
	 */
	public DataSource at(int arg0)
	{
		DataSource javaObject0 = null;
		long peerObj0 = native_at(this.cppHandle, arg0);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataSource(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_at(long peerPtr0, int arg0);
	public DataSource get(int index)
	{
		DataSource javaObject0 = null;
		long peerObj0 = native_get(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataSource(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_get(long peerPtr0, int index);
	/**
	 * Same as get plus NXPopulateCPPToJObject(true) on the returned DataSource.
	 */
	public DataSource getAsValue(int index)
	{
		DataSource javaObject0 = null;
		long peerObj0 = native_getAsValue(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataSource(datatypePeerReceive);
			javaObject0.NXPopulateCPPToJObject(true);
		}
		return javaObject0;
	}

	private native long native_getAsValue(long peerPtr0, int index);
	/**
	 * Sends the element's handle unchanged, skipping the WrapJObjectToCpp call that pushAsValue
	 * makes. Null is sent as 0.
	 */
	public void push(int index, DataSource element)
	{
		long peerPtr1 = 0;
		if(element != null)
		{
		 peerPtr1 = element.getcppHandle();
		}
		native_push(this.cppHandle, index, peerPtr1);
	}

	private native void native_push(long peerPtr0, int index, long peerPtr1);
	public void push(DataSource arg0)
	{
		long peerPtr1 = 0;
		if(arg0 != null)
		{
		 peerPtr1 = arg0.getcppHandle();
		}
		native_push(this.cppHandle, peerPtr1);
	}

	private native void native_push(long peerPtr0, long peerPtr1);
	/**
	 * WrapJObjectToCpp is called before the handle is read, so the native push receives the handle
	 * the element holds after that call.
	 */
	public void pushAsValue(DataSource arg0)
	{
		long peerPtr1 = 0;
		if(arg0 != null)
		{
		 arg0.WrapJObjectToCpp();
		 peerPtr1 = arg0.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, peerPtr1);
	}

	private native void native_pushAsValue(long peerPtr0, long peerPtr1);
	public void pushAsValue(int index, DataSource element)
	{
		long peerPtr1 = 0;
		if(element != null)
		{
		 element.WrapJObjectToCpp();
		 peerPtr1 = element.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, peerPtr1);
	}

	private native void native_pushAsValue(long peerPtr0, int index, long peerPtr1);
	/**
	 * Compares by native handle, so null searches for 0. The native result is passed back
	 * unchanged.
	 */
	public int indexOf(DataSource arg0)
	{
		long peerPtr1 = 0;
		if(arg0 != null)
		{
		 peerPtr1 = arg0.getcppHandle();
		}
		int peerObj0 = native_indexOf(this.cppHandle, peerPtr1);
		return peerObj0;
	}

	private native int native_indexOf(long peerPtr0, long peerPtr1);
	public void erase(int arg0, int arg1)
	{
		native_erase(this.cppHandle, arg0, arg1);
	}

	private native void native_erase(long peerPtr0, int arg0, int arg1);
	/**
	 * A null source is sent to native_CopyFrom as handle 0 rather than rejected in Java.
	 */
	public void CopyFrom(protobuf_array_DataSource arg0)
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
	public void replace(int index, DataSource value)
	{
		long peerPtr1 = 0;
		if(value != null)
		{
		 peerPtr1 = value.getcppHandle();
		}
		native_replace(this.cppHandle, index, peerPtr1);
	}

	private native void native_replace(long peerPtr0, int index, long peerPtr1);
	/**
	 * A 0 from native_splice yields null. A nonzero handle is wrapped, copied out through
	 * getAsValue and deleted, since detach is true.
	 */
	public DataSource[] splice(int arg0, int arg1)
	{
		DataSource[] javaObjectCount0 = null;
		long peerObj0 = native_splice(this.cppHandle, arg0, arg1);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			protobuf_array_DataSource cppObjectCount0 = new protobuf_array_DataSource(datatypePeerReceive);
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
	 * Builds an array of getlength entries through getAsValue, with getlength asked natively again
	 * on every iteration. Detach deletes the native array and sets cppHandle to 0.
	 */
	public DataSource[] nxCPPObjectToJavaArray(boolean detach)
	{
		DataSource[] javaObjectCount0 = new DataSource[this.getlength()];
		for(int i = 0 ; i < this.getlength(); i++)
			javaObjectCount0[i] = this.getAsValue(i);

		if(detach==true)
		{
			this.delete();
			this.cppHandle = 0; 
		}
		return javaObjectCount0; 
	}
	/**
	 * Appends each element through pushAsValue after the existing contents, so [a, b] adds two
	 * elements and null entries become handle 0. A null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DataSource[] javaObjectCount0)
	{
		for(int i = 0 ; i < javaObjectCount0.length; i++)
			this.pushAsValue(javaObjectCount0[i]);
		return ;
	}

}
