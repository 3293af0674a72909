/*
 * Builds the editor for a condition sort step: a criterion combo (sort by dimension name,
 * hierarchy, time sequence, an attribute or a measure), a direction combo and a qualifier (QDR)
 * panel. The constructor loads localized strings into static fields shared by all instances and
 * registers three field keys. initConditionControls creates the combos, and updateControls refills
 * them from metadata and selects the step's current criterion and direction. ComboListener writes
 * each user choice back to the ConditionSortStep, and for a new criterion sortObjectChanged
 * recomputes its qualifier. Sort type codes used throughout are 0 name, 1 hierarchy, 2 time
 * sequence, 3 attribute and 4 measure.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dialog.MeasureListDialog;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;

/**
 * Extends ConditionStepView by overriding its control, description and dialog hooks for a
 * ConditionSortStep held in the inherited m_step.
 */
public class ConditionSortStepView extends ConditionStepView
{
  // Common attributes names

  public static final String CRITERION_TYPE = "AMOUNT SOLD";
  /**
   * These constants are field keys, not display text: getFieldDesc compares them by equals, and
   * registerField, registerControl and updateFieldDesc take them as keys.
   */
  public static final String QDR_SPEC       = "FOR: JAN99";
  public static final String SORT_DIRECTION = "ASCENDING";

  // UI members

  private HyperLinkCombo m_sortTypeEditor;
  /**
   * Its item list is swapped among the alpha, numeric and time direction arrays to match the sort
   * type, so a selected index is always read against the current list.
   */
  private HyperLinkCombo m_sortDirEditor;
  /**
   * Emptied and refilled by updateStepQDRPnl each time the qualifier controls change.
   */
  private JPanel         m_qdrStepPnl;
  private JLabel         m_qdrStepTitle;

  /**
   * Chosen by sort direction index: 0 gives the ascending icon, 1 the descending one.
   */
  private ImageIcon      m_descIcon;
  private ImageIcon      m_ascIcon;

  /**
   * Candidate measures and attributes for the criterion combo; updateMeasures and updateAttributes
   * replace these vectors rather than clearing them.
   */
  protected Vector       m_vMeasures   = new Vector();
  protected Vector       m_vAttributes = new Vector();

  private OlapQDR        m_lastQDR;

  // Resources

  private static Locale        m_locale;
  /**
   * Static, so one load serves every instance; the constructor reloads them only when the query
   * builder's locale differs from m_locale.
   */
  private static String        m_strAscending;
  private static String        m_strDescending;
  private static String        m_strAZ;
  private static String        m_strZA;
  private static String        m_strEarliestLatest;
  private static String        m_strLatestEarliest;
  /**
   * Position in each array equals the step's sort direction index, so index 0 is ascending, A to
   * Z, or earliest first.
   */
  private static String[]      m_sortDirItemsAlpha;
  private static String[]      m_sortDirItemsNum;
  private static String[]      m_sortDirItemsTime;
  private static MessageFormat m_formatByName;
  private static String        m_formatByHierarchy;
  private static String        m_strTimeSequence;
  private static String        m_strEditDlgTitle;
  /**
   * Per instance rather than static because it embeds the label of this step's dimension.
   */
  private        String        m_strSortByName;
  private static String        m_strSortOrder;
  private static String        m_longSortOrder;

  /**
   * Constructor
   * 
   * @param qb querybuilder instance
   */
  public ConditionSortStepView(QueryBuilder qb)
  {
    super(qb);
   
    // m_locale is set after updateResources finishes, so a later instance with the same locale
    // skips the reload.
    if ( !areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strAscending) )
    {
      updateResources();
      m_locale = m_queryBuilder.getLocale();
    }

    registerField(CRITERION_TYPE);
    registerField(QDR_SPEC);
    registerField(SORT_DIRECTION);

