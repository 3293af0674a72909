package oracle.ewt.layout;

import java.awt.LayoutManager;

/**
 * A layout that places the children by the reading direction of the
 * container, so a change of direction needs a new layout.
 */
public interface DirectionalLayout extends LayoutManager
{
}
