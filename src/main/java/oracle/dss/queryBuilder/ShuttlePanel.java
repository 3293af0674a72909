package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import oracle.dss.datautil.gui.ShuttleComponent;
import oracle.dss.metadataManager.client.MetadataManager;

/**
 * ShuttlePanel
 *
 * This class is the base panel used by the Shuttle dialog. It sets up the
 * layout and the focus and mouse listener lists used by the derived panels.
 *
 * @see BorderLayout
 * @see CardLayout
 */
public class ShuttlePanel extends JPanel implements ShuttleComponent
{
  /**
   * Constructor using the default BorderLayout.
   *
   * @param queryBuilder   the QueryBuilder
   */
  public ShuttlePanel(QueryBuilder queryBuilder)
  {
    // Forward
    this(queryBuilder, null);
  }

  /**
   * Constructor
   *
   * Sets the given layout (a BorderLayout if none is given), creates the
   * Available and NotAvailable panels and the listener lists.
   *
   * @param queryBuilder   the QueryBuilder
   * @param lmObject   Layout specified for this ShuttlePanel
   */
  public ShuttlePanel(QueryBuilder queryBuilder, LayoutManager lmObject)
  {
    // Forward
    super();

    // Set the layout for this panel
    setLayout((lmObject == null) ? (LayoutManager)new BorderLayout() : lmObject);

    // Create the panels
    m_pnlAvailable = getAvailablePanel();
    // setAvailable casts the layout set above to CardLayout, so it works only when a CardLayout
    // was passed in. The default BorderLayout makes it throw.
    m_pnlNotAvailable = getNotAvailablePanel();

    m_queryBuilder = queryBuilder;
    // With a null QueryBuilder, m_metadataManager stays null.
    if (m_queryBuilder != null)
      m_metadataManager = m_queryBuilder.getMetadataManager();

    // Create the event listeners that will by used by the panel
    m_FocusListenerList = new EventListenerList();
    m_MouseListenerList = new EventListenerList();
  }

  /* -----------------------------------------------------------------
   * Public Methods for use by the ShuttleDialog
   */

  /**
   * setAvailable
   *
   * Sets the availability state of the panel. Requires a CardLayout.
   *
   * @param blnAvailable  true if the panel is available to show information.
   *
   * @returns Does not return anything
   */
  public void setAvailable(boolean blnAvailable)
  {
    // Show either the first or the last card
    if (blnAvailable)
      ((CardLayout)getLayout()).first(this);
    else
      ((CardLayout)getLayout()).last(this);
  }

  /**
   * getAvailablePanel
   *
   * Creates the Available panel.
   *
   * @returns JPanel
   */
  private JPanel getAvailablePanel()
  {
    return(new JPanel());
  }

  /**
   * getNotAvailablePanel
   *
   * Creates the NotAvailable panel.
   *
   * @returns JPanel
   */
  private JPanel getNotAvailablePanel()
  {
    return(new JPanel());
  }

  /**
   * registerFocusListener
   *
   * Registers a new focus listener with this panel.
   *
   * @param focusListener  New FocusListener to be added
   *
   * @returns Does not return anything
   */
  public void registerFocusListener(FocusListener focusListener)
  {
    // EventListenerList keeps duplicates, so a listener registered twice is notified twice.
    m_FocusListenerList.add(FocusListener.class, focusListener);
  }

  /**
   * unregisterFocusListener
   *
   * Remove a registered focus listener for this panel.
   *
   * @param focusListener  FocusListener to be removed
   *
   * @returns Does not return anything
   */
  public void unregisterFocusListener(FocusListener focusListener)
  {
    // Remove Focus listener
    m_FocusListenerList.remove(FocusListener.class, focusListener);
  }

  /**
   * registerMouseListener
   *
   * Registers a new mouse listener with this panel.
   *
   * @param mouseListener  New MouseListener to be added
   *
   * @returns Does not return anything
   */
  public void registerMouseListener(MouseListener mouseListener)
  {
    m_MouseListenerList.add(MouseListener.class, mouseListener);
  }

  /**
   * unregisterMouseListener
   *
   * Remove a registered mouse listener for this panel.
   *
   * @param mouseListener  MouseListener to be removed
   *
   * @returns Does not return anything
   */
  public void unregisterMouseListener(MouseListener mouseListener)
  {
    // Remove mouse listener
    m_MouseListenerList.remove(MouseListener.class, mouseListener);
  }

