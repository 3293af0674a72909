/*
 * Wraps an OLAP API cube for the workspace editor and keeps the edited state of its dimensions,
 * compression, partitioning, data type, default measure, aggregation and materialized view
 * settings next to the stored metadata. readMetadata and the lazy getters fill that state from the
 * cube's AW organization. create and update write it back through setDimensionality,
 * updateMetadata and setStorageProperties before the superclass saves. getRecreateChanges compares
 * the edited state with the stored organization and lists the changes that need the cube rebuilt.
 * The removeReferences family strips a dropped dimension, hierarchy, level or model out of
 * dimensionality, solve specifications, partitioning, derived measures, cube maps and the
 * precompute condition, while init, reset and update drop cached helper objects so they are
 * rebuilt from the cube.
 */
package oracle.olap.awm.dataobject.olapi;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.metadata.CubePartition;
import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ORASUtil;
import oracle.olap.awm.util.OracleSQLDataType;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cube.partition.model.PrecomputeSelection;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWMeasureOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.deployment.MVCreationOptions;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.SecondaryPartitionLevel;
import oracle.olapi.metadata.mapping.CubeDimensionalityMap;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.AggregationCommand;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.DataType;
import oracle.olapi.syntax.DimensionArgument;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.LoadCommand;
import oracle.olapi.syntax.ModelCommand;
import oracle.olapi.syntax.Qualifier;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.syntax.SolveCommand;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * Edited values live in the fields below and can differ from the stored cube until create or
 * update writes them back; getRecreateChanges reports the differences that matter for a rebuild.
 */
public class UCubeDO extends UModelDO implements CubePartition  {

	/**
	 * Resource-loaded name for the base measure that updateMetadata finds or creates on the cube
	 * when a dimension is flagged as a measure type.
	 */
	final String MEASURE_VALUE = ResourceUtils.getString("CREATE.DEFAULT.MEASURE");
	/**
	 * Lazy cache of dimension wrappers built by getDimensionDOs; null means not built yet, and
	 * init sets it back to null.
	 */
	private List<UDimensionPreSummarizationDO> m_dimensionDOs;
	private UDimensionDO m_partitionDimensionDO;
	private UHierarchyDO m_partitionHierarchyDO;
	/**
	 * Primary partition selection; readMetadata resolves it from the stored partition level, and
	 * setStorageProperties writes the level back only when partitioning changed.
	 */
	private UHierarchyLevelDO				m_partitionHierarchyLevelDO;
	
	/**
	 * Secondary partition levels in order; getRecreateChanges compares them position by position
	 * with the stored levels, so their order matters.
	 */
	private List<USecondaryLevelPartitionDO> m_secondaryLevelPartitions = new ArrayList<USecondaryLevelPartitionDO>();
	
	private boolean m_isPartitioned;
	private boolean m_isSparse;
	/**
	 * Set by readMetadata when the stored sparse type is SPARSE_GLOBAL; for a cube that is not
	 * compressed, setStorageProperties writes SPARSE_GLOBAL instead of SPARSE while this is true.
	 */
	private boolean m_useGlobalIndex;
	/**
	 * Answer used by isSQLExpressionsEnabled when the cube has no object classification, as in
	 * create after the classifications have been removed.
	 */
	private boolean m_isSQLExpressions;
	private String				m_sparseDataType;
	/**
	 * Edited cube data type; readMetadata and getDefaultDataType fill it with SQL names such as
	 * VARCHAR2, and setStorageProperties writes it to the AW organization.
	 */
	private OracleSQLDataType	m_dataType;
	private UAggregateDO		m_aggregateDO;
	private UCubeMapDO			m_cubeMapDO;
	private UCubeMVDO			m_UCubeMVDO;

	/**
	 * Default measure of the cube, or null when none is chosen; updateMetadata writes it to the
	 * cube.
	 */
	private MdmMeasure m_defMeasure;
	
	public UCubeDO() {}

	/**
	 * Sets NUMBER first so that a cube whose organization is not an AW organization still has a
	 * data type after readMetadata, which changes it only for AW organizations.
	 */
	public UCubeDO(WorkspaceDO workspaceDO, MdmCube cube) {
		super(workspaceDO, cube);
		
		m_dataType = new OracleSQLDataType(DataType.NUMBER.getName());

		
		readMetadata();
	}

	/**
	 * This override the super class method.  
	 */
	@Override
	public void readMetadata() {
		// Without a cube there is no organization to read, so only the aggregation state is
		// loaded.
		MdmCube mdmCube = getCube();
		if (mdmCube == null) {
			getAggregateDO().readMetadata();
			return;
		}
		
		CubeOrganization cubeOrganization = mdmCube.getOrganization();
		setDefaultMeasure(mdmCube.getDefaultMeasure());
		
		if (cubeOrganization instanceof AWCubeOrganization) {
			AWCubeOrganization awCubeOrganization = (AWCubeOrganization)cubeOrganization;
			
			String sparseType = awCubeOrganization.getSparseType();
			String cubeStorageType = awCubeOrganization.getCubeStorageType();

			// Maps the stored sparse type onto the flags: DENSE gives not compressed, COMPRESSED
			// gives compressed, SPARSE_GLOBAL gives not compressed with the global index flag set;
			// any other value leaves compressed false.
			m_isSparse = false;
			if ( sparseType.equals("DENSE"))
				m_isSparse = false;
			if ( sparseType.equals("COMPRESSED")) {
				// A compressed cube starts from NUMBER instead of its AW storage type; the SQL
				// storage type check below can still replace it.
				cubeStorageType = "NUMBER";
				m_isSparse = true;
			}
			if ( sparseType.equals("SPARSE_GLOBAL")) {
				m_isSparse = false;
				m_useGlobalIndex = true;
			}
			
			// Where the workspace supports SQL cube data types and one is stored, its SQL text
			// replaces the AW short type, so the text kept here may carry size and scale.
			if (awCubeOrganization.getSQLCubeStorageType() != null && isCubeSetSQLDataTypeSupported())
				cubeStorageType = awCubeOrganization.getSQLCubeStorageType().getSQLText();
			// map the AW short type to the SQL type
			if (cubeStorageType.equalsIgnoreCase("TEXT"))
				cubeStorageType = "VARCHAR2";
			if (cubeStorageType.equalsIgnoreCase("NTEXT"))
				cubeStorageType = "NVARCHAR2";
			// Example: a stored AW type TEXT reaches OracleSQLDataType as VARCHAR2 and NTEXT as
			// NVARCHAR2; other names pass through unchanged.
			m_dataType = new OracleSQLDataType(cubeStorageType);

			
			UDimensionPreSummarizationDO uDimensionDO = null;
			MdmHierarchyLevel partitionHierarchyLevel = awCubeOrganization.getPartitionLevel();
			
			// A stored partition level marks the cube partitioned; the nested loops then find the
			// wrapper objects for its dimension, hierarchy and level by comparing each wrapper
			// with the metadata object through equals.
			if (partitionHierarchyLevel != null) {
				setIsPartitioned(true);
				MdmPrimaryDimension partitionPrimaryDimension = partitionHierarchyLevel.getPrimaryDimension();
				MdmLevelHierarchy partitionLevelHierarchy = partitionHierarchyLevel.getLevelHierarchy();
				for (UDimensionPreSummarizationDO udpsDO : getDimensionDOs()) {
					if (udpsDO.equals(partitionPrimaryDimension)) {
						m_partitionDimensionDO = udpsDO;
						for (UHierarchyDO uhdo : udpsDO.getHierarchyDOs()) {
							if (uhdo.equals(partitionLevelHierarchy)) {
								m_partitionHierarchyDO = uhdo;
								for (UHierarchyLevelDO uhldo : uhdo.getHierarchyLevelDOs()) {
									if (uhldo.equals(partitionHierarchyLevel)) {
										m_partitionHierarchyLevelDO = uhldo;
										break;
									}	
								}
							}
						}
					}
				}
				// Secondary levels are cleared before reading so that repeated reads do not add
				// duplicates; they are searched for only among the hierarchies of the partition
				// dimension found above.
				m_secondaryLevelPartitions.clear();
				if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT"))
				{
					for (SecondaryPartitionLevel secondaryPartitionLevel : awCubeOrganization.getSecondaryPartitionLevels()) {
						MdmHierarchyLevel secondPartitionLevel = secondaryPartitionLevel.getLevel();
						MdmLevelHierarchy secondPartitionLevelHierarchy = secondPartitionLevel.getLevelHierarchy();
						for (UHierarchyDO uhdo : m_partitionDimensionDO.getHierarchyDOs()) {
							if (uhdo.getHierarchy().equals(secondPartitionLevelHierarchy)) {
								for (UHierarchyLevelDO uhldo : uhdo.getHierarchyLevelDOs()) {
									if (uhldo.getHierarchyLevel().equals(secondPartitionLevel)) {
										// Each matched secondary level keeps its stored precompute
										// percent, which getSecondaryLevelPrecomputeValues and
										// setStorageProperties later hand on.
										int precomputePercent = secondaryPartitionLevel.getPrecomputePercent();
										addSecondaryLevelPartition(m_partitionDimensionDO, uhdo, uhldo, precomputePercent);										
										break;
									}
								}
							}						
						}
					}
				}
			} 
			else {
				// With no stored partition level, the flag and any secondary levels from an
				// earlier read are cleared.
				setIsPartitioned(false);
				m_secondaryLevelPartitions.clear();
			}
		}
		
		// The aggregation state is read whatever the organization type.
		getAggregateDO().readMetadata();
	}
	/**
	 * Finds a measure or derived measure of this cube by name.
	 */
	@Override
	public DataObject getChildbyName(String name) {
		// Searches measures first, then derived measures, by exact case-sensitive name; the first
		// match wins and null comes back when nothing matches. New wrappers are built on each
		// call.
		List<DataObject> children = new ArrayList();		
		children.addAll(getMeasureDOs());
		children.addAll(getDerivedMeasureDOs());		
		
		for (DataObject child : children) {
			if(child.getName().equals(name))
				return child;
		}
		return null;
	}
	
	public MdmCube getCube() {
		return (MdmCube)getMetadataObject();
	}
	
	public void setDefaultMeasure(MdmMeasure defMeasure){
		m_defMeasure = defMeasure;
	}
	
	/**
	 * Clears the default first, so a null, empty or unknown name leaves no default. Names match
	 * without regard to case, and a later match overwrites an earlier one.
	 */
	public void setDefaultMeasure(String measureName){
		m_defMeasure = null;
	    String mesName = measureName;
		if(measureName == null || measureName.equalsIgnoreCase(""))
			return;
		
		List<MdmMeasure> allMeasures = new ArrayList();		
		allMeasures = getCube().getMeasures();
		for (MdmMeasure measure : allMeasures) {
            if (measure.getName().equalsIgnoreCase(mesName))
				m_defMeasure = measure;
		}
		
	}
	
	public MdmMeasure getIsDefault(){
		return m_defMeasure;
	}
	
	public MdmMeasure getDefaultMeasure(){
		if(m_defMeasure != null)
			return m_defMeasure;
		else
			return null;
	}
	
	/**
	 * Needs a default measure to be set; getDefaultMeasure returns null when there is none and can
	 * be checked first.
	 */
	public String getDefaultMeasureName(){
		return (m_defMeasure.getName());
	}
	
	public boolean getSparse() {
		return m_isSparse;
	}
	
	public void setSparse(boolean isSparse) {
		m_isSparse = isSparse;
	}
	

	/**
	 * Replaces the whole data type object, so any size or scale set earlier through
	 * setDataTypeSize or setDataTypeScale is dropped.
	 */
	public void setSparseDataType2(String datatype) {

		m_dataType = new OracleSQLDataType(datatype);

	}
	
	public String getSparseDataType2() {
		return m_dataType.toString();

	}
	
	public void setPartitionLevel(UHierarchyLevelDO hierarchyLevel) {
		m_partitionHierarchyLevelDO = hierarchyLevel;
	}
	
	/**
	 * When no data type is held yet, derives it from the AW storage type and caches it: TEXT
	 * becomes VARCHAR2, NTEXT becomes NVARCHAR2, DATETIME becomes DATE. For an organization that
	 * is not an AW organization the result stays null.
	 */
	public String getDefaultDataType() {

		if (m_dataType.getDataType() == null) {
			CubeOrganization cubeOrganization = getCube().getOrganization();
			if (cubeOrganization instanceof AWCubeOrganization) {
				AWCubeOrganization awCubeOrganization = (AWCubeOrganization)cubeOrganization;
				
				String cubeStorageType = awCubeOrganization.getCubeStorageType();		
				// map the AW short type to the SQL type
				if (cubeStorageType.equalsIgnoreCase("TEXT"))
					cubeStorageType = "VARCHAR2";
				if (cubeStorageType.equalsIgnoreCase("NTEXT"))
					cubeStorageType = "NVARCHAR2";
				if (cubeStorageType.equalsIgnoreCase("DATETIME"))
					cubeStorageType = "DATE";
				m_dataType = new OracleSQLDataType(cubeStorageType);		
			}
		}
		
		return m_dataType.getDataType();
	}
	
	

	/**
	 * The type, size and scale setters change the held OracleSQLDataType in place; a clone made
	 * through copyState holds the same object and sees the change.
	 */
	public void setDefaultDataType(String dataType ) {

		m_dataType.setDataType(dataType);
	}
	
	public String getDataTypeSize() {
		
		return m_dataType.getDataTypeSize();
	}
	
	public void setDataTypeSize(String dataTypeSize ) {
		
		m_dataType.setDataTypeSize(dataTypeSize);
	}
	
	public String getDataTypeScale() {
		
		return m_dataType.getDataTypeScale();
	}
	
	public void setDataTypeScale(String dataTypeScale ) {
		
		m_dataType.setDataTypeScale(dataTypeScale);
	}		
	
	
	
	public boolean getUseGlobalIndex() {
		return m_useGlobalIndex;
	}
	
	public void setUseGlobalIndex(boolean useGlobalIndex) {
		m_useGlobalIndex = useGlobalIndex;
	}
	
	public UHierarchyLevelDO getPartitionLevel() {
		return m_partitionHierarchyLevelDO; 
	}
	
	public void setPartitionHierarchy(UHierarchyDO hierarchyDO) {
		m_partitionHierarchyDO = hierarchyDO;
	}

