/*
 * Wraps a native array of StyleAnimation objects behind a long handle so Java code can read and
 * edit it through JNI. Each public method forwards cppHandle to a private native method, and
 * elements travel as native pointers. A returned pointer of 0 becomes null; any other is wrapped
 * in a new StyleAnimation through NXDatatype. The value variants add a sync step: pushAsValue
 * calls WrapJObjectToCpp before reading an element's handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on what it returns. The bulk converters use those variants to move
 * whole Java arrays in and out, optionally deleting the native array afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleAnimation
{

	/**
	 * Native address passed to every native call. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

        private NXType _nxtype = NXType.PTR;

        public int length;

        /**
         * Adopts ref's handle rather than allocating, so both objects refer to the same native
         * address.
         */
        public protobuf_array_StyleAnimation(NXDatatype ref) {
	     this.cppHandle =  ref.getcppHandle();
        }

        /**
         * Stores only the type tag and leaves cppHandle at 0 until setcppHandle is called.
         */
        public protobuf_array_StyleAnimation(NXType nxtype) {
	     this._nxtype = nxtype;
        }

	public protobuf_array_StyleAnimation()
	{
		this.cppHandle = init_protobuf_array_StyleAnimation();
	}

        /**
         * Fills a temporary wrapper through pushAsValue and passes its handle to the one-argument
         * native init. A null values array passes 0.
         */
        public protobuf_array_StyleAnimation(StyleAnimation[] values) {
		long cppPointer = 0;
		if(values != null) {
		    protobuf_array_StyleAnimation nxcArray = new protobuf_array_StyleAnimation();
		    nxcArray.nxJavaArrayToCPPObject(values);
		    cppPointer = nxcArray.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_StyleAnimation(cppPointer);
	}

	public long getcppHandle() {
	     return this.cppHandle;
	}

	public void setcppHandle(long ptr) {
	     this.cppHandle = ptr;
	}
	
	private native long init_protobuf_array_StyleAnimation();
	private native long init_protobuf_array_StyleAnimation(long cppObject);


        public int getlength() {
            return native_getlength(this.cppHandle);
        }

        private native int native_getlength(long cppHandle);

            public com.zoho.nexus.shapesproto.StyleAnimation at(int arg0) {
                // Each call builds a new StyleAnimation around the pointer, so two calls for the
                // same index return two distinct Java wrappers.
                long retPtr = native_at(this.cppHandle, arg0);
		        if(retPtr == 0)
		        { 
		            return null;
		        } 

		        NXDatatype handle = new NXDatatype(retPtr); 
		        com.zoho.nexus.shapesproto.StyleAnimation returnObj = new com.zoho.nexus.shapesproto.StyleAnimation(handle); 
                return returnObj;  
            }
            private native long native_at(long cppHandle , int arg0);


            public com.zoho.nexus.shapesproto.StyleAnimation get(int arg0) {
                long retPtr = native_get(this.cppHandle, arg0);
		        if(retPtr == 0)
		        { 
		            return null;
		        } 

		        NXDatatype handle = new NXDatatype(retPtr); 
		        com.zoho.nexus.shapesproto.StyleAnimation returnObj = new com.zoho.nexus.shapesproto.StyleAnimation(handle); 
                return returnObj;  
            }
            private native long native_get(long cppHandle , int arg0);


            public com.zoho.nexus.shapesproto.StyleAnimation getAsValue(int arg0) {
                long retPtr = native_getAsValue(this.cppHandle, arg0);
		        if(retPtr == 0)
		        { 
		            return null;
		        } 

		        NXDatatype handle = new NXDatatype(retPtr); 
		        com.zoho.nexus.shapesproto.StyleAnimation returnObj = new com.zoho.nexus.shapesproto.StyleAnimation(handle); 

                // Unlike at and get, this passes the wrapper through NXPopulateCPPToJObject(true)
                // before returning it.
                returnObj.NXPopulateCPPToJObject(true);
                return returnObj;  
            }
            private native long native_getAsValue(long cppHandle , int arg0);


            public void push(int arg0 , com.zoho.nexus.shapesproto.StyleAnimation arg1) {
                // A null element is sent as handle 0. The object's current handle is used as is,
                // without the WrapJObjectToCpp step that pushAsValue performs.
                long arg1Ptr = 0;
                if(arg1 != null) {
                    arg1Ptr = arg1.getcppHandle();
                }
                native_push(this.cppHandle, arg0, arg1Ptr);
            }
            private native void native_push(long cppHandle , int arg0 , long arg1);


            public void push(com.zoho.nexus.shapesproto.StyleAnimation arg0) {
                long arg0Ptr = 0;
                if(arg0 != null) {
                    arg0Ptr = arg0.getcppHandle();
                }
                native_push(this.cppHandle, arg0Ptr);
            }
            private native void native_push(long cppHandle , long arg0);


            public void pushAsValue(com.zoho.nexus.shapesproto.StyleAnimation arg0) {
                long arg0Ptr = 0;
                if(arg0 != null) {
                    // WrapJObjectToCpp runs before getcppHandle is read, so the handle sent is
                    // whatever the object holds after that call. Reversing the two lines would
                    // send the earlier handle.
                    arg0.WrapJObjectToCpp();
                    arg0Ptr = arg0.getcppHandle();
                }
                native_pushAsValue(this.cppHandle, arg0Ptr);
            }
            private native void native_pushAsValue(long cppHandle , long arg0);


            public void pushAsValue(int arg0 , com.zoho.nexus.shapesproto.StyleAnimation arg1) {
                long arg1Ptr = 0;
                if(arg1 != null) {
                    arg1.WrapJObjectToCpp();
                    arg1Ptr = arg1.getcppHandle();
                }
                native_pushAsValue(this.cppHandle, arg0, arg1Ptr);
            }
            private native void native_pushAsValue(long cppHandle , int arg0 , long arg1);


            public int indexOf(com.zoho.nexus.shapesproto.StyleAnimation arg0) {
                // The search key is the argument's cppHandle, with null sent as 0.
                long arg0Ptr = 0;
                if(arg0 != null) {
                    arg0Ptr = arg0.getcppHandle();
                }
                return native_indexOf(this.cppHandle, arg0Ptr);
            }
            private native int native_indexOf(long cppHandle , long arg0);


            public void erase(int arg0 , int arg1) {
                native_erase(this.cppHandle, arg0, arg1);
            }
            private native void native_erase(long cppHandle , int arg0 , int arg1);


            public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_StyleAnimation arg0) {
                long arg0Ptr = 0;
                if(arg0 != null) {
                    arg0Ptr = arg0.getcppHandle();
                }
                native_CopyFrom(this.cppHandle, arg0Ptr);
            }
            private native void native_CopyFrom(long cppHandle , long arg0);


            public void clear() {
                native_clear(this.cppHandle);
            }
            private native void native_clear(long cppHandle);


            public void replace(int arg0 , com.zoho.nexus.shapesproto.StyleAnimation arg1) {
                // Sends the element's existing handle, with null as 0, and skips WrapJObjectToCpp.
                long arg1Ptr = 0;
                if(arg1 != null) {
                    arg1Ptr = arg1.getcppHandle();
                }
                native_replace(this.cppHandle, arg0, arg1Ptr);
            }
            private native void native_replace(long cppHandle , int arg0 , long arg1);


            public com.zoho.nexus.shapesproto.StyleAnimation[] splice(int arg0 , int arg1) {
                // A 0 result returns null. Otherwise the pointer is wrapped and read out with
                // freeCppStorage true, so each element goes through getAsValue before delete runs
                // on that array.
                long retPtr = native_splice(this.cppHandle, arg0, arg1);
		       if(retPtr == 0) { 
		            return null;  
		       }  
		       NXDatatype handle = new NXDatatype(retPtr);
		       com.zoho.nexus.shapesproto.protobuf_array_StyleAnimation ret = new com.zoho.nexus.shapesproto.protobuf_array_StyleAnimation(handle); 
		       com.zoho.nexus.shapesproto.StyleAnimation[] arrayData = ret.nxCPPObjectToJavaArray(true); 
		       return arrayData;  
            }
            private native long native_splice(long cppHandle , int arg0 , int arg1);
	    public void delete() {
                  native_delete(this.cppHandle);
            }
	    private native void native_delete(long cppHandle);

        public StyleAnimation [] nxCPPObjectToJavaArray(boolean freeCppStorage) {
		// Sized from one getlength call, while the loop rereads the length each pass. With a
		// length of 3, getAsValue(0) through getAsValue(2) fill the slots, and each element is
		// populated before any delete below.
		StyleAnimation[] nxjArray = new StyleAnimation[this.getlength()];

		for(int index = 0; index < this.getlength(); index++) {
			nxjArray[index] = this.getAsValue(index);
		}
		if(freeCppStorage) {
		   // The handle is zeroed after delete so that later calls pass 0 instead of the deleted
		   // address.
		   this.delete();
		   this.cppHandle = 0;
		}
		return nxjArray;
	}

	public void nxJavaArrayToCPPObject(StyleAnimation [] nxjArray) {
		// Pushes each element in order through pushAsValue. A null element is sent as handle 0,
		// but a null nxjArray throws at .length.
		int arrayLength = nxjArray.length;
		for(int index = 0; index < arrayLength; index++) {
		     this.pushAsValue(nxjArray[index]);
		}
	}
}
