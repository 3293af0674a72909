package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;

import org.junit.Test;

public class DimensionPropertyViewerTest
{
  /**
   * Create Dimension shows its Translations tab once, at index 1 where ModelPropertyViewer.initialise looks for
   * it (one found elsewhere would be added a second time).
   */
  @Test
  public void translationsTabIsTheSecondAndOnly()
  {
    DimensionPropertyViewer viewer = new DimensionPropertyViewer(PropertyViewer.CREATE);
    assertTrue(viewer.isLangPanelDispalyed());
    StringBuilder titles = new StringBuilder();
    // The titles are joined in tab order. A second Translations tab would show up as an extra
    // title.
    for (int i = 0; i < viewer.getTab().getTabCount(); i++)
      titles.append(i > 0 ? ", " : "").append(viewer.getTab().getTitleAt(i));
    assertEquals("General, Translations, Implementation Details", titles.toString());
  }
}
