/*
 * Wraps a native repeated field of DocumentStatusField_DocumentStatusType enum values that sits
 * behind the long cppHandle, and forwards each operation to a private native method with that
 * handle as its first argument. Values cross the boundary as their ordinal() and come back through
 * getEnumFromOrdinal, so both sides must agree on the ordinal order. A Java array goes into the
 * native array by calling pushAsValue on each element, and comes back by calling get for every
 * index below getlength. Calling nxCPPObjectToJavaArray(true) releases the native array and zeroes
 * cppHandle, so later calls pass a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentStatusField_DocumentStatusType
{
	/**
	 * Allocates an empty native array and returns its address; only the no-argument constructor
	 * calls it.
	 */
	private native long init_protobuf_array_DocumentStatusField_DocumentStatusType();
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private NXType _nxtype = NXType.PTR;
	/**
	 * Address of the native array; it is 0 after nxCPPObjectToJavaArray(true) and after the NXType
	 * constructor.
	 */
	private long cppHandle;
    /**
     * Stores the type tag only; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_DocumentStatusField_DocumentStatusType(NXType dht)
    {
        _nxtype = dht;
    }
    /**
     * Adopts the handle already held by the NXDatatype instead of allocating; splice uses this to
     * wrap the range that native code returns.
     */
    public protobuf_array_DocumentStatusField_DocumentStatusType(NXDatatype _NXDatatype)
    {
        cppHandle = _NXDatatype.getcppHandle();
    }
	public protobuf_array_DocumentStatusField_DocumentStatusType ()
	{
		cppHandle = init_protobuf_array_DocumentStatusField_DocumentStatusType();
	}

	/**
	 * Fills a temporary native array from the Java elements and passes its handle to the native
	 * initializer; a null array passes 0 instead.
	 */
	public protobuf_array_DocumentStatusField_DocumentStatusType (DocumentStatusField_DocumentStatusType [] instance)
    {
	    long t1 = 0;
        if (instance != null)
        {
            protobuf_array_DocumentStatusField_DocumentStatusType obj = new protobuf_array_DocumentStatusField_DocumentStatusType();
            obj.nxJavaArrayToCPPObject(instance);
            t1 = obj.getcppHandle();
        }
        cppHandle = init_protobuf_array_DocumentStatusField_DocumentStatusType(t1);
    }
    
    private native long init_protobuf_array_DocumentStatusField_DocumentStatusType(long cppHandle);
    
   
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
	 * at and get both map a native ordinal back through getEnumFromOrdinal and differ only in the
	 * native method they reach.
	 */
	public DocumentStatusField_DocumentStatusType at(int index) 
	{
		return DocumentStatusField_DocumentStatusType.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	   private native int native_at(long cppHandle,int index);
	   
	   
	public DocumentStatusField_DocumentStatusType get(int index) 
	{
		return DocumentStatusField_DocumentStatusType.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	   private native int native_get(long cppHandle,int index);
   
	   
	/**
	 * Obj must be non-null, because ordinal() is called on it before anything reaches native code.
	 */
	public void push(int index, DocumentStatusField_DocumentStatusType Obj) 
	{
		native_push(cppHandle,index,Obj.ordinal());
	}
	   private native void native_push(long cppHandle,int index, int Obj);
   
	   
	public void push(DocumentStatusField_DocumentStatusType Obj) 
	{
		native_push(cppHandle,Obj.ordinal());
	}
	   private native void native_push(long cppHandle,int Obj);
   
	   
	public void pushAsValue(DocumentStatusField_DocumentStatusType Obj) 
	{
		native_pushAsValue(cppHandle,Obj.ordinal());
	}
	   private native void native_pushAsValue(long cppHandle,int Obj);
   
	   
	public void pushAsValue(int index, DocumentStatusField_DocumentStatusType Obj) 
	{
		native_pushAsValue(cppHandle,index,Obj.ordinal());
	}
	   private native void native_pushAsValue(long cppHandle,int index, int Obj);
   
	   
	public int indexOf(DocumentStatusField_DocumentStatusType Obj) 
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
	public void CopyFrom(protobuf_array_DocumentStatusField_DocumentStatusType from) 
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
   
	   
	public void replace(int index, DocumentStatusField_DocumentStatusType v) 
	{
		native_replace(cppHandle,index,v.ordinal());
	}
	   private native void native_replace(long cppHandle,int index, int v);
   
	   
	/**
	 * Takes the range out natively and converts it, passing true so the temporary native array
	 * holding the range is released after the copy; a 0 result from native code becomes null.
	 */
	public DocumentStatusField_DocumentStatusType[] splice(int index, int end) 
	{
		long t1 = native_splice(cppHandle,index,end);
		if( t1 == 0 )
		return null;
		else 
		{
			NXDatatype objt1 = new NXDatatype(t1);
			protobuf_array_DocumentStatusField_DocumentStatusType objReturn = new protobuf_array_DocumentStatusField_DocumentStatusType(objt1);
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
	 * Example: a native length of 3 yields a 3-element array filled by get(0), get(1) and get(2);
	 * with true, delete() runs only after all three reads and cppHandle then becomes 0.
	 */
	public DocumentStatusField_DocumentStatusType[] nxCPPObjectToJavaArray(boolean CPPConObjectToDelete)
	{
		int len = getlength();
		DocumentStatusField_DocumentStatusType[] obj = new DocumentStatusField_DocumentStatusType[len];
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
	 * Appends in order, so t[i] lands at the old length plus i; t must be non-null.
	 */
	public void nxJavaArrayToCPPObject(DocumentStatusField_DocumentStatusType t[])
	{
		for(int i=0;i<t.length;i++)
		{
			 pushAsValue(t[i]);
		}
		
	}

}
