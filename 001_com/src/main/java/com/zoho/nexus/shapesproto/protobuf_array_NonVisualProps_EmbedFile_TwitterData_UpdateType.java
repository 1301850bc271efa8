/*
 * Exposes a native array of NonVisualProps_EmbedFile_TwitterData_UpdateType values to Java through
 * the long handle in cppHandle. Values are stored as ints: every write sends ordinal(), and every
 * read hands the returned int to getEnumFromOrdinal. Public methods forward cppHandle to private
 * native counterparts. The array conversion methods and splice are built from get and pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType
{
    /**
     * Handle passed to all native calls; 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle; 
    private NXType _nxtype = NXType.PTR;
    public int length;


    /**
     * Wraps a native array that already exists rather than allocating one; splice uses this on its
     * native result.
     */
    public protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(NXDatatype arrayData) {
        this.cppHandle = arrayData.getcppHandle();
    }

    public protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(NXType nxType) {
        this._nxtype = nxType;
    }


    public protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(){
        this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType();
    }

    /**
     * Fills a temporary wrapper through pushAsValue and passes its handle to the one-argument
     * native init, whose result becomes this handle; a null inputArray passes 0.
     */
    public protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(NonVisualProps_EmbedFile_TwitterData_UpdateType[] inputArray){
        long initialCppHandle = 0;
        if (inputArray != null) {
            protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType self = new protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType();
            self.nxJavaArrayToCPPObject(inputArray);
            initialCppHandle = self.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(initialCppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }


    private native long init_protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType();

    private native long init_protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(
        long input
    );

    public int getlength(){
        return native_getlength(  this.cppHandle);
    }
    private native int native_getlength(long __thisptr);

    /**
     * The native result is an int rather than a handle, so no null check is made;
     * getEnumFromOrdinal turns it back into a constant.
     */
    public NonVisualProps_EmbedFile_TwitterData_UpdateType at(
        int idx
    ){ 
        int value = native_at(  this.cppHandle,idx);
        return NonVisualProps_EmbedFile_TwitterData_UpdateType.getEnumFromOrdinal(value);       
        
    }
    private native int native_at(long __thisptr,
        int idx
    );


    public NonVisualProps_EmbedFile_TwitterData_UpdateType get(
        int idx
    ){ 
        int value = native_get(  this.cppHandle,idx);
        return NonVisualProps_EmbedFile_TwitterData_UpdateType.getEnumFromOrdinal(value);       
        
    }
    private native int native_get(long __thisptr,
        int idx
    );


    /**
     * Sends val.ordinal(); a null val throws NullPointerException, and reordering the enum's
     * constants changes which number is stored.
     */
    public void push(
        int idx,
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        native_push(  this.cppHandle,idx,val.ordinal());    
        
    }
    private native void native_push(long __thisptr,
        int idx,
        int val
    );


    public void push(
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        native_push(  this.cppHandle,val.ordinal());    
        
    }
    private native void native_push(long __thisptr,
        int val
    );


    /**
     * Sends the same ordinal as push, differing only in the native method it calls.
     */
    public void pushAsValue(
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        native_pushAsValue(  this.cppHandle,val.ordinal());    
        
    }
    private native void native_pushAsValue(long __thisptr,
        int val
    );


    public void pushAsValue(
        int idx,
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        native_pushAsValue(  this.cppHandle,idx,val.ordinal());    
        
    }
    private native void native_pushAsValue(long __thisptr,
        int idx,
        int val
    );


    /**
     * Looks up by ordinal; a null val throws NullPointerException.
     */
    public int indexOf(
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        return native_indexOf(  this.cppHandle,val.ordinal());    
        
    }
    private native int native_indexOf(long __thisptr,
        int val
    );


    public void erase(
        int idx,
        int len
    ){ 
        
        
        native_erase(  this.cppHandle,idx,len);    
        
    }
    private native void native_erase(long __thisptr,
        int idx,
        int len
    );


    /**
     * src is an array wrapper, so here a null src becomes a 0 handle instead of throwing.
     */
    public void CopyFrom(
        protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType src
    ){ 
        
        long value = 0;
        if (src != null) {
            value = src.getcppHandle();
        }      
        
        native_CopyFrom(  this.cppHandle,value);    
        
    }
    private native void native_CopyFrom(long __thisptr,
        long src
    );


    public void clear(){ 
        
        native_clear(  this.cppHandle);    
        
    }
    private native void native_clear(long __thisptr);


    public void replace(
        int index,
        NonVisualProps_EmbedFile_TwitterData_UpdateType val
    ){ 
        
        
        native_replace(  this.cppHandle,index,val.ordinal());    
        
    }
    private native void native_replace(long __thisptr,
        int index,
        int val
    );


    /**
     * Turns the handle from native_splice into a temporary wrapper and converts it with del true,
     * reading each value through get and deleting that native array; a 0 handle gives null.
     */
    public NonVisualProps_EmbedFile_TwitterData_UpdateType[] splice(
        int offset,
        int deleteCount
    ){ 
        long value = native_splice(  this.cppHandle,offset,deleteCount);
        if (value == 0) return null;
        NXDatatype val = new NXDatatype(value); 
        protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType tempArr = new protobuf_array_NonVisualProps_EmbedFile_TwitterData_UpdateType(val);
        NonVisualProps_EmbedFile_TwitterData_UpdateType[] retval = tempArr.nxCPPObjectToJavaArray(true);
        return retval;
        
    }
    private native long native_splice(long __thisptr,
        int offset,
        int deleteCount
    );


    /**
     * cppHandle keeps its value; nxCPPObjectToJavaArray zeroes it after this call.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);
    }
    private native void native_delete(long rmce);

    /**
     * Allocates getlength slots and fills slot i with get(i), so a length of 4 reads indices 0 to
     * 3. When del is true the native array is deleted and cppHandle is set to 0.
     */
    public NonVisualProps_EmbedFile_TwitterData_UpdateType[] nxCPPObjectToJavaArray(boolean del)
    {
        NonVisualProps_EmbedFile_TwitterData_UpdateType[] tempArray = new NonVisualProps_EmbedFile_TwitterData_UpdateType[this.getlength()];
        for(int i=0; i <this.getlength(); i++)
        {
            tempArray[i] = this.get(i);
        }

        if(del == true)
        {
            this.delete();
            this.cppHandle = 0;
        }

        return tempArray;
    }

    /**
     * Appends in order through pushAsValue; a null jjarr or null entry throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(NonVisualProps_EmbedFile_TwitterData_UpdateType jjarr[])
    {
        for(int i=0; i< jjarr.length; i++)
        {
            this.pushAsValue(jjarr[i]);
        }
        
    }

}
