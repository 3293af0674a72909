/*
 * Extends the edge template so the generated edge source can be narrowed by a Boolean filter.
 * setEdgeFilter stores the filter in the template state, and the generator applies it after
 * building the base dimension source.
 */
package oracle.dss.dataSource;

import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Edge template whose generated source can be filtered.
 */
public class TotalEdgeTemplate extends EdgeTemplate
{
	public TotalEdgeTemplate(DataProvider dp)
	{
		super(new TotalEdgeTemplateGenerator(dp), new TotalEdgeTemplateState(), dp);

	}


	public void setEdgeFilter(BooleanSource bSource)
	{
		TotalEdgeTemplateState state = (TotalEdgeTemplateState)getCurrentState();
		state.setEdgeFilter(bSource);
		setCurrentState(state);
	}

	private static class TotalEdgeTemplateState extends EdgeTemplateState
	{
		BooleanSource filter = null;

		public TotalEdgeTemplateState()
		{
			super();
		}

		@Override
		public Object clone()
		{
			TotalEdgeTemplateState newState = ((TotalEdgeTemplateState)super.clone());

			// Copies the filter reference so that a cloned state keeps the same filter.
			newState.filter = this.filter;
			return newState;
		}

		public void setEdgeFilter(BooleanSource filter)
		{
			this.filter = filter;
		}
	}

	private final static class TotalEdgeTemplateGenerator extends EdgeTemplate.EdgeTemplateGenerator
	{
		public TotalEdgeTemplateGenerator(DataProvider dp)
		{
			super(dp);
		}

		@Override
		public Source generateSource(MetadataState state)
		{
			Source source = _generateCurrentHelper(((EdgeTemplateState)state).dimensions.iterator());

            // A null filter leaves the edge source as built; otherwise select keeps only the
            // values for which the filter holds.
            if(((TotalEdgeTemplateState)state).filter != null) {
				source = source.select(((TotalEdgeTemplateState)state).filter);            
            }
			return source;
		}
    }
}
