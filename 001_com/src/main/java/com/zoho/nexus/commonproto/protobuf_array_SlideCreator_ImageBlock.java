/*
 * Wraps a native array of SlideCreator_ImageBlock elements, held through the long cppHandle, and
 * forwards each operation to a private native method together with that handle. Elements cross the
 * boundary in two ways. By reference, an element's own handle is passed in, or a wrapper is built
 * around a handle that comes back. By value, WrapJObjectToCpp or NXPopulateCPPToJObject is called
 * on the element around the transfer. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * whole Java arrays, and the array constructor and splice are built on them. A null element or
 * source is sent to native code as 0, and a 0 handle coming back becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ImageBlock {

    /**
     * Native array address; every native method except the init ones receives it as objref, and
     * nxCPPObjectToJavaArray resets it to 0 after deleting.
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
         * Adopts the handle of an existing NXDatatype instead of allocating a new native array.
         */
        public protobuf_array_SlideCreator_ImageBlock(NXDatatype a) {
            _nxtype = NXType.PTR;
            cppHandle = a.getcppHandle();
        }

        /**
         * Assigns no handle, so cppHandle keeps its default 0 until setcppHandle is called.
         */
        public protobuf_array_SlideCreator_ImageBlock(NXType nxtype) {
            _nxtype = nxtype;
        }

        public protobuf_array_SlideCreator_ImageBlock() {
            _nxtype = NXType.PTR;
            cppHandle = init_protobuf_array_SlideCreator_ImageBlock();
        }

        private native long init_protobuf_array_SlideCreator_ImageBlock();

        /**
         * Pushes each element by value into a temporary native array first, then passes that
         * array's handle to the one-argument init; a null values array passes 0 instead.
         */
        public protobuf_array_SlideCreator_ImageBlock(SlideCreator_ImageBlock[] values) {
            _nxtype = NXType.PTR;
            long copy_ref = 0;
            if (values != null) {
                protobuf_array_SlideCreator_ImageBlock copy = new protobuf_array_SlideCreator_ImageBlock();
                copy.nxJavaArrayToCPPObject(values);
                copy_ref = copy.getcppHandle();
            }
            cppHandle = init_protobuf_array_SlideCreator_ImageBlock(copy_ref);
        }

        private native long init_protobuf_array_SlideCreator_ImageBlock(long array_ref);

        public int getlength() {
            return native_getlength(cppHandle);
        }

        private native int native_getlength(long objref);

        /**
         * Returns a bare wrapper around the element handle, with no NXPopulateCPPToJObject call; a
         * 0 handle from native code gives null.
         */
        public SlideCreator_ImageBlock at(int index) {
           long index_ref = native_at(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_ImageBlock(nxobj);

        }
        
        private native long native_at(long objref, int index);

        /**
         * Same shape as at, but the handle comes from native_get.
         */
        public SlideCreator_ImageBlock get(int index) {
           long index_ref = native_get(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           return new SlideCreator_ImageBlock(nxobj);

        }
        
        private native long native_get(long objref, int index);

    
        /**
         * Unlike at and get, calls NXPopulateCPPToJObject(true) on the new wrapper before
         * returning it; nxCPPObjectToJavaArray uses this for every element.
         */
        public SlideCreator_ImageBlock getAsValue(int index) {
           long index_ref = native_getAsValue(cppHandle, index);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           SlideCreator_ImageBlock index_obj = new SlideCreator_ImageBlock(nxobj);
           index_obj.NXPopulateCPPToJObject(true);
           return index_obj;

        }
        
        private native long native_getAsValue(long objref, int index);


        /**
         * Passes the element's current handle as it stands, without WrapJObjectToCpp; a null value
         * is sent as 0.
         */
        public void push(int index, SlideCreator_ImageBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, index, value_ref);
        }

        private native void native_push(long objref, int index, long value);

        public void push(SlideCreator_ImageBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value_ref = value.getcppHandle();
            }

            native_push(cppHandle, value_ref);
        }

        private native void native_push(long objref, long value);
        
        /**
         * WrapJObjectToCpp runs before the handle is read, so the handle passed is whatever that
         * call leaves on the element; reading it first would pass the earlier handle.
         */
        public void pushAsValue(SlideCreator_ImageBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, value_ref);
        }

        private native void native_pushAsValue(long objref, long value);
        
        public void pushAsValue(int index, SlideCreator_ImageBlock value) {
            long value_ref = 0;
                        if(value != null) {
                value.WrapJObjectToCpp();
                value_ref = value.getcppHandle();
            }

            native_pushAsValue(cppHandle, index, value_ref);
        }

        private native void native_pushAsValue(long objref, int index, long value);


        /**
         * The search is by handle, so a null value searches for 0.
         */
        public int indexOf(SlideCreator_ImageBlock value) {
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

        public void CopyFrom(protobuf_array_SlideCreator_ImageBlock value) {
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

        public void replace(int index, SlideCreator_ImageBlock value) {
            long value_ref = 0;
                        if(value != null)
                value_ref = value.getcppHandle();
            native_replace(cppHandle, index, value_ref);
        }

        private native void native_replace(long objref, int index, long value);

        /**
         * Wraps the returned handle in a temporary array wrapper and converts it with
         * deleteCPPObject true, so elements come out by value and that temporary native array is
         * passed to delete; a 0 result gives null.
         */
        public  SlideCreator_ImageBlock[] splice(int index, int len) {
           long index_ref = native_splice(cppHandle, index, len);
           if(index_ref == 0)
            return null;

           NXDatatype nxobj = new NXDatatype(index_ref);
           protobuf_array_SlideCreator_ImageBlock nxfield  =  new protobuf_array_SlideCreator_ImageBlock(nxobj);
           return nxfield.nxCPPObjectToJavaArray(true);
        }
        
        private native long native_splice(long objref, int index, int len);

        public void delete() {
            native_delete(cppHandle);
        }

        private native void native_delete(long objref);

        /**
         * Sizes the Java array from getlength() and fills it through getAsValue, so a native
         * length of 3 yields indices 0, 1 and 2 copied by value. With deleteCPPObject true, the
         * native array is deleted and cppHandle is set to 0, so later calls on this wrapper send 0
         * until setcppHandle is used.
         */
        public  SlideCreator_ImageBlock[] nxCPPObjectToJavaArray(boolean deleteCPPObject) {
           SlideCreator_ImageBlock[] array = new SlideCreator_ImageBlock[getlength()];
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
     * Appends in order by value; a null element goes in as handle 0, and a null array throws
     * NullPointerException on array.length.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_ImageBlock[] array) {
           for (int i = 0; i < array.length; i++) {
                pushAsValue(array[i]);
           }
    }

}
