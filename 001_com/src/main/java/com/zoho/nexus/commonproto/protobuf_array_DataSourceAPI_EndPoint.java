/*
 * Holds a native array of DataSourceAPI_EndPoint objects behind the long cppHandle, and each
 * public method forwards that handle to a matching private native method. Single elements go in as
 * handles taken from their wrappers and come back as new wrappers built from returned handles.
 * Whole-array conversion loops over getAsValue or pushAsValue, so it fills or wraps every
 * element's Java side, which the plain at, get and push do not.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI_EndPoint {

private long	 cppHandle;
 public 	int	length;
	
 private NXType _nxtype=NXType.PTR;
 public protobuf_array_DataSourceAPI_EndPoint(NXDatatype ptr) {
   this.cppHandle = ptr.getcppHandle();
}

 /**
  * Stores only the type tag; cppHandle is left at 0, so native calls made before setcppHandle
  * receive a 0 handle.
  */
 public protobuf_array_DataSourceAPI_EndPoint(NXType ptr) {
	   this._nxtype = ptr;
	 }
	public protobuf_array_DataSourceAPI_EndPoint() {
  this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint();
    }
    
    /**
     * A null array still produces a native array: init receives handle 0 rather than the handle of
     * a filled temporary.
     */
    public protobuf_array_DataSourceAPI_EndPoint(DataSourceAPI_EndPoint[] obj) {
    	long tmpHandle = 0;
        if (obj != null) {
            protobuf_array_DataSourceAPI_EndPoint tmpObj = new protobuf_array_DataSourceAPI_EndPoint();
            tmpObj.nxJavaArrayToCPPObject(obj);
            tmpHandle = tmpObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DataSourceAPI_EndPoint(tmpHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
  this.cppHandle = cppHandle;
    }

   
private native long init_protobuf_array_DataSourceAPI_EndPoint();

	
private native long init_protobuf_array_DataSourceAPI_EndPoint(long cppHandle);


public int getlength() {
  return this.native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);



public DataSourceAPI_EndPoint at (int index) {
  long cppRet = this.native_at(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint objRet = new DataSourceAPI_EndPoint(ptrRet);
  return objRet;
 }
  

private native long native_at(long cppHandle,int index);


/**
 * Keyed lookup forwarded as is; like at, it returns null on a 0 handle and leaves the wrapper
 * unpopulated.
 */
public DataSourceAPI_EndPoint get (int key) {
  long cppRet = this.native_get(cppHandle,key);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint objRet = new DataSourceAPI_EndPoint(ptrRet);
  return objRet;
 }
  

private native long native_get(long cppHandle,int key);


/**
 * Unlike at, fills the wrapper with NXPopulateCPPToJObject(true) before returning it;
 * nxCPPObjectToJavaArray uses this for every element.
 */
public DataSourceAPI_EndPoint getAsValue (int index) {
  long cppRet = this.native_getAsValue(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI_EndPoint objRet = new DataSourceAPI_EndPoint(ptrRet);
 objRet.NXPopulateCPPToJObject(true);
  return objRet;
 }
  

private native long native_getAsValue(long cppHandle,int index);






 /**
  * Sends the value's current handle without calling WrapJObjectToCpp, so any Java-side changes to
  * value that have not already reached its native object are not part of what is pushed.
  */
 public void push( int key, DataSourceAPI_EndPoint value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, key, tmpHandle);
}
private native void native_push(long cppHandle, int key, long tmpHandle);




 public void push( DataSourceAPI_EndPoint value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, tmpHandle);
}
private native void native_push(long cppHandle, long tmpHandle);




 public void pushAsValue( DataSourceAPI_EndPoint value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, long tmpHandle);




 public void pushAsValue( int key, DataSourceAPI_EndPoint value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, key, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, int key, long tmpHandle);




/**
 * The search is done on handles, and a null value searches for handle 0; what is returned when no
 * element matches is decided by the native side.
 */
public int indexOf(DataSourceAPI_EndPoint value)
 {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  return  this.native_indexOf(this.cppHandle, tmpHandle);
}
 private native int native_indexOf(long cppHandle, long tmpHandle);






 public void erase(int start, int end)
 {
  this.native_erase(this.cppHandle, start, end);
}
 private native void native_erase(long cppHandle, int start, int end);






 /**
  * A null source is passed as handle 0 rather than being rejected in Java.
  */
 public void CopyFrom(protobuf_array_DataSourceAPI_EndPoint from)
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
  * Like push, passes the value's handle without wrapping it first; null becomes 0.
  */
 public void replace(int index, DataSourceAPI_EndPoint value)
 {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_replace(this.cppHandle, index, tmpHandle);
}
 private native void native_replace(long cppHandle, int index, long tmpHandle);






















 /**
  * Returns null when native_splice gives 0; otherwise the spliced native array is copied into Java
  * objects and then deleted, because releaseOwnership is true.
  */
 public DataSourceAPI_EndPoint[] splice(int start, int end)  {
  long cppRet = this.native_splice(cppHandle,start,end);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  protobuf_array_DataSourceAPI_EndPoint objRet = new protobuf_array_DataSourceAPI_EndPoint(ptrRet);
 DataSourceAPI_EndPoint[] arr =  objRet.nxCPPObjectToJavaArray(true);
  return arr;
 }
 

private native long native_splice(long cppHandle, int start, int end);


public void delete() {
	this.native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


/**
 * The array length is taken once, but the loop test calls getlength on every pass. If
 * releaseOwnership is true, delete runs and cppHandle is set to 0, so later calls on this object
 * pass 0.
 */
public DataSourceAPI_EndPoint[] nxCPPObjectToJavaArray(boolean releaseOwnership) {

  
DataSourceAPI_EndPoint arr[] = new DataSourceAPI_EndPoint[getlength()];
for(int index=0;index < getlength();index++){
DataSourceAPI_EndPoint ele = getAsValue(index);
arr[index] = ele;
}
 if (releaseOwnership) {
 this.delete();
 this.cppHandle = 0;
 }
return arr;
}


/**
 * Pushes each element by value in index order; a null jArr throws NullPointerException when
 * jArr.length is read.
 */
public void nxJavaArrayToCPPObject(DataSourceAPI_EndPoint[] jArr) {

for (int i=0;i<jArr.length;i++) {
pushAsValue(jArr[i]);
}
}
 
}
