/*
 * Wraps a native array of TextField_DataFieldProps_TableFieldProps elements, reached through the
 * long cppHandle, and forwards each operation to a native method that takes that handle first.
 * Reads wrap the returned native element pointer in a new Java object, and a pointer of 0 becomes
 * null. Writes pass the element's own handle, or 0 for a null element. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray move whole Java arrays in and out, and the array constructor and splice
 * are built on them. After a releasing conversion the handle is 0, so later calls hand 0 to the
 * native side.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps_TableFieldProps{
    /**
     * Native address of the wrapped array. It is 0 when the NXType constructor was used or after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long someLong){
        this.cppHandle = someLong;
    }
    private NXType _nxtype=NXType.PTR;
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps();
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps(long cppHandle);
    /**
     * Adopts the handle carried by nxd without allocating, so this wrapper and nxd refer to the
     * same native array.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps(NXDatatype nxd){
        this.cppHandle=nxd.getcppHandle();
    }
    /**
     * Records the type only: cppHandle keeps its default of 0 and no native array is allocated.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps(NXType _nxtype_){
        this._nxtype=_nxtype_;
    }
    /**
     * Allocates a new empty native array through the no-argument native init.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps(){
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps();
    }

    /**
     * Fills a temporary wrapper by pushing every element by value, then passes that temporary's
     * handle to the one-argument native init. A null array passes 0 instead. For a two-element
     * array, the temporary receives pushAsValue for index 0 and then index 1 before init runs.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps(TextField_DataFieldProps_TableFieldProps[] someObj){
        long nxObj=0;
        if(someObj!=null){
            protobuf_array_TextField_DataFieldProps_TableFieldProps protobuf_obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps();
            protobuf_obj.nxJavaArrayToCPPObject(someObj);
            nxObj=protobuf_obj.getcppHandle();
        }
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps(nxObj);
    }
    private native int native_getlength(long cppHandle);
    public int length;
    public int getlength(){
        // Reads the count from the native array on every call, not from a Java field.
        return native_getlength(this.cppHandle);
    }
    private native long native_at(long cppHandle,int _position);
    /**
     * Wraps the native element pointer without calling NXPopulateCPPToJObject. A returned pointer
     * of 0 gives null.
     */
    public TextField_DataFieldProps_TableFieldProps at(int _position){
        long _native_at=native_at(cppHandle,_position);
        if(_native_at==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_at);
        TextField_DataFieldProps_TableFieldProps obj=new TextField_DataFieldProps_TableFieldProps(_nxd_);
        return obj;
    }
    private native long native_get(long cppHandle,int _position);
    /**
     * Same path as at, through native_get.
     */
    public TextField_DataFieldProps_TableFieldProps get(int _position){
        long _native_get=native_get(cppHandle,_position);
        if(_native_get==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_get);
        TextField_DataFieldProps_TableFieldProps obj=new TextField_DataFieldProps_TableFieldProps(_nxd_);
        return obj;
    }
    private native long native_getAsValue(long cppHandle,int _position);
    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it.
     * nxCPPObjectToJavaArray reads every element this way.
     */
    public TextField_DataFieldProps_TableFieldProps getAsValue(int _position){
        long _native_get=native_getAsValue(cppHandle,_position);
        if(_native_get==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_get);
        TextField_DataFieldProps_TableFieldProps obj=new TextField_DataFieldProps_TableFieldProps(_nxd_);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native void native_push(long cppHandle,int _position,long _obj);
    /**
     * Passes the element's current handle without calling WrapJObjectToCpp. A null element sends
     * 0.
     */
    public void push(int _position,TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
        native_push(cppHandle,_position,_native_obj);
    }
    private native void native_push(long cppHandle,long _obj);
    public void push(TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
        native_push(cppHandle,_native_obj);
    }
    private native void native_pushAsValue(long cppHandle,long _obj);
    /**
     * Calls WrapJObjectToCpp on the element before taking its handle, which differs from push. A
     * null element skips that call and sends 0.
     */
    public void pushAsValue(TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null){
            _obj.WrapJObjectToCpp();
            _native_obj=_obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_native_obj);
    }
    private native void native_pushAsValue(long cppHandle,int _pos,long _obj);
    public void pushAsValue(int _pos,TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null){
            _obj.WrapJObjectToCpp();
            _native_obj=_obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_pos,_native_obj);
    }
    private native int native_indexOf(long cppHandle,long _obj);
    /**
     * Searches by the element's handle, using 0 for null.
     */
    public int indexOf(TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
    	return native_indexOf(cppHandle,_native_obj);
    }
    private native void native_erase(long cppHandle,int _start,int _end);
    public void erase(int _start,int _end){
        native_erase(cppHandle,_start,_end);
    }
    private native void native_CopyFrom(long cppHandle,long _obj);
    /**
     * The source array is passed by its handle, and a null source sends 0.
     */
    public void CopyFrom(protobuf_array_TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
    	native_CopyFrom(cppHandle,_native_obj);
    }
    private native void native_clear(long cppHandle);
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_replace(long cppHandle,int pos,long _obj);
    public void replace(int pos,TextField_DataFieldProps_TableFieldProps _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
    	native_replace(cppHandle,pos,_native_obj);
    }
    private native long native_splice(long cppHandle,int _start,int _len);
    /**
     * native_splice returns the handle of a separate native array. That array is wrapped, read out
     * by value and then deleted through nxCPPObjectToJavaArray(true), so the caller receives only
     * a Java array. A 0 result gives null.
     */
    public TextField_DataFieldProps_TableFieldProps[] splice(int _start,int _len){
        long _native_splice=native_splice(cppHandle,_start,_len);
        if(_native_splice==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_splice);
        protobuf_array_TextField_DataFieldProps_TableFieldProps _obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps(_nxd_);
        return _obj.nxCPPObjectToJavaArray(true);
    }
    private native void native_delete(long cppHandle);
    public void delete(){
        native_delete(cppHandle);
    }
    public TextField_DataFieldProps_TableFieldProps[] nxCPPObjectToJavaArray(boolean releaseFlag){
        // The result is sized from getlength before the loop. With a length of 3, slots 0 to 2 are
        // each filled by getAsValue, and any slot whose native pointer is 0 stays null.
        TextField_DataFieldProps_TableFieldProps[] _localArr=new TextField_DataFieldProps_TableFieldProps[this.getlength()];
        for(int _pos=0;_pos<this.getlength();_pos++){
            TextField_DataFieldProps_TableFieldProps obj=getAsValue(_pos);
            
            _localArr[_pos]=obj;
        }
        // With releaseFlag set, the native array is deleted and the handle is zeroed, so later
        // calls on this wrapper pass 0.
        if(releaseFlag){
            this.delete();
            this.cppHandle=0;
        }
        return _localArr;
    }
    public void nxJavaArrayToCPPObject(TextField_DataFieldProps_TableFieldProps[] _obj){
        // Appends elements in index order through pushAsValue, so each one is wrapped to its
        // native form first. A null element is sent as 0.
        for(int _pos=0;_pos<_obj.length;_pos++){
            TextField_DataFieldProps_TableFieldProps _localobj=_obj[_pos];
            pushAsValue(_localobj);
        }

    }
}
