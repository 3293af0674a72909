package oracle.dss.datautil.gui.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) resource bundle of the builders' shared panels; the locale bundles beside
 * it extend it.
 */
public class DataUtilGUIBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * "&" marks the mnemonic letter, so "Sa&ve..." uses v. "{0}" is a MessageFormat argument. A
     * key a locale bundle lacks falls back to this bundle's value.
     */
    private final static Object sMessageStrings[][] = {
        {"Yes", "Yes"},
        {"No", "No"},
        {"qdrDimensionColumn", "Dimension"},
        {"qdrMemberColumn", "Member"},
        {"qdrEachMember", "Each {0}"},
        {"sampleStartText", "A"},
        {"sampleEndText", "Z"},
        {"more", "More..."},
        {"buttonSort", "&Sort..."},
        {"buttonSave", "Sa&ve..."},
        {"buttonMoveUp", "Move &Up"},
        {"buttonMoveDown", "Move &Down"},
    };
}
