/*
 * Exposes a native array of CalendarRangeInput elements through a long handle, with each public
 * method delegating to a private native method of the same role. Elements are passed as their own
 * handles. at and get return a bare wrapper, getAsValue returns one that has been populated, and
 * pushAsValue calls WrapJObjectToCpp on an element before sending it. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole Java arrays across, and splice hands its native result to the
 * latter.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CalendarRangeInput {

    /**
     * Handle of the native array. It stays 0 after the NXType constructor and is reset to 0 when
     * nxCPPObjectToJavaArray(true) deletes the array.
     */
    private long cppHandle;

    private NXType _nxtype=NXType.PTR;

    public int length;

    /**
     * Reuses the handle held by the NXDatatype; no native init call is made.
     */
    public protobuf_array_CalendarRangeInput(NXDatatype _cppObject){
        this.cppHandle = _cppObject.getcppHandle();
    }

    /**
     * Keeps only the NXType, leaving cppHandle at 0 until setcppHandle is called.
     */
    public protobuf_array_CalendarRangeInput(NXType _type){

        this._nxtype = _type;

    }

    public protobuf_array_CalendarRangeInput(){
        this.cppHandle = init_protobuf_array_CalendarRangeInput();
    }

    /**
     * Pushes the given elements by value into a temporary array built by the no-argument
     * constructor, then passes that array's handle to the init overload. A null argument passes 0.
     */
    public protobuf_array_CalendarRangeInput(CalendarRangeInput[] _data){
        long _param_handle = 0l;
        if(_data != null){
            protobuf_array_CalendarRangeInput _array_obj =  new protobuf_array_CalendarRangeInput();
            _array_obj.nxJavaArrayToCPPObject(_data);
            _param_handle = _array_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_CalendarRangeInput(_param_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
    }

    private native long init_protobuf_array_CalendarRangeInput();

    private native long init_protobuf_array_CalendarRangeInput(long _arrayhandle);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Wraps the native element handle without populating the Java object, and returns null for
     * handle 0.
     */
    public CalendarRangeInput at(int _index){
        long _cpphandle = native_at(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        CalendarRangeInput _java_object =  new CalendarRangeInput(_cpp_object);
        return _java_object;
    }

    private native long native_at(long _handle,int _index);

    public CalendarRangeInput get(int _index){
        long _cpphandle = native_get(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        CalendarRangeInput _java_object =  new CalendarRangeInput(_cpp_object);
        return _java_object;

    }
    private native long native_get(long _handle,int _index);

    /**
     * Differs from get only by calling NXPopulateCPPToJObject(true) before returning, so this is
     * the accessor used for by-value conversion.
     */
    public CalendarRangeInput getAsValue(int _index){
        long _cpphandle = native_getAsValue(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        CalendarRangeInput _java_object =  new CalendarRangeInput(_cpp_object);
        _java_object.NXPopulateCPPToJObject(true);
        return _java_object;

    }
    private native long native_getAsValue(long _handle,int _index);

    /**
     * Hands over the element's existing handle with no WrapJObjectToCpp call beforehand.
     */
    public void push(int _index, CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_push(cppHandle,_index,_param_handle);
    }

    private native void native_push(long _handle,int _index, long _param_handle);

    public void push(CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_push(cppHandle,_param_handle);
    }

    private native void native_push(long _handle, long _param_handle);

    /**
     * WrapJObjectToCpp must precede getcppHandle here, so the handle sent is the one present after
     * wrapping; a null obj sends 0.
     */
    public void pushAsValue(CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            obj.WrapJObjectToCpp();
            _param_handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_param_handle);
    }

    private native void native_pushAsValue(long _handle, long _param_handle);

    public void pushAsValue(int _index,CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            obj.WrapJObjectToCpp();
            _param_handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_index,_param_handle);
    }

    private native void native_pushAsValue(long _handle,int _index, long _param_handle);

    /**
     * Finds an element by handle; null is looked up as handle 0.
     */
    public int indexOf(CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        return native_indexOf(cppHandle,_param_handle);
    }

    private native int native_indexOf(long _handle, long _param_handle);

    /**
     * The range goes unchanged to native_erase, with no bounds checking in Java.
     */
    public void erase(int start, int end){
        native_erase(cppHandle,start,end);
    }

    private native void native_erase(long _handle, int start, int end);

    /**
     * A null source array is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_param_handle);
    }

    private native void native_CopyFrom(long _handle, long _param_handle);

    public void clear(){
        native_clear(cppHandle);
    }

    private native void native_clear(long _handle);

    public void replace(int index, CalendarRangeInput obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_replace(cppHandle, index, _param_handle);
    }

    private native void native_replace(long _handle, int index, long _param_handle);

    /**
     * Returns null when native_splice yields 0. Otherwise the result is wrapped, copied out by
     * value and deleted through nxCPPObjectToJavaArray(true).
     */
    public CalendarRangeInput[] splice(int index, int lenght){
        long _cpphandle = native_splice(cppHandle, index, lenght);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        protobuf_array_CalendarRangeInput _arrayObj = new protobuf_array_CalendarRangeInput(_cpp_object);
        return _arrayObj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int lenght);

    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    /**
     * Allocates getlength() entries and fills each with getAsValue, re-reading getlength on every
     * loop test. For example, a 4-element native array fills indices 0 to 3. If isDelete is true
     * the native array is deleted and cppHandle is zeroed, so later calls on this wrapper send 0.
     */
    public CalendarRangeInput[] nxCPPObjectToJavaArray(boolean isDelete){
        CalendarRangeInput[] _array= new CalendarRangeInput[this.getlength()];
        for(int i =0;i<this.getlength();i++){
            _array[i] = this.getAsValue(i);
        }
        if(isDelete) {
            this.delete();
            cppHandle=0;
        }
        return _array;
    }

    /**
     * Pushes each element by value in array order. A null _array throws when its length is read,
     * while null entries are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(CalendarRangeInput[] _array){
        for(int i =0;i<_array.length;i++){
            this.pushAsValue(_array[i]);
        }
    }
}
