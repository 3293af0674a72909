/*
 * Event carrying an undoable query edit; changing its source to a query also points the carried
 * edit at that same query.
 */
package oracle.dss.dataSource.common;

public class UndoAvailableEvent extends QueryEvent
{
  public UndoAvailableEvent(Object source, QueryEdit undo)
  {
    super(source);
    _undo = undo;
  }

  public QueryEdit getEdit()
  {
    return _undo;
  }

  void setSource(Query source)
  {
    super.setSource(source);
    _undo.setQuery(source);
  }

  protected QueryEdit _undo = null;
}
