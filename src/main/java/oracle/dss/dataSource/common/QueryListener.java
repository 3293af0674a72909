/*
 * Declares the twenty callbacks that a query's listeners receive, one per event type, each taking
 * the event as its only argument. Sixteen of them form eight pairs of an -ing and an -ed method
 * for the same kind of change, such as selectionChanging and selectionChanged.
 */
package oracle.dss.dataSource.common;

import java.util.EventListener;

/**
 * Receives the events of a query: data, layout, drilling, selections, state, undo, cell
 * overrides and totals. QueryAdapter implements every method with an empty body.
 */
public interface QueryListener extends EventListener
{
    public void dataAvailable(DataAvailableEvent ev);

    public void dataChanged(DataChangedEvent ev);

    public void dataChanging(DataChangingEvent ev);

    public void dimensionalityChanged(DimensionalityChangedEvent ev);

    public void drillRequested(DrillRequestedEvent ev);

    public void drillRequesting(DrillRequestingEvent ev);

    public void layoutChanged(LayoutChangedEvent ev);

    public void layoutChanging(LayoutChangingEvent ev);

    public void nullStatus(NullStatusEvent ev);

    public void selectionChanged(SelectionChangedEvent ev);

    /**
     * The SelectionChangingEvent passed here is Consumable, so calling consume on it asks for the
     * pending selection change to be vetoed.
     */
    public void selectionChanging(SelectionChangingEvent ev);

    public void stateChanging(StateChangingEvent ev);

    public void stateChanged(StateChangedEvent ev);

    public void undoAvailable(UndoAvailableEvent ev);

    public void cellOverriding(CellOverridingEvent ev);

    public void cellOverridden(CellOverriddenEvent ev);

    public void cellsSubmitting(CellsSubmittingEvent ev);

    public void cellsSubmitted(CellsSubmittedEvent ev);

    public void totalChanged(TotalChangedEvent ev);

    public void totalChanging(TotalChangingEvent ev);
}
