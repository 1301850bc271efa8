/*
 * Represents a document version as a whole `version` number plus a `revision` that runs from 1 to
 * 99 and rolls into the next version. It converts this pair to and from a "v,r" string, a decimal
 * such as 3.05, and a revision distance. Those conversions support walking forward and back,
 * listing every revision between two points, and building file-path strings.
 */
package com.zoho.writer.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Version {
	private static final Logger LOGGER = Logger.getLogger(Version.class.getName());

	public long version = 0;
	public int revision;

	public Version() {
	}
	
	public Version(long version, int revision) {
		this.version = version;
		this.revision = revision;
	}
	
	public static Version getNewFileVersion() {
		return new Version(1, 0);
	}
	
	/**
	 * Returns a new object and leaves this one unchanged; 1,99 becomes 2,1 rather than 2,0.
	 */
	public Version getNextVersion() {
		if (revision + 1 > 99) {
			long ver = version + 1;
			return new Version(ver, 1);
		} else {
			return new Version(version, revision + 1);
		}
	}
	
	/**
	 * Mirror of `getNextVersion`: 2,1 becomes 1,99.
	 */
	public Version getPreviousVersion() {
		if (revision - 1 == 0) {
			long ver = version - 1;
			return new Version(ver, 99);
		} else {
			return new Version(version, revision - 1);
		}
	}
	
	public Version getObsoletteVersion() {
		if (version == 1) {
			if (revision == 99) {
				return new Version(1, 0);
			} else {
				return new Version(0, 0);
			}
		} else if (version > 1) {
			return new Version(version - 1, revision);
		} else {
			return new Version(version, revision);
		}
	}
	
	/**
	 * In-place form of `getNextVersion`, using the same rollover from 99 to the next version at
	 * revision 1.
	 */
	public void increment() {
		if (revision + 1 > 99) {
			version += 1;
			revision = 1;
		} else {
			revision++;
		}
	}
	
	@Override
	public String toString() {
        return version + "," + revision;
    }
	
	/**
	 * This overloads rather than overrides `Object.equals`, so hash-based collections and
	 * `equals(Object)` still compare identity.
	 */
	public boolean equals(Version version) {
        if (this.version == version.version && revision == version.revision) {
            return true;
        } else {
            return false;
        }
    }
	
	public boolean isLessThan(Version version) {
        if (versionDiff(this, version) < 0) {
            return true;
        } else {
            return false;
        }
    }
	
	/**
	 * Simplifies to (v1.version - v2.version) * 99 + v1.revision - v2.revision, which counts
	 * revisions at 99 per version. For example, 2,1 minus 1,99 gives 0*99 + 1 = 1.
	 */
	public static int versionDiff(Version v1, Version v2) {
		return (int) ((v1.version - v2.version - 1) * 99 + (99 - v2.revision + v1.revision));
	}

	public String toFilePathString() throws Exception {
        double filePath = toDouble();
        filePath = CommonUtils.roundDouble(filePath, 2);
		return Double.toString(filePath);
    }

    public double toDouble() throws Exception {
		return DocumentUtil.constructVersion(version, revision);
	}
	
	public static Version clone(Version version) {
		return new Version(version.version, version.revision);
	}

	//Getter for getting the version object from it's string redis value. Example: 1,23
	public static Version fromRedisVersion(String redisVersion) {
		Version version = null;
		try {
			String[] parts = redisVersion.split(",");
			version =  new Version(Long.parseLong(parts[0]), Integer.parseInt(parts[1]));
		} catch(Exception ex) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GET VERSION Exception: ", ex);
		}
		return version;
	}

	/**
	 * Splits a decimal such as 3.05 into 3 and the hundredths as the revision. The fraction
	 * 0.0499999... times 100 is 4.9999..., which rounding to four places turns into 5.0000 before
	 * `intValue` truncates it; without that step the result would be 4. A null input throws on
	 * unboxing and yields -1,-1.
	 */
	public static Version getVersion(Double version) {
		try {
			BigDecimal bd = new BigDecimal((version-Math.floor(version)) * 100);
			bd = bd.setScale(4, RoundingMode.HALF_DOWN);
			return new Version(CommonUtils.doubleToLong(version), bd.intValue());
		} catch(Exception e) {
			LOGGER.log(Level.INFO, "EXCEPTION IN CONVERTING DOUBLE TO VERSION OBJ");
		}
		return new Version(-1, -1);
	}

	public static Version getVersion(String versionStr) {
		Version version = null;
		try {
			String[] info = versionStr.split("\\.");
			// A single digit after the dot is a tenth, so "3.5" becomes 3,50, while "3.05" becomes
			// 3,5. Input without a dot fails and returns null.
			info[1] = info[1].length() == 1 ? info[1] + "0" : info[1];
			return new Version(Long.parseLong(info[0]), Integer.parseInt(info[1]));
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "EXCEPTION IN GET VERSION Exception: ", e);
		}
		return version;
	}
	
	/**
	 * Lists revisions after `startVersion` up to and including `endVersion` as "v,r" strings. For
	 * example, 1,98 to 2,2 gives a diff of 3 and the list 1,99, 2,1, 2,2. Equal endpoints give an
	 * empty array, as does an end earlier than the start.
	 */
	public static String[] getVersionsBetween(Version startVersion, Version endVersion) {
		
		String[] versions = new String[0];
		
		try {
			LOGGER.log(Level.INFO, "GETTING VERSIONS BETWEEN {0} and {1}", new Object[] {startVersion, endVersion});
			
			int diff = versionDiff(endVersion, startVersion);
			LOGGER.log(Level.INFO, "DIFF:{0}", new Object[]{diff});
			
			if(diff < 0) {
				return new String[0];
			}
			
			versions = new String[diff];
			
			long fromVer = startVersion.version;
			long toVer = endVersion.version;
			int fromRev = startVersion.revision;
			int toRev = endVersion.revision;
			int endRev = 99;
			int strIndex = 0;
         
			for(; fromVer <= toVer; fromVer++) {
				
				if(fromVer == toVer) {
					endRev = toRev;
				}
				
				for(int i = (fromRev + 1); i <= endRev; i++) {
					versions[strIndex] = fromVer + "," + i;
					strIndex++;
				}
				// After the first version, revisions start again from 1 rather than continuing
				// from the start revision.
				fromRev = 0;
			}
			
			
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting versions", e);
			versions = new String[0];
		}
		
		
		LOGGER.log(Level.INFO, "VERSIONS LENGTH:{0}", new Object[]{Arrays.deepToString(versions)});
		
		return versions;
	}
	

}
