/*
 * Shows a loader's tree in a virtual JTreeV with a search bar, expand and collapse buttons, a
 * level filter combo, and Help and Close buttons. Both constructors call init, which starts the
 * loader's loadData first and only then wraps its tree in a VirtualTreeModel, so rows may still be
 * arriving from a background thread while the dialog is shown. Key bindings and listeners route to
 * findNode, showHelp, expand, collapse and dispose; once the window is closed, cleanup signals the
 * loader to stop and drops the tree references. Two main methods launch the dialog on its own
 * against a schema named on the command line.
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.olap.app.Resources;
import oracle.olap.app.UISettings;
import oracle.olap.app.actions.ActionCallback;
import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.DataValidationMetadataReader;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.DimensionHierarchyLevel;
import oracle.olap.app.olapmetadata.Schema;
import oracle.olap.app.searchbar.SearchBar;
import oracle.olap.app.searchbar.SearchOptions;
import oracle.olap.app.tree.loader.TreeLoader;
import oracle.olap.app.tree.model.VirtualTreeModel;
import oracle.olap.app.tree.view.JTreeV;
import oracle.olap.awm.app.App;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

public class HierarchyViewerDialog extends JDialog
{
  /**
   * Virtual tree view; findNode searches it, and cleanup sets it to null, after which getTree
   * returns null.
   */
  private JTreeV tree;
  /**
   * Model over the loader's tree; the level combo changes its filter depth.
   */
  private VirtualTreeModel treeModel;
  private DefaultComboBoxModel levelComboBoxModel;
  /**
   * Loader whose stop flag cleanup raises; null after cleanup.
   */
  private TreeLoader treeLoader;
  /**
   * Optional; while it is null, showHelp does nothing.
   */
  private ActionCallback actionCallback;
  private SearchBar searchBar;
  private SearchOptions searchOptions;
  /**
   * Created in init, which both constructors run, so addDialogSaveButton can use it on any
   * constructed dialog.
   */
  private DialogButtonBar bb;
  private Resources resources;


  public HierarchyViewerDialog(JDialog parentDialog, Database db, String title, TreeLoader treeLoader, List<String> levelNames,
                              Resources resources) throws Exception
  {
    super(parentDialog);
    init(db, title, treeLoader, levelNames,  resources);
  }

  public HierarchyViewerDialog(Frame parentFrame, Database db, String title, TreeLoader treeLoader, List<String> levelNames,
          Resources resources) throws Exception
  {
	  super(parentFrame);
	  init(db, title, treeLoader, levelNames, resources);
  }

  /**
   * Calls loadData before building any component, so with a HierarchyStarLoader the first two
   * queries finish on this thread before the dialog exists; any exception from the loader
   * propagates out of the constructor.
   */
  private void init(Database db, String title, TreeLoader treeLoader, List<String> levelNames,  Resources resources) throws Exception
  {
	  this.setTitle(title);
	  this.treeLoader = treeLoader;
      this.resources = resources;

	 treeLoader.loadData();

    JPanel panel = new JPanel();
    treeModel = new VirtualTreeModel(treeLoader.getTree());
    tree = new JTreeV(treeModel);
    tree.setContextProperty( "DIALOG", this );
    tree.setShowsRootHandles(true);
    searchOptions = new SearchOptions( App.getInstance().getResources() );
    searchBar = new SearchBar(searchOptions, oracle.olap.awm.util.AwmFetchIcon.getInstance(), resources);

    AbstractAction findAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            findNode();
        }
    };

    AbstractAction focusAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            searchBar.requestFocus();
        }
    };

    AbstractAction closeAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            HierarchyViewerDialog.this.setVisible(false);
            HierarchyViewerDialog.this.dispose();
        }
    };

    AbstractAction helpAction = new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            showHelp();
        }
    };

    // Puts the action object itself in the root pane's focused input map; the ancestor map below
    // binds the same key by the name findFocus through the action map.
    this.getRootPane().getInputMap().put(KeyStroke.getKeyStroke("control F"), focusAction);

    ActionMap am = this.getRootPane().getActionMap();
    // Bindings in this map fire while any component inside the root pane, such as the search field
    // or the tree, has focus.
    InputMap im = this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    im.put(KeyStroke.getKeyStroke("control F"), "findFocus");
    am.put("findFocus", focusAction);

    im.put(KeyStroke.getKeyStroke("F3"), "find");
    am.put("find", findAction);

    im.put(KeyStroke.getKeyStroke("ESCAPE"), "close");
    am.put("close", closeAction);

    im.put(KeyStroke.getKeyStroke("F1"), "help");
    am.put("help", helpAction);

    // Icon files are resolved relative to this class's package on the classpath.
    URL leafUrl = getClass().getResource("member.gif");
    ImageIcon lf = new ImageIcon(leafUrl);
    URL folderUrl = getClass().getResource("memberfolder.gif");
    ImageIcon ff = new ImageIcon(folderUrl);
    tree.setFolderIcon(ff);
    tree.setLeafIcon(lf);

    JButton closeButton = new JButton("Close");
    JButton helpButton = new JButton("Help");
    URL collapseUrl = getClass().getResource("collapseall.gif");
    ImageIcon collapseIcon = new ImageIcon(collapseUrl);
    JButton collapseButton = new JButton(collapseIcon);
    URL expandUrl = getClass().getResource("expandall.gif");
    ImageIcon expandIcon = new ImageIcon(expandUrl);
    JButton expandButton = new JButton(expandIcon);
    URL searchUrl = getClass().getResource("search.gif");
    ImageIcon searchIcon = new ImageIcon(searchUrl);
    JButton searchButton = new JButton(searchIcon);
   levelComboBoxModel = new DefaultComboBoxModel();
    JComboBox levelCombo = new JComboBox(levelComboBoxModel);
    // Index 0 is the unfiltered entry, so each level's combo index is one more than the depth used
    // for filtering.
    levelComboBoxModel.addElement("All Levels");
    for (String name : levelNames )
    {
      levelComboBoxModel.addElement(name);
    }

    // With no level names only the unfiltered entry would exist, so the combo is hidden.
    if (levelNames.size() == 0) levelCombo.setVisible(false);

    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    // RELATIVE x with a fixed gridy puts one component per row; gridy is incremented before each
    // later add.
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL ;
    gbc.anchor = GridBagConstraints.WEST ;

    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = UISettings.getPanelInsets();
    gbc.weighty = 0.0;
    // A zero bottom inset keeps the search bar tight against the tree row below it.
    gbc.insets.bottom = 0;
    panel.add(searchBar, gbc);
    gbc.insets = UISettings.getPanelInsets();

    JScrollPane treeScrollPane = new JScrollPane();
    treeScrollPane.getViewport().add(tree, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // Only the tree row has weighty 1.0, so it takes all extra vertical space when the dialog is
    // resized.
    gbc.weighty = 1.0;
    gbc.gridy++;
    Insets insets = gbc.insets;
    // A bottom inset of -2 pulls the button row two pixels closer to the tree.
    gbc.insets = new Insets(insets.top,insets.left,-2, insets.right);
    panel.add(treeScrollPane, gbc);

    gbc.insets = UISettings.getPanelInsets();

    JPanel buttonPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc2 = new GridBagConstraints();
    gbc2.gridx = GridBagConstraints.RELATIVE;
    gbc2.gridy = 0;
    gbc2.weightx = 0.0;
    gbc2.weighty = 1.0;
    gbc2.gridwidth = 1;
    gbc2.gridheight = 1;
    gbc2.fill = GridBagConstraints.HORIZONTAL ;
    gbc2.anchor = GridBagConstraints.WEST ;

    gbc2.fill = GridBagConstraints.BOTH;
    gbc2.insets= new Insets(0,0,0,0);
    buttonPanel.add(collapseButton, gbc2);
    buttonPanel.add(expandButton, gbc2);
    // Only the combo has horizontal weight, so it takes the leftover width while the two icon
    // buttons keep their preferred size.
    gbc2.weightx = 1.0;
    buttonPanel.add(levelCombo, gbc2);

    gbc.gridy++;
    gbc.weighty = 0.0;
    insets = gbc.insets;
    gbc.insets = new Insets(0, insets.left, 0, insets.right);
    panel.add(buttonPanel, gbc);

    gbc.insets = UISettings.getPanelInsets();

    gbc.gridy++;
    gbc.weighty = 0.0;
    bb = new DialogButtonBar();
    bb.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
    bb.add(closeButton, DialogButtonBar.CONSTRAINT_CANCEL);

    // Adds 10 pixels to the button bar's height.
    gbc.ipady = 10;
    panel.add(bb, gbc);

    this.setContentPane(panel);

    searchBar.requestFocus();

    closeButton.addActionListener(new ActionListener()
                  {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Disposing fires windowClosed, so the listener below runs cleanup for
                        // this path as well as for Escape.
                        HierarchyViewerDialog.this.dispose();
                    }
                  });

    expandButton.addActionListener(new ActionListener()
                  {
                    public void actionPerformed(ActionEvent e)
                    {
                        tree.expandAll();
                    }
                  });

    collapseButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
              tree.collapseAll();
          }
        });

    levelCombo.addItemListener(new ItemListener()
                         {
                             public void itemStateChanged(ItemEvent e)
                             {
                                 if ( e.getStateChange() == ItemEvent.SELECTED )
                                   {
                                     // Maps combo index to depth: All Levels at index 0 gives -1,
                                     // the first level gives 0. Setting the model to null and back
                                     // makes the tree rebuild its view from the refiltered model.
                                     treeModel.setFilterDepth(levelCombo.getSelectedIndex()-1);
                                     tree.setModel(null);
                                     tree.setModel(treeModel);
                                   }

                             }
                         });

    searchBar.getSearchTextField().addKeyListener( new KeyListener()
        {
            public void keyTyped(KeyEvent e)
            {
                // Enter in the search field runs the same search as F3.
                if ( e.getKeyChar() == '\n' )
                    findNode();
            }

            public void keyPressed(KeyEvent e) {}

            public void keyReleased(KeyEvent e) {}
        });

    this.addWindowListener(new WindowListener()
            {
                public void windowOpened(WindowEvent e) {}

                public void windowClosing(WindowEvent e) {}

                public void windowClosed(WindowEvent e)
                {
                    // windowClosed fires only once the dialog is disposed, which the Close button,
                    // Escape and DISPOSE_ON_CLOSE all do, so each of these stops the loader.
                    HierarchyViewerDialog.this.cleanup();
                }

                public void windowIconified(WindowEvent e) {}

                public void windowDeiconified(WindowEvent e) {}

                public void windowActivated(WindowEvent e) {}

                public void windowDeactivated(WindowEvent e) {}
            });


}


  /** Adds a save button at the APPLY constraint in the dialog button bar. Call this
   * before the dialog is set visible.
   * @param button - the button to add to the button bar.
   */
  public void addDialogSaveButton(JButton button)
  {
      bb.add( button, DialogButtonBar.CONSTRAINT_APPLY );
  }


  /** Sets the callback whose action method is invoked with "HELP" when the user
   * asks for help.
   * @param actionCallback
   */
    public void setActionCallback(ActionCallback actionCallback)
    {
        this.actionCallback=actionCallback;
    }

   /**Internal use only*/
  public void showHelp()
    {
        // With no callback set, help requests from F1 are ignored.
        if ( actionCallback != null )
            actionCallback.action(this,"HELP");
    }

  /** Internal use only. Called to reclaim resources used by the dialog*/
    public void cleanup()
    {
        // Send a signal to the thread loading the data that it should stop.
        if ( treeLoader != null )
        	treeLoader.setStopLoadingData(true);

        // From here on getTree returns null.
        treeLoader = null;
        tree = null;
        treeModel = null;
    }

    public void findNode()
    {
        String s = searchBar.getText();
        // Empty search text is ignored; otherwise nodes are matched on the attribute named DESC
        // using the search bar's options.
        if (s.length() > 0)
            tree.find("DESC", s, searchOptions);
    }


	public JTreeV getTree()
    {
		return tree;
    }


	/**
	 * Standalone launch: args[0] names the schema; the dimension is CHANNEL95 with hierarchy
	 * STANDARD, or CUST for schema SH in any case. It reads the schema's metadata, collects level
	 * names and the hierarchy's data SQL, shows a modal dialog, and closes the database and exits
	 * the process once the dialog returns or an exception is printed.
	 */
	public static void main(String args[])
	{
		Database db = new DatabaseImpl();
		try
		{
			String schemaName = args[0];

			String dimension = "CHANNEL95";
			String hierarchy = "STANDARD";
			if ( schemaName.equalsIgnoreCase("sh"))
			{
				dimension = "CUST";
				hierarchy = "STANDARD";
			}

			Schema schema = new Schema(schemaName.toUpperCase());
			DataValidationMetadataReader metadataReader = new DataValidationMetadataReader(db, schema);
			metadataReader.loadMetadata();
			DimensionHierarchy dh = schema.findDimension(dimension).findHierarchy(hierarchy);
			List l = dh.getHierarchyLevels();
			List levelNames = new ArrayList();
			for (Iterator it = l.iterator(); it.hasNext(); )
			{
				DimensionHierarchyLevel dhl = (DimensionHierarchyLevel) it.next();
				levelNames.add(dhl.getDimensionLevel().getName());
			}
			// One SQL string per loader query; the first two run before the dialog is shown, the
			// rest in the background.
			String[] sqls = metadataReader.getDataSQL(dh);

			HierarchyStarLoader treeLoader = new HierarchyStarLoader(db, levelNames, sqls );
            List levels = new ArrayList();
            for(DimensionHierarchyLevel level : dh.getHierarchyLevels())
            {
                levels.add(level.getDimensionLevel().getName());
            }
			HierarchyViewerDialog dialog = new HierarchyViewerDialog((Frame) null, db, "Data Viewer", treeLoader, levels, App.getInstance().getResources());
			// setVisible on a modal dialog blocks until it closes, so db.close in the finally
			// block runs only after the user closes the dialog.
			dialog.setModal(true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setSize(400, 400);
			dialog.setLocation(200, 200);
			dialog.setVisible(true);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			 db.close();
		}
		System.exit(0);

	}

	/**
	 * Alternative standalone launch that gets the loader and level names from HierarchyET instead
	 * of reading metadata here; args[0] is the schema name and the dimension is CHANNEL94, or CUST
	 * for schema SH.
	 */
	public static void main2(String[] args)
	{
		Database db = new DatabaseImpl();
		try
		{
			String schemaName = args[0];
			String tableName = null;
			String tableOwner = null;
			List viewNames = new ArrayList();
			String timeDimension = "TIME99";
			String timeHierarchy = "CALENDAR";
			String geogHierarchy = "GEOGHIER";
			String geogEmbeddedHierarchy = "HIER";
			String geogHierTable = "GEOGFLATD93";
			String geogHierTableOwner = null;
			String geogLevelName = null;
			String dimension = "CHANNEL94";
			String hierarchy = "STANDARD";
			if ( schemaName.equalsIgnoreCase("sh"))
			{
				dimension = "CUST";
				hierarchy = "STANDARD";
			}

			HierarchyET et = new HierarchyET(db,  schemaName.toUpperCase(), dimension, hierarchy);
			HierarchyViewerDialog dialog = new HierarchyViewerDialog((Frame) null, db, "Data Viewer", et.getTreeLoader(),
					et.getLevelNames(), App.getInstance().getResources());
			dialog.setModal(true);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setSize(400, 400);
			dialog.setLocation(200, 200);
			dialog.setVisible(true);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			 db.close();
		}
		System.exit(0);

	}

}
