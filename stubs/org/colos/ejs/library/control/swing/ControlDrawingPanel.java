// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel; the drawable elements whose parent it is are drawn in it. */
public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement child) { panel.drawables.add((DrawingPanel2D.Drawable) child.getObject()); }

  @Override
  protected void set(String name, Object value) {
    switch (name) {
      case "minimumX" -> panel.xmin = num(value);
      case "maximumX" -> panel.xmax = num(value);
      case "minimumY" -> panel.ymin = num(value);
      case "maximumY" -> panel.ymax = num(value);
      case "square" -> panel.square = bool(value);
      default -> super.set(name, value);
    }
  }

  @Override
  public void update() {
    super.update();
    panel.repaint();
  }
}
