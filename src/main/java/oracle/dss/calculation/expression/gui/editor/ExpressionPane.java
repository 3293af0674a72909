/*
 * Text pane for editing an expression whose document must be an ExpressionDocument and whose
 * editor kit is an ExpressionPaneKit. An inner listener forwards key events and mouse presses,
 * clicks and releases to the kit. After key releases and successful inserts, the pane tells a
 * CustomMemberPanel found through the component context to refresh its shuttle buttons. Inserted
 * content goes to a position derived from a drop point, the selection or the caret, and the caret
 * then moves past it; dispose detaches the pane from its parent and removes the listener.
 */
package oracle.dss.calculation.expression.gui.editor;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextPane;
import javax.swing.text.Document;

import oracle.dss.calculation.client.calcBuilder.CustomMemberPanel;
import oracle.dss.calculation.expression.gui.editor.impl.CustomExpressionDocument;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.datautil.gui.component.BiComponentContext;

public abstract class ExpressionPane extends JTextPane
{
  protected BiComponentContext m_compContext = null;
  protected ExpressionPaneInputListener m_inputListener = null;
  
  protected static Dimension DEFAULT_PANE_SIZE = new Dimension(200, 300);
  
  public ExpressionPane()
  {
    super();
    commonInitialization();
  }
  
  /**
   * setEditorKit replaces the document with one the kit creates, which setDocument then requires
   * to be an ExpressionDocument; the cast needs createDefaultEditorKit to return an
   * ExpressionPaneKit. The no-argument constructor sets neither the context nor this kit.
   */
  public ExpressionPane(BiComponentContext compContext)
  {
    super();
    setComponentContext(compContext);
    setEditorKit((ExpressionPaneKit)createDefaultEditorKit());
    commonInitialization();
  }
  
  public BiComponentContext getComponentContext()
  {
    return m_compContext;
  }
  
  public void setComponentContext(BiComponentContext compContext)
  {
    m_compContext = compContext;
  }
  
  public ExpressionModel getExpressionContent()
  {
    return getExpressionDocument().getExpressionContent();
  }

  public boolean setExpressionContent(ExpressionModel expressionModel) {
	  return false;
  }
  
  public ExpressionDocument getExpressionDocument()
  {
    return (ExpressionDocument)getDocument();
  }
  
  public ExpressionPaneKit getExpressionEditorKit()
  {
    return (ExpressionPaneKit)getEditorKit();
  }
  
  public void setDocument(Document docToSet)
  {
    if (ExpressionDocument.class.isAssignableFrom(docToSet.getClass()))
    {
      super.setDocument(docToSet);
    }
    else
    {
      throw new IllegalArgumentException("Model must be ExpressionEditorDocument");
    }
  }
  
  /**
   * Returns the same shared static Dimension, 200 wide and 300 high, whatever the content.
   */
  public Dimension getPreferredSize()
  {
    return DEFAULT_PANE_SIZE;
  }
  
  protected void finalize() throws Throwable
  {
    dispose();
  }
  
  public void dispose()
  {
    Container parentContainer = getParent();
    if (null != parentContainer)
    {
      parentContainer.remove(this);
    }
    
    deinstallInputListener();
  }
  
  /**
   * Delegates to the document; the caret move, panel update and focus request happen only when it
   * reports success, and if the insert throws, the finally block does nothing and the exception
   * propagates. Inserting 3 characters at offset 5 leaves the caret at 8.
   */
  public boolean insertExpressionContent(Object contentToInsert, Object oInfo)
  {
    boolean bateSucceeded = false;
    
    ExpressionPosition insertInfo = getContentInsertLocation(oInfo);
    
    try
    {
      bateSucceeded = getExpressionDocument().insertExpressionContent(contentToInsert, insertInfo);
    }
    finally
    {
      if (bateSucceeded)
      {
        // The inserted length is read through a cast to CustomExpressionDocument, so this path
        // needs that document type.
        int nOffsetIncrement = ((CustomExpressionDocument)getExpressionDocument()).getInsertedContentLength();
        setCaretPosition(insertInfo.getStart() + nOffsetIncrement);
        
        Object parentObj = getComponentContext().getParent();
        if (null != parentObj && parentObj instanceof CustomMemberPanel)
        {
          ((CustomMemberPanel)parentObj).updateShuttleButtonState();
        }
        
        requestFocus();
      }
    }
    
    return bateSucceeded;
  }
  
