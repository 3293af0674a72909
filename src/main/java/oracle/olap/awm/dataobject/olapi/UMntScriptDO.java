package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmNamedBuildProcess;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.AllocationCommand;
import oracle.olapi.syntax.AnalyzeCommand;
import oracle.olapi.syntax.BuildCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.Buildable;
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

/**
 * UMntScriptDO represents an executable maintenance script.
 * 
 * This metadata object is based on BuildProcess, which is a rather simple
 * object consisting of a list of maintenance operations. The
 * DataObject implementation for UMntScriptDO maps the BuildProcess to a
 * flattened list of data objects, intended to match the grouping elements
 * that UI elements display. 
 */
public class UMntScriptDO extends UModelDO 
{

  /**
   * Constructor. 
   * 
   * @param sdo 
   * @param wdo
   * @param metadataObject an MdmNamedBuildProcess object
   */
  public UMntScriptDO(SchemaDO sdo, WorkspaceDO wdo, 
		      MdmNamedBuildProcess metadataObject) 
    throws CloneNotSupportedException
  {
    // The DatabaseDO and SchemaDO are set right after super() because the parsing below reads
    // getDatabaseDO() and getWorkspaceDO(). With a null metadata object both item lists stay
    // empty.
    super(wdo, metadataObject);

    // set the SchemaDO and DatabaseDO
    setDatabaseDO(sdo.getDatabaseDO());
    setSchemaDO(sdo);

    if (metadataObject != null) {
      _setBuildItemDOList(metadataObject.getBuildProcess());

      // populate the edit list  
      m_editBuildItemDOs = null; 
      // The edit list gets clone() of each live item rather than the item itself, so editing does
      // not touch m_buildItemDOs until update() copies a source list in. addEditBuildItemDO drops
      // repeated non-solve items here.
      UModelDO[] updatables = getBuildItemDOList().toArray(new UModelDO[0]);
      for (int i=0; i<updatables.length; i++) {
	addEditBuildItemDO((UModelDO)updatables[i].clone());
      }

    }

  }

  public void setSchemaDO(SchemaDO schemaDO) { m_schemaDO = schemaDO;  }
  public SchemaDO getSchemaDO() { return m_schemaDO; }

  public boolean isDuplicate()
  { return isDuplicate(getSchema().getNamedBuildProcesses());  }

  /**
   * Return a new BuildProcess object for the list of build item children,
   * or null if there are none.
   */
  public BuildProcess getBuildProcess()
  {
    // Stays null when no child maps to a BuildItem; create() and update() pass that null straight
    // to setBuildProcess.
    BuildProcess buildProcess = null;

    List buildItems = new ArrayList();

    Iterator buildCommands = m_buildItemDOs.iterator();
    while(buildCommands.hasNext()) {

      // cast to the type of DO, and initialize a BuildItem with these parameters
      UModelDO child = (UModelDO)buildCommands.next();
      // Children of any other type are skipped. Each USolveDO becomes its own BuildItem with a
      // one-command inline spec named "". So an inline spec of three commands read by
      // _setBuildItemDOList comes back as three BuildItems on the same cube.
      if (child instanceof UDimensionDO) {
	// build item for Dimension build object
        UDimensionDO udo = (UDimensionDO)child;
        buildItems.add(new BuildItem(udo.getDimension()));
      }
      else if (child instanceof UCubeDO) {
	// build item for Cube build object using default buildspec
        UCubeDO ucdo = (UCubeDO)child;
        buildItems.add(new BuildItem(ucdo.getCube()));
      }
      else if (child instanceof UCubeScriptDO) {
	// build item for Cube build object using reusable script
        UCubeScriptDO ucdso = (UCubeScriptDO) child;
        buildItems.add(new BuildItem(ucdso.getCubeDO().getCube(), 
				     ucdso.getName()));
      }
      else if (child instanceof USolveDO) {
	USolveDO usdo = (USolveDO)child;
	List commands = new ArrayList();
	commands.add(usdo);
	BuildSpecification bspec 
	  = _createBuildSpecification("", commands, usdo.getOwnerCubeDO());
        buildItems.add(new BuildItem(usdo.getOwnerCubeDO().getCube(), bspec));

      }
    }

    // add to an list of BuildItem objects
    if (buildItems.size()>0)
      buildProcess = new BuildProcess(buildItems); 

    return buildProcess;
  }

