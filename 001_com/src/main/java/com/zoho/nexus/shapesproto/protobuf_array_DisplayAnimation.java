/*
 * Wraps a native array of DisplayAnimation objects behind a long handle, and elements cross the
 * boundary as handles, with null sent as 0. Plain accessors (get, at, push, replace, indexOf) pass
 * handles as they are. getAsValue additionally calls NXPopulateCPPToJObject on the returned
 * element, and pushAsValue calls WrapJObjectToCpp on the element first. Conversion to and from
 * Java arrays goes through the AsValue variants. splice turns the removed range into a separate
 * native array, converts it and deletes it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DisplayAnimation
{
	/**
	 * Zero until set by a creating constructor or setcppHandle; the NXType constructor creates
	 * nothing and leaves it at zero.
	 */
	private long cppHandle=0;
    private NXType _nxtype = NXType.PTR ;
	public int length ;
	
    /**
     * Takes over the handle of an existing NXDatatype rather than allocating a new native array.
     */
    public protobuf_array_DisplayAnimation(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }
    
    public protobuf_array_DisplayAnimation(NXType ntype) {
    	_nxtype = ntype ;
    }
    
    public protobuf_array_DisplayAnimation() { 
    	cppHandle =  init_protobuf_array_DisplayAnimation(); 
    } ;

    /**
     * A temporary native array is filled through nxJavaArrayToCPPObject and its handle handed to
     * the native initializer; a null array hands over 0. Three elements mean three pushAsValue
     * calls before init runs.
     */
    public protobuf_array_DisplayAnimation(DisplayAnimation[] array) { 

    	long handle = 0;
        if( array != null) {
            protobuf_array_DisplayAnimation obj = new protobuf_array_DisplayAnimation();
        	obj.nxJavaArrayToCPPObject( array );
        	handle = obj.getcppHandle();
        }
        cppHandle =  init_protobuf_array_DisplayAnimation( handle );
    }
    
    public long getcppHandle()
    {
        return cppHandle ;
    }
    public void setcppHandle(long out)
    {
    	cppHandle = out; 
    }
    
    private native long init_protobuf_array_DisplayAnimation();
    private native long init_protobuf_array_DisplayAnimation(long ptr);
    
    public int getlength() 
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long self);
    public DisplayAnimation at(int index) 
    {
        // Zero from the native side means null is returned; any other handle is wrapped without
        // NXPopulateCPPToJObject.
        long cppobj = native_at(cppHandle,index);
    	if(cppobj == 0)
    		return null;
    	NXDatatype obj = new NXDatatype(cppobj) ;
		return new DisplayAnimation(obj);
    }	 
 	private native long native_at(long self , int index );

 	public DisplayAnimation get( int index)
    {
        long cppobj = native_get(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		return new DisplayAnimation(obj);
    }

 	private native long native_get(long self , int index );

 	public DisplayAnimation getAsValue( int index)
    {
        long cppobj = native_getAsValue(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		DisplayAnimation  retobj = new DisplayAnimation(obj);
		// Called with true on the new wrapper before it is returned; get returns the wrapper
		// without this step.
		retobj.NXPopulateCPPToJObject(true );
		return   retobj;
    }

 	private native long native_getAsValue(long self , int index );
 	
 	public void push(int index , DisplayAnimation value)
 	{
	    
		long handle = 0;
		if(value!=null)
			handle = value.getcppHandle();
	
	    native_push(cppHandle,index , handle );
 	}
 	private native void native_push(long self , int index , long value);
 	public void push( DisplayAnimation value)
 	{
 		long handle = 0;	
 		if(value!=null)
 			handle = value.getcppHandle();
	    native_push(cppHandle , handle );
 	}
 	private native void native_push(long self  , long value);
 	public void pushAsValue( DisplayAnimation value) {
	  
		long handle = 0;
		if(value!=null)
		{
			// Runs before getcppHandle, so the pushed handle reflects the value's state after this
			// call; push passes the current handle directly.
			value.WrapJObjectToCpp();
		 	handle = value.getcppHandle();
		}
	    native_pushAsValue(cppHandle, handle );
 	}
 	private native void native_pushAsValue(long self , long value);
 	public void pushAsValue(int index , DisplayAnimation value)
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

 	public int indexOf( DisplayAnimation value)
 	{
 		long handle = 0;
 		if(value!=null)
			handle = value.getcppHandle();
 		// Only the handle is compared on the native side; a null value is passed as 0.
 		return native_indexOf(cppHandle , handle  );
 	}
 	private native int native_indexOf(long self , long value);

 	public void erase(int start ,int end)
 	{
 		native_erase(cppHandle,  start, end);
 	}
 	private native void native_erase(long self , int  start, int end);
 	
 	public void CopyFrom(protobuf_array_DisplayAnimation  refobj) 
 	{
 		long handle = 0;
 		if(refobj!=null)
 			handle = refobj.getcppHandle();
 		// With a null refobj, 0 is passed as the source handle.
 		native_CopyFrom(cppHandle, handle);
 	}
 	private native void native_CopyFrom(long self , long refobj);

 	public void clear() { native_clear(cppHandle) ;} ;	

 	private native void native_clear(long self);

 	public void replace(int index,  DisplayAnimation elem)
 	{
 		long handle = 0;
 		if(elem!=null)
 			handle = elem.getcppHandle();
 		// A null elem is passed as handle 0 for the given index.
 		native_replace(cppHandle , index, handle);
 	}	 	
 	private native void native_replace(long self , int index, long elem );
 	
 	public  DisplayAnimation[] splice(int start ,int end)
 	{
 		long cppObj = native_splice(cppHandle, start,end);
 		// A zero result from the native side returns null instead of an empty array.
 		if(cppObj==0)
 			return null;
 		NXDatatype obj = new NXDatatype(cppObj) ;
 		// The spliced range is its own native array, read with getAsValue and then deleted because
 		// of the true flag.
 		protobuf_array_DisplayAnimation  spliceobj = new protobuf_array_DisplayAnimation(obj);
 		return spliceobj.nxCPPObjectToJavaArray(true /*deleteafter*/ );
 	}
 	private native long native_splice(long self ,int start ,int end);

 	/**
 	 * Does not reset cppHandle; only nxCPPObjectToJavaArray clears it after deleting.
 	 */
 	public void delete(){ native_delete(cppHandle);}
 	
 	private native void native_delete(long self);
 	
 	//COVERSIONS
    public DisplayAnimation[] nxCPPObjectToJavaArray(boolean deleteafter )
    {
        DisplayAnimation[] retObj = new DisplayAnimation[getlength()];

        // getlength is re-evaluated on every pass; for a length of 4, getAsValue reads indices 0
        // to 3, and any zero handle leaves that slot null.
        for(int i=0;i<getlength();i++)
            retObj[i] = getAsValue(i);
        if(deleteafter)
        {	delete();cppHandle=0;
        }
        return retObj;
    }

    public void nxJavaArrayToCPPObject(DisplayAnimation[] obj )
    {
    	// A null obj throws NullPointerException; null elements go through pushAsValue as handle 0
    	// without WrapJObjectToCpp, in array order.
    	for(int i=0;i<obj.length;i++ )
    	{
    		pushAsValue( obj[i] );
    	}
    }
}
