/*
 * Renders one indented call line of the form ruleType(maven_coords = "...", sha256 = "...").
 * sources_sha256 is added only when valid accepts that value. BazelHttpFile holds the four strings
 * behind chained setters, and template(...) sets all four in one step. buildTemplate hands the
 * model to Template, whose constructor copies each value once. The literal fragments live in
 * PlainText and are read as UTF-8 bytes when Template is first initialized. No line break is
 * written at the end.
 */
package com.uber.okbuck.template.common;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class BazelHttpFile extends Rule {
    
  /**
   * The overridden ruleType accessors below keep the rule type in this field instead of going
   * through the Rule methods they replace.
   */
  private String ruleType;
  private String mavenCoords;
  private String sha256;
  private String sourcesSha256;
  
  public static ContentType getContentType() {
    return ContentType.RAW;
  }
  
  public static String getTemplateName() {
    return "BazelHttpFile.rocker.raw";
  }
  
  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.common";
  }
  
  public static String getHeaderHash() {
    return "1069373422";
  }
  
  /**
   * Names are listed in the same order as the parameters of template(...).
   */
  public static String[] getArgumentNames() {
    return new String[] {
      "ruleType",
      "mavenCoords",
      "sha256",
      "sourcesSha256"
    };
  }
  
  /**
   * Overridden so the return type is BazelHttpFile, which lets the chain in template(...) go on to
   * call mavenCoords and the other setters of this class.
   */
  @Override
  public BazelHttpFile ruleType(String ruleType) {
    this.ruleType = ruleType;
    return this;
  }
  
  @Override
  public String ruleType() {
    return this.ruleType;
  }
  
  public BazelHttpFile mavenCoords(String mavenCoords) {
    this.mavenCoords = mavenCoords;
    return this;
  }
  
  public String mavenCoords() {
    return this.mavenCoords;
  }
  
  public BazelHttpFile sha256(String sha256) {
    this.sha256 = sha256;
    return this;
  }
  
  public String sha256() {
    return this.sha256;
  }
  
  public BazelHttpFile sourcesSha256(String sourcesSha256) {
    this.sourcesSha256 = sourcesSha256;
    return this;
  }
  
  public String sourcesSha256() {
    return this.sourcesSha256;
  }
  
  /**
   * Stores the four values as given, with no checks; only sourcesSha256 can be left out of the
   * output.
   */
  public static BazelHttpFile template(String ruleType, String mavenCoords, String sha256, String sourcesSha256) {
    return new BazelHttpFile()
      .ruleType(ruleType)
      .mavenCoords(mavenCoords)
      .sha256(sha256)
      .sourcesSha256(sourcesSha256);
  }
  
  @Override
  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.common.BazelHttpFile.Template(this);
  }
  
  public static class Template extends RuleTemplate {
    
    private final static byte[] PLAIN_TEXT_0_0;
    private final static byte[] PLAIN_TEXT_1_0;
    private final static byte[] PLAIN_TEXT_2_0;
    private final static byte[] PLAIN_TEXT_3_0;
    private final static byte[] PLAIN_TEXT_4_0;
    private final static byte[] PLAIN_TEXT_5_0;
    
    static {
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(BazelHttpFile.class.getClassLoader(), BazelHttpFile.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
      PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
      PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
      PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
      PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
      PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
    }
    
    /**
     * These copies hide any same-named fields of RuleTemplate, so __doRender writes the values set
     * on BazelHttpFile.
     */
    protected final String ruleType;
    protected final String mavenCoords;
    protected final String sha256;
    protected final String sourcesSha256;
    
    public Template(BazelHttpFile model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(BazelHttpFile.getContentType());
      __internal.setTemplateName(BazelHttpFile.getTemplateName());
      __internal.setTemplatePackageName(BazelHttpFile.getTemplatePackageName());
      this.ruleType = model.ruleType();
      this.mavenCoords = model.mavenCoords();
      this.sha256 = model.sha256();
      this.sourcesSha256 = model.sourcesSha256();
    }
    
    /**
     * For example, ruleType http_jar, coords a:b:1, sha256 h and sources hash s give four spaces
     * followed by http_jar(maven_coords = "a:b:1", sha256 = "h", sources_sha256 = "s"). If valid
     * rejects the sources hash, the part starting at the comma before sources_sha256 is dropped.
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      //line 8, column 2:
      __internal.aboutToExecutePosInTemplate(8, 2);
      __internal.writeValue(PLAIN_TEXT_0_0);
      //line 8, column 6:
      __internal.aboutToExecutePosInTemplate(8, 6);
      __internal.renderValue(ruleType, false);
      //line 8, column 17:
      __internal.aboutToExecutePosInTemplate(8, 17);
      __internal.writeValue(PLAIN_TEXT_1_0);
      //line 8, column 34:
      __internal.aboutToExecutePosInTemplate(8, 34);
      __internal.renderValue(mavenCoords, false);
      //line 8, column 48:
      __internal.aboutToExecutePosInTemplate(8, 48);
      __internal.writeValue(PLAIN_TEXT_2_0);
      //line 8, column 61:
      __internal.aboutToExecutePosInTemplate(8, 61);
      __internal.renderValue(sha256, false);
      //line 8, column 70:
      __internal.aboutToExecutePosInTemplate(8, 70);
      // A lone closing quote for sha256; the same fragment also closes sources_sha256 below.
      __internal.writeValue(PLAIN_TEXT_3_0);
      //line 8
      __internal.aboutToExecutePosInTemplate(8, 71);
      // The leading comma is inside PLAIN_TEXT_4_0, so skipping this branch leaves no dangling
      // separator before the closing parenthesis.
      if(valid(sourcesSha256)) {
        //line 8, column 99:
        __internal.aboutToExecutePosInTemplate(8, 99);
        __internal.writeValue(PLAIN_TEXT_4_0);
        //line 8, column 119:
        __internal.aboutToExecutePosInTemplate(8, 119);
        __internal.renderValue(sourcesSha256, false);
        //line 8, column 135:
        __internal.aboutToExecutePosInTemplate(8, 135);
        __internal.writeValue(PLAIN_TEXT_3_0);
        //line 8
        __internal.aboutToExecutePosInTemplate(8, 71);
      }
      //line 8, column 137:
      __internal.aboutToExecutePosInTemplate(8, 137);
      // The closing parenthesis has no newline, so code that joins several of these lines must add
      // its own separators.
      __internal.writeValue(PLAIN_TEXT_5_0);
    }
    
  }
  private static class PlainText {
    
    /**
     * Four spaces of indent placed before the rule type.
     */
    private static final String PLAIN_TEXT_0_0 = "    ";
    private static final String PLAIN_TEXT_1_0 = "(maven_coords = \"";
    private static final String PLAIN_TEXT_2_0 = "\", sha256 = \"";
    private static final String PLAIN_TEXT_3_0 = "\"";
    private static final String PLAIN_TEXT_4_0 = ", sources_sha256 = \"";
    private static final String PLAIN_TEXT_5_0 = ")";
    
  }
  
}
