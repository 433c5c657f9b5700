// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over minimum..maximum, its value shown in its border through the format. Snapping to
 * the closest of the ticks, each step of the underlying int scale is one tick. Only the user's
 * moves fire change events; positions set by the program fire none.
 */
public class JSliderDouble extends JSlider {
  double minimum, maximum = 1;
  int ticks;
  boolean closest;
  DecimalFormat format;
  double value;
  private boolean syncing;

  public double getDoubleValue() { return value; }

  /** Shows the value again after it or the scale changed. */
  void sync() {
    syncing = true;
    int steps = closest && ticks > 1 ? ticks - 1 : 1000;
    setMaximum(steps);
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * steps));
    setMajorTickSpacing(ticks > 1 ? steps / (ticks - 1) : 0);
    setPaintTicks(ticks > 1);
    String text = format == null ? "" : format.format(value);
    // a new label, and so a new layout, only when its text changed: sync runs at every update
    if (!(getBorder() instanceof TitledBorder shown && shown.getTitle().equals(text))) {
      setBorder(BorderFactory.createTitledBorder(text));
    }
    syncing = false;
  }

  /** Wide enough for the label too. */
  @Override
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    if (getBorder() instanceof TitledBorder label) size.width = Math.max(size.width, label.getMinimumSize(this).width + 12);
    return size;
  }

  @Override
  protected void fireStateChanged() {
    if (syncing) return;
    value = minimum + (maximum - minimum) * getValue() / getMaximum();
    sync();
    super.fireStateChanged();
  }
}
