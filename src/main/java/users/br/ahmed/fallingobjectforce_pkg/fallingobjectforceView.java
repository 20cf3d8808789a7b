/*
 * Binds the variables of a falling-object-on-spring model to a window holding a 2D drawing, a
 * force-versus-time plot, buttons, sliders, progress bars and a number field, using the EJS
 * control library. The constructor links model and view, resets the model, builds every element on
 * the Swing event thread and registers one listener per variable. Values flow both ways by name:
 * read(String) copies an element's value into the model field of the same name, and
 * propagateValues pushes model fields out to the elements. A boolean flag per variable, cleared by
 * blockVariable and set again by read or reset, decides whether propagateValues may overwrite that
 * variable.
 */
package users.br.ahmed.fallingobjectforce_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlSpring2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * <p><b>Title:</b> fallingobjectforce</p>
 *
 */
class fallingobjectforceView extends EjsControl implements View {
  /**
   * Kept so propagateValues can query the simulation's play and pause state; assigned in the
   * constructor next to the copy passed to the superclass.
   */
  private fallingobjectforceSimulation _simulation = null;
  /**
   * Model whose public fields read writes and propagateValues reads; obtained by casting
   * getModel(), so the simulation must hold a fallingobjectforce instance or the constructor
   * throws ClassCastException.
   */
  private fallingobjectforce _model = null;

  // Stored for direct access
  public java.awt.Component drawingFrame;
  /**
   * Each public field holds the Swing or drawing object behind the element of the same name,
   * assigned in createControl from getObject(); all of them stay null until createControl has run.
   */
  public javax.swing.JPanel panel;
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.ElementShape shape;
  public org.opensourcephysics.drawing2d.ElementSpring spring;
  public org.opensourcephysics.drawing2d.ElementShape base;
  public org.opensourcephysics.drawing2d.ElementArrow arrowV;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace trace;
  public javax.swing.JPanel panel2;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton buttoninit;
  public javax.swing.JButton playPauseButton;
  public javax.swing.JPanel panel3;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderk;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderm;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderb;
  public javax.swing.JPanel panel4;
  public javax.swing.JProgressBar bardelta;
  public javax.swing.JProgressBar barFavg;
  public javax.swing.JTextField field;

  // Hooks
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true,
                  __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true,
                  __ymax_canBeChanged__ = true, __t_canBeChanged__ = true,
                  __dt_canBeChanged__ = true, __size_canBeChanged__ = true,
                  __size2_canBeChanged__ = true, __stroke_canBeChanged__ = true,
                  __pi_canBeChanged__ = true, __npt_canBeChanged__ = true,
                  __x_canBeChanged__ = true, __y_canBeChanged__ = true,
                  __vy_canBeChanged__ = true, __L0_canBeChanged__ = true,
                  __L_canBeChanged__ = true, __y0_canBeChanged__ = true,
                  __g_canBeChanged__ = true, __k_canBeChanged__ = true,
                  __m_canBeChanged__ = true, __f_canBeChanged__ = true,
                  __ts_canBeChanged__ = true, __delta_canBeChanged__ = true,
                  __fsum_canBeChanged__ = true, __favg_canBeChanged__ = true,
                  __dp_canBeChanged__ = true, __vscale_canBeChanged__ = true,
                  __b_canBeChanged__ = true;

