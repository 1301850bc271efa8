/*
 * Wraps a native table view holding a single select clause, with the same two-way scheme as the
 * other message wrappers. Native getters, setters and has_select work through cppHandle.
 * WrapJObjectToCpp builds a native object from the public select field, and NXPopulateCPPToJObject
 * copies the clause back into that field before dropping the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectTableView extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Java-side copy of the clause, synced only by WrapJObjectToCpp and NXPopulateCPPToJObject.
	 */
	public SelectClause select;

	public SelectTableView(NXDatatype pcppHandle)
	{
		cppHandle = pcppHandle.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native object is allocated here; cppHandle stays 0.
	 */
	public SelectTableView(NXType pNXType)
    {
        _nxtype = pNXType;
    }

	public SelectTableView()
	{
		cppHandle = init_SelectTableView();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long pcppHandle)
	{
		super.setcppHandle(pcppHandle);
		cppHandle = pcppHandle;
	}

	private native long init_SelectTableView();

	/**
	 * A native handle of 0 means no clause and gives null; otherwise each call returns a new
	 * wrapper.
	 */
	public com.zoho.nexus.commonproto.SelectClause getselect()
	{
		long cppselect = native_getselect(cppHandle);

		if( cppselect == 0L )
		{
			return null;
		}

		NXDatatype nxselect = new NXDatatype(cppselect);
		return new com.zoho.nexus.commonproto.SelectClause(nxselect);
	}

	private native long native_getselect(long cppHandle);

	/**
	 * A null clause is passed to native code as handle 0.
	 */
	public void setselect(com.zoho.nexus.commonproto.SelectClause pselect)
	{
		long cppselect = 0L;
		if( pselect != null )
		{
			cppselect = pselect.getcppHandle();
		}

		native_setselect(cppHandle, cppselect); 
	}

	private native void native_setselect(long cppHandle, long cppselect);

	public void CopyFrom(com.zoho.nexus.commonproto.SelectTableView from)
	{
		long cppfrom = 0L;
		if( from != null )
		{
			cppfrom = from.getcppHandle();
		}

		native_CopyFrom(cppHandle, cppfrom); 
	}
	private native void native_CopyFrom(long cppHandle, long cppfrom);

	public void Clear()
	{
		native_Clear(cppHandle); 
	}
	private native void native_Clear(long cppHandle);

    public boolean has_select()
    {
        return native_has_select(cppHandle);
    }

    private native boolean native_has_select(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(cppHandle); 
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native object, then wraps select before setselect reads its handle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SelectTableView();

		if( select != null )
		{
			select.WrapJObjectToCpp();
			setselect(select);
		}
		
	}

	/**
	 * The clause is read only when has_select is true, and it is populated with false so its
	 * native part is not freed by that call.
	 */
	public void NXPopulateCPPToJObject( boolean deletecppnative )
	{
		if(has_select())
		{
		select = getselect();
		select.NXPopulateCPPToJObject(false);
		}
		
		// With false, the native object stays alive but this wrapper no longer holds its handle
		// after the next lines.
		if(deletecppnative)
		{
			delete();
		}

		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
