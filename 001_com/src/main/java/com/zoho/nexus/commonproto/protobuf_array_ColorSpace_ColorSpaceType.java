package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Refers to protobuf_array_ColorSpace_ColorSpaceType which encapsulates the NXArray of the {@link ColorSpace_ColorSpaceType} object
 */

public class  protobuf_array_ColorSpace_ColorSpaceType{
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
    public protobuf_array_ColorSpace_ColorSpaceType(NXDatatype data){
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Only records the type. cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ColorSpace_ColorSpaceType(NXType nxType){
        this._nxtype = nxType;
    }

    public  protobuf_array_ColorSpace_ColorSpaceType(){
        this.cppHandle = init_protobuf_array_ColorSpace_ColorSpaceType();
    }

    /**
     * Constructor of the protobuf_array_ColorSpace_ColorSpaceType Class, which constructs the <code>protobuf_array_ColorSpace_ColorSpaceType</code> object from the given array object and initialises it's 
     * <code>cppHandle</code> value (ptr address) with the resulting object pointer returned by the native method
     * <code>init_protobuf_array_ColorSpace_ColorSpaceType(long handle)</code>
     * @param arr array of {@link ColorSpace_ColorSpaceType}
     */
    public protobuf_array_ColorSpace_ColorSpaceType(ColorSpace_ColorSpaceType arr[]){
        // A null array passes handle 0 to the native initializer. An empty array still builds a
        // temporary native array and passes its non-zero handle.
        long arr_handle = 0;
        if(arr != null) {
            protobuf_array_ColorSpace_ColorSpaceType arr_obj = new  protobuf_array_ColorSpace_ColorSpaceType();
            arr_obj.nxJavaArrayToCPPObject(arr);
            arr_handle = arr_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ColorSpace_ColorSpaceType(arr_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ColorSpace_ColorSpaceType();
    private native long init_protobuf_array_ColorSpace_ColorSpaceType(long data);

    /**
     * Gets the length of the protobuf_array_ColorSpace_ColorSpaceType by passing the <code>cppHandle</code>(c++ object pointer instance) to 
     * the native method <code>native_getlength(long handle)</code>
     * @return Returns the <code>int</code> value which represents the length of the protobuf_array_ColorSpace_ColorSpaceType 
     */
    public int getlength(){
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long handle);

    /**
     * Returns the {@link ColorSpace_ColorSpaceType} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link ColorSpace_ColorSpaceType} object at the specified position
    **/
    public ColorSpace_ColorSpaceType at(int index){
        // Elements cross the native boundary as enum ordinals (see push). Reordering the constants
        // of ColorSpace_ColorSpaceType therefore changes what every stored value maps back to.
        int handle;
        handle = native_at(this.cppHandle, index);
        return ColorSpace_ColorSpaceType.getEnumFromOrdinal(handle);
    }
    private native int native_at(long handle,int index);

    /**
     * Returns the {@link ColorSpace_ColorSpaceType} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link ColorSpace_ColorSpaceType} object at the specified position
     */

    public ColorSpace_ColorSpaceType get(int index){
        int handle;
        handle = native_get(this.cppHandle, index);
        return ColorSpace_ColorSpaceType.getEnumFromOrdinal(handle);
    }
    private native int native_get(long handle,int index);

    /**
     * Push colorSpaceType at the specified position
     * @param obj
     * @param index
     */
    public void push(int index,ColorSpace_ColorSpaceType obj){
         // obj.ordinal() throws NullPointerException for a null obj before any native call. The
         // same holds for every other method here that takes an element.
         native_push(this.cppHandle, index, obj.ordinal());
    }
    private native void native_push(long handle,int index,int obj_handle);

    /**
     * Appends the given {@link ColorSpace_ColorSpaceType} to the end of the protobuf_array_ColorSpace_ColorSpaceType 
     * @param obj {@link ColorSpace_ColorSpaceType} object to be appended to this list
     */
    public void push(ColorSpace_ColorSpaceType obj){
        native_push(this.cppHandle, obj.ordinal());
    }
    private native void native_push(long handle,int obj_handle);

    
    public void pushAsValue(ColorSpace_ColorSpaceType obj){
        native_pushAsValue(this.cppHandle, obj.ordinal());
    }

    private native void native_pushAsValue(long handle,int obj_handle);

    /**
     * Pushes the given {@link ColorSpace_ColorSpaceType} at the given index of the protobuf_array_ColorSpace_ColorSpaceType
     * @param obj {@link ColorSpace_ColorSpaceType} object to be pushed to this list
     * @param index index to be pushed
     */
    
    public void pushAsValue(int index,ColorSpace_ColorSpaceType obj){
        native_pushAsValue(this.cppHandle,index, obj.ordinal());
    }

    private native void native_pushAsValue(long handle,int index,int obj_handle);

    /**
     * Returns the position of the given {@link ColorSpace_ColorSpaceType} from the protobuf_array_ColorSpace_ColorSpaceType
     * @param obj {@link ColorSpace_ColorSpaceType} object to be searched
     * @return position of the {@link ColorSpace_ColorSpaceType} object in the protobuf_array_ColorSpace_ColorSpaceType
     */
    public int indexOf(ColorSpace_ColorSpaceType obj){
        int index = this.native_indexOf(this.cppHandle,obj.ordinal());
        return index;
    }
    private native int native_indexOf(long handle,int obj_handle);

    /**
     * Removes the particular range of the protobuf_array_ColorSpace_ColorSpaceType
     * @param index start index
     * @param size   size of the range
     */
    public void erase(int index,int size){
       // The range starts at index and covers size elements, so erase(2, 3) removes positions 2, 3
       // and 4.
       this.native_erase(this.cppHandle, index,size);
    }
    private native void native_erase(long handle,int index,int size);


    public void CopyFrom(protobuf_array_ColorSpace_ColorSpaceType obj){
        // A null source passes handle 0 to the native copy instead of throwing.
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

    public void replace(int index,ColorSpace_ColorSpaceType obj){
        native_replace(this.cppHandle,index,obj.ordinal());
    }
    private native void native_replace(long handle,int index,int obj_handle);

    public ColorSpace_ColorSpaceType[] splice(int index,int size){
        // A returned handle of 0 yields null, not an empty array. Otherwise the spliced native
        // array is converted and then released, so the caller only holds a Java array.
        long cid = native_splice(this.cppHandle,index,size);

        ColorSpace_ColorSpaceType att[] = null;
        if(cid != 0){
            NXDatatype arr = new NXDatatype(cid);
            protobuf_array_ColorSpace_ColorSpaceType arr1 = new  protobuf_array_ColorSpace_ColorSpaceType(arr);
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
     * Converts the {@link ColorSpace_ColorSpaceType} of a native CPP to the corresponding {@link ColorSpace_ColorSpaceType}[] of Java 
     * @param release {@link Boolean} specifies whether to destroy or to preserve the native CPP object.
     * @return {@link ColorSpace_ColorSpaceType}[] which corresponds to the native CPP object 
     *
    */
    public ColorSpace_ColorSpaceType[] nxCPPObjectToJavaArray(boolean release){
         ColorSpace_ColorSpaceType cls_java[] = null;
        // The Java array is sized from this first read, so the native array must not grow while
        // the loop below runs.
        int  length=getlength();
         cls_java = new  ColorSpace_ColorSpaceType[length];

        for (int i=0;i<getlength();i++)
        {
            cls_java[i] = get(i);
        }
        // Zeroing the handle after delete keeps later calls from passing the freed address.
        if(release){
            delete();
            this.cppHandle = 0;
        }
        return cls_java;
    }

    /**
     * Converts the {@link ColorSpace_ColorSpaceType}[] of Java to the corresponding {@link ColorSpace_ColorSpaceType} of a native CPP
     */
    public void nxJavaArrayToCPPObject(ColorSpace_ColorSpaceType[] cls)
    {
        // A null cls, or a null element, throws NullPointerException. Any elements pushed before
        // the null element stay in the native array.
        for(int i=0; i<cls.length; i++){
           pushAsValue(cls[i]);
        }
    }

}
