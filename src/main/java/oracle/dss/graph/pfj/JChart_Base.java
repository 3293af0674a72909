package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.io.Serializable;

import oracle.dss.graph.pfj.data.TDGPreScaleIF;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;
import oracle.dss.graph.pfj.event.TDGEventManager;

public abstract class JChart_Base implements Serializable
{
	public static final int CM_AUTOMATIC	= 0;
	public static final int CM_SERIES	      	= 1;
	public static final int CM_GROUP	        	= 2;
	public static final int CM_HEIGHT	       	= 3;

	// Graph has more elements than this? It's a large dataset. 
	public static final int LARGE_DATASET		  = 30 * 30 - 1;		
	 
	public static final int SCROLLER_THICKNESS = 8;
	public static final int SCROLLER_THICKNESS_HORZ = 12;

	// The following constants represent the minimum values that will be used to still
	//	paint a decent gradient
	public static final int MIN_GRADIENT_WIDTH       = 3;
	public static final int MIN_GRADIENT_HEIGHT      = 3;
	public static final int MIN_GRADIENT_MARKER_SIZE = 8;

	//	below the size of a slice, a gradient will not be accurate
	public static final int MIN_GRADIENT_SLICE_SIZE  = 10;
	
	Perspective m_Perspective;
	Access m_Access;
	JGraphType m_gt;
	LegendObj m_Legend;
	Detectiv m_Detectiv;
	
	int m_nTotalSeries, m_nTotalGroups;
	int m_nSeries, m_nGroups;
	boolean m_bAbsolute, m_bStacked, m_bWantRiserBorder, m_bSmallDataSet;
	
	protected boolean m_bColorAutoshadeRisers;

	// This is not a color mode; it cannot be AUTOMATIC
	int m_nEffColorMode;
	int m_nSeriesLooping;
	IdentObj m_idColorByHeight;

	boolean[] m_bSeriesHasSFX;
	boolean m_bDisplayOffScaleY1, m_bDisplayOffScaleY2;
	boolean m_bDisplayOffScaleY3, m_bDisplayOffScaleY4, m_bDisplayOffScaleY5;
		

	int m_nFillMissingData;

	// if we are doing autogradients and markers
	boolean m_autoGradient,m_smallMarker;

	SeriesEnumerator m_sEnumForward, m_sEnumReverse;
	GroupsEnumerator m_gEnumForward, m_gEnumReverse;

	// Missing Data Object
	MissingData m_missData = null;
	
	//
	// subclass-instantiated constants/tables/memory
	//
	SimpleBlackBoxObj[] m_sbb;
	
	// Rebuilt on every calc()
	SmartChartBase m_SmartChart;
	boolean m_bFoundNullData;
	
	// loging purposes
	boolean m_positiveVal, m_negativeVal, m_zeroVal, m_nullVal;
	boolean m_positiveValY1, m_negativeValY1, m_zeroValY1, m_nullValY1;
	boolean m_positiveValY2, m_negativeValY2, m_zeroValY2, m_nullValY2;
	boolean m_positiveValX1, m_negativeValX1, m_zeroValX1, m_nullValX1;
	boolean m_dualY,m_XY,m_dualYX;

	/////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////
	// no need for anything here
	
	/////////////////////////////////////////////////////////////////////////
	// Methods
	/////////////////////////////////////////////////////////////////////////

	public BlackBoxIF assignSeriesColor( int nSeries, int nGroup )
	{
		try 
		{
			// The prebuilt palette entry is shared in two cases: small auto-gradient markers, or
			// series color mode with no autoshading and no fill effects on this series. Any other
			// case, or any exception in the lookup, falls through to a fresh per-element black
			// box.
			if( (m_autoGradient && m_smallMarker) ||
				(!m_bColorAutoshadeRisers && m_nEffColorMode == CM_SERIES && !m_bSeriesHasSFX[nSeries] ))
			{
				// The series index wraps onto the palette. With a looping of 12, series 14 uses
				// entry 2.
				SimpleBlackBoxObj sbb = m_sbb[nSeries%m_nSeriesLooping];
				if( sbb != null )
				{
					return sbb;
				}
			} 
		}
		catch( Exception e)
		{}

		// Not applicable for more than one color; this is the default case
		return assignSeriesColor( assignSeriesIdent( nSeries, nGroup ) );
	}

