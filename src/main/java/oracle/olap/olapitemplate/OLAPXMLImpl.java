/*
 * Imports and exports OLAP API metadata XML through the database's MdmMetadataProvider. When the
 * last argument is a ConflictRenameMap, importXml first rewrites the document with
 * TemplatePreprocessor. It then imports the document into the named schema and cleans the mappings
 * of each imported standard dimension and cube. Each imported cube is wrapped in a UCubeDO kept in
 * cubes, and a later cleanup call recreates its ET view. Both importXml and exportXml reset that
 * list first, so cleanup acts only on the cubes from an import that was not followed by an export.
 */
package oracle.olap.olapitemplate;

import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.olap.app.metadata.OLAPXML;
import oracle.olap.app.metadata.OLAPXMLExportOptions;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UXMLParserCallback;
import oracle.olap.awm.dataobject.olapi.UXMLWriterCallback;
import oracle.olap.cubetemplate.ConflictRenameMap;
import oracle.olap.cubetemplate.TemplatePreprocessor;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmStandardDimension;

public class OLAPXMLImpl implements OLAPXML
{
    private final DatabaseDO dbDO;

    /**
     * Null until clearState runs, so cleanup expects importXml or exportXml to have been called.
     */
    ArrayList<UCubeDO> cubes;

    public OLAPXMLImpl(DatabaseDO dbDO)
    {
        this.dbDO = dbDO;
    }

    private void clearState()
    {
        cubes = new ArrayList<UCubeDO>();
    }

    public List importXml(Reader reader, String schemaName, boolean strict,
                          Map<String, String> idMapping, Object suppressList) throws Exception
    {
        clearState();
        MdmMetadataProvider mpm = dbDO.getMetadataProvider();

        UXMLParserCallback callback = new UXMLParserCallback(mpm);
        // The preprocessed text replaces the reader, so the provider imports the rewritten
        // document.
        if ((suppressList != null) && (suppressList instanceof ConflictRenameMap))
        {
            TemplatePreprocessor pproc = new TemplatePreprocessor(idMapping, (ConflictRenameMap) suppressList);
            String prepped = pproc.preprocessDocument(reader);
            reader = new StringReader(prepped);
        }
        // The schema name is looked up in the provider and used as the import target.
        MdmDatabaseSchema schema = (MdmDatabaseSchema) mpm.getMetadataObject(schemaName);
        List lList = mpm.importXML(reader, schema, strict, idMapping, callback);

        cleanupObjects(lList, schemaName);

        return lList;
    }

    public void cleanup() throws Exception
    {
        for (UCubeDO cube : cubes)
        {
            cube.recreateETView();
        }
    }

    private void cleanupObjects(List lList, String schemaName) throws Exception
    {
        // All cube wrappers made in this pass share this one WorkspaceDO.
        WorkspaceDO wDO = new WorkspaceDO(dbDO);
        for (Iterator it = lList.iterator(); it.hasNext();)
        {
            Object obj = it.next();
            if (obj instanceof MdmStandardDimension)
            {
                MdmStandardDimension dim = (MdmStandardDimension) obj;
                UDimensionMapDO.CleanMappings(dim);
            } else if (obj instanceof MdmCube)
            {
                MdmCube cube = (MdmCube) obj;
                UCubeMapDO.CleanMappings(cube);

                UCubeDO cubeDO = new UCubeDO(wDO, cube);
                cubes.add(cubeDO);

                // When isMVOn is true, refresh is enabled on the cube's UCubeMVDO and
                // forceAllDimensionMVs is called.
                if (cubeDO.isMVOn())
                {
                    cubeDO.getUCubeMVDO().setMVRefreshEnable(true);
                    cubeDO.getUCubeMVDO().forceAllDimensionMVs();
                }
            }

        }
    }

    public void exportXml(final Writer writer, final List objectList, final Map<Object, String> idMapping,
            final OLAPXMLExportOptions options) throws Exception
    {
        // Empties cubes, so a cleanup after an export recreates nothing.
        clearState();
        MdmMetadataProvider mpm = dbDO.getMetadataProvider();
        Map namespaceMapping = null;

        // The callback receives the options' in-schema mapping and suppress list. The namespace
        // mapping passed to the provider is null.
        UXMLWriterCallback callback = new UXMLWriterCallback(options.getInSchemaMapping(), options.getSuppressList());

        mpm.exportFullXML(writer, objectList, namespaceMapping, options.isIncludeOwnerString(), idMapping,
                          callback, options.getTargetVersion());
    }
}