  public fallingobjectforceView(fallingobjectforceSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (fallingobjectforce) _simulation.getModel();
    // The model gets its back reference to this view before _resetModel runs, so model code called
    // during that reset already finds the view set.
    _model._view = this;
    // Registers the simulation and the model under the names "_simulation" and "_model", which are
    // the prefixes used by action strings in createControl such as "_model._onExit()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // initialize before creating the control
    _model._resetModel(); // To initialize things
    initialize();
    // Simulation updates stay switched off while the elements are built and the first two update
    // calls run, and are switched back on only after the second update.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase system property is absent, new URL(null) throws
      // MalformedURLException; the empty catch swallows it, so the user codebase is simply left
      // unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {}
    update();
    // Swing components must be created on the event dispatch thread, and invokeAndWait throws an
    // Error if called from that thread, so the direct call covers that case and invokeAndWait
    // covers every other thread, blocking until createControl returns.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException exc) {
        // A failure inside createControl, or an interrupt while waiting, is only printed;
        // construction carries on to the menu entries, the second update and the listeners.
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    addElementsMenuEntries();
    // Second update, now that the elements from createControl exist.
    update();
    setUpdateSimulation(true);
    // Default listeners to change values
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("pi", "apply(\"pi\")");
    addListener("npt", "apply(\"npt\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vy", "apply(\"vy\")");
    addListener("L0", "apply(\"L0\")");
    addListener("L", "apply(\"L\")");
    addListener("y0", "apply(\"y0\")");
    addListener("g", "apply(\"g\")");
    addListener("k", "apply(\"k\")");
    addListener("m", "apply(\"m\")");
    addListener("f", "apply(\"f\")");
    addListener("ts", "apply(\"ts\")");
    addListener("delta", "apply(\"delta\")");
    addListener("fsum", "apply(\"fsum\")");
    addListener("favg", "apply(\"favg\")");
    addListener("dp", "apply(\"dp\")");
    addListener("vscale", "apply(\"vscale\")");
    addListener("b", "apply(\"b\")");
  }

  /**
   * The no-argument read stays empty; values enter the model one variable at a time through
   * read(String).
   */
  public void read() { // Not needed
  }

