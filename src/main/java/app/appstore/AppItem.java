/*
 * Holds one listed app's store link, image URL and display name as public fields with plain
 * getters and setters; both adapters read them when binding rows.
 */
package app.appstore;

public class AppItem {
    public String link;
    public String imageUrl;
    public String name;

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
