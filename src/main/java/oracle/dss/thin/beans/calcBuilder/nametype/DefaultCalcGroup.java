package oracle.dss.thin.beans.calcBuilder.nametype;

import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.CalcStepUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.NameTypeCalcPage;

/**
 * DefaultCalcGroup is default placeholder for predefined calc's.
 */
public class DefaultCalcGroup extends CalcGroup
{
    /**
     * Arithmetic predefined calc group.
     */
    public final static int ARITHMETIC_CALCGROUP = 0;

    /**
     * Advanced arithmetic predefined calc group.
     */
    public final static int ADVANCEDARITHMETIC_CALCGROUP = 1;

    /**
     * Prior and future predefined calc group.
     */
    public final static int PRIORFUTURE_CALCGROUP = 2;

    /**
     * Time frame predefined calc group.
     */
    public final static int TIMEFRAME_CALCGROUP = 3;

    /**
     * Group type for default calc groups.
     */
    protected int m_nGroupType;

    /**
     * Construct calc group for standard arithmetic calc's.
     * @param page NameTypeCalcPage owning this CalcGroup
     * @param nGroupType i.e. Arithmetic
     */
    public DefaultCalcGroup(NameTypeCalcPage page, int nGroupType)
    {
        // All four constructors go through init. Omitted arguments default to useShowMember false
        // and a null context, and a null context offers every entry without filtering.
        super(page);
        init(page, nGroupType, false, null);
    }

    /**
     * Construct calc group for standard arithmetic calc's.
     * @param page NameTypeCalcPage owning this CalcGroup
     * @param nGroupType i.e. Arithmetic
     * @param context used to customize display of calc elements
     */
    public DefaultCalcGroup(NameTypeCalcPage page, int nGroupType, CalcCustomizerContext context)
    {
        super(page);
        init(page, nGroupType, false, context);
    }

    /**
     * Construct calc group for standard arithmetic calc's.
     * @param page NameTypeCalcPage owning this CalcGroup
     * @param nGroupType i.e. Arithmetic
     * @param useShowMember if true, use the alternate list of calc entries
     */
    public DefaultCalcGroup(NameTypeCalcPage page, int nGroupType, boolean useShowMember)
    {
        super(page);
        init(page, nGroupType, useShowMember, null);
    }

    /**
     * Construct calc group for standard arithmetic calc's.
     * @param page NameTypeCalcPage owning this CalcGroup
     * @param nGroupType i.e. Arithmetic
     * @param useShowMember if true, use the alternate list of calc entries
     * @param context used to customize display of calc elements
     */
    public DefaultCalcGroup(NameTypeCalcPage page, int nGroupType, boolean useShowMember, CalcCustomizerContext context)
    {
        super(page);
        init(page, nGroupType, useShowMember, context);
    }

    /**
     * Get name of calc group.
     * @return String name of calc group.
     */
    public String getName()
    {
        String sName = null;
        switch (getType())
        {
            case ARITHMETIC_CALCGROUP:
                sName = getNameTypeCalcPage().getResourceString("ArithmeticCalcGroup_Name");
                break;
            case ADVANCEDARITHMETIC_CALCGROUP:
                sName = getNameTypeCalcPage().getResourceString("AdvancedArithmeticCalcGroup_Name");
                break;
            case PRIORFUTURE_CALCGROUP:
                sName = getNameTypeCalcPage().getResourceString("PriorFutureCalcGroup_Name");
                break;
            case TIMEFRAME_CALCGROUP:
                sName = getNameTypeCalcPage().getResourceString("TimeFrameCalcGroup_Name");
                break;
            // An unrecognized type yields null rather than a resource string.
            default:
                break;
        }
        return sName;
    }

    /**
     * Get description of calc group.
     * @return String description of calc group.
     */
    public String getDescription()
    {
        String sDesc = null;
        switch (getType())
        {
            case ARITHMETIC_CALCGROUP:
                sDesc = getNameTypeCalcPage().getResourceString("ArithmeticCalcGroup_Desc");
                break;
            case ADVANCEDARITHMETIC_CALCGROUP:
                sDesc = getNameTypeCalcPage().getResourceString("AdvancedArithmeticCalcGroup_Desc");
                break;
            case PRIORFUTURE_CALCGROUP:
                sDesc = getNameTypeCalcPage().getResourceString("PriorFutureCalcGroup_Desc");
                break;
            case TIMEFRAME_CALCGROUP:
                sDesc = getNameTypeCalcPage().getResourceString("TimeFrameCalcGroup_Desc");
                break;
            // As with getName, an unrecognized type yields a null description.
            default:
                break;
        }
        return sDesc;
    }

