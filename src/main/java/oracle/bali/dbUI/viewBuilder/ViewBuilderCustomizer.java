package oracle.bali.dbUI.viewBuilder;

import java.util.Locale;

import javax.swing.JMenuBar;

import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.tableComponent.TableComponent;

/**
 * ViewBuilderCustomizer is used on the client side of ViewBuilder to customize
 * the menus of the TableComponent and the individual table components. This is
 * useful if the user wants to add special functionality to the tables.
 *
 */
public abstract class ViewBuilderCustomizer {
    /**
     * Nothing is done by default.
     * @param jmb
     * @param table
     * @param locale
     */
    public void customizeMenuBar(JMenuBar jmb, Table table, Locale locale)
    { }

    /**
     * Nothing is done by default. A customizer will want to get
     * instance of View that is the left side of the TableComponent
     * and add a customized PopupMenuListener.
     *
     * @param tc        the TableComponent
     * @param table     the Table the user selected menu from.
     */
    public void customizeTableComponent(TableComponent tc, Table table)
    {}

    /**
     * Nothing is done by default.
     * @param tc        the TableViewBuilderComponent
     * @param table     the Table the user selected menu from.
     */
    public void customizeViewBuilderComponent(TableViewBuilderComponent tc,
                                              Table table)
    {}
}
