/*
 * Wraps a native array of ExportOption_ExportFileOptions_Affix elements behind a long handle, and
 * every operation forwards to a private native method that receives it first. Reads build element
 * wrappers from handles returned by native. The AsValue variants also move field values between an
 * element's Java object and its native object. The two conversion helpers at the end turn a Java
 * array into native pushes and a native array back into a Java array. Splice and the array
 * constructor rely on these helpers.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ExportOption_ExportFileOptions_Affix{

	/**
	 * Handle to the native array; 0 with the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the handle held by from, so both wrappers address the same native array.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_Affix(NXDatatype from)
	{
			cppHandle = from.getcppHandle();
	}
	public protobuf_array_ExportOption_ExportFileOptions_Affix(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_ExportOption_ExportFileOptions_Affix()
	{
		cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_Affix();
	}
	/**
	 * Pushes each element by value into a temporary native array and initializes this one from
	 * that array's handle; a null source yields handle 0.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_Affix(ExportOption_ExportFileOptions_Affix[] source)
	{
		long sourcehandle = 0;
		if(source != null)
		{
			protobuf_array_ExportOption_ExportFileOptions_Affix tmpobj = new protobuf_array_ExportOption_ExportFileOptions_Affix();
			tmpobj.nxJavaArrayToCPPObject(source);
			sourcehandle = tmpobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_Affix(sourcehandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		this.cppHandle = handle;
	}
	private native long init_protobuf_array_ExportOption_ExportFileOptions_Affix();
	private native long init_protobuf_array_ExportOption_ExportFileOptions_Affix(long source);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long handle);
	/**
	 * Builds the wrapper straight from the native element handle without populating its Java
	 * fields; 0 from native becomes null.
	 */
	public ExportOption_ExportFileOptions_Affix at(int index)
	{
		long dataHandle = native_at(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption_ExportFileOptions_Affix(data);
	}
	
	private native long native_at(long handle,int index);
	public ExportOption_ExportFileOptions_Affix get(int index)
	{
		long dataHandle = native_get(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new ExportOption_ExportFileOptions_Affix(data);
	}
	
	private native long native_get(long handle,int index);

	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) copies native field values into the
	 * Java object.
	 */
	public ExportOption_ExportFileOptions_Affix getAsValue(int index)
	{
		long dataHandle = native_getAsValue(cppHandle,index);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		ExportOption_ExportFileOptions_Affix obj = new ExportOption_ExportFileOptions_Affix(data);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long handle,int index);
	/**
	 * Sends the element handle as is, with no Java-to-native sync; null is sent as 0.
	 */
	public void push(int index,ExportOption_ExportFileOptions_Affix _v)
	{
		long _vHandle = 0;
		if(_v != null)
		{
			_vHandle = _v.getcppHandle();
		}
		native_push(cppHandle,index,_vHandle);
	}
	private native void native_push(long handle,int index,long _v);

	public void push(ExportOption_ExportFileOptions_Affix _v)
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
	 * The element's Java fields are written to native by WrapJObjectToCpp before its handle is
	 * pushed.
	 */
	public void pushAsValue(ExportOption_ExportFileOptions_Affix _v)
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

	public void pushAsValue(int index,ExportOption_ExportFileOptions_Affix _v)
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
	 * Looks up by native handle only; a null element is passed as 0.
	 */
	public int indexOf(ExportOption_ExportFileOptions_Affix _v)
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
	 * native_CopyFrom receives 0 as the source handle when src is null.
	 */
	public void CopyFrom(protobuf_array_ExportOption_ExportFileOptions_Affix src)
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

	public void replace(int index,ExportOption_ExportFileOptions_Affix _v)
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
	 * Native returns a handle to an array for the range, which is converted to Java with
	 * deleteAfter true, freeing that array after reading; handle 0 returns null.
	 */
	public ExportOption_ExportFileOptions_Affix[] splice(int start,int end)
	{
		long dataHandle = native_splice(cppHandle,start,end);
		if(dataHandle == 0)
		{
			return null;
		}
		NXDatatype data = new NXDatatype(dataHandle);
		return new protobuf_array_ExportOption_ExportFileOptions_Affix(data).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long handle,int start,int end);

	/**
	 * Frees the native array via cppHandle but keeps the field's value;
	 * nxCPPObjectToJavaArray(true) resets it afterward.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long handle);


  /**
   * Allocates getlength() slots, fills each with getAsValue(i), and optionally frees the native
   * array; for example, a length of 4 reads indices 0 through 3.
   */
  public ExportOption_ExportFileOptions_Affix[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
  	ExportOption_ExportFileOptions_Affix[] result = new ExportOption_ExportFileOptions_Affix[this.getlength()];
		for(int i = 0;i < this.getlength();i++)
		{
			result[i] = this.getAsValue(i);
		}
		if(deleteAfter == true)
		{
			this.delete();
			// Setting the handle to 0 after delete means later native calls get 0 instead of the
			// released handle.
			this.cppHandle = 0;
		}
		return result;
   }

   /**
    * Pushes the source elements by value in index order; a null source throws NullPointerException
    * at source.length.
    */
   public void nxJavaArrayToCPPObject(ExportOption_ExportFileOptions_Affix[] source)
   {
  	 for(int i = 0;i < source.length;i++)
  	 {
  		  this.pushAsValue(source[i]);
  	 }
   }
}