  /**
   * Copies the current value stored under the given name into the model field of the same name,
   * then sets that variable's flag back to true, undoing any earlier blockVariable. The branches
   * are separate if statements over distinct names, so at most one matches; an unknown name
   * changes nothing, and so does null, since "range".equals(null) is false.
   */
  public void read(String _name) {
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("npt".equals(_name)) {
      // npt is the only integer variable and is read with getInt; every other variable uses
      // getDouble, so a new integer variable needs getInt as well.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("L0".equals(_name)) {
      _model.L0 = getDouble("L0");
      __L0_canBeChanged__ = true;
    }
    if ("L".equals(_name)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("k".equals(_name)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("f".equals(_name)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if ("ts".equals(_name)) {
      _model.ts = getDouble("ts");
      __ts_canBeChanged__ = true;
    }
    if ("delta".equals(_name)) {
      _model.delta = getDouble("delta");
      __delta_canBeChanged__ = true;
    }
    if ("fsum".equals(_name)) {
      _model.fsum = getDouble("fsum");
      __fsum_canBeChanged__ = true;
    }
    if ("favg".equals(_name)) {
      _model.favg = getDouble("favg");
      __favg_canBeChanged__ = true;
    }
    if ("dp".equals(_name)) {
      _model.dp = getDouble("dp");
      __dp_canBeChanged__ = true;
    }
    if ("vscale".equals(_name)) {
      _model.vscale = getDouble("vscale");
      __vscale_canBeChanged__ = true;
    }
    if ("b".equals(_name)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state out to the view: the two play-state values first and unconditionally, then
   * each of the 29 variables only while its flag is true. Example: after blockVariable("t"),
   * setValue("t", _model.t) is skipped on every call until read("t") or reset sets
   * __t_canBeChanged__ back to true.
   */
  @Override
  public void propagateValues() {
    // These two values have no flag and are written on every call; _isPaused is the variable the
    // playPauseButton is bound to in createControl.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if (__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if (__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if (__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if (__npt_canBeChanged__) {
      // npt is the value the trace uses for its maxpoints property.
      setValue("npt", _model.npt);
    }
    if (__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if (__L0_canBeChanged__) {
      setValue("L0", _model.L0);
    }
    if (__L_canBeChanged__) {
      setValue("L", _model.L);
    }
    if (__y0_canBeChanged__) {
      setValue("y0", _model.y0);
    }
    if (__g_canBeChanged__) {
      setValue("g", _model.g);
    }
    if (__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if (__m_canBeChanged__) {
      setValue("m", _model.m);
    }
    if (__f_canBeChanged__) {
      setValue("f", _model.f);
    }
    if (__ts_canBeChanged__) {
      setValue("ts", _model.ts);
    }
    if (__delta_canBeChanged__) {
      setValue("delta", _model.delta);
    }
    if (__fsum_canBeChanged__) {
      setValue("fsum", _model.fsum);
    }
    if (__favg_canBeChanged__) {
      setValue("favg", _model.favg);
    }
    if (__dp_canBeChanged__) {
      setValue("dp", _model.dp);
    }
    if (__vscale_canBeChanged__) {
      setValue("vscale", _model.vscale);
    }
    if (__b_canBeChanged__) {
      setValue("b", _model.b);
    }
  }

  /**
   * Clears the flag of the named variable so propagateValues stops writing it; the flag stays
   * false until read is called with that name or reset runs. An unknown name has no effect, and
   * calling it twice for the same name leaves the flag false.
   */
  public void blockVariable(String _name) {
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("size2".equals(_name)) {
      __size2_canBeChanged__ = false;
    }
    if ("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if ("pi".equals(_name)) {
      __pi_canBeChanged__ = false;
    }
    if ("npt".equals(_name)) {
      __npt_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if ("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
    if ("L0".equals(_name)) {
      __L0_canBeChanged__ = false;
    }
    if ("L".equals(_name)) {
      __L_canBeChanged__ = false;
    }
    if ("y0".equals(_name)) {
      __y0_canBeChanged__ = false;
    }
    if ("g".equals(_name)) {
      __g_canBeChanged__ = false;
    }
    if ("k".equals(_name)) {
      __k_canBeChanged__ = false;
    }
    if ("m".equals(_name)) {
      __m_canBeChanged__ = false;
    }
    if ("f".equals(_name)) {
      __f_canBeChanged__ = false;
    }
    if ("ts".equals(_name)) {
      __ts_canBeChanged__ = false;
    }
    if ("delta".equals(_name)) {
      __delta_canBeChanged__ = false;
    }
    if ("fsum".equals(_name)) {
      __fsum_canBeChanged__ = false;
    }
    if ("favg".equals(_name)) {
      __favg_canBeChanged__ = false;
    }
    if ("dp".equals(_name)) {
      __dp_canBeChanged__ = false;
    }
    if ("vscale".equals(_name)) {
      __vscale_canBeChanged__ = false;
    }
    if ("b".equals(_name)) {
      __b_canBeChanged__ = false;
    }
  }

  /**
   * Builds every element in a fixed order, each added by name through addElement and configured
   * with string properties. Each "parent" value names an element added earlier in this method, so
   * an element must come after its parent. Bare names in other values, such as "xmin" or "L",
   * match the variable names used by read and propagateValues, while text wrapped in percent signs
   * calls a model method instead.
   */
  private void createControl() {
    // Actual creation
// Frame
    ControlFrame _frame0 = (ControlFrame) addElement(new ControlFrame(), "_TOP_SECRET_");
    _frame0.setProperty("waitForReset", "true");
    _frame0.setProperty("visible", "false");
    _frame0.setProperty("background", "green");
    _frame0.setProperty("size", "100,100");
// Frame
    ControlFrame _frame1 = (ControlFrame) addElement(new ControlFrame(), "drawingFrame");
    // Every element below carries this same second action, updateAfterModelAction(), next to
    // whatever action it has of its own.
    _frame1.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _frame1.setProperty("exit", "true");
    // With exit set to true, closing this window calls _model._onExit().
    _frame1.setProperty("onExit", "_model._onExit()");
    _frame1.setProperty("waitForReset", "true");
    // translateString takes a resource key and a default value; the defaults here are quoted
    // string literals.
    _frame1.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""));
    _frame1.setProperty("layout", "border");
    _frame1.setProperty("visible", "true");
    _frame1.setProperty("location", "190,-16");
    _frame1.setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"672,449\""));
    drawingFrame = (java.awt.Component)_frame1.getObject();
// Panel
    ControlPanel _panel2 = (ControlPanel) addElement(new ControlPanel(), "panel");
    _panel2.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _panel2.setProperty("position", "center");
    _panel2.setProperty("parent", "drawingFrame");
    // HBOX layout puts drawingPanel and plottingPanel side by side in the centre of the frame.
    _panel2.setProperty("layout", "HBOX");
    panel = (javax.swing.JPanel)_panel2.getObject();
// DrawingPanel
    ControlDrawingPanel _drawingpanel3 = (ControlDrawingPanel) addElement(new ControlDrawingPanel(), "drawingPanel");
    _drawingpanel3.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _drawingpanel3.setProperty("position", "center");
    _drawingpanel3.setProperty("parent", "panel");
    // Autoscale is off on both axes, so the visible world is fixed by the model's xmin, xmax, ymin
    // and ymax; square keeps equal units on both axes.
    _drawingpanel3.setProperty("autoscaleX", "false");
    _drawingpanel3.setProperty("autoscaleY", "false");
    _drawingpanel3.setProperty("minimumX", "xmin");
    _drawingpanel3.setProperty("maximumX", "xmax");
    _drawingpanel3.setProperty("minimumY", "ymin");
    _drawingpanel3.setProperty("maximumY", "ymax");
    _drawingpanel3.setProperty("square", "true");
    _drawingpanel3.setProperty("size", _simulation.translateString("View.drawingPanel.size", "\"50,0\""));
    _drawingpanel3.setProperty("background", "DARKGRAY");
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)_drawingpanel3.getObject();
// Shape
    ControlShape2D _shape4 = (ControlShape2D) addElement(new ControlShape2D(), "shape");
    _shape4.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _shape4.setProperty("parent", "drawingPanel");
    // The falling body is drawn at the model position (x, y) with the same width and height, size.
    _shape4.setProperty("x", "x");
    _shape4.setProperty("y", "y");
    _shape4.setProperty("sizeX", "size");
    _shape4.setProperty("sizeY", "size");
    _shape4.setProperty("lineColor", "128,0,255");
    _shape4.setProperty("fillColor", "GRAY");
    shape = (org.opensourcephysics.drawing2d.ElementShape)_shape4.getObject();
// Spring
    ControlSpring2D _spring5 = (ControlSpring2D) addElement(new ControlSpring2D(), "spring");
    _spring5.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _spring5.setProperty("parent", "drawingPanel");
    // The spring starts at (x, ymin) with zero width and height L, so it stays vertical under the
    // body and its length follows L as the model changes; its radius comes from a model method.
    _spring5.setProperty("x", "x");
    _spring5.setProperty("y", "ymin");
    _spring5.setProperty("sizeX", "0");
    _spring5.setProperty("sizeY", "L");
    _spring5.setProperty("radius", "%_model._method_for_spring_radius()%");
    _spring5.setProperty("loops", "10");
    _spring5.setProperty("pointsPerLoop", "25");
    _spring5.setProperty("lineColor", "192,255,64");
    spring = (org.opensourcephysics.drawing2d.ElementSpring)_spring5.getObject();
// Shape
    ControlShape2D _shape6 = (ControlShape2D) addElement(new ControlShape2D(), "base");
    _shape6.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _shape6.setProperty("parent", "drawingPanel");
    // The base is a rectangle at x = 0 on the lower bound ymin, with height L0 and a width from a
    // model method; elementposition SOUTH ties the point (0, ymin) to its south side.
    _shape6.setProperty("x", "0");
    _shape6.setProperty("y", "ymin");
    _shape6.setProperty("sizeX", "%_model._method_for_base_sizeX()%");
    _shape6.setProperty("sizeY", "L0");
    _shape6.setProperty("style", "RECTANGLE");
    _shape6.setProperty("elementposition", "SOUTH");
    _shape6.setProperty("lineColor", "CYAN");
    _shape6.setProperty("fillColor", "192,192,192,128");
    base = (org.opensourcephysics.drawing2d.ElementShape)_shape6.getObject();
// Arrow
    ControlArrow2D _arrow7 = (ControlArrow2D) addElement(new ControlArrow2D(), "arrowV");
    _arrow7.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _arrow7.setProperty("parent", "drawingPanel");
    // The velocity arrow starts at the body and points along y with length vy; both scale factors
    // are vscale, so the drawn length can be tuned through vscale without changing vy, and the x
    // scale has no visible effect because sizeX is 0.
    _arrow7.setProperty("x", "x");
    _arrow7.setProperty("y", "y");
    _arrow7.setProperty("sizeX", "0");
    _arrow7.setProperty("sizeY", "vy");
    _arrow7.setProperty("scalex", "vscale");
    _arrow7.setProperty("scaley", "vscale");
    _arrow7.setProperty("lineColor", "255,192,0");
    _arrow7.setProperty("fillColor", "255,192,0");
    arrowV = (org.opensourcephysics.drawing2d.ElementArrow)_arrow7.getObject();
// PlottingPanel
    ControlPlottingPanel _plottingpanel8 = (ControlPlottingPanel) addElement(new ControlPlottingPanel(), "plottingPanel");
    _plottingpanel8.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _plottingpanel8.setProperty("parent", "panel");
    // Unlike drawingPanel, the plot rescales both axes to fit its data.
    _plottingpanel8.setProperty("autoscaleX", "true");
    _plottingpanel8.setProperty("autoscaleY", "true");
    // Pressing the mouse on the plot calls a model method.
    _plottingpanel8.setProperty("pressaction", "_model._method_for_plottingPanel_pressaction()");
    _plottingpanel8.setProperty("TRmessage", "Impact Force F(t)");
    _plottingpanel8.setProperty("BRmessage", "Time");
    _plottingpanel8.setProperty("interiorBackground", "128,192,64");
    _plottingpanel8.setProperty("background", "DARKGRAY");
    _plottingpanel8.setProperty("foreground", "PINK");
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)_plottingpanel8.getObject();
// Trace
    ControlTrace _trace9 = (ControlTrace) addElement(new ControlTrace(), "trace");
    _trace9.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _trace9.setProperty("parent", "plottingPanel");
    // The trace plots force f against time t, keeps at most npt points, and with norepeat set does
    // not add a point equal to the last one; its line width comes from the model's stroke.
    _trace9.setProperty("x", "t");
    _trace9.setProperty("y", "f");
    _trace9.setProperty("maxpoints", "npt");
    _trace9.setProperty("norepeat", "true");
    _trace9.setProperty("connected", "true");
    _trace9.setProperty("color", "128,0,0");
    _trace9.setProperty("stroke", "stroke");
    trace = (org.opensourcephysics.displayejs.InteractiveTrace)_trace9.getObject();
// Panel
    ControlPanel _panel10 = (ControlPanel) addElement(new ControlPanel(), "panel2");
    _panel10.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    // panel2 fills the south of the frame, holding buttonsPanel at its own south and panel3, with
    // the sliders and indicators, at its centre.
    _panel10.setProperty("position", "south");
    _panel10.setProperty("parent", "drawingFrame");
    _panel10.setProperty("layout", "border");
    _panel10.setProperty("background", "BLACK");
    panel2 = (javax.swing.JPanel)_panel10.getObject();
// Panel
    ControlPanel _panel11 = (ControlPanel) addElement(new ControlPanel(), "buttonsPanel");
    _panel11.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _panel11.setProperty("position", "south");
    _panel11.setProperty("parent", "panel2");
    // Buttons are centred in one row with zero horizontal and vertical gaps.
    _panel11.setProperty("layout", "FLOW:center,0,0");
    _panel11.setProperty("borderType", "LOWERED_ETCHED");
    _panel11.setProperty("foreground", "255,192,0");
    _panel11.setProperty("font", "Dialog,BOLD,20");
    buttonsPanel = (javax.swing.JPanel)_panel11.getObject();
// Button
    ControlButton _button12 = (ControlButton) addElement(new ControlButton(), "resetButton");
    _button12.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _button12.setProperty("parent", "buttonsPanel");
    _button12.setProperty("text", _simulation.translateString("View.resetButton.text", "\"reset\""));
    _button12.setProperty("action", "_model._method_for_resetButton_action()");
    resetButton = (javax.swing.JButton)_button12.getObject();
// Button
    ControlButton _button13 = (ControlButton) addElement(new ControlButton(), "buttoninit");
    _button13.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _button13.setProperty("parent", "buttonsPanel");
    _button13.setProperty("text", _simulation.translateString("View.buttoninit.text", "\"Init\""));
    // The Init button's enabled state comes from a model method rather than a fixed value.
    _button13.setProperty("enabled", "%_model._method_for_buttoninit_enabled()%");
    _button13.setProperty("action", "_model._method_for_buttoninit_action()");
    buttoninit = (javax.swing.JButton)_button13.getObject();
// TwoStateButton
    ControlTwoStateButton _twostatebutton14 = (ControlTwoStateButton) addElement(new ControlTwoStateButton(), "playPauseButton");
    _twostatebutton14.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _twostatebutton14.setProperty("parent", "buttonsPanel");
    // The button is bound to _isPaused, which propagateValues sets from _simulation.isPaused() on
    // every call; textOn and actionOn belong to one state, textOff and actionOff to the other.
    _twostatebutton14.setProperty("variable", "_isPaused");
    _twostatebutton14.setProperty("textOn", _simulation.translateString("View.playPauseButton.textOn", "\"Play\""));
    _twostatebutton14.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()");
    _twostatebutton14.setProperty("textOff", _simulation.translateString("View.playPauseButton.textOff", "\"Pause\""));
    _twostatebutton14.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()");
    playPauseButton = (javax.swing.JButton)_twostatebutton14.getObject();
// Panel
    ControlPanel _panel15 = (ControlPanel) addElement(new ControlPanel(), "panel3");
    _panel15.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _panel15.setProperty("position", "center");
    _panel15.setProperty("parent", "panel2");
    _panel15.setProperty("layout", "HBOX");
    _panel15.setProperty("foreground", "255,128,0");
    panel3 = (javax.swing.JPanel)_panel15.getObject();
// Slider
    ControlSlider _slider16 = (ControlSlider) addElement(new ControlSlider(), "sliderk");
    _slider16.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _slider16.setProperty("parent", "panel3");
    // The k slider runs from 500 to 5000 and starts at its minimum; 10 tick marks are 500 apart
    // (4500 / 9), and closest makes the value stick to the nearest mark, so a drag to 1240 gives k
    // = 1000.
    _slider16.setProperty("variable", "k");
    _slider16.setProperty("value", "500.0");
    _slider16.setProperty("minimum", "500.0");
    _slider16.setProperty("maximum", "5000.0");
    _slider16.setProperty("format", _simulation.translateString("View.sliderk.format", "\"k=0.0\""));
    _slider16.setProperty("ticks", "10");
    _slider16.setProperty("closest", "true");
    sliderk = (org.colos.ejs.library.control.swing.JSliderDouble)_slider16.getObject();
// Slider
    ControlSlider _slider17 = (ControlSlider) addElement(new ControlSlider(), "sliderm");
    _slider17.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _slider17.setProperty("parent", "panel3");
    // Unlike sliderk and sliderb, this slider sets no initial value; its 9 marks over 1 to 5 are
    // 0.5 apart (4 / 8).
    _slider17.setProperty("variable", "m");
    _slider17.setProperty("minimum", "1.0");
    _slider17.setProperty("maximum", "5.0");
    _slider17.setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\""));
    _slider17.setProperty("ticks", "9");
    _slider17.setProperty("closest", "true");
    // Both the enabled state and the action on change of m come from model methods.
    _slider17.setProperty("enabled", "%_model._method_for_sliderm_enabled()%");
    _slider17.setProperty("action", "_model._method_for_sliderm_action()");
    sliderm = (org.colos.ejs.library.control.swing.JSliderDouble)_slider17.getObject();
// Slider
    ControlSlider _slider18 = (ControlSlider) addElement(new ControlSlider(), "sliderb");
    _slider18.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _slider18.setProperty("parent", "panel3");
    _slider18.setProperty("variable", "b");
    _slider18.setProperty("value", "0.0");
    _slider18.setProperty("minimum", "0.0");
    _slider18.setProperty("maximum", "1.0");
    _slider18.setProperty("format", _simulation.translateString("View.sliderb.format", "\"b=0.00\""));
    // 11 marks over 0 to 1 are 0.1 apart (1 / 10), so with closest set b moves in steps of 0.1
    // from 0.0 to 1.0.
    _slider18.setProperty("ticks", "11");
    _slider18.setProperty("closest", "true");
    _slider18.setProperty("enabled", "%_model._method_for_sliderb_enabled()%");
    sliderb = (org.colos.ejs.library.control.swing.JSliderDouble)_slider18.getObject();
// Panel
    ControlPanel _panel19 = (ControlPanel) addElement(new ControlPanel(), "panel4");
    _panel19.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _panel19.setProperty("position", "center");
    _panel19.setProperty("parent", "panel3");
    // GRID with 0 rows and 1 column stacks the two bars and the time field in a single column.
    _panel19.setProperty("layout", "GRID:0,1,0,0");
    panel4 = (javax.swing.JPanel)_panel19.getObject();
// ProgressBar
    ControlBar _bar20 = (ControlBar) addElement(new ControlBar(), "bardelta");
    _bar20.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _bar20.setProperty("parent", "panel4");
    // The bar shows delta on a fixed 0 to 1 range, so a delta of 0.25 fills a quarter of it.
    _bar20.setProperty("variable", "delta");
    _bar20.setProperty("minimum", "0.0");
    _bar20.setProperty("maximum", "1.0");
    _bar20.setProperty("format", _simulation.translateString("View.bardelta.format", "\"delta=0.00s\""));
    _bar20.setProperty("background", "BLACK");
    _bar20.setProperty("foreground", "192,128,0");
    bardelta = (javax.swing.JProgressBar)_bar20.getObject();
// ProgressBar
    ControlBar _bar21 = (ControlBar) addElement(new ControlBar(), "barFavg");
    _bar21.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _bar21.setProperty("parent", "panel4");
    // favg uses the same fixed 0 to 1 range as bardelta.
    _bar21.setProperty("variable", "favg");
    _bar21.setProperty("minimum", "0.0");
    _bar21.setProperty("maximum", "1.0");
    _bar21.setProperty("format", _simulation.translateString("View.barFavg.format", "\"F_average=0. N/s^2\""));
    _bar21.setProperty("background", "BLACK");
    _bar21.setProperty("foreground", "192,128,0");
    barFavg = (javax.swing.JProgressBar)_bar21.getObject();
// ParsedTextField
    ControlParsedNumberField _parsedtextfield22 = (ControlParsedNumberField) addElement(new ControlParsedNumberField(), "field");
    _parsedtextfield22.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    _parsedtextfield22.setProperty("parent", "panel4");
    // The field is bound to t and shows the simulated time in the given format.
    _parsedtextfield22.setProperty("variable", "t");
    _parsedtextfield22.setProperty("format", _simulation.translateString("View.field.format", "\" Time = 0.0\""));
    _parsedtextfield22.setProperty("foreground", "128,192,0");
    _parsedtextfield22.setProperty("font", "Dialog,BOLD,20");
    field = (javax.swing.JTextField)_parsedtextfield22.getObject();
  }

