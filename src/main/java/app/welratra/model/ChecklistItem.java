package app.welratra.model;

/**
 * A yes/no question of a checklist or feedback form. response is -1 until answered, then 0 for
 * no and 1 for yes.
 */
public class ChecklistItem {
    public final String id;
    public final String question;
    public final String category;
    public final int checklistId;
    public int response = -1;

    public ChecklistItem(String id, String question, String category, int checklistId) {
        this.id = id;
        this.question = question;
        this.category = category;
        this.checklistId = checklistId;
    }
}
