/*
 * Gives Java code access to a native array of FontRef enum values through a long handle. Each
 * value crosses into native code as its ordinal int and comes back through
 * FontRef.getEnumFromOrdinal. Unlike the object arrays, element calls pass no element handles, and
 * the AsValue variants do no extra work beyond using their own native methods. Only CopyFrom and
 * splice deal in array handles. Whole Java arrays are converted by nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

@SuppressWarnings("unchecked")
public class protobuf_array_FontRef{
    /**
     * Native address of the array; it is 0 after nxCPPObjectToJavaArray(true) or when built from
     * an NXType.
     */
    private long cppHandle;
    private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
    public int length;

    public protobuf_array_FontRef(nexus.support.NXDatatype cppObj ){
       cppHandle=cppObj.getcppHandle();
    }

    /**
     * Records only the type; cppHandle remains 0.
     */
    public protobuf_array_FontRef(nexus.support.NXType type ){
        _nxtype = type;
    }

    public protobuf_array_FontRef( ){
        cppHandle = init_protobuf_array_FontRef();
    }

    /**
     * Fills a temporary native array from values and passes its handle to init, or passes 0 when
     * values is null.
     */
    public protobuf_array_FontRef( FontRef[] values  ){
        long arg_values=0;

        if(values != null) {
            protobuf_array_FontRef arg_valuesjva = new protobuf_array_FontRef();
            arg_valuesjva.nxJavaArrayToCPPObject(values);
            arg_values = arg_valuesjva.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_FontRef(arg_values);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle){
       this.cppHandle=cppHandle;
    }

    /* constructor */
    private native long init_protobuf_array_FontRef();
    private native long init_protobuf_array_FontRef(long arg_values);

    /*Handling of members */
    /* getters */
    public int getlength(){
        int result =native_getlength(cppHandle);
        return  result;
    }
    private native int native_getlength(long cppHandle );
    public FontRef at( int i){
        // The native side returns an int that FontRef.getEnumFromOrdinal maps back to a constant.
        int result = native_at(cppHandle, i);
        return  FontRef.getEnumFromOrdinal(result);
    }
    private native int native_at(long cppHandle,  int i);

    public FontRef get( int i){
        int result = native_get(cppHandle, i);
        return  FontRef.getEnumFromOrdinal(result);
    }
    private native int native_get(long cppHandle,  int i);

    /*Handling of methods*/

    public void push( int i,  FontRef value ){
        // value must not be null, because ordinal() on null throws NullPointerException; the same
        // holds for every method here that takes a FontRef.
        int argAint= value.ordinal();
        native_push(cppHandle, i,argAint);
    }
    private native void native_push(long cppHandle,  int i, int value);

    public void push( FontRef value ){
        int argAint= value.ordinal();
        native_push(cppHandle,argAint);
    }
    private native void native_push(long cppHandle, int value);

    public void pushAsValue( FontRef value ){
        int argAint= value.ordinal();
        native_pushAsValue(cppHandle,argAint);
    }
    private native void native_pushAsValue(long cppHandle, int value);

    public void pushAsValue( int i,  FontRef value ){
        int argAint= value.ordinal();
        native_pushAsValue(cppHandle, i,argAint);
    }
    private native void native_pushAsValue(long cppHandle, int i, int value);

    public int indexOf( FontRef value ){
        // Searches by ordinal, so any two equal constants match the same stored int.
        int argAint= value.ordinal();
		int result = native_indexOf(cppHandle,argAint);
        return  result;
    }
    private native int native_indexOf(long cppHandle, int value);

    public void erase( int startIndex, int numOfElements ){
        native_erase(cppHandle, startIndex, numOfElements);
    }
    private native void native_erase(long cppHandle,  int startIndex, int numOfElements);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( protobuf_array_FontRef fs ){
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

    public void replace( int i,  FontRef value ){
        int argAint= value.ordinal();
        native_replace(cppHandle, i,argAint);
    }
    private native void native_replace(long cppHandle,  int i, int value);

    /**
     * The native slice is wrapped and converted with deletedata true, freeing it after its values
     * are copied; a 0 handle yields null.
     */
    public FontRef[] splice( int start,  int end ){
        long result_handle = native_splice(cppHandle,  start,  end);
        if(result_handle == 0L){
            return null;
        }
        nexus.support.NXDatatype result_Handle = new nexus.support.NXDatatype(result_handle);
        protobuf_array_FontRef result = new protobuf_array_FontRef(result_Handle);
        FontRef[] result_jva = result.nxCPPObjectToJavaArray(true);
        return  result_jva;
    }
    private native long native_splice(long cppHandle,  int start,  int end);

    /* call delete method of cpp object */
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Fills getlength() slots with get(k) rather than getAsValue, since enum values need no
     * population step. With deletedata, cppHandle is set to 0 after delete.
     */
    public FontRef[] nxCPPObjectToJavaArray(boolean deletedata){
        FontRef[] result_jva = new FontRef[getlength()];
        for(int arrayCount = 0 ; arrayCount < getlength() ; arrayCount++){
            result_jva[arrayCount] = get(arrayCount);
        }
        if (deletedata){
            delete();
            this.cppHandle = 0;
        }
        return result_jva;
    }

    /**
     * Appends in order through pushAsValue, so a null element throws NullPointerException from
     * ordinal(), as does a null array.
     */
    public void nxJavaArrayToCPPObject(FontRef[] values){
        for(int arrayCount = 0 ; arrayCount < values.length ; arrayCount++){
            pushAsValue(values[arrayCount]);
        }
    }

}
