/*
 * Gives Java access to a native array of ThemeDefault objects through a long handle and JNI calls.
 * Every public operation hands cppHandle, plus the element's handle where one is involved, to a
 * private native twin, and 0 is used in place of null both ways. pushAsValue and getAsValue move
 * field values across the boundary, while push, at and get pass handles only. The two conversion
 * methods loop over these calls to turn a Java array into a native one and back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ThemeDefault{

//  Global Variables
  private long cppHandle;
  /**
   * Begins as PTR; the NXType constructor is the only code that replaces it.
   */
  private NXType _nxtype = NXType.PTR;
  public int length;

//  Constructors


  public protobuf_array_ThemeDefault(NXDatatype obj) {
    // Binds this wrapper to obj's existing native array; nothing new is allocated.
    this.cppHandle=obj.getcppHandle();
  }

 public protobuf_array_ThemeDefault(NXType nxtype) {
    // cppHandle is left at 0 here, so native calls made before setcppHandle receive 0.
    this._nxtype = nxtype;
  }
  //Constructor 1
  public protobuf_array_ThemeDefault() {
    this.cppHandle = init_protobuf_array_ThemeDefault();
  }
  private native long init_protobuf_array_ThemeDefault();

  //Constructor 2
public protobuf_array_ThemeDefault(ThemeDefault[] data) {
    long arrHandle = 0;
    // A null data array leads to init with 0. Otherwise the elements are first pushed by value
    // into a fresh temporary array, whose handle seeds the new one.
    if(data != null){
      protobuf_array_ThemeDefault tempobj = new protobuf_array_ThemeDefault();
      tempobj.nxJavaArrayToCPPObject(data);
      arrHandle = tempobj.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_ThemeDefault(arrHandle);
  }
  private native long init_protobuf_array_ThemeDefault(long arr);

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


	/*expects int and returns ThemeDefault at JNI*/
	public ThemeDefault at(int a){
		// A 0 handle is returned as null. A non-zero handle is wrapped without loading the
		// element's fields into Java.
		long tmpptr = native_at(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeDefault(tmpcls);
		}
	}
	private native long native_at(long cppHandle, int a);


	/*expects int and returns ThemeDefault at JNI*/
	public ThemeDefault get(int a){
		long tmpptr = native_get(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new ThemeDefault(tmpcls);
		}
	}
	private native long native_get(long cppHandle, int a);


	public ThemeDefault getAsValue(int i) {
		long tmpHandle = native_getAsValue(cppHandle, i);
		if (tmpHandle == 0) {
			return null;
		}
		NXDatatype tmpCls = new NXDatatype(tmpHandle);
		ThemeDefault tmpObject = new ThemeDefault(tmpCls);
		// With true the wrapper copies the native element's fields into its Java fields, giving a
		// value snapshot rather than a bare handle.
		tmpObject.NXPopulateCPPToJObject(true);
		return tmpObject;
	}
	private native long native_getAsValue(long cppHandle, int i);


	public void push(int a, ThemeDefault b){
	        long b_ptr = 0;
	        // Only the existing handle is passed; any Java-side changes to b are not flushed to
	        // native memory first.
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,a,b_ptr);
	}
	private native void native_push(long cppHandle, int a, long b);


	public void push(ThemeDefault b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,b_ptr);
	}
	private native void native_push(long cppHandle, long b);


	public void pushAsValue(ThemeDefault i) {
		long b_ptr = 0;
		if(i != null){
			// WrapJObjectToCpp must run before getcppHandle so that the native object carries the
			// Java fields being pushed.
			i.WrapJObjectToCpp();
			b_ptr = i.getcppHandle();
		}
		native_pushAsValue(cppHandle, b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, long i);


	/*expects int, ThemeDefault and returns void : JNI*/
	public void pushAsValue(int a, ThemeDefault b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b.WrapJObjectToCpp();
	       	    b_ptr = b.getcppHandle();
	        }
		native_pushAsValue(cppHandle,a,b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, int a, long b);


	/*expects ThemeDefault and returns int : JNI*/
	public int indexOf(ThemeDefault a){
	        long a_ptr = 0;
	        if(a != null){
	       	    a_ptr = a.getcppHandle();
	        }
		// Matching is by native handle, and a null argument is looked up as 0.
		return native_indexOf(cppHandle,a_ptr);
	}
	private native int native_indexOf(long cppHandle, long a);


	/*expects int, int and returns void : JNI*/
	public void erase(int a, int b){
		native_erase(cppHandle,a,b);
	}
	private native void native_erase(long cppHandle, int a, int b);


	public void CopyFrom(protobuf_array_ThemeDefault a) {
		long a_ptr = 0;
		if(a != null){
			a_ptr = a.getcppHandle();
		}
		// The other array's handle is passed, or 0 when a is null.
		native_CopyFrom(cppHandle, a_ptr);
	}
	private native void native_CopyFrom(long cppHandle, long a);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	/*expects int, ThemeDefault and returns void : JNI*/
	public void replace(int a, ThemeDefault b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_replace(cppHandle,a,b_ptr);
	}
	private native void native_replace(long cppHandle, int a, long b);


	public ThemeDefault[] splice(int startIndex, int endIndex) {
		long tmpptr = native_splice(cppHandle,startIndex, endIndex);
        if(tmpptr == 0)
            return null;
        NXDatatype tmpcls = new NXDatatype(tmpptr);
		// The spliced range comes back as a separate native array. Converting it with true deletes
		// that array after its elements are copied.
		return new protobuf_array_ThemeDefault(tmpcls).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int a, int b);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public ThemeDefault[] nxCPPObjectToJavaArray(boolean shouldFree) {
		// Example: with 2 native elements this builds ThemeDefault[2] from getAsValue(0) and
		// getAsValue(1).
		ThemeDefault[] arr = new ThemeDefault[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			arr[i] = this.getAsValue(i);
		}
		if(shouldFree){
			this.delete();
			// Zeroing the handle after delete keeps later calls from passing the released address.
			cppHandle=0;
		}
		return arr;
	}


	public void nxJavaArrayToCPPObject(ThemeDefault[] arr) {
		// Throws NullPointerException on a null arr. A null element is pushed as 0.
		for (int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
