/*
 * Holds four text values of one document, with an empty constructor and a getter and setter for
 * each, so an instance can be created empty and filled field by field.
 */
package calvorio.hcmute.toeicexams2020.Model;

/**
 * One entry of the "document" collection: its image, title, content and link.
 */
public class DocumentModel {
    /**
     * Each field stays null until its setter runs, and the getters return the values exactly as
     * stored.
     */
    private String image, title, content, link;

    public DocumentModel() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
