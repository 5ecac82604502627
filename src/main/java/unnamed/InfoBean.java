/*
 * Mutable holder for a literary work's details: title, word and page counts, category, author,
 * dynasty, poet, text and summary. It can be passed wherever a BaseEvent is expected.
 */
package unnamed;

public class InfoBean  implements BaseEvent{
    /**
     * Every field is public and starts as null or zero until it is set. Title, wordCount,
     * pageCount and author have setters but no getters, so they can be read only by direct field
     * access.
     */
    public String title;
    public int wordCount;
    public int pageCount;
    public String category;
    public String author;
    public String dynasty;
    public String poet;
    public String content;
    public String summary;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public String getPoet() {
        return poet;
    }

    public String getCategory() {
        return category;
    }

    public void setPoet(String poet) {
        this.poet = poet;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public String getDynasty() {
        return dynasty;
    }
}
