/*
 * Wraps a native array of ExportOption_ExportFileOptions elements addressed by a long handle, and
 * each public method passes that handle to a private native counterpart. Element reads wrap
 * returned native handles. getAsValue copies an element's native fields into Java, while
 * pushAsValue writes Java fields to native before pushing. The Java-array constructor and splice
 * use the conversion helpers at the end, and nxCPPObjectToJavaArray(true) also frees the native
 * array and clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportFileOptions{

	/**
	 * Native handle shared by all calls; nxCPPObjectToJavaArray(true) sets it to 0 after releasing
	 * the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_ExportOption_ExportFileOptions(NXDatatype from)
	{
			cppHandle = from.getcppHandle();
	}
	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle is given a handle.
	 */
	public protobuf_array_ExportOption_ExportFileOptions(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_ExportOption_ExportFileOptions()
	{
		cppHandle = init_protobuf_array_ExportOption_ExportFileOptions();
	}
	/**
	 * Fills a temporary native array element by element with pushAsValue, then initializes this
	 * array from that handle; null source gives handle 0.
	 */
	public protobuf_array_ExportOption_ExportFileOptions(ExportOption_ExportFileOptions[] source)
	{
		long sourcehandle = 0;
		if(source != null)
		{
			protobuf_array_ExportOption_ExportFileOptions tmpobj = new protobuf_array_ExportOption_ExportFileOptions();
			tmpobj.nxJavaArrayToCPPObject(source);
			sourcehandle = tmpobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ExportOption_ExportFileOptions(sourcehandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_ExportOption_ExportFileOptions();
	private native long init_protobuf_array_ExportOption_ExportFileOptions(long source);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	/**
	 * Wraps the native element handle without reading its fields into Java; returns null when
	 * native gives 0.
	 */
	public ExportOption_ExportFileOptions at(int index)
	{
		long dataHandle = native_at(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption_ExportFileOptions(data);
	}
	
	private native long native_at(long handle,int index);
	public ExportOption_ExportFileOptions get(int index)
	{
		long dataHandle = native_get(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption_ExportFileOptions(data);
	}
	
	private native long native_get(long handle,int index);

	/**
	 * Returns a populated object: the wrapper is built on the native handle, then
	 * NXPopulateCPPToJObject(true) loads its fields.
	 */
	public ExportOption_ExportFileOptions getAsValue(int index)
	{
		long dataHandle = native_getAsValue(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		ExportOption_ExportFileOptions obj = new ExportOption_ExportFileOptions(data);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long handle,int index);
	/**
	 * Pushes the element's handle without syncing its Java fields first; a null element becomes
	 * handle 0.
	 */
	public void push(int index,ExportOption_ExportFileOptions _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_push(cppHandle,index,_vHandle);
	}
	private native void native_push(long handle,int index,long _v);

	public void push(ExportOption_ExportFileOptions _v)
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
	 * WrapJObjectToCpp is called first so the handle pushed reflects the element's current Java
	 * fields; null pushes 0.
	 */
	public void pushAsValue(ExportOption_ExportFileOptions _v)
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

	public void pushAsValue(int index,ExportOption_ExportFileOptions _v)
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

	/**
	 * Only the native handle is sent for the lookup; a null element is sent as 0.
	 */
	public int indexOf(ExportOption_ExportFileOptions _v)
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

	public void CopyFrom(protobuf_array_ExportOption_ExportFileOptions src)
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

	/**
	 * Passes the element's handle unchanged, with no WrapJObjectToCpp call; null is sent as 0.
	 */
	public void replace(int index,ExportOption_ExportFileOptions _v)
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
	 * Wraps the returned native range array and converts it with deleteAfter true, which frees it
	 * after its elements are copied into Java; handle 0 returns null.
	 */
	public ExportOption_ExportFileOptions[] splice(int start,int end)
	{
		long dataHandle = native_splice(cppHandle,start,end);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new protobuf_array_ExportOption_ExportFileOptions(data).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int start,int end);

	/**
	 * Frees through the current handle but does not reset cppHandle.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);


  /**
   * Creates an array of getlength() slots and fills each with getAsValue. For a length of 2, slots
   * 0 and 1 receive populated objects.
   */
  public ExportOption_ExportFileOptions[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
  	ExportOption_ExportFileOptions[] result = new ExportOption_ExportFileOptions[this.getlength()];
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
    * Adds elements in source order via pushAsValue; a null source throws NullPointerException when
    * source.length is read.
    */
   public void nxJavaArrayToCPPObject(ExportOption_ExportFileOptions[] source)
   {
  	 for(int i = 0;i < source.length;i++)
  	 {
  		  this.pushAsValue(source[i]);
  	 }
   }
}
