package oracle.dss.graph.pfj;

import java.util.Vector;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.event.TDGErrorManager;
import oracle.dss.graph.pfj.math.FP;

/**
 * Axis that places either ordinal groups/series or a numeric scale on relative coordinates. The
 * MinMaxObj constructor makes it numeric, and ordinal-only or numeric-only methods throw on the
 * other kind.
 */
public abstract class RelativeAxisObj extends AxisObj
{
	// factor used to leave some space around data derived scale extents
	private static final double AUTOMINMAX_ADJUST = 1.05;

		// maximum number of grids when searching for a fitting step
		private static final int MAX_NUMBER_OF_GRIDS = 100;

		// buffer around bubbles in device units
		static final int BUBBLE_DEST_BUFFER = 2;
		// minimum buffer around bubbles in virtual units
		private static final int BUBBLE_VIRT_BUFFER = 100;
 
  /**
   * Ordinal layout modes. The constructor accepts only SERIES_SIDE_BY_SIDE through
   * ONE_SERIES_PER_GROUPS, so new modes must stay within that range.
   */
  public static final int SERIES_SIDE_BY_SIDE = 0;
  public static final int ONE_SERIES_PER_GROUP = 1;
  public static final int CENTERED_ON_GROUP = 2;
  public static final int TWO_SERIES_PER_GROUP = 3;
	public static final int CONNECTED_SERIES = 4;
	public static final int CONNECTED_GROUPS = 5;
	public static final int DATA_TOUCH_BORDER = 6;  
	public static final int GROUP_3D = 7;
	public static final int SERIES_3D = 8;	
	public static final int CIRCULAR = 9;
	public static final int ONE_SERIES_PER_GROUPS = 10;

protected boolean m_bNumericAxis;

protected MinMaxObj m_objMinMax;  	// used for a numerical axis

protected double m_fScaleMin,         	// The perspective value of the
						m_fScaleMax,			// numerical axis Min and Max			
						m_fScaleStep,        	// major step
						m_fMinAutoScaleStep,  //the min value of the internal auto-step
						m_fMinorStep;					// minor step
//used to optimize conversions between data and relative positions
protected double m_fValToRelCoord;
				
protected boolean m_bLogScale;		// is axis on a logarithmic scale
protected double m_fLogScaleBase; // base of logarithmic scale

protected boolean m_bAutoMax,       // Should the axis autoscale it's end points
					m_bAutoMin,
					m_bAutoStep;

private double m_nSpaceBetGroups, // total width allotted for each group
	             m_nLeftPosFirstGroup, // position of leftmost group
							 m_nSpaceBetSeries, // distance from one series to the next within a group
	               m_nOffsetBetGroupPosAndFirstSeries, // offset from group position to first series
	             m_fRiserWidth; // riser width as a relcoord

int m_nSeriesTypes[];	//riser, line, etc. One per series
int m_nBaseRiserType; 
boolean m_bIsComboChart;
													
private int m_nNumLabels;

/**
 * Sized from m_numSeries when the field initializers run, right after the superclass constructor.
 * Indices beyond that size throw.
 */
double m_nParetoSeriesMaximums[] = new double[m_numSeries];
double m_nParetoSeriesMinimums[] = new double[m_numSeries];
double m_Y2DefaultScaleStep = 10;
	private String m_NonZeroBaselineLabel = null;

AxisTemplate m_AxisTempID=null;

protected double m_fBaseMax = 0.0;
protected double m_fBaseMin = 0.0;
protected boolean m_bNonZeroBaseline = false;
protected int m_numberOfSteps = 0;
protected int m_requiredSteps = 0;
private double m_minBubbleVal = 0.0;
private double m_maxBubbleVal = 0.0;
private int m_minBubbleSize = 0;
private int m_maxBubbleSize = 0;
		
/**
 * Contructor for axis
 * 
 * @param pfj the perspective object
 * @param a the access object (graph object)
 * @param axisType Y1_AXIS, Y2_AXIS, X1_AXIS, etc.
 * @param nOrdinalAxisType ordinal axis type
 */	 
protected RelativeAxisObj(Perspective pfj, 
													Access a,
													AxisTemplate axisType,
													int nOrdinalAxisType,
													boolean bVisible)
{
  // The ordinal axis spans relative start 0 with length 100 by default.
  this(pfj, a, axisType, nOrdinalAxisType, bVisible, 0, 100);

	m_bNumericAxis = false;		 
}

protected RelativeAxisObj(Perspective pfj, 
													Access a,
													AxisTemplate axisType,
													int nOrdinalAxisType,
													boolean bVisible,
													int r_start,
													int r_len)
{
  super(pfj, a, axisType, bVisible, r_start, r_len);
	m_bNumericAxis = false;

	// Store axis Template obj
	m_AxisTempID = axisType;
	
  // Values outside the accepted mode range throw AssertionException.
  if (nOrdinalAxisType < (SERIES_SIDE_BY_SIDE) ||
			nOrdinalAxisType > (ONE_SERIES_PER_GROUPS))
  	throw new AssertionException("RelativeAxisObj Constructor: Invalid parameter" +
    	" passed for OrdinalAxisType");

  m_nOrdinalAxisType = nOrdinalAxisType;
  
  m_nNumLabels = 0;
}	
				
protected RelativeAxisObj(Perspective pfj, 
													Access a,
													AxisTemplate axisType,
													MinMaxObj objMinMax,
													boolean bVisible,
													int r_start,
													int r_len)
{
  super(pfj, a, axisType, bVisible, r_start, r_len);

	m_bNumericAxis = true;
	m_objMinMax = objMinMax;

	// initialized until the labels are calculated
	m_nNumLabels = 0;
}

/**
 * Reads scale settings for this axis, with the log base clamped to 2..100. m_bNonZeroBaseline must
 * already be set; calc_init does this first.
 */
public void copyScaleParams()
{
	m_bLogScale = m_Perspective.getLogScale(m_template.getAxis());
	m_fLogScaleBase = m_Perspective.getLogScaleBase(m_template.getAxis());

	if(m_fLogScaleBase < 2)
		m_fLogScaleBase = 2;

	if(m_fLogScaleBase > 100)
		m_fLogScaleBase = 100;

	m_bAutoMax = m_Perspective.getScaleMaxAuto(m_template.getAxis());
	m_bAutoMin = m_Perspective.getScaleMinAuto(m_template.getAxis());
	m_bAutoStep = m_Perspective.getGridStepAuto(m_template.getMajor());

	// Pareto forces a fixed max at the displayed Pareto series maximum and a min of 0.
	if(m_gt.isParetoType()){
		//force the axis to the pareto series maximum
		m_fScaleMax = getParetoSeriesMaximum(m_Perspective.getDisplayParetoSeries());
		m_bAutoMax = false;
		m_bAutoMin = true;
		m_fScaleMin = 0.0d;
	}
	else{
		// must use adjusted max/min
		m_fScaleMax = m_bAutoMax ? m_objMinMax.getAdjMax() :
				m_Perspective.getScaleMax(m_template.getAxis());
		
		m_fScaleMin = m_bAutoMin ? m_objMinMax.getAdjMin() :
				m_Perspective.getScaleMin(m_template.getAxis());	
		
	// Set the m_fScaleMax or m_fScaleMin to the non-zero baseline value.
	// This is so that the axis display layout will treat this value as the
	// bottom edge of the layout.
		if(m_bNonZeroBaseline && m_gt.isScalingAbs() && 
			!(m_gt.isBubble() || m_gt.isScatter() ) ){
		
			// m_fBaseMax and m_fBaseMin keep the extents from before the baseline is merged in.
			// The baseline only widens an automatic end.
			double adjScale = m_Perspective.getNonZeroBaselineValue(m_template.getAxis());
		
			// Retain the values of m_fScaleMin and Max
			m_fBaseMax = m_fScaleMax; 
			m_fBaseMin = m_fScaleMin;
		
			// log of <= 0 is undefined, so the baseline is ignored on a log scale
			if(!(adjScale <= 0 && isLogScale()))
			{
				// For example, baseline 50 with an auto max from data of 40 raises the max to 50.
				// A baseline inside the range changes nothing.
				if( adjScale >= m_fScaleMax && m_bAutoMax == true)
					m_fScaleMax = adjScale;
				else if (adjScale <= m_fScaleMin && m_bAutoMin == true)
					m_fScaleMin = adjScale;
			}

		}
	}
	
	m_fScaleStep = m_Perspective.getGridStep(m_template.getMajor());

	//the min value of the internal auto-step
	m_fMinAutoScaleStep = m_Perspective.getMinAutoGridStep(m_template.getMajor());
	
}
				
/**
 * Order matters: series types are needed by ordinal spacing, the baseline flag by copyScaleParams,
 * and the major step by calcMinorStep. The final extents must exist before the conversion factor
 * is updated.
 */
public void calc_init()
{
	initSeriesTypes();

	m_bNonZeroBaseline = m_Perspective.getNonZeroBaseline(m_template.getAxis());

	if(m_bNumericAxis)
	{
		copyScaleParams();

		if (m_objMinMax.isValid() || m_gt.isParetoType())
		{
			calcNumericScale();
			calcMinorStep();
			_updateValToRelCoord();
		}
		else
		{
			// For certain graph types (pies, etc.) the min and the max are not calculated
			m_fScaleMin = 0.0d;
	  	m_fScaleMax = 1.0d;
	  	return;
		}
	}
	else
		calcOrdinalScale();

	calcNumLabels();
}			

/**
 * In preview mode ordinal axes are skipped entirely, and numeric axes compute their scale but skip
 * the layout in super.calc.
 */
public void calc()
{					

		// ordinal axes are not calculated in preview mode
		if ((m_Perspective.getAxesPreviewMode() == true) && (m_bNumericAxis == false)){
			return;
		}

	calc_init();
  if(m_Perspective.getAxesPreviewMode() == true)
  	return;
		
  super.calc();
}

/**
 * Picks a readable major step and, for auto ends, snaps the extents to multiples of it. For
 * example, 0..73 gives fExp 1.86, fScaleBase 1 and r2 72, so the multiplier is 10. The scale
 * becomes 0..80 with step 10.
 */
protected void calcAutoMinMax()
{
	int r2;
	int i, unadjusted_step;
	double fExp;
	double fStepBase;
	
	double fScaleBase;

	// working copies of the scale extents for the step calculation
	double trueMin = m_fScaleMin;
	double trueMax = m_fScaleMax;

	// If user set both the min and max, choose standard auto extents
	if (FP.equal(trueMax, 0) && FP.equal(trueMin, 0))
		trueMax = 1.0d;
	// If min and max were the same, pad a bit to show a line
	else if (FP.equal(trueMax - trueMin, 0))
	{
		// The range is zero
		trueMax *= 1.1;
		trueMin /= 1.1;
	}
	else if (FP.lessThan(trueMax - trueMin, 0))  
	{
		// scale max is smaller than scale min
		trueMax = Math.max(trueMin, trueMax);
		trueMin = Math.min(trueMin, trueMax);
	}

	double fRange = trueMax - trueMin;

	fExp = Math.log(fRange) / Math.log(10);

	// Now, find the proper fStepBase
	if (m_bLogScale)
		fStepBase = m_fLogScaleBase;
	else
		fStepBase = 10;

	// A range that is an exact power of ten uses a base two powers lower. For example, range 100
	// gives base 1, r2 99 and multiplier 20, so the step is 20. Any other range uses one power
	// below its magnitude.
	if (FP.equal(fExp - FP.round(fExp), 0))
		fScaleBase = Math.pow(fStepBase, fExp - 2);
	else
		fScaleBase = Math.pow(fStepBase, Math.floor(fExp) - 1);

	r2 = (int)(fRange / fScaleBase) - 1;

	// r2 buckets map the range in base units to a step multiplier. Anything under 9 uses a
	// multiplier of 1.
	if( r2 >= 9 && r2 <= 16)
		i=2;
	else if ( r2 >= 17 && r2 <= 29)
		i=4;
	else if ( r2 >= 30 && r2 <= 44 )
		i=5;
	else if (r2 >= 45 && r2 <= 79)
		i=10;
	else if (r2 >= 80 && r2 <= 99)
		i=20;
	else if (r2 > 100 )
	{
		if ( fScaleBase > 0 )
			i = ((int)fRange / 100) / (int)fScaleBase;
		else
			i = ((int)fRange / 100) / 64;
	}
	else
			i = 1;

	// On a shortened axis the multiplier is scaled up so grids do not crowd. For example,
	// multiplier 10 on length 0.5 gives 20, which is reduced to 2 with the base times 10. That
	// yields multiplier 2 and a step of 20 base units, so the step doubles as the axis halves.
	if (m_fAxisLengthRel < 1.0)
	{
		double fGridSpacePerStep = i/m_fAxisLengthRel;
		while (fGridSpacePerStep >= 20)
		{
				fGridSpacePerStep = fGridSpacePerStep/10;
				fScaleBase = fScaleBase*10;
		}

		if (fGridSpacePerStep < 20 && fGridSpacePerStep > 10)
				i = 20;
		else if (fGridSpacePerStep > 5)
				i = 10;
		else if (fGridSpacePerStep > 4)
				i = 5;
		else if (fGridSpacePerStep > 2)
				i = 4;
		else
				i = 2;
	}

	unadjusted_step = i;
	double nStepSize = i * fScaleBase;

	// Adjust min and max to be even steps
	double fStart = Math.floor(m_fScaleMin / nStepSize) * nStepSize;

	if (FP.greaterThan(nStepSize, 0))
	{
		while (FP.greaterThan(fStart, m_fScaleMax))
			fStart -= nStepSize;
	}

	double fStop = fStart;


	if (FP.greaterThan(nStepSize, 0))
	{
		// fStop is the first step multiple at or above trueMax. For example, 80 for max 73 with
		// step 10.
		while (FP.lessThan(fStop, trueMax))
			fStop += nStepSize;
	}

	// Only automatic ends take the snapped values; user-fixed ends keep their values even when
	// they are off a step.
	if (m_bAutoMin)
		m_fScaleMin = fStart;

	if (m_bAutoMax)
		m_fScaleMax = fStop;

	// extend the automatic extents so that the bubbles fit on the axis
	if (m_gt.isBubble() && getAxisObjID() != 8 && (m_bAutoMin || m_bAutoMax))
	{

		this._calcMinMaxBubblesOnAxis();

		int nBubbleBuffer = BUBBLE_VIRT_BUFFER;

		int nBubbleAreaBounds;

		if (isVertical())
		{
			nBubbleAreaBounds = m_Perspective.m_VC.destToVirtHeight(BUBBLE_DEST_BUFFER);
		}
		else
		{
			nBubbleAreaBounds = m_Perspective.m_VC.destToVirtWidth(BUBBLE_DEST_BUFFER);
		}

		if (nBubbleAreaBounds > nBubbleBuffer) {
			nBubbleBuffer = nBubbleAreaBounds;
		}

		// add buffer on both sides of the bubbles
		int nMinBubbleExtent = m_minBubbleSize + 2*nBubbleBuffer;
		int nMaxBubbleExtent = m_maxBubbleSize + 2*nBubbleBuffer;

		// outer edges of the extreme bubbles
		int nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
		int nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);

		double minVal = getValueFromCoord(nMinOffset);
		double maxVal = getValueFromCoord(nMaxOffset);

		boolean bMinAdjust = m_bAutoMin && minVal < m_fScaleMin;
		boolean bMaxAdjust = m_bAutoMax && maxVal > m_fScaleMax;
		boolean bMinLimited = false;
		boolean bMaxLimited = false;
		int nMaxIterations = 10;

		double origMin = m_fScaleMin;
		double origMax = m_fScaleMax;
		double origRange = origMax - origMin;

		// Each pass moves an end by whole steps, then rechecks both sides because the
		// value-to-coordinate mapping changed. The loop runs at most 10 passes, and a side stops
		// once it hits its limit.
		for (int nIter = 0; (bMinAdjust || bMaxAdjust) && nIter < nMaxIterations; nIter++)
		{
			if (bMinAdjust)
			{
				int nSteps = (int)Math.ceil((m_fScaleMin - minVal) / nStepSize);
				// never extend by more than the original range
				if (nSteps * nStepSize + (origMin - m_fScaleMin) > origRange)
				{
					m_fScaleMin = origMin - origRange;
					bMinAdjust = false;
					bMinLimited = true;
				}
				else
					m_fScaleMin -= nSteps * nStepSize;

				if (!bMaxLimited)
					bMaxAdjust = true;

				// The conversion factor must be refreshed before bubble positions are re-read;
				// otherwise the old extents would be used.
				_updateValToRelCoord();
				nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
				nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);
				minVal = getValueFromCoord(nMinOffset);
				maxVal = getValueFromCoord(nMaxOffset);
				bMinAdjust = bMinAdjust && m_bAutoMin && minVal < m_fScaleMin;
				bMaxAdjust = bMaxAdjust && m_bAutoMax && maxVal > m_fScaleMax;
			}
			if (bMaxAdjust)
			{
				int nSteps = (int)Math.ceil((maxVal - m_fScaleMax) / nStepSize);
				// never extend by more than the original range
				if (nSteps * nStepSize + (m_fScaleMax - origMax) > origRange)
				{
					m_fScaleMax = origMax + origRange;
					bMaxAdjust = false;
					bMaxLimited = true;
				}
				else
					m_fScaleMax += nSteps * nStepSize;

				if (!bMinLimited)
					bMinAdjust = true;

				_updateValToRelCoord();
				nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
				nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);
				minVal = getValueFromCoord(nMinOffset);
				maxVal = getValueFromCoord(nMaxOffset);
				bMinAdjust = bMinAdjust && m_bAutoMin && minVal < m_fScaleMin;
				bMaxAdjust = bMaxAdjust && m_bAutoMax && maxVal > m_fScaleMax;
			}
		}
	}

	/* step is recalculated according to scale change above */
  m_numberOfSteps = (int)Math.round((m_fScaleMax - m_fScaleMin)/nStepSize);
	
  // When the step is automatic but an end is fixed and the range is not a whole number of steps,
  // try smaller multipliers of fScaleBase until one divides the range evenly. The search stops
  // once a try would need more than MAX_NUMBER_OF_GRIDS divisions. For example, a fixed 0..75 with
  // base 1 and multiplier 10 fails at 10, 9, 8, 7 and 6, then 5 gives 15 divisions and is taken.
  if (m_bAutoStep && (!m_bAutoMax || !m_bAutoMin) &&
      (!FP.equal(m_fScaleMin + nStepSize * m_numberOfSteps, m_fScaleMax)))
  {
		// look for a step that divides the fixed range evenly
		double range = m_fScaleMax - m_fScaleMin;
		if (unadjusted_step == 20)
			unadjusted_step = 15;	
		for (i = unadjusted_step; i > 0; i--)
		{
			double fTryStep = i * fScaleBase;
			int nNumDivs = (int) Math.ceil(range/fTryStep);

			if (nNumDivs > MAX_NUMBER_OF_GRIDS)
				break;

			if (FP.equal(m_fScaleMin + fTryStep * nNumDivs, m_fScaleMax))
			{
				// If the range crosses zero with no non-zero baseline, the step is also required
				// to land on zero (the min must be a whole multiple of it). Otherwise the evenly
				// dividing step is accepted at once.
				if (m_bNonZeroBaseline || m_fScaleMin >= 0 || m_fScaleMax <= 0)
				{
					nStepSize = fTryStep;
					break;
				}

				if (FP.equal(m_fScaleMin / fTryStep, Math.round(m_fScaleMin / fTryStep)))
				{
					nStepSize = fTryStep;
					break;
				}
			}
		}
  }
	// With a minimum auto step, the step is trimmed down to a multiple of it, or raised to it when
	// the range allows. Auto ends are then snapped outward to its multiples. For example, min step
	// 3 turns step 10 into 9 and auto max 80 into 81.
	if (m_bAutoStep){
		if (m_fMinAutoScaleStep!=0)
		{
			// keep the step a multiple of the minimum auto step
			if(nStepSize > m_fMinAutoScaleStep)
				if(!FP.equal(nStepSize%m_fMinAutoScaleStep,0)) 
					nStepSize -= (nStepSize%m_fMinAutoScaleStep); 
				else
					;

	 		else if(nStepSize < m_fMinAutoScaleStep)
			if(m_fMinAutoScaleStep <= m_fScaleMax - m_fScaleMin)
				 nStepSize = m_fMinAutoScaleStep;


			if(m_bAutoMin&&(m_fScaleMin > 0))
			{
				m_fScaleMin = m_fScaleMin - (m_fScaleMin % m_fMinAutoScaleStep);
			}
			if(m_bAutoMax&&(m_fScaleMax > 0))
			{
				if(m_fScaleMax % m_fMinAutoScaleStep != 0) // don't change the scale if it is at an interval
					m_fScaleMax = (m_fScaleMax - m_fScaleMax % m_fMinAutoScaleStep) + m_fMinAutoScaleStep;
			}
			if(m_bAutoMin&&(m_fScaleMin<0))
			{
				if(m_fScaleMin % m_fMinAutoScaleStep != 0)// don't change the scale if it is at an interval
					m_fScaleMin = (m_fScaleMin - m_fScaleMin % m_fMinAutoScaleStep) - m_fMinAutoScaleStep;
			}
			if(m_bAutoMax&&(m_fScaleMax<0))
				m_fScaleMax = (m_fScaleMax - m_fScaleMax % m_fMinAutoScaleStep);


			// This is repeated after the ends moved, because the widened range may now hold the
			// minimum step.
			if(nStepSize < m_fMinAutoScaleStep)
			if(m_fMinAutoScaleStep <= m_fScaleMax - m_fScaleMin)
				 nStepSize = m_fMinAutoScaleStep;
		}
		
		// m_fScaleStep changes only for an automatic step; a user step is kept and only used to
		// count steps.
		m_fScaleStep = nStepSize;
	}

	m_numberOfSteps = (int)Math.round((m_fScaleMax - m_fScaleMin)/m_fScaleStep);

	// Dual-Y alignment: the step counts of this axis and m_requiredSteps must divide one another.
	// The first attempt is a new step of range / m_requiredSteps, rounded up to a multiple of
	// fScaleBase, with one auto end moved to fit. That attempt is undone if zero would fall off a
	// step.
	if (m_gt.isDualY() && !m_gt.isParetoType() && !m_gt.isParetoType() && !(m_gt.isStockType()) && !(m_gt.isBipolar()))
	{
		boolean mustIncludeZero = false;
		if(m_template == AxisTemplate.Y2_AXIS)
			mustIncludeZero = m_Perspective.getY2MustIncludeZero();
		else if(m_template == AxisTemplate.Y1_AXIS)
			mustIncludeZero = m_Perspective.getY1MustIncludeZero();

		boolean autoMinUseless = false;

		//Calculate the step for values based on the steps of the other axis
		if(m_requiredSteps != 0){
			// if the required number of steps do not correspond to the calculated number of steps
			if (    (m_numberOfSteps >= m_requiredSteps && (m_numberOfSteps % m_requiredSteps) != 0) 
						|| (m_requiredSteps >= m_numberOfSteps && (m_requiredSteps % m_numberOfSteps) != 0) ){

				if(m_bAutoStep){
					double newStepSize =  (m_fScaleMax - m_fScaleMin)/(double)m_requiredSteps;
					if(m_fMinAutoScaleStep!=0){
						if( (newStepSize < m_fMinAutoScaleStep) || (!FP.equal(newStepSize%m_fMinAutoScaleStep, 0))){
							autoMinUseless = true;
						}
					}

					if(!autoMinUseless){
						double divisor = Math.ceil(newStepSize/fScaleBase);
						double oldStep = m_fScaleStep;	
						double oldMax = m_fScaleMax;
						double oldMin = m_fScaleMin;
						if( (m_bAutoMax) && m_fScaleMax!=0){
								m_fScaleStep = divisor * fScaleBase;
								m_fScaleMax = m_fScaleMin + (m_fScaleStep * (double)m_requiredSteps);
						}else if( (m_bAutoMin) && (m_fScaleMin!=0)){
								m_fScaleStep = divisor * fScaleBase;
								m_fScaleMin = m_fScaleMax - (m_fScaleStep * (double)m_requiredSteps);
						}else{
							m_fScaleStep = newStepSize;
						}
						// a range crossing 0 must have 0 on a step
						if(!m_bNonZeroBaseline && m_fScaleMin<0 && m_fScaleMax>0 && !FP.equal(m_fScaleMin/m_fScaleStep, (double)Math.round(m_fScaleMin/m_fScaleStep)))
						{
							autoMinUseless = true;
							m_fScaleStep = oldStep;
							m_fScaleMax = oldMax;
							m_fScaleMin = oldMin;
						}
					}
				}
	
				//if the step size was deemed useless then keep the current step size of this axis
				if(autoMinUseless || !m_bAutoStep){

					// If the current number of steps is greater than the required steps, keep
					// multiplying the required steps by increasing factors until it exceeds it
					if(m_numberOfSteps>m_requiredSteps){
						int requiredStepIncreases = 2;
						while(m_numberOfSteps >= m_requiredSteps){
							m_requiredSteps = m_requiredSteps * requiredStepIncreases++; 
						}
					}
					
					// Beyond MAX_NUMBER_OF_GRIDS the alignment is abandoned and the scale is left
					// as computed above.
					if(m_requiredSteps>MAX_NUMBER_OF_GRIDS){
						return;
					}else{
						int extraBuffer = 0;
						//either or both min and max were auto, disperse the extra steps
						if (m_bAutoMax&&m_bAutoMin){
							if((mustIncludeZero) && (m_fScaleMin == 0)){
								// if the min MUST be 0, increment the max to get the required axis steps
								m_fScaleMax = m_fScaleMin + (m_fScaleStep * (double)m_requiredSteps);
							}else{
								extraBuffer = m_requiredSteps - m_numberOfSteps;
								// if the number is odd then the max end gets one step more
								int minBuffer = extraBuffer/2;
								int maxBuffer = minBuffer + (extraBuffer%2);
								m_fScaleMax = m_fScaleMax + (m_fScaleStep * (double)maxBuffer);
								m_fScaleMin = m_fScaleMin - (m_fScaleStep * (double)minBuffer);
							}
						}else if(m_bAutoMax){
							m_fScaleMax = m_fScaleMin + (m_fScaleStep * (double)m_requiredSteps);
						}else if(m_bAutoMin){
							m_fScaleMin = m_fScaleMax - (m_fScaleStep * (double)m_requiredSteps);
						}
					}
				}
			}
		}
		return;
	}
}		

