// Stand-in for the SDK's missing `app.experiments.Experiment`: the SDK's experiments,
// one hash each. PrefsInitializer reads hash 7, so there are at least eight; their names are not
// known, so they are numbered. All are enabled, so every one gets its hash.
package app.experiments;

public enum Experiment {
  EXPERIMENT_0,
  EXPERIMENT_1,
  EXPERIMENT_2,
  EXPERIMENT_3,
  EXPERIMENT_4,
  EXPERIMENT_5,
  EXPERIMENT_6,
  EXPERIMENT_7;

  public static boolean isEnabled(Experiment experiment) {
    return true;
  }
}
