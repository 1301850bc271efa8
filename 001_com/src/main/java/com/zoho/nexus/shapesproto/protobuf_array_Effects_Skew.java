/*
 * Wraps a native array of Effects_Skew elements behind a long handle, forwarding every operation
 * to a private native method with that handle as its first argument. Elements pass either by
 * handle (at, get, push, replace, indexOf), which just wraps or hands over a pointer, or by value
 * (getAsValue, pushAsValue), which also calls NXPopulateCPPToJObject or WrapJObjectToCpp on the
 * element. nxJavaArrayToCPPObject fills the native array from a Java array, nxCPPObjectToJavaArray
 * builds a Java array back, and splice converts its native result through the latter. Once
 * released, the handle is zero until setcppHandle is used.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Effects_Skew{
    /**
     * Handle to the native array that each native method receives; 0 after the NXType constructor
     * or a releasing conversion.
     */
    private long cppHandle;
    /**
     * PTR unless set through the NXType constructor; not read anywhere shown.
     */
    private NXType _nxtype= NXType.PTR;
    public int length;

    /**
     * Reuses the handle of obj instead of allocating a new native array.
     */
    public protobuf_array_Effects_Skew(NXDatatype obj) {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Stores the type only; with no native init, cppHandle remains 0.
     */
    public protobuf_array_Effects_Skew(NXType nxtype) {
        _nxtype = nxtype;
    }

    public protobuf_array_Effects_Skew() {
        cppHandle = init_protobuf_array_Effects_Skew();
    }

    /**
     * Copies the input into a scratch array by pushAsValue, one call per element (four skews give
     * four calls), then hands that scratch handle to the one-argument init; null input hands over
     * 0.
     */
    public protobuf_array_Effects_Skew(Effects_Skew[] input) {
        long nativehandle = 0;
        if(input != null){
            protobuf_array_Effects_Skew jarrobj = new protobuf_array_Effects_Skew();
            jarrobj.nxJavaArrayToCPPObject(input);
            nativehandle = jarrobj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Effects_Skew(nativehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Sets a new handle without freeing the current one.
     */
    public void setcppHandle(long h) {
        cppHandle = h;
    }
    // PTR 
    private native long init_protobuf_array_Effects_Skew();
        
    private native long init_protobuf_array_Effects_Skew(long nativeobj);
        

    public int getlength() {
        return native_getlength( cppHandle);
    }

    private native int native_getlength(long cppHandle);
    

    
        /**
         * Wraps the native element pointer directly, leaving Java fields unpopulated; zero means
         * null.
         */
        public Effects_Skew at(int index){
            long temp = native_at(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Skew val = new Effects_Skew(tempObj);
            return val;
        }
        private native long native_at(long cppHandle, int index);
        

    
        public Effects_Skew get(int index){
            long temp = native_get(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Skew val = new Effects_Skew(tempObj);
            return val;
        }
        private native long native_get(long cppHandle, int index);
        

    
        /**
         * Adds NXPopulateCPPToJObject(true) on the wrapper, which at and get skip.
         */
        public Effects_Skew getAsValue(int index){
            long temp = native_getAsValue(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Skew val = new Effects_Skew(tempObj);
            val.NXPopulateCPPToJObject(true);
            return val;
        }
        private native long native_getAsValue(long cppHandle, int index);
        

    
        /**
         * Null is sent to the native insert as handle 0.
         */
        public void push(int index, Effects_Skew input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, index, tempobj);
        }

        private native void native_push(long cppHandle, int index, long tempobj);
    
    
    
        public void push(Effects_Skew input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, tempobj);
        }

        private native void native_push(long cppHandle, long tempobj);
    
    
    
        /**
         * WrapJObjectToCpp is called on the element before its handle is taken, so the pushed
         * handle is the post-call one.
         */
        public void pushAsValue(Effects_Skew input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, long tempobj);
    
    
    
        public void pushAsValue(int index, Effects_Skew input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, index, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Lookup uses the element's handle, 0 for null.
         */
        public int indexOf(Effects_Skew input) {
            long tempobj = 0;
            if (input != null){
                tempobj = input.getcppHandle();
            }
            return native_indexOf(cppHandle, tempobj);
        }
        private native int native_indexOf(long cppHandle, long tempobj);
    
    
    
        public void erase(int index1, int index2) {
            native_erase(cppHandle, index1, index2);
        }
        private native void native_erase(long cppHandle, int index1, int index2);
    
    
    
        /**
         * The source array's handle is sent, or 0 when the source is null.
         */
        public void CopyFrom(protobuf_array_Effects_Skew input) {
            long tempobj = 0;
            if (input != null){
                tempobj = input.getcppHandle();
            }
            native_CopyFrom(cppHandle, tempobj);
        }
        private native void native_CopyFrom(long cppHandle, long tempobj);
    
    
    
        public void clear() {
            native_clear(cppHandle);
        }
        private native void native_clear(long cppHandle);
    
    
    
        public void replace(int index, Effects_Skew input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_replace(cppHandle, index, tempobj);
        }

        private native void native_replace(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * The native result is wrapped and converted with release true, so it is deleted after
         * copying; a zero result returns null.
         */
        public Effects_Skew[] splice(int index1, int index2){
            long temp = native_splice(cppHandle, index1, index2);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Skew[] jarray = new protobuf_array_Effects_Skew(tempObj).nxCPPObjectToJavaArray(true);
            return jarray;
        }
        private native long native_splice(long cppHandle, int index1, int index2);
        
    
    
        /**
         * Native free only; cppHandle keeps its value here.
         */
        public void delete(){
            native_delete(cppHandle);
        }
        
        private native void native_delete(long cppHandle);
    
    
    
        /**
         * getlength is called again on every loop check; for length 1 the result holds
         * getAsValue(0), possibly null.
         */
        public Effects_Skew[] nxCPPObjectToJavaArray(boolean release) {

            Effects_Skew[] jarr = new Effects_Skew[getlength()];
            for (int i = 0; i < getlength(); i++) {
                jarr[i] = getAsValue(i);
            }

            if(release) {
                delete();
                cppHandle = 0;
            }

            return jarr;
        }

        /**
         * Elements are pushed by value in order; a null array throws at jarr.length and null
         * elements are pushed as 0.
         */
        public void nxJavaArrayToCPPObject(Effects_Skew[] jarr) {

            for (int i = 0; i < jarr.length; i++) {
                pushAsValue(jarr[i]);
            }
        }

        
}