/**
 * Converts the extents to integer exponents of m_fLogScaleBase, so on a log axis m_fScaleMin and
 * m_fScaleMax hold exponents and readers apply Math.pow. For example, base 10 with 3..4500 becomes
 * 0..4, i.e. 1..10000. Both extents must be positive; calcNumericScale turns log off otherwise.
 */
private void calcLogScale()
{
  m_fScaleMin = Math.floor(Math.log(m_fScaleMin) / Math.log(m_fLogScaleBase));
  m_fScaleMax = Math.ceil(Math.log(m_fScaleMax) / Math.log(m_fLogScaleBase));

	// extend the automatic extents so that the bubbles fit on the axis
	if (m_gt.isBubble()  &&	getAxisObjID() != 8 && (m_bAutoMin || m_bAutoMax))
	{

		this._calcMinMaxBubblesOnAxis();

			int nBubbleBuffer = BUBBLE_VIRT_BUFFER;

			int nBubbleAreaBounds;

			if (isVertical())
			{
				nBubbleAreaBounds = m_Perspective.m_VC.destToVirtHeight(BUBBLE_DEST_BUFFER);
			}
			else
			{
				nBubbleAreaBounds = m_Perspective.m_VC.destToVirtWidth(BUBBLE_DEST_BUFFER);
			}

			if (nBubbleAreaBounds > nBubbleBuffer) 
				nBubbleBuffer = nBubbleAreaBounds;

		// add buffer on both sides of the bubbles
			int nMinBubbleExtent = m_minBubbleSize + 2*nBubbleBuffer;
			int nMaxBubbleExtent = m_maxBubbleSize + 2*nBubbleBuffer;

			// outer edges of the extreme bubbles
			int nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
			int nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);

			double minVal = getValueFromCoord(nMinOffset);
			double maxVal = getValueFromCoord(nMaxOffset);

			boolean bMinAdjust = m_bAutoMin && minVal < Math.pow(m_fLogScaleBase, m_fScaleMin);
			boolean bMaxAdjust = m_bAutoMax && maxVal > Math.pow(m_fLogScaleBase, m_fScaleMax);
			boolean bMinLimited = false;
			boolean bMaxLimited = false;
			int nMaxIterations = 10;

			double origMin = m_fScaleMin;
			double origMax = m_fScaleMax;
			double origRange = origMax - origMin;

		for(int nIter = 0; (bMinAdjust || bMaxAdjust) && nIter < nMaxIterations; nIter++)
		{
			if (bMinAdjust)
			{
				// In exponent space a new end is the floor or ceiling of the log of the bubble
				// edge. Extension is capped at the original exponent range.
				double newMin = Math.floor(Math.log(getValueFromCoord(nMinOffset)) / Math.log(m_fLogScaleBase));
				// never extend by more than the original range
				if (newMin < origMin - origRange)
				{
					m_fScaleMin = origMin - origRange;
					bMinAdjust = false;
					bMinLimited = true;
				}
				else
					m_fScaleMin = newMin;

				if (!bMaxLimited)
					bMaxAdjust = true;

				_updateValToRelCoord();
				nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
				nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);
				minVal = getValueFromCoord(nMinOffset);
				maxVal = getValueFromCoord(nMaxOffset);
				bMinAdjust = bMinAdjust && m_bAutoMin && minVal < Math.pow(m_fLogScaleBase, m_fScaleMin);
				bMaxAdjust = bMaxAdjust && m_bAutoMax && maxVal > Math.pow(m_fLogScaleBase, m_fScaleMax);
			}
			if (bMaxAdjust)
			{
				double newMax = Math.ceil(Math.log(getValueFromCoord(nMaxOffset)) / Math.log(m_fLogScaleBase));
				// never extend by more than the original range
				if (newMax > origMax + origRange)
				{
					m_fScaleMax = origMax + origRange;
					bMaxAdjust = false;
					bMaxLimited = true;
				}
				else
					m_fScaleMax = newMax;

				if (!bMinLimited)
					bMinAdjust = true;

				_updateValToRelCoord();
				nMinOffset = (int)getValueCoord(m_minBubbleVal) - (nMinBubbleExtent/2);
				nMaxOffset = (int)getValueCoord(m_maxBubbleVal) + (nMaxBubbleExtent/2);
				minVal = getValueFromCoord(nMinOffset);
				maxVal = getValueFromCoord(nMaxOffset);
				bMinAdjust = bMinAdjust && m_bAutoMin && minVal < Math.pow(m_fLogScaleBase, m_fScaleMin);
				bMaxAdjust = bMaxAdjust && m_bAutoMax && maxVal > Math.pow(m_fLogScaleBase, m_fScaleMax);
			}
		}
	}

	// Log major grids fall on every power of the base.
	m_fScaleStep = 1.0d;
	
	m_fMinorStep = 0.1d;
	
	if (m_gt.isDualY() && !m_gt.isParetoType() && !m_gt.isParetoType() && !(m_gt.isStockType()) && !(m_gt.isBipolar()))
	{
		
		m_numberOfSteps = (int)(m_fScaleMax - m_fScaleMin);
		
		m_fScaleStep = 1;	
		
		// Dual-Y on a log axis only moves one auto end, the min first, to reach the required step
		// count.
		if (m_requiredSteps != 0 && ((m_numberOfSteps >= m_requiredSteps &&
				(m_numberOfSteps % m_requiredSteps) != 0)|| 
				(m_requiredSteps >= m_numberOfSteps && 
						(m_requiredSteps % m_numberOfSteps) != 0)))
		{
			if (m_bAutoMin)
			{
				if (m_numberOfSteps > m_requiredSteps )
				{
					int multiplier = 2;
					
					while (m_numberOfSteps >= m_requiredSteps)
					{
						m_requiredSteps = m_requiredSteps * multiplier++;
					}
				}
				
				m_fScaleMin = m_fScaleMax - m_fScaleStep * m_requiredSteps;
			}
			else if( m_bAutoMax)
			{
				if (m_numberOfSteps > m_requiredSteps )
				{
					int multiplier = 2;
					
					while (m_numberOfSteps >= m_requiredSteps)
					{
						m_requiredSteps = m_requiredSteps * multiplier++;
					}
				}
				
				m_fScaleMax = m_fScaleMin + m_fScaleStep * m_requiredSteps;
			}
		}
		return;
	}
}

