/*
 * Builds an OLAP API Source that applies a time-series calculation to a measure along a time
 * hierarchy: a lag, a moving window, a cumulative or to-date total, or positional periods ago.
 * Each TimeTemplate setter copies one input into a TimeTemplateState held through the
 * SourceTemplate base. TimeTemplateGenerator later reads that state in generateSource and picks
 * the calculation from the period code in m_nPeriod. When the query reports is9203(), most cases
 * call NumberSource's built-in lag, moving or cumulative methods on an MdmLevelHierarchy looked up
 * by ID. Otherwise they build the same result from joins, sorts and intervals.
 */
package oracle.dss.dataSource;

import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DateSource;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.metadata.mdm.MdmLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Template to handle the complexity of time calculations.
 */
public class TimeTemplate extends SourceTemplate {

    //types

    /**
     * Identifies that calculation looks back a number of days.
     */
     public static final int DAY = 0;
 
     /**
      * Identifies that calculation looks back a number of weeks.
      */
     public static final int WEEK = 1;
 
     /**
      * Identifies that calculation looks back a number of months.
      */
     public static final int MONTH = 2;
 
     /**
      * Identifies that calculation looks back a number of quarters.
      */
     public static final int QUARTER = 3;
 
     /**
      * Identifies that calculation looks back a number of years.
      */
     public static final int YEAR = 4;
 
     /**
      * Identifies that calculation looks back a number of periods.
      */
     public static final int PERIOD = 5;
 
     /**
      * Identifies that calculation is average based.
      */
     public static final int MOVING_AVERAGE = 6;
 
     /**
      * Identifies that calculation is accumulated to date based.
      */
     public static final int YTD = 7;
 
     /**
      * Identifies that calculation is minimum based.
      */
     public static final int MOVING_MINIMUM = 8;
 
     /**
      * Identifies that calculation is maximum based.
      */
     public static final int MOVING_MAXIMUM = 9;
 
     /**
      * Identifies that calculation is total based.
      */
     public static final int MOVING_TOTAL = 10;
 
     /**
      * Identifies that calculation total accumulated based.
      */
     public static final int CUMULATIVE_TOTAL = 11;
 
     /**
      * Identifies that calculation total accumulated based.
      */
     public static final int CUMULATIVE_PARENT = 12;
 
     /**
      * Identifies that calculation total accumulated based.
      */
     public static final int CUMULATIVE_LEVEL = 13;
 
     /**
      * Identifies that calculation is a positional periods ago
      */
     public static final int PERIOD_LEVEL = 14;

    /**
     * Template to handle the complexity of time calculations.
     *
     * @param	dp DataProvider
     */
    public TimeTemplate(DataProvider dp)
    {
        // Gives the base class a generator bound to the same DataProvider and a fresh state whose
        // references are null, whose counts are 0 and whose calc type is -1; the generator is what
        // turns that state into a Source.
        super(new TimeTemplateGenerator(dp), new TimeTemplateState(), dp);

    }

    /**
     * Sets the query server.
     *
     * @param	query QueryServer
     */
    public void setQuery(QueryServer query)
    {
        // Each setter follows the same read-modify-write pattern: fetch the current state, change
        // one field, then pass it back through setCurrentState. Most calculation cases consult
        // this query through is9203() or is92(), and it supplies the source manager for Mdm
        // lookups, so it must be set before those cases run.
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());

        state.m_query = query;

