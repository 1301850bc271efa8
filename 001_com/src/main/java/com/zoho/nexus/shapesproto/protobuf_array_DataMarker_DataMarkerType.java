/*
 * Wraps a native array of DataMarker_DataMarkerType enum values behind a long handle. Each value
 * crosses the native boundary as its ordinal, and returned ordinals are turned back into constants
 * with getEnumFromOrdinal. Every instance method forwards cppHandle to a matching native method,
 * so the handle must refer to a live native array before any of them is called. Java arrays come
 * in through nxJavaArrayToCPPObject and go out through nxCPPObjectToJavaArray, which splice also
 * uses to hand back the removed range.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataMarker_DataMarkerType
{
	/**
	 * Zero until one of the creating constructors or setcppHandle assigns it; the NXType
	 * constructor leaves it at zero.
	 */
	private long cppHandle=0;
    private NXType _nxtype = NXType.PTR ;
	public int length ;
	
    /**
     * Adopts the handle held by an existing NXDatatype instead of creating a new native array.
     */
    public protobuf_array_DataMarker_DataMarkerType(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }
    
    public protobuf_array_DataMarker_DataMarkerType(NXType ntype) {
    	_nxtype = ntype ;
    }
    
    public protobuf_array_DataMarker_DataMarkerType() { 
    	cppHandle =  init_protobuf_array_DataMarker_DataMarkerType(); 
    } ;

    /**
     * Builds a temporary native array, fills it one element at a time and passes its handle to the
     * native initializer; a null array passes 0. For {A, B}, the temporary array receives two
     * pushAsValue calls before init is called with its handle.
     */
    public protobuf_array_DataMarker_DataMarkerType(DataMarker_DataMarkerType[] array) { 

    	long handle = 0;
        if( array != null) {
            protobuf_array_DataMarker_DataMarkerType obj = new protobuf_array_DataMarker_DataMarkerType();
        	obj.nxJavaArrayToCPPObject( array );
        	handle = obj.getcppHandle();
        }
        cppHandle =  init_protobuf_array_DataMarker_DataMarkerType( handle );
    }
    
    public long getcppHandle()
    {
        return cppHandle ;
    }
    public void setcppHandle(long out)
    {
    	cppHandle = out; 
    }
    
    private native long init_protobuf_array_DataMarker_DataMarkerType();
    private native long init_protobuf_array_DataMarker_DataMarkerType(long ptr);
    
    public int getlength() 
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long self);
    public DataMarker_DataMarkerType at(int index)
    {
        return 
			 DataMarker_DataMarkerType.getEnumFromOrdinal(native_at(cppHandle,index));
 	}	

 	private native int native_at(long self , int index );

 	public DataMarker_DataMarkerType get( int index)
    {
        return 
			 DataMarker_DataMarkerType.getEnumFromOrdinal(native_get(cppHandle,index));
 	}

 	private native int native_get(long self , int index );

 	public void push(int index , DataMarker_DataMarkerType value)
 	{
 	    // value.ordinal() throws NullPointerException for a null value before any native call,
 	    // here and in every other method here that takes an enum value.
 	    native_push(cppHandle,index , value.ordinal() );
 	}
 	private native void native_push(long self , int index , int value);
 	public void push( DataMarker_DataMarkerType value)
 	{
 	    native_push(cppHandle , value.ordinal() );
 	}
 	private native void native_push(long self  , int value);
 	public void pushAsValue( DataMarker_DataMarkerType value) {
 	    native_pushAsValue(cppHandle, value.ordinal() );
 	}
 	private native void native_pushAsValue(long self , int value);
 	public void pushAsValue(int index , DataMarker_DataMarkerType value)
 	{
 	    native_pushAsValue(cppHandle,index ,value.ordinal() );
 	}
 	private native void native_pushAsValue(long self , int index , int value);

 	public int indexOf( DataMarker_DataMarkerType value)
 	{
 		return native_indexOf(cppHandle ,  value.ordinal() );
 	}
 	private native int native_indexOf(long self , int value);

 	public void erase(int start ,int end)
 	{
 		native_erase(cppHandle,  start, end);
 	}
 	private native void native_erase(long self , int  start, int end);
 	
 	public void CopyFrom(protobuf_array_DataMarker_DataMarkerType  refobj) 
 	{
 		long handle = 0;
 		if(refobj!=null)
 			handle = refobj.getcppHandle();
 		// A null refobj sends handle 0 as the source of the copy.
 		native_CopyFrom(cppHandle, handle);
 	}
 	private native void native_CopyFrom(long self , long refobj);

 	public void clear() { native_clear(cppHandle) ;} ;	

 	private native void native_clear(long self);

 	public void replace(int index,  DataMarker_DataMarkerType elem)
 	{
 		native_replace(cppHandle , index, elem.ordinal());
 	}	 	
 	private native void native_replace(long self , int index, int elem );
 	
 	public  DataMarker_DataMarkerType[] splice(int start ,int end)
 	{
 		// A zero handle from the native side makes this method return null rather than an empty
 		// array.
 		long cppObj = native_splice(cppHandle, start,end);
 		if(cppObj==0)
 			return null;
 		NXDatatype obj = new NXDatatype(cppObj) ;
 		// The spliced range comes back as its own native array, which the true flag deletes once
 		// it has been converted.
 		protobuf_array_DataMarker_DataMarkerType  spliceobj = new protobuf_array_DataMarker_DataMarkerType(obj);
 		return spliceobj.nxCPPObjectToJavaArray(true /*deleteafter*/ );
 	}
 	private native long native_splice(long self ,int start ,int end);

 	/**
 	 * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray sets it to zero after deleting.
 	 */
 	public void delete(){ native_delete(cppHandle);}
 	
 	private native void native_delete(long self);
 	
 	//COVERSIONS
    public DataMarker_DataMarkerType[] nxCPPObjectToJavaArray(boolean deleteafter )
    {
        DataMarker_DataMarkerType[] retObj = new DataMarker_DataMarkerType[getlength()];

        // getlength is called again on each pass, so the bound is the native length at that
        // moment; a length of 3 reads indices 0, 1 and 2 through get.
        for(int i=0;i<getlength();i++)
            retObj[i] = get(i);
        if(deleteafter)
        {	delete();cppHandle=0;
        }
        return retObj;
    }

    public void nxJavaArrayToCPPObject(DataMarker_DataMarkerType[] obj )
    {
    	// Appends in order with pushAsValue, so element i of obj follows whatever the native array
    	// already held; a null obj throws NullPointerException.
    	for(int i=0;i<obj.length;i++ )
    	{
    		pushAsValue( obj[i] );
    	}
    }
}
