// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound both ways to a number; dragging runs dragaction. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> changed("variable", slider.getDoubleValue(), "dragaction"));
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String name, Object value) {
    switch (name) {
      case "variable" -> slider.value = num(value);
      case "minimum" -> slider.minimum = num(value);
      case "maximum" -> slider.maximum = num(value);
      case "ticks" -> slider.ticks = (int) num(value);
      case "closest" -> slider.closest = bool(value);
      case "format" -> slider.format = new DecimalFormat(value.toString());
      case "orientation" -> slider.setOrientation(value.equals("VERTICAL") ? JSlider.VERTICAL : JSlider.HORIZONTAL);
      default -> super.set(name, value);
    }
    slider.sync();
  }
}
