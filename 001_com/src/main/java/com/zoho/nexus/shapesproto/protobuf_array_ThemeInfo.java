/*
 * Lets Java code work with a native array of ThemeInfo objects through a long handle and JNI.
 * Public methods forward cppHandle, and element handles where needed, to private native
 * counterparts, and 0 represents null on both sides. Reads and writes come in two forms: by handle
 * (at, get, push, replace) and by value (getAsValue, pushAsValue), which copy field data across
 * the boundary. The array constructor, splice and both conversion methods are built from the
 * by-value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ThemeInfo{

//  Global Variables
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public int length;

//  Constructors


  public protobuf_array_ThemeInfo(NXDatatype obj) {
    // Reuses the handle obj already holds; no native array is allocated.
    this.cppHandle=obj.getcppHandle();
  }

 public protobuf_array_ThemeInfo(NXType nxtype) {
    // Sets only the type tag, leaving cppHandle at its default of 0.
    this._nxtype = nxtype;
  }
  //Constructor 1
  public protobuf_array_ThemeInfo() {
    this.cppHandle = init_protobuf_array_ThemeInfo();
  }
  private native long init_protobuf_array_ThemeInfo();

  //Constructor 2
public protobuf_array_ThemeInfo(ThemeInfo[] data) {
    long arrHandle = 0;
    // A null data array gives init a 0 handle. Otherwise the elements are pushed by value into a
    // temporary native array first, and that handle is passed on.
    if(data != null){
      protobuf_array_ThemeInfo tempobj = new protobuf_array_ThemeInfo();
      tempobj.nxJavaArrayToCPPObject(data);
      arrHandle = tempobj.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_ThemeInfo(arrHandle);
  }
  private native long init_protobuf_array_ThemeInfo(long arr);

  public long getcppHandle(){
      return cppHandle;
    }
    
    public void setcppHandle(long handle){
      cppHandle = handle;
    }
    

//  Functions


	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);


	/*expects int and returns ThemeInfo at JNI*/
	public ThemeInfo at(int a){
		// 0 maps to null. Otherwise the returned ThemeInfo refers to the element's native object
		// and has not loaded its fields.
		long tmpptr = native_at(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeInfo(tmpcls);
		}
	}
	private native long native_at(long cppHandle, int a);


	/*expects int and returns ThemeInfo at JNI*/
	public ThemeInfo get(int a){
		long tmpptr = native_get(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeInfo(tmpcls);
		}
	}
	private native long native_get(long cppHandle, int a);


	public ThemeInfo getAsValue(int i) {
		long tmpHandle = native_getAsValue(cppHandle, i);
		if (tmpHandle == 0) {
			return null;
		}
		NXDatatype tmpCls = new NXDatatype(tmpHandle);
		ThemeInfo tmpObject = new ThemeInfo(tmpCls);
		// true makes the wrapper read the native element's fields into Java, so the result is a
		// populated copy.
		tmpObject.NXPopulateCPPToJObject(true);
		return tmpObject;
	}
	private native long native_getAsValue(long cppHandle, int i);


	public void push(int a, ThemeInfo b){
	        long b_ptr = 0;
	        // The element's handle is passed as it is, without first writing its Java fields to
	        // native memory. Null becomes 0.
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,a,b_ptr);
	}
	private native void native_push(long cppHandle, int a, long b);


	public void push(ThemeInfo b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,b_ptr);
	}
	private native void native_push(long cppHandle, long b);


	public void pushAsValue(ThemeInfo i) {
		long b_ptr = 0;
		if(i != null){
			// Java fields are synced into native memory before the handle is read, so the pushed
			// element reflects them.
			i.WrapJObjectToCpp();
			b_ptr = i.getcppHandle();
		}
		native_pushAsValue(cppHandle, b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, long i);


	/*expects int, ThemeInfo and returns void : JNI*/
	public void pushAsValue(int a, ThemeInfo b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b.WrapJObjectToCpp();
	       	    b_ptr = b.getcppHandle();
	        }
		native_pushAsValue(cppHandle,a,b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, int a, long b);


	/*expects ThemeInfo and returns int : JNI*/
	public int indexOf(ThemeInfo a){
	        long a_ptr = 0;
	        if(a != null){
	       	    a_ptr = a.getcppHandle();
	        }
		// Lookup is by native handle; a null ThemeInfo is searched for as 0.
		return native_indexOf(cppHandle,a_ptr);
	}
	private native int native_indexOf(long cppHandle, long a);


	/*expects int, int and returns void : JNI*/
	public void erase(int a, int b){
		native_erase(cppHandle,a,b);
	}
	private native void native_erase(long cppHandle, int a, int b);


	public void CopyFrom(protobuf_array_ThemeInfo a) {
		long a_ptr = 0;
		if(a != null){
			a_ptr = a.getcppHandle();
		}
		// Passes the source array's handle, or 0 for a null source.
		native_CopyFrom(cppHandle, a_ptr);
	}
	private native void native_CopyFrom(long cppHandle, long a);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	/*expects int, ThemeInfo and returns void : JNI*/
	public void replace(int a, ThemeInfo b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		// Places b's existing native handle at index a without flushing its Java fields. A null b
		// is sent as 0.
		native_replace(cppHandle,a,b_ptr);
	}
	private native void native_replace(long cppHandle, int a, long b);


	public ThemeInfo[] splice(int startIndex, int endIndex) {
		long tmpptr = native_splice(cppHandle,startIndex, endIndex);
        if(tmpptr == 0)
            return null;
        NXDatatype tmpcls = new NXDatatype(tmpptr);
		// The native splice result is its own array. Converting it with true frees it after its
		// elements are copied into Java.
		return new protobuf_array_ThemeInfo(tmpcls).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int a, int b);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ThemeInfo[] nxCPPObjectToJavaArray(boolean shouldFree) {
		// Example: a native array of length 3 yields ThemeInfo[3], each slot filled by getAsValue
		// at 0, 1 and 2.
		ThemeInfo[] arr = new ThemeInfo[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			arr[i] = this.getAsValue(i);
		}
		if(shouldFree){
			this.delete();
			// Clearing the handle after delete means later calls on this wrapper pass 0, not the
			// released address.
			cppHandle=0;
		}
		return arr;
	}


	public void nxJavaArrayToCPPObject(ThemeInfo[] arr) {
		// Throws NullPointerException for a null arr. Null elements are pushed as handle 0.
		for (int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
