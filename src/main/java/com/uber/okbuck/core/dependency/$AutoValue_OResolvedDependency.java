/*
 * The base of an immutable resolved dependency, holding a versionless coordinate, a version
 * string, the dependency file, an optional source file and a versioned flag. The constructor
 * checks each reference and throws NullPointerException naming the first null one, so every
 * instance holds non-null values. The nested Builder gathers the same values, with a null check in
 * each setter. Its build method then verifies the required ones and passes them to the
 * AutoValue_OResolvedDependency constructor. Equality and hashing compare all five fields.
 */
package com.uber.okbuck.core.dependency;

import java.io.File;
import java.util.Optional;

abstract class $AutoValue_OResolvedDependency extends OResolvedDependency {

  private final VersionlessDependency versionless;

  private final String version;

  private final File realDependencyFile;

  private final Optional<File> realDependencySourceFile;

  private final boolean isVersioned;

  /**
   * The checks run between the assignments, so construction stops at the first null argument in
   * parameter order; isVersioned is a primitive and needs no check.
   */
  $AutoValue_OResolvedDependency(
      VersionlessDependency versionless,
      String version,
      File realDependencyFile,
      Optional<File> realDependencySourceFile,
      boolean isVersioned) {
    if (versionless == null) {
      throw new NullPointerException("Null versionless");
    }
    this.versionless = versionless;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (realDependencyFile == null) {
      throw new NullPointerException("Null realDependencyFile");
    }
    this.realDependencyFile = realDependencyFile;
    if (realDependencySourceFile == null) {
      throw new NullPointerException("Null realDependencySourceFile");
    }
    this.realDependencySourceFile = realDependencySourceFile;
    this.isVersioned = isVersioned;
  }

  @Override
  public VersionlessDependency versionless() {
    return versionless;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public File realDependencyFile() {
    return realDependencyFile;
  }

  @Override
  public Optional<File> realDependencySourceFile() {
    return realDependencySourceFile;
  }

  /**
   * Has package access only, yet equals and hashCode still include the flag, so two objects
   * differing only in it are unequal.
   */
  @Override
  boolean isVersioned() {
    return isVersioned;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any OResolvedDependency through its accessors; two dependencies with the
    // same coordinate and version but a different file, source file or flag are unequal.
    if (o instanceof OResolvedDependency) {
      OResolvedDependency that = (OResolvedDependency) o;
      return (this.versionless.equals(that.versionless()))
           && (this.version.equals(that.version()))
           && (this.realDependencyFile.equals(that.realDependencyFile()))
           && (this.realDependencySourceFile.equals(that.realDependencySourceFile()))
           && (this.isVersioned == that.isVersioned());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= versionless.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    h$ *= 1000003;
    h$ ^= realDependencyFile.hashCode();
    h$ *= 1000003;
    h$ ^= realDependencySourceFile.hashCode();
    h$ *= 1000003;
    // Mixes in the flag as 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= isVersioned ? 1231 : 1237;
    return h$;
  }

  static class Builder extends OResolvedDependency.Builder {
    private VersionlessDependency versionless;
    private String version;
    private File realDependencyFile;
    private Optional<File> realDependencySourceFile = Optional.empty();
    /**
     * Boxed so that null can mean "never set" and build can report it as missing; setIsVersioned
     * takes a primitive and can never store null itself.
     */
    private Boolean isVersioned;
    @Override
    public OResolvedDependency.Builder setVersionless(VersionlessDependency versionless) {
      if (versionless == null) {
        throw new NullPointerException("Null versionless");
      }
      this.versionless = versionless;
      return this;
    }
    @Override
    public OResolvedDependency.Builder setVersion(String version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }
    @Override
    public OResolvedDependency.Builder setRealDependencyFile(File realDependencyFile) {
      if (realDependencyFile == null) {
        throw new NullPointerException("Null realDependencyFile");
      }
      this.realDependencyFile = realDependencyFile;
      return this;
    }
    @Override
    public OResolvedDependency.Builder setRealDependencySourceFile(Optional<File> realDependencySourceFile) {
      if (realDependencySourceFile == null) {
        throw new NullPointerException("Null realDependencySourceFile");
      }
      this.realDependencySourceFile = realDependencySourceFile;
      return this;
    }
    @Override
    public OResolvedDependency.Builder setIsVersioned(boolean isVersioned) {
      this.isVersioned = isVersioned;
      return this;
    }
    @Override
    public OResolvedDependency build() {
      // With only versionless and version set, the message reads "Missing required properties:
      // realDependencyFile isVersioned"; the source file is never checked because it defaults to
      // empty.
      String missing = "";
      if (versionless == null) {
        missing += " versionless";
      }
      if (version == null) {
        missing += " version";
      }
      if (realDependencyFile == null) {
        missing += " realDependencyFile";
      }
      if (isVersioned == null) {
        missing += " isVersioned";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // isVersioned is unboxed for this call, which is why the null check on it has to come first.
      return new AutoValue_OResolvedDependency(
          versionless,
          version,
          realDependencyFile,
          realDependencySourceFile,
          isVersioned);
    }
  }

}
