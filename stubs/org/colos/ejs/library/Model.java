// Stand-in for the simulation library's Model, written for this program from its calls: the library is
// served by no registry.
package org.colos.ejs.library;

/** A model that its Simulation resets, initializes and steps. */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();

  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public boolean _isPaused() { return _getSimulation().isPaused(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  /** Runs when the main window closes: the simulation stops. */
  public void _onExit() { _pause(); }
}