protected void calcOrdinalScale()
{
	calcOrdinalScaleGroupSpacing();		
	calcOrdinalScaleRiserSpacing();
}	
	
/**
 * This method computes:<ul>
 * <li>Riser width (m_fRiserWidth)
 * <li>Distance between series within a group (m_nSpaceBetSeries)
 * <li>Distance between group position(on the axis) and first series position
 * </ul>
 */			
protected void calcOrdinalScaleRiserSpacing()
{

	switch (m_nOrdinalAxisType)
	{
		case SERIES_SIDE_BY_SIDE:
		{
			calcOrdinalScaleRiserSpacingSideBySide();					
			break;
		}
		
		case ONE_SERIES_PER_GROUP:
		case CENTERED_ON_GROUP:
		case DATA_TOUCH_BORDER:
		case GROUP_3D:
		case SERIES_3D:
		  m_fRiserWidth = (m_nSpaceBetGroups * 
	      m_Perspective.getRiserWidth()) / 100.0;	
		  m_nSpaceBetSeries = 0.0;
		  //The distance between group position(on the axis) and first series position
		  m_nOffsetBetGroupPosAndFirstSeries =
		    (m_nSpaceBetGroups - m_fRiserWidth) / 2.0;
		  break;  	

		// Each of the two risers gets half the width percentage, and the spacing percentage splits
		// the leftover. For example, slot 1, width 80% and spacing 50% give risers of 0.4 at 0.05
		// and 0.55, so the pair is centred.
		case TWO_SERIES_PER_GROUP :
		{
			// riser width for one of the two risers of a group
			double fStickyOutAllRiser = 
          ((m_nSpaceBetGroups / 2.0) * m_Perspective.getRiserWidth()) / 100.0;

			// space left over by the two risers
			double fTheRest = 
					    m_nSpaceBetGroups - 2.0 * fStickyOutAllRiser;

			double fSpacesBetSeriesInRealEstateWhereTheyShouldGo = 
						     (fTheRest * m_Perspective.getRiserBarGroupSpacing()) / 100.0;

			m_fRiserWidth = (m_nSpaceBetGroups * m_Perspective.getRiserWidth()) / 100.0 / 2.0;
			 
			m_nSpaceBetSeries = fStickyOutAllRiser + fSpacesBetSeriesInRealEstateWhereTheyShouldGo; 

			m_nOffsetBetGroupPosAndFirstSeries = 
				  (m_nSpaceBetGroups - 2.0 * fStickyOutAllRiser - 
				   fSpacesBetSeriesInRealEstateWhereTheyShouldGo)/ 2.0;
			break;
		}
		
		case CONNECTED_SERIES:
		case CONNECTED_GROUPS:
		case CIRCULAR:
		{		
			m_fRiserWidth = m_nSpaceBetGroups;
			m_nSpaceBetSeries = 0.0;
			m_nOffsetBetGroupPosAndFirstSeries = m_nSpaceBetGroups / 2.0;
						
			break;
		}

		case ONE_SERIES_PER_GROUPS:
		{
			m_fRiserWidth = (m_nSpaceBetGroups * 
					m_Perspective.getRiserWidth()) / 100.0;
			m_nSpaceBetSeries = 0.0;
			m_nOffsetBetGroupPosAndFirstSeries = m_nSpaceBetGroups / 2.0;
			break;
		}
	}
}

