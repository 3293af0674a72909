package oracle.dss.datautil.gui;

import java.awt.Component;
import java.util.Locale;
import java.util.Vector;

/**
 * What the components of a builder (its panels, combos and step views) read from the builder
 * they are in: besides the metadata manager and query of a GuiContext, how members are labelled,
 * how many items a combo shows, the locale, the parent component, and the dimensions and
 * measures the builder works on.
 */
public interface ComponentContext extends GuiContext
{
    /**
     * The metadata label type the members are shown by (such as "shortName").
     */
    public String getDisplayLabelType();

    /**
     * How many data items a combo shows before its "more" item; -1 for all.
     */
    public int getPopupItemCount();

    /**
     * The locale in which the components show their texts.
     */
    public Locale getLocale();

    /**
     * The component the builder's dialogs are parented to.
     */
    public Component getParent();

    /**
     * The unique IDs of the dimensions the builder works on.
     */
    public Vector getDimensionContext();

    /**
     * Replaces the unique IDs of the dimensions the builder works on.
     */
    public void setDimensionContext(Vector dimensions);

    /**
     * The unique IDs of the measures the builder works on.
     */
    public Vector getMeasureContext();
}
