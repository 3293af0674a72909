/*
 * Moves OLAP DML object definitions between the database and text marked with comment-style
 * headers. saveDMLObjects writes each object as a name header followed by a code block holding its
 * fetched definition, and getDMLFromXML parses that format back into a name-to-definition map.
 * executeCreateDML then creates the map's objects in a workspace, grouping them by the type word
 * that follows the name so plain dimensions precede alias, concat and XML dimensions, then
 * composites, partitions and everything else. Each object is created, compiled when compilable,
 * then the workspace is updated and committed on its own; a failure is shown and the workspace is
 * detached and reattached. getDMLFileNames and createDMLAskUser find .dml files beside seed XML
 * files and ask whether to run them.
 */
package oracle.olap.cubetemplate;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;

public class DMLTemplate
{
	/**
	 * The writer and the parser both rely on these exact markers. The object name sits between
	 * this marker and the next "-->".
	 */
	static final String TEMPLATE_DML_OBJECT = "<!-- OLAP DML OBJECT:";
	static final String TEMPLATE_DML_CODE   = "<!-- OLAP DML CODE";

	/**
	 * Receives the SQL errors caught while creating objects, so the batch can continue past a
	 * failed object.
	 */
	private final ErrorDisplay errorDisplay;
	private final Resources resources;