	public UHierarchyDO getPartitionHierarchy() {
		return m_partitionHierarchyDO; 
	}
	
	public UDimensionDO getPartitionDimension() {
		return m_partitionDimensionDO; 
	}

	/**
	 * Returns null while no partition dimension is resolved or set.
	 */
	@Override
	public String getPartitionDimensionName() {
      String strPartitionDimensionName = null;
      if( m_partitionDimensionDO != null)
    	  strPartitionDimensionName = m_partitionDimensionDO.getName();
		return strPartitionDimensionName; 
	}

	public void setPartitionDimension(UDimensionDO uDimensionDO) {
		m_partitionDimensionDO = uDimensionDO; 
	}

	public void setPartitionHierarchyLevel(UHierarchyLevelDO uHierarchyLevelDO) {
		m_partitionHierarchyLevelDO = uHierarchyLevelDO; 
	}
	
	@Override
	public boolean isPartitioned() {
		return m_isPartitioned;
	}
	

	public void setIsPartitioned(boolean partitioned) {
		m_isPartitioned = partitioned;
	}
	
	@Override
	public DataObject getParent() {
		return getWorkspaceDO();
	}

	
	/**
	 * Pasting into this cube's own workspace is allowed; into another workspace only when that
	 * workspace belongs to a different schema; into a cube only when that cube is in the same
	 * workspace. Any other target is refused.
	 */
	@Override
	public boolean isValidPaste(DataObject parentDO) {
		
		if (parentDO instanceof WorkspaceDO) {
			WorkspaceDO ws = getWorkspaceDO();
			if (ws.equals(parentDO))
				return true;
			else
				return !ws.getSchemaDO().equals(((WorkspaceDO)parentDO).getSchemaDO());
		} else if (parentDO instanceof UCubeDO) {
			return getWorkspaceDO().equals(((UCubeDO)parentDO).getWorkspaceDO());
		}
		return false;
	}
	
	/**
	 * Lists the primary partition level first, followed by the secondary levels in their held
	 * order; with no primary level the list is empty even if secondary levels are held.
	 */
	public List<PartitionHierarchyLevel> getPartitionedHierarchyLevels() {
		List<PartitionHierarchyLevel> pHLevels = new ArrayList<PartitionHierarchyLevel>();
		if (getPartitionLevel() != null) {
			pHLevels.add(getPartitionLevel());
			for (USecondaryLevelPartitionDO uslpDO : m_secondaryLevelPartitions) {
				pHLevels.add(uslpDO.getPartitionHierarchyLevelDO());
			}
		}
		return pHLevels;
	}
	
	/**
	 * The first call builds one wrapper per cube dimensionality, in cube order, and marks it
	 * sparse when its dimension ID matches a sparse dimension of the AW organization. Later calls
	 * return the cached list after refreshing each wrapper's MV refresh flag from its dimension's
	 * AW organization.
	 */
	public List<UDimensionPreSummarizationDO> getDimensionDOs() {
		if (m_dimensionDOs == null) {
			m_dimensionDOs = new ArrayList();
			
			MdmCube mdmCube = getCube();
			if (mdmCube != null) {
				List<MdmDimensionality> dDs = mdmCube.getDimensionality();
			
				UDimensionPreSummarizationDO uDimensionDO;
				MdmDimension mdmDimension;
				for ( MdmDimensionality dD : dDs) {
					mdmDimension = dD.getDimension();
					uDimensionDO = new UDimensionPreSummarizationDO(getWorkspaceDO(), mdmDimension);
					m_dimensionDOs.add(uDimensionDO);
					// Sparse membership is decided by comparing dimension IDs, not object
					// identity.
					CubeOrganization cubeOrganization = mdmCube.getOrganization();
					if (cubeOrganization instanceof AWCubeOrganization) {
						List<MdmDimensionality> sparsedimensions =((AWCubeOrganization)cubeOrganization).getSparseDimensions();
						
						if (sparsedimensions != null) {
                            for (MdmDimensionality sparsedimensionality : sparsedimensions) {
								if (sparsedimensionality.getDimension().getID().equals(mdmDimension.getID())) {
									uDimensionDO.setSparse(true);
								}
							}	
						}
					}
				}
			}	
		}
		else {
			for (UDimensionPreSummarizationDO uPresummDO : m_dimensionDOs){
				MdmPrimaryDimension primaryDimension = uPresummDO.getDimension();
				if (primaryDimension != null)	{
					PrimaryDimensionOrganization pdo = primaryDimension.getOrganization();
					if (pdo instanceof AWPrimaryDimensionOrganization) {
						AWPrimaryDimensionOrganization dimorg = (AWPrimaryDimensionOrganization) pdo;
						if (dimorg != null)	{
							String mvSetting =  dimorg.getMVOption();
							UDimensionMVDO uDimensionMVDO = uPresummDO.getUDimensionMVDO();
							// MV option NONE switches refresh off; any other stored option
							// switches it on.
							if (mvSetting.equals("NONE"))
								uDimensionMVDO.setMVRefreshEnable(false);
							else					 
								uDimensionMVDO.setMVRefreshEnable(true);
						}
					}
				}
			}
		}
		return m_dimensionDOs;
	}
	
	
	/**
	 * Builds fresh wrappers on every call from the cube's measures, skipping derived measures;
	 * with no cube the list is empty.
	 */
	public List<UMeasureDO> getMeasureDOs() 
	{

		if (getCube() != null) {
			List<MdmMeasure> mdmMeasures = getCube().getMeasures();
			ArrayList<UMeasureDO> measureDOs = new ArrayList();
			
            for (MdmMeasure mdmMeasure : mdmMeasures) {
				if (mdmMeasure instanceof MdmDerivedMeasure) {
					continue;
				}
				measureDOs.add(new UMeasureDO(getWorkspaceDO(), this, mdmMeasure));
			}
		
			return measureDOs;		
		}
		
		return new ArrayList<UMeasureDO>();
	}
	
	/**
	 * Counterpart of getMeasureDOs that keeps only derived measures.
	 */
	public List<UDerivedMeasureDO> getDerivedMeasureDOs() 
	{

		if (getCube() != null) {
			List<MdmMeasure> mdmMeasures = getCube().getMeasures();
			ArrayList<UDerivedMeasureDO> measureDOs = new ArrayList();
			
            for (MdmMeasure mdmMeasure : mdmMeasures) {
				if (mdmMeasure instanceof MdmDerivedMeasure) {
					MdmDerivedMeasure mdmDerivedMeasure = (MdmDerivedMeasure)mdmMeasure;
					measureDOs.add(new UDerivedMeasureDO(getWorkspaceDO(), this, mdmDerivedMeasure));
				}
			}
		
			return measureDOs;		
		}
		
		return new ArrayList<UDerivedMeasureDO>();
	}
	
	
	/**
	 * True when a derived measure of this cube has exactly this name; the comparison is
	 * case-sensitive.
	 */
	public boolean isDefaultMeasureDerived(String defMeasureName) 
	{
		boolean defMeasureNameDerived=false;
		
		if (getCube() != null) {
			List<MdmMeasure> mdmMeasures = getCube().getMeasures();			
            for (MdmMeasure mdmMeasure : mdmMeasures) {
				if (mdmMeasure instanceof MdmDerivedMeasure) {
					MdmDerivedMeasure mdmDerivedMeasure = (MdmDerivedMeasure)mdmMeasure;
					if(mdmDerivedMeasure.getName().equals(defMeasureName))
					{
						defMeasureNameDerived= true;
					}
				}	
			}
		}
		return defMeasureNameDerived;
	}
	

	/**
	 * Wraps each build specification of the AW organization, then adds the default specification
	 * at the end unless a listed one has the same name ignoring case. Example: specs A and B with
	 * default C give A, B, C; with default a they give A, B. Assumes the cube has an AW
	 * organization.
	 */
	public List<UCubeScriptDO> getCubeScriptDOs() throws CloneNotSupportedException {
		List<UCubeScriptDO> scriptDOs = new ArrayList();
		AWCubeOrganization	awCubeOrganization = (AWCubeOrganization)getCube().getOrganization();
		List<BuildSpecification> specs = awCubeOrganization.getBuildSpecifications();
		BuildSpecification defaultSpec = awCubeOrganization.getDefaultBuildSpecification();
		
		boolean isDefaultListed = false;
		// With no listed specifications the default is put into the list taken from the
		// organization; the name check in the loop then marks it as listed, so it is not added
		// twice.
		if(defaultSpec != null && specs.size() == 0)
		{
			specs.add(defaultSpec);
		}
	    for (BuildSpecification spec : specs) {
	    	
	    	if(defaultSpec != null && spec.getName().equalsIgnoreCase(defaultSpec.getName()))
	    	{
                isDefaultListed = true;
	    	}
            UCubeScriptDO uCubeScriptDO = new UCubeScriptDO(getWorkspaceDO(), this, spec);
            scriptDOs.add(uCubeScriptDO);
        }
	    if(isDefaultListed == false && defaultSpec != null)
	    {
    		UCubeScriptDO defaultUCubeScriptDO = new UCubeScriptDO(getWorkspaceDO(), this, defaultSpec);
    		scriptDOs.add(defaultUCubeScriptDO);
	    }
			
		return scriptDOs;
	}
	
	/**
	 * Returns null when the AW organization has no default build specification; like
	 * getCubeScriptDOs it assumes an AW organization.
	 */
	public UCubeScriptDO getDefaultCubeScriptDO() throws CloneNotSupportedException {
		UCubeScriptDO dfltScriptDO = null;
		
		AWCubeOrganization	awCubeOrganization = (AWCubeOrganization)getCube().getOrganization();
		BuildSpecification defBuldSpec = awCubeOrganization.getDefaultBuildSpecification();
		if (defBuldSpec != null) {
			dfltScriptDO = new UCubeScriptDO(getWorkspaceDO(), this, defBuldSpec);
		}
		return dfltScriptDO;
	}
	
	public void resetAggregateDO() {
		m_aggregateDO = null;
	}
	
	/**
	 * Created lazily from the cube's consistent solve specification, or with null when there is no
	 * cube; resetAggregateDO, reset and init make the next call rebuild it.
	 */
	public UAggregateDO getAggregateDO() {
		if (m_aggregateDO == null) {
			ConsistentSolveSpecification consistentSolveSpec = null;
			
			if (getCube() != null) {
				consistentSolveSpec = getCube().getConsistentSolveSpecification();
			}
			
			m_aggregateDO = new UAggregateDO(getWorkspaceDO(), this, consistentSolveSpec);
		}
		
		return m_aggregateDO;
	}
	
	/**
	 * Collects the measures of every like-dimensioned cube, this cube included, since
	 * getLikeDimensionedCubes also returns this one.
	 */
	public List<MdmMeasure> getLikeDimensionMeasures() {
		List<UCubeDO> cubes = getLikeDimensionedCubes();
		List<MdmMeasure> measures = new ArrayList();

		for (UCubeDO uCubeDO : cubes) {
			measures.addAll(uCubeDO.getCube().getMeasures());
		}
		
		return measures;
	}
	
	/**
	 * A workspace cube qualifies when each of its dimensions is among this cube's dimensions.
	 * Example: with this cube on TIME and PRODUCT, a cube on TIME qualifies, a cube on TIME and
	 * GEOGRAPHY does not, and a cube with no dimensions qualifies.
	 */
	public List<UCubeDO> getLikeDimensionedCubes() {
		List<UCubeDO> cubes = new ArrayList();

		for (UCubeDO uCubeDO : getWorkspaceDO().getCubeDOs()) {
			boolean isLikeDimensioned = true;
			for (UDimensionDO uDimensionDO : uCubeDO.getDimensionDOs()) {
				boolean isDimFound = false;
				for (UDimensionDO dimDO : getDimensionDOs()) {
					if (dimDO.equals(uDimensionDO)) {
						isDimFound = true;
						break;
					}
				}
				
				if (!isDimFound) {
					isLikeDimensioned = false;
					break;
				}
			}
			if (isLikeDimensioned) {
				cubes.add(uCubeDO);
			}
		}
		
		return cubes;
	}

	/**
	 * Looks the name up qualified by the schema, as SCHEMA.name, and returns the object's ID, or
	 * null when nothing is found.
	 */
	public String getMeasureIdForMeasureName(String measureName) {

		MdmObject metadataObject = getMetadataProvider().getMetadataObject(getSchema().getName()+ "." + measureName);
		if (metadataObject != null) {
			return metadataObject.getID();
		}
		
		return null;
	}
	

	/**
	 * Returns CUBE.MEASURE for a measure ID; a null ID or an object that is not a measure gives
	 * null.
	 */
	public String getMeasureNameForMeasureId(String measureid) {

		if (measureid == null)
			return null;
		
		MdmObject metadataObject = getMetadataProvider().getMetadataObject(measureid);
		if (metadataObject instanceof MdmMeasure) {
			MdmMeasure mdmMeasure = (MdmMeasure)metadataObject;
			return mdmMeasure.getCube().getName() + "." + mdmMeasure.getName();
			
		}
		
		return null;
	}

	/**
	 * True as soon as one derived measure reports a program calculation.
	 */
	public boolean hasProgramCalc() throws SQLException, IOException {		
		List<UDerivedMeasureDO> uDerivedMeasureDOs = getDerivedMeasureDOs();
		
        for (UDerivedMeasureDO uDerivedMeasureDO : uDerivedMeasureDOs) {
			if (uDerivedMeasureDO.isProgramCalc()) {
				return true;
			}
		}
		
		return false;
	}
	

	
	/**
	 * Program names of the derived measures; empty names are skipped.
	 */
	public List<String> getCalcProgramNameList() throws SQLException, IOException {

		List<String> programNameList = new ArrayList();
		List<UDerivedMeasureDO> uDerivedMeasureDOs = getDerivedMeasureDOs();
		
        for (UDerivedMeasureDO uDerivedMeasureDO : uDerivedMeasureDOs) {
			String programCalcName = uDerivedMeasureDO.getProgramName();
			if (programCalcName.length() > 0) {
				programNameList.add(programCalcName);
			}
		}
		
		return programNameList;
	}
	
