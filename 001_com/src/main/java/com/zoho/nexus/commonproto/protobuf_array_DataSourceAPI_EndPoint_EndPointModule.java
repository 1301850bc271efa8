/*
 * Wraps a native array of DataSourceAPI_EndPoint_EndPointModule objects, which Java reaches
 * through the long cppHandle set by one of the constructors or by setcppHandle. Every list
 * operation passes that handle, plus any element handles or indexes, to a private native method
 * and wraps whatever handle comes back. By-reference calls (at, get, push, replace, indexOf) move
 * handles only. By-value calls (getAsValue, pushAsValue) also run the element's
 * NXPopulateCPPToJObject or WrapJObjectToCpp, and bulk conversion and splice are built on those
 * by-value calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_EndPoint_EndPointModule {

/**
 * 0 marks no native array; nxCPPObjectToJavaArray(true) sets this after deleting, and the NXType
 * constructor never sets it.
 */
private long	 cppHandle;
 public 	int	length;
	
 private NXType _nxtype=NXType.PTR;
 public protobuf_array_DataSourceAPI_EndPoint_EndPointModule(NXDatatype ptr) {
   this.cppHandle = ptr.getcppHandle();
}

 /**
  * Only _nxtype is assigned here, so this object holds no native array until setcppHandle gives it
  * one.
  */
 public protobuf_array_DataSourceAPI_EndPoint_EndPointModule(NXType ptr) {
	   this._nxtype = ptr;
	 }
	public protobuf_array_DataSourceAPI_EndPoint_EndPointModule() {
  this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule();
    }
    
    /**
     * The temporary array filled here is reached only through tmpHandle; its Java wrapper is not
     * kept, and the new object's handle comes from the one-argument native init.
     */
    public protobuf_array_DataSourceAPI_EndPoint_EndPointModule(DataSourceAPI_EndPoint_EndPointModule[] obj) {
    	long tmpHandle = 0;
        if (obj != null) {
            protobuf_array_DataSourceAPI_EndPoint_EndPointModule tmpObj = new protobuf_array_DataSourceAPI_EndPoint_EndPointModule();
            tmpObj.nxJavaArrayToCPPObject(obj);
            tmpHandle = tmpObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule(tmpHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
  this.cppHandle = cppHandle;
    }

   
private native long init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule();

	
private native long init_protobuf_array_DataSourceAPI_EndPoint_EndPointModule(long cppHandle);


public int getlength() {
  return this.native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);



/**
 * Returns null for a 0 handle; otherwise the wrapper is built straight from the handle, and
 * NXPopulateCPPToJObject is not called.
 */
public DataSourceAPI_EndPoint_EndPointModule at (int index) {
  long cppRet = this.native_at(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint_EndPointModule objRet = new DataSourceAPI_EndPoint_EndPointModule(ptrRet);
  return objRet;
 }
  

private native long native_at(long cppHandle,int index);


public DataSourceAPI_EndPoint_EndPointModule get (int key) {
  long cppRet = this.native_get(cppHandle,key);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint_EndPointModule objRet = new DataSourceAPI_EndPoint_EndPointModule(ptrRet);
  return objRet;
 }
  

private native long native_get(long cppHandle,int key);


/**
 * The populate call happens after the wrapper is built, so the returned object has its Java fields
 * filled from native data, unlike the objects returned by at and get.
 */
public DataSourceAPI_EndPoint_EndPointModule getAsValue (int index) {
  long cppRet = this.native_getAsValue(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint_EndPointModule objRet = new DataSourceAPI_EndPoint_EndPointModule(ptrRet);
 objRet.NXPopulateCPPToJObject(true);
  return objRet;
 }
  

private native long native_getAsValue(long cppHandle,int index);






 /**
  * Keyed variant; the value's handle is sent as it is, with null sent as 0.
  */
 public void push( int key, DataSourceAPI_EndPoint_EndPointModule value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, key, tmpHandle);
}
private native void native_push(long cppHandle, int key, long tmpHandle);




 public void push( DataSourceAPI_EndPoint_EndPointModule value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, tmpHandle);
}
private native void native_push(long cppHandle, long tmpHandle);




 /**
  * WrapJObjectToCpp is called before the handle is read, so a handle that this call sets or
  * changes is the one pushed; null is sent as 0 and skips the wrap.
  */
 public void pushAsValue( DataSourceAPI_EndPoint_EndPointModule value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, long tmpHandle);




 public void pushAsValue( int key, DataSourceAPI_EndPoint_EndPointModule value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, key, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, int key, long tmpHandle);




public int indexOf(DataSourceAPI_EndPoint_EndPointModule value)
 {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  return  this.native_indexOf(this.cppHandle, tmpHandle);
}
 private native int native_indexOf(long cppHandle, long tmpHandle);






 /**
  * start and end go to native_erase unchecked; Java does no range or ordering test.
  */
 public void erase(int start, int end)
 {
  this.native_erase(this.cppHandle, start, end);
}
 private native void native_erase(long cppHandle, int start, int end);






 /**
  * Copies from another wrapper of the same type by handle; a null source becomes 0.
  */
 public void CopyFrom(protobuf_array_DataSourceAPI_EndPoint_EndPointModule from)
 {
   long tmpHandle = 0;
   if (from != null) {
  tmpHandle = from.getcppHandle();
   } 
  this.native_CopyFrom(this.cppHandle, tmpHandle);
}
 private native void native_CopyFrom(long cppHandle, long tmpHandle);






 /**
  * Clears the native contents while keeping cppHandle, so the object stays usable afterwards,
  * unlike after delete.
  */
 public void clear()
 {
  this.native_clear(this.cppHandle);
}
 private native void native_clear(long cppHandle);






 public void replace(int index, DataSourceAPI_EndPoint_EndPointModule value)
 {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_replace(this.cppHandle, index, tmpHandle);
}
 private native void native_replace(long cppHandle, int index, long tmpHandle);






















 /**
  * With releaseOwnership true the spliced native array is freed inside nxCPPObjectToJavaArray, so
  * the caller gets only Java objects; a 0 result gives null.
  */
 public DataSourceAPI_EndPoint_EndPointModule[] splice(int start, int end)  {
  long cppRet = this.native_splice(cppHandle,start,end);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  protobuf_array_DataSourceAPI_EndPoint_EndPointModule objRet = new protobuf_array_DataSourceAPI_EndPoint_EndPointModule(ptrRet);
 DataSourceAPI_EndPoint_EndPointModule[] arr =  objRet.nxCPPObjectToJavaArray(true);
  return arr;
 }
 

private native long native_splice(long cppHandle, int start, int end);


/**
 * cppHandle is not changed here; only nxCPPObjectToJavaArray clears it after its own delete call.
 */
public void delete() {
	this.native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


/**
 * Each slot is filled by getAsValue, so a 0 element handle leaves null in that slot. For a length
 * of 2, getlength runs once for allocation and three times as a loop test.
 */
public DataSourceAPI_EndPoint_EndPointModule[] nxCPPObjectToJavaArray(boolean releaseOwnership) {

  
DataSourceAPI_EndPoint_EndPointModule arr[] = new DataSourceAPI_EndPoint_EndPointModule[getlength()];
for(int index=0;index < getlength();index++){
DataSourceAPI_EndPoint_EndPointModule ele = getAsValue(index);
arr[index] = ele;
}
 if (releaseOwnership) {
 this.delete();
 this.cppHandle = 0;
 }
return arr;
}


/**
 * Calls pushAsValue for each entry in order, so each non-null entry has WrapJObjectToCpp run
 * before it is appended.
 */
public void nxJavaArrayToCPPObject(DataSourceAPI_EndPoint_EndPointModule[] jArr) {

for (int i=0;i<jArr.length;i++) {
pushAsValue(jArr[i]);
}
}
 
}
