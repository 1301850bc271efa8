/*
 * Wraps a native array of DataPoint objects behind a long handle, and elements cross the boundary
 * as handles, with a null element sent as 0. There are two access styles. get, at, push and
 * replace use handles as they stand. getAsValue and pushAsValue also run each element's own
 * conversion step, NXPopulateCPPToJObject on the way out and WrapJObjectToCpp on the way in. Whole
 * Java arrays pass through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which use the
 * AsValue variants, and splice returns removed elements through the same conversion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataPoint
{
	/**
	 * Zero until a creating constructor or setcppHandle assigns it; the NXType constructor leaves
	 * it at zero, and every native call passes it as self.
	 */
	private long cppHandle=0;
    private NXType _nxtype = NXType.PTR ;
	public int length ;
	
    /**
     * Adopts the handle of an existing NXDatatype without creating a native array.
     */
    public protobuf_array_DataPoint(NXDatatype nxobj) {
        cppHandle = nxobj.getcppHandle();
    }
    
    public protobuf_array_DataPoint(NXType ntype) {
    	_nxtype = ntype ;
    }
    
    public protobuf_array_DataPoint() { 
    	cppHandle =  init_protobuf_array_DataPoint(); 
    } ;

    /**
     * Fills a temporary native array through pushAsValue and gives its handle to the native
     * initializer; a null array gives 0 instead.
     */
    public protobuf_array_DataPoint(DataPoint[] array) { 

    	long handle = 0;
        if( array != null) {
            protobuf_array_DataPoint obj = new protobuf_array_DataPoint();
        	obj.nxJavaArrayToCPPObject( array );
        	handle = obj.getcppHandle();
        }
        cppHandle =  init_protobuf_array_DataPoint( handle );
    }
    
    public long getcppHandle()
    {
        return cppHandle ;
    }
    public void setcppHandle(long out)
    {
    	cppHandle = out; 
    }
    
    private native long init_protobuf_array_DataPoint();
    private native long init_protobuf_array_DataPoint(long ptr);
    
    public int getlength() 
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long self);
    public DataPoint at(int index) 
    {
        // A zero handle from the native side becomes null; otherwise the handle is wrapped in a
        // new DataPoint without calling NXPopulateCPPToJObject.
        long cppobj = native_at(cppHandle,index);
    	if(cppobj == 0)
    		return null;
    	NXDatatype obj = new NXDatatype(cppobj) ;
		return new DataPoint(obj);
    }	 
 	private native long native_at(long self , int index );

 	public DataPoint get( int index)
    {
        long cppobj = native_get(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		return new DataPoint(obj);
    }

 	private native long native_get(long self , int index );

 	public DataPoint getAsValue( int index)
    {
        long cppobj = native_getAsValue(cppHandle, index);
        if(cppobj==0)	
    		return null;
        NXDatatype obj = new NXDatatype(cppobj) ;
		DataPoint  retobj = new DataPoint(obj);
		// This call separates getAsValue from get; it runs with true on the freshly wrapped
		// element before it is returned.
		retobj.NXPopulateCPPToJObject(true );
		return   retobj;
    }

 	private native long native_getAsValue(long self , int index );
 	
 	public void push(int index , DataPoint value)
 	{
	    
		long handle = 0;
		if(value!=null)
			handle = value.getcppHandle();
	
	    native_push(cppHandle,index , handle );
 	}
 	private native void native_push(long self , int index , long value);
 	public void push( DataPoint value)
 	{
 		long handle = 0;	
 		if(value!=null)
 			handle = value.getcppHandle();
	    native_push(cppHandle , handle );
 	}
 	private native void native_push(long self  , long value);
 	public void pushAsValue( DataPoint value) {
	  
		long handle = 0;
		if(value!=null)
		{
			// Runs before the handle is read, so the handle pushed is the one the value holds
			// after this call; push skips this step.
			value.WrapJObjectToCpp();
		 	handle = value.getcppHandle();
		}
	    native_pushAsValue(cppHandle, handle );
 	}
 	private native void native_pushAsValue(long self , long value);
 	public void pushAsValue(int index , DataPoint value)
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

 	public int indexOf( DataPoint value)
 	{
 		long handle = 0;
 		if(value!=null)
			handle = value.getcppHandle();
 		// Only the handle of value reaches the native side; a null value is sent as 0.
 		return native_indexOf(cppHandle , handle  );
 	}
 	private native int native_indexOf(long self , long value);

 	public void erase(int start ,int end)
 	{
 		native_erase(cppHandle,  start, end);
 	}
 	private native void native_erase(long self , int  start, int end);
 	
 	public void CopyFrom(protobuf_array_DataPoint  refobj) 
 	{
 		long handle = 0;
 		if(refobj!=null)
 			handle = refobj.getcppHandle();
 		// A null refobj sends handle 0 as the copy source.
 		native_CopyFrom(cppHandle, handle);
 	}
 	private native void native_CopyFrom(long self , long refobj);

 	public void clear() { native_clear(cppHandle) ;} ;	

 	private native void native_clear(long self);

 	public void replace(int index,  DataPoint elem)
 	{
 		long handle = 0;
 		if(elem!=null)
 			handle = elem.getcppHandle();
 		native_replace(cppHandle , index, handle);
 	}	 	
 	private native void native_replace(long self , int index, long elem );
 	
 	public  DataPoint[] splice(int start ,int end)
 	{
 		long cppObj = native_splice(cppHandle, start,end);
 		// A zero result yields null, not an empty array.
 		if(cppObj==0)
 			return null;
 		NXDatatype obj = new NXDatatype(cppObj) ;
 		// Wraps the returned native array so that it can be read with getAsValue and then deleted
 		// through the true flag.
 		protobuf_array_DataPoint  spliceobj = new protobuf_array_DataPoint(obj);
 		return spliceobj.nxCPPObjectToJavaArray(true /*deleteafter*/ );
 	}
 	private native long native_splice(long self ,int start ,int end);

 	/**
 	 * cppHandle keeps its old value after this call; nxCPPObjectToJavaArray zeroes it itself.
 	 */
 	public void delete(){ native_delete(cppHandle);}
 	
 	private native void native_delete(long self);
 	
 	//COVERSIONS
    public DataPoint[] nxCPPObjectToJavaArray(boolean deleteafter )
    {
        DataPoint[] retObj = new DataPoint[getlength()];

        // The bound is re-read from the native side on each pass; a length of 2 fills slots 0 and
        // 1 through getAsValue, and a zero handle leaves a slot null.
        for(int i=0;i<getlength();i++)
            retObj[i] = getAsValue(i);
        if(deleteafter)
        {	delete();cppHandle=0;
        }
        return retObj;
    }

    public void nxJavaArrayToCPPObject(DataPoint[] obj )
    {
    	// A null obj throws NullPointerException, and null elements are pushed as handle 0 without
    	// WrapJObjectToCpp.
    	for(int i=0;i<obj.length;i++ )
    	{
    		pushAsValue( obj[i] );
    	}
    }
}
