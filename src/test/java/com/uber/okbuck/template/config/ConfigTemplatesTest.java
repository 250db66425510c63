/*
 * Checks the text of the generated buck config and of two generated build files: a Groovy home
 * genrule and a symlink genrule that copies targets into one output directory. A config section is
 * written only when all of its values are valid, and each section after [android] starts with a
 * blank line.
 */
package com.uber.okbuck.template.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.uber.okbuck.template.config.groovy.GroovyBuckFile;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ConfigTemplatesTest {

  @Test
  public void buckConfigWritesEverySectionWhoseValuesAreValid() {
    // The scala argument is a plain path, so ".okbuck/scala" becomes compiler =
    // //.okbuck/scala:scala-compiler.jar, while the library argument is written as given.
    assertEquals(
        "[android]\n"
            + "    build_tools_version = 28.0.3\n"
            + "    target = android-28\n"
            + "\n[groovy]\n"
            + "    groovy_home = //.okbuck/groovy:groovy\n"
            + "\n[kotlin]\n"
            + "    kotlin_home = //.okbuck/kotlin\n"
            + "\n[scala]\n"
            + "    compiler = //.okbuck/scala:scala-compiler.jar\n"
            + "    library = //.okbuck/scala:scala-library\n"
            + "\n[tools]\n"
            + "    proguard = //.okbuck/proguard:proguard.jar\n"
            + "\n[maven_repositories]\n"
            + "    central = https://repo.example/maven2\n"
            + "\n[download]\n"
            + "    in_build = true\n"
            + "    max_number_of_retries = 3\n"
            + "\n[buildfile]\n"
            + "    name = BUCK\n",
        BuckConfig.template("28.0.3", "android-28", "//.okbuck/groovy:groovy", "//.okbuck/kotlin",
                ".okbuck/scala", "//.okbuck/scala:scala-library", "//.okbuck/proguard:proguard.jar",
                "BUCK", Collections.singletonMap("central", "https://repo.example/maven2"))
            .render()
            .toString());
  }

  @Test
  public void buckConfigLeavesOutSectionsWithAMissingValue() {
    // Each absent value removes its whole section. A null target drops [android] even though build
    // tools are set, a null library drops [scala] even though the scala path is set, and empty
    // maps and strings drop their sections too. [download] is also gone, leaving only [kotlin]
    // with its leading blank line.
    assertEquals(
        "\n[kotlin]\n    kotlin_home = //.okbuck/kotlin\n",
        BuckConfig.template("28.0.3", null, "", "//.okbuck/kotlin", ".okbuck/scala", null, null,
                "", Collections.emptyMap())
            .render()
            .toString());
  }

  @Test
  public void groovyHome() {
    // The jar target and the version are passed into a Python format call in the output rather
    // than substituted by the template, and name() sets the genrule name.
    assertEquals(
        "export_file(\n    name = \"groovy-starter.conf\",\n    mode = \"reference\",\n)\n\n"
            + "export_file(\n    name = \"startGroovy\",\n    mode = \"reference\",\n)\n\n"
            + "export_file(\n    name = \"groovyc\",\n    mode = \"reference\",\n)\n\n"
            + "cmd_list = [\n"
            + "    \"mkdir -p $OUT/bin; cp $(location :groovyc) $OUT/bin/groovyc;"
            + " ln -s $(location :startGroovy) $OUT/bin/startGroovy;\",\n"
            + "    \"mkdir -p $OUT/conf; cp $(location :groovy-starter.conf)"
            + " $OUT/conf/groovy-starter.conf;\",\n"
            + "    \"mkdir -p $OUT/lib; cp $(location {}) $OUT/lib/groovy-{}.jar;\""
            + ".format(\"//x:groovy-all\", \"2.5.0\")\n"
            + "]\n\n"
            + "genrule(\n"
            + "    name = \"groovy\",\n"
            + "    cmd = \" \".join(cmd_list),\n"
            + "    out = \".\",\n"
            + "    visibility = [ \"PUBLIC\" ],\n"
            + ")\n",
        GroovyBuckFile.template("//x:groovy-all", "2.5.0").name("groovy").render().toString());
  }

  @Test
  public void symlinkCopiesEachTargetIntoTheBase() {
    // A LinkedHashMap keeps insertion order, so the dict entries come out in a fixed order that
    // the expected text can match.
    Map<String, String> targets = new LinkedHashMap<>();
    targets.put(":a", "a.png");
    targets.put(":b", "b.png");
    assertEquals(
        "targets = {\n"
            + "    \":a\": \"a.png\",\n"
            + "    \":b\": \"b.png\",\n"
            + "}\n"
            + "\ncmd_list = (\n"
            + "    [\"mkdir -p $OUT{}; \".format(\"/assets\")] +\n"
            + "    [\"cp $(location {}) $OUT{}/{};\".format(target, \"/assets\", name)"
            + " for (target, name) in targets.items()]\n"
            + ")\n\n"
            + "genrule(\n"
            + "    name = \"assets\",\n"
            + "    out = \".\",\n"
            + "    cmd = \" \".join(cmd_list),\n"
            + "    visibility = [\"PUBLIC\"],\n"
            + ")\n",
        SymlinkBuckFile.template("/assets", targets).name("assets").render().toString());
  }

  @Test
  public void symlinkWithNoTargetsStillDefinesTheDictThatCmdListReads() {
    // An empty map still writes an empty targets dict, because cmd_list iterates targets.items()
    // and would fail on an undefined name.
    String out = SymlinkBuckFile.template("/assets", Collections.emptyMap())
        .name("assets").render().toString();
    assertTrue(out, out.startsWith("targets = {\n}\n\ncmd_list = (\n"));
  }
}
