package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Refers to protobuf_array_Collate_CollateType which encapsulates the NXArray of the {@link Collate_CollateType} object
 */

public class  protobuf_array_Collate_CollateType{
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
    public protobuf_array_Collate_CollateType(NXDatatype data){
        this.cppHandle = data.getcppHandle();
    }

    /**
     * Only records the type. cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_Collate_CollateType(NXType nxType){
        this._nxtype = nxType;
    }

    public  protobuf_array_Collate_CollateType(){
        this.cppHandle = init_protobuf_array_Collate_CollateType();
    }

    /**
     * Constructor of the protobuf_array_Collate_CollateType Class, which constructs the <code>protobuf_array_Collate_CollateType</code> object from the given array object and initialises it's 
     * <code>cppHandle</code> value (ptr address) with the resulting object pointer returned by the native method
     * <code>init_protobuf_array_Collate_CollateType(long handle)</code>
     * @param arr array of {@link Collate_CollateType}
     */
    public protobuf_array_Collate_CollateType(Collate_CollateType arr[]){
        // A null array passes handle 0 to the native initializer. An empty array still builds a
        // temporary native array and passes its non-zero handle, so null and empty reach the
        // native side differently.
        long arr_handle = 0;
        if(arr != null) {
            protobuf_array_Collate_CollateType arr_obj = new  protobuf_array_Collate_CollateType();
            arr_obj.nxJavaArrayToCPPObject(arr);
            arr_handle = arr_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_Collate_CollateType(arr_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_Collate_CollateType();
    private native long init_protobuf_array_Collate_CollateType(long data);

    /**
     * Gets the length of the protobuf_array_Collate_CollateType by passing the <code>cppHandle</code>(c++ object pointer instance) to 
     * the native method <code>native_getlength(long handle)</code>
     * @return Returns the <code>int</code> value which represents the length of the protobuf_array_Collate_CollateType 
     */
    public int getlength(){
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long handle);

    /**
     * Returns the {@link Collate_CollateType} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link Collate_CollateType} object at the specified position
    **/
    public Collate_CollateType at(int index){
        // Elements cross the native boundary as enum ordinals (see push). Reordering the constants
        // of Collate_CollateType therefore changes what every stored value maps back to.
        int handle;
        handle = native_at(this.cppHandle, index);
        return Collate_CollateType.getEnumFromOrdinal(handle);
    }
    private native int native_at(long handle,int index);

    /**
     * Returns the {@link Collate_CollateType} object value at the specified position
     * @param index index of the element to be returned
     * @return {@link Collate_CollateType} object at the specified position
     */

    public Collate_CollateType get(int index){
        int handle;
        handle = native_get(this.cppHandle, index);
        return Collate_CollateType.getEnumFromOrdinal(handle);
    }
    private native int native_get(long handle,int index);

    /**
     * Push collateType at the specified position
     * @param obj
     * @param index
     */
    public void push(int index,Collate_CollateType obj){
         // obj.ordinal() throws NullPointerException for a null obj before any native call is
         // made. The same holds for every other method here that takes an element.
         native_push(this.cppHandle, index, obj.ordinal());
    }
    private native void native_push(long handle,int index,int obj_handle);

    /**
     * Appends the given {@link Collate_CollateType} to the end of the protobuf_array_Collate_CollateType 
     * @param obj {@link Collate_CollateType} object to be appended to this list
     */
    public void push(Collate_CollateType obj){
        native_push(this.cppHandle, obj.ordinal());
    }
    private native void native_push(long handle,int obj_handle);

    
    public void pushAsValue(Collate_CollateType obj){
        native_pushAsValue(this.cppHandle, obj.ordinal());
    }

    private native void native_pushAsValue(long handle,int obj_handle);

    /**
     * Pushes the given {@link Collate_CollateType} at the given index of the protobuf_array_Collate_CollateType
     * @param obj {@link Collate_CollateType} object to be pushed to this list
     * @param index index to be pushed
     */
    
    public void pushAsValue(int index,Collate_CollateType obj){
        native_pushAsValue(this.cppHandle,index, obj.ordinal());
    }

    private native void native_pushAsValue(long handle,int index,int obj_handle);

    /**
     * Returns the position of the given {@link Collate_CollateType} from the protobuf_array_Collate_CollateType
     * @param obj {@link Collate_CollateType} object to be searched
     * @return position of the {@link Collate_CollateType} object in the protobuf_array_Collate_CollateType
     */
    public int indexOf(Collate_CollateType obj){
        int index = this.native_indexOf(this.cppHandle,obj.ordinal());
        return index;
    }
    private native int native_indexOf(long handle,int obj_handle);

    /**
     * Removes the particular range of the protobuf_array_Collate_CollateType
     * @param index start index
     * @param size   size of the range
     */
    public void erase(int index,int size){
       // The range starts at index and covers size elements, so erase(2, 3) removes positions 2, 3
       // and 4.
       this.native_erase(this.cppHandle, index,size);
    }
    private native void native_erase(long handle,int index,int size);


    public void CopyFrom(protobuf_array_Collate_CollateType obj){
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

    public void replace(int index,Collate_CollateType obj){
        native_replace(this.cppHandle,index,obj.ordinal());
    }
    private native void native_replace(long handle,int index,int obj_handle);

    public Collate_CollateType[] splice(int index,int size){
        // A returned handle of 0 yields null, not an empty array. Otherwise the spliced native
        // array is converted and then released, so the caller only ever holds a Java array.
        long cid = native_splice(this.cppHandle,index,size);

        Collate_CollateType att[] = null;
        if(cid != 0){
            NXDatatype arr = new NXDatatype(cid);
            protobuf_array_Collate_CollateType arr1 = new  protobuf_array_Collate_CollateType(arr);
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
     * Converts the {@link Collate_CollateType} of a native CPP to the corresponding {@link Collate_CollateType}[] of Java 
     * @param release {@link Boolean} specifies whether to destroy or to preserve the native CPP object.
     * @return {@link Collate_CollateType}[] which corresponds to the native CPP object 
     *
    */
    public Collate_CollateType[] nxCPPObjectToJavaArray(boolean release){
         Collate_CollateType cls_java[] = null;
        // The Java array is sized from this first read, so the native array must not grow while
        // the loop below runs.
        int  length=getlength();
         cls_java = new  Collate_CollateType[length];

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
     * Converts the {@link Collate_CollateType}[] of Java to the corresponding {@link Collate_CollateType} of a native CPP
     */
    public void nxJavaArrayToCPPObject(Collate_CollateType[] cls)
    {
        // A null cls, or a null element, throws NullPointerException. Any elements pushed before
        // the null element stay in the native array.
        for(int i=0; i<cls.length; i++){
           pushAsValue(cls[i]);
        }
    }

}
