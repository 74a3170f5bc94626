package app.model.news;

import java.util.List;

/**
 * Gson target for the news endpoint; items stays null if the key is absent.
 */
public class NewsResponse {
    public List<NewsItem> items;

    public List<NewsItem> getItems() {
        return items;
    }
}
