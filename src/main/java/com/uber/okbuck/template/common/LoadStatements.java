/*
 * Renders a collection of load statements as raw text, one element per line, followed by one extra
 * newline. The model holds the collection, and buildTemplate hands it to a Template that walks it
 * during rendering. The only fixed text, a newline, comes from the nested PlainText class as UTF-8
 * bytes.
 */
package com.uber.okbuck.template.common;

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

public class LoadStatements extends Rule {
  /**
   * A raw Collection, so elements may be of any type; each one is rendered as a value on its own
   * line.
   */
  private Collection loadStatements;

  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "LoadStatements.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.common";
  }

  public static String getHeaderHash() {
    return "-1827408606";
  }

  public static String[] getArgumentNames() {
    return new String[] { "loadStatements" };
  }

  public LoadStatements loadStatements(Collection loadStatements) {
    this.loadStatements = loadStatements;
    return this;
  }

  public Collection loadStatements() {
    return this.loadStatements;
  }

  public static LoadStatements template(Collection loadStatements) {
    return new LoadStatements()
      .loadStatements(loadStatements);
  }

  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.common.LoadStatements.Template(this);
  }

  static public class Template extends RuleTemplate {

    protected final Collection loadStatements;

    /**
     * Only the collection reference is taken here, so changes made to that collection before
     * rendering still show in the output.
     */
    public Template(LoadStatements model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(com.uber.okbuck.template.common.LoadStatements.getContentType());
      __internal.setTemplateName(com.uber.okbuck.template.common.LoadStatements.getTemplateName());
      __internal.setTemplatePackageName(com.uber.okbuck.template.common.LoadStatements.getTemplatePackageName());
      this.loadStatements = model.loadStatements();
    }

    /**
     * Writes each element followed by a newline in the collection's iteration order, then one more
     * newline: ["a", "b"] gives "a\nb\n\n", and an empty collection gives just "\n".
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(7, 1);
      // A BreakException stops the loop but the closing newline after it is still written; a
      // ContinueException inside the lambda skips only the rest of the current element.
      try {
        Java8Iterator.forEach(loadStatements, (loadStatement) -> {
          try {
            __internal.aboutToExecutePosInTemplate(8, 3);
            __internal.renderValue(loadStatement, false);
            __internal.aboutToExecutePosInTemplate(8, 17);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(7, 1);
          } catch (ContinueException e1) {
            // continue consuming iterator
          }
        });
      } catch (BreakException e) {
        // break out of the loop
      }
      // This closing newline is written whether or not the loop wrote anything.
      __internal.aboutToExecutePosInTemplate(9, 2);
      __internal.writeValue(PLAIN_TEXT_0_0);
    }

    private static final byte[] PLAIN_TEXT_0_0;
    static {
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(com.uber.okbuck.template.common.LoadStatements.class.getClassLoader(), com.uber.okbuck.template.common.LoadStatements.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
    }
  }

  private static class PlainText {

    private static final String PLAIN_TEXT_0_0 = "\n";
  }
}
