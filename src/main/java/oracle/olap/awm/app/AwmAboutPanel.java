package oracle.olap.awm.app;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.plugin.metadata.AWMPlugins;
import oracle.olap.awm.plugin.metadata.Plugin;
import oracle.olap.awm.util.ResourceUtils;

public class AwmAboutPanel extends JPanel {

    public static final String AWMVERSION = "12.2.0.1.0";
    public static final String AWMCOPYRIGHTYEAR = "2003, 2016";
    private MultiLineLabel label;
    private MyJTable pluginTable;
    private MyJTable propertiesTable;
    private DefaultTableModel pluginTableModel;
    private DefaultTableModel propertiesTableModel;
    private JTabbedPane tabbedPane;

    public AwmAboutPanel() {
        label = new MultiLineLabel();
        jbInit();
        loadPluginMetadata();
        loadProperties();
        // The 300 by 300 preferred size fits inside the 400 by 400 dialog that hosts this panel.
        setPreferredSize(new Dimension(300, 300));
    }

    /**
     * Adds one row per property name, including names that come only from defaults, in the
     * enumeration's order rather than sorted. The values are a snapshot taken when the panel is
     * built.
     */
    private void loadProperties() {

        propertiesTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PROPERTIES.NAME"));
        propertiesTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PROPERTIES.VALUE"));

        // The two widths add up to 300, the panel's preferred width, and with auto-resize off they
        // stay fixed.
        propertiesTable.getColumnModel().getColumn(0).setPreferredWidth(125);
        propertiesTable.getColumnModel().getColumn(1).setPreferredWidth(175);

        Enumeration e = System.getProperties().propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = System.getProperty(key);
            propertiesTableModel.addRow(new Object[] { key, value });
        }

    }

    /**
     * Flattens the metadata list: each AWMPlugins entry contributes one row per Plugin in its
     * array, and an empty list leaves only the headers.
     */
    private void loadPluginMetadata() {

        List metadata = AWMPluginInit.getInstance().getAWMPluginsMetadata();

        pluginTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PLUGINS.NAME"));
        pluginTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PLUGINS.VERSION"));
        pluginTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PLUGINS.STATUS"));
        pluginTableModel.addColumn(ResourceUtils.getString("APP.ABOUT.PLUGINS.DESC"));

        pluginTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        // The four widths total 375 pixels, more than the 300 pixel panel, so with auto-resize off
        // the plugin table scrolls sideways.
        pluginTable.getColumnModel().getColumn(1).setPreferredWidth(50);
        pluginTable.getColumnModel().getColumn(2).setPreferredWidth(75);
        pluginTable.getColumnModel().getColumn(3).setPreferredWidth(150);

        // Both status labels are fetched once. A plugin whose getHide() is true is shown as
        // skipped, any other as loaded.
        String loaded = ResourceUtils.getString("APP.ABOUT.PLUGINS.LOADED");
        String skipped = ResourceUtils.getString("APP.ABOUT.PLUGINS.SKIPPED");

        Iterator iter = metadata.iterator();
        while (iter.hasNext()) {
            AWMPlugins plugins = (AWMPlugins) iter.next();
            Plugin[] plugins2 = plugins.getPlugins();
            for (int i = 0; i < plugins2.length; i++) {
                Plugin p = plugins2[i];
                pluginTableModel.addRow(new Object[] {
                        p.getName(),
                        p.getVersion(),
                        p.getHide() ? skipped : loaded,
                        p.getDescription() });
            }

        }

    }

    private void jbInit() {

        String text = ResourceUtils.getString("APP.MENU.HELP.ITEM.ABOUT.TEXT", AWMVERSION, AWMCOPYRIGHTYEAR);
        label.setText(text);
        label.setAlignment(3);

        pluginTableModel = new DefaultTableModel();
        pluginTable = new MyJTable(pluginTableModel);

        propertiesTableModel = new DefaultTableModel();
        propertiesTable = new MyJTable(propertiesTableModel);

        JPanel aboutPanel = new JPanel();
        JPanel pluginPanel = new JPanel();
        JPanel propertiesPanel = new JPanel();

        this.tabbedPane = new JTabbedPane();
        // Tabs are added in display order, so the about text is the first tab shown.
        this.tabbedPane.addTab(ResourceUtils.getString("APP.ABOUT.TEXT"), aboutPanel);
        this.tabbedPane.addTab(ResourceUtils.getString("APP.ABOUT.PROPERTIES"), propertiesPanel);
        this.tabbedPane.addTab(ResourceUtils.getString("APP.ABOUT.PLUGINS"), pluginPanel);

        this.setLayout(new BorderLayout());

        aboutPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        aboutPanel.add(label, c);

        pluginPanel.setLayout(new BorderLayout());
        JScrollPane sp = new JScrollPane();
        sp.getViewport().add(pluginTable);
        // Turning auto-resize off keeps the preferred column widths set by the loaders instead of
        // squeezing the columns into the viewport.
        pluginTable.setAutoResizeMode(pluginTable.AUTO_RESIZE_OFF);
        pluginPanel.add(sp, BorderLayout.CENTER);

        propertiesPanel.setLayout(new BorderLayout());
        JScrollPane sp1 = new JScrollPane();
        sp1.getViewport().add(propertiesTable);
        propertiesTable.setAutoResizeMode(propertiesTable.AUTO_RESIZE_OFF);
        propertiesPanel.add(sp1, BorderLayout.CENTER);

        this.add(tabbedPane, BorderLayout.CENTER);

    }

}
