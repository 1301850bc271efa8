package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateThyself_ModifierCycle {
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;
    public int length;
    
    // Construct class from NXDatatype instantiated by Nexus.
    public protobuf_array_AnimateThyself_ModifierCycle(NXDatatype obj) {
        // The handle is copied from obj, so both objects hold the same value.
        cppHandle = obj.getcppHandle();
    }
    
    public protobuf_array_AnimateThyself_ModifierCycle(NXType nxtype) {
        // Only the type is set. cppHandle remains 0 until setcppHandle is used.
        _nxtype = nxtype;
    }
    
    /**
      Create a protobuf_array_AnimateThyself_ModifierCycle with default constructor.
      @return protobuf_array_AnimateThyself_ModifierCycle
    */
    public protobuf_array_AnimateThyself_ModifierCycle() {
        // init's return value is the handle passed by every later native call.
        cppHandle = init_protobuf_array_AnimateThyself_ModifierCycle();
    }
    
    /**
      Converts a Java array into a protobuf_array_AnimateThyself_ModifierCycle.
      @param arr Array of AnimateThyself_ModifierCycle
      @return protobuf_array_AnimateThyself_ModifierCycle
    */
    public protobuf_array_AnimateThyself_ModifierCycle(AnimateThyself_ModifierCycle[] arr) {
        long cppAddr = 0;

        if (arr != null) {
            // A temporary wrapper from the no-argument constructor receives every element by
            // value, and its handle is passed to the one-argument init. For a null array, 0 is
            // passed.
            protobuf_array_AnimateThyself_ModifierCycle castedArray = new protobuf_array_AnimateThyself_ModifierCycle();

            castedArray.nxJavaArrayToCPPObject(arr);

            cppAddr = castedArray.getcppHandle();
        }

        cppHandle = init_protobuf_array_AnimateThyself_ModifierCycle(cppAddr);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cpp) {
        cppHandle = cpp;
    }
    
    // Constructor wrappers
    private native long init_protobuf_array_AnimateThyself_ModifierCycle();
    private native long init_protobuf_array_AnimateThyself_ModifierCycle(long obj);
    
    /**
     Returns length of the protobuf_array_AnimateThyself_ModifierCycle.
     @return int 
    */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    
    private native int native_getlength(long cppHandle);
    
    
    /**
     Returns the element at the specified index, equivalent of arrayName[i].
     @param index Index value of the array
     @return AnimateThyself_ModifierCycle Returns a AnimateThyself_ModifierCycle
    */
    public AnimateThyself_ModifierCycle at(int index) {
        
        
        long dtypeObj = this.native_at(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            // The wrapper is built on the element handle with no populate step. A 0 handle returns
            // null.
            return new AnimateThyself_ModifierCycle(datatype);
        }
        
    }
    
    private native long native_at(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_ModifierCycle at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_ModifierCycle  Returns a AnimateThyself_ModifierCycle
    */
    public AnimateThyself_ModifierCycle get(int index) {
        
        
        long dtypeObj = this.native_get(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            return new AnimateThyself_ModifierCycle(datatype);
        }
        
    }
    
    private native long native_get(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_ModifierCycle at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_ModifierCycle  Returns a AnimateThyself_ModifierCycle
    */
    public AnimateThyself_ModifierCycle getAsValue(int index) {
        
        
        long dtypeObj = this.native_getAsValue(cppHandle, index);
        
        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            AnimateThyself_ModifierCycle datatypeOut = new AnimateThyself_ModifierCycle(datatype);
            // This extra NXPopulateCPPToJObject(true) call is what separates getAsValue from at
            // and get.
            datatypeOut.NXPopulateCPPToJObject(true);
            
            return datatypeOut;   
        }
        
    }
    
    private native long native_getAsValue(long cppHandle, int index);
    
    /**
     Function to push a AnimateThyself_ModifierCycle to array at the specified index.
     @param index Index value of the array.
     @param val Value to be pushed.
     @return void
    */
    public void push(int index, AnimateThyself_ModifierCycle val) {
        // A null value is sent as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, index, value);
    }
    
    private native void native_push(long cppHandle, int index, long trackedObj);
    
    /**
     Push the AnimateThyself_ModifierCycle to the end of the protobuf_array_AnimateThyself_ModifierCycle.
     @param val AnimateThyself_ModifierCycle to be pushed.
     @return void
    */
    public void push(AnimateThyself_ModifierCycle val) {
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, value);
    }
    
    private native void native_push(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_ModifierCycle by copy to the end of the protobuf_array_AnimateThyself_ModifierCycle.
     @param val AnimateThyself_ModifierCycle to be pushed.
     @return void
    */
    public void pushAsValue(AnimateThyself_ModifierCycle val) {
        long value = 0;
        
        if (val != null) {
            // The handle is read only after WrapJObjectToCpp, so the value's handle after wrapping
            // is the one sent.
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }
        
        native_pushAsValue(cppHandle, value);
    }
    
    private native void native_pushAsValue(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_ModifierCycle by copy at the specified index of the protobuf_array_AnimateThyself_ModifierCycle.
     @param index Index value of the array.
     @param val AnimateThyself_ModifierCycle to be pushed.
     @return void
    */
    public void pushAsValue(int index, AnimateThyself_ModifierCycle val) {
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
    public int indexOf(AnimateThyself_ModifierCycle val) {
        // A null value is looked up as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        return native_indexOf(cppHandle, value);
    }
    
    private native int native_indexOf(long cppHandle, long trackedObj);
    
    /**
     Erases the specified range of elements in the protobuf_array_AnimateThyself_ModifierCycle.
     @param start int Specifies the start index.
     @param end Specifies the end index.
     @return void
    */
    public void erase(int start, int end) {
        native_erase(cppHandle, start ,end);
    }
    
    private native void native_erase(long cppHandle, int start, int end);
    
    // Function to CopyFrom
     public void CopyFrom(protobuf_array_AnimateThyself_ModifierCycle sharedArray) {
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
    Replaces a protobuf value in protobuf_array_AnimateThyself_ModifierCycle at specified index.
    @param index Specifies the index value to be replaced.
    @param val AnimateThyself_ModifierCycle to be replaced.
    @return void
    */    
    public void replace(int index, AnimateThyself_ModifierCycle val) {
        // A null replacement is passed as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_replace(cppHandle, index, value);
    }
    
    private native void native_replace(long cppAddress, int index, long val);
    
    
    public AnimateThyself_ModifierCycle[] splice(int index, int deleteCount) {
        
        
        long cpparr = native_splice(cppHandle, index, deleteCount);
        
        if (cpparr == 0x0) {
            return null; 
        } else {
            NXDatatype arr = new NXDatatype(cpparr);
            // The spliced array is converted with isRelease true, so it is deleted natively once
            // its elements are read. A 0 handle returns null, not an empty array.
            return new protobuf_array_AnimateThyself_ModifierCycle(arr).nxCPPObjectToJavaArray(true);   
        }
    }
    
    private native long native_splice(long cppHandle, int index, int deleteCount);
    
    // Function to delete the class
    public void delete() {
        // The handle is not cleared here. nxCPPObjectToJavaArray with isRelease is the only place
        // that sets it to 0.
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AnimateThyself_ModifierCycle[] nxCPPObjectToJavaArray(boolean isRelease) {
        
        // getlength is called here and on every loop check. A length of 4 means six
        // native_getlength calls and slots 0 to 3.
        AnimateThyself_ModifierCycle[] arr = new AnimateThyself_ModifierCycle[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++) {
            // Slots are filled through getAsValue, so NXPopulateCPPToJObject(true) has run on each
            // element. A 0 handle from native leaves a null slot.
            arr[i] = getAsValue(i);
        }
        

        // Deletion happens only after the loop has read every element. The handle is then set to
        // 0, so this wrapper passes 0 on any later call.
        if (isRelease) {
            this.delete();
            this.cppHandle = 0x0;
        }

        return arr;
    }

    public void nxJavaArrayToCPPObject(AnimateThyself_ModifierCycle[] arr) {
        
        // A null array throws NullPointerException here. Elements are pushed in order, and a null
        // one goes in as handle 0.
        for (int i = 0; i < arr.length; i++) {
            this.pushAsValue(arr[i]);
        }
    }
}