/**
 * Splits one group slot among the base-type risers. For example, slot 1, 4 risers and width 80%
 * give risers of 0.2. At 100% group spacing the gaps are about 0.067 and the offset is 0, so the
 * risers fill the slot edge to edge. At 50% the gap is about 0.033 and the offset is 0.05.
 */
protected void calcOrdinalScaleRiserSpacingSideBySide()
{
	//[number of risers needing to be allocated space]
	int nNumSeries = getComboAdjustedNumSeries();
	
	int nNumTotalSeries = this.m_numSeries;

	m_fRiserWidth =
	    (m_nSpaceBetGroups * m_Perspective.getRiserWidth()) /
	      100.0 / nNumSeries;  	

	// space used by one riser
	double fRiserSpace = m_nSpaceBetGroups / nNumSeries * m_Perspective.getRiserWidth() / 100.0;

	// free space between two risers at 100% bar/group spacing
	double fFreeSpace;
	// With several series but only one of the base type, the free space is a fixed 0.2.
	if (this.m_numSeries > 1)
	{
		if (nNumSeries == 1)
			fFreeSpace = 0.2;
		else
			fFreeSpace = (m_nSpaceBetGroups - fRiserSpace) / (nNumSeries - 1) - fRiserSpace;
	}
	else
	{
		fFreeSpace = m_nSpaceBetGroups - fRiserSpace;
	}

	double fGap = fFreeSpace * m_Perspective.getRiserBarGroupSpacing() / 100.0;

	m_nSpaceBetSeries = fRiserSpace + fGap;

	if (this.m_numSeries > 1)
	{
		if (m_nSeriesTypes == null)
			m_nOffsetBetGroupPosAndFirstSeries =
				(m_nSpaceBetGroups - nNumSeries * fRiserSpace - (nNumSeries - 1) * fGap) / 2.0;
		else
			m_nOffsetBetGroupPosAndFirstSeries =
				(m_nSpaceBetGroups - nNumSeries * fRiserSpace - (nNumSeries - 1) * fGap) / 2.0;
	}
	else
	{
		m_nOffsetBetGroupPosAndFirstSeries = (m_nSpaceBetGroups - fRiserSpace) / 2.0;
	}

	this.m_numSeries = nNumTotalSeries;
}

/**
 * Series whose type differs from the base riser type are counted by the loop and subtracted, since
 * they take no riser width. For example, 5 series with 2 of another type give 3.
 */
protected int getComboAdjustedNumSeries()
{
	int nNumSeries = m_numSeries;

	// For CombinationChart, we need to adjust numSeries
	if (m_numSeries > 1 && m_nSeriesTypes != null)
	{
		int nNumSeriesOfBaseType = 0;

		for (int i = 0; i < m_numSeries; i++)
		{
			// series of other riser types do not take up riser width
			if (m_nSeriesTypes[i] != m_nBaseRiserType) 
			{
				nNumSeriesOfBaseType++;
			}
		}

		nNumSeries = m_numSeries - nNumSeriesOfBaseType;
	}

	return nNumSeries;
}

/**
 * With DATA_TOUCH_BORDER, n groups span n-1 slots starting half a slot early, so the first and
 * last centres land on the axis ends. For example, length 1 with 5 groups gives slot .25, left
 * -.125 and centres 0..1.
 */
protected void calcOrdinalScaleGroupSpacing()
{
	if (isO1WithNestedLabels())
	{
		int nNumLabelsOnLevel;
		
		if(isO1WithNestedLabels() && m_cbO1Labels != null){
			nNumLabelsOnLevel = m_cbO1Labels.getNumLabelsOnLevel(0);			
		}else{
			nNumLabelsOnLevel = m_nNumLabels;			
		}
		if (m_nOrdinalAxisType == DATA_TOUCH_BORDER){
			if (nNumLabelsOnLevel > 1)
			{
				m_nSpaceBetGroups = m_fAxisLengthRel/(double)(nNumLabelsOnLevel-1);
				m_nLeftPosFirstGroup = -m_nSpaceBetGroups/(double)2;
			}
			else 
			{
				m_nSpaceBetGroups = .5;
				m_nLeftPosFirstGroup = .5;
			}
		}else{
			m_nSpaceBetGroups = m_fAxisLengthRel/(double)(nNumLabelsOnLevel);
			m_nLeftPosFirstGroup = 0;
		}
	}
	else if (m_nOrdinalAxisType == DATA_TOUCH_BORDER) 
			{
			if (m_numGroups > 1){
				m_nSpaceBetGroups = m_fAxisLengthRel/(double)(m_numGroups - 1);
				m_nLeftPosFirstGroup = -m_nSpaceBetGroups/(double) 2;
			}
			else 
			{
				m_nSpaceBetGroups = .5;
				m_nLeftPosFirstGroup = .5;
			}
		}
	else if(useSeriesLabels())
	{
		m_nSpaceBetGroups = m_fAxisLengthRel / m_numSeries;
		m_nLeftPosFirstGroup = 0;
	}
	else
	{
		m_nSpaceBetGroups = m_fAxisLengthRel / m_numGroups;
		m_nLeftPosFirstGroup = 0;
	}
}

protected double getBaseRelCoord()
{
	if (m_bLogScale)
		return getValueRelCoord(Math.pow(m_fLogScaleBase, m_fScaleMin));
	else
		return getValueRelCoord(m_fScaleMin);
}	

/**
 * Compute the relative coordinate of the center of the specified group.
 * For nested labels the parent on the current nesting level is used.
 *@param group the group
 *@return relative coordinate of the center
 */
public double getCenterRelCoord(int group)
{
	if (m_bNumericAxis)
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		
	double dCentreEltPos;
	
	// if this axis is nested get the position of the parent label
	if (isO1WithNestedLabels() && (m_cbO1Labels != null) && m_nNestingLevel != 0)
	{
		// On a nested level the parent label's index replaces the group index.
		int Blabels = m_cbO1Labels.getParentIndex(group, m_nNestingLevel);
		dCentreEltPos = m_nLeftPosFirstGroup + (Blabels * m_nSpaceBetGroups);
		
		if (m_nOrdinalAxisType == DATA_TOUCH_BORDER)
		     dCentreEltPos = m_nLeftPosFirstGroup + (Blabels * m_nSpaceBetGroups) + (m_nSpaceBetGroups / 2.0);
		
	}else{
		dCentreEltPos = m_nLeftPosFirstGroup + (group * m_nSpaceBetGroups) +
			(m_nSpaceBetGroups / 2.0);
	}

	if (m_bAscending)
		return m_fAxisPositionRel + dCentreEltPos;

	// A descending axis mirrors the position from the far end of the axis.
	return m_fAxisPositionRel + m_fAxisLengthRel - dCentreEltPos;
}
public double getCenterRelCoord(double effective_group)
{
	return getCenterRelCoord((int)effective_group);		
}