	//overide still for barline
	public BlackBoxIF assignSeriesColor( int nSeries )
	{		
	    // The following "early out" is only applicable if in whole series color mode,
	    //	and the fill type is strictly a solid fill and no per-element effects.
		try
		{
			if( !m_bColorAutoshadeRisers && m_nEffColorMode == CM_SERIES 
					&& !m_bSeriesHasSFX[nSeries] )
			{
				IdentObj idSeriesLooping = new IdentObj( -3, nSeries%m_nSeriesLooping );
							
				SimpleBlackBoxObj sbb = new SimpleBlackBoxObj( m_Perspective, idSeriesLooping, m_bWantRiserBorder );
			
				if( sbb != null )
					return sbb;
			}
		}
		catch( Exception e )
		{
			System.out.println("exception in chartbase");
		}
		// Not applicable for more than one color; this is the default case
		return assignSeriesColor( assignSeriesIdent( nSeries, 0 ) );
	}

	public BlackBoxIF assignSeriesColor( IdentObj idElementColor )
	{
		return new BlackBoxObj( m_Perspective, idElementColor );
	}

	/** 
	* Determine which series this calling element corrisponds to and return
	*	an ID that represents it. 
	*/
	public IdentObj assignSeriesIdent( int nSeries, int nGroup )
	{
		IdentObj idElementColor;

		//
		// Determine the series base color and assign it to this series item...
		//
		Perspective perspective = m_Perspective;
		
		perspective.getReverseSeries();

		int nColorByID = 0;

		// Color by group uses the group index, otherwise the series index
		if( perspective.isColorByGroup())
		{
			nColorByID = nGroup;
		}
		else
		{
			nColorByID = nSeries;
		}
		
		// The palette wraps every m_nSeriesLooping entries. With 8 entries, group or series 10
		// gets fill index 2.
		int nElementFillIndex = nColorByID % m_nSeriesLooping;
		idElementColor = new IdentObj( -3, nElementFillIndex );

		return idElementColor;
	}

	/** Entry point from Perspective (via the <code>drawChart</code> 
	*	method); this method is called once per paint cycle. Subclasses should do
	*	any processing that needs to be done prior to okAction by overriding this
	*	method and then calling super.calc() (which calls copyParams).
	*/
	public void calc()
	{
		// These flags are cleared once per paint cycle; getDataValue sets m_nullVal during the
		// cycle, and fireInapropriateDataEvent reads them afterwards.
		m_positiveVal = false;
		m_negativeVal = false;
		m_zeroVal = false;
		m_nullVal = false;
		
		// copyParams must run before calcAllMissingData, which reads m_nFillMissingData and needs
		// the series enumerators that copyParams builds.
		copyParams();
		
		calcAllMissingData();

		m_SmartChart = new SmartChartBase();
		m_SmartChart.init( m_Perspective );

		// has a null been found in the data values
		m_bFoundNullData = false;
	}
	
	/**
	* Runs algorithm to calc's and fill's in missing data points that is stored in the 
	*	data model. 
	*/
	private void calcAllMissingData() 
	{
		JGraphType jgt = m_Perspective.getJGraphType();
		
		// Only done when missing data filling is on and for BLA type charts
		if( m_nFillMissingData == 0 || 
			!jgt.isBLAType() )
		{
			return;
		}
			
		boolean bFirstTimeFlag = false;
		// The flag is true only for the first fill, because m_missData stays null until then. It
		// must be read before the object is replaced below.
		if( m_missData == null )
			bFirstTimeFlag = true;

		SeriesEnumerator se = getResetSeriesEnumerator();
		
		m_missData = new MissingData( this, m_Perspective, 
										m_Access, m_Perspective.m_DataStorage );

		// This operates on the data model, shouldn't need to operate on
		//	temp var
		m_missData.calcMissingData( se, bFirstTimeFlag );
	}

	/**
	* Tell the legend to do its calculation; this method would normally be called
	*	by the <code>wantLegend()</code> method if it returns true.
	*/
	public void calcLegend()
	{
		if( m_Legend != null )
			m_Legend.calc();
	}

