/*
 * Wraps a native array of DataSourceAPI objects that Java reaches only through the long cppHandle,
 * passing that handle to a private native method for each operation. Elements cross the boundary
 * as handles: at and get wrap a returned handle as it is, while getAsValue and pushAsValue also
 * call the element's own populate or wrap method. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays in each direction, and splice uses the second
 * with ownership release.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DataSourceAPI {

/**
 * Native address of the wrapped array; 0 means there is none, which is the state after the NXType
 * constructor or after nxCPPObjectToJavaArray(true).
 */
private long	 cppHandle;
 public 	int	length;
	
 private NXType _nxtype=NXType.PTR;
 public protobuf_array_DataSourceAPI(NXDatatype ptr) {
   this.cppHandle = ptr.getcppHandle();
}

 public protobuf_array_DataSourceAPI(NXType ptr) {
	   this._nxtype = ptr;
	 }
	public protobuf_array_DataSourceAPI() {
  this.cppHandle = init_protobuf_array_DataSourceAPI();
    }
    
    /**
     * Fills a temporary native array by pushing each element by value, then hands that handle to
     * the one-argument native init; a null input passes 0 instead. For two elements, tmpObj gets
     * two pushAsValue calls before init runs.
     */
    public protobuf_array_DataSourceAPI(DataSourceAPI[] obj) {
    	long tmpHandle = 0;
        if (obj != null) {
            protobuf_array_DataSourceAPI tmpObj = new protobuf_array_DataSourceAPI();
            tmpObj.nxJavaArrayToCPPObject(obj);
            tmpHandle = tmpObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_DataSourceAPI(tmpHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle) {
  this.cppHandle = cppHandle;
    }

   
private native long init_protobuf_array_DataSourceAPI();

	
private native long init_protobuf_array_DataSourceAPI(long cppHandle);


public int getlength() {
  return this.native_getlength(cppHandle);
}
private native int native_getlength(long cppHandle);



/**
 * Wraps the element handle without calling NXPopulateCPPToJObject, so the wrapper's Java fields
 * are not filled; a native result of 0 gives null.
 */
public DataSourceAPI at (int index) {
  long cppRet = this.native_at(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI objRet = new DataSourceAPI(ptrRet);
  return objRet;
 }
  

private native long native_at(long cppHandle,int index);


public DataSourceAPI get (int key) {
  long cppRet = this.native_get(cppHandle,key);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI objRet = new DataSourceAPI(ptrRet);
  return objRet;
 }
  

private native long native_get(long cppHandle,int key);


public DataSourceAPI getAsValue (int index) {
  long cppRet = this.native_getAsValue(cppHandle,index);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  DataSourceAPI objRet = new DataSourceAPI(ptrRet);
 objRet.NXPopulateCPPToJObject(true);
  return objRet;
 }
  

private native long native_getAsValue(long cppHandle,int index);






 public void push( int key, DataSourceAPI value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, key, tmpHandle);
}
private native void native_push(long cppHandle, int key, long tmpHandle);




 public void push( DataSourceAPI value) {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_push(cppHandle, tmpHandle);
}
private native void native_push(long cppHandle, long tmpHandle);




 /**
  * WrapJObjectToCpp runs before getcppHandle, so the handle sent is whatever that call leaves on
  * the value; a null value is sent as 0.
  */
 public void pushAsValue( DataSourceAPI value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, long tmpHandle);




 public void pushAsValue( int key, DataSourceAPI value) {
   long tmpHandle = 0;
   if (value != null) {
  value.WrapJObjectToCpp();
  tmpHandle = value.getcppHandle();
   } 
  this.native_pushAsValue(cppHandle, key, tmpHandle);
}
private native void native_pushAsValue(long cppHandle, int key, long tmpHandle);




public int indexOf(DataSourceAPI value)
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






 public void CopyFrom(protobuf_array_DataSourceAPI from)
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






 public void replace(int index, DataSourceAPI value)
 {
   long tmpHandle = 0;
   if (value != null) {
  tmpHandle = value.getcppHandle();
   } 
  this.native_replace(this.cppHandle, index, tmpHandle);
}
 private native void native_replace(long cppHandle, int index, long tmpHandle);






















 /**
  * A 0 from native_splice gives null; otherwise the returned array is converted with
  * releaseOwnership true, so its native storage is deleted and only the Java copy is returned.
  */
 public DataSourceAPI[] splice(int start, int end)  {
  long cppRet = this.native_splice(cppHandle,start,end);
  if (cppRet == 0) {
    return null;
  }
  NXDatatype ptrRet = new NXDatatype(cppRet);
  protobuf_array_DataSourceAPI objRet = new protobuf_array_DataSourceAPI(ptrRet);
 DataSourceAPI[] arr =  objRet.nxCPPObjectToJavaArray(true);
  return arr;
 }
 

private native long native_splice(long cppHandle, int start, int end);


/**
 * Frees the native array but leaves cppHandle as it is; nxCPPObjectToJavaArray sets it to 0 itself
 * right after calling this.
 */
public void delete() {
	this.native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


/**
 * Sizes the result with one getlength call, then calls getlength again on every loop test: with
 * three elements that is four tests and three getAsValue calls. Any element whose native lookup
 * returns 0 stays null.
 */
public DataSourceAPI[] nxCPPObjectToJavaArray(boolean releaseOwnership) {

  
DataSourceAPI arr[] = new DataSourceAPI[getlength()];
for(int index=0;index < getlength();index++){
DataSourceAPI ele = getAsValue(index);
arr[index] = ele;
}
 if (releaseOwnership) {
 this.delete();
 this.cppHandle = 0;
 }
return arr;
}


/**
 * jArr must not be null, because jArr.length is read directly; null entries are pushed as handle
 * 0.
 */
public void nxJavaArrayToCPPObject(DataSourceAPI[] jArr) {

for (int i=0;i<jArr.length;i++) {
pushAsValue(jArr[i]);
}
}
 
}
