/*
 * Imports OLAP objects from a preprocessed XML template into a schema, and exports chosen objects
 * back to XML. createFromXML first asks about an optional DML script. It then runs collision
 * checking, renaming and the import on a SwingWorker while a modal busy dialog blocks the frame,
 * and inspects the worker's result afterwards. processXMLTemplate imports the document, commits
 * the persistence layer, and when DML is requested creates DML objects and runs the script against
 * the workspace. Failures end in the shared error display followed by a rollback.
 */
package oracle.olap.cubetemplate;

import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.metadata.ErrorLocalizer;
import oracle.olap.app.metadata.OLAPPersistence;
import oracle.olap.app.metadata.OLAPXML;
import oracle.olap.app.metadata.OLAPXMLExportOptions;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olapi.transaction.CommitException;

public class CubeTemplateManager {

	public static final String CUBE_BIND_VARIABLE = "CUBE_NAME";
	public static final String AW_BIND_VARIABLE = "AW_NAME";
	public static final String CUBE_RENAME_VARIABLE = "__CUBE_NAME__";
	public static final String AW_RENAME_VARIABLE = "__AW_NAME__";
	private final Connection conn;
	private final OLAPPersistence olapPersistence;
	private final Resources resources;
	private final ErrorDisplay errorDisplay;
	private final OLAPXML olapXML;
	/**
	 * saveToXML must call processObjects on this before reading its OLAP objects, bind map or DML
	 * objects.
	 */
	private final ExportPreprocessor dta;
	private final JFrame parentFrame;
	private final HelpProvider helpProvider;

	public CubeTemplateManager(ErrorDisplay errorDisplay, Resources res,
			HelpProvider helpProvider, JFrame parentFrame,
			OLAPPersistence olapPersistence, OLAPXML olapXML,
			ExportPreprocessor dta, Connection conn) {
		this.olapPersistence = olapPersistence;
		this.errorDisplay = errorDisplay;
		this.resources = res;
		this.helpProvider = helpProvider;
		this.olapXML = olapXML;
		this.conn = conn;
		this.dta = dta;
		this.parentFrame = parentFrame;

	}

	/**
	 * Returns true when the import must stop. Only when replace is false are the template's
	 * objects checked against the project namespace: measure and derived-measure templates check
	 * just those two kinds, and other templates check every object except partial cubes. On a
	 * collision a resolver dialog collects renames from the user.
	 */
	private boolean hasCollisions(String project,
			TemplatePreprocessor preprocessor, boolean replace)
			throws XPathExpressionException, TransformerConfigurationException,
			TransformerException, SQLException {
		boolean hasCollisions = false;
		NamespaceValidator nsValidator = new NamespaceValidator(conn, project);
		if (!replace) {
			try {
				ObjectType type = preprocessor.getTemplateType();
				if (type == ObjectType.DERIVED_MEASURE
						|| type == ObjectType.MEASURE) {
					hasCollisions = nsValidator.checkForCollisions(preprocessor
							.getObjects(ObjectType.DERIVED_MEASURE, null))
							|| nsValidator.checkForCollisions(preprocessor
									.getObjects(ObjectType.MEASURE, null));
				} else {
					List objects = preprocessor.getObjects(ObjectType.ALL, null);
					objects.removeAll(preprocessor.getPartialCubes());
					hasCollisions = nsValidator.checkForCollisions(objects);
				}
			} catch (Exception e) {
				// A failed check counts as a collision, so the user is sent to the rename dialog
				// instead of the import aborting.
				hasCollisions = true;
			}
		}
		if (hasCollisions) {
            int maxObjectIdentifierLength = SchemaBO.getMaxObjectIdentifierLength(conn);
			ImportNameConflictResolver dscr = new ImportNameConflictResolver(
					nsValidator, preprocessor, this.parentFrame, resources,
					helpProvider, maxObjectIdentifierLength);
			ConflictRenameMap map = dscr.resolveConflict(replace);

			// A null map means no renames were agreed, so the import stays blocked; otherwise the
			// renames are applied to the preprocessor's document and the import may go on.
			if (map == null) {
				hasCollisions = true;
			} else {
				preprocessor.renameDocument(map);
				hasCollisions = false;
			}
		}
		return hasCollisions;
	}

	/**
	 * Candidate DML file names are derived from the template file only when withDML is true;
	 * otherwise the user is asked with an empty list. The first name is returned only when
	 * createDMLAskUser returns true and the list is non-empty, else null. createFromXML passes
	 * withDML as false when file is null.
	 */
	private String getAsociatedDMLFile(String file, boolean withDML) {
		DMLTemplate dt = new DMLTemplate(this.errorDisplay, resources);
		List users = (withDML) ? DMLTemplate.getDMLFileNames(new String[] { file })
				: new ArrayList();
		if (dt.createDMLAskUser(users, parentFrame) && users.size() > 0)
			return (String) users.get(0);
		return null;
	}

