/*
 * An immutable record of a dependency's group, name and optional classifier, with no version. The
 * constructor null-checks all three in order. The nested Builder requires group and name, defaults
 * the classifier to empty and rejects nulls in its setters. Its build method then hands the values
 * to the AutoValue_VersionlessDependency constructor. equals and hashCode cover all three fields,
 * so an absent classifier and a present one give different values.
 */
package com.uber.okbuck.core.dependency;

import java.util.Optional;

abstract class $AutoValue_VersionlessDependency extends VersionlessDependency {

  private final String group;

  private final String name;

  private final Optional<String> classifier;

  $AutoValue_VersionlessDependency(
      String group,
      String name,
      Optional<String> classifier) {
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (classifier == null) {
      throw new NullPointerException("Null classifier");
    }
    this.classifier = classifier;
  }

  @Override
  public String group() {
    return group;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Optional<String> classifier() {
    return classifier;
  }

  @Override
  public String toString() {
    return "VersionlessDependency{"
        + "group=" + group + ", "
        + "name=" + name + ", "
        + "classifier=" + classifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any VersionlessDependency; Optional.equals makes an empty
    // classifier differ from any present one.
    if (o instanceof VersionlessDependency) {
      VersionlessDependency that = (VersionlessDependency) o;
      return (this.group.equals(that.group()))
           && (this.name.equals(that.name()))
           && (this.classifier.equals(that.classifier()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-xor fold as the other value classes, in the order
    // group, name, classifier.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= group.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= classifier.hashCode();
    return h$;
  }

  static class Builder extends VersionlessDependency.Builder {
    private String group;
    private String name;
    private Optional<String> classifier = Optional.empty();
    @Override
    public VersionlessDependency.Builder setGroup(String group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public VersionlessDependency.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public VersionlessDependency.Builder setClassifier(Optional<String> classifier) {
      if (classifier == null) {
        throw new NullPointerException("Null classifier");
      }
      this.classifier = classifier;
      return this;
    }
    @Override
    public VersionlessDependency.Builder setClassifier(String classifier) {
      // Optional.of throws NullPointerException on null, so passing a null String fails rather
      // than clearing the classifier; the Optional overload with Optional.empty() is the way to
      // clear it.
      this.classifier = Optional.of(classifier);
      return this;
    }
    @Override
    public VersionlessDependency build() {
      // If neither group nor name was set, the message is "Missing required properties: group
      // name"; the classifier never appears here because it starts as empty.
      String missing = "";
      if (group == null) {
        missing += " group";
      }
      if (name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VersionlessDependency(
          group,
          name,
          classifier);
    }
  }

}
