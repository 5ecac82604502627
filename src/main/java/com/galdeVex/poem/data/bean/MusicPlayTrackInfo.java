/*
 * A plain mutable record of one track's path, metadata, covers, md5, kind, size and lyric. All
 * fields are public and there are no accessors.
 */
package com.galdevex.poem.data.bean;

/**
 * 播放列表的一项
 */
public class MusicPlayTrackInfo {
    public int _id;
    public String title;
    public String path;
    public String artist;
    public String album;
    public int album_id;
    public String album_art;
    public String cover;
    public String md5;
    public String kind;
    /**
     * size is an int, so it cannot exceed Integer.MAX_VALUE (2147483647).
     */
    public int size;
    public String lyric;

}
