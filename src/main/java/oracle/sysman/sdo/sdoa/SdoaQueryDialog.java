package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.UIManager;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.sdo.sdox.SdoxButtonListener;
import oracle.sysman.sdo.sdox.SdoxUtil;
import oracle.sysman.vbo.vbos.VbosSdoPoint;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtx.layout.SharedGBL;

/**
 * Modal query dialog that builds one SdoaQueryInfo for the display's current layer and adds it to
 * the display on OK or Apply. The four query types (primary filter, relate, within distance,
 * nearest neighbor) are radio buttons in one LWCheckboxGroup, so exactly one is selected at a
 * time.
 */
public class SdoaQueryDialog extends BufferedDialog
  implements SdoxButtonListener, WindowListener, TextListener, ItemListener, 
             ActionListener
{
  protected BufferedFrame m_frame;
  protected SdoaDisplay m_display;
  protected SdoaDrawingCanvas m_canvas;

  private   boolean m_warn;

  protected SdoaQueryInfo m_queryInfo;

  private String m_layerAlias;
  private LWComponent m_initial = null;

  protected SdoaAliasAndColorContainer m_aliasColorPanel;

  private LWButton    m_okButton;
  private LWButton    m_applyButton;
  private LWButton    m_cancelButton;

  private LWCheckbox  m_withinDistanceCheck;
  private LWCheckbox  m_relateCheck;
  private LWCheckbox  m_primaryCheck;
  private LWList      m_relateList;
  
  private NumberTextField m_withinDistanceValue;
  private LWCheckbox      m_withinDistancePrimaryCheck;
  private LWCheckbox      m_nearestNeighborCheck; 
  private NumberTextField m_nearestNeighborValue;

  private LWCheckbox      m_pointOnlyCheck;

  private LWLabel m_withinDistanceLabel;
  private ComboBox m_withinDistanceUnits;
  private Vector m_withinDistanceControls;

  private static final int RELATE_ROWS = 4;
  /**
   * Must equal the index at which s_relationAnyInteract is added to m_relateList in
   * getRelateContainer. changedListItem uses this index to deselect ANYINTERACT when any other
   * relation is picked.
   */
  private static final int ANYINTERACT_POSITION = 0; // Change this when
                                                     // adding new items.


  private static final String s_relationAnyInteract   = "ANYINTERACT";
  private static final String s_relationContains      = "CONTAINS";
  private static final String s_relationCoveredBy     = "COVEREDBY";
  private static final String s_relationCovers        = "COVERS";
  private static final String s_relationEqual         = "EQUAL";
  private static final String s_relationInside        = "INSIDE";
  private static final String s_relationOn            = "ON";
  private static final String s_relationOverlapByDisjoint  = 
                                                         "OVERLAPBDYDISJOINT";
  private static final String s_relationOverlapByIntersect = 
                                                        "OVERLAPBDYINTERSECT";
  private static final String s_relationTouch         = "TOUCH";

  private static final String s_usePrimary = 
                              SdoaMessage.getMessage("0029");
  private static final String s_relate = SdoaMessage.getMessage("0030");

  private static final String s_withinDistance = 
                        SdoaMessage.getMessage("0031");
  private static final String s_withinDistancePrimary = 
                              SdoaMessage.getMessage("0114");
  private static final String s_withinDistanceLabel = SdoaMessage.getMessage
                                                       ("0112");
  private static final String s_withinDistanceUnitsLabel = SdoaMessage.getMessage
                                                     ("0113");

  private static final String s_nearestNeighbor = SdoaMessage.getMessage
                                                          ("0115");
  private static final String s_nearestNeighborLabel = 
                              SdoaMessage.getMessage("0116");

  /**
   * Passed as the units when supportsUnits() is false, because m_withinDistanceUnits is never
   * created in that case.
   */
  private static final String s_unitsNotSupported = ""; 

  // Cached Class object for java.lang.Double.
  static Class doubleClass;

  /**
   * Builds and packs the dialog before returning, so the shape-specific constructors below set the
   * query geometry on m_queryInfo only after the UI exists.
   */
  protected SdoaQueryDialog(BufferedFrame frame, 
                          String        title, 
                          SdoaDisplay         display, 
                          SdoaDrawingCanvas   canvas, 
                          boolean       warn,
                          String helpTopic)
  {
    this (frame, title, display, canvas, warn, helpTopic, true); 
  }

  protected SdoaQueryDialog(BufferedFrame fp, String title, SdoaDisplay display, 
                          SdoaDrawingCanvas canvas, boolean warn, 
                          String helpTopic, boolean build)
  {
    super(fp, title, true);

    m_frame   = fp;
    m_display = display;
    m_canvas  = canvas;
    m_warn    = warn;

    // Must come before any panel is built, because getInfoPanel and supportsUnits read the layer
    // info from m_queryInfo.
    m_queryInfo = new SdoaQueryInfo(display.getCurrentLayer());

    // Register for window events.  Listen to ourself.
    addWindowListener(this);

    // Add a keylistener that will listen for escape 
    addKeyListener(new EscKeyAdapter(this));

    // Subclasses pass build=false to supply their own contents. The button bar is still added, but
    // packing, focus and OK sensitivity are then left to the subclass.
    if (build)
    {
      add("Center", getQueryPanel());

      // Just in case m_primaryCheck.getState() is made to return false by
      // default, call primaryFilterSelected.
      primaryFilterSelected();
    }

    // This creates m_okButton. It must run before setOKButtonSensitivity below, which calls
    // m_okButton.setEnabled.
    add("South", getButtonBar());

    if (build)
    {
      // A new java.awt.Window must always have pack() invoked on it
      // before it is displayed.
      SdoxUtil.packAndSetLocation(this, fp);

      setInitialFocus();

      // This reads the alias panel and the query-type checkboxes, so it is only valid once
      // getQueryPanel has run, which is why it sits under the build flag. It also calls
      // canEnableOK while the subclass constructor has not yet run, so an override sees that
      // subclass's fields still uninitialized.
      setOKButtonSensitivity();
    }

    // Set help topic.
    setHelpBook("master");
    setHelpTopic(helpTopic);
  }

  public SdoaQueryDialog(BufferedFrame frame, SdoaDisplay display, 
                       SdoaDrawingCanvas canvas, boolean warn, 
                       VbosSdoPoint point)
  {
    this(frame, SdoaMessage.getMessage("0551"), display, canvas, warn, 
         "SdoaQueryObject");

    m_queryInfo.setPoint(point);
  }

  public SdoaQueryDialog(BufferedFrame frame, SdoaDisplay display, 
                       SdoaDrawingCanvas canvas, boolean warn, 
                       VbosSdoPoint llPoint, VbosSdoPoint urPoint)
  {
    this(frame, SdoaMessage.getMessage("0019"), display, canvas, warn, 
         "SdoaQueryObject");

    m_queryInfo.setRectangle(llPoint, urPoint);
  }

  public SdoaQueryDialog(BufferedFrame frame, SdoaDisplay display, 
                       SdoaDrawingCanvas canvas, boolean warn, 
                       VbosSdoPoint centerPoint, VbosSdoPoint llPoint,
                       VbosSdoPoint urPoint)
  {
    this(frame, SdoaMessage.getMessage("0540"), display, canvas, warn, 
         "SdoaQueryObject");
    
    m_queryInfo.setCircle(centerPoint, llPoint, urPoint);
  }

  public SdoaQueryDialog(BufferedFrame frame, SdoaDisplay display, 
                       SdoaDrawingCanvas canvas, boolean warn, 
                       VbosSdoPoint[] vertices)
  {
    this(frame, SdoaMessage.getMessage("0541"), display, canvas, warn, 
         "SdoaQueryObject");
    
    m_queryInfo.setPolygon(vertices);
  }

  /**
    * When user clicks "Ok" button 
    */
  public void OKActivated()
  {
    // If performQuery throws, dispose is skipped and the exception reaches actionPerformed, so the
    // dialog stays open. If the user declines the distance warning, performQuery returns false and
    // the dialog also stays open.
    if (!performQuery())
    {
      return;
    }

    // Remove the dialog from the screen.
    dispose();
  }

  /**
   * Invoked when an action occurs.
   */
  public void actionPerformed(ActionEvent e) 
  {
    // Errors from any button are shown in a box over m_frame instead of propagating out of the
    // event dispatch.
    try
    {
      if (e.getSource() == m_okButton)
      {
        OKActivated();
      }
      else if (e.getSource() == m_cancelButton)
      {
        cancelActivated();
      }
      else if (e.getSource() == m_applyButton)
      {
        applyActivated();
      }
    }
    catch (Throwable ex) 
    {
      SdoxUtil.displayExceptionBox(m_frame, ex);
    }
  }

  /**
    * When user clicks "Apply" button 
    */
  public void applyActivated()
  {
    // If the distance warning is declined, nothing is reset. Otherwise m_queryInfo is replaced by
    // a new object built from the old one, so later edits do not reach the instance just handed to
    // m_display.add. The alias is reset to a fresh default for m_layerAlias, so the next Apply
    // gets its own alias.
    if (!performQuery())
    {
      return;
    }

    // Now clear everything to its default state.  It may have been updated
    // by performQuery() above.
    m_queryInfo = new SdoaQueryInfo(m_queryInfo);

    // Retrieve the current query layer and default values.
    m_aliasColorPanel.setAliasAndColor(
                         m_display.getDefaultQueryAlias(m_layerAlias));
  }

  /**
    * Derived classes can override this method to enable/disable the 
    * "OK" button.
    */
  protected boolean canEnableOK()
  {
    // Invoked from setOKButtonSensitivity, which also runs during construction. An override that
    // reads subclass fields will see them unset at that first call.
    return true;
  }

  /**
    * When user clicks "Cancel" button 
    *
    * @see oracle.sysman.sdo.sdox.SdoxButtonListener#cancelActivated 
    */
  public void cancelActivated()
  {
    m_canvas.setTooltipAfterLayerChange(m_display);

    // Just remove the dialog from the screen.
    dispose();
  }

  /**
    * This is invoked when a new relate element is selected since some
    * items are mutually exclusive.
    *
    * @param item the String added or deselected
    */
  private void changedListItem(String item)
  {
    // Compare to see whether "ANYINTERACT" was added.
    if (item.compareTo(s_relationAnyInteract) == 0)
    {
      // In case multiple items have been newly selected, only allow one 
      // if it was previously selected.
      int selArray[] = m_relateList.getSelectedIndexes();

      // Index 0 is ANYINTERACT. With only one selection left, that selection is ANYINTERACT itself
      // and nothing needs clearing. For example, selections {0, 2, 5} reduce to {0}.
      int length = selArray.length;
      
      if (length != 1)
      {
        for (int i=0; i<length; i++)
        {
          // Deselect any selection that wasn't "ANYINTERACT".
          if (selArray[i] != 0)
          {
            m_relateList.deselect(selArray[i]);
          }
        }
      }
    }
    else
    {
      // Picking any other relation drops ANYINTERACT, so ANYINTERACT is never selected together
      // with another relation.
      if (m_relateList.isIndexSelected(ANYINTERACT_POSITION))
      {
        // Deselect "ANYINTERACT"
        m_relateList.deselect(ANYINTERACT_POSITION);
      }
    }
  }

  /**
   * Returns the Class object associated with the class with the given string
   * name. 
   *
   * @param className the fully qualified name of the desired class.
   * @return the Class object for the class with the specified name.
   * @exception NoClassDefFoundError if the class could not be found.
   */
  static Class classForName(String className)
  {
    // The checked ClassNotFoundException is rethrown as NoClassDefFoundError. This lets the lazy
    // doubleClass initializers call it inside an expression without a try block.
    String s = className;

    try 
    {
      return Class.forName(s);
    } 
    catch (ClassNotFoundException classnotfoundexception) 
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
    * See if the user really wants to do this potentially expensive query
    */
  protected boolean confirmDistanceQuery(double distance)
  {
    if (!m_queryInfo.isQueryReasonable(m_display, m_canvas, distance))
    {
      // The query is not considered reasonable, so ask the user whether
      // he really wants to perform this query.
      return m_canvas.confirmQuery();
    }

    return true;
  }

  /**
    * Derived class may override this method to add another panel.
    * 
    * @see getInfoPanel
    */
  protected LWContainer getAdditionalPanel()
  {
    // Called from getInfoPanel during construction, before a subclass constructor body has run. A
    // non-null result is placed below the alias and color panel.
    return null;
  }

  /**
    * Returns a panel with the OK, Cancel, Apply and Help buttons.
    */
  private LWContainer getButtonBar()
  {
    LWContainer inner; 
    LWContainer buttonBar = new LWContainer(new BorderLayout(5,5));

    ButtonBar buttonStrip = new ButtonBar();
    
    m_okButton = new LWButton(SdoaMessage.getMessage("0024"));
    m_okButton.addActionListener(this);
    buttonStrip.add(m_okButton);
    m_okButton.setDefault(true); 
    
    m_cancelButton = new LWButton(SdoaMessage.getMessage("0025"));
    m_cancelButton.addActionListener(this);
    buttonStrip.add(m_cancelButton);

    m_applyButton = new LWButton(SdoaMessage.getMessage("0104"));
    m_applyButton.addActionListener(this);
    buttonStrip.add(m_applyButton);
    
    HelpButton helpButton = new HelpButton();

    inner = new LWContainer(new BorderLayout(5,5));

    inner.add(buttonStrip, "West");
    inner.add(helpButton, "East");

    buttonBar.add(inner, "East");

    return buttonBar;
  }

  /**
    * Create the Within Distance panel 
    */
  private LWContainer getDistanceContainer(
                                      LWCheckboxGroup querygroup, SharedGBL gbl)
  {
    // All three radio buttons share querygroup. They start unselected because m_primaryCheck is
    // created selected.
    m_withinDistanceCheck = new LWCheckbox(s_withinDistance, false, querygroup);
    m_withinDistanceCheck.addItemListener(this);

    m_withinDistanceLabel = new LWLabel(s_withinDistanceLabel);

    m_withinDistanceValue = new NumberTextField();
    // The Class is looked up once and cached in the static doubleClass.
    // getNearestNeighborContainer reuses the same cache.
    m_withinDistanceValue.setDataType(doubleClass != null ? doubleClass 
                                    : (doubleClass = SdoaQueryDialog.classForName
                                         ("java.lang.Double")));

    m_withinDistanceValue.setDecimal(true);
    m_withinDistanceValue.setSigned(false);
    m_withinDistanceValue.setColumns(6);
    // Defaults to 1, and the field accepts only unsigned decimals, so it is never negative.
    m_withinDistanceValue.setText(String.valueOf(1));
    m_withinDistanceValue.addTextListener(this);

    m_withinDistancePrimaryCheck = new LWCheckbox(s_withinDistancePrimary, 
                                                  false);
    m_withinDistancePrimaryCheck.addItemListener(this);

    // Used to have Within Distance related controls enabled/disabled 
    // all at once.
    m_withinDistanceControls = new Vector();

    LWContainer withinDistanceCheckPanel = new LWContainer(gbl);

    withinDistanceCheckPanel.setBorderPainter(new FixedBorderPainter(5,15,10,
                                                                     10));

    SharedGBL.addComponent(withinDistanceCheckPanel, m_withinDistanceLabel,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           1, 1, -1, -1,
                           new Insets(-2, 0, 0, 0), 0, 0, 0.0, 0.0,
                           null);
    m_withinDistanceControls.addElement(m_withinDistanceLabel);

    SharedGBL.addComponent(withinDistanceCheckPanel, m_withinDistanceValue,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           1, 0, -1, -1,
                           new Insets(0, 5, 5, 0), 0, 0, 1.0, 0.0,
                           null);
    m_withinDistanceControls.addElement(m_withinDistanceValue);

    // m_withinDistanceUnits exists only when this is true. performQuery reads it only under the
    // same check.
    if (supportsUnits())
    {
      LWLabel unitsLabel = new LWLabel(s_withinDistanceUnitsLabel);
      m_withinDistanceControls.addElement(unitsLabel);

      SdoaLayerClient layerClient = 
                      m_queryInfo.getLayerInfo().getLayerClient();

      String[] allUnits = layerClient.getAllUnits();

      m_withinDistanceUnits = new ComboBox(false);
      unitsLabel.setLabelFor(m_withinDistanceUnits);

      m_withinDistanceControls.addElement(m_withinDistanceUnits);

      m_withinDistanceUnits.setItems(allUnits);

      SharedGBL.addComponent(withinDistanceCheckPanel, unitsLabel,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             1, 1, -1, -1,
                             new Insets(-2, 0, 0, 0), 0, 0, 0.0, 0.0,
                             null);

      SharedGBL.addComponent(withinDistanceCheckPanel, m_withinDistanceUnits,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             1, 0, -1, -1,
                             new Insets(0, 5, 0, 0), 0, 0, 1.0, 0.0,
                             null);
    }

    SharedGBL.addComponent(withinDistanceCheckPanel, 
                           m_withinDistancePrimaryCheck,
                           GridBagConstraints.WEST, GridBagConstraints.NONE, 
                           1, 0, -1, -1,
                           new Insets(4, 0, 0, 0), 
                           0, 0, 1.0, 0.0,
                           m_withinDistanceLabel);
    // Every control added to m_withinDistanceControls is enabled or disabled together by
    // withinDistanceSetEnabled. The within-distance radio button is deliberately left out of this
    // vector.
    m_withinDistanceControls.addElement(m_withinDistancePrimaryCheck);

    LWContainer mainWithinDistancePanel = new LWContainer(new BorderLayout());

    SdoxUtil.addComponentToTopOfPanel(m_withinDistanceCheck, 
                                      mainWithinDistancePanel);

    mainWithinDistancePanel.add("South", withinDistanceCheckPanel);

    return mainWithinDistancePanel;
  }

  private LWContainer getInfoPanel()
  {
    LWContainer infoPanel = new LWContainer(new BorderLayout(5, 5));
    
    // Saved so applyActivated can ask for the next default alias for the same layer.
    m_layerAlias = m_queryInfo.getLayerInfo().getAlias();
    Object args[] = {m_layerAlias};
    String queryLayerBoxTitle = SdoaMessage.getMessage("2506", args);

    m_aliasColorPanel = new SdoaAliasAndColorContainer(m_display, this);
    // May be null. setInitialFocus then does nothing.
    m_initial = m_aliasColorPanel.getInitialFocusComponent();
    m_aliasColorPanel.setAlias(m_display.getDefaultQueryAlias(m_layerAlias));

    String pointOnlyTitle = SdoaMessage.getMessage("2512", args);
    m_pointOnlyCheck = new LWCheckbox(pointOnlyTitle, false);
    m_pointOnlyCheck.addItemListener(this);
 
    // Create the info panel.
    SdoxUtil.addComponentToTopOfPanel(new LWLabel(queryLayerBoxTitle), 
                                      infoPanel);
    
    infoPanel.add("Center", m_aliasColorPanel);

    infoPanel.add("South", m_pointOnlyCheck);

    // Call the getAdditionalPanel() in case it has been overrided.
    LWContainer additionalPanel = getAdditionalPanel();

    // With no additional panel, the info panel is returned unwrapped.
    if (additionalPanel != null)
    {
      LWContainer mainInfoPanel = new LWContainer(new BorderLayout(0,0));

      mainInfoPanel.add("North", infoPanel);
      mainInfoPanel.add("South", additionalPanel);

      return mainInfoPanel;
    }
    else
    {
      return infoPanel;
    }
  }

  private LWContainer getNearestNeighborContainer(
                                      LWCheckboxGroup querygroup, SharedGBL gbl)
  {
    m_nearestNeighborCheck = new LWCheckbox(s_nearestNeighbor, false, 
                                            querygroup);
    m_nearestNeighborCheck.addItemListener(this);

    LWLabel nearestNeighborLabel = new LWLabel(s_nearestNeighborLabel);

    m_nearestNeighborValue = new NumberTextField();

    m_nearestNeighborValue.setDataType(doubleClass != null ? doubleClass 
                                    : (doubleClass = SdoaQueryDialog.classForName
                                         ("java.lang.Double")));
    m_nearestNeighborValue.setDecimal(true);
    m_nearestNeighborValue.setSigned(false);
    m_nearestNeighborValue.setColumns(6);
    m_nearestNeighborValue.setText(String.valueOf(1));
    m_nearestNeighborValue.addTextListener(this);

    LWContainer nearestNeighborPanel = new LWContainer(gbl);

    nearestNeighborPanel.setBorderPainter(new FixedBorderPainter(5,15,10,10));

    // This uses m_withinDistanceLabel, so getDistanceContainer must run before this method.
    SharedGBL.addComponent(nearestNeighborPanel, nearestNeighborLabel,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           1, 1, -1, -1,
                           new Insets(-2, 0, 0, 0), 0, 0, 0.0, 0.0,
                           m_withinDistanceLabel);

    SharedGBL.addComponent(nearestNeighborPanel, m_nearestNeighborValue,
                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                           1, 0, -1, -1,
                           new Insets(0, 5, 0, 0), 0, 0, 1.0, 0.0,
                           null);

    LWContainer mainNearestNeighborPanel = new LWContainer(new BorderLayout());

    SdoxUtil.addComponentToTopOfPanel(m_nearestNeighborCheck, 
                                      mainNearestNeighborPanel);

    mainNearestNeighborPanel.add("South", nearestNeighborPanel);

    return mainNearestNeighborPanel;
  }

  /**
    * Returns the panel for specifying a query
    */
  protected LWContainer getQueryPanel()
  {
    LWContainer queryPanel = new LWContainer(new BorderLayout(5,5));
    queryPanel.setBorderPainter(new FixedBorderPainter(10,10,10,10));

    queryPanel.add("North", getInfoPanel());

    queryPanel.add("Center",getQueryRelationContainer());

    return queryPanel;
  }

  /**
    * Returns panel which has radiobuttons for "use primary filter", 
    * "within distance X" and "nearest neighbor" as well as a list box of
    * relations.
    */
  private LWContainer getQueryRelationContainer()
  {
    LWContainer queryTypePanel = new LWContainer(new BorderLayout(5,5));
    queryTypePanel.setBorderPainter(UIManager.createGroupBoxPainter(
                                      new FixedBorderPainter(10,10,10,10),
                                      SdoaMessage.getMessage("0028")));

    LWCheckboxGroup querygroup = new LWCheckboxGroup();

    // Create the check to filter on the primary filter only
    m_primaryCheck = new LWCheckbox(s_usePrimary, true, querygroup);
    m_primaryCheck.addItemListener(this);

    LWContainer primaryFilterPanel = new LWContainer(new BorderLayout(5,5));

    SdoxUtil.addComponentToTopOfPanel(m_primaryCheck, primaryFilterPanel);

    // Now add the relate panel to the primary filter panel
    LWContainer relatePanel = getRelateContainer(querygroup);

    primaryFilterPanel.add("South", relatePanel);

    // One SharedGBL instance is passed to both the distance and nearest-neighbor panels.
    SharedGBL gbl = new SharedGBL();

    // Create the withinDistance panel and listen for radiobutton changes 
    LWContainer distanceFilterPanel = getDistanceContainer(querygroup, gbl);

    queryTypePanel.add("North", primaryFilterPanel);
    queryTypePanel.add("Center", distanceFilterPanel);
    // Must follow getDistanceContainer above, which creates m_withinDistanceLabel.
    queryTypePanel.add("South", getNearestNeighborContainer(querygroup, gbl));

    return queryTypePanel;
  }

  /**
    * Returns panel which has checkbox for "filter on relate" and list box 
    * of actual relates.
    */
  private LWContainer getRelateContainer(LWCheckboxGroup querygroup)
  {
    m_relateCheck = new LWCheckbox(s_relate, false, querygroup);
    m_relateCheck.addItemListener(this);
    
    // Add relate types.  Add them alphabetically.
    m_relateList = new LWList(RELATE_ROWS, true);

    // IMPORTANT NOTE: If you add new items or change order, don't forget to 
    // modify ANYINTERACT_POSITION
    m_relateList.add(s_relationAnyInteract);
    // Keep ANYINTERACT first. Both ANYINTERACT_POSITION and the literal 0 in changedListItem
    // depend on it.
    m_relateList.add(s_relationContains);
    m_relateList.add(s_relationCoveredBy);
    m_relateList.add(s_relationCovers);
    m_relateList.add(s_relationEqual);
    m_relateList.add(s_relationInside);
    m_relateList.add(s_relationOn);
    m_relateList.add(s_relationOverlapByDisjoint);
    m_relateList.add(s_relationOverlapByIntersect);
    m_relateList.add(s_relationTouch);

    // Listen for any changes to each relate item.
    m_relateList.addItemListener(this);

    LWContainer scrollPanel = new LWContainer(new BorderLayout());
    scrollPanel.setBorderPainter(new FixedBorderPainter(5,15,10,10));

    scrollPanel.add("Center", m_relateList);

    LWContainer relateList = new LWContainer(new BorderLayout(5,5));
    SdoxUtil.addComponentToTopOfPanel(m_relateCheck, relateList);
    relateList.add("Center", scrollPanel);

    return relateList;
  }

  /**
   * ItemListener Interface
   *
   * Reacts to selection of a query type or of a relate list item.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Only SELECTED events are handled, so deselecting a relate item leaves the OK button state
    // unchanged. Labels are compared with ==, which matches only when the event item is the very
    // String instance given to the checkbox, not just an equal string. Any other selected item
    // goes to changedListItem.
    String buttonsLabel = null;

    try
    {
      if ((e.getStateChange() == ItemEvent.SELECTED))
      {
        buttonsLabel = (String)e.getItem();

        if (buttonsLabel == s_withinDistance)
        {
          withinDistanceSelected();
        }
        else if (buttonsLabel == s_relate) 
        {
          secondaryFilterSelected();
        }
        else if (buttonsLabel == s_usePrimary)
        {
          primaryFilterSelected();
        }
        else if (buttonsLabel == s_nearestNeighbor)
        {
          nearestNeighborSelected();
        }
        else
        {
          changedListItem(buttonsLabel);
        }

        setOKButtonSensitivity(); 
      } 
    }
    catch (Throwable ex) 
    {
      SdoxUtil.displayExceptionBox(ex);
    }
  }

  private void nearestNeighborSelected()
  {
    m_relateList.setEnabled(false); 
    // The within-distance radio button stays enabled so the user can switch to it. Only its value,
    // units and primary-filter controls are disabled.
    m_withinDistanceCheck.setEnabled(true);
    withinDistanceSetEnabled(false);

    m_nearestNeighborValue.setEnabled(true);
  }

  /** 
    * Perform the query
    */
  protected boolean performQuery()
  {
    // Set true only after the query has been validated, added and drawn. Both an early return and
    // an exception leave it false.
    boolean successfulDistanceQuery = false;

    try
    {
      // The finally block restores the default cursor on every path, including the early return
      // when the warning is declined.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

      if (m_pointOnlyCheck.getState())
      {
        m_queryInfo.setPointOnly(true);
      }
      else
      {
        m_queryInfo.setPointOnly(false);
      }

      // See whether the filter is the primary filter, or 
      // some other relate.
      if (m_withinDistanceCheck.getState())
      {
        // The OK button requires non-empty text here, but Apply does not check this.
        double distance = m_withinDistanceValue.getNumber().doubleValue();

        String units = s_unitsNotSupported;
        if (supportsUnits())
        {
          units = m_withinDistanceUnits.getSelectedItem();
        }

        m_queryInfo.setWithinDistance
                       (distance, units, m_withinDistancePrimaryCheck.
                                                                   getState());

        // The warning is asked before anything is added to the display. Returning false leaves the
        // display untouched, although m_queryInfo has already been set for within distance.
        if (m_warn && !confirmDistanceQuery(distance))
        {
          return false;
        }
      }
      else if (m_primaryCheck.getState())
      {
        m_queryInfo.setFilter();
      }
      else if (m_relateCheck.getState())
      {
        m_queryInfo.setRelateType(m_relateList.getSelectedItems());
      } 
      else if (m_nearestNeighborCheck.getState())
      {
        // The field is typed as Double, so a fractional entry is truncated. For example, 2.7 gives
        // 2 neighbors.
        int number = m_nearestNeighborValue.getNumber().intValue();

        m_queryInfo.setNearestNeighbor(number);
      } 

      // Retrieve the alias name
      String alias;
      alias = m_aliasColorPanel.getAlias();

      // Set the alias.
      m_queryInfo.setAlias(alias);

      // Validate the query before anything is added to the display.
      m_display.validateAdd(m_queryInfo);

      // Set the color for the queryInfo.
      m_queryInfo.setColor(m_aliasColorPanel.getColor());

      // Add query to display.
      m_display.add(m_queryInfo); 

      // validateAdd runs before the color is set and before add, so a validation exception leaves
      // nothing added to the display.
      m_display.getCurrentLayer().setTransformSrid();

      // Draw the display.
      m_display.draw(alias);

      successfulDistanceQuery = true;
    }
    finally 
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    return successfulDistanceQuery;
  }

  protected void primaryFilterSelected()
  {
    m_relateList.setEnabled(false); 
    m_withinDistanceCheck.setEnabled(true);
    withinDistanceSetEnabled(false);

    m_nearestNeighborValue.setEnabled(false);
  }

  private void secondaryFilterSelected()
  {
    m_relateList.setEnabled(true);
    m_withinDistanceCheck.setEnabled(true);
    withinDistanceSetEnabled(false);

    m_nearestNeighborValue.setEnabled(false);

    // If no item in the list is selected, select the first one.
    if (m_relateList.getSelectedIndex() == -1)
    {
      // Index 0 is ANYINTERACT, so the relate mode always starts with a relation chosen.
      m_relateList.select(0);
    }
  }

  /**
    * Sets the initial focus of this dialog.
    */
  protected void setInitialFocus()
  {
    if (m_initial != null)
    {
      m_initial.requestFocus();
    }
  }

  protected void setOKButtonSensitivity()
  {
    // OK is enabled only when the alias is non-empty, the selected query type has its input, and
    // canEnableOK agrees. For example, relate mode with no list selection, or within distance with
    // an empty field, disables OK.
    m_okButton.setEnabled((m_aliasColorPanel.getAlias().length() != 0) && 
                              (
                              ((m_primaryCheck.getState()))
                                   || 
                              ((m_relateCheck.getState()) && 
                               (m_relateList.getSelectedIndex() != -1))
                                   ||
                              ((m_withinDistanceCheck.getState()) &&
                               (m_withinDistanceValue.getText().length() != 0))
                                   ||
                              ((m_nearestNeighborCheck.getState()) && 
                               (m_nearestNeighborValue.getText().length() != 0))
                           ) && canEnableOK());
  }

  private boolean supportsUnits()
  {
    SdoaLayerInfo layer = m_queryInfo.getLayerInfo();

    boolean isPre9i = layer.isPre9i();

    // -1 means the layer has no srid. Units are offered only when isPre9i() is false and an srid
    // is present.
    int srid = layer.getSrid();

    // Don't allow the "units" text and the units to be shown unless 
    // there is an srid associated with the layer.
    return (!isPre9i && (srid != -1));
  }

  /**
   * TextListener Interface
   */
  public void textValueChanged(TextEvent e)
  {
    try 
    {
      setOKButtonSensitivity();
    }
    catch (Throwable ex) 
    {
      SdoxUtil.displayExceptionBox(m_frame, ex);
    }
  }
  
  /**
   * WindowsListener Interface
   *
   * windowClosing is how we listen for the user clicking on the window's
   * close gadget.  The window is then disposed.
   */
  public void windowActivated (WindowEvent e)
  {
  }

  public void windowClosed (WindowEvent e)
  {
  }

  public void windowClosing(WindowEvent e)
  {
    try 
    {
      // Disposes directly. Unlike Cancel, it does not call m_canvas.setTooltipAfterLayerChange.
      e.getWindow().dispose();
    } 
    catch (Throwable ex) 
    {
      SdoxUtil.displayExceptionBox(m_frame, ex);
    }
  }

  public void windowDeactivated (WindowEvent e)
  {
  }

  public void windowDeiconified (WindowEvent e)
  {
  }

  public void windowIconified (WindowEvent e)
  {
  }

  public void windowOpened (WindowEvent e)
  {
  }

  private void withinDistanceSelected()
  {
    m_relateList.setEnabled(false);
    m_nearestNeighborValue.setEnabled(false);
    
    m_withinDistanceCheck.setEnabled(true);
    withinDistanceSetEnabled(true);
  }

  private void withinDistanceSetEnabled(boolean enabled)
  {
    // Disabling these fields does not clear their values. performQuery reads them only when the
    // within-distance button is selected.
    int vectorSize = m_withinDistanceControls.size();

    if (vectorSize != 0)
    {
      Enumeration controls = m_withinDistanceControls.elements();

      while (controls.hasMoreElements())
      {
        LWComponent object = (LWComponent)controls.nextElement();
        object.setEnabled(enabled);
      }
    }
  }

  // Cancels the dialog when Escape is pressed.
  static class EscKeyAdapter extends KeyAdapter 
  {
    private final SdoaQueryDialog dialog;
    
    EscKeyAdapter(SdoaQueryDialog dialog) {
      this.dialog = dialog;
    }
    
    public void keyPressed(KeyEvent e)
    {
      // The Escape key character and KeyEvent.VK_ESCAPE share the value 27, so comparing the key
      // char works here. Escape follows the same path as the Cancel button.
      if (e.getKeyChar() == KeyEvent.VK_ESCAPE) 
      {
        dialog.cancelActivated();
      }
    }
  }
}
