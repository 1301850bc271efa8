/*
 * Wraps a native array of VerticalConstraintType enum values that is reached through a long
 * handle. Each element crosses the boundary as its ordinal int. Every public operation passes
 * cppHandle to a matching native method. Reads turn the returned int back into the enum with
 * getEnumFromOrdinal, and writes send ordinal(). nxJavaArrayToCPPObject appends a whole Java
 * array, and nxCPPObjectToJavaArray reads the native array back and can delete it; splice runs
 * that second path on the handle native_splice returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType
{
    /**
     * Handle of the native array, passed as the first argument of every native call. It stays 0
     * after the NXType constructor, and it is reset to 0 after nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    
    /** This returns the CPP Handle of the object */
    public long getcppHandle() {
        return cppHandle;
    }
    
    /** This sets the CPP Handle of the object */        
    public void setcppHandle(long cpphandle){
     cppHandle = cpphandle;
    }
    
    /**
     * Adopts the handle held by object without calling init, so this wrapper and object then hold
     * the same native handle.
     */
    public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(NXDatatype object)
    {    		
      cppHandle = object.getcppHandle();
    }
    
    /**
     * Sets only the type tag; cppHandle keeps its default 0, so native calls made before
     * setcppHandle receive 0.
     */
    public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(NXType nxtyp) {
      _nxtype = nxtyp;      
    }

    /**
     * Allocates a fresh native array through the no-argument init and stores its handle.
     */
    public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(){
      cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType();
    }

    /**
     * Stages the values in a temporary native array and hands that array's handle to init(long); a
     * null input passes 0 instead. For {A, B} the temporary array receives A's ordinal, then B's,
     * through pushAsValue.
     */
    public protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType[] jObejctArray) 
    {
        long inputObjectHandle = 0;
        if(jObejctArray !=null){
            protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType temparray = new protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType();
            temparray.nxJavaArrayToCPPObject(jObejctArray);
            inputObjectHandle = temparray.getcppHandle();
        }
        cppHandle = init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(inputObjectHandle);
    }
    
    private native long init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType();
    private native long  init_protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(long handle);
    
    private native int native_getlength(long cppHandle);
    
    public int length;

    public int getlength() {
      return native_getlength(cppHandle);
    }
    
    private native int native_at(long cppHandle, int index);
    /**
     * at and get share the same Java side: the native int is mapped back with getEnumFromOrdinal,
     * so a native value of 1 becomes the constant whose ordinal is 1.
     */
    public  Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType at(int index)
    {
        
        int enumValue = native_at(cppHandle, index);
            return Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType.getEnumFromOrdinal(enumValue);
    }

    private native int native_get(long cppHandle,int index);
    public  Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType get(int index)
    {
        
        int enumValue = native_get(cppHandle, index);
            return Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType.getEnumFromOrdinal(enumValue);
    }

    
    private native void native_push(long cppHandle, int index,int handleToObj);
    /**
     * Elements cross as ordinal(), so a null eNumType throws NullPointerException before any
     * native call. The same holds for each method below that takes an enum value.
     */
    public void push(int index,Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType eNumType) {
        native_push(cppHandle, index, eNumType.ordinal());
    }

    private native void native_push(long cppHandle, int handleToObj);
    public void push(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType eNumType) {
        native_push(cppHandle, eNumType.ordinal());
    }
    
    private native void native_pushAsValue(long cppHandle, int eNumType);
    public void pushAsValue(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType eNumType) {
        native_pushAsValue(cppHandle, eNumType.ordinal());
    }
    
    private native void native_pushAsValue(long cppHandle, int index, int eNumType);
    public void pushAsValue(int index, Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType eNumType) {
        native_pushAsValue(cppHandle, index, eNumType.ordinal());
    }
 
    private native int native_indexOf(long cppHandle, int handleToObj);
    /**
     * The native search receives the ordinal, so it looks up the enum value itself.
     */
    public int indexOf(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType jObejct) {
        return native_indexOf(cppHandle, jObejct.ordinal());
    }    
    
    private native void native_erase(long handle,int index,int count); 
    
    public  void erase(int start,int end)
    { 
        native_erase(cppHandle, start,end);        
    }

    private native void native_CopyFrom( long handle,long cppHandle);
    /**
     * A null source sends handle 0 to the native copy.
     */
    public void CopyFrom(protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType inputobj) {
        long sourceHandle = 0;
        if(inputobj!=null) sourceHandle =  inputobj.getcppHandle();
        native_CopyFrom(cppHandle, sourceHandle);
    }    
    
    
     private native void  native_clear(long cppHandle);
    
    public void clear() {
        native_clear(cppHandle);
    }

    private native void native_replace( long handle,int index,int objtohandle);
    public void replace(int idx,Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType replaceObj) {
        native_replace(cppHandle, idx, replaceObj.ordinal());
    }
    
    private native long native_splice(long cppHandle,int start,int delcount);
    /**
     * A 0 handle from native_splice yields null rather than an empty array. Otherwise the handle
     * is wrapped without allocation, read element by element, and deleted through
     * nxCPPObjectToJavaArray(true).
     */
    public Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType[] splice(int start,int delcount) {
        long handle = native_splice(cppHandle, start, delcount);
        if (handle == 0) {
            return null;
        }
        
        NXDatatype nxData = new NXDatatype( handle);
        protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType shiftarr = new protobuf_array_Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType(nxData);
        
        return shiftarr.nxCPPObjectToJavaArray(true);
    }   

    private native void native_delete(long cppHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    
    
    /**
     * Sizes the result from getlength() and fills it with get(i); the loop condition calls
     * getlength() again on each pass, one native call each time.
     */
    public Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType[] nxCPPObjectToJavaArray( boolean bDelete)
    {
    Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType []jObjectArray = 
    new Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType[getlength()];

        for(int i=0;i<getlength();i++) {
            jObjectArray[i] = get(i);
        }
        
        // After delete(), cppHandle is zeroed so later calls pass 0 rather than the deleted
        // handle.
        if( bDelete ) {
            delete();
            cppHandle = 0;
        }
        return jObjectArray;
    }

    /**
     * Appends to whatever the array already holds rather than replacing it. A null array throws
     * NullPointerException at jObejctArray.length, and a null element throws one inside
     * pushAsValue.
     */
    public void nxJavaArrayToCPPObject(Position_AbsolutePosition_Constraints_VerticalConstraint_VerticalConstraintType[] jObejctArray) {
        for(int i=0;i<jObejctArray.length;i++){
            pushAsValue(jObejctArray[i]);
        }
    }
    
    
}
