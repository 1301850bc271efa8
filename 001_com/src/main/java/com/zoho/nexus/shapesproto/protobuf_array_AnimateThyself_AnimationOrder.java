package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateThyself_AnimationOrder {
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;
    public int length;
    
    // Construct class from NXDatatype instantiated by Nexus.
    public protobuf_array_AnimateThyself_AnimationOrder(NXDatatype obj) {
        // The handle is copied from obj, so this wrapper and obj hold the same handle.
        cppHandle = obj.getcppHandle();
    }
    
    public protobuf_array_AnimateThyself_AnimationOrder(NXType nxtype) {
        // Only the type is stored here. cppHandle keeps its default of 0 until setcppHandle is
        // called.
        _nxtype = nxtype;
    }
    
    /**
      Create a protobuf_array_AnimateThyself_AnimationOrder with default constructor.
      @return protobuf_array_AnimateThyself_AnimationOrder
    */
    public protobuf_array_AnimateThyself_AnimationOrder() {
        // The value returned by init is the handle every other method passes to native.
        cppHandle = init_protobuf_array_AnimateThyself_AnimationOrder();
    }
    
    /**
      Converts a Java array into a protobuf_array_AnimateThyself_AnimationOrder.
      @param arr Array of AnimateThyself_AnimationOrder
      @return protobuf_array_AnimateThyself_AnimationOrder
    */
    public protobuf_array_AnimateThyself_AnimationOrder(AnimateThyself_AnimationOrder[] arr) {
        long cppAddr = 0;

        if (arr != null) {
            // Elements are first pushed by value into a temporary wrapper built by the no-argument
            // constructor. Its handle is then given to the one-argument init. A null array skips
            // this step and passes 0.
            protobuf_array_AnimateThyself_AnimationOrder castedArray = new protobuf_array_AnimateThyself_AnimationOrder();

            castedArray.nxJavaArrayToCPPObject(arr);

            cppAddr = castedArray.getcppHandle();
        }

        cppHandle = init_protobuf_array_AnimateThyself_AnimationOrder(cppAddr);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cpp) {
        cppHandle = cpp;
    }
    
    // Constructor wrappers
    private native long init_protobuf_array_AnimateThyself_AnimationOrder();
    private native long init_protobuf_array_AnimateThyself_AnimationOrder(long obj);
    
    /**
     Returns length of the protobuf_array_AnimateThyself_AnimationOrder.
     @return int 
    */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    
    private native int native_getlength(long cppHandle);
    
    
    /**
     Returns the element at the specified index, equivalent of arrayName[i].
     @param index Index value of the array
     @return AnimateThyself_AnimationOrder Returns a AnimateThyself_AnimationOrder
    */
    public AnimateThyself_AnimationOrder at(int index) {
        
        
        long dtypeObj = this.native_at(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            // The wrapper is built on the handle returned for the element, and no populate step
            // runs. A 0 handle returns null.
            return new AnimateThyself_AnimationOrder(datatype);
        }
        
    }
    
    private native long native_at(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_AnimationOrder at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_AnimationOrder  Returns a AnimateThyself_AnimationOrder
    */
    public AnimateThyself_AnimationOrder get(int index) {
        
        
        long dtypeObj = this.native_get(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            return new AnimateThyself_AnimationOrder(datatype);
        }
        
    }
    
    private native long native_get(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_AnimationOrder at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_AnimationOrder  Returns a AnimateThyself_AnimationOrder
    */
    public AnimateThyself_AnimationOrder getAsValue(int index) {
        
        
        long dtypeObj = this.native_getAsValue(cppHandle, index);
        
        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            AnimateThyself_AnimationOrder datatypeOut = new AnimateThyself_AnimationOrder(datatype);
            // Unlike at and get, this runs NXPopulateCPPToJObject(true) on the wrapper before it
            // is returned.
            datatypeOut.NXPopulateCPPToJObject(true);
            
            return datatypeOut;   
        }
        
    }
    
    private native long native_getAsValue(long cppHandle, int index);
    
    /**
     Function to push a AnimateThyself_AnimationOrder to array at the specified index.
     @param index Index value of the array.
     @param val Value to be pushed.
     @return void
    */
    public void push(int index, AnimateThyself_AnimationOrder val) {
        // A null value is sent as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, index, value);
    }
    
    private native void native_push(long cppHandle, int index, long trackedObj);
    
    /**
     Push the AnimateThyself_AnimationOrder to the end of the protobuf_array_AnimateThyself_AnimationOrder.
     @param val AnimateThyself_AnimationOrder to be pushed.
     @return void
    */
    public void push(AnimateThyself_AnimationOrder val) {
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, value);
    }
    
    private native void native_push(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_AnimationOrder by copy to the end of the protobuf_array_AnimateThyself_AnimationOrder.
     @param val AnimateThyself_AnimationOrder to be pushed.
     @return void
    */
    public void pushAsValue(AnimateThyself_AnimationOrder val) {
        long value = 0;
        
        if (val != null) {
            // WrapJObjectToCpp runs before the handle is read, so the handle passed is the one the
            // value holds after that call.
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }
        
        native_pushAsValue(cppHandle, value);
    }
    
    private native void native_pushAsValue(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_AnimationOrder by copy at the specified index of the protobuf_array_AnimateThyself_AnimationOrder.
     @param index Index value of the array.
     @param val AnimateThyself_AnimationOrder to be pushed.
     @return void
    */
    public void pushAsValue(int index, AnimateThyself_AnimationOrder val) {
        long value = 0;
        
        if (val != null) {
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }
        
        native_pushAsValue(cppHandle, index, value);
    }
    
    private native void native_pushAsValue(long cppHandle, int index, long trackedObj);
    
    /**
     Function to get index of the value specified.
     @param val Value to check for index.
     @return int Index of the value.
    */
    public int indexOf(AnimateThyself_AnimationOrder val) {
        // A null value is looked up as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        return native_indexOf(cppHandle, value);
    }
    
    private native int native_indexOf(long cppHandle, long trackedObj);
    
    /**
     Erases the specified range of elements in the protobuf_array_AnimateThyself_AnimationOrder.
     @param start int Specifies the start index.
     @param end Specifies the end index.
     @return void
    */
    public void erase(int start, int end) {
        native_erase(cppHandle, start ,end);
    }
    
    private native void native_erase(long cppHandle, int start, int end);
    
    // Function to CopyFrom
     public void CopyFrom(protobuf_array_AnimateThyself_AnimationOrder sharedArray) {
        // A null source is passed as handle 0.
        long clonedVector = 0x0;

        if (sharedArray != null) {
            clonedVector = sharedArray.getcppHandle();
        }
        
        native_CopyFrom(cppHandle, clonedVector);
    }
    
    private native void native_CopyFrom(long cppHandle , long clonedVector);
    
    public void clear() {
        
        native_clear(cppHandle);
    }
    
    private native void native_clear(long cppHandle);
    
    /**
    Replaces a protobuf value in protobuf_array_AnimateThyself_AnimationOrder at specified index.
    @param index Specifies the index value to be replaced.
    @param val AnimateThyself_AnimationOrder to be replaced.
    @return void
    */    
    public void replace(int index, AnimateThyself_AnimationOrder val) {
        // A null value is passed to native_replace as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_replace(cppHandle, index, value);
    }
    
    private native void native_replace(long cppAddress, int index, long val);
    
    
    public AnimateThyself_AnimationOrder[] splice(int index, int deleteCount) {
        
        
        long cpparr = native_splice(cppHandle, index, deleteCount);
        
        if (cpparr == 0x0) {
            return null; 
        } else {
            NXDatatype arr = new NXDatatype(cpparr);
            // The spliced result is wrapped and converted with isRelease true, so its native array
            // is deleted once its elements are read. A 0 handle returns null, not an empty array.
            return new protobuf_array_AnimateThyself_AnimationOrder(arr).nxCPPObjectToJavaArray(true);   
        }
    }
    
    private native long native_splice(long cppHandle, int index, int deleteCount);
    
    // Function to delete the class
    public void delete() {
        // cppHandle is left unchanged here, unlike nxCPPObjectToJavaArray with isRelease, which
        // sets it to 0 after deleting.
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AnimateThyself_AnimationOrder[] nxCPPObjectToJavaArray(boolean isRelease) {
        
        // Size comes from getlength once here, and again on every loop check. For a length of 3
        // that is five native_getlength calls, and the result has slots 0 to 2.
        AnimateThyself_AnimationOrder[] arr = new AnimateThyself_AnimationOrder[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++) {
            // Each slot is filled by getAsValue, so NXPopulateCPPToJObject(true) has run on every
            // element. A 0 handle from native leaves that slot null.
            arr[i] = getAsValue(i);
        }
        

        // With isRelease, the native array is deleted only after every element has been read. The
        // handle is then set to 0, so any later call on this wrapper passes 0.
        if (isRelease) {
            this.delete();
            this.cppHandle = 0x0;
        }

        return arr;
    }

    public void nxJavaArrayToCPPObject(AnimateThyself_AnimationOrder[] arr) {
        
        // A null array throws NullPointerException here. Elements are pushed in array order, and a
        // null element is pushed as handle 0.
        for (int i = 0; i < arr.length; i++) {
            this.pushAsValue(arr[i]);
        }
    }
}
