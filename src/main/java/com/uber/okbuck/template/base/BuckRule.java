/*
 * Renders one Buck rule call as text. The output holds the rule type and a quoted name, then a raw
 * body block, optional extra options, a visibility setting, and optional deps and labels lists.
 * BuckRule holds only the body and passes itself to the nested Template. The Template constructor
 * copies that body, and __doRender writes every part in a fixed order through Rocker's renderer.
 * The literal fragments are strings in PlainText, read once as UTF-8 bytes when Template is first
 * initialized. The body must be set before buildTemplate runs, because the Template reads it only
 * once, at construction.
 */
package com.uber.okbuck.template.base;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.RockerContent;
import com.fizzed.rocker.runtime.BreakException;
import com.fizzed.rocker.runtime.ContinueException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.Java8Iterator;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class BuckRule extends Rule {
    
  /**
   * Raw body block written between the name line and the optional attributes. It stays null until
   * __body is called.
   */
  private RockerContent content;
  
  public static ContentType getContentType() {
    return ContentType.RAW;
  }
  
  public static String getTemplateName() {
    return "BuckRule.rocker.raw";
  }
  
  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.base";
  }
  
  public static String getHeaderHash() {
    return "243850683";
  }
  
  public static String[] getArgumentNames() {
    return new String[0];
  }
  
  /**
   * Stores the body and returns this, so it can be chained after template(). The value is copied
   * when buildTemplate runs, so a later call does not reach a Template that is already built.
   */
  public BuckRule __body(RockerContent content) {
    this.content = content;
    return this;
  }
  
  public RockerContent __body() {
    return this.content;
  }
  
  public static BuckRule template() {
    return new BuckRule();
  }
  
  /**
   * Each call builds a fresh Template that takes a snapshot of this model's current values.
   */
  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.base.BuckRule.Template(this);
  }
  
  /**
   * ruleType, name, extraBuckOpts, fileConfiguredVisibility, visibility, deps, labels, valid and
   * sorted are used below but not declared here; they come from RuleTemplate.
   */
  public static class Template extends RuleTemplate {
    
    private final static byte[] PLAIN_TEXT_0_0;
    private final static byte[] PLAIN_TEXT_1_0;
    private final static byte[] PLAIN_TEXT_2_0;
    private final static byte[] PLAIN_TEXT_3_0;
    private final static byte[] PLAIN_TEXT_4_0;
    private final static byte[] PLAIN_TEXT_5_0;
    private final static byte[] PLAIN_TEXT_6_0;
    private final static byte[] PLAIN_TEXT_7_0;
    private final static byte[] PLAIN_TEXT_8_0;
    private final static byte[] PLAIN_TEXT_9_0;
    private final static byte[] PLAIN_TEXT_10_0;
    
    static {
      // Reads the string constants of the nested PlainText class once and keeps each as a UTF-8
      // byte array, so rendering writes bytes without encoding them again.
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(BuckRule.class.getClassLoader(), BuckRule.class.getName() + "$PlainText", "UTF-8");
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
    
    protected final com.fizzed.rocker.RockerContent content;
    
    public Template(BuckRule model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(BuckRule.getContentType());
      __internal.setTemplateName(BuckRule.getTemplateName());
      __internal.setTemplatePackageName(BuckRule.getTemplatePackageName());
      // The body is copied only here, so changing the model afterwards has no effect on this
      // Template.
      this.content = model.__body();
    }
    
    /**
     * Writes, in fixed order: rule type, opening parenthesis and name line, body, extra options,
     * visibility, deps, labels, closing parenthesis. For example, take ruleType java_library, name
     * foo, an empty body, fileConfiguredVisibility false, one dep //a and every other optional
     * part skipped. The output is java_library(\n    name = "foo",\n    deps = [\n        "//a",\n
     * ],\n)\n.
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      //line 2
      __internal.aboutToExecutePosInTemplate(2, 1);
      // aboutToExecutePosInTemplate records the template line and column being run, so a rendering
      // error can be tied to its template position; it writes nothing itself.
      __internal.renderValue(ruleType, false);
      //line 2, column 12:
      __internal.aboutToExecutePosInTemplate(2, 12);
      __internal.writeValue(PLAIN_TEXT_0_0);
      //line 3, column 13:
      __internal.aboutToExecutePosInTemplate(3, 13);
      __internal.renderValue(name, false);
      //line 3, column 18:
      __internal.aboutToExecutePosInTemplate(3, 18);
      __internal.writeValue(PLAIN_TEXT_1_0);
      //line 4
      __internal.aboutToExecutePosInTemplate(4, 1);
      // The body follows the name line with nothing added around it, so it must carry its own
      // trailing line break to keep the next attribute on a new line.
      __internal.renderValue(content, false);
      //line 4, column 10:
      __internal.aboutToExecutePosInTemplate(4, 10);
      // Each extra option is written as is, after four spaces of indent and before a comma and
      // newline, so each entry supplies its own whole attribute text.
      if(valid(extraBuckOpts)) {
        //line 5, column 1:
        __internal.aboutToExecutePosInTemplate(5, 1);
        try {
          // Catching ContinueException ends only the current item, while BreakException ends the
          // whole loop; this is how continue and break work inside the lambda body.
          Java8Iterator.forEach(extraBuckOpts, (Java8Iterator.ConsumeCollection) extraBuckOpt -> { try { 
            //line 5, column 38:
            __internal.aboutToExecutePosInTemplate(5, 38);
            __internal.writeValue(PLAIN_TEXT_2_0);
            //line 6, column 5:
            __internal.aboutToExecutePosInTemplate(6, 5);
            __internal.renderValue(extraBuckOpt, false);
            //line 6, column 18:
            __internal.aboutToExecutePosInTemplate(6, 18);
            __internal.writeValue(PLAIN_TEXT_3_0);
            __internal.aboutToExecutePosInTemplate(5, 1);
          } catch(ContinueException ce) {}
          });
        } catch(BreakException be) {}
        //line 4, column 10:
        __internal.aboutToExecutePosInTemplate(4, 10);
      }
      //line 9
      __internal.aboutToExecutePosInTemplate(9, 1);
      // A file-configured visibility wins over any visibility list: the module_visibility() line
      // is written and the list is ignored even if it has entries. When neither applies, no
      // visibility line is written at all.
      if((fileConfiguredVisibility)) {
        //line 9, column 33:
        __internal.aboutToExecutePosInTemplate(9, 33);
        __internal.writeValue(PLAIN_TEXT_4_0);
        //line 11
        __internal.aboutToExecutePosInTemplate(11, 1);
      } else {
        //line 12
        __internal.aboutToExecutePosInTemplate(12, 5);
        if((valid(visibility))) {
          //line 12, column 30:
          __internal.aboutToExecutePosInTemplate(12, 30);
          __internal.writeValue(PLAIN_TEXT_5_0);
          //line 14, column 5:
          __internal.aboutToExecutePosInTemplate(14, 5);
          try {
            Java8Iterator.forEach(visibility, (Java8Iterator.ConsumeCollection) v -> { try { 
              //line 14, column 28:
              __internal.aboutToExecutePosInTemplate(14, 28);
              __internal.writeValue(PLAIN_TEXT_6_0);
              //line 15, column 10:
              __internal.aboutToExecutePosInTemplate(15, 10);
              __internal.renderValue(v, false);
              //line 15, column 12:
              __internal.aboutToExecutePosInTemplate(15, 12);
              // PLAIN_TEXT_1_0 is the same closing quote, comma and newline used after the name,
              // so editing it changes both places.
              __internal.writeValue(PLAIN_TEXT_1_0);
              __internal.aboutToExecutePosInTemplate(14, 5);
            } catch(ContinueException ce) {}
            });
          } catch(BreakException be) {}
          //line 16, column 6:
          __internal.aboutToExecutePosInTemplate(16, 6);
          __internal.writeValue(PLAIN_TEXT_7_0);
          //line 12, column 5:
          __internal.aboutToExecutePosInTemplate(12, 5);
        }
        //line 9
        __internal.aboutToExecutePosInTemplate(9, 1);
      }
      //line 20
      __internal.aboutToExecutePosInTemplate(20, 1);
      if((valid(deps))) {
        //line 20, column 20:
        __internal.aboutToExecutePosInTemplate(20, 20);
        __internal.writeValue(PLAIN_TEXT_8_0);
        //line 22, column 5:
        __internal.aboutToExecutePosInTemplate(22, 5);
        try {
          // Deps pass through sorted() before writing, unlike visibility and labels, which keep
          // the order they are given. Each entry is quoted and indented eight spaces.
          Java8Iterator.forEach(sorted(deps), (Java8Iterator.ConsumeCollection) dep -> { try { 
            //line 22, column 32:
            __internal.aboutToExecutePosInTemplate(22, 32);
            __internal.writeValue(PLAIN_TEXT_6_0);
            //line 23, column 10:
            __internal.aboutToExecutePosInTemplate(23, 10);
            // Each dep is cast to String, so an entry of another type fails with
            // ClassCastException during rendering.
            __internal.renderValue((String) dep, false);
            //line 23, column 14:
            __internal.aboutToExecutePosInTemplate(23, 14);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(22, 5);
          } catch(ContinueException ce) {}
          });
        } catch(BreakException be) {}
        //line 24, column 6:
        __internal.aboutToExecutePosInTemplate(24, 6);
        __internal.writeValue(PLAIN_TEXT_7_0);
        //line 20
        __internal.aboutToExecutePosInTemplate(20, 1);
      }
      //line 27
      __internal.aboutToExecutePosInTemplate(27, 1);
      if((valid(labels))) {
        //line 27, column 22:
        __internal.aboutToExecutePosInTemplate(27, 22);
        __internal.writeValue(PLAIN_TEXT_9_0);
        //line 29, column 5:
        __internal.aboutToExecutePosInTemplate(29, 5);
        try {
          Java8Iterator.forEach(labels, (Java8Iterator.ConsumeCollection) label -> { try { 
            //line 29, column 28:
            __internal.aboutToExecutePosInTemplate(29, 28);
            __internal.writeValue(PLAIN_TEXT_6_0);
            //line 30, column 10:
            __internal.aboutToExecutePosInTemplate(30, 10);
            __internal.renderValue(label, false);
            //line 30, column 16:
            __internal.aboutToExecutePosInTemplate(30, 16);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(29, 5);
          } catch(ContinueException ce) {}
          });
        } catch(BreakException be) {}
        //line 31, column 6:
        __internal.aboutToExecutePosInTemplate(31, 6);
        __internal.writeValue(PLAIN_TEXT_7_0);
        //line 27
        __internal.aboutToExecutePosInTemplate(27, 1);
      }
      //line 33, column 2:
      __internal.aboutToExecutePosInTemplate(33, 2);
      // The closing parenthesis and newline are always written, so the output is one complete call
      // even when every optional part is skipped.
      __internal.writeValue(PLAIN_TEXT_10_0);
    }
    
  }
  /**
   * Literal text written between values. The Template static block looks these up by field name,
   * so these names must match the strings passed to tryGet.
   */
  private static class PlainText {
    
    private static final String PLAIN_TEXT_0_0 = "(\n    name = \"";
    private static final String PLAIN_TEXT_1_0 = "\",\n";
    private static final String PLAIN_TEXT_2_0 = "    ";
    private static final String PLAIN_TEXT_3_0 = ",\n";
    /**
     * Written instead of a visibility list when fileConfiguredVisibility is set.
     */
    private static final String PLAIN_TEXT_4_0 = "    visibility = module_visibility(),\n";
    private static final String PLAIN_TEXT_5_0 = "    visibility = [\n";
    private static final String PLAIN_TEXT_6_0 = "        \"";
    private static final String PLAIN_TEXT_7_0 = "    ],\n";
    private static final String PLAIN_TEXT_8_0 = "    deps = [\n";
    private static final String PLAIN_TEXT_9_0 = "    labels = [\n";
    private static final String PLAIN_TEXT_10_0 = ")\n";
    
  }
  
}
