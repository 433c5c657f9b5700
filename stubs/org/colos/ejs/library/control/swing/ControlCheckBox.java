// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound both ways to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> changed("variable", checkBox.isSelected(), "action"));
  }

  @Override
  public Object getObject() { return checkBox; }

  @Override
  protected void set(String name, Object value) {
    switch (name) {
      case "variable" -> checkBox.setSelected(bool(value));
      case "text" -> checkBox.setText(value.toString());
      default -> super.set(name, value);
    }
  }
}