	/**
	* Copy perspective changes locally; subclasses should always override this
	*	method and call super.copyParams() during overrides.
	*/
	protected void copyParams()
	{
		m_Detectiv = m_Perspective.getDetectiv();
		
		m_nSeries = m_Access.getNumNonIgnoredSeries();
		m_nGroups = m_Access.getNumGroups();
		// Compares against 899. 29 series by 31 groups (899) counts as large, while 30 by 29 (870)
		// counts as small.
		m_bSmallDataSet = m_nSeries * m_nGroups < LARGE_DATASET;

		m_nTotalSeries = m_Access.getNumTotalSeries();
		m_nTotalGroups = m_Access.getNumTotalGroups();
			
		m_bAbsolute = m_gt.isScalingAbs();
		m_bStacked = m_gt.isScalingStacked();
															
		m_nEffColorMode = m_Perspective.getEffectiveColorMode();

		// Automatic riser shading colors on only i.e., small data sets
		m_bColorAutoshadeRisers = m_Perspective.getAutoshading() && m_bSmallDataSet;		

		m_bDisplayOffScaleY1 = m_Perspective.getDisplayOffScale( 2004 );
		m_bDisplayOffScaleY2 = m_Perspective.getDisplayOffScale( 2005 );
		m_bDisplayOffScaleY3 = m_Perspective.getDisplayOffScale( 2012 );
		m_bDisplayOffScaleY4 = m_Perspective.getDisplayOffScale( 2013 );
		m_bDisplayOffScaleY5 = m_Perspective.getDisplayOffScale( 2014 );
				
		m_nFillMissingData = m_Perspective.getFillMissingData();
			
		// Copy the m_bWantRiserBorder var here.
		switch( m_Perspective.getRiserBorderMode() )
		{
			case 0:
				m_bWantRiserBorder = m_bSmallDataSet;
				break;

			case 1:
				m_bWantRiserBorder = false;
				break;

			case 2:
				m_bWantRiserBorder = true;
				break;

			default:
				// A riser border mode outside 0 to 2 stops the copy here, before the enumerators
				// and the palette are rebuilt.
				throw new AssertionException( "RiserBorderMode", 
												0,
												2,
												m_Perspective.getRiserBorderMode() );
		} // end-switch

		m_idColorByHeight = m_Perspective.getColorByHeight();
		m_Perspective.setFillType( m_idColorByHeight, 2 );
		// For faster access
		m_bSeriesHasSFX = new boolean[m_nTotalSeries];
		for( int nSeries = 0; nSeries < m_nTotalSeries; nSeries++)
		{
			IdentObj ident = m_Perspective.getSeries(nSeries);
			// TODO: Optimize by caching the fill type & the shadow display
			m_bSeriesHasSFX[nSeries] = m_Perspective.getFillType( ident ) 
										!= 1
										|| m_Perspective.getShadowDisplay( ident );
		}
	
		m_sEnumForward = new SeriesEnumerator( m_Perspective, m_Access, true );
		m_sEnumReverse = new SeriesEnumerator( m_Perspective, m_Access, false );
		m_gEnumForward = new GroupsEnumerator( m_Perspective, m_Access, true );
		m_gEnumReverse = new GroupsEnumerator( m_Perspective, m_Access, false );
	
		// *****************************
		// make a list of element colors
		// *****************************
	
		m_nSeriesLooping = m_Perspective.getSeriesLooping();
		// One prebuilt black box per palette slot, indexed by series modulo the looping count.
		m_sbb = new SimpleBlackBoxObj[m_nSeriesLooping];
	
		for( int nTmp = 0; nTmp < m_nSeriesLooping; nTmp++ )
		{
			IdentObj id = new IdentObj( -3, nTmp );
			
			m_sbb[nTmp] = new SimpleBlackBoxObj( m_Perspective, id, m_bWantRiserBorder );
		}
		
		// this is used to determine whether we are getting gradient effects
		m_autoGradient = (m_Perspective.getSeriesGradientEffect(0) == 2);							
	}

	// Data scrollers are about a 12 pixels X (8 pixels Y) strip in the axes window. They snapshot
	//	the visible part of the graph; at the very least, there is no data labels or anything like that.
	//	Attached to the data scroller is a small slider that can be dragged, either with a button click,
	//	or manually, left or to right, to indicate the *visible* series (for the series scroller) or 
	//	group (for the group scroller).
	abstract public void calcDataScrollers();