    // Icons are resolved relative to the QueryBuilder class, so the image paths are looked up
    // beside that class.
    m_ascIcon  = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/ascending.gif"));
    m_descIcon = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/descending.gif"));
  }

  /**
   * Method to update resources for this step view.
   */
  public static void updateResources() 
  {
    m_strAscending      = QueryBuilder.getIntlString("sortDirAscending");
    m_strDescending     = QueryBuilder.getIntlString("sortDirDescending");
    m_strAZ             = QueryBuilder.getIntlString("sortDirAZ"); 
    m_strZA             = QueryBuilder.getIntlString("sortDirZA"); 
    m_strEarliestLatest = QueryBuilder.getIntlString("sortDirEarliestLatest");
    m_strLatestEarliest = QueryBuilder.getIntlString("sortDirLatestEarliest");

    // Each array lists the ascending choice first, matching direction index 0.
    m_sortDirItemsAlpha = new String[] { m_strAZ, m_strZA };
    m_sortDirItemsNum   = new String[] { m_strAscending, m_strDescending };
    m_sortDirItemsTime  = new String[] { m_strEarliestLatest, m_strLatestEarliest };
    // A one-argument pattern; getDimNameOption fills it with the dimension's display label.
    m_formatByName      = new MessageFormat(QueryBuilder.getIntlString("sortByNameFormat"));
    m_formatByHierarchy = QueryBuilder.getIntlString("sortHierarchyTxt");
    m_strSortOrder      = QueryBuilder.getIntlString("orderSortCondition");
    m_longSortOrder     = QueryBuilder.getIntlString("longOrderSortCondition");
    m_strTimeSequence   = QueryBuilder.getIntlString("sortByTimeSequence");
    m_strEditDlgTitle   = QueryBuilder.getIntlString("sortEditDlgTitle");
  }

  /**
   *  This step view has no options panel.
   */
  public JPanel getOptionsPnl()
  {
    // Returning null signals that there is no options panel to show.
    return null;
  }            

  /**
   * initConditionControls.
   */
  protected void initConditionControls()
  {
    // The inherited condition controls are set up first; this class then adds its own combos and
    // registers them.
    super.initConditionControls();

    m_sortTypeEditor = new HyperLinkCombo();
    m_sortTypeEditor.setName("QueryBuilder_ConditionSortStepView_Types_ComboBox");
    m_sortTypeEditor.setRenderer(new MDObjectHyperComboRenderer(m_sortTypeEditor, m_queryBuilder));
    m_qdrStepPnl = new JPanel();
    // X_AXIS keeps the qualifier title and its comma-separated links on a single row.
    m_qdrStepPnl.setLayout(new BoxLayout(m_qdrStepPnl, BoxLayout.X_AXIS));
    m_qdrStepTitle = new JLabel(m_titleQDR);
    
    // The direction combo is created only when a step is attached, and only for sort types 0 to 4;
    // its first items follow the step's sort type.
    if ( m_step != null )
    {
      switch (((ConditionSortStep)m_step).getSortType())
      {
      case 0: // by dimension name
        
        // Example: sorting by dimension name offers the A to Z and Z to A labels instead of
        // ascending and descending.
        m_sortDirEditor = new HyperLinkCombo(m_sortDirItemsAlpha);
        m_sortDirEditor.setName("QueryBuilder_ConditionSortStepView_Directions_ComboBox");
        break;
        
      case 1: // by hierarchy
      case 3: // by attribute
      case 4: // by measure
      
        m_sortDirEditor = new HyperLinkCombo(m_sortDirItemsNum);
        m_sortDirEditor.setName("QueryBuilder_ConditionSortStepView_Directions_ComboBox");
        break;
        
      case 2: // by time sequence
        
        m_sortDirEditor = new HyperLinkCombo(m_sortDirItemsTime);
        m_sortDirEditor.setName("QueryBuilder_ConditionSortStepView_Directions_ComboBox");
        break;

      default:
        break;
      }  
    }

    // One listener serves both combos; itemStateChanged tells them apart by comparing the event
    // source.
    ComboListener comboListener = new ComboListener();
    m_sortTypeEditor.addItemListener(comboListener);
    m_sortDirEditor.addItemListener(comboListener);

    registerControl(CRITERION_TYPE, m_sortTypeEditor);
    registerControl(QDR_SPEC, m_qdrEditPnl);
    registerControl(SORT_DIRECTION, m_sortDirEditor);
  }
    
  /** 
   * Updates the condition controls from the current step.
   */
  protected void updateControls()
  {
    super.updateControls();

    ConditionSortStep step = (ConditionSortStep)m_step;
    // Must run before the direction description is read, because setSelectedSortTypeItem swaps the
    // direction combo's items to match the sort type and getFieldDesc indexes those items.
    updateSortTypeEditorItems();

    // Example: sort type 2 with direction 1 reads the time list and yields the latest-to-earliest
    // label.
    String sortDirection = getFieldDesc(SORT_DIRECTION, step);
    int sortDirIndex = step.getSortDirection();

    m_sortDirEditor.setSelectedItem(sortDirection);
    updateFieldDesc(SORT_DIRECTION, sortDirection);

    // Direction values other than 0 or 1 leave the current icon unchanged.
    if (sortDirIndex == 0)
    {
      setIcon(m_ascIcon);
    }
    else if (sortDirIndex == 1)
    {
      setIcon(m_descIcon);
    }

    // Enables the qualifier controls only when sorting by measure.
    updateQDREnabled();
  }
  

  /**
   * gets the short description of the step.
   * 
   * @return String
   */
  protected String getStepDescription()
  {
    return QueryBuilder.getIntlString("introCondSortDlg");  
  }

  /**
   * updateStepEditDlg
   * 
   */
  protected void updateStepEditDlg()
  {
    super.updateStepEditDlg();

    // Sets the dialog title and hides the step separator that addControlsToDlg adds.
    m_stepEditDlg.setTitle(m_strEditDlgTitle);
    m_stepEditDlg.hideStepSeparator();
  }

  /**
   * method to add the controls to the Condition Step.
   * 
   *
   */
  protected void addConditionControlsToDlg()
  {
    // Adds the short step controls in order; right after the criterion combo, and only when
    // qualifiers are visible, it inserts the qualifier list so it sits under the criterion, with
    // the qualify button beside it.
    Enumeration e = m_vShortStepControls.elements();
    while ( e.hasMoreElements() )
    {
      JComponent c = (JComponent)e.nextElement();
      m_stepEditDlg.addControl(c, null);
      
      if ( c.equals(m_sortTypeEditor) && m_queryBuilder.isQualifierVisible() )
      {
        // Three visible rows inside a scroll pane with horizontal scrolling off, so long qualifier
        // text does not widen the dialog.
        m_qdrDisplayList.setVisibleRowCount(3);
        JScrollPane qdrPane = new JScrollPane(m_qdrDisplayList);
        qdrPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        qdrPane.setAlignmentY(JComponent.TOP_ALIGNMENT);
        associateLabel(qdrPane, m_titleQDR);
        m_stepEditDlg.addControl(qdrPane, m_qualifyDlgBtn);
      }
    }
  }

  /**
   * update the description panel for this step.
   * 
   */
  protected void updateStepQDRPnl()
  {
    // Rebuilds the row as title, then links separated by ", "; two controls give title, link, ",
    // ", link. The parent panel gets 3 pixels of right padding only when there are links.
    int size = m_qdrControls.size();
    m_qdrStepPnl.removeAll();
    // The cast requires m_qdrStepPnl to already sit inside a JPanel before this method runs.
    JPanel p = (JPanel)m_qdrStepPnl.getParent();
    if (size > 0)
    {

      m_qdrStepPnl.add(m_qdrStepTitle);

      // add hyper controls
      for ( int i=0; i < size; i++ )
      {
        HyperLinkCombo hLink = (HyperLinkCombo)m_qdrControls.elementAt(i);
        hLink.setHyperLink(true);
        m_qdrStepPnl.add(hLink);

        if ( i < size-1 )
        {
          m_qdrStepPnl.add(new JLabel(", "));
        }
      }
      p.setBorder(new EmptyBorder(0,0,0,3));
    }
    else
    {
      p.setBorder(new EmptyBorder(0,0,0,0));
    }
    // revalidate is needed so the layout reflects the removed and added children.
    m_qdrStepPnl.revalidate();
  }

  /**
   * retrieves the order of the Condition Step.
   * 
   * @return String
   */
  protected String getConditionOrder()
  {
    return m_strSortOrder;
  }

  /**
   * retrieves the full description of the Condition Step.
   * 
   * @return String
   */
  protected String getLongStepOrder()
  {
    return m_longSortOrder;
  }

  /**
   * Retrieves the description of a given field.
   * 
   * @param field attribute name.
   * @param step Step
   * @return String
   */
  protected String getFieldDesc(String field, Step step)
  {
    // Returns null for an unknown sort type, an out-of-range direction, or a step with no
    // qualifier.
    String fieldDesc = null;
    ConditionSortStep aStep = (ConditionSortStep)step;

    if (CRITERION_TYPE.equals(field))
    {
      int sortType = aStep.getSortType();

      if (sortType == 0)
      {
        fieldDesc = getDimNameOption(aStep);
      }
      else if (sortType == 1)
      {
        fieldDesc = m_formatByHierarchy;
      }
      else if (sortType == 2)
      {
        fieldDesc = m_strTimeSequence;
      }
      else if (sortType == 4)
      {
        fieldDesc = getMeasureName(aStep);
      }
      else if (sortType == 3)
      {
        fieldDesc = getAttributeName(aStep);
      } 
    }
    else if (SORT_DIRECTION.equals(field))
    {
      int sortDirIndex = aStep.getSortDirection();

      // Before the direction combo exists, the label comes from the static array for the step's
      // sort type; afterwards it comes from whatever items the combo currently holds.
      if (m_sortDirEditor == null)
      {
        switch (aStep.getSortType())
        {
          case 0:
            if (sortDirIndex < m_sortDirItemsAlpha.length)
            {
              fieldDesc = m_sortDirItemsAlpha[sortDirIndex];
            }
            break; 

          case 1:
          case 3:
          case 4:
            if (sortDirIndex < m_sortDirItemsNum.length)
            {
              fieldDesc = m_sortDirItemsNum[sortDirIndex];
            }
            break; 

          case 2:
            if (sortDirIndex < m_sortDirItemsTime.length)
            {
              fieldDesc = m_sortDirItemsTime[sortDirIndex];
            }
            break; 

          default:
            break; 
        }
      }
      else
      {
        if ( (m_sortDirEditor != null) && (sortDirIndex < m_sortDirEditor.getItemCount()) )
        {  
          fieldDesc = (String)m_sortDirEditor.getItemAt(sortDirIndex);
        }
      }
    }
    else if ( field.equals(QDR_SPEC) )
    {
      // Only a step with a qualifier gets a description; generateQDRDesc also stores it and
      // regenerates the step text.
      if ( aStep.getQDR() != null )
      {
        fieldDesc = generateQDRDesc(aStep);
      }
    }
    else
    {
      fieldDesc = super.getFieldDesc(field, step);
    }

    return fieldDesc;
  }

  /**
   * generateQDRDesc
   * 
   * @param step ConditionStep
   * @return qdr description.
   */
  public String generateQDRDesc(ConditionStep step)
  {
    // A non-empty description gets a leading space and the qualifier title so it can be appended
    // to the sentence; a null or empty one is stored unchanged.
    String qdrDesc = super.generateQDRDesc(step.getDimension(), step.getQDR());
   
    if ( (qdrDesc != null) && !qdrDesc.equals("") )
    {
      qdrDesc = " " + m_titleQDR + qdrDesc;
    }
    // Side effect: every call updates the QDR_SPEC field and rebuilds the full description,
    // including calls made through getFieldDesc.
    updateFieldDesc(QDR_SPEC, qdrDesc);
    generateDesc();
    
    return qdrDesc;
  }

  /**
   * getIcon.
   * 
   * @param step Step
   * @return Icon
   */
  public Icon getIcon(Step step)
  {
    // Returns null for any direction other than 0 or 1.
    ImageIcon icon = null;
    int sortDirIndex = ((ConditionSortStep)step).getSortDirection();
    if (sortDirIndex == 0)
    {
      icon = m_ascIcon;
    }
    else if (sortDirIndex == 1)
    {
      icon = m_descIcon;
    }
    return icon;
  }
  
  // Get the dimension name sort option 

  private String getDimNameOption(ConditionSortStep step)
  {
    // Uses the raw dimension ID when no dimension is found; if the lookup throws, the error goes
    // to the handler and null is returned.
    String dimDesc = null, dimID = step.getDimension();
    try
    {
      MDDimension dimension = m_metadataManager.getDimensionByUniqueID(dimID);
      dimDesc = (dimension != null) ? dimension.toString(m_queryBuilder.getDisplayLabelType()) : dimID;
      dimDesc = m_formatByName.format(new String[]{dimDesc});
    }
    catch(MetadataManagerException mme)
    {
      m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "getDimNameOption");
    }
    return dimDesc;
  }
  
  private String getMeasureName(ConditionSortStep step)
  {
    // Falls back to the raw measure ID when no measure is found or the lookup throws.
    String measureID = step.getSortObject();
    String measureName = measureID;
    try
    {
      MDMeasure measure = m_metadataManager.getMeasureByUniqueID(measureID);
      // Measures use the member label type, while dimensions and attributes use the plain label
      // type.
      measureName = (measure != null) ? measure.toString(m_queryBuilder.getDisplayMemberLabelType()) : measureID;
    }
    catch(MetadataManagerException mme)
    {
      m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "getMeasureName");
    }
    return measureName;
  }
  
  private String getAttributeName(ConditionSortStep step)
  {
    String attrID = step.getSortObject();
    String attrName = attrID;
    try
    {
      MDAttribute attribute = m_metadataManager.getAttributeByUniqueID(attrID);
      attrName = (attribute != null) ? attribute.toString(m_queryBuilder.getDisplayLabelType()) : attrID;
    }
    catch(MetadataManagerException mme)
    {
      m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "getAttributeName");
    }
    return attrName;
  }
  
  /**
   * Update the sort type combo items
   *
   */
  private void updateSortTypeEditorItems()
  {
    // Order matters: the sort-by-name text and both candidate lists must be ready before the items
    // are built, and selection comes last because it reads those items.
    if ( (m_step != null) && (m_step instanceof ConditionSortStep) )
    {
      m_strSortByName = getDimNameOption((ConditionSortStep)m_step);
      updateMeasures();
      updateAttributes();
      setSortTypeEditorItems();
      setSelectedSortTypeItem();
    }
  }
    

  private void setSelectedSortTypeItem()
  {
    ConditionSortStep step = (ConditionSortStep)m_step;
    int sortType = step.getSortType();
    String sortObject = step.getSortObject();

    // Each branch selects the criterion, swaps the direction items to the matching list, and
    // records the criterion description.
    if (sortType == 0)
    {
      m_sortTypeEditor.setSelectedItemSilently(m_strSortByName);
      m_sortDirEditor.setItems(m_sortDirItemsAlpha);
      updateFieldDesc(CRITERION_TYPE, m_strSortByName);
    }
    else if (sortType == 1)
    {
      m_sortTypeEditor.setSelectedItemSilently(m_formatByHierarchy);
      m_sortDirEditor.setItems(m_sortDirItemsNum);
      updateFieldDesc(CRITERION_TYPE, m_formatByHierarchy);
    }
    else if (sortType == 2)
    {
      m_sortTypeEditor.setSelectedItemSilently(m_strTimeSequence);
      m_sortDirEditor.setItems(m_sortDirItemsTime);
      updateFieldDesc(CRITERION_TYPE, m_strTimeSequence);
    }
    else if (sortType == 4)
    {
      MDMeasure measure = null;
      try
      {
        measure = m_metadataManager.getMeasureByUniqueID(sortObject); 
      }
      catch(MetadataManagerException mme)
      {
        m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "setSelectedSortTypeItem");
      }

      // A measure missing from the candidate list is put at its front and the items are rebuilt,
      // so it can be selected; contains uses equals, so it is not added twice.
      if ( (measure != null) && !m_vMeasures.contains(measure) )
      {
        m_vMeasures.insertElementAt(measure, 0);
        setSortTypeEditorItems();
      }
      // If the measure cannot be found, the criterion selection and description stay as they were,
      // but the direction is still set below.
      if (measure != null)
      {
        m_sortTypeEditor.setSelectedItem(measure);
        m_sortDirEditor.setItems(m_sortDirItemsNum);
        updateFieldDesc(CRITERION_TYPE, measure.toString(m_queryBuilder.getDisplayMemberLabelType()));
      }
    }
    else if (sortType == 3)
    {
      try
      {
        MDAttribute attribute = m_metadataManager.getAttributeByUniqueID(sortObject); 
        if ( (attribute != null) && !m_vAttributes.contains(attribute) )
        {
          m_vAttributes.insertElementAt(attribute, 0);
          setSortTypeEditorItems();
        }
        if (attribute != null)
        {
          m_sortTypeEditor.setSelectedItem(attribute);
          m_sortDirEditor.setItems(m_sortDirItemsNum);
          updateFieldDesc(CRITERION_TYPE, attribute.toString(m_queryBuilder.getDisplayLabelType()));
        }
      }
      catch(MetadataManagerException mme)
      {
        m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "setSelectedSortTypeItem");
      }
    }
    // Runs after the direction items have been replaced, so the index selects from the list that
    // matches the sort type.
    m_sortDirEditor.setSelectedIndex(step.getSortDirection());
  }

  /**
   * Sets up the contents of the sort type editor, 
   * along with divider label instances to construct the menu groups
   *
   */
  private void setSortTypeEditorItems()
  {
    // Item layout: sort by name; "|" and time sequence for time dimensions only; "|", measures,
    // More and Qualify (when qualifiers are visible); "|" and attributes. Example: a time
    // dimension with two measures, one attribute and visible qualifiers gives ten items.
    Vector vItems = new Vector();
    vItems.addElement(m_strSortByName);
    try
    { 
      MDDimension dimension = m_metadataManager.getDimensionByUniqueID(m_step.getDimension());
      if (dimension != null && dimension.isTimeDimension())
      {
        // The "|" strings act as dividers that split the menu into groups.
        vItems.addElement("|"); 
        vItems.addElement(m_strTimeSequence);
      } 
    }
    catch(MetadataManagerException mme)
    {
      m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "setSortTypeEditorItems");
    }

    int size = m_vMeasures.size();
    if (size > 0)
    {
      vItems.addElement("|"); 
      for (int i=0; i < size; i++)
      {
        vItems.addElement(m_vMeasures.elementAt(i));
      }

      // More and Qualify are offered only when at least one candidate measure exists.
      vItems.addElement(m_strMore);
      if ( m_queryBuilder.isQualifierVisible() )
      {
        vItems.addElement(m_strQualify1);
      }
    }
    
    size = m_vAttributes.size();
    if (size > 0)
    {
      vItems.addElement("|"); 
      for (int i=0; i < size; i++)
      {
        vItems.addElement(m_vAttributes.elementAt(i));
      }
    }
    
    m_sortTypeEditor.setItems(vItems);
  }

  /**
   * Updates the list of measures candidates to sort by
   *
   */
  private void updateMeasures()
  {
    // Fetches members of the measure dimension from the selected query access, then keeps only
    // measures dimensioned by the step's dimension; a failed lookup skips that member after
    // reporting it.
    m_vMeasures = new Vector();

    Vector members = m_queryBuilder.getSelectedQueryAccess().getValues(m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getMeasureDimension("dimName"), null, 10, m_queryBuilder.getMetadataManager(), m_queryBuilder.getDisplayMemberLabelType());

    if ( members != null )
    {
      int nbMembers = members.size();
      for (int i=0; i<nbMembers; i++)
      {
        String id = ((DimensionMember)members.elementAt(i)).getDimMemberID();
        try
        { 
          MDMeasure measure = m_metadataManager.getMeasureByUniqueID(id);
          if ( (measure != null) && DataUtils.isDimensionedBy(measure, m_step.getDimension()) )
          {
            m_vMeasures.addElement(measure);
          }
        }
        catch(MetadataManagerException mme)
        {
          m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "updateMeasures");
        }
      }
    }
  }
  

  /**
   * Updates the list of attribute candidates to sort by
   *
   */
  private void updateAttributes()
  {
    // Takes the dimension's attributes after QueryBuilderUtils filters them; an unknown dimension
    // leaves the list empty.
    m_vAttributes = new Vector();

    if ( m_step != null )
    {
      try
      { 
        MDDimension dimension = m_metadataManager.getDimensionByUniqueID(m_step.getDimension());
        if (dimension != null)
        {
          MDAttribute[] attributes = QueryBuilderUtils.getFilteredAttributes(dimension, m_queryBuilder.getErrorHandler());
          if ( attributes != null )
          {
            int nbAttrs = attributes.length;
            for (int i=0; i<nbAttrs; i++)
            {
              m_vAttributes.addElement(attributes[i]);
            }
          }
        }
      }
      catch(MetadataManagerException mme)
      {
        m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "updateAttributes");
      }
    }
  }

  /**
   * Scans the dimension's selection from its last step backwards and returns the first qualifier
   * found, which belongs to the latest step that has one; with no selection or none found it
   * returns null.
   */
  private OlapQDR getOlapQDR(String dimName)
  {
    Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimName);
    
    //find last step that specifies an OLAP QDR
    if (selection != null)
    {
      int nStepIndex = selection.getStepCount() - 1;
      
      while (nStepIndex>=0)
      {
        Step step = selection.getStep(nStepIndex);
        OlapQDR qdr = step.getQDR();
        
        if (qdr != null)
          return qdr;
        
        nStepIndex--;
      }
    }
    
    return null;
  }
  
  /**
   * Does the same backward scan as getOlapQDR, but for display qualifiers.
   */
  private OlapQDR getOlapDispQDR(String dimName)
  {
    Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(dimName);
    
    //find last step that specifies an OLAP display QDR
    if (selection != null)
    {
      int nStepIndex = selection.getStepCount() - 1;
      
      while (nStepIndex>=0)
      {
        Step step = selection.getStep(nStepIndex);
        OlapQDR qdr = step.getDispQDR();
        
        if (qdr != null)
          return qdr;
        
        nStepIndex--;
      }
    }
    
    return null;
  }
  
  /**
   * Sets the step's qualifier after a criterion change. A non-attribute criterion with a sort
   * object prefers the latest qualifier in the dimension's selection, otherwise one built by the
   * query access; keepOldDimensionMembers then merges with the old qualifier before the
   * description and controls are refreshed.
   */
  private void sortObjectChanged(boolean updateEditDialog)
  {
    ConditionSortStep step = (ConditionSortStep)m_step;
    String sortObject = step.getSortObject();
    OlapQDR qdr = null, dispQDR = null;
    OlapQDR oldQdr = m_step.getQDR();
    OlapQDR oldDispQdr = m_step.getDispQDR();
    
    // attributes take no qdr
    if (sortObject!=null && step.getSortType()!=3)
    {
      qdr = getOlapQDR(step.getDimension());
      if(qdr==null)
         qdr = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getQDR(sortObject, null, "dimName");
         
      dispQDR = getOlapDispQDR(step.getDimension());
      if(dispQDR==null)
         dispQDR = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getQDR(sortObject, null, m_queryBuilder.getDisplayMemberLabelType());
    }
    
    // Attribute and name-type criteria reach this merge with a null new qualifier.
    qdr = QueryBuilderUtils.keepOldDimensionMembers(oldQdr, qdr);
    dispQDR = QueryBuilderUtils.keepOldDimensionMembers(oldDispQdr, dispQDR);
    m_step.setQDR(qdr);
    m_step.setDispQDR(dispQDR);
    generateQDRDesc(step);
    updateQDRControls(); 
  }


  /**
   * Adds items to the step dialog
   *
   */
  protected void addControlsToDlg()
  { 
    // The separator is added here and later hidden by updateStepEditDlg.
    m_stepEditDlg.addStepSeparator();

    addConditionControlsToDlg();
  
    if ( m_queryBuilder.isQualifierVisible() )
    {
      updateQDRControls();  
    }
  }

  /* Enables the qdr components only when sorting by measure.
   */
  private void updateQDREnabled()
  {
    boolean bEnable = false;
    if ( m_step != null && (m_step instanceof ConditionSortStep) )
    {
      // Only sort type 4, measure, enables the qualifier controls and the Qualify item.
      bEnable = ((ConditionSortStep)m_step).getSortType() == 4;
    }
    
    if (m_sortTypeEditor != null)
    {
      if (bEnable)
        m_sortTypeEditor.enableItem(m_strQualify1);
      else
        m_sortTypeEditor.disableItem(m_strQualify1);
    }
    
    if ( m_qdrLabel != null )
    {
      m_qdrLabel.setEnabled(bEnable);
    }
    if ( m_qdrDisplayList != null )
    {
      m_qdrDisplayList.setEnabled(bEnable);
    }
    if ( m_qualifyDlgBtn != null )
    {
      m_qualifyDlgBtn.setEnabled(bEnable);
    }  
  }
  
  /**
   * Used after the measure list dialog: it ensures the step's measure is in the criterion combo,
   * inserting it after the last item of the same class, and selects it.
   */
  protected void updateSortTypeEditorSelection()
  {
    if ( m_step != null && (m_step instanceof ConditionSortStep) )
    {
      ConditionSortStep step = (ConditionSortStep)m_step;
      String sortObject  = step.getSortObject();
      if (sortObject != null)
      {
        try
        {
          MDMeasure selMeasure = m_metadataManager.getMeasureByUniqueID(sortObject);
          if ( selMeasure == null )
          {
            // Sort objects that are not measures, such as attribute IDs, leave the combo
            // untouched.
            return;
          }
          int iSel = Utils.indexOf(m_sortTypeEditor, selMeasure);
          if ( iSel == -1 )
          {
            // insert measure after the last measure item
            int iLastMeasure = Utils.lastIndexOf(m_sortTypeEditor, selMeasure.getClass());
            m_sortTypeEditor.insertItemAt(selMeasure, iLastMeasure + 1);
          }
          m_sortTypeEditor.setSelectedItem(selMeasure);
        }
        catch(MetadataManagerException mme)
        {
          m_queryBuilder.getErrorHandler().error(mme, this.getClass().getName(), "updateSortTypeEditorSelection");
        }
      }
    }
  }
 
  private class ComboListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      // Only SELECTED events are handled, so the paired DESELECTED event from a combo change is
      // ignored.
      if ( e.getStateChange() == ItemEvent.SELECTED )
      {
        HyperLinkCombo combo = (HyperLinkCombo) e.getSource();
        Object selected      = e.getItem();
        // Falls back to toString when Utils.toString returns null.
        String selDesc       = Utils.toString(selected, m_queryBuilder);

        if (selDesc == null)
        {
          selDesc = selected.toString();
        }
        int selIndex         = combo.getSelectedIndex();
        ConditionSortStep aStep = (ConditionSortStep)m_step;

        if ( combo.equals(m_sortTypeEditor) )
        {  
          // Stays -1 if the selection matches no known item; it is still passed to setSortType,
          // and any InvalidStepArgException goes to the error handler.
          int sortType = -1;

          if ( selected instanceof String)
          {
            if ( selected.equals(m_strSortByName) )
            {
              sortType  = 0;
              m_sortDirEditor.setItems(m_sortDirItemsAlpha);
            }
            else if ( selected.equals(m_formatByHierarchy) )
            {
              sortType = 1;
              m_sortDirEditor.setItems(m_sortDirItemsNum);
            }
            else if ( selected.equals(m_strTimeSequence) )
            {
              sortType  = 2;
              m_sortDirEditor.setItems(m_sortDirItemsTime);
            }
            else if ( selected.equals(StepView.m_strMore) )
            {
              // More and Qualify are actions, not criteria: restore is called on the combo and the
              // method returns early, so the sort type and description are left alone.
              combo.restore();

              MeasureListDialog mld = StepViewUtils.makeMeasureListDialog(m_queryBuilder, m_step.getDimension(), null, aStep.getSortObject(), combo);
              // A display result of 0 is taken as acceptance; a null measure keeps the old sort
              // object but still refreshes the selection.
              if (mld != null && mld.display() == 0)
              {
                String currMeasure = mld.getSelectedMeasure();
                if ( currMeasure != null )
                {
                  aStep.setSortObject(currMeasure);
                }
                updateSortTypeEditorSelection();
              }
              return;
            }
            else if ( selected.equals(m_strQualify1) )
            {
              combo.restore();

              if (aStep.getSortType() == 4)
              {
                editQDR();   
              }
              return;
            }
            // Name, hierarchy and time sequence criteria have no sort object, so it is cleared.
            aStep.setSortObject(null);
          }
          else if ( selected instanceof MDMeasure )
          {
            MDMeasure newMeasure = ((MDMeasure)selected);
            sortType = 4;
            aStep.setSortObject(newMeasure.getUniqueID());
            m_sortDirEditor.setItems(m_sortDirItemsNum);
          }
          else if ( selected instanceof MDAttribute )
          {
            MDAttribute newAttr = ((MDAttribute)selected);
            sortType = 3;
            aStep.setSortObject(newAttr.getUniqueID());
            m_sortDirEditor.setItems(m_sortDirItemsNum);
          }
          try
          {
            aStep.setSortType(sortType);
          }
          catch(InvalidStepArgException isae)
          {
            m_queryBuilder.getErrorHandler().error(isae, this.getClass().getName(), "itemStateChanged");
          }
          boolean updateEditDialog = !combo.isHyperLink();
          // Reselects the step's direction in the newly swapped item list, then recomputes the
          // qualifier for the new criterion.
          m_sortDirEditor.setSelectedIndex(aStep.getSortDirection());
          sortObjectChanged(updateEditDialog);
          updateFieldDesc(CRITERION_TYPE, selDesc);
          updateQDREnabled();
        }
        
        else if (combo.equals(m_sortDirEditor))
        {
          try
          {
            // The selected index is stored directly as the direction, which relies on the arrays'
            // ascending-first order.
            aStep.setSortDirection(selIndex);
          }
          catch(InvalidStepArgException isae)
          {
            m_queryBuilder.getErrorHandler().error(isae, this.getClass().getName(), "itemStateChanged");
          }

          // Update icon
          if (selIndex == 0)
          {
            setIcon(m_ascIcon);
          }
          else if (selIndex == 1)
          {
            setIcon(m_descIcon);
          }
          updateFieldDesc(SORT_DIRECTION, selDesc);
        }

        // In hyperlink mode the full step description is regenerated after either combo changes.
        if ( combo.isHyperLink() )
        {
          generateDesc();
        }
      }
    }
  }
}
