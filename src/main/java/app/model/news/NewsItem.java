package app.model.news;

/**
 * One news entry; Gson fills each field from the JSON key of the same name.
 */
public class NewsItem {
    public String imageLink;
    public String shortDescription;
    public String longDescription;
}
