/*
 * Holds one build script of a cube and converts between an OLAP API BuildSpecification and an
 * editable list of USolveDO steps. The constructor decodes a spec's commands into steps through
 * _setBuildCommandDOList and _getBuildCommandDO, and keeps clones of them in a separate edit list.
 * create and update rebuild a spec from the steps with _createBuildSpecification. They then store
 * it either in the cube organization's list of build specifications or in its single default slot,
 * using the isDefault flag and _updateDefaultBuildSpec, and commit through the workspace. isValid,
 * isStepValid and isNameValid write their messages to m_errors, which getErrors returns, and
 * getOLAPDMLExpr compiles each OLAP DML step as a temporary program to collect the names of the
 * objects it refers to.
 */
package oracle.olap.awm.dataobject.olapi;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLObject;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.syntax.AllocationCommand;
import oracle.olapi.syntax.AnalyzeCommand;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ClearCommand;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.GroupCommand;
import oracle.olapi.syntax.IsCondition;
import oracle.olapi.syntax.LoadCommand;
import oracle.olapi.syntax.ModelCommand;
import oracle.olapi.syntax.OLAPDMLCommand;
import oracle.olapi.syntax.PLSQLCommand;
import oracle.olapi.syntax.SimpleCommand;
import oracle.olapi.syntax.SolveCommand;
import oracle.olapi.syntax.SymmetricCondition;