	/**
	* Optional overridable method to instantiate the <code>LegendObj</code>
	*	class for this chart. This method is call when the 
	*	<code>getLegend()</code> method, in 
	*	<code>Perspective</code>, has been called and returns null.
	* @see Perspective#getLegend
	* @see LegendObj
	*/
	public void createLegend()
	{
		m_Legend = new LegendObj( m_Perspective, m_Access
														, this, false);
	}
	
	/**
	* This method checks if there is a valid pre scale callback object in the Perspective. If it is
	*	and returns a result for the series/group combo, then a <code>MinMaxObj</code> in created 
	* a returned 
	*@see oracle.dss.graph.pfj.data.TDGPreScaleIF
	*@see MinMaxObj
	*/

	public MinMaxObj findPreScaledLimits( int nSeries, int nGroups,boolean bLog )
	{
		MinMaxObj mmChk = null;
		//Find min/max
		TDGPreScaleIF tps = m_Perspective.getPreScaleCallback();

		try
		{
			if( tps != null )
			{
				// limits supplied by the callback
				double dTmpMin, dTmpMax;
		
				dTmpMin = tps.getScaleMinimum( nSeries, nGroups );
				dTmpMax = tps.getScaleMaximum( nSeries, nGroups );
						
				mmChk = new MinMaxObj( bLog, dTmpMin, dTmpMax ); 
				
				// Marks the limits as supplied by the callback rather than derived from the data.
				mmChk.setDataDerived(false);
			}
		}
		catch( Exception e )
		{
			// A throwing callback is treated like having no callback, and the caller gets null.
			mmChk = null;
		}

		return mmChk;
	}

	/**
	* Get a black box to draw with; subclasses that override need to be
	*	sure to test to see whether the black box color information is
	*	being drawn against. For example 3D subclasses must test to be
	*	sure whether a side or a face is what is been dealt with; if it
	*	is the face, and there is a white to black gradient, the
	* 	white top of the gradient must be used or side lighting will not
	*	be uniform.
	*/
	protected BlackBoxIF getBlackBox( IdentObj ident )
	{
		BlackBoxIF bb;

		int nSeries = ident.getSeriesID();
		int nGroup = ident.getGroupID();

		// Idents that carry series -3 are already palette idents, like those from
		// assignSeriesIdent, and are used as given. Any other series is mapped through
		// assignSeriesColor.
		if( nSeries != -3 )
		{
			// Assign color based on the ident (important so that
			// changes to the fill color are reflected in 
			// the legend)
			bb = assignSeriesColor( nSeries, nGroup );
		}
		else
		{
			bb = new BlackBoxObj( m_Perspective, ident );
		}

		return bb;
	}

	/**
	* @param dGradientFactor This factor represents some percentage of the height of the gradient. Ranges
	*	from 0-1.<p>
	*/
	public BlackBoxIF getBlackBox( IdentObj ident, double dGradientFactor )
	{
		PfjAssert.pfjAssert( dGradientFactor >= 0 && dGradientFactor <= 1 );

		// The value is clamped to 0 to 1 as well, so execution that gets past the assertion still
		// reads a valid point on the gradient.
		if( dGradientFactor < 0 )
			dGradientFactor = 0.0;
		else if( dGradientFactor > 1 )
			dGradientFactor = 1.0;
	
	
		/* m_idColorByHeight may either hold a solid color or the gradient color */
		BlackBoxObj bb = new BlackBoxObj( m_Perspective, m_idColorByHeight );

		BlackBoxIF bb2 = getBlackBox( ident );
		// The series black box keeps its other settings, but its fill color is replaced by the
		// color-by-height gradient color at this fraction.
		bb2.setFillColor( bb.getGradientColorAt( dGradientFactor) );

		return bb2;
	}

	public DatumObj getDataValue( int nSeries, int nGroup )
	{
		return getDataValue( nSeries, nGroup, DataItem.DI_GENERAL, false );
	}

	public DatumObj getDataValue( int nSeries, int nGroup, DataItem di )
	{
		return getDataValue( nSeries, nGroup, di, false );
	}

