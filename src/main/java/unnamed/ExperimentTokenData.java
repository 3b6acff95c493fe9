package unnamed;

public final class ExperimentTokenData {
  public final ExperimentToken experimentToken;
  public final String configPackageName;

  public ExperimentTokenData(ExperimentToken experimentToken, String configPackageName) {
    // Rejects a null package name with NullPointerException at construction.
    configPackageName.getClass();
    this.experimentToken = experimentToken;
    this.configPackageName = configPackageName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ExperimentTokenData)) {
      return false;
    }
    ExperimentTokenData that = (ExperimentTokenData) other;
    // Both parts are compared through Closeables.areEqual, so two instances are equal exactly when
    // token and package name both match.
    if (!Closeables.areEqual(experimentToken, that.experimentToken)) {
      return false;
    }
    if (!Closeables.areEqual(configPackageName, that.configPackageName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 × token hash + name hash, so equal objects hash alike; the
    // token must be non-null here.
    return experimentToken.hashCode() * 31 + configPackageName.hashCode();
  }

  @Override
  public String toString() {
    return "ExperimentTokenData(experimentToken=" + experimentToken + ", configPackageName=" + configPackageName + ")";
  }
}
