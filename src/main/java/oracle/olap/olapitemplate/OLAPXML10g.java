/*
 * Imports and exports analytic workspace definitions as AWXML documents for a workspace data
 * object. importXml parses the document into AWAction objects and runs them when a workspace is
 * given. It then walks the parsed objects in document order: an AW is renamed into the target
 * schema and created, and later dimensions, cubes, measure folders and measures are attached to
 * the most recently seen AW. exportXml reads each requested object's definitions, writes its base
 * object as a Create action, and wraps all of them in one header and footer.
 * readInteractionFromReader is the shared parsing step, and it ends the transaction on success or
 * rolls it back on AWException.
 */
package oracle.olap.olapitemplate;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.AWAction.AWAction;
import oracle.AWAction.Create;
import oracle.AWAction.Interaction;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWException;
import oracle.AWXML.AWHandlerBase;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureFolder;
import oracle.olap.app.metadata.OLAPXML;
import oracle.olap.app.metadata.OLAPXMLExportOptions;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class OLAPXML10g implements OLAPXML
{
    private final DatabaseDO dbDO;
    /**
     * May be null. importXml then starts with no AW, and readInteractionFromReader only parses.
     */
    private final WorkspaceDO wkspDO;
    
    public OLAPXML10g(final DatabaseDO dbDO, final WorkspaceDO wkspDO)
    {
        this.dbDO = dbDO;
        this.wkspDO = wkspDO;
    }
    
    public void cleanup() throws Exception
    {
    }

    /**
     * format is the target schema name, and the suppressList entry under CUBE_NAME names the cube
     * that loose measures join. Any dimension, cube, folder or measure needs an AW first, either
     * the workspace's model AW or one that appears earlier in the list.
     */
    public List importXml(final Reader reader, final String format, final boolean suppressProperties, final Map<String, String> suppressList, final Object fRenameMap) throws Exception
    {
        ArrayList lList = readInteractionFromReader(wkspDO, reader);
        
        // cubes, measures, and measurefolders need to be added to their AW, and then the
        // whole AW added to its workspace.
        // Measurefolders omitted the cube they're part of, so need to match up by other means.
        Iterator<Object> it = lList.iterator();
        AW aAW = (wkspDO == null)? null: wkspDO.getModelAW();
        WorkspaceDO wDO = wkspDO;
        while (it.hasNext())
        {
          Object obj = it.next();
          if (obj instanceof AW)
          {
            aAW = (AW)obj;
            aAW.setSchema(format);
            // Set the workspace to the new schema.
            String awname = aAW.getName();
            // Only the part after the first dot is kept. For example, with format "HR",
            // "OLD.SALESAW" becomes "HR.SALESAW", and a name with no dot such as "SALESAW" also
            // becomes "HR.SALESAW".
            StringTokenizer st2 = new StringTokenizer(awname, ".");
            if (st2.countTokens()> 1)
            {
              st2.nextToken();
            }
            String shortname = st2.nextToken();
            awname = format + "." + shortname;
            aAW.setName(awname);
            // Replacing wDO means the final endTransaction applies to the workspace built for the
            // imported AW.
            wDO = new WorkspaceDO(dbDO, aAW);
            
            // Create the AW in the workspace.
            Interaction aInteraction = new Interaction();
            Create aAction = new Create(aInteraction);
            aAction.setActiveObject(aAW);
            aInteraction.addAWAction(aAction);
            aInteraction.setConnection(dbDO.getAWConnection());
            // The AW's derived measures are updated before the Create action executes, so the
            // created AW includes them.
            WorkspaceNode.updateAWBeansDerivedMeasure(aAW);
            aInteraction.execute();
          } else if (obj instanceof Dimension)
          {
            Dimension dim = (Dimension)obj;
            aAW.addDimension(dim);
          } else if (obj instanceof Cube)
          {
            Cube cube = (Cube)obj;
            
            // Updates the cube's derived measures in the Analytic Workspace.
            CubeDO.updateAWCubeDerivedMeasure(cube, format);
            aAW.addCube(cube);
          } else if (obj instanceof MeasureFolder)
          {
            MeasureFolder mf = (MeasureFolder)obj;

            // Collect all measures of the AW's cubes.
            ArrayList alCubeMeasures = new ArrayList();
            Iterator itCubes = aAW.getCubes().iterator();
            while (itCubes.hasNext())
            {
                Cube aCube = (Cube) itCubes.next();
                alCubeMeasures.addAll(aCube.getMeasures());
                alCubeMeasures.addAll(aCube.getDerivedMeasures());
            }
            // The measurefolders were read from XML might be incomplete, so need to
            //  replace incomplete measures with actual measures that live in cubes.
            Vector<Measure> orgMeasures = (Vector<Measure>)mf.getMeasures().clone();
            for (Measure measure: orgMeasures)
            {
                for (Measure realMeasure: (ArrayList<Measure>)alCubeMeasures)
                {
                    // Measures are matched by id, and a folder measure with no cube counterpart
                    // stays as it was read.
                    if (realMeasure.getId().equals(measure.getId()))
                    {
                        mf.removeMeasure(measure);
                        mf.addMeasure(realMeasure);
                    }
                }
            }
                    
            aAW.addMeasureFolder(mf);
          } else if (obj instanceof Measure && !(obj instanceof DerivedMeasure))
          {
            Measure measure = (Measure)obj;
            Iterator itCube = aAW.getCubes().iterator();
            while (itCube.hasNext())
            {
                Cube aCube = (Cube) itCube.next();
                // aAW might be (will be) a different object than *this*AW, so need to look in aAW for matching cubes.
                if (aCube.getName().equals(suppressList.get("CUBE_NAME")))
                {
                    aCube.addMeasure(measure);
                }
            }
          } else if (obj instanceof DerivedMeasure)
          {
            DerivedMeasure dm_measure = (DerivedMeasure)obj;
            Iterator itCube = aAW.getCubes().iterator();
            while (itCube.hasNext())
            {
                Cube aCube = (Cube) itCube.next();
                // aAW might be (will be) a different object than *this*AW, so need to look in aAW for matching cubes.
                if (aCube.getName().equals(suppressList.get("CUBE_NAME")))
                {
                    aCube.addDerivedMeasure(dm_measure);
                    // Update the cube's derived measures.
                    CubeDO.updateAWCubeDerivedMeasure(aCube, format);
                }
            }
          }
        }
        // One transaction end covers every object attached above; wDO is still wkspDO when no AW
        // was imported.
        wDO.endTransaction();
        return lList;
    }
    
    /**
     * Each recognized object in objectList is written, in list order, inside one header and footer.
     * An empty list, or one with no recognized type, writes nothing.
     */
    public void exportXml(final Writer writer, final List objectList, final Map<Object, String> idMap, final OLAPXMLExportOptions options) throws Exception
    {
        // obj is reset after each write so that an unrecognized list element does not write the
        // previous object again.
        BaseObject obj = null;
        StringBuilder xml = new StringBuilder();
        wkspDO.readDefinitions();
        Iterator<Object> it = objectList.iterator();
        while (it.hasNext())
        {
            Object ansObj = it.next();
            if (ansObj instanceof WorkspaceDO)
            {
                WorkspaceDO wDO = (WorkspaceDO) ansObj;
                wDO.readDefinitions();
                obj = wDO.getModelAW();
            } else if (ansObj instanceof DimensionDO)
            {
                DimensionDO dDO = (DimensionDO) ansObj;
                dDO.readDefinitions();
                obj = dDO.getBaseObject();
            } else if (ansObj instanceof CubeDO)
            {
                CubeDO cDO = (CubeDO) ansObj;
                cDO.readDefinitions(false);
                obj = cDO.getBaseObject();
            } else if (ansObj instanceof MeasureDO)
            {
                MeasureDO mDO = (MeasureDO) ansObj;
                obj = mDO.getBaseObject();
            } else if (ansObj instanceof DerivedMeasureDO)
            {
                DerivedMeasureDO dmDO = (DerivedMeasureDO) ansObj;
                obj = dmDO.getBaseObject();
            } else if (ansObj instanceof MeasureFolderDO)
            {
                MeasureFolderDO mfDO = (MeasureFolderDO) ansObj;
                obj = mfDO.getBaseObject();
            }
            if (obj != null)
            {
                Create aAction = new Create();
                aAction.setActiveObject(obj);
                xml.append(aAction.WriteToXML());
                obj = null;
            }
        }
        if (xml.length() > 0)
        {
            String xmlHeader = XMLUtilities.XMLHeader();
            String xmlFooter = XMLUtilities.XMLFooter();
            // Header and footer wrap the XML of all exported objects.
            writer.write(xmlHeader + xml + xmlFooter);
        }
    }
    
    private ArrayList readInteractionFromReader(final WorkspaceDO wsDO, final Reader reader) throws FileNotFoundException, IOException, SAXException, SQLException{
        ArrayList arrInteractionObjects = new ArrayList();
        // The handler receives the SAX events and collects the parsed actions and the references
        // it could not resolve.
        AWHandlerBase Processor = new AWHandlerBase();
        SAXParser parser = new SAXParser();
        parser.setValidationMode(0);
        parser.setContentHandler(Processor);
        parser.setEntityResolver(new EntityResolver()
        {
            public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
            {
                // Every external entity resolves to an empty input source instead of being loaded.
                return new InputSource(new StringReader(""));
            }
        });
        parser.setDTDHandler(Processor);
        parser.setErrorHandler(Processor);
        parser.parse(reader);
        // Runs after the whole document is parsed, so references can be resolved once all objects
        // are known.
        Processor.ProcessUnResolvedRefs();
        Vector parsedActions = Processor.getParsedActions();
        Interaction aInteraction = new Interaction();
        Iterator activeActionsIterator = parsedActions.iterator();
        while(activeActionsIterator.hasNext()){
            AWAction parsedAction = (AWAction)activeActionsIterator.next();
            aInteraction.addAWAction(parsedAction);
            // Each action is added to the interaction and owned by it. Actions without an active
            // object are still run but are left out of the returned list.
            parsedAction.setOwner(aInteraction);
            if(parsedAction.getActiveObject() != null){
                arrInteractionObjects.add(parsedAction.getActiveObject());
            }
        }
        // Without a workspace the actions are only parsed and returned, not executed.
        if(wsDO != null){
            aInteraction.setConnection(wsDO.getAWConnection());
            // the model reads the workspace attached read-only: it is attached read/write before the change
            AwAttachmentManager.getInstance().attach(wsDO.getConnection(), wsDO, wsDO.getQualifiedName(),
                AwAttachmentManager.READ_WRITE);
            // The workspace is attached read/write and made current before execute so the actions
            // apply to it.
            wsDO.makeCurrentInEngine();
            try {
                aInteraction.execute();
                wsDO.endTransaction();
            } catch (AWException e) {
                // Only an AWException triggers the rollback, and it is rethrown after.
                wsDO.rollback();
                throw e;
            }
        }
        return arrInteractionObjects;
    }
}
