/*
 * Wraps a native array of ExportOption elements behind a long handle, with each public method
 * forwarding to a private native method that takes the handle. at and get return wrappers on
 * element handles. getAsValue and pushAsValue also sync an element's Java fields with its native
 * object. Conversion to and from Java arrays goes through nxCPPObjectToJavaArray and
 * nxJavaArrayToCPPObject, and splice and the array constructor build on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption{

	/**
	 * Handle of the native array; 0 when built with the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Adopts the handle carried by from, so this object and from refer to the same native array.
	 */
	public protobuf_array_ExportOption(NXDatatype from)
	{
			cppHandle = from.getcppHandle();
	}
	public protobuf_array_ExportOption(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_ExportOption()
	{
		cppHandle = init_protobuf_array_ExportOption();
	}
	/**
	 * Builds a temporary native array from source through pushAsValue and passes its handle to the
	 * initializer; null passes handle 0.
	 */
	public protobuf_array_ExportOption(ExportOption[] source)
	{
		long sourcehandle = 0;
		if(source != null)
		{
			protobuf_array_ExportOption tmpobj = new protobuf_array_ExportOption();
			tmpobj.nxJavaArrayToCPPObject(source);
			sourcehandle = tmpobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ExportOption(sourcehandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_ExportOption();
	private native long init_protobuf_array_ExportOption(long source);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	public ExportOption at(int index)
	{
		long dataHandle = native_at(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption(data);
	}
	
	private native long native_at(long handle,int index);
	/**
	 * Same wrapping as at but through native_get; the returned object's Java fields are not
	 * populated.
	 */
	public ExportOption get(int index)
	{
		long dataHandle = native_get(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption(data);
	}
	
	private native long native_get(long handle,int index);

	/**
	 * Populates the wrapper's Java fields with NXPopulateCPPToJObject(true) before returning it; a
	 * 0 handle returns null.
	 */
	public ExportOption getAsValue(int index)
	{
		long dataHandle = native_getAsValue(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		ExportOption obj = new ExportOption(data);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long handle,int index);
	public void push(int index,ExportOption _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_push(cppHandle,index,_vHandle);
	}
	private native void native_push(long handle,int index,long _v);

	public void push(ExportOption _v)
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
	 * Calls WrapJObjectToCpp on the element before taking its handle, so its Java fields reach the
	 * native object first.
	 */
	public void pushAsValue(ExportOption _v)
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

	public void pushAsValue(int index,ExportOption _v)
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
	 * Passes only the element's native handle to the lookup, with null sent as 0.
	 */
	public int indexOf(ExportOption _v)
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

	/**
	 * A null src sends 0 as the source handle to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_ExportOption src)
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

	public void replace(int index,ExportOption _v)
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
	 * Converts the range's native array with deleteAfter true, so that array is released once its
	 * elements are read into Java; a 0 handle returns null.
	 */
	public ExportOption[] splice(int start,int end)
	{
		long dataHandle = native_splice(cppHandle,start,end);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new protobuf_array_ExportOption(data).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int start,int end);

	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);


  /**
   * Calls getAsValue for each index below getlength(). When deleteAfter is true, it then frees the
   * native array and zeroes cppHandle.
   */
  public ExportOption[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
  	ExportOption[] result = new ExportOption[this.getlength()];
		for(int i = 0;i < this.getlength();i++)
		{
			result[i] = this.getAsValue(i);
		}
		if(deleteAfter == true)
		{
			// Zeroing the handle right after delete keeps later native calls from receiving the
			// released handle.
			this.delete();
			this.cppHandle = 0;
		}
		return result;
   }

   /**
    * Each element goes in through pushAsValue, so its Java fields are written to native before it
    * is pushed.
    */
   public void nxJavaArrayToCPPObject(ExportOption[] source)
   {
  	 for(int i = 0;i < source.length;i++)
  	 {
  		  this.pushAsValue(source[i]);
  	 }
   }
}
