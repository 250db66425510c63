/*
 * Describes one prebuilt Maven artifact rule and writes it as text. The output is the rule type
 * followed by a parenthesised argument list: name, optional jetifier and first-level flags,
 * maven_coords, sha256, an optional sources_sha256, and an optional deps list. Callers fill a
 * Prebuilt through the chained setters or the static template factory. buildTemplate then hands it
 * to the nested Template, which copies every value into final fields before __doRender writes them
 * in a fixed order. The literal text pieces are kept as strings in PlainText and reach Template as
 * UTF-8 byte arrays, loaded once in a static block.
 */
package com.uber.okbuck.template.java;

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

/**
 * Holds the six template arguments; name and deps, which are rendered too, are read from
 * RuleTemplate, whose constructor receives this model.
 */
public class Prebuilt extends Rule {

  private String ruleType;
  private String mavenCoords;
  private String sha256;
  private String sourcesSha256;
  /**
   * Both booleans default to false, so a Prebuilt made with new and no flag setter calls renders
   * neither flag line.
   */
  private boolean enableJetifier;
  private boolean firstLevel;

  public static ContentType getContentType() { return ContentType.RAW; }
  public static String getTemplateName() { return "Prebuilt.rocker.raw"; }
  public static String getTemplatePackageName() { return "com.uber.okbuck.template.java"; }
  public static String getHeaderHash() { return "-2059597283"; }
  /**
   * The order matches the parameters of template(...) below, so the two lists must change
   * together.
   */
  public static String[] getArgumentNames() { return new String[] {"ruleType", "mavenCoords", "sha256", "sourcesSha256", "enableJetifier", "firstLevel"}; }

  /**
   * The covariant Prebuilt return type keeps the chain in template() typed as Prebuilt, so the
   * Prebuilt-only setters can follow it.
   */
  @Override public Prebuilt ruleType(String ruleType) {
    this.ruleType = ruleType;
    return this;
  }
  @Override public String ruleType() {
    return this.ruleType;
  }

  public Prebuilt mavenCoords(String mavenCoords) {
    this.mavenCoords = mavenCoords;
    return this;
  }
  public String mavenCoords() {
    return this.mavenCoords;
  }

  public Prebuilt sha256(String sha256) {
    this.sha256 = sha256;
    return this;
  }
  public String sha256() {
    return this.sha256;
  }

  public Prebuilt sourcesSha256(String sourcesSha256) {
    this.sourcesSha256 = sourcesSha256;
    return this;
  }
  public String sourcesSha256() {
    return this.sourcesSha256;
  }

  public Prebuilt enableJetifier(boolean enableJetifier) {
    this.enableJetifier = enableJetifier;
    return this;
  }
  public boolean enableJetifier() {
    return this.enableJetifier;
  }

  public Prebuilt firstLevel(boolean firstLevel) {
    this.firstLevel = firstLevel;
    return this;
  }
  public boolean firstLevel() {
    return this.firstLevel;
  }

  /**
   * Same as new Prebuilt() followed by each setter in argument order; nothing is checked here, so
   * null strings reach rendering unchanged.
   */
  public static Prebuilt template(String ruleType, String mavenCoords, String sha256, String sourcesSha256, boolean enableJetifier, boolean firstLevel) {
    return new Prebuilt()
      .ruleType(ruleType)
      .mavenCoords(mavenCoords)
      .sha256(sha256)
      .sourcesSha256(sourcesSha256)
      .enableJetifier(enableJetifier)
      .firstLevel(firstLevel);
  }

