/*
 * Keeps the English text of the dimension list panel and its find dialog as key and string pairs,
 * which ListResourceBundle looks up by key.
 */
package oracle.dss.util.dimensionList.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) strings of the dimension list panel and its find tool.
 */
public class DimensionListBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        // Hands back the shared static table itself; ListResourceBundle reads it to build its key
        // lookup.
        return sMessageStrings;
    }

    /**
     * The {0} and {1} in countLabel are filled in by the caller, while itemsNbr is the same text
     * with both counts already 0.
     */
    private final static Object sMessageStrings[][] = {
        {"collapseAllTip", "Collapse All"},
        {"expandAllTip", "Expand All"},
        {"findTip", "Find"},
        {"findDlgTitle", "Find"},
        {"btnNext", "Find &Next"},
        {"btnClose", "&Close"},
        {"btnHelp", "&Help"},
        {"foundText", " found"},
        {"notFoundText", " not found"},
        {"itemsNbr", "Selected: 0 of 0"},
        {"countLabel", "Selected: {0} of {1}"},
        {"membersLabel", "Members"},
        {"findWhat", "Find what:"},
        {"findMatch", "Match:"},
        {"findMatchCase", "Match case"},
        {"findStartsWith", "Starts with"},
        {"findIs", "Is"},
        {"findContains", "Contains"},
        {"findEndsWith", "Ends with"},
    };
}
