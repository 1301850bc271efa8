/*
 * Wraps a native array of Structure_StructureType enum values behind a long handle, so Java code
 * can read and change it through JNI. Every public method forwards cppHandle to a private native
 * counterpart. Enum constants travel as ordinals going out and are mapped back with
 * getEnumFromOrdinal coming in. A wrapper either allocates its own native array, adopts an
 * existing handle, or is built from a Java array. The closing converters copy whole arrays each
 * way; copying back can delete the native array and reset the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_StructureType
{

	/**
	 * Native address used by every call. It is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

        private NXType _nxtype = NXType.PTR;

        public int length;

        /**
         * Reuses ref's handle instead of allocating, so both objects point at one native address.
         */
        public protobuf_array_Structure_StructureType(NXDatatype ref) {
	     this.cppHandle =  ref.getcppHandle();
        }

        /**
         * Sets only the type tag; no native array is allocated, so cppHandle is 0 until
         * setcppHandle supplies one.
         */
        public protobuf_array_Structure_StructureType(NXType nxtype) {
	     this._nxtype = nxtype;
        }

	public protobuf_array_Structure_StructureType()
	{
		this.cppHandle = init_protobuf_array_Structure_StructureType();
	}

        /**
         * Builds a temporary wrapper, pushes each value into it, then passes its handle to the
         * one-argument native init. A null values array passes 0.
         */
        public protobuf_array_Structure_StructureType(Structure_StructureType[] values) {
		long cppPointer = 0;
		if(values != null) {
		    protobuf_array_Structure_StructureType nxcArray = new protobuf_array_Structure_StructureType();
		    nxcArray.nxJavaArrayToCPPObject(values);
		    cppPointer = nxcArray.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Structure_StructureType(cppPointer);
	}

	public long getcppHandle() {
	     return this.cppHandle;
	}

	public void setcppHandle(long ptr) {
	     this.cppHandle = ptr;
	}
	
	private native long init_protobuf_array_Structure_StructureType();
	private native long init_protobuf_array_Structure_StructureType(long cppObject);


        public int getlength() {
            return native_getlength(this.cppHandle);
        }

        private native int native_getlength(long cppHandle);

            public com.zoho.nexus.shapesproto.Structure_StructureType at(int arg0) {
                // The int from native code is turned back into a constant by getEnumFromOrdinal,
                // as in get.
                return com.zoho.nexus.shapesproto.Structure_StructureType.getEnumFromOrdinal(native_at(this.cppHandle, arg0));
            }
            private native int native_at(long cppHandle , int arg0);

            public com.zoho.nexus.shapesproto.Structure_StructureType get(int arg0) {
                return com.zoho.nexus.shapesproto.Structure_StructureType.getEnumFromOrdinal(native_get(this.cppHandle, arg0));
            }
            private native int native_get(long cppHandle , int arg0);

            public void push(int arg0 , com.zoho.nexus.shapesproto.Structure_StructureType arg1) {
                // Calling ordinal() on a null arg1 throws NullPointerException before the native
                // call; all enum-taking methods here share this.
                native_push(this.cppHandle, arg0, arg1.ordinal());
            }
            private native void native_push(long cppHandle , int arg0 , int arg1);

            public void push(com.zoho.nexus.shapesproto.Structure_StructureType arg0) {
                native_push(this.cppHandle, arg0.ordinal());
            }
            private native void native_push(long cppHandle , int arg0);

            public void pushAsValue(com.zoho.nexus.shapesproto.Structure_StructureType arg0) {
                native_pushAsValue(this.cppHandle, arg0.ordinal());
            }
            private native void native_pushAsValue(long cppHandle , int arg0);

            public void pushAsValue(int arg0 , com.zoho.nexus.shapesproto.Structure_StructureType arg1) {
                native_pushAsValue(this.cppHandle, arg0, arg1.ordinal());
            }
            private native void native_pushAsValue(long cppHandle , int arg0 , int arg1);

            public int indexOf(com.zoho.nexus.shapesproto.Structure_StructureType arg0) {
                return native_indexOf(this.cppHandle, arg0.ordinal());
            }
            private native int native_indexOf(long cppHandle , int arg0);

            public void erase(int arg0 , int arg1) {
                native_erase(this.cppHandle, arg0, arg1);
            }
            private native void native_erase(long cppHandle , int arg0 , int arg1);

            public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_Structure_StructureType arg0) {
                // A null source becomes handle 0 instead of an exception.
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

            public void replace(int arg0 , com.zoho.nexus.shapesproto.Structure_StructureType arg1) {
                native_replace(this.cppHandle, arg0, arg1.ordinal());
            }
            private native void native_replace(long cppHandle , int arg0 , int arg1);

            public com.zoho.nexus.shapesproto.Structure_StructureType[] splice(int arg0 , int arg1) {
                // A 0 return means no array, so null is returned. Otherwise the pointer is wrapped
                // and copied out with freeCppStorage true, which calls delete on it after reading.
                long retPtr = native_splice(this.cppHandle, arg0, arg1);
		       if(retPtr == 0) { 
		            return null;  
		       }  
		       NXDatatype handle = new NXDatatype(retPtr);
		       com.zoho.nexus.shapesproto.protobuf_array_Structure_StructureType ret = new com.zoho.nexus.shapesproto.protobuf_array_Structure_StructureType(handle); 
		       com.zoho.nexus.shapesproto.Structure_StructureType[] arrayData = ret.nxCPPObjectToJavaArray(true); 
		       return arrayData;  
            }
            private native long native_splice(long cppHandle , int arg0 , int arg1);
	    public void delete() {
                  native_delete(this.cppHandle);
            }
	    private native void native_delete(long cppHandle);

        public Structure_StructureType [] nxCPPObjectToJavaArray(boolean freeCppStorage) {
		// Sized once from getlength, while the loop condition calls getlength again on every pass.
		// A length of 2 yields get(0) and get(1).
		Structure_StructureType[] nxjArray = new Structure_StructureType[this.getlength()];

		for(int index = 0; index < this.getlength(); index++) {
			nxjArray[index] = this.get(index);
		}
		if(freeCppStorage) {
		   // Clearing the handle after delete makes any later call send 0, not the old address.
		   this.delete();
		   this.cppHandle = 0;
		}
		return nxjArray;
	}

	public void nxJavaArrayToCPPObject(Structure_StructureType [] nxjArray) {
		// Pushes values in index order through pushAsValue. A null array fails at .length, and a
		// null element fails at ordinal().
		int arrayLength = nxjArray.length;
		for(int index = 0; index < arrayLength; index++) {
		     this.pushAsValue(nxjArray[index]);
		}
	}
}
