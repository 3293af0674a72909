package oracle.olap.app.olapmetadata;

/**
 * A named OLAP metadata object that also carries the description read with it. The metadata
 * holds a single description, so it also serves as the short description.
 */
public class NamedObjectWithDesc extends NamedObject {
    private String description;

    public NamedObjectWithDesc(String name, String description) {
        super(name);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the same value as getDescription; there is no separate short description.
     */
    public String getShortDescription() {
        return description;
    }
}
