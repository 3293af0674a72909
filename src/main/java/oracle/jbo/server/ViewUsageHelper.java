package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.SQLStmtException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboTypeMap;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
class ViewUsageHelper
{
  private ViewUsageHelper()
  {
  }

  /** This method is called when you want to create a new view (just a def) for 
   * an entity. The view name is optional. If a view name is not provided,
   * the view name is created from the entity default instance name.
   */
  static ViewDefImpl createViewObject(String name, EntityDefImpl ed)
  {
    // With no name given, the name comes from the entity def, so a null name also needs a non-null
    // entity.
    if (name == null)
    {
      name = JboNameUtil.getInstNameFromDefName(ed.getName());
    }
    ViewDefImpl utilsVo = new ViewDefImpl();
    utilsVo.setName(name);
    // same default rule for full name
    utilsVo.setFullName(name); 
    // Registers the new def in the dynamic objects package under the "ViewObject" kind.
    MetaObjectManager.getDynamicObjectsPackage().addChild(utilsVo, 
             "ViewObject");

    if (ed != null)
    {
      // The single reference added here becomes the view's primary entity.
      EntityReference ref = (EntityReference)ComponentObjectImpl.
        createRef(ed.getSource(), ed);
      utilsVo.setEntityReferences(new EntityReference[]{ref});
    }
    return utilsVo;
  }

  /** This method is called when you want to create the attr defs for a view
   * usages default view.
   */
  static void createViewAttributeDefImpls(ViewRowSetImpl vrs)
  {
    ViewObjectImpl vo = vrs.getViewObjectImpl();
    ArrayList attrlist = new ArrayList();
    EntityReference er = null;
    EntityDefImpl ed = null;
    ResultSetMetaData meta = null; 
    int num=0;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    ViewDefImpl vd = vo.getViewDef();
    String stringQuery = null;
    if (vd.hasPrimaryEntity())
    {
      // Only the primary entity is used to map attributes, even when the view has several entity
      // references.
      er = vd.getEntityReferences()[0]; //just use the primary entity
      ed = er.getEntityDef();
    }

    // Resultset is not needed in the default case.
    if (vd.isDefaultVO())
    {
      AttributeDefImpl[] adlist = ed.getAttributeDefImpls();
      int i;
      int si = 0;
      // Only persistent, non-inactive attributes are kept, and si counts only those, so indices
      // stay dense: kinds 0, transient, 0 give indices 0 and 1.
      for (i=0; i < adlist.length; i++)
      {
        AttributeDefImpl ad = adlist[i];
        // eventually do this for transient attrs?
        // kind 0: persistent attribute; load 2: inactive attribute
        if (ad.getAttributeKind() == 0 && 
            ad.getAttrLoad() != 2)
        {
          attrlist.add(er.createViewAttribute(ad.getName(), null, ad, si++, 
                                              ad.getAttrLoad(), 
                                              ad.getJavaType(), 
                                              ad.isDiscrColumn(), null, vd));
                                              
        }
      }
      vd.setViewAttributeDefImpls(attrlist);
    } else {
      //The ViewObjectImpl builds the query.  Must use it here and
      //create a meta data statement because otherwise, the various
      //query changes (mode, bind vars, subselect, multiple entities) 
      //are much harder to deal with

      try
      {      
        // The where-clause parameter count is passed in so the built query has as many bind
        // positions as bindParameters fills.
        stringQuery = vo.buildQuery(vrs.getWhereClauseParams().length,false);
        // Prepare the query and bind its real parameters.
        if ((stringQuery != null) && (stringQuery.length() > 0)) 
        {
          // If the query is null or empty, stmt stays null, the metadata step is skipped, and an
          // empty attribute list is set.
          stmt = ((DBTransactionImpl)vo.
                    getDBTransaction()).createPreparedStatement(stringQuery, 1);
          vo.setBindingStyle(stmt);
          //Use meta data cursor here since it is only for meta data
          stmt.setMaxRows(0); //value of zero means unlimited
          Diagnostic.println("**********" + stmt);
          ViewRowSetImpl.bindParameters(null, vrs.getParametersAsStorageTypes(), stmt);
        }
      }
      catch (SQLException sqle)
      {
        // The statement must be closed here, because the throw below exits before the later
        // finally block runs.
        try
        {
          if (stmt != null)
          {
            stmt.close();
            stmt = null;
          }
        }
        catch (SQLException sqle2)
        {
        }
        if (Diagnostic.isOn())
        {
          Diagnostic.println("ViewUsageHelper.createViewAttributeDefImpls failed...");
          Diagnostic.printStackTrace(sqle);
        }
        // Message 27122 marks prepare or bind failures; 27120 below marks execution or metadata
        // failures.
        throw new SQLStmtException(CSMessageBundle.class, 
             "27122", 
                                   stringQuery, sqle);
      } 

      try 
      {

        if (stmt != null)
        {          
          rset = stmt.executeQuery();
          meta = rset.getMetaData();
          num = meta.getColumnCount();
          if (Diagnostic.isOn())
          {
            Diagnostic.println("Column count: " + num);
          }
          // JDBC columns are 1-based, while view attribute indices are 0-based (i-1).
          for (int i = 1; i <= num; i++) 
          {
            String colname = meta.getColumnName(i);
            // Lookup tries the attribute name first, then the column name.
            AttributeDefImpl ad = (ed == null) ? null :
              ed.getAttributeDefImpl(colname);
            if (ad == null && ed != null)
            {
              ad = ed.getAttributeDefImplByColumnName(colname);
            }
            if (ad != null) 
            {
              attrlist.add(er.createViewAttribute(colname, null, ad, i-1, 
                                                  ad.getAttrLoad(), 
                                                  ad.getJavaType(), false, 
                                                  null, vd));
            }
            else 
            {
              // No matching entity attribute: build a view attribute
              // from the column's own type information.
              int sqlType = meta.getColumnType(i);
              String typeName = meta.getColumnTypeName(i);
              // A column type with no mapping aborts the whole build with 27125; the finally block
              // still closes the cursor.
              JboTypeMap jtm = JboTypeMap.findByColumnType(typeName);
              if (jtm == null)
              {
                throw new JboException(CSMessageBundle.class, "27125", null);
              }
              jtm.getAttrType();
              String javatype = jtm.getJavaType();
              ViewAttributeDefImpl vad = new 
                ViewAttributeDefImpl(meta.getColumnLabel(i), i-1, 
                                     (byte)1, sqlType, 
                                     JBOClass.findDataClass(javatype), 
                                     false, null, vd, null);
              attrlist.add(vad);
              // Only character columns get a precision, taken from the column display size.
              if (JboTypeMap.isCharType(sqlType)) 
              {
                vad.mPrecision = meta.getColumnDisplaySize(i);
              }
            }
          }
        }
      }
      catch (SQLException sqle)
      {
        if (Diagnostic.isOn())
        {
          Diagnostic.println("ViewUsageHelper.createViewAttributeDefImpls failed...");
          Diagnostic.printStackTrace(sqle);
        }
        throw new SQLStmtException(CSMessageBundle.class, 
                 "27120", 
                                   stringQuery, sqle);
      }
      finally
      {
        // Close failures are ignored so they do not replace an exception already being thrown.
        try
        {
          if (rset != null) 
          {
            rset.close();
            rset = null;
          }
          if (stmt != null) 
          {
            stmt.close();
            stmt = null;
          }
        }
        catch (SQLException sqle)
        {
        }
      }
      vd.setViewAttributeDefImpls(attrlist);
    }
  }
}
