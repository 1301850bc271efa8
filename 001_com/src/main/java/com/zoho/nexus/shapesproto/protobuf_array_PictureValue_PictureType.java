/*
 * Wraps a native array of PictureValue_PictureType enum values through the long cppHandle, with
 * each method forwarding that handle to a native call. Values cross as ordinals in both
 * directions, and getEnumFromOrdinal rebuilds constants on reads. The array constructor pushes the
 * Java elements into a temporary native array. splice copies a native result into a Java array
 * with nxCPPObjectToJavaArray and then deletes that native result.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings ({ "all", "unused" })

public class protobuf_array_PictureValue_PictureType{

      //  To support pointers and enum
      private NXType  _nxtype = NXType.PTR;

	// Adopts the NXDatatype's existing handle, which is how splice wraps its native result.
	public protobuf_array_PictureValue_PictureType(NXDatatype l){
		this.cppHandle=l.getcppHandle();
	}
    // Sets only the type tag. cppHandle remains 0 until setcppHandle is called.
    public protobuf_array_PictureValue_PictureType(NXType nxtype){
            this._nxtype = nxtype;
        }

      // Creates a new native array and stores its handle.
      public protobuf_array_PictureValue_PictureType(){
                cppHandle = init_protobuf_array_PictureValue_PictureType();
        }
      
           // Pushes the Java elements into a temporary native array, then builds this object's
           // array by passing that handle to the one-argument native init.
           public protobuf_array_PictureValue_PictureType( PictureValue_PictureType[] array )
{
  // Left at 0 for a null input, and passed to init as 0.
  long cppHandle=0;
 if(array != null) 
   {
    protobuf_array_PictureValue_PictureType javaPBArray = new  protobuf_array_PictureValue_PictureType();
    // Appends by ordinal, so a null element throws NullPointerException.
    javaPBArray.nxJavaArrayToCPPObject(array);
    cppHandle = javaPBArray.getcppHandle();
   }
  this.cppHandle = init_protobuf_array_PictureValue_PictureType(cppHandle);
}

      // Handle sent as the first argument to each native call. nxCPPObjectToJavaArray sets it to 0
      // after deleting the native object.
      private long cppHandle;
      public long getcppHandle(){return cppHandle;}
      public void setcppHandle(long h){this.cppHandle=h;}
      private native  long init_protobuf_array_PictureValue_PictureType();

      private native long init_protobuf_array_PictureValue_PictureType(long cppHandle);

      
      // getlength does not update this field.
      public  int  length;
      
      public  int  getlength() {
          return native_getlength(cppHandle);
       }
      private native int native_getlength(long cppHandle);
      
  				// Turns the native int back into a constant. get differs only in calling
  				// native_get.
  				public  PictureValue_PictureType at(int  index) {
                		return PictureValue_PictureType.getEnumFromOrdinal(native_at(cppHandle,index));
                        }
                private native int native_at(long cppHandle,int  index);
                public  PictureValue_PictureType get(int  index) {
                      	return   PictureValue_PictureType.getEnumFromOrdinal(native_get(cppHandle,index));
                        }
                private native int native_get(long cppHandle,int  index);
                // Needs a non-null value, because value.ordinal() is evaluated first.
                public  void push(int  index, PictureValue_PictureType value) {
                     	  native_push(cppHandle,index, value.ordinal());
                        }
                private native void native_push(long cppHandle,int  index, int  value);
                public  void push( PictureValue_PictureType value) {
                          native_push(cppHandle, value.ordinal());
                        }
                private native void native_push(long cppHandle, int  value);

                // Sends the same ordinal as push, through a different native method.
                public  void pushAsValue(PictureValue_PictureType value) {
                            native_pushAsValue(cppHandle, value.ordinal());
                        }
                private native void native_pushAsValue(long cppHandle, int value);

                public  void pushAsValue(int  index, PictureValue_PictureType value) {
                           native_pushAsValue(cppHandle,index, value.ordinal());
                         }
                private native void native_pushAsValue(long cppHandle,int  index, int value);

                // Searches by ordinal and returns the native result unchanged.
                public  int  indexOf( PictureValue_PictureType value) {
                          return native_indexOf(cppHandle, value.ordinal());
                        }
                private native int native_indexOf(long cppHandle, int  value);

                  public  void erase(int start,int end) {
                        native_erase(cppHandle, start, end);
                       }
               private native void native_erase(long cppHandle,  int  start, int end);

              /**
               * Copies the elements of the given array into the current array
               * @param value array to copy from
               */
               public  void CopyFrom( protobuf_array_PictureValue_PictureType value) {
                   // A null source is sent as 0 instead of throwing.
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
                public  void replace(int  index, PictureValue_PictureType value) {
                     	  // Replaces by ordinal, so a null value throws.
                     	  native_replace(cppHandle,index, value.ordinal());
                        }
                private native void native_replace(long cppHandle,int  index, int  value);

             /**
              * Create a new array and copies element from the original array from start index to end index
                * @param start start to index to copy elements
                 * @param end end to index for copy elements
             */
              public  PictureValue_PictureType[] splice(int start, int end) {
                 long handle = native_splice(cppHandle,start, end);
                // Null is returned when native code gives back a zero handle.
                if(handle == 0)
                 return null;
                NXDatatype datatype = new NXDatatype(handle);
                // Passing true deletes the spliced native array after its elements are copied into
                // the returned Java array.
                return(new protobuf_array_PictureValue_PictureType(datatype)).nxCPPObjectToJavaArray( true);
       }
       private native long native_splice(long cppHandle, int start, int end);

                   public void delete(){
                      // Does not reset cppHandle. The caller must do that, as
                      // nxCPPObjectToJavaArray does.
                      native_delete(cppHandle);
                    }

       private native void native_delete(long cppHandle);
       public PictureValue_PictureType [] nxCPPObjectToJavaArray( boolean deleteCPPObject){
         // Size comes from a native getlength call, and the loop repeats that call at every test.
         PictureValue_PictureType [] javaArray = new PictureValue_PictureType[this.getlength()];
        for(int index =0; index < this.getlength(); index++) {
            javaArray[index] = this.get(index);
        }
          if(deleteCPPObject){
             // Clearing the handle after delete keeps later native calls from using it.
             delete();
             cppHandle = 0;
            }
         
        return javaArray;   
    }
    public void nxJavaArrayToCPPObject( PictureValue_PictureType [] javaArray){
        // Appends each element in order. A null javaArray throws NullPointerException on .length.
        for(int i = 0; i < javaArray.length;++i){
            pushAsValue(javaArray[i]);
        }
    }

}
