/*
 * Renders rules through the shared BuckRule template and compares the exact text. This pins the
 * attribute order (name, extra options, visibility, deps, labels), the four-space indentation, the
 * sorting of deps and how visibility is chosen.
 */
package com.uber.okbuck.template.base;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class BuckRuleTest {

  @Test
  public void rendersTypeNameBodyOptionsVisibilityDepsAndLabels() {
    // Deps go in as ":b", ":a" and come out as ":a", ":b", so the template sorts list attributes
    // before writing them.
    String out = BuckRule.template()
        .__body(() -> {})
        .ruleType("java_library")
        .name("lib")
        .extraBuckOpts(Collections.singletonList("autofix = True"))
        .visibility(Collections.singletonList("PUBLIC"))
        .deps(Arrays.asList(":b", ":a"))
        .labels(Collections.singletonList("unit"))
        .render()
        .toString();
    assertEquals(
        "java_library(\n"
            + "    name = \"lib\",\n"
            + "    autofix = True,\n"
            + "    visibility = [\n"
            + "        \"PUBLIC\",\n"
            + "    ],\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + "    labels = [\n"
            + "        \"unit\",\n"
            + "    ],\n"
            + ")\n",
        out);
  }

  @Test
  public void fileConfiguredVisibilityWinsOverTheListAndNoneIsWrittenWithoutEither() {
    // With the flag set, the PUBLIC list is ignored and module_visibility() is written as a call
    // rather than as a quoted list.
    String fileConfigured = BuckRule.template()
        .__body(() -> {})
        .ruleType("java_library")
        .name("lib")
        .visibility(Collections.singletonList("PUBLIC"))
        .fileConfiguredVisibility(true)
        .render()
        .toString();
    assertEquals(
        "java_library(\n    name = \"lib\",\n    visibility = module_visibility(),\n)\n",
        fileConfigured);

    // An empty list with no flag leaves out the visibility line entirely instead of writing an
    // empty list.
    String none = BuckRule.template()
        .__body(() -> {})
        .ruleType("java_library")
        .name("lib")
        .visibility(Collections.emptyList())
        .render()
        .toString();
    assertEquals("java_library(\n    name = \"lib\",\n)\n", none);
  }
}