	/**
	 * An ErrorLocalizer that reports an error is shown through the error display and rolled back
	 * when fatal, with failures there ignored, or as an information dialog when not fatal. Any
	 * other Exception is rethrown so that createFromXML's catch reports it, and null is ignored.
	 */
	private void processErrors(Object error) throws Exception {
		if (error != null && error instanceof ErrorLocalizer) {
			ErrorLocalizer bl = (ErrorLocalizer) error;
			if (bl.hasError()) {
				if (bl.isFatal()) {
					try {
						errorDisplay.show(bl.getException(), bl
								.getLocalizedMessage(), this.parentFrame);
						olapPersistence.rollback();
					} catch (Exception e) {
					}
				} else {
					JOptionPane.showMessageDialog(parentFrame,
							bl.getLocalizedMessage(), bl.getLocalizedTitle(),
							JOptionPane.INFORMATION_MESSAGE);
				}
			}
		} else if (error != null && error instanceof Exception)
			throw (Exception) error;
	}
    /**
     * Returns the Analytic Workspace name, taking a workspace rename
     * from conflict resolution into account.
     */
    private String getNewAwName(final TemplatePreprocessor preprocessor, final String aw)
            throws XPathExpressionException
    {
        // The last rename entry of type 3 replaces the given name. If the name is still null, it
        // falls back to the user object of the first WORKSPACE object in the template.
        String awName = aw;
        ConflictRenameMap map = preprocessor.getRenameMap();
        if (map != null) {
            // The iterator is reset so that the walk always starts at the first entry.
            map.resetIterator();
            while (map.getNextObjectName() != null) {
                if (map.getType() == 3)
                    awName = map.getRenameEntry(3,
                            map.getCurrentObjectName());
            }
        }
        if (awName == null) {
            awName = String.valueOf((preprocessor.getObjects(
                    ObjectType.WORKSPACE, null).get(0)).getUserObject());
        }
        return awName;
    }

