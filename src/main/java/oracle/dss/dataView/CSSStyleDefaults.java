package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * The styles that a style sheet gives the parts of a view, which the view merges into the
 * parts' own styles.
 */
public interface CSSStyleDefaults
{
    /**
     * The IDs of the view's parts that the style sheet styles.
     */
    public int[] getComponentIDs();

    /**
     * The style that the style sheet gives the part, or null when it gives none.
     */
    public ViewStyle getCSSDefaults(int componentID);
}
