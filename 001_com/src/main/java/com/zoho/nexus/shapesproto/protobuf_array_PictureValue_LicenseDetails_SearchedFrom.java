/*
 * Wraps a native array of PictureValue_LicenseDetails_SearchedFrom enum values, reached through
 * the long cppHandle. Each operation forwards that handle to its native counterpart. Values travel
 * as ordinals: writes send value.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. Building from a Java array goes through nxJavaArrayToCPPObject on a
 * temporary native array. splice comes back through nxCPPObjectToJavaArray, which can delete the
 * native array after copying.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings ({ "all", "unused" })

public class protobuf_array_PictureValue_LicenseDetails_SearchedFrom{

      //  To support pointers and enum
      private NXType  _nxtype = NXType.PTR;

	// Reuses the handle held by the NXDatatype and allocates nothing. splice wraps its native
	// result this way.
	public protobuf_array_PictureValue_LicenseDetails_SearchedFrom(NXDatatype l){
		this.cppHandle=l.getcppHandle();
	}
    // Sets only the type tag, leaving cppHandle at 0 for every native call until setcppHandle
    // provides a handle.
    public protobuf_array_PictureValue_LicenseDetails_SearchedFrom(NXType nxtype){
            this._nxtype = nxtype;
        }

      // Allocates a fresh native array through the no-argument init.
      public protobuf_array_PictureValue_LicenseDetails_SearchedFrom(){
                cppHandle = init_protobuf_array_PictureValue_LicenseDetails_SearchedFrom();
        }
      
           // Fills a temporary native array from the Java elements, then gives its handle to the
           // one-argument native init. The result of that init becomes this object's handle.
           public protobuf_array_PictureValue_LicenseDetails_SearchedFrom( PictureValue_LicenseDetails_SearchedFrom[] array )
{
  // Stays 0 when array is null, so the native init is called with 0.
  long cppHandle=0;
 if(array != null) 
   {
    protobuf_array_PictureValue_LicenseDetails_SearchedFrom javaPBArray = new  protobuf_array_PictureValue_LicenseDetails_SearchedFrom();
    // Each element is appended by ordinal, so a null element throws NullPointerException.
    javaPBArray.nxJavaArrayToCPPObject(array);
    cppHandle = javaPBArray.getcppHandle();
   }
  this.cppHandle = init_protobuf_array_PictureValue_LicenseDetails_SearchedFrom(cppHandle);
}

      // Passed first to every native call. Set to 0 after nxCPPObjectToJavaArray deletes the
      // native object.
      private long cppHandle;
      public long getcppHandle(){return cppHandle;}
      public void setcppHandle(long h){this.cppHandle=h;}
      private native  long init_protobuf_array_PictureValue_LicenseDetails_SearchedFrom();

      private native long init_protobuf_array_PictureValue_LicenseDetails_SearchedFrom(long cppHandle);

      
      // Not written by getlength, which asks native code for the size on every call.
      public  int  length;
      
      public  int  getlength() {
          return native_getlength(cppHandle);
       }
      private native int native_getlength(long cppHandle);
      
  				// Maps the native int back to an enum constant through getEnumFromOrdinal. get
  				// does the same through native_get.
  				public  PictureValue_LicenseDetails_SearchedFrom at(int  index) {
                		return PictureValue_LicenseDetails_SearchedFrom.getEnumFromOrdinal(native_at(cppHandle,index));
                        }
                private native int native_at(long cppHandle,int  index);
                public  PictureValue_LicenseDetails_SearchedFrom get(int  index) {
                      	return   PictureValue_LicenseDetails_SearchedFrom.getEnumFromOrdinal(native_get(cppHandle,index));
                        }
                private native int native_get(long cppHandle,int  index);
                // Calls value.ordinal(), so a null value fails before reaching native code.
                public  void push(int  index, PictureValue_LicenseDetails_SearchedFrom value) {
                     	  native_push(cppHandle,index, value.ordinal());
                        }
                private native void native_push(long cppHandle,int  index, int  value);
                public  void push( PictureValue_LicenseDetails_SearchedFrom value) {
                          native_push(cppHandle, value.ordinal());
                        }
                private native void native_push(long cppHandle, int  value);

                // For enums this sends the same ordinal as push. Only the native method differs.
                public  void pushAsValue(PictureValue_LicenseDetails_SearchedFrom value) {
                            native_pushAsValue(cppHandle, value.ordinal());
                        }
                private native void native_pushAsValue(long cppHandle, int value);

                public  void pushAsValue(int  index, PictureValue_LicenseDetails_SearchedFrom value) {
                           native_pushAsValue(cppHandle,index, value.ordinal());
                         }
                private native void native_pushAsValue(long cppHandle,int  index, int value);

                // Searches by ordinal, and the int returned comes straight from native code.
                public  int  indexOf( PictureValue_LicenseDetails_SearchedFrom value) {
                          return native_indexOf(cppHandle, value.ordinal());
                        }
                private native int native_indexOf(long cppHandle, int  value);

                  // The range is passed to native code unchecked.
                  public  void erase(int start,int end) {
                        native_erase(cppHandle, start, end);
                       }
               private native void native_erase(long cppHandle,  int  start, int end);

              /**
               * Copies the elements of the given array into the current array
               * @param value array to copy from
               */
               public  void CopyFrom( protobuf_array_PictureValue_LicenseDetails_SearchedFrom value) {
                   // A null source becomes handle 0.
                   long handle  =    0;
                  if(value != null)
                     handle = value.getcppHandle();
                  native_CopyFrom(cppHandle, handle);
                       }
                private native void native_CopyFrom(long cppHandle, long  value);

                 /**
                  * Clears current array
                 */
                 public  void clear() {
                      native_clear(cppHandle);
                             }
                 private native void native_clear(long cppHandle);

               /**
                * Replace an value by specified index
                * @param index Specify the index to the array
                * @param value value that replaces the element at the index position
               */
                public  void replace(int  index, PictureValue_LicenseDetails_SearchedFrom value) {
                     	  // Overwrites the element by ordinal. A null value throws
                     	  // NullPointerException.
                     	  native_replace(cppHandle,index, value.ordinal());
                        }
                private native void native_replace(long cppHandle,int  index, int  value);

             /**
              * Create a new array and copies element from the original array from start index to end index
                * @param start start to index to copy elements
                 * @param end end to index for copy elements
             */
              public  PictureValue_LicenseDetails_SearchedFrom[] splice(int start, int end) {
                 // A zero handle yields null rather than an empty array.
                 long handle = native_splice(cppHandle,start, end);
                if(handle == 0)
                 return null;
                NXDatatype datatype = new NXDatatype(handle);
                // deleteCPPObject is true, so the spliced native array is deleted once copied, and
                // only the Java array survives.
                return(new protobuf_array_PictureValue_LicenseDetails_SearchedFrom(datatype)).nxCPPObjectToJavaArray( true);
       }
       private native long native_splice(long cppHandle, int start, int end);

                   public void delete(){
                      // Leaves cppHandle as it is. nxCPPObjectToJavaArray zeroes it after calling
                      // this.
                      native_delete(cppHandle);
                    }

       private native void native_delete(long cppHandle);
       public PictureValue_LicenseDetails_SearchedFrom [] nxCPPObjectToJavaArray( boolean deleteCPPObject){
         // getlength is native and is called again at each loop test. For two elements that is
         // four calls counting this one.
         PictureValue_LicenseDetails_SearchedFrom [] javaArray = new PictureValue_LicenseDetails_SearchedFrom[this.getlength()];
        for(int index =0; index < this.getlength(); index++) {
            javaArray[index] = this.get(index);
        }
          if(deleteCPPObject){
             // Resetting the handle keeps later native calls off the deleted object.
             delete();
             cppHandle = 0;
            }
         
        return javaArray;   
    }
    public void nxJavaArrayToCPPObject( PictureValue_LicenseDetails_SearchedFrom [] javaArray){
        // Appends in order. A null javaArray throws on .length, which the array constructor guards
        // against.
        for(int i = 0; i < javaArray.length;++i){
            pushAsValue(javaArray[i]);
        }
    }

}
