// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library;

/** What the library calls on a view. */
public interface View {
  void read(String name);

  void blockVariable(String name);

  void propagateValues();

  void reset();

  void update();
}
