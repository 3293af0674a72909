/*
 * Builds a read-only tree of an allocation definition in the inherited grid model m_hmodel, and
 * only when the dialog is editing an existing object. initialiseFieldsFast lays out the rows from
 * top to bottom in one pass. The definition name is the root, with a branch that has one child per
 * hierarchy specification. Each specification has Dimension, Hierarchy, OperatorCode and
 * Parameters rows, and a keyword/value pair for each parameter. Column 0 holds labels and column 1
 * values; validateFields checks only that the name is non-empty.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Enumeration;

import oracle.AWXML.AllocationArgument;
import oracle.AWXML.AllocationDefinition;
import oracle.AWXML.AllocationHierarchySpecification;
import oracle.AWXML.AllocationOperator;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Parameter;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * Form object panel used to provide dialogs for Allocation Definitions.
 */
public class AllocationDefnPanel extends GridObjectPanel
{
	public AllocationDefnPanel( PropertyViewer owner )
	{
		super( owner, "prop_dialog_dimension_basic_tab" );
	}
	
	public void initialiseFieldsFast( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		// Flat index of the next grid row to write; each addChildrenRows call is sized so the rows
		// later written through this counter match the children just added.
		int expandedRowCount;

		expandedRowCount = 0;
	
		if( isEdit() )
		{
			// Drops the root row left by an earlier call so the tree is built afresh rather than
			// stacked on the old one.
			if( m_hmodel.getExpandedRowCount() > 0 )
				m_hmodel.removeRows( 0, 1 );

			// Any other base object leaves the grid empty after the removal above.
			if( dobj.getBaseObject() instanceof AllocationDefinition )
			{
				AllocationDefinition allocationDefinition = ( AllocationDefinition ) dobj.getBaseObject();
				m_hmodel.addRootRows( 0, 1 );
				m_hmodel.setExpandedData( 0, expandedRowCount, allocationDefinition.getName() );
				m_hmodel.addChildrenRows( expandedRowCount, 2 );
				m_hmodel.expandRow(0, expandedRowCount );
				expandedRowCount++;
				m_hmodel.setExpandedData( 0, expandedRowCount, "Hierarchy Specifications" );
				m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "Arguments" );
				m_hmodel.addChildrenRows( expandedRowCount, allocationDefinition.getAllocations().size() );
				m_hmodel.expandRow(0, expandedRowCount );
				expandedRowCount++;
				// Labels are numbered from 1, giving HierarchySpecification1,
				// HierarchySpecification2 and so on.
				int i = 1;
				Enumeration allocations = allocationDefinition.getAllocations().elements();
				while( allocations.hasMoreElements() )
				{
					AllocationHierarchySpecification allocation = ( AllocationHierarchySpecification ) allocations.nextElement();
					m_hmodel.setExpandedData( 0, expandedRowCount, "HierarchySpecification" + i++ );
					m_hmodel.addChildrenRows( expandedRowCount, 4 );
					m_hmodel.expandRow(0, expandedRowCount );
					expandedRowCount++;
					Dimension dimension = allocation.getDimension();
					Hierarchy hierarchy = allocation.getHierarchy();
					m_hmodel.setExpandedData( 0, expandedRowCount, "Dimension" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "Hierarchy" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 2 ), "OperatorCode" );
					m_hmodel.setExpandedData( 0, ( expandedRowCount + 3 ), "Parameters" );
					AllocationOperator operator = allocation.getAllocationOperator();
					// A null part leaves its value cell empty while its label row still appears,
					// so the four-row layout stays fixed.
					if( dimension != null )
						m_hmodel.setExpandedData( 1, expandedRowCount, dimension.getName() );
					if( hierarchy != null )
						m_hmodel.setExpandedData( 1, ( expandedRowCount + 1 ), hierarchy.getName() );
					if( operator != null )
						m_hmodel.setExpandedData( 1, ( expandedRowCount + 2 ), operator.getOpcode() );
					// Skips the four field rows, so expandedRowCount - 1 is now the Parameters
					// row. Example: a specification header at row 2 has its fields at rows 3 to 6,
					// and the counter moves to 7, leaving Parameters at row 6.
					expandedRowCount = expandedRowCount + 4;
					AllocationArgument argument = allocation.getAllocationArguments();
					if( argument != null )
					{
						int j = 1;
						// Adds one child per parameter under the Parameters row. Continuing with
						// two parameters: Parameter1 is at row 7 with KeyWord and Value at rows 8
						// and 9, and Parameter2 is at row 10 with rows 11 and 12. The counter ends
						// at 13 for the next specification.
						m_hmodel.addChildrenRows( expandedRowCount - 1, argument.getParameters().size() );
						m_hmodel.expandRow(0, expandedRowCount - 1 );

						Enumeration elements = argument.getParameters().elements();
						while( elements.hasMoreElements() )
						{
							Parameter parameter = ( Parameter ) elements.nextElement();
							m_hmodel.setExpandedData( 0, expandedRowCount, "Parameter" + j++ );
							m_hmodel.addChildrenRows( expandedRowCount, 2 );
							m_hmodel.expandRow(0, expandedRowCount );
							expandedRowCount++;
							m_hmodel.setExpandedData( 0, expandedRowCount, "KeyWord" );
							m_hmodel.setExpandedData( 0, ( expandedRowCount + 1 ), "Value" );
							m_hmodel.setExpandedData( 1, expandedRowCount, parameter.getKeyWord() );
							m_hmodel.setExpandedData( 1, ( expandedRowCount + 1 ), parameter.getValue() );
							// Each parameter uses three rows: its header and the two pair rows.
							expandedRowCount = expandedRowCount + 2;
						}
					}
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
		
		// A null result means no error was found; an error carries this panel and no focus
		// component.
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

}
