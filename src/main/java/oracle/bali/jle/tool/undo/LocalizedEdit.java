package oracle.bali.jle.tool.undo;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Base class of the undoable edits of the layout engine; the name of an edit
 * comes from its base key, such as "MOVE".
 */
public abstract class LocalizedEdit extends AbstractUndoableEdit
{
  /** The key naming this kind of edit. */
  public abstract String getBaseKey();

  public String getPresentationName()
  {
    String key = getBaseKey();
    // First character kept, the rest lower-cased: "PASTE" gives "Paste".
    return key.charAt(0) + key.substring(1).toLowerCase();
  }
}
