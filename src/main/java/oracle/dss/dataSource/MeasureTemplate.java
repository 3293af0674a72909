/*
 * Builds a measure source from a state holding a base measure, a measure id, an evaluator and
 * optional dimension templates. The generator returns the base measure unchanged unless dimension
 * templates are set and the evaluator is a TotalQueryEvaluator. In that case it joins the measure
 * with each dimension template's source, in list order. It then applies the aggregation that the
 * evaluator's total step picks for this measure id.
 */
package oracle.dss.dataSource;

import java.util.Vector;

import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.selection.step.TotalStep;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class MeasureTemplate extends SourceTemplate {
    public MeasureTemplate(DataProvider provider, Source baseMeasure, String measureId, QueryEvaluator qe)
    {
        super(new MeasureTemplateGenerator(provider), new MeasureTemplateState(baseMeasure, measureId,  qe),
            provider);
    }

    public void setDimensionTemplates(Vector v)
    {
        // Reads the current state, sets the templates on it and stores it back as the current
        // state.
        MeasureTemplateState c=(MeasureTemplateState)getCurrentState();
        c.setDimensionTemplates(v);
        setCurrentState(c);
    }

    private static class MeasureTemplateState implements MetadataState, Cloneable
    {
        Vector dimTemps=null;
        Source baseMeasure=null;
        QueryEvaluator qe=null;
        String measureID=null;

        public MeasureTemplateState(Source baseMeasure, String measureID,
                                     QueryEvaluator qe) {
            this.baseMeasure=baseMeasure;
            this.measureID=measureID;
            this.qe=qe;
        }

        /**
         * Vector.clone copies the list but not its elements, so the clone shares the dimension
         * templates themselves while later adds or removes stay separate.
         */
        public Object clone()
        {
            try
            {
                MeasureTemplateState dts= (MeasureTemplateState) super.clone();
                dts.baseMeasure=baseMeasure;
                if(dimTemps!=null)
                    dts.dimTemps=(Vector)dimTemps.clone();
                dts.measureID=measureID;
                dts.qe=qe;
                return dts;
            }
            catch(CloneNotSupportedException cnse)
            {
                throw new QueryRuntimeException(cnse.getMessage(), cnse);
            }
        }

        public void setDimensionTemplates(Vector v)
        {
            this.dimTemps=v;
        }
    }

    private final static class MeasureTemplateGenerator extends
                                                                     BaseTemplateGenerator
    {
        public MeasureTemplateGenerator(DataProvider provider)
        {
            super(provider);
        }

        public Source generateSource(MetadataState msbase)
        {
            MeasureTemplateState mts = (MeasureTemplateState) msbase;
            // Without dimension templates, or for any evaluator other than a total one, no join or
            // aggregation happens.
            if(mts.dimTemps==null||!(mts.qe instanceof TotalQueryEvaluator))
                return mts.baseMeasure;

            TotalQueryEvaluator tqe=(TotalQueryEvaluator)mts.qe;
            NumberSource measure=(NumberSource)mts.baseMeasure;
            // The total step is taken from the evaluator's selection on its own dimension.
            TotalStep step = tqe.getSelections().find(tqe.getDimension()).getTotalStep();

            int l=mts.dimTemps.size();
            for(int i=0;i<l;i++)
            {
                QueryDimensionTemplate dimTemp=(QueryDimensionTemplate)mts.dimTemps.elementAt(i);
                // Each join widens the measure by one dimension template's source before
                // aggregation, so aggregation runs over all joined dimensions.
                measure=measure.join(dimTemp.getSource());
            }

            NumberSource ns = null;
            // With no total step the method returns null, not the joined measure.
            if (step != null) {
                // Arithmetic types: 0 count, 1 total, 2 average, 3 minimum, 4 maximum
                switch (step.
                        getFinalArithmeticType(mts.measureID)) {
                    case 0:
                        ns = getDataProvider().createConstantSource("").
                                toIntegerSource();
                        break;

                    case 1:
                        ns = measure.total();
                        break;

                    case 2:
                        ns = measure.average();
                        break;

                    case 3:
                        ns = measure.minimum();
                        break;

                    case 4:
                        ns = measure.maximum();
                        break;

                    default:
                            // Unrecognised arithmetic types return the joined measure without
                            // aggregation.
                            ns = measure;
                }
            }
            return ns;
        }
    }
}
