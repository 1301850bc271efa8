/*
 * Wraps a native array of FillScheme objects, held as a long handle, so Java code can read, add,
 * find, replace, cut and erase elements by passing that handle to native methods. Each element
 * crosses the boundary as its own handle: a null element is sent as 0, and a 0 that comes back
 * becomes null. The AsValue methods call WrapJObjectToCpp on an element going in or
 * NXPopulateCPPToJObject(true) on one coming out, while at, get, push and replace pass handles
 * only. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole Java arrays in and out, and
 * delete releases the native array.
 */
package com.zoho.nexus.shapesproto;

@SuppressWarnings("unchecked")
public class protobuf_array_FillScheme{
    /**
     * Native address of the wrapped array; it is 0 after nxCPPObjectToJavaArray(true) and for
     * objects built with the NXType constructor.
     */
    private long cppHandle;
    private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
    public int length;

    /**
     * Adopts the handle of an existing native object instead of creating a new one.
     */
    public protobuf_array_FillScheme(nexus.support.NXDatatype cppObj ){
       cppHandle=cppObj.getcppHandle();
    }

    /**
     * Only records the type; cppHandle keeps its default of 0, so native calls receive 0 until
     * setcppHandle is called.
     */
    public protobuf_array_FillScheme(nexus.support.NXType type ){
        _nxtype = type;
    }

    public protobuf_array_FillScheme( ){
        cppHandle = init_protobuf_array_FillScheme();
    }

