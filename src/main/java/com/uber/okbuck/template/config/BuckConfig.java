/*
 * Renders a Buck configuration file as raw text with up to eight sections, each written only when
 * its inputs pass the inherited valid check. Callers set nine values through chained setters or
 * the static template factory, and buildTemplate copies them into a Template. Rendering walks the
 * sections in a fixed order: android, groovy, kotlin, scala, tools, maven_repositories together
 * with download, then buildfile. All fixed text comes from the nested PlainText class and is
 * turned into UTF-8 bytes once when Template is initialized.
 */
package com.uber.okbuck.template.config;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Java8Iterator;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;
import java.util.Map;

public class BuckConfig extends Rule {
  private String buildToolsVersion;
  private String target;
  private String groovyHome;
  private String kotlinHome;
  private String scalaCompiler;
  private String scalaLibrary;
  private String proguardJar;
  private String buildFileName;
  /**
   * Each entry becomes one key = value line under [maven_repositories]; the raw Map type lets keys
   * and values be any objects, which are rendered as values.
   */
  private Map mavenRepositories;

  /**
   * RAW output writes every value without escaping, so paths and repository addresses appear in
   * the file exactly as passed in.
   */
  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "BuckConfig.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.config";
  }

  public static String getHeaderHash() {
    return "2052133412";
  }

  /**
   * Order matches the parameters of the static template factory.
   */
  public static String[] getArgumentNames() {
    return new String[] { "buildToolsVersion","target","groovyHome","kotlinHome","scalaCompiler","scalaLibrary","proguardJar","buildFileName","mavenRepositories" };
  }

  public BuckConfig buildToolsVersion(String buildToolsVersion) {
    this.buildToolsVersion = buildToolsVersion;
    return this;
  }

  public String buildToolsVersion() {
    return this.buildToolsVersion;
  }

  public BuckConfig target(String target) {
    this.target = target;
    return this;
  }

  public String target() {
    return this.target;
  }

  public BuckConfig groovyHome(String groovyHome) {
    this.groovyHome = groovyHome;
    return this;
  }

  public String groovyHome() {
    return this.groovyHome;
  }

  public BuckConfig kotlinHome(String kotlinHome) {
    this.kotlinHome = kotlinHome;
    return this;
  }

  public String kotlinHome() {
    return this.kotlinHome;
  }

  public BuckConfig scalaCompiler(String scalaCompiler) {
    this.scalaCompiler = scalaCompiler;
    return this;
  }

  public String scalaCompiler() {
    return this.scalaCompiler;
  }

  public BuckConfig scalaLibrary(String scalaLibrary) {
    this.scalaLibrary = scalaLibrary;
    return this;
  }

  public String scalaLibrary() {
    return this.scalaLibrary;
  }

  public BuckConfig proguardJar(String proguardJar) {
    this.proguardJar = proguardJar;
    return this;
  }

  public String proguardJar() {
    return this.proguardJar;
  }

  public BuckConfig buildFileName(String buildFileName) {
    this.buildFileName = buildFileName;
    return this;
  }

  public String buildFileName() {
    return this.buildFileName;
  }

  public BuckConfig mavenRepositories(Map mavenRepositories) {
    this.mavenRepositories = mavenRepositories;
    return this;
  }

  public Map mavenRepositories() {
    return this.mavenRepositories;
  }

  /**
   * Same as chaining all nine setters on a new instance in parameter order; an argument that valid
   * rejects drops the section that uses it.
   */
  public static BuckConfig template(String buildToolsVersion, String target, String groovyHome, String kotlinHome, String scalaCompiler, String scalaLibrary, String proguardJar, String buildFileName, Map mavenRepositories) {
    return new BuckConfig()
      .buildToolsVersion(buildToolsVersion)
      .target(target)
      .groovyHome(groovyHome)
      .kotlinHome(kotlinHome)
      .scalaCompiler(scalaCompiler)
      .scalaLibrary(scalaLibrary)
      .proguardJar(proguardJar)
      .buildFileName(buildFileName)
      .mavenRepositories(mavenRepositories);
  }

  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.config.BuckConfig.Template(this);
  }

  static public class Template extends RuleTemplate {

    protected final String buildToolsVersion;
    protected final String target;
    protected final String groovyHome;
    protected final String kotlinHome;
    protected final String scalaCompiler;
    protected final String scalaLibrary;
    protected final String proguardJar;
    protected final String buildFileName;
    protected final Map mavenRepositories;

    /**
     * Values are read once into final fields; the Map reference itself is shared, so entries added
     * to it before rendering still appear.
     */
    public Template(BuckConfig model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(com.uber.okbuck.template.config.BuckConfig.getContentType());
      __internal.setTemplateName(com.uber.okbuck.template.config.BuckConfig.getTemplateName());
      __internal.setTemplatePackageName(com.uber.okbuck.template.config.BuckConfig.getTemplatePackageName());
      this.buildToolsVersion = model.buildToolsVersion();
      this.target = model.target();
      this.groovyHome = model.groovyHome();
      this.kotlinHome = model.kotlinHome();
      this.scalaCompiler = model.scalaCompiler();
      this.scalaLibrary = model.scalaLibrary();
      this.proguardJar = model.proguardJar();
      this.buildFileName = model.buildFileName();
      this.mavenRepositories = model.mavenRepositories();
    }

    /**
     * Every section after android starts with a newline, so sections end up separated by a blank
     * line, and if android is skipped the output begins with an empty line. Each section ends with
     * the shared PLAIN_TEXT_2_0 newline, and each aboutToExecutePosInTemplate call marks the
     * template source position the next step comes from.
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(13, 1);
      // Both values are needed; if either fails valid the whole [android] section is left out.
      // With values b and t this writes "[android]", "    build_tools_version = b" and "    target
      // = t" as three lines.
      if (valid(buildToolsVersion) && valid(target)) {
        __internal.aboutToExecutePosInTemplate(13, 50);
        __internal.writeValue(PLAIN_TEXT_0_0);
        __internal.aboutToExecutePosInTemplate(16, 27);
        __internal.renderValue(buildToolsVersion, false);
        __internal.aboutToExecutePosInTemplate(16, 45);
        __internal.writeValue(PLAIN_TEXT_1_0);
        __internal.aboutToExecutePosInTemplate(17, 14);
        __internal.renderValue(target, false);
        __internal.aboutToExecutePosInTemplate(17, 21);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(13, 1);
      }
      __internal.aboutToExecutePosInTemplate(19, 1);
      // Only groovyHome is needed; it is written unquoted after "groovy_home = ".
      if (valid(groovyHome)) {
        __internal.aboutToExecutePosInTemplate(19, 26);
        __internal.writeValue(PLAIN_TEXT_3_0);
        __internal.aboutToExecutePosInTemplate(22, 19);
        __internal.renderValue(groovyHome, false);
        __internal.aboutToExecutePosInTemplate(22, 30);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(19, 1);
      }
      __internal.aboutToExecutePosInTemplate(24, 1);
      // Same shape as the groovy section, for kotlinHome under [kotlin].
      if (valid(kotlinHome)) {
        __internal.aboutToExecutePosInTemplate(24, 26);
        __internal.writeValue(PLAIN_TEXT_4_0);
        __internal.aboutToExecutePosInTemplate(27, 19);
        __internal.renderValue(kotlinHome, false);
        __internal.aboutToExecutePosInTemplate(27, 30);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(24, 1);
      }
      __internal.aboutToExecutePosInTemplate(29, 1);
      // Both scala values are needed. scalaCompiler goes between "//" and ":scala-compiler.jar",
      // so "a/b" gives "compiler = //a/b:scala-compiler.jar", while scalaLibrary is written as
      // given.
      if (valid(scalaCompiler) && valid(scalaLibrary)) {
        __internal.aboutToExecutePosInTemplate(29, 52);
        __internal.writeValue(PLAIN_TEXT_5_0);
        __internal.aboutToExecutePosInTemplate(32, 18);
        __internal.renderValue(scalaCompiler, false);
        __internal.aboutToExecutePosInTemplate(32, 34);
        __internal.writeValue(PLAIN_TEXT_6_0);
        __internal.aboutToExecutePosInTemplate(33, 15);
        __internal.renderValue(scalaLibrary, false);
        __internal.aboutToExecutePosInTemplate(33, 30);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(29, 1);
      }
      __internal.aboutToExecutePosInTemplate(35, 1);
      // The proguard jar goes under a [tools] section as "proguard = " followed by the value.
      if (valid(proguardJar)) {
        __internal.aboutToExecutePosInTemplate(35, 27);
        __internal.writeValue(PLAIN_TEXT_7_0);
        __internal.aboutToExecutePosInTemplate(38, 16);
        __internal.renderValue(proguardJar, false);
        __internal.aboutToExecutePosInTemplate(38, 28);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(35, 1);
      }
      __internal.aboutToExecutePosInTemplate(40, 1);
      // The [maven_repositories] header, its entries and the trailing [download] section with
      // in_build = true and max_number_of_retries = 3 are all written only when mavenRepositories
      // passes valid.
      if (valid(mavenRepositories)) {
        __internal.aboutToExecutePosInTemplate(40, 33);
        __internal.writeValue(PLAIN_TEXT_8_0);
        __internal.aboutToExecutePosInTemplate(43, 1);
        // A BreakException ends the entry loop early but the [download] text is still written; a
        // ContinueException skips only the rest of one entry.
        try {
          // Entries follow the map's iteration order, each written as four spaces, the key, " = ",
          // the value and a newline; an entry r1 mapped to u1 gives "    r1 = u1".
          Java8Iterator.forEach(mavenRepositories, (key, val) -> {
            try {
              __internal.aboutToExecutePosInTemplate(43, 40);
              __internal.writeValue(PLAIN_TEXT_9_0);
              __internal.aboutToExecutePosInTemplate(44, 5);
              __internal.renderValue(key, false);
              __internal.aboutToExecutePosInTemplate(44, 9);
              __internal.writeValue(PLAIN_TEXT_10_0);
              __internal.aboutToExecutePosInTemplate(44, 12);
              __internal.renderValue(val, false);
              __internal.aboutToExecutePosInTemplate(44, 16);
              __internal.writeValue(PLAIN_TEXT_2_0);
              __internal.aboutToExecutePosInTemplate(43, 1);
            } catch (ContinueException e1) {
              // continue consuming iterator
            }
          });
        } catch (BreakException e) {
          // break out of the loop
        }
        // Written after the last entry, this piece also begins with a newline, which leaves a
        // blank line between the entries and [download].
        __internal.aboutToExecutePosInTemplate(45, 2);
        __internal.writeValue(PLAIN_TEXT_11_0);
        __internal.aboutToExecutePosInTemplate(40, 1);
      }
      __internal.aboutToExecutePosInTemplate(51, 1);
      // Last section: the build file name under [buildfile], written as "name = " plus the value.
      if (valid(buildFileName)) {
        __internal.aboutToExecutePosInTemplate(51, 29);
        __internal.writeValue(PLAIN_TEXT_12_0);
        __internal.aboutToExecutePosInTemplate(54, 12);
        __internal.renderValue(buildFileName, false);
        __internal.aboutToExecutePosInTemplate(54, 26);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(51, 1);
      }
    }

    private static final byte[] PLAIN_TEXT_0_0;
    private static final byte[] PLAIN_TEXT_1_0;
    private static final byte[] PLAIN_TEXT_2_0;
    private static final byte[] PLAIN_TEXT_3_0;
    private static final byte[] PLAIN_TEXT_4_0;
    private static final byte[] PLAIN_TEXT_5_0;
    private static final byte[] PLAIN_TEXT_6_0;
    private static final byte[] PLAIN_TEXT_7_0;
    private static final byte[] PLAIN_TEXT_8_0;
    private static final byte[] PLAIN_TEXT_9_0;
    private static final byte[] PLAIN_TEXT_10_0;
    private static final byte[] PLAIN_TEXT_11_0;
    private static final byte[] PLAIN_TEXT_12_0;
    static {
      // Every tryGet name must match a field of PlainText; PLAIN_TEXT_2_0, a lone newline, is
      // reused to end six sections and each map entry.
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(com.uber.okbuck.template.config.BuckConfig.class.getClassLoader(), com.uber.okbuck.template.config.BuckConfig.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
      PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
      PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
      PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
      PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
      PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
      PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
      PLAIN_TEXT_7_0 = loader.tryGet("PLAIN_TEXT_7_0");
      PLAIN_TEXT_8_0 = loader.tryGet("PLAIN_TEXT_8_0");
      PLAIN_TEXT_9_0 = loader.tryGet("PLAIN_TEXT_9_0");
      PLAIN_TEXT_10_0 = loader.tryGet("PLAIN_TEXT_10_0");
      PLAIN_TEXT_11_0 = loader.tryGet("PLAIN_TEXT_11_0");
      PLAIN_TEXT_12_0 = loader.tryGet("PLAIN_TEXT_12_0");
    }
  }

  private static class PlainText {

    private static final String PLAIN_TEXT_0_0 = "[android]\n    build_tools_version = ";
    private static final String PLAIN_TEXT_1_0 = "\n    target = ";
    private static final String PLAIN_TEXT_2_0 = "\n";
    private static final String PLAIN_TEXT_3_0 = "\n[groovy]\n    groovy_home = ";
    private static final String PLAIN_TEXT_4_0 = "\n[kotlin]\n    kotlin_home = ";
    private static final String PLAIN_TEXT_5_0 = "\n[scala]\n    compiler = //";
    private static final String PLAIN_TEXT_6_0 = ":scala-compiler.jar\n    library = ";
    private static final String PLAIN_TEXT_7_0 = "\n[tools]\n    proguard = ";
    private static final String PLAIN_TEXT_8_0 = "\n[maven_repositories]\n";
    private static final String PLAIN_TEXT_9_0 = "    ";
    private static final String PLAIN_TEXT_10_0 = " = ";
    /**
     * The in-build flag and the retry count are fixed here and are not taken from any model value.
     */
    private static final String PLAIN_TEXT_11_0 = "\n[download]\n    in_build = true\n    max_number_of_retries = 3\n";
    private static final String PLAIN_TEXT_12_0 = "\n[buildfile]\n    name = ";
  }
}
