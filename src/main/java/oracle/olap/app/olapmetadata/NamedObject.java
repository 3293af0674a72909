package oracle.olap.app.olapmetadata;

/**
 * An OLAP metadata object known by its name.
 */
public class NamedObject {
    private String name;

    public NamedObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name, so Swing's default renderers show the object by its name.
     */
    public String toString() {
        return name;
    }
}
