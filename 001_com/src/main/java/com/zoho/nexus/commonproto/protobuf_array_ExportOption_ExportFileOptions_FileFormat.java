/*
 * Wraps a native array of FileFormat message objects behind a long handle. Elements travel as
 * their own native handles, not as ordinals. Reads return a new FileFormat wrapper around the
 * handle that native code gives back, or null when that handle is 0. Writes pass the element's
 * handle, or 0 for a null element. The AsValue variants add a step on the Java object: pushAsValue
 * calls WrapJObjectToCpp before taking the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper. The two array-conversion methods use these
 * AsValue forms, and splice and the array constructor build on those conversions.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_ExportOption_ExportFileOptions_FileFormat
{

	/**
	 * Native address of the array. It stays 0 after the NXType constructor and is reset to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR ;
	
	public int length;
	
	/**
	 * Adopts the handle held by obj and allocates nothing; splice relies on this to wrap the array
	 * that native code returns.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat(nexus.support.NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();			
	}
	/**
	 * Sets only _nxtype and leaves cppHandle at 0, so native calls through this instance receive a
	 * zero handle until setcppHandle supplies one.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat(nexus.support.NXType nxType)
	{			
		_nxtype = nxType ;
	}
	
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat()
	{
    	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat();
	}
	
	/**
	 * Builds a temporary native array by calling pushAsValue for each element, so each non-null
	 * FileFormat first goes through WrapJObjectToCpp. The temporary's handle, or 0 for a null
	 * array, then goes to the one-argument native init.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[] object)
	{
		long tmp = 0;
		if(object != null)
		{
			protobuf_array_ExportOption_ExportFileOptions_FileFormat obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat();
			obj.nxJavaArrayToCPPObject(object);
			tmp = obj.getcppHandle();
		}		
	   	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat(tmp);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
		
	}
	
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat();
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat(long tmp);
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * A zero handle becomes null. Any other handle is wrapped in a fresh FileFormat through
	 * NXDatatype, so two calls for the same index return two distinct Java objects that share one
	 * native element.
	 */
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat at( int index)
	{
		long val = native_at(cppHandle , index);
		if(val == 0)
	   	{
			return null;
	   	}
		nexus.support.NXDatatype dataType = new nexus.support.NXDatatype(val);
		com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat obj = new com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat(dataType);
		return  obj;	
	}
	private native long native_at( long cppHandle , int index);
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat get( int index)
	{
		long val = native_get(cppHandle , index);
		if(val == 0)
	   	{
			return null;
	   	}
		nexus.support.NXDatatype dataType = new nexus.support.NXDatatype(val);
		com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat obj = new com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat(dataType);
		return  obj;
	}
	private native long native_get( long cppHandle , int index);
	/**
	 * Differs from get only in running NXPopulateCPPToJObject(true) on the wrapper before
	 * returning it. nxCPPObjectToJavaArray reads elements through this method.
	 */
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat getAsValue( int index)
	{
		long val = native_getAsValue(cppHandle , index);
		if(val == 0)
	   	{
			return null;
	   	}
		nexus.support.NXDatatype dataType = new nexus.support.NXDatatype(val);
		com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat obj = new com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat(dataType);
		obj.NXPopulateCPPToJObject(true);
		return  obj;
	}
	private native long native_getAsValue( long cppHandle , int index);
	
	/**
	 * Sends data's current handle without a WrapJObjectToCpp step, so only what is already on the
	 * native side is used. Null data sends 0.
	 */
	public void push( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
		 tempHandle = data.getcppHandle() ;
		}
		 native_push(cppHandle , index , tempHandle );
	    return ;
	}
	private native void native_push( long cppHandle , int index, long  nxData);
	
	public void push( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
		 tempHandle = data.getcppHandle() ;
		}
		 native_push(cppHandle , tempHandle );
	    return ;
	}
	private native void native_push( long cppHandle ,  long  nxData);
	
	/**
	 * WrapJObjectToCpp must run before getcppHandle, so the handle that is sent is the one read
	 * after that call. Null data skips both steps and sends 0.
	 */
	public void pushAsValue( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
			data.WrapJObjectToCpp();
		 tempHandle = data.getcppHandle() ;
		}
		 native_pushAsValue(cppHandle , tempHandle );
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  long  nxData);
	
	public void pushAsValue( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
			data.WrapJObjectToCpp();
		 tempHandle = data.getcppHandle() ;
		}
		 native_pushAsValue(cppHandle , index, tempHandle );
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int index, long nxData);
	
	/**
	 * Matching is done on the handle value, not on field contents; a null argument searches for 0.
	 */
	public int indexOf( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
		 tempHandle = data.getcppHandle() ;
		}
		return native_indexOf(cppHandle , tempHandle );
	}
	private native int native_indexOf(long cppHandle ,long data);
	
	public void erase(  int start,  int end)
	{
		native_erase(cppHandle , start , end);
		return ;
	}
	private native void native_erase( long cppHandle ,int start ,int end);
	
	/**
	 * A null source sends 0 to native_CopyFrom instead of throwing.
	 */
	public void CopyFrom( protobuf_array_ExportOption_ExportFileOptions_FileFormat othr)
	{
		long tmp = 0;
		if(othr != null)
		{
			tmp = othr.getcppHandle();
		}
		
		native_CopyFrom(cppHandle , tmp);
		return ;
	}
	private native void native_CopyFrom(long cppHandle , long othr);
	
	public void clear()
	{
		native_clear(cppHandle);
		return ;
	}
	private native void native_clear(long cppHandle);
	
	public void replace( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat  data)
	{
		long tempHandle = 0;
		if(data != null)
		{
		 tempHandle = data.getcppHandle() ;
		}
		 native_replace(cppHandle , index , tempHandle );
	    return ;
	}
	private native void native_replace( long cppHandle , int index, long data);
	
	/**
	 * A zero handle from native_splice gives null. Otherwise the returned native array is wrapped
	 * and converted with isSelfDel true, so it is deleted once its elements have been read out
	 * through getAsValue.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[]  splice( int start,  int end)
	{
		long tmp = native_splice( cppHandle , start , end);
		protobuf_array_ExportOption_ExportFileOptions_FileFormat obj = null;
		if (tmp != 0){
			nexus.support.NXDatatype dataType =  new nexus.support.NXDatatype(tmp);
			obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat(dataType);
			return obj.nxCPPObjectToJavaArray(true);
		}
		return null;
		
		
	}
	private native long native_splice( long cppHandle , int start,  int end);
	
	
	public void delete()
	{
		native_delete(cppHandle);
		return ;
	}
	private native void native_delete(long cppHandle);	
	
	/**
	 * Sizes the result from getlength, which native code answers again on every loop test, and
	 * fills each slot through getAsValue; a zero element handle leaves that slot null. With
	 * isSelfDel true, the native array is deleted and cppHandle set to 0 afterwards.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[] nxCPPObjectToJavaArray(boolean isSelfDel)
	{
		int i = 0;
		 com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[] retArr = new  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[this.getlength()];
		 for(i=0 ; i<this.getlength(); i++)
		   {
			   retArr[i] = this.getAsValue(i);
		   }
		   if(isSelfDel)
		   {
			   this.delete();
			   this.cppHandle = 0;
		   }
		   return  retArr;
	}
	/**
	 * Appends elements in array order through pushAsValue. Null elements are sent as 0, but a null
	 * array throws on object.length.
	 */
	public void  nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat[] object)
	{
		int i = 0;
		for(i=0; i<object.length; i++)
		{
		  this.pushAsValue(object[i]);
		}
	}
}
