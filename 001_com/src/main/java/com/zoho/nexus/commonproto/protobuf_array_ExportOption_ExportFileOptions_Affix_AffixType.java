/*
 * Wraps a native array of AffixType enum values behind a long handle, so Java code can read,
 * insert, search, cut and copy elements held on the native side. Each element crosses the boundary
 * as its ordinal: writes send data.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject fills the native array with pushAsValue calls, and
 * nxCPPObjectToJavaArray reads it back with get, optionally deleting it afterwards. splice and the
 * array constructor are built on these two conversions.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType
{

	/**
	 * Native address of the array. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR ;
	
	public int length;
	
	/**
	 * Adopts the handle already held by obj and creates no native array; splice uses this to wrap
	 * the array that native code returns.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(nexus.support.NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();			
	}
	/**
	 * Only records nxType. cppHandle keeps its default of 0, so native calls made through this
	 * instance get a zero handle until setcppHandle is called.
	 */
	public protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(nexus.support.NXType nxType)
	{			
		_nxtype = nxType ;
	}
	
	public protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType()
	{
    	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType();
	}
	
	/**
	 * Fills a temporary native array from object with one pushAsValue per element, so three enums
	 * mean three calls. Its handle then goes to the one-argument native init; a null array sends 0
	 * instead. A null element throws NullPointerException from ordinal().
	 */
	public protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[] object)
	{
		long tmp = 0;
		if(object != null)
		{
			protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType obj = new protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType();
			obj.nxJavaArrayToCPPObject(object);
			tmp = obj.getcppHandle();
		}		
	   	cppHandle = init_protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(tmp);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long handle)
	{
		cppHandle = handle;
		
	}
	
	private native long init_protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType();
	private native long init_protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(long tmp);
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	
	/**
	 * at and get both turn the stored ordinal back into the enum, each through its own native
	 * entry point.
	 */
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType at( int index)
	{
		int nativeOrdinal = native_at(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_at( long cppHandle , int index);
	public com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType get( int index)
	{
		int nativeOrdinal = native_get(cppHandle , index);
		return com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType.getEnumFromOrdinal(nativeOrdinal);
	}
	private native int native_get( long cppHandle , int index);
	
	/**
	 * data must be non-null, because its ordinal is taken before the native call. The same holds
	 * for every enum-taking method here.
	 */
	public void push( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
	{
		 native_push(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle , int index, int  nxData);
	
	public void push( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
	{
		 native_push(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_push( long cppHandle ,  int  nxData);
	
	public void pushAsValue( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
	{
		 native_pushAsValue(cppHandle , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int  nxData);
	
	public void pushAsValue( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
	{
		 native_pushAsValue(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_pushAsValue( long cppHandle ,  int index, int nxData);
	
	public int indexOf( com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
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
	
	public void CopyFrom( protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType othr)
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
	
	public void replace( int index, com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType  data)
	{
		 native_replace(cppHandle , index , data.ordinal());
	    return ;
	}
	private native void native_replace( long cppHandle , int index, int data);
	
	/**
	 * A zero handle from native_splice gives null. Any other handle is wrapped, copied out and
	 * deleted in one step by nxCPPObjectToJavaArray(true), so the caller gets only Java values.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[]  splice( int start,  int end)
	{
		long tmp = native_splice( cppHandle , start , end);
		protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType obj = null;
		if (tmp != 0){
			nexus.support.NXDatatype dataType =  new nexus.support.NXDatatype(tmp);
			obj = new protobuf_array_ExportOption_ExportFileOptions_Affix_AffixType(dataType);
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
	 * Sizes the result from getlength and fills slot i with get(i); native code is asked for the
	 * length again on every loop test. With isSelfDel true, the native array is deleted and the
	 * handle set to 0, which delete alone does not do.
	 */
	public  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[] nxCPPObjectToJavaArray(boolean isSelfDel)
	{
		int i = 0;
		 com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[] retArr = new  com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[this.getlength()];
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
	 * Appends elements in array order. A null array throws on object.length, which is why the
	 * array constructor checks for null first.
	 */
	public void  nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ExportOption_ExportFileOptions_Affix_AffixType[] object)
	{
		int i = 0;
		for(i=0; i<object.length; i++)
		{
		  this.pushAsValue(object[i]);
		}
	}
}