  /**
   * Return the list of maintenance commands.  Some may be script
   * references that display as containers, others may be BuildCommands
   * that may or not display in a flat list with their containers.
   */
  public List<UModelDO> getBuildItemDOList()
  {
    // Returns the live list, created on first use; callers add to and clear it directly.
    if (m_buildItemDOs == null)
      m_buildItemDOs = new ArrayList();
    return m_buildItemDOs;
  }

  public void addBuildItemDO(UModelDO mdo)
  {
    if (m_buildItemDOs == null)
      m_buildItemDOs = new ArrayList();
    m_buildItemDOs.add(mdo);
  }


  /**
   * Return the list of maintenance commands for editing.  
   */
  public List<UModelDO> getEditBuildItemDOList()
  {
    if (m_editBuildItemDOs == null)
      m_editBuildItemDOs = new ArrayList();
    return m_editBuildItemDOs;
  }

  /**
   * Add a new edit item.  Do not add duplicates.
   * @param mdo
   */
  public void addEditBuildItemDO(UModelDO mdo)
  {
    if (m_editBuildItemDOs == null)
      m_editBuildItemDOs = new ArrayList();

    // Solve steps may repeat, e.g. two load steps on one cube, so they skip the duplicate check.
    // Other items are compared by equals() only against non-solve entries.
    if (mdo instanceof USolveDO) {
      // always add a USolveDO
      m_editBuildItemDOs.add(mdo);
    }
    else {
      // prevent duplicate entries
      boolean isDuplicate = false;
      Iterator commands = m_editBuildItemDOs.iterator();
      while(commands.hasNext()) {
	UModelDO current = (UModelDO)commands.next();
	if (current instanceof USolveDO)
	  continue;

	if (mdo.equals(current)) {
	  isDuplicate = true;
	}
      }
      if (isDuplicate == false)
	m_editBuildItemDOs.add(mdo); 
    }

  }

  /**
   * Remove an edit item.
   * @param mdo
   */
  public void removeEditBuildItemDO(UModelDO mdo)
  {
    if (m_editBuildItemDOs != null) {
      m_editBuildItemDOs.remove(mdo);
      System.out.println("removed from list");
    }
  }


  /**
   * findOrCreate reuses an existing process of the same name and replaces its build process with
   * the current children.
   */
  public void create(Connection conn) throws Exception
  {
    MdmDatabaseSchema schema = 
      m_schemaDO.getDatabaseDO().getSchema(m_schemaDO.getName());
    MdmNamedBuildProcess newMetadataObject = null;

    newMetadataObject = schema.findOrCreateNamedBuildProcess(getName());

    newMetadataObject.setBuildProcess(getBuildProcess());

    // The new metadata object must be installed before super.create() runs.
    setMetadataObject(newMetadataObject);
    super.create(conn);
  }


  public void delete(Connection conn) throws SQLException
  {
    // The process is removed from the schema before super.delete() runs.
    m_schemaDO.getDatabaseDO().getSchema(m_schemaDO.getName()).removeNamedBuildProcess((MdmNamedBuildProcess)getMetadataObject());
    super.delete(conn);
  }


  /**
   * Update the actual source metadata based on changes to the 
   * UModelDO. 
   */
  public void update(Connection conn, DataObject _source) throws Exception
  {
    // The source must be a UMntScriptDO. The children list then holds the same item objects as the
    // source, and the metadata is rebuilt from it before super.update().
    UMntScriptDO srcUModelDO = (UMntScriptDO)_source;

    // set the children List to the same as the source
    m_buildItemDOs.clear();
    Iterator sourceCommands = srcUModelDO.getBuildItemDOList().iterator();
    while(sourceCommands.hasNext()) {
      UModelDO child = (UModelDO)sourceCommands.next();
      m_buildItemDOs.add(child);
    }
    ((MdmNamedBuildProcess)getMetadataObject()).setBuildProcess(getBuildProcess());


    super.update(conn, _source);
  }


  public Object clone() throws CloneNotSupportedException
  {
    UMntScriptDO clone = (UMntScriptDO)super.clone();
    // The new list shares its items with this object; only the list itself is separate.
    clone.m_buildItemDOs = new ArrayList();

    // copy of the list, sharing the items
    Iterator buildCommands = getBuildItemDOList().iterator();
    while(buildCommands.hasNext()) {
      UModelDO mdo = (UModelDO)buildCommands.next();
      clone.m_buildItemDOs.add(mdo);
    }

    return clone;
  }

