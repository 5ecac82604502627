package unnamed;

import androidx.annotation.Nullable;

/** Profile, level and codec string read from a configuration record. */
public final class VideoCodecInfo {

    public final int profileIdc;
    public final int levelIdc;
    public final String codecString;

    public VideoCodecInfo(int profileIdc, int levelIdc, String codecString) {
        this.profileIdc = profileIdc;
        this.levelIdc = levelIdc;
        this.codecString = codecString;
    }

    /**
     * Reads the profile and level and builds the codec string.
     *
     * @param bitArray The bitArray to be parsed.
     * @return VideoCodecInfo struct containing codec information, or null for an unsupported profile.
     */
    @Nullable
    public static VideoCodecInfo parse(BitReader bitArray) {
        // Skips two leading bits before the profile byte.
        bitArray.skipBits(2);
        int profileData = bitArray.readUnsignedByte();
        // The profile is the top seven bits of this byte.
        int profileIdc = profileData >> 1;
        // the lowest bit of the profile byte is the top bit of the level
        int levelIdc = (bitArray.readUnsignedByte() >> 3) & 0x1F | ((profileData & 1) << 5);
        // levelIdc ranges from 0 to 63: five bits come from the second byte and one from the
        // first.
        String profileString;
        if ((profileIdc == 4 || profileIdc == 5 || profileIdc == 7)) {
            profileString = "dvhe";
        } else if (profileIdc == 8) {
            profileString = "hev1";
        } else if (profileIdc == 9) {
            profileString = "avc3";
        } else {
            // Any profile other than 4, 5, 7, 8 or 9 gives null.
            return null;
        }
        // Profile 8 with level 6 gives "hev1.08.06". From level 10 up the zero is dropped, as in
        // ".12".
        String codecString = profileString + ".0" + profileIdc + (levelIdc >= 10 ? "." : ".0") + levelIdc;
        return new VideoCodecInfo(profileIdc, levelIdc, codecString);
    }
}