/**
 *Returns the Group Above the relative Y.
 *@param DblRelYCoord Relative Y Coordinate
 *@return Group Above.
 */
protected int getGroupAboveRelCoord(double DblRelYCoord)
{
	int nGroupAbove;
	if (m_bNumericAxis)
			throw new AssertionException("Ordinal Axis method call on numerical axis");
			
	// Results are clamped to the valid group range. With m_numTotalGroups of 0 the result is -1.
	if (isAscending())
		nGroupAbove =
		(int)Math.ceil((DblRelYCoord - m_nLeftPosFirstGroup -  m_nSpaceBetGroups / 2.0 ) / m_nSpaceBetGroups - m_nSpaceBetGroups * 0.0001);
	else
		nGroupAbove =
		(int)Math.floor((1 - DblRelYCoord - m_nLeftPosFirstGroup - m_nSpaceBetGroups / 2.0 ) / m_nSpaceBetGroups + m_nSpaceBetGroups * 0.0001);

	if (nGroupAbove < 0)
		nGroupAbove = 0;
	else if (nGroupAbove >= m_numTotalGroups)
		nGroupAbove = m_numTotalGroups-1;

	return nGroupAbove;
}

/**
 *Returns the Group Below the relative Y.
 *@param DblRelYCoord Relative Y Coordinate
 *@return Group Below.
 */
protected int getGroupBelowRelCoord(double DblRelYCoord)
{
	int nGroupBelow;
	if (m_bNumericAxis)
		throw new AssertionException("Ordinal Axis method call on numerical axis");

	if (isAscending())
		nGroupBelow =
		(int)Math.floor((DblRelYCoord - m_nLeftPosFirstGroup - m_nSpaceBetGroups / 2.0 ) / m_nSpaceBetGroups + m_nSpaceBetGroups * 0.0001);
	else
		nGroupBelow =
		(int)Math.ceil((1 -  DblRelYCoord - m_nLeftPosFirstGroup - m_nSpaceBetGroups / 2.0 ) / m_nSpaceBetGroups - m_nSpaceBetGroups * 0.0001);

	if (nGroupBelow < 0)
		nGroupBelow = 0;
	else if (nGroupBelow >= m_numTotalGroups)
		nGroupBelow = m_numTotalGroups-1;

	return nGroupBelow;
}


/**
 *Compute the upper edge of the riser of a series in a group
 *@param series the series
 *@param group the group
 *@return relative coordinate of the upper edge
 */
 protected double getHighRelCoord(int series, int group)
 {
 	if (m_bNumericAxis)
  		throw new AssertionException("Ordinal Axis method call on numerical axis");

 	return getLowRelCoord(series, group) + m_fRiserWidth;
 }

/**
 *Compute the value at the start of the interval.
 *@param Signed the interval index
 *@return --
 */
public double getIntervalStart(int Signed)
{
  if (m_bNumericAxis)
  {
  	if (this.m_bLogScale)
			return Math.pow(m_fLogScaleBase, m_fScaleMin + m_fScaleStep * Signed);
		else
			return m_fScaleMin + m_fScaleStep * Signed;
	}
  else
  	throw new AssertionException("Numeric Axis method call on ordinal axis");
}

/**
 * Compute the value at the end of the interval.
 *@param Signed the interval index
 *@return --
 */
public double getIntervalStop(int Signed)
{
	if (m_bNumericAxis)	
	{
		if (this.m_bLogScale)
			return Math.pow(m_fLogScaleBase, m_fScaleMin + m_fScaleStep * (Signed + 1));
		else
			return m_fScaleMin + m_fScaleStep * (Signed + 1);
	}
	else
		throw new AssertionException("Numeric Axis method call on ordinal axis");
}

/**
 *Determine which position on the axis to draw a label
 *@param Signed the label index
 *@return relative axis position
 */
 protected double getLabelRelPos(int Signed){
 	if (m_bNumericAxis)		  
		return getMajorGridPos(Signed);
	else		
		return getCenterRelCoord(Signed);
}

/**
 *Compute the lower edge of the series & groups.
 *Wrapper around getLowRelCoord(int, int)
 */
 protected double getLowRelCoord(double series, double group)
{
	return getLowRelCoord((int)series, (int)group);
}

 /**
 *Init the list of series types for the perspective
 */
protected void initSeriesTypes()
{
		m_nSeriesTypes = m_Perspective.getSeriesTypes();
		
		m_nBaseRiserType = m_Perspective.getBaseRiserType();
		
		m_bIsComboChart = false;
		// m_nSeriesTypes must have at least getNumTotalSeries entries.
		for (int idx = 0; idx < m_Perspective.getNumTotalSeries(); idx++)
		{
			if (m_nSeriesTypes[idx] != m_nBaseRiserType)
				m_bIsComboChart = true;
		}		
}

/**
 *Compute the lower edge of the riser of a series in a group
 *@param nSeries the series
 *@param nGroup the group
 *@return relative coordinate of the lower edge
 */
protected double getLowRelCoord(int nSeries, int nGroup)
{
	if (m_bNumericAxis)
			throw new AssertionException("Ordinal Axis method call on numerical axis");

	double fGroupPos;
	int nGraphType = m_Perspective.getGraphType();
	// For these graph type numbers the group position excludes the first-series offset.
	if ((nGraphType >= 41 && nGraphType <= 47) ||
		(nGraphType >= 31 && nGraphType <= 35))
	{
		fGroupPos = (nGroup * m_nSpaceBetGroups);
	}
	else
		fGroupPos = (nGroup * m_nSpaceBetGroups) + m_nOffsetBetGroupPosAndFirstSeries;

	// m_nSeriesTypes comes from initSeriesTypes in calc_init, which must run before this.
	PfjAssert.pfjAssert(m_nSeriesTypes != null);

	boolean bIgnoreSeriesType = false;
	// Graph types 20 and 27 place every series as if it had the base riser type.
	if (m_gt.getIntegerGraphType() == 20 || m_gt.getIntegerGraphType() == 27)
		bIgnoreSeriesType = true;

	double fRelPos;
	// Series of another type are centred on the group rather than placed side by side.
	// CENTERED_ON_GROUP shifts them a further half width.
	if (m_nSeriesTypes[nSeries] != m_nBaseRiserType && !bIgnoreSeriesType)
	{
		m_Perspective.getJGraphType();
		// series of other types are centered on the group
		fRelPos = getCenterRelCoord(nGroup) - m_fRiserWidth / 2.0;
		if (m_nOrdinalAxisType == CENTERED_ON_GROUP)
			fRelPos -= m_fRiserWidth / 2.0;
	}
	else
	{
		double fPos = adjustLowRelForComboCharts(fGroupPos, nSeries, nGroup);
		if (m_nOrdinalAxisType == CENTERED_ON_GROUP)
			fPos -= m_fRiserWidth / 2.0;

		if (m_bAscending)
			fRelPos = m_fAxisPositionRel + fPos;
		else
			fRelPos = m_fAxisPositionRel + m_fAxisLengthRel - fPos - m_fRiserWidth;
	}

	return fRelPos;
}

/**
 *Add the offsets of the preceding series to the group position.
 *For combination charts only series of the base riser type take up space.
 */
protected double adjustLowRelForComboCharts(double fGroupPos, int nSeries, int nGroup)
{
	// Only base-type series, or all series for graph types 20 and 27, advance the position. For
	// example, with types base, line, base, series 2 is one spacing from the group position.
	double fPos = fGroupPos;
	if (m_bIsComboChart && m_nSeriesTypes != null)
	{
		for (int i = 0; i < nSeries; i++)
		{
			if (m_nSeriesTypes[i] == m_nBaseRiserType || m_gt.getIntegerGraphType() == 20
					|| m_gt.getIntegerGraphType() == 27)
				fPos += m_nSpaceBetSeries;
		}
	}
	else
	{
		fPos = fGroupPos + nSeries * m_nSpaceBetSeries;
	}
	return fPos;
}

/**
 *Computes the position of a major grid
 *@param nMajorIndex the grid index
 *@return relative position of the grid
 */
protected double getMajorGridPos(int nMajorIndex)
{
	if (m_bNumericAxis)
		return getValueRelCoord(m_bLogScale ? Math.pow(m_fLogScaleBase, m_fScaleMin + m_fScaleStep * nMajorIndex)
				: m_fScaleMin + m_fScaleStep * nMajorIndex);

	// Ordinal grids sit between groups: grid k is half a slot after the centre of group k-1, at
	// the start of group k. CENTERED_ON_GROUP uses a full slot instead.
	if (m_nOrdinalAxisType != DATA_TOUCH_BORDER && m_nOrdinalAxisType != CIRCULAR)
	{
		// grids lie between the groups
		double fCenter = getCenterRelCoord(nMajorIndex - 1);
		double fDelta;
		if (m_nOrdinalAxisType == CENTERED_ON_GROUP)
			fDelta = m_nSpaceBetGroups;
		else
			fDelta = m_nSpaceBetGroups / 2.0;

		if (m_bAscending)
			return fCenter + fDelta;
		else
			return fCenter - fDelta;
	}
	return getCenterRelCoord(nMajorIndex);
}

/**
 *Computes the position of a minor grid
 *@param nMajorIndex major grid index
 *@param nMinorIndex minor grid index
 *@return relative position of the Grid
 */	 	
protected double getMinorGridPos(int nMajorIndex, int nMinorIndex)
{
	if (m_bNumericAxis)
	{
		double fValue;		
		// Log minor grids fall at 2x, 3x, ... of each power. In base 10 the eight minor grids from
		// getNumMinorGrids give 2..9 times the power.
		if (m_bLogScale)
			fValue = Math.pow(m_fLogScaleBase, m_fScaleMin + nMajorIndex) * (nMinorIndex + 2);		
		else
			fValue = m_fScaleMin + m_fScaleStep * nMajorIndex + m_fMinorStep * (nMinorIndex + 1);
		return getValueRelCoord(fValue);
	}
	else
	{
		int nNumMinorGrids = getNumMinorGrids();
		double fDelta = m_nSpaceBetGroups / (double)(nNumMinorGrids + 1);
		return getMajorGridPos(nMajorIndex) + fDelta * (nMinorIndex + 1);
	}
}

/**
 * Build the formatted labels of a numeric axis.
 */
