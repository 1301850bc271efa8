/*
 * Exposes a native array of ThemeDefault_ObjectDefaults to Java through a long handle. Each public
 * method delegates to a private native method, giving it cppHandle and, for element arguments, the
 * element's handle, with 0 in place of null. Handle-based calls (at, get, push, replace, indexOf)
 * share native objects without copying fields. The value-based calls (getAsValue, pushAsValue)
 * sync Java fields with native memory. Converting to and from Java arrays, splicing and the array
 * constructor are composed from the value-based calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ThemeDefault_ObjectDefaults{

//  Global Variables
  private long cppHandle;
  /**
   * PTR unless the NXType constructor supplies another tag.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;

//  Constructors


  public protobuf_array_ThemeDefault_ObjectDefaults(NXDatatype obj) {
    // The new wrapper shares obj's native array through the same handle.
    this.cppHandle=obj.getcppHandle();
  }

 public protobuf_array_ThemeDefault_ObjectDefaults(NXType nxtype) {
    // No native array is created, so cppHandle stays 0 until a handle is assigned with
    // setcppHandle.
    this._nxtype = nxtype;
  }
  //Constructor 1
  public protobuf_array_ThemeDefault_ObjectDefaults() {
    this.cppHandle = init_protobuf_array_ThemeDefault_ObjectDefaults();
  }
  private native long init_protobuf_array_ThemeDefault_ObjectDefaults();

  //Constructor 2
public protobuf_array_ThemeDefault_ObjectDefaults(ThemeDefault_ObjectDefaults[] data) {
    long arrHandle = 0;
    // When data is null the native init is called with 0. Otherwise the Java elements are copied
    // by value into a temporary native array, and that array's handle is given to init.
    if(data != null){
      protobuf_array_ThemeDefault_ObjectDefaults tempobj = new protobuf_array_ThemeDefault_ObjectDefaults();
      tempobj.nxJavaArrayToCPPObject(data);
      arrHandle = tempobj.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_ThemeDefault_ObjectDefaults(arrHandle);
  }
  private native long init_protobuf_array_ThemeDefault_ObjectDefaults(long arr);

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


	/*expects int and returns ThemeDefault_ObjectDefaults at JNI*/
	public ThemeDefault_ObjectDefaults at(int a){
		// 0 from the native lookup means null. Any other value is wrapped as a live reference to
		// the element, with its Java fields left unloaded.
		long tmpptr = native_at(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeDefault_ObjectDefaults(tmpcls);
		}
	}
	private native long native_at(long cppHandle, int a);


	/*expects int and returns ThemeDefault_ObjectDefaults at JNI*/
	public ThemeDefault_ObjectDefaults get(int a){
		long tmpptr = native_get(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeDefault_ObjectDefaults(tmpcls);
		}
	}
	private native long native_get(long cppHandle, int a);


	public ThemeDefault_ObjectDefaults getAsValue(int i) {
		long tmpHandle = native_getAsValue(cppHandle, i);
		if (tmpHandle == 0) {
			return null;
		}
		NXDatatype tmpCls = new NXDatatype(tmpHandle);
		ThemeDefault_ObjectDefaults tmpObject = new ThemeDefault_ObjectDefaults(tmpCls);
		// The true argument fills the new wrapper's Java fields from native memory, so callers get
		// the element's values as a Java object.
		tmpObject.NXPopulateCPPToJObject(true);
		return tmpObject;
	}
	private native long native_getAsValue(long cppHandle, int i);


	public void push(int a, ThemeDefault_ObjectDefaults b){
	        long b_ptr = 0;
	        // Sends the element's current native handle unchanged, or 0 for null. Its Java fields
	        // are not written out first.
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,a,b_ptr);
	}
	private native void native_push(long cppHandle, int a, long b);


	public void push(ThemeDefault_ObjectDefaults b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,b_ptr);
	}
	private native void native_push(long cppHandle, long b);


	public void pushAsValue(ThemeDefault_ObjectDefaults i) {
		long b_ptr = 0;
		if(i != null){
			// Flushing the Java fields to the element's native object must come before its handle
			// is read, or the pushed value would lack recent Java-side changes.
			i.WrapJObjectToCpp();
			b_ptr = i.getcppHandle();
		}
		native_pushAsValue(cppHandle, b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, long i);


	/*expects int, ThemeDefault_ObjectDefaults and returns void : JNI*/
	public void pushAsValue(int a, ThemeDefault_ObjectDefaults b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b.WrapJObjectToCpp();
	       	    b_ptr = b.getcppHandle();
	        }
		native_pushAsValue(cppHandle,a,b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, int a, long b);


	/*expects ThemeDefault_ObjectDefaults and returns int : JNI*/
	public int indexOf(ThemeDefault_ObjectDefaults a){
	        long a_ptr = 0;
	        if(a != null){
	       	    a_ptr = a.getcppHandle();
	        }
		// The element is identified by its native handle, so null is searched for as 0.
		return native_indexOf(cppHandle,a_ptr);
	}
	private native int native_indexOf(long cppHandle, long a);


	/*expects int, int and returns void : JNI*/
	public void erase(int a, int b){
		native_erase(cppHandle,a,b);
	}
	private native void native_erase(long cppHandle, int a, int b);


	public void CopyFrom(protobuf_array_ThemeDefault_ObjectDefaults a) {
		long a_ptr = 0;
		if(a != null){
			a_ptr = a.getcppHandle();
		}
		// Copies from the given array's handle, or from 0 when a is null.
		native_CopyFrom(cppHandle, a_ptr);
	}
	private native void native_CopyFrom(long cppHandle, long a);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	/*expects int, ThemeDefault_ObjectDefaults and returns void : JNI*/
	public void replace(int a, ThemeDefault_ObjectDefaults b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_replace(cppHandle,a,b_ptr);
	}
	private native void native_replace(long cppHandle, int a, long b);


	public ThemeDefault_ObjectDefaults[] splice(int startIndex, int endIndex) {
		long tmpptr = native_splice(cppHandle,startIndex, endIndex);
        if(tmpptr == 0)
            return null;
        NXDatatype tmpcls = new NXDatatype(tmpptr);
		// The native splice yields a new array handle. Converting it with true copies each element
		// into Java and then deletes that temporary array.
		return new protobuf_array_ThemeDefault_ObjectDefaults(tmpcls).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int a, int b);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ThemeDefault_ObjectDefaults[] nxCPPObjectToJavaArray(boolean shouldFree) {
		// For 4 native elements the result is a 4-slot array filled by getAsValue at indices 0 to
		// 3. Any index whose lookup returns 0 stays null.
		ThemeDefault_ObjectDefaults[] arr = new ThemeDefault_ObjectDefaults[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			arr[i] = this.getAsValue(i);
		}
		if(shouldFree){
			this.delete();
			// After delete the handle is set to 0, so later calls on this object pass 0 instead of
			// the released handle.
			cppHandle=0;
		}
		return arr;
	}


	public void nxJavaArrayToCPPObject(ThemeDefault_ObjectDefaults[] arr) {
		// A null arr throws NullPointerException. Each element is pushed by value, and null
		// elements become 0.
		for (int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