  private List<UModelDO> m_buildItemDOs = new ArrayList();
  private List<UModelDO> m_editBuildItemDOs = new ArrayList();
  private SchemaDO m_schemaDO = null;


  /**
   * Return a new BuildSpecification for the list of USolveDO objects.
   * @param commands list of USolveDO objects
   */
  private BuildSpecification _createBuildSpecification(String name,
			      List commands, UCubeDO ucdo)
  {
    // Every USolveDO is handled independently: flags, groupMeasures and dimCommands are reset per
    // step, so each GroupCommand wraps exactly one simple command.
    BuildSpecification spec = null;

    // internal state
    BuildCommand bcommand = null;
    List allCommands = new ArrayList();
    List groupMeasures = new ArrayList();

    Iterator iterator = commands.iterator();
    while(iterator.hasNext()) {
      
      USolveDO usdo = (USolveDO)iterator.next();

      // assume settings for the group command are true unless a 
      // USolveDO contradicts that
      SymmetricCondition whereCondition = null;
      boolean includeAllMeasures = true;
      // assume where clause conditions are all isCondition
      boolean effectiveWhereClause = true;

      groupMeasures = new ArrayList();
      List dimCommands = new ArrayList();
      bcommand = null;

      // set the group include measures
      if (usdo instanceof UIMeasureSelectionDO) {
	// Stays true only if every cube measure ID matches a target measure ID, ignoring case. For
	// example, with cube measures SALES and COST and target SALES, COST is unmatched, so the flag
	// becomes false and groupMeasures is [SALES]. Targets are collected only on the first cube
	// measure's pass, so a cube with no measures leaves the flag true and the list empty.
	includeAllMeasures = true;
	// create a list of measures that match the arrangement in the cube
	UMeasureDO[] cubeMeasures = ucdo.getMeasureDOs().toArray(new UMeasureDO[0]);
	UMeasureDO[] myMeasures = ((UIMeasureSelectionDO)usdo).getTargetMeasures().toArray(new UMeasureDO[0]);
	// check if the command is applied to every measure in the cube
	for (int i=0; i<cubeMeasures.length; i++) {
	  boolean haveMeasure = false;
	  for (int j=0; j<myMeasures.length; j++) {
	    if (cubeMeasures[i].getID().equalsIgnoreCase(myMeasures[j].getID()))
	      haveMeasure = true;
	    // collect the target measures once, on the first cube measure
	    if (i==0) {
	      groupMeasures.add((MdmBaseMeasure)(myMeasures[j]).getMeasure());
	    }
	  }
	  if (haveMeasure == false)
	    includeAllMeasures = false;
	}
      }
						
      // set the group where clause only if a where clause is used
      if (usdo instanceof UIDimensionStatusDO) {
	whereCondition = ((UIDimensionStatusDO)usdo).getDimensionConditions();

	// check if a complex condition is used in the group command
	if (whereCondition != null) {

	  // Any condition that is not an IsCondition forces a GroupCommand. With no condition at all,
	  // the flag stays true.
	  Condition[] condition = whereCondition.getConditions();
	  for (int i=0; i<condition.length; i++) {
	    if ((condition[i] instanceof IsCondition)==false)
	      effectiveWhereClause = false;
	  }
	}
      }

      if (usdo instanceof UClearDataStepDO) {
	ClearCommand clearCommand = null;
	UClearDataStepDO udo = (UClearDataStepDO)usdo;
	// The type is matched ignoring case. Any other value leaves clearCommand null, and on the
	// plain path no command is added.
	if (udo.getType().equalsIgnoreCase("LEAVES")){
	  clearCommand = ClearCommand.CLEAR_LEAVES;
	}
	else if (udo.getType().equalsIgnoreCase("AGGREGATES")){
	  clearCommand = ClearCommand.CLEAR_AGGREGATES;
	}
	else if (udo.getType().equalsIgnoreCase("VALUES")){
	  clearCommand = ClearCommand.CLEAR_VALUES;
	}

	// A plain command is used only when it covers all measures and every dimension condition is an
	// IS condition. Otherwise a GroupCommand carries the where condition and the measure subset.
	if (includeAllMeasures && effectiveWhereClause) {
	  bcommand = clearCommand;
	}
	else {
	  dimCommands.add(clearCommand);
	  bcommand = new GroupCommand(dimCommands, whereCondition, groupMeasures);
	}
      }
      else if (usdo instanceof ULoadStepDO) {
	ULoadStepDO udo = (ULoadStepDO)usdo;
	Condition localWhereClause = null;

	String options = "";

	// Maps the boolean to the LoadCommand option string, SYNCH or NO SYNCH.
	if (udo.getLoadSynch() == true) {
	  options = "SYNCH";
	}
	else {
	  options = "NO SYNCH";
	}

	// the local whereCondition is potentially more restrictive 
	localWhereClause = udo.getWhereCondition();
	LoadCommand loadCommand = null;
	if (localWhereClause != null) {
	  loadCommand = new LoadCommand(options, localWhereClause);
	}
	else {
	  loadCommand = new LoadCommand(options);
	}

	// For loads only measure coverage decides grouping. The row filter travels on the LoadCommand
	// itself, not in effectiveWhereClause.
	if (includeAllMeasures) {
	  bcommand = loadCommand;
	}
	else {
	  dimCommands.add(loadCommand);
	  bcommand = new GroupCommand(dimCommands, whereCondition, groupMeasures);
	}
      }
      else if (usdo instanceof UAggregateStepDO) {
	SolveCommand sbc = SolveCommand.SOLVE;
	if (includeAllMeasures && effectiveWhereClause) {
	  bcommand = sbc;
	}
	else {
	  dimCommands.add(sbc);
	  bcommand = new GroupCommand(dimCommands, whereCondition, groupMeasures);
	}
      }
      else if (usdo instanceof UAllocateStepDO) {
	// allocation steps produce no build command
      }
      else if (usdo instanceof UForecastStepDO) {
	// forecast steps produce no build command
      }

      else if (usdo instanceof UOLAPDMLStepDO) {
	UOLAPDMLStepDO udo = (UOLAPDMLStepDO)usdo;
	BuildCommand cmd = new OLAPDMLCommand(udo.getOLAPDML());
	if (includeAllMeasures && effectiveWhereClause){
	  bcommand = cmd;
	}
	else {
	  dimCommands.add(cmd);
	  bcommand = new GroupCommand(dimCommands, whereCondition, groupMeasures);
	}
      }

      else if (usdo instanceof UAnalyzeStepDO) {
	// Analyze and PL/SQL steps are never grouped, whatever measures or conditions apply.
	bcommand = AnalyzeCommand.INSTANCE;
      }
      else if (usdo instanceof UPLSQLStepDO) {
	bcommand = new PLSQLCommand(((UPLSQLStepDO)usdo).getPLSQL());
      }

      else if (usdo instanceof UModelStepDO) {
	BuildCommand cmd = new ModelCommand(
	  ((UModelStepDO)usdo).getCalcModelDO().getCalcModel());
	if (includeAllMeasures && effectiveWhereClause) {
	  bcommand = cmd;
	}
	else {
	  dimCommands.add(cmd);
	  bcommand = new GroupCommand(dimCommands, whereCondition, groupMeasures);
	}
      }

	if (bcommand != null) {
	  allCommands.add(bcommand);
	}
      
      } // end while iterator of MntStepDO

    // A spec is built even when no command was produced.
    spec = new BuildSpecification(name, allCommands);

    System.out.println(spec.toSyntax());
    return spec;
  }


