package oracle.olap.cubetemplate;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.xml.xpath.XPathExpressionException;

import oracle.olap.app.Resources;
import oracle.xml.parser.v2.XMLParseException;

/**
 * The accessory panel for the import dialog.
 */
public class ReadTemplAccessoryPanel extends JPanel
{
  private final String newParent; // New object's parent
  private final String  workspace;  // Workspace name.
  private final Resources resources; // AWM resources.
  
  private final TemplatePreprocessor preprocessor; // Preprocessor used for load.

  // A virtual cube or measure folder that contains the measures for the parent cube.
  private TemplatePreprocessor parentless; 
  
  /**
   * Creates a new instance of ReadTemplAccessoryPanel.
   *
   * @param   objectType The type of object to import.
   * @param   aw The name of the olap workspace.
   * @param   parent The parent's name.
   * @param   resources The AWM resources.
   */
  public ReadTemplAccessoryPanel(ObjectType objectType, String aw, String parent,
    Resources resources)
  {
    super();
    this.newParent = parent;
    this.workspace = aw;
    this.resources = resources;
    
    // Both placeholders are always bound. Without a workspace or parent, the placeholder is bound
    // to its own name, so templates keep it unresolved. Rename entries are only recorded when a
    // real name is given.
    Map bindMap = new HashMap();
    ConflictRenameMap renameMap = new ConflictRenameMap();

    if (aw != null) {
      bindMap.put("AW_NAME", aw);
      // The entry is registered under the placeholder before its rename is recorded, because the
      // update refers to an existing entry.
      renameMap.addEntry(3, "__AW_NAME__");
      renameMap.updateEntryWithRename(3, "__AW_NAME__", aw);
    } else {
      bindMap.put("AW_NAME", "__AW_NAME__");
    }

    if (parent != null) {
      bindMap.put("CUBE_NAME", parent);
      renameMap.addEntry(2, "__CUBE_NAME__");
      renameMap.updateEntryWithRename(2, "__CUBE_NAME__", parent);
    } else {
      bindMap.put("CUBE_NAME", "__CUBE_NAME__");
    }
    
    this.preprocessor = new TemplatePreprocessor(bindMap, renameMap);

    // Panel Init
    jbInit();
    // This must follow jbInit(), since setObjectType uses importOptsPanel, which jbInit creates.
    setObjectType(objectType);
  }
  
  /**
   * Reset the accessory panel
   */
  public void clear() {
    xmlPrePanel.clear();
    objPrePanel.clear();
    preprocessor.clear();
    parentless = null;
  }

  
  /**
   * Load a number of XML files.
   *
   * @param   files The files to load.
   *
   * @returns True if all files were successfully included.
   */
  public boolean loadXML(File[] files)
  {
     boolean canPreview = true; // Can we preview the files
     Reader in = null; // Input stream.
      
     // Resets the previews, the main preprocessor and the collected parentless measures, so a new
     // load never merges with an earlier one.
     clear();

     for (int i = 0; i < files.length; i++) {   
       try {
         // Try opening file and loading.
         FileInputStream fis = new FileInputStream(files[i]);
         in =  new InputStreamReader(fis, "UTF-8");
         // Only the last file may update the previews, and only if every earlier file loaded. The
         // trailing "&& canPreview" keeps one failure sticky: with three files where the second
         // fails, the third is loaded without preview and the result is false.
         canPreview = loadPreprocessor(in, i == (files.length -1) && canPreview) && canPreview;
       } catch (Exception ex) {
         // Convert exceptions to errors.
         canPreview = false;
         objPrePanel.showError(ex.getLocalizedMessage());
       } finally {
         try {
           if (in != null) {
             in.close();
           }
         } catch (IOException iOException) {}
       }
     }
     
     return canPreview;
  }