	public DatumObj getDataValue( int nSeries, int nGroup, DataItem di, boolean bOriginal )
	{
		double dValue;
		boolean bOK = true;

		try
		{
			dValue = m_Access.getDataAsDouble( nSeries, nGroup, di, bOriginal );

			if( ( m_nFillMissingData != 0 )
				&& ( m_Access.m_DataStorage.isMissingDataFilledIn(nSeries, nGroup) ) )
			{
				bOK = true;
			}						
		}
		catch( Exception ae )
		{
			// there was no data at the cell
			bOK = false;
			dValue = 0.0;
			m_nullVal = true;
		}

		return new DatumObj( dValue, bOK );
	}
	
	public String getStringDataValue( int nSeries, int nGroup, DataItem di, boolean bOriginal )
	{
		String strValue = "";
		try
		{
			strValue = m_Access.getDataAsString( nSeries, nGroup, di );
		}
		catch (AssertionException ae)
		{
		}
		return strValue;
	}
	
	public String getStringDataValue( int nSeries, int nGroup, DataItem di )
	{
		return getStringDataValue( nSeries, nGroup, di, false );
	}
	
	public void setDataAsDouble( int nSeries,int nGroup,DataItem di, double dValue, boolean bOriginal )
	{
		m_Access.setDataAsDouble( nSeries, nGroup, di, dValue, bOriginal );
	}

	public void setDataAsDouble( int nSeries,int nGroup,DataItem di, double dValue )
	{
		setDataAsDouble( nSeries, nGroup, di, dValue, false );
	}

	public void setDataAsString( int nSeries,int nGroup,DataItem di, String dValue, boolean bOriginal )
	{
		m_Access.setDataAsString( nSeries, nGroup, di, dValue, bOriginal );
	}

	public void setDataAsString( int nSeries,int nGroup,DataItem di, String dValue )
	{
		setDataAsString( nSeries, nGroup, di, dValue, false );
	}

	public Point2D getDataValuesXY( int nSeries, int nGroup ) throws AssertionException
	{
		// The default handler handles only 2D-BLA type charts.
		Point2D point = null;
	
		DatumObj datum = getDataValue( nSeries, nGroup );
		
		if( datum.m_bOK )
		{
			// X is the group index and Y the value. Group 3 holding 12.5 gives (3.0, 12.5).
			point = (Point2D) new Point2D.Double( (double) nGroup, datum.m_fValue );
		}
		else
		{
			throw new AssertionException();
		}
		
		return point;
	}

	/**
	* Do the work of getViewCoordsXY() once met its initial criteria is met 
	*	(i.e., it is a 2D BLAType chart). This method is only overriden for 
	*	subclasses that support more types of chart styles (like Radar and Pie 
	*	and Curve charts). It is called by the getViewCoordsXY() call.
	*/
	protected Point getVCPositionsXY( int nSeries, double dXVal, double dYVal ) throws AssertionException
	{
		throw new AssertionException( "getVCPositionsXY not implemented for chart type " +
                                       m_gt.getChartName() );
	}

	/**
	* Subclasses that make use of the chart detectiv override this method; if they
	*	do not exist, they should return null.
	*
	* @see oracle.dss.graph.pfj.draw.Detectiv
	*/
	public Detectiv getDetectiv()
	{
		return m_Detectiv;
	}

	public double getAutoLowerSplitValue( IdentObj ident )
	{
		return Double.NaN;
	}

	public double getAutoHigherSplitValue( IdentObj ident )
	{
		return Double.NaN;
	}
	
	public double getQuantizedDataValue( int nSeries, int nGroup )
	{
	    return getQuantizedDataValue( nSeries, nGroup, DataItem.DI_GENERAL );
	}

	public double getQuantizedDataValue( int nSeries, int nGroup, DataItem di )
	{
       throw new AssertionException( "Data quantization by the spectral legend not supported by chart type " +
                                        m_gt.getChartName() );
	}

	public GroupsEnumerator getResetGroupsEnumerator()
	{
		// The same instance is returned on every call and reset each time, so two nested loops
		// over it would disturb each other. It is built in copyParams, so calling before calc
		// fails the assertion.
		GroupsEnumerator ge = m_gEnumForward;
		PfjAssert.pfjAssert( ge != null );
		ge.reset();
		return ge;
	}

