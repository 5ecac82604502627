/*
 * Mutable event holding one audio track's state: its IDs, display text, artist image, length,
 * playback position and whether it is playing. All fields are public. Getters cover only position,
 * album ID, duration, playing and row ID, so trackId, title, artist and artistArt are read through
 * the fields. Every field except trackId has a setter.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AudioInfoEvent implements BaseEvent {
    /**
     * 歌曲ID
     */
    public long trackId;
    /**
     * 专辑ID
     */
    public int albumId;

    /**
     * No doc comment here; toString prints this value under the key "_id".
     */
    public int rowId;
    /**
     * 歌曲标题
     */
    public String title;
    /**
     * 艺术家
     */
    public String artist;
    /**
     * 艺术家头像
     */
    public String artistArt;
    /**
     * 长度
     */
    public int duration;

    /**
     * 播放进度
     */
    public int position;
    /**
     * 播放状态
     */
    public boolean playing;

    public int getPosition() {
        return position;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getRowId() {
        return rowId;
    }

    public void setArtistArt(String artistArt) {
        this.artistArt = artistArt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    @NonNull
    @Override
    public String toString() {
        // Keys are printed in snake_case (track_id, album_id, artist_art) rather than the field
        // names, and string fields are single-quoted, so a null title prints as 'null'.
        return "AudioInfoEvent{" +
                "track_id=" + trackId +
                ", album_id=" + albumId +
                ", _id=" + rowId +
                ", title='" + title + '\'' +
                ", artist='" + artist + '\'' +
                ", artist_art='" + artistArt + '\'' +
                ", duration=" + duration +
                ", position=" + position +
                ", playing=" + playing +
                '}';
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
