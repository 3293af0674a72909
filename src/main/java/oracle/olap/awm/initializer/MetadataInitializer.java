package oracle.olap.awm.initializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.Cube;
import oracle.dss.connection.server.ConnectionImpl;
import oracle.dss.metadataManager.common.MDInitializer;
import oracle.dss.metadataManager.common.MDInitializerException;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSchema;
import oracle.olapi.metadata.mtm.MtmAWView;
import oracle.olapi.metadata.mtm.MtmBaseCube;
import oracle.olapi.metadata.mtm.MtmCube;
import oracle.olapi.metadata.mtm.MtmPartitionedCube;
import oracle.olapi.metadata.mtm.MtmTabularSource;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionProvider;

/**
 * The implementation of {@link MDInitializer} that restricts the MDM
 * root schema to the metadata of the current AW. Dimensions that do not
 * exist in the AW are removed, and only measures whose cubes belong to the
 * AW and are dimensioned like the given cube are kept. The kept dimensions
 * and measures are available through {@link #getDimensions()} and
 * {@link #getMeasures()}.
 */
public class MetadataInitializer implements MDInitializer {

    /**
     * Constructs this metadata initializer.
     * 
     * @param awName the name of the AW to read metadata from
     * @param awOwner the schema for <code>awName</code>
     */
    public MetadataInitializer(String awName, String awOwner) {
        // This constructor leaves the AW, cube and connection unset, but run needs them, so run
        // only works after the other constructor.
        m_awName = awName;
        m_awOwner = awOwner;
    }
    
    /**
     * Constructs this metadata iniitalizer.
     * 
     * @param conn the connection to the AW
     * @param aw the AW to read metadata from
     * @param cube the cube for which to return metadata
     */
    public MetadataInitializer(AWConnection conn, AW aw, Cube cube) {

        m_awconn = conn;
        m_curAW = aw;
        m_Cube = cube;
        m_awName = aw.getName();
        // Drops an owner prefix, so "OWNER.NAME" becomes "NAME". A dot at index 0 is left in
        // place.
        if (m_awName.indexOf(".") > 0) m_awName = m_awName.substring(m_awName.indexOf(".")+1);
        m_awOwner = aw.getSchema();
    }
      

