/*
 * Lets Swing text components accept dragged strings. A shared instance, created on first request,
 * attaches a drop target to each text component it is given. While an acceptable drag hovers, the
 * listener tints the component light gray. On exit or drop it restores the look-and-feel text
 * background. A drop puts the dragged string in place of the current selection, and it reports
 * success only when string data could be read.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;

// The right way to handle text drop-targets

class JTextDropTarget
{
  // Singleton

  public static JTextDropTarget getJTextDropTarget()
  {
    // The shared instance is created on the first call; every later call returns that same object.
    if ( _sInstance == null )
    {
      _sInstance = new JTextDropTarget();
    }
    return _sInstance;
  }

  public void addDropTarget(JTextComponent tWidget)
  {
    // Each call builds a new listener bound to this one component, so the shared instance holds no
    // per-component state.
    DropTarget target = new DropTarget(tWidget, new TextDropListener(tWidget));
  }

  private JTextDropTarget ()
  {
  }

  private class TextDropListener
    implements DropTargetListener
  {

    private JTextComponent _text;

    public TextDropListener(JTextComponent text)
    {
      _text = text;
    }

    public void dragEnter(DropTargetDragEvent dtde)
    {
      // accept or reject the drag
      if ( !_acceptDrag(dtde) )
      {
        dtde.rejectDrag();
      }
      else
      {
        // The gray tint shows the drag is accepted; dragExit and drop both put back the
        // look-and-feel text background.
        _text.setBackground(Color.lightGray);
      }
    }

    public void dragOver(DropTargetDragEvent dtde)
    {
      if ( !_acceptDrag(dtde) )
      {
        dtde.rejectDrag();
      }
    }

    public void dropActionChanged(DropTargetDragEvent dtde)
    {
    }

    public void dragExit(DropTargetEvent dte)
    {
      _text.setBackground(
        UIManager.getColor(LookAndFeel.TEXT));
    }

    public void drop(DropTargetDropEvent dtde)
    {
      _text.setBackground(
        UIManager.getColor(LookAndFeel.TEXT));
      DropTargetContext context = dtde.getDropTargetContext();
      dtde.acceptDrop(2);
      Transferable tParent = dtde.getTransferable();
      Object data = null;
      try
      {
        // If either exception is thrown, data stays null, so the text is left unchanged and the
        // drop is reported as failed below.
        data = tParent.getTransferData(DataFlavor.stringFlavor);
      }
      catch (IOException ioex)
      {
        // do nothing
      }
      catch (UnsupportedFlavorException ufex)
      {
        // do nothing
      }

      if ( data != null )
      {
        String nameString = data.toString();
        // Since text components treat this as text entry anyhow,
        // let's be a good citizen and assume we can always modify
        // the text. JTextComponent.replaceSelection will do nothing
        // if it is not editable anyhow.
        _text.replaceSelection(nameString);
      }
      context.dropComplete(data != null);
    }

    private boolean _acceptDrag(DropTargetDragEvent dtde)
    {
      DataFlavor[] fFlavors = dtde.getCurrentDataFlavors();
      // A drag with no flavor list is accepted. Otherwise a list such as [stringFlavor] passes and
      // one without it is rejected.
      if ( fFlavors == null ) return true;
      for ( int i=0; i<fFlavors.length; i++ )
      {
        if ( DataFlavor.stringFlavor.equals(fFlavors[i]) )
        {
          return true;
        }
      }
      return false;
    }
  }

  private static JTextDropTarget _sInstance;
}
