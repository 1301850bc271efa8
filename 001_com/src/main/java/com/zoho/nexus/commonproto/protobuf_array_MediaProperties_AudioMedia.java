/*
 * Holds a native array of MediaProperties_AudioMedia elements through one long handle and forwards
 * every operation to a private native method with that handle first. Element wrappers are either
 * built from a bare handle (at, get) or additionally populated with NXPopulateCPPToJObject
 * (getAsValue). When sending elements, push and replace pass the handle as it stands, while
 * pushAsValue calls WrapJObjectToCpp first. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move
 * whole arrays through the by-value forms; splice uses the latter on the array native code
 * returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaProperties_AudioMedia 
{
    /**
     * Handle passed to every native call; 0 after the NXType constructor or after a releasing
     * conversion to a Java array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
	public int length;
	
    /**
     * Reuses the handle inside nxobj and allocates no native array; splice builds its temporary
     * wrapper this way.
     */
    public protobuf_array_MediaProperties_AudioMedia( NXDatatype nxobj ) {cppHandle = nxobj.getcppHandle();}
    /**
     * Only sets _nxtype; with cppHandle left at 0, any native call before setcppHandle receives 0.
     */
    public protobuf_array_MediaProperties_AudioMedia( NXType direction ) {_nxtype = direction;}
    public protobuf_array_MediaProperties_AudioMedia() {cppHandle = init_protobuf_array_MediaProperties_AudioMedia();}
    /**
     * Pushes the given elements by value into a temporary array from the no-arg constructor and
     * passes its handle to init(long). With three elements that is three pushAsValue calls and
     * then init(tempHandle); a null array leads to init(0).
     */
    public protobuf_array_MediaProperties_AudioMedia( MediaProperties_AudioMedia[] value )
    {
   	 long handle = 0;
   	 if(value != null)
   	 {
   		protobuf_array_MediaProperties_AudioMedia JavaToCPP = new protobuf_array_MediaProperties_AudioMedia();
   		JavaToCPP.nxJavaArrayToCPPObject( value );
   		handle = JavaToCPP.getcppHandle();
   	 }
   	 cppHandle = init_protobuf_array_MediaProperties_AudioMedia(handle);
    }
    
  
    public long getcppHandle() 
    {return cppHandle;}
    
    public void setcppHandle(long cppHandle) 
    {this.cppHandle = cppHandle;}
	
	private native long init_protobuf_array_MediaProperties_AudioMedia();
	private native long init_protobuf_array_MediaProperties_AudioMedia(long h);

	
	
	public int getlength() 
    {return native_getlength(cppHandle);}
	private native int native_getlength(long cpp);
	
	
	
	/**
	 * Null if native code returns handle 0; otherwise a new element wrapper carrying that handle
	 * and nothing else.
	 */
	public MediaProperties_AudioMedia at(int input) 
	{
		long roc_h = native_at(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties_AudioMedia retobj = new MediaProperties_AudioMedia(nxo);
 			return retobj;
 		}
	}
	private native long native_at(long cpp,int input);
	
	
	
	
	/**
	 * Wraps exactly as at does, but through native_get; how the two differ is decided on the
	 * native side.
	 */
	public MediaProperties_AudioMedia get(int input) 
	{
		long roc_h = native_get(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties_AudioMedia retobj = new MediaProperties_AudioMedia(nxo);
 			return retobj;
 		}
	}
	private native long native_get(long cpp,int input);
	
	
	
	/**
	 * Adds NXPopulateCPPToJObject(true) on the new wrapper, which at and get skip;
	 * nxCPPObjectToJavaArray fills its result with this.
	 */
	public MediaProperties_AudioMedia getAsValue(int input) 
	{
		long roc_h = native_getAsValue(cppHandle,input);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			MediaProperties_AudioMedia retobj = new MediaProperties_AudioMedia(nxo);
			retobj.NXPopulateCPPToJObject(true);
 			return retobj;
 		}
	}
	private native long native_getAsValue(long cpp,int input);
	
	
	
	
	
	public void push(int param0,MediaProperties_AudioMedia param1) 
	{
		long cpp1 = 0;
 		if(param1 != null)
 		{
 			 cpp1 = param1.getcppHandle();
 		}
		native_push(cppHandle,param0,cpp1);
	}
	private native void native_push(long cpp,int param0,long param1);
	
	
	
	
	public void push(MediaProperties_AudioMedia param0) 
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
	 * WrapJObjectToCpp is called before the handle is read, so the value sent is the handle the
	 * element holds after that call. A null element is sent as 0 and nothing is called on it.
	 */
	public void pushAsValue(MediaProperties_AudioMedia param0) 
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
	
	
	
	
	/**
	 * Positional form of pushAsValue, with the same WrapJObjectToCpp-then-handle order; param0
	 * goes to native code unchanged.
	 */
	public void pushAsValue(int param0,MediaProperties_AudioMedia param1) 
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
	 * Compares by native handle, so null becomes a search for 0.
	 */
	public int indexOf(MediaProperties_AudioMedia param0) 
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
	
	
	
	
	public void CopyFrom(protobuf_array_MediaProperties_AudioMedia param0) 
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
	
	
	
	
	/**
	 * Sends the element's present handle, or 0 for null, with no WrapJObjectToCpp call.
	 */
	public void replace(int param0,MediaProperties_AudioMedia param1) 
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
	 * A 0 native result yields null. Otherwise the result is wrapped and converted with
	 * release=true, which deletes that native array once its elements are copied out.
	 */
	public MediaProperties_AudioMedia[] splice(int param0,int param1) 
	{
		long roc_h = native_splice(cppHandle,param0,param1);
		if(roc_h == 0)
 			return null;
 		else{
 			NXDatatype nxo = new NXDatatype(roc_h);
 			protobuf_array_MediaProperties_AudioMedia retnxobj = new protobuf_array_MediaProperties_AudioMedia(nxo);
 			return retnxobj.nxCPPObjectToJavaArray(true);
 		}
	}
	private native long native_splice(long cpp,int param0,int param1);
	
	
	
	
	
	
	/**
	 * Frees through native code but leaves cppHandle as it was.
	 */
	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cpp);

	/**
	 * Allocates getlength() slots and fills each with getAsValue(i), querying getlength again on
	 * each loop test. When release is true it then deletes the native array and sets cppHandle to
	 * 0.
	 */
	public MediaProperties_AudioMedia[] nxCPPObjectToJavaArray(boolean release) 
	{
		MediaProperties_AudioMedia[] jarray = new MediaProperties_AudioMedia[getlength()];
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
	 * Appends by value in array order; a null jarray fails with NullPointerException at
	 * jarray.length.
	 */
	public void nxJavaArrayToCPPObject(MediaProperties_AudioMedia[] jarray) 
	{
		for(int i=0;i<jarray.length;i++)
		{
			pushAsValue(jarray[i]);
		}
	}
}
