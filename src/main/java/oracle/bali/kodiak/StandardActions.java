package oracle.bali.kodiak;

import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import oracle.ewt.event.KeyStroke;

/**
 * Static methods that return {@link ActionListener}s which, when asked to
 * {@link ActionListener#actionPerformed actionPerformed()}, will perform
 * certain common functions. Use with {@link CodeEditor}'s
 * {@link CodeEditor#registerKeyboardAction registerKeyboardAction()} method,
 * or simply call {@link #registerAllActions registerAllActions()} on your
 * <tt>CodeEditor</tt>.
 *
 * @see NavigateActions
 *
 */
public class StandardActions
{
  private StandardActions()
  {
  }

  /**
   * Return an <tt>ActionListener</tt> that will clear a <tt>CodeEditor</tt>.
   */
  public static ActionListener getClearAction(CodeEditor codeEditor)
  {
    // Clipboard, clear and select-all actions are created per call for the given editor, and their
    // edit returns false. Only the inserting and deleting actions return true or the deleteText
    // result.
    return new EditAction(codeEditor)
      {
        protected boolean edit(CodeEditor codeEditor)
        {
          codeEditor.clear();
          return false;
        }
      };
  }

  /**
   * Return an <tt>ActionListener</tt> that will copy selected text from a
   * <tt>CodeEditor</tt> into the clipboard.
   */
  public static ActionListener getCopyAction(CodeEditor codeEditor)
  {
    return new EditAction(codeEditor)
      {
        protected boolean edit(CodeEditor codeEditor)
        {
          codeEditor.copy();
          return false;
        }
      };
  }

  /**
   * Return an <tt>ActionListener</tt> that will cut selected text from a
   * <tt>CodeEditor</tt> into the clipboard.
   */
  public static ActionListener getCutAction(CodeEditor codeEditor)
  {
    return new EditAction(codeEditor)
      {
        protected boolean edit(CodeEditor codeEditor)
        {
          codeEditor.cut();
          return false;
        }
      };
  }

  /**
   * Return an <tt>ActionListener</tt> that will delete selected text, or
   * delete backwards by one character.
   */
  public static ActionListener getDeleteAction()
  {
    // One instance is shared by every editor; the editor is passed into edit on each use.
    if (_deleteAction == null)
      _deleteAction = new Delete(true /* delete backwards */);

    return _deleteAction;
  }

  /**
   * Return an <tt>ActionListener</tt> that will delete selected text, or
   * delete forward by one character.
   */
  public static ActionListener getForwardDeleteAction()
  {
    if (_forwardDeleteAction == null)
      _forwardDeleteAction = new Delete(false /* do not delete backwards */);

    return _forwardDeleteAction;
  }

  /**
   * Return an <tt>ActionListener</tt> that will append a newline to a
   * <tt>CodeEditor</tt>'s text sequence at the current insertion point,
   * replacing previous selected text if need be.  Also tabs and spaces from
   * the beginning of the current line are moved to the new one.
   */
  public static ActionListener getNewLineAction()
  {
    if (_newLineAction == null)
    {
      _newLineAction = new EditAction()
        {
          protected boolean edit(CodeEditor codeEditor)
          {
            // A read-only editor gets nothing inserted.
            if (!codeEditor.isEditable())
              return false;

            //harvesting whitespaces from the current line
            CodeEditor.Position curPos = codeEditor.getSelectionStartPosition();
            int row = curPos.getRow();
            int col = curPos.getColumn();
            String curLine = codeEditor.getRowText(row);
            int rowLength = curLine.length();
            char c;
            StringBuffer newLine = new StringBuffer("\n");
            // Only leading spaces and tabs to the left of the caret column are copied. For
            // example, "\t  foo" with the caret at column 2 inserts "\n\t ". The indentation comes
            // from the row holding the selection start.
            for(int i = 0; (i < rowLength) && (i < col); i++)
            {
              c = curLine.charAt(i);
              if((c == ' ') || (c == '\t'))
                newLine.append(c);
              else
                break;
            }
            codeEditor.insertTextAtCursor(new String(newLine));
            
            return true;
          }
        };
    }

    return _newLineAction;
  }

