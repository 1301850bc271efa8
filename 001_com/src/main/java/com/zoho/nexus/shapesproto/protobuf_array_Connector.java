/*
 * Wraps a native array of Connector objects behind the long cppHandle and forwards every operation
 * to a private native method that takes that handle as its first argument. The handle comes from a
 * constructor, either copied from an NXDatatype or returned by a native initializer, and all
 * public methods read it. Elements cross the boundary two ways: nxJavaArrayToCPPObject appends
 * Java elements by value, and nxCPPObjectToJavaArray reads them back by value and can release the
 * native array. Only nxCPPObjectToJavaArray(true) resets the handle to 0 after deleting; delete()
 * alone leaves it unchanged.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Connector {

   private long cppHandle;
   private NXType _nxtype=NXType.PTR;
public long getcppHandle() {
        return cppHandle;
} 

public void setcppHandle(long cppHandle) {
        this.cppHandle=cppHandle;
} 
 public int length;


public protobuf_array_Connector(NXDatatype datatype) {
 cppHandle=(long)datatype.getcppHandle();
}
/**
 * Leaves cppHandle at its default 0 and only records the type, so no native array exists until a
 * handle is set.
 */
public protobuf_array_Connector(NXType type) {
_nxtype=type;
}
public protobuf_array_Connector() {
cppHandle=init_protobuf_array_Connector();
}

/**
 * Fills a temporary native array through the no-argument constructor and pushAsValue for each
 * element, then passes that array's handle to the native initializer. A null array passes 0
 * instead. For example, a two-element array makes two pushAsValue calls before init runs.
 */
public protobuf_array_Connector(Connector[] array1){
long result=0;
if(array1!=null){
protobuf_array_Connector object = new protobuf_array_Connector();
object.nxJavaArrayToCPPObject(array1);
result=object.getcppHandle();
}
cppHandle= init_protobuf_array_Connector(result);
}
private native long init_protobuf_array_Connector(long result);

private native long init_protobuf_array_Connector();
public int getlength() {
    int result_i32 = native_getlength(cppHandle);
    return result_i32;
} 

private native int native_getlength(long result);

/**
 * Wraps the element handle without populating the Java side of the Connector. A 0 handle from
 * native code means no element and yields null. get below takes the same steps through its own
 * native call.
 */
public Connector at(int index){
long result=native_at(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Connector object = new Connector(datatype);

return object;
}
private native long native_at(long result,int index);

public Connector get(int index){
long result=native_get(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Connector object = new Connector(datatype);

return object;
}
private native long native_get(long result,int index);

/**
 * Unlike at and get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning it,
 * so the element is read back by value.
 */
public Connector getAsValue(int index){
long result=native_getAsValue(cppHandle,index);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
Connector object = new Connector(datatype);
object.NXPopulateCPPToJObject(true);
return object;
}
private native long native_getAsValue(long result,int index);

/**
 * A null value is sent as handle 0, and native code decides what an empty slot means.
 */
public void push(int index,Connector value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle,index, result);
return;
}
private native void native_push(long result,int index,long value1);

public void push(Connector value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_push(cppHandle, result);
return;
}
private native void native_push(long result,long value1);

/**
 * WrapJObjectToCpp must run before getcppHandle, so the handle passed on is the one present after
 * that call. A null value skips both steps and sends 0.
 */
public void pushAsValue(Connector value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle, result);
return;
}
private native void native_pushAsValue(long result,long value1);

public void pushAsValue(int index,Connector value1){
long result=0;
if(value1!=null) {
value1.WrapJObjectToCpp();
result=value1.getcppHandle();
}
native_pushAsValue(cppHandle,index, result);
return;
}
private native void native_pushAsValue(long result,int index,long value1);

public int indexOf(Connector value1){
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
public void CopyFrom(protobuf_array_Connector value1){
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
public void replace(int index,Connector value1){
long result=0;
if(value1!=null) result=value1.getcppHandle();
native_replace(cppHandle,index, result);
return;
}
private native void native_replace(long result,int index,long value1);

/**
 * A 0 result from native splice is returned as null. Any other handle is wrapped in a temporary
 * array and converted with cleanup set, so that native array is deleted and its handle zeroed
 * before the Java array is returned.
 */
public Connector[] splice(int index,int howmany){
long result=native_splice(cppHandle,index, howmany);
if(result==0){
return null;
}
NXDatatype datatype=new NXDatatype(result);
protobuf_array_Connector object = new protobuf_array_Connector(datatype);
Connector[] temp = object.nxCPPObjectToJavaArray(true);
return temp;
}
private native long native_splice(long result,int index, int howmany);
/**
 * The handle stays as it was, so a caller that keeps this object must reset it itself, as
 * nxCPPObjectToJavaArray does.
 */
public void delete(){
native_delete(cppHandle);
return;
}
private native void native_delete(long result);
/**
 * Sizes the result from getlength, then fills indexes 0 to length-1 with getAsValue; with a length
 * of 3 it holds elements 0, 1 and 2. When cleanup is true the native array is deleted and the
 * handle set to 0, so this object no longer refers to native data.
 */
public Connector[] nxCPPObjectToJavaArray(boolean cleanup){
    Connector [] temp = new Connector[(int)getlength()];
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
     * temp must not be null. Each element, including null ones, is appended in order through
     * pushAsValue.
     */
    public void nxJavaArrayToCPPObject(Connector[] temp){
           for(int itr=0;itr<temp.length;itr++){
        pushAsValue(temp[itr]);
        }
    
}

}