    /**
     * Get type of calcgroup.
     */
    public int getType()
    {
        return m_nGroupType;
    }

    /**
     * Set type of calcgroup.
     */
    public void setType(int nType)
    {
        m_nGroupType = nType;
    }

    /**
     * Create calc entries based on type.
     * @param page owning NameTypeCalcPage
     * @param nGroupType type of CalcGroup (default)
     * @param useShowMember if true, use the alternate list of calc entries
     * @param context used to customize display of calc elements
     */
    protected void init(NameTypeCalcPage page, int nGroupType, boolean useShowMember,
        CalcCustomizerContext context)
    {
        try
        {
            // A ThinException here is ignored and init carries on, so entries are still built.
            // Availability below reads the context argument directly, not what was stored.
            setCalcCustomizerContext(context);
        }
        catch (ThinException e)
        {
        }

        Vector vEntries = getCalcEntries();

        // The type is set before entries are built. getName and getDescription read it, and an
        // unknown type leaves both null and the group empty.
        setType(nGroupType);

        // Entries are added by calc type id, in display order
        switch (nGroupType)
        {
            case ARITHMETIC_CALCGROUP:
                // useShowMember selects a different list. Ids 0, 9, 14 and 18 appear in both lists
                // of their group, and the advanced arithmetic lists share none.
                if (useShowMember == true)
                {
                    // Entries are appended to the group's existing list. A skipped id leaves no
                    // gap, so later entries move up one position.
                    if (isAvailable(context, 0) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 0));
                    if (isAvailable(context, 25) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 25));
                    if (isAvailable(context, 15) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 15));
                    if (isAvailable(context, 24) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 24));
                    if (isAvailable(context, 23) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 23));
                }
                else
                {
                    if (isAvailable(context, 0) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 0));
                    if (isAvailable(context, 26) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 26));
                }
                break;

            case ADVANCEDARITHMETIC_CALCGROUP:
                if (useShowMember == true)
                {
                    if (isAvailable(context, 4) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 4));

                    if (isAvailable(context, 21) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 21));

                    if (isAvailable(context, 6) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 6));
                }
                else
                {
                    if (isAvailable(context, 20) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 20));

                    if (isAvailable(context, 8) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 8));

                    if (isAvailable(context, 2) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 2));

                    if (isAvailable(context, 3) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 3));

                    if (isAvailable(context, 7) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 7));

                    if (isAvailable(context, 5) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 5));
                }
                break;

            case PRIORFUTURE_CALCGROUP:
                if (useShowMember == true)
                {
                    if (isAvailable(context, 9) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 9));

                    if (isAvailable(context, 13) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 13));
                }
                else
                {
                    if (isAvailable(context, 9) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 9));

                    if (isAvailable(context, 11) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 11));

                    if (isAvailable(context, 12) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 12));
                }
                break;

            case TIMEFRAME_CALCGROUP:
                if (useShowMember == true)
                {
                    if (isAvailable(context, 14) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 14));

                    if (isAvailable(context, 22) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 22));

                    if (isAvailable(context, 18) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 18));

                    if (isAvailable(context, 19) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 19));
                }
                else
                {
                    // For example, with a context whose measures have no time, both entries here
                    // are time-constrained, so this group ends up with no entries at all.
                    if (isAvailable(context, 14) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 14));

                    if (isAvailable(context, 18) == true)
                        vEntries.addElement(new DefaultCalcEntry(page, 18));
                }
                break;

            default:
                break;
        }
    }


    /**
     * Check whether time is available for the measures of the query,
     * or of the metadata manager when no query is provided.
     */
    protected boolean isTimeAvailable(CalcCustomizerContext context, boolean isPrevious)
    {
        // Starts true, so a null context, no measures, an empty measure list or a
        // MetadataManagerException all leave time reported as available.
        boolean timeAvailable = true;
        MetadataManagerServices mm  = getMetadataManagerServices(context);
        String [] uniqueIDs = null;

        try
        {
            // Measures of the query filter take precedence; the metadata manager's measures are
            // used only when the context has no query.
            Query query = (context != null) ? context.getQueryFilter() : null;

            if (query != null)
            {
                uniqueIDs = query.getMeasures();
            }
            else if (mm != null)
            {
                uniqueIDs = DataUtils.getUniqueIDs(mm.getMeasures());
            }
            // An empty measure list is treated like no list, so time stays available rather than
            // being checked against nothing.
            if ((uniqueIDs != null) && (uniqueIDs.length != 0))
            {
                // DataUtils.isTimeAvailable takes a Vector, so the measure IDs are copied across
                // in their original order.
                Vector unique = new Vector(uniqueIDs.length);
                for(int i = 0; i < uniqueIDs.length; i++)
                {
                    unique.addElement(uniqueIDs[i]);
                }
                // mm is passed as found; when the measures came from the query it may still be
                // null here.
                timeAvailable = DataUtils.isTimeAvailable(mm, unique, isPrevious);
            }
        } // try-catch
        catch (MetadataManagerException e)
        {
        }
        return timeAvailable;
    }

    /**
     * Get metadata manager services via the CalcCustomizerContext
     * @param context CalcCustomizerContext
     * @return MetadataManagerServices associated with context, null if not provided.
     */
    protected MetadataManagerServices getMetadataManagerServices(CalcCustomizerContext context)
    {
        // A null context gives a null manager. Since the query is also null then, isTimeAvailable
        // finds no measures and reports time as available.
        return (context != null) ? context.getMetadataManager() : null;
    }


    /**
     * Check if calc type should be enabled.
     *
     * @param context used to customize display of calc elements
     * @param type The calc type to check.
     * @return boolean True if it's available, false otherwise. Default is true.
     */
    protected boolean isAvailable(CalcCustomizerContext context, int type)
    {
        // Availability defaults to true. With no context there is no step filter and no time
        // check, so every entry in the list is offered.
        boolean bAvailable = true;
        CalcStep calcStep = null;
        boolean isTimeConstrained = false;
        boolean isPrevious = false;

        // This mapping must stay in step with the ids used in init. An id listed there but not
        // here is judged with a null calc step and is never time-checked.
        switch (type)
        {
            case 0:
                calcStep = CalcStepUtils.getCalcStep(200, null);
                break;

            case 2:
                calcStep = CalcStepUtils.getCalcStep(503, null);
                break;

            case 3:
                calcStep = CalcStepUtils.getCalcStep(508, null);
                break;

            case 4:
                calcStep = CalcStepUtils.getCalcStep(511, null);
                break;

            case 5:
                calcStep = CalcStepUtils.getCalcStep(507, null);
                break;

            case 6:
                calcStep = CalcStepUtils.getCalcStep(510, null);
                break;

            case 7:
                calcStep = CalcStepUtils.getCalcStep(505, null);
                break;

            case 8:
                calcStep = CalcStepUtils.getCalcStep(501, null);
                isTimeConstrained = true;
                // Only this entry checks time with isPrevious set; every other time-constrained
                // entry passes false.
                isPrevious = true;
                break;

            case 9:
                calcStep = CalcStepUtils.getCalcStep(600, null);
                isTimeConstrained = true;
                break;

            case 11:
                calcStep = CalcStepUtils.getCalcStep(602, null);
                isTimeConstrained = true;
                break;

            case 12:
                calcStep = CalcStepUtils.getCalcStep(603, null);
                isTimeConstrained = true;
                break;

            case 13:
                calcStep = CalcStepUtils.getCalcStep(611, null);
                isTimeConstrained = true;
                break;

            case 14:
                calcStep = CalcStepUtils.getCalcStep(606, null);
                isTimeConstrained = true;
                break;

            case 15:
                calcStep = CalcStepUtils.getCalcStep(206, null);
                break;

            case 18:
                calcStep = CalcStepUtils.getCalcStep(604, null);
                isTimeConstrained = true;
                break;

            case 19:
                calcStep = CalcStepUtils.getCalcStep(605, null);
                isTimeConstrained = true;
                break;

            case 20:
                calcStep = CalcStepUtils.getCalcStep(610, null);
                isTimeConstrained = true;
                break;

            case 21:
                calcStep = CalcStepUtils.getCalcStep(509, null);
                break;

            case 22:
                calcStep = CalcStepUtils.getCalcStep(613, null);
                isTimeConstrained = true;
                break;

            case 23:
                calcStep = CalcStepUtils.getCalcStep(205, null);
                break;

            case 24:
                calcStep = CalcStepUtils.getCalcStep(204, null);
                break;

            case 25:
                calcStep = CalcStepUtils.getCalcStep(208, null);
                break;

            case 26:
                calcStep = CalcStepUtils.getCalcStep(506, null);
                break;

            default:
                break;

        }

        StepFilter stepFilter = (context != null) ? context.getStepFilter() : null;


        // Without a step filter the step is not screened at all; only the time check below can
        // still hide it.
        if (stepFilter != null)
        {
            bAvailable = stepFilter.evaluateStep(calcStep);
        }

        // The time check runs only after the step filter has accepted the step, so a rejected step
        // never triggers a measure lookup. A filter rejection is final, and the time check can
        // only turn an available step off, never on.
        if ((bAvailable == true) && (isTimeConstrained == true))
        {
            bAvailable = isTimeAvailable(context, isPrevious);
        }

        return bAvailable;
    }
}
