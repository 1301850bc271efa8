/*
 * Wraps a native array of DisplayAnimation_Glitter elements that is reachable only through the
 * long cppHandle. Every public operation hands cppHandle to a private native counterpart. Elements
 * are exchanged as handles, with null sent as 0 and a returned 0 turned into null.
 * nxJavaArrayToCPPObject appends Java elements by value. nxCPPObjectToJavaArray copies every
 * element back by value and can then free the native array. A handle has to be in place, from a
 * constructor or setcppHandle, before any forwarding method runs.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DisplayAnimation_Glitter 
{

    /**
     * Handle given as the first argument to each native call. It is 0 after the NXType constructor
     * and is set back to 0 by nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    public protobuf_array_DisplayAnimation_Glitter(NXDatatype ndt) {
        this.cppHandle = ndt.getcppHandle();
    }

    /**
     * Stores the type only, so cppHandle remains 0 until setcppHandle assigns one.
     */
    public protobuf_array_DisplayAnimation_Glitter(NXType nt) {
        this._nxtype = nt;
    }

    public protobuf_array_DisplayAnimation_Glitter() {
        this.cppHandle = this.init_protobuf_array_DisplayAnimation_Glitter();
    }

    /**
     * Builds the native contents in a temporary wrapper, then gives its handle to the one-argument
     * native initializer as the source. With a null array the source is 0.
     */
    public protobuf_array_DisplayAnimation_Glitter(DisplayAnimation_Glitter[] arrayObj) 
    {
        long cppHandleTemp = 0;
        if(arrayObj != null) {
            protobuf_array_DisplayAnimation_Glitter arr = new protobuf_array_DisplayAnimation_Glitter();
            arr.nxJavaArrayToCPPObject(arrayObj);
            cppHandleTemp = arr.getcppHandle();
        }

        this.cppHandle = this.init_protobuf_array_DisplayAnimation_Glitter(cppHandleTemp);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(final long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_DisplayAnimation_Glitter();
	
    private native long init_protobuf_array_DisplayAnimation_Glitter(final long source);
    
    public int getlength() {
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);
    

    /**
     * Returns a wrapper around the raw element handle without populating its Java fields. A handle
     * of 0 means null.
     */
    public DisplayAnimation_Glitter at(int index) {
        long cppHandleTemp = native_at(this.cppHandle, index);
        if(cppHandleTemp == 0) {
            return null;
        }
        NXDatatype nxdatatype = new NXDatatype(cppHandleTemp);
        return new DisplayAnimation_Glitter(nxdatatype);
    }

    private native long native_at(long cppHandle, int index);
   
    public DisplayAnimation_Glitter get(int index) {
        long cppHandleTemp = native_get(this.cppHandle, index);
        if(cppHandleTemp == 0) {
            return null;
        }
        NXDatatype nxdatatype = new NXDatatype(cppHandleTemp);
        return new DisplayAnimation_Glitter(nxdatatype);
    }

    private native long native_get(long cppHandle, int index);
   

    /**
     * Differs from at and get by calling NXPopulateCPPToJObject(true) on the new wrapper before it
     * is returned. A 0 handle still gives null.
     */
    public DisplayAnimation_Glitter getAsValue(int index) {
        long cppHandleTemp = native_getAsValue(this.cppHandle, index);
        if(cppHandleTemp == 0) {
            return null;
        }
        NXDatatype nxdatatype = new NXDatatype(cppHandleTemp);
        DisplayAnimation_Glitter nxj = new DisplayAnimation_Glitter(nxdatatype);
        nxj.NXPopulateCPPToJObject(true);
        return nxj;
    }

    private native  long   native_getAsValue(long cppHandle, int index);
		
    public void push(int index,DisplayAnimation_Glitter obj) 
	{
        long nx_obj = 0;
        if(obj != null)
            nx_obj = obj.getcppHandle();

        native_push(this.cppHandle, index, nx_obj);
    }
        
    private native void native_push(long cppHandle,int index,long obj);

    public void push(DisplayAnimation_Glitter obj) 
    {
        long nx_obj = 0;
        if(obj != null)
            nx_obj = obj.getcppHandle();

        native_push(this.cppHandle, nx_obj);
    }
        
    private native void native_push(long cppHandle,long obj);

    /**
     * Runs WrapJObjectToCpp on the element before taking its handle, a step push omits. A null
     * element skips it and goes across as 0.
     */
    public void pushAsValue(DisplayAnimation_Glitter obj) 
    {
        long nx_obj = 0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            nx_obj = obj.getcppHandle();
        }

        native_pushAsValue(this.cppHandle, nx_obj);
    }
        
    private native void native_pushAsValue(long cppHandle,long obj);

    public void pushAsValue(int index,DisplayAnimation_Glitter obj) 
	{
        long nx_obj = 0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            nx_obj = obj.getcppHandle();
        }

        native_pushAsValue(this.cppHandle, index, nx_obj);
    }
        
    private native void native_pushAsValue(long cppHandle,int index,long obj);

    /**
     * Looks up by the key's handle, so a null key becomes 0. The returned int is passed through
     * unchanged from the native side.
     */
    public int  indexOf(DisplayAnimation_Glitter key) 
	{

        long nx_key = 0;
        if(key != null)
            nx_key = key.getcppHandle();
       
        return native_indexOf(this.cppHandle, nx_key);
    }

    private native int native_indexOf(long cppHandle, long key);
    
    public void erase(int startIndex, int endIndex) {
        native_erase(this.cppHandle, startIndex, endIndex);
    }
    
    private native void native_erase(long cppHandle, int startIndex, int endIndex);

    public void CopyFrom(protobuf_array_DisplayAnimation_Glitter other) 
    {
        long nx_other = 0;
        if(other != null)
            nx_other = other.getcppHandle();
       
        native_CopyFrom(this.cppHandle, nx_other);
    }

	private native void native_CopyFrom(long cppHandle, long other);

	public void clear() {
		native_clear(this.cppHandle);
    }
    private native void native_clear(long cppHandle);

	public void replace(int index, DisplayAnimation_Glitter replacement) 
    {
        long nx_replacement = 0;
        if (replacement != null)
            nx_replacement = replacement.getcppHandle();
        native_replace(this.cppHandle, index, nx_replacement);
    }
    private native void native_replace(long cppHandle, int index, long replacement);

    /**
     * The native side hands back a handle to a separate array. Passing true converts that array to
     * Java objects and then frees it, so only the Java copies survive. A 0 handle returns null
     * rather than an empty array.
     */
    public DisplayAnimation_Glitter[] splice(int start, int length)
    {
        long cppHandleTemp = native_splice(this.cppHandle, start, length);
        
        if(cppHandleTemp == 0) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(cppHandleTemp);
        protobuf_array_DisplayAnimation_Glitter nx_obj = new protobuf_array_DisplayAnimation_Glitter(nxdatatype);
        
        return nx_obj.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long cppHandle, int start, int length);

    /**
     * Releases through the current handle without clearing cppHandle.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates the result at getlength entries and fills each slot by getAsValue. A length of 2,
     * for example, fills slots 0 and 1, and any slot whose native handle was 0 stays null.
     * getlength is queried again in each loop test.
     */
    public DisplayAnimation_Glitter[] nxCPPObjectToJavaArray(final boolean releaseJavaAllocatedObjects)
    {
        DisplayAnimation_Glitter[] arrayObj = new DisplayAnimation_Glitter[ getlength() ];
        for(int i = 0; i < getlength(); i++) 
            arrayObj[ i ] = getAsValue(i);
        // The order matters: delete uses cppHandle, so it must run before the field is zeroed.
        // Afterwards, further calls send 0 rather than the released handle.
        if (releaseJavaAllocatedObjects){
            this.delete();
            this.cppHandle = 0;
        }

        return arrayObj;
    }
    
    /**
     * Reads arrayObj.length directly, so arrayObj must be non-null. Elements, null ones included,
     * are appended by value in array order.
     */
    public void nxJavaArrayToCPPObject(DisplayAnimation_Glitter[] arrayObj) 
    {
        for(int i = 0; i < arrayObj.length; i++)
            pushAsValue(arrayObj[i]);
    }
}
