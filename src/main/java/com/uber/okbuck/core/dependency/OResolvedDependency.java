/*
 * Describes a dependency pinned to one version: a VersionlessDependency for its coordinates, the
 * version string, the resolved file and an optional sources file. Instances come from builder(),
 * which returns a new Builder on every call.
 */
package com.uber.okbuck.core.dependency;

import java.io.File;
import java.util.Optional;

/**
 * A dependency resolved to a version and a file, with its sources file when there is one.
 */
public abstract class OResolvedDependency {

  public abstract VersionlessDependency versionless();

  public abstract String version();

  public abstract File realDependencyFile();

  public abstract Optional<File> realDependencySourceFile();

  /**
   * Package-private, so only code in this package can read whether the dependency is versioned.
   */
  abstract boolean isVersioned();

  public static Builder builder() {
    return new AutoValue_OResolvedDependency.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setVersionless(VersionlessDependency versionless);

    public abstract Builder setVersion(String version);

    public abstract Builder setRealDependencyFile(File realDependencyFile);

    public abstract Builder setRealDependencySourceFile(Optional<File> realDependencySourceFile);

    public abstract Builder setIsVersioned(boolean isVersioned);

    public abstract OResolvedDependency build();
  }
}
