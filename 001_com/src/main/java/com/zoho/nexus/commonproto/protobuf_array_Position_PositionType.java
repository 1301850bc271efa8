/*
 * Wraps a native array of Position_PositionType enum constants behind a long handle. Each element
 * crosses the native boundary as its ordinal and comes back through
 * Position_PositionType.getEnumFromOrdinal. Every public operation forwards cppHandle to a private
 * native method, so each call depends on the handle set at construction. The array constructor
 * fills a temporary wrapper with nxJavaArrayToCPPObject and passes that wrapper's handle to the
 * native init. nxCPPObjectToJavaArray copies the other way and can delete the native array
 * afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/***
Class protobuf_array_Position_PositionType is a wrapper of a native C++ array of Position_PositionType
 **/

public class protobuf_array_Position_PositionType {

    public int length;

    private NXType _nxtype = NXType.PTR;	

    /**
     * Handle of the native array that every native_ call receives. The NXType constructor leaves
     * it at 0, and nxCPPObjectToJavaArray(true) resets it to 0.
     */
    private  long cppHandle;

    public protobuf_array_Position_PositionType() {
    	cppHandle = init_protobuf_array_Position_PositionType();
    }

    public protobuf_array_Position_PositionType(Position_PositionType[] data) {
    	// When data is null, 0 goes to the native init. Otherwise the elements are first pushed
    	// into a separate native array, and that array's handle goes to init.
    	long cppDataHandle = 0L;
    	if(data != null) {
	    	protobuf_array_Position_PositionType datatype = new protobuf_array_Position_PositionType();
	    	datatype.nxJavaArrayToCPPObject(data);
	    	cppDataHandle = datatype.getcppHandle();
    	}
    	cppHandle = init_protobuf_array_Position_PositionType(cppDataHandle);
    }

	private native long init_protobuf_array_Position_PositionType();

	private native long init_protobuf_array_Position_PositionType(long protobuf_array_Position_PositionTypeHandle);
	
    /**
     * Adopts the handle of an existing NXDatatype without creating a native array; splice uses
     * this to wrap the array it receives.
     */
    public protobuf_array_Position_PositionType(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    public protobuf_array_Position_PositionType(NXType instance) {
        _nxtype = instance;
    }

    public long getcppHandle() {
    	return cppHandle;
    }

    public void setcppHandle( long cppHandle) {
    	this.cppHandle = cppHandle;
    }
	
    public int getlength() {
        int lengthvalue = native_getlength(cppHandle);
        return lengthvalue;
    }
    
    private native int native_getlength(long cppHandle);


    /**
     * at and get both map the returned int through getEnumFromOrdinal, so a stored 2 comes back as
     * the constant whose ordinal is 2.
     */
    public Position_PositionType at(int index)
    {
        return  Position_PositionType.getEnumFromOrdinal(native_at(cppHandle , index));
    }
    private native int native_at(long cppHandle , int index);

    public Position_PositionType get(int index)
    {
        return  Position_PositionType.getEnumFromOrdinal(native_get(cppHandle , index));
    }
    private native int native_get(long cppHandle , int index);

    /**
     * _val must be non-null, because _val.ordinal() runs before native code and throws
     * NullPointerException on null.
     */
    public void push(int index, Position_PositionType _val)
    {
        native_push(cppHandle , index, _val.ordinal());
    }
    private native void native_push(long cppHandle , int index,int _val);

    public void push( Position_PositionType _val)
    {
        native_push(cppHandle , _val.ordinal());
    }
    private native void native_push(long cppHandle , int _val);

    public void pushAsValue(Position_PositionType _val)
    {
        native_pushAsValue(cppHandle , _val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle , int _val);

    public void pushAsValue(int index, Position_PositionType _val)
    {
        native_pushAsValue(cppHandle , index, _val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle , int index,int _val);

    public int indexOf( Position_PositionType _val)
    {
        return native_indexOf(cppHandle , _val.ordinal());
    }
    private native int native_indexOf(long cppHandle , int _val);

    public void erase(int start,int end) 
    {
        native_erase(cppHandle , start, end);
    }
    private native void native_erase(long cppHandle , int start, int end);

    /**
     * A null source is sent as handle 0 rather than rejected.
     */
    public void CopyFrom( protobuf_array_Position_PositionType _val)
    {
    	long arryPtrHandle = 0;
    	if(_val != null) {
    		arryPtrHandle = _val.getcppHandle();
    	}
        native_CopyFrom(cppHandle , arryPtrHandle);
    }
    private native void native_CopyFrom(long cppHandle , long arryPtr);

    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, Position_PositionType data)
    {
        native_replace(cppHandle , index, data.ordinal());
    }
    private native void native_replace(long cppHandle , int index, int data);

    /**
     * A 0 handle from native splice yields null. Any other handle is wrapped, copied into a Java
     * array and deleted through nxCPPObjectToJavaArray(true).
     */
    public Position_PositionType[] splice(int index, int howmany)
    {
    	long resultHandle = native_splice(cppHandle, index, howmany);
    	if(resultHandle == 0L) {
    		return null;
    	}
        return new protobuf_array_Position_PositionType(new NXDatatype(resultHandle)).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle , int index, int howmany);

    public void delete()
    {
        native_delete(cppHandle);
    }
	
    private native void native_delete(long cppHandle);
    
	public Position_PositionType[] nxCPPObjectToJavaArray(boolean deletePtr)
	{
		// The Java array is sized from one getlength call, and the loop calls getlength again on
		// each pass, so the native length must stay fixed while copying.
		Position_PositionType[] javaData = new Position_PositionType[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			javaData[i] = get(i);
		}
        // Once delete has run, the handle is reset to 0 so later calls pass 0 rather than the
        // deleted handle.
        if(deletePtr) {
        	delete();
        	cppHandle = 0L;
        }
		return javaData;
	}
	
	/**
	 * Appends each element in input order through pushAsValue. A null data array, or a null entry
	 * whose ordinal() is called, throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Position_PositionType[] data)
	{
	     for(int i = 0; i< data.length; i++) {
	    	 pushAsValue(data[i]);
	     }
	}
}
