package oracle.dss.queryBuilder.stepView;

/**
 * StepViewCustomizer is an interface that should be implemented to customize
 * instances of StepView.
 */

public interface StepViewCustomizer
{
	/**
	 * Called with a step view so it can be adjusted.
	 */
	void customize(StepView stepView);
}
