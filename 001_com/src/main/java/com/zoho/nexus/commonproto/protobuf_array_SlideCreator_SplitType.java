/*
 * Holds a native array of SlideCreator_SplitType enum values behind the long cppHandle, forwarding
 * each public method to a native method that takes the handle first. Enum values cross as ints:
 * writes send ordinal(), and reads turn the int back with
 * SlideCreator_SplitType.getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays, and splice uses the latter to return a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_SplitType {

    /**
     * Native address used by every call; it is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public protobuf_array_SlideCreator_SplitType(NXDatatype nxobj){
                cppHandle = nxobj.getcppHandle();
        }
    public protobuf_array_SlideCreator_SplitType(NXType nxtype){
        _nxtype = nxtype;
    }
    public protobuf_array_SlideCreator_SplitType(){
         cppHandle = init_protobuf_array_SlideCreator_SplitType();
    }
    /**
     * Fills a temporary array cArr from objArr by ordinal and passes its handle to the
     * one-argument native initializer, or 0 for a null objArr.
     */
    public protobuf_array_SlideCreator_SplitType(SlideCreator_SplitType[] objArr){
         long arrPtr = 0L;
        if(objArr!=null){
        protobuf_array_SlideCreator_SplitType cArr = new protobuf_array_SlideCreator_SplitType();
        cArr.nxJavaArrayToCPPObject(objArr);
        arrPtr = cArr.getcppHandle();
        }
         cppHandle = init_protobuf_array_SlideCreator_SplitType(arrPtr);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long cppobj){
        cppHandle = cppobj;
    }
    private native long init_protobuf_array_SlideCreator_SplitType();
    private native long init_protobuf_array_SlideCreator_SplitType(long cppobj);
    public int length;
    public int getlength(){
        return native_getlength( cppHandle);
    }
    private native int native_getlength(long cppobj);
    /**
     * Native code returns an ordinal, not a handle, so there is no 0-to-null check; for example an
     * int 2 becomes getEnumFromOrdinal(2).
     */
    public SlideCreator_SplitType at(int index){
       int enumval = (native_at(cppHandle,index));
        return SlideCreator_SplitType.getEnumFromOrdinal(enumval);
    }
    private native int native_at(long cppobj,int index);
    public SlideCreator_SplitType get(int index){
       int enumval = (native_get(cppHandle,index));
        return SlideCreator_SplitType.getEnumFromOrdinal(enumval);
    }
    private native int native_get(long cppobj,int index);
    /**
     * Sends element.ordinal(), so a null element throws NullPointerException before native code is
     * reached.
     */
    public void push(int index, SlideCreator_SplitType element){
            native_push( cppHandle, index, element.ordinal());
     }

    private native void native_push(long cppobj,int index,int element);
    public void push(SlideCreator_SplitType element){
            native_push( cppHandle, element.ordinal());
     }

    private native void native_push(long cppobj,int element);
    /**
     * Sends only the ordinal; with no Java object state to write across, this matches push apart
     * from the native routine called.
     */
    public void pushAsValue(SlideCreator_SplitType element){
            native_pushAsValue( cppHandle, element.ordinal());
     }

    private native void native_pushAsValue(long cppobj,int element);
    public void pushAsValue(int index, SlideCreator_SplitType element){
            native_pushAsValue( cppHandle, index, element.ordinal());
     }

    private native void native_pushAsValue(long cppobj,int index,int element);
    /**
     * Searches by ordinal, e.g. an element with ordinal 1 is looked up as int 1, and returns the
     * native result as is.
     */
    public int indexOf(SlideCreator_SplitType element){
            int enumval =  native_indexOf( cppHandle, element.ordinal());
            return enumval;
     }

    private native int native_indexOf(long cppobj,int element);
    public void erase(int startIndex,int endIndex){
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppobj,int startIndex,int endIndex);
    public void CopyFrom(protobuf_array_SlideCreator_SplitType arr){
	long nativeTypeObjectHandle0= 0;
	if(arr!=null){
		nativeTypeObjectHandle0 = arr.getcppHandle();
	}
        native_CopyFrom(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_CopyFrom(long cppobj,long arr);
    public void clear(){
        native_clear(cppHandle);
    }
    private native void native_clear(long cppobj);
    /**
     * Overwrites the entry with the element's ordinal; a null element throws NullPointerException.
     */
    public void replace(int index, SlideCreator_SplitType element){
         native_replace( cppHandle, index, element.ordinal());
    }

    private native void native_replace(long cppHandle,int index, int element);
    /**
     * Wraps the returned array handle and converts it through nxCPPObjectToJavaArray(true), which
     * deletes that native array; handle 0 gives null.
     */
    public SlideCreator_SplitType[] splice(int startIndex,int endIndex){
        long nativeObject= native_splice(cppHandle,startIndex,endIndex);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        protobuf_array_SlideCreator_SplitType value= new protobuf_array_SlideCreator_SplitType(obj);
        SlideCreator_SplitType[] objAr = value.nxCPPObjectToJavaArray(true);
        return objAr;
    }
    private native long native_splice(long cppobj,int startIndex,int endIndex);
    /**
     * Passes cppHandle to native_delete but leaves the field set; nxCPPObjectToJavaArray(true)
     * zeroes it afterwards.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppobj);
    /**
     * Reads each entry with get, since enum values need no population step; a native length of 2
     * yields enums decoded from indices 0 and 1. With deleteArr true the native array is deleted
     * and cppHandle set to 0.
     */
    public SlideCreator_SplitType[] nxCPPObjectToJavaArray(boolean deleteArr){
        int length = getlength();
        SlideCreator_SplitType[] Arr = new SlideCreator_SplitType[length];
        for(int i=0; i<getlength();i++){
            Arr[i]= get(i);
        }
        if(deleteArr){
             delete();
             cppHandle = 0L;
        }
        return Arr;
    }
    /**
     * Pushes each ordinal in index order; a null Arr or a null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_SplitType[] Arr){
        for(int i=0; i<Arr.length;i++){
             pushAsValue(Arr[i]);
        }

    }
}
