/*
 * Wraps a native list of DatabaseField_ComparisonOperator enum values held through a long
 * cppHandle. Unlike the object arrays, elements cross the boundary as int ordinals: pushes,
 * replace and indexOf send ele.ordinal(), and at and get turn the returned int back into a
 * constant with getEnumFromOrdinal. Whole-array conversion reads with get and writes with
 * pushAsValue, and splice and nxCPPObjectToJavaArray(true) delete the temporary native list once
 * its values are copied.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DatabaseField_ComparisonOperator {
    /**
     * 0 when built from an NXType or after nxCPPObjectToJavaArray(true) has deleted the list.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    public protobuf_array_DatabaseField_ComparisonOperator(NXDatatype nxobj)
    {
        this.cppHandle = nxobj.getcppHandle();
    }
    public protobuf_array_DatabaseField_ComparisonOperator(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_DatabaseField_ComparisonOperator()
    {
        cppHandle = init_protobuf_array_DatabaseField_ComparisonOperator();
    }

    /**
     * Builds a temporary list by pushing each constant's ordinal and passes its handle to
     * init(long); a null array leads to init(0).
     */
    public protobuf_array_DatabaseField_ComparisonOperator(DatabaseField_ComparisonOperator[] nxarr) {
        long data = 0;
        if (nxarr != null) {
            protobuf_array_DatabaseField_ComparisonOperator arrObj = new protobuf_array_DatabaseField_ComparisonOperator();
            arrObj.nxJavaArrayToCPPObject(nxarr);
            data = arrObj.getcppHandle();
        }
        cppHandle = init_protobuf_array_DatabaseField_ComparisonOperator(data);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long handle) {
        cppHandle = handle;
    }
    private native long init_protobuf_array_DatabaseField_ComparisonOperator();

    private native long init_protobuf_array_DatabaseField_ComparisonOperator(long cpphandle);

    public int getlength()
    {
        return native_getlength(cppHandle);
    }
    private native int native_getlength(long cppHandle);

    public DatabaseField_ComparisonOperator at(int index) {
         // Unlike the object arrays there is no 0-to-null check: the native int always goes
         // through getEnumFromOrdinal.
         return DatabaseField_ComparisonOperator.getEnumFromOrdinal(native_at(cppHandle,index));
    }

    private native int native_at(long cppHandle,int index);

    public DatabaseField_ComparisonOperator get(int index) {
         return DatabaseField_ComparisonOperator.getEnumFromOrdinal(native_get(cppHandle,index));
    }

    private native int native_get(long cppHandle,int index);


    public void push(int index, DatabaseField_ComparisonOperator ele) {
         // ele must be non-null, since ele.ordinal() on null throws NullPointerException before
         // any native call; e.g. the third declared constant is sent as 2.
         native_push(cppHandle,index, ele.ordinal());
    }
    private native void native_push(long cppHandle, int index, int ele);

    public void push(DatabaseField_ComparisonOperator ele) {
         native_push(cppHandle, ele.ordinal());
    }
    private native void native_push(long cppHandle, int ele);
    /**
     * Sends just the ordinal like push; an enum has no native object, so there is no
     * WrapJObjectToCpp step.
     */
    public void pushAsValue(DatabaseField_ComparisonOperator ele) {
         native_pushAsValue(cppHandle, ele.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int ele);
    public void pushAsValue(int index, DatabaseField_ComparisonOperator ele) {
         native_pushAsValue(cppHandle, index, ele.ordinal());
    }
    private native void native_pushAsValue(long cppHandle,int index, int ele);

    public int indexOf(DatabaseField_ComparisonOperator ele)
    {
         // A null argument throws NullPointerException at ele.ordinal() instead of being searched
         // for.
         return native_indexOf(cppHandle, ele.ordinal());
    }
    private native int native_indexOf(long cppHandle, int ele);


    public void erase(int start,int end)
    {
        native_erase(cppHandle, start, end);
    }
    private native void native_erase(long cppHandle, int start,int end);

    public void CopyFrom (protobuf_array_DatabaseField_ComparisonOperator copyFrom)
    {
        long fromCppHandle = 0;
        if(copyFrom != null){
            fromCppHandle = copyFrom.getcppHandle();
        }
        native_CopyFrom(cppHandle, fromCppHandle);
    }
    private native void native_CopyFrom(long cppHandle,long copyFrom);

    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    public void replace(int index, DatabaseField_ComparisonOperator ele)
    {
        // Sends the ordinal of the new value; a null ele throws NullPointerException.
        native_replace(cppHandle, index, ele.ordinal());
    }
    private native void native_replace(long cppHandle, int index, int ele);

    public DatabaseField_ComparisonOperator[] splice(int start,int end)
    {
    		// The sub-list handle is wrapped in a temporary list and converted with isClear true,
    		// so that list is deleted; a 0 handle returns null.
    		long cppObj = native_splice(cppHandle, start, end);
			if(cppObj==0)
				return null;
			NXDatatype nxObj = new NXDatatype(cppObj);
			protobuf_array_DatabaseField_ComparisonOperator arrObj = new protobuf_array_DatabaseField_ComparisonOperator(nxObj);
			return arrObj.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppObj,int start, int end);

    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppObj);

    public DatabaseField_ComparisonOperator[] nxCPPObjectToJavaArray(boolean isClear)
    {
		// Values are read with get because the enum list has no getAsValue; getlength is called
		// again at each loop test.
		DatabaseField_ComparisonOperator[] dataArray = new DatabaseField_ComparisonOperator[this.getlength()];
		for(int i=0;i<this.getlength();i++)
		{
		   dataArray[i] = this.get(i);
		}
		if(isClear)
		{
			// The handle is zeroed after delete so later calls do not pass the deleted handle.
			this.delete();
			this.setcppHandle(0);
		}
		return dataArray;
    }

    public void nxJavaArrayToCPPObject(DatabaseField_ComparisonOperator[] dataArray)
    {
    		// A null element makes pushAsValue throw NullPointerException, leaving the earlier
    		// elements already pushed.
    		for(int i=0;i<dataArray.length;i++)
    		{
    			this.pushAsValue(dataArray[i]);
    		}
    }
}
