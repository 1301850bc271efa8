/*
 * Wraps a native array of MediaProperties_AudioMedia_AudioFormat enum values, passing them across
 * as ints: the enum's ordinal() on the way in and getEnumFromOrdinal on the way out. Every
 * operation hands cppHandle to a private native method. Passing a null enum to push, pushAsValue,
 * replace or indexOf throws NullPointerException at ordinal(), unlike the handle-based arrays.
 * Conversion to a Java array reads with get, and splice returns its values through that
 * conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_AudioMedia_AudioFormat 
{
    /**
     * Native array handle; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Adopts an existing native handle; splice uses this for the array native code returns.
     */
    public protobuf_array_MediaProperties_AudioMedia_AudioFormat( NXDatatype nxobj ) {cppHandle = nxobj.getcppHandle();}
    public protobuf_array_MediaProperties_AudioMedia_AudioFormat( NXType direction ) {_nxtype = direction;}
    public protobuf_array_MediaProperties_AudioMedia_AudioFormat() {cppHandle = init_protobuf_array_MediaProperties_AudioMedia_AudioFormat();}
    /**
     * Pushes each value into a temporary array and initialises this one from that temporary's
     * handle, or from 0 when value is null. A null entry inside value throws NullPointerException
     * at ordinal().
     */
    public protobuf_array_MediaProperties_AudioMedia_AudioFormat( MediaProperties_AudioMedia_AudioFormat[] value )
    {
   	 long handle = 0;
   	 if(value != null)
   	 {
   		protobuf_array_MediaProperties_AudioMedia_AudioFormat JavaToCPP = new protobuf_array_MediaProperties_AudioMedia_AudioFormat();
   		JavaToCPP.nxJavaArrayToCPPObject( value );
   		handle = JavaToCPP.getcppHandle();
   	 }
   	 cppHandle = init_protobuf_array_MediaProperties_AudioMedia_AudioFormat(handle);
    }
    
  
    public long getcppHandle() 
    {return cppHandle;}
    
    public void setcppHandle(long cppHandle) 
    {this.cppHandle = cppHandle;}
	
	private native long init_protobuf_array_MediaProperties_AudioMedia_AudioFormat();
	private native long init_protobuf_array_MediaProperties_AudioMedia_AudioFormat(long h);

	
	
	public int getlength() 
    {return native_getlength(cppHandle);}
	private native int native_getlength(long cpp);
	
	
	
	/**
	 * Native code returns an int, which getEnumFromOrdinal maps back to a constant. A slot pushed
	 * as ordinal 2 comes back as getEnumFromOrdinal(2).
	 */
	public MediaProperties_AudioMedia_AudioFormat at(int param0) 
	{
		return MediaProperties_AudioMedia_AudioFormat.getEnumFromOrdinal(native_at(cppHandle,param0));
	}
	private native int native_at(long cpp,int param0);
	
	
	
	
	
	public MediaProperties_AudioMedia_AudioFormat get(int param0) 
	{
		return MediaProperties_AudioMedia_AudioFormat.getEnumFromOrdinal(native_get(cppHandle,param0));
	}
	private native int native_get(long cpp,int param0);
	
	
	
	
	
	/**
	 * param1.ordinal() is sent as the stored int, so param1 must not be null.
	 */
	public void push(int param0,MediaProperties_AudioMedia_AudioFormat param1) 
	{
		native_push(cppHandle,param0,param1.ordinal());
	}
	private native void native_push(long cpp,int param0,int param1);
	
	
	
	
	/**
	 * Appends the ordinal; a null argument throws before native code is reached.
	 */
	public void push(MediaProperties_AudioMedia_AudioFormat param0) 
	{
		native_push(cppHandle,param0.ordinal());
	}
	private native void native_push(long cpp,int param0);
	
	
	
	
	/**
	 * Sends only the ordinal, as push does; enums have no wrapper to convert.
	 */
	public void pushAsValue(MediaProperties_AudioMedia_AudioFormat param0) 
	{
		native_pushAsValue(cppHandle,param0.ordinal());
	}
	private native void native_pushAsValue(long cpp,int param0);
	
	
	
	
	public void pushAsValue(int param0,MediaProperties_AudioMedia_AudioFormat param1) 
	{
		native_pushAsValue(cppHandle,param0,param1.ordinal());
	}
	private native void native_pushAsValue(long cpp,int param0,int param1);
	
	
	
	
	/**
	 * Searches by ordinal, so a null argument throws NullPointerException rather than searching
	 * for 0.
	 */
	public int indexOf(MediaProperties_AudioMedia_AudioFormat param0) 
	{
		return native_indexOf(cppHandle,param0.ordinal());
	}
	private native int native_indexOf(long cpp,int param0);
	
	
	
	
	public void erase(int param0,int param1) 
	{
		native_erase(cppHandle,param0,param1);
	}
	private native void native_erase(long cpp,int param0,int param1);
	
	
	
	
	/**
	 * Unlike the element methods, this accepts null and sends handle 0.
	 */
	public void CopyFrom(protobuf_array_MediaProperties_AudioMedia_AudioFormat param0) 
	{
		long cpp0 = 0;
 		if(param0 != null)
 		{
 			 cpp0 = param0.getcppHandle();
 		}
		native_CopyFrom(cppHandle,cpp0);
	}
	private native void native_CopyFrom(long cpp,long param0);
	
	
	
	
	public void clear() 
	{
		native_clear(cppHandle);
	}
	private native void native_clear(long cpp);
	
	
	
	
	public void replace(int param0,MediaProperties_AudioMedia_AudioFormat param1) 
	{
		native_replace(cppHandle,param0,param1.ordinal());
	}
	private native void native_replace(long cpp,int param0,int param1);
	
	
	
	
	/**
	 * Null for a 0 native result. Otherwise the result is converted with release=true, freeing
	 * that native array after its values are read.
	 */
	public MediaProperties_AudioMedia_AudioFormat[] splice(int param0,int param1) 
	{
		long roc_h = native_splice(cppHandle,param0,param1);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			protobuf_array_MediaProperties_AudioMedia_AudioFormat retnxobj = new protobuf_array_MediaProperties_AudioMedia_AudioFormat(nxo);
 			return retnxobj.nxCPPObjectToJavaArray(true);
 		}
	}
	private native long native_splice(long cpp,int param0,int param1);
	
	
	
	
	
	
	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cpp);

	/**
	 * Each slot is filled with get(i), mapped back from its stored ordinal; with release true the
	 * native array is then deleted and cppHandle zeroed.
	 */
	public MediaProperties_AudioMedia_AudioFormat[] nxCPPObjectToJavaArray(boolean release) 
	{
		MediaProperties_AudioMedia_AudioFormat[] jarray = new MediaProperties_AudioMedia_AudioFormat[getlength()];
		for(int i=0;i<getlength();i++)
		{
			jarray[i] = get(i);
		}
		if(release==true)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	}

	/**
	 * Appends values in order by ordinal. A null jarray or a null entry throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(MediaProperties_AudioMedia_AudioFormat[] jarray) 
	{
		for(int i=0;i<jarray.length;i++)
		{
			pushAsValue(jarray[i]);
		}
	}
}
