/*
 * Wraps a native array of TextField_DataFieldProps_TableFieldProps_ColumnDisplayType enum values,
 * held through cppHandle, and forwards each operation to a native method. Unlike the object
 * arrays, elements cross as int ordinals: writes send ordinal() and reads map the returned int
 * back through getEnumFromOrdinal. Whole arrays still travel by handle in CopyFrom, splice and the
 * array constructor. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between the native
 * array and a Java array of constants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType{
    /**
     * Native address of the enum array. It is 0 after the NXType constructor or after a releasing
     * conversion.
     */
    private long cppHandle;
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long someLong){
        this.cppHandle = someLong;
    }
    private NXType _nxtype=NXType.PTR;
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType();
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(long cppHandle);
    /**
     * Shares the native array whose handle nxd carries, and allocates nothing.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(NXDatatype nxd){
        this.cppHandle=nxd.getcppHandle();
    }
    /**
     * Sets the type only, and cppHandle is left at 0.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(NXType _nxtype_){
        this._nxtype=_nxtype_;
    }
    /**
     * Starts an empty native array through the no-argument init.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(){
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType();
    }

    /**
     * Pushes every constant's ordinal into a temporary wrapper in index order, then passes that
     * wrapper's handle to the one-argument init. A null array passes 0.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[] someObj){
        long nxObj=0;
        if(someObj!=null){
            protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType protobuf_obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType();
            protobuf_obj.nxJavaArrayToCPPObject(someObj);
            nxObj=protobuf_obj.getcppHandle();
        }
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(nxObj);
    }
    private native int native_getlength(long cppHandle);
    public int length;
    public int getlength(){
        return native_getlength(this.cppHandle);
    }
    private native int native_at(long cppHandle,int _position);
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType at(int _position){
        // The native side returns an int ordinal, and getEnumFromOrdinal turns it back into a
        // constant. A stored 2 comes back as the constant whose ordinal is 2.
        return TextField_DataFieldProps_TableFieldProps_ColumnDisplayType.getEnumFromOrdinal(native_at(cppHandle,_position));
    }
    private native int native_get(long cppHandle,int _position);
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType get(int _position){
        return TextField_DataFieldProps_TableFieldProps_ColumnDisplayType.getEnumFromOrdinal(native_get(cppHandle,_position));
    }
    private native void native_push(long cppHandle,int _position,int _obj);
    public void push(int _position,TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
        // Sends the constant's ordinal. A null argument throws NullPointerException at ordinal()
        // before any native call, as it does in every other ordinal-based writer and in indexOf.
        native_push(cppHandle,_position,_obj.ordinal());
    }
    private native void native_push(long cppHandle,int _obj);
    public void push(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
        native_push(cppHandle,_obj.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int _obj);
    public void pushAsValue(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
        // Differs from push only in which native method receives the ordinal. Enum values have no
        // WrapJObjectToCpp step.
        native_pushAsValue(cppHandle,_obj.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int _pos,int _obj);
    public void pushAsValue(int _pos,TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
        native_pushAsValue(cppHandle,_pos,_obj.ordinal());
    }
    private native int native_indexOf(long cppHandle,int _obj);
    public int indexOf(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
    	// Searches by ordinal, so it matches on the constant itself.
    	return native_indexOf(cppHandle,_obj.ordinal());
    }
    private native void native_erase(long cppHandle,int _start,int _end);
    public void erase(int _start,int _end){
        native_erase(cppHandle,_start,_end);
    }
    private native void native_CopyFrom(long cppHandle,long _obj);
    /**
     * The source array is passed by handle rather than element by element, and null sends 0.
     */
    public void CopyFrom(protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
    	native_CopyFrom(cppHandle,_native_obj);
    }
    private native void native_clear(long cppHandle);
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_replace(long cppHandle,int pos,int _obj);
    public void replace(int pos,TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj){
    	native_replace(cppHandle,pos,_obj.ordinal());
    }
    private native long native_splice(long cppHandle,int _start,int _len);
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[] splice(int _start,int _len){
        // The spliced values come back as a separate native array handle. That array is wrapped,
        // read with get and deleted through nxCPPObjectToJavaArray(true). A 0 result gives null.
        long _native_splice=native_splice(cppHandle,_start,_len);
        if(_native_splice==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_splice);
        protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType _obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDisplayType(_nxd_);
        return _obj.nxCPPObjectToJavaArray(true);
    }
    private native void native_delete(long cppHandle);
    public void delete(){
        native_delete(cppHandle);
    }
    public TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[] nxCPPObjectToJavaArray(boolean releaseFlag){
        // Reads each slot with get, because enum values need no populate step. For a length of 2,
        // the result is get(0) followed by get(1).
        TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[] _localArr=new TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[this.getlength()];
        for(int _pos=0;_pos<this.getlength();_pos++){
            _localArr[_pos]=get(_pos);
        }
        // When releaseFlag is set, the native array is deleted and the handle is zeroed, so later
        // calls pass 0.
        if(releaseFlag){
            this.delete();
            this.cppHandle=0;
        }
        return _localArr;
    }
    public void nxJavaArrayToCPPObject(TextField_DataFieldProps_TableFieldProps_ColumnDisplayType[] _obj){
        // Each constant goes through pushAsValue, so the Java array must hold no null entries; a
        // null entry throws NullPointerException at ordinal().
        for(int _pos=0;_pos<_obj.length;_pos++){
            pushAsValue(_obj[_pos]);
        }

    }
}
