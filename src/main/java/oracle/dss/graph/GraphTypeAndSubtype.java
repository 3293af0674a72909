package oracle.dss.graph;

/**
 * A graph type and one of its subtypes, as a GraphTypeConverter translates them.
 */
public class GraphTypeAndSubtype {
    public int type;
    public int subtype;

    /**
     * Plain pair with public fields; no range is checked.
     */
    public GraphTypeAndSubtype(int type, int subtype) {
        this.type = type;
        this.subtype = subtype;
    }
}