  /**
   * Return an <tt>ActionListener</tt> that will paste previously-copied text
   * from the clipboard into a <tt>CodeEditor</tt>.
   */
  public static ActionListener getPasteAction(CodeEditor codeEditor)
  {
    return new EditAction(codeEditor)
      {
        protected boolean edit(CodeEditor codeEditor)
        {
          codeEditor.paste();
          return false;
        }
      };
  }

  /**
   * Return an {@link ActionListener} that will select all of a
   * {@link CodeEditor}'s content.
   */
  public static ActionListener getSelectAllAction(CodeEditor codeEditor)
  {
    return new EditAction(codeEditor)
      {
        protected boolean edit(CodeEditor codeEditor)
        {
          codeEditor.selectAll();
          return false;
        }
      };
  }

  /**
   * Return an <tt>ActionListener</tt> that will turn tabs into otherwise blank
   * space.
   */
  public static ActionListener getTabAsSpacesAction()
  {
    if (_tabAsSpacesAction == null)
    {
      _tabAsSpacesAction = new EditAction()
        {
          protected boolean edit(CodeEditor codeEditor)
          {
            int tabStop = codeEditor.getTabStop();
            if (tabStop == 0)
              return false;
            int column = codeEditor.getSelectionStartPosition().getColumn();
            // This inserts the spaces needed to reach the next tab stop, from 1 to tabStop. For
            // example, tabStop 4 at column 6 gives 2 spaces, and at column 8 gives 4.
            int spaces = tabStop - (column % tabStop);
            StringBuffer buf = new StringBuffer(spaces);
            for (int i = 0; i < spaces; i++)
              buf.append(' ');

            codeEditor.insertTextAtCursor(new String(buf));
            return true;
          }
        };
    }

    return _tabAsSpacesAction;
  }

  /**
   * Convenience method for registering all of the standard actions against
   * the underlying <tt>CodeEditor</tt>.
   */
  public static void registerAllActions(CodeEditor codeEditor)
  {
    // The menu shortcut mask follows the platform. Select-all, below, is bound to Ctrl regardless.
    int menuShortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

    codeEditor.registerKeyboardAction(getCopyAction(codeEditor),
      new KeyStroke(KeyEvent.VK_C, menuShortcutKeyMask));

    // Ctrl+Insert, Shift+Delete and Shift+Insert are the alternate copy, cut and paste keys.
    codeEditor.registerKeyboardAction(getCopyAction(codeEditor),
      new KeyStroke(KeyEvent.VK_INSERT, menuShortcutKeyMask));

    codeEditor.registerKeyboardAction(getCutAction(codeEditor),
      new KeyStroke(KeyEvent.VK_X, menuShortcutKeyMask));

    codeEditor.registerKeyboardAction(getCutAction(codeEditor),
      new KeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getPasteAction(codeEditor),
      new KeyStroke(KeyEvent.VK_V, menuShortcutKeyMask));

    codeEditor.registerKeyboardAction(getPasteAction(codeEditor),
      new KeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK));

    codeEditor.registerKeyboardAction(getDeleteAction(),
      new KeyStroke(KeyEvent.VK_BACK_SPACE, 0));

    codeEditor.registerKeyboardAction(getForwardDeleteAction(),
      new KeyStroke(KeyEvent.VK_DELETE, 0));

    codeEditor.registerKeyboardAction(getTabAsSpacesAction(),
      new KeyStroke(KeyEvent.VK_TAB, 0));

    codeEditor.registerKeyboardAction(getNewLineAction(),
      new KeyStroke(KeyEvent.VK_ENTER, 0));

    codeEditor.registerKeyboardAction(getSelectAllAction(codeEditor),
      new KeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
  }

  /**
   * Created lazily by their getters. The actions above are not cached because each holds its own
   * editor.
   */
  private static ActionListener _newLineAction;
  private static ActionListener _tabAsSpacesAction;
  private static ActionListener _deleteAction;
  private static ActionListener _forwardDeleteAction;

  private static class Delete extends EditAction
  {
    public Delete(boolean backwards)
    {
      _backwards = backwards;
    }

    protected boolean edit(CodeEditor codeEditor)
    {
      // Returns the editor's result for deleting the selection, or one character in the given
      // direction.
      return codeEditor.deleteText(_backwards);
    }

    private boolean _backwards;
  }
}
