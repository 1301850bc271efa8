/*
 * Holds a native array of Corner objects as the long cppHandle and turns each public call into a
 * private native call on that handle. A new instance either adopts an NXDatatype handle, receives
 * one from the native initializer, or is built from a Java array whose elements are first pushed
 * by value into a temporary native array. Elements are read back either as plain wrappers (at,
 * get) or as populated copies (getAsValue), and nxCPPObjectToJavaArray uses the latter to build
 * Java arrays, optionally deleting the native array and zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Corner {

   private long cppHandle;
   private NXType _nxtype=NXType.PTR;
public long getcppHandle() {
        return cppHandle;
} 

public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
} 
 public int length;


public protobuf_array_Corner(NXDatatype datatype) {
 cppHandle=(long)datatype.getcppHandle();
}
/**
 * No native array is created here and cppHandle remains 0, so a handle must be set before the
 * native-backed methods are used.
 */
public protobuf_array_Corner(NXType type) {
_nxtype=type;
}
public protobuf_array_Corner() {
cppHandle=init_protobuf_array_Corner();
}

/**
 * Pushes each element by value into a temporary native array, then initializes this object from
 * that array's handle. A null argument passes 0.
 */
public protobuf_array_Corner(Corner[] array1){
long result=0;
if(array1!=null){
protobuf_array_Corner object = new protobuf_array_Corner();
object.nxJavaArrayToCPPObject(array1);
result=object.getcppHandle();
}
cppHandle= init_protobuf_array_Corner(result);
}
private native long init_protobuf_array_Corner(long result);

private native long init_protobuf_array_Corner();
public int getlength() {
    int result_i32 = native_getlength(cppHandle);
    return result_i32;
} 

private native int native_getlength(long result);

/**
 * A 0 handle from native code becomes null. Any other handle is wrapped without populating, just
 * as get does.
 */
public Corner at(int index){
long result=native_at(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Corner object = new Corner(datatype);

return object;
}
private native long native_at(long result,int index);

public Corner get(int index){
long result=native_get(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Corner object = new Corner(datatype);

return object;
}
private native long native_get(long result,int index);

/**
 * Runs NXPopulateCPPToJObject(true) on the new wrapper, which is the only step separating it from
 * at and get.
 */
public Corner getAsValue(int index){
long result=native_getAsValue(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Corner object = new Corner(datatype);
object.NXPopulateCPPToJObject(true);
return object;
}
private native long native_getAsValue(long result,int index);

public void push(int index,Corner value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle,index, result);
return;
}
private native void native_push(long result,int index,long value1);

/**
 * A null Corner is appended as handle 0, and the object is passed as is, without WrapJObjectToCpp.
 */
public void push(Corner value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle, result);
return;
}
private native void native_push(long result,long value1);

/**
 * The handle is read only after WrapJObjectToCpp, so the value sent is the one present after that
 * call; null skips it and sends 0.
 */
public void pushAsValue(Corner value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle, result);
return;
}
private native void native_pushAsValue(long result,long value1);

public void pushAsValue(int index,Corner value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle,index, result);
return;
}
private native void native_pushAsValue(long result,int index,long value1);

/**
 * Searches by handle: a null argument searches for 0, and the int result comes straight from
 * native code.
 */
public int indexOf(Corner value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
int result_i32=native_indexOf(cppHandle, result);
return result_i32;
}
private native int native_indexOf(long result,long value1);

public void erase(int index,int howmany){
native_erase(cppHandle,index,howmany);
return;
}
private native void native_erase(long result,int index, int howmany);
public void CopyFrom(protobuf_array_Corner value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_CopyFrom(cppHandle, result);
return;
}
private native void native_CopyFrom(long result,long value1);
public void clear(){
native_clear(cppHandle);
return;
}
private native void native_clear(long result);
public void replace(int index,Corner value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_replace(cppHandle,index, result);
return;
}
private native void native_replace(long result,int index,long value1);

/**
 * Maps a 0 result to null. Otherwise the returned native array is converted by value with cleanup
 * set, which deletes it and zeroes its handle.
 */
public Corner[] splice(int index,int howmany){
long result=native_splice(cppHandle,index, howmany);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
protobuf_array_Corner object = new protobuf_array_Corner(datatype);
Corner[] temp = object.nxCPPObjectToJavaArray(true);
return temp;
}
private native long native_splice(long result,int index, int howmany);
/**
 * Leaves cppHandle unchanged after the native delete.
 */
public void delete(){
native_delete(cppHandle);
return;
}
private native void native_delete(long result);
/**
 * Allocates getlength elements and fills each index from 0 up with getAsValue; for a length of 4
 * it reads indexes 0 to 3. With cleanup true it then deletes the native array and sets the handle
 * to 0.
 */
public Corner[] nxCPPObjectToJavaArray(boolean cleanup){
    Corner [] temp = new Corner[(int)getlength()];
        for(int itr=0;itr<getlength();itr++){
        temp[itr]=  getAsValue(itr);
        }
        if(cleanup){
        delete();
        setcppHandle(0);
        }
        return temp;
    }
    
    
    /**
     * The array must be non-null. Elements are appended in order by value, and null entries go in
     * as 0.
     */
    public void nxJavaArrayToCPPObject(Corner[] temp){
           for(int itr=0;itr<temp.length;itr++){
        pushAsValue(temp[itr]);
        }
    
}

}
