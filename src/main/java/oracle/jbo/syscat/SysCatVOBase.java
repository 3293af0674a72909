package oracle.jbo.syscat;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;
import oracle.jbo.expr.JIParserNode;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.QueryCollection;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Base for catalog view objects that walk the ApplicationModule tree. It detects an "attr = value"
 * partition clause in the where clause.
 */
public abstract class SysCatVOBase extends ViewObjectImpl 
{
  protected AttributeDef mPartitionAttrDef = null; //Attribute used in partition clause, if any
  
  // Value side (literal or bind variable) of the partition clause, if any
  protected JIParserNode mPartitionValueNode = null;
  
  /**
   * Both partition fields are cleared first, so a query without a matching clause leaves no
   * partition from an earlier parse.
   */
  private void findPartitionInfo(QueryCollection rs, String[] attrNames)
  {
    // Look for a WHERE node of the form
    // attrName = literal or bind variable, on either side of the "=".

    mPartitionAttrDef = null;
    mPartitionValueNode = null;
    JIParserNode whereClauseNode = getRowQualifier().getParsedExpr();
    if (whereClauseNode == null)
      return;
    
    // Don't partition the View Object if the where clause contains a node of type 61
    if (whereClauseNode.locateNodeOfType(new int[]{61}, null) != null)
      return;
    
    JIParserNode opNode = whereClauseNode.locateNode(new PartitionClauseLocator(attrNames), null);
    JIParserNode idNode = null;
    if (opNode == null)
      return;
    
    // node type 20 is an identifier
    if (opNode.getLeftChild().getNodeType() == 20)
    {
      idNode = opNode.getLeftChild();
      mPartitionValueNode = opNode.getRightChild();
    }
    else
    {
      idNode = opNode.getRightChild();
      mPartitionValueNode = opNode.getLeftChild();
    }
    
    mPartitionAttrDef = findAttributeDef(idNode.getString());    
  }

  private Object getPartitionValue(QueryCollection rs) 
  {
    // Null when there is no partition clause. A bind variable is read per collection; a literal
    // comes from the node.
    Object partitionValue = null;
    if (mPartitionValueNode != null) 
    {
      // node type 21 is a bind variable
      if (mPartitionValueNode.getNodeType() == 21) 
      {
        partitionValue = getRowQualifier().getBindValue(rs, mPartitionValueNode.getString());
      } 
      else 
      {
        partitionValue = mPartitionValueNode.getVal();
      }
    }
    return partitionValue;
  }

  // Overrides ViewObjectImpl's addViewCriteriaToWhereClause.
  protected boolean addViewCriteriaToWhereClause() 
  {
    return true;
  }

  // processWhereClause extracts the partition key value from the where clause,
  // re-parsing it when there is no row qualifier yet or the query has changed.
  protected Object processWhereClause(Object rs, String[] attrNames) 
  {
      // Re-parses only when there is no qualifier or the query changed. Otherwise the cached
      // partition info is reused, while the value is still read on every call, so new bind values
      // apply.
      boolean isQueryChanged = isQueryChanged();
      if (getRowQualifier() == null || isQueryChanged) 
      {          
        setRowQualifier(new RowQualifier(this));
        setQueryChanged(false);
          
        findPartitionInfo((QueryCollection)rs, attrNames);
      }      
    return getPartitionValue((QueryCollection)rs);
  }

  /**
   * Returns the first ViewObject of am, else the first found in following ApplicationModules.
   * Returns null when none remain.
   */
  ViewObject findFirstViewObject(ApplicationModuleImpl am) 
  {
    ViewObject firstVO = null;
    ViewObject[] vos = am.getViewObjects();
    if (vos != null && vos.length > 0) 
    {
      return vos[0];
    } 
    else 
    {
      do 
      {
        am = (ApplicationModuleImpl)findNextApplicationModule(am, null);
        if (am == null) 
          return null;
        firstVO = findFirstViewObject(am);
      } while (firstVO == null);
      return firstVO;
    }
  }

  /**
   * @return first ViewObject in the chain of ApplicationModules, starting at the root ApplicationModule
   */
  public ViewObject findFirstViewObject() 
  {
    ApplicationModuleImpl am = ((ApplicationModuleImpl)getApplicationModule()).getRootApplicationModule();
    return findFirstViewObject(am);
  }

  /**
   * Returns the ViewObject after vo, compared by identity, in its ApplicationModule, else the
   * first in the following modules. Returns null after the last.
   */
  public ViewObject findNextViewObject(ViewObject vo) 
  {
    ApplicationModuleImpl am = (ApplicationModuleImpl)vo.getApplicationModule();
    ViewObject[] vos = am.getViewObjects();
    for (int i = 0; i < vos.length; i++) 
    {
      if (vo == vos[i] && (i + 1) < vos.length) 
      {
        return vos[i+1];
      }
    }
    ViewObject nextVO = null;
    do 
    {
      am = (ApplicationModuleImpl)findNextApplicationModule(am, null);
      if (am == null) 
        return null;
      nextVO = findFirstViewObject(am);
    } while (nextVO == null);
    return nextVO;
  }

  /**
   * Done depth-first: returns the first child of startingAM (or the child after am),
   * and moves up to the parent when the children of startingAM are exhausted.
   * @param startingAM - ApplicationModule whose children are searched
   * @param am - optional child of startingAM after which the search continues
   * @return next ApplicationModule in the current ApplicationModule Chain
   */
  ApplicationModule findNextApplicationModule(ApplicationModule startingAM, ApplicationModule am) 
  {
    // Depth-first order. With root R, children A and B, and A1 under A, the walk from R visits A,
    // A1, B, then returns null.
    ApplicationModuleImpl[] childrenAMs = ((ApplicationModuleImpl)startingAM)
        .getApplicationModuleImpls();
    if (am == null && childrenAMs.length > 0) 
    {
      return childrenAMs[0];
    } 
    else 
    {
      for (int i = 0; i < childrenAMs.length; i++) 
      {
        if (am == childrenAMs[i] && (i + 1) < childrenAMs.length) 
        {
          return childrenAMs[i+1];
        }
      }
    }
    ApplicationModuleImpl parent = (ApplicationModuleImpl)((ApplicationModuleImpl)startingAM)
        .getParent();
    if (parent == null) 
    {
      return null;
    } 
    else 
    {
      return findNextApplicationModule(parent, startingAM);
    }
  }

  /**
   * Finds the ApplicationModule following am in the ApplicationModule Chain hierarchy.
   * If am is null, returns the root ApplicationModule.
   * @param am
   * @return next ApplicationModule in the current ApplicationModule Chain
   */
  public ApplicationModule findNextApplicationModule(ApplicationModule am) 
  {
    // A null start returns the root, so a walk from null visits every ApplicationModule.
    if (am == null) 
    {
      am = ((ApplicationModuleImpl)getApplicationModule()).getRootApplicationModule();
      return am;
    } 
    else 
    {
      return findNextApplicationModule(am, null);
    }
  }  
}
