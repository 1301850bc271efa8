/*
 * Wraps a native array of Theme objects, held as a long handle, so Java code can read and change
 * it through JNI. Each public method passes cppHandle, and any element's own handle, to a matching
 * private native method, and a handle of 0 stands for null in both directions. The AsValue methods
 * copy field state across the boundary. The whole-array conversions, splice and the array
 * constructor are all built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Theme{

//  Global Variables
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  public int length;

//  Constructors


  public protobuf_array_Theme(NXDatatype obj) {
    // Adopts the handle already held by obj instead of allocating a new native array.
    this.cppHandle=obj.getcppHandle();
  }

 public protobuf_array_Theme(NXType nxtype) {
    // Only the type tag is set, so cppHandle keeps Java's default of 0 until setcppHandle is
    // called.
    this._nxtype = nxtype;
  }
  //Constructor 1
  public protobuf_array_Theme() {
    this.cppHandle = init_protobuf_array_Theme();
  }
  private native long init_protobuf_array_Theme();

  //Constructor 2
public protobuf_array_Theme(Theme[] data) {
    long arrHandle = 0;
    // With null data the native init receives 0. Otherwise a temporary wrapper is filled element
    // by element through pushAsValue, and its handle is passed in.
    if(data != null){
      protobuf_array_Theme tempobj = new protobuf_array_Theme();
      tempobj.nxJavaArrayToCPPObject(data);
      arrHandle = tempobj.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_Theme(arrHandle);
  }
  private native long init_protobuf_array_Theme(long arr);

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


	/*expects int and returns Theme at JNI*/
	public Theme at(int a){
		// A 0 result becomes null. Otherwise the wrapper points at the element's native object,
		// and its Java fields are not loaded.
		long tmpptr = native_at(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new Theme(tmpcls);
		}
	}
	private native long native_at(long cppHandle, int a);


	/*expects int and returns Theme at JNI*/
	public Theme get(int a){
		long tmpptr = native_get(cppHandle,a);
		if(tmpptr == 0){
			return null;
		}else{
		    NXDatatype tmpcls = new NXDatatype(tmpptr);
		    return new Theme(tmpcls);
		}
	}
	private native long native_get(long cppHandle, int a);


	public Theme getAsValue(int i) {
		long tmpHandle = native_getAsValue(cppHandle, i);
		if (tmpHandle == 0) {
			return null;
		}
		NXDatatype tmpCls = new NXDatatype(tmpHandle);
		Theme tmpObject = new Theme(tmpCls);
		// Passing true makes the wrapper load its fields from the native element, so the returned
		// Theme holds the values as of this call.
		tmpObject.NXPopulateCPPToJObject(true);
		return tmpObject;
	}
	private native long native_getAsValue(long cppHandle, int i);


	public void push(int a, Theme b){
	        long b_ptr = 0;
	        // Unlike pushAsValue, this does not write the element's Java fields to native memory
	        // first. A null element is sent as 0.
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,a,b_ptr);
	}
	private native void native_push(long cppHandle, int a, long b);


	public void push(Theme b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_push(cppHandle,b_ptr);
	}
	private native void native_push(long cppHandle, long b);


	public void pushAsValue(Theme i) {
		long b_ptr = 0;
		if(i != null){
			// The Java fields are written to native memory before the handle is taken, so the
			// stored element matches the object's current Java state.
			i.WrapJObjectToCpp();
			b_ptr = i.getcppHandle();
		}
		native_pushAsValue(cppHandle, b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, long i);


	/*expects int, Theme and returns void : JNI*/
	public void pushAsValue(int a, Theme b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b.WrapJObjectToCpp();
	       	    b_ptr = b.getcppHandle();
	        }
		native_pushAsValue(cppHandle,a,b_ptr);
	}
	private native void native_pushAsValue(long cppHandle, int a, long b);


	/*expects Theme and returns int : JNI*/
	public int indexOf(Theme a){
	        long a_ptr = 0;
	        if(a != null){
	       	    a_ptr = a.getcppHandle();
	        }
		return native_indexOf(cppHandle,a_ptr);
	}
	private native int native_indexOf(long cppHandle, long a);


	/*expects int, int and returns void : JNI*/
	public void erase(int a, int b){
		native_erase(cppHandle,a,b);
	}
	private native void native_erase(long cppHandle, int a, int b);


	public void CopyFrom(protobuf_array_Theme a) {
		long a_ptr = 0;
		if(a != null){
			a_ptr = a.getcppHandle();
		}
		native_CopyFrom(cppHandle, a_ptr);
	}
	private native void native_CopyFrom(long cppHandle, long a);


	public void clear() {
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	/*expects int, Theme and returns void : JNI*/
	public void replace(int a, Theme b){
	        long b_ptr = 0;
	        if(b != null){
	       	    b_ptr = b.getcppHandle();
	        }
		native_replace(cppHandle,a,b_ptr);
	}
	private native void native_replace(long cppHandle, int a, long b);


	public Theme[] splice(int startIndex, int endIndex) {
		long tmpptr = native_splice(cppHandle,startIndex, endIndex);
        if(tmpptr == 0)
            return null;
        NXDatatype tmpcls = new NXDatatype(tmpptr);
		// shouldFree is true, so the temporary native array holding the spliced elements is
		// deleted once they have been copied into Java objects.
		return new protobuf_array_Theme(tmpcls).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int a, int b);


	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);


	public Theme[] nxCPPObjectToJavaArray(boolean shouldFree) {
		// For a native array of 3 elements this makes a Theme[3] and fills slots 0 to 2 from
		// getAsValue. A slot stays null where the lookup returned 0.
		Theme[] arr = new Theme[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			arr[i] = this.getAsValue(i);
		}
		if(shouldFree){
			this.delete();
			// Resetting to 0 after delete means later calls on this wrapper pass 0 rather than the
			// freed handle.
			cppHandle=0;
		}
		return arr;
	}


	public void nxJavaArrayToCPPObject(Theme[] arr) {
		// A null arr throws NullPointerException. Null elements are pushed as handle 0.
		for (int i = 0; i < arr.length; i++) {
			this.pushAsValue(arr[i]);
		}
	}

}
