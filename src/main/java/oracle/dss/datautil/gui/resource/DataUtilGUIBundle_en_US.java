package oracle.dss.datautil.gui.resource;

/**
 * English (US) locale bundle; an extension of the English bundle
 * without overriding entries.
 */
public class DataUtilGUIBundle_en_US extends DataUtilGUIBundle_en
{
}
