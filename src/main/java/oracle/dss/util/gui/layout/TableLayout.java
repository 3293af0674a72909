package oracle.dss.util.gui.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.PagingControlAttributes;

/**
 * Layout panel with a single-edge table for edge 0, plus page edge layers and the paging and
 * duplicate-row check boxes.
 */
public class TableLayout
  extends Layout {

  public TableLayout() {

    // Create parts

    m_listener = new TablePropertyChangeListener();
    Layout.LayoutPivotListener pl = new LayoutPivotListener();

    m_duplicateRowsChkBox = new JCheckBox();
    m_duplicateRowsChkBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent evt) {
          boolean selected = evt.getStateChange() == ItemEvent.SELECTED;
          // The old value is always the opposite of the new one, so every toggle produces a real
          // change event.
          firePropertyChange(HIDE_DUPLICATE_ROWS, !selected, selected);
        }
      });

    m_table = new LayoutSpreadTable();
    m_table.setLayoutPanel(this);
    // Edge 0 matches the extent and metadata that updateLayerDisplay reads.
    m_table.setEdge(0);
    m_table.addPivotListener(pl);
    m_table.addPropertyChangeListener(m_listener);

    // Scroll pane
    m_scrollPane = new JScrollPane(m_table);
    // Vertical scrolling is disabled, so only horizontal scrolling reaches the table.
    m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    m_scrollPane.setBorder(BORDER_SINGLE_LINE);

    JPanel tablePanel = new JPanel(new BorderLayout());
    tablePanel.add(m_scrollPane, BorderLayout.CENTER);
    tablePanel.setBorder(UIBorderFactory.getLoweredBevelBorder());

    this.add(tablePanel);



    // Runs after m_table is created, because the popup manager is handed the table and the table
    // is handed the manager.
    m_popupManager.setPageLayoutComponent(m_pageEdgeLayers);
    m_popupManager.setColumnLayoutComponent(m_table);
    m_table.setPopupManager(m_popupManager);
    m_popupManager.setPivotListener(pl);

    // Need to update the column field and other selectable items
    updateTextUsingCorrectLocale();

    // Add a listener to handle resize of the text area description label.
    m_componentListener = new ComponentAdapter() {
        // The description label is re-laid out on every resize of this panel.
        public void componentResized(ComponentEvent evt) {
          resizeDescriptionLabel();
        }
      };
    this.addComponentListener(m_componentListener);

  }

  // override
  public String getHelpContextID() {

    // There are four help IDs, keyed on both controls and built from the runtime class. For
    // example, this class with paging shown and duplicates hidden gives
    // "oracle.dss.util.gui.layout.TableLayout_PageCtrl_NoDupCtrl".
    if (m_bPagingControlVisible) {
      if (m_bDuplicateRowsControlVisible)
        return this.getClass().getName() + "_PageCtrl_DupCtrl";
      return this.getClass().getName() + "_PageCtrl_NoDupCtrl";
    }
    else {
      if (m_bDuplicateRowsControlVisible)
        return this.getClass().getName() + "_NoPageCtrl_DupCtrl";
      return this.getClass().getName() + "_NoPageCtrl_NoDupCtrl";
    }
  }


  /**
   * Set the PageControlAttribute
   *
   * @param pca the paging control attributes
   */
  public void setPagingControlAttributes(PagingControlAttributes pca) {
    // With null, the check box keeps its state, and apply writes nothing back.
    m_pca = pca;
    if (m_pca != null) {
      m_showPageItemsChkBox.setSelected(m_pca.isPagingControlVisible());
    }
  }

  /**
   * Apply the layout changes
   */
  public boolean apply() {
    // The paging flag is pushed into the attributes before the superclass applies the rest.
    if (m_pca != null)
      m_pca.setPagingControlVisible(m_bPagingControlVisible);
    return super.apply();
  }



  /**
   * Update the text based on the current locale
   */
  protected void updateTextUsingCorrectLocale() {
    super.updateTextUsingCorrectLocale();

    m_popupManager.setColumnName(m_rBundle.getString("Column"));
    // Set text, mnemonic, etc.
    // the hide duplicates check box must have a mnemonic
    m_duplicateRowsChkBox.setText(StringUtils.stripMnemonic(m_rBundle.getString("Hide Duplicate Rows")));
    // The text and the mnemonic come from the same bundle string. The text has the mnemonic marker
    // stripped.
    m_duplicateRowsChkBox.setMnemonic(StringUtils.getMnemonicKeyCode(m_rBundle.getString("Hide Duplicate Rows")));
  }

  // Override this method to get the description from the bundle for translation
  public String getDescriptionText() {
    // A null or empty description falls back to the bundle text.
    if (m_description != null && m_description.length() > 0) {
      return m_description;
    }
    else {
      return m_rBundle.getString("crosstabLayoutDesc");

    }

  }


  /**
   * Setter of the duplicate rows check box visibility
   */
  public void setDuplicateRowsControlVisible(boolean vis) {
    // The panel is rebuilt only when the flag changes. The page items check box stays; hiding
    // removes only the duplicate rows check box.
    if (m_bDuplicateRowsControlVisible != vis) {
      m_bDuplicateRowsControlVisible = vis;
      m_chkBoxHolderPanel.removeAll();
      m_chkBoxHolderPanel.add(m_showPageItemsChkBox);
      if (m_bDuplicateRowsControlVisible) {
        m_chkBoxHolderPanel.add(Box.createHorizontalStrut(100));
        m_chkBoxHolderPanel.add(m_duplicateRowsChkBox);
      }
      m_chkBoxHolderPanel.revalidate();
    }
  }


  /**
   * Getter of the duplicate rows check box visibility
   */
  public boolean isDuplicateRowsControlVisible() {
    return m_bDuplicateRowsControlVisible;
  }


  // Override from parent
  public void setLayoutAccess(LayoutAccess layoutAccess) {
    // layoutAccess must be non-null. A data director is only created when a data source exists,
    // but the layer display is refreshed either way.
    m_layoutAccess = layoutAccess;

    // set default cursor evaluation to be true.
    m_layoutAccess.setCursorEvaluation(true);
    if (m_layoutAccess.getDataSource() != null) {
      m_dataDirector = m_layoutAccess.getDataSource().createRelationalDataDirector();
      if (m_dataDirector !=  null) {
        m_dataDirector.addDataDirectorListener(this);
      }
    }

    updateLayerDisplay();
  }

  // Override
  public void setLayoutContext(LayoutContext context) {
    m_layoutContext = context;
    // context must be non-null, since it is dereferenced immediately.
    setLayoutAccess(m_layoutContext.createRelationalLayoutAccess());
  }


  /**
   * Returns the component to initially receive focus in the UI.
   */
  public Component getInitialFocus() {
    // Focus goes to the first usable control, in this order: page items check box, duplicate rows
    // check box, then the table.
    if (m_showPageItemsChkBox.isEnabled())
      return m_showPageItemsChkBox;
    if (this.isDuplicateRowsControlVisible())
      return m_duplicateRowsChkBox;
    return m_table;
  }

  /**
   * Disposes of this object
   */
  public void cleanup(boolean disposeSubComponents) {
    // With false, nothing is released and listeners stay attached.
    if (disposeSubComponents) {

      this.removeComponentListener(m_componentListener);

      m_table.removePropertyChangeListener(m_listener);

      // We need to assign null items before nulling stuff...
      m_table.setItems(null);
      m_table.cleanup();

      this.removeAll();

      // After this, methods that use m_table or the check box must not be called.
      m_duplicateRowsChkBox = null;
      m_scrollPane = null;
      m_table = null;
      m_listener = null;
    }
  }

  /**
   * Update the layer display
   */
  protected void updateLayerDisplay() {
    // reset all of the component display
    super.updateLayerDisplay();

    addLayersToPagingComponent(m_pageEdgeLayers, 2, true, true);

    // Now set items
    String[] edgeInfo = null;

    // Without data access, edgeInfo stays null, and the table is cleared.
    if (m_dataAccess != null) {
      try {
        int count = m_dataAccess.getEdgeExtent(0);
        edgeInfo = new String[count];

        for (int i = 0; i < count; i++) {
          Object test = m_dataAccess.getMemberMetadata(0,
                                                       i, i, getMemberMetadataLabelType());
          // A null metadata value leaves that slot null.
          if (test != null)
            edgeInfo[i] = test.toString();
        }
      }
      catch (Exception e) {
        // If getEdgeExtent throws, the table receives null. If a later call throws, the table
        // receives a partly filled array.
        if (m_eh != null)
          m_eh.error(e, getClass().getName(), m_method_updateLDisplay);
      }
    }

    m_table.setItems(edgeInfo);

    // And repaint
    revalidate();
    repaint();
  }

  /**
   * Used to clear the selection of the table & the page edge items
   */
  void deselectAll() {
    m_table.clearSelection();
    // Clears both, so neither the table nor the page edge keeps a selection.
    m_pageEdgeLayers.setSelectedItem(null);
  }

  /**
   * Used to handle table selection events
   */
  void tableSelectionChanged() {
    // A table selection clears the page edge selection, so only one area is selected at a time.
    m_pageEdgeLayers.setSelectedItem(null);
  }


  //
  // Private/Inner class definitions

  // Property Change listener
  private class TablePropertyChangeListener
    implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      if ("selection".equals(evt.getPropertyName())) {
        // only react when the new selection is not empty

        if (!TwoDSelection.getEmptySelection().equals(evt.getNewValue())) {
          tableSelectionChanged();
        }
      }
    }
  }

  /**
   * Property name fired whenever the duplicate rows check box toggles.
   */
  public static final String HIDE_DUPLICATE_ROWS = "HideDuplicateRows";
  protected static final String m_method_updateLDisplay = "updateLayerDisplay";

  /**
   * A single static border instance is shared by every TableLayout's scroll pane.
   */
  protected static final Border BORDER_SINGLE_LINE =
    new BorderAdapter(new SeparatorBorderPainter(1, true,
                                                 0));


  //
  // Member variables

  private JCheckBox m_duplicateRowsChkBox;
  private LayoutSpreadTable m_table;
  private JScrollPane m_scrollPane;
  private TablePropertyChangeListener m_listener;
  private PagingControlAttributes m_pca = null;
  private boolean m_bDuplicateRowsControlVisible = false;
}
