package oracle.dss.util.gui.layout;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.bali.ewt.pivot.PivotListener;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.help.HelpContext;

/************************************************************************/
/* DESCRIPTION: base class for layout user interface
/************************************************************************/
public class Layout extends JPanel implements DataDirectorListener, HelpContext
{

  public Layout()
  {
    // The flag is set only after the superclass constructor has returned, so any setLocale call
    // made during superclass construction sees it false and skips the bundle and label update,
    // which would reach fields that do not exist yet. From here on, setLocale always refreshes the
    // strings.
    m_bSuperCalled = true;
    init();
  }

  /**
   * Needs the labels, check box and popup manager built by init. It reads mnemonics from the same
   * bundle strings that supply the label text.
   */
  protected void updateTextUsingCorrectLocale()
  {
    m_descLabel.setText(getDescriptionText());

    // show page items
    m_showPageItemsChkBox.setText(StringUtils.stripMnemonic(m_rBundle.getString("Show Page Items")));
    m_showPageItemsChkBox.setMnemonic(StringUtils.getMnemonicKeyCode(m_rBundle.getString("Show Page Items")));

    m_rPageItems = m_rBundle.getString("Page items:");
    m_pagingLabel.setText(StringUtils.stripMnemonic(m_rPageItems));
    m_pagingLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_rPageItems));

    m_popupManager.updateTextUsingCorrectLocale();
  }

  /************************************************************************
PUBLIC METHOD
*     setDelayChangesToLayoutAccess:
*        Sets whether changes should be made to the LayoutAccess immediately,
*  or delayed until applied.
*
* PARAMETERS:
*  delayChanges: Boolean value indicating whether the layout changes should
*             be made immediately or delayed until applied.
*************************************************************************/
  public void setDelayChangesToLayoutAccess(boolean delayChanges)
  {
  	// When true, UI pivots are offered to pivoting listeners and the page items are rearranged,
  	// but the data director is not asked to pivot and incoming data does not refresh the layers.
  	m_bDelayChangesToLayoutAccess = delayChanges;
  }

  /**
   * Builds the panel top-down: the resource bundle, then the popup manager, then the description,
   * check box and paging row, then a hidden status bar. Later steps depend on objects created by
   * earlier ones.
   */
  private void init()
  {
    /*********/
    /* init resource bundle */
    updateResourceBundle(null);

    /*********/
    /* popup manager */
    m_pageComponentListener = new PageComponentListener();
    // The page component listener must exist before this call and before
    // createPagingComponentPanel, because both capture it. The popup manager sends paging pivots
    // from its menu items to it, and the paging component registers it as its pivot listener.
    m_popupManager = new PopupManager(m_pageComponentListener);
    // Copies the current hide flag, which is still false at construction unless a subclass
    // overrides isHideAvailable. Later changes reach the manager through setHideAvailable.
    m_popupManager.setShowHideMenuItem(isHideAvailable());
    m_popupManager.updateTextUsingCorrectLocale();


    /**********/
    /* create main layout manager */
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    m_topPanel = new JPanel();
    m_topPanel.setLayout(new BoxLayout(m_topPanel, BoxLayout.Y_AXIS));

    /**********/
    /* Description label. */
    m_descLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), null);
    m_descLabel.setPreferredAspectRatio(0.0f);
    m_descLabel.setAlignmentX(LEFT_ALIGNMENT);
    m_topPanel.add(m_descLabel);
    m_topPanel.add(Box.createVerticalStrut(15));

    /**********/
    /* show page items check box */
    m_showPageItemsChkBox = new JCheckBox();
    m_showPageItemsChkBox.setText(StringUtils.stripMnemonic(m_rBundle.getString("Show Page Items")));
    m_showPageItemsChkBox.setMnemonic(StringUtils.getMnemonicKeyCode(m_rBundle.getString("Show Page Items")));
    m_showPageItemsChkBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        setPagingControlVisible(e.getStateChange() == ItemEvent.SELECTED);
      }
    });
    m_chkBoxHolderPanel = new JPanel();
    m_chkBoxHolderPanel.setLayout(new BoxLayout(m_chkBoxHolderPanel, BoxLayout.X_AXIS));
    // Screen width as the preferred width lets the row span any panel width in the vertical
    // BoxLayout. The height is fixed to the check box height.
    m_chkBoxHolderPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, m_showPageItemsChkBox.getPreferredSize().height));
    m_chkBoxHolderPanel.setMaximumSize(m_chkBoxHolderPanel.getPreferredSize());
    m_chkBoxHolderPanel.setMinimumSize(m_chkBoxHolderPanel.getPreferredSize());
    m_chkBoxHolderPanel.add(m_showPageItemsChkBox);
    m_chkBoxHolderPanel.setAlignmentX(LEFT_ALIGNMENT);
    m_topPanel.add(m_chkBoxHolderPanel);

    /**********/
    /* create page edge components */
    m_pageEdgeLayers = new LayoutPagingComponent(2);
    m_pagingLabel = new JLabel();
    m_rPageItems = m_rBundle.getString("Page items:");
    m_pagingLabel.setText(StringUtils.stripMnemonic(m_rPageItems));
    m_pagingLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_rPageItems));
    m_pagingControlPanel = createPagingComponentPanel(m_pageEdgeLayers, m_pagingLabel);
    m_pageEdgeLayers.setKeyBoardActionListener(m_popupManager);
    m_pageEdgeLayers.setMouseListener(m_popupManager);

    m_topPanel.add(m_pagingControlPanel);

    /**********/
    /* add components to panel */
    m_showPageItemsChkBox.setSelected(true);
    // The check box was selected after its listener was attached, so the paging control starts
    // visible and one PAGEEDGEVISIBLE_CHANGED event has already fired.
    add(m_topPanel);

    /**********/
    /* Status bar */
    statusBar = new StatusBar();
    m_statusLabel = (new JLabel() {
        public void setText(String s) {
          // The test compares references, so only the identical String instance is skipped. Equal
          // text held in a different instance still fires the accessibility change.
          if (s == getText())
              return;
          String old = getText();
          super.setText(s);
          // The label text is its accessible name, so accessibility listeners are told of each
          // change with the old and new text.
          if (accessibleContext != null)
              accessibleContext.firePropertyChange(
                      AccessibleContext.ACCESSIBLE_NAME_PROPERTY, old, s);
      }});
    statusBar.setAlignmentX(LEFT_ALIGNMENT);
    // The status bar is sized zero and hidden. It only carries the status label, whose text
    // changes drive the accessible name events.
    statusBar.setPreferredSize(new Dimension(0, 0));
    statusBar.setMinimumSize(statusBar.getPreferredSize());
    statusBar.setMaximumSize(statusBar.getPreferredSize());

    statusBar.add(m_statusLabel);

    statusBar.setVisible(false);
    add(statusBar);

    /**********/
    /* Component listener */
    addComponentListener(new ComponentAdapter()
    {
      // On each resize, and each time the panel gains an ancestor, the description is copied into
      // the status label when a description is set.
      public void componentResized(ComponentEvent e)
      {
        if(getDescriptionText() != null)
		  m_statusLabel.setText(getDescriptionText());
      }
    });

    addAncestorListener(new AncestorListener()
    {
      public void ancestorAdded(AncestorEvent evt)
      {
        if(getDescriptionText() != null)
		   m_statusLabel.setText(getDescriptionText());
      }
      public void ancestorRemoved(AncestorEvent evt){}
      public void ancestorMoved(AncestorEvent evt){}
    });
  }

  /************************************************************************
PUBLIC METHOD
*     getDescriptionText:
*        The description text that appears below the title and above the
*  show page items check box in the layout UI.
*
* RETURNS:
*        The description text or null.
*************************************************************************/
  public String getDescriptionText()
  {
    return m_description;
  }

  /**************************************************************************
PUBLIC METHOD
*     setDescriptionText:
*        Sets the description text that appears below the title in the
*  user interface.
*
* PARAMETERS:
*  description: text to add to the description area.
*************************************************************************/
  public void setDescriptionText(String description)
  {
    m_description = description;
    if( m_descLabel != null )
      m_descLabel.setText( description );
  }

  /************************************************************************
PUBLIC METHOD
*     setPagingControlVisible:
*        To set whether the paging control is visible.
*
* PARAMETERS:
*  pagingControlVisible: boolean indicating whether paging control is on or off
*************************************************************************/
  public void setPagingControlVisible(boolean pagingControlVisible)
  {
    // This flag only records the state and picks the help context ID. Showing or hiding the paging
    // row is left to property change listeners.
    m_bPagingControlVisible = pagingControlVisible;

    //fire the property change event
    firePropertyChange(PAGEEDGEVISIBLE_CHANGED, !pagingControlVisible, pagingControlVisible);
  }

  /************************************************************************
PUBLIC METHOD
*     isPagingControlVisible:
*        Returns whether the paging control is visible.
*
* RETURNS:
*         boolean indicating whether paging control if visible.
*************************************************************************/
  public boolean isPagingControlVisible()
  {
    return m_bPagingControlVisible;
  }

  /*************************************************************************
PUBLIC METHOD
*     setHideAvailable:
*        Indicates whether hiding layers in the user interface is allowed.
*
* PARAMETERS:
*  hideAvailable : boolean indicates wheter hide a layer operation is allowed.
**************************************************************************/
  public void setHideAvailable(boolean hideAvailable)
  {
    m_bHideAvailable = hideAvailable;
    if( m_popupManager != null )
      m_popupManager.setShowHideMenuItem(hideAvailable);
  }

  /**************************************************************************
PUBLIC METHOD
*     isHideAvailable:
*        Indicates whether hiding layers in the user interface is allowed.
*
* RETURNS:
*         hideLayerAvailable   boolean indicates wheter "Hide" is available
**************************************************************************/
  public boolean isHideAvailable()
  {
    return m_bHideAvailable;
  }

  /**************************************************************************
PUBLIC METHOD
*     setLayoutContext:
*        To set the LayoutContext which holds the LayoutAccess.
*
* PARAMETERS:
*        layoutContext   The LayoutContext.
**************************************************************************/
  public void setLayoutContext(LayoutContext layoutContext)
  {
    m_layoutContext = layoutContext;
    // Every call creates a fresh LayoutAccess from the context, and setLayoutAccess releases the
    // one it replaces. The context must be non-null.
    LayoutAccess access = m_layoutContext.createCubeLayoutAccess();
    setLayoutAccess( access );
  }

  /**************************************************************************
PUBLIC METHOD
*     getLayoutContext:
*        To get the LayoutContext set by the caller.
*
* RETURNS:
*        The LayoutContext that was set.
**************************************************************************/
  public LayoutContext getLayoutContext()
  {
    return m_layoutContext;
  }

  /**************************************************************************
PUBLIC METHOD
*     setLayoutAccess:
*        Sets the object that provides layout information to drive the user
*  interface .
*
* PARAMETERS:
*        access The LayoutAccess
**************************************************************************/
  public void setLayoutAccess(LayoutAccess access)
  {
    // Passing the access already held returns early, so it is neither released nor re-registered.
    // Otherwise the previous access is released before the new one is stored.
    if( m_layoutAccess == access ) return;
    if( m_layoutAccess != null ) m_layoutAccess.release();
    m_layoutAccess = access;
    // The new access must be non-null. It is dereferenced here without a check.
    m_layoutAccess.setCursorEvaluation(false);
    if( m_layoutAccess.getDataSource() != null )
    {
      m_dataDirector = m_layoutAccess.getDataSource().createCubeDataDirector();
      if( m_dataDirector != null )
      {
        // Removing before adding keeps this panel registered only once, even if the data director
        // hands back an instance it already knows.
        m_dataDirector.removeDataDirectorListener(this);
        m_dataDirector.addDataDirectorListener(this);
      }
    }
    // Nothing is drawn until a data director event has supplied a DataAccess. The layer display is
    // refreshed from setDataAccess at that point.
    if( m_dataAccess == null ) return;
    updateLayerDisplay();
  }

  /**************************************************************************
PUBLIC METHOD
*     getLayoutAccess:
*        Returns the object that provides layout information to drive the user
*  interface.
**************************************************************************/
  public LayoutAccess getLayoutAccess()
  {
    return m_layoutAccess;
  }

  /**************************************************************************
PUBLIC METHOD
*     apply:
*        Apply the changes to the layoutAccess through the LayoutContext.
*
* PARAMETERS:
*
* RETURNS:
*        True if the changes were successfully applied, false if there is
*  no LayoutContext.
**************************************************************************/
  public boolean apply()
  {
    // The current access is handed to the context for applying. Without a context, nothing is
    // applied.
    if( m_layoutContext != null )
      return m_layoutContext.applyLayoutAccess(m_layoutAccess, true);
    else
      return false;
  }

  /**************************************************************************
PUBLIC METHOD
*     setErrorHandler:
*        Sets the error handler.
*
* PARAMETERS:
*
* RETURNS:
**************************************************************************/
  public void setErrorHandler(ErrorHandler errorHandler)
  {
    m_eh = errorHandler;
  }

  /**************************************************************************
PUBLIC METHOD
*     setLocale:
*        Sets the locale for this class and any applicable sub-components.
*  Any strings that are displayed to the user will have the text of their
*  labels changed appropriately.
*
* PARAMETERS:
*        locale
**************************************************************************/
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    if (!m_bSuperCalled)
      return;

    updateResourceBundle(locale);
  }

  /****************************************************
PUBLIC METHOD
*     addPivotingListener:
*        Adds a LayoutPivotingListener to the Layout UI
*  PivotingListeners will be fired prior to a pivot operation
*
** PARAMETERS:
*        LayoutPivotingListener supplied
*
* RETURNS:
*        void
*
****************************************************/
  public void addLayoutPivotingListener (LayoutPivotingListener newListener)
  {
    // The vector allows duplicates, so a listener added twice is called twice per event.
    if(m_layoutPivotingListeners == null)
      m_layoutPivotingListeners = new Vector();
    m_layoutPivotingListeners.addElement(newListener);
  }

    public void removeLayoutPivotingListener(LayoutPivotingListener listener)
    {
      if(m_layoutPivotingListeners != null)
        m_layoutPivotingListeners.removeElement(listener);
    }


    /************************************************************************
HELPCONTEXT INTERFACE
PUBLIC METHOD
*     getHelpContextId:
*        Provides the HelpCtxId to the container in order to display
*        appropriate help context
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public String getHelpContextID()
  {
    // The stored help context ID is not used here. The ID is the runtime class name plus a suffix,
    // for example "oracle.dss.util.gui.layout.Layout_PageCtrl".
    if (m_bPagingControlVisible)
      return getClass().getName() + "_PageCtrl";
    else
      return getClass().getName() + "_NoPageCtrl";
  }

  /************************************************************************
HELPCONTEXT INTERFACE
PUBLIC METHOD
*     setHelpContextId:
*       stores the help context ID
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public void setHelpContextID(String strHelpContextId)
  {
    m_strHelpContextID = strHelpContextId;
  }

  /**************************************************************************
HELPCONTEXT INTERFACE
PUBLIC METHOD
*     setHelpEnabled:
*       sets whether help is enabled
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public void setHelpEnabled(boolean bHelpEnabled)
  {
    m_bHelpEnabled = bHelpEnabled;
  }

  /**************************************************************************
HELPCONTEXT INTERFACE
PUBLIC METHOD
*     isHelpEnabled:
*       returns whether help is enabled
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  /**************************************************************************
DATA DIRECTOR LISTENER INTERFACE
PUBLIC METHOD
*     DataChanged:
*        called when the data changed
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public void viewDataChanged( DataChangedEvent dataChangedEvent )
  {
    setDataAccess( dataChangedEvent.getDataAccess() );
  }

  /**************************************************************************
DATA DIRECTOR LISTENER INTERFACE
PUBLIC METHOD
*     DataAvailable:
*        called when the data source is available
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  public void viewDataAvailable( DataAvailableEvent dataAvailableEvent )
  {
    setDataAccess( dataAvailableEvent.getDataAccess() );
  }
  public void waitDataAvailable(WaitDataAvailableEvent waitDataAvEvent){}

   /**
    * Every query made while the panel is showing clears the status label, so text copied in by the
    * listeners above lasts only until the next isShowing call.
    */
   public boolean isShowing() {
        boolean flag = super.isShowing();
        if (flag && m_statusLabel != null)
            m_statusLabel.setText("");
        return flag;
   }


  /************************************************************************
PRIVATE METHOD
*     setDataAccess:
*        Sets the DataAccess that will come from the data source.
*
** PARAMETERS:
*        dataAccess   The DataAccess that will be displayed in this dialog
*
*************************************************************************/
  private void setDataAccess(DataAccess dataAccess)
    {
    m_dataAccess = dataAccess;
    // A null DataAccess is stored but leaves the current display as it is.
    if (m_dataAccess == null) return;

    // In delayed mode, incoming data does not redraw the layers, so pending UI changes are not
    // overwritten.
    if (m_bDelayChangesToLayoutAccess == false)
    updateLayerDisplay();
    if( m_dataDirector != null )
    {
      // can pivot
      LayerMetadataMap layerMetadataMap = m_dataDirector.getSupportedLayerMetadataMap();
      // Without a metadata map, the previous can-pivot setting is kept.
      if( layerMetadataMap != null )
        m_bCanPivotSupported = layerMetadataMap.contains( "dimCanPivot" );
    }
  }

  protected void resizeDescriptionLabel()
    {
        int labelwidth = getToolkit().getFontMetrics(m_descLabel.getFont()).
                                                            stringWidth(m_descLabel.getText());
        int rows = 1;
        // A 20-pixel margin is reserved. For example, a 500-pixel text in a 220-pixel panel gives
        // 500 / 200 = 2, which is then raised to 3 rows. When the text fits, one row is kept.
        if(getSize().width < labelwidth + 20)
        {
            rows = labelwidth/((getSize().width) - 20);
            if(Math.abs(labelwidth/((getSize().width) - 20)) > 0)
                rows++;
        }

        // Preferred, minimum and maximum rows are made equal, so the label height is fixed at the
        // computed row count.
        m_descLabel.setPreferredRows(rows);
        m_descLabel.setMinimumRows(m_descLabel.getPreferredRows());
        m_descLabel.setMaximumRows(m_descLabel.getPreferredRows());
    }

  /************************************************************************
PROTECTED METHOD
*     performPivot:
*        Performs a pivot on the underlying data access.
*
** PARAMETERS:
*            int sourceEdge  The source edge
*         int destEdge    The destination edge.
*         int sourceIndex The index of the layer to begin with.
*         int destIndex   The index of the layer to issue the pivot to.
*         boolean pivot     if true pivot. if false swap.
*
* RETURNS:
*        True if the pivot was successful.
*************************************************************************/
  protected boolean performPivot(int sourceEdge, int destEdge,
                                 int sourceIndex, int destIndex, boolean pivot)
    {
    try
    {
      // method code passed to the data director: 1 swap, 2/3 pivot relative
      // to the destination layer, 4 pivot onto an empty edge
      int method;
      // Worked example on one edge: moving layer 1 to index 3 uses method 3, and moving layer 3 to
      // index 1 uses method 2.
      if( pivot )
            {
                if( sourceEdge == destEdge )
                {
                    if (sourceIndex < destIndex)
                        method = 3;
                    else
                        method = 2;
                }
                else
                {
                    // A destination edge that the data access does not have counts as having no
                    // layers, so dropping at index 0 there uses method 4.
                    int destEdgeLayercount = 0;
                    if (destEdge < m_dataAccess.getEdgeCount())
                    {
                        try
                    {
                            destEdgeLayercount = m_dataAccess.getLayerCount(destEdge);
                    }
                    catch( EdgeOutOfRangeException e )
                    {
                         return false;
                    }
                    }
                    if ((destIndex == 0) && (destEdgeLayercount == 0))
                            method = 4;
                    else if (destIndex >= destEdgeLayercount )
                        {
                            // At or past the end of the destination edge, the target becomes the
                            // last existing layer with method 3. For example, with 2 layers and
                            // destIndex 2, the call uses destIndex 1.
                            method = 3;
                            destIndex--;
                        }
                    else
                        method = 2;
                }
        }
        else
        {
            method = 1;
      }
          // The data director is asked whether the pivot is allowed before it is performed.
          // Without a director, or on refusal, the result is false and nothing changes.
          if(m_dataDirector!=null &&
                (m_dataDirector.pivotOK(sourceEdge, destEdge, sourceIndex,
                                      destIndex, method)))
            return m_dataDirector.pivot(sourceEdge, destEdge, sourceIndex,
                                      destIndex, method);
          else
              return false;
    }
    catch( Exception e )
    {
      // Any exception, including one raised while reading the edge or layer count, is passed to
      // the error handler when one is set, and the pivot reports false.
      if( m_eh != null )
      {
        m_eh.error( e, this.getClass().getName(), m_method_pPivot );
      }
      return false;
    }
  }

  protected void addLayersToPagingComponent( PagingComponent pagingComponent,
                                             int                edge,
                                             boolean            removeItems,
                                             boolean            bAllowMeasure )
  {
    addLayersToPagingComponent( pagingComponent, edge, removeItems, bAllowMeasure, true );
  }

  /************************************************************************
PROTECTED METHOD
*     addLayersToPagingComponent:
*        Adds all of the layers for the supplied edge into the supplied
*        paging component
*
** PARAMETERS:
*     pagingComponent
*     edge
*     removeItems true to remove the existing items from the paging component
*     bAllowMeasure false to leave out the measure dimension on the measure edge
*     bAllowTime false to leave out the time dimension
*************************************************************************/
  protected void addLayersToPagingComponent( PagingComponent pagingComponent,
                                             int                edge,
                                             boolean            removeItems,
                                             boolean            bAllowMeasure,
                                             boolean            bAllowTime )
  {
    // Get the page edge names
    if( pagingComponent != null )
    {
      if( removeItems )
        pagingComponent.removeAll();
      boolean bHideMeasure = false;
      if( !bAllowMeasure &&
           edge == m_layoutAccess.getMeasureEdge() )
      {
        bHideMeasure = true;
      }
      Vector pagingLayers = getEdgeLayers(edge);
      // labelIndex advances for every name returned, including skipped and failed ones, so it
      // stays in step with m_vLayerNames, which getEdgeLayers fills in parallel.
      int labelIndex = 0;
      for(Enumeration e = pagingLayers.elements(); e.hasMoreElements();)
      {
        String layerName = (String)e.nextElement();
		try
        {
          // Layers reported as the time dimension are left out when bAllowTime is false, and
          // measure layers are left out only on the measure edge when bAllowMeasure is false.
          if (bAllowTime || !m_layoutAccess.isSpecialDimension(edge, labelIndex, "time")) {
            if (!bHideMeasure || !m_layoutAccess.isSpecialDimension(edge, labelIndex, "measure"))
            {
              LayoutPageItem newItem = new LayoutPageItem( (String) m_vLayerNames.elementAt(labelIndex), layerName );
              pagingComponent.add(newItem);
            }
          }
        }
        catch( Throwable t )
        {
          // A failure on one layer is logged and the remaining layers are still added.
          if (m_eh!=null)
            m_eh.error(t, getClass().getName(), "addLayersToPagingComponent");
        }
        labelIndex++;
      }
    }

    // if there are page items in the paging
    // component make it look different...
    if( m_pageEdgeLayers == null ||
        m_pageEdgeLayers.getItems().length == 0 )
    {
      // With no page items, the row gets a fixed height of the label font height plus 23 pixels,
      // for example 16 + 23 = 39. The height check uses m_pageEdgeLayers whatever component was
      // passed in.
      m_pagingControlPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, getToolkit().getFontMetrics(m_pagingLabel.getFont()).getHeight() + 23));
      m_pagingControlPanel.setMaximumSize(m_pagingControlPanel.getPreferredSize());
      m_pagingControlPanel.setMinimumSize(m_pagingControlPanel.getPreferredSize());
    }
    else
    {
      // With page items, the current preferred height is kept and only the width is stretched.
      // Minimum and maximum are pinned to it.
      m_pagingControlPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, m_pagingControlPanel.getPreferredSize().height));
      m_pagingControlPanel.setMaximumSize(m_pagingControlPanel.getPreferredSize());
      m_pagingControlPanel.setMinimumSize(m_pagingControlPanel.getPreferredSize());
    }
  }

  /************************************************************************
PUBLIC METHOD
*     setMemberMetadataLabelType:
*        Sets the member metadata to use for the label in the UI.
*
** PARAMETERS:
*
*************************************************************************/
  public void setMemberMetadataLabelType(String type)
    {
        // Only longName, mediumName, value and shortName are accepted. Anything else, including
        // null, is logged and ignored, and the previous type is kept.
        if (!_isMemberMetadataLabelTypeValid(type)) {
            if (m_eh!=null)
                m_eh.log("invalid member metadata label type", getClass().getName(),
             "public void setMemberMetadataLabelType(String type)");
            return;
    }
        m_memberMetadataLabelType = type;
        if (m_dataAccess != null)
        updateLayerDisplay();
    }

  /************************************************************************
PUBLIC METHOD
*     getMemberMetadataLabelType:
*        Returns the member metadata for the label.
*
** PARAMETERS:
*
*************************************************************************/
    public String getMemberMetadataLabelType()
    {
        return m_memberMetadataLabelType;
    }

  /************************************************************************
PUBLIC METHOD
*     setLayerMetadataLabelType:
*        Sets the layer metadata to use for the label in the UI.
*
** PARAMETERS:
*
*************************************************************************/
  public void setLayerMetadataLabelType(String type)
    {
        // Only dimLongName, dimMediumName, dimName and dimShortName are accepted. The chosen type
        // supplies the layer titles in getEdgeLayers.
        if (!_isLayerMetadataLabelTypeValid(type)) {
            if (m_eh!= null)
                m_eh.log("invalid layer metadata label type", getClass().getName(),
               "public void setLayerMetadataLabelType(String type)");
            return;
    }
        m_layerMetadataLabelType = type;
        if (m_dataAccess != null)
        updateLayerDisplay();
    }

  /************************************************************************
PUBLIC METHOD
*     getLayerMetadataLabelType:
*        Returns the layer metadata for the label.
*
** PARAMETERS:
*
*************************************************************************/
    public String getLayerMetadataLabelType()
    {
        return m_layerMetadataLabelType;
    }

  /************************************************************************
PUBLIC METHOD
*     hidePagingControlOptions:
*        Turns off paging control and never shows the checkbox to turn it on
*************************************************************************/
  public void hidePagingControlOptions()
    {
        // The check box row is removed for good, so the UI can no longer turn paging back on.
        // revalidate re-runs the layout without that row.
        m_topPanel.remove(m_chkBoxHolderPanel);
        setPagingControlVisible(false);
        m_hidePagingControl = true;
    revalidate();
    }

  /************************************************************************
PRIVATE METHOD
*     _isMemberMetadataLabelTypeValid:
*        Used to determine if supplied string corresponds to one of the
*  metadata constants.
*
*
** PARAMETERS:
*
*************************************************************************/
    private boolean _isMemberMetadataLabelTypeValid(String type)
    {
        if (type == null) return false;
        if (type.equals("longName") ||
                type.equals("mediumName") ||
                type.equals("value") ||
                type.equals("shortName") )
            return true;
        else
            return false;
    }

  /************************************************************************
PRIVATE METHOD
*     _isLayerMetadataLabelTypeValid:
*        Used to determine if supplied string corresponds to one of the
*  layer metadata constants.
*
*
** PARAMETERS:
*
*************************************************************************/
    private boolean _isLayerMetadataLabelTypeValid(String type)
    {
        if (type == null) return false;
        if (type.equals("dimLongName") ||
                type.equals("dimMediumName") ||
                type.equals("dimName") ||
                type.equals("dimShortName") )
            return true;
        else
            return false;
    }

  /************************************************************************
PROTECTED METHOD
*     getEdgeLayers:
*        Returns a Vector of Strings that contain the title of the layers for
*  the given edge based on the setting of m_layerMetadataLabelType.
*
**  PARAMETERS:
*
*  RETURNS:
*     A vector of Strings that are the titles of the layers
*  (based on m_layerMetadataLabelType).
*************************************************************************/
  protected Vector getEdgeLayers(int iEdge)
    {
        Vector vLayers = new Vector();
        try
      {
            if(m_dataAccess != null)
        {
                int iLayerCount = m_dataAccess.getLayerCount(iEdge);
                // This replaces the shared name list as a side effect. Without a data access, an
                // empty vector is returned and the previous list is kept.
                m_vLayerNames = new Vector();
                for(int i = 0; i < iLayerCount; i++)
                {
                    /*EdgeOutOfRangeException,LayerOutOfRangeException*/
                    Object layerDimName = m_dataAccess.getLayerMetadata(iEdge, i, "dimName");
                    Object layerName   = m_dataAccess.getLayerMetadata(iEdge, i, getLayerMetadataLabelType());
                    // A layer missing either value is skipped in both vectors, so they stay the
                    // same length. After an error, the layers read so far are returned.
                    if(layerDimName == null || layerName == null)
                    {
                        continue;
                    }

                    vLayers.addElement(layerName.toString());
                    m_vLayerNames.addElement(layerDimName.toString());
                }
            }
      }
      catch( Throwable t )
      {
      if(m_eh != null)
     m_eh.error(t, this.getClass().getName(), m_method_getELayers);
    }
    return vLayers;
    }

  /************************************************************************
PROTECTED METHOD
*     updateLayerDisplay:
*        Updates the layer display.
*
*************************************************************************/
  protected void updateLayerDisplay()
    {
        initHiddenDimensions();
    }

  /************************************************************************
PROTECTED METHOD
*     initHiddenDimensions:
*     Records the dimension names of all the initially hidden layers in
*  m_hiddenDimensions.
*************************************************************************/
  protected void initHiddenDimensions()
    {
        if( m_dataAccess != null )
        {
            int hiddenLayers = 0;
            int edgeCount = m_dataAccess.getEdgeCount();

            m_hiddenDimensions = new Vector();

            try
            {
                // The hidden edge only exists when there are more than 3 edges. Otherwise no
                // dimensions are recorded.
                hiddenLayers = (HIDDEN_EDGE < edgeCount) ? m_dataAccess.getLayerCount(HIDDEN_EDGE) : 0;

                // record dimension names of hidden layers
                for (int i = 0; i < hiddenLayers; ++i)
                {
                    Object layerDimName = m_dataAccess.getLayerMetadata(HIDDEN_EDGE, i, "dimName");
                    if (layerDimName != null)
                    {
                        m_hiddenDimensions.addElement(new String(layerDimName.toString()));
                    }
                }
            }
            catch( Exception e )
            {
                if( m_eh != null )
                  m_eh.error( e, this.getClass().getName(), m_method_initHDims );
            }
        }
  }

  /************************************************************************
PROTECTED METHOD
*     createPagingComponentPanel:
*        Creates a JPanel holding the label and an arrow box wrapping the
*  paging component.
*
** PARAMETERS:
*  PagingComponent pagingComponent component to control
*  JLabel  label shown in front of the paging component
* RETURNS:
*     The JPanel that wraps the label and the paging component.
*************************************************************************/
  protected JPanel createPagingComponentPanel(PagingComponent pagingComponent,
                                              JLabel label )
  {
    JPanel holderPanel = new JPanel();
    holderPanel.setAlignmentX(LEFT_ALIGNMENT);
    holderPanel.setLayout(new BoxLayout(holderPanel, BoxLayout.X_AXIS));

    // Linking the label to the paging component lets the label's mnemonic move focus to it.
    label.setLabelFor(pagingComponent);
    holderPanel.add(label);
    holderPanel.add(Box.createHorizontalStrut(10));

    pagingComponent.setSwapAllowed(true);
    pagingComponent.addPivotListener(m_pageComponentListener);
    // Each call replaces the stored arrow box, so only the last panel built is kept here.
    arrowBox = new ArrowBox((JComponent)pagingComponent);
    holderPanel.add(arrowBox);
    holderPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    return holderPanel;
  }

  /************************************************************************
PROTECTED METHOD
*     updateResourceBundle:
*        Updates the local instance of the ResourceBundle based on the
*  supplied locale
*
** PARAMETERS:
*  locale required locale or null for default locale
*************************************************************************/
  protected void updateResourceBundle(Locale locale)
  {
    // Only an explicit locale re-labels the UI. The null path used by init must not call
    // updateTextUsingCorrectLocale, because the labels and the popup manager are created after
    // this call. init therefore sets the default-locale text of the check box, paging label and
    // popup strings itself as it builds them.
    if (locale != null)
    {
      m_rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", locale);
      updateTextUsingCorrectLocale();
    }
    else
      m_rBundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
  }

  /************************************************************************
PROTECTED METHOD
*     processLayoutPivotingEvent:
*        Fires a pivot event and pivots. If the pivot event is consumed  (cancelled) by
*  listeners, no pivot will occur.
*
** PARAMETERS:
*  source
*  destination
*  sourceIndex
*  destinationIndex
*  bPivot               to indicate whether pivoting or swapping
* RETURNS:
*     False if the pivot event was consumed by a listener, true otherwise
*************************************************************************/
  protected boolean processLayoutPivotingEvent(Object source,
                                           Object destination,
                                           int sourceIndex,
                                           int destinationIndex,
                                           boolean bPivot)
  {
    // the points are on the edges
    if (source != null && source instanceof LayoutComponent)
    {
      int sourceEdge = ((LayoutComponent)source).getEdge();
      // A destination that is not a LayoutComponent, such as the null destination used by the Hide
      // menu item, sends the layer to the hidden edge.
      int destEdge = HIDDEN_EDGE;
      if (destination != null && destination instanceof LayoutComponent)
        destEdge = ((LayoutComponent)destination).getEdge();

      // The event's last argument is the swap flag, so it is the inverse of bPivot.
      LayoutPivotingEvent layoutPivotingEvent = new LayoutPivotingEvent(this, sourceEdge,
                         destEdge, sourceIndex, destinationIndex, !bPivot);
      if (fireLayoutPivotingEvent(layoutPivotingEvent))
        {
            // In delayed mode, listeners still get the chance to veto, but performPivot is not
            // called and no pivoted event fires. The method still returns true, so the paging
            // listener rearranges the page items itself.
            if( !m_bDelayChangesToLayoutAccess )
            {
                performPivot(sourceEdge, destEdge, sourceIndex, destinationIndex, bPivot);
                fireLayoutPivotedEvent(layoutPivotingEvent);
            }
        }
      else
        return false;
    }
    // A source that is not a LayoutComponent does nothing and still counts as success.
    return true;
  }

  protected void fireLayoutPivotedEvent( LayoutPivotingEvent layoutPivotingEvent )
    {
    if( m_layoutPivotingListeners != null )
    {
      Enumeration e = m_layoutPivotingListeners.elements();
      while (e.hasMoreElements())
      {
        LayoutPivotingListener layoutPivotingListener = (LayoutPivotingListener)e.nextElement();
        layoutPivotingListener.layoutPivoted( layoutPivotingEvent );
      }
    }
  }
  protected boolean fireLayoutPivotingEvent( LayoutPivotingEvent layoutPivotingEvent )
    {
    if (m_layoutPivotingListeners != null)
    {
        Enumeration enumer = m_layoutPivotingListeners.elements();
        while(enumer.hasMoreElements())
        {
            LayoutPivotingListener layoutPivotingListener = (LayoutPivotingListener)enumer.nextElement();
            layoutPivotingListener.layoutPivoting( layoutPivotingEvent );
            // The first listener that consumes the event cancels the pivot. Listeners after it are
            // not called.
            if( layoutPivotingEvent.isConsumed() )
              return false;
        }
    }
    return true;
  }


  /************************************************************************
PROTECTED INNER CLASS
*  LayoutPivotListener
*************************************************************************/

  protected class LayoutPivotListener implements PivotListener
  {
    public void pivot( PivotEvent ev )
    {
      processPivotEvent(ev,true);
    }
    public void swap( PivotEvent ev )
    {
      processPivotEvent(ev,false);
    }

    private void processPivotEvent(PivotEvent ev, boolean bPivot)
    {
      Object source = ev.getSource();
      Object destination = ev.getDestination();
      int sourceIndex = ev.getSourceIndex();
      int destinationIndex = ev.getDestinationIndex();

      processLayoutPivotingEvent(source, destination,
          sourceIndex, destinationIndex, bPivot);

    }
  }

  /************************************************************************
INNER CLASS
*  PivotMenuItem
*
*  PivotMenuItem is a JMenuItem that can hold a PivotEvent.
*************************************************************************/
  class PivotMenuItem extends JMenuItem
  {
    private Object m_pivotEvent = null;
    public PivotMenuItem(String text)
    {
      super(text);
    }

    public Object getPivotEvent()
    {
      return m_pivotEvent;
    }
    public void setPivotEvent(Object ev)
    {
      m_pivotEvent = ev;
    }
  }
  class PivotInfo
  {
    private String m_text;
    private int m_index;

    public String getText()
    {
      return m_text;
    }
    public void setText(String text)
    {
      m_text = text;
    }
    public int getIndex()
    {
      return m_index;
    }
    public void setIndex(int index)
    {
      m_index = index;
    }
  }

  /************************************************************************
PROTECTED METHOD
*     getCanPivot:
*        Returns the can-pivot layer metadata value, or 1 if it is not
*  supported or not available.
*
** PARAMETERS:
*
* RETURNS:
*
*************************************************************************/
  protected int getCanPivot( int edge, int index )
  {
    // Layers count as pivotable (1) unless can-pivot metadata is supported and returns an Integer.
    // An out-of-range edge or layer is logged and keeps the default.
    int iCanPivot = 1;
    if( m_bCanPivotSupported )
    {
      try
      {
        Object canPivotObj = m_dataAccess.getLayerMetadata( edge, index, "dimCanPivot" );
        if( canPivotObj != null && canPivotObj instanceof Integer )
        {
          Integer iCanPivotInt = (Integer)canPivotObj;
          iCanPivot = iCanPivotInt.intValue();
        }
      }
      catch( EdgeOutOfRangeException e )
      {
        if( m_eh != null )
          m_eh.log( "edge out of range when getting LAYER_METADATA_CANPIVOT",
                    this.getClass().getName(), "createPopup" );
      }
      catch( LayerOutOfRangeException e )
      {
        if( m_eh != null )
          m_eh.log( "layer out of range when getting LAYER_METADATA_CANPIVOT",
                    this.getClass().getName(), "createPopup" );
      }
    }
    return iCanPivot;
  }


  /************************************************************************
INNER CLASS PUBLIC
*PopupManager is used to manage the popup menu shown over a label on any
*  of the pivotable areas, and its actions.
*
*  The options are:
*           - Swap with
*           - Move left/right/above/below
*           - Move to
*           - Hide
*  The "Swap with" and "Move left / Move right / Move above / Move below"
*  items are sub menus that show the dimensions registered for that
*  location.
*
*************************************************************************/


  public class PopupManager  extends MouseAdapter implements ActionListener
  {
    private String moveTo="",
                   moveAbove="",
                   moveBelow="",
                   moveLeft="",
                   moveRight="",
                   hide = "",
                   swap = "";
    private Object [] lcs;
    private String [] lcNames;
    private PagingPivotListener m_pagingPivotListener;
    private PivotListener           m_pivotListener;

    private boolean m_showHideMenuItem = true;

    protected void updateTextUsingCorrectLocale()
    {
      moveTo    = m_rBundle.getString("Move to");
      moveAbove = m_rBundle.getString("Move above");
      moveBelow = m_rBundle.getString("Move below");
      moveLeft  = m_rBundle.getString("Move left");
      moveRight = m_rBundle.getString("Move right");
      hide      = m_rBundle.getString("Hide");
      swap      = m_rBundle.getString("Swap with");
      // Only the page name comes from the bundle. Row, column and measure names stay null until
      // their setters are called, and "Move to" text is built from these names.
      setPageName( m_rBundle.getString("Page") );
    }

    /************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*    setShowHideMenuItem
*  Set whether to show the "hide" menu item or not
*
** PARAMETERS:
*  yes/no
*************************************************************************/
    public void setShowHideMenuItem( boolean bShowHideMenuItem )
    {
      m_showHideMenuItem = bShowHideMenuItem;
    }

  /************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*    isShowHideMenuItem
*  return whether to show the "hide" menu item or not
*
** PARAMETERS:
*************************************************************************/
    public boolean isShowHideMenuItem()
    {
      return m_showHideMenuItem;
    }

  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setPivotListener
*************************************************************************/
    public void setPivotListener(PivotListener pivotListener)
    {
      m_pivotListener = pivotListener;
    }

  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setPageLayoutComponent
*************************************************************************/
    public void setPageLayoutComponent( LayoutComponent component )
    {
      lcs[0] = component;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setRowLayoutComponent
*************************************************************************/
    public void setRowLayoutComponent( LayoutComponent component )
    {
      lcs[1] = component;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setColumnLayoutComponent
*************************************************************************/
    public void setColumnLayoutComponent( LayoutComponent component )
    {
      lcs[2] = component;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setMeasureLayoutComponent
*************************************************************************/
    public void setMeasureLayoutComponent( LayoutComponent component )
    {
      lcs[3] = component;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setPageName
*************************************************************************/
    public void setPageName( String pageName )
    {
      lcNames[0] = pageName;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setRowName
*************************************************************************/
    public void setRowName( String rowName )
    {
      lcNames[1] = rowName;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setColumnName
*************************************************************************/
    public void setColumnName( String columnName )
    {
      lcNames[2] = columnName;
    }
  /**************************************************************************
PUBLIC INNER CLASS PUBLIC METHOD
*
*  setMeasureName
*************************************************************************/
    public void setMeasureName( String measureName )
    {
      lcNames[3] = measureName;
    }

  /**************************************************************************
PUBLIC INNER CLASS CONSTRUCTOR
*************************************************************************/
    public PopupManager()
    {
      // Slots are fixed as 0 page, 1 row, 2 column and 3 measure. The component setters and name
      // setters fill the same slots, and empty component slots are skipped when the menus are
      // built.
      lcs = new Object[4];
      lcNames = new String[4];
    }
  /**************************************************************************
PUBLIC INNER CLASS CONSTRUCTOR
*************************************************************************/
    public PopupManager(PagingPivotListener pagingPivotListener)
    {
      this();
      m_pagingPivotListener = pagingPivotListener;
    }


    /************************************************************************
PUBLIC INNER CLASS ACTION LISTENER INTERFACE METHOD
*   actionPerformed
*  Shows the popup for a page item, or performs the pivot of a selected
*  menu item.
*************************************************************************/
    public void actionPerformed( ActionEvent ev )
    {
      if(ev.getActionCommand().equals("SHOW_POPUP"))
      {
        // The SHOW_POPUP command must come from a PageItem whose parent is a LayoutComponent,
        // otherwise the casts fail.
        PageItem item = (PageItem)ev.getSource();
        LayoutComponent component = (LayoutComponent)item.getParent();
        // A keyboard-requested popup opens just below the item, at x = 0, y = the item's height.
        Point p = new Point( 0, item.getHeight() );
        createPopup(component, item.getText(), item, p);
      }
      else if( ev.getSource() instanceof PivotMenuItem )
      {
        PivotMenuItem item = (PivotMenuItem)ev.getSource();
        Object pivotEvent = item.getPivotEvent();

        // event IDs: 2002 swap, 2001 pivot
        if(pivotEvent instanceof PagingPivotEvent)
        {
          PagingPivotEvent ppe = (PagingPivotEvent)pivotEvent;
          // A paging event goes to the paging listener and any other pivot event goes to
          // m_pivotListener. The chosen listener must have been set, because neither is checked
          // for null.
          if( ppe.getID() ==  2002 )
            m_pagingPivotListener.swap( ppe );
          else if( ppe.getID()  == 2001 )
            m_pagingPivotListener.pivot( ppe );
        }
        else if( pivotEvent instanceof PivotEvent )
        {
          PivotEvent pe = (PivotEvent)pivotEvent;
          if( pe.getID() ==  2002 )
            m_pivotListener.swap( pe );
          else if( pe.getID()  == 2001 )
            m_pivotListener.pivot( pe );
        }
      }
    }

    public void mousePressed(MouseEvent e)
    {
        if (SwingUtilities.isRightMouseButton(e))
        {
            // Only right presses on a child of a PageItem open the popup. The point is in the
            // coordinates of the pressed child.
            Container label = ((Component)e.getSource()).getParent();
            if(label instanceof PageItem)
            {
                PageItem item = (PageItem)label;
                            LayoutComponent component = (LayoutComponent)item.getParent();
                Point p = new Point(e.getX(), e.getY());
                // Get the x, y position and create the popup menu.
                createPopup(component, item.getText(), item, p);
            }
        }
    }


    /************************************************************************
PUBLIC INNER CLASS METHOD
*   createPopup
*************************************************************************/
    public void createPopup(LayoutComponent component, String sLabelName, JComponent comp, Point pt)
    {
      PivotInfo [] pivotList = null;

      String sParamLabelName = sLabelName;

      JPopupMenu popupMenu = new JPopupMenu();
      // This setting is static, so it turns off lightweight popups for every JPopupMenu shown
      // afterwards, not only this one.
      popupMenu.setDefaultLightWeightPopupEnabled(false);
      // A can-pivot value of 0 for the clicked layer suppresses the whole popup.
      int i=0,index=-1;
      // If the label is not among the component's items, index stays -1 and the can-pivot lookup
      // for -1 falls back to its default.
      String [] edgeItems = component.getItems();
      for(i=0; i< edgeItems.length; ++i)
      {
        if(edgeItems[i].equals(sLabelName))
        {
          index = i;
          break;
        }
      }

      // don't show pivoting popup
      if (getCanPivot( component.getEdge(), index ) == 0)
          return;

      //indicates whether the dimension mentioned is measure. If true, no
      //"hide" menu item is offered
      boolean bMeasure = false;

      // A measure layer is offered no Hide item. Errors from the lookup are logged, and the layer
      // is then treated as not a measure.
      if( m_layoutAccess != null )
      {
        try
        {
          if( component != null &&
              m_layoutAccess.isSpecialDimension(component.getEdge(),index,"measure"))
            bMeasure = true;
        }
        catch (Exception e)
        {
            if( m_eh != null )
                m_eh.error( e, this.getClass().getName(), "createPopup" );
        }
      }

      String swapString = swap;

      // Create and add swap menu
      JMenu swapMenu = new EnterToSpaceMenu(swapString);
      // pivotList is reassigned for each component considered, so the test after this loop counts
      // the swap menu's items rather than the last list built.
      for(i=0; i<lcs.length; ++i)
      {
        if(lcs[i] != null)
        {
          // Swap targets are headers, paging components and spread tables when the clicked
          // component is not a grid. A grid can only swap within itself.
          if( ( !(component instanceof DataPointGrid) && ( lcs[i] instanceof RowHeader ||
                 lcs[i] instanceof ColumnHeader || lcs[i] instanceof PagingComponent
                 || lcs[i] instanceof LayoutSpreadTable ) )  ||
                ( lcs[i] instanceof DataPointGrid && lcs[i] == component ) )
          {
            pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                                         ((LayoutComponent)lcs[i]).getItems(),
                         sParamLabelName, false);

            int j=0;
            AWTEvent ev=null;
            while(pivotList != null && j<pivotList.length)
            {
              if(lcs[i] instanceof PagingComponent)
                ev = new PagingPivotEvent(component,
                              2002,
                              lcs[i],
                              index,
                              pivotList[j].getIndex());
              else
                ev = new PivotEvent(component,
                            2002,
                            lcs[i],
                            index,
                            pivotList[j].getIndex());
              // Add each location that this swap is legal
              PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
              item.setPivotEvent(ev);
              item.addActionListener(this);
              swapMenu.add(item);
              j++;
            }
          }
        }
      }

        if( swapMenu.getItemCount() > 0 )
            popupMenu.add(swapMenu);

      EnterToSpaceMenu leftMenu   = new EnterToSpaceMenu(moveLeft);
      EnterToSpaceMenu rightMenu  = new EnterToSpaceMenu(moveRight);
      EnterToSpaceMenu aboveMenu  = new EnterToSpaceMenu(moveAbove);
      EnterToSpaceMenu belowMenu  = new EnterToSpaceMenu(moveBelow);

        boolean bFoundLeft = false;
        boolean bFoundRight = false;
        boolean bFoundAbove = false;
        boolean bFoundBelow = false;

      // Create and add move above/below/left/right menus.

        for(i=0; i<lcs.length; ++i)
        {
          if(lcs[i] != null &&
        (((component instanceof DataPointGrid || lcs[i] instanceof DataPointGrid)==false)||
                      (lcs[i] instanceof DataPointGrid && lcs[i] == component)))
          {
            // Row headers, spread tables and the paging component get left/right menus. Column
            // headers get above/below. A DataPointGrid gets one pair or the other according to its
            // orientation. A grid takes part only when it is the component clicked.
            if(lcs[i] instanceof RowHeader || lcs[i] instanceof LayoutSpreadTable)
            {
              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

              int j=0;
              while(pivotList != null && j<pivotList.length)
              {
                // Move targets use the shifted indexes from getPivotInfoList, so on the item's own
                // component the "before" entry whose index equals the current position is dropped
                // as a no-op. For example, with A,B,C and B current, the targets are A=0 and C=1,
                // so "left of C" (1) is skipped.
                if( lcs[i] != component || index != pivotList[j].getIndex() )
                {
                  bFoundLeft = true;
                    // Add each location that this move left is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                  2001,
                                  lcs[i],
                                  index,
                                  pivotList[j].getIndex()));
                    item.addActionListener(this);
                    leftMenu.add(item);
                }
                j++;
              }

              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

              j=0;
              while( pivotList != null && j<pivotList.length )
              {
                // "After" targets use index + 1. In the same A,B,C example, "right of A" gives 1,
                // which equals B's position and is skipped, and "right of C" gives 2.
                if( lcs[i] != component || index != pivotList[j].getIndex() + 1 )
                {
                  bFoundRight = true;
                    // Add each location that this move right is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                  2001,
                                  lcs[i],
                                  index,
                                  pivotList[j].getIndex() + 1));
                    item.addActionListener(this);
                    rightMenu.add(item);
                }
                j++;
              }
            }
            else if(lcs[i] instanceof PagingComponent)
            {
              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
            sParamLabelName, true);

              int j=0;
              while( pivotList != null && j<pivotList.length )
              {
                if( lcs[i] != component || index != pivotList[j].getIndex()  )
                {
                  bFoundLeft = true;
                    // Add each location that this move left is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PagingPivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex()));
                    item.addActionListener(this);
                    leftMenu.add(item);
                }
                j++;
              }

              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
            sParamLabelName, true);

              j=0;
              while( pivotList != null && j<pivotList.length )
              {
                if( lcs[i] != component || index != pivotList[j].getIndex() + 1 )
                {
                  bFoundRight = true;
                    // Add each location that this move right is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PagingPivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex() + 1));
                    item.addActionListener(this);
                    rightMenu.add(item);
                }
                j++;
              }
            }
            else if(lcs[i] instanceof ColumnHeader)
            {
              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
            sParamLabelName, true);

              int j=0;
              while(pivotList != null && j<pivotList.length)
              {
                if( lcs[i] != component || index != pivotList[j].getIndex() )
                {
                  bFoundAbove = true;
                    // Add each location that this move above is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex()));
                    item.addActionListener(this);
                    aboveMenu.add(item);
                }

                j++;
              }
              pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                        ((LayoutComponent)lcs[i]).getItems(),
            sParamLabelName, true);

              j=0;
              while(pivotList != null && j<pivotList.length)
              {
                if( lcs[i] != component || index != pivotList[j].getIndex() + 1 )
                {
                  bFoundBelow = true;
                    // Add each location that this move below is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex() + 1));
                    item.addActionListener(this);
                    belowMenu.add(item);
                }
                j++;
              }
            }
            else if(lcs[i] instanceof DataPointGrid )
            {
              DataPointGrid tmpDPGrid = (DataPointGrid)lcs[i];
              // orientation 0: horizontal, 1: vertical
              if(tmpDPGrid.getOrientation() == 0 )
              {
                pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                          ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

                int j=0;
                while(pivotList != null && j<pivotList.length)
                {
                  if( lcs[i] != component || index != pivotList[j].getIndex() )
                  {
                    bFoundLeft = true;
                    // Add each location that this move left is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                  2001,
                                  lcs[i],
                                  index,
                                  pivotList[j].getIndex()));
                    item.addActionListener(this);
                    leftMenu.add(item);
                  }
                  j++;
                }
                pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                          ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

                j=0;
                while( pivotList != null && j<pivotList.length )
                {
                  if( lcs[i] != component || index != pivotList[j].getIndex() + 1 )
                  {
                    bFoundRight = true;
                    // Add each location that this move right is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex() + 1));
                    item.addActionListener(this);
                    rightMenu.add(item);
                  }
                  j++;
                }
              }
              else if(tmpDPGrid.getOrientation() == 1)
              {
                pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                          ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

                int j=0;
                while(pivotList != null && j<pivotList.length)
                {
                  if( lcs[i] != component || index != pivotList[j].getIndex() )
                  {
                    bFoundAbove = true;
                    // Add each location that this move above is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                  2001,
                                  lcs[i],
                                  index,
                                  pivotList[j].getIndex()));
                    item.addActionListener(this);
                    aboveMenu.add(item);
                  }
                  j++;
                }
                pivotList = getPivotInfoList(((LayoutComponent)lcs[i]).getEdge(),
                          ((LayoutComponent)lcs[i]).getItems(),
                sParamLabelName, true);

                j=0;
                while( pivotList != null && j<pivotList.length )
                {
                  if( lcs[i] != component || index != pivotList[j].getIndex() + 1 )
                  {
                    bFoundBelow = true;
                    // Add each location that this move below is legal
                    PivotMenuItem item = new PivotMenuItem(pivotList[j].getText());
                    item.setPivotEvent(new PivotEvent(component,
                                2001,
                                lcs[i],
                                index,
                                pivotList[j].getIndex() + 1));
                    item.addActionListener(this);
                    belowMenu.add(item);
                  }
                  j++;
                }
              }
            }
          }
        }

      // add all 4 menus

      if(bFoundLeft)
        popupMenu.add(leftMenu);
      if(bFoundRight)
        popupMenu.add(rightMenu);
      if(bFoundAbove)
        popupMenu.add(aboveMenu);
      if(bFoundBelow)
        popupMenu.add(belowMenu);


      for( i=0; i< lcs.length; ++i )
      {
        if(lcs[i] != null )
        {
          // "Move to" targets every other non-grid component, with destination index 0, so the
          // layer lands at the front. A grid offers no "Move to" items in either direction.
          if(lcs[i] instanceof DataPointGrid || lcs[i] == component ||
             component instanceof DataPointGrid)
            continue;


          // moveTo is a MessageFormat pattern, and the component name fills its first argument. A
          // null name from an unset setter is what gets formatted.
          String sText = MessageFormat.format(moveTo, new String[]{lcNames[i]});
          PivotMenuItem item = new PivotMenuItem(sText);


          if(lcs[i] instanceof PagingComponent)
          {
            // Add a move to option
            item.setPivotEvent(new PagingPivotEvent(component,
                          2001,
                          lcs[i],
                          index,
                          0));
            item.addActionListener(this);
            popupMenu.add(item);
          }
          else
          {
            // Add a move to option
            item.setPivotEvent(new PivotEvent(component,
                  2001,
                  lcs[i],
                  index,
                  0));
            item.addActionListener(this);
            popupMenu.add(item);
          }
        }
      }

      // Add a hide option

      if( bMeasure == false )
      {
          if (m_showHideMenuItem)
          {
            PivotMenuItem item = new PivotMenuItem(hide);
            // The null destination makes processLayoutPivotingEvent target HIDDEN_EDGE. This event
            // travels through the paging listener even when the clicked component is not a paging
            // component.
            item.setPivotEvent(new PagingPivotEvent(component,
                                                     2001,
                                                     null, index, 0));
            item.addActionListener(this);
            popupMenu.add(item);
          }
      }
      MenuUtils.showPopupMenu( popupMenu, comp, pt.x, pt.y );
    }

    /************************************************************************
INNER CLASS PRIVATE METHOD
*     getPivotInfoList:
*        Uses the list of items as well as the current index to populate the list
*    that appears on the drop down menu.
*
** PARAMETERS:
*    int edge
*    String [] rgsItems  Items retreived from an abstract pivot table/pivot panel
*    String   sName    the name of the layer/item on the abstract table
*  boolean  bForward true for move targets (indexes after the current item
*         are shifted down by one), false for swap targets
* RETURNS:
*    PivotInfo []
*************************************************************************/
    private PivotInfo[] getPivotInfoList(int    edge,
                                         String [] rgsItems,
                                         String sName,
                                         boolean bForward)
    {
      // If several items share the name sName, the last match is taken as the current one. When
      // there is no match, the index stays -1 and every pivotable item is listed.
      int iItems = rgsItems.length, iCurrentIndex = -1;
      int iCanPivotCount = 0;    // keep track of how many dimensions are moveable
      for(int i=0; i<iItems;++i)
      {
        if(sName.equals(rgsItems[i]))
        {
          iCurrentIndex = i;
        }
        if( getCanPivot( edge, i ) == 1 )
          iCanPivotCount++;
      }

      PivotInfo [] pivotList = null;

      // Move targets are numbered as if the current item were already taken out. For example, with
      // A,B,C,D and the current item B, the move targets are A=0, C=1 and D=2, while the swap
      // targets keep their real positions: A=0, C=2 and D=3.
      if(bForward)
      {
        // the current index is -1 don't need to move.
        if(iCurrentIndex == -1)
        {
          pivotList = new PivotInfo[iCanPivotCount];
          for(int iIndex=0, iPLIndex=0;iIndex<iItems;++iIndex)
          {
            // only add the items that can be pivoted.
            if( getCanPivot( edge, iIndex ) == 0 )
              continue;
            PivotInfo pivotInfo = new PivotInfo();
            pivotInfo.setText(rgsItems[iIndex]);
            pivotInfo.setIndex(iIndex);
            pivotList[iPLIndex++] = pivotInfo;
          }
        }
        else  // iCurrentIndex is an index
        {
          // The array size assumes the current item is itself pivotable. Non-pivotable items,
          // those whose can-pivot value is 0, are left out.
          pivotList = new PivotInfo[iCanPivotCount-1];
          for(int iIndex=0, iPLIndex=0;iIndex<iItems;++iIndex)
          {
            if( getCanPivot( edge, iIndex ) == 0 )
              continue;
            if(iIndex == iCurrentIndex)
              continue;
            PivotInfo pivotInfo = new PivotInfo();
            pivotInfo.setText(rgsItems[iIndex]);
            // if the index is less than current index, the index should remain the same
            // if the index is greater than the current index the entry's index should be
            //   one less.
            if(iIndex < iCurrentIndex)
              pivotInfo.setIndex(iIndex);
            else
              pivotInfo.setIndex(iIndex-1);
            pivotList[iPLIndex++] = pivotInfo;
          }
        }
      }
      else   // !bForward
      {
        if(iCurrentIndex == -1)
        {
          pivotList = new PivotInfo[iCanPivotCount];
          for(int iIndex=0, iPLIndex=0;iIndex<iItems;++iIndex)
          {
            if( getCanPivot( edge, iIndex ) == 0 )
              continue;
            PivotInfo pivotInfo = new PivotInfo();
            pivotInfo.setText(rgsItems[iIndex]);
            pivotInfo.setIndex(iIndex);
            pivotList[iPLIndex++] = pivotInfo;
          }
        }
        else  // iCurrentIndex is an index
        {
          // Swap targets exclude the current item. When nothing else is pivotable, null is
          // returned, so no swap entries are offered.
          pivotList = new PivotInfo[iCanPivotCount-1];
          int iPLIndex=0;
          for(int iIndex=0;iIndex<iItems;++iIndex)
          {
             // current index needs to be taken out of the list.
             if(iIndex == iCurrentIndex)
               continue;
             if( getCanPivot( edge, iIndex ) == 0 )
               continue;
             PivotInfo pivotInfo = new PivotInfo();
             pivotInfo.setText(rgsItems[iIndex]);
             // You need the actual index in the list of items
             pivotInfo.setIndex(iIndex);
             pivotList[iPLIndex++] = pivotInfo;
          }
          // pivoting wont be needed if no entries were added.
          if(iPLIndex == 0)
            pivotList = null;
        }
      }
      return pivotList;
    }
  } // end popup manager



