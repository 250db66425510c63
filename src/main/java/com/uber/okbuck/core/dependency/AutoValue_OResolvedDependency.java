/*
 * Final class whose package-private constructor hands the five resolved-dependency properties, in
 * the same order, straight to its superclass.
 */
package com.uber.okbuck.core.dependency;

import java.io.File;
import java.util.Optional;

final class AutoValue_OResolvedDependency extends $AutoValue_OResolvedDependency {

  AutoValue_OResolvedDependency(
      VersionlessDependency versionless,
      String version,
      File realDependencyFile,
      Optional<File> realDependencySourceFile,
      boolean isVersioned) {
    super(versionless, version, realDependencyFile, realDependencySourceFile, isVersioned);
  }
}
