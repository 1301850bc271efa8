/*
 * Wraps, through JNI, a native message holding one nested file object, drawIOFile. It follows the
 * same life cycle as the embed-file wrapper: native-backed access by handle, WrapJObjectToCpp to
 * push the public field into a new native object, and NXPopulateCPPToJObject to pull it back and
 * detach.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.FileObject;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualProps_EmbedFile_DrawIOData extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Java-side copy of the nested file, read and written only by the two transfer methods.
	 */
	public FileObject drawIOFile;

	/**
	 * Attaches to an existing native object without allocating one.
	 */
	public NonVisualProps_EmbedFile_DrawIOData(NXDatatype l_handle)
	{
		this.cppHandle = l_handle.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	/**
	 * No native object is created here, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public NonVisualProps_EmbedFile_DrawIOData(NXType _nxtype)
	{
		this._nxtype=_nxtype;
	}

	public NonVisualProps_EmbedFile_DrawIOData()
	{
		this.cppHandle = init_NonVisualProps_EmbedFile_DrawIOData();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	@Override
	public void setcppHandle(long l_handle)
	{
		super.setcppHandle(l_handle);
		this.cppHandle = l_handle;
	}

	
	private native long init_NonVisualProps_EmbedFile_DrawIOData();
	/**
	 * Returns null when native code reports handle 0; otherwise returns a new wrapper over that
	 * handle.
	 */
	public FileObject getdrawIOFile()
	{
		long l_handle = native_getdrawIOFile(this.cppHandle);
		if(l_handle == 0)
		{
			return null;
		}
		NXDatatype l_dt = new NXDatatype(l_handle);
		FileObject ret = new FileObject(l_dt);

		return ret;
	}
	private native long native_getdrawIOFile(long cppHandle);
	
	/**
	 * A null file is passed to native code as handle 0.
	 */
	public void setdrawIOFile(FileObject _drawIOFile)
	{
		long l_handle=0;
		if(_drawIOFile != null)
		{
			l_handle=_drawIOFile.getcppHandle();
		}
		native_setdrawIOFile(this.cppHandle, l_handle);
	}
	private native void native_setdrawIOFile(long cppHandle, long _drawIOFile);
	public void CopyFrom(NonVisualProps_EmbedFile_DrawIOData from)
	{
		long l_handle=0;
		if(from != null)
		{
			l_handle=from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, l_handle);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_drawiofile()
	{
		boolean ret = native_has_drawiofile(this.cppHandle);

		return ret;
	}
	private native boolean native_has_drawiofile(long cppHandle);
	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * drawIOFile is wrapped before setdrawIOFile so that the handle passed on is nonzero; if the
	 * field is null, nothing is written.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle=init_NonVisualProps_EmbedFile_DrawIOData();
		if(this.drawIOFile != null )
		{
			this.drawIOFile.WrapJObjectToCpp();
			this.setdrawIOFile(this.drawIOFile);
		}

	}
	/**
	 * The file is read only when has_drawiofile is true, otherwise the field keeps its old value;
	 * the optional delete runs before cppHandle is zeroed because it needs the address.
	 */
	public void NXPopulateCPPToJObject(boolean isAwareOfType)
	{
		if(this.has_drawiofile())
		{
			this.drawIOFile = this.getdrawIOFile();
			this.drawIOFile.NXPopulateCPPToJObject(false);
		}
		if(isAwareOfType)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
