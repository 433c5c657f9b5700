// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

/** A button that shows imageOn and runs actionOn while its variable is true, else the Off ones. */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;

  @Override
  protected void pressed() { changed("variable", !on, on ? "actionOn" : "actionOff"); }

  @Override
  protected void set(String name, Object value) {
    boolean shown = on;
    if (name.equals("variable")) on = bool(value);
    else if (!name.startsWith("image")) super.set(name, value);
    // every update sets the variable again: look the image up only when it can differ
    if (on != shown || name.startsWith("image")) image(property(on ? "imageOn" : "imageOff"));
  }
}
