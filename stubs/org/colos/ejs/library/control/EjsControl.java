// Stand-in for the simulation library's EjsControl, written for this program from its calls: the library is
// served by no registry.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RootPaneContainer;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * The view's table of variables and its elements. Calls in property values and listeners are
 * "_model.method()", "_simulation.method()" or, on the target given to the constructor, "method()" or
 * "method(\"text\")".
 */
public class EjsControl {
  static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  static int defaultScreen;
  private final Object target;
  final String hostedWindow;
  private final Map<String, Object> targets = new HashMap<>();
  final Map<String, Object> variables = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  boolean resetDone;
  private URL userCodebase;

  /** The window named here is shown by a host elsewhere, and never shows itself. */
  public EjsControl(Object target, String name, Frame frame) {
    this.target = target;
    hostedWindow = name;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object object) { targets.put(name, object); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL url) { userCodebase = url; }

  /** Fills the table from the model. */
  public void initialize() { propagateValues(); }

  /** Writes the model's values into the table with setValue. */
  public void propagateValues() {}

  /** Keeps the model from overwriting a variable that a user has changed, until it is read. */
  public void blockVariable(String variable) {}

  public void setValue(String variable, Object value) { variables.put(variable, value); }
  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  public void addListener(String variable, String call) { listeners.put(variable, call); }

  /** The elements have no menu entries to add in this stand-in. */
  public void addElementsMenuEntries() {}

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() {
    resetDone = true;
    resetTraces();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a window, its content. */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** A user changed a variable: the model may not overwrite it until its listener has read it. */
  void userChanged(String variable, Object value) {
    variables.put(variable, value);
    blockVariable(variable);
    if (updateSimulation && listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  Object invoke(String call) {
    Matcher matcher = CALL.matcher(call);
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object object = matcher.group(1) == null ? target : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return object.getClass().getMethod(matcher.group(2)).invoke(object);
      return object.getClass().getMethod(matcher.group(2), String.class).invoke(object, matcher.group(3));
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