  /**
   * Each call builds a fresh Template that snapshots the current field values.
   */
  @Override protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.java.Prebuilt.Template(this);
  }

  /**
   * Fields are final and set once in the constructor, so setter calls on the model after
   * buildTemplate do not change an existing Template.
   */
  public static class Template extends RuleTemplate {

    protected final String ruleType;
    protected final String mavenCoords;
    protected final String sha256;
    protected final String sourcesSha256;
    protected final boolean enableJetifier;
    protected final boolean firstLevel;

    public Template(Prebuilt model) {
      super(model);
      // Charset, content type and template names come from the static getters on Prebuilt, so the
      // model and the template report the same metadata.
      __internal.setCharset("UTF-8");
      __internal.setContentType(Prebuilt.getContentType());
      __internal.setTemplateName(Prebuilt.getTemplateName());
      __internal.setTemplatePackageName(Prebuilt.getTemplatePackageName());
      this.ruleType = model.ruleType();
      this.mavenCoords = model.mavenCoords();
      this.sha256 = model.sha256();
      this.sourcesSha256 = model.sourcesSha256();
      this.enableJetifier = model.enableJetifier();
      this.firstLevel = model.firstLevel();
    }

    /**
     * Each aboutToExecutePosInTemplate call records the template position for error reporting; the
     * writes themselves follow statement order. For example, with firstLevel true, enableJetifier
     * false, a sources hash that passes valid and no deps, the output is the rule type, then lines
     * for name, first_level = True, maven_coords, sha256 and sources_sha256, then a closing
     * parenthesis.
     */
    @Override protected void __doRender() throws IOException, RenderingException {
      // Prebuilt.rocker.raw:9
      __internal.aboutToExecutePosInTemplate(9, 1);
      // The rule type is written directly before the opening parenthesis in PLAIN_TEXT_0_0, so it
      // becomes the call name.
      __internal.renderValue(this.ruleType, false);
      // Prebuilt.rocker.raw:9
      __internal.aboutToExecutePosInTemplate(9, 12);
      __internal.writeValue(PLAIN_TEXT_0_0);
      // Prebuilt.rocker.raw:10
      __internal.aboutToExecutePosInTemplate(10, 13);
      __internal.renderValue(this.name, false);
      // Prebuilt.rocker.raw:10
      __internal.aboutToExecutePosInTemplate(10, 18);
      // PLAIN_TEXT_1_0 closes a quoted value with a comma and newline; it is reused after name,
      // sha256, sources_sha256 and each dep.
      __internal.writeValue(PLAIN_TEXT_1_0);
      // Prebuilt.rocker.raw:11
      __internal.aboutToExecutePosInTemplate(11, 1);
      // Flag lines appear only when true; false writes nothing rather than an explicit False.
      if (this.enableJetifier) {
        __internal.aboutToExecutePosInTemplate(11, 23);
        __internal.writeValue(PLAIN_TEXT_2_0);
        __internal.aboutToExecutePosInTemplate(11, 1);
      }
      // Prebuilt.rocker.raw:14
      __internal.aboutToExecutePosInTemplate(14, 1);
      if (this.firstLevel) {
        __internal.aboutToExecutePosInTemplate(14, 19);
        __internal.writeValue(PLAIN_TEXT_3_0);
        __internal.aboutToExecutePosInTemplate(14, 1);
      }
      // Prebuilt.rocker.raw:16
      __internal.aboutToExecutePosInTemplate(16, 2);
      // maven_coords and sha256 are written unconditionally, unlike the surrounding optional
      // lines.
      __internal.writeValue(PLAIN_TEXT_4_0);
      // Prebuilt.rocker.raw:17
      __internal.aboutToExecutePosInTemplate(17, 21);
      __internal.renderValue(this.mavenCoords, false);
      // Prebuilt.rocker.raw:17
      __internal.aboutToExecutePosInTemplate(17, 33);
      // One write closes the coords value and opens the sha256 value.
      __internal.writeValue(PLAIN_TEXT_5_0);
      // Prebuilt.rocker.raw:18
      __internal.aboutToExecutePosInTemplate(18, 15);
      __internal.renderValue(this.sha256, false);
      // Prebuilt.rocker.raw:18
      __internal.aboutToExecutePosInTemplate(18, 22);
      __internal.writeValue(PLAIN_TEXT_1_0);
      // Prebuilt.rocker.raw:19
      __internal.aboutToExecutePosInTemplate(19, 1);
      // The sources hash line is gated by valid(...), not by the plain boolean test used for the
      // flags.
      if (valid(this.sourcesSha256)) {
        __internal.aboutToExecutePosInTemplate(19, 29);
        __internal.writeValue(PLAIN_TEXT_6_0);
        // Prebuilt.rocker.raw:20
        __internal.aboutToExecutePosInTemplate(20, 23);
        __internal.renderValue(this.sourcesSha256, false);
        // Prebuilt.rocker.raw:20
        __internal.aboutToExecutePosInTemplate(20, 37);
        __internal.writeValue(PLAIN_TEXT_1_0);
        __internal.aboutToExecutePosInTemplate(19, 1);
      }
      // Prebuilt.rocker.raw:22
      __internal.aboutToExecutePosInTemplate(22, 1);
      // The deps list, including its opening and closing lines, is written only when valid(...)
      // accepts deps; otherwise no deps key appears at all.
      if (valid(this.deps)) {
        __internal.aboutToExecutePosInTemplate(22, 20);
        __internal.writeValue(PLAIN_TEXT_7_0);
        // Prebuilt.rocker.raw:24
        __internal.aboutToExecutePosInTemplate(24, 5);
        try {
          // Entries follow the order returned by sorted(...), one quoted dep per line.
          // ContinueException and BreakException are how Rocker carries continue and break out of
          // this lambda, so both are caught here.
          Java8Iterator.forEach(sorted(this.deps), (dep) -> {
            try {
              // Prebuilt.rocker.raw:24
              __internal.aboutToExecutePosInTemplate(24, 32);
              __internal.writeValue(PLAIN_TEXT_8_0);
              // Prebuilt.rocker.raw:25
              __internal.aboutToExecutePosInTemplate(25, 10);
              __internal.renderValue(dep, false);
              // Prebuilt.rocker.raw:25
              __internal.aboutToExecutePosInTemplate(25, 14);
              __internal.writeValue(PLAIN_TEXT_1_0);
              __internal.aboutToExecutePosInTemplate(24, 5);
            } catch (ContinueException e) { /*continue*/ }
          });
        } catch (BreakException ex) { /*complete*/ }
        // Prebuilt.rocker.raw:26
        __internal.aboutToExecutePosInTemplate(26, 6);
        __internal.writeValue(PLAIN_TEXT_9_0);
        __internal.aboutToExecutePosInTemplate(22, 1);
      }
      // Prebuilt.rocker.raw:28
      __internal.aboutToExecutePosInTemplate(28, 2);
      // The closing parenthesis is written on every render, whichever optional parts ran.
      __internal.writeValue(PLAIN_TEXT_10_0);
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
    static {
      // Reads the String constants of the nested PlainText class through a separate loader and
      // turns each into UTF-8 bytes. Each tryGet key must equal a PlainText field name.
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(com.uber.okbuck.template.java.Prebuilt.class.getClassLoader(), com.uber.okbuck.template.java.Prebuilt.class.getName() + "$PlainText", "UTF-8");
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
    }

  }

  private static class PlainText {

    /**
     * Argument lines are indented four spaces and deps entries eight, and the field names here are
     * the keys used by the static block in Template.
     */
    private static final String PLAIN_TEXT_0_0 = "(\n    name = \"";
    private static final String PLAIN_TEXT_1_0 = "\",\n";
    private static final String PLAIN_TEXT_2_0 = "    enable_jetifier = True,\n";
    private static final String PLAIN_TEXT_3_0 = "    first_level = True,\n";
    private static final String PLAIN_TEXT_4_0 = "    maven_coords = \"";
    private static final String PLAIN_TEXT_5_0 = "\",\n    sha256 = \"";
    private static final String PLAIN_TEXT_6_0 = "    sources_sha256 = \"";
    private static final String PLAIN_TEXT_7_0 = "    deps = [\n";
    private static final String PLAIN_TEXT_8_0 = "        \"";
    private static final String PLAIN_TEXT_9_0 = "    ],\n";
    private static final String PLAIN_TEXT_10_0 = ")\n";

  }
}
