package oracle.dss.calculation.client.calcBuilder.event;

/**
 * Data type constants that are fired with panel data change events.
 */
public class PanelDataChangedConstants {

    /**
     * Data type strings passed with panel data change events; listeners compare against these
     * exact values.
     */
    final public static String DATATYPE_DIMENSION = "dimensionChanged";
    final public static String DATATYPE_CALCTYPE = "calcTypeChanged";
    final public static String DATATYPE_CUSTOMIZE_CALCULATION = "customizeCalculation";
    final public static String DATATYPE_KEEP_CUSTOM_CHANGES = "keepCustomChanges";
}
