/*
 * Imports OLAP XML template text into a target schema, renaming incoming objects to names chosen
 * against the namespace validator. processXML handles templates of a single object type.
 * processAWXML handles a whole workspace, also renaming the workspace and setting its tablespace.
 * Both follow the same order: preprocess the XML, build a rename map, rewrite descriptions and set
 * every MVOption to NONE, rename, import, commit, then run creation DML if the template carries
 * DML objects. The extras map, newNames list and validator persist on the instance, so names
 * chosen in one call count as taken in later calls.
 */
package oracle.olap.cubetemplate;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import oracle.olap.app.metadata.OLAPPersistence;
import oracle.olap.app.metadata.OLAPXML;
import oracle.olap.awm.dataobject.NameResolver;

import org.xml.sax.SAXException;

public class PasteOLAPXML {

	public PasteOLAPXML(Connection con, OLAPXML olapXML, OLAPPersistence olapPersistence, DMLTemplate dmlt, NamespaceValidator nValidator) {
		this.conn = con;
		this.olapPersistence = olapPersistence;
		this.olapXML = olapXML;
		this.dmlt = dmlt;
		this.validator = nValidator;

	}

	// returns the first new object name, or null if there is none
	public String processXML(String xml, String targetSchema, String awName, String schemaAWName) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException, TransformerConfigurationException,
			TransformerException, SQLException, Exception {
		// SCHEMA.AW, and SCHEMA.CUBE
		Map<String, String> bindMap = generateBindMap(schemaAWName);

		// Also parses the XML and sets the template type, which getObjectNames and the type-driven
		// generateRenameMap both rely on, so preprocessing must come first.
		templateProcessor = new TemplatePreprocessor(bindMap, null);
		templateProcessor.preprocessDocument(new StringReader(xml));
		templateType = templateProcessor.getTemplateType();

		// Taking the size before renaming lets the return value pick the first name added by this
		// call rather than by an earlier one.
		int firstNew = newNames.size();
		ConflictRenameMap renameMap = generateRenameMap(schemaAWName, getObjectNames());

		// The description XPaths select elements by their template names, so they are applied
		// before renameDocument runs.
		changeDescriptions();
		turnOffMVOptions();

		templateProcessor.renameDocument(renameMap);
		String document = templateProcessor.getDocument();

		olapXML.importXml(new StringReader(document), targetSchema, true, bindMap, null);
		olapPersistence.commit();

		// For example, targetSchema "S" and awName "AW1" give "S.AW1" as the DML target.
		String targetCubeName = targetSchema + '.' + awName;
		
		Map<String, String> relMap = new HashMap<String, String>();
		relMap.putAll(templateProcessor.getDMLObjects());
		
		if( !relMap.isEmpty())
			dmlt.executeCreateDML(conn, targetCubeName, relMap, true);

		// newNames keeps insertion order across calls, so this is the first name added in this
		// call.
		return newNames != null && newNames.size() > firstNew ? newNames.get(firstNew) : null;
	}

	public void processAWXML(String xml, String targetSchema, String awName, String tablespaceName) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException,
	TransformerConfigurationException, TransformerException, SQLException, Exception {
		// bind map not used for workspaces
		Map<String, String> bindMap = new HashMap<String, String>();
		
		templateProcessor = new TemplatePreprocessor(bindMap, null);
		// This overload also runs preprocessDocument on the XML, which this method needs before
		// any XPath change or rename.
		ConflictRenameMap renameMap = generateRenameMap(xml, awName);
		changeDescriptions();
		turnOffMVOptions();
		setTableSpace(tablespaceName);

		templateProcessor.renameDocument(renameMap);

		String document = templateProcessor.getDocument();

		olapXML.importXml(new StringReader(document), targetSchema, true, bindMap, null);
		olapPersistence.commit();

		String targetAWName = targetSchema + '.' + awName;
		
		Map<String, String> relMap = new HashMap<String, String>();
		relMap.putAll(templateProcessor.getDMLObjects());
		
		if( !relMap.isEmpty())
			dmlt.executeCreateDML(conn, targetAWName, relMap, true);
	}

