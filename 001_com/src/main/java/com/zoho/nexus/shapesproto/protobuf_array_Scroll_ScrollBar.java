/*
 * Keeps a native array of Scroll_ScrollBar elements behind a long handle and forwards every public
 * operation, together with that handle, to a private native method. A handle is obtained by
 * adopting one from an NXDatatype, allocating through the no-argument native init, or building
 * from a Java array: the elements are pushed by value into a temporary wrapper whose handle is
 * passed to the one-argument init. Returned element handles become Scroll_ScrollBar wrappers, with
 * 0 read as null, and elements written in are passed by handle, with null sent as 0.
 * nxCPPObjectToJavaArray copies the whole native array into Java, and splice relies on it for its
 * result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Scroll_ScrollBar{


    /**
     * Handle of the native array. It is 0 for the NXType constructor and is reset to 0 once
     * nxCPPObjectToJavaArray disposes the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;



    /**
     * Adopts the handle inside datatype; no native init is called.
     */
    public protobuf_array_Scroll_ScrollBar(NXDatatype datatype){
        this.cppHandle = datatype.getcppHandle();
    }
    /**
     * Records the type only. cppHandle stays at 0, and native calls receive 0 until setcppHandle
     * is called.
     */
    public protobuf_array_Scroll_ScrollBar(NXType nxType){
        this._nxtype = nxType;
    }
    /**
     * Creates a new native array through the no-argument init.
     */
    public protobuf_array_Scroll_ScrollBar(){
        this.cppHandle = init_protobuf_array_Scroll_ScrollBar();
    }

    /**
     * A null array leads to init being called with 0. A non-null array is first copied by value
     * into a temporary wrapper, one pushAsValue per element, and that wrapper's handle is passed
     * to init.
     */
    public protobuf_array_Scroll_ScrollBar(Scroll_ScrollBar[] complex_java_array){
        long protobuf_array_Scroll_ScrollBarHandle = 0;
        if (complex_java_array != null) {
            protobuf_array_Scroll_ScrollBar protobuf_array_Scroll_ScrollBarObj = new protobuf_array_Scroll_ScrollBar();
            protobuf_array_Scroll_ScrollBarObj.nxJavaArrayToCPPObject(complex_java_array);
            protobuf_array_Scroll_ScrollBarHandle = protobuf_array_Scroll_ScrollBarObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_Scroll_ScrollBar(
                    protobuf_array_Scroll_ScrollBarHandle
            );
    }

    public long getcppHandle(){
        return this.cppHandle;
    }

    /**
     * Swaps in another handle without deleting the native array behind the old one.
     */
    public void setcppHandle(long cpp_obj){
        this.cppHandle = cpp_obj;
    }


    private native long init_protobuf_array_Scroll_ScrollBar();

    private native long init_protobuf_array_Scroll_ScrollBar(
        long protobuf_array_Scroll_ScrollBarHandle
         );

    public int getlength(){
        return this.native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);



    /**
     * Wraps the handle from native_at in a new Scroll_ScrollBar without populating its fields. A 0
     * handle gives null.
     */
    public Scroll_ScrollBar at(int index){
        long cpp_handle = this.native_at(cppHandle,index);
        if (cpp_handle == 0) {
            return null;
        } else {
            NXDatatype nxDatatype = new NXDatatype(cpp_handle);
            return new Scroll_ScrollBar(nxDatatype);
        }
    }

    private native long native_at(long cppHandle,
            int index
            );


    /**
     * Follows the same rules as at, through native_get.
     */
    public Scroll_ScrollBar get(int index){
        long cpp_handle = this.native_get(cppHandle,index);
        if (cpp_handle == 0) {
            return null;
        } else {
            NXDatatype nxDatatype = new NXDatatype(cpp_handle);
            return new Scroll_ScrollBar(nxDatatype);
        }
    }

    private native long native_get(long cppHandle,
            int index
            );

	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it. nxCPPObjectToJavaArray uses this for each element.
	 */
	public Scroll_ScrollBar getAsValue(int index) {
		long cpp_handle = this.native_getAsValue(cppHandle,index);
			if (cpp_handle == 0) {
				return null;
			} else {
				 NXDatatype nxDatatype = new NXDatatype(cpp_handle);
				 Scroll_ScrollBar Scroll_ScrollBar = new Scroll_ScrollBar(nxDatatype);
				 Scroll_ScrollBar.NXPopulateCPPToJObject(true);
				 return Scroll_ScrollBar;
		    }
	}
	 private native long native_getAsValue(long cppHandle,
	    		int index
	    		);

    /**
     * Inserts the element's existing handle at index. A null element is sent as 0.
     */
    public void push(int index,
            Scroll_ScrollBar valueObject

            ){
        long valueObjectHandle = 0;
        if (valueObject != null) {
            valueObjectHandle =  valueObject.getcppHandle();
        }
        this.native_push(cppHandle,
                            index,
                            valueObjectHandle 
                );
    }

    private native void native_push(long cppHandle,
                int index,
                long valueObjectHandle 

                );

    /**
     * Appending push, with the same handle rule and no WrapJObjectToCpp call.
     */
    public void push(Scroll_ScrollBar valueObject
            ){
        long valueObjectHandle = 0;
        if (valueObject != null) {
            valueObjectHandle =  valueObject.getcppHandle();
        }
        this.native_push(cppHandle,
                            valueObjectHandle 
                );
    }

    private native void native_push(long cppHandle,
                long valueObjectHandle 

                );

	 /**
	  * Calls WrapJObjectToCpp before getcppHandle so the handle passed is the one present after
	  * wrapping. With a null element both calls are skipped and 0 is sent.
	  */
	 public void pushAsValue(Scroll_ScrollBar valueObject) {
			long valueObjectHandle = 0;
			if (valueObject != null) {
				valueObject.WrapJObjectToCpp();
				valueObjectHandle = valueObject.getcppHandle();
			}
		    this.native_pushAsValue(cppHandle,
					              valueObjectHandle);
    }

    private native void native_pushAsValue(long cppHandle,
                long valueObjectHandle 
                );


	 /**
	  * Indexed pushAsValue, with the same wrap-before-read order.
	  */
	 public void pushAsValue(int index ,Scroll_ScrollBar valueObject) {
			long valueObjectHandle = 0;
			if (valueObject != null) {
				valueObject.WrapJObjectToCpp();
				valueObjectHandle = valueObject.getcppHandle();
			}
		    this.native_pushAsValue(cppHandle,
					                 index ,
					              valueObjectHandle );
    }

    private native void native_pushAsValue(long cppHandle,
                int index,
                long valueObjectHandle 

                );


    /**
     * Searches by handle, with null looked up as 0. The index is returned as native_indexOf gives
     * it.
     */
    public int indexOf(Scroll_ScrollBar valueObject
            ){
        long valueObjectHandle = 0;
        if (valueObject != null) {
            valueObjectHandle =  valueObject.getcppHandle();
        }
        return this.native_indexOf(cppHandle,
                            valueObjectHandle 
                );
    }

    private native int native_indexOf(long cppHandle,
                long valueObjectHandle 
                );


    /**
     * Passes begin and end to native_erase with no Java-side check.
     */
    public void erase(int begin,int end){

        this.native_erase(cppHandle,begin,end);
        return ;
    }

    private native void native_erase(long cppHandle,
            int begin,int end);





    /**
     * A null source becomes handle 0 instead of an error.
     */
    public void CopyFrom(protobuf_array_Scroll_ScrollBar source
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
     * Replaces the element at index by handle, with 0 for null.
     */
    public void replace(int index,
            Scroll_ScrollBar valueObject

            ){
        long valueObjectHandle = 0;
        if (valueObject != null) {
            valueObjectHandle =  valueObject.getcppHandle();
        }
        this.native_replace(cppHandle,
                            index,
                            valueObjectHandle 
                );
    }

    private native void native_replace(long cppHandle,
                int index,
                long valueObjectHandle 

                );

    /**
     * native_splice gives the handle of another native array. That array is wrapped, read into
     * Java objects with getAsValue, and deleted, so only the Java array is returned. A 0 handle
     * yields null.
     */
    public Scroll_ScrollBar[] splice(int index,int count){


        long cpp_handle = this.native_splice(cppHandle,index,count);

        if (cpp_handle == 0) {
            return null;
        } else {

            NXDatatype nxDatatype = new NXDatatype(cpp_handle);
            protobuf_array_Scroll_ScrollBar spliceObj = new protobuf_array_Scroll_ScrollBar(nxDatatype);

            return spliceObj.nxCPPObjectToJavaArray(true);
        }
    }


    private native long native_splice(long cppHandle,
            int index
            ,int count);
    /**
     * After this call cppHandle still holds its old value. nxCPPObjectToJavaArray sets it to 0
     * itself.
     */
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * One getlength call sizes the array, and the loop calls getlength again on every pass. For a
     * length of 4, slots 0 to 3 are filled from getAsValue. With disposeSourceObject true the
     * native array is deleted and the handle set to 0, so further calls send 0.
     */
    public Scroll_ScrollBar[] nxCPPObjectToJavaArray(boolean disposeSourceObject){

        Scroll_ScrollBar[] complex_java_array = new Scroll_ScrollBar[this.getlength()];


        for(int i=0;i<this.getlength();i++){

            complex_java_array[i] = this.getAsValue(i);
        }
        if(disposeSourceObject) {
            this.delete();
            this.cppHandle = 0;
        }
        return complex_java_array;
    }
    /**
     * Appends the elements in order through pushAsValue, after any that are already stored. A null
     * array throws NullPointerException, and a null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(Scroll_ScrollBar[] complex_java_array){

        for(int i=0;i<complex_java_array.length;i++){
            this.pushAsValue(complex_java_array[i]);
        }

    }

}
