package oracle.dss.calculation.client.calcBuilder.event;

/**
 * Keys of the panel state values that can be stored and retrieved.
 */
public class PanelStateConstants {

    /**
     * Keys under which panel state values are stored and read back.
     */
    public final static String PANELSTATE_CALCTYPE = "calcType";
    public final static String PANELSTATE_CUSTOMEXPRESSION = "customExpression";
    public final static String PANELSTATE_CALCNAME = "calcName";
}
