/*
 * Wraps a native array of DataField messages behind a long handle and forwards each operation to a
 * private native method. Elements cross as native handles. Reads wrap a nonzero returned handle in
 * a new DataField through NXDatatype, and writes send element.getcppHandle(), with 0 for a null
 * element. The AsValue variants add a step, WrapJObjectToCpp before a write or
 * NXPopulateCPPToJObject(true) after a read, and the whole-array conversions use only those
 * variants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataField
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	public protobuf_array_DataField(NXDatatype arguments)
	{
		this.cppHandle = arguments.getcppHandle();	
	}

	public protobuf_array_DataField(NXType _nxtype)
	{
		this._nxtype = _nxtype;
	}
	public protobuf_array_DataField()
	{
		this.cppHandle = init_protobuf_array_DataField();
	}
	/**
	 * The Java elements are first written into a temporary native array through pushAsValue, and
	 * that array's handle goes to the one-argument init. A null array passes 0.
	 */
	public protobuf_array_DataField(DataField[] defaultValue)
	{
		long peerPtr0 = 0;
		if(defaultValue != null)
		{
			protobuf_array_DataField peerObj1  = new protobuf_array_DataField();
			peerObj1.nxJavaArrayToCPPObject(defaultValue);
			peerPtr0 = peerObj1.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DataField(peerPtr0);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
	}

	private native long init_protobuf_array_DataField();
	private native long init_protobuf_array_DataField(long peerPtr0);
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long peerPtr0);
	/**
	 * A 0 handle from native_at yields null. Otherwise the new DataField wraps the native element
	 * without the NXPopulateCPPToJObject call that getAsValue makes.
	 */
	public DataField at(int arg0)
	{
		DataField javaObject0 = null;
		long peerObj0 = native_at(this.cppHandle, arg0);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataField(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_at(long peerPtr0, int arg0);
	public DataField get(int index)
	{
		DataField javaObject0 = null;
		long peerObj0 = native_get(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataField(datatypePeerReceive);
		}
		return javaObject0;
	}

	private native long native_get(long peerPtr0, int index);
	/**
	 * Same lookup as get, except that the new DataField also gets NXPopulateCPPToJObject(true)
	 * before it is returned.
	 */
	public DataField getAsValue(int index)
	{
		DataField javaObject0 = null;
		long peerObj0 = native_getAsValue(this.cppHandle, index);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			javaObject0 = new DataField(datatypePeerReceive);
			javaObject0.NXPopulateCPPToJObject(true);
		}
		return javaObject0;
	}

	private native long native_getAsValue(long peerPtr0, int index);
	/**
	 * Sends the element's current handle without the WrapJObjectToCpp step that pushAsValue
	 * performs. A null element is sent as 0.
	 */
	public void push(int index, DataField element)
	{
		long peerPtr1 = 0;
		if(element != null)
		{
		 peerPtr1 = element.getcppHandle();
		}
		native_push(this.cppHandle, index, peerPtr1);
	}

	private native void native_push(long peerPtr0, int index, long peerPtr1);
	public void push(DataField arg0)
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
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
	 * after that call.
	 */
	public void pushAsValue(DataField arg0)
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
	public void pushAsValue(int index, DataField element)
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
	 * Matches by native handle, so a null element searches for 0. The native result is returned
	 * unchanged.
	 */
	public int indexOf(DataField arg0)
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
	public void CopyFrom(protobuf_array_DataField arg0)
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
	public void replace(int index, DataField value)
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
	 * If native_splice returns 0, this returns null. Otherwise the returned array is wrapped and
	 * converted with detach set, which deletes it after its elements are copied out through
	 * getAsValue.
	 */
	public DataField[] splice(int arg0, int arg1)
	{
		DataField[] javaObjectCount0 = null;
		long peerObj0 = native_splice(this.cppHandle, arg0, arg1);
		if(peerObj0 != 0)
		{
			NXDatatype datatypePeerReceive = new NXDatatype(peerObj0);
			protobuf_array_DataField cppObjectCount0 = new protobuf_array_DataField(datatypePeerReceive);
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
	 * Every slot is read with getAsValue, so each entry is a new DataField that has had
	 * NXPopulateCPPToJObject(true) called. getlength is re-queried natively each iteration, and
	 * detach deletes the native array and zeroes cppHandle.
	 */
	public DataField[] nxCPPObjectToJavaArray(boolean detach)
	{
		DataField[] javaObjectCount0 = new DataField[this.getlength()];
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
	 * Appends through pushAsValue, so each element goes through WrapJObjectToCpp. A null entry is
	 * pushed as handle 0, and a null array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DataField[] javaObjectCount0)
	{
		for(int i = 0 ; i < javaObjectCount0.length; i++)
			this.pushAsValue(javaObjectCount0[i]);
		return ;
	}

}
