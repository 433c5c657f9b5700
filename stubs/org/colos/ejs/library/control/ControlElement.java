// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;

/**
 * An element of the view: its properties, as given, bind to the control's variables by name and
 * are applied again at each update. Values pushed by the program fire no action; changes made by
 * the user go through changed.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<>();

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    set(name, control.resolve(value));
    return this;
  }

  /** Applies one resolved property; Swing properties that every component has are done here. */
  protected void set(String name, Object value) {
    Component component = getObject() instanceof Component c ? c : null;
    switch (name) {
      case "parent" -> control.getElement(value.toString()).add(this);
      case "title" -> {
        if (component instanceof Frame frame) frame.setTitle(value.toString());
        else ((Dialog) component).setTitle(value.toString());
      }
      case "visible" -> {
        if (component.isVisible() != bool(value)) component.setVisible(bool(value));
      }
      case "size" -> component.setSize(pair(value)[0], pair(value)[1]);
      case "location" -> component.setLocation(pair(value)[0], pair(value)[1]);
      case "layout" -> ((Container) component).setLayout(layout((Container) component, value.toString()));
      default -> { } // cosmetic properties (colours, borders, ...) are ignored
    }
  }

  /** Takes a child: a Swing container adds it at the child's position. */
  protected void add(ControlElement child) {
    Container container = (Container) getObject();
    String position = child.property("position");
    Object where = position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1);
    container.add((Component) child.getObject(), where);
    Window window = SwingUtilities.getWindowAncestor(container);
    (window == null ? container : window).validate();
  }

  /** Applies again each property bound to a variable or to a call. */
  public void update() {
    properties.forEach((name, value) -> {
      if (value.startsWith("%") || control.isVariable(value)) set(name, control.resolve(value));
    });
  }

  /** Restores what the element gathered; most gather nothing. */
  public void reset() { }

  /** The property as given, or null. */
  protected String property(String name) { return properties.get(name); }

  protected Object invoke(String action) { return control.invoke(action); }

  /** The user changed the property bound to a variable, then the action and the second action run. */
  protected void changed(String property, Object value, String action) {
    String variable = property(property);
    if (control.isVariable(variable)) control.userChanged(variable, value);
    invoke(property(action));
    invoke(property("_ejs_SecondAction_"));
  }

  protected static double num(Object value) {
    return value instanceof Number n ? n.doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean b ? b : Boolean.parseBoolean(value.toString().trim());
  }

  private static int[] pair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** border, HBOX or GRID:rows,columns,hgap,vgap. */
  private static LayoutManager layout(Container container, String layout) {
    if (layout.equals("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (!layout.startsWith("GRID:")) return new BorderLayout();
    int[] grid = Arrays.stream(layout.substring(5).split(",")).mapToInt(Integer::parseInt).toArray();
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
