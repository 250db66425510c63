/*
 * Checks that a JVM binary rule renders its main class and blacklist inside the common rule
 * layout, after name and before the sorted deps.
 */
package com.uber.okbuck.template.jvm;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class JvmBinaryRuleTest {

  @Test
  public void nestedBuckRuleWritesTheBinarysValues() {
    // The blacklist set becomes a multi-line list placed before main_class, while the single main
    // class is written as a quoted string.
    assertEquals(
        "java_binary(\n"
            + "    name = \"app\",\n"
            + "    blacklist = [\n"
            + "        \"META-INF/*.SF\",\n"
            + "    ],\n"
            + "    main_class = \"com.example.Main\",\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + ")\n",
        JvmBinaryRule.template("com.example.Main", Collections.singleton("META-INF/*.SF"))
            .ruleType("java_binary")
            .name("app")
            .deps(Arrays.asList(":b", ":a"))
            .render()
            .toString());
  }
}