Vector getNumericLabels()
{
	PfjAssert.pfjAssert(m_bNumericAxis);
	
	Vector vList = null;
	int iFormatType =0;
	String sFormatPattern=null;
	boolean foundNonZero = false;

	if(m_bNumericAxis) 
	{
		vList = new Vector(getNumLabels());
		
		IdentObj objAxis = new IdentObj (m_template.getLabel());
		iFormatType = m_Perspective.getTextFormatPreset (objAxis);
		sFormatPattern = m_Perspective.getTextFormatPattern (objAxis);

		if (iFormatType == 0 && m_gt.isPercent())
			iFormatType = 2;
		
		//Pareto		
		if(isY2Axis() && m_gt.isParetoType())
		{	
			// Pareto Y2 labels are 0, step, 2*step ... formatted with preset 23. The callback
			// receives the formatted text parsed back and divided by 100, so the text must parse
			// as a double or Double.parseDouble throws.
			iFormatType = 23;
			for(int i=0; i<getNumLabels(); i++)
			{
				double val =  MathExt.sigdigits(((double)i*m_Y2DefaultScaleStep),10);
				
				String strData = null;
				
				strData = TDGNumberFormat.toString (m_Perspective, iFormatType, val,
					sFormatPattern);
				
				if (m_Perspective.isNumberFormatCallBack()) {

					NumberFormatCallBack numberFormatCallBack = 
						m_Perspective.getNumberFormatCallBack();

					numberFormatCallBack.setAxisMin (getMinValue());
					numberFormatCallBack.setAxisMax (getMaxValue());
					numberFormatCallBack.setAxisStep (getStepValue());

					numberFormatCallBack.setState
						(0, -3,
						 -3,m_template.getAxisObjID(), i);

					strData = numberFormatCallBack.toString((Double
								.parseDouble(strData)) / 100);
				}	

				vList.addElement(strData);
			}		
		}else{
			for(int i=0; i<getNumLabels(); i++)
			{
				String strData=null;
					
				if(m_Perspective.isNumberFormatCallBack())
				{
				
					// set the min, max etc for the callback
				  	m_Perspective.getNumberFormatCallBack().
				  		setAxisMin(getMinValue());

				  	m_Perspective.getNumberFormatCallBack().
				  		setAxisMax(getMaxValue());

				  	m_Perspective.getNumberFormatCallBack().
				  		setAxisStep(getStepValue());

					int axisObjID = m_template.getAxisObjID();
				  	m_Perspective.getNumberFormatCallBack().
						setState(0, 
						-3, -3, axisObjID, i);			

					double adjScale=0;
					if (m_bLogScale)
						adjScale = Math.pow(m_fLogScaleBase, m_fScaleMin+(m_fScaleStep*i));
					else 
						adjScale = m_fScaleMin+(m_fScaleStep*i);

					strData = m_Perspective.getNumberFormatCallBack().
						toString(adjScale);
				}
				else
				{
					// Without a callback, the baseline label is recorded the first time a tick
					// reaches or passes the baseline value. foundNonZero stops later ticks from
					// replacing it. The field keeps its earlier value when no tick reaches the
					// baseline.
					if (m_bNonZeroBaseline && m_gt.isScalingAbs()
					&& !(m_gt.isBubble() || m_gt.isScatter()))
					{
						double adjScale = m_Perspective.getNonZeroBaselineValue(m_template.getAxis());

						double val=0;
						if (m_bLogScale)
							val = Math.pow(m_fLogScaleBase, m_fScaleMin+(m_fScaleStep*i));
						else 
							val = m_fScaleMin+(m_fScaleStep*i);

						if(MathExt.sigdigits(val,10) == adjScale)
							foundNonZero = true;

						// label for the baseline when it falls between two labels
						if(MathExt.sigdigits(val,10) > adjScale && !foundNonZero)
						{
							foundNonZero = true;
							String strDatadebug = null;
							
							strDatadebug = TDGNumberFormat.toString (m_Perspective, iFormatType, MathExt.sigdigits (adjScale, 10), sFormatPattern);

							m_NonZeroBaselineLabel = new String(strDatadebug);
						}
					}
					strData = TDGNumberFormat.toString (m_Perspective, iFormatType, MathExt.sigdigits (m_bLogScale? Math.pow(m_fLogScaleBase, m_fScaleMin+(m_fScaleStep*i)): m_fScaleMin+(m_fScaleStep*i), 10), sFormatPattern);
				}	

	vList.addElement(strData);
				
			}
		}
	}
	
	return vList;
}

Vector getNumericLabelsAsDouble()
{
	PfjAssert.pfjAssert(m_bNumericAxis);

	if(m_bNumericAxis)
	{
		Vector vList = new Vector(getNumLabels());
		
		for(int i=0; i<getNumLabels(); i++)
		{
			double val = m_bLogScale?
				Math.pow(m_fLogScaleBase, m_fScaleMin+(i*m_fScaleStep)) : m_fScaleMin+(i*m_fScaleStep);

			vList.addElement(new Double(val));
		}

		return vList;
	}
	else	return null;
}

/**
 * Compute the number of major steps of a numeric axis.
 */
public int getNumIntervals()
{
	if (m_bNumericAxis)
	{
    // Returns the number of grid lines, one more than whole steps. For example, 0..100 step 20
    // gives 6, and 0..75 step 20 gives 3.75 truncated plus 1, which is 4.
    double dNumDblIntervals = ((m_fScaleMax - m_fScaleMin)/m_fScaleStep);
    							 
	int nNumLongIntervals = (int)Math.rint(dNumDblIntervals);

	if(FP.equal(dNumDblIntervals, nNumLongIntervals))
		return (nNumLongIntervals+1);

	// Trim off the fractional remainders and add an interval for that
	return (int)(dNumDblIntervals + 1);
	}
	else
  	throw new AssertionException("Numeric Axis method call on ordinal axis");
}

private void calcNumLabels()
{
	if(m_bNumericAxis)
	{
		if(isY2Axis() && m_gt.isParetoType()){
			// For example, Pareto step 10 gives 11 labels (0..100). A step of 30 gives 100/30
			// truncated to 3, plus 1, which is 4.
			m_nNumLabels = ((int)(100/m_Y2DefaultScaleStep)) +1;
		} else { 
    	double dNumDblIntervals = ((m_fScaleMax - m_fScaleMin)/m_fScaleStep);
    	int nNumLongIntervals = (int)Math.rint(dNumDblIntervals);

			if (FP.equal(dNumDblIntervals, nNumLongIntervals))
				m_nNumLabels = nNumLongIntervals+1;
			else
				m_nNumLabels = (int)(dNumDblIntervals + 1);
		}
	}
	else
	{
    if (! useSeriesLabels())
      m_nNumLabels = m_numGroups;
    else
      m_nNumLabels = m_numSeries;
	}
}

/**
 * Number of labels. For nested labels the number of labels on the
 * current nesting level.
 */
protected int getNumLabels()
{ 
	if (isO1WithNestedLabels() && (m_cbO1Labels != null)){
			return m_cbO1Labels.getNumLabelsOnLevel(m_nNestingLevel);
			
	}else{
		return m_nNumLabels;
	}
}
/**
 * Number of major grids.
 *<p> One more than the number of labels for an ordinal axis with
 * series side by side.
 */
protected int getNumMajorGrids()
{
	if (!m_bNumericAxis && m_nOrdinalAxisType == SERIES_SIDE_BY_SIDE)
		return getNumLabels() + 1;

	return getNumLabels();
}

/**
 * Compute the number of minor grids per major step.
 */	 
protected int getNumMinorGrids()
{
	if (m_bNumericAxis)
	{
		if(m_bLogScale)
			return 8;

		// A minor grid that coincides with the next major is not counted. For example, step 10
		// with minor 2.5 gives 3.
		int nNumLongIntervals =
      (int)Math.max(Math.floor(m_fScaleStep / m_fMinorStep), 0.0);
    
		// a minor grid on the major grid is not counted
		if (FP.equal(m_fMinorStep * nNumLongIntervals, m_fScaleStep))
			nNumLongIntervals--;

		return nNumLongIntervals;
	}
	else
		return m_Perspective.getGridCount(m_template.getMinor());
}

/**
 *Converts a relative coordinate into a value.
 *@param fRelCoord the relative coordinate
 *@return the value at the relative coordinate
 */
protected double getValueFromRelCoord(double fRelCoord)
{
	if (m_bNumericAxis)
	{
		double fValue;

		if(m_bAscending)
		{
			fValue =
				((fRelCoord - m_fAxisPositionRel) / 
					m_fValToRelCoord) + m_fScaleMin;
		}
		else
		{
				fValue =
					((m_fAxisPositionRel + m_fAxisLengthRel - fRelCoord) / 
						m_fValToRelCoord) + m_fScaleMin;
		}

		if(m_bLogScale)
			fValue = Math.pow(m_fLogScaleBase, fValue);

		return fValue;
	}
	else
		throw new AssertionException("Numerical Axis method call on ordinal axis");
}

/**
 * Convert a data value into a relative coordinate on this axis.
 *@param fData Data value to convert
 *@return Relative coordinate
 */
public double getValueRelCoord(double fData)
{
	// Linear values outside the scale are clamped unless the graph type reports isBLAType.
	if (!m_gt.isBLAType() && !m_bLogScale)
	{
		if (fData < m_fScaleMin)
			fData = m_fScaleMin;

		if (fData > m_fScaleMax)
			fData = m_fScaleMax;
	}

	if (m_bLogScale)
	{
		// On a log scale a zero value is placed at the minimum. Math.log of a negative value
		// yields NaN.
		if (fData == 0)
		{
			fData = m_fScaleMin;
		}
		else
		{
			fData = Math.log(fData)/Math.log(m_fLogScaleBase);
		}
	}

	double fDelta = fData - m_fScaleMin;

	// m_fScaleMax and m_fScaleMin can be the same in some cases such as a 3D bar chart. 
	if (m_fScaleMax - m_fScaleMin <= 0)
		fDelta = 1;

	// For example, 0..50 at position 0.1 with length 0.8 gives factor 0.016, so value 25 lands at
	// 0.5.
	double fRet = m_bAscending ?
		m_fAxisPositionRel + (fDelta * m_fValToRelCoord) :		
		m_fAxisPositionRel + m_fAxisLengthRel - (fDelta * m_fValToRelCoord);

	// The result is clamped to at most 1, and to at least 0 when pinCoordToMinScale allows it;
	// subclasses may override that.
	if (!m_gt.isBLAType())
	{
		fRet = Math.min(fRet, 1.0d);
		if (pinCoordToMinScale())
			fRet = Math.max(fRet, 0.0d);
	}	
	return fRet;
	}

	public boolean hasNegData()
{
	if (m_bNumericAxis)
		return m_fScaleMin < 0;
	else
  		throw new AssertionException("Numerical Axis method call on ordinal axis");
	}

	public boolean isNumericAxis()
{
	return m_bNumericAxis;
	}

/**
 * True if zero lies within the scale range (either edge may be zero).
 */
