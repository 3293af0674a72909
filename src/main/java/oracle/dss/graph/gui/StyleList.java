package oracle.dss.graph.gui;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Represents a list of styles, whose elements are StyleListEntry objects.
 *
 * Note that GraphStandardStyles provides the DEFAULT_STYLE entry and
 * the CUSTOM_STYLE entry that are added to this StyleList.
 *
 * @see StyleListEntry
 * @see GraphStandardStyles
 */
public class StyleList extends ArrayList
{
    private ResourceBundle _bundle;

    /**
     * Constructs a StyleList with a specified initial capacity.
     */
    public StyleList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Constructs a StyleList that is initialized with the contents
     * of a specified StyleList.
     */
    public StyleList(StyleList list)
    {
        super(list);
    }
    
    /**
     * Sets the locale for the all the localizable values in the
     * the StyleList.
     * @param locale the StyleList is updated to use 
     * the ResourceBundle from this Locale.
     */
    public void setLocale(Locale locale)
    {
        // Null elements are skipped. Each entry reloads its own bundle for the locale.
        StyleListEntry entry;
        for (int i = 0; i < this.size(); i++)
        {
            entry = getStyleListEntry(i);
            if (entry != null)
                entry.setLocale(locale);
        }
    }

    /**
     * Returns the StyleListEntry at the specified position in this list.
     * @param index index of element to return.
     * @return the element at the specified position in this list. 
     * @throws IndexOutOfBoundsException is thrown if the index is out of range
     * (index < 0 || index >= size()).
     */
    public StyleListEntry getStyleListEntry(int index)
    {
        return(StyleListEntry)this.get(index);
    }

    /**
     * Returns the list index for the StyleListEntry that
     * has the specified path.
     * @return the index for the StyleListEntry with the specified path.
     * If path is null, the default style index is returned.
     * If a StyleListEntry with the specified path is not found -1 is returned.
     */
    public int getStyleIndex(String path)
    {
        if (path == null)
            return getDefaultStyleIndex();

        // Note: equality is defined by StyleListEntry.equals() which
        // is based on the string's path.
        StyleListEntry temp = new StyleListEntry(path, "", (String)null);
        // Returns the first entry whose path equals the given path. A path that no entry has
        // returns -1, and so does a temp path that is not in the list.
        return this.indexOf(temp);
    }

    /**
     * Returns the list index for default style.
     * If the default style has never been added, then it is added and
     * the index is returned.
     */
    public int getDefaultStyleIndex()
    {
        // This can change the list. Adding the default style at index 0 shifts every other entry
        // by one.
        if (defaultIndex == -1)
            addRequiredStyles();
        return defaultIndex;
    }

    /**
     * Returns the list index for the "(custom)" style, or -1 if
     * the custom style is not in the list.
     */
    public int getCustomStyleIndex()
    {
        // This only looks up the index and never adds the custom style, so it can still return -1.
        if (customIndex == -1)
            setRequiredStyleIndices();
        return customIndex;
    }

    /**
     * Ensures the "(custom)" style is added to the style list at the end of the list.
     * If the custom style has already been added, this does nothing.
     * @return the index of the "(custom)" style.
     */
    public int addCustomStyle()
    {
        // Once an index is cached it is returned without rescanning the list.
        if (customIndex == -1)
        {
            // paranoid check: make sure the custom style isn't in the 
            // style list, before we add it.
            setRequiredStyleIndices();
            if (customIndex == -1)
            {
                StyleListEntry cusotmStyle = GraphStandardStyles.CUSTOM_STYLE;
                // The index is the size before the add, so the custom style always goes last. For
                // example, a list of 4 entries gets it at index 4.
                customIndex = this.size();
                this.add(customIndex, cusotmStyle);
            }
        }
        return customIndex;
    }

    /**
     * Ensures all the required styles are added to the style list.
     * <P>The DEFAULT_STYLE is added at the head of the list if it's
     * not already present. The CUSTOM_STYLE is not required in the list;
     * only its index is looked up.
     * @see GraphStandardStyles#DEFAULT_STYLE
     * @see GraphStandardStyles#CUSTOM_STYLE
     */
    public void addRequiredStyles()
    {
        setRequiredStyleIndices();
        // add the default style at the head if it is missing
        if (defaultIndex == -1)
        {
            // Inserting at the head shifts the custom style too. The rescan refreshes both cached
            // indices.
            this.add(0, GraphStandardStyles.DEFAULT_STYLE);
            setRequiredStyleIndices();
        }
    }

    /**
     * Looks up the list indices of the default and custom styles.
     * An index is left unchanged if its style is not in the list.
     */
    private void setRequiredStyleIndices()
    {
        // Matching uses identity (==), not equals(). Only the shared GraphStandardStyles instances
        // count, not another entry with the same path. A found index is overwritten, so the last
        // occurrence wins. An index is never reset to -1. Adding or removing through ArrayList
        // methods does not update the cached indices.
        StyleListEntry defaultStyle = GraphStandardStyles.DEFAULT_STYLE;
        StyleListEntry customStyle = GraphStandardStyles.CUSTOM_STYLE;
        StyleListEntry entry;
        for (int i = 0; i < this.size(); i++)
        {
            entry = getStyleListEntry(i);
            if (entry != null)
            {
                if (entry == defaultStyle)
                    defaultIndex = i;
                else if (entry == customStyle)
                    customIndex = i;
            }
        }
    }

    /**
     * -1 means the style has not been found in the list yet.
     */
    private int defaultIndex = -1;
    private int customIndex  = -1;
}