  /**
   * A Point is mapped to a model offset and used only if it lies strictly between 0 and the
   * document length. With no info, the selection is used when both ends are past 0, which also
   * holds for a bare caret past 0, and otherwise the caret is used. Any other case, including
   * another info type or a point mapping to offset 0, inserts at the document end.
   */
  protected ExpressionPosition getContentInsertLocation(Object oInfo)
  {
    if (null != oInfo)
    {
      if (Point.class.isAssignableFrom(oInfo.getClass()))
      {
        int nModelLocation = viewToModel((Point)oInfo);
        if ((nModelLocation > 0) && (nModelLocation < getExpressionDocument().getLength()))
        {
          return new ExpressionPosition(nModelLocation, -1);
        }
      }
    }
    else
    {
      if ((getSelectionStart() > 0) && (getSelectionEnd() > 0))
      {
        return new ExpressionPosition(getSelectionStart(), getSelectionEnd());
      }
      
      int nCaretPos = getCaretPosition();
      if (nCaretPos <= getExpressionDocument().getLength())
      {
        return new ExpressionPosition(nCaretPos, -1);
      }
    }
    
    return new ExpressionPosition(getExpressionDocument().getLength(), -1);
  }
  
  protected void commonInitialization()
  {
    installInputListener();
  }
  
  protected void installInputListener()
  {
    m_inputListener = new ExpressionPaneInputListener(this);
    addKeyListener(m_inputListener);
    addMouseListener(m_inputListener);
  }
  
  protected void deinstallInputListener()
  {
    if (null != m_inputListener)
    {
      removeKeyListener(m_inputListener);
      removeMouseListener(m_inputListener);
    }
    
    m_inputListener = null;
  }
  
  /**
   * Since one keystroke can raise typed, pressed and released events, the kit's processKeyInput
   * can run up to three times per key.
   */
  public class ExpressionPaneInputListener implements KeyListener, MouseListener
  {
    protected ExpressionPane m_expressionPane = null;
     
    // Panel whose shuttle button state follows the typed text
    protected CustomMemberPanel m_parent = null;
    
    public ExpressionPaneInputListener(ExpressionPane expressionPane)
    {
      super();
      m_expressionPane = expressionPane;
    }
    
    public void keyTyped(KeyEvent keyEvent)
    {
      processKeyInput(keyEvent);
    }
    
    public void keyPressed(KeyEvent keyEvent)
    {
      processKeyInput(keyEvent);
    }
    
    /**
     * The panel is looked up until one is found and then reused for every later release.
     */
    public void keyReleased(KeyEvent keyEvent)
    {
      processKeyInput(keyEvent);
      
      if (m_parent == null)
      {
        Object parentObj = getComponentContext().getParent();
        if (parentObj instanceof CustomMemberPanel)
        {
          m_parent = (CustomMemberPanel) parentObj;
        }
      }
      
      if (m_parent != null)
      {
        m_parent.updateShuttleButtonState();
      }
    }
    
    public void mouseClicked(MouseEvent mouseEvent)
    {
      processMouseInput(mouseEvent);
    }
    
    public void mousePressed(MouseEvent mouseEvent)
    {
      processMouseInput(mouseEvent);
    }
    
    public void mouseReleased(MouseEvent mouseEvent)
    {
      processMouseInput(mouseEvent);
    }
    
    public void mouseEntered(MouseEvent mouseEvent)
    {
    }
    
    public void mouseExited(MouseEvent mouseEvent)
    {
    }
    
    protected void processKeyInput(KeyEvent keyEvent)
    {
      m_expressionPane.getExpressionEditorKit().processKeyInput(keyEvent, m_expressionPane);
    }
    
    protected void processMouseInput(MouseEvent mouseEvent)
    {
      m_expressionPane.getExpressionEditorKit().processMouseInput(mouseEvent, m_expressionPane);
    }
  }
}
