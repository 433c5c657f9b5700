// Stand-in for the drawing library (no registry serves it): only what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** A panel that draws its drawables in world coordinates framed by xmin..xmax, ymin..ymax. */
public class DrawingPanel2D extends JPanel {
  /** Something the panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  public final List<Drawable> drawables = new ArrayList<>();
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  /** One scale on both axes. */
  public boolean square;
  protected int margin = 10;
  private double scaleX = 1, scaleY = 1;

  public int xPixel(double x) { return (int) Math.round(getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scaleX); }

  public int yPixel(double y) { return (int) Math.round(getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scaleY); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    scaleX = (getWidth() - 2 * margin) / (xmax - xmin);
    scaleY = (getHeight() - 2 * margin) / (ymax - ymin);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
  }
}