	/**
	 * Both keys bind to the same value. For example, "S.AW1" is used for both AW_NAME and
	 * CUBE_NAME.
	 */
	private Map<String, String> generateBindMap(String targetCubeFullyQualifiedName) {
		Map<String, String> bindMap = new HashMap<String, String>();
		bindMap.put(AW_NAME, targetCubeFullyQualifiedName);
		bindMap.put(CUBE_NAME, targetCubeFullyQualifiedName);
		return bindMap;
	}

	private List<String> getObjectNames( ) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException, TransformerConfigurationException, TransformerException {
		List<String> objNames = new ArrayList<String>();

		String scope = null;
		// A null scope asks for the top-level objects of the template's own type.
		List<TreeNode> nodes = templateProcessor.getObjects(templateType, scope);
		for (TreeNode node : nodes) {
			objNames.add(node.getUserObject().toString());
		}
		
		return objNames;
	}

	/**
	 * Collects dimension, cube and workspace names before renaming any of them. Unlike the
	 * type-driven overload, it records no entries in newNames. Each name picked is registered with
	 * the validator, so later names in the loop and later calls avoid it.
	 */
	private ConflictRenameMap generateRenameMap(String xml, String targetCubeName) throws ParserConfigurationException, SAXException, IOException, TransformerConfigurationException, TransformerException, XPathExpressionException {

		// rename incoming objects as necessary
		ConflictRenameMap renameMap = new ConflictRenameMap();

		String scope = null;
		templateProcessor.preprocessDocument(new StringReader(xml));

		List<String> dimNames = new ArrayList<String>();
		List<String> cubeNames = new ArrayList<String>();
		List<String> awNames = new ArrayList<String>();

		List<TreeNode> nodes = templateProcessor.getObjects(ObjectType.DIMENSION, scope);
		for (TreeNode node : nodes) {
			dimNames.add(node.getUserObject().toString());
		}
		nodes = templateProcessor.getObjects(ObjectType.CUBE, scope);
		for (TreeNode node : nodes) {
			cubeNames.add(node.getUserObject().toString());
		}
		nodes = templateProcessor.getObjects(ObjectType.WORKSPACE, scope);
		for (TreeNode node : nodes) {
			awNames.add(node.getUserObject().toString());
		}
		
		for (String dimName : dimNames) {
			String newName = NameResolver.getNewNameString(dimName, validator);
			renameMap.addEntry(1, dimName);
			renameMap.updateEntryWithRename(1, dimName, newName);
			validator.addObject(newName, null, NamespaceValidator.Collision.DIMENSION);

			// The name list does not say whether a dimension is standard or time, so a description
			// path is registered for both element kinds.
			extras.put(String.format("/Metadata/StandardDimension[@Name='%1$s']/Description/@Value", dimName), newName);
			extras.put(String.format("/Metadata/TimeDimension[@Name='%1$s']/Description/@Value", dimName), newName);
		}
		for (String cubeName : cubeNames) {
			String newName = NameResolver.getNewNameString(cubeName, validator);
			renameMap.addEntry(2, cubeName);
			renameMap.updateEntryWithRename(2, cubeName, newName);
			validator.addObject(newName, null, NamespaceValidator.Collision.CUBE);
			
			extras.put(String.format("/Metadata/Cube[@Name='%1$s']/Description/@Value", cubeName), newName);
		}

		// Only the first workspace is renamed, to the given awName. A template with no workspace
		// makes get(0) throw IndexOutOfBoundsException.
		renameMap.addEntry(3, awNames.get(0) );
		renameMap.updateEntryWithRename(3, awNames.get(0), targetCubeName );

		return renameMap;
	}