  /**
   * Creates the list of build item data objects by parsing the BuildProcess.
   * BuildProcess contains a list of cube and dimension build items.  A cube
   * item may reference a named build specification or carry an inline
   * BuildSpecification; dimension items are only added without either.
   */
  private void _setBuildItemDOList(BuildProcess buildProcess)
      throws CloneNotSupportedException
  {

    // for each workflow build process...
    if (buildProcess == null)
      return;
    BuildItem[] handles = buildProcess.getBuildItems();
    // Only cubes and dimensions with an AW organization produce items; others are skipped. Each
    // item gets its own model-view WorkspaceDO named after its AW. Only when the first item
    // qualifies does it rename this script's workspace.
    for (int i=0; i<handles.length; i++) {

      BuildItem handle = handles[i];

      // the build object, and its named or inline build specification
      Buildable buildObj = handle.getBuildObject();
      BuildSpecification inlineBuildSpecification = 
	  handle.getInlineBuildSpecification();
      String reference = handle.getBuildSpecName();

      if (buildObj instanceof MdmCube) {
	MdmCube currentCube = (MdmCube)buildObj;
	CubeOrganization cubeOrg = currentCube.getOrganization();
	if (cubeOrg instanceof AWCubeOrganization) {
	  AWCubeOrganization awOrg = (AWCubeOrganization)cubeOrg;
	  DatabaseDO databaseDO = getDatabaseDO();
	  WorkspaceDO wdo = new WorkspaceDO(databaseDO);
	  wdo.setName(awOrg.getAW().getName());
	  wdo.setOwner(databaseDO.getUsername());
	  wdo.setDatabaseDO(databaseDO);
	  wdo.setIsModelView(true);  // assume model view for script
	  if (i == 0) {
	    getWorkspaceDO().setName(awOrg.getAW().getName());
	  }

	  UCubeDO ucubeDO = new UCubeDO(wdo, currentCube);

	  // a named reference is used
	  if (reference != null) {
	    UCubeScriptDO[] scripts = 
	      ucubeDO.getCubeScriptDOs().toArray(new UCubeScriptDO[0]);
	    for (int j=0; j<scripts.length; j++) {
	      if (scripts[j].getName().equalsIgnoreCase(reference))
		m_buildItemDOs.add(scripts[j]);
	    }
	  }
	  // an inline buildspecification is used
	  else if (inlineBuildSpecification != null) {
	    // The inline spec is flattened into one USolveDO per simple command, alongside the other
	    // items.
	    _setBuildCommandDOList(inlineBuildSpecification, ucubeDO);
	  }
	  // use the default build spec (i.e. the cube) to create the UCubeDO
	  else {
	    m_buildItemDOs.add(ucubeDO);
	  }

	} // end if

      } // end if
      else if (buildObj instanceof MdmPrimaryDimension) {
	MdmPrimaryDimension currentDimension = (MdmPrimaryDimension)buildObj;
	PrimaryDimensionOrganization dimOrg = currentDimension.getOrganization();
	if (dimOrg instanceof AWPrimaryDimensionOrganization) {
	  AWPrimaryDimensionOrganization awOrg = (AWPrimaryDimensionOrganization)dimOrg;
	  DatabaseDO databaseDO = getDatabaseDO();
	  WorkspaceDO wdo = new WorkspaceDO(databaseDO);
	  wdo.setName(awOrg.getAW().getName());
	  wdo.setOwner(databaseDO.getUsername());
	  wdo.setDatabaseDO(databaseDO);
	  wdo.setIsModelView(true);  // assume model view for script
	  if (i == 0) {
	    getWorkspaceDO().setName(awOrg.getAW().getName());
	  }
	  UDimensionDO udimensionDO = new UDimensionDO(wdo, currentDimension);

	  // build commands not supported yet
	  if (reference == null && inlineBuildSpecification == null) {
	    m_buildItemDOs.add(udimensionDO); 
	  }
	  
	
	} // end if

      } // end if else

    } // end BuildItem[] loop
    
  }


