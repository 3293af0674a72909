package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JPanel;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.OLAPDMLExpression;
import oracle.olapi.syntax.SyntaxObject;

/**
 * A calc plugin class which provides support for OLAPI DML calcs
 */
public class ProgramCalcPlugin
  implements CalcPlugin, PanelChanged {
    /** flag for if the calc is being modified */
    private boolean isEdit;
    /** the metadata provider object for the metadata object the calc is being created against */
    private MdmMetadataProvider mdp;
    /** this object interested in our valueChanged method */
    private PanelChanged panelChanged;
    /** panel to get olap DML function input */
    private ProgramCalcPanel programPanel;
    /** panel to get olap DML simple expression input */
    private OLAPDMLCalcPanel olapDMLPanel;
    /** parent component for displaying dialogs */
    private Component parentComponent;
    /** resources object used for getting strings from the resource file */
    private Resources resources = getLocalResources();

    /** calc name for olap dml function calcs */
    private static final String OLAP_FUNCTION_CALC = "OLAP_DML_FUNCTION_CALC";
    /** calc name for olap dml simple expression calcs */
    private static final String OLAP_DML_CALC = "OLAP_DML_CALC";


    /**
      * class constructor
      */
      public ProgramCalcPlugin()
    {
        // Creates an empty plugin; nothing can be used until setValueChanged, setParent and init
        // have been called for a calc type.
        super();
    }

    /**
      * get the resources object from the base method
      * @return <code>Resources</code> the resources object to use
      */
    private Resources getResources()
    {
        return resources;
    }

    /**
      * getLocalResources Use class loader to bring in resources
      * @return <code>Resources</code> a Resources implementation
      */
    private Resources getLocalResources()
    {
        // Any failure (class missing, instantiation error, wrong type) yields null; getResource
        // then returns the lookup key itself instead of a translated string.
        try {
            Object o = null;
            Class c = Class.forName("awm.plugin.calcdml.ProgramCalcResources");
            if (c == null) {
                return null;
            }
            Object o1 = c.newInstance();
          if(! (o1 instanceof Resources))
            return null;
          else
            return (Resources)o1;
        }catch(Exception ex) {
          return null;
        }
    }

    /**
      * gets the function panel
      * @return the ProgramCalcPanel
      */
   private ProgramCalcPanel getProgramPanel()
    {
        return programPanel;
    }

    /**
      * gets the simple expression panel
      * @return the OLAPDMLCalcPanel
      */
    private OLAPDMLCalcPanel getOLAPDMLCalcPanel()
    {
        return olapDMLPanel;
    }

    /**
    * forwards a panel change to the registered listener
    */
    public void changed()
    {
        if (panelChanged != null) {
            panelChanged.changed();
        }
    }

    /**
      * gets an ordered list of valid calcs.
      * @param cxn    <code>Connection</code> MetaDataProvider connection
      * @return <code>List</code> a list of objects
      */
    public java.util.List<String> getCalcTypes(java.sql.Connection cxn) throws Exception
    {
        // Order is fixed: simple expression first, then function. The connection is not consulted.
        java.util.List<String> list = new ArrayList<String>();
        list.add(OLAP_DML_CALC);
        list.add(OLAP_FUNCTION_CALC);
        return list;
    }


    /**
      * gets the panel for the calc type
      * @param calcType    <code>String</code> calc string key
      * @return <code>JPanel</code> the panel, or null for an unknown calc type
      */
    public JPanel getPanel(String calcType)
    {
      // A null calcType throws NullPointerException. The result is also null until init has
      // created the panel for that type, and again after cleanup.
      if (calcType.equals(OLAP_DML_CALC)) {
        return getOLAPDMLCalcPanel();
      } else if (calcType.equals(OLAP_FUNCTION_CALC)) {
        return getProgramPanel();
      }
      return null;
    }

    /**
      * gets the derived measure expression
      * @param calcType    <code>String</code> calc string key
      * @return <code>Expression</code> the expression
      */
    public Expression getExpression(String calcType)
    {
        // Returns null when validation fails, when create() fails, or when the parsed syntax is
        // not an Expression.
        Expression exp = null;
        if (calcType.equals(OLAP_FUNCTION_CALC)) {
            String programName = getProgramPanel().getProgramName();
            if (getProgramPanel().validateInput()) {
              // The program is created only after its input validates; a failed create aborts with
              // null rather than building an expression for it.
              if(!getProgramPanel().create()) {
                return null;
              }
              // Get the datatype value
              String dataType = getProgramPanel().getDataType();

              // Example: program MYPROG with type NUMBER gives
              // OLAP_DML_EXPRESSION('MYPROG',NUMBER).
              String dmlExpr = "OLAP_DML_EXPRESSION('" + programName
                             + "'," + dataType + ")";
              SyntaxObject syntaxObject = SyntaxObject.fromSyntax(dmlExpr, mdp);
              if (syntaxObject instanceof Expression) {
                exp = (Expression)syntaxObject;
              }
            }
        }
        // A plain if rather than else-if; the two constants differ, so at most one branch runs.
        if (calcType.equals(OLAP_DML_CALC)) {
            String expression = getOLAPDMLCalcPanel().getDMLExpression();
          // to turn a dash-return into a hard return
          String newLine = "\n";
          StringBuffer sb = new StringBuffer();
          sb.append("-");
          // The regex "- *\n" matches a dash, any run of spaces, then a newline. For example, "A -
          // \nB" becomes "A \nB".
          sb.append(" *");  // will allow any number of spaces between dash and return
          sb.append(newLine);
          String pattern = sb.toString();
          // Quotes are doubled so the text can sit inside the quoted literal, e.g. x='a' becomes
          // x=''a''. init reverses both replacements when loading an existing measure.
          String dmlExpr = expression.replaceAll("'", "''").replaceAll(pattern, newLine);
          if (getOLAPDMLCalcPanel().validateInput()) {
              // Get the datatype value
              String dataType = getOLAPDMLCalcPanel().getDataType();

              // Example: text X+1 with type NUMBER gives OLAP_DML_EXPRESSION('X+1',NUMBER).
              dmlExpr = "OLAP_DML_EXPRESSION('" + dmlExpr
                          + "'," + dataType + ")";
              SyntaxObject syntaxObject = SyntaxObject.fromSyntax(dmlExpr, mdp);
              if (syntaxObject instanceof Expression) {
                exp = (Expression)syntaxObject;
              }
          }
        }
        return exp;
    }

    /**
      * method to set properties
      * @param name   <code>String</code> the property name
      * @param obj   <code>Object</code> the property value
      */
    public void setProperty(String name, Object obj)
    {
        // Only "RESOURCES" is recognised; any other name, or a value that is not a Resources,
        // leaves the current resources unchanged.
        if (name.equals("RESOURCES")) {
            if (obj instanceof Resources) {
                resources = (Resources)obj;
            }
        }
    }

    /**
      * registers a receiver of panel change events
      * @param calcType  <code>String</code> calc string key
      * @param pc    <code>PanelChanged</code> the object to notify of changes
      */
    public void setValueChanged(String calcType,PanelChanged pc)
    {
        // calcType is ignored; one listener serves both panels, and each call replaces the last.
        // It must be set before init, which passes it into the new panels.
        panelChanged = pc;
    }


    /**
        * gets a human readable description of the calc - for example,
        * the name of the calc language
        * @param calcType  <code>String</code> calc string key
        * @return <code>String</code> - the type of calc
        */
    public  String getDescription(String calcType)
    {
        if (calcType.equals(OLAP_FUNCTION_CALC)) {
            return getResource("CALC.OLAP.DML.FUNCTION");
        } else if (calcType.equals(OLAP_DML_CALC)) {
            return getResource("CALC.OLAP.DML.EXPRESSION");
        }
        return null;
    }

    /**
    * gets the category of the calc
    * @param calcType  <code>String</code> calc string key
    * @return <code>String</code> the category
    */
    public String getCategory(String calcType)
    {
        return "FREE_FORM";
    }

   /**
    * gets a human readable description of the calc category
    * @param calcType  <code>String</code> calc string key
    * @return <code>String</code> the category description
    */
    public String getCategoryDescription(String calcType)
    {
        return getResource("CALC.OLAP.DML.GROUP");
    }


    /**
        * hide this calc in the UI
        * @param calcType  <code>String</code> calc string key
        * @return <code>boolean</code> - hide the calc
        */
    public boolean hideCalc(String calcType)
    {
        return false;
    }

    /**
        * sets the parent component for displaying dialogs
        * @param calcType  <code>String</code> calc string key
        * @param parent the parent component for the plugin
        */
    public void setParent(String calcType, Component parent)
    {
        // Must be set before init, which hands this component to the panel's init.
        parentComponent = parent;
    }

    /**
        * Call this method to cleanup the panel resources to avoid memory leaks
        * @param calcType  <code>String</code> calc string key
        */
    public void cleanup(String calcType)
    {
        // Ignores calcType and releases both panels and every reference, including resources.
        // Afterwards getResource returns raw keys, and init must run again before panels are used.
        if (olapDMLPanel != null) {
          olapDMLPanel.cleanup();
          olapDMLPanel.removeAll();
          olapDMLPanel = null;
        }
        if (programPanel != null) {
          programPanel.cleanup();
          programPanel.removeAll();
          programPanel = null;
        }
        mdp = null;
        panelChanged = null;
        parentComponent = null;
        resources = null;
    }

    /**
     * returns the ErrorDisplay object.
     * The ErrorDisplay contains multiple ErrorTypes, and carries display
     * data for the associated panels
     * this plugin does not provide one - so
     * this method will return null
     * @return null
     */
    public ErrorDisplay getErrorDisplay()
    {
        return null;
    }

    /**
        * validates that the plugin requirements are satisfied
        * so the caller can retrieve a measure
        * @param calcType  <code>String</code> calc string key
        * @return <code>boolean</code>
        */
    public boolean validate(String calcType)
    {
        // Unknown calc types always validate. A known type whose panel was never initialised
        // throws NullPointerException.
        if (calcType.equals(OLAP_FUNCTION_CALC)) {
            return getProgramPanel().validateInput();
        } else if (calcType.equals(OLAP_DML_CALC)) {
            return getOLAPDMLCalcPanel().validateInput();
        }
        return true;
    }

    /**
    * this function is not implemented
    * @return false
    */
    public boolean isTemplateChanged()
    {
        return false;
    }

    /**
    * called to initialize the panels to allow to be used by the end user
    * @param calcType  <code>String</code> calc string key
    * @param cxn   <code>Connection</code>
    * @param mdp   <code>MdmMetadataProvider</code>
    * @param mdmCube   <code>MdmCube</code>
    * @param mdmdm   <code>MdmDerivedMeasure</code>
    */
    public void init(String calcType, java.sql.Connection cxn,
                     MdmMetadataProvider mdp, MdmCube mdmCube, MdmDerivedMeasure mdmdm)
        throws Exception
    {
        // A non-null derived measure puts the panels in edit mode.
        isEdit = (mdmdm != null);

        this.mdp = mdp;

        // Owner and name stay empty unless the cube is organised in an analytic workspace. mdmCube
        // must not be null.
        String tableOwner = "";
        String tableName = "";

        CubeOrganization org = mdmCube.getOrganization();
        if (org instanceof AWCubeOrganization) {
            AWCubeOrganization awOrg = (AWCubeOrganization) org;
            tableOwner = awOrg.getAW().getOwnerName();
            tableName = awOrg.getAW().getName();
        }

        if (calcType.equals(OLAP_FUNCTION_CALC)) {
            // A fresh panel replaces any earlier one without cleaning it up.
            programPanel = new ProgramCalcPanel(panelChanged, getResources());
    
            String calcExpression = null;
            String dataType = null;
            if (mdmdm != null) {
                Expression programCalc = mdmdm.getMeasureExpression();
                // For any other expression kind, the text and data type stay null, so the panel
                // starts blank.
                if (programCalc instanceof OLAPDMLExpression) {
                    OLAPDMLExpression olapDMLExp = (OLAPDMLExpression)programCalc;
                    calcExpression = GetExpression(olapDMLExp);
                    dataType = olapDMLExp.getSQLDataType().getSQLText();
                    // The length is dropped, e.g. "VARCHAR2(30)" becomes "VARCHAR2", so only the
                    // type name reaches the panel.
                    if (dataType.startsWith("VARCHAR2")) {
                      dataType = "VARCHAR2";
                    }
                }
            }
            getProgramPanel().setPanelChanged(panelChanged);
            getProgramPanel().init(cxn, parentComponent, tableOwner, tableName,
                           calcExpression, dataType, isEdit);
        }

        if (calcType.equals(OLAP_DML_CALC)) {
            olapDMLPanel = new OLAPDMLCalcPanel(panelChanged, getResources());
            String calcExpression = null;
            String dataType = null;
            if (mdmdm != null) {
                Expression dmlCalc = mdmdm.getMeasureExpression();
                if (dmlCalc instanceof OLAPDMLExpression) {
                    OLAPDMLExpression olapDMLExp = (OLAPDMLExpression)dmlCalc;
                    String temp = GetExpression(olapDMLExp);
                    // to turn a hard return into a dash-return
                    String newLine = "\n";
                    StringBuffer sb = new StringBuffer();
                    sb.append("-");
                    sb.append(newLine);
                    String pattern = sb.toString();
                    // Inverse of getExpression: '' collapses to ', and each newline becomes "-\n",
                    // e.g. "A\nB" becomes "A-\nB". getExpression's pattern turns "-\n" back into
                    // "\n".
                    calcExpression = temp.replaceAll("''", "'").replaceAll(newLine,pattern);
                    dataType = olapDMLExp.getSQLDataType().getSQLText();
                    if (dataType.startsWith("VARCHAR2")) {
                      dataType = "VARCHAR2";
                    }
                }
            }
            getOLAPDMLCalcPanel().setPanelChanged(panelChanged);
            getOLAPDMLCalcPanel().init(cxn, parentComponent, tableOwner, tableName, 
                               calcExpression, dataType, isEdit);
        }
    }

    /**
      * gets the expression text from the olap dml expression
      * @param olapDMLCalc <code>OLAPDMLExpression</code> the expression
      * @return <code>String</code> the expression
      */
    private static String GetExpression(OLAPDMLExpression olapDMLCalc)
    {
        // Strips at most one leading and one trailing quote, e.g. "'X+1'" becomes "X+1". A lone
        // "'" becomes the empty string.
        String text = olapDMLCalc.getOlapDML().toSyntax();
        if (text.startsWith("'")) {
            text = text.substring(1, text.length());
        }
        if (text.endsWith("'")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
      * returns a resource
      * @param name <code>String</code> the name of the resource to look up 
      * @return <code>String</code> the resource value
      */
    private String getResource(String name)
    {
        // Falls back to the key itself, so the UI still shows a label when resources are absent.
        if (getResources() != null) {
            return getResources().getString(name);
        }
        return name;
    }

    /**
        * gets the descriptions of measures this calc depends on;
        * this plugin has none.
        * @param calcType  <code>String</code> calc string key
        * @return null
        */
    public HashMap<String,String> getDependentMeasureDescriptions(String calcType)
    {
        return null;
    }

    /**
        * This method returns extended metadata properties from a calc plugin
        * The hash map has a key value pair of the property name
        * and an object of the Value.
        * @param calcType  <code>String</code> calc string key
        * @return <code>HashMap</code> containing Metadata properties
        */
    public HashMap<String,Object>  getMetadataProperties(String calcType)
    {
        return null;
    }

    /**
        * This method returns a hashmap containing any SQL enabled calculations
        * that were defined by this plugin.
        * @param calcType  <code>String</code> calc string key
        * @return <code>HashMap</code>
        */
    public HashMap<String,String> getSQLEnabledExpressions(String calcType)
    {
        return null;
    }

}