protected boolean isZeroInRange()
{
	if (m_bNumericAxis)
	{
		return !((m_fScaleMin > 0) || (m_fScaleMax < 0));
	}
	else
		throw new AssertionException("Numerical Axis method call on ordinal axis");
}

/**
 * This must be called whenever the extents or the axis length change; getValueRelCoord and
 * getValueFromRelCoord read the cached factor.
 */
private void _updateValToRelCoord()
{
	if (m_fScaleMax - m_fScaleMin <= 0)
		m_fValToRelCoord = m_fAxisLengthRel;
	else
		m_fValToRelCoord = m_fAxisLengthRel / (m_fScaleMax - m_fScaleMin);
}

private void _calcBubbleSizes()
{
	_updateValToRelCoord();

	JChart_Base chartObj = m_Perspective.getGraphObject();

	JChart_2D_Scat chart2D = null;

	if (chartObj instanceof JChart_2D_Scat)
	{
		chart2D = (JChart_2D_Scat)chartObj;
	}

	// bubble sizes are calculated on the axis with id 8
	if (chart2D != null && getAxisObjID() == 8)
	{
		chart2D.calcBubbleSizes(m_fScaleMin,m_fScaleMax);
	}
}

/**
 * Find the bubbles reaching furthest towards either end of the axis and
 * store their values and sizes.
 */
private void _calcMinMaxBubblesOnAxis()
{
	_updateValToRelCoord();

	JChart_Base chartObj = m_Perspective.getGraphObject();

	JChart_2D_Scat chart2D = null;
	if (chartObj instanceof JChart_2D_Scat)
	{
		chart2D = (JChart_2D_Scat)chartObj;
	}

	// axes 0 and 1 take the y values, axis 7 the x values
	if (chart2D != null &&
		(getAxisObjID() == 0 || getAxisObjID() == 1 || getAxisObjID() == 7) &&
		(m_bAutoMax || m_bAutoMin))
	{
		SeriesEnumerator seriesE = new SeriesEnumerator(m_Perspective, m_Access, true);
		GroupsEnumerator groupE = new GroupsEnumerator(m_Perspective, m_Access, true);
		int nSeries, nGroup;

			// The extreme trackers are named after coordinates, not values, and start at the
			// opposite scale ends. If no bubble qualifies, the scale ends are kept with size 0.
			double dHighCoordVal = m_fScaleMin;
			double dLowCoordVal = m_fScaleMax;
			int nHighCoordSize = 0;
			int nLowCoordSize = 0;
			int nHighCoord;
			int nLowCoord;

			if (m_bLogScale)
			{
				nHighCoord = (int)getValueCoord(Math.pow(m_fLogScaleBase, m_fScaleMin));
				nLowCoord = (int)getValueCoord(Math.pow(m_fLogScaleBase, m_fScaleMax));
			}
			else
			{
				nHighCoord = (int)getValueCoord(m_fScaleMin);
				nLowCoord = (int)getValueCoord(m_fScaleMax);
			}

			while (seriesE.hasMoreElements())
			{
				nSeries = seriesE.nextSeries();

				PfjAssert.pfjAssert (nSeries >= 0 && nSeries < m_numTotalSeries);
				int nAbsoluteIndex = 0;
				if (getAxisObjID() == 7)
        {
					nAbsoluteIndex = 7;
        }
				else if (m_gt.isDualY())
				{
					nAbsoluteIndex = m_Perspective.getAxisAssignment(nSeries);
				}

				// only series on this axis
				if (nAbsoluteIndex != getAxisObjID())
					continue;

				groupE.reset();
				while (groupE.hasMoreElements())
				{
					nGroup = groupE.nextGroup();

					PfjAssert.pfjAssert (nGroup >= 0 && nGroup < m_numTotalGroups);

					int nSize = 0;
					double dVal = 0.0;

					// Points whose lookup throws AssertionException are skipped, not treated as
					// zero.
					try{
					switch (nAbsoluteIndex)
					{
						case 0:
						case 1:
							dVal = chart2D.getXYZ_YValue(nSeries, nGroup);

							nSize = chart2D.getBubbleSizeY(nSeries, nGroup);

							break;
						case 7:
							dVal = chart2D.getXYZ_XValue(nSeries, nGroup);

							nSize = chart2D.getBubbleSizeX(nSeries, nGroup);

							break;
						default:
							break;
					}
					} catch(AssertionException e){
						continue;
					}

					if (m_bLogScale && dVal <= 0)
						continue; // no log of values <= 0
					
					int nSelectCoord = (int)getValueCoord(dVal);
					// include the bubble radius
					if (nSelectCoord + nSize/2 > nHighCoord + nHighCoordSize/2) {
						dHighCoordVal = dVal;
						nHighCoord = nSelectCoord;
						nHighCoordSize = nSize;
					}
					if (nSelectCoord - nSize/2 < nLowCoord - nLowCoordSize/2) {
						dLowCoordVal = dVal;
						nLowCoord = nSelectCoord;
						nLowCoordSize = nSize;
					}
				}
			}			
			m_minBubbleVal = dLowCoordVal;
			m_maxBubbleVal = dHighCoordVal;
			m_minBubbleSize = nLowCoordSize;
			m_maxBubbleSize = nHighCoordSize;
	}
}

/**
 * Order matters here. Pareto and percent overrides, then the swap of reversed extents, then step
 * validation, then the log check, then zero and equal guards, then data padding, and finally auto
 * snapping. Each step relies on the extents the earlier ones leave.
 */
protected void calcNumericScale()
{
	if (m_gt.isBubble() && getAxisObjID() == 8) {
		_calcBubbleSizes();
	}

	boolean bChanged = false;


	// Pareto Y2: labels show 0..100 in m_Y2DefaultScaleStep increments, while the real step
	// spreads the series maximum over that many labels. For example, max 250 with step 10 gives a
	// scale step of 25.
	if(isY2Axis() && m_gt.isParetoType())
		{
			m_fScaleMin = 0;
			if(m_bAutoStep)
			{
				m_Y2DefaultScaleStep = 10;
				// The automatic Pareto step is written back so the stored attribute shows 10.
				m_Perspective.putToLookNoCalc (new IdentObj(2000), Attr.ParetoY2MajorGridStep, new Double(m_Y2DefaultScaleStep));
			}
			else
				m_Y2DefaultScaleStep = m_Perspective.getParetoY2MajorGridStep();
			m_fScaleMax = getParetoSeriesMaximum(m_Perspective.getDisplayParetoSeries());
			if(m_bAutoStep &&  m_Y2DefaultScaleStep < m_fMinAutoScaleStep)
			{
				if(m_fMinAutoScaleStep <= 100.0d)
					m_Y2DefaultScaleStep = m_fMinAutoScaleStep;
			}
			if(m_bAutoStep  && m_fMinAutoScaleStep!=0)
			{
				if(m_Y2DefaultScaleStep > m_fMinAutoScaleStep)
					if(!FP.equal(m_Y2DefaultScaleStep%m_fMinAutoScaleStep,0)) 
						m_Y2DefaultScaleStep -= (m_Y2DefaultScaleStep%m_fMinAutoScaleStep);
			}

			m_fScaleStep = (m_fScaleMax - m_fScaleMin)/ 10.0d;
			m_fScaleStep = (m_fScaleMax - m_fScaleMin)/ (100/(this.m_Y2DefaultScaleStep));

			m_bAutoStep = false;
		}

	// Percent graphs get a fixed 0..1, -1..0 or -1..1 scale with step .2 and never log.
	if (m_gt.isPercent())
		{
			m_bAutoMax = m_bAutoMin = m_bAutoStep = false;
			m_fScaleMax = m_objMinMax.getAdjMax() > 0 ? 1 : 0;
			m_fScaleMin = m_objMinMax.getAdjMin() < 0 ? -1 : 0;
			m_fScaleStep = .2;
			m_bLogScale = false;
		}

	if (m_fScaleMin > m_fScaleMax)
	{
		// Swap
		double temp = m_fScaleMin;
		m_fScaleMin = m_fScaleMax;
		m_fScaleMax = temp;
		// Reversed extents are swapped and the axis direction flipped. bChanged makes the flags
		// get written back at the end.
		m_bAscending = !m_bAscending;

		TDGErrorManager errorMgr = m_Perspective.getErrorManager();

		if(!m_Perspective.getAxesPreviewMode())
		{

		errorMgr.notifyErrorListener(this, 3959, 
				"Warning: Scale minimum larger that scale maximum, axis automatically inverted", null);
		}

		bChanged = true;
	}

	// check for invalid step
	if (m_fScaleStep < 0 && !m_bAutoStep)
	{
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();

			if(!m_Perspective.getAxesPreviewMode())
		{

		errorMgr.notifyErrorListener(this, 3960, 
				"Warning: Negative axis step, step set to automatic", null);
		}
		m_bAutoStep = true;
		m_Perspective.setGridStepAuto(m_template.getMajor(), true);
	}
	else if (m_fScaleStep > m_fScaleMax - m_fScaleMin && m_fScaleMax != m_fScaleMin && !m_bAutoStep)
	{
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
		errorMgr.notifyErrorListener(this, 3961, 
				"Warning: Step larger than range, step set to automatic", null);
			}
		m_bAutoStep = true;
		m_Perspective.setGridStepAuto(m_template.getMajor(), true);
	}
	else if (m_fScaleStep*100 < m_fScaleMax-m_fScaleMin && !m_bAutoStep)
	{
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
		errorMgr.notifyErrorListener(this, 3962,
		"Warning: Step too small (too many labels/grids), step set to automatic", null);
			}
		m_bAutoStep = true;
		m_Perspective.setGridStepAuto(m_template.getMajor(), true);
	}

	if (m_bLogScale)
	{
		// Log needs both ends positive. Otherwise log is turned off, persisted, and the linear
		// path continues.
		if (m_fScaleMin <= 0)
		{
			m_bLogScale = false;
			m_Perspective.setLogScale(m_template.getAxis(), false);
			TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
			errorMgr.notifyErrorListener(this, 
				3963, 
				"Warning: Negative or null minimum scale invalid for a logarithmic scale:" +
					" set to linear scales", null);
			}
		}
		
		if (m_fScaleMax <= 0)
		{
			m_bLogScale = false;
			m_Perspective.setLogScale(m_template.getAxis(), false);
			TDGErrorManager errorMgr = m_Perspective.getErrorManager();

			if(!m_Perspective.getAxesPreviewMode())
			{
			errorMgr.notifyErrorListener(this, 
				3964, 
				"Warning: Negative or null maximum scale invalid for a logarithmic scale:" +
					" set to linear scales", null);
			}
		}

		// A valid log scale returns here, so data padding and calcAutoMinMax never run for it.
		if(m_bLogScale)
		{	
			calcLogScale();
			m_Perspective.setGridStepAuto(m_template.getMajor(), true);
			m_Perspective.setGridStep(m_template.getMajor(), m_fScaleStep);
			return;
		}
	}

	// Both ends at zero give a fixed 0..1 scale with step .2. It is written to the perspective so
	// it is not recomputed from zero.
	if (FP.equal(m_fScaleMin, 0) &&
		FP.equal(m_fScaleMax, 0))
	{
		m_bAutoMax = false;
		m_bAutoMin = false;
		m_bAutoStep = false;
		m_fScaleMax = 1;
		m_fScaleMin = 0;
		m_fScaleStep = .2;

		m_Perspective.setLogScale(m_template.getAxis(), false);
		m_Perspective.setGridStep(m_template.getMajor(), m_fScaleStep);
		m_Perspective.setScaleMax(m_template.getAxis(), m_fScaleMax);
		m_Perspective.setScaleMin(m_template.getAxis(), m_fScaleMin);

		TDGErrorManager errorMgr = m_Perspective.getErrorManager();

		if(!m_Perspective.getAxesPreviewMode())
		{
		errorMgr.notifyErrorListener(this, 
			3965, 
			"Warning: scale minimum and maximum are both 0, scaling from 0 to 1", null);
		}
	}

	// Equal fixed ends cannot be drawn, so both are turned automatic and padded later in
	// calcAutoMinMax.
	if(FP.equal(m_fScaleMin, m_fScaleMax) && !m_bAutoMax && !m_bAutoMin)
	{
		m_bAutoMax = true;
		m_bAutoMin = true;
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();

			if(!m_Perspective.getAxesPreviewMode())
		{
		errorMgr.notifyErrorListener(this, 3965, 
				"Warning: scale minimum and maximum are equal, set to automatic", null);
		}
		bChanged = true;
	}

	// Auto ends of data-derived extents move outward, by less when the range is small against the
	// magnitude. For example, 0..100 gives adj 1.05 and max 105. 98..102 gives adj 1.004, so the
	// scale becomes about 97.61..102.41.
	if(m_objMinMax.isDataDerived())
	{
		// Make sure there's a little space at the top and bottom of the axis,
		// less when the range is small compared to the magnitude of the values
		double mag = (Math.abs(m_fScaleMin) + Math.abs(m_fScaleMax)) / 2.0;
		double range = Math.abs(m_fScaleMax - m_fScaleMin);
		double adj = 1.05;
		if (mag != 0 && range != 0 && range < 0.5 * mag)
			adj = 1.0 + 0.1 * range / mag;

		if (m_bAutoMin)
		{
			if (m_fScaleMin < 0)
			{
			    m_fScaleMin *= adj;
			}
			else
			{
			    m_fScaleMin /= adj;
			}
		}
		if (m_bAutoMax)
		{
			if (m_fScaleMax < 0)
				m_fScaleMax /= adj;
			else
				m_fScaleMax *= adj;
		}
	}		

	if(m_bAutoMax || m_bAutoMin || m_bAutoStep)
		calcAutoMinMax();
	else
	 	m_numberOfSteps =
			(int)Math.round((m_fScaleMax - m_fScaleMin)/m_fScaleStep);
	
	if (!m_gt.isPercent())
	{
		m_Perspective.setGridStep(m_template.getMajor(), m_fScaleStep);
		if(m_bAutoMax || m_bAutoMin || m_bAutoStep || bChanged == true)
		{
			if(bChanged == true)
			{
				m_Perspective.setScaleMaxAuto(m_template.getAxis(), m_bAutoMax);
				m_Perspective.setScaleMinAuto(m_template.getAxis(), m_bAutoMin);
				m_Perspective.setGridStepAuto(m_template.getMajor(), m_bAutoStep);
			}
			m_Perspective.setAxisDescending(m_template.getAxis(), !m_bAscending);
			if(isY2Axis() && m_gt.isParetoType()){
				//this is set back to the user's requested max and min, 
				//we want it to look like it's not changed
				m_Perspective.setScaleMax(m_template.getAxis(), 100.0d);
				m_Perspective.setScaleMin(m_template.getAxis(), 0.0d);
			}else if (!m_gt.isParetoType() && (!m_bNonZeroBaseline || !m_gt.isScalingAbs() 
				|| m_gt.isBubble() || m_gt.isScatter())){
				m_Perspective.setScaleMax(m_template.getAxis(), m_fScaleMax);
				m_Perspective.setScaleMin(m_template.getAxis(), m_fScaleMin);
			}
		}
	}

}