  /**
   * Adds a USolveDO for each command of the BuildSpecification.
   * Simple commands are added directly; the simple commands of a group
   * command also take the group's measures and where condition.
   */
  private void _setBuildCommandDOList(BuildSpecification buildSpec,
				      UCubeDO udo)
  {

    BuildCommand[] commands = buildSpec.getCommands();
    for (int i=0; i<commands.length; i++) {

      // simple command?
      if (commands[i] instanceof SimpleCommand)  {
        // create USolveDO object
	USolveDO sdo = _getBuildCommandDO((SimpleCommand)commands[i], udo);
	if (sdo != null)
	  m_buildItemDOs.add(sdo);
      }

      // group command?
      else if (commands[i] instanceof GroupCommand) {
        // create list of USolveDO object for each SimpleCommands
	GroupCommand gcmd = (GroupCommand)commands[i];
	SimpleCommand[] sccmds = gcmd.getCommands();
	MdmBaseMeasure[] measures = gcmd.getMeasures();
	SymmetricCondition groupWhereClause = gcmd.getWhereCondition();
	USolveDO usdo;

	for (int j=0; j<sccmds.length; j++) {
	  usdo = _getBuildCommandDO(sccmds[j], udo);
	  if (usdo != null)
	    m_buildItemDOs.add(usdo);
	  // Group measures replace the all-measure default from _getBuildCommandDO only for these four
	  // step types, and only when the group names at least one measure. Model steps keep every
	  // cube measure.
	  if ((usdo instanceof ULoadStepDO || usdo instanceof UAggregateStepDO
	      || usdo instanceof UOLAPDMLStepDO 
	      || usdo instanceof UClearDataStepDO) 
	      && measures != null && measures.length>0) {

	    // clear and re-add the target measures
	    ((UIMeasureSelectionDO)usdo).removeAllTargetMeasures();
	    for (int k=0; k<measures.length; k++) {
	      ((UIMeasureSelectionDO)usdo).addTargetMeasure(new UMeasureDO(getWorkspaceDO(), udo, measures[k]));
	    }
	  }

	  // The group's where condition replaces the default dimension conditions, even when it is
	  // null. Load steps are excluded and keep their own where condition.
	  if (usdo instanceof UAggregateStepDO 
	      || usdo instanceof UOLAPDMLStepDO
	      || usdo instanceof UClearDataStepDO 
	      || usdo instanceof UAllocateStepDO 
	      || usdo instanceof UForecastStepDO) {
	    ((UIDimensionStatusDO)usdo).setDimensionConditions(groupWhereClause);
	  }
	}
      }
    }
  }

