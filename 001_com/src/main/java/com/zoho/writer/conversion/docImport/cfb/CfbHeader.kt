package com.zoho.writer.conversion.docImport.cfb

/**
 * Parsed CFB file header.
 *
 * It contains version info, sector size parameters,
 * and the initial DIFAT array (DIFAT sector numbers stored in the header).
 *
 * @property majorVersion Major version of the compound file format.
 * @property sectorSizePower Sector size exponent (e.g., 9 for 512 bytes, 12 for 4096 bytes).
 * @property miniSectorSizePower Mini sector size exponent.
 * @property totalFatSectors Number of sectors used for the FAT.
 * @property firstDirectorySector First sector number in the directory chain.
 * @property miniStreamCutoffSize Streams smaller than this use the mini-stream.
 * @property firstMiniFatSector First sector of the mini-FAT chain.
 * @property totalMiniFatSectors Number of sectors in the mini-FAT chain.
 * @property firstDifatSector First DIFAT sector, or [CfbConstants.ENDOFCHAIN] if none.
 * @property totalDifatSectors Number of DIFAT sectors.
 * @property difatArray Initial DIFAT entries read from the header.
 */
data class CfbHeader(
    val majorVersion: Int,
    val sectorSizePower: Int,
    val miniSectorSizePower: Int,
    val totalFatSectors: Int,
    val firstDirectorySector: Long,
    val miniStreamCutoffSize: Long,
    val firstMiniFatSector: Long,
    val totalMiniFatSectors: Int,
    val firstDifatSector: Long,
    val totalDifatSectors: Int,
    val difatArray: LongArray
) {
    /** Sector size in bytes, computed as `2^sectorSizePower`. */
    val sectorSize: Int get() = 1 shl sectorSizePower

    /** Mini sector size in bytes, computed as `2^miniSectorSizePower`. */
    val miniSectorSize: Int get() = 1 shl miniSectorSizePower
}