protected boolean isLogScale()
{
	return m_bLogScale;
}

private void calcMinorStep()
{
	// An automatic minor step is half the major step.
	boolean bAutoMinorStep = m_Perspective.getGridStepAuto(m_template.getMinor());
	boolean bForceAutoMinorStep = false;

	if (bAutoMinorStep)
		m_fMinorStep = m_fScaleStep/2.0;
	else
		m_fMinorStep = m_Perspective.getGridStep(m_template.getMinor());

  // check for invalid minor step
  if (m_fMinorStep < 0 && !m_bAutoStep)
  {
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
		errorMgr.notifyErrorListener(this, 3966, 
				"Warning: Negative axis minor step, minor step set to automatic", null);
			}
		m_fMinorStep = m_fScaleStep/2.0;
		bForceAutoMinorStep = true;
  }
	else if (m_fMinorStep >= m_fScaleStep)
	{
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
		errorMgr.notifyErrorListener(this, 3967, 
				"Warning: Minor step larger than range, minor step set to automatic", null);
			}
		m_fMinorStep = m_fScaleStep/2.0;
		bForceAutoMinorStep = true;
	}
	else if (m_fMinorStep*100 < m_fScaleStep)
	{
		TDGErrorManager errorMgr = m_Perspective.getErrorManager();


			if(!m_Perspective.getAxesPreviewMode())
			{
		errorMgr.notifyErrorListener(this, 3968, 
				"Warning: Minor step too small (too many minor grids), minor step set to automatic", null);
			}
		m_fMinorStep = m_fScaleStep/2.0;
		bForceAutoMinorStep = true;
	}

	// Log scales always persist the minor step as automatic.
	if (bForceAutoMinorStep || m_bLogScale)
	{
		m_Perspective.setGridStepAuto(m_template.getMinor(), true);
		m_Perspective.setGridStep(m_template.getMinor(), m_fMinorStep);
	}
}

protected double getMinCoord()
{
  if (m_bNumericAxis)
  {
  	if (m_bLogScale)
  		return getValueCoord(Math.pow(m_fLogScaleBase, m_fScaleMin));
	else  		
		return getValueCoord(m_fScaleMin);
	}
	else
			throw new AssertionException(
				"This method should be called only for numeric axis");
	}

	/**
	* Compute the coordinate of the scale maximum.
	*@return --
	*/
	protected double getMaxCoord()
	{
		if(m_bNumericAxis)
		{
		if (m_bLogScale)
		return getValueCoord(Math.pow(m_fLogScaleBase, m_fScaleMax));
		else
		return getValueCoord(m_fScaleMax);
	}

	throw new RuntimeException("This method should be called only for numeric axis");
	}

public double getMinValue()
{
	if (!m_bNumericAxis)
		throw new AssertionException("Numerical Axis method call on ordinal axis");

	if (m_bLogScale)
		return Math.pow(m_fLogScaleBase, m_fScaleMin);

	return m_fScaleMin;
}
	
  public double getBaseMax()
  {
	if (!m_bNumericAxis)
		throw new AssertionException("Numerical Axis method call on ordinal axis");

	if (m_bLogScale)
		return m_fBaseMax;

	return m_fBaseMax;
  }

  public double getBaseMin()
  {
	if (!m_bNumericAxis)
		throw new AssertionException("Numerical Axis method call on ordinal axis");

	if (m_bLogScale)
		return m_fBaseMin;

	return m_fBaseMin;
  }

  public double getMaxValue()
  {
  	if (!m_bNumericAxis)
		throw new AssertionException("Numerical Axis method call on ordinal axis");

	if (m_bLogScale)
		return Math.pow(m_fLogScaleBase, m_fScaleMax);

	return m_fScaleMax;
  }

  public double getStepValue()
  {
  	if (!m_bNumericAxis)
		throw new AssertionException("Numerical Axis method call on ordinal axis");

	return m_fScaleStep;
  }		
		
  /**
   *Check if a value is out of the axis bounds
   *@param fVal the value to check
   *@return result
   */
	public boolean isValueOffscale(double fVal)
{
	if (!m_bNumericAxis)
  		throw new AssertionException("Numerical Axis method call on ordinal axis");

	if (m_bLogScale)
	{
			return fVal < Math.pow(m_fLogScaleBase, m_fScaleMin) ||
			fVal > Math.pow(m_fLogScaleBase, m_fScaleMax);
	}
	else
		return (fVal < m_fScaleMin || fVal > m_fScaleMax);
}

/**
 * Whether coordinates are pinned to the scale minimum.
 */	
protected boolean pinCoordToMinScale()
	{
	return true;
}

protected boolean useSeriesLabels()
{
	if (m_bNumericAxis)
			throw new AssertionException("Numerical Axis method call on ordinal axis");

	return (m_nOrdinalAxisType == SERIES_3D ||
			m_nOrdinalAxisType == CONNECTED_SERIES);
}

protected abstract double getBaseCoord();

protected abstract boolean isPolarAxis();

public abstract void calcAxisBody();

protected abstract void adjustLabelPos(int nGroup, int nLabelIndex, Vector Pt);

protected abstract int getTitleJustVert(IdentObj GoAxis, int template);

protected abstract int getTitleJustHoriz(IdentObj GoAxis, int template);

 protected abstract double getCenterCoord(int index);
 protected abstract int getGroupAboveCoord(int current);
 protected abstract int getGroupBelowCoord(int current);
 protected abstract double getHighCoord(int group, int series);
 protected abstract double getLowCoord(int group,int series);

 protected abstract double getValueCoord(double dValue);
 protected abstract double getValueFromCoord(int screenPos);

 public void setParetoSeriesMaximum(int iSeriesIndex, double dValue)
{
	m_nParetoSeriesMaximums[iSeriesIndex] = dValue;
}

 public double getParetoSeriesMaximum(int iSeriesIndex)
{
	return m_nParetoSeriesMaximums[iSeriesIndex];
}

 public void setParetoSeriesMinimum(int iSeriesIndex, double dValue)
{
	m_nParetoSeriesMinimums[iSeriesIndex] = dValue;
}

 public double getParetoSeriesMinimum(int iSeriesIndex)
{
	return m_nParetoSeriesMinimums[iSeriesIndex];
}

	/**
	 * This is null until getNumericLabels finds a tick at or above the baseline without a number
	 * format callback.
	 */
	public String getNonZeroBaselineLabel(){
		return m_NonZeroBaselineLabel;
	}
}
