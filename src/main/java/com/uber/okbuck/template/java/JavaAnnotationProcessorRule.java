/*
 * Renders an annotation-processor build rule as text. template(...) or the fluent processorClasses
 * setter fills the model, and buildTemplate() wraps it in a Template. __doRender() then writes the
 * rule type followed by a parenthesized argument list. The processor_classes block and the deps
 * block each appear only when valid() accepts the collection, and their entries follow the order
 * that sorted() returns. The literal text pieces are held as strings in PlainText and are read
 * into UTF-8 byte arrays once, when Template is initialized.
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
import java.util.Collection;

public class JavaAnnotationProcessorRule extends Rule {

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "JavaAnnotationProcessorRule.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.java";
  }

  public static String getHeaderHash() {
    return "1445720408";
  }

  /**
   * Names are listed in the same order as the parameters of template(); processorClasses is the
   * only one.
   */
  public static String[] getArgumentNames() {
      return new String[] { "processorClasses" };
  }

  /**
   * This is a raw collection. Each element is cast to String while rendering, so a non-String
   * element fails with a ClassCastException at that point. The field stays null until it is set.
   */
  private Collection processorClasses;

  public JavaAnnotationProcessorRule processorClasses(Collection processorClasses) {
      this.processorClasses = processorClasses;
      return this;
  }

  public Collection processorClasses() {
      return this.processorClasses;
  }

  /**
   * This does the same as creating an instance and calling the fluent setter. The new object is
   * returned so the caller can keep chaining.
   */
  public static JavaAnnotationProcessorRule template(Collection processorClasses) {
    return new JavaAnnotationProcessorRule()
      .processorClasses(processorClasses);
  }

  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new Template(this);
  }

  static public class Template extends RuleTemplate {

    protected final Collection processorClasses;

    /**
     * The model's processorClasses reference is captured once, here. Assigning a different
     * collection to the model later does not change this template, but changes made to the same
     * collection object still show.
     */
    public Template(JavaAnnotationProcessorRule model) {
        super(model);
        __internal.setCharset("UTF-8");
        __internal.setContentType(JavaAnnotationProcessorRule.getContentType());
        __internal.setTemplateName(JavaAnnotationProcessorRule.getTemplateName());
        __internal.setTemplatePackageName(JavaAnnotationProcessorRule.getTemplatePackageName());
        this.processorClasses = model.processorClasses();
    }

    @Override
    protected void __doRender() throws IOException, RenderingException {

        // line 3
        __internal.aboutToExecutePosInTemplate(3, 1);
        // Output starts with the bare rule type. PLAIN_TEXT_0_0 then opens the argument list with
        // an opening parenthesis, name = and an opening quote.
        __internal.renderValue(ruleType, false);

        // line 3
        __internal.aboutToExecutePosInTemplate(3, 12);
        __internal.writeValue(PLAIN_TEXT_0_0);
        // line 4
        __internal.aboutToExecutePosInTemplate(4, 13);
        __internal.renderValue(name, false);

        // line 4
        __internal.aboutToExecutePosInTemplate(4, 18);
        __internal.writeValue(PLAIN_TEXT_1_0);
        // line 5
        __internal.aboutToExecutePosInTemplate(5, 1);
        // If valid() rejects the collection, the whole block, brackets included, is skipped.
        // Example: with name "proc" and a collection holding only "a.Proc", the block writes
        // processor_classes = [, then one line "a.Proc", and then ],.
        if (JavaAnnotationProcessorRule.valid(processorClasses)) {
        // line 5
        __internal.aboutToExecutePosInTemplate(5, 32);
        __internal.writeValue(PLAIN_TEXT_2_0);
        // line 7
        __internal.aboutToExecutePosInTemplate(7, 5);
        try {
        // A BreakException thrown in the body ends the whole loop and is caught outside it. A
        // ContinueException ends only the current element.
        Java8Iterator.forEach(JavaAnnotationProcessorRule.sorted(processorClasses), (processorClass) -> {
        try {
        // line 7
        __internal.aboutToExecutePosInTemplate(7, 55);
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 8
        __internal.aboutToExecutePosInTemplate(8, 10);
        // Each entry uses PLAIN_TEXT_3_0 for the indented opening quote and PLAIN_TEXT_1_0 for the
        // closing quote, comma and newline. As a result every entry, including the last, ends with
        // a comma.
        __internal.renderValue((String) processorClass, false);

        // line 8
        __internal.aboutToExecutePosInTemplate(8, 25);
        __internal.writeValue(PLAIN_TEXT_1_0);
        // line 7
        __internal.aboutToExecutePosInTemplate(7, 5);
        }
        catch (ContinueException continueEx){}
        }

        );
        }
        catch (BreakException breakEx){}

        // line 9
        __internal.aboutToExecutePosInTemplate(9, 6);
        __internal.writeValue(PLAIN_TEXT_4_0);
        // line 5
        __internal.aboutToExecutePosInTemplate(5, 1);
        }

        // line 11
        __internal.aboutToExecutePosInTemplate(11, 2);
        // The visibility line is written every time, between the two optional blocks and before
        // deps.
        __internal.writeValue(PLAIN_TEXT_5_0);
        // line 13
        __internal.aboutToExecutePosInTemplate(13, 1);
        // Deps follow the same pattern as processor classes: validity check, header, one quoted
        // line per element, then the shared closing bracket.
        if (JavaAnnotationProcessorRule.valid(deps)) {
        // line 13
        __internal.aboutToExecutePosInTemplate(13, 20);
        __internal.writeValue(PLAIN_TEXT_6_0);
        // line 15
        __internal.aboutToExecutePosInTemplate(15, 5);
        try {
        Java8Iterator.forEach(JavaAnnotationProcessorRule.sorted(deps), (dep) -> {
        try {
        // line 15
        __internal.aboutToExecutePosInTemplate(15, 32);
        __internal.writeValue(PLAIN_TEXT_3_0);
        // line 16
        __internal.aboutToExecutePosInTemplate(16, 10);
        __internal.renderValue((String) dep, false);

        // line 16
        __internal.aboutToExecutePosInTemplate(16, 14);
        __internal.writeValue(PLAIN_TEXT_1_0);
        // line 15
        __internal.aboutToExecutePosInTemplate(15, 5);
        }
        catch (ContinueException continueEx){}
        }

        );
        }
        catch (BreakException breakEx){}

        // line 17
        __internal.aboutToExecutePosInTemplate(17, 6);
        __internal.writeValue(PLAIN_TEXT_4_0);
        // line 13
        __internal.aboutToExecutePosInTemplate(13, 1);
        }

        // line 19
        __internal.aboutToExecutePosInTemplate(19, 2);
        // The closing parenthesis and newline end the rule.
        __internal.writeValue(PLAIN_TEXT_7_0);
    }

    static private final byte[] PLAIN_TEXT_0_0;
    static private final byte[] PLAIN_TEXT_1_0;
    static private final byte[] PLAIN_TEXT_2_0;
    static private final byte[] PLAIN_TEXT_3_0;
    static private final byte[] PLAIN_TEXT_4_0;
    static private final byte[] PLAIN_TEXT_5_0;
    static private final byte[] PLAIN_TEXT_6_0;
    static private final byte[] PLAIN_TEXT_7_0;

    /**
     * Loads the nested PlainText class by name through the Rocker loader so that its string
     * constants can be fetched as UTF-8 bytes.
     */
    private static final PlainTextUnloadedClassLoader PLAIN_TEXT_LDR =
        PlainTextUnloadedClassLoader.tryLoad(JavaAnnotationProcessorRule.class.getClassLoader(), JavaAnnotationProcessorRule.class.getName() + "$PlainText", "UTF-8");

    static {
        // Each lookup is by field name. Renaming or adding a PlainText constant therefore needs a
        // matching line here and a matching byte[] field above.
        PLAIN_TEXT_0_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_0_0");
        PLAIN_TEXT_1_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_1_0");
        PLAIN_TEXT_2_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_2_0");
        PLAIN_TEXT_3_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_3_0");
        PLAIN_TEXT_4_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_4_0");
        PLAIN_TEXT_5_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_5_0");
        PLAIN_TEXT_6_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_6_0");
        PLAIN_TEXT_7_0 = PLAIN_TEXT_LDR.tryGet("PLAIN_TEXT_7_0");
    }
  }

  /**
   * These literal fragments are not referenced directly. Template reads them by name through
   * PLAIN_TEXT_LDR.
   */
  static private class PlainText {

      static private final String PLAIN_TEXT_0_0 = "(\n    name = \"";
      static private final String PLAIN_TEXT_1_0 = "\",\n";
      static private final String PLAIN_TEXT_2_0 = "    processor_classes = [\n";
      static private final String PLAIN_TEXT_3_0 = "        \"";
      static private final String PLAIN_TEXT_4_0 = "    ],\n";
      static private final String PLAIN_TEXT_5_0 = "    visibility = [\"PUBLIC\"],\n";
      static private final String PLAIN_TEXT_6_0 = "    deps = [\n";
      static private final String PLAIN_TEXT_7_0 = ")\n";
  }

}
