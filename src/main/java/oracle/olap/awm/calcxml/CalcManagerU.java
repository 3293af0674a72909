/*
 * Connects a calculation template (a Calc with typed CalcParams) to OLAP API metadata. It supplies
 * the candidate objects for each parameter type, opens the measure, member and qualification
 * dialogs, builds and commits a derived measure from an expression string, and reads an existing
 * derived measure's expression back into the template's parameters. Object lookups go through
 * getObject, which tries an ID as given and then with the cube owner's name in front; ObjectGetID
 * strips the first dotted segment, so IDs are passed around without it. Reading starts at
 * read(Calc), which sets the initializing flag and resets the static counters before the recursive
 * read overloads walk the syntax tree and fill parameters through the setParamValue and
 * setMeasureParamValue overloads.
 */
package oracle.olap.awm.calcxml;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.dialog.olapi.QualifyDimension;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionDialog;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSubDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.metadata.mdm.MdmViewColumn;
import oracle.olapi.syntax.BinaryOperatorExpression;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.DimensionArgument;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.KeywordArgument;
import oracle.olapi.syntax.NumberExpression;
import oracle.olapi.syntax.OLAPFunctionExpression;
import oracle.olapi.syntax.QDRExpression;
import oracle.olapi.syntax.Qualifier;
import oracle.olapi.syntax.RowFunctionExpression;
import oracle.olapi.syntax.SearchedCase;
import oracle.olapi.syntax.SearchedCaseExpression;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * CalcManager implementation working on OLAP API metadata (Mdm) objects.
 */
public class CalcManagerU implements CalcManager
{
  //indexes of the next measure and number parameters while reading an expression
  private static int measureParamIndex;
  /**
   * Both counters are static, so every instance shares them. read(Calc) resets each to -1, and
   * each measure or number found is given the current value before it is incremented, so the first
   * one found gets index -1 and the second gets 0.
   */
  private static int numberParamIndex;
  
  /**
   * Cube the calculation is defined on. getObject uses its owner name as the fallback prefix, and
   * getCommonDimensions and showQualifyDialog compare against its dimensions.
   */
  private MdmCube cube;
  /**
   * Null when a new calculation is being created, which is what isEdit reports; read(Calc) reads
   * this measure's expression, so it must be set before that call.
   */
  private MdmDerivedMeasure derivedMeasure;
  private MdmMetadataProvider mdp;
  private Connection conn;
  /**
   * Must be set through setPanelChanged before changed() is called outside a read, because
   * changed() calls it without a null check.
   */
  private PanelChanged calcExprChanged;
  private Component parent;
  /**
   * True only while read(Calc) runs, and cleared in its finally block; it silences changed() and
   * stops selectObjectDialog from opening the member browser.
   */
  private boolean initializing;
  /**
   * Receives the exceptions from createCalc, getCommonDimensions and getMemberforDimension2.
   */
  private ErrorDisplay errorDisplay;

  /**
   * Leaves every field null, so the setters must supply the cube, the measure and the callbacks
   * before any lookup method is used.
   */
  public CalcManagerU()
  {
  }

  /**
   * Editing form: the cube is taken from the measure, so the measure must not be null.
   */
  public CalcManagerU(Connection conn, MdmMetadataProvider mdp, MdmDerivedMeasure measure, ErrorDisplay errorDisplay)
  {
    this.derivedMeasure = measure;
    this.cube = measure.getCube();
    this.mdp = mdp;
    this.conn = conn;
    this.errorDisplay = errorDisplay;
  }

  /**
   * Creation form: derivedMeasure stays null, so isEdit returns false and getType returns null.
   */
  public CalcManagerU(Connection conn, MdmMetadataProvider mdp, MdmCube cube, ErrorDisplay errorDisplay)
  {
    this.cube = cube;
    this.mdp = mdp;
    this.conn = conn;
    this.errorDisplay = errorDisplay;
  }

  /**
   * True when the qualify preference holds "y" in any letter case.
   */
  public boolean getQONPreference()
  {
    return PreferencesManager.getInstance().getPreference("awm.calc.measure.qon").equalsIgnoreCase("y");
  }

  /**
   * The raw display-mode preference that getObjectName compares against "longdesc", "shortdesc"
   * and "description".
   */
  public String getQONType()
  {
    return PreferencesManager.getInstance().getPreference("awm.object.display");
  }

  public void setPanelChanged(PanelChanged changed)
  {
    calcExprChanged = changed;
  }

  /**
   * Edits made while read(Calc) fills the parameters are not reported as user changes.
   */
  public void changed()
  {
    if (!initializing)
      calcExprChanged.changed();
  }

  public Object getCube()
  {
    return cube;
  }

  public void setCube( MdmCube cube )
  {
    this.cube = cube;
  }

  public void setMeasure( MdmDerivedMeasure measure )
  {
    this.derivedMeasure = measure;
  }
  
  public boolean isEdit()
  {
    if (derivedMeasure != null)
      return true;
    else
      return false;
  }
  
  /**
   * Reads the custom "AWMDescriptionType" description that createCalc writes with the template
   * type, so an edited measure can be matched back to its template.
   */
  public String getType()
  {
    if (derivedMeasure != null)
    {
      MdmDescriptionType t = new MdmDescriptionType("AWMDescriptionType");
      return derivedMeasure.getDescription(t);
    }
    return null;
  }

  public MdmMetadataProvider getMetadataProvider()
  {
    return mdp;
  }

  public Connection getConnection()
  {
    return conn;
  }

  /**
   * Returns the full, unstripped dimension IDs of the measure's cube. The list is empty when the
   * ID is null or empty or does not resolve to a measure.
   */
  public List getDimensionsForMeasure( String measureId )
  {
    List list = new ArrayList();
    if( measureId != null && measureId.length() > 0 )
    {
      Object obj = getMdmObject( measureId );
      if( obj instanceof MdmMeasure )
      {
        List cubes = ((MdmMeasure)obj).getCube().getDimensions();
        MdmDimension dim;
        for( Iterator i=cubes.iterator(); i.hasNext();)
        {
          dim = (MdmDimension)i.next();
          list.add( dim.getID() );
        }
      }
    }
    return list;
  }

  //just return the non TimeDimension
  public List<QualifyDimension> getNonTimeDimensionsForMeasure( String name, List<QualifyDimension> list )
  {
    // Collects every dimension of the measure's cube; it is consulted only when the caller passes
    // no list.
    List list2 = new ArrayList();
    if( name != null && name.length() > 0 )
    {
      Object obj = getObject( name );
      if( obj instanceof MdmMeasure )
      {
        List cubes = ((MdmMeasure)obj).getCube().getDimensions();
        MdmDimension dim;
        for( Iterator i=cubes.iterator(); i.hasNext();)
        {
          dim = (MdmDimension)i.next();
          list2.add( dim );
        }
      }
    }
    // With no list, new required QualifyDimension entries are built for each non-time dimension:
    // cube dimensions Time, Product and Geography give two entries. With a list, time-dimension
    // entries are removed from the caller's list in place, and that same list is returned.
    if (list == null){
      list = new ArrayList<QualifyDimension>();
      for (Iterator it = list2.iterator(); it.hasNext();) {
        MdmDimension dim = (MdmDimension) it.next();
        if (dim instanceof MdmTimeDimension) {
          continue;
        }
        
        // Casting assumes that each non-time cube dimension is a primary dimension.
        list.add(new QualifyDimension((MdmPrimaryDimension)dim,null,null,true));
      }
    }
    else {
      for (Iterator it = list.iterator(); it.hasNext();) {
        QualifyDimension dim = (QualifyDimension) it.next();
        if (dim.getDimension() instanceof MdmTimeDimension) {
          it.remove();
        }
      }
    }
    return list;
  }
  
  
  /**
   * The dimension must be an MdmPrimaryDimension, or the cast throws ClassCastException.
   */
  public QualifyDimension getQualifyDimension(Object dimension, String str, String desc, boolean required) {
    return new QualifyDimension((MdmPrimaryDimension)dimension, str, desc, required);
  }
  
  /**
   * Returns null both when nothing is found and when the found object is not an MdmObject.
   */
  public MdmObject getMdmObject( String measureId )
  {
    Object obj = getObject( measureId );
    if( obj instanceof MdmObject )
      return (MdmObject)obj;
    return null;
  }

