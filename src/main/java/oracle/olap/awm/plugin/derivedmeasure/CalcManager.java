package oracle.olap.awm.plugin.derivedmeasure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;

/**
 * The calculation part of the calculated measure dialog: a list of the calculation types the calc
 * plugins offer and, below it, the panel of the chosen type. A type's panel is built (the plugin's
 * init) the first time the type is chosen after init.
 */
public class CalcManager extends JPanel implements ActionListener
{
  public CalcManager()
  {
    // The gap of 5 separates the type list from the type's panel below it.
    super(new BorderLayout(0, 5));
    // The combo also fires on changes made in code, which m_filling screens out.
    m_typeCombo.addActionListener(this);
    add(m_typeCombo, BorderLayout.NORTH);
  }

  /**
   * The calculation types of the plugins that are not hidden: each type's key with the text it is
   * listed under.
   */
  public Lookup getCalcLookup(Connection cxn, List<CalcPlugin> calcs) throws Exception
  {
    Lookup lookup = new Lookup();
    if (calcs == null)
      return lookup;
    for (CalcPlugin plugin : calcs)
    {
      for (String type : plugin.getCalcTypes(cxn))
      {
        // Hidden types still get a plugin in GetNames, but they are never listed. Init with one
        // shows the first listed type instead.
        if (!plugin.hideCalc(type))
          lookup.add(type, plugin.getDescription(type));
      }
    }
    return lookup;
  }

  /**
   * The plugin of each calculation type, by the type's key; a type two plugins offer goes to the
   * first.
   */
  public static Hashtable<String, CalcPlugin> GetNames(Connection cxn, List<CalcPlugin> calcs) throws Exception
  {
    Hashtable<String, CalcPlugin> names = new Hashtable<String, CalcPlugin>();
    if (calcs == null)
      return names;
    for (CalcPlugin plugin : calcs)
    {
      for (String type : plugin.getCalcTypes(cxn))
      {
        // The first plugin that offers a key keeps it.
        if (!names.containsKey(type))
          names.put(type, plugin);
      }
    }
    return names;
  }

  /**
   * Lists the types of the plugins for a measure of the cube (a new one when measure is null) and
   * shows the panel of calcType, or of the first type when calcType is not listed.
   */
  public void init(Connection cxn, List<CalcPlugin> calcs, PanelChanged changed, Component parent,
                   MdmMetadataProvider mdp, MdmCube cube, MdmDerivedMeasure measure, String calcType)
    throws Exception
  {
    m_cxn = cxn;
    m_changed = changed;
    m_parent = parent;
    m_mdp = mdp;
    m_cube = cube;
    m_measure = measure;
    m_plugins = GetNames(cxn, calcs);
    m_lookup = getCalcLookup(cxn, calcs);
    // Built panels are forgotten, so each type runs init again for the new cube and measure.
    m_initialised.clear();
    // While set, actionPerformed ignores the combo's events, so filling the list neither shows
    // panels nor reports a change. The panel is shown once, below.
    m_filling = true;
    try
    {
      m_typeCombo.removeAllItems();
      for (String description : m_lookup.getValues())
        m_typeCombo.addItem(description);
      // The combo holds descriptions, not keys, so the key is turned into its description to
      // select it.
      String description = calcType == null ? null : m_lookup.getValue(calcType);
      if (description != null)
        m_typeCombo.setSelectedItem(description);
      else if (m_typeCombo.getItemCount() > 0)
        m_typeCombo.setSelectedIndex(0);
    }
    finally
    {
      m_filling = false;
    }
    showType(getCalcType());
  }

  /** The key of the chosen calculation type, or null when there is none. */
  public String getCalcType()
  {
    Object description = m_typeCombo.getSelectedItem();
    // This is null before init, when there is no lookup yet.
    return description == null || m_lookup == null ? null : m_lookup.getKey(description);
  }

  /** The plugin of the chosen type, or null. */
  public CalcPlugin getCalcPlugin()
  {
    String type = getCalcType();
    return type == null || m_plugins == null ? null : m_plugins.get(type);
  }

  /** Whether the chosen type's input is valid; false when no type is chosen. */
  public boolean validateCalc()
  {
    CalcPlugin plugin = getCalcPlugin();
    return plugin != null && plugin.validate(getCalcType());
  }

  /** The expression the chosen type gives, or null. */
  public Expression getExpression()
  {
    CalcPlugin plugin = getCalcPlugin();
    return plugin == null ? null : plugin.getExpression(getCalcType());
  }

  /** Whether the type list may be changed (not when a measure is edited). */
  public void setTypeEnabled(boolean enabled)
  {
    m_typeCombo.setEnabled(enabled);
  }

  public void actionPerformed(ActionEvent e)
  {
    if (m_filling)
      return;
    showType(getCalcType());
    // A user's choice of another type counts as an edit of the measure.
    if (m_changed != null)
      m_changed.changed();
  }

  private void showType(String type)
  {
    // The old panel is removed first, so the center holds at most one type's panel.
    if (m_current != null)
      remove(m_current);
    m_current = null;
    CalcPlugin plugin = type == null ? null : m_plugins.get(type);
    if (plugin != null)
    {
      try
      {
        // Add is true only the first time a type is chosen since init. Returning to a type reuses
        // its panel with the edits kept.
        if (m_initialised.add(type))
        {
          plugin.setValueChanged(type, m_changed);
          plugin.setParent(type, m_parent);
          plugin.init(type, m_cxn, m_mdp, m_cube, m_measure);
        }
        m_current = plugin.getPanel(type);
      }
      catch (Exception e)
      {
        // On a failure the center is left empty. The type stays marked as built, so choosing it
        // again calls getPanel without init.
        Logger.logError("CalcManager.showType", e);
        MiscUtils.showError(e);
      }
    }
    if (m_current != null)
      add(m_current, BorderLayout.CENTER);
    // The children changed while the panel may be showing, so the layout is redone.
    revalidate();
    repaint();
  }

  private final JComboBox m_typeCombo = new JComboBox();
  private final Set<String> m_initialised = new HashSet<String>();
  private Hashtable<String, CalcPlugin> m_plugins;
  private Lookup m_lookup;
  private JPanel m_current;
  private boolean m_filling;
  private Connection m_cxn;
  private PanelChanged m_changed;
  private Component m_parent;
  private MdmMetadataProvider m_mdp;
  private MdmCube m_cube;
  private MdmDerivedMeasure m_measure;
}
