// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A drawing panel for plots, autoscaled to its traces. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void set(String name, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (name) {
      case "autoscaleX" -> plot.autoscaleX = bool(value);
      case "autoscaleY" -> plot.autoscaleY = bool(value);
      case "title" -> plot.title = value.toString();
      default -> super.set(name, value);
    }
  }
}