  /**
   * Tries the ID unchanged first, then with the cube owner in front. With owner APP,
   * "SALES_CUBE.SALES" is tried as is and then as "APP.SALES_CUBE.SALES", which undoes
   * ObjectGetID's stripping. The fallback needs a non-null cube.
   */
  public Object getObject( String measureId )
  {

    if( measureId != null && measureId.length() > 0 )
    {
      MdmObject obj =  mdp.getMetadataObject( measureId );
      if (obj == null) {
        String t;
        t = cube.getOwnerName()+"."+measureId;
        obj = mdp.getMetadataObject( t );
      }
      return obj;
    }
    return null;
  }

  /**
   * For each dimension of this manager's cube, in that order, looks for dimensions of the given
   * measure's or cube's cube that have the same name. Each match adds its display name to the
   * result and registers the stripped ID and the display name in the parameter's lookup.
   * Exceptions are logged and shown, and the list built so far is returned.
   */
  private List getCommonDimensions(Object obj, CalcParam param) {
    String thisMethod = "getCommonDimensions";
    Object obj2 = null;
    MdmCube cube = null;
    List newList = new ArrayList();

    if (obj != null)
    {
      if (obj instanceof MdmMeasure) 
        cube = ((MdmMeasure) obj).getCube(); else
      if (obj instanceof MdmCube)
        cube = (MdmCube)obj;
       
      List dim1 = ((MdmCube)getCube()).getDimensions();
      List dim2 = cube.getDimensions();

      boolean flag = false;
      
      try
      {
        MdmPrimaryDimension d1;
        MdmPrimaryDimension d2;
        for (Iterator i=dim1.iterator(); i.hasNext(); )
        {
          d1 = (MdmPrimaryDimension)i.next();
          String d1Obj = d1.getName();
          flag = false;
          for (Iterator j=dim2.iterator(); j.hasNext(); )
          {
            d2 = (MdmPrimaryDimension)j.next();
            if (d1Obj.compareTo(d2.getName()) == 0)
            {
              flag = true;
            }
            if (flag)
            { 
              newList.add(getObjectName(ObjectGetID(d2)));
              param.addIdToLookup(ObjectGetID(d2), getObjectName(ObjectGetID(d2)));
              flag = false;
            }
          }
        }
      }
      catch (Exception ex)
      {
        Logger.logError(thisMethod, ex);
        errorDisplay.show(ex);

      }
    }
    return newList;

  }
  

  /**
   * Chooses the label by the display preference: long description, short description, description,
   * or otherwise the name. A blank or null choice falls back to the name. Returns null when the ID
   * resolves to nothing.
   */
  public String getObjectName(String id)
  {
    MdmObject obj = (MdmObject) getObject(id);

    String val = null;
    String disp = getQONType();
    if (obj != null)
    {

      val = obj.getName();
      if (disp.equalsIgnoreCase("longdesc"))
        val = obj.getDescription(MdmDescriptionType.getLongDescriptionDescriptionType());
        if (disp.equalsIgnoreCase("shortdesc"))
        val = obj.getShortDescription();
      if (disp.equalsIgnoreCase("description"))
        val = obj.getDescription();
      if (val == null|| val.trim().length() == 0)
        val = obj.getName();
    }
    return val;
  }

  /**
   * For the four measure types, resolves the candidate IDs to measures, shows the measure
   * selection dialog with the optional default preselected, and returns the stripped ID of the
   * choice, or null on cancel. For DIMENSION_MEMBER it returns a QualifyDimension instead of a
   * String. Other types return null.
   */
  public Object selectObjectDialog(CalcParamType paramType, Object parent, List<String> list, Object defaultObj)
  {
    String val = null;
    if (paramType == CalcParamType.MEASURE || paramType == CalcParamType.TIME_MEASURE || 
        paramType == CalcParamType.MEASURE_LIST || paramType == CalcParamType.TIME_MEASURE_LIST)
    {
      String str = ResourceUtils.getString("MEASURE_SELECTION_DIALOG_TITLE");
      List<MdmMeasure> newlist = new ArrayList();
      for (Iterator<String> i=list.iterator(); i.hasNext(); ) {
        String s = i.next();
        Object o = getObject(s);
        if (o instanceof MdmMeasure)
          newlist.add((MdmMeasure)o);
      }
      
      MdmMeasure defMeasure = null;
      if (defaultObj != null)
      {
        Object obj = getObject((String)defaultObj);
        if (obj instanceof MdmMeasure)
          defMeasure = (MdmMeasure)obj;
      }
      UMeasureSelectionDialog measureSelectionDialog
        = new UMeasureSelectionDialog(AwmFrame.getInstance(), str, newlist, defMeasure);
      if (measureSelectionDialog.runDialog())
      {
        MdmObject mdmo = getMdmObject(measureSelectionDialog.getSelectedMeasureID());
        if (mdmo != null)
        {
          val = ObjectGetID(mdmo);
        }
      }
    }
    // Here parent is the ID of a dimension or hierarchy. A hierarchy is browsed through its own
    // primary dimension, and a dimension through its default hierarchy.
    if( paramType == CalcParamType.DIMENSION_MEMBER)
    {
      Object obj = getObject((String)parent);
      QualifyDimension qd = null;
      Object selectDid;
      boolean isinitializing = getInitState();
      if (obj != null)
      {
        MdmPrimaryDimension dim = null;
        MdmHierarchy hier = null;
        if (obj instanceof MdmPrimaryDimension)
        {
          dim = (MdmPrimaryDimension)obj;
          hier = ((MdmPrimaryDimension)obj).getDefaultHierarchy();
        }
        if (obj instanceof MdmHierarchy)
        {
          hier = (MdmHierarchy)obj;
          dim = hier.getPrimaryDimension();
        }
        String dimid = dim.getID();
        String schemaName = ((MdmCube)getCube()).getOwnerName();
        UBiBeanUtil util = new UBiBeanUtil();
        String filter = null;
        // The member browser is not opened while an expression is being read, so loading a saved
        // calculation never opens a dialog.
        if (!isinitializing)
        {
          try
          {
            Vector d = util.showData(getConnection(), schemaName, getMetadataProvider(), dim, hier, filter, true);
            selectDid = null;
            // Only the first element of the returned selection is used, and its short description
            // becomes the entry's label.
            if (d.size() > 0)
            {
              String member = (String)d.elementAt(0);
              String str = getDescForDimensionMember(dimid, member);
              qd = new QualifyDimension(dim, member, str, false);
            }
          }
          catch (Exception io)
          {
            // Failures are printed to standard output and the method returns null.
            System.out.println(io);
          }
        }
      }
      return qd;
    }
    return val;
  }

