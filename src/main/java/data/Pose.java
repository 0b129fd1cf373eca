package data;

/**
 * One yoga pose of the catalog: the list title, the display name that the routines match, and
 * the instructions.
 */
public class Pose {
    public String title;
    public String name;
    public String description;

    public Pose(String title, String name, String description) {
        this.title = title;
        this.name = name;
        this.description = description;
    }
}
