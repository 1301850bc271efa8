/*
 * Wraps a native array of DataSourceAPI_EndPoint_EndPointModule_ModuleType enum values behind the
 * long cppHandle, sending each value across as its ordinal() and turning returned ints back
 * through getEnumFromOrdinal. Other than CopyFrom, no method here takes or returns element
 * handles, so push and pushAsValue send the same int and differ only in which native method
 * receives it. splice and nxCPPObjectToJavaArray share the same ownership rule: with
 * releaseOwnership true the native array is deleted and cppHandle becomes 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType {

/**
 * Handle of the native array; 0 after the NXType constructor or after
 * nxCPPObjectToJavaArray(true).
 */
private long	 cppHandle;
	public 	int	length;
	
 private NXType _nxtype=NXType.PTR;
 public protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(NXDatatype ptr) {
   this.cppHandle = ptr.getcppHandle();
}

 /**
  * Sets only the type tag; cppHandle keeps its default of 0.
  */
 public protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(NXType ptr) {
	   this._nxtype = ptr;
	 }
	public protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType() {
  this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType();
    }
    
    /**
     * The input is copied through pushAsValue into a temporary native array whose handle goes to
     * init; a null input sends 0.
     */
    public protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(DataSourceAPI_EndPoint_EndPointModule_ModuleType[] obj) {
    	long tmpHandle = 0;
        if (obj != null) {
            protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType tmpObj = new protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType();
            tmpObj.nxJavaArrayToCPPObject(obj);
            tmpHandle = tmpObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(tmpHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
  this.cppHandle = cppHandle;
    }

   
private native long init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType();

private native long init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(long cppHandle);

public int getlength() {
  return this.native_getlength(this.cppHandle);

}
private native int native_getlength(long cppHandle);



/**
 * The native side returns an int, which getEnumFromOrdinal maps back to the enum; for example, a
 * stored 1 maps through getEnumFromOrdinal(1).
 */
public DataSourceAPI_EndPoint_EndPointModule_ModuleType at (int index) {
  int intRet =  this.native_at(this.cppHandle, index);
  return DataSourceAPI_EndPoint_EndPointModule_ModuleType.getEnumFromOrdinal(intRet);
}
 private native int native_at(long cppHandle, int index);





public DataSourceAPI_EndPoint_EndPointModule_ModuleType get (int index) {
  int intRet =  this.native_get(this.cppHandle, index);
  return DataSourceAPI_EndPoint_EndPointModule_ModuleType.getEnumFromOrdinal(intRet);
}
 private native int native_get(long cppHandle, int index);





 /**
  * value.ordinal() is read before the native call, so a null value throws NullPointerException
  * here instead of being sent as 0.
  */
 public void push( int key, DataSourceAPI_EndPoint_EndPointModule_ModuleType value) {
  this.native_push(cppHandle, key, value.ordinal());
}
private native void native_push(long cppHandle, int key, int intValue);




 public void push( DataSourceAPI_EndPoint_EndPointModule_ModuleType value) {
  this.native_push(cppHandle,  value.ordinal());
}
private native void native_push(long cppHandle,  int intValue);




 /**
  * There is no element wrapper to sync, so this sends the same ordinal as push; only the native
  * method receiving it differs.
  */
 public void pushAsValue( DataSourceAPI_EndPoint_EndPointModule_ModuleType value) {
  this.native_pushAsValue(cppHandle, value.ordinal());
}
 private native void native_pushAsValue(long cppHandle, int intValue);




 public void pushAsValue( int key, DataSourceAPI_EndPoint_EndPointModule_ModuleType value) {
  this.native_pushAsValue(cppHandle, key,  value.ordinal());
}
private native void native_pushAsValue(long cppHandle, int key, int intValue);





/**
 * Searches by ordinal; a null value throws NullPointerException because ordinal() is called on it.
 */
public int indexOf(DataSourceAPI_EndPoint_EndPointModule_ModuleType value)
 {
  return this.native_indexOf(this.cppHandle, value.ordinal());
}
 private native int native_indexOf(long cppHandle, int intValue);






 public void erase(int start, int end)
 {
  this.native_erase(this.cppHandle, start, end);
}
 private native void native_erase(long cppHandle, int start, int end);






 /**
  * The only method here that takes a handle from another object; a null source is sent as 0.
  */
 public void CopyFrom(protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType from)
 {
   long tmpHandle = 0;
   if (from != null) {
  tmpHandle = from.getcppHandle();
   } 
  this.native_CopyFrom(this.cppHandle, tmpHandle);
}
 private native void native_CopyFrom(long cppHandle, long tmpHandle);






 public void clear()
 {
  this.native_clear(this.cppHandle);
}
 private native void native_clear(long cppHandle);






 /**
  * The new value is stored as its ordinal at the given index; a null value throws before any
  * native call.
  */
 public void replace(int index, DataSourceAPI_EndPoint_EndPointModule_ModuleType value)
 {
  this.native_replace(this.cppHandle, index, value.ordinal());
}
 private native void native_replace(long cppHandle, int index, int intValue);





















 /**
  * A 0 handle from native_splice gives null; otherwise the returned array is read into enums and
  * its native storage is released.
  */
 public  DataSourceAPI_EndPoint_EndPointModule_ModuleType[]  splice(int start, int end) 
{
  long cppRet = this.native_splice(cppHandle, start, end);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType objRet = new protobuf_array_DataSourceAPI_EndPoint_EndPointModule_ModuleType(ptrRet);
  DataSourceAPI_EndPoint_EndPointModule_ModuleType[] arr =  objRet.nxCPPObjectToJavaArray(true);
  return arr;
}
 private native long native_splice(long cppHandle, int start, int end);





/**
 * Leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0 itself after this call.
 */
public void delete() {
  this.native_delete(cppHandle);

 }

 private native void native_delete(long cppHandle);


 /**
  * Uses get rather than a by-value getter, since enum elements need no population. getlength is
  * called for the allocation and again on every loop test.
  */
 public DataSourceAPI_EndPoint_EndPointModule_ModuleType[] nxCPPObjectToJavaArray(boolean releaseOwnership) {

  
DataSourceAPI_EndPoint_EndPointModule_ModuleType arr[] = new DataSourceAPI_EndPoint_EndPointModule_ModuleType[getlength()];
for(int index=0;index < getlength();index++){
DataSourceAPI_EndPoint_EndPointModule_ModuleType ele = get(index);
arr[index] = ele;
}
 if (releaseOwnership) {
 this.delete();
 this.cppHandle = 0;
 }
return arr;
}


/**
 * jArr must be non-null; each element is appended by ordinal, so a null element throws
 * NullPointerException inside pushAsValue.
 */
public void nxJavaArrayToCPPObject(DataSourceAPI_EndPoint_EndPointModule_ModuleType[] jArr) {
  for (int i=0;i<jArr.length;i++) {
    pushAsValue(jArr[i]);
  }
}
 
}
