// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import org.colos.ejs.library.control.ControlElement;

/** A dialog; closing it sets the variable bound to visible to false. */
public class ControlDialog extends ControlElement {
  private final JDialog dialog = new JDialog();

  public ControlDialog() {
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { changed("visible", false, null); }
    });
  }

  @Override
  public Object getObject() { return dialog; }
}