public class UCubeScriptDO
  extends UModelDO
  implements Cloneable
{
  /**
   * Name of the system default script. delete, _updateDefaultBuildSpec and isSystemDefault compare
   * against the same text written as a literal rather than this constant, so a change here must be
   * made there too.
   */
  public static final String SYSTEM_DEFAULT_NAME = "SYS_DEFAULT";
  
  public String getID()
  {
    String name = "";
    // Joins owner, cube and script names with dots; an owner A, a cube SALES and a script LOAD
    // give "A.SALES.LOAD".
    name = getSchema().getOwnerName() + "." + getCubeDO().getName() + "." + getName();
    return name;
  }
  
  public UCubeScriptDO(WorkspaceDO wdo, UCubeDO cube, BuildSpecification buildSpec)
    throws CloneNotSupportedException
  {
    super(wdo, null);
    // Must be set before _setBuildCommandDOList runs, because _getBuildCommandDO reads this cube's
    // measures and dimensions.
    m_cubeDO = cube;
    setBuildSpecification(buildSpec);
    // With a null spec the object keeps no name, empty step lists and isDefault false, and it is
    // filled in later before create.
    if (buildSpec != null)
    {
      setName(buildSpec.getName());
      setShortName(buildSpec.getName());
      setLongName(buildSpec.getName());
      setPluralName(buildSpec.getName());
      _setBuildCommandDOList(buildSpec);
      // Discards the list made by the field initializer so that the edit list holds only clones of
      // the decoded steps. Changes made to those clones leave m_buildCommandDOs as it is.
      m_editBuildCommandDOs = null;
      for (USolveDO solveDO : getBuildCommandDOList()) {
        addEditBuildCommandDO((USolveDO)solveDO.clone());
      }
      // The script counts as default when its name matches the organization's default spec,
      // ignoring case. The flag later decides whether create, update and delete act on the default
      // slot or on the list.
      AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
      BuildSpecification defaultBuildSpec = org.getDefaultBuildSpecification();
      if ((defaultBuildSpec != null) && (defaultBuildSpec.getName().equalsIgnoreCase(getBuildSpecification().getName()))) {
        this.isDefault = true;
      } else {
        this.isDefault = false;
      }
    }
  }
  
  public void setBuildSpecification(BuildSpecification buildSpecification)
  {
    this.m_buildSpecification = buildSpecification;
  }
  
  public BuildSpecification getBuildSpecification()
  {
    return this.m_buildSpecification;
  }
  
  /**
   * Returns the live list rather than a copy, so changes callers make to it change the steps that
   * create, clone and isValid use.
   */
  public List<USolveDO> getBuildCommandDOList()
  {
    if (this.m_buildCommandDOs == null) {
      this.m_buildCommandDOs = new ArrayList();
    }
    return this.m_buildCommandDOs;
  }
  
  public void addBuildCommandDO(USolveDO buildCommand)
  {
    if (this.m_buildCommandDOs == null) {
      this.m_buildCommandDOs = new ArrayList();
    }
    this.m_buildCommandDOs.add(buildCommand);
  }
  
  public List<USolveDO> getEditBuildCommandDOList()
  {
    if (this.m_editBuildCommandDOs == null) {
      this.m_editBuildCommandDOs = new ArrayList();
    }
    return this.m_editBuildCommandDOs;
  }
  
  public void addEditBuildCommandDO(USolveDO buildCommand)
  {
    if (this.m_editBuildCommandDOs == null) {
      this.m_editBuildCommandDOs = new ArrayList();
    }
    this.m_editBuildCommandDOs.add(buildCommand);
  }
  
  /**
   * Removes the first element equal to the argument and does nothing when the edit list is null.
   */
  public void removeEditBuildCommandDO(USolveDO buildCommand)
  {
    if (this.m_editBuildCommandDOs != null)
    {
      this.m_editBuildCommandDOs.remove(buildCommand);
      System.out.println("removed from list");
    }
  }
  
  public String getErrors()
  {
    return this.m_errors;
  }
  
  public UCubeDO getCubeDO()
  {
    return this.m_cubeDO;
  }
  
  /**
   * The connection is not used here; the OLAP API metadata is changed in memory and then written
   * by commitOLAPI.
   */
  public void create(Connection conn)
    throws SQLException, Exception
  {
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    // Builds a new spec from getName() and the current steps, replacing the one given to the
    // constructor.
    BuildSpecification buildSpec = _createBuildSpecification();
    this.m_buildSpecification = buildSpec;
    // A default script goes into the default slot through _updateDefaultBuildSpec, which moves any
    // other named default into the list. Any other script is added to the list.
    if (isDefault()) {
      _updateDefaultBuildSpec(true);
    } else {
      org.addBuildSpecification(buildSpec);
    }
    getWorkspaceDO().commitOLAPI();
  }
  
  public void update(Connection conn, DataObject dobj)
    throws SQLException
  {
    // dobj is the edited copy whose name, steps and default flag are copied into this saved
    // object.
    UCubeScriptDO script = (UCubeScriptDO)dobj;
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    // Shares the edited script's step objects and does not clone them, so later edits to those
    // steps are visible from both objects.
    this.m_buildCommandDOs = new ArrayList();
    for (USolveDO solveDO : script.getBuildCommandDOList()) {
      this.m_buildCommandDOs.add(solveDO);
    }
    // A non-default spec is taken out of the list so that the rebuilt spec can take its place. A
    // default spec stays in the slot until one of the branches below replaces or moves it.
    if (!isDefault()) {
      org.removeBuildSpecification(getBuildSpecification());
    }
    // Built from the edited script's name, so a rename is carried into the stored spec.
    BuildSpecification buildSpec = _createBuildSpecification(script.getName(), script.getBuildCommandDOList());
    this.m_buildSpecification = buildSpec;
    // Covers the four combinations of old flag (this) and new flag (script). If it becomes
    // default, it is promoted. If it stops being default, it is moved out of the slot. If it stays
    // non-default, it is added back to the list. If it stays default, the slot is overwritten.
    if ((script.isDefault()) && (!isDefault())) {
      _updateDefaultBuildSpec(true);
    } else if ((!script.isDefault()) && (isDefault())) {
      _updateDefaultBuildSpec(false);
    } else if ((!script.isDefault()) && (!isDefault())) {
      org.addBuildSpecification(getBuildSpecification());
    } else if ((script.isDefault()) && (isDefault())) {
      org.setDefaultBuildSpecification(buildSpec);
    }
    getWorkspaceDO().commitOLAPI();
  }
  
  public void delete(Connection conn)
    throws SQLException
  {
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    // A default script may also have a same-named entry in the list, so that entry is removed
    // first, unless the name is SYS_DEFAULT. After that the default slot is emptied.
    if (isDefault())
    {
      if (!getName().equalsIgnoreCase("SYS_DEFAULT"))
      {
        boolean found = false;
        List<BuildSpecification> buildSpecifications = org.getBuildSpecifications();
        // Matches by name ignoring case, so removeBuildSpecification is called only when an entry
        // with this name exists.
        for (BuildSpecification buildSpecObj : buildSpecifications) {
          if (buildSpecObj.getName().equalsIgnoreCase(getName()))
          {
            found = true;
            break;
          }
        }
        if (found) {
          org.removeBuildSpecification(getBuildSpecification());
        }
      }
      org.setDefaultBuildSpecification(null);
    }
    else
    {
      org.removeBuildSpecification(getBuildSpecification());
    }
    super.delete(conn);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {
    // The step list becomes a new list holding the same step objects. Adding or removing steps in
    // the clone leaves this object's list unchanged, but changes to a shared step show in both.
    UCubeScriptDO udobj = (UCubeScriptDO)super.clone();
    udobj.m_buildCommandDOs = new ArrayList();
    for (USolveDO solveDO : getBuildCommandDOList()) {
      udobj.m_buildCommandDOs.add(solveDO);
    }
    // The clone gets its own spec, rebuilt from this object's name and steps, not the stored spec
    // object.
    udobj.m_buildSpecification = _createBuildSpecification();
    udobj.setDefault(isDefault());
    return udobj;
  }
  
  public String fgetObjectMenuString()
  {
    return "Cube Script";
  }
  
  /**
   * Compares names ignoring case against both the list and the default slot. A script that is
   * already saved therefore also matches its own entry and returns true.
   */
  public boolean isDuplicate()
  {
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    List<BuildSpecification> buildSpecifications = org.getBuildSpecifications();
    for (BuildSpecification buildSpecObj : buildSpecifications) {
      if (getName().equalsIgnoreCase(buildSpecObj.getName())) {
        return true;
      }
    }
    BuildSpecification defaultBuildSpec = org.getDefaultBuildSpecification();
    if ((defaultBuildSpec != null) && (getName().equalsIgnoreCase(defaultBuildSpec.getName()))) {
      return true;
    }
    return false;
  }
  
  private void _updateDefaultBuildSpec(boolean setDefault)
  {
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    List<BuildSpecification> buildSpecifications = org.getBuildSpecifications();
    BuildSpecification defaultBuildSpec = org.getDefaultBuildSpecification();
    // To promote: if a named default other than SYS_DEFAULT or this script already exists and is
    // missing from the list, it is added to the list so it is not lost. This spec then takes the
    // slot. Example: with default NIGHTLY and WEEKLY in the list, promoting WEEKLY adds NIGHTLY to
    // the list, makes WEEKLY default and removes WEEKLY's spec from the list.
    if (setDefault)
    {
      // Set only by the scan inside the block below. When the current default is null, SYS_DEFAULT
      // or already this name, the list is not checked and nothing is removed from it.
      boolean currentExists = false;
      if ((defaultBuildSpec != null) && (!defaultBuildSpec.getName().equalsIgnoreCase("SYS_DEFAULT")) && (!defaultBuildSpec.getName().equalsIgnoreCase(getName())))
      {
        boolean defaultExists = false;
        for (BuildSpecification buildSpecObj : buildSpecifications)
        {
          if (buildSpecObj.getName().equalsIgnoreCase(defaultBuildSpec.getName())) {
            defaultExists = true;
          }
          if (buildSpecObj.getName().equalsIgnoreCase(getName())) {
            currentExists = true;
          }
        }
        if (!defaultExists) {
          org.addBuildSpecification(defaultBuildSpec);
        }
      }
      // Uses m_buildSpecification, so create and update must assign the rebuilt spec before
      // calling this method.
      org.setDefaultBuildSpecification(this.m_buildSpecification);
      if (currentExists) {
        org.removeBuildSpecification(this.m_buildSpecification);
      }
    }
    else
    {
      // Clearing acts only when the current default carries this script's name. This script's
      // spec is moved into the list if that name is not there yet, then the default slot is
      // emptied.
      if ((defaultBuildSpec != null) && (defaultBuildSpec.getName().equalsIgnoreCase(getName())))
      {
        boolean found = false;
        for (BuildSpecification buildSpecObj : buildSpecifications) {
          if (buildSpecObj.getName().equalsIgnoreCase(defaultBuildSpec.getName()))
          {
            found = true;
            break;
          }
        }
        if (!found) {
          org.addBuildSpecification(this.m_buildSpecification);
        }
        org.setDefaultBuildSpecification(null);
      }
    }
    // The flag follows the argument even when the clearing branch found a default with another
    // name and changed nothing.
    this.isDefault = setDefault;
  }
  
  public void setDefault(boolean b)
  {
    this.isDefault = b;
  }
  
  public boolean isDefault()
  {
    return this.isDefault;
  }
  
  public boolean isSystemDefault()
  {
    AWCubeOrganization org = (AWCubeOrganization)this.m_cubeDO.getCube().getOrganization();
    BuildSpecification buildSpec = getBuildSpecification();
    // Reads the stored spec's name, not getName(), so an unsaved rename does not change the
    // result. With no spec set, this line throws NullPointerException.
    if ("SYS_DEFAULT".equalsIgnoreCase(buildSpec.getName())) {
      return true;
    }
    return false;
  }
  
  public boolean isNameValid()
  {
    boolean result = true;
    String error = null;
    // A name matching any reserved word, ignoring case, is rejected; "Load" fails just as "LOAD"
    // does.
    for (int i = 0; i < RESERVED_WORDS.length; i++) {
      if (RESERVED_WORDS[i].equalsIgnoreCase(getName()))
      {
        error = ResourceUtils.getString("MODELER.CUBE.CUBESCRIPT.ERROR.INVALID.NAME2");
        result = false;
        // m_errors is written only on failure, so a valid name leaves the text from any earlier
        // validation in place.
        this.m_errors = error;
        break;
      }
    }
    return result;
  }
  
  public boolean isValid()
  {
    boolean result = true;
    StringBuffer sb = new StringBuffer();
    String error = null;
    // Reads the field directly. Every step is checked, so all failing steps are reported, not only
    // the first.
    for (USolveDO solveDObj : this.m_buildCommandDOs)
    {
      error = isStepValid(solveDObj);
      if (error != null)
      {
        result = false;
        sb.append(error);
        sb.append("\n");
      }
    }
    // Always overwrites m_errors; each failing step contributes its message followed by a newline,
    // e.g. "e1\ne2\n", and a fully valid script leaves an empty string.
    this.m_errors = sb.toString();
    return result;
  }
  
  /**
   * Returns null when the step is valid, and otherwise returns the messages joined by newlines.
   * Only load, aggregate and data-based checks apply, and other step types always pass.
   */
  public String isStepValid(USolveDO solveDObj)
  {
    boolean result = true;
    String stepError = null;
    if ((solveDObj instanceof ULoadStepDO))
    {
      String mappingError = "";
      List<? extends UDimensionDO> dimensions = getCubeDO().getDimensionDOs();
      UCubeMapDO map = new UCubeMapDO(getCubeDO());
      // Holds the unmapped metadata objects. The cube, its measures and its dimension objects are
      // all looked up in this set.
      Set unmapped = map.getUnmapped();
      if (!unmapped.isEmpty())
      {
        // An unmapped cube fails the step alone, and its name is the only one reported from this
        // set.
        if (unmapped.contains(getCubeDO().getCube()))
        {
          result = false;
          mappingError = getCubeDO().getName();
        }
        else
        {
          List<UMeasureDO> measures = ((ULoadStepDO)solveDObj).getTargetMeasures();
          boolean validMeasure = false;
          for (UMeasureDO measureDO : measures) {
            if (unmapped.contains(measureDO.getMeasure()))
            {
              if (mappingError != "") {
                mappingError = mappingError + ", " + measureDO.getName();
              } else {
                mappingError = measureDO.getName();
              }
            }
            else {
              validMeasure = true;
            }
          }
          // Measures fail the step only when none of the step's target measures is mapped, so an
          // empty target list fails too. Partly unmapped measures are still named in the message.
          // Example: targets SALES (unmapped) and COST (mapped) with TIME unmapped give "SALES,
          // TIME" and a failure caused by TIME.
          if (!validMeasure) {
            result = false;
          }
          for (UDimensionDO dimension : dimensions) {
            if (unmapped.contains(dimension.getDimension()))
            {
              result = false;
              if (mappingError != "") {
                mappingError = mappingError + ", " + dimension.getName();
              } else {
                mappingError = dimension.getName();
              }
            }
          }
        }
      }
      // Each cube dimension is checked again through its own mapping object. It fails when it is
      // not mapped for build and still has unmapped parts, even if the cube map above reported
      // nothing.
      for (UDimensionDO dimDO : dimensions)
      {
        UDimensionMapDO dimMapping = new UDimensionMapDO(dimDO);
        if ((!dimMapping.isMappedForBuild()) && (!dimMapping.getUnmapped().isEmpty()))
        {
          result = false;
          if (mappingError != "") {
            mappingError = mappingError + ", " + dimDO.getName();
          } else {
            mappingError = dimDO.getName();
          }
        }
      }
      // The collected names, joined with ", ", fill the single placeholder of the localized
      // mapping message.
      if (!result) {
        if (stepError != null) {
          stepError = stepError + "\n" + MessageFormat.format(ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.VALIDATION.MAPPINGERROR"), new Object[] { mappingError });
        } else {
          stepError = MessageFormat.format(ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.VALIDATION.MAPPINGERROR"), new Object[] { mappingError });
        }
      }
    }
    // Aggregate and load steps need the cube to have at least one measure. A load step can
    // therefore return both the mapping message and this one, separated by a newline.
    if (((solveDObj instanceof UAggregateStepDO)) || ((solveDObj instanceof ULoadStepDO))) {
      if (getCubeDO().getMeasureDOs().size() == 0)
      {
        result = false;
        if (stepError != null) {
          stepError = stepError + "\n" + ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.VALIDATION.NOMEASURES");
        } else {
          stepError = ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.VALIDATION.NOMEASURES");
        }
      }
    }
    return stepError;
  }
  
  public List<String> getOLAPDMLExpr()
    throws IOException, SQLException
  {
    // Names of referenced objects, without duplicates, in the order they are first seen across all
    // OLAP DML steps.
    List<String> dependencies = new ArrayList();
    
    String q_awName = getWorkspaceDO().getQualifiedName();
    Connection conn = getConnection();
    for (USolveDO solveDO : getBuildCommandDOList()) {
      if ((solveDO instanceof UOLAPDMLStepDO))
      {
        // Read before each DML step creates its temporary program, and it decides the reattach in
        // the finally block.
        boolean isWorksheetAttached = AwAttachmentManager.getInstance().isAWDirtyFromWorksheet(conn, getWorkspaceDO().getName());
        try
        {
          String olapdml = ((UOLAPDMLStepDO)solveDO).getOLAPDML();
          String programName = "__AWM_TEMP_PROGRAM";
          StringBuffer programBody = new StringBuffer();
          // The step's DML becomes the body of a program definition of the form "define
          // __AWM_TEMP_PROGRAM program\nprogram\n<dml>\nend".
          programBody.append("define ");
          programBody.append(programName);
          programBody.append(" program");
          programBody.append("\nprogram");
          programBody.append("\n");
          programBody.append(olapdml);
          programBody.append("\nend");
          
          DMLObject olapdmlJProgram = new DMLObject(conn, q_awName, programName, programBody.toString());
          // Drops any program left with the same name so that create does not meet an existing
          // object.
          if (olapdmlJProgram.isExists()) {
            olapdmlJProgram.drop();
          }
          olapdmlJProgram.create();
          
          // Follows references recursively only when the workspace reports support for
          // OLAPDML_OBJ_REFERS_RECURSIVE.
          List<DMLObject> refDOs = olapdmlJProgram.getDependencies(getWorkspaceDO().isSupported("OLAPDML_OBJ_REFERS_RECURSIVE"));
          for (DMLObject refDO : refDOs) {
            // The temporary program itself is excluded, so only objects the DML refers to are
            // returned.
            if ((!dependencies.contains(refDO.getName())) && (!refDO.equals(olapdmlJProgram))) {
              dependencies.add(refDO.getName());
            }
          }
          if (olapdmlJProgram.isExists()) {
            olapdmlJProgram.drop();
          }
        }
        catch (SQLException sqe)
        {
          throw sqe;
        }
        catch (IOException ioe)
        {
          throw ioe;
        }
        finally
        {
          // Runs on success and on failure. When no worksheet has pending changes, the workspace
          // is detached and attached again read-write in first position; otherwise the attachment
          // is left as it is.
          if (!isWorksheetAttached)
          {
            String commands = "aw detach " + q_awName + ";";
            commands = commands + "aw attach " + q_awName + " rw first";
            DatabaseUtils.ExecuteSPL(conn, commands);
          }
        }
      }
    }
    return dependencies;
  }
  
  private BuildSpecification _createBuildSpecification()
  {
    return _createBuildSpecification(getName(), getBuildCommandDOList());
  }
  
  /**
   * Turns each step into at most one BuildCommand. Steps that cover all cube measures and have
   * only IsCondition dimension conditions become plain commands. Others are wrapped, one step per
   * GroupCommand, with the step's condition and measures. The flags are reset for each step so
   * that one step's selection never leaks into the next.
   */
  private BuildSpecification _createBuildSpecification(String scriptName, List<USolveDO> solveSteps)
  {
    boolean dimCondition = true;
    boolean solveAllMeasures = true;
    BuildCommand command = null;
    List<SimpleCommand> commands = null;
    List<MdmBaseMeasure> measures = null;
    SymmetricCondition condition = null;
    BuildSpecification buildSpec = null;
    List<BuildCommand> buildCommands = new ArrayList();
    
    for (USolveDO step : solveSteps)
    {
      condition = null;
      commands = new ArrayList();
      measures = new ArrayList();
      solveAllMeasures = true;
      dimCondition = true;
      command = null;
      
      if ((step instanceof UIMeasureSelectionDO))
      {
        // the step's target measures are collected only once, during the first cube measure
        boolean firstPass = true;
        
        List<UMeasureDO> cubeMeasures = this.m_cubeDO.getMeasureDOs();
        List<UMeasureDO> solveMeasures = ((UIMeasureSelectionDO)step).getTargetMeasures();
        // Every cube measure must appear among the targets, matched by ID ignoring case, for the
        // plain form. Example: cube A, B, C with targets A, C gives measures [A, C] and
        // solveAllMeasures false. A cube with no measures leaves the flag true and the measures
        // list empty.
        for (UMeasureDO msrDO1 : cubeMeasures)
        {
          boolean foundMatch = false;
          for (UMeasureDO msrDO2 : solveMeasures)
          {
            if (msrDO1.getID().equalsIgnoreCase(msrDO2.getID())) {
              foundMatch = true;
            }
            if (firstPass) {
              measures.add((MdmBaseMeasure)msrDO2.getMeasure());
            }
          }
          if (!foundMatch) {
            solveAllMeasures = false;
          }
          firstPass = false;
        }
      }
      if ((step instanceof UIDimensionStatusDO))
      {
        condition = ((UIDimensionStatusDO)step).getDimensionConditions();
        if (condition != null)
        {
          Condition[] dimensionConditions = condition.getConditions();
          // Any condition that is not an IsCondition forces the group form. A null condition, or a
          // step without dimension status, keeps dimCondition true.
          for (int i = 0; i < dimensionConditions.length; i++) {
            if (!(dimensionConditions[i] instanceof IsCondition)) {
              dimCondition = false;
            }
          }
        }
      }
      if ((step instanceof UClearDataStepDO))
      {
        UClearDataStepDO clearStep = (UClearDataStepDO)step;
        ClearCommand clearType = null;
        // When the type matches none of the three, clearType stays null, so the plain branch
        // leaves command null and the step adds nothing.
        if (clearStep.getType().equalsIgnoreCase("LEAVES")) {
          clearType = ClearCommand.CLEAR_LEAVES;
        } else if (clearStep.getType().equalsIgnoreCase("AGGREGATES")) {
          clearType = ClearCommand.CLEAR_AGGREGATES;
        } else if (clearStep.getType().equalsIgnoreCase("VALUES")) {
          clearType = ClearCommand.CLEAR_VALUES;
        }
        if ((solveAllMeasures) && (dimCondition)) {
          command = clearType;
        } else {
          commands.add(clearType);
          command = new GroupCommand(commands, condition, measures);
        }
      }
      else if ((step instanceof ULoadStepDO))
      {
        ULoadStepDO loadStep = (ULoadStepDO)step;
        SimpleCommand loadCommand = null;
        String synch = "";
        if (loadStep.getLoadSynch()) {
          synch = "SYNCH";
        } else {
          synch = "NO SYNCH";
        }
        Condition whereCnd = loadStep.getWhereCondition();
        if (whereCnd != null) {
          loadCommand = new LoadCommand(synch, whereCnd);
        } else {
          loadCommand = new LoadCommand(synch);
        }
        // A load step ignores dimCondition. When grouped, it passes condition, which is null
        // unless the step also supplies dimension status.
        if (solveAllMeasures) {
          command = loadCommand;
        } else {
          commands.add(loadCommand);
          command = new GroupCommand(commands, condition, measures);
        }
      }
      else if ((step instanceof UAggregateStepDO))
      {
        SimpleCommand aggregateCommand = SolveCommand.SOLVE;
        if ((solveAllMeasures) && (dimCondition)) {
          command = aggregateCommand;
        } else {
          commands.add(aggregateCommand);
          command = new GroupCommand(commands, condition, measures);
        }
      }
      else if (((step instanceof UAllocateStepDO)) || ((step instanceof UForecastStepDO)))
      {
        // allocation and forecast steps add no command to the script
      }
      else if ((step instanceof UOLAPDMLStepDO))
      {
        OLAPDMLCommand oc = new OLAPDMLCommand(((UOLAPDMLStepDO)step).getOLAPDML());
        if ((solveAllMeasures) && (dimCondition)) {
          command = oc;
        } else {
          commands.add(oc);
          command = new GroupCommand(commands, condition, measures);
        }
      }
      else if ((step instanceof UAnalyzeStepDO))
      {
        // Analyze and PL/SQL steps always become plain commands, without measures or conditions.
        command = AnalyzeCommand.INSTANCE;
      }
      else if ((step instanceof UPLSQLStepDO))
      {
        PLSQLCommand pc = new PLSQLCommand(((UPLSQLStepDO)step).getPLSQL());
        command = pc;
      }
      else if ((step instanceof UModelStepDO))
      {
        MdmDimensionCalculationModel mdlCalc = ((UModelStepDO)step).getCalcModelDO().getCalcModel();
        ModelCommand mc = new ModelCommand(mdlCalc);
        if ((solveAllMeasures) && (dimCondition)) {
          command = mc;
        } else {
          commands.add(mc);
          command = new GroupCommand(commands, condition, measures);
        }
      }
      // command is null for allocate and forecast steps and for any step type not listed above, so
      // those steps are left out of the spec.
      if (command != null) {
        buildCommands.add(command);
      }
    }
    // Order of buildCommands follows the step list, so the script runs its steps in list order.
    buildSpec = new BuildSpecification(scriptName, buildCommands);
    System.out.println(buildSpec.toSyntax());
    return buildSpec;
  }
  
  /**
   * Inverse of _createBuildSpecification. Each command inside a GroupCommand becomes its own step.
   * The group's measures replace the all-measure default set by _getBuildCommandDO, but only when
   * the group lists at least one measure. The group's where condition always replaces the default
   * dimension conditions, even when it is null. Commands that yield no step, such as an
   * AllocationCommand, are skipped.
   */
  private void _setBuildCommandDOList(BuildSpecification spec)
  {
    BuildCommand[] buildCommands = spec.getCommands();
    
    int i = 0;
    while (i < buildCommands.length)
    {
      if ((buildCommands[i] instanceof SimpleCommand))
      {
        // Writes straight to the field. By the time the constructor body runs, the field
        // initializer has already created the list. A command with no step type adds no step.
        USolveDO solveDO = _getBuildCommandDO((SimpleCommand)buildCommands[i]);
        if (solveDO != null) {
          this.m_buildCommandDOs.add(solveDO);
        }
      }
      else if ((buildCommands[i] instanceof GroupCommand))
      {
        GroupCommand groupCommand = (GroupCommand)buildCommands[i];
        SimpleCommand[] appliedCommands = groupCommand.getCommands();
        MdmBaseMeasure[] measures = groupCommand.getMeasures();
        SymmetricCondition whereCondition = groupCommand.getWhereCondition();
        // Each applied command becomes its own step that shares the group's measures and
        // condition. A group of two commands decodes to two steps, which _createBuildSpecification
        // later writes back as two separate groups.
        for (int j = 0; j < appliedCommands.length; j++)
        {
          USolveDO solveDO = _getBuildCommandDO(appliedCommands[j]);
          if (solveDO != null) {
            this.m_buildCommandDOs.add(solveDO);
          }
          if (((solveDO instanceof UIMeasureSelectionDO)) && (measures != null) && (measures.length > 0))
          {
            ((UIMeasureSelectionDO)solveDO).removeAllTargetMeasures();
            for (int k = 0; k < measures.length; k++) {
              ((UIMeasureSelectionDO)solveDO).addTargetMeasure(new UMeasureDO(getWorkspaceDO(), this.m_cubeDO, measures[k]));
            }
          }
          if ((solveDO instanceof UIDimensionStatusDO)) {
            ((UIDimensionStatusDO)solveDO).setDimensionConditions(whereCondition);
          }
        }
      }
      i++;
    }
  }
  
  /**
   * Returns a step set to cover the whole cube: all cube measures as targets and one IsCondition
   * on the key column for each dimension. These defaults make _createBuildSpecification emit a
   * plain command again. AllocationCommand and unlisted command types give null.
   */
  private USolveDO _getBuildCommandDO(SimpleCommand mdmCommand)
  {
    USolveDO solveDO = null;
    List<UMeasureDO> measures = this.m_cubeDO.getMeasureDOs();
    List<? extends UDimensionDO> dimensions = this.m_cubeDO.getDimensionDOs();
    List mdmDimensions = new ArrayList();
    List conditions = new ArrayList();
    
    String dimName = "";
    ColumnExpression colExp = null;
    for (UDimensionDO dimDO : dimensions)
    {
      mdmDimensions.add(dimDO.getDimension());
      
      // The key column name from the dimension's ET key column is used to look up the matching
      // column expression in the dimension's query.
      dimName = dimDO.getDimension().getETKeyColumn().getName();
      colExp = dimDO.getDimension().getQuery().getColumnExpression(dimName);
      conditions.add(new IsCondition(colExp, true));
    }
    // Pairs each dimension with its condition by list position, so both lists must be filled in
    // the same loop.
    SymmetricCondition symCond = new SymmetricCondition(mdmDimensions, conditions);
    if (!(mdmCommand instanceof AllocationCommand))
    {
      if ((mdmCommand instanceof LoadCommand))
      {
        LoadCommand command = (LoadCommand)mdmCommand;
        ULoadStepDO loadStepDO = new ULoadStepDO(getWorkspaceDO(), this.m_cubeDO);
        loadStepDO.setLoadSynch(command.isSynch());
        for (UMeasureDO measureDO : measures) {
          loadStepDO.addTargetMeasure(measureDO);
        }
        // Load steps keep the command's where condition instead of the default dimension
        // conditions.
        loadStepDO.setWhereCondition(command.getWhereCondition());
        solveDO = loadStepDO;
      }
      else if ((mdmCommand instanceof OLAPDMLCommand))
      {
        OLAPDMLCommand command = (OLAPDMLCommand)mdmCommand;
        UOLAPDMLStepDO olapDMLStepDO = new UOLAPDMLStepDO(getWorkspaceDO(), this.m_cubeDO);
        olapDMLStepDO.setOLAPDML(command.getDML());
        for (UMeasureDO measureDO : measures) {
          olapDMLStepDO.addTargetMeasure(measureDO);
        }
        olapDMLStepDO.setDimensionConditions(symCond);
        solveDO = olapDMLStepDO;
      }
      else if ((mdmCommand instanceof PLSQLCommand))
      {
        PLSQLCommand command = (PLSQLCommand)mdmCommand;
        UPLSQLStepDO plsqlStepDO = new UPLSQLStepDO(getWorkspaceDO(), this.m_cubeDO);
        plsqlStepDO.setPLSQL(command.getPLSQL());
        // PL/SQL and analyze steps get neither target measures nor dimension conditions.
        solveDO = plsqlStepDO;
      }
      else if ((mdmCommand instanceof AnalyzeCommand))
      {
        AnalyzeCommand command = (AnalyzeCommand)mdmCommand;
        UAnalyzeStepDO analyzeStepDO = new UAnalyzeStepDO(getWorkspaceDO(), this.m_cubeDO);
        solveDO = analyzeStepDO;
      }
      else if ((mdmCommand instanceof ClearCommand))
      {
        ClearCommand command = (ClearCommand)mdmCommand;
        UClearDataStepDO clearDataStepDO = new UClearDataStepDO(getWorkspaceDO(), this.m_cubeDO);
        // The clear target is stored as the step's type, which _createBuildSpecification compares
        // with LEAVES, AGGREGATES and VALUES.
        clearDataStepDO.setType(command.getClearTarget());
        for (UMeasureDO measureDO : measures) {
          clearDataStepDO.addTargetMeasure(measureDO);
        }
        clearDataStepDO.setDimensionConditions(symCond);
        solveDO = clearDataStepDO;
      }
      else if ((mdmCommand instanceof SolveCommand))
      {
        SolveCommand command = (SolveCommand)mdmCommand;
        // Aggregate steps are built around the cube's consistent solve specification, read at
        // decode time.
        ConsistentSolveSpecification consistentSolveSpecification = this.m_cubeDO.getCube().getConsistentSolveSpecification();
        UAggregateStepDO aggregateStepDO = new UAggregateStepDO(getWorkspaceDO(), this.m_cubeDO, consistentSolveSpecification);
        for (UMeasureDO measureDO : measures) {
          aggregateStepDO.addTargetMeasure(measureDO);
        }
        aggregateStepDO.setDimensionConditions(symCond);
        solveDO = aggregateStepDO;
      }
      else if ((mdmCommand instanceof ModelCommand))
      {
        ModelCommand mc = (ModelCommand)mdmCommand;
        MdmDimensionCalculationModel mdmCalcModel = mc.getModel();
        // Wraps the model's own dimension, not one of this cube's dimension objects.
        UDimensionDO udmd = new UDimensionDO(getWorkspaceDO(), mdmCalcModel.getMdmDimension());
        UCalcModelDO calcModelDObj = null;
        try
        {
          calcModelDObj = new UCalcModelDO(getWorkspaceDO(), udmd, mdmCalcModel);
        }
        catch (CloneNotSupportedException localCloneNotSupportedException) {}
        UModelStepDO modelStepObj = new UModelStepDO(getWorkspaceDO(), this.m_cubeDO, calcModelDObj);
        for (UMeasureDO measureDO : measures) {
          modelStepObj.addTargetMeasure(measureDO);
        }
        modelStepObj.setDimensionConditions(symCond);
        solveDO = modelStepObj;
      }
    }
    return solveDO;
  }

  /**
   * The spec passed to the constructor or last rebuilt by create, update or clone. Its name is
   * what isSystemDefault reads.
   */
  private BuildSpecification m_buildSpecification;
  /**
   * Saved steps decoded from the spec. create, update, clone and isValid read this list.
   */
  private List<USolveDO> m_buildCommandDOs = new ArrayList();
  /**
   * Clones of the decoded steps, kept apart from the saved list.
   */
  private List<USolveDO> m_editBuildCommandDOs = new ArrayList();
  /**
   * Text from the last isValid or failed isNameValid, returned by getErrors.
   */
  private String m_errors = new String();
  private UCubeDO m_cubeDO;
  /**
   * Names rejected by isNameValid, ignoring case.
   */
  private static final String[] RESERVED_WORDS = {
    "AGGREGATE", "ANALYZE", "CLEAR", "DML", "EXECUTE", "LOAD", 
    "MODEL", "OLAP", "PLSQL", "SOLVE", "SUM" };
  /**
   * Whether this script is the cube's default. It is set by the constructor, setDefault, clone and
   * _updateDefaultBuildSpec.
   */
  private boolean isDefault = false;
  
}
