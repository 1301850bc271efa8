/*
 * Wraps a native AppData object addressed by cppHandle, and keeps its public fields as a detached
 * Java copy of the same data. The typed getters and setters read and write the native object on
 * every call. Fields and native values therefore drift apart until WrapJObjectToCpp pushes the
 * fields into a newly created native object, or NXPopulateCPPToJObject pulls native values back
 * into the fields. The enum crosses the boundary as its native integer code.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

		public class AppData {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;

		/**
		 * The setters below write only to the native object and never update these fields.
		 */
		public int modifiedBy;
		public AppDataAction action;
		public String view;
		public String handleOp;
		public boolean immediateOp;
		public boolean reverseDocOps;
		public boolean placeCursorAtWordEnd;
		public boolean fromCPPNode;

		/**
		 * Adopts the handle held by nxobj instead of creating a native object.
		 */
		public AppData(NXDatatype nxobj)
			{this.cppHandle=nxobj.getcppHandle();}
	    /**
	     * Sets only the type tag and creates no native object, so cppHandle stays 0 until
	     * WrapJObjectToCpp creates one.
	     */
	    public AppData(NXType vp)
	        {  this._nxtype = vp; }

		public AppData()
		{
				//Creates the backing C++ object.
			cppHandle = this.init_AppData();
		}
		public long getcppHandle()
		{
			return cppHandle;
		}
		/**
		 * Replaces the handle without deleting the previous native object, so the caller decides
		 * which handle still needs delete.
		 */
		public void setcppHandle(long lPtr)
		{
			cppHandle = lPtr;
		}
		private native long init_AppData();
		public int getmodifiedBy()
		{
				return this.native_getmodifiedBy(cppHandle);
		}
			private native int native_getmodifiedBy(long handle);
		public AppDataAction getaction()
		{
				// A native code that matches no AppDataAction constant yields null.
				return AppDataAction.getEnumFromOrdinal(this.native_getaction(cppHandle));
		}
			private native int native_getaction(long handle);
		public String getview()
		{
				return this.native_getview(cppHandle);
		}
			private native String native_getview(long handle);
		public String gethandleOp()
		{
				return this.native_gethandleOp(cppHandle);
		}
			private native String native_gethandleOp(long handle);
		public boolean getimmediateOp()
		{
				return this.native_getimmediateOp(cppHandle);
		}
			private native boolean native_getimmediateOp(long handle);
		public boolean getreverseDocOps()
		{
				return this.native_getreverseDocOps(cppHandle);
		}
			private native boolean native_getreverseDocOps(long handle);
		public boolean getplaceCursorAtWordEnd()
		{
				return this.native_getplaceCursorAtWordEnd(cppHandle);
		}
			private native boolean native_getplaceCursorAtWordEnd(long handle);
		public boolean getfromCPPNode()
		{
				return this.native_getfromCPPNode(cppHandle);
		}
			private native boolean native_getfromCPPNode(long handle);

			public void setmodifiedBy(int val)
			{
				this.native_setmodifiedBy(cppHandle, val);
			}
			private native void native_setmodifiedBy(long handle, int val);
			public void setaction(AppDataAction val)
			{
				// val must not be null, since getOrdinal on null throws NullPointerException; this
				// is why WrapJObjectToCpp guards the action field.
				this.native_setaction(cppHandle, val.getOrdinal());
			}
			private native void native_setaction(long handle, int val);
			public void setview(String val)
			{
				this.native_setview(cppHandle, val);
			}
			private native void native_setview(long handle, String val);
			public void sethandleOp(String val)
			{
				this.native_sethandleOp(cppHandle, val);
			}
			private native void native_sethandleOp(long handle, String val);
			public void setimmediateOp(boolean val)
			{
				this.native_setimmediateOp(cppHandle, val);
			}
			private native void native_setimmediateOp(long handle, boolean val);
			public void setreverseDocOps(boolean val)
			{
				this.native_setreverseDocOps(cppHandle, val);
			}
			private native void native_setreverseDocOps(long handle, boolean val);
			public void setplaceCursorAtWordEnd(boolean val)
			{
				this.native_setplaceCursorAtWordEnd(cppHandle, val);
			}
			private native void native_setplaceCursorAtWordEnd(long handle, boolean val);
			public void setfromCPPNode(boolean val)
			{
				this.native_setfromCPPNode(cppHandle, val);
			}
			private native void native_setfromCPPNode(long handle, boolean val);

			//Deletes the backing C++ object.
		public void delete(){
	        this.native_delete(cppHandle);
	    }
	    private native void native_delete(long handle);

		/**
		 * Always allocates a fresh native object and overwrites cppHandle, so a native object held
		 * before this call is not deleted here.
		 */
		public void WrapJObjectToCpp() {
				this._nxtype = NXType.PTR;

				//Creates a new backing C++ object.
				cppHandle = init_AppData();

				//Copies the field values into the C++ object.
				setmodifiedBy(modifiedBy);
				if(action!=null){
			 	setaction(action);
		 		}
				if(view!=null){
			 	setview(view);
		 		}
				if(handleOp!=null){
			 	sethandleOp(handleOp);
		 		}
				setimmediateOp(immediateOp);
				setreverseDocOps(reverseDocOps);
				setplaceCursorAtWordEnd(placeCursorAtWordEnd);
				setfromCPPNode(fromCPPNode);
		}

		/**
		 * Copies every native value into the public fields, then detaches. When del is true the
		 * native object is deleted; when del is false it is left alive for other holders of the
		 * handle.
		 */
		public void NXPopulateCPPToJObject(boolean del)
		{
				//Reads the field values back from the C++ object.
				this.modifiedBy = getmodifiedBy();
				action = getaction();
				view = getview();
				handleOp = gethandleOp();
				this.immediateOp = getimmediateOp();
				this.reverseDocOps = getreverseDocOps();
				this.placeCursorAtWordEnd = getplaceCursorAtWordEnd();
				this.fromCPPNode = getfromCPPNode();

				if (del) this.delete();
				this._nxtype = NXType.VALUE;
				// After this line the native getters and setters receive handle 0, so the fields
				// are the only copy in use until WrapJObjectToCpp runs again.
				this.cppHandle = 0;
		}
	}
