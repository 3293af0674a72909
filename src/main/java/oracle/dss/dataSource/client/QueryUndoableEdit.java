/*
 * Wraps a QueryEdit as a Swing undoable edit, delegating name, undo and redo to it.
 */
package oracle.dss.dataSource.client;

import javax.swing.undo.AbstractUndoableEdit;

import oracle.dss.dataSource.common.QueryEdit;

public
class QueryUndoableEdit extends AbstractUndoableEdit{
  protected QueryEdit m_queryEdit = null;
  public QueryUndoableEdit(QueryEdit edit){
    super();
    m_queryEdit = edit;

  }
  public String getPresentationName(){
    return m_queryEdit.getPresentationName();
  }
  public void undo(){
    // super.undo() throws CannotUndoException when not undoable, before the wrapped edit runs.
    super.undo();
    m_queryEdit.undo();

  }
  public void redo(){
    super.redo();
    m_queryEdit.redo();

  }
}
