/*
 * Holds a dependency's group, name and optional classifier, set through a new Builder from
 * builder(); OResolvedDependency pairs one of these with a version and files.
 */
package com.uber.okbuck.core.dependency;

import java.util.Optional;

/**
 * A dependency known by group, name and optional classifier, without a version.
 */
public abstract class VersionlessDependency {

  public abstract String group();

  public abstract String name();

  public abstract Optional<String> classifier();

  public static Builder builder() {
    return new AutoValue_VersionlessDependency.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setGroup(String group);

    public abstract Builder setName(String name);

    public abstract Builder setClassifier(Optional<String> classifier);

    /**
     * Overload that takes the classifier directly rather than wrapped in an Optional.
     */
    public abstract Builder setClassifier(String classifier);

    public abstract VersionlessDependency build();
  }
}
