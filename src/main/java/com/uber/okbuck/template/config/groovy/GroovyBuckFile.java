/*
 * Renders a Buck file that exports the groovyc, startGroovy and groovy-starter.conf files and adds
 * a genrule that lays them out, with the groovy-all jar, as a directory with bin, conf and lib
 * folders. The static template factory sets groovyAllJar and groovyVersion, and buildTemplate
 * passes the model to the nested Template. Its __doRender writes the fixed PlainText pieces with
 * the jar target, version and inherited rule name spliced in.
 */
package com.uber.okbuck.template.config.groovy;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RenderingException;
import com.fizzed.rocker.runtime.DefaultRockerTemplate;
import com.fizzed.rocker.runtime.PlainTextUnloadedClassLoader;
import com.uber.okbuck.template.core.Rule;
import com.uber.okbuck.template.core.RuleTemplate;

import java.io.IOException;

/**
 * Template for a Buck file whose genrule assembles a Groovy home directory from the
 * groovyc scripts, the starter config and the groovy-all jar target.
 */
public class GroovyBuckFile extends Rule {

    /**
     * groovyAllJar is a Buck target whose output is copied into lib, and groovyVersion becomes
     * part of the jar's file name. For example, (":groovy-all", "v") gives "cp $(location
     * :groovy-all) $OUT/lib/groovy-v.jar;".
     */
    static public GroovyBuckFile template(String groovyAllJar, String groovyVersion) {
        return new GroovyBuckFile()
            .groovyAllJar(groovyAllJar)
            .groovyVersion(groovyVersion);
    }

    /**
     * Each call builds a new Template holding the two strings as they are at that moment.
     */
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    private String groovyAllJar;

    public GroovyBuckFile groovyAllJar(String groovyAllJar) {
        this.groovyAllJar = groovyAllJar;
        return this;
    }

    public String groovyAllJar() {
        return this.groovyAllJar;
    }

    private String groovyVersion;

    public GroovyBuckFile groovyVersion(String groovyVersion) {
        this.groovyVersion = groovyVersion;
        return this;
    }

    public String groovyVersion() {
        return this.groovyVersion;
    }

    static public class Template extends RuleTemplate {

        static private final byte[] PLAIN_TEXT_0_0;
        static private final byte[] PLAIN_TEXT_1_0;
        static private final byte[] PLAIN_TEXT_2_0;
        static private final byte[] PLAIN_TEXT_3_0;

        static {
            // Loads the PlainText constants as UTF-8 byte arrays once per class load; every render
            // shares them.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(GroovyBuckFile.class.getClassLoader(), GroovyBuckFile.class.getName() + "$PlainText","UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
        }

        protected final String groovyAllJar;
        protected final String groovyVersion;

        /**
         * Copies both values from the model after setting UTF-8 and the RAW content type, so the
         * strings go into the Buck file unescaped.
         */
        public Template(GroovyBuckFile model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(getContentType());
            __internal.setTemplateName(getTemplateName());
            __internal.setTemplatePackageName(getTemplatePackageName());
            this.groovyAllJar = model.groovyAllJar();
            this.groovyVersion = model.groovyVersion();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            // The three export_file rules and the first two cmd_list commands have no dynamic
            // parts and come out in one write. bin/startGroovy is a symbolic link to the exported
            // file, while groovyc and the config are copied.
            __internal.aboutToExecutePosInTemplate(4, 2);
            __internal.writeValue(PLAIN_TEXT_0_0);
            {
                __internal.aboutToExecutePosInTemplate(24, 76);
                // Both values land in one quoted format call, so the jar target fills the location
                // and the version fills the file name in the lib command.
                __internal.renderValue(groovyAllJar, false);
                __internal.aboutToExecutePosInTemplate(24, 89);
                __internal.writeValue(PLAIN_TEXT_1_0);
                __internal.aboutToExecutePosInTemplate(24, 93);
                __internal.renderValue(groovyVersion, false);
                __internal.aboutToExecutePosInTemplate(24, 107);
                __internal.writeValue(PLAIN_TEXT_2_0);
                __internal.aboutToExecutePosInTemplate(28, 13);
                // Only the genrule name varies here. cmd joins the three commands with spaces, so
                // they run as one shell line in bin, conf, lib order.
                __internal.renderValue(name, false);
                __internal.aboutToExecutePosInTemplate(28, 18);
                __internal.writeValue(PLAIN_TEXT_3_0);
            }
        }

    }

    /**
     * Text pieces in write order; their field names must match those read in Template's static
     * initializer.
     */
    static private class PlainText {
        static private final String PLAIN_TEXT_0_0 = "export_file(\n    name = \"groovy-starter.conf\",\n    mode = \"reference\",\n)\n\nexport_file(\n    name = \"startGroovy\",\n    mode = \"reference\",\n)\n\nexport_file(\n    name = \"groovyc\",\n    mode = \"reference\",\n)\n\ncmd_list = [\n    \"mkdir -p $OUT/bin; cp $(location :groovyc) $OUT/bin/groovyc; ln -s $(location :startGroovy) $OUT/bin/startGroovy;\",\n    \"mkdir -p $OUT/conf; cp $(location :groovy-starter.conf) $OUT/conf/groovy-starter.conf;\",\n    \"mkdir -p $OUT/lib; cp $(location {}) $OUT/lib/groovy-{}.jar;\".format(\"";
        static private final String PLAIN_TEXT_1_0 = "\", \"";
        static private final String PLAIN_TEXT_2_0 = "\")\n]\n\ngenrule(\n    name = \"";
        static private final String PLAIN_TEXT_3_0 = "\",\n    cmd = \" \".join(cmd_list),\n    out = \".\",\n    visibility = [ \"PUBLIC\" ],\n)\n";
    }

    static public ContentType getContentType() {
        return ContentType.RAW;
    }

    static public String getTemplateName() {
        return "GroovyBuckFile.rocker.raw";
    }

    static public String getTemplatePackageName() {
        return "com.uber.okbuck.template.config.groovy";
    }

    static public String getHeaderHash() {
        return "-1052803607";
    }

    /**
     * Names follow the parameter order of the static template factory.
     */
    static public String[] getArgumentNames() {
        return new String[] { "groovyAllJar","groovyVersion" };
    }

}
