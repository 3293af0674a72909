package oracle.dss.datautil.gui.resource;

/**
 * English locale bundle; an extension of the default DataUtilGUIBundle
 * without overriding entries.
 */

public class DataUtilGUIBundle_en extends DataUtilGUIBundle
{

}
