/*
 * Renders a build rule for a prebuilt artifact as text. template(...) or the fluent setters fill
 * five fields, buildTemplate() copies them into a Template, and __doRender() writes the rule. The
 * output always holds the rule type, the name, an attribute named by prebuiltType whose value is
 * prebuilt, and a public visibility line. source_jar, maven_coords and deps appear only when
 * valid() accepts them, and enable_jetifier appears only when its flag is true. Literal fragments
 * come from PlainText as UTF-8 bytes, loaded once when Template is initialized.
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

public class NativePrebuilt extends Rule {

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "NativePrebuilt.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.java";
  }

  public static String getHeaderHash() {
    return "-1558853589";
  }

  public static String[] getArgumentNames() {
      // Names are listed in the same order as the parameters of template().
      return new String[] { "prebuiltType", "prebuilt", "source", "mavenCoords", "enableJetifier" };
  }

  /**
   * This value is used as an attribute name in the output, not as a quoted value.
   */
  private String prebuiltType;
  private String prebuilt;
  private String source;
  private String mavenCoords;
  /**
   * Because it is a primitive, it defaults to false, and the enable_jetifier line is left out
   * unless it is set to true.
   */
  private boolean enableJetifier;

  public NativePrebuilt prebuiltType(String prebuiltType) {
      this.prebuiltType = prebuiltType;
      return this;
  }

  public String prebuiltType() {
      return this.prebuiltType;
  }

  public NativePrebuilt prebuilt(String prebuilt) {
      this.prebuilt = prebuilt;
      return this;
  }

  public String prebuilt() {
      return this.prebuilt;
  }

  public NativePrebuilt source(String source) {
      this.source = source;
      return this;
  }

  public String source() {
      return this.source;
  }

  public NativePrebuilt mavenCoords(String mavenCoords) {
      this.mavenCoords = mavenCoords;
      return this;
  }

  public String mavenCoords() {
      return this.mavenCoords;
  }

  public NativePrebuilt enableJetifier(boolean enableJetifier) {
      this.enableJetifier = enableJetifier;
      return this;
  }

  public boolean enableJetifier() {
      return this.enableJetifier;
  }

  /**
   * Each argument goes to its fluent setter in turn, and the new instance is returned. source and
   * mavenCoords are checked with valid() during rendering, while prebuiltType and prebuilt are
   * written without any check.
   */
  public static NativePrebuilt template(String prebuiltType, String prebuilt, String source, String mavenCoords, boolean enableJetifier) {
    return new NativePrebuilt()
      .prebuiltType(prebuiltType)
      .prebuilt(prebuilt)
      .source(source)
      .mavenCoords(mavenCoords)
      .enableJetifier(enableJetifier);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  static public class Template extends RuleTemplate {

    protected final String prebuiltType;
    protected final String prebuilt;
    protected final String source;
    protected final String mavenCoords;
    protected final boolean enableJetifier;

    /**
     * All five values are copied from the model once, here. Later setter calls on the model do not
     * affect a Template that has already been built.
     */
    public Template(NativePrebuilt model) {
        super(model);
        __internal.setCharset("UTF-8");
        __internal.setContentType(NativePrebuilt.getContentType());
        __internal.setTemplateName(NativePrebuilt.getTemplateName());
        __internal.setTemplatePackageName(NativePrebuilt.getTemplatePackageName());
        this.prebuiltType = model.prebuiltType();
        this.prebuilt = model.prebuilt();
        this.source = model.source();
        this.mavenCoords = model.mavenCoords();
        this.enableJetifier = model.enableJetifier();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {

        // line 8
        __internal.aboutToExecutePosInTemplate(8, 1);
        __internal.renderValue(ruleType, false);

        // line 8
        __internal.aboutToExecutePosInTemplate(8, 12);
        // PLAIN_TEXT_0_0 opens the argument list straight after the unquoted rule type.
        __internal.writeValue(PLAIN_TEXT_0_0);
        // line 9
        __internal.aboutToExecutePosInTemplate(9, 13);
        __internal.renderValue(name, false);

        // line 9
        __internal.aboutToExecutePosInTemplate(9, 18);
        // PLAIN_TEXT_1_0 closes the name value and also supplies the four-space indent for the
        // attribute written next.
        __internal.writeValue(PLAIN_TEXT_1_0);
        // line 10
        __internal.aboutToExecutePosInTemplate(10, 5);
        // prebuiltType becomes the attribute name, unquoted, and prebuilt becomes its quoted
        // value. Example: with prebuiltType "aar" and prebuilt "x.aar", these steps write aar =
        // "x.aar",.
        __internal.renderValue(prebuiltType, false);

        // line 10
        __internal.aboutToExecutePosInTemplate(10, 18);
        __internal.writeValue(PLAIN_TEXT_2_0);
        // line 10
        __internal.aboutToExecutePosInTemplate(10, 22);
        __internal.renderValue(prebuilt, false);

        // line 10
        __internal.aboutToExecutePosInTemplate(10, 31);
        // PLAIN_TEXT_3_0 is the shared closing quote, comma and newline used after every quoted
        // value in this rule.
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 11
        __internal.aboutToExecutePosInTemplate(11, 1);
        // source_jar and maven_coords are optional and independent of each other. Skipping one
        // leaves no blank line, because each fragment carries its own indent and newline.
        if (NativePrebuilt.valid(source)) {
        // line 11
        __internal.aboutToExecutePosInTemplate(11, 22);
        __internal.writeValue(PLAIN_TEXT_4_0);
        // line 12
        __internal.aboutToExecutePosInTemplate(12, 19);
        __internal.renderValue(source, false);

        // line 12
        __internal.aboutToExecutePosInTemplate(12, 26);
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 11
        __internal.aboutToExecutePosInTemplate(11, 1);
        }

        // line 14
        __internal.aboutToExecutePosInTemplate(14, 1);
        if (NativePrebuilt.valid(mavenCoords)) {
        // line 14
        __internal.aboutToExecutePosInTemplate(14, 27);
        __internal.writeValue(PLAIN_TEXT_5_0);
        // line 15
        __internal.aboutToExecutePosInTemplate(15, 21);
        __internal.renderValue(mavenCoords, false);

        // line 15
        __internal.aboutToExecutePosInTemplate(15, 33);
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 14
        __internal.aboutToExecutePosInTemplate(14, 1);
        }

        // line 17
        __internal.aboutToExecutePosInTemplate(17, 1);
        // The deps block is written only when valid() accepts the collection. Otherwise the header
        // and the closing bracket are both left out.
        if (NativePrebuilt.valid(deps)) {
        // line 17
        __internal.aboutToExecutePosInTemplate(17, 20);
        __internal.writeValue(PLAIN_TEXT_6_0);
        // line 19
        __internal.aboutToExecutePosInTemplate(19, 5);
        try {
        // Each dep is cast to String, so a non-String element fails with a ClassCastException.
        // Deps are written in the order that sorted() returns, one quoted entry per line, each
        // ending with a comma. A BreakException ends the loop, and a ContinueException skips only
        // the current element.
        Java8Iterator.forEach(NativePrebuilt.sorted(deps), (dep) -> {
        try {
        // line 19
        __internal.aboutToExecutePosInTemplate(19, 32);
        __internal.writeValue(PLAIN_TEXT_7_0);
        // line 20
        __internal.aboutToExecutePosInTemplate(20, 10);
        __internal.renderValue((String) dep, false);

        // line 20
        __internal.aboutToExecutePosInTemplate(20, 14);
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 19
        __internal.aboutToExecutePosInTemplate(19, 5);
        }
        catch (ContinueException continueEx){}
        }

        );
        }
        catch (BreakException breakEx){}

        // line 21
        __internal.aboutToExecutePosInTemplate(21, 6);
        __internal.writeValue(PLAIN_TEXT_8_0);
        // line 17
        __internal.aboutToExecutePosInTemplate(17, 1);
        }

        // line 24
        __internal.aboutToExecutePosInTemplate(24, 1);
        // The flag is tested only for true; nothing is written when it is false.
        if (enableJetifier) {
        // line 24
        __internal.aboutToExecutePosInTemplate(24, 23);
        __internal.writeValue(PLAIN_TEXT_9_0);
        // line 24
        __internal.aboutToExecutePosInTemplate(24, 1);
        }

        // line 26
        __internal.aboutToExecutePosInTemplate(26, 2);
        // The visibility line and the closing parenthesis share one fragment, so visibility always
        // comes last here.
        __internal.writeValue(PLAIN_TEXT_10_0);
    }

    static private final byte[] PLAIN_TEXT_0_0;
    static private final byte[] PLAIN_TEXT_1_0;
    static private final byte[] PLAIN_TEXT_2_0;
    static private final byte[] PLAIN_TEXT_3_0;
    static private final byte[] PLAIN_TEXT_4_0;
    static private final byte[] PLAIN_TEXT_5_0;
    static private final byte[] PLAIN_TEXT_6_0;
    static private final byte[] PLAIN_TEXT_7_0;
    static private final byte[] PLAIN_TEXT_8_0;
    static private final byte[] PLAIN_TEXT_9_0;
    static private final byte[] PLAIN_TEXT_10_0;

    /**
     * Loads the nested PlainText class by name so that its string constants can be fetched as
     * UTF-8 bytes.
     */
    private static final PlainTextUnloadedClassLoader PLAIN_TEXT_LDR =
        PlainTextUnloadedClassLoader.tryLoad(NativePrebuilt.class.getClassLoader(), NativePrebuilt.class.getName() + "$PlainText", "UTF-8");

    static {
        // Each lookup is by field name. Adding or renaming a PlainText constant therefore needs a
        // matching byte[] field and a matching line here.
        PLAIN_TEXT_0_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_0_0");
        PLAIN_TEXT_1_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_1_0");
        PLAIN_TEXT_2_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_2_0");
        PLAIN_TEXT_3_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_3_0");
        PLAIN_TEXT_4_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_4_0");
        PLAIN_TEXT_5_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_5_0");
        PLAIN_TEXT_6_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_6_0");
        PLAIN_TEXT_7_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_7_0");
        PLAIN_TEXT_8_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_8_0");
        PLAIN_TEXT_9_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_9_0");
        PLAIN_TEXT_10_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_10_0");
    }
  }

  /**
   * Two fragments cover more than one piece of output. PLAIN_TEXT_1_0 ends with the indent for the
   * prebuiltType attribute, and PLAIN_TEXT_10_0 holds both the visibility line and the closing
   * parenthesis.
   */
  static private class PlainText {

      static private final String PLAIN_TEXT_0_0 = "(\n    name = \"";
      static private final String PLAIN_TEXT_1_0 = "\",\n    ";
      static private final String PLAIN_TEXT_2_0 = " = \"";
      static private final String PLAIN_TEXT_3_0 = "\",\n";
      static private final String PLAIN_TEXT_4_0 = "    source_jar = \"";
      static private final String PLAIN_TEXT_5_0 = "    maven_coords = \"";
      static private final String PLAIN_TEXT_6_0 = "    deps = [\n";
      static private final String PLAIN_TEXT_7_0 = "        \"";
      static private final String PLAIN_TEXT_8_0 = "    ],\n";
      static private final String PLAIN_TEXT_9_0 = "    enable_jetifier = True,\n";
      static private final String PLAIN_TEXT_10_0 = "    visibility = [\"PUBLIC\"],\n)\n";
  }

}
