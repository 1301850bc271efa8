/*
 * Exposes a native array of CoreAnimation objects through the long cppHandle, which every public
 * method passes as the first argument to a matching private native method. Constructors either
 * adopt a handle from an NXDatatype, ask native code for a new array, or build one from a Java
 * array by appending each element by value. Reading goes the other way in nxCPPObjectToJavaArray,
 * which rebuilds a Java array with getAsValue and can free the native array. splice relies on that
 * path to turn the native array it gets back into a Java array and release it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CoreAnimation {

   private long cppHandle;
   private NXType _nxtype=NXType.PTR;
public long getcppHandle() {
        return cppHandle;
} 

public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
} 
 public int length;


public protobuf_array_CoreAnimation(NXDatatype datatype) {
 cppHandle=(long)datatype.getcppHandle();
}
/**
 * Sets only the type and keeps cppHandle at 0, so native calls made before setcppHandle receive 0.
 */
public protobuf_array_CoreAnimation(NXType type) {
_nxtype=type;
}
public protobuf_array_CoreAnimation() {
cppHandle=init_protobuf_array_CoreAnimation();
}

/**
 * The Java elements are first pushed by value into a temporary array made by the no-argument
 * constructor. Its handle, or 0 for a null argument, is then given to the native initializer that
 * produces this object's handle.
 */
public protobuf_array_CoreAnimation(CoreAnimation[] array1){
long result=0;
if(array1!=null){
protobuf_array_CoreAnimation object = new protobuf_array_CoreAnimation();
object.nxJavaArrayToCPPObject(array1);
result=object.getcppHandle();
}
cppHandle= init_protobuf_array_CoreAnimation(result);
}
private native long init_protobuf_array_CoreAnimation(long result);

private native long init_protobuf_array_CoreAnimation();
public int getlength() {
    int result_i32 = native_getlength(cppHandle);
    return result_i32;
} 

private native int native_getlength(long result);

/**
 * Returns null when native code reports handle 0. Otherwise the handle is wrapped as is, with no
 * NXPopulateCPPToJObject step, which sets it apart from getAsValue.
 */
public CoreAnimation at(int index){
long result=native_at(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
CoreAnimation object = new CoreAnimation(datatype);

return object;
}
private native long native_at(long result,int index);

public CoreAnimation get(int index){
long result=native_get(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
CoreAnimation object = new CoreAnimation(datatype);

return object;
}
private native long native_get(long result,int index);

/**
 * Populates the wrapper with NXPopulateCPPToJObject(true) after wrapping it, so the returned
 * element carries its values on the Java side.
 */
public CoreAnimation getAsValue(int index){
long result=native_getAsValue(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
CoreAnimation object = new CoreAnimation(datatype);
object.NXPopulateCPPToJObject(true);
return object;
}
private native long native_getAsValue(long result,int index);

/**
 * Passes the element's current handle, or 0 for null, so the Java object is not converted first,
 * unlike pushAsValue.
 */
public void push(int index,CoreAnimation value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle,index, result);
return;
}
private native void native_push(long result,int index,long value1);

public void push(CoreAnimation value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle, result);
return;
}
private native void native_push(long result,long value1);

/**
 * Calls WrapJObjectToCpp before reading the handle, so native code receives the handle as it
 * stands after that call; null sends 0 without either step.
 */
public void pushAsValue(CoreAnimation value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle, result);
return;
}
private native void native_pushAsValue(long result,long value1);

public void pushAsValue(int index,CoreAnimation value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle,index, result);
return;
}
private native void native_pushAsValue(long result,int index,long value1);

public int indexOf(CoreAnimation value1){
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
/**
 * A null source is passed as handle 0, and the native copy decides how to treat it.
 */
public void CopyFrom(protobuf_array_CoreAnimation value1){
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
public void replace(int index,CoreAnimation value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_replace(cppHandle,index, result);
return;
}
private native void native_replace(long result,int index,long value1);

/**
 * When native splice returns 0 this gives null. Otherwise the returned array is wrapped and
 * converted with cleanup, so the native array is freed once its elements have been read by value.
 */
public CoreAnimation[] splice(int index,int howmany){
long result=native_splice(cppHandle,index, howmany);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
protobuf_array_CoreAnimation object = new protobuf_array_CoreAnimation(datatype);
CoreAnimation[] temp = object.nxCPPObjectToJavaArray(true);
return temp;
}
private native long native_splice(long result,int index, int howmany);
/**
 * Does not zero cppHandle, so later calls on this object still pass the old value.
 */
public void delete(){
native_delete(cppHandle);
return;
}
private native void native_delete(long result);
/**
 * The array length comes from getlength, and each slot i from 0 to length-1 gets getAsValue(i); a
 * length of 2 gives slots 0 and 1. With cleanup set, the native array is deleted and the handle is
 * set to 0 afterwards.
 */
public CoreAnimation[] nxCPPObjectToJavaArray(boolean cleanup){
    CoreAnimation [] temp = new CoreAnimation[(int)getlength()];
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
     * Requires a non-null array and appends the elements in order through pushAsValue, null
     * entries as handle 0.
     */
    public void nxJavaArrayToCPPObject(CoreAnimation[] temp){
           for(int itr=0;itr<temp.length;itr++){
        pushAsValue(temp[itr]);
        }
    
}

}
