/*
 * Simulates a mass falling onto a vertical spring, integrating the state (y, vy, t) with an
 * RK4-based event solver and then deriving spring length, contact duration, average contact force
 * and impulse after each step. The Simulation built in the constructor drives the cycle:
 * _resetModel restores defaults, _initializeModel runs the initialization page and primes the
 * solver, then each frame calls _stepModel followed by _updateModel. getRate writes the shared
 * field f as a side effect, and _constraints1 reads it, so the force seen by the post-step pass is
 * the one from the solver's last rate evaluation. Static helpers configure look-and-feel, the
 * resource search path and the library location before any instance exists.
 */
package users.br.ahmed.fallingobjectforce_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class fallingobjectforce extends Model { 

	// theActualModel
	public fallingobjectforceSimulation _simulation = null;
	public fallingobjectforceView _view = null;
	public fallingobjectforce _model = this;
	
	public static String _getEjsModel () {
		return "/users/br/ahmed/fallingobjectforce.xml";
	}
	
	public static String _getModelDirectory () {
		return "users/br/ahmed/";
	}
	
	public static Dimension _getEjsAppletDimension () { 
		return new Dimension(672,472);
	}
	
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}
	
	/**
	 * Scans args for look-and-feel and window-decoration flags, adds the model directory as a
	 * resource search path, and sets the library path. The path is set inside the try when the
	 * osp_ejs property exists, and otherwise by the notSet branch, so both cases end with the same
	 * path. A missing or non-numeric screen property is silently ignored. The only return is true,
	 * so the failure branches in main and getModelPane are never taken with this code.
	 */
	static public boolean _common_initialization(String[] args) {
		String lookAndFeel = null;
		boolean decorateWindows = true;
		if(args != null) {
			for(int i=0; i< args.length; i++) {
				if(args[i].equals("-_lookAndFeel")) { i++; lookAndFeel =  args[i]; }
				else if(args[i].equals("-_decorateWindows")) decorateWindows = true;
				else if(args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
			}
		}
		if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
		
		ResourceLoader.addSearchPath("users/br/ahmed/");
		boolean notSet = true;
		try {
			if(System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("C:/EJS_4.2.7/bin/config/");
				notSet = false;
			}
		}catch(Exception exc) { notSet = true; }

		try {
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		}catch(Exception exc) { }
		if(notSet) {
			Simulation.setPathToLibrary("C:/EJS_4.2.7/bin/config/");
		}
		return true;
	}
	
	public static void main (String[] args){
		if(!_common_initialization(args)) {
			if(OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new fallingobjectforce(args);
	}
	
	/**
	 * Creates a JComponent that can be used inside a Frame or Applet. Used to put an EJS model inside a container.
	 * @param args String[]: Arguments passed to the simulation.
	 * @param parentFrame JFrame: the parent Frame which hosts this model.
	 * @return JComponent the component of the main window of this model
	 */
	static public JComponent getModelPane(String[] args,JFrame parentFrame) {
		if(!_common_initialization(args)) return null;
		// Autoplay is on. The component registered as "drawingFrame" is returned so a host window
		// can embed the model.
		fallingobjectforce model =  new fallingobjectforce("drawingFrame",parentFrame,null,null,args,true);
		return (JComponent) model._getView().getComponent("drawingFrame");
	}

	public fallingobjectforce () {
		this(null,null,null,null,null,false);
	}
	
	public fallingobjectforce (String[] args) {
		this(null,null,null,null,args,true);
	}

	/**
	 * The Simulation constructor assigns _simulation and _view on this model and calls reset()
	 * itself. processArguments then applies the command-line arguments on top of those defaults.
	 */
	public fallingobjectforce (String _vName,Frame _parentFrame,URL _codebase,LauncherApplet _applet,String[] args,boolean autoplay) {
		__theArguments = args;
		__theApplet = _applet;
		// Ensure that the decimal separator is the Java one and not a local replacement
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat) {
			((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
		}

		_simulation = new fallingobjectforceSimulation(this,_vName, _parentFrame, _codebase,autoplay);
		_view = (fallingobjectforceView) _simulation.getView();
		// Process the input arguments
		_simulation.processArguments(args);
	}

	
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay () { return 1; }
	
	/**
	 * Restores every global to its default. With range 5 this gives xmin -2.5, xmax 2.5, ymin -5,
	 * ymax 2.5, size 1, a start height y = 1.5, L0 = 1.5, and a spring top at y0 = -5 + 1.5 + 0.5
	 * = -3.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 5.;
		xmin = -range/2.;
		xmax = range/2.;
		ymin = -range;
		ymax = range/2.;
		t = 0.;
		dt = 0.01;
		size = range/5;
		size2 = size/2;
		stroke = 2.;
		pi = Math.PI;
		npt = 600;
		x = 0;
		y = ymax - size;
		vy = 0;
		L0 = 1.5*size;
		L = L0;
		y0 = ymin+L0+size2;
		g = 9.8;
		k = 500.0;
		m = 1.;
		f = 0;
		ts = 0.;
		delta = 0.;
		fsum = 0.;
		favg = 0.;
		vscale = 0.2;
		b = 0.;
		// This stays last because the wrapper's constructor pushes the current y, vy and t into
		// its state array, so they must already hold their defaults. It also re-registers under
		// "Evol Page", replacing the previous entry in _privateOdesList.
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	public void _initializeSolvers() {
		for (__PrivateODE ode : _privateOdesList.values()) ode.__initializeSolver();
	}
	/**
	 * The initialization page runs first because __initializeSolver pushes the freshly reset y, vy
	 * and t into the solver.
	 */
	public void _initializeModel() {
		if(_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}
	/**
	 * This only flags the wrapper; the actual reinitialize happens on the next __stepODE.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}
	public void _stepModel() {
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}
	public void _updateModel() {
		if(_isEnabled_constraints1) _constraints1();
	}
	
	public void _freeMemory() {
		_ODEi_evolution1=null;
		System.gc();
	}
	
	//Hashtable for getting eventSolvers for each ODE
	protected Hashtable<String,__PrivateODE>  _privateOdesList =new Hashtable<String,__PrivateODE> ();
	
	/**
	 * An unknown name makes get return null, and the resulting exception is caught, so the caller
	 * receives null.
	 */
	public ODEInterpolatorEventSolver _getEventSolver (String name) { 
		try {
			return _privateOdesList.get(name).__getEventSolver();
		} catch (Exception e) { 
			return null; 
		}
	}
	
	public void _setSolverClass (String name,Class<?>aClass) {
		try {
			_privateOdesList.get (name).__setSolverClass(aClass);
		}catch (Exception e) { 
			System.err.println("There is no ODE with this name "+name);
		}
	}
	
	// Well, now to external tools
	public String _externalInitCommand (String name) { return null; }

	public void _externalSetValues(boolean is2D,ExternalApp theApp) {
	}

	public void _externalGetValues(boolean is2D,ExternalApp theApp) {
	}
	
	// The handler
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/** GLOBAL VARIABLES **/
	public double range = 5.;
	/**
	 * These initializers repeat the defaults in _resetModel, and derived fields depend on the
	 * earlier ones in declaration order.
	 */
	public double xmin = -range/2.;
	public double xmax = range/2.;
	public double ymin = -range;
	public double ymax = range/2.;
	public double t = 0.;
	public double dt = 0.01;
	public double size = range/5;
	public double size2 = size/2;
	public double stroke = 2.;
	public double pi = Math.PI;
	public int npt = 600;
	public double x = 0;
	public double y = ymax - size;
	public double vy = 0;
	public double L0 = 1.5*size;
	public double L = L0;
	public double y0 = ymin+L0+size2;
	public double g = 9.8;
	public double k = 500.0;
	public double m = 1.;
	public double f = 0;
	public double ts = 0.;
	public double delta = 0.;
	public double fsum = 0.;
	public double favg = 0.;
	/**
	 * dp has no default; _constraints1 recomputes it on every update as favg*delta.
	 */
	public double dp;
	public double vscale = 0.2;
	public double b = 0.;
	
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

  	private _ODE_evolution1 _ODEi_evolution1 ;

	static {
		ToolForData.setTool(new ToolForDataFull());
	}

    private interface __PrivateODE extends ODE {
      public ODEInterpolatorEventSolver __getEventSolver();
      public void __setSolverClass(Class<?> aClass);
      public void __initializeSolver();
    }  

	/**
	 * Several ifs rather than else-if let nf count the matches, and a code matching none only
	 * prints a warning. Toggling the evolution page also forces the solver to reinitialize.
	 */
	public void _setPageEnabled(String pageCode,boolean state) {
		int nf = 0;
		if("Init Page".equals(pageCode)) { nf++; _isEnabled_initialization1 = state; }
		if("Evol Page".equals(pageCode)) { nf++; _isEnabled_evolution1 = state; _resetSolvers(); }
		if("FixRel Page".equals(pageCode)) { nf++; _isEnabled_constraints1 = state; }
		if(nf==0) System.out.println("_setPageEnabled() warning. Page not found: "+pageCode);
	}
	/**
	 * Resets only the motion state and the contact accumulators. k, m, b and g are kept, so slider
	 * settings survive Init.
	 */
	public void _initialization1() { //Initialization
		t = 0.;
		y = ymax - size;
		vy = 0;
		
		ts = 0.;
		delta = 0.;
		fsum = 0.;
		
	}
	/**
	 * Wraps the solver for y'' = f/m - g over the state array [y, vy, t].
	 */
	private class _ODE_evolution1 implements __PrivateODE {
  	private ODESolverInterpolator __solver = null;
  	private ODEInterpolatorEventSolver __eventSolver = null;
  	private Class<?> __solverClass = null;
  	private double __state[] = null;
  	private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __mustReinitialize = true;

  	_ODE_evolution1() {
    	__solverClass = RK4.class;
  		__instantiateSolver();
  		_privateOdesList.put ("Evol Page",this);
  	}
  	
  	public ODEInterpolatorEventSolver __getEventSolver() {
      return __eventSolver;
    }

  	public void __setSolverClass(Class<?> aClass) {
  		__solverClass = aClass;
  		__instantiateSolver();
  	}

	/**
	 * The state array is filled before the solver is built reflectively through its ODE
	 * constructor. The event solver wraps the new instance, and __mustInitialize defers its
	 * configuration to the next step.
	 */
	private void __instantiateSolver() {
		__state = new double[3];
		__pushState();
		try {
			__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
		}catch (Exception exc) { exc.printStackTrace(); }
  		__eventSolver= new ODEInterpolatorEventSolver(__solver); 	
     	__mustInitialize = true;
	}

    /**
     * Exceptions are disabled, so a solver failure surfaces as a NaN step result that __stepODE
     * turns into an error dialog.
     */
    public void __initializeSolver() {
    	__pushState();
       	__eventSolver.initialize(dt);
  		__eventSolver.setBestInterpolation(false);
        __eventSolver.setMaximumInternalSteps(10000);
		__eventSolver.removeAllEvents();
  		__eventSolver.setEstimateFirstStep(false);
		__eventSolver.setEnableExceptions(false);
    	__eventSolver.setTolerances(0.001,0.001);
  		__mustReinitialize = true;
     	__mustInitialize = false;
  	}

	/**
	 * Each slot is compared with its field before being overwritten. Any external change, such as
	 * a reset of y, flags reinitialization so the solver drops its stale internal state.
	 */
	private void __pushState() { // MUST BE IN THE SAME ORDER AS PULL
	  int n=0;
	  if (__state[n]!=y) __mustReinitialize=true; 
	  __state[n++] = y;
	  if (__state[n]!=vy) __mustReinitialize=true; 
	  __state[n++] = vy;
	  if (__state[n]!=t) __mustReinitialize=true; 
	  __state[n++] = t;
	}

    public void __resetSolver() {
     	__mustReinitialize = true;
  	}

	private void __errorAction() {
		if(__ignoreErrors) return;
		System.err.println(__eventSolver.getErrorMessage());
		// Yes suppresses all later error dialogs, Cancel pauses the simulation, and No just
		// continues.
		int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),fallingobjectforceSimulation.getEjsString ("ODEError.Continue"),
        		fallingobjectforceSimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
		if(option==JOptionPane.YES_OPTION) __ignoreErrors = true;
		else if(option==JOptionPane.CANCEL_OPTION) fallingobjectforce.this._pause();
	}
	/**
	 * Configures the solver lazily, then reapplies the dt-dependent settings on every step so that
	 * a changed dt takes effect. It pushes the fields, reinitializes if they changed, steps once,
	 * and pulls the state back in the same order.
	 */
	void __stepODE() {
		if (__mustInitialize) __initializeSolver();
       	__eventSolver.setStepSize(dt);
     	__eventSolver.setInternalStepSize(dt);
       __eventSolver.setMaximumInternalSteps(10000);
       __eventSolver.setTolerances(0.001,0.001);
       __pushState();
       if (__mustReinitialize) {
       		__eventSolver.reinitialize();
        	__mustReinitialize = false;
      	}
      	double tStop = __eventSolver.step();
      	int n=0;
      	y= __state[n++];
      	vy= __state[n++];
      	t= __state[n++];
	    if (Double.isNaN(tStop)) __errorAction();
	}
  	public double[] getState() { return __state; }
  
	/**
	 * Returns dy/dt = vy, dvy/dt = f/m - g and dt/dt = 1. The local y, vy and t shadow the fields
	 * so that the rates use the solver's trial state, but f is still stored in the field. Example:
	 * with k=500, m=1, b=0 and y=-3.1, f = 50 and the acceleration is 40.2.
	 */
	public void getRate(double[] __state,double[] __rate) {

	__rate[__rate.length - 1] = 0;

	{ 
	 int i=0;
	 double y=__state[i++];
	 double vy=__state[i++];
	 double t=__state[i++];
	 i=0;
	__rate[i++] = vy;
	f = calF(y,vy);
	
	__rate[i++] = f/m - g;
	__rate[i++] = 1;

	};
	
	}
	}
	
	/**
	 * L stays at L0 above y0 and shrinks by the penetration below it, so y=-3.2 gives L=1.3. While
	 * f is nonzero, ts adds dt and fsum adds f each step. On the first step without force, delta
	 * keeps the contact time and favg = fsum*dt/delta. Example: f = 10, 20, 30 over three steps of
	 * 0.01 gives delta 0.03, favg 20 and dp 0.6.
	 */
	public void _constraints1() { //Fixed Relations
	if (y>y0) { 
	L=L0; }
	else { 
	L=L0-(y0-y); }
	
	if (f!=0) { 
	ts=ts+dt; 
	fsum=fsum+f; }
	else { 
	if (ts!=0) { 
	delta=ts; 
	favg=fsum/delta*dt; }
	fsum=0; 
	ts=0; }
	
	dp=favg*delta;

	}
	
	/*** Rounds to two decimals **/
	double dv;
	/**
	 * Rounds half away from zero to two decimals by adding ±0.5 before the truncating int cast.
	 * Example: 1.236 becomes 124.1, then 124, then 1.24, and -1.236 becomes -1.24.
	 */
	public double dvalue(double x){
		if (x>0.0) 
		dv=0.5; 
		else if (x<0.0) 
		dv=-0.5; 
		else dv=0;
		return (int) ((x*100.0)+dv)/100.0;
	}
	
	/*** Elastic Force **/
	public double calF(double y, double vy){
		// elastic force only while the object is below the spring rest position
			if (y>y0) return 0;
			// While falling, vy is negative, so the damping term -b*vy adds to the upward spring
			// force. Above y0 both terms are dropped.
			return k*(y0-y)-b*vy;
	}	
	
	/**
	 * The spring radius and base width are derived from the horizontal range, so with range 5 they
	 * are 2.5 and 5.
	 */
	public double _method_for_spring_radius () { 

		return (xmax-xmin)/2.0; 

	}

	public double _method_for_base_sizeX () { 

		return xmax-xmin; 

	}

	/**
	 * Pressing on the plot clears every trace in the view.
	 */
	public void _method_for_plottingPanel_pressaction () { 

		_view.resetTraces(); 

	}

	public void _method_for_resetButton_action () { 

		_reset(); 

	}

	/**
	 * Init and the sliders are enabled only while paused. The mass slider re-initializes, so a new
	 * m restarts the drop from the top.
	 */
	public boolean _method_for_buttoninit_enabled () { 

		return (this._isPaused ()); 

	}

	public void _method_for_buttoninit_action () { 

		_initialize(); 

	}

	public void _method_for_playPauseButton_actionOn () { 

		_play(); 

	}

	public void _method_for_playPauseButton_actionOff () { 

		_pause(); 

	}

	public boolean _method_for_sliderm_enabled () { 

		return (this._isPaused ()); 

	}

	public void _method_for_sliderm_action () { 

		_initialize(); 

	}

	public boolean _method_for_sliderb_enabled () { 

		return (this._isPaused ()); 

	}
	

}
