/*
 * Shows an AggregationDefinition as an expandable tree in the grid model m_hmodel and adds blank
 * rows when the new button is used. In each row, column 0 holds the label, column 1 the shown
 * value and column 2 the model object. initialiseFieldsFast removes the previous root and writes
 * the definition row and a grouping row. Under that it writes a node per calculation
 * specification: a ModelRef with its model, or an aggregation hierarchy specification with five
 * detail rows and its precompute member expressions. onNewButton reads column 2 back to find the
 * node new rows belong under, and populateDataObject copies nothing back.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationHierarchySpecification;
import oracle.AWXML.BaseObject;
import oracle.AWXML.BaseOperator;
import oracle.AWXML.CalculationSpecification;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.Model;
import oracle.AWXML.ModelRef;
import oracle.AWXML.PreComputeClause;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

public class AggregationDefnPanel extends GridObjectPanel {

    public AggregationDefnPanel(PropertyViewer propertyViewer) {
        super(propertyViewer, "prop_dialog_dimension_basic_tab");
    }

    @Override
    public void initialiseFieldsFast(DataObject dobj) {

        ModelDO moDO = (ModelDO) dobj;
        
        // The pending-removal list is emptied on each initialisation.
        m_removeObjectVector.removeAllElements();
          
        // Removes the root row left by an earlier call before the tree is rebuilt.
        if (m_hmodel.getExpandedRowCount() > 0)
          m_hmodel.removeRows(0, 1);
        // set data in Expanded List
         if (!(moDO.getBaseObject() instanceof AggregationDefinition))
           return;
         
         //And set the AggregationDefinition into Visible Hierarchical cell.
         AggregationDefinition awObject = (AggregationDefinition) moDO.getBaseObject();
         // rowindex is the flat position of the next row to write; children must be added and
         // expanded before their rows can be addressed by index.
         int rowindex = 0;
         m_hmodel.addRootRows(rowindex, 1); 
         m_hmodel.expandRow(0, rowindex);
         m_hmodel.setExpandedData(0, rowindex, awObject.getName());
         m_hmodel.setExpandedData(2, rowindex, awObject);  
         m_hmodel.addChildrenRows(rowindex, 1);//Set one row after AggregationDefinition as parent.
         m_hmodel.expandRow(0, rowindex);
        
        
         // Row 0 is the definition and row 1 the grouping node, which gets one child per
         // calculation specification.
         rowindex++;//Get the Parent model Nodes Data.
         m_hmodel.setExpandedData(0, rowindex, "Hierarchy Specifications/ModelRef");  
         
         Vector vec = awObject.getCalculationSpecification();
         m_hmodel.addChildrenRows(rowindex, vec.size());  
         m_hmodel.expandRow(0, rowindex);
           
        rowindex++;//getting the details of ModelRef and HierarchySpecifications.
        // ModelRef and hierarchy specification labels share one counter, so a ModelRef followed by
        // a hierarchy specification are labelled ModelRef1 and HierarchySpecification2.
        int count = 1;
             
        Iterator values = vec.iterator();
    while (values.hasNext()) {
            CalculationSpecification object = (CalculationSpecification) values.next();
            if (object instanceof ModelRef) {
                ModelRef modelRef = (ModelRef)object;
                
                // A ModelRef uses two rows, its own and a Model child whose value stays blank when
                // the model is null.
                m_hmodel.setExpandedData(0, rowindex, "ModelRef" + count ++);
                m_hmodel.setExpandedData(2, rowindex, modelRef);  
                
                m_hmodel.addChildrenRows(rowindex, 1);    
                m_hmodel.expandRow(0, rowindex);
                
                rowindex ++;// Get the values of modelDetails.
                
                Model model = modelRef.getModel();
                m_hmodel.setExpandedData(0, rowindex, "Model");  
                if ( model != null)
                   m_hmodel.setExpandedData(1, rowindex, model.getName());             
                rowindex ++;
            }
            
            if (object instanceof oracle.AWXML.AggregationHierarchySpecification) {
               oracle.AWXML.AggregationHierarchySpecification aggregationHS = (oracle.AWXML.AggregationHierarchySpecification)object;
               
               m_hmodel.setExpandedData(0, rowindex, "HierarchySpecification"+count++);
               m_hmodel.setExpandedData(2, rowindex, aggregationHS);              
                
               // The five children are Dimension, Hierarchies, Operator, Calculation Order and
               // Precomputes, written at rowindex to rowindex+4 after the increment below.
               m_hmodel.addChildrenRows(rowindex, 5);//This will show the nested nodes for HierarchySpecifications.            
               m_hmodel.expandRow(0, rowindex);
               
               rowindex++; //details of HierarchySpecifications.
               
               //Initialize the AggregationHierarchySpecification's details here.
               Dimension dimention = aggregationHS.getDimension();
               // Only the first hierarchy of the specification is shown; an empty vector leaves
               // the cell blank.
               Hierarchy hierarchy = aggregationHS.getHierarchy().isEmpty() ? null : (Hierarchy) aggregationHS.getHierarchy().firstElement();
               m_hmodel.setExpandedData(0, rowindex, "Dimension");
               m_hmodel.setExpandedData(0, rowindex+1, "Hierarchies");
               m_hmodel.setExpandedData(0, rowindex+2, "Operator");
               m_hmodel.setExpandedData(0, rowindex+3, "Calculation Order");
               m_hmodel.setExpandedData(0, rowindex+4, "Precomputes");
               
               if (dimention != null)
                 m_hmodel.setExpandedData(1, rowindex, dimention.getName());
               
               if (hierarchy != null)
                 m_hmodel.setExpandedData(1, rowindex+1, hierarchy.getName());
               
               BaseOperator baseOperator = (BaseOperator)aggregationHS.getAggregationOperator();
               if (baseOperator != null)
                m_hmodel.setExpandedData(1, rowindex+2, baseOperator.getOpcode());
               
               
               int calorder = aggregationHS.getCalculationOrder();
               m_hmodel.setExpandedData(1, rowindex+3, Integer.toString(calorder));
             
               // If the specification row is r, the details occupy r+1 to r+5 and rowindex becomes
               // r+6, so rowindex-1 is the Precomputes row that parents the member expressions.
               rowindex += 5;
               
               //Initialize the aggregationHS's PrecomputeClause's details here.               
               PreComputeClause preComputeClause = aggregationHS.getPreComputeClause();
               if (preComputeClause != null) {
                 // One child per member expression is added under Precomputes, which also stores
                 // the clause in column 2 for onNewButton.
                 m_hmodel.addChildrenRows(rowindex-1, preComputeClause.getDimensionMemberExpressions().size());  
                 m_hmodel.expandRow(0, rowindex-1);
                 m_hmodel.setExpandedData(2, rowindex-1, preComputeClause); 
                 
                 int count_local = 1;
                 
                 Iterator dimMemExp = preComputeClause.getDimensionMemberExpressions().iterator();
                 while (dimMemExp.hasNext()) {
                   DimensionMemberExpression member = (DimensionMemberExpression) dimMemExp.next();
                   
                   m_hmodel.setExpandedData(0, rowindex, "DimensionMemberExpression"+count_local++);     
                   m_hmodel.setExpandedData(2, rowindex, member); 
                   
                   // Each expression uses its own row plus three detail rows, so two expressions
                   // advance rowindex by 8.
                   m_hmodel.addChildrenRows(rowindex, 3);//This will show the nested nodes for the DimensionMemberExpression.                
                   m_hmodel.expandRow(0, rowindex);
                   rowindex++;
                   
                  //Initialize the DimensionMemberExpression's details here.               
                   m_hmodel.setExpandedData(0, rowindex, "Expression");
                   m_hmodel.setExpandedData(0, rowindex+1, "ExpressionType");
                   m_hmodel.setExpandedData(0, rowindex+2, "ExpressionLevel");
                   
                   m_hmodel.setExpandedData(1, rowindex, member.getExpression());
                   m_hmodel.setExpandedData(1, rowindex+1, member.getExpressionType());
                   
                   Level expressionlevel = member.getLevel();
                   if (expressionlevel != null) {
                     // The level is shown as its owner's name and the level name joined by a dot.
                     String TreeStructure = expressionlevel.getOwner().getName() + "." + expressionlevel.getName(); 
                     m_hmodel.setExpandedData(1, rowindex+2, TreeStructure);
                   }
                   rowindex+=3;
                   
                 }              
               }//end of if.
            } 
    }      
        
    }

    @Override
    public ValidationError validateFields(DataObject dobj) {

        ModelDO moDO = (ModelDO) dobj;
        String err = null;
        Component focus = null;
        // An empty model name is the only error; focus stays null, and a valid name returns null.
        if (moDO.getName().length() == 0)
            err = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
              
        // create a validation error object if any eror 
        ValidationError valError = null;
        if (err != null)
            valError = new ValidationError(err, null, this, focus, null);
        return valError;
    }

    // We wont perform any simple value copying.
    @Override
    public void populateDataObject(DataObject dobj) {
        ((ModelDO) dobj).getBaseObject();
    }


    @Override
    public void enableFields() {
        isCreate();
    }

    @Override
    protected void onNewButton(BaseObject baseObj, int selIndex) //implements abstract method of parent for 'new' button
    {
      
      AggregationDefinition awObject = (AggregationDefinition) baseObj;
      int startRow = selIndex;
      Object data = null;
            
      // Walks upward from the selected row until column 2 holds something other than null or a
      // DimensionMemberExpression, unwrapping ModelDO entries made by earlier new-button calls;
      // for example, from blank row 5 below a clause at row 4 it reads rows 5 and 4.
      while (data == null || (data instanceof DimensionMemberExpression)) {
        data = m_hmodel.getExpandedData(2, startRow--);
        //Get the object inside the ModelDO.
        if (data instanceof ModelDO)
            data = ((ModelDO)data).getBaseObject();       
      }
      
      
      // The post-decrement leaves startRow one above the row last read, so this brings it back to
      // the found row, 4 in that example.
      startRow++;
      
      //Handle for the add button of the DimensionMemberExpression.
      if (data instanceof PreComputeClause) {
        // A new member expression is added as a child of the clause row, followed by three blank
        // detail rows at the next three positions.
        PreComputeClause preComputeClause = (PreComputeClause) data;
        //Create empty DimensionMemberExpression objects, which is child of PrecomputeClause.
        m_hmodel.addChildrenRows(startRow, 1);
        m_hmodel.expandRow(0, startRow);   
        
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "DimensionMemberExpression");
        ModelDO model = new ModelDO(new DimensionMemberExpression(preComputeClause));
        m_hmodel.setExpandedData(2, startRow, model);
        
        //Create empty DimensionMemberExpression's detail nodes of PrecomputeClause.
        m_hmodel.addChildrenRows(startRow, 3);
        m_hmodel.expandRow(0, startRow);  

        startRow++;
        m_hmodel.setExpandedData(0, startRow, "Expression");
        m_hmodel.setExpandedData(1, startRow, "");
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "ExpressionType");
        m_hmodel.setExpandedData(1, startRow, "");
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "ExpressionLevel");
        m_hmodel.setExpandedData(1, startRow, "");
        
      }
      //Handle for the add button of the calculationSpecification.
      if(data instanceof AggregationDefinition) {
        startRow++;  
        //Create empty Calculation Specification object, which is child of AggearationDefinition.
        m_hmodel.addChildrenRows(startRow, 1);
        m_hmodel.expandRow(0, startRow);
      
        startRow++;     
        //get the hierarchySpecification's data.
        m_hmodel.setExpandedData(0, startRow, "HierarchySpecification");
        // New objects are stored wrapped in a ModelDO, unlike initialisation, and the upward walk
        // unwraps them.
        ModelDO aggrHS = new ModelDO( new AggregationHierarchySpecification(awObject));
        m_hmodel.setExpandedData(2, startRow, aggrHS);
        
        //Create empty AggregationHierarchySpecification's detail nodes of AggregationDefinition.
        m_hmodel.addChildrenRows(startRow, 4);
        m_hmodel.expandRow(0, startRow);  
        
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "Dimension");
        m_hmodel.setExpandedData(1, startRow, "");
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "Hierarchy");
        m_hmodel.setExpandedData(1, startRow, "");
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "Operator");
        m_hmodel.setExpandedData(1, startRow, "");
        startRow++;
        m_hmodel.setExpandedData(0, startRow, "Precompute");
        m_hmodel.setExpandedData(1, startRow, "");
        
      }   
      
      
      
  }
    
}
