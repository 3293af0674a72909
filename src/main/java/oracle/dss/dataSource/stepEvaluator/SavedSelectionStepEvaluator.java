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
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * This is the implementation class of the step evaluator for saved selection
 * steps.
 * <p> 
 */
public class SavedSelectionStepEvaluator extends StepEvaluator
{
  /**
   * This constructor creates a saved selection step evaluator.
   *
   * @param dp DataProvider instance
   * @param qrySvr instance of outer query server
   * @param st instance of Step being evaluated
   * @param qmst instance of template for the multi-step group owning this 
   * step
   */
  public SavedSelectionStepEvaluator   (
    DataProvider dp,
    QueryServer qrySvr,
    Step st,
    QueryMultiStepTemplate qmst
  )
  {
    super( dp,
           new SavedSelectionGenerator( dp ),
           new SavedSelectionCumulativeGenerator( dp ),
           new SavedSelectionStepState( qrySvr, st, qmst ) );
  }


  /*******************************************************************************
  * Retrieves the Source for the given saved selection step state
  *******************************************************************************/
  static protected class  SavedSelectionGenerator extends StepEvaluatorGenerator
  {
    /**
     * Creates a new <code>SavedSelectionGenerator</code> object.
     *
     * @param dp The DataProvider where the Source will be retrieved
     */
    public  SavedSelectionGenerator( DataProvider dp )
    {
      super( dp );
    }
  }
  
  static protected class  SavedSelectionCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public   SavedSelectionCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }
  
  /*******************************************************************************
  * Holds the multi-step template built from the saved selection
  *******************************************************************************/
  static protected class SavedSelectionStepState extends StepEvaluatorState
  {
    /**
     * Built lazily on the first getSelection call and excluded from serialization; it is rebuilt
     * whenever it is null.
     */
    transient private QueryMultiStepTemplate m_favMultiStep = null;

    public SavedSelectionStepState(QueryServer qrySvr, Step st, QueryMultiStepTemplate qmst)
    {
      super(qrySvr, st, qmst );
    }
    
    /**
     * Clone this object.  The clone shares the template built from the saved
     * selection.
     * @return a clone of this object
     */
    public Object clone()
    {
      SavedSelectionStepState mss = (SavedSelectionStepState)super.clone();
      
      // The clone and the original share one template instance, so cloning never rebuilds it.
      mss.m_favMultiStep = m_favMultiStep;
      
      return mss;
    }
    
    /**
     * Return this step's selection Source which came from a saved
     * selection.
     *
     * @param dp The DataProvider where the Source will be retrieved
     *
     * @return a Source containing the selection
     */
    protected Source getSelection( DataProvider dp )
    {
      if ( m_favMultiStep == null )
      {
          // A placeholder template on the dimension Source, using the owner's universe and drill
          // settings. It stays in place if the saved selection is null or yields no step groups.
          // Because it is then non-null, it is not rebuilt on later calls.
          m_favMultiStep = new QueryMultiStepTemplate(
                getDimensionSource(),
                getOwner().usesUniverse(),
                getOwner().hasDrill(),
                getOwner().getQueryEvaluator(),
                    dp );

        try
        {
          Selection fav = ((SavedSelectionStep)getStep()).getSelection();
          if ( fav != null )
          {
            ListTemplate savedSelection = new ListTemplate(fav.getDimension(), getQuery(),
              getOwner().getQueryEvaluator().getDataProvider());

            FinalTemplate finalTemplate = new FinalTemplate(
                  m_favMultiStep.getBase(),
                  savedSelection,
                  getQuery(),
                  getOwner().getQueryEvaluator(),
                  getOwner().getQueryEvaluator().getDataProvider()  );

            // create Source from a given selection
            getOwner().getQueryEvaluator().buildStepGroups(finalTemplate, savedSelection,
              fav, m_favMultiStep.getBase(),
              m_favMultiStep.usesUniverse(),
              getQuery().getDimensionTree(), true);

            // Only the first multi-step template produced from the saved selection is used.
            if( savedSelection.getMultiStepCount() > 0 )
              m_favMultiStep = savedSelection.getMultiStep(0);
          }
        }
        catch (Exception e)
        {
          // Every failure becomes an unchecked MetadataRuntimeException. A QueryException keeps
          // its own class, a NamingException is reported as BCJException, and anything else is
          // reported as InvalidMetadataException.
          if ( e instanceof QueryException )
            throw new MetadataRuntimeException( getQuery(), e.getMessage(), e.getClass(), null, getStep(), null, null, e );
          else if ( e instanceof NamingException )
            throw new MetadataRuntimeException( getQuery(), e.getMessage(), BCJException.class, null, getStep(), null, null, e );
          else
            throw new MetadataRuntimeException( getQuery(), e.getMessage(), InvalidMetadataException.class, null, getStep(), null, null, e );
        }
      }
      
      // Action 2 restricts the starting Source to the saved selection's members. The dimension is
      // first joined by value to the saved Source, and the starting Source is then joined by value
      // to that result.
      if ( getStep().getAction() == 2 )
      {
        Source selectedSource = getStartingSource();
        Source s2 = getDimensionSource();
        s2 = s2.join(s2.value(), m_favMultiStep.getSource(),  1);
        selectedSource = selectedSource.join(selectedSource.value(), s2,
          1);
        return selectedSource;
      }



      return m_favMultiStep.getSource();
    }

    /**
     * Return the selection Source for the entire fav expression saved in
     * this step.
     *
     * @param dp The DataProvider where the Source will be retrieved
     *
     * @return a Source containing the cumulative selection for the fav
     */
    public Source getCumulativeSelection( DataProvider dp )
    {
      // in case it's not already done
      if (m_favMultiStep == null)
        getSelection( dp );

      // Action 2 applies the same two value joins used in getSelection, here against the saved
      // template's cumulative Source.
      if ( getStep().getAction() == 2 )
      {
        Source selectedSource = getStartingSource();
        Source s2 = getDimensionSource();
        s2 = s2.join(s2.value(), m_favMultiStep.getCumulativeSource(),  1);
        selectedSource = selectedSource.join(selectedSource.value(), s2,
          1);
        return selectedSource;
      }

      return m_favMultiStep.getCumulativeSource();
    }
  }
}
