/*
 * Connects a parent dialog to cube templates kept either as UTF-8 XML files or as rows in a
 * catalog table. Export runs CubeTemplateManager.saveToXML over the shared dataObj list, and
 * import hands a template name to createFromXML. Table work goes through a CubeCatalogManager on
 * the same connection, in the schema fixed by createTableifNotExists. That call must come first,
 * because it also creates the cached currentTemplate that fetchXML and fetchComments compare
 * against. Caught exceptions are shown through ErrorDisplay over the parent dialog instead of
 * being rethrown.
 */
package oracle.olap.cubetemplate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;

/**
 * Handles Export and Import of Cubes
 */
public class ExportImportHandler {
  private final Connection conn;
  private final JDialog parentDialog;
  private final String wkDO;
  private final String olapSchema;
  private final CubeCatalogManager ccm;
  private final CubeTemplateManager ctm;
  private final ErrorDisplay errorDisplay;
  private final Resources resources;
  private final List<Object> dataObj;
  /**
   * Cache of the last template read from the table; fetchData rereads only when the requested name
   * or modified time differs from the one held here.
   */
  private CubeTemplate currentTemplate;
  /**
   * Set only after the catalog call in createTableifNotExists returns, so deletes, reads and table
   * persists use the last schema that succeeded.
   */
  private String tableSchema;

  public ExportImportHandler(Connection conn, CubeTemplateManager ctm,
                             JDialog parentDialog, List<Object> dataObj,
                             String wkDO, String olapSchema,
                             ErrorDisplay errorDisplay, Resources resources) {
    this.conn = conn;
    this.olapSchema = olapSchema;
    this.parentDialog = parentDialog;
    this.dataObj = dataObj;
    this.wkDO = wkDO;
    this.errorDisplay = errorDisplay;
    this.resources = resources;

    ccm = new CubeCatalogManager(conn);
    this.ctm = ctm;
  }

  private void writeXML(Writer writer, String inSchemaMapping,
                        String version, boolean includeOlapObjectSchema)
    throws IOException, SQLException, Exception {
    // The fourth argument of saveToXML is true on every export; the other flags and the version
    // come from the caller.
    ctm.saveToXML(dataObj, includeOlapObjectSchema, inSchemaMapping, true, version, writer);
  }

  public void processTemplate(String templateName,
                              TemplatePreprocessor preprocessor, boolean importData,
                              boolean upgrade) {
    ctm.createFromXML(olapSchema, wkDO, preprocessor, upgrade, importData, templateName);
  }

  /**
   * Handles storing template into XML
   */
  public void persistXML(File file, String inSchemaMapping,
                         String version, boolean includeOlapObjectSchema) {
    // The streams are closed outermost first; any exception from opening to closing is printed and
    // shown over the parent dialog, not thrown.
    try {
      FileOutputStream fos = new FileOutputStream(file);
      OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
      Writer w;
      w = new BufferedWriter(osw);
      writeXML(w, inSchemaMapping, version, includeOlapObjectSchema);
      w.close();
      osw.close();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
      errorDisplay.show(e, parentDialog);
    }

  }

  private void clearSelection() {
    currentTemplate = new CubeTemplate();
  }


  /**
   * Sets up the table if it has not been created.
   * @return true if table was created
   */
  public boolean createTableifNotExists(String tableSchema) {
    boolean created = false;

    try {

      // A null schema falls back to the connection's user name from the JDBC metadata.
      if (tableSchema == null) {
        tableSchema = conn.getMetaData().getUserName();
      }

      // Resets the cache, so templates fetched earlier are compared against a fresh object rather
      // than reused.
      clearSelection();

      created = ccm.createTableifNotExists(tableSchema);
      this.tableSchema = tableSchema;

    } catch (SQLException e) {
      // Error code 1031 gets the privileges message and any other SQLException the create-table
      // message; either way the method returns false.
      if (e.getErrorCode() == 1031) {
        errorDisplay.show(e, resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.PRIVILEGES"), parentDialog);
      } else {
        errorDisplay.show(e, resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.CREATE_TABLE"), parentDialog);
      }
    }

    return created;
  }

  public void persistXML(CubeTemplate template) {
    try {

      StringWriter writer = new StringWriter();
      // The export is buffered in memory, driven by the template's own mapping, version and
      // OLAP-schema flag.
      writeXML(writer, template.getInSchemaMapping(), template.getVersion(), template.isIncludeOlapObjectSchema());

      // AW_NAME and CUBE_NAME are given placeholder values, and the preprocessed text is what gets
      // stored as the template's XML.
      Map<String, String> preprocVariables = new HashMap();
      preprocVariables.put("AW_NAME", "__AW_NAME__");
      preprocVariables.put("CUBE_NAME", "__CUBE_NAME__");
      TemplatePreprocessor preprocessor = new TemplatePreprocessor(preprocVariables, null);

      template.setXmlTemplate(preprocessor.preprocessDocument(new StringReader(writer.toString())));
      template.setTableSchema(tableSchema);
      // A type already set is kept; otherwise the type the preprocessor found is used, with ALL
      // stored as a single space and other types as their filter string.
      if (template.getType() == null) {
        ObjectType tType = preprocessor.getTemplateType();
        if (tType == ObjectType.ALL) {
          template.setType(" ");
        } else {
          template.setType(tType.getFilterString());
        }
      }

      ccm.persist(template);
    } catch (Exception e) {
      errorDisplay.show(e, parentDialog);
    }
  }


  public boolean deleteSelected(CubeTemplate template) {
    boolean deleted = false;

    try {
      template.setTableSchema(tableSchema);
      ccm.delete(template);
      deleted = true;
    } catch (SQLException e) {
      // A failed delete returns false and shows a message naming the template.
      errorDisplay.show(e, resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.UNABLE_TO_DELETE", template.getTemplateName()), parentDialog);
    }
    return deleted;
  }

  private void fetchData(Timestamp modified, String templateName) {

    // Needs a non-null modified time and a cache already created by clearSelection. Example: two
    // requests with the same name and timestamp read the table once; a new timestamp for that name
    // reads again.
    if (!templateName.equals(currentTemplate.getTemplateName()) ||
        !modified.equals(currentTemplate.getModified())) {
      try {

        currentTemplate.setModified(modified);
        currentTemplate.setTemplateName(templateName);
        // ccm.read receives the template with the requested name and time set, and its result
        // replaces the cache.
        currentTemplate = ccm.read(currentTemplate, tableSchema);

      } catch (SQLException e) {
        errorDisplay.show(e, parentDialog);
      } catch (IOException e) {
        errorDisplay.show(e, parentDialog);
      }
    }
  }

  public String fetchXML(Timestamp modified, String templateName) {
    fetchData(modified, templateName);
    return currentTemplate.getXmlTemplate();
  }

  public String fetchComments(Timestamp modified, String templateName) {
    fetchData(modified, templateName);
    return currentTemplate.getComment();
  }
}
