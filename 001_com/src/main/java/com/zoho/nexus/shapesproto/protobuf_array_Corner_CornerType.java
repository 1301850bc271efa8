/*
 * Manages a native array of Corner_CornerType enum values through the long cppHandle. Unlike the
 * object arrays, elements cross the boundary as ints: writes send value1.ordinal(), and reads turn
 * the native int back into an enum with getEnumFromOrdinal. Constructors adopt a handle, create
 * one natively, or fill a temporary native array from a Java array and initialize from it.
 * nxCPPObjectToJavaArray rebuilds a Java array with get and can delete the native array, which is
 * how splice returns its result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Corner_CornerType {

   private long cppHandle;
   private NXType _nxtype=NXType.PTR;
public long getcppHandle() {
        return cppHandle;
} 

public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
} 
 public int length;


public protobuf_array_Corner_CornerType(NXDatatype datatype) {
 cppHandle=(long)datatype.getcppHandle();
}
/**
 * Records the type only, and cppHandle stays 0 until it is set.
 */
public protobuf_array_Corner_CornerType(NXType type) {
_nxtype=type;
}
public protobuf_array_Corner_CornerType() {
cppHandle=init_protobuf_array_Corner_CornerType();
}

/**
 * Appends each enum in order to a temporary native array, then passes its handle, or 0 for a null
 * argument, to the native initializer.
 */
public protobuf_array_Corner_CornerType(Corner_CornerType[] array1){
long result=0;
if(array1!=null){
protobuf_array_Corner_CornerType object = new protobuf_array_Corner_CornerType();
object.nxJavaArrayToCPPObject(array1);
result=object.getcppHandle();
}
cppHandle= init_protobuf_array_Corner_CornerType(result);
}
private native long init_protobuf_array_Corner_CornerType(long result);

private native long init_protobuf_array_Corner_CornerType();
public int getlength() {
    int result_i32 = native_getlength(cppHandle);
    return result_i32;
} 

private native int native_getlength(long result);

/**
 * Native code returns an int that getEnumFromOrdinal turns back into the enum. get below does the
 * same through its own native call.
 */
public Corner_CornerType at(int index){
int result_i32=native_at(cppHandle,index);
Corner_CornerType result_Corner_CornerType=Corner_CornerType.getEnumFromOrdinal(result_i32);
return result_Corner_CornerType;
}
private native int native_at(long result,int index);

public Corner_CornerType get(int index){
int result_i32=native_get(cppHandle,index);
Corner_CornerType result_Corner_CornerType=Corner_CornerType.getEnumFromOrdinal(result_i32);
return result_Corner_CornerType;
}
private native int native_get(long result,int index);

/**
 * The value must be non-null, since ordinal() is called on it. All push, pushAsValue, indexOf and
 * replace methods here send the ordinal in the same way.
 */
public void push(int index,Corner_CornerType value1){
native_push(cppHandle,index, value1.ordinal());
return;
}
private native void native_push(long result,int index,int value1);

public void push(Corner_CornerType value1){
native_push(cppHandle, value1.ordinal());
return;
}
private native void native_push(long result,int value1);

public void pushAsValue(Corner_CornerType value1){
native_pushAsValue(cppHandle, value1.ordinal());
return;
}
private native void native_pushAsValue(long result,int value1);

public void pushAsValue(int index,Corner_CornerType value1){
native_pushAsValue(cppHandle,index, value1.ordinal());
return;
}
private native void native_pushAsValue(long result,int index,int value1);

public int indexOf(Corner_CornerType value1){
int result_i32=native_indexOf(cppHandle, value1.ordinal());
return result_i32;
}
private native int native_indexOf(long result,int value1);

public void erase(int index,int howmany){
native_erase(cppHandle,index,howmany);
return;
}
private native void native_erase(long result,int index, int howmany);
/**
 * Only this copy takes another array by handle, and a null source sends 0.
 */
public void CopyFrom(protobuf_array_Corner_CornerType value1){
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
public void replace(int index,Corner_CornerType value1){
native_replace(cppHandle,index, value1.ordinal());
return;
}
private native void native_replace(long result,int index,int value1);

/**
 * A 0 result gives null. Otherwise the returned native array is converted with cleanup, so it is
 * deleted and its handle zeroed once the enums are read.
 */
public Corner_CornerType[] splice(int index,int howmany){
long result=native_splice(cppHandle,index, howmany);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
protobuf_array_Corner_CornerType object = new protobuf_array_Corner_CornerType(datatype);
Corner_CornerType[] temp = object.nxCPPObjectToJavaArray(true);
return temp;
}
private native long native_splice(long result,int index, int howmany);
public void delete(){
native_delete(cppHandle);
return;
}
private native void native_delete(long result);
/**
 * Reads elements with get, because enums need no by-value population; with a length of 3 it fills
 * indexes 0 to 2. With cleanup true the native array is deleted and the handle set to 0.
 */
public Corner_CornerType[] nxCPPObjectToJavaArray(boolean cleanup){
    Corner_CornerType [] temp = new Corner_CornerType[(int)getlength()];
        for(int itr=0;itr<getlength();itr++){
        temp[itr]=  get(itr);
        }
        if(cleanup){
        delete();
        setcppHandle(0);
        }
        return temp;
    }
    
    
    /**
     * The array and every element in it must be non-null, because pushAsValue calls ordinal() on
     * each one.
     */
    public void nxJavaArrayToCPPObject(Corner_CornerType[] temp){
           for(int itr=0;itr<temp.length;itr++){
        pushAsValue(temp[itr]);
        }
    
}

}
