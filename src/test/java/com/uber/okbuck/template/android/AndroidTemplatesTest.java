/*
 * Renders each Android rule template with fixed arguments and compares the whole output string, so
 * any change to spacing, quoting, value order or which empty values get dropped shows up here.
 * Each test builds the model with the template's static factory, sets the shared rule values
 * through the Rule setters, then renders. The expected text shows the conventions the templates
 * follow: four-space indents, a trailing comma after every entry, True and False written bare, and
 * lists or maps left out when null or empty.
 */
package com.uber.okbuck.template.android;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class AndroidTemplatesTest {

  @Test
  public void buildConfig() {
    // Each value line is wrapped in single quotes so the double quotes inside it, as in String
    // FLAVOR = "free", survive unescaped.
    assertEquals(
        "android_build_config(\n"
            + "    name = \"build_config\",\n"
            + "    package = \"com.example\",\n"
            + "    values = [\n"
            + "        'String FLAVOR = \"free\"',\n"
            + "    ],\n"
            + ")\n",
        BuildConfigRule.template("com.example", Collections.singletonList("String FLAVOR = \"free\""))
            .ruleType("android_build_config")
            .name("build_config")
            .render()
            .toString());
  }

  @Test
  public void manifestWithOptionalValues() {
    // The int version code 3 comes out quoted as "3", like the other manifest values, while the
    // boolean false is written bare as False.
    assertEquals(
        "android_manifest(\n"
            + "    name = \"manifest\",\n"
            + "    main_manifest = \"src/main/AndroidManifest.xml\",\n"
            + "    min_sdk = \"21\",\n"
            + "    target_sdk = \"28\",\n"
            + "    package = \"com.example\",\n"
            + "    version_code = \"3\",\n"
            + "    version_name = \"1.0\",\n"
            + "    debuggable = False,\n"
            + "    secondary_manifests = [\n"
            + "        \"src/debug/AndroidManifest.xml\",\n"
            + "    ],\n"
            + ")\n",
        ManifestRule.template("src/main/AndroidManifest.xml", "21", "28", "com.example", 3, "1.0",
                false, Collections.singletonList("src/debug/AndroidManifest.xml"))
            .ruleType("android_manifest")
            .name("manifest")
            .render()
            .toString());
  }

  @Test
  public void genAidlWithoutManifest() {
    // The null third argument produces no line at all, and the deps given as :b, :a come out as
    // :a, :b, so deps are written in sorted order.
    assertEquals(
        "gen_aidl(\n"
            + "    name = \"aidl\",\n"
            + "    aidls = \"src/main/aidl/IFoo.aidl\",\n"
            + "    imports = \"src/main/aidl\",\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + ")\n",
        GenAidlRule.template("src/main/aidl/IFoo.aidl", "src/main/aidl", null, Arrays.asList(":b", ":a"))
            .ruleType("gen_aidl")
            .name("aidl")
            .render()
            .toString());
  }

  @Test
  public void keystore() {
    // name() is never called here, yet the output has name = "debug", matching the first argument;
    // the keystore keys are written in camel case.
    assertEquals(
        "keystore(\n"
            + "    name = \"debug\",\n"
            + "    storeFile = \"debug.keystore\",\n"
            + "    storePassword = \"android\",\n"
            + "    keyAlias = \"androiddebugkey\",\n"
            + "    keyPassword = \"android\",\n"
            + ")\n",
        KeystoreRule.template("debug", "debug.keystore", "android", "androiddebugkey", "android")
            .ruleType("keystore")
            .render()
            .toString());
  }

  @Test
  public void prebuiltNativeLibrary() {
    // The native libs folder is written as a single quoted path, not a glob.
    assertEquals(
        "prebuilt_native_library(\n"
            + "    name = \"native\",\n"
            + "    native_libs = \"src/main/jniLibs\",\n"
            + ")\n",
        PrebuiltNativeLibraryRule.template("src/main/jniLibs")
            .ruleType("prebuilt_native_library")
            .name("native")
            .render()
            .toString());
  }

  @Test
  public void instrumentationApk() {
    // The apk argument app is written with a leading colon as :app, and the deps line comes from
    // the Rule setter rather than a template argument.
    assertEquals(
        "android_instrumentation_apk(\n"
            + "    name = \"app_test_apk\",\n"
            + "    manifest = \"AndroidManifest.xml\",\n"
            + "    dex_tool = \"d8\",\n"
            + "    apk = \":app\",\n"
            + "    deps = [\n"
            + "        \":test_lib\",\n"
            + "    ],\n"
            + ")\n",
        InstrumentationApkRule.template("AndroidManifest.xml", "app")
            .ruleType("android_instrumentation_apk")
            .name("app_test_apk")
            .deps(Collections.singletonList(":test_lib"))
            .render()
            .toString());
  }

  @Test
  public void instrumentationTestWithFixedLabels() {
    // Only the apk name is passed, yet five labels appear; this test pins that list and its order.
    assertEquals(
        "android_instrumentation_test(\n"
            + "    name = \"app_test\",\n"
            + "    apk = \":app_test_apk\",\n"
            + "    labels = [\"ui\", \"android\", \"device\", \"espresso\", \"instrumentation\"],\n"
            + ")\n",
        InstrumentationTestRule.template("app_test_apk")
            .ruleType("android_instrumentation_test")
            .name("app_test")
            .render()
            .toString());
  }

  @Test
  public void androidTestWritesEveryGivenValueAndLeavesOutEmptyOnes() {
    // TreeMap keeps keys ordered, so a.opt precedes b.opt whatever the insertion order; this test
    // alone therefore does not show whether the template sorts the options.
    Map<String, String> options = new TreeMap<>();
    options.put("b.opt", "2");
    options.put("a.opt", "1");
    // Nulls and empty lists among the arguments yield no lines, so the expected text has fewer
    // keys than there are arguments.
    String out = AndroidTestRule.template(
            Arrays.asList("src/test/kotlin", "src/test/java"), Arrays.asList("java", "kt"),
            Collections.singletonList("src/test/resources"), Collections.emptyList(),
            "1.8", "1.8", null, Collections.singletonList(":lib"), Collections.emptyList(),
            Collections.singletonList(":apt"), Collections.singletonList(":provided"), options,
            Arrays.asList("-Xmx1g", "-Da=b"), Collections.singletonMap("TZ", "UTC"),
            Collections.emptyList(), Collections.singletonList(":lib"), "kotlin",
            "src/main/AndroidManifest.xml", null, ":robolectric", true)
        .ruleType("robolectric_test")
        .name("test")
        .deps(Arrays.asList(":b", ":a"))
        .render()
        .toString();
    // Source globs are ordered by directory, java before kotlin though passed the other way round,
    // then by extension; vm_args keep the given order, since -Da=b would sort before -Xmx1g. The
    // deps set through deps() are sorted to :a, :b and written last, and this template ends with
    // an extra blank line.
    assertEquals(
        "robolectric_test(\n"
            + "    name = \"test\",\n"
            + "    srcs = glob([\n"
            + "        \"src/test/java/**/*.java\",\n"
            + "        \"src/test/java/**/*.kt\",\n"
            + "        \"src/test/kotlin/**/*.java\",\n"
            + "        \"src/test/kotlin/**/*.kt\",\n"
            + "    ]),\n"
            + "    resources = glob([\n"
            + "        \"src/test/resources/**\",\n"
            + "    ]),\n"
            + "    source = \"1.8\",\n"
            + "    target = \"1.8\",\n"
            + "    tests = [\n"
            + "        \":lib\",\n"
            + "    ],\n"
            + "    annotation_processor_deps = [\n"
            + "        \":apt\",\n"
            + "    ],\n"
            + "    provided_deps = [\n"
            + "        \":provided\",\n"
            + "    ],\n"
            + "    annotation_processor_params = [\n"
            + "        \"a.opt=1\",\n"
            + "        \"b.opt=2\",\n"
            + "    ],\n"
            + "    vm_args = [\n"
            + "        \"-Xmx1g\",\n"
            + "        \"-Da=b\",\n"
            + "    ],\n"
            + "    env = {\n"
            + "        \"TZ\": \"UTC\",\n"
            + "    },\n"
            + "    friend_paths = [\n"
            + "        \":lib\",\n"
            + "    ],\n"
            + "    language = \"kotlin\",\n"
            + "    manifest = \"src/main/AndroidManifest.xml\",\n"
            + "    robolectric_runtime_dependency = \":robolectric\",\n"
            + "    generate_r2 = True,\n"
            + "    force_final_resource_ids = True,\n"
            + "    use_binary_resources = True,\n"
            + "    deps = [\n"
            + "        \":a\",\n"
            + "        \":b\",\n"
            + "    ],\n"
            + ")\n"
            + "\n",
        out);
  }

  @Test
  public void androidRuleWritesExcludesAndTheNamedExtraArguments() {
    // Only the non-null, non-empty arguments show up in the output, and the three false flags
    // produce no lines.
    String out = AndroidRule.template(
            Collections.singletonList("src"), Collections.singletonList("java"), null, "res",
            Collections.singletonList("**/Gen.java"), null, null, "proguard.pro", null,
            Collections.singletonList(":plugin"), null, null, null, null, null,
            Collections.singletonList(":exported"), null, null, null, "robolectric.properties",
            null, false, false, false, "com.example", "R2", Collections.singletonList(":api"))
        .ruleType("android_library")
        .name("lib")
        .render()
        .toString();
    // The exclude list is attached to the srcs glob with exclude = [...] instead of getting its
    // own key, and unlike the robolectric_test output there is no extra blank line at the end.
    assertEquals(
        "android_library(\n"
            + "    name = \"lib\",\n"
            + "    srcs = glob([\n"
            + "        \"src/**/*.java\",\n"
            + "    ], exclude = [\n"
            + "        \"**/Gen.java\",\n"
            + "    ]),\n"
            + "    resources_root = \"res\",\n"
            + "    proguard_config = \"proguard.pro\",\n"
            + "    plugins = [\n"
            + "        \":plugin\",\n"
            + "    ],\n"
            + "    exported_deps = [\n"
            + "        \":exported\",\n"
            + "    ],\n"
            + "    robolectric_manifest = \"robolectric.properties\",\n"
            + "    resource_union_package = \"com.example\",\n"
            + "    final_r_name = \"R2\",\n"
            + "    exported_provided_deps = [\n"
            + "        \":api\",\n"
            + "    ],\n"
            + ")\n",
        out);
  }
}
