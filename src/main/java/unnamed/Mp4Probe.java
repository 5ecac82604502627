/*
 * Scans the atom headers at the start of a BinaryStream to decide whether it is an MP4 whose
 * 'ftyp' atom lists a supported brand. probeMp4 walks atoms inside a search window of at most 4096
 * bytes, widened by each 'moov' atom's size so that its children are walked too. It checks 'ftyp'
 * brands through isSupportedFourCc and stops at the first 'moof' or 'mvex'. isMp4 requires one of
 * those fragment atoms and isMp4Strict requires their absence. The stream position moves forward
 * as atoms are read or skipped.
 */
package unnamed;

import java.io.IOException;

public final class Mp4Probe {

    /**
     * Brand codes accepted from 'ftyp', each packed as four characters in an int, the same way
     * atomType is; a code matches only by exact equality.
     */
    public static final int[] SUPPORTED_FOURCC = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938,
            862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144,
            1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * True only for a supported file that also has 'moof' or 'mvex' before the search ends; the
     * 'heic' brand never counts here.
     */
    public static boolean isMp4(BinaryStream stream) throws IOException {
        return probeMp4(stream, true, false);
    }

    /**
     * True only when no 'moof' or 'mvex' is met before the search ends; acceptHeic decides whether
     * 'heic' counts as a brand.
     */
    public static boolean isMp4Strict(BinaryStream stream, boolean acceptHeic)
            throws IOException {
        return probeMp4(stream, false, acceptHeic);
    }

    public static boolean probeMp4(BinaryStream stream, boolean fragmented, boolean acceptHeic)
            throws IOException {
        long length = stream.getLength();
        boolean unknownLength = length == -1L;
        // The window is the stream length when it is known and at most 4096, else 4096; a
        // 1000-byte stream gives 1000, an unknown length gives 4096.
        int maxSearchLength = (int) (!unknownLength && length <= 4096L
                ? length
                : 4096L);
        int searchedLength = 0;
        // Set when a 'moof' or 'mvex' atom is found.
        boolean success = false;
        boolean foundGlobalBox = false;
        ByteReader scratch = new ByteReader(64);
        while (searchedLength < maxSearchLength) {
            // Read an atom header.
            scratch.reset(8);
            if (!stream.tryReadFully(scratch.getData(), 0, 8, true)) {
                break;
            }
            // An atom header is a 4-byte unsigned size followed by a 4-byte type.
            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int headerSize;
            if (atomSize == 1L) {
                // The extended 64-bit atom size is following a 32-bit size of 1. The extended size is
                // stored in 8 bytes after the initial 8 bytes we already read.
                stream.writeBytes(scratch.getData(), 8, 8);
                // The extended size now sits in bytes 8 to 15 of scratch, so the limit is raised
                // to let readUnsignedLong reach them.
                scratch.setLimit(16);
                atomSize = scratch.readUnsignedLong();
                headerSize = 16;
            } else {
                // A size of 0 means the atom runs to the end of the stream; when the length is
                // unknown it stays 0 and the size check below returns false.
                if (atomSize == 0L) {
                    long endPosition = stream.getLength();
                    if (endPosition != -1L) {
                        atomSize = endPosition - stream.getMarkPosition() + 8;
                    }
                }
                headerSize = 8;
            }

            if (atomSize < headerSize) {
                // The file is invalid because the atom size is too small for its header.
                return false;
            }

            // Only the header is counted here; the content is added once it is known to fit in the
            // window.
            searchedLength += headerSize;
            // 'moov'
            if (atomType == 1836019574) {
                // The content is not skipped, so the next pass reads the first child header; e.g.
                // window 4096, 'moov' size 10000, length 20000 gives 14096.
                maxSearchLength += (int) atomSize;
                if (!unknownLength && maxSearchLength > length) {
                    maxSearchLength = (int) length;
                }
                continue;
            }

            // 'moof' or 'mvex'
            if (atomType == 1836019558 || atomType == 1836475768) {
                success = true;
                break;
            }

            // Skip the atom contents, unless it is the 'ftyp' atom.
            if (searchedLength + atomSize - headerSize < maxSearchLength) {
                int atomDataSize = (int) (atomSize - headerSize);
                searchedLength += atomDataSize;
                // 'ftyp'
                if (atomType == 1718909296) {
                    // There must be room for at least the major brand and the minor version.
                    if (atomDataSize < 8) {
                        return false;
                    }
                    scratch.reset(atomDataSize);
                    stream.writeBytes(scratch.getData(), 0, atomDataSize);
                    // Each 4-byte slot is visited: slot 0 is the major brand and slots from 2 on
                    // are compatible brands; 16 bytes give 4 slots and 3 brands to check.
                    int compatibleBrandCount = atomDataSize / 4;
                    // Skip 'minorVersion' field.
                    for (int i = 0; i < compatibleBrandCount; i++) {
                        if (i == 1) {
                            // This index refers to the 'minorVersion' field, not to a brand.
                            scratch.skipBytes(4);
                        } else {
                            if (isSupportedFourCc(scratch.readInt(), acceptHeic)) {
                                foundGlobalBox = true;
                                break;
                            }
                        }
                    }
                    // An 'ftyp' with no supported brand rejects the stream at once.
                    if (!foundGlobalBox) {
                        return false;
                    }
                } else if (atomDataSize != 0) {
                    // Any other atom is skipped by seeking past its content.
                    stream.seekBy(atomDataSize);
                }
            } else {
                break;
            }
        }

        // Both callers need a supported 'ftyp'; fragmented true then needs a fragment atom, and
        // false needs none.
        return foundGlobalBox && fragmented == success;
    }

    public static boolean isSupportedFourCc(int code, boolean acceptHeic) {
        // Any brand starting with '3gp'.
        if ((code >>> 8) == 3368816) {
            return true;
        }
        // 'heic'
        if (code == 1751476579 && acceptHeic) {
            return true;
        }
        // Linear scan, once the prefix and 'heic' checks have not matched.
        for (int supportedFourCcPattern : SUPPORTED_FOURCC) {
            if (supportedFourCcPattern == code) {
                return true;
            }
        }
        return false;
    }
}
