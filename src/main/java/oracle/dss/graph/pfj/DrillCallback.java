package oracle.dss.graph.pfj;

/**
 * Tells the engine whether its host drills, and which label stands for drilling up an edge.
 */
public interface DrillCallback {
    /** @return whether drilling is on, so that drill labels and drill text are drawn */
    public boolean isDrillingEnabled();

    /**
     * @param drillableElement the object id of the label that drills up
     * @return the text of the drill up label, or null when there is none
     */
    public String getDrillUpLabel(int drillableElement);
}
