/*
 * Gives Java access to a native array of TextField_DataFieldProps_TableFieldProps_ColumnDefinition
 * elements held behind cppHandle. Each public method passes the handle and its arguments to a
 * matching native method. Element reads build new Java wrappers around the native pointers the
 * native side returns, and 0 is mapped to null. Element writes hand over the element's handle, and
 * 0 stands for null. Whole-array conversion runs through nxJavaArrayToCPPObject, which the array
 * constructor uses, and through nxCPPObjectToJavaArray, which splice uses to turn a spliced native
 * array into a Java array and then delete it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition{
    /**
     * Address of the native array. It stays 0 after the NXType constructor and is reset to 0 when
     * a conversion releases the array.
     */
    private long cppHandle;
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long someLong){
        this.cppHandle = someLong;
    }
    private NXType _nxtype=NXType.PTR;
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();
    private native long init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(long cppHandle);
    /**
     * Takes over the handle held by nxd, so both objects point at one native array and nothing new
     * is allocated.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(NXDatatype nxd){
        this.cppHandle=nxd.getcppHandle();
    }
    /**
     * Only stores the given type, so cppHandle remains 0 and no native array exists for this
     * wrapper.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(NXType _nxtype_){
        this._nxtype=_nxtype_;
    }
    /**
     * Creates an empty native array through the native init with no arguments.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(){
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();
    }

    /**
     * Builds the elements in a temporary wrapper, one pushAsValue per element in index order, then
     * gives the temporary's handle to the native init that takes a handle. When someObj is null,
     * init receives 0. For three elements, three pushAsValue calls run before init.
     */
    public protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(TextField_DataFieldProps_TableFieldProps_ColumnDefinition[] someObj){
        long nxObj=0;
        if(someObj!=null){
            protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition protobuf_obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition();
            protobuf_obj.nxJavaArrayToCPPObject(someObj);
            nxObj=protobuf_obj.getcppHandle();
        }
        this.cppHandle=init_protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(nxObj);
    }
    private native int native_getlength(long cppHandle);
    public int length;
    public int getlength(){
        // The count always comes from the native side.
        return native_getlength(this.cppHandle);
    }
    private native long native_at(long cppHandle,int _position);
    /**
     * Returns a wrapper around the raw element pointer without NXPopulateCPPToJObject, or null
     * when the pointer is 0.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition at(int _position){
        long _native_at=native_at(cppHandle,_position);
        if(_native_at==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_at);
        TextField_DataFieldProps_TableFieldProps_ColumnDefinition obj=new TextField_DataFieldProps_TableFieldProps_ColumnDefinition(_nxd_);
        return obj;
    }
    private native long native_get(long cppHandle,int _position);
    /**
     * Behaves like at but goes through native_get.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition get(int _position){
        long _native_get=native_get(cppHandle,_position);
        if(_native_get==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_get);
        TextField_DataFieldProps_TableFieldProps_ColumnDefinition obj=new TextField_DataFieldProps_TableFieldProps_ColumnDefinition(_nxd_);
        return obj;
    }
    private native long native_getAsValue(long cppHandle,int _position);
    /**
     * Adds NXPopulateCPPToJObject(true) on the wrapper before returning, which get does not do.
     * This is the reader that nxCPPObjectToJavaArray uses.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition getAsValue(int _position){
        long _native_get=native_getAsValue(cppHandle,_position);
        if(_native_get==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_get);
        TextField_DataFieldProps_TableFieldProps_ColumnDefinition obj=new TextField_DataFieldProps_TableFieldProps_ColumnDefinition(_nxd_);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native void native_push(long cppHandle,int _position,long _obj);
    /**
     * Inserts using the element's handle as it stands, without WrapJObjectToCpp. For null, 0 is
     * sent.
     */
    public void push(int _position,TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
        native_push(cppHandle,_position,_native_obj);
    }
    private native void native_push(long cppHandle,long _obj);
    public void push(TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
        native_push(cppHandle,_native_obj);
    }
    private native void native_pushAsValue(long cppHandle,long _obj);
    /**
     * Runs WrapJObjectToCpp on the element first and then sends its handle. For a null element
     * neither step runs and 0 is sent.
     */
    public void pushAsValue(TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
        long _native_obj=0;
        if(_obj!=null){
            _obj.WrapJObjectToCpp();
            _native_obj=_obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_native_obj);
    }
    private native void native_pushAsValue(long cppHandle,int _pos,long _obj);
    public void pushAsValue(int _pos,TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
        long _native_obj=0;
        if(_obj!=null){
            _obj.WrapJObjectToCpp();
            _native_obj=_obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,_pos,_native_obj);
    }
    private native int native_indexOf(long cppHandle,long _obj);
    /**
     * The element is matched through its handle, and null is looked up as 0.
     */
    public int indexOf(TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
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
     * Hands over the other array's handle, or 0 when it is null.
     */
    public void CopyFrom(protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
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
    public void replace(int pos,TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj){
        long _native_obj=0;
        if(_obj!=null)
            _native_obj=_obj.getcppHandle();
    	native_replace(cppHandle,pos,_native_obj);
    }
    private native long native_splice(long cppHandle,int _start,int _len);
    /**
     * Wraps the native array that native_splice returns, converts it by value into a Java array,
     * and deletes it because releaseFlag is true. Null comes back when native_splice gives 0.
     */
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition[] splice(int _start,int _len){
        long _native_splice=native_splice(cppHandle,_start,_len);
        if(_native_splice==0)
            return null;
        NXDatatype _nxd_=new NXDatatype(_native_splice);
        protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition _obj=new protobuf_array_TextField_DataFieldProps_TableFieldProps_ColumnDefinition(_nxd_);
        return _obj.nxCPPObjectToJavaArray(true);
    }
    private native void native_delete(long cppHandle);
    public void delete(){
        native_delete(cppHandle);
    }
    public TextField_DataFieldProps_TableFieldProps_ColumnDefinition[] nxCPPObjectToJavaArray(boolean releaseFlag){
        // The array length is taken from getlength. With a length of 2, slots 0 and 1 hold
        // getAsValue(0) and getAsValue(1), and a slot whose native pointer was 0 stays null.
        TextField_DataFieldProps_TableFieldProps_ColumnDefinition[] _localArr=new TextField_DataFieldProps_TableFieldProps_ColumnDefinition[this.getlength()];
        for(int _pos=0;_pos<this.getlength();_pos++){
            TextField_DataFieldProps_TableFieldProps_ColumnDefinition obj=getAsValue(_pos);
            
            _localArr[_pos]=obj;
        }
        // Deleting and zeroing the handle means any later call on this wrapper sends 0 to the
        // native side.
        if(releaseFlag){
            this.delete();
            this.cppHandle=0;
        }
        return _localArr;
    }
    public void nxJavaArrayToCPPObject(TextField_DataFieldProps_TableFieldProps_ColumnDefinition[] _obj){
        // Each element is appended in order through pushAsValue, so it is wrapped before its
        // handle is sent. Null elements go in as 0.
        for(int _pos=0;_pos<_obj.length;_pos++){
            TextField_DataFieldProps_TableFieldProps_ColumnDefinition _localobj=_obj[_pos];
            pushAsValue(_localobj);
        }

    }
}
