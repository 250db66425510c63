/*
 * Checks that JvmPlugin, made through its builder, returns the values given, compares and hashes
 * by value, and will not build without a UID.
 */
package com.uber.okbuck.core.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.uber.okbuck.core.dependency.OExternalDependency;
import com.uber.okbuck.core.model.base.Target;
import java.util.Optional;
import org.junit.Test;

public class JvmPluginTest {

  @Test
  public void builtByItsBuilderAndEqualByValue() {
    OExternalDependency dependency = new OExternalDependency();
    JvmPlugin plugin = JvmPlugin.builder().setPluginUID("kapt").setPluginDependency(dependency).build();
    assertEquals("kapt", plugin.pluginUID());
    assertEquals(Optional.of(dependency), plugin.pluginDependency());
    // The target was never set, so pluginTarget() is an empty Optional.
    assertFalse(plugin.pluginTarget().isPresent());

    JvmPlugin same = JvmPlugin.builder().setPluginUID("kapt").setPluginDependency(dependency).build();
    // Separate builds from the same values, including the same dependency instance, are equal.
    assertEquals(plugin, same);
    assertEquals(plugin.hashCode(), same.hashCode());
    JvmPlugin withTarget = JvmPlugin.builder()
        .setPluginUID("kapt").setPluginDependency(dependency).setPluginTarget(new Target()).build();
    assertTrue(withTarget.pluginTarget().isPresent());
    // Adding a target alone is enough to break equality.
    assertNotEquals(plugin, withTarget);
  }

  @Test
  public void buildWithoutUidThrows() {
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> JvmPlugin.builder().build());
    // The assertion depends on the builder's exact message, which names the missing property.
    assertEquals("Missing required properties: pluginUID", e.getMessage());
  }
}