    /**
     * Called when the associated metadata manager is to be initialized.
     * Retrieves the OLAPI metadata provider and restricts its root schema to
     * the dimensions and measures of the current AW, then commits the change.
     * 
     * @param  mgrServices services to be used for retrieving existing metadata 
     * and adding new metadata
     */
    public void run(MetadataManagerServices mgrServices) throws MDInitializerException {
        TransactionProvider subTxnProv = null;
        try {
            // Set the metadata provider
            m_metaProvider = null;
            PropertyBag props = new PropertyBag();
            props.setStrPropertyValue("Driver Type", "MDM");
            props.setStrPropertyValue("object_name", "MetadataProvider");
            try {
                m_metaProvider = (MdmMetadataProvider) mgrServices.getDriverSpecificObject(
                        props, null);
            } catch (MetadataManagerException mgrExc) {
                // A failed lookup is only reported. m_metaProvider stays null, so the later use
                // fails and ends in the outer catch.
                Logger.logError("MetadataManagerServices.run", mgrExc);
                MiscUtils.showError(mgrExc.getLocalizedMessage(), mgrExc);
            }

            // Set the transaction provider
            PropertyBag txnProps = new PropertyBag();
            ConnectionImpl connImpl = null;
            txnProps.setStrPropertyValue("TransactionProvider", "");

            MetadataManagerImpl mgrImpl = (MetadataManagerImpl) mgrServices;
            ConnectionImpl[] impls = mgrImpl.getConnectionImpls();
            // The first connection with driver type MDM supplies the transaction. The loop also
            // tolerates a null array.
            for (int i = 0; impls != null && i < impls.length; ++i) {
                if ("MDM".equals(impls[i].getDriverType())) {
                    connImpl = impls[i];
                    break;
                }
            }
            TransactionProvider txnProv = (TransactionProvider) connImpl.getTransactionProvider();
            Transaction txn = (Transaction) connImpl.getTransaction();
            // The schema edits below run in a subtransaction of the connection's current
            // transaction. The prepare and commit at the end apply them.
            txnProv.setCurrentTransaction(txn);
            txnProv.beginSubtransaction();
            subTxnProv = txnProv;

            // read schema from provider and check dimensions
            DataProvider dataProvider = m_metaProvider.getDataProvider();
            dataProvider.getFundamentalMetadataProvider().getDateDataType();
            dataProvider.getFundamentalMetadataProvider().getNumberDataType();
            dataProvider.getFundamentalMetadataProvider().getIntegerDataType();
            dataProvider.getFundamentalMetadataProvider().getStringDataType();
            dataProvider.getFundamentalMetadataProvider().getBooleanDataType();

            m_metaProvider.getMdmCustomObjectFactory();
            m_metaProvider.getMtmObjectFactory();
            m_metaProvider.getMtmCustomObjectFactory();

            MdmSchema schema = m_metaProvider.getRootSchema();

            Iterator iter;
            List dimensions = schema.getDimensions();

            Iterator iterator = dimensions.iterator();
            MdmPrimaryDimension dim = null;
            // remove all dimensions which don't exist in the AW
            while (iterator.hasNext()) {
                dim = (MdmPrimaryDimension) iterator.next();
                // Dimensions are matched to the AW by name. Those not found are dropped from the
                // root schema, and the rest are recorded for getDimensions.
                if (m_curAW.findDimension(dim.getName()) == null) {
                    schema.removeDimension(dim);
                } else {
                    m_Dimensions.add(dim);
                }
            }

            // get all measures from subschema of the cube from root schema, add that non-existed to the root schema for restoring
            List subSchemas = schema.getSubSchemas();

            for (iter = subSchemas.iterator(); iter.hasNext();) {
                MdmSchema subSchema = (MdmSchema) iter.next();
                List measures = subSchema.getMeasures();
                for (Iterator iterator1 = measures.iterator(); iterator1.hasNext();) {
                    MdmMeasure mea = (MdmMeasure) iterator1.next();
                    // The contains check keeps a measure shared by several subschemas from being
                    // added twice.
                    if (!schema.getMeasures().contains(mea)) schema.addMeasure(mea);
                }

            }

            // get all measures from the measure dimension, add that non-existed to the root schema for restoring
            List meas = schema.getMeasureDimension().getMeasures();
            for (iterator = meas.iterator(); iterator.hasNext();) {
                MdmMeasure measure = (MdmMeasure) iterator.next();
                if (!schema.getMeasures().contains(measure)) schema.addMeasure(measure);
            }

            // check measures
            schema.getMeasures();
            Cube curCube = m_Cube;
            // A measure survives only if its cube is in this list of cubes dimensioned like
            // m_Cube.
            ArrayList cubes = WorkspaceDO.getLikeDimensionedCubes(m_awconn, m_curAW, curCube);

            List testMeasures = meas;
            iterator = testMeasures.iterator();
            while (iterator.hasNext()) {
                MdmMeasure measure = (MdmMeasure) iterator.next();
                boolean findAW = false;
                // filter the measures by the AW of the table behind each measure's cube
                String tableAW = null;
                // tableAW is set only for partitioned cubes whose base cube reads from an AW view.
                // For any other cube it stays null, and the measure is removed below.
                MtmCube mtmCube = measure.getMeasureMap().getCube();
                if (mtmCube instanceof MtmPartitionedCube) {
                    MtmPartitionedCube partCube = ((MtmPartitionedCube) mtmCube);
                    MtmBaseCube baseCube = partCube.getDefaultBaseCube();
                    if (baseCube != null) {
                        MtmTabularSource table = baseCube.getTable();
                        if (table instanceof MtmAWView) tableAW = ((MtmAWView) table).getAWName();
                    } else {
                        // With no default base cube, the first base cube stands in.
                        List baseCubes = ((MtmPartitionedCube) mtmCube).getBaseCubes();
                        if (baseCubes.size() > 0) {
                            baseCube = (MtmBaseCube) baseCubes.get(0);
                            MtmTabularSource table = baseCube.getTable();
                            if (table instanceof MtmAWView) tableAW = ((MtmAWView) table).getAWName();
                        } else {
                            // A partitioned cube with no base cubes at all is skipped. Its measure
                            // is neither kept in m_Measures nor removed from the schema.
                            continue;
                        }
                    }

                }

                String measCubeName = measure.getMeasureMap().getCube().getName();
                // Drops the owner prefix. A name without a dot is kept whole, because indexOf
                // gives -1 and the substring starts at 0.
                measCubeName = measCubeName.substring(measCubeName.indexOf(".") + 1);
                Cube cube = m_curAW.findCube(measCubeName);
                String curAWName = m_curAW.getName();
                // Compares like with like. An AW name "OWNER.SALES" is cut to "SALES" only when
                // the table's AW name "SALES" carries no owner.
                if (m_curAW.getName().indexOf(".") >= 0 && tableAW != null && tableAW.indexOf(".") == -1)
                    curAWName = m_curAW.getName().substring(m_curAW.getName().indexOf(".") + 1);
                boolean tableAWAbsend = true;
                // The AW names are compared without regard to case.
                if (cube != null && tableAW != null && curAWName.equalsIgnoreCase(tableAW)) {
                    tableAWAbsend = false;
                    findAW = cubes.indexOf(cube) >= 0 ? true : false;
                }

                // A measure is kept only if all three hold: its table's AW matches, its cube
                // exists in this AW, and that cube is like-dimensioned. Every other measure
                // checked here leaves the root schema.
                if (!tableAWAbsend && cube != null && cubes.indexOf(cube) >= 0) {
                    m_Measures.add(measure);
                } else {
                    schema.removeMeasure(measure);
                }
            }
            schema.getMeasures();
            // removed the subschemas
            for (Iterator iterator1 = schema.getSubSchemas().iterator(); iterator1.hasNext();) {
                MdmSchema childSchema = (MdmSchema) iterator1.next();
                schema.removeSubSchema(childSchema);
            }
            // Prepare and commit are guarded separately. A failed prepare is reported, and the
            // commit is still attempted.
            try {
                txnProv.prepareCurrentTransaction();
            } catch (Exception e) {
                Logger.logError("MetadataManagerServices.run", e);
                MiscUtils.showError(e);
            }
            try {
                txnProv.commitCurrentTransaction();
            } catch (Exception e) {
                Logger.logError("MetadataManagerServices.run", e);
                MiscUtils.showError(e);
            }
        } catch (Exception e) {
            if (subTxnProv != null) {
                try {
                    subTxnProv.rollbackCurrentTransaction();
                } catch (Exception re) {
                    Logger.logError("MetadataManagerServices.run", re);
                }
            }
            // Every failure is logged and rethrown, so the caller of attach stops and shows it
            // rather than going on with a partly restricted schema.
            Logger.logError("MetadataManagerServices.run", e);
            throw new MDInitializerException(e.getLocalizedMessage(), e);
        }
    }