	public GroupsEnumerator getResetGroupsEnumerator( boolean bForward )
	{
		GroupsEnumerator ge = bForward ? m_gEnumForward : m_gEnumReverse;
		PfjAssert.pfjAssert( ge != null );
		ge.reset();
		return ge;
	}

	public SeriesEnumerator getResetSeriesEnumerator()
	{
		SeriesEnumerator se = m_sEnumForward;
		PfjAssert.pfjAssert( se != null );
		se.reset();
		return se;
	}

	public SeriesEnumerator getResetSeriesEnumerator( boolean bForward )
	{
		SeriesEnumerator se = bForward ? m_sEnumForward : m_sEnumReverse;
		PfjAssert.pfjAssert( se != null );
		se.reset();
		return se;
	}

    /**
    * Init the object for use.
    */ 
	public void init( Perspective p )
	{
		m_Perspective = p;
		// updateAccess reads m_Perspective and m_gt, so both must be set before it runs.
		m_gt = m_Perspective.getJGraphType();

		updateAccess();
		// Cleared so that a legend built for an earlier perspective is not reused.
		m_Legend = null;
	}
	
	public boolean isGroupScrollerPresent()
	{
		// By default, we simply return false, indicating that there 
		// is no group scroller.
		
		return false;
	}
	
	public boolean isSingleSeriesOnly()
	{
		return false;
	}
	
	public boolean isSeriesScrollerPresent()
	{
		// By default, we simply return false, indicating that there 
		// is no series scroller.
		
		return false;
	}
	
	public boolean isIgnoredOffScale( RelativeAxisObj rao, double dValue )
	{
		// A value is ignored only when it is off scale and its axis does not allow off-scale
		// display.
		return rao.isValueOffscale( dValue ) && !allowDisplayOffScale( rao );
	}

	public boolean allowDisplayOffScale( RelativeAxisObj rao )
	{
		boolean bDisplay = false;

		// Scatter and bubble charts never display off-scale values
		if( !( m_gt.isScatter() || m_gt.isBubble() ) )
		{
			// Axis IDs 0 to 4 map to Y1 through Y5. Any other ID never displays off-scale values.
			switch( rao.getAxisObjID() )
			{
				case 0: bDisplay = m_bDisplayOffScaleY1; break;
				case 1: bDisplay = m_bDisplayOffScaleY2; break;
				case 2: bDisplay = m_bDisplayOffScaleY3; break;
				case 3: bDisplay = m_bDisplayOffScaleY4; break;
				case 4: bDisplay = m_bDisplayOffScaleY5; break;
			}
		}

		return bDisplay;
	}

	public boolean isBadValueInLogscale( RelativeAxisObj rao, double dVal )
	{
		// Check to see whether this value is not valid.
		boolean bBadValue =  dVal <= 0.0;
		boolean bIsLog = rao.isLogScale();

		return bBadValue && bIsLog;
	}

	public boolean isBadValueInLogscale( int nAxis, double dVal )
	{
		boolean bIsLog = false;

		// Check to see whether this value is not valid.
		boolean bBadValue =  dVal <= 0.0;

		switch( nAxis )
		{
			case 0: bIsLog = m_Perspective.getY1LogScale(); break;
			case 1: bIsLog = m_Perspective.getY2LogScale(); break;
			case 2: bIsLog = m_Perspective.getY3LogScale(); break;
			case 3: bIsLog = m_Perspective.getY4LogScale(); break;
			case 4: bIsLog = m_Perspective.getY5LogScale(); break;
			case 7: bIsLog = m_Perspective.getX1LogScale(); break;
			// Axis 8 is never logarithmic, so no value on it is rejected here.
			case 8: bIsLog = false; break;
			default:
			{
				// An unknown axis is reported and then treated as logarithmic, so zero and
				// negative values on it count as bad.
				m_Perspective.getErrorManager().notifyErrorListener( this,
				                    		     3972,
					                	     "isBadValueInLogscale: axis = " + nAxis + ". bIsLog = true.", null );
				// Unknown axis: default to true.
				bIsLog = true;
			}
		}

		return bBadValue && bIsLog;
	}
	
	
	/**
	* When this method is called, each chart will load its respective data from the model and will 
	*	be tracking changes but manipulating its own copy.
	*
	* @see #reloadOriginalData
	*/
	public boolean optimizeData()
	{
		// Subclasses override this implementation
		return false;
	}

