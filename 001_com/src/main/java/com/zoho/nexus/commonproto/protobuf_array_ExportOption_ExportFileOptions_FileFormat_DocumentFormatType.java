/*
 * Wraps a native array of DocumentFormatType enum values behind a long handle. Values cross the
 * boundary only as ordinals: each write sends data.ordinal(), and each read maps the returned int
 * back through getEnumFromOrdinal. Java arrays enter through nxJavaArrayToCPPObject, one
 * pushAsValue per element, and leave through nxCPPObjectToJavaArray, which reads with get and can
 * delete the native array afterwards. splice and the array constructor combine those two paths.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType
{

	/**
	 * Native address of the array. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true) has deleted the array.
	 */
	private long cppHandle ;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR ;
	
	public int length;
	
	/**
	 * Takes over the handle inside obj and creates no native array; splice uses it to wrap a
	 * returned array.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(nexus.support.NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();			
	}
	/**
	 * Stores nxType only. cppHandle stays 0 until setcppHandle is called, and every native call
	 * before that gets a zero handle.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(nexus.support.NXType nxType)
	{			
		_nxtype = nxType ;
	}
	
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType()
	{
    	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType();
	}
	
	/**
	 * Fills a temporary native array with pushAsValue, one call per element, and passes its handle
	 * to the one-argument native init; a null array passes 0. A null element fails on ordinal()
	 * with NullPointerException.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[] object)
	{
		long tmp = 0;
		if(object != null)
		{
			protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType();
			obj.nxJavaArrayToCPPObject(object);
			tmp = obj.getcppHandle();
		}		
	   	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(tmp);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
		
	}
	
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType();
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(long tmp);
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * Both at and get convert the native ordinal back to the enum; they differ only in which
	 * native entry point is called.
	 */
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType at( int index)
	{
		int nativeOrdinal = native_at(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_at( long cppHandle , int index);
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType get( int index)
	{
		int nativeOrdinal = native_get(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_get( long cppHandle , int index);
	
	/**
	 * Requires non-null data, since ordinal() is evaluated before native code is reached. This is
	 * true of each enum-taking method in this class.
	 */
	public void push( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		 native_push(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle , int index, int  nxData);
	
	public void push( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		 native_push(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle ,  int  nxData);
	
	public void pushAsValue( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		 native_pushAsValue(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int  nxData);
	
	public void pushAsValue( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		 native_pushAsValue(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int index, int nxData);
	
	public int indexOf( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		return native_indexOf(cppHandle , data.ordinal());
	}
	private native int native_indexOf(long cppHandle ,int data);
	
	public void erase(  int start,  int end)
	{
		native_erase(cppHandle , start , end);
		return ;
	}
	private native void native_erase( long cppHandle ,int start ,int end);
	
	public void CopyFrom( protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType othr)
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
	
	public void replace( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType  data)
	{
		 native_replace(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_replace( long cppHandle , int index, int data);
	
	/**
	 * Returns null when native_splice yields 0. Otherwise the returned array is wrapped, read out
	 * and deleted in one step by nxCPPObjectToJavaArray(true).
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[]  splice( int start,  int end)
	{
		long tmp = native_splice( cppHandle , start , end);
		protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType obj = null;
		if (tmp != 0){
			nexus.support.NXDatatype dataType =  new nexus.support.NXDatatype(tmp);
			obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat_DocumentFormatType(dataType);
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
	 * The length is fetched from native code for sizing and again on every loop test, and each
	 * slot is filled by get. With isSelfDel true, the native array is deleted and the handle then
	 * zeroed; delete by itself leaves the handle as it was.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[] nxCPPObjectToJavaArray(boolean isSelfDel)
	{
		int i = 0;
		 com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[] retArr = new  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[this.getlength()];
		 for(i=0 ; i<this.getlength(); i++)
		   {
			   retArr[i] = get(i);
		   }
		   if(isSelfDel)
		   {
			   this.delete();
			   this.cppHandle = 0;
		   }
		   return  retArr;
	}
	/**
	 * Appends in array order. object must be non-null, as object.length is read first.
	 */
	public void  nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_DocumentFormatType[] object)
	{
		int i = 0;
		for(i=0; i<object.length; i++)
		{
		  this.pushAsValue(object[i]);
		}
	}
}
