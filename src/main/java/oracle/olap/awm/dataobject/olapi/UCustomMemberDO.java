package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmAssignment;
import oracle.olapi.metadata.mdm.MdmCustomMember;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.NullExpression;

/**
 * This class represents a dataobject for the UCustomMember.
 */
public class UCustomMemberDO extends UModelDO implements Cloneable {

    // the dimension this DO belongs to
	private UDimensionDO m_dimensionDO;
	
    /**
     * This method constructs a new UCustomMemberDO object for the specified
     * UDimensionDO and the specified MdmCustomMember.
     *
     * @param workspaceDO Workspace data object
     * @param dimensionDO   Parent Dimension DO this dataobject belongs to.
     * @param customMember  MdmCustomMember represented by the dataobject
     */
    public UCustomMemberDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO, MdmCustomMember customMember) 
		throws CloneNotSupportedException {
        
        super(workspaceDO, customMember);
        m_dimensionDO = dimensionDO;
		// The expression is taken from the member when one is given. Otherwise it stays null until
		// getExpression substitutes NullExpression.
		if (customMember != null) {
			m_expression = customMember.getMemberExpression();	
		}
    }

	/**
	 * Accessor function for the mdm custom member
	 * @return handle to the metadata custom member
	 */	
	public MdmCustomMember getCustomMember() {
		return (MdmCustomMember)getMetadataObject();
	}

	/**
	 * Get the dimension DO that this member belongs to
	 * @return
	 * 	dimension dataobject
	 */
	public UDimensionDO getDimensionDO() {
		return m_dimensionDO;
	}
		
	/**
	 * Get the expression that backs this custom member
	 * @return expression this member represents
	 */	
	public Expression getExpression() {
		// if the expression is ever null, just put the null expression in.
		if (m_expression == null) {
			m_expression = NullExpression.INSTANCE;
		}
		return m_expression;
	}
         

	/**
	 * Set the expression that backs this member
	 * @param expression the expression to set in this member
	 */	
	public void setExpression(Expression expression) {
		m_expression = expression;
	}

    /**
     * Indicates whether this object represents a mapped metadata object or not.
     * @return true == mapped object
     */    
    public boolean isMapped() {
        // Custom members are always reported as unmapped.
        return false;
    }

    /**
     * This method determines whether this member's name is a duplicate
     * among the models of its parent dimension
     */
    public boolean isDuplicate() {
		return isDuplicate(m_dimensionDO.getDimension().getModels());
    }
	
	/**
	 * An existing member with this name is reused and its expression replaced, so no second member
	 * is created.
	 */
	public void create(Connection conn) throws Exception {
    	assert(m_dimensionDO != null);
		
		// create the member in the dimension
		MdmCustomMember customMember = 
			m_dimensionDO.getDimension().findOrCreateMdmCustomMember(getName());
		customMember.setMemberExpression(getExpression());
		setMetadataObject(customMember);
        
        // reset in the dimensionDO so that query and formula pick changes up
        m_dimensionDO.reset();
        super.create(conn);
	}

    /**
     * Assignments named after this member are removed from every model before the member itself.
     * Every model must be an MdmDimensionCalculationModel, or the cast fails.
     */
    public void delete(Connection conn) throws SQLException {
    	assert(m_dimensionDO != null);
		// remove all assignments to the member within the dimension's models
		Iterator models = m_dimensionDO.getDimension().getModels().iterator();
		while (models.hasNext()) {
			MdmDimensionCalculationModel model = 
				(MdmDimensionCalculationModel)models.next();
			MdmAssignment customAssign = null;
			customAssign = model.findAssignment(getName());
			
			// found assignment, so remove it
			if (customAssign != null) {
				model.removeMdmAssignment(customAssign);
			}
		}

		// remove the membr	
		m_dimensionDO.getDimension().removeMdmCustomMember(getCustomMember());
        
        // reset in the dimensionDO so that query and formula pick changes up
        m_dimensionDO.reset();
        
		super.delete(conn);
    }    	


	/**
	 * This method updates the custom member with the expression
	 * of the given data object
	 * @param	connection	Connection to the database
	 * @param	dataObject	DO containing the updated data
	 */
	public void update(Connection connection, DataObject dataObject) throws Exception {
		// The source must be a UCustomMemberDO. Both the cached expression and the metadata member
		// take its expression, which is NullExpression if the source had none.
		UCustomMemberDO updatedCustomMemberDO = (UCustomMemberDO)dataObject;
		
		// get the custom member to update	
		MdmCustomMember customMember = getCustomMember();
		
		// update the custom member with the current expression
		m_expression = updatedCustomMemberDO.getExpression();
		customMember.setMemberExpression(updatedCustomMemberDO.getExpression());
		super.update(connection, dataObject);
	}
	
	
    private Expression m_expression = null;

}