	/**
	* This method will force the chart to read all the data from the hosting data model and overwrite
	*	the chart's local copy, only called after the optimizeData() method has been called to finally
	*	puts the chart in a not optimized state as if the chart had never been optimized.
	* 
	* @see #optimizeData
	*/
	public void reloadOriginalData()
	{
		// Subclasses override this implementation
	}

	/**
	* Call when object is no longer necessary.
	*/
	public void releaseReferences()
	{
		// The cached palette black boxes and the legend are released as well, before the
		// perspective reference is dropped.
		m_Access.releaseReferences();

		if( m_Legend != null )
			m_Legend.releaseReferences();
	
		// Release the black boxes
		int i;
		
		for( i = 0; i < m_nSeriesLooping; i++ )
			m_sbb[i].releaseReferences();

		m_Perspective = null;
	}
	
	/**
	* Updates the referenceto the <code>Access</code> class. Subclasses which make 
	*	use of selective fetching will want to override this method and cal super.
	*/
	public void updateAccess()
	{
		// use general access types as default
		m_Access = new Access( m_Perspective, m_Perspective.m_DataStorage, m_Perspective.m_DataRange, m_gt.getDataFormat() );

		m_nSeries = m_Access.getNumNonIgnoredSeries(); 
		m_nGroups = m_Access.getNumGroups();
	}

	/*
	* Informs the chart of a data change; nothing is done here by default.
	*/
	public void updateDataSet( DataStorage ds )
	{
	}	

	/**
	* Check to see whether a legend should be drawn; if this method returns true, <code>calcLegend</code>
	*	should be called to do any prechecking prior to drawing. By default this method returns true
	*	unless coloring by group, subclasses that wish to suppress the legend need to override this method and
	*	return false under the proper conditions.
	* @see #calcLegend
	*/
	public boolean wantLegend()
	{
		// The legend is suppressed when coloring by group.
		return !m_Perspective.isColorByGroup();
	}

	/*
	* Get a black box for the missing data
	*/

	protected BlackBoxIF getMissingDataBlackBox( int nSeries, int nGroup )
	{
		BlackBoxIF bb = null;

		// Returns null unless missing-data filling is on and this cell was filled in. Filled cells
		// are drawn with the series ident and a transparent fill.
		if( ( m_nFillMissingData != 0 )
			&& ( m_Access.m_DataStorage.isMissingDataFilledIn(nSeries, nGroup) ) )
		{							
			IdentObj seriesObj = m_Perspective.getSeries(nSeries);
			// Build simpleBlackBoxObj from data model
			bb = new SimpleBlackBoxObj( m_Perspective, seriesObj, m_bWantRiserBorder );
			bb.setTransparentFillColor( true );							
		}

		return bb;
	}

