/*
 * Models a JVM binary rule with an optional main class and an optional set of excluded entries.
 * Those two arguments are rendered inside the body of a BuckRule template. The model is filled
 * through chained setters or template(...), and buildTemplate passes it to Template, whose
 * constructor copies both values. __doRender writes a blacklist list from the excludes set when it
 * passes valid(...), then a main_class line when a class name is set. All of this text is produced
 * inside the body lambda handed to BuckRule.
 */
package com.uber.okbuck.template.jvm;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Java8Iterator;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.base.BuckRule;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;
import java.util.Set;

public class JvmBinaryRule extends Rule {

  private String mainClassName;
  /**
   * Raw Set whose entries are written with renderValue; Template keeps this same set reference
   * rather than a copy.
   */
  private Set excludes;

  public static ContentType getContentType() { return ContentType.RAW; }
  public static String getTemplateName() { return "JvmBinaryRule.rocker.raw"; }
  public static String getTemplatePackageName() { return "com.uber.okbuck.template.jvm"; }
  public static String getHeaderHash() { return "896144567"; }
  public static String[] getArgumentNames() { return new String[] {"mainClassName", "excludes"}; }

  public JvmBinaryRule mainClassName(String mainClassName) {
    this.mainClassName = mainClassName;
    return this;
  }
  public String mainClassName() {
    return this.mainClassName;
  }

  public JvmBinaryRule excludes(Set excludes) {
    this.excludes = excludes;
    return this;
  }
  public Set excludes() {
    return this.excludes;
  }

  /**
   * Same as new JvmBinaryRule() followed by the two setters; neither value is checked here.
   */
  public static JvmBinaryRule template(String mainClassName, Set excludes) {
    return new JvmBinaryRule()
      .mainClassName(mainClassName)
      .excludes(excludes);
  }

  /**
   * A new Template is built on every call from the model's current values.
   */
  @Override protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.jvm.JvmBinaryRule.Template(this);
  }

  /**
   * Holds final copies of the model's fields taken at construction, and renders them inside
   * BuckRule's body.
   */
  public static class Template extends RuleTemplate {

    protected final String mainClassName;
    protected final Set excludes;

    public Template(JvmBinaryRule model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(JvmBinaryRule.getContentType());
      __internal.setTemplateName(JvmBinaryRule.getTemplateName());
      __internal.setTemplatePackageName(JvmBinaryRule.getTemplatePackageName());
      this.mainClassName = model.mainClassName();
      // Only the reference is stored, so changes to the model's set made before rendering still
      // show in the output.
      this.excludes = model.excludes();
    }

    @Override protected void __doRender() throws IOException, RenderingException {
      // JvmBinaryRule.rocker.raw:6
      __internal.aboutToExecutePosInTemplate(6, 1);
      // All text here is written from a body lambda given to BuckRule.template(); the result of
      // that outer template is written in place by renderValue.
      __internal.renderValue(BuckRule.template().__body(() -> {
        // JvmBinaryRule.rocker.raw:7
        __internal.aboutToExecutePosInTemplate(7, 1);
        // The whole blacklist block, including its closing line, is skipped when valid(...)
        // rejects excludes.
        if (valid(this.excludes)) {
          __internal.aboutToExecutePosInTemplate(7, 24);
          __internal.writeValue(PLAIN_TEXT_0_0);
          // JvmBinaryRule.rocker.raw:9
          __internal.aboutToExecutePosInTemplate(9, 5);
          try {
            // Unlike the deps in Prebuilt, excludes are not passed through sorted(...), so entries
            // appear in the set's own iteration order. The caught ContinueException and
            // BreakException carry continue and break out of the lambda.
            Java8Iterator.forEach(this.excludes, (exclude) -> {
              try {
                // JvmBinaryRule.rocker.raw:9
                __internal.aboutToExecutePosInTemplate(9, 32);
                __internal.writeValue(PLAIN_TEXT_1_0);
                // JvmBinaryRule.rocker.raw:10
                __internal.aboutToExecutePosInTemplate(10, 10);
                __internal.renderValue(exclude, false);
                // JvmBinaryRule.rocker.raw:10
                __internal.aboutToExecutePosInTemplate(10, 18);
                __internal.writeValue(PLAIN_TEXT_2_0);
                __internal.aboutToExecutePosInTemplate(9, 5);
              } catch (ContinueException e) { /*continue*/ }
            });
          } catch (BreakException ex) { /*complete*/ }
          // JvmBinaryRule.rocker.raw:11
          __internal.aboutToExecutePosInTemplate(11, 6);
          __internal.writeValue(PLAIN_TEXT_3_0);
          __internal.aboutToExecutePosInTemplate(7, 1);
        }
        // JvmBinaryRule.rocker.raw:14
        __internal.aboutToExecutePosInTemplate(14, 1);
        // main_class is gated by a plain null check rather than by valid(...).
        if (this.mainClassName != null) {
          __internal.aboutToExecutePosInTemplate(14, 30);
          __internal.writeValue(PLAIN_TEXT_4_0);
          // JvmBinaryRule.rocker.raw:15
          __internal.aboutToExecutePosInTemplate(15, 19);
          __internal.renderValue(this.mainClassName, false);
          // JvmBinaryRule.rocker.raw:15
          __internal.aboutToExecutePosInTemplate(15, 33);
          // PLAIN_TEXT_2_0 closes the quoted class name, the same constant that closes each
          // exclude entry.
          __internal.writeValue(PLAIN_TEXT_2_0);
          __internal.aboutToExecutePosInTemplate(14, 1);
        }
        __internal.aboutToExecutePosInTemplate(6, 1);
      }), false);
    }

    private static final byte[] PLAIN_TEXT_0_0;
    private static final byte[] PLAIN_TEXT_1_0;
    private static final byte[] PLAIN_TEXT_2_0;
    private static final byte[] PLAIN_TEXT_3_0;
    private static final byte[] PLAIN_TEXT_4_0;
    static {
      // Loads the PlainText strings as UTF-8 byte arrays through a separate loader; each key must
      // equal a PlainText field name.
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(com.uber.okbuck.template.jvm.JvmBinaryRule.class.getClassLoader(), com.uber.okbuck.template.jvm.JvmBinaryRule.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
      PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
      PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
      PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
      PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
    }

  }

  private static class PlainText {

    /**
     * Field names are the keys read by the static block in Template, and the text uses four-space
     * argument indentation and eight-space list entries.
     */
    private static final String PLAIN_TEXT_0_0 = "    blacklist = [\n";
    private static final String PLAIN_TEXT_1_0 = "        \"";
    private static final String PLAIN_TEXT_2_0 = "\",\n";
    private static final String PLAIN_TEXT_3_0 = "    ],\n";
    private static final String PLAIN_TEXT_4_0 = "    main_class = \"";

  }
}
