/*
 * Java mirror of a native message with a string streamId and a nested
 * StreamObject_StreamBackground, accessed through the handle in cppHandle. Strings pass straight
 * through the native getters and setters, while the background crosses as its own native handle.
 * WrapJObjectToCpp builds a native object from the public fields, wrapping bg first.
 * NXPopulateCPPToJObject copies the values back and detaches by zeroing cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StreamObject extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public java.lang.String streamId ;
//Attribute field
public com.zoho.nexus.shapesproto.StreamObject_StreamBackground bg ;

  public StreamObject(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public StreamObject(NXType obj) {
    _nxtype = obj;
  }


	public StreamObject() {
		cppHandle = init_StreamObject();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_StreamObject();
    public java.lang.String getstreamId(){
        return native_getstreamId(cppHandle);
    }
    private native java.lang.String native_getstreamId(long cppHandle);
    public StreamObject_StreamBackground getbg(){
        // A 0 handle means no background is set, so null is returned.
        long handler = native_getbg(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new StreamObject_StreamBackground(data);
    }
    private native long native_getbg(long cppHandle);

	public void setstreamId(java.lang.String obj) {
		native_setstreamId(cppHandle, obj);
	}
	
    private native void native_setstreamId(long cppHandle, java.lang.String obj);
	public void setbg(StreamObject_StreamBackground obj) {
		// A null background is sent as handle 0, and a non-null one must already have its native
		// object, so WrapJObjectToCpp wraps bg before passing it.
		long _bg = 0;
		if (obj != null) {
			_bg = obj.getcppHandle();
		}
		native_setbg(cppHandle, _bg);
	}
	
    private native void native_setbg(long cppHandle, long obj);
    public void CopyFrom(StreamObject obj) {
        long _StreamObject = 0;
        if (obj != null) {
            _StreamObject= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_StreamObject);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_streamid(){
          return native_has_streamid(cppHandle);
      }
  
          private native boolean native_has_streamid(long cppHandle);
    public boolean has_bg(){
          return native_has_bg(cppHandle);
      }
  
          private native boolean native_has_bg(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_StreamObject();
       // A null streamId is not sent, leaving that field of the new native object as it was
       // created.
       if(streamId !=null)
           setstreamId(streamId);
        if(bg !=null){
        bg.WrapJObjectToCpp();
        setbg(bg);
        }
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        // The string is read without a has_streamid check, whereas bg is read only when has_bg is
        // true, so an absent background leaves the Java field unchanged.
        this.streamId=getstreamId();
        if(has_bg()){
        this.bg=getbg();
        this.bg.NXPopulateCPPToJObject(false);
        }

        if(recursive){
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
