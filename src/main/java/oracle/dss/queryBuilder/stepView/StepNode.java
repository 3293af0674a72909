/*
 * Tree user object pairing a Step with its StepView and its selected and enabled flags. The view
 * is fetched from the QueryBuilder's StepViewManager and cached; the constructor fetches it at
 * once and has it generate the step's description. toString gives the short description chosen by
 * the selected flag, and getIcon prefers the view's icon over one set directly.
 */
package oracle.dss.queryBuilder.stepView;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.Step;

// tree node class to store data about a step

public class StepNode
{
	private QueryBuilder		m_queryBuilder = null;
	
	private Step			m_step = null;				// ref to step 
	private StepView	m_stepView = null;		// view created on demand
	private ImageIcon	m_icon;
  private	boolean			m_blnSelected;
	private boolean		 m_blnEnabled;

	public StepNode( Step pStep, QueryBuilder pQueryBuilder, boolean pBlnSelected, boolean pBlnEnabled )
	{
		m_queryBuilder = pQueryBuilder;
		m_step = pStep;
		m_blnSelected = pBlnSelected;
		m_blnEnabled = pBlnEnabled;
		m_stepView = getStepView();

		if ( m_stepView != null )
		{
			m_stepView.generateDesc( m_step );
		}
	}

	public String toString()
	{
    // Description level 1 when selected, 0 otherwise; getLongDesc uses level 2.
    if ( isSelected() )
      return( m_step.getDescription( 1 ) );
    else
  		return( m_step.getDescription( 0 ) );
	}

	public String getLongDesc()
	{
		return( m_step.getDescription( 2 ) );
	}

	/**
	 * Fetched once and cached; nodes whose steps share a class can end up with the same view
	 * instance, since the manager caches per step class.
	 */
	public StepView getStepView()
	{
		if ( m_stepView == null )
    {
      m_stepView = m_queryBuilder.getStepViewManager().getStepView( m_step );
    }
		return( m_stepView );
	}

	public Step getStep()
	{
		return( m_step );
	}

	public Icon getIcon()
	{
		// An icon set through setIcon is used only while no view is attached.
		if ( m_stepView != null )
			return( m_stepView.getIcon() );
		else
			return( m_icon );
	}

	public void setIcon( ImageIcon pIcon )
	{
		m_icon = pIcon;
	}

	public boolean isEnabled()
	{
		return( m_blnEnabled );
	}

	public void setEnabled( boolean pBlnEnabled )
	{
		m_blnEnabled = pBlnEnabled;
	}

	public boolean isSelected()
	{
		return( m_blnSelected );
	}

	public void setSelected( boolean pBlnSelected )
	{
            m_blnSelected = pBlnSelected;
	}

};
