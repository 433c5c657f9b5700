// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * A table of named values, the elements bound to them, and the targets that actions call. A
 * subclass that implements View copies the values to and from its model.
 */
public class EjsControl {
  /** An action: target.method() or method("argument") on the control itself. */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");

  private final Simulation simulation;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** A value of the table. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public void initialize() { }

  public void setUserCodebase(URL codebase) { }

  public void addElementsMenuEntries() { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return (int) Math.round(getDouble(name)); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Sends the model's values to the table; a View overrides it. */
  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void updateAfterModelAction() { simulation.update(); }

  /** Reads the one variable into the model, while updates to the simulation are on. */
  public void apply(String name) {
    if (updateSimulation) ((View) this).read(name);
  }

  boolean isVariable(String name) { return name != null && values.containsKey(name); }

  /** A value that the user gave a variable: kept from the model until its listeners read it. */
  void userChanged(String variable, Object value) {
    setValue(variable, value);
    ((View) this).blockVariable(variable);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** "text" is a string, %name% a variable, %target.method()% a call, a variable's name binds. */
  Object resolve(String property) {
    boolean quoted = property.length() > 1 && property.startsWith("\"") && property.endsWith("\"");
    if (quoted) return property.substring(1, property.length() - 1);
    if (property.length() > 1 && property.startsWith("%") && property.endsWith("%")) {
      String inner = property.substring(1, property.length() - 1);
      return inner.endsWith(")") ? invoke(inner) : values.get(inner);
    }
    return isVariable(property) ? values.get(property) : property;
  }

  Object invoke(String action) {
    if (action == null) return null;
    Matcher call = CALL.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = call.group(1) == null ? this : targets.get(call.group(1));
    try {
      if (call.group(3) == null) return target.getClass().getMethod(call.group(2)).invoke(target);
      return target.getClass().getMethod(call.group(2), String.class).invoke(target, call.group(3));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Action failed: " + action, e);
    }
  }
}
