/*
 * Lets the user choose which pages of a data view's page edge (edge 2 of m_dataAccess) to print or
 * export: the current page, every page, or chosen combinations of members from each page layer.
 * The setup order is fixed: updateResourceBundle loads rBundle, m_dataAccess must be set,
 * constructPanel builds the components and reads extents, layer names and the current position,
 * and then _init fills the layer combo and the member list. Each layer's member list is a Vector
 * of CheckableItem objects, created on first use and cached in m_pageDimListVectorArray so that
 * checks survive switching layers in the combo. At output time isAllLayersSelected checks that
 * every layer has a checked member, buildExportVectorArray collects the checked indices per layer,
 * and buildListExportHPos expands them into one int[] per member combination, with the last layer
 * varying fastest.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.help.HelpContext;

/**
 * Abstract panel that is the item listener for the three radio buttons and the action listener
 * registered on the Select All and Deselect All buttons.
 */
public abstract class PageSelectionPanel extends JPanel implements ItemListener, ActionListener, HelpContext
{

  /**
   * Builds the panel in two stacked parts: a wrapped prompt naming the page dimensions, then a row
   * with the selection label on the left and the radio buttons, layer combo and member list on the
   * right. rBundle and m_dataAccess must already be set, because rBundle starts as null and
   * m_dataAccess is read with no null check.
   */
  protected void constructPanel(int mode) {

    int screenWidth = getToolkit().getScreenSize().width;

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    setBorder(new EmptyBorder(10,10,10,10));

    // -1 marks a page count that was not obtained; it stays -1 if getEdgeExtent throws.
    m_pageCount = -1;

    /////////////////////////////////////////////////////////////////////////
    // arranging the upper panel
    /////////////////////////////////////////////////////////////////////////

    // obtain the total page count and layer count of the page edge (edge 2)
    try
    {
      // Edge 2 is read as the page edge throughout; m_layerCount decides both the prompt wording
      // and whether the member selection controls are usable.
      m_pageCount = m_dataAccess.getEdgeExtent(2);        
      m_layerCount = m_dataAccess.getLayerCount(2);        

      // The current hierarchical position is kept so that each member list can pre-check the
      // member now shown for its layer.
      m_pageEdgeCurrentHPos = m_dataAccess.getEdgeCurrentHPos(2);
    }
    catch (EdgeOutOfRangeException aex) 
    {
    } 

    // Both strings stay empty if the metadata lookup throws, because the catch below swallows
    // every exception.
    String strDimensionList = "";
    String strDimension = "";

    try 
    {
      // With layers A, B and C, i=0 adds "A, ", i=1 adds "B" so the list reads "A, B", and i=2
      // puts "C" in strDimension by itself. A layer whose name is null is skipped.
      if(m_layerCount>1) {
        // the first layerCount-1 layer names form a list, the last one is kept apart
        for(int i=0; i<m_layerCount; i++) {
  	  Object obj = m_dataAccess.getLayerMetadata(2, i, "dimShortName");
          String strLayerName = null;
	  if (obj != null) {
  	    strLayerName = obj.toString();
	  }
          if(strLayerName != null) {
            if(i<m_layerCount-2) {
              strDimensionList += strLayerName+", ";
	    }
	    else if(i == m_layerCount-2) {
              strDimensionList += strLayerName;
	    }
	    else {
              strDimension += strLayerName;
	    }
          }
        }
      }
      else {
	// Used for a single layer. Any exception here, such as a missing layer 0 or null metadata,
	// leaves strDimensionList as "".
	strDimensionList = (m_dataAccess.getLayerMetadata(2, 0, "dimShortName")).toString();
      }
    }
    catch( Exception aex) {
    }

    // Only PRINT is tested; any other mode gets the export wording. The forms ending in 2 take the
    // list and the last layer name as two separate arguments.
    if(mode == PRINT) {
      if(m_layerCount == 1) {
        m_translatedText = MessageFormat.format(rBundle.getString("WhatToPrint"), new String[]{strDimensionList});
      } else {
        m_translatedText = MessageFormat.format(rBundle.getString("WhatToPrint2"), new String[]{strDimensionList, strDimension});
      }
    } 
    else { 
      if(m_layerCount == 1) {
        m_translatedText = MessageFormat.format(rBundle.getString("WhatToExport"), new String[]{strDimensionList});
      } 
      else { 
        m_translatedText = MessageFormat.format(rBundle.getString("WhatToExport2"), new String[]{strDimensionList, strDimension});
      }
    }
    // The label's row count is set only at the end of this method, once the right panel's width is
    // known.
    m_exportFormatComboLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), m_translatedText);
    m_exportFormatComboLabel.setAlignmentX(0.0f);
    add(m_exportFormatComboLabel);

    add(Box.createVerticalStrut(6));

    /////////////////////////////////////////////////////////////////////////
    // Arranging middle panel
    /////////////////////////////////////////////////////////////////////////

    m_mainPanel = new JPanel();
    m_mainPanel.setAlignmentX(0.0f);
    m_mainPanel.setLayout( new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));

    if(mode == PRINT) {
      m_translatedText = rBundle.getString("PrintSelection");
    }
    else {
      m_translatedText = rBundle.getString("ExportSelection");
    }
    JLabel whatToPrint = new JLabel(m_translatedText);
    whatToPrint.setAlignmentX(0.0f);

    JPanel leftPanel = new JPanel();
    leftPanel.setAlignmentX(0.0f);
    leftPanel.setLayout( new BoxLayout(leftPanel, BoxLayout.Y_AXIS) );
    leftPanel.add(whatToPrint);
    leftPanel.add(Box.createVerticalGlue());

    m_rightPanel = new JPanel();
    m_rightPanel.setLayout( new BoxLayout(m_rightPanel, BoxLayout.Y_AXIS) );
    m_rightPanel.setAlignmentX(0.0f);

    // Only one of the three choices can be on at a time. Current selections starts selected, which
    // matches m_selectionsOffset's default of 0.
    m_buttonGroup = new ButtonGroup();
    m_translatedText = rBundle.getString("CurrentSelections");
    m_CurrentSelectionsButton = new JRadioButton(StringUtils.stripMnemonic(m_translatedText), true);
    m_CurrentSelectionsButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_CurrentSelectionsButton.setBorder(new EmptyBorder(0,10,0,0));
    m_CurrentSelectionsButton.addItemListener(this); 
    m_CurrentSelectionsButton.setAlignmentX(0.0f);
    m_translatedText = rBundle.getString("All28");

    // The page count is put into the All28 label text, so an extent that was never read shows as
    // -1.
    String[] sa = new String[1];
    sa[0] = Long.toString(m_pageCount);
    m_All28Button = new JRadioButton(MessageFormat.format(StringUtils.stripMnemonic(m_translatedText), sa), false);
    m_All28Button.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_All28Button.setBorder(new EmptyBorder(0,10,0,0));
    m_All28Button.addItemListener(this);
    m_All28Button.setAlignmentX(0.0f);

    m_translatedText = rBundle.getString("SelectedCombinations");
    m_SelectedCombinationsButton = new JRadioButton(StringUtils.stripMnemonic(m_translatedText), false );
    m_SelectedCombinationsButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_SelectedCombinationsButton.setBorder(new EmptyBorder(0,10,0,0));
    m_SelectedCombinationsButton.addItemListener(this);
    m_SelectedCombinationsButton.setAlignmentX(0.0f);

    m_buttonGroup.add(m_CurrentSelectionsButton);
    m_buttonGroup.add(m_All28Button);
    m_buttonGroup.add(m_SelectedCombinationsButton);

    m_PageDimPanel = new JPanel();
    m_PageDimPanel.setLayout( new BoxLayout(m_PageDimPanel,BoxLayout.X_AXIS) );

    m_translatedText = rBundle.getString("PageDimension");
    m_pageDimLabel = new JLabel( StringUtils.stripMnemonic(m_translatedText) );
    m_pageDimLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(m_translatedText) );
    m_pageDimCombo = new JComboBox();
    m_pageDimLabel.setLabelFor(m_pageDimCombo);
    // Reacts only to SELECTED events, and only when the index really changes. It first stores the
    // shown member list under the old layer index and then loads the list for the new one, so the
    // checks made on each layer are kept. Re-selecting the same index does nothing.
    m_pageDimCombo.addItemListener(new ItemListener() { 
        public void itemStateChanged(ItemEvent e) { 
          if (e.getStateChange() == ItemEvent.SELECTED) {
            m_pageDimComboOffset = m_pageDimCombo.getSelectedIndex();
            if (m_pageDimComboOffset != m_oldPageDimComboOffset) {
              savePageDimList(m_oldPageDimComboOffset);
              m_oldPageDimComboOffset = m_pageDimComboOffset;
              refreshPageDimList();
	    }
	  }
        } 
      }
    );
    
    m_PageDimPanel.add(Box.createHorizontalStrut(25));
    m_PageDimPanel.add(m_pageDimLabel);
    m_PageDimPanel.add(Box.createHorizontalStrut(3));
    m_PageDimPanel.add(m_pageDimCombo);

    m_PageDimPanel.setAlignmentX(0.0f);

    m_PageDimListPanel = new JPanel();
    m_PageDimListPanel.setLayout( new BoxLayout(m_PageDimListPanel,BoxLayout.X_AXIS) );
    m_PageDimList = new JList();
    m_PageDimList.setCellRenderer(new CheckListRenderer());
    m_PageDimList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // When the list gets focus with no row selected, row 0 is selected so that the space key has a
    // row to toggle.
    m_PageDimList.addFocusListener(
      new FocusAdapter(){
        public void focusGained(FocusEvent event){
	  int idx = m_PageDimList.getSelectedIndex();
	  if (idx < 0) {
	    m_PageDimList.setSelectedIndex(0);
	  }
        }
      }
    );
    

    // Clicks toggle a check only while the selected-combinations choice is on. Changing a
    // CheckableItem fires no list model event, so the clicked cell is repainted by hand.
    m_PageDimList.addMouseListener(
      new MouseAdapter() {
	public void mouseClicked(MouseEvent event) {
	  int index = m_PageDimList.locationToIndex(event.getPoint());
	  if ((index >= 0) && (m_SelectedCombinationsButton.isSelected())) {
            CheckableItem item = (CheckableItem)m_PageDimList.getModel().getElementAt(index);
            item.setSelected(!item.isSelected());
            Rectangle rect = m_PageDimList.getCellBounds(index, index);
            m_PageDimList.repaint(rect);
	  }
        }
      }
    );

    // Space toggles the check of the selected row. Other keys are left to the list's default
    // handling.
    m_PageDimList.addKeyListener(
      new KeyAdapter() {
	public void keyPressed(KeyEvent event) {
	  int index = m_PageDimList.getSelectedIndex();
	  if (index == -1) {
	    return;
	  }

	  int keyCode = event.getKeyCode();
	  if (keyCode == KeyEvent.VK_SPACE) {
            CheckableItem item = (CheckableItem)m_PageDimList.getModel().getElementAt(index);
            item.setSelected(!item.isSelected());
            Rectangle rect = m_PageDimList.getCellBounds(index, index);
            m_PageDimList.repaint(rect);
	  }
	}
      }
    );

    // The member list gets a fixed preferred viewport of 232 by 75 pixels and scrolls beyond that.
    m_scrollPane = new JScrollPane(m_PageDimList);
    m_scrollPane.setPreferredSize(new Dimension(232,75));
    m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    m_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    m_translatedText = rBundle.getString("SelectAll");
    m_SelectAllButton = new JButton(StringUtils.stripMnemonic(m_translatedText));
    m_SelectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_translatedText = rBundle.getString("DeselectAll");
    m_DeselectAllButton = new JButton(StringUtils.stripMnemonic(m_translatedText));

    // both buttons get the width of the wider one
    int maxWidth = Math.max(m_SelectAllButton.getPreferredSize().width, m_DeselectAllButton.getPreferredSize().width);

    m_DeselectAllButton.setMargin(new Insets(0,0,0,0));
    

    // This relies on m_translatedText still holding the DeselectAll text loaded before the width
    // measurement.
    m_DeselectAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    // Preferred, minimum and maximum sizes are all set to the shared width, so BoxLayout cannot
    // stretch or shrink either button and both stay the same width.
    m_SelectAllButton.setPreferredSize(new Dimension(maxWidth,m_SelectAllButton.getPreferredSize().height));
    m_SelectAllButton.setMinimumSize(m_SelectAllButton.getPreferredSize());
    m_SelectAllButton.setMaximumSize(m_SelectAllButton.getPreferredSize());
    m_SelectAllButton.addActionListener(this);
    m_DeselectAllButton.setPreferredSize(new Dimension(maxWidth,m_DeselectAllButton.getPreferredSize().height));
    m_DeselectAllButton.setMinimumSize(m_DeselectAllButton.getPreferredSize());
    m_DeselectAllButton.setMaximumSize(m_DeselectAllButton.getPreferredSize());
    m_DeselectAllButton.addActionListener(this);

    m_DeselectAllPanel = new JPanel();
    m_DeselectAllPanel.setLayout( new BoxLayout(m_DeselectAllPanel, BoxLayout.Y_AXIS));
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout( new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
    buttonPanel.add(m_SelectAllButton);
    buttonPanel.add(Box.createVerticalStrut(6));
    buttonPanel.add(m_DeselectAllButton);
    m_DeselectAllPanel.add(buttonPanel);
    m_DeselectAllPanel.add(Box.createVerticalGlue());
    // Fixes the button column at its preferred size so the glue below it, rather than the buttons,
    // takes any extra height.
    buttonPanel.setMinimumSize(buttonPanel.getPreferredSize());
    buttonPanel.setMaximumSize(buttonPanel.getPreferredSize());

    m_PageDimListPanel.add(Box.createHorizontalStrut(25));
    m_PageDimListPanel.add(m_scrollPane);
    m_PageDimListPanel.add(Box.createHorizontalStrut(10));
    m_PageDimListPanel.add(m_DeselectAllPanel);   
    m_PageDimListPanel.setAlignmentX(0.0f);

    m_rightPanel.add(m_CurrentSelectionsButton);
    m_rightPanel.add(m_All28Button);
    m_rightPanel.add(m_SelectedCombinationsButton);
    m_rightPanel.add(Box.createVerticalStrut(5));
    m_rightPanel.add(m_PageDimPanel);
    m_rightPanel.add(Box.createVerticalStrut(5));
    m_rightPanel.add(m_PageDimListPanel);

    m_mainPanel.add(leftPanel);
    m_mainPanel.add(Box.createHorizontalStrut(5));
    m_mainPanel.add(m_rightPanel);
    // Estimates the wrapped row count as the prompt's pixel width divided by the right panel's
    // preferred width, rounded up. For example, 900 pixels of text over a 300-pixel panel gives 3
    // rows, and 901 pixels gives 4.
    int lines = (int) Math.ceil(
      ((double)getToolkit().getFontMetrics(m_exportFormatComboLabel.getFont()).stringWidth(m_exportFormatComboLabel.getText())) / 
      ((double)m_rightPanel.getPreferredSize().width));
    m_exportFormatComboLabel.setPreferredRows(lines);
    m_exportFormatComboLabel.setMinimumRows(lines);
    m_exportFormatComboLabel.setMaximumRows(lines);

    add(m_mainPanel);

    /////////////////////////////////////////////////////////////////////////

    if(m_layerCount == 0 || m_pageCount == 1) {
      // With no page layers or only one page, only the current selection choice is left usable.
      disableUpperPanel();
    }

  } // end of constructPanel method

  /**
   * Must run after constructPanel. It disables the member controls to match the initially selected
   * current-selections choice, then fills the layer combo and shows the member list for layer 0.
   */
  protected void _init() {
    m_pageDimLabel.setEnabled(false);
    m_pageDimCombo.setEnabled(false);
    m_PageDimList.setEnabled(false);
    m_SelectAllButton.setEnabled(false);
    m_DeselectAllButton.setEnabled(false);
    initPageDimCombo();
    initPageDimList();
  }

  /**
   * This name is used as the title of the warning dialog in isAllLayersSelected.
   */
  public void setApplicationName(String applicationName) {
    m_applicationName = applicationName;
  }

  public String getApplicationName() {
    return m_applicationName;
  }

  /////////////////////////////////////////////////////////////////////////
  // createSeparator method draws a separator
  /////////////////////////////////////////////////////////////////////////
  public LWComponent createSeparator() {
    // The separator is as wide as the screen and fixed at 2 pixels high, so in a BoxLayout it
    // fills the available width without growing taller.
    int screenWidth = getToolkit().getScreenSize().width;
    LWComponent sep = new LWComponent();
    sep.setBorder(new BorderAdapter(new SeparatorBorderPainter(1, false, 0)));
    sep.setPreferredSize(new Dimension(screenWidth, 2));
    sep.setMinimumSize(sep.getPreferredSize());
    sep.setMaximumSize(sep.getPreferredSize());
    sep.setAlignmentX(0.0f);
    return sep;
  }
    
  /////////////////////////////////////////////////////////////////////////
  // itemStateChanged
  /////////////////////////////////////////////////////////////////////////
  public void itemStateChanged(ItemEvent e) {
    // Only SELECTED events count; the DESELECTED event from the previously chosen button is
    // ignored. m_selectionsOffset records the choice as 0 for current selections, 1 for all pages
    // and 2 for selected combinations. Only choice 2 enables the member controls.
    if(e.getStateChange() == ItemEvent.SELECTED) {
      if(e.getSource() == m_CurrentSelectionsButton) {
        m_pageDimLabel.setEnabled(false);
        m_pageDimCombo.setEnabled(false);
        m_PageDimList.setEnabled(false);
        m_SelectAllButton.setEnabled(false);
        m_DeselectAllButton.setEnabled(false); 
        m_selectionsOffset = 0;
      }
      else if(e.getSource() == m_All28Button) { 
        m_pageDimLabel.setEnabled(false);
        m_pageDimCombo.setEnabled(false);
        m_PageDimList.setEnabled(false);
        m_SelectAllButton.setEnabled(false);
        m_DeselectAllButton.setEnabled(false); 
        m_selectionsOffset = 1;
      }
      else if(e.getSource() == m_SelectedCombinationsButton) { 
        m_pageDimLabel.setEnabled(true);
        m_pageDimCombo.setEnabled(true);
        m_PageDimList.setEnabled(true);
        m_SelectAllButton.setEnabled(true);
        m_DeselectAllButton.setEnabled(true); 
        m_selectionsOffset = 2;
      }
    }
  } // end of itemStateChanged method

  /**
   * Leaves only current selections usable and resets m_selectionsOffset to 0. It does not itself
   * select the current-selections button.
   */
  protected void disableUpperPanel() {
    m_CurrentSelectionsButton.setEnabled(true);
    m_All28Button.setEnabled(false); 
    m_SelectedCombinationsButton.setEnabled(false);
    m_pageDimLabel.setEnabled(false);
    m_pageDimCombo.setEnabled(false);
    m_PageDimList.setEnabled(false);
    m_SelectAllButton.setEnabled(false);
    m_DeselectAllButton.setEnabled(false); 

    m_selectionsOffset = 0;
  }

  ////////////////////////////////////////////////////////////////////////////////
  // buildExportVectorArray method builds up m_exportVectorArray, one vector per
  // layer, each holding the indices of the members of that layer selected
  // to be included in the output.
  // The method returns false if some layer has no selected member.
  ////////////////////////////////////////////////////////////////////////////////
  protected boolean buildExportVectorArray() {
    // leng, result and memberExtentVector are never changed here, so the method returns true
    // unless a layer has no checked member.
    boolean result = true;
    int i, j;
    int leng = 0;
    int dim = m_layerCount;

    m_exportVectorArray = new Vector[dim];
    for (i=0; i<dim; i++) {
      m_exportVectorArray[i] = new Vector();
    }

    Vector jVector = null;
    Vector memberExtentVector = new Vector();
    int[] intArray;
    for(i=0; i<dim; i++) {
      // A layer that was never shown gets its list created here, with only the member at the
      // current position checked.
      jVector = _getPageDimListVector(i);
      Vector workVector = m_exportVectorArray[i];

      int lvSize = 0; 
      if( jVector != null) {
        lvSize = jVector.size();
      }
      for(j=0; j<lvSize; j++) {
        if(((CheckableItem)jVector.elementAt(j)).isSelected()) {
	  intArray = new int[1];
	  intArray[0] = j;
          // Each entry wraps one member index in an int[1]; buildListExportHPos unwraps it with
          // element [0].
          workVector.addElement(intArray);
        }
      }
      // Returns at the first layer with nothing checked, leaving the vectors of the remaining
      // layers empty.
      if (workVector.size() == 0) {
        return false;
      }

      m_exportVectorArray[i] = workVector; 
    }
    return result;
  } // end of buildExportVectorArray method

  ////////////////////////////////////////////////////
  // buildListExportHPos method builds up a vector of the page member combination buckets to be 
  // printed or exported.
  // Each element of the vector is an integer array of size = number of layers of the data cube,
  // Each integer is an index to a member of the corresponding layer.
  // ex. if the indices of which data is to be exported is:
  // m_exportVectorArray = {{0,1,3},{0,2},{1,4}}
  // we should export 12 buckets corresponding to the following combinations of members:
  // { {0,0,1},{0,0,4},{0,2,1},{0,2,4},... }
  // Each of these combinations will be stored in a different array of integers according to the order 
  // they appear in m_exportVectorArray.
  // The last layer varies fastest.
  ////////////////////////////////////////////////////
  protected Vector buildListExportHPos() {
    // Requires a successful buildExportVectorArray and at least one layer. With zero layers,
    // currentArray has length 0 and the index length-1 is out of range.
    Vector listExportHPos = new Vector();

    int arrLeng = 1;

    // Determine the total number of criteria
    for( int j=0; j<m_exportVectorArray.length; j++) {
      // The combination count is the product of the per-layer counts; sizes 3, 2 and 2 give 12.
      arrLeng *= m_exportVectorArray[j].size();
    }
    int[][] exportHPos = new int[arrLeng][];
    int[] currentArray = new int[m_exportVectorArray.length];

    for( int i=0; i<currentArray.length-1; i++) {
      currentArray[i] = 0;
    } 
    // Starting the last position at -1 makes the first updateCurrent call produce all zeros, which
    // is the first combination.
    currentArray[currentArray.length-1] = -1;

    // traverse the result set and fill out the exportHPos vector.
    for( int i=0; i < arrLeng; i++) {
      // With sizes 3, 2 and 2, the positions go {0,0,0}, {0,0,1}, {0,1,0}, {0,1,1}, {1,0,0}, and
      // so on.
      updateCurrent(m_exportVectorArray, currentArray);
      int[] intArr = new int[currentArray.length];
      for ( int k=0; k<currentArray.length; k++) {
        // Turns each list position into the member index stored at that position for the same
        // layer.
        intArr[k] = ((int[])(m_exportVectorArray[k].elementAt(currentArray[k])))[0];
      }
      exportHPos[i] = intArr;
    }
    for(int i=0; i<exportHPos.length;i++) {
      listExportHPos.addElement(exportHPos[i]);
    } 

    return listExportHPos;
  } // end of buildListExportHPos method

  ////////////////////////////////////////////////////////////////////////////////
  // isAllLayersSelected() returns false if a dimension exists with 
  // no members (to be exported) otherwise returns true.
  // In the false case the dimension is selected in the combo box and
  // a warning dialog is shown.
  ////////////////////////////////////////////////////////////////////////////////
  protected boolean isAllLayersSelected() {
    // Returns true at once for the current-selections and all-pages choices, because only the
    // selected-combinations choice uses the checks.
    boolean result = true;

    if( m_CurrentSelectionsButton.isSelected() || m_All28Button.isSelected() ) {
      return result;
    } 

    String singleQuote = "\'";
    String strDim = null;

    boolean flag = false;

    int dim = m_layerCount;
    Vector jVector = null;
    Vector memberExtentVector = new Vector();
    for(int i=0; i<dim; i++) {
      jVector = _getPageDimListVector(i);

      int lvSize = 0; 
      if( jVector != null) {
        lvSize = jVector.size();
      }
      for(int j=0; j<lvSize; j++) {
        if(((CheckableItem)jVector.elementAt(j)).isSelected()) {
	  flag = true;
        }
      }

      if( flag == false ) {
        // Selecting the empty layer in the combo triggers the combo listener, which saves the
        // shown list and displays this layer's members, so the user sees what needs fixing.
        m_pageDimCombo.setSelectedIndex(i);
        strDim = m_strLayerNamesArray[i];  
        strDim = singleQuote+strDim+singleQuote;
  	String str = MessageFormat.format(rBundle.getString("DimListWarning"), new String[]{strDim});
	JOptionPane oop = new JOptionPane(str,JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION, new ImageIcon(ImageUtils.getImageResource(PageSelectionPanel.class, "images/stop.gif")));
        oop.getAccessibleContext().setAccessibleName(str);

	// The JOptionPane dialog is modal, so show blocks until the user closes it, and only then does
	// the method return false.
	JDialog dlg = oop.createDialog(this, m_applicationName);
	dlg.show();
        result = false;
        break;
      }
      // The flag is reset for each layer, so a check on an earlier layer cannot make a later empty
      // layer pass.
      flag = false;
    }
    return result;

  } // end of isAllLayersSelected method

  ////////////////////////////////////////////////////////////////////////////////
  // updateCurrent advances intArr to the next combination of member positions,
  // the last position varying fastest
  ////////////////////////////////////////////////////////////////////////////////
  protected void updateCurrent(Vector[] vectors, int[] intArr) {
    // Works like an odometer. The last position is incremented if it is below its maximum;
    // otherwise it is reset to 0 and the position to its left is tried. With sizes {3,2} and
    // positions {0,1}, the result is {1,0}. When every position is at its maximum, all are reset
    // to 0.
    for ( int i=intArr.length-1; i>=0 ; i--) {
      if( intArr[i] < vectors[i].size()-1 ) {
        intArr[i]++;
        return;
      }
      else {
        intArr[i] = 0;
      }
    }
  } // end of updateCurrent method

  ////////////////////////////////////////////////////////////////////////////////
  // initPageDimCombo method adds to the m_pageDimCombo list all dimensions of the layer field
  ////////////////////////////////////////////////////////////////////////////////
  protected void initPageDimCombo() {
    try {

      String strLayerName = null;

      int layerCount = m_layerCount;
      // With no page layers the combo stays empty and m_pageDimListVectorArray stays null.
      if( layerCount == 0 ) return;

      m_strLayerNamesArray = new String[layerCount]; 

      for(int i=0; i<layerCount; i++) {
        Object obj = m_dataAccess.getLayerMetadata(2,i,"dimShortName");
        strLayerName = null;
	if( obj != null) {
          strLayerName = obj.toString();
	}
        // A null layer name is still added, so combo index i always matches layer i. When the
        // first item is added and becomes selected, the combo listener sees offset 0 equal to the
        // old offset and does nothing.
        m_pageDimCombo.addItem(strLayerName);
        m_strLayerNamesArray[i] = strLayerName;
      }
      // The cache is created empty, one slot per layer; slots are filled on demand by
      // _getPageDimListVector.
      m_pageDimListVectorArray = new Vector[layerCount];
    } catch (LayerOutOfRangeException aex) {
    } catch (EdgeOutOfRangeException aex) {
    } 
	
  } // end of initPageDimCombo method

  ////////////////////////////////////////////////////////////////////////////////
  private void initPageDimList() {
    // Shows the list for the combo's current offset, then freezes the combo at its preferred size.
    // That size is taken after all the layer names are added, so it fits the longest name.
    if( m_layerCount == 0) return;
    refreshPageDimList();

    m_pageDimCombo.setMinimumSize(m_pageDimCombo.getPreferredSize());
    m_pageDimCombo.setMaximumSize(m_pageDimCombo.getPreferredSize());
  } 

  ////////////////////////////////////////////////////////////////////////////////
  private void savePageDimList(int comboOldOffset) {
    // Stores the list being shown in its layer's slot. The slot usually already holds this same
    // Vector from _getPageDimListVector.
    m_pageDimListVectorArray[comboOldOffset] = m_pageDimListVector;
 
  } // end of savePageDimList method

  ////////////////////////////////////////////////////////////////////////////////
  private Vector _getPageDimListVector(int comboOffset) {
    // A list is created on first request and reused afterwards, so a layer's checks are kept for
    // the life of the panel.
    if (m_pageDimListVectorArray[comboOffset] == null) {
      m_pageDimListVectorArray[comboOffset] = _createPageDimListVector(comboOffset);
    }
    return m_pageDimListVectorArray[comboOffset];
  }

  ////////////////////////////////////////////////////////////////////////////////
  private Vector _createPageDimListVector(int pos) {

    Vector listVector = new Vector();
    String strListMember = null;

    try{
      if( m_layerCount == 0 ) { 
        return listVector;
      }

      Object metaVal;
      int currentIndex = -1;
      int[] hpos = m_pageEdgeCurrentHPos;

      // Members are listed among the siblings of the current position at layer pos, and the member
      // at the current position starts checked. For example, with hpos {1,3} and pos 1, item 3 is
      // checked.
      currentIndex = hpos[pos];

      int count = m_dataAccess.getMemberSiblingCount(2, hpos, pos);

      for( int idx = 0; idx < count; idx++ ) {
        metaVal = m_dataAccess.getMemberMetadata(2, hpos, pos, idx, "shortName");
        strListMember = null;
	if( metaVal != null) { 
          strListMember = metaVal.toString();
	}
	CheckableItem listObj = new CheckableItem(strListMember);	 
	if( idx == currentIndex ) listObj.setSelected(true);
	listVector.addElement(listObj);
      }// loop over page dimension members

    } catch (SliceOutOfRangeException sex) {
      // On any of these exceptions the members built so far are returned, possibly none.
      sex.printStackTrace();
    } catch (LayerOutOfRangeException aex) {
      aex.printStackTrace();
    } catch (EdgeOutOfRangeException eex) {
      eex.printStackTrace();
    }

    return listVector;

  }

  ////////////////////////////////////////////////////////////////////////////////
  private void refreshPageDimList() {
    // The shown list and the cached slot are the same Vector, so later changes to checks through
    // m_pageDimListVector also change the cache.
    m_pageDimListVector = _getPageDimListVector(m_pageDimComboOffset);
    m_PageDimList.setListData(m_pageDimListVector);
    m_PageDimList.repaint();
  }

  ////////////////////////////////////////////////////////////////////////////////
  // deselectAllMembers method deselects all items of the 
  // currently shown page dimension list
  ////////////////////////////////////////////////////////////////////////////////
  protected void deselectAllMembers() {

    // Applies only to the layer currently shown in the combo. setListData is called again so the
    // list picks up the changed items.
    int listLength = m_pageDimListVector.size();

    for(int i=0;i<listLength;i++) {
      CheckableItem listObj = (CheckableItem)m_pageDimListVector.elementAt(i);
      listObj.setSelected(false);
    } 
    m_PageDimList.setListData(m_pageDimListVector);
    m_PageDimList.repaint();
  }

  ////////////////////////////////////////////////////////////////////////////////
  // selectAllMembers method selects all items of the 
  // currently shown page dimension list
  ////////////////////////////////////////////////////////////////////////////////
  protected void selectAllMembers() {

    // Like deselectAllMembers, this applies only to the layer currently shown in the combo.
    int listLength = m_pageDimListVector.size();

    for(int i=0;i<listLength;i++) {
      CheckableItem listObj = (CheckableItem)m_pageDimListVector.elementAt(i);
      listObj.setSelected(true);
    } 
    m_PageDimList.setListData(m_pageDimListVector);
    m_PageDimList.repaint();
  }

  ///////////////////////////////////////////////////////////////////////////////////
  class CheckListRenderer extends JPanel implements ListCellRenderer {
  ///////////////////////////////////////////////////////////////////////////////////
    private JCheckBox checkbox;
    private JLabel label;

    /**
     * A single instance paints every cell: each call resets the checkbox and label state and
     * returns the same panel.
     */
    public CheckListRenderer(){
      setOpaque(true);
      checkbox = new JCheckBox();
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      add(checkbox);
      label = new JLabel();
      add(label);
    }


    public java.awt.Component getListCellRendererComponent(
      JList list, Object value, int index, boolean isSelected, boolean cellHasFocus
    ) {

      checkbox.setEnabled(list.isEnabled());
      label.setEnabled(list.isEnabled());

      // The check state is read from m_PageDimList's model by index rather than from the list
      // argument, so this renderer is tied to that list.
      CheckableItem listObj = (CheckableItem)m_PageDimList.getModel().getElementAt(index);
      checkbox.setSelected(listObj.isSelected());
      label.setFont(list.getFont());
      label.setText(value.toString());
      getAccessibleContext().setAccessibleName(value.toString());

      // Selection colours are used only while the list is enabled, so a disabled list never shows
      // a highlighted row.
      if (isSelected && list.isEnabled()) {
        checkbox.setBackground(list.getSelectionBackground());
        label.setForeground(Color.white);
        setBackground(list.getSelectionBackground());
      } else {
        checkbox.setBackground(list.getBackground());
        label.setForeground(Color.black);
        setBackground(list.getBackground());
      }

      return this;
    }

  } // end of CheckListRenderer class

  ///////////////////////////////////////////////////////////////////////////////////
  class CheckableItem {
  ///////////////////////////////////////////////////////////////////////////////////
    private String label;
    private boolean isSelected;

    /**
     * The check starts off; it is set by the list builder or by the user.
     */
    public CheckableItem(String str) {
      label = str;
      isSelected = false;
    }

    public void setSelected(boolean state) {
      isSelected = state;
    }

    public boolean isSelected() {
      return isSelected;
    }

    /**
     * The label is what the list and renderer show as the member name, and it may be null.
     */
    public String toString() {
      return label;
    }

  } // end of CheckableItem

  /**
   * Must be called before constructPanel, which reads every text from rBundle. A null locale loads
   * the bundle for the default locale.
   */
  protected void updateResourceBundle(Locale locale) {
    if (locale != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }

///////////////////
// Constants 
///////////////////
  private ResourceBundle rBundle = null;  

  /**
   * Mode values for constructPanel; only PRINT is compared, and any other value selects the export
   * texts.
   */
  public static final int PRINT  = 0;
  public static final int EXPORT = 1;

/////////////////////
// instance members
/////////////////////
  // current page dimension
  protected int           m_pageDimComboOffset = 0;
  // old page dimension
  protected int           m_oldPageDimComboOffset = 0;

  // Deselect All panel
  protected JPanel        m_DeselectAllPanel;
  protected JScrollPane   m_scrollPane;
  // the combo box allowing to specify page dimensions in the application
  protected JComboBox     m_pageDimCombo;
  protected String        m_translatedText;
  // the combo box label allowing the the user to choose one of the page dimensions to select/deselect members
  protected JLabel        m_pageDimLabel;
  
  // the buttong group gathering the three choices regarding the printing
  protected ButtonGroup   m_buttonGroup;

  // panel of export combinations
  protected JPanel        m_rightPanel;

  protected String[]    m_strListArray;
  /**
   * Holds the member list of the layer shown in the combo, and is replaced by refreshPageDimList
   * whenever the combo changes.
   */
  private   Vector      m_pageDimListVector = new Vector();
  // m_pageDimListVectorArray[i] stores the list box object of page dimension i
  private   Vector[]    m_pageDimListVectorArray;
  // array containing the selected combination members identifiers
  private   Vector[]    m_exportVectorArray;

  protected MultiLineLabel m_exportFormatComboLabel;
  protected JLabel        m_whatToExportLabel;
  // the 3 radio group choices
  // 1: print the existing selections
  protected JRadioButton  m_CurrentSelectionsButton;
  // 2: print all pages
  protected JRadioButton  m_All28Button;
  // 3: print the selected combinations
  protected JRadioButton  m_SelectedCombinationsButton;

  // the button to select all members in the list
  protected JButton       m_SelectAllButton;
  // The Page dimension panel 
  protected JPanel        m_PageDimPanel;
  // The Page dimension listbox Panel 
  protected JPanel        m_PageDimListPanel;
  protected JList         m_PageDimList;
  protected JButton       m_DeselectAllButton;

  /**
   * Must be set before constructPanel; its page edge is queried there, in initPageDimCombo and
   * when member lists are built.
   */
  protected DataAccess    m_dataAccess;
  protected DataDirector  m_dataDirector;
  // application name
  protected String        m_applicationName;

  protected     Locale              m_locale = null;

  /**
   * 0, 1 or 2, set by itemStateChanged and disableUpperPanel, for the current, all-pages and
   * selected-combinations choices.
   */
  protected int m_selectionsOffset;

  // Total number of pages of the selected data
  protected long m_pageCount;
  // total number of layers in the pageedge
  protected int m_layerCount;

// m_strLayerNamesArray[i] stores the name of the layer i
  protected String[] m_strLayerNamesArray;

  protected int m_maxButtonWidth = 0;

  protected JPanel m_mainPanel;

  // current hpos of the page edge
  private int[] m_pageEdgeCurrentHPos;

} // end of Page Selection Panel
