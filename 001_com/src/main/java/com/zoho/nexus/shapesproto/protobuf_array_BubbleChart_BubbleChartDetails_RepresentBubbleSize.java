/*
 * Wraps a native array of BubbleChart_BubbleChartDetails_RepresentBubbleSize enum values behind a
 * long handle. Unlike the object arrays, elements cross the boundary as int ordinals rather than
 * handles. Reads take the int from native_at or native_get and map it back through
 * getEnumFromOrdinal, and writes send obj.ordinal(). nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays with pushAsValue and get, and splice returns
 * its result through the latter.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize {

    /**
     * Native array address. It stays 0 after the NXType constructor and is reset to 0 once
     * nxCPPObjectToJavaArray(true) deletes the array.
     */
    private long cppHandle;

    private NXType _nxtype=NXType.PTR;

    public int length;

    public protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(NXDatatype _cppObject){
        this.cppHandle = _cppObject.getcppHandle();
    }

    /**
     * Stores only the NXType; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(NXType _type){

        this._nxtype = _type;

    }

    public protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(){
        this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize();
    }

    /**
     * Fills a temporary array by pushing each value's ordinal, then hands that array's handle to
     * the init overload. Null data sends 0 instead.
     */
    public protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(BubbleChart_BubbleChartDetails_RepresentBubbleSize[] _data){
        long _param_handle = 0l;
        if(_data != null){
            protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize _array_obj =  new protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize();
            _array_obj.nxJavaArrayToCPPObject(_data);
            _param_handle = _array_obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(_param_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
    }

    private native long init_protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize();

    private native long init_protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(long _arrayhandle);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long _handle);

    /**
     * Maps the int from native_at through getEnumFromOrdinal. There is no 0 check as in the object
     * arrays, because the native result is an ordinal rather than a handle.
     */
    public BubbleChart_BubbleChartDetails_RepresentBubbleSize  at(int _index){
        return BubbleChart_BubbleChartDetails_RepresentBubbleSize.getEnumFromOrdinal(native_at(cppHandle,_index));
    }

    private native int  native_at(long _handle,int _index);

    public BubbleChart_BubbleChartDetails_RepresentBubbleSize  get(int _index){
        return BubbleChart_BubbleChartDetails_RepresentBubbleSize.getEnumFromOrdinal(native_get(cppHandle,_index));
    }

    private native int  native_get(long _handle,int _index);

    /**
     * Every element write here reads obj.ordinal() with no null check, so a null obj throws
     * NullPointerException before native code is reached.
     */
    public void push(int _index, BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        native_push( cppHandle, _index, obj.ordinal() );
    }

    private native void native_push(long _handle, int _index, int obj);

    public void push(BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        native_push( cppHandle, obj.ordinal() );
    }

    private native void native_push(long _handle, int obj);

    /**
     * Sends the ordinal exactly as push does. No WrapJObjectToCpp step is involved, only the int
     * crosses over.
     */
    public void pushAsValue(BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        native_pushAsValue( cppHandle, obj.ordinal() );
    }

    private native void native_pushAsValue(long _handle, int obj);

    public void pushAsValue(int _index, BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        native_pushAsValue( cppHandle,_index, obj.ordinal() );
    }

    private native void native_pushAsValue(long _handle,int _index, int obj);

    /**
     * Searches by ordinal, so any two equal constants match the same position.
     */
    public int indexOf(BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        return native_indexOf( cppHandle, obj.ordinal() );
    }

    private native int native_indexOf(long _handle, int obj);

    public void erase(int start, int end){
        native_erase(cppHandle,start,end);
    }

    private native void native_erase(long _handle, int start, int end);

    /**
     * CopyFrom still takes an array handle, since its source is a whole array; a null source sends
     * 0.
     */
    public void CopyFrom(protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){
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

    public void replace(int index, BubbleChart_BubbleChartDetails_RepresentBubbleSize obj){

        native_replace( cppHandle, index, obj.ordinal() );
    }

    private native void native_replace(long _handle, int index, int obj);

    /**
     * Returns null when native_splice gives handle 0. Otherwise the result array is wrapped, read
     * through get and then freed by nxCPPObjectToJavaArray(true).
     */
    public BubbleChart_BubbleChartDetails_RepresentBubbleSize[] splice(int index, int lenght){
        long _cpphandle = native_splice(cppHandle, index, lenght);
        if(_cpphandle == 0){
            return null;
        }
        NXDatatype _cpp_object = new NXDatatype(_cpphandle);
        protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize _arrayObj = new protobuf_array_BubbleChart_BubbleChartDetails_RepresentBubbleSize(_cpp_object);
        return _arrayObj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long _handle, int index, int lenght);

    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long _handle);

    /**
     * Reads with get, since this class has no getAsValue, and re-evaluates getlength on each loop
     * test. For example, stored ordinals 2 and 0 come back as getEnumFromOrdinal(2) and
     * getEnumFromOrdinal(0). isDelete frees the native array and zeroes cppHandle.
     */
    public BubbleChart_BubbleChartDetails_RepresentBubbleSize[] nxCPPObjectToJavaArray(boolean isDelete){
        BubbleChart_BubbleChartDetails_RepresentBubbleSize[] _array= new BubbleChart_BubbleChartDetails_RepresentBubbleSize[this.getlength()];
        for(int i =0;i<this.getlength();i++){
            _array[i] = this.get(i);
        }
        if(isDelete) {
            this.delete();
            cppHandle=0;
        }
        return _array;
    }

    /**
     * Pushes the ordinals in array order. A null _array or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(BubbleChart_BubbleChartDetails_RepresentBubbleSize[] _array){
        for(int i =0;i<_array.length;i++){
            this.pushAsValue(_array[i]);
        }
    }
}
