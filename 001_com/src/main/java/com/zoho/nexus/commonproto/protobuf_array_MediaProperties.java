/*
 * Keeps a native array of MediaProperties elements, reached only through cppHandle; each public
 * method passes that handle to a matching private native method. Reads either wrap the returned
 * element handle as it is (at, get) or also fill the wrapper's Java side (getAsValue). Writes
 * either pass the element's existing handle (push, replace) or first call WrapJObjectToCpp on it
 * (pushAsValue). Whole Java arrays are converted in and out through the by-value forms, and splice
 * returns its elements through that conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties 
{
    /**
     * Native array handle shared by all native calls; set to 0 by a releasing
     * nxCPPObjectToJavaArray and left at 0 by the NXType constructor.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Takes over an existing native handle instead of allocating; splice wraps its result this
     * way.
     */
    public protobuf_array_MediaProperties( NXDatatype nxobj ) {cppHandle = nxobj.getcppHandle();}
    /**
     * Allocates nothing; cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_MediaProperties( NXType direction ) {_nxtype = direction;}
    public protobuf_array_MediaProperties() {cppHandle = init_protobuf_array_MediaProperties();}
    /**
     * Copies the Java elements into a temporary native array via nxJavaArrayToCPPObject, then
     * initialises this array from that temporary's handle. A null array passes 0 to init(long) and
     * builds no temporary.
     */
    public protobuf_array_MediaProperties( MediaProperties[] value )
    {
   	 long handle = 0;
   	 if(value != null)
   	 {
   		protobuf_array_MediaProperties JavaToCPP = new protobuf_array_MediaProperties();
   		JavaToCPP.nxJavaArrayToCPPObject( value );
   		handle = JavaToCPP.getcppHandle();
   	 }
   	 cppHandle = init_protobuf_array_MediaProperties(handle);
    }
    
  
    public long getcppHandle() 
    {return cppHandle;}
    
    public void setcppHandle(long cppHandle) 
    {this.cppHandle = cppHandle;}
	
	private native long init_protobuf_array_MediaProperties();
	private native long init_protobuf_array_MediaProperties(long h);

	
	
	public int getlength() 
    {return native_getlength(cppHandle);}
	private native int native_getlength(long cpp);
	
	
	
	/**
	 * Null when native code reports handle 0; otherwise a MediaProperties wrapper holding just
	 * that handle, with no NXPopulateCPPToJObject call.
	 */
	public MediaProperties at(int input) 
	{
		long roc_h = native_at(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties retobj = new MediaProperties(nxo);
 			return retobj;
 		}
	}
	private native long native_at(long cpp,int input);
	
	
	
	
	public MediaProperties get(int input) 
	{
		long roc_h = native_get(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties retobj = new MediaProperties(nxo);
 			return retobj;
 		}
	}
	private native long native_get(long cpp,int input);
	
	
	
	/**
	 * Wraps the handle as get does, then calls NXPopulateCPPToJObject(true) on the wrapper; this
	 * is the form used when building Java arrays.
	 */
	public MediaProperties getAsValue(int input) 
	{
		long roc_h = native_getAsValue(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties retobj = new MediaProperties(nxo);
			retobj.NXPopulateCPPToJObject(true);
 			return retobj;
 		}
	}
	private native long native_getAsValue(long cpp,int input);
	
	
	
	
	
	/**
	 * Element goes over as its current handle (0 if null); WrapJObjectToCpp is not called here.
	 */
	public void push(int param0,MediaProperties param1) 
	{
		long cpp1 = 0;
 		if(param1 != null)
 		{
 			 cpp1 = param1.getcppHandle();
 		}
		native_push(cppHandle,param0,cpp1);
	}
	private native void native_push(long cpp,int param0,long param1);
	
	
	
	
	public void push(MediaProperties param0) 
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
	 * Calling WrapJObjectToCpp first means the handle read afterwards is the one the element holds
	 * after that call.
	 */
	public void pushAsValue(MediaProperties param0) 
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
	
	
	
	
	public void pushAsValue(int param0,MediaProperties param1) 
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
	 * Matches by native handle; null is searched for as 0.
	 */
	public int indexOf(MediaProperties param0) 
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
	
	
	
	
	public void CopyFrom(protobuf_array_MediaProperties param0) 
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
	
	
	
	
	public void replace(int param0,MediaProperties param1) 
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
	 * Returns null for a 0 native result. Otherwise the result is converted with release=true, so
	 * the intermediate native array is freed before the Java elements are returned.
	 */
	public MediaProperties[] splice(int param0,int param1) 
	{
		long roc_h = native_splice(cppHandle,param0,param1);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			protobuf_array_MediaProperties retnxobj = new protobuf_array_MediaProperties(nxo);
 			return retnxobj.nxCPPObjectToJavaArray(true);
 		}
	}
	private native long native_splice(long cpp,int param0,int param1);
	
	
	
	
	
	
	/**
	 * cppHandle keeps its old value after this call.
	 */
	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cpp);

	/**
	 * For a length of 2 this fills slots 0 and 1 with getAsValue. If release is true it then
	 * deletes the native array and zeroes cppHandle, so later calls on this wrapper send 0.
	 */
	public MediaProperties[] nxCPPObjectToJavaArray(boolean release) 
	{
		MediaProperties[] jarray = new MediaProperties[getlength()];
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
	 * Pushes each element by value in order; null elements go as 0, and a null jarray throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(MediaProperties[] jarray) 
	{
		for(int i=0;i<jarray.length;i++)
		{
			pushAsValue(jarray[i]);
		}
	}
}
