/*
 * Wraps a native array of PresetSmartDiagram_PresetCycleSmartDiagramType enum constants behind a
 * long handle. Values cross the native boundary as ordinals and are turned back into constants by
 * getEnumFromOrdinal. Each public method hands cppHandle to a matching private native method, so
 * the handle must be set before any of them is called. Building from a Java array fills a
 * throwaway wrapper through nxJavaArrayToCPPObject and passes its handle to the native init.
 * nxCPPObjectToJavaArray reads the elements back with get and can delete the native array when
 * asked.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/***
Class protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType is a wrapper of a native C++ array of PresetSmartDiagram_PresetCycleSmartDiagramType
 **/

public class protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType {

    public int length;

    private NXType _nxtype = NXType.PTR;	

    /**
     * Native array handle used by every native_ call. It is 0 after the NXType constructor and
     * after nxCPPObjectToJavaArray(true).
     */
    private  long cppHandle;

    public protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType() {
    	cppHandle = init_protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType();
    }

    public protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(PresetSmartDiagram_PresetCycleSmartDiagramType[] data) {
    	// Stays 0 for a null data array, so the native init receives 0. A non-null array is first
    	// copied into a temporary native array whose handle init receives instead.
    	long cppDataHandle = 0L;
    	if(data != null) {
	    	protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType datatype = new protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType();
	    	datatype.nxJavaArrayToCPPObject(data);
	    	cppDataHandle = datatype.getcppHandle();
    	}
    	cppHandle = init_protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(cppDataHandle);
    }

	private native long init_protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType();

	private native long init_protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(long protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramTypeHandle);
	
    /**
     * Reuses the handle from an NXDatatype instead of allocating; splice wraps its returned native
     * array this way.
     */
    public protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(NXDatatype instance) {
        cppHandle = instance.getcppHandle();
    }

    public protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(NXType instance) {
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
     * The native side returns an int ordinal. getEnumFromOrdinal maps it back, for example 0 to
     * the first declared constant.
     */
    public PresetSmartDiagram_PresetCycleSmartDiagramType at(int index)
    {
        return  PresetSmartDiagram_PresetCycleSmartDiagramType.getEnumFromOrdinal(native_at(cppHandle , index));
    }
    private native int native_at(long cppHandle , int index);

    public PresetSmartDiagram_PresetCycleSmartDiagramType get(int index)
    {
        return  PresetSmartDiagram_PresetCycleSmartDiagramType.getEnumFromOrdinal(native_get(cppHandle , index));
    }
    private native int native_get(long cppHandle , int index);

    /**
     * Sends _val.ordinal() as the stored value. A null _val throws NullPointerException before
     * native code runs.
     */
    public void push(int index, PresetSmartDiagram_PresetCycleSmartDiagramType _val)
    {
        native_push(cppHandle , index, _val.ordinal());
    }
    private native void native_push(long cppHandle , int index,int _val);

    public void push( PresetSmartDiagram_PresetCycleSmartDiagramType _val)
    {
        native_push(cppHandle , _val.ordinal());
    }
    private native void native_push(long cppHandle , int _val);

    /**
     * Like push, this sends only the ordinal, so both pass the same int for the same constant.
     */
    public void pushAsValue(PresetSmartDiagram_PresetCycleSmartDiagramType _val)
    {
        native_pushAsValue(cppHandle , _val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle , int _val);

    public void pushAsValue(int index, PresetSmartDiagram_PresetCycleSmartDiagramType _val)
    {
        native_pushAsValue(cppHandle , index, _val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle , int index,int _val);

    /**
     * Searches by ordinal; a null _val throws NullPointerException.
     */
    public int indexOf( PresetSmartDiagram_PresetCycleSmartDiagramType _val)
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
     * Passes 0 as the source handle when _val is null.
     */
    public void CopyFrom( protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType _val)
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

    /**
     * Stores data.ordinal() at index; data must be non-null.
     */
    public void replace(int index, PresetSmartDiagram_PresetCycleSmartDiagramType data)
    {
        native_replace(cppHandle , index, data.ordinal());
    }
    private native void native_replace(long cppHandle , int index, int data);

    /**
     * Returns null when native splice gives back handle 0. Otherwise the returned native array is
     * wrapped, read into a Java array and deleted in one step.
     */
    public PresetSmartDiagram_PresetCycleSmartDiagramType[] splice(int index, int howmany)
    {
    	long resultHandle = native_splice(cppHandle, index, howmany);
    	if(resultHandle == 0L) {
    		return null;
    	}
        return new protobuf_array_PresetSmartDiagram_PresetCycleSmartDiagramType(new NXDatatype(resultHandle)).nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle , int index, int howmany);

    public void delete()
    {
        native_delete(cppHandle);
    }
	
    private native void native_delete(long cppHandle);
    
	public PresetSmartDiagram_PresetCycleSmartDiagramType[] nxCPPObjectToJavaArray(boolean deletePtr)
	{
		// The array length comes from the first getlength call, but the loop bound rereads it each
		// pass, so a change in length during the copy would break the index range.
		PresetSmartDiagram_PresetCycleSmartDiagramType[] javaData = new PresetSmartDiagram_PresetCycleSmartDiagramType[getlength()];
		for(int i = 0; i < getlength(); i++)
		{
			javaData[i] = get(i);
		}
        // With deletePtr set, delete runs and the handle drops to 0, so this wrapper stops passing
        // the deleted handle.
        if(deletePtr) {
        	delete();
        	cppHandle = 0L;
        }
		return javaData;
	}
	
	/**
	 * Pushes each element through pushAsValue in order. data and each entry must be non-null,
	 * since data.length and ordinal() are used.
	 */
	public void nxJavaArrayToCPPObject(PresetSmartDiagram_PresetCycleSmartDiagramType[] data)
	{
	     for(int i = 0; i< data.length; i++) {
	    	 pushAsValue(data[i]);
	     }
	}
}
