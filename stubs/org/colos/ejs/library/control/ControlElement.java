// Stand-in for the simulation library's view element base, written for this program from its calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

/**
 * An element of the view. A property's value in double quotes is that text; one that names a variable of the
 * view follows it; "%call%" is the call's result, read again at each update; a call is an action; anything
 * else is a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  String name;
  private String position;
  private final Map<String, String> bound = new HashMap<>(), computed = new HashMap<>(), actions = new HashMap<>();
  private boolean quiet;

  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    computed.remove(property);
    actions.remove(property);
    int last = value.length() - 1;
    if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("position")) position = value;
    else if (last > 0 && value.charAt(0) == '"' && value.charAt(last) == '"') apply(property, value.substring(1, last));
    else if (last > 0 && value.charAt(0) == '%' && value.charAt(last) == '%') {
      computed.put(property, value.substring(1, last));
      apply(property, control.invoke(value.substring(1, last)));
    } else if (control.variables.containsKey(value)) {
      bound.put(property, value);
      apply(property, control.variables.get(value));
    } else if (EjsControl.CALL.matcher(value).matches()) actions.put(property, value);
    else apply(property, value);
    return this;
  }

  void update() {
    bound.forEach((property, variable) -> apply(property, control.variables.get(variable)));
    computed.forEach((property, call) -> apply(property, control.invoke(call)));
    refresh();
  }

  protected boolean resetDone() { return control.resetDone; }

  /** This window's content is shown by a host: the view was built for that. */
  protected boolean isHosted() { return name.equals(control.hostedWindow); }

  /** The bounds of the default screen, or of the first where the machine has no such screen. */
  protected static Rectangle screenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[EjsControl.defaultScreen < screens.length ? EjsControl.defaultScreen : 0].getDefaultConfiguration().getBounds();
  }

  /** Shows the values that an update has set. */
  protected void refresh() {}

  private void apply(String property, Object value) {
    quiet = true;
    try {
      set(property, value);
    } finally {
      quiet = false;
    }
  }

  /** Takes a property's value; this one the common properties of a Swing component. */
  protected void set(String property, Object value) {
    JComponent component = (JComponent) getObject();
    switch (property) {
      case "background": component.setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "font": component.setFont(font(value)); break;
      case "enabled": component.setEnabled(bool(value)); break;
      case "size": component.setPreferredSize(dimension(value)); break;
      case "layout": layout(component, value.toString()); break;
      case "borderType": component.setBorder(BorderFactory.createEtchedBorder(
          "LOWERED_ETCHED".equals(value) ? EtchedBorder.LOWERED : EtchedBorder.RAISED)); break;
      default:
    }
  }

  /** A user changed the property: a variable bound to it takes the value. Changes that the view makes are not reported. */
  protected void changed(String property, Object value) {
    if (!quiet && bound.containsKey(property)) control.userChanged(bound.get(property), value);
  }

  /** A user acted: the action, if there is one, then the second action. */
  protected void act(String action) {
    if (quiet) return;
    run(action);
    run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
  }

  /** Adds a child's component, in a border layout at the child's position. */
  protected void add(ControlElement child) {
    Container container = (Container) control.getComponent(name);
    String where = child.position == null ? BorderLayout.CENTER
        : Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1).toLowerCase();
    container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? where : null);
    container.revalidate();
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  protected static int[] ints(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  protected static Dimension dimension(Object value) {
    int[] size = ints(value);
    return new Dimension(size[0], size[1]);
  }

  /** "r,g,b[,a]" or the name of a java.awt.Color, in any case and with or without underscores. */
  protected static Color color(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] c = ints(text);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      }
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    throw new IllegalArgumentException("No colour " + text);
  }

  /** "name,style,size", the style PLAIN, BOLD, ITALIC or BOLD|ITALIC. */
  protected static Font font(Object value) {
    String[] parts = value.toString().split(",");
    int style = (parts[1].contains("BOLD") ? Font.BOLD : 0) | (parts[1].contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }

  protected static DecimalFormat format(Object value) { return new DecimalFormat(value.toString()); }

  /** "border", "HBOX", "FLOW:align,hgap,vgap" or "GRID:rows,columns,hgap,vgap". */
  protected static void layout(Container container, String layout) {
    String[] parts = layout.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "BORDER": container.setLayout(new BorderLayout()); break;
      case "HBOX": container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS)); break;
      case "FLOW":
        int align = "left".equals(parts[1]) ? FlowLayout.LEFT : "right".equals(parts[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        container.setLayout(new FlowLayout(align, Integer.parseInt(parts[2]), Integer.parseInt(parts[3])));
        break;
      case "GRID":
        int[] grid = ints(layout.substring(5));
        container.setLayout(new GridLayout(grid[0], grid[1], grid[2], grid[3]));
        break;
      default: throw new IllegalArgumentException("No layout " + layout);
    }
  }
}
