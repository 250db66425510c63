/*
 * Checks the builders of VersionlessDependency and OResolvedDependency. Required properties must
 * be set or build() throws IllegalStateException naming them, optional ones default to empty
 * Optionals, and equals and hashCode cover every property. Each helper call makes a fresh
 * instance, so equality checks compare separate objects.
 */
package com.uber.okbuck.core.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Optional;
import org.junit.Test;

public class DependencyValueTypesTest {

  private static VersionlessDependency guava() {
    return VersionlessDependency.builder().setGroup("com.google").setName("guava").build();
  }

  /**
   * Returns the unbuilt builder so a test can set or change one more property before build().
   */
  private static OResolvedDependency.Builder resolvedGuava() {
    return OResolvedDependency.builder()
        .setVersionless(guava())
        .setVersion("31.0")
        .setRealDependencyFile(new File("guava-31.0.jar"))
        .setIsVersioned(true);
  }

  @Test
  public void versionlessDependencyEqualByValueWithOptionalClassifier() {
    VersionlessDependency plain = guava();
    assertEquals("com.google", plain.group());
    assertEquals("guava", plain.name());
    assertEquals(Optional.empty(), plain.classifier());
    assertEquals(plain, guava());
    assertEquals(plain.hashCode(), guava().hashCode());

    VersionlessDependency classified =
        VersionlessDependency.builder().setGroup("com.google").setName("guava").setClassifier("jre").build();
    assertEquals(Optional.of("jre"), classified.classifier());
    // The classifier alone differs, and that is enough to make the two unequal.
    assertNotEquals(plain, classified);
  }

  @Test
  public void versionlessDependencyNeedsGroupAndName() {
    IllegalStateException e =
        assertThrows(IllegalStateException.class, () -> VersionlessDependency.builder().setName("guava").build());
    // Only group is named because name was set.
    assertEquals("Missing required properties: group", e.getMessage());
  }

  @Test
  public void resolvedDependencyEqualByValueIncludingIsVersioned() {
    OResolvedDependency resolved = resolvedGuava().build();
    assertEquals(guava(), resolved.versionless());
    assertEquals("31.0", resolved.version());
    assertEquals(new File("guava-31.0.jar"), resolved.realDependencyFile());
    assertEquals(Optional.empty(), resolved.realDependencySourceFile());
    assertTrue(resolved.isVersioned());
    assertEquals(resolved, resolvedGuava().build());
    assertEquals(resolved.hashCode(), resolvedGuava().build().hashCode());
    // Only the isVersioned flag differs here.
    assertNotEquals(resolved, resolvedGuava().setIsVersioned(false).build());

    // The source file setter takes an Optional, unlike the plain File passed for the real
    // dependency file.
    OResolvedDependency withSources =
        resolvedGuava().setRealDependencySourceFile(Optional.of(new File("guava-31.0-sources.jar"))).build();
    assertEquals(Optional.of(new File("guava-31.0-sources.jar")), withSources.realDependencySourceFile());
  }

  @Test
  public void resolvedDependencyNamesEveryMissingValue() {
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> OResolvedDependency.builder().setVersionless(guava()).setRealDependencyFile(new File("a.jar")).build());
    // Both unset properties, version and isVersioned, appear in one space-separated message, so a
    // boolean property still counts as missing until it is set explicitly.
    assertEquals("Missing required properties: version isVersioned", e.getMessage());
  }
}
