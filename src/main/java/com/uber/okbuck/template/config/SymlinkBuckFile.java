/*
 * Renders a Buck file in which a genrule copies the outputs of several targets into one directory
 * under its output. The static template factory fills base and targetsNameMap through the chained
 * setters, and buildTemplate hands this model to the nested Template, which copies both values
 * when it is constructed. Template.__doRender then writes the fixed PlainText pieces in order,
 * splicing the map entries, base and the inherited rule name between them. The static initializer
 * turns those pieces into byte arrays once.
 */
package com.uber.okbuck.template.config;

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
import java.util.Map;

/**
 * Template for a Buck file whose genrule copies each target of targetsNameMap,
 * under its mapped name, into the base directory of the rule output.
 */
public class SymlinkBuckFile extends Rule {

    /**
     * Each key of targetsNameMap is rendered as a target and its value as the file name that
     * target gets under base. The raw Map type puts no check on the key or value types.
     */
    static public SymlinkBuckFile template(String base, Map targetsNameMap) {
        return new SymlinkBuckFile()
            .base(base)
            .targetsNameMap(targetsNameMap);
    }

    /**
     * Each call builds a new Template, which takes base and the map reference as they are at that
     * moment. Setters called afterwards do not change a template already built.
     */
    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        return new Template(this);
    }

    private String base;

    public SymlinkBuckFile base(String base) {
        this.base = base;
        return this;
    }

    public String base() {
        return this.base;
    }

    private Map targetsNameMap;

    public SymlinkBuckFile targetsNameMap(Map targetsNameMap) {
        this.targetsNameMap = targetsNameMap;
        return this;
    }

    public Map targetsNameMap() {
        return this.targetsNameMap;
    }

    /**
     * Holds the render logic, working from final copies of the model values.
     */
    static public class Template extends RuleTemplate {

        static private final byte[] PLAIN_TEXT_0_0;
        static private final byte[] PLAIN_TEXT_1_0;
        static private final byte[] PLAIN_TEXT_2_0;
        static private final byte[] PLAIN_TEXT_3_0;
        static private final byte[] PLAIN_TEXT_4_0;
        static private final byte[] PLAIN_TEXT_5_0;
        static private final byte[] PLAIN_TEXT_6_0;
        static private final byte[] PLAIN_TEXT_7_0;
        static private final byte[] PLAIN_TEXT_8_0;

        static {
            // Reads the string constants of the nested PlainText class through Rocker's loader as
            // UTF-8 byte arrays, once per class load. Every render then writes these shared arrays
            // as they are.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader.tryLoad(SymlinkBuckFile.class.getClassLoader(), SymlinkBuckFile.class.getName() + "$PlainText","UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
            PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
            PLAIN_TEXT_7_0 = loader.tryGet("PLAIN_TEXT_7_0");
            PLAIN_TEXT_8_0 = loader.tryGet("PLAIN_TEXT_8_0");
        }

        protected final String base;
        protected final Map targetsNameMap;

        /**
         * Sets the charset, content type and template names on the render state before taking the
         * model values, so output is written as UTF-8.
         */
        public Template(SymlinkBuckFile model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(getContentType());
            __internal.setTemplateName(getTemplateName());
            __internal.setTemplatePackageName(getTemplatePackageName());
            this.base = model.base();
            this.targetsNameMap = model.targetsNameMap();
        }

        @Override
        protected void __doRender() throws IOException, RenderingException {
            // Each position call records where in the template the next step sits, so a failure
            // during rendering can be reported against that template position.
            __internal.aboutToExecutePosInTemplate(8, 1);
            // The targets dict is written for any map, an empty one included, because the cmd_list
            // and genrule text after this block is always written and reads targets.
            if (targetsNameMap != null) {
                {
                    __internal.aboutToExecutePosInTemplate(8, 30);
                    __internal.writeValue(PLAIN_TEXT_0_0);
                    __internal.aboutToExecutePosInTemplate(10, 1);
                    try {
                        // Entries are written in the map's own iteration order, so a HashMap gives
                        // no fixed order in the dict while a LinkedHashMap keeps insertion order.
                        // For {":a" -> "a.jar"} this loop writes the line "    ":a": "a.jar",",
                        // whose trailing comma the dict syntax accepts even after the last entry.
                        Java8Iterator.forEach(targetsNameMap, (key, val) -> {
                            // A ContinueException from the body skips only the rest of the current
                            // entry, while a BreakException caught outside forEach stops the whole
                            // loop. Both are Rocker's loop-control signals and are swallowed, not
                            // rethrown.
                            try {
                                {
                                    __internal.aboutToExecutePosInTemplate(10, 37);
                                    __internal.writeValue(PLAIN_TEXT_1_0);
                                    __internal.aboutToExecutePosInTemplate(11, 6);
                                    __internal.renderValue(key, false);
                                    __internal.aboutToExecutePosInTemplate(11, 10);
                                    __internal.writeValue(PLAIN_TEXT_2_0);
                                    __internal.aboutToExecutePosInTemplate(11, 14);
                                    __internal.renderValue(val, false);
                                    __internal.aboutToExecutePosInTemplate(11, 18);
                                    __internal.writeValue(PLAIN_TEXT_3_0);
                                }
                                __internal.aboutToExecutePosInTemplate(10, 1);
                            } catch (ContinueException e) {
                            }
                        });
                    } catch (BreakException e) {
                    }
                    // The dict is closed only after all entries, so a map with no entries still
                    // yields an empty targets dict.
                    __internal.aboutToExecutePosInTemplate(12, 2);
                    __internal.writeValue(PLAIN_TEXT_4_0);
                }
                __internal.aboutToExecutePosInTemplate(8, 1);
            }
            __internal.aboutToExecutePosInTemplate(14, 2);
            // Starts cmd_list, whose first command creates $OUT followed directly by base with no
            // separator. A base of "/libs" therefore makes the directory $OUT/libs.
            __internal.writeValue(PLAIN_TEXT_5_0);
            {
                __internal.aboutToExecutePosInTemplate(17, 34);
                // base is rendered twice, once for the mkdir and once in every cp, so both point
                // at the same directory. With base "/libs" and the entry above, the cp becomes "cp
                // $(location :a) $OUT/libs/a.jar;".
                __internal.renderValue(base, false);
                __internal.aboutToExecutePosInTemplate(17, 39);
                __internal.writeValue(PLAIN_TEXT_6_0);
                __internal.aboutToExecutePosInTemplate(18, 53);
                __internal.renderValue(base, false);
                __internal.aboutToExecutePosInTemplate(18, 58);
                __internal.writeValue(PLAIN_TEXT_7_0);
                __internal.aboutToExecutePosInTemplate(22, 13);
                // The inherited rule name becomes the genrule's name. The out "." makes the output
                // directory itself the rule's output.
                __internal.renderValue(name, false);
                __internal.aboutToExecutePosInTemplate(22, 18);
                __internal.writeValue(PLAIN_TEXT_8_0);
            }
        }

    }

    /**
     * Literal text pieces in write order; __doRender interleaves the dynamic values between them.
     * Their field names must match the names passed to tryGet in Template's static initializer.
     */
    static private class PlainText {
        static private final String PLAIN_TEXT_0_0 = "targets = {\n";
        static private final String PLAIN_TEXT_1_0 = "    \"";
        static private final String PLAIN_TEXT_2_0 = "\": \"";
        static private final String PLAIN_TEXT_3_0 = "\",\n";
        static private final String PLAIN_TEXT_4_0 = "}\n";
        static private final String PLAIN_TEXT_5_0 = "\ncmd_list = (\n    [\"mkdir -p $OUT{}; \".format(\"";
        static private final String PLAIN_TEXT_6_0 = "\")] +\n    [\"cp $(location {}) $OUT{}/{};\".format(target, \"";
        static private final String PLAIN_TEXT_7_0 = "\", name) for (target, name) in targets.items()]\n)\n\ngenrule(\n    name = \"";
        static private final String PLAIN_TEXT_8_0 = "\",\n    out = \".\",\n    cmd = \" \".join(cmd_list),\n    visibility = [\"PUBLIC\"],\n)\n";
    }

    /**
     * RAW content type means rendered values are written without escaping.
     */
    static public ContentType getContentType() {
        return ContentType.RAW;
    }

    static public String getTemplateName() {
        return "SymlinkBuckFile.rocker.raw";
    }

    static public String getTemplatePackageName() {
        return "com.uber.okbuck.template.config";
    }

    static public String getHeaderHash() {
        return "226892154";
    }

    /**
     * Names follow the parameter order of the static template factory.
     */
    static public String[] getArgumentNames() {
        return new String[] { "base","targetsNameMap" };
    }

}
