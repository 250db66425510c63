/*
 * An immutable value describing a JVM plugin: a required UID, plus an optional external dependency
 * and an optional target. Instances come only from the nested Builder, because the constructor is
 * private. The Builder starts both optionals empty and rejects nulls in its setters. Its build
 * method checks that the UID was set before passing the three values on. Equality and hashing
 * cover all three fields, so two plugins with the same UID but a different dependency or target
 * count as distinct.
 */
package com.uber.okbuck.core.annotation;

import com.uber.okbuck.core.dependency.OExternalDependency;
import com.uber.okbuck.core.model.base.Target;

import java.util.Optional;

final class AutoValue_JvmPlugin extends JvmPlugin {

  private final String pluginUID;
  private final Optional<OExternalDependency> pluginDependency;
  private final Optional<Target> pluginTarget;

  /**
   * Does no null checks of its own; it relies on Builder.build, its only caller here, having
   * already ensured a non-null UID and non-null optionals.
   */
  private AutoValue_JvmPlugin(
      String pluginUID,
      Optional<OExternalDependency> pluginDependency,
      Optional<Target> pluginTarget) {
    this.pluginUID = pluginUID;
    this.pluginDependency = pluginDependency;
    this.pluginTarget = pluginTarget;
  }

  @Override
  public String pluginUID() {
    return pluginUID;
  }

  @Override
  public Optional<OExternalDependency> pluginDependency() {
    return pluginDependency;
  }

  @Override
  public Optional<Target> pluginTarget() {
    return pluginTarget;
  }

  @Override
  public String toString() {
    return "JvmPlugin{"
        + "pluginUID=" + pluginUID + ", "
        + "pluginDependency=" + pluginDependency + ", "
        + "pluginTarget=" + pluginTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any JvmPlugin, not just this class, and reads the other side through its accessors,
    // so another implementation carrying equal values also compares equal.
    if (o instanceof JvmPlugin) {
      JvmPlugin that = (JvmPlugin) o;
      return (this.pluginUID.equals(that.pluginUID()))
           && (this.pluginDependency.equals(that.pluginDependency()))
           && (this.pluginTarget.equals(that.pluginTarget()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order: multiply by 1000003, then xor in the field's hash. The first step
    // turns 1 into 1000003 before mixing in pluginUID, so reordering the fields changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pluginUID.hashCode();
    h$ *= 1000003;
    h$ ^= pluginDependency.hashCode();
    h$ *= 1000003;
    h$ ^= pluginTarget.hashCode();
    return h$;
  }

  static final class Builder extends JvmPlugin.Builder {
    private String pluginUID;
    private Optional<OExternalDependency> pluginDependency = Optional.empty();
    private Optional<Target> pluginTarget = Optional.empty();
    @Override
    public JvmPlugin.Builder setPluginUID(String pluginUID) {
      if (pluginUID == null) {
        throw new NullPointerException("Null pluginUID");
      }
      this.pluginUID = pluginUID;
      return this;
    }
    @Override
    public JvmPlugin.Builder setPluginDependency(Optional<OExternalDependency> pluginDependency) {
      if (pluginDependency == null) {
        throw new NullPointerException("Null pluginDependency");
      }
      this.pluginDependency = pluginDependency;
      return this;
    }
    @Override
    public JvmPlugin.Builder setPluginDependency(OExternalDependency pluginDependency) {
      // Optional.of throws NullPointerException for a null argument, so a null here fails just as
      // in the Optional overload, only without the custom message.
      this.pluginDependency = Optional.of(pluginDependency);
      return this;
    }
    @Override
    public JvmPlugin.Builder setPluginTarget(Optional<Target> pluginTarget) {
      if (pluginTarget == null) {
        throw new NullPointerException("Null pluginTarget");
      }
      this.pluginTarget = pluginTarget;
      return this;
    }
    @Override
    public JvmPlugin.Builder setPluginTarget(Target pluginTarget) {
      this.pluginTarget = Optional.of(pluginTarget);
      return this;
    }
    @Override
    public JvmPlugin build() {
      // Gathers the name of each unset required property with a leading space; with no UID set,
      // the message becomes "Missing required properties: pluginUID".
      String missing = "";
      if (pluginUID == null) {
        missing += " pluginUID";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JvmPlugin(
          pluginUID,
          pluginDependency,
          pluginTarget);
    }
  }

}