	public void createFromXML(final String project, final String aw,
			final TemplatePreprocessor preprocessor, final boolean replace,
			final boolean withDML, String file) {
		if (preprocessor == null)
			return;
		String dmlFile = getAsociatedDMLFile(file, ((file != null) && withDML));
		olapPersistence.clearCache();
		try {
			BusyBarDialog bb = new BusyBarDialog(parentFrame, resources
					.getString("EXPORT_TO_TABLE.DIALOG.BAR.TITLE"),
					resources.getString("EXPORT_TO_TABLE.DIALOG.BAR.MESSAGE"));
			SwingWorker worker = new SwingWorker() {
				// Runs off the event thread. It returns null on success or when collisions stop
				// the import, the ErrorLocalizer returned by processXMLTemplate, or the exception
				// that was caught.
				public Object construct() {
					Object output = null;
					try {
						if (!hasCollisions(project, preprocessor, replace)) {
							String awnew = getNewAwName(preprocessor, aw);
							output = processXMLTemplate(project, preprocessor, awnew, dmlFile,
                                    replace, withDML);
						}
					} catch (Exception ex) {
						output = ex;
					}
					return output;
				}

				public void finished() {
					bb.stop();
				}
			};

			// The worker is started before startModal, which blocks until finished stops the bar;
			// get then hands back the result of construct.
			worker.start();
			bb.startModal();
			Object output = worker.get();

			if (output != null) {
				// A CommitException while any element has an MVOption other than NONE offers a
				// retry with a message chosen by template type. On yes, every MVOption attribute
				// is set to NONE and the whole import runs again recursively, including the DML
				// file prompt.
				if (output instanceof CommitException
						&& preprocessor.getXPath("//*[@MVOption!='NONE']").getLength() > 0) {
					String msg = null;
					
					if (preprocessor.getTemplateType() == ObjectType.WORKSPACE) {
						msg = resources.getString("EXPORT_TO_TABLE.DIALOG.RETRY.MESSAGE_AW");

					} else if (preprocessor.getTemplateType() == ObjectType.DIMENSION) {
						msg = resources.getString("EXPORT_TO_TABLE.DIALOG.RETRY.MESSAGE_DIMENSION");

					} else if (preprocessor.getTemplateType() == ObjectType.CUBE) {
						msg = resources.getString("EXPORT_TO_TABLE.DIALOG.RETRY.MESSAGE_CUBE");
					}
					int res = JOptionPane.showConfirmDialog(parentFrame,
							msg);
					if (res == JOptionPane.YES_OPTION) {
						preprocessor.setXPathValue("//@MVOption","NONE");
						createFromXML(project, aw, preprocessor, replace, withDML, file);
					} else
						processErrors(output);
				} else
					processErrors(output);
			}
		} catch (Exception e1) {
			// Reached by any failure, including exceptions rethrown by processErrors; the title
			// names the file when one was given.
			String titleMessage = null;
			if (file != null) {
				titleMessage = resources
						.getString(
								"EXPORT_TO_TABLE.DIALOG.ERROR.UNABLE_TO_CREATE_FILE",
								file);
			} else {
				titleMessage = resources
						.getString("EXPORT_TO_TABLE.DIALOG.ERROR.UNABLE_TO_CREATE");
			}

			errorDisplay.show(e1, titleMessage, parentFrame);
			try {
				olapPersistence.rollback();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Objects are imported and committed before any DML runs. filePath joins project and
	 * workspace, so SALES and WS1 give "SALES.WS1". If a SQL error occurs while the script runs,
	 * the workspace is detached and attached again before the exception is rethrown. In the outer
	 * catch, the persistence layer's error is returned when it has one, olapXML's error replaces
	 * it when fatal, and otherwise the exception propagates.
	 */
	public ErrorLocalizer processXMLTemplate(String project, TemplatePreprocessor preprocessor,
			String aw, String file, boolean replace, boolean withDML) throws Exception {
		ErrorLocalizer output = null;
		try {

			Map compsMap = new HashMap();
			String filePath = project + "." + aw;
            createTemplateOjects(project, replace, preprocessor);
			if (withDML)
				compsMap.putAll(preprocessor.getDMLObjects());

			olapPersistence.commit();

			if (!compsMap.isEmpty() && withDML) {
				DMLTemplate dml = new DMLTemplate(errorDisplay, resources);
				dml.executeCreateDML(conn, filePath, compsMap, replace);
			}

			if (file != null && withDML) {
				try {
					DMLObject.runDML(this.conn, "ATTACH_AW", filePath);
					String script = DMLTemplate.readFile(file);
					DatabaseUtils.ExecuteSPL(this.conn, script);
					DMLObject.runDML(this.conn, "UPDATE_AW", filePath);
					this.conn.commit();
				}
				catch (SQLException e) {
					DMLObject.runDML(this.conn, "DETACH_AW", filePath);
					DMLObject.runDML(this.conn, "ATTACH_AW", filePath);
					throw e;
				}
			}
			olapXML.cleanup();
		} catch (Exception e) {
			if (olapPersistence instanceof ErrorLocalizer) {
				ErrorLocalizer bl = (ErrorLocalizer) olapPersistence;
				if (bl.hasError())
					output = bl;
			}
			if (olapXML instanceof ErrorLocalizer) {
				ErrorLocalizer bl = (ErrorLocalizer) olapXML;
				if (bl.hasError() && bl.isFatal())
					output = bl;
			}
			if (output == null)
				throw e;
		}
		return output;
	}

	/**
	 * The preprocessed document text is imported with the preprocessor's bind map;
	 * processXMLTemplate ignores the returned list.
	 */
	public List createTemplateOjects(String schema, boolean replace, TemplatePreprocessor preprocessor) throws Exception {
		List beforeObjs;
		beforeObjs = olapXML.importXml(new StringReader(preprocessor.getDocument()),
                                       schema, replace, preprocessor.getBindMap(), /* existingObjs */null);
		return beforeObjs;
	}

	/**
	 * Exports the chosen nodes with two attributes suppressed. When withDML is true, an XML
	 * comment and the DML objects are appended to the same writer after the XML.
	 */
	public void saveToXML(List<Object> nodes, boolean createOwner, String owner,
			boolean withDML, String dmlProcedure, Writer w)
			throws IOException, SQLException, Exception {
		dta.processObjects(nodes);
		OLAPXMLExportOptions options = new OLAPXMLExportOptions(createOwner, owner, dmlProcedure);
		options.addSuppressAttribute("ETAttrPrefix");
		options.addSuppressAttribute("TablespaceName");
		olapXML.exportXml(w, dta.getOLAPObjects(), dta.getBindMap(), options);
		if (withDML) {
			Writer dmlW = w;
			dmlW.write("\n<!--Generated by the Oracle Analytic Workspace Manager-->");
			DMLTemplate.saveDMLObjects(w, dta.getDMLObjects(), true);
		}
	}

}
