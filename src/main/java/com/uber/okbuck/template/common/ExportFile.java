/*
 * Renders one export_file call for the rule's name, with mode fixed to reference and visibility
 * fixed to PUBLIC, ending in a closing parenthesis and newline. ExportFile carries no values of
 * its own. Its Template writes name, inherited from RuleTemplate, between two literal PlainText
 * fragments. Those fragments are read as UTF-8 bytes when Template is first initialized.
 */
package com.uber.okbuck.template.common;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class ExportFile extends Rule {
    
  
  public static ContentType getContentType() {
    return ContentType.RAW;
  }
  
  public static String getTemplateName() {
    return "ExportFile.rocker.raw";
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
  
  public static ExportFile template() {
    return new ExportFile();
  }
  
  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.common.ExportFile.Template(this);
  }
  
  public static class Template extends RuleTemplate {
    
    private final static byte[] PLAIN_TEXT_0_0;
    private final static byte[] PLAIN_TEXT_1_0;
    
    static {
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(ExportFile.class.getClassLoader(), ExportFile.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
      PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
    }
    
    /**
     * Nothing is copied from the model, because name is the only value written and it comes from
     * RuleTemplate.
     */
    public Template(ExportFile model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(ExportFile.getContentType());
      __internal.setTemplateName(ExportFile.getTemplateName());
      __internal.setTemplatePackageName(ExportFile.getTemplatePackageName());
    }
    
    /**
     * For name foo the output is export_file(\n    name = "foo",\n    mode = "reference",\n
     * visibility = ["PUBLIC"],\n)\n.
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      //line 1, column 1:
      __internal.aboutToExecutePosInTemplate(1, 1);
      __internal.writeValue(PLAIN_TEXT_0_0);
      //line 2, column 13:
      __internal.aboutToExecutePosInTemplate(2, 13);
      __internal.renderValue(name, false);
      //line 2, column 18:
      __internal.aboutToExecutePosInTemplate(2, 18);
      __internal.writeValue(PLAIN_TEXT_1_0);
    }
    
  }
  private static class PlainText {
    
    private static final String PLAIN_TEXT_0_0 = "export_file(\n    name = \"";
    /**
     * Every attribute after name is fixed text, so mode and visibility cannot vary per rule
     * without editing this fragment.
     */
    private static final String PLAIN_TEXT_1_0 = "\",\n    mode = \"reference\",\n    visibility = [\"PUBLIC\"],\n)\n";
    
  }
  
}
