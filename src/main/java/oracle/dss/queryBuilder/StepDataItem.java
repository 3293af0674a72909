package oracle.dss.queryBuilder;

import oracle.dss.selection.step.Step;
import oracle.dss.util.dimensionList.DefaultListDataItem;

//***************************************************************************
/**
 * A DataItem that holds a <tt>Step</tt> together with an index.
 */
public class StepDataItem extends DefaultListDataItem
{
	/**
	 * Step shown by this item; may be null, since nothing here checks it.
	 */
	private Step m_step;
	/**
	 * Index passed as deIndex to the constructors, kept apart from the attrIndex and measIndex
	 * values held by the superclass.
	 */
	private int m_intIndex;

	/**
	 * Create a new StepDataItem using the given <tt>Step</tt>.
	 * @param step The <tt>Step</tt> to be contained in the DataItem.
	 * @param deIndex The <tt>de</tt> index.
	 */
	public StepDataItem(Step step, int deIndex, String name, int attrIndex, int measIndex, String deShow,
							String attrShow, String measShow)
	{
		// The superclass gets the name and display values first; step and index are set afterwards
		// through the public setters.
		super(name, attrIndex, measIndex, deShow, attrShow, measShow);
		setStep(step);
		setIndex(deIndex);
	}

	/**
	 * Create a new StepDataItem using the given <tt>Step</tt>.
	 * @param step The <tt>Step</tt> to be contained in the DataItem.
	 * @param deIndex The <tt>de</tt> index.
	 */
	public StepDataItem(Step step, int deIndex, String name, int attrIndex, int measIndex, String deShow,
							String attrShow, String measShow, boolean ignoreCalculatedDE)
	{
		// Same as the other constructor, except that ignoreCalculatedDE is passed on to the
		// superclass.
		super(name, attrIndex, measIndex, deShow, attrShow, measShow, ignoreCalculatedDE);
		setStep(step);
		setIndex(deIndex);
	}

	//***************************************************************************
	// setStep
	//***************************************************************************
	public void setStep(Step step)
	{
		m_step = step;
	}

	//***************************************************************************
	// getStep
	//***************************************************************************
	public Step getStep()
	{
		return m_step;
	}

	//***************************************************************************
	// setIndex
	//***************************************************************************
	public void setIndex(int index)
	{
		m_intIndex = index;
	}

	//***************************************************************************
	// getIndex
	//***************************************************************************
	public int getIndex()
	{
		return m_intIndex;
	}

}
