package app.welratra.model;

/**
 * An id and a name from the server: a category, language, district or block.
 */
public class CategoryItem {
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