  /**
   * Returns a USolveDO for the given simple command, or null for
   * allocation and unsupported commands.
   */
  private USolveDO _getBuildCommandDO(SimpleCommand buildSpecCommand,
				      UCubeDO udo)
  {
      USolveDO dobj = null;

      // Defaults: every cube measure as a target and an IS condition on each dimension's key
      // column. These make _createBuildSpecification see full coverage and only IS conditions, so
      // a plain command maps back to a plain command.
      UMeasureDO[] measureDOs 
	= udo.getMeasureDOs().toArray(new UMeasureDO[0]);
      UDimensionDO[] dimensionDOs 
	= udo.getDimensionDOs().toArray(new UDimensionDO[0]);

      // default dimension condition: an IS condition on the key column
      // of each dimension of the cube
      List mdDims = new ArrayList();
      List conditions = new ArrayList();
      String dimName;
      for (int i=0; i<dimensionDOs.length; i++) {
	mdDims.add(dimensionDOs[i].getDimension());
	dimName = dimensionDOs[i].getDimension().getETKeyColumn().getName();
	ColumnExpression colExp 
	  = dimensionDOs[i].getDimension().getQuery().getColumnExpression(dimName);
	conditions.add(new IsCondition(colExp, true));
      }
      SymmetricCondition defaultDimensionMemberSpecification
	= new SymmetricCondition(mdDims, conditions);

      // create the appropriate command for the current buildSpecCommand
      if (buildSpecCommand instanceof AllocationCommand) {
	// allocation commands are not converted
      }
      else if (buildSpecCommand instanceof LoadCommand) {
	LoadCommand cmd = (LoadCommand)buildSpecCommand;
	ULoadStepDO ulsDO = new ULoadStepDO(getWorkspaceDO(), udo);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.ULOADSTEPDO"),
                       ulsDO.getOwnerCubeDO().getName());
	ulsDO.setName(label);
	ulsDO.setPluralName(label);

        ulsDO.setLoadSynch(cmd.isSynch());

	// add description children for AWM to correctly display text
	for (int i=0; i<measureDOs.length; i++) {
	  ulsDO.addTargetMeasure(measureDOs[i]);
	}
	// Load steps get the command's own where condition and no dimension conditions.
	ulsDO.setWhereCondition(cmd.getWhereCondition());
	dobj = (USolveDO)ulsDO;
      }
      else if (buildSpecCommand instanceof OLAPDMLCommand) {
	OLAPDMLCommand cmd = (OLAPDMLCommand)buildSpecCommand;
	UOLAPDMLStepDO uolapdmlsDO = new UOLAPDMLStepDO(getWorkspaceDO(), udo);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UOLAPDMLSTEPDO"),
                       uolapdmlsDO.getOwnerCubeDO().getName());
	uolapdmlsDO.setName(label);
	uolapdmlsDO.setPluralName(label);
	uolapdmlsDO.setOLAPDML(cmd.getDML());
	// add description children for AWM to correctly display text
	for (int i=0; i<measureDOs.length; i++) {
	  uolapdmlsDO.addTargetMeasure(measureDOs[i]);
	}
	uolapdmlsDO.setDimensionConditions(defaultDimensionMemberSpecification);
	dobj = (USolveDO)uolapdmlsDO;
      }
      else if (buildSpecCommand instanceof PLSQLCommand) {
	PLSQLCommand cmd = (PLSQLCommand)buildSpecCommand;
	UPLSQLStepDO uplsqlsDO = new UPLSQLStepDO(getWorkspaceDO(), udo);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UPLSQLSTEPDO"),
                       uplsqlsDO.getOwnerCubeDO().getName());
	uplsqlsDO.setName(label);
	uplsqlsDO.setPluralName(label);
	uplsqlsDO.setPLSQL(cmd.getPLSQL());
	dobj = (USolveDO)uplsqlsDO;
      }
      else if (buildSpecCommand instanceof AnalyzeCommand) {
	UAnalyzeStepDO uasDO = new UAnalyzeStepDO(getWorkspaceDO(), udo);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UANALYZESTEPDO"),
                       uasDO.getOwnerCubeDO().getName());
	uasDO.setName(label);
	uasDO.setPluralName(label);
	dobj = (USolveDO)uasDO;
      }
      else if (buildSpecCommand instanceof ClearCommand) {
	ClearCommand cmd = (ClearCommand)buildSpecCommand;
	UClearDataStepDO ucdsDO = new UClearDataStepDO(getWorkspaceDO(), udo);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UCLEARDATASTEPDO"),
                       ucdsDO.getOwnerCubeDO().getName());
	ucdsDO.setName(label);
	ucdsDO.setPluralName(label);
	ucdsDO.setType(cmd.getClearTarget());
	// add description children for AWM to correctly display text
	for (int i=0; i<measureDOs.length; i++) {
	  ucdsDO.addTargetMeasure(measureDOs[i]);
	}
	ucdsDO.setDimensionConditions(defaultDimensionMemberSpecification);
	dobj = (USolveDO)ucdsDO;
      }
      else if (buildSpecCommand instanceof SolveCommand) {
	SolveCommand cmd = (SolveCommand)buildSpecCommand;
	// Aggregation uses the cube's consistent solve specification; nothing is read from the
	// SolveCommand.
	ConsistentSolveSpecification consSolve = udo.getCube().getConsistentSolveSpecification();
	UAggregateStepDO uasDO = new UAggregateStepDO(getWorkspaceDO(), udo, 
						   consSolve);

	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION"),
                       uasDO.getOwnerCubeDO().getName());
	uasDO.setName(label);
	uasDO.setPluralName(label);
	// add description children for AWM to correctly display text
	for (int i=0; i<measureDOs.length; i++) {
	  uasDO.addTargetMeasure(measureDOs[i]);
	}
	uasDO.setDimensionConditions(defaultDimensionMemberSpecification);
	dobj = (USolveDO)uasDO;
      }
      else if (buildSpecCommand instanceof ModelCommand) {
	ModelCommand cmd = (ModelCommand)buildSpecCommand;
	MdmDimensionCalculationModel calcModel
		 = cmd.getModel();
	// The dimension DO comes from the model's own dimension and lives in this script's workspace.
	UDimensionDO dimDO = new UDimensionDO(getWorkspaceDO(), calcModel.getMdmDimension());
	UCalcModelDO calcModelDO = null;
	try {
	  calcModelDO = new UCalcModelDO(getWorkspaceDO(), dimDO, calcModel);
	} 
	catch (CloneNotSupportedException e) { }
	UModelStepDO usDO = new UModelStepDO(getWorkspaceDO(), udo, calcModelDO);
	String label = ResourceUtils.getString(
                       "MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL",
                       ResourceUtils.getString(
                        "DISPLAY_TYPE.ORACLE.OLAP.AWM.DATAOBJECT.OLAPI.UMODELSTEPDO"),
                       usDO.getOwnerCubeDO().getName());
	usDO.setName(label);
	usDO.setPluralName(label);
	// add description children for AWM to correctly display text
	for (int i=0; i<measureDOs.length; i++) {
	  usDO.addTargetMeasure(measureDOs[i]);
	}
	usDO.setDimensionConditions(defaultDimensionMemberSpecification);
	dobj = (USolveDO)usDO;
      }

      return dobj;
   }
}
