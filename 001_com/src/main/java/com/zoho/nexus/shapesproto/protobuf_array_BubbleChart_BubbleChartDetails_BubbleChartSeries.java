/*
 * Wraps a native array of BubbleChart_BubbleChartDetails_BubbleChartSeries elements behind a long
 * handle, and every operation forwards that handle to a matching private native method. Elements
 * cross the boundary as their own handles. at and get only wrap a returned handle, while
 * getAsValue also populates the wrapper from the native side. pushAsValue calls WrapJObjectToCpp
 * on an element before handing over its handle. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays in and out through pushAsValue and getAsValue, and splice uses the
 * latter to return its result. Wherever a null check exists, a null element or array argument is
 * sent as handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries {

    /**
     * Address of the native array. It is 0 after the NXType constructor, and it is reset to 0 once
     * nxCPPObjectToJavaArray(true) has deleted the array.
     */
    private long cppHandle;

    private NXType _nxtype=NXType.PTR;

    public int length;

    /**
     * Adopts an existing native array by taking the handle out of the NXDatatype; no new native
     * array is initialised here.
     */
    public protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(NXDatatype _cppObject){
        this.cppHandle = _cppObject.getcppHandle();
    }

    /**
     * Records only the NXType, so cppHandle keeps its default of 0 until setcppHandle supplies a
     * handle.
     */
    public protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(NXType _type){

        this._nxtype = _type;

    }

    public protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(){
        this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries();
    }

    /**
     * Builds in two steps: the elements are first pushed by value into a temporary array made with
     * the no-argument constructor, then that temporary's handle is passed to the init overload.
     * With null data the overload receives 0 instead.
     */
    public protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(BubbleChart_BubbleChartDetails_BubbleChartSeries[] _data){
        long _param_handle = 0l;
        if(_data != null){
            protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries _array_obj =  new protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries();
            _array_obj.nxJavaArrayToCPPObject(_data);
            _param_handle = _array_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(_param_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
    }

    private native long init_protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries();

    private native long init_protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(long _arrayhandle);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Wraps the element handle without populating any Java fields, and turns a 0 handle from
     * native code into null.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries at(int _index){
        long _cpphandle = native_at(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        BubbleChart_BubbleChartDetails_BubbleChartSeries _java_object =  new BubbleChart_BubbleChartDetails_BubbleChartSeries(_cpp_object);
        return _java_object;
    }

    private native long native_at(long _handle,int _index);

    public BubbleChart_BubbleChartDetails_BubbleChartSeries get(int _index){
        long _cpphandle = native_get(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        BubbleChart_BubbleChartDetails_BubbleChartSeries _java_object =  new BubbleChart_BubbleChartDetails_BubbleChartSeries(_cpp_object);
        return _java_object;

    }
    private native long native_get(long _handle,int _index);

    /**
     * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning
     * it, which is why whole-array conversion reads through this method.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries getAsValue(int _index){
        long _cpphandle = native_getAsValue(cppHandle,_index);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        BubbleChart_BubbleChartDetails_BubbleChartSeries _java_object =  new BubbleChart_BubbleChartDetails_BubbleChartSeries(_cpp_object);
        _java_object.NXPopulateCPPToJObject(true);
        return _java_object;

    }
    private native long native_getAsValue(long _handle,int _index);

    /**
     * Passes the element's current handle as it stands, with no WrapJObjectToCpp step; compare
     * pushAsValue.
     */
    public void push(int _index, BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_push(cppHandle,_index,_param_handle);
    }

    private native void native_push(long _handle,int _index, long _param_handle);

    public void push(BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_push(cppHandle,_param_handle);
    }

    private native void native_push(long _handle, long _param_handle);

    /**
     * WrapJObjectToCpp runs before getcppHandle is read, so the handle passed on is the one
     * present after wrapping.
     */
    public void pushAsValue(BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            obj.WrapJObjectToCpp();
            _param_handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_param_handle);
    }

    private native void native_pushAsValue(long _handle, long _param_handle);

    public void pushAsValue(int _index,BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            obj.WrapJObjectToCpp();
            _param_handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_index,_param_handle);
    }

    private native void native_pushAsValue(long _handle,int _index, long _param_handle);

    /**
     * Looks the element up by its handle. A null obj is searched for as handle 0.
     */
    public int indexOf(BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        return native_indexOf(cppHandle,_param_handle);
    }

    private native int native_indexOf(long _handle, long _param_handle);

    /**
     * start and end are passed to native_erase without any bounds check on the Java side.
     */
    public void erase(int start, int end){
        native_erase(cppHandle,start,end);
    }

    private native void native_erase(long _handle, int start, int end);

    public void CopyFrom(protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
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

    public void replace(int index, BubbleChart_BubbleChartDetails_BubbleChartSeries obj){
        long _param_handle = 0l;
        if( obj != null){
            _param_handle = obj.getcppHandle();
        }
        native_replace(cppHandle, index, _param_handle);
    }

    private native void native_replace(long _handle, int index, long _param_handle);

    /**
     * A 0 handle from native_splice gives null rather than an empty array. Otherwise the result
     * array is wrapped, read out by value and then deleted, through nxCPPObjectToJavaArray(true).
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries[] splice(int index, int lenght){
        long _cpphandle = native_splice(cppHandle, index, lenght);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries _arrayObj = new protobuf_array_BubbleChart_BubbleChartDetails_BubbleChartSeries(_cpp_object);
        return _arrayObj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int lenght);

    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    /**
     * Sizes the result from getlength and fills each slot with getAsValue, calling getlength again
     * on every loop test. For example, a 3-element native array yields slots 0, 1 and 2. When
     * isDelete is true the native array is deleted and cppHandle is set to 0, so later calls on
     * this wrapper pass handle 0.
     */
    public BubbleChart_BubbleChartDetails_BubbleChartSeries[] nxCPPObjectToJavaArray(boolean isDelete){
        BubbleChart_BubbleChartDetails_BubbleChartSeries[] _array= new BubbleChart_BubbleChartDetails_BubbleChartSeries[this.getlength()];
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
     * Appends each element by value, in order. _array itself must be non-null because its length
     * is read directly, while a null element is pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(BubbleChart_BubbleChartDetails_BubbleChartSeries[] _array){
        for(int i =0;i<_array.length;i++){
            this.pushAsValue(_array[i]);
        }
    }
}
