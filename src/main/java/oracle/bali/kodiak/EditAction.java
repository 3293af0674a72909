package oracle.bali.kodiak;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Abstract base class for actions which modify the text of a CodeEditor.
 * If no editor is given at construction, the source of the action event
 * is used as the editor.
 */
abstract class EditAction implements ActionListener
{
  protected EditAction()
  {
  }

  protected EditAction(CodeEditor editor)
  {
    _editor = editor;
  }
  
  /**
   * Implementation of ActionListener interface.
   */
  public final void actionPerformed(ActionEvent event)
  {
    // A fixed editor takes precedence. Otherwise the event source must be a CodeEditor, or the
    // cast throws.
    CodeEditor ed = _editor;
    if (ed == null)
      ed = (CodeEditor)event.getSource();
    
    // Set before edit() runs, so any selection drawing during the edit sees it.
    ed._isOKToDrawSelection = true;

    // Listeners are notified only when edit() reports a change.
    if (this.edit(ed))
      ed.fireTextValueChanged();
  }
  
  /**
   * Does the work for a text edit event. This method should return
   * true if a modification was made to the document and a call
   * to fireTextValueChanged() should be made.
   * <p>
   * @param editor the CodeEditor being modified
   * @return true if the method effectively modified the document
   */
  protected abstract boolean edit(CodeEditor editor);

  private CodeEditor _editor;
}
