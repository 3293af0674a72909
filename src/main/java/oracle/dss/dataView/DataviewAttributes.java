package oracle.dss.dataView;

/**
 * The properties that every view (the Swing views and the thin beans) has, and that DataviewXML
 * reads and writes.
 */
public interface DataviewAttributes {
    /**
     * DataviewXML reads and writes these through setXML, getObjectNode and resetDataviewXML.
     */
    public boolean isDrillingEnabled();
    public void setDrillingEnabled(boolean enabled);
    public boolean isPagingControlVisible();
    public void setPagingControlVisible(boolean visible);
    public int getPagingControlPosition();
    public void setPagingControlPosition(int position);
}