  /**
   * fireFocusEvent
   *
   * Fire off a focus event to any interested parties (registered FocusListeners)
   *
   * @param focusEvent  Associated focus event
   *
   * @returns Does not return anything
   *
   * @see EventListenerList
   */
  public void fireFocusEvent(FocusEvent focusEvent)
  {
    // Listeners get a copy of the event with this panel as source and the same id. Every listener
    // receives focusGained, whatever that id is.
    Object[]     listeners = null;
    java.awt.Component parent = null;
    java.awt.Window gpa    = null;

    // Get listeners
    listeners = m_FocusListenerList.getListenerList();

    // Make a copy of the trigger event to simulate new source
    FocusEvent focusEventClient =
      new FocusEvent(this, focusEvent.getID());

    // Process the listeners last to first, notifying
    // those that are interested in this event.
    // The array is broken down as follow: [class][instance][class][instance]
    // Hence, the special treatment...
    for (int i = listeners.length - 2; i >= 0; i -= 2)
    {
      // getListenerList stores pairs as [class, listener]. Starting at length - 2 and stepping
      // back by 2 notifies the newest first. For 3 listeners (length 6), i takes the values 4, 2,
      // 0.
      if (listeners[i] == FocusListener.class)
      {
        ((FocusListener)listeners[i + 1]).focusGained(focusEventClient);
      }
    }
  }

  /**
   * fireMouseEvent
   *
   * Fire off a mouse event to any interested parties (registered MouseListeners)
   *
   * @param mouseEvent  Associated mouse event
   *
   * @returns Does not return anything
   *
   * @see EventListenerList
   */
  public void fireMouseEvent(MouseEvent mouseEvent)
  {
    // The forwarded event uses this panel as source and id 500 (MouseEvent.MOUSE_CLICKED). Time,
    // modifiers, x/y, click count and popup flag are copied unchanged, so the coordinates stay
    // relative to the original source.
    Object[]     listeners = null;
    java.awt.Component parent = null;
    java.awt.Window gpa    = null;

    // Get listeners
    listeners = m_MouseListenerList.getListenerList();

    // Make a copy of the trigger event to simulate new source
    MouseEvent mouseEventClient =
      new MouseEvent(this, 500, mouseEvent.getWhen(), mouseEvent.getModifiers(),
                                    mouseEvent.getX(), mouseEvent.getY(), mouseEvent.getClickCount(),
                                    mouseEvent.isPopupTrigger());

    // Process the listeners last to first, notifying
    // those that are interested in this event.
    // The array is broken down as follow: [class][instance][class][instance]
    // Hence, the special treatment...
    for (int i = listeners.length - 2; i >= 0; i -= 2)
    {
      // Every matching listener receives mouseClicked, newest first.
      if (listeners[i] == MouseListener.class)
      {
        ((MouseListener)listeners[i + 1]).mouseClicked(mouseEventClient);
      }
    }
  }


  /**
   * ShuttleComponent interface methods
   */
  public Component getComponent()
  {
    // Nothing else to return right now
    return(this);
  }

  /**
   * getHelpContextId
   *
   * Returns the help context ID associate with the panel
   *
   * @returns ID  Context ID associated with the panel that will have some help context
   */
  public String getHelpContextId()
  {
    // Each subclass gets its own help ID from its class name.
    return(this.getClass().getName());
  }

  /**
   * The base defaults return null, not empty arrays. Subclasses override these to supply items.
   */
  public Object[] getSelectedItems()
  {
    return(null);
  }

  public Object[] getAllItems()
  {
    return(null);
  }

  public void insertItems(Object[] objItems)
  {
    ;
  }

  public void removeSelectedItems()
  {
    ;
  }

  public void removeAllItems()
  {
    ;
  }

  public void clearSelection()
  {
    ;
  }

  public boolean isSelectableItemPresent()
  {
    return(false);
  }

  /**
   * getImageIcon
   */
  public ImageIcon getImageIcon()
  {
    return(null);
  }

  public Image getImage()
  {
    return(null);
  }

  public String getTitle()
  {
    return(null);
  }

  /**
   * The base panel never accepts activation.
   */
  public boolean setActive(boolean blnActive)
  {
    return(false);
  }

  /**
   * The base panel accepts any contents.
   */
  public boolean validateContents(Object objContents)
  {
    return(true);
  }

  /** Reference to the query builder object */
  protected QueryBuilder      m_queryBuilder;

  /** Reference to the metadata manager object */
  protected MetadataManager   m_metadataManager;

  /* -----------------------------------------------------------------
   * Private members
   */

  /** The EventListenerList object, holding the focus listeners */
  private EventListenerList   m_FocusListenerList;

  /** The EventListenerList object, holding the mouse listeners */
  private EventListenerList   m_MouseListenerList;

  /** Panel displayed as available */
  private JPanel              m_pnlAvailable;

  /** Panel displayed as not available */
  private JPanel              m_pnlNotAvailable;
}
