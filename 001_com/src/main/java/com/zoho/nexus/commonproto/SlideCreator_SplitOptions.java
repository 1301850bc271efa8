package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

// Options for SPLIT slides
/**
 * 
************* SPLIT *******************
''                                   ''
''       Heading(s) Block            ''
''_____________________________________''
''                                   ''
''              Image 	             ''
''                                   ''
''_____________________________________''
''                                   ''
''         ContentBlock              ''
'           (Bullets)                ''
''                                   ''
''__________________________________  ''
''                                   ''
'' By Default: IMAGE is on Left and    ''
'' Content is on RIGHT                ''
'' VERTICALLY ALIGNED AT 			  ''
''       CENTER                      ''
''                                   ''
''                                   ''
''                                   ''
''                                   ''
''                                   ''
'' Reverse Order: TEXT on Left &      ''
'' Image on Right                    ''
'' Wrapped by different "type" enum  ''
''                                   ''
''                                   ''
''                                   ''
''                                   ''
''                                   ''
'** ***********************************
**/
public class SlideCreator_SplitOptions extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public SlideCreator_SplitType type;
	// Reverse order of image and content
	// - By default, image is on left & content on right
	// - If reverseOrder is true, then image on right & content on left
	public boolean reverseOrder;
	// Where the content should start. 
	public SlideCreator_SplitOptions_StartAt startAt;
	
	/**
	 * Shares wrapper's handle and allocates nothing.
	 */
	public SlideCreator_SplitOptions(NXDatatype wrapper) {
		long wrapperHandle = wrapper.getcppHandle();
        cppHandle = wrapperHandle;
        super.setcppHandle(cppHandle);
	}

    /**
     * Leaves cppHandle at 0 until WrapJObjectToCpp runs.
     */
    public SlideCreator_SplitOptions(NXType type) {
        _nxtype = type;
    }

	/**
	 * Allocates a fresh native object and registers its handle with Message.
	 */
	public SlideCreator_SplitOptions () {
		cppHandle = init_SlideCreator_SplitOptions();
        super.setcppHandle(cppHandle);
	}
  
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle (long handle) {
    	super.setcppHandle (handle);
        cppHandle = handle;
    }

	private native long init_SlideCreator_SplitOptions();  

	/**
	* @field  type
	*
	*
	*/
	public SlideCreator_SplitType gettype ()
	{

		SlideCreator_SplitType ret = SlideCreator_SplitType.getEnumFromOrdinal(native_gettype(cppHandle));
		return ret;
	}

	private native int native_gettype(long cppHandle);
	/**
	* @field  reverseOrder
	*
	*
	*/
	public boolean getreverseOrder ()
	{

		boolean ret = native_getreverseOrder(cppHandle);
		return ret;
	}

	private native boolean native_getreverseOrder(long cppHandle);
	/**
	* @field  startAt
	*
	*
	*/
	public SlideCreator_SplitOptions_StartAt getstartAt ()
	{

		// Null when the native value matches no StartAt constant's native value.
		SlideCreator_SplitOptions_StartAt ret = SlideCreator_SplitOptions_StartAt.getEnumFromOrdinal(native_getstartAt(cppHandle));
		return ret;
	}

	private native int native_getstartAt(long cppHandle);
	/**
	* @field  type
	*
	*
	*/
	public void settype (SlideCreator_SplitType value)
	{

		 // value must not be null, because getOrdinal() on null throws NullPointerException.
		 native_settype(cppHandle, value.getOrdinal());
	}

	private native void native_settype(long cpphandle, int field_handle);
	/**
	* @field  reverseOrder
	*
	*
	*/
	public void setreverseOrder (boolean value)
	{

		 native_setreverseOrder(cppHandle, value);
	}

	private native void native_setreverseOrder(long cpphandle, boolean field_handle);
	/**
	* @field  startAt
	*
	*
	*/
	public void setstartAt (SlideCreator_SplitOptions_StartAt value)
	{

		 // value must not be null, because getOrdinal() on null throws NullPointerException.
		 native_setstartAt(cppHandle, value.getOrdinal());
	}

	private native void native_setstartAt(long cpphandle, int field_handle);
	public void CopyFrom(SlideCreator_SplitOptions from) {
		long from_cpphandle = 0;
		if((from != null)) {
			from_cpphandle = from.getcppHandle();
		}
		// A null source reaches native code as handle 0.
		native_CopyFrom(cppHandle, from_cpphandle);
	}

	private native void native_CopyFrom(long this_cppHandle, long from_cpphandle);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear( long cppHandle );

	public boolean has_type( )
	{
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type( long cppHandle  );

	public boolean has_reverseorder( )
	{
		return native_has_reverseorder(cppHandle);
	}

	private native boolean native_has_reverseorder( long cppHandle  );

	public boolean has_startat( )
	{
		return native_has_startat(cppHandle);
	}

	private native boolean native_has_startat( long cppHandle  );

	public void delete(){
		native_delete(cppHandle);
	}
    private native void native_delete(long handle);

	/**
	 * Replaces cppHandle with a new native object. type and startAt are written only when
	 * non-null, while reverseOrder is always written because a primitive boolean cannot be null.
	 */
	public void WrapJObjectToCpp()
	{
        _nxtype = NXType.PTR;
		this.cppHandle = init_SlideCreator_SplitOptions();

		if(type != null ){

			  this.settype (type);
		}

		  this.setreverseOrder (reverseOrder);

		if(startAt != null ){

			  this.setstartAt (startAt);
		}
	}

	/**
	 * All three fields are read without has_type, has_reverseorder or has_startat checks, so
	 * startAt can come back null. The object then detaches.
	 */
	public void NXPopulateCPPToJObject(boolean bHandleDelete) {
		type = gettype(  );

		reverseOrder = getreverseOrder(  );

		startAt = getstartAt(  );

		// Runs after every read because each getter uses cppHandle.
		if (bHandleDelete) {
			this.delete();
		}
        _nxtype = NXType.VALUE;
        cppHandle = 0;
	}
}
