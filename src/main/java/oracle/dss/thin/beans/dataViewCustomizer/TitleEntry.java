/*
 * Binds one Titles object to a text input and a visibility check box, both added as children of
 * the given page when the entry is built. init loads the title's unparsed text, converted by
 * TokenSubstitution.getTokenString, and its visibility flag into the two widgets. apply writes the
 * text back through getKeyString and the check box state through setVisible. apply does nothing
 * until init has stored a non-null Titles object, or while the entry is hidden, so init must come
 * first.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.Locale;

import oracle.dss.dataView.Titles;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

public class TitleEntry
{
  public TitleEntry(
    int index,
    String insertInLabel,
    String checkBoxText,
    String checkBoxName,
    String titleLabel,
    String textEntryName,
    BaseDataviewPage parent)
  {
    _index = index;
    _insertInLabel = insertInLabel;
    _titleLabel = titleLabel;
    // Each constructed entry registers two new children on parent, so building the same entry
    // twice for one page adds duplicate widgets.
    m_textBox = new TitleTextInput(parent, textEntryName);
    m_checkBox = new TitleCheckBox(parent, checkBoxName, checkBoxText);
  }

  public void init(Titles titleObject, TokenSubstitution ts)
  {
    _titleObject = titleObject;
    m_textBox.init(titleObject, ts);
    m_checkBox.init(titleObject);
  }

  public void apply(TokenSubstitution ts)
  {
    if (_titleObject != null && isVisible())
    {
      m_textBox.apply(_titleObject, ts);
      m_checkBox.apply(_titleObject);
    }
  }

  public void setLocale(Locale locale)
  {
    m_textBox.setLocale(locale);
    m_checkBox.setLocale(locale);
  }

  public String getInsertInLabel() { return _insertInLabel; }
  public String getTitleLabel() { return _titleLabel; }
  public boolean isVisible() { return _visible; }
  public void setVisible(boolean visible) { _visible = visible; }
  public ThinTextInput getTitleTextBox() { return m_textBox; }
  public ThinCheckBox getTitleCheckBox() { return m_checkBox; }

  private class TitleTextInput extends ThinTextInput
  {
    TitleTextInput(BaseDataviewPage parent, String textEntryName)
    {
      super(textEntryName);
      parent.addChild(this);
    }

    void init(Titles titleObject, TokenSubstitution ts)
    {
      super.init();
      // The modified flag is cleared before the text is set; with no title, the box is filled with
      // an empty string.
      setModified(false);
      if (titleObject != null)
        setText(ts.getTokenString(titleObject.getUnParseText()));
      else
        setText("");
    }

    void apply(Titles titleObject, TokenSubstitution ts)
    {
      if (titleObject != null)
        titleObject.setText(ts.getKeyString(getText()));
    }
  }

  private class TitleCheckBox extends ThinCheckBox
  {
    TitleCheckBox(BaseDataviewPage parent, String checkBoxName, String checkBoxText)
    {
      super(checkBoxName);
      setText(checkBoxText);
      parent.addChild(this);
    }

    void init(Titles titleObject)
    {
      super.init();
      setModified(false);
      // A missing title shows as an unchecked box; apply then skips it, because _titleObject is
      // null.
      if (titleObject == null)
        setChecked(false);
      else
        setChecked(titleObject.isVisible());
    }

    void apply(Titles titleObject)
    {
      if (titleObject != null)
        titleObject.setVisible(isChecked());
    }
  }

  private int _index = 0;
  private boolean _visible = true;
  private String _insertInLabel;
  private String _titleLabel;

  protected TitleTextInput m_textBox;
  protected TitleCheckBox m_checkBox;
  private Titles _titleObject;
}