        setCurrentState(state);
    }

    /**
     * Sets the measure.
     *
     * @param	measure Source
     */
    public void setMeasure(Source measure)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Nearly every calculation branch casts the measure to NumberSource, so a non-numeric
        // Source there raises ClassCastException.
        state.m_sourceMeasure = measure;
        setCurrentState(state);
    }

    /**
     * Sets the parent relation.
     *
     * @param	parentRelation Source
     */
    public void setParentRelation(Source parentRelation)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Only CUMULATIVE_PARENT reads this relation; it is joined onto the time hierarchy to form
        // the source whose cumulative interval is totalled.
        state.m_parentRel = parentRelation;

        setCurrentState(state);
    }

    /**
     * Sets the time hierarchy.
     *
     * @param	hierarchy Source
     */
    public void setTimeHierarchy(Source hierarchy)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Must be non-null for any calculation to run, because generateSource returns a constant 0
        // source otherwise; the fallback paths rejoin their results on its value().
        state.m_sourceTimeHierarchy = hierarchy;
        setCurrentState(state);
     }

    /**
     * Sets the time hierarchy ID.
     *
     * @param	hid String
     */
    public void setTimeHierarchyID(String hid)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Looked up through the query's source manager as an MdmLevelHierarchy whenever the
        // built-in NumberSource methods are used, and always by PERIOD_LEVEL.
        state.m_timeHierID = hid;

        setCurrentState(state);
    }

    /**
     * Sets the time ancestor level ID.
     *
     * @param	lid String
     */
    public void setTimeAncestorLevelID(String lid)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Read only by YTD and CUMULATIVE_LEVEL in their is9203 paths, where it is resolved to the
        // MdmLevel passed as the bound of cumulativeTotal.
        state.m_timeAncID = lid;

        setCurrentState(state);
    }

    /**
     * Sets the end date source.
     *
     * @param	dateSourceEnd DateSource
     */
    public void setDateSourceEnd(DateSource dateSourceEnd)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Required by generateSource's guard; the DAY to YEAR fallbacks shift it with plusDays or
        // plusMonths, and the PERIOD and moving fallbacks sort time members by it in ascending
        // order.
        state.m_dateSourceEnd = dateSourceEnd;

        setCurrentState(state);
    }

    /**
     * Sets the time relation.
     *
     * @param	relation Source
     */
    public void setTimeRelation(Source relation)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Required along with the hierarchy and the end date; joined onto the hierarchy, it builds
        // timeJoin for every path that does not use the Mdm methods.
        state.m_sourceTimeRelation = relation;
        setCurrentState(state);
    }

    /**
     * Sets the ancestor relation.
     *
     * @param	rel Source
     */
    public void setAncestorsRel(Source rel)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // YTD and CUMULATIVE_LEVEL fallbacks pass this relation to selectValues on the ancestor
        // level source, so both must be set for those paths or a NullPointerException follows.
        state.m_ancestorRel = rel;

        setCurrentState(state);
    }
    
    /**
     * Sets the ancestor level source.
     *
     * @param	ancSrc Source
     */
    public void setAncestorLevelSource(Source ancSrc)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        state.m_ancestorLevelSource = ancSrc;

        setCurrentState(state);
    }

    /**
     * Sets the level.
     *
     * @param	level Source
     */
    public void setLevel(Source level)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // When set, timeJoin is keyed by this level instead of by the time relation itself, and
        // CUMULATIVE_PARENT also joins it onto the parent source; the DAY to YEAR fallbacks
        // rebuild timeJoin without it.
        state.m_level = level;

        setCurrentState(state);
    }

    /**
     * Sets the level id.
     *
     * @param	lid String
     */
    public void setLevelID(String lid)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Only PERIOD_LEVEL resolves this to an MdmLevel; if the lookup yields null,
        // generateSource returns null.
        state.m_levelID = lid;

        setCurrentState(state);
    }

    /**
     * Specifies the start period for the calculation.
     *
	 * @param start The start period as a string
     */
    public void setStartPeriod(String start)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // A hierarchy value. When it is non-null, CUMULATIVE_TOTAL, CUMULATIVE_PARENT and
        // CUMULATIVE_LEVEL use zero for the measure on members ending before this one, and they
        // take that path before any is9203 check.
        state.m_startPeriod = start;

        setCurrentState(state);
    }

    /**
     * Specifies the number of periods.
     *
	 * @param periods The number of periods used in the calculation
     */
    public void setPeriods(int periods)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // Serves as the lag count and as the moving window length. The moving cases use its
        // absolute value, and PERIOD_LEVEL passes it unchanged to positionalPeriodsAgo.
        state.m_nPeriods = periods;

        setCurrentState(state);
    }

    /**
     * Specifies the current period.
     *
	 * @param period A number identifying the current period - the period to calc on.
     */
    public void setPeriod(int period)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        // generateSource switches on this value, compared against class constants such as WEEK or
        // MOVING_TOTAL, to choose the calculation; the default 0 equals DAY.
        state.m_nPeriod = period;

        setCurrentState(state);
    }

    /**
     * Specifies the calculation type.
     *
	 * @param type One of the published attributes in TimeTemplate.
     */
    public void setCalcType(int type)
    {
        TimeTemplateState state = ((TimeTemplateState)getCurrentState());
        state.m_calcType = type;

        setCurrentState(state);
    }

    /**
     * Holds every template input. clone builds a new instance from the same field values, so the
     * copy shares the original Source, DateSource and QueryServer references.
     */
    private static class TimeTemplateState implements MetadataState
    {
        private Source        m_sourceMeasure;
        private Source        m_sourceTimeHierarchy;
        private Source        m_sourceTimeRelation;
        private Source        m_ancestorLevelSource;
        private Source        m_ancestorRel;
        private DateSource    m_dateSourceEnd;
        private Source       m_level;
        private String 		 m_levelID;
        private Source        m_parentRel;
        private String        m_startPeriod;
        private int           m_nPeriods;
        private int           m_nPeriod;
        private int           m_calcType = -1;
        private QueryServer   m_query = null;
        private String        m_timeHierID = null;
        private String        m_timeAncID = null;

        public TimeTemplateState()
        {
            this(null, null, null, null, null, (DateSource)null, null, null, null, 0, 0, -1, null, null, null, null);
        }

        private TimeTemplateState (Source measure, Source timeHierarchy, Source timeRelation,
                                  Source ancestorLevelSource, Source ancestorRel, DateSource dateSourceEnd, Source level,
                                  Source parentRel, String startPeriod, int nPeriods, int nPeriod, int calcType, 
                                  String timeHierID, String timeAncID, String levelID, QueryServer query)
        {
            m_sourceMeasure = measure;
            m_sourceTimeHierarchy = timeHierarchy;
            m_sourceTimeRelation = timeRelation;
			m_dateSourceEnd = dateSourceEnd;
            m_ancestorLevelSource = ancestorLevelSource;
            m_ancestorRel = ancestorRel;
            m_parentRel = parentRel;
            m_startPeriod = startPeriod;
            m_nPeriods = nPeriods;
            m_nPeriod = nPeriod;
            m_level = level;
            m_levelID = levelID;
            m_calcType = calcType;
            m_query = query;
            m_timeHierID = timeHierID;
            m_timeAncID = timeAncID;
        }

        @Override
        public Object clone()
        {
            return new TimeTemplateState(m_sourceMeasure, m_sourceTimeHierarchy, m_sourceTimeRelation,
					m_ancestorLevelSource, m_ancestorRel, m_dateSourceEnd, m_level,
                	m_parentRel, m_startPeriod, m_nPeriods, m_nPeriod, m_calcType, m_timeHierID, m_timeAncID, m_levelID, m_query);
        }

        public Source getMeasure() {
            return m_sourceMeasure;
        }

        public Source getTimeHierarchy() {
            return m_sourceTimeHierarchy;
        }

        public String getTimeHierarchyID()
        {
            return m_timeHierID;
        }
        public String getTimeLevelID()
        {
            return m_levelID;
        }
        public String getTimeAncestorID()
        {
            return m_timeAncID;
        }

        public Source getTimeRelation() {
            return m_sourceTimeRelation;
        }

        public Source getParentRelation()
        {
            return m_parentRel;
        }

        public DateSource getDateSourceEnd()
        {
            return m_dateSourceEnd;
        }

        public String getStartPeriod()
        {
            return m_startPeriod;
        }

        public int getPeriod()
        {
            return m_nPeriod;
        }

        public int getPeriods()
        {
            return m_nPeriods;
        }
    }


    /**
     * Turns a TimeTemplateState into a Source. getMdmObject resolves metadata IDs for the is9203
     * paths and for PERIOD_LEVEL, and generateSource holds the logic for each calculation.
     */
    private final static class TimeTemplateGenerator extends BaseTemplateGenerator
    {
        public TimeTemplateGenerator(DataProvider dp)
        {
            super(dp);
        }

        // returns the Mdm object with the given ID from the query's source manager
        public MdmObject getMdmObject(String objectID, QueryServer query){
            try
            {
                // Any failure during lookup is rethrown as an unchecked QueryRuntimeException
                // carrying the original as its cause; this includes the NullPointerException from
                // a null query or evaluator.
                return ((QueryEvaluator)query.m_mainQueryEval).getSourceManager().getNewMdmObject(objectID);
            }
            catch (Exception e)
            {
                throw new QueryRuntimeException(e.getMessage(), e);
            }
        }

        public Source generateSource(MetadataState state)
        {
            // Reads the state into locals; nPeriods is a local copy, so the sign flip in the
            // moving cases leaves the stored state unchanged.
            TimeTemplateState ttState = (TimeTemplateState)state;
            Source source = null;

            // allow template to be called without setting up all the stuff to force a fake result
            Source measure = ttState.getMeasure();
            Source timeHier = ttState.getTimeHierarchy();
            String timeHierID = ttState.getTimeHierarchyID();
            Source timeRel = ttState.getTimeRelation();
            Source parentRel = ttState.getParentRelation();
            Source level = ttState.m_level;
            String levelID = ttState.getTimeLevelID(); 
            DateSource dateSourceEnd = ttState.getDateSourceEnd();
            int nPeriod = ttState.getPeriod();
            int nPeriods = ttState.getPeriods();


            // Guard: unless the hierarchy, the time relation and the end date are all set, the
            // result is a constant 0 source and the switch is never reached.
            if (timeHier != null && timeRel != null && dateSourceEnd != null)
            {
                Source tmp = null, timeJoin = null;
                // timeJoin pairs the hierarchy with the time relation, keyed by the relation
                // itself or, if a level is set, by that level; the PERIOD, moving and cumulative
                // fallbacks build on it.
                if(level == null ){
                    timeJoin = timeHier.join(timeRel, timeRel);
                }
                else {
                    timeJoin = timeHier.join(timeRel, level);
                }

                // Every named case returns directly, so only the default reaches the final return.
                switch(nPeriod)
                {
                    case TimeTemplate.WEEK:
                        // When is9203() is true, the lag is delegated to lagWeeks on the hierarchy
                        // object; otherwise it is computed from end dates.
                        boolean is9203 = ttState.m_query.is9203();
                        if(is9203) {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lagWeeks(lvlHier, nPeriods);
                        } else
                        {
                            timeJoin = timeHier.join(timeRel, timeRel);
                            // The fallback joins timeJoin to the end date shifted back seven days
                            // per period and takes maximum() of the measure over that join; for
                            // example, nPeriods 2 gives plusDays(-14).
                            Source startDate = timeJoin.join(dateSourceEnd, dateSourceEnd.plusDays(-nPeriods*7));
                            return (Source)((NumberSource)measure.join(startDate)).maximum();
                        }
                    case TimeTemplate.DAY:
                        is9203 = ttState.m_query.is9203();
                        if(is9203) {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lagDays(lvlHier, nPeriods);
                        
                        } else
                        {
                            timeJoin = timeHier.join(timeRel, timeRel);
                            // Same shape as the WEEK fallback with a shift of whole days; for
                            // example, nPeriods 3 gives plusDays(-3).
                            Source startDate = timeJoin.join(dateSourceEnd, dateSourceEnd.plusDays(-nPeriods));
                
                            return (Source)((NumberSource)measure.join(startDate)).maximum();
                        }
                    case TimeTemplate.MONTH:
                        is9203 = ttState.m_query.is9203();
                        if(is9203) 
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lagMonths(lvlHier, nPeriods);

                        } else
                        {
                            timeJoin = timeHier.join(timeRel, timeRel);
                            // Months shift directly; for example, nPeriods 1 gives plusMonths(-1).
                            Source startDate = timeJoin.join(dateSourceEnd, dateSourceEnd.plusMonths(-nPeriods));
                
                            return (Source)((NumberSource)measure.join(startDate)).maximum();

                        }
                    case TimeTemplate.QUARTER:
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lagQuarters(lvlHier, nPeriods);
                        
                        } else
                        {
                            timeJoin = timeHier.join(timeRel, timeRel);
                            // A quarter is counted as three months, so nPeriods 2 gives
                            // plusMonths(-6).
                            Source startDate = timeJoin.join(dateSourceEnd, dateSourceEnd.plusMonths(-3*nPeriods));
                
                            return (Source)((NumberSource)measure.join(startDate)).maximum();
                        }
                    case TimeTemplate.YEAR:
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lagYears(lvlHier, nPeriods);
                        
                        } else
                        {
                            timeJoin = timeHier.join(timeRel, timeRel);
                            // A year is counted as twelve months, so nPeriods 1 gives
                            // plusMonths(-12).
                            Source startDate = timeJoin.join(dateSourceEnd, dateSourceEnd.plusMonths(-12*nPeriods));
                
                            return (Source)((NumberSource)measure.join(startDate)).maximum();

                        }                        
                    case TimeTemplate.PERIOD:
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).lag(lvlHier, nPeriods);

                        } else
                        {
                            // This fallback uses position rather than date arithmetic. Time
                            // members are ordered by ascending end date, and offset(-nPeriods)
                            // shifts nPeriods places back in that order.
                            tmp = timeJoin.sortAscending(dateSourceEnd);
                            
                            // joinHidden brings in the shifted positions without exposing them as
                            // an output, and the final join maps the result back onto hierarchy
                            // values.
                            return measure.joinHidden(tmp.offset(-nPeriods)).join(tmp, timeHier.value());
                        }
                    case TimeTemplate.MOVING_AVERAGE:
                        // The window size is taken as an absolute value, so -3 and 3 give the same
                        // window.
                        if(nPeriods < 0){
                            nPeriods = -nPeriods;
                        }

                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            // Offsets 1-nPeriods to 0 span nPeriods positions ending at the
                            // current one; for example, nPeriods 3 gives the interval -2 to 0,
                            // which covers positions -2, -1 and 0.
                            return (Source)((NumberSource)measure).movingAverage(lvlHier, 1-nPeriods, 0);

                        } else
                        {
                            Source sortedTime = timeJoin.sortAscending(dateSourceEnd);
                            
                            // The fallback applies the same interval to time members sorted by end
                            // date, averages the measure over it, and rejoins the result on
                            // hierarchy values.
                            return ((NumberSource)measure.join(sortedTime.movingInterval(1-nPeriods, 0))).average().join(sortedTime, timeHier.value());
                        }
                    // MOVING_MINIMUM, MOVING_MAXIMUM and MOVING_TOTAL repeat the MOVING_AVERAGE
                    // pattern and differ only in the aggregate applied over the window.
                    case TimeTemplate.MOVING_MINIMUM:
                        if(nPeriods < 0){
                            nPeriods = -nPeriods;
                        }
                        
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).movingMinimum(lvlHier, 1-nPeriods, 0);
                        } else
                        {
                            Source sortedTime = timeJoin.sortAscending(dateSourceEnd);
                            
                            return ((NumberSource)measure.join(sortedTime.movingInterval(1-nPeriods, 0))).minimum().join(sortedTime, timeHier.value());
                        }
                    case TimeTemplate.MOVING_MAXIMUM:
                        if(nPeriods < 0){
                            nPeriods = -nPeriods;
                        }
                        
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).movingMaximum(lvlHier, 1-nPeriods, 0);
                        } else
                        {
                            Source sortedTime = timeJoin.sortAscending(dateSourceEnd);
                            
                            return ((NumberSource)measure.join(sortedTime.movingInterval(1-nPeriods, 0))).maximum().join(sortedTime, timeHier.value());
                        }
                    case TimeTemplate.MOVING_TOTAL:
                        if(nPeriods < 0){
                            nPeriods = -nPeriods;
                        }
                        
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            return (Source)((NumberSource)measure).movingTotal(lvlHier, 1-nPeriods, 0);
                        } else
                        {
                            Source sortedTime = timeJoin.sortAscending(dateSourceEnd);
                            
                            return ((NumberSource)measure.join(sortedTime.movingInterval(1-nPeriods, 0))).total().join(sortedTime, timeHier.value());
                        }
                    case TimeTemplate.YTD:
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy timehier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                            // The ancestor level from setTimeAncestorLevelID is passed as the
                            // level argument of cumulativeTotal, starting at offset 0.
                            MdmLevel timelevel = (MdmLevel)getMdmObject(ttState.m_timeAncID, ttState.m_query);
                            return ((NumberSource)measure).cumulativeTotal(timehier, 0, timelevel);
                        } else
                        {
                            Source ancestorrel = ttState.m_ancestorRel;
                            // The fallback selects ancestor-level values through the ancestor
                            // relation and joins them onto the hierarchy before the time relation,
                            // so the cumulative interval is taken within that ancestor grouping.
                            Source ancestors = ttState.m_ancestorLevelSource.selectValues(ancestorrel);
                            Source ytdJoin = timeHier.join(ancestors, ancestors).join(timeRel, timeRel);
                            return ((NumberSource)measure.join(ytdJoin.cumulativeInterval())).total().join(ytdJoin, timeHier.value());
                        }
                    case TimeTemplate.CUMULATIVE_TOTAL:
                        Source dateEnd = ttState.m_dateSourceEnd;
                        // When a start period is set, it is handled ahead of, and in place of, the
                        // is9203 path.
                        if(((ttState.getStartPeriod()) != null))
                        {                       
                            String start_time= ttState.getStartPeriod();
                            // Fetches the end date of the start member by joining the end date to
                            // the hierarchy at that value.
                            Source  startDateHere = dateEnd.join(timeHier, start_time);
                            
                            NumberSource nullString = getDataProvider().createConstantSource("").toIntegerSource();
                            NumberSource zero = getDataProvider().createConstantSource(0);
                            // Members ending before the start contribute zero, so the running
                            // total accumulates only from the start period onward.
                            NumberSource current = dateEnd.ge(startDateHere).implies((NumberSource)measure, zero);
                            
                            current = (current.join(timeJoin.cumulativeInterval())).total().join(timeJoin, timeHier.value());
                            // Members before the start receive the constant built above instead of
                            // a running total.
                            return dateEnd.ge(startDateHere).implies(current, nullString);
                        }
                        // Without a start period, the running total covers the whole hierarchy: it
                        // uses the built-in cumulativeTotal at offset 0 when is9203() is true, and
                        // otherwise totals the measure over timeJoin's cumulative interval.
                        is9203 = ttState.m_query.is9203();
                        if(is9203)
                        {
                            // 9203 and above
                            MdmLevelHierarchy lvlHier = (MdmLevelHierarchy)getMdmObject(timeHierID, ttState.m_query);
                            return ((NumberSource)measure).cumulativeTotal(lvlHier, 0);
                        }
                        return ((NumberSource)measure.join(timeJoin.cumulativeInterval())).total().join(timeJoin, timeHier.value());

                    case TimeTemplate.CUMULATIVE_PARENT:
                        // CUMULATIVE_PARENT has no is9203 path; it always builds its interval from
                        // the parent relation, narrowed by the level when one is set.
                        Source parent_source = timeHier.join(parentRel, parentRel);
                        if (level != null)
                        {
                            parent_source = parent_source.join(level);
                        }

                        // The start-period handling matches CUMULATIVE_TOTAL but accumulates over
                        // parent_source instead of timeJoin.
                        if(((ttState.getStartPeriod()) != null)) 
                        {                       
                            Source dateEnd1 = ttState.m_dateSourceEnd;
                            String start_time1 = ttState.getStartPeriod();
                            Source  Date1 = dateEnd1.join(timeHier, start_time1);
                            NumberSource nullString = getDataProvider().createConstantSource("").toIntegerSource();
                            NumberSource zero = getDataProvider().createConstantSource(0);
                            NumberSource current = dateEnd1.ge(Date1).implies((NumberSource)measure, zero);
                            current = (current.join(parent_source.cumulativeInterval())).total().join(parent_source, timeHier.value());
                            return dateEnd1.ge(Date1).implies(current, nullString);
                        } else 
                        {    
                            return ((NumberSource)measure.join(parent_source.cumulativeInterval())).total().join(parent_source, timeHier.value());
                        }

                    case TimeTemplate.CUMULATIVE_LEVEL:
                       	// Rebuilds timeJoin through the ancestor-level values, as the YTD fallback
                       	// does, which replaces the level-based join made before the switch.
                       	Source ancestorRel1 = ttState.m_ancestorRel;
                        Source tmpRel1 = ttState.m_ancestorLevelSource.selectValues(ancestorRel1);
                        timeJoin = timeHier.join(tmpRel1, tmpRel1);
                        timeJoin = timeJoin.join(timeRel, timeRel);

                        dateEnd = ttState.m_dateSourceEnd;

                        if(((ttState.getStartPeriod()) != null))
                        {
                            String start_time = ttState.getStartPeriod();
                            Source startDateHere = dateEnd.join(timeHier, start_time);
                                    
                            NumberSource nullString = getDataProvider().createConstantSource("").toIntegerSource();
                            NumberSource zero = getDataProvider().createConstantSource(0);
                                        
                            NumberSource current = dateEnd.ge(startDateHere).implies((NumberSource)measure,zero);

                            current = (current.join(timeJoin.cumulativeInterval())).total().join(timeJoin, timeHier.value());
                            // When is92() is true, the running total is further reduced with
                            // maximum().
                            if(ttState.m_query.is92())
                            {
                                current = current.maximum();
                            }
                            return dateEnd.ge(startDateHere).implies(current, nullString);
                        }
                        // Without a start period there are three outcomes. If both is92() and
                        // is9203() are true, the built-in cumulativeTotal bounded by the ancestor
                        // level is used. If only is92() is true, maximum() is added to the
                        // fallback. Otherwise the plain fallback is returned.
                        if(ttState.m_query.is92())
                        {
                            if(ttState.m_query.is9203())
                            {
                                // 9203 and above
                                MdmLevelHierarchy cumeHier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                                MdmLevel ancLevel = (MdmLevel)getMdmObject(ttState.m_timeAncID, ttState.m_query);
                                return ((NumberSource)measure).cumulativeTotal(cumeHier, 0, ancLevel);
                            }
                            return ((NumberSource)measure.join(timeJoin.cumulativeInterval())).total().join(timeJoin, timeHier.value()).maximum();
                        }
                        return ((NumberSource)measure.join(timeJoin.cumulativeInterval())).total().join(timeJoin, timeHier.value());

                    case TimeTemplate.PERIOD_LEVEL:
                        // PERIOD_LEVEL always uses Mdm lookups regardless of is9203(), so the
                        // query, the hierarchy ID and the level ID must all be set.
                        MdmLevelHierarchy periodhier = (MdmLevelHierarchy)getMdmObject(timeHierID,ttState.m_query);
                        MdmLevel periodlevel = (MdmLevel)getMdmObject(levelID, ttState.m_query);
                        if (periodlevel != null)
                            return ((NumberSource)measure).positionalPeriodsAgo(periodhier, periodlevel, nPeriods);
                        else
                            return null;

                        default:
                            if(measure != null) {
                                tmp = measure.join(tmp, getDataProvider().getEmptySource(), 3, false);
                            }
                            source = tmp;
                }
            } else {
                source = (Source)getDataProvider().createConstantSource(0);
            }
            return source;

        }
    }
}