  /**
  *
  * @param obj CubeName or Object
  * @param paramType Type of parameter
  * @param param the parameter the list is built for
  * @return List of objects
  */
 public List getObjectList(Object obj, CalcParamType paramType, CalcParam param)
 {

   List list = new ArrayList();
   // A String argument is resolved first; if it does not resolve, no branch matches and the list
   // comes back empty.
   if (obj instanceof String)
   {
     obj = getMdmObject((String)obj);
   }

   if (obj instanceof MdmCube || obj instanceof MdmMeasure)
   {
     Object obj2 = null;
     MdmCube cube;
     if (obj instanceof MdmCube)
       cube = (MdmCube) obj;
     else
       cube = ((MdmMeasure)obj).getCube();

     if (paramType == CalcParamType.MEASURE || paramType == CalcParamType.TIME_MEASURE ||
         paramType == CalcParamType.MEASURE_LIST || paramType == CalcParamType.TIME_MEASURE_LIST)
     {
       // Only an AW-organized cube whose owner is a database schema leads to a scan of the whole
       // schema.
       if (cube.getOrganization() instanceof AWCubeOrganization)
       {

         obj2 = cube.getOwner();
         if (obj2 instanceof MdmDatabaseSchema)
         {
           MdmDatabaseSchema ms = (MdmDatabaseSchema) obj2;

           // The argument's own cube is placed first, and schema cubes are appended only if their
           // IDs differ from those already listed, compared case-insensitively. Its measures
           // therefore come first in each group below.
           List<MdmCube> cubes = new ArrayList();
           List<MdmCube> schemacubes = ms.getCubes();
           cubes.add(cube);
           MdmCube c1, c2;
           
           for (Iterator i = schemacubes.iterator(); i.hasNext(); )
           {
             c1 = (MdmCube) i.next();
             boolean exists = false;

             for (Iterator j = cubes.iterator(); j.hasNext(); )
             {
               c2 = (MdmCube) j.next();
               if (c2.getID().equalsIgnoreCase(c1.getID()))
               {
                 exists = true;
               }
             }
             if (!exists)
               cubes.add(c1);
           }

           List<MdmMeasure> measures = new ArrayList<MdmMeasure>();
           List<MdmMeasure> derivedMeasures = new ArrayList<MdmMeasure>();
           for (Iterator i = cubes.iterator(); i.hasNext(); )
           {
             MdmCube c = (MdmCube) i.next();
             // For the time-measure types, cubes without a time dimension contribute no measures.
             if (paramType == CalcParamType.TIME_MEASURE || paramType == CalcParamType.TIME_MEASURE_LIST)
             {

               boolean timeDimsExist = false;
               MdmDimension dim;
               for (Iterator j = c.getDimensions().iterator(); j.hasNext(); )
               {
                 dim = (MdmDimension) j.next();
                 if (dim instanceof MdmTimeDimension)
                 {
                   timeDimsExist = true;
                   break;
                 }
               }
               if (!timeDimsExist)
               {
                 continue;
               }
             }

             // A cube qualifies when it shares at least one dimension ID with the argument's cube,
             // which includes the argument's cube itself whenever it has any dimension.
             if (dimensionMatch(cube, c))
             {
               MdmMeasure m;
               for (Iterator j = c.getMeasures().iterator(); j.hasNext(); )
               {
                 m = (MdmMeasure) j.next();
                 if (!(m instanceof MdmDerivedMeasure))
                 {
                   measures.add(m);
                 }
                 else
                 {
                   derivedMeasures.add(m);
                 }
               }
             }
           }
           // Stored measures are listed before derived ones. For cube A with stored m1 and derived
           // d1, and cube B with stored m2, the order is m1, m2, d1, all as stripped IDs.
           MdmMeasure m;
           for (Iterator i = measures.iterator(); i.hasNext(); )
           {
             m = (MdmMeasure) i.next();
             list.add(ObjectGetID(m));
           }
           for (Iterator i = derivedMeasures.iterator(); i.hasNext(); )
           {
             m = (MdmMeasure) i.next();
             list.add(ObjectGetID(m));
           }
         }
       }
       // Fallback when nothing was collected, for example for a non-AW cube: every measure of the
       // argument's own cube, without the time filter.
       if (list.size() == 0)
       {
         MdmMeasure m;

         for (Iterator i = cube.getMeasures().iterator(); i.hasNext(); )
         {
           m = (MdmMeasure) i.next();
           list.add(ObjectGetID(m));
         }
       }
     }
     // Replaces the list with display names from getCommonDimensions, whereas TIME_DIMENSION below
     // adds stripped IDs and registers their names in the lookup.
     if (paramType == CalcParamType.DIMENSION) {
       list = getCommonDimensions(obj, param);
     }
     if (paramType == CalcParamType.TIME_DIMENSION)
     {
       for (Iterator i = cube.getDimensions().iterator(); i.hasNext(); )
       {
         MdmDimension dim = (MdmDimension)i.next();
         if (dim instanceof MdmTimeDimension) {
           list.add(ObjectGetID(dim));
           param.addIdToLookup(ObjectGetID(dim), getObjectName(ObjectGetID(dim)));
         }
       }
     }

   }
   // A dimension supplies its hierarchies, dimension levels or attributes, depending on the
   // requested type.
   if (obj instanceof MdmPrimaryDimension)
   {
     MdmPrimaryDimension dim = (MdmPrimaryDimension)obj;
     if (paramType == CalcParamType.HIERARCHY)
       for (Iterator i = dim.getHierarchies().iterator(); i.hasNext(); )
       {
         MdmHierarchy h = (MdmHierarchy)i.next();
         list.add(ObjectGetID(h));
       }

     if (paramType == CalcParamType.LEVEL)
       for (Iterator i = dim.getDimensionLevels().iterator(); i.hasNext(); )
       {
         MdmDimensionLevel dl = (MdmDimensionLevel)i.next();
         list.add(ObjectGetID(dl));
       }

     if (paramType == CalcParamType.ATTRIBUTE)
       for (Iterator i = dim.getAttributes().iterator(); i.hasNext(); )
       {
         MdmAttribute dl = (MdmAttribute)i.next();
         list.add(ObjectGetID(dl));
       }
   }

   // HIERARCHY_LEVEL lists the hierarchy's own levels, while HIERARCHY_LEVEL2 lists the dimension
   // levels under them. LIST offers the localized texts of items whose type is null or "level".
   if (obj instanceof MdmLevelHierarchy)
   {
     MdmLevelHierarchy hierarchy = (MdmLevelHierarchy)obj;

     if (paramType == CalcParamType.HIERARCHY_LEVEL)
       for (Iterator i = hierarchy.getHierarchyLevels().iterator(); i.hasNext(); )
       {
         MdmHierarchyLevel hLevel = (MdmHierarchyLevel)i.next();
         list.add(ObjectGetID(hLevel));
       }
     if (paramType == CalcParamType.HIERARCHY_LEVEL2)
       for (Iterator i = hierarchy.getHierarchyLevels().iterator(); i.hasNext(); )
       {
         MdmHierarchyLevel hLevel = (MdmHierarchyLevel)i.next();
         list.add(ObjectGetID(hLevel.getDimensionLevel()));
       }
     if (paramType == CalcParamType.LIST)
       for (Iterator i = param.getItems().iterator(); i.hasNext(); )
       {
         Item item = (Item)i.next();
         String type = item.getType();
         if (type == null || type.equalsIgnoreCase("level"))
         {
           list.add(Calc.LocalizeString(item.getText()));
         }
       }
   }
   // For value hierarchies, LIST offers items whose type is null or anything other than "level",
   // so items without a type appear for both kinds of hierarchy.
   if (obj instanceof MdmValueHierarchy)
   {
     if (paramType == CalcParamType.LIST)
       for (Iterator i = param.getItems().iterator(); i.hasNext(); )
       {
         Item item = (Item)i.next();
         String type = item.getType();
         if (type == null || !type.equalsIgnoreCase("level"))
         {
           list.add(Calc.LocalizeString(item.getText()));
         }
       }
   }

   return list;
 }

  /**
   * Tells whether the dependent parameter type depends on the base type.
   * 
   * @param base CalcParamType ; The base type that we want to check against
   * @param dependent CalcParamType ; The parameter type we are interested
   * @return boolean; true we have a dependency 
   */
  public boolean dependsOn(CalcParamType base, CalcParamType dependent)
  {
    // The dependency table is fixed. DIMENSION drives HIERARCHY, LEVEL, ATTRIBUTE and
    // DIMENSION_MEMBER; HIERARCHY drives both hierarchy-level types; MEASURE drives DIMENSION and
    // TIME_DIMENSION. Every other pair, including a TIME_MEASURE base, gives false.
    if (base == CalcParamType.DIMENSION)
    {
      if (dependent == CalcParamType.HIERARCHY ||
          dependent == CalcParamType.LEVEL ||
          dependent == CalcParamType.ATTRIBUTE ||
          dependent == CalcParamType.DIMENSION_MEMBER)
      {
        return true;
      }
    }
    else if (base == CalcParamType.HIERARCHY)
    {
      if (dependent == CalcParamType.HIERARCHY_LEVEL ||
          dependent == CalcParamType.HIERARCHY_LEVEL2) 
      {
        return true;
      }
    }
    else if (base == CalcParamType.MEASURE)
    {
      if (dependent == CalcParamType.DIMENSION ||
          dependent == CalcParamType.TIME_DIMENSION) 
      {
        return true;
      }
    }
    
    return false;
  }

 
  /**
   * Parses the expression against the metadata provider before touching the cube, so a syntax
   * error throws while dm is still null and nothing has to be removed. After that it finds or
   * creates the measure, sets its descriptions, its expression and the template type that getType
   * reads, then prepares and commits the transaction. On any later failure the measure is removed
   * from the cube, the error is shown and false is returned.
   */
  public boolean createCalc(String name, String type, 
      String description, String shortDescription, String measureExpr)
  {
    
    MdmDerivedMeasure dm = null;
    try {
      SyntaxObject so = SyntaxObject.fromSyntax(measureExpr, mdp);
      
      dm = cube.findOrCreateDerivedMeasure(name);
      dm.setDescription(description); 
      dm.setShortDescription(shortDescription);
      dm.setMeasureExpression((Expression)so);
      dm.setDescription(new MdmDescriptionType("AWMDescriptionType"), type);
      // The transaction is prepared before it is committed, as the OLAP API transaction provider
      // expects.
      mdp.getDataProvider().getBaseTransactionProvider().prepareCurrentTransaction();
      mdp.getDataProvider().getBaseTransactionProvider().commitCurrentTransaction();
      return true;
    }
    catch (Exception e) {
      if (dm != null)
        cube.removeMeasure(dm);
      errorDisplay.show(e);
      return false;
    }
    
  }
  
