/*
 * Wraps a native array of DataLink messages behind a long handle, and each method hands the handle
 * to a private native counterpart. Elements pass as DataLink native handles, with null sent as 0
 * and a returned 0 read back as null. The plain read and write methods exchange handles only.
 * getAsValue and pushAsValue also call NXPopulateCPPToJObject(true) or WrapJObjectToCpp, and
 * nxCPPObjectToJavaArray and nxJavaArrayToCPPObject rely on those two.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataLink
{
	/**
	 * Native array handle. It stays 0 after the NXType constructor and is set back to 0 when
	 * nxCPPObjectToJavaArray detaches.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	public protobuf_array_DataLink(NXDatatype arguments)
	{
		this.cppHandle = arguments.getcppHandle();	
	}

	public protobuf_array_DataLink(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}
	public protobuf_array_DataLink()
	{
		this.cppHandle = init_protobuf_array_DataLink();
	}
	/**
	 * The elements are pushed through pushAsValue into a temporary native array, whose handle is
	 * given to the one-argument init. A null array gives 0.
	 */
	public protobuf_array_DataLink(DataLink[] defaultValue)
	{
		long peerPtr0 = 0;
		if(defaultValue != null)
		{
			protobuf_array_DataLink peerObj1  = new protobuf_array_DataLink();
			peerObj1.nxJavaArrayToCPPObject(defaultValue);
			peerPtr0 = peerObj1.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DataLink(peerPtr0);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_DataLink();
	private native long init_protobuf_array_DataLink(long peerPtr0);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long peerPtr0);
	/**
	 * Returns null when native_at yields 0. Otherwise it wraps the handle in a new DataLink
	 * without calling NXPopulateCPPToJObject.
	 */
	public DataLink at(int arg0)
	{
		DataLink javaObject0 = null;
		long peerObj0 = native_at(this.cppHandle, arg0);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataLink(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_at(long peerPtr0, int arg0);
	public DataLink get(int index)
	{
		DataLink javaObject0 = null;
		long peerObj0 = native_get(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataLink(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_get(long peerPtr0, int index);
	/**
	 * Like get, but it calls NXPopulateCPPToJObject(true) on the new DataLink before returning it.
	 */
	public DataLink getAsValue(int index)
	{
		DataLink javaObject0 = null;
		long peerObj0 = native_getAsValue(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataLink(datatypePeerReceive);
			javaObject0.NXPopulateCPPToJObject(true);
		}
		return javaObject0;
	}

	private native long native_getAsValue(long peerPtr0, int index);
	/**
	 * Passes the element's handle as it stands, without WrapJObjectToCpp, and passes 0 for null.
	 */
	public void push(int index, DataLink element)
	{
		long peerPtr1 = 0;
		if(element != null)
		{
		 peerPtr1 = element.getcppHandle();
		}
		native_push(this.cppHandle, index, peerPtr1);
	}

	private native void native_push(long peerPtr0, int index, long peerPtr1);
	public void push(DataLink arg0)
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
	 * Calls WrapJObjectToCpp first, so getcppHandle then reads the handle the element holds after
	 * that call.
	 */
	public void pushAsValue(DataLink arg0)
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
	public void pushAsValue(int index, DataLink element)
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
	 * Looks up the element by native handle. A null element is looked up as 0, and the native
	 * index is returned as is.
	 */
	public int indexOf(DataLink arg0)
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
	public void CopyFrom(protobuf_array_DataLink arg0)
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
	/**
	 * Stores the value's current handle at index, with no WrapJObjectToCpp call. A null value is
	 * sent as 0.
	 */
	public void replace(int index, DataLink value)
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
	 * A 0 from native_splice makes the result null. Otherwise that native array is wrapped,
	 * converted through getAsValue, and deleted, because detach is true.
	 */
	public DataLink[] splice(int arg0, int arg1)
	{
		DataLink[] javaObjectCount0 = null;
		long peerObj0 = native_splice(this.cppHandle, arg0, arg1);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			protobuf_array_DataLink cppObjectCount0 = new protobuf_array_DataLink(datatypePeerReceive);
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
	 * Fills an array of getlength entries through getAsValue, calling getlength natively on each
	 * iteration. Detach then deletes the native array and clears cppHandle to 0.
	 */
	public DataLink[] nxCPPObjectToJavaArray(boolean detach)
	{
		DataLink[] javaObjectCount0 = new DataLink[this.getlength()];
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
	 * Each entry goes through pushAsValue and so through WrapJObjectToCpp, and null entries become
	 * handle 0. A null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DataLink[] javaObjectCount0)
	{
		for(int i = 0 ; i < javaObjectCount0.length; i++)
			this.pushAsValue(javaObjectCount0[i]);
		return ;
	}

}
