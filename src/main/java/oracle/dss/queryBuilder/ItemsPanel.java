/*
 * Builds the items page of the query builder: a wrapped description with a separator at the top, a
 * shuttle between the available and selected item panels in the center, and a status bar at the
 * bottom that shows text given to setDescription. The layout is built only when initUIContent
 * runs, so setDescription and the shuttle update in setActive depend on that call having happened
 * first. Under the Windows look and feel, the constructor maps the "MyStatusBarUI" key to a
 * Windows status bar delegate, and the inner status bar class reports that key as its UI class ID.
 */
package oracle.dss.queryBuilder;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.Shuttle;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;

public class ItemsPanel extends DefaultStandardPanel
{

 public static final String PANELSTATE_DIMENSIONS = "dimensions";
 
  class ItemsPanelStatusBar extends StatusBar
  {
    ItemsPanelStatusBar()
    {
      super();
    }
    public String getUIClassID()
    {
       // Returning the key the constructor registered makes Swing use the Windows status bar
       // delegate; other looks and feels keep the default StatusBar UI.
       return isWindowsLAF() ? "MyStatusBarUI" : super.getUIClassID(); 
    }
    
  }

  public ItemsPanel(QueryBuilder qb)
  {
    super();
    // The mapping has to exist before getDimensionBar creates the status bar, because the bar's UI
    // is looked up by this key.
    if( isWindowsLAF() )
       UIManager.getLookAndFeelDefaults().put("MyStatusBarUI", "oracle.bali.ewt.elaf.windows.WindowsEWTStatusBarUI");
    m_queryBuilder = qb;
    setLayout(new BorderLayout());
    // These fields are static, so each new panel resets the title and description for every
    // instance.
    m_itemsPanelTitle = QueryBuilder.getIntlString("titleItems");
    m_itemsPanelDescription = QueryBuilder.getIntlString("lblSelectItems");
    getAccessibleContext().setAccessibleDescription(m_itemsPanelDescription);
  }

  public String getId()
  {
    return "itemsPanel";
  }

  public void setPanelDescription(String str)
  {
    // createItemsPanel keeps a label made here instead of the default description, so this only
    // has an effect if it is called before initUIContent.
    m_lblItemsPanelDescription = new MultiLineLabel(WordWrapper.getTextWrapper(),str);
  }

  private void createItemsPanel() {
    if (m_lblItemsPanelDescription == null) {
      m_lblItemsPanelDescription = new MultiLineLabel(WordWrapper.getTextWrapper(),m_itemsPanelDescription);
    }
    m_lblItemsPanelDescription.setPreferredAspectRatio(0.0f);
    m_lblItemsPanelDescription.setPreferredRows(2);
    m_lblItemsPanelDescription.setAlignmentX(LEFT_ALIGNMENT);
    JPanel descPanel = new JPanel();
    descPanel.setLayout(new BoxLayout(descPanel,BoxLayout.Y_AXIS));
    descPanel.add(m_lblItemsPanelDescription);
    descPanel.add(Box.createVerticalStrut(3));
    descPanel.add(new JSeparator());
    descPanel.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));

    // Each call creates new available and selected panels and replaces the fields, so the fields
    // always point at the panels inside the current shuttle.
    m_shuttle = getShuttle();
    m_shuttle.setAlignmentX(LEFT_ALIGNMENT);

    add(descPanel,BorderLayout.NORTH);
    add(m_shuttle,BorderLayout.CENTER);
    add(getDimensionBar(), BorderLayout.SOUTH);
  }

  private Shuttle getShuttle()
  {
    m_availableItems = new AvailableItemsPanel(this);
    m_selectedItems = new SelectedItemsPanel(this);
    Shuttle shuttle = new Shuttle(m_availableItems,m_selectedItems);
    shuttle.setLocale(m_queryBuilder.getLocale());
    return shuttle;
  }

  private JPanel getDimensionBar()
  {
    // This is the Dimension Bar that shows the description text.
    m_lblDescription = new JLabel();
    StatusBar sb = new ItemsPanelStatusBar();
    sb.add(m_lblDescription);
    JPanel blah = new JPanel(new BorderLayout());
    blah.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    blah.add(sb, BorderLayout.CENTER);
    return blah;
  }

  public void setDescription(String text)
  {
    // The label is created only in getDimensionBar, which runs from initUIContent.
    m_lblDescription.setText(text);
  }

  public Image getImage()
  {
    return Utils.getImageResource( this, "images/measStrip.gif" );
  }

  public String getTitle()
  {
    return m_itemsPanelTitle;
  }

  public boolean setActive(boolean a) throws DataUtilException
  {
    super.setActive(a);

    // If the selected-items panel refuses, false is returned before the dimension panels and the
    // shuttle are updated, although super.setActive has already run.
    if (m_selectedItems != null && !m_selectedItems.setActive(a))
      return false;

    m_queryBuilder.updateDimensionPanels(a);
    // m_shuttle stays null until initUIContent has built the layout.
    if (m_shuttle != null)
      m_shuttle.updateEnabled();

    return true;
  }

  public boolean initUIContent()
  {
    createItemsPanel();
    revalidate();
    return true;
  }

  /**
   * Causes a PanelStateEvent to be fired.
   * @param state valid or invalid
   */
  public void firePanelStateEvent(String panelId, boolean state)
  {
    // The boolean is passed to the event as the string "valid" or "invalid".
    String sValue = "invalid";
    if (state)
      sValue = "valid";
    firePanelEvent(new PanelStateEvent(this, panelId, sValue));
  }

  private static boolean isWindowsLAF()
  {
    return UIManager.getLookAndFeel() instanceof com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
  }


  /* ------------------- member variables ------------------- */
  public AvailableItemsPanel m_availableItems;
  public SelectedItemsPanel  m_selectedItems;
  public QueryBuilder m_queryBuilder;
  private static final boolean DEBUG = false;
  private JLabel m_lblDescription;
  private MultiLineLabel m_lblItemsPanelDescription;
  private Shuttle m_shuttle;
  private boolean m_blnInited;
  private boolean m_blnIsActive;
  boolean m_blnAddDims = true;

  protected static String m_itemsPanelTitle;
  protected static String m_itemsPanelDescription;

  private static final String uiClassID = "MyStatusBarUI";
  
}
