/*
 * Wraps a native array of PictureValue_LicenseDetails_CreativeCommonsLicense enum values, reached
 * through the long cppHandle. Each list operation passes that handle to a matching native method.
 * Enum values cross the boundary as ints: writes send value.ordinal(), and reads turn the returned
 * int back into a constant through getEnumFromOrdinal. The array constructor fills a temporary
 * native array with nxJavaArrayToCPPObject. splice reads a native result back with
 * nxCPPObjectToJavaArray, which can also delete the native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings ({ "all", "unused" })

public class protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense{

      //  To support pointers and enum
      private NXType  _nxtype = NXType.PTR;

	// Adopts the handle the NXDatatype already holds and creates no native array. splice uses this
	// constructor to wrap the handle that native_splice returns.
	public protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(NXDatatype l){
		this.cppHandle=l.getcppHandle();
	}
    // Sets only the type tag. cppHandle keeps its default of 0, so every native call through this
    // instance gets a zero handle until setcppHandle supplies one.
    public protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(NXType nxtype){
            this._nxtype = nxtype;
        }

      public protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(){
                // Allocates a new native array with the no-argument init and keeps the handle it
                // returns.
                cppHandle = init_protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense();
        }
      
           // Builds the elements into a temporary native array, then hands that array's handle to
           // the one-argument native init. The result of that init becomes this instance's handle.
           public protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense( PictureValue_LicenseDetails_CreativeCommonsLicense[] array )
{
  // Stays 0 when array is null, so the native init then receives a zero handle instead of a filled
  // array.
  long cppHandle=0;
 if(array != null) 
   {
    protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense javaPBArray = new  protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense();
    // Appends each element by ordinal. A null element throws NullPointerException inside
    // pushAsValue, because value.ordinal() is called on it.
    javaPBArray.nxJavaArrayToCPPObject(array);
    cppHandle = javaPBArray.getcppHandle();
   }
  this.cppHandle = init_protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(cppHandle);
}

      // Handle passed as the first argument to every native call. nxCPPObjectToJavaArray sets it
      // to 0 after deleting the native object.
      private long cppHandle;
      public long getcppHandle(){return cppHandle;}
      public void setcppHandle(long h){this.cppHandle=h;}
      private native  long init_protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense();

      private native long init_protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(long cppHandle);

      
      // getlength does not write this field. The current size always comes from a fresh native
      // call.
      public  int  length;
      
      public  int  getlength() {
          return native_getlength(cppHandle);
       }
      private native int native_getlength(long cppHandle);
      
  				// Reads the element's int from native code and maps it back to an enum constant.
  				// at and get differ only in which native method they call.
  				public  PictureValue_LicenseDetails_CreativeCommonsLicense at(int  index) {
                		return PictureValue_LicenseDetails_CreativeCommonsLicense.getEnumFromOrdinal(native_at(cppHandle,index));
                        }
                private native int native_at(long cppHandle,int  index);
                public  PictureValue_LicenseDetails_CreativeCommonsLicense get(int  index) {
                      	return   PictureValue_LicenseDetails_CreativeCommonsLicense.getEnumFromOrdinal(native_get(cppHandle,index));
                        }
                private native int native_get(long cppHandle,int  index);
                // Sends value.ordinal(), so a null value throws NullPointerException before any
                // native call.
                public  void push(int  index, PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                     	  native_push(cppHandle,index, value.ordinal());
                        }
                private native void native_push(long cppHandle,int  index, int  value);
                public  void push( PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                          native_push(cppHandle, value.ordinal());
                        }
                private native void native_push(long cppHandle, int  value);

                // For enum elements this sends the same ordinal that push sends. The two methods
                // differ only in the native entry point.
                public  void pushAsValue(PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                            native_pushAsValue(cppHandle, value.ordinal());
                        }
                private native void native_pushAsValue(long cppHandle, int value);

                public  void pushAsValue(int  index, PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                           native_pushAsValue(cppHandle,index, value.ordinal());
                         }
                private native void native_pushAsValue(long cppHandle,int  index, int value);

                // Only the ordinal is sent, and the returned int comes straight from native code.
                public  int  indexOf( PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                          return native_indexOf(cppHandle, value.ordinal());
                        }
                private native int native_indexOf(long cppHandle, int  value);

                  // start and end go to native code without any check on the Java side.
                  public  void erase(int start,int end) {
                        native_erase(cppHandle, start, end);
                       }
               private native void native_erase(long cppHandle,  int  start, int end);

              /**
               * Copies the elements of the given array into the current array
               * @param value array to copy from
               */
               public  void CopyFrom( protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                   // A null source is sent as handle 0 instead of throwing.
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
                public  void replace(int  index, PictureValue_LicenseDetails_CreativeCommonsLicense value) {
                     	  // Overwrites by ordinal, so a null value throws NullPointerException.
                     	  native_replace(cppHandle,index, value.ordinal());
                        }
                private native void native_replace(long cppHandle,int  index, int  value);

             /**
              * Create a new array and copies element from the original array from start index to end index
                * @param start start to index to copy elements
                 * @param end end to index for copy elements
             */
              public  PictureValue_LicenseDetails_CreativeCommonsLicense[] splice(int start, int end) {
                 // A zero handle from native code produces null, not an empty array.
                 long handle = native_splice(cppHandle,start, end);
                if(handle == 0)
                 return null;
                NXDatatype datatype = new NXDatatype(handle);
                // Converts with deleteCPPObject set to true, so the spliced native array is
                // deleted once its elements are copied out. The caller gets back only a Java
                // array.
                return(new protobuf_array_PictureValue_LicenseDetails_CreativeCommonsLicense(datatype)).nxCPPObjectToJavaArray( true);
       }
       private native long native_splice(long cppHandle, int start, int end);

                   public void delete(){
                      // Leaves cppHandle unchanged. nxCPPObjectToJavaArray zeroes the handle
                      // itself after calling this.
                      native_delete(cppHandle);
                    }

       private native void native_delete(long cppHandle);
       public PictureValue_LicenseDetails_CreativeCommonsLicense [] nxCPPObjectToJavaArray( boolean deleteCPPObject){
         // getlength is a native call, made once to size the array and again at every loop test.
         // For three elements that is five calls in all.
         PictureValue_LicenseDetails_CreativeCommonsLicense [] javaArray = new PictureValue_LicenseDetails_CreativeCommonsLicense[this.getlength()];
        for(int index =0; index < this.getlength(); index++) {
            javaArray[index] = this.get(index);
        }
          // Zeroing the handle after delete means later native calls get 0 instead of the deleted
          // handle.
          if(deleteCPPObject){
             delete();
             cppHandle = 0;
            }
         
        return javaArray;   
    }
    public void nxJavaArrayToCPPObject( PictureValue_LicenseDetails_CreativeCommonsLicense [] javaArray){
        // Appends in array order through pushAsValue. A null javaArray throws NullPointerException
        // on .length, and the array constructor avoids that by checking for null first.
        for(int i = 0; i < javaArray.length;++i){
            pushAsValue(javaArray[i]);
        }
    }

}
