/*
 * Wraps a native array of SlideCreator_SplitTitleThreeContent elements that is reached only
 * through the long cppHandle; each public method forwards to a private native method that takes
 * that handle first. Elements go in and out either as raw handles (push, at, get, replace,
 * indexOf) or by value (pushAsValue, getAsValue), where WrapJObjectToCpp or NXPopulateCPPToJObject
 * is called on the element before or after the crossing. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays in and out, and splice relies on the latter to
 * hand back a plain Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_SplitTitleThreeContent {

    /**
     * Native address of the array, passed to every native call. It is 0 after the NXType
     * constructor and after nxCPPObjectToJavaArray(true), so a handle must be set before other
     * methods are used.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    /**
     * Adopts the handle already held by nxobj instead of allocating; splice uses this to wrap the
     * array handle native code returns.
     */
    public protobuf_array_SlideCreator_SplitTitleThreeContent(NXDatatype nxobj){
                cppHandle = nxobj.getcppHandle();
        }
    /**
     * Stores only the type tag and allocates nothing, leaving cppHandle at 0 until setcppHandle is
     * called.
     */
    public protobuf_array_SlideCreator_SplitTitleThreeContent(NXType nxtype){
        _nxtype = nxtype;
    }
    public protobuf_array_SlideCreator_SplitTitleThreeContent(){
         cppHandle = init_protobuf_array_SlideCreator_SplitTitleThreeContent();
    }
    /**
     * Fills a temporary array cArr by value from objArr, then gives its handle to the one-argument
     * native initializer; a null objArr sends 0 instead. For example, a Java array of two elements
     * is pushed into cArr one by one before init runs.
     */
    public protobuf_array_SlideCreator_SplitTitleThreeContent(SlideCreator_SplitTitleThreeContent[] objArr){
         long arrPtr = 0L;
        if(objArr!=null){
        protobuf_array_SlideCreator_SplitTitleThreeContent cArr = new protobuf_array_SlideCreator_SplitTitleThreeContent();
        cArr.nxJavaArrayToCPPObject(objArr);
        arrPtr = cArr.getcppHandle();
        }
         cppHandle = init_protobuf_array_SlideCreator_SplitTitleThreeContent(arrPtr);
    }
    public long getcppHandle(){
        return cppHandle;
    }
    public void setcppHandle(long cppobj){
        cppHandle = cppobj;
    }
    private native long init_protobuf_array_SlideCreator_SplitTitleThreeContent();
    private native long init_protobuf_array_SlideCreator_SplitTitleThreeContent(long cppobj);
    public int length;
    /**
     * Asks native code on every call, so the count follows any pushes or erases made since the
     * last call.
     */
    public int getlength(){
        return native_getlength( cppHandle);
    }
    private native int native_getlength(long cppobj);
    /**
     * Wraps the element handle from native_at without filling Java-side fields; a 0 handle becomes
     * null.
     */
    public SlideCreator_SplitTitleThreeContent at(int index){
        long nativeObject= native_at(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleThreeContent value =  new SlideCreator_SplitTitleThreeContent(obj);
        return value;
    }
    private native long native_at(long cppobj,int index);
    /**
     * Same wrapping and null rule as at, but through native_get.
     */
    public SlideCreator_SplitTitleThreeContent get(int index){
        long nativeObject= native_get(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleThreeContent value =  new SlideCreator_SplitTitleThreeContent(obj);
        return value;
    }
    private native long native_get(long cppobj,int index);
    /**
     * Unlike at and get, also runs NXPopulateCPPToJObject(true) on the wrapper before returning
     * it; nxCPPObjectToJavaArray builds its result through this method.
     */
    public SlideCreator_SplitTitleThreeContent getAsValue(int index){
        long nativeObject= native_getAsValue(cppHandle,index);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        SlideCreator_SplitTitleThreeContent value= new SlideCreator_SplitTitleThreeContent(obj);
        value.NXPopulateCPPToJObject(true);
        return value;

    }
    private native long native_getAsValue(long cppobj,int index);
    /**
     * Sends the element's own handle, not a by-value copy; a null element is sent as handle 0.
     */
    public void push(int index, SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,int index,long element);
    public void push(SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_push(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_push(long cppobj,long element);
    /**
     * The handle is read only after WrapJObjectToCpp has run on the element, so whatever that call
     * sets is what native code receives; nxJavaArrayToCPPObject pushes through this overload.
     */
    public void pushAsValue(SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,long element);
    public void pushAsValue(int index, SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		element.WrapJObjectToCpp();
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_pushAsValue(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_pushAsValue(long cppobj,int index,long element);
    /**
     * Matches by the element's handle, with null sent as 0, and returns the native result
     * unchanged.
     */
    public int indexOf(SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        int nativeObject=  native_indexOf(cppHandle,nativeTypeObjectHandle0);
        return nativeObject;
    }
    private native int native_indexOf(long cppobj,long element);
    /**
     * Both bounds go straight to native code with no Java-side check.
     */
    public void erase(int startIndex,int endIndex){
        native_erase(cppHandle,startIndex,endIndex);
    }
    private native void native_erase(long cppobj,int startIndex,int endIndex);
    /**
     * Sends the source array's handle; a null source is sent as 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_SplitTitleThreeContent arr){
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
    public void replace(int index, SlideCreator_SplitTitleThreeContent element){
	long nativeTypeObjectHandle0= 0;
	if(element!=null){
		nativeTypeObjectHandle0 = element.getcppHandle();
	}
        native_replace(cppHandle,index,nativeTypeObjectHandle0);
    }
    private native void native_replace(long cppobj,int index,long element);
    /**
     * The returned handle is wrapped as an array of this type and converted by value with
     * nxCPPObjectToJavaArray(true), which then deletes it and zeroes that wrapper's handle, so the
     * caller keeps only Java objects. A 0 handle gives null, not an empty array.
     */
    public SlideCreator_SplitTitleThreeContent[] splice(int startIndex,int endIndex){
        long nativeObject= native_splice(cppHandle,startIndex,endIndex);
        if(nativeObject ==0)
                 return null;
        NXDatatype obj = new NXDatatype(nativeObject);
        protobuf_array_SlideCreator_SplitTitleThreeContent value= new protobuf_array_SlideCreator_SplitTitleThreeContent(obj);
        SlideCreator_SplitTitleThreeContent[] objAr = value.nxCPPObjectToJavaArray(true);
        return objAr;
    }
    private native long native_splice(long cppobj,int startIndex,int endIndex);
    /**
     * Passes cppHandle to native_delete but leaves the field as it was;
     * nxCPPObjectToJavaArray(true) zeroes it afterwards.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppobj);
    /**
     * Sizes the result from getlength and fills each slot with getAsValue, so a 0 element handle
     * leaves null in that slot. Example: a native length of 3 gives a 3-slot array read from
     * indices 0, 1 and 2. With deleteArr true the native array is deleted and cppHandle set to 0.
     */
    public SlideCreator_SplitTitleThreeContent[] nxCPPObjectToJavaArray(boolean deleteArr){
        int length = getlength();
        SlideCreator_SplitTitleThreeContent[] Arr = new SlideCreator_SplitTitleThreeContent[length];
        for(int i=0; i<getlength();i++){
            Arr[i]= getAsValue(i);
        }
        if(deleteArr){
             delete();
             cppHandle = 0L;
        }
        return Arr;
    }
    /**
     * Pushes each element in index order through pushAsValue; a null Arr throws
     * NullPointerException at Arr.length.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_SplitTitleThreeContent[] Arr){
        for(int i=0; i<Arr.length;i++){
             pushAsValue(Arr[i]);
        }

    }
}
