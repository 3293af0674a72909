/*
 * Implements each of the sixteen DimensionListListener methods with an empty body, so a subclass
 * overrides only the events it cares about. None of these defaults consumes its event, so an
 * inherited handler never vetoes a step.
 */
package oracle.dss.util.dimensionList;

/**
 * A DimensionListListener that does nothing, to be extended by listeners that want only some
 * of the events.
 */
public class DimensionListAdapter implements DimensionListListener
{
    public void dimensionChanged(DimensionListEvent event)
    {
    }

    /**
     * Leaves the event unconsumed, so the collapse goes ahead; an override consumes the event to
     * stop it.
     */
    public void dimensionCollapsing(DimensionListEvent event)
    {
    }

    public void dimensionCollapsed(DimensionListEvent event)
    {
    }

    public void dimensionExpanding(DimensionListEvent event)
    {
    }

    public void dimensionExpanded(DimensionListEvent event)
    {
    }

    public void dimensionDrilling(DimensionListEvent event)
    {
    }

    public void dimensionDrilled(DimensionListEvent event)
    {
    }

    public void dimensionClearing(DimensionListEvent event)
    {
    }

    public void dimensionCleared(DimensionListEvent event)
    {
    }

    public void dimensionSelecting(DimensionListEvent event)
    {
    }

    public void dimensionSelected(DimensionListEvent event)
    {
    }

    /**
     * Leaves the event unconsumed, so an inherited handler lets every drag start and proceed.
     */
    public void dimensionDragStart(DimensionListEvent event)
    {
    }

    public void dimensionDragEnd(DimensionListEvent event)
    {
    }

    public void dimensionDragCancel(DimensionListEvent event)
    {
    }

    public void dimensionPrefixIconSelecting(DimensionListEvent event)
    {
    }

    public void dimensionPrefixIconSelected(DimensionListEvent event)
    {
    }
}
