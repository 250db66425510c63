/*
 * Final class whose package-private constructor passes group, name and classifier unchanged to its
 * superclass.
 */
package com.uber.okbuck.core.dependency;

import java.util.Optional;

final class AutoValue_VersionlessDependency extends $AutoValue_VersionlessDependency {

  AutoValue_VersionlessDependency(
      String group,
      String name,
      Optional<String> classifier) {
    super(group, name, classifier);
  }
}
