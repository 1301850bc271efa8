/*
 * Keeps a native array of ScatterChart_ScatterType enum values behind a long handle, and passes
 * that handle to a private native method for each public operation. Unlike object arrays, elements
 * cross the boundary as ints: writes pass valueObject.ordinal() and reads turn the returned int
 * back into a constant with ScatterChart_ScatterType.getEnumFromOrdinal. Constructors adopt an
 * NXDatatype's handle, allocate through native init, or fill a temporary wrapper from a Java array
 * and pass its handle to the one-argument init. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject
 * convert whole arrays, and splice returns what native_splice hands back as a Java array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ScatterChart_ScatterType{


    /**
     * Handle of the native array. It is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray disposes the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;



    /**
     * Adopts the handle from datatype; no native init is called.
     */
    public protobuf_array_ScatterChart_ScatterType(NXDatatype datatype){
        this.cppHandle = datatype.getcppHandle();
    }
    /**
     * Sets only the type, leaving cppHandle at 0, so native calls receive 0 until setcppHandle is
     * used.
     */
    public protobuf_array_ScatterChart_ScatterType(NXType nxType){
        this._nxtype = nxType;
    }
    public protobuf_array_ScatterChart_ScatterType(){
        this.cppHandle = init_protobuf_array_ScatterChart_ScatterType();
    }

    /**
     * A null array gives the one-argument init a 0 handle. Otherwise each constant is appended to
     * a temporary wrapper by its ordinal, and that wrapper's handle is used.
     */
    public protobuf_array_ScatterChart_ScatterType(ScatterChart_ScatterType[] complex_java_array){
        long protobuf_array_ScatterChart_ScatterTypeHandle = 0;
        if (complex_java_array != null) {
            protobuf_array_ScatterChart_ScatterType protobuf_array_ScatterChart_ScatterTypeObj = new protobuf_array_ScatterChart_ScatterType();
            protobuf_array_ScatterChart_ScatterTypeObj.nxJavaArrayToCPPObject(complex_java_array);
            protobuf_array_ScatterChart_ScatterTypeHandle = protobuf_array_ScatterChart_ScatterTypeObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ScatterChart_ScatterType(
                    protobuf_array_ScatterChart_ScatterTypeHandle
            );
    }

    public long getcppHandle(){
        return this.cppHandle;
    }

    public void setcppHandle(long cpp_obj){
        this.cppHandle = cpp_obj;
    }


    private native long init_protobuf_array_ScatterChart_ScatterType();

    private native long init_protobuf_array_ScatterChart_ScatterType(
        long protobuf_array_ScatterChart_ScatterTypeHandle
         );

    public int getlength(){
        return this.native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);



    /**
     * There is no null check. The int from native_at always goes through getEnumFromOrdinal, so
     * how unexpected values map is decided by that method.
     */
    public ScatterChart_ScatterType at(int index){
        int enumalue = this.native_at(cppHandle,index);
		return ScatterChart_ScatterType.getEnumFromOrdinal(enumalue);

    }

    private native int native_at(long cppHandle,
            int index
            );


    /**
     * Same conversion as at, reading through native_get instead.
     */
    public ScatterChart_ScatterType get(int index){
        int enumalue = this.native_get(cppHandle,index);
		return ScatterChart_ScatterType.getEnumFromOrdinal(enumalue);

    }

    private native int native_get(long cppHandle,
            int index
            );




    /**
     * Calls ordinal() directly, so a null value throws NullPointerException before any native
     * call. For example, a constant with ordinal 2 is sent as the int 2.
     */
    public void push(int index,
            ScatterChart_ScatterType valueObject
            ){
		int valueObjectHandle = valueObject.ordinal();
        this.native_push(cppHandle,
                            index,
                            valueObjectHandle
                );
    }

    private native void native_push(long cppHandle,
                int index,
                int valueObjectHandle
                );

    /**
     * Appending form of push, sending the ordinal in the same way.
     */
    public void push(ScatterChart_ScatterType valueObject
            ){
		int valueObjectHandle = valueObject.ordinal();
        this.native_push(cppHandle,
                            valueObjectHandle
                );
    }

    private native void native_push(long cppHandle,
                int valueObjectHandle
                );

	 /**
	  * Sends the same ordinal as push. There is no WrapJObjectToCpp step here, because only the
	  * int ordinal is passed.
	  */
	 public void pushAsValue(ScatterChart_ScatterType valueObject) {
			int valueObjectHandle = valueObject.ordinal();
		    this.native_pushAsValue(cppHandle,
					              valueObjectHandle);
    }

    private native void native_pushAsValue(long cppHandle,
                int valueObjectHandle
                );


	 /**
	  * Indexed form of pushAsValue; a null value also throws before the native call.
	  */
	 public void pushAsValue(int index ,ScatterChart_ScatterType valueObject) {
			int valueObjectHandle = valueObject.ordinal();
		    this.native_pushAsValue(cppHandle,
					                 index ,
					              valueObjectHandle );
    }

    private native void native_pushAsValue(long cppHandle,
                int index,
                int valueObjectHandle
                );


    /**
     * Searches by ordinal, and the index comes straight from native_indexOf. A null value throws
     * rather than being looked up.
     */
    public int indexOf(ScatterChart_ScatterType valueObject
            ){
		int valueObjectHandle = valueObject.ordinal();
        return this.native_indexOf(cppHandle,
                            valueObjectHandle
                );
    }

    private native int native_indexOf(long cppHandle,
                int valueObjectHandle
                );


    /**
     * Passes begin and end through unchanged; the range is not checked in Java.
     */
    public void erase(int begin,int end){

        this.native_erase(cppHandle,begin,end);
        return ;
    }

    private native void native_erase(long cppHandle,
            int begin,int end);





    /**
     * Here a null source is passed as handle 0, unlike a null element, which throws.
     */
    public void CopyFrom(protobuf_array_ScatterChart_ScatterType source
            ){
        long sourceHandle = 0;
        if (source != null) {
            sourceHandle =  source.getcppHandle();
        }
        this.native_CopyFrom(cppHandle,
                            sourceHandle
                );
    }

    private native void native_CopyFrom(long cppHandle,
                long sourceHandle
                );

    public void clear(){
        this.native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);
    /**
     * Replaces by ordinal, so a null value throws before the native call.
     */
    public void replace(int index,
            ScatterChart_ScatterType valueObject
            ){
		int valueObjectHandle = valueObject.ordinal();
        this.native_replace(cppHandle,
                            index,
                            valueObjectHandle
                );
    }

    private native void native_replace(long cppHandle,
                int index,
                int valueObjectHandle
                );

    /**
     * Wraps the handle returned by native_splice, reads its ints into constants, and then deletes
     * that native array. A 0 handle gives null.
     */
    public ScatterChart_ScatterType[] splice(int index,int count){


        long cpp_handle = this.native_splice(cppHandle,index,count);

        if (cpp_handle == 0) {
            return null;
        } else {

            NXDatatype nxDatatype = new NXDatatype(cpp_handle);
            protobuf_array_ScatterChart_ScatterType spliceObj = new protobuf_array_ScatterChart_ScatterType(nxDatatype);

            return spliceObj.nxCPPObjectToJavaArray(true);
        }
    }


    private native long native_splice(long cppHandle,
            int index
            ,int count);
    /**
     * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes the field itself after calling
     * this.
     */
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Fills each slot with get, which maps each int to a constant. getAsValue is not used here.
     * getlength is called once to size the array and again on every loop pass. With
     * disposeSourceObject true, the native array is deleted and the handle is zeroed.
     */
    public ScatterChart_ScatterType[] nxCPPObjectToJavaArray(boolean disposeSourceObject){

        ScatterChart_ScatterType[] complex_java_array = new ScatterChart_ScatterType[this.getlength()];


        for(int i=0;i<this.getlength();i++){

            complex_java_array[i] = this.get(i);
        }
        if(disposeSourceObject) {
            this.delete();
            this.cppHandle = 0;
        }
        return complex_java_array;
    }
    /**
     * Appends each constant's ordinal in order. A null array or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ScatterChart_ScatterType[] complex_java_array){

        for(int i=0;i<complex_java_array.length;i++){
            this.pushAsValue(complex_java_array[i]);
        }

    }

}