    /**
     * Fills a temporary native array from values and passes its handle to init; a null values
     * array passes 0 and creates no temporary.
     */
    public protobuf_array_FillScheme( FillScheme[] values  ){
        long arg_values=0;
        protobuf_array_FillScheme arg_valuesjva = null;

        if(values != null) {
            arg_valuesjva = new protobuf_array_FillScheme();
            arg_valuesjva.nxJavaArrayToCPPObject(values);
            arg_values = arg_valuesjva.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_FillScheme(arg_values);
        // The temporary is deleted only after init has returned, because init is given its handle.
        if(arg_valuesjva != null) {
            arg_valuesjva.delete();
        }
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Overwrites the handle without releasing the native object it pointed to before.
     */
    public void setcppHandle(long cppHandle){
       this.cppHandle=cppHandle;
    }

    /* constructor */
    private native long init_protobuf_array_FillScheme();
    private native long init_protobuf_array_FillScheme(long arg_values);

    /*Handling of members */
    /* getters */
    public int getlength(){
        int result =native_getlength(cppHandle);
        return  result;
    }
    private native int native_getlength(long cppHandle );
    /**
     * Wraps the returned element handle without populating the Java object, and maps a 0 handle to
     * null.
     */
    public FillScheme at( int i){
        long result_handle = native_at(cppHandle, i);
        if(result_handle == 0L){
            return null;
        }
        nexus.support.NXDatatype result_Handle = new nexus.support.NXDatatype(result_handle);
        FillScheme result_toret = new FillScheme(result_Handle);
        return  result_toret;
    }
    private native long native_at(long cppHandle,  int i);

    public FillScheme get( int i){
        long result_handle = native_get(cppHandle, i);
        if(result_handle == 0L){
            return null;
        }
        nexus.support.NXDatatype result_Handle = new nexus.support.NXDatatype(result_handle);
        FillScheme result_toret = new FillScheme(result_Handle);
        return  result_toret;
    }
    private native long native_get(long cppHandle,  int i);

    /**
     * Unlike at and get, calls NXPopulateCPPToJObject(true) on the wrapper before returning it.
     */
    public FillScheme getAsValue( int i){
        long result_handle = native_getAsValue(cppHandle, i);
        if(result_handle == 0L){
            return null;
        }
        nexus.support.NXDatatype result_Handle = new nexus.support.NXDatatype(result_handle);
        FillScheme result_toret = new FillScheme(result_Handle);
        result_toret.NXPopulateCPPToJObject(true);

        return  result_toret;
    }
    private native long native_getAsValue(long cppHandle,  int i);

    /*Handling of methods*/

    public void push( int i,  FillScheme value ){
        // A null value is sent to the native side as handle 0.
        long argAhandle=0;
        if(value != null){
           argAhandle= value.getcppHandle();
        }
        native_push(cppHandle, i,argAhandle);
    }
    private native void native_push(long cppHandle,  int i, long value);

    public void push( FillScheme value ){
        long argAhandle=0;
        if(value != null){
           argAhandle= value.getcppHandle();
        }
        native_push(cppHandle,argAhandle);
    }
    private native void native_push(long cppHandle, long value);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle passed is the one the value
     * holds after that call.
     */
    public void pushAsValue( FillScheme value ){
        long argAhandle=0;
        if( value != null ){
            value.WrapJObjectToCpp();
            argAhandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle,argAhandle);
    }
    private native void native_pushAsValue(long cppHandle, long value);

    public void pushAsValue( int i,  FillScheme value ){
        long argAhandle=0;
        if( value != null ){
            value.WrapJObjectToCpp();
            argAhandle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, i,argAhandle);
    }
    private native void native_pushAsValue(long cppHandle, int i, long value);

    /**
     * A null value is searched for as handle 0; the result is returned unchanged from
     * native_indexOf.
     */
    public int indexOf( FillScheme value ){
        long argAhandle=0;
        if(value != null){
            argAhandle= value.getcppHandle();
        }
		int result = native_indexOf(cppHandle,argAhandle);
        return  result;
    }
    private native int native_indexOf(long cppHandle, long value);

    /**
     * Both arguments go to the native side unchanged; no bounds are checked in Java.
     */
    public void erase( int startIndex, int numOfElements ){
        native_erase(cppHandle, startIndex, numOfElements);
    }
    private native void native_erase(long cppHandle,  int startIndex, int numOfElements);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( protobuf_array_FillScheme fs ){
        long argAhandle=0;
        if(fs != null){
            argAhandle= fs.getcppHandle();
        }
        native_CopyFrom(cppHandle,argAhandle);
    }
    private native void native_CopyFrom(long cppHandle, long fs);

    public void clear( ){
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace( int i,  FillScheme value ){
        long argAhandle=0;
        if(value != null){
            argAhandle= value.getcppHandle();
        }
        native_replace(cppHandle, i,argAhandle);
    }
    private native void native_replace(long cppHandle,  int i, long value);

    /**
     * Wraps the new native array returned by native_splice and converts it with deletedata true,
     * so that native array is freed and only the Java copies remain; a 0 handle yields null.
     */
    public FillScheme[] splice( int start,  int end ){
        long result_handle = native_splice(cppHandle,  start,  end);
        if(result_handle == 0L){
            return null;
        }
        nexus.support.NXDatatype result_Handle = new nexus.support.NXDatatype(result_handle);
        protobuf_array_FillScheme result = new protobuf_array_FillScheme(result_Handle);
        FillScheme[] result_jva = result.nxCPPObjectToJavaArray(true);
        return  result_jva;
    }
    private native long native_splice(long cppHandle,  int start,  int end);

    /* call delete method of cpp object */
    public void delete() {
        // Frees the native array but leaves cppHandle unchanged.
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Sizes the result from getlength() and fills each slot through getAsValue, so a length of 3
     * fills slots 0, 1 and 2. With deletedata, the native array is deleted and cppHandle is set to
     * 0, since delete does not clear it.
     */
    public FillScheme[] nxCPPObjectToJavaArray(boolean deletedata){
        FillScheme[] result_jva = new FillScheme[getlength()];
        for(int arrayCount = 0 ; arrayCount < getlength() ; arrayCount++){
            result_jva[arrayCount] = getAsValue(arrayCount);
        }
        if (deletedata){
            delete();
            this.cppHandle = 0;
        }
        return result_jva;
    }

    /**
     * Appends the elements in order through pushAsValue, so null elements go in as handle 0; a
     * null values array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(FillScheme[] values){
        for(int arrayCount = 0 ; arrayCount < values.length ; arrayCount++){
            pushAsValue(values[arrayCount]);
        }
    }

}
