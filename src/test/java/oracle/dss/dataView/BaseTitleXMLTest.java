package oracle.dss.dataView;

import static org.junit.Assert.assertEquals;

import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.BaseTitle;

import org.junit.Test;

public class BaseTitleXMLTest
{
  @Test
  public void resettingASubtitleBringsBackItsStartingFontSize()
  {
    BaseTitle subtitle = (BaseTitle)new ThinCrosstab().getDataviewSubtitle();
    int size = subtitle.getFont().getSize();
    subtitle.setFontSize(size + 8);
    subtitle.resetToDefault(0);
    assertEquals(size, subtitle.getFont().getSize());
  }
}