  /**
   * 
   * @param name String ; id of MdmPrimaryDimension
   * @return a member
   */
  public String getMemberforDimension(String name)
  {
    // The cast throws ClassCastException if the ID resolves to something other than a primary
    // dimension.
    MdmPrimaryDimension dim = (MdmPrimaryDimension)getMdmObject(name);
    if (dim != null) {
      
      UDimensionDO uddo = new UDimensionDO(null,dim);
      UBiBeanUtil util = new UBiBeanUtil();
      try {
        // Shows the member browser for the dimension and returns the first selected member key.
        // Exceptions are printed, and null is returned.
        Vector d = util.showData(uddo);
        if (d.size() > 0){
          return (String)d.elementAt(0);
        }
      }
      catch (Exception io) {
        System.out.println(io);
      }
    }
    return null;
  }
  /**
   * Queries the key column of the dimension's ET view, lists the keys in a modal dialog, and
   * returns the selected key after the dialog closes, or null. SQL errors are shown through
   * errorDisplay.
   */
  public String getMemberforDimension2(String name)
  {
    MdmPrimaryDimension pd = (MdmPrimaryDimension)getObject(name);
    if (pd != null)
    {
      String view = pd.getETViewName();
      MdmViewColumn col = pd.getETKeyColumn();
      // The statement text is built from the view and column names that the dimension's metadata
      // reports.
      String sql = "select " + col.getViewColumnName() + " from " + view;
      try { 
        DefaultListModel mdl = new DefaultListModel();
        for (Iterator it = DatabaseUtils.ExecuteSQL(getConnection(), sql).iterator(); it.hasNext(); ) {
          List col2 = (List)it.next();
          if (col2.size() > 0)
            mdl.addElement(col2.get(0));
        }
        JList list = new JList(mdl);
        JScrollPane jsp = new JScrollPane();
        jsp.getViewport().add(list);
        JDialog dlg = new JDialog();
        
        dlg.setSize(300, 300);
        dlg.setLocation(300, 300);
        dlg.getContentPane().setLayout(new GridLayout(1, 1));
        dlg.getContentPane().add(jsp);
        // The dialog is made modal before it is shown, so setVisible blocks until the user closes
        // it, and the selection read afterwards is the user's final choice.
        dlg.setModal(true);
        dlg.setVisible(true);
        if (list.getSelectedValue() != null)
          return (String)list.getSelectedValue();
      } catch (SQLException e) {
        errorDisplay.show(e);
      }
    }
    return null;
  }


  public Component getParent()
  {
    return parent;
  }

  public void setParent(Component parent)
  {
    this.parent = parent;
  }


  /**
   * Returns false when the name does not resolve to a measure. Otherwise the dialog gets this
   * manager's cube and its owner as the schema, not the measure's own cube.
   */
  public boolean qualify(String measureName, List<QualifyDimension> list,CalcParamType timeMeasParamType)
  {
    MdmObject o = getMdmObject(measureName);
    if (o instanceof MdmMeasure)
    {
      MdmMeasure m = (MdmMeasure)o;
      MdmCube c = m.getCube();
      boolean result = false;
      result = showQualifyDialog(getParent(), conn, cube.getOwnerName(), cube, m, list,timeMeasParamType);
      return result;
    }
    return false;
  }
  
  /**
   * Adds a required entry for each measure dimension not yet in the list, matched by name ignoring
   * case. It then clears the required flag on entries whose dimension is also in the cube and runs
   * the qualify dialog. A list passed by the caller is extended in place, and the dialog's result
   * is returned.
   */
  private boolean showQualifyDialog(
      Component parent, Connection conn, String schemaName, MdmCube cube, MdmMeasure measure, 
      List<QualifyDimension> list, CalcParamType timeMeasParamType)
  {
    UBiBeanUtil util = new UBiBeanUtil();
    boolean rs = false;
    boolean flag = false;
    List mDims = measure.getDimensions();
    List cDims = cube.getDimensions();

    if(list == null){
      list = new ArrayList();
    }
    
    boolean newItem = list.size() == 0 ? true : false;
  
    MdmPrimaryDimension pdim;
    /*
     Add a qualify entry for every measure dimension not yet in the list
     */
    for (Iterator it = mDims.iterator(); it.hasNext(); )
    {
      pdim = (MdmPrimaryDimension)it.next();
      flag = false;
      for (Iterator qd = list.iterator(); qd.hasNext(); )
      {
        QualifyDimension qdim = (QualifyDimension)qd.next();
        if (qdim.getDimension().getName().equalsIgnoreCase(pdim.getName()))
          flag = true;

      }
      if (!flag )
      {
        // For the time-measure types, time dimensions get no entry, because only non-time
        // dimensions are qualified.
        if (timeMeasParamType == CalcParamType.TIME_MEASURE || 
                timeMeasParamType == CalcParamType.TIME_MEASURE_LIST){
          //are only interested in "non" time
          if (!(pdim instanceof MdmTimeDimension))
            list.add(new QualifyDimension(pdim, null, null, true));
        }
        else {
          list.add(new QualifyDimension(pdim, null, null, true));
        }
      }
    }
    //dimensions shared with the cube need no qualification
    for (Iterator it = cDims.iterator(); it.hasNext(); )
    {
      pdim = (MdmPrimaryDimension)it.next();
      flag = false;
      for (Iterator qd = list.iterator(); qd.hasNext(); )
      {
        QualifyDimension qdim = (QualifyDimension)qd.next();
        // For measure dimensions Time, Product and Channel against cube dimensions Time and
        // Product, a non-time type gives three entries, and only Channel stays required. Entries
        // that were already in the caller's list are cleared the same way.
        if (qdim.getDimension().getName().equalsIgnoreCase(pdim.getName())){
          qdim.setQualifyRequired(false);
        }
      }
    }
   
    // The parent is used as the dialog owner only when it is a Window; otherwise the dialog gets
    // no owner.
    Window frame = null;
    if ( parent instanceof Window)
      frame = (Window)parent;
    
      rs = util.getQualifyMeasureUI(frame, measure, list, null, conn, schemaName, mdp,null);
    if (list != null) {
      for (Iterator qualify = list.iterator(); qualify.hasNext();) {
        QualifyDimension qd = (QualifyDimension)qualify.next();
      }
    }
    return rs;
  }
  

  /**
   * True as soon as any dimension ID appears in both cubes; false when either cube has no
   * dimensions.
   */
  private boolean dimensionMatch(MdmCube cube1, MdmCube cube2)
  {
    List dims1 = cube1.getDimensions();
    List dims2 = cube2.getDimensions();
    for (Iterator i=dims1.iterator(); i.hasNext(); )
    {
      MdmDimension d1 = (MdmDimension)i.next();
      MdmDimension d2;
      for (Iterator j=dims2.iterator(); j.hasNext(); )
      {
        d2 = (MdmDimension)j.next();
        if (d1.getID().equals(d2.getID()) )
          return true;
      }
    }
    return false;
  }

  /**
   * measureObj must be a measure, cubeObj a cube and measureId a measure ID. Returns true when
   * every dimension of measureObj's cube is in cubeObj by ID and cubeObj has no more dimensions
   * than measureObj's cube or measureId's cube. For cubes {A,B}, {A,B} and {A} the result is
   * false, because 2 > 1.
   */
  public boolean dimMatchCheck(Object measureObj, Object cubeObj, String measureId)
  {
    MdmCube cube1 = ((MdmMeasure)measureObj).getCube();
    MdmCube cube2 = (MdmCube)cubeObj;
    // measureId resolves through getObject with the owner fallback, and the result must be a
    // measure or the cast throws.
    MdmMeasure m = (MdmMeasure)getObject(measureId);

    List dims1 = cube1.getDimensions();
    List dims2 = cube2.getDimensions();
    List dims3 = m.getCube().getDimensions();

    for (Iterator i=dims1.iterator(); i.hasNext(); )
    {
      MdmDimension d1 = (MdmDimension)i.next();
      boolean match = false;
      MdmDimension d2;
      for (Iterator j=dims2.iterator(); j.hasNext(); )
      {
        d2 = (MdmDimension)j.next();
        if (d1.getID().equals(d2.getID()) )
          match = true;
      }
      if (match == false)
        return match;
    }
    if (dims2.size() > dims1.size() || dims2.size() > dims3.size())
      return false;
    else
      return true;
  }

