/*
 * Builds Swing popup menus from an Actions tree and sends each menu click to a handler class
 * mapped to that action. getPopupMenu and getMenu walk the Menu data recursively, turning items,
 * separators and submenus into Swing components. They register this object as listener on every
 * item, with the action name as command. actionPerformed builds a Context, lets the optional
 * ContextCallback fill it, resolves the action's class name through Actions, and reuses or creates
 * one ActionHandler per class name. Actions must be set before menus are built or clicked.
 */
package oracle.olap.app.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.actions.data.Actions;
import oracle.olap.app.actions.data.Menu;
import oracle.olap.app.actions.data.MenuItem;
import oracle.olap.app.actions.data.MenuSeparator;
import oracle.olap.app.context.Context;
import oracle.olap.app.context.ContextCallback;

public class PopupMenuHandler implements ActionListener {

	private Actions actions;
	/**
	 * Cache of handler instances keyed by class name, so each class is instantiated once and
	 * shared by all later clicks on actions mapped to it.
	 */
	private Map<String, ActionHandler> classMap;
	/**
	 * Null when built from an Actions object, in which case the handler gets a Context with only
	 * the action set.
	 */
	private ContextCallback contextCallback;

	public PopupMenuHandler(Class clazz, String menuXMLFile, ContextCallback contextCallback) throws Exception {
		this.contextCallback = contextCallback;
		String xmlStr = JavaXMLBind.LoadDocument(clazz, menuXMLFile);
		// Passes this handler as the binding target for the loaded XML.
		JavaXMLBind.BindToJavaStr(xmlStr, "oracle.olap.app.actions.data", this);
		classMap = new HashMap<String, ActionHandler>();
	}

	/**
	 * Uses the given Actions directly, with no XML and no context callback.
	 */
	public PopupMenuHandler(Actions actions){
		this.actions = actions;
		classMap = new HashMap<String, ActionHandler>();
	}
	
	/**
	 * Replaces any Actions set earlier; later clicks resolve class names against the new set,
	 * while cached handlers stay.
	 */
	public void addActions(Actions actions){
		this.actions = actions;
	}
	
	public JPopupMenu getPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		// Only the root Menu's children become entries, and the root's own text is not shown.
		for (Object o : actions.getMenu().getMenus()) {
			if (o instanceof MenuItem) {
				MenuItem item = (MenuItem) o;
				// A MenuItem with null or empty text becomes a separator instead of an empty
				// entry.
				if (item.getText() == null || item.getText().length() <= 0) {
					menu.addSeparator();
				} else {
					menu.add(addMenuItem(item));
				}
			}
			if (o instanceof MenuSeparator) {
				menu.addSeparator();
			}

			if (o instanceof oracle.olap.app.actions.data.Menu) {
				menu.add(getMenu((oracle.olap.app.actions.data.Menu) o));
			}
		}

		return menu;
	}

	/**
	 * Mirrors getPopupMenu for a submenu and recurses for nested Menu entries, so menus of any
	 * depth are built.
	 */
	private JMenu getMenu(oracle.olap.app.actions.data.Menu menuData) {
		JMenu menu = new JMenu(menuData.getText());
		for (Object o : menuData.getMenus()) {
			if (o instanceof MenuItem) {
				MenuItem item = (MenuItem) o;
				if (item.getText() == null || item.getText().length() <= 0) {
					menu.addSeparator();
				} else {
					menu.add(addMenuItem(item));
				}
			}
			if (o instanceof MenuSeparator) {
				menu.addSeparator();
			}
			if (o instanceof oracle.olap.app.actions.data.Menu) {
				menu.add(getMenu((oracle.olap.app.actions.data.Menu) o));
			}
		}

		return menu;
	}

	private JMenuItem addMenuItem(MenuItem item) {
		JMenuItem mitem = new JMenuItem(item.getText());
		mitem.addActionListener(this);
		// The action name becomes the command string, which actionPerformed uses to find the
		// handler class.
		mitem.setActionCommand(item.getAction());

		return mitem;
	}

	public void actionPerformed(ActionEvent e) {

		// A fresh Context is made for each click, so no state carries over between actions.
		Context context = new Context();
		context.setAction(e.getActionCommand());
		
		if (contextCallback != null) {
			contextCallback.setupContext(context);
		}

		String action = e.getActionCommand();
		// Null when no Action has this name, and then nothing runs.
		String className = actions.getActionClass(action);
		ActionHandler handler = classMap.get(className);

		if ((handler == null) && (className != null)) {
			try {
				// Needs an accessible no-arg constructor. A class that is not an ActionHandler is
				// not cached and is instantiated again on each click. Failures are printed and
				// swallowed.
				Object obj = Class.forName(className).newInstance();
				if (obj instanceof ActionHandler) {
					handler = (ActionHandler) obj;
					classMap.put(className, handler);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		if (handler != null) {
			handler.handle(e.getSource(), context);
		}
	}
}
