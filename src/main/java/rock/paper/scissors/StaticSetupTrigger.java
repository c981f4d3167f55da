package rock.paper.scissors;

// Loading this class runs the setup steps once.
public abstract class StaticSetupTrigger {
  public static final int INITIAL_VALUE;

  static {
    // The setup steps run in this fixed order the first time the class is initialised.
    INITIAL_VALUE = 0;
    StaticSetup.begin();
    StaticSetup.prepare();
    StaticSetup.configure();
    StaticSetup.finish();
  }
}
