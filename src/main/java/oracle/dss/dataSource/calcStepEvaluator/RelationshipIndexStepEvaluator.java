/*
 * Builds an index: a measure divided by the same measure pinned at a base time member and a base
 * dimension member. It has its own nested generator pair, which mirrors the relationship calc
 * pattern: the generator asks the state for its selection when no base is set, and the cumulative
 * generator returns the empty source. The state resolves the measure, wraps it in a QDRTemplate
 * and passes the template through updateQDRTemplate twice. The first pass uses the base time
 * member's QDR and the second uses the base dimension member's QDR, and both add qualifiers to the
 * same template. The template's source becomes the divisor for the unqualified measure.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QDRTemplate;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.stepEvaluator.StepEvaluator;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

//
// Evaluator for the relationship index calc step type.
//
public class RelationshipIndexStepEvaluator extends StepEvaluator
{
	//********* RelationshipIndexStepEvaluator public methods
	
	// Public constructor.
	
	public RelationshipIndexStepEvaluator(DataProvider dataProvider,
		QueryServer queryServer, Step step, QueryMultiStepTemplate template)
	{
		// These are this file's own nested classes, because its generator casts the state to
		// RelationshipIndexStepState.
		this(dataProvider, new RelationshipCalcGenerator(dataProvider), 
				new RelationshipCalcCumulativeGenerator(dataProvider),
				new RelationshipIndexStepState(queryServer,step,template));
	}
	
	// Public constructor taking the generators and state.
	
	public RelationshipIndexStepEvaluator(DataProvider dataProvider,
		RelationshipCalcGenerator generator, RelationshipCalcCumulativeGenerator cumulativeGenerator,
		RelationshipIndexStepState state)
	{
		super(dataProvider,generator,cumulativeGenerator,state);
	}

	//********* RelationshipCalcGenerator class
	
	// Public grouping.
	
	public static class RelationshipCalcGenerator extends StepEvaluator.StepEvaluatorGenerator
	{
		//********* RelationshipCalcGenerator public methods
		
		// Public constructor.
		
		public RelationshipCalcGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			RelationshipIndexStepState rcsstate = (RelationshipIndexStepState)state;
			
			// Only when there is no base is the index computed here; otherwise superclass
			// generation is used.
			if (rcsstate.getBase() == null)
				return rcsstate.getSelection(getDataProvider());
			else
				return super.generateSource(state);
		}
	}
	
	//********* RelationshipCalcCumulativeGenerator class
	
	// Public grouping.
	
	public static class RelationshipCalcCumulativeGenerator extends StepEvaluator.StepEvaluatorCumulativeGenerator
	{
		//********* CumulativeGenerator public methods
		
		// Public constructor.
		
		public RelationshipCalcCumulativeGenerator(DataProvider dp)
		{
			super(dp);
		}
		
		// Public instance method.
		
		public Source generateSource(MetadataState state)
		{
			// The index step never yields a cumulative selection.
			return getDataProvider().getEmptySource();
		}
	}
	
	//********* RelationshipIndexStepState class
	
	// Public grouping.
	
	public static class RelationshipIndexStepState extends StepEvaluator.StepEvaluatorState
	{
		//********* RelationshipIndexStepState public methods
		
		// Public constructor.
		
		public RelationshipIndexStepState(QueryServer queryServer, Step step,
			QueryMultiStepTemplate template)
		{
			super(queryServer,step,template);
		}

		// Public method for use by the RelationshipCalcGenerator class.  It delegates
		// to the protected method getRelationshipIndexStepSource() below.

		public Source getSelection(DataProvider dp)
		{
			return getRelationshipIndexStepSource(dp);
		}

		/**
		 * The template is returned unchanged when either argument is null. Otherwise qualifiers
		 * are added to it in place, and the same object is returned.
		 */
		protected QDRTemplate updateQDRTemplate(QDRTemplate dsft, OlapQDR baseQdr)
		{
			if (dsft != null && baseQdr != null)
			{
				// Add a qualifier to the template for each non-measure dimension of the
				// qdr, converting PSR member IDs where needed.
				
				Enumeration dimsEnum = baseQdr.getDimensions();
				while (dimsEnum.hasMoreElements())
				{
					String extDimID = (String)dimsEnum.nextElement();
					OlapQDRMember olapDimMember = null;
					String hID = null;
					MDDimension dim = null;
					
					String measureDimID;
					try
					{
						// The measure dimension ID is looked up again for each dimension, and a
						// failed lookup is wrapped as InvalidMetadataException.
						measureDimID = getQuery().getMeasureDim().getUniqueID();
					}
					catch (InvalidMetadataException e)
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidMetadataException.class,
							null, getStep(), null, null, e);
					}
					
					// The measure dimension is skipped, so only coordinates on other dimensions
					// pin the measure.
					if (extDimID.equals(measureDimID))
						continue;				
				
					StringSource extIdSrc = null;
					
					if (baseQdr instanceof OlapQDR)
					{
						// A hierarchy named on the QDR member takes precedence over the
						// dimension's default hierarchy.
						olapDimMember = (OlapQDRMember)baseQdr.getDimMember(extDimID);
						
						if (olapDimMember != null)
							hID = (String)olapDimMember.getHierarchy();
					}
					
					if (hID == null)
					try
					{
						// As a fallback, the dimension is fetched by unique ID and its default
						// hierarchy is used, if it has one.
						dim = (MDDimension)getQuery().getMDObject("Unique ID",extDimID,"Dimension");
						if (dim != null)
						{
							MDHierarchy hier = dim.getDefaultHierarchy();
							if (hier != null)
								hID = hier.getUniqueID();
						}
					}
					catch (MetadataManagerException e) 
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidDimensionException.class,
							extDimID, getStep(), null, null, e);
					}
		
					// The qualifier source is the hierarchy source when a hierarchy ID is known,
					// or else the dimension source. If neither is known, extIdSrc stays null.
					if (hID != null)
					try
					{
						extIdSrc = (StringSource)getSourceManager().getSourceByID(hID);
					}
					catch (QueryException e) 
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidHierarchyException.class,
							hID, getStep(), extDimID, null, e);
					}
					else
					if (dim != null)
					try
					{
						extIdSrc = (StringSource)getSourceManager().getSourceByID(dim.getUniqueID());
					}
					catch (QueryException e) 
					{
						throw new MetadataRuntimeException(getQuery(),
							e.getMessage(), InvalidDimensionException.class,
							dim.getUniqueID(), getStep(), null, null, e);
					}
					
					olapDimMember = (OlapQDRMember)baseQdr.getDimMember(extDimID);			
					
					if (olapDimMember != null)
					{
						String extDimMbrID = null;
						Object dimMemberData = olapDimMember.getData();
						// The member's data, as a string, is the member ID; a member with no data
						// adds no qualifier for that dimension.
						if (dimMemberData != null)
							extDimMbrID = dimMemberData.toString();
						
						if (extDimMbrID != null)
						{			
							String extDriver = MMUtilities._getDriverType(extDimMbrID);			
																						
							// IDs whose driver type is PSR are translated through the psr2aw table
							// held in the metadata root properties.
							if (extDriver != null && extDriver.equals("PSR") )
							{
								extDimMbrID = Utility.convertIDs(extDimMbrID,
									(Hashtable)getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("psr2aw"));			
							}
							
							// In unique value mode, the ID is mapped to a unique value using the
							// dimension, hierarchy and level. Failures here surface as
							// QueryRuntimeException rather than MetadataRuntimeException.
							if (isUniqueValueMode())
							{
								try
								{
									extDimMbrID = getSourceManager().getUniqueValue(extDimID, hID, (String)olapDimMember.getLevel(), extDimMbrID);
								}
								catch (OLAPException oe)
								{
									throw new QueryRuntimeException(oe.getMessage(), oe);
								}
							}
						
							// Each qualifier fixes the measure at the base member of one
							// dimension.
							dsft.addQualifier(extIdSrc,extDimMbrID);
						}
					}
				}
			}
			return dsft;
		}
		
		/**
		 * Resolves the measure to index, builds a copy of it qualified by the base QDRs, and
		 * divides the first by the second.
		 */
		protected Source getRelationshipIndexStepSource(DataProvider dp)
		{
			NumberSource ms = null, cms = null;
			// Get the RelationshipIndexStep object that is being processed.
			
			RelationshipIndexStep riStep = (RelationshipIndexStep)getStep();

			// Get the value to be indexed.
			// First get the base indexed measure
			CalcValue measureCV = riStep.getIndexMeasure();
			try
			{
				// The cast is inside the try, so a non-numeric measure is reported as
				// InvalidMeasureException.
				ms = (NumberSource)CalcStepEvaluatorUtil.getOperandSource(measureCV, getOwner().getQueryEvaluator());
			}
			catch (Exception e)
			{
				throw new MetadataRuntimeException(getQuery(),
					e.getMessage(), InvalidMeasureException.class,
					(measureCV==null) ? null : CalcStepEvaluatorUtil.getStringValue(measureCV), getStep(), null, null, e);
			}

			// Create a template on the measure to be qualified by the base qdrs.
			QDRTemplate dsft = new QDRTemplate(ms, dp);
			
			// Get the base for the index.			
			CalcValue baseTM = riStep.getIndexBaseTimeMember();
			
			// Any exception from the time-member pass is rewrapped as InvalidMeasureException,
			// including a value that is not an OlapQDR.
			try
			{
				dsft = updateQDRTemplate(dsft, (OlapQDR)baseTM.getValue());				
			}
			catch (Exception e)
			{
				throw new MetadataRuntimeException(getQuery(),
					e.getMessage(), InvalidMeasureException.class,
					null, getStep(), null, null, e);
			}
			
			CalcValue baseDimMember = riStep.getIndexBaseDimMember();

			// The dimension-member pass is not wrapped, so its exceptions propagate as thrown. Its
			// qualifiers join those already added for the time member.
			dsft = updateQDRTemplate(dsft, (OlapQDR)baseDimMember.getValue());
			
			// Get the source for the qualified base measure.
			cms = (NumberSource)dsft.getSource();
			
			// Example: if the measure is 150 at the current cell and 120 at the base coordinates,
			// divide receives 150 and 120.
			return divide(dp,ms,cms);
		} // getRelationshipIndexStepSource
			
	} // RelationshipIndexStepState class
}
