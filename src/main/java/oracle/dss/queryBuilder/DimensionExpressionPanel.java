/*
 * Builds and runs the query builder's dimension page, where the user picks a dimension and a
 * hierarchy and then edits that dimension's selection in a shuttle of member, condition and
 * saved-selection panels. initUIContent builds the layout once: a header with the dimension combo
 * (tabbed mode) or a dimension label and description (wizard mode), a hierarchy combo, and the
 * shuttle. Choosing a dimension sets m_currentDimension and passes it to every sub-panel that
 * exists. Choosing a hierarchy passes through setHierarchy, which checks the selections, asks the
 * user to confirm, then writes them back to the QueryAccess objects. Dimension-list changes
 * reported by the QueryAccess listener are only applied the next time the panel is activated.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.Shuttle;
import oracle.dss.datautil.gui.ShuttleComponent;
import oracle.dss.datautil.gui.TabbedPanel;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.gui.BIJOptionPane;

/**
 *	The dimension panel lets the user choose a dimension and hierarchy and build its selection.
 */
public class DimensionExpressionPanel extends DefaultStandardPanel
                               implements ItemListener, QueryAccessListener
{
  private static final boolean DEBUG = false;

  /**
   * Owner of the metadata manager, the selected and available QueryAccess objects, the error
   * handler and the visibility and mode settings that every method here reads.
   */
  private QueryBuilder		m_queryBuilder;
  private MetadataManager 	m_metadataManager;
  /**
   * Unique ID of the dimension being edited; it keys the Selection lookups, the wizard page ID and
   * the sub-panels' current dimension.
   */
  private String		m_currentDimension;

  // Dimension combo box
  private HyperLinkCombo	m_cboDimensions;
  /**
   * Created by createDimensionPanels, so it stays null until initUIContent has run.
   */
  private Shuttle		m_Shuttle = null;
  /**
   * The member, condition and saved-selection panels are only assigned by getAvailableComponents;
   * setHierarchy and dimensionChanged skip any of these fields that are still null.
   */
  private ShuttleComponent	m_Members;
  private ShuttleComponent	m_Conditions;
  private ShuttleComponent	m_SavedSelections;
  private ShuttleComponent	m_Steps;
  private ShuttleComponent	m_Preview;
  private boolean		m_blnInited = false;
  private boolean		m_blnIsActive = false;
  /**
   * Set by dimensionsChanged and cleared by setActive, so a dimension-list change waits until the
   * panel is next activated.
   */
  private boolean		m_blnDimensionsChanged;
  private JLabel		m_lblFrom;
  /**
   * Decides whether the header gets its trailing strut, separator and bottom border, and whether
   * wizard mode shows the description text.
   */
  private boolean               m_bIsDescriptionVisible = true;
  // for wizard mode
  private JLabel		m_lblDimension = null;
  private DimensionsChangedEvent	m_dimensionsChangedEvent;
  /**
   * Hierarchy combo; updateDimensionLabel hides it, together with m_lblFrom, when the dimension
   * has no hierarchies.
   */
  private HierLevelComponent	m_hierLevelComponent;
  /**
   * Wizard description set by the host; when null, createDimensionPanels builds one from the
   * lblSpecify pattern and the dimension's short plural label.
   */
  private String		m_strDescription = null;
  /**
   * Shuttle sides; the available side is filled lazily by getAvailableComponents unless
   * setAvailableComponents supplied a Vector first.
   */
  private Vector		m_availComps;
  private Vector		m_selComps;

  /**
   * Creates a <code>DimensionExpressionPanel</code>.
   */
  public DimensionExpressionPanel(QueryBuilder queryBuilder) 
  {

    // Set layout
    setLayout(new BorderLayout());

    // Only the query builder and metadata manager are stored here; the UI itself is built later by
    // initUIContent.
    m_queryBuilder = queryBuilder;
    m_metadataManager = m_queryBuilder.getMetadataManager();

    // Initialize views  		
    if (m_queryBuilder.isSavedSelectionsPanelVisible() ||
        m_queryBuilder.isConditionsPanelVisible() ||
        m_queryBuilder.isStepsPanelVisible()             ) 
    {
      // Step views are prepared whenever any panel that works with steps is visible.
      m_queryBuilder.initStepViews();
    }

    // Registers for QueryAccess events so dimensionsChanged can mark the dimension list as out of
    // date; when there is no selected QueryAccess, no listener is added.
    QueryAccessUtilities queryAccessUtils = m_queryBuilder.getSelectedQueryAccess();
    if (queryAccessUtils != null)
    {
      QueryAccess queryAccess = queryAccessUtils.getQueryAccess();
      if (queryAccess != null)
        queryAccess.addQueryAccessListener(this);
    }

  } // constructor DimensionExpressionPanel

  /**
   *  Returns a unique identifier (for the BuilderDialog)
   */
  public String getId()
  {
    // Tabbed mode shares one page ID, while wizard mode has one page per dimension, so its ID is
    // "dimensionPanel:" followed by the current dimension's ID; any other mode gives null.
    if (m_queryBuilder.getMode().equals("tabbed"))
      return "dimensionPanel";
    else if (m_queryBuilder.getMode().equals("wizard"))
      return "dimensionPanel:"+m_currentDimension;
    else
      return null;
  }

  /**
   * Notifies the panel that it has become active 
   * or inactive
   * @param newVal <B>true</B> if the panel has been activated, 
   * <B>false</B> if it has been deactivated
   */
  public boolean setActive(boolean newVal) throws DataUtilException
  {
    // When the superclass refuses the change, the panel returns false without touching the pending
    // dimension change or the shuttle.
    if (!super.setActive(newVal)) return false;
    // A pending dimensions change is only applied on activation, and the flag is cleared first so
    // it is handled once.
    if (newVal && m_blnDimensionsChanged && m_dimensionsChangedEvent != null)
    {
      m_blnDimensionsChanged = false;
      if (m_queryBuilder.getMode().equals("tabbed"))
        // TABBED mode: we reset the dimension combobox
        resetDimensionList();  // this will set the current dimension in the Selected side of the Shuttle
      else if (m_queryBuilder.getMode().equals("wizard"))
        // WIZARD mode: update the dimension label if necessary
        updateDimensionLabel();
    }
    // Refreshes the shuttle's enabled state on every successful activation or deactivation.
    m_Shuttle.updateEnabled();
    return true;
  }

  /**
   * Rebuilds the dimension combo from the query builder's valid visible dimension IDs and keeps
   * the current dimension where it is still listed. IDs whose metadata lookup fails are reported
   * to the error handler and left out. getObject chooses the new item: for a model [A, B, C] with
   * B current it gives B, and if the current dimension is gone it falls back to A.
   * processItemStateChanged then updates the sub-panels and hierarchy list before the combo shows
   * the item. When the dimension list is null, nothing happens.
   */
  public void resetDimensionList()
  {
    Vector dimensionIDs = m_queryBuilder.getValidVisibleDimensions();
    if (dimensionIDs != null)
    {
      Vector dimensionObjs = new Vector();
      Enumeration e = dimensionIDs.elements();
      while (e.hasMoreElements())
      {
        try
        {
          dimensionObjs.addElement(m_metadataManager.getDimensionByUniqueID((String) e.nextElement()));
        }
        catch (MetadataManagerException ex)
        {
          m_queryBuilder.getErrorHandler().error(ex, this.getClass().getName(), "resetDimensionList");
        } // catch
      } // while

      DefaultComboBoxModel model = new DefaultComboBoxModel(dimensionObjs);
      m_cboDimensions.setModel(model);
      
      // reset current dimension
      Object newSelectedItem = getObject(model, m_currentDimension);
      processItemStateChanged(newSelectedItem);
      m_cboDimensions.setSelectedItemSilently(newSelectedItem);
    } // if
  } // resetDimensionList()

  /**
   * Points the hierarchy combo at the current dimension, with the hierarchy already stored in that
   * dimension's Selection in the selected QueryAccess; it does nothing before the combo is
   * created.
   */
  private void updateHierarchyList()
  {
    if (m_hierLevelComponent != null)
    {
      QueryAccess queryAccess = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
      String hierarchy = queryAccess.getSelection(m_currentDimension).getHierarchy();
      m_hierLevelComponent.setDimension(m_currentDimension, hierarchy);
    } // if
  } // updateHierarchyList();

  /**
   * Create dimension combo.
   */
  private void createDimensionPanels() throws DataUtilException 
  {
    // We put the "Dimension", the comboboxDim, the "from" and combobox hier 
    // together in one panel
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)
    {
      // The header panel holds two line panels and reports twice a single row's height less one
      // set of insets, which reserves room for both rows. With rows 20 high and insets of 4 in
      // total, super gives 24, doubled to 48, minus 4 gives 44.
      public Dimension minimumLayoutSize(Container target) 
      {
        Dimension dim = super.minimumLayoutSize(target);
        dim.height *= 2;
        Insets insets = target.getInsets();
        dim.height -= insets.top + insets.bottom;
        return dim;
      }
      // Same two-row sizing as minimumLayoutSize, applied to the preferred size.
      public Dimension preferredLayoutSize(Container target) 
      {
        Dimension dim = super.preferredLayoutSize(target);
        dim.height *= 2;
        Insets insets = target.getInsets();
        dim.height -= insets.top + insets.bottom;
        return dim;
      }
    });

    // The first line holds the dimension icon and a bold "choose" label, then the dimension combo
    // in tabbed mode or the dimension name label in wizard mode.
    JPanel firstLinePanel = new JPanel();
    firstLinePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    // Dimension
    ImageIcon dimensionIcon = new ImageIcon(Utils.getImageResource(this, "images/dimension.gif"));
    if (m_queryBuilder.isDimensionVisible())
      firstLinePanel.add(new JLabel(dimensionIcon));
    // The label and its strut are only added when the dimension or the hierarchy is visible; its
    // text is set later according to the mode.
    JLabel lbl = new JLabel();
    Font fLabel = lbl.getFont();
    fLabel = new Font(fLabel.getName(), fLabel.BOLD, fLabel.getSize());
    lbl.setFont(fLabel);
    if (m_queryBuilder.isDimensionVisible() || m_queryBuilder.isHierarchyVisible())
    {
      firstLinePanel.add(lbl);
      // Separator
      firstLinePanel.add(Box.createHorizontalStrut(3));
    } // if
    // Accessible name for the hierarchy combo, which is mode-dependent; it stays null in wizard
    // mode when the dimension lookup fails or the label is null.
    String dimHierAccessibleName = null;
    if (m_queryBuilder.getMode().equals("tabbed"))
    {
      // In tabbed mode the combo refuses a switch to another dimension when isSelectionValid
      // returns false, so the user cannot leave a dimension whose selection has no enabled steps
      // without accepting a default step.
      m_cboDimensions = new HyperLinkCombo()
      {
        public void setSelectedIndex(int index)
        {          
          // Re-selecting the current index is always let through; only a real change is checked.
          if (m_cboDimensions.getSelectedIndex() == index || isSelectionValid(getModel().getElementAt(index)))
            super.setSelectedIndex(index);
        }

        // The same check as setSelectedIndex, comparing by identity with the current item.
        public void setSelectedItem(Object anObject)
        {
          if (m_cboDimensions.getSelectedItem() == anObject || isSelectionValid(anObject))
            super.setSelectedItem(anObject);
        }

        // Returns true when the current dimension's selection has at least one enabled step. If
        // the selection is null, empty or fully disabled, it asks the user whether to insert a
        // default step; on OK it adds the step, stores the new Selection and returns true, and on
        // cancel it returns false. Items that are not MDDimension objects, or a null current
        // dimension, give false.
        private boolean isSelectionValid(Object anObject)
        {
          if ((anObject instanceof MDDimension) && (m_currentDimension != null))
          {
            Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
            if ((selection == null) || (selection.getStepCount() == 0) || (selection.getEnabledStepCount() == 0))
            {
              String defDimLabel = null;
              try
              {
                defDimLabel = m_queryBuilder.getMetadataManager().getDimensionByUniqueID(getCurrentDimension()).toString(m_queryBuilder.getDisplayLabelType());
              }
              catch (MetadataManagerException e)
              {
                m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "isSelectionValid");
              }
              Component parent = null;
              if (m_queryBuilder.getContainer() != null)
                parent = m_queryBuilder.getContainer().getComponent();
              // The warning names the dimension being left, formatted from the
              // DIMENSION_PANEL_INSERT_DEFAULT pattern; the label is null when the metadata lookup
              // above failed.
              int choice = BIJOptionPane.showConfirmDialog(parent, MessageFormat.format(QueryBuilder.getIntlString("DIMENSION_PANEL_INSERT_DEFAULT"), new String [] {defDimLabel}), m_queryBuilder.getTitle(), BIJOptionPane.OK_CANCEL_OPTION, BIJOptionPane.WARNING_MESSAGE);
              if (choice == BIJOptionPane.OK_OPTION)
              {
                QueryAccess queryAccess = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
                // The default step is built from the existing selection, possibly null, and the
                // result replaces the current dimension's selection in the selected QueryAccess.
                Selection newSelection = QueryBuilderUtils.addDefaultStep(selection, m_currentDimension, true, m_queryBuilder.getMetadataManager(), queryAccess, m_queryBuilder.getErrorHandler());
                m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(newSelection);
              }
              return choice == BIJOptionPane.OK_OPTION;
            } 
            else
              return true;
          } // if
          return false;
        }
      };
      m_cboDimensions.setName("QueryBuilder_DimensionPanel_Dimensions_ComboBox");
      m_cboDimensions.setRenderer(new MDObjectHyperComboRenderer(m_cboDimensions, m_queryBuilder));
      m_cboDimensions.setHyperLink(false);
      Font fontCb = m_cboDimensions.getFont();
      m_cboDimensions.setFont(new Font(fontCb.getName(), fontCb.BOLD, fontCb.getSize()));
      // Caps the combo at its preferred size so the FlowLayout line does not stretch it.
      m_cboDimensions.setMaximumSize(m_cboDimensions.getPreferredSize());
      
      // Dimension changes made through the combo reach the sub-panels through itemStateChanged.
      m_cboDimensions.addItemListener(this);
      m_cboDimensions.getAccessibleContext().setAccessibleName(QueryBuilder.getIntlString("tabbedChooseDimensions"));
      if (m_queryBuilder.isDimensionVisible())
      {
        firstLinePanel.add(m_cboDimensions);
        String lblString = QueryBuilder.getIntlString("lblChoose");
        lbl.setText(StringUtils.stripMnemonic(lblString));
        lbl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(lblString));
        lbl.setLabelFor(m_cboDimensions);
      } // if
     dimHierAccessibleName = QueryBuilder.getIntlString("tabbedChooseHierarchy");
    } // if
    else if (m_queryBuilder.getMode().equals("wizard"))
    {
      // Wizard mode shows the fixed dimension as a bold label instead of a combo, so the dimension
      // cannot be changed on this page.
      lbl.setText(QueryBuilder.getIntlString("lblChoose1"));
      MDDimension md = null;
      try
      {
        md = m_metadataManager.getDimensionByUniqueID(m_currentDimension);
      }
      catch (MetadataManagerException e)
      {
        m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "createDimensionPanels");
      }
      if (md != null)
      {
        m_lblDimension = new JLabel(md.getShortPluralLabel());
        Font f = m_lblDimension.getFont();
        m_lblDimension.setFont(new Font(f.getName(), f.BOLD, f.getSize()));
        if (m_queryBuilder.isDimensionVisible())
          firstLinePanel.add(m_lblDimension);
        // The hierarchy combo's accessible name is only built from the wizardChooseHierarchy
        // pattern when the dimension has a short plural label.
        if (md.getShortPluralLabel() != null)
        {
          String [] args = new String[] {md.getShortPluralLabel()};
          MessageFormat form = new MessageFormat(QueryBuilder.getIntlString("wizardChooseHierarchy"));
          dimHierAccessibleName = form.format(args);
        } // if
      } // if
    } // if

    // second line
    String fromText = QueryBuilder.getIntlString("lblFrom");
    // The "from" text also gives the mnemonic that focuses the hierarchy combo, through
    // setLabelFor below.
    m_lblFrom = new JLabel(StringUtils.stripMnemonic(fromText));


    JPanel secondLinePanel = new JPanel();
    secondLinePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    // Space under the "Dimensions" label
    if (m_queryBuilder.isDimensionVisible() && m_queryBuilder.isHierarchyVisible())
    {
      // Indents the second line by the icon's width so "from" lines up under the dimension label.
      secondLinePanel.add(Box.createHorizontalStrut(dimensionIcon.getIconWidth()));
      // "from:" label
      secondLinePanel.add(m_lblFrom);
      // Separator
      secondLinePanel.add(Box.createHorizontalStrut(3));
    } // if
    // Hierarchy levels combo box 
    m_hierLevelComponent = new HierLevelComponent(m_metadataManager, m_queryBuilder.getAvailableQueryAccess().getQueryAccess(), m_currentDimension);
    // The hierarchy combo is built on the available QueryAccess, lists hierarchies rather than
    // levels, and uses the builder's display label type and locale.
    m_hierLevelComponent.setName("QueryBuilder_DimensionPanel_Hierarchies_ComboBox");
    // A parent window is only set when the container is itself a Dialog or Frame.
    if ((m_queryBuilder.getContainer() instanceof Dialog) ||
        (m_queryBuilder.getContainer() instanceof Frame))
      m_hierLevelComponent.setParent((Window) m_queryBuilder.getContainer()); 
    m_hierLevelComponent.setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
    m_hierLevelComponent.setMode(HierLevelComponent.HIERARCHIES);
    m_hierLevelComponent.setLocale(m_queryBuilder.getLocale());
    m_hierLevelComponent.setHyperLink(false);
    if (dimHierAccessibleName != null)
      m_hierLevelComponent.getAccessibleContext().setAccessibleName(dimHierAccessibleName);
    // label
    m_lblFrom.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(fromText));
    m_lblFrom.setLabelFor(m_hierLevelComponent);
    // Each hierarchy choice goes through setHierarchy, and the combo is restored when that returns
    // false.
    m_hierLevelComponent.addHierLevelListener(new GlobalHierLevelListener());
    if (m_queryBuilder.isHierarchyVisible())
    {
      secondLinePanel.add(m_hierLevelComponent);
      // The vertical strut keeps the second line at the combo's height.
      secondLinePanel.add(Box.createVerticalStrut(m_hierLevelComponent.getPreferredSize().height));
    }

    // The combo and label fields are created above and must exist before the dimension list is
    // reset below, because dimensionChanged and updateDimensionLabel use them.
    panel.add(firstLinePanel);
    panel.add(secondLinePanel);

    // Init hierarchy list.
    // In tabbed mode, reset the dimensions list also resets the hierarchies list
    if (m_queryBuilder.getMode().equals("tabbed"))
      resetDimensionList();
    // In wizard mode, initializes the hierarchies list
    else
      updateHierarchyList();

    // panel Top: "Dimension" field + combobox for TABBED mode
    //        and "Choose" label + dimension label + description for WIZARD mode
    JPanel panelTop = new JPanel();
    panelTop.setLayout(new BoxLayout(panelTop, BoxLayout.Y_AXIS));
    // The header line panel is left out when both dimension and hierarchy are hidden, but the
    // description and separator can still show.
    if (m_queryBuilder.isDimensionVisible() || m_queryBuilder.isHierarchyVisible())
    {
      // only display dimension panel if dimension or hierarchy range are visible
      panelTop.add(panel);
    }
    if (m_bIsDescriptionVisible)
    {
      if (m_queryBuilder.getMode().equals("wizard"))
      {
        MDDimension md = null;
        try
        {
          md = m_metadataManager.getDimensionByUniqueID(m_currentDimension);
        }
        catch (MetadataManagerException e)
        {
          m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "createDimensionPanels");
        }
        if (md != null)
        {
          panelTop.add(Box.createVerticalStrut(3));
          // A description set through setDescription takes priority over the one built from the
          // lblSpecify pattern.
          String description = getDescription();
          if (description == null)
          {
            String [] args = new String [] {md.getShortPluralLabel()};
            description = MessageFormat.format(QueryBuilder.getIntlString("lblSpecify"), args);
          } // if

          getAccessibleContext().setAccessibleDescription(description);

          // also add description to wizard panel
          BuilderDialog container = m_queryBuilder.getContainer();
          // The description is also set as the accessible description of the matching wizard page,
          // which is looked up by this panel's ID.
          if (container != null && container instanceof DefaultBuilderDialog)
          {
            WizardPage wPage = ((DefaultBuilderDialog)container).getWizardPage(getId());
            if (wPage != null)
            {
              if (description != null)
                wPage.setAccessibleDescription(description);
              else
                wPage.setAccessibleDescription("");
            }
          } // if
          // The description wraps at word boundaries; an aspect ratio of 0 and left alignment let
          // it use the full header width.
          MultiLineLabel multiLineLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), description);
          multiLineLabel.setPreferredAspectRatio(0.0f);
          multiLineLabel.setAlignmentX(0.0f);
          JPanel panelML = new JPanel(new BorderLayout());
          panelML.add(multiLineLabel);
          panelTop.add(panelML);
        }
      }
      panelTop.add(Box.createVerticalStrut(3));
      // place separator
      panelTop.add(new JSeparator());
      // set border to have some space between last row
      panelTop.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
    }

    this.add(panelTop, BorderLayout.NORTH);
    
    // add shuttle
    Vector availVector = getAvailableComponents();
    Vector selVector   = getSelectedComponents();
    
    // The shuttle is built after the dimension reset, so lazily created sub-panels get the current
    // dimension in their constructors.
    m_Shuttle = new Shuttle(availVector, selVector);
    m_Shuttle.setLocale(m_queryBuilder.getLocale());
    this.add(m_Shuttle);

    /* set the default selected tabs */
    TabbedPanel availablePanel = m_Shuttle.getAvailableSide();
    TabbedPanel selectedPanel  = m_Shuttle.getSelectedSide();
    if (availablePanel != null)
    {
      // Opens each shuttle side on the tab index configured in the query builder.
      availablePanel.setSelectedIndex(m_queryBuilder.getDefaultAvailableDimensionsPanel());
    }
    if (selectedPanel != null)
    {
      selectedPanel.setSelectedIndex(m_queryBuilder.getDefaultSelectedDimensionsPanel());
    }
    
    // Pushes the hierarchy shown in the combo through the normal check and update, so the
    // selections and the new sub-panels start on it.
    setHierarchy(m_hierLevelComponent.getHierarchy());
  } // createDimensionPanels

  
  /**
   * Returns whatever setSelectedComponents stored, which is null if it was never called.
   */
  public Vector getSelectedComponents()
  {
    return m_selComps;
  }
  
  /**
   * Creates the member, condition and saved-selection panels on first call, in that order and only
   * for visible types, then returns the same Vector each later time.
   */
  public Vector getAvailableComponents()
  {
    if (m_availComps == null)
    {
      m_availComps = new Vector();
      if (m_queryBuilder.isMembersPanelVisible())
      {
        m_Members = new MembersPanel(m_queryBuilder, m_currentDimension);
        m_availComps.addElement(m_Members);
      }
      if (m_queryBuilder.isConditionsPanelVisible())
      {
        m_Conditions = new ConditionsPanel(m_queryBuilder, m_currentDimension);
        m_availComps.addElement(m_Conditions);
      }
      if (m_queryBuilder.isSavedSelectionsPanelVisible())
      {
        m_SavedSelections = new SavedSelectionsPanel(m_queryBuilder, m_currentDimension);
        m_availComps.addElement(m_SavedSelections);
      }
    }
    return m_availComps;
  }
  
  /**
   * A Vector supplied here before initUIContent replaces the lazily built one, and the panel
   * fields stay null.
   */
  public void setAvailableComponents(Vector components)
  {
    m_availComps = components;
  }
  
  public void setSelectedComponents(Vector components)
  {
    m_selComps = components;
  }

  /**
   * Finds the MDDimension in the model whose unique ID matches; when there is none, or the ID is
   * null, it returns the first element, and for a null or empty model it returns null.
   */
  private Object getObject(ComboBoxModel model, String uniqueID)
  {
    if (model != null)
    {
      // look for the object with the specified id
      if (uniqueID != null)
      {
        for (int i=0; i<model.getSize(); i++)
        {
          Object object = model.getElementAt(i);
          if ((object != null) && (object instanceof MDDimension) && (uniqueID.equals(((MDDimension) object).getUniqueID())))
            return object;
        }
      }
      // else return first element of the list
      if (model.getSize() > 0)
        return model.getElementAt(0);
    }
    return null;
  }

  /**
   * Collects, for every listed dimension ID, each step of its Selection whose QDR has a member of
   * type 0 for the given dimension name, recording the member data and level with its Selection
   * and Step. Steps without a QDR are skipped.
   */
  private Vector getSelectionStepMembers(Vector dimensions, String name)
  {
    Vector selectionStepMembers = new Vector();
    if (dimensions != null)
    {
      Enumeration e = dimensions.elements();
      while (e.hasMoreElements())
      {
        String dimension = (String) e.nextElement();
        Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimension);
        for (int i=0; i<selection.getStepCount(); i++)
        {
          Step step = selection.getStep(i);
          OlapQDR qdr = step.getQDR();
          if (qdr != null)
          {
            OlapQDRMember qdrMember = (OlapQDRMember) qdr.getDimMember(name);
            if (qdrMember.getType() == 0)
            {
              String strMember = (String) qdrMember.getData();
              String strLevel = (String) qdrMember.getLevel();
              SelectionStepMember sel = new SelectionStepMember(selection, step, strMember, strLevel);
              selectionStepMembers.addElement(sel);
            }
          }
        }
      } 
    } // if
    return selectionStepMembers;
  }

  /**
   * Merges the collected step members into one MemberStep on the given selection's dimension and
   * hierarchy, keeping only the first level seen for each member. For entries X at L1, Y at L2 and
   * X at L3, the step gets members [X, Y] with levels [L1, L2]. If either argument is null, it
   * returns null.
   */
  private Selection makeNewSelection(Vector dimensions, Selection selection)
  {
    Selection newSelection = null;
    // clean selection
    if (dimensions != null && selection != null)
    {
      Vector newMembers = new Vector();
      Vector newLevels = new Vector();
      Enumeration e = dimensions.elements();
      while (e.hasMoreElements())
      {
        SelectionStepMember stepMember = (SelectionStepMember) e.nextElement();
        String strMember = stepMember.getMember();
        String strLevel = stepMember.getLevel();
        if (!Utils.contains(newMembers, strMember))
        {
          newMembers.addElement(strMember);
          newLevels.addElement(strLevel);
        } // if
      } // while
      MemberStep newStep = new MemberStep(selection.getDimension(), newMembers);
      newStep.setLevels(newLevels);
      newSelection = new Selection(selection.getDimension());
      newSelection.setHierarchy(selection.getHierarchy());
      newSelection.addStep(newStep);
    } // if
    return newSelection;
  } // makeNewSelection(Vector, Selection)
    
    
  /**
   * Value holder linking a member and its level to the Selection and Step it came from.
   */
  private class SelectionStepMember 
  {
    private Selection	m_selection;
    private Step	m_step;
    private String	m_strMember;
    private String	m_strLevel;
      
    public SelectionStepMember(Selection selection, Step step, String strMember, String strLevel)
    {
      m_selection = selection;
      m_step = step;
      m_strMember = strMember;
      m_strLevel = strLevel;
    } 
    public Selection getSelection() {return m_selection;}
    public Step getStep() {return m_step;}
    public String getMember() {return m_strMember;}
    public String getLevel() {return m_strLevel;}

  } // SelectionStepMember
  
  /**
   * Shows an error naming the hierarchy that is incompatible with the current selections; if the
   * hierarchy cannot be found or its lookup throws, no message is shown.
   */
  private void showErrorMessage(String hierarchy)
  {
    try
    {
      MDHierarchy hier = m_metadataManager.getHierarchyByUniqueID(hierarchy);
      if (hier != null)
      {
        Component parent = null;
        // Unlike the other dialogs here, the parent is only set when the container is itself a
        // Component.
        if (m_queryBuilder.getContainer() instanceof Component)
          parent = (Component) m_queryBuilder.getContainer();
        String label = hier.toString(m_queryBuilder.getDisplayLabelType());
        String errorMessage = MessageFormat.format(QueryBuilder.getIntlString("incompatibleHierarchy3"), new String[] {label});
        BIJOptionPane.showMessageDialog(parent, errorMessage, m_queryBuilder.getTitle(), BIJOptionPane.ERROR_MESSAGE);
      }
    } 
    catch (MetadataManagerException e)
    {
    }
  } // showErrorMessage(String)
  
  /**
   * Applies a hierarchy choice and returns false when the choice must be undone. The current
   * Selection is given the new hierarchy in place, so the validity checks see it. An invalid
   * selection shows an error and returns false. When validateSteps reports true for all affected
   * selections, the user confirms, and a No also returns false. Otherwise the affected selections
   * are written back, the available side follows, and the sub-panels are updated. When there is no
   * Selection for the current dimension, it returns true without changes.
   */
  public boolean setHierarchy(String hierarchy)
  {
    QueryAccess queryAccess = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
    Selection oldSelection = queryAccess.getSelection(m_currentDimension);
    if (oldSelection != null)
    {
      // remember whether the hierarchy changes
      boolean hierarchyChanged = !Utility.compareObj(hierarchy, oldSelection.getHierarchy());
      
      /* Check to see this selection is compatible with the old selection.
       * To do this, we need to update the selection in the QueryAccess
       * so that the validity check can work
       */
      oldSelection.setHierarchy(hierarchy);
      // True only when the user answered No in the confirmation below.
      boolean confirmed = false;
      if (!QueryBuilderUtils.isValid(m_queryBuilder.getSelectedQueryAccess().getQueryAccess(), oldSelection, 
                                    (String []/*hierorder*/[]) null,
                                    m_queryBuilder.getMetadataManager(),
                                    m_queryBuilder.getErrorHandler()))
      { 
        showErrorMessage(hierarchy);
        return false;
      } // if
      // Check also valid steps in other affected dimensions
      Hashtable affectedSelections = QueryBuilderUtils.getSelections(m_queryBuilder.getSelectedQueryAccess().getQueryAccess());
      // Replaces the current dimension's entry in the map with the changed selection, so
      // validateSteps and the later write-back use it.
      affectedSelections.put(oldSelection.getDimension(), oldSelection);
      // confirm 
      if (QueryBuilderUtils.validateSteps(affectedSelections,
                                          (String []/*hierorder*/[]) null,
                                          m_queryBuilder.getMetadataManager(),
                                          m_queryBuilder.getErrorHandler()))
      {
        Component parent = null;
        if (m_queryBuilder.getContainer() != null)
          parent = m_queryBuilder.getContainer().getComponent();
        // ask confirmation to switch hierarchies
        String msgKey = "CONFIRM_SWITCH_HIERARCHY";
        // A selection with no enabled steps gets the CONFIRM_SWITCH_HIERARCHY_NO_STEPS wording
        // instead.
        if (oldSelection.getEnabledStepCount() == 0)
          msgKey = "CONFIRM_SWITCH_HIERARCHY_NO_STEPS";
        int res = BIJOptionPane.showConfirmDialog(parent, QueryBuilder.getIntlString(msgKey), 
                                                  m_queryBuilder.getTitle(), BIJOptionPane.YES_NO_OPTION,
                                                  BIJOptionPane.WARNING_MESSAGE);
        // An answer of NO_OPTION means the user declined. The method then returns false and the hierarchy
        // listener restores the combo.
        confirmed = (res == BIJOptionPane.NO_OPTION);
      } // if
      if (confirmed) 
      {
        // restore hierarchy
        return false;
      }
      // Selection is compatible with previous one
      // We update QueryAccess
      Enumeration e = affectedSelections.elements();
      // Every affected selection, not only the current dimension's, is written back to the
      // selected QueryAccess.
      while (e.hasMoreElements())
        m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection((Selection)e.nextElement());
      // The available QueryAccess gets the same hierarchy so that members offered in the shuttle
      // match it.
      Selection newSelection = m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getSelection(m_currentDimension);
      if (newSelection != null)
        newSelection.setHierarchy(hierarchy);
      m_queryBuilder.getAvailableQueryAccess().getQueryAccess().setSelection(newSelection);
      
      // we inform panels: we reset hierarchies list in all the panels
      if (m_Members != null)
        ((MembersPanel) m_Members).setHierarchy(hierarchy);
      if (m_SavedSelections != null)
        ((SavedSelectionsPanel) m_SavedSelections).setHierarchy(hierarchy);
      if (m_Steps != null)
        ((StepsPanel) m_Steps).setHierarchy(hierarchy);
      if (m_Preview != null)
        ((PreviewPanel) m_Preview).setHierarchy(hierarchy);
      if (m_Conditions != null)
        ((ConditionsPanel) m_Conditions).reloadSteps();
	// Cached condition results for this dimension are dropped only when the hierarchy actually
	// differs from the one stored before.
	if (hierarchyChanged)
	{
	   ConditionManager cm = m_queryBuilder.getQAUtil().getConditionManager();
	   if (cm != null)
		cm.cleanCache(m_currentDimension);
	}
    } // if
    return true;
  } // setHierarchy

  /**
   * Sets the current dimension in the panel 
   *
   * @param dimension the current dimension
   */
  public void setCurrentDimension(String dimension)
  {
    m_currentDimension = dimension;
  } // setCurrentDimension()

  /**
   * returns the current dimension
   *
   * @return the current dimension
   */
  public String getCurrentDimension()
  {
    return m_currentDimension;
  } // getCurrentDimension()
  
  /**
   * Ignores null and anything that is not an MDDimension; otherwise it makes that dimension
   * current and passes it to the sub-panels.
   */
  private void processItemStateChanged(Object item)
  {
    String strNewDim;
    if (item != null && item instanceof MDDimension)
    {
      // id of selected dimension
      strNewDim = ((MDDimension) item).getUniqueID();
      
      setCurrentDimension(strNewDim);
      dimensionChanged();
    } 
  } // processItemStateChanged(Object)

  /**
   * Receives a dimension combo item state change event. If the new item 
   * is selected, this makes it the current dimension of the panel.
   *
   * @param event Dimension combo item state change event.
   */
  public void itemStateChanged(ItemEvent event) 
  {
    // ignore unselect event
    if (event.getStateChange() != ItemEvent.SELECTED) return;
    processItemStateChanged(event.getItem());
  } // itemStateChanged

  /**
   * Updates the wizard label and hierarchy visibility, gives the current dimension to each
   * sub-panel that exists, and then points the hierarchy combo at the Selection's stored
   * hierarchy.
   */
  public void dimensionChanged()
  {
    updateDimensionLabel();
    // we tell the various panels to update the members list
    if (m_SavedSelections != null)
      ((SavedSelectionsPanel) m_SavedSelections).setCurrentDimension(m_currentDimension);
    if (m_Members != null)
      ((MembersPanel) m_Members).setCurrentDimension(m_currentDimension);
    if (m_Conditions != null)
      ((ConditionsPanel) m_Conditions).setCurrentDimension(m_currentDimension);
    if (m_Steps != null)
      ((StepsPanel) m_Steps).setCurrentDimension(m_currentDimension);
    if (m_Preview != null)
      ((PreviewPanel) m_Preview).setCurrentDimension(m_currentDimension);
    // update hierarchies list
    updateHierarchyList();
  }


  /**
   *  Initialize the UI contents
   *  @return <code>true</code> if initialization succeeds, <code>false</code> otherwise
   */
  public boolean initUIContent() throws DataUtilException
  {
      // Initializing the panel
      createDimensionPanels();
      // Lays the panel out again after the components have been added.
      revalidate();
      return true;
  }


  /**
   * Reads the current dimension's metadata to refresh the wizard label and to show "from" and the
   * hierarchy combo only when the dimension has at least one hierarchy; lookup failures go to the
   * error handler.
   */
  protected void updateDimensionLabel()
  {
    MDDimension md = null;
    try
    {
      md = m_metadataManager.getDimensionByUniqueID(getCurrentDimension());
      if (md != null)
      {
        if (m_lblDimension != null)
          m_lblDimension.setText(md.getShortPluralLabel());
        // hides hierarchy panel if there is no hierarchy
        MDHierarchy [] hiers = md.getHierarchies();
        // A null or empty hierarchy array hides both controls.
        boolean visible = (hiers != null && hiers.length>0);
        m_lblFrom.setVisible(visible);
        m_hierLevelComponent.setVisible(visible);
      } // if
    }
    catch (MetadataManagerException e)
    {
      m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "updateDimensionLabel");
    }
  }

  /**
   * Validate the contents of this panel. It always returns true.
   */
  public boolean validateContents(Object contents) { return true; }

  /**
   * Return the image icon to be placed on the InputPage of the Dialog.
   */
  public ImageIcon getImageIcon() { return null; } // no image icon

  /**
   * Return the image to be placed on the EntryPage of the Dialog.
   */
  public Image getImage() { return Utils.getImageResource(this, "images/dimStrip.gif"); }

  /**
   * Return the dialog title identifying this panel.
   */
  public String getTitle() { return  QueryBuilder.getIntlString("titleDimensions"); }


  /**
   * Only records the event; setActive applies it on the next activation, so a change arriving
   * while the panel is shown is not applied until the panel is activated again.
   */
  public void dimensionsChanged(DimensionsChangedEvent dimChgev)
  {
    m_blnDimensionsChanged = true;
    m_dimensionsChangedEvent = dimChgev;
  }

  // QueryAccess changes
  public void dataAccessChanged(DataAccessChangedEvent dataChgevt) {}
  /**
   * Data and selection changes need no work here; only dimension-list changes are tracked.
   */
  public void selectionChanged(SelectionChangedEvent selChgevt) {}

  public Component getComponent()
  {
    return this;
  }

  public void setDescription(String strDescription) {m_strDescription = strDescription;}
  public String getDescription() {return m_strDescription;}


  /**
   * Bridges hierarchy combo changes to setHierarchy.
   */
  private class GlobalHierLevelListener implements HierLevelListener
  { 
    public void hierLevelChanged(HierLevelEvent hierLevelEvent)
    {
      // A rejected or declined hierarchy puts the combo back on its previous value.
      if (!setHierarchy(hierLevelEvent.getHierarchy()))
        m_hierLevelComponent.restore();
    }
  } // GlobalHierLevelListener


  /**
   * Debug text showing only the current dimension ID.
   */
  public String toString()
  {
    StringBuilder buf = new StringBuilder();
    buf.append("DimensionPanel: ");
    buf.append("Current dimension: ");
    buf.append(getCurrentDimension());
    buf.append("\n");
    return buf.toString();
  } // toString()

  /**
   * State name under which the steps' validity can be reported through firePanelStateEvent.
   */
  public static final String PANELSTATE_STEPS = "steps";

  /**
   * Turns the flag into the state value "valid" or "invalid" and sends it as a PanelStateEvent
   * from this panel.
   */
  public void firePanelStateEvent(String stateName, boolean isValid)
  {
    String strStateValue = "invalid";
    if (isValid) strStateValue = "valid";
    firePanelEvent(new PanelStateEvent(this, stateName, strStateValue));
  }

  /**
   * Null until initUIContent has built the shuttle.
   */
  public Shuttle getShuttle()
  {
    return m_Shuttle;
  }
  
} // DimensionExpressionPanel
