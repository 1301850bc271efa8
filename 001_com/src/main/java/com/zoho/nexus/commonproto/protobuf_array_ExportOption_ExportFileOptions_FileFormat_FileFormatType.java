/*
 * Wraps a native array of FileFormatType enum values reached through a long handle. Each element
 * is stored and searched as its ordinal: writes pass data.ordinal(), and reads turn the native int
 * back into the enum with getEnumFromOrdinal. nxJavaArrayToCPPObject copies a Java array in by
 * pushAsValue, and nxCPPObjectToJavaArray copies it out with get, optionally deleting the native
 * array. splice and the array constructor are built from those conversions.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType
{

	/**
	 * Native address of the array. It stays 0 after the NXType constructor and is reset to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR ;
	
	public int length;
	
	/**
	 * Reuses the handle from obj without allocating; splice wraps its native result this way.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(nexus.support.NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();			
	}
	/**
	 * Records nxType only, leaving cppHandle at 0, so native calls send a zero handle until
	 * setcppHandle sets one.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(nexus.support.NXType nxType)
	{			
		_nxtype = nxType ;
	}
	
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType()
	{
    	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType();
	}
	
	/**
	 * Pushes every element into a temporary native array by value, so three enums mean three
	 * pushAsValue calls, then passes that handle, or 0 for a null array, to the one-argument
	 * native init. A null element throws from ordinal().
	 */
	public protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[] object)
	{
		long tmp = 0;
		if(object != null)
		{
			protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType();
			obj.nxJavaArrayToCPPObject(object);
			tmp = obj.getcppHandle();
		}		
	   	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(tmp);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
		
	}
	
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType();
	private native long init_protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(long tmp);
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * at and get each map the native ordinal back to an enum constant, through separate native
	 * functions.
	 */
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType at( int index)
	{
		int nativeOrdinal = native_at(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_at( long cppHandle , int index);
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType get( int index)
	{
		int nativeOrdinal = native_get(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_get( long cppHandle , int index);
	
	/**
	 * data must not be null: its ordinal is read before the native call, as in every enum-taking
	 * method of this class.
	 */
	public void push( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
	{
		 native_push(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle , int index, int  nxData);
	
	public void push( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
	{
		 native_push(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle ,  int  nxData);
	
	public void pushAsValue( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
	{
		 native_pushAsValue(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int  nxData);
	
	public void pushAsValue( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
	{
		 native_pushAsValue(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int index, int nxData);
	
	public int indexOf( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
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
	
	public void CopyFrom( protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType othr)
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
	
	public void replace( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType  data)
	{
		 native_replace(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_replace( long cppHandle , int index, int data);
	
	/**
	 * native_splice returning 0 leads to null. Any other handle is wrapped, copied into a Java
	 * array and deleted through nxCPPObjectToJavaArray(true).
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[]  splice( int start,  int end)
	{
		long tmp = native_splice( cppHandle , start , end);
		protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType obj = null;
		if (tmp != 0){
			nexus.support.NXDatatype dataType =  new nexus.support.NXDatatype(tmp);
			obj = new protobuf_array_ExportOption_ExportFileOptions_FileFormat_FileFormatType(dataType);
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
	 * Sizes the array from getlength and reads each slot with get; the loop asks native code for
	 * the length on every test. With isSelfDel true, delete runs and cppHandle is set to 0, so
	 * later calls on this wrapper pass a zero handle.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[] nxCPPObjectToJavaArray(boolean isSelfDel)
	{
		int i = 0;
		 com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[] retArr = new  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[this.getlength()];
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
	 * Appends in array order. A null array throws on object.length, which the array constructor
	 * avoids by checking first.
	 */
	public void  nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_FileFormat_FileFormatType[] object)
	{
		int i = 0;
		for(i=0; i<object.length; i++)
		{
		  this.pushAsValue(object[i]);
		}
	}
}