	/**
	 * Collects the OLAP DML expressions of the derived measures in upper case, keeping first-seen
	 * order and dropping repeats, so total and TOTAL count as one entry.
	 */
	public List<String> getCalcDMLExprList() throws SQLException, IOException {

		List<String> DMLExprList = new ArrayList();
		List<UDerivedMeasureDO> uDerivedMeasureDOs = getDerivedMeasureDOs();
		
        for (UDerivedMeasureDO uDerivedMeasureDO : uDerivedMeasureDOs) {
			String[] listFromDO = uDerivedMeasureDO.getOLAPDMLExpr();
			for(int i = 0; i < listFromDO.length; i++){
				String upperExpr = listFromDO[i].toUpperCase();
				if(!DMLExprList.contains(upperExpr))
				DMLExprList.add(upperExpr);
			}
				
		}
		
		return DMLExprList;
	}	
	
	/**
	 * Like getCalcDMLExprList for the cube scripts, but repeats are found by exact, case-sensitive
	 * text and case is kept. If the script list cannot be built because cloning fails, the result
	 * is empty.
	 */
	public List<String> getCubeScriptDMLExprList() throws IOException, SQLException {

		List<String> cubeScriptDMLExprList = new ArrayList();
		
		
		List<UCubeScriptDO> cubeScriptDOList = new ArrayList();
		
		try {
            cubeScriptDOList = getCubeScriptDOs();
		} catch (CloneNotSupportedException ex) {
			// do nothing		
		}
				
        for (UCubeScriptDO uCubeS : cubeScriptDOList) {
			List<String> listFromDO = uCubeS.getOLAPDMLExpr();
            for (String listFromDO1 : listFromDO) {
				if (!cubeScriptDMLExprList.contains(listFromDO1)) {
					cubeScriptDMLExprList.add(listFromDO1);
				}
			}
		}
		
		return cubeScriptDMLExprList;
	}
	
	/**
	 * Runs the DML command show isEmpty on the cube's variable and reads yes, in any case, as
	 * empty. SHARED storage tests the top-level variable; INDEPENDENT storage tests the variable
	 * of the first measure organization only. Other storage values, an INDEPENDENT cube without
	 * measure organizations and organizations that are not AW organizations count as empty.
	 */
	public boolean isEmpty() throws SQLException {
		MdmCube mdmCube = this.getCube();
		if (mdmCube.getOrganization() instanceof AWCubeOrganization) {
			AWCubeOrganization awCubeOrganization = (AWCubeOrganization)mdmCube.getOrganization();
			String measureStorage =awCubeOrganization.getMeasureStorage();
			if (measureStorage.equals("SHARED")) {
				String sharedQualifiedName = awCubeOrganization.getTopLevelVariableName();
				String command = "show isEmpty(" + sharedQualifiedName + ")";
				String output = AwUtils.executeDMLGetOutput(getConnection(), command);
				if (output.equalsIgnoreCase("yes")) {
					return true;
				}
				return false;
			}	
			else if (measureStorage.equals("INDEPENDENT")) {
				List<AWMeasureOrganization> mOList = awCubeOrganization.getMeasureOrganizations();
				Iterator<AWMeasureOrganization> iterator = mOList.iterator();
				if (iterator.hasNext()) {
					AWMeasureOrganization awMeasureOrganization = iterator.next();
					String indepQualifiedName = awMeasureOrganization.getAWObjectName();
					String command = "show isEmpty(" + indepQualifiedName + ")";
					String output = AwUtils.executeDMLGetOutput(getConnection(), command);
					if (output.equalsIgnoreCase("yes")) {
						return true;
					}
					return false;	
				}
			}	
		}	
		return true;
	}
	
	/**
	 * True only when a cube exists and it has no dimensionality; with no cube the answer is false.
	 */
	public boolean isDimensionalityEmpty() {
		MdmCube mdmCube = this.getCube();
		if (mdmCube != null) {
			List<MdmDimensionality> dims = mdmCube.getDimensionality();
			if (dims.size() == 0) {
				return true;
			}
		}	
		return false;
	}
	public boolean isDefaultMeasureSupported() {		
		return getWorkspaceDO().isSupported("CUBE_DEFAULT_MEASURE_TYPE");
	}
	/**
	 * Removes the cube from the workspace schema; nothing happens without a cube.
	 */
	public void removeCube() {
		if (getCube() != null)
			getWorkspaceDO().getSchema().removeCube(getCube());
	}
	
	//
	// Cube Maps methods
	//
	public boolean isMapped(MdmDimension mappedDimension) {
		// Looks through dimensionality maps of the given object's primary dimension. An exact
		// mapped match, or a mapped hierarchy level whose dimension level is the given object,
		// gives true. The first such map whose mapped object is neither the given object nor a
		// hierarchy level ends the search with false.
		List<CubeMap> cubeMaps = getCube().getCubeMaps();
		for (CubeMap cubeMap : cubeMaps) {
			List<CubeDimensionalityMap> dimMaps = cubeMap.getDimensionalityMaps();
            for (CubeDimensionalityMap dimMap : dimMaps) {
				MdmDimension dimension = dimMap.getDimensionality().getDimension();
				if (dimension != null && dimension.getID().equals(mappedDimension.getPrimaryDimension().getID())) {
					if (dimMap.getMappedDimension().equals(mappedDimension)) {
						return true;
					}
					if (dimMap.getMappedDimension() instanceof MdmHierarchyLevel) {
						if  (((MdmHierarchyLevel)dimMap.getMappedDimension()).getDimensionLevel().equals(mappedDimension)) {
							return true;
						}
					} else {
						return false;
					}
					
				}
			}
		}
		return false;
	}
	
	/**
	 * Removes a dimension, hierarchy, hierarchy level or dimension level from what in the cube
	 * points at it, in this order: dimensionality and solve specifications, partitioning, derived
	 * measures, cube maps and the precompute condition. Cubes whose organization is not an AW
	 * organization are left alone.
	 */
	public void removeReferences(MdmDimension mappedDimension) {
		MdmCube mdmCube = getCube();
		CubeOrganization cubeOrgz = mdmCube.getOrganization();
		
		if (!(cubeOrgz instanceof AWCubeOrganization))
			return;
		
		AWCubeOrganization awCubeOrgz = (AWCubeOrganization)cubeOrgz;
		// A primary dimension is dropped from the dimensionality, and its aggregation and model
		// commands are filtered out of the cube's solve specification and of each base measure's
		// own specification; a specification is replaced only when filtering changed it.
		if (mappedDimension instanceof MdmPrimaryDimension) {
			List<MdmDimensionality> dims = mdmCube.getDimensionality();
			List<MdmDimensionality> dimsClone = new ArrayList();
			dimsClone.addAll(dims);
			// Iterates over a copy because removeDimensionality changes the cube's list.
			for (MdmDimensionality md : dimsClone) {
				if (md.getDimension().equals(mappedDimension)) {
					mdmCube.removeDimensionality(md);
				}
				awCubeOrgz.removeSparseDimension(md);	
			}

			ConsistentSolveSpecification cSS = mdmCube.getConsistentSolveSpecification();
			ConsistentSolveSpecification modifiedCSS = removeReferences(cSS, mappedDimension);
			if (cSS != null && !modifiedCSS.equals(cSS)) {
				mdmCube.setConsistentSolveSpecification(modifiedCSS);
			}
		
			List<MdmMeasure> measures = mdmCube.getMeasures();
			for (MdmMeasure measure : measures) {
				if (measure instanceof MdmBaseMeasure) {
					MdmBaseMeasure bm = (MdmBaseMeasure)measure;
					ConsistentSolveSpecification measureSpec = bm.getConsistentSolveSpecification();
					if (measureSpec != null) {
						ConsistentSolveSpecification modifiedSpec = removeReferences(measureSpec, mappedDimension);
						if (measureSpec != null && !modifiedSpec.equals(measureSpec)) {
							bm.setConsistentSolveSpecification(modifiedSpec);						
						}
					}
				}
			}
			
		}
		
		// If the removed object is the partition level itself, its dimension level, its hierarchy
		// or its primary dimension, partitioning and all secondary levels are cleared. Otherwise,
		// for objects of the partition dimension, only the secondary levels that use them are
		// removed, matched by name without regard to case.
		if (awCubeOrgz.getPartitionLevel() != null) {
			String udpsName = awCubeOrgz.getPartitionLevel().getPrimaryDimension().getName();
			if (mappedDimension instanceof MdmPrimaryDimension && awCubeOrgz.getPartitionLevel().getPrimaryDimension().equals(mappedDimension)) {
				awCubeOrgz.setPartitionLevel(null);
				removeSecondaryLevelPartitions(awCubeOrgz);
			}
			if (mappedDimension  instanceof MdmHierarchyLevel) {
				String udName = mappedDimension.getPrimaryDimension().getName();
				String uhName = ((MdmHierarchyLevel)mappedDimension).getLevelHierarchy().getName();
				String uhlName = ((MdmHierarchyLevel)mappedDimension).getDimensionLevel().getName();				
				if (awCubeOrgz.getPartitionLevel().equals(mappedDimension)) {
					awCubeOrgz.setPartitionLevel(null);
					removeSecondaryLevelPartitions(awCubeOrgz);
				} else if (udpsName.equalsIgnoreCase(udName)) {
					removeHierarchyLevelUsedInSecondaryPartitions(awCubeOrgz, uhName, uhlName);
				}
			}
			if (mappedDimension  instanceof MdmDimensionLevel) {
				String udName = mappedDimension.getPrimaryDimension().getName();
				String udlName = mappedDimension.getName();				
				if (awCubeOrgz.getPartitionLevel().getDimensionLevel().equals(mappedDimension)) {
					awCubeOrgz.setPartitionLevel(null);
					removeSecondaryLevelPartitions(awCubeOrgz);
				} else if (udpsName.equalsIgnoreCase(udName)) {
					removeLevelUsedInSecondaryPartitions(awCubeOrgz, udlName);
				}
			}			
			if (mappedDimension instanceof MdmLevelHierarchy) {
				String udName = mappedDimension.getPrimaryDimension().getName();
				String udhName = mappedDimension.getName();
				if (awCubeOrgz.getPartitionLevel().getLevelHierarchy().equals(mappedDimension)) {
					awCubeOrgz.setPartitionLevel(null);
					removeSecondaryLevelPartitions(awCubeOrgz);
				} else if (udpsName.equalsIgnoreCase(udName)) {
					removeLevelsFromHierarchyUsedInSecondaryPartitions(awCubeOrgz, udhName);
				}
			}
		}
		
		
		// Derived measures whose expression refers to the removed object are deleted; a copy is
		// iterated because removeMeasure changes the list.
		List<MdmMeasure> measures = mdmCube.getMeasures();
		List<MdmMeasure> measuresClone = new ArrayList();
		measuresClone.addAll(measures);
		for (MdmMeasure measure : measuresClone) {
			if (measure instanceof MdmDerivedMeasure) {
				if (isDimReferenced(((MdmDerivedMeasure)measure).getMeasureExpression(), mappedDimension)) {
					mdmCube.removeMeasure(measure);
				}
			}
		}
		
		// Tracks whether any cube map was touched, so the cached cube map wrapper can be reset
		// afterwards.
		boolean changed = false;
		List<CubeMap> cubeMaps = mdmCube.getCubeMaps();
        for (CubeMap cubeMap : cubeMaps) {
			List<CubeDimensionalityMap> dimMaps = cubeMap.getDimensionalityMaps();
			List<CubeDimensionalityMap> dimMapsClone = new ArrayList();
			dimMapsClone.addAll(dimMaps);
            for (CubeDimensionalityMap dimMap : dimMapsClone) {
				MdmDimension dimension = dimMap.getDimensionality().getDimension();
				// A map is examined only when its dimensionality is the removed object's primary
				// dimension and it has a mapped object. For a removed primary dimension a map of
				// that dimension is removed directly; for a removed level, hierarchy or the mapped
				// object itself it is removed only with partial mapping support.
				if (dimension != null && dimension.getID().equals(mappedDimension.getPrimaryDimension().getID()) && dimMap.getMappedDimension() != null) {
					if (dimMap.getMappedDimension().getID().equals(mappedDimension.getID())) {
						if (isPartialMappingsSupported())
							cubeMap.removeDimensionalityMap(dimMap);
						changed = true;
					}
					if (mappedDimension instanceof MdmPrimaryDimension) {
						if (dimMap.getMappedDimension().getPrimaryDimension().equals(mappedDimension)) {
							cubeMap.removeDimensionalityMap(dimMap);
						}
						changed = true;
					}
					if (dimMap.getMappedDimension() instanceof MdmHierarchyLevel) {
						MdmHierarchyLevel hL = (MdmHierarchyLevel)dimMap.getMappedDimension();
						MdmDimensionLevel dL = hL.getDimensionLevel();
						if (mappedDimension instanceof MdmDimensionLevel && dL.getID().equals(mappedDimension.getID()))  {
							if (isPartialMappingsSupported())
								cubeMap.removeDimensionalityMap(dimMap);
							changed = true;
						}
						if (mappedDimension instanceof MdmLevelHierarchy) {
							MdmLevelHierarchy mL = (MdmLevelHierarchy)mappedDimension;
							List<MdmHierarchyLevel> hLs = mL.getHierarchyLevels();
							for (MdmHierarchyLevel mHL : hLs) {
								if (mHL.getID().equals(hL.getID())) {
									if (isPartialMappingsSupported())
										cubeMap.removeDimensionalityMap(dimMap);
									changed = true;
									break;
								}
							}
						}
					}
				}
			}
			// Without partial mapping support a cube map marked as changed is emptied of all its
			// dimensionality maps, so no partly mapped cube map is left.
			if (changed && !isPartialMappingsSupported()) {
				List<CubeDimensionalityMap> dimMaps1 = cubeMap.getDimensionalityMaps();
				List<CubeDimensionalityMap> dimMapsClone1 = new ArrayList();
				dimMapsClone1.addAll(dimMaps1);
                for (CubeDimensionalityMap cdm : dimMapsClone1) {
					cubeMap.removeDimensionalityMap(cdm);
				}
			}
		}
		
		// The cached cube map wrapper is reset so it rereads the changed maps.
		if (changed) {
			if (m_cubeMapDO != null)
				m_cubeMapDO.reset();
		}
		
		// Value comparisons that refer to the removed object are pruned from the precompute
		// condition; a null result clears the condition, and a result that is not a
		// SymmetricCondition leaves the stored one in place.
		SymmetricCondition precomputeCondition = awCubeOrgz.getPrecomputeCondition();
		if (precomputeCondition != null) {
			SyntaxObject modPC = removeReferences(precomputeCondition, mappedDimension);
			if (modPC instanceof SymmetricCondition )
				awCubeOrgz.setPrecomputeCondition((SymmetricCondition)modPC);
			if (modPC == null)
				awCubeOrgz.setPrecomputeCondition(null);	
		}
	}
	
