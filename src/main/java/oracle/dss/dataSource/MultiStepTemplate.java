/*
 * Holds an ordered list of step templates plus a base source, kept in state objects that
 * subclasses must make cloneable. Both generators passed to DualSourceTemplate are
 * MultiStepTemplateGenerators. They yield the last step's source, or the base source when the list
 * is empty.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
*  Holds a list of step templates in an array list, and a base source.
*  The generated source is the one of the last step, or the base when there are no steps.
*/
public class MultiStepTemplate extends DualSourceTemplate{
    public MultiStepTemplate(MultiStepTemplateGenerator msbase,
            MultiStepTemplateGenerator msbase2, MultiStepTemplateState state,
                DataProvider provider)
    {
        super(msbase, msbase2, state, provider);
    }

    public List getSteps() {
        // Read-only view of the current state's list: it cannot be changed through this view, but
        // it still reflects later changes to that list.
        return Collections.unmodifiableList(
                ((MultiStepTemplateState) getCurrentState()).steps);
    }

    public StepTemplate getStep(int index) {
        // An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
        return (StepTemplate)((MultiStepTemplateState) getCurrentState()).
                steps.get(index);
    }

    protected abstract static class MultiStepTemplateState implements
                                                            MetadataState
    {
        public ArrayList steps;
        public Source base;
        public MultiStepTemplateState(Source base2)
        {
            steps=new ArrayList();
            base=base2;
        }

         public MultiStepTemplateState(Source base2, List stepsIn)
         {
             // Copies the given list, so later changes to stepsIn do not affect the state, though
             // the step objects are shared.
             steps=new ArrayList(stepsIn);
             base=base2;
         }

         public abstract Object clone();

    }

      static protected class MultiStepTemplateGenerator extends BaseTemplateGenerator
      {
          public MultiStepTemplateGenerator(DataProvider provider) {
              super(provider);
          }

          public Source generateSource(MetadataState msbase)
          {
              MultiStepTemplateState mts=(MultiStepTemplateState)msbase;
              if(mts.steps.size()==0)
                  return mts.base;
              // Only the last step's source is returned; earlier steps matter only insofar as the
              // last step builds on them.
              return((StepTemplate) mts.steps.get(mts.steps.size()-1)).getSource();
          }
      }
}