  /**
   * Load a single XML input stream.
   *
   * @param   xml The XML input stream.
   * @param   updatePreview Shall we update the previews?
   * @returns True if all files were successfully included.
   */
  private boolean loadPreprocessor(Reader xml, boolean updatePreview) {
    boolean canPreview = false; // Can we preview the xml?

    
    try {
      // Make new preprocessor with appropriate renaming data
      TemplatePreprocessor p = new TemplatePreprocessor(preprocessor.getBindMap(),
                                                        preprocessor.getRenameMap());

      // Load preprocessor.
      p.preprocessDocument(xml);
      
      // Disable controls for unsupported xml.
      setEnabled(p.is11g());
      
      // Add data to main preprocessor if possible.
      canPreview = addPreprocessor(p);
      
      // Insert measures if we already have a parent.
      if (updatePreview && parentless != null) {
        // Measures collected without a cube are offered once more after the last input, so a cube
        // loaded later can take them. This result replaces the earlier canPreview.
        canPreview = addPreprocessor(parentless);
      }

      // Update preview.
      if (canPreview && updatePreview) {
        objPrePanel.configure(preprocessor, true);
      }
      
      // Add raw XML to xml panel.
      if (updatePreview) {
        // The raw XML is shown even when the object preview could not be built.
        xmlPrePanel.configure(preprocessor.getRawXMLTemplate());
      }
    } catch (XMLParseException ex) {
      // Translate XML parser exceptions.

      if (ex.getMessage().contains("AW_NAME")) {
        objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.MISSING_AW"));
      } else if (ex.getMessage().contains("CUBE_NAME")) {
        objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.MISSING_CUBE"));
      } else if (ex.getMessage().contains("--")) {
        objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.DOUBLEDASH",
                                                  String.valueOf(ex.getLineNumber())));
      } else {
        objPrePanel.showError(ex.getLocalizedMessage());
      }
    } catch (Exception ex) {
      // Catch other exceptions.
      objPrePanel.showError(ex.getLocalizedMessage());
    }
    
    return canPreview;
  }

  /**
   * Add a preprocessor to the internal one for later use.
   *
   * @param   p The preprocessor.
   *
   * @returns true if the data contained in the preprocessor can be resolved.
   */
  private boolean addPreprocessor(TemplatePreprocessor p)
    throws XPathExpressionException
  {
    boolean canPreview = false;

    // A null template counts as success, which lets callers pass parentless before any measure was
    // collected.
    if (p == null) {
      return true;
    }
    
    // Add templates based on XML type.
    if (preprocessor.isLoaded() && preprocessor.getTemplateType() == ObjectType.WORKSPACE) {
        objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.CANT.MERGE.WORKSPACE.TEMPLATES"));
        return false;
    }
    
    switch (p.getTemplateType()) {
        case ALL:
            // Verify the pending renamings.
            canPreview = !hasPendingRenames(p);
        
            if (canPreview) {
                preprocessor.addTemplate(p, ObjectType.ALL);
            } else {
                objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.MISSING_CUBE"));
            }
            break;
        case CUBE:
        case MEASURE_FOLDER:
        case DIMENSION:
            // Cubes, measure folders and dimensions can be loaded using a workspace.
            canPreview = workspace != null;
            
            if (canPreview) {
                preprocessor.addTemplate(p);
            } else {
                objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.MISSING_AW"));
            }
            break;
        case DERIVED_MEASURE:
        case MEASURE:
            // Measures and derived measures can be loaded as children of cubes.
            if (newParent != null) {
                canPreview = true;
                preprocessor.addTemplate(p, ObjectType.CUBE);
            } else {
                // Without a parent, a measure joins the main template only if that template is
                // loaded, has cubes and is not a workspace. Otherwise it is collected in
                // parentless.
                if (preprocessor.isLoaded() && 
                   (preprocessor.getObjects(ObjectType.CUBE, null).size() > 0) && 
                    preprocessor.getTemplateType() != ObjectType.WORKSPACE) {
                    
                    // Add the measure XML to the main XML template.
                    preprocessor.addTemplate(p);
                    canPreview = true;
                } else {
                    // Create an internal virtual cube to house the measure. 
                    if (parentless != p) {
                        canPreview = true;
                        
                        if (parentless == null) {
                            // The first measure template becomes the container itself; later ones
                            // are appended to it.
                            parentless = p;
                        } else {
                            parentless.addTemplate(p);
                        }
                    }
                }   
            }    
            
            if (!canPreview) {
                // A measure XML and no parent specified.
                objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.MISSING_CUBE"));
            }
            break;
        case WORKSPACE:
            // Workspace XML cannot be merged with existing XML.
            if (!preprocessor.isLoaded()) {
                preprocessor.addTemplate(p);
                canPreview = true;
            } else {
                canPreview = false;
                objPrePanel.showError(resources.getString("EXPORT_TO_TABLE.DIALOG.ERROR.CANT.MERGE.WORKSPACE.TEMPLATES"));
            }
            break;
    }

    return canPreview;
  }
  
  /**
   * Load a number of XML files.
   *
   * @param   items The XML strings to load.
   *
   * @returns True if the preview have been updated.
   */
  public boolean loadXml(String[] items)
  {
    boolean canPreview = true;
    
    clear();
    
    for (int i = 0; i < items.length; i++) {
        canPreview = loadPreprocessor(new StringReader(items[i]), canPreview && i == (items.length - 1)) && canPreview;
    }

    return canPreview;
  }

  /**
   * Returns the modifyIfExists flag.
   *
   * @return true if objects should be modified.
   */
  public boolean modifyIfExists()
  {
    return importOptsPanel.modifyIfExists();
  }

  /**
   * Checks if the options panel suggests olap dml statements should 
   * be added to the xml.
   * 
   * @return true if this is the case.
   */
  public boolean includeOLAPDML() {
    return importOptsPanel.includeOLAPDML();
  }
  
  /**
   * Returns the preprocessor used to extract the XML.
   *
   * @return the preprocessor.
   */
  public TemplatePreprocessor getPreprocessor()
  {
    return preprocessor;
  }

  protected JTabbedPane tabbedPane = new JTabbedPane();
  private ObjectPreviewPanel objPrePanel = null;
  private ImportOptionsPanel importOptsPanel = null;
  private XMLPreviewPanel xmlPrePanel = null;

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = gbc.BOTH;
    add(tabbedPane, gbc);
    tabbedPane.setPreferredSize(new Dimension(400, 200));

    objPrePanel = new ObjectPreviewPanel(resources);
    tabbedPane.addTab(resources.getString("READ_FROM_TEMPLATE_DLG.OBJECTS_TAB_TITLE"),
                      objPrePanel);
    xmlPrePanel = new XMLPreviewPanel(resources);
    tabbedPane.addTab(resources.getString("READ_FROM_TEMPLATE_DLG.XML_TAB_TITLE"), xmlPrePanel);
    importOptsPanel = new ImportOptionsPanel(resources);
    tabbedPane.addTab(resources.getString("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_TITLE"),
                      importOptsPanel);
  }

  /**
   * Configures the import options for the type of object being imported.
   *
   * @param objectType The type of object to import.
   */
  public void setObjectType(ObjectType objectType)
  {
      switch( objectType ) {
          case MEASURE:
          case DERIVED_MEASURE:
              
          importOptsPanel.setModifyIfExists(true, false);
              break;

      // Workspace imports never offer modify-if-exists.
      case WORKSPACE:
          importOptsPanel.setModifyIfExists(false, false);
          break;
          
      default:
          boolean modifiable = false;

          try {
              // Modifying is offered only if the main preprocessor already holds partial cubes. An
              // XPath failure leaves it off.
              modifiable = preprocessor.getPartialCubes().size() > 0;
          } catch (XPathExpressionException ex) {}
      
          importOptsPanel.setModifyIfExists(modifiable, true); 
      }
  }

  @Override
  public void setEnabled( boolean b ) {
      // The indices follow the addTab order in jbInit: objects, XML, options. Disabling keeps both
      // previews usable and locks the options tab. Enabling does not touch the tabs, so the
      // options tab stays locked.
      if( !b ) {
        tabbedPane.setEnabledAt(0, true);
        tabbedPane.setEnabledAt(1, true);
        tabbedPane.setEnabledAt(2, false);
      }

      super.setEnabled(b); 
  }

  /**
   * Check whether the cubes found on the partial cube nodes still carry the name placeholder.
   * @param p The template preprocessor.
   * @return true if a cube still has the placeholder as its name.
   * @throws XPathExpressionException
   */
  private boolean hasPendingRenames( TemplatePreprocessor p )
    throws XPathExpressionException {
    for (TreeNode dimension : p.getPartialCubes()) {
        // A partial cube whose name is still the placeholder has not been given a real cube name.
        if (dimension.getUserObject().equals("__CUBE_NAME__")) {
            return true;
        }
    }
    return false;
  }

    /**
     * Return whether or not measures have been inserted into the new objects.
     * @return true if the measures have been inserted.
     */
    public boolean isMeasuresInserted()
    {
        // True once any measure template was collected without a cube, whether or not a cube later
        // took it.
        return parentless != null;
    }
}
