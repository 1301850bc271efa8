/*
 * Wraps a native array of MediaObject_BookMark elements behind the long cppHandle, and each public
 * operation forwards that handle to a private native method. Elements cross the boundary in two
 * ways. By handle (at, get, push, replace, indexOf), only the element's native handle is passed or
 * wrapped. By value (getAsValue, pushAsValue), an extra conversion call is also made on the
 * element. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays through the
 * by-value forms, and splice hands its result back through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaObject_BookMark 
{
    /**
     * Handle of the native array that every native call receives. It is 0 after the NXType
     * constructor, or after nxCPPObjectToJavaArray runs with release set.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Adopts the handle carried by nxobj without creating a native array; splice uses this to wrap
     * the array it gets back.
     */
    public protobuf_array_MediaObject_BookMark( NXDatatype nxobj ) {cppHandle = nxobj.getcppHandle();}
    /**
     * Records only the direction, so cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_MediaObject_BookMark( NXType direction ) {_nxtype = direction;}
    public protobuf_array_MediaObject_BookMark() {cppHandle = init_protobuf_array_MediaObject_BookMark();}
    /**
     * Fills a temporary array built by the no-arg constructor with the elements, pushed by value,
     * then passes that temporary's handle to init(long). Two elements give two pushAsValue calls
     * and then init(tempHandle); a null array skips the temporary and calls init(0).
     */
    public protobuf_array_MediaObject_BookMark( MediaObject_BookMark[] value )
    {
   	 long handle = 0;
   	 if(value != null)
   	 {
   		protobuf_array_MediaObject_BookMark JavaToCPP = new protobuf_array_MediaObject_BookMark();
   		JavaToCPP.nxJavaArrayToCPPObject( value );
   		handle = JavaToCPP.getcppHandle();
   	 }
   	 cppHandle = init_protobuf_array_MediaObject_BookMark(handle);
    }
    
  
    public long getcppHandle() 
    {return cppHandle;}
    
    public void setcppHandle(long cppHandle) 
    {this.cppHandle = cppHandle;}
	
	private native long init_protobuf_array_MediaObject_BookMark();
	private native long init_protobuf_array_MediaObject_BookMark(long h);

	
	
	public int getlength() 
    {return native_getlength(cppHandle);}
	private native int native_getlength(long cpp);
	
	
	
	/**
	 * A 0 handle from native code becomes null. Otherwise the handle is wrapped in a new element
	 * without NXPopulateCPPToJObject, so only its handle is set.
	 */
	public MediaObject_BookMark at(int input) 
	{
		long roc_h = native_at(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaObject_BookMark retobj = new MediaObject_BookMark(nxo);
 			return retobj;
 		}
	}
	private native long native_at(long cpp,int input);
	
	
	
	
	public MediaObject_BookMark get(int input) 
	{
		long roc_h = native_get(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaObject_BookMark retobj = new MediaObject_BookMark(nxo);
 			return retobj;
 		}
	}
	private native long native_get(long cpp,int input);
	
	
	
	/**
	 * Same as get, but calls NXPopulateCPPToJObject(true) on the new wrapper before returning it;
	 * nxCPPObjectToJavaArray builds its result with this form.
	 */
	public MediaObject_BookMark getAsValue(int input) 
	{
		long roc_h = native_getAsValue(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaObject_BookMark retobj = new MediaObject_BookMark(nxo);
			retobj.NXPopulateCPPToJObject(true);
 			return retobj;
 		}
	}
	private native long native_getAsValue(long cpp,int input);
	
	
	
	
	
	/**
	 * Sends the element's handle, or 0 for null, without calling WrapJObjectToCpp, unlike
	 * pushAsValue.
	 */
	public void push(int param0,MediaObject_BookMark param1) 
	{
		long cpp1 = 0;
 		if(param1 != null)
 		{
 			 cpp1 = param1.getcppHandle();
 		}
		native_push(cppHandle,param0,cpp1);
	}
	private native void native_push(long cpp,int param0,long param1);
	
	
	
	
	public void push(MediaObject_BookMark param0) 
	{
		long cpp0 = 0;
 		if(param0 != null)
 		{
 			 cpp0 = param0.getcppHandle();
 		}
		native_push(cppHandle,cpp0);
	}
	private native void native_push(long cpp,long param0);
	
	
	
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is whatever the element holds
	 * after that call; a null element is sent as 0.
	 */
	public void pushAsValue(MediaObject_BookMark param0) 
	{
		long cpp0 = 0;
 		if(param0 != null)
 		{
 			param0.WrapJObjectToCpp();
 			cpp0 = param0.getcppHandle();
 		}
		native_pushAsValue(cppHandle,cpp0);
	}
	private native void native_pushAsValue(long cpp,long param0);
	
	
	
	
	public void pushAsValue(int param0,MediaObject_BookMark param1) 
	{
		long cpp1 = 0;
 		if(param1 != null)
 		{
 			param1.WrapJObjectToCpp();
 			cpp1 = param1.getcppHandle();
 		}
		native_pushAsValue(cppHandle,param0,cpp1);
	}
	private native void native_pushAsValue(long cpp,int param0,long param1);
	
	
	
	
	/**
	 * The search key is the element's native handle, so a null argument is looked up as 0.
	 */
	public int indexOf(MediaObject_BookMark param0) 
	{
		long cpp0 = 0;
 		if(param0 != null)
 		{
 			 cpp0 = param0.getcppHandle();
 		}
		return native_indexOf(cppHandle,cpp0);
	}
	private native int native_indexOf(long cpp,long param0);
	
	
	
	
	public void erase(int param0,int param1) 
	{
		native_erase(cppHandle,param0,param1);
	}
	private native void native_erase(long cpp,int param0,int param1);
	
	
	
	
	public void CopyFrom(protobuf_array_MediaObject_BookMark param0) 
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
	
	
	
	
	public void replace(int param0,MediaObject_BookMark param1) 
	{
		long cpp1 = 0;
 		if(param1 != null)
 		{
 			 cpp1 = param1.getcppHandle();
 		}
		native_replace(cppHandle,param0,cpp1);
	}
	private native void native_replace(long cpp,int param0,long param1);
	
	
	
	
	/**
	 * A 0 result gives null, not an empty array. Otherwise the result is converted with
	 * release=true, so the intermediate native array is deleted and only Java objects come back.
	 */
	public MediaObject_BookMark[] splice(int param0,int param1) 
	{
		long roc_h = native_splice(cppHandle,param0,param1);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			protobuf_array_MediaObject_BookMark retnxobj = new protobuf_array_MediaObject_BookMark(nxo);
 			return retnxobj.nxCPPObjectToJavaArray(true);
 		}
	}
	private native long native_splice(long cpp,int param0,int param1);
	
	
	
	
	
	
	/**
	 * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it itself after calling this.
	 */
	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cpp);

	/**
	 * getlength is called again on every loop test. With length 3 the array holds getAsValue(0),
	 * getAsValue(1) and getAsValue(2); with release true the native array is then deleted and
	 * cppHandle is set to 0, so later calls pass 0.
	 */
	public MediaObject_BookMark[] nxCPPObjectToJavaArray(boolean release) 
	{
		MediaObject_BookMark[] jarray = new MediaObject_BookMark[getlength()];
		for(int i=0;i<getlength();i++)
		{
			jarray[i] = getAsValue(i);
		}
		if(release==true)
		{
			delete();
			cppHandle = 0;
		}
		return jarray;
	}

	/**
	 * Appends the elements by value in array order. A null jarray throws NullPointerException at
	 * jarray.length; null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(MediaObject_BookMark[] jarray) 
	{
		for(int i=0;i<jarray.length;i++)
		{
			pushAsValue(jarray[i]);
		}
	}
}
