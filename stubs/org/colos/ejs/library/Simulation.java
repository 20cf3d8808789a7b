// Stand-in for the simulation library's Simulation, written for this program from its calls: the library is
// served by no registry.
package org.colos.ejs.library;

import java.net.URL;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Runs a model: reset, initialize, and play by a Swing timer that steps the model and updates its view. */
public abstract class Simulation {
  private static final Map<String, String> EJS_STRINGS = Map.of(
      "ODEError.Continue", "The ODE solver failed. Ignore later errors and go on?",
      "Error", "Error");
  private static String pathToLibrary;
  private static boolean underEjs;

  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  public EmersionConnection eMersion;

  private Model model;
  private View view;
  private URL codebase;
  private String[] arguments;
  private int fps = 10, stepsPerDisplay = 1;
  private boolean autoplay, stepping;
  private Timer timer;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public static void setUnderEjs(boolean under) { underEjs = under; }
  public void setCodebase(URL url) { codebase = url; }
  public void processArguments(String[] args) { arguments = args; }

  public void setModel(Model aModel) {
    model = aModel;
    if (model._isApplet()) initEmersion();
  }
  public Model getModel() { return model; }

  public void setView(View aView) {
    view = aView;
    setViewLocale();
  }
  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { fps = framesPerSecond; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void play() {
    if (timer != null) return;
    timer = new Timer(1000 / fps, e -> step());
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
    timer = null;
  }

  public boolean isPlaying() { return timer != null; }
  public boolean isPaused() { return timer == null; }

  /** One frame; a frame that comes while a step waits (on an error dialog) is skipped. */
  private void step() {
    if (stepping) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally {
      stepping = false;
    }
  }

  /** No translations ship with the model, so the default is the text. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public static String getEjsString(String key) { return EJS_STRINGS.getOrDefault(key, key); }

  protected void setViewLocale() {}

  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** After a user's action: while paused, nothing else updates the model's relations and the view. */
  public void updateAfterModelAction() {
    if (!isPaused()) return;
    model._updateModel();
    view.update();
  }

  /** The view reads this variable into the model. */
  public void apply(String variable) { view.read(variable); }
}