	/**
	 * Chooses renames from templateType. Any other type, including WORKSPACE, MEASURE_FOLDER, ALL
	 * or null, yields an empty map and adds no new names.
	 */
	private ConflictRenameMap generateRenameMap(final String targetCubeName, List<String> nodeNames) throws SQLException {
		ConflictRenameMap renameMap = new ConflictRenameMap();

		if (templateType == ObjectType.DIMENSION) {
			for (String oldDimName : nodeNames) {
				String newName = NameResolver.getNewNameString(oldDimName, validator);
				renameMap.addEntry(1, oldDimName);
				renameMap.updateEntryWithRename(1, oldDimName, newName);
				validator.addObject(newName, null, NamespaceValidator.Collision.DIMENSION);
				newNames.add(newName);
				
				extras.put(String.format("/Metadata/StandardDimension[@Name='%1$s']/Description/@Value", oldDimName), newName);
				extras.put(String.format("/Metadata/TimeDimension[@Name='%1$s']/Description/@Value", oldDimName), newName);
			}
		} else if (templateType == ObjectType.CUBE) {
			for (String oldCubeName : nodeNames) {
				String newName = NameResolver.getNewNameString(oldCubeName, validator);
				renameMap.addEntry(2, oldCubeName);
				renameMap.updateEntryWithRename(2, oldCubeName, newName);
				validator.addObject(newName, null, NamespaceValidator.Collision.CUBE);
				newNames.add( newName );
				
				extras.put(String.format("/Metadata/Cube[@Name='%1$s']/Description/@Value", oldCubeName), newName);
			}
		}

		else if (templateType == ObjectType.MEASURE) {
			for (String oldMeasureName : nodeNames) {
				// Measure names are resolved within the target cube's scope. For processXML, that
				// scope is the schemaAWName it received.
				String newName = NameResolver.getNewNameString(targetCubeName, oldMeasureName, validator);
				renameMap.addEntry(5, oldMeasureName, targetCubeName);
				renameMap.updateEntryWithRename(5, targetCubeName, oldMeasureName, newName, targetCubeName);
				validator.addObject(newName, targetCubeName, NamespaceValidator.Collision.MEASURE);
				newNames.add( newName );

				// The path matches a base measure of that name under any Cube element in the
				// template.
				extras.put(String.format("/Metadata/Cube/Measure/BaseMeasure[@Name='%1$s']/Description/@Value", oldMeasureName), newName);
			}
		} else if (templateType == ObjectType.DERIVED_MEASURE) {
			for (String oldMeasureName : nodeNames) {
				String newName = NameResolver.getNewNameString(targetCubeName, oldMeasureName, validator);
				renameMap.addEntry(6, oldMeasureName, targetCubeName);
				renameMap.updateEntryWithRename(6, targetCubeName, oldMeasureName, newName, targetCubeName);
				validator.addObject(newName, targetCubeName, NamespaceValidator.Collision.DERIVED_MEASURE);
				newNames.add( newName );

				extras.put(String.format("/Metadata/Cube/Measure/DerivedMeasure[@Name='%1$s']/Description/@Value", oldMeasureName), newName);
			}
		}

		return renameMap;
	}

	private void changeDescriptions() throws XPathExpressionException {
		// Applies every entry gathered so far on this instance, including entries from earlier
		// calls.
		for (Map.Entry<String, String> entry : extras.entrySet())
			templateProcessor.setXPathValue(entry.getKey(), entry.getValue());
	}
	
	private void turnOffMVOptions() throws XPathExpressionException {
		// The pattern matches MVOption attributes on any element in the document.
		templateProcessor.setXPathValue("//@MVOption", "NONE");
	}
	
	private void setTableSpace(String tablespace) throws XPathExpressionException {
		templateProcessor.setXPathValue("/Metadata/AW/@TablespaceName", tablespace);
	}

	private final String AW_NAME = "AW_NAME";
	private final String CUBE_NAME = "CUBE_NAME";

	private TemplatePreprocessor templateProcessor;
	private ObjectType templateType;

	/**
	 * Maps a description-attribute XPath to the new object name written into it.
	 */
	private Map<String, String> extras = new HashMap<String,String>();
	/**
	 * New names in the order they were chosen, appended only by the type-driven rename path.
	 */
	private List<String> newNames = new ArrayList<String>();
	private final OLAPPersistence olapPersistence;
	private final OLAPXML olapXML;
	private final Connection conn;
	private final DMLTemplate dmlt;
	
	private NamespaceValidator validator;
}