/* Handles pivot and swap events from the paging components */
  public class PageComponentListener implements PagingPivotListener
  {

    public void pivot(PagingPivotEvent ev)
    {
      processPagingPivotEvent(ev, true);
    }

    public void swap(PagingPivotEvent ev)
    {
      processPagingPivotEvent(ev, false);
    }


    private void processPagingPivotEvent(PagingPivotEvent ev, boolean bPivot)
    {
      // A source or destination index of -1 is ignored before any listener is consulted.
      if( ev.getSourceIndex() == -1 || ev.getDestinationIndex() == -1 )
        return;
      Object source = ev.getSource();
      Object destination = ev.getDestination();
      int sourceIndex = ev.getSourceIndex();
      int destinationIndex = ev.getDestinationIndex();

      // call the outer class processLayoutPivotingEvent.
      boolean bSuccess = processLayoutPivotingEvent(source, destination,
                      sourceIndex, destinationIndex, bPivot);
      // Only in delayed mode does this listener move the page items itself. Otherwise the display
      // is left to the refresh that follows the data change.
      if(!bSuccess)
          return;
      else if( m_bDelayChangesToLayoutAccess && source instanceof PagingComponent )
      {
          // make changes to the display immediately
          PagingComponent sourceComponent = (PagingComponent)source;
          PagingComponent destComponent = (PagingComponent)destination;
          LayoutPageItem sourceItem = (LayoutPageItem)sourceComponent.getItem(ev.getSourceIndex());
          if( bPivot )
          {
              sourceComponent.remove(sourceItem);
              // Hide events carry a null destination, so the item is only removed from the page
              // edge.
              if( destComponent != null )
              {
                  if (sourceComponent == destComponent)
                  {
                      destComponent.add(sourceItem, ev.getDestinationIndex());
                  }
                  else
                  {
                      // Across components, a new item carrying the same name and text is inserted,
                      // rather than the removed instance.
                      destComponent.add(new LayoutPageItem(sourceItem.getName(), sourceItem.getText()),
                                  ev.getDestinationIndex());
                  }
              }
          }
          else
          {
              // A swap needs a non-null destination component with an item at the destination
              // index.
              LayoutPageItem destItem = (LayoutPageItem)destComponent.getItem(ev.getDestinationIndex());
              sourceComponent.remove(sourceItem);
              destComponent.remove(destItem);
              if( sourceComponent != destComponent )
              {
                  sourceComponent.add(new LayoutPageItem(destItem.getName(), destItem.getText()),
                                  ev.getSourceIndex());
                       destComponent.add(new LayoutPageItem(sourceItem.getName(), sourceItem.getText()),
                                                      ev.getDestinationIndex());
              }
              else
              {
                  // Both items are already removed, so the re-inserts must go in ascending index
                  // order. For example, with A,B,C,D and a swap of 0 and 2, removing A and C
                  // leaves B,D. Inserting C at 0 gives C,B,D, and then inserting A at 2 gives
                  // C,B,A,D.
                  if( ev.getSourceIndex() > ev.getDestinationIndex() )
                  {
                      destComponent.add(sourceItem, ev.getDestinationIndex());
                      sourceComponent.add(destItem, ev.getSourceIndex());
                  }
                  else
                  {
                      sourceComponent.add(destItem, ev.getSourceIndex());
                      destComponent.add(sourceItem, ev.getDestinationIndex());
                  }
              }
          }
      }

    }
  }
  private class EnterToSpaceMenu extends JMenu
  {
    public EnterToSpaceMenu( String name )
    {
      super( name );
    }

    /* Treat the Enter key like the space key */
    public void processKeyEvent (KeyEvent e)
    {
        // The key code is rewritten before the normal handling, so Enter acts on these submenus
        // exactly as space does.
        if (e.getKeyCode()==KeyEvent.VK_ENTER) {
      e.setKeyCode(KeyEvent.VK_SPACE);
        }
        super.processKeyEvent(e);
    }
  }

  /************************************************************************
PRIVATE DATA MEMBERS
*
*************************************************************************/
  protected LayoutContext m_layoutContext = null;
  protected LayoutAccess m_layoutAccess = null;
  protected DataDirector m_dataDirector;
  protected DataAccess m_dataAccess;

