package oracle.dss.dataSource.stepEvaluator;

import javax.naming.NamingException;

import oracle.dss.dataSource.FinalTemplate;
import oracle.dss.dataSource.ListTemplate;
import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.BCJException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * The default step evaluator for a favorite.
 * This step evaluator builds a <code>MultiStep</code> from the
 * favorite object referenced by the input step and exports its selection
 * Source and its cumulative selection Source.
 */
public class FavoriteStepEvaluator extends StepEvaluator
{
    /**
     * Construct a favorite step evaluator.
     * 
     * @param dp
     *            The DataProvider used by the query evaluator on which this
     *            step evaluator resides
     * @param qs
     *            The QueryServer evaluating the step
     * @param step
     *            The FavoriteStep being evaluated
     * @param baseMultiStep
     *            The start of the multistep chain (provided to the step
     *            evaluator state to find effective/derived levels relative to
     *            the base Source)
     */
    public FavoriteStepEvaluator(DataProvider dp, QueryServer qs, Step step,
                                 QueryMultiStepTemplate baseMultiStep)
    {
        // Builds the default favorite generator, cumulative generator and state. The favorite
        // itself is loaded lazily, on the first selection request.
        super(dp, new FavoriteGenerator(dp), 
                new FavoriteCumulativeGenerator(dp), 
                new FavoriteStepState(qs, step, baseMultiStep));
    }
    
    /**
     * The state for a favorite step evaluator.  This class maintains
     * a reference to the favorite MultiStep on which the generators are
     * based.
     */
    protected static class FavoriteStepState extends StepEvaluatorState
    {
        // The multistep built from the favorite.  Exported by the
        // favorite step evaluator
        private transient QueryMultiStepTemplate m_favMultiStep = null;
        
        /**
         * Constructor for FavoriteStepState
         * 
         * @param qs
         *            The QueryServer evaluating the step
         * @param step
         *            The step this state is feeding data to
         * @param baseMultiStep
         *            The start of the multistep chain (provided to the step
         *            evaluator state to find effective/derived levels relative to
         *            the base Source)
         */
        public FavoriteStepState(QueryServer qs, Step step, 
            QueryMultiStepTemplate baseMultiStep)
        {
            super(qs, step, baseMultiStep);
        }

        /**
         * Get the final selection Source for the favorite.  This is defined
         * as the selection of the multistep built from the favorite.
         * 
         * @param dp
         * 			The <code>DataProvider</code> to use for the 
         * 			resulting selection based on the 
         * 			<code>Selection</code> of the favorite step
         * 
         * @return The resulting selection Source of the favorite
         */
        @Override
        protected Source getSelection(DataProvider dp)
        {
            // The multistep is built once and cached. Later calls reuse it, whatever DataProvider
            // they pass.
            if (m_favMultiStep == null)
            {
                // This is assigned before the favorite is loaded. If loading returns null or yields
                // no multisteps, this multistep built on the starting Source stays
                // cached, and later calls do not retry the load.
                m_favMultiStep = new QueryMultiStepTemplate(getStartingSource(),
                        getOwner().usesUniverse(),
                        getOwner().hasDrill(),
                        getOwner().getQueryEvaluator(),
                        dp);
                
                Selection favSel;
                try
                {
                    favSel = QueryUtil.loadFavorite((FavoriteStep) getStep(), 
                                               getQuery());
                    if (favSel != null)
                    {
                        // The temporary list and final templates exist only to give
                        // buildStepGroups a tree to populate. Only the first resulting multistep
                        // is kept.
                        ListTemplate tmpList = new ListTemplate(
                                favSel.getDimension(),
                                getQuery(), 
                                getOwner()
                                        .getQueryEvaluator()
                                        .getDataProvider());
                        FinalTemplate tmpRoot = new FinalTemplate(
                                m_favMultiStep.getBase(),
                                tmpList,
                                getQuery(), 
                                getOwner()
                                    .getQueryEvaluator(),
                                getOwner()
                                    .getQueryEvaluator()
                                    .getDataProvider());
                        
                        getOwner()
                                .getQueryEvaluator()
                                .buildStepGroups(tmpRoot,
                                             tmpList,
                                             favSel,
                                             m_favMultiStep.getBase(), 
                                             m_favMultiStep.usesUniverse(),
                                             getQuery().getDimensionTree(),
                                             true);
            
                        // When no multisteps were built, the multistep created above remains in
                        // use.
                        if (tmpList.getMultiStepCount() > 0)
                        {
                            m_favMultiStep = tmpList.getMultiStep(0);
                        }
                    }
                }
                catch (Exception e)
                {
                    m_favMultiStep = null;
                    // Failures are rethrown as MetadataRuntimeException. A QueryException keeps
                    // its own class, a NamingException is reported as a BCJException, and anything
                    // else as an InvalidMetadataException.
                    if (e instanceof QueryException)
                    {
                        throw new MetadataRuntimeException(getQuery(),
                                e.getMessage(), 
                                e.getClass(), 
                                null,
                                getStep(),
                                null,
                                null,
                                e);
                    }
                    else if (e instanceof NamingException)
                    {
                        throw new MetadataRuntimeException(getQuery(),
                            e.getMessage(),
                            BCJException.class,
                            null,
                            getStep(), 
                            null,
                            null,
                            e);
                    }
                    else
                    {
                        throw new MetadataRuntimeException(getQuery(),
                            e.getMessage(), 
                            InvalidMetadataException.class,
                            null, 
                            getStep(),
                            null, 
                            null, 
                            e);
                    }                   
                }
            }
            return m_favMultiStep.getSource();
        }
        
        /**
         * The copy shares the same favorite multistep, so cloning does not force the favorite to
         * be loaded again.
         */
        @Override
        public Object clone()
        {
            FavoriteStepState fss = (FavoriteStepState) super.clone();
            fss.m_favMultiStep = m_favMultiStep;
            return fss;
        }
        
        /**
         * Get the cumulative selection Source for the favorite.
         * 
         * @param dp
         *            The <code>DataProvider</code> to use for the resulting
         *            selection based on the <code>Selection</code> of the
         *            favorite step
         * 
         * @return The resulting cumulative selection Source for the favorite
         */
        @Override
        public Source getCumulativeSelection(DataProvider dp)
        {
            // The cumulative Source comes from the same cached multistep, so getSelection is
            // called first to build it. Its return value is not needed here.
            if (m_favMultiStep == null)
            {
                getSelection(dp);
            }   
            return m_favMultiStep.getCumulativeSource();
        }
    }
    
    /**
     * The generator for a favorite step evaluator.  This class takes no
     * special action.
     */
    protected static class FavoriteGenerator extends StepEvaluatorGenerator
    {
        /**
         * A constructor for FavoriteGenerator
         * 
         * @param dp
         *            The <code>DataProvider</code> supplied by the hosting
         *            query evaluator
         */
        public FavoriteGenerator(DataProvider dp)
        {
            super(dp);
        }  
    } 


    /**
     * The cumulative generator for a favorite step evaluator.  This class
     * takes no special action.
     */
    protected static class FavoriteCumulativeGenerator
        extends StepEvaluatorCumulativeGenerator
    {
        /**
         * Constructor for FavoriteCumulativeGenerator.
         * 
         * @param dp
         *            The DataProvider supplied from the hosting query
         *            evaluator
         */
        public FavoriteCumulativeGenerator(DataProvider dp)
        {
            super(dp);
        }   
    }   
}
