/*
 * Java view of the native grid options record, which says which cell gets the first content block
 * and the order of the rest. Both fields are enums: getters map the native int back through
 * getEnumFromOrdinal, and setters send an int. WrapJObjectToCpp and NXPopulateCPPToJObject copy
 * data between the public fields and a native record in opposite directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

// Grid options for Four grid slide
// One-by-One order in which to render contentBlocks
public class SlideCreator_FourGridOptions extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	// Index of the first content to be rendered
	public SlideCreator_FourGridOptions_GridCell firstElementAt;
	// Order in which to render the contentBlock
	public SlideCreator_FourGridOptions_GridOrder order;
	
	public SlideCreator_FourGridOptions(NXDatatype wrapper) {
		long wrapperHandle = wrapper.getcppHandle();
        cppHandle = wrapperHandle;
        super.setcppHandle(cppHandle);
	}

    public SlideCreator_FourGridOptions(NXType type) {
        _nxtype = type;
    }

	public SlideCreator_FourGridOptions () {
		cppHandle = init_SlideCreator_FourGridOptions();
        super.setcppHandle(cppHandle);
	}
  
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle (long handle) {
    	super.setcppHandle (handle);
        cppHandle = handle;
    }

	private native long init_SlideCreator_FourGridOptions();  

	/**
	* @field  firstElementAt
	*
	*
	*/
	public SlideCreator_FourGridOptions_GridCell getfirstElementAt ()
	{

		// Returns the constant whose native value equals the returned int. An int that matches no
		// constant gives null.
		SlideCreator_FourGridOptions_GridCell ret = SlideCreator_FourGridOptions_GridCell.getEnumFromOrdinal(native_getfirstElementAt(cppHandle));
		return ret;
	}

	private native int native_getfirstElementAt(long cppHandle);
	/**
	* @field  order
	*
	*
	*/
	public SlideCreator_FourGridOptions_GridOrder getorder ()
	{

		SlideCreator_FourGridOptions_GridOrder ret = SlideCreator_FourGridOptions_GridOrder.getEnumFromOrdinal(native_getorder(cppHandle));
		return ret;
	}

	private native int native_getorder(long cppHandle);
	/**
	* @field  firstElementAt
	*
	*
	*/
	public void setfirstElementAt (SlideCreator_FourGridOptions_GridCell value)
	{

		 // Sends ordinal(), the Java declaration index, which runs from TOP_LEFT 0 to BOTTOM_LEFT
		 // 3. A null value throws NullPointerException.
		 native_setfirstElementAt(cppHandle, value.ordinal());
	}

	private native void native_setfirstElementAt(long cpphandle, int field_handle);
	/**
	* @field  order
	*
	*
	*/
	public void setorder (SlideCreator_FourGridOptions_GridOrder value)
	{

		 // Sends ordinal(), so CLOCKWISE is 0 and ANTI_CLOCKWISE is 1. A null value throws
		 // NullPointerException.
		 native_setorder(cppHandle, value.ordinal());
	}

	private native void native_setorder(long cpphandle, int field_handle);
	public void CopyFrom(SlideCreator_FourGridOptions from) {
		long from_cpphandle = 0;
		if((from != null)) {
			from_cpphandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_cpphandle);
	}

	private native void native_CopyFrom(long this_cppHandle, long from_cpphandle);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear( long cppHandle );

	public boolean has_firstelementat( )
	{
		return native_has_firstelementat(cppHandle);
	}

	private native boolean native_has_firstelementat( long cppHandle  );

	public boolean has_order( )
	{
		return native_has_order(cppHandle);
	}

	private native boolean native_has_order( long cppHandle  );

	public void delete(){
		native_delete(cppHandle);
	}
    private native void native_delete(long handle);

	public void WrapJObjectToCpp()
	{
        _nxtype = NXType.PTR;
		// Allocates a new native record and writes only the enums that are non-null. A null field
		// leaves that native field as the fresh record has it.
		this.cppHandle = init_SlideCreator_FourGridOptions();

		if(firstElementAt != null ){

			  this.setfirstElementAt (firstElementAt);
		}

		if(order != null ){

			  this.setorder (order);
		}
	}

	public void NXPopulateCPPToJObject(boolean bHandleDelete) {
		// Both fields are read without a has_ check, so an unset native field still yields
		// whatever getEnumFromOrdinal maps its value to, which may be null.
		firstElementAt = getfirstElementAt(  );

		order = getorder(  );

		// Deletes only when asked, then drops the handle so that later calls no longer reach the
		// old native record.
		if (bHandleDelete) {
			this.delete();
		}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
	}
}
