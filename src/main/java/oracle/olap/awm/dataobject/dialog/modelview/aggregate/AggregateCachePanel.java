package oracle.olap.awm.dataobject.dialog.modelview.aggregate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Cache tab of an aggregate step: whether the values aggregated when the cube is queried are kept
 * for the session, whether NA values are cached too, and whether precomputed aggregates are read
 * first.
 */
public class AggregateCachePanel extends PropertyPanel
{
  public AggregateCachePanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_aggstep_cash_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    AggregateDO aggregateDO = AggregatePropertyViewer.GetAggregateDO(dataObject);
    // With no AggregateDO, the boxes keep whatever state they had.
    if (aggregateDO == null)
      return;
    m_cacheSessionCheckBox.setSelected(aggregateDO.getCacheSession());
    m_cacheNACheckBox.setSelected(aggregateDO.getCacheNA());
    m_readAggCheckBox.setSelected(aggregateDO.isReadAgg());
  }

  public void populateDataObject(DataObject dataObject)
  {
    AggregateDO aggregateDO = AggregatePropertyViewer.GetAggregateDO(dataObject);
    // With no AggregateDO, nothing is written.
    if (aggregateDO == null)
      return;
    aggregateDO.setCacheSession(m_cacheSessionCheckBox.isSelected());
    aggregateDO.setCacheNA(m_cacheNACheckBox.isSelected());
    aggregateDO.setReadAgg(m_readAggCheckBox.isSelected());
  }

  public void registerFieldListeners()
  {
    m_cacheSessionCheckBox.addActionListener(this);
    m_cacheNACheckBox.addActionListener(this);
    m_readAggCheckBox.addActionListener(this);
  }

  /** Enables or disables the check boxes, as the general tab decides for the owner cube. */
  public void setEnabledUI(boolean enabled)
  {
    m_cacheSessionCheckBox.setEnabled(enabled);
    m_cacheNACheckBox.setEnabled(enabled);
    m_readAggCheckBox.setEnabled(enabled);
  }

  private static void setText(JCheckBox checkBox, String key)
  {
    String text = ResourceUtils.getString(key);
    // The resource text carries the mnemonic mark. It is stripped for the label and its key is set
    // as the mnemonic, so both come from one string.
    checkBox.setText(StringUtils.stripMnemonic(text));
    checkBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
  }

  private void jbInit()
  {
    setText(m_cacheSessionCheckBox, "PROPERTY_VIEWER.AGGREGATE.CACHE.SESSION");
    setText(m_cacheNACheckBox, "PROPERTY_VIEWER.AGGREGATE.CACHE.NA");
    setText(m_readAggCheckBox, "PROPERTY_VIEWER.AGGREGATE.CACHE.READ_AGG");
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    // RELATIVE puts each component on the next row, so the order of the add calls is the
    // top-to-bottom order.
    c.gridy = GridBagConstraints.RELATIVE;
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.WEST;
    // 5 pixels above each box, 10 left and right, none below.
    c.insets = new Insets(5, 10, 0, 10);
    add(m_cacheSessionCheckBox, c);
    add(m_cacheNACheckBox, c);
    add(m_readAggCheckBox, c);
    // an empty panel at the bottom keeps the check boxes at the top
    c.weighty = 1.0;
    // With weighty 1 and fill BOTH, the filler takes all spare height.
    c.fill = GridBagConstraints.BOTH;
    add(new JPanel(), c);
  }

  private JCheckBox m_cacheSessionCheckBox = new JCheckBox();
  private JCheckBox m_cacheNACheckBox = new JCheckBox();
  private JCheckBox m_readAggCheckBox = new JCheckBox();
}
