/*
 * Wraps a native array of DisplayAnimation_FlyThru objects behind a long handle and passes
 * elements across the native boundary as handles, sending a null element as 0. Plain accessors
 * such as get, at, push, replace and indexOf use handles unchanged. getAsValue also calls
 * NXPopulateCPPToJObject on the element it returns, and pushAsValue first calls WrapJObjectToCpp
 * on the element it adds. Java arrays are built and consumed through the AsValue variants, and
 * splice returns the removed range by converting and deleting a separate native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DisplayAnimation_FlyThru
{
	/**
	 * Zero until a creating constructor or setcppHandle assigns it; the NXType constructor leaves
	 * it at zero, and every native call passes it as self.
	 */
	private long cppHandle=0;
    private NXType _nxtype = NXType.PTR ;
	public int length ;
	
    /**
     * Reuses the handle of an existing NXDatatype; no native array is allocated.
     */
    public protobuf_array_DisplayAnimation_FlyThru(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }
    
    public protobuf_array_DisplayAnimation_FlyThru(NXType ntype) {
    	_nxtype = ntype ;
    }
    
    public protobuf_array_DisplayAnimation_FlyThru() { 
    	cppHandle =  init_protobuf_array_DisplayAnimation_FlyThru(); 
    } ;

    /**
     * Fills a temporary native array with pushAsValue and passes its handle to the native
     * initializer, or 0 when array is null. For two elements, two pushAsValue calls happen before
     * init.
     */
    public protobuf_array_DisplayAnimation_FlyThru(DisplayAnimation_FlyThru[] array) { 

    	long handle = 0;
        if( array != null) {
            protobuf_array_DisplayAnimation_FlyThru obj = new protobuf_array_DisplayAnimation_FlyThru();
        	obj.nxJavaArrayToCPPObject( array );
        	handle = obj.getcppHandle();
        }
        cppHandle =  init_protobuf_array_DisplayAnimation_FlyThru( handle );
    }
    
    public long getcppHandle()
    {
        return cppHandle ;
    }
    public void setcppHandle(long out)
    {
    	cppHandle = out; 
    }
    
    private native long init_protobuf_array_DisplayAnimation_FlyThru();
    private native long init_protobuf_array_DisplayAnimation_FlyThru(long ptr);
    
    public int getlength() 
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long self);
    public DisplayAnimation_FlyThru at(int index) 
    {
        // Returns null for a zero handle; otherwise it wraps the handle without calling
        // NXPopulateCPPToJObject.
        long cppobj = native_at(cppHandle,index);
    	if(cppobj == 0)
    		return null;
    	NXDatatype obj = new NXDatatype(cppobj) ;
		return new DisplayAnimation_FlyThru(obj);
    }	 
 	private native long native_at(long self , int index );

 	public DisplayAnimation_FlyThru get( int index)
    {
        long cppobj = native_get(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		return new DisplayAnimation_FlyThru(obj);
    }

 	private native long native_get(long self , int index );

 	public DisplayAnimation_FlyThru getAsValue( int index)
    {
        long cppobj = native_getAsValue(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		DisplayAnimation_FlyThru  retobj = new DisplayAnimation_FlyThru(obj);
		// Called with true before returning; this step is the only difference from get.
		retobj.NXPopulateCPPToJObject(true );
		return   retobj;
    }

 	private native long native_getAsValue(long self , int index );
 	
 	public void push(int index , DisplayAnimation_FlyThru value)
 	{
	    
		long handle = 0;
		if(value!=null)
			handle = value.getcppHandle();
	
	    native_push(cppHandle,index , handle );
 	}
 	private native void native_push(long self , int index , long value);
 	public void push( DisplayAnimation_FlyThru value)
 	{
 		long handle = 0;	
 		if(value!=null)
 			handle = value.getcppHandle();
	    native_push(cppHandle , handle );
 	}
 	private native void native_push(long self  , long value);
 	public void pushAsValue( DisplayAnimation_FlyThru value) {
	  
		long handle = 0;
		if(value!=null)
		{
			// Called before the handle is read, so the handle pushed is the one the value holds
			// afterwards; push does not make this call.
			value.WrapJObjectToCpp();
		 	handle = value.getcppHandle();
		}
	    native_pushAsValue(cppHandle, handle );
 	}
 	private native void native_pushAsValue(long self , long value);
 	public void pushAsValue(int index , DisplayAnimation_FlyThru value)
 	{
	 
		long handle = 0;
		if(value!=null)
		{
			value.WrapJObjectToCpp();
		 	handle = value.getcppHandle();
		}
	    native_pushAsValue(cppHandle,index ,handle );
 	}
 	private native void native_pushAsValue(long self , int index , long value);

 	public int indexOf( DisplayAnimation_FlyThru value)
 	{
 		long handle = 0;
 		if(value!=null)
			handle = value.getcppHandle();
 		// The value is identified only by its handle; null is sent as 0.
 		return native_indexOf(cppHandle , handle  );
 	}
 	private native int native_indexOf(long self , long value);

 	public void erase(int start ,int end)
 	{
 		native_erase(cppHandle,  start, end);
 	}
 	private native void native_erase(long self , int  start, int end);
 	
 	public void CopyFrom(protobuf_array_DisplayAnimation_FlyThru  refobj) 
 	{
 		long handle = 0;
 		if(refobj!=null)
 			handle = refobj.getcppHandle();
 		// A null refobj makes the copy source handle 0.
 		native_CopyFrom(cppHandle, handle);
 	}
 	private native void native_CopyFrom(long self , long refobj);

 	public void clear() { native_clear(cppHandle) ;} ;	

 	private native void native_clear(long self);

 	public void replace(int index,  DisplayAnimation_FlyThru elem)
 	{
 		long handle = 0;
 		if(elem!=null)
 			handle = elem.getcppHandle();
 		// A null elem is stored as handle 0 at the given index.
 		native_replace(cppHandle , index, handle);
 	}	 	
 	private native void native_replace(long self , int index, long elem );
 	
 	public  DisplayAnimation_FlyThru[] splice(int start ,int end)
 	{
 		// A zero handle from the native side yields null instead of an empty array.
 		long cppObj = native_splice(cppHandle, start,end);
 		if(cppObj==0)
 			return null;
 		NXDatatype obj = new NXDatatype(cppObj) ;
 		// Wraps the returned native array so that nxCPPObjectToJavaArray can read it and then
 		// delete it.
 		protobuf_array_DisplayAnimation_FlyThru  spliceobj = new protobuf_array_DisplayAnimation_FlyThru(obj);
 		return spliceobj.nxCPPObjectToJavaArray(true /*deleteafter*/ );
 	}
 	private native long native_splice(long self ,int start ,int end);

 	/**
 	 * Leaves cppHandle as it was; nxCPPObjectToJavaArray zeroes it after its own delete call.
 	 */
 	public void delete(){ native_delete(cppHandle);}
 	
 	private native void native_delete(long self);
 	
 	//COVERSIONS
    public DisplayAnimation_FlyThru[] nxCPPObjectToJavaArray(boolean deleteafter )
    {
        DisplayAnimation_FlyThru[] retObj = new DisplayAnimation_FlyThru[getlength()];

        // The native length is fetched again each pass; with length 3, getAsValue reads indices 0,
        // 1 and 2, and any element whose handle is zero stays null.
        for(int i=0;i<getlength();i++)
            retObj[i] = getAsValue(i);
        if(deleteafter)
        {	delete();cppHandle=0;
        }
        return retObj;
    }

    public void nxJavaArrayToCPPObject(DisplayAnimation_FlyThru[] obj )
    {
    	// Pushes in order with pushAsValue; a null obj throws NullPointerException, and null
    	// elements are sent as handle 0 without WrapJObjectToCpp.
    	for(int i=0;i<obj.length;i++ )
    	{
    		pushAsValue( obj[i] );
    	}
    }
}
