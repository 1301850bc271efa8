/*
 * Gives Java code a handle-based view of a native array of CompositeValue_JSONMap_Map elements,
 * where each public method passes cppHandle and its arguments to a matching private native method.
 * Reads come back as new wrappers around native element handles, with getAsValue also calling
 * NXPopulateCPPToJObject(true) on the wrapper; writes send element handles, with pushAsValue first
 * calling WrapJObjectToCpp on the element. Whole-array conversion in either direction loops over
 * these by-value calls, and both splice and the Java-array constructor depend on it. Null inputs
 * are sent as handle 0, and zero handles returned from native code become null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CompositeValue_JSONMap_Map {
    public protobuf_array_CompositeValue_JSONMap_Map(NXDatatype nx_datatype) {
        // No native allocation here; the wrapper simply shares the handle carried by the
        // NXDatatype.
        this.cppHandle = nx_datatype.getcppHandle();
    };
    /**
     * Zero means this wrapper refers to no native array, as after nxCPPObjectToJavaArray(true) or
     * the NXType constructor.
     */
    private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length=0;

    public protobuf_array_CompositeValue_JSONMap_Map(NXType type){
    	// cppHandle is left at 0 here, so native calls made before setcppHandle receive 0.
    	this._nxtype=type;
    }

    public protobuf_array_CompositeValue_JSONMap_Map() {
    	// The no-argument native initializer supplies the handle for a new array.
    	this.cppHandle = this.init_protobuf_array_CompositeValue_JSONMap_Map();
    }

    public protobuf_array_CompositeValue_JSONMap_Map(CompositeValue_JSONMap_Map[] nx_javaArray) {
    	// Left at 0 when the Java array is null.
    	long cpparray_instance_handle = 0;
		if(nx_javaArray != null) {
	   		// Builds a temporary native array from the Java elements, then hands its handle to the
	   		// one-argument initializer that sets this object's handle.
	   		protobuf_array_CompositeValue_JSONMap_Map cppArrayObject_instance = new protobuf_array_CompositeValue_JSONMap_Map();
	   		cppArrayObject_instance.nxJavaArrayToCPPObject(nx_javaArray);
	   		cpparray_instance_handle = cppArrayObject_instance.getcppHandle();
   		}
        this.cppHandle = this.init_protobuf_array_CompositeValue_JSONMap_Map(cpparray_instance_handle);
    };

    public long getcppHandle(){
        return this.cppHandle;
    }

    public void setcppHandle(long obj_stub){
        this.cppHandle = obj_stub;
    }

    private native long init_protobuf_array_CompositeValue_JSONMap_Map();

    private native long init_protobuf_array_CompositeValue_JSONMap_Map(long array_instance_handle);

    /*length property*/

    public int getlength(){
        // Asked of native code on every call, with no count kept on the Java side.
        return native_getlength(this.cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /*getters*/
    public CompositeValue_JSONMap_Map at(int i){
    	// A fresh wrapper is made on each call, so two calls for the same index give two distinct
    	// Java objects.
    	long template_instance_handle = this.native_at(this.cppHandle, i);
    		if(template_instance_handle == 0)
    		return null;
    	NXDatatype nx_datatype = new NXDatatype(template_instance_handle);
    	CompositeValue_JSONMap_Map obj_return= new CompositeValue_JSONMap_Map(nx_datatype);
        return obj_return;
    }

    private native long native_at(long cppHandle, int i);

    public CompositeValue_JSONMap_Map get(int i){
    	long template_instance_handle = this.native_get(this.cppHandle, i);
		if(template_instance_handle == 0)
		return null;
    	NXDatatype nx_datatype = new NXDatatype(template_instance_handle);
    	CompositeValue_JSONMap_Map obj_return= new CompositeValue_JSONMap_Map(nx_datatype);
        return obj_return;
    }

    private native long native_get(long cppHandle, int i);

    public CompositeValue_JSONMap_Map getAsValue(int i) {
    	long template_instance_handle = this.native_getAsValue(this.cppHandle, i);
		if(template_instance_handle == 0)
		return null;
    	NXDatatype nx_datatype = new NXDatatype(template_instance_handle);
    	CompositeValue_JSONMap_Map _bpMessage = new CompositeValue_JSONMap_Map(nx_datatype);
		// This is what makes it a by-value read: get and at return the wrapper without this call.
		_bpMessage.NXPopulateCPPToJObject(true);
		return _bpMessage;
    }

    private native long native_getAsValue(long cppHandle, int i);

    /*Mutators*/
    public void push( int i,  CompositeValue_JSONMap_Map module_witness){
    	// Null becomes handle 0 before the native call.
    	long template_instance_handle = 0;
    	if(module_witness != null)
    		template_instance_handle = module_witness.getcppHandle();
        this.native_push(this.cppHandle, i, template_instance_handle);
    }

    private native void native_push(long cppHandle, int i, long template_instance_handle);

    public void push( CompositeValue_JSONMap_Map module_witness){
    	long template_instance_handle = 0;
    	if(module_witness != null)
    		template_instance_handle = module_witness.getcppHandle();
        this.native_push(this.cppHandle, template_instance_handle);
    }

    private native void native_push(long cppHandle, long template_instance_handle);

    public void pushAsValue( CompositeValue_JSONMap_Map _bpMessage) {
    	long template_instance_handle = 0;
		if(_bpMessage != null) {
			// The handle is taken only after WrapJObjectToCpp, so it reflects whatever that call
			// set on the element.
			_bpMessage.WrapJObjectToCpp();
	    	template_instance_handle = _bpMessage.getcppHandle();
		}
        this.native_pushAsValue(this.cppHandle, template_instance_handle);
    }

    private native void native_pushAsValue(long cppHandle, long template_instance_handle);

    public void pushAsValue(int i, CompositeValue_JSONMap_Map _bpMessage) {
    	long template_instance_handle = 0;
		if(_bpMessage != null) {
			_bpMessage.WrapJObjectToCpp();
	    	template_instance_handle = _bpMessage.getcppHandle();
		}
        // Same wrap-then-read order as the one-argument form, with the index passed through
        // unchanged.
        this.native_pushAsValue(this.cppHandle, i, template_instance_handle);
    }

    private native void native_pushAsValue(long cppHandle, int i, long template_instance_handle);


    public int indexOf(CompositeValue_JSONMap_Map module_witness){
    	long template_instance_handle = 0;
    	if(module_witness != null)
    		template_instance_handle = module_witness.getcppHandle();
        // Native code receives only the element's handle and returns the int result unchanged.
        int obj_ret = this.native_indexOf(this.cppHandle, template_instance_handle);
    	return obj_ret;
    }

    private native int native_indexOf(long cppHandle, long template_instance_handle);

    public void erase(int i, int j){
        // Both bounds go to native code with no Java-side range check.
        this.native_erase(this.cppHandle, i, j);
    }
	private native void native_erase(long cppHandle, int i, int j);

    public void CopyFrom( protobuf_array_CompositeValue_JSONMap_Map arrayObject){
    	long cpparray_instance_handle = 0;
    	if(arrayObject != null)
    		cpparray_instance_handle = arrayObject.getcppHandle();
        // A null source array is sent as handle 0.
        this.native_CopyFrom(this.cppHandle, cpparray_instance_handle);
    }

    private native void native_CopyFrom(long cppHandle, long cpparray_instance_handle);

    public void clear(){
        this.native_clear(this.cppHandle);
    }

    private native void native_clear(long cppHandle);

    public void replace(int i,  CompositeValue_JSONMap_Map module_witness){
    	long template_instance_handle = 0;
    	if(module_witness != null)
    		template_instance_handle = module_witness.getcppHandle();
        // A null element is sent as handle 0 at index i.
        this.native_replace(this.cppHandle, i, template_instance_handle);
    }

    private native void native_replace(long cppHandle, int i, long template_instance_handle);

    public CompositeValue_JSONMap_Map[] splice(int i, int j){
    	// A zero result means no array came back, returned as null.
    	long cpphandle = this.native_splice(this.cppHandle, i ,j);
    	CompositeValue_JSONMap_Map[] obj_return;
    	if(cpphandle == 0){
    		return null;
    	}
    	NXDatatype nx_datatype = new NXDatatype(cpphandle);
    	// deleteFlag true makes the conversion call delete on this temporary array and zero its
    	// handle once the elements are copied out.
    	protobuf_array_CompositeValue_JSONMap_Map _cppArrayObject = new protobuf_array_CompositeValue_JSONMap_Map(nx_datatype);
    	obj_return = _cppArrayObject.nxCPPObjectToJavaArray(true);
        return obj_return;
    }

    private native long native_splice(long cppHandle, int i, int j);

    public void delete() {
    	// Does not change cppHandle; nxCPPObjectToJavaArray zeroes it afterwards.
    	this.native_delete(this.cppHandle);
	}

    private native void native_delete(long cppHandle);

    public  CompositeValue_JSONMap_Map[] nxCPPObjectToJavaArray(boolean deleteFlag) {
		 // The result is sized by the length at entry; for length 2, getAsValue(0) and
		 // getAsValue(1) fill it, and either slot may be null.
		 CompositeValue_JSONMap_Map[] _bpArray = new  CompositeValue_JSONMap_Map[this.getlength()];
		for(int i=0;i<this.getlength();i++){
			_bpArray[i] = this.getAsValue(i);
		}
		// With deleteFlag false the native array stays live and this wrapper keeps its handle.
		if(deleteFlag) {
			this.delete();// Deleting the instance once done
			this.cppHandle = 0;// Resetting the cppHandle
		}
		return _bpArray;
    }

    public void nxJavaArrayToCPPObject(CompositeValue_JSONMap_Map[] _bpArray) {
		// Appends each element by value in order; a null array throws NullPointerException.
		for(int i=0;i<_bpArray.length;i++){
			this.pushAsValue(_bpArray[i]);
		}
	}
};
