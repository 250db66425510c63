/*
 * Builds the text of one BUCK file in a StringBuilder and prints it. Each piece comes from a
 * template whose render() result is turned into a string and appended, so pieces appear in call
 * order. The binary's second dep names the same jar name that was passed to the prebuilt's name(),
 * so the two must change together.
 */
import com.uber.okbuck.template.common.GeneratedHeader;
import com.uber.okbuck.template.common.LoadStatements;
import com.uber.okbuck.template.java.Prebuilt;
import com.uber.okbuck.template.jvm.JvmBinaryRule;

import java.util.Arrays;
import java.util.Collections;

/**
 * Renders a small BUCK file: the generated header, one load statement, a prebuilt jar and a Java
 * binary that depends on it, and prints it.
 */
public class RenderBuckFile {

  public static void main(String[] args) {
    StringBuilder buckFile = new StringBuilder();
    buckFile.append(GeneratedHeader.template().render().toString());
    buckFile.append(LoadStatements.template(
        Collections.singletonList("load(\"//tooling/buck:defs.bzl\", \"prebuilt\")"))
        .render().toString());
    buckFile.append(Prebuilt.template("prebuilt", "com.google.guava:guava:31.1-jre",
        "a25e8b3c7d2f4e6a9b0c1d2e3f4a5b6c7d8e9f0a1b2c3d4e5f6a7b8c9d0e1f2a", null, false, true)
        .name("guava-31.1-jre.jar")
        .render().toString());
    // Puts a line break between the prebuilt rule's text and the binary rule's text.
    buckFile.append("\n");
    buckFile.append(JvmBinaryRule.template("com.example.Main",
        Collections.singleton("META-INF/*.SF"))
        .ruleType("java_binary")
        .name("app")
        .deps(Arrays.asList("//app/src/main/java:lib", "//.okbuck/ext/com/google/guava:guava-31.1-jre.jar"))
        .render().toString());
    // print, not println, so the output ends exactly where the last rendered rule ends.
    System.out.print(buckFile);
  }
}