	/*
	* Notifies the perspective listeners about inappropriate (negative, zero or null) data
	*	found on the chart axes.
	*/
	protected void fireInapropriateDataEvent()
	{
		int id = 0;
		int nInapData = 0;
		
		// A chart with only one value axis merges the Y1 flags into the general flags gathered
		// while reading data.
		if( ( !m_dualY ) && ( !m_XY) && ( !m_dualYX) )
		{
            m_negativeVal = ( ( m_negativeValY1 ) || ( m_negativeVal ) );	
			m_zeroVal	= ( ( m_zeroValY1	 ) || ( m_zeroVal ) );	
			m_nullVal	= ( ( m_nullValY1	 ) || ( m_nullVal ) );	
			m_positiveVal	= ( ( m_positiveValY1 ) ||  ( m_positiveVal ) )	; 
		}
		
		else if( (m_XY) && (!m_positiveValY1) && (m_positiveValX1) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValY1	;
			m_zeroVal	= m_zeroValY1	 	;
			m_nullVal	= m_nullValY1	 	;
			m_positiveVal = m_positiveValY1	; 
		}
		
		else if( (m_XY) && (m_positiveValY1) && (!m_positiveValX1) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValX1	;
			m_zeroVal	= m_zeroValX1 	;
			m_nullVal	= m_nullValX1	;
			m_positiveVal = m_positiveValX1 ; 	
		}	
		else if( m_XY )
		{
            m_negativeVal = ( ( m_negativeValY1 ) || ( m_negativeValX1 ) );	
			m_zeroVal	= ( ( m_zeroValY1	 ) || ( m_zeroValX1 ) );	
			m_nullVal	= ( ( m_nullValY1	 ) || ( m_nullValX1 ) );	
			m_positiveVal	= ( ( m_positiveValY1 ) ||  ( m_positiveValX1 ) )	; 
		}
		else if( (m_dualY) && (!m_positiveValY1) && (m_positiveValY2) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValY1	;
			m_zeroVal	= m_zeroValY1	 	;
			m_nullVal	= m_nullValY1	 	;
			m_positiveVal = m_positiveValY1	; 						
		}
		else if( (m_dualY) && (m_positiveValY1) && (!m_positiveValY2) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValY2	;
			m_zeroVal	= m_zeroValY2 	;
			m_nullVal	= m_nullValY2	;
			m_positiveVal = m_positiveValY2 ; 					
		}
			
		else if( m_dualY )
		{
            m_negativeVal = ( (m_negativeValY1) || (m_negativeValY2) );	
			m_zeroVal	= ( ( m_zeroValY1	 ) || ( m_zeroValY2 ) );	
			m_nullVal	= ( ( m_nullValY1	 ) || ( m_nullValY2 ) );	
			m_positiveVal	= ( ( m_positiveValY1 ) ||  ( m_positiveValY2 ) )	; 	
		}
		
		else if((m_dualYX) &&  (!m_positiveValY1) && (m_positiveValY2) && (m_positiveValX1) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValY1	;
			m_zeroVal	= m_zeroValY1 	;
			m_nullVal	= m_nullValY1	;
			m_positiveVal = m_positiveValY1 ; 						
		}
			
		else if((m_dualYX) && (m_positiveValY1) && (!m_positiveValY2) && (m_positiveValX1) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValY2	;
			m_zeroVal	= m_zeroValY2 	;
			m_nullVal	= m_nullValY2	;
			m_positiveVal = m_positiveValY2 ; 					
		}

		else if( (m_dualYX) && (m_positiveValY1) && (m_positiveValY2) && (!m_positiveValX1) )
		{
			nInapData = 1;
			m_negativeVal = m_negativeValX1	;
			m_zeroVal	= m_zeroValX1 	;
			m_nullVal	= m_nullValX1	;
			m_positiveVal = m_positiveValX1 ; 						
		}

		else if(m_dualYX)
		{
			m_negativeVal = ( (m_negativeValY1) || (m_negativeValY2) || (m_negativeValX1) );	
			m_zeroVal	= ( ( m_zeroValY1	 ) || ( m_zeroValY2 ) || ( m_zeroValX1 ) );	
			m_nullVal	= ( ( m_nullValY1	 ) || ( m_nullValY2 ) || ( m_nullValX1 ) );	
			m_positiveVal	= ( ( m_positiveValY1 ) ||  ( m_positiveValY2 ) || (m_positiveValX1 )) ; 	
		}
		
		// Flags combine as bits: zero 1, negative 2, null 4. Negative plus null data gives id 6.
		if( m_negativeVal )
			id |= 2;
		if( m_zeroVal )
			id |= 1;
		if( m_nullVal )
			id |= 4;			
			
		TDGEventManager tem = m_Perspective.getEventManager();

		// No event is sent when neither zero, negative nor null values were flagged.
		if( id != 0 )
		{
			// The event code depends on whether only nulls were found (id 4) and on whether
			// positive values also exist.
			if( nInapData == 0 )
			{
				if( id == 4 &&  m_positiveVal )	
					tem.notifyPerspectiveListener( m_Perspective, 3995, id );
				else if( id == 4 )
					tem.notifyPerspectiveListener( m_Perspective, 3993, id );
				else
				{
					if( m_positiveVal )
						tem.notifyPerspectiveListener( m_Perspective, 3994, id );
					else 
						tem.notifyPerspectiveListener( m_Perspective, 3992, id );			
				}
			}
			else
			{
				if( id == 4 )
					tem.notifyPerspectiveListener( m_Perspective, 3997, id );
				else 
					tem.notifyPerspectiveListener( m_Perspective, 3996, id );							
			}
		}
	}
}
