package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Refers to protobuf_array_ColorSpace which encapsulates the NXArray of the {@link ColorSpace} object
 */

public class  protobuf_array_ColorSpace{
    /**
     * Address of the native array, or 0 when none is attached. The NXType constructor never sets
     * it, and nxCPPObjectToJavaArray(true) clears it after deleting the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Wraps a native array that already exists, using its handle. No native allocation happens
     * here.
     */
    public protobuf_array_ColorSpace(NXDatatype data){
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Only records the type. cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ColorSpace(NXType nxType){
        this._nxtype = nxType;
    }

    public  protobuf_array_ColorSpace(){
        this.cppHandle = init_protobuf_array_ColorSpace();
    }

    /**
     * Constructor of the protobuf_array_ColorSpace Class, which constructs the <code>protobuf_array_ColorSpace</code> object from the given array object and initialises it's 
     * <code>cppHandle</code> value (ptr address) with the resulting object pointer returned by the native method
     * <code>init_protobuf_array_ColorSpace(long handle)</code>
     * @param arr array of {@link ColorSpace}
     */
    public protobuf_array_ColorSpace(ColorSpace arr[]){
        // A null array passes handle 0 to the native initializer. An empty array still builds a
        // temporary native array and passes its non-zero handle.
        long arr_handle = 0;
        if(arr != null) {
            protobuf_array_ColorSpace arr_obj = new  protobuf_array_ColorSpace();
            arr_obj.nxJavaArrayToCPPObject(arr);
            arr_handle = arr_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ColorSpace(arr_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ColorSpace();
    private native long init_protobuf_array_ColorSpace(long data);

    /**
     * Gets the length of the protobuf_array_ColorSpace by passing the <code>cppHandle</code>(c++ object pointer instance) to 
     * the native method <code>native_getlength(long handle)</code>
     * @return Returns the <code>int</code> value which represents the length of the protobuf_array_ColorSpace 
     */
    public int getlength(){
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long handle);

    /**
     * Returns the {@link ColorSpace} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link ColorSpace} object at the specified position
    **/
    public ColorSpace at(int index){
        // Each call creates a new Java wrapper around the element's native handle. A handle of 0
        // means there is no element, and null is returned.
        long handle = native_at(this.cppHandle, index);
        if(handle == 0)
            return null;
        NXDatatype data = new NXDatatype(handle);
        ColorSpace obj = new ColorSpace(data);
        return obj;
    }
    private native long native_at(long handle,int index);

    /**
     * Returns the {@link ColorSpace} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link ColorSpace} object at the specified position
     */

    public ColorSpace get(int index){
        long handle = native_get(this.cppHandle, index);
        if(handle == 0)
            return null;
        NXDatatype data = new NXDatatype(handle);
        ColorSpace obj = new ColorSpace(data);
        return obj;
    }
    private native long native_get(long handle,int index);

    /**
     * Unlike get, the wrapper is filled from the native object through
     * NXPopulateCPPToJObject(true) before it is returned. nxCPPObjectToJavaArray depends on this
     * so that its elements outlive the array.
     */
    public ColorSpace getAsValue(int index){
        long handle = native_getAsValue(this.cppHandle, index);
        if(handle == 0)
            return null;
        NXDatatype data = new NXDatatype(handle);
        ColorSpace obj = new ColorSpace(data);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native long native_getAsValue(long handle,int index);


    /**
     * Push colorSpace at the specified position
     * @param obj
     * @param index
     */
    public void push(int index,ColorSpace obj){
        // A null obj is pushed as handle 0. Unlike pushAsValue, WrapJObjectToCpp is not called, so
        // the handle is used exactly as the object currently holds it.
        long obj_handle = 0;
        if(obj != null)
            obj_handle = obj.getcppHandle();
         native_push(this.cppHandle, index, obj_handle);
    }
    private native void native_push(long handle,int index,long obj_handle);

    /**
     * Appends the given {@link ColorSpace} to the end of the protobuf_array_ColorSpace 
     * @param obj {@link ColorSpace} object to be appended to this list
     */
    public void push(ColorSpace obj){
       long obj_handle = 0;
        if(obj != null)
            obj_handle = obj.getcppHandle();
        native_push(this.cppHandle, obj_handle);
    }
    private native void native_push(long handle,long obj_handle);

    
    public void pushAsValue(ColorSpace obj){
        long obj_handle = 0;
        if(obj != null) {
            // WrapJObjectToCpp must run before the handle is read, so that the handle passed is
            // the one the object holds after wrapping.
            obj.WrapJObjectToCpp();
            obj_handle = obj.getcppHandle();
        }
        native_pushAsValue(this.cppHandle, obj_handle);
    }

    private native void native_pushAsValue(long handle,long obj_handle);

    /**
     * Pushes the given {@link ColorSpace} at the given index of the protobuf_array_ColorSpace
     * @param obj {@link ColorSpace} object to be pushed to this list
     * @param index index to be pushed
     */
    
    public void pushAsValue(int index,ColorSpace obj){
        long obj_handle = 0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            obj_handle = obj.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,index, obj_handle);
    }

    private native void native_pushAsValue(long handle,int index,long obj_handle);

    /**
     * Returns the position of the given {@link ColorSpace} from the protobuf_array_ColorSpace
     * @param obj {@link ColorSpace} object to be searched
     * @return position of the {@link ColorSpace} object in the protobuf_array_ColorSpace
     */
    public int indexOf(ColorSpace obj){
        // The search key is the element's native handle, not its Java fields. A null obj searches
        // for handle 0.
        long handle = 0;
        if(obj != null)
            handle = obj.getcppHandle();
        int index = this.native_indexOf(this.cppHandle,handle);
        return index;
    }
    private native int native_indexOf(long handle,long obj_handle);

    /**
     * Removes the particular range of the protobuf_array_ColorSpace
     * @param index start index
     * @param size   size of the range
     */
    public void erase(int index,int size){
       this.native_erase(this.cppHandle, index,size);
    }
    private native void native_erase(long handle,int index,int size);


    public void CopyFrom(protobuf_array_ColorSpace obj){
        long obj_handle=0;
        if(obj != null)
            obj_handle = obj.getcppHandle();
        native_CopyFrom(this.cppHandle,obj_handle);
    }
    private native void native_CopyFrom(long handle,long obj_handle);

    public void clear(){
        native_clear(this.cppHandle);
    }
    private native void native_clear(long handle);

    public void replace(int index,ColorSpace obj){
        // A null obj is stored as handle 0 rather than throwing.
        long obj_handle = 0;
        if(obj != null)
            obj_handle = obj.getcppHandle();
        native_replace(this.cppHandle,index,obj_handle);
    }
    private native void native_replace(long handle,int index,long obj_handle);

    public ColorSpace[] splice(int index,int size){
        // A returned handle of 0 yields null, not an empty array. Otherwise the spliced native
        // array is converted and released, so the caller only holds Java objects.
        long cid = native_splice(this.cppHandle,index,size);

        ColorSpace att[] = null;
        if(cid != 0){
            NXDatatype arr = new NXDatatype(cid);
            protobuf_array_ColorSpace arr1 = new  protobuf_array_ColorSpace(arr);
            att = arr1.nxCPPObjectToJavaArray(true);
        }
        return att;
    }
    private native long native_splice(long handle,int index,int size);

    /**
     * cppHandle keeps its old value after this call, so the wrapper must not be used again unless
     * the handle is replaced.
     */
    public void delete(){
        this.native_delete(this.cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * Converts the {@link ColorSpace} of a native CPP to the corresponding {@link ColorSpace}[] of Java 
     * @param release {@link Boolean} specifies whether to destroy or to preserve the native CPP object.
     * @return {@link ColorSpace}[] which corresponds to the native CPP object 
     *
    */
    public ColorSpace[] nxCPPObjectToJavaArray(boolean release){
         ColorSpace cls_java[] = null;
         // The Java array is sized from this first read, so the native array must not grow while
         // the loop below runs.
         cls_java = new  ColorSpace[getlength()];

        // copies a clone of each object instead of referencing the native one
        for (int i=0;i<getlength();i++)
        {
            cls_java[i] = this.getAsValue(i);
        }
        // Deleting is only done after every element was taken through getAsValue. This order lets
        // the returned objects stay usable once the native array is gone. Zeroing the handle keeps
        // later calls from passing the freed address.
        if(release){
            delete();
            this.cppHandle = 0;
        }
        return cls_java;
    }

    /**
     * Converts the {@link ColorSpace}[] of Java to the corresponding {@link ColorSpace} of a native CPP
     */
    public void nxJavaArrayToCPPObject(ColorSpace[] cls)
    {
        // A null cls throws NullPointerException. A null element does not throw; it is pushed as
        // handle 0.
        for(int i=0; i<cls.length; i++){
           pushAsValue(cls[i]);
        }
    }

}
