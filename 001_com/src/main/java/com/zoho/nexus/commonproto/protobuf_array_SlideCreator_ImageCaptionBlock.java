/*
 * Keeps a native array of SlideCreator_ImageCaptionBlock elements behind the long cppHandle, and
 * each public method hands that handle to a matching private native method. Reads come in two
 * forms. at and get return a thin wrapper over the native element. getAsValue additionally calls
 * NXPopulateCPPToJObject(true) on it. Writes mirror this: push sends an element's existing handle,
 * while pushAsValue first calls WrapJObjectToCpp. Whole-array conversion goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 * Null inputs travel as handle 0, and a returned 0 becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ImageCaptionBlock {

    /**
     * Handle passed as objref to every native call except the init methods; it becomes 0 once
     * nxCPPObjectToJavaArray deletes the native array.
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
         * Takes over the handle carried by the NXDatatype; nothing new is allocated.
         */
        public protobuf_array_SlideCreator_ImageCaptionBlock(NXDatatype a) {
            _nxtype = NXType.PTR;
            cppHandle = a.getcppHandle();
        }

        /**
         * cppHandle is left at the Java default 0 here, so setcppHandle must supply one before
         * native calls get a real array.
         */
        public protobuf_array_SlideCreator_ImageCaptionBlock(NXType nxtype) {
            _nxtype = nxtype;
        }

        /**
         * Gets a fresh native array from the no-argument native init.
         */
        public protobuf_array_SlideCreator_ImageCaptionBlock() {
            _nxtype = NXType.PTR;
            cppHandle = init_protobuf_array_SlideCreator_ImageCaptionBlock();
        }

        private native long init_protobuf_array_SlideCreator_ImageCaptionBlock();

        /**
         * Copies the Java elements into a temporary native array via pushAsValue, then gives that
         * handle to the one-argument init; null values means 0 is passed.
         */
        public protobuf_array_SlideCreator_ImageCaptionBlock(SlideCreator_ImageCaptionBlock[] values) {
            _nxtype = NXType.PTR;
            long copy_ref = 0;
            if (values != null) {
                protobuf_array_SlideCreator_ImageCaptionBlock copy = new protobuf_array_SlideCreator_ImageCaptionBlock();
                copy.nxJavaArrayToCPPObject(values);
                copy_ref = copy.getcppHandle();
            }
            cppHandle = init_protobuf_array_SlideCreator_ImageCaptionBlock(copy_ref);
        }

        private native long init_protobuf_array_SlideCreator_ImageCaptionBlock(long array_ref);

        public int getlength() {
            return native_getlength(cppHandle);
        }

        private native int native_getlength(long objref);

        /**
         * Wraps the element handle without populating Java fields; 0 from native code yields null.
         */
        public SlideCreator_ImageCaptionBlock at(int index) {
           long index_ref = native_at(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_ImageCaptionBlock(nxobj);

        }
        
        private native long native_at(long objref, int index);

        /**
         * Identical pattern to at, using native_get for the handle.
         */
        public SlideCreator_ImageCaptionBlock get(int index) {
           long index_ref = native_get(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_ImageCaptionBlock(nxobj);

        }
        
        private native long native_get(long objref, int index);

    
        /**
         * After wrapping, calls NXPopulateCPPToJObject(true) so the returned object goes through
         * that step, which at and get skip.
         */
        public SlideCreator_ImageCaptionBlock getAsValue(int index) {
           long index_ref = native_getAsValue(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           SlideCreator_ImageCaptionBlock index_obj = new SlideCreator_ImageCaptionBlock(nxobj);
           index_obj.NXPopulateCPPToJObject(true);
           return index_obj;

        }
        
        private native long native_getAsValue(long objref, int index);


        /**
         * Uses the element's handle directly, with no WrapJObjectToCpp first; null is sent as 0.
         */
        public void push(int index, SlideCreator_ImageCaptionBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, index, value_ref);
        }

        private native void native_push(long objref, int index, long value);

        public void push(SlideCreator_ImageCaptionBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, value_ref);
        }

        private native void native_push(long objref, long value);
        
        /**
         * Order matters here: WrapJObjectToCpp is called before getcppHandle, so the handle sent
         * is the one present after that call.
         */
        public void pushAsValue(SlideCreator_ImageCaptionBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, value_ref);
        }

        private native void native_pushAsValue(long objref, long value);
        
        public void pushAsValue(int index, SlideCreator_ImageCaptionBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, index, value_ref);
        }

        private native void native_pushAsValue(long objref, int index, long value);


        /**
         * Compares by handle; a null argument is looked up as 0.
         */
        public int indexOf(SlideCreator_ImageCaptionBlock value) {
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

        /**
         * Copies by handle from another array wrapper; a null source sends 0.
         */
        public void CopyFrom(protobuf_array_SlideCreator_ImageCaptionBlock value) {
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

        public void replace(int index, SlideCreator_ImageCaptionBlock value) {
            long value_ref = 0;
                        if(value != null)
                value_ref = value.getcppHandle();
            native_replace(cppHandle, index, value_ref);
        }

        private native void native_replace(long objref, int index, long value);

        /**
         * Converts the returned native array through a throwaway wrapper with deleteCPPObject
         * true, so the caller gets value copies and that native array is passed to delete; 0
         * returns null.
         */
        public  SlideCreator_ImageCaptionBlock[] splice(int index, int len) {
           long index_ref = native_splice(cppHandle, index, len);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           protobuf_array_SlideCreator_ImageCaptionBlock nxfield  =  new protobuf_array_SlideCreator_ImageCaptionBlock(nxobj);
           return nxfield.nxCPPObjectToJavaArray(true);
        }
        
        private native long native_splice(long objref, int index, int len);

        public void delete() {
            native_delete(cppHandle);
        }

        private native void native_delete(long objref);

        /**
         * Array length comes from getlength(), and each slot is filled by getAsValue; for length
         * 2, slots 0 and 1 are populated. If deleteCPPObject is true, delete() runs and cppHandle
         * becomes 0, so later native calls get 0 unless a new handle is set.
         */
        public  SlideCreator_ImageCaptionBlock[] nxCPPObjectToJavaArray(boolean deleteCPPObject) {
           SlideCreator_ImageCaptionBlock[] array = new SlideCreator_ImageCaptionBlock[getlength()];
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
     * Appends each element by value in order; null elements are pushed as 0, and a null array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_ImageCaptionBlock[] array) {
           for (int i = 0; i < array.length; i++) {
                pushAsValue(array[i]);
           }
    }

}
