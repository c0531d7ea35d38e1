/*
 * Describes one material, either as listed by the server or as rebuilt from the local content
 * table. MaterialsActivity fills categoryId and langId from its own intent rather than from the
 * JSON, and it leaves categoryId empty for downloaded items.
 */
package app.welratra.model;

/**
 * One training material. fileType is "pdf", "ppt" or "pptx"; date is yyyy-MM-dd.
 */
public class MaterialItem {
    public final String id;
    public final String title;
    public final String description;
    public final String fileType;
    public final String date;
    public final String link;
    public final String path;
    /**
     * Together with title and fileType, this makes up the stored file name: title + contentId +
     * "." + fileType.
     */
    public final String contentId;
    public final String categoryId;
    public final String langId;

    public MaterialItem(String id, String title, String description, String fileType, String date,
                        String link, String path, String contentId, String categoryId, String langId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.fileType = fileType;
        this.date = date;
        this.link = link;
        this.path = path;
        this.contentId = contentId;
        this.categoryId = categoryId;
        this.langId = langId;
    }
}
