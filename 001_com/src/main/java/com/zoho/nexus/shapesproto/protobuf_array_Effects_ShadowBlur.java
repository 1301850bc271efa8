/*
 * Wraps a native array of Effects_ShadowBlur elements behind a long handle, each public method
 * delegating to a private native method that receives that handle first. Reads and writes come in
 * two kinds: by handle (at, get, push, replace, indexOf), which only wraps or passes a pointer,
 * and by value (getAsValue, pushAsValue), which additionally calls NXPopulateCPPToJObject or
 * WrapJObjectToCpp on the element. Whole Java arrays move in through nxJavaArrayToCPPObject and
 * out through nxCPPObjectToJavaArray, and splice wraps its native result and converts it the same
 * way. A releasing conversion leaves the handle at zero until setcppHandle supplies another.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Effects_ShadowBlur{
    /**
     * Pointer used by all native calls; 0 when created through the NXType constructor or after
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    /**
     * Starts as PTR and changes only through the NXType constructor; no shown method reads it.
     */
    private NXType _nxtype= NXType.PTR;
    public int length;

    /**
     * Takes over the native handle held by obj; nothing new is allocated.
     */
    public protobuf_array_Effects_ShadowBlur(NXDatatype obj) {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Only records the type; cppHandle stays 0 because no native init runs.
     */
    public protobuf_array_Effects_ShadowBlur(NXType nxtype) {
        _nxtype = nxtype;
    }

    public protobuf_array_Effects_ShadowBlur() {
        cppHandle = init_protobuf_array_Effects_ShadowBlur();
    }

    /**
     * Builds the content in a scratch array: three input blurs mean three pushAsValue calls, then
     * the scratch handle is passed to the one-argument init. For a null input that init gets 0.
     */
    public protobuf_array_Effects_ShadowBlur(Effects_ShadowBlur[] input) {
        long nativehandle = 0;
        if(input != null){
            protobuf_array_Effects_ShadowBlur jarrobj = new protobuf_array_Effects_ShadowBlur();
            jarrobj.nxJavaArrayToCPPObject(input);
            nativehandle = jarrobj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Effects_ShadowBlur(nativehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Replaces the handle as is; the old pointer is neither deleted nor returned.
     */
    public void setcppHandle(long h) {
        cppHandle = h;
    }
    // PTR 
    private native long init_protobuf_array_Effects_ShadowBlur();
        
    private native long init_protobuf_array_Effects_ShadowBlur(long nativeobj);
        

    public int getlength() {
        return native_getlength( cppHandle);
    }

    private native int native_getlength(long cppHandle);
    

    
        /**
         * Returns a wrapper over the native element without copying its data into Java fields; a
         * zero pointer yields null.
         */
        public Effects_ShadowBlur at(int index){
            long temp = native_at(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_ShadowBlur val = new Effects_ShadowBlur(tempObj);
            return val;
        }
        private native long native_at(long cppHandle, int index);
        

    
        public Effects_ShadowBlur get(int index){
            long temp = native_get(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_ShadowBlur val = new Effects_ShadowBlur(tempObj);
            return val;
        }
        private native long native_get(long cppHandle, int index);
        

    
        /**
         * Same lookup as get, except the wrapper is filled by NXPopulateCPPToJObject(true) before
         * it is returned.
         */
        public Effects_ShadowBlur getAsValue(int index){
            long temp = native_getAsValue(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_ShadowBlur val = new Effects_ShadowBlur(tempObj);
            val.NXPopulateCPPToJObject(true);
            return val;
        }
        private native long native_getAsValue(long cppHandle, int index);
        

    
        /**
         * Null input becomes handle 0 for the native insert.
         */
        public void push(int index, Effects_ShadowBlur input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, index, tempobj);
        }

        private native void native_push(long cppHandle, int index, long tempobj);
    
    
    
        public void push(Effects_ShadowBlur input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, tempobj);
        }

        private native void native_push(long cppHandle, long tempobj);
    
    
    
        /**
         * The element's WrapJObjectToCpp runs first, and only then is its handle read and sent.
         */
        public void pushAsValue(Effects_ShadowBlur input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, long tempobj);
    
    
    
        public void pushAsValue(int index, Effects_ShadowBlur input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, index, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Compares by handle, with null sent as 0.
         */
        public int indexOf(Effects_ShadowBlur input) {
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
         * Passes the source array's handle; null is passed as 0.
         */
        public void CopyFrom(protobuf_array_Effects_ShadowBlur input) {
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
    
    
    
        public void replace(int index, Effects_ShadowBlur input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_replace(cppHandle, index, tempobj);
        }

        private native void native_replace(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Wraps the native result in a temporary array and converts with release true, deleting
         * that native copy after the Java array is built; zero gives null.
         */
        public Effects_ShadowBlur[] splice(int index1, int index2){
            long temp = native_splice(cppHandle, index1, index2);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_ShadowBlur[] jarray = new protobuf_array_Effects_ShadowBlur(tempObj).nxCPPObjectToJavaArray(true);
            return jarray;
        }
        private native long native_splice(long cppHandle, int index1, int index2);
        
    
    
        /**
         * Frees the native side but does not reset cppHandle, so later calls still pass the old
         * value unless the caller zeroes it.
         */
        public void delete(){
            native_delete(cppHandle);
        }
        
        private native void native_delete(long cppHandle);
    
    
    
        /**
         * The loop re-reads getlength each pass; for a length of 2 it fills slots 0 and 1 via
         * getAsValue, which can leave null entries.
         */
        public Effects_ShadowBlur[] nxCPPObjectToJavaArray(boolean release) {

            Effects_ShadowBlur[] jarr = new Effects_ShadowBlur[getlength()];
            for (int i = 0; i < getlength(); i++) {
                jarr[i] = getAsValue(i);
            }

            // With release true the native array is deleted and the handle zeroed, so this object
            // no longer refers to it.
            if(release) {
                delete();
                cppHandle = 0;
            }

            return jarr;
        }

        /**
         * Pushes every element by value in array order; a null array fails at jarr.length, and
         * null elements go through as handle 0.
         */
        public void nxJavaArrayToCPPObject(Effects_ShadowBlur[] jarr) {

            for (int i = 0; i < jarr.length; i++) {
                pushAsValue(jarr[i]);
            }
        }

        
}
