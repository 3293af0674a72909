/*
 * Builds a Swing panel that edits one conditional-format rule on a grid view and keeps the rule's
 * condition rows in step with its controls. Subclasses supply the discriminator, the default and
 * loaded conditions, member labels and the text of each row. constructPanel lays out one of three
 * variants: a MemberPanel for header formats, a row-or-cells chooser plus a condition list for
 * tables, or a measure/operator/value row above the condition list. The Vector m_conditions holds
 * ConditionElement rows that are shared by the condition list, the value controls and
 * processValueCondition; m_measureIndex and m_valueIndex mark its special rows. setGridView and
 * _init must run after these state fields are set, because constructPanel reads them each time it
 * rebuilds the components.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Date;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIGridView;
import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MemberListAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.help.HelpContext;

public abstract class RulesPanel extends JPanel implements ActionListener, PropertyChangeListener, ListDataListener, ItemListener, FocusListener {
  /**
   * Public property names for format-element selections; of the property events, this class itself
   * fires only PROPERTY_FORMULA_CHANGED.
   */
  public static final String PROPERTY_BACKGROUND_SELECTED = "BackgroundColor";
  public static final String PROPERTY_DATABARS_SELECTED = "Databars";
  public static final String PROPERTY_BORDERS_SELECTED = "Borders";
  public static final String PROPERTY_FONT_NAME_SELECTED = "FontName";
  public static final String PROPERTY_FONT_STYLE_SELECTED = "FontStyle";
  public static final String PROPERTY_FONT_SIZE_SELECTED = "FontSize";
  public static final String PROPERTY_FONT_COLOR_SELECTED = "FontColor";
  public static final String PROPERTY_FONT_BACKGROUND_SELECTED = "FontBackground";
  public static final String PROPERTY_FONT_ALIGNMENT_SELECTED = "FontAlignment";
  public static final String PROPERTY_WORD_WRAP_SELECTED = "WordWrap";
  public static final String PROPERTY_NUMBER_FORMAT_SELECTED = "NumberFormat";
  public static final String PROPERTY_DATE_FORMAT_SELECTED = "DateFormat";

  /**
   * Builds a panel with no grid view: the locale is the JVM default, the default bundle is loaded
   * and components are laid out at once. m_numberFormat is not created here, so it stays unset
   * until setLocale or _init runs.
   */
  public RulesPanel() {
    super();

    // Set right after super() because JPanel's constructor calls setLocale while this field still
    // holds its default false; from here on, setLocale reloads the bundle and relabels the
    // controls.
    m_bSuperCalled = true;
    m_isHeaderFormat = false;
    m_gridView = null;
    m_conditions = null;
    m_locale = Locale.getDefault();

    updateResourceBundle(null);

    constructPanel();
  }

  public RulesPanel(UIGridView gridView) {
    this(gridView, null);
  }

  /**
   * The boolean argument is not used.
   */
  public RulesPanel(UIGridView gridView, String memberLabelType, boolean ignored) {
    this(gridView, memberLabelType);
  }

  /**
   * Only whether memberLabelType is null matters: non-null selects the header format, and the
   * string itself is not stored.
   */
  public RulesPanel(UIGridView gridView, String memberLabelType) {
    this(gridView, (memberLabelType != null));
  }

  /**
   * Unlike the no-argument constructor, this builds no components; the panel stays empty until
   * setGridView or _init calls constructPanel. The grid view's model supplies dataAccess, so a
   * grid view is required.
   */
  public RulesPanel(UIGridView gridView, boolean formatHeader) {
    super();

    m_bSuperCalled = true;
    m_gridView = gridView;
    if (m_gridView != null) {
      m_locale = m_gridView.getLocale();
    }
    updateResourceBundle(m_locale);
    m_isHeaderFormat = formatHeader;
    dataAccess = m_gridView.getModel().getDataAccess();
    // Subclass fills m_conditions with its default rows before any layout exists.
    setDefaultConditions();
  }

  /**
   * Seeds the condition rows from an existing discriminator and element through the subclass's
   * initFromDisc, which runs only after dataAccess has been set.
   */
  public RulesPanel(UIGridView gridView, Discriminator sel, ConditionElement prop, boolean formatHeader) {
    super();
    
    m_bSuperCalled = true;
    m_gridView = gridView;
    if (m_gridView != null) {
      m_locale = m_gridView.getLocale();
    }
    updateResourceBundle(m_locale);
    dataAccess = m_gridView.getModel().getDataAccess();
    m_isHeaderFormat = formatHeader;
    initFromDisc(sel, prop);
  }

  public void setGridView(UIGridView gridView) {
    setGridView(gridView, null);
  }

  /**
   * Only null versus non-null matters here; to change the labels themselves, use
   * setMemberLabelType.
   */
  public void setGridView(UIGridView gridView, String memberLabelType) {
    if ( memberLabelType != null ) {
      setGridView(gridView, true);
    } else {
      setGridView(gridView, false);
    }
  }
  
  /**
   * Rebinds the panel: refreshes locale and data access, clears measure and value-condition state,
   * reloads default conditions for non-header formats, then rebuilds every component through
   * _init. For header formats m_conditions is left as it was.
   */
  public void setGridView(UIGridView gridView, boolean formatHeader) {
    m_isHeaderFormat = formatHeader;
    m_gridView = gridView;
    if (m_gridView != null) {
      m_locale = m_gridView.getLocale();
      dataAccess = m_gridView.getModel().getDataAccess();
    }
    // Cleared before the defaults are loaded so the subclass can assign measure and value rows
    // afresh; -1 means no such row.
    m_currentMeasure = null;
    m_measureIndex = -1;
    m_measureDim = null;
    m_valueIndex = -1;
    m_qdrDisc = null;
    m_valueDisc = null;

    if (formatHeader == false) {
      setDefaultConditions();
    }

    _init();
  }
  
  /**
   * Unlike the boolean overload, always discards m_conditions and rebuilds them from the given
   * discriminator before _init lays the panel out.
   */
  public void setGridView(UIGridView gridView, Discriminator sel, ConditionElement prop, boolean formatHeader) {
    m_isHeaderFormat = formatHeader;
    m_gridView = gridView;
    if (m_gridView != null) {
      m_locale = m_gridView.getLocale();
    }   
    dataAccess = m_gridView.getModel().getDataAccess();
    m_conditions = null;
    m_currentMeasure = null;
    m_measureIndex = -1;
    m_measureDim = null;
    m_valueIndex = -1;
    m_qdrDisc = null;
    m_valueDisc = null;
    initFromDisc(sel, prop);
    _init();
  }

  /**
   * A null argument keeps the current source but still clears memberAccess, so call
   * setMemberListAccess after this method, not before.
   */
  public void setDataAccess(DataAccess dataAccess) {
    if (null != dataAccess) {
      this.dataAccess = dataAccess;
    }

    memberAccess = null;
  }

  /**
   * Once set, getDimMembers takes layer members from this source instead of walking edge members;
   * null is ignored.
   */
  public void setMemberListAccess(MemberListAccess memberAccess) {
    if (null != memberAccess) {
      this.memberAccess = memberAccess;
    }
  }
  
  public void actionPerformed(ActionEvent ae) {}
  
  public void focusGained(FocusEvent e) {}

  /**
   * Fires a formula change only when the text differs from the last text seen; setValueCondition
   * seeds m_oldValueFieldText, so loading a saved value does not count as an edit. The old value
   * in the event is always an empty string.
   */
  public void focusLost(FocusEvent event) {
    if (event.getSource() == m_valueField) {
      String newText = m_valueField.getText();
      if (!newText.equals(m_oldValueFieldText)) {
        firePropertyChange(PROPERTY_FORMULA_CHANGED, "", getValueDescription());
        m_oldValueFieldText = newText;
      }
    }
  }

  /**
   * The HelpProvider to be used by this object.
   * 
   * @param helpProvider An initialized HelpProvider to be set for this object.
   */
  public void setHelpProvider(HelpProvider helpProvider) {
    m_helpProvider = helpProvider;
  }

  /**
   * Creates and returns a DimensionDialog owned by the nearest enclosing
   * Dialog or Frame, if any.
   */
  protected DimensionDialog createDimensionDialog(String title, String dim, Vector members, int index, boolean modal, boolean singleSelectAllowed) {
    DimensionDialog dialog = null;
    Container container = this;
    // Climbs from this panel through window ancestors until a Dialog or Frame is found;
    // getWindowAncestor returns null past the top window, which ends the loop.
    while (null != container) {
      if (container instanceof Dialog) {
        dialog = new DimensionDialog((Dialog) container, title, dim, members, index, modal, singleSelectAllowed);
        break;
      } else if (container instanceof Frame) {
        dialog = new DimensionDialog((Frame) container, title, dim, members, index, modal, singleSelectAllowed);
        break;
      }
      
      container = SwingUtilities.getWindowAncestor(container);
    }
    
    // No owning window was found, for instance when the panel is not yet in a window, so the
    // dialog gets no owner.
    if (null == dialog) {
      dialog = new DimensionDialog((Frame) null, title, dim, members, index, modal, singleSelectAllowed);
    }
    
    return dialog;
  }
  
  /**
   * Returns the HelpProvider to be used by this object, or null
   * if no HelpProvider has been set.
   * @see #setHelpProvider(HelpProvider)
   */
  public HelpProvider getHelpProvider() {
    return m_helpProvider;
  }
  
  /**
   * Notifies this component that some property has changed.
   * @param pce The PropertyChangeEvent describing the change,
   * including the type of property and the old and new property
   * values.
   */
  public void propertyChange(PropertyChangeEvent pce) {}

  public abstract Discriminator getDiscriminator();

  /**
   * Sets which elements in the format panel are used.
   * Only the elements set to true will be shown, the rest will be hidden.
   * The user of this method must know the positions in the array
   * that correspond to the particular format elements.
   * @param usedElements boolean[] containing the elements used/not used by this version of the format panel.
   */
  public void setFormatElementsUsed(boolean[] usedElements) {}

  /**
   * Gets the format elements that are used in this version of the format panel.
   * @return boolean[] containing the format elements used/not used by this version of the format panel.
   */
  public boolean[] getFormatElementsUsed() {
    return null;
  }

  public boolean isFormatElementSelected(int formatConstant) {
    return true;
  }

  /**
   * The type of label to be used in this panel;
   * this can be shortName (the default),
   * longName, or mediumName; other values are ignored.
   * It must correspond with the kind of labels in the GridView
   * model. It is up to the user to take care that this is true;
   * otherwise, this panel will not display proper labels.
   * <p>
   * _init() is called here in order to rebuild the panel
   * with the labels as needed.
   */
  public void setMemberLabelType(String labelType) {
    // Any other value leaves the current label type in place, yet the panel is still rebuilt.
    if (labelType.equals("longName") || labelType.equals("mediumName") || labelType.equals("shortName")) {
      memberLabelType = labelType;
    }

    _init();
  }

  /**
   * Obtains the member label type for this panel.
   * @return A label type; see setMemberLabelType for the possible values.
   */
  public String getMemberLabelType() {
    return memberLabelType;
  }

  /**
   * Informs the layout manager of the preferred size of this panel.
   */
  public Dimension getPreferredSize() {
    // Sizes come from integer strings in the resource bundle. Header formats use the member-panel
    // size; otherwise the rules-panel size, reduced by the measure/operator/value row's height
    // once hideValueCondition has run outside table mode. Example: a bundle height of 400 and a
    // 45-pixel row give 355.
    if (m_isHeaderFormat) {
      return new Dimension((new Integer(rBundle.getString("MemberPanelWidth"))).intValue(), (new Integer(rBundle.getString("MemberPanelHeight"))).intValue());      
    } else {
      if (hideValueCondition && !m_isTable) {
        return new Dimension((new Integer(rBundle.getString("RulesPanelWidth"))).intValue(), (new Integer(rBundle.getString("RulesPanelHeight"))).intValue() - topPanel.getPreferredSize().height);
      } else {
        return new Dimension((new Integer(rBundle.getString("RulesPanelWidth"))).intValue(), (new Integer(rBundle.getString("RulesPanelHeight"))).intValue());
      }
    }
  }

  public void setLocale(Locale l) {
    super.setLocale(l);

    // called by the JPanel constructor before this object is initialized
    if (!m_bSuperCalled) {
      return;
    }

    // The bundle is reloaded before relabeling so the new strings appear; the number format is
    // then rebuilt for the same locale so parsing and display of values follow it.
    updateResourceBundle(l);
    updateTextUsingCorrectLocale();

    m_locale = l;
    if (m_locale != null) {
      m_numberFormat = NumberFormat.getInstance(m_locale);
    }
    else {
      m_numberFormat = NumberFormat.getInstance();
    }
    m_numberFormat.setGroupingUsed(true);
  }

  public Locale getLocale() {
    return m_locale;
  }

  /**
   * Repaints on any model change and ignores the event object, which matters because
   * ConditionListModel passes null.
   */
  public void contentsChanged(ListDataEvent lde) {
    if (conditionList == null) return;
    conditionList.repaint();
  }
  public void intervalRemoved(ListDataEvent lde) {}
  public void intervalAdded(ListDataEvent lde) {}

  /**
   * Three sources share this listener. Operator item 0 is the equals-any choice, so the value
   * field and label are disabled for it and enabled for every real operator.
   */
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == m_operatorBox) {
      if (m_operatorBox.getSelectedIndex() == 0) {
        m_valueField.setEnabled(false);
        m_valueLabel.setEnabled(false);
      } else {
        m_valueField.setEnabled(true);
        m_valueLabel.setEnabled(true);
      }
      firePropertyChange(PROPERTY_FORMULA_CHANGED, "", getValueDescription());
    } else if (e.getSource() == m_measureBox) {
      // Index -1 occurs while the box has no selection; nothing is done then.
      if (m_measureBox.getSelectedIndex() == -1) return;
      
      // Combo item 0 is the Any entry, so item k maps to m_measureVector element k-1; item 2, for
      // instance, writes the second measure's member value into the measure row and makes it the
      // current measure.
      if (m_measureBox.getSelectedIndex() > 0) {
        String mStr = m_measureVector.elementAt(m_measureBox.getSelectedIndex()-1).toString();
        conditionList.setElementAt(new ConditionElement(m_measureDim, mStr), m_measureIndex);
        m_currentMeasure = mStr;
      } else {
        m_currentMeasure = null;
      }
      firePropertyChange(PROPERTY_FORMULA_CHANGED, "", getValueDescription());
    } else if (e.getSource() == m_entireRowButton) {
      // Choosing the entire row clears every layer selection; the reverse link, selecting a layer
      // turning on the cells button, lives in the list listener in constructPanel.
      if (m_entireRowButton.isSelected()) {
        m_selectedCellsList.setSelectedIndices(new int[0]);
      }
    }
  }

  /**
   * Detaches the condition list from its scroll pane and drops the list model, renderer and
   * condition Vector; setGridView builds them again.
   */
  public void cleanUp() {
    if (conditionPane != null) {
      conditionPane.setViewportView(null);

      conditionList.cleanUp();
      conditionList = null;
    }

    if (m_conditions != null) {
      for (int i=0; i<m_conditions.size(); i++) {
        m_conditions.removeElementAt(i);
      }
      m_conditions = null;
    }
  }

  protected abstract void initFromDisc(Discriminator disc, ConditionElement prop);

  /**
   * The bundle name is fixed; a null locale uses the lookup for the JVM default locale.
   */
  protected void updateResourceBundle(Locale l) {
    if (l != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", l);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }
  }

  /**
   * Relabels only components that already exist, so it can run before constructPanel; mnemonic
   * markers in bundle strings are stripped from the visible text and turned into mnemonic key
   * codes.
   */
  private void updateTextUsingCorrectLocale() {
    String text;

    if (m_isHeaderFormat) {
      text = rBundle.getString("FormatHeaderLabel");
    }
    else {
      text = rBundle.getString("FormatLabel");
    }
    if (formatLabel != null) {
      formatLabel.setText(StringUtils.stripMnemonic(text));
    }

    text = rBundle.getString("ConditionLabel");
    if (conditionLabel != null) {
      conditionLabel.setText(StringUtils.stripMnemonic(text));
    }

    if (m_editButton != null) {
      text = rBundle.getString("EditDimension");
      m_editButton.setText(StringUtils.stripMnemonic(text));
      m_editButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    }

    if (m_measureLabel != null) {
      text = rBundle.getString("Measure");
      m_measureLabel.setText(StringUtils.stripMnemonic(text));
      m_measureLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    }

    if (m_operatorLabel != null) {
      text = rBundle.getString("Operator");
      m_operatorLabel.setText(StringUtils.stripMnemonic(text));
      m_operatorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    }

    if (m_valueLabel != null) {
      text = rBundle.getString("Value");
      m_valueLabel.setText(StringUtils.stripMnemonic(text));
      m_valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    }
  }

  /**
   * Short-style date format in the panel locale, used both to show a saved date in the value field
   * and to parse a typed one; m_locale must be non-null here.
   */
  protected DateFormat getDateInstance() {
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, m_locale);

    // use the Gregorian calendar for the Thai locale
    if( m_locale.getLanguage().compareTo("th")==0 && m_locale.getCountry().compareTo("TH")==0)
    {   
      GregorianCalendar gc = new GregorianCalendar(m_locale);
      df.setCalendar(gc);
    }
    return df;
  }

  /**
   * Scans every edge and layer for a layer whose dimName metadata equals dimName and returns that
   * layer's label under dimLabelType. Falls back to dimName when no layer matches, the label is
   * null or an index is out of range; only a null dimName yields null.
   */
  protected String getLayerLabel(String dimName) {
    if (dimName == null) return null;

    // search for the label
    try {
      for (int i=0; i<dataAccess.getEdgeCount(); i++) {
        int layers = dataAccess.getLayerCount(i);
        for (int j=0; j<layers; j++) {
          Object o = dataAccess.getLayerMetadata(i, j, dimNameType);
          String dimension = null;
          if (o != null) {
            dimension = o.toString();
          }
          if (dimension != null && dimension.equals(dimName)) {
            o = dataAccess.getLayerMetadata(i, j, dimLabelType);
            String val = null;
            if (o != null) {
              val = o.toString();
            }
            if (val != null) {
              return val;
            } else {
              return dimName;
            }
          }
        }
      }
  
      return dimName;
    } catch (LayerOutOfRangeException e) {
      return dimName;
    } catch (EdgeOutOfRangeException ex) {
      return dimName;
    }
  }

  /**
   * Recreates the number format with grouping, so grouped numbers parse: in a US locale "1,234.5"
   * reads as 1234.5. constructPanel must run before setValueCondition, because the latter writes
   * into the combo boxes and field that constructPanel creates.
   */
  protected void _init() {
    if (m_locale != null) {
      m_numberFormat = NumberFormat.getInstance(m_locale);
    }
    else {
      m_numberFormat = NumberFormat.getInstance();
    }
    m_numberFormat.setGroupingUsed(true);
    
    constructPanel();
    if (!m_isHeaderFormat && !m_isTable) {
      setValueCondition();
    }
  }

  protected abstract String getMemberLabel(String dim, String mem);

  protected abstract void setDefaultConditions();
  
  /**
   * Copies the value-condition row into the measure, operator and value controls. A row without
   * data only restores the current measure and resets the operator to equals-any.
   */
  protected void setValueCondition() {
    if (m_valueIndex == -1) return;

    ConditionElement ce = (ConditionElement)m_conditions.elementAt(m_valueIndex);
    if (ce.getData() == null) {
      if (m_currentMeasure != null) {
        m_measureBox.setSelectedItem(getMemberLabel(m_measureDim, m_currentMeasure));
        m_operatorBox.setSelectedIndex(0);
      }
      return;
    }

    if (ce.getDimension() != null) {
      m_measureBox.setSelectedItem(getMemberLabel(m_measureDim, ce.getDimension()));
    }

    // Data is a Vector whose element 1 is the operator string and element 2 the operand, a Date or
    // a Double. Any exception while reading it is swallowed, leaving the controls partly filled.
    Object data = ce.getData();
    if (data != null) {
      String val = null;
      Vector v = (Vector)data;
      try {
        if (v.elementAt(2) instanceof Date) {
          val = getDateInstance().format(v.elementAt(2));
        }
        else {
          Double d = (Double)v.elementAt(2);
          val = m_numberFormat.format(d.doubleValue());
        }

        m_valueField.setText(val);
        m_oldValueFieldText = val;
        
        String op = v.elementAt(1).toString();
        // operators[i] sits at combo index i+1 because item 0 is equals-any; "<=" at operators
        // index 2 selects combo item 3.
        for (int i=0; i<operators.length; i++) {
          if (op == operators[i]) {
            m_operatorBox.setSelectedIndex(i+1);
          }
        }
      } catch (Exception e) {}
    }
  }

  /**
   * Returns null both when no value row exists and when the row carries no data, so callers need
   * not tell the two cases apart.
   */
  protected ConditionElement getValueCondition() {
    if (m_valueIndex == -1 || ((ConditionElement)m_conditions.elementAt(m_valueIndex)).getData() == null) return null;

    return (ConditionElement)m_conditions.elementAt(m_valueIndex);
  }

  /**
   * Builds the text for formulaChanged events, or null when the value is empty or the operator is
   * equals-any. Example: measure item 0, operator item 2 and value 100 give the DefaultValue
   * bundle string followed by " <100"; no space separates operator and value.
   */
  protected String getValueDescription() {
    String lhs;
    if (m_measureBox.getSelectedIndex() == 0) { 
      lhs = rBundle.getString("DefaultValue");
    } else {
      lhs = (String)m_measureBox.getSelectedItem();
    }

    String value = m_valueField.getText();
    if (value == null || value.length() == 0 || m_operatorBox.getSelectedIndex() == 0) return null;

    Date d = null;

    String op = operators[m_operatorBox.getSelectedIndex()-1];
    return lhs + " " + op + value;
  }

  /**
   * Parses the value field into the value row and a value discriminator; the operator combo index
   * minus one indexes operators and also sets the discriminator type.
   */
  protected void processValueCondition() {
    int operator = m_operatorBox.getSelectedIndex();
    m_valueDisc = null;
    
    // Equals-any or empty text stores a row with the current measure and no data, and leaves
    // m_valueDisc null.
    if (m_operatorBox.getSelectedIndex() == 0 || m_valueField.getText().length() == 0) {
      m_conditions.setElementAt(new ConditionElement(m_currentMeasure, (String)null), m_valueIndex);
      return;
    }

    Double newd = null;
    Date newdate = null;
    try {
      // first try a number
      try {
        // get text
        String strValue = m_valueField.getText().trim();

        // use locale specific number format (use parse not parseDouble). The whole text must
        // read as a number, so a date such as "3/14/21" goes on to the date branch.
        ParsePosition pos = new ParsePosition(0);
        Number value = m_numberFormat.parse(strValue, pos);
        if (pos.getIndex() != strValue.length())
          throw new NumberFormatException(strValue);
        newd = new Double(value.doubleValue());
      }
      catch (Exception e) {
        // Every number failure is recast here, including a null Number when nothing at all parses,
        // so the date branch below takes over.
        throw new NumberFormatException(e.getMessage());
      }
    }
    catch (NumberFormatException e) {
      // not a number -> try a date
      try {
      // Text that is neither a number nor a date leaves the value row untouched and m_valueDisc
      // null, since it was cleared at the start.
      newdate = new Date(getDateInstance().parse(m_valueField.getText().trim()).getTime());
      } catch (ParseException pe) {
      // not a date -> leave it
      return;
      }
    }

    // The stored operator index is the combo index less one; combo item 4 stores 3, which is
    // operators[3] ">".
    if (newd != null) {
      m_conditions.setElementAt(new ConditionElement(m_currentMeasure, operator-1, newd, null, true), m_valueIndex);
    } else if (newdate != null) {
      m_conditions.setElementAt(new ConditionElement(m_currentMeasure, operator-1, newdate, null, true), m_valueIndex);
    }
    
    // Maps combo items 1 to 5 onto types 0 to 4; item 0 never reaches here because of the early
    // return above.
    int type = 0;
    if (operator == 1) type = 0;
    else if (operator == 2) type = 1;
    else if (operator == 3) type = 2;
    else if (operator == 4) type = 3;
    else if (operator == 5) type = 4;

    // A value of 12.5 with combo item 2 gives a number discriminator of type 1; a parsed date
    // gives a date discriminator of the same type.
    if (newd != null) {
      m_valueDisc = new oracle.dss.rules.discriminator.NumberValueDiscriminator(newd.doubleValue(), type);
    }
    else if (newdate != null) {
      m_valueDisc = new DateValueDiscriminator(newdate, type);
    } 
    else { 
      m_valueDisc = null;
    }
  }

  protected abstract String printCondition(ConditionElement ce);

  /**
   * Called from the dimension dialog with the members chosen for one row: null stores a row
   * without members, one member stores its string with marker 0, several store the Vector with
   * marker 1. Each write flags that row as changed in the list.
   */
  protected void editDimensions(Vector mVec, int row) {
    String dim = conditionList.getDimension(row);
    if (mVec == null) {
      conditionList.setElementAt(new ConditionElement(dim, (String)null), row);
    } else if (mVec.size() == 1) {
      conditionList.setElementAt(new ConditionElement(dim, mVec.elementAt(0).toString(), 0), row);
    } else {
      conditionList.setElementAt(new ConditionElement(dim, mVec, 1), row);
    }
  }

  /**
   * Returns member values of searchDim under the given metadata type, or null when the dimension
   * is null, the scan finds nothing or an index is out of range. A DataAccess2 source answers
   * directly with the first column of each unique-member row and may return an empty Vector.
   */
  protected Vector getDimMembers(String searchDim, String memberNameType) {
    if (searchDim == null) return null;

    try {
      Vector memObjs = new Vector();
      if (dataAccess instanceof DataAccess2) {
        List uvs = ((DataAccess2)dataAccess).getUniqueMemberMetadata(searchDim, new String[] {memberNameType}, 0, -1);
        if (uvs != null) {
           for (int t=0; t<uvs.size(); t++) {
             if (uvs.get(t) != null && ((Object[])uvs.get(t)).length > 0) {
               memObjs.addElement(((Object[])uvs.get(t))[0]);
             }
           }
           return memObjs;
         }
      }

      for (int i=0; i<dataAccess.getEdgeCount(); i++) {
        int layers = dataAccess.getLayerCount(i);
        int ext = dataAccess.getEdgeExtent(i);

        for (int j=0; j<layers; j++) {
          Object o = dataAccess.getLayerMetadata(i, j, "dimName");
          String dimension = null;
          if (o != null) {
            dimension = o.toString();
          }
  
          if (dimension != null && searchDim.equals(dimension)) {
            // An attached member list source supplies every member of the layer at once and the
            // extent walk below is skipped.
            if (memberAccess != null) {
              Object[] allmems = memberAccess.getAllMembers(i, j, "value");
              for (int m=0; m<allmems.length; m++) {
                memObjs.addElement(allmems[m]);
              }
              return memObjs;
            }

            // Walks members by their extents, keeping only those that start at this layer and
            // skipping duplicate strings. The loop ends when k lands exactly on the edge extent:
            // extents 2, 2 and 2 on an edge of extent 6 visit k = 0, 2 and 4.
            for (int k=0; k!=ext; k += dataAccess.getMemberExtent(i, j, k)) {
  
              if (dataAccess.getMemberStartLayer(i, j, k) == j) {
                o = dataAccess.getMemberMetadata(i, j, k, memberNameType);
                String val = null;
  
                if (o != null) {
                  val = o.toString();
                }
  
                if (val != null && memObjs.indexOf(val) == -1) {
                  memObjs.addElement(val);
                }
              }
            }
          }
        }
      }

      // On the scan path an empty result becomes null, unlike the DataAccess2 path above.
      if (memObjs.size() > 0) {
        return memObjs;
      }
    } catch (LayerOutOfRangeException loore) {
    } catch (EdgeOutOfRangeException eoore) {
    } catch (SliceOutOfRangeException soore) {}

    return null;
  }

  /**
   * Hides the measure/operator/value row and swaps the heading text; the flag also shrinks
   * getPreferredSize. Must follow constructPanel, since formatLabel is used without a null check.
   */
  public void hideValueCondition() {
    if (valueConditionPanel != null) {
      valueConditionPanel.setVisible(false);
    }
    formatLabel.setText(rBundle.getString("SpecifyCellsLabel"));
    
    hideValueCondition = true;
  }  
  
  /**
   * Only the non-table header variant validates, through its member panel; every other case
   * reports success.
   */
  boolean showErrorDialog() {
    if (!m_isTable && m_isHeaderFormat) {   
      if ( m_memberPanel != null ) {
        return m_memberPanel.showErrorDialog();
      }
    }
    
    return true;
  }

  /**
   * Discards all children and lays the panel out again from the current flags and state, so it can
   * run repeatedly. Header formats get a MemberPanel, tables get an apply-to chooser plus the
   * condition list, and the rest get the value-condition row plus the condition list.
   */
  private void constructPanel() {
    removeAll();
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    if (m_isHeaderFormat) {
      formatLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), rBundle.getString("FormatHeaderLabel"));
    } else {
      formatLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), rBundle.getString("FormatLabel"));
    }

    // number of rows the label text needs at the panel width
    int rows = (int)Math.ceil((double)getToolkit().getFontMetrics(formatLabel.getFont()).stringWidth(formatLabel.getText()) / (getPreferredSize().width - 20));
    // Example: text 600 pixels wide with a preferred width of 400 gives 600 / 380, rounded up to 2
    // rows; the 20 matches the 10-pixel border on each side.
    formatLabel.setPreferredRows(rows);
    formatLabel.setMinimumRows(rows);
    formatLabel.setMaximumRows(rows);
    formatLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    add(formatLabel);

    if (!m_isHeaderFormat && !m_isTable) {
      add(Box.createVerticalStrut(10));
    } else {
      add(Box.createVerticalStrut(5));
    }

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
    mainPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    contentPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    if (m_isTable && !m_isHeaderFormat) {
      // Table chooser: an Entire row radio button, or Selected cells with a list of layer labels
      // that the format applies to.
      JPanel applyPanel = new JPanel();
      applyPanel.setLayout(new BoxLayout(applyPanel, BoxLayout.X_AXIS));
      applyPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

      String s;
      if (m_isTable) {
        s = rBundle.getString("ApplyFormat");
      } else {
        s = rBundle.getString("ApplyFormatToDimensions");
      }
      JLabel applyLabel = new JLabel(StringUtils.stripMnemonic(s));
      applyLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));

      JPanel labelPanel = new JPanel();
      labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
      labelPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      labelPanel.add(applyLabel);
      labelPanel.add(Box.createVerticalGlue());

      JPanel choicePanel = new JPanel();
      choicePanel.setLayout(new BoxLayout(choicePanel, BoxLayout.Y_AXIS));
      choicePanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

      if (m_isTable && !m_isHeaderFormat) {
        s = rBundle.getString("EntireRow");
        m_entireRowButton = new JRadioButton(StringUtils.stripMnemonic(s));
        m_entireRowButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        choicePanel.add(m_entireRowButton);

        s = rBundle.getString("SelectedCells");
        m_selectedCellsButton = new JRadioButton(StringUtils.stripMnemonic(s));
        m_selectedCellsButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_selectedCellsButton.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        m_selectedCellsButton.setMaximumSize(m_selectedCellsButton.getPreferredSize());
        m_selectedCellsButton.setMinimumSize(m_selectedCellsButton.getPreferredSize());
      }

      JPanel cellsPanel = new JPanel();
      cellsPanel.setLayout(new BoxLayout(cellsPanel, BoxLayout.X_AXIS));
      cellsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

      m_selectedCellsList = new JList();
      QDR qdr = null;
      // indices of the layers that are targets of the QDR
      Vector selected = new Vector();
      Vector layerLabels = new Vector();
      if (m_qdrDisc != null) {
        qdr = m_qdrDisc.getQDR();
      }

      if (m_isTable && !m_isHeaderFormat) {
        // Entire row is preselected only when an existing QDR has no target; otherwise, including
        // when there is no QDR, selected cells is.
        if (qdr != null && qdr.getTarget() == null) {
          m_entireRowButton.setSelected(true);
        } else {
          m_selectedCellsButton.setSelected(true);
        }
        m_entireRowButton.addItemListener(this);
        // Picking any layer switches the radio group to selected cells.
        m_selectedCellsList.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent lse) {
            if (m_selectedCellsList.getSelectedIndices().length > 0) {
              m_selectedCellsButton.setSelected(true);
            }
          }
        });
      }

      try {
        for (int i=0; i<dataAccess.getEdgeCount(); i++) {
          // a table skips the column edge
          if (!m_isTable || i != 1) {
            int layers = dataAccess.getLayerCount(i);
            for (int j=0; j<layers; j++) {
              Object label = dataAccess.getLayerMetadata(i, j, dimLabelType);
              Object dimName = dataAccess.getLayerMetadata(i, j, dimNameType);
              layerLabels.addElement(label.toString());
              // A layer is preselected when the QDR target is of type 3 with a Vector of dimension
              // names containing this layer's name, or of type 0 with data equal to it; its list
              // index is the label count so far less one.
              if (qdr != null && qdr.getTarget() != null && (qdr.getTarget().getType() == 3
                  && ((Vector)qdr.getTarget().getData()).indexOf(dimName) != -1
                  || qdr.getTarget().getType() == 0
                  && qdr.getTarget().getData().equals(dimName))) {
                selected.addElement(new Integer(layerLabels.size() - 1));
              }
            }
          }
        }
      } catch (EdgeOutOfRangeException eoore) {
      } catch (LayerOutOfRangeException loore) {}

      m_selectedCellsList.setListData(layerLabels.toArray());
      // JList selects by index, so the Integer positions become an int array.
      int[] indices = new int[selected.size()];
      for (int i=0; i<selected.size(); i++) {
        indices[i] = ((Integer)selected.elementAt(i)).intValue();
      }
      m_selectedCellsList.setSelectedIndices(indices);

      JScrollPane cellsPane = new JScrollPane(m_selectedCellsList);
      cellsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      cellsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      cellsPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      // More than four entries widen the pane by 20 pixels; the height is 80 in both cases, and
      // minimum and maximum sizes are pinned so BoxLayout will not stretch it.
      if (m_selectedCellsList.getModel().getSize() > 4) {
        cellsPane.setPreferredSize(new Dimension(cellsPane.getPreferredSize().width + 20, 80));
      } else {
        cellsPane.setPreferredSize(new Dimension(cellsPane.getPreferredSize().width, 80));
      }
      cellsPane.setMaximumSize(cellsPane.getPreferredSize());
      cellsPane.setMinimumSize(cellsPane.getPreferredSize());

      if (m_isTable && !m_isHeaderFormat) {
        JPanel cellsButtonPanel = new JPanel();
        cellsButtonPanel.setLayout(new BoxLayout(cellsButtonPanel, BoxLayout.Y_AXIS));
        cellsButtonPanel.add(m_selectedCellsButton);
        cellsButtonPanel.add(Box.createVerticalGlue());
        cellsButtonPanel.setPreferredSize(new Dimension(cellsButtonPanel.getPreferredSize().width, 80));
        cellsButtonPanel.setMaximumSize(cellsButtonPanel.getPreferredSize());
        cellsButtonPanel.setMinimumSize(cellsButtonPanel.getPreferredSize());
        cellsPanel.add(cellsButtonPanel);
      }

      cellsPanel.add(cellsPane);
      choicePanel.add(cellsPanel);
      choicePanel.add(Box.createVerticalGlue());
      choicePanel.setMaximumSize(choicePanel.getPreferredSize());
      choicePanel.setMinimumSize(choicePanel.getPreferredSize());
      labelPanel.setMaximumSize(choicePanel.getPreferredSize());
      labelPanel.setMinimumSize(choicePanel.getPreferredSize());

      applyPanel.add(labelPanel);
      applyPanel.add(Box.createHorizontalStrut(5));
      applyPanel.add(choicePanel);
      applyPanel.add(Box.createHorizontalGlue());
      applyPanel.setMaximumSize(applyPanel.getPreferredSize());
      applyPanel.setMinimumSize(applyPanel.getPreferredSize());

      contentPanel.add(applyPanel);
      contentPanel.add(Box.createVerticalStrut(10));

      if (m_isTable) {
        // The group makes the two radio buttons mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(m_entireRowButton);
        group.add(m_selectedCellsButton);
      }
    }

    bottomPanel = new JPanel();
    bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
    bottomPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    if (!m_isHeaderFormat) {
      // The value-condition row exists only outside table mode.
      if (!m_isTable) {
        valueConditionPanel = new JPanel();
        valueConditionPanel.setLayout(new BoxLayout(valueConditionPanel, BoxLayout.Y_AXIS));
        valueConditionPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        // measure
        measurePanel = new JPanel();
        measurePanel.setLayout(new BoxLayout(measurePanel, BoxLayout.Y_AXIS));
        String s = rBundle.getString("Measure");
        m_measureLabel = new JLabel(StringUtils.stripMnemonic(s));
        m_measureLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_measureLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        measurePanel.add(m_measureLabel);

        // Labels and member values are fetched separately but in the same order, so one combo
        // index maps to both; item 0 is the Any entry.
        Vector measureLabels = getDimMembers(m_measureDim, memberLabelType);
        m_measureVector = getDimMembers(m_measureDim, memberNameType);
        if (measureLabels == null) {
          measureLabels = new Vector();
        }
        String[] measureItems = new String[measureLabels.size() + 1];
        measureItems[0] = rBundle.getString(ANY);
        for (int i=1; i<measureItems.length; i++) {
          measureItems[i] = measureLabels.elementAt(i-1).toString();
        }
        m_measureBox = new JComboBox(measureItems);
        m_measureBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        m_measureBox.setPreferredSize(new Dimension(Math.max(m_measureBox.getPreferredSize().width, m_measureLabel.getPreferredSize().width + 5), m_measureBox.getPreferredSize().height));
        m_measureBox.setMaximumSize(m_measureBox.getPreferredSize());
        m_measureBox.setMinimumSize(m_measureBox.getPreferredSize());
        m_measureBox.addItemListener(this);
        m_measureLabel.setLabelFor(m_measureBox);
        measurePanel.add(m_measureBox);

        topPanel.add(measurePanel);
        topPanel.add(Box.createHorizontalStrut(10));

        // operator
        operatorPanel = new JPanel();
        operatorPanel.setLayout(new BoxLayout(operatorPanel, BoxLayout.Y_AXIS));
        s = rBundle.getString("Operator");
        m_operatorLabel = new JLabel(StringUtils.stripMnemonic(s));
        m_operatorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_operatorLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        operatorPanel.add(m_operatorLabel);

        // operatorDesc holds bundle keys and starts with the equals-any choice, so the combo has
        // one more item than operators.
        String[] operatorItems = new String[operatorDesc.length];
        for (int i=0; i<operatorDesc.length; i++) {
          operatorItems[i] = rBundle.getString(operatorDesc[i]);
        }
        m_operatorBox = new JComboBox(operatorItems);
        m_operatorBox.addItemListener(this);
        m_operatorBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        m_operatorBox.setPreferredSize(new Dimension(160, m_operatorBox.getPreferredSize().height));
        m_operatorBox.setMaximumSize(m_operatorBox.getPreferredSize());
        m_operatorBox.setMinimumSize(m_operatorBox.getPreferredSize());
        m_operatorLabel.setLabelFor(m_operatorBox);
        operatorPanel.add(m_operatorBox);

        topPanel.add(operatorPanel);
        topPanel.add(Box.createHorizontalStrut(10));

        // value
        valuePanel = new JPanel();
        valuePanel.setLayout(new BoxLayout(valuePanel, BoxLayout.Y_AXIS));
        s = rBundle.getString("Value");
        m_valueLabel = new JLabel(StringUtils.stripMnemonic(s));
        m_valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_valueLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // Value controls start disabled because the operator box starts at equals-any;
        // itemStateChanged enables them.
        m_valueLabel.setEnabled(false);
        valuePanel.add(m_valueLabel);

        m_valueField = new JTextField();
        m_valueField.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        m_valueField.setPreferredSize(new Dimension(92, 22));
        m_valueField.setMinimumSize(m_valueField.getPreferredSize());
        m_valueField.setMaximumSize(m_valueField.getPreferredSize());
        m_valueField.setHorizontalAlignment(JTextField.LEFT);
        m_valueField.setEnabled(false);
        m_valueLabel.setLabelFor(m_valueField);
        valuePanel.add(m_valueField);

        topPanel.add(valuePanel);

        valueConditionPanel.add(topPanel);
        valueConditionPanel.add(Box.createRigidArea(new Dimension(0, 15)));
        contentPanel.add(valueConditionPanel);

        m_valueField.addFocusListener(this);
      }

      String s = rBundle.getString("ConditionLabel");
      conditionLabel = new JLabel(StringUtils.stripMnemonic(s));
      conditionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
      conditionLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      bottomPanel.add(conditionLabel);
      bottomPanel.add(Box.createRigidArea(new Dimension(0, 3)));

      conditionsPanel = new JPanel();
      conditionsPanel.setLayout(new BoxLayout(conditionsPanel, BoxLayout.X_AXIS));
      conditionsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      // panelHeight fixes the list area's height; the width comes from getPreferredSize, which
      // reads the bundle.
      conditionsPanel.setPreferredSize(new Dimension(getPreferredSize().width, panelHeight));

      s = rBundle.getString("EditDimension");
      m_editButton = new JButton(StringUtils.stripMnemonic(s));
      m_editButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      m_editButton.setMargin(new Insets(0, 13, 0, 13));
      m_editButton.addActionListener(this);
      m_editButton.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      m_editButton.setAlignmentY(JPanel.TOP_ALIGNMENT);
      m_editButton.setMaximumSize(m_editButton.getPreferredSize());
      m_editButton.setMinimumSize(m_editButton.getPreferredSize());

      buttonsPanel = new JPanel();
      buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.Y_AXIS));
      buttonsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      buttonsPanel.add(m_editButton);
      buttonsPanel.add(Box.createVerticalGlue());

      conditionList = new ConditionList();
      conditionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      conditionList.setAlignmentX(JPanel.LEFT_ALIGNMENT);
      // Without condition rows the list stays empty; otherwise its first row starts selected.
      if (m_conditions != null) {
        conditionList.setListData(m_conditions);
        conditionList.setSelectedIndex(0);
        conditionList.requestDefaultFocus();
      }
      conditionLabel.setLabelFor(conditionList);

      conditionPane = new JScrollPane(conditionList);
      conditionPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      conditionPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      conditionPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);

      conditionsPanel.add(conditionPane);
      conditionsPanel.add(Box.createRigidArea(new Dimension(5, 0)));
      conditionsPanel.add(buttonsPanel);

      bottomPanel.add(conditionsPanel);
      contentPanel.add(bottomPanel);

      if (topPanel != null) {
        topPanel.setMinimumSize(topPanel.getPreferredSize());
        topPanel.setMaximumSize(topPanel.getPreferredSize());
      }
      contentPanel.setPreferredSize(new Dimension(getPreferredSize().width - 30, contentPanel.getPreferredSize().height));
    } else {
      // Header formats hand member selection to a MemberPanel, which showErrorDialog later
      // consults.
      m_memberPanel = new MemberPanel(m_gridView, m_qdrDisc, m_isHeaderFormat);
      bottomPanel.add(m_memberPanel);
      contentPanel.add(bottomPanel);
      contentPanel.add(Box.createVerticalGlue());
    }

    mainPanel.add(contentPanel);
    add(mainPanel);
  }
  
  /**
   * Fired when the operator, measure or value field changes the value condition.
   */
  protected static final String PROPERTY_FORMULA_CHANGED = "formulaChanged";

  protected UIGridView m_gridView = null;
  protected DataAccess dataAccess = null;
  protected MemberListAccess memberAccess = null;

  /**
   * Selects the header variant in constructPanel and getPreferredSize.
   */
  public boolean m_isHeaderFormat = false;
  protected ConditionList conditionList;
  // contains ConditionElement
  protected Vector m_conditions = null;

  /**
   * Set by processValueCondition; null unless the last parse produced a number or a date.
   */
  protected Discriminator m_valueDisc = null;
  
  protected JButton m_editButton;
  
  private JScrollPane conditionPane;
  private JScrollPane formatPane;
  
  private JLabel conditionLabel;
  private MultiLineLabel formatLabel;
  
  private JPanel conditionsPanel;
  private JPanel buttonsPanel;

  private JPanel valueConditionPanel;
  
  protected ResourceBundle rBundle = null;
  /**
   * Member value of the chosen measure, or null for Any.
   */
  protected String m_currentMeasure = null;


  /**
   * Indexed by the operator combo index minus one.
   */
  protected static final String[] operators = {"=", "<", "<=", ">", ">="};
  private static final String[] operatorDesc = {"EqualsAny","Equals", "Less than", "Less than or equal", "Greater than", "Greater than or equal"};

  protected static final String DimSep = ": ";
  protected static final String MemSep = ", ";
  protected static final String ANY = "Any";
  protected int panelWidth = 240;
  protected int panelHeight = 88;
  
  /**
   * Dimension whose members fill the measure combo.
   */
  protected String m_measureDim = null;
  /**
   * Selects the table variant in constructPanel and getPreferredSize.
   */
  protected boolean m_isTable = false;
  
  /**
   * Row of the condition list rewritten when a measure is picked; -1 when absent.
   */
  protected int m_measureIndex = -1;
  /**
   * Index in m_conditions of the value row, which ConditionList leaves out of the visible rows; -1
   * when absent.
   */
  protected int m_valueIndex = -1;
  
  private Locale m_locale;

  private JPanel bottomPanel;
  private JPanel topPanel;
  protected boolean hideValueCondition = false;
  
  protected JComboBox m_measureBox;
  protected JComboBox m_operatorBox;
  protected JTextField m_valueField;
  

  protected JPanel measurePanel;
  protected JPanel operatorPanel;
  protected JPanel valuePanel;

  protected HelpProvider m_helpProvider;
  protected String m_strHelpContextID;
  private boolean m_bSuperCalled = false;
  /**
   * Last value-field text seen by focusLost or loaded by setValueCondition.
   */
  private String m_oldValueFieldText;
  private String m_oldAndFieldText;
  
  private JLabel m_measureLabel;
  private JLabel m_operatorLabel;
  private JLabel m_valueLabel;
  
  /**
   * Created by _init or setLocale; used both for parsing and for displaying values.
   */
  private NumberFormat m_numberFormat;
  protected JRadioButton m_entireRowButton;
  protected JRadioButton m_selectedCellsButton;
  protected JList m_selectedCellsList;

  /**
   * Existing target discriminator; constructPanel reads its QDR to preselect the table chooser and
   * passes it on to MemberPanel.
   */
  protected QDRDiscriminator m_qdrDisc;
  
  // member values of the measure dimension, in the order of the measure JComboBox
  protected Vector m_measureVector;
  

  protected MemberPanel m_memberPanel;
  
  /**
   * JList over a ConditionListModel that also records which rows were rewritten since the last
   * setListData.
   */
  public class ConditionList extends JList {
    public ConditionList(Vector data) {
      super();
  
      setEnabled(true);
      setListData(data);
    }
  
    public ConditionList() {
      super();
      setEnabled(true);
    }
    
    /**
     * Replaces model and renderer; the change flags restart all false, one per visible row.
     */
    public void setListData(Vector data) {
      Vector vec = data;
      // the last element is the value condition, which is not listed
      if (m_valueIndex != -1) {
        vec = new Vector();
        for (int i=0; i<data.size()-1; i++) {
          vec.addElement(data.elementAt(i));
        }
      }
      checkListModel = new ConditionListModel(vec);
      if (vec != null)
        m_changed = new boolean[vec.size()];
      setModel(checkListModel);

      m_conditionListRenderer = new ConditionListRenderer();
      setCellRenderer(m_conditionListRenderer);
    }
    
    public void cleanUp() {
      checkListModel = null;
      setCellRenderer(null);
      m_conditionListRenderer = null;
    }

    public Object getElementAt(int index) {
      return checkListModel.getElementAt(index);
    }
  
    public void setElementAt(ConditionElement ce, int index) {
      // Out-of-range rows are ignored; a valid write relabels the row and flags it changed.
      if (index < 0 || index >= getListSize()) return;
      checkListModel.setElementAt(ce, index);
      m_changed[index] = true;
    }
  
    public int getType(int index) {
      return checkListModel.getType(index);
    }
  
    public String getDimension(int index) {
      return checkListModel.getDimension(index);
    }
  
    public Object getMemberData(int index) {
      return checkListModel.getMemberData(index);
    }

    public void setSelected(int index, boolean value) {
      checkListModel.setSelected(index, value);
    }

    public int getListSize() {
      if (checkListModel == null) return 0;
  
      return checkListModel.getSize();
    }
  
    public Vector getAllData() {
      return checkListModel.getAllData();
    }
    
    public boolean isChanged(int index) {
      // Answers false for any index outside the list, including after cleanUp.
      if (index < 0 || index >= getListSize()) return false;
      
      return m_changed[index];
    }
  
    private ConditionListModel checkListModel = null;
    private ConditionListRenderer m_conditionListRenderer = null;
    private boolean[] m_changed = null;  
  }

  /**
   * Keeps ConditionElement rows plus a parallel array of printCondition texts; the list shows the
   * texts, not the elements.
   */
  private class ConditionListModel implements ListModel {
    public ConditionListModel(Vector data)
    {
      m_data = data;
      if (m_data != null) {
        labels = new String[m_data.size()];
        for (int i=0; i<labels.length; i++) {
          labels[i] = printCondition((ConditionElement)(m_data.elementAt(i)));
        }
      }
    }
  
    // ListModel methods
    public void addListDataListener(ListDataListener l) {
      m_dataListeners.addElement(l);
    }
  
    public void removeListDataListener(ListDataListener l) {
      m_dataListeners.removeElement(l);
    }
  
    public Object getElementAt(int i) {
      if (labels == null || i < 0 || i >= labels.length) return null;
      return labels[i];
    }
  
    public int getSize() {
      if (m_data == null) return 0;
  
      return m_data.size();
    }
  
    /**
     * Updates a row and its text together, then calls each listener with a null event, so
     * listeners must not read the event.
     */
    public void setElementAt(ConditionElement ce, int row) {
      if (row < 0 || row >= m_data.size()) return;
      
      m_data.setElementAt(ce, row);
      labels[row] = printCondition((ConditionElement)(m_data.elementAt(row)));
  
      ListDataListener ldl;
      // notify listeners
      for (int i=0; i<m_dataListeners.size(); i++) {
        ldl = (ListDataListener)(m_dataListeners.elementAt(i));
        ldl.contentsChanged(null);
      }
    }
    
    public void setAllData(Vector vec) {
      // Null keeps the current data; listeners are not told of a replacement.
      if (vec == null) return;
  
      m_data = vec;
      labels = new String[m_data.size()];
      for (int i=0; i<labels.length; i++) {
        labels[i] = printCondition((ConditionElement)(m_data.elementAt(i)));
      }
    }
    
    public int getType(int element) {
      // Out-of-range rows give 0 here and null from the dimension and data getters.
      if (element < 0 || element >= m_data.size()) return 0;

      ConditionElement ce = (ConditionElement)m_data.elementAt(element);
      return ce.getType();
    }
  
    public String getDimension(int element) {
      if (element < 0 || element >= m_data.size()) return null;
      
      ConditionElement ce = (ConditionElement)m_data.elementAt(element);
      return ce.getDimension();
    }
  
    public Object getMemberData(int element) {
      if (element < 0 || element >= m_data.size()) return null;
      
      ConditionElement ce = (ConditionElement)m_data.elementAt(element);
      return ce.getData();
    }
    
    public Vector getAllData() {
      return m_data;
    }
    
    public void setSelected(int index, boolean value) {
      // The index must be valid; there is no range check, so Vector throws otherwise.
      ConditionElement ce = (ConditionElement)m_data.elementAt(index);
      ce.setSelected(value);
    }
  
    private String[] labels = null;
    // contains ListDataListeners
    private Vector m_dataListeners = new Vector();

    // contains ConditionElement
    private Vector m_data;
  }

  private class ConditionListRenderer extends JLabel implements ListCellRenderer {
    public ConditionListRenderer() {
      super();

      setOpaque(true);
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    /**
     * Width is the text width plus 28 pixels at a fixed height of 18; 120-pixel text gives 148 by
     * 18. The text also becomes the accessible name.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      FontMetrics fm = getToolkit().getFontMetrics(list.getFont());
      int w = fm.stringWidth(value.toString());

      setPreferredSize(new Dimension(w+28, 18));
      getAccessibleContext().setAccessibleName(value.toString());
      setText(value.toString());

      if (isSelected) {
        setForeground(Color.white);
        setBackground(list.getSelectionBackground());
      } else {
        setForeground(Color.black);
        setBackground(list.getBackground());
      }
      return this;
    }
  }
  
  /**
   * Dialog wrapping a DimensionShuttlePanel for choosing the members of one condition row; OK
   * writes the choice back through editDimensions.
   */
  public class DimensionDialog extends JDialog implements ActionListener, HelpContext { 

    /**
     * createDimensionDialog passes its singleSelectAllowed argument as the last flag here.
     */
    public DimensionDialog(Frame f, String s, String dim, Vector members, int position, boolean modal, boolean supressShowErrorDialog) {
      super(f, s, modal);
      _initDialog(dim, members, position, supressShowErrorDialog);
    }

    public DimensionDialog(Dialog d, String s, String dim, Vector members, int position, boolean modal, boolean supressShowErrorDialog) {
      super(d, s, modal); 
      _initDialog(dim, members, position, supressShowErrorDialog);
    }

    /**
     * Stores the target row and dimension before init, then packs and centers. Sizes above the
     * screen are clamped first so the origin stays non-negative: a 400 by 300 dialog on a 1024 by
     * 768 screen lands at 312, 234.
     */
    private void _initDialog(String dim, Vector members, int position, boolean supressShowErrorDialog) {

      m_index = position;
      m_dimension = dim;

      init(members, supressShowErrorDialog);
      pack();

      // center the dialog on the screen
      Dimension scrDim = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension dlgDim = getSize();
      
      if (dlgDim.height > scrDim.height) {
        dlgDim.height = scrDim.height;
      }
      if (dlgDim.width > scrDim.width) {
        dlgDim.width = scrDim.width;
      }
      setLocation((scrDim.width - dlgDim.width)/2, (scrDim.height - dlgDim.height)/2);
    }

    /**
     * Builds the shuttle panel from the outer panel's data sources, label type and locale,
     * preselects the given members, and adds Help, OK and Cancel. OK is the default button; F1
     * triggers help and Escape cancels anywhere in the window.
     */
    public void init(Vector members, boolean supressShowErrorDialog) {
      JComponent pane = (JComponent)getContentPane();

      pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
      if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
        pane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
      }
      pane.setBorder(BorderFactory.createEmptyBorder(6,6,10,6));

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

      listPanel = new DimensionShuttlePanel(this, dataAccess, memberAccess, m_dimension, memberLabelType,
        supressShowErrorDialog, (Vector) null);
      listPanel.setLocale(m_locale);
      listPanel.setSelectedMembers(members);
      listPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

      buttonPanel.add(listPanel);
      buttonPanel.setPreferredSize(new Dimension(355, 240));

      pane.add(buttonPanel);

      pane.add(new GrayPane(buttonPanel));

      DialogButtonBar dialogButtons = new DialogButtonBar();
      dialogButtons.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));

      String s = "";

      if (m_bHelpEnabled) {
        s = rBundle.getString("Help");
        helpButton = new JButton(StringUtils.stripMnemonic(s));
        helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        helpButton.setMinimumSize(helpButton.getPreferredSize());
        dialogButtons.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
        helpButton.addActionListener(this);
        helpButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), WHEN_IN_FOCUSED_WINDOW); 
      }

      s = rBundle.getString("OK");
      okButton = new JButton(StringUtils.stripMnemonic(s));
      okButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      dialogButtons.add(okButton, DialogButtonBar.CONSTRAINT_YES);
      okButton.addActionListener(this);
      okButton.setMinimumSize(okButton.getPreferredSize());

      getRootPane().setDefaultButton(okButton);

      s = rBundle.getString("Cancel");
      cancelButton = new JButton(StringUtils.stripMnemonic(s));
      cancelButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));      
      dialogButtons.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
      cancelButton.setMinimumSize(cancelButton.getPreferredSize());
      cancelButton.addActionListener(this);
      cancelButton.registerKeyboardAction(this,KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),WHEN_IN_FOCUSED_WINDOW);

      pane.add(dialogButtons);
      setResizable(true);
    }

    /**
     * Cancel drops the choice; OK first asks the shuttle panel to validate and keeps the dialog
     * open if it refuses. Help uses this panel's provider, else the default one, and ignores
     * unavailable help.
     */
    public void actionPerformed(ActionEvent ae) {
      if (ae.getSource() == cancelButton) {
        setVisible(false);
        listPanel.cleanUp();
        dispose();
        getParent().repaint();
      } else if (ae.getSource() == okButton) {
        if(listPanel.showErrorDialog()) {
          editDimensions(listPanel.getSelectedMembers(), m_index);
          setVisible(false);
          listPanel.cleanUp();
          dispose();
        }
      } else if (ae.getSource() == helpButton) {
        try {
          if (RulesPanel.this.getHelpProvider() != null) {
            RulesPanel.this.getHelpProvider().showHelp(this);
          }
          else {
            if (HelpUtils.getDefaultHelpProvider() != null) {
              HelpUtils.getDefaultHelpProvider().showHelp(this);
            }
          }
        } catch (HelpUnavailableException hue) {}
      } 
    }

    public String getHelpContextID() {
      // The help id is this dialog's runtime class name.
      return getClass().getName();
    }

    public void setHelpContextID(String strHelpContextID) {
      m_strHelpContextID = strHelpContextID;
    }

    private int m_index = -1;
    private String m_dimension;
    private DimensionShuttlePanel listPanel = null;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private boolean m_bHelpEnabled = true;
  }
  
  /**
   * Metadata keys passed to the data source; setMemberLabelType accepts shortName, mediumName or
   * longName for member labels.
   */
  public final static String dimNameType = "dimName";
  public final static String memberNameType = "value";
  public String memberLabelType = "shortName";
  public String dimLabelType = "dimShortName";

  /**
   * Format-element indices for the cell rules panel; in this class isFormatElementSelected answers
   * true for any of them.
   */
  public final static int BACKGROUND = 0;
  public final static int DATABARS = 1;
  public final static int BORDERS = 2;
  public final static int FONTNAME = 3;
  public final static int FONTSTYLE = 4;
  public final static int FONTSIZE = 5;
  public final static int FONTCOLOR = 6;
  public final static int FONTALIGNMENT = 7;
  public final static int WORDWRAP = 8;
  public final static int NUMBERFORMAT = 9;
  public final static int DATEFORMAT = 10;

  /**
   * The header panel numbers its elements separately, starting with borders at 1.
   */
  public final static int HEADER_BORDERS = 1;         
  public final static int HEADER_FONTNAME = 2;
  public final static int HEADER_FONTSTYLE = 3;
  public final static int HEADER_FONTSIZE = 4;
  public final static int HEADER_FONTCOLOR = 5;
  public final static int HEADER_FONTALIGNMENT = 6;
  public final static int HEADER_WORDWRAP = 7;
}
