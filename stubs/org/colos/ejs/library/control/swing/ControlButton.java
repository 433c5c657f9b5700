// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> pressed());
  }

  protected void pressed() { changed(null, null, "action"); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String name, Object value) {
    if (name.equals("image")) image(value.toString());
    else super.set(name, value);
  }

  /** Shows the image when that resource exists, else its file name. */
  protected void image(String path) {
    if (path == null) return;
    URL url = ControlButton.class.getResource(path);
    button.setIcon(url == null ? null : new ImageIcon(url));
    button.setText(url == null ? path.substring(path.lastIndexOf('/') + 1) : "");
  }
}
