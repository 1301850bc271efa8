package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimateThyself_GroupShapeCycle {
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;
    public int length;
    
    // Construct class from NXDatatype instantiated by Nexus.
    public protobuf_array_AnimateThyself_GroupShapeCycle(NXDatatype obj) {
        // The handle is taken from obj, so both objects hold the same handle.
        cppHandle = obj.getcppHandle();
    }
    
    public protobuf_array_AnimateThyself_GroupShapeCycle(NXType nxtype) {
        // Only the type is recorded here. cppHandle stays 0 until setcppHandle assigns one.
        _nxtype = nxtype;
    }
    
    /**
      Create a protobuf_array_AnimateThyself_GroupShapeCycle with default constructor.
      @return protobuf_array_AnimateThyself_GroupShapeCycle
    */
    public protobuf_array_AnimateThyself_GroupShapeCycle() {
        // The handle returned by init is the one all later native calls receive.
        cppHandle = init_protobuf_array_AnimateThyself_GroupShapeCycle();
    }
    
    /**
      Converts a Java array into a protobuf_array_AnimateThyself_GroupShapeCycle.
      @param arr Array of AnimateThyself_GroupShapeCycle
      @return protobuf_array_AnimateThyself_GroupShapeCycle
    */
    public protobuf_array_AnimateThyself_GroupShapeCycle(AnimateThyself_GroupShapeCycle[] arr) {
        long cppAddr = 0;

        if (arr != null) {
            // The array is pushed element by element, by value, into a temporary wrapper from the
            // no-argument constructor. That wrapper's handle goes to the one-argument init. A null
            // array passes 0 instead.
            protobuf_array_AnimateThyself_GroupShapeCycle castedArray = new protobuf_array_AnimateThyself_GroupShapeCycle();

            castedArray.nxJavaArrayToCPPObject(arr);

            cppAddr = castedArray.getcppHandle();
        }

        cppHandle = init_protobuf_array_AnimateThyself_GroupShapeCycle(cppAddr);
    }
    
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cpp) {
        cppHandle = cpp;
    }
    
    // Constructor wrappers
    private native long init_protobuf_array_AnimateThyself_GroupShapeCycle();
    private native long init_protobuf_array_AnimateThyself_GroupShapeCycle(long obj);
    
    /**
     Returns length of the protobuf_array_AnimateThyself_GroupShapeCycle.
     @return int 
    */
    public int getlength() {
        return this.native_getlength(cppHandle);
    }
    
    private native int native_getlength(long cppHandle);
    
    
    /**
     Returns the element at the specified index, equivalent of arrayName[i].
     @param index Index value of the array
     @return AnimateThyself_GroupShapeCycle Returns a AnimateThyself_GroupShapeCycle
    */
    public AnimateThyself_GroupShapeCycle at(int index) {
        
        
        long dtypeObj = this.native_at(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            // The wrapper is returned as built on the element handle, with no populate step. A 0
            // handle gives null.
            return new AnimateThyself_GroupShapeCycle(datatype);
        }
        
    }
    
    private native long native_at(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_GroupShapeCycle at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_GroupShapeCycle  Returns a AnimateThyself_GroupShapeCycle
    */
    public AnimateThyself_GroupShapeCycle get(int index) {
        
        
        long dtypeObj = this.native_get(cppHandle, index);

        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            return new AnimateThyself_GroupShapeCycle(datatype);
        }
        
    }
    
    private native long native_get(long cppHandle, int index);
    
    /**
     Obtain value from protobuf_array_AnimateThyself_GroupShapeCycle at specified index.
     @param index Specified index value of the array
     @return AnimateThyself_GroupShapeCycle  Returns a AnimateThyself_GroupShapeCycle
    */
    public AnimateThyself_GroupShapeCycle getAsValue(int index) {
        
        
        long dtypeObj = this.native_getAsValue(cppHandle, index);
        
        if (dtypeObj == 0x0) {
            return null; 
        } else {
            NXDatatype datatype = new NXDatatype(dtypeObj);
            AnimateThyself_GroupShapeCycle datatypeOut = new AnimateThyself_GroupShapeCycle(datatype);
            // This is the step that at and get lack: NXPopulateCPPToJObject(true) runs on the
            // wrapper before it is returned.
            datatypeOut.NXPopulateCPPToJObject(true);
            
            return datatypeOut;   
        }
        
    }
    
    private native long native_getAsValue(long cppHandle, int index);
    
    /**
     Function to push a AnimateThyself_GroupShapeCycle to array at the specified index.
     @param index Index value of the array.
     @param val Value to be pushed.
     @return void
    */
    public void push(int index, AnimateThyself_GroupShapeCycle val) {
        // A null value is sent as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, index, value);
    }
    
    private native void native_push(long cppHandle, int index, long trackedObj);
    
    /**
     Push the AnimateThyself_GroupShapeCycle to the end of the protobuf_array_AnimateThyself_GroupShapeCycle.
     @param val AnimateThyself_GroupShapeCycle to be pushed.
     @return void
    */
    public void push(AnimateThyself_GroupShapeCycle val) {
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_push(cppHandle, value);
    }
    
    private native void native_push(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_GroupShapeCycle by copy to the end of the protobuf_array_AnimateThyself_GroupShapeCycle.
     @param val AnimateThyself_GroupShapeCycle to be pushed.
     @return void
    */
    public void pushAsValue(AnimateThyself_GroupShapeCycle val) {
        long value = 0;
        
        if (val != null) {
            // WrapJObjectToCpp must come before getcppHandle, so the handle sent is the one the
            // value holds after wrapping.
            val.WrapJObjectToCpp();
            value = val.getcppHandle();
        }
        
        native_pushAsValue(cppHandle, value);
    }
    
    private native void native_pushAsValue(long cppHandle, long trackedObj);
    
    /**
     Push the AnimateThyself_GroupShapeCycle by copy at the specified index of the protobuf_array_AnimateThyself_GroupShapeCycle.
     @param index Index value of the array.
     @param val AnimateThyself_GroupShapeCycle to be pushed.
     @return void
    */
    public void pushAsValue(int index, AnimateThyself_GroupShapeCycle val) {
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
    public int indexOf(AnimateThyself_GroupShapeCycle val) {
        // A null value is searched for as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        return native_indexOf(cppHandle, value);
    }
    
    private native int native_indexOf(long cppHandle, long trackedObj);
    
    /**
     Erases the specified range of elements in the protobuf_array_AnimateThyself_GroupShapeCycle.
     @param start int Specifies the start index.
     @param end Specifies the end index.
     @return void
    */
    public void erase(int start, int end) {
        native_erase(cppHandle, start ,end);
    }
    
    private native void native_erase(long cppHandle, int start, int end);
    
    // Function to CopyFrom
     public void CopyFrom(protobuf_array_AnimateThyself_GroupShapeCycle sharedArray) {
        // A null source array is passed as handle 0.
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
    Replaces a protobuf value in protobuf_array_AnimateThyself_GroupShapeCycle at specified index.
    @param index Specifies the index value to be replaced.
    @param val AnimateThyself_GroupShapeCycle to be replaced.
    @return void
    */    
    public void replace(int index, AnimateThyself_GroupShapeCycle val) {
        // A null value reaches native_replace as handle 0.
        long value = 0;
        
        if (val != null) {
            value = val.getcppHandle();
        }
        
        native_replace(cppHandle, index, value);
    }
    
    private native void native_replace(long cppAddress, int index, long val);
    
    
    public AnimateThyself_GroupShapeCycle[] splice(int index, int deleteCount) {
        
        
        long cpparr = native_splice(cppHandle, index, deleteCount);
        
        if (cpparr == 0x0) {
            return null; 
        } else {
            NXDatatype arr = new NXDatatype(cpparr);
            // The returned array is wrapped and converted with isRelease true, which deletes it
            // natively after its elements are read. A 0 result gives null rather than an empty
            // array.
            return new protobuf_array_AnimateThyself_GroupShapeCycle(arr).nxCPPObjectToJavaArray(true);   
        }
    }
    
    private native long native_splice(long cppHandle, int index, int deleteCount);
    
    // Function to delete the class
    public void delete() {
        // cppHandle keeps its value after deletion. Only nxCPPObjectToJavaArray with isRelease
        // resets it to 0.
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public AnimateThyself_GroupShapeCycle[] nxCPPObjectToJavaArray(boolean isRelease) {
        
        // The length is read once for the allocation and again on each loop check. With a length
        // of 2 that is four native_getlength calls and slots 0 and 1.
        AnimateThyself_GroupShapeCycle[] arr = new AnimateThyself_GroupShapeCycle[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++) {
            // getAsValue fills each slot, so every element has had NXPopulateCPPToJObject(true)
            // run on it. A slot stays null when native returns a 0 handle.
            arr[i] = getAsValue(i);
        }
        

        // When isRelease is set, the native array is deleted after all elements are read and the
        // handle is zeroed. Later calls on this wrapper then pass 0 as the handle.
        if (isRelease) {
            this.delete();
            this.cppHandle = 0x0;
        }

        return arr;
    }

    public void nxJavaArrayToCPPObject(AnimateThyself_GroupShapeCycle[] arr) {
        
        // A null array throws NullPointerException here. A null element is pushed as handle 0, and
        // order follows the Java array.
        for (int i = 0; i < arr.length; i++) {
            this.pushAsValue(arr[i]);
        }
    }
}
