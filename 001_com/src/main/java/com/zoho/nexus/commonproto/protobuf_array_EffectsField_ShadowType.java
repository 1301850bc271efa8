/*
 * Wraps a native repeated field of EffectsField_ShadowType enum values behind cppHandle, with each
 * operation forwarded to a private native method taking that handle. Values go to native code as
 * ordinal() and come back through getEnumFromOrdinal, so the ordinal order must match on both
 * sides. Java arrays go in through pushAsValue and come out through get over getlength. Passing
 * true to nxCPPObjectToJavaArray deletes the native array and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EffectsField_ShadowType
{
	private native long init_protobuf_array_EffectsField_ShadowType();
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private NXType _nxtype = NXType.PTR;
	private long cppHandle;
    /**
     * Stores the type tag only; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_EffectsField_ShadowType(NXType dht)
    {
        _nxtype = dht;
    }
    /**
     * Adopts the handle held by the NXDatatype; splice uses this to wrap the native range it gets
     * back.
     */
    public protobuf_array_EffectsField_ShadowType(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }
	public protobuf_array_EffectsField_ShadowType ()
	{
		cppHandle = init_protobuf_array_EffectsField_ShadowType();
	}

	/**
	 * Builds a temporary native array from instance, passes its handle to the native initializer,
	 * then deletes the temporary and zeroes its handle; for a null array no temporary exists and 0
	 * is passed.
	 */
	public protobuf_array_EffectsField_ShadowType (EffectsField_ShadowType [] instance)
    {
	    long t1 = 0;
        protobuf_array_EffectsField_ShadowType obj = null;
        if (instance != null)
        {
            obj = new protobuf_array_EffectsField_ShadowType();
            obj.nxJavaArrayToCPPObject(instance);
            t1 = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_EffectsField_ShadowType(t1);
        if (obj != null)
        {
            obj.delete();
            obj.setcppHandle(0);
        }
    }
    
    private native long init_protobuf_array_EffectsField_ShadowType(long cppHandle);
    
   
	public int length;
	/**
	 * Asks the native side for the size on every call; the public length field is not consulted.
	 */
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
   
	
	/**
	 * Both at and get turn the native ordinal back into an enum constant through
	 * getEnumFromOrdinal.
	 */
	public EffectsField_ShadowType at(int index) 
	{
		return EffectsField_ShadowType.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	   private native int native_at(long cppHandle,int index);
	   
	   
	public EffectsField_ShadowType get(int index) 
	{
		return EffectsField_ShadowType.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	   private native int native_get(long cppHandle,int index);
   
	   
	/**
	 * Obj must be non-null, because ordinal() is called on it.
	 */
	public void push(int index, EffectsField_ShadowType Obj) 
	{
		native_push(cppHandle,index,Obj.ordinal());
	}
	   private native void native_push(long cppHandle,int index, int Obj);
   
	   
	public void push(EffectsField_ShadowType Obj) 
	{
		native_push(cppHandle,Obj.ordinal());
	}
	   private native void native_push(long cppHandle,int Obj);
   
	   
	public void pushAsValue(EffectsField_ShadowType Obj) 
	{
		native_pushAsValue(cppHandle,Obj.ordinal());
	}
	   private native void native_pushAsValue(long cppHandle,int Obj);
   
	   
	public void pushAsValue(int index, EffectsField_ShadowType Obj) 
	{
		native_pushAsValue(cppHandle,index,Obj.ordinal());
	}
	   private native void native_pushAsValue(long cppHandle,int index, int Obj);
   
	   
	public int indexOf(EffectsField_ShadowType Obj) 
	{
		return native_indexOf(cppHandle,Obj.ordinal());
	}
	   private native int native_indexOf(long cppHandle,int Obj);
   
	   
	public void erase(int start, int end) 
	{
		native_erase(cppHandle,start,end);
	}
	   private native void native_erase(long cppHandle,int start, int end);
   
	   
	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(protobuf_array_EffectsField_ShadowType from) 
	{
		long t1 = 0;
		if(from!=null)
		t1 = from.getcppHandle();
		native_CopyFrom(cppHandle,t1);
	}
	   private native void native_CopyFrom(long cppHandle,long from);
   
	   
	public void clear() 
	{
		native_clear(cppHandle);
	}
	   private native void native_clear(long cppHandle);
   
	   
	public void replace(int index, EffectsField_ShadowType v) 
	{
		native_replace(cppHandle,index,v.ordinal());
	}
	   private native void native_replace(long cppHandle,int index, int v);
   
	   
	/**
	 * Returns the removed range as a Java array and releases the temporary native array holding
	 * it; a 0 result becomes null.
	 */
	public EffectsField_ShadowType[] splice(int index, int end) 
	{
		long t1 = native_splice(cppHandle,index,end);
		if( t1 == 0 )
		return null;
		else 
		{
			NXDatatype objt1 = new NXDatatype(t1);
			protobuf_array_EffectsField_ShadowType objReturn = new protobuf_array_EffectsField_ShadowType(objt1);
			return objReturn.nxCPPObjectToJavaArray(true);
		}
	}
	   private native long native_splice(long cppHandle,int index, int end);
   
	   
	public void delete() 
	{
		native_delete(cppHandle);
	}
	   private native void native_delete(long cppHandle);

	/**
	 * Example: a length of 2 gives get(0) and get(1) in a 2-element array; with true, delete()
	 * runs after both reads and cppHandle becomes 0.
	 */
	public EffectsField_ShadowType[] nxCPPObjectToJavaArray(boolean CPPConObjectToDelete)
	{
		int len = getlength();
		EffectsField_ShadowType[] obj = new EffectsField_ShadowType[len];
		for(int i=0;i<len;i++)
		{
			obj[i]=get(i); 
		}
		 if(CPPConObjectToDelete==true)
		 {
	    	delete();
	    	cppHandle=0;
	     }
		return obj;
	}

	/**
	 * Appends in order, so t[i] lands at the old length plus i; t and each element must be
	 * non-null.
	 */
	public void nxJavaArrayToCPPObject(EffectsField_ShadowType t[])
	{
		for(int i=0;i<t.length;i++)
		{
			 pushAsValue(t[i]);
		}
		
	}

}
