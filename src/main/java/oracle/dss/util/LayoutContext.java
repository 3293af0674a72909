package oracle.dss.util;

/**
 * A data source whose layout a view may read and change through a LayoutAccess.
 */
public interface LayoutContext
{
    /**
     * An access to this source's layout, for a view to read and change.
     */
    public LayoutAccess createLayoutAccess();
    public LayoutAccess createCubeLayoutAccess();

    public LayoutAccess createRelationalLayoutAccess();

    /**
     * Applies the layout of the access to this source; revalidate asks the views to show it.
     * False when nothing changed.
     */
    public boolean applyLayoutAccess(LayoutAccess access, boolean revalidate);
}
