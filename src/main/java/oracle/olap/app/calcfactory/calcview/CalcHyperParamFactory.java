/*
 * Builds calc hyper-parameter editors from a parameter's declared type string, compared
 * case-insensitively against the CalcHyperParamType names. The Param overload handles LIST and
 * MEASURE itself. For any other type it falls back to the declaration overload, which splits an
 * optional "type:default" form and picks one of seven editor kinds, then applies the name and
 * default. getHyperParamClass and isType map four type names back to classes for exact class
 * checks. One shared instance is created lazily by getInstance.
 */
package oracle.olap.app.calcfactory.calcview;

import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.calcfactory.ui.CalcContext;

public class CalcHyperParamFactory
{  
  /**
   * Shared instance, left null until the first getInstance call.
   */
  private static CalcHyperParamFactory factory;

  private CalcHyperParamFactory()
  {
  }

  public static CalcHyperParamFactory getInstance()
  {
    // Created on the first call; every later call returns the same object.
    if (factory == null)
      factory = new CalcHyperParamFactory();

    return factory;
  }
    
  public CalcHyperParam getHyperParam(CalcContext context, ParamFinder paramFinder, Param param, CalcHyperParamFinder calcHyperParamFinder)
  {
    // A param with no type yields no editor.
    if (param.getType() == null)
      return null;
    
    String type = param.getType(); 
    
    CalcHyperParam ret = null;

    // Only the param's type is uppercased, so "list" or "List" both match the uppercase enum name
    // LIST.
    if (type.toUpperCase().equals(CalcHyperParamType.LIST.toString()))
      ret = new CalcHyperParamList(context, paramFinder, param, calcHyperParamFinder); 
    
    // A MEASURE built here gets no setParam or default, because a non-null ret skips the fallback
    // block below.
    if (type.toUpperCase().equals(CalcHyperParamType.MEASURE.toString()))
      ret = new CalcHyperParamMeasure(calcHyperParamFinder); 
   
    if (ret == null)
    {
      // Other types go through the declaration overload with the param's name. Only then are the
      // param and its default attached. The default is applied after any default parsed from the
      // type, so for type "NUMBER:5" the editor first gets "5" and then the param's own default,
      // whatever its value.
      ret = getHyperParam(context, type, param.getName(), calcHyperParamFinder); 
      if (ret != null)
      {
        ret.setParam(param);
        ret.setDefault(param.getDefault());
      }
    }

    return ret;
  }  

  public CalcHyperParam getHyperParam(CalcContext context, ParamFinder paramFinder, String declaration, CalcHyperParamFinder calcHyperParamFinder)
  {
    // A declaration that names a known Param uses that param's type. Otherwise the declaration
    // itself is parsed as a type, with no name.
    Param param = paramFinder.getParam(declaration);
    if (param!= null)
      return getHyperParam(context, paramFinder, param, calcHyperParamFinder);
    else
      return getHyperParam(context, declaration, null, calcHyperParamFinder);
  }
  
  public CalcHyperParam getHyperParam(CalcContext context, String declaration, String name, CalcHyperParamFinder calcHyperParamFinder)
  {
    CalcHyperParam ret = null;
    String defaultObject = null;
    String type = declaration;

    // Example: "NUMBER:5" gives type "NUMBER" and default "5"; tokens past the second are ignored.
    if (declaration.indexOf(":") >= 0)
    {
      String[] tokens = declaration.split(":");
      type = tokens[0];
      defaultObject = tokens[1];
    }
        
    // The checks are independent, but at most one can match since the enum names differ. An
    // unknown type leaves ret null. LIST is not handled here, so a LIST declaration without a
    // Param returns null.
    if (type.toUpperCase().equals(CalcHyperParamType.MEASURE.toString()))
      ret = new CalcHyperParamMeasure(calcHyperParamFinder); 
    
    if (type.toUpperCase().equals(CalcHyperParamType.BASE_DIMENSION.toString()))
      ret = new CalcHyperParamBaseDimension(context, calcHyperParamFinder);
    
    if (type.toUpperCase().equals(CalcHyperParamType.DIMENSION.toString()))
      ret = new CalcHyperParamDimension(calcHyperParamFinder); 
    
    if (type.toUpperCase().equals(CalcHyperParamType.TIME_DIMENSION.toString()))
      ret = new CalcHyperParamTimeDimension(calcHyperParamFinder); 
    
    if (type.toUpperCase().equals(CalcHyperParamType.HIERARCHY.toString()))
      ret = new CalcHyperParamHierarchy(calcHyperParamFinder); 
    
    if (type.toUpperCase().equals(CalcHyperParamType.HIERARCHY_LEVEL.toString()))
      ret = new CalcHyperParamHierarchyLevel(calcHyperParamFinder); 
        
    if (type.toUpperCase().equals(CalcHyperParamType.NUMBER.toString()))
      ret = new CalcHyperParamNumber(calcHyperParamFinder); 
          
    if (ret != null)
    {
      // Name and default are set only when given, leaving the editor's own values otherwise.
      if (name != null)
      ret.setName(name);
      
      if (defaultObject != null)
        ret.setDefault(defaultObject);
    }

    return ret;
  }

  /**
   * Only four types map to a class; all others return null.
   */
  public Class getHyperParamClass(String type)
  {
    if (type.toUpperCase().equals(CalcHyperParamType.TIME_DIMENSION.toString()))
      return CalcHyperParamTimeDimension.class;

    if (type.toUpperCase().equals(CalcHyperParamType.HIERARCHY.toString()))
      return CalcHyperParamHierarchy.class;

    if (type.toUpperCase().equals(CalcHyperParamType.HIERARCHY_LEVEL.toString()))
      return CalcHyperParamHierarchyLevel.class;
    
    if (type.toUpperCase().equals(CalcHyperParamType.MEASURE.toString()))
      return CalcHyperParamMeasure.class;
    
    return null;
  }

  public boolean isType(CalcHyperParam hyperParam, String type)
  {
    Class c = getHyperParamClass(type);
    // This is exact class equality, not instanceof, so an instance of a subclass does not count as
    // its parent's type.
    if (c != null)
      if (hyperParam.getClass().equals(c))
        return true;

    return false;
  }
}
