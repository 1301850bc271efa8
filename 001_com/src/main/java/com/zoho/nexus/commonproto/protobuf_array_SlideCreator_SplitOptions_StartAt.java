/*
 * Wraps a native array of SlideCreator_SplitOptions_StartAt enum values, held through cppHandle.
 * Elements cross as int ordinals rather than handles: writes send value.ordinal(), and reads map
 * the returned int back with getEnumFromOrdinal. Because of this, the push and pushAsValue
 * variants both send just the ordinal, and no wrapping step is involved. CopyFrom and splice still
 * deal in whole-array handles, and splice and the bulk converters reuse the same delete-after-copy
 * pattern as the other array wrappers.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_SplitOptions_StartAt {

    /**
     * Handle that every native call except init receives as objref; nxCPPObjectToJavaArray sets it
     * to 0 after deleting.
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

        public protobuf_array_SlideCreator_SplitOptions_StartAt(NXDatatype a) {
            _nxtype = NXType.PTR;
            cppHandle = a.getcppHandle();
        }

        /**
         * Leaves cppHandle at its default 0 until setcppHandle is called.
         */
        public protobuf_array_SlideCreator_SplitOptions_StartAt(NXType nxtype) {
            _nxtype = nxtype;
        }

        public protobuf_array_SlideCreator_SplitOptions_StartAt() {
            _nxtype = NXType.PTR;
            cppHandle = init_protobuf_array_SlideCreator_SplitOptions_StartAt();
        }

        private native long init_protobuf_array_SlideCreator_SplitOptions_StartAt();

        /**
         * Fills a temporary native array with the ordinals, then passes its handle to the
         * one-argument init; null values passes 0.
         */
        public protobuf_array_SlideCreator_SplitOptions_StartAt(SlideCreator_SplitOptions_StartAt[] values) {
            _nxtype = NXType.PTR;
            long copy_ref = 0;
            if (values != null) {
                protobuf_array_SlideCreator_SplitOptions_StartAt copy = new protobuf_array_SlideCreator_SplitOptions_StartAt();
                copy.nxJavaArrayToCPPObject(values);
                copy_ref = copy.getcppHandle();
            }
            cppHandle = init_protobuf_array_SlideCreator_SplitOptions_StartAt(copy_ref);
        }

        private native long init_protobuf_array_SlideCreator_SplitOptions_StartAt(long array_ref);

        public int getlength() {
            return native_getlength(cppHandle);
        }

        private native int native_getlength(long objref);

        /**
         * The native side returns an int ordinal, which getEnumFromOrdinal turns back into a
         * constant; there is no 0-means-null check as in the object arrays.
         */
        public SlideCreator_SplitOptions_StartAt at(int index) {
           int index_ref = native_at(cppHandle, index);
           return SlideCreator_SplitOptions_StartAt.getEnumFromOrdinal(index_ref);
        }
        
        private native int native_at(long objref, int index);


        public SlideCreator_SplitOptions_StartAt get(int index) {
           int index_ref = native_get(cppHandle, index);
           return SlideCreator_SplitOptions_StartAt.getEnumFromOrdinal(index_ref);
        }
        
        private native int native_get(long objref, int index);


        /**
         * Sends the ordinal, so if value is the third constant, 2 is pushed; a null value throws
         * NullPointerException at ordinal().
         */
        public void push(int index, SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            native_push(cppHandle, index, value_ref);
        }

        private native void native_push(long objref, int index, int value);
        
        public void push(SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            native_push(cppHandle, value_ref);
        }

        private native void native_push(long objref, int value);
        
        /**
         * Same ordinal transfer as push, since an enum has no Java-side state to wrap first.
         */
        public void pushAsValue(SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            native_pushAsValue(cppHandle, value_ref);
        }

        private native void native_pushAsValue(long objref, int value);
        
        public void pushAsValue(int index, SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            native_pushAsValue(cppHandle, index, value_ref);
        }

        private native void native_pushAsValue(long objref, int index, int value);

        /**
         * Searches by ordinal; null throws NullPointerException.
         */
        public int indexOf(SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            return native_indexOf(cppHandle, value_ref);
        }

        private native int native_indexOf(long objref, int value);

        public void erase(int fromIndex, int toIndex) {
            native_erase(cppHandle, fromIndex, toIndex);
        }

        private native void native_erase(long objref, int fromIndex, int toIndex);

        /**
         * Unlike the element methods, this copies by array handle, with null sent as 0.
         */
        public void CopyFrom(protobuf_array_SlideCreator_SplitOptions_StartAt value) {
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
         * Replaces with the ordinal; a null value throws NullPointerException.
         */
        public void replace(int index, SlideCreator_SplitOptions_StartAt value) {
            int value_ref = value.ordinal();
            native_replace(cppHandle, index, value_ref);
        }

        private native void native_replace(long objref, int index, int value);

        /**
         * A non-zero result is wrapped temporarily and converted with deletion, so the native
         * array is passed to delete after its values are read out; 0 gives null.
         */
        public  SlideCreator_SplitOptions_StartAt[] splice(int index, int len) {
           long index_ref = native_splice(cppHandle, index, len);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           protobuf_array_SlideCreator_SplitOptions_StartAt nxfield  =  new protobuf_array_SlideCreator_SplitOptions_StartAt(nxobj);
           return nxfield.nxCPPObjectToJavaArray(true);
        }
        
        private native long native_splice(long objref, int index, int len);

        public void delete() {
            native_delete(cppHandle);
        }

        private native void native_delete(long objref);

        /**
         * Uses get rather than getAsValue, because elements are enum constants decoded from
         * ordinals. For a length of 2, slots 0 and 1 are filled. Deleting sets cppHandle to 0.
         */
        public  SlideCreator_SplitOptions_StartAt[] nxCPPObjectToJavaArray(boolean deleteCPPObject) {
           SlideCreator_SplitOptions_StartAt[] array = new SlideCreator_SplitOptions_StartAt[getlength()];
           for (int i = 0; i < getlength(); i++) {
                array[i] = get(i);
           }
           if (deleteCPPObject) {
               delete();
               cppHandle = 0;
           }
           return array;
        }

    /**
     * Pushes each ordinal in order; a null element or null array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_SplitOptions_StartAt[] array) {
           for (int i = 0; i < array.length; i++) {
                pushAsValue(array[i]);
           }
    }

}
