/*
 * Wraps a native array of EmbeddedFont_NonLinkedEmbed elements held behind a long handle, and each
 * operation forwards to a private native method that takes that handle first. Reads wrap the
 * element handles returned by the native side. The AsValue variants also sync an element's Java
 * fields: NXPopulateCPPToJObject on read and WrapJObjectToCpp before write. The array constructor
 * and splice rely on nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which convert between a
 * Java array and the native one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EmbeddedFont_NonLinkedEmbed{

	/**
	 * Native array handle that every native call receives; it is set to 0 once
	 * nxCPPObjectToJavaArray(true) releases the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_EmbeddedFont_NonLinkedEmbed(NXDatatype from)
	{
			cppHandle = from.getcppHandle();
	}
	/**
	 * Records only the type tag, so cppHandle keeps its default 0 and native calls pass 0 until
	 * setcppHandle supplies a handle.
	 */
	public protobuf_array_EmbeddedFont_NonLinkedEmbed(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_EmbeddedFont_NonLinkedEmbed()
	{
		cppHandle = init_protobuf_array_EmbeddedFont_NonLinkedEmbed();
	}
	/**
	 * Pushes each element by value into a temporary native array, then hands that array's handle
	 * to the native initializer; a null source passes 0 instead.
	 */
	public protobuf_array_EmbeddedFont_NonLinkedEmbed(EmbeddedFont_NonLinkedEmbed[] source)
	{
		long sourcehandle = 0;
		if(source != null)
		{
			protobuf_array_EmbeddedFont_NonLinkedEmbed tmpobj = new protobuf_array_EmbeddedFont_NonLinkedEmbed();
			tmpobj.nxJavaArrayToCPPObject(source);
			sourcehandle = tmpobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_EmbeddedFont_NonLinkedEmbed(sourcehandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_EmbeddedFont_NonLinkedEmbed();
	private native long init_protobuf_array_EmbeddedFont_NonLinkedEmbed(long source);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	/**
	 * Returns a wrapper on the element's native handle without loading its fields into Java; a 0
	 * handle from native yields null.
	 */
	public EmbeddedFont_NonLinkedEmbed at(int index)
	{
		long dataHandle = native_at(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new EmbeddedFont_NonLinkedEmbed(data);
	}
	
	private native long native_at(long handle,int index);
	public EmbeddedFont_NonLinkedEmbed get(int index)
	{
		long dataHandle = native_get(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new EmbeddedFont_NonLinkedEmbed(data);
	}
	
	private native long native_get(long handle,int index);

	/**
	 * Unlike at and get, this fills the returned object's Java fields from native data, and
	 * nxCPPObjectToJavaArray depends on that.
	 */
	public EmbeddedFont_NonLinkedEmbed getAsValue(int index)
	{
		long dataHandle = native_getAsValue(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		EmbeddedFont_NonLinkedEmbed obj = new EmbeddedFont_NonLinkedEmbed(data);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long handle,int index);
	/**
	 * Sends the element's current handle as is, without first writing its Java fields to native; a
	 * null element is sent as 0.
	 */
	public void push(int index,EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_push(cppHandle,index,_vHandle);
	}
	private native void native_push(long handle,int index,long _v);

	public void push(EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_push(cppHandle,_vHandle);
	}
	private native void native_push(long handle,long _v);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the pushed element carries its Java-side
	 * field values.
	 */
	public void pushAsValue(EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_v.WrapJObjectToCpp();
			_vHandle = _v.getcppHandle();
		}
		native_pushAsValue(cppHandle,_vHandle);
	}
	private native void native_pushAsValue(long handle,long _v);

	public void pushAsValue(int index,EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_v.WrapJObjectToCpp();
			_vHandle = _v.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,_vHandle);
	}
	private native void native_pushAsValue(long handle,int index,long _v);

	public int indexOf(EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		return native_indexOf(cppHandle,_vHandle);
	}

	private native int native_indexOf(long handle,long _v);

	public void erase(int begin,int end)
	{
		native_erase(cppHandle,begin,end);
	}

	private native void native_erase(long handle,int begin,int end);

	public void CopyFrom(protobuf_array_EmbeddedFont_NonLinkedEmbed src)
	{
		long srcHandle = 0;
		if(src != null)
		{
			srcHandle = src.getcppHandle();
		}
		native_CopyFrom(cppHandle,srcHandle);
	}

	private native void native_CopyFrom(long handle,long src);

	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long handle);

	public void replace(int index,EmbeddedFont_NonLinkedEmbed _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_replace(cppHandle,index,_vHandle);
	}

	private native void native_replace(long handle,int index,long _v);

	/**
	 * The native side returns a handle to a separate array for the range. Converting it with
	 * deleteAfter true releases that native array and leaves only Java copies. A 0 handle gives
	 * null.
	 */
	public EmbeddedFont_NonLinkedEmbed[] splice(int start,int end)
	{
		long dataHandle = native_splice(cppHandle,start,end);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new protobuf_array_EmbeddedFont_NonLinkedEmbed(data).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int start,int end);

	/**
	 * Releases the native array but leaves cppHandle as it was; only nxCPPObjectToJavaArray(true)
	 * also zeroes it.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);


  /**
   * Sizes the result from getlength() and fills slot i with getAsValue(i); for example, a native
   * length of 3 reads indices 0, 1 and 2.
   */
  public EmbeddedFont_NonLinkedEmbed[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
  	EmbeddedFont_NonLinkedEmbed[] result = new EmbeddedFont_NonLinkedEmbed[this.getlength()];
		for(int i = 0;i < this.getlength();i++)
		{
			result[i] = this.getAsValue(i);
		}
		if(deleteAfter == true)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return result;
   }

   /**
    * Pushes each element by value in index order; a null source throws NullPointerException at
    * source.length.
    */
   public void nxJavaArrayToCPPObject(EmbeddedFont_NonLinkedEmbed[] source)
   {
  	 for(int i = 0;i < source.length;i++)
  	 {
  		  this.pushAsValue(source[i]);
  	 }
   }
}