  /**
   * Keeps the second dot-separated token of the query name and appends the column name, so query
   * "APP.SALES_CUBE" with column "SALES" gives "SALES_CUBE.SALES". A one-token name is kept whole.
   */
  private static String GetID(ColumnExpression qr)
  {
    String str = qr.getQuery().getName();
    StringTokenizer t = new StringTokenizer(str, ".");
    if (t.hasMoreTokens())
      t.nextToken();
    if (t.hasMoreTokens())
      str = t.nextToken();
    return str+"."+qr.getColumnName();
  }

  /**
   * Only column and QDR expressions set a measure parameter; any other typed expression is
   * ignored.
   */
  private void setMeasureParamValue(Calc calc, TypedExpression expr, int idx) throws Exception
  {
    if (expr instanceof ColumnExpression)
      setMeasureParamValue(calc, (ColumnExpression) expr, idx);
    if (expr instanceof QDRExpression)
      setMeasureParamValue(calc, (QDRExpression) expr, idx);
  }

  /**
   * Stores the column's ID in the parameter of the given type and index, and returns that
   * parameter or null.
   */
  private CalcParam setParamValue(Calc calc, CalcParamType pType, ColumnExpression qr, int idx)
  {
    String name = GetID(qr);
    CalcParam p = calc.getParam(pType, idx);
    if (p != null)
      p.setValue(name);
    return p;
  }

  /**
   * Index -1 is passed through to calc.getParam unchanged.
   */
  private CalcParam setMeasureParamValue(Calc calc, ColumnExpression qr)
  {
    return setMeasureParamValue(calc, qr, -1);
  }

  /**
   * Tries MEASURE_LIST, TIME_MEASURE_LIST, MEASURE and TIME_MEASURE at the same index, in that
   * order. Only the first one found gets the column ID; if the template has none of them, the
   * value is dropped and null is returned.
   */
  private CalcParam setMeasureParamValue(Calc calc, ColumnExpression qr, int idx)
  {
    String name = GetID(qr);
    CalcParam p = calc.getParam(CalcParamType.MEASURE_LIST, idx);
    if (p==null)
      p = calc.getParam(CalcParamType.TIME_MEASURE_LIST, idx);
    if (p==null)
      p = calc.getParam(CalcParamType.MEASURE, idx);
    if (p==null)
      p = calc.getParam(CalcParamType.TIME_MEASURE, idx);
    if (p != null)
    {
      p.setContextAndValue(name);
    }
    return p;
  }

  private CalcParam setParamValue(Calc calc, NumberExpression ne)
  {
    return setParamValue(calc, ne, -1);
  }

  /**
   * A NUMBER parameter at the index receives the literal text. The literal is then also matched
   * against every LIST parameter's keys if a LIST parameter exists at that index. The returned
   * parameter is that LIST parameter or null, never the NUMBER one.
   */
  private CalcParam setParamValue(Calc calc, NumberExpression ne, int idx)
  {
    CalcParam p = calc.getParam(CalcParamType.NUMBER, idx);
    if (p != null)
      p.setValue(ne.toSyntax());
    p = calc.getParam(CalcParamType.LIST, idx);
    if (p != null)
    {
      setParamValue(calc, ne.toSyntax());
    }
    return p;
  }

