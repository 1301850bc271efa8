/*
 * Wraps a native array of PictureValue_LicenseDetails_OwnerInfo objects behind the long cppHandle,
 * and forwards each list operation to a native method. Elements cross the boundary as handles.
 * Writes pass value.getcppHandle(), with 0 for a null value. Reads wrap a nonzero returned handle
 * in a new PictureValue_LicenseDetails_OwnerInfo through NXDatatype, and return null for 0. The
 * AsValue variants add a conversion step on each side: pushAsValue first calls WrapJObjectToCpp,
 * and getAsValue calls NXPopulateCPPToJObject(true) on the new wrapper. nxCPPObjectToJavaArray
 * reads elements through getAsValue and can delete the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings ({ "all", "unused" })

public class protobuf_array_PictureValue_LicenseDetails_OwnerInfo{

      //  To support pointers and enum
      private NXType  _nxtype = NXType.PTR;

	// Takes over the handle held by the NXDatatype without allocating anything. splice relies on
	// this to wrap the result of native_splice.
	public protobuf_array_PictureValue_LicenseDetails_OwnerInfo(NXDatatype l){
		this.cppHandle=l.getcppHandle();
	}
    // Records only the type tag. cppHandle stays 0, so native calls through this instance get a
    // zero handle until setcppHandle is called.
    public protobuf_array_PictureValue_LicenseDetails_OwnerInfo(NXType nxtype){
            this._nxtype = nxtype;
        }

      // Gets a new native array from the no-argument init.
      public protobuf_array_PictureValue_LicenseDetails_OwnerInfo(){
                cppHandle = init_protobuf_array_PictureValue_LicenseDetails_OwnerInfo();
        }
      
           // Builds the elements into a temporary native array, then passes its handle to the
           // one-argument native init. The result of that init becomes this object's handle.
           public protobuf_array_PictureValue_LicenseDetails_OwnerInfo( PictureValue_LicenseDetails_OwnerInfo[] array )
{
  // Remains 0 for a null input array, so the native init then receives 0.
  long cppHandle=0;
 if(array != null) 
   {
    protobuf_array_PictureValue_LicenseDetails_OwnerInfo javaPBArray = new  protobuf_array_PictureValue_LicenseDetails_OwnerInfo();
    // Goes through pushAsValue, so WrapJObjectToCpp runs on each non-null element. A null element
    // is sent as handle 0.
    javaPBArray.nxJavaArrayToCPPObject(array);
    cppHandle = javaPBArray.getcppHandle();
   }
  this.cppHandle = init_protobuf_array_PictureValue_LicenseDetails_OwnerInfo(cppHandle);
}

      // Handle given as the first argument to every native call. nxCPPObjectToJavaArray zeroes it
      // after deleting the native object.
      private long cppHandle;
      public long getcppHandle(){return cppHandle;}
      public void setcppHandle(long h){this.cppHandle=h;}
      private native  long init_protobuf_array_PictureValue_LicenseDetails_OwnerInfo();

      private native long init_protobuf_array_PictureValue_LicenseDetails_OwnerInfo(long cppHandle);

      
      // getlength never writes this field. The size is always fetched from native code.
      public  int  length;
      
      public  int  getlength() {
          return native_getlength(cppHandle);
       }
      private native int native_getlength(long cppHandle);
      
  				// Each call returns a new wrapper object around the element's handle, so two calls
  				// for the same index give two distinct Java objects.
  				public  PictureValue_LicenseDetails_OwnerInfo at(int  index) {
                		long handle = native_at(cppHandle,index);
                		// A zero handle from native code is reported as null, not as an empty
                		// wrapper.
                		if(handle == 0)
                		  return null;
                		NXDatatype datatype = new NXDatatype(handle);
                        return new PictureValue_LicenseDetails_OwnerInfo(datatype);
                }
                private native long native_at(long cppHandle,int  index);
  				// Behaves like at, but goes through native_get. Neither method populates the
  				// wrapper's Java side.
  				public  PictureValue_LicenseDetails_OwnerInfo get(int  index) {
                		long handle = native_get(cppHandle,index);
                		if(handle == 0)
                		  return null;
                		NXDatatype datatype = new NXDatatype(handle);
                        return new PictureValue_LicenseDetails_OwnerInfo(datatype);
                        }
                private native long native_get(long cppHandle,int  index);
  				// Unlike at and get, this runs NXPopulateCPPToJObject(true) on the new wrapper
  				// before returning it. nxCPPObjectToJavaArray uses this method for every element.
  				public  PictureValue_LicenseDetails_OwnerInfo getAsValue(int  index) {
                		long handle = native_getAsValue(cppHandle,index);
                		if(handle == 0)
                		  return null;
                		NXDatatype datatype = new NXDatatype(handle);
                        PictureValue_LicenseDetails_OwnerInfo obj =new PictureValue_LicenseDetails_OwnerInfo(datatype);
                      	obj.NXPopulateCPPToJObject(true);
                      	return obj;
                        }
                private native long native_getAsValue(long cppHandle,int  index);
  		        // Sends the element's current handle without calling WrapJObjectToCpp. A null
  		        // value is sent as handle 0.
  		        public  void push(int  index,final PictureValue_LicenseDetails_OwnerInfo value) {
                                long handle =    0;
                                if(value != null)
                                 handle = value.getcppHandle();
                     	  		  native_push(cppHandle,index, handle);
                        }
                private native void native_push(long cppHandle,int  index, long value);
   		        // Appends without calling WrapJObjectToCpp, so only the handle the element already
   		        // holds is sent.
   		        public  void push(final PictureValue_LicenseDetails_OwnerInfo value) {
                                long handle =    0;
                                if(value != null)
                                 handle = value.getcppHandle();
                          		native_push(cppHandle, handle);
                        }
                private native void native_push(long cppHandle,  long value);

                // Differs from push by calling WrapJObjectToCpp on the element first, and only
                // then reading its handle.
                public  void pushAsValue(final PictureValue_LicenseDetails_OwnerInfo value) {
                               	long handle =    0;
                                if(value != null)
                                {
                                                               	  // Must come before getcppHandle, so that the handle
                                                               	  // read next is the one this call leaves on the
                                                               	  // element.
                                                               	  value.WrapJObjectToCpp();
                                                               
                                                               	  handle = value.getcppHandle();
                                                               	}
                            native_pushAsValue(cppHandle, handle);
                        }
                private native void native_pushAsValue(long cppHandle,  long value);

                // Index form of pushAsValue, with the same order: WrapJObjectToCpp runs first,
                // then getcppHandle.
                public  void pushAsValue(int  index,final PictureValue_LicenseDetails_OwnerInfo value) {
                           long handle =    0;
                                   if(value != null)
                                   {
                                                                  	  value.WrapJObjectToCpp();
                                                                  	  handle = value.getcppHandle();
                                                                  	}
                             native_pushAsValue(cppHandle,index, handle);
                         }
                private native void native_pushAsValue(long cppHandle,int  index, long value);

                // Only the element's handle is sent, so the search never calls Java equals. A null
                // value searches for handle 0.
                public  int  indexOf(final PictureValue_LicenseDetails_OwnerInfo value) {
                        long handle =    0;
                        if(value != null)
                         handle = value.getcppHandle();
                          return native_indexOf(cppHandle, handle);
                        }
                private native int native_indexOf(long cppHandle, long value);

                  public  void erase(int start,int end) {
                        native_erase(cppHandle, start, end);
                       }
               private native void native_erase(long cppHandle,  int  start, int end);

              /**
               * Copies the elements of the given array into the current array
               * @param value array to copy from
               */
               public  void CopyFrom( protobuf_array_PictureValue_LicenseDetails_OwnerInfo value) {
                   // A null source array is sent as handle 0 instead of throwing.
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
                public  void replace(int  index,final PictureValue_LicenseDetails_OwnerInfo value) {
                     	          // Replaces with the element's current handle, without calling
                     	          // WrapJObjectToCpp. A null value becomes 0.
                     	          long handle =    0;
                                  		if(value != null)
                                   	handle = value.getcppHandle();
                    	          native_replace(cppHandle,index, handle);
                        }
                private native void native_replace(long cppHandle,int  index, long value);

             /**
              * Create a new array and copies element from the original array from start index to end index
                * @param start start to index to copy elements
                 * @param end end to index for copy elements
             */
              public  PictureValue_LicenseDetails_OwnerInfo[] splice(int start, int end) {
                 // A zero handle means native code produced no array, and null is returned.
                 long handle = native_splice(cppHandle,start, end);
                if(handle == 0)
                 return null;
                NXDatatype datatype = new NXDatatype(handle);
                // Converts with deleteCPPObject set to true, so the temporary native array is
                // deleted after its elements are read through getAsValue.
                return(new protobuf_array_PictureValue_LicenseDetails_OwnerInfo(datatype)).nxCPPObjectToJavaArray( true);
       }
       private native long native_splice(long cppHandle, int start, int end);

                   public void delete(){
                      // Does not clear cppHandle. nxCPPObjectToJavaArray does that itself after
                      // calling this.
                      native_delete(cppHandle);
                    }

       private native void native_delete(long cppHandle);
       public PictureValue_LicenseDetails_OwnerInfo [] nxCPPObjectToJavaArray( boolean deleteCPPObject){
         // The array is sized from one native getlength call, and the loop calls getlength again
         // on each test. Every slot is filled by getAsValue, so a zero element handle leaves a
         // null entry.
         PictureValue_LicenseDetails_OwnerInfo [] javaArray = new PictureValue_LicenseDetails_OwnerInfo[this.getlength()];
        for(int index =0; index < this.getlength(); index++) {
         	javaArray[index] = this.getAsValue(index);
        }
          if(deleteCPPObject){
             // Zeroing the handle keeps later native calls from receiving the deleted handle.
             delete();
             cppHandle = 0;
            }
         
        return javaArray;   
    }
    public void nxJavaArrayToCPPObject( PictureValue_LicenseDetails_OwnerInfo [] javaArray){
        // Appends in order through pushAsValue. A null javaArray throws NullPointerException on
        // .length, which the array constructor prevents by checking first.
        for(int i = 0; i < javaArray.length;++i){
            pushAsValue(javaArray[i]);
        }
    }

}
