/*
 * Provides traditional Chinese texts for the wizard keys, chosen through the _zh_TW suffix, with
 * the same nine keys as the sibling bundles.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_zh_TW extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "未命名" },
    { "PREV",      "上一步(&B)" },
    { "HELP",      "說明" },
    { "NEXT",      "下一步(&N)" },
    { "FINISH",    "完成(&F)" },
    { "ADD",       "新增" },
    { "APPLY",     "套用(&A)" },
    { "DELETE",    "刪除" },
    { "CANCEL",    "取消" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