/*-------------------------------------------------------------------------
DATA MEMBERS FOR SUBCOMPONENTS OF USER INTERFACE
*************************************************************************/
  protected Vector m_vLayerNames = null;

  protected LayoutPagingComponent   m_pageEdgeLayers;
  protected PopupManager            m_popupManager;
  protected Vector                  m_hiddenDimensions;
  protected Vector                  m_layoutPivotingListeners;

  protected boolean                 m_bDelayChangesToLayoutAccess = false;
  protected boolean                 m_bCanPivotSupported;
  protected PageComponentListener   m_pageComponentListener;
  protected ComponentListener       m_componentListener;
  protected boolean                 m_bPagingControlVisible = false;
  protected boolean                 m_bHideAvailable = false;
  protected MultiLineLabel          m_descLabel = null;
  protected JPanel                  m_topPanel;
  protected JPanel                  m_chkBoxHolderPanel;
  protected JCheckBox               m_showPageItemsChkBox;
  protected JLabel                  m_pagingLabel;
  protected JPanel                  m_pagingControlPanel;
  protected JLabel                  m_pagingControlLabel;

  private StatusBar statusBar;
  private JLabel m_statusLabel;

  protected String                  m_rPageItems = "";
  protected String                  m_description = null;


/*-------------------------------------------------------------------------
OTHER DATA MEMBERS
*************************************************************************/
  protected ResourceBundle m_rBundle = null;
  protected boolean m_bSuperCalled = false;
  protected boolean m_hidePagingControl = false;

  protected String m_memberMetadataLabelType = "longName";
    protected String m_layerMetadataLabelType = "dimLongName";

  protected ErrorHandler m_eh = null;

  // HelpContext
  protected String m_strHelpContextID;
  protected boolean m_bHelpEnabled;


/*-------------------------------------------------------------------------
METHOD INVOCATION STRINGS
*************************************************************************/
  protected static final String m_method_pPivot = "performPivot";
  protected static final String m_method_getELayers = "getEdgeLayers";
  protected static final String m_method_initHDims = "initHiddenDimensions";


/*-------------------------------------------------------------------------
CONSTANT MEMBERS
*************************************************************************/
  public static final int HIDDEN_EDGE = 3;
  /**
   * Property name fired by setPagingControlVisible, with Boolean old and new values.
   */
  public static final String PAGEEDGEVISIBLE_CHANGED = "PageEdgeVisibleChanged";



    private ArrowBox arrowBox;

}
