/*
 * Wraps a native chart data-labels message that is reached through the long handle cppHandle.
 * Getters and setters pass that handle to native methods and exchange sub-messages by their own
 * handles, with 0 standing for null. WrapJObjectToCpp builds a fresh native message from the
 * public Java fields. NXPopulateCPPToJObject goes the other way: it copies native values into
 * those fields, can delete the native message, and then detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataLabels extends Message
{
	/**
	 * Handle of the backing native message; it becomes 0 once NXPopulateCPPToJObject has run.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by a native message, VALUE once its data lives in the public
	 * fields.
	 */
	private NXType _nxtype;
	public DataLabelDetails details;
	public DataLabels_DataLabel[] labels;

	public ChartLine leaderLine;

	/**
	 * Adopts an existing native message through its handle instead of allocating one.
	 */
	public DataLabels(NXDatatype nxcppHandle)
	{
		_nxtype = NXType.PTR;
		cppHandle = nxcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
		
	}
	
	/**
	 * Records only the kind; cppHandle keeps its default 0 until WrapJObjectToCpp or setcppHandle
	 * assigns one.
	 */
	public DataLabels(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public DataLabels()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataLabels();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandleUser) {
		super.setcppHandle(cppHandleUser);
		cppHandle = cppHandleUser;
	}

	private native long init_DataLabels();

	/**
	 * A returned handle of 0 means there is no sub-message and gives null. Otherwise the new
	 * DataLabelDetails holds the same native handle, so it reads the live native data and does not
	 * take a snapshot.
	 */
	public DataLabelDetails getdetails()
	{
		long handle  = native_getdetails(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new DataLabelDetails(nxDatatype);
	}

	private native long native_getdetails(long cppHandle);

	public protobuf_array_DataLabels_DataLabel getlabels()
	{
		long handle  = native_getlabels(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new protobuf_array_DataLabels_DataLabel(nxDatatype);
	}

	private native long native_getlabels(long cppHandle);

	public ChartLine getleaderLine()
	{
		long handle  = native_getleaderLine(cppHandle);
		if(handle == 0)
			return null;
		NXDatatype nxDatatype = new NXDatatype(handle);
		return new ChartLine(nxDatatype);
	}

	private native long native_getleaderLine(long cppHandle);

	/**
	 * A null argument is sent as handle 0, so the native side always receives a long.
	 */
	public void setdetails(DataLabelDetails details)
	{
		
		long valHandle = 0;
		if(details != null)
			valHandle = details.getcppHandle();
		native_setdetails(cppHandle, valHandle);
	}
	
	private native void native_setdetails(long cppHandle, long details);

	public void setlabels(protobuf_array_DataLabels_DataLabel labels)
	{
		
		long valHandle = 0;
		if(labels != null)
			valHandle = labels.getcppHandle();
		native_setlabels(cppHandle, valHandle);
	}
	
	private native void native_setlabels(long cppHandle, long labels);

	public void setleaderLine(ChartLine leaderLine)
	{
		
		long valHandle = 0;
		if(leaderLine != null)
			valHandle = leaderLine.getcppHandle();
		native_setleaderLine(cppHandle, valHandle);
	}
	
	private native void native_setleaderLine(long cppHandle, long leaderLine);
	
	public void CopyFrom(DataLabels from)
	{
		
		long valHandle = 0;
		if(from != null)
			valHandle = from.getcppHandle();
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long from);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_details()
	{
		
		return native_has_details(cppHandle);
	}

	private native boolean native_has_details(long cppHandle);

	public boolean has_leaderline()
	{
		
		return native_has_leaderline(cppHandle);
	}

	private native boolean native_has_leaderline(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native message first. Each child is then wrapped before its setter runs,
	 * because the setter reads the child's cppHandle, which exists only after wrapping. The labels
	 * array is moved into a fresh protobuf_array_DataLabels_DataLabel through
	 * nxJavaArrayToCPPObject and set as a whole.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_DataLabels();
		if(details !=null)
		{
			details.WrapJObjectToCpp();
			this.setdetails(details);
		}
		if(labels !=null)
		{
			protobuf_array_DataLabels_DataLabel labels_obj = new protobuf_array_DataLabels_DataLabel();
			labels_obj.nxJavaArrayToCPPObject(this.labels);
			this.setlabels(labels_obj);
		}
		if(leaderLine !=null)
		{
			leaderLine.WrapJObjectToCpp();
			this.setleaderLine(leaderLine);
		}
		
	}
	
	/**
	 * details and leaderLine are read only when their has_ check is true, while labels is always
	 * read. Children are populated with false, so the only native delete here is this object's
	 * own, and only when deleteNative is true.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNative)
	{
		if(this.has_details())
		{
			details = this.getdetails();
			details.NXPopulateCPPToJObject(false);
		}
		labels=this.getlabels().nxCPPObjectToJavaArray(false);
		if(this.has_leaderline())
		{
			leaderLine = this.getleaderLine();
			leaderLine.NXPopulateCPPToJObject(false);
		}
		if(deleteNative)
			this.delete();
		// The object now counts as a plain value; later native calls would receive handle 0.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
