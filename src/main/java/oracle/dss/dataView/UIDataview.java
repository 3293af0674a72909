/*
 * Gives the customizer dialogs a view's titles, locale, selected component, token substitution,
 * view type and custom-color switch, on top of the paging control's properties.
 */
package oracle.dss.dataView;

import java.util.Locale;

import oracle.dss.util.PagingControlAttributes;

public interface UIDataview extends PagingControlAttributes {
    public DataviewTitles getDataviewFootnote();
    public DataviewTitles getDataviewSubtitle();
    public DataviewTitles getDataviewTitle();
    public Locale getLocale();
    public ComponentHandle getSelectedObject();
    public TokenSubstitution getTokenSubstitution();
    public int getViewType();
    public boolean isCustomColorsEnabled();
    public void setCustomColorsEnabled(boolean flag);
}
