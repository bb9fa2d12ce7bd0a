/*
 * Fields are set once by the constructor and read only through getters. AlbumsAdapter puts name
 * and thumbnail on a card and parses url into the intent that a tap starts.
 */
package ma.amine.social;

/**
 * One site shortcut of the grid: its name, icon and url.
 */
public class Album {

    private String name;
    // Given by prepareAlbums for each site; nothing reads it yet.
    private int number;
    /**
     * A drawable resource id, passed as is to ImageView.setImageResource by the adapter.
     */
    private int thumbnail;
    private String url;

    public Album(String name, int number, int thumbnail, String url) {
        this.name = name;
        this.number = number;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
