// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library;

import javax.swing.Timer;

/** Joins a model and its view; plays with a Swing timer, so every step runs on the event thread. */
public class Simulation {
  private Model model;
  private View view;
  private final Timer timer = new Timer(10, e -> step());

  public void setModel(Model model) { this.model = model; }

  public void setView(View view) { this.view = view; }

  public Model getModel() { return model; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** No translations ship: the default is the text. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    model._step();
    update();
  }

  /** Pauses and restores the model's and the elements' initial state; the caller updates. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
  }

  public void update() {
    model._derive();
    view.update();
  }
}
