/*
 * Holds one book's record as a LitePal model. Extending LitePalSupport lets instances be saved,
 * updated and queried through LitePal, with the private fields mapped by LitePal's rules. The
 * class has only plain getters and setters with no checks. Callers must therefore keep the chapter
 * count, the chapter list and the stored positions consistent themselves.
 */
package com.galdevex.poem.study.weight.txt.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

import unnamed.TxtChapter;

/**
 * A downloaded masterpiece kept for the local readers, keyed by bookId (the book's gid). The
 * reader stores the chapter and page last read.
 */
public class CollBookBean extends LitePalSupport {
    /**
     * Identifies the book; no setter here enforces uniqueness.
     */
    private String bookId;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private String updated;
    private String lastChapter;
    private int chaptersCount;
    private String path;
    /**
     * Both positions default to 0 until set; nothing here bounds them by chaptersCount or the
     * chapter list.
     */
    private int chapterPos;
    private int pagePos;
    /**
     * Held like the other fields; its size is not compared with chaptersCount.
     */
    private List<TxtChapter> bookChapterList;

    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getShortIntro() { return shortIntro; }
    public void setShortIntro(String shortIntro) { this.shortIntro = shortIntro; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getUpdated() { return updated; }
    public void setUpdated(String updated) { this.updated = updated; }
    public String getLastChapter() { return lastChapter; }
    public void setLastChapter(String lastChapter) { this.lastChapter = lastChapter; }
    public int getChaptersCount() { return chaptersCount; }
    public void setChaptersCount(int chaptersCount) { this.chaptersCount = chaptersCount; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getChapterPos() { return chapterPos; }
    public void setChapterPos(int chapterPos) { this.chapterPos = chapterPos; }
    public int getPagePos() { return pagePos; }
    public void setPagePos(int pagePos) { this.pagePos = pagePos; }
    public List<TxtChapter> getBookChapterList() { return bookChapterList; }
    public void setBookChapterList(List<TxtChapter> bookChapterList) { this.bookChapterList = bookChapterList; }
}
