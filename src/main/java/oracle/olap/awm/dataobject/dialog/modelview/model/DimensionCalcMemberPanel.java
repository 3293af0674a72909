/*
 * Shows a dimension's permanent calculated members as a grid tree and lets the user add new ones.
 * initialiseFieldsFast rebuilds the tree with the dimension at the root, a "Calculated Members"
 * branch below it, and under that a header row and an Expression row for each
 * PermanentCalculatedMember. Column 0 holds labels, column 1 values and column 2 the backing
 * object. onNewButton reads column 2 to find what the clicked row belongs to. validateFields
 * checks only for a non-empty name.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Enumeration;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.PermanentCalculatedMember;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * User interface panel for dimension calculated members.
 */
public class DimensionCalcMemberPanel extends GridObjectPanel
{
	public DimensionCalcMemberPanel( PropertyViewer owner )
	{
		super( owner, "prop_dialog_dimension_basic_tab" );
	}
	
	public void initialiseFieldsFast( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		Dimension dim = null; 
		PermanentCalculatedMember pcalcmem = null;
		int expandedRowCount;
		
		// Clears the inherited removal list so entries from an object shown earlier do not carry
		// over.
		m_removeObjectVector.removeAllElements();
		expandedRowCount = 0;

		if( m_hmodel.getExpandedRowCount() > 0 )
			m_hmodel.removeRows( 0, 1 );

		if( dobj.getBaseObject() instanceof Dimension )
		{
			dim = ( Dimension ) dobj.getBaseObject();
			m_hmodel.addRootRows( 0, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			m_hmodel.setExpandedData( 0, expandedRowCount, dim.getName() );
			// The root row stores the Dimension itself in column 2, so onNewButton can recognise
			// it.
			m_hmodel.setExpandedData( 2, expandedRowCount, dim );
			m_hmodel.addChildrenRows( expandedRowCount, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			m_hmodel.setExpandedData( 0, expandedRowCount, "Calculated Members" );
			// Children are reserved for every entry in getCalculatedMembers, while rows below are
			// written only for PermanentCalculatedMember entries.
			m_hmodel.addChildrenRows( expandedRowCount, dim.getCalculatedMembers().size() );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			int i = 1;

			Enumeration members = dim.getCalculatedMembers().elements();
			while( members.hasMoreElements() )
			{
				Object obj = members.nextElement();
				
				// Each member written uses two rows, a header and an Expression row: the first
				// member takes rows 2 and 3, the second rows 4 and 5.
				if( obj instanceof PermanentCalculatedMember )
				{
					pcalcmem = ( PermanentCalculatedMember ) obj;
					m_hmodel.setExpandedData( 0, expandedRowCount, "Calculated Member" );
					m_hmodel.setExpandedData( 2, expandedRowCount, pcalcmem );
					m_hmodel.addChildrenRows( expandedRowCount, 1 );
					m_hmodel.expandRow(0, expandedRowCount );
					expandedRowCount++;
					m_hmodel.setExpandedData( 0, expandedRowCount, "Expression" );
					m_hmodel.setExpandedData( 1, expandedRowCount, pcalcmem.getExpressionText() );
					expandedRowCount++;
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
    * Adds an empty calculated member only when the upward walk from the clicked row reaches the
    * Dimension at the root; a click on a member row stops at that member and adds nothing.
    */
   protected void onNewButton( BaseObject baseobject, int row )
   {
      Dimension dim;
      
      Object obj = null;
      dim = ( Dimension ) baseobject;

      // walk back up the grid to the nearest row that carries an object
      do
      {
         obj = m_hmodel.getExpandedData( 2, row--);
		 // Inserted rows store a ModelDO wrapper in column 2, while rows built by
		 // initialiseFieldsFast store the raw object, so unwrapping lets both pass the instanceof
		 // test below.
		 if( obj instanceof ModelDO )
		 	obj = ((ModelDO)obj).getBaseObject();
      } while( obj == null );
      // Undoes the post-decrement from the last read. Example: a click on row 5 with an object
      // only at row 3 reads rows 5, 4 and 3, leaves row at 2, and this step sets it back to 3.
      row++;
      
      if( obj instanceof Dimension )
      {
         // Steps from the root to the "Calculated Members" row, which receives the new child.
         row++;
         m_hmodel.addChildrenRows( row, 1 );
         m_hmodel.expandRow(0, row );
         // Writes from the next row on as the added child; the new member is built from the
         // Dimension cast from baseobject.
         row++;
         m_hmodel.setExpandedData( 0, row, "Calculated Member" );
         ModelDO dobj = new ModelDO( new PermanentCalculatedMember( dim ) );
         m_hmodel.setExpandedData( 2, row, dobj );               
         m_hmodel.addChildrenRows( row, 1 );
         m_hmodel.expandRow(0, row );
         row++;
         m_hmodel.setExpandedData( 0, row, "Expression" );
         m_hmodel.setExpandedData( 1, row, "" );
      }
   }

}
