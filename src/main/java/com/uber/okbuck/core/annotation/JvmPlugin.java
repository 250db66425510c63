/*
 * Describes a JVM compiler plugin as a UID, an optional external dependency and an optional build
 * target. Values are assembled through a fluent Builder and finished with build().
 */
package com.uber.okbuck.core.annotation;

import com.uber.okbuck.core.dependency.OExternalDependency;
import com.uber.okbuck.core.model.base.Target;

import java.util.Optional;

/**
 * A JVM compiler plugin, known by its UID, with the dependency or target that provides it.
 */
public abstract class JvmPlugin {

  public abstract String pluginUID();

  public abstract Optional<OExternalDependency> pluginDependency();

  public abstract Optional<Target> pluginTarget();

  public static Builder builder() {
    // Each call returns a new Builder, so values set on one builder never carry over into another.
    return new AutoValue_JvmPlugin.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setPluginUID(String pluginUID);

    public abstract Builder setPluginDependency(Optional<OExternalDependency> pluginDependency);

    public abstract Builder setPluginDependency(OExternalDependency pluginDependency);

    public abstract Builder setPluginTarget(Optional<Target> pluginTarget);

    public abstract Builder setPluginTarget(Target pluginTarget);

    public abstract JvmPlugin build();
  }
}
