/*
 * Bridges a Java-side view onto a native array of SlideCreator_SplitOptions elements, addressed by
 * the long cppHandle that each public method passes to a private native method. Elements move by
 * reference (push, replace, at, get) or by value. By value means WrapJObjectToCpp is called before
 * pushAsValue sends the handle, and NXPopulateCPPToJObject(true) after getAsValue wraps it. Bulk
 * conversion uses nxJavaArrayToCPPObject and nxCPPObjectToJavaArray; the array constructor and
 * splice depend on them. Null inputs are sent as 0, and a 0 handle returned from native code is
 * turned into null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_SplitOptions {

    /**
     * The native array handle; native calls other than init receive it as objref, and it is set to
     * 0 after nxCPPObjectToJavaArray deletes.
     */
    private long cppHandle;
    private NXType _nxtype;

    public int length;

        public long getcppHandle() {
            return cppHandle;
        }

        public void setcppHandle(long cpphandle_ptr) {
           cppHandle = cpphandle_ptr;
        }

        /**
         * Reuses the handle inside the given NXDatatype rather than creating a native array.
         */
        public protobuf_array_SlideCreator_SplitOptions(NXDatatype a) {
            _nxtype = NXType.PTR;
            cppHandle = a.getcppHandle();
        }

        /**
         * No handle is assigned, leaving cppHandle at 0 until setcppHandle.
         */
        public protobuf_array_SlideCreator_SplitOptions(NXType nxtype) {
            _nxtype = nxtype;
        }

        /**
         * Allocates through the no-argument native init and stores the resulting handle.
         */
        public protobuf_array_SlideCreator_SplitOptions() {
            _nxtype = NXType.PTR;
            cppHandle = init_protobuf_array_SlideCreator_SplitOptions();
        }

        private native long init_protobuf_array_SlideCreator_SplitOptions();

        /**
         * Stages the elements by value in a temporary native array, then passes its handle to the
         * one-argument init; with null values, 0 is passed.
         */
        public protobuf_array_SlideCreator_SplitOptions(SlideCreator_SplitOptions[] values) {
            _nxtype = NXType.PTR;
            long copy_ref = 0;
            if (values != null) {
                protobuf_array_SlideCreator_SplitOptions copy = new protobuf_array_SlideCreator_SplitOptions();
                copy.nxJavaArrayToCPPObject(values);
                copy_ref = copy.getcppHandle();
            }
            cppHandle = init_protobuf_array_SlideCreator_SplitOptions(copy_ref);
        }

        private native long init_protobuf_array_SlideCreator_SplitOptions(long array_ref);

        public int getlength() {
            return native_getlength(cppHandle);
        }

        private native int native_getlength(long objref);

        /**
         * Returns a wrapper over the native element without calling NXPopulateCPPToJObject; a 0
         * handle means null.
         */
        public SlideCreator_SplitOptions at(int index) {
           long index_ref = native_at(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_SplitOptions(nxobj);

        }
        
        private native long native_at(long objref, int index);

        /**
         * Works like at, with the handle taken from native_get.
         */
        public SlideCreator_SplitOptions get(int index) {
           long index_ref = native_get(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_SplitOptions(nxobj);

        }
        
        private native long native_get(long objref, int index);

    
        /**
         * Also calls NXPopulateCPPToJObject(true) on the wrapper, which at and get do not;
         * nxCPPObjectToJavaArray relies on this per element.
         */
        public SlideCreator_SplitOptions getAsValue(int index) {
           long index_ref = native_getAsValue(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           SlideCreator_SplitOptions index_obj = new SlideCreator_SplitOptions(nxobj);
           index_obj.NXPopulateCPPToJObject(true);
           return index_obj;

        }
        
        private native long native_getAsValue(long objref, int index);


        /**
         * Sends the element's handle unchanged, with no WrapJObjectToCpp; null becomes 0.
         */
        public void push(int index, SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, index, value_ref);
        }

        private native void native_push(long objref, int index, long value);

        public void push(SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, value_ref);
        }

        private native void native_push(long objref, long value);
        
        /**
         * WrapJObjectToCpp precedes getcppHandle, so the handle that is sent is the one after
         * wrapping; reversing them would send the prior handle.
         */
        public void pushAsValue(SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, value_ref);
        }

        private native void native_pushAsValue(long objref, long value);
        
        public void pushAsValue(int index, SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, index, value_ref);
        }

        private native void native_pushAsValue(long objref, int index, long value);


        /**
         * Matching is by handle, so null is searched as 0.
         */
        public int indexOf(SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null)
                value_ref = value.getcppHandle();
            return native_indexOf(cppHandle, value_ref);
        }

        private native int native_indexOf(long objref, long value);

        public void erase(int fromIndex, int toIndex) {
            native_erase(cppHandle, fromIndex, toIndex);
        }

        private native void native_erase(long objref, int fromIndex, int toIndex);

        public void CopyFrom(protobuf_array_SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null)
                value_ref = value.getcppHandle();
            native_CopyFrom(cppHandle, value_ref);
        }

        private native void native_CopyFrom(long objref, long value);

        public void clear() {
            native_clear(cppHandle);
        }

        private native void native_clear(long objref);

        /**
         * Replaces using the element's current handle, without WrapJObjectToCpp; null sends 0.
         */
        public void replace(int index, SlideCreator_SplitOptions value) {
            long value_ref = 0;
                        if(value != null)
                value_ref = value.getcppHandle();
            native_replace(cppHandle, index, value_ref);
        }

        private native void native_replace(long objref, int index, long value);

        /**
         * The native result is wrapped temporarily and converted with deleteCPPObject true,
         * yielding value copies and passing that native array to delete; 0 gives null.
         */
        public  SlideCreator_SplitOptions[] splice(int index, int len) {
           long index_ref = native_splice(cppHandle, index, len);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           protobuf_array_SlideCreator_SplitOptions nxfield  =  new protobuf_array_SlideCreator_SplitOptions(nxobj);
           return nxfield.nxCPPObjectToJavaArray(true);
        }
        
        private native long native_splice(long objref, int index, int len);

        public void delete() {
            native_delete(cppHandle);
        }

        private native void native_delete(long objref);

        /**
         * Allocates getlength() slots and fills each through getAsValue; with a native length of
         * 4, indices 0 to 3 are copied. When deleteCPPObject is true, the native array is deleted
         * and cppHandle zeroed, so further calls on this wrapper send 0.
         */
        public  SlideCreator_SplitOptions[] nxCPPObjectToJavaArray(boolean deleteCPPObject) {
           SlideCreator_SplitOptions[] array = new SlideCreator_SplitOptions[getlength()];
           for (int i = 0; i < getlength(); i++) {
                array[i] = getAsValue(i);
           }
           if (deleteCPPObject) {
               delete();
               cppHandle = 0;
           }
           return array;
        }

    /**
     * Pushes each element by value in order; null elements go in as 0, and a null array throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_SplitOptions[] array) {
           for (int i = 0; i < array.length; i++) {
                pushAsValue(array[i]);
           }
    }

}
