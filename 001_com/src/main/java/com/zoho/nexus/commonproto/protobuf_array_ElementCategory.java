/*
 * Wraps a native repeated field of ElementCategory messages behind cppHandle, with each public
 * method forwarding to a private native method that takes that handle. at and get return wrappers
 * that share an element's native address, while getAsValue also fills the wrapper's Java fields
 * through NXPopulateCPPToJObject. push, replace and indexOf send an element's current handle,
 * whereas pushAsValue first calls WrapJObjectToCpp so the element's Java fields reach native
 * memory before the handle is read. A null element is sent as handle 0. The array conversions pair
 * pushAsValue with getAsValue, and passing true releases the native array and zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory
{
	private native long init_protobuf_array_ElementCategory();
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
    public protobuf_array_ElementCategory(NXType dht)
    {
        _nxtype = dht;
    }
    /**
     * Adopts the handle held by the NXDatatype; splice uses this to wrap the native range it gets
     * back.
     */
    public protobuf_array_ElementCategory(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }
	public protobuf_array_ElementCategory ()
	{
		cppHandle = init_protobuf_array_ElementCategory();
	}

	/**
	 * Fills a temporary native array from the Java elements and passes its handle to the native
	 * initializer; a null array passes 0.
	 */
	public protobuf_array_ElementCategory (ElementCategory [] instance)
    {
	    long t1 = 0;
        if (instance != null)
        {
            protobuf_array_ElementCategory obj = new protobuf_array_ElementCategory();
            obj.nxJavaArrayToCPPObject(instance);
            t1 = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_ElementCategory(t1);
    }
    
    private native long init_protobuf_array_ElementCategory(long cppHandle);
    
   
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
	 * Returns a wrapper over the element's native address without copying its fields into Java; a
	 * 0 address becomes null.
	 */
	public ElementCategory at(int index) 
	{
		long t1 = native_at(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			ElementCategory objReturn = new ElementCategory(obj);
			return objReturn;
		}
	}
	   private native long native_at(long cppHandle,int index);
	   
	   
	public ElementCategory get(int index) 
	{
		long t1 = native_get(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			ElementCategory objReturn = new ElementCategory(obj);
			return objReturn;
		}
	}
	   private native long native_get(long cppHandle,int index);
   
	   
	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) so the returned object holds the element's
	 * data in its Java fields.
	 */
	public ElementCategory getAsValue(int index) 
	{
		long t1 = native_getAsValue(cppHandle,index);
		if(t1==0)
		return null;
		else  
		{
			NXDatatype obj = new NXDatatype(t1);
			ElementCategory objReturn = new ElementCategory(obj);
			objReturn.NXPopulateCPPToJObject(true);
			return objReturn;
		}
	}
	   private native long native_getAsValue(long cppHandle,int index);
   
	   
	/**
	 * Sends the existing handle without WrapJObjectToCpp, so Java-side changes not yet wrapped are
	 * not included.
	 */
	public void push(int index, ElementCategory Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		t1 = Obj.getcppHandle();
		native_push(cppHandle,index,t1);
	}
	   private native void native_push(long cppHandle,int index, long Obj);
   
	   
	public void push(ElementCategory Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		t1 = Obj.getcppHandle();
		native_push(cppHandle,t1);
	}
	   private native void native_push(long cppHandle,long Obj);
   
	   
	public void pushAsValue(ElementCategory Obj) 
	{
		long t1 = 0;
		if(Obj!=null)
		{
		// Runs before getcppHandle so that the handle passed on reflects the object's Java-side
		// fields.
		Obj.WrapJObjectToCpp();
		t1 = Obj.getcppHandle();
		}
		native_pushAsValue(cppHandle,t1);
	}
	   private native void native_pushAsValue(long cppHandle,long Obj);
   
	   
	public void pushAsValue(int index, ElementCategory Obj) 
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
	public int indexOf(ElementCategory Obj) 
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
	public void CopyFrom(protobuf_array_ElementCategory from) 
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
   
	   
	public void replace(int index, ElementCategory v) 
	{
		long t1 = 0;
		if(v!=null)
		t1 = v.getcppHandle();
		native_replace(cppHandle,index,t1);
	}
	   private native void native_replace(long cppHandle,int index, long v);
   
	   
	/**
	 * Takes the range out natively and converts it with true, releasing the temporary native array
	 * afterwards; a 0 result from native code becomes null.
	 */
	public ElementCategory[] splice(int index, int end) 
	{
		long t1 = native_splice(cppHandle,index,end);
		if( t1 == 0 )
		return null;
		else 
		{
			NXDatatype objt1 = new NXDatatype(t1);
			protobuf_array_ElementCategory objReturn = new protobuf_array_ElementCategory(objt1);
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
	 * Reads through getAsValue so that each element's Java fields are filled before delete() can
	 * free the native array; with true, cppHandle then becomes 0.
	 */
	public ElementCategory[] nxCPPObjectToJavaArray(boolean CPPConObjectToDelete)
	{
		int len = getlength();
		ElementCategory[] obj = new ElementCategory[len];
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
	 * Appends each element through pushAsValue in order; t must be non-null, while null entries
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory t[])
	{
		for(int i=0;i<t.length;i++)
		{
			 pushAsValue(t[i]);
		}
		
	}

}
