/*
 * Renders a single http_file rule as raw text from a maven coordinate and a SHA-256 value. Callers
 * build the model with the static template factory or the chained setters, and buildTemplate wraps
 * it in a Template that copies the fields. Rendering then writes five fixed text pieces between
 * the inherited name (twice), the coordinate and the hash. The fixed pieces are strings in the
 * nested PlainText class, turned into UTF-8 bytes once when Template is initialized.
 */
package com.uber.okbuck.template.common;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

public class HttpFile extends Rule {
  private String mavenCoords;
  private String sha256;

  /**
   * RAW makes Rocker write rendered values without escaping, so the coordinate and hash land in
   * the output exactly as given.
   */
  public static ContentType getContentType() {
    return ContentType.RAW;
  }

  public static String getTemplateName() {
    return "HttpFile.rocker.raw";
  }

  public static String getTemplatePackageName() {
    return "com.uber.okbuck.template.common";
  }

  public static String getHeaderHash() {
    return "-1116171053";
  }

  /**
   * The names follow the parameter order of template(String, String).
   */
  public static String[] getArgumentNames() {
    return new String[] { "mavenCoords","sha256" };
  }

  public HttpFile mavenCoords(String mavenCoords) {
    this.mavenCoords = mavenCoords;
    return this;
  }

  public String mavenCoords() {
    return this.mavenCoords;
  }

  public HttpFile sha256(String sha256) {
    this.sha256 = sha256;
    return this;
  }

  public String sha256() {
    return this.sha256;
  }

  /**
   * Same as chaining both setters on a new instance; the name that the template renders is not
   * among these arguments.
   */
  public static HttpFile template(String mavenCoords, String sha256) {
    return new HttpFile()
      .mavenCoords(mavenCoords)
      .sha256(sha256);
  }

  protected DefaultRockerTemplate buildTemplate() throws RenderingException {
    return new com.uber.okbuck.template.common.HttpFile.Template(this);
  }

  static public class Template extends RuleTemplate {

    protected final String mavenCoords;
    protected final String sha256;

    /**
     * Values are read from the model once into final fields, so setter calls made on the model
     * after this Template exists do not change its output.
     */
    public Template(HttpFile model) {
      super(model);
      __internal.setCharset("UTF-8");
      __internal.setContentType(com.uber.okbuck.template.common.HttpFile.getContentType());
      __internal.setTemplateName(com.uber.okbuck.template.common.HttpFile.getTemplateName());
      __internal.setTemplatePackageName(com.uber.okbuck.template.common.HttpFile.getTemplatePackageName());
      this.mavenCoords = model.mavenCoords();
      this.sha256 = model.sha256();
    }

    /**
     * Writes the rule in a fixed order, one field per line: for name "foo", coordinate "g:a:1" and
     * hash "abc" the output is http_file( name = "foo", urls = [ "mvn:" + "g:a:1" ], out = "foo",
     * sha256 = "abc", ) with the name used for both name and out. Each aboutToExecutePosInTemplate
     * call marks the template source position that the next step comes from.
     */
    @Override
    protected void __doRender() throws IOException, RenderingException {
      __internal.aboutToExecutePosInTemplate(4, 2);
      __internal.writeValue(PLAIN_TEXT_0_0);
      __internal.aboutToExecutePosInTemplate(7, 13);
      __internal.renderValue(name, false);
      __internal.aboutToExecutePosInTemplate(7, 20);
      __internal.writeValue(PLAIN_TEXT_1_0);
      __internal.aboutToExecutePosInTemplate(8, 24);
      __internal.renderValue(mavenCoords, false);
      __internal.aboutToExecutePosInTemplate(8, 38);
      __internal.writeValue(PLAIN_TEXT_2_0);
      __internal.aboutToExecutePosInTemplate(9, 12);
      __internal.renderValue(name, false);
      __internal.aboutToExecutePosInTemplate(9, 19);
      __internal.writeValue(PLAIN_TEXT_3_0);
      __internal.aboutToExecutePosInTemplate(10, 15);
      __internal.renderValue(sha256, false);
      __internal.aboutToExecutePosInTemplate(10, 24);
      __internal.writeValue(PLAIN_TEXT_4_0);
    }

    private static final byte[] PLAIN_TEXT_0_0;
    private static final byte[] PLAIN_TEXT_1_0;
    private static final byte[] PLAIN_TEXT_2_0;
    private static final byte[] PLAIN_TEXT_3_0;
    private static final byte[] PLAIN_TEXT_4_0;
    static {
      // Each tryGet name must match a field of PlainText exactly; the resulting byte arrays are
      // shared by every render of this type.
      PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(com.uber.okbuck.template.common.HttpFile.class.getClassLoader(), com.uber.okbuck.template.common.HttpFile.class.getName() + "$PlainText", "UTF-8");
      PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
      PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
      PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
      PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
      PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
    }
  }

  private static class PlainText {

    private static final String PLAIN_TEXT_0_0 = "http_file(\n    name = \"";
    private static final String PLAIN_TEXT_1_0 = "\",\n    urls = [ \"mvn:\" + \"";
    private static final String PLAIN_TEXT_2_0 = "\" ],\n    out = \"";
    private static final String PLAIN_TEXT_3_0 = "\",\n    sha256 = \"";
    private static final String PLAIN_TEXT_4_0 = "\",\n)\n";
  }
}
