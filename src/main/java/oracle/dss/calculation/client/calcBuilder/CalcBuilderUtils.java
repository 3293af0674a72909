package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import oracle.bali.ewt.LWComponent;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.CalcStepUtil;
import oracle.dss.calculation.parser.gui.CalcParser;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.StepFilter;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.ListPanel;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.stepView.QualifyDialog;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;

/**
 * Helper methods for the CalcBuilder component.
 */
public class CalcBuilderUtils extends Component
{

/**
 * This value is read once, when the static arrays are built. Later changes to this non-final field
 * do not affect the values already in them.
 */
static int    CALC_TYPE_VALUE_LABEL                = 1;

/**
 * Each array lists its calc type IDs in the order they appear in the tree built by
 * initCalcTypeList. The arrays are shared and may be returned unchanged by filterSteps.
 */
static Object objArithmeticTypes[]                 = { new CalcTypeValue( 200, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 203, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 202, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 201, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 506, CALC_TYPE_VALUE_LABEL )
                                                     };
static Object objAdvancedArithmeticTypes[]         = { new CalcTypeValue( 610, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 501, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 503, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 504, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 505, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 507, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 508, CALC_TYPE_VALUE_LABEL )
                                                     };
static Object objPriorFutureComparisonTypes[]      = { new CalcTypeValue( 600, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 602, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 601, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 603, CALC_TYPE_VALUE_LABEL )
                                                     };
static Object objPriorFutureLevelComparisonTypes[] = { new CalcTypeValue( 615, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 617, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 616, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 618, CALC_TYPE_VALUE_LABEL )
                                                     };
static Object objTimeFrameTypes[]                  = { new CalcTypeValue( 606, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 608, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 607, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 609, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 604, CALC_TYPE_VALUE_LABEL )
                                                     };
/**
 * This matches objTimeFrameTypes except for its last entry. The two arrays are used when
 * isTimeLevelCalcsAllowed and isTimeCalcsAllowed hold, respectively.
 */
static Object objTimeFrameLevelTypes[]             = { new CalcTypeValue( 606, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 608, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 607, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 609, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 614, CALC_TYPE_VALUE_LABEL )
                                                     };
static Object objFinancialTypes[]                  = { new CalcTypeValue( 404, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 402, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 403, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 405, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 406, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 401, CALC_TYPE_VALUE_LABEL ),
                                                       new CalcTypeValue( 400, CALC_TYPE_VALUE_LABEL )
                                                     };
/**
 * Each name here must be matched, ignoring case, by getFuncListFromFuncType, or its tree node is
 * added with no children. The order of these arrays is the order shown in the function tree.
 */
static String arCustomCalcFuncs[]            =	{ "Financial", "Math", "Statistical", "Time" };
static Object arCustomCalcFinFuncs[]	=	{ "FixedInterest", "FixedPayment", "VariableInterest", "VariablePayment" };
static Object arCustomCalcNumFuncs[]	=	{ "Absolute", "Maximum", "Minimum", "Round", "SquareRoot" };
static Object arCustomCalcStatisticalFuncs[]	=	{ "Categorize", "Correlation", "Normal", "Random", "Rank", "StandardDeviation" };
static Object arCustomCalcTimeFuncs[]	=	{ "BeginDate", "DayOf", "DayOfMonth", "EndDate", "EndOf", "MakeDate", "MonthOf", "StartOf", "CurrentTime", "CurrentDate", "WeekOf", "YearOf" };
/**
 * Get the ViewFormat given a format type.
 * @param formatID the format type.
 * @param locale the locale
 * @return ViewFormat
 */
public static ViewFormat getViewFormat( int formatID, Locale locale )
{
	// IDs 1 and 2 select their own resource keys. Every other value, 0 included, falls back to the
	// keys ending in 2, while ID 2 itself maps to the keys ending in 9.
	String formatType = null;
	String formatString = null;

	switch ( formatID )
	{
		case 1:
			formatType = Utils.getIntlString( "NumFmtType8", locale );
			formatString = Utils.getIntlString( "NumFmtString8", locale );
			break;
		case 2:
			formatType = Utils.getIntlString( "NumFmtType9", locale );
			formatString = Utils.getIntlString( "NumFmtString9", locale );
			break;
		default:
			formatType = Utils.getIntlString( "NumFmtType2", locale );
			formatString = Utils.getIntlString( "NumFmtString2", locale );
			break;
	}
	return Utils.getViewFormat( formatType, formatString );
}

/**
 * Return weighted format.
 */
public static int updateNumberFormatType( int currentNumberFormatType, int updateNumberFormatType )
{
	// The result only moves up the order 0, 1, 2 and never down. For example, starting at 0, an
	// update of 1 gives 1, a later 2 gives 2, and a further 1 leaves it at 2. Update values other
	// than 1 and 2 are ignored. A current value outside 0 to 2 is returned as it is.
	int resultFormatType = currentNumberFormatType;
	switch ( currentNumberFormatType )
	{
		case 0:
			switch ( updateNumberFormatType )
			{
				case 1:
					resultFormatType = 1;
					break;
				case 2:
					resultFormatType = 2;
					break;
				default:
					break;
			}
			break;
		case 1:
			switch ( updateNumberFormatType )
			{
				case 2:
					resultFormatType = 2;
					break;
				default:
					break;
			}
			break;
		case 2:
			switch ( updateNumberFormatType )
			{
				default:
					break;
			}
			break;
	}
	return resultFormatType;
}
/**
 * Return weighted format.
 */
public static ViewFormat getDefaultViewFormat( CalcStep calcStep, MetadataManager mgr, Locale locale )throws MetadataManagerException
{
	// Returns null when either argument is null or when the step's format cannot be built.
	// Otherwise the result starts from the step's format and is adjusted by the measures the step
	// depends on.
	ViewFormat viewFormat = null;
	int numberFormatType = 0;
	int updateNumberFormatType = 0;
	String dataType = null;

	if ( calcStep == null || mgr == null )
		return viewFormat;

	if ( ( viewFormat = getViewFormat( calcStep ) ) == null )
	{
		return null;
	}
	numberFormatType = viewFormat.getNumberType();

	MDDimension dim = mgr.getMeasureDimension( null );
	// Only dependencies on the measure dimension are examined. A null vector returns the step's
	// own format untouched.
	Vector measures = calcStep.getDependentIDs( dim.getUniqueID() );
	if ( measures != null )
	{
		Enumeration e = measures.elements();
		while ( e.hasMoreElements() )
		{
	        String id = (String)e.nextElement();
	        MDMeasure m = mgr.getMeasureByUniqueID( id );
	        if ( m != null )
	        {
                // The first resolved measure seeds the data type. The merge below therefore
                // combines that type with itself once before later measures are merged in.
                if ( dataType == null )
                	dataType = m.getDataType();
	        	dataType = DataUtils.updateDataType( dataType, m.getDataType() );
				// Only measures whose driver type is "PSR" carry a CalcStep whose own number
				// format takes part in the weighting. Other measures contribute only their data
				// type.
				if ( m.getDriverType().equals( "PSR" ) )
				{
		        	CalcStep cs = DataUtils.getCalcStep( m );
		        	if ( cs != null )
		        	{
	                	ViewFormat vf = getViewFormat( cs );
	                	if ( vf != null )
	                	{
	                		updateNumberFormatType = DataUtils.getNumberType( vf );
	                	}
		        	}
				}
	        }
	        // updateNumberFormatType keeps its value from the last PSR measure that yielded a
	        // format, so later measures apply it again. The weighting never lowers the result, so
	        // the repeat changes nothing.
	        numberFormatType = updateNumberFormatType( numberFormatType, updateNumberFormatType );
        }
	}
	// The format is rebuilt from the locale resources only when a dependent measure raised the
	// number type. Otherwise the step's own format is kept, with its own format string.
	if ( viewFormat.getNumberType() != numberFormatType )
	{
		viewFormat = getViewFormat( numberFormatType, locale );
	}
	// Integral types get zero decimal digits and every other data type gets two. When no dependent
	// measure resolved, dataType stays null and the decimal digits are left as the format has
	// them.
	if ( dataType != null )
	{
		if ( dataType.equals( "Short" ) || dataType.equals( "Integer" ) || dataType.equals( "Long" ) )
			viewFormat.setDecimalDigit( 0 );
		else
			viewFormat.setDecimalDigit( 2 );
	}
	return viewFormat;
}
/**
 * Convert the String NumberType from CalcStep to ViewFormat
 * @param calcStep
 * @return ViewFormat
 */
public static ViewFormat getViewFormat( CalcStep calcStep )
{
	ViewFormat viewFormat = null;
	if ( calcStep != null )
	{
		// Returns null for a null step. Otherwise the step's number format type and string are
		// turned into a ViewFormat.
		viewFormat = Utils.getViewFormat( calcStep.getNumberFormatType(), calcStep.getNumberFormatString() );
	}
	return viewFormat;

}
/**
 * Updates a JComboBox component's contents with the supplied vector
 * components.
 * @param list	the component for which to update the contents of.
 * @param strs	a vector of Strings.
 * @return	true if updated; false otherwise.
 */
public static boolean buildListContents( JComboBox list, Vector strs )
{
	return( Utils.buildListContents( list, strs ) );
}
/**
 * Creates a CalcParser to parse a calculation expression for the given calcBuilderContext
 *
 * @param calcBuilderContext The context, if null parser has no context.
 * @return CalcParser
 */
public static CalcParser createCalcParser( CalcBuilderContext calcBuilderContext )
{
	CalcParser parser = null;
	MetadataManager mgr = null;
	QueryContext queryContext = null;
	parser = new CalcParser();

	// Without a context, the parser has no metadata manager, query context or separator set.
	if ( calcBuilderContext != null )
	{
		mgr = calcBuilderContext.getMetadataManager();
		queryContext = calcBuilderContext.getQueryContext();
		parser.setContext( mgr, queryContext );
		parser.setSeparator( calcBuilderContext.getSeparator() );
	}
	return( parser );

}

/**
 * Creates a Layout Access object to modify the layout of a query.
 *
 * @param queryContext the query needing a new layout
 * @returns  LayoutAccess The Access object for the queryContext given, or null if queryContext is null
 */
public static LayoutAccess createLayoutAccess( QueryContext queryContext )
{
	LayoutAccess layoutAccess = null;
	if ( queryContext == null ) return layoutAccess;
	// The query context must also implement LayoutContext, or the cast throws ClassCastException.
	LayoutContext layoutContext = (LayoutContext)queryContext;
	layoutAccess = layoutContext.createCubeLayoutAccess();

	return layoutAccess;
}
/**
 * Creates a query object for the given metadata manager.
 *
 * @param manager Any metadata manager used to create a query.
 * @return QueryContext The query created, or null if manager is null
 */
public static QueryContext createQuery( MetadataManager manager )
			throws SelectionException, InvalidStepArgException, MetadataManagerException, QueryException
{
	QueryContext queryContext = null;
	QueryManager qryMgr = null;
	Query query = null;

	if ( manager == null ) return queryContext;

	qryMgr = new QueryManager();
	qryMgr.setMetadataManager( manager );
	query = qryMgr.createQuery();
	// The query's metadata map is built with these four label types.
	String[] labels = {"value", "shortName",	"mediumName", "longName" };
	query.setMetadataMap( null, new MetadataMap( labels) );
	// The query is handed back through its QueryContext view, so the created Query must implement
	// that interface or the cast throws.
	queryContext = (QueryContext)query;
	return queryContext;
}

/**
 * Creates a QueryAccess object that can be used by the QueryBuilder to make selection changes to the query.
 *
 * @param queryContext the query needing a new Selection
 * @param measureDimId The dimension Id of the member step, or null for no selection
 * @param members The Objects to force the selection on.
 * @return QueryAccess The Access object for the queryContext given
 */

public static QueryAccess createQueryAccess( QueryContext queryContext, String measureDimId, Vector members ) throws
		InvalidStepArgException
{
	QueryAccess queryAccess = null;
	MemberStep memberStep = null;
	Selection selection = null;

	if ( queryContext == null ) return queryAccess;

	selection = new Selection();
	queryAccess = queryContext.createQueryAccess();
	if ( queryAccess == null )
	{
		return null; // PROBLEM - cannot create a query access
	}

	// With no dimension ID, the access is returned without any selection applied.
	if ( measureDimId == null )
		return queryAccess;

	// A null or empty member list still produces a member step, just with no members added.
	memberStep = new MemberStep( measureDimId );

	if ( members != null && members.size() > 0 )
	{
		memberStep.addMembers( members );
	}
	memberStep.setAction( 1 );
	selection.addStep( memberStep );
	queryAccess.setSelection( selection );

	return queryAccess;

}

/**
 * Creates a QueryBuilder object for the given builder context.
 *
 * @param builderContext the builder context
 * @return QueryBuilder The QueryBuilder, or null if builderContext is null
 */

public static QueryBuilder createQueryBuilder( BuilderContext builderContext )
{
	QueryBuilder queryBuilder = null;

	if ( builderContext == null )
		return null;
	// The owner is chosen by container type, with Dialog checked first. Any other container, or
	// none, yields a builder without an owner.
	if ( builderContext.getContainer() instanceof Dialog )
		queryBuilder = new QueryBuilder( (Dialog)builderContext.getContainer() );
	else if ( builderContext.getContainer() instanceof Frame )
		queryBuilder = new QueryBuilder( (Frame)builderContext.getContainer() );
	else
		queryBuilder = new QueryBuilder( );
	queryBuilder.setMetadataManager( builderContext.getMetadataManager() );
	queryBuilder.setQueryContext( builderContext.getQueryContext() );
	queryBuilder.setSize( builderContext.getSize() );

	return queryBuilder;

}

/**
 * Creates a seperator component with the given size
 *
 * @param size The size of the seperator.
 * @return LWComponent The seperator
 */

public static LWComponent createSeparator( Dimension size )
{
	return Utils.createSeparator( size );
}

/**
 * Retrieves all dimensions along with corresponding labels for the given metadata manager,
 * label type.
 *
 * The Measure dimension is inserted as the first element.
 *
 * @param manager a metadata manager.
 * @param labelType internal string name of the desired label type for each dimension.
 * @param dims a vector populated with DimensionMember objects.
 * @return	true if successfully retrieved dimensions and labels; false otherwise.
 * @exception MetadataManagerException if a metadata manager exception occurred.
 */

public static boolean getAllDimensions( MetadataManager manager, String labelType, Vector dims )
			throws MetadataManagerException
{
	DimensionMember dim = null;

	if ( manager == null || labelType == null || dims == null )
		return false;

	// On every failure dims is emptied, so the caller never sees a partial list. This also
	// discards anything dims held before the call.
	if ( !getDimensions( manager, labelType, dims ) )
	{
		if ( dims.size() > 0 )
		{
			dims.removeAllElements();
		}
		return false;
	}
	// Finding no dimensions counts as failure.
	if ( dims.size() == 0 )
	{
		if ( dims.size() > 0 )
		{
			dims.removeAllElements();
		}
		return false;
	}
	dim = getMeasureDimension( null, manager, labelType );
	if ( dim == null )
	{
		if ( dims.size() > 0 )
		{
			dims.removeAllElements();
		}
		return false;
	}
	// The measure dimension is placed at index 0, ahead of the dimensions appended by
	// getDimensions.
	dims.insertElementAt( dim, 0 );
	return true;
}

/**
 * Get the MDObject in the particual type from the Object passed in
 *
 * @param obj Object could be MDObject or BISearchResult, which has a MDObject
 */

public static MDObject getMDObject( Object obj )
{
	MDObject mdObj = null;
	BISearchResult biSearchResult = null;

	// Accepts an MDObject directly or unwraps a BISearchResult. Any other object, or a search
	// result that does not hold an MDObject, gives null.
	if ( obj == null )
		return mdObj;
	if ( obj instanceof MDObject )
	{
		mdObj = (MDObject)obj;
	}
	else if ( obj instanceof BISearchResult )
	{
		biSearchResult = (BISearchResult)obj;
		obj = biSearchResult.getObject();
		if ( obj != null && obj instanceof MDObject )
		{
			mdObj = (MDObject)obj;
		}
		else
			mdObj = null;
	}
	return mdObj;
}

/**
 * Returns a String for the given object of the labelType.
 * @param obj	the metadata manager object from which to retrieve a label.
 * @param labelType	a String describing the type of label to return.
 * @return	the label for the given object and label type or null if does not exists.
 */
public static String getMdObjectDesc( MDObject obj, String labelType )
{
	return( DataUtils.getMdObjectDesc( obj, labelType ) );
}

/**
 * Retrieves all of the Members and corresponding labels for a given query,
 * dimension, and labelType.
 * @param qry	a metadata manager query.
 * @param dimId	a dimension unique id to return members for.
 * @param labelType	the label type.
 * @param members	a vector populated with DimensionMember objects.
 * @return	true if successfully retrieved members; false otherwise.
 */
public static boolean getDimensionMembers( QueryContext qry, String dimId,
	   String labelType, Vector members ) throws oracle.dss.datautil.client.IllegalArgException
{
	return( DataUtils.getDimensionMembers( qry, dimId, null, null, labelType, members ) );
}
/**
 * Returns a label for the member.
 * @param qry	a metadata manager query.
 * @param memberId	a member unique id.
 * @param dimId	a dimension unique id.
 * @param levelLabel	the level label.
 * @param labelType	the label type.
 * @return	the label of the member.
 */
public static DimensionMember getDimensionMemberLabel( QueryContext qry, String memberId, String dimId,
	   String levelLabel, String labelType )
{
	return( DataUtils.getDimensionMemberLabel( qry, memberId, dimId, levelLabel, null, labelType ) );
}
/**
 * Retrieves all Members labels for a given query and labelType.
 *
 * The method returns true if it can get the DimensionMembers; or false otherwise.
 *
 * @param qry - a query
 * @param memberIDs - a vector which contains member ID
 * @param labels - a Vector filled with labels in the same order as memberIDs
 */
public static boolean getDimensionMembersLabel( QueryContext qry, String memberId, String dimId,
		String levelLabel, Vector memberIDs, Vector labels )
{
	return( DataUtils.getDimensionMembersLabel( qry, memberId, dimId, levelLabel, null, memberIDs, labels ) );
}
/**
 * Retrieves all dimensions along with corresponding labels for the given
 * metadata manager and label type.
 *
 * @param manager	the metadata manager.
 * @param labelType	the label type.
 * @param dims	a vector populated with elements of DimensionMember.
 * @return	true if successful; false otherwise.
 * @exception MetadataManagerException if a MetadataManager exception occurs.
 */
public static boolean getDimensions( MetadataManager manager, String labelType, Vector dims )
			throws MetadataManagerException
{
	int i = -1;
	MDDimension dim = null;
	MDDimension[] dimCol = null;
	String dimName = null;
	String dimLabel = null;

	if ( manager == null || labelType == null || dims == null )
		return false;

	dimCol = manager.getDimensions();
	if ( dimCol == null )
		return false;

	// Results are appended to dims without clearing it. Null dimensions are skipped, as are
	// dimensions whose name or label is empty. The method still returns true when nothing was
	// added.
	for ( i = 0; i < dimCol.length; i++ )
	{
		dim = dimCol[i];
		if ( dim == null )
			continue;
		dimName = getMdObjectDesc( dim, "dimName" );
		dimLabel = getMdObjectDesc( dim, labelType );
		if ( dimName != null && dimLabel != null &&
			 dimName.length() != 0 &&
			 dimLabel.length() != 0 )
		{
			dims.addElement( new DimensionMember( dimName, dimLabel ) );
		}
	}
	return true;
}

/**
 * Retrieves all dimensions along with corresponding labels for the given
 * metadata manager, measure and label type.
 *
 * @param manager	the metadata manager.
 * @param measureId	the measure id to retrieve dimensions on.
 * @param labelType	the String constant used by MetadataManager methods.
 * @param dims	a vector populated with elements of DimensionMember.
 * @return	true if successful; false otherwise.
 */
public static boolean getDimensions( MetadataManager manager, String measureId,
						String labelType, Vector dims )
						throws MetadataManagerException
{
	int i = -1;
	MDMeasure measure = null;
	MDDimension dim = null;
	MDDimension[] dimCol = null;
	String dimName = null;
	String dimLabel = null;

	if ( manager == null || measureId == null || labelType == null ||
		 dims == null )
		return false;
	// The measure is found by its "ObjectID" value. An unknown ID returns false and leaves dims
	// untouched.
	measure = manager.getMeasure( "ObjectID", measureId );
	if ( measure == null )
	{
		return false;
	}
	dimCol = measure.getDimensions();
	if ( dimCol == null )
		return false;
	// This applies the same filtering as the manager-wide getDimensions, but to the measure's own
	// dimensions.
	for ( i = 0; i < dimCol.length; i++ )
	{
		dim = dimCol[ i ];
		if ( dim == null )
			continue;
		dimName = getMdObjectDesc( dim, "dimName" );
		dimLabel = getMdObjectDesc( dim, labelType );
		if ( dimName != null && dimLabel != null &&
			 dimName.length() != 0 &&
			 dimLabel.length() != 0 )
		{
			dims.addElement( new DimensionMember( dimName, dimLabel ) );
		}
	}
	return true;
}
/**
 * Get the label for particular dimension
 *
 * @param manager A metadata manager.
 * @param dimId   Dimension id.
 * @param hierId  Hierarchy id, it is optional.
 * @param labelType Label type.
 * @returns A DimensionMember object of the DimenionId input
 */

public static DimensionMember getDimensionLabel( MetadataManager manager, String dimId, String hierId, String labelType )
{
	return( DataUtils.getDimensionLabel( manager, dimId, hierId, labelType ) );
}
/**
 * Get a vector of dimension label for a vector of dimension ID
 *
 * @param manager The metadata manager
 * @param hierarchyId  ID of a hierarchy to get labels for
 * @param labelType Label type.
 * @param dimenIDs A Vector of the dimension id.
 * @param dimenLabels A Vector of the dimension Label.
 *
 */

public static boolean getDimensionLabels( MetadataManager manager, String hierarchyId, String labelType, Vector dimenIDs, Vector dimenLabels )
{
	return( DataUtils.getDimensionLabels( manager, hierarchyId, labelType, dimenIDs, dimenLabels ) );
}
/**
 * Get the hierarchies for the given manager and the dimension ID using the given labelType.
 *
 * @param manager The metadata manager.
 * @param dimId Dimension id.
 * @param labelType Label type.
 * @param hierarcs A vector populated with the hierarchies.
 */

public static boolean getHierarchies( MetadataManager manager, String dimId,
							      String labelType, Vector hierarcs )
{
	return( DataUtils.getHierarchies( manager, dimId, labelType, hierarcs ) );
}


/** Load the image given its resource path.
 * @param gui the component on which to load the image on
 * @param resourcePath the resource path of the image file.
 * @returns Image the image represented by the resource path,or null if could not be found
 */
public static Image getImageResource( Component gui, String resourcePath )
{
	return( Utils.getImageResource( gui, resourcePath ) );
}

/**
 * Get the level label for a particular Hierarchy ID.
 *
 * @param manager A metadata manager.
 * @param levelId  A level ID.
 * @param labelType Label type
 * @param dimId   Dimension id
 * @param hierId  Hierarchy ID, it is optional.
 *
 * @returns A DimensionMember object of the Level
 *
 */

public static DimensionMember getLevelLabel( MetadataManager manager, String levelId, String labelType, String dimId, String hierId )
{
	return( DataUtils.getLevelLabel( manager, dimId, hierId, levelId, labelType ) );
}

/** Get the labels for the given levels
 *
 * @param levels A Vector of levels that needs label for it
 * @param labels A Vector populated with the labels in the same order as levels
 */

public static boolean getLevelLabels( MetadataManager manager, String levelId, String dimId, String hierId, Vector levels, Vector labels )
{
	return( DataUtils.getLevelLabels( manager, dimId, hierId, levelId, levels, labels ) );
}

/**
 * Get the measure dimension.
 *
 * @param mesId   Measure ID
 * @param manager A metadata manager.
 * @param labelType Label Type
 *
 * @return The measure dimension
 */

public static DimensionMember getMeasureDimension( String mesId, MetadataManager manager, String labelType )
{
	return( DataUtils.getMeasureDimension( mesId, manager, labelType ) );
}

/**
 * Get name of all the measure
 *
 * @param manager A metadata manager.
 * @param labelType Label type.
 * @param measures Vector of DimensionMember names.
 *
 */

public static boolean getMeasures( MetadataManager manager, String labelType, Vector measures )
{
	return( DataUtils.getMeasures( manager, labelType, measures ) );
}
/**
 * Returns the label of a measure
 *
 * @param metaMgr metadata manager
 * @param mesId The measure ID.
 * @param dimId The dimension ID.
 * @param labelType The label type.
 * @return The label for the measure
 *
 */

public static DimensionMember getMeasureLabel( MetadataManager metaMgr, String mesId, String dimId, String labelType )
{
	return( DataUtils.getMeasureLabel( metaMgr, mesId, dimId, labelType ) );
}
/**
 * Retrieves all measure labels for a given MetadataManager.
 *
 *  @param metaMgr	metadata manager
 *  @param labelType	the label type
 *  @param dimId	the dimension ID
 *  @param measureIDs	a Vector contains the measure IDs
 *  @param labels	a Vector to contain the label info
 */
public static boolean getMeasuresLabel( MetadataManager metaMgr, String labelType, String dimId, Vector measureIDs, Vector labels )
{
	return( DataUtils.getMeasuresLabel( metaMgr, labelType, dimId, measureIDs, labels ) );
}

/**
 * Method to return the custom function tree structure.
 * @param parent The parent to add the custom function to.
 * @return boolean  If there were no errors.
 */

public static boolean initCustCalcFunctions( MutableTreeNode parent )
{
	DefaultMutableTreeNode tmpNode = null;
	Object[]	arTmpFuncs = null;

	if ( parent == null )
		return false;
	// Each category node is appended after any children parent already has, and its functions are
	// added as leaves. Returns true for any non-null parent.
	for ( int i = 0; i < arCustomCalcFuncs.length; i++ )
	{
		tmpNode = new DefaultMutableTreeNode( arCustomCalcFuncs[ i ] );
		parent.insert( tmpNode, parent.getChildCount() );
		arTmpFuncs = getFuncListFromFuncType( arCustomCalcFuncs[ i ] );
		if ( arTmpFuncs != null )
			addChildrenToNode( tmpNode, arTmpFuncs );
	}
	return true;
}

/**
 * Returns array of CalcTypeValues after filtering on CalcBuilderContext.
 *
 */
public static Object[] filterSteps( CalcBuilderContext context, Object[] steps )
{
	Vector newsteps = null;
	// With no context, no steps or no filter, the input array itself is returned. For the callers
	// here that is one of the shared static arrays, so the result must not be modified.
	if ( context != null && steps != null )
	{
		// The context must be a DefaultBuilderContext, or the cast throws ClassCastException.
		// Every non-null entry must be a CalcTypeValue.
		DefaultBuilderContext impl = (DefaultBuilderContext)context;
		StepFilter filter = impl.getStepFilter();
		if ( filter != null )
		{
			newsteps = new Vector();
			for ( int i = 0; i < steps.length; i++ )
			{
				// Null entries are dropped rather than passed to the filter.
				Object obj = steps[i];
				if ( obj != null )
				{
					CalcTypeValue value = (CalcTypeValue)obj;
					CalcStep calcStep = CalcStepUtil.getCalcStep( value.getCalcTypeId() );
					if ( filter.evaluateStep( calcStep ) )
						newsteps.add( value );
				}
			}
			// When no step passes the filter the method returns null, and initCalcTypeList then
			// leaves out the whole group.
			if ( newsteps == null || newsteps.isEmpty() )
			{
				steps = null;
			}
			else
			{
				steps = toArray( newsteps );
			}
		}
		newsteps = null;
	}
	return steps;
}

/**
 * Converts Vector containing CalcTypeValue objects to array.
 * @param steps A Vector containing CalcTypeValue objects.
 * @return CalcTypeValue[] The filtered steps or null.
 */

public static CalcTypeValue[] toArray( Vector steps )
{
	CalcTypeValue[] array = null;
	// Returns null for a null or empty vector, never a zero-length array. Elements must be
	// CalcTypeValue, or the cast throws.
	if ( steps != null && !steps.isEmpty() )
	{
		array = new CalcTypeValue[ steps.size() ];
		for ( int i = 0; i < steps.size(); i++ )
		{
			array[i] = (CalcTypeValue)steps.get( i );
		}
	}
	return array;
}

/**
 * Build the CalcStepType tree structure.
 *
 * @param parent The parent node to add children to.
 * @param context The CalcBuilderContext current state.
 * @return boolean  If there were no errors.
 */
public static boolean initCalcTypeList( DefaultMutableTreeNode parent, CalcBuilderContext context )
{
	CalcTypeValue  calcStep = null;
	Object[]  objCalcSteps = null;

	// Returns false only for a null parent or context. Otherwise it returns true, even if no group
	// was added.
	if ( parent == null )
		return false;

	if ( context == null )
		return false;

	// Groups are appended in this order, which is the order they appear under parent. A filtered
	// group disappears entirely when every one of its steps is filtered out.
	objCalcSteps = filterSteps( context, objArithmeticTypes );
	if ( objCalcSteps != null )
		addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Basic Arithmetic" ), objCalcSteps );

	objCalcSteps = filterSteps( context, objAdvancedArithmeticTypes );
	if ( objCalcSteps != null )
		addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Advanced Arithmetic" ), objCalcSteps );
	if ( context.isTimeCalcsAllowed() )
	{
		objCalcSteps = filterSteps( context, objPriorFutureComparisonTypes );
		if ( objCalcSteps != null )
			addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Prior/Future Comparison" ), objCalcSteps );
	}
	// When both time and time-level calculations are allowed, two separate groups share the
	// "Prior/Future Comparison" label. The same happens below for "Time Frame".
	if ( context.isTimeLevelCalcsAllowed() )
	{
		objCalcSteps = filterSteps( context, objPriorFutureLevelComparisonTypes );
		if ( objCalcSteps != null )
			addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Prior/Future Comparison" ), objCalcSteps );
	}
	if ( context.isTimeCalcsAllowed() )
	{
		objCalcSteps = filterSteps( context, objTimeFrameTypes );
		if ( objCalcSteps != null )
			addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Time Frame" ), objCalcSteps );
	}
	if ( context.isTimeLevelCalcsAllowed() )
	{
		objCalcSteps = filterSteps( context, objTimeFrameLevelTypes );
		if ( objCalcSteps != null )
			addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Time Frame" ), objCalcSteps );
	}
	// The custom and aggregate entries are single leaves, not groups, and they do not pass through
	// the step filter.
	if ( context.isCustomCalcsAllowed() )
	{
		calcStep = new CalcTypeValue( 300, CALC_TYPE_VALUE_LABEL );
		parent.insert( new DefaultMutableTreeNode( calcStep ), parent.getChildCount() );
	}
	// The financial group is added without filtering, so every entry of objFinancialTypes appears
	// whenever financial calculations are allowed.
	if ( context.isFinancialCalcsAllowed() )
	{
		addCalcTypeGroup( parent, CalcBuilder.getIntlString( "Financial" ), objFinancialTypes );
	}
	if ( context.isAggregateCalcsAllowed() )
	{
		calcStep = new CalcTypeValue( 205, CALC_TYPE_VALUE_LABEL );
		parent.insert( new DefaultMutableTreeNode( calcStep ) , parent.getChildCount() );
	}
	return true;
}
/**
 * Determines whether a dimension indexes along a measure.
 * @param manager	the metadata manager
 * @param measureId	the internal measure unique id to look under.
 * @param dimensionId	the dimension unique id to look for.
 * @return	true if the dimension dimensions the measure; false otherwise.
 */
public static boolean isDimensionedBy( MetadataManager manager, String measureId, String dimensionId )
{
	return( DataUtils.isDimensionedBy( manager, measureId, dimensionId ) );
}
/**
 * Determines whether a given dimension id is associated with the cube's measure dimension.
 * @param measureName	by convention, measureName should be null.
 * @param manager	a metadata manager for the current query.
 * @param dimensionId	the dimension id to verify.
 * @return	true if the given dimension is associated with the measure dimension; false otherwise.
 */
public static boolean isMeasureDimension( String measureName, MetadataManager manager, String dimensionId )
{
	return( DataUtils.isMeasureDimension( measureName, manager, dimensionId ) );
}
/**
 * Returns a metadata manager string ID for the given CalcBuilder  object type.
 * @param objType the CalcBuilder  object type.
 * @return	a metadata manager ID that corresponds to the given object type.
 */
public static String mapToMetadataManagerId( String objType )
{
	return( DataUtils.mapToMetadataManagerId( objType ) );
}
/**
 * Returns a metadata manager type (constants in MetadataMap) for the given type.
 * @param objType	the CalcBuilder  ID for an object.
 * @return	a metadata map type for the given ID.
 */
public static String mapToMetadataMapType( String objType )
{
	return( DataUtils.mapToMetadataMapType( objType ) );
}
/**
 * Shows a QualifyDialog for the given measure and its QDRs associated with the dimension.
 * @param context	the calc builder context.
 * @param parent	the parent component to associate the dialog to.
 * @param selMeasure	the measure in question.
 * @param origMeasQDR	the measure qualifier or null.
 * @param origDimQDR	the dimension qualifier or null.
 * @param dim	the dimension to show in the dialog.
 * @return	a vector of the two qualifiers.
 * @exception QueryException if the query cannot be executed or is malformed.
 * @exception InvalidStepArgException if a problem with the step arguments occurs.
 * @exception SelectionException if a problem occurred when set the selection.
 * @exception MetadataManagerException if a MetadataManager exception occurs.
 */
public static Vector qualifyMeasure( CalcBuilderContext context, Component parent,
		MDMeasure selMeasure, QDR origMeasQDR, QDR origDimQDR, MDDimension dim )
		throws QueryException, InvalidStepArgException, MetadataManagerException,
		SelectionException
{
	QDR[] olapQdr = null;
	DimensionMember dimension = null;
	String dimId = null;
	String measureDimensionId = null;
	BuilderDialog parentContainer = null;
	Component parentComponent = null;

	if ( context == null )
		return null;
	if ( selMeasure == null || context.getMetadataManager() == null )
		return null;
	// The wait cursor is shown only when the context has a dialog that supplies a component.
	parentContainer = toBuilderDialog( context );
	if ( parentContainer != null )
	{
		parentComponent = parentContainer.getComponent();
	}

	if ( parentComponent != null )
		parentComponent.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

	// A fresh query is built from the metadata manager rather than taken from the context.
	QueryContext qry = createQuery( context.getMetadataManager() );
	if ( qry == null )
		return null;
	dimension = getMeasureDimension( null, context.getMetadataManager(), "dimName" );
	if ( dimension != null )
		measureDimensionId = dimension.getDimMemberID();
	// The measure dimension's ID is needed to restrict the selection to the chosen measure.
	// Without it the method returns null.
	if ( measureDimensionId == null || measureDimensionId.length() == 0 )
		return null;
	Vector measureID = new Vector();
	measureID.addElement( selMeasure.getUniqueID() );

	// create a QueryAccess object.
	QueryAccess queryAccess = createQueryAccess( qry, measureDimensionId, measureID );
	if ( queryAccess == null )
	{
		return null; //PROBLEM - cannot create access object
	}
	queryAccess.updateDimensions( new String[]{ selMeasure.getUniqueID() } );
	// The selection is applied to the query first, so the layout access below is created from the
	// query with the selection in place.
	qry.applyQueryAccess( queryAccess, true );

	// create a LayoutAccess
	LayoutAccess layoutAccess = createLayoutAccess( qry );
	if ( layoutAccess == null ) return null;

	// Use the given QDRs only if both are set, otherwise take them from the query.
	if ( origMeasQDR != null && origDimQDR != null )
	{
		// The given qualifiers are used only when both are set. If either is null, both are taken
		// from the query for the selected measure, one with "dimName" labels and one with the
		// context's display label type.
		olapQdr = new QDR[ 2 ];
		olapQdr[ 0 ] = origMeasQDR;
		olapQdr[ 1 ] = origDimQDR;
	}
	else
	{
		olapQdr = new QDR[ 2 ];
		olapQdr[ 0 ] = queryAccess.getQDR( selMeasure.getUniqueID(), null, "dimName" );
		olapQdr[ 1 ] = queryAccess.getQDR( selMeasure.getUniqueID(), null, context.getDisplayLabelType() );
	}

	// A missing qualifier on either side ends the method with null.
	if ( olapQdr[ 0 ] == null || olapQdr[ 1 ] == null )
		return null;

	QueryBuilder qb = null;
		// The owner is chosen as in createQueryBuilder, but here the query is set through setQuery
		// and the builder is not sized.
		if ( context.getContainer() instanceof Dialog )
			qb = new QueryBuilder( (Dialog)context.getContainer() );
		else if ( context.getContainer() instanceof Frame )
			qb = new QueryBuilder( (Frame)context.getContainer() );
		else
			qb = new QueryBuilder( );

	qb.setQuery( qry );
	qb.setMetadataManager( context.getMetadataManager() );

	qb.setQbMembers( queryAccess, queryAccess, layoutAccess );
	// The layout holds only the selected measure.
	qb.getLayoutAccess().setMeasures( new String[]{ selMeasure.getUniqueID() } );
	Vector vec = null;
	if ( dim != null )
		dimId = dim.getUniqueID();
	// The cursor is reset before the dialog is shown, so it does not stay busy while the user
	// works in it.
	if ( parentComponent != null )
	{
		parentComponent.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
	}
	// The result holds the two qualifiers chosen in the dialog, or is null when the dialog is
	// cancelled.
	vec = showQualifyMeasureDlg( qb, context, parent, dimId, olapQdr[ 0 ], olapQdr[ 1 ] );

	// The access is released only after the dialog has returned, because qb was handed this access
	// before it.
	if ( queryAccess != null )
		queryAccess.release();
	olapQdr = null;

	return( vec );
}

/**
 *	Runs the Custom Calculation Dialog.
 * @param c	the parent component.
 * @param screenCaption	the caption of the dialog.
 * @param measure	the measure that represents the current calculation.
 * @param queryContext	the query context.
 * @param mgr	a metadata manager
 * @return the persisted measure, or null if nothing was created.
 * @exception Exception if an exception occurs.
 */
public static MDObject runCalcBuilder( Component c, String screenCaption, MDObject measure, QueryContext queryContext, MetadataManager mgr )
    throws Exception, MetadataManagerException
{
	// Returns null when mgr is null or when the builder run is not confirmed.
	MDObject result = null;

	if ( mgr == null )
		return result;

	CalcStep originalStep = null;
	UserObject userObject = null;
	if ( measure != null )
	{
		// An existing calculation is read from the measure's "Persistence Object" user object
		// stored under "PSR". Any other object found there is ignored, and a new measure is then
		// created.
		userObject = measure.getUserObject( "Persistence Object", "PSR" );
		if ( userObject != null )
		{
			Object obj = userObject.getObject();
			if ( obj instanceof CalcStep )
				originalStep = (CalcStep)obj;
		}
	}
	CalcBuilderDefault builder = new CalcBuilderDefault( c, screenCaption, originalStep, queryContext, mgr );
	if ( builder.run() )
	{
		CalcStep calcStep = CalcBuilderUtils.toCalcStep( builder.getBuilderContent() );
		// When no existing step was found, a new MDMeasure replaces the argument, even if a
		// measure was passed in.
		if ( originalStep == null )
		{
			measure = new MDMeasure();
		}
		if ( measure != null )
		{

			userObject = new UserObject( calcStep, "PSR" );
			measure.addUserObject( "Persistence Object", userObject );

			String folder = calcStep.getFolder();
			String fldName = null;
			MDFolder fldObj = null;
			// An empty folder or "/" stores the measure under the metadata root. Any other folder
			// name gets a leading "/" and is resolved through a PSR unique ID. For example, folder
			// "Sales" is looked up by the unique ID made from "PSR" and "/Sales".
			if ( folder == null || folder.equals( "" ) || folder.equals( "/" ) || folder.equals( "/" ) )
			{
				fldObj = mgr.getMDRoot();
			}
			else
			{
				fldName = "/" + folder;
				String uniqueID = MMUtilities._makeUniqueID( "PSR", fldName );
				fldObj = mgr.getFolderByUniqueID( uniqueID );
			}
			measure.setParent( fldObj );
			measure.setDriverType( "PSR" );
			measure.setName( calcStep.getName() );
			measure.setShortLabel( calcStep.getDescription( 0 ) );
			measure.setLongLabel( calcStep.getDescription( 2 ) );
			measure.setDescription( calcStep.getDescription( 2 ) );
			// These properties mark the object as a measure with the PSR driver type when it is
			// passed to setMDObject.
			PropertyBag bag = new PropertyBag();
			bag.setStrPropertyValue( "Relation", "Measure" );
			bag.setStrPropertyValue( "Driver Type", "PSR" );
            String str = "oracle.dss.metadataManager.server.drivers.persistence.PersistenceMetadataDriverImpl";
            bag.setStrPropertyValue( "Database String", str );
			// The driver class name is registered in the root's string map with itself as both key
			// and value.
			mgr.getMDRoot().getStringMap().put( str, str );

			result = mgr.setMDObject( measure, bag );
		}
	}
	return result;
}

/** Show a dialog that will have a list of hierarchies to choose from.
 *
 * @param mgr A metadata manager
 * @param dimId Dimension ID
 * @param defaultHier Default Hierarchy ID
 *
 * @return Return the DimensionMember object of selected Hierarchy
 * or null if no hierarchy is selected or canceld
 */
public static DimensionMember showHierarchies( MetadataManager mgr, String dimId, String labelType,
							  					Component parent, Dialog parentContainer, String title, String desc, String defaultHier ) throws MetadataManagerException
{
	return( showHierarchies( mgr, dimId, labelType, parent, (Window)parentContainer, title, desc, defaultHier ) );
}

/** Show a dialog that will have a list of hierarchies to choose from.
 *
 * @param mgr A metadata manager
 * @param dimId Dimension ID
 * @param defaultHier Default Hierarchy ID
 *
 * @return Return the DimensionMember object of selected Hierarchy
 * or null if no hierarchy is selected or canceld
 */

public static DimensionMember showHierarchies( MetadataManager mgr, String dimId, String labelType,
								Component parent, String title, String desc, String defaultHier ) throws MetadataManagerException
{
	return( showHierarchies( mgr, dimId, labelType, parent, (Frame)null, title, desc, defaultHier ) );
}

/** Show a dialog that will have a list of hierarchies to choose from.
 *
 * @param mgr A metadata manager
 * @param dimId Dimension ID
 * @param defaultHier Default Hierarchy ID
 *
 * @return Return the DimensionMember object of selected Hierarchy
 * or null if no hierarchy is selected or canceld
 */

public static DimensionMember showHierarchies( MetadataManager mgr, String dimId, String labelType,
						Component parent, Frame parentContainer, String title, String desc, String defaultHier ) throws MetadataManagerException
{
	return( showHierarchies( mgr, dimId, labelType, parent, (Window)parentContainer, title, desc, defaultHier ) );
}

/** Show a dialog that will have a list of Levels to choose from.
 *
 * @param mgr A metadata manager
 * @param dimId Dimension ID
 * @param hierId Hierarchy ID
 * @param defaultLevel Default Level ID
 *
 * @return Return the DimensionMember object of the selected level or null if no Level is selected or the user selects cancel.
 *
 * @exception MetadataManagerException if a MetadataManagerException occurrs.
 */

public static DimensionMember showLevels( MetadataManager mgr, String dimId, String hierId, String labelType,
						Component parent, String title, String desc, String defaultLevel ) throws MetadataManagerException
{
	return( showLevels( mgr, dimId, hierId, labelType, parent, (Frame)null, title, desc, defaultLevel ) );
}
public static DimensionMember showLevels( MetadataManager mgr, String dimId, String hierId, String labelType,
						  Component parent, Dialog parentContainer, String title, String desc, String defaultLevel ) throws MetadataManagerException
{
	return( showLevels( mgr, dimId, hierId, labelType, parent, (Window)parentContainer, title, desc, defaultLevel ) );

}

/** Show a dialog that will have a list of Levels to choose from.
 *
 * @param mgr A metadata manager
 * @param dimId Dimension ID
 * @param hierId Hierarchy ID
 * @param defaultLevel Default Level ID
 *
 * @return Return the DimensionMember object of the selected level or null if no Level is selected or the user selects cancel.
 *
 * @exception MetadataManagerException if a MetadataManagerException occurrs.
 */
public static DimensionMember showLevels( MetadataManager mgr, String dimId, String hierId, String labelType,
							  Component parent, Frame parentContainer, String title, String desc, String defaultLevel ) throws MetadataManagerException
{
	return( showLevels( mgr, dimId, hierId, labelType, parent, (Window)parentContainer, title, desc, defaultLevel ) );
}

/**
 * Show dimensions to choose from without a parent container
 * @param mgr A metadata manager
 * @param labelType The label type
 * @param title Title for the dialog.
 * @param desc A description for the Dialog
 * @param iganoredDims Dimensions not to show
 * @return A DimensionMember object with the selected dimension
 * @exception MetadataManagerException, if a metadata manager ocurred
 */
public static DimensionMember showDimensions( MetadataManager mgr, String labelType,
							  Component parent, String title, String desc, Vector iganoredDims ) throws MetadataManagerException
{
	return( showDimensions( mgr, labelType, parent, (Frame)null, title, desc, iganoredDims ) );
}
/**
 * Show dimensions to choose from using Dialog as parent container
 * @param mgr A metadata manager
 * @param labelType The label type
 * @param title Title for the dialog.
 * @param desc A description for the Dialog
 * @param iganoredDims Dimensions not to show
 * @return A DimensionMember object with the selected dimension
 * @exception MetadataManagerException, if a metadata manager ocurred
 */
public static DimensionMember showDimensions( MetadataManager mgr, String labelType,
							  Component parent, Dialog parentContainer, String title, String desc, Vector iganoredDims ) throws MetadataManagerException
{
	return( showDimensions( mgr, labelType, parent, (Window)parentContainer, title, desc, iganoredDims ) );
}

/**
 * Show dimensions to choose from using Frame as parent container
 * @param mgr A metadata manager
 * @param labelType The label type
 * @param title Title for the dialog.
 * @param desc A description for the Dialog
 * @param iganoredDims Dimensions not to show
 * @return A DimensionMember object with the selected dimension
 * @exception MetadataManagerException, if a metadata manager ocurred
 */
public static DimensionMember showDimensions( MetadataManager mgr, String labelType,
							  Component parent, Frame parentContainer, String title, String desc, Vector iganoredDims ) throws MetadataManagerException
{
	return( showDimensions( mgr, labelType, parent, (Window)parentContainer, title, desc, iganoredDims ) );
}

/**
 * This method will show a list of dimension members to select from.
 *
 * @param context The builder conext.
 * @param dimId The dimension id to show member labels for.
 * @param labelType The label type to use for displaying members.
 * @param parent The parent component for the dialog.
 * @param title The title for the dialog.
 *
 * @return DimensionMember The selected dimension member or null.
 */
public static DimensionMember showDimensionMembers( CalcBuilderContext context, String dimId, String labelType,
							  			   Component parent, String title )
{
	// context must not be null, because its display label type is read before the dialog is shown.
	return( Utils.showMemberListDialog( context, dimId, labelType, null, context.getDisplayLabelType(), null, null, parent, null, title ) );
}


/**
 * This method will show a list of dimension members to select from.
 *
 * @param context The builder conext.
 * @param dimId The dimension id to show member labels for.
 * @param labelType The label type to use for displaying members.
 * @param parentContainer The parent Dialog for the dialog.
 * @param parent The parent component for the dialog.
 * @param title The title for the dialog.
 *
 * @return DimensionMember The selected dimension member or null.
 */
public static DimensionMember showDimensionMembers( CalcBuilderContext context, String dimId, String labelType,
							  Dialog parentContainer, Component parent, String title )
{
	return( Utils.showMemberListDialog( parentContainer, context, dimId, labelType, null, context.getDisplayLabelType(), null, null, parent, null, title ) );
}


/**
 * This method will show a list of dimension members to select from.
 *
 * @param context The builder conext.
 * @param dimId The dimension id to show member labels for.
 * @param labelType The label type to use for displaying members.
 * @param parentContainer The parent Frame for the dialog.
 * @param parent The parent component for the dialog.
 * @param title The title for the dialog.
 *
 * @return DimensionMember The selected dimension member or null.
 */
public static DimensionMember showDimensionMembers( CalcBuilderContext context, String dimId, String labelType,
							  Frame parentContainer, Component parent, String title )
{
	return( Utils.showMemberListDialog( parentContainer, context, dimId, labelType, null, context.getDisplayLabelType(), null, null, parent, null, title ) );
}

/**
 * Show a list of functions to choose from not using the MetadataManager functions.
 * @param vFuncList	a list of Function lists.
 * @param parent	a base component.
 * @param parentContainer	the parent Dialog.
 * @param dlgTitle	a String to set the dialog title.
 * @param frameTitle	a String to set the frame title.
 * @return	a DimensionMember object.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
public static DimensionMember showFunctionsList( Vector vFuncList, Component parent,
				Dialog parentContainer, String dlgTitle, String frameTitle )
			throws MetadataManagerException
{
	// The cast to Window selects the private overload that builds the dialog. Without the cast,
	// the call would resolve to this same method and recurse.
	return( showFunctionsList( vFuncList, parent, (Window)parentContainer, dlgTitle, frameTitle ) );
}
/**
 * Show a list of functions to choose from not using the MetadataManager functions.
 * @param vFuncList	a list of Function lists.
 * @param parent	a base component.
 * @param parentContainer	the parent Frame.
 * @param dlgTitle	a String to set the dialog title.
 * @param frameTitle	a String to set the frame title.
 * @return	a DimensionMember object.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
public static DimensionMember showFunctionsList( Vector vFuncList, Component parent,
				Frame parentContainer, String dlgTitle, String frameTitle )
			throws MetadataManagerException
{
	// This is the same cast as in the Dialog overload. Window routes the call to the private
	// implementation rather than back to this overload.
	return( showFunctionsList( vFuncList, parent, (Window)parentContainer, dlgTitle, frameTitle ) );
}
/**
 * Show multi-measures dialog to specify the measures.
 * @param context	the builder context.
 * @param calcStep	the step to set the measures on.
 * @param parent	the component the dialog is shown for.
 * @param parentContainer	the parent container.
 */
public static boolean showMultiMeasures( CalcBuilderContext context, CalcStep calcStep, Component parent,
				Component parentContainer )
{
	MultiMeasureDialog dialog = null;
	Vector vResultingMeasures = null;

	if ( context == null || calcStep == null )
		return false;

	// The owner is chosen by container type. Otherwise the dialog is created without an owner.
	if ( context.getContainer() instanceof Dialog )
		dialog = new MultiMeasureDialog( (Dialog)context.getContainer() );
	else if ( context.getContainer() instanceof Frame )
		dialog = new MultiMeasureDialog( (Frame)context.getContainer() );
	else
		dialog = new MultiMeasureDialog( (Frame)null );
	dialog.setMetadataManager( context.getMetadataManager() );
	dialog.setDisplayLabelType( context.getDisplayLabelType() );
	if ( dialog.selectMultiMeasure( parent, null ) )
	{
		if ( dialog.isCancelled() )
		{
			return false;
		}
		vResultingMeasures = dialog.getSelectedMeasures();
		// An empty or missing selection clears the step's measures and still counts as success.
		if ( vResultingMeasures == null || vResultingMeasures.size() == 0 )
		{
			calcStep.setMeasures( (Vector)null );
			return true;
		}
		else
		{
			String tmpMsr = null;
			Vector vTmpMeasures = new Vector();
			// Null entries are dropped, and the step receives a new vector of the remaining IDs.
			for ( int i = 0; i < vResultingMeasures.size(); i++ )
			{
				tmpMsr = (String)vResultingMeasures.elementAt( i );
				if ( tmpMsr != null )
					vTmpMeasures.addElement( new String( tmpMsr ) );
			}
			calcStep.setMeasures( vTmpMeasures );
			return true;
		}
	}
	else
	{
		return false;
	}

}

/**
 * Return a BuilderDialog from BuilderContext if the BuilderDialog exists
 *
 * @param context Any BuilderContext object
 * @return BuilderDialog If the BuilderContext exists or null;
 *
 */
public static BuilderDialog toBuilderDialog( BuilderContext context )
{
	// Returns the context's container as it is, which may itself be null.
	if ( context == null )
		return null;
	return context.getContainer();
}

/**
 * Return a CalcStep from Object if the Object is the instance of the CalcStep and is a proper CalcStep type.
 *
 * @param obj Any Object
 * @return calcStep If the Object is the CalcStep or null;
 *
 */
public static CalcStep toCalcStep( Object obj )
{
	CalcStep calcStep = null;

	// Returns null unless obj is a CalcStep whose type CalcStep.isType accepts.
	if ( obj != null && obj instanceof CalcStep )
	{
		calcStep = (CalcStep)obj;
		if ( CalcStep.isType( calcStep.getType() ) )
		{
			calcStep = (CalcStep)obj;
		}
		else
			calcStep = null;
	}
	else
		calcStep = null;
	return calcStep;
}
/**
 * Return a CalcBuilderContext from Context if the Context is the instance of the CalcBuilderContext
 *
 * @param context The builder context
 * @return CalcBuilderContext If the test passed or null.
 *
 */
public static CalcBuilderContext toCalcBuilderContext( BuilderContext context )
{
	CalcBuilderContext calcBuilderContext = null;

	// A null context, or any BuilderContext that is not a CalcBuilderContext, yields null.
	if ( context != null && context instanceof CalcBuilderContext )
	{
		calcBuilderContext = (CalcBuilderContext)context;
	}
	return calcBuilderContext;
}
/**
 * Assist method for initCalcTypeList() to add children to a tree node.
 * Create group name node.
 *
 * @param parent The parent node to add children to.
 * @param groupName, the name of the group
 * @param calcSteps All the different Calculation types
 * @return void.
 */
protected static void addCalcTypeGroup( DefaultMutableTreeNode parent, String groupName, Object[] calcSteps )
{
	DefaultMutableTreeNode groupNode = null;
	CalcTypeValue calcStep = null;

	// The group node is built from id -1 and the group name. Its children are added before the
	// node is attached to parent.
	calcStep = new CalcTypeValue( -1, groupName );
	groupNode = new DefaultMutableTreeNode( calcStep );
	if ( calcSteps != null )
	{
		addChildrenToNode( groupNode, calcSteps );
	}
	parent.insert( groupNode, parent.getChildCount() );
}
/**
 * Assist method to add children to a tree node.
 * @param node The node to add children to.
 * @param steps Children of the node
 * @return void.
 */
private static void addChildrenToNode( MutableTreeNode node, Object[] steps )
{
	int i = -1;
	DefaultMutableTreeNode childNode = null;

	if ( node == null || steps == null )
		return;

	// Children are appended after existing ones, in array order. A null node or array adds
	// nothing.
	for ( i = 0; i < steps.length; i++ )
	{
		childNode = new DefaultMutableTreeNode( steps[ i ] );
		node.insert( childNode, node.getChildCount() );
	}
}

/**
 * Method to return an Object array representation of the function for a particular function type.
 * @param funcType	the function type.
 * @return	a list of functions as Strings for the given function type.
 */
private static Object[] getFuncListFromFuncType( String funcType )
{
	if ( funcType == null )
		return null;
	// Matching ignores case, and an unknown or null type yields null. The arrays returned are the
	// shared static ones.
	if ( funcType.equalsIgnoreCase( "Financial" ) )
		return arCustomCalcFinFuncs;
	else if ( funcType.equalsIgnoreCase( "Math" ) )
		return arCustomCalcNumFuncs;
	else if ( funcType.equalsIgnoreCase( "Statistical" ) )
		return arCustomCalcStatisticalFuncs;
	else if( funcType.equalsIgnoreCase( "Time" ) )
		return arCustomCalcTimeFuncs;
	return null;
}

/**
 * Show a list of functions to choose from not using the MetadataManager functions.
 * @param vFuncList	a list of Function lists.
 * @param parent	a base component.
 * @param parentCont	a base parent.
 * @param dlgTitle	a String to set the dialog title.
 * @param frameTitle	unused.
 * @return	a DimensionMember object.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
private static DimensionMember showFunctionsList( Vector vFuncList, Component parent,
			Window parentCont, String dlgTitle, String frameTitle )
			throws MetadataManagerException
{
	StandardDialog dlg = null;
	DimensionMember dim = null;
	int iSelectedRow = -1;

	// A null or empty list shows no dialog and returns null. frameTitle is not used.
	if ( vFuncList == null || vFuncList.size() == 0 )
		return null;

	// Setup main content panel.
	ListPanel contPnl = new ListPanel();
	contPnl.setCaption(
			CalcBuilder.getIntlString( "descriptionChooseFunction" ) );
	contPnl.addColumn(
			CalcBuilder.getIntlString( "tblHdrLblFunction" ),
			vFuncList );
	JTable table = contPnl.getTable();
	// A panel without a table returns null before any dialog is created.
	if ( table == null )
		return null;

	// Instantiate dialog.
	if ( parentCont instanceof Dialog )
		dlg = new StandardDialog( (Dialog)parentCont, dlgTitle, true, null );
	else if ( parentCont instanceof Frame )
		dlg = new StandardDialog( (Frame)parentCont, dlgTitle, true, null );
	else
		dlg = new StandardDialog( (Frame)null, dlgTitle, true, null );
	dlg.setTitle( dlgTitle );
	dlg.setContent( contPnl );
	dlg.setSize( 0 );

	// Initialize and fill the list.
	contPnl.initializeContents();
	// The panel's contents are filled only after the panel has been placed in the dialog.
	contPnl.updateData();
	// Display dialog.
	if ( 1 == dlg.display(
		Utils.findParentDialog( parent ) ) )
	{
		// A display result of 1 returns null without reading the selection.
		return null;
	}
	// Retrieve object user selected.
	iSelectedRow = table.getSelectedRow();
	// No selected row, or a row whose first column does not hold a DimensionMember, gives null.
	if ( iSelectedRow < 0 )
		return null;
	Object objTmp = contPnl.getUserObjectAt( iSelectedRow, 0 );
	if ( objTmp == null || objTmp instanceof DimensionMember == false )
		return null;
	dim = (DimensionMember)objTmp;
	return dim;
}

/**
 * Show a dialog that will have a list of dimensions to choose from.
 * @param mgr	a metadata manager.
 * @param labelType	the label type.
 * @param parent	a base component.
 * @param parentContainer	a base parent.
 * @param title	a String to set the dialog title.
 * @param desc	a description shown over the list.
 * @param iganoredDims	IDs of dimensions not to show.
 * @return	the DimensionMember object of the selected dimension or null.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
private static DimensionMember showDimensions( MetadataManager mgr, String labelType,
			Component parent, Window parentContainer, String title, String desc, Vector iganoredDims )
			throws MetadataManagerException
{
	Vector dims = new Vector();

	getDimensions( mgr, labelType, dims );
	for ( int i = dims.size() - 1; iganoredDims != null && i >= 0; i-- )
	{
		if ( iganoredDims.contains( ( (DimensionMember)dims.elementAt( i ) ).getDimMemberID() ) )
			dims.removeElementAt( i );
	}
	return( showMemberList( dims, parent, parentContainer, title, desc,
			CalcBuilder.getIntlString( "tblHdrLblDimension" ), null ) );
}

/**
 * Show a dialog that will have a list of hierarchies to choose from.
 * @param mgr	a metadata manager.
 * @param dimId	the dimension ID.
 * @param labelType	the label type.
 * @param parent	a base component.
 * @param parentContainer	a base parent.
 * @param title	a String to set the dialog title.
 * @param desc	a description shown over the list.
 * @param defaultHier	the ID of the hierarchy selected first, or null.
 * @return	the DimensionMember object of the selected hierarchy or null.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
private static DimensionMember showHierarchies( MetadataManager mgr, String dimId, String labelType,
			Component parent, Window parentContainer, String title, String desc, String defaultHier )
			throws MetadataManagerException
{
	Vector hiers = new Vector();

	getHierarchies( mgr, dimId, labelType, hiers );
	return( showMemberList( hiers, parent, parentContainer, title, desc,
			CalcBuilder.getIntlString( "tblHdrLblHierarchy" ), defaultHier ) );
}

/**
 * Show a dialog that will have a list of levels to choose from.
 * @param mgr	a metadata manager.
 * @param dimId	the dimension ID.
 * @param hierId	the hierarchy ID, or null for the default hierarchy.
 * @param labelType	the label type.
 * @param parent	a base component.
 * @param parentContainer	a base parent.
 * @param title	a String to set the dialog title.
 * @param desc	a description shown over the list.
 * @param defaultLevel	the ID of the level selected first, or null.
 * @return	the DimensionMember object of the selected level or null.
 * @exception MetadataManagerException if some metadata manager exception occurs.
 */
private static DimensionMember showLevels( MetadataManager mgr, String dimId, String hierId, String labelType,
			Component parent, Window parentContainer, String title, String desc, String defaultLevel )
			throws MetadataManagerException
{
	Vector levels = new Vector();

	DataUtils.getLevels( mgr, dimId, hierId, labelType, levels );
	return( showMemberList( levels, parent, parentContainer, title, desc,
			CalcBuilder.getIntlString( "tblHdrLblLevel" ), defaultLevel ) );
}

/**
 * Show a list of DimensionMember objects to choose one from.
 * @param vList	the DimensionMember objects.
 * @param parent	a base component.
 * @param parentCont	a base parent.
 * @param title	a String to set the dialog title.
 * @param desc	a description shown over the list.
 * @param colTitle	the heading of the list.
 * @param defaultId	the ID of the object selected first, or null for the first one.
 * @return	the selected DimensionMember object, or null when the list is empty or the dialog is cancelled.
 */
private static DimensionMember showMemberList( Vector vList, Component parent, Window parentCont,
			String title, String desc, String colTitle, String defaultId )
{
	StandardDialog dlg = null;

	if ( vList.size() == 0 )
		return null;

	// Setup main content panel.
	ListPanel contPnl = new ListPanel();
	contPnl.setCaption( desc );
	contPnl.addColumn( colTitle, vList );
	JTable table = contPnl.getTable();

	// Instantiate dialog.
	if ( parentCont instanceof Dialog )
		dlg = new StandardDialog( (Dialog)parentCont, title, true, null );
	else if ( parentCont instanceof Frame )
		dlg = new StandardDialog( (Frame)parentCont, title, true, null );
	else
		dlg = new StandardDialog( (Frame)null, title, true, null );
	dlg.setContent( contPnl );

	// Initialize and fill the list, and select the default object.
	contPnl.initializeContents();
	contPnl.updateData();
	for ( int i = 0; defaultId != null && i < vList.size(); i++ )
	{
		if ( defaultId.equals( ( (DimensionMember)vList.elementAt( i ) ).getDimMemberID() ) )
			table.setRowSelectionInterval( i, i );
	}
	dlg.setSize( 0 );
	// Display dialog.
	if ( 1 == dlg.display( parent ) )
		return null;
	// Retrieve object user selected.
	return( (DimensionMember)contPnl.getUserObjectAt( table.getSelectedRow(), 0 ) );
}

/**
 * Shows qualify measure dialog for measure.
 * @param qb	the query builder for the dialog.
 * @param context	the calc builder context.
 * @param parentComponent	the component to display the dialog for.
 * @param dimid	the dimension id.
 * @param measQDR	a measure QDR.
 * @param dimQDR	a dimension QDR.
 */
private static Vector showQualifyMeasureDlg( QueryBuilder qb, CalcBuilderContext context, Component parentComponent, String dimid,
				QDR measQDR, QDR dimQDR )
{
	OlapQDR[] opQdrs = null;
	QualifyDialog dlg = null;
	Vector vec = null;

	// Only measQDR is required. A null dimQDR is passed to the dialog as it is.
	if ( context == null || qb == null || measQDR == null )
		return null;
	if ( context.getContainer() instanceof Dialog )
		dlg = new QualifyDialog( (Dialog)context.getContainer(), qb );
	else if ( context.getContainer() instanceof Frame )
		dlg = new QualifyDialog( (Frame)context.getContainer(), qb );
	else
		dlg = new QualifyDialog( (Frame)null, qb );

	// Set QDRs.
	dlg.setQDRInfo( dimid, (OlapQDR)measQDR, (OlapQDR)dimQDR );

	// Set description.
	MessageFormat mf = new MessageFormat(
			CalcBuilder.getIntlString( "qualifyTitle" ) );
	DimensionMember dim = DataUtils.getMeasureDimension(null,  context.getMetadataManager(), context.getDisplayLabelType() );
	// The description is set only when the measure dimension's label can be found.
	if ( dim != null )
		dlg.setDescription( mf.format( new String[]{ dim.toString() } ) );
	// Set column names.
	dlg.setColumnName( 0,
			CalcBuilder.getIntlString( "qualifyDimColTitle" ) );
	dlg.setColumnName( 1,
			CalcBuilder.getIntlString( "qualifyDimMemberTitle" ) );

	// Display dialog.
	dlg.pack();
	dlg.display( parentComponent );
	if ( dlg.isCanceled() )
		return null;

	opQdrs = dlg.getQDR();
	// Anything other than exactly two qualifiers is treated as no result.
	if ( opQdrs == null || opQdrs.length != 2 )
		return null;
	vec = new Vector();
	// The returned vector holds clones of the two qualifiers, in the order the dialog returns
	// them.
	vec.addElement( opQdrs[0].clone() );
	vec.addElement( opQdrs[1].clone() );
	return ( vec );
}

}