  /**
   * Reapplies many of the fixed property values from createControl but skips the ones bound to
   * model variables or model methods and all actions. It then sets all 29 flags back to true, so
   * the next propagateValues writes every variable again, and finally hands over to the superclass
   * reset.
   */
  @Override
  public void reset() { // Reset all the properties
    getElement("drawingFrame").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\"")).setProperty("visible", "true");
    // getElement without setProperty only looks the element up; none of the properties of panel or
    // panel4 are reapplied here.
    getElement("panel");
    getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").
        setProperty("size", _simulation.translateString("View.drawingPanel.size", "\"50,0\"")).setProperty("background", "DARKGRAY");
    getElement("shape").setProperty("lineColor", "128,0,255").setProperty("fillColor", "GRAY");
    getElement("spring").setProperty("sizeX", "0").setProperty("loops", "10").setProperty("pointsPerLoop", "25").
        setProperty("lineColor", "192,255,64");
    getElement("base").setProperty("x", "0").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH").
        setProperty("lineColor", "CYAN").setProperty("fillColor", "192,192,192,128");
    getElement("arrowV").setProperty("sizeX", "0").setProperty("lineColor", "255,192,0").setProperty("fillColor", "255,192,0");
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").
        setProperty("TRmessage", "Impact Force F(t)").setProperty("BRmessage", "Time").setProperty("interiorBackground", "128,192,64").
        setProperty("background", "DARKGRAY").setProperty("foreground", "PINK");
    getElement("trace").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "128,0,0");
    getElement("panel2").setProperty("background", "BLACK");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED").setProperty("foreground", "255,192,0").
        setProperty("font", "Dialog,BOLD,20");
    getElement("resetButton").setProperty("text", _simulation.translateString("View.resetButton.text", "\"reset\""));
    getElement("buttoninit").setProperty("text", _simulation.translateString("View.buttoninit.text", "\"Init\""));
    getElement("playPauseButton").setProperty("textOn", _simulation.translateString("View.playPauseButton.textOn", "\"Play\"")).
        setProperty("textOff", _simulation.translateString("View.playPauseButton.textOff", "\"Pause\""));
    getElement("panel3").setProperty("foreground", "255,128,0");
    // The k and b sliders get their value property of 500 and 0 again, while sliderm, which never
    // had one, gets none.
    getElement("sliderk").setProperty("value", "500.0").setProperty("minimum", "500.0").setProperty("maximum", "5000.0").
        setProperty("format", _simulation.translateString("View.sliderk.format", "\"k=0.0\"")).setProperty("ticks", "10").
        setProperty("closest", "true");
    getElement("sliderm").setProperty("minimum", "1.0").setProperty("maximum", "5.0").setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\"")).
        setProperty("ticks", "9").setProperty("closest", "true");
    getElement("sliderb").setProperty("value", "0.0").setProperty("minimum", "0.0").setProperty("maximum", "1.0").
        setProperty("format", _simulation.translateString("View.sliderb.format", "\"b=0.00\"")).setProperty("ticks", "11").
        setProperty("closest", "true");
    getElement("panel4");
    getElement("bardelta").setProperty("minimum", "0.0").setProperty("maximum", "1.0").setProperty("format", _simulation.translateString("View.bardelta.format", "\"delta=0.00s\"")).
        setProperty("background", "BLACK").setProperty("foreground", "192,128,0");
    getElement("barFavg").setProperty("minimum", "0.0").setProperty("maximum", "1.0").
        setProperty("format", _simulation.translateString("View.barFavg.format", "\"F_average=0. N/s^2\"")).
        setProperty("background", "BLACK").setProperty("foreground", "192,128,0");
    getElement("field").setProperty("format", _simulation.translateString("View.field.format", "\" Time = 0.0\"")).
        setProperty("foreground", "128,192,0").setProperty("font", "Dialog,BOLD,20");
    // Every flag goes back to true, undoing all blockVariable calls made before the reset.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __L0_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __ts_canBeChanged__ = true;
    __delta_canBeChanged__ = true;
    __fsum_canBeChanged__ = true;
    __favg_canBeChanged__ = true;
    __dp_canBeChanged__ = true;
    __vscale_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    super.reset();
  }


}
