/*
 * Supplies simplified Chinese texts for the wizard keys, selected through the _zh_CN suffix;
 * ampersand markers sit in parentheses after the text.
 */
package oracle.ewt.wizard.resource;

import java.util.ListResourceBundle;

public class WizardBundle_zh_CN extends ListResourceBundle {

  static final Object[][] contents = {
    { "UNTITLED",  "无标题" },
    { "PREV",      "后退(&B)" },
    { "HELP",      "帮助" },
    { "NEXT",      "下一步(&N)" },
    { "FINISH",    "完成(&F)" },
    { "ADD",       "添加" },
    { "APPLY",     "应用(&A)" },
    { "DELETE",    "删除" },
    { "CANCEL",    "取消" }

  };

  public Object[][] getContents()
  {
    return contents;
  }
}
