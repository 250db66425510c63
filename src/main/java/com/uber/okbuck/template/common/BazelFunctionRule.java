/*
 * Renders one fixed line, def load_http_files():, with no trailing newline. BazelFunctionRule
 * takes no arguments. Its Template writes only the single PlainText fragment, which is read as
 * UTF-8 bytes when Template is first initialized.
 */
package com.uber.okbuck.template.common;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class BazelFunctionRule extends Rule {
    
  
  public static ContentType getContentType() {
    return ContentType.RAW;
  }
  
  public static String getTemplateName() {
    return "BazelFunctionRule.rocker.raw";
  }
  
  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.common";
  }
  
  public static String getHeaderHash() {
    return "2508083";
  }
  
  public static String[] getArgumentNames() {
    return new String[0];
  }
  
  public static BazelFunctionRule template() {
    return new BazelFunctionRule();
  }
  
  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.common.BazelFunctionRule.Template(this);
  }
  
  /**
   * No model values are copied here, since the output never varies.
   */
  public static class Template extends RuleTemplate {
    
    private final static byte[] PLAIN_TEXT_0_0;
    
    static {
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(BazelFunctionRule.class.getClassLoader(), BazelFunctionRule.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
    }
    
    public Template(BazelFunctionRule model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(BazelFunctionRule.getContentType());
      __internal.setTemplateName(BazelFunctionRule.getTemplateName());
      __internal.setTemplatePackageName(BazelFunctionRule.getTemplatePackageName());
    }
    
    @Override
    protected void __doRender() throws IOException, RenderingException {
      //line 1, column 1:
      __internal.aboutToExecutePosInTemplate(1, 1);
      // Nothing follows the colon, so the text appended after this must supply the line break and
      // the indented function body.
      __internal.writeValue(PLAIN_TEXT_0_0);
    }
    
  }
  private static class PlainText {
    
    /**
     * Name must match the string passed to tryGet in the static block above.
     */
    private static final String PLAIN_TEXT_0_0 = "def load_http_files():";
    
  }
  
}
