/*
 * Lists the notification operation kinds, each carrying a numeric value supplied by native code.
 * Every constant is declared with 0, and the static block replaces each value with
 * getNativeEnumValue of the constant's name when the enum class is initialised, which needs the
 * native method to be linked by then.
 */
package com.zoho.nexus.commonproto;

public enum ProjectLevelNotification_Operation_OperationType
{
	NO_OPERATION(0) ,
	SHARE(0) ,
	REMOVE_SHARE(0) ,
	CREATE(0) ,
	UPLOAD(0) ,
	COPY(0) ,
	TRASH(0) ,
	RESTORE(0) ,
	VIEW(0) ,
	EDIT(0) ,
	PUBLISH(0) ,
	CATCHUP(0) ,
	EXTERNAL_SHARE(0) ;
		
		private int nx_enum_value;

		static {
			for (ProjectLevelNotification_Operation_OperationType nxEnum : ProjectLevelNotification_Operation_OperationType.values()) {
				nxEnum.setOrdinal(getNativeEnumValue(nxEnum.toString()));
			}
		}

		ProjectLevelNotification_Operation_OperationType(int nx_enum_value) {
			this.nx_enum_value=nx_enum_value;
		}

		public int getOrdinal(){
			return this.nx_enum_value;
		}
		
		private void setOrdinal(int ordinal){
			this.nx_enum_value=ordinal;
		}
		/**
		 * Scans in declaration order and returns the first constant whose native value equals the
		 * argument, so duplicates resolve to the earlier constant. For example, if SHARE received
		 * 3, an argument of 3 returns SHARE, while a value no constant received returns null.
		 */
		public static ProjectLevelNotification_Operation_OperationType getEnumFromOrdinal(int nx_enum_value) {
			for (ProjectLevelNotification_Operation_OperationType nxEnum : ProjectLevelNotification_Operation_OperationType.values()) {
				if (nxEnum.getOrdinal() == nx_enum_value) {
					return nxEnum;
				}
			}
			return null;
		}
		
	private static native int getNativeEnumValue(String str);
	}