  /**
   * Walks the LIST parameters in order and stops at the first key equal to the value ignoring
   * case, storing the value at the same position. With keys {"SUM","AVG"} and values {"0","1"},
   * "avg" sets "1" and returns true.
   */
  private boolean setParamValue(Calc calc, String value)
  {
    CalcParam p;
    for (Iterator j = calc.getCalcParams().iterator(); j.hasNext(); )
    {
      p = (CalcParam)j.next();
      if (p.getType().equals(CalcParamType.LIST))
      {
        String[] keys = p.getKeys();
        String[] cValues = p.getValues();
        for (int i = 0; i < keys.length; i++)
        {
          if (keys[i].toLowerCase().equalsIgnoreCase(value) )
          {
            p.setValue(cValues[i]);
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * A SearchedCase is read as its condition followed by its result; its parts must be Expressions.
   */
  private void read(Calc calc, SyntaxObject expr) throws Exception
  {
    if (expr instanceof Expression)
    {
      read(calc, (Expression) expr);
    }
    if (expr instanceof SearchedCase)
    {
      SearchedCase sCase = (SearchedCase) expr;
      read(calc, (Expression) sCase.getWhenCondition());
      read(calc, (Expression) sCase.getThenExpression());
    }
  }

  /**
   * The type checks are separate ifs, so an expression that is an instance of several tested types
   * goes through every branch that matches it.
   */
  private void read(Calc calc, Expression expr) throws Exception
  {
    if (expr instanceof BinaryOperatorExpression)
    {
      // Binary operators are read against the template's expression text, which the binary reader
      // consumes as it goes.
      read(calc, (BinaryOperatorExpression) expr, calc.getExpression());
    }
    if (expr instanceof OLAPFunctionExpression)
    {
      read(calc, (OLAPFunctionExpression) expr);
    }
    if (expr instanceof RowFunctionExpression)
    {
      read(calc, (RowFunctionExpression) expr);
    }
    if (expr instanceof QDRExpression)
    {
      read(calc, (QDRExpression) expr);
    }
    // Each case is read in order, then the else branch.
    if ( expr instanceof SearchedCaseExpression)
    {
      SearchedCaseExpression se = (SearchedCaseExpression)expr;
      SearchedCase[] c = se.getCases();
      for (int i=0; i < c.length; i++)
      {
        read(calc, c[i]);
      }
      read(calc, (Expression) se.getElseExpression());
    }
    if (expr instanceof ValueComparisonCondition)
    {
      ValueComparisonCondition v = (ValueComparisonCondition)expr;
      read(calc, (Expression) v.getLhsArgument());
      read(calc, (Expression) v.getRhsArgument());
    }
    // The expression's syntax text is looked up as an object ID. A measure fills the next measure
    // parameter from the shared counter. A subdimension or base attribute first sets its primary
    // dimension's parameter and then its own HIERARCHY, LEVEL, HIERARCHY_LEVEL or ATTRIBUTE
    // parameter.
    if (expr instanceof TypedExpression)
    {
      TypedExpression docExpr = (TypedExpression) expr;
      MdmObject o = getMdmObject(docExpr.toSyntax());
      if (o instanceof MdmMeasure)
        setMeasureParamValue(calc, docExpr, measureParamIndex++);
      if (o instanceof MdmSubDimension)
      {
        MdmSubDimension sub = (MdmSubDimension)o;
        setParamValue(calc, sub.getPrimaryDimension());
        setParamValue(calc, sub);
      }
      if (o instanceof MdmBaseAttribute)
      {
        MdmBaseAttribute attr = (MdmBaseAttribute)o;
        setParamValue(calc, attr.getPrimaryDimension());
        setParamValue(calc, attr);
      }
    }

  }

  /**
   * Sets the base column as the measure parameter at index -1 and the dimension parameter for each
   * qualifier, and reads OLAP-function qualifier expressions recursively. Member literals are not
   * stored as qualifications here, unlike in the QDR form of setMeasureParamValue.
   */
  private void read(Calc calc, QDRExpression qdr) throws Exception
  {
    CalcParam param = null;
    TypedExpression base = qdr.getBaseExpression();
    String value = null;
    if (base instanceof ColumnExpression)
    {
      param = setMeasureParamValue(calc, (ColumnExpression) base);
    }

    Qualifier[] qualifiers = qdr.getQualifiers();
    Expression qdrExpr;
    for (int i=0; i < qualifiers.length; i++)
    {
      setParamValue(calc, qualifiers[i].getDimension());
      qdrExpr = qualifiers[i].getExpression();
      if (qdrExpr instanceof OLAPFunctionExpression)
      {
        read(calc, (OLAPFunctionExpression) qdrExpr);
      }
    }
  }

  /**
   * Dispatches a function argument by type; string literals and keywords match no branch here.
   */
  private void read(Calc calc, FunctionArgument fArg) throws Exception
  {
    if (fArg instanceof BinaryOperatorExpression)
    {
      read(calc, (BinaryOperatorExpression) fArg, calc.getExpression());
    }
    if (fArg instanceof OLAPFunctionExpression)
    {
      read(calc, (OLAPFunctionExpression) fArg);
    }
    if (fArg instanceof RowFunctionExpression)
    {
      read(calc, (RowFunctionExpression) fArg);
    }
    if (fArg instanceof ColumnExpression)
    {
      setMeasureParamValue(calc, (ColumnExpression) fArg);
    }
    if (fArg instanceof NumberExpression)
    {
      setParamValue(calc, (NumberExpression) fArg);
    }
  }

  /**
   * The function name is first matched against the LIST keys. Measure arguments, whether columns
   * or QDRs, get their own counter starting at -1, so the first one fills index -1 and the second
   * index 0. A string argument also falls through to the final else, where no branch handles it.
   */
  private void read(Calc calc, RowFunctionExpression expression) throws Exception
  {
    setParamValue(calc, expression.getFunctionName());
    int argCount = 0;
    FunctionArgument[] args = expression.getArguments();
    int paramIdx = -1;
    for (argCount =0; argCount < args.length; argCount ++)
    {
      if (args[argCount] instanceof StringExpression)
      {
        setParamValue(calc, (StringExpression) args[argCount]);
      }
      if (args[argCount] instanceof ColumnExpression)
      {
        setMeasureParamValue(calc, (ColumnExpression)args[argCount], paramIdx);
        paramIdx++;
      }
      else if (args[argCount] instanceof QDRExpression)
      {
        setMeasureParamValue(calc, (QDRExpression)args[argCount], paramIdx);
        paramIdx++;
      }
      else
        read(calc, args[argCount]);
    }
  }

  /**
   * Fills the measure parameter at idx from the base column. For each qualifier whose member is a
   * string literal, it records the dimension ID, the member key and its looked-up short
   * description, then refreshes the parameter's qualify label. Qualifiers with other expression
   * kinds are skipped. SQL errors from the description lookup propagate.
   */
  private void setMeasureParamValue(Calc calc, QDRExpression qdr, int idx) throws Exception
  {
    CalcParam param = null;
    TypedExpression base = qdr.getBaseExpression();
    String value = null;
    if (base instanceof ColumnExpression)
    {
      param = setMeasureParamValue(calc, (ColumnExpression) base, idx);
    }

    Qualifier[] qualifiers = qdr.getQualifiers();
    for (int i=0; i < qualifiers.length; i++)
    {
      MdmPrimaryDimension dim = qualifiers[i].getDimension();
      Expression qdrExpr = qualifiers[i].getExpression();
      if (qdrExpr instanceof StringExpression)
      {
        StringExpression strExpr = (StringExpression) qualifiers[i].getExpression();
        String dimensionId = ObjectGetID(dim);
        value = strExpr.getValue();
        String desc = null;
        if (value != null)
          desc = getDescForDimensionMember(dimensionId, strExpr.getValue());
        if (param != null) 
          param.setQDR(dimensionId, value, desc);
      }
    }
    if (param != null)
      param.updateQualifyLabel();

  }

  /**
   * Matches a run of keyword arguments from start, up to len of them and stopping at the first
   * non-keyword, against the keys of every LIST and NUMBER parameter. Parameters are tried in
   * order, then keys in order, and for each key every prefix of the run. On a match it returns how
   * many arguments were consumed, otherwise 0. Keywords PARALLEL PERIOD match key "parallel
   * period" and return 2, unless an earlier key "parallel" matches after one argument.
   */
  public int setParamValue(Calc calc, FunctionArgument[] fArgs, int start, int len)
  {
    List calcParams = calc .getCalcParams();
    CalcParam param;
    String[] keys;
    String[] values;
    String value = "";
    int j,k;

    if (fArgs[start] instanceof KeywordArgument)
    {
      String s = ((KeywordArgument)fArgs[start]).getName().toLowerCase();
    }

    for (Iterator i = calcParams.iterator(); i.hasNext();)
    {
      param = (CalcParam)i.next();
      if (!(param.getType().equals(CalcParamType.LIST) || param.getType().equals(CalcParamType.NUMBER)))
        continue;

      keys = param.getKeys();

      for (k = 0; k < keys.length; k++)
      {
        // A leading comma is removed from the key inside the array that getKeys returned.
        if (keys[k].startsWith( ","))
          keys[k] = keys[k].substring(1, keys[k].length());
      }

      values = param.getValues();

      for (k = 0; k < keys.length; k++)
      {
        value = "";
        for (j = start; j < start+len; j++)
        {
          if (j >= fArgs.length)
            break;
          if (fArgs[j] instanceof KeywordArgument)
          {
            KeywordArgument a = (KeywordArgument)fArgs[j];
            if (value.length() > 0)
              value += " ";
            value += a.getName().toLowerCase();
            String str1, str2;
            String str = keys[k].toLowerCase();
            // A "{...}" placeholder is cut out along with a quote directly beside it: key "prior
            // '{x}'" becomes "prior".
            int j1 = str.indexOf("{");
            if (j1 != -1)
            {
              str1 = str.substring(0, j1);
              j1 = str.indexOf("}");
              str2 = str.substring(j1+1, str.length());
              if (str1.endsWith("'"))
                str1 = str1.substring(0, str1.length() -1);
              if (str2.startsWith("'"))
                str2= str2.substring(1, str2.length());

              str = str1+str2;
              str = str.trim();
            }

            if (str.equalsIgnoreCase(value))
            {
              // A NUMBER parameter whose matched value is "-1" is left unchanged, but the keywords
              // still count as consumed.
              if (!values[k].equals("-1") || !param.getType().equals(CalcParamType.NUMBER))
                param.setValue(values[k]);

              return j-start+1;
            }
          }
          else
          {
            break;
          }
        }
      }
    }
    return 0;
  }
  
  /**
   * A string literal goes to the TEXT_FIELD parameter, or to TEXT_INPUT when the template has no
   * TEXT_FIELD.
   */
  public void setParamValue(Calc calc, StringExpression obj)
  {
    CalcParam param = calc.getParam(CalcParamType.TEXT_FIELD, -1);
    if (param == null)
      param = calc.getParam(CalcParamType.TEXT_INPUT, -1);
    if (param != null)
    {
      param.setValue(obj.getValue());
    }

  }

  public void setParamValue(Calc calc, MdmBaseAttribute obj)
  {
    CalcParam param = calc.getParam(CalcParamType.ATTRIBUTE, -1);
    if (param != null)
    {
      param.setValue(ObjectGetID(obj));
    }

  }

  public void setParamValue(Calc calc, DimensionArgument obj)
  {
    setParamValue(calc, obj.getDimension());
  }

  /**
   * A plain dimension fills DIMENSION, or TIME_DIMENSION for a time dimension. A hierarchy or
   * level first sets its primary dimension's parameter, then fills HIERARCHY, LEVEL or
   * HIERARCHY_LEVEL. A dimension level of Time sets TIME_DIMENSION to Time's ID and LEVEL to the
   * level's ID. When there is no LEVEL parameter it uses HIERARCHY_LEVEL2.
   */
  public void setParamValue(Calc calc, MdmDimension obj)
  {
    CalcParamType ptype = CalcParamType.DIMENSION;
    if (obj instanceof MdmTimeDimension)
    {
      ptype = CalcParamType.TIME_DIMENSION;
    }
    
    if (obj instanceof MdmLevelHierarchy || obj instanceof MdmHierarchyLevel 
        || obj instanceof MdmValueHierarchy || obj instanceof MdmDimensionLevel)
    {
      MdmPrimaryDimension pDim = obj.getPrimaryDimension();
      CalcParam param;
      CalcParamType ptype1 = CalcParamType.DIMENSION;
      if (pDim instanceof MdmTimeDimension)
      {
        ptype1 = CalcParamType.TIME_DIMENSION;
      }
      param = calc.getParam(ptype1, -1);
      if (param != null)
        param.setValue(ObjectGetID(pDim));
      if (obj instanceof MdmLevelHierarchy || obj instanceof MdmValueHierarchy) ptype = CalcParamType.HIERARCHY;
      if (obj instanceof MdmDimensionLevel) ptype = CalcParamType.LEVEL;
      if (obj instanceof MdmHierarchyLevel) ptype = CalcParamType.HIERARCHY_LEVEL;
    }

    CalcParam param = calc.getParam(ptype, -1);
    if (param == null && ptype == CalcParamType.LEVEL)
      param = calc.getParam(CalcParamType.HIERARCHY_LEVEL2, -1);
    if (param != null)
      param.setValue(ObjectGetID(obj));
  }

  /**
   * Returns whatever template text has not yet been consumed, so nested operators continue from
   * where their parent stopped.
   */
  public String read(Calc calc, BinaryOperatorExpression expr, String measureExpr) throws Exception
  {
    String operator = expr.getOperator();
    TypedExpression[] te = expr.getArguments();
    String calcName = calc.getName();
    String opPart = null;
    CalcParam param=null;
    CalcParamType type=null;
    int measureCount = 0;
    int numberCount = 0;

    // Subtraction operands are read right to left, so for A - B at the start of a read, B takes
    // measure index -1 and A takes 0.
    if (calcName.equalsIgnoreCase("SUBTRACTION"))
    {
      for (int i=te.length -1; i >=0; i--)
      {
        TypedExpression e = te[i];
        if ((e instanceof ColumnExpression) || (e instanceof QDRExpression))
        {
          setMeasureParamValue(calc, e, measureParamIndex++);
        }
        else if (e instanceof NumberExpression)
        {
          setParamValue(calc, (NumberExpression) e, numberParamIndex++);
        }
        else if (e instanceof BinaryOperatorExpression)
        {
          measureExpr = read(calc, (BinaryOperatorExpression)e, measureExpr);
        }
      }
    }
    else
    {
	    for (int i=0; i < te.length; i++)
	    {
	      TypedExpression e = te[i];
	      if ((e instanceof ColumnExpression) || (e instanceof QDRExpression))
	      {
	        int idx;
	        // The first operand skips the template up to the operator; later operands skip past
	        // the next "}" that closes a placeholder.
	        if (i == 0)
	          idx = measureExpr.indexOf(operator);
	        else
	          idx = measureExpr.indexOf("}");
	        int aggClause = measureExpr.indexOf("}");
	        measureExpr = measureExpr.substring(idx + 1);
	        setMeasureParamValue(calc, e, measureParamIndex++);
	      }
	      else if (e instanceof NumberExpression)
	      {
	        NumberExpression ne = (NumberExpression) e;
	        String name2, name3;
	        // The template text before the operator, plus the operator, is compared with the
	        // literal plus the operator. For template "{n} * {m}" and expression 100 * SALES,
	        // "{n}*" differs from "100*", so 100 fills the next indexed NUMBER parameter. If they
	        // are equal, the template itself holds that literal.
	        if (i == 0)
	        {
	          int p = measureExpr.indexOf(operator);
	          name3 = measureExpr.substring(0, p).replace("(", "");
          
	          name3 = name3.trim()+operator;
          
	          opPart = e.toSyntax()+operator;
	          measureExpr = measureExpr.substring(p);
	        }
	        else
	        {
	          int p = measureExpr.indexOf(")");
	          if (p > 0)
	            name3 = measureExpr.substring(0, p);
	          else
	            name3 = measureExpr;
	          name3 = name3.replace("(", "").trim();
	          int p2 = name3.indexOf(operator);
	          // For template "{m} * {n}" the remaining text "{n}" contains no operator, so opPart
	          // stays null and the number goes to the index -1 overload.
	          if (p2 > 0)
	          {
	            name2 = name3.substring(p2, p2+1);
	            String s2 = name3.substring(p2+1).trim();
	            name3 = name2 + s2;
	            opPart = operator+e.toSyntax();
	            measureExpr = measureExpr.substring(p+1);
	          }
	        }
	        // Only a literal that differs from the template text consumes a NUMBER index from the
	        // shared counter.
	        if (opPart != null && name3.compareToIgnoreCase(opPart) != 0)
	          setParamValue(calc, ne, numberParamIndex++);
	        else
	          setParamValue(calc, ne);
	      }
	      else if (e instanceof BinaryOperatorExpression)
	      {
	        measureExpr = read(calc, (BinaryOperatorExpression)e, measureExpr);
	      }
	      else if (e instanceof RowFunctionExpression)
	      {
	        read(calc,(RowFunctionExpression)e);
	      }
	    }
    }
    return measureExpr;
  }

  private boolean getInitState()
  {
    return this.initializing;
  }
  /**
   * The function name selects a LIST value, and the arguments are then handled by type. Keyword
   * runs are matched two arguments at a time, and since the returned count is ignored, the next
   * keyword is matched again as a new start. A string literal is treated as a dimension member:
   * its dimension comes from the DIMENSION or TIME_DIMENSION parameter, so an earlier dimension
   * argument must have set it.
   */
  public void read(Calc calc, OLAPFunctionExpression olapExpr) throws Exception
  {
    setParamValue(calc, olapExpr.getFunctionName());
    // now set Arguments
    FunctionArgument[] args = olapExpr.getArguments();
    for (int i = 0; i < args.length; i++)
    {
      if (args[i] instanceof OLAPFunctionExpression)
      {
        read(calc, (OLAPFunctionExpression) args[i]);
      }
      if (args[i] instanceof ColumnExpression)
      {
        setMeasureParamValue(calc, (ColumnExpression) args[i]);
      }
      else if (args[i] instanceof TypedExpression)
      {
        setMeasureParamValue(calc, (TypedExpression) args[i], -1);
      }
      // Number arguments are also checked in the typed-expression branch above, where the dispatch
      // ignores anything that is not a column or QDR.
      if (args[i] instanceof NumberExpression)
      {
        setParamValue(calc,  (NumberExpression) args[i]);
      }
      if (args[i] instanceof KeywordArgument)
      {
        KeywordArgument kwa =(KeywordArgument)args[i];
        setParamValue(calc, args, i, 2);
      }
      if (args[i] instanceof DimensionArgument)
      {
        setParamValue(calc, (DimensionArgument)args[i]);
      }
      if (args[i] instanceof StringExpression)
      {
        StringExpression se = (StringExpression)args[i];
        CalcParam param = calc.getParam(CalcParamType.DIMENSION_MEMBER, -1);
        if (param != null)
        {
          String value = se.getValue();
          CalcParam param3 = calc.getParam(CalcParamType.DIMENSION, -1);
          if (param3 == null)
            param3 = calc.getParam(CalcParamType.TIME_DIMENSION, -1);
          String did = param3.getValue();
          if (getObject(did) instanceof MdmPrimaryDimension)
          {
            MdmPrimaryDimension pdim = (MdmPrimaryDimension)getObject(did);
            String desc = getDescForDimensionMember(did, value);
            QualifyDimension qd = new QualifyDimension(pdim, value, desc, false);
            // The parameter shows the member's description, while the QualifyDimension context
            // keeps the member key itself.
            param.setValue(desc);
            param.setQDRContext(qd);
          }
        }

      }
    }
    // Walks the hierarchy clause with a manual index. Keyword runs of up to five are consumed at
    // once, and the index advances by the count matched or by one. Numbers fill NUMBER at
    // numberCount-1: the first number gives index -1, but after a CURRENT keyword it gives index
    // 0.
    if (olapExpr.hasHierarchyClause())
    {
      FunctionArgument[] ha = olapExpr.getHierarchyClauseArguments();
      int numberCount = 0;
      int hierarchyCount = 0;
      while (hierarchyCount < ha.length)
      {
        if (ha[hierarchyCount] instanceof DimensionArgument)
        {
          setParamValue(calc, (DimensionArgument)ha[hierarchyCount]);
          hierarchyCount++;
        }
        else if (ha[hierarchyCount] instanceof KeywordArgument)
        {
          KeywordArgument kwa =(KeywordArgument) ha[hierarchyCount];
          String keyword  = kwa.getName();
          if (keyword.toLowerCase().equalsIgnoreCase("CURRENT"))
            numberCount++;
          int result = setParamValue(calc, ha, hierarchyCount, 5);
          if (result > 0 && hierarchyCount < ha.length)
          {
            hierarchyCount = hierarchyCount + result;
          }
          else
            hierarchyCount++;
        }
        else if (ha[hierarchyCount] instanceof NumberExpression)
        {
          NumberExpression ne = (NumberExpression)ha[hierarchyCount];
          CalcParam numParam = calc.getParam(CalcParamType.NUMBER, numberCount-1);
          numberCount++;
          if (numParam != null)
            numParam.setValue(ne.getValue().toString());
          hierarchyCount++;
        }
        else if (ha[hierarchyCount] instanceof ColumnExpression)
        {
          setMeasureParamValue(calc, (ColumnExpression)ha[hierarchyCount]);
          hierarchyCount++;
        }
        else if (ha[hierarchyCount] instanceof QDRExpression) 
        {
          setMeasureParamValue(calc, (QDRExpression)ha[hierarchyCount], -1);
          hierarchyCount++;
        }
        else
          hierarchyCount++;
      }
    }
  }

  /**
   * Entry point for loading a saved measure. It silences change events and resets the shared
   * counters. A matching optional part is stripped, and the rest is read with the binary reader
   * when the top level is an operator. Exceptions are printed and swallowed, and the finally block
   * always clears initializing, so changed() works again even after a failed read.
   */
  public void read(Calc calc)
  {

    try
    {
      initializing = true;
      measureParamIndex = -1;
      numberParamIndex = -1;
      Expression expr = derivedMeasure.getMeasureExpression();
      if (calc.getCalcOptionals().size() > 0)
      {
        expr = parseOptionalExpression(calc, expr);
      }
      if (expr instanceof BinaryOperatorExpression)
        read(calc, (BinaryOperatorExpression) expr, calc.getExpression());
      else
        read(calc, expr);


    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      initializing = false;
    }
  }

  /**
   * Looks up the short description of a dimension member.
   * 
   * @param id id of the dimension
   * @param desc the member key
   * @return the short description, or the member key if none is found
   * @throws java.sql.SQLException
   */
  public String getDescForDimensionMember(String id, String desc) throws SQLException
  {
    String retval = desc;
    String sql = null;
    // When the ID is not a primary dimension, the query uses "<id lowercased>_view" and a
    // short_description column.
    String view = id.toLowerCase()+"_view";
    MdmObject obj = getMdmObject(id);
    String attr = "short_description";
    if (obj instanceof MdmPrimaryDimension)
    {
      MdmPrimaryDimension pdim = (MdmPrimaryDimension)obj;
      view = pdim.getETViewName();
      
      // For a primary dimension, the view is its ET view and the column comes from its short value
      // description attribute; for a base attribute, that is its ET column. With no such attribute
      // no query runs and the key itself is returned.
      MdmAttribute desc_attr = pdim.getShortValueDescriptionAttribute();
      if(desc_attr != null) {  //pdim.getShortValueDescriptionAttribute() can be null
        attr = desc_attr.getName();
        if (desc_attr instanceof MdmBaseAttribute)
          attr = ((MdmBaseAttribute)pdim.getShortValueDescriptionAttribute()).getETAttributeColumn().getName();
      }
      else
        attr = null;
    }
    if (attr != null)
    {
      sql = "select "+ attr+ " from "+view;
      // The member key is bound as a statement parameter and compared with the view's dim_key
      // column.
      sql += " where dim_key" + " = ?";
      for (Iterator it = DatabaseUtils.ExecuteSQL(conn, sql, desc).iterator(); it.hasNext(); )
      {
        Object obj1 = it.next();
        if (obj1 instanceof List)
        {
          for (Iterator it2 = ((List)obj1).iterator(); it2.hasNext();)
          {
            Object obj2 = it2.next();
            // The last String value across all rows wins; non-String values leave the previous
            // result in place.
            if ( obj2 instanceof String)
              retval = (String)obj2;
          }
          
        }
      }
    }
    return retval;
  }
  /**
   * Recognizes an optional suffix or wrapper chosen in the template, marks it as checked and
   * returns the inner expression, or otherwise returns the expression unchanged.
   */
  private Expression parseOptionalExpression(Calc calc, Expression expr)
  {
    if (expr instanceof BinaryOperatorExpression)
    {
      BinaryOperatorExpression b = (BinaryOperatorExpression) expr;
      String operator = b.getOperator();
      TypedExpression te[] = b.getArguments();
      
      if (te[1] instanceof NumberExpression)
      {
        for (Iterator it = calc.getCalcOptionals().iterator(); it.hasNext(); )
        {
          CalcOptional opt = (CalcOptional)it.next();
          // The optional text, cut one character past its second "$", plus the operator and the
          // literal must equal the whole optional, ignoring case. "$m$) * 100" matches the
          // expression x * 100 and returns x.
          int first = opt.getExpression().indexOf("$");
          int second = opt.getExpression().indexOf("$", first+1);
          String s1 = opt.getExpression().substring(0, second+2);
          String s2 = s1 + " " + operator+" "+te[1].toSyntax();
          if (opt.getExpression().equalsIgnoreCase(s2))
          {
            opt.setOptionalCheck(true);
            return te[0];
          }
        }
      }
    }
    else if (expr instanceof RowFunctionExpression)
    {
      RowFunctionExpression r = (RowFunctionExpression) expr;
      String name = r.getFunctionName();
      FunctionArgument[] fa = r.getArguments();
      
      for (Iterator it = calc.getCalcOptionals().iterator(); it.hasNext(); )
      {
        CalcOptional opt = (CalcOptional)it.next();
        // The first optional whose text starts with the function name is marked, and the call is
        // replaced by its first argument.
        if (opt.getExpression().startsWith(name))
        {
          opt.setOptionalCheck(true);
          return (Expression)fa[0];
        }
      }
    }
    return expr;
  }
  

  /**
   * Removes the first dot-separated segment when there are at least two: "APP.SALES_CUBE.SALES"
   * becomes "SALES_CUBE.SALES", and "SALES" stays as it is.
   */
  private String ObjectGetID(MdmObject obj)
  {
    String val = obj.getID();
    StringTokenizer t = new StringTokenizer(val, ".");
    if (t.hasMoreTokens())
    {
      String tok = t.nextToken();
      if (t.hasMoreTokens()) {
        val = val.substring(tok.length() + 1, val.length());
      }
    }
    return(val);
  }
  
  /**
   * After this call, lookups and dialogs fail on the null fields; the static counters are left as
   * they are.
   */
  public void cleanup()
  {
    cube = null;
    derivedMeasure = null;
    mdp = null;
    conn = null;
    parent = null;
    calcExprChanged = null;
    errorDisplay = null;
  }
  
  /**
   * For calculations with the "no_dimension" validation type, checks that a qualified
   * measure argument is not qualified by the dimension given as a function argument,
   * and shows an error message to the user otherwise.
   * 
   * @param component  ; component that is validating the parameter 
   * @param calc       ; the Calculation that is being validated
   * @param expression ; the Expression to validate
   * @return true - ok false - not good
   */
  public boolean isQDRValid(Component component, Calc calc, Expression expression) {

    boolean result = true;

    // Any other validation type passes without checks.
    if (calc.getQdrvalidationtype().equalsIgnoreCase("no_dimension")) {
      if (expression instanceof OLAPFunctionExpression) {
        OLAPFunctionExpression e = (OLAPFunctionExpression)expression;
        FunctionArgument[] fe = e.getArguments();
        FunctionArgument[] h = null;
        if (e.hasHierarchyClause()) {
          h = e.getHierarchyClauseArguments();
        }
        // Plain arguments are checked first, and the hierarchy clause only if they pass; without a
        // clause, h stays null and counts as valid.
        result = _isQDRValid(component, calc, fe);
        if (result) {
          result = _isQDRValid(component, calc, h);
        }
      }
    }

    return result;
  }

  /**
   * Validate the function arguments.
   * 
   * @param component  ; component that is validating the parameter 
   * @param calc       ; the Calculation that is being validated
   * @param fe         ; the function arguments
   * @return true - ok false - not good
   */
  private boolean _isQDRValid(Component component, Calc calc, FunctionArgument[] fe) {
    boolean result = true;
    MdmPrimaryDimension pdim = null;
    String measureName = null;
    Qualifier[] qs = null;

    // Only the last QDR argument and the last dimension argument in the array are compared.
    if (fe != null) {
      for (int i = 0; i < fe.length; i++) {
        
        if (fe[i] instanceof QDRExpression) {
          QDRExpression qe = (QDRExpression)fe[i];
          // The QDR's base must be a column expression; its column name fills the error message.
          measureName = ((ColumnExpression)qe.getBaseExpression()).getColumnName();
          qs = qe.getQualifiers();
        }
        if (fe[i] instanceof DimensionArgument) {
          DimensionArgument da = (DimensionArgument)fe[i];
          pdim = ( da.getDimension()).getPrimaryDimension();
        }
      }

      if (qs != null) {
        for (int i = 0; i < qs.length; i++) {
          if (pdim != null) {
            // Each qualifier on the same primary dimension as the dimension argument shows its own
            // error message and makes the result false.
            if (qs[i].getDimension().equals(pdim)) {
              String msg = ResourceUtils.getString(calc.getLqdrvalidationerrormsg(), measureName, pdim.getName());
              String title = ResourceUtils.getString("APP.ERROR.ERROR_TITLE");
              MiscUtils.showErrorMessage(msg, title, component);
              result = false;
            }
          }
        }
      }
    }
    return result;
  }
}
