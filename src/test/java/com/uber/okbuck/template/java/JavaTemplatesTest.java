/*
 * Checks the exact output of the Java dependency templates for prebuilt jars, native prebuilt
 * archives and annotation processors. The tests cover which attributes are dropped when empty and
 * confirm that deps and processor classes are sorted.
 */
package com.uber.okbuck.template.java;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class JavaTemplatesTest {

  @Test
  public void prebuiltWithFlagsSourcesAndSortedDeps() {
    // The two true flags add enable_jetifier and first_level, written before maven_coords, and
    // sources_sha256 follows sha256.
    assertEquals(
        "prebuilt_jar(\n"
            + "    name = \"guava\",\n"
            + "    enable_jetifier = True,\n"
            + "    first_level = True,\n"
            + "    maven_coords = \"g:guava:1.0\",\n"
            + "    sha256 = \"ab12\",\n"
            + "    sources_sha256 = \"cd34\",\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + ")\n",
        Prebuilt.template("prebuilt_jar", "g:guava:1.0", "ab12", "cd34", true, true)
            .name("guava")
            .deps(Arrays.asList(":b", ":a"))
            .render()
            .toString());
  }

  @Test
  public void prebuiltLeavesOutEmptySourcesAndDeps() {
    // An empty sources hash, false flags and an empty deps list each remove their line rather than
    // writing an empty value.
    assertEquals(
        "prebuilt_jar(\n"
            + "    name = \"guava\",\n"
            + "    maven_coords = \"g:guava:1.0\",\n"
            + "    sha256 = \"ab12\",\n"
            + ")\n",
        Prebuilt.template("prebuilt_jar", "g:guava:1.0", "ab12", "", false, false)
            .name("guava")
            .deps(Arrays.asList())
            .render()
            .toString());
  }

  @Test
  public void nativePrebuilt() {
    // The first argument names the attribute that holds the archive path, so "aar" yields aar =
    // "lib.aar". Here visibility is a fixed one-line PUBLIC list, and enable_jetifier comes after
    // deps, unlike in prebuilt_jar.
    assertEquals(
        "android_prebuilt_aar(\n"
            + "    name = \"lib\",\n"
            + "    aar = \"lib.aar\",\n"
            + "    source_jar = \"lib-sources.jar\",\n"
            + "    maven_coords = \"g:lib:1.0\",\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + "    enable_jetifier = True,\n"
            + "    visibility = [\"PUBLIC\"],\n"
            + ")\n",
        NativePrebuilt.template("aar", "lib.aar", "lib-sources.jar", "g:lib:1.0", true)
            .ruleType("android_prebuilt_aar")
            .name("lib")
            .deps(Arrays.asList(":b", ":a"))
            .render()
            .toString());
  }

  @Test
  public void javaAnnotationProcessorSortsClassesAndDeps() {
    // Processor classes given as b.B, a.A come out as a.A, b.B, and visibility is again a fixed
    // PUBLIC list written before deps.
    assertEquals(
        "java_annotation_processor(\n"
            + "    name = \"ap\",\n"
            + "    processor_classes = [\n"
            + "        \"a.A\",\n"
            + "        \"b.B\",\n"
            + "    ],\n"
            + "    visibility = [\"PUBLIC\"],\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + ")\n",
        JavaAnnotationProcessorRule.template(Arrays.asList("b.B", "a.A"))
            .ruleType("java_annotation_processor")
            .name("ap")
            .deps(Arrays.asList(":b", ":a"))
            .render()
            .toString());
  }
}
