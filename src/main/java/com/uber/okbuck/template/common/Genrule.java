/*
 * Renders a genrule as text through the Rocker runtime. The Genrule model holds out and cmd set
 * through chained setters, and buildTemplate passes it to the nested Template, which copies both
 * values and reads name and visibility from its superclass. Rendering writes the name, out and cmd
 * lines in a fixed order. It then adds a visibility list only when the inherited valid check
 * accepts it, and always ends with the closing parenthesis. The text fragments are loaded from
 * PlainText as UTF-8 bytes once, in the static block.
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

public class Genrule extends Rule {

    private String out;

    private String cmd;

    static public ContentType getContentType() {
        return ContentType.RAW;
    }

    static public String getTemplateName() {
        return "Genrule.rocker.raw";
    }

    static public String getTemplatePackageName() {
        return "com.uber.okbuck.template.common";
    }

    static public String getHeaderHash() {
        return "-429122809";
    }

    static public String[] getArgumentNames() {
        // Kept in the same order as the parameters of template(out, cmd).
        return new String[] { "out", "cmd" };
    }

    public Genrule out(String out) {
        this.out = out;
        return this;
    }

    public String out() {
        return out;
    }

    public Genrule cmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public String cmd() {
        return cmd;
    }

    /**
     * Builds the model in one call; any inherited fields such as name and visibility keep their
     * defaults until they are set elsewhere.
     */
    static public Genrule template(String out, String cmd) {
        return new Genrule()
            .out(out)
            .cmd(cmd);
    }

    @Override
    protected DefaultRockerTemplate buildTemplate() throws RenderingException {
        // Each render gets a new Template holding the out and cmd values as they are now, so later
        // setter calls do not reach a template that is already built.
        return new Template(this);
    }

    static public class Template extends RuleTemplate {

        static private final byte[] PLAIN_TEXT_0_0;

        static private final byte[] PLAIN_TEXT_1_0;

        static private final byte[] PLAIN_TEXT_2_0;

        static private final byte[] PLAIN_TEXT_3_0;

        static private final byte[] PLAIN_TEXT_4_0;

        static private final byte[] PLAIN_TEXT_5_0;

        static private final byte[] PLAIN_TEXT_6_0;

        static private final byte[] PLAIN_TEXT_7_0;

        static {
            // Reads every PlainText constant by its field name as UTF-8 bytes through a separate
            // loader, so each tryGet name must match a PlainText field exactly.
            PlainTextUnloadedClassLoader loader = PlainTextUnloadedClassLoader
                .tryLoad(Genrule.class.getClassLoader(), Genrule.class.getName() + "$PlainText", "UTF-8");
            PLAIN_TEXT_0_0 = loader.tryGet("PLAIN_TEXT_0_0");
            PLAIN_TEXT_1_0 = loader.tryGet("PLAIN_TEXT_1_0");
            PLAIN_TEXT_2_0 = loader.tryGet("PLAIN_TEXT_2_0");
            PLAIN_TEXT_3_0 = loader.tryGet("PLAIN_TEXT_3_0");
            PLAIN_TEXT_4_0 = loader.tryGet("PLAIN_TEXT_4_0");
            PLAIN_TEXT_5_0 = loader.tryGet("PLAIN_TEXT_5_0");
            PLAIN_TEXT_6_0 = loader.tryGet("PLAIN_TEXT_6_0");
            PLAIN_TEXT_7_0 = loader.tryGet("PLAIN_TEXT_7_0");
        }

        protected final String out;

        protected final String cmd;

        public Template(Genrule model) {
            super(model);
            __internal.setCharset("UTF-8");
            __internal.setContentType(Genrule.getContentType());
            __internal.setTemplateName(Genrule.getTemplateName());
            __internal.setTemplatePackageName(Genrule.getTemplatePackageName());
            // Copied once at construction, so the template renders a snapshot of the model's out
            // and cmd.
            this.out = model.out();
            this.cmd = model.cmd();
        }

        @Override
        @SuppressWarnings("unused")
        protected void __doRender() throws IOException, RenderingException {
            // Records the template line and column before each step so that a failure is reported
            // against that position.
            __internal.aboutToExecutePosInTemplate(4, 2);
            __internal.writeValue(PLAIN_TEXT_0_0);
            __internal.aboutToExecutePosInTemplate(7, 13);
            __internal.renderValue(name, false);
            __internal.aboutToExecutePosInTemplate(7, 18);
            __internal.writeValue(PLAIN_TEXT_1_0);
            __internal.aboutToExecutePosInTemplate(8, 12);
            // Under the RAW content type the values are written as they are, between the quotes
            // the fragments supply. For example, out gen.txt and cmd touch $OUT give out =
            // "gen.txt", and cmd = "touch $OUT", on separate lines.
            __internal.renderValue(out, false);
            __internal.aboutToExecutePosInTemplate(8, 16);
            __internal.writeValue(PLAIN_TEXT_2_0);
            __internal.aboutToExecutePosInTemplate(9, 12);
            __internal.renderValue(cmd, false);
            __internal.aboutToExecutePosInTemplate(9, 16);
            // This fragment closes a quoted value and ends the line; the visibility loop below
            // reuses it after each entry.
            __internal.writeValue(PLAIN_TEXT_3_0);
            __internal.aboutToExecutePosInTemplate(10, 1);
            // The visibility block is written only when the inherited valid check passes.
            // Otherwise output jumps straight to the closing parenthesis and the rule has no
            // visibility line at all, whereas FileGroup always writes PUBLIC.
            if(Genrule.valid(visibility)) {
            __internal.aboutToExecutePosInTemplate(10, 26);
            __internal.writeValue(PLAIN_TEXT_4_0);
            __internal.aboutToExecutePosInTemplate(12, 5);
            // A BreakException raised in the body ends the whole loop here, and the closing
            // bracket is still written after it.
            try {
            // Entries are used in the collection's own order, with no sorting step and no String
            // cast. For example, visibility holding //app:lib gives visibility = [, then
            // "//app:lib",, then ],.
            Java8Iterator.forEach(visibility, (Java8Iterator.ConsumeCollection) (v) -> {
                // A ContinueException ends only the current entry, and the loop goes on with the
                // next one.
                try {
            __internal.aboutToExecutePosInTemplate(12, 28);
            __internal.writeValue(PLAIN_TEXT_5_0);
            __internal.aboutToExecutePosInTemplate(13, 10);
            __internal.renderValue(v, false);
            __internal.aboutToExecutePosInTemplate(13, 12);
            __internal.writeValue(PLAIN_TEXT_3_0);
                __internal.aboutToExecutePosInTemplate(12, 5);
                } catch (ContinueException e) {
                }
            });} catch(BreakException e) {
            }
            __internal.aboutToExecutePosInTemplate(14, 6);
            __internal.writeValue(PLAIN_TEXT_6_0);
            __internal.aboutToExecutePosInTemplate(10, 1);
            }
            __internal.aboutToExecutePosInTemplate(16, 2);
            // Always written, closing the rule whether or not the visibility block ran.
            __internal.writeValue(PLAIN_TEXT_7_0);
        }
    }

    static private class PlainText {
        /**
         * The constants are looked up by name in the static block above; PLAIN_TEXT_3_0 serves as
         * the closing fragment for cmd and for every visibility entry.
         */
        static private final String PLAIN_TEXT_0_0 = "genrule(\n    name = \"";

        static private final String PLAIN_TEXT_1_0 = "\",\n    out = \"";

        static private final String PLAIN_TEXT_2_0 = "\",\n    cmd = \"";

        static private final String PLAIN_TEXT_3_0 = "\",\n";

        static private final String PLAIN_TEXT_4_0 = "    visibility = [\n";

        static private final String PLAIN_TEXT_5_0 = "        \"";

        static private final String PLAIN_TEXT_6_0 = "    ],\n";

        static private final String PLAIN_TEXT_7_0 = ")\n";

    }
}