    /**
     *
     * @param schema schema
     * @param dimName dimension name
     * @param hierName level hierarchy name
     * @return LevelHierarchy
     */

    private MdmLevelHierarchy getHierarchy(MdmSchema schema, String dimName, String hierName) {
        // Names are matched without regard to case, and the first match wins. Returns null when
        // either the dimension or the hierarchy is not found.
        MdmLevelHierarchy levHier = null;
        List dims = schema.getDimensions();

        Iterator iterator = dims.iterator();
        MdmPrimaryDimension targetdim = null;
        MdmLevelHierarchy curlevHier = null;
        while (iterator.hasNext()) {
            MdmPrimaryDimension dim = (MdmPrimaryDimension) iterator.next();

            if (dim.getName().equalsIgnoreCase(dimName)) {
                targetdim = dim;
                break;
            }
        }

        if (targetdim != null) {
            List hies = targetdim.getHierarchies();
            iterator = hies.iterator();

            while (iterator.hasNext()) {
                curlevHier = (MdmLevelHierarchy) iterator.next();
                if (curlevHier.getName().equalsIgnoreCase(hierName)) {
                    levHier = curlevHier;
                    break;
                }
            }
        }

        return levHier;
    }

    /**
     * This is the live vector filled by run, not a copy. It is empty until run has completed the
     * dimension step.
     */
    public Vector getDimensions() {
        return m_Dimensions;
    }

    /**
     * This is the live vector filled by run. It holds only measures that passed the AW and cube
     * checks.
     */
    public Vector getMeasures() {
        return m_Measures;
    }

    public MdmMetadataProvider getMetadataProvider() {
        return this.m_metaProvider;
    }

    public AW getCurrentAW() {
        return m_curAW;
    }

    private AW m_curAW;

    private Cube m_Cube;

    private AWConnection m_awconn;

    private String m_awName;

    private String m_awOwner;

    private boolean m_readMetadata = true;

    /** The dimensions placed at the root schema */
    private Vector m_Dimensions = new Vector(0);

    /**
     * The measures appearing from the AW
     */
    private Vector m_Measures = new Vector(0);

    /** The OLAPI metadata provider */
    private MdmMetadataProvider m_metaProvider;

}
