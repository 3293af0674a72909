/*
 * Gives each listener callback declared here an empty body, so a subclass overrides only the
 * events it needs and every other event is received and ignored.
 */
package oracle.dss.dataSource.common;

/**
 * Declared abstract though it has no abstract methods, so it cannot be instantiated directly and
 * must be subclassed first.
 */
public abstract class QueryAdapter implements QueryListener
{
  public void dataAvailable(DataAvailableEvent ev)
  {
  }

  public void dataChanged(DataChangedEvent ev)
  {
  }

  public void dataChanging(DataChangingEvent ev)
  {
  }

  public void dimensionalityChanged(DimensionalityChangedEvent ev)
  {
  }

  public void drillRequested(DrillRequestedEvent ev)
  {
  }

  public void drillRequesting(DrillRequestingEvent ev)
  {
  }

  public void layoutChanged(LayoutChangedEvent ev)
  {
  }

  public void layoutChanging(LayoutChangingEvent ev)
  {
  }

  public void nullStatus(NullStatusEvent ev)
  {
  }

  public void selectionChanged(SelectionChangedEvent e)
  {
  }

  public void selectionChanging(SelectionChangingEvent e)
  { 
  }

  public void stateChanging(StateChangingEvent e)
  {
  }

  public void stateChanged(StateChangedEvent e)
  {
  }

  public void undoAvailable(UndoAvailableEvent e)
  { 
  }

  public void cellOverriding(CellOverridingEvent ev)
  {
  }

  public void cellOverridden(CellOverriddenEvent ev)
  {
  }

  public void cellsSubmitting(CellsSubmittingEvent ev)
  {
  }

  public void cellsSubmitted(CellsSubmittedEvent ev)
  {
  }

  /**
   * The total callbacks, like all the others, do nothing unless a subclass overrides them.
   */
  public void totalChanged(TotalChangedEvent ev)
  {

  }

  public void totalChanging(TotalChangingEvent ev)
  {

  }
}
