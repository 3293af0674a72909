/*
 * Shows a forecast definition's arguments as a grid tree and inserts blank subtrees when the new
 * button is used. initialiseFieldsFast rebuilds the tree with the definition at the root and an
 * "Arguments" branch below it. Each argument gets KeyWord and ArgumentValue rows, and a
 * keyword/value pair under ArgumentValue when a value object exists. Column 0 holds labels, column
 * 1 values and column 2 backing objects. onNewButton walks column 2 upward from the clicked row
 * and adds a blank DimensionMemberExpression under a PreComputeClause or a blank
 * HierarchySpecification under an AggregationDefinition.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Enumeration;

import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationHierarchySpecification;
import oracle.AWXML.BaseObject;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.ForecastArgument;
import oracle.AWXML.ForecastArgumentValue;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.PreComputeClause;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * User interface panel for forecast definitions.
 */
public class ForecastDefnPanel extends GridObjectPanel
{
	public ForecastDefnPanel( PropertyViewer owner )
	{
		super( owner, "prop_dialog_dimension_basic_tab" );
	}
	
	public void initialiseFieldsFast( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		int expandedRowCount;
		
		// Clears the inherited removal list before a new object is shown, so earlier entries do
		// not carry over.
		m_removeObjectVector.removeAllElements();
		expandedRowCount = 0;
	
		// Drops the root row built by an earlier call so rows are not stacked on top of it.
		if( m_hmodel.getExpandedRowCount() > 0 )
			m_hmodel.removeRows( 0, 1 );

		if( dobj.getBaseObject() instanceof ForecastDefinition )
		{
			ForecastDefinition forecastdefinition = ( ForecastDefinition ) dobj.getBaseObject();
			m_hmodel.addRootRows( 0, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			m_hmodel.setExpandedData( 0, expandedRowCount, forecastdefinition.getName() );
			// The root row keeps the definition in column 2, the kind of value onNewButton reads
			// when it walks upward.
			m_hmodel.setExpandedData( 2, expandedRowCount, forecastdefinition );
			m_hmodel.addChildrenRows( expandedRowCount, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			m_hmodel.setExpandedData( 0, expandedRowCount, "Arguments" );
			m_hmodel.addChildrenRows( expandedRowCount, forecastdefinition.getForecastArguments().size() );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			int i = 1;
			Enumeration arguments = forecastdefinition.getForecastArguments().elements();
			while( arguments.hasMoreElements() )
			{
				ForecastArgument forecastArgument = ( ForecastArgument ) arguments.nextElement();
				// Labels are numbered from 1: ForecastArgument1, ForecastArgument2 and so on.
				m_hmodel.setExpandedData( 0, expandedRowCount, "ForecastArgument" + i++ );
				m_hmodel.setExpandedData( 2, expandedRowCount, forecastArgument );
				m_hmodel.addChildrenRows( expandedRowCount, 2 );
				m_hmodel.expandRow(0, expandedRowCount );
				expandedRowCount++;
				m_hmodel.setExpandedData( 0, expandedRowCount, "KeyWord" );
				m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "ArgumentValue" );
				// Moves past KeyWord and ArgumentValue, so expandedRowCount - 1 is the
				// ArgumentValue row. Example: an argument header at row 2 puts KeyWord at row 3
				// and ArgumentValue at row 4, and moves the counter to 5.
				expandedRowCount = expandedRowCount + 2;
				ForecastArgumentValue forecastargumentvalue = forecastArgument.getForecastArgumentValue();
				if( forecastargumentvalue != null )
				{
					// The value's pair goes under the ArgumentValue row, which also gets the value
					// object in column 2. In the example, Keyword and Value land on rows 5 and 6
					// and the counter ends at 7; without a value object the next argument starts
					// at row 5.
					m_hmodel.addChildrenRows( expandedRowCount - 1, 2 );
					m_hmodel.expandRow(0, expandedRowCount - 1 );
					m_hmodel.setExpandedData( 2, expandedRowCount - 1, forecastargumentvalue );
					m_hmodel.setExpandedData( 0, expandedRowCount, "Keyword" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "Value" );
					m_hmodel.setExpandedData( 1, expandedRowCount, forecastargumentvalue.getKeyWord() );
					m_hmodel.setExpandedData( 1, ( expandedRowCount + 1 ), forecastargumentvalue.getValue() );
					expandedRowCount = expandedRowCount + 2;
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
		
		// Returns null when the name is non-empty; otherwise the error names this panel as its
		// source.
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
	
   protected void onNewButton( BaseObject baseobject, int row )
   {
      AggregationDefinition aggregationDefinition;
      
      Object obj = null;
      // The cast result is used only as the parent of a new hierarchy specification, not to find
      // the insertion point.
      aggregationDefinition = ( AggregationDefinition ) baseobject;

      // walk back up the grid, skipping expression rows, to the owning object
      do
      {
         obj = m_hmodel.getExpandedData( 2, row--);
		 if( obj instanceof ModelDO )
		 	obj = ((ModelDO)obj).getBaseObject();
      } while( obj == null || obj instanceof DimensionMemberExpression );
      // Undoes the post-decrement so row points at the row whose object ended the walk.
      row++;
      
      // For a precompute clause the new expression becomes a child of that clause's own row, with
      // no step down first.
      if( obj instanceof PreComputeClause )
      {
         PreComputeClause dimensionmemberselectionclause = ( PreComputeClause ) obj;
         m_hmodel.addChildrenRows( row, 1 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "DimensionMemberExpression" );
         ModelDO dobj = new ModelDO( new DimensionMemberExpression( dimensionmemberselectionclause ) );
         m_hmodel.setExpandedData( 2, row, dobj );               
         // Adds three child rows with empty values, Expression, ExpressionType and
         // ExpressionLevel, in the same layout as an existing expression.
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

      // For a definition, the new specification goes under the row just below the definition row,
      // not under the definition row itself.
      if( obj instanceof AggregationDefinition )
      {
         row++;
         m_hmodel.addChildrenRows( row, 1 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "HierarchySpecification" );
         ModelDO dobj = new ModelDO( new AggregationHierarchySpecification( aggregationDefinition ) );
         m_hmodel.setExpandedData( 2, row, dobj );               
         // The new header gets four empty field rows: Dimension, Hierarchy, Operator and
         // Precompute.
         m_hmodel.addChildrenRows( row, 4 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "Dimension" );
         m_hmodel.setExpandedData( 1, row, "" );
         row++;
         m_hmodel.setExpandedData( 0, row, "Hierarchy" );
         m_hmodel.setExpandedData( 1, row, "" );
         row++;
         m_hmodel.setExpandedData( 0, row, "Operator" );
         m_hmodel.setExpandedData( 1, row, "" );
         row++;
         m_hmodel.setExpandedData( 0, row, "Precompute" );
         m_hmodel.setExpandedData( 1, row, "" );
      }
   }

}
