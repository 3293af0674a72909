/*
 * Shows a solve's dimension member selections as a grid tree and lets the user add dimension
 * member expressions. initialiseFieldsFast rebuilds the tree with the solve at the root and a
 * "DimensionMemberSelections" branch below it. Under each selection come a Dimension row and an
 * expression branch whose children show each expression's text, type and level. Column 0 holds
 * labels, column 1 values and column 2 the backing object. onNewButton walks column 2 upward from
 * the clicked row to decide where a new expression goes.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Enumeration;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.DimensionMemberSelection;
import oracle.AWXML.Level;
import oracle.AWXML.Solve;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * User interface panel for the dimension member selections of a solve.
 */
public class DimensionMemberPanel extends GridObjectPanel
{
	public DimensionMemberPanel( PropertyViewer owner )
	{
		super( owner, "prop_dialog_dimension_basic_tab" );
	}
	
	public void initialiseFieldsFast( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		Solve solve = null;
		int expandedRowCount;
		
		m_removeObjectVector.removeAllElements();
		expandedRowCount = 0;

		// Removes the root row from a previous build so the tree is rebuilt from scratch.
		if( m_hmodel.getExpandedRowCount() > 0 )
			m_hmodel.removeRows( 0, 1 );

		if( dobj.getBaseObject() instanceof Solve )
		{
			solve = ( Solve ) dobj.getBaseObject();
			m_hmodel.addRootRows( 0, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			m_hmodel.setExpandedData( 0, expandedRowCount, solve.getName() );
			// The root row keeps the Solve in column 2, and onNewButton's walk looks for it there.
			m_hmodel.setExpandedData( 2, expandedRowCount, solve );
			m_hmodel.addChildrenRows( expandedRowCount, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			m_hmodel.setExpandedData( 0, expandedRowCount, "DimensionMemberSelections" );
			m_hmodel.addChildrenRows( expandedRowCount, solve.getDimensionMemberSelection().size() );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			int i = 1;
			Enumeration selections = solve.getDimensionMemberSelection().elements();
			while( selections.hasMoreElements() )
			{
				DimensionMemberSelection dimensionmemberselection = ( DimensionMemberSelection ) selections.nextElement();
				m_hmodel.setExpandedData( 0, expandedRowCount, "DimensionMemberSelection" + i++ );
				m_hmodel.setExpandedData( 2, expandedRowCount, dimensionmemberselection );
				m_hmodel.addChildrenRows( expandedRowCount, 2 );
				m_hmodel.expandRow(0, expandedRowCount );
				expandedRowCount++;
				Dimension dimension = dimensionmemberselection.getDimension();
				m_hmodel.setExpandedData( 0, expandedRowCount, "Dimension" );
				m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "DimensionMemberExpression" );
				if( dimension != null )
					m_hmodel.setExpandedData( 1, expandedRowCount, dimension.getName() );
				// Sizes the expression branch, the row just after the Dimension row, by the number
				// of expressions before any expression row is written.
				m_hmodel.addChildrenRows( ( expandedRowCount + 1 ), dimensionmemberselection.getDimensionMemberExpression().size() );
				m_hmodel.expandRow(0, ( expandedRowCount + 1 ) );
				// Skips the Dimension and expression-branch rows. Example: a selection header at
				// row 2 puts Dimension at row 3 and the branch at row 4, and moves the counter to
				// 5, where the first expression starts.
				expandedRowCount = expandedRowCount + 2;
				int j = 1;
				Enumeration enum2 = dimensionmemberselection.getDimensionMemberExpression().elements();

				while( enum2.hasMoreElements() )
				{
					DimensionMemberExpression dimensionmemberexpression = ( DimensionMemberExpression ) enum2.nextElement();
					m_hmodel.setExpandedData( 0, expandedRowCount, "DimensionMemberExpression" + j++ );
					m_hmodel.setExpandedData( 2, expandedRowCount, dimensionmemberexpression );
					m_hmodel.addChildrenRows( expandedRowCount, 3 );
					m_hmodel.expandRow(0, expandedRowCount );
					// Each expression uses four rows: its header, then Expression, ExpressionType
					// and ExpressionLevel. Starting at row 5 that is rows 5 to 8, and the next
					// expression starts at row 9.
					expandedRowCount++;
					m_hmodel.setExpandedData( 0, expandedRowCount, "Expression" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "ExpressionType" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 2 ), "ExpressionLevel" );
					m_hmodel.setExpandedData( 1, expandedRowCount, dimensionmemberexpression.getExpression() );
					m_hmodel.setExpandedData( 1, ( expandedRowCount + 1 ), dimensionmemberexpression.getExpressionType() );
					Level levelObject = dimensionmemberexpression.getLevel();
					// Shows the level as its owner's name and its own name joined by a dot; with
					// no level the value cell stays empty.
					if( levelObject != null )
						m_hmodel.setExpandedData( 1, ( expandedRowCount + 2 ), levelObject.getOwner().getName() + "." + levelObject.getName() );
					expandedRowCount = expandedRowCount + 3;
				}
			}
		}
	}
		
	public ValidationError validateFields(DataObject dataObject)
	{
		ModelDO model = (ModelDO)dataObject;
		Component bad;
		String errorKey;
		
		errorKey = null;
		bad      = null;
	
		if (model.getName().length() == 0)
			errorKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
		
		// A null result means the name passed; otherwise the error refers to this panel and has no
		// focus component.
		return errorKey!=null ? new ValidationError(errorKey, null, this, bad, null) : null;
	}
	
	public void populateDataObject( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		dobj.getBaseObject();
	}
		
	public void enableFields()
	{
		if( isCreate() )
		{
		}
	}
	
   /**
    * Adds a blank expression only when the upward walk from the clicked row reaches the Solve at
    * the root; any other object found adds nothing.
    */
   protected void onNewButton( BaseObject baseobject, int row )
   {
      Solve solve;
      
      Object obj = null;
      solve = ( Solve ) baseobject;

      // walk back up the grid to the nearest row that carries an object
      do
      {
         // ModelDO wrappers are not unwrapped here, so a row holding one stops the walk and fails
         // the Solve test below.
         obj = m_hmodel.getExpandedData( 2, row--);
      } while( obj == null );
      // Sets row back to the index of the row whose object ended the loop, undoing the
      // post-decrement on the last read.
      row++;
      
      if( obj instanceof Solve )
      {
         // From the root this is row 1, the DimensionMemberSelections branch, which receives the
         // new child.
         row++;
         m_hmodel.addChildrenRows( row, 1 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "DimensionMemberExpression" );
         // The new expression is built from the Solve cast from baseobject and stored wrapped in a
         // ModelDO.
         ModelDO dobj = new ModelDO( new DimensionMemberExpression( solve ) );
         m_hmodel.setExpandedData( 2, row, dobj );               
         // Three child rows with empty values follow: Expression, ExpressionType and
         // ExpressionLevel, in the same layout as existing expressions.
         m_hmodel.addChildrenRows( row, 3 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "Expression" );
         m_hmodel.setExpandedData( 1, row, "" );
         row++;
         m_hmodel.setExpandedData( 0, row, "ExpressionType" );
         m_hmodel.setExpandedData( 1, row, "" );
         row++;
         m_hmodel.setExpandedData( 0, row, "ExpressionLevel" );
         m_hmodel.setExpandedData( 1, row, "" );
      }
   }

}