	public DMLTemplate(ErrorDisplay errorDisplay, Resources resources)
	{
		this.errorDisplay = errorDisplay;
		this.resources= resources;
  }

/**
 * given seed file names produce the sibling DML file names
 */
	public static List<String> getDMLFileNames(String[] xmlNames)
	{
		List<String> dmlNames = new ArrayList<String>();
		String dmlfileName = null;
		if (xmlNames != null)
		{
			for (int i = 0; i < xmlNames.length; i++)
			{
				dmlfileName = xmlNames[i];
				if (dmlfileName.toUpperCase().endsWith(".XML"))
					dmlfileName = dmlfileName.substring(0, dmlfileName.length() - 4);
				if (xmlNames[i].endsWith(".XML"))
					dmlfileName= dmlfileName + ".DML";
				if (xmlNames[i].endsWith(".xml"))
					dmlfileName= dmlfileName + ".dml";
				File dmlFile = new File(dmlfileName);
				if (dmlFile.exists())
					dmlNames.add(dmlfileName);
			}
		}
		return (dmlNames);
	}

/**
 * if dml files exist for the seed file, ask the user if it should be executed
 */
	public boolean createDMLAskUser(List<String> dmlFileNames, Component parent)
	{
		if (dmlFileNames.size() > 0)
		{
			StringBuffer names = new StringBuffer();
			for (String fileName : dmlFileNames)
				names.append(fileName + ",");
			// Drops the trailing comma. This is safe because the list is non-empty here, so at
			// least one name and comma were appended.
			names.delete(names.length() - 1, names.length());

			// Returns true only for the Yes answer; closing the dialog or choosing No both give
			// false.
			if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(parent,
					resources.getString("XML.IMPORT.CREATE.DML", names.toString()),
					resources.getString("XML.IMPORT.CREATE.DML.TITLE"), JOptionPane.YES_NO_OPTION))
				return (true);
		}
		return (false);
	}

	/**
	 * Each object costs one fetchDefinition round trip. With the header, an entry is a newline,
	 * the name marker, the name, "-->", a newline, the code marker, a newline, the definition, two
	 * newlines and "-->". Without it, the output is bare definitions separated by blank lines.
	 */
	public static void saveDMLObjects(Writer out, List<DMLObject> dmlObjects, boolean includeHeader)
			throws IOException,
			SQLException
	{

		if (!dmlObjects.isEmpty())
		{
			for (DMLObject dmlObject : dmlObjects)
			{
				if (includeHeader)
				{
					out.write('\n');
					out.write(TEMPLATE_DML_OBJECT);
					out.write(dmlObject.getName());
					out.write("-->\n");

					out.write(TEMPLATE_DML_CODE);
					out.write('\n');
					out.write(dmlObject.fetchDefinition());
					out.write("\n\n-->");
				}
				else
				{
					out.write(dmlObject.fetchDefinition());
					out.write("\n\n");
				}
			}
		}
	}

	/**
	 * The argument is read as a file when a file by that name exists; otherwise it is parsed as
	 * the marked text itself. An empty or null argument, or text with no object marker, yields an
	 * empty map.
	 */
	public static Map<String, String> getDMLFromXML(String dmlOrFIleName)
			throws IOException
	{
		Map<String, String> dmlMap = new HashMap<String, String>();
		String dmlObjName = "";
		String dmlObjDef = "";
		int startIndx = 0;
		int len = 0;
		String dml = "";

		if (dmlOrFIleName != null && dmlOrFIleName.length() > 0)
		{
			if (new File(dmlOrFIleName).exists())
				dml = readFile(dmlOrFIleName);
			else
				/* given the dml text itself rather than a file name */
				dml = dmlOrFIleName;

			if (dml != null)
			{
				startIndx = dml.indexOf(TEMPLATE_DML_OBJECT);
				if (startIndx > -1)
				{
					boolean moreDefs = true;
					String dmlDeffs = dml.substring(dml.indexOf(TEMPLATE_DML_OBJECT));
					while (moreDefs)
					{
						if (dmlDeffs.length() > 0)
						{
							startIndx = dmlDeffs.indexOf(TEMPLATE_DML_OBJECT);
							if (startIndx > -1)
							{
								dmlObjName = "";
								dmlObjDef = "";

								startIndx = dmlDeffs.indexOf(TEMPLATE_DML_OBJECT);
								// The name runs up to the first "-->" after the marker and is
								// trimmed. It is left empty when nothing lies between them.
								int endIndx = dmlDeffs.indexOf("-->", startIndx + TEMPLATE_DML_OBJECT.length());
								len = endIndx - (startIndx + TEMPLATE_DML_OBJECT.length());
								if (len > 0)
								{
									dmlObjName = dmlDeffs.substring(startIndx + TEMPLATE_DML_OBJECT.length(), endIndx);
									dmlObjName = dmlObjName.trim();
								}
								// Skips the three characters of "-->" and the newline
								// saveDMLObjects writes after it.
								dmlDeffs = dmlDeffs.substring(endIndx + 4);

								startIndx = dmlDeffs.indexOf(TEMPLATE_DML_CODE);
								// The end index sits one character before the closing "-->". For
								// example, the block "<!-- OLAP DML CODE\nDEFINE X DIMENSION
								// TEXT\n\n-->" yields "\nDEFINE X DIMENSION TEXT\n": the leading
								// newline is kept and one of the two trailing newlines is dropped.
								endIndx = dmlDeffs.indexOf("-->", startIndx + TEMPLATE_DML_CODE.length()) - 1;
								len = endIndx - (startIndx + TEMPLATE_DML_CODE.length());
								if (len > 0)
								{
									dmlObjDef = dmlDeffs.substring(startIndx + TEMPLATE_DML_CODE.length(), endIndx);
								}

								// Entries lacking a name or code are skipped. A repeated name
								// keeps the later definition, because HashMap.put replaces the
								// earlier value.
								if (dmlObjName.length() > 0 && dmlObjDef.length() > 0)
									dmlMap.put(dmlObjName, dmlObjDef);

								// Moves past the closing "-->" so the next loop pass starts at the
								// following object marker. In the example above this leaves an
								// empty string, which ends the loop.
								if (endIndx > 0)
									dmlDeffs = dmlDeffs.substring(endIndx + 4);
								else
									moreDefs = false;
							}
							else
								moreDefs = false;
						}
						else
							moreDefs = false;
					}
				}
			}
		}
		return (dmlMap);
	}

	/**
	 * Creates each of the dml objects provided. If the dml object exists and
	 * replace is true the dml object is dropped then created.
	 */
	public boolean executeCreateDML(Connection conn, String aw,
			Map<String, String> dmlObjNamesAndDefs) throws SQLException, IOException
	{
		return executeCreateDML(conn, aw, dmlObjNamesAndDefs, false);
	}

	/**
	 * Creates each of the dml objects provided. If the dml object exists and
	 * replace is true the dml object is dropped then created.
	 */
	public boolean executeCreateDML(Connection conn, String aw,
			Map<String, String> dmlObjNamesAndDefs, boolean replace)
			throws SQLException, IOException
	{
		boolean updatedAW = false;
		boolean dmlCreated = false;

		// Attaches the workspace once before any object is checked or created; createDMLObject
		// relies on it being attached.
		DMLObject.runDML(conn, DMLObject.ATTACH_AW, aw);

		Set<String> dmlObjectNames = dmlObjNamesAndDefs.keySet();
		List<DMLObject> dimensionDMLObjects = new ArrayList<DMLObject>();
		List<DMLObject> aliasDimensionDMLObjects = new ArrayList<DMLObject>();
		List<DMLObject> concatDimensionDMLObjects = new ArrayList<DMLObject>();
		List<DMLObject> xmlDimensionDMLObject = new ArrayList<DMLObject>();
		List<DMLObject> compositeDMLObjects = new ArrayList<DMLObject>();
		List<DMLObject> partitionDMLObjects = new ArrayList<DMLObject>();
		List<DMLObject> otherDMLObjects = new ArrayList<DMLObject>();
		for (String dmlObjectName : dmlObjectNames)
		{
			DMLObject dmlObjectToCreate = new DMLObject(conn, aw,
					dmlObjectName, dmlObjNamesAndDefs.get(dmlObjectName));
			String dmlDefinition = dmlObjectToCreate.getDefinition();
			// Takes the text after the first occurrence of the object name and trims it; its first
			// word is treated as the object type. For "DEFINE SALES VARIABLE NUMBER" with name
			// SALES, the remaining text is "VARIABLE NUMBER" and the type is VARIABLE.
			String dmlObjectDefinitionToCreate = dmlDefinition.substring(
					dmlDefinition.indexOf(dmlObjectName)
							+ dmlObjectName.length()).trim();
			int nextSpaceIndex = dmlObjectDefinitionToCreate.indexOf(" ");
			int nextNewLineIndex = dmlObjectDefinitionToCreate.indexOf("\n");
			int endNextObjectType;
			// Ends the type word at whichever comes first, a space or a newline. With neither
			// present the index is 0, so the type is empty and the object falls into the other
			// group.
			if (nextSpaceIndex > 0)
				if (nextNewLineIndex > 0)
					endNextObjectType = nextSpaceIndex < nextNewLineIndex ? nextSpaceIndex
							: nextNewLineIndex;
				else
					endNextObjectType = nextSpaceIndex;
			else if (nextNewLineIndex > 0)
				endNextObjectType = nextNewLineIndex;
			else
				endNextObjectType = 0;
			String nextObjectType = dmlObjectDefinitionToCreate.substring(0, endNextObjectType);
			nextObjectType = nextObjectType.trim();
			dmlObjectDefinitionToCreate = dmlObjectDefinitionToCreate.substring(endNextObjectType + 1);
			if (nextObjectType.equalsIgnoreCase(DMLObject.OLAP_DML_TYPE_DIMENSION))
			{
				// Dimension subtypes are checked only when the type word ended at a space. The
				// remainder must start with "ALIASOF ", "<" or "CONCAT "; for example "DEFINE GEOG
				// DIMENSION CONCAT (A B)" goes to the concat list.
				if (endNextObjectType == nextSpaceIndex)
				{
					if (dmlObjectDefinitionToCreate.indexOf("ALIASOF ") == 0)
					{
						aliasDimensionDMLObjects.add(dmlObjectToCreate);
						continue;
					}
					if (dmlObjectDefinitionToCreate.indexOf("<") == 0)
					{
						xmlDimensionDMLObject.add(dmlObjectToCreate);
						continue;
					}
					if (dmlObjectDefinitionToCreate.indexOf("CONCAT ") == 0)
					{
						concatDimensionDMLObjects.add(dmlObjectToCreate);
						continue;
					}
				}
				dimensionDMLObjects.add(dmlObjectToCreate);
			}
			else if (nextObjectType.equalsIgnoreCase(DMLObject.OLAP_DML_TYPE_PARTITION))
				partitionDMLObjects.add(dmlObjectToCreate);
			else if (nextObjectType.equalsIgnoreCase(DMLObject.OLAP_DML_TYPE_COMPOSITE))
				compositeDMLObjects.add(dmlObjectToCreate);
			else
				otherDMLObjects.add(dmlObjectToCreate);
		}

		/* create plain dimensions first, then the dimensions built on them, composites, partitions and the rest */
		dmlCreated = false;
		// The groups run in a fixed order so that objects defined on a dimension find it already
		// created. The method returns true if any single object was created.
		Iterator<DMLObject> iter = dimensionDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = aliasDimensionDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = concatDimensionDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = xmlDimensionDMLObject.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = compositeDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = partitionDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		iter = otherDMLObjects.iterator();
		while (iter.hasNext())
		{
			DMLObject element = iter.next();
			updatedAW = createDMLObject(conn, element, replace);
			if (updatedAW)
				dmlCreated = updatedAW;
		}
		return dmlCreated;
	}

	/**
	 * Does nothing and returns false when the object exists and replace is false. Otherwise it
	 * returns true only after the object is created and committed.
	 */
	private boolean createDMLObject(Connection conn,
			DMLObject dmlObjectToCreate, boolean replace) throws SQLException,
			IOException
	{
		boolean dmlCreated = false;
		String aw = dmlObjectToCreate.getWorkspace();
		boolean exists = dmlObjectToCreate.isExists();
		if (!exists)
			try
			{
				dmlObjectToCreate.create();
				// A compile error on a newly created object is ignored, leaving the object
				// created. In the replace branch below, a compile error instead reaches the outer
				// catch.
				try
				{
					if (dmlObjectToCreate.isCompilable())
						dmlObjectToCreate.compile();
				}
				catch (SQLException e)
				{
				}
				// Updates and commits after each object, so objects created earlier stay saved
				// even if a later one fails.
				DMLObject.runDML(conn, DMLObject.UPDATE_AW, aw);
				conn.commit();
				dmlCreated = true;
			}
			catch (SQLException sqlEx)
			{
				// Shows the error, then detaches and reattaches the workspace so the next object
				// starts from the saved state.
				errorDisplay.show(sqlEx);
				DMLObject.runDML(conn, DMLObject.DETACH_AW, aw);
				DMLObject.runDML(conn, DMLObject.ATTACH_AW, aw);
			}
		else if (exists && replace)
		{
			try
			{
				dmlObjectToCreate.drop();
				dmlObjectToCreate.create();
				if (dmlObjectToCreate.isCompilable())
					dmlObjectToCreate.compile();
				DMLObject.runDML(conn, DMLObject.UPDATE_AW, aw);
				conn.commit();
				dmlCreated = true;
			}
			catch (SQLException sqlEx)
			{
				errorDisplay.show(sqlEx);
				DMLObject.runDML(conn, DMLObject.DETACH_AW, aw);
				DMLObject.runDML(conn, DMLObject.ATTACH_AW, aw);
			}
		}
		return dmlCreated;
	}

	/**
	 * Returns an empty string for a missing file. It decodes the file as UTF-8 into a buffer of
	 * the file length plus 100 chars, reading one char per call until end of stream or a full
	 * buffer.
	 */
	public static String readFile(String fileName) throws IOException
	{
		FileInputStream fistr = null;
		InputStreamReader isr = null;
		File f = new File(fileName);
		if (!f.exists())
			return "";
		else
		{
			long len = f.length() + 100;
			char[] stuff = new char[(int) len];
			int c = 0;
			int offset = 0;
			try
			{
				fistr = new FileInputStream(fileName);
				isr = new InputStreamReader(fistr, "UTF-8");
				while ((c >= 0) && (offset < len))
				{
					c = isr.read(stuff, offset, 1);
					offset++;
				}
				return new String(stuff).trim();
			}
			catch (IOException e)
			{
				throw e;
			}
			finally
			{
				try
				{
					if (isr != null)
						isr.close();
					if (fistr != null)
						fistr.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
}
