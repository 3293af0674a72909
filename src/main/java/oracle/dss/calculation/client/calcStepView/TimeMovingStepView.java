/*
 * Shows and edits a moving time calculation step. A spin box holds how many previous periods to
 * include, and the time panel's dimension combo model holds the time dimension and hierarchy.
 * initStepViewMembers creates the spin box within the minimum and maximum period counts.
 * initStepViewUI builds the base time panel and then appends the period panel that lays out that
 * spin box. updateData lets the base class update first, then calls updateTimeData, which copies
 * values between the step and the controls in the direction its flag gives; both panel titles come
 * from resource keys chosen by the step's type code.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeMovingStep;

public class TimeMovingStepView extends TimeCalcStepView
{
  /**
   * Upper bound handed to the spin box when it is created; setMaximumPeriods can replace it before
   * that.
   */
  private static final int MAXIMUM_PERIODS_DEFAULT = 1000;
  private static final int MINIMUM_PERIODS_DEFAULT = 1;
  private static final int SPINBOX_NUMBEROFPERIODS_WIDTH = 64;

  /**
   * Both bounds are read only when initStepViewMembers first creates the spin box, so changing
   * them afterwards does not reach a spin box that already exists.
   */
  protected int m_nMaximumPeriods = MAXIMUM_PERIODS_DEFAULT;
  protected int m_nMinimumPeriods = MINIMUM_PERIODS_DEFAULT;

  /**
   * Holds the number of previous periods as a positive count; updateTimeData negates it when
   * writing the step's start period. It stays null until initStepViewMembers runs.
   */
  protected NumericSpinBox m_spinStartPeriod = null;

  public TimeMovingStepView()
  {
    super();
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Basic Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  public int getMaximumPeriods()
  {
    return m_nMaximumPeriods;
  }

  public int getMinimumPeriods()
  {
    return m_nMinimumPeriods;
  }

  /**
   * Only positive values are stored; zero or a negative count leaves the field unchanged and
   * returns false. The value is not compared with the minimum, so a maximum below the minimum is
   * accepted.
   */
  public boolean setMaximumPeriods(int nMaximumPeriods)
  {
    if (nMaximumPeriods <= 0)
      return false;
    m_nMaximumPeriods = nMaximumPeriods;
    return true;
  }

  /**
   * Same rule as setMaximumPeriods: only positive counts are kept, anything else returns false.
   */
  public boolean setMinimumPeriods(int nMinimumPeriods)
  {
    if (nMinimumPeriods <= 0)
      return false;
    m_nMinimumPeriods = nMinimumPeriods;
    return true;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Extended Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  public boolean updateData(boolean bIsToPanel) throws DataUtilException
  {
    // ----- Start ------
    boolean bResult = false;

    // ----- Update data for result.
    bResult = super.updateData(bIsToPanel);
    // When the base update fails, time data is left untouched and the false result is passed back.
    if (bResult == false)
      return bResult;

    // ----- Update time data
    return updateTimeData(bIsToPanel);
  }

  /**
   * Builds a vertical panel: a title chosen by step type, a 5-pixel gap, then a row holding an
   * indent, a label, a 4-pixel gap and the spin box. It returns null when no builder context is
   * available, and it reads m_spinStartPeriod, so initStepViewMembers has to have created that
   * first.
   */
  protected JPanel getTimePeriodPanel()
  {
    // ----- Definition
    JPanel       panelTimePeriod = null;
    JLabel       labelTimePeriod = null;
    JPanel       panelTimeNumber = null;
    JLabel       labelTimeNumber = null;
    CalcBuilderContext context = null;
    Dimension    sizeIndent = null;
    String       strLabel = null;

    // ----- Start -----
    context = CalcBuilderUtils.toCalcBuilderContext(getBuilderContext());
    if (context == null)
      return null;

    // ----- Calculate preference indent
    if (context.getSize() == null)
      getPreferredSize();
    sizeIndent = PANEL_INDENT;

    // ----- Create panel.
    panelTimePeriod = new JPanel();
    panelTimePeriod.setName("CalcBuilder_TimeMovingStepView_PanelTimePeriod_Panel");
    panelTimePeriod.setLayout(new BoxLayout(panelTimePeriod, BoxLayout.Y_AXIS));

    // ----- Panel title
    strLabel = getPeriodTitle();
    // getPeriodTitle gives null for step types it does not map, and a JLabel with null text shows
    // no text.
    labelTimePeriod = new JLabel(strLabel, SwingConstants.LEFT);
    labelTimePeriod.setAlignmentX(Component.LEFT_ALIGNMENT);

    // ----- Panel for time number
    panelTimeNumber = new JPanel();
    panelTimeNumber.setName("CalcBuilder_TimeMovingStepView_PanelTimeOptions_Panel");
    panelTimeNumber.setLayout(new BoxLayout(panelTimeNumber, BoxLayout.X_AXIS));
    panelTimeNumber.setAlignmentX(Component.LEFT_ALIGNMENT);

    // -----Number of previous period.
    strLabel = CalcBuilder.getIntlString("MovingInclPreviousLbl");
    labelTimeNumber = DataUtils.getLabel(strLabel, SwingConstants.LEFT);
    labelTimeNumber.setAlignmentY(0.5f);
    m_spinStartPeriod.setAlignmentY(0.5f);
    // The width is fixed at 64 pixels and the spin box keeps its own preferred height. Pinning the
    // minimum and maximum to that same size stops BoxLayout from stretching or shrinking it.
    m_spinStartPeriod.setPreferredSize(new Dimension(SPINBOX_NUMBEROFPERIODS_WIDTH, m_spinStartPeriod.getPreferredSize().height));
    m_spinStartPeriod.setMinimumSize(m_spinStartPeriod.getPreferredSize());
    m_spinStartPeriod.setMaximumSize(m_spinStartPeriod.getPreferredSize());
    // The row's leading rigid area is PANEL_INDENT width minus 5, which indents the label and spin
    // box under the title.
    panelTimeNumber.add(Box.createRigidArea(new Dimension(sizeIndent.width-5, 0)));
    panelTimeNumber.add(labelTimeNumber);
    panelTimeNumber.add(Box.createRigidArea(new Dimension(4, 0)));
    panelTimeNumber.add(m_spinStartPeriod);

    // ----- Accessibility relations between the labels and the spin box.
    AccessibleUtils.setLabelFor(labelTimePeriod, labelTimeNumber, false);
    // setLabelFor ties the row label to the spin box, so assistive technologies announce the
    // label's text for it.
    labelTimeNumber.setLabelFor(m_spinStartPeriod);

    // ----- Setup main panel
    panelTimePeriod.add(labelTimePeriod);
    panelTimePeriod.add(Box.createRigidArea(new Dimension(0, 5)));
    panelTimePeriod.add(panelTimeNumber);

    // ----- Return 
    return panelTimePeriod;
  }

  /**
   * Only content that converts to a TimeMovingStep is accepted; a missing step or one of another
   * kind returns false before the base class initialises anything.
   */
  protected boolean initStepViewData() throws DataUtilException
  {
    // ----- Definition 
    boolean bResult = false;
    CalcStep step = null;

    // ----- Start
    step = CalcBuilderUtils.toCalcStep(getPanelContent());
    if (step == null)
      return false;
    if (!(step instanceof TimeMovingStep))
      return false;
    bResult = super.initStepViewData();
    if (bResult == false)
      return bResult;

    // ----- End
    return bResult;
  }

  protected boolean initStepViewMembers()
  {
    // ----- Definition 
    boolean bResult = false;
    
    // ----- Start
    bResult = super.initStepViewMembers();
    if (bResult == false)
      return bResult;

    // ----- Time spin control
    if (m_spinStartPeriod == null)
    {
      // The spin box is created only once; later calls keep the existing one together with the
      // bounds it was given.
      m_spinStartPeriod = new NumericSpinBox();
      m_spinStartPeriod.setName("CalcBuilder_TimeMovingStepView_SpinStartPeriod_SpinBox");
      // The bounds are copied at this point, so setMaximumPeriods and setMinimumPeriods must be
      // called before this method to take effect.
      m_spinStartPeriod.setMaximum(getMaximumPeriods());
      m_spinStartPeriod.setMinimum(getMinimumPeriods());
    }

    // ----- End 
    return true;
  }

  /**
   * Builds the base time panel, titled by step type, and then adds a 10-pixel gap with the period
   * panel below it.
   */
  protected boolean initStepViewUI()
  {
    // ----- Definition 
    boolean bResult = false;
    JPanel panelAll = null;

    // ----- Start
    bResult = super.initStepViewUI(getTimePanelTitle());
    if (bResult == false)
      return bResult;

    // ----- Create time panel
    panelAll = getTimePeriodPanel();
    panelAll.setAlignmentX(Component.LEFT_ALIGNMENT);
    this.add(Box.createRigidArea(new Dimension(0, 10)));
    this.add(panelAll);
    
    // ----- End 
    return true;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  // Private Interface
  // --------------------------
  ////////////////////////////////////////////////////////////////////////////////////
  protected boolean updateTimeData(boolean bIsToPanel)
  {
	  // ----- Definition
	  CalcStep      calcStep = null;
      CalcValue     value = null;
      int           nPeriodNumber = -1;
      
	  // ----- Start 
	  calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	  // Returns false without changing anything when there is no step, the spin box has not been
	  // created yet, or the step is not a TimeMovingStep.
	  if (calcStep == null)
	    return false;
	  if (m_spinStartPeriod == null)
	    return false;
	  if (!(calcStep instanceof TimeMovingStep))
	    return false;
	  
	  // ----- Process according to PanelToData
	  if (bIsToPanel)
	  {
          // ----- Set time information to panel
	      value = ((TimeMovingStep) calcStep).getStartPeriod();
	      // With no stored start period the spin box shows 1. A stored start period is negative
	      // and is flipped, so -3 shows as 3. A value that is not typed Integer reads as 0 through
	      // getIntegerValue.
	      nPeriodNumber = 1;
	      if (value != null)
	        nPeriodNumber = getIntegerValue(value);
	      if (nPeriodNumber < 0)
	        nPeriodNumber = - nPeriodNumber;
          m_spinStartPeriod.setIntValue(nPeriodNumber);
          
          // ----- Set time dimension and hierarchy
          TimePanel timePanel = getTimePanel();
          // Dimension and hierarchy are loaded into the time panel's combo model. This is skipped,
          // with true still returned, when there is no time panel or model.
          if (timePanel != null)
          {
      	    DimensionComboModel model = timePanel.getDimensionComboModel();
            if (model != null)
            {
              model.setDimension(getOperandValue(((TimeMovingStep) calcStep).getTimeDimension()));
              model.setHierarchy(getOperandValue(((TimeMovingStep) calcStep).getTimeHierarchy()));
            }
          }
	  }
	  else
	  {
          // ----- Update time to calcStep data
          value = buildIntegerValue(- m_spinStartPeriod.getIntValue());
          CalcValue valueEnd = buildIntegerValue(0);
          ((TimeMovingStep) calcStep).setStartPeriod(value);
          ((TimeMovingStep) calcStep).setEndPeriod(valueEnd);

          // ----- Set time dimension and hierarchy
          TimePanel timePanel = getTimePanel();
          if (timePanel != null)
          {
      	    DimensionComboModel model = timePanel.getDimensionComboModel();
            if (model != null)
            {
              // The current combo choices are written back into the step as string values.
              String strValue = null;
              strValue = model.getDimension();
              ((TimeMovingStep) calcStep).setTimeDimension(buildStringValue(strValue));
              strValue = model.getHierarchy();
              ((TimeMovingStep) calcStep).setTimeHierarchy(buildStringValue(strValue));
            }
          }
	  }

	  // ----- End
	  return true;
  }

  /**
   * Wraps an int in a CalcValue whose type is Integer.class, the form that getIntegerValue reads
   * back.
   */
  private CalcValue buildIntegerValue(int value)
  {
	CalcValue     newValue = null;

	// ----- Build new value
	newValue = new CalcValue(new Integer(value), Integer.class);
	
	// ----- Return new value 
    return newValue;
  }

  /**
   * Returns 0 for a null value or for one whose type is not exactly Integer.class; otherwise it
   * unboxes the stored Integer.
   */
  private int getIntegerValue(CalcValue value)
  {
	// ----- Definition 
    int		nValue = 0;

	// ----- Start 
	if (value == null)
      return 0;

	// ----- If it is a integer value ?  if yes, return it.
	if (Integer.class == value.getType())
      return ((Integer) value.getValue()).intValue();

	// ----- End
    return nValue;
  }  

  /**
   * Maps step type codes 606 to 609 to period title resource keys; for example, 607 looks up
   * MovingMinPeriodTitle. Any other type, or no step at all, gives null.
   */
  private String getPeriodTitle()
  {
	// ----- Definition
    CalcStep      calcStep = null;      
    int           nCalcType = -1;        
    String        strValue = null;

    // ----- Start 
	calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	if (calcStep == null)
	  return null;
	nCalcType = calcStep.getType();
	
	// ----- By type to override period title
	switch (nCalcType)
	{
      case 606 :
    	strValue = "MovingAvgPeriodTitle";
        break;
    	  
      case 607 :
    	strValue = "MovingMinPeriodTitle";
        break;
    	  
      case 608 :
    	strValue = "MovingMaxPeriodTitle";
        break;
    	  
      case 609 :
    	strValue = "MovingTotalPeriodTitle";
        break;
    	  
      default :
        break;
	}

    // ----- Title will be not empty
    if (strValue != null)
      return CalcBuilder.getIntlString(strValue);
    
	// ----- End
	return null;
  }

  /**
   * Scans the list in order for a TimePeriodMember whose id equals strId, ignoring case, and
   * returns the first matching index. It returns -1 for a null list or id, for no match, or as
   * soon as it meets an element of another type, even if a later element would match.
   */
  private int getSelectedIndex(Vector vectorList, String strId) 
  {
    // ----- Definition 
    int              counter = 0;
    Object           object = null;
    TimePeriodMember member = null;
    
    // ----- Start
    if ((vectorList == null) || (strId == null))
      return -1;
    
    // ----- Search by id in vector list.
    for (counter = 0; counter < vectorList.size(); counter ++)
    {
       object = vectorList.elementAt(counter);
       if (!(object instanceof TimePeriodMember))
          return -1;  // Error
       member = (TimePeriodMember) object;
       
       // ----- Find by case ignore.
       if (strId.equalsIgnoreCase(member.getTimePeriodId()))
          return counter;
    }
    
    // ----- Return index value
    return -1;
  }

  /**
   * Uses the same type codes as getPeriodTitle, but maps them to time panel title keys; the result
   * goes to the base initStepViewUI, and other types give null.
   */
  private String getTimePanelTitle()
  {
	// ----- Definition
    CalcStep      calcStep = null;      
    int           nCalcType = -1;        
    String        strValue = null;

    // ----- Start 
	calcStep = CalcBuilderUtils.toCalcStep(getPanelContent());
	if (calcStep == null)
	  return null;
	nCalcType = calcStep.getType();
	
	// ----- By type to override panel title
	switch (nCalcType)
	{
      case 606 :
    	strValue = "MovingAvgTimePanel";
        break;
    	  
      case 607 :
    	strValue = "MovingMinTimePanel";
        break;
    	  
      case 608 :
    	strValue = "MovingMaxTimePanel";
        break;
    	  
      case 609 :
    	strValue = "MovingTotalTimePanel";
        break;
    	  
      default :
        break;
	}

	// ----- Title will be not empty
    if (strValue != null)
      return CalcBuilder.getIntlString(strValue);
    
	// ----- End
	return null;
  }
}
