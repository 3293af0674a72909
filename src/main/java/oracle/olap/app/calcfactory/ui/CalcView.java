/*
 * Base for one selectable calculation type. It pairs a Calc with a check box and builds the name,
 * the three descriptions and the create statements for a derived measure of that type. Subclasses
 * supply the expression, the SQL expressions, property values and the reactions to check box
 * changes. create computes the expression, asks the CalcCreator to make the measure and set its
 * descriptions, and returns three SQL statements as text. Each name or description is either a
 * default (measure text plus a suffix) or the result of a naming rule parsed by StringExprParser,
 * which calls back into getValue through this object as its ParamValue. generateFromRule stores
 * the measure and hierarchy in fields that those callbacks and the check box handlers read, so the
 * handlers do nothing until some rule has been evaluated.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;

import oracle.olap.app.Resources;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcNameFormat;
import oracle.olap.app.calcfactory.generator.CalcCreator;
import oracle.olap.app.calcfactory.stringexpr.NameSyntaxParseException;
import oracle.olap.app.calcfactory.stringexpr.ParamValue;
import oracle.olap.app.calcfactory.stringexpr.ParseException;
import oracle.olap.app.calcfactory.stringexpr.StringExprParser;
import oracle.olap.app.calcfactory.stringexpr.TokenMgrError;
import oracle.olap.app.olapmetadata.Cube;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.DimensionHierarchyLevel;
import oracle.olap.app.olapmetadata.Measure;
import oracle.olap.app.olapmetadata.NamedObjectWithDesc;

public abstract class CalcView implements ParamValue {
  private Calc calc;

  private String type;

  private String desc;

  private String nameSuffix;

  private JCheckBox checkBox;

  private CalcNameFormat calcNameFormat;

  private CalcCreator calcCreator;

  // work variables for name generation
  transient private Measure baseMeasure;

  transient private DimensionHierarchy levelHier;

  /**
   * When resource is non-null, desc is treated as a key and replaced by
   * resource.getXLIFFResource(desc); otherwise it is the label text as given. The check box takes
   * the calc's selection state before the listener is added, so that initial state triggers no
   * dependency checks.
   */
  public CalcView(CalcCreator calcCreator, Calc calc, String type, String desc,
      String nameSuffix, Resources resource) {
    this.calc = calc;
    this.type = type;
    this.nameSuffix = nameSuffix;
    this.calcCreator = calcCreator;
    if (resource != null) {
      this.desc = resource.getXLIFFResource(desc);
    } else {
      this.desc = desc;
    }
    this.checkBox = new JCheckBox(this.desc);
    boolean selected = calc.isSelected();
    checkBox.setSelected(selected);

    checkBox.addItemListener(new ItemListener() {
      // Selecting the box checks the calculation this one depends on; clearing it checks the
      // calculations that reference this one.
      public void itemStateChanged(ItemEvent e) {
        JCheckBox checkBox = (JCheckBox) e.getItemSelectable();
        if (checkBox.isSelected()) {
          checkDependentCalculation();
        } else {
          checkReferencedCalculations();
        }
      }
    });
  }

  //-----------------------------
  // state of the checkbox will depend on the other chackboxes
  //------------------------------
  private void checkDependentCalculation() {
    // Does nothing until generateFromRule has set baseMeasure, and only for cubes with SQL
    // expressions enabled. Only the type of the first dependency is passed to the subclass.
    if (baseMeasure != null && baseMeasure.getCube().isSQLExpressionsEnabled()) {
      if (!calc.getCalcDependencies().isEmpty()) {
        String depType = (calc.getCalcDependencies().get(0))
            .getType();
        checkDependentCalcView(depType);
      }
    }
  }

  //-----------------------------
  // state of the checkbox will depend on the other chackboxes
  //------------------------------
  private void checkReferencedCalculations() {
    // Uses the same guards as checkDependentCalculation. Only a calc with no dependencies of its
    // own passes its own type to the subclass hook.
    if (baseMeasure != null && baseMeasure.getCube().isSQLExpressionsEnabled()) {
      if (calc.getCalcDependencies().isEmpty()) {
        checkReferencedCalcView(calc.getType());
      }
    }
  }

  public String getName() {
    return getDesc();
  }

  public Calc getCalc() {
    return calc;
  }

  public JCheckBox getCheckBox() {
    return checkBox;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getDesc() {
    return desc;
  }

  /**
   * The leading space lets the suffix be appended straight to a measure description; for example,
   * desc "Year Ago" gives " Year Ago".
   */
  public String getDescSuffix() {
    return (" " + desc);
  }

  public CalcNameFormat getCalcNameFormat() {
    return calcNameFormat;
  }

  public void setCalcNameFormat(CalcNameFormat calcNameFormat) {
    this.calcNameFormat = calcNameFormat;
  }

  public void setNameSuffix(String nameSuffix) {
    this.nameSuffix = nameSuffix;
  }

  public String getNameSuffix() {
    return nameSuffix;
  }

  public void setEnabled(boolean v) {
    checkBox.setEnabled(v);
  }

  public boolean isEnabled() {
    return checkBox.isEnabled();
  }

  public boolean isSelected() {
    return checkBox.isSelected();
  }

  /**
   * getObjectValue asks here for "hierarchy_level", "LEVEL", "DIMENSION", and for any other rule
   * parameter name as written.
   */
  abstract public Object getProperty(String propertyName);

  abstract public void setProperty(String propertyName, Object propertyValue);

  /**
   * create passes periodDim and levelHier straight through to this method.
   */
  abstract public String getExpression(Measure measure, Dimension dimension,
      DimensionHierarchy level);

  abstract public void checkDependentCalcView(String calcType);

  abstract public void checkReferencedCalcView(String calcType);

  /**
   * The result goes unchanged to CalcCreator.createDerivedMeasure together with the new measure.
   */
  abstract public HashMap<String, String> getSQLExpressions(
      Measure targetMeasure, DimensionHierarchy dimHier)
      throws NameSyntaxParseException;

  /**
   * periodDim is used only by getExpression; levelHier feeds both the expression and the naming.
   */
  public String[] create(Measure measure, Dimension periodDim,
      DimensionHierarchy levelHier) throws Exception {
    String expr = getExpression(measure, periodDim, levelHier);
    String calcType = getType();
    String nameSuffix = getNameSuffix();
    String descSuffix = getDescSuffix();

    return createDerivedMeasure(measure, levelHier, expr, calcType, nameSuffix,
        descSuffix);
  }

  private String[] createDerivedMeasure(Measure targetMeasure,
      DimensionHierarchy dimHier, String expr, String calcType,
      String nameSuffix, String descSuffix) throws Exception {
    Cube cube = targetMeasure.getCube();
    // The name is generated first. If a naming rule is set, this also leaves baseMeasure and
    // levelHier pointing at this measure and hierarchy before getSQLExpressions runs.
    String measureName = generateName(targetMeasure, dimHier, nameSuffix);

    // ask if needs sql expression
    HashMap<String, String> sqlExpressions = getSQLExpressions(targetMeasure,
        dimHier);
    // The CalcCreator returns the new measure as an Object, which is only handed back to it in the
    // description calls.
    Object newMeasure = calcCreator.createDerivedMeasure(cube, measureName,
        calcType, expr, sqlExpressions);

    // Each description call passes descSuffix (a space plus desc) as the default suffix. With no
    // rule, a measure described as "Sales" and desc "Year Ago" gives "Sales Year Ago".
    String description = generateDescription(targetMeasure, dimHier, descSuffix);
    calcCreator.setDescription(cube, newMeasure, "DESCRIPTION", description);

    String longDescription = generateLongDescription(targetMeasure, dimHier,
        descSuffix);
    calcCreator.setDescription(cube, newMeasure, "LONG_DESCRIPTION",
        longDescription);

    String shortDescription = generateShortDescription(targetMeasure, dimHier,
        descSuffix);
    calcCreator.setDescription(cube, newMeasure, "SHORT_DESCRIPTION",
        shortDescription);

    // generate sqls
    StringBuffer sql = new StringBuffer();
    // The three statements are only returned as text here, not executed. Example: cube SALES_CUBE,
    // name SALES_YA and expression LAG(SALES, 1) give alter cube SALES_CUBE ADD (SALES_YA
    // CALCULATION 'LAG(SALES, 1)').
    sql.append("alter cube ");
    sql.append(cube.getName());
    sql.append(" ADD (");
    sql.append(measureName);
    sql.append(" CALCULATION ");
    sql.append(quoteLiteral(expr));
    sql.append(")");

    StringBuffer sqlSetDescription = new StringBuffer();
    sqlSetDescription.append("call dbms_cube.set_property(");
    sqlSetDescription.append(quoteLiteral(cube.getName() + "." + measureName));
    sqlSetDescription.append(", 'Description', ");
    sqlSetDescription.append(quoteLiteral(description) + ")");

    StringBuffer sqlSetClassification = new StringBuffer();
    sqlSetClassification.append("call dbms_cube.set_property(");
    sqlSetClassification.append(quoteLiteral(cube.getName() + "." + measureName));
    sqlSetClassification.append(", 'Classification', ");
    // Stores the calc type, after a fixed tag, as the measure's Classification property.
    sqlSetClassification.append(quoteLiteral("AWMDescriptionType=" + calcType) + ")");

    String[] sqls = { sql.toString(), sqlSetDescription.toString(),
        sqlSetClassification.toString() };

    return sqls;
  }

  // wraps a value in single quotes as a SQL string literal
  private static String quoteLiteral(String value) {
    // Doubles embedded single quotes, so it's becomes 'it''s'. A null value becomes the quoted
    // text 'null', not SQL NULL.
    String text = (value == null) ? "null" : value;
    return "'" + text.replace("'", "''") + "'";
  }

  public String generateName(String type, Measure targetMeasure,
      DimensionHierarchy dimHier, String nameSuffix)
      throws NameSyntaxParseException {
    // The selector is matched without regard to case, and any other value yields an empty string
    // rather than an error. The last argument is the default suffix for whichever text is chosen.
    if (type.equalsIgnoreCase("name")) {
      return generateName(targetMeasure, dimHier, nameSuffix);
    } else if (type.equalsIgnoreCase("description")) {
      return generateDescription(targetMeasure, dimHier, nameSuffix);
    } else if (type.equalsIgnoreCase("shortDescription")) {
      return generateShortDescription(targetMeasure, dimHier, nameSuffix);
    } else if (type.equalsIgnoreCase("longDescription")) {
      return generateLongDescription(targetMeasure, dimHier, nameSuffix);
    } else {
      return "";
    }
  }

  public String generateName(Measure targetMeasure, DimensionHierarchy dimHier,
      String nameSuffix) throws NameSyntaxParseException {
    // This default is kept when there is no rule or when the rule produces only blanks.
    String measureName = targetMeasure.getName() + nameSuffix;
    String fromRuleName = null;

    // if naming rule exists for this calculation, use it
    if ((calcNameFormat != null) && (calcNameFormat.getName() != null)) {
      // parse using the rule syntax: targetMeasure + suffix;
      fromRuleName = generateFromRule(calcNameFormat.getName(), targetMeasure,
          dimHier);
      // A rule result that is empty or all whitespace keeps the default name.
      if (fromRuleName.trim().length() > 0) {
        measureName = fromRuleName;
      }
    }

    // replace space characters
    measureName = measureName.replace(' ', '_');

    // if name too long
    if (measureName.length() > 30) {
      // Keeps the first 30 characters after spaces are replaced, so a 35-character name loses its
      // last 5. Two long names that share a 30-character prefix end up identical.
      measureName = measureName.substring(0, 30);
    }

    return measureName;
  }

  public String generateDescription(Measure targetMeasure,
      DimensionHierarchy dimHier, String nameSuffix)
      throws NameSyntaxParseException {

    // Follows the same rule-or-default pattern as generateName, but without space replacement or a
    // length limit.
    String description = targetMeasure.getDescription() + nameSuffix;
    String fromRuleName = null;

    // if naming rule exists for this calculation, use it
    if ((calcNameFormat != null) && (calcNameFormat.getDescription() != null)) {
      // parse using the rule syntax: targetMeasure + suffix;
      fromRuleName = generateFromRule(calcNameFormat.getDescription(),
          targetMeasure, dimHier);
      if (fromRuleName.trim().length() > 0) {
        description = fromRuleName;
      }
    }
    return description;
  }

  public String generateShortDescription(Measure targetMeasure,
      DimensionHierarchy dimHier, String nameSuffix)
      throws NameSyntaxParseException {

    // The default comes from the measure's short description, and the rule comes from the format's
    // short-description entry.
    String description = targetMeasure.getShortDescription() + nameSuffix;
    String fromRuleName = null;

    // if naming rule exists for this calculation, use it
    if ((calcNameFormat != null)
        && (calcNameFormat.getShortDescription() != null)) {
      // parse using the rule syntax: targetMeasure + suffix;
      fromRuleName = generateFromRule(calcNameFormat.getShortDescription(),
          targetMeasure, dimHier);
      if (fromRuleName.trim().length() > 0) {
        description = fromRuleName;
      }
    }
    return description;
  }

  public String generateLongDescription(Measure targetMeasure,
      DimensionHierarchy dimHier, String nameSuffix)
      throws NameSyntaxParseException {

    // The default starts from getDescription, the same text generateDescription uses; only the
    // rule consulted differs.
    String description = targetMeasure.getDescription() + nameSuffix;
    String fromRuleName = null;

    // if naming rule exists for this calculation, use it
    if ((calcNameFormat != null) && (calcNameFormat.getLongDescription() != null)) {
      // parse using the rule syntax: targetMeasure + suffix;
      fromRuleName = generateFromRule(calcNameFormat.getLongDescription(),
          targetMeasure, dimHier);
      if (fromRuleName.trim().length() > 0) {
        description = fromRuleName;
      }
    }
    return description;
  }

  public String generateFromRule(String ruleString, Measure baseMeasure,
      DimensionHierarchy levelHier) throws NameSyntaxParseException {
    try {
      // These are stored before parsing because the parser calls back into getValue on this
      // object, which reads these fields. They stay set after the call.
      this.baseMeasure = baseMeasure;
      this.levelHier = levelHier;
      // getVisibleParamNames becomes the parser's list of visible names, and the parse tree's
      // value is the generated text.
      return StringExprParser.getParseTree(ruleString, this,
          getVisibleParamNames()).getValue();
    } catch (ParseException e) {
      // Parse errors, token errors and runtime failures during evaluation are all rethrown as
      // NameSyntaxParseException carrying the rule text, so callers handle one checked type.
      throw new NameSyntaxParseException(ruleString, e);
    } catch (TokenMgrError err) {
      throw new NameSyntaxParseException(ruleString, err);
    } catch (RuntimeException err) {
      throw new NameSyntaxParseException(ruleString, err);
    }
  }

  // turns a param string into the value of its sub param
  // --- curly brackets around the param are removed
  private String getObjectValue(String paramString, Measure targetMeasure,
      DimensionHierarchy dimHier) {
    // "{abc" --> "abc"
    if (paramString.startsWith("{")) {
      // Only one leading and one trailing brace are removed, so "{measure_description}" becomes
      // "measure_description".
      paramString = paramString.substring(1, paramString.length());
    }

    // "abc}" --> "abc"
    if (paramString.endsWith("}")) {
      paramString = paramString.substring(0, paramString.length() - 1);
    }

    // measure
    paramString = paramString.trim();
    // Prefix checks ignore case and run in this order. hierarchy_level must be tested before
    // hierarchy because it also starts with "hierarchy". The text after the prefix and one
    // separator character names the sub-property: "measure_description" asks for "description",
    // and a bare "measure" asks for "name".
    if (paramString.toLowerCase().startsWith("measure")) {
      String subParam = "name";
      if (paramString.length() > ("measure" + "_").length()) {
        subParam = paramString.substring(("measure" + "_").length(),
            paramString.length());
      }
      return getObjectDesc(targetMeasure, subParam);
    }
    // hierarchy_level
    else if (paramString.toLowerCase().startsWith("hierarchy_level")) {
      // The level value comes from the subclass property. A NamedObjectWithDesc is described by
      // its sub-property, any other non-null value by toString, and null gives an empty string.
      Object labelMember = getProperty("hierarchy_level");
      if (labelMember instanceof NamedObjectWithDesc) {
        String subParam = "name";
        // Unlike the prefix test above, this check is case-sensitive, so
        // "HIERARCHY_LEVEL_description" falls back to the name.
        if (paramString.startsWith("hierarchy_level_")) {
          subParam = paramString.substring("hierarchy_level_".length(),
              paramString.length());
        }

        return getObjectDesc((NamedObjectWithDesc) labelMember, subParam);
      }
      else if (labelMember != null) {
        return labelMember.toString();
      }
      return "";
    }
    // hierarchy
    else if (paramString.toLowerCase().startsWith("hierarchy")) {
      String subParam = "name";
      if (paramString.length() > ("hierarchy" + "_").length()) {
        subParam = paramString.substring(("hierarchy" + "_").length(),
            paramString.length());
      }
      // Described from the hierarchy passed in, not from a subclass property.
      return getObjectDesc(dimHier, subParam);
    }
    // level
    else if (paramString.toLowerCase().startsWith("level")) {
      String subParam = "name";
      if (paramString.length() > ("level" + "_").length()) {
        subParam = paramString.substring(("level" + "_").length(), paramString
            .length());
      }

      // Uses the dimension level of the subclass's LEVEL property. When that property is not a
      // DimensionHierarchyLevel, control falls through to the empty result.
      Object daHier = getProperty("LEVEL");
      if ((daHier instanceof DimensionHierarchyLevel)) {
        DimensionHierarchyLevel hierarchyLevel = (DimensionHierarchyLevel) daHier;
        if (null != hierarchyLevel) {
          return getObjectDesc(hierarchyLevel.getDimensionLevel(), subParam);
        }
      }
    }
    // dimension
    else if (paramString.toLowerCase().startsWith("dimension")) {
      String pname = "name";
      if (paramString.length() > ("dimension" + "_").length()) {
        pname = paramString.substring(("dimension" + "_").length(), paramString
            .length());
      }
      // Same pattern with the DIMENSION property; a value that is not a Dimension gives an empty
      // string.
      Object dimension = getProperty("DIMENSION");
      if (dimension instanceof Dimension) {
        return getObjectDesc((Dimension) dimension, pname);
      }
    }

    else {
      // Any other name goes to getProperty as written, after trimming, and the value is rendered
      // with toString.
      Object propVal = getProperty(paramString);
      if (propVal != null) {
        if (propVal instanceof String) {
          return (String) propVal;
        } else {
          return (propVal.toString());
        }
      }
    }

    // not meaningful param
    return "";
  }

  public static String getObjectDesc(NamedObjectWithDesc value,
      String propertyName) {
    // Starts from the name, so property names not handled below return the name.
    String propStr = value.getName();

    // Only "name", "description", "short_description" and "long_description" change the result, in
    // any case. "name" returns at once.
    if (propertyName.equalsIgnoreCase("name")) {
      return propStr;
    } else if (propertyName.equalsIgnoreCase("description")) {
      propStr = value.getDescription();
    }

    if (propertyName.equalsIgnoreCase("short_description")) {
      propStr = value.getShortDescription();
    }

    // The long description comes from getDescription and skips the name fallback below, so it can
    // be null or empty.
    if (propertyName.equalsIgnoreCase("long_description")) {
      return value.getDescription();
    }

    // in case there is no description, use its name
    if ((propStr != null) && (propStr.length() != 0)) {
      return propStr;
    } else {
      return value.getName();
    }
  }

  /**
   * The parser calls this for each parameter in a rule, and it uses the measure and hierarchy
   * stored by generateFromRule.
   */
  public String getValue(String paramString) {
    return getObjectValue(paramString, baseMeasure, levelHier);
  }

  /**
   * Returns a new empty list on each call, which is given to the parser as the visible parameter
   * names.
   */
  public List<String> getVisibleParamNames() {
    return new ArrayList<String>();
  }

}
