/*
 * Wraps a native repeated field of EffectsField messages that sits behind cppHandle, with each
 * operation forwarded to a private native method. Reads either return a wrapper that shares an
 * element's native address (at, get) or one whose Java fields are filled by NXPopulateCPPToJObject
 * (getAsValue). Writes pass an element's current handle (push, replace, indexOf) or first call
 * WrapJObjectToCpp so that the element's Java fields are written to native before the handle is
 * read (pushAsValue). A null element is sent as handle 0. The array conversions pair pushAsValue
 * with getAsValue, and passing true releases the native array and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EffectsField
{
	private native long init_protobuf_array_EffectsField();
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
    public protobuf_array_EffectsField(NXType dht)
    {
        _nxtype = dht;
    }
    /**
     * Adopts the handle held by the NXDatatype without allocating; splice uses this to wrap the
     * native range it gets back.
     */
    public protobuf_array_EffectsField(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }
	public protobuf_array_EffectsField ()
	{
		cppHandle = init_protobuf_array_EffectsField();
	}

	/**
	 * Fills a temporary native array from instance, hands its handle to the native initializer,
	 * then deletes the temporary whenever one was made (t1 non-zero).
	 */
	public protobuf_array_EffectsField (EffectsField [] instance)
    {
	    long t1 = 0;
        if (instance != null)
        {
            protobuf_array_EffectsField obj = new protobuf_array_EffectsField();
            obj.nxJavaArrayToCPPObject(instance);
            t1 = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_EffectsField(t1);
        if (t1 != 0)
            native_delete(t1);
    }
    
    private native long init_protobuf_array_EffectsField(long cppHandle);
    
   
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
	 * Returns a wrapper around the element's native address without copying its fields into Java;
	 * a 0 address becomes null.
	 */
	public EffectsField at(int index) 
	{
		long t1 = native_at(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			EffectsField objReturn = new EffectsField(obj);
			return objReturn;
		}
	}
	   private native long native_at(long cppHandle,int index);
	   
	   
	public EffectsField get(int index) 
	{
		long t1 = native_get(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			EffectsField objReturn = new EffectsField(obj);
			return objReturn;
		}
	}
	   private native long native_get(long cppHandle,int index);
   
	   
	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the wrapper so the returned object carries
	 * the element's data in its Java fields.
	 */
	public EffectsField getAsValue(int index) 
	{
		long t1 = native_getAsValue(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			EffectsField objReturn = new EffectsField(obj);
			objReturn.NXPopulateCPPToJObject(true);
			return objReturn;
		}
	}
	   private native long native_getAsValue(long cppHandle,int index);
   
	   
	/**
	 * Passes the element's existing handle without calling WrapJObjectToCpp, so its Java-side
	 * fields are not written first.
	 */
	public void push(int index, EffectsField Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		t1 = Obj.getcppHandle();
		native_push(cppHandle,index,t1);
	}
	   private native void native_push(long cppHandle,int index, long Obj);
   
	   
	public void push(EffectsField Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		t1 = Obj.getcppHandle();
		native_push(cppHandle,t1);
	}
	   private native void native_push(long cppHandle,long Obj);
   
	   
	public void pushAsValue(EffectsField Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		{
		// Must run before getcppHandle so that the handle sent on reflects the object's Java-side
		// fields.
		Obj.WrapJObjectToCpp();
		t1 = Obj.getcppHandle();
		}
		native_pushAsValue(cppHandle,t1);
	}
	   private native void native_pushAsValue(long cppHandle,long Obj);
   
	   
	public void pushAsValue(int index, EffectsField Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		{
		Obj.WrapJObjectToCpp();
		t1 = Obj.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,t1);
	}
	   private native void native_pushAsValue(long cppHandle,int index, long Obj);
   
	   
	/**
	 * Compares by native handle; a null Obj searches for handle 0.
	 */
	public int indexOf(EffectsField Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		t1 = Obj.getcppHandle();
		return native_indexOf(cppHandle,t1);
	}
	   private native int native_indexOf(long cppHandle,long Obj);
   
	   
	public void erase(int start, int end) 
	{
		native_erase(cppHandle,start,end);
	}
	   private native void native_erase(long cppHandle,int start, int end);
   
	   
	/**
	 * A null source sends handle 0 to the native copy.
	 */
	public void CopyFrom(protobuf_array_EffectsField from) 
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
   
	   
	public void replace(int index, EffectsField v) 
	{
		long t1 = 0;
		if(v!=null)
		t1 = v.getcppHandle();
		native_replace(cppHandle,index,t1);
	}
	   private native void native_replace(long cppHandle,int index, long v);
   
	   
	/**
	 * Takes the range out natively and converts it with true, so the temporary native array is
	 * released after the copy; a 0 result from native code becomes null.
	 */
	public EffectsField[] splice(int index, int end) 
	{
		long t1 = native_splice(cppHandle,index,end);
		if( t1 == 0 )
		return null;
		else 
		{
			NXDatatype objt1 = new NXDatatype(t1);
			protobuf_array_EffectsField objReturn = new protobuf_array_EffectsField(objt1);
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
	 * Reads each element through getAsValue, which fills its Java fields before delete() can free
	 * the native array; with true, cppHandle then becomes 0.
	 */
	public EffectsField[] nxCPPObjectToJavaArray(boolean CPPConObjectToDelete)
	{
		int len = getlength();
		EffectsField[] obj = new EffectsField[len];
		for(int i=0;i<len;i++)
		{
			obj[i]=getAsValue(i); 
		}
		 if(CPPConObjectToDelete==true)
		 {
	    	delete();
	    	cppHandle=0;
	     }
		return obj;
	}

	/**
	 * Appends each element through pushAsValue in order; t must be non-null, though null entries
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(EffectsField t[])
	{
		for(int i=0;i<t.length;i++)
		{
			 pushAsValue(t[i]);
		}
		
	}

}
