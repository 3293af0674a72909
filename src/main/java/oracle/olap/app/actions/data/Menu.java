/*
 * Menu node whose untyped list keeps items, submenus and separators in insertion order, which is
 * the display order when Swing menus are built.
 */
package oracle.olap.app.actions.data;

import java.util.ArrayList;
import java.util.List;

public class Menu {
	private List menus;
	private String text;

	public Menu() {
		menus = new ArrayList();
	}

	public List getMenus() {
		return menus;
	}

	public void addMenuItem(MenuItem mitem) {
		menus.add(mitem);
	}

	public void addMenu(Menu menu) {
		menus.add(menu);
	}

	public void addMenuSeparator(MenuSeparator sepa) {
		menus.add(sepa);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

}