	/**
	 * Drops all secondary partition levels when the workspace supports them; used when the primary
	 * partition level goes away.
	 */
	private void removeSecondaryLevelPartitions(AWCubeOrganization awCubeOrgz) {
		if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
			for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
				awCubeOrgz.removeSecondaryPartitionLevel(lP);
			}
		}
	}

	/**
	 * Removes secondary levels whose level name equals the given name ignoring case; matches are
	 * collected first and removed afterwards so the list being looped over is not changed inside
	 * the loop.
	 */
	private void removeLevelUsedInSecondaryPartitions(AWCubeOrganization awCubeOrgz, String lPName) {
		if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
			List<SecondaryPartitionLevel> toRemove = new ArrayList<SecondaryPartitionLevel>();
			for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
				if (lP.getLevel().getName().equalsIgnoreCase(lPName)) {
					toRemove.add(lP);
				}
			}				
			for (SecondaryPartitionLevel lP : toRemove) {
				awCubeOrgz.removeSecondaryPartitionLevel(lP);
			}
		}
	}

	/**
	 * Same pattern, matching both the level name and its hierarchy name, ignoring case.
	 */
	private void removeHierarchyLevelUsedInSecondaryPartitions(AWCubeOrganization awCubeOrgz, String udhName, String udhlName) {
		if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
			List<SecondaryPartitionLevel> toRemove = new ArrayList<SecondaryPartitionLevel>();
			for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
				if ((lP.getLevel().getName().equalsIgnoreCase(udhlName) &&  lP.getLevel().getLevelHierarchy().getName().equalsIgnoreCase(udhName))) {
					toRemove.add(lP);
				}
			}				
			for (SecondaryPartitionLevel lP : toRemove) {
				awCubeOrgz.removeSecondaryPartitionLevel(lP);
			}
		}
	}

	/**
	 * Same pattern, removing the secondary levels that belong to the named hierarchy.
	 */
	private void removeLevelsFromHierarchyUsedInSecondaryPartitions(AWCubeOrganization awCubeOrgz, String udhName) {
		if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
			List<SecondaryPartitionLevel> toRemove = new ArrayList<SecondaryPartitionLevel>();
			for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
				if (lP.getLevel().getLevelHierarchy().getName().equalsIgnoreCase(udhName)) {
					toRemove.add(lP);
				}
			}				
			for (SecondaryPartitionLevel lP : toRemove) {
				awCubeOrgz.removeSecondaryPartitionLevel(lP);
			}					
		}
	}

	/**
	 * Removes a dimension calculation model from the cube's solve specification and from each base
	 * measure's own specification; cubes whose organization is not an AW organization are left
	 * alone.
	 */
	public void removeReferences(MdmDimensionCalculationModel model) {
		MdmCube mdmCube = getCube();
		
		if (!(mdmCube.getOrganization() instanceof AWCubeOrganization))
			return;
		
		ConsistentSolveSpecification cSS = mdmCube.getConsistentSolveSpecification();
		ConsistentSolveSpecification modifiedCSS = removeReferences(cSS, model);
		if (cSS != null && !modifiedCSS.equals(cSS)) {
			mdmCube.setConsistentSolveSpecification(modifiedCSS);
		}
	
		List<MdmMeasure> measures = mdmCube.getMeasures();
		for (MdmMeasure measure : measures) {
			if (measure instanceof MdmBaseMeasure) {
				MdmBaseMeasure bm = (MdmBaseMeasure)measure;
				ConsistentSolveSpecification measureSpec = bm.getConsistentSolveSpecification();
				if (measureSpec != null) {
					ConsistentSolveSpecification modifiedSpec = removeReferences(measureSpec, model);
					if (measureSpec != null && !modifiedSpec.equals(measureSpec)) {
						bm.setConsistentSolveSpecification(modifiedSpec);						
					}
				}
			}
		}
	}
	
	/**
	 * Builds a filtered copy of the commands: an aggregation command stays only when it names a
	 * primary dimension other than the given one, a model command only when its model has a
	 * dimension other than the given one, and other commands stay. The original object is returned
	 * when the copy compares equal, so callers can test for change.
	 */
	private ConsistentSolveSpecification removeReferences(ConsistentSolveSpecification css, MdmDimension mappedDimension) {
		ConsistentSolveCommand[] cmds = css.getCommands();
		List<ConsistentSolveCommand> cmdsList = new ArrayList();						
		for (int i = 0; i < cmds.length; i++) {
			if (cmds[i] instanceof AggregationCommand) {
				AggregationCommand aggregationCommand = (AggregationCommand)cmds[i];
				if (aggregationCommand.getPrimaryDimension() != null && !aggregationCommand.getPrimaryDimension().equals(mappedDimension)) {
					cmdsList.add(aggregationCommand);
				}
			} else if (cmds[i] instanceof ModelCommand) {
				ModelCommand modelCommand = (ModelCommand)cmds[i];
				MdmDimensionCalculationModel model = modelCommand.getModel();
				if (model != null) {
					MdmPrimaryDimension d = model.getMdmDimension();
					if (d != null && !d.equals(mappedDimension)) {
						cmdsList.add(modelCommand);
					}
				}
			} else {
				cmdsList.add(cmds[i]);
			}
		}
		
		ConsistentSolveSpecification modifiedCSS = new ConsistentSolveSpecification(cmdsList);
		if (!modifiedCSS.equals(css)) {
			return modifiedCSS;
		}
		
		return css;
	}
	
	/**
	 * Keeps model commands whose model is set and differs from the given model, plus every other
	 * command; returns the original when the filtered copy compares equal.
	 */
	private ConsistentSolveSpecification removeReferences(ConsistentSolveSpecification css, MdmDimensionCalculationModel mappedModel) {
		ConsistentSolveCommand[] cmds = css.getCommands();
		List<ConsistentSolveCommand> cmdsList = new ArrayList();						
		for (int i = 0; i < cmds.length; i++) {
			if (cmds[i] instanceof ModelCommand) {
				ModelCommand modelCommand = (ModelCommand)cmds[i];
				if (modelCommand.getModel() != null && !modelCommand.getModel().equals(mappedModel)) {
					cmdsList.add(modelCommand);
				}
			} else {
				cmdsList.add(cmds[i]);
			}
		}
		
		ConsistentSolveSpecification modifiedCSS = new ConsistentSolveSpecification(cmdsList);
		if (!modifiedCSS.equals(css)) {
			return modifiedCSS;
		}
		
		return css;
	}

	/**
	 * Flag written by the anonymous visitor below, which cannot assign a local variable of the
	 * enclosing method; isDimReferenced resets it on each call. A visit error is logged and the
	 * flag found so far is returned.
	 */
	private boolean isDimElementReferenced;
	private boolean isDimReferenced(SyntaxObject so, final MdmDimension subDim) {
		isDimElementReferenced = false;
		try {
			// Visits the tree: a dimension argument or a qualifier counts when its dimension
			// matches under isReferenced(MdmDimension, MdmDimension), and a value comparison
			// counts when isReferenced(SyntaxObject, MdmDimension) finds the dimension named in
			// it.
			SyntaxTree.Traverse(so, new SyntaxVisitor() {
				@Override
				public void visit(SyntaxObject syntaxObject) throws SQLException {
					if (syntaxObject instanceof DimensionArgument) {
						DimensionArgument dimArg = (DimensionArgument)syntaxObject;
						MdmDimension dim = dimArg.getDimension();
						if (isReferenced(dim, subDim)) {
							isDimElementReferenced = true;
						}
					}	
					if (syntaxObject instanceof ValueComparisonCondition) {
						if (isReferenced(syntaxObject, subDim)) {
							isDimElementReferenced = true;
						}
					}
					if (syntaxObject instanceof Qualifier) {
						Qualifier qualifer = (Qualifier)syntaxObject;
						MdmPrimaryDimension primDim = qualifer.getDimension();
						if (isReferenced(primDim, subDim)) {
							isDimElementReferenced = true;
						}
					}
				}
			});
		} catch (SQLException e) {
			Logger.logError("UCubeDO.isDimReferenced",e);
		}
		return isDimElementReferenced;
	}
	
	/**
	 * Returns the transformed tree, in which value comparisons naming the dimension are replaced
	 * by null; the result can be null or a different node type. On an SQL error the input is
	 * returned unchanged.
	 */
	private SyntaxObject removeReferences(SyntaxObject so, final MdmDimension subDim) {
		try {
			return SyntaxTreeTransform.Traverse(so, new SyntaxVisitorTransform() {
				@Override
				public SyntaxObject visit(SyntaxObject syntaxObject) throws SQLException {
					if (syntaxObject instanceof ValueComparisonCondition) {
						if (isReferenced(syntaxObject, subDim)) {
							return null;
						}
					}
					return syntaxObject;
				}
			});
		} catch (SQLException e) {
			// keep the unchanged object
		}
		return so;
	}

	/**
	 * A value comparison refers to a dimension when one side is a column of the primary
	 * dimension's table and one side is a string equal to the dimension's name. Example: a column
	 * of SALES.TIME compared with YEAR refers to a level named YEAR of dimension TIME owned by
	 * SALES.
	 */
	private boolean isReferenced(SyntaxObject syntaxObject, MdmDimension selectDim) {
        if (syntaxObject instanceof ValueComparisonCondition) {
			MdmPrimaryDimension mPrimDim = selectDim.getPrimaryDimension();
			ValueComparisonCondition valueCompCondition = (ValueComparisonCondition)syntaxObject;
			TypedExpression lhs = valueCompCondition.getLhsArgument();
			TypedExpression rhs = valueCompCondition.getRhsArgument();
			if ((isDimensionReferenced(lhs, mPrimDim) || isDimensionReferenced(rhs, mPrimDim)) &&
				(isReferenced(lhs, selectDim) || isReferenced(rhs, selectDim)))  {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only column expressions can name a dimension table; other expressions give false.
	 */
	public boolean isDimensionReferenced(TypedExpression expr, MdmPrimaryDimension primDim) {
		if (expr instanceof ColumnExpression) {
			return isDimensionReferenced((ColumnExpression)expr, primDim);
		}
		return false;
	}

	/**
	 * Compares the column's query name exactly, with case, against OWNER.DIMENSION built from the
	 * primary dimension, such as SALES.TIME.
	 */
	public boolean isDimensionReferenced(ColumnExpression columnExpr, MdmPrimaryDimension primDim) {
		
		String tableName = columnExpr.getQuery().getName();
		String qualName = primDim.getOwner().getName();
		qualName += "." + primDim.getName();
		if (qualName.equals(tableName)) {
			return true;
		}
		return false;
	
	}
	
	public boolean isReferenced(TypedExpression expr, MdmDimension selectDim) {
		if (expr instanceof StringExpression) {
			if (isReferenced((StringExpression)expr, selectDim))
				return true;
		}
		return false;
	}

	/**
	 * Exact, case-sensitive comparison of the string literal with the dimension's name.
	 */
	public boolean isReferenced(StringExpression strExpr, MdmDimension elementDim) {
		String strVal = strExpr.getValue();
		if (elementDim.getName().equals(strVal)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Looks up the measure SCHEMA.CUBE.name, using this cube's name as prefix, and reports whether
	 * a dimension wrapper bases its pre-summarization on that measure's ID, ignoring case. A name
	 * that is not found gives a null ID and then false.
	 */
	public boolean isReferencedInConsistentSolve(String removedDimName) {
		boolean ret = false;
		
		List<UDimensionPreSummarizationDO> dims = getDimensionDOs();
		
		String measureId = getMeasureIdForMeasureName(getName()+ "." + removedDimName);

		for (UDimensionPreSummarizationDO uDimensionDO : dims) {
			String basisMeasureId = uDimensionDO.getBasedOnMeasureId();
			if (basisMeasureId != null) {
				if (basisMeasureId.equalsIgnoreCase(measureId)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Checks the derived measures of this cube first and, only if none refers to the measure,
	 * those of the other cubes in the workspace; a single reference gives true.
	 */
	public boolean isMeasureReferencedInDerivedMeasure(MdmMeasure removedMeasure) {
		boolean ret = false;

		List<UDerivedMeasureDO> derivedMeasureDOs = getDerivedMeasureDOs();

		for (UDerivedMeasureDO uMeasureDO : derivedMeasureDOs) {
			MdmDerivedMeasure derivedMeasure = uMeasureDO.getDerivedMeasure();
			if (derivedMeasure != null) {
				Expression expression = derivedMeasure.getMeasureExpression();
				if (expression != null) {
					if (isMeasureReferenced(expression, removedMeasure)) {
						ret = true;
						break;
					}
				}
			}
		}
		
		if (!ret) {
			for (UCubeDO cube : getWorkspaceDO().getCubeDOs()) {
				if (cube.equals(this))
					continue;

				for (UDerivedMeasureDO uMeasureDO : cube.getDerivedMeasureDOs()) {
					MdmDerivedMeasure derivedMeasure = uMeasureDO.getDerivedMeasure();
					if (derivedMeasure != null) {
						Expression expression = derivedMeasure.getMeasureExpression();
						if (expression != null) {
							if (isMeasureReferenced(expression, removedMeasure)) {
								ret = true;
								break;
							}
						}
					}
				}
			}
		}
		return ret;
	}

	
	/**
	 * Same search, but derived measures listed in removedDerivedMeasures are skipped, so measures
	 * deleted in the same operation do not block the removal; membership uses the list's equals.
	 */
	public boolean isMeasureReferencedInDerivedMeasure(MdmMeasure removedMeasure, List<DataObject> removedDerivedMeasures) {
		boolean ret = false;

		List<UDerivedMeasureDO> derivedMeasureDOs = getDerivedMeasureDOs();

		for (UDerivedMeasureDO uMeasureDO : derivedMeasureDOs) {
			if (removedDerivedMeasures.contains(uMeasureDO))
				continue;
			MdmDerivedMeasure derivedMeasure = uMeasureDO.getDerivedMeasure();
			if (derivedMeasure != null) {
				Expression expression = derivedMeasure.getMeasureExpression();
				if (expression != null) {
					if (isMeasureReferenced(expression, removedMeasure)) {
						ret = true;
						break;
					}
				}
			}
		}
		
		if (!ret) {
			for (UCubeDO cube : getWorkspaceDO().getCubeDOs()) {
				if (cube.equals(this))
					continue;

				for (UDerivedMeasureDO uMeasureDO : cube.getDerivedMeasureDOs()) {
					if (removedDerivedMeasures.contains(uMeasureDO))
						continue;
					MdmDerivedMeasure derivedMeasure = uMeasureDO.getDerivedMeasure();
					if (derivedMeasure != null) {
						Expression expression = derivedMeasure.getMeasureExpression();
						if (expression != null) {
							if (isMeasureReferenced(expression, removedMeasure)) {
								ret = true;
								break;
							}
						}
					}
				}
			}
		}
		return ret;
	}


	/**
	 * Flag set by the visitor below and reset per call. The measure's column expression is taken
	 * from this cube's query and matched by equals against each column expression in the tree,
	 * also when the tree belongs to another cube's derived measure.
	 */
	private boolean isMeasureReferenced = false;
	private boolean isMeasureReferenced(SyntaxObject so, final MdmMeasure removedMeasure) {
		isMeasureReferenced = false;
		final ColumnExpression measColExp = getCube().getQuery().getColumnExpression(removedMeasure.getName());
		try {
			SyntaxTree.Traverse(so, new SyntaxVisitor() {
				
				@Override
				public void visit(SyntaxObject syntaxObject) throws SQLException {
					if (syntaxObject instanceof ColumnExpression) {
						if (((ColumnExpression)syntaxObject).equals(measColExp))
							isMeasureReferenced = true;
					}
				
				}
				
			});
		} catch (SQLException e) {
			Logger.logError("UCubeDO.isMeasureReferenced",e);

		}

		return isMeasureReferenced;
	}

	/**
	 * True when the stored partition level lies in the given hierarchy or uses the given dimension
	 * level; no cube, no AW organization or no partition level gives false.
	 */
	public boolean isPartitionedBy(MdmDimension mappedDimension) {
		MdmCube mdmCube = getCube();
		if (mdmCube != null) {
			CubeOrganization cubeOrgz = mdmCube.getOrganization();
			if (cubeOrgz instanceof AWCubeOrganization) {
				MdmHierarchyLevel pl = ((AWCubeOrganization)cubeOrgz).getPartitionLevel();
				if (pl != null) {
					if ( pl.getLevelHierarchy().equals(mappedDimension))
						return true;
					if (pl.getDimensionLevel().equals(mappedDimension))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * pd refers to md when they are equal, when pd is a hierarchy level over dimension level md,
	 * or when md is a primary dimension and pd belongs to it. Example: a hierarchy level MONTH
	 * refers to the dimension level MONTH it uses and to its primary dimension.
	 */
	private boolean isReferenced(MdmDimension pd, MdmDimension md) {
		if (pd.equals(md) ) {
			return true;
		}
		if (pd instanceof MdmHierarchyLevel && md instanceof MdmDimensionLevel) {
			if (((MdmHierarchyLevel)pd).getDimensionLevel().equals(md)) {
				return true;
			}
		} 
		if (md instanceof MdmPrimaryDimension) {
			if (pd.getPrimaryDimension().equals(md)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True if a derived measure of this cube refers to d; the same test removeReferences uses
	 * before deleting derived measures.
	 */
	public boolean isReferencedInDeriveMeasures(MdmDimension d) {
		List<MdmMeasure> measures = getCube().getMeasures();
		List<MdmMeasure> measuresClone = new ArrayList();
		measuresClone.addAll(measures);
		for (MdmMeasure measure : measuresClone) {
			if (measure instanceof MdmDerivedMeasure) {
				if (isDimReferenced(((MdmDerivedMeasure)measure).getMeasureExpression(), d)) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	* Return a cloned instance of this UCubeDO.  
	* @return The clone of this object
	* @throws CloneNotSupportedException 
	*/
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Takes the superclass clone, then copies this cube's fields onto it through copyState.
		UCubeDO uCubeDO = (UCubeDO)super.clone();
		uCubeDO.copyState(this);
		return uCubeDO;
	}
	
	/**
	 * Copies field references, not contents: the clone shares the dimension list, secondary level
	 * list, data type, aggregate, cube map and MV wrappers with the source, so changing them
	 * through one object shows in the other.
	 */
	@Override
	public void copyState(DataObject dataObject) {
		UCubeDO uCubeDO = (UCubeDO)dataObject;
		
		super.copyState(dataObject);
		m_dimensionDOs = uCubeDO.m_dimensionDOs;
		m_aggregateDO = uCubeDO.m_aggregateDO;
		m_cubeMapDO = uCubeDO.m_cubeMapDO;
		m_dataType = uCubeDO.m_dataType;
		m_isPartitioned = uCubeDO.m_isPartitioned;
		m_isSparse = uCubeDO.m_isSparse;
		m_partitionDimensionDO = uCubeDO.m_partitionDimensionDO;
		m_partitionHierarchyDO = uCubeDO.m_partitionHierarchyDO;
		m_partitionHierarchyLevelDO = uCubeDO.m_partitionHierarchyLevelDO;
		m_secondaryLevelPartitions = uCubeDO.m_secondaryLevelPartitions;
		m_UCubeMVDO = uCubeDO.m_UCubeMVDO;
		m_useGlobalIndex = uCubeDO.m_useGlobalIndex;
		m_sparseDataType = uCubeDO.m_sparseDataType;
		m_defMeasure = uCubeDO.m_defMeasure;

    }
	
	//
	// Methods for alter cube enforcement 
	//
	public List<CubeChange> getRecreateChanges() {
		// Compares the edited state with the stored AW organization and lists the changes that
		// need the cube rebuilt; a cube whose organization is not an AW organization gives an
		// empty list.
		List<CubeChange> changes = new ArrayList();
		MdmCube mdmCube = getCube();

		if (mdmCube.getOrganization() instanceof AWCubeOrganization) {
			AWCubeOrganization awCubeOrganization = (AWCubeOrganization)mdmCube.getOrganization();	
			
			MdmHierarchyLevel partitionHierarchyLevel = awCubeOrganization.getPartitionLevel();

			// A compression flag that differs from the stored COMPRESSED state adds COMPRESSED_ON,
			// whether compression is being switched on or off.
			if (!getSparse() && awCubeOrganization.getSparseType().equals("COMPRESSED")) {
				changes.add(CubeChange.COMPRESSED_ON);
			}
			if (getSparse() && !awCubeOrganization.getSparseType().equals("COMPRESSED")) {
				changes.add(CubeChange.COMPRESSED_ON);
			}
			

			// PARTITION_ON when partitioning is wanted but none is stored, PARTITION_OFF for the
			// reverse.
			if (partitionHierarchyLevel == null && m_isPartitioned) {
				changes.add(CubeChange.PARTITION_ON);
			}
	
			if (partitionHierarchyLevel != null && !m_isPartitioned) {
				changes.add(CubeChange.PARTITION_OFF);
			}
	
			// With a stored partition level, a different edited level gives PARTITION_CHANGE; with
			// the same level, the secondary levels are compared by count and then position by
			// position, and any difference also gives PARTITION_CHANGE.
			if (partitionHierarchyLevel != null) {
				UHierarchyLevelDO uHierarchyLevelDO = getPartitionLevel();
				MdmHierarchyLevel mdmHierarchyLevelDO = awCubeOrganization.getPartitionLevel();
				if (uHierarchyLevelDO != null) {
					if (!uHierarchyLevelDO.equals(mdmHierarchyLevelDO) )
							changes.add(CubeChange.PARTITION_CHANGE);
				}
				if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
					if (uHierarchyLevelDO != null) {
						if (uHierarchyLevelDO.equals(mdmHierarchyLevelDO) ) {
							boolean isSame = true;
							List<SecondaryPartitionLevel> secondaryPartitionLevels = awCubeOrganization.getSecondaryPartitionLevels();
							if (secondaryPartitionLevels.size() == m_secondaryLevelPartitions.size()) {
								int ix = 0;
								for (SecondaryPartitionLevel secondLevelPart : secondaryPartitionLevels) {
									if (!secondLevelPart.getLevel().equals(((UHierarchyLevelDO)m_secondaryLevelPartitions.get(ix).getPartitionHierarchyLevelDO()).getHierarchyLevel())) {
										isSame = false;
										break;
									}
									ix++;
								}
							} else {
								isSame = false;
							}
							if (!isSame)
								changes.add(CubeChange.PARTITION_CHANGE);
						}
					}
				}
			}
	
			// Different dimension counts give DIMENSIONALITY, plus PARTITION_OFF if the stored
			// partition dimension is no longer among the edited dimensions. Equal counts test
			// dimension order and sparse order instead.
			int uDimensionCount = getDimensionDOs().size();
			int mDimensionCount = mdmCube.getDimensions().size();
			if (uDimensionCount != mDimensionCount) {
				changes.add(CubeChange.DIMENSIONALITY);
				if (partitionHierarchyLevel != null) {
					MdmPrimaryDimension partitiodimension = partitionHierarchyLevel.getPrimaryDimension();
					boolean dimFound = false;
					for (UDimensionDO  dim : getDimensionDOs()) {
						if (dim.equals(partitiodimension)) {
							dimFound = true;
							break;
						}
					}
					if (!dimFound) {
						if (!changes.contains(CubeChange.PARTITION_OFF)) {
							changes.add(CubeChange.PARTITION_OFF);
						}
					}
				}
			}
			else {
				if (isDimensionOrderChanged()) {
					changes.add(CubeChange.DIMENSION_ORDER);
				}
				if (isDimensionSparseOrderChanged()) {
					changes.add(CubeChange.DIMENSION_SPARSITY);
				}
			}
			
			
			
			
			// Data type changes count only when the cube is compressed both in the edit and in
			// storage. The edited SQL type is turned back into the AW short form before comparing,
			// so VARCHAR2(30) compares as TEXT and NVARCHAR2(30) as NTEXT.
			if (getSparse() && awCubeOrganization.getSparseType().equals("COMPRESSED")) {
				if (awCubeOrganization.getCubeStorageType() != null) {
					String currentDataType = getDefaultDataType();
					// compare using the AW short type of the cube storage type
					if (currentDataType.startsWith("VARCHAR2"))
						currentDataType = "TEXT";

					if (currentDataType.startsWith("NVARCHAR2"))
						currentDataType = "NTEXT";

					if (!awCubeOrganization.getCubeStorageType().trim().equals(currentDataType))
						changes.add(CubeChange.DATATYPE);
				}
			}

			getAggregateDO();
			// Rebuilds the solve specification the edited dimensions would produce and compares it
			// with the stored one: AGGREGATION when command counts or functions differ,
			// AGGREGATION_MAINTAINCOUNT when the edit turns maintain count on for a command.
			List<ConsistentSolveCommand> consistentSolveCommands = UAggregateDO.GetConsistentSolveCommands(
					getMetadataProvider(), getDimensionDOs(), getUCubeMVDO().isCubeScriptCompatible());

			ConsistentSolveSpecification consistentSolveSpecification = new ConsistentSolveSpecification(consistentSolveCommands);

			ConsistentSolveSpecification consistentSolveSpecificationCube = mdmCube.getConsistentSolveSpecification();
			if(consistentSolveSpecification != null && consistentSolveSpecificationCube != null) {
				consistentSolveSpecificationCube.toSyntax();
				if(isConsistentSolveSyntaxEquals(consistentSolveSpecification, consistentSolveSpecificationCube))
					changes.add(CubeChange.AGGREGATION);
				if(isConsistentMaintCountEquals(consistentSolveSpecification, consistentSolveSpecificationCube))
					changes.add(CubeChange.AGGREGATION_MAINTAINCOUNT);
			}
		}

		return changes;
	}
	
	/**
	 * Reruns the full getRecreateChanges comparison and reports whether it contains a partitioning
	 * change.
	 */
	private boolean didPartitioningChange() {
		boolean changed = false;
		
		List<CubeChange> recreateChanges = getRecreateChanges();
		if(recreateChanges.contains(CubeChange.PARTITION_ON) || 
			recreateChanges.contains(CubeChange.PARTITION_OFF) ||
			recreateChanges.contains(CubeChange.PARTITION_CHANGE) ) 
		{	
			changed = true;
		}
		
		return changed;
	}

	
	/**
	 * Returns true when the specifications differ: different command counts, different functions
	 * on the single commands, or different functions on commands whose dimension names match
	 * ignoring case. Every command is cast to AggregationCommand. Example: SUM on TIME and PRODUCT
	 * against SUM on TIME and AVG on PRODUCT gives true.
	 */
	public boolean isConsistentSolveSyntaxEquals(ConsistentSolveSpecification css, ConsistentSolveSpecification cssCube) {
		boolean isEquals = false;			
						
		ConsistentSolveCommand[] cmdList = css.getCommands();
		ConsistentSolveCommand[] cmdCubeList = cssCube.getCommands();
		if(cmdList.length != cmdCubeList.length)
		{
			isEquals = true;
		}				
		else if(cmdList.length == 1 && cmdCubeList.length == 1)
		{
			AggregationCommand aggCommand = (AggregationCommand)cmdList[0];
			AggregationCommand aggCommandCube = (AggregationCommand)cmdCubeList[0];
			if(!(aggCommand.getFunctionName().equalsIgnoreCase(aggCommandCube.getFunctionName())))
			{
				isEquals = true;
			}
		}
		else
		{
			for(int i=0; i<cmdList.length; i++)
			{
				AggregationCommand aggCommand = (AggregationCommand)cmdList[i];
				
				for(int j=0; j<cmdCubeList.length; j++)
				{
					AggregationCommand aggCommandCube = (AggregationCommand)cmdCubeList[j];
					if(aggCommand.getPrimaryDimension() != null && aggCommandCube.getPrimaryDimension() != null)
					{
						if((aggCommand.getPrimaryDimension().getName()).equalsIgnoreCase((aggCommandCube.getPrimaryDimension().getName())))
						{
							if(!(aggCommand.getFunctionName().equalsIgnoreCase(aggCommandCube.getFunctionName())))
							{
								isEquals = true;
							}						
						}
					}
				}
			}
		}
		return isEquals;
	}
	
	/**
	 * Returns true when a matched pair, by dimension name or the single pair when each side has
	 * one command, has maintain count on in css and off in cssCube; turning maintain count off
	 * gives false. Example: css maintains counts on TIME and the stored TIME command does not, so
	 * true.
	 */
	public boolean isConsistentMaintCountEquals(ConsistentSolveSpecification css, ConsistentSolveSpecification cssCube) {
		boolean isEquals = false;
		
		ConsistentSolveCommand[] cmdList = css.getCommands();
		ConsistentSolveCommand[] cmdCubeList = cssCube.getCommands();
		if(cmdList.length == 1 && cmdCubeList.length == 1)
		{
			AggregationCommand aggCommand = (AggregationCommand)cmdList[0];
			AggregationCommand aggCommandCube = (AggregationCommand)cmdCubeList[0];
			if(aggCommand.getMaintainCount() != aggCommandCube.getMaintainCount())
			{
				if(aggCommand.getMaintainCount() == true)
				{
					isEquals = true;
				}					
			}
		}
		else
		{
			for(int i=0; i<cmdList.length; i++)
			{
				AggregationCommand aggCommand = (AggregationCommand)cmdList[i];
				
				for(int j=0; j<cmdCubeList.length; j++)
				{
					AggregationCommand aggCommandCube = (AggregationCommand)cmdCubeList[j];
					if(aggCommand.getPrimaryDimension() != null && aggCommandCube.getPrimaryDimension() != null)
					{
						if((aggCommand.getPrimaryDimension().getName()).equalsIgnoreCase((aggCommandCube.getPrimaryDimension().getName())))
						{
							if(aggCommand.getMaintainCount() != aggCommandCube.getMaintainCount())	
							{
								if(aggCommand.getMaintainCount() == true)
								{
									isEquals = true;
								}	
							}						
						}
					}
				}
			}
		}
		return isEquals;
	}
	
	
	//
	// Create method overrides
	//
	@Override
	public boolean isDuplicate() {		
		// Tests the name against the cubes of the schema through the superclass check.
		List<MdmCube> cubes = getSchema().getCubes();
		return isDuplicate(cubes);
	}
	
	@Override
	public void create(Connection connection) throws Exception {
		// Order matters: the cube and its AW organization must exist before setDimensionality and
		// updateMetadata write into them, and the object classification is set before super.create
		// saves. A newly created organization starts with null storage MV_READY.
		assert(getWorkspaceDO() != null);
		MdmDatabaseSchema schema = getWorkspaceDO().getSchema();
		AW unifiedAW = getWorkspaceDO().getUnifiedAW();
		MdmCube mdmCube = schema.findOrCreateCube(getName());
		setMetadataObject(mdmCube);
		AWCubeOrganization awCubeOrganization = (AWCubeOrganization)mdmCube.getOrganization();
		if (awCubeOrganization == null) {
			awCubeOrganization = mdmCube.findOrCreateAWCubeOrganization(unifiedAW);
			awCubeOrganization.setNullStorage("MV_READY");
		}
		setDimensionality();
		// When the cube can use cube scripts, the default build specification loads without
		// synchronization and then solves.
		if(getUCubeMVDO().isCubeScriptCompatible())
		{
			List buildCmds = new ArrayList();
			buildCmds.add(LoadCommand.NO_SYNCH);
			buildCmds.add(SolveCommand.SOLVE);
			// default build spec that loads and aggregates
			awCubeOrganization.setDefaultBuildSpecification(new BuildSpecification(ResourceUtils.getString("MODELER.CUBE.SCRIPT.LOAD.AND.AGGREGATE"), buildCmds));		
		}
		updateMetadata();
		
		// replace any existing SQLExpressions object classification
		List<String> toRemove = (mdmCube)
                .getObjectClassifications();
        // All object classifications are removed first, so isSQLExpressionsEnabled then finds none
        // and answers from m_isSQLExpressions; a single SQLExpressions=true or
        // SQLExpressions=false entry is left.
        Iterator it = toRemove.iterator();
        while (it.hasNext()) {
            String statement = (String) it.next();
            (mdmCube)
                    .removeObjectClassification(statement);
        }		
		if (isSQLExpressionsEnabled())
			(mdmCube).addObjectClassification("SQLExpressions=true");
		else
			(mdmCube).addObjectClassification("SQLExpressions=false");
	
		super.create(connection);
	}
	
	//
	// Edit method overrides
	//	
	@Override
	public void update(Connection connection, DataObject dataObject) throws Exception {
		// Edit order: the cube map wrapper is reinitialized, the edited object's dimensionality
		// and metadata are written, the MV option change is announced and applied, the default
		// build specification and object classification are adjusted, and then the superclass
		// saves.
		UCubeDO uCubeDO = (UCubeDO)dataObject;
		UCubeMVDO uCubeMVDO = uCubeDO.getUCubeMVDO();
		String mvChangeErrorMsgID = null;
		if (m_cubeMapDO != null)
			m_cubeMapDO.init();
		uCubeDO.setDimensionality();
		MdmCube mdmCube = getCube();
		AWCubeOrganization awCubeOrganization = (AWCubeOrganization)mdmCube.getOrganization();
		uCubeDO.updateMetadata();
		if (awCubeOrganization != null) {
			String oldMVOptionAW = awCubeOrganization.getMVOption();
			String newMVOptionAW = uCubeMVDO.getMVOption();
			// Picks the busy-bar message for the MV option change: from NONE, a refresh option
			// means enabling refresh and a rewrite option enabling refresh with rewrite. From
			// another option, a change in the option or in a creation setting picks a message from
			// the old and new options.
			if (oldMVOptionAW.equals("NONE")) {
				if (!newMVOptionAW.equals("NONE")) {
					if (newMVOptionAW.equals("COMPLETE_REFRESH") || newMVOptionAW.equals("FAST_REFRESH_READY") || newMVOptionAW.equals("FAST_REFRESH")) {
						mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_ENABLE_REFRESH");
					} else if (newMVOptionAW.equals("REWRITE_READY") || newMVOptionAW.equals("REWRITE") || newMVOptionAW.equals("REWRITE_WITH_ATTRIBUTES")) {
						mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_ENABLE_REFRESH_REWRITE");
					}		
					
				}
			} else {
				MVCreationOptions mvCreationOptions = awCubeOrganization.getMVCreationOptions();
				if (mvCreationOptions != null) {
					if (!oldMVOptionAW.equals(newMVOptionAW) ||
							!mvCreationOptions.getRefreshType().equals(uCubeMVDO.getMVMethod()) ||
							!mvCreationOptions.getRefreshOnOption().equals(uCubeMVDO.getMVMode()) ||
							!mvCreationOptions.getRefreshStartWithExpression().equals(uCubeMVDO.getMVStart()) ||
							!mvCreationOptions.getRefreshNextExpression().equals(uCubeMVDO.getMVNext()) ||
							!mvCreationOptions.getUsingConstraints().equals(uCubeMVDO.getMVConstraints())
							) {
						// Old refresh option: NONE disables refresh, another refresh option
						// alters, and a rewrite option enables rewrite.
						if (oldMVOptionAW.equals("COMPLETE_REFRESH") || oldMVOptionAW.equals("FAST_REFRESH_READY") || oldMVOptionAW.equals("FAST_REFRESH")) {
							if (newMVOptionAW.equals("NONE")) {
								mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_DISABLE_REFRESH");
							} else if  (!newMVOptionAW.equals("REWRITE_READY") && !newMVOptionAW.equals("REWRITE") && !newMVOptionAW.equals("REWRITE_WITH_ATTRIBUTES")) {
								if (newMVOptionAW.equals("COMPLETE_REFRESH") || newMVOptionAW.equals("FAST_REFRESH_READY") || newMVOptionAW.equals("FAST_REFRESH")) {
									
									mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_ALTER");
								}
							} else {
								mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_ENABLE_REWRITE");
							}
						} else if (oldMVOptionAW.equals("REWRITE_READY") || oldMVOptionAW.equals("REWRITE") || oldMVOptionAW.equals("REWRITE_WITH_ATTRIBUTES")) {
							// Old rewrite option: NONE disables refresh and rewrite, a refresh
							// option disables rewrite, and another rewrite option alters.
							if (newMVOptionAW.equals("NONE")) {
								mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_DISABLE_REFRESH_REWRITE");
							} else if (newMVOptionAW.equals("COMPLETE_REFRESH") || newMVOptionAW.equals("FAST_REFRESH_READY") || newMVOptionAW.equals("FAST_REFRESH")) {
								mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_DISABLE_REWRITE");
							} else if (newMVOptionAW.equals("REWRITE_READY") || newMVOptionAW.equals("REWRITE") || newMVOptionAW.equals("REWRITE_WITH_ATTRIBUTES")) {
								mvChangeErrorMsgID = ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_ALTER");
							}	
							
						}
					}
				}
			}
			// MV options and properties are written only when a change message was chosen above.
			if (mvChangeErrorMsgID != null) {
	
				// The busy-bar text is the message up to its first {0} placeholder followed by the
				// cube name; a message without the placeholder is used whole.
				String ms[] = mvChangeErrorMsgID.split("\\{0\\}");
				String action = ms[0];
				setBusyBarStart(true, ResourceUtils.getString("PROPERTY_VIEWER.CUBE.APPLY.BUZYBAR_TITLE"), action + uCubeDO.getName());
				getUCubeMVDO().setMVOptionAndProperties();
			}
			getUCubeMVDO().forceAllDimensionMVs();

			// Without cube script support the default build specification is kept as an ordinary
			// listed specification, unless it is named SYS_DEFAULT, and the default slot is then
			// cleared.
			if(!getUCubeMVDO().isCubeScriptCompatible())
			{
				// keep the default build spec in the build spec list and clear the default
				List<BuildSpecification> specs = awCubeOrganization.getBuildSpecifications();
				BuildSpecification defaultSpec = awCubeOrganization.getDefaultBuildSpecification();
				if(defaultSpec != null && !defaultSpec.getName().equalsIgnoreCase("SYS_DEFAULT"))
				{
					boolean isSpecInList = false;
	                for (BuildSpecification spec : specs) {
	                    if (spec.getName().equalsIgnoreCase(defaultSpec.getName())) {
							isSpecInList = true;
							break;
						}
					}
					
					if(!isSpecInList)
					{
						awCubeOrganization.addBuildSpecification(defaultSpec);
					}
				}
				awCubeOrganization.setDefaultBuildSpecification(null);
			}						
		}
		
		// set the object classification before saving the metadata
		List<String> toRemove = (mdmCube)
                .getObjectClassifications();
        Iterator it = toRemove.iterator();
        while (it.hasNext()) {
            String statement = (String) it.next();
            (mdmCube)
                    .removeObjectClassification(statement);
        }		
		if (uCubeDO.isSQLExpressionsEnabled())
			(mdmCube).addObjectClassification("SQLExpressions=true");
		else
			(mdmCube).addObjectClassification("SQLExpressions=false");		
		
		// When the MV wrapper asks for it, the cube is saved once before the ready MV option is
		// reset, and saved again below.
		if (getUCubeMVDO().isResetReadyMVOptionRequired()) {
			super.update(connection, dataObject);
			getUCubeMVDO().resetReadyMVOption();
		}
		setBusyBarStop(true);
						
		super.update(connection, dataObject);
		// Drops the MV wrapper so the next getUCubeMVDO rereads the options from the saved cube.
		m_UCubeMVDO = null;
	}
	
	@Override
	public void objectRenamed(Connection connection, DataObject dataObject) throws Exception {
		// A rename clears the ET view name of the renamed cube; recreateETView can set it again.
		UCubeDO uCubeDO = (UCubeDO)dataObject;
		MdmCube cube = uCubeDO.getCube();
		cube.setETViewName(null);
	}

	/**
	 * Gives the cube its ET view again, under the name of the cube with _VIEW after it, and
	 * commits: a template import leaves the ET view names out.
	 */
	public void recreateETView() throws SQLException {
		getCube().setETViewName(getCube().getName() + "_VIEW");
		getDatabaseDO().commitOLAPI();
	}
	
	/**
	 * Places each dimension wrapper at its 1-based physical order in a slot array. A taken slot
	 * sends it to the next free slot above, else the nearest free slot below; an order above the
	 * count takes the last free slot; zero or less takes the first free slot. Example: orders 2,
	 * 2, 0 for three wrappers give third, first, second.
	 */
	public UDimensionPreSummarizationDO[] getOrderedDimensions() {
		int srcSize = getDimensionDOs().size();
		int[] filledIndex = new int[srcSize];
		UDimensionPreSummarizationDO[] ordDims = new UDimensionPreSummarizationDO[srcSize];
		
		for (UDimensionPreSummarizationDO udpsDO : getDimensionDOs()) {
			int order = udpsDO.getPhysicalOrder();
			if (order > 0 && order <= srcSize) {
				if (filledIndex[order-1] == 1) {
					boolean filled = false;
					for (int ix=order; ix< srcSize; ix++) {
						if ( filledIndex[ix] == 0) {
							filledIndex[ix] = 1;
							ordDims[ix] = udpsDO;
							filled = true;
							break;
						}
					}
					if (!filled) {
						for (int ix=order-1; ix >=0; ix--) {
							if ( filledIndex[ix] == 0) {
								filledIndex[ix] = 1;
								ordDims[ix] = udpsDO;
								break;
							}
						}
					}
				} else {
					ordDims[order-1] = udpsDO;
					filledIndex[order-1] = 1;
				}
			} else if (order > srcSize) {
				for (int ix=srcSize-1; ix >= 0; ix--) {
					if (filledIndex[ix] == 0) {
						filledIndex[ix] = 1;
						ordDims[ix] = udpsDO;
						break;
					}
				}
			} else  {
				for (int ix=0; ix< srcSize; ix++) {
					if (filledIndex[ix] == 0) {
						filledIndex[ix] = 1;
						ordDims[ix] = udpsDO;
						break;
					}
				}	
			}
		}
		return ordDims;
	}
	
	/**
	 * True when the ordered wrappers differ from the cube's dimensions in count or, position by
	 * position, by equals.
	 */
	private boolean isDimensionOrderChanged() {
		MdmCube mdmCube = getCube();
		UDimensionPreSummarizationDO[] orderedDims = getOrderedDimensions();
		if (orderedDims.length != mdmCube.getDimensions().size())
			return true;
		int ix = 0;
        for (UDimensionPreSummarizationDO orderedDim : orderedDims) {
			if (!orderedDim.equals(mdmCube.getDimensions().get(ix++)))
				return true;
		}
		return false;
	}
	
	/**
	 * Lists the sparse wrappers in physical order and compares them with the stored sparse
	 * dimensions, first by count and then by ID position by position; an organization that is not
	 * an AW organization gives false.
	 */
	public boolean isDimensionSparseOrderChanged() {
		boolean isSparseOrderChagned = false;

		CubeOrganization cubeOrgz = getCube().getOrganization();
		if (!(cubeOrgz instanceof AWCubeOrganization))
			return isSparseOrderChagned;
		
		AWCubeOrganization awCubeOrgz = (AWCubeOrganization)cubeOrgz;
		List<MdmDimensionality> sparsedims = awCubeOrgz.getSparseDimensions();
		List<MdmPrimaryDimension> mdisps = new ArrayList<MdmPrimaryDimension>();
		int ix = 0;
		for (UDimensionPreSummarizationDO orderedDim : getOrderedDimensions()) {
			if (orderedDim.getSparse()) {
				mdisps.add(orderedDim.getDimension());
			}
		}

		if (sparsedims.size() != mdisps.size())
			isSparseOrderChagned = true;
		if (!isSparseOrderChagned) {
			ix = 0;
            for (MdmDimensionality sparsedim : sparsedims) {
				if (!sparsedim.getDimension().getID().equals(mdisps.get(ix++).getID())) {
					isSparseOrderChagned = true;
					break;
				}			
			}
		}
		
		return isSparseOrderChagned;
	}
	
	/**
	 * Writes the edited dimensions and sparsity into the cube. Dimensionality is rebuilt when the
	 * count or order differs or the cube has none; sparse dimensions are rebuilt then as well, or
	 * when only the sparse order differs.
	 */
	private void setDimensionality() 
	{
		MdmCube mdmCube = getCube();
		CubeOrganization cubeOrgz = mdmCube.getOrganization();
		
		if (!(cubeOrgz instanceof AWCubeOrganization))
			return;
		
		AWCubeOrganization awCubeOrgz = (AWCubeOrganization)cubeOrgz;
		UDimensionPreSummarizationDO[] orderedDims = getOrderedDimensions();
		boolean dimsChanged = false;
		boolean sparseChanged = false;

		// A cube with no dimensions yet counts as changed in both respects.
		if (mdmCube.getDimensions().size() == 0) {
			dimsChanged = true;
			sparseChanged = true;
		
		}
		if (mdmCube.getDimensions().size() != 0) {	
			if (orderedDims.length != mdmCube.getDimensions().size())  {
				dimsChanged = true;
				sparseChanged = true;
			} 
			if (isDimensionOrderChanged()) {
				dimsChanged = true;
				sparseChanged = true;
			}
		}
		
		if (!sparseChanged) {
			if (isDimensionSparseOrderChanged()) {
				sparseChanged = true;
			}
		}
		
		if (dimsChanged) {
			
			// clean up those no longer used
			List<MdmDimensionality> mdimDs = mdmCube.getDimensionality();
			List<MdmDimensionality> mdimDsClone = new ArrayList<MdmDimensionality>();
			mdimDsClone.addAll(mdimDs);
			for (MdmDimensionality mdimD : mdimDsClone) {
				boolean objFound = false;
				for (UDimensionPreSummarizationDO d : orderedDims)  {
					if (d.equals(mdimD.getDimension())) {
						objFound = true;
						break;
					}
				}
				// Dimensions no longer edited are removed together with every reference to them
				// through removeReferences.
				if (!objFound) {
					removeReferences(mdimD.getDimension());
				}
			}
			// See if there are additions/ordering changes
			boolean dimReset = false;
			// A dimension missing from the cube marks an addition, which forces a rebuild and
			// later turns off materialized views; without additions a pure reordering also forces
			// a rebuild.
			for (UDimensionPreSummarizationDO uDim : orderedDims) {
				List<MdmDimensionality> mdimDs2 = mdmCube.getDimensionality();
				boolean objFound = false;
                for (MdmDimensionality mdimD2 : mdmCube.getDimensionality()) {
					if (uDim.equals(mdimD2.getDimension())) {
						objFound = true;
						break;
					}
				}
				if (!objFound)
					dimReset = true;
			}
			boolean isDimCntChange = dimReset;
			if (!dimReset) {
				dimReset = isDimensionOrderChanged();
			}
			// Rebuild: all dimensionality objects are removed and added back in physical order,
			// reusing each existing object and adding new dimensions fresh.
			if (dimReset) {
				List<MdmDimensionality> mdimDs2 = mdmCube.getDimensionality();
				List<MdmDimensionality> mdimDsClone2 = new ArrayList();
				mdimDsClone2.addAll(mdimDs2);
                for (MdmDimensionality mdimDClone : mdimDsClone2) {
					mdmCube.removeDimensionality(mdimDClone);
				}
				
                for (UDimensionPreSummarizationDO uDim : orderedDims) {
					MdmDimensionality selMDimD = null;
                    for (MdmDimensionality mdimDClone : mdimDsClone2) {
						if (uDim.equals(mdimDClone.getDimension())) {
							selMDimD = mdimDClone;
							break;
						}
					}
					if (selMDimD != null) {
						mdmCube.addDimensionality(selMDimD);
					} else {
						mdmCube.addDimension(uDim.getDimension());
					}
				}
				
				// Added dimensions switch materialized views off and, without partial mapping
				// support, remove every cube map of the cube.
				if (isDimCntChange) {
					turnOffMV();
				}
				if (isDimCntChange && !isPartialMappingsSupported()) {
					List<CubeMap> cubeMapsClone = new ArrayList();
					List<CubeMap> cubeMaps = mdmCube.getCubeMaps();
					cubeMapsClone.addAll(cubeMaps);
					for (CubeMap cubeMap : cubeMapsClone) {
						mdmCube.removeCubeMap(cubeMap);
					}
				}
			}
			// Cleared so the loop below looks up the dimensionality objects just written instead
			// of adding dimensions again.
			dimsChanged = false;
		}
		
		// Sparse dimensions are cleared here and re-added in physical order by the loop below.
		if (sparseChanged) {
			List<MdmDimensionality> sparsedims = awCubeOrgz.getSparseDimensions();
			List<MdmDimensionality> sparsedimsClone = new ArrayList();
			sparsedimsClone.addAll(sparsedims);
            for (MdmDimensionality mdimDClone : sparsedimsClone) {
				awCubeOrgz.removeSparseDimension(mdimDClone);
			}
		}
        for (UDimensionPreSummarizationDO uDim : orderedDims) {

			MdmDimensionality newMdimD = null;
			if (dimsChanged) {
				newMdimD = mdmCube.addDimension(uDim.getDimension());
			} else {
                for (MdmDimensionality mdimD : mdmCube.getDimensionality()) {
					if (uDim.getDimension().equals(mdimD.getDimension())) {
						newMdimD = mdimD;
						break;
					}
				}
			}
			if (uDim.getSparse() && sparseChanged) {
				awCubeOrgz.addSparseDimension(newMdimD);
			}
		}
	}

	/**
	 * Writes partitioning, compression, measure storage and data type to the AW organization;
	 * other organizations are left alone.
	 */
	private void setStorageProperties() {
		CubeOrganization cubeOrgz = getCube().getOrganization();
		
		if (!(cubeOrgz instanceof AWCubeOrganization))
			return;
		
		AWCubeOrganization awCubeOrgz = (AWCubeOrganization)cubeOrgz;  	
		if (isPartitioned()) {
			awCubeOrgz.setPrecomputePercentTop(0);
			UHierarchyLevelDO uHierarchyLevelDO = getPartitionLevel();
			// Partition level and secondary levels are replaced only when getRecreateChanges
			// reports a partitioning change; the call reruns the whole comparison.
			boolean didPartitioningChange = didPartitioningChange();
 			if (didPartitioningChange) {
				if (uHierarchyLevelDO != null) {
					awCubeOrgz.setPartitionLevel(uHierarchyLevelDO.getHierarchyLevel());
				} else {
					awCubeOrgz.setPartitionLevel(null);
				}
				if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
					for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
						awCubeOrgz.removeSecondaryPartitionLevel(lP);
					}
				}
			}
			if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT") && m_secondaryLevelPartitions.size() > 0  ) {
				for (USecondaryLevelPartitionDO slPartDO : m_secondaryLevelPartitions) {
					// Each secondary level is found or created by the name HIERARCHY_LEVEL cut to
					// 30 characters, so CALENDAR and MONTH give CALENDAR_MONTH; its level is set
					// only after a partitioning change, its precompute percent on each pass.
					String hPlName = slPartDO.getPartitionHierarchyDO().getName() + "_" + slPartDO.getPartitionHierarchyLevelDO().getLevelName();
					if (hPlName.length() > 30)
						hPlName = hPlName.substring(0, 30);
					SecondaryPartitionLevel lP = awCubeOrgz.findOrCreateSecondaryPartitionLevel(hPlName);
					if (didPartitioningChange)
						lP.setLevel(((UHierarchyLevelDO)slPartDO.getPartitionHierarchyLevelDO()).getHierarchyLevel());
					lP.setPrecomputePercent(slPartDO.getPartitionPrecomputePercent());
				}	
			}
		} else {
			// Not partitioned: partition level, top precompute percent and all secondary levels
			// are cleared.
			awCubeOrgz.setPartitionLevel(null);
			awCubeOrgz.setPrecomputePercentTop(0);
			if (isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT")) {
				for (SecondaryPartitionLevel lP : awCubeOrgz.getSecondaryPartitionLevels()) {
					awCubeOrgz.removeSecondaryPartitionLevel(lP);
				}
			}
		}
		
		// Compressed cubes use SHARED measure storage. Otherwise the sparse type is SPARSE_GLOBAL
		// or SPARSE, or DENSE when no dimension is sparse; storage becomes INDEPENDENT, precompute
		// percents are zeroed and materialized views are switched off.
		if (getSparse()) {
			awCubeOrgz.setSparseType("COMPRESSED");
			awCubeOrgz.setMeasureStorage("SHARED");
		} else {
			if (getUseGlobalIndex())
				awCubeOrgz.setSparseType("SPARSE_GLOBAL");
			else
				awCubeOrgz.setSparseType("SPARSE");
			boolean zeroDense = true;
            for (UDimensionPreSummarizationDO udim : getDimensionDOs()) {
				if (udim.getSparse())
					zeroDense = false;
			}	
			if (zeroDense)
				awCubeOrgz.setSparseType("DENSE");
			awCubeOrgz.setMeasureStorage("INDEPENDENT");
			awCubeOrgz.setPrecomputePercent(0);
			awCubeOrgz.setPrecomputePercentTop(0);	
			turnOffMV();
		}
		
		// With SQL data type support the SQL type is written, DATETIME as DATE; without it the AW
		// short type is written, types starting VARCHAR2 as TEXT, NVARCHAR2 as NTEXT, anything
		// else as held.
		if (m_dataType != null && m_dataType.getDataType() != null ) {
			if (isCubeSetSQLDataTypeSupported()) {
				if (!m_dataType.toString().equalsIgnoreCase("DATETIME"))
					awCubeOrgz.setSQLCubeStorageType(new SQLDataType(m_dataType.toString()));
				else
					awCubeOrgz.setSQLCubeStorageType(new SQLDataType(DataType.DATE));
			} else {
				if (m_dataType.toString().startsWith("VARCHAR2")) {
					awCubeOrgz.setCubeStorageType("TEXT");
				} else if (m_dataType.toString().startsWith("NVARCHAR2")) {
					awCubeOrgz.setCubeStorageType("NTEXT");
				} else {
					awCubeOrgz.setCubeStorageType(m_dataType.toString());
				}										
			}
		}
	}
	
	/**
	 * Writes the solve specification built from the dimension wrappers, the default measure and
	 * the precompute settings, adds the measure-type base measure where needed, and finally the
	 * storage properties.
	 */
	private void updateMetadata() {

		MdmCube mdmCube = getCube();

		getAggregateDO();
		List<ConsistentSolveCommand> consistentSolveCommands = UAggregateDO.GetConsistentSolveCommands(
									getMetadataProvider(), getDimensionDOs(), getUCubeMVDO().isCubeScriptCompatible());

		mdmCube.setConsistentSolveSpecification(new ConsistentSolveSpecification(consistentSolveCommands));
		mdmCube.setDefaultMeasure(getDefaultMeasure());
		CubeOrganization cubeOrgz = mdmCube.getOrganization();
		if (cubeOrgz instanceof AWCubeOrganization) {
			AWCubeOrganization awCubeOrgz = (AWCubeOrganization)cubeOrgz;

			UAggregateDO uAggregateDO = getAggregateDO();
			// Cost-based aggregation clears the precompute condition and, for a compressed cube,
			// sets the precompute percent and also the top percent unless it is -1. Level-based
			// aggregation zeroes both percents and stores the condition built from the dimensions,
			// or none.
			if (UAggregateDO.AggregationType.COST_BASED_AGG == uAggregateDO.getAggregationType()) {
				// cost based aggregation uses no precompute condition
				awCubeOrgz.setPrecomputeCondition(null);
				if (getSparse()) {
					awCubeOrgz.setPrecomputePercent(uAggregateDO.getPrecomputePercent());
					if (uAggregateDO.getPrecomputePercentTop() != -1) {
						awCubeOrgz.setPrecomputePercentTop(uAggregateDO.getPrecomputePercentTop());
					}					
				}				
			} else if (UAggregateDO.AggregationType.LEVEL_BASED_AGG == uAggregateDO.getAggregationType()) {
				awCubeOrgz.setPrecomputePercent(0);
				awCubeOrgz.setPrecomputePercentTop(0);
				SymmetricCondition precomputeCondtion = uAggregateDO.getPrecomputeCondition(getDimensionDOs());
				if (precomputeCondtion != null) {
					awCubeOrgz.setPrecomputeCondition(precomputeCondtion);
				} else {
					awCubeOrgz.setPrecomputeCondition(null);
				}
			}				
		}
		
		// For each dimension flagged as a measure type the MEASURE_VALUE base measure is found or
		// created and given that name in its descriptions.
		for (UDimensionPreSummarizationDO udimDO : getDimensionDOs() ) {
			if (udimDO.isMeasureType()) {
				MdmBaseMeasure baseMeasure =  getCube().findOrCreateBaseMeasure(MEASURE_VALUE);
				if (baseMeasure != null)
					 SetMetadataDescription(baseMeasure, MEASURE_VALUE, MEASURE_VALUE, MEASURE_VALUE);
			}	
		}
		// Runs last, so its partitioning and compression rules override precompute values set
		// above, such as the top percent going to zero on a partitioned cube.
		setStorageProperties();		
	}

	/**
	 * Measures leave measure folders before the cube is removed from the schema; schema and cube
	 * names are read first because they are needed after removal. When
	 * isDBCompatibleGreaterEqual12 holds and the user has the OLAP_XS_ADMIN role,
	 * ORASUtil.disableOLAPDSP is then called with them.
	 */
	public void delete(Connection connection) throws SQLException {
		MdmDatabaseSchema schema = getWorkspaceDO().getSchema();		
		String schemaName = schema.getName();
		String cubeName = getCube().getName();
		removeAllCubeMeasuresFromMeasureFolders();
		schema.removeCube(getCube());
		super.delete(connection);
		if (getDatabaseDO().isDBCompatibleGreaterEqual12() && UserBO.isRoleAvailableToCurrentUser(connection, "OLAP_XS_ADMIN")) {
			ORASUtil.disableOLAPDSP(connection, schemaName, cubeName);
		}
	}
	
	//
	// Turn off Materialized View option for the cube and dimensions
	//
	public void turnOffMV() {
		// Switches off refresh and query rewrite in the MV wrapper and sets the stored MV option
		// to NONE; where editing is not supported, cube maps are removed too.
		MdmCube mdmCube = getCube();
		
		getUCubeMVDO().setMVRefreshEnable(false);
		getUCubeMVDO().setMVQueryRewriteEnable(false);

		if (mdmCube.getOrganization() instanceof AWCubeOrganization) {
			((AWCubeOrganization)mdmCube.getOrganization()).setMVOption("NONE");
		}

		if (!isEditSupported()) {
			List<CubeMap> cubeMaps = mdmCube.getCubeMaps();
			List<CubeMap> cubeMapsClone = new ArrayList();
			cubeMapsClone.addAll(cubeMaps);
			for (CubeMap cMap : cubeMapsClone) {
				mdmCube.removeCubeMap(cMap);
			}
		}
	}

	//
	// Materialized View methods
	//
	public UCubeMVDO getUCubeMVDO() {
		// Created lazily and filled from the stored MV options on creation; update sets it back to
		// null.
		if (m_UCubeMVDO == null) {
			m_UCubeMVDO = new UCubeMVDO(this);
			m_UCubeMVDO.getMVOptionAndProperties();
		}
		
		return m_UCubeMVDO; 
	}
	
	//
	// CubeMapDO method
	//
	public UCubeMapDO getCubeMapDO() {
		// Created lazily; init drops it so a fresh one is built.
		if (m_cubeMapDO == null) {
			m_cubeMapDO = new UCubeMapDO(this);
		}

		return m_cubeMapDO; 
	}
	

	
	//
	// Other methods
	//
	public boolean isMVOn() {
		// No cube gives false; only COMPLETE_REFRESH, FAST_REFRESH, REWRITE and
		// REWRITE_WITH_ATTRIBUTES count as on, so NONE and the ready options do not.
		if (getCube() == null) {
			return false;
		}
		CubeOrganization cubeOrgz = getCube().getOrganization();
		if (cubeOrgz instanceof AWCubeOrganization) {
			String orgOption = ((AWCubeOrganization)cubeOrgz).getMVOption();	
			if (orgOption.equals("COMPLETE_REFRESH") || orgOption.equals("FAST_REFRESH")|| 
				orgOption.equals("REWRITE_WITH_ATTRIBUTES") || orgOption.equals("REWRITE")) {
			    return true;
			} 
		}
		return false;
	}

	/**
	 * Returns the join condition of the first dimensionality map whose dimension equals the given
	 * wrapper, or null.
	 */
	public Condition getJoinCondition(UDimensionDO dimension) {
		List<CubeMap> cubeMaps = getCube().getCubeMaps();
		for (CubeMap cMap : cubeMaps) {
			List<CubeDimensionalityMap> dimMaps = cMap.getDimensionalityMaps();
            for (CubeDimensionalityMap dimMap : dimMaps) {
				MdmDimension uDimension = dimMap.getDimensionality().getDimension();
				if (dimension.equals(uDimension)) {
					return dimMap.getJoinCondition();
				}
			}
		}
		return null;
	}
	
	/**
	 * Initialize the state for this cube data object.
	 */
	@Override
	public void init() {
		// Drops the cached wrappers and partition selections, then rereads everything from the
		// cube.
		m_dimensionDOs = null;
		m_aggregateDO = null;
		m_cubeMapDO = null;
		m_partitionDimensionDO = null;
		m_partitionHierarchyDO = null;
		m_partitionHierarchyLevelDO = null;
		m_secondaryLevelPartitions = new ArrayList<USecondaryLevelPartitionDO>();
		readMetadata();
	}
	

	/**
	 * Reads compression from storage, unlike getSparse, which holds the edited value.
	 */
	public boolean isSourceCubeSparse() {
		if (getCube() != null) {
			CubeOrganization cubeOrgz = getCube().getOrganization();
			if (cubeOrgz instanceof AWCubeOrganization) {
				if (((AWCubeOrganization)cubeOrgz).getSparseType().equals("COMPRESSED")){
					return true;
				}
			} 
		}
		return false;
	}
	
	/**
	 * A base measure with its own solve specification makes the cube not compressible. A measure
	 * whose type text differs from the cube's passes only when both base names are NUMBER, DECIMAL
	 * or INTEGER, or the cube is DATETIME, compressed, and the measure DATE. Example: NUMBER(10,2)
	 * with an INTEGER measure passes; VARCHAR2(20) with VARCHAR2(30) fails.
	 */
	public boolean isCubeCompressible() {
		boolean isCompressible = true;
		
		MdmCube metadataCube = getCube();
		if (metadataCube != null) {
			String dataTypeCubeString = getDefaultDataType();
			List<MdmMeasure> measures = metadataCube.getMeasures();
			for (MdmMeasure measure : measures) {
				if (measure instanceof MdmBaseMeasure) {
					MdmBaseMeasure baseMeasure = (MdmBaseMeasure)measure;
					// a measure with its own aggregation spec can not be compressed
					if (baseMeasure.getConsistentSolveSpecification() != null)
						return false;
					
					String dataTypeMeasureString = baseMeasure.getSQLDataType().getSQLText();
					
					if (dataTypeCubeString != null && !dataTypeCubeString.equalsIgnoreCase(dataTypeMeasureString)) {
						// The cube type stays cut to its base name for later measures, so
						// NUMBER(10,2) is then compared as NUMBER.
						int pos = dataTypeCubeString.indexOf("(");	
						if (pos != -1) {
							dataTypeCubeString = dataTypeCubeString.substring(0, pos);	
						}	
						if (dataTypeCubeString.equalsIgnoreCase("NUMBER") ||  
								dataTypeCubeString.equalsIgnoreCase("DECIMAL") || 
								dataTypeCubeString.equalsIgnoreCase("INTEGER") ){
							// a numeric cube type accepts all numeric measure types
							pos = dataTypeMeasureString.indexOf("(");	
							if (pos != -1) {
								dataTypeMeasureString = dataTypeMeasureString.substring(0, pos);	
							}
							if (dataTypeMeasureString.equalsIgnoreCase("NUMBER") ||  
									dataTypeMeasureString.equalsIgnoreCase("DECIMAL") || 
									dataTypeMeasureString.equalsIgnoreCase("INTEGER") ){
								// compression is supported 
							} else {
								return false;
							}
						} else if (dataTypeCubeString.equalsIgnoreCase("DATETIME") && getSparse()) {
							if (dataTypeMeasureString.equalsIgnoreCase("DATE")) {
								// compression is supported
							} else {
								return false;
							}
						} else {
							return false;
						}
					}
				}
			}
		}		
		
		return isCompressible;
	}
	
	
	/**
	 * Names the base measures that stop compression under the rules of isCubeCompressible, except
	 * that a DATETIME cube with a DATE measure is not accepted here.
	 */
	public List<String> getMeasuresNotCompressible() {
		List<String> measuresList = new ArrayList<String>();
		
		MdmCube metadataCube = getCube();
		if (metadataCube != null) {
			String dataTypeCubeString = getDefaultDataType();
			List<MdmMeasure> measures = metadataCube.getMeasures();
			for (MdmMeasure measure : measures) {
				if (measure instanceof MdmBaseMeasure) {
					MdmBaseMeasure baseMeasure = (MdmBaseMeasure)measure;
					// a measure with its own aggregation spec can not be compressed
					if (baseMeasure.getConsistentSolveSpecification() != null) {
						measuresList.add(baseMeasure.getName());
						continue;
					}
					
					String dataTypeMeasureString = baseMeasure.getSQLDataType().getSQLText();
					
					if (dataTypeCubeString != null && !dataTypeCubeString.equalsIgnoreCase(dataTypeMeasureString)) {
						int pos = dataTypeCubeString.indexOf("(");	
						if (pos != -1) {
							dataTypeCubeString = dataTypeCubeString.substring(0, pos);	
						}	
						if (dataTypeCubeString.equalsIgnoreCase("NUMBER") ||  
								dataTypeCubeString.equalsIgnoreCase("DECIMAL") || 
								dataTypeCubeString.equalsIgnoreCase("INTEGER") ){
							// a numeric cube type accepts all numeric measure types
							pos = dataTypeMeasureString.indexOf("(");	
							if (pos != -1) {
								dataTypeMeasureString = dataTypeMeasureString.substring(0, pos);	
							}
							if (dataTypeMeasureString.equalsIgnoreCase("NUMBER") ||  
									dataTypeMeasureString.equalsIgnoreCase("DECIMAL") || 
									dataTypeMeasureString.equalsIgnoreCase("INTEGER") ){
								// compression is supported 
							} else {
								measuresList.add(baseMeasure.getName());
								continue;
							}
						} else {
							measuresList.add(baseMeasure.getName());
							continue;
						}
					}
				}
			}
		}		

		return measuresList;
	}	
	
	/**
	 * Resets the cube map wrapper, drops the aggregate and rereads the cube, keeping the cached
	 * dimension list.
	 */
	void reset() {
		if (m_cubeMapDO != null) {
			m_cubeMapDO.reset();
		}
		
		m_aggregateDO = null;
		readMetadata();
	}
	
	/**
	 * Removes from each workspace measure folder the measures whose cube name equals this cube's,
	 * ignoring case.
	 */
	private void removeAllCubeMeasuresFromMeasureFolders() {
		for (UMeasureFolderDO mFolderDO : getWorkspaceDO().getMeasureFolderDOs()) {
			for (UMeasureDO measDO : mFolderDO.getMeasureDOs()) {
				if (measDO.getCubeDO().getName().equalsIgnoreCase(getName())) {
					mFolderDO.getOrganizationalSchema().removeMeasure(measDO.getMeasure());
				}
			}
		}
		
	}

	
	/**
	 * Workspace feature checks for SQL cube data types and binary interval data types.
	 */
	public boolean isCubeSetSQLDataTypeSupported() {
		return getWorkspaceDO().isSupported("CUBE_SET_SQL_DATA_TYPE");
	}
	
	public boolean isCubeBinaryIntervalDataTypeSupported() {
		return getWorkspaceDO().isSupported("CUBE_DATA_TYPE_BINARY_INTERVAL");
	}

	/**
	 * Secondary levels only, without the primary partition level.
	 */
	public List<PartitionHierarchyLevel> getSecondaryLevelPartitions() {
		List<PartitionHierarchyLevel> pHLevels = new ArrayList<PartitionHierarchyLevel>();
		for (USecondaryLevelPartitionDO uslpDO : m_secondaryLevelPartitions) {
			pHLevels.add(uslpDO.getPartitionHierarchyLevelDO());
		}
		return pHLevels;
	}
	
	@Override
	public List<PrecomputeSelection> getSecondaryLevelPrecomputeValues() {
		List<PrecomputeSelection> slsPrecomputes = new ArrayList<PrecomputeSelection>();
		for (USecondaryLevelPartitionDO uslpDO : m_secondaryLevelPartitions) {
			int precomputePercent = uslpDO.getPartitionPrecomputePercent();
			// The precompute percent is passed as text together with the hierarchy and level
			// names, so 35 becomes the string 35.
			String strPrecomputePercent = new Integer(precomputePercent).toString();
			slsPrecomputes.add(new PrecomputeSelection(uslpDO.getPartitionHierarchyDO().getName(), uslpDO.getPartitionHierarchyLevelDO().getLevelName(), strPrecomputePercent));
		}
		return slsPrecomputes;
	}
	
	public void resetSecondaryLevelPartitions() {
		m_secondaryLevelPartitions.clear();
	}
	
	/**
	 * Appends without checking for an existing entry for the same level.
	 */
	public void addSecondaryLevelPartition(UDimensionDO dimDO, UHierarchyDO hDO, PartitionHierarchyLevel hlDO, Integer precomputePercent) {
		m_secondaryLevelPartitions.add(new USecondaryLevelPartitionDO(dimDO, hDO, hlDO, precomputePercent));
	}
	
	public void setIsSQLExpressionsEnabled(boolean value) {
		m_isSQLExpressions = value;
	}
	
	/**
	 * The first object classification decides: the text after its first = is parsed, so
	 * SQLExpressions=true gives true and anything other than true, in any case, gives false. With
	 * no classification the stored flag answers; with no cube the result is false.
	 */
	public boolean isSQLExpressionsEnabled() {
		if (getCube() != null) {
			List<String> objectClassifications = getCube().getObjectClassifications();
			if (objectClassifications.isEmpty()) {
				return m_isSQLExpressions;
			} else {
				String sqlExpressionsClassStr = objectClassifications.get(0);
				return Boolean.valueOf(sqlExpressionsClassStr.substring(sqlExpressionsClassStr.indexOf("=") + 1));
			}				

		}
		
		return false;
	}
}
