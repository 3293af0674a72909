package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Enumeration;

import oracle.AWXML.BaseObject;
import oracle.AWXML.CalculatedMember;
import oracle.AWXML.CalculatedMemberRef;
import oracle.AWXML.Dimension;
import oracle.AWXML.Model;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * User interface panel for the calculated members of a model: one "Calculated Member" row for
 * each reference of the model, whose value is the name of the dimension's calculated member it
 * refers to.
 */
public class ModelPanel extends GridObjectPanel
{
	public ModelPanel( PropertyViewer owner )
	{
		super( owner, "prop_dialog_dimension_basic_tab" );
	}

	public void initialiseFieldsFast( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		int expandedRowCount;

		// The removal list is emptied on every rebuild.
		m_removeObjectVector.removeAllElements();
		expandedRowCount = 0;

		// The single root row left by the previous build is taken away before the tree is built
		// again.
		if( m_hmodel.getExpandedRowCount() > 0 )
			m_hmodel.removeRows( 0, 1 );

		if( dobj.getBaseObject() instanceof Model )
		{
			Model model = ( Model ) dobj.getBaseObject();
			// The layout is: row 0 the model, row 1 the "Calculated Members" header, and rows 2
			// onward one row per reference, in the model's order.
			m_hmodel.addRootRows( 0, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			m_hmodel.setExpandedData( 0, expandedRowCount, model.getName() );
			// The root carries the model in column 2 so onNewButton can find it by walking up.
			m_hmodel.setExpandedData( 2, expandedRowCount, model );
			m_hmodel.addChildrenRows( expandedRowCount, 1 );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;
			m_hmodel.setExpandedData( 0, expandedRowCount, "Calculated Members" );
			// As many child rows are reserved as there are references, so the loop below fills
			// exactly those rows.
			m_hmodel.addChildrenRows( expandedRowCount, model.getCalculatedMemberRefs().size() );
			m_hmodel.expandRow(0, expandedRowCount );
			expandedRowCount++;

			Enumeration refs = model.getCalculatedMemberRefs().elements();
			while( refs.hasMoreElements() )
			{
				CalculatedMemberRef ref = ( CalculatedMemberRef ) refs.nextElement();
				CalculatedMember member = ref.getCalculatedMember();
				m_hmodel.setExpandedData( 0, expandedRowCount, "Calculated Member" );
				// A reference with no member shows an empty value.
				m_hmodel.setExpandedData( 1, expandedRowCount, member == null ? "" : member.getName() );
				m_hmodel.setExpandedData( 2, expandedRowCount, ref );
				expandedRowCount++;
			}
		}
	}

	/**
	 * A model needs a name, and each calculated member row a member of the model's dimension.
	 */
	public ValidationError validateFields(DataObject dataObject)
	{
		ModelDO model = (ModelDO)dataObject;
		Component bad;
		String errorKey;

		errorKey = null;
		bad      = null;

		if (model.getName().length() == 0)
			errorKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
		else if (model.getBaseObject() instanceof Model)
		{
			Dimension dim = ((Model)model.getBaseObject()).getDimension();
			// The check stops at the first failing row. When the model has no dimension,
			// findMember returns null, so every reference row fails.
			for (int row = 0; row < m_hmodel.getExpandedRowCount() && errorKey == null; row++)
			{
				Object part = m_hmodel.getExpandedData( 2, row );
				if ( part instanceof ModelDO )
					part = ((ModelDO)part).getBaseObject();
				if ( part instanceof CalculatedMemberRef &&
				     findMember( dim, m_hmodel.getExpandedData( 1, row ) ) == null )
					errorKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
			}
		}

		return errorKey!=null ? new ValidationError(errorKey, null, this, bad, null) : null;
	}

	/**
	 * Takes the removed references out of the model, points each reference at the member named in
	 * its row, and adds the references made with the New button to the model.
	 */
	public void populateDataObject( final DataObject dataobject )
	{
		ModelDO dobj = ( ModelDO ) dataobject;
		if( !( dobj.getBaseObject() instanceof Model ) )
			return;
		Model model = ( Model ) dobj.getBaseObject();

		// Removals are applied first and the list is emptied, so a second call does not remove
		// them again.
		Enumeration removed = m_removeObjectVector.elements();
		while( removed.hasMoreElements() )
		{
			Object part = removed.nextElement();
			if( part instanceof CalculatedMemberRef )
				model.removeCalculatedMemberRef( ( CalculatedMemberRef ) part );
		}
		m_removeObjectVector.removeAllElements();

		for( int row = 0; row < m_hmodel.getExpandedRowCount(); row++ )
		{
			Object part = m_hmodel.getExpandedData( 2, row );
			// Rows added with New hold their reference wrapped in a ModelDO; rows read from the
			// model hold the reference itself.
			boolean isNew = part instanceof ModelDO;
			if( isNew )
				part = ((ModelDO)part).getBaseObject();
			if( !( part instanceof CalculatedMemberRef ) )
				continue;
			CalculatedMemberRef ref = ( CalculatedMemberRef ) part;
			CalculatedMember member = findMember( model.getDimension(), m_hmodel.getExpandedData( 1, row ) );
			// A row whose value names no calculated member keeps the reference's earlier member.
			if( member != null )
				ref.setCalculatedMember( member );
			// The contains check keeps a reference from being added twice.
			if( isNew && !model.getCalculatedMemberRefs().contains( ref ) )
			{
				model.addCalculatedMemberRef( ref );
				// From now on the row holds a reference of the model, not a new one.
				m_hmodel.setExpandedData( 2, row, ref );
			}
		}
	}

	public void enableFields()
	{
		if( isCreate() )
		{
		}
	}

	/**
	 * Adds an empty calculated member row when the nearest object row at or above the given row
	 * is the model or one of its references.
	 */
	protected void onNewButton( BaseObject baseobject, int row )
	{
		Object obj = null;

		// walk back up the grid to the nearest row that carries an object
		do
		{
			// The row is read first and then stepped up. The walk ends at the first row holding an
			// object, or after row 0. From the header at row 1, it reads row 1 (no object) and
			// then the model at row 0.
			obj = m_hmodel.getExpandedData( 2, row--);
			if( obj instanceof ModelDO )
				obj = ((ModelDO)obj).getBaseObject();
		} while( obj == null && row >= 0 );

		if( obj instanceof Model || obj instanceof CalculatedMemberRef )
		{
			// The new member goes last under the Calculated Members row (row 1).
			int parent = 1;
			// Row 1 is the last child of the root and is expanded, so its new child is the last
			// expanded row.
			m_hmodel.addChildrenRows( parent, 1 );
			m_hmodel.expandRow(0, parent );
			int newRow = m_hmodel.getExpandedRowCount() - 1;
			m_hmodel.setExpandedData( 0, newRow, "Calculated Member" );
			m_hmodel.setExpandedData( 1, newRow, "" );
			// The ModelDO wrapper marks the reference as new for populateDataObject, which adds it
			// to the model.
			m_hmodel.setExpandedData( 2, newRow, new ModelDO( new CalculatedMemberRef( baseobject ) ) );
		}
	}

	/** The calculated member of the dimension with the given name, or null. */
	private static CalculatedMember findMember( Dimension dim, Object name )
	{
		// Names are compared exactly, through toString. Only CalculatedMember elements are
		// considered, and the first match wins.
		if( dim == null || name == null )
			return null;
		Enumeration members = dim.getCalculatedMembers().elements();
		while( members.hasMoreElements() )
		{
			Object member = members.nextElement();
			if( member instanceof CalculatedMember &&
			    name.toString().equals( ((CalculatedMember)member).getName() ) )
				return ( CalculatedMember ) member;
		}
		return null;
	}
}
